/*
 * Exercises the Mobile recharge flow under Robolectric in three tests: a full recharge with a plan
 * and mPIN, a Self-mode check on the retailer's number, and the plans sheet after the activity is
 * stopped and resumed. customersOperator finds the FragmentMobileRecharge page among the recharge
 * screen's child fragments, types the customer's number, and picks operator and circle in the
 * order the form enables them. shownPlans and browse together bring up and wait for the Browse
 * plans dialog. screen, text and position read the current fragment, a shown text and a spinner
 * index, and every asynchronous step waits through ApbHome.until.
 */
package com.zalmevex.apblib.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.zalmevex.agilelab.eactivation.other.activities.ApbHome;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.fragment.APBFragment2;
import com.zalmevex.apblib.fragment.FragmentRechargesHome;
import com.zalmevex.apblib.recharge.fragment.FragmentMobileRecharge;
import com.zalmevex.apblib.recharge.fragment.FragmentRechargesResult;
import com.zalmevex.apblib.view.SpinnerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/**
 * Recharges: from the payments-bank home the signed-in retailer taps Recharges; on the
 * Mobile tab the retailer types the customer's number (unknown to the operator lookup, so the
 * retailer picks operator and circle), an amount that is no plan of the operator is refused, and a
 * plan picked from Browse plans is paid with the retailer's mPIN and ends on the recharge's result.
 */
@RunWith(RobolectricTestRunner.class)
public class RechargesJobTest {

    /**
     * A refusal is checked before success: an amount typed by hand (150) is rejected as no plan,
     * then the first plan from the sheet fills 199 and goes through to payment.
     */
    @Test
    public void theRetailerRechargesACustomersMobileWithAPlan() {
        APBFragment2 home = ApbHome.signedIn();
        APBActivity recharges = ApbHome.tap(home, "Recharges", APBActivity.class);
        // Tapping the tile puts FragmentRechargesHome in frag_container, and the mobile form is
        // one of its child pages.
        assertTrue(screen(recharges) instanceof FragmentRechargesHome);
        View form = customersOperator(recharges);

        TextInputLayout amount = form.findViewById(R.id.input_layout_recharge_amount_mobile);
        // until keeps calling the condition, so browse taps Browse plans again on every pass where
        // the sheet is not showing. The loop ends only once shownPlans finds the sheet up.
        ApbHome.until(() -> shownPlans(recharges) != null || browse(form), "the plans");
        // The sheet is dismissed unused so that 150 can be typed by hand and checked against the
        // operator's plans.
        shownPlans(recharges).dismiss();
        amount.getEditText().setText("150");
        form.findViewById(R.id.btn_card_recharge).performClick();
        // String.valueOf turns a null error into the text "null", so a missing error fails the
        // comparison instead of throwing.
        assertEquals(recharges.getString(R.string.invalid_pack_error_message), String.valueOf(amount.getError()));

        // The sheet was dismissed above, so it is brought up again the same way.
        ApbHome.until(() -> shownPlans(recharges) != null || browse(form), "the plans");
        RecyclerView plans = shownPlans(recharges).requireView().findViewById(R.id.rvPacks);
        // Rows fill in after the sheet shows, so the test waits for at least one row before
        // tapping the first row's Select.
        ApbHome.until(() -> plans.getChildCount() > 0, "the plans' list");
        plans.getChildAt(0).findViewById(R.id.btnSelect).performClick();
        assertEquals("199", amount.getEditText().getText().toString());
        form.findViewById(R.id.btn_card_recharge).performClick();
        // The mPIN dialog is found by its tag once it has been added; its etMpin and btnVerify
        // views are then used directly.
        ApbHome.until(() -> recharges.getSupportFragmentManager().findFragmentByTag("DebitMandateOTPDialog") != null, "the mPIN dialog");
        DialogFragment mpin = (DialogFragment) recharges.getSupportFragmentManager().findFragmentByTag("DebitMandateOTPDialog");
        ((EditText) mpin.requireView().findViewById(R.id.etMpin)).setText("2041");
        mpin.requireView().findViewById(R.id.btnVerify).performClick();
        // Payment ends with FragmentRechargesResult replacing the form in frag_container, and the
        // text helper reads the result views from the activity.
        ApbHome.until(() -> screen(recharges) instanceof FragmentRechargesResult, "the recharge's result");

        assertEquals(recharges.getString(R.string.apb_payment_success), text(recharges, R.id.tv_recharge_result_status));
        assertEquals("9876501234", text(recharges, R.id.tv_recharge_result_name));
        assertEquals("Airtel Prepaid", text(recharges, R.id.tv_recharge_result_biller_name));
        // The amount reads as the rupee symbol, one space and the number, so it is the symbol
        // followed by " 199".
        assertEquals(recharges.getString(R.string.rupee_symbol) + " 199", text(recharges, R.id.tv_recharge_result_amount));
        // Only the RC prefix of the transaction id is checked.
        assertTrue(text(recharges, R.id.tv_recharge_result_txnid).startsWith("RC"));
    }

    /**
     * Follows the same steps as customersOperator but in Self mode: radio_self is tapped first,
     * and the number goes into et_depositer_mobile_number instead of the beneficiary field.
     */
    @Test
    public void inSelfModeTheRetailersOwnNumberIsRecharged() {
        APBActivity recharges = ApbHome.tap(ApbHome.signedIn(), "Recharges", APBActivity.class);
        View form = screen(recharges).getChildFragmentManager().getFragments().stream()
                .filter(page -> page instanceof FragmentMobileRecharge).findFirst().get().requireView();
        SpinnerView operator = form.findViewById(R.id.spinner_operator);
        ApbHome.until(() -> !ApbHome.isLoading() && operator.getAdapter() != null, "the operators");
        form.findViewById(R.id.radio_self).performClick();
        ((EditText) form.findViewById(R.id.et_depositer_mobile_number)).setText("9876501234");
        // The operator spinner stays disabled until the number's lookup is done, so the choice
        // waits for it to be enabled and for loading to end.
        ApbHome.until(() -> !ApbHome.isLoading() && operator.isEnabled(), "the number's operator");
        operator.setSelection(position(operator.getAdapter(), "Airtel Prepaid"));
        SpinnerView circle = form.findViewById(R.id.spinner_circle);
        // The wait is for exactly two circle entries before Delhi is picked, so the pick is made
        // against the chosen operator's circle list.
        ApbHome.until(() -> circle.getAdapter() != null && circle.getAdapter().getCount() == 2, "the operator's circles");
        circle.setSelection(position(circle.getAdapter(), "Delhi"));
        form.findViewById(R.id.btn_card_recharge).performClick();
        // the own number passes, so the checks go on to the empty amount
        TextInputLayout amount = form.findViewById(R.id.input_layout_recharge_amount_mobile);
        assertEquals("Enter Amount", String.valueOf(amount.getError()));
    }

    /**
     * Stopping and restarting the activity while the Browse plans sheet is up must not add the
     * plan categories a second time.
     */
    @Test
    public void theBrowsePlansSheetListsEachCategoryOnceWhenTheRetailerComesBackToIt() {
        APBActivity recharges = ApbHome.tap(ApbHome.signedIn(), "Recharges", APBActivity.class);
        View form = customersOperator(recharges);
        ApbHome.until(() -> shownPlans(recharges) != null || browse(form), "the plans");
        TabLayout categories = shownPlans(recharges).requireView().findViewById(R.id.tabLayoutPlanGroups);
        ApbHome.until(() -> categories.getTabCount() > 0, "the plans' categories");

        // The retailer leaves the app and comes back: the operator's one category shows once.
        ((ActivityController<?>) ReflectionHelpers.getField(shadowOf(recharges), "controller")).pause().stop().restart().resume();
        // The tab layout is looked up again after resume, not reused from before, so the count
        // comes from the sheet's current view.
        assertEquals(1, ((TabLayout) shownPlans(recharges).requireView().findViewById(R.id.tabLayoutPlanGroups)).getTabCount());
    }

    /** The Mobile tab's form, with the customer's number typed and its operator and circle picked. */
    private static View customersOperator(APBActivity recharges) {
        // findFirst().get() throws if no FragmentMobileRecharge page is among the recharge home's
        // child fragments.
        View form = screen(recharges).getChildFragmentManager().getFragments().stream()
                .filter(page -> page instanceof FragmentMobileRecharge).findFirst().get().requireView();
        SpinnerView operator = form.findViewById(R.id.spinner_operator);
        // The operator spinner must have an adapter and loading must have ended before the number
        // is typed.
        ApbHome.until(() -> !ApbHome.isLoading() && operator.getAdapter() != null, "the operators");

        ((EditText) form.findViewById(R.id.et_beneficiary_mobile_number)).setText("9876501234");
        // Typing the number starts a lookup; the spinner is enabled only when it ends, and only
        // then is the operator picked by hand.
        ApbHome.until(() -> !ApbHome.isLoading() && operator.isEnabled(), "the number's operator");
        // position matches on each item's string form, so the pick depends on how the adapter's
        // items print.
        operator.setSelection(position(operator.getAdapter(), "Airtel Prepaid"));
        SpinnerView circle = form.findViewById(R.id.spinner_circle);
        ApbHome.until(() -> circle.getAdapter() != null && circle.getAdapter().getCount() == 2, "the operator's circles");
        circle.setSelection(position(circle.getAdapter(), "Delhi"));
        return form;
    }

    /**
     * Called afresh at each step because payment replaces the form in frag_container with the
     * result screen.
     */
    private static Fragment screen(APBActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
    }

    /**
     * Looks the view up across the whole activity, so the id must be unique among the views shown.
     */
    private static String text(APBActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The Browse plans dialog when it is showing, else null. */
    private static DialogFragment shownPlans(APBActivity activity) {
        // The plans sheet is added under the tag add_photo_dialog_fragment, so it is looked up by
        // that tag.
        DialogFragment plans = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("add_photo_dialog_fragment");
        // The sheet must be added, have a dialog and be showing, so a dismissed sheet still held
        // by the manager counts as absent.
        return plans != null && plans.isAdded() && plans.getDialog() != null && plans.getDialog().isShowing() ? plans : null;
    }

    /** Taps Browse plans (before the plans have come it only says there are none); always false. */
    private static boolean browse(View form) {
        form.findViewById(R.id.tv_browse_plans).performClick();
        return false;
    }

    /**
     * A linear scan whose first match wins if items repeat; a missing item fails the test with an
     * AssertionError naming it.
     */
    private static int position(Adapter adapter, String item) {
        for (int i = 0; i < adapter.getCount(); i++) {
            if (item.equals(String.valueOf(adapter.getItem(i)))) return i;
        }
        throw new AssertionError("no " + item);
    }
}
