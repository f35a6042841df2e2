/*
 * Payment adapter that hands every pay request to the CYXHSDK singleton and reports every method
 * name as supported.
 */
package com.sj.sdk;

import android.app.Activity;

import com.mirorix.sj.bean.SJPayParams;
import com.mirorix.sj.callinterface.IPay;

/**
 * 畅游融 SDK
 * 
 */
public class CYXHPay implements IPay {

	private Activity context;
	
	public CYXHPay(Activity parent) {
		context = parent;
	}
	
	@Override
	public void pay(SJPayParams data) {
		CYXHSDK.getInstance().pay(data);
	}

	@Override
	public boolean isSupportMethod(String methodName) {
		return true;
	}

}
