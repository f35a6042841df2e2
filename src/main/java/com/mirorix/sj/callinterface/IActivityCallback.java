package com.mirorix.sj.callinterface;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

/**
 * The game Activity's lifecycle, as SJSDK hands it on to a channel plugin.
 */
public interface IActivityCallback {

    /**
     * Comes before onCreate. SJSDK forwards it only once a callback is set, so a callback set
     * later misses it.
     */
    void attachBaseContext(Context base);

    void onCreate(Bundle savedInstanceState);

    void onStart();

    void onRestart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    void onWindowFocusChanged(boolean hasFocus);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    /**
     * The name differs from Activity's onRequestPermissionsResult, and the game forwards the
     * result under this one.
     */
    void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults);

    void onNewIntent(Intent intent);

    void onConfigurationChanged(Configuration newConfig);

    void onSaveInstanceState(Bundle outState);

    void onBackPressed();
}
