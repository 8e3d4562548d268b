package com.zalmevex.apblib.vehicleinsurance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.garnerex.retailer.core.apbutil.ProductUtil;
import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.vehicleinsurance.fragment.InsuranceWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 51 (insurance and government schemes, PMSBY): the PMSBY product opens APBActivity code 534;
 * with the camera and photo permissions that the journey's uploads need, the insurance web view
 * loads the scheme's page.
 */
@RunWith(RobolectricTestRunner.class)
public class PmsbyJobTest {

    @Test
    public void thePmsbyProductLoadsTheSchemePage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), APBActivity.class);
        ProductUtil.Companion.openProduct("PMSBY", null, intent, false, 0, eventName -> { });
        assertEquals(534, intent.getIntExtra("whichFragmentToLoad", -1));

        APBActivity activity = Robolectric.buildActivity(APBActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
        assertTrue(shown instanceof InsuranceWebView);
        WebView page = shown.requireView().findViewById(R.id.webView);
        assertEquals(APBLibApp.getWebUrlPMSBY(), shadowOf(page).getLastLoadedUrl());
    }
}
