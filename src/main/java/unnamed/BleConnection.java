/*
 * Manages one Bluetooth LE GATT link. init prepares a main-looper handler for state updates and a
 * worker thread for received data. connect opens GATT, and the callback discovers services 600 ms
 * after link-up before reporting STATE_CONNECTED. sendAndReceive enables notifications, then
 * writes data in packets; each packet blocks the caller until its GATT callback notifies a lock or
 * 5 s pass. Received notifications go to the DataCallback on the worker thread. releaseGatt is the
 * shared teardown for user disconnects, link loss and failures.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.zenlevex.bluetooth.model.ConnectionState;
import com.zenlevex.bluetooth.model.ConnectStatus;
import com.zenlevex.bluetooth.model.ConnectResult;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

@SuppressLint("NewApi")
public class BleConnection {

    private final String tag = getClass().getSimpleName();

    private final String logTag = "COMM";

    private Context context;

    /**
     * Created by init: callbackHandler runs on the main looper and carries listener updates and
     * the delayed discovery, while workHandler runs on handlerThread and carries received data.
     * Both are null before init, so connect must follow a successful init.
     */
    private Handler callbackHandler;
    private HandlerThread handlerThread;
    private Handler workHandler;

    private BleDevice connectionConfig;
    private ConnectionStateListener listener;
    private DataCallback dataCallback;
    /**
     * Set by sendAndReceive; enableNotification and writeData return false while it is null.
     */
    private UuidConfig uuids;

    private BluetoothGatt gatt;

    private ConnectionState connectionState = ConnectionState.STATE_DISCONNECTED;
    /**
     * CONNECT_FAIL comes from markConnectFailed and DISCONNECT from disconnect. It is reported
     * with each non-connected state and is never cleared by releaseGatt.
     */
    private ConnectStatus connectStatus = ConnectStatus.DISCONNECT;

    /**
     * Each lock pairs with its flag. The requester clears the flag and starts the GATT operation
     * under the lock, then waits up to 5000 ms; the callback sets the flag and notifies.
     * releaseGatt also notifies, which wakes waiters early.
     */
    private Object writeLock = new Object();
    private Object descriptorLock = new Object();
    private boolean writeSuccess = false;
    private boolean descriptorSuccess = false;

    /**
     * Together with the three UUIDs below, records the last confirmed notification setup so
     * enableNotification can skip repeating the descriptor write.
     */
    private boolean notifyEnabled = false;

    private UUID serviceUuid;
    private UUID notifyUuid;
    private UUID descriptorUuid;

    private List<BluetoothGattService> services;

    /**
     * A notification exactly equal to these two bytes is dropped in onCharacteristicChanged and
     * never reaches dataCallback.
     */
    private final byte[] ackBytes = {'P', 3};

    /**
     * True from a successful link-up until releaseGatt; onServicesDiscovered and disconnect branch
     * on it.
     */
    private boolean connected = false;

    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            // Link-up counts only with GATT_SUCCESS; any other status is a connect failure,
            // reported as STATE_DISCONNECTED with CONNECT_FAIL.
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                BtLog.info(tag, "STATE_CONNECTED enter");

                if (status == BluetoothGatt.GATT_SUCCESS) {
                    connected = true;

                    // Discovery runs 600 ms later on the main looper; a result arriving after
                    // releaseGatt finds connected false and is treated as failure.
                    callbackHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            gatt.discoverServices();
                        }
                    },600);
                } else {
                    markConnectFailed();
                }


            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                // Status 0x85 or 0x89 is reported as a connect failure. Any other disconnect keeps
                // the current connectStatus, so one requested through disconnect reports
                // DISCONNECT.
                if (status == 0x0085 || status == 0x0089) {
                    BtLog.info(tag, "DISCONNECTED: 0x85 || 0x89");

                    markConnectFailed();
                } else {
                    BtLog.info(tag, "STATE_DISCONNECTED enter");
                    // Refreshes the callback's handle before releaseGatt closes the stored one.
                    refreshGattCache(gatt);

                    releaseGatt();
                }
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            BtLog.info(tag, "onServicesDiscovered enter");

            // STATE_CONNECTED is reported only here, after discovery, so listeners see it once
            // services can be looked up.
            if (status == BluetoothGatt.GATT_SUCCESS && connected) {
                services = BleConnection.this.gatt.getServices();
                setConnectionState(ConnectionState.STATE_CONNECTED);


            } else {
                markConnectFailed();
            }
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {

        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            BtLog.info(tag, "onCharacteristicWrite enter");

            writeSuccess = status == BluetoothGatt.GATT_SUCCESS;

            synchronized (writeLock) {
                writeLock.notify();
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, final BluetoothGattCharacteristic characteristic) {
            BtLog.info(tag, "onCharacteristicChanged enter");

            final byte[] value = characteristic.getValue();

            BtLog.info(logTag, "recv len=" + value.length +
                    ",value=" + HexUtil.toHexString(value));

            if (Arrays.equals(value, ackBytes)) {
                return;
            }

            // Delivery moves to the worker thread and reads dataCallback only when the task runs,
            // so a clearListener call before then drops the data. After releaseGatt quits
            // handlerThread, nothing is delivered until init runs again.
            workHandler.post(new Runnable() {

                @Override
                public void run() {
                    if (dataCallback != null) {
                        dataCallback.onDataReceived(connectionConfig, value, value.length);
                    }
                }
            });


        }

        @Override
        public void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {

        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            BtLog.info(tag, "onDescriptorWrite enter");

            descriptorSuccess = status == BluetoothGatt.GATT_SUCCESS;

            synchronized (descriptorLock) {
                descriptorLock.notify();
            }
        }
    };

    /**
     * Stores the state at once and posts the listener call to the main looper. Non-connected
     * states carry connectStatus as it is at this moment; STATE_CONNECTED carries null. Example:
     * markConnectFailed sets CONNECT_FAIL and then releaseGatt calls this, so the listener gets
     * (device, STATE_DISCONNECTED, CONNECT_FAIL).
     */
    private synchronized void setConnectionState(ConnectionState newState) {
        BtLog.info(tag, "setConnectionState enter");

        connectionState = newState;
        final ConnectionState state = newState;
        final ConnectStatus status = connectStatus;

        switch (newState) {
            case STATE_CONNECTING:
            case STATE_DISCONNECTING:
            case STATE_DISCONNECTED:
                callbackHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        BtLog.error(tag, "更新状态");

                        if (listener != null) {
                            listener.onStateChanged(connectionConfig, state, status);
                        }
                    }
                });

                break;

            case STATE_CONNECTED:
                callbackHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onStateChanged(connectionConfig, state, null);
                        }
                    }
                });

                break;

            default:
                break;
        }
    }

    /**
     * Invokes BluetoothGatt's hidden refresh method by reflection to drop cached services. Returns
     * its Boolean result, or false when gatt is null or reflection throws; the exception is
     * logged.
     */
    private boolean refreshGattCache(BluetoothGatt gatt) {
        try {
            if (gatt != null) {
                Method localMethod = gatt.getClass().getMethod("refresh");
                if (localMethod != null) {
                    return (Boolean) (localMethod.invoke(gatt));
                }
            }
        } catch (Exception e) {
            BtLog.error(tag, e.toString());
        }

        return false;
    }

    /**
     * Enables notifications on the characteristic named in uuids and confirms by writing its
     * descriptor. Returns true at once when the same state and UUIDs were already confirmed.
     * Returns false when uuids, gatt, the service, the characteristic or the descriptor is
     * missing, or when a step fails to start. Otherwise returns the descriptor write's confirmed
     * result, caching the UUIDs only on success.
     */
    private boolean enableNotification(boolean enable) {
        BtLog.info(tag, "setCharacteristicNotification enter");

        if (uuids == null) {
            return false;
        }

        UUID serviceUuid = uuids.getNotifyServiceUuid();
        UUID notifyUuid = uuids.getNotifyCharacteristicUuid();
        UUID descriptorUuid = uuids.getDescriptorUuid();

        if (notifyEnabled == enable &&
                this.serviceUuid != null && this.serviceUuid.equals(serviceUuid) &&
                this.notifyUuid != null && this.notifyUuid.equals(notifyUuid) &&
                this.descriptorUuid != null && this.descriptorUuid.equals(descriptorUuid)) {
            return true;
        }

        if (gatt != null) {
            BluetoothGattService service = gatt.getService(serviceUuid);

            if (service != null) {
                BluetoothGattCharacteristic characteristic = service.getCharacteristic(notifyUuid);

                if (characteristic != null) {
                    boolean setNotificationSuccess = gatt.setCharacteristicNotification(characteristic, enable);

                    if (setNotificationSuccess) {
                        // Clearing the flag and starting the write under the lock means the
                        // callback's notify, which needs this lock, cannot fire before wait begins
                        // and be lost.
                        synchronized (descriptorLock) {
                            descriptorSuccess = false;

                            BluetoothGattDescriptor descriptor = characteristic.getDescriptor(descriptorUuid);

                            if (descriptor != null &&
                                    descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE) &&
                                    gatt.writeDescriptor(descriptor)) {
                                try {
                                    descriptorLock.wait(5000);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }

                                if (descriptorSuccess) {
                                    notifyEnabled = enable;

                                    this.serviceUuid = serviceUuid;
                                    this.notifyUuid = notifyUuid;
                                    this.descriptorUuid = descriptorUuid;
                                }

                                return descriptorSuccess;
                            }
                        }
                    }
                }
            }
        }

        return false;
    }

    /**
     * CONNECT_FAIL is set before releaseGatt so the disconnected state it reports carries the
     * failure.
     */
    private void markConnectFailed() {
        connectStatus = ConnectStatus.CONNECT_FAIL;
        releaseGatt();
    }

    /**
     * Starts a direct (autoConnect false) GATT connection and returns FT_SUCCESS once the attempt
     * is under way; the outcome reaches the listener later. A missing config, listener or device
     * gives FT_INVALID_PARAMETER, and a null handle gives FT_FAILED. Any earlier handle is closed
     * first.
     */
    public ConnectResult connect(BleDevice config, ConnectionStateListener listener) {
        BtLog.info(tag, "btConnect enter");

        if (config == null || listener == null) {
            return ConnectResult.FT_INVALID_PARAMETER;
        }

        if (config.getBluetoothDevice() == null) {
            return ConnectResult.FT_INVALID_PARAMETER;
        }

        this.listener = listener;

        if (gatt != null) {
            gatt.close();
        }
        gatt = config.getBluetoothDevice().connectGatt(context, false, gattCallback);
        if (gatt == null) {
            return ConnectResult.FT_FAILED;
        }

        BtLog.error(tag, "btConnect: " + config.getDeviceName());


        this.connectionConfig = config;
        setConnectionState(ConnectionState.STATE_CONNECTING);
        BtLog.error("fs","connect 1");
        return ConnectResult.FT_SUCCESS;
    }

    /**
     * Checks for a null context, a missing BluetoothManager, no BLE support and a disabled
     * adapter, in that order, each returning its own code before any state changes. On success it
     * keeps the context, creates both handlers and starts a new worker thread.
     */
    public ConnectResult init(Context context) {
        BtLog.info(tag, "initBtConnect enter");

        if (context == null) {
            return ConnectResult.FT_INVALID_PARAMETER;
        }

        BluetoothManager btManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        if (btManager == null) {
            return ConnectResult.FT_BT_NOT_SUPPORT;
        }

        if (!BleSupport.isBleSupported(context)) {
            return ConnectResult.FT_BLE_NOT_SUPPORT;
        }

        BluetoothAdapter adapter = btManager.getAdapter();
        if (!adapter.isEnabled()) {
            return ConnectResult.FT_BT_NOT_ENABLED;
        }

        this.context = context;

        callbackHandler = new Handler(context.getMainLooper());

        handlerThread = new HandlerThread("Thread handler");
        handlerThread.start();

        workHandler = new Handler(handlerThread.getLooper());

        connectionState = ConnectionState.STATE_DISCONNECTED;

        return ConnectResult.FT_SUCCESS;
    }

    /**
     * Enables notifications first and writes nothing if that fails. The result covers only the
     * send; replies arrive through dataCallback.
     */
    public ConnectResult sendAndReceive(final byte[] data, int dataLen, int packetLen,
                                        DataCallback dataCallback, UuidConfig uuids) {

        BtLog.info(tag, "sendDataRecvByCallback enter");

        this.dataCallback = dataCallback;
        this.uuids = uuids;
        if (!enableNotification(true))
            return ConnectResult.FT_OPEN_NOTIFY_FAIL;

        return writeData(data, dataLen, packetLen) ?
                ConnectResult.FT_SUCCESS : ConnectResult.FT_SEND_DATA_FAIL;
    }

    /**
     * While connected, only asks the stack to disconnect, and teardown follows in
     * onConnectionStateChange; otherwise it releases at once.
     */
    public void disconnect() {
        BtLog.info(tag, "btDisconnect enter");

        connectStatus = ConnectStatus.DISCONNECT;
        if (connected) {
            if (gatt != null) {
                gatt.disconnect();
            }
        } else {
            releaseGatt();
        }
    }

    /**
     * Sends the first dataLen bytes of value to the write characteristic in chunks of packetLen,
     * stopping at the first chunk that fails to start or is not confirmed within 5 s. value must
     * be non-null, since it is logged first, and packetLen must be positive, or fromIndex never
     * advances.
     */
    public boolean writeData(final byte[] value, int dataLen, int packetLen) {
        BtLog.info(tag, "writeData enter");

        BtLog.info(logTag, "send len=" + value.length +
                ",value=" + HexUtil.toHexString(value));

        if (uuids == null || gatt == null) {
            return false;
        }

        UUID serviceUuid = uuids.getWriteServiceUuid();
        UUID writeUuid = uuids.getWriteCharacteristicUuid();

        BluetoothGattService service = gatt.getService(serviceUuid);
        if (service == null) {
            return false;
        }

        BluetoothGattCharacteristic characteristic = service.getCharacteristic(writeUuid);
        if (characteristic == null) {
            return false;
        }

        //	固定bit分配，占用若不为0，则支持WRITE_TYPE_NO_RESPONSE
        int writeType = (characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) != 0 ?
                BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE :
                BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT;

        // Write without response is used whenever the characteristic advertises it; otherwise the
        // acknowledged default type is used.
        characteristic.setWriteType(writeType);

        int fromIndex = 0;

        while (fromIndex < dataLen) {
            // Example: dataLen 45 and packetLen 20 give chunks [0,20), [20,40) and [40,45).
            int toIndex = fromIndex + packetLen;
            if (toIndex > dataLen) {
                toIndex = dataLen;
            }

            byte[] packet = Arrays.copyOfRange(value, fromIndex, toIndex);

            fromIndex = toIndex;

            synchronized (writeLock) {
                writeSuccess = false;

                if (characteristic.setValue(packet) && gatt != null && gatt.writeCharacteristic(characteristic)) {
                    try {
                        writeLock.wait(5000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    if (!writeSuccess) {
                        break;
                    }
                } else {
                    break;
                }
            }
        }

        BtLog.info(tag, "writeData leave");

        // Holds the last chunk's result, so for a positive dataLen true means every chunk was
        // confirmed.
        return writeSuccess;
    }

    /**
     * Shared teardown reached from disconnect, connect failures and link loss; every call posts
     * another STATE_DISCONNECTED. connected is cleared first so a late discovery result counts as
     * failure. Both locks are notified so a blocked enableNotification or writeData returns
     * instead of waiting out 5 s.
     */
    public void releaseGatt() {
        connected = false;
        if (gatt != null) {
            gatt.close();

            gatt = null;
        }

        setConnectionState(ConnectionState.STATE_DISCONNECTED);

        synchronized (descriptorLock) {
            descriptorLock.notify();
        }

        if (connectionConfig != null) {
            connectionConfig.reset();
        }

        synchronized (writeLock) {
            writeLock.notify();
        }

        if (dataCallback != null) {
            dataCallback.onDisconnected(connectionConfig);
        }

        if (handlerThread != null) {
            handlerThread.quit();
        }

    }

    public List<BluetoothGattService> getServices() {
        return services;
    }


    public ConnectionState getConnectionState() {
        return connectionState;
    }

    /**
     * Clears only dataCallback; the state listener stays registered.
     */
    public void clearListener() {
        dataCallback = null;
    }

}
