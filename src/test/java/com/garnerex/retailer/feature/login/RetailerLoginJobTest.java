package com.garnerex.retailer.feature.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.garnerex.retailer.feature.login.activity.APBLLoginActivity;
import com.garnerex.retailer.feature.login.fragment.FragmentLoginCreatePassword;
import com.garnerex.retailer.feature.login.fragment.FragmentLoginCredentials;
import com.google.android.material.textfield.TextInputLayout;
import com.zalmevex.apblib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 42 (payments-bank login): the payments-bank home opens APBLLoginActivity with empty extras;
 * it shows the login form (mobile number and password). A number that is not 10 digits is marked
 * before anything is sent, and "first time" opens the sign-up step.
 */
@RunWith(RobolectricTestRunner.class)
public class RetailerLoginJobTest {

    @Test
    public void theLoginFormChecksTheNumberAndOffersSignUp() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), APBLLoginActivity.class).putExtras(new android.os.Bundle());
        APBLLoginActivity activity = Robolectric.buildActivity(APBLLoginActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container_login);
        assertTrue(shown instanceof FragmentLoginCredentials);
        assertEquals(activity.getString(R.string.title_login_page), shown.getTag());

        TextInputLayout mobile = shown.requireView().findViewById(R.id.input_layout_login_credential_mobile);
        mobile.getEditText().setText("98765");
        shown.requireView().findViewById(R.id.btn_login_credentials).performClick();
        assertEquals(activity.getString(R.string.error_length_mobile_number), String.valueOf(mobile.getError()));

        shown.requireView().findViewById(R.id.btn_login_first_time).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frag_container_login)
                instanceof FragmentLoginCreatePassword);
    }
}
