/*
 * Singleton that drives the ThirdSDK library for login, account switch, payment, role reporting
 * and exit. initSDK must run first. It stores the app key from the SJSDK parameters, routes the
 * game activity's lifecycle calls to ThirdSDK, and registers a listener that turns each ThirdSDK
 * result into a numeric result code on SJSDK. The other public methods only forward requests to
 * ThirdSDK, and their outcomes come back through that listener rather than as return values.
 */
package com.sj.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.mirorix.sj.bean.SJPayParams;
import com.mirorix.sj.bean.SJSDKParams;
import com.mirorix.sj.bean.SJUserExtraData;
import com.mirorix.sj.callinterface.IActivityCallback;
import com.mirorix.sj.platform.SJSDK;
import com.brivirix.thirdsdk.framework.api.game.ThirdSDKGameSubmitType;
import com.brivirix.thirdsdk.framework.bean.ThirdSDKGameRoleInfo;
import com.brivirix.thirdsdk.framework.bean.ThirdSDKPayRoleInfo;
import com.brivirix.thirdsdk.framework.bean.ThirdSDKSdkUserInfo;
import com.brivirix.thirdsdk.framework.callback.ThirdSDKUserListener;
import com.brivirix.thirdsdk.sdk.ThirdSDK;

import org.json.JSONObject;

/**
 * 畅游融 SDK
 * 
 */
public class CYXHSDK {

	private static CYXHSDK instance = null;
	
	private String appKey;
	
	private CYXHSDK () {
		
	}

	/**
	 * Creates the instance on the first call; later calls return the same object, so the app key
	 * stored by initSDK is shared by all callers.
	 */
	public static CYXHSDK getInstance() {
		if (instance == null) {
			instance = new CYXHSDK();
		}
		return instance;
	}

	public void initSDK(SJSDKParams params) {

		// Must come before the init call below, which passes appKey to ThirdSDK; in the reverse
		// order ThirdSDK would receive null.
		parseSDKParams(params);

		initSDK(SJSDK.getInstance().getContext());
	}

	private void initSDK(final Activity context) {

		// Each forwarded callback passes the activity captured here, not whichever activity is
		// current when it fires; the callbacks with empty bodies send ThirdSDK nothing.
		SJSDK.getInstance().setActivityCallback(new IActivityCallback() {

			@Override
			public void attachBaseContext(Context base) {

			}

			@Override
			public void onCreate(Bundle savedInstanceState) {

			}

			@Override
			public void onStart() {
				ThirdSDK.getInstance().onStart(context);
			}

			@Override
			public void onRestart() {
				ThirdSDK.getInstance().onReStart(context);
			}

			@Override
			public void onResume() {
				ThirdSDK.getInstance().onResume(context);
			}

			@Override
			public void onPause() {
				ThirdSDK.getInstance().onPause(context);
			}

			@Override
			public void onStop() {
				ThirdSDK.getInstance().onStop(context);
			}

			@Override
			public void onDestroy() {
				ThirdSDK.getInstance().onDestroy(context);
			}

			@Override
			public void onWindowFocusChanged(boolean hasFocus) {

			}

			@Override
			public void onActivityResult(int requestCode, int resultCode, Intent data) {
				ThirdSDK.getInstance().onActivityResult(context, requestCode, resultCode, data);
			}

			@Override
			public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {

			}

			@Override
			public void onNewIntent(Intent intent) {
				ThirdSDK.getInstance().onNewIntent(context, intent);
			}

			@Override
			public void onConfigurationChanged(Configuration newConfig) {
				ThirdSDK.getInstance().onConfigurationChanged(context, newConfig);
			}

			@Override
			public void onSaveInstanceState(Bundle outState) {

			}

			@Override
			public void onBackPressed() {
				ThirdSDK.getInstance().onBackPressed(context);
			}
		});

		// Result codes sent to SJSDK are 1 and 2 for init success and fail; 3, 4 and 5 for login
		// success, fail and cancel; 8 and 9 for switch success and fail; 10 for logout; and 12, 13
		// and 14 for pay success, fail and cancel. Only init fail and pay fail pass on the
		// ThirdSDK message, while the others send fixed text.
		ThirdSDKUserListener userListener = new ThirdSDKUserListener() {

			@Override
			public void onInitSuccess() {

				SJSDK.getInstance().onInitResult(1, "cyxh init success");
			}

			@Override
			public void onInitFail(String message) {

				SJSDK.getInstance().onInitResult(2, message);
			}

			@Override
			public void onLoginSuccess(ThirdSDKSdkUserInfo sdkUserInfo) {

				// The login payload is the token wrapped as JSON by encodeLoginResult, not the
				// bare token.
				String loginResult = encodeLoginResult(sdkUserInfo.getToken());

				SJSDK.getInstance().onLoginResult(3, loginResult);
			}

			@Override
			public void onLoginFail(String message) {

				SJSDK.getInstance().onLoginResult(4, "login fail");
			}

			@Override
			public void onLoginCancel() {

				SJSDK.getInstance().onLoginResult(5, "login cancel");
			}

			@Override
			public void onSwitchSuccess(ThirdSDKSdkUserInfo sdkUserInfo) {

				String loginResult = encodeLoginResult(sdkUserInfo.getToken());

				SJSDK.getInstance().onSwitchAccount(8, loginResult);
			}

			@Override
			public void onSwitchFail(String message) {

				SJSDK.getInstance().onSwitchAccount(9, "sw fail");
			}

			@Override
			public void onSwitchCancel() {

			}

			@Override
			public void onPaySuccess(ThirdSDKPayRoleInfo payRoleInfo) {

				SJSDK.getInstance().onPayResult(12, "cyxh pay success.");
			}

			@Override
			public void onPayFail(String message) {

				SJSDK.getInstance().onPayResult(13, message);
			}

			@Override
			public void onPayCancel() {

				SJSDK.getInstance().onPayResult(14, "pay cancel");
			}

			@Override
			public void onExitSuccess() {

				// Finishes the activity, then ends the whole process with status 0.
				context.finish();
				System.exit(0);
			}

			@Override
			public void onExitFail() {

			}

			@Override
			public void onExitCancel() {

			}

			@Override
			public void onLogoutSuccess() {

				SJSDK.getInstance().onLogout(10);
			}

			@Override
			public void onLogoutFail(String message) {

			}

			@Override
			public void onSubmitRoleInfo(boolean isSuccessful) {

			}
		};
		
		// Runs last, so the activity callback is already registered and the listener is already
		// built when ThirdSDK starts.
		ThirdSDK.getInstance().init(context, appKey, userListener);
	}

	/**
	 * Builds {"access_token": token}; with a null token, org.json drops the key and the result is
	 * {}.
	 */
	private String encodeLoginResult(String token) {
		JSONObject json = new JSONObject();
		try {
			json.put("access_token", token);
  		} catch (Exception e) {
  			e.printStackTrace();
  		}
		return json.toString();
	}
	
	private void parseSDKParams(SJSDKParams params) {
		
		appKey = params.getString("CYXH_APPKEY");

	}

	public void login() {

		ThirdSDK.getInstance().userLogin();
	}

	public void switchLogin() {

		ThirdSDK.getInstance().userSwitch();
	}

	public void exit() {

		ThirdSDK.getInstance().userExit();
	}

	public void submitGameData(SJUserExtraData data) {
		// Server id and create time become strings through concatenation, balance is always "0"
		// and extra is empty. For any data type other than 3, 2 or 4, this object is built but
		// nothing is submitted.
		ThirdSDKGameRoleInfo roleInfo = new ThirdSDKGameRoleInfo()
				.setRoleId(data.getRoleID())
				.setRoleName(data.getRoleName())
				.setRoleLevel(data.getRoleLevel())
				.setServerId(""+data.getServerID())
				.setServerName(data.getServerName())
				.setVip(data.getVip())
				.setBalance("0")
				.setPartyName(data.getPartyName())
				.setTimeCreate(""+data.getRoleCreateTime())
				.setExtra("");

		// data types: 3 enter game, 2 role created, 4 level up
		if (data.getDataType() == 3) {
			ThirdSDK.getInstance().submitRoleInfo(roleInfo, ThirdSDKGameSubmitType.ENTER_GAME);
		} else if (data.getDataType() == 2) {
			ThirdSDK.getInstance().submitRoleInfo(roleInfo, ThirdSDKGameSubmitType.ROLE_CREATE);
		} else if (data.getDataType() == 4) {
			ThirdSDK.getInstance().submitRoleInfo(roleInfo, ThirdSDKGameSubmitType.ROLE_LEVELUP);
		}
	}

	public void pay(SJPayParams data) {
		// Price and role level are sent as the string form of their values. The outcome arrives
		// later through the listener's onPaySuccess, onPayFail or onPayCancel, not as a return
		// value here.
		ThirdSDKPayRoleInfo thirdSDKPayRoleInfo = new ThirdSDKPayRoleInfo()
				.setCpOrderNo(data.getOrderID())
				.setMoney(data.getPrice()+"")
				.setOrderName(data.getProductName())
				.setRoleId(data.getRoleId())
				.setRoleName(data.getRoleName())
				.setRoleLevel(data.getRoleLevel()+"")
				.setServerId(data.getServerId())
				.setServerName(data.getServerName());
		ThirdSDK.getInstance().userPay(thirdSDKPayRoleInfo);
	}
}
