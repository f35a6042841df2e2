package com.brivirix.thirdsdk.contract;

import android.content.Context;

import com.brivirix.thirdsdk.framework.bean.ThirdSDKHttpResponse;
import com.brivirix.thirdsdk.framework.mvp.base.BasePresenter;
import com.brivirix.thirdsdk.framework.mvp.base.BaseView;

/**
 * Groups the account views and their presenter. Each view gets its own success and failure
 * callbacks so one presenter can serve many screens.
 */
public interface AccountContract {

    /**
     * A screen that calls verifyIdentity must implement this interface, because the presenter
     * casts its view to it.
     */
    interface IdentityView extends AccountView {

        void onSuccess(ThirdSDKHttpResponse response);

        void onFailure(int code, String message);
    }

    /**
     * Only this view uses callback names that are specific to the flow; the others share onSuccess
     * and onFailure.
     */
    interface BindPhoneView extends AccountView {

        void onBindPhoneSuccess(ThirdSDKHttpResponse response);

        void onBindPhoneFailure(int code, String message);
    }

    interface SwitchAccountView extends AccountView {

        void onSuccess(ThirdSDKHttpResponse response);

        void onFailure(int code, String message);
    }

    /**
     * A screen that calls loadMyAccount must implement this interface, or the cast in the
     * presenter throws ClassCastException.
     */
    interface MyAccountView extends AccountView {

        void onMyAccountLoaded(ThirdSDKHttpResponse response);

        void onMyAccountLoadFailed(int code, String message);
    }

    interface PhoneVerifyView extends AccountView {

        void onSuccess(ThirdSDKHttpResponse response);

        void onFailure(int code, String message);
    }

    interface BindPhoneWithoutRegisterView extends AccountView {

        void onSuccess(ThirdSDKHttpResponse response);

        void onFailure(int code, String message);
    }

    interface BindPhoneWithRegisteredView extends AccountView {

        void onSuccess(ThirdSDKHttpResponse response);

        void onFailure(int code, String message);
    }

    interface VerifyPhoneView extends AccountView {

        void onSuccess(ThirdSDKHttpResponse response);

        void onFailure(int code, String message);
    }

    interface UpdatePasswordView extends AccountView {

        void onSuccess(ThirdSDKHttpResponse response);

        void onFailure(int code, String message);
    }

    interface LogoutView extends AccountView {

        void onSuccess(ThirdSDKHttpResponse response);

        void onFailure(int code, String message);
    }

    interface SafetySettingView extends AccountView {

        void onSuccess(ThirdSDKHttpResponse response);

        void onFailure(int code, String message);
    }

    /**
     * The presenter holds exactly one view. Each method casts that view to the sub-interface for
     * its flow, so a screen may only call the methods whose view interface it implements.
     */
    interface AccountPresenter extends BasePresenter {

        void verifyIdentity(Context context, String gameMd5, String gameType);

        /**
         * Arguments are handed on by position. The names here need not match the parameter names
         * in the implementation.
         */
        void bindPhone(Context context, String phone, String verificationCode, String history, String visitorId);

        void bindPhoneWithRegistered(Context context, String phone, String verificationCode, String password, String visitorId);

        void switchAccount(Context context, String visitorId, String thirdUserId);

        void loadMyAccount(Context context, String phone, String limitType);

        /**
         * Seven strings are passed by position, so reordering them here means reordering every
         * caller and the implementation.
         */
        void verifyPhoneCode(Context context, String phone, String verificationCode, String gameMd5, String gameType, String visitorId, String thirdUserId);

        void bindPhoneWithoutRegister(Context context, String phone, String visitorId, String thirdUserId);

        void verifyPhone(Context context, String verificationCode, String phone);

        void updatePassword(Context context, String password, String confirmPassword, String phone);

        void logout(Context context, String gameMd5, String gameType);

        void loadSafetySetting(Context context, String gameMd5, String gameType, String safetyStatus);
    }

    /**
     * A marker base type. It lets one AccountPresenter be bound to any of the account screens.
     */
    interface AccountView extends BaseView<AccountPresenter> {

    }
}
