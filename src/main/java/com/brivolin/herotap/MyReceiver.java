/*
 * Posts a status-bar notification from a broadcast carrying title, msg, type and id extras, but
 * only when the top task does not belong to this app's package. Reminders of type 1 are also
 * dropped once more than five days have passed since a day-of-year saved in preferences. Tapping
 * the notification reopens SplashActivity.
 */
package com.brivolin.herotap;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.garrilix.monsterhunt.R;

import java.util.Calendar;
import java.util.List;

public class MyReceiver extends BroadcastReceiver{

	@Override
	public void onReceive(Context context, Intent intent) {
		String msg = intent.getStringExtra("msg");
		String title = intent.getStringExtra("title");
		int type = intent.getIntExtra("type", 0);
		int id = intent.getIntExtra("id", 0);
		ActivityManager am = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(1);
		// Only notify when the app is not in the foreground
		boolean isForeground = false;
		// When the running-task list is empty, the app counts as not in the foreground, so the
		// notification is posted.
		if (!list.isEmpty()){
			ComponentName top = list.get(0).topActivity;
			if (top.getPackageName().equals(context.getPackageName()))
				isForeground = true;
			else
				isForeground = false;
		}else
			isForeground = false;
		if (!isForeground){
			if (type == 1){
				Calendar cal = Calendar.getInstance();
				int day = cal.get(Calendar.DAY_OF_YEAR);
				SharedPreferences sharedPreferences = context.getSharedPreferences("day", Context.MODE_PRIVATE);
				// The default is today, so when nothing is stored the gap is 0 and the reminder is
				// shown.
				int openedDay = sharedPreferences.getInt("day", day);
				// Year wrap example: the saved day is 360 and today is day 3. Stepping the
				// calendar back 3 days lands on 31 December, day 365, so day becomes 368 and the
				// gap of 8 exceeds 5, which suppresses the reminder.
				if (day < openedDay) { // opened last year
					cal.add(Calendar.DAY_OF_YEAR, -day);
					day += cal.get(Calendar.DAY_OF_YEAR);
				}
				if (day - openedDay > 5)
					return;
			}
			NotificationManager nm = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
			Notification noti = new Notification(R.drawable.icon, title, System.currentTimeMillis());
			// Auto-cancel removes the notification from the bar once it is tapped.
			noti.flags = Notification.FLAG_AUTO_CANCEL;
			Intent i = new Intent(context, SplashActivity.class);
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			// FLAG_UPDATE_CURRENT lets a matching pending intent that already exists be reused
			// with this intent's extras.
			PendingIntent contentIntent = PendingIntent.getActivity(context, com.jalvovio.pluginlibs.R.string.app_name, i, PendingIntent.FLAG_UPDATE_CURRENT);
			noti.setLatestEventInfo(context, title, msg, contentIntent);
			// A later broadcast with the same id replaces this notification instead of adding a
			// second one.
			nm.notify(id, noti);
		}
	}

}
