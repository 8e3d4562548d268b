package com.cyvobex.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.postpaid_jk.other.db.AppDatabase;
import com.cyvobex.cart.data.models.BoosterRequest;
import com.cyvobex.cart.data.models.BoosterResponse;
import com.cyvobex.cart.view.booster.BoosterActivity;
import com.cyvobex.cart_common.domain.sharedmodels.Booster;
import com.cyvobex.networking.helpers.ResponseResult;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import standin.EcafPostpaidRoutes;
import unnamed.AppPreferences;
import unnamed.BoosterRepository;
import unnamed.BoosterUseCase;
import unnamed.LocationPreferences;
import unnamed.ViewIds3;

/**
 * Job 26 rests on the boosters of a plan: BoosterUseCase preselects, and locks, the boosters that
 * the server flags mandatory, but only for mobility and telemedia lobs; a success without a list is
 * "not found", and a failed call passes through. The booster screen lists a plan's boosters and
 * hands the ticked ones back.
 */
@RunWith(RobolectricTestRunner.class)
public class BoosterRulesTest {

    private static Booster booster(String id, String mandatoryFlag) {
        return new Booster(id, "49", "", id, "Pack " + id, "", null, 0, 0, null, null, 0, null, null,
                null, mandatoryFlag, null, "", null, null, null, false, false);
    }

    @SuppressWarnings("unchecked")
    private static ResponseResult<List<Booster>> fetch(ResponseResult<BoosterResponse> answer, String lob)
            throws InterruptedException {
        BoosterRepository repository = new BoosterRepository() {
            @Override
            public Object getBoosters(String mdn, String isppartypeid, String executor, String source,
                    String custtype, String healthindex, String cartid,
                    Continuation<? super ResponseResult<BoosterResponse>> continuation) {
                return answer;
            }
        };
        BoosterUseCase useCase = new BoosterUseCase(repository);
        return (ResponseResult<List<Booster>>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> useCase.fetchBoosters("PREMIUM", "I", "BP-1", lob, "ACC-1", "15",
                        "child", (Continuation<? super ResponseResult<? extends List<Booster>>>) continuation));
    }

    @Test
    public void mandatoryBoostersArePreselectedOnlyForMobilityAndTelemedia() throws InterruptedException {
        List<Booster> boosters = Arrays.asList(booster("B1", "y"), booster("B2", "N"), booster("B3", null));
        ResponseResult<List<Booster>> postpaid =
                fetch(new ResponseResult.Success<>(new BoosterResponse(boosters)), "POSTPAID");
        List<Booster> marked = ((ResponseResult.Success<List<Booster>>) postpaid).getData();
        assertTrue(marked.get(0).getSelected());
        assertTrue(marked.get(0).getMandatory());
        assertFalse(marked.get(1).getSelected());
        assertFalse(marked.get(2).getMandatory());

        List<Booster> broadband = Arrays.asList(booster("B4", "Y"));
        fetch(new ResponseResult.Success<>(new BoosterResponse(broadband)), "TELEMEDIA");
        assertTrue(broadband.get(0).getMandatory());

        List<Booster> dth = Arrays.asList(booster("B5", "Y"));
        fetch(new ResponseResult.Success<>(new BoosterResponse(dth)), "DTH");
        assertFalse(dth.get(0).getSelected());
        assertFalse(dth.get(0).getMandatory());
    }

    @Test
    public void aMissingListIsNotFoundAndAFailedCallPassesThrough() throws InterruptedException {
        ResponseResult<List<Booster>> empty =
                fetch(new ResponseResult.Success<>(new BoosterResponse(null)), "POSTPAID");
        assertEquals(Integer.valueOf(404), ((ResponseResult.Error) empty).getCode());
        assertEquals("Boosters Not Found", ((ResponseResult.Error) empty).getMessage());

        ResponseResult<List<Booster>> failed =
                fetch(new ResponseResult.Error(503, "Service down", null, null), "POSTPAID");
        assertEquals(Integer.valueOf(503), ((ResponseResult.Error) failed).getCode());
        assertEquals("Service down", ((ResponseResult.Error) failed).getMessage());
    }

    /**
     * The booster screen that the add-connection screen opens for a plan ("BOOSTER_REQUEST", with the
     * row's positions): it lists the plan's boosters from the booster service, and Done hands the
     * ticked one back as "SELECTED_BOOSTERS" in the intent it was started with.
     */
    @Test
    public void theBoosterScreenListsThePlansBoostersAndReturnsTheTickedOne() throws Exception {
        EcafPostpaidRoutes.boosters("PP499", JsonParser.parseString("["
                + "{\"itemId\":\"B-5\",\"itemCode\":\"B-5\",\"name\":\"Data 5 GB\",\"dispName\":\"Data 5 GB\",\"pricePoint\":49},"
                + "{\"itemId\":\"B-10\",\"itemCode\":\"B-10\",\"name\":\"Data 10 GB\",\"dispName\":\"Data 10 GB\",\"pricePoint\":99}]")
                .getAsJsonArray());
        Application app = RuntimeEnvironment.getApplication();
        LocationPreferences prefs = LocationPreferences.getInstance(app, "eCaf_prefs", 0);
        prefs.putString("olm_id", "LG204417");
        prefs.putString("jwt_token", "session-of-LG204417");
        prefs.putString("store_id", "ST-2041");
        AppDatabase.getInstance(app).saveUser(
                "{\"result\":[{\"id\":3,\"displayName\":\"NEW JOURNEY\",\"roleName\":\"CART\"}]}", "dynamicRoles");
        // AddConnectionFragment.navigateToBoosterPlan for the first row's plan.
        Intent intent = new Intent(app, BoosterActivity.class)
                .putExtra("ADPOS", 0)
                .putExtra("CH_ADPOS", -1)
                .putExtra("BOOSTER_REQUEST", new BoosterRequest("C1", "Individual", "PP499", "Retail", "", "15", "", 0));
        ActivityController<BoosterActivity> controller = Robolectric.buildActivity(BoosterActivity.class, intent);
        BoosterActivity activity = controller.get();
        activity.setTheme(activity.getResources().getIdentifier(
                "Theme.MaterialComponents.Light.NoActionBar", "style", activity.getPackageName()));
        controller.setup();
        try {
            RecyclerView list = activity.findViewById(ViewIds3.rvBooster);
            long end = System.currentTimeMillis() + 30000;
            while (System.currentTimeMillis() < end && list.getAdapter() == null) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            }
            shadowOf(Looper.getMainLooper()).idle();
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            assertEquals(2, list.getAdapter().getItemCount());
            RecyclerView.ViewHolder second = list.findViewHolderForAdapterPosition(1);
            assertEquals("Data 10 GB | B-10",
                    ((TextView) second.itemView.findViewById(ViewIds3.tvDescription)).getText().toString());

            CheckBox box = second.itemView.findViewById(ViewIds3.rbCheckBox);
            box.setPressed(true);
            box.performClick();
            activity.findViewById(ViewIds3.btnDone).performClick();

            ShadowActivity shadow = shadowOf(activity);
            assertTrue(activity.isFinishing());
            assertEquals(Activity.RESULT_OK, shadow.getResultCode());
            ArrayList<Booster> chosen = shadow.getResultIntent().getParcelableArrayListExtra("SELECTED_BOOSTERS");
            assertEquals(1, chosen.size());
            assertEquals("B-10", chosen.get(0).getItemId());
            assertEquals(0, shadow.getResultIntent().getIntExtra("ADPOS", -1));
        } finally {
            controller.pause().stop().destroy();
            AppPreferences.getInstance().edit().clear().commit();
        }
    }
}
