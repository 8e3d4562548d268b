/*
 * Runs the bank login for a retailer whose shop address is missing and follows it through the
 * address form under Robolectric. The test signs in on APBLLoginActivity, waits for
 * FragmentAddressDetails in the login's container, and fills the form through the enter helper. It
 * submits twice: first with equal address lines to see the refusal, then with the second line
 * changed. Once the login activity finishes, it goes back to the home and waits for the products
 * to load.
 */
package com.zalmevex.apblib.retaileraddress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.EditText;

import com.garnerex.retailer.feature.login.activity.APBLLoginActivity;
import com.google.android.material.textfield.TextInputLayout;
import com.zalmevex.agilelab.eactivation.other.activities.ApbHome;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.fragment.APBFragment2;
import com.zalmevex.apblib.retaileraddress.fragment.FragmentAddressDetails;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The shop's address: a retailer whose shop address the bank lacks is asked for it at the
 * bank's login. The pin code fills in city and state; the same text twice as address lines is
 * refused; the address given is saved and the retailer goes on to the products.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopAddressJobTest {

    /**
     * Writes into the EditText held by the TextInputLayout with the given id, so callers pass
     * layout ids, not field ids.
     */
    private static void enter(View form, int layout, String text) {
        ((TextInputLayout) form.findViewById(layout)).getEditText().setText(text);
    }

    @Test
    public void aRetailerWithoutAnAddressGivesTheShopsAddressAtLogin() throws Exception {
        // The home is opened without signing in, so the login is reached through openLogin.
        APBFragment2 home = ApbHome.open();
        APBLLoginActivity login = ApbHome.openLogin(home);
        ((EditText) login.findViewById(R.id.et_login_credential_mobile)).setText("9812204420");
        ((EditText) login.findViewById(R.id.et_login_credential_password)).setText("Shop#2044");
        login.findViewById(R.id.btn_login_credentials).performClick();
        ApbHome.until(() -> login.getSupportFragmentManager().findFragmentById(R.id.frag_container_login) instanceof FragmentAddressDetails
                && !ApbHome.isLoading(), "the shop's address");
        View form = login.getSupportFragmentManager().findFragmentById(R.id.frag_container_login).requireView();

        enter(form, R.id.input_layout_address_line_1, "12 Main Bazaar Road");
        enter(form, R.id.input_layout_address_line_2, "12 Main Bazaar Road");
        enter(form, R.id.input_layout_shop_name, "Lata Kirana");
        enter(form, R.id.input_layout_village_name, "Karol Bagh");
        enter(form, R.id.input_layout_pin_code, "110005");
        // City and state are filled from the pin code after a delay; the test waits for the state,
        // then reads the city at once.
        ApbHome.until(() -> ((EditText) form.findViewById(R.id.et_state)).getText().toString().equals("Delhi"), "the pin code's state");
        assertEquals("New Delhi", ((EditText) form.findViewById(R.id.et_city)).getText().toString());
        enter(form, R.id.input_layout_district, "Central Delhi");
        form.findViewById(R.id.btn_submit).performClick();
        assertEquals("Address line 1 and 2 should be different",
                String.valueOf(((TextInputLayout) form.findViewById(R.id.input_layout_address_line_2)).getError()));

        enter(form, R.id.input_layout_address_line_2, "Near the Water Tank");
        form.findViewById(R.id.btn_submit).performClick();
        // The login activity finishing marks the address as saved.
        ApbHome.until(login::isFinishing, "the address saved");
        // The toast text is compared exactly, including its leading space.
        assertEquals(" Hi, Your address information updated successfully.", ShadowToast.getTextOfLatestToast());
        ApbHome.back(home, login);
        // The My profile tile appears only once the products have loaded, so the test waits for it
        // before asserting it is there.
        ApbHome.until(() -> !ApbHome.isLoading() && ApbHome.tile(home, "My profile") != null, "the retailer's products");
        assertNotNull(ApbHome.tile(home, "My profile"));
    }
}
