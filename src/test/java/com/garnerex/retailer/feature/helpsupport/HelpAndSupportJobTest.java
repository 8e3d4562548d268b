/*
 * Drives the Help and Support screens under Robolectric, starting from a signed-in payments-bank
 * home through ApbHome. Each screen opens as a child fragment of the one before it. The tests find
 * it by its tag in that parent's child fragment manager, and wait for it with ApbHome.until before
 * reading any of its views. The first test runs search, then topic, then the question's "No"
 * answer, then the service request form, then the past-queries list. The second checks a search
 * made from the results screen, and the third checks how the past-queries filter moves the
 * from-date.
 */
package com.garnerex.retailer.feature.helpsupport;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garnerex.retailer.feature.helpsupport.fragment.FragmentDT;
import com.garnerex.retailer.feature.helpsupport.fragment.FragmentPastQueries;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.zalmevex.agilelab.eactivation.other.activities.ApbHome;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.fragment.APBFragment2;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Help and support: from the payments-bank home the retailer opens Help & Support, whose
 * tabs are the bank's help categories. A search of fewer than three letters is refused; a search in
 * the Cash Deposit tab lists that tab's topics with the words searched for. The topic's question
 * answered "No" opens a service request, which needs a valid mobile number; raised, it is listed
 * under the search among the retailer's past queries with its case number.
 */
@RunWith(RobolectricTestRunner.class)
public class HelpAndSupportJobTest {

    /**
     * Returns null until a fragment with that tag has been added under this parent, so it can be
     * polled inside ApbHome.until. The parent must be the screen that opened it: "searchResults"
     * lives under the category page, "searchScenerio" under the results, and "createsr" under the
     * topic.
     */
    private static Fragment child(Fragment parent, String tag) {
        return parent.getChildFragmentManager().findFragmentByTag(tag);
    }

    /**
     * The tab fragments include the other category pages, so this scans them instead of indexing.
     * It returns the first FragmentPastQueries whose view exists, so callers' requireView cannot
     * throw, and it returns null until then.
     */
    private static Fragment pastQueries(Fragment tabs) {
        for (Fragment page : tabs.getChildFragmentManager().getFragments()) {
            if (page instanceof FragmentPastQueries && page.getView() != null) return page;
        }
        return null;
    }

    @Test
    public void aSearchedTopicRaisesAServiceRequestListedInPastQueries() throws Exception {
        APBFragment2 home = ApbHome.signedIn();
        APBActivity help = ApbHome.tap(home, "Help and support", APBActivity.class);
        // frag_container holds the tabs fragment, whose child fragments are the category pages.
        // The wait for at least one page is needed before get(0), which is cast to FragmentDT as
        // the Cash Deposit page.
        Fragment tabs = help.getSupportFragmentManager().findFragmentById(R.id.frag_container);
        ApbHome.until(() -> tabs.getChildFragmentManager().getFragments().size() > 0, "the help categories");
        FragmentDT cashDeposit = (FragmentDT) tabs.getChildFragmentManager().getFragments().get(0);
        EditText search = cashDeposit.requireView().findViewById(R.id.et_drag_dt_main_search);

        // "cd" has two characters, under the three-letter minimum. The refusal toast is therefore
        // checked at once, with no wait.
        search.setText("cd");
        // Simulates the keyboard's search key; no search button is tapped.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("Search keyword cannot be less than 3 characters", ShadowToast.getTextOfLatestToast());

        search.setText("cash reversal");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ApbHome.until(() -> child(cashDeposit, "searchResults") != null, "the search");
        Fragment searched = child(cashDeposit, "searchResults");
        RecyclerView results = searched.requireView().findViewById(R.id.rv_dt2);
        // Two topics are expected. Position 1 is the one whose title is checked and opened.
        ApbHome.until(() -> results.getAdapter() != null && results.getAdapter().getItemCount() == 2, "the topics found");
        // findViewHolderForAdapterPosition returns null for rows not laid out, so the list is
        // scrolled and the holder is awaited first.
        results.scrollToPosition(1);
        ApbHome.until(() -> results.findViewHolderForAdapterPosition(1) != null, "the topic");
        View found = results.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Deposit failed but cash taken", ((TextView) found.findViewById(R.id.webview_text)).getText().toString());

        found.findViewById(R.id.header_container).performClick();
        ApbHome.until(() -> child(searched, "searchScenerio") != null, "the topic's question");
        Fragment topic = child(searched, "searchScenerio");
        RecyclerView steps = topic.requireView().findViewById(R.id.list_help);
        // The topic lists three items; the question with its answer buttons is the third, at
        // position 2.
        ApbHome.until(() -> steps.getAdapter() != null && steps.getAdapter().getItemCount() == 3, "the question");
        steps.scrollToPosition(2);
        ApbHome.until(() -> steps.findViewHolderForAdapterPosition(2) != null, "the question's answers");
        ViewGroup answers = steps.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.option_container);
        // Child 1 of the option container is the "No" answer that leads to the service request
        // form.
        assertEquals("No, raise a request", ((TextView) answers.getChildAt(1)).getText().toString());
        answers.getChildAt(1).performClick();

        ApbHome.until(() -> child(topic, "createsr") != null, "the service request form");
        View form = child(topic, "createsr").requireView();
        TextInputLayout mobile = form.findViewById(R.id.input_layout_frag_create_mobile);
        // This number has ten digits yet gets the "valid 10 digit" error, so the form's check is
        // about more than length.
        mobile.getEditText().setText("5876501234");
        ((TextInputLayout) form.findViewById(R.id.input_layout_frag_create_query)).getEditText().setText("Rs 2000 deposit not credited");
        form.findViewById(R.id.btn_frag_case_create_submit).performClick();
        assertEquals("Enter a valid 10 digit mobile number", String.valueOf(mobile.getError()));
        mobile.getEditText().setText("9876501234");
        // Clears the earlier toasts so the wait below matches only the toast from this submit, not
        // the "less than 3 characters" one.
        ShadowToast.reset();
        form.findViewById(R.id.btn_frag_case_create_submit).performClick();
        ApbHome.until(() -> ShadowToast.getLatestToast() != null, "the request");
        assertEquals("Your request has been raised.", ShadowToast.getTextOfLatestToast());

        TabLayout tabRow = tabs.requireView().findViewById(R.id.tablayout_help_and_support);
        // The last tab is tapped to reach past queries; the fragment itself is then found with
        // pastQueries.
        tabRow.getTabAt(tabRow.getTabCount() - 1).view.performClick();
        ApbHome.until(() -> pastQueries(tabs) != null, "the past queries tab");
        Fragment past = pastQueries(tabs);
        // Opens the retailer's own queries, which appear under the tag "query".
        past.requireView().findViewById(R.id.card_past_queries_self).performClick();
        ApbHome.until(() -> child(past, "query") != null, "the retailer's queries");
        ListView cases = child(past, "query").requireView().findViewById(R.id.lv_mer_srlog);
        // Two rows are expected: row 0 is the header with the date filter, and row 1 is the case
        // just raised. Loading must have finished so the rows are final.
        ApbHome.until(() -> cases.getAdapter() != null && cases.getAdapter().getCount() == 2 && !ApbHome.isLoading(), "the retailer's cases");
        // getView with no recycled view inflates row 1 straight from the adapter, so it works
        // whether or not the row is on screen.
        View raised = cases.getAdapter().getView(1, null, cases);
        // The case's title is the search keyword, not the query text typed into the form.
        assertEquals("cash reversal", ((TextView) raised.findViewById(R.id.tv_item_case_title)).getText().toString());
        assertEquals("SR #:SR20410001", ((TextView) raised.findViewById(R.id.tv_item_case_number)).getText().toString());
    }

    @Test
    public void aSearchWithinTheResultsLeavesTheFirstResultsShown() throws Exception {
        APBActivity help = ApbHome.tap(ApbHome.signedIn(), "Help and support", APBActivity.class);
        Fragment tabs = help.getSupportFragmentManager().findFragmentById(R.id.frag_container);
        ApbHome.until(() -> tabs.getChildFragmentManager().getFragments().size() > 0, "the help categories");
        FragmentDT cashDeposit = (FragmentDT) tabs.getChildFragmentManager().getFragments().get(0);
        EditText search = cashDeposit.requireView().findViewById(R.id.et_drag_dt_main_search);
        search.setText("cash reversal");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ApbHome.until(() -> child(cashDeposit, "searchResults") != null, "the search");
        Fragment searched = child(cashDeposit, "searchResults");
        RecyclerView results = searched.requireView().findViewById(R.id.rv_dt2);
        ApbHome.until(() -> results.getAdapter() != null && results.getAdapter().getItemCount() == 2, "the topics found");

        // a second search typed on the results screen opens its own results over them
        EditText again = searched.requireView().findViewById(R.id.et_drag_dt_search);
        again.setText("deposit limit");
        again.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The second results screen is a child of the first results screen, so the same tag is
        // looked up one level deeper.
        ApbHome.until(() -> child(searched, "searchResults") != null, "the second search");
        RecyclerView nested = child(searched, "searchResults").requireView().findViewById(R.id.rv_dt2);
        ApbHome.until(() -> nested.getAdapter() != null && nested.getAdapter().getItemCount() == 3, "the topics found again");
        // The first list keeps its two topics while the nested one shows three.
        assertEquals(2, results.getAdapter().getItemCount());
    }

    /** Past queries: a to-date picked 30 days before the from-date moves the from-date 30 days before it. */
    @Test
    public void aToDateBeforeTheFromDateMovesTheFromDateBack() throws Exception {
        APBActivity help = ApbHome.tap(ApbHome.signedIn(), "Help and support", APBActivity.class);
        Fragment tabs = help.getSupportFragmentManager().findFragmentById(R.id.frag_container);
        ApbHome.until(() -> tabs.getChildFragmentManager().getFragments().size() > 0, "the help categories");
        TabLayout tabRow = tabs.requireView().findViewById(R.id.tablayout_help_and_support);
        tabRow.getTabAt(tabRow.getTabCount() - 1).view.performClick();
        ApbHome.until(() -> pastQueries(tabs) != null, "the past queries tab");
        Fragment past = pastQueries(tabs);
        past.requireView().findViewById(R.id.card_past_queries_self).performClick();
        ApbHome.until(() -> child(past, "query") != null, "the retailer's queries");
        ListView cases = child(past, "query").requireView().findViewById(R.id.lv_mer_srlog);
        // Only the header row is used, so no row count is awaited.
        ApbHome.until(() -> cases.getAdapter() != null && !ApbHome.isLoading(), "the retailer's cases");
        View header = cases.getAdapter().getView(0, null, cases);
        // The modify tap comes before the to-date tap, which opens the DatePickerDialog that is
        // then read from ShadowDialog.
        header.findViewById(R.id.tv_modify).performClick();
        header.findViewById(R.id.tv_to_date).performClick();
        LocalDate to = LocalDate.now().minusDays(30);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so a LocalDate month of 3 is passed as 2.
        picker.updateDate(to.getYear(), to.getMonthValue() - 1, to.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work posted by the date listener so the header's from-date is updated before it
        // is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // A to-date 30 days back gives an expected from-date 60 days back from today. It is turned
        // into a Date at local midnight, so formatting in the same default zone keeps that day.
        Date from = Date.from(to.minusDays(30).atStartOfDay(ZoneId.systemDefault()).toInstant());
        assertEquals("FROM\n" + new SimpleDateFormat("dd MMM yyyy").format(from), ((TextView) header.findViewById(R.id.tv_from_date)).getText().toString());
    }
}
