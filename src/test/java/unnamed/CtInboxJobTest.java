package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.postpaid_jk.other.db.AppDatabase;
import com.zalmevex.agilelab.eCafCore.widgets.CustomSpinner;
import com.zalmevex.agilelab.eactivation.R;
import com.zalmevex.agilelab.eactivation.other.activities.HomeActivity;
import com.zalmevex.agilelab.eactivation.other.activities.OldJourneyTiles;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import standin.EcafInboxRoutes;

/**
 * Job 14 (work the CAF inboxes): on the old-journey home, the inbox spinner's "CT Inbox" goes through
 * HomeActivity and ControllerFactory.getInbox to CtInboxFragment, which asks the CMS for the store's
 * CT entries and lays them out as a table, one row per entry under a header row.
 */
@RunWith(RobolectricTestRunner.class)
public class CtInboxJobTest {

    @After
    public void signOut() {
        AppPreferences.getInstance().edit().clear().commit();
    }

    @Test
    public void theCtInboxListsTheStoresEntries() throws Exception {
        EcafInboxRoutes.ctEntryRaised("ST-3310", "CT-88015", "DE-LG3310", "9810012345", "9899911111", "Pending", System.currentTimeMillis());
        EcafInboxRoutes.ctEntryRaised("ST-3310", "CT-88016", "DE-LG3310", "9810054321", null, "In draft", System.currentTimeMillis());
        EcafInboxRoutes.ctEntryRaised("ST-9999", "CT-11111", "DE-OTHER", "9000000000", null, "Pending", System.currentTimeMillis());

        Application app = RuntimeEnvironment.getApplication();
        LocationPreferences settings = LocationPreferences.getInstance(app, "eCaf_prefs", Context.MODE_PRIVATE);
        settings.putString("olm_id", "LG3310");
        settings.putString("jwt_token", "session-of-LG3310");
        settings.putString("store_id", "ST-3310");
        // the store's configuration: no customer-number check before an inbox opens
        settings.putBoolean("disable_validate_msisdn_api", true);
        AppDatabase.getInstance(app).saveUser("{\"result\":["
                + "{\"id\":1,\"displayName\":\"Postpaid\",\"roleName\":\"POSTPAID\",\"profile\":\"Legacy\"}]}", "dynamicRoles");

        HomeActivity home = OldJourneyTiles.openHome();

        CustomSpinner inboxes = home.findViewById(R.id.spinner_inbox);
        assertEquals("CT Inbox", inboxes.getAdapter().getItem(1));
        inboxes.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();

        Fragment shown = home.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue("shown: " + shown, shown instanceof CtInboxFragment);
        View screen = shown.requireView();
        assertEquals("CT Inbox", ((TextView) screen.findViewById(R.id.tv_titletext)).getText().toString());

        TableLayout table = screen.findViewById(R.id.inboxTl);
        long end = System.currentTimeMillis() + 15000;
        while (table.getChildCount() < 3 && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals(3, table.getChildCount());
        TableRow first = (TableRow) table.getChildAt(1);
        assertEquals("CT-88015", text(first, R.id.txnIdTv));
        assertEquals("9810012345", text(first, R.id.mobileNumberTv));
        assertEquals("9899911111", text(first, R.id.alternateNumberTv));
        assertEquals("Pending", text(first, com.zalmevex.agilelabs.simswap.R.id.statusTv));
        assertEquals("DE-LG3310", text(first, R.id.dataEntryLoginIDTv));
        assertTrue(first.findViewById(R.id.txnIdTv).hasOnClickListeners());
        TableRow draft = (TableRow) table.getChildAt(2);
        assertEquals("NA", text(draft, R.id.alternateNumberTv));
        // a draft can't be opened from the CT inbox
        assertTrue(!draft.findViewById(R.id.txnIdTv).hasOnClickListeners());
        assertEquals(View.GONE, screen.findViewById(R.id.noDataTv).getVisibility());
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
