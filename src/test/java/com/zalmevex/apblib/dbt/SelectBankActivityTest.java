/*
 * Starts SelectBankActivity directly with an intent carrying three banks, a page title and search
 * switched on, then checks filtering and the result it returns. open builds and sets up the
 * activity, list forces a layout so that rows exist, and waitForItemCount polls the adapter
 * because filtering publishes later. One test narrows the list by typing and taps a row; the other
 * navigates up without picking and expects a cancel.
 */
package com.zalmevex.apblib.dbt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.dbt.activity.SelectBankActivity;
import com.zalmevex.apblib.dbt.dto.GetBankListDBTResponseDTO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;

/**
 * DBT: linking a customer's Aadhaar to a bank, the agent picks the bank from the list the
 * DBT service sent. Typing narrows the list by name, whatever the case; the bank tapped goes back
 * to the DBT screen with RESULT_OK, and leaving without a pick reports RESULT_CANCELED.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectBankActivityTest {

    /**
     * The item is built through Gson from JSON with bankName and iin. The values are pasted into
     * the JSON unescaped, so names containing a quote would not parse.
     */
    private static GetBankListDBTResponseDTO.BankItem bank(String name, String iin) {
        return new Gson().fromJson("{\"bankName\":\"" + name + "\",\"iin\":\"" + iin + "\"}",
                GetBankListDBTResponseDTO.BankItem.class);
    }

    private static ActivityController<SelectBankActivity> open() {
        ArrayList<GetBankListDBTResponseDTO.BankItem> banks = new ArrayList<>();
        banks.add(bank("State Bank", "600001"));
        banks.add(bank("Bank of Baroda", "600002"));
        banks.add(bank("Canara Bank", "600003"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectBankActivity.class)
                .putParcelableArrayListExtra(SelectBankActivity.KEY_INTENT_LIST, banks)
                .putExtra(SelectBankActivity.KEY_PAGE_TAG, "Select Bank")
                .putExtra(SelectBankActivity.KEY_ENABLE_SEARCH, true);
        // setup() drives the activity through create, start, resume and visible, so its views and
        // adapter exist when the tests read them.
        return Robolectric.buildActivity(SelectBankActivity.class, intent).setup();
    }

    private static RecyclerView list(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.option_list);
        // Without a measure and layout pass a RecyclerView has no view holders. A 1000 by 2000
        // area gives room for all three rows.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    /** The filter works on a background thread and publishes on the main thread. */
    private static void waitForItemCount(RecyclerView list, int count) throws InterruptedException {
        // Up to 200 rounds of 10 ms, about two seconds, each running the main looper's queued work
        // so that published filter results reach the adapter. The final assert reports the real
        // count if it never matched.
        for (int i = 0; i < 200 && list.getAdapter().getItemCount() != count; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(count, list.getAdapter().getItemCount());
    }

    @Test
    public void typingNarrowsTheBanksAndTheBankTappedIsReturned() throws Exception {
        ActivityController<SelectBankActivity> controller = open();
        SelectBankActivity activity = controller.get();
        RecyclerView list = list(activity);
        assertEquals(3, list.getAdapter().getItemCount());

        ((EditText) activity.findViewById(R.id.et_filter)).setText("BANK");
        // "BANK" in capitals still keeps all three, since each name contains "Bank" in some case.
        // "baro" then leaves only Bank of Baroda.
        waitForItemCount(list, 3);
        ((EditText) activity.findViewById(R.id.et_filter)).setText("baro");
        waitForItemCount(list, 1);

        // Layout is run again because the adapter changed after the first pass; otherwise position
        // 0 may have no holder or a stale one.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        assertEquals("Bank of Baroda", ((TextView) row.itemView.findViewById(R.id.option_header_text)).getText().toString());
        row.itemView.performClick();

        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The picked item comes back parcelled under KEY_HEADER, and the JSON field iin reads back
        // through getIinCode.
        GetBankListDBTResponseDTO.BankItem picked =
                shadow.getResultIntent().getParcelableExtra(SelectBankActivity.KEY_HEADER);
        assertEquals("Bank of Baroda", picked.getBankName());
        assertEquals("600002", picked.getIinCode());
    }

    @Test
    public void leavingWithoutAPickIsACancel() {
        SelectBankActivity activity = open().get();
        // Going up with no row tapped must end the activity with RESULT_CANCELED, not RESULT_OK.
        activity.onSupportNavigateUp();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
