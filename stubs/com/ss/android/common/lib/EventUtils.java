/*
 * Stand-in for ByteDance AppLog (the Toutiao analytics SDK): the predefined purchase and register
 * events, logged through TeaAgent instead of being sent.
 */
package com.ss.android.common.lib;

import com.ss.android.common.applog.TeaAgent;

public final class EventUtils {

    private EventUtils() {
    }

    public static void setPurchase(String contentType, String contentName, String contentId, int contentNumber,
                                   String paymentChannel, String currency, boolean isSuccess, int currencyAmount) {
        TeaAgent.log("purchase content_type=" + contentType + " content_name=" + contentName
                + " content_id=" + contentId + " content_num=" + contentNumber
                + " payment_channel=" + paymentChannel + " currency=" + currency
                + " is_success=" + isSuccess + " currency_amount=" + currencyAmount);
    }

    public static void setRegister(String method, boolean isSuccess) {
        TeaAgent.log("register method=" + method + " is_success=" + isSuccess);
    }
}
