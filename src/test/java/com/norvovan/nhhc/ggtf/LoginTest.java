package com.norvovan.nhhc.ggtf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContextWrapper;
import android.os.Looper;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ListView;
import android.widget.TextView;

import com.brivirix.thirdsdk.framework.account.IdentityVerifier;
import com.brivirix.thirdsdk.framework.bean.ThirdSDKUserInfo;
import com.brivirix.thirdsdk.framework.mvp.model.ThirdSDKCommonDataConfig;
import com.brivirix.thirdsdk.framework.mvp.view.login.AccountLoginDialog;
import com.brivirix.thirdsdk.framework.mvp.view.login.AutoLoginDialog;
import com.brivirix.thirdsdk.framework.mvp.view.login.GameLoginDialog;
import com.brivirix.thirdsdk.framework.mvp.view.login.VisitorTipsDialog;
import com.brivirix.thirdsdk.framework.mvp.view.verify.VerifyDialog;
import com.brivirix.thirdsdk.framework.uitls.ResourcesUtils;
import com.brivirix.thirdsdk.sdk.ThirdSDKManager;
import com.mirorix.sj.platform.SJSDK;

import org.junit.Test;

import java.time.Duration;

public class LoginTest extends SdkTestBase {


    /** Logs in through the account screen; an account without a real-name record then gets the verify screen. */
    private AccountLoginDialog accountLogin(String name, String password) {
        SJSDK.getInstance().getUser().login();
        return submitAccountLogin(name, password);
    }

    /**
     * Closing the verify screen without real-name data still ends in a successful login.
     */
    private void closeVerify() {
        click(verifyAfterLogin(), "thirdsdk_fl_close");
        waitFor(() -> lastResult().startsWith(LOGIN_OK));
    }

    @Test
    public void visitorLoginNeedsTheAgreementThenVerifiesAndLogsIn() {
        startInitialised();
        SJSDK.getInstance().getUser().login();
        GameLoginDialog dialog = waitForDialog(GameLoginDialog.class);

        // Without the agreement ticked, the visitor button only shows a toast and sends no
        // registration.
        click(dialog, "thirdsdk_tv_login_visitor");
        assertEquals("请勾选用户协议", lastToast());
        assertTrue(server.requests("/v1/reg/visitor-reg").isEmpty());

        click(dialog, "thirdsdk_ctv_login_agree");
        assertTrue(this.<CheckedTextView>view(dialog, "thirdsdk_ctv_login_agree").isChecked());
        click(dialog, "thirdsdk_tv_login_visitor");
        // The verify screen appears only after exactly one visitor registration.
        VerifyDialog verify = verifyAfterLogin();
        assertEquals(1, server.requests("/v1/reg/visitor-reg").size());
        type(verify, "thirdsdk_et_name", "张三");
        type(verify, "thirdsdk_et_id_card_no", "110101199003071234");
        click(verify, "thirdsdk_tv_verify_right_now");

        waitFor(() -> lastResult().startsWith(LOGIN_OK));
        assertTrue(ThirdSDKManager.getInstance().isFloatViewEnabled());
        waitForDialog(VisitorTipsDialog.class);
        // Submitting name and id number sends one bind-id request.
        assertEquals(1, server.requests("/v1/id/bind-id").size());
    }

    @Test
    public void accountLoginRefusesAWrongPasswordAndListsSavedAccounts() {
        startInitialised();
        registerAccount("player01", "abc123");
        registerAccount("player02", "abc456");

        AccountLoginDialog dialog = accountLogin("player01", "wrong99");
        // A wrong password reports code 4 and leaves the account screen open for another try.
        waitFor(() -> lastResult().equals("onLoginResult 4 login fail"));
        assertTrue(dialog.isShowing());
        assertFalse(lastToast().isEmpty());

        type(dialog, "thirdsdk_et_password", "abc123");
        click(dialog, "thirdsdk_tv_login_right_now");
        closeVerify();
        // The password is never stored as a plain preference value.
        assertFalse(game.getSharedPreferences("thirdsdk_pref", 0).getAll().containsValue("abc123"));

        // The saved accounts come back on the account screen: pick one, then remove it.
        SJSDK.getInstance().getUser().logout();
        waitFor(() -> lastResult().equals("onLogout 10"));
        click(waitForDialog(GameLoginDialog.class), "thirdsdk_tv_login_account");
        AccountLoginDialog again = waitForDialog(AccountLoginDialog.class);
        ListView list = view(again, "thirdsdk_lv_account");
        // Only player01 is listed: player02 was registered but never logged in here.
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("player01", this.<TextView>view(again, "thirdsdk_et_account").getText().toString());
        View item = list.getAdapter().getView(0, null, list);
        assertTrue(item.findViewById(ResourcesUtils.getID("thirdsdk_fl_delete", game)).performClick());
        assertEquals(0, list.getAdapter().getCount());
    }

    @Test
    public void autoLoginUsesTheLastAccountOrSwitches() {
        startInitialised();
        registerAccount("player03", "abc123");
        accountLogin("player03", "abc123");
        closeVerify();
        // This count is compared at the end: switching accounts from the auto-login screen must
        // report nothing to the game.
        int results = game.results.size();

        pastCallGuard();
        SJSDK.getInstance().getUser().login();
        AutoLoginDialog auto = waitForDialog(AutoLoginDialog.class);
        assertEquals("player03", this.<TextView>view(auto, "thirdsdk_tv_account").getText().toString());
        // Auto-login goes straight on to the verify screen and closes its own dialog.
        verifyAfterLogin();
        assertFalse(auto.isShowing());

        pastCallGuard();
        SJSDK.getInstance().getUser().login();
        AutoLoginDialog second = waitForDialog(AutoLoginDialog.class);
        click(second, "thirdsdk_tv_switch_account");
        waitForDialog(GameLoginDialog.class);
        assertEquals(results, game.results.size());
    }

    @Test
    public void theRealNamePromptShowsOnTheCurrentGameActivity() {
        startInitialised();
        SJSDK.getInstance().getUser().login();
        visitorLogin(LOGIN_OK);

        // The first game activity is destroyed and a new one started. The prompt must use the new
        // activity, not the destroyed one.
        gameController.pause().stop().destroy();
        pastCallGuard();
        startInitialised();
        SJSDK.getInstance().getUser().login();
        assertSame(game, ((ContextWrapper) verifyAfterLogin().getContext()).getBaseContext());
    }

    @Test
    public void aRequiredPromptDuringTheRecheckDelayEndsTheRechecks() {
        startInitialised();
        ThirdSDKUserInfo user = new ThirdSDKUserInfo();
        // With id state 3 the first verify starts the recheck delay. The second, with idForce 1,
        // shows a required prompt during it, after which four idle hours send no report-id.
        user.setIdState(3);
        IdentityVerifier.getInstance(game).verify(game, user, null);
        user.setIdForce(1);
        IdentityVerifier.getInstance(game).verify(game, user, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(4));
        assertTrue(server.requests("/v1/id/report-id").isEmpty());
    }

    @Test
    public void aLoginResponseThatFailsToProcessIsALoginFailure() {
        startInitialised();
        registerAccount("player04", "abc123");
        // A login-times value of "x" makes processing the login response fail, so account and
        // visitor logins both report code 4.
        ThirdSDKCommonDataConfig.setThirdSDKLoginTimes(game, "x");
        AccountLoginDialog account = accountLogin("player04", "abc123");
        waitFor(() -> lastResult().equals("onLoginResult 4 login fail"));
        assertTrue(account.isShowing());
        account.dismiss();

        pastCallGuard();
        SJSDK.getInstance().getUser().login();
        GameLoginDialog dialog = waitForDialog(GameLoginDialog.class);
        click(dialog, "thirdsdk_ctv_login_agree");
        click(dialog, "thirdsdk_tv_login_visitor");
        // 3 results: the init result plus two login failures.
        waitFor(() -> game.results.size() == 3 && lastResult().equals("onLoginResult 4 login fail"));
        click(dialog, "thirdsdk_tv_login_visitor"); // the visitor it stored now logs in
        waitFor(() -> game.results.size() == 4 && lastResult().equals("onLoginResult 4 login fail"));
        assertTrue(dialog.isShowing());
    }

    @Test
    public void closingTheLoginScreenCancels() {
        startInitialised();
        SJSDK.getInstance().getUser().login();
        waitForDialog(GameLoginDialog.class).onBackPressed();
        waitFor(() -> lastResult().equals("onLoginResult 5 login cancel"));
    }

    @Test
    public void logoutThenLoginAgainIsASwitch() {
        startInitialised();
        SJSDK.getInstance().getUser().login();
        visitorLogin(LOGIN_OK);

        SJSDK.getInstance().getUser().logout();
        waitFor(() -> lastResult().equals("onLogout 10"));
        assertFalse(ThirdSDKManager.getInstance().isFloatViewEnabled());
        // After logout, the next login is reported as a switch, code 8, with an access token.
        visitorLogin("onSwitchAccount 8 {\"access_token\":\"");
    }
}
