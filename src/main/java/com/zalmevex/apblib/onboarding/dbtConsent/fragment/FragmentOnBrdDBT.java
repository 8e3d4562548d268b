/*
 * Shows the DBT onboarding choice screen with two link options and an info panel. Tapping either
 * option clears the whole fragment back stack and shows a FragmentDBTStatus built for that option
 * and the DbtBlock. onCreate reads the block from the "aadhaarBlock" argument, but newInstance
 * attaches no arguments, so the block is present only when a caller sets them separately.
 */
package com.zalmevex.apblib.onboarding.dbtConsent.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.dbt.fragment.FragmentDBTStatus;
import com.zalmevex.apblib.onboarding.dbtConsent.dto.DbtBlock;
import com.zalmevex.apblib.util.Util;

public class FragmentOnBrdDBT extends Fragment implements View.OnClickListener {

    /**
     * Onboarding data handed to the next screen; it stays null when the fragment was given no
     * arguments.
     */
    private DbtBlock mDbtBlock;
    private View mLinkFirst, mLinkChange, mInfoView;

    public FragmentOnBrdDBT() {
    }

    /**
     * Sends both option views to this fragment's onClick, and gives the info container its own
     * listener that opens a one-button dialog explaining DBT.
     */
    private void initView(View parent) {
        mLinkFirst = parent.findViewById(R.id.tv_view_first_time_lnk_detail_layout);
        mLinkFirst.setOnClickListener(FragmentOnBrdDBT.this);
        mLinkChange = parent.findViewById(R.id.tv_view_link_airtel_payment_bank_detail_layout);
        mLinkChange.setOnClickListener(FragmentOnBrdDBT.this);
        mInfoView = parent.findViewById(R.id.tvstaticInfoContainer);
        mInfoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.showSingleButtonDialog(getContext(), getString(R.string.direct_benefit_transfer_is));
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the two option views use this listener, so type always ends up as one of the two
        // action strings.
        String type = null;
        if (v.getId() == R.id.tv_view_first_time_lnk_detail_layout) {
            type = "FIRST_TIME_LINK";
        } else if (v.getId() == R.id.tv_view_link_airtel_payment_bank_detail_layout) {
            type = "DELINK_AND_LINK";
        }
        FragmentDBTStatus fragmentDBTStatus = FragmentDBTStatus.newInstanceOnboarding(type, mDbtBlock);
        // Clearing every back-stack entry first means Back from the status screen unwinds only the
        // entry pushed here, not earlier onboarding steps.
        requireActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        FragmentTransaction fragmentTransaction = requireActivity().getSupportFragmentManager().beginTransaction();
        // The same tag names both the back-stack entry and the fragment, so either can be found or
        // popped by it.
        fragmentTransaction.addToBackStack("backRestrictFragmentsTag");
        fragmentTransaction.replace(R.id.frag_container, fragmentDBTStatus, "backRestrictFragmentsTag");
        fragmentTransaction.commit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mDbtBlock = getArguments().getParcelable("aadhaarBlock");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_onbrd_dbt, container, false);
        initView(view);
        return view;
    }

    public static FragmentOnBrdDBT newInstance() {
        return new FragmentOnBrdDBT();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
