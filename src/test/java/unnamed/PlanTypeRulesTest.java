package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The plan screens of the old journey choose what to load and which parent fields to ask
 * for by customer type and plan category: retail new/P2P/MNP/CYN customers, COIP new/P2P/MNP
 * customers, COIP dongles, MyPlan or family parents and family children. Case does not matter and
 * a missing type matches nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class PlanTypeRulesTest {

    @Test
    public void customerTypesAndPlanCategoriesAreRecognised() {
        for (String type : new String[]{"retail_new", "RETAIL_P2P", "retail_mnp", "Retail_Cyn"}) {
            assertTrue(type, PlanTypeUtils2.isRetailNewP2pMnpCyn(type));
            assertFalse(type, PlanTypeUtils2.isCoipNewP2pMnp(type));
        }
        assertFalse(PlanTypeUtils2.isRetailNewP2pMnpCyn("retail_dongle"));
        assertTrue(PlanTypeUtils2.isRetailNewP2pMnpCynDongle("retail_dongle"));

        for (String type : new String[]{"coip_new", "COIP_P2P", "coip_mnp"}) {
            assertTrue(type, PlanTypeUtils2.isCoipNewP2pMnp(type));
            assertFalse(type, PlanTypeUtils2.isCoipDongle(type));
        }
        assertTrue(PlanTypeUtils2.isCoipDongle("coip_dongle"));
        assertFalse(PlanTypeUtils2.isCoipNewP2pMnp("coip_dongle"));
        assertTrue(PlanTypeUtils2.isCoipNewP2pMnpDongle("coip_dongle"));

        assertTrue(PlanTypeUtils2.isMyPlanOrFamilyParent("myplan"));
        assertTrue(PlanTypeUtils2.isMyPlanOrFamilyParent("FAMILY_PARENT"));
        assertFalse(PlanTypeUtils2.isMyPlanOrFamilyParent("family_child"));
        assertTrue(PlanTypeUtils2.isFamilyChild("family_child"));

        assertFalse(PlanTypeUtils2.isRetailNewP2pMnpCyn(null));
        assertFalse(PlanTypeUtils2.isCoipNewP2pMnp(null));
        assertFalse(PlanTypeUtils2.isFamilyChild(null));
    }
}
