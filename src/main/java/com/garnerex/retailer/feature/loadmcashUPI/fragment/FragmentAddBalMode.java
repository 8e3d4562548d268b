/*
 * Lets the user choose how to add balance: through UPI or by requesting it from a distributor. On
 * proceed, the UPI choice shows a loading dialog and asks UPIModeViewModel for a URL using the
 * "amount" argument. Observers registered in onCreate then dismiss the dialog and either open a
 * FragmentUPIWebView with that URL or toast the error. The distributor choice writes "RetDist" to
 * the activity-scoped FragSharedViewModel and pops the back stack, so other observers of that view
 * model can react. The view binding exists only between onCreateView and onDestroyView.
 */
package com.garnerex.retailer.feature.loadmcashUPI.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.databinding.FragAddBalModeBinding;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.Util;
import com.garnerex.retailer.feature.loadmcashUPI.dto.UPIModeResponseDTO;
import com.garnerex.retailer.feature.loadmcashUPI.viewmodel.FragSharedViewModel;
import com.garnerex.retailer.feature.loadmcashUPI.viewmodel.UPIModeViewModel;
import com.garnerex.retailer.feature.loadmcashUPI.webview.FragmentUPIWebView;

import java.util.Objects;

public final class FragmentAddBalMode extends Fragment implements View.OnClickListener {
    private UPIModeViewModel mUpiModeViewModel;
    private FragAddBalModeBinding _binding;
    private FragSharedViewModel mSharedViewModel;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The binding is available here because onCreateView has already inflated it.
        getBinding().btnProceed.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == null) {
            return;
        }
        if (v.getId() == R.id.btn_proceed) {
            int id = getBinding().rgAddBalanceMode.getCheckedRadioButtonId();
            // A value of -1 means no radio button in the group is checked.
            if (id == -1) {
                Util.showToastS(getString(R.string.msg_select_mode));
            } else if (id == R.id.rb_add_bal_upi) {
                DialogUtil.showLoadingDialog(getContext());
                // The reply does not return here; it arrives through the LiveData observers set up
                // in observeUpiModeData.
                if (getArguments() != null)
                    mUpiModeViewModel.getUpiUrl(getArguments().getString("amount"));
            }else if (id == R.id.rb_req_dist) {
                // setValue needs the main thread, which holds here because click callbacks run on
                // it.
                mSharedViewModel.getStringData().setValue("RetDist");

                if(getActivity() != null) {
                    Objects.requireNonNull(getActivity()).getSupportFragmentManager().popBackStackImmediate();
                }
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This view model is scoped to the fragment, whereas the shared one is scoped to the
        // activity, so every fragment of that activity gets the same instance.
        mUpiModeViewModel = new ViewModelProvider(this).get(UPIModeViewModel.class);
        if (getActivity() != null)
            mSharedViewModel = new ViewModelProvider(requireActivity()).get(FragSharedViewModel.class);

        // Observing in onCreate with the fragment as owner registers each observer once per
        // fragment instance, not once per recreated view.
        observeUpiModeData();
    }


    private void observeUpiModeData() {
        LiveData<UPIModeResponseDTO.DataDTO> liveData = mUpiModeViewModel.getUpiModeLiveData();
        if (liveData != null) {
            liveData.observe(this, dataDTO -> {
                DialogUtil.dismissLoadingDialog();
                // Null data or a null URL dismisses the dialog without navigating or showing any
                // message.
                if (dataDTO != null) {
                    String upiUrl = dataDTO.getUrl();
                    if (upiUrl != null) {
                        FragmentUPIWebView fragmentUPIWebView = getUPIWebViewFragment(upiUrl);
                        if (fragmentUPIWebView != null) {
                            openFragment(fragmentUPIWebView, "upiFrag");
                        }
                    }
                }
            });
        }
        LiveData<String> errorLiveData = mUpiModeViewModel.getErrorLiveData();
        if (errorLiveData != null) {
            errorLiveData.observe(this, error -> {
                DialogUtil.dismissLoadingDialog();
                if (error == null) {
                    // A null error still gets a generic message, so a toast always follows the
                    // dialog closing on this path.
                    error = getString(R.string.something_went_wrong);
                }
                Util.showToastS(error);
            });
        }
    }

    private FragmentUPIWebView getUPIWebViewFragment(String upiUrl) {
        FragmentUPIWebView fragmentUPIWebView = new FragmentUPIWebView();
        Bundle bundle = new Bundle();
        bundle.putString("upiUrl", upiUrl);
        fragmentUPIWebView.setArguments(bundle);
        return fragmentUPIWebView;
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        _binding = FragAddBalModeBinding.inflate(inflater, container, false);
        return getBinding().getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding lets the destroyed view be garbage-collected while the fragment
        // lives on, for example on the back stack. getBinding() returns null until the next
        // onCreateView.
        _binding = null;
    }

    private FragAddBalModeBinding getBinding() {
        return _binding;
    }

    private void openFragment(Fragment fragment, String tag) {
        if (null != getActivity()) {
            // replace() swaps the current content of frag_container for the given fragment. The
            // transaction is not added to the back stack, so pressing back does not return to this
            // screen.
            Objects.requireNonNull(getActivity()).getSupportFragmentManager().beginTransaction().replace(R.id.frag_container, fragment, tag).commit();
        }
    }

}
