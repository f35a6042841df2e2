package com.mirorix.sj.platform;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.mirorix.sj.bean.SJSDKParams;
import com.mirorix.sj.callinterface.IActivityCallback;
import com.mirorix.sj.callinterface.IAnalytics;
import com.mirorix.sj.callinterface.IPay;
import com.mirorix.sj.callinterface.ISJSDKListener;
import com.mirorix.sj.callinterfaceimpl.SJUserAdapter;
import com.mirorix.sj.log.Log;

import java.lang.reflect.InvocationTargetException;

/**
 * The SJ platform the game talks to. The game calls init from its main Activity, forwards that
 * Activity's lifecycle here, and then uses the user, pay and analytics plugins named in
 * assets/sj_sdk_params.properties. Plugin results reach the game's listener on the UI thread.
 */
public class SJSDK {

    /**
     * Opened from the app's assets by SJSDKParams.
     */
    public static final String PARAMS_FILE = "sj_sdk_params.properties";

    private static final String USER_PLUGIN_KEY = "SJ_USER_PLUGIN";
    private static final String PAY_PLUGIN_KEY = "SJ_PAY_PLUGIN";
    private static final String ANALYTICS_PLUGIN_KEY = "SJ_ANALYTICS_PLUGIN";

    /**
     * Created on the first getInstance and kept for the process; nothing here clears it.
     */
    private static SJSDK instance;

    /**
     * Bound to the main looper, so results posted from any thread reach the listener on the UI
     * thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private Activity context;
    private SJSDKParams sdkParams;
    private ISJSDKListener listener;
    private IActivityCallback activityCallback;

    private SJUserAdapter user;
    private IPay pay;
    private IAnalytics analytics;

    private SJSDK() {
    }

    /**
     * synchronized so that two threads calling first at once still get one instance.
     */
    public static synchronized SJSDK getInstance() {
        if (instance == null) {
            instance = new SJSDK();
        }
        return instance;
    }

    // ---- application hooks (SJApplication) ----

    public void onAppAttachBaseContext(Application app, Context base) {
        // Log.d writes only after Log.init, so these hook lines show only once the log has
        // started.
        Log.d("onAppAttachBaseContext");
    }

    public void onAppConfigurationChanged(Application app, Configuration config) {
        // No plugin has application-level work to do.
    }

    public void onAppCreate(Application app) {
        Log.d("onAppCreate");
    }

    public void onTerminate() {
        Log.d("onTerminate");
        // Later lifecycle calls then reach no channel callback. The plugins and the listener stay
        // set.
        activityCallback = null;
    }

    // ---- game entry ----

    /**
     * Loads the params, then builds the user, pay and analytics plugins in that order. The user
     * plugin starts the channel SDK, whose init result arrives at the listener's onInitResult.
     */
    public void init(Activity activity, ISJSDKListener listener) {
        // Every plugin is built with this Activity, and analytics gets it on pause and resume.
        this.context = activity;
        // The listener is read when each posted result runs, so a later init redirects results
        // that are still queued.
        this.listener = listener;
        // The plugin constructors read the params, so they are loaded first.
        sdkParams = new SJSDKParams(activity, PARAMS_FILE);

        // A class of the wrong type throws ClassCastException out of init, because newPlugin only
        // catches failures to build.
        user = (SJUserAdapter) newPlugin(USER_PLUGIN_KEY);
        pay = (IPay) newPlugin(PAY_PLUGIN_KEY);
        // Any of the three may be null when unconfigured or unbuildable, so callers must check.
        analytics = (IAnalytics) newPlugin(ANALYTICS_PLUGIN_KEY);
    }

    /**
     * Builds the plugin whose class name the params give under the key, through its (Activity)
     * constructor; null when the key is empty or the class cannot be built.
     */
    private Object newPlugin(String key) {
        // getString trims, so a value of only spaces counts as empty.
        String className = sdkParams.getString(key);
        if (TextUtils.isEmpty(className)) {
            Log.d("no plugin for " + key);
            return null;
        }
        try {
            // The class needs a public constructor taking exactly an Activity; getConstructor
            // finds no other.
            Object plugin = Class.forName(className).getConstructor(Activity.class).newInstance(context);
            Log.d("plugin " + key + " = " + className);
            return plugin;
        } catch (InvocationTargetException e) {
            Log.e("plugin " + className + " failed in its constructor", e.getCause());
        } catch (Exception e) {
            Log.e("cannot build plugin " + className, e);
        }
        return null;
    }

    /**
     * Null before init.
     */
    public Activity getContext() {
        return context;
    }

    public SJSDKParams getSDKParams() {
        return sdkParams;
    }

    public SJUserAdapter getUser() {
        return user;
    }

    public IPay getPay() {
        return pay;
    }

    public IAnalytics getAnalytics() {
        return analytics;
    }

    /**
     * Until a callback is set, every lifecycle call below does nothing except the analytics pause
     * and resume.
     */
    public void setActivityCallback(IActivityCallback callback) {
        activityCallback = callback;
    }

    // ---- game Activity lifecycle ----

    public void attachBaseContext(Context base) {
        if (activityCallback != null) {
            activityCallback.attachBaseContext(base);
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        if (activityCallback != null) {
            activityCallback.onCreate(savedInstanceState);
        }
    }

    public void onStart() {
        if (activityCallback != null) {
            activityCallback.onStart();
        }
    }

    public void onRestart() {
        if (activityCallback != null) {
            activityCallback.onRestart();
        }
    }

    public void onResume() {
        if (activityCallback != null) {
            activityCallback.onResume();
        }
        // Analytics hears of this after the channel callback, and gets the init Activity rather
        // than whichever Activity calls this.
        if (analytics != null) {
            analytics.onResume(context);
        }
    }

    public void onPause() {
        if (activityCallback != null) {
            activityCallback.onPause();
        }
        if (analytics != null) {
            analytics.onPause(context);
        }
    }

    public void onStop() {
        if (activityCallback != null) {
            activityCallback.onStop();
        }
    }

    public void onDestroy() {
        if (activityCallback != null) {
            activityCallback.onDestroy();
        }
    }

    public void onWindowFocusChanged(boolean hasFocus) {
        if (activityCallback != null) {
            activityCallback.onWindowFocusChanged(hasFocus);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (activityCallback != null) {
            activityCallback.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        if (activityCallback != null) {
            activityCallback.onRequestPermissionResult(requestCode, permissions, grantResults);
        }
    }

    public void onNewIntent(Intent intent) {
        if (activityCallback != null) {
            activityCallback.onNewIntent(intent);
        }
    }

    public void onConfigurationChanged(Configuration newConfig) {
        if (activityCallback != null) {
            activityCallback.onConfigurationChanged(newConfig);
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        if (activityCallback != null) {
            activityCallback.onSaveInstanceState(outState);
        }
    }

    public void onBackPressed() {
        if (activityCallback != null) {
            activityCallback.onBackPressed();
        }
    }

    // ---- plugin results, handed on to the game on the UI thread ----

    public void onInitResult(final int code, final String msg) {
        Log.d("onInitResult " + code + " " + msg);
        // Posted even when already on the UI thread, so the listener never runs inside the
        // plugin's own call stack.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // A result that arrives before init finds no listener and is dropped.
                if (listener != null) {
                    listener.onInitResult(code, msg);
                }
            }
        });
    }

    public void onLoginResult(final int code, final String result) {
        // Only the code is logged, because on success the result carries the access token.
        Log.d("onLoginResult " + code);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onLoginResult(code, result);
                }
            }
        });
    }

    public void onSwitchAccount(final int code, final String result) {
        // The result is left out of the log for the same reason as on login.
        Log.d("onSwitchAccount " + code);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onSwitchAccount(code, result);
                }
            }
        });
    }

    public void onPayResult(final int code, final String msg) {
        Log.d("onPayResult " + code + " " + msg);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onPayResult(code, msg);
                }
            }
        });
    }

    public void onLogout(final int code) {
        Log.d("onLogout " + code);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onLogout(code);
                }
            }
        });
    }
}
