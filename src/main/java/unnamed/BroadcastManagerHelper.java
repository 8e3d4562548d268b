package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * In-app broadcasts of the SDK and form screens (SMS OTP, task results): one helper per
 * application, handing each call to androidx's LocalBroadcastManager.
 */
public final class BroadcastManagerHelper {

    private static BroadcastManagerHelper instance;

    private final LocalBroadcastManager manager;

    private BroadcastManagerHelper(Context context) {
        manager = LocalBroadcastManager.getInstance(context.getApplicationContext());
    }

    public static synchronized BroadcastManagerHelper getInstance(Context context) {
        if (instance == null) {
            instance = new BroadcastManagerHelper(context);
        }
        return instance;
    }

    public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        manager.registerReceiver(receiver, filter);
    }

    public void unregisterReceiver(BroadcastReceiver receiver) {
        manager.unregisterReceiver(receiver);
    }

    public boolean sendBroadcast(Intent intent) {
        return manager.sendBroadcast(intent);
    }
}
