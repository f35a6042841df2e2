/*
 * Declares a single real-name verification request that takes a user id, real name and ID card
 * number. Its success callback carries the response, and its fail callback carries a code and
 * message.
 */
package com.brivirix.thirdsdk.framework.mvp.contract;

import android.content.Context;

import com.brivirix.thirdsdk.framework.bean.ThirdSDKHttpResponse;
import com.brivirix.thirdsdk.framework.mvp.base.BasePresenter;
import com.brivirix.thirdsdk.framework.mvp.base.BaseView;

public interface ThirdSDKVerifyContract {

    interface Presenter extends BasePresenter {

        void verifyRealName(Context context, String userId, String realName, String idCard);
    }

    interface View extends BaseView<Presenter> {

        void onVerifyRealNameSuccess(ThirdSDKHttpResponse response);

        void onVerifyRealNameFail(int errCode, String errMsg);
    }

}
