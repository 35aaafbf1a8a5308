/*
 * Checks the splash screen. It shows the welcome image and stores today's day of the year at once,
 * opens GameActivity and finishes only after the delay, and opens nothing if it is destroyed
 * before the delay ends.
 */
package com.brivolin.herotap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import com.garrilix.monsterhunt.R;

import java.time.Duration;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void splashShowsWelcomeRecordsTheDayThenOpensTheGame() {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		ImageView welcome = (ImageView) splash.findViewById(R.id.welcome_page);
		assertEquals(R.drawable.welcome_android, shadowOf(welcome.getDrawable()).getCreatedFromResId());
		assertEquals(Calendar.getInstance().get(Calendar.DAY_OF_YEAR),
				splash.getSharedPreferences("day", Context.MODE_PRIVATE).getInt("day", -1));
		// No start is recorded yet, which shows that the game is opened by the delayed task and
		// not by onCreate.
		assertNull(shadowOf(splash).getNextStartedActivity());

		// Idling for exactly SPLASH_DELAY is enough to run the posted start, because the delay is
		// measured from setup.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.SPLASH_DELAY));
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(GameActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void leavingTheSplashEarlyOpensNoGame() {
		ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
		splash.get().onBackPressed();
		// Destroying runs onDestroy, which removes the pending start, so idling past the delay
		// afterwards must record no intent.
		splash.pause().stop().destroy();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.SPLASH_DELAY));
		assertNull(shadowOf(splash.get()).getNextStartedActivity());
	}
}
