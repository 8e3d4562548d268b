/*
 * One Bluetooth LE device, built through LeBluetoothDeviceBuilder. connect checks Bluetooth and
 * BLE support, then creates, initialises and connects a BleConnection. sendCommand, getState,
 * getGattServices, shutdown and disconnect all act on that connection field, which is null before
 * connect and after disconnect. getName prefers the system device name and falls back to the
 * configured one.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.text.TextUtils;

import com.zenlevex.bluetooth.model.a;
import com.zenlevex.bluetooth.model.d;

import java.util.List;

public class LeBluetoothDevice extends BaseBluetoothDevice {
    private BluetoothDevice bluetoothDevice;
    /**
     * Set by connect before initialisation, so it stays non-null even when init fails. Only
     * disconnect clears it.
     */
    private BleConnection connection;
    /**
     * Set only by sendCommand. disconnect calls its onDisconnected.
     */
    private DeviceCallback connectCallback;
    private final String tag = getClass().getSimpleName();
    private com.zenlevex.bluetooth.b.b deviceInfo;
    private DeviceConfig deviceConfig;
    private int timeout;

    /**
     * Collects optional settings. Any setting left unset stays null or 0 when build passes them to
     * the private constructor.
     */
    public static final class LeBluetoothDeviceBuilder {
        private BluetoothDevice bluetoothDevice;
        private DeviceConfig deviceConfig;
        private com.zenlevex.bluetooth.b.b deviceInfo;
        private int timeout;

        public LeBluetoothDeviceBuilder(BluetoothDevice builderBluetoothDevice) {
            this.bluetoothDevice = builderBluetoothDevice;
        }

        public LeBluetoothDeviceBuilder setTimeout(int timeout) {
            this.timeout = timeout;
            return this;
        }

        public LeBluetoothDeviceBuilder setDeviceConfig(DeviceConfig deviceConfig) {
            this.deviceConfig = deviceConfig;
            return this;
        }

        public LeBluetoothDeviceBuilder setDeviceInfo(com.zenlevex.bluetooth.b.b deviceInfo) {
            this.deviceInfo = deviceInfo;
            return this;
        }

        public LeBluetoothDevice build() {
            return new LeBluetoothDevice(this.bluetoothDevice, this.deviceInfo, this.timeout, this.deviceConfig);
        }
    }

    private LeBluetoothDevice(BluetoothDevice bluetoothDevice, com.zenlevex.bluetooth.b.b deviceInfo, int timeout, DeviceConfig deviceConfig) {
        super(bluetoothDevice);
        this.bluetoothDevice = bluetoothDevice;
        this.deviceInfo = deviceInfo;
        this.deviceConfig = deviceConfig;
        this.timeout = timeout;
    }

    @Override
    public d connect(Context context, ConnectParams connectParams) {
        BtLog.info(this.tag, "LeBluetoothDevice connect enter");
        // Returns success at once if the current connection already reports connected, so no
        // second BleConnection is made.
        if (getState() == a.STATE_CONNECTED) {
            return d.FT_SUCCESS;
        }
        d status = BleSupport.checkBluetooth();
        if (status != d.FT_SUCCESS) {
            return status;
        }
        if (!BleSupport.isBleSupported(context)) {
            return d.FT_BLE_NOT_SUPPORT;
        }
        // Stored before init, so getState and sendCommand see this connection even if init then
        // fails.
        this.connection = new BleConnection();
        d init = this.connection.init(context);
        new StringBuilder("\u521d\u59cb\u5316").append(init.a());
        if (init != d.FT_SUCCESS) {
            return init;
        }
        return this.connection.connect(this, connectParams);
    }

    /**
     * Runs under this object's lock. It returns FT_BT_NOT_CONNECTED without a connection and
     * FT_INVALID_PARAMETER when obj is not CommandParams, and in both cases the callback is not
     * stored.
     */
    @Override
    public synchronized d sendCommand(byte[] data, int i, DeviceCallback callback, int j, Object obj) {
        if (this.connection != null) {
            if (obj instanceof CommandParams) {
                this.connectCallback = callback;
                return this.connection.sendAndReceive(data, i, j, callback, (CommandParams) obj);
            }
            return d.FT_INVALID_PARAMETER;
        }
        return d.FT_BT_NOT_CONNECTED;
    }

    @Override
    public void disconnect() {
        // The callback is told before the connection is torn down, and only if a command was sent
        // since this device was built.
        DeviceCallback callback = this.connectCallback;
        if (callback != null) {
            callback.onDisconnected(this);
        }
        BleConnection bleConnection = this.connection;
        if (bleConnection != null) {
            bleConnection.disconnect();
            this.connection = null;
        }
    }

    @Override
    public com.zenlevex.bluetooth.b.b getDeviceInfo() {
        return this.deviceInfo;
    }

    /**
     * For example, a device with an empty system name returns the configured name, or "" when
     * there is no config.
     */
    @Override
    public String getName() {
        BluetoothDevice bluetoothDevice = this.bluetoothDevice;
        if (bluetoothDevice != null && !TextUtils.isEmpty(bluetoothDevice.getName())) {
            return this.bluetoothDevice.getName();
        }
        DeviceConfig config = this.deviceConfig;
        return config == null ? "" : config.getDeviceName();
    }

    @Override
    public a getState() {
        BleConnection bleConnection = this.connection;
        return bleConnection == null ? a.STATE_DISCONNECTED : bleConnection.getConnectionState();
    }

    @Override
    public void shutdown() {
        // Only clears the connection's listener. The connection field stays set.
        BleConnection bleConnection = this.connection;
        if (bleConnection != null) {
            bleConnection.clearListener();
        }
    }

    /**
     * Returns null, not an empty list, before connect has made a connection.
     */
    public List<BluetoothGattService> getGattServices() {
        BleConnection bleConnection = this.connection;
        if (bleConnection == null) {
            return null;
        }
        return bleConnection.getServices();
    }

    @Override
    public String toString() {
        return getName() + "\n" + this.bluetoothDevice.getAddress();
    }
}
