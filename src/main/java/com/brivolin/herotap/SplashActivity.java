/*
 * Shows the splash layout and stores today's day of the year in the "day" preferences. After
 * SPLASH_DELAY milliseconds it opens GameActivity and finishes itself.
 */
package com.brivolin.herotap;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.garrilix.monsterhunt.R;

import java.util.Calendar;

public class SplashActivity extends Activity {
	/**
	 * The delay is in milliseconds, and the tests idle the main looper for exactly this long to
	 * fire the start.
	 */
	public static final long SPLASH_DELAY = 2000;
	private final Handler mHandler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);

		// the day the app was opened, read by MyReceiver
		getSharedPreferences("day", MODE_PRIVATE).edit()
				.putInt("day", Calendar.getInstance().get(Calendar.DAY_OF_YEAR)).commit();

		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				startActivity(new Intent(SplashActivity.this, GameActivity.class));
				finish();
			}
		}, SPLASH_DELAY);
	}

	@Override
	protected void onDestroy() {
		// Removing the pending start here means that a splash destroyed before the delay ends
		// never opens the game.
		mHandler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
}
