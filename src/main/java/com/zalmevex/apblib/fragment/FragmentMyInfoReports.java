/*
 * Shows a list of report entries, and tapping an entry opens CommissionMeterActivity at a chosen
 * report. The list's labels come from R.array.my_info_reports_list and its icons from
 * Constants.ICONS_MY_INFO_REPORTS, both passed to APBChildListAdapter. A click maps the row
 * position to a "Selected Fragment" extra and swaps that row's icon to a selected image. After 300
 * ms it starts the activity through ActivityUtils and restores the row's original icon. The
 * fragment registers with the bus in onCreateView and unregisters in onDestroyView.
 */
package com.zalmevex.apblib.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.CommissionMeterActivity;
import com.zalmevex.apblib.adapter.APBChildListAdapter;
import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.util.BusProvider;
import com.garnerex.core.ActivityUtils;

public class FragmentMyInfoReports extends Fragment {

    private View mView;

    /**
     * Positions 0 to 3 map to the extra values 4001 to 4004, so row 2 sends 4003.
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(final AdapterView<?> parent, final View mListViewChild, int position, long id) {
            Intent myIntent = null;

            // Any position other than 0 to 3 leaves myIntent null, so the tap changes no icon and
            // opens nothing.
            switch (position) {
                case 0:
                    myIntent = new Intent(getContext(), CommissionMeterActivity.class);
                    myIntent.putExtra("Selected Fragment", 4001);
                    break;

                case 1:
                    myIntent = new Intent(getContext(), CommissionMeterActivity.class);
                    myIntent.putExtra("Selected Fragment", 4002);
                    break;

                case 2:
                    myIntent = new Intent(getContext(), CommissionMeterActivity.class);
                    myIntent.putExtra("Selected Fragment", 4003);
                    break;

                case 3:
                    myIntent = new Intent(getContext(), CommissionMeterActivity.class);
                    myIntent.putExtra("Selected Fragment", 4004);
                    break;

            }

            if (myIntent != null) {
                ((ImageView) mListViewChild.findViewById(R.id.home_icon)).setImageResource(R.drawable.ic_selected);
                // A final copy is needed because myIntent is assigned in several branches, so it
                // cannot be captured directly by the anonymous Runnable.
                final Intent finalMyIntent = myIntent;
                // The selected icon stays visible for the 300 ms delay. The Runnable then opens
                // the activity and puts back the icon at the same index of ICONS_MY_INFO_REPORTS
                // that the adapter used for that row.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ActivityUtils.INSTANCE.startSecureActivity(getActivity(), finalMyIntent);
                        ((ImageView) mListViewChild.findViewById(R.id.home_icon)).setImageResource(Constants.ICONS_MY_INFO_REPORTS[position]);
                    }
                }, 300);
            }
        }
    };

    private void init() {

        ListView listView_home = mView.findViewById(R.id.list_apb_main);
        listView_home.setVisibility(View.VISIBLE);
        // Row positions line up with indexes in both the string array and the icon array, and the
        // click handler relies on that order.
        listView_home.setAdapter(new APBChildListAdapter(getContext(), R.array.my_info_reports_list, Constants.ICONS_MY_INFO_REPORTS));
        listView_home.setOnItemClickListener(itemClickListener);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without a parent; the fragment manager attaches the returned view
        // itself.
        mView = inflater.inflate(R.layout.fragment_apb_main, null);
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
