package com.garnerex.retailer.feature.helpsupport;

import static org.junit.Assert.assertEquals;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garnerex.retailer.feature.helpsupport.fragment.FragmentDT;
import com.zalmevex.agilelab.eactivation.other.activities.ApbHome;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.fragment.APBFragment2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 60 (help and support): from the payments-bank home the retailer opens Help & Support, whose
 * tabs are the bank's help categories; a search of fewer than three letters is refused, and a
 * search in the Cash Deposit tab lists that tab's topics with the words searched for.
 */
@RunWith(RobolectricTestRunner.class)
public class HelpSearchJobTest {

    @Test
    public void aSearchListsTheTabsTopicsWithTheWords() throws Exception {
        APBFragment2 home = ApbHome.signedIn();
        APBActivity help = ApbHome.tap(home, "Help support", APBActivity.class);
        Fragment tabs = help.getSupportFragmentManager().findFragmentById(R.id.frag_container);
        ApbHome.until(() -> tabs.getChildFragmentManager().getFragments().size() > 0, "the help categories");
        FragmentDT cashDeposit = (FragmentDT) tabs.getChildFragmentManager().getFragments().get(0);
        EditText search = cashDeposit.requireView().findViewById(R.id.et_drag_dt_main_search);

        search.setText("cd");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("Search keyword cannot be less than 3 characters", ShadowToast.getTextOfLatestToast());

        search.setText("cash reversal");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ApbHome.until(() -> cashDeposit.getChildFragmentManager().findFragmentByTag("searchResults") != null, "the search");
        RecyclerView results = cashDeposit.getChildFragmentManager().findFragmentByTag("searchResults").requireView().findViewById(R.id.rv_dt2);
        ApbHome.until(() -> results.getAdapter() != null && results.getAdapter().getItemCount() == 2, "the topics found");
        results.scrollToPosition(1);
        ApbHome.until(() -> results.findViewHolderForAdapterPosition(1) != null, "the topic");
        assertEquals("Deposit failed but cash taken",
                ((TextView) results.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.webview_text)).getText().toString());
    }
}
