/*
 * Shows a titled screen whose tab bar and pager hold a single mPIN reset tab. onCreateView
 * inflates the layout and registers the fragment on the shared bus. init then styles the title,
 * finds the pager and tab bar, and builds the tabs. onDestroyView unregisters from the bus,
 * pairing with that registration.
 */
package com.zalmevex.apblib.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.adapter.ViewPagerAdapter;
import com.zalmevex.apblib.customer.fragment.FragmentCustomerMPINResetTab;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.Util;
import com.google.android.material.tabs.TabLayout;

public class FragmentCustomerAccount extends Fragment {

    private View mView;

    private TabLayout tabLayout;
    private ViewPagerAdapter adapter;
    private ViewPager viewPager;
    private int selectedTab = -1;

    private void setTabLayout() {
        // The child fragment manager ties the tab fragment's lifecycle to this fragment.
        adapter = new ViewPagerAdapter(getChildFragmentManager());
        tabLayout.addTab(tabLayout.newTab().setText("mPIN Reset"));
        adapter.addFrag(new FragmentCustomerMPINResetTab(), "mPIN Reset");

        viewPager.setAdapter(adapter);
        // setupWithViewPager rebuilds the tabs from the adapter's page titles, so the label shown
        // is the title passed to addFrag.
        tabLayout.setupWithViewPager(viewPager);
        // Marks tab 0, the only tab, as selected.
        selectedTab = 0;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so layout parameters from a container are not applied to
        // the root view.
        mView = inflater.inflate(R.layout.frag_my_info, null);
        BusProvider.getInstance().register(this);
        init();
        return mView;
    }

    private void init() {
        Typeface typeface = Util.getTondoBoldTypeFace(getContext());

        TextView tvTitle = mView.findViewById(R.id.tv_frag_my_info_title);
        tvTitle.setTypeface(typeface);
        tvTitle.setText("Customer Account Management");

        viewPager = mView.findViewById(R.id.view_pager_my_info);
        tabLayout = mView.findViewById(R.id.tablayout_my_info);

        setTabLayout();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.getInstance().unregister(this);
    }
}
