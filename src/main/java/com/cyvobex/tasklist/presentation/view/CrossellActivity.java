/*
 * Screen that shows one cross-sell plan and lets the user set a quantity and choose a new or an
 * existing connection. onCreate injects dependencies, obtains the CrossellViewModel, observes it,
 * asks it to fetch a cart sub-item named in the "bundleExtra" intent bundle, and then attaches the
 * view listeners. The view model's plan data drives renderPlan, and its selection event enables or
 * disables the proceed button. Proceed validates any existing-connection input before marking the
 * scheme selected; "not interested" marks it unselected. When a request with id "UPDATETASK"
 * succeeds, the screen returns RESULT_OK and closes.
 */
package com.cyvobex.tasklist.presentation.view;


import unnamed.R;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.ViewModelProviders;

import com.cyvobex.cart_common.domain.CrossellPlanModel;
import com.cyvobex.cart_common.presentation.basemvvm.BaseActivity;
import com.cyvobex.ui_components.AirtelButton;
import com.cyvobex.ui_components.AirtelRadioButton;
import com.cyvobex.ui_components.AirtelTextEditText;
import com.cyvobex.ui_components.AirtelTextInputLayout;
import com.cyvobex.ui_components.AirtelTextView;
import com.cyvobex.utility.AndroidExtsKt;
import com.cyvobex.utility.UtilExtsKt;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.text.StringsKt;

import unnamed.BaseViewModel;
import unnamed.CrossellViewModel;
import unnamed.DaggerTaskListComponent;
import kotlin.jvm.internal.Intrinsics;
import unnamed.TaskListComponent2;
import unnamed.ViewExtensionsKt;
import unnamed.ViewIds;

public final class CrossellActivity extends BaseActivity {
    /**
     * Assigned in onCreate; every handler below throws an uninitialized-property exception if it
     * runs before that.
     */
    private CrossellViewModel crossellViewModel;
    private TaskListComponent2 activityComponent;
    private final int layoutId;
    /**
     * Maps view ids to views, filled lazily by _$_findCachedViewById so repeated lookups skip
     * findViewById.
     */
    public Map<Integer, View> viewCache;
    private final String screenName;

    public CrossellActivity() {
        this.layoutId = R.layout.layout_cross_sell_activity;
        this.viewCache = new LinkedHashMap();
        this.screenName = "Crossell";
    }

    /**
     * Choosing "new" clears any existing connection in the view model and hides the input group;
     * any other checked id shows that group.
     */
    private static final void onConnTypeChanged(
            CrossellActivity this$0, RadioGroup radioGroup, int checkedId) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if(checkedId == ViewIds.rbNew){
            CrossellViewModel viewModel = this$0.crossellViewModel;
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("crossellViewModel");
                viewModel = null;
            }
            viewModel.clearExistingConnection();
            Group grpInput = (Group)this$0._$_findCachedViewById(ViewIds.grpInput);
            Intrinsics.checkNotNullExpressionValue(grpInput, "grpInput");
            AndroidExtsKt.gone(grpInput);
        }else{
            Group grpInput = (Group)this$0._$_findCachedViewById(ViewIds.grpInput);
            Intrinsics.checkNotNullExpressionValue(grpInput, "grpInput");
            AndroidExtsKt.visible(grpInput);
        }
    }

    /**
     * Raises the shown count only from 0 to 1; any other value is written back unchanged, e.g. 2
     * stays 2, although increaseQuantity is still called.
     */
    private static final void onPlusClicked(CrossellActivity this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Throws NumberFormatException if the count text is not an integer.
        int count = Integer.parseInt(((AirtelTextView)this$0._$_findCachedViewById(ViewIds.serviceCountTv)).getText().toString());
        AirtelTextView serviceCountTv = (AirtelTextView)this$0._$_findCachedViewById(ViewIds.serviceCountTv);
        if(count == 0){
            ++count;
        }
        serviceCountTv.setText(String.valueOf(count));
        Group grpConnType = (Group)this$0._$_findCachedViewById(ViewIds.grpConnType);
        Intrinsics.checkNotNullExpressionValue(grpConnType, "grpConnType");
        AndroidExtsKt.visible(grpConnType);
        ((RadioGroup)this$0._$_findCachedViewById(ViewIds.rGConnType)).check(ViewIds.rbNew);
        CrossellViewModel viewModel = this$0.crossellViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("crossellViewModel");
            viewModel = null;
        }
        viewModel.increaseQuantity();
    }

    /**
     * Lowers the shown count only from 1 to 0; e.g. 0 stays 0 and 3 stays 3, while
     * decreaseQuantity is called in every case.
     */
    private static final void onMinusClicked(CrossellActivity this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        int count = Integer.parseInt(((AirtelTextView)this$0._$_findCachedViewById(ViewIds.serviceCountTv)).getText().toString());
        AirtelTextView serviceCountTv = (AirtelTextView)this$0._$_findCachedViewById(ViewIds.serviceCountTv);
        if (count == 1) {
            --count;
        }
        serviceCountTv.setText(String.valueOf(count));

        Group grpConnType = (Group)this$0._$_findCachedViewById(ViewIds.grpConnType);
        Intrinsics.checkNotNullExpressionValue(grpConnType, "grpConnType");
        // Both connection groups are hidden whatever the resulting count is.
        AndroidExtsKt.gone(grpConnType);
        Group grpInput = (Group)this$0._$_findCachedViewById(ViewIds.grpInput);
        Intrinsics.checkNotNullExpressionValue(grpInput, "grpInput");
        AndroidExtsKt.gone(grpInput);
        CrossellViewModel viewModel = this$0.crossellViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("crossellViewModel");
            viewModel = null;
        }
        viewModel.decreaseQuantity();
    }

    /**
     * Validation runs only when "existing" is checked; with "new" checked the scheme is marked
     * selected directly.
     */
    private static final void onProceedClicked(CrossellActivity this$0, View it) {
        boolean isValid = true;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if(((AirtelRadioButton)this$0._$_findCachedViewById(ViewIds.rbExisting)).isChecked()){
            Editable connectionId = ((AirtelTextEditText)this$0._$_findCachedViewById(ViewIds.etConnectionId)).getText();
            // Both fields must pass: a non-blank connection id and a mobile number accepted by
            // isMobileNumber; only then are the two values stored in the view model.
            if((connectionId != null && !StringsKt.isBlank(connectionId)) && UtilExtsKt.isMobileNumber(String.valueOf(((AirtelTextEditText)this$0._$_findCachedViewById(ViewIds.etMobileNumber)).getText()))) {
                CrossellViewModel viewModel = this$0.crossellViewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("crossellViewModel");
                    viewModel = null;
                }
                viewModel.setExistingConnection(String.valueOf(((AirtelTextEditText)this$0._$_findCachedViewById(ViewIds.etConnectionId)).getText()), String.valueOf(((AirtelTextEditText)this$0._$_findCachedViewById(ViewIds.etMobileNumber)).getText()));
            }else{
                // Each failing field gets its own error, so both errors can show at once.
                isValid = false;
                Editable connectionIdText = ((AirtelTextEditText)this$0._$_findCachedViewById(ViewIds.etConnectionId)).getText();
                if(connectionIdText == null || StringsKt.isBlank(connectionIdText)) {
                    ((AirtelTextInputLayout)this$0._$_findCachedViewById(ViewIds.tilConnectionId)).setError("Connection Id cannot be blank");
                }
                if(!UtilExtsKt.isMobileNumber(String.valueOf(((AirtelTextEditText)this$0._$_findCachedViewById(ViewIds.etMobileNumber)).getText()))){
                    ((AirtelTextInputLayout)this$0._$_findCachedViewById(ViewIds.tilRTN)).setError("Enter valid mobile number");
                }
            }
        }

        // An invalid existing connection leaves the scheme selection untouched.
        if(isValid){
            CrossellViewModel viewModel = this$0.crossellViewModel;
            if(viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("crossellViewModel");
                viewModel = null;
            }
            viewModel.setSchemeSelected(true);
        }
    }

    /**
     * Fills the plan's labels, count and rental amount. Only when the quantity is above zero does
     * it show the proceed button and the connection-type group and check the matching radio
     * button, prefilling id and number for an existing connection; with zero those views keep
     * their current state.
     */
    private static final void renderPlan(CrossellActivity this$0, CrossellPlanModel crossellPlanModel) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ((AirtelTextView)this$0._$_findCachedViewById(ViewIds.lobLabel)).setText(crossellPlanModel.getLob());
        ((AirtelTextView)this$0._$_findCachedViewById(ViewIds.label1Tv)).setText(crossellPlanModel.getScheme().getSchemeName());
        ((AirtelTextView)this$0._$_findCachedViewById(ViewIds.label2Tv)).setText(crossellPlanModel.getScheme().getDescription());
        ((AirtelTextView)this$0._$_findCachedViewById(ViewIds.serviceCountTv)).setText(String.valueOf(crossellPlanModel.getScheme().getQuantity()));
        ((AirtelTextView)this$0._$_findCachedViewById(ViewIds.rentalAmountTv)).setText(UtilExtsKt.toPreINR(crossellPlanModel.getRental()));
        if(crossellPlanModel.getScheme().getQuantity() > 0){
            AirtelButton btnProceed = (AirtelButton) this$0._$_findCachedViewById(ViewIds.btnProceed);
            Intrinsics.checkNotNullExpressionValue(btnProceed, "btnProceed");
            ViewExtensionsKt.show(btnProceed);
            Group grpConnType = (Group)this$0._$_findCachedViewById(ViewIds.grpConnType);
            Intrinsics.checkNotNullExpressionValue(grpConnType, "grpConnType");
            AndroidExtsKt.visible(grpConnType);
            if(crossellPlanModel.getScheme().isExisting()){
                ((AirtelTextEditText)this$0._$_findCachedViewById(ViewIds.etConnectionId)).setText(crossellPlanModel.getScheme().getConnectionId());
                ((AirtelTextEditText)this$0._$_findCachedViewById(ViewIds.etMobileNumber)).setText(crossellPlanModel.getScheme().getMsisdn());
                ((RadioGroup)this$0._$_findCachedViewById(ViewIds.rGConnType)).check(ViewIds.rbExisting);
            }else{
                ((RadioGroup)this$0._$_findCachedViewById(ViewIds.rGConnType)).check(ViewIds.rbNew);
            }
        }
        // The details view is made visible whether or not the quantity is positive.
        View crossellPlanDetails = this$0._$_findCachedViewById(ViewIds.crossellPlanDetails);
        Intrinsics.checkNotNullExpressionValue(crossellPlanDetails, "crossellPlanDetails");
        AndroidExtsKt.visible(crossellPlanDetails);
    }

    /**
     * Called last in onCreate, so every handler finds crossellViewModel already assigned.
     */
    private final void initViews() {
        ((RadioGroup)_$_findCachedViewById(ViewIds.rGConnType)).setOnCheckedChangeListener((group, checkedId) -> {
            CrossellActivity.onConnTypeChanged(CrossellActivity.this, group , checkedId);
        });
        _$_findCachedViewById(ViewIds.plusTv).setOnClickListener((view) -> {
            CrossellActivity.onPlusClicked(CrossellActivity.this,view);
        });
        _$_findCachedViewById(ViewIds.minusTv).setOnClickListener((view) -> {
            CrossellActivity.onMinusClicked(CrossellActivity.this,view);
        });

        _$_findCachedViewById(ViewIds.btnProceed).setOnClickListener((view) -> {
            CrossellActivity.onProceedClicked(CrossellActivity.this, view);
        });

        _$_findCachedViewById(ViewIds.tvNotInterested).setOnClickListener((view) -> {
            CrossellActivity.onNotInterestedClicked(CrossellActivity.this, view);
        });

    }

    @Override
    protected void injectDependencies() {
        // Builds the component with an empty base URL, stores it, and injects this activity.
        this.activityComponent = DaggerTaskListComponent.builder().setContext(getApplicationContext()).setApplication(this.getApplication()).setBaseUrl("").build();
        TaskListComponent2 component = this.activityComponent;
        if(component == null){
            Intrinsics.throwUninitializedPropertyAccessException("activityComponent");
            component = null;
        }
        component.injectCrossell(this);
    }

    @Override
    protected void observeViewModel() {
        super.observeViewModel();
        CrossellViewModel viewModel = this.crossellViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("crossellViewModel");
            viewModel = null;
        }

        viewModel.getPlanModel().observe(this, (model)->{
            CrossellActivity.renderPlan(CrossellActivity.this, model);
        });

        viewModel.getSelectionEvent().observe(this, (isSelected) ->{
            AirtelButton btnProceed = (AirtelButton) _$_findCachedViewById(ViewIds.btnProceed);
            Intrinsics.checkNotNullExpressionValue(isSelected, "it");

            btnProceed.setEnabled(isSelected);
        });
    }

    @Override
    protected void onRequestSuccess(String requestId) {
        Intrinsics.checkNotNullParameter(requestId, "requestId");
        super.onRequestSuccess(requestId);
        // Other request ids are handled only by the superclass, and the screen stays open.
        if (Intrinsics.areEqual(requestId, "UPDATETASK")) {
            this.setResult(Activity.RESULT_OK);
            this.finish();
        }
    }

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // activityComponent must already have been set by injectDependencies; otherwise this check
        // throws.
        TaskListComponent2 component = this.activityComponent;
        if (component == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activityComponent");
            component = null;
        }

        component.injectCrossell(this);
        // The view model comes from the injected factory, so it is set up before observeViewModel
        // and fetchSubItem use it.
        BaseViewModel baseViewModel = (BaseViewModel) ViewModelProviders.of(this, this.getViewModelFactory()).get(CrossellViewModel.class);
        Intrinsics.checkNotNullExpressionValue(baseViewModel, "of(this, viewModelFactory).get(T::class.java)");
        this.crossellViewModel = (CrossellViewModel)baseViewModel;
        this.observeViewModel();
        Intent intent = this.getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                // Without an intent, extras or "bundleExtra" bundle, no sub-item is fetched and
                // the screen waits with empty views.
                Bundle bundleExtra = extras.getBundle("bundleExtra");
                if (bundleExtra != null) {
                    CrossellViewModel viewModel = this.crossellViewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("crossellViewModel");
                        viewModel = null;
                    }

                    // A missing cartId becomes an empty string, while cartSubItemId is passed as
                    // read and may be null.
                    String cartId = bundleExtra.getString("cartId");
                    if (cartId == null) {
                        cartId = "";
                    }

                    viewModel.fetchSubItem(cartId, bundleExtra.getString("cartSubItemId"));
                }
            }
        }

        this.initViews();
    }



    /**
     * Marks the scheme unselected with no validation of the inputs.
     */
    private static final void onNotInterestedClicked(CrossellActivity this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        CrossellViewModel viewModel = this$0.crossellViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("crossellViewModel");
            viewModel = null;
        }
        viewModel.setSchemeSelected(false);
    }

    // Looks a view up once and keeps it in viewCache for later calls.
    public View _$_findCachedViewById(int id) {
        // Only successful lookups are cached; a null from findViewById is not stored, so that id
        // is searched again on the next call.
        Map<Integer, View> map = this.viewCache;
        View view = map.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                map.put(id, view);
            }
        }
        return view;
    }

    @Override
    public int getLayoutId() {
        return this.layoutId;
    }

    @Override
    public String getToolbarTitle() {
        return this.screenName;
    }

    @Override
    public BaseViewModel getViewModel() {
        // Throws if called before onCreate assigns the view model.
        CrossellViewModel viewModel = this.crossellViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("crossellViewModel");
            viewModel = null;
        }
        return viewModel;
    }

}
