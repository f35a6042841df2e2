package com.mirorix.sj.callinterface;

import android.content.Context;

/**
 * Analytics plugin.
 */
public interface IAnalytics {

    void init(Context context);

    /**
     * SJSDK calls this and onResume with the Activity given to init, after the channel callback
     * has seen the same event.
     */
    void onPause(Context context);

    void onResume(Context context);

    void setEvent(Context context, String eventName, String paramsJson);

    void setLoginSuccess(Context context, String accountId);

    void setOrder(Context context, String orderId, String currencyType, String currencyAmount);

    void setPayment(Context context, String orderId, String paymentType, String currencyType,
                    String currencyAmount, String productId, String productName, String productType,
                    String productCount);

    void setRegister(Context context, String accountId, String registerType, boolean success);

    /**
     * Lets a caller ask by name whether a method is handled before calling it.
     */
    boolean isSupportMethod(String methodName);

    /**
     * The amount is a double here, while the other calls pass amounts as strings.
     */
    void setAdjustPayEvent(Context context, String key, double value, String ctx);
}
