/*
 * Builds a ThirdSDKSDKInfo from the sdk_config.ini properties loaded through
 * ThirdSDKUtils.readProperties. initConfig first passes the properties to initAppConfig. That
 * method validates the app, channel, base-package and version entries and stops with a toast at
 * the first bad one; otherwise it persists them through ThirdSDKCommonDataConfig and copies them
 * into the info object. initConfig then fills the remaining fields, using fixed defaults for blank
 * entries and passing the m-prefixed entries through unzip. When the properties cannot be read, it
 * logs a warning and returns null.
 */
package com.brivirix.thirdsdk.framework.mvp.model;

import android.content.Context;
import android.text.TextUtils;

import com.brivirix.sdk.libs.logger.Logger;
import com.brivirix.thirdsdk.framework.bean.ThirdSDKSDKInfo;
import com.brivirix.thirdsdk.framework.device.CryptoUtils;
import com.brivirix.thirdsdk.framework.uitls.ThirdSDKUtils;
import com.brivirix.thirdsdk.framework.uitls.ToastUtils;

import java.util.Properties;

/**
 * SDK信息
 */
public class ThirdSDKSDKConfig {


    /**
     * Returns null only when the properties could not be read. A failed initAppConfig still yields
     * a non-null object whose app fields are left unset. Numeric entries go through
     * Integer.parseInt, so a value such as "yes" throws NumberFormatException out of this method.
     */
    public ThirdSDKSDKInfo initConfig(Context context){

        ThirdSDKSDKInfo sdkInfo =  null;
        Properties sdkConfig = ThirdSDKUtils.readProperties(context,"sdk_config.ini");
        if (sdkConfig != null){
            sdkInfo = new ThirdSDKSDKInfo();
            /**初始化App配置*/
            initAppConfig(sdkInfo,context,sdkConfig);
            /**初始化sdk其他信息**/
            sdkInfo.setShowSplash(TextUtils.isEmpty(sdkConfig.getProperty("showSplash"))?1:Integer.parseInt(sdkConfig.getProperty("showSplash")));
            // A numeric entry uses its default only when the entry is missing or empty.
            // showSplash, splashTime, showExit, gameLand and gameFinal default to 1, loggerSwitch
            // to 0 and gameRate to 10. An explicit "0" is parsed as 0 and kept.
            sdkInfo.setSplashTime(TextUtils.isEmpty(sdkConfig.getProperty("splashTime"))?1:Integer.parseInt(sdkConfig.getProperty("splashTime")));
            sdkInfo.setShowExit(TextUtils.isEmpty(sdkConfig.getProperty("showExit"))?1:Integer.parseInt(sdkConfig.getProperty("showExit")));
            sdkInfo.setLoggerSwitch(TextUtils.isEmpty(sdkConfig.getProperty("loggerSwitch"))?0:Integer.parseInt(sdkConfig.getProperty("loggerSwitch")));
            // Only non-empty values are passed to unzip. Missing ones become "" without any
            // decoding.
            sdkInfo.setmAppId(TextUtils.isEmpty(sdkConfig.getProperty("mAppId"))?"":unzip(sdkConfig.getProperty("mAppId")));
            sdkInfo.setmAppKey(TextUtils.isEmpty(sdkConfig.getProperty("mAppKey"))?"":unzip(sdkConfig.getProperty("mAppKey")));
            sdkInfo.setmPayId(TextUtils.isEmpty(sdkConfig.getProperty("mPayId"))?"":unzip(sdkConfig.getProperty("mPayId")));
            sdkInfo.setmPayKey(TextUtils.isEmpty(sdkConfig.getProperty("mPayKey"))?"":unzip(sdkConfig.getProperty("mPayKey")));
            sdkInfo.setmRefer(TextUtils.isEmpty(sdkConfig.getProperty("mRefer"))?"":unzip(sdkConfig.getProperty("mRefer")));
            // Game and extra entries are copied verbatim, with "" for missing keys.
            sdkInfo.setGameId(TextUtils.isEmpty(sdkConfig.getProperty("gameId"))?"":sdkConfig.getProperty("gameId"));
            sdkInfo.setGameName(TextUtils.isEmpty(sdkConfig.getProperty("gameName"))?"":sdkConfig.getProperty("gameName"));
            sdkInfo.setGameRate(TextUtils.isEmpty(sdkConfig.getProperty("gameRate"))?10:Integer.parseInt(sdkConfig.getProperty("gameRate")));
            sdkInfo.setGameLand(TextUtils.isEmpty(sdkConfig.getProperty("gameLand"))?1:Integer.parseInt(sdkConfig.getProperty("gameLand")));
            sdkInfo.setGameFinal(TextUtils.isEmpty(sdkConfig.getProperty("gameFinal"))?1:Integer.parseInt(sdkConfig.getProperty("gameFinal")));
            sdkInfo.setExtra1(TextUtils.isEmpty(sdkConfig.getProperty("extra1"))?"":sdkConfig.getProperty("extra1"));
            sdkInfo.setExtra2(TextUtils.isEmpty(sdkConfig.getProperty("extra2"))?"":sdkConfig.getProperty("extra2"));
            sdkInfo.setExtra3(TextUtils.isEmpty(sdkConfig.getProperty("extra3"))?"":sdkConfig.getProperty("extra3"));
            sdkInfo.setExtra4(TextUtils.isEmpty(sdkConfig.getProperty("extra4"))?"":sdkConfig.getProperty("extra4"));
            sdkInfo.setExtra5(TextUtils.isEmpty(sdkConfig.getProperty("extra5"))?"":sdkConfig.getProperty("extra5"));
            sdkInfo.setExtra6(TextUtils.isEmpty(sdkConfig.getProperty("extra6"))?"":sdkConfig.getProperty("extra6"));
            sdkInfo.setExtra7(TextUtils.isEmpty(sdkConfig.getProperty("extra7"))?"":sdkConfig.getProperty("extra7"));
            sdkInfo.setExtra8(TextUtils.isEmpty(sdkConfig.getProperty("extra8"))?"":sdkConfig.getProperty("extra8"));
            sdkInfo.setExtra9(TextUtils.isEmpty(sdkConfig.getProperty("extra9"))?"":sdkConfig.getProperty("extra9"));
            sdkInfo.setExtra10(TextUtils.isEmpty(sdkConfig.getProperty("extra10"))?"":sdkConfig.getProperty("extra10"));
        }else {
            Logger.w("sdk_config.ini params read exception, sdkConfig is null.");
        }
        return  sdkInfo;
    }


    /**
     * Checks run in the order app_id, cch_id, md_id, sdkVersion. The first empty or rejected value
     * shows its toast and returns before anything is persisted, so preferences stored by an
     * earlier run stay unchanged.
     */
    private void initAppConfig(ThirdSDKSDKInfo sdkInfo, Context context, Properties sdkConfig){
        /**初始化APP配置*/
        String app_id = sdkConfig.getProperty("app_id");
        String cch_id = sdkConfig.getProperty("cch_id");
        String md_id = sdkConfig.getProperty("md_id");
        String sdkVesion = sdkConfig.getProperty("sdkVersion");
        String sdkFloatWindowLocation = sdkConfig.getProperty("sdkFloatWindowLocation");
        if(TextUtils.isEmpty(app_id)){
            ToastUtils.showShort(context, "please check assets/sdk_config.ini，app_id is null!");
            return;
        }
        if(TextUtils.isEmpty(cch_id)){
            ToastUtils.showShort(context, "please cheak assets/sdk_config.ini，cch_id  is null!");
            return;
        }
        if(TextUtils.isEmpty(md_id)){
            ToastUtils.showShort(context, "please cheak assets/sdk_config.ini，md_id  is null!");
            return;
        }
        /**配置文件中的版本号必须是受支持的版本**/
        if(TextUtils.isEmpty(sdkVesion)){
            ToastUtils.showShort(context, "please cheak assets/sdk_config.ini，sdkVersion is null!");
            return;
        }else if(!"1.0.0".equals(sdkVesion)){
            ToastUtils.showShort(context, "please cheak assets/sdk_config.ini，sdkVersion is illegal!");
            return;
        }
        if(TextUtils.isEmpty(sdkFloatWindowLocation)){
            // A missing location falls back to "0", the same default that
            // ThirdSDKCommonDataConfig.getSdkFloatWindowLacation returns.
            sdkFloatWindowLocation = "0";
        }

        // The values are persisted before the info object is filled. Code that reads
        // ThirdSDKCommonDataConfig sees them even if the returned object is discarded.
        ThirdSDKCommonDataConfig.setGameId(context,app_id);
        ThirdSDKCommonDataConfig.setGameCchId(context,cch_id);
        ThirdSDKCommonDataConfig.setGameMdId(context,md_id);
        ThirdSDKCommonDataConfig.setSdkVersion(context,sdkVesion);
        ThirdSDKCommonDataConfig.setSdkFloatWindowLacation(context,sdkFloatWindowLocation);

        sdkInfo.setApp_id(app_id);
        sdkInfo.setCch_id(cch_id);
        sdkInfo.setMd_id(md_id);
        sdkInfo.setSdkVersion(sdkVesion);
        sdkInfo.setSdkFloatWindowLocation(sdkFloatWindowLocation);


    }

    private String unzip(String encodedStr){
        // Delegates to CryptoUtils.decodeUrlSafe with a fixed second argument, and returns
        // whatever that call produces for the stored string.
        return CryptoUtils.decodeUrlSafe(encodedStr,"www.sdkvendor.example");
    }

}
