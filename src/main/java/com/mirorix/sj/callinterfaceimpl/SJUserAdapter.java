package com.mirorix.sj.callinterfaceimpl;

import com.mirorix.sj.bean.SJUserExtraData;

/**
 * Base of the user plugin: every call does nothing until a channel overrides it. Results come
 * back through SJSDK (onLoginResult, onSwitchAccount, onLogout).
 */
public abstract class SJUserAdapter {

    /**
     * Reports nothing by default, so a channel that does not override this never answers the
     * listener.
     */
    public void login() {
    }

    public void logout() {
    }

    public void switchLogin() {
    }

    public void submitExtraData(SJUserExtraData extraData) {
    }

    public void exit() {
    }

    /**
     * False by default, matching the empty methods above.
     */
    public boolean isSupportMethod(String methodName) {
        return false;
    }
}
