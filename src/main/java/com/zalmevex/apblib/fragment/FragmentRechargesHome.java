/*
 * Shows a "Recharges" screen with Mobile and DTH tabs in a ViewPager, and the fragment is its own
 * page-change listener. init finds the title, tab, pager and status views and then builds the tabs
 * in setTabLayout. When the DTH page is selected, onPageSelected gets that page from the adapter
 * and calls its onResumed method. setRechargeFeatureVisibility switches between the recharge
 * layout group and the feature-status group. The bus registration from onCreateView is removed in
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
import com.zalmevex.apblib.recharge.fragment.FragmentMobileRecharge;
import com.zalmevex.apblib.recharge.fragment.FragmentRechargeDthData;
import com.zalmevex.apblib.recharge.provider.RechargeNetworkProvider;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.Util;
import com.google.android.material.tabs.TabLayout;

public class FragmentRechargesHome extends Fragment implements ViewPager.OnPageChangeListener {

    private TabLayout mTabLayout;
    private ViewPagerAdapter mAdapter;
    private ViewPager mViewPager;
    private TextView mStatusText;
    private View mView;
    private RechargeNetworkProvider mRechargeNetProvider;
    private View mRechargeLayoutGrp;
    private View mStatusLayoutGrp;

    private void init() {
        Typeface tondoBoldTypeFace = Util.getTondoBoldTypeFace(getContext());
        TextView title = mView.findViewById(R.id.tv_frag_recharges_title);
        title.setTypeface(tondoBoldTypeFace);
        title.setText("Recharges");

        mTabLayout = mView.findViewById(R.id.tablayout_recharges);
        mViewPager = mView.findViewById(R.id.viewpager_recharges);
        mStatusText = mView.findViewById(R.id.tv_rechargeFeatureStatus);

        mRechargeLayoutGrp = mView.findViewById(R.id.recharge_layout_group);
        mStatusLayoutGrp = mView.findViewById(R.id.feature_status_group);

        setTabLayout();
    }

    /**
     * Exactly one of the two groups is visible afterwards: true shows the recharge tabs and hides
     * the status group, and false does the reverse. GONE also removes the hidden group from
     * layout.
     */
    private void setRechargeFeatureVisibility(boolean isReachargeFeature) {
        if (isReachargeFeature) {
            mRechargeLayoutGrp.setVisibility(View.VISIBLE);
            mStatusLayoutGrp.setVisibility(View.GONE);
        } else {
            mRechargeLayoutGrp.setVisibility(View.GONE);
            mStatusLayoutGrp.setVisibility(View.VISIBLE);
        }
    }

    private void setTabLayout() {
        mAdapter = new ViewPagerAdapter(getChildFragmentManager());

        // The tab order Mobile (0) then DTH (1) sets the pager positions that onPageSelected
        // receives.
        mTabLayout.addTab(mTabLayout.newTab().setText("Mobile"));
        mAdapter.addFrag(new FragmentMobileRecharge(), "Mobile");
        mTabLayout.addTab(mTabLayout.newTab().setText("DTH"));
        mAdapter.addFrag(new FragmentRechargeDthData(), "DTH");
        mViewPager.setAdapter(mAdapter);
        this.mTabLayout.setupWithViewPager(mViewPager);
        // The listener is added after setupWithViewPager, so tab taps and swipes both reach
        // onPageSelected.
        mViewPager.addOnPageChangeListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_recharges_home, null);
        BusProvider.getInstance().register(this);
        init();
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.getInstance().unregister(this);
    }

    @Override
    public void onPageSelected(int position) {
        // instantiateItem returns the adapter's page object for this position, which is cast to
        // Fragment.
        Fragment mCurrentFragment = (Fragment) mAdapter.instantiateItem(mViewPager, position);

        // Only the DTH page is notified; selecting Mobile falls through without any call.
        if (mCurrentFragment instanceof FragmentRechargeDthData) {
            ((FragmentRechargeDthData) mCurrentFragment).onResumed();
        }

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }



}
