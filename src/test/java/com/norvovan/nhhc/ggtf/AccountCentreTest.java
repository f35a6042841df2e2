package com.norvovan.nhhc.ggtf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.brivirix.thirdsdk.bindphone.BindAccountDialog;
import com.brivirix.thirdsdk.bindphone.BindAccountWithoutRegisterDialog;
import com.brivirix.thirdsdk.bindphone.BindPhoneCodeDialog;
import com.brivirix.thirdsdk.bindphone.BindPhoneDialog;
import com.brivirix.thirdsdk.bindphone.BindPhoneRegisteredDialog;
import com.brivirix.thirdsdk.bindphone.BindRegisteredAccountDialog;
import com.brivirix.thirdsdk.bindphone.BindSuccessDialog;
import com.brivirix.thirdsdk.dialog.AccountDialog;
import com.brivirix.thirdsdk.dialog.HideFloatDialog;
import com.brivirix.thirdsdk.dialog.NotificationDialog;
import com.brivirix.thirdsdk.dialog.SafetySettingDialog;
import com.brivirix.thirdsdk.floatwindow.FloatButton;
import com.brivirix.thirdsdk.framework.bean.ThirdSDKHttpResponse;
import com.brivirix.thirdsdk.framework.device.CryptoUtils;
import com.brivirix.thirdsdk.framework.mvp.view.login.AccountLoginDialog;
import com.brivirix.thirdsdk.framework.mvp.view.login.AutoLoginDialog;
import com.brivirix.thirdsdk.framework.uitls.ResourcesUtils;
import com.brivirix.thirdsdk.switchaccount.SwitchAccountDialog;
import com.brivirix.thirdsdk.switchaccount.SwitchAccountTipsDialog;
import com.brivirix.thirdsdk.updatepassword.UpdatePasswordFirstDialog;
import com.brivirix.thirdsdk.updatepassword.UpdatePasswordSecondDialog;
import com.brivirix.thirdsdk.updatepassword.UpdatePasswordSuccessDialog;
import com.brivirix.thirdsdk.verify.IdentityVerifyDialog;
import com.brivirix.thirdsdk.verify.PhoneVerifyStepOneDialog;
import com.brivirix.thirdsdk.verify.PhoneVerifyStepTwoDialog;
import com.brivirix.thirdsdk.verify.RealNameVerifiedDialog;
import com.brivirix.thirdsdk.verify.RealNameVerifyDialog;
import com.brivirix.thirdsdk.verify.VerifySuccessDialog;
import com.mirorix.sj.platform.SJSDK;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.lang.reflect.Field;
import java.time.Duration;

/**
 * Each test drives the SDK's dialogs from the game Activity against the test server in server.
 * Listener results are compared as lines such as "onLogout 10".
 */
public class AccountCentreTest extends SdkTestBase {

    /**
     * A successful switch is code 8 plus the token JSON. The token varies, so only this prefix is
     * compared.
     */
    private static final String SWITCH_OK = "onSwitchAccount 8 {\"access_token\":\"";

    /** The float button keeps its side and menu state in static booleans; a new process starts docked left, menu shut. */
    @Before
    public void floatButtonAsInANewProcess() throws Exception {
        // The fields are static, hence setBoolean(null, ...). Without this reset, a test would
        // inherit the side and menu state an earlier test left.
        for (String[] f : new String[][]{{"isDockedLeft", "true"}, {"isMenuOpen", "false"}}) {
            Field field = FloatButton.class.getDeclaredField(f[0]);
            field.setAccessible(true);
            field.setBoolean(null, Boolean.parseBoolean(f[1]));
        }
    }


    private void startAsVisitor() {
        startInitialised();
        SJSDK.getInstance().getUser().login();
        visitorLogin(LOGIN_OK);
    }


    private void startAsAccount(String name, String password) {
        startInitialised();
        registerAccount(name, password);
        SJSDK.getInstance().getUser().login();
        accountLogin(name, password, LOGIN_OK);
    }


    /** Asks for a code on the screen and waits until the stand-in has sent it to the phone. */
    private String smsCode(Dialog dialog, String sendId, String phone) {
        // Counted before the click, so the wait below sees this request rather than an earlier
        // one.
        int sent = server.requests("/v1/vcode/mobile-vcode").size();
        click(dialog, sendId);
        waitFor(() -> server.requests("/v1/vcode/mobile-vcode").size() > sent);
        return server.lastSmsCode(phone);
    }

    /** From the account centre's bind link to the bind-by-phone screen. */
    private BindPhoneDialog openBindPhone() {
        click(openAccountCentre(), "thirdsdk_tv_bind");
        return waitForDialog(BindPhoneDialog.class);
    }

    private FloatButton floatButton() {
        // The button is added as a window of its own, not to the Activity's layout, so it is
        // looked up among the window manager's views.
        for (View v : windows().getViews()) {
            if (v instanceof FloatButton) {
                return (FloatButton) v;
            }
        }
        return null;
    }

    /** The "drag here to hide" window, or null when it is not shown. */
    private View dragTarget() {
        for (View v : windows().getViews()) {
            if (v.findViewById(id("thirdsdk_fw_drag_to_hide_ll")) != null) {
                return v;
            }
        }
        return null;
    }

    private ShadowWindowManagerImpl windows() {
        return Shadow.extract(game.getSystemService(Context.WINDOW_SERVICE));
    }

    private int id(String name) {
        return ResourcesUtils.getID(name, game);
    }

    private int drawableOf(View v) {
        // Drawables cannot be compared directly, so the resource ID each was created from is
        // compared instead.
        return shadowOf(v.getBackground()).getCreatedFromResId();
    }

    private int drawable(String name) {
        return ResourcesUtils.getDrawableID(name, game);
    }

    private static void touch(View v, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        v.dispatchTouchEvent(event);
        // Returns the event to the pool once it is dispatched, so it must not be used afterwards.
        event.recycle();
    }

    /** Presses the button at (5, 5) and lets go at (x, y), passing through (x, y). */
    private static void drag(View button, float x, float y) {
        // A move and an up at (5, 5) make a tap, which openMenu relies on.
        touch(button, MotionEvent.ACTION_DOWN, 5, 5);
        touch(button, MotionEvent.ACTION_MOVE, x, y);
        touch(button, MotionEvent.ACTION_UP, x, y);
        // Runs what the touches posted to the main looper before the caller checks the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the float button and returns the menu it opens. */
    private PopupWindow openMenu() {
        drag(floatButton(), 5, 5);
        // Robolectric records the last popup the application showed, which is the menu just
        // opened.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        return menu;
    }

    /** Taps the item of the menu (the button is docked left); the next touch outside then closes the menu. */
    private void clickMenuItem(String name) {
        PopupWindow menu = openMenu();
        // Items carry a _left suffix while the button is docked left, as @Before sets.
        // performClick is true only when a click listener ran.
        assertTrue(menu.getContentView().findViewById(id(name + "_left")).performClick());
        // Dismissed here in place of the outside touch, which the test never sends.
        menu.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private AccountDialog openAccountCentre() {
        clickMenuItem("thirdsdk_tv_account");
        return waitForDialog(AccountDialog.class);
    }

    private static void fadeTime() {
        // Advances the main looper's clock by 2600 ms so that delayed tasks such as the fade have
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2600));
    }

    @Test
    public void floatButtonShowsAfterLoginDragsDocksFadesAndOpensItsMenu() {
        startAsVisitor();
        FloatButton button = floatButton();
        assertNotNull(button);
        View dot = button.findViewById(id("thirdsdk_ll_small_window"));
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) button.getLayoutParams();
        // The window is exactly as wide as the dot, so only the dot shows.
        assertEquals(dot.getLayoutParams().width, params.width);
        int screenWidth = game.getResources().getDisplayMetrics().widthPixels;

        touch(button, MotionEvent.ACTION_DOWN, 5, 5);
        // The window follows the finger less the 5 px press offset. A finger at screenWidth - 60
        // puts x at screenWidth - 65, which is 1015 on a 1080 px screen.
        touch(button, MotionEvent.ACTION_MOVE, screenWidth - 60, 200);
        assertNotNull(dragTarget());
        assertEquals(screenWidth - 65, params.x);
        touch(button, MotionEvent.ACTION_UP, screenWidth - 60, 200);
        assertNull(dragTarget());
        // Let go near the right edge, the button docks there and x jumps to screenWidth.
        assertEquals(screenWidth, params.x);
        assertEquals(drawable("thirdsdk_selector_float_button_status"), drawableOf(dot));
        fadeTime();
        // Docked right, the faded dot uses the _left drawable; docked left, it uses the _right
        // one.
        assertEquals(drawable("thirdsdk_float_button_left"), drawableOf(dot));

        PopupWindow right = openMenu();
        // With the button on the right, the menu items carry the _right suffix.
        for (String item : new String[]{"account", "customer_service", "hide"}) {
            assertNotNull(right.getContentView().findViewById(id("thirdsdk_tv_" + item + "_right")));
        }
        // Dragging closes an open menu. Letting go at 30 docks the button left at x = 0.
        drag(button, 30, 200);
        assertFalse(right.isShowing());
        assertEquals(0, params.x);
        fadeTime();
        assertEquals(drawable("thirdsdk_float_button_right"), drawableOf(dot));
        assertNotNull(openMenu().getContentView().findViewById(id("thirdsdk_tv_account_left")));
    }

    @Test
    public void hideFromTheMenuOrTheDragTargetAsksFirst() {
        startAsVisitor();
        clickMenuItem("thirdsdk_tv_hide");
        click(waitForDialog(HideFloatDialog.class), "thirdsdk_tv_cancel");
        assertNotNull(floatButton());

        DisplayMetrics screen = game.getResources().getDisplayMetrics();
        // The drop point is the screen's centre, 75 dp above the bottom. At density 2 and a height
        // of 1920 px, y is 1770.
        float x = screen.widthPixels / 2f;
        float y = screen.heightPixels - 75 * screen.density;
        FloatButton button = floatButton();
        touch(button, MotionEvent.ACTION_DOWN, 5, 5);
        touch(button, MotionEvent.ACTION_MOVE, x, y);
        ImageView target = dragTarget().findViewById(id("thirdsdk_fw_close_img"));
        // Over the target, the close image switches to its closing drawable.
        assertEquals(drawable("thirdsdk_fw_hide_closing"), shadowOf(target.getDrawable()).getCreatedFromResId());
        touch(button, MotionEvent.ACTION_UP, x, y);
        HideFloatDialog hide = waitForDialog(HideFloatDialog.class);
        // The target window goes as soon as the finger lifts, before the dialog is answered.
        assertNull(dragTarget());
        click(hide, "thirdsdk_tv_hide");
        assertNull(floatButton());
        // Hiding lasts only until the game resumes.
        SJSDK.getInstance().onResume(); // the game comes back to the foreground
        assertNotNull(floatButton());
    }

    @Test
    public void accountCentreShowsTheNameAndTheBindLinkForAVisitor() throws Exception {
        startAsVisitor();
        AccountDialog centre = openAccountCentre();
        // The visitor name is known only from the first login request: its u_info decodes with
        // GAME_KEY to JSON holding vname.
        String uInfo = server.requests("/v1/login").get(0).get("u_info");
        String visitor = new JSONObject(CryptoUtils.decodeUrlSafe(uInfo, GAME_KEY)).getString("vname");
        assertEquals("账号：" + visitor, text(centre, "thirdsdk_tv_account_name"));
        assertEquals(View.VISIBLE, view(centre, "thirdsdk_tv_bind").getVisibility());
        click(centre, "thirdsdk_ll_right");
        assertFalse(centre.isShowing());
    }

    @Test
    public void switchAccountFromTheCentreLogsOutThenLogsInAsASwitch() {
        startAsVisitor();
        int results = game.results.size();
        click(openAccountCentre(), "thirdsdk_ll_left");
        click(waitForDialog(SwitchAccountDialog.class), "thirdsdk_btn_continue_game");
        // Continuing the game reports nothing to the listener.
        assertEquals(results, game.results.size());
        assertNotNull(floatButton());

        click(openAccountCentre(), "thirdsdk_ll_left");
        click(waitForDialog(SwitchAccountDialog.class), "thirdsdk_btn_switch_account");
        // The logout comes first. The visitor login that follows reports as a switch (code 8), not
        // as a login.
        waitFor(() -> lastResult().equals("onLogout 10"));
        assertNull(floatButton());
        visitorLogin(SWITCH_OK);
        assertNotNull(floatButton());
    }

    @Test
    public void changePasswordThenOnlyTheNewOneLogsInAndAutoLoginKeepsWorking() {
        startAsAccount("player11", "abc123");
        AccountDialog centre = openAccountCentre();
        assertEquals("账号：player11", text(centre, "thirdsdk_tv_account_name"));
        assertEquals(View.GONE, view(centre, "thirdsdk_tv_bind").getVisibility());
        click(centre, "thirdsdk_ll_update_password");
        UpdatePasswordFirstDialog first = waitForDialog(UpdatePasswordFirstDialog.class);
        type(first, "thirdsdk_et_input_password", "abc123");
        click(first, "thirdsdk_btn_next");
        UpdatePasswordSecondDialog second = waitForDialog(UpdatePasswordSecondDialog.class);
        type(second, "thirdsdk_et_input_new_password", "new456");
        type(second, "thirdsdk_et_confirm_password", "new457");
        click(second, "thirdsdk_btn_next");
        // The mismatch shows a toast at once, with no wait, and the same dialog then takes the
        // corrected value.
        assertEquals("两次密码输入不一致", lastToast());
        type(second, "thirdsdk_et_confirm_password", "new456");
        click(second, "thirdsdk_btn_next");
        click(waitForDialog(UpdatePasswordSuccessDialog.class), "thirdsdk_btn_confirm");
        waitForDialog(AccountDialog.class).dismiss();

        int results = game.results.size();
        pastCallGuard();
        SJSDK.getInstance().getUser().login();
        waitForDialog(AutoLoginDialog.class);
        click(verifyAfterLogin(), "thirdsdk_fl_close");
        // Auto-login still ends in a login result after the password change.
        waitFor(() -> game.results.size() > results);
        assertTrue(lastResult().startsWith(LOGIN_OK));

        SJSDK.getInstance().getUser().logout();
        waitFor(() -> lastResult().equals("onLogout 10"));
        AccountLoginDialog login = submitAccountLogin("player11", "abc123");
        // The old password fails. Because the login follows a logout, the failure reports as
        // switch code 9.
        waitFor(() -> lastResult().equals("onSwitchAccount 9 sw fail"));
        type(login, "thirdsdk_et_password", "new456");
        click(login, "thirdsdk_tv_login_right_now");
        click(verifyAfterLogin(), "thirdsdk_fl_close");
        waitFor(() -> lastResult().startsWith(SWITCH_OK));
    }

    @Test
    public void bindAVisitorToANewOrARegisteredPhone() {
        startAsVisitor();
        registerAccount("13900000001", "abc123");
        server.addOtherGameAccount("13900000003", "pass33");
        BindPhoneDialog phone = openBindPhone();
        // Seven digits fail the format check at once.
        type(phone, "thirdsdk_et_input_phone", "1390000");
        click(phone, "thirdsdk_btn_next");
        assertEquals("手机号格式不正确", lastToast());
        type(phone, "thirdsdk_et_input_phone", "13900000001");
        click(phone, "thirdsdk_btn_next");
        // A number already bound in this game is refused only after a wait, unlike the format
        // check.
        waitFor(() -> lastToast().equals("手机号已绑定该游戏，请使用其他手机绑定"));

        type(phone, "thirdsdk_et_input_phone", "13900000002");
        click(phone, "thirdsdk_btn_next");
        BindPhoneCodeDialog code = waitForDialog(BindPhoneCodeDialog.class);
        type(code, "thirdsdk_et_input_verification_code", smsCode(code, "thirdsdk_tv_get_verification_code", "13900000002"));
        type(code, "thirdsdk_et_input_password", "abc222");
        type(code, "thirdsdk_et_input_password_again", "abc222");
        click(code, "thirdsdk_btn_binding_now");
        click(waitForDialog(BindSuccessDialog.class), "thirdsdk_btn_confirm");
        // Binding ends in a logout, and the visitor then logs in again as a switch.
        waitFor(() -> lastResult().equals("onLogout 10"));

        visitorLogin(SWITCH_OK);
        phone = openBindPhone();
        type(phone, "thirdsdk_et_input_phone", "13900000003");
        click(phone, "thirdsdk_btn_next");
        // A number registered in another game leads to the registered-phone screen, which asks for
        // that account's password.
        BindPhoneRegisteredDialog registered = waitForDialog(BindPhoneRegisteredDialog.class);
        assertEquals("13900000003", text(registered, "thirdsdk_tv_phone_num"));
        type(registered, "thirdsdk_et_input_password", "pass33");
        click(registered, "thirdsdk_btn_binding_now");
        click(waitForDialog(BindSuccessDialog.class), "thirdsdk_btn_confirm");
        waitFor(() -> lastResult().equals("onLogout 10"));
        // The phone bound first now logs in with the password set while binding.
        accountLogin("13900000002", "abc222", SWITCH_OK);
    }

    @Test
    public void bindAVisitorToANewOrAnExistingAccountName() {
        startAsVisitor();
        server.addOtherGameAccount("other777", "pass77");
        click(openBindPhone(), "thirdsdk_tv_bind_account");
        BindAccountDialog name = waitForDialog(BindAccountDialog.class);
        type(name, "thirdsdk_et_input_account", "newname01");
        click(name, "thirdsdk_btn_next");
        BindAccountWithoutRegisterDialog newName = waitForDialog(BindAccountWithoutRegisterDialog.class);
        registerAccount("newname01", "taken1"); // someone takes the name meanwhile
        type(newName, "thirdsdk_et_input_password", "abc123");
        type(newName, "thirdsdk_et_input_password_again", "abc123");
        click(newName, "thirdsdk_btn_binding_now");
        // The name was taken between the two screens, so binding fails with a toast and the dialog
        // stays open.
        waitFor(() -> lastToast().equals("密码错误"));
        assertTrue(newName.isShowing());

        click(newName, "thirdsdk_ll_left");
        name = waitForDialog(BindAccountDialog.class);
        type(name, "thirdsdk_et_input_account", "newname01");
        click(name, "thirdsdk_btn_next");
        // The same name is now refused at the first screen.
        waitFor(() -> lastToast().equals("账号已绑定该游戏，请使用其他账号绑定"));
        type(name, "thirdsdk_et_input_account", "newname02");
        click(name, "thirdsdk_btn_next");
        newName = waitForDialog(BindAccountWithoutRegisterDialog.class);
        type(newName, "thirdsdk_et_input_password", "abc123");
        type(newName, "thirdsdk_et_input_password_again", "abc123");
        click(newName, "thirdsdk_btn_binding_now");
        click(waitForDialog(BindSuccessDialog.class), "thirdsdk_btn_confirm");
        waitFor(() -> lastResult().equals("onLogout 10"));

        visitorLogin(SWITCH_OK);
        click(openBindPhone(), "thirdsdk_tv_bind_account");
        name = waitForDialog(BindAccountDialog.class);
        type(name, "thirdsdk_et_input_account", "other777");
        click(name, "thirdsdk_btn_next");
        BindRegisteredAccountDialog existing = waitForDialog(BindRegisteredAccountDialog.class);
        assertEquals("other777", text(existing, "thirdsdk_tv_account_num"));
        type(existing, "thirdsdk_et_input_password", "pass77");
        click(existing, "thirdsdk_btn_binding_now");
        // Binding to an account from another game takes that account's own password.
        waitForDialog(BindSuccessDialog.class);
    }

    @Test
    public void bindThenChangeThePhoneFromSafetySettings() {
        startAsAccount("player31", "abc123");
        click(openAccountCentre(), "thirdsdk_ll_safety_setting");
        click(waitForDialog(SafetySettingDialog.class), "thirdsdk_ll_password_phone");
        IdentityVerifyDialog identity = waitForDialog(IdentityVerifyDialog.class);
        type(identity, "thirdsdk_et_input_password", "abc123");
        click(identity, "thirdsdk_btn_next");
        enterNewPhone(waitForDialog(PhoneVerifyStepTwoDialog.class), "13700000001");
        click(waitForDialog(VerifySuccessDialog.class), "thirdsdk_btn_confirm");

        click(waitForDialog(AccountDialog.class), "thirdsdk_ll_safety_setting");
        click(waitForDialog(SafetySettingDialog.class), "thirdsdk_ll_password_phone");
        PhoneVerifyStepOneDialog old = waitForDialog(PhoneVerifyStepOneDialog.class);
        assertEquals("13700000001", text(old, "thirdsdk_tv_phone_num"));
        type(old, "thirdsdk_et_input_verification_code", smsCode(old, "thirdsdk_tv_time_tips", "13700000001"));
        click(old, "thirdsdk_btn_next");
        enterNewPhone(waitForDialog(PhoneVerifyStepTwoDialog.class), "13700000002");
        waitForDialog(VerifySuccessDialog.class);
        // The first binding and the later change go to different endpoints, once each.
        assertEquals(1, server.requests("/v1/bind/mobile-bind").size());
        assertEquals(1, server.requests("/v1/bind/mobile-change").size());
    }

    private void enterNewPhone(PhoneVerifyStepTwoDialog dialog, String phone) {
        type(dialog, "thirdsdk_et_input_phone_num", phone);
        type(dialog, "thirdsdk_et_input_verification_code", smsCode(dialog, "thirdsdk_tv_obtain_message", phone));
        click(dialog, "thirdsdk_btn_next");
    }

    @Test
    public void realNameFromSafetySettingsIsRecordedThenShown() {
        startAsAccount("player41", "abc123");
        ThirdSDKHttpResponse none = new ThirdSDKHttpResponse(); // a server may answer nulls for no record
        none.setData("{\"real_name\":null,\"id_number\":null}");
        // Fed to the dialog directly: the null fields must open the blank real-name form rather
        // than fail.
        new SafetySettingDialog(game).onSuccess(none);
        waitForDialog(RealNameVerifyDialog.class).dismiss();
        click(openAccountCentre(), "thirdsdk_ll_safety_setting");
        click(waitForDialog(SafetySettingDialog.class), "thirdsdk_ll_identity");
        RealNameVerifyDialog form = waitForDialog(RealNameVerifyDialog.class);
        type(form, "thirdsdk_et_input_real_name", "李四");
        type(form, "thirdsdk_et_input_id_number", "110101199003071234");
        click(form, "thirdsdk_btn_next");
        RealNameVerifiedDialog verified = waitForDialog(RealNameVerifiedDialog.class);
        assertEquals("实名认证成功", lastToast());
        assertEquals("李四", text(verified, "thirdsdk_tv_name"));

        click(verified, "thirdsdk_ll_left");
        click(waitForDialog(SafetySettingDialog.class), "thirdsdk_ll_identity");
        RealNameVerifiedDialog recorded = waitForDialog(RealNameVerifiedDialog.class);
        // Reopened, the screen shows the recorded ID number as well as the name.
        assertEquals("110101199003071234", text(recorded, "thirdsdk_tv_identification_code"));
        assertEquals(2, server.requests("/v1/id/confirm-id").size());
    }

    @Test
    public void notificationAndSwitchTipsOpenWhenCreated() {
        startInitialised();
        // The page is loaded from the test server's base URL.
        NotificationDialog notice = new NotificationDialog(game).setUrl(server.baseUrl() + "/agreement/help.html");
        notice.show();
        assertTrue(notice.isShowing());
        SwitchAccountTipsDialog tips = new SwitchAccountTipsDialog(game);
        tips.show();
        assertTrue(tips.isShowing());
        click(tips, "thirdsdk_iv_close");
        assertFalse(tips.isShowing());
    }
}
