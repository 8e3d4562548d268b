/*
 * Listens for connectivity broadcasts and posts message code 100 to handler when the broadcast
 * reports no connectivity, or 101 otherwise. It also mirrors the result in the static connected
 * flag.
 */
package com.android.postpaid_jk.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Message;

public class NetworkReceiver extends BroadcastReceiver {
    private static ConnectivityManager connectivityManager;
    /**
     * context and handler must be set before a broadcast arrives, because onReceive reads these
     * fields rather than its own Context argument.
     */
    protected Context context;
    protected Handler handler;
    public static boolean connected;

    @Override
    public void onReceive(Context c, Intent intent) {
        try {
            if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                initConnectivityManager(context);
                boolean noConnectivity =
                        intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false);
                Message msg = new Message();
                if (noConnectivity) {
                    msg.what = 100;
                    handler.sendMessage(msg);
                    // The flag changes only after the message is sent; any exception earlier is
                    // dropped by the catch and leaves the flag at its old value.
                    connected = false;
                } else {
                    msg.what = 101;
                    handler.sendMessage(msg);
                    connected = true;
                }
            }
        } catch (Exception e) {

        }

    }

    public static void initConnectivityManager(Context c) {
        connectivityManager =
                (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

}
