package com.garnerex.core.faceauth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.zalmevex.agilelab.eactivation.other.activities.ApbHome;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.aadhaarpay.fragment.FragmentTransactionWebView;
import com.zalmevex.apblib.aadhaarpay.webview.WebViewInterface;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.fragment.APBFragment2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import standin.ApbOnboardingRoutes;

/**
 * Face authentication, from its caller: the payments bank's AEPS journey (the home's Aeps
 * product, for a retailer of the records whose Aadhaar is validated, in the bank's web view) asks the app for the
 * customer's face through its script bridge (captureFaceData); FaceAuthActivity asks the installed
 * UIDAI FaceRD app for a capture with PID options, and the capture goes back to the journey's page
 * over a message channel; the journey reports the capture's state to the bank. (The account
 * opening journey's page gets no bridge: see README.)
 */
@RunWith(RobolectricTestRunner.class)
public class FaceAuthJobTest {

    @Test
    public void theAepsJourneysFaceScanAsksFaceRdAndHandsTheCaptureToThePage() {
        ResolveInfo faceRd = new ResolveInfo();
        faceRd.activityInfo = new ActivityInfo();
        faceRd.activityInfo.packageName = "in.gov.uidai.facerd";
        faceRd.activityInfo.name = "in.gov.uidai.facerd.CaptureActivity";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent("in.gov.uidai.rdservice.face.CAPTURE"), faceRd);

        APBFragment2 home = ApbHome.signedIn("9812204421", "Shop#2045");
        APBActivity activity = ApbHome.tap(home, home.getString(R.string.aeps_title), APBActivity.class);
        Fragment[] shown = new Fragment[1];
        ApbHome.until(() -> (shown[0] = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container))
                instanceof FragmentTransactionWebView && shown[0].getView() != null, "the AEPS journey");
        WebView page = shown[0].requireView().findViewById(R.id.web_view);

        // The page's script asks for the customer's face.
        WebViewInterface bridge = (WebViewInterface) shadowOf(page).getJavascriptInterface("APBL_Retailer_React");
        bridge.captureFaceData(shadowOf(page).getLastLoadedUrl());
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(FaceAuthActivity.class.getName(), started.getComponent().getClassName());

        FaceAuthActivity faceAuth = Robolectric.buildActivity(FaceAuthActivity.class, started).setup().get();
        ShadowActivity.IntentForResult capture = shadowOf(faceAuth).getNextStartedActivityForResult();
        assertEquals("in.gov.uidai.rdservice.face.CAPTURE", capture.intent.getAction());
        assertTrue(capture.intent.getStringExtra("request").contains("PidOptions"));

        shadowOf(faceAuth).receiveResult(capture.intent, Activity.RESULT_OK, new Intent()
                .putExtra("response", "<PidData><Resp errCode=\"0\" errInfo=\"Capture Success\"/>"
                        + "<DeviceInfo dpId=\"UIDAI.UIDAI\" rdsId=\"FACE.ANDROID.001\" rdsVer=\"1.0.4\" dc=\"dc-71\" mi=\"FaceRD\" mc=\"mc-71\"/>"
                        + "<Skey ci=\"20281231\">c2Vzc2lvbi1rZXk=</Skey><Hmac>aG1hYw==</Hmac><Data type=\"P\">cGlkLWJsb2Nr</Data></PidData>"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(faceAuth.isFinishing());
        assertEquals(1, shadowOf(page).getCreatedPorts().size());
        // The journey reports the capture's state to the bank.
        ApbHome.until(() -> !ApbOnboardingRoutes.FACE_RD_STATES.isEmpty(), "the capture's state");
        assertEquals("Capture Success", ApbOnboardingRoutes.FACE_RD_STATES.get(0).get("errInfo").getAsString());
        assertEquals("aua", ApbOnboardingRoutes.FACE_RD_STATES.get(0).get("callType").getAsString());
    }

    @Test
    public void aRecreatedFaceScanAsksFaceRdOnlyOnce() {
        ResolveInfo faceRd = new ResolveInfo();
        faceRd.activityInfo = new ActivityInfo();
        faceRd.activityInfo.packageName = "in.gov.uidai.facerd";
        faceRd.activityInfo.name = "in.gov.uidai.facerd.CaptureActivity";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent("in.gov.uidai.rdservice.face.CAPTURE"), faceRd);

        APBFragment2 home = ApbHome.signedIn("9812204421", "Shop#2045");
        APBActivity activity = ApbHome.tap(home, home.getString(R.string.aeps_title), APBActivity.class);
        Fragment[] shown = new Fragment[1];
        ApbHome.until(() -> (shown[0] = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container))
                instanceof FragmentTransactionWebView && shown[0].getView() != null, "the AEPS journey");
        WebView page = shown[0].requireView().findViewById(R.id.web_view);
        WebViewInterface bridge = (WebViewInterface) shadowOf(page).getJavascriptInterface("APBL_Retailer_React");
        bridge.captureFaceData(shadowOf(page).getLastLoadedUrl());
        Intent started = shadowOf(activity).getNextStartedActivity();

        // The screen turns while FaceRD captures: the recreated screen waits for that capture.
        ActivityController<FaceAuthActivity> faceAuth = Robolectric.buildActivity(FaceAuthActivity.class, started).setup();
        assertEquals("in.gov.uidai.rdservice.face.CAPTURE", shadowOf(faceAuth.get()).getNextStartedActivityForResult().intent.getAction());
        while (shadowOf(faceAuth.get()).getNextStartedActivityForResult() != null) {
        }
        faceAuth.recreate();
        assertNull(shadowOf(faceAuth.get()).getNextStartedActivityForResult());
    }
}
