/*
 * Collects a top-up amount for the retailer, shows the retailer's and distributor's numbers, and
 * either hands the amount to a mode-selection fragment or, once the shared view model reports
 * "RetDist", asks for an mPIN and sends a money request. onCreate creates the two fragment-scoped
 * view models and registers their observers, and onActivityCreated wires the listeners, fetches
 * the distributor number behind a loading dialog and starts watching the shared choice. Each
 * result or error observer dismisses that loading dialog. A successful request shows a dialog
 * whose OK button finishes the host activity. Amount bounds are checked both while typing and on
 * submit.
 */
package com.garnerex.retailer.feature.loadmcashUPI.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.databinding.FragAddBalanceBinding;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.Util;
import com.garnerex.retailer.feature.loadmcashUPI.dto.DistributorNumResponseDTO;
import com.garnerex.retailer.feature.loadmcashUPI.dto.RequestMoneyResponseDTO;
import com.garnerex.retailer.feature.loadmcashUPI.viewmodel.DistributorNumViewModel;
import com.garnerex.retailer.feature.loadmcashUPI.viewmodel.FragSharedViewModel;
import com.garnerex.retailer.feature.loadmcashUPI.viewmodel.RequestMoneyViewModel;

public final class FragmentAddBalance extends Fragment implements View.OnClickListener, TextWatcher {

    private RequestMoneyViewModel mRequestMoneyViewModel;
    private DistributorNumViewModel mDistributorNumViewModel;
    /**
     * Decides what submit does: false opens the mode options, true sends the money request. Only
     * observeSharedData sets it, and only to true.
     */
    private Boolean isRetDistSelected = false;
    /**
     * Taken from the activity's provider, so another fragment in the same activity can publish the
     * chosen mode here.
     */
    private FragSharedViewModel mSharedViewModel;
    /**
     * Both bounds are inclusive: 100 and 50000 pass, 99 and 50001 get an error.
     */
    private static final int MIN_TOP_UP_BALANCE = 100;
    private static final int MAX_TOP_UP_BALANCE = 50000;

    private String mMpin;
    private FragAddBalanceBinding _binding;
    private View mView;
    /**
     * Used as the OK action of the success dialog; finishes the host only while attached and not
     * already finishing.
     */
    private DialogInterface.OnClickListener okButtonClickListener = (dialog, which) -> {
        if (getActivity() != null && !requireActivity().isFinishing()) {
            requireActivity().finish();
        }
    };

    public FragmentAddBalance() {
        // Required empty public constructor
    }

    /**
     * Needs the binding, so it must run after onCreateView. The loading dialog shown here is
     * closed by the distributor observers.
     */
    private void init() {
        getBinding().btnSubmit.setOnClickListener(this);
        getBinding().etAmount.addTextChangedListener(this);
        getBinding().tvRetailerNumber.setText(APBSharedPrefrenceUtil.getString("mobileNo", null));
        DialogUtil.showLoadingDialog(getActivity());
        if (mDistributorNumViewModel != null)
            mDistributorNumViewModel.getDistributorNum();
    }

    /**
     * Registered from onCreate with the fragment as lifecycle owner, before any view exists; the
     * callbacks write to the binding, so they rely on data arriving while the view is alive.
     */
    private void observeDistributerNumberData() {
        if (mDistributorNumViewModel != null) {
            LiveData<DistributorNumResponseDTO.DataDTO> distributerNumLiveData = mDistributorNumViewModel.getDistributerNumLiveData();
            if (distributerNumLiveData != null)
                distributerNumLiveData.observe(this, dataDTO -> {
                    DialogUtil.dismissLoadingDialog();
                    // A null result clears the distributor number text.
                    getBinding().tvDistNumber.setText(dataDTO == null ? null : dataDTO.getDistNumber());

                });
        }
        if (mDistributorNumViewModel != null) {
            LiveData<String> distributerNumErrorLiveData = mDistributorNumViewModel.getDistributerNumErrorLiveData();
            if (distributerNumErrorLiveData != null)
                distributerNumErrorLiveData.observe(this, error -> {
                    DialogUtil.dismissLoadingDialog();
                    Util.showToastS(error == null ? getString(R.string.something_went_wrong) : error);

                });
        }
    }

    private void observeRequestMoneyData() {
        if (mRequestMoneyViewModel != null) {
            LiveData<RequestMoneyResponseDTO.DataDTO> requestMoneyLiveData = mRequestMoneyViewModel.getRequestMoneyLiveData();
            if (requestMoneyLiveData != null)
                requestMoneyLiveData.observe(this, dataDTO -> {
                    DialogUtil.dismissLoadingDialog();
                    String message;
                    // Zero, one or a null result are not all treated alike: 0 or 1 remaining uses
                    // the single-count text, while 2 or more, or a null result, uses the
                    // multiple-count text (null is then the format argument). For example 1
                    // remaining gives the single text and 3 gives the multiple one.
                    if (dataDTO == null || dataDTO.getNoOfRequestRemaining() >= 2) {

                        message = String.format(getString(R.string.request_multiple_count_text)
                                , dataDTO != null ? dataDTO.getNoOfRequestRemaining() : null);

                    } else {
                        message = String.format(getString(R.string.request_single_count_text)
                                , dataDTO.getNoOfRequestRemaining());
                    }
                    DialogUtil.showHomeDialogWithIconWithTitle(getActivity(), R.drawable.vector_tick_green,
                            getString(R.string.request_sent_text), getString(R.string.awaiting_approval_text),
                            message, "OK", false, okButtonClickListener);

                });
        }
        if (mRequestMoneyViewModel != null) {
            LiveData<String> requestMoneyErrorLiveData = mRequestMoneyViewModel.getRequestMoneyErrorLiveData();
            if (requestMoneyErrorLiveData != null)
                requestMoneyErrorLiveData.observe(this, error -> {
                    DialogUtil.dismissLoadingDialog();
                    Util.showToastS(error == null ? getString(R.string.something_went_wrong) : error);

                });
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // init runs before observeSharedData; the latter uses the view lifecycle and
        // mSharedViewModel, which stays null if no activity was attached in onCreate.
        init();
        observeSharedData();
    }

    @Override
    public void onClick(View v) {
        // A null view yields a null id and the click is ignored.
        Integer id = v == null ? null : v.getId();
        if (id != null && id == R.id.btn_submit) {
            if (!isRetDistSelected) {
                // Empty input is rejected before parsing.
                if(TextUtils.isEmpty(getBinding().etAmount.getText())){
                    Util.showToastS(getString(R.string.msg_enter_amt));
                    return;
                }
                long topUpAmount = Long.parseLong(String.valueOf(getBinding().etAmount.getText()));
                // For example 50 shows the minimum error, 75000 the maximum error, and 500 opens
                // the mode options.
                if (topUpAmount < MIN_TOP_UP_BALANCE) {
                    getBinding().etAmount.setError(getString(R.string.min_top_up_amt));
                } else if (topUpAmount > MAX_TOP_UP_BALANCE) {
                    getBinding().etAmount.setError(getString(R.string.max_top_up_amt));
                } else {
                    openAddBalanceOptions(String.valueOf(getBinding().etAmount.getText()));
                }
            } else {
                // Requires a 4-digit mPIN and stops here when the check fails.
                if(!Util.isValidInputTextFieldValue(getBinding().inputLayoutMpin,"Enter mPIN","Enter 4 digit mPIN",4)){
                    return;
                }
                    // When the layout has no edit text, String.valueOf turns the null into the
                    // text "null".
                    mMpin = String.valueOf(getBinding().inputLayoutMpin.getEditText() == null ? null : getBinding().inputLayoutMpin.getEditText().getText());
                    // The amount field was disabled when "RetDist" arrived, so this sends the
                    // amount entered earlier.
                    requestMoney(String.valueOf(getBinding().etAmount.getText()));

            }
        }
    }

    /**
     * Adds FragmentAddBalMode on top of frag_container with the amount as its "amount" argument.
     * Using add rather than replace keeps this view underneath, and the back-stack entry lets Back
     * return here.
     */
    private void openAddBalanceOptions(String amount) {

        Bundle addBalMode = new Bundle();
        addBalMode.putString("amount", amount);
        Fragment addBalModeFrag = new FragmentAddBalMode();
        addBalModeFrag.setArguments(addBalMode);
        FragmentActivity activity = getActivity();
        if (activity != null) {
            FragmentManager manager = activity.getSupportFragmentManager();
            if (manager != null) {
                FragmentTransaction transaction = manager.beginTransaction();
                if (transaction != null) {
                    FragmentTransaction transaction1 = transaction.addToBackStack("");
                    if (transaction1 != null) {
                        FragmentTransaction transaction2 = transaction1.add(R.id.frag_container, addBalModeFrag);
                        if (transaction2 != null)
                            transaction2.commit();
                    }
                }
            }
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment, so these view models live as long as it does, across
        // configuration changes.
        mRequestMoneyViewModel =  new ViewModelProvider(this).get(RequestMoneyViewModel.class);
        observeRequestMoneyData();
        mDistributorNumViewModel =  new ViewModelProvider(this).get(DistributorNumViewModel.class);
        observeDistributerNumberData();
        FragmentActivity activity = getActivity();
        if (activity != null) {
            mSharedViewModel = new ViewModelProvider(activity).get(FragSharedViewModel.class);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching; the fragment framework adds the returned root to the
        // container.
        _binding = FragAddBalanceBinding.inflate(inflater, container, false);
        mView = getBinding().getRoot();
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view reference once the view is gone; getBinding returns null from here until
        // the next onCreateView.
        _binding = null;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Empty text leaves any earlier error in place.
        if (s != null && !s.toString().equals("")) {
            long topUpAmount = 0;
            try {
                topUpAmount = Long.parseLong(s.toString());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            if (topUpAmount < MIN_TOP_UP_BALANCE) {
                getBinding().etAmount.setError(getString(R.string.min_top_up_amt));
            } else if (topUpAmount > MAX_TOP_UP_BALANCE) {
                getBinding().etAmount.setError(getString(R.string.max_top_up_amt));
            } else {
                // A value inside 100 to 50000 clears the error.
                getBinding().etAmount.setError(null);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Returns null outside the view lifecycle; callers dereference it directly.
     */
    private FragAddBalanceBinding getBinding() {
        return _binding;
    }

    private void observeSharedData() {
        mSharedViewModel.getStringData().observe(getViewLifecycleOwner(), s -> {
            // Any other value is ignored. "RetDist" locks the amount, reveals the mPIN field and
            // switches submit to sending the request.
            if ("RetDist".equals(s)) {
                getBinding().etAmount.setEnabled(false);
                getBinding().inputLayoutMpin.setVisibility(View.VISIBLE);
                isRetDistSelected = true;
            }
        });
    }

    private void requestMoney(String amount) {

        // Closed by the request result or error observer.
        DialogUtil.showLoadingDialog(getActivity());
        if (mRequestMoneyViewModel != null)
            mRequestMoneyViewModel.requestTopUpMoney(amount, mMpin);
    }
}
