/*
 * Adapts the shared SDK base class to a channel with no account system of its own: the device's
 * unique ID serves as account name, account ID and session ID. configManager must run first, since
 * it stores the activity and builds the payment adapter that paySDK later relies on. Init and
 * login only set the base class flags, and login reports success back on the GL thread. Payment
 * hands the cost and a fresh order ID to the adapter, while most other hooks are left empty.
 */
package com.brivolin.herotap;

import android.app.Activity;
import android.opengl.GLSurfaceView;

import com.brivolin.herotap.pay.IAppPayAdapter;
import com.jalvovio.pluginlibs.AppPlugin;
import com.jalvovio.pluginlibs.CJThread;
import com.jalvovio.pluginlibs.MyLogger;
import com.jalvovio.sdkeasylibs.SDKObjectBase;

import java.util.Locale;
import java.util.UUID;

public class AppSDKManager extends SDKObjectBase {
	public static int mProductID = 0;

	public Activity mActivity = null;
	private static AppSDKManager instance = null;
	private IAppPayAdapter iAppPayAdapter;

	public native String getGooglePublicKey();

	/**
	 * Lazily creates the one shared instance on the first call, and later calls return that same
	 * object.
	 */
	public static AppSDKManager getInstance() {
		if (instance == null)
			instance = new AppSDKManager();
		return instance;
	}

	@Override
	public void configManager(Activity activity, GLSurfaceView glView) {

		super.configManager(activity, glView);

		MyLogger.logFlag = true;
		mActivity = activity;

		// The IDs are filled here and filled again in loginSDK, so the account getters return the
		// device ID even before login.
		String deviceID = AppPlugin.getInstance().getDeviceUniqueID();
		m_accountName = deviceID;
		m_accountID = deviceID;
		m_sessionID = deviceID;

		// 初始化IAppPayAdapter
		CJThread.runOnMainThread(new Runnable() {
			@Override
			public void run() {
				// The adapter is only built once the main thread runs this task, and
				// iAppPayAdapter stays null until then, which paySDK depends on.
				iAppPayAdapter = IAppPayAdapter.createIAppPayAdapter(
								mActivity, AppSDKManager.this, getGooglePublicKey());
			}
		});
	}

	@Override
	protected int getChannelId() {
		return 111;
	}

	@Override
	public void initChannelSDK() {
		CJThread.runOnMainThread(new Runnable() {
			@Override
			public void run() {
				// The flag is set on the main thread, and no init result is reported back to the
				// caller.
				isInit = true;
			}
		});
	}

	@Override
	public void loginSDK() {
		CJThread.runOnMainThread(new Runnable() {
			@Override
			public void run() {
				String deviceID = AppPlugin.getInstance().getDeviceUniqueID();
				m_accountName = deviceID;
				m_accountID = deviceID;
				m_sessionID = deviceID;

				// The IDs are refreshed on the main thread first, then the flag and loginResult
				// are posted to the GL thread so the engine hears of success on its own thread.
				CJThread.runOnGLThread(new Runnable() {
					@Override
					public void run() {
						isLogin = true;
						loginResult(true);
					}
				});
			}
		});
	}

	@Override
	public void logoutSDK(boolean iscallback) {

	}

	@Override
	public void paySDK(int productID, String productName,
			String productDescription, int cost, String paramString) {

		// A new random UUID is made for each call and becomes the merchant order ID, which the
		// adapter later returns in payResult. Only cost and this ID are passed on, and the adapter
		// maps the cost to a ware id.
		final String orderString = UUID.randomUUID().toString();
		CJThread.runOnMainThread(new Runnable() {
			@Override
			public void run() {
				iAppPayAdapter.pay(cost, orderString);
			}
		});
	}

	@Override
	public void userCenterSDK() {

	}

	@Override
	public void exitSDK() {

	}

	@Override
	public String getChannelStr() {
		return "捉妖记爱贝支付";
	}

	@Override
	public String getMoneyName() {
		return "";
	}

	@Override
	public void playVideo() {

	}

	public String getOrderInfoAndRemove(String orderID) {
		return "";
	}

	public String getMissOrderList() {
		/** 获取丢失的订单列表 */
		return "";
	}

	@Override
	public void showAdvert() {

	}

	@Override
	public void showShare(final String shareText, final int showFlags) {

	}

	private boolean isZh() {
		Locale locale = mActivity.getResources().getConfiguration().locale;
		String language = locale.getLanguage();
		if (language.endsWith("zh"))
			return true;
		else
			return false;
	}
}
