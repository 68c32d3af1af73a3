/*
 * Holds the remote app config as mutable fields. Setters take each scalar value, and the nested
 * AppSettings and the two AdConfig objects are created with the instance and returned by their
 * getters, so the loader fills them in place. Getters exist only for the two ad switches, the
 * review version and the nested objects, which LaunchManager and AdConfigManager.isInReview read.
 */
package com.brarefen.basecore.config;

/**
 * The app's remote config, filled in place by ConfigLoader; ad1 is the general ad switch and ad2
 * the splash switch (0 turns each off).
 */
public class AppInfo {
    /**
     * Every int field starts at 0 and every String at null, so a key the loader never sets reads
     * as 0 or null.
     */
    private int id;
    private int appid;
    private int subType;
    private String promoTitle;
    private String promoImage;
    /**
     * AdConfigManager.isInReview compares this with the installed versionCode; left at the default
     * 0, the check is true only for a build whose version code is 0.
     */
    private int reviewVer;
    private int trialLan;
    private int subOp1;
    private int subOp2;
    private String expText;
    private int ad1;
    private int ad2;
    private int vAd;
    private int pAd;
    private int vipAd;
    private int playtimeAd;
    private int adType;
    private int adScriptFree;
    private int splashAdClick;
    private int downloadPopup;
    private int webStatus;
    private String createdAt;
    private String updatedAt;
    private int favTime;
    private String web;
    private String webImage;
    /**
     * Final and created up front, so these three getters never return null and hand out the same
     * object on every call; readers see whatever the loader has written into it since.
     */
    private final AppSettings appSettings = new AppSettings();
    private final AdConfig adConfig = new AdConfig();
    /**
     * A separate id set for the Ks network, the one LaunchManager passes to KsAdProvider.loadAd;
     * adConfig holds a second, independent set.
     */
    private final AdConfig ksConfig = new AdConfig();

    /**
     * Returns the raw ad1 value; callers do the comparison with 0 themselves.
     */
    public int getAdStatus() {
        return ad1;
    }

    public int getSplashAdStatus() {
        return ad2;
    }

    public int getReviewVer() {
        return reviewVer;
    }

    public AppSettings getAppSettings() {
        return appSettings;
    }

    public AdConfig getAdConfig() {
        return adConfig;
    }

    public AdConfig getKsConfig() {
        return ksConfig;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setAppid(int appid) {
        this.appid = appid;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }

    public void setPromoTitle(String promoTitle) {
        this.promoTitle = promoTitle;
    }

    public void setPromoImage(String promoImage) {
        this.promoImage = promoImage;
    }

    public void setReviewVer(int reviewVer) {
        this.reviewVer = reviewVer;
    }

    public void setTrialLan(int trialLan) {
        this.trialLan = trialLan;
    }

    public void setSubOp1(int subOp1) {
        this.subOp1 = subOp1;
    }

    public void setSubOp2(int subOp2) {
        this.subOp2 = subOp2;
    }

    public void setExpText(String expText) {
        this.expText = expText;
    }

    public void setAd1(int ad1) {
        this.ad1 = ad1;
    }

    public void setAd2(int ad2) {
        this.ad2 = ad2;
    }

    public void setVAd(int vAd) {
        this.vAd = vAd;
    }

    public void setPAd(int pAd) {
        this.pAd = pAd;
    }

    public void setVipAd(int vipAd) {
        this.vipAd = vipAd;
    }

    public void setPlaytimeAd(int playtimeAd) {
        this.playtimeAd = playtimeAd;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public void setAdScriptFree(int adScriptFree) {
        this.adScriptFree = adScriptFree;
    }

    public void setSplashAdClick(int splashAdClick) {
        this.splashAdClick = splashAdClick;
    }

    public void setDownloadPopup(int downloadPopup) {
        this.downloadPopup = downloadPopup;
    }

    public void setWebStatus(int webStatus) {
        this.webStatus = webStatus;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setFavTime(int favTime) {
        this.favTime = favTime;
    }

    public void setWeb(String web) {
        this.web = web;
    }

    public void setWebImage(String webImage) {
        this.webImage = webImage;
    }
}
