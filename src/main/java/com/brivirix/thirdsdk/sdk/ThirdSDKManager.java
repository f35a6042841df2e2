/*
 * Singleton entry point that the game calls to initialise the SDK, log in, switch account, log
 * out, pay, exit, submit role data and open customer service, and to which it forwards Activity
 * lifecycle events. init must run first: it stores the Activity and wraps the game's listener, and
 * every later flow reports through that wrapper, which adds tracking events before passing each
 * callback on. The manager also listens to the gyroscope from init onward: the first reading
 * becomes a baseline, login or switch asks for one offset snapshot, and a 200 ms timer reports it.
 * A successful login or switch unregisters the sensor. Init, login, switch, pay and exit each
 * refuse a call that comes within 500 ms of their last accepted call.
 */
package com.brivirix.thirdsdk.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import com.brivirix.sdk.libs.logger.Logger;
import com.brivirix.thirdsdk.dialog.CustomerServiceDialog;
import com.brivirix.thirdsdk.floatwindow.FloatButton;
import com.brivirix.thirdsdk.framework.account.LoginManager;
import com.brivirix.thirdsdk.framework.account.PayManager;
import com.brivirix.thirdsdk.framework.account.SdkInitializer;
import com.brivirix.thirdsdk.framework.api.game.GameApi;
import com.brivirix.thirdsdk.framework.api.game.ThirdSDKGameSubmitType;
import com.brivirix.thirdsdk.framework.api.tracking.EventTracker;
import com.brivirix.thirdsdk.framework.api.user.UserAction;
import com.brivirix.thirdsdk.framework.bean.ThirdSDKGameRoleInfo;
import com.brivirix.thirdsdk.framework.bean.ThirdSDKHttpResponse;
import com.brivirix.thirdsdk.framework.bean.ThirdSDKPayRoleInfo;
import com.brivirix.thirdsdk.framework.bean.ThirdSDKSDKInfo;
import com.brivirix.thirdsdk.framework.bean.ThirdSDKSdkUserInfo;
import com.brivirix.thirdsdk.framework.callback.ThirdSDKDialogInterface;
import com.brivirix.thirdsdk.framework.callback.ThirdSDKUserListener;
import com.brivirix.thirdsdk.framework.http.HttpCallback;
import com.brivirix.thirdsdk.framework.http.RequestError;
import com.brivirix.thirdsdk.framework.mvp.model.ThirdSDKCommonDataConfig;
import com.brivirix.thirdsdk.framework.mvp.model.ThirdSDKUserDataConfig;
import com.brivirix.thirdsdk.framework.mvp.view.exit.ExitDialog;
import com.brivirix.thirdsdk.framework.mvp.view.login.AutoLoginDialog;
import com.brivirix.thirdsdk.framework.mvp.view.login.GameLoginDialog;
import com.brivirix.thirdsdk.framework.mvp.view.pay.PayChargeDialog;
import com.brivirix.thirdsdk.framework.sensor.SensorGyroscope;
import com.brivirix.thirdsdk.framework.uitls.ResourcesUtils;
import com.brivirix.thirdsdk.framework.uitls.ThirdSDKUtils;
import com.brivirix.thirdsdk.framework.uitls.ToastUtils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * SDK管理类
 */
public class ThirdSDKManager implements SensorEventListener {
    /**
     * Sole instance, built lazily by getInstance; volatile so the double-checked creation there
     * publishes a fully built object.
     */
    private volatile static ThirdSDKManager instance;
    /**
     * Created on the first showCustomerService call with that call's Activity and reused after
     * that; onActivityResult forwards results to it.
     */
    private CustomerServiceDialog customerServiceDialog;
    /**
     * Activity given to init; the wrapped listener, logout and pay use it for tracking even when a
     * different Activity is passed to them.
     */
    private Activity activity;                                  // 上下文
    private boolean initSucceeded;                              // 初始化成功标识
    private boolean floatViewEnabled;                           // 悬浮窗控制标识
    private ThirdSDKUserListener userListener;                  // 接口回调监听对象
    private UserAction currentAction;                           // 当前用户操作行为标识
    /**
     * Set from outside through setCurrentDialog; while it is showing, onResume neither
     * re-registers the sensor nor shows the float button.
     */
    private Dialog currentDialog;                               // 当前显示的窗口

    /**
     * Each starts at 0, so the first call of each API always passes the rate check, because the
     * current time in milliseconds is far above 500.
     */
    private long lastInitTime; //init调用最后一次调用时间
    private long lastLoginTime; //login调用最后一次调用时间
    private long lastSwitchTime; //switch调用最后一次调用时间
    private long lastPayTime; //pay调用最后一次调用时间
    private long lastExitTime; //exit调用最后一次调用时间
    /**
     * A call is refused when now minus the last accepted time is at most this value. With the last
     * accepted call at 1000 and a new call at 1500, the gap is 500, so the call is refused. A call
     * at 1501 gives a gap of 501 and is accepted.
     */
    private static final int API_CALL_INTERVAL_MS = 500; //接口调用最小间隔（毫秒）

    private SensorGyroscope gyroscope;   // 设备陀螺仪类
    /**
     * Reported by the login and switch timers; it keeps this all-zero text until a reading arrives
     * while reportPending is set.
     */
    private String sensorSnapshot = "0.000000|0.000000|0.000000";   // 获取陀螺仪数据
    /**
     * Static flag set by login and switchAccount and cleared by onSensorChanged once it has built
     * a snapshot, so only one reading per request is used.
     */
    private static boolean reportPending = false;                         // 陀螺仪偏移数据待计算标识
    private float baselineX = 0, baselineY = 0, baselineZ = 0;      // 定义基准位置
    /**
     * Set by init; the next gyroscope reading is copied into the baseline fields and clears it.
     */
    private static boolean awaitingBaseline = false;                    // 基准位置待赋值标识
    /**
     * Tracks whether this manager is registered with the gyroscope, so register and unregister are
     * each done only once per state change.
     */
    private boolean sensorRegistered= false;                    // 传感器注册标识

    /**
     * Private so that instances come only from getInstance.
     */
    private ThirdSDKManager() {
    }


    /**
     * 单例模式
     *
     * @return ThirdSDKManager
     */
    public static ThirdSDKManager getInstance() {
        // Double-checked lock: the outer check skips locking after creation, the inner one stops
        // two threads that both saw null from each building an instance. The field is volatile,
        // so no thread sees a partly built instance.
        if (instance == null) {
            synchronized (ThirdSDKManager.class) {
                if (instance == null) {
                    instance = new ThirdSDKManager();
                }
            }
        }
        return instance;
    }

    /**
     * 执行初始化: 开发者主动调用的方法
     *
     * @param activity 上下文
     * @param gameKey 游戏key
     */
    public void init(final Activity activity, String gameKey, ThirdSDKSDKInfo info, final ThirdSDKUserListener listener) {
        // Stored before the rate check, together with the sensor setup below, so a refused init
        // still replaces the Activity, registers the sensor and re-arms the baseline.
        this.activity = activity;
        //Sensor服务开启初始化
        gyroscope = new SensorGyroscope();
        gyroscope.init(this.activity);
        Logger.e("init sensor regist.");
        gyroscope.register(this);
        sensorRegistered = true;
        // 设备陀螺仪参数-进行重新赋值基准位置
        awaitingBaseline = true;
        if(System.currentTimeMillis()-lastInitTime<=API_CALL_INTERVAL_MS){
            ToastUtils.showShort(activity, "init fail.api call too fast!");
            return;
        }
        lastInitTime =  System.currentTimeMillis();

        // A null config fails through the raw listener, because the wrapper does not exist yet. No
        // tracking event is sent, and any earlier wrapper is kept.
        if(info == null){
            final String error = "初始化失败，请检查sdk_config.ini相关配置！";
            Logger.e("init fail. --> "+error);
            listener.onInitFail(error);
            return;
        }

        // Must happen before SdkInitializer runs, because its callbacks report through
        // userListener.
        wrapUserListener(listener);

        ThirdSDKCommonDataConfig.setGameKey(activity, gameKey);
        SdkInitializer.getInstance(activity).init(activity, new HttpCallback() {
            @Override
            public void handleResponse(ThirdSDKHttpResponse response) {
                // isInitialized returns this flag, so it becomes true only after the server
                // answers init with success.
                initSucceeded = true;
                if(null != userListener){
                    userListener.onInitSuccess();
                }
            }

            @Override
            public void handleFailure(int code, String msg) {
                initSucceeded = false;
                if(null != userListener){
                    userListener.onInitFail(msg);
                }
            }
        });
    }

    /**
     * Wraps the game's listener: each callback is passed on after optional tracking, and login or
     * switch success also stops the gyroscope. The argument must be non-null, because every method
     * calls it without a check.
     */
    private void wrapUserListener(final ThirdSDKUserListener listener){
        this.userListener = new ThirdSDKUserListener() {
            @Override
            public void onInitSuccess() {
                EventTracker.trackSDKRunLog(activity,"init_success");
                listener.onInitSuccess();
            }

            @Override
            public void onInitFail(String msg) {
                EventTracker.trackSDKError(activity, "error_init", msg);
                listener.onInitFail(msg);
            }

            @Override
            public void onLoginSuccess(ThirdSDKSdkUserInfo user) {
                // The gyroscope is read once per login. The unregister happens before the game is
                // told of success, and onResume registers again only while the float view is
                // disabled.
                if (gyroscope != null) {
                    if(sensorRegistered){
                        //读取完数据后，就可以立即停止监听，只读取一次，不要为了实时读取
                        Logger.e("onLoginSuccess sensor unregist.");
                        sensorRegistered = false;
                        gyroscope.unRegister(ThirdSDKManager.this);
                    }
                }
                EventTracker.trackSDKRunLog(activity,"login_success");
                listener.onLoginSuccess(user);
            }

            @Override
            public void onLoginFail(String msg) {
                EventTracker.trackSDKError(activity, "error_loin", msg);
                listener.onLoginFail(msg);
            }

            @Override
            public void onLoginCancel() {
                EventTracker.trackSDKError(activity, "error_loin", "取消");
                listener.onLoginCancel();
            }

            @Override
            public void onSwitchSuccess(ThirdSDKSdkUserInfo user) {
                if (gyroscope != null) {
                    //读取完数据后，就可以立即停止监听，只读取一次，不要为了实时读取
                    if(sensorRegistered) {
                        Logger.e("onLoginSuccess sensor unregist.");
                        sensorRegistered = false;
                        gyroscope.unRegister(ThirdSDKManager.this);
                    }
                }
                // Switch success is tracked under the same event name as login success.
                EventTracker.trackSDKRunLog(activity,"login_success");
                listener.onSwitchSuccess(user);
            }

            @Override
            public void onSwitchFail(String msg) {
                EventTracker.trackSDKError(activity, "error_switch", msg);
                listener.onSwitchFail(msg);
            }

            @Override
            public void onSwitchCancel() {
                EventTracker.trackSDKError(activity, "error_switch", "取消登录");
                listener.onSwitchCancel();
            }

            // Pay success and all exit, logout and role callbacks are passed on without tracking.
            @Override
            public void onPaySuccess(ThirdSDKPayRoleInfo roleInfo) {
                listener.onPaySuccess(roleInfo);
            }

            @Override
            public void onPayFail(String msg) {
                EventTracker.trackSDKError(activity, "error_pay", msg);
                listener.onPayFail(msg);
            }

            @Override
            public void onPayCancel() {
                EventTracker.trackSDKError(activity, "error_pay", "取消");
                listener.onPayCancel();
            }

            @Override
            public void onExitSuccess() {
                listener.onExitSuccess();
            }

            @Override
            public void onExitFail() {
                listener.onExitFail();
            }

            @Override
            public void onExitCancel() {
                listener.onExitCancel();
            }

            @Override
            public void onLogoutSuccess() {
                listener.onLogoutSuccess();
            }

            @Override
            public void onLogoutFail(String msg) {
                listener.onLogoutFail(msg);
            }

            @Override
            public void onSubmitRoleInfo(boolean ok) {
                listener.onSubmitRoleInfo(ok);
            }
        };
    }


    /**
     * 登录操作
     *
     * @param activity 上下文
     */
    public void login(final Activity activity) {
        // Arms a one-shot snapshot before the rate check, so even a refused login asks the next
        // gyroscope reading for an offset.
        reportPending = true;
        // Runs on the Timer's own thread, not the UI thread. The task reports only while the
        // sensor is still registered and then cancels its Timer, so that Timer's thread ends.
        final Timer timer = new Timer();
        //开启定时器上报陀螺仪数据
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                Logger.e("timer do.");
                if(sensorRegistered) {
                    EventTracker.trackGyroscopeCollect(activity, sensorSnapshot);
                }
                timer.cancel();
            }
        }, 200);//发送一个延时动作

        if(System.currentTimeMillis()-lastLoginTime<=API_CALL_INTERVAL_MS){
            ToastUtils.showShort(activity, "login fail.api call too fast!");
            return;
        }
        lastLoginTime = System.currentTimeMillis();

        // The action is also passed to the dialog as its login type, so the dialog knows this is a
        // plain login and not a switch.
        currentAction = UserAction.USER_LOGIN;
        EventTracker.trackSDKRunLog(activity,"login");

        // Returns a saved session through the auto-login dialog when LoginManager allows it;
        // otherwise it opens the full login form. userListener is null here if init never reached
        // its wrapper.
        if (LoginManager.getInstance().canAutoLogin(activity)) {
            new AutoLoginDialog(activity).setUserListener(userListener).setLoginType(currentAction).show();
        } else {
            new GameLoginDialog(activity).setUserListener(userListener).setLoginType(currentAction).show();
        }
    }

    /**
     * 切换用户操作
     *
     * @param activity 上下文
     */
    public void switchAccount(final Activity activity) {
        // Same snapshot arming and delayed report as login. In addition, after reporting, the
        // baseline is zeroed, so later snapshots are measured against zero unless init sets
        // awaitingBaseline again.
        reportPending = true;
        final Timer timer = new Timer();
        //开启定时器上报陀螺仪数据
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                Logger.e("timer do.");
                if(sensorRegistered) {
                    EventTracker.trackGyroscopeCollect(activity, sensorSnapshot);
                    baselineX = 0;
                    baselineY = 0;
                    baselineZ = 0;
                }
                timer.cancel();
            }
        }, 200);//发送一个延时动作
        if(System.currentTimeMillis()-lastSwitchTime<=API_CALL_INTERVAL_MS){
            ToastUtils.showShort(activity, "switch fail.api call too fast!");
            return;
        }
        lastSwitchTime = System.currentTimeMillis();
        //先调logout方法，再调登录方法
        logout(activity);

        currentAction = UserAction.USER_LOGOUT_SUCCESS;
        if (null != userListener) {
            userListener.onLogoutSuccess();
        }

        currentAction = UserAction.USER_SWITCH;
        EventTracker.trackSDKRunLog(activity,"login");

        new GameLoginDialog(activity).setUserListener(userListener).setLoginType(currentAction).show();
    }

    /**
     * 登出操作
     *
     * @param activity 上下文
     */
    public void logout(final Activity activity) {
        // Tracking uses the Activity stored by init, while the float button is hidden on the
        // Activity passed here.
        currentAction = UserAction.USER_LOGOUT;
        EventTracker.trackSDKRunLog(this.activity,"logout");

        // 重置用户信息
        ThirdSDKUserDataConfig.reset();
        // 关闭悬浮窗
        FloatButton.hide(activity);
        // Clearing the flag stops onResume and onStop from showing or hiding the float button, and
        // lets onResume register the sensor again.
        setFloatViewEnabled(false);
    }

    /**
     * 支付操作
     *
     * @param activity  上下文
     * @param payRoleInfo 充值信息
     */
    public void pay(final Activity activity, final ThirdSDKPayRoleInfo payRoleInfo) {
        if(System.currentTimeMillis()-lastPayTime<=API_CALL_INTERVAL_MS){
            ToastUtils.showShort(activity, "pay fail.api call too fast!");
            return;
        }
        lastPayTime = System.currentTimeMillis();

        // The action and the tracking event are recorded before the parameters are checked, so a
        // rejected payment still counts as a pay call.
        currentAction = UserAction.USER_PAY;
        EventTracker.trackSDKRunLog(this.activity,"pay");

        if (payRoleInfo == null || payRoleInfo.isEmpty()) {
            Logger.e("支付参数为空！");
            if (null != userListener) {
                userListener.onPayFail(RequestError.REQUEST_PARAMS.getErrorMsg());
            }
            return;
        }
        Logger.i("userPay do. payInfos --> " + payRoleInfo.toString());
        try {
            // A money value of "0" or "-1" opens the charge dialog, where the player types an
            // amount; "6.00" goes straight to PayManager. A null or non-numeric money value
            // throws, and the catch below reports a parameter failure.
            if (Double.parseDouble(payRoleInfo.getMoney()) <= 0) {
                // 填写充值金额
                new PayChargeDialog(activity).setCallback(new PayChargeDialog.ChargeCallback() {
                    @Override
                    public void onConfirm(Dialog dialog, String money) {
                        // The typed amount is written into the caller's pay object, so the object
                        // passed in keeps the new value after this call.
                        payRoleInfo.setMoney(money);
                        PayManager.getInstance().pay(activity, payRoleInfo, userListener);
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                        if (null != userListener) {
                            userListener.onPayCancel();
                        }
                    }
                }).show();
            } else {
                PayManager.getInstance().pay(activity, payRoleInfo, userListener);
            }
        } catch (Exception e) {
            Logger.e(e.toString());
            if (null != userListener) {
                userListener.onPayFail(RequestError.REQUEST_PARAMS.getErrorMsg());
            }
        }
    }

    /**
     * 退出操作
     *
     * @param activity     上下文
     */
    public void exit(final Activity activity, ThirdSDKSDKInfo sdkInfo) {
        if(System.currentTimeMillis()-lastExitTime<=API_CALL_INTERVAL_MS){
            ToastUtils.showShort(activity, "exit fail.api call too fast!");
            return;
        }
        lastExitTime = System.currentTimeMillis();

        currentAction = UserAction.USER_EXIT;
        // A config with showExit equal to 1 gets the SDK's own exit dialog; a null config or any
        // other value falls back to a system AlertDialog. Both confirm paths log out first, then
        // set USER_EXIT_SUCCESS and call onExitSuccess.
        if (sdkInfo != null && sdkInfo.getShowExit() == 1) {
            new ExitDialog(activity).setListener(new ThirdSDKDialogInterface() {
                @Override
                public void onCancel(Dialog dialog) {
                    if (null != userListener) {
                        userListener.onExitCancel();
                    }
                    dialog.dismiss();
                }

                @Override
                public void onConfirm(Dialog dialog) {
                    logout(activity);
                    currentAction = UserAction.USER_EXIT_SUCCESS;
                    if (null != userListener) {
                        userListener.onExitSuccess();
                    }
                    dialog.dismiss();
                }
            }).show();
        } else {
            // Texts are looked up by resource name at run time. The dialog is not cancelable, so
            // only its two buttons can close it.
            new AlertDialog.Builder(activity).setMessage(activity.getResources().getString(
                    ResourcesUtils.getStringID("thirdsdk_exit_game_content", activity))).setCancelable(false).setPositiveButton(
                    activity.getResources().getString(ResourcesUtils.getStringID("thirdsdk_exit_game_confirm", activity)), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            logout(activity);
                            currentAction = UserAction.USER_EXIT_SUCCESS;
                            if (null != userListener) {
                                userListener.onExitSuccess();
                            }
                            dialogInterface.dismiss();
                        }
                    }).setNegativeButton(activity.getResources().getString(ResourcesUtils.getStringID("thirdsdk_exit_game_cancel", activity)), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    if (null != userListener) {
                        userListener.onExitCancel();
                    }
                    dialogInterface.dismiss();
                }
            }).show();
        }
    }

    /**
     * 提交角色操作
     *
     * @param activity     上下文
     * @param roleInfo     角色信息
     * @param submitAction 提交角色类型
     */
    public void submitRoleInfo(final Activity activity, ThirdSDKGameRoleInfo roleInfo, ThirdSDKGameSubmitType submitAction) {
        // Stored locally before the report is sent, so it is kept even if the request fails.
        // roleInfo and submitAction must be non-null, because both are dereferenced.
        LoginManager.getInstance().saveRoleInfo(activity, roleInfo);
        // The game learns only whether the report worked: true on a server response, false on
        // failure, with the error code and message dropped.
        GameApi.getInstance().reportRoleEvent(activity, submitAction.getType(), roleInfo.toJsonString(), new HttpCallback() {
            @Override
            public void handleResponse(ThirdSDKHttpResponse response) {
                if (null != userListener) {
                    userListener.onSubmitRoleInfo(true);
                }
            }

            @Override
            public void handleFailure(int code, String msg) {
                if (null != userListener) {
                    userListener.onSubmitRoleInfo(false);
                }
            }
        });
    }

    /**
     * 打开客服
     *
     * @param activity 上下文
     */
    public void showCustomerService(final Activity activity) {
        // Later calls reuse the dialog built with the first Activity, even when they pass a
        // different one.
        if (customerServiceDialog == null) {
            customerServiceDialog = new CustomerServiceDialog(activity);
        }
        // Prevents show from being called again on a dialog that is already open.
        if (!customerServiceDialog.isShowing()) {
            customerServiceDialog.show();
        }
    }

    //--------------------------------------------------activity life-----------------------------------------------

    public void onCreate(Activity activity) {
    }

    public void onRestart(Activity activity) {
    }

    public void onPause(Activity activity) {
    }

    public void onResume(Activity activity) {
        // Skipped while an SDK dialog is open, so the float button does not appear over it.
        if (currentDialog == null || !currentDialog.isShowing()) {
            if (gyroscope != null) {
                // Registers again only while logged out, which means the float view is disabled.
                // After a login the float view is normally enabled, so resuming does not restart
                // sensor collection.
                if (!sensorRegistered && !floatViewEnabled) {
                    Logger.e("onResume sensor regist.");
                    sensorRegistered = true;
                    gyroscope.register(this);
                }
            }
            if (floatViewEnabled) {
                FloatButton.show(activity);
            }
        }
    }

    public void onStart(Activity activity) {
    }

    /**
     * Always stops sensor updates while the Activity is not visible. onResume decides whether they
     * resume.
     */
    public void onStop(Activity activity) {
        if (gyroscope != null) {
            if (sensorRegistered) {
                Logger.e("onStop sensor unregist.");
                sensorRegistered = false;
                gyroscope.unRegister(ThirdSDKManager.this);
            }
        }
        if (floatViewEnabled) {
            FloatButton.hide(activity);
        }
    }

    public void onDestroy(Activity activity) {
        // A show while the game was stopped may have put the float button on this activity again.
        FloatButton.hide(activity);
    }

    /**
     * Same as exit; kept as a second public name for it.
     */
    public void exitGame(Activity activity, ThirdSDKSDKInfo sdkInfo) {
        exit(activity, sdkInfo);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent intent) {
        // Results are passed on only if showCustomerService has created the dialog.
        if (customerServiceDialog != null) {
            customerServiceDialog.handleActivityResult(requestCode, resultCode, intent);
        }
    }

    public void onNewIntent(Activity activity, Intent intent) {
    }

    public void onConfigurationChanged(Activity activity, Configuration configuration) {
    }

    //---------------------------------------------get set--------------

    public boolean isInitialized() {
        // False before init's server callback and after a failed init.
        return initSucceeded;
    }

    /**
     * Returns the wrapper made by init, or null if init never reached it.
     */
    public ThirdSDKUserListener getUserListener() {
        return userListener;
    }

    /**
     * Setters return this so that calls can be chained.
     */
    public ThirdSDKManager setCurrentAction(UserAction action) {
        currentAction = action;
        return this;
    }

    public UserAction getCurrentAction() {
        return currentAction;
    }

    public ThirdSDKManager setFloatViewEnabled(boolean enabled) {
        floatViewEnabled = enabled;
        return this;
    }

    public boolean isFloatViewEnabled() {
        return floatViewEnabled;
    }

    public Dialog getCurrentDialog() {
        return currentDialog;
    }

    public ThirdSDKManager setCurrentDialog(Dialog dialog) {
        currentDialog = dialog;
        return this;
    }

    /**
     * Handles only gyroscope events; values 0, 1 and 2 are the rotation rates around the x, y and
     * z axes.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        float[] values = event.values;
        if (event.sensor.getType() == Sensor.TYPE_GYROSCOPE) {
            float dataX = values[0];
            float dataY = values[1];
            float dataZ = values[2];
            //在这个位置重新赋值基准位置
            if (awaitingBaseline) {
                baselineX = dataX;
                baselineY = dataY;
                baselineZ = dataZ;
                awaitingBaseline = false;
            }
            // Builds three precision-trimmed values joined by "|", the same shape as the all-zero
            // default. It then clears the flag, so later events leave the snapshot unchanged until
            // login or switch arms it again.
            if (reportPending) {
                // 设备陀螺仪相对基准位置的偏移参数,用 "|"分割
                sensorSnapshot = ThirdSDKUtils.takePrecision(ThirdSDKUtils.subtract(baselineX, dataX)) + "|" +
                        ThirdSDKUtils.takePrecision(ThirdSDKUtils.subtract(baselineY, dataY)) + "|" +
                        ThirdSDKUtils.takePrecision(ThirdSDKUtils.subtract(baselineZ, dataZ));
                reportPending = false;
            }
        }
    }

    /**
     * Required by SensorEventListener; changes in accuracy are ignored.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
