package com.mirorix.sj.callinterface;

/**
 * The game's listener for SJSDK results, always called on the UI thread.
 * Codes: 1/2 init ok/fail, 3/4/5 login ok/fail/cancel, 8/9 switch ok/fail, 10 logout,
 * 12/13/14 pay ok/fail/cancel. On login or switch success the result is
 * {"access_token":"&lt;token&gt;"}.
 */
public interface ISJSDKListener {

    void onInitResult(int code, String msg);

    /**
     * The result holds the token JSON only for code 3.
     */
    void onLoginResult(int code, String result);

    void onSwitchAccount(int code, String result);

    void onPayResult(int code, String msg);

    /**
     * Code 10 is the only logout code listed.
     */
    void onLogout(int code);
}
