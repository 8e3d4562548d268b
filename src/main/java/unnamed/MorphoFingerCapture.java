/*
 * Drives a USB fingerprint scanner through its SDK callbacks: it obtains USB permission, checks
 * whether the device is registered, and registers it if not, reporting through logs and toasts.
 * startCapture stores the context and calls ensurePermission, then returns early until
 * onPermissionGranted sets the flag. onPermissionGranted calls startCapture again, which now runs
 * device.isRegistered with this object as the callback. The context, device and flag live in one
 * lazily created shared instance, and the context must be an Activity for showToast to work.
 */
package unnamed;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbManager;
import android.util.Log;
import android.widget.Toast;

import com.zalmevex.pe.fingerscan.FingerScannerState;
import com.syscom.MorphoSmartLite.MSODevice;
import com.syscom.MorphoSmartLite.MorphoSmartErrors;
import com.syscom.MorphoSmartLite.MorphoSmartLiteCallback;

import java.io.IOException;

public class MorphoFingerCapture implements MorphoSmartLiteCallback {

    private boolean permissionGranted = false;
    private Context context;
    private MSODevice device;
    private PendingIntent permissionIntent;
    /**
     * Broadcast action used both for the UsbManager permission reply and for the fallback
     * broadcast in requestUsbPermission.
     */
    private String usbPermissionAction = "com.morpho.msocrossdevicesample.morphosmart.USB_PERMISSION";

    private MorphoFingerCapture() {
    }

    private static MorphoFingerCapture instance = null;

    /**
     * Creates the shared instance on first use; later calls return the same object, so
     * permissionGranted and context persist between captures.
     */
    public static MorphoFingerCapture getInstance() {
        if (instance == null) {
            instance = new MorphoFingerCapture();
            LogUtil.logIfEnabled("fingerlibrary >>morphoavi", " Initialize MorphoUnlockAVIWrapper Object",BuildFlags.loggingEnabled);
        }
        return instance;
    }

    private boolean requestUsbPermission() {
        // device is assigned only here, so startCapture's isRegistered call depends on this method
        // having run, which ensurePermission ensures on the first call.
        device = MSODevice.getInstance(BuildFlags.getValue("463324563252365653663566356356735635636535662547"));
        try {
            // The SDK gets this object as its callback for the permission result; an IOException
            // is only logged.
            MSODevice.requestPermission(callback, context);
            Log.e("Obtaining Permission", "True");
        } catch (IOException e) {
            LogUtil.logError("fingerlibrary >>morphoavi", e.getMessage(), true, e);
        }

        try {
            // Asks UsbManager for permission on the device held in FingerScannerState only when it
            // is not already held; the answer comes back as a broadcast with usbPermissionAction.
            // The method returns false either way.
            UsbManager usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
            if (!usbManager.hasPermission(FingerScannerState.usbDevice)) {
                permissionIntent = PendingIntent.getBroadcast(context, 0, new Intent(usbPermissionAction), 0);
                usbManager.requestPermission(FingerScannerState.usbDevice, permissionIntent);
            }
            return false;
        } catch (Exception e) {
            // On any exception, the same action is broadcast directly with permission set to true
            // and the device attached, so a receiver for that action still hears back.
            Intent intent = new Intent();
            intent.setAction(usbPermissionAction);
            intent.putExtra("permission", true);
            intent.putExtra("device", FingerScannerState.usbDevice);
            context.sendBroadcast(intent);
        }
        return false;
    }

    /**
     * Returns without error while permission is pending; onPermissionGranted calls it again with
     * the stored context.
     */
    public void startCapture(Context mcontext) {
        this.context = mcontext;
        ensurePermission();
        if (!permissionGranted) return;

        try {
            LogUtil.logIfEnabled("fingerlibrary >>morphoavi", "Before Morpho Capture",true);
            device.isRegistered(callback, mcontext);
            LogUtil.logIfEnabled("fingerlibrary >>morphoavi", "After Morpho Capture",true);
        } catch (Exception e) {
            LogUtil.logError("fingerlibrary >>morphoavi", e.getMessage(), true, e);
            showToast(null,3,"Device registration check failed");
        }
    }


    /**
     * Casts the stored context to Activity, so a context that isn't an Activity throws
     * ClassCastException.
     */
    public void showToast(final byte[] mFpImage, final int waitForMs, final String fingerprintMessage) {
        //Update the UI in the UI thread
        ((Activity)context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, fingerprintMessage, Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * The field initialiser runs during construction, so every SDK call gets this same object as
     * its callback.
     */
    MorphoSmartLiteCallback callback = this;

    /**
     * Once permissionGranted is true, no new request is made; nothing in this class sets it back
     * to false.
     */
    public void ensurePermission() {
        if (!permissionGranted) {
            requestUsbPermission();
        }

    }

    @Override
    public void onCancelled(MorphoSmartErrors.Errors errors) {
        LogUtil.logIfEnabled("fingerlibrary >>morphoavi", "onCancelled " + errors.toString(),true);
    }

    @Override
    public void onFailure(MorphoSmartErrors.Errors errors) {
        LogUtil.logIfEnabled("fingerlibrary >>morphoavi", "onFailure " + errors.toString(),true);
        showToast(null,3,errors.toString());
    }

    @Override
    public void onLocked(MorphoSmartErrors.Response response) {
        LogUtil.logIfEnabled("fingerlibrary >>morphoavi", "onLocked " + response.toString(),true);
    }

    @Override
    public void onMessages(MorphoSmartErrors.Messages messages) {
        LogUtil.logIfEnabled("fingerlibrary >>morphoavi", "onMessages " + messages.toString(),true);
    }

    @Override
    public void onPermissionDenied(MorphoSmartErrors.Errors errors) {
        showToast(null,1,BuildFlags.messages[1]);

    }

    @Override
    public void onPermissionGranted(MorphoSmartErrors.Response response) {
        // Setting the flag first lets the re-entered startCapture pass its guard and go on to
        // check registration.
        permissionGranted = true;
        startCapture(context);
    }

    @Override
    public void onPermissionRequired(MorphoSmartErrors.Errors errors) {
        LogUtil.logIfEnabled("fingerlibrary >>morphoavi", "onPermissionRequired " + errors.toString(),true);
    }

    @Override
    public void onQualityResponse(int i) {
    }

    @Override
    public void onRegistered(MorphoSmartErrors.Response response) {
        LogUtil.logIfEnabled("fingerlibrary >>morphoavi", "onRegistered " + response.toString(),true);
        // Matches the response's string form case-insensitively; any answer other than these two
        // is only logged.
        if (response.toString().equalsIgnoreCase("REGISTERED")) {
            showToast(null,3,"Device is Registered");
        } else if (response.toString().equalsIgnoreCase("NOT_REGISTERED")) {
            showToast(null,3,"Device is Not Registered. Registering Same.");
            try {
                // Registers using a value read from BuildFlags; an IOException is logged and shown
                // as a failure toast.
                device.register(callback, context, BuildFlags.getValue("AC3800B80A1FBA85B0C9DE4D97DC0E04D1A8CBB1D7922387D7318D1471F628A6D46612EAD07700ECC4FB22548EBEAAE5133BA13A4B203E23B5C1FD"));
            } catch (IOException e) {
                LogUtil.logError("fingerlibrary >>morphoavi", e.getMessage(), true, e);
                showToast(null,3,"Device Registration Failed");
            }
        }
    }

    @Override
    public void onResponse(byte[] bytes) {


    }

    @Override
    public void onUnlocked(MorphoSmartErrors.Response response) {
        LogUtil.logIfEnabled("fingerlibrary >>morphoavi", "onUnlocked " + response.toString(),true);
        if (response.toString().equalsIgnoreCase("REGISTERED")) {
            showToast(null,3,"Device Registered Successfully");
        }
    }
}
