/*
 * Fills three referee views and reads them back under Robolectric. The two postpaid form variants
 * take a personal-details bean and an address bean through setData. They are checked through the
 * same name and number field ids, their address bean and their joined address string. The cart KYC
 * referee card is checked for locking its number field once verified and unlocking it once
 * unverified. Shared helpers supply a Material-themed context and fixed input beans so both
 * postpaid variants face the same values.
 */
package com.android.postpaid_jk.nonadhaarbutterfly.refereeDetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.EditText;

import com.android.postpaid_jk.R;
import com.android.postpaid_jk.beans.AddressBean;
import com.android.postpaid_jk.beans.PersonalDetailsBean;
import com.cyvobex.kyc.helpers.CustomerType;
import com.cyvobex.kyc.view.custom_views.RefereeDetailsView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The referee section of the postpaid form keeps the referee's name and the address's landmark. */
@RunWith(RobolectricTestRunner.class)
public class RefereeDetailsCustomViewTest {

    /**
     * Material Components widgets in these views need a Material theme, so the style is resolved
     * by name and wrapped around the application context.
     */
    private static Context themed() {
        Context app = RuntimeEnvironment.getApplication();
        int theme = app.getResources().getIdentifier(
                "Theme.MaterialComponents.Light.DarkActionBar", "style", app.getPackageName());
        return new ContextThemeWrapper(app, theme);
    }

    private static PersonalDetailsBean referee() {
        PersonalDetailsBean personal = new PersonalDetailsBean();
        personal.setReferenceName("Suresh Rao");
        personal.setReferenceNumber("9876500001");
        personal.setCallingPartyNumber("9876500002");
        return personal;
    }

    /**
     * Joined with commas, house number, street, locality and landmark give the prefix 12,MG
     * Road,Camp,Near Temple, that both views must produce. City and state follow it, and only the
     * prefix is asserted.
     */
    private static AddressBean address() {
        AddressBean address = new AddressBean();
        address.setHouseNo("12");
        address.setStreetName("MG Road");
        address.setLocality("Camp");
        address.setLandmark("Near Temple");
        address.setCityName("Pune");
        address.setStateName("MH");
        return address;
    }

    /**
     * Takes any View because both postpaid variants use the same field ids for the referee's name
     * and mobile number.
     */
    private static void assertFilled(View view) {
        assertEquals("Suresh Rao", ((EditText) view.findViewById(R.id.et_referee_details_referee_name)).getText().toString());
        assertEquals("9876500001", ((EditText) view.findViewById(R.id.et_referee_details_referee_mobile_number)).getText().toString());
    }

    @Test
    public void butterflyViewKeepsNameAndLandmark() {
        RefereeDetailsCustomViewBtr view = new RefereeDetailsCustomViewBtr(themed());
        view.setData(referee(), address());

        assertFilled(view);
        assertEquals("Near Temple", view.getAddressBean().getLandmark());
        // The full address string is the failure message, so a mismatch prints what the view
        // actually built.
        assertTrue(view.getFullRefrenceAddress(), view.getFullRefrenceAddress().startsWith("12,MG Road,Camp,Near Temple,"));
    }

    @Test
    public void classicViewKeepsNameAndLandmark() {
        RefereeDetailsCustomView view = new RefereeDetailsCustomView(themed());
        view.setData(referee(), address());

        assertFilled(view);
        assertEquals("Near Temple", view.getAddressBean().getLandmark());
        assertTrue(view.getFullRefrenceAddress(), view.getFullRefrenceAddress().startsWith("12,MG Road,Camp,Near Temple,"));
    }

    @Test
    public void anOutstationRefereesNumberCanBeEditedAgainOnceUnverified() {
        // The cart KYC form's referee card (an outstation customer's): the number verified by OTP is
        // locked; the customer's name changed, it is unverified and can be typed again.
        RefereeDetailsView view = new RefereeDetailsView(themed(), Robolectric.buildAttributeSet().build());
        view.setCustomerType(CustomerType.OUT_STATION);
        EditText number = view.findViewById(unnamed.ViewIds7.numberEt);
        number.setText("9876500001");
        // Marking the number verified disables its field.
        view.markNumberVerified();
        assertFalse(number.isEnabled());
        // Marking it unverified must enable the same field again.
        view.markNumberUnverified();
        assertTrue("the referee's number is editable again", number.isEnabled());
    }
}
