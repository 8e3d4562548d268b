/*
 * Shows the DBT menu: five option rows each open FragmentDBTDetails with a mode string, and an
 * info row shows a one-button dialog explaining DBT. initView binds the rows from the inflated
 * layout and makes this fragment their click listener. onClick maps the clicked row's id to a
 * mode, then replaces the activity's frag_container with the details fragment. The step is added
 * to the back stack, so Back returns to this menu.
 */
package com.zalmevex.apblib.dbt.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.util.Util;

public class FragmentDBT extends Fragment implements View.OnClickListener {

    private View mLinkFirst;
    private View mLinkChange;
    private View mNoLinkOtherBank;
    private View mNoLinkNoBank;
    private View mDelink;
    private View mInfoView;

    private void initView(View view) {
        mLinkFirst = view.findViewById(R.id.tv_view_first_time_lnk_detail_layout);
        mLinkFirst.setOnClickListener(this);
        mLinkChange = view.findViewById(R.id.tv_view_link_airtel_payment_bank_detail_layout);
        mLinkChange.setOnClickListener(this);
        mNoLinkOtherBank = view.findViewById(R.id.tv_view_other_bank_account_detail_layout);
        mNoLinkOtherBank.setOnClickListener(this);
        mNoLinkNoBank = view.findViewById(R.id.tv_view_no_bank_acc_lnk_detail_layout);
        mNoLinkNoBank.setOnClickListener(this);
        mDelink = view.findViewById(R.id.tv_view_delink_airtel_payment_bank_detail_layout);
        mDelink.setOnClickListener(this);
        mInfoView =  view.findViewById(R.id.tvstaticInfoContainer);
        // The info row has its own listener, so its clicks never reach onClick and it needs no
        // branch there.
        mInfoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.showSingleButtonDialog(FragmentDBT.this.getContext(), FragmentDBT.this.getString(R.string.direct_benefit_transfer_is));
            }
        });
    }


    @Override
    public void onClick(View view) {
        // Only the five rows registered in initView call this method, so one of the branches
        // always sets the details fragment before the transaction runs.
        FragmentDBTDetails fragmentDBTDetails = null;
        if (view.getId() == R.id.tv_view_first_time_lnk_detail_layout) {
            // Each mode string goes to FragmentDBTDetails.newInstance as written; for example, the
            // delink row sends DELINK and the change-link row sends DELINK_AND_LINK. Changing a
            // string here changes what the details screen receives.
            fragmentDBTDetails = FragmentDBTDetails.newInstance("FIRST_TIME_LINK");
        } else if (view.getId() == R.id.tv_view_link_airtel_payment_bank_detail_layout) {
            fragmentDBTDetails = FragmentDBTDetails.newInstance("DELINK_AND_LINK");
        } else if (view.getId() == R.id.tv_view_other_bank_account_detail_layout) {
            fragmentDBTDetails = FragmentDBTDetails.newInstance("DO_NOT_WANT_DBT_IN_APB");
        } else if (view.getId() == R.id.tv_view_no_bank_acc_lnk_detail_layout) {
            fragmentDBTDetails = FragmentDBTDetails.newInstance("DO_NOT_WANT_DBT_IN_ANY_BANK");
        }else if (view.getId() == R.id.tv_view_delink_airtel_payment_bank_detail_layout) {
            fragmentDBTDetails = FragmentDBTDetails.newInstance("DELINK");
        }
        // replace removes this menu from the container, and addToBackStack under the name
        // fingerprint lets Back pop the details and bring the menu back. commit schedules the
        // change instead of running it at once.
        getActivity().getSupportFragmentManager().beginTransaction().addToBackStack("fingerprint").replace(R.id.frag_container,fragmentDBTDetails).commit();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_dbt, container, false);
        initView(view);
        return view;
    }

    /**
     * Takes no arguments, since the menu builds its rows from the layout alone.
     */
    public static FragmentDBT newInstance() {
        FragmentDBT fragment = new FragmentDBT();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
