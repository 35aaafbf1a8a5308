/*
 * Sends game events down two paths. gameEvent passes one label/value pair to TalkingData, and
 * logEvent sends a JSON message through the shared socket client with event ID, channel and, when
 * present, label and player ID. initEventLogger must run before any TalkingData call, and onResume
 * and onPause pass activity lifecycle changes on to TalkingData.
 */
package com.jalvovio.pluginlibs;

import android.app.Activity;
import android.content.Context;

import com.tendcloud.tenddata.TDGAAccount;
import com.tendcloud.tenddata.TalkingDataGA;
import com.jalvovio.util.CJSocketClient;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AppEventLogger {
	private static final String TALKING_APP_ID = "YOUR_TALKINGDATA_APP_ID";
	private static Context con;

	public static final String K_EVENT_SDK_INIT_FAILED = "sdk_init_failed";
	public static final String K_EVENT_SDK_LOGIN_FAILED = "sdk_login_failed";
	public static final String K_EVENT_SDK_PAY_FAILED = "sdk_pay_failed";

	public static void initEventLogger(Context context, String gameString) {
		con = context;
		TalkingDataGA.init(con, TALKING_APP_ID, gameString);
		// The TalkingData account is set to TalkingData's own device ID, not to the game's account
		// ID.
		TDGAAccount.setAccount(TalkingDataGA.getDeviceId(con));
	}

	/**
	 * 
	 * @param eventID
	 *            event ID
	 * @param eventString
	 *            强制性键值对：”eventLabel,event value“
	 */
	public static void gameEvent(String eventID, String eventString) {
		if (eventID == null || eventID.isEmpty() || eventString == null || eventString.isEmpty()) {
			/** 非法参数处理 */
			return;
		}

		// For example, "level,5" gives key "level" and value "5". "level" alone leaves value null,
		// so the event is dropped, and "a,b,c" uses only "a" and "b".
		String[] labelAndValue = eventString.split(",");
		String key = labelAndValue[0];
		String value = labelAndValue.length > 1 ? labelAndValue[1] : null;

		if (key == null || value == null || key.isEmpty() || value.isEmpty()) {
			/** 非法参数处理 */
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put(key, value);
		TalkingDataGA.onEvent(eventID, map);

		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("eID", eventID);
			jsonObject.put("eTag", map.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	/**
	 * 没有用到的参数可传null或空字符串
	 *
	 * @param eventId
	 *            事件ID
	 * @param eventLabel
	 *            事件参数
	 * @param playerId
	 *            玩家ID
	 * @param channelId
	 *            渠道号
	 */
	public static void logEvent(String eventId, String eventLabel, String playerId, int channelId) {
		if (eventId == null || eventId.equalsIgnoreCase(""))
			return;
		// An empty label is turned into null, so the message leaves out "eTag" and does not send
		// an empty one.
		if (eventLabel != null && eventLabel.equalsIgnoreCase(""))
			eventLabel = null;

		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("eID", eventId);
			// The channel number is sent as a string, for example 111 becomes "111".
			jsonObject.put("ch", Integer.toString(channelId));
			if (eventLabel != null && !eventLabel.equalsIgnoreCase("")) {
				jsonObject.put("eTag", eventLabel);
			}
			if (playerId != null && !playerId.equalsIgnoreCase(""))
				jsonObject.put("uID", playerId);

		} catch (JSONException e) {
			e.printStackTrace();
		}

		if (jsonObject != null) {
			// The event goes out as a JSON string, for example {"eID":"x","ch":"111","uID":"p"}.
			CJSocketClient.getInstance().sendMsg(jsonObject.toString());
		}
	}

	public static void pageviewStart(String pageName) {
		if (pageName == null || pageName.equalsIgnoreCase("")) return;
	}

	public static void pageviewEnd(String pageName) {
		if (pageName == null || pageName.equalsIgnoreCase("")) return;
	}
	
	public static void onResume(Activity context) {
		TalkingDataGA.onResume(context);
	}
	
	public static void onPause(Activity context) {
		TalkingDataGA.onPause(context);
	}
}
