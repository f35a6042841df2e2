/*
 * Application subclass that forwards the app-level lifecycle hooks to the SJSDK singleton, each
 * one after the framework's own super call.
 */
package com.mirorix.sj.platform;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.mirorix.sj.log.Log;

public class SJApplication extends Application {

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // The log is set up before the SDK hook runs, and onTerminate tears it down only after the
        // SDK's own teardown.
        Log.init(base);
        SJSDK.getInstance().onAppAttachBaseContext(this, base);
    }

    @Override
    public void onConfigurationChanged(Configuration config) {
        super.onConfigurationChanged(config);
        SJSDK.getInstance().onAppConfigurationChanged(this, config);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        SJSDK.getInstance().onAppCreate(this);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();

        SJSDK.getInstance().onTerminate();

        Log.destory();
    }
}
