package com.brivirix.thirdsdk.framework.bean;

import java.io.Serializable;

/**
 * Settings read from assets/sdk_config.ini by ThirdSDKSDKConfig. The m* values are held decoded.
 */
public class ThirdSDKSDKInfo implements Serializable {
    //是否显示闪屏，1显示
    private int showSplash;
    //闪屏时长（毫秒）
    private int splashTime;
    //是否使用SDK退出框，1使用
    private int showExit;
    //日志开关，1打开
    private int loggerSwitch;
    //解码后的m*配置
    private String mAppId;
    private String mAppKey;
    private String mPayId;
    private String mPayKey;
    private String mRefer;
    //游戏信息
    private String gameId;
    private String gameName;
    private int gameRate;
    private int gameLand;
    private int gameFinal;
    //扩展参数
    private String extra1;
    private String extra2;
    private String extra3;
    private String extra4;
    private String extra5;
    private String extra6;
    private String extra7;
    private String extra8;
    private String extra9;
    private String extra10;
    //应用配置
    private String app_id;
    private String cch_id;
    private String md_id;
    private String sdkVersion;
    private String sdkFloatWindowLocation;

    /**
     * Int fields never set read as 0, so these 1-means-on switches default to off.
     */
    public int getShowSplash() {
        return showSplash;
    }

    public void setShowSplash(int showSplash) {
        this.showSplash = showSplash;
    }

    public int getSplashTime() {
        return splashTime;
    }

    public void setSplashTime(int splashTime) {
        this.splashTime = splashTime;
    }

    public int getShowExit() {
        return showExit;
    }

    public void setShowExit(int showExit) {
        this.showExit = showExit;
    }

    public int getLoggerSwitch() {
        return loggerSwitch;
    }

    public void setLoggerSwitch(int loggerSwitch) {
        this.loggerSwitch = loggerSwitch;
    }

    /**
     * Stores the value as given. It must already be decoded, since the class holds m* values
     * decoded.
     */
    public void setmAppId(String mAppId) {
        this.mAppId = mAppId;
    }

    public void setmAppKey(String mAppKey) {
        this.mAppKey = mAppKey;
    }

    public void setmPayId(String mPayId) {
        this.mPayId = mPayId;
    }

    public void setmPayKey(String mPayKey) {
        this.mPayKey = mPayKey;
    }

    public void setmRefer(String mRefer) {
        this.mRefer = mRefer;
    }

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    /**
     * gameRate, gameLand and gameFinal are stored as given, with no range check here.
     */
    public void setGameRate(int gameRate) {
        this.gameRate = gameRate;
    }

    public void setGameLand(int gameLand) {
        this.gameLand = gameLand;
    }

    public void setGameFinal(int gameFinal) {
        this.gameFinal = gameFinal;
    }

    /**
     * Each extra slot stores its value as given, null included.
     */
    public void setExtra1(String extra1) {
        this.extra1 = extra1;
    }

    public void setExtra2(String extra2) {
        this.extra2 = extra2;
    }

    public void setExtra3(String extra3) {
        this.extra3 = extra3;
    }

    public void setExtra4(String extra4) {
        this.extra4 = extra4;
    }

    public void setExtra5(String extra5) {
        this.extra5 = extra5;
    }

    public void setExtra6(String extra6) {
        this.extra6 = extra6;
    }

    public void setExtra7(String extra7) {
        this.extra7 = extra7;
    }

    public void setExtra8(String extra8) {
        this.extra8 = extra8;
    }

    public void setExtra9(String extra9) {
        this.extra9 = extra9;
    }

    public void setExtra10(String extra10) {
        this.extra10 = extra10;
    }

    /**
     * app_id is a separate field from mAppId; setting one leaves the other as it was.
     */
    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public void setCch_id(String cch_id) {
        this.cch_id = cch_id;
    }

    public void setMd_id(String md_id) {
        this.md_id = md_id;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    /**
     * Kept as text, so no version comparison or parsing happens here.
     */
    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    /**
     * Raw text from the config; it is not checked or parsed here.
     */
    public void setSdkFloatWindowLocation(String sdkFloatWindowLocation) {
        this.sdkFloatWindowLocation = sdkFloatWindowLocation;
    }
}
