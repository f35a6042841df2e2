/*
 * Pairs the login presenter with its view: the presenter starts an account login or a visitor
 * registration, and the view gets one success or fail callback per request. Success carries the
 * raw ThirdSDKHttpResponse, and fail carries an error code and message.
 */
package com.brivirix.thirdsdk.framework.mvp.contract;

import android.content.Context;

import com.brivirix.thirdsdk.framework.bean.ThirdSDKHttpResponse;
import com.brivirix.thirdsdk.framework.mvp.base.BasePresenter;
import com.brivirix.thirdsdk.framework.mvp.base.BaseView;

public interface ThirdSDKLoginContract {

    interface Presenter extends BasePresenter {

        void login(Context context, String account, String password);

        void registerVisitor(Context context);
    }

    interface View extends BaseView<Presenter> {

        void onLoginSuccess(ThirdSDKHttpResponse response);

        void onLoginFail(int errCode, String errMsg);

        void onRegisterVisitorSuccess(ThirdSDKHttpResponse response);

        void onRegisterVisitorFail(int errCode, String errMsg);
    }
}
