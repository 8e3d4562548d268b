/*
 * Logs Bluetooth adapter on, off and transition broadcasts by name; a missing state extra reads as
 * -1 and, like any other unlisted value, returns without logging.
 */
package com.zenlevex.bluetooth.model.receiver;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.BtLog;

/**
 * 描述：接收手机蓝牙模块打开或关闭的状态改变广播.
 * 
 * 
 */
public class BluetoothStateReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {

		String state;
		switch (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1)) {
		case BluetoothAdapter.STATE_OFF:
			state = "STATE_OFF";
			break;
		case BluetoothAdapter.STATE_ON:
			state = "STATE_ON";
			break;
		case BluetoothAdapter.STATE_TURNING_ON:
			state = "STATE_TURNING_ON";
			break;
		case BluetoothAdapter.STATE_TURNING_OFF:
			state = "STATE_TURNING_OFF";
			break;
		default:
			return;
		}
		BtLog.info("BluetoothStateReceiver onReceive",state);
	}
}
