/*
 * Process-wide singleton that schedules broadcasts to UserInActivityBroadcastReceiver through
 * AlarmManager. setAlarmManager starts a one-minute repeating alarm, while setAlarmManagerMidnight
 * looks up that receiver's PendingIntent and registers it daily from midnight. The midnight call
 * keeps the manager and intent in fields so removeAlarm can cancel them. A static login flag is
 * shared across the class.
 */
package com.zalmevex.apblib.aadhaarpay.scheduler;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.aadhaarpay.receiver.UserInActivityBroadcastReceiver;

import java.util.Calendar;

public class MidnightAlarmManager
{

	private AlarmManager mAlarmManager;
	private BroadcastReceiver mBroadCastReceiver;
	private PendingIntent mPendingIntent;
	/**
	 * Volatile, so the double-checked lock in getInstance publishes a fully built instance.
	 */
	private static volatile MidnightAlarmManager sMidnightAlarmManager;
	private static boolean sAadhaarPayLogin = true;

	public static MidnightAlarmManager getInstance()
	{
		if (sMidnightAlarmManager == null)
		{
			synchronized (MidnightAlarmManager.class)
			{
				if (sMidnightAlarmManager == null)
				{
					sMidnightAlarmManager = new MidnightAlarmManager();
				}
			}
		}
		return sMidnightAlarmManager;
	}

	public void removeAlarm()
	{

		if (mAlarmManager != null)
		{
			// Does nothing until setAlarmManagerMidnight has stored a manager.
			mAlarmManager.cancel(mPendingIntent);
		}
	}

	public void setAlarmManager(Context context)
	{
		sAadhaarPayLogin = false;
		AlarmManager mAlarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		Intent intent = new Intent(context, UserInActivityBroadcastReceiver.class);
		PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
		// Elapsed-realtime clock, first delivery now, then every 60,000 ms (1000 * 60).
		mAlarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime(), 1000 * 60, pendingIntent);
	}

	public void setAlarmManagerMidnight()
	{
		Context context = APBLibApp.context;

		Intent intent = new Intent(context, UserInActivityBroadcastReceiver.class);
		int flag = PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE;

		// FLAG_NO_CREATE returns only an existing matching PendingIntent, such as the one
		// setAlarmManager registers with request code 0, and null when none exists.
		PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, flag);
		mPendingIntent = pendingIntent;

		// Start at midnight and repeat once a day
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(System.currentTimeMillis());

		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.HOUR, 0);
		// HOUR 0 with AM_PM AM gives 00:00:00 today with milliseconds kept. At 15:42:10.123 the
		// start becomes 00:00:00.123 of the same day.
		calendar.set(Calendar.AM_PM, Calendar.AM);

		mAlarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		mAlarmManager.setRepeating(AlarmManager.RTC, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
	}

	private MidnightAlarmManager()
	{
	}

	public void setAadhaarPayLoginNeeded(boolean isLoginNeeded)
	{
		sAadhaarPayLogin = isLoginNeeded;
	}
}
