/*
 * Declares registration requests: fetch an account name from a device check, send an SMS code, and
 * register by phone or by account name. Both register methods report through the same
 * onRegisterSuccess and onRegisterFail. The unregistered-account lookup has only a success
 * callback, and it receives the account string rather than a response.
 */
package com.brivirix.thirdsdk.framework.mvp.contract;

import android.content.Context;

import com.brivirix.thirdsdk.framework.bean.ThirdSDKHttpResponse;
import com.brivirix.thirdsdk.framework.mvp.base.BasePresenter;
import com.brivirix.thirdsdk.framework.mvp.base.BaseView;

public interface ThirdSDKRegisterContract {

    interface Presenter extends BasePresenter {
        void getUnregisteredAccount(Context context);

        void getMobileVCode(Context context, String mobile, String type);

        void registerPhone(Context context, String mobile, String password, String vcode);

        void registerAccount(Context context, String account, String password);
    }

    interface View extends BaseView<Presenter> {
        void onGetUnregisteredAccountSuccess(String account);

        void onGetMobileVCodeSuccess(ThirdSDKHttpResponse response);

        void onGetMobileVCodeFail(int errCode, String errMsg);

        void onRegisterSuccess(ThirdSDKHttpResponse response);

        void onRegisterFail(int errCode, String errMsg);
    }

}
