/*
 * Stand-in for the analytics SDK (it can't be had here), not an analytics service:
 * it keeps and logs what it is given.
 */
package com.tendcloud.tenddata;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class TalkingDataGA {
	/** What it was given, one line a call. */
	public static final List<String> received = Collections.synchronizedList(new ArrayList<String>());

	static void keep(String call) {
		received.add(call);
		Log.i("TalkingDataGA", call);
	}

	public static void init(Context context, String appId, String channel) {
		keep("init " + appId + " " + channel);
	}

	/** An id that it makes once on this device and keeps. */
	public static String getDeviceId(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("TalkingDataGA", Context.MODE_PRIVATE);
		if (!prefs.contains("deviceId"))
			prefs.edit().putString("deviceId", UUID.randomUUID().toString()).commit();
		return prefs.getString("deviceId", null);
	}

	public static void onEvent(String eventId, Map<String, Object> eventData) {
		keep("onEvent " + eventId + " " + eventData);
	}

	public static void onResume(Activity activity) {
		keep("onResume " + activity.getClass().getSimpleName());
	}

	public static void onPause(Activity activity) {
		keep("onPause " + activity.getClass().getSimpleName());
	}
}
