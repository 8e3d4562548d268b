/*
 * Starts bonding with one Bluetooth device and reports the outcome through Listener. register must
 * be called before bondDevice so that bond-state broadcasts reach the receiver, and unregister
 * stops both the receiver and the timer. When bonding begins, a timeout timer is started on the
 * main looper, and it reports failure if nothing else happens first. BONDED and NONE broadcasts
 * cancel that timer and report success or failure. targetMac, timer and listener are shared
 * between the public calls and the receiver.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import java.util.List;

public class BluetoothBondHelper {

    private Context context;

    private CountDownTimer timer;

    private int timeoutMs = 30000;

    private Listener listener;

    private String targetMac;

    private BluetoothAdapter bluetoothAdapter;
    private BluetoothManager bluetoothManager;

    public BluetoothBondHelper(Context context, int timeoutMs, Listener listener) {
        this.context = context;
        // Any value of 30000 ms or less becomes 30000, so 10000 gives 30000 while 45000 is kept.
        this.timeoutMs = (timeoutMs > 30000) ? timeoutMs : 30000;
        this.listener = listener;
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
    }

    public void register() {
        IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        context.registerReceiver(bondStateReceiver, filter);
    }

    public void bondDevice(String blMac) {
        // getRemoteDevice rejects a malformed address with IllegalArgumentException. The address
        // stored here is the one the device reports, and the receiver compares broadcasts against
        // it.
        BluetoothDevice blDevice = bluetoothAdapter.getRemoteDevice(blMac);
        targetMac = blDevice.getAddress();

        // If createBond returns false, bonding never started, so failure is reported at once and
        // no timer is created.
        if (!blDevice.createBond()) {
            listener.onBondFailed();
        }
    }

    public void unregister() {
        if (timer != null) {
            timer.cancel();
        }
        // unregisterReceiver throws IllegalArgumentException if register was never called.
        if (context != null && bondStateReceiver != null) {
            bondStateReceiver.setOrderedHint(false);
            context.unregisterReceiver(bondStateReceiver);
        }
    }

    private final BroadcastReceiver bondStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts without a bond state are ignored. Bond changes of devices other than the
            // one passed to bondDevice are ignored too.
            if (intent == null || !intent.hasExtra(BluetoothDevice.EXTRA_BOND_STATE)) {
                Log.e("BluetoothBondEnable", "receiver is null or extra is empty");
                return;
            }

            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            // Before bondDevice has run, targetMac is null, so bond changes from any device get
            // through.
            if (targetMac != null && (device == null || !TextUtils.equals(targetMac, device.getAddress()))) {
                return;
            }

            int bondState = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.ERROR);

            handleBondState(bondState);
        }

        void handleBondState(int bondState) {
            switch (bondState) {
                case BluetoothDevice.BOND_BONDING:
                    // Posting to the main looper gives the CountDownTimer a looper thread for its
                    // callbacks. Each BONDING broadcast cancels the old timer and restarts the
                    // full timeout.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            if (timer != null) {
                                timer.cancel();
                            }
                            // The tick interval equals the total time, so onTick is effectively
                            // unused and only onFinish matters.
                            timer = new CountDownTimer(timeoutMs, timeoutMs) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                }

                                @Override
                                public void onFinish() {
                                    BtLog.debug("BluetoothBondEnable", "====>>> onFinish");
                                    if (listener == null) {
                                        return;
                                    }
                                    listener.onBondFailed();
                                }
                            };
                            timer.start();
                        }
                    });
                    break;
                case BluetoothDevice.BOND_BONDED:
                    if (timer != null) {
                        timer.cancel();
                    }
                    if (listener == null) {
                        return;
                    }
                    listener.onBonded();
                    break;
                // Any other state, including the ERROR default used when the extra is unreadable,
                // falls through the switch unhandled.
                case BluetoothDevice.BOND_NONE:
                    if (timer != null) {
                        timer.cancel();
                    }
                    if (listener == null) {
                        return;
                    }
                    listener.onBondFailed();
                    break;
            }
        }
    };

    /**
     * Only devices currently connected over GATT are checked, so a bonded device that is not
     * connected yields false.
     */
    public boolean isDeviceBonded(String deviceMac) {
        List<BluetoothDevice> connectedDevices = bluetoothManager.getConnectedDevices(BluetoothProfile.GATT);
        for (BluetoothDevice device : connectedDevices) {
            boolean isMatched = TextUtils.equals(device.getAddress(), deviceMac);
            if (isMatched && device.getBondState() == BluetoothDevice.BOND_BONDED) {
                return true;
            }
        }
        return false;
    }

    public interface Listener {
        void onBonded();
        void onBondFailed();
    }
}
