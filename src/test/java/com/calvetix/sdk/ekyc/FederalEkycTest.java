package com.calvetix.sdk.ekyc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.calvetix.sdk.ekyc.activities.FederalEkycActivity;
import com.calvetix.sdk.ekyc.fragments.AadhaarCaptureFragment;
import com.calvetix.sdk.ekyc.fragments.BiometricCaptureFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 41 (federal eKYC): a lender starts the eKYC with FederalSDK.initialize; the SDK opens
 * FederalEkycActivity on the Aadhaar step with the lender's disclaimer. Only a valid Aadhaar number
 * (12 digits, not starting with 0 or 1) moves on to the fingerprint step, which shows the lender's
 * agreement terms.
 */
@RunWith(RobolectricTestRunner.class)
public class FederalEkycTest {

    @Test
    public void aadhaarStepLeadsToFingerprintStepOnlyWithAValidNumber() {
        // The lender's screen starts the SDK.
        Activity lender = Robolectric.buildActivity(Activity.class).setup().get();
        FederalSDK.getInstance().initialize(lender, responseJson -> { }, "token-1", "Lender disclaimer", "Lender terms");

        Intent started = shadowOf(lender).getNextStartedActivity();
        assertEquals(FederalEkycActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("token-1", started.getStringExtra("TOKEN_ID"));

        FederalEkycActivity activity = Robolectric.buildActivity(FederalEkycActivity.class, started).setup().get();
        assertTrue(currentStep(activity) instanceof AadhaarCaptureFragment);
        assertEquals("Lender disclaimer", ((TextView) activity.findViewById(R.id.tv_disclaimer)).getText().toString());

        EditText aadhaar = activity.findViewById(R.id.txt_aadhaar_number);
        aadhaar.setText("23456789012");
        activity.findViewById(R.id.btn_aadhaar_proceed).performClick();
        assertEquals(activity.getString(R.string.federal_sdk_error_aadhar_num_length), ShadowToast.getTextOfLatestToast());

        aadhaar.setText("123456789012");
        activity.findViewById(R.id.btn_aadhaar_proceed).performClick();
        assertEquals(activity.getString(R.string.federal_sdk_error_valid_aadhar_num), ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();
        assertTrue(currentStep(activity) instanceof AadhaarCaptureFragment);

        aadhaar.setText("234567890123");
        activity.findViewById(R.id.btn_aadhaar_proceed).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(currentStep(activity) instanceof BiometricCaptureFragment);
        assertEquals("Lender terms", ((CheckBox) activity.findViewById(R.id.cb_terms)).getText().toString());
    }

    private static Fragment currentStep(FederalEkycActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }
}
