package com.brivirix.thirdsdk.presenter;

import android.content.Context;

import com.brivirix.thirdsdk.account.api.AccountApi;
import com.brivirix.thirdsdk.account.api.BindingApi;
import com.brivirix.thirdsdk.contract.AccountContract;
import com.brivirix.thirdsdk.framework.bean.ThirdSDKHttpResponse;
import com.brivirix.thirdsdk.framework.http.HttpCallback;

/**
 * A thin adapter from API callbacks to view callbacks. Every method casts the single view to its
 * flow's interface, so calling a method whose interface the view lacks throws ClassCastException
 * when the callback fires.
 */
public class AccountPresenterImpl implements AccountContract.AccountPresenter {

    /**
     * This is set once in the constructor and never cleared. Callbacks that arrive after the
     * screen is gone still reach it.
     */
    private AccountContract.AccountView view;

    public AccountPresenterImpl(AccountContract.AccountView view) {
        this.view = view;
    }

    @Override
    public void verifyIdentity(Context context, String gameMd5, String gameType) {
        // Success and failure are passed through unchanged. No filtering or retry happens here.
        AccountApi.getInstance().queryBind(context, gameMd5, gameType, new HttpCallback() {
            @Override
            public void handleResponse(ThirdSDKHttpResponse httpResponse) {
                ((AccountContract.IdentityView) view).onSuccess(httpResponse);
            }

            @Override
            public void handleFailure(int code, String description) {
                ((AccountContract.IdentityView) view).onFailure(code, description);
            }
        });
    }

    @Override
    public void bindPhone(Context context, String phone, String verificationCode, String history, String visitorId) {
        BindingApi.getInstance().bindMobile(context, phone, verificationCode, history, visitorId, new HttpCallback() {
            @Override
            public void handleResponse(ThirdSDKHttpResponse httpResponse) {
                ((AccountContract.BindPhoneView) view).onBindPhoneSuccess(httpResponse);
            }

            @Override
            public void handleFailure(int code, String description) {
                ((AccountContract.BindPhoneView) view).onBindPhoneFailure(code, description);
            }
        });
    }

    @Override
    public void bindPhoneWithRegistered(Context context, String phone, String verificationCode, String history, String visitorId) {
        BindingApi.getInstance().changeMobile(context, phone, verificationCode, history, visitorId, new HttpCallback() {
            @Override
            public void handleResponse(ThirdSDKHttpResponse httpResponse) {
                ((AccountContract.BindPhoneWithRegisteredView) view).onSuccess(httpResponse);
            }

            @Override
            public void handleFailure(int code, String description) {
                ((AccountContract.BindPhoneWithRegisteredView) view).onFailure(code, description);
            }
        });
    }

    @Override
    public void switchAccount(Context context, String visitorId, String history) {
        BindingApi.getInstance().fetchBoundAccounts(context, visitorId, history, new HttpCallback() {
            @Override
            public void handleResponse(ThirdSDKHttpResponse httpResponse) {
                ((AccountContract.SwitchAccountView) view).onSuccess(httpResponse);
            }

            @Override
            public void handleFailure(int code, String description) {
                ((AccountContract.SwitchAccountView) view).onFailure(code, description);
            }
        });
    }

    @Override
    public void loadMyAccount(Context context, String type, String product) {
        BindingApi.getInstance().sendMobileCode(context, type, product, new HttpCallback() {
            @Override
            public void handleResponse(ThirdSDKHttpResponse httpResponse) {
                ((AccountContract.MyAccountView) view).onMyAccountLoaded(httpResponse);
            }

            @Override
            public void handleFailure(int code, String description) {
                ((AccountContract.MyAccountView) view).onMyAccountLoadFailed(code, description);
            }
        });
    }

    @Override
    public void verifyPhoneCode(Context context, String username, String userType, String equipment, String mobile, String code, String thirdUserId) {
        BindingApi.getInstance().submitMobileVerify(context, username, userType, equipment, mobile, code, thirdUserId, new HttpCallback() {
            @Override
            public void handleResponse(ThirdSDKHttpResponse httpResponse) {
                ((AccountContract.PhoneVerifyView) view).onSuccess(httpResponse);
            }

            @Override
            public void handleFailure(int code, String description) {
                ((AccountContract.PhoneVerifyView) view).onFailure(code, description);
            }
        });
    }

    @Override
    public void bindPhoneWithoutRegister(Context context, String phone, String visitorId, String thirdUserId) {
        AccountApi.getInstance().visitorToMobile(context, phone, visitorId, thirdUserId, new HttpCallback() {
            @Override
            public void handleResponse(ThirdSDKHttpResponse httpResponse) {
                ((AccountContract.BindPhoneWithoutRegisterView) view).onSuccess(httpResponse);
            }

            @Override
            public void handleFailure(int code, String description) {
                ((AccountContract.BindPhoneWithoutRegisterView) view).onFailure(code, description);
            }
        });
    }

    @Override
    public void verifyPhone(Context context, String visitorId, String thirdUserId) {
        AccountApi.getInstance().visitorToAccount(context, visitorId, thirdUserId, new HttpCallback() {
            @Override
            public void handleResponse(ThirdSDKHttpResponse httpResponse) {
                ((AccountContract.VerifyPhoneView) view).onSuccess(httpResponse);
            }

            @Override
            public void handleFailure(int code, String description) {
                ((AccountContract.VerifyPhoneView) view).onFailure(code, description);
            }
        });
    }

    @Override
    public void updatePassword(Context context, String mobile, String code, String password) {
        AccountApi.getInstance().changeUserType(context, mobile, code, password, new HttpCallback() {
            @Override
            public void handleResponse(ThirdSDKHttpResponse httpResponse) {
                ((AccountContract.UpdatePasswordView) view).onSuccess(httpResponse);
            }

            @Override
            public void handleFailure(int code, String description) {
                ((AccountContract.UpdatePasswordView) view).onFailure(code, description);
            }
        });
    }

    @Override
    public void logout(Context context, String offline, String internal) {
        AccountApi.getInstance().checkPassword(context, offline, internal, new HttpCallback() {
            @Override
            public void handleResponse(ThirdSDKHttpResponse httpResponse) {
                ((AccountContract.LogoutView) view).onSuccess(httpResponse);
            }

            @Override
            public void handleFailure(int code, String description) {
                ((AccountContract.LogoutView) view).onFailure(code, description);
            }
        });
    }

    @Override
    public void loadSafetySetting(Context context, String count, String device, String wireless) {
        AccountApi.getInstance().changePassword(context, count, device, wireless, new HttpCallback() {
            @Override
            public void handleResponse(ThirdSDKHttpResponse httpResponse) {
                ((AccountContract.SafetySettingView) view).onSuccess(httpResponse);
            }

            @Override
            public void handleFailure(int code, String description) {
                ((AccountContract.SafetySettingView) view).onFailure(code, description);
            }
        });
    }

    /**
     * There is nothing to set up or tear down, because each request holds its own callback.
     */
    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }
}
