package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * How the new journey's screens reach the feasibility check, the number picker,
 * the task list and the customer KYC: the router starts each by its class name
 * from the action it is given, with the request code the caller's result handling expects, and
 * passes the cart and the partner app's name on.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRouterRulesTest {

    private Activity caller;
    private Activity loggedOut;

    private AppRouterImpl router() {
        Intent launch = new Intent().putExtra("appName", "PartnerApp");
        caller = Robolectric.buildActivity(Activity.class, launch).setup().get();
        return new AppRouterImpl(activity -> loggedOut = activity);
    }

    private static Bundle action(String name) {
        Bundle args = new Bundle();
        args.putString("actionName", name);
        args.putString("cartId", "CART-7");
        args.putString("cartSubItemId", "SUB-3");
        args.putString("inbox", "drafts");
        return args;
    }

    private ShadowActivity.IntentForResult next() {
        return shadowOf(caller).getNextStartedActivityForResult();
    }

    @Test
    public void bundleActionsOpenTheirScreensWithTheCart() {
        AppRouterImpl router = router();

        router.navigate(caller, action("navigateToTaskList"));
        ShadowActivity.IntentForResult started = next();
        assertEquals("com.cyvobex.tasklist.presentation.view.tasks.TasksActivity",
                started.intent.getComponent().getClassName());
        assertEquals(-1, started.requestCode);
        assertEquals("CART-7", started.intent.getBundleExtra("bundleExtra").getString("cartId"));
        assertEquals("PartnerApp", started.intent.getStringExtra("appName"));

        router.navigate(caller, action("navigateToKycList"));
        started = next();
        assertEquals("com.cyvobex.tasklist.presentation.view.KycGroupActivity",
                started.intent.getComponent().getClassName());
        assertEquals("CART-7", started.intent.getStringExtra("cartId"));
        assertEquals("drafts", started.intent.getStringExtra("inbox"));

        // Task screens whose result comes back to the task list use request code 2743.
        router.navigate(caller, action("FEASIBILITY"));
        started = next();
        assertEquals("com.cyvobex.feasibility.presentation.view.FeasibilityByRSUActivity",
                started.intent.getComponent().getClassName());
        assertEquals(2743, started.requestCode);

        router.navigate(caller, action("NEW_CONNECTION_V2"));
        started = next();
        assertEquals("com.cyvobex.numberpicker.presentation.view.NumberPickerActivityV2",
                started.intent.getComponent().getClassName());
        assertEquals(2743, started.requestCode);

        router.navigate(caller, action("Add To Bill"));
        started = next();
        assertEquals("com.cyvobex.feasibility.presentation.view.XsafeFeasibilityActivity",
                started.intent.getComponent().getClassName());

        // An action the router does not know starts nothing.
        router.navigate(caller, action("SOMETHING_ELSE"));
        assertNull(next());
        router.navigate(caller, null);
        assertNull(next());
    }

    @Test
    public void namedActionsOpenKycOrLogOut() {
        AppRouterImpl router = router();

        // "cart" opens the customer KYC and closes the screen that asked, so back does not return to it.
        router.navigate(caller, "cart");
        Intent started = shadowOf(caller).getNextStartedActivity();
        assertEquals("com.cyvobex.kyc.view.KycActivity", started.getComponent().getClassName());
        assertEquals("PartnerApp", started.getStringExtra("appName"));
        assertTrue(caller.isFinishing());

        router = router();
        router.navigate(caller, "logout");
        assertSame(caller, loggedOut);
        assertNull(shadowOf(caller).getNextStartedActivity());
    }
}
