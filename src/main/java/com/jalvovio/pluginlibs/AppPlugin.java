/*
 * A process-wide singleton that holds the current activity for other code and makes a per-install
 * id.
 */
package com.jalvovio.pluginlibs;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class AppPlugin {
	private static AppPlugin instance = null;
	private Activity mActivity = null;

	public static AppPlugin getInstance() {
		if (instance == null)
			instance = new AppPlugin();
		return instance;
	}

	public void setActivity(Activity activity) {
		mActivity = activity;
	}

	public Activity getActivity() {
		return mActivity;
	}

	/** An id made once on this device and kept in its preferences. */
	public String getDeviceUniqueID() {
		// setActivity must have been called first. The preferences belong to the app, so any of
		// its activities reads the same id.
		SharedPreferences prefs = mActivity.getSharedPreferences("device", Context.MODE_PRIVATE);
		String id = prefs.getString("id", "");
		// The first call finds the empty default and stores a random UUID, and commit writes it at
		// once so later calls read it back.
		if (id.isEmpty()) {
			id = UUID.randomUUID().toString();
			prefs.edit().putString("id", id).commit();
		}
		return id;
	}
}
