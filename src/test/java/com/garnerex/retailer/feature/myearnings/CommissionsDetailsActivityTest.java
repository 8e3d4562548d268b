package com.garnerex.retailer.feature.myearnings;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zalmevex.agilelab.eactivation.other.activities.ApbHome;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.fragment.APBFragment2;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Earnings: from the payments-bank home the retailer opens My Earnings. The card shows
 * today's commissions summed (10.0 + 12.5), the week's button the last seven days' (with 15.0 of
 * yesterday and 5.0 of three days ago), and the history lists the commissions by day; a tap on
 * one opens its details (CommissionsDetailsActivity) with the record's figures.
 */
@RunWith(RobolectricTestRunner.class)
public class CommissionsDetailsActivityTest {

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void theEarningsAreSummedByPeriodAndACommissionShowsItsDetails() throws Exception {
        APBFragment2 home = ApbHome.signedIn();
        APBActivity earnings = ApbHome.tap(home, "My earnings", APBActivity.class);
        Fragment shown = earnings.getSupportFragmentManager().findFragmentById(R.id.frag_container);
        View screen = shown.requireView();
        ApbHome.until(() -> text(screen, R.id.earnings_textview).equals("₹ 22.5"), "today's earnings");

        // The week's sum comes with its own answer, which may arrive after today's.
        ApbHome.until(() -> screen.findViewById(R.id.week_earning_button).performClick()
                && text(screen, R.id.earnings_textview).equals("₹42.5"), "the week's earnings");
        assertEquals("Last 7 days earning", text(screen, R.id.tv_card_sub_title));

        ApbHome.until(() -> screen.findViewById(R.id.transaction_linear) != null, "the commission history");
        screen.findViewById(R.id.transaction_linear).performClick();
        CommissionsDetailsActivity details = ApbHome.next(earnings, CommissionsDetailsActivity.class);
        View record = details.getWindow().getDecorView();
        assertEquals("7001", text(record, R.id.comm_id_text));
        assertEquals("AEPS", text(record, R.id.tran_type_text));
        assertEquals("₹2000", text(record, R.id.tran_amount_text));
        assertEquals("₹10.0", text(record, R.id.comm_earned_text));
        assertEquals("₹0.5", text(record, R.id.tds_text));
        assertEquals("ABCPR2041K", text(record, R.id.pan_text));
    }

    /** On a phone set to Hindi the earnings, the week's chart and the history come the same. */
    @Test
    public void theEarningsOpenOnAPhoneSetToHindi() throws Exception {
        APBFragment2 home = ApbHome.signedIn();
        Locale phone = Locale.getDefault();
        Locale.setDefault(new Locale("hi", "IN"));
        try {
            APBActivity earnings = ApbHome.tap(home, "My earnings", APBActivity.class);
            View screen = earnings.getSupportFragmentManager().findFragmentById(R.id.frag_container).requireView();
            ApbHome.until(() -> text(screen, R.id.earnings_textview).equals("₹ 22.5"), "today's earnings");
            ApbHome.until(() -> screen.findViewById(R.id.graph_bar).getVisibility() == View.VISIBLE, "the week's chart");
            ApbHome.until(() -> screen.findViewById(R.id.transaction_linear) != null, "the commission history");
        } finally {
            Locale.setDefault(phone);
        }
    }
}
