/*
 * Forwards a real-name check to UserApi and relays the outcome to the view: handleResponse calls
 * onVerifyRealNameSuccess with the raw response, and handleFailure calls onVerifyRealNameFail with
 * the code and message.
 */
package com.brivirix.thirdsdk.framework.mvp.presenter;

import android.content.Context;

import com.brivirix.thirdsdk.framework.api.user.UserApi;
import com.brivirix.thirdsdk.framework.bean.ThirdSDKHttpResponse;
import com.brivirix.thirdsdk.framework.http.HttpCallback;
import com.brivirix.thirdsdk.framework.mvp.contract.ThirdSDKVerifyContract;

/**
 * Wraps UserApi.submitRealName for real-name checks and passes the result to the view.
 */
public class VerifyPresenter implements ThirdSDKVerifyContract.Presenter {
    /**
     * Set once by the constructor; every callback reads it.
     */
    private ThirdSDKVerifyContract.View view;

    public VerifyPresenter(ThirdSDKVerifyContract.View view) {
        this.view = view;
    }

    /**
     * Empty, like stop; no listener or request is held between calls.
     */
    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void verifyRealName(Context context, String userId, String realName, String idCard) {
        // userId, realName and idCard go on in the order the view gave them.
        UserApi.getInstance().submitRealName(context, userId, realName, idCard, new HttpCallback() {
            @Override
            public void handleResponse(ThirdSDKHttpResponse response) {
                view.onVerifyRealNameSuccess(response);
            }

            @Override
            public void handleFailure(int errCode, String errMsg) {
                view.onVerifyRealNameFail(errCode, errMsg);
            }
        });
    }
}
