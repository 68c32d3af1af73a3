/*
 * Holds one ad network's settings as plain fields: setters take each unit id, the splash timeout,
 * status and type, and getters return only the unit ids that the ad provider asks for.
 */
package com.brarefen.basecore.config;

/**
 * One ad network's unit ids, filled by ConfigLoader from the config's aid_* keys and read by the
 * ad provider. The banner slot is served as a feed ad, so getFeedAdId reads aid_express.
 */
public class AdConfig {
    /**
     * Every id stays null until its setter runs, so a getter returns null for any key the loader
     * did not set.
     */
    private String aidApp;
    private String aidSplash;
    private String aidBanner;
    private String aidInterstitial;
    private String aidFullvideo;
    private String aidRewardvideo;
    private String aidExpress;
    /**
     * These ints read as 0 until set.
     */
    private int aidSplashTimeout;
    private int status;
    private int adType;

    public String getAppId() {
        return aidApp;
    }

    public String getSplashAdId() {
        return aidSplash;
    }

    public String getInterstitialAdId() {
        return aidInterstitial;
    }

    public String getFullScreenVideoAdId() {
        return aidFullvideo;
    }

    public String getRewardVideoAdId() {
        return aidRewardvideo;
    }

    public String getFeedAdId() {
        return aidExpress;
    }

    public void setAidApp(String aidApp) {
        this.aidApp = aidApp;
    }

    public void setAidSplash(String aidSplash) {
        this.aidSplash = aidSplash;
    }

    public void setAidBanner(String aidBanner) {
        this.aidBanner = aidBanner;
    }

    public void setAidInterstitial(String aidInterstitial) {
        this.aidInterstitial = aidInterstitial;
    }

    public void setAidFullvideo(String aidFullvideo) {
        this.aidFullvideo = aidFullvideo;
    }

    public void setAidRewardvideo(String aidRewardvideo) {
        this.aidRewardvideo = aidRewardvideo;
    }

    public void setAidExpress(String aidExpress) {
        this.aidExpress = aidExpress;
    }

    public void setAidSplashTimeout(int aidSplashTimeout) {
        this.aidSplashTimeout = aidSplashTimeout;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }
}
