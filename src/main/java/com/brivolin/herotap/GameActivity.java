/*
 * Shows the game's GL view, then gives this activity and that view to the SDK manager singleton
 * before it starts the channel SDK and logs in, in that order. Every resume and pause is passed on
 * to the event logger.
 */
package com.brivolin.herotap;

import android.app.Activity;
import android.os.Bundle;

import com.brivolin.herotap.engine.GameGLSurfaceView;
import com.jalvovio.pluginlibs.AppEventLogger;

/** The game's activity: shows the game's GL view and starts the channel SDK. */
public class GameActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		GameGLSurfaceView glView = new GameGLSurfaceView(this);
		setContentView(glView);

		AppSDKManager manager = AppSDKManager.getInstance();
		manager.configManager(this, glView);
		manager.initChannelSDK();
		manager.loginSDK();
	}

	@Override
	protected void onResume() {
		super.onResume();
		AppEventLogger.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		AppEventLogger.onPause(this);
	}
}
