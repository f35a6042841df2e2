/*
 * Implements every account request by calling the AccountApi or BindingApi singleton and relaying
 * the result to the screen. It keeps the one view given at construction. In each callback it casts
 * that view to the sub-interface paired with the request, then passes the success response, or the
 * failure code and description, through unchanged. The cast runs only when a result arrives, so a
 * screen missing the interface fails at that moment, not when it makes the request. start and stop
 * are empty, so nothing here follows the screen's lifecycle.
 */
package com.brivirix.thirdsdk.presenter;

import android.content.Context;

import com.brivirix.thirdsdk.account.api.AccountApi;
import com.brivirix.thirdsdk.account.api.BindingApi;
import com.brivirix.thirdsdk.contract.AccountContract;
import com.brivirix.thirdsdk.framework.bean.ThirdSDKHttpResponse;
import com.brivirix.thirdsdk.framework.http.HttpCallback;

public class AccountPresenterImpl implements AccountContract.AccountPresenter {

    /**
     * The field is declared as the base type so it can serve every request. Each callback narrows
     * it with its own cast.
     */
    private AccountContract.AccountView view;

    public AccountPresenterImpl(AccountContract.AccountView view) {
        this.view = view;
    }

    @Override
    public void queryBind(Context context, String account, String type) {
        AccountApi.getInstance().queryBind(context, account, type, new HttpCallback() {
            @Override
            public void handleResponse(ThirdSDKHttpResponse httpResponse) {
                ((AccountContract.IdentityView) view).onSuccess(httpResponse);
            }

            // The code and description are forwarded as received. Turning them into a message is
            // left to the view.
            @Override
            public void handleFailure(int code, String description) {
                ((AccountContract.IdentityView) view).onFailure(code, description);
            }
        });
    }

    @Override
    public void bindPhone(Context context, String vcode, String fToken, String uname, String mobile) {
        // This sends the values to BindingApi.bindMobile.
        BindingApi.getInstance().bindMobile(context, vcode, fToken, uname, mobile, new HttpCallback() {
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
    public void bindPhoneWithRegistered(Context context, String vcode, String fToken, String uname, String mobile) {
        // This sends the same four values as bindPhone, but to BindingApi.changeMobile. Results go
        // to BindPhoneWithRegisteredView.
        BindingApi.getInstance().changeMobile(context, vcode, fToken, uname, mobile, new HttpCallback() {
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
    public void fetchBoundAccounts(Context context, String account, String password) {
        // The credentials go to BindingApi.fetchBoundAccounts, and SwitchAccountView receives the
        // outcome.
        BindingApi.getInstance().fetchBoundAccounts(context, account, password, new HttpCallback() {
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
    public void sendMobileCode(Context context, String type, String mobile) {
        // The send-code outcome arrives through MyAccountView's onMyAccountLoaded and
        // onMyAccountLoadFailed.
        BindingApi.getInstance().sendMobileCode(context, type, mobile, new HttpCallback() {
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
    public void verifyPhoneCode(Context context, String type, String vcode, String uname, String mobile, String callId, String callPos) {
        // All seven values, callId and callPos included, go straight to
        // BindingApi.submitMobileVerify. PhoneVerifyView gets the result.
        BindingApi.getInstance().submitMobileVerify(context, type, vcode, uname, mobile, callId, callPos, new HttpCallback() {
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
    public void bindPhoneWithoutRegister(Context context, String vcode, String mobile, String password) {
        // This request goes to AccountApi.visitorToMobile, not to BindingApi.
        AccountApi.getInstance().visitorToMobile(context, vcode, mobile, password, new HttpCallback() {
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
    public void visitorToAccount(Context context, String account, String password) {
        // The result goes to VerifyPhoneView, so a screen converting a visitor to an account must
        // implement that interface.
        AccountApi.getInstance().visitorToAccount(context, account, password, new HttpCallback() {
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
    public void changeUserType(Context context, String account, String password, String type) {
        // The result of this request goes to UpdatePasswordView.
        AccountApi.getInstance().changeUserType(context, account, password, type, new HttpCallback() {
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
    public void checkPassword(Context context, String uname, String password) {
        // The result of the password check goes to LogoutView.
        AccountApi.getInstance().checkPassword(context, uname, password, new HttpCallback() {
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
    public void changePassword(Context context, String uname, String password, String fToken) {
        // fToken comes last here, whereas bindPhone takes it second. The result goes to
        // SafetySettingView.
        AccountApi.getInstance().changePassword(context, uname, password, fToken, new HttpCallback() {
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
     * This is empty: requests start only when a method above is called, and stop cancels nothing.
     */
    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }
}
