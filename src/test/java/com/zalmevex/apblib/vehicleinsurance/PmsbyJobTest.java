package com.zalmevex.apblib.vehicleinsurance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.zalmevex.agilelab.eactivation.other.activities.ApbHome;
import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.fragment.APBFragment2;
import com.zalmevex.apblib.vehicleinsurance.fragment.InsuranceWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 51 (insurance and government schemes, PMSBY): from the payments-bank home the signed-in
 * retailer taps Pmsby (APBActivity code 534); with the camera and photo permissions that the
 * journey's uploads need, the insurance web view loads the scheme's page.
 */
@RunWith(RobolectricTestRunner.class)
public class PmsbyJobTest {

    @Test
    public void thePmsbyProductLoadsTheSchemePage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        APBFragment2 home = ApbHome.signedIn();
        APBActivity activity = ApbHome.tap(home, "Pmsby", APBActivity.class);
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
        assertTrue(shown instanceof InsuranceWebView);
        WebView page = shown.requireView().findViewById(R.id.webView);
        ApbHome.until(() -> shadowOf(page).getLastLoadedUrl() != null, "the scheme's page");
        assertEquals(APBLibApp.getWebUrlPMSBY(), shadowOf(page).getLastLoadedUrl());
    }
}
