/*
 * Tests BoosterUseCase in isolation. A stub BoosterRepository returns a prepared ResponseResult,
 * and the suspending fetchBoosters is run on the test thread with runBlocking. The marked booster
 * list or the error comes back as the result. Mandatory flags y, N and null are tried under the
 * POSTPAID, TELEMEDIA and DTH lobs. A Success with no list and a failed Error cover the non-list
 * paths.
 */
package com.cyvobex.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cyvobex.cart.data.models.BoosterResponse;
import com.cyvobex.cart_common.domain.sharedmodels.Booster;
import com.cyvobex.networking.helpers.ResponseResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import unnamed.BoosterRepository;
import unnamed.BoosterUseCase;

/**
 * A cart's plans and add-ons rest on the boosters of a plan: BoosterUseCase preselects, and locks, the boosters that
 * the server flags mandatory, but only for mobility and telemedia lobs; a success without a list is
 * "not found", and a failed call passes through.
 */
@RunWith(RobolectricTestRunner.class)
public class BoosterRulesTest {

    /**
     * Only the id-derived fields and the mandatory flag vary; the flag is the sixteenth
     * constructor argument, and the rest are fixed so that only the flag decides marking.
     */
    private static Booster booster(String id, String mandatoryFlag) {
        return new Booster(id, "49", "", id, "Pack " + id, "", null, 0, 0, null, null, 0, null, null,
                null, mandatoryFlag, null, "", null, null, null, false, false);
    }

    @SuppressWarnings("unchecked")
    private static ResponseResult<List<Booster>> fetch(ResponseResult<BoosterResponse> answer, String lob)
            throws InterruptedException {
        // Seen from Java, a Kotlin suspend function takes a Continuation and returns Object, so
        // returning the answer directly is a call that completes without suspending; every
        // argument is ignored.
        BoosterRepository repository = new BoosterRepository() {
            @Override
            public Object getBoosters(String mdn, String isppartypeid, String executor, String source,
                    String custtype, String healthindex, String cartid,
                    Continuation<? super ResponseResult<BoosterResponse>> continuation) {
                return answer;
            }
        };
        BoosterUseCase useCase = new BoosterUseCase(repository);
        // runBlocking holds the test thread until fetchBoosters returns; the result cast is
        // unchecked because the lambda's Continuation is generic, which is why warnings are
        // suppressed.
        return (ResponseResult<List<Booster>>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> useCase.fetchBoosters("PREMIUM", "I", "BP-1", lob, "ACC-1", "15",
                        "child", (Continuation<? super ResponseResult<? extends List<Booster>>>) continuation));
    }

    @Test
    public void mandatoryBoostersArePreselectedOnlyForMobilityAndTelemedia() throws InterruptedException {
        // Lowercase y counts as mandatory, so the flag is matched ignoring case; N and null count
        // as not mandatory.
        List<Booster> boosters = Arrays.asList(booster("B1", "y"), booster("B2", "N"), booster("B3", null));
        ResponseResult<List<Booster>> postpaid =
                fetch(new ResponseResult.Success<>(new BoosterResponse(boosters)), "POSTPAID");
        List<Booster> marked = ((ResponseResult.Success<List<Booster>>) postpaid).getData();
        // Under POSTPAID a mandatory booster is both selected and locked as mandatory.
        assertTrue(marked.get(0).getSelected());
        assertTrue(marked.get(0).getMandatory());
        assertFalse(marked.get(1).getSelected());
        assertFalse(marked.get(2).getMandatory());

        List<Booster> broadband = Arrays.asList(booster("B4", "Y"));
        // The result is ignored because the same Booster objects are marked in place, so the input
        // list shows the outcome.
        fetch(new ResponseResult.Success<>(new BoosterResponse(broadband)), "TELEMEDIA");
        assertTrue(broadband.get(0).getMandatory());

        List<Booster> dth = Arrays.asList(booster("B5", "Y"));
        // DTH is neither mobility nor telemedia, so even Y leaves the booster unselected and not
        // mandatory.
        fetch(new ResponseResult.Success<>(new BoosterResponse(dth)), "DTH");
        assertFalse(dth.get(0).getSelected());
        assertFalse(dth.get(0).getMandatory());
    }

    @Test
    public void aMissingListIsNotFoundAndAFailedCallPassesThrough() throws InterruptedException {
        ResponseResult<List<Booster>> empty =
                fetch(new ResponseResult.Success<>(new BoosterResponse(null)), "POSTPAID");
        // A Success whose list is null is turned into an Error with code 404 and the message
        // Boosters Not Found.
        assertEquals(Integer.valueOf(404), ((ResponseResult.Error) empty).getCode());
        assertEquals("Boosters Not Found", ((ResponseResult.Error) empty).getMessage());

        ResponseResult<List<Booster>> failed =
                fetch(new ResponseResult.Error(503, "Service down", null, null), "POSTPAID");
        assertEquals(Integer.valueOf(503), ((ResponseResult.Error) failed).getCode());
        assertEquals("Service down", ((ResponseResult.Error) failed).getMessage());
    }
}
