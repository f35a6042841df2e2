/*
 * Declares the password recovery requests and their view callbacks: look up an account's bind
 * info, send an SMS code to a mobile, check that code, and set a new password using a token. Each
 * request has its own success and fail pair on View, so a view can tell the four outcomes apart.
 * getMobileVCode has the same shape as the one in the register contract.
 */
package com.brivirix.thirdsdk.framework.mvp.contract;

import android.content.Context;

import com.brivirix.thirdsdk.framework.bean.ThirdSDKHttpResponse;
import com.brivirix.thirdsdk.framework.mvp.base.BasePresenter;
import com.brivirix.thirdsdk.framework.mvp.base.BaseView;

public interface ThirdSDKPasswordContract {

    interface Presenter extends BasePresenter {

        void getBindInfo(Context context, String account);

        void getMobileVCode(Context context, String mobile, String type);

        /**
         * The arguments go on to UserApi.submitVerification in this order.
         */
        void checkVCode(Context context, String mobile, String bindValue, String vcode, String type, String callId, String callPos);

        void findPassword(Context context, String account, String password, String token);
    }

    interface View extends BaseView<Presenter> {

        void onGetBindInfoSuccess(ThirdSDKHttpResponse response);

        void onGetBindInfoFail(int errCode, String errMsg);

        void onGetMobileVCodeSuccess(ThirdSDKHttpResponse response);

        void onGetMobileVCodeFail(int errCode, String errMsg);

        void onCheckVCodeSuccess(ThirdSDKHttpResponse response);

        void onCheckVCodeFail(int errCode, String errMsg);

        void onFindPasswordSuccess(ThirdSDKHttpResponse response);

        void onFindPasswordFail(int errCode, String errMsg);
    }
}
