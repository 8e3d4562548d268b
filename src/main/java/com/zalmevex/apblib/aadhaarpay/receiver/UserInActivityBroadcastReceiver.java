package com.zalmevex.apblib.aadhaarpay.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zalmevex.apblib.aadhaarpay.scheduler.MidnightAlarmManager;

/**
 * Fired by MidnightAlarmManager's alarms: marks the Aadhaar Pay login as needed again and tells
 * the open Aadhaar Pay screens (FragmentBaseAadhaar listens for "aadhaarPay.MIDNIGHT_FINISH") to
 * close.
 */
public class UserInActivityBroadcastReceiver extends BroadcastReceiver {

    public static final String ACTION_MIDNIGHT_FINISH = "aadhaarPay.MIDNIGHT_FINISH";

    @Override
    public void onReceive(Context context, Intent intent) {
        MidnightAlarmManager.getInstance().setAadhaarPayLoginNeeded(true);
        context.sendBroadcast(new Intent(ACTION_MIDNIGHT_FINISH));
    }
}
