/*
 * Checks the event logging. Starting and pausing the game gives analytics an init on channel 111,
 * the account set to its device id, and then one resume and one pause. gameEvent passes on only a
 * non-empty event id with a full "key,value" pair, as a one-entry map. logEvent sends one JSON
 * line and drops an empty event id.
 */
package com.jalvovio.pluginlibs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.pm.PackageManager;

import com.brivolin.herotap.GameActivity;
import com.brivolin.herotap.RunApp;
import com.tendcloud.tenddata.TalkingDataGA;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

	@Test
	public void gameStartSetsUpAnalyticsAndOnlyWholeEventsReachIt() throws Exception {
		// The list is static and outlives earlier tests, so it is cleared before the start. The
		// assertion then checks the exact calls in order.
		TalkingDataGA.received.clear();
		ActivityController<GameActivity> game = RunApp.startGame();
		game.pause();
		assertEquals(Arrays.asList("init YOUR_TALKINGDATA_APP_ID 111",
				"setAccount " + TalkingDataGA.getDeviceId(game.get()), "onResume GameActivity", "onPause GameActivity"),
				TalkingDataGA.received);

		TalkingDataGA.received.clear();
		AppEventLogger.gameEvent("level_up", "level,5");
		AppEventLogger.gameEvent("level_up", "level");
		AppEventLogger.gameEvent("level_up", "level,");
		AppEventLogger.gameEvent("level_up", ",5");
		AppEventLogger.gameEvent("level_up", "");
		AppEventLogger.gameEvent("", "level,5");
		AppEventLogger.gameEvent(null, "level,5");
		// A direct second init must reach the SDK after the one accepted event, carrying its own
		// app id string.
		TalkingLogger.initEventLogger(game.get(), "111");
		assertEquals(Arrays.asList("onEvent level_up {level=5}", "init YOUR_TALKINGDATA_APP_ID_3 111"),
				TalkingDataGA.received);
	}

	@Test
	public void logEventSendsOneJsonLineToTheLogServer() throws Exception {
		GameActivity game = RunApp.startGame().get();
		int port = game.getPackageManager().getApplicationInfo(game.getPackageName(),
				PackageManager.GET_META_DATA).metaData.getInt("log_server_port");
		// This binds the port the manifest names, so nothing else, LogServer included, may be
		// listening on it during the test.
		try (ServerSocket server = new ServerSocket(port)) {
			server.setSoTimeout(10000);
			// Messages go out in call order and one per connection. Reading the "enter" event from
			// the first connection, and then the end of the stream, therefore shows that the
			// empty-id event was never sent.
			AppEventLogger.logEvent("", "stage0", "p0", 111);
			AppEventLogger.logEvent("enter", "stage1", "p1", 111);
			try (Socket client = server.accept()) {
				BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.UTF_8));
				JSONObject msg = new JSONObject(in.readLine());
				assertEquals(4, msg.length());
				assertEquals("enter", msg.getString("eID"));
				assertEquals("111", msg.getString("ch"));
				assertEquals("stage1", msg.getString("eTag"));
				assertEquals("p1", msg.getString("uID"));
				assertTrue(in.readLine() == null);
			}
		}
	}
}
