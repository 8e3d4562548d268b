/*
 * Shows a read-only summary of the retailer's onboarding details and a locked category spinner. On
 * the verify button it moves on to eSign registration. Most values come from the shared block
 * returned by Companion.getMRetailerOnBoardBlock(); the distributor number comes from shared
 * preferences instead. The spinner listener records the position in categoryNamePosition and
 * derives selectedCategory from it. openEsignFlow later reads selectedCategory, clears the back
 * stack and replaces the container with FragmentRetailerESignRegister. The binding exists only
 * between onCreateView and onDestroyView.
 */
package com.garnerex.retailer.feature.retonboarding.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.databinding.FragRetailerSummaryBinding;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.Util;

import java.util.Arrays;
import java.util.List;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentRetailerSummary extends FragmentBaseRetOnboard implements View.OnClickListener {
    /**
     * Valid only between onCreateView and onDestroyView; getBinding throws outside that window.
     */
    private FragRetailerSummaryBinding _binding;
    private List<String> agricultureIncomeList;
    /**
     * Starts at 0, so it counts as a selection before any callback runs; only onNothingSelected
     * sets -1.
     */
    private int categoryNamePosition;
    /**
     * Null until selectItemValue runs for a valid position.
     */
    private String selectedCategory;

    private final FragRetailerSummaryBinding getBinding() {
        FragRetailerSummaryBinding fragRetailerSummaryBinding = this._binding;
        Intrinsics.checkNotNull(fragRetailerSummaryBinding);
        return fragRetailerSummaryBinding;
    }

    private final void initView() {
        getBinding().btnDetailsVerify.setOnClickListener(this);
    }

    private final void openEsignFlow() {
        Bundle bundle = new Bundle();
        // Passed under the literal key "Constants.WHICH"; it is null if the click comes before any
        // selection callback.
        bundle.putString("Constants.WHICH", this.selectedCategory);
        FragmentRetailerESignRegister fragmentRetailerESignRegister = new FragmentRetailerESignRegister();
        fragmentRetailerESignRegister.setArguments(bundle);
        FragmentActivity activity = getActivity();
        FragmentManager fragmentManager = null;
        if (activity != null) {
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            if (supportFragmentManager != null) {
                // With a null name, flag 1 (POP_BACK_STACK_INCLUSIVE) pops every entry, so back
                // from the eSign screen cannot return to earlier onboarding steps through the
                // stack.
                supportFragmentManager.popBackStack(null, 1);
            }
        }
        FragmentActivity activity2 = getActivity();
        if (activity2 != null) {
            fragmentManager = activity2.getSupportFragmentManager();
        }
        // If the fragment is detached, getActivity is null, nothing is committed and the click has
        // no effect.
        FragmentTransaction beginTransaction = fragmentManager == null ? null : fragmentManager.beginTransaction();
        if (beginTransaction != null) {
            beginTransaction.replace(R.id.frag_container_login, fragmentRetailerESignRegister, "backRestrictFragmentsTag");
        }
        if (beginTransaction != null) {
            // Allowing state loss lets the commit go through after onSaveInstanceState, but the
            // switch may be lost if the activity is later restored.
            beginTransaction.commitAllowingStateLoss();
        }
    }

    private final void populateData() {
        getBinding().tvOnboardName.setText(Companion.getMRetailerOnBoardBlock().getCustName());
        getBinding().tvOnboardMobile.setText(Companion.getMRetailerOnBoardBlock().getCustMsisdn());
        getBinding().tvOnboardGender.setText(Companion.getMRetailerOnBoardBlock().getGender());
        getBinding().tvOnboardDob.setText(Companion.getMRetailerOnBoardBlock().getDob());
        getBinding().tvOnboardPan.setText(Companion.getMRetailerOnBoardBlock().getPan());
        getBinding().tvOnboardDist.setText(APBSharedPrefrenceUtil.getDistNumber());
        getBinding().tvRetOnboardName.setText(Companion.getMRetailerOnBoardBlock().getShopName());
        getBinding().tvOnboardPaddress.setText(Util.getLocalAddress(Companion.getMRetailerOnBoardBlock()));
        Boolean shopAddrSameAsLocalAddr = Companion.getMRetailerOnBoardBlock().isShopAddrSameAsLocalAddr();
        // A null flag throws here, so the block must have this value set before the view is
        // created.
        Intrinsics.checkNotNull(shopAddrSameAsLocalAddr);
        // When the flag is true, the shop address line repeats the local address; otherwise it is
        // built separately by getShopAddress.
        if (shopAddrSameAsLocalAddr.booleanValue()) {
            getBinding().tvOnboardAddress.setText(Util.getLocalAddress(Companion.getMRetailerOnBoardBlock()));
        } else {
            getBinding().tvOnboardAddress.setText(Util.getShopAddress(Companion.getMRetailerOnBoardBlock()));
        }
    }

    @Override
    public void onClick(View view) {
        Integer viewId = view == null ? null : Integer.valueOf(view.getId());
        int i = R.id.btn_details_verify;
        if (viewId != null && viewId.intValue() == i) {
            // Because the default is 0 and the spinner is locked, this error shows only after
            // onNothingSelected has fired.
            if (this.categoryNamePosition == -1) {
                getBinding().spinnerCategory.setError("Enter category name");
            } else {
                openEsignFlow();
            }
        }
    }

    @Override
    public FirebaseJourneyName getEventJourneyName() {
        return null;
    }

    @Override
    public FirebaseScreenName getEventScreenName() {
        return null;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // FLAG_SECURE on the host window blocks screenshots and hides the content in recent-apps
        // previews; nothing here clears it when the fragment leaves.
        requireActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToParent is false because the fragment manager attaches the returned view itself.
        this._binding = FragRetailerSummaryBinding.inflate(layoutInflater, viewGroup, false);
        RelativeLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding stops the fragment from holding destroyed views while it sits on
        // the back stack.
        this._binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        initView();
        String[] stringArray = getResources().getStringArray(R.array.spinner_category);
        List<String> categories = Arrays.asList(Arrays.copyOf(stringArray, stringArray.length));
        Intrinsics.checkNotNullExpressionValue(categories, "asList(*resources.getStr\u2026.array.spinner_category))");
        this.agricultureIncomeList = categories;
        // The user cannot change the category; the only selection comes from setSelection(3)
        // below.
        getBinding().spinnerCategory.setEnabled(false);
        getBinding().spinnerCategory.setClickable(false);
        FragmentActivity activity = requireActivity();
        int itemLayout = R.layout.spinner_item;
        List<String> list = this.agricultureIncomeList;
        if (list == null) {
            Intrinsics.throwUninitializedPropertyAccessException("agricultureIncomeList");
            list = null;
        }
        ArrayAdapter arrayAdapter = new ArrayAdapter(activity, itemLayout, list);
        getBinding().spinnerCategory.setAdapter(arrayAdapter);
        // Presets index 3, so the spinner_category array needs at least four entries.
        getBinding().spinnerCategory.setSelection(3);
        // Tracks the chosen category position; -1 means nothing is selected
        getBinding().spinnerCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View itemView, int position, long id) {
                // The position is saved first because selectItemValue reads it from the field.
                FragmentRetailerSummary.this.categoryNamePosition = position;
                FragmentRetailerSummary.this.selectItemValue();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                FragmentRetailerSummary.this.categoryNamePosition = -1;
            }
        });
        populateData();
    }

    public final void selectItemValue() {
        if (this.categoryNamePosition != -1) {
            // All commas are removed as literal text, case-sensitively; for example "Kirana,
            // General" becomes "Kirana General".
            this.selectedCategory = StringsKt.replace(getBinding().spinnerCategory.getItemAtPosition(this.categoryNamePosition).toString(), ",", "", false).toString();
            LogUtils.debugLog("selectedCategory", Intrinsics.stringPlus("selectedCategory", this.selectedCategory));
        }
    }
}
