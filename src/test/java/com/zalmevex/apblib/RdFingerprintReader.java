package com.zalmevex.apblib;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Looper;

import com.garnerex.core.biometric.view.StartekActivity;
import com.zalmevex.agilelab.eactivation.other.activities.ApbHome;

import java.lang.reflect.Proxy;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * The retailer's fingerprint reader in a test: a Startek reader plugged into the phone (USB vendor
 * 3018, product 33312) with its RD service app installed, and a customer's finger on it (the RD
 * service answers the capture with a PID block).
 */
public final class RdFingerprintReader {

    private static final String RD_SERVICE = "com.acpl.registersdk";
    private static final String PID_DATA = "<PidData>"
            + "<Resp errCode=\"0\" errInfo=\"Success\" fCount=\"1\" fType=\"0\" nmPoints=\"30\" qScore=\"70\"/>"
            + "<DeviceInfo dpId=\"STARTEK.ACPL\" rdsId=\"ACPL.AND.001\" rdsVer=\"1.0.2\" mi=\"FM220U\" mc=\"CERT\" dc=\"device-code\">"
            + "<additional_info><Param name=\"srno\" value=\"ST2041\"/></additional_info></DeviceInfo>"
            + "<Skey ci=\"20301231\">session-key</Skey><Hmac>hmac-value</Hmac><Data type=\"X\">pid-value</Data>"
            + "</PidData>";

    private RdFingerprintReader() {
    }

    /** Plugs the reader in (the USB service reports it attached) with its RD service app installed. */
    public static void plugIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Class<?> builder = Class.forName("android.hardware.usb.UsbDevice$Builder");
        Object device = builder.getConstructor(String.class, int.class, int.class, int.class, int.class, int.class,
                String.class, String.class, String.class, UsbConfiguration[].class, String.class,
                boolean.class, boolean.class, boolean.class, boolean.class, boolean.class)
                .newInstance("/dev/bus/usb/001/003", 3018, 33312, 0, 0, 0, "Startek", "FM220U", "1.0",
                        new UsbConfiguration[0], "ST2041", false, false, false, false, false);
        Class<?> reader = Class.forName("android.hardware.usb.IUsbSerialReader");
        Object serialReader = Proxy.newProxyInstance(reader.getClassLoader(), new Class<?>[] {reader},
                (proxy, method, args) -> "getSerial".equals(method.getName()) ? "ST2041" : null);
        UsbDevice startek = (UsbDevice) builder.getMethod("build", reader).invoke(device, serialReader);
        shadowOf(app.getSystemService(UsbManager.class)).addOrUpdateUsbDevice(startek, true);
        app.sendBroadcast(new Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED).putExtra(UsbManager.EXTRA_DEVICE, startek));
        shadowOf(Looper.getMainLooper()).idle();
        ResolveInfo rdService = new ResolveInfo();
        rdService.activityInfo = new ActivityInfo();
        rdService.activityInfo.packageName = RD_SERVICE;
        rdService.activityInfo.name = RD_SERVICE + ".CaptureActivity";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent("in.gov.uidai.rdservice.fp.CAPTURE").setPackage(RD_SERVICE), rdService);
    }

    /** The finger on the reader: the capture screen that host (the payments-bank home, where the reader was set up) started asks the RD service, which answers with a PID block. */
    public static void capture(Activity host) {
        answer(ApbHome.next(host, StartekActivity.class));
    }

    /** The RD service answers the capture request of scanner (the capture screen, or the lender SDK's Startek wrapper) with a PID block. */
    public static void answer(Activity scanner) {
        // the requests for a result that the app started before (a permission request the user
        // answered) stay in Robolectric's list: the RD service answers its capture request only
        ShadowActivity.IntentForResult request;
        do {
            request = shadowOf(scanner).getNextStartedActivityForResult();
        } while (request != null && !"in.gov.uidai.rdservice.fp.CAPTURE".equals(request.intent.getAction()));
        shadowOf(scanner).receiveResult(request.intent, Activity.RESULT_OK, new Intent().putExtra("PID_DATA", PID_DATA));
    }
}
