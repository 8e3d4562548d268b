/*
 * Drives the Physical proof screen end to end under Robolectric. It runs from the signed-in home
 * tile through number entry, fingerprint capture, the customer's account screen and language
 * choice, to the PDF download. Every view lookup goes through shown, which reads whatever fragment
 * sits in frag_container at that moment, so each step sees the screen that is up. ApbHome.until
 * waits on each asynchronous step. RdFingerprintReader is plugged in before the finger image is
 * tapped and is then asked to capture, and only after that does the test wait for the account
 * screen.
 */
package com.zalmevex.apblib.physicalproof;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;
import com.zalmevex.agilelab.eactivation.other.activities.ApbHome;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.RdFingerprintReader;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.fragment.APBFragment2;
import com.zalmevex.apblib.physicalproof.fragment.FragmentCustomerProof;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * A customer's physical proof: from the payments-bank home the retailer opens Physical
 * proof; the finger capture shows only for a full 10-digit number. The customer's finger on the
 * retailer's reader brings the account's details, and the proof downloaded in the language chosen
 * is saved as the account's PDF with the customer's address.
 */
@RunWith(RobolectricTestRunner.class)
public class PhysicalProofJobTest {

    /**
     * Called again at each step because the activity swaps fragments in frag_container; a
     * reference kept from an earlier step would point at the replaced screen.
     */
    private static Fragment shown(APBActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
    }

    @Test
    public void aCustomersFingerprintGivesTheAddressProofInTheLanguageChosen() throws Exception {
        APBFragment2 home = ApbHome.signedIn();
        APBActivity proof = ApbHome.tap(home, "Physical proof", APBActivity.class);
        View screen = shown(proof).requireView();
        TextInputLayout number = screen.findViewById(R.id.il_auth_number);
        // Nine digits keep the finger capture hidden and the tenth digit shows it, so the boundary
        // is tested at exactly 10 digits.
        number.getEditText().setText("987650123");
        assertEquals(View.GONE, screen.findViewById(R.id.fl_auth_container).getVisibility());
        number.getEditText().setText("9876501234");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.fl_auth_container).getVisibility());

        RdFingerprintReader.plugIn();
        // The finger capture is a child fragment of the proof screen inside fl_auth_container, so
        // it is found through the child fragment manager, not the activity's.
        Fragment finger = shown(proof).getChildFragmentManager().findFragmentById(R.id.fl_auth_container);
        ((CheckBox) finger.requireView().findViewById(R.id.checkbox_finger_declaration)).setChecked(true);
        finger.requireView().findViewById(R.id.imgView_finger_print).performClick();
        RdFingerprintReader.capture(home.requireActivity());
        // The swap to FragmentCustomerProof is the sign that the fingerprint reply has been
        // handled, so the account views are read only after it.
        ApbHome.until(() -> shown(proof) instanceof FragmentCustomerProof, "the customer's account");
        View account = shown(proof).requireView();
        assertEquals("Customer name: Asha Devi", ((TextView) account.findViewById(R.id.tv_customer_proof_name)).getText().toString());
        assertEquals("Customer IFSC: APBL0002041", ((TextView) account.findViewById(R.id.tv_customer_proof_ifsc)).getText().toString());

        Spinner language = account.findViewById(R.id.spinner_customer_proof_card_language);
        language.setSelection(1);
        // The condition is already true, so this call only does whatever until does before its
        // first check, after the language is picked and before the download is tapped.
        ApbHome.until(() -> true, "the language");
        account.findViewById(R.id.imgbtn_customer_proof_download).performClick();
        // The view-file control turns visible once the proof is saved; the latest toast then holds
        // the saved path after the "File location: " prefix.
        ApbHome.until(() -> account.findViewById(R.id.tv_customer_proof_viewfile).getVisibility() == View.VISIBLE, "the proof");
        String saved = ShadowToast.getTextOfLatestToast().toString().replace("File location: ", "");
        assertTrue(saved, saved.endsWith("PhysicalProof/9876501234.pdf"));
        // ISO-8859-1 maps each byte to exactly one char, so the PDF's binary parts read without
        // decoding errors and its parenthesised literal strings can be searched as text.
        String pdf = new String(Files.readAllBytes(Paths.get(saved)), StandardCharsets.ISO_8859_1);
        // The %PDF header shows a PDF was written; the two parenthesised strings show that the
        // chosen language's title and the customer's address line went into it.
        assertTrue(pdf, pdf.startsWith("%PDF") && pdf.contains("(Pata praman patra)") && pdf.contains("(12 Lajpat Nagar)"));
    }
}
