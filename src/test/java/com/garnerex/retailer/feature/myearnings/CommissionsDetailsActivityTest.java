package com.garnerex.retailer.feature.myearnings;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.feature.myearnings.dto.commisionhistory.Content;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 59: earnings. A tap on a commission in the commission history opens CommissionsDetailsActivity
 * with the record as the "transaction" extra; the screen shows the record's figures. The screen runs
 * in the app's application, a payments-bank library application, which sets up the stores the
 * screens read.
 */
@RunWith(RobolectricTestRunner.class)
public class CommissionsDetailsActivityTest {

    private static String text(CommissionsDetailsActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static CommissionsDetailsActivity open(Content record) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommissionsDetailsActivity.class)
                .putExtra("transaction", record);
        // Created and started only: resuming logs a Firebase screen event, and the measurement SDK that
        // Firebase Analytics needs is not on the test class path.
        return Robolectric.buildActivity(CommissionsDetailsActivity.class, intent).create().start().get();
    }

    @Test
    public void showsTheCommissionRecordThatWasTapped() {
        Content credit = new Content(4711L, "2024-03-05T10:15:30.000+0530", "AEPS", "cr", 1234.75, 12.5,
                "1.25", null, "0.0", "2.0", "paid", "NEFT", null, "Monthly", "CBS99", null, "ABCDE1234F", null);
        CommissionsDetailsActivity activity = open(credit);

        assertEquals("4711", text(activity, R.id.comm_id_text));
        assertEquals("05-Mar-2024", text(activity, R.id.tran_dt_text));
        assertEquals("AEPS", text(activity, R.id.tran_type_text));
        // The amount is cut to whole rupees, not rounded.
        assertEquals("₹1234", text(activity, R.id.tran_amount_text));
        // A credit shows plain rupee amounts; zero or missing taxes show as ₹0.00.
        assertEquals("₹12.5", text(activity, R.id.comm_earned_text));
        assertEquals("₹1.25", text(activity, R.id.tds_text));
        assertEquals("₹0.00", text(activity, R.id.ugst_text));
        assertEquals("₹0.00", text(activity, R.id.sgst_text));
        assertEquals("₹2.0", text(activity, R.id.cgst_text));
        assertEquals("Paid", text(activity, R.id.payment_status_text));
        assertEquals("NEFT", text(activity, R.id.payment_method_text));
        assertEquals("NA ", text(activity, R.id.payment_dt_text));
        assertEquals("CBS99", text(activity, R.id.transaction_id_text));
        assertEquals("NA", text(activity, R.id.settlement_id_text));
        assertEquals("ABCDE1234F", text(activity, R.id.pan_text));
        assertEquals("NA", text(activity, R.id.gst_text));
    }

    @Test
    public void aDebitShowsItsAmountsWithAMinusSign() {
        Content debit = new Content(7L, "2024-01-31T23:00:00.000+0530", "CW", "DR", null, 5.0,
                "0.5", null, null, null, null, null, null, null, null, null, null, null);
        CommissionsDetailsActivity activity = open(debit);

        assertEquals("₹0", text(activity, R.id.tran_amount_text));
        assertEquals("-₹5.0", text(activity, R.id.comm_earned_text));
        assertEquals("-₹0.5", text(activity, R.id.tds_text));
        assertEquals("NA", text(activity, R.id.payment_status_text));
    }
}
