package com.norvovan.nhhc.ggtf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.mirorix.sj.callinterface.ISJSDKListener;
import com.mirorix.sj.platform.SJSDK;

import java.util.ArrayList;
import java.util.List;

/**
 * The game's part only: it starts the SJ platform with a listener that prints each result, and
 * forwards its own lifecycle. The game then calls the plugins, e.g.
 * {@code SJSDK.getInstance().getUser().login()}.
 */
public class ExampleGameActivity extends Activity implements ISJSDKListener {

    /** Every result the platform handed to the game, as printed. */
    public final List<String> results = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init comes before any lifecycle forwarding and passes this activity as both context and
        // result listener.
        SJSDK.getInstance().init(this, this);
        SJSDK.getInstance().onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each lifecycle callback calls super first, then forwards the same event to the platform.
        SJSDK.getInstance().onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        SJSDK.getInstance().onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        SJSDK.getInstance().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        SJSDK.getInstance().onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        SJSDK.getInstance().onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SJSDK.getInstance().onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SJSDK.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        SJSDK.getInstance().onNewIntent(intent);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        SJSDK.getInstance().onConfigurationChanged(newConfig);
    }

    /**
     * super is never called, so back never finishes the game by itself. The platform shows the
     * exit dialog or the system alert instead.
     */
    @Override
    public void onBackPressed() {
        SJSDK.getInstance().onBackPressed();
    }

    @Override
    public void onInitResult(int code, String msg) {
        print("onInitResult " + code + " " + msg);
    }

    @Override
    public void onLoginResult(int code, String result) {
        print("onLoginResult " + code + " " + result);
    }

    @Override
    public void onSwitchAccount(int code, String result) {
        print("onSwitchAccount " + code + " " + result);
    }

    @Override
    public void onPayResult(int code, String msg) {
        print("onPayResult " + code + " " + msg);
    }

    @Override
    public void onLogout(int code) {
        print("onLogout " + code);
    }

    /**
     * results is the list the tests poll for the latest result. The line is also printed to
     * stdout, tagged [game].
     */
    private void print(String result) {
        results.add(result);
        System.out.println("[game] " + result);
    }
}
