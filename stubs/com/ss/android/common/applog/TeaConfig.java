/*
 * Stand-in for ByteDance AppLog (the Toutiao analytics SDK): the configuration TeaAgent.init
 * takes, built by TeaConfigBuilder.
 */
package com.ss.android.common.applog;

public class TeaConfig {

    final String appName;
    final String channel;
    final int aid;

    TeaConfig(String appName, String channel, int aid) {
        this.appName = appName;
        this.channel = channel;
        this.aid = aid;
    }

    @Override
    public String toString() {
        return "appName=" + appName + " channel=" + channel + " aid=" + aid;
    }
}
