/*
 * Carries out the game-facing SDK calls by handing them to the ThirdSDKManager from getInstance.
 * init must run first, because it sets the activity, key, listener, config, manager and
 * main-thread Handler that the other methods read. Before init, every method except getSdkInfo
 * throws on the null manager. init either shows a splash dialog, whose finish callback starts
 * manager init, or starts it at once. User actions check initialization, and some also check the
 * float view, before posting the real call to the main thread. Lifecycle events are forwarded
 * directly.
 */
package com.brivirix.thirdsdk.sdk;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;

import com.brivirix.sdk.libs.logger.Logger;
import com.brivirix.thirdsdk.framework.api.game.ThirdSDKGameSubmitType;
import com.brivirix.thirdsdk.framework.bean.ThirdSDKGameRoleInfo;
import com.brivirix.thirdsdk.framework.bean.ThirdSDKPayRoleInfo;
import com.brivirix.thirdsdk.framework.bean.ThirdSDKSDKInfo;
import com.brivirix.thirdsdk.framework.callback.ThirdSDKGameBehavior;
import com.brivirix.thirdsdk.framework.callback.ThirdSDKGameLifeCycle;
import com.brivirix.thirdsdk.framework.callback.ThirdSDKUserListener;
import com.brivirix.thirdsdk.framework.mvp.model.ThirdSDKSDKConfig;
import com.brivirix.thirdsdk.framework.mvp.view.splash.SplashDialog;
import com.brivirix.thirdsdk.framework.uitls.ToastUtils;

public class ThirdSDKCore implements ThirdSDKGameBehavior, ThirdSDKGameLifeCycle, SplashDialog.OnSplashFinishListener {

    /**
     * Holds the activity from init, which every user action and toast uses. Lifecycle callbacks
     * use the activity passed to them instead.
     */
    private Activity mActivity;
    private String mAppKey;
    /**
     * Holds the config loaded in init. It may be null, in which case the splash is skipped, null
     * is passed to the manager, and getSdkInfo returns null.
     */
    private ThirdSDKSDKInfo mThirdSDKSDKInfo;
    private ThirdSDKUserListener mThirdSDKUserListener;
    private ThirdSDKManager mThirdSDKManager;
    /**
     * Bound to the main looper, so manager calls from user actions run on the UI thread whichever
     * thread the game calls from.
     */
    private Handler mHandler;

    public ThirdSDKCore() {

    }

    @Override
    public void init(Activity activity, String appKey, ThirdSDKUserListener thirdSDKUserListener) {
        Logger.i("ThirdSDK init do.");
        this.mActivity = activity;
        this.mAppKey = appKey;
        this.mThirdSDKUserListener = thirdSDKUserListener;
        mThirdSDKSDKInfo = new ThirdSDKSDKConfig().initConfig(mActivity);
        mThirdSDKManager = ThirdSDKManager.getInstance();
        mHandler = new Handler(Looper.getMainLooper());
        // Only a showSplash value of 1 shows the splash. In that branch, manager init happens
        // later through onSplashFinish, because the dialog receives this object as its finish
        // listener.
        if (mThirdSDKSDKInfo != null && mThirdSDKSDKInfo.getShowSplash() == 1) {
            SplashDialog splashDialog = new SplashDialog(mActivity, this);
            splashDialog.show();
        } else {
            onSplashFinish();
        }
    }

    @Override
    public void userLogin() {
        Logger.i("ThirdSDK userLogin do.");
        // If the manager is not initialized, a re-init is started and login is not performed, so
        // the game has to call userLogin again.
        if (!mThirdSDKManager.isInitialized()) {
            retryInit();
        } else {
            // Posting defers the call to a later main-thread message even when the caller is
            // already on the main thread, so userLogin returns before login starts.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mThirdSDKManager.login(mActivity);
                }
            });
        }
    }

    @Override
    public void userSwitch() {
        Logger.i("ThirdSDK userSwitch do.");
        if (!mThirdSDKManager.isInitialized()) {
            retryInit();
        } else {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mThirdSDKManager.switchAccount(mActivity);
                }
            });
        }
    }

    @Override
    public void userPay(final ThirdSDKPayRoleInfo thirdSDKPayRoleInfo) {
        Logger.i("ThirdSDK userPay do.");
        if (!mThirdSDKManager.isInitialized()) {
            retryInit();
        } else if (!mThirdSDKManager.isFloatViewEnabled()) {
            ToastUtils.showShort(mActivity, "充值失败，请先登录！");
        } else {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mThirdSDKManager.pay(mActivity, thirdSDKPayRoleInfo);
                }
            });
        }
    }

    @Override
    public void userExit() {
        Logger.i("ThirdSDK userExit do.");
        if (!mThirdSDKManager.isInitialized()) {
            retryInit();
        } else {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Unlike login and switch, exit also passes the loaded config to the manager.
                    mThirdSDKManager.exit(mActivity, mThirdSDKSDKInfo);
                }
            });
        }
    }

    @Override
    public void submitRoleInfo(final ThirdSDKGameRoleInfo thirdSDKGameRoleInfo, final ThirdSDKGameSubmitType thirdSDKGameSubmitType) {
        Logger.i("ThirdSDK submitRoleInfo do.");
        if (!mThirdSDKManager.isInitialized()) {
            retryInit();
        } else if (!mThirdSDKManager.isFloatViewEnabled()) {
            ToastUtils.showShort(mActivity, "提交失败，请先登录！");
        } else {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mThirdSDKManager.submitRoleInfo(mActivity, thirdSDKGameRoleInfo, thirdSDKGameSubmitType);
                }
            });
        }
    }

    /**
     * This is not an override, unlike the other user actions, but it is gated the same way as
     * userPay.
     */
    public void openCustomerService() {
        Logger.i("ThirdSDK openCustomerService do.");
        if (!mThirdSDKManager.isInitialized()) {
            retryInit();
        } else if (!mThirdSDKManager.isFloatViewEnabled()) {
            ToastUtils.showShort(mActivity, "打开客服失败，请先登录！");
        } else {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mThirdSDKManager.showCustomerService(mActivity);
                }
            });
        }
    }

    /**
     * Lifecycle callbacks skip the initialization check and the handler, and call the manager
     * directly on the caller's thread.
     */
    @Override
    public void onCreate(Activity activity) {
        Logger.i("ThirdSDK onCreate do.");
        mThirdSDKManager.onCreate(activity);
    }

    @Override
    public void onStart(Activity activity) {
        Logger.i("ThirdSDK onStart do.");
        mThirdSDKManager.onStart(activity);
    }

    @Override
    public void onReStart(Activity activity) {
        Logger.i("ThirdSDK onReStart do.");
        mThirdSDKManager.onRestart(activity);
    }

    @Override
    public void onResume(Activity activity) {
        Logger.i("ThirdSDK onResume do.");
        mThirdSDKManager.onResume(activity);
    }

    @Override
    public void onPause(Activity activity) {
        Logger.i("ThirdSDK onPause do.");
        mThirdSDKManager.onPause(activity);
    }

    @Override
    public void onStop(Activity activity) {
        Logger.i("ThirdSDK onStop do.");
        mThirdSDKManager.onStop(activity);
    }

    @Override
    public void onDestroy(Activity activity) {
        Logger.i("ThirdSDK onDestroy do.");
        mThirdSDKManager.onDestroy(activity);
    }

    /**
     * Back press is not forwarded as a lifecycle event. It goes to the manager's exitGame together
     * with the loaded config.
     */
    @Override
    public void onBackPressed(Activity activity) {
        Logger.i("ThirdSDK onBackPressed do.");
        mThirdSDKManager.exitGame(activity, mThirdSDKSDKInfo);
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Logger.i("ThirdSDK onActivityResult do.");
        mThirdSDKManager.onActivityResult(activity, requestCode, resultCode, data);
    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {
        Logger.i("ThirdSDK onNewIntent do.");
        mThirdSDKManager.onNewIntent(activity, intent);
    }

    @Override
    public void onConfigurationChanged(Activity activity, Configuration configuration) {
        Logger.i("ThirdSDK onConfigurationChanged do.");
        mThirdSDKManager.onConfigurationChanged(activity, configuration);
    }

    /**
     * Gets third sdk sdk info.
     *
     * @return the third sdk sdk info
     */
    public ThirdSDKSDKInfo getSdkInfo() {
        return mThirdSDKSDKInfo;
    }

    /**
     * Starts manager init with the values stored by init. It is reached either from the splash
     * dialog or directly from init.
     */
    @Override
    public void onSplashFinish() {
        Logger.i("ThirdSDK onSplashFinish do.");
        mThirdSDKManager.init(mActivity, mAppKey, mThirdSDKSDKInfo, mThirdSDKUserListener);
    }

    /**
     * Re-runs manager init synchronously on the calling thread, skipping the splash, and shows a
     * toast. The request that triggered it is not replayed.
     */
    private void retryInit() {
        Logger.i("SDK未初始化，正在重新初始化！");
        ToastUtils.showShort(mActivity, "SDK未初始化，正在重新初始化！");
        mThirdSDKManager.init(mActivity, mAppKey, mThirdSDKSDKInfo, mThirdSDKUserListener);
    }
}
