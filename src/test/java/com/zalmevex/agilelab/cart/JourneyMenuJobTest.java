package com.zalmevex.agilelab.cart;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.agilelab.eactivation.other.activities.HomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppPreferences;
import unnamed.LocationPreferences;
import unnamed.ViewIds10;

/**
 * Job 3 (journey chooser): a logged-in agent with new-journey roles gets HomeMenuActivity, which
 * offers the new (cart) and the old journey; choosing the old one and proceeding opens HomeActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class JourneyMenuJobTest {

    /** The eCAF settings outlive a test (the app keeps one store per process): the next test starts signed out. */
    @After
    public void signOut() {
        AppPreferences.getInstance().edit().clear().commit();
    }

    @Test
    public void theMenuOffersBothJourneysAndTheOldOneOpensHome() {
        LocationPreferences prefs = LocationPreferences.getInstance(RuntimeEnvironment.getApplication(), "eCaf_prefs", 0);
        prefs.putString("olm_id", "LG204417");
        prefs.putString("jwt_token", "session-of-LG204417");
        prefs.putString("store_id", "ST-2041");

        HomeMenuActivity menu = Robolectric.buildActivity(HomeMenuActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("10.2.83(385)", ((TextView) menu.findViewById(ViewIds10.appVersionTv)).getText().toString());
        RecyclerView items = menu.findViewById(ViewIds10.menuRv);
        View screen = menu.getWindow().getDecorView();
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        assertEquals(2, items.getAdapter().getItemCount());
        assertEquals("New journey", ((TextView) items.getChildAt(0).findViewById(ViewIds10.menuNameTv)).getText().toString());
        assertEquals("Old journey", ((TextView) items.getChildAt(1).findViewById(ViewIds10.menuNameTv)).getText().toString());

        items.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        menu.findViewById(ViewIds10.proceedBt).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    }
}
