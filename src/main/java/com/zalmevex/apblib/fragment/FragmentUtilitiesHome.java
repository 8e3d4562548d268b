/*
 * Shows a "Utilities Bill Pay" screen with ELECTRICITY, GAS and WATER tabs in a ViewPager, and the
 * fragment is its own page-change listener. Each tab fragment gets a "utility_tab" argument equal
 * to its tab title. All three pages are kept alive by an offscreen limit of 2. When GAS or WATER
 * is selected, checkForBaseData calls a loading check on that page's fragment; ELECTRICITY gets no
 * call. The bus registration from onCreateView is undone in onDestroyView.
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
import com.zalmevex.apblib.utility.fragment.FragmentTabUtilityElectricity;
import com.zalmevex.apblib.utility.fragment.FragmentTabUtilityGas;
import com.zalmevex.apblib.utility.fragment.FragmentTabUtilityWater;
import com.google.android.material.tabs.TabLayout;

public class FragmentUtilitiesHome extends Fragment implements ViewPager.OnPageChangeListener {

    private TabLayout myTabLayout;
    private ViewPagerAdapter myPagerAdapter;
    private ViewPager myViewPager;
    private View mView;

    private void init() {
        Typeface tondoBoldTypeFace = Util.getTondoBoldTypeFace(getContext());
        TextView title = mView.findViewById(R.id.tv_frag_utility_title);
        title.setTypeface(tondoBoldTypeFace);
        title.setText("Utilities Bill Pay");

        myTabLayout = mView.findViewById(R.id.tablayout_utilities);
        myViewPager = mView.findViewById(R.id.viewpager_utility);

        initialiseTabLayout();
    }

    private void initialiseTabLayout() {
        myPagerAdapter = new ViewPagerAdapter(getChildFragmentManager());
        // mFragment starts null and is set back to null after each tab is added, so all three
        // blocks run in order, giving ELECTRICITY=0, GAS=1 and WATER=2.
        Fragment mFragment = null;
        Bundle bundle = null;

        if (mFragment == null) {
            bundle = new Bundle();
            // Each tab fragment reads its type from the "utility_tab" argument, whose value
            // matches the tab title.
            bundle.putString("utility_tab", "ELECTRICITY");
            mFragment = new FragmentTabUtilityElectricity();
            mFragment.setArguments(bundle);
            myTabLayout.addTab(myTabLayout.newTab().setText("ELECTRICITY"));
            myPagerAdapter.addFrag(mFragment, "ELECTRICITY");
            mFragment = null;
        }

        if (mFragment == null) {
            bundle = new Bundle();
            bundle.putString("utility_tab", "GAS");
            mFragment = new FragmentTabUtilityGas();
            mFragment.setArguments(bundle);
            myTabLayout.addTab(myTabLayout.newTab().setText("GAS"));
            myPagerAdapter.addFrag(mFragment, "GAS");
            mFragment = null;
        }

        if (mFragment == null) {
            bundle = new Bundle();
            bundle.putString("utility_tab", "WATER");
            mFragment = new FragmentTabUtilityWater();
            mFragment.setArguments(bundle);
            myTabLayout.addTab(myTabLayout.newTab().setText("WATER"));
            myPagerAdapter.addFrag(mFragment, "WATER");
        }


        myViewPager.setAdapter(myPagerAdapter);
        // With three pages and a limit of 2, the other two pages are always within range of the
        // current one, so none is destroyed when switching tabs.
        myViewPager.setOffscreenPageLimit(2);

        myViewPager.addOnPageChangeListener(this);

        // Linking runs after the adapter is set, so tab taps and swipes both reach onPageSelected.
        myTabLayout.setupWithViewPager(myViewPager);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.frag_utilities_home, container, false);
        BusProvider.getInstance().register(this);
        init();
        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.getInstance().unregister(this);
    }

    @Override
    public void onPageSelected(int position) {
        checkForBaseData(position);
    }

    /**
     * Only positions 1 (GAS) and 2 (WATER) trigger a check; position 0 does nothing. The page
     * comes from the adapter's getItem, and the instanceof test skips the call when another type
     * sits at that position.
     */
    private void checkForBaseData(int position) {
        if (position == 1) {
            Fragment mCurrentFragment = myPagerAdapter.getItem(position);
            if (mCurrentFragment instanceof FragmentTabUtilityGas) {
                ((FragmentTabUtilityGas) mCurrentFragment).checkForFetchList();
            }
        } else if (position == 2) {
            Fragment mCurrentFragment = myPagerAdapter.getItem(position);
            if (mCurrentFragment instanceof FragmentTabUtilityWater) {
                ((FragmentTabUtilityWater) mCurrentFragment).checkBaseList();
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
