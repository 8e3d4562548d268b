/*
 * Contract for objects that handle a broadcast and expose the receiver's pending result.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public interface BroadcastReceiverDelegate {
    BroadcastReceiver.PendingResult getPendingResult();
    void onReceive(Context context, Intent intent);
}
