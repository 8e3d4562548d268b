/*
 * Tests the plan rules of FeasibilityBaseViewModel with no server behind it: PlansModel subclasses
 * it, and its use cases are built on proxies that fail on any call. Speed text, allowed connection
 * type and pin code attributes are checked by direct calls. Tab grouping is checked through
 * mapToView, whose plan map LiveData is read only after awaitPlans has idled the main looper until
 * a value appears. Each test builds its own model, so no state is shared between tests.
 */
package com.cyvobex.feasibility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cyvobex.cart.data.models.feasibility.PinCodeResponse;
import com.cyvobex.cart_common.domain.FetchSubItemUseCase;
import com.cyvobex.cart_common.domain.repository.SubItemRepository;
import com.cyvobex.cart_common.domain.sharedmodels.CartSubItem;
import com.cyvobex.cart_common.domain.sharedmodels.XsafeCameraRequest;
import com.cyvobex.feasibility.domain.datamodel.response.BroadbandData;
import com.cyvobex.feasibility.domain.datamodel.response.BroadbandPlanUiData;
import com.cyvobex.feasibility.domain.domainmodels.ArpValidityModel;
import com.cyvobex.feasibility.domain.domainmodels.FinalFeasibilityData;
import com.cyvobex.feasibility.presentation.viewmodel.FeasibilityBaseViewModel;
import com.cyvobex.feasibility.presentation.viewmodel.FeasibilityBaseViewModel.ALLOWED_CONNECTION_TYPE;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import unnamed.PlanItemExtKt;
import unnamed.RecommendationApi;
import unnamed.RecommendedPlanRepository;
import unnamed.RecommendedPlanUseCase;

/**
 * Rules the broadband feasibility check rests on when it shows the plans of an address:
 * speeds in kbps are written as Kbps, Mbps or Gbps; the allowed connection type follows the plans
 * the address allows; plans are grouped into tabs by rental validity, "Monthly" preselected.
 */
@RunWith(RobolectricTestRunner.class)
public class FeasibilityPlanRulesTest {

    /** The shared part of the feasibility view models, with no server behind it. */
    private static final class PlansModel extends FeasibilityBaseViewModel {
        /**
         * Both repositories are proxies from unused, so any server call made while these rules run
         * throws AssertionError and fails the test.
         */
        PlansModel() {
            super(new RecommendedPlanUseCase(new RecommendedPlanRepository(unused(RecommendationApi.class))),
                    new FetchSubItemUseCase(unused(SubItemRepository.class)));
        }

        /**
         * Gives tests the model's own feasibility data object, so that setPlanAllowed on it
         * changes what resolveAllowedConnectionType sees next.
         */
        FinalFeasibilityData data() {
            return getFeasibilityData();
        }

        /**
         * Left empty: no test here fetches cart sub items or camera requests.
         */
        @Override
        public void onCartSubItemFetched(CartSubItem cartSubItem) {
        }

        @Override
        public void onXsafeRequestsFetched(ArrayList<XsafeCameraRequest> xsafeRequests) {
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> T unused(Class<T> type) {
        // A java.lang.reflect.Proxy routes every call to the handler, including toString, equals
        // and hashCode, so even logging the proxy throws; the message names the method called.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            throw new AssertionError("no server call expected: " + method.getName());
        });
    }

    /**
     * Only the code, rental type and month count vary between plans, so grouping depends on those
     * alone; the name is "Plan " plus the code.
     */
    private static BroadbandData.BroadbandPlan plan(String code, String rentalType, String months) {
        return new BroadbandData.BroadbandPlan("Plan " + code, code, "102400", "3300", "1024", 799.0,
                rentalType, months, "crm", "crm", 799.0, "0", "0", "S" + code, 942.82, "799", 799.0,
                null, null, null, null, null);
    }

    @Test
    public void speedsAreWrittenInTheLargestFittingUnit() {
        PlansModel model = new PlansModel();
        // 512 is below 1000, so it stays in Kbps.
        assertEquals("Upto 512 Kbps", model.formatSpeed("512"));
        // From 1000 on, the value is divided by 1024 and truncated.
        assertEquals("Upto 100 Mbps", model.formatSpeed("102400"));
        // 1536 / 1024 = 1.5, truncated to 1.
        assertEquals("Upto 1 Mbps", model.formatSpeed("1536"));
        // 1048576 / 1024 = 1024, still 1000 or more, so it is divided again: 1024 / 1024 = 1 Gbps.
        assertEquals("Upto 1 Gbps", model.formatSpeed("1048576"));
        assertNull(model.formatSpeed(null));
    }

    @Test
    public void allowedConnectionTypeFollowsThePlansTheAddressAllows() {
        PlansModel model = new PlansModel();
        // A fresh model has never had setPlanAllowed called, so this is the case with no list.
        assertEquals(ALLOWED_CONNECTION_TYPE.NONE, model.resolveAllowedConnectionType());

        model.data().setPlanAllowed(Arrays.asList("TELEMEDIA_PREPAID", "TELEMEDIA_POSTPAID"));
        // Both known values together give BOTH.
        assertEquals(ALLOWED_CONNECTION_TYPE.BOTH, model.resolveAllowedConnectionType());

        model.data().setPlanAllowed(Collections.singletonList("TELEMEDIA_POSTPAID"));
        assertEquals(ALLOWED_CONNECTION_TYPE.TELEMEDIA_POSTPAID, model.resolveAllowedConnectionType());

        // Any single value other than postpaid is taken as prepaid.
        model.data().setPlanAllowed(Collections.singletonList("SOMETHING_ELSE"));
        assertEquals(ALLOWED_CONNECTION_TYPE.TELEMEDIA_PREPAID, model.resolveAllowedConnectionType());

        // An empty list allows no type, as no list does.
        model.data().setPlanAllowed(Collections.emptyList());
        assertEquals(ALLOWED_CONNECTION_TYPE.NONE, model.resolveAllowedConnectionType());
    }

    @Test
    public void anEmptyPlanListSelectsNoTelemediaPlan() {
        HashMap<String, Object> attributes = new HashMap<>();
        // The last argument is an empty plan list; assertNull passes whether the key is left out
        // or stored as null.
        PlanItemExtKt.putPinCodeAttributes(attributes, new PinCodeResponse(null, true, false, false, true,
                null, null, null, null, Collections.emptyList()));
        assertNull(attributes.get("telemediaPlanSelected"));
    }

    @Test
    public void plansAreGroupedIntoValidityTabsWithMonthlyPreselected() throws Exception {
        PlansModel model = new PlansModel();
        // M2's rental type is lower case, yet it must land in the same tab as M1, so the rental
        // type is matched case aside. ARP with 12 months becomes "Yearly" and with 6 becomes "6
        // monthly".
        model.mapToView(Arrays.asList(
                plan("M1", "MONTHLY", "1"),
                plan("Y1", "ARP", "12"),
                plan("H1", "ARP", "6"),
                plan("M2", "monthly", "1")));
        HashMap<String, List<BroadbandPlanUiData>> tabs = awaitPlans(model);

        assertEquals(3, tabs.size());
        assertEquals(2, tabs.get("Monthly").size());
        // Plans under one tab keep their order.
        assertEquals("M1", tabs.get("Monthly").get(0).getBroadbandPlan().getPlanCode());
        assertEquals("M2", tabs.get("Monthly").get(1).getBroadbandPlan().getPlanCode());
        assertEquals("Y1", tabs.get("Yearly").get(0).getBroadbandPlan().getPlanCode());
        assertEquals("H1", tabs.get("6 monthly").get(0).getBroadbandPlan().getPlanCode());
        // Each plan lists its speed, data and post-FUP speed.
        assertEquals(3, tabs.get("Yearly").get(0).getPlanDetails().size());

        ArrayList<ArpValidityModel> validities = model.getArpValidity().getValue();
        assertNotNull(validities);
        assertEquals(3, validities.size());
        for (ArpValidityModel validity : validities) {
            // The tab name is the failure message, so a failure names the tab whose selection is
            // wrong; exactly the "Monthly" tab must be selected.
            assertEquals(validity.getName(), "Monthly".equals(validity.getName()), validity.isSelected());
        }

        // Without a monthly plan, the first tab is preselected.
        PlansModel yearly = new PlansModel();
        yearly.mapToView(Collections.singletonList(plan("Y1", "ARP", "12")));
        awaitPlans(yearly);
        // With one yearly plan, the only tab, index 0, is the first one.
        assertTrue(yearly.getArpValidity().getValue().get(0).isSelected());

        // In the monthly-only mode, the only tab offered is "Monthly", selected.
        PlansModel monthlyOnly = new PlansModel();
        monthlyOnly.setMonthlyOnly(true);
        // Even with only a yearly plan, monthly-only mode offers the single "Monthly" tab.
        monthlyOnly.mapToView(Collections.singletonList(plan("Y1", "ARP", "12")));
        awaitPlans(monthlyOnly);
        ArrayList<ArpValidityModel> only = monthlyOnly.getArpValidity().getValue();
        assertEquals(1, only.size());
        assertEquals("Monthly", only.get(0).getName());
        assertTrue(only.get(0).isSelected());

        // No plan list is reported as an error and clears the tabs.
        PlansModel none = new PlansModel();
        none.mapToView(null);
        // The error state is read before the looper is idled. The plan map is checked only after
        // idling, so any value posted to the main thread has been delivered.
        assertEquals("No Plan Found", none.getGlobalStateData().getValue().getMessage());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(none.getPlanMap().getValue());
    }

    private static HashMap<String, List<BroadbandPlanUiData>> awaitPlans(PlansModel model) throws InterruptedException {
        // Polls at most 200 times with a 10 ms sleep, about 2 s in all, idling the main looper
        // each time. The grouped map may be posted from another thread, so one idle may not see
        // it.
        for (int i = 0; i < 200 && model.getPlanMap().getValue() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Flushes anything still queued on the main looper, so values the caller reads next, such
        // as getArpValidity, are delivered too.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull("plans were not grouped", model.getPlanMap().getValue());
        return model.getPlanMap().getValue();
    }
}
