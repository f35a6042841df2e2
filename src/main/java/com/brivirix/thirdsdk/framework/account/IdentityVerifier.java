/*
 * Decides from a user's verification fields whether to show the verification dialog and whether it
 * may be closed. While such a user may play on, it also keeps querying the server for fresh
 * values. verify reads id_confirm, then the state code, and passes a show flag and a closable flag
 * to updateDialog. updateDialog either shows the shared VerifyDialog or reports success through
 * the callback. In the unforced state 3, a timer held by the singleton starts after a half-hour
 * delay, and each tick feeds fresh server values back into verify, so the dialog, the timer and
 * the user object are shared across those repeated calls.
 */
package com.brivirix.thirdsdk.framework.account;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.brivirix.sdk.libs.logger.Logger;
import com.brivirix.thirdsdk.framework.api.user.UserAction;
import com.brivirix.thirdsdk.framework.api.user.UserApi;
import com.brivirix.thirdsdk.framework.bean.ThirdSDKHttpResponse;
import com.brivirix.thirdsdk.framework.bean.ThirdSDKUserInfo;
import com.brivirix.thirdsdk.framework.callback.ThirdSDKCallback;
import com.brivirix.thirdsdk.framework.http.HttpCallback;
import com.brivirix.thirdsdk.framework.mvp.view.verify.VerifyDialog;
import com.brivirix.thirdsdk.sdk.ThirdSDKManager;

import org.json.JSONObject;

public class IdentityVerifier {

    /**
     * Created lazily once per process, so every caller shares the dialog and the timer below.
     */
    private volatile static IdentityVerifier instance;
    /**
     * Replaced by verify when the caller's context differs from this dialog's base context;
     * updateDialog only ever shows this single instance.
     */
    private VerifyDialog dialog;
    /**
     * Created only in the state-3 branch of verify and set back to null by updateDialog when a
     * non-closable dialog is shown, so null means no re-checks are pending.
     */
    private CountDownTimer countDownTimer;
    /**
     * 3 * 60 * 60 * 1000 = 10,800,000 ms, the full length of the re-check countdown.
     */
    private final static long THREE_HOURS_MS = 3 * 60 * 60 * 1000;
    /**
     * 30 * 60 * 1000 = 1,800,000 ms, used both as the tick interval and as the delay before the
     * countdown starts.
     */
    private final static long HALF_HOUR_MS = 30 * 60 * 1000;

    /**
     * The first caller's context builds the dialog; verify builds it again for another context.
     */
    public static IdentityVerifier getInstance(Context context) {
        // Double-checked locking: the outer test skips the lock once the instance exists, and the
        // inner test stops two threads that both saw null from building two instances.
        if (instance == null) {
            synchronized (IdentityVerifier.class) {
                if (instance == null) {
                    instance = new IdentityVerifier(context);
                }
            }
        }
        return instance;
    }

    private IdentityVerifier(Context context) {
        dialog = new VerifyDialog(context);
    }


    /**
     * Shows or skips the identity verification dialog depending on the user's verification state.
     */
    public void verify(final Context context, final ThirdSDKUserInfo userInfo, final ThirdSDKCallback callback) {
        // A dialog built on an earlier activity cannot show on this one.
        if (((ContextWrapper) dialog.getContext()).getBaseContext() != context) {
            dialog = new VerifyDialog(context);
        }
        // Any non-zero id_confirm ends the check before the state is read: no dialog is shown and
        // the callback succeeds, whatever the state.
        if (userInfo.getIdConfirm() != 0) {
            updateDialog(false, true, userInfo, callback);
            return;
        }
        // State codes map to (show, closable) as follows: 0 gives (no, yes), 1 gives (yes, no), 2
        // gives (yes, yes), and 3 gives (yes, no) when force is 1, else (yes, yes) plus scheduled
        // re-checks; any other value does nothing and never calls the callback.
        switch (userInfo.getIdState()) {
            case 0:
                updateDialog(false, true, userInfo, callback);
                break;
            case 1:
                updateDialog(true, false, userInfo, callback);
                break;
            case 2:
                updateDialog(true, true, userInfo, callback);
                break;
            case 3:
                // A forced state 3 passes closable false, which also cancels and drops any running
                // timer, so no re-check follows.
                if (1 == userInfo.getIdForce()) {
                    updateDialog(true, false, userInfo, callback);
                    return;
                }
                updateDialog(true, true, userInfo, callback);

                // Re-query the verification state every half hour once the delay below has passed.
                if (countDownTimer == null) {
                    // Built once and then reused; later state-3 calls only cancel it and start it
                    // again.
                    countDownTimer = new CountDownTimer(THREE_HOURS_MS, HALF_HOUR_MS) {

                        @Override
                        public void onTick(long l) {
                            // While the shared action stays USER_VERIFY_TIMING, the non-show
                            // branch of updateDialog leaves an open dialog in place.
                            ThirdSDKManager.getInstance().setCurrentAction(UserAction.USER_VERIFY_TIMING);
                            UserApi.getInstance().queryIdState(context, new HttpCallback() {
                                @Override
                                public void handleResponse(ThirdSDKHttpResponse response) {
                                    try {
                                        // An empty body is ignored. A missing key or a non-integer
                                        // value throws from getInt and is only logged, which can
                                        // leave userInfo partly updated.
                                        if (!TextUtils.isEmpty(response.getData())) {
                                            JSONObject jsonObject = new JSONObject(response.getData());
                                            userInfo.setIdState(jsonObject.getInt("state"));
                                            userInfo.setIdConfirm(jsonObject.getInt("id_confirm"));
                                            userInfo.setIdForce(jsonObject.getInt("force"));

                                            // Re-entering verify applies the new values. A
                                            // confirmed or state-0 user gets the callback, a
                                            // forced or state-1 user gets a non-closable dialog
                                            // that stops the timer, and an unforced state 3
                                            // cancels the timer and schedules another half-hour
                                            // delayed start.
                                            verify(context, userInfo, callback);
                                        }
                                    } catch (Exception e) {
                                        Logger.e(e.toString());
                                    }
                                }

                                @Override
                                public void handleFailure(int code, String error) {

                                }
                            });
                        }

                        @Override
                        public void onFinish() {

                        }
                    };
                } else {
                    // A repeat state-3 call stops the running countdown; the delayed post below
                    // restarts it from the full three hours.
                    countDownTimer.cancel();
                }

                // The first re-query comes half an hour after this point, and the start is posted
                // to the main thread whatever thread called verify.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // A non-cancelable dialog may have ended the re-checks during the delay.
                        if (countDownTimer != null) {
                            countDownTimer.start();
                        }
                    }
                }, HALF_HOUR_MS);
                break;
            default:
                break;
        }
    }

    /**
     * showDialog chooses between showing the shared dialog and reporting success. cancelable sets
     * whether the dialog may be closed and, when false, also ends the re-checks.
     */
    private void updateDialog(boolean showDialog, boolean cancelable, ThirdSDKUserInfo userInfo, ThirdSDKCallback callback) {
        // Nulling the timer also makes the pending delayed start in verify skip its start call.
        if (!cancelable && countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        if (showDialog) {
            // Only while re-checks are pending is a different showing SDK dialog dismissed so this
            // one can take its place; an already showing VerifyDialog is left alone.
            if (null != countDownTimer && !(ThirdSDKManager.getInstance().getCurrentDialog() instanceof VerifyDialog)
                    && ThirdSDKManager.getInstance().getCurrentDialog() != null && ThirdSDKManager.getInstance().getCurrentDialog().isShowing()) {
                ThirdSDKManager.getInstance().getCurrentDialog().dismiss();
            }
            dialog.setClosable(cancelable)
                    .setUserInfo(userInfo)
                    .setCallback(callback)
                    .show();
        } else {
            // Skipping the dialog reports success at once, when a callback was given.
            if (null != callback) {
                callback.onSuccess(null, "");
            }
            // An open dialog is closed here only right after a login or account switch succeeded,
            // so a background re-check that finds the user verified leaves it open.
            if (UserAction.USER_SWITCH_SUCCESS == ThirdSDKManager.getInstance().getCurrentAction() ||
                    UserAction.USER_LOGIN_SUCCESS == ThirdSDKManager.getInstance().getCurrentAction()) {
                if (null != dialog && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        }
    }
}
