/*
 * Shows two buttons that each open a shared web view screen, one with the new-purchase URL and one
 * with the transaction-history URL, by replacing the activity's frag_container and adding a
 * back-stack entry. It also refreshes the retailer balance. A successful activity result with
 * request code 100 starts a profile fetch on a background executor, and the answer comes back as a
 * ProfileFetchEvent through the event bus. That handler stores the balance and asks the host
 * activity to redraw its toolbar. The view binding and the bus registration both last from
 * onCreateView to onDestroyView.
 */
package com.zalmevex.apblib.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.databinding.FragGooglePlayBinding;
import com.zalmevex.apblib.event.ProfileFetchEvent;
import com.zalmevex.apblib.response.ProfileResponse;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.zalmevex.apblib.webview.CommonWebViewFragment;
import com.garnerex.retailer.feature.myprofile.model.dto.ProfileRequestDTO;
import com.garnerex.retailer.feature.myprofile.model.response.ProfileResponseDTO;
import com.garnerex.retailer.feature.myprofile.task.ProfileFetchTask;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.viewmodel.CreationExtras;
import com.squareup.otto.Subscribe;

public final class FragmentGooglePlay extends Fragment implements View.OnClickListener {

    /**
     * Non-null only between onCreateView and onDestroyView; getBinding throws outside that window.
     */
    private FragGooglePlayBinding _binding;

    /**
     * Request code compared in onActivityResult and exposed through getINTENT_GOOGLE_PLAY.
     */
    private final int INTENT_GOOGLE_PLAY = 100;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup,
                             Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        _binding = FragGooglePlayBinding.inflate(layoutInflater, viewGroup, false);
        // Registered with the view so onProfileFetched is delivered only while the view exists.
        BusProvider.getInstance().register(this);
        return getBinding().getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Listeners are attached after the binding exists; getBinding would throw before
        // onCreateView.
        init();
    }

    private void init() {
        getBinding().newPurchase.setOnClickListener(this);
        getBinding().viewHistory.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        // Dispatches on the clicked view's id; clicks from any other view are ignored.
        if (v.getId() == R.id.newPurchase) {
            FragmentActivity activity = getActivity();
            // When getActivity() returns null, the click does nothing.
            if (activity != null) {
                Fragment fragment = new CommonWebViewFragment();
                Bundle args = new Bundle();
                // The URL is passed under the "url" key, which the web view fragment receives as
                // its argument.
                args.putString("url", APBLibApp.getGPRCWebUrl());
                FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
                Intrinsics.checkNotNullExpressionValue(transaction, "it.supportFragmentManager.beginTransaction()");
                fragment.setArguments(args);
                transaction.replace(R.id.frag_container, fragment);
                // The back-stack entry makes Back return to this screen from the web view.
                transaction.addToBackStack(Constants.APBTitleBarHeading.SBA_NEW_ONBOARD);
                transaction.commit();
            }
        } else if (v.getId() == R.id.viewHistory) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                Fragment fragment = new CommonWebViewFragment();
                Bundle args = new Bundle();
                args.putString("url", APBLibApp.getGPRCTxnHistoryWebUrl());
                FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
                Intrinsics.checkNotNullExpressionValue(transaction, "it.supportFragmentManager.beginTransaction()");
                fragment.setArguments(args);
                transaction.replace(R.id.frag_container, fragment);
                transaction.addToBackStack(Constants.APBTitleBarHeading.SBA_NEW_ONBOARD);
                transaction.commit();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the view hierarchy; it is recreated on the next
        // onCreateView.
        _binding = null;
        BusProvider.getInstance().unregister(this);
    }

    private FragGooglePlayBinding getBinding() {
        FragGooglePlayBinding binding = _binding;
        // Throws when the binding is null, so a call after onDestroyView fails at once instead of
        // touching a dead view.
        Intrinsics.checkNotNull(binding);
        return binding;
    }

    /**
     * Shows the loading dialog and submits the fetch to the default executor. The response reaches
     * onProfileFetched as a bus event.
     */
    public final void fetchProfile() {
        ProfileRequestDTO requestDTO = new ProfileRequestDTO();
        requestDTO.setChannel("RAPP");
        requestDTO.setFeSessionId(Util.sessionId());
        requestDTO.setLanguageId("001");
        DialogUtil.showLoadingDialog(getActivity());
        ProfileFetchTask task = new ProfileFetchTask(requestDTO);
        ThreadUtils.getDefaultExecutorService().submit(task);
    }

    @Subscribe
    public final void onProfileFetched(ProfileFetchEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // Closes the dialog before checking the response, so it is dismissed on every outcome.
        DialogUtil.dismissLoadingDialog();
        ProfileResponse response = event.getResponse();
        FragmentActivity activity = getActivity();
        if (response != null) {
            ProfileResponseDTO responseDTO = response.getResponseDTO();
            if ((responseDTO != null) && (responseDTO.getCurrentBal() != null)) {
                // The balance string is saved under "Retailer Balance" before the toolbar refresh,
                // so it is kept even if that refresh fails.
                APBSharedPrefrenceUtil.putString("Retailer Balance", responseDTO.getCurrentBal());
                try {
                    // A host that is not an APBActivity throws on the cast, and a null host throws
                    // in checkNotNull. Both are caught and shown as a toast.
                    APBActivity apbActivity = (APBActivity) activity;
                    Intrinsics.checkNotNull(apbActivity);
                    apbActivity.setToolBarBalance();
                } catch (Exception e) {
                    Toast.makeText(getActivity(), getString(R.string.retailer_balance_not_update), Toast.LENGTH_SHORT).show();
                }
            } else {
                // Reached when the payload or its current balance is null; nothing is stored in
                // that case.
                Toast.makeText(getActivity(), getString(R.string.balance_retailer_update_error), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getActivity(), getString(R.string.balance_retailer_update_error), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 100 starts a profile refresh.
        if (resultCode == Activity.RESULT_OK && requestCode == INTENT_GOOGLE_PLAY) {
            fetchProfile();
        }
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return super.getDefaultViewModelCreationExtras();
    }

    public final int getINTENT_GOOGLE_PLAY() {
        return INTENT_GOOGLE_PLAY;
    }
}
