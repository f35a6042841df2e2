/*
 * Forwards login and visitor registration to UserApi.userRequest, each with its own UserAction,
 * and relays the HttpCallback outcome to the view: handleResponse goes to the success method and
 * handleFailure to the fail method.
 */
package com.brivirix.thirdsdk.framework.mvp.presenter;

import android.content.Context;

import com.brivirix.thirdsdk.framework.api.user.UserAction;
import com.brivirix.thirdsdk.framework.api.user.UserApi;
import com.brivirix.thirdsdk.framework.bean.ThirdSDKHttpResponse;
import com.brivirix.thirdsdk.framework.http.HttpCallback;
import com.brivirix.thirdsdk.framework.mvp.contract.ThirdSDKLoginContract;

public class LoginPresenter implements ThirdSDKLoginContract.Presenter {
    /**
     * Set once in the constructor and used by every callback; the presenter holds no other state.
     */
    private ThirdSDKLoginContract.View view;

    public LoginPresenter(ThirdSDKLoginContract.View view) {
        this.view = view;
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void login(Context context, String account, String password) {
        // The third string slot is the one registerPhone fills with the SMS code; a password login
        // passes an empty string there.
        UserApi.getInstance().userRequest(context, UserAction.USER_LOGIN, account, password, "", new HttpCallback() {
            @Override
            public void handleResponse(ThirdSDKHttpResponse response) {
                view.onLoginSuccess(response);
            }

            @Override
            public void handleFailure(int errCode, String errMsg) {
                view.onLoginFail(errCode, errMsg);
            }
        });
    }

    @Override
    public void registerVisitor(Context context) {
        // A visitor registration passes an empty string for all three slots: name, password and
        // code.
        UserApi.getInstance().userRequest(context, UserAction.USER_REGISTER_VISITOR, "", "", "", new HttpCallback() {
            @Override
            public void handleResponse(ThirdSDKHttpResponse response) {
                view.onRegisterVisitorSuccess(response);
            }

            @Override
            public void handleFailure(int errCode, String errMsg) {
                view.onRegisterVisitorFail(errCode, errMsg);
            }
        });
    }

}
