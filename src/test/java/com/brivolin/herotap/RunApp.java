/*
 * startGame and awaitGLThread are how the other tests bring the game up and wait for its GL
 * thread. run then goes in turn through the login state, one purchase, one analytics event, one
 * log-server event and one notification.
 */
package com.brivolin.herotap;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.jalvovio.pluginlibs.AppEventLogger;
import com.jalvovio.pluginlibs.CJThread;
import com.tendcloud.tenddata.TalkingDataGA;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: runs the app under Robolectric as Android and the game would, and prints
 * what comes back. Start the event-log server first (see README).
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

	/** Launches SplashActivity, lets it open the game activity and waits for the login on the GL thread. */
	public static ActivityController<GameActivity> startGame() throws InterruptedException {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// Idling for the splash delay fires its posted start. Robolectric only records the started
		// intent, so the game activity is built from that intent here.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.SPLASH_DELAY));
		Intent next = shadowOf(splash).getNextStartedActivity();
		ActivityController<GameActivity> game = Robolectric.buildActivity(GameActivity.class, next).setup();
		// Runs whatever the game's setup posted to the main looper before the wait on the GL
		// thread.
		shadowOf(Looper.getMainLooper()).idle();
		awaitGLThread();
		return game;
	}

	/** Waits until everything queued on the game's GL thread so far has run. */
	public static void awaitGLThread() throws InterruptedException {
		// The GL thread runs queued events in order, so the latch opens only after the earlier
		// events have run. The wait gives up after ten seconds, and runOnGLThread needs the view
		// that configManager gave CJThread.
		final CountDownLatch done = new CountDownLatch(1);
		CJThread.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				done.countDown();
			}
		});
		assertTrue(done.await(10, TimeUnit.SECONDS));
	}

	@Test
	public void run() throws Exception {
		GameActivity game = startGame().get();
		AppSDKManager manager = AppSDKManager.getInstance();
		System.out.println("account: " + manager.m_accountName + ", logged in: " + manager.isLogin);

		manager.paySDK(1, "gems", "a bag of gems", 1200, "");
		// The billing stub answers on the main looper, so idling here shows the toast before it is
		// read.
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("pay: " + ShadowToast.getTextOfLatestToast());

		AppEventLogger.gameEvent("level_up", "level,5");
		System.out.println("analytics: " + TalkingDataGA.received);

		// This message goes to the log server over a socket, so it is dropped if nothing is
		// listening on the manifest's port.
		AppEventLogger.logEvent("enter", "stage1", manager.getAccountID(), 111);

		game.sendBroadcast(new Intent(game, MyReceiver.class).putExtra("msg", "Your energy is full")
				.putExtra("title", "Come back").putExtra("type", 0).putExtra("id", 7));
		shadowOf(Looper.getMainLooper()).idle();
		NotificationManager nm = (NotificationManager) game.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification notification = shadowOf(nm).getNotification(7);
		System.out.println("notification: " + notification.extras.getString(Notification.EXTRA_TITLE));

		// the event log goes out on its own thread: give it time before the run ends
		Thread.sleep(1000);
	}
}
