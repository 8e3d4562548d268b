package unnamed;

import android.content.Context;
import android.os.Build;

import androidx.work.NetworkType;

/**
 * Constraint controller for the metered network constraint.
 */
public class MeteredNetworkController extends BaseConstraintController<NetworkStatus> {
  private static final String TAG = Logger2.makeLogTag("NetworkMeteredCtrlr");

  public MeteredNetworkController(Context context, TaskExecutor taskExecutor) {
    super(ComponentRegistry.getInstance(context, taskExecutor).getTrComponent());
  }

  @Override
  boolean isMetered(WorkSpecItem workSpecItem) {
    // True only for work whose network type is exactly METERED.
    return workSpecItem.networkConstraint.getNetworkType() == NetworkType.METERED;
  }

  @Override
  boolean isConstrained(NetworkStatus networkState) {
    // From API 26, an unmetered network also counts as constrained. Below API 26, only a lost connection does,
    // and every call logs an error.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      return !networkState.isConnected() || !networkState.isMetered();
    } else {
      Logger2.getLogger().error(TAG, "Metered network constraint is not supported before API 26, only checking for "
          + "connected state.");
      return !networkState.isConnected();
    }
  }
}
