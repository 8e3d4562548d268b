/*
 * Shows the outcome of a debit mandate submission from its arguments: an int status and an
 * optional parcelable response whose meta can override the message and label. The home button
 * clears the whole back stack and opens FragmentCustomerDebitMandate with form id "1". Back
 * presses are never consumed.
 */
package com.zalmevex.apblib.debitmandate.fragment;

import androidx.lifecycle.viewmodel.CreationExtras;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.base.BackPressHandler;
import com.zalmevex.apblib.debitmandate.dto.SubmitConsentMandateResponseDto;
import com.zalmevex.apblib.util.BusProvider;


public class FragmentDebitMandateResult extends Fragment implements View.OnClickListener,BackPressHandler {

    private TextView tvLabel, tvMessage;
    private SubmitConsentMandateResponseDto mDMResultForm;

    public FragmentDebitMandateResult() {

    }

    /**
     * A missing status defaults to -1, which counts as failure. For example, status 2 shows the
     * failure icon and "Oops!" but leaves the message unset, while status 1 also sets
     * finalScreenErrorMessage or the default error text when that is missing or empty. A response
     * object, if present, then replaces the message with its meta description and sets "Success!"
     * only when its meta status is the string "0".
     */
    private void init() {
        tvLabel = getView().findViewById(R.id.tvLabel);
        tvMessage = getView().findViewById(R.id.tvMessage);
        ImageView imgStatus = getView().findViewById(R.id.imgStatus);

        if (getArguments() != null) {
            if (getArguments().getInt("EXTRA_DEBIT_MANDATE_RESULT_STATUS", -1) != 0) {
                imgStatus.setImageResource(R.drawable.ic_failure);
                getView().findViewById(R.id.tvLabel).setVisibility(View.VISIBLE);
                tvLabel.setText("Oops!");
                if (getArguments().getInt("EXTRA_DEBIT_MANDATE_RESULT_STATUS", -1) == 1) {
                    if (!getArguments().containsKey("finalScreenErrorMessage") || TextUtils.isEmpty(getArguments().getString("finalScreenErrorMessage"))) {
                        tvMessage.setText(getString(R.string.debit_mandate_error_message));
                    } else {
                        tvMessage.setText(getArguments().getString("finalScreenErrorMessage"));
                    }
                }
            }

            mDMResultForm = getArguments().getParcelable("EXTRA_DEBIT_MANDATE_RESULT_FORM");
            if (mDMResultForm != null) {
                tvMessage.setText(mDMResultForm.getMeta().getDescription());
                if ("0".equals(mDMResultForm.getMeta().getStatus())) {
                    tvLabel.setText("Success!");
                }
            }

        }
        getView().findViewById(R.id.btn_home).setOnClickListener(this);
    }

    /**
     * popBackStack with a null name and flag 1 (POP_BACK_STACK_INCLUSIVE) pops every back-stack
     * entry. The new fragment then replaces the container content under a fresh entry named by
     * title.
     */
    private void loadFragment(Fragment fragment, String title) {

        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        fragmentManager.popBackStack(null, 1);
        FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
        beginTransaction.addToBackStack(title);
        beginTransaction.replace(R.id.frag_container, fragment, title);
        beginTransaction.commit();
    }

    /**
     * Restarts the debit mandate flow with fixed arguments, form id "1" and context path
     * "v3/debit_mandate".
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_home) {
            Bundle bundle = new Bundle();
            Fragment fragment = new FragmentCustomerDebitMandate();
            bundle.putString("form_id", "1");
            bundle.putString("form_builder_context_path", "v3/debit_mandate");
            fragment.setArguments(bundle);
            loadFragment(fragment, "CMS");

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        BusProvider.getInstance().register(this);
        return inflater.inflate(R.layout.frag_dm_result, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.getInstance().unregister(this);
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }


    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return super.getDefaultViewModelCreationExtras();
    }


    /**
     * Always false, so the host activity decides what back does.
     */
    @Override
    public boolean onBackPress() {
        return false;
    }
}
