/*
 * User adapter that forwards login, switch, exit and role-data calls to the CYXHSDK singleton, and
 * initializes that SDK as soon as the adapter is constructed.
 */
package com.sj.sdk;

import android.app.Activity;

import com.mirorix.sj.bean.SJUserExtraData;
import com.mirorix.sj.callinterfaceimpl.SJUserAdapter;
import com.mirorix.sj.platform.SJSDK;
import com.mirorix.sj.utils.Util;

/**
 * 畅游融 SDK
 * 
 */
public class CYXHUser extends SJUserAdapter {

	private Activity context;
	
	private String[] supportedMethods = new String[]{"login", "logout", "submitExtraData", "exit", "switchLogin"};
	
	public CYXHUser(Activity parent) {
		context = parent;

		// 如果畅游融当前的SDK需要在Application的attachBaseContext或OnCreate中初始化的话，
		// 需要在SJApplication#attachBaseContext和onCreate中添加代码
		CYXHSDK.getInstance().initSDK(SJSDK.getInstance().getSDKParams());
	}

	@Override
	public void login() {
		CYXHSDK.getInstance().login();
	}

	@Override
	public void logout() {
		// Logout is carried out by the same switch-account call that switchLogin uses.
		CYXHSDK.getInstance().switchLogin();
	}

	@Override
	public void submitExtraData(SJUserExtraData extraData) {
		CYXHSDK.getInstance().submitGameData(extraData);
	}

	@Override
	public void exit() {
		CYXHSDK.getInstance().exit();
	}

	@Override
	public void switchLogin() {
		CYXHSDK.getInstance().switchLogin();
	}

	@Override
	public boolean isSupportMethod(String methodName) {
		// True only for the five names in supportedMethods.
		return Util.contain(supportedMethods, methodName);
	}

}
