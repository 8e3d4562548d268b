package com.zalmevex.cocp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvobex.utility.AndroidExtsKt;
import com.google.gson.JsonObject;
import com.zalmevex.cocp.view.customer.CocpOnboardingJobTest;
import com.zalmevex.cocp.view.customer.CustomerCOCP;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.CocpRoutes;
import unnamed.DKYCCocpFragment;
import unnamed.R;

/**
 * Job 20, the document (dKYC) step's rules: a proof of identity that is the same as the
 * authorised signatory's proof of address needs no images of its own, and the submit button shows
 * only once every required document of the saved draft is complete.
 */
@RunWith(RobolectricTestRunner.class)
public class DkycDocumentRulesTest {

    @Test
    public void submitShowsOnceEveryDocumentIsComplete() throws Exception {
        // Every required document, the proof of identity without images but the same as the
        // signatory's proof of address.
        Map<String, Boolean> complete = documentsShown("CB90000021");
        assertTrue(complete.get("Proof of Identity"));
        assertTrue(complete.get("Organisation Proof of Entity"));
        assertEquals(View.VISIBLE, submitVisibility);
    }

    @Test
    public void anOwnProofOfIdentityWithoutImagesKeepsTheOrderFromSubmit() throws Exception {
        // The same draft with a proof of identity of its own: without images it is not complete,
        // and the order cannot be submitted.
        Map<String, Boolean> missing = documentsShown("CB90000022");
        assertEquals(false, missing.get("Proof of Identity"));
        assertTrue(missing.get("Proof of Address"));
        assertEquals(View.GONE, submitVisibility);
    }

    private int submitVisibility;

    /** From the launcher, opens the document step of an order whose saved draft (records/cocp.json) holds every document, and reads its list. */
    private Map<String, Boolean> documentsShown(String cafNumber) throws Exception {
        int fetches = CocpRoutes.kycDraftFetches().size();

        CustomerCOCP cocp = CocpOnboardingJobTest.leadsOrder();
        // The customer information step keeps the order's CAF number on the activity.
        cocp.setCafNumber(cafNumber);
        DKYCCocpFragment step = new DKYCCocpFragment();
        AndroidExtsKt.addFragment(cocp, R.id.framelay, step, true, added -> kotlin.Unit.INSTANCE);
        idle();
        List<JsonObject> requests = CocpRoutes.kycDraftFetches();
        for (int i = 0; i < 200 && requests.size() < fetches + 1; i++) {
            idle();
            Thread.sleep(25);
        }
        assertEquals(fetches + 1, requests.size());
        assertEquals(cafNumber, requests.get(fetches).get("cafNumber").getAsString());

        View root = step.requireView();
        RecyclerView list = root.findViewById(R.id.dkyc_recycler_view);
        Map<String, Boolean> ticked = new HashMap<>();
        for (int i = 0; i < 200 && !Boolean.TRUE.equals(ticked.get("Proof of Address")); i++) {
            idle();
            Thread.sleep(25);
            ticked = shownDocuments(list);
        }
        submitVisibility = root.findViewById(R.id.btn_submit_kyc).getVisibility();
        return ticked;
    }

    /** The rows the list shows: each document's name and whether it is ticked. */
    private static Map<String, Boolean> shownDocuments(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        Map<String, Boolean> rows = new HashMap<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            String name = ((TextView) row.findViewById(R.id.txt_type_dkyc)).getText().toString();
            rows.put(name, row.findViewById(R.id.successdkyc).getVisibility() == View.VISIBLE);
        }
        return rows;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
