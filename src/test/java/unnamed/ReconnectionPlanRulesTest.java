/*
 * Each validation case builds a fresh ScreenSpy and ConnectionPresenter and calls validate once,
 * then reads what the spy recorded: the last error and message, and how many times onSuccess was
 * called. Because nothing is shared between calls, every case is judged on its own inputs. The
 * second test attaches ReconnectionPlanFragment to a bare activity with no arguments, then reads
 * the latest toast and the next activity Robolectric saw started.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zalmevex.agilelab.eactivation.other.activities.HomeActivity;
import com.zalmevex.agilelab.eactivation.toc.model.ValidationErr;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The reconnection plan screen's check before it goes on: a connection type must be chosen, a plan
 * is needed as soon as any sub connection is left unselected, and only the three known lines of
 * business (0, 1, 2) pass; the first failing check is the one reported.
 */
@RunWith(RobolectricTestRunner.class)
public class ReconnectionPlanRulesTest {

    /**
     * Only the last error and message are kept, each call overwriting them, while successes counts
     * calls, so a passing case expects 1 and a failing one 0; showMessage and proceedToNextStep
     * record nothing.
     */
    private static final class ScreenSpy implements ConnectionContract.ConnectionView {
        ValidationErr error;
        String message;
        int successes;

        @Override public void showMessage(String message) { }
        @Override public void onSuccess() { successes++; }
        @Override public void onValidationError(ValidationErr err, String msg) { error = err; message = msg; }
        @Override public void proceedToNextStep(Bundle bundle) { }
    }

    /**
     * Only the label and selected flag vary between test items; the other two constructor
     * arguments are fixed at 0 and false.
     */
    private static PlanItem2 item(String label, boolean selected) {
        return new PlanItem2(0, label, selected, false);
    }

    /**
     * The last argument is a callback that answers true to every message it is given.
     */
    private static ScreenSpy check(int type, PlanItem2 connection, List<PlanItem2> subs, PlanItem2 plan) {
        ScreenSpy screen = new ScreenSpy();
        new ConnectionPresenter(screen).validate(type, connection, subs, plan, message -> true);
        return screen;
    }

    @Test
    public void connectionPlanAndLineOfBusinessAreCheckedInOrder() {
        PlanItem2 postpaid = item("Postpaid", true);
        PlanItem2 plan = item("Plan 499", true);

        // The missing connection is reported even though a plan is present, so the connection
        // check comes first.
        ScreenSpy noConnection = check(0, null, Collections.emptyList(), plan);
        assertEquals(ValidationErr.TOC_NO_CONNECTION, noConnection.error);
        assertEquals("Please select desired connection type", noConnection.message);

        // One of the two sub connections is unselected and no plan is given, which gives
        // TOC_NO_PLAN.
        ScreenSpy noPlan = check(0, postpaid, Arrays.asList(item("Add-on", true), item("Booster", false)), null);
        assertEquals(ValidationErr.TOC_NO_PLAN, noPlan.error);
        assertEquals(0, noPlan.successes);

        // Every sub connection is selected, so the missing plan is not required and line of
        // business 1 passes.
        ScreenSpy allSubsChosen = check(1, postpaid, Arrays.asList(item("Add-on", true)), null);
        assertNull(allSubsChosen.error);
        assertEquals(1, allSubsChosen.successes);

        // Connection and plan are both present, so 3, outside 0 to 2, is what fails here.
        ScreenSpy unknownLob = check(3, postpaid, Collections.emptyList(), plan);
        assertEquals(ValidationErr.TOC_INVALID_LOB, unknownLob.error);
        assertEquals(0, unknownLob.successes);

        assertEquals(1, check(2, postpaid, Arrays.asList(item("Add-on", false)), plan).successes);
    }

    @Test
    public void aPlanStepWithoutTheNumbersDetailsGoesHome() {
        // commitNow attaches the fragment at once, so its toast and the activity it starts can be
        // read on the next lines.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new ReconnectionPlanFragment()).commitNow();
        assertEquals("Something went wrong! Please try again", ShadowToast.getTextOfLatestToast());
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
