/*
 * Collects a retailer's shop address, checks it, and saves it through RetailerAddressProvider, or
 * lets the user skip the step a limited number of times. Typing a 6-character pin code starts a
 * lookup in PinCodeLookUpViewModel, whose observers fill in city and state and set isValidPincode,
 * which validateForm then requires. Submit runs validateForm and then saveAddress; Skip checks
 * skipCount against skipThreshold from the arguments and then calls the skip API. Both API results
 * finish the host activity with RESULT_OK, except for a not-online error, which shows a toast
 * instead. onCreate must register the observers before onCreateView sets up the watchers that
 * trigger lookups, and onDestroy clears the subscriptions both calls add.
 */
package com.zalmevex.apblib.retaileraddress.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.base.BackPressHandler;
import com.zalmevex.apblib.response.APBCommonResponse;
import com.zalmevex.apblib.retaileraddress.dto.SaveAddressRequestDTO;
import com.zalmevex.apblib.retaileraddress.provider.RetailerAddressProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.Util;
import com.garnerex.retailer.feature.retonboarding.viewmodel.PinCodeLookUpViewModel;
import com.google.android.material.textfield.TextInputLayout;

import io.reactivex.functions.Action;
import io.reactivex.disposables.CompositeDisposable;
import androidx.lifecycle.viewmodel.CreationExtras;
import io.reactivex.disposables.Disposable;
import io.reactivex.SingleObserver;

public class FragmentAddressDetails extends Fragment implements View.OnClickListener, BackPressHandler {

    /**
     * Changed only by the lookup observers: true after a successful lookup, false after a lookup
     * error. Editing the pin code does not reset it.
     */
    private boolean isValidPincode = false;
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    private TextInputLayout addressLine1Layout;
    private TextInputLayout addressLine2Layout;
    private TextInputLayout addressLine3Layout;
    private TextInputLayout shopNameLayout;
    private TextInputLayout villageNameLayout;
    private TextInputLayout pinCodeLayout;
    private TextInputLayout districtLayout;
    private TextInputLayout cityLayout;
    private TextInputLayout stateLayout;
    private PinCodeLookUpViewModel pinCodeLookUpViewModel;
    private LinearLayout layoutCityState;
    private EditText etCity, etState;
    /**
     * Read from the arguments in init; both stay 0 when no arguments are passed.
     */
    private int skipCount;
    private int skipThreshold;
    private RetailerAddressProvider retailerAddressProvider;
    private boolean showSkipBtnFlag;

    /**
     * The loading dialog shown here is dismissed in doFinally, which runs after success, after an
     * error, or when the subscription is disposed.
     */
    private void callSkipAddressApi() {
        DialogUtil.showLoadingDialog(getActivity());
        retailerAddressProvider.updateAddressSkipCount()
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        DialogUtil.dismissLoadingDialog();
                    }
                })
                .subscribe(new SingleObserver<APBCommonResponse>() {
                    @Override
                    public void onSuccess(APBCommonResponse response) {
                        // Only a not-online failure keeps the user on this screen. Any other
                        // server failure still finishes with RESULT_OK, so a rejected skip does
                        // not block the user.
                        if (response.isSuccessful()) {
                            giveResult();
                        } else if (response.isNotOnlineError()) {
                            Util.showToastL(response.getErrorMessage());
                        } else {
                            giveResult();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onError only shows a toast and leaves the activity open.
                        Util.showToastL(e.getMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        mCompositeDisposable.add(disposable);
                    }
                });
    }

    /**
     * Does nothing if the fragment is no longer attached, because getActivity() returns null then.
     */
    private void giveResult() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    /**
     * Finds the views and wires both buttons to onClick. The skip button is hidden only when
     * skipCount is greater than skipThreshold. With 3 and 3 it stays visible, but onClick then
     * refuses the skip because 3 < 3 is false.
     */
    private void init(View view) {
        addressLine1Layout = view.findViewById(R.id.input_layout_address_line_1);
        addressLine2Layout = view.findViewById(R.id.input_layout_address_line_2);
        addressLine3Layout = view.findViewById(R.id.input_layout_address_line_3);
        shopNameLayout = view.findViewById(R.id.input_layout_shop_name);
        villageNameLayout = view.findViewById(R.id.input_layout_village_name);
        pinCodeLayout = view.findViewById(R.id.input_layout_pin_code);
        districtLayout = view.findViewById(R.id.input_layout_district);
        cityLayout = view.findViewById(R.id.input_layout_city);
        stateLayout = view.findViewById(R.id.input_layout_state);
        layoutCityState = view.findViewById(R.id.layout_city_state);
        etCity = view.findViewById(R.id.et_city);
        etState = view.findViewById(R.id.et_state);
        view.findViewById(R.id.btn_submit).setOnClickListener(this);
        Button btnSkip = view.findViewById(R.id.btn_skip);
        btnSkip.setOnClickListener(this);
        // Must come after the findViewById calls above, because the watchers use these layout
        // fields.
        setTextWatcher();
        if(getArguments()!=null) {
            skipCount=getArguments().getInt("addressSkipCount");
            skipThreshold=getArguments().getInt("addressSkipThreshHold");
        }
        if (skipCount > skipThreshold) {
            btnSkip.setVisibility(View.INVISIBLE);
        } else {
            btnSkip.setVisibility(View.VISIBLE);
        }
        // Created here and not in onCreate, so neither API call can run before onCreateView.
        retailerAddressProvider = new RetailerAddressProvider();
    }

    /**
     * Both observers use the fragment as lifecycle owner, so they stay active until onDestroy, not
     * just while the view exists. Each one dismisses the loading dialog that the pin code watcher
     * opened.
     */
    private void observePinCodeLiveData() {
        pinCodeLookUpViewModel.getPinCodeLookUpLiveData().observe(this, pinCodeResponseDTO -> {
            isValidPincode = true;
            DialogUtil.dismissLoadingDialog();
            etCity.setText(pinCodeResponseDTO.getCity());
            etState.setText(pinCodeResponseDTO.getState());
        });
        pinCodeLookUpViewModel.getErrorLiveData().observe(this, s -> {
            isValidPincode = false;
            DialogUtil.dismissLoadingDialog();
            etCity.setText("");
            etState.setText("");
            layoutCityState.setVisibility(View.GONE);
            Util.showToastS(s);
        });
    }

    /**
     * Builds the request straight from the current field text. validateForm must already have
     * passed, because nothing is checked here.
     */
    private void saveAddress() {
        SaveAddressRequestDTO addressDTO = new SaveAddressRequestDTO();
        addressDTO.setAddressLine1(addressLine1Layout.getEditText().getText().toString());
        addressDTO.setAddressLine2(addressLine2Layout.getEditText().getText().toString());
        addressDTO.setAddressLine3(addressLine3Layout.getEditText().getText().toString());
        addressDTO.setShopName(shopNameLayout.getEditText().getText().toString());
        addressDTO.setVillage(villageNameLayout.getEditText().getText().toString());
        addressDTO.setPinCode(pinCodeLayout.getEditText().getText().toString());
        addressDTO.setDistrict(districtLayout.getEditText().getText().toString());
        addressDTO.setCity(cityLayout.getEditText().getText().toString());
        addressDTO.setState(etState.getEditableText().toString());
        DialogUtil.showLoadingDialog(getActivity());
        // Handles results the same way as callSkipAddressApi, plus a toast on success. A
        // non-network failure still finishes with RESULT_OK.
        retailerAddressProvider.saveAddress(addressDTO)
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        DialogUtil.dismissLoadingDialog();
                    }
                })
                .subscribe(new SingleObserver<APBCommonResponse>() {
                    @Override
                    public void onSuccess(APBCommonResponse response) {
                        if (response.isSuccessful()) {
                            Util.showToastL(" Hi, Your address information updated successfully.");
                            giveResult();
                        } else if (response.isNotOnlineError()) {
                            Util.showToastL(response.getErrorMessage());
                        } else {
                            giveResult();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.showToastL(e.getMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        mCompositeDisposable.add(disposable);
                    }
                });
    }

    /**
     * The pin code watcher clears the error on every change. At exactly 6 characters it either
     * starts a lookup (after Util.isValidPinCode) or shows an error. At any other length it clears
     * and hides city and state. Example: typing the sixth digit of "110001" runs the lookup;
     * deleting a digit then hides and clears the section.
     */
    private void setTextWatcher() {
        pinCodeLayout.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                pinCodeLayout.setErrorEnabled(false);
                pinCodeLayout.setError("");
                if (s.length() == 6) {
                    if (Util.isValidPinCode(s.toString())) {
                        layoutCityState.setVisibility(View.VISIBLE);
                        pinCodeLookUpViewModel.getPinCodeData(s.toString());
                        // The dialog is opened after the lookup request. It is closed only by one
                        // of the observers in observePinCodeLiveData.
                        DialogUtil.showLoadingDialog(getContext());
                    } else {
                        pinCodeLayout.setErrorEnabled(true);
                        pinCodeLayout.setError("Please enter valid pincode");
                        pinCodeLayout.requestFocus();
                    }
                } else {
                    if (layoutCityState.getVisibility() == View.VISIBLE) {
                        etCity.setText("");
                        etState.setText("");
                        layoutCityState.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Editing either address line clears the errors on both, because validateForm also
        // compares the two lines against each other.
        addressLine1Layout.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                addressLine1Layout.setError("");
                addressLine1Layout.setErrorEnabled(false);
                addressLine2Layout.setError("");
                addressLine2Layout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        addressLine2Layout.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                addressLine2Layout.setError("");
                addressLine2Layout.setErrorEnabled(false);
                addressLine1Layout.setError("");
                addressLine1Layout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Checks fields in screen order and returns at the first failure, so at most one new error is
     * shown per attempt. The length limits passed are 5–100 for each address line, 2–100 for shop
     * name, 2–50 for village, 6 for pin code and 3–30 for district.
     */
    private boolean validateForm() {
        if (!Util.isValidRetailerAddressInfo(addressLine1Layout, "Please enter address",
                "Please enter a valid address", " Please enter valid address. Min length %d.",
                "Please enter valid address. Max length %d.", 5, 100, false, true, false)) {
            return false;
        }
        if (!Util.isValidRetailerAddressInfo(addressLine2Layout, "Please enter address",
                "Please enter a valid address", " Please enter valid address. Min length %d.",
                "Please enter valid address. Max length %d.", 5, 100, false, true, false)) {
            return false;
        }

        if (!Util.isdedupeAddressLine1to2(addressLine1Layout, addressLine2Layout,
                "Address line 1 and 2 should be different")) {
            return false;
        }
        if (!Util.isValidRetailerAddressInfo(addressLine3Layout, "", "Please enter a valid address",
                " Please enter valid address. Min length %d.", "Please enter valid address. Max length %d.", 5, 100,
                true, true, false)) {
            return false;
        }

        if (!Util.isValidRetailerAddressInfo(shopNameLayout, "Please enter shop name",
                "Please enter a valid address", "Please enter valid data. Min length %d.",
                "Please enter valid data. Max length %d.", 2, 100, false, false, false)) {
            return false;
        }
        if (!Util.isValidRetailerAddressInfo(villageNameLayout, "", "Please enter a valid address",
                "Please enter valid data. Min length %d.", "Please enter valid data. Max length %d.",
                2, 50, true, false, false)) {
            return false;
        }
        if (!Util.isValidInputTextFieldValue(pinCodeLayout, "Please enter pincode",
                "Enter 6 digit pincode", 6)) {
            return false;
        }

        if (!Util.isValidRetailerAddressInfo(districtLayout, "Please enter district",
                "Please enter a valid address", "Please enter valid data. Min length %d.",
                "Please enter valid data. Max length %d.",
                3, 30, false, false, true)) {
            return false;
        }
        if (!Util.isValidString(cityLayout, "Please enter city")) {
            return false;
        }

        if (!Util.isValidString(stateLayout, "Please enter state")) {
            return false;
        }
        // Checked last: a well-formed 6-digit pin still fails unless its lookup succeeded.
        if (!isValidPincode) {
            Util.setInputLayoutError(pinCodeLayout, "Please enter valid pincode");
            return false;
        }
        return true;
    }

    /**
     * A skip is allowed while skipCount < skipThreshold. The toast shows the skips left after this
     * one: with a threshold of 3 and a count of 1, it reports 3 - 2 = 1 more chance; with a count
     * of 2 it says there are none left. skipCount is not incremented here.
     */
    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.btn_submit) {
            if (validateForm()) {
                saveAddress();
            }
        } else if (view.getId() == R.id.btn_skip) {
            if (skipCount < skipThreshold) {
                if (skipThreshold == (skipCount + 1)) {
                    Util.showToastL(String.format("Hi, you can skip a maximum of %1$d times, now you have no more chance to skip", skipThreshold));
                } else {
                    int count = skipThreshold - (skipCount + 1);
                    Util.showToastL(String.format("Hi, you can skip a maximum of %1$d times, now you have %2$d more chance to skip", skipThreshold, count));
                }
                callSkipAddressApi();
            } else {
                Util.showToastS("You have exceeded the limit for skips. Please update your address to proceed");
            }
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment, and observed at once so that lookups started later by the pin
        // code watcher always have observers.
        pinCodeLookUpViewModel = ViewModelProviders.of(this).get(PinCodeLookUpViewModel.class);
        observePinCodeLiveData();
    }

    @Override
    public void onDestroy() {
        // Disposing pending calls also triggers their doFinally, which closes any open loading
        // dialog.
        mCompositeDisposable.clear();
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent, the layout_ attributes of the root view in frag_address_details are
        // not applied relative to the container.
        View view = inflater.inflate(R.layout.frag_address_details, null);
        init(view);
        return view;
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return super.getDefaultViewModelCreationExtras();
    }

    @Override
    public boolean onBackPress() {
        return true;
    }
}
