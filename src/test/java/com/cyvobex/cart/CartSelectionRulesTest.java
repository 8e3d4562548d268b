package com.cyvobex.cart;

import static org.junit.Assert.assertEquals;

import com.cyvobex.cart.data.models.CartCreationRequestModel;
import com.cyvobex.cart.domain.model.CatalogData;
import com.cyvobex.cart.domain.model.PrepaidPlans;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;

import unnamed.CartApiService;
import unnamed.CatalogCartUseCase;

/**
 * A new cart rests on the cart being built from the catalog: CatalogCartUseCase keeps one entry per
 * plan (and per parent number), a new count replaces the old one, a count of 0 takes the plan out,
 * and the cart's service count and rental are summed again each time.
 */
@RunWith(RobolectricTestRunner.class)
public class CartSelectionRulesTest {

    private static CatalogData plan(String id, double price, int count, String parentMsisdn) {
        PrepaidPlans plan = new PrepaidPlans(price);
        plan.setUniquePlanId(id);
        plan.setUnitPrice(price);
        plan.setSelectedCount(count);
        plan.setParentMsisdn(parentMsisdn);
        return plan;
    }

    @Test
    public void countsReplaceRemoveAndSumPerPlanAndParent() {
        CartApiService api = (CartApiService) Proxy.newProxyInstance(CartApiService.class.getClassLoader(),
                new Class<?>[] {CartApiService.class}, (proxy, method, args) -> null);
        CatalogCartUseCase useCase = new CatalogCartUseCase(api);
        CartCreationRequestModel cart = new CartCreationRequestModel();

        useCase.mergeCatalogDataIntoRequest(cart, plan("P499", 499.0, 2, null), false);
        assertEquals(Integer.valueOf(2), cart.getTotalServicesAdded());
        assertEquals(998.0, cart.getTotalRental(), 0.0);

        useCase.mergeCatalogDataIntoRequest(cart, plan("P299", 299.0, 1, null), false);
        assertEquals(2, cart.getNewPlans().size());
        assertEquals(Integer.valueOf(3), cart.getTotalServicesAdded());
        assertEquals(1297.0, cart.getTotalRental(), 0.0);

        // The same plan again: its count is replaced, not added to.
        useCase.mergeCatalogDataIntoRequest(cart, plan("P499", 499.0, 1, null), false);
        assertEquals(2, cart.getNewPlans().size());
        assertEquals(Integer.valueOf(2), cart.getTotalServicesAdded());
        assertEquals(798.0, cart.getTotalRental(), 0.0);

        // A count of 0 takes the plan out of the cart.
        useCase.mergeCatalogDataIntoRequest(cart, plan("P499", 499.0, 0, null), false);
        assertEquals(1, cart.getNewPlans().size());
        assertEquals(Integer.valueOf(1), cart.getTotalServicesAdded());
        assertEquals(299.0, cart.getTotalRental(), 0.0);

        // A child plan under a parent number is its own entry, even with the same plan id.
        useCase.mergeCatalogDataIntoRequest(cart, plan("P299", 299.0, 1, "9800000001"), true);
        assertEquals(2, cart.getNewPlans().size());
        assertEquals(Integer.valueOf(2), cart.getTotalServicesAdded());
        assertEquals(598.0, cart.getTotalRental(), 0.0);
        assertEquals(Boolean.TRUE, cart.isFromPostpaidAddonJourney());
    }

    /** A price with paise keeps them in the rental once the cart holds more than one plan. */
    @Test
    public void aFractionalPriceKeepsItsPaiseInTheRental() {
        CartApiService api = (CartApiService) Proxy.newProxyInstance(CartApiService.class.getClassLoader(),
                new Class<?>[] {CartApiService.class}, (proxy, method, args) -> null);
        CatalogCartUseCase useCase = new CatalogCartUseCase(api);
        CartCreationRequestModel cart = new CartCreationRequestModel();

        useCase.mergeCatalogDataIntoRequest(cart, plan("P199", 199.5, 1, null), false);
        useCase.mergeCatalogDataIntoRequest(cart, plan("P99", 99.5, 1, null), false);
        assertEquals(299.0, cart.getTotalRental(), 0.0);
    }
}
