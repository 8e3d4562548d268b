/*
 * Shows a dismissible dialog with a title and a list of benefit lines plus a terms link, all taken
 * from the arguments Bundle that newInstance fills. On view creation the view model is obtained,
 * the arguments are copied into an AccountBenefits object handed to the list adapter, the close
 * button is wired, and the dialog window is made transparent. The view binding exists only between
 * onCreateView and onDestroyView, and every view access goes through getBinding, which fails
 * outside that span.
 */
package com.zalmevex.apblib.onboarding.fragment;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalmevex.apblib.databinding.FragOnboardAccountBenefitsBinding;
import com.zalmevex.apblib.onboarding.adapter.OnBoardAccountBenefitAdapter;
import com.zalmevex.apblib.onboarding.dto.AccountBenefits;
import com.zalmevex.apblib.onboarding.vm.OnBoardAccountOfferVewModel;
import com.zalmevex.apblib.util.DeviceUtils;
import com.zalmevex.apblib.util.Util;

import java.util.ArrayList;
import java.util.Objects;

public final class FragmentOnBoardAccountBenefits extends DialogFragment {
    public static final String TAG = "FragmentOnBoardAccountBenefits";
    /**
     * These key values must match the literals used in newInstance and setupView; KEY_TNC_LINK
     * holds "KEY_TNC", not its own name.
     */
    private static final String KEY_TITLE = "KEY_TITLE";
    private static final String KEY_DATA = "KEY_DATA";
    private static final String KEY_TNC_LINK = "KEY_TNC";
    /**
     * Single shared factory instance; its private constructor keeps callers from making others.
     */
    public static final Companion Companion = new Companion();
    private FragOnboardAccountBenefitsBinding _binding;
    private OnBoardAccountBenefitAdapter adapter;
    private OnBoardAccountOfferVewModel viewModel;

    /** The same as Companion.newInstance, in the form Kotlin callers reach. */
    public static FragmentOnBoardAccountBenefits newInstance(String title, ArrayList<String> data, String tncLink) {
        return Companion.newInstance(title, data, tncLink);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Arguments go into a Bundle rather than fields so the framework can restore them when it
         * recreates the fragment.
         */
        public final FragmentOnBoardAccountBenefits newInstance(String title, ArrayList<String> data, String tncLink) {
            Bundle args = new Bundle();
            args.putString("KEY_TITLE", title);
            args.putStringArrayList("KEY_DATA", data);
            args.putString("KEY_TNC", tncLink);
            FragmentOnBoardAccountBenefits fragmentOnBoardAccountBenefits = new FragmentOnBoardAccountBenefits();
            fragmentOnBoardAccountBenefits.setArguments(args);
            return fragmentOnBoardAccountBenefits;
        }
    }

    /**
     * Called from onViewCreated after the binding exists; every argument read tolerates a missing
     * Bundle and passes null on to the views and adapter.
     */
    private final void setupView(View rootView) {
        getBinding().tvTitle.setTypeface(Util.getTondoBoldTypeFace(getContext()));
        TextView textView = getBinding().tvTitle;
        Bundle arguments = getArguments();
        String tncLink = null;
        textView.setText(arguments == null ? null : arguments.getString("KEY_TITLE"));
        // Dialog width is the first value from getResolution less 50 dp converted to pixels; for
        // example 1080 less a converted 150 gives 930.
        getBinding().llDialog.getLayoutParams().width = DeviceUtils.getResolution(getContext())[0] - Util.dpToPixels(getContext(), 50.0f);
        // Changing the layout params in place does not by itself trigger a new layout, so one is
        // requested.
        rootView.requestLayout();
        Bundle dataArguments = getArguments();
        ArrayList<String> dataList = dataArguments == null ? null : dataArguments.getStringArrayList("KEY_DATA");
        Bundle tncArguments = getArguments();
        if (tncArguments != null) {
            tncLink = tncArguments.getString("KEY_TNC");
        }
        AccountBenefits accountBenefits = new AccountBenefits();
        accountBenefits.setTncLink(tncLink);
        accountBenefits.setInformation(dataList);
        this.adapter = new OnBoardAccountBenefitAdapter(this);
        OnBoardAccountBenefitAdapter onBoardAccountBenefitAdapter = this.adapter;
        if (onBoardAccountBenefitAdapter != null) {
            onBoardAccountBenefitAdapter.updateData(accountBenefits);
        }
        getBinding().recyclerView.setAdapter(this.adapter);
        getBinding().recyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        getBinding().recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this._binding = FragOnboardAccountBenefitsBinding.inflate(inflater, container, false);
        return getBinding().getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the old view hierarchy be released while the fragment itself
        // may live on, for example on the back stack.
        this._binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViewModel();
        setupView(view);
        setupClickListeners();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // transparent background, no title bar
                window.setBackgroundDrawable(new ColorDrawable(0));
                window.requestFeature(1);
            }
        }
    }

    private final FragOnboardAccountBenefitsBinding getBinding() {
        FragOnboardAccountBenefitsBinding fragOnboardAccountBenefitsBinding = this._binding;
        // Throws NullPointerException if used before onCreateView or after onDestroyView.
        Objects.requireNonNull(fragOnboardAccountBenefitsBinding);
        return fragOnboardAccountBenefitsBinding;
    }

    private final void initViewModel() {
        this.viewModel = ViewModelProviders.of(this).get(OnBoardAccountOfferVewModel.class);
    }

    private final void setupClickListeners() {
        FragmentOnBoardAccountBenefits fragment = this;
        // The lambda holds the fragment so a tap on the cross dismisses this dialog.
        getBinding().imgCross.setOnClickListener(view -> onCrossClicked(fragment, view));
    }

    private static final void onCrossClicked(FragmentOnBoardAccountBenefits fragment, View view) {
        fragment.dismiss();
    }

}
