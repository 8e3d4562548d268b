/*
 * Drives the Aadhaar-based KYC step of a send-money flow, from typed Aadhaar number through a
 * fingerprint scan to an Otto bus response that picks the next screen. Typing a 12- or 16-digit
 * number runs a Verhoeff check and shows the declaration, and the scanner icon then detects a
 * biometric device and starts a capture. The capture reports back through sendData, and onSuccess
 * builds a VerifyKycAadharRequestDTO that a VerifyKycAadharTask runs on a background executor. The
 * bus handler either opens FragmentAadharDetails with the returned identity fields or fetches the
 * beneficiary list and routes on its size.
 */
package com.zalmevex.apblib.sendmoney.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.zalmevex.apblib.FragmentAPBBase;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.security.AESCBCEncryption;
import com.zalmevex.apblib.sendmoney.dto.FetchBeneResponseDTO;
import com.zalmevex.apblib.sendmoney.dto.VerifyKycAadharRequestDTO;
import com.zalmevex.apblib.sendmoney.event.VerifyKycAadharEvent;
import com.zalmevex.apblib.sendmoney.response.VerifyKycAadharResponse;
import com.zalmevex.apblib.sendmoney.task.VerifyKycAadharTask;
import com.zalmevex.apblib.sendmoney.viewmodel.FetchBeneViewModel;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.zalmevex.apblib.util.VerhoeffAlgorithm;
import com.garnerex.core.biometric.FingerCapture;
import com.garnerex.core.biometric.SendDataInterface;
import com.garnerex.core.biometric.pidblock.PIDDataClass;
import com.garnerex.core.biometric.utils.GlobalSetting;
import com.garnerex.retailer.feature.retonboarding.dto.FetchDevicedataRequestDTO;
import com.garnerex.retailer.feature.retonboarding.viewmodel.FetchDeviceDataViewModel;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

import unnamed.FragmentViewModelExtras;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.Observer;
import com.squareup.otto.Subscribe;
/**
 * Besides being a screen, it is the click listener for its own views, the radio-group listener and
 * the SendDataInterface callback that FingerCapture reports scan results to.
 */
public class FragmentKycPoiType extends FragmentAPBBase
        implements View.OnClickListener, SendDataInterface, RadioGroup.OnCheckedChangeListener {

    private View mView;
    private RadioButton nonAadharrb;
    private RadioButton aadharrb;
    private Button proceedBtn;
    private EditText aadharet;
    private TextInputLayout aadharLayout;
    private CheckBox checkIsDeclaration;
    private LinearLayout llProceed;
    private LinearLayout aadhaarNoll;
    private LinearLayout adharDeclarationll;
    /**
     * Filled from the "sendMoneyCustomerID" argument only inside onSuccess, so the bus handler and
     * the beneficiary navigation pass on an empty value until a scan has succeeded.
     */
    private String customerID;
    private String aadharNo;
    /**
     * Holds "A" when the entered number has 12 characters and "V" otherwise, and is sent as one of
     * the request fields.
     */
    private String aadharLength;
    private String authToken;
    private FrameLayout flProceed;
    private TextView errorView;
    /**
     * Set from the detected device before fetching device data, and read again by the device-data
     * observer to derive both AES keys, so it must be assigned before doFetchDeviceData is called.
     */
    private String deviceSerialNumber;
    private FetchBeneViewModel mFetchBeneViewModel;
    private FetchDeviceDataViewModel mfetchDeviceDataViewModel;
    /**
     * Latches true on the first scan that returns PID data and is never cleared in this class, so
     * later successful scans on the same instance send no further request.
     */
    private boolean singleSuccess;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE stops screenshots and display on non-secure screens; it is set on the
        // activity window, so it stays in force after this fragment is gone.
        requireActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams
                .FLAG_SECURE);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_kyc_poi_type, container, false);
        // Registering here and unregistering in onDestroyView means bus events are only delivered
        // while this fragment has a view.
        BusProvider.getInstance().register(this);
        init();
        mfetchDeviceDataViewModel = new ViewModelProvider(this).get(FetchDeviceDataViewModel.class);
        // Handles the device password fetched for a ValdaTor scanner: a non-empty pass is
        // check-decrypted with keys made from the timestamp and serial number, and only then is
        // the scan started.
        mfetchDeviceDataViewModel.getFetchDeviceDataLiveData().observe(getViewLifecycleOwner(), fetchDeviceDataResponseDTO -> {
            DialogUtil.dismissLoadingDialog();
            LogUtils.debugLog("devicedata", fetchDeviceDataResponseDTO.toString());
            // An empty pass is treated as an unregistered device and no scan starts.
            if (fetchDeviceDataResponseDTO.getPass().length() > 0) {
                String key1 = "";
                String key2 = "";
                String timestamp = fetchDeviceDataResponseDTO.getTimestamp();
                String pass = fetchDeviceDataResponseDTO.getPass();
                //encryptionkey = timestamp + devicekey
                key1 = AESCBCEncryption.generatekey(timestamp, deviceSerialNumber);
                //ivkey = devicekey + timestamp
                key2 = AESCBCEncryption.generatekey(deviceSerialNumber, timestamp);
                if (key1 != null && key2 != null) {
                    try {
                        // the scan only starts if the password can be decrypted
                        AESCBCEncryption.decrypt(pass, key1, key2);
                        // The scanner receives the still-encrypted pass from the response, not the
                        // decrypted text; the decrypt call above only proves the keys fit.
                        FingerCapture.Companion.getInstance().startFingerScan(requireContext(), true, FragmentKycPoiType.this, fetchDeviceDataResponseDTO.getPass());
                        startAnimation();
                    } catch (Exception e) {
                        e.printStackTrace();
                        Util.showToastS(getString(R.string.register_device));
                    }
                }
            } else {
                Util.showToastS(getString(R.string.register_device));
            }
        });
        // When the device-data fetch fails, the scan is still started, but with a null password.
        mfetchDeviceDataViewModel.getErrorLiveData().observe(getViewLifecycleOwner(), s -> {

            DialogUtil.dismissLoadingDialog();
            FingerCapture.Companion.getInstance().startFingerScan(requireContext(), true, FragmentKycPoiType.this, null);
            startAnimation();

        });

        return mView;
    }

    /**
     * Binds the views and sets the starting state: number row shown, declaration, proceed row and
     * auth container hidden until a valid number is typed.
     */
    private void init() {
        Typeface tfBold = Util.getTondoBoldTypeFace(getContext());
        Typeface tfRegular = Util.getTondoRegularTypeFace(getContext());
        String declarationMessage = getString(R.string.aadhar_text);
        // The declaration string holds HTML markup, so it is parsed into styled text before being
        // shown.
        Spanned text = Html.fromHtml(declarationMessage);
        TextView uDeclarationView = mView.findViewById(R.id.tv_kyc_declaration);
        uDeclarationView.setText(text);

        ((TextView) mView.findViewById(R.id.tv_header_kyc_title)).setText("KYC");
        ((TextView) mView.findViewById(R.id.tv_kyc_title)).setTypeface(tfRegular);
        RadioGroup rgNewBeneficiary = mView.findViewById(R.id.rg_kyc_poi_card_poitype);
        rgNewBeneficiary.setOnCheckedChangeListener(this);
        ((RadioButton) mView.findViewById(R.id.radio_kyc_poi_card_aadhaar)).setTypeface(tfBold);
        ((RadioButton) mView.findViewById(R.id.radio_kyc_poi_card_other)).setTypeface(tfBold);

        nonAadharrb = mView.findViewById(R.id.radio_kyc_poi_card_other);
        aadharrb = mView.findViewById(R.id.radio_kyc_poi_card_aadhaar);
        proceedBtn = mView.findViewById(R.id.btn_kyc_proceed);
        ((Button) mView.findViewById(R.id.btn_kyc_proceed)).setTypeface(tfRegular);
        proceedBtn.setOnClickListener(this);
        mView.findViewById(R.id.iv_finger_print_Dmt).setOnClickListener(this);
        aadharLayout = mView.findViewById(R.id.il_kyc_aadhar);
        aadharet = mView.findViewById(R.id.et_kyc_aadhaar);
        mView.findViewById(R.id.et_kyc_aadhaar).setOnClickListener(this);
        adharDeclarationll = mView.findViewById(R.id.ll_kyc_aadhar_declaration);
        aadhaarNoll = mView.findViewById(R.id.aadhaar_no_kyc_ll);
        aadhaarNoll.setVisibility(View.VISIBLE);
        adharDeclarationll.setVisibility(View.GONE);
        Util.setInputLayouts(aadharLayout, tfBold);
        llProceed = mView.findViewById(R.id.ll_kyc_proceed);
        llProceed.setVisibility(View.GONE);

        errorView = mView.findViewById(R.id.tv_frag_finger_error_Dmt);
        errorView.setTypeface(tfBold);

        checkIsDeclaration = mView.findViewById(R.id.checkbox_kyc_declaration);
        checkIsDeclaration.setOnClickListener(this);
        flProceed = mView.findViewById(R.id.fl_kyc_auth_container);
        flProceed.setVisibility(View.GONE);
        // Re-evaluates on every edit: the proceed row is hidden first, and only a 12- or
        // 16-character entry reaches validation; any other length hides the declaration and clears
        // the error.
        aadharLayout.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                llProceed.setVisibility(View.GONE);
                String text = charSequence.toString();
                // An emptied field shows a required-field error, while a partial number shows
                // none.
                if (text.length() == 0) {
                    adharDeclarationll.setVisibility(View.GONE);
                    aadharLayout.setErrorEnabled(true);
                    aadharLayout.setError("Enter Aadhar number");
                    flProceed.setVisibility(View.GONE);
                } else if ((text.length() == 12 || text.length() == 16)) {
                    // For example, typing the twelfth digit calls doAuthentication; deleting back
                    // to eleven falls into the else branch and hides the declaration again.
                    doAuthentication();
                } else {
                    adharDeclarationll.setVisibility(View.GONE);
                    aadharLayout.setErrorEnabled(false);
                    aadharLayout.setError("");
                    flProceed.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Runs the Verhoeff checksum on the current field text; a pass shows the declaration and
     * proceed row, a fail sets the invalid-number error and hides both.
     */
    private void doAuthentication() {
        boolean isValid = VerhoeffAlgorithm.validateVerhoeff(aadharLayout.getEditText().getText().toString());
        if (isValid) {
            adharDeclarationll.setVisibility(View.VISIBLE);
            llProceed.setVisibility(View.VISIBLE);
            flProceed.setVisibility(View.GONE);
            // Clearing the checkbox on each valid entry forces the declaration to be ticked again,
            // so the button starts in its grey unticked colours.
            checkIsDeclaration.setChecked(false);
            if (checkIsDeclaration.isChecked()) {
                checkIsDeclaration.setSelected(false);
                proceedBtn.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.red));
                proceedBtn.setTextColor(ContextCompat.getColor(getActivity(), R.color.btn_text_white));
            } else {
                proceedBtn.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.bg_row_secondary_color));
                proceedBtn.setTextColor(ContextCompat.getColor(getActivity(), R.color.grey_kyc_color));
            }
        } else {
            aadharLayout.setErrorEnabled(true);
            aadharLayout.setError("Enter valid Aadhaar number");
            adharDeclarationll.setVisibility(View.GONE);
            flProceed.setVisibility(View.GONE);
        }
    }

    /**
     * Whatever option is tapped, the Aadhaar radio is re-checked and the other cleared, so the
     * Aadhaar number row is the only path this screen offers.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        aadhaarNoll.setVisibility(View.VISIBLE);
        aadharrb.setChecked(true);
        nonAadharrb.setChecked(false);

    }

    @Override
    public void onClick(View v) {
        // Ticking the declaration turns the proceed button red with white text and unticking turns
        // it grey; both keep the auth container hidden until proceed is pressed.
        if (v.getId() == R.id.checkbox_kyc_declaration) {
            checkIsDeclaration.setSelected(false);
            if (checkIsDeclaration.isChecked()) {
                checkIsDeclaration.setSelected(false);
                llProceed.setVisibility(View.VISIBLE);
                proceedBtn.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.red));
                proceedBtn.setTextColor(ContextCompat.getColor(getActivity(), R.color.btn_text_white));
                flProceed.setVisibility(View.GONE);
            } else {
                llProceed.setVisibility(View.VISIBLE);
                proceedBtn.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.bg_row_secondary_color));
                proceedBtn.setTextColor(ContextCompat.getColor(getActivity(), R.color.grey_kyc_color));
                flProceed.setVisibility(View.GONE);
            }
        }

        // Tapping the scanner icon clears any earlier error and observes device detection; the
        // vendor decides whether a password fetch is needed first.
        if (v.getId() == R.id.iv_finger_print_Dmt) {
            errorView.setVisibility(View.GONE);

            FingerCapture.Companion.getInstance().detectDevice(requireContext()).observe(getViewLifecycleOwner(), deviceModel -> {
                errorView.setVisibility(View.GONE);
                // A ValdaTor scan needs a password fetched by the device serial first. Its scan
                // starts from the device-data observer, and both observers dismiss the loading
                // dialog shown here.
                if (deviceModel.getDevice() == GlobalSetting.Vendor.VALDATOR) {
                    deviceSerialNumber = deviceModel.getDeviceSerialNumber();
                    DialogUtil.showLoadingDialog(getActivity());
                    mfetchDeviceDataViewModel.doFetchDeviceData(new FetchDevicedataRequestDTO(deviceSerialNumber));
                } else if (deviceModel.getDevice() == GlobalSetting.Vendor.MANTRA||deviceModel.getDevice() == GlobalSetting.Vendor.MORPHO||deviceModel.getDevice() == GlobalSetting.Vendor.STARTEK||deviceModel.getDevice() == GlobalSetting.Vendor.PRECISION||deviceModel.getDevice() == GlobalSetting.Vendor.ARATEK) {
                    FingerCapture.Companion.getInstance().startFingerScan(requireContext(), true, this, null);
                    startAnimation();
                } else {
                    // Any vendor not matched above is reported as not registered and no scan
                    // starts.
                    Toast.makeText(requireContext(), getString(R.string.device_not_registered), Toast.LENGTH_SHORT).show();
                }
            });
        }

        // Proceed only reveals the auth container once the declaration is ticked; otherwise the
        // tap does nothing.
        if (v.getId() == R.id.btn_kyc_proceed) {
            if (checkIsDeclaration.isChecked()) {
                flProceed.setVisibility(View.VISIBLE);
            }
        }
    }

    private void makeOTPRequest() {
    }

    /**
     * Observes the beneficiary list and its errors with the fragment, not the view, as lifecycle
     * owner; both observers dismiss the loading dialog shown before the fetch.
     */
    public void observeFetchBeneList() {

        mFetchBeneViewModel
                .getBeneLivedata()
                .observe(this, new Observer<ArrayList<FetchBeneResponseDTO.BeneData>>() {
                    @Override
                    public void onChanged(ArrayList<FetchBeneResponseDTO.BeneData> beneDataArrayList) {
                        DialogUtil.dismissLoadingDialog();
                        // A non-empty list opens favourites, an empty one opens add-beneficiary,
                        // and a null list only dismisses the dialog.
                        if (beneDataArrayList != null) {
                            if (beneDataArrayList.size() > 0) {
                                openBeneFavFragment(beneDataArrayList);
                            } else {
                                openBeneficiaryFragment();
                            }
                        }
                    }
                });
        mFetchBeneViewModel
                .getErrorLiveData()
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String s) {
                        DialogUtil.dismissLoadingDialog();
                        Util.showToastS(s);
                    }
                });
    }

    /**
     * Passes the list and customer id as arguments, then clears the whole back stack so the new
     * screen becomes the only entry.
     */
    private void openBeneFavFragment(ArrayList<FetchBeneResponseDTO.BeneData> beneDataArrayList) {
        Bundle bundle = new Bundle();
        FragmentManager fm = requireActivity().getSupportFragmentManager();
        bundle.putParcelableArrayList("sendMoneyFavList", beneDataArrayList);
        bundle.putString("sendMoneyCustomerID", customerID);
        Fragment fragFavourites = new FragmentFavourites();
        fragFavourites.setArguments(bundle);
        // Popping with a null name and POP_BACK_STACK_INCLUSIVE removes every back-stack entry, so
        // back from the next screen does not return to this KYC step.
        fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        requireActivity().getSupportFragmentManager().beginTransaction()
                .addToBackStack("Cash Remittance - Select Beneficiary")
                .replace(R.id.frag_container, fragFavourites)
                .commit();
    }

    /**
     * Same back-stack reset as the favourites path, but only the customer id is passed.
     */
    private void openBeneficiaryFragment() {
        Bundle bundle = new Bundle();
        bundle.putString("sendMoneyCustomerID", customerID);
        Fragment fragAddBeneficiary = new FragmentAddBeneficiary();
        fragAddBeneficiary.setArguments(bundle);
        requireActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        requireActivity().getSupportFragmentManager().beginTransaction()
                .addToBackStack("Cash Remittance - Add Beneficiary")
                .replace(R.id.frag_container, fragAddBeneficiary)
                .commit();
    }

    /**
     * Generic form of the same clear-then-replace navigation, adding the fragment under the given
     * name as both back-stack name and tag.
     */
    private void openFragment(Fragment fragment, String name) {
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        fragmentTransaction.addToBackStack(name);
        fragmentTransaction.replace(R.id.frag_container, fragment, name);
        fragmentTransaction.commit();
    }

    /**
     * Unregisters in step with the register call in onCreateView, so a later response event cannot
     * reach a fragment whose views are gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.getInstance().unregister(this);
    }

    /**
     * Called by the bus with the verification result; a message is toasted when present, and the
     * presence of response data picks the route.
     */
    @Subscribe
    public void onVerifyKycAadharResponse(VerifyKycAadharEvent event) {
        VerifyKycAadharResponse response = event.getResponse();
        if (response != null) {
            if (response.getMessageText() != null) {
                Toast.makeText(getContext(), response.getMessageText(), Toast.LENGTH_SHORT).show();
            }
            // With data, the identity fields go to FragmentAadharDetails, null fields becoming
            // empty strings; without data, the flow falls back to fetching beneficiaries.
            if (response.getResponseDTO() != null && response.getResponseDTO().getData() != null) {

                String fName = "";
                String firstName = "";
                String lName = "";
                String dob = "";
                String pinCode = "";
                String photo = "";

                fName = response.getResponseDTO().getData().getFirstName() != null ? response.getResponseDTO().getData().getFirstName() : "";
                firstName = response.getResponseDTO().getData().getFirstName() != null ? response.getResponseDTO().getData().getFirstName() : fName;
                lName = response.getResponseDTO().getData().getLastName() != null ? response.getResponseDTO().getData().getLastName() : "";
                dob = response.getResponseDTO().getData().getDateOfBirth() != null ? response.getResponseDTO().getData().getDateOfBirth() : "";
                pinCode = response.getResponseDTO().getData().getPinCode() != null ? response.getResponseDTO().getData().getPinCode() : "";
                photo = response.getResponseDTO().getData().getPhoto() != null ? response.getResponseDTO().getData().getPhoto() : "";

                Fragment fragment = new FragmentAadharDetails();
                // Reuses this fragment's own argument bundle, so the next screen also receives
                // every key this one was given, such as "authTokenKyc".
                Bundle bundle = getArguments();
                bundle.putString("sendMoneyCustomerID", customerID);
                bundle.putString("firstName", firstName);
                bundle.putString("lastName", lName);
                bundle.putString("CustomerDateOfBirth", dob);
                bundle.putString("CustomerPincode", pinCode);
                bundle.putString("photo", photo);
                fragment.setArguments(bundle);
                openFragment(fragment, "KYC");
                DialogUtil.dismissLoadingDialog();
            } else {
                // The observers are attached before the fetch starts so its result is delivered to
                // them; the dialog is closed then reopened to cover the new request.
                mFetchBeneViewModel = ViewModelProviders.of(this).get(FetchBeneViewModel.class);
                observeFetchBeneList();
                DialogUtil.dismissLoadingDialog();
                DialogUtil.showLoadingDialog(getContext());
                mFetchBeneViewModel.fetchBeneList(customerID);
            }
        } else {
            // A null response takes the same beneficiary-fetch route as a response without data.
            mFetchBeneViewModel = ViewModelProviders.of(this).get(FetchBeneViewModel.class);
            observeFetchBeneList();
            DialogUtil.dismissLoadingDialog();
            DialogUtil.showLoadingDialog(getContext());
            mFetchBeneViewModel.fetchBeneList(customerID);
        }

    }


    /**
     * Inner listener that keeps a position and can toggle the declaration row of the enclosing
     * fragment.
     */
    public class MyCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
        int position;

        public MyCheckedChangeListener(int position) {
            this.position = position;
        }

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        }

        /**
         * Shows the declaration row when the flag is true and hides it otherwise; the layout
         * argument is not used.
         */
        private void changeVisibility(ViewGroup linearLayout, boolean visibility) {
            if (visibility == true) {
                adharDeclarationll.setVisibility(View.VISIBLE);
            } else {
                adharDeclarationll.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Scanner callback: the work is posted with runOnUiThread because it touches views, and
     * errorCode "0" is the success case.
     */
    @Override
    public void sendData(@Nullable PIDDataClass pidBean, String errorCode, String errorMessage, String details) {

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ImageView imgScanStrength = mView.findViewById(R.id.iv_finger_print_Dmt);
                try {

                    // On success the icon shows the strong-circle image and returns to the thumb
                    // icon 3000 ms later; onSuccess then decides whether a request is sent.
                    if (errorCode.equals("0")) {
                        onSuccess(pidBean);

                        imgScanStrength.removeCallbacks(null);
                        imgScanStrength
                                .setImageDrawable(
                                        getResources()
                                                .getDrawable(R.drawable.img_circle_strong)
                                );
                        imgScanStrength.setVisibility(View.VISIBLE);
                        imgScanStrength
                                .postDelayed(new Runnable() {
                                                 @Override
                                                 public void run() {
                                                     imgScanStrength.setImageResource(R.drawable.ic_thumb_scan);
                                                 }
                                             },
                                        3000
                                );} else {

                        // On failure the scanner's error message is shown and the icon switches to
                        // the weak-circle image for 3000 ms.
                        errorView.setVisibility(View.VISIBLE);
                        errorView.setText(errorMessage);
                        imgScanStrength
                                .setImageDrawable(
                                        getResources()
                                                .getDrawable(R.drawable.img_circle_weak)
                                );

                        imgScanStrength
                                .postDelayed(new Runnable() {
                                                 @Override
                                                 public void run() {
                                                     try {
                                                         imgScanStrength.setImageDrawable(getResources().getDrawable(R.drawable.ic_thumb_scan));
                                                     } catch (Exception e) {

                                                     }
                                                 }
                                             },
                                        3000
                                );
                    }

                } catch (Exception e) {
                }

            }
        });
    }

    /**
     * Shows the glow image with the alpha animation while a capture is in progress; every path
     * that starts a scan calls it right after startFingerScan.
     */
    private void startAnimation() {
        ((ImageView) mView
                .findViewById(R.id.iv_finger_print_Dmt))
                .setImageResource(R.drawable.ic_glow);
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_alpha);
        mView
                .findViewById(R.id.iv_finger_print_Dmt)
                .startAnimation(animation);
    }

    /**
     * Undoes startAnimation by clearing the animation, restoring the thumb icon and making sure it
     * is visible.
     */
    private void stopAnimation() {
        mView.findViewById(R.id.iv_finger_print_Dmt).clearAnimation();
        ((ImageView) mView
                .findViewById(R.id.iv_finger_print_Dmt))
                .setImageResource(R.drawable.ic_thumb_scan);
        mView
                .findViewById(R.id.iv_finger_print_Dmt)
                .setVisibility(View.VISIBLE);
    }

    /**
     * Sends the verification request for one captured PID block; a null block shows the
     * fingerprint error toast and leaves the latch unset, so the user can scan again.
     */
    private void onSuccess(PIDDataClass pidBean) {
        if (singleSuccess) // only 1 success callback so only 1 task will be scheduled.
            return;
        if (pidBean != null) {

            singleSuccess = true;
            // The request is built 500 ms later on the UI thread, reading the argument bundle and
            // the field text at that moment.
            mView
                    .postDelayed(
                            new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        DialogUtil.showLoadingDialog(getContext());

                                        Bundle bundle = getArguments();
                                        // Missing keys fall back to empty strings, but a null
                                        // bundle raises an exception that is caught below.
                                        customerID = bundle.getString("sendMoneyCustomerID", "");
                                        authToken = bundle.getString("authTokenKyc", "");

                                        aadharLength = "V";
                                        aadharNo = aadharLayout.getEditText().getText().toString();

                                        // For example, "123412341234" is 12 characters and is sent
                                        // as "A", while a 16-character entry keeps "V".
                                        if (aadharLayout.getEditText().getText().toString().length() == 12) {
                                            aadharLength = "A";
                                        }

                                        VerifyKycAadharRequestDTO requestDTO = new VerifyKycAadharRequestDTO(
                                                customerID,
                                                authToken,
                                                aadharNo,
                                                "Y",
                                                aadharLength, APBSharedPrefrenceUtil.getString("b_type",""));

                                        requestDTO.setPIDData(pidBean, 3000);
                                        requestDTO.setFeSessionId(Util.sessionId());
                                        requestDTO.setCustomerId(customerID);

                                        VerifyKycAadharTask task = new VerifyKycAadharTask(requestDTO);
                                        // The task runs on the shared executor, and its result
                                        // arrives later through onVerifyKycAadharResponse on the
                                        // bus.
                                        ThreadUtils.getDefaultExecutorService().submit(task);

                                        // The animation stops as soon as the task is queued, not
                                        // when the response arrives.
                                        stopAnimation();
                                    } catch (Exception e) {
                                        // Any failure while building or submitting the request
                                        // only shows a generic toast; the loading dialog shown
                                        // above is not dismissed on this path.
                                        Util.showToastS(getContext(), "Error!!");
                                    }
                                }
                            }, 500);

        } else {
            // pass error message to UI
            Util.showToastS(getContext(), getString(R.string.message_fingerprint_error));
        }
    }

    /**
     * Supplies the creation extras used when view models for this fragment are built, such as by
     * ViewModelProvider(this) for the device-data model.
     */
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return FragmentViewModelExtras.from(this);
    }

    /**
     * Returns null for both analytics names, so this screen gives the base class no journey or
     * screen name.
     */
    @Override
    public FirebaseJourneyName getEventJourneyName() {
        return null;
    }

    @Override
    public FirebaseScreenName getEventScreenName() {
        return null;
    }
}
