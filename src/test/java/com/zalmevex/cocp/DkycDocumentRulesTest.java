package com.zalmevex.cocp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zalmevex.agilelab.eactivation.other.activities.AppStart;
import com.zalmevex.cocp.data.model.FetchBulkIdResponseBean;
import com.zalmevex.cocp.data.model.SimDeliverySuccessResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import standin.CocpRoutes;
import unnamed.DKYCCocpFragment;
import unnamed.DkycDocumentValidator;
import unnamed.R;

/**
 * The document (dKYC) step's rules: a proof of identity that is the same as the
 * authorised signatory's proof of address needs no images of its own, and the submit button shows
 * only once every required document of the saved draft is complete.
 */
@RunWith(RobolectricTestRunner.class)
public class DkycDocumentRulesTest {

    @Test
    public void submitShowsOnceEveryDocumentIsComplete() throws Exception {
        // Every required document, the proof of identity without images but the same as the
        // signatory's proof of address.
        Map<String, Boolean> complete = documentsShown("CB90000021", "9871100021");
        assertTrue(complete.get("Proof of Identity"));
        assertTrue(complete.get("Organisation Proof of Entity"));
        assertEquals(View.VISIBLE, submitVisibility);
    }

    @Test
    public void anOwnProofOfIdentityWithoutImagesKeepsTheOrderFromSubmit() throws Exception {
        // The same draft with a proof of identity of its own: without images it is not complete,
        // and the order cannot be submitted.
        Map<String, Boolean> missing = documentsShown("CB90000022", "9871100022");
        assertEquals(false, missing.get("Proof of Identity"));
        assertTrue(missing.get("Proof of Address"));
        assertEquals(View.GONE, submitVisibility);
    }

    @Test
    public void aProofPhotographedButNotSavedIsStillToBeGiven() {
        // The CAF's saved draft: the proof of address photographed (its image uploaded) but its
        // details not saved yet.
        FetchBulkIdResponseBean.FetchResponse draft = new Gson().fromJson("{\"cafNumber\": \"CB90000020\", \"isFetchBulkUpload\": false,"
                + " \"poiPoaDetails\": {}, \"imagesDetails\": {\"POA_IMAGE\": [{\"imageUrl\": \"https://portal.example/images/EB-778812_0\", \"count\": \"0\"}]}}",
                FetchBulkIdResponseBean.FetchResponse.class);
        SimDeliverySuccessResponse documents = new DkycDocumentValidator().fromFetchResponse(draft);
        assertEquals("CB90000020", documents.getCafNumber());
        assertNull(documents.getPoiPoaDetails().get("POA"));
    }

    private int submitVisibility;

    /** From the launcher, the completed inbox's draft order of that CAF (records/caf-inbox.json) taken to its documents, whose saved draft (records/cocp.json) holds every document; its list. */
    private Map<String, Boolean> documentsShown(String cafNumber, String held) throws Exception {
        int fetches = CocpRoutes.kycDraftFetches().size();
        DKYCCocpFragment step = DkycDocumentsJobTest.documents(cafNumber, held);
        List<JsonObject> requests = CocpRoutes.kycDraftFetches();
        AppStart.waitFor(() -> requests.size() > fetches, "the CAF's KYC draft");
        assertEquals(cafNumber, requests.get(fetches).get("cafNumber").getAsString());

        View root = step.requireView();
        RecyclerView list = root.findViewById(R.id.dkyc_recycler_view);
        Map<String, Boolean> ticked = DkycDocumentsJobTest.fetchedDocuments(list);
        submitVisibility = root.findViewById(R.id.btn_submit_kyc).getVisibility();
        return ticked;
    }
}
