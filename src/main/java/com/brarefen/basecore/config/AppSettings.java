/*
 * Holds the app's settings as a map of string-keyed rules plus one set of confirmation flags and
 * one set of display texts. The flag and text objects are created once, and callers fill or change
 * them in place through the getters.
 */
package com.brarefen.basecore.config;

import java.util.HashMap;
import java.util.Map;

public class AppSettings {
    private Map<String, TierRule> entries = new HashMap<>();
    private ConfirmFlags flags = new ConfirmFlags();
    private UnlockTexts texts = new UnlockTexts();

    /**
     * Null or empty keys and null rules are dropped without notice, and a repeated key replaces
     * the earlier rule.
     */
    public void putEntry(String key, TierRule rule) {
        if (key != null && !key.isEmpty() && rule != null) {
            entries.put(key, rule);
        }
    }

    public ConfirmFlags getFlags() {
        return flags;
    }

    public TierRule getEntry(String key) {
        if (key != null && !key.isEmpty()) {
            return entries.get(key);
        }
        return null;
    }

    public UnlockTexts getTexts() {
        return texts;
    }

    public static class TierRule {
        public boolean enabled = false;
        public int rate = 0;
        public int total = 1;
    }

    public static class UnlockTexts {
        public String lockHint = "此功能需解锁才能使用";
        public String adUnlockText = "看广告解锁";
        public String vipUnlockText = "开通VIP解锁";
        public String dismissText = "不用了";
    }

    public static class ConfirmFlags {
        public boolean enabledA = false;
        public boolean enabledB = false;
        public boolean enabledC = false;
    }
}
