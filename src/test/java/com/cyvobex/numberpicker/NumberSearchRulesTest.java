package com.cyvobex.numberpicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cyvobex.cart_common.domain.FetchSubItemUseCase;
import com.cyvobex.cart_common.domain.repository.SubItemRepository;
import com.cyvobex.networking.helpers.ResponseResult;
import com.cyvobex.numberpicker.domain.models.NumberInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.ButterflyResponse;
import unnamed.CartSession;
import unnamed.MNPUseCase;
import unnamed.MnpApi;
import unnamed.NumberPickerRepository;
import unnamed.NumberPickerViewModel;
import unnamed.NumberSelectorUseCase;
import unnamed.P2pEvent;

/**
 * Rules the postpaid number search of the number picker rests on: the cost filter picks
 * the charged / select-any flags sent with the search, a short pattern is wrapped in wildcards,
 * prices come back in paise and are shown in rupees, and the same search again is served from the
 * list already fetched.
 */
@RunWith(RobolectricTestRunner.class)
public class NumberSearchRulesTest {

    /** Arguments of each getNumbers call: criteria type, value, pre-book, charged, select any. */
    private final List<List<Object>> searches = new ArrayList<>();

    @SuppressWarnings("unchecked")
    private static <T> T unused(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            throw new AssertionError("no call expected: " + method.getName());
        });
    }

    private NumberPickerRepository repository() {
        ButterflyResponse<List<NumberInfo>> numbers = new Gson().fromJson(
                "{\"successResponse\":[{\"number\":\"9800000001\",\"price\":10000.0}]}",
                new TypeToken<ButterflyResponse<List<NumberInfo>>>() { }.getType());
        return (NumberPickerRepository) Proxy.newProxyInstance(NumberPickerRepository.class.getClassLoader(),
                new Class<?>[]{NumberPickerRepository.class}, (proxy, method, args) -> {
                    if (!method.getName().equals("getNumbers")) {
                        throw new AssertionError("no call expected: " + method.getName());
                    }
                    searches.add(Arrays.asList(args[0], args[1], args[2], args[3], args[4]));
                    return new ResponseResult.Success<>(numbers);
                });
    }

    private static MnpApi configless() {
        // The number screen also asks for its configuration; here that call fails, which only
        // reports an error.
        return (MnpApi) Proxy.newProxyInstance(MnpApi.class.getClassLoader(), new Class<?>[]{MnpApi.class},
                (proxy, method, args) -> new ResponseResult.Error(500, "no configuration", null, null));
    }

    private NumberPickerViewModel model() {
        return new NumberPickerViewModel(new NumberSelectorUseCase(repository()),
                new MNPUseCase(configless(), unused(CartSession.class)),
                new FetchSubItemUseCase(unused(SubItemRepository.class)));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void costFilterPicksTheFlagsAndPricesAreShownInRupees() {
        NumberPickerViewModel model = model();

        // Free numbers: not charged, select any; a short pattern is wrapped in wildcards.
        model.onViewEvent(new P2pEvent.GetNumberListEvent("PatternAndNumber", "98", false, 1100, ""));
        idle();
        assertEquals(Arrays.asList("PatternAndNumber", "%98%", false, "N", "Y"), searches.get(0));
        List<NumberInfo> shown = model.getNumberListData().getValue();
        assertNotNull(shown);
        assertEquals(100f, shown.get(0).getPriceInRupees(), 0f);

        // The same search again is answered from the list already fetched.
        model.onViewEvent(new P2pEvent.GetNumberListEvent("PatternAndNumber", "98", false, 1100, ""));
        idle();
        assertEquals(1, searches.size());

        // Paid numbers: charged, not select any; all numbers: both; a pre-booked search keeps its
        // text as typed.
        model.onViewEvent(new P2pEvent.GetNumberListEvent("PatternAndNumber", "98", false, 9900, ""));
        idle();
        assertEquals(Arrays.asList("PatternAndNumber", "%98%", false, "Y", "N"), searches.get(1));
        model.onViewEvent(new P2pEvent.GetNumberListEvent("PatternAndNumber", "98", true, 9999, ""));
        idle();
        assertEquals(Arrays.asList("PatternAndNumber", "98", true, "Y", "Y"), searches.get(2));
    }
}
