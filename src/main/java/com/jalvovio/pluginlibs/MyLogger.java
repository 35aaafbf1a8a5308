/*
 * Writes debug logs only while the static logFlag, which starts false, is set.
 */
package com.jalvovio.pluginlibs;

import android.util.Log;

public class MyLogger {
	public static boolean logFlag = false;

	public static void log(String tag, String msg) {
		if (logFlag)
			Log.d(tag, msg);
	}
}
