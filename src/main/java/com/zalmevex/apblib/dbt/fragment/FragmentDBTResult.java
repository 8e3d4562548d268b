/*
 * Shows the outcome of a finished DBT action. The header, text and optional icon are chosen by the
 * "dbtAction" argument. The home button finishes the host activity, which closes the whole flow.
 */
package com.zalmevex.apblib.dbt.fragment;

import androidx.lifecycle.viewmodel.CreationExtras;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zalmevex.apblib.R;


public class FragmentDBTResult extends Fragment implements View.OnClickListener {
    private TextView mResultHeader;
    private TextView mResultText;
    private Button mHomeButton;
    private String mDbtAction;
    private ImageView mResultIcon;

    /**
     * The case strings match the actions handled in FragmentDBTLink. An unknown action leaves the
     * layout's default texts. The icon is made visible only for the two "do not want" outcomes;
     * the other cases keep the layout's own visibility.
     */
    private void initViewData(View view) {
        mResultHeader = (TextView) view.findViewById(R.id.tv_result_title);
        mResultText = (TextView) view.findViewById(R.id.tv_result_text);
        mHomeButton = (Button) view.findViewById(R.id.btn_result_home);
        mResultIcon = (ImageView) view.findViewById(R.id.result_icon);
        mHomeButton.setOnClickListener(this);
        switch (mDbtAction) {
            case "DO_NOT_WANT_DBT_IN_ANY_BANK":
                mResultHeader.setText(getString(R.string.direct_benefit_transfer));
                mResultText.setText(getString(R.string.dbt_no_bank_account_link_success_msg));
                mResultIcon.setVisibility(View.VISIBLE);
                mResultIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_no_acc_link));
                break;
            case "DELINK_AND_LINK":
                mResultHeader.setText(getString(R.string.dbt_link_success_title));
                mResultText.setText(getString(R.string.dbt_link_success_desc));
                break;
            case "DO_NOT_WANT_DBT_IN_APB":
                mResultHeader.setText(getString(R.string.direct_benefit_transfer));
                mResultText.setText(getString(R.string.dbt_other_bank_account_link_success_msg));
                mResultIcon.setVisibility(View.VISIBLE);
                mResultIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_other_acc_link));
                break;
            case "FIRST_TIME_LINK":
                mResultHeader.setText(getString(R.string.dbt_link_success_title));
                mResultText.setText(getString(R.string.dbt_first_link_success_desc));
                break;

            case "DELINK":
                mResultHeader.setText(getString(R.string.dbt_de_link_success_title));
                mResultText.setText(getString(R.string.dbt_delink_success_desc));
                break;
        }
    }

    /**
     * The bundle key must match the one onCreate reads.
     */
    public static FragmentDBTResult newInstance(String dbtAction) {
        FragmentDBTResult fragmentDBTResult = new FragmentDBTResult();
        Bundle bundle = new Bundle();
        bundle.putString("dbtAction", dbtAction);
        fragmentDBTResult.setArguments(bundle);
        return fragmentDBTResult;
    }

    @Override
    public void onClick(View v) {
        // Finishes the activity instead of popping this fragment, because FragmentDBTLink cleared
        // the back stack before showing this screen.
        if (v.getId() == R.id.btn_result_home) {
            getActivity().finish();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read here so that initViewData, called later from onCreateView, can switch on it.
        if (getArguments() != null) {
            mDbtAction = getArguments().getString("dbtAction");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_dbt_result, container, false);
        initViewData(view);
        return view;
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return super.getDefaultViewModelCreationExtras();
    }
}
