/*
 * Checks that starting the game sets up billing with the constant app id and logs in with the
 * device id as account name, account id and session id. It also checks that exactly one successful
 * login result reaches the game on a GL thread, and that the device id is non-empty and shared
 * across activities.
 */
package com.brivolin.herotap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.brivolin.herotap.constant.Constant;
import com.brivolin.herotap.engine.GameGLSurfaceView;
import com.iapppay.sdk.main.IAppPay;
import com.jalvovio.pluginlibs.AppPlugin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SdkCoreTest {

	@Test
	public void gameStartConfiguresInitsAndLogsInOnTheGLThread() throws Exception {
		// Both values are static and outlive earlier tests, so they are reset first to make the
		// count and the app id belong to this start alone.
		GameGLSurfaceView.received.clear();
		IAppPay.appId = null;
		RunApp.startGame();

		AppSDKManager manager = AppSDKManager.getInstance();
		String device = AppPlugin.getInstance().getDeviceUniqueID();
		assertTrue(manager.isInit);
		assertTrue(manager.isLogin);
		assertEquals(device, manager.m_accountName);
		assertEquals(device, manager.getAccountID());
		assertEquals(device, manager.m_sessionID);
		assertEquals(Constant.IAPPPAY_APPID, IAppPay.appId);
		assertEquals(1, GameGLSurfaceView.received.size());
		assertTrue(GameGLSurfaceView.received.get(0), GameGLSurfaceView.received.get(0).matches("GLThread \\d+: loginResult\\(true\\)"));
	}

	@Test
	public void deviceIdIsNonEmptyAndStaysTheSame() {
		AppPlugin.getInstance().setActivity(Robolectric.buildActivity(Activity.class).get());
		String id = AppPlugin.getInstance().getDeviceUniqueID();
		assertFalse(id.isEmpty());
		assertEquals(id, AppPlugin.getInstance().getDeviceUniqueID());
		// A different activity reads the same app preferences, so the id stays the same.
		AppPlugin.getInstance().setActivity(Robolectric.buildActivity(Activity.class).get());
		assertEquals(id, AppPlugin.getInstance().getDeviceUniqueID());
	}
}
