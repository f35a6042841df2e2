/*
 * Relays the three service requests to the SessionApi singleton and hands each result back to the
 * screen. Like the account presenter, it stores one ServiceView and casts it per request:
 * ServiceFormView for submitRealName, ServiceDetailView for fetchRealName and ServiceEntryView for
 * fetchAccessStatus. A screen that lacks the matching interface therefore fails with
 * ClassCastException when the callback runs.
 */
package com.brivirix.thirdsdk.presenter;

import android.content.Context;

import com.brivirix.thirdsdk.account.api.SessionApi;
import com.brivirix.thirdsdk.contract.ServiceContract;
import com.brivirix.thirdsdk.framework.bean.ThirdSDKHttpResponse;
import com.brivirix.thirdsdk.framework.http.HttpCallback;

public class ServicePresenterImpl implements ServiceContract.ServicePresenter {

    private ServiceContract.ServiceView view;

    public ServicePresenterImpl(ServiceContract.ServiceView view) {
        this.view = view;
    }

    @Override
    public void submitRealName(Context context, String uname, String realName, String idNumber) {
        // uname, realName and idNumber are sent exactly as given, with no check here for empty or
        // null values.
        SessionApi.getInstance().submitRealName(context, uname, realName, idNumber, new HttpCallback() {
            @Override
            public void handleResponse(ThirdSDKHttpResponse httpResponse) {
                ((ServiceContract.ServiceFormView) view).onSuccess(httpResponse);
            }

            @Override
            public void handleFailure(int code, String description) {
                ((ServiceContract.ServiceFormView) view).onFailure(code, description);
            }
        });
    }

    @Override
    public void fetchRealName(Context context, String uname) {
        // Only the user name is sent to the server.
        SessionApi.getInstance().fetchRealName(context, uname, new HttpCallback() {
            @Override
            public void handleResponse(ThirdSDKHttpResponse httpResponse) {
                ((ServiceContract.ServiceDetailView) view).onSuccess(httpResponse);
            }

            @Override
            public void handleFailure(int code, String description) {
                ((ServiceContract.ServiceDetailView) view).onFailure(code, description);
            }
        });
    }

    @Override
    public void fetchAccessStatus(Context context) {
        // Only the context is passed; no user data goes with this request.
        SessionApi.getInstance().fetchAccessStatus(context, new HttpCallback() {
            @Override
            public void handleResponse(ThirdSDKHttpResponse httpResponse) {
                ((ServiceContract.ServiceEntryView) view).onSuccess(httpResponse);
            }

            @Override
            public void handleFailure(int code, String description) {
                ((ServiceContract.ServiceEntryView) view).onFailure(code, description);
            }
        });
    }

    /**
     * start and stop are empty, so the view is held for as long as the presenter exists.
     */
    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }
}
