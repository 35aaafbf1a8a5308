/*
 * Checks purchases through the SDK manager against the billing stub. The order names the ware id
 * for the price, the account id as user id and a new cporderid each time. An unpaid answer shows
 * the failure toast and gives the game nothing, while a paid one shows the success toast and hands
 * its own order id to the game on the GL thread.
 */
package com.brivolin.herotap.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.brivolin.herotap.AppSDKManager;
import com.brivolin.herotap.RunApp;
import com.brivolin.herotap.engine.GameGLSurfaceView;
import com.iapppay.sdk.main.IAppPay;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PayTest {

	@After
	public void unpaid() {
		// setPaid is static, so without this reset a paid test would make later purchases succeed.
		IAppPay.setPaid(false);
	}

	/** Pays through the SDK manager and returns the order that reached the billing SDK. */
	private JSONObject pay(int cost) throws Exception {
		AppSDKManager.getInstance().paySDK(1, "gems", "a bag of gems", cost, "");
		// The stub answers on the main looper, so idling here delivers the result and its toast
		// before the order is returned.
		shadowOf(Looper.getMainLooper()).idle();
		return new JSONObject(IAppPay.lastTransdata);
	}

	@Test
	public void unpaidPurchaseTellsTheUserAndHandsNothingToTheGame() throws Exception {
		RunApp.startGame();
		GameGLSurfaceView.received.clear();

		JSONObject order = pay(3000);
		assertEquals(2, order.getInt("waresid"));
		assertEquals(AppSDKManager.getInstance().getAccountID(), order.getString("appuserid"));
		assertFalse(order.getString("cporderid").isEmpty());
		assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
		// A repeat purchase at the same price must still get a new cporderid.
		assertNotEquals(order.getString("cporderid"), pay(3000).getString("cporderid"));
		RunApp.awaitGLThread();
		// After the wait on the GL thread, nothing has reached the game: an unpaid answer gives it
		// no result, not even a failed one.
		assertTrue(GameGLSurfaceView.received.isEmpty());
	}

	@Test
	public void paidPurchaseHandsTheOrderToTheGameOnTheGLThread() throws Exception {
		RunApp.startGame();
		GameGLSurfaceView.received.clear();
		IAppPay.setPaid(true);

		String orderID = pay(1200).getString("cporderid");
		assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
		RunApp.awaitGLThread();
		assertEquals(1, GameGLSurfaceView.received.size());
		assertTrue(GameGLSurfaceView.received.get(0),
				GameGLSurfaceView.received.get(0).matches("GLThread \\d+: payResult\\(true, " + orderID + "\\)"));

		// two purchases started before the first is answered: each answer hands on its own order
		GameGLSurfaceView.received.clear();
		// This answer is still queued when pay starts the next purchase, so both answers run in
		// that one idle. The two results must differ, and the later one carries the second order
		// id.
		AppSDKManager.getInstance().paySDK(2, "gold", "a pile of gold", 3000, "");
		String second = pay(1200).getString("cporderid");
		RunApp.awaitGLThread();
		assertEquals(2, GameGLSurfaceView.received.size());
		assertNotEquals(GameGLSurfaceView.received.get(0), GameGLSurfaceView.received.get(1));
		assertTrue(GameGLSurfaceView.received.get(1).endsWith(second + ")"));
	}

	@Test
	public void wareIdFollowsThePrice() throws Exception {
		IAppPayAdapter adapter = IAppPayAdapter.createIAppPayAdapter(
				Robolectric.buildActivity(Activity.class).get(), AppSDKManager.getInstance(), null);
		// Each pair is a price and then its expected ware id. For example, 999, below the lowest
		// listed price, also gives ware 1.
		int[][] wares = { { 1200, 1 }, { 3000, 2 }, { 6800, 3 }, { 16300, 4 }, { 32800, 5 }, { 64800, 6 }, { 999, 1 } };
		for (int[] ware : wares)
			assertEquals("price " + ware[0], ware[1], adapter.getIAppProductID(ware[0]));
	}
}
