/*
 * Picks the connectivity monitor implementation from whether the app holds the network-state
 * permission. With it granted, a NetworkPermissionConnectivityMonitor gets the context and
 * visibility listener; without it, a NullConnectivityMonitor that receives neither is returned.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.core.content.ContextCompat;

public class ConnectivityMonitorFactoryImpl implements ConnectivityMonitorFactory {

  @Override
  public ResultChannel createMonitor(Context context, ResultChannel.VisibilityCallback listener)
      {
    boolean hasPermission =
        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_NETWORK_STATE)
            == PackageManager.PERMISSION_GRANTED;
    Log.isLoggable("ConnectivityMonitor", Log.DEBUG);
    return hasPermission
        ? new NetworkPermissionConnectivityMonitor(context, listener)
        : new NullConnectivityMonitor();
  }
}
