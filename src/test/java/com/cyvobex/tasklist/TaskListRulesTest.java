/*
 * Runs TaskListViewModel's helper rules on lists built right here: counting the cart's services
 * apart from the "add more services" row, counting postpaid services, joining service types and
 * reading the postpaid price from plan details. The view model is built over proxies that throw on
 * any call, so a helper that reached the repository or the cart data would fail the test instead
 * of quietly passing. Each rule is also fed mixed-case service names and null or empty lists.
 */
package com.cyvobex.tasklist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cyvobex.cart_common.domain.EligibleItem;
import com.cyvobex.cart_common.domain.ProductItem;
import com.cyvobex.tasklist.domain.EligibleItemUseCase;
import com.cyvobex.tasklist.domain.TasksUseCase;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import unnamed.CartItemData;
import unnamed.TaskRepository;
import unnamed.TaskListViewModel;

/**
 * Rules the cart's task list rests on before the cart is proceeded: how many services
 * the cart holds (the "add more services" row is no service), which service types are sent on,
 * and the price of a postpaid item whose recommended plan is shown.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskListRulesTest {

    /**
     * Builds a dynamic proxy of the given interface whose every method throws an AssertionError
     * naming the method; Proxy accepts only interfaces.
     */
    @SuppressWarnings("unchecked")
    private static <T> T unused(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            throw new AssertionError("not expected here: " + method.getName());
        });
    }

    /**
     * Both use cases share the one throwing repository; besides it only a cart id and a plain Gson
     * are passed.
     */
    private static TaskListViewModel model() {
        TaskRepository repository = unused(TaskRepository.class);
        return new TaskListViewModel(new TasksUseCase(repository), new EligibleItemUseCase(repository), "CART-1",
                new Gson(), unused(CartItemData.class));
    }

    /**
     * Only the service type varies between items: ids follow position, so items("POSTPAID",
     * "HOME") gives SUB-0 POSTPAID and SUB-1 HOME, each priced 100.0.
     */
    private static ArrayList<ProductItem> items(String... lobs) {
        ArrayList<ProductItem> items = new ArrayList<>();
        for (int i = 0; i < lobs.length; i++) {
            items.add(new ProductItem("SUB-" + i, lobs[i], 100.0, false, false, false, "", ""));
        }
        return items;
    }

    /**
     * Every field but the service name and the plan details is fixed, so a price result can depend
     * only on those two.
     */
    private static EligibleItem eligible(String serviceName, HashMap<String, Object> planDetails) {
        return new EligibleItem("SUB-1", "ECAF", "NEW", serviceName, "", "P1", "Plan", "L1", 100.0, 100.0,
                100.0, 0.0, "0", false, true, planDetails);
    }

    /**
     * The map holds a boxed Boolean and a boxed Double under the keys the price rule reads.
     */
    private static HashMap<String, Object> plan(boolean recommended, double price) {
        HashMap<String, Object> plan = new HashMap<>();
        plan.put("showRecommendedPlans", recommended);
        plan.put("priceInDouble", price);
        return plan;
    }

    @Test
    public void servicesOfTheCartAreCountedWithoutTheAddMoreRow() {
        TaskListViewModel model = model();
        assertFalse(model.hasMultipleNonAddMoreServices(items("ADD_MORE_SERVICES", "POSTPAID")));
        // Two "add more" rows in different cases plus HOME still make one service, so false.
        assertFalse(model.hasMultipleNonAddMoreServices(items("add_more_services", "Add_More_Services", "HOME")));
        // Where the "add more" row sits makes no difference: two real services give true.
        assertTrue(model.hasMultipleNonAddMoreServices(items("POSTPAID", "HOME", "ADD_MORE_SERVICES")));
        // A null list gives false rather than an exception.
        assertFalse(model.hasMultipleNonAddMoreServices(null));

        // Lowercase "postpaid" counts as postpaid as well.
        assertTrue(model.hasMultiplePostpaidServices(items("postpaid", "POSTPAID")));
        assertFalse(model.hasMultiplePostpaidServices(items("POSTPAID", "HOME")));

        // A cart with services always sends HOME; one without sends nothing.
        assertEquals("HOME", model.joinPostpaidServices(items("POSTPAID", "POSTPAID", "HOME")));
        assertEquals("", model.joinPostpaidServices(new ArrayList<>()));
        assertEquals("", model.joinPostpaidServices(null));
    }

    @Test
    public void postpaidPriceIsThatOfTheLastRecommendedPlan() {
        TaskListViewModel model = model();
        // HOME's 999 is skipped, lowercase "postpaid" counts, and the later postpaid plan's 499
        // wins over the earlier 399.
        assertEquals(499.0, model.getPostpaidPrice(new ArrayList<>(Arrays.asList(
                eligible("POSTPAID", plan(true, 399.0)),
                eligible("HOME", plan(true, 999.0)),
                eligible("postpaid", plan(true, 499.0))))), 0.0);

        // A plan not shown as recommended has no price here, nor has a list without postpaid.
        assertEquals(0.0, model.getPostpaidPrice(new ArrayList<>(Arrays.asList(
                eligible("POSTPAID", plan(false, 399.0))))), 0.0);
        assertEquals(0.0, model.getPostpaidPrice(new ArrayList<>(Arrays.asList(
                eligible("DTH", plan(true, 399.0))))), 0.0);
        // A null list gives 0.0 rather than an exception.
        assertEquals(0.0, model.getPostpaidPrice(null), 0.0);
    }

    @Test
    public void postpaidItemWithoutPlanDetailsHasNoPrice() {
        // A postpaid item with null plan details also comes out at 0.0 instead of failing.
        assertEquals(0.0, model().getPostpaidPrice(new ArrayList<>(Arrays.asList(eligible("POSTPAID", null)))), 0.0);
    }
}
