/*
 * Each contract request maps to one UserApi call: bind info goes to queryUser, the SMS code to
 * sendSmsCode, the code check to submitVerification and the password reset to findPassword. Every
 * call gets a fresh anonymous HttpCallback whose two methods forward straight to the matching
 * success or fail method on the view. The callbacks do no parsing and keep no state of their own.
 */
package com.brivirix.thirdsdk.framework.mvp.presenter;

import android.content.Context;

import com.brivirix.thirdsdk.framework.api.user.UserApi;
import com.brivirix.thirdsdk.framework.bean.ThirdSDKHttpResponse;
import com.brivirix.thirdsdk.framework.http.HttpCallback;
import com.brivirix.thirdsdk.framework.mvp.contract.ThirdSDKPasswordContract;

public class PasswordPresenter  implements ThirdSDKPasswordContract.Presenter {
    /**
     * This is the only state; the constructor sets it and each callback reads it.
     */
    private ThirdSDKPasswordContract.View view;

    public PasswordPresenter(ThirdSDKPasswordContract.View view) {
        this.view = view;
    }

    /**
     * Empty, as is stop: the presenter registers nothing and keeps no request handles.
     */
    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void getBindInfo(Context context, String account) {
        UserApi.getInstance().queryUser(context, account, new HttpCallback() {
            @Override
            public void handleResponse(ThirdSDKHttpResponse response) {
                view.onGetBindInfoSuccess(response);
            }

            @Override
            public void handleFailure(int errCode, String errMsg) {
                view.onGetBindInfoFail(errCode, errMsg);
            }
        });
    }

    @Override
    public void getMobileVCode(Context context, String mobile, String type) {
        // The type string is passed through unchanged; this presenter does not check it.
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

    /**
     * The arguments go to submitVerification in the order the view passed them.
     */
    @Override
    public void checkVCode(Context context, String mobile, String bindValue, String vcode, String type, String callId, String callPos) {
        // mobile and bindValue are adjacent strings, as are type, callId and callPos, so a swapped
        // argument still compiles but sends the wrong field.
        UserApi.getInstance().submitVerification(context, mobile, bindValue, vcode, type, callId, callPos, new HttpCallback() {
            @Override
            public void handleResponse(ThirdSDKHttpResponse response) {
                view.onCheckVCodeSuccess(response);
            }

            @Override
            public void handleFailure(int errCode, String errMsg) {
                view.onCheckVCodeFail(errCode, errMsg);
            }
        });
    }

    @Override
    public void findPassword(Context context, String account, String password, String token) {
        // The token is passed through untouched; this presenter never obtains or stores it.
        UserApi.getInstance().findPassword(context, account, password, token, new HttpCallback() {
            @Override
            public void handleResponse(ThirdSDKHttpResponse response) {
                view.onFindPasswordSuccess(response);
            }

            @Override
            public void handleFailure(int errCode, String errMsg) {
                view.onFindPasswordFail(errCode, errMsg);
            }
        });
    }
}
