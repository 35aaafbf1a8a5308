/*
 * Checks MyReceiver under Robolectric. A type 0 broadcast posts a notification with the given
 * title and text, the app icon and a tap that opens SplashActivity, but it posts nothing while a
 * GameActivity task is on top. A type 1 broadcast also needs the stored opening day to be no more
 * than five days back in the same year.
 */
package com.brivolin.herotap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.garrilix.monsterhunt.R;

import java.util.Calendar;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReceiverTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private final NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

	/**
	 * Sends the receiver's extras and idles the main looper so the receiver runs. It returns the
	 * notification posted under that id, or null when none was posted.
	 */
	private Notification broadcast(int type, int id) {
		app.sendBroadcast(new Intent(app, MyReceiver.class).putExtra("msg", "Your energy is full")
				.putExtra("title", "Come back").putExtra("type", type).putExtra("id", id));
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(nm).getNotification(id);
	}

	@Test
	public void notifiesOnlyWhileTheAppIsNotInFront() {
		Notification n = broadcast(0, 3);
		assertEquals("Come back", n.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("Your energy is full", n.extras.getString(Notification.EXTRA_TEXT));
		assertEquals(R.drawable.icon, n.icon);
		assertEquals(SplashActivity.class.getName(),
				shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());

		// A faked running task whose top activity is GameActivity makes the app count as in front,
		// and then no notification appears.
		ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
		task.topActivity = new ComponentName(app, GameActivity.class);
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
		assertNull(broadcast(0, 4));
	}

	@Test
	public void typeOneNotifiesOnlyWithinFiveDaysOfTheLastOpening() {
		int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
		// With today as day 100, a stored day 95 still notifies while day 94 is refused. Each
		// broadcast uses a new id, so an earlier notification is never read back as a later one.
		app.getSharedPreferences("day", Context.MODE_PRIVATE).edit().putInt("day", today - 5).commit();
		assertNotNull(broadcast(1, 5));
		app.getSharedPreferences("day", Context.MODE_PRIVATE).edit().putInt("day", today - 6).commit();
		assertNull(broadcast(1, 6));
		// a day later in the year than today: the app was last opened last year
		app.getSharedPreferences("day", Context.MODE_PRIVATE).edit().putInt("day", today + 1).commit();
		assertNull(broadcast(1, 7));
	}
}
