/*
 * configManager sets up the shared pieces first. Subclasses supply the channel's init, login,
 * logout, payment, user centre, exit, video, advert and sharing, and report outcomes through
 * loginResult and payResult, which forward to the native methods. The account strings start empty,
 * and isInit and isLogin start false.
 */
package com.jalvovio.sdkeasylibs;

import android.app.Activity;
import android.opengl.GLSurfaceView;

import com.jalvovio.pluginlibs.AppEventLogger;
import com.jalvovio.pluginlibs.AppPlugin;
import com.jalvovio.pluginlibs.CJThread;

/**
 * Base of a channel's SDK manager: the game calls it for login and payment and
 * gets the results back through its native library, on the GL thread.
 */
public abstract class SDKObjectBase {
	public String m_accountName = "";
	public String m_accountID = "";
	public String m_sessionID = "";
	public boolean isInit = false;
	public boolean isLogin = false;

	private static native void nativeLoginResult(boolean success);

	private static native void nativePayResult(boolean success, String orderID);

	/**
	 * This must run before the other calls. It sets the activity that AppPlugin hands out and the
	 * GL view that CJThread queues onto, and it gives the event logger the channel id as a decimal
	 * string.
	 */
	public void configManager(Activity activity, GLSurfaceView glView) {
		AppPlugin.getInstance().setActivity(activity);
		CJThread.setGLView(glView);
		AppEventLogger.initEventLogger(activity, Integer.toString(getChannelId()));
	}

	public String getAccountID() {
		return m_accountID;
	}

	/**
	 * This forwards on the calling thread and posts nowhere, so the caller decides which thread
	 * the native side sees.
	 */
	public void loginResult(boolean success) {
		nativeLoginResult(success);
	}

	public void payResult(boolean success, String orderID) {
		nativePayResult(success, orderID);
	}

	protected abstract int getChannelId();

	public abstract void initChannelSDK();

	public abstract void loginSDK();

	public abstract void logoutSDK(boolean iscallback);

	public abstract void paySDK(int productID, String productName,
			String productDescription, int cost, String paramString);

	public abstract void userCenterSDK();

	public abstract void exitSDK();

	public abstract String getChannelStr();

	public abstract String getMoneyName();

	public abstract void playVideo();

	public abstract void showAdvert();

	public abstract void showShare(String shareText, int showFlags);
}
