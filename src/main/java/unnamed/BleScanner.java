/*
 * Runs a Bluetooth LE scan, checks each advertisement against a list of scan filters, and reports
 * each matching device to a listener on the main thread. startScan2 checks the platform and
 * Bluetooth state, builds the callback for either the API 21 scanner or the older LeScanCallback
 * through createScanCallback, starts the scan and can schedule a timed stop. stopScan2, the
 * timeout task and scan failures all end in stopScanAndRelease. That method stops the platform
 * scan, sends onScanStopped and drops the context, adapter, handler, filters and listener. The
 * scanning flag and these fields are shared by the starting call, the platform callbacks and the
 * runnables posted to the main thread.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.ParcelUuid;
import android.util.Log;

import com.zenlevex.bluetooth.model.ResultCode;
import com.zenlevex.bluetooth.model.TransportType;

import java.util.Arrays;
import java.util.List;

@SuppressLint("NewApi")
public final class BleScanner implements ScanController {

    private final String TAG = BleScanner.class.getSimpleName();

    // Manufacturer id whose advertisement data the filters compare against
    private final int manufacturerId = 2414;

    private Context context;
    private BluetoothAdapter bluetoothAdapter;
    private List<ScanFilter> filters;
    private ScanListener listener;
    /**
     * True only from the end of a successful startScan2 until release; both stop paths check it,
     * so repeated stops do nothing.
     */
    private boolean scanning;
    /**
     * Pending timed stop; stopScan2 removes and nulls it before releasing, so a queued timeout
     * cannot start a second release.
     */
    private Runnable stopTimeoutTask;
    /**
     * Main-looper handler used for the timeout and for every onDeviceFound post; release nulls it,
     * so results arriving after a stop are not posted.
     */
    private Handler handler;

    /**
     * Only one of these two callbacks is built, chosen by SDK level, and release nulls the one
     * that was used.
     */
    private BluetoothAdapter.LeScanCallback leScanCallback;
    private ScanCallback scanCallback21;

    /**
     * If a scan is already running this returns FT_SUCCESS at once and ignores the new arguments.
     * Otherwise it checks, in order, the arguments, the BluetoothManager, the adapter, LE support
     * and the enabled state, and returns the first failing code. The adapter field is set before
     * the last two checks; the other fields are set only after all checks pass. timeout is in
     * seconds, and 0 or less means the scan runs until it is stopped.
     */
    @Override
    public ResultCode startScan2(Context context, int timeout, List<ScanFilter> filters,
            final ScanListener listener) {
        if (scanning) {
            return ResultCode.FT_SUCCESS;
        }
        if (context == null || listener == null) {
            return ResultCode.FT_INVALID_PARAMETER;
        }

        BluetoothManager manager = (BluetoothManager) context
                .getSystemService(Context.BLUETOOTH_SERVICE);
        if (manager == null) {
            return ResultCode.FT_BT_NOT_SUPPORT;
        }
        bluetoothAdapter = manager.getAdapter();
        if (bluetoothAdapter == null) {
            return ResultCode.FT_BT_NOT_SUPPORT;
        }

        // Check Bluetooth LE is supported or not
        boolean isBleSupport = BleSupportChecker.isSupported(context);
        if (!isBleSupport) {
            return ResultCode.FT_BLE_NOT_SUPPORT;
        }

        // Check Bluetooth is enable.
        boolean isBleEnabled = bluetoothAdapter.isEnabled();
        if (!isBleEnabled) {
            return ResultCode.FT_BT_NOT_ENABLED;
        }

        // Must run before the scan starts so the callback passed below is not null; it is rebuilt
        // on every start because release nulls it.
        createScanCallback();

        // Stays false until the platform scan has started, so a failure here leaves no running
        // state.
        scanning = false;

        this.context = context;
        this.filters = filters;
        this.listener = listener;

        // Both the timeout and the device reports run on the main looper of the given context.
        handler = new Handler(context.getMainLooper());

        stopTimeoutTask = new Runnable() {
            @Override
            public void run() {
                stopScanAndRelease();
            }
        };

        // On API 21 and later the scan is started with no platform filters and in low-latency
        // mode, so all filtering happens in the callback; older releases use startLeScan.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ScanSettings scanSettings = new ScanSettings.Builder()
                    .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                    .build();
            bluetoothAdapter.getBluetoothLeScanner().startScan(null, scanSettings, scanCallback21);
        } else {
            bluetoothAdapter.startLeScan(leScanCallback);
        }

        if (timeout > 0) {
            // Seconds become milliseconds in int arithmetic; for example a timeout of 30 posts the
            // stop 30000 ms later.
            handler.postDelayed(stopTimeoutTask, timeout * 1000);
        }

        scanning = true;

        // onScanStarted runs on the thread that called startScan2, after scanning is set.
        this.listener.onScanStarted();
        return ResultCode.FT_SUCCESS;
    }

    /**
     * Synchronized with stopScanAndRelease. It cancels any pending timeout first, so the timer
     * cannot run a second release, then releases the scan. It returns FT_SUCCESS whether or not a
     * scan was running. onScanFailed also reaches this method.
     */
    @Override
    public synchronized ResultCode stopScan2() {
        BtLog.info(TAG, "stopBtScan enter");
        if (!scanning) {
            return ResultCode.FT_SUCCESS;
        }
        if (stopTimeoutTask != null) {
            handler.removeCallbacks(stopTimeoutTask);
            stopTimeoutTask = null;
        }
        stopScanAndRelease();
        return ResultCode.FT_SUCCESS;
    }

    /**
     * The timeout task, stopScan2 and scan failures all reach this method; the scanning check
     * makes a second call return before it touches the nulled fields. It stops the platform scan
     * with the same callback the scan was started with, then clears the callback and all session
     * state, so the next startScan2 builds everything fresh.
     */
    private synchronized void stopScanAndRelease() {
        if (!scanning) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // getBluetoothLeScanner returns null while Bluetooth is off, so the stop call is
            // skipped in that case.
            if (bluetoothAdapter.getBluetoothLeScanner() != null) {
                bluetoothAdapter.getBluetoothLeScanner().stopScan(scanCallback21);
            }
            scanCallback21 = null;
        } else {
            bluetoothAdapter.stopLeScan(leScanCallback);
            leScanCallback = null;
        }

        scanning = false;
        filters = null;
        handler = null;
        bluetoothAdapter = null;
        context = null;

        // The listener is notified before it is nulled; onDeviceFound runnables that run after
        // this see null and report nothing.
        listener.onScanStopped();
        listener = null;
    }

    /**
     * Builds only the callback that matches the SDK level. Both versions apply the same filter
     * rules. They differ in where the name, service UUIDs and manufacturer data come from: the
     * ScanRecord on API 21 and later, and AdvertisementData parsed from raw bytes on older
     * releases.
     */
    @SuppressLint("NewApi")
    private void createScanCallback() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            scanCallback21 = new ScanCallback() {

                @Override
                public void onScanFailed(int errorCode) {
                    // Any platform scan failure ends the session through stopScan2, which also
                    // cancels the timeout and sends onScanStopped.
                    BtLog.error(TAG, "onScanFailed errorCode = " + errorCode);
                    stopScan2();
                }

                @Override
                public void onScanResult(int callbackType, ScanResult result) {
                    BtLog.info(TAG, "onScanResult enter : ThreadId : "
                            + Thread.currentThread().getName());
                    if (result == null) {
                        return;
                    }

                    final BluetoothDevice bluetoothDevice = result.getDevice();
                    int rssi = result.getRssi();

                    ScanRecord scanRecord = result.getScanRecord();
                    // A result without a scan record is dropped, because the name, UUIDs and
                    // manufacturer data are all read from it.
                    if (scanRecord == null) {
                        return;
                    }
                    List<ParcelUuid> radioUuids = scanRecord.getServiceUuids();
                    Log.e(TAG, "radioUuids : " + radioUuids);

                    String radioName = scanRecord.getDeviceName();
                    Log.e(TAG, "radioName : " + radioName);
                    if (radioName != null) {
                        // The advertised name is trimmed before the name and prefix checks; for
                        // example " Band " matches a filter name "Band".
                        radioName = radioName.trim();
                    }

                    // This is null when the advertisement carries no data for this id, so any
                    // filter that sets manufacturer data then rejects the device.
                    byte[] manufacturerData = scanRecord.getManufacturerSpecificData(manufacturerId);

                    // With a non-empty filter list a result is reported at most once, for the
                    // first filter it passes. A null or empty list reports every result that has a
                    // scan record.
                    if (filters != null && filters.size() > 0) {
                        for (ScanFilter filter : filters) {

                            String filterDeviceName = filter.getName();
                            String filterDeviceNamePrefix = filter.getNamePrefix();
                            String filterDeviceAddress = filter.getAddress();
                            byte[] filterDeviceManufacturerData = filter.getManufacturerData();
                            List<ParcelUuid> filterDeviceServiceUuids = filter.getServiceUuids();
                            int filterDeviceMaxRssi = filter.getMaxRssi();
                            int filterDeviceMinRssi = filter.getMinRssi();
                            // A filter rejects the result when any criterion it sets fails: exact
                            // name, address, manufacturer bytes, every filter UUID present in the
                            // advertised UUIDs, and name prefix. A null criterion, or a null or
                            // empty UUID list, is ignored. The rssi bounds are always compared,
                            // inclusive of both ends; for example, with min -80 and max -40, an
                            // rssi of -70 passes and -90 is rejected.
                            if ((filterDeviceName != null
                                    && !(filterDeviceName.equals(radioName)))
                                    || (filterDeviceAddress != null
                                            && (!(filterDeviceAddress
                                                    .equals(bluetoothDevice.getAddress()))))
                                    || (filterDeviceManufacturerData != null
                                            && (!Arrays.equals(filterDeviceManufacturerData,
                                                    manufacturerData)))
                                    || (rssi > filterDeviceMaxRssi)
                                    || (rssi < filterDeviceMinRssi)
                                    || (filterDeviceServiceUuids != null
                                            && !filterDeviceServiceUuids.isEmpty()
                                            && (radioUuids == null
                                                    || !radioUuids.containsAll(
                                                            filterDeviceServiceUuids)))
                                    || (filterDeviceNamePrefix != null
                                            && (radioName == null
                                                    || !radioName.startsWith(filterDeviceNamePrefix)))) {
                                continue;
                            }
                            // The full raw record is parsed only after a filter has matched.
                            AdvertisementData parsedData = AdvertisementData
                                    .parse(scanRecord.getBytes());
                            // The rssi goes into the builder through setTimeout, and the parsed
                            // advertisement through setDeviceConfig.
                            final LeBluetoothDevice leBluecoveDevice = new LeBluetoothDevice.LeBluetoothDeviceBuilder(
                                    bluetoothDevice)
                                            .setDeviceInfo(TransportType.BLUETOOTH_LE)
                                            .setTimeout(rssi).setDeviceConfig(parsedData)
                                            .build();
                            // The handler is read once into a local because stopScanAndRelease may
                            // null the field; if it is already null, the device is not reported.
                            final Handler mainHandler = handler;
                            if (mainHandler != null) {
                                mainHandler.post(new Runnable() {

                                    @Override
                                    public void run() {
                                        // The listener is checked again when the post runs,
                                        // because a stop between the post and the run nulls it.
                                        if (listener != null) {
                                            listener.onDeviceFound(leBluecoveDevice);
                                        }
                                    }
                                });
                            }
                            // Stops at the first matching filter, so one result yields one report.
                            break;
                        }
                    } else {
                        // With no filters, every result with a scan record is parsed and reported.
                        AdvertisementData parsedData = AdvertisementData
                                .parse(scanRecord.getBytes());
                        final LeBluetoothDevice leBluecoveDevice = new LeBluetoothDevice.LeBluetoothDeviceBuilder(
                                bluetoothDevice)
                                        .setDeviceInfo(TransportType.BLUETOOTH_LE).setTimeout(rssi)
                                        .setDeviceConfig(parsedData).build();
                        final Handler mainHandler = handler;
                        if (mainHandler == null) {
                            return;
                        }
                        mainHandler.post(new Runnable() {

                            @Override
                            public void run() {
                                if (listener != null) {
                                    listener.onDeviceFound(leBluecoveDevice);
                                }
                            }
                        });
                    }
                }
            };
        } else {
            // Before API 21 the callback receives the raw record bytes. It parses them first and
            // drops results that parse to null. Name, manufacturer data and UUIDs then come from
            // the parsed data, and the name is not trimmed here.
            leScanCallback = new BluetoothAdapter.LeScanCallback() {

                @Override
                public void onLeScan(final BluetoothDevice bluetoothDevice, int rssi,
                        byte[] scanRecord) {
                    BtLog.info(TAG, "onLeScan enter");

                    AdvertisementData parsedData = AdvertisementData.parse(scanRecord);

                    if (parsedData == null) {
                        return;
                    }
                    String radioName = parsedData.getName();
                    byte[] manufacturerData = parsedData.getManufacturerData(manufacturerId);
                    List<ParcelUuid> radioUuids = parsedData.getServiceUuids();
                    if (filters != null && filters.size() > 0) {
                        for (ScanFilter filter : filters) {
                            String filterDeviceName = filter.getName();
                            String filterDeviceNamePrefix = filter.getNamePrefix();
                            String filterDeviceAddress = filter.getAddress();
                            byte[] filterDeviceManufacturerData = filter.getManufacturerData();
                            List<ParcelUuid> filterDeviceServiceUuids = filter.getServiceUuids();
                            int filterDeviceMaxRssi = filter.getMaxRssi();
                            int filterDeviceMinRssi = filter.getMinRssi();
                            // Same rejection rules as the API 21 callback, checked against the
                            // parsed advertisement fields.
                            if ((filterDeviceName != null
                                    && !(filterDeviceName.equals(radioName)))
                                    || (filterDeviceAddress != null
                                            && (!(filterDeviceAddress
                                                    .equals(bluetoothDevice.getAddress()))))
                                    || (filterDeviceManufacturerData != null
                                            && (!Arrays.equals(filterDeviceManufacturerData,
                                                    manufacturerData)))
                                    || (rssi > filterDeviceMaxRssi)
                                    || (rssi < filterDeviceMinRssi)
                                    || (filterDeviceServiceUuids != null
                                            && !filterDeviceServiceUuids.isEmpty()
                                            && (radioUuids == null
                                                    || !radioUuids.containsAll(
                                                            filterDeviceServiceUuids)))
                                    || (filterDeviceNamePrefix != null
                                            && (radioName == null
                                                    || !radioName.startsWith(filterDeviceNamePrefix)))) {
                                continue;
                            }
                            final LeBluetoothDevice leBluecoveDevice = new LeBluetoothDevice.LeBluetoothDeviceBuilder(
                                    bluetoothDevice)
                                            .setDeviceInfo(TransportType.BLUETOOTH_LE)
                                            .setTimeout(rssi).setDeviceConfig(parsedData)
                                            .build();
                            final Handler mainHandler = handler;
                            if (mainHandler != null) {
                                mainHandler.post(new Runnable() {

                                    @Override
                                    public void run() {
                                        if (listener != null) {
                                            listener.onDeviceFound(leBluecoveDevice);
                                        }
                                    }
                                });
                            }
                            break;
                        }
                    } else {
                        // With no filters, every parsable result is reported.
                        final LeBluetoothDevice leBluecoveDevice = new LeBluetoothDevice.LeBluetoothDeviceBuilder(
                                bluetoothDevice)
                                        .setDeviceInfo(TransportType.BLUETOOTH_LE).setTimeout(rssi)
                                        .setDeviceConfig(parsedData).build();
                        final Handler mainHandler = handler;
                        if (mainHandler == null) {
                            return;
                        }
                        mainHandler.post(new Runnable() {

                            @Override
                            public void run() {
                                if (listener != null) {
                                    listener.onDeviceFound(leBluecoveDevice);
                                }
                            }
                        });
                    }
                }
            };
        }
    }
}
