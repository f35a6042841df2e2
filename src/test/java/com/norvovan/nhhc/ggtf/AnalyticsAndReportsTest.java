package com.norvovan.nhhc.ggtf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.brivirix.thirdsdk.framework.bean.ThirdSDKSDKInfo;
import com.brivirix.thirdsdk.framework.mvp.view.login.GameLoginDialog;
import com.brivirix.thirdsdk.framework.uitls.UniqueIDUtils;
import com.brivirix.thirdsdk.sdk.ThirdSDK;
import com.mirorix.sj.bean.SJPayParams;
import com.mirorix.sj.callinterface.IAnalytics;
import com.mirorix.sj.platform.SJSDK;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSensor;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class AnalyticsAndReportsTest extends SdkTestBase {

    private static final String RUN_LOG = "/v1/SdkRunLog/cl";
    private static final String ERROR_LOG = "/v1/SdkRunLog/exceptions";
    private static final String XYZ = "/v1/Xyz/cl";

    /**
     * Collects the messages logged under the "TeaAgent" tag, in log order. The assertions below
     * compare them by position, so reordering the analytics calls breaks the test.
     */
    private static List<String> teaLog() {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("TeaAgent")) {
            lines.add(item.msg);
        }
        return lines;
    }

    /**
     * Reads one field from every request and sorts the values, so the assertions do not depend on
     * the order in which background reports arrive. A request without the key adds null, and
     * sorting then throws NullPointerException.
     */
    private static List<String> values(List<Map<String, String>> requests, String key) {
        List<String> list = new ArrayList<>();
        for (Map<String, String> request : requests) {
            list.add(request.get(key));
        }
        Collections.sort(list);
        return list;
    }

    @Test
    public void analyticsCallsThroughSJSDKReachTeaAgentWithTheUserId() {
        startInitialised();
        IAnalytics analytics = SJSDK.getInstance().getAnalytics();
        analytics.setLoginSuccess(game, "10001");
        SJSDK.getInstance().onPause();
        analytics.setEvent(game, "level_up", "{\"level\":3}");
        analytics.setRegister(game, "10002", "mobile", true);
        analytics.setPayment(game, "order1", "alipay", "CNY", "6.99", "p1", "gems", "item", "2");
        assertTrue(analytics.isSupportMethod("setPayment"));
        assertFalse(analytics.isSupportMethod("setAdjustPayEvent"));

        List<String> log = teaLog();
        // Entry 0 is the init line. Entry 1 is the activity's resume, logged before any login, so
        // only its prefix is checked.
        assertEquals("init appName=demo_game channel=demo_channel aid=100001 debug=true", log.get(0));
        String gameClass = ExampleGameActivity.class.getName();
        assertTrue(log.get(1), log.get(1).startsWith("onResume " + gameClass + " [aid=100001 user="));
        // After setLoginSuccess the user is 10001. setRegister switches it to 10002, as the
        // purchase line shows. The price "6.99" is reported as currency_amount=6, its whole-number
        // part.
        String tail = " [aid=100001 user=10001]";
        assertEquals(Arrays.asList("setUserUniqueID 10001", "onPause " + gameClass + tail,
                "onEvent level_up {\"level\":3}" + tail, "onEventV3 level_up {\"level\":3}" + tail,
                "register method=mobile is_success=true" + tail, "setUserUniqueID 10002",
                "purchase content_type=item content_name=gems content_id=p1 content_num=2 payment_channel=alipay"
                        + " currency=CNY is_success=true currency_amount=6 [aid=100001 user=10002]"),
                log.subList(2, log.size()));
    }

    @Test
    public void deviceIdentifiersWorkBeforeInitAndStayTheSame() {
        Activity before = Robolectric.buildActivity(Activity.class).setup().get();
        ThirdSDK sdk = ThirdSDK.getInstance();
        assertNull(sdk.getSdkInfo());
        // All three ids are read before init, while getSdkInfo is still null. They must match the
        // values read after init.
        List<String> ids = Arrays.asList(sdk.getSdkDeviceId(before), sdk.getSdkMac(before), sdk.getSdkIMEI(before));
        // The device id is 32 lowercase hex characters.
        assertTrue(ids.toString(), ids.get(0).matches("[0-9a-f]{32}"));

        startInitialised();
        assertEquals(ids, Arrays.asList(sdk.getSdkDeviceId(game), sdk.getSdkMac(game), sdk.getSdkIMEI(game)));
        ThirdSDKSDKInfo info = sdk.getSdkInfo();
        assertEquals(Arrays.asList("1.0.0", 1), Arrays.asList(info.getSdkVersion(), info.getShowExit()));
    }

    /** Devices that hide IMEI and MAC each get their own id (here: the app's data cleared, a new process). */
    @Test
    public void hiddenImeiAndMacStillGiveEachDeviceItsOwnId() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String first = ThirdSDK.getInstance().getSdkDeviceId(activity);

        // Clearing the stored preferences and resetting the static uniqueID together stand for
        // cleared app data in a new process. Both are done before the next id is read.
        activity.getSharedPreferences("thirdsdk_pref", Context.MODE_PRIVATE).edit().clear().commit();
        Field uniqueId = UniqueIDUtils.class.getDeclaredField("uniqueID");
        uniqueId.setAccessible(true);
        uniqueId.set(null, null);
        String second = ThirdSDK.getInstance().getSdkDeviceId(activity);
        // With IMEI and MAC hidden these fixed values come back, so only the device id can tell
        // devices apart.
        assertEquals("0", ThirdSDK.getInstance().getSdkIMEI(activity));
        assertEquals("020000000000", ThirdSDK.getInstance().getSdkMac(activity));
        assertNotEquals(first, second);
    }

    @Test
    public void backgroundReportsReachTheCollectionEndpoints() {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        Sensor gyroscope = ShadowSensor.newInstance(Sensor.TYPE_GYROSCOPE);
        // The gyroscope is added before init; the xyz reports below come from its readings.
        shadowOf(sensors).addSensor(gyroscope);
        startInitialised();
        String deviceId = ThirdSDK.getInstance().getSdkDeviceId(game);
        // After init there is one device report and two run logs, for init and init_success.
        waitFor(() -> server.requests("/v1/Device/cl").size() == 1 && server.requests(RUN_LOG).size() == 2);
        Map<String, String> device = server.requests("/v1/Device/cl").get(0);
        assertEquals(Arrays.asList(deviceId, "020000000000", "0", "android", game.getPackageName(), "1.0.0"),
                Arrays.asList(device.get("device_id"), device.get("mac"), device.get("imei"), device.get("os"),
                        device.get("package_name"), device.get("sdk_ver")));
        // The baseline is the first reading after init.
        shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder(gyroscope, new float[]{0.5f, 0.25f, 1f}).build());

        // A reading while the login screen shows is the sample; the next report after it carries it.
        SJSDK.getInstance().getUser().login();
        GameLoginDialog cancelled = waitForDialog(GameLoginDialog.class);
        shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder(gyroscope, new float[]{0.25f, 0.5f, 0f}).build());
        cancelled.onBackPressed();
        waitFor(() -> lastResult().equals("onLoginResult 5 login cancel"));
        pastCallGuard();
        SJSDK.getInstance().getUser().login();
        GameLoginDialog dialog = waitForDialog(GameLoginDialog.class);
        waitFor(() -> server.requests(XYZ).size() == 2);
        // The baseline (0.5, 0.25, 1) minus the sample (0.25, 0.5, 0) gives 0.25, -0.25 and 1,
        // sent with six decimals and joined by "|". Index 1 is the report sent after the sample.
        assertEquals("0.250000|-0.250000|1.000000", server.requests(XYZ).get(1).get("xyz"));
        assertEquals(deviceId, server.requests(XYZ).get(1).get("device_id"));

        click(dialog, "thirdsdk_ctv_login_agree");
        click(dialog, "thirdsdk_tv_login_visitor");
        click(verifyAfterLogin(), "thirdsdk_fl_close");
        waitFor(() -> lastResult().startsWith("onLoginResult 3 "));
        // An empty SJPayParams fails with code 13 and adds the error_pay report.
        SJSDK.getInstance().getPay().pay(new SJPayParams());
        waitFor(() -> lastResult().startsWith("onPayResult 13 "));
        // The game's logout is a switch: logout, then the login screen again.
        SJSDK.getInstance().getUser().logout();
        // The 8 run logs are init, init_success, three logins (cancelled, this one, and the one
        // the switch reopens), login_success, logout and pay. The 2 error logs are the cancel and
        // the failed pay.
        waitFor(() -> server.requests(RUN_LOG).size() == 8 && server.requests(ERROR_LOG).size() == 2);

        List<Map<String, String>> runs = server.requests(RUN_LOG);
        assertEquals(Arrays.asList("init", "init_success", "login", "login", "login", "login_success", "logout", "pay"),
                values(runs, "action"));
        // Every run log carries the same run_id and the device id read above.
        assertEquals(Collections.nCopies(8, runs.get(0).get("run_id")), values(runs, "run_id"));
        assertEquals(Collections.nCopies(8, deviceId), values(runs, "device_id"));
        List<Map<String, String>> errors = server.requests(ERROR_LOG);
        assertEquals(Arrays.asList("error_loin", "error_pay"), values(errors, "action"));
        assertEquals("取消", errors.get(0).get("error_msg"));
        assertEquals("请求参数错误", errors.get(1).get("error_msg"));
    }
}
