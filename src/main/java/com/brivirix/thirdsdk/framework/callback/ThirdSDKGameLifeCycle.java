/*
 * Hooks matching the Android Activity lifecycle callbacks plus onBackPressed, each taking the
 * calling Activity as its first argument; onActivityResult keeps the platform's requestCode,
 * resultCode, data order, and onConfigurationChanged and onNewIntent take the platform's
 * Configuration and Intent types.
 */
package com.brivirix.thirdsdk.framework.callback;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;

public interface ThirdSDKGameLifeCycle {
    void onCreate(Activity activity);

    void onConfigurationChanged(Activity activity, Configuration newConfig);

    void onNewIntent(Activity activity, Intent intent);

    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    void onStart(Activity activity);

    void onReStart(Activity activity);

    void onResume(Activity activity);

    void onPause(Activity activity);

    void onStop(Activity activity);

    void onBackPressed(Activity activity);

    void onDestroy(Activity activity);
}
