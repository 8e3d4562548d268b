/*
 * Shows the My Info reports menu as a list built from a string-array resource and a matching set
 * of icons. It reuses a shared layout with its retailer balance section hidden. Tapping the item
 * at position 1 swaps the activity's fragment container to FragmentCommissionMeter and records the
 * change on the back stack. Other positions do nothing.
 */
package com.garnerex.retailer.feature.myinfo.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.zalmevex.apblib.FragmentAPBBase;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.adapter.APBChildListAdapter;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.util.BusProvider;


public class FragmentMyInfoReports extends FragmentAPBBase implements AdapterView.OnItemClickListener {
    private View mView;

    private void init() {
        // The shared fragment_apb_main layout has a balance section that this menu does not use,
        // so it is hidden.
        mView.findViewById(R.id.ll_retailer_balance).setVisibility(View.GONE);
        ListView list = mView.findViewById(R.id.list_apb_main);
        // The adapter pairs each entry of the string array with an icon from the constants set.
        APBChildListAdapter adapter = new APBChildListAdapter(getContext(), R.array.my_info_reports_list, Constants.ICONS_MY_INFO_REPORTS);
        list.setAdapter(adapter);
        list.setOnItemClickListener(this);

    }

    /**
     * Replaces the contents of frag_container rather than adding on top. The transaction goes on
     * the back stack under "Commission Meter", so Back returns to this menu.
     */
    private void openCommissionMeterFragment() {
        FragmentCommissionMeter fragment = new FragmentCommissionMeter();
        FragmentManager sfm = getActivity().getSupportFragmentManager();
        FragmentTransaction ftrans = sfm.beginTransaction();
        ftrans.addToBackStack("Commission Meter");
        ftrans.replace(R.id.frag_container, fragment, "Commission Meter");
        ftrans.commit();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets FLAG_SECURE on the host activity's whole window, which blocks screenshots and
        // non-secure displays.
        requireActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_apb_main, null);
        // Registers this fragment with the shared bus before the list is built.
        BusProvider.getInstance().register(this);
        init();
        return mView;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions count from 0, and only position 1 has an action; taps on any other row are
        // ignored.
        switch (position) {
            case 1:
                openCommissionMeterFragment();
                break;
        }

    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return super.getDefaultViewModelCreationExtras();
    }

    @Override
    public FirebaseJourneyName getEventJourneyName() {
        return FirebaseJourneyName.INFO;
    }

    @Override
    public FirebaseScreenName getEventScreenName() {
        return FirebaseScreenName.REPORT;
    }
}
