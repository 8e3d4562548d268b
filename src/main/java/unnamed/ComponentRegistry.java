/*
 * Process-wide holder of four trackers for battery charging, battery not low, network state and
 * storage not low, all built together on the first getInstance call and returned by plain getters
 * afterwards.
 */
package unnamed;

import android.content.Context;

public class ComponentRegistry {

    private static ComponentRegistry instance;

    private BatteryChargingTracker batteryChargingTracker;
    private BatteryNotLowTracker batteryNotLowTracker;
    private NetworkStateTracker networkStateTracker;
    private StorageNotLowTracker storageNotLowTracker;

    private ComponentRegistry(Context context, TaskExecutor executor){

        // Trackers receive the application context, so the static instance keeps no Activity
        // passed in alive.
        Context app = context.getApplicationContext();

        batteryChargingTracker = new BatteryChargingTracker(app, executor);
        batteryNotLowTracker = new BatteryNotLowTracker(app, executor);
        networkStateTracker = new NetworkStateTracker(app, executor);
        storageNotLowTracker = new StorageNotLowTracker(app, executor);

    }

    /**
     * Synchronized so racing first calls build one registry; later context and executor arguments
     * are ignored.
     */
    public static synchronized ComponentRegistry getInstance(Context context, TaskExecutor executor) {
        if(instance == null){
            instance = new ComponentRegistry(context, executor);
        }
        return instance;
    }

    public BatteryChargingTracker getBatteryChargingTracker() {
        return batteryChargingTracker;
    }

    public BatteryNotLowTracker getBatteryNotLowTracker() {
        return batteryNotLowTracker;
    }

    public NetworkStateTracker getNetworkStateTracker() { return networkStateTracker; }

    public StorageNotLowTracker getStorageNotLowTracker() { return storageNotLowTracker; }
}
