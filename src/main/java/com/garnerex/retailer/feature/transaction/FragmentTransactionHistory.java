/*
 * Shows a "Transaction History" screen whose six tabs each hold a history list from a different
 * service area. onCreateView inflates the layout, registers the fragment with the event bus and
 * calls init, which styles the title and then wires a ViewPager to a TabLayout. The nested pager
 * adapter builds one child fragment per position and gives each tab its label. The bus
 * registration made for each view is undone in onDestroyView.
 */
package com.garnerex.retailer.feature.transaction;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zalmevex.apblib.FragmentAPBBase;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.apy.fragments.APBPensionTransHistoryFragment;
import com.zalmevex.apblib.cms.fragment.CMSTrxHistoryFragment;
import com.zalmevex.apblib.pmjjby.fragment.FragmentInsuranceTransxHistory;
import com.zalmevex.apblib.sendmoney.fragment.FragmentRemmitanceTranxHistory;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.Util;
import com.garnerex.utilities.feature.refund.fragment.FragmentRechargeTranxHistory;
import com.garnerex.utilities.feature.refund.fragment.FragmentUtilityTranxHistory;
import com.google.android.material.tabs.TabLayout;

import androidx.lifecycle.viewmodel.CreationExtras;

public class FragmentTransactionHistory extends FragmentAPBBase {

    private View mView;

    private ViewPager viewPager;
    private TabLayout tabLayout;
    private TransactionHistoryPagerAdapter adapter;

    private int selectedTab = -1;

    public FragmentTransactionHistory() {
        // Required empty public constructor
    }

    /**
     * mView must already be inflated, because every view here is looked up from it; that is why
     * onCreateView calls this only after inflating.
     */
    private void init() {
        Typeface typeface = Util.getTondoBoldTypeFace(getContext());
        TextView textView = mView.findViewById(R.id.tv_frag_my_info_title);
        textView.setTypeface(typeface);
        textView.setText("Transaction History");
        viewPager = mView.findViewById(R.id.view_pager_my_info);
        tabLayout = mView.findViewById(R.id.tablayout_my_info);
        setTabLayout();
    }


    private void setTabLayout() {

        // The child fragment manager keeps the six history pages nested inside this fragment, so
        // they are managed along with it rather than with the activity.
        adapter = new TransactionHistoryPagerAdapter(getChildFragmentManager());

        tabLayout.addTab(tabLayout
                .newTab().setText("Remittance"));

        tabLayout.addTab(tabLayout
                .newTab().setText("Utility"));


        tabLayout.addTab(tabLayout
                .newTab().setText("Recharges"));

        tabLayout.addTab(tabLayout
                .newTab().setText("Insurance"));

        tabLayout.addTab(tabLayout
                .newTab().setText("Pension"));

        tabLayout.addTab(tabLayout
                .newTab().setText("Cash Drop and Pickup"));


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

        // setupWithViewPager clears the tab strip and rebuilds it from the adapter's getPageTitle
        // values, so the labels shown come from the adapter, and tab clicks and page swipes stay
        // in step.
        tabLayout.setupWithViewPager(viewPager);

        selectedTab = 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE makes Android block screenshots and show blank content in the recent-apps
        // preview. It is set on the whole host activity window, not just this fragment, and
        // nothing here clears it.
        requireActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null parent, the layout params declared on the layout's root element are not
        // applied.
        mView = inflater.inflate(R.layout.frag_my_info, null);
        // Registration runs on each view creation and is paired with the unregister in
        // onDestroyView, so the fragment is registered only while it has a view.
        BusProvider.getInstance().register(this);
        init();
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.getInstance().unregister(this);
    }

    @NonNull
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return super.getDefaultViewModelCreationExtras();
    }

    @Nullable
    @Override
    public FirebaseJourneyName getEventJourneyName() {
        return FirebaseJourneyName.TRANSACTION;
    }

    @Nullable
    @Override
    public FirebaseScreenName getEventScreenName() {
        // Only the journey name is reported for analytics; no screen name is given.
        return null;
    }
    //-------------------------------PAGER ADAPTER---------------------------------------------//

    @SuppressWarnings("deprecation")
    public static class TransactionHistoryPagerAdapter extends FragmentPagerAdapter {

        /**
         * The deprecated constructor, hence the SuppressWarnings above, keeps pages in the
         * fragment manager. getItem is called only for a position whose fragment does not already
         * exist there.
         */
        public TransactionHistoryPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            // Positions 0 to 5 follow the same order as the titles in getPageTitle. The null
            // fallback is never reached, because getCount limits the pager to those six positions.
            switch (position) {
                case 0:
                    return new FragmentRemmitanceTranxHistory();
                case 1:
                    return new FragmentUtilityTranxHistory();
                case 2:
                    return new FragmentRechargeTranxHistory();
                case 3:
                    return new FragmentInsuranceTransxHistory();
                case 4:
                    return new APBPensionTransHistoryFragment();
                case 5:
                    return new CMSTrxHistoryFragment();
            }

            return null;
        }


        @Override
        public int getCount() {
            // This count must stay equal to the number of cases in getItem and getPageTitle. A
            // larger value would make getItem return null for the extra page.
            return 6;
        }


        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return "Remittance";
                case 1:
                    return "Utility";
                case 2:
                    return "Recharges";
                case 3:
                    return "Insurance";
                case 4:
                    return "Pension";
                case 5:
                    return "Cash Drop and Pickup";

            }
            return "";
        }

    }


}
