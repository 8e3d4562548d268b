package com.garnerex.core.faceauth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Bundle;

import com.garnerex.core.faceauth.model.CaptureResponse;
import com.garnerex.core.faceauth.model.interfaces.FaceDataInterface;
import com.garnerex.core.faceauth.utils.BuildType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * Job 38 (face authentication): a screen starts FaceCapture.startFaceScan; FaceAuthActivity asks
 * the installed UIDAI FaceRD app for a capture with KYC PID options, and the capture's PID data
 * comes back to the caller's callback as a successful response.
 */
@RunWith(RobolectricTestRunner.class)
public class FaceAuthJobTest {

    @Test
    public void aFaceScanAsksFaceRdAndHandsItsResultBack() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ResolveInfo faceRd = new ResolveInfo();
        faceRd.activityInfo = new ActivityInfo();
        faceRd.activityInfo.packageName = "in.gov.uidai.facerd";
        faceRd.activityInfo.name = "in.gov.uidai.facerd.CaptureActivity";
        shadowOf(caller.getPackageManager()).addResolveInfoForIntent(new Intent("in.gov.uidai.rdservice.face.CAPTURE"), faceRd);

        final Object[] result = new Object[3];
        FaceCapture.Companion.getInstance().init(caller, BuildType.PROD);
        FaceCapture.Companion.getInstance().startFaceScan(caller, true, false, new FaceDataInterface() {
            @Override
            public void onFaceDataResult(CaptureResponse response, int code, String message) {
                result[0] = response;
                result[1] = code;
                result[2] = message;
            }

            @Override
            public void logFirebaseEvent(String eventName, Bundle bundle) {
            }
        });
        Intent started = shadowOf(caller).getNextStartedActivity();
        assertEquals(FaceAuthActivity.class.getName(), started.getComponent().getClassName());

        FaceAuthActivity faceAuth = Robolectric.buildActivity(FaceAuthActivity.class, started).setup().get();
        ShadowActivity.IntentForResult capture = shadowOf(faceAuth).getNextStartedActivityForResult();
        assertEquals("in.gov.uidai.rdservice.face.CAPTURE", capture.intent.getAction());
        assertTrue(capture.intent.getStringExtra("request").contains("PidOptions"));

        shadowOf(faceAuth).receiveResult(capture.intent, Activity.RESULT_OK, new Intent()
                .putExtra("response", "<PidData><Resp errCode=\"0\" errInfo=\"Capture Success\"/></PidData>"));
        assertTrue(((CaptureResponse) result[0]).isSuccess());
        assertEquals(0, result[1]);
        assertTrue(faceAuth.isFinishing());
    }
}
