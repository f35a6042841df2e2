/*
 * Receives PayJsBridge's relayed page events: navigation, close, success, failure and two payment
 * strings.
 */
package com.brivirix.thirdsdk.framework.callback;

public interface ThirdSDKPayListener {
    void backward();

    void forward();

    void payClose();

    void paySuccess();

    void payFail();

    void payWeixin(String payStr);

    void payUpomp(String payStr);
}
