/*
 * Defines the contract between account screens and one shared presenter. AccountPresenter has one
 * method per account request, and each request reports back through a matching view interface that
 * extends AccountView. AccountPresenterImpl stores a single AccountView and casts it to the
 * sub-interface tied to the method called. A screen object must therefore implement the
 * sub-interface of every request it issues. Results arrive as a ThirdSDKHttpResponse on success,
 * or as a numeric code and a message on failure.
 */
package com.brivirix.thirdsdk.contract;

import android.content.Context;

import com.brivirix.thirdsdk.framework.bean.ThirdSDKHttpResponse;
import com.brivirix.thirdsdk.framework.mvp.base.BasePresenter;
import com.brivirix.thirdsdk.framework.mvp.base.BaseView;

public interface AccountContract {

    /**
     * A screen that calls queryBind must implement this interface, because the presenter
     * casts its view to it.
     */
    interface IdentityView extends AccountView {

        void onSuccess(ThirdSDKHttpResponse response);

        void onFailure(int code, String message);
    }

    /**
     * bindPhone casts to this interface. Results come through onBindPhoneSuccess and
     * onBindPhoneFailure rather than onSuccess and onFailure.
     */
    interface BindPhoneView extends AccountView {

        void onBindPhoneSuccess(ThirdSDKHttpResponse response);

        void onBindPhoneFailure(int code, String message);
    }

    /**
     * The presenter casts to this interface when fetchBoundAccounts returns.
     */
    interface SwitchAccountView extends AccountView {

        void onSuccess(ThirdSDKHttpResponse response);

        void onFailure(int code, String message);
    }

    /**
     * A screen that calls sendMobileCode must implement this interface, or the cast in the
     * presenter throws ClassCastException.
     */
    interface MyAccountView extends AccountView {

        void onMyAccountLoaded(ThirdSDKHttpResponse response);

        void onMyAccountLoadFailed(int code, String message);
    }

    /**
     * Receives the outcome of verifyPhoneCode.
     */
    interface PhoneVerifyView extends AccountView {

        void onSuccess(ThirdSDKHttpResponse response);

        void onFailure(int code, String message);
    }

    /**
     * Receives the outcome of bindPhoneWithoutRegister.
     */
    interface BindPhoneWithoutRegisterView extends AccountView {

        void onSuccess(ThirdSDKHttpResponse response);

        void onFailure(int code, String message);
    }

    /**
     * Receives the outcome of bindPhoneWithRegistered.
     */
    interface BindPhoneWithRegisteredView extends AccountView {

        void onSuccess(ThirdSDKHttpResponse response);

        void onFailure(int code, String message);
    }

    /**
     * Receives the outcome of visitorToAccount, not of a phone verification.
     */
    interface VerifyPhoneView extends AccountView {

        void onSuccess(ThirdSDKHttpResponse response);

        void onFailure(int code, String message);
    }

    /**
     * Receives the outcome of changeUserType.
     */
    interface UpdatePasswordView extends AccountView {

        void onSuccess(ThirdSDKHttpResponse response);

        void onFailure(int code, String message);
    }

    /**
     * Receives the outcome of checkPassword.
     */
    interface LogoutView extends AccountView {

        void onSuccess(ThirdSDKHttpResponse response);

        void onFailure(int code, String message);
    }

    /**
     * Receives the outcome of changePassword.
     */
    interface SafetySettingView extends AccountView {

        void onSuccess(ThirdSDKHttpResponse response);

        void onFailure(int code, String message);
    }

    /**
     * Every method returns nothing. Its outcome reaches the screen only through the callbacks of
     * the view sub-interface paired with it in AccountPresenterImpl.
     */
    interface AccountPresenter extends BasePresenter {

        void queryBind(Context context, String account, String type);

        void bindPhone(Context context, String vcode, String fToken, String uname, String mobile);

        void bindPhoneWithRegistered(Context context, String vcode, String fToken, String uname, String mobile);

        void fetchBoundAccounts(Context context, String account, String password);

        void sendMobileCode(Context context, String type, String mobile);

        void verifyPhoneCode(Context context, String type, String vcode, String uname, String mobile, String callId, String callPos);

        void bindPhoneWithoutRegister(Context context, String vcode, String mobile, String password);

        void visitorToAccount(Context context, String account, String password);

        void changeUserType(Context context, String account, String password, String type);

        void checkPassword(Context context, String uname, String password);

        void changePassword(Context context, String uname, String password, String fToken);
    }

    /**
     * This is the type the presenter stores, so every screen given to AccountPresenterImpl is one.
     * It is tied to AccountPresenter through BaseView.
     */
    interface AccountView extends BaseView<AccountPresenter> {

    }
}
