package com.norvovan.nhhc.ggtf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.webkit.WebView;
import android.widget.TextView;

import com.brivirix.thirdsdk.framework.api.user.UserAction;
import com.brivirix.thirdsdk.framework.api.user.UserApi;
import com.brivirix.thirdsdk.framework.bean.ThirdSDKHttpResponse;
import com.brivirix.thirdsdk.framework.constant.ApiUrls;
import com.brivirix.thirdsdk.framework.http.HttpCallback;
import com.brivirix.thirdsdk.framework.http.RequestError;
import com.brivirix.thirdsdk.framework.mvp.model.ThirdSDKCommonDataConfig;
import com.brivirix.thirdsdk.framework.mvp.view.login.AccountLoginDialog;
import com.brivirix.thirdsdk.framework.mvp.view.login.GameLoginDialog;
import com.brivirix.thirdsdk.framework.mvp.view.password.FindPasswordByPhoneDialog;
import com.brivirix.thirdsdk.framework.mvp.view.password.FindPasswordDialog;
import com.brivirix.thirdsdk.framework.mvp.view.password.FindPasswordNoEncryptedDialog;
import com.brivirix.thirdsdk.framework.mvp.view.password.ModifyPasswordDialog;
import com.brivirix.thirdsdk.framework.mvp.view.register.RegisterAccountDialog;
import com.brivirix.thirdsdk.framework.mvp.view.register.RegisterPhoneDialog;
import com.brivirix.thirdsdk.framework.mvp.view.web.WebDialog;
import com.mirorix.sj.platform.SJSDK;

import org.junit.Test;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

/**
 * Drives registration, password recovery, the page links and a failed visitor registration through
 * the SDK's screens. Each test gets a fresh server and cleared singletons from the base class.
 */
public class RegisterAndPasswordTest extends SdkTestBase {


    /**
     * Logging in through SJSDK shows the game login screen; this returns it once it is showing.
     */
    private GameLoginDialog openLogin() {
        SJSDK.getInstance().getUser().login();
        return waitForDialog(GameLoginDialog.class);
    }

    private AccountLoginDialog openAccountLogin() {
        click(openLogin(), "thirdsdk_tv_login_account");
        return waitForDialog(AccountLoginDialog.class);
    }


    /** Logs in with the account screen as it was filled in; the optional real-name screen is closed. */
    private void logInAs(AccountLoginDialog dialog, String name, String password) {
        // Nothing is typed here, so both fields must already hold what the registration filled in.
        assertEquals(name, text(dialog, "thirdsdk_et_account"));
        assertEquals(password, text(dialog, "thirdsdk_et_password"));
        click(dialog, "thirdsdk_ctv_login_agree");
        click(dialog, "thirdsdk_tv_login_right_now");
        click(verifyAfterLogin(), "thirdsdk_fl_close");
        waitFor(() -> lastResult().startsWith(LOGIN_OK));
    }

    /** Registers a phone account at the stand-in through the SDK's own request path. */
    private void registerPhone(String phone, String password) {
        // One-element arrays let the anonymous callbacks set a flag that the waiting lambdas then
        // read.
        boolean[] sent = {false};
        boolean[] registered = {false};
        UserApi.getInstance().sendSmsCode(game, phone, "reg", callback(sent));
        waitFor(() -> sent[0]);
        UserApi.getInstance().userRequest(game, UserAction.USER_REGISTER_PHONE, phone, password,
                server.lastSmsCode(phone), callback(registered));
        waitFor(() -> registered[0]);
    }

    private static HttpCallback callback(boolean[] flag) {
        return new HttpCallback() {
            @Override
            public void handleResponse(ThirdSDKHttpResponse response) {
                flag[0] = true;
            }

            @Override
            public void handleFailure(int code, String message) {
                // A failure reply throws instead of setting the flag.
                throw new AssertionError(message);
            }
        };
    }

    @Test
    public void registerByPhoneThenLogIn() {
        startInitialised();
        click(openLogin(), "thirdsdk_tv_register_account");
        RegisterPhoneDialog dialog = waitForDialog(RegisterPhoneDialog.class);

        // With the phone field empty, the click only toasts and no code is sent.
        click(dialog, "thirdsdk_tv_register_get_vcode");
        assertEquals("请输入您的手机号码！", lastToast());
        type(dialog, "thirdsdk_et_register_phone", "13800000001");
        click(dialog, "thirdsdk_tv_register_get_vcode");
        // The code request runs asynchronously, so the test waits for both the server's code and
        // the toast.
        waitFor(() -> server.lastSmsCode("13800000001") != null && "验证码已发送".equals(lastToast()));
        TextView getCode = view(dialog, "thirdsdk_tv_register_get_vcode");
        assertFalse(getCode.isEnabled());
        // The countdown starts at about 60 s. Ten seconds of looper time in, it reads 49 or 50
        // depending on where a tick falls. Another 51 s (61 s in all) passes its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(getCode.getText().toString(), getCode.getText().toString().matches("(49|50) S"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(51));
        assertTrue(getCode.isEnabled());
        assertEquals("获取验证码", getCode.getText().toString());

        // The test expects the server to reject this code.
        type(dialog, "thirdsdk_et_register_vcode", "000000");
        type(dialog, "thirdsdk_et_register_password", "pass123");
        click(dialog, "thirdsdk_tv_register_right_now");
        assertEquals("请勾选用户协议", lastToast());
        // Without the agreement ticked, no registration request is sent.
        assertTrue(server.requests("/v1/reg/mobile-reg").isEmpty());

        click(dialog, "thirdsdk_ctv_register_agree");
        click(dialog, "thirdsdk_tv_register_right_now");
        waitFor(() -> "验证码错误".equals(lastToast()));
        // A rejected code leaves the registration screen open.
        assertTrue(dialog.isShowing());

        type(dialog, "thirdsdk_et_register_vcode", server.lastSmsCode("13800000001"));
        click(dialog, "thirdsdk_tv_register_right_now");
        AccountLoginDialog login = waitForDialog(AccountLoginDialog.class);
        assertFalse(dialog.isShowing());
        // Only the init result is present, so registering reports nothing to the game.
        assertEquals(1, game.results.size());
        logInAs(login, "13800000001", "pass123");
    }

    @Test
    public void registerWithASuggestedAccountNameSavesItsImageThenLogsIn() {
        startInitialised();
        click(openAccountLogin(), "thirdsdk_tv_register_account");
        click(waitForDialog(RegisterPhoneDialog.class), "thirdsdk_tv_register_account");
        RegisterAccountDialog dialog = waitForDialog(RegisterAccountDialog.class);
        // The suggested name arrives asynchronously, so the test waits until the field is no
        // longer empty.
        waitFor(() -> !text(dialog, "thirdsdk_et_register_account").isEmpty());
        String name = text(dialog, "thirdsdk_et_register_account");
        String password = text(dialog, "thirdsdk_et_register_password");
        // Suggested names are "sy" plus six digits, and the password has eight characters.
        assertTrue(name, name.matches("sy\\d{6}"));
        assertEquals(8, password.length());

        // Robolectric's own file streams fail to close on JDK 17, so the image's entry gets a stream here.
        ShadowContentResolver resolver = shadowOf(game.getContentResolver());
        // The first insert then gets the URI ending in 1, which is where the stream below is
        // registered.
        resolver.setNextDatabaseIdForInserts(0);
        ByteArrayOutputStream image = new ByteArrayOutputStream();
        resolver.registerOutputStream(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), image);

        click(dialog, "thirdsdk_ctv_register_agree");
        ThirdSDKCommonDataConfig.setThirdSDKLoginTimes(game, "x"); // handling the login that registering gives fails
        click(dialog, "thirdsdk_tv_register_right_now");
        AccountLoginDialog login = waitForDialog(AccountLoginDialog.class);
        // The parse error comes from the unreadable login count, yet the account screen still
        // opens with the new name.
        assertEquals(RequestError.PARSE_RESPONSE.getErrorMsg(), lastToast());
        assertEquals(1, server.requests("/v1/reg/account-reg").size());
        assertEquals(name + ".png", resolver.getInsertStatements().get(0).getContentValues()
                .getAsString(MediaStore.Images.Media.DISPLAY_NAME));
        // Bytes 1 to 3 of a PNG file's signature spell "PNG".
        assertEquals("PNG", new String(image.toByteArray(), 1, 3, StandardCharsets.US_ASCII));
        // A numeric count lets the next login be handled normally.
        ThirdSDKCommonDataConfig.setThirdSDKLoginTimes(game, "0");
        logInAs(login, name, password);
    }

    @Test
    public void recoverAPasswordByTheBoundPhone() {
        startInitialised();
        registerPhone("13800000002", "old123");
        // player05 has no bound phone, and for it recovery leads to FindPasswordNoEncryptedDialog.
        // Back returns to the account step.
        registerAccount("player05", "abc123");
        click(openAccountLogin(), "thirdsdk_tv_find_password");

        FindPasswordDialog find = waitForDialog(FindPasswordDialog.class);
        type(find, "thirdsdk_et_account", "player05");
        click(find, "thirdsdk_tv_confirm_account");
        click(waitForDialog(FindPasswordNoEncryptedDialog.class), "thirdsdk_fl_back");

        find = waitForDialog(FindPasswordDialog.class);
        type(find, "thirdsdk_et_account", "13800000002");
        click(find, "thirdsdk_tv_confirm_account");
        FindPasswordByPhoneDialog byPhone = waitForDialog(FindPasswordByPhoneDialog.class);
        // The bound phone is shown with its middle four digits masked.
        assertEquals("已绑手机138****0002", text(byPhone, "thirdsdk_tv_bind_phone"));
        click(byPhone, "thirdsdk_tv_register_get_vcode");
        waitFor(() -> server.lastSmsCode("13800000002") != null && "验证码已发送".equals(lastToast()));
        type(byPhone, "thirdsdk_et_register_vcode", server.lastSmsCode("13800000002"));
        click(byPhone, "thirdsdk_tv_next_step");

        ModifyPasswordDialog modify = waitForDialog(ModifyPasswordDialog.class);
        type(modify, "thirdsdk_et_new_password", "new456");
        type(modify, "thirdsdk_et_new_password_confirm", "new457");
        click(modify, "thirdsdk_tv_confirm_modify");
        assertEquals("两次输入的密码不一致", lastToast());
        // Mismatched passwords only toast, and no reset request is sent.
        assertTrue(server.requests("/v1/pwd/pwd-find").isEmpty());
        type(modify, "thirdsdk_et_new_password_confirm", "new456");
        click(modify, "thirdsdk_tv_confirm_modify");

        AccountLoginDialog login = waitForDialog(AccountLoginDialog.class);
        assertEquals("密码已重置，请重新登录", lastToast());
        type(login, "thirdsdk_et_account", "13800000002");
        type(login, "thirdsdk_et_password", "old123");
        click(login, "thirdsdk_ctv_login_agree");
        click(login, "thirdsdk_tv_login_right_now");
        // After the reset, the old password fails with result 4.
        waitFor(() -> lastResult().equals("onLoginResult 4 login fail"));
        type(login, "thirdsdk_et_password", "new456");
        click(login, "thirdsdk_tv_login_right_now");
        click(verifyAfterLogin(), "thirdsdk_fl_close");
        waitFor(() -> lastResult().startsWith(LOGIN_OK));
    }

    /** Opens the link's page and checks its title and URL; the back button closes it. */
    private void checkPage(Dialog from, String link, String title, String url) {
        click(from, link);
        WebDialog web = waitForDialog(WebDialog.class);
        assertEquals(title, text(web, "thirdsdk_tv_title"));
        assertEquals(url, shadowOf(SdkTestBase.<WebView>view(web, "thirdsdk_wv_web")).getLastLoadedUrl());
        click(web, "thirdsdk_fl_back");
        assertFalse(web.isShowing());
        // Closing the page must leave the screen that opened it showing.
        assertTrue(from.isShowing());
    }

    @Test
    public void agreementPrivacyAndHelpLinksOpenTheirPages() {
        startInitialised();
        GameLoginDialog gameLogin = openLogin();
        checkPage(gameLogin, "thirdsdk_tv_login_protocol", "用户协议", ApiUrls.agreementUrl);
        checkPage(gameLogin, "thirdsdk_tv_privacy_protection", "隐私保护", ApiUrls.privacyUrl);
        checkPage(gameLogin, "thirdsdk_tv_help", "帮助", ApiUrls.helpUrl);

        click(gameLogin, "thirdsdk_tv_login_account");
        AccountLoginDialog accountLogin = waitForDialog(AccountLoginDialog.class);
        checkPage(accountLogin, "thirdsdk_tv_login_protocol", "用户协议", ApiUrls.agreementUrl);
        checkPage(accountLogin, "thirdsdk_tv_privacy_protection", "隐私保护", ApiUrls.privacyUrl);
        checkPage(accountLogin, "thirdsdk_tv_help", "帮助", ApiUrls.helpUrl);

        click(accountLogin, "thirdsdk_tv_register_account");
        RegisterPhoneDialog phone = waitForDialog(RegisterPhoneDialog.class);
        checkPage(phone, "thirdsdk_tv_register_protocol", "用户协议", ApiUrls.agreementUrl);
        click(phone, "thirdsdk_tv_register_account");
        checkPage(waitForDialog(RegisterAccountDialog.class), "thirdsdk_tv_register_protocol", "用户协议", ApiUrls.agreementUrl);
    }

    @Test
    public void closingTheLoginScreenAfterAFailedVisitorRegistrationCancels() {
        startInitialised();
        GameLoginDialog dialog = openLogin();
        // With the server stopped, the visitor registration fails.
        server.stop();
        // The count is taken first, so only a toast from this click ends the wait.
        int toasts = ShadowToast.shownToastCount();
        click(dialog, "thirdsdk_ctv_login_agree");
        click(dialog, "thirdsdk_tv_login_visitor");
        waitFor(() -> ShadowToast.shownToastCount() > toasts);
        assertTrue(dialog.isShowing());
        // The failure gives the game no result of its own, and the login screen stays up.
        assertEquals(1, game.results.size());

        dialog.onBackPressed();
        // Backing out of the login screen then reports a cancel, result 5.
        waitFor(() -> lastResult().equals("onLoginResult 5 login cancel"));
    }
}
