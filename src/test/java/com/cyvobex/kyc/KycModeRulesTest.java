package com.cyvobex.kyc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.cyvobex.ecaf_cart.view.CartMainActivity;
import com.cyvobex.ecaf_cart.view.NewJourney;
import com.cyvobex.kyc.view.KycActivity;
import com.zalmevex.agilelab.eactivation.other.activities.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.DslPhotoKycFragment;
import unnamed.KycFormFragment2;
import unnamed.SimplifiedKycFragment;

/**
 * Which KYC screen KycActivity opens for a cart's KYC option, without asking the agent, and shows: broadband
 * (its lob TELEMEDIA)
 * goes to document KYC (the simplified screens when the agent's store has them on, with or
 * without the customer's photo). An option of several non-broadband items goes to document KYC
 * too: KycCaptureJobTest reaches it from the launcher. The agents LG203204 (store with
 * enable_simplified_kyc) and LG203206 (the same, and the role DSL_CUSTOMER_PHOTO_REMOVED) and
 * each agent's submitted and paid broadband cart are in the starting records.
 */
@RunWith(RobolectricTestRunner.class)
public class KycModeRulesTest {

    @Test
    public void broadbandOpensTheSimplifiedScreenWithThePhoto() throws Exception {
        assertEquals(DslPhotoKycFragment.class, openedFor(AppStart.newJourney("LG203204", "Dsl#2032"), "CART-3204"));
    }

    @Test
    public void broadbandOpensTheSimplifiedScreenWithoutThePhotoWhenTheRoleRemovesIt() throws Exception {
        assertEquals(SimplifiedKycFragment.class, openedFor(AppStart.newJourney("LG203206", "Dsl#2036"), "CART-3206"));
    }

    @Test
    public void broadbandOpensTheDocumentFormWhereTheStoreHasNoSimplifiedKyc() throws Exception {
        assertEquals(KycFormFragment2.class, openedFor(AppStart.newJourney(), "CART-3203"));
    }

    /** The screen in KycActivity's container once the cart's broadband option is picked on its KYC list. */
    private static Class<?> openedFor(CartMainActivity home, String cartId) throws Exception {
        KycActivity activity = KycCaptureJobTest.kycOf(home, cartId, "Broadband 799");
        int container = NewJourney.id(activity, "container");
        assertTrue(NewJourney.await(activity, () -> activity.getSupportFragmentManager().findFragmentById(container) != null));
        assertEquals(View.GONE, activity.findViewById(NewJourney.id(activity, "kycSelectionMode")).getVisibility());
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(container);
        // the form shows once its proofs and settings are in (the simplified ones from the eDSL service)
        KycCaptureJobTest.located(shown, NewJourney.id(activity, "contentNsv"));
        return shown.getClass();
    }
}
