/*
 * Applies the same pattern to service screens. ServicePresenter has three requests, and
 * ServicePresenterImpl casts its stored ServiceView to the sub-interface paired with each one. A
 * success delivers a response, and a failure delivers a code and a message.
 */
package com.brivirix.thirdsdk.contract;

import android.content.Context;

import com.brivirix.thirdsdk.framework.bean.ThirdSDKHttpResponse;
import com.brivirix.thirdsdk.framework.mvp.base.BasePresenter;
import com.brivirix.thirdsdk.framework.mvp.base.BaseView;

public interface ServiceContract {

    interface ServiceEntryView extends ServiceView {

        void onSuccess(ThirdSDKHttpResponse response);

        void onFailure(int code, String message);
    }

    interface ServiceFormView extends ServiceView {

        void onSuccess(ThirdSDKHttpResponse response);

        void onFailure(int code, String message);
    }

    interface ServiceDetailView extends ServiceView {

        void onSuccess(ThirdSDKHttpResponse response);

        void onFailure(int code, String message);
    }

    interface ServicePresenter extends BasePresenter {

        void fetchAccessStatus(Context context);

        void submitRealName(Context context, String uname, String realName, String idNumber);

        void fetchRealName(Context context, String uname);
    }

    /**
     * This is the base type the presenter keeps. A screen must also implement the sub-interface of
     * each request it calls, or the cast fails.
     */
    interface ServiceView extends BaseView<ServicePresenter> {

    }
}
