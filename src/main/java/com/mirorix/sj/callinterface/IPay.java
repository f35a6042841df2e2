package com.mirorix.sj.callinterface;

import com.mirorix.sj.bean.SJPayParams;

/**
 * Pay plugin. The result comes back through SJSDK#onPayResult.
 */
public interface IPay {

    /**
     * The outcome is not returned; it arrives later as code 12, 13 or 14.
     */
    void pay(SJPayParams data);

    boolean isSupportMethod(String methodName);
}
