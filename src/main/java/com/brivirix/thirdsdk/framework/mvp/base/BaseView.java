/*
 * Lets a view receive its presenter, where T is the presenter type.
 */
package com.brivirix.thirdsdk.framework.mvp.base;

public interface BaseView<T> {
    void setPresenter(T presenter);
}
