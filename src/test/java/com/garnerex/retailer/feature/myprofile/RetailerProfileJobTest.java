/*
 * Tests the retailer's profile and outlet summary screens, each opened from a signed-in home
 * through ApbHome. Each screen's root view is taken once from frag_container. Its fields are then
 * polled with ApbHome.until, because they fill in from separate answers at different times. The
 * profile test checks today's float, the shop and distributor, which edit icons show, and the GST
 * update confirmed through an mPIN dialog. The outlet test reads this month's business list.
 */
package com.garnerex.retailer.feature.myprofile;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.zalmevex.agilelab.eactivation.other.activities.ApbHome;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.fragment.APBFragment2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The retailer's profile and outlet: from the payments-bank home the retailer's profile
 * shows the retailer's shop and distributor as the bank records them, the float used today (today's transactions, 2,000 + 5,000) and the business of most volume
 * this month, offers to edit only the details the bank has not verified (the GST number, not the
 * PAN), and asks for a GST number before updating it, which the profile fetched again shows; the outlet summary shows this month's
 * business by category.
 */
@RunWith(RobolectricTestRunner.class)
public class RetailerProfileJobTest {

    /**
     * Reads a view's text by id, casting to TextView; the id must name a TextView on that root.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void theProfileShowsTodaysFloatAndOnlyUnverifiedDetailsAreEditable() throws Exception {
        APBFragment2 home = ApbHome.signedIn();
        APBActivity profile = ApbHome.tap(home, "My profile", APBActivity.class);
        View screen = profile.getSupportFragmentManager().findFragmentById(R.id.frag_container).requireView();
        // The two transactions, 2,000 and 5,000, add up to 7000, shown after the rupee sign and a
        // space with two decimals.
        ApbHome.until(() -> text(screen, R.id.tv_my_profile_cash_burned).equals("₹ 7000.00"), "the float used today");
        assertEquals("Cash Deposit", text(screen, R.id.tv_my_profile_max_business));
        ApbHome.until(() -> text(screen, R.id.tv_my_profile_shop_name).equals("Ravi General Store"), "the retailer's record");
        // The PAN's status comes with its own answer.
        ApbHome.until(() -> screen.findViewById(R.id.img_edit_pan_number).getVisibility() == View.GONE, "the PAN's status");
        assertEquals("Sharma Distributors", text(screen, R.id.tv_my_profile_distribut_name));
        assertEquals("9811100222", text(screen, R.id.tv_my_profile_distributor_number));
        // The GST icon stays visible while the PAN icon is gone, because the PAN is verified and
        // the GST number is not.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.img_edit_gst_number).getVisibility());

        screen.findViewById(R.id.img_edit_gst_number).performClick();
        // Submitting with the GST field empty puts the error on its layout and sends nothing.
        screen.findViewById(R.id.btn_update_gst).performClick();
        assertEquals("Enter GST number.",
                String.valueOf(((TextInputLayout) screen.findViewById(R.id.il_my_profile_gst_number)).getError()));

        ((TextInputLayout) screen.findViewById(R.id.il_my_profile_gst_number)).getEditText().setText("07ABCPR2041K1Z5");
        ((android.widget.CheckBox) screen.findViewById(R.id.checkbox_gst_declaration)).setChecked(true);
        // With a number entered and the declaration checked, the submit asks for the mPIN in an
        // AlertDialog.
        screen.findViewById(R.id.btn_update_gst).performClick();
        android.app.AlertDialog mpin = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        ((TextView) mpin.findViewById(R.id.et_dialog_trans_mpin)).setText("2041");
        mpin.findViewById(R.id.btn_dialog_trans_ok).performClick();
        // Waits until the newest alert dialog is a different object from the mPIN dialog, meaning
        // the bank's result has been shown.
        ApbHome.until(() -> org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() != mpin, "the update");
        assertEquals("Updated: gst 07ABCPR2041K1Z5", org.robolectric.Shadows.shadowOf(
                org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // Confirming the result leads to the profile being fetched again, and the wait below
        // expects the new GST number on the screen.
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        ApbHome.until(() -> text(screen, R.id.tv_my_profile_gst).equals("07ABCPR2041K1Z5"), "the profile fetched again with the GST number");
    }

    @Test
    public void theOutletSummaryShowsThisMonthsBusiness() throws Exception {
        APBFragment2 home = ApbHome.signedIn();
        APBActivity outlet = ApbHome.tap(home, "Outlet summary", APBActivity.class);
        View screen = outlet.getSupportFragmentManager().findFragmentById(R.id.frag_container).requireView();
        // The mobile number is read at once, while the business list arrives later and is awaited.
        assertEquals("9812204417", text(screen, R.id.txtMobileNumber));
        // Both the list view and its adapter must exist before the item count can be read.
        ApbHome.until(() -> screen.findViewById(R.id.rvOutletItem) != null
                && ((RecyclerView) screen.findViewById(R.id.rvOutletItem)).getAdapter() != null, "this month's business");
        RecyclerView business = screen.findViewById(R.id.rvOutletItem);
        assertEquals("Throughput business", text(screen, R.id.txtHeaderOutlet));
        assertEquals(3, business.getAdapter().getItemCount());
        // Position 0 is read without scrolling because the first row is laid out at the top.
        View aeps = business.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("AEPS", text(aeps, R.id.txtUseCase));
        // The amount shows with thousands grouping and two decimals, so 2000 appears as 2,000.00.
        assertEquals("₹2,000.00", text(aeps, R.id.txtMTD));
    }
}
