/*
 * Routes registration requests to UserApi: SMS codes go through sendSmsCode, phone and account
 * sign-up through userRequest with different UserAction values, and the device account lookup
 * through checkDevice. Most callbacks forward directly to the view. The device lookup instead
 * parses the response data as JSON, reports only the account field, and stays silent on failure.
 */
package com.brivirix.thirdsdk.framework.mvp.presenter;

import android.content.Context;

import com.brivirix.thirdsdk.framework.api.user.UserAction;
import com.brivirix.thirdsdk.framework.api.user.UserApi;
import com.brivirix.thirdsdk.framework.bean.ThirdSDKHttpResponse;
import com.brivirix.thirdsdk.framework.http.HttpCallback;
import com.brivirix.thirdsdk.framework.mvp.contract.ThirdSDKRegisterContract;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterPresenter implements ThirdSDKRegisterContract.Presenter {
    private ThirdSDKRegisterContract.View view;

    public RegisterPresenter(ThirdSDKRegisterContract.View view) {
        this.view = view;
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    /**
     * Same call and callback wiring as PasswordPresenter.getMobileVCode, but reported through this
     * contract's view.
     */
    @Override
    public void getMobileVCode(Context context, String mobile, String type) {
        UserApi.getInstance().sendSmsCode(context, mobile, type, new HttpCallback() {
            @Override
            public void handleResponse(ThirdSDKHttpResponse response) {
                view.onGetMobileVCodeSuccess(response);
            }

            @Override
            public void handleFailure(int errCode, String errMsg) {
                view.onGetMobileVCodeFail(errCode, errMsg);
            }
        });
    }

    @Override
    public void registerPhone(Context context, String mobile, String password, String vcode) {
        // For phone registration the mobile is the name, followed by the password and the SMS
        // code.
        UserApi.getInstance().userRequest(context, UserAction.USER_REGISTER_PHONE, mobile, password, vcode, new HttpCallback() {
            @Override
            public void handleResponse(ThirdSDKHttpResponse response) {
                view.onRegisterSuccess(response);
            }

            @Override
            public void handleFailure(int errCode, String errMsg) {
                view.onRegisterFail(errCode, errMsg);
            }
        });
    }

    @Override
    public void registerAccount(Context context, String account, String password) {
        // Account sign-up leaves the third slot as an empty string, where registerPhone puts the
        // SMS code; both sign-ups end in onRegisterSuccess or onRegisterFail.
        UserApi.getInstance().userRequest(context, UserAction.USER_REGISTER_ACCOUNT, account, password, "", new HttpCallback() {
            @Override
            public void handleResponse(ThirdSDKHttpResponse response) {
                view.onRegisterSuccess(response);
            }

            @Override
            public void handleFailure(int errCode, String errMsg) {
                view.onRegisterFail(errCode, errMsg);
            }
        });
    }

    @Override
    public void getUnregisteredAccount(Context context) {
        UserApi.getInstance().checkDevice(context, new HttpCallback() {
            @Override
            public void handleResponse(ThirdSDKHttpResponse response) {
                JSONObject jsonObject = null;
                try {
                    // response.getData() must be a JSON object string. For example, data
                    // {"account":"guest1"} yields a view call with guest1, while {} yields no call
                    // at all.
                    jsonObject = new JSONObject(response.getData());
                    if (jsonObject.has("account")) {
                        view.onGetUnregisteredAccountSuccess(jsonObject.getString("account"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Left empty, and the view contract has no fail method for this request, so a failed
            // check produces no view callback.
            @Override
            public void handleFailure(int errCode, String errMsg) {

            }
        });
    }
}
