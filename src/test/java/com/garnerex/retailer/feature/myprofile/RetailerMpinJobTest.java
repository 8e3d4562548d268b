/*
 * Tests the retailer's mPIN screens under My profile, starting from a signed-in home through
 * ApbHome. The texts the bank sends are read from the list in BankSms.OUTBOX. forgotMpin is the
 * shared start: it opens the profile, waits for it to load, taps forgot mPIN, and waits for the
 * completion dialog. Result dialogs are found by tag through dialog, which returns null unless the
 * dialog is showing, so ApbHome.until can wait both for them to open and to close. The first test
 * takes the texted mPIN as the current one; the second checks that a refused request adds no text.
 */
package com.garnerex.retailer.feature.myprofile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;
import com.zalmevex.agilelab.eactivation.other.activities.ApbHome;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.fragment.APBFragment2;
import com.zalmevex.apblib.fragment.FragmentRegenerateMPIN;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.BankSms;

/**
 * The retailer's mPIN: from the payments-bank home the retailer opens My profile and asks
 * for a new mPIN (forgot mPIN); the bank texts it, and the retailer goes on to change it: the old
 * mPIN is refused as the current one, the texted one changes it. Asked again from the change of
 * mPIN with a date of birth that is not the retailer's, the bank refuses and texts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class RetailerMpinJobTest {

    /**
     * Returns the fragment only when it is a DialogFragment with a created, visible view. After a
     * dismissal it returns null again, which the "refusal closed" wait depends on.
     */
    private static DialogFragment dialog(APBActivity screen, String tag) {
        Fragment dialog = screen.getSupportFragmentManager().findFragmentByTag(tag);
        return dialog instanceof DialogFragment && dialog.getView() != null && dialog.isVisible() ? (DialogFragment) dialog : null;
    }

    /**
     * The same error-message view carries both the refusal and the success text of these dialogs.
     */
    private static String message(DialogFragment dialog) {
        return ((TextView) dialog.requireView().findViewById(R.id.tvErrorMessage)).getText().toString();
    }

    private static void enter(View form, int layout, String text) {
        ((TextInputLayout) form.findViewById(layout)).getEditText().setText(text);
    }

    /**
     * The wait lets the profile finish loading before forgot mPIN is tapped on its screen.
     */
    private static APBActivity forgotMpin() {
        APBFragment2 home = ApbHome.signedIn();
        APBActivity profile = ApbHome.tap(home, "My profile", APBActivity.class);
        ApbHome.until(() -> !ApbHome.isLoading(), "the profile");
        profile.getSupportFragmentManager().findFragmentById(R.id.frag_container).requireView()
                .findViewById(R.id.btn_my_profile_forget_mpin).performClick();
        ApbHome.until(() -> dialog(profile, "Regenerate mPIN Complete") != null, "the new mPIN");
        return profile;
    }

    @Test
    public void aRegeneratedMpinTextedToTheRetailerIsChanged() throws Exception {
        APBActivity profile = forgotMpin();
        // The newest outbox entry: element 0 is the number texted and element 1 is the message.
        String[] sms = BankSms.OUTBOX.get(BankSms.OUTBOX.size() - 1);
        assertEquals(ApbHome.MOBILE, sms[0]);
        // Takes the first standalone run of exactly four digits. Word boundaries skip longer
        // numbers, so "mPIN 1234." yields 1234.
        Matcher texted = Pattern.compile("\\b(\\d{4})\\b").matcher(sms[1]);
        // Passing the text as the assertion message shows the actual SMS if no four-digit mPIN is
        // found.
        assertTrue(sms[1], texted.find());
        dialog(profile, "Regenerate mPIN Complete").requireView().findViewById(R.id.btnFirst).performClick();

        ApbHome.until(() -> profile.getSupportFragmentManager().findFragmentById(R.id.frag_container) instanceof FragmentChangeMPIN, "the change of mPIN");
        View form = profile.getSupportFragmentManager().findFragmentById(R.id.frag_container).requireView();
        // After regeneration, the mPIN used for this retailer elsewhere is no longer current, so
        // the bank refuses it.
        enter(form, R.id.input_layout_resetMpin_current, "2041");
        enter(form, R.id.input_layout_resetMpin_new, "1357");
        enter(form, R.id.input_layout_resetMpin_confirm, "1357");
        form.findViewById(R.id.btn_resetMpin_submit).performClick();
        ApbHome.until(() -> dialog(profile, "Change mPIN Complete") != null, "the refusal");
        assertEquals("The current mPIN is incorrect", message(dialog(profile, "Change mPIN Complete")));
        dialog(profile, "Change mPIN Complete").requireView().findViewById(R.id.btnFirst).performClick();
        // Waits for the refusal to close so the next wait cannot match the same, still-open
        // dialog.
        ApbHome.until(() -> dialog(profile, "Change mPIN Complete") == null, "the refusal closed");

        // Only the current field changes; new and confirm keep 1357 on the same form.
        enter(form, R.id.input_layout_resetMpin_current, texted.group(1));
        form.findViewById(R.id.btn_resetMpin_submit).performClick();
        ApbHome.until(() -> dialog(profile, "Change mPIN Complete") != null, "the change");
        assertEquals("mPIN changed successfully.", message(dialog(profile, "Change mPIN Complete")));
    }

    @Test
    public void anMpinAskedForWithAnotherDateOfBirthIsRefused() throws Exception {
        APBActivity profile = forgotMpin();
        dialog(profile, "Regenerate mPIN Complete").requireView().findViewById(R.id.btnFirst).performClick();
        ApbHome.until(() -> profile.getSupportFragmentManager().findFragmentById(R.id.frag_container) instanceof FragmentChangeMPIN, "the change of mPIN");
        // From the change of mPIN, this link goes back to the forgot-mPIN form that asks for a
        // date of birth.
        profile.getSupportFragmentManager().findFragmentById(R.id.frag_container).requireView()
                .findViewById(R.id.tv_reset_mpin_forget_mpin).performClick();
        ApbHome.until(() -> profile.getSupportFragmentManager().findFragmentById(R.id.frag_container) instanceof FragmentRegenerateMPIN, "the forgot mPIN");
        View form = profile.getSupportFragmentManager().findFragmentById(R.id.frag_container).requireView();
        form.findViewById(R.id.et_dob).performClick();
        DatePickerDialog birth = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Month 0 is January, since DatePicker months are zero-based.
        birth.updateDate(1990, 0, 1);
        birth.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the date listener fill the date-of-birth field before OK is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        // The outbox size is taken before the submit; the same size afterwards shows that nothing
        // was texted.
        int texted = BankSms.OUTBOX.size();
        form.findViewById(R.id.btn_regenerate_ok).performClick();
        ApbHome.until(() -> dialog(profile, "Regenerate mPIN Complete") != null, "the refusal");
        assertEquals("Something Went Wrong.\n", message(dialog(profile, "Regenerate mPIN Complete")));
        assertEquals(texted, BankSms.OUTBOX.size());
    }
}
