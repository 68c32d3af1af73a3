/*
 * Fetches a per-package configuration over HTTP, decodes the body and copies its fields into the
 * single AppInfo held by AdConfigManager, including its AppSettings and two AdConfig blocks.
 * fetchAppConfig starts an asynchronous GET. Its callback decodes the body with ResponseDecoder,
 * parses the JSON, checks the code field and, on success, runs parseAppInfo, which in turn calls
 * parseAppSettings and applyAdConfig. All parsing changes shared objects in place instead of
 * building new ones, so a field that is null in the response keeps its earlier value. The listener
 * then gets onConfigLoaded with that shared AppInfo, or onRequestFailed.
 */
package com.brarefen.basecore.remote;

import android.util.Log;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.brarefen.basecore.config.AdConfig;
import com.brarefen.basecore.config.AdConfigManager;
import com.brarefen.basecore.config.AppInfo;
import com.brarefen.basecore.config.AppSettings;
import com.brarefen.basecore.remote.codec.ResponseDecoder;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Shared loader: getInstance creates it on first use and returns the same object on later calls.
 */
public class ConfigLoader {
    private static ConfigLoader instance;

    /**
     * Set by each fetchAppConfig call, but the network callback uses the listener parameter it
     * captured, not this field.
     */
    private ConfigListener listener;

    public String tag = ConfigLoader.class.getSimpleName();

    private ConfigLoader() {
    }

    public static ConfigLoader getInstance() {
        if (instance == null) {
            instance = new ConfigLoader();
        }
        return instance;
    }

    /**
     * 解析AdConfig数据
     */
    private AdConfig applyAdConfig(JsonElement jsonElement, AdConfig adConfigData) {
        // Copies each recognised key into the given AdConfig in place and returns that same
        // object. Only JSON null values are skipped. A key missing from the object makes get
        // return null, the isJsonNull call then throws, and the catch in onResponse reports the
        // whole load as failed.
        JsonObject jsonData = jsonElement.getAsJsonObject();
        if (jsonData == null) {
            return adConfigData;
        }
        
        // aid_app
        if (!jsonData.get("aid_app").isJsonNull()) {
            adConfigData.setAidApp(jsonData.get("aid_app").getAsString());
        }
        
        // aid_splash
        if (!jsonData.get("aid_splash").isJsonNull()) {
            adConfigData.setAidSplash(jsonData.get("aid_splash").getAsString());
        }
        
        // aid_banner
        if (!jsonData.get("aid_banner").isJsonNull()) {
            adConfigData.setAidBanner(jsonData.get("aid_banner").getAsString());
        }
        
        // aid_interstitial
        if (!jsonData.get("aid_interstitial").isJsonNull()) {
            adConfigData.setAidInterstitial(jsonData.get("aid_interstitial").getAsString());
        }
        
        // aid_fullvideo
        if (!jsonData.get("aid_fullvideo").isJsonNull()) {
            adConfigData.setAidFullvideo(jsonData.get("aid_fullvideo").getAsString());
        }
        
        // aid_rewardvideo
        if (!jsonData.get("aid_rewardvideo").isJsonNull()) {
            adConfigData.setAidRewardvideo(jsonData.get("aid_rewardvideo").getAsString());
        }
        
        // aid_express
        if (!jsonData.get("aid_express").isJsonNull()) {
            adConfigData.setAidExpress(jsonData.get("aid_express").getAsString());
        }
        
        // aid_splash_timeout
        if (!jsonData.get("aid_splash_timeout").isJsonNull()) {
            // The timeout, status and ad_type are read as ints, so a non-numeric string throws
            // NumberFormatException, a RuntimeException that onResponse catches.
            adConfigData.setAidSplashTimeout(jsonData.get("aid_splash_timeout").getAsInt());
        }
        
        // status
        if (!jsonData.get("status").isJsonNull()) {
            adConfigData.setStatus(jsonData.get("status").getAsInt());
        }
        
        // ad_type
        if (!jsonData.get("ad_type").isJsonNull()) {
            adConfigData.setAdType(jsonData.get("ad_type").getAsInt());
        }
        
        return adConfigData;
    }

    /**
     * 解析 AppSettings 数据
     */
    private AppSettings parseAppSettings(JsonElement advancedJson) {
        // Writes into the AppSettings already owned by the shared AppInfo, so rules, flags and
        // texts build up across loads, and a key that is absent leaves the earlier entry or value
        // untouched.
        AppSettings settings = AdConfigManager.getInstance().getAppInfo().getAppSettings();
        
        JsonObject advanced = advancedJson.getAsJsonObject();
        
        // 处理 t (t0) 配置
        if(advanced.get("t") != null && !advanced.get("t").isJsonNull()) {
            // The plain key t is stored under t0, so readers look it up as t0, while t1 to t5 keep
            // their own names.
            AppSettings.TierRule tierRule = parseTierRule(advanced.get("t").getAsJsonObject());
            settings.putEntry("t0", tierRule);
        }
        
        // 处理 t1~t5 配置
        if(advanced.get("t1") != null && !advanced.get("t1").isJsonNull()) {
            AppSettings.TierRule tierRule = parseTierRule(advanced.get("t1").getAsJsonObject());
            settings.putEntry("t1", tierRule);
        }
        
        if(advanced.get("t2") != null && !advanced.get("t2").isJsonNull()) {
            AppSettings.TierRule tierRule = parseTierRule(advanced.get("t2").getAsJsonObject());
            settings.putEntry("t2", tierRule);
        }
        
        if(advanced.get("t3") != null && !advanced.get("t3").isJsonNull()) {
            AppSettings.TierRule tierRule = parseTierRule(advanced.get("t3").getAsJsonObject());
            settings.putEntry("t3", tierRule);
        }
        
        if(advanced.get("t4") != null && !advanced.get("t4").isJsonNull()) {
            AppSettings.TierRule tierRule = parseTierRule(advanced.get("t4").getAsJsonObject());
            settings.putEntry("t4", tierRule);
        }
        
        if(advanced.get("t5") != null && !advanced.get("t5").isJsonNull()) {
            AppSettings.TierRule tierRule = parseTierRule(advanced.get("t5").getAsJsonObject());
            settings.putEntry("t5", tierRule);
        }
        
        // 处理 com 配置
        if(advanced.get("com") != null && !advanced.get("com").isJsonNull()) {
            // com, s, i and b go through the lenient parseRule, unlike the tiers above, so missing
            // subkeys fall back to the TierRule defaults.
            AppSettings.TierRule rule = parseRule(advanced.get("com").getAsJsonObject());
            settings.putEntry("com", rule);
        }
        
        // 处理 s 配置
        if(advanced.get("s") != null && !advanced.get("s").isJsonNull()) {
            AppSettings.TierRule rule = parseRule(advanced.get("s").getAsJsonObject());
            settings.putEntry("s", rule);
        }
        
        // 处理 i 配置
        if(advanced.get("i") != null && !advanced.get("i").isJsonNull()) {
            AppSettings.TierRule rule = parseRule(advanced.get("i").getAsJsonObject());
            settings.putEntry("i", rule);
        }
        
        // 处理 b 配置
        if(advanced.get("b") != null && !advanced.get("b").isJsonNull()) {
            AppSettings.TierRule rule = parseRule(advanced.get("b").getAsJsonObject());
            settings.putEntry("b", rule);
        }
        
        // 处理 cfm 配置（确认标志）
        if(advanced.get("cfm") != null && !advanced.get("cfm").isJsonNull()) {
            // A flag is true only when its value is exactly 1, so 0 and 2 both give false; s sets
            // enabledA, a sets enabledB and v sets enabledC.
            AppSettings.ConfirmFlags flags = settings.getFlags();
            JsonObject cfm = advanced.get("cfm").getAsJsonObject();
            
            if(cfm.get("s") != null && !cfm.get("s").isJsonNull()) {
                flags.enabledA = cfm.get("s").getAsInt() == 1;
            }
            
            if(cfm.get("a") != null && !cfm.get("a").isJsonNull()) {
                flags.enabledB = cfm.get("a").getAsInt() == 1;
            }
            
            if(cfm.get("v") != null && !cfm.get("v").isJsonNull()) {
                flags.enabledC = cfm.get("v").getAsInt() == 1;
            }
        }
        
        // 处理 cfmt 配置（解锁文本）
        if(advanced.get("cfmt") != null && !advanced.get("cfmt").isJsonNull()) {
            // Each text replaces its built-in default only when its subkey is present and
            // non-null: t goes to lockHint, a to adUnlockText, v to vipUnlockText and n to
            // dismissText.
            AppSettings.UnlockTexts texts = settings.getTexts();
            JsonObject cfmt = advanced.get("cfmt").getAsJsonObject();
            
            if(cfmt.get("t") != null && !cfmt.get("t").isJsonNull()) {
                texts.lockHint = cfmt.get("t").getAsString();
            }
            
            if(cfmt.get("a") != null && !cfmt.get("a").isJsonNull()) {
                texts.adUnlockText = cfmt.get("a").getAsString();
            }
            
            if(cfmt.get("v") != null && !cfmt.get("v").isJsonNull()) {
                texts.vipUnlockText = cfmt.get("v").getAsString();
            }
            
            if(cfmt.get("n") != null && !cfmt.get("n").isJsonNull()) {
                texts.dismissText = cfmt.get("n").getAsString();
            }
        }
        
        return settings;
    }

    /**
     * Strict tier parse: f, r and t must all be present and numeric. Otherwise it throws, a null
     * pointer for a missing key or an unsupported operation for a JSON null, and the whole load
     * fails. The rule is enabled only when f is 1, so {f:1, r:20, t:3} gives enabled true, rate
     * 20, total 3.
     */
    private AppSettings.TierRule parseTierRule(JsonObject tObject) {
        int f = tObject.get("f").getAsInt();
        int r = tObject.get("r").getAsInt();
        int t = tObject.get("t").getAsInt();
        
        AppSettings.TierRule result = new AppSettings.TierRule();
        result.enabled = (f == 1);
        result.rate = r;
        result.total = t;

        return result;
    }

    /**
     * Lenient parse: starts from the TierRule defaults (disabled, rate 0, total 1) and overrides
     * only the subkeys that are present and non-null, so {a:1, r:30} gives enabled true, rate 30,
     * total 1. The flag is read from a here, not f.
     */
    private AppSettings.TierRule parseRule(JsonObject object) {
        AppSettings.TierRule result = new AppSettings.TierRule();
        if(object.get("a") != null && !object.get("a").isJsonNull())
            result.enabled = object.get("a").getAsInt() == 1;
        if(object.get("r") != null && !object.get("r").isJsonNull())
            result.rate = object.get("r").getAsInt();
        if(object.get("t") != null && !object.get("t").isJsonNull())
            result.total = object.get("t").getAsInt();
        return result;
    }

    private AppInfo parseAppInfo(JsonObject data){
        // Fills the shared AppInfo in place and returns it. As in applyAdConfig, each listed key
        // must be present, and only JSON null values are skipped.
        AppInfo appInfoData = AdConfigManager.getInstance().getAppInfo();
        
        // id
        if (!data.get("id").isJsonNull()) {
            appInfoData.setId(data.get("id").getAsInt());
        }
        
        // appid
        if (!data.get("appid").isJsonNull()) {
            appInfoData.setAppid(data.get("appid").getAsInt());
        }
        
        // sub_type
        if (!data.get("sub_type").isJsonNull()) {
            appInfoData.setSubType(data.get("sub_type").getAsInt());
        }
        
        // promo_title
        if (!data.get("promo_title").isJsonNull()) {
            appInfoData.setPromoTitle(data.get("promo_title").getAsString());
        }
        
        // promo_image
        if (!data.get("promo_image").isJsonNull()) {
            appInfoData.setPromoImage(data.get("promo_image").getAsString());
        }
        
        // review_ver
        if (!data.get("review_ver").isJsonNull()) {
            appInfoData.setReviewVer(data.get("review_ver").getAsInt());
        }
        
        // trial_lan
        if (!data.get("trial_lan").isJsonNull()) {
            appInfoData.setTrialLan(data.get("trial_lan").getAsInt());
        }
        
        // sub_op1
        if (!data.get("sub_op1").isJsonNull()) {
            appInfoData.setSubOp1(data.get("sub_op1").getAsInt());
        }
        
        // sub_op2
        if (!data.get("sub_op2").isJsonNull()) {
            appInfoData.setSubOp2(data.get("sub_op2").getAsInt());
        }
        
        // exp_text
        if (!data.get("exp_text").isJsonNull()) {
            appInfoData.setExpText(data.get("exp_text").getAsString());
        }
        
        // ad1
        if (!data.get("ad1").isJsonNull()) {
            appInfoData.setAd1(data.get("ad1").getAsInt());
        }
        
        // ad2
        if (!data.get("ad2").isJsonNull()) {
            appInfoData.setAd2(data.get("ad2").getAsInt());
        }
        
        // v_ad
        if (!data.get("v_ad").isJsonNull()) {
            appInfoData.setVAd(data.get("v_ad").getAsInt());
        }
        
        // p_ad
        if (!data.get("p_ad").isJsonNull()) {
            appInfoData.setPAd(data.get("p_ad").getAsInt());
        }
        
        // vip_ad
        if (!data.get("vip_ad").isJsonNull()) {
            appInfoData.setVipAd(data.get("vip_ad").getAsInt());
        }
        
        // playtime_ad
        if (!data.get("playtime_ad").isJsonNull()) {
            appInfoData.setPlaytimeAd(data.get("playtime_ad").getAsInt());
        }
        
        // ad_type
        if (!data.get("ad_type").isJsonNull()) {
            appInfoData.setAdType(data.get("ad_type").getAsInt());
        }
        
        // ad_script_free
        if (!data.get("ad_script_free").isJsonNull()) {
            appInfoData.setAdScriptFree(data.get("ad_script_free").getAsInt());
        }
        
        // splash_ad_click
        if (!data.get("splash_ad_click").isJsonNull()) {
            appInfoData.setSplashAdClick(data.get("splash_ad_click").getAsInt());
        }
        
        // download_popup
        if (!data.get("download_popup").isJsonNull()) {
            appInfoData.setDownloadPopup(data.get("download_popup").getAsInt());
        }
        
        // web_status
        if (!data.get("web_status").isJsonNull()) {
            appInfoData.setWebStatus(data.get("web_status").getAsInt());
        }

        // 处理 advanced 配置
        if (!data.get("advanced").isJsonNull()) {
            // The result is stored in the shared AppSettings.
            parseAppSettings(data.get("advanced"));
        }

        // created_at
        if (!data.get("created_at").isJsonNull()) {
            // The timestamps are kept as the raw strings from the response and are not parsed.
            appInfoData.setCreatedAt(data.get("created_at").getAsString());
        }
        
        // updated_at
        if (!data.get("updated_at").isJsonNull()) {
            appInfoData.setUpdatedAt(data.get("updated_at").getAsString());
        }
        
        // fav_time
        if (!data.get("fav_time").isJsonNull()) {
            appInfoData.setFavTime(data.get("fav_time").getAsInt());
        }
        
        // web
        if (!data.get("web").isJsonNull()) {
            appInfoData.setWeb(data.get("web").getAsString());
        }
        
        // web_image
        if (!data.get("web_image").isJsonNull()) {
            appInfoData.setWebImage(data.get("web_image").getAsString());
        }
        
        // 解析 adConfig
        if (!data.get("adConfig").isJsonNull()) {
            // adConfig and ksConfig pass through the same applyAdConfig into two separate AdConfig
            // objects on the shared AppInfo, so each block needs the full set of keys.
            AdConfig adConfigData = AdConfigManager.getInstance().getAppInfo().getAdConfig();
            applyAdConfig(data.get("adConfig"), adConfigData);
        }
        
        // 解析 ksConfig
        if (!data.get("ksConfig").isJsonNull()) {
            AdConfig adConfigData = AdConfigManager.getInstance().getAppInfo().getKsConfig();
            applyAdConfig(data.get("ksConfig"), adConfigData);
        }
        
        // The caller does not use this return value; onResponse reads the same instance back from
        // AdConfigManager.
        return appInfoData;
    }

    /**
     * Returns at once, and the outcome arrives later through the listener, which OkHttp calls on
     * its callback thread, not on the caller's thread.
     */
    public void fetchAppConfig(String packageId, ConfigListener listener) {
        this.listener = listener;

        // The base URL comes from the system property config.service.url, with a built-in host as
        // fallback, and packageId is appended as it is after /a/conf/.
        String requestUrl = System.getProperty("config.service.url", "https://app.config-service.example") + "/a/conf/" + packageId;
        Log.d("basecore","getAppConfigData " + requestUrl);

        // A new client is built for each call with a 10 second connect timeout, and the read and
        // write timeouts stay at OkHttp's defaults.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .build();
        Request request = new Request.Builder()
                .url(requestUrl)
                .get()//默认就是GET请求，可以不写
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("basecore", "onFailure: " + e.getMessage());
                // listener here is the parameter captured by this callback and may be null, in
                // which case the outcome is only logged.
                if (listener != null)
                    listener.onRequestFailed();
            }

            //成功的回调
            @Override
            public void onResponse(Call call, Response response) throws IOException {

                // A status other than 2xx, or a body that does not decode and parse into the
                // expected fields, reports failure.
                if (!response.isSuccessful()) {
                    // The body is not read on this path, so closing the response frees the
                    // connection.
                    response.close();
                    if (listener != null)
                        listener.onRequestFailed();
                    return;
                }
                try {
                    // string() reads and closes the body. Text that is not valid JSON makes parse
                    // throw a JsonSyntaxException, a RuntimeException handled below.
                    String decoded = ResponseDecoder.decode(response.body().string());

                    Log.d("basecore","getAppConfigData onResponse: "+ decoded);
                    JsonParser parser = new JsonParser();
                    JsonElement element = parser.parse(decoded);
                    // A top-level array or primitive is rejected here before the code field is
                    // read.
                    if (!element.isJsonObject()){
                        if (listener != null)
                            listener.onRequestFailed();
                        return;
                    }

                    JsonObject json = element.getAsJsonObject();
                    // Only code 0 counts as success, any other value reports failure.
                    int nCode = json.get("code").getAsInt();
                    if (nCode == 0) {
                        // getAsJsonObject throws instead of returning null when data is not an
                        // object, so that case reaches the catch below, and a missing data key
                        // does too, through a null pointer.
                        JsonObject jsonData = json.get("data").getAsJsonObject();
                        if (jsonData != null) {
                            // parseAppInfo changes the shared AppInfo before onConfigLoaded
                            // receives that same instance.
                            parseAppInfo(jsonData);
                            if (listener != null)
                                listener.onConfigLoaded(AdConfigManager.getInstance().getAppInfo());
                        } else {
                            if (listener != null)
                                listener.onRequestFailed();
                        }

                    } else {
                        if (listener != null)
                            listener.onRequestFailed();

                    }
                } catch (RuntimeException e) {
                    // Any RuntimeException from decoding, parsing or a missing key ends up here
                    // and is reported as failure, including one thrown by the listener's own
                    // onConfigLoaded.
                    if (listener != null)
                        listener.onRequestFailed();
                }
            }
        });
    }

    /**
     * 配置请求结果回调
     */
    public interface ConfigListener {
        /**
         * Receives the AppInfo that AdConfigManager holds, already filled by parseAppInfo.
         */
        void onConfigLoaded(AppInfo config);

        /**
         * Called for network errors, a non-2xx status, JSON that is not an object, a nonzero code,
         * or a runtime error while parsing.
         */
        void onRequestFailed();
    }
}
