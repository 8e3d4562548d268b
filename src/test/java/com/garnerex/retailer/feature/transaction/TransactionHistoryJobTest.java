/*
 * Checks several list and download screens of the signed-in retailer under Robolectric: the tabs
 * of Transaction history, the reports and certificate of My info, and the transaction report and
 * summary of My earnings. Each test taps its way in from the home and waits with ApbHome.until for
 * adapters, child fragments or files to reach an expected state. Rows are read without layout,
 * through getView on ListView adapters or createViewHolder and bindViewHolder on RecyclerView
 * adapters. The downloaded statement is opened as a zip spreadsheet and the PDFs are read as raw
 * bytes. The helpers amount, pensions, listed and opened are shared by tests that read rows, poll
 * tabs or wait for a started screen.
 */
package com.garnerex.retailer.feature.transaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garnerex.retailer.feature.myearnings.TransactionSummaryActivity;
import com.garnerex.retailer.feature.myearnings.fragment.SettlementTransactionReportFragment;
import com.garnerex.retailer.feature.myinfo.fragment.FragmentMyInfoCertificate;
import com.garnerex.utilities.feature.refund.fragment.FragmentUtilityTranxHistory;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.zalmevex.agilelab.eactivation.other.activities.AppStart;
import com.zalmevex.agilelab.eactivation.other.activities.ApbHome;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.apy.fragments.APBPensionTransHistoryFragment;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.activity.CommissionMeterActivity;
import com.zalmevex.apblib.fragment.APBFragment2;
import com.zalmevex.apblib.fragment.FragmentMyInfoReports;
import com.zalmevex.apblib.pmjjby.fragment.FragmentInsuranceTransxHistory;
import com.zalmevex.apblib.view.SpinnerView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.stream.Collectors;
import java.util.stream.IntStream;
import java.util.zip.ZipFile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * Transaction history: from the payments-bank home the retailer opens the transaction
 * history; its first tab lists today's IMPS money transfers of the retailer. A customer number of
 * the wrong length is refused; a customer's number narrows the list to that customer's transfers.
 * The next tab lists today's bill payments; the Insurance tab the policies the retailer sold, the Pension
 * tab the pensions. My earnings' reports and transaction summary, and My info's statement and certificate,
 * are downloaded; the TDS certificate is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class TransactionHistoryJobTest {

    /**
     * Builds the row's view fresh from the adapter, with no view to recycle, and reads its amount
     * text, so the list need not be laid out.
     */
    private static String amount(ListView list, int row) {
        return ((TextView) list.getAdapter().getView(row, null, list).findViewById(R.id.tv_item_utility_amount)).getText().toString();
    }

    @Test
    public void todaysTransfersAreListedAndNarrowedToACustomer() throws Exception {
        APBFragment2 home = ApbHome.signedIn();
        APBActivity history = ApbHome.tap(home, "Transaction history", APBActivity.class);
        Fragment tabs = history.getSupportFragmentManager().findFragmentById(R.id.frag_container);
        // The tab fragments are added as children of the history fragment after it opens, so the
        // wait stops until at least one is there.
        ApbHome.until(() -> tabs.getChildFragmentManager().getFragments().size() > 0, "the tabs");
        // The first child is the money-transfer tab.
        Fragment remittances = tabs.getChildFragmentManager().getFragments().get(0);
        ListView list = remittances.requireView().findViewById(R.id.lv_utility_tranx_history);
        // Today's transfers are two rows.
        ApbHome.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2, "today's transfers");
        assertEquals("₹ 2500.00", amount(list, 0));
        assertEquals("₹ 1200.00", amount(list, 1));

        EditText customer = remittances.requireView().findViewById(R.id.edt_mobile_no);
        // Five digits are too few for a mobile number, so Search must only set the layout's error.
        customer.setText("98765");
        remittances.requireView().findViewById(R.id.tv_search).performClick();
        assertEquals("Enter correct mobile number",
                String.valueOf(((TextInputLayout) remittances.requireView().findViewById(R.id.input_layout_mobile_no)).getError()));

        customer.setText("9876501234");
        remittances.requireView().findViewById(R.id.tv_search).performClick();
        // A full ten-digit number narrows the list to that customer's single transfer of ₹
        // 2500.00.
        ApbHome.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1, "the customer's transfers");
        assertEquals("₹ 2500.00", amount(list, 0));

        // The bill-payment tab is found by its type, not by position among the children.
        Fragment bills = tabs.getChildFragmentManager().getFragments().stream()
                .filter(tab -> tab instanceof FragmentUtilityTranxHistory).findFirst().get();
        ListView paid = bills.requireView().findViewById(R.id.lv_utility_tranx_history);
        ApbHome.until(() -> paid.getAdapter() != null && paid.getAdapter().getCount() == 2, "today's bill payments");
        // Row 1 is the second bill payment.
        assertEquals("₹ 840.00", amount(paid, 1));

        ((TabLayout) tabs.requireView().findViewById(R.id.tablayout_my_info)).getTabAt(3).select();
        // The array lets the wait's lambda hand out the RecyclerView it found; map stores the view
        // of each matching tab before anyMatch tests it.
        RecyclerView[] sold = new RecyclerView[1];
        // Tab index 3 is Insurance; the wait ends when an insurance fragment with a view has an
        // adapter holding two policies.
        ApbHome.until(() -> tabs.getChildFragmentManager().getFragments().stream().filter(tab -> tab instanceof FragmentInsuranceTransxHistory && tab.getView() != null)
                .map(tab -> sold[0] = tab.requireView().findViewById(R.id.rv_insurance_transx_history))
                .anyMatch(shown -> shown.getAdapter() != null && shown.getAdapter().getItemCount() == 2), "the insurance policies sold");
        // Creating and binding a holder for position 0 renders the first policy without any layout
        // pass.
        RecyclerView.ViewHolder policy = sold[0].getAdapter().createViewHolder(sold[0], sold[0].getAdapter().getItemViewType(0));
        sold[0].getAdapter().bindViewHolder(policy, 0);
        assertEquals("Mohan Lal", ((TextView) policy.itemView.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("PMJJBY0000412", ((TextView) policy.itemView.findViewById(R.id.tv_insurance_id)).getText().toString());

        ((TabLayout) tabs.requireView().findViewById(R.id.tablayout_my_info)).getTabAt(4).select();
        // Tab index 4 is Pension; its fragment uses the same RecyclerView id as the insurance tab,
        // and one or more rows are enough.
        ApbHome.until(() -> tabs.getChildFragmentManager().getFragments().stream().filter(tab -> tab instanceof APBPensionTransHistoryFragment && tab.getView() != null)
                .map(tab -> sold[0] = tab.requireView().findViewById(R.id.rv_insurance_transx_history))
                .anyMatch(shown -> shown.getAdapter() != null && shown.getAdapter().getItemCount() > 0), "the pensions sold");
        RecyclerView.ViewHolder pension = sold[0].getAdapter().createViewHolder(sold[0], sold[0].getAdapter().getItemViewType(0));
        sold[0].getAdapter().bindViewHolder(pension, 0);
        // Name and mobile number are joined with a space into one string to compare.
        assertEquals("Sunita Yadav 9876502345", ((TextView) pension.itemView.findViewById(R.id.tv_name)).getText() + " "
                + ((TextView) pension.itemView.findViewById(R.id.tv_mobile_no)).getText());
    }

    /** The Pension tab, left for the first tab (which lets its list go) and opened again, lists the pensions again. */
    @Test
    public void thePensionsAreListedAgainWhenTheTabIsOpenedAgain() throws Exception {
        APBFragment2 home = ApbHome.signedIn();
        APBActivity history = ApbHome.tap(home, "Transaction history", APBActivity.class);
        Fragment tabs = history.getSupportFragmentManager().findFragmentById(R.id.frag_container);
        TabLayout bar = tabs.requireView().findViewById(R.id.tablayout_my_info);
        // The Pension tab is opened first so its count can be recorded.
        bar.getTabAt(4).select();
        ApbHome.until(() -> pensions(tabs) > 0, "the pensions sold");
        // sold keeps that first count, whatever it is, and the count after reopening must equal
        // it.
        int sold = pensions(tabs);
        bar.getTabAt(0).select();
        // -1 from pensions means the pension fragment no longer has a view after the first tab is
        // shown.
        ApbHome.until(() -> pensions(tabs) == -1, "the first tab");
        bar.getTabAt(4).select();
        ApbHome.until(() -> pensions(tabs) == sold, "the pensions sold, listed again");
    }

    /** The rows that the Pension tab's list shows, or -1 while the tab has no view. */
    private static int pensions(Fragment tabs) {
        // Takes the first pension fragment that has a view and counts its adapter's rows, counting
        // a missing adapter as 0; with no such fragment the result is -1. So a tab showing 3
        // pensions gives 3, and one whose view was let go gives -1.
        return tabs.getChildFragmentManager().getFragments().stream().filter(tab -> tab instanceof APBPensionTransHistoryFragment && tab.getView() != null)
                .map(tab -> ((RecyclerView) tab.requireView().findViewById(R.id.rv_insurance_transx_history)).getAdapter())
                .map(adapter -> adapter == null ? 0 : adapter.getItemCount()).findFirst().orElse(-1);
    }

    /** The Utility tab's Search, on the dates the tab opens with, lists today's bill payments afresh. */
    @Test
    public void todaysBillPaymentsAreSearched() throws Exception {
        APBFragment2 home = ApbHome.signedIn();
        APBActivity history = ApbHome.tap(home, "Transaction history", APBActivity.class);
        Fragment tabs = history.getSupportFragmentManager().findFragmentById(R.id.frag_container);
        ApbHome.until(() -> listed(tabs, FragmentUtilityTranxHistory.class), "today's bill payments");
        // The bill-payment list is found by fragment type once it shows its header and one record.
        ListView paid = tabs.getChildFragmentManager().getFragments().stream().filter(tab -> tab instanceof FragmentUtilityTranxHistory)
                .findFirst().get().requireView().findViewById(R.id.lv_utility_tranx_history);
        // The current adapter is kept so that a fresh list after Search can be told apart from the
        // old one.
        Object first = paid.getAdapter();
        // Search sits in row 0, the list's header, so that row is built from the adapter and its
        // search view clicked.
        paid.getAdapter().getView(0, null, paid).findViewById(R.id.tv_search).performClick();
        // The wait needs a new adapter object and the same header-plus-one-record shape.
        ApbHome.until(() -> paid.getAdapter() != first && listed(tabs, FragmentUtilityTranxHistory.class), "today's bill payments searched");
        assertEquals("₹ 840.00", amount(paid, 1));
    }

    /** Whether a tab of this type shows a list of one record (below its header). */
    private static boolean listed(Fragment tabs, Class<?> type) {
        // A count of 2 is the header row plus one record; fragments without a view are skipped.
        return tabs.getChildFragmentManager().getFragments().stream().filter(type::isInstance).anyMatch(tab -> tab.getView() != null
                && ((ListView) tab.requireView().findViewById(R.id.lv_utility_tranx_history)).getAdapter() != null
                && ((ListView) tab.requireView().findViewById(R.id.lv_utility_tranx_history)).getAdapter().getCount() == 2);
    }

    /** My info's reports: the statement of account of this month is downloaded as a spreadsheet of the month's transactions. */
    @Test
    public void thisMonthsStatementIsDownloaded() throws Exception {
        APBFragment2 home = ApbHome.signedIn();
        APBActivity info = ApbHome.tap(home, "My info", APBActivity.class);
        Fragment tabs = info.getSupportFragmentManager().findFragmentById(R.id.frag_container);
        ((TabLayout) tabs.requireView().findViewById(R.id.tablayout_my_info)).getTabAt(2).select();
        ApbHome.until(() -> tabs.getChildFragmentManager().getFragments().stream().anyMatch(tab -> tab instanceof FragmentMyInfoReports && tab.getView() != null), "the reports");
        ListView reports = tabs.getChildFragmentManager().getFragments().stream().filter(tab -> tab instanceof FragmentMyInfoReports)
                .findFirst().get().requireView().findViewById(R.id.list_apb_main);
        // Row 2 of the reports list is the statement of account; clicking it opens a
        // CommissionMeterActivity.
        reports.performItemClick(reports.getAdapter().getView(2, null, reports), 2, 2);
        CommissionMeterActivity meter = ApbHome.next(info, CommissionMeterActivity.class);

        View soa = meter.getSupportFragmentManager().findFragmentById(R.id.frag_container).requireView();
        SpinnerView month = soa.findViewById(R.id.spinner_soa_month);
        // The month spinner holds one entry for each month of the year so far: in July it waits
        // for 7 entries.
        ApbHome.until(() -> month.getCount() == YearMonth.now().getMonthValue(), "this year's months");
        // The last entry is the current month, selected without animation.
        month.setSelection(month.getCount() - 1, false);
        // The selected entry is compared with the month's enum name ignoring case, so "July"
        // matches JULY.
        ApbHome.until(() -> String.valueOf(month.getSelectedItem()).equalsIgnoreCase(YearMonth.now().getMonth().name()), "this month");
        soa.findViewById(R.id.btn_info_account_soa_download).performClick();
        // The file name joins ApbHome.MOBILE and YearMonth's year-month form under "SOA Reports"
        // in the app's external files directory.
        File statement = new File(meter.getExternalFilesDir(null), "SOA Reports/SOA_" + ApbHome.MOBILE + "_" + YearMonth.now() + ".xlsx");
        // A non-empty file, with permissions allowed, marks the download as done.
        ApbHome.until(() -> ApbHome.allowed(meter) && statement.length() > 0, "the statement downloaded");
        try (ZipFile sheet = new ZipFile(statement)) {
            // An xlsx file is a zip archive; the first sheet's XML is read as UTF-8.
            String rows = new String(sheet.getInputStream(sheet.getEntry("xl/worksheets/sheet1.xml")).readAllBytes(), StandardCharsets.UTF_8);
            // The expected fragment is an inline-string cell with the customer's number followed
            // by a cell with the amount 2500.00.
            assertTrue(rows, rows.contains("<t>9876501234</t></is></c><c t=\"inlineStr\"><is><t>2500.00</t>"));
        }

        // the TDS certificate of this quarter, sent to the address typed (a wrong one refused)
        reports.performItemClick(reports.getAdapter().getView(3, null, reports), 3, 3);
        // Row 3 of the reports opens another CommissionMeterActivity, for the TDS certificate.
        View tds = ApbHome.next(info, CommissionMeterActivity.class).getSupportFragmentManager().findFragmentById(R.id.frag_container).requireView();
        TextInputLayout email = tds.findViewById(R.id.input_layout_info_account_tds_email);
        email.getEditText().setText("ravi.shop");
        tds.findViewById(R.id.btn_tds_email_report).performClick();
        // An address without "@" must be refused through the layout's error.
        assertEquals("Invalid email address", String.valueOf(email.getError()));
        // Maps the month to its quarter of an April-to-March financial year, counted from 0: April
        // gives (4+8)%12/3 = 0, July 15%12/3 = 1, January 9/3 = 3 and March 11/3 = 3.
        int quarter = (LocalDate.now().getMonthValue() + 8) % 12 / 3;
        ((SpinnerView) tds.findViewById(R.id.spinner_tds_quarter)).setSelection(quarter, false);
        email.getEditText().setText("ravi@shop.example");
        tds.findViewById(R.id.btn_tds_email_report).performClick();
        // The toast must end with the address and, as the next assertion checks, start with the
        // selected financial year and the quarter numbered from 1.
        ApbHome.until(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).endsWith(" sent to ravi@shop.example"), "the certificate sent");
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("TDS certificate "
                + ((SpinnerView) tds.findViewById(R.id.spinner_tds_financial_year)).getSelectedItem() + " Q" + (quarter + 1) + " (PAN ABCPR2041K): TDS "));
    }

    /** The screen that from opened last (the first permission request it shows allowed). */
    private static Intent opened(android.app.Activity from) {
        Intent[] started = new Intent[1];
        // Waits until the permission request is allowed and an activity start has been recorded,
        // then hands its intent out through the array.
        ApbHome.until(() -> ApbHome.allowed(from) && (started[0] = shadowOf(from).getNextStartedActivity()) != null, "the download opened");
        return started[0];
    }

    /** My earnings' transaction report of the days picked (yesterday and today) lists their transactions and sums them. */
    @Test
    public void theTransactionReportOfTheDaysPickedIsDownloaded() throws Exception {
        APBFragment2 home = ApbHome.signedIn();
        APBActivity earnings = ApbHome.tap(home, "My earnings", APBActivity.class);
        // The report button on the My earnings screen leads to the report choices.
        earnings.getSupportFragmentManager().findFragmentById(R.id.frag_container).requireView().findViewById(R.id.report_btn).performClick();
        ApbHome.until(() -> earnings.findViewById(R.id.transaction_button) != null, "the reports");
        earnings.findViewById(R.id.transaction_button).performClick();
        ApbHome.until(() -> earnings.getSupportFragmentManager().findFragmentById(R.id.frag_container) instanceof SettlementTransactionReportFragment
                && earnings.findViewById(R.id.from_sub_text) != null, "the transaction report");
        // The report spans two days, yesterday through today.
        LocalDate from = LocalDate.now().minusDays(1);
        for (int date : new int[] {R.id.from_sub_text, R.id.to_sub_text}) {
            earnings.findViewById(date).performClick();
            // The from field gets yesterday and the to field today.
            LocalDate day = date == R.id.from_sub_text ? from : LocalDate.now();
            DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
            // DatePicker months count from 0, hence the -1.
            picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Idling the main looper lets the date pick land in its field before the next field is
            // clicked.
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        earnings.findViewById(R.id.download_btn).performClick();
        Intent report = opened(earnings);
        // ISO-8859-1 maps each byte to one character, so the PDF's literal text strings can be
        // searched without decoding errors.
        String pdf = new String(earnings.getContentResolver().openInputStream(report.getData()).readAllBytes(), StandardCharsets.ISO_8859_1);
        assertTrue(pdf, pdf.contains("(Retailer " + ApbHome.MOBILE + ", " + from + " to " + LocalDate.now() + ")"));
        // One of the listed transactions must be a 3000.00 money transfer made yesterday.
        assertTrue(pdf, pdf.contains("(" + from + " 7003 Money Transfer 3000.00)"));
        // The total covers all three transactions of the two days, 10000.00.
        assertTrue(pdf, pdf.contains("(Total 3 transactions: 10000.00)"));
    }

    /** My earnings, its screen made again (as when the phone turns) while the transaction report shows, opens again. */
    @Test
    public void myEarningsOpensAgainWhenTurnedOnTheTransactionReport() throws Exception {
        APBFragment2 home = ApbHome.signedIn();
        APBActivity earnings = ApbHome.tap(home, "My earnings", APBActivity.class);
        earnings.getSupportFragmentManager().findFragmentById(R.id.frag_container).requireView().findViewById(R.id.report_btn).performClick();
        ApbHome.until(() -> earnings.findViewById(R.id.transaction_button) != null, "the reports");
        earnings.findViewById(R.id.transaction_button).performClick();
        ApbHome.until(() -> earnings.findViewById(R.id.from_sub_text) != null, "the transaction report");
        // Robolectric's activity shadow keeps the activity's controller in its "controller" field;
        // recreate rebuilds the activity as a configuration change would and returns the new
        // instance.
        APBActivity turned = (APBActivity) ((ActivityController<?>) ReflectionHelpers.getField(shadowOf(earnings), "controller")).recreate().get();
        // The rebuilt activity must put a fragment with a view back into its container.
        ApbHome.until(() -> turned.getSupportFragmentManager().findFragmentById(R.id.frag_container) != null
                && turned.getSupportFragmentManager().findFragmentById(R.id.frag_container).getView() != null, "My earnings made again");
        assertTrue(!turned.isFinishing());
    }

    /** My earnings' transaction summary of the last 7 days: the transactions of each category counted and summed, listed (set against the 7 days before) and downloaded. */
    @Test
    public void theLastWeeksTransactionSummaryIsDownloaded() throws Exception {
        APBFragment2 home = ApbHome.signedIn();
        APBActivity earnings = ApbHome.tap(home, "My earnings", APBActivity.class);
        earnings.getSupportFragmentManager().findFragmentById(R.id.frag_container).requireView().findViewById(R.id.transaction_summary_btn).performClick();
        TransactionSummaryActivity summary = ApbHome.next(earnings, TransactionSummaryActivity.class);
        RecyclerView list = summary.findViewById(R.id.transaction_summary_recycler);
        // Today's summary has two categories.
        ApbHome.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2, "today's summary (AEPS, Cash Deposit)");
        summary.findViewById(R.id.date_spinner_button).performClick();
        // The third date option turns the summary to the last 7 days, adding a third category.
        summary.findViewById(R.id.spinner_item_three).performClick();
        ApbHome.until(() -> list.getAdapter().getItemCount() == 3, "the last 7 days' summary");
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(2));
        // Binding position 2 renders the Money Transfer row without any layout pass.
        list.getAdapter().bindViewHolder(row, 2);
        // The six texts are joined with spaces: category, count, amount, TDS, commission and the
        // change against the 7 days before.
        assertEquals("Money Transfer 2 ₹4000.00 ₹1.00 ₹20.00 +4000.00 on the 7 days before", IntStream.of(R.id.text_cat_name, R.id.text_tran_count,
                R.id.text_tran_amount, R.id.text_tds, R.id.text_commission, R.id.text_status_text)
                .mapToObj(id -> ((TextView) row.itemView.findViewById(id)).getText().toString()).collect(Collectors.joining(" ")));
        summary.findViewById(R.id.download_button).performClick();
        Intent chooser = opened(summary);
        // The opened intent is a chooser; the wrapped intent in EXTRA_INTENT carries the file's
        // URI, whose path is read directly from disk.
        String pdf = new String(Files.readAllBytes(new File(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getData().getPath()).toPath()),
                StandardCharsets.ISO_8859_1);
        // The range starts at midnight six days back, so the 7 days include today.
        assertTrue(pdf, pdf.contains("(Retailer " + ApbHome.MOBILE + ", " + LocalDate.now().minusDays(6) + " 00:00:00 to " + LocalDate.now()));
        assertTrue(pdf, pdf.contains("(Money Transfer: 2 transactions of 4000.00, commission 20.00)"));
        // AEPS is listed in the PDF as well: one transaction of 2000.00 with a 10.00 commission.
        assertTrue(pdf, pdf.contains("(AEPS: 1 transactions of 2000.00, commission 10.00)"));
    }

    /** My info's certificate of the trained retailer: its QR code names the retailer and the products trained in. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theTrainedRetailersCertificateIsDownloaded() throws Exception {
        // Native graphics mode makes the shown bitmap hold the pixels actually drawn, which the QR
        // scan at the end needs.
        APBFragment2 home = ApbHome.signedIn();
        APBActivity info = ApbHome.tap(home, "My info", APBActivity.class);
        Fragment tabs = info.getSupportFragmentManager().findFragmentById(R.id.frag_container);
        ApbHome.until(() -> tabs.getChildFragmentManager().getFragments().stream().anyMatch(tab -> tab instanceof FragmentMyInfoCertificate && tab.getView() != null), "the certificate");
        View certificate = tabs.getChildFragmentManager().getFragments().stream().filter(tab -> tab instanceof FragmentMyInfoCertificate)
                .findFirst().get().requireView();
        // The view button loads the certificate image into the certificate view.
        certificate.findViewById(R.id.btn_info_certificate_view).performClick();
        ImageView shown = certificate.findViewById(R.id.img_info_certificate_certificate);
        // The certificate is shown once permissions are allowed and the image view has a drawable.
        ApbHome.until(() -> ApbHome.allowed(info) && shown.getDrawable() != null, "the certificate shown");
        assertEquals("Certified BC agent Ravi Shop (AG204417), trained in Cash Deposit, Cash Withdrawal",
                AppStart.scan(((BitmapDrawable) shown.getDrawable()).getBitmap()));
    }
}
