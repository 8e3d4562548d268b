/*
 * Hosts the My Training screen: a ViewPager with three pages (the Training web page, the
 * Certification list and the FAQ web page) tied to a TabLayout. onCreateView inflates the layout,
 * then init finds the pager and tabs and calls setTabLayout, and afterwards a deep-link event is
 * tracked. Pages are added in the same order as the tabs, so tab index i matches page i.
 */
package com.garnerex.retailer.feature.training.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.FragmentAPBBase;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.adapter.ViewPagerAdapter;
import com.zalmevex.apblib.analytics.firebase.FirebaseEventType;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.util.Util;
import com.garnerex.retailer.feature.myinfo.fragment.FragmentWebView;
import com.google.android.material.tabs.TabLayout;

public class FragmentMyTraining extends FragmentAPBBase {

    private View mView;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private ViewPagerAdapter adapter;

    private int selectedTab = -1;

    private void init() {
        Util.getTondoBoldTypeFace(getContext());

        viewPager = mView.findViewById(R.id.view_pager_my_training);
        tabLayout = mView.findViewById(R.id.tablayout_my_training);

        setTabLayout();
    }

    private void setTabLayout() {
        // The child fragment manager makes the pages belong to this fragment rather than to the
        // activity.
        adapter = new ViewPagerAdapter(getChildFragmentManager());
        tabLayout.addTab(tabLayout.newTab().setText("Training"));
        adapter.addFrag(FragmentWebView.newInstance(22, APBLibApp.getMyTrainingUrl()), "Training");

        tabLayout.addTab(tabLayout.newTab().setText("Certification"));
        adapter.addFrag(new FragmentCertification(), "Certification");

        tabLayout.addTab(tabLayout.newTab().setText("FAQ"));
        adapter.addFrag(FragmentWebView.newInstance(22, APBLibApp.getFAQUrl()), "FAQ");

        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // setupWithViewPager rebuilds the tab strip from the pager adapter, so the tabs added by
        // hand above are replaced by tabs taken from the adapter's pages.
        tabLayout.setupWithViewPager(viewPager);

        // Stays -1 until the tabs are built, then marks the first tab as selected.
        selectedTab = 0;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.frag_my_training, null);
        init();
        // Runs on every view creation, after init, with the "MT" key and the DEEPLINK_MYTRAINING
        // event type.
        trackDeepLinkEvent("MT",FirebaseEventType.DEEPLINK_MYTRAINING.toString());
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Returns no journey name; only the TRAINING screen name is reported.
     */
    @Override
    public FirebaseJourneyName getEventJourneyName() {
        return null;
    }

    @Override
    public FirebaseScreenName getEventScreenName() {
        return FirebaseScreenName.TRAINING;
    }

}
