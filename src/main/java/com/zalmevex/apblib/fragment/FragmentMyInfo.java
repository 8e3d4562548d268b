/*
 * Shows a "My Info" screen with a bold title and three tabs, Certificate, Ledger and Reports,
 * backed by a ViewPager and its child fragments. onCreateView inflates the layout, registers with
 * the event bus and calls init, which finds the views and builds the tabs through setTabLayout.
 * When the Ledger page is selected, the page-change listener looks for the attached ledger child
 * fragment and calls onLegderSelect on it. The bus registration made in onCreateView is undone in
 * onDestroyView.
 */
package com.zalmevex.apblib.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.adapter.ViewPagerAdapter;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.Util;
import com.garnerex.retailer.feature.myinfo.fragment.FragmentMyInfoCertificate;
import com.garnerex.retailer.feature.myinfo.fragment.FragmentMyInfoLedger;
import com.google.android.material.tabs.TabLayout;

public class FragmentMyInfo extends Fragment {
    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Ledger is the second page added in setTabLayout, so its pager index is 1; reordering the
     * addFrag calls would require changing this value.
     */
    final private int LEDGER_TAB = 1;
    private int selectedTab = -1;
    private ViewPagerAdapter adapter;
    private View mView;

    private void init() {
        Typeface tondoBoldTypeFace = Util.getTondoBoldTypeFace(getContext());
        TextView title = mView.findViewById(R.id.tv_frag_my_info_title);
        title.setTypeface(tondoBoldTypeFace);
        title.setText("My Info");

        viewPager = mView.findViewById(R.id.view_pager_my_info);
        tabLayout = mView.findViewById(R.id.tablayout_my_info);
        setTabLayout();
    }

    private void setTabLayout() {
        // The child fragment manager is used so the tab pages are owned by this fragment and are
        // found later through getChildFragmentManager().getFragments().
        adapter = new ViewPagerAdapter(getChildFragmentManager());
        tabLayout.addTab(tabLayout.newTab().setText("Certificate"));
        adapter.addFrag(new FragmentMyInfoCertificate(), "Certificate");
        tabLayout.addTab(tabLayout.newTab().setText("Ledger"));
        adapter.addFrag(new FragmentMyInfoLedger(), "Ledger");
        tabLayout.addTab(tabLayout.newTab().setText("Reports"));
        adapter.addFrag(new FragmentMyInfoReports(), "Reports");
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Only the Ledger page triggers work; selecting Certificate (0) or Reports (2)
                // does nothing.
                if (position == LEDGER_TAB) {
                    // The ledger fragment is found by scanning every attached child fragment. If
                    // the pager has not created that page yet, the loop finds nothing and no call
                    // is made.
                    for (Fragment fragment : getChildFragmentManager().getFragments()) {
                        if (fragment instanceof FragmentMyInfoLedger) {
                            ((FragmentMyInfoLedger) fragment).onLegderSelect();
                        }
                    }
                }

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Linking runs after the adapter is set, so selecting a tab moves the pager and swiping
        // the pager moves the tab.
        tabLayout.setupWithViewPager(viewPager);
        selectedTab = 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.frag_my_info, null);
        // Registration happens before init, and the matching unregister is in onDestroyView.
        BusProvider.getInstance().register(this);

        init();
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.getInstance().unregister(this);
    }
}
