package com.norvovan.nhhc.ggtf;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.brivirix.thirdsdk.framework.api.user.UserAction;
import com.brivirix.thirdsdk.framework.api.user.UserApi;
import com.brivirix.thirdsdk.framework.bean.ThirdSDKHttpResponse;
import com.brivirix.thirdsdk.framework.http.HttpCallback;
import com.brivirix.thirdsdk.framework.mvp.view.login.AccountLoginDialog;
import com.brivirix.thirdsdk.framework.mvp.view.login.GameLoginDialog;
import com.brivirix.thirdsdk.framework.mvp.view.verify.VerifyDialog;
import com.brivirix.thirdsdk.framework.uitls.ResourcesUtils;
import com.brivirix.thirdsdk.sdk.ThirdSDKManager;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/**
 * Runs the example game against the stand-in server, with the "thirdsdk.server" setting pointing
 * the SDK's requests at it. Each test gets a fresh server; the SDK keeps its state in singletons,
 * so they are cleared before each test, as a new process would have them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class SdkTestBase {
    /**
     * The server is started with this key.
     */
    protected static final String GAME_KEY = "demo_game_key_2026";
    /**
     * A successful login result starts with this, and the token follows it.
     */
    protected static final String LOGIN_OK = "onLoginResult 3 {\"access_token\":\"";

    /**
     * Every static, non-final reference field of these classes, except String ones, is set to null
     * before each test.
     */
    private static final String[] SINGLETONS = {
            "com.mirorix.sj.platform.SJSDK", "com.sj.sdk.CYXHSDK", "com.brivirix.thirdsdk.sdk.ThirdSDK",
            "com.brivirix.thirdsdk.sdk.ThirdSDKManager", "com.brivirix.thirdsdk.framework.account.SdkInitializer",
            "com.brivirix.thirdsdk.framework.account.LoginManager", "com.brivirix.thirdsdk.framework.account.PayManager",
            "com.brivirix.thirdsdk.framework.account.IdentityVerifier", "com.brivirix.thirdsdk.framework.account.LoadingManager",
            "com.brivirix.thirdsdk.framework.api.tracking.EventTracker", "com.brivirix.thirdsdk.framework.device.DeviceIdManager",
            "com.brivirix.thirdsdk.floatwindow.FloatButton", "com.brivirix.thirdsdk.floatwindow.FloatWindowManager",
            "com.brivirix.thirdsdk.framework.uitls.ToastUtils"};

    protected StandInServer server;
    protected ExampleGameActivity game;
    protected ActivityController<ExampleGameActivity> gameController;

    /** The setting keeps pointing at the stopped server, so requests that timers send later stay on this machine. */
    @After
    public void stopServer() {
        server.stop();
    }

    @Before
    public void startServerAndClearSingletons() throws Exception {
        // Port 0 lets the system pick a free port.
        server = StandInServer.start(0, GAME_KEY);
        // This has to be set before the game starts, because that is when the SDK starts sending
        // requests.
        System.setProperty("thirdsdk.server", server.baseUrl());
        for (String name : SINGLETONS) {
            for (Field field : Class.forName(name).getDeclaredFields()) {
                int mod = field.getModifiers();
                // Final fields are left alone, and primitives cannot take null, so both are
                // skipped. String fields keep their values.
                if (Modifier.isStatic(mod) && !Modifier.isFinal(mod) && !field.getType().isPrimitive()
                        && field.getType() != String.class) {
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
        }
    }

    /** Starts the example game and waits for the SDK's init result. */
    protected ExampleGameActivity startGame() {
        gameController = Robolectric.buildActivity(ExampleGameActivity.class).setup();
        game = gameController.get();
        // The first result the game gets is the init result.
        waitFor(() -> !game.results.isEmpty());
        return game;
    }

    /** Starts the game and waits until init succeeded. */
    protected void startInitialised() {
        startGame();
        // On failure, the message lists every result received.
        assertTrue(game.results.toString(), game.results.get(0).startsWith("onInitResult 1"));
    }

    /** Registers an account at the stand-in through the SDK's own request path. */
    protected void registerAccount(String name, String password) {
        final boolean[] done = {false};
        UserApi.getInstance().userRequest(game, UserAction.USER_REGISTER_ACCOUNT, name, password, "", new HttpCallback() {
            @Override
            public void handleResponse(ThirdSDKHttpResponse response) {
                done[0] = true;
            }

            @Override
            public void handleFailure(int code, String message) {
                throw new AssertionError(message);
            }
        });
        waitFor(() -> done[0]);
    }

    /** The SDK refuses a repeat of the same call within 500 ms of real time. */
    protected static void pastCallGuard() {
        try {
            // The 550 ms sleep clears the 500 ms guard with 50 ms to spare.
            Thread.sleep(550);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /** The last result the game got, or "" when none. */
    protected String lastResult() {
        return game.results.isEmpty() ? "" : game.results.get(game.results.size() - 1);
    }

    /** Runs the main looper, moving its clock on, until the condition holds (10 s of real time at most). */
    protected static void waitFor(BooleanSupplier condition) {
        // The limit is in real time. Looper time moves 50 ms per round, so it can run well past 10
        // s.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting; latest dialog " + ShadowDialog.getLatestDialog(),
                    System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                // The short real sleep lets request threads finish between rounds.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // This runs whatever the condition's last step posted for the current time.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for a dialog of the type to show and returns it. */
    protected static <T extends Dialog> T waitForDialog(Class<T> type) {
        // The latest dialog must be of the type and still showing, so one that has already closed
        // does not count.
        waitFor(() -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        return type.cast(ShadowDialog.getLatestDialog());
    }

    /**
     * The real-name prompt once the login it follows has succeeded. A new visitor is prompted after
     * its registration as well, with the login still under way; closing that first prompt ends
     * nothing, the login's prompt replaces it.
     */
    protected static VerifyDialog verifyAfterLogin() {
        // Waiting for the success action first keeps the test from closing the earlier visitor
        // prompt instead of the login's.
        waitFor(() -> ThirdSDKManager.getInstance().getCurrentAction() == UserAction.USER_LOGIN_SUCCESS
                || ThirdSDKManager.getInstance().getCurrentAction() == UserAction.USER_SWITCH_SUCCESS);
        return waitForDialog(VerifyDialog.class);
    }

    /** Logs in as a visitor from the login screen and closes the real-name screen. */
    protected void visitorLogin(String expected) {
        GameLoginDialog dialog = waitForDialog(GameLoginDialog.class);
        click(dialog, "thirdsdk_ctv_login_agree");
        click(dialog, "thirdsdk_tv_login_visitor");
        click(verifyAfterLogin(), "thirdsdk_fl_close");
        waitFor(() -> lastResult().startsWith(expected));
    }

    /** Opens the account screen from the login screen, fills it in and submits it. */
    protected AccountLoginDialog submitAccountLogin(String name, String password) {
        click(waitForDialog(GameLoginDialog.class), "thirdsdk_tv_login_account");
        AccountLoginDialog dialog = waitForDialog(AccountLoginDialog.class);
        type(dialog, "thirdsdk_et_account", name);
        type(dialog, "thirdsdk_et_password", password);
        click(dialog, "thirdsdk_ctv_login_agree");
        click(dialog, "thirdsdk_tv_login_right_now");
        return dialog;
    }

    /** Logs in through the account screen of the login screen and closes the real-name screen. */
    protected void accountLogin(String name, String password, String expected) {
        submitAccountLogin(name, password);
        click(verifyAfterLogin(), "thirdsdk_fl_close");
        waitFor(() -> lastResult().startsWith(expected));
    }

    protected static String text(Dialog dialog, String idName) {
        return SdkTestBase.<TextView>view(dialog, idName).getText().toString();
    }

    @SuppressWarnings("unchecked")
    protected static <V extends View> V view(Dialog dialog, String idName) {
        // Ids are looked up by name through ResourcesUtils.
        return (V) dialog.findViewById(ResourcesUtils.getID(idName, dialog.getContext()));
    }

    protected static void click(Dialog dialog, String idName) {
        // performClick returns false when the view has no click listener, so the assert catches a
        // dead button. The idle then runs what the click posted.
        assertTrue(idName, view(dialog, idName).performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(Dialog dialog, String idName, String text) {
        ((TextView) view(dialog, idName)).setText(text);
    }

    /** Text of the latest SDK toast (a custom view), or "" when none was shown. */
    protected String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return "";
        }
        // SDK toasts use a custom view whose text sits in thirdsdk_tv_content.
        return ((TextView) toast.getView().findViewById(ResourcesUtils.getID("thirdsdk_tv_content", game))).getText().toString();
    }
}
