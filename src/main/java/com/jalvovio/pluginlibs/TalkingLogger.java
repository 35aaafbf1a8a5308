/*
 * Starts TalkingData with a fixed app ID and the given game string, and keeps the context in a
 * static field.
 */
package com.jalvovio.pluginlibs;

import android.content.Context;

import com.tendcloud.tenddata.TalkingDataGA;

public class TalkingLogger {
	private static final String TALKING_APP_ID = "YOUR_TALKINGDATA_APP_ID_2";
	private static Context con;

	public static void initEventLogger(Context context, String gameString) {
		con = context;
		TalkingDataGA.init(con, "YOUR_TALKINGDATA_APP_ID_3", gameString);
	}
	
}
