/*
 * Stand-in for ByteDance AppLog (the Toutiao analytics SDK): the V3 event call, logged through
 * TeaAgent instead of being sent.
 */
package com.ss.android.common.lib;

import com.ss.android.common.applog.TeaAgent;

import org.json.JSONObject;

public final class AppLogNewUtils {

    private AppLogNewUtils() {
    }

    public static void onEventV3(String event, JSONObject params) {
        TeaAgent.log("onEventV3 " + event + " " + params);
    }
}
