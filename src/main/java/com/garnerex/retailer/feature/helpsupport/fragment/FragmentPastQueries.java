/*
 * Shows two cards that open a case list of either the retailer's own queries or customer queries
 * in a child container, and handles back navigation for that list. The opened FragmentCasesList
 * uses "query" as both its tag and its back-stack name. doBack and onActivityResult look it up by
 * that tag.
 */
package com.garnerex.retailer.feature.helpsupport.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.Util;
import com.garnerex.retailer.feature.helpsupport.sr.fragment.FragmentCasesList;

import androidx.lifecycle.viewmodel.CreationExtras;

public class FragmentPastQueries extends Fragment implements View.OnClickListener {

    private View mView;

    public FragmentPastQueries() {
    }

    private void init() {

        Typeface tfRegular = Util.getTondoRegularTypeFace(getContext());
        TextView textViewCustomer = mView.findViewById(R.id.tv_past_queries_customer);
        TextView textViewSelf = mView.findViewById(R.id.tv_past_queries_self);

        textViewCustomer.setTypeface(tfRegular);
        textViewSelf.setTypeface(tfRegular);

        mView.findViewById(R.id.card_past_queries_customer).setOnClickListener(this);
        mView.findViewById(R.id.card_past_queries_self).setOnClickListener(this);

    }

    /**
     * Type 0 is self and 1 is customer, the same convention as the Type argument of the customer
     * decision-tree tabs. The replace swaps out any list already in the container.
     */
    private void openPastQueries(int type) {

        Fragment fragment = new FragmentCasesList();
        Bundle bundle = new Bundle();
        bundle.putInt("query", type);
        fragment.setArguments(bundle);

        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.addToBackStack("query");
        transaction.replace(R.id.frag_container_past, fragment, "query");
        transaction.commit();
    }

    /**
     * The open case list handles the back press first. If it does not consume it, the list itself
     * is popped and true is returned. The result is false only when no case list is showing, so
     * the parent tab handles the press.
     */
    public boolean doBack() {

        FragmentManager manager = getChildFragmentManager();
        Fragment frag = manager.findFragmentByTag("query");
        if (frag != null && frag instanceof FragmentCasesList) {

            boolean value = ((FragmentCasesList) frag).doBack();
            if (!value) {
                manager.popBackStack();
                LogUtils.errorLog("", "Fragment PastQueries Popped : True Return");
                return true;
            }
            return value;
        }

        return false;

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        FragmentManager manager = getChildFragmentManager();
        // Results go only to the tagged case list; when none is open they are just logged.
        Fragment frag = manager.findFragmentByTag("query");
        if (frag != null) {
            frag.onActivityResult(requestCode, resultCode, data);
        } else {
            LogUtils.errorLog("", "FragmentQueries NULL");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requireActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mView = inflater.inflate(R.layout.frag_past_queries, null);

        init();

        return mView;
    }

    @Override
    public void onClick(View view) {

        // The self card opens type 0 and the customer card opens type 1.
        if (view.getId() == R.id.card_past_queries_self) {
            openPastQueries(0);
        } else if (view.getId() == R.id.card_past_queries_customer) {
            openPastQueries(1);
        }
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return super.getDefaultViewModelCreationExtras();
    }
}
