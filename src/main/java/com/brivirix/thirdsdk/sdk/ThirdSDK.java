package com.brivirix.thirdsdk.sdk;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;

import com.brivirix.thirdsdk.framework.api.game.ThirdSDKGameSubmitType;
import com.brivirix.thirdsdk.framework.bean.ThirdSDKGameRoleInfo;
import com.brivirix.thirdsdk.framework.bean.ThirdSDKPayRoleInfo;
import com.brivirix.thirdsdk.framework.bean.ThirdSDKSDKInfo;
import com.brivirix.thirdsdk.framework.callback.ThirdSDKUserListener;
import com.brivirix.thirdsdk.framework.device.DeviceIdManager;

/**
 * Public entry point. Every call except the device-identifier getters is forwarded to one shared
 * ThirdSDKCore.
 */
public class ThirdSDK {

    /**
     * volatile is needed for the double-checked locking below, so no thread sees a partly built
     * instance.
     */
    private static volatile ThirdSDK defaultInstance;

    private ThirdSDKCore mThirdSDKCore;

    /**
     * Gets instance.
     *
     * @return the instance
     */
    public static ThirdSDK getInstance() {
        if (defaultInstance == null) {
            synchronized (ThirdSDK.class) {
                // The second check inside the lock stops two threads that both passed the first
                // check from creating two instances.
                if (defaultInstance == null) {
                    defaultInstance = new ThirdSDK();
                }
            }
        }
        return defaultInstance;
    }

    /**
     * Created only through getInstance, so one core and its state serve all callers.
     */
    private ThirdSDK() {
        mThirdSDKCore = new ThirdSDKCore();
    }

    /**
     * Init.
     *
     * @param activity              the activity
     * @param appKey                the app key
     * @param thirdSDKUserListener the third sdk user listener
     */
    public void init(Activity activity, String appKey, ThirdSDKUserListener thirdSDKUserListener) {
        // Must run before any other forwarding method. The core only gets its manager during init,
        // so earlier calls throw NullPointerException.
        mThirdSDKCore.init(activity, appKey, thirdSDKUserListener);
    }

    /**
     * User login.
     */
    public void userLogin() {
        mThirdSDKCore.userLogin();
    }

    /**
     * User switch.
     */
    public void userSwitch() {
        mThirdSDKCore.userSwitch();
    }

    /**
     * User pay.
     */
    public void userPay(ThirdSDKPayRoleInfo thirdSDKPayRoleInfo) {
        mThirdSDKCore.userPay(thirdSDKPayRoleInfo);
    }

    /**
     * User exit.
     */
    public void userExit() {
        mThirdSDKCore.userExit();
    }

    /**
     * Submit role info.
     *
     * @param thirdSDKGameRoleInfo the third sdk game role info
     * @param thirdSDKGameSubmitType the third sdk game submit type
     */
    public void submitRoleInfo(ThirdSDKGameRoleInfo thirdSDKGameRoleInfo, ThirdSDKGameSubmitType thirdSDKGameSubmitType) {
        mThirdSDKCore.submitRoleInfo(thirdSDKGameRoleInfo, thirdSDKGameSubmitType);
    }

    /**
     * Open customer service.
     */
    public void openCustomerService() {
        mThirdSDKCore.openCustomerService();
    }

    /**
     * On create.
     *
     * @param activity the activity
     */
    public void onCreate(Activity activity) {
        // Lifecycle hooks are expected from the host activity after init. Before init they fail as
        // described on init.
        mThirdSDKCore.onCreate(activity);
    }

    /**
     * On start.
     *
     * @param activity the activity
     */
    public void onStart(Activity activity) {
        mThirdSDKCore.onStart(activity);
    }

    /**
     * On re start.
     *
     * @param activity the activity
     */
    public void onReStart(Activity activity) {
        mThirdSDKCore.onReStart(activity);
    }

    /**
     * On resume.
     *
     * @param activity the activity
     */
    public void onResume(Activity activity) {
        mThirdSDKCore.onResume(activity);
    }

    /**
     * On pause.
     *
     * @param activity the activity
     */
    public void onPause(Activity activity) {
        mThirdSDKCore.onPause(activity);
    }

    /**
     * On stop.
     *
     * @param activity the activity
     */
    public void onStop(Activity activity) {
        mThirdSDKCore.onStop(activity);
    }

    /**
     * On destroy.
     *
     * @param activity the activity
     */
    public void onDestroy(Activity activity) {
        mThirdSDKCore.onDestroy(activity);
    }

    /**
     * On back pressed.
     *
     * @param activity the activity
     */
    public void onBackPressed(Activity activity) {
        // Handled by the core as an exit-game request, not as a plain back navigation.
        mThirdSDKCore.onBackPressed(activity);
    }

    /**
     * On activity result.
     *
     * @param activity    the activity
     * @param requestCode the request code
     * @param resultCode  the result code
     * @param data        the data
     */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        mThirdSDKCore.onActivityResult(activity, requestCode, resultCode, data);
    }

    /**
     * On new intent.
     *
     * @param activity the activity
     * @param intent   the intent
     */
    public void onNewIntent(Activity activity, Intent intent) {
        mThirdSDKCore.onNewIntent(activity, intent);
    }

    /**
     * On configuration changed.
     *
     * @param activity      the activity
     * @param configuration the configuration
     */
    public void onConfigurationChanged(Activity activity, Configuration configuration) {
        mThirdSDKCore.onConfigurationChanged(activity, configuration);
    }

    /**
     * Gets sdk info.
     *
     * @return the sdk info
     */
    public ThirdSDKSDKInfo getSdkInfo() {
        // Returns null until init has loaded the config.
        return mThirdSDKCore.getSdkInfo();
    }

    /**
     * Gets device id.
     *
     * @return the device id
     */
    public String getSdkDeviceId(Activity activity) {
        // Goes straight to DeviceIdManager, not through the core, so it does not depend on init
        // having run.
        return DeviceIdManager.getInstance().getDeviceId(activity);
    }

    /**
     * Gets mac.
     *
     * @return the mac
     */
    public String getSdkMac(Activity activity) {
        return DeviceIdManager.getInstance().getMac(activity);
    }

    /**
     * Gets imei.
     *
     * @return the imei
     */
    public String getSdkIMEI(Activity activity) {
        return DeviceIdManager.getInstance().getImei(activity);
    }
}
