package com.zalmevex.cocp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;

import com.cyvobex.utility.AndroidExtsKt;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.zalmevex.agilelab.eactivation.other.activities.AppStart;
import com.zalmevex.cocp.view.customer.CocpOnboardingJobTest;
import com.zalmevex.cocp.view.customer.CustomerCOCP;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import standin.CocpRoutes;
import unnamed.CompanyAccountFragment;
import unnamed.R;

/**
 * The company account step (CompanyAccountFragment in CustomerCOCP): the picked ID type
 * decides whether the number is searched as a GST or as a PAN number, nothing is searched before a
 * type is picked, and only a number with no company account yet opens the group step.
 */
@RunWith(RobolectricTestRunner.class)
public class CompanyAccountRulesTest {

    @Test
    public void theIdTypeDecidesHowTheNumberIsSearched() throws Exception {
        CompanyAccountFragment step = openStep();
        View root = step.requireView();
        int searches = CocpRoutes.companyAccountSearches().size();

        // No ID type picked: the type is asked for and nothing is searched.
        root.findViewById(R.id.btn_submit).performClick();
        idle();
        assertNotNull(idTypeText(root).getError());
        assertEquals(searches, CocpRoutes.companyAccountSearches().size());

        // GSTN: the number goes out as the GST number, and the group step opens.
        pick(root, "GSTN");
        type(root, R.id.txt_inputNumber, "29ABCDE1234F1Z5");
        root.findViewById(R.id.btn_submit).performClick();
        JsonObject search = awaitSearch(searches + 1);
        assertEquals("29ABCDE1234F1Z5", search.get("gstNumber").getAsString());
        assertTrue(!search.has("panNumber") || search.get("panNumber").isJsonNull());
        awaitVisible(root, R.id.frame_group);
        assertEquals(View.GONE, root.findViewById(R.id.btn_submit).getVisibility());
        assertFalse(((TextInputLayout) root.findViewById(R.id.txt_inputNumber)).isEnabled());

        // Another type starts over: the number is cleared and open again, and it goes out as a PAN.
        pick(root, "PAN");
        TextInputLayout number = root.findViewById(R.id.txt_inputNumber);
        assertTrue(number.isEnabled());
        assertEquals("", number.getEditText().getText().toString());
        assertEquals(View.GONE, root.findViewById(R.id.frame_group).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.btn_submit).getVisibility());
        type(root, R.id.txt_inputNumber, "ABCDE1234F");
        root.findViewById(R.id.btn_submit).performClick();
        search = awaitSearch(searches + 2);
        assertEquals("ABCDE1234F", search.get("panNumber").getAsString());
        assertTrue(!search.has("gstNumber") || search.get("gstNumber").isJsonNull());
    }

    @Test
    public void aNumberThatHasACompanyAccountDoesNotGoOn() throws Exception {
        // 07PQRSX6789K1Z2 has a company account (records/cocp.json).
        CompanyAccountFragment step = openStep();
        View root = step.requireView();
        int searches = CocpRoutes.companyAccountSearches().size();

        pick(root, "GSTN");
        type(root, R.id.txt_inputNumber, "07PQRSX6789K1Z2");
        root.findViewById(R.id.btn_submit).performClick();
        awaitSearch(searches + 1);
        AppStart.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("07PQRSX6789K1Z2"), "the company account's message");
        assertEquals(View.GONE, root.findViewById(R.id.frame_group).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.btn_submit).getVisibility());
        assertTrue(((TextInputLayout) root.findViewById(R.id.txt_inputNumber)).isEnabled());
    }

    /** The lead's order in CustomerCOCP, opened from the launcher as the agent opens it, on the company account step. */
    private static CompanyAccountFragment openStep() {
        CustomerCOCP cocp = CocpOnboardingJobTest.leadsOrder();

        CompanyAccountFragment step = new CompanyAccountFragment();
        AndroidExtsKt.addFragment(cocp, R.id.framelay, step, false, added -> kotlin.Unit.INSTANCE);
        idle();
        return step;
    }

    private static AutoCompleteTextView idTypeText(View root) {
        return (AutoCompleteTextView) ((TextInputLayout) root.findViewById(R.id.txtInpLay_id_type)).getEditText();
    }

    /** Picks an ID type in the dropdown as the agent does. */
    private static void pick(View root, String idType) {
        AutoCompleteTextView idTypes = idTypeText(root);
        idTypes.setText(idType);
        int position = -1;
        for (int i = 0; i < idTypes.getAdapter().getCount(); i++) {
            if (idType.equals(idTypes.getAdapter().getItem(i))) {
                position = i;
            }
        }
        assertTrue("no ID type " + idType, position >= 0);
        idTypes.getOnItemClickListener().onItemClick(null, null, position, position);
        idle();
    }

    private static void type(View root, int layoutId, String text) {
        ((TextInputLayout) root.findViewById(layoutId)).getEditText().setText(text);
    }

    private static JsonObject awaitSearch(int count) throws InterruptedException {
        List<JsonObject> searches = CocpRoutes.companyAccountSearches();
        for (int i = 0; i < 200 && searches.size() < count; i++) {
            idle();
            Thread.sleep(25);
        }
        assertEquals(count, searches.size());
        return searches.get(count - 1);
    }

    private static void awaitVisible(View root, int id) throws InterruptedException {
        for (int i = 0; i < 200 && root.findViewById(id).getVisibility() != View.VISIBLE; i++) {
            idle();
            Thread.sleep(25);
        }
        assertEquals(View.VISIBLE, root.findViewById(id).getVisibility());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
