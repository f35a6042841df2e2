package com.norvovan.nhhc.ggtf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brivirix.thirdsdk.bindphone.BindPhoneDialog;
import com.brivirix.thirdsdk.dialog.CustomerServiceDialog;
import com.brivirix.thirdsdk.floatwindow.FloatButton;
import com.brivirix.thirdsdk.framework.bean.ThirdSDKSDKInfo;
import com.brivirix.thirdsdk.framework.mvp.view.exit.ExitDialog;
import com.brivirix.thirdsdk.framework.mvp.view.login.VisitorTipsDialog;
import com.brivirix.thirdsdk.framework.mvp.view.pay.PayChargeDialog;
import com.brivirix.thirdsdk.framework.mvp.view.pay.PayWebDialog;
import com.brivirix.thirdsdk.framework.mvp.view.pay.ThirdSDKPayActivity;
import com.brivirix.thirdsdk.framework.mvp.view.tips.TipsDialog;
import com.brivirix.thirdsdk.framework.mvp.view.verify.VerifyDialog;
import com.brivirix.thirdsdk.framework.uitls.ResourcesUtils;
import com.brivirix.thirdsdk.framework.web.CommonWebBridge;
import com.brivirix.thirdsdk.framework.web.PayJsBridge;
import com.brivirix.thirdsdk.sdk.ThirdSDK;
import com.brivirix.thirdsdk.sdk.ThirdSDKCore;
import com.brivirix.thirdsdk.sdk.ThirdSDKManager;
import com.mirorix.sj.bean.SJPayParams;
import com.mirorix.sj.bean.SJUserExtraData;
import com.mirorix.sj.platform.SJSDK;
import com.unionpay.UPPayAssistEx;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.Permission;
import java.util.Map;
import java.util.TreeSet;
import java.util.stream.Collectors;

import standin.StandInServer;

public class PayAndGameTest extends SdkTestBase {

    /**
     * The exact texts the platform hands to the game for a paid and a cancelled order.
     */
    private static final String PAID = "onPayResult 12 cyxh pay success.";
    private static final String CANCELLED = "onPayResult 14 pay cancel";

    /** Registers an account and logs in; with a real-name record, or with the verify screen closed. */
    private void accountLogin(boolean realName) {
        registerAccount("payer01", "abc123");
        SJSDK.getInstance().getUser().login();
        submitAccountLogin("payer01", "abc123");
        VerifyDialog verify = verifyAfterLogin();
        if (realName) {
            type(verify, "thirdsdk_et_name", "张三");
            type(verify, "thirdsdk_et_id_card_no", "110101199003071234");
            click(verify, "thirdsdk_tv_verify_right_now");
        } else {
            click(verify, "thirdsdk_fl_close");
        }
        waitFor(() -> lastResult().startsWith("onLoginResult 3"));
    }

    /** Logs in as a visitor and closes the verify screen and the bind reminder. */
    private void visitorLogin() {
        SJSDK.getInstance().getUser().login();
        visitorLogin(LOGIN_OK);
        click(waitForDialog(VisitorTipsDialog.class), "thirdsdk_tv_login_visitor_later");
    }

    /**
     * Each call makes a new order id from nanoTime, so several pays in one test never share an id.
     */
    private static void pay(int price) {
        pastCallGuard();
        SJPayParams params = new SJPayParams();
        params.setOrderID("CP" + System.nanoTime());
        params.setPrice(price);
        params.setProductName("60元宝");
        params.setRoleId("r1");
        params.setRoleName("Hero");
        params.setRoleLevel(12);
        params.setServerId("s1");
        params.setServerName("S1");
        SJSDK.getInstance().getPay().pay(params);
    }

    private static PayWebDialog payPage(int price) {
        pay(price);
        return waitForDialog(PayWebDialog.class);
    }

    private static WebView webView(PayWebDialog page) {
        // The cashier WebView is the first child of the container.
        return (WebView) ((ViewGroup) view(page, "thirdsdk_fl_container")).getChildAt(0);
    }

    private static PayJsBridge bridge(PayWebDialog page) {
        // The bridge is registered as "ThirdSdkPay", the same name the order URL passes as m_ext.
        return (PayJsBridge) shadowOf(webView(page)).getJavascriptInterface("ThirdSdkPay");
    }


    /** The float button's window, or null when it is not shown. */
    private View floatButton() {
        WindowManager manager = (WindowManager) game.getSystemService(Context.WINDOW_SERVICE);
        // Searches the views attached through the window manager. The result is null when the
        // button is detached.
        return ((ShadowWindowManagerImpl) Shadow.extract(manager)).getViews().stream()
                .filter(v -> v instanceof FloatButton).findFirst().orElse(null);
    }

    /** The config read from sdk_config.ini at init. */
    private static ThirdSDKSDKInfo sdkConfig() throws Exception {
        // The config is reached through the private field mThirdSDKCore. Tests change showExit on
        // this same object, which changes what the game's back key does afterwards.
        Field core = ThirdSDK.class.getDeclaredField("mThirdSDKCore");
        core.setAccessible(true);
        return ((ThirdSDKCore) core.get(ThirdSDK.getInstance())).getSdkInfo();
    }

    @Test
    public void payOrdersAndTheCashierPageReportsToTheGame() {
        startInitialised();
        accountLogin(true);

        PayWebDialog page = payPage(600);
        Map<String, String> order = server.requests("/v1/app-order").get(0);
        assertEquals("60元宝", order.get("app_subject"));
        assertEquals("600", order.get("order_money"));
        String url = shadowOf(webView(page)).getLastLoadedUrl();
        assertTrue(url, url.contains("/v1/trade/order-commit?") && url.contains("order_no=SO") && url.contains("m_ext=ThirdSdkPay"));
        bridge(page).paySuccess();
        waitFor(() -> lastResult().equals(PAID));
        assertFalse(page.isShowing());
        // Once the cashier page closes, the float button is shown again.
        assertTrue(floatButton() != null);

        bridge(payPage(600)).payFail();
        waitFor(() -> lastResult().equals("onPayResult 13 支付失败！"));
        bridge(payPage(600)).payClose();
        waitFor(() -> lastResult().equals(CANCELLED));

        // Back on the page asks first through the tips dialog. The count lets the wait notice the
        // one new result after confirming.
        int results = game.results.size();
        payPage(600).onBackPressed();
        click(waitForDialog(TipsDialog.class), "thirdsdk_tv_confirm3");
        waitFor(() -> game.results.size() > results);
        assertEquals(CANCELLED, lastResult());
    }

    @Test
    public void payWithoutAnAmountAsksTheAmountFirst() {
        startInitialised();
        accountLogin(true);

        pay(0);
        PayChargeDialog charge = waitForDialog(PayChargeDialog.class);
        click(charge, "thirdsdk_tv_confirm");
        // Amounts are checked in order: empty, zero, then above 100000 (100001 is refused).
        assertEquals("请输入充值金额！", lastToast());
        type(charge, "thirdsdk_et_charge_money", "0");
        click(charge, "thirdsdk_tv_confirm");
        assertEquals("当前金额为0！", lastToast());
        type(charge, "thirdsdk_et_charge_money", "100001");
        click(charge, "thirdsdk_tv_confirm");
        assertEquals("当前金额大于十万！", lastToast());
        click(charge, "thirdsdk_tv_cancel");
        waitFor(() -> lastResult().equals(CANCELLED));

        pay(0);
        PayChargeDialog again = waitForDialog(PayChargeDialog.class);
        type(again, "thirdsdk_et_charge_money", "30");
        click(again, "thirdsdk_tv_confirm");
        waitForDialog(PayWebDialog.class);
        // Refused or cancelled amounts create no order; only the accepted 30 does.
        assertEquals(1, server.requests("/v1/app-order").size());
        assertEquals("30", server.requests("/v1/app-order").get(0).get("order_money"));
    }

    @Test
    public void payIsRefusedBeforeLoginAndWithoutARealNameRecord() {
        startInitialised();
        pay(600);
        // Before login the pay is refused with a toast.
        assertEquals("充值失败，请先登录！", lastToast());

        accountLogin(false);
        pay(600);
        TipsDialog tips = waitForDialog(TipsDialog.class);
        assertEquals(game.getString(ResourcesUtils.getStringID("thirdsdk_tips_content_verify", game)), text(tips, "thirdsdk_tv_content"));
        click(tips, "thirdsdk_tv_confirm");
        waitForDialog(VerifyDialog.class);
        waitFor(() -> lastResult().equals("onPayResult 13 请先完成实名认证"));
        // The refused pay still made exactly one order request.
        assertEquals(1, server.requests("/v1/app-order").size());
    }

    @Test
    public void payIsRefusedForAVisitorAndForASessionTheServerDoesNotKnow() throws Exception {
        startInitialised();
        visitorLogin();
        pay(600);
        TipsDialog tips = waitForDialog(TipsDialog.class);
        assertEquals(game.getString(ResourcesUtils.getStringID("thirdsdk_tips_content_visitor", game)), text(tips, "thirdsdk_tv_content"));
        click(tips, "thirdsdk_tv_confirm");
        waitForDialog(BindPhoneDialog.class);
        waitFor(() -> lastResult().equals("onPayResult 13 游客账号请先绑定手机"));

        // A back end started afresh knows no session.
        server.stop();
        // Port 0 takes a free port. The new base URL goes into the system property before the next
        // pay, and this server knows none of the earlier sessions.
        server = StandInServer.start(0, GAME_KEY);
        System.setProperty("thirdsdk.server", server.baseUrl());
        pay(600);
        waitFor(() -> lastResult().equals("onPayResult 13 请先登录"));
        assertEquals("充值失败，请先登录！", lastToast());
    }

    @Test
    public void cashierHandsPaymentsToUnionPayAndToPayAppsThatResolve() {
        startInitialised();
        accountLogin(true);
        PayWebDialog page = payPage(600);

        WebViewClient client = shadowOf(webView(page)).getWebViewClient();
        // An alipays URL with nothing to handle it is still taken by the client, with an install
        // toast.
        assertTrue(client.shouldOverrideUrlLoading(webView(page), "alipays://platformapi/startApp?id=1"));
        assertEquals("需安装支付宝", lastToast());
        String weixin = "weixin://wap/pay?prepayid=1";
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        app.activityInfo.packageName = "com.tencent.mm";
        app.activityInfo.name = "com.tencent.mm.Pay";
        // Once an activity resolves the weixin URL, the client starts it with that URL as the
        // data.
        shadowOf(game.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(weixin)), app);
        assertTrue(client.shouldOverrideUrlLoading(webView(page), weixin));
        assertEquals(weixin, shadowOf(game).getNextStartedActivity().getDataString());

        // UnionPay: its pay screen answers unpaid; only the test's own result says paid.
        bridge(page).payUpomp("tn0001");
        waitFor(() -> !page.isShowing());
        Intent payIntent = shadowOf(game).getNextStartedActivity();
        ThirdSDKPayActivity unionPay = Robolectric.buildActivity(ThirdSDKPayActivity.class, payIntent).setup().get();
        Intent plugin = shadowOf(unionPay).getNextStartedActivityForResult().intent;
        // The plugin screen's own result is unpaid, so the pay fails with code 13 and the pay
        // activity finishes.
        Activity screen = Robolectric.buildActivity(UPPayAssistEx.PayActivity.class, plugin).setup().get();
        shadowOf(unionPay).receiveResult(plugin, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        waitFor(() -> lastResult().equals("onPayResult 13 银联支付失败！"));
        assertTrue(unionPay.isFinishing());

        ThirdSDKPayActivity again = Robolectric.buildActivity(ThirdSDKPayActivity.class, payIntent).setup().get();
        Intent plugin2 = shadowOf(again).getNextStartedActivityForResult().intent;
        // Only RESULT_OK with pay_result "success" reports the order as paid.
        shadowOf(again).receiveResult(plugin2, Activity.RESULT_OK, new Intent().putExtra("pay_result", "success"));
        waitFor(() -> lastResult().equals(PAID));
    }

    @Test
    public void roleDataIsReportedForCreateEnterAndLevelUpAndKept() throws Exception {
        startInitialised();
        visitorLogin();
        // Data types 1 to 4 are submitted, yet only three role reports arrive: create, enter and
        // up_level.
        for (int dataType = 1; dataType <= 4; dataType++) {
            SJUserExtraData data = new SJUserExtraData();
            data.setDataType(dataType);
            data.setRoleID("r1");
            data.setRoleName("Hero & Co");
            data.setRoleLevel("12");
            data.setServerID(1);
            data.setServerName("S1");
            SJSDK.getInstance().getUser().submitExtraData(data);
        }
        waitFor(() -> server.requests("/v1/log/role").size() == 3);
        // TreeSet sorts the actions, so arrival order does not matter.
        assertEquals("[create, enter, up_level]", server.requests("/v1/log/role").stream()
                .map(r -> r.get("action")).collect(Collectors.toCollection(TreeSet::new)).toString());
        JSONObject role = new JSONObject(server.requests("/v1/log/role").get(0).get("role_info"));
        // role_info is JSON, and the "&" in the name is kept as is.
        assertEquals("Hero & Co", role.getString("roleName"));

        // The stored role goes with later requests, e.g. the signed service page, whose sign holds.
        ThirdSDK.getInstance().openCustomerService();
        WebView web = view(waitForDialog(CustomerServiceDialog.class), "thirdsdk_wv_customer_service");
        String url = shadowOf(web).getLastLoadedUrl();
        assertEquals("r1", Uri.parse(url).getQueryParameter("role_id"));
        assertEquals("Hero & Co", Uri.parse(url).getQueryParameter("role_name"));
        // The page fetched from the server shows the role name HTML-escaped.
        String page = new String(new URL(url).openStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(page, page.contains("客服中心：Hero &amp; Co"));
        // Opening the service page sends no further role report.
        assertEquals(3, server.requests("/v1/log/role").size());
    }

    /** Robolectric has no WebView provider to parse a file chooser's result; this does that part. */
    @Implements(WebChromeClient.FileChooserParams.class)
    public static class ShadowFileChooserParams {
        @Implementation
        protected static Uri[] parseResult(int resultCode, Intent data) {
            // data must not be null here, or this throws NullPointerException.
            return new Uri[]{data.getData()};
        }
    }

    @Test
    @Config(shadows = ShadowFileChooserParams.class)
    public void customerServiceShowsTheSignedServicePageWithItsBridge() {
        startInitialised();
        visitorLogin();
        ThirdSDK.getInstance().openCustomerService();
        CustomerServiceDialog service = waitForDialog(CustomerServiceDialog.class);
        WebView web = view(service, "thirdsdk_wv_customer_service");
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.startsWith(server.baseUrl() + "/kf/service.html?") && url.contains("sign="));

        // Back goes through the page's history first.
        shadowOf(web).pushEntryToHistory(url);
        shadowOf(web).pushEntryToHistory(url + "#faq");
        service.onBackPressed();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertTrue(service.isShowing());
        service.onBackPressed();
        assertFalse(service.isShowing());

        // The float menu opens it again; a file chosen for the page comes back through the game.
        floatButton().performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(ResourcesUtils.getID("thirdsdk_tv_customer_service_left", game)).performClick();
        waitFor(service::isShowing);
        // An array holds the chosen files, since the lambda cannot assign a local variable.
        Uri[][] chosen = new Uri[1][];
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, files -> chosen[0] = files, null);
        // The chooser result is delivered to the game, whose onActivityResult forwards it to the
        // platform and on to the page's callback.
        Intent chooser = shadowOf(game).getNextStartedActivityForResult().intent;
        Uri file = Uri.parse("content://media/1");
        shadowOf(game).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(file));
        assertEquals(file, chosen[0][0]);

        ((CommonWebBridge) shadowOf(web).getJavascriptInterface("ThirdSdkWeb")).enClose();
        waitFor(() -> !service.isShowing());
    }

    @Test
    public void exitAsksThenLogsOutFinishesTheGameAndEndsTheProcess() throws Exception {
        startInitialised();
        visitorLogin();
        SJSDK.getInstance().getUser().exit();
        ExitDialog exit = waitForDialog(ExitDialog.class);
        click(exit, "thirdsdk_tv_cancel");
        assertFalse(exit.isShowing());

        // With showExit other than 1 the game's back key gets the system dialog.
        pastCallGuard();
        // With showExit 0, back opens the system alert; its negative button only closes it.
        sdkConfig().setShowExit(0);
        game.onBackPressed();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(game.getString(ResourcesUtils.getStringID("thirdsdk_exit_game_content", game)),
                shadowOf(alert).getMessage().toString());
        assertEquals(game.getString(ResourcesUtils.getStringID("thirdsdk_exit_game_confirm", game)),
                alert.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        alert.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        waitFor(() -> !alert.isShowing());

        pastCallGuard();
        sdkConfig().setShowExit(1);
        game.onBackPressed();
        ExitDialog again = waitForDialog(ExitDialog.class);
        // -1 marks that no exit was attempted. The security manager records the exit code and
        // throws instead of ending the JVM, and allows every other permission check. It is removed
        // in finally, even if the click does not throw.
        int[] status = {-1};
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkPermission(Permission perm, Object context) {
            }

            @Override
            public void checkExit(int code) {
                status[0] = code;
                throw new SecurityException("exit " + code);
            }
        });
        try {
            assertThrows(SecurityException.class, () -> view(again, "thirdsdk_tv_confirm").performClick());
        } finally {
            System.setSecurityManager(null);
        }
        // Confirming exits with status 0, finishes the game and turns off the float button.
        assertEquals(0, status[0]);
        assertTrue(game.isFinishing());
        assertFalse(ThirdSDKManager.getInstance().isFloatViewEnabled());
    }

    @Test
    public void floatButtonLeavesWithTheGameAndReturnsUnlessAnSdkDialogShows() {
        startInitialised();
        visitorLogin();
        assertTrue(floatButton() != null);
        // The float button leaves when the game stops and returns when it resumes.
        gameController.pause().stop();
        assertEquals(null, floatButton());
        gameController.restart().resume();
        assertTrue(floatButton() != null);

        SJSDK.getInstance().getUser().exit();
        ExitDialog exit = waitForDialog(ExitDialog.class);
        // While an SDK dialog shows, resuming the game does not bring the button back.
        gameController.pause().stop();
        gameController.restart().resume();
        assertEquals(null, floatButton());
        click(exit, "thirdsdk_tv_cancel");

        // The game's next activity gets the button in its own window.
        gameController.pause().stop().destroy();
        pastCallGuard();
        ActivityController<ExampleGameActivity> next = Robolectric.buildActivity(ExampleGameActivity.class).setup();
        // The button's window token is the new activity's window token.
        assertEquals(next.get().getWindow().getAttributes().token, ((WindowManager.LayoutParams) floatButton().getLayoutParams()).token);

        // A pay answered while the game is stopped ends its loading, which shows the button; it goes with the game.
        pay(600);
        next.pause().stop();
        waitForDialog(TipsDialog.class);
        // Destroying the game removes the button the pay's loading showed.
        next.destroy();
        assertEquals(null, floatButton());
    }

    @Test
    public void tipsClosedWithBackApplyTheirCancelChoiceToTheFloatButton() {
        startInitialised();
        visitorLogin();
        // Back on a back-cancelable tips dialog closes it, and the float button is gone
        // afterwards.
        TipsDialog tips = new TipsDialog(game).setBackCancelable(true).setExitOnCancel(false).setExitOnDismiss(true);
        tips.show();
        tips.onBackPressed();
        waitFor(() -> !tips.isShowing());
        assertEquals(null, floatButton());
    }

    /** A phone without the UnionPay plugin. */
    @Implements(UPPayAssistEx.class)
    public static class ShadowNoUnionPay {
        @Implementation
        protected static int startPay(Context context, String spId, String sysProvider, String tn, String mode) {
            return 2;
        }
    }

    @Test
    @Config(shadows = ShadowNoUnionPay.class, instrumentedPackages = "com.unionpay")
    public void withoutTheUnionPayPluginDecliningTheInstallFailsThePayAndClosesItsScreen() {
        startInitialised();
        // The extras select UnionPay, the trade number and a game pay, as the pay screen reads
        // them.
        Intent intent = new Intent(game, ThirdSDKPayActivity.class)
                .putExtra(ThirdSDKPayActivity.PAY_TYPE_KEY, ThirdSDKPayActivity.UPOP_PAY_TYPE)
                .putExtra(ThirdSDKPayActivity.PAY_DATA_KEY, "tn0001")
                .putExtra(ThirdSDKPayActivity.PAY_SOURCE_KEY, ThirdSDKPayActivity.GAME_PAY_VALUE);
        ThirdSDKPayActivity unionPay = Robolectric.buildActivity(ThirdSDKPayActivity.class, intent).setup().get();
        // The alert's positive button ends the pay with code 13 and finishes the pay screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> lastResult().equals("onPayResult 13 支付失败，需安装银联支付插件！"));
        assertTrue(unionPay.isFinishing());
    }
}
