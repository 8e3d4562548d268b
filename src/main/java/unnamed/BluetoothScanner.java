/*
 * Runs classic Bluetooth discovery and reports nearby devices to a BtScanCallback. startScan
 * checks the adapter, calls stopScan to clear any earlier run, registers the broadcast receiver,
 * stores the filters and callback, and then starts discovery. The receiver turns found, started
 * and finished broadcasts into callback calls. It keeps only devices named with the EP- prefix
 * that pass a filter. The receiver and stopScan share discovering, scanCallback and context, so
 * stopScan must run before any new registration.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;

import com.zenlevex.bluetooth.model.b;
import com.zenlevex.bluetooth.model.d;

import java.util.List;

public final class BluetoothScanner implements BtScanner {
    private final String tag = BluetoothScanner.class.getSimpleName();
    private Context context;

    private BluetoothAdapter bluetoothAdapter;

    private BtScanCallback scanCallback;
    private List<BtScanFilter> filters;
    /**
     * Set by the started broadcast and cleared only by stopScan. A finished broadcast is reported
     * only while it is set.
     */
    private boolean discovering = false;
    private Handler handler;

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context receiverContext, Intent intent) {
            String action = intent.getAction();
            BluetoothDevice bluetoothDevice;
            String deviceName;
            short deviceRssi;
            if ("android.bluetooth.device.action.FOUND".equals(action)) {
                BtLog.info(tag, "ACTION_FOUND enter");
                bluetoothDevice = (BluetoothDevice) intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                deviceName = intent.getStringExtra(BluetoothDevice.EXTRA_NAME);
                // When the broadcast carries no RSSI the value defaults to 1, which then goes
                // through the same range checks as a real reading.
                deviceRssi = intent.getShortExtra(BluetoothDevice.EXTRA_RSSI, (short) 1);
                if (bluetoothDevice == null || deviceName == null) {
                    // Discard locally, and continue waiting for this callback
                } else {
                    BtLog.info(tag, "deviceName:" + deviceName);
                    // A device whose name lacks the EP- prefix is dropped before any filter is
                    // tried.
                    if (!deviceName.startsWith("EP-")) {
                        return;
                    }
                    BtScanResult scanResult = null;
                    // Filters are alternatives, and the first one whose set criteria all match
                    // wins. A null name or address means that criterion is not checked.
                    if (filters != null && filters.size() > 0) {
                        for (BtScanFilter filter : filters) {
                            String filterName = filter.getName();
                            String filterAddress = filter.getAddress();
                            int filterMinRssi = filter.getMinRssi();
                            int filterMaxRssi = filter.getMaxRssi();

                            BtLog.info(tag, "filterMinRssi:" + filterMinRssi + " filterMaxRssi:" + filterMaxRssi + " deviceRssi:" + (int) deviceRssi);

                            if (filterName != null && !filterName.equals(deviceName)) {
                                BtLog.error(tag, "filterName:" + filterName);
                                continue;
                            }

                            if (filterAddress != null && !filterAddress.equals(bluetoothDevice.getAddress())) {
                                BtLog.error(tag, "filterAddress:" + filterAddress);
                                continue;
                            }

                            // The range is inclusive at both ends. For example, with min -80 and
                            // max -40 a reading of -60 passes, while -90 or -30 fails and the next
                            // filter is tried.
                            if (deviceRssi > filterMaxRssi || deviceRssi < filterMinRssi) {
                                BtLog.error(tag, "deviceRssi:" + deviceRssi);
                                continue;
                            }

                            // found valid
                            scanResult = new BtScanResult.Builder(bluetoothDevice).setType(b.BLUETOOTH_CLASSIC).setRssi(deviceRssi).build();
                            break;
                        }
                        // No filter matched, so the device is ignored.
                        if (scanResult == null) {
                            return;
                        }
                        if (scanCallback == null) {
                            BtLog.error(tag, "mBtScanCallback is null");
                            return;
                        }
                    } else {
                        // With no filters, every EP- device is reported.
                        scanResult = new BtScanResult.Builder(bluetoothDevice).setType(b.BLUETOOTH_CLASSIC).setRssi(deviceRssi).build();
                        if (scanCallback == null) {
                            return;
                        }
                    }
                    scanCallback.onDeviceFound(scanResult);
                }
            } else if ("android.bluetooth.adapter.action.DISCOVERY_STARTED".equals(action)) {
                BtLog.info(tag, "ACTION_DISCOVERY_STARTED enter");
                discovering = true;
                if (scanCallback != null) {
                    scanCallback.onScanStarted();
                }
            } else if ("android.bluetooth.adapter.action.DISCOVERY_FINISHED".equals(action)) {
                BtLog.info(tag, "ACTION_DISCOVERY_FINISHED enter");
                // Reports the finish once and drops the callback, so later found events are not
                // delivered until startScan sets a new one.
                if (discovering && scanCallback != null) {
                    scanCallback.onScanFinished();
                    scanCallback = null;
                    BtLog.info(tag, "mBtScanCallback  set null");
                }
            }
            return;
        }
    };

    @Override
    public d startScan(Context context, int scanType, List<BtScanFilter> filters, BtScanCallback callback) {
        boolean isOK;

        BtLog.info(tag, "startBtScan enter");

        // Each failed check returns its status before the receiver is registered or discovery is
        // started.
        if (context == null || callback == null) {
            return d.FT_INVALID_PARAMETER;
        }

        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null) {
            return d.FT_BT_NOT_SUPPORT;
        }

        if (!bluetoothAdapter.isEnabled()) {
            return d.FT_BT_NOT_ENABLED;
        }

        // Cancels any running discovery and unregisters a receiver left from an earlier call, so
        // the receiver is never registered twice.
        stopScan();

        IntentFilter localIntentFilter = new IntentFilter();
        localIntentFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
        localIntentFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        localIntentFilter.addAction(BluetoothDevice.ACTION_FOUND);

        // Registered on the application context because stopScan unregisters from that same
        // context.
        context.getApplicationContext().registerReceiver(receiver, localIntentFilter);

        // context is stored only after registration, and stopScan takes a non-null context to mean
        // the receiver is registered.
        this.context = context;
        this.filters = filters;
        this.scanCallback = callback;
        this.handler = new Handler(context.getMainLooper());

        // A true result only means discovery began; devices arrive later through the receiver.
        isOK = bluetoothAdapter.startDiscovery();
        BtLog.info(tag, "startBtScan out:" + isOK);
        return isOK ? d.FT_SUCCESS : d.FT_FAILED;
    }

    @Override
    public d stopScan() {
        BtLog.info(tag, "stopBtScan enter");

        if (bluetoothAdapter != null) {
            boolean isOK;
            // Calls cancelDiscovery again until the adapter no longer reports discovering.
            do {
                isOK = bluetoothAdapter.cancelDiscovery();

                if (!isOK)
                    BtLog.info(tag, "cancelDiscovery:" + isOK);

            } while (bluetoothAdapter.isDiscovering());
        }

        // Nulling context after unregistering stops a second stopScan from unregistering again,
        // which the platform rejects with IllegalArgumentException.
        if (context != null && receiver != null) {
            context.getApplicationContext().unregisterReceiver(receiver);
            // The receiver is registered again only by the next startScan
            context = null;
        }

        discovering = false;

        // Returns success whether or not a scan was running.
        return d.FT_SUCCESS;
    }
}
