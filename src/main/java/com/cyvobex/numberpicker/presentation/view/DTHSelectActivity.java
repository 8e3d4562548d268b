/*
 * Screen that collects a DTH set-top-box installation address (pincode, city, state, street
 * address) and then shows the box charges before the details are submitted. onCreate gets the view
 * model, starts onBaseSetup's observer of the DTH details, submits the cart item from the
 * launching intent, then calls setupListeners. The observer fills the address fields and a price
 * list sorted by ascending price. btnNext checks the fields through buildAddress and calls submit,
 * which stores the address and either submits the box details at once for the home product or
 * switches to a charges step whose btnProceed submits them. onBackPressed reverses that switch.
 */
package com.cyvobex.numberpicker.presentation.view;


import unnamed.R;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvobex.cart_common.presentation.views.SlotBookingAddressActivity;
import com.cyvobex.numberpicker.data.DTHDetails;
import com.cyvobex.numberpicker.data.DTHPinCodeDetails;
import com.cyvobex.numberpicker.domain.models.STBAddress;
import com.cyvobex.ui_components.AirtelButton;
import com.cyvobex.ui_components.AirtelTextEditText;
import com.cyvobex.utility.AndroidExtsKt;
import com.cyvobex.utility.ServiceType;

import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.text.StringsKt;

import unnamed.BaseViewModel;
import kotlin.collections.CollectionsKt;
import unnamed.DaggerNumberPickerComponent;
import unnamed.DthDetailsAdapter;
import unnamed.DthSelectViewModel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import unnamed.ActivityComponent2;
import unnamed.P2pEvent;
import unnamed.ViewExtensionsKt;
import unnamed.ViewIds;

public final class DTHSelectActivity extends SlotBookingAddressActivity {
    /**
     * Caches views by id so repeated lookups skip findViewById; the LinkedHashMap lives as long as
     * the activity.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap();
    private DthSelectViewModel vm;
    private ActivityComponent2 component;

    /**
     * Returns the cached view when present; otherwise it calls findViewById and caches only a
     * non-null result, so a missing id is looked up again on every call.
     */
    public View _$_findCachedViewById(int id) {
        Map<Integer, View> map = this.viewCache;
        View view = map.get(Integer.valueOf(id));
        if (view == null) {
            view = findViewById(id);
            if (view == null) {
                view = null;
            } else {
                map.put(Integer.valueOf(id), view);
            }
        }
        return view;
    }

    @Override
    protected void injectDependencies() {
        // Builds the injection component with an empty base URL; it is kept in the component field
        // before injection.
        ActivityComponent2 build = DaggerNumberPickerComponent.builder()
                .context(getApplicationContext())
                .application(getApplication())
                .baseUrl("")
                .build();
        this.component = build;

        if (build == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activityComponent");
            build = null;
        }

        // The base-class members are injected before this activity's own; getViewModelFactory,
        // used in onCreate, depends on this injection having happened.
        build.injectBase(this);
        build.inject(this);
    }

    /**
     * Must run after vm is set in onCreate, because both click listeners read vm when clicked.
     */
    private final void setupListeners() {
        ((RecyclerView) _$_findCachedViewById(ViewIds.rvStbSummary))
                .setLayoutManager(new LinearLayoutManager(this, 1, false));

        DTHSelectActivity activity = this;
        // In the charges step, btnProceed submits the box details; submit enables it and
        // onBackPressed disables it again.
        _$_findCachedViewById(ViewIds.btnProceed).setOnClickListener(view -> {
            Intrinsics.checkNotNullParameter(activity, "this$0");
            DthSelectViewModel viewModel = activity.vm;

            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dthSelectVM");
                viewModel = null;
            }
            viewModel.submitStbDetails();
        });

        ((AirtelTextEditText) _$_findCachedViewById(ViewIds.edAddress))
                .addTextChangedListener(new TextWatcher() {
                    @Override
                    public void afterTextChanged(Editable editable) {
                        if (editable != null) {
                            // Enables btnNext only when the address has more than three non-blank
                            // characters after trimming. For example, " 12 " trims to "12" (2) and
                            // disables it, while "Flat 4" (6) enables it. A null editable leaves
                            // the button unchanged.
                            if (StringsKt.trim(editable).length() > 3) {
                                ViewExtensionsKt.enable((AirtelButton) _$_findCachedViewById(ViewIds.btnNext));
                            } else {
                                ViewExtensionsKt.disable((AirtelButton) _$_findCachedViewById(ViewIds.btnNext));
                            }
                        }
                    }

                    @Override
                    public void beforeTextChanged(CharSequence cs, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence cs, int start, int before, int count) {
                    }
                });


        _$_findCachedViewById(ViewIds.btnNext).setOnClickListener(view -> {
            Intrinsics.checkNotNullParameter(activity, "this$0");
            // buildAddress here only gates the call: it reports a pincode error and returns null
            // when input is invalid, and submit builds the address again itself.
            if (activity.buildAddress() != null) {
                activity.submit();
            }
        });
    }

    @Override
    protected void onBaseSetup() {
        super.onBaseSetup();

        // vm must already be set, which is why onCreate assigns it before calling onBaseSetup;
        // otherwise this throws.
        DthSelectViewModel viewModel = this.vm;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dthSelectVM");
            viewModel = null;
        }

        DTHSelectActivity activity = this;
        // Runs on each DTH details update while the activity is at least started, refilling the
        // pincode, city, state and address fields from the view model.
        viewModel.getDthDetailsLiveData().observe(this, (DTHDetails dthDetails) -> {
            Intrinsics.checkNotNullParameter(activity, "this$0");
            DTHPinCodeDetails dthPinCodeDetails = dthDetails.getDthPinCodeDetails();

            ((AirtelTextEditText) activity._$_findCachedViewById(ViewIds.ed_pincode))
                    .setText(dthPinCodeDetails.getDthPincode());

            ((AirtelTextEditText) activity._$_findCachedViewById(ViewIds.ed_city))
                    .setText(dthPinCodeDetails.getDthCityName());

            ((AirtelTextEditText) activity._$_findCachedViewById(ViewIds.ed_state))
                    .setText(dthPinCodeDetails.getDthStateName());

            ((AirtelTextEditText) activity._$_findCachedViewById(ViewIds.edAddress))
                    .setText(activity.vm.getAddress());

            // Maps each resource name to its price; a plain HashMap suffices because the entries
            // are sorted below.
            HashMap pricesByName = new HashMap();

            // Keeps only the resources whose value is a number
            Map<String, String> numericResources = new LinkedHashMap<>();
            for (Map.Entry<String, String> entry : dthDetails.getResourceMap().entrySet()) {
                // Skips any resource whose value does not parse as a float. For example, {Box:
                // "1500", Note: "free", Install: "350.5"} keeps Box and Install.
                if (StringsKt.toFloatOrNull(entry.getValue()) != null) {
                    numericResources.put(entry.getKey(), entry.getValue());
                }
            }

            for (Map.Entry<String, String> entry : numericResources.entrySet()) {
                pricesByName.put(entry.getKey(),
                        Float.valueOf(Float.parseFloat(entry.getValue())));
            }

            // Raw entry set; the comparator below casts each value to Float, which holds because
            // only parsed floats were put in.
            Set<Map.Entry> entrySet = pricesByName.entrySet();

            Intrinsics.checkNotNullExpressionValue(entrySet, "linkedHashMap.entries");
            ((RecyclerView) activity._$_findCachedViewById(ViewIds.rvStbSummary))
                    .setAdapter(new DthDetailsAdapter(CollectionsKt.sortedWith(entrySet,
                            new Comparator() {
                                @Override
                                public final int compare(Object first, Object second) {
                                    return Float
                                            .compare((Float) ((Map.Entry) first).getValue(),
                                                    (Float) ((Map.Entry) second).getValue());
                                }
                            })));
        });
    }

    @Override
    public String getToolbarTitle() {
        return "DTH Installation Address";
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_dth_boxselector;
    }

    @Override
    protected void onRequestSuccess(String requestId) {
        Intrinsics.checkNotNullParameter(requestId, "requestId");
        super.onRequestSuccess(requestId);
        // Only the UPDATETASK request closes the screen, with RESULT_OK. Other ids
        // just reach the base class.
        if (Intrinsics.areEqual(requestId, "UPDATETASK")) {
            setResult(RESULT_OK);
            finish();
        }
    }

    public void submit() {
        // Returns early, doing nothing, when the fields are invalid; buildAddress has then already
        // reported any pincode error.
        STBAddress buildAddress = buildAddress();
        if (buildAddress != null) {
            DthSelectViewModel viewModel = null;

            DthSelectViewModel viewModel2 = this.vm;

            if (viewModel2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dthSelectVM");
                viewModel2 = null;
            }

            // The address is stored on the view model before the cart item is submitted or the box
            // details are sent.
            viewModel2.setStbAddress(buildAddress);
            Intent intent = getIntent();

            boolean isHomeProduct = false;

            // isHomeProduct stays false unless the intent carries a bundleExtra whose product is
            // the home service type, so a missing intent, extras or product leads to the charges
            // step.
            if (intent != null) {
                Bundle extras = intent.getExtras();

                if (extras != null) {
                    Bundle bundle = extras.getBundle("bundleExtra");

                    if (bundle != null) {
                        DthSelectViewModel viewModel3 = this.vm;

                        if (viewModel3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("dthSelectVM");
                            viewModel3 = null;
                        }
                        String cartId = bundle.getString("cartId");
                        if (cartId == null) {
                            cartId = "";
                        }
                        Intrinsics.checkNotNullExpressionValue(cartId, "bundleExtra.getString(CART_ID) ?: \"\"");
                        // A missing cartId is passed as "", while cartSubItemId is passed through
                        // even when null.
                        viewModel3.submitCartItem(cartId, bundle.getString("cartSubItemId"));
                        String product = bundle.getString("product");

                        if (product == null) {
                            isHomeProduct = false;
                        } else {
                            isHomeProduct = product.equals(ServiceType.HOME.getServiceType());
                        }
                    }
                }
            }

            // The home product skips the charges step and submits the box details straight away.
            if (isHomeProduct) {
                DthSelectViewModel viewModel4 = this.vm;

                if (viewModel4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dthSelectVM");
                } else {
                    viewModel = viewModel4;
                }
                viewModel.submitStbDetails();
            } else {
                // Otherwise the disclaimer and charges show, the address section hides and
                // btnProceed is enabled, so the user confirms the charges before submitting.
                Group grpDisclaimer = (Group) _$_findCachedViewById(ViewIds.grpDisclaimer);
                Intrinsics.checkNotNullExpressionValue(grpDisclaimer, "grpDisclaimer");
                ViewExtensionsKt.show(grpDisclaimer);

                Group grpStbCharges = (Group) _$_findCachedViewById(ViewIds.grpStbCharges);
                Intrinsics.checkNotNullExpressionValue(grpStbCharges, "grpStbCharges");
                ViewExtensionsKt.show(grpStbCharges);

                Group grpDthAddress = (Group) _$_findCachedViewById(ViewIds.grpDthAddress);
                Intrinsics.checkNotNullExpressionValue(grpDthAddress, "grpDthAddress");
                ViewExtensionsKt.hide(grpDthAddress);

                AirtelButton btnProceed = (AirtelButton) _$_findCachedViewById(ViewIds.btnProceed);
                Intrinsics.checkNotNullExpressionValue(btnProceed, "btnProceed");
                ViewExtensionsKt.enable(btnProceed);
            }
        }
    }


    /**
     * Returns an STBAddress only when the pincode is exactly six digits, state and city are
     * non-empty, and the address has non-blank text. The address is checked trimmed but stored as
     * typed, and city and state are not trimmed.
     */
    private final STBAddress buildAddress() {
        CharSequence pincode = ((AirtelTextEditText) _$_findCachedViewById(ViewIds.ed_pincode)).getText();
        Unit info = null;

        if (pincode != null) {
            // For example, "56001" (five characters) or "56A001" fails here and leads to the
            // "Enter Valid Pincode" event.
            if (pincode.length() == 6 && TextUtils.isDigitsOnly(pincode)) {
                CharSequence state = ((AirtelTextEditText) _$_findCachedViewById(ViewIds.ed_state)).getText();

                if (state != null && state.length() > 0) {
                    CharSequence city = ((AirtelTextEditText) _$_findCachedViewById(ViewIds.ed_city)).getText();

                    if (city != null && city.length() > 0) {
                        CharSequence address = ((AirtelTextEditText) _$_findCachedViewById(ViewIds.edAddress)).getText();

                        if (address != null && StringsKt.trim(address).length() > 0) {
                            return new STBAddress(
                                    String.valueOf(((AirtelTextEditText) _$_findCachedViewById(ViewIds.ed_pincode)).getText()),
                                    String.valueOf(((AirtelTextEditText) _$_findCachedViewById(ViewIds.ed_city)).getText()),
                                    String.valueOf(((AirtelTextEditText) _$_findCachedViewById(ViewIds.ed_state)).getText()),
                                    String.valueOf(((AirtelTextEditText) _$_findCachedViewById(ViewIds.edAddress)).getText()),
                                    "");
                        }
                    }
                }
                // Reached only with a valid pincode but a missing state, city or address; this
                // marks the pincode as valid, so null is returned without any error event.
                info = Unit.INSTANCE;
            }
        }

        // The pincode error is reported when the pincode is not exactly six digits
        if (info == null) {
            DthSelectViewModel viewModel = this.vm;

            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dthSelectVM");
                viewModel = null;
            }
            viewModel.handleViewEvent(new P2pEvent.ErrorEvent("Enter Valid Pincode"));
        }
        return null;
    }


    @Override
    public BaseViewModel getViewModel() {
        // Gives the base class this screen's view model; it throws if called before onCreate has
        // set vm.
        DthSelectViewModel viewModel = this.vm;

        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dthSelectVM");
            viewModel = null;
        }
        return viewModel;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The factory comes from injection, which must have run before this point.
        DthSelectViewModel selectViewModel = ViewModelProviders.of(this, getViewModelFactory()).get(DthSelectViewModel.class);
        Intrinsics.checkNotNullExpressionValue(selectViewModel, "of(this, viewModelFactory).get(T::class.java)");
        this.vm = selectViewModel;
        // Called here, after vm is assigned, because onBaseSetup reads vm and throws when it is
        // unset.
        onBaseSetup();
        Intent intent = getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                Bundle bundleExtra = extras.getBundle("bundleExtra");
                if (bundleExtra != null) {
                    DthSelectViewModel viewModel = this.vm;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dthSelectVM");
                        viewModel = null;
                    }
                    String cartId = bundleExtra.getString("cartId");
                    if (cartId == null) {
                        cartId = "";
                    }
                    Intrinsics.checkNotNullExpressionValue(cartId, "bundleExtra.getString(CART_ID) ?: \"\"");
                    // Submits the cart item as soon as the screen opens; submit sends it again
                    // with the same ids once an address is built.
                    viewModel.submitCartItem(cartId, bundleExtra.getString("cartSubItemId"));
                }
            }
        }
        // Listeners are attached last, once vm is set and the observer is registered.
        setupListeners();
    }

    @Override
    public void onBackPressed() {
        // The visibility of the charges group shows which step is on screen; submit shows it and
        // the branch below hides it again.
        Group grpStbCharges = (Group) _$_findCachedViewById(ViewIds.grpStbCharges);
        Intrinsics.checkNotNullExpressionValue(grpStbCharges, "grpStbCharges");
        // While the charges step shows, back returns to the address step and disables btnProceed
        // instead of leaving. Otherwise the normal back handling runs.
        if (grpStbCharges.getVisibility() == View.VISIBLE) {
            Group grpDisclaimer = (Group) _$_findCachedViewById(ViewIds.grpDisclaimer);
            Intrinsics.checkNotNullExpressionValue(grpDisclaimer, "grpDisclaimer");
            AndroidExtsKt.gone(grpDisclaimer);
            Group grpStbChargesToHide = (Group) _$_findCachedViewById(ViewIds.grpStbCharges);
            Intrinsics.checkNotNullExpressionValue(grpStbChargesToHide, "grpStbCharges");
            AndroidExtsKt.gone(grpStbChargesToHide);
            AirtelButton btnProceed = (AirtelButton) _$_findCachedViewById(ViewIds.btnProceed);
            Intrinsics.checkNotNullExpressionValue(btnProceed, "btnProceed");
            ViewExtensionsKt.disable(btnProceed);
            Group grpDthAddress = (Group) _$_findCachedViewById(ViewIds.grpDthAddress);
            Intrinsics.checkNotNullExpressionValue(grpDthAddress, "grpDthAddress");
            ViewExtensionsKt.show(grpDthAddress);
            return;
        }
        super.onBackPressed();
    }
}
