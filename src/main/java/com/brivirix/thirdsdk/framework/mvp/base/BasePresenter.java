/*
 * Lifecycle hooks; LoginPresenter, PasswordPresenter, RegisterPresenter and VerifyPresenter all
 * leave both empty.
 */
package com.brivirix.thirdsdk.framework.mvp.base;

public interface BasePresenter {
    void start();

    void stop();
}
