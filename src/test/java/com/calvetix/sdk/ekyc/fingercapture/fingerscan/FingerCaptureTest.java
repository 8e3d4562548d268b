/*
 * Runs one fingerprint capture end to end under Robolectric. The test sets the remembered reader
 * vendor and registers the RD service's capture intent with the package manager. It then calls
 * FingerCapture.capture with a callback and starts the wrapper activity from the intent that
 * capture launched. Finally it checks the wrapper's request and PID options and feeds back a
 * result holding a canned PID_DATA. The callback's PID block and error code are read from
 * one-element arrays that the lambda writes into.
 */
package com.calvetix.sdk.ekyc.fingercapture.fingerscan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import com.calvetix.sdk.ekyc.fingercapture.pidblock.PIDBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * The lender SDK's copy of the fingerprint capture: FingerCapture opens the wrapper of the
 * detected reader, the wrapper asks the reader's RD service for a capture with its PID options
 * (with the wadh for a KYC capture), and the RD service's PID_DATA comes back to the caller as a
 * PID block.
 */
@RunWith(RobolectricTestRunner.class)
public class FingerCaptureTest {

    /**
     * A canned RD service reply; its Skey text, ci, Hmac, Data text and dpId are the exact values
     * expected later in the parsed PID block.
     */
    private static final String PID_DATA = "<PidData>"
            + "<Resp errCode=\"0\" errInfo=\"Success\" fCount=\"1\" fType=\"0\" nmPoints=\"30\" qScore=\"70\"/>"
            + "<DeviceInfo dpId=\"STARTEK.ACPL\" rdsId=\"ACPL.AND.001\" rdsVer=\"1.0.2\" mi=\"FM220U\" mc=\"CERT\" dc=\"device-code\"/>"
            + "<Skey ci=\"20301231\">session-key</Skey><Hmac>hmac-value</Hmac><Data type=\"X\">pid-value</Data>"
            + "</PidData>";

    @Test
    public void startekCaptureReturnsThePidBlockOfTheRdService() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The reader found by an earlier capture in this process is reused.
        GlobalSetting.deviceVendor = GlobalSetting.Vendor.STARTEK;
        // Robolectric resolves no activity for an intent unless one is registered, so this
        // ResolveInfo gives the capture intent to the RD package's activity.
        Intent rdCapture = new Intent("in.gov.uidai.rdservice.fp.CAPTURE").setPackage("com.acpl.registersdk");
        ResolveInfo rdService = new ResolveInfo();
        rdService.activityInfo = new ActivityInfo();
        rdService.activityInfo.packageName = "com.acpl.registersdk";
        rdService.activityInfo.name = "com.acpl.registersdk.CaptureActivity";
        shadowOf(host.getPackageManager()).addResolveInfoForIntent(rdCapture, rdService);

        // Arrays let the lambda write results out of an effectively final local; the code starts
        // at -1 so a callback that never fires fails the later check for 0.
        final PIDBean[] received = new PIDBean[1];
        final int[] code = {-1};
        // The arguments P and true show up in the options as env="P" and as the wadh attribute,
        // the latter matching FingerCapture's own wadh field.
        FingerCapture.getInstance().capture(host, (pid, errorCode, message) -> {
            received[0] = pid;
            code[0] = errorCode;
        }, "P", true);

        // capture only records the wrapper's start, so the test builds that activity itself from
        // the recorded intent.
        Intent wrapperIntent = shadowOf(host).getNextStartedActivity();
        assertEquals(StartekWrapper.class.getName(), wrapperIntent.getComponent().getClassName());

        StartekWrapper wrapper = Robolectric.buildActivity(StartekWrapper.class, wrapperIntent).setup().get();
        ShadowActivity.IntentForResult request = shadowOf(wrapper).getNextStartedActivityForResult();
        assertEquals("in.gov.uidai.rdservice.fp.CAPTURE", request.intent.getAction());
        assertEquals("com.acpl.registersdk", request.intent.getPackage());
        String options = request.intent.getStringExtra("PID_OPTIONS");
        assertTrue(options, options.contains("env=\"P\""));
        assertTrue(options, options.contains("wadh=\"" + FingerCapture.getInstance().wadh + "\""));

        // Delivering RESULT_OK with PID_DATA drives the wrapper's parsing and the callback before
        // the next line, so the asserts can follow directly.
        shadowOf(wrapper).receiveResult(request.intent, Activity.RESULT_OK, new Intent().putExtra("PID_DATA", PID_DATA));

        assertEquals(0, code[0]);
        assertNotNull(received[0]);
        assertEquals("session-key", received[0].getSkey());
        assertEquals("pid-value", received[0].getPid());
        assertEquals("hmac-value", received[0].getHmac());
        assertEquals("20301231", received[0].getCi());
        assertEquals("STARTEK.ACPL", received[0].getRegisteredDeviceProviderCode());
        // After reporting the PID block, the wrapper finishes itself.
        assertTrue(wrapper.isFinishing());
    }
}
