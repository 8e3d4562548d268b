/*
 * Shows the Aadhaar Pay menu and opens the screen for the tapped item. init fills a RecyclerView
 * adapter from two string arrays, the item titles and their descriptions, with this fragment as
 * the click listener. onMenuItemClicked maps the clicked position to a fragment and tag, then
 * pushes that fragment onto the back stack so that Back returns to the menu.
 */
package com.zalmevex.apblib.aadhaarpay.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.aadhaarpay.adapter.AadhaarPayMenuAdapter;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.Util;

/**
 * The type Fragment aadhaar pay menu.
 */
public class FragmentAadhaarPayMenu extends FragmentBaseAadhaar implements AadhaarPayMenuAdapter.AadhaarPayMenuClickListener {

    /**
     * These positions follow the order of the entries in aadhaar_pay_menu_list; reordering that
     * array changes which screen each row opens.
     */
    private static final int TRANSACTIONS = 0;
    private static final int MERCHANT_PERFORMANCE = 1;
    private static final int APPLICABLE_MDR = 2;
    private static final int TRANS_HISTORY = 3;

    /**
     * Set from the "loggedIn" argument in init; it stays false when there are no arguments.
     */
    private boolean isSessionLoggedIn;

    /**
     * Instantiates a new Fragment aadhaar pay menu.
     */
    public FragmentAadhaarPayMenu() {
    }

    @SuppressWarnings({"deprecation", "KotlinInternalInJava"})
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requireActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);


    }

    @SuppressLint("CheckResult")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_aadhaar_pay_menu, null);
        init(view);
        return view;
    }

    private void init(View view) {
        RecyclerView menuRecycler = (RecyclerView) view.findViewById(R.id.ap_recycler_menu);
        // The titles and descriptions are passed as separate arrays, so both arrays need entries
        // in the same order.
        AadhaarPayMenuAdapter adapter = new AadhaarPayMenuAdapter(getMenuList(), getMenuDescList(), this);
        menuRecycler.setAdapter(adapter);
        // Nested scrolling is turned off so the list scrolls together with its parent instead of
        // on its own.
        menuRecycler.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        menuRecycler.setLayoutManager(layoutManager);

        if (getArguments() != null) {
            isSessionLoggedIn = getArguments().getBoolean("loggedIn");
        }
    }


    @Override
    public void onMenuItemClicked(int position) {
        Fragment fragment = null;
        // Only the transactions case puts a URL in this bundle; every other screen receives an
        // empty bundle as its arguments.
        Bundle bundle = new Bundle();
        String tag = "";
        switch (position) {
            case TRANSACTIONS:
                fragment = new FragmentTransactionWebView();
                bundle.putString("url", Util.getAadhaarSelectedOptionUrl("PAY"));
                // Stores "PAY" as the selected option before the transaction web view opens.
                APBSharedPrefrenceUtil.putString("selectedOption", "PAY");
                tag = "transaction_web_view";
                break;
            case MERCHANT_PERFORMANCE:
                fragment = new FragmentMerchantPerformance();
                tag = "merchant_performance";
                break;
            case APPLICABLE_MDR:
                fragment = new FragmentApplicableMDR();
                tag = "applicable_mdr";
                break;
            case TRANS_HISTORY:
                // The history screen is built through its factory method with the value 1.
                fragment = FragmentAPTransHistory.getInstance(1);
                tag = "transaction_history";
                break;
        }
        fragment.setArguments(bundle);
        openFragment(fragment, tag);
    }


    private String[] getMenuDescList() {
        return getResources().getStringArray(R.array.aadhaar_pay_menu_desc);
    }

    private String[] getMenuList() {
        return (getResources().getStringArray(R.array.aadhaar_pay_menu_list));
    }

    private void openFragment(Fragment fragment, String tag) {
        // Unlike the landing screen, this adds the transaction to the back stack under the same
        // tag and uses a plain commit, so Back pops to the menu.
        if (getActivity() != null)
            getActivity().getSupportFragmentManager().beginTransaction().addToBackStack(tag)
                    .replace(R.id.frag_container, fragment, tag).commit();
    }

    @Override
    public FirebaseScreenName getEventScreenName() {
        // No screen or journey name is reported for analytics.
        return null;
    }

    @Override
    public FirebaseJourneyName getEventJourneyName() {
        return null;
    }
}
