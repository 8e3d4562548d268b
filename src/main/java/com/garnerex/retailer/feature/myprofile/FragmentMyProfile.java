/*
 * Drives the retailer profile screen. It shows profile details read from shared preferences, and
 * fetches them first when a stored flag says they were never fetched. It also lets the user edit
 * PAN, GST, income, shop address and nature of business. Requests run as tasks on ThreadUtils
 * executors and the @Subscribe methods handle the matching response events, while the mCash
 * figures and the pincode lookup arrive through ViewModel LiveData observers attached in onCreate.
 * Each section switches between a read-only layout and an edit layout; its update button validates
 * the input and the declaration, then mPinUpdate asks for the mPIN, checks location and submits
 * the section's task.
 */
package com.garnerex.retailer.feature.myprofile;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.zalmevex.apblib.FragmentAPBBase;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.analytics.firebase.FirebaseEventType;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.dialog.DialogGSTCapture;
import com.zalmevex.apblib.dialog.DialogGeneric;
import com.zalmevex.apblib.dto.ForgetmPinResponseDTO;
import com.zalmevex.apblib.event.ForgetmPinProfileEvent;
import com.zalmevex.apblib.response.ForgetmPinResponse;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.LocationUtil;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.PermissionUtil;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.garnerex.retailer.core.utils.CommonUtils;
import com.garnerex.retailer.feature.login.dto.GetRetchargeAmountResultDTO;
import com.garnerex.retailer.feature.login.event.GetRetChargeAmountResultEvent;
import com.garnerex.retailer.feature.login.response.GetRetchargeAmountResultResponse;
import com.garnerex.retailer.feature.login.task.GetCheckRetChargeTask;
import com.garnerex.retailer.feature.myprofile.event.MyProfileGSTUpdateDetailsEvent;
import com.garnerex.retailer.feature.myprofile.event.MyProfileIncomeUpdateDetailsEvent;
import com.garnerex.retailer.feature.myprofile.event.MyProfileNobDataEvent;
import com.garnerex.retailer.feature.myprofile.event.MyProfileNobUpdateDetailsEvent;
import com.garnerex.retailer.feature.myprofile.event.MyProfileShopAddressUpdateDetailsEvent;
import com.garnerex.retailer.feature.myprofile.event.MyProfileUpdateDetailsEvent;
import com.garnerex.retailer.feature.myprofile.event.MyProfileUpdateFlagEvent;
import com.garnerex.retailer.feature.myprofile.model.dto.ForgetmPinDTO;
import com.garnerex.retailer.feature.myprofile.model.dto.GstUpdateMyProfileDataDto;
import com.garnerex.retailer.feature.myprofile.model.dto.IncomeUpdateMyProfileDataDto;
import com.garnerex.retailer.feature.myprofile.model.dto.MyProfileGstUpdateRequestDTO;
import com.garnerex.retailer.feature.myprofile.model.dto.MyProfileIncomeUpdateRequestDto;
import com.garnerex.retailer.feature.myprofile.model.dto.MyProfileNobUpdateRequestDto;
import com.garnerex.retailer.feature.myprofile.model.dto.MyProfilePanUpdateRequestDTO;
import com.garnerex.retailer.feature.myprofile.model.dto.MyProfileShopAddressRequestDto;
import com.garnerex.retailer.feature.myprofile.model.dto.NobUpdateMyProfileDataDto;
import com.garnerex.retailer.feature.myprofile.model.dto.PanCardUpdateMyProfileDataDto;
import com.garnerex.retailer.feature.myprofile.model.dto.ShopAddressUpdateMyProfileDataDto;
import com.garnerex.retailer.feature.myprofile.model.response.CalculateMCashResponseDTO;
import com.garnerex.retailer.feature.myprofile.model.response.MCashProfileResponseDTO;
import com.garnerex.retailer.feature.myprofile.model.response.MyProfileGSTUpdateDetailsResponse;
import com.garnerex.retailer.feature.myprofile.model.response.MyProfileIncomeUpdateDetailsResponse;
import com.garnerex.retailer.feature.myprofile.model.response.MyProfileNobDataResponse;
import com.garnerex.retailer.feature.myprofile.model.response.MyProfileNobUpdateDetailsResponse;
import com.garnerex.retailer.feature.myprofile.model.response.MyProfileShopAddressUpdateDetailsResponse;
import com.garnerex.retailer.feature.myprofile.model.response.MyProfileUpdateDetailsResponse;
import com.garnerex.retailer.feature.myprofile.model.response.MyProfileUpdateFlagResponse;
import com.garnerex.retailer.feature.myprofile.task.ForgetmPinTask;
import com.garnerex.retailer.feature.myprofile.task.GstCardUpdateMyProfileDataTask;
import com.garnerex.retailer.feature.myprofile.task.IncomeUpdateMyProfileDataTask;
import com.garnerex.retailer.feature.myprofile.task.MyProfileNobDataTask;
import com.garnerex.retailer.feature.myprofile.task.MyProfileUpdateFlagTask;
import com.garnerex.retailer.feature.myprofile.task.NobUpdateMyProfileDataTask;
import com.garnerex.retailer.feature.myprofile.task.PanCardUpdateMyProfileDataTask;
import com.garnerex.retailer.feature.myprofile.task.ShopAddressUpdateMyProfileDataTask;
import com.garnerex.retailer.feature.myprofile.viewmodel.CalculateMCashViewModel;
import com.garnerex.retailer.feature.myprofile.viewmodel.MCashProfileViewModel;
import com.garnerex.retailer.feature.retonboarding.dto.PincodeResponseDTO;
import com.garnerex.retailer.feature.retonboarding.viewmodel.PinCodeLookUpViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;

import androidx.lifecycle.viewmodel.CreationExtras;
import com.squareup.otto.Subscribe;
import androidx.lifecycle.Observer;

public class FragmentMyProfile extends FragmentAPBBase implements View.OnClickListener,
        DialogGeneric.GenericDialogCallBack, DialogGSTCapture.OnGSTCaptureListener {

    private static final String LOG_TAG = FragmentMyProfile.class.getSimpleName();
    private EditText mEtProfilePanNumber, mEtProfileGstNumber;
    private TextInputEditText mEtProfileEditShopName;
    /**
     * The shop address inputs. The PIN field's text watcher starts a pincode lookup that fills
     * city and state. All six are read into the flag 4 request in mPinUpdate and emptied by
     * clearEditShopAddress.
     */
    private EditText mEtMyProfilePin, mEtMyProfileCity, mEtMyProfileState, mEtMyProfileAddressLine1,
            mEtMyProfileAddressLine2, mEtMyProfileDistrict;

    /**
     * Paired read-only and edit containers for each section. onClick swaps their visibility, and a
     * successful update handler shows the read-only one again and hides the edit one.
     */
    private LinearLayoutCompat ll_my_profile_edit_pan_number, ll_my_profile_edit_nob,ll_my_profile_nob, ll_my_profile_edit_gst_number,
            ll_my_profile_edit_total_income, ll_city_state, ll_my_profile_total_income,
            ll_my_profile_gst_number, ll_my_profile_pan_number;
    private RelativeLayout rl_district;
    private AppCompatButton mBtnMCashCalculate;
    private AppCompatTextView mTvCashBurntToday, mTvMinMCashReqd, mTvMaxBusinessFrom;
    /**
     * Written by onForgetmPinResponse and read once by oneFirstButtonClick, which then resets it
     * to false. It decides whether the result dialog's first button opens the change-mPIN screen
     * or only closes the dialog.
     */
    private boolean isForgetMpinSuccess;
    /**
     * Declaration checkboxes. Each update button stops with a toast until its box is ticked, and
     * MyCheckedChangeListener copies their state into the *IsChecked fields that are sent as
     * consent flags.
     */
    private CheckBox checkPanUpdateDeclaration, checkGSTDeclaration, checkIncomeDeclaration, checkNoBDeclaration,checkShopAddressDeclaration;
    private View mView;
    private CalculateMCashViewModel mCalculateMCashViewModel;
    private MCashProfileViewModel mCashProfileViewModel;
    private PinCodeLookUpViewModel mPinCodeLookUpViewModel;
    /**
     * pan and gst hold either the typed value or the stored one. setRetailerInfo seeds them from
     * preferences, the PAN, GST and income buttons overwrite them, and mPinUpdate sends them.
     * agriIncome and nonagriIncome are the numeric strings summed into anualAmount, while the
     * selectedItem* strings are the texts the income and NOB requests send.
     */
    private String pan, gst,agriIncome,nonagriIncome,selectedItemAgricultureIcome,selectedItemNonAgricultureIncome,selectedItemNOB,nobId;
    private Spinner spinner_non_agriculture_income,spinner_agriculture_income,spinner_nob;
    private int totalIncome,anualAmount;
    /**
     * Copies of the five declaration checkboxes. They are written only by MyCheckedChangeListener
     * and sent as the consent flag of the matching request.
     */
    private boolean panIsChecked, gstIsChecked, incomeIsChecked,nobIsChecked,shoAddressIsChecked;
    /**
     * Selected spinner positions. As int fields they start at 0, and they become -1 only when
     * onNothingSelected fires, which is the case the income and NOB update buttons reject.
     */
    private int agriculture_income,nob,non_agriculture_income;
    private List<String> agricultureIncomeList,nobDataList;
    private ArrayAdapter<String> adapterAgri, adapterNonAgri,adapterNobData;

    /**
     * Empties every shop address input except the shop name and unticks the declaration. Unticking
     * also sets shoAddressIsChecked to false through its checked-change listener. Used by the shop
     * address cancel button and by the error 6115 path of getShopAddressUpdateFetched.
     */
    private void clearEditShopAddress() {
        mEtMyProfileAddressLine1.setText("");
        mEtMyProfileAddressLine2.setText("");
        mEtMyProfilePin.setText("");
        mEtMyProfileDistrict.setText("");
        mEtMyProfileCity.setText("");
        mEtMyProfileState.setText("");
        checkShopAddressDeclaration.setChecked(false);
    }

    /**
     * Binds views and listeners, then starts the first loads: profile details from cache or
     * network, the editable-flags task, the nature-of-business list task and the mCash profile. It
     * runs from onCreateView after mView is inflated and calls ViewModels created in onCreate, so
     * onCreate must run before it.
     */
    private void init() {
        Typeface latoRegularTypeface = Util.getTondoRegularTypeFace(getContext());
        rl_district = mView.findViewById(R.id.rl_district);
        ll_city_state = mView.findViewById(R.id.ll_city_state);
        mEtMyProfileCity = mView.findViewById(R.id.et_my_profile_city);
        mEtMyProfileState = mView.findViewById(R.id.et_my_profile_state);
        ll_my_profile_gst_number = mView.findViewById(R.id.ll_my_profile_gst_number);
        ll_my_profile_edit_gst_number = mView.findViewById(R.id.ll_my_profile_edit_gst_number);
        ll_my_profile_pan_number = mView.findViewById(R.id.ll_my_profile_pan_number);
        ll_my_profile_edit_pan_number = mView.findViewById(R.id.ll_my_profile_edit_pan_number);
        ll_my_profile_total_income = mView.findViewById(R.id.ll_my_profile_total_income);
        ll_my_profile_edit_nob = mView.findViewById(R.id.ll_my_profile_edit_nob);
        ll_my_profile_nob = mView.findViewById(R.id.ll_my_profile_nob);
        ll_my_profile_edit_total_income = mView.findViewById(R.id.ll_my_profile_edit_total_income);
        mEtProfilePanNumber = mView.findViewById(R.id.et_my_profile_pan_number);
        mEtProfileGstNumber = mView.findViewById(R.id.et_my_profile_gst_number);
        mEtProfileEditShopName = mView.findViewById(R.id.et_my_profile_shop_name);
        mEtMyProfileAddressLine1 = mView.findViewById(R.id.et_my_profile_address_line_1);
        mEtMyProfileAddressLine2 = mView.findViewById(R.id.et_my_profile_address_line_2);
        mEtMyProfileDistrict = mView.findViewById(R.id.et_my_profile_district);
        checkPanUpdateDeclaration = mView.findViewById(R.id.checkbox_pan_update_declaration);
        checkGSTDeclaration = mView.findViewById(R.id.checkbox_gst_declaration);
        checkIncomeDeclaration = mView.findViewById(R.id.checkbox_income_declaration);
        checkShopAddressDeclaration = mView.findViewById(R.id.checkbox_shop_address_declaration);
        checkNoBDeclaration = mView.findViewById(R.id.checkbox_nob_declaration);
        // Each of these controls calls this fragment's onClick, which dispatches on the view id.
        mView.findViewById(R.id.img_edit_shop_address).setOnClickListener(this);
        mView.findViewById(R.id.img_edit_nob).setOnClickListener(this);
        mView.findViewById(R.id.btn_no_edit_shop_address).setOnClickListener(this);
        mView.findViewById(R.id.btn_no_edit_nob).setOnClickListener(this);
        mView.findViewById(R.id.btn_nob_update).setOnClickListener(this);
        mView.findViewById(R.id.img_edit_pan_number).setOnClickListener(this);
        mView.findViewById(R.id.img_no_edit_pan_number).setOnClickListener(this);
        mView.findViewById(R.id.img_edit_gst_number).setOnClickListener(this);
        mView.findViewById(R.id.img_no_edit_gst_number).setOnClickListener(this);
        mView.findViewById(R.id.img_edit_total_income).setOnClickListener(this);
        mView.findViewById(R.id.btn_no_edit_total_income).setOnClickListener(this);
        mView.findViewById(R.id.btn_income_update).setOnClickListener(this);
        mView.findViewById(R.id.btn_update_pan).setOnClickListener(this);
        mView.findViewById(R.id.btn_update_gst).setOnClickListener(this);
        mView.findViewById(R.id.btn_edit_shop_address).setOnClickListener(this);
        mView.findViewById(R.id.btn_no_edit_shop_address).setOnClickListener(this);

        // Each listener's number is the mPinUpdate flag of the same section, so checkbox n
        // supplies the consent flag of request n.
        checkPanUpdateDeclaration.setOnCheckedChangeListener(new MyCheckedChangeListener(1));
        checkGSTDeclaration.setOnCheckedChangeListener(new MyCheckedChangeListener(2));
        checkIncomeDeclaration.setOnCheckedChangeListener(new MyCheckedChangeListener(3));
        checkShopAddressDeclaration.setOnCheckedChangeListener(new MyCheckedChangeListener(4));
        checkNoBDeclaration.setOnCheckedChangeListener(new MyCheckedChangeListener(5));

        ((AppCompatTextView) mView.findViewById(R.id.tv_my_profile_title)).setTypeface(
                Util.getTondoBoldTypeFace(getContext()));
        ((AppCompatTextView) mView.findViewById(R.id.tv_my_profile_title)).setText("My Profile");
        ((AppCompatTextView) mView.findViewById(R.id.tv_my_profile_email)).setTypeface(
                latoRegularTypeface);
        ((AppCompatTextView) mView.findViewById(R.id.tv_my_profile_number)).setTypeface(
                latoRegularTypeface);
        ((AppCompatTextView) mView.findViewById(R.id.tv_my_profile_name)).setTypeface(
                latoRegularTypeface);
        ((AppCompatTextView) mView.findViewById(R.id.tv_my_profile_shop_name)).setTypeface(
                latoRegularTypeface);
        ((AppCompatTextView) mView.findViewById(R.id.tv_my_profile_shop_name_title)).setTypeface(
                latoRegularTypeface);
        ((AppCompatTextView) mView.findViewById(R.id.tv_my_profile_retailer_code)).setTypeface(
                latoRegularTypeface);
        ((AppCompatTextView) mView.findViewById(R.id.tv_my_profile_retailer_code_title)).setTypeface(
                latoRegularTypeface);
        ((AppCompatTextView) mView.findViewById(R.id.tv_my_profile_distribut_name)).setTypeface(
                latoRegularTypeface);
        ((AppCompatTextView) mView.findViewById(R.id.tv_my_profile_distributor_name_title)).setTypeface(
                latoRegularTypeface);
        ((AppCompatTextView) mView.findViewById(R.id.tv_my_profile_distributor_number)).setTypeface(
                latoRegularTypeface);
        ((AppCompatTextView) mView.findViewById(R.id.tv_my_profile_distributor_number_title)).setTypeface(
                latoRegularTypeface);
        ((AppCompatTextView) mView.findViewById(R.id.tv_my_profile_pan)).setTypeface(
                latoRegularTypeface);
        ((AppCompatTextView) mView.findViewById(R.id.tv_my_profile_ifsc)).setTypeface(
                latoRegularTypeface);
        ((AppCompatTextView) mView.findViewById(R.id.tv_my_profile_account_number)).setTypeface(
                latoRegularTypeface);
        ((AppCompatTextView) mView.findViewById(R.id.tv_my_profile_ifsc_title)).setTypeface(
                latoRegularTypeface);
        ((AppCompatTextView) mView.findViewById(R.id.tv_my_profile_account_number_title)).setTypeface(
                latoRegularTypeface);
        ((AppCompatButton) mView.findViewById(R.id.btn_my_profile_change_mpin)).setTypeface(
                latoRegularTypeface);
        ((AppCompatButton) mView.findViewById(R.id.btn_my_profile_forget_mpin)).setTypeface(
                latoRegularTypeface);

        // Kept as fields because the mCash observers and the calculate button change them after
        // init returns.
        mTvMaxBusinessFrom = mView.findViewById(R.id.tv_my_profile_max_business);
        final TextView tvBalanceMoney = mView.findViewById(R.id.tv_my_profile_balance_number);
        mTvMinMCashReqd = mView.findViewById(R.id.tv_my_profile_mcash);
        mTvCashBurntToday = mView.findViewById(R.id.tv_my_profile_cash_burned);
        mBtnMCashCalculate = mView.findViewById(R.id.btn_calculate_mcash);
        final AppCompatTextView tvMinCashTitle = mView.findViewById(R.id.tv_my_profile_min_mcash_title);

        mTvMaxBusinessFrom.setTypeface(latoRegularTypeface);
        tvBalanceMoney.setTypeface(latoRegularTypeface);
        mTvMinMCashReqd.setTypeface(latoRegularTypeface);
        mTvCashBurntToday.setTypeface(latoRegularTypeface);
        mView.findViewById(R.id.btn_my_profile_change_mpin)
                .setOnClickListener(FragmentMyProfile.this);
        mView.findViewById(R.id.btn_my_profile_forget_mpin)
                .setOnClickListener(FragmentMyProfile.this);
        mBtnMCashCalculate.setOnClickListener(FragmentMyProfile.this);

        mEtMyProfilePin = mView.findViewById(R.id.et_my_profile_pin);
        mEtMyProfilePin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The lookup starts only when the text is exactly six characters and passes
                // Util.isPinCodeValid. Typing the sixth digit starts one lookup; deleting back to
                // five starts none. Pasting a seven-character value also starts none.
                String pinCode = s.toString();
                if (pinCode.length() == 6 && Util.isPinCodeValid(pinCode)) {
                    // This loading dialog is closed by either pincode observer, on success or on
                    // error.
                    DialogUtil.showLoadingDialog(getActivity());
                    mPinCodeLookUpViewModel.getPinCodeData(pinCode);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // onGetRetChargeAmountComplete sets this flag once a profile payload arrives, so later
        // visits render from preferences without a network call. When the flag is false,
        // setRetailerInfo runs from that handler after the fetch.
        if (!APBSharedPrefrenceUtil.getBoolean("isRetailerDataFetched", false)) {
            makeRetailerFetchProfileRequest();
        } else {
            setRetailerInfo();
        }
        // The balance comes only from preferences and shows "0" when nothing is stored. The
        // profile fetch handled below does not write this key.
        tvBalanceMoney.setText(getResources().getString(R.string.rupee_symbol) + " "
                + APBSharedPrefrenceUtil.getString("Retailer Balance", "0"));



        //Fetch which profile fields are editable
        ThreadUtils.getSingleThreadedExecutor().submit(new MyProfileUpdateFlagTask());

        //Fetch the nature of business list
        ThreadUtils.getSingleThreadedExecutor().submit(new MyProfileNobDataTask());

        // Covers the mCash profile request. The flag and NOB handlers also dismiss the loading
        // dialog, so whichever result arrives first closes it.
        DialogUtil.showLoadingDialog(getActivity());
        mCashProfileViewModel.getMCashProfile(APBSharedPrefrenceUtil.getString("accountNumber", ""));

        tvMinCashTitle.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // getCompoundDrawables() returns left, top, right and bottom drawables in that
                // order, so index 2 is the right-hand icon.
                final int DRAWABLE_RIGHT = 2;

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // A touch-down counts as a tap on the icon when its raw X is at or beyond the
                    // view's right edge minus the icon width. With getRight() at 500 and a
                    // 48-pixel icon, any X of 452 or more opens the mCash note. Returning true
                    // consumes that touch; every other touch returns false and is handled
                    // normally.
                    if (event.getRawX() >= (tvMinCashTitle.getRight() - tvMinCashTitle.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width())) {
                        DialogUtil.showOkMessageDialog(getActivity(), getString(R.string.mcash_note), okButtonClickListener);
                        return true;
                    }
                }

                return false;
            }
        });


        //spinners
        spinner_agriculture_income = mView.findViewById(R.id.spinner_my_profile_agriculture_income);
        spinner_nob = mView.findViewById(R.id.spinner_my_profile_nob);
        spinner_non_agriculture_income = mView.findViewById(R.id.spinner_my_profile_non_agriculture_income);
        // One string array backs both income spinners, each through its own adapter, so both offer
        // the same choices.
        agricultureIncomeList = Arrays.asList(getResources().getStringArray(R.array.spinner_income_with_greater));
        adapterAgri = new ArrayAdapter<>(requireActivity(), android.R.layout.simple_spinner_dropdown_item, agricultureIncomeList);
        spinner_agriculture_income.setAdapter(adapterAgri);

       //Separate adapter for the non-agricultural income spinner
        adapterNonAgri = new ArrayAdapter<>(requireActivity(), android.R.layout.simple_spinner_dropdown_item, agricultureIncomeList);
        spinner_non_agriculture_income.setAdapter(adapterNonAgri);
        // Both income listeners store the new position and call selectItemValue. A change in
        // either spinner therefore recomputes anualAmount with the current position of the other.
        spinner_agriculture_income.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        agriculture_income = i;
                        selectItemValue();
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {
                        // -1 is the value the income update button checks for to reject a missing
                        // choice.
                        agriculture_income = -1;
                    }
                }
        );
        spinner_non_agriculture_income.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        non_agriculture_income = i;
                        selectItemValue();
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {
                        non_agriculture_income = -1;
                    }
                }
        );
        // The NOB spinner gets its adapter only in onNobDataFetched, so until that list arrives
        // this listener has nothing to report.
        spinner_nob.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        nob = i;
                        selectItemValueNOB();
                        // ArrayAdapter uses an item's position as its id, so nobId is the position
                        // as text. The third entry, for example, gives "2".
                        nobId = Long.toString(l);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {
                        nob = -1;
                    }
                }
        );
    }



    /**
     * Builds the regenerate-mPIN request with a new session id and fixed language, version and
     * channel values, then runs ForgetmPinTask on the default executor. onForgetmPinResponse
     * closes the loading dialog and shows the outcome.
     */
    private void makeForgetMpinRequest() {

        ForgetmPinDTO data = new ForgetmPinDTO();
        data.setFeSessionId(Util.sessionId());
        data.setLangId("001");
        data.setVer(Constants.DEFAULT_VERSION);
        data.setChannel("RAPP");

        DialogUtil.showLoadingDialog(getActivity());
        ExecutorService executorService = ThreadUtils.getDefaultExecutorService();
        executorService.submit(new ForgetmPinTask(data, true));
    }

    /**
     * Shows a loading dialog and runs the profile fetch on the single-threaded executor.
     * onGetRetChargeAmountComplete dismisses the dialog and stores the result. Called from init
     * when no profile is cached and from the OK button of every update success dialog.
     */
    private void makeRetailerFetchProfileRequest() {
        DialogUtil.showLoadingDialog(getContext());
        ThreadUtils.getSingleThreadedExecutor().submit(new GetCheckRetChargeTask());
    }

    /**
     * On a result, the calculate button is replaced by the predicted value. This happens even when
     * data is null; the value view then becomes visible with its previous text. An error only
     * closes the loader and shows the message, and the button stays for another try.
     */
    private void observeCalculateMCashData() {
        mCalculateMCashViewModel.getMCashValueLiveData().observe(this, new Observer<CalculateMCashResponseDTO.DataDTO>() {
            @Override
            public void onChanged(CalculateMCashResponseDTO.DataDTO data) {
                DialogUtil.dismissLoadingDialog();
                mBtnMCashCalculate.setVisibility(View.GONE);
                mTvMinMCashReqd.setVisibility(View.VISIBLE);
                if (data != null) {
                    mTvMinMCashReqd.setText(getResources().getString(R.string.rupee_symbol) + " " + data.getMCashPredicted());
                }
            }
        });

        mCalculateMCashViewModel.getMCashPredictErrorData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String aString) {
                DialogUtil.dismissLoadingDialog();
                Util.showToastS(aString);
            }
        });
    }

    /**
     * Burnt-today is shown with a rupee prefix, and the max business month is set next to it.
     * Nothing changes when data or its burnt-today value is null; an error closes the loader and
     * shows the message.
     */
    private void observeCashProfileData() {
        mCashProfileViewModel.getMCashProfileLiveData().observe(this, new Observer<MCashProfileResponseDTO.DataDTO>() {
            @Override
            public void onChanged(MCashProfileResponseDTO.DataDTO data) {
                DialogUtil.dismissLoadingDialog();
                if (data != null && data.getMcashBurntToday()!=null) {
                    String mcashBurntToday=data.getMcashBurntToday().isEmpty()?"":data.getMcashBurntToday();
                    mTvCashBurntToday.setText(getResources().getString(R.string.rupee_symbol)+" "+mcashBurntToday);
                    mTvMaxBusinessFrom.setText(data.getMaxUsecaseMonth());
                }
            }
        });

        mCashProfileViewModel.getMCashProfileErrorData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String aString) {
                DialogUtil.dismissLoadingDialog();
                Util.showToastS(aString);
            }
        });
    }

    /**
     * A successful lookup shows the city, state and district rows and fills city and state as
     * read-only. A failed lookup hides those rows again and shows the error. Both paths close the
     * loading dialog opened by the PIN text watcher.
     */
    private void observerPinCodeData() {
        mPinCodeLookUpViewModel.getPinCodeLookUpLiveData().observe(this, new Observer<PincodeResponseDTO.DataDTO>() {
            @Override
            public void onChanged(PincodeResponseDTO.DataDTO data) {
                DialogUtil.dismissLoadingDialog();
                ll_city_state.setVisibility(View.VISIBLE);
                rl_district.setVisibility(View.VISIBLE);
                mEtMyProfileCity.setText(data.getCity());
                mEtMyProfileState.setText(data.getState());
                mEtMyProfileCity.setEnabled(false);
                mEtMyProfileState.setEnabled(false);
            }
        });

        mPinCodeLookUpViewModel.getErrorLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String errorMsg) {
                DialogUtil.dismissLoadingDialog();
                rl_district.setVisibility(View.GONE);
                ll_city_state.setVisibility(View.GONE);
                Util.showToastS(errorMsg);
            }
        });
    }

    /**
     * Replaces the content of frag_container with the change-mPIN screen and adds the transaction
     * to the back stack under "Change mPIN", so Back returns to this profile.
     */
    private void openChangeMpinFragment() {
        FragmentChangeMPIN changeMPIN = new FragmentChangeMPIN();
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        ft.addToBackStack("Change mPIN");
        ft.replace(R.id.frag_container, changeMPIN, "Change mPIN");
        ft.commit();
    }

    /**
     * The ViewModels are scoped to this fragment. Their observers use the fragment as lifecycle
     * owner and are attached once per fragment instance, not once per view. init, which runs later
     * from onCreateView, calls into these ViewModels, so they must be created here first.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCalculateMCashViewModel = new ViewModelProvider(FragmentMyProfile.this).get(
                CalculateMCashViewModel.class);

        observeCalculateMCashData();
        mCashProfileViewModel = new ViewModelProvider(FragmentMyProfile.this).get(
                MCashProfileViewModel.class);

        observeCashProfileData();
        mPinCodeLookUpViewModel = new ViewModelProvider(FragmentMyProfile.this).get(
                PinCodeLookUpViewModel.class);

        observerPinCodeData();

        trackDeepLinkEvent("MP", FirebaseEventType.DEEPLINK_MYPROFILE_UPDATE.toString());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registering here and unregistering in onDestroyView limits event delivery to the time
        // the view exists. Every @Subscribe handler touches views.
        mView = inflater.inflate(R.layout.frag_my_profile, container, false);
        BusProvider.getInstance().register(this);
        init();
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onCreateView, so each view creation registers exactly
        // once and each view destruction unregisters once.
        BusProvider.getInstance().unregister(this);
    }

    /**
     * Success needs both an outer response code of 0 and a DTO code equal to "0", ignoring case.
     * The dialog then offers Change and Cancel and sets the flag that oneFirstButtonClick reads. A
     * different DTO code shows the server message, and a non-zero outer code shows a generic
     * message, both with a single OK button and the error colours.
     */
    @Subscribe
    public void onForgetmPinResponse(ForgetmPinProfileEvent event) {
        DialogUtil.dismissLoadingDialog();
        ForgetmPinResponse mForgetmPinResponse = event.getResponse();
        ForgetmPinResponseDTO mForgetmPinResponseDTO = mForgetmPinResponse.getResponseDTO();
        DialogGeneric dialogGeneric = new DialogGeneric();
        if (mForgetmPinResponse.getCode() == 0) {
            if (mForgetmPinResponseDTO != null && mForgetmPinResponseDTO.getCode().equalsIgnoreCase("0")) {
                isForgetMpinSuccess = true;
                dialogGeneric.config("mPIN Reset successful. New mPIN will be sent to registered"
                                + " number by SMS.\n Do you want to change this mPIN?", "Change", "Cancel", true,
                        getActivity().getResources().getColor(R.color.normal_dialog_textcolor), getActivity().getResources().getColor(R.color.normal_dialog_bgcolor), FragmentMyProfile.this);

            } else {
                isForgetMpinSuccess = false;
                dialogGeneric.config(mForgetmPinResponse.getMessageText(), "OK", "", false,
                        getActivity().getResources().getColor(R.color.error_dialog_textcolor), getActivity().getResources().getColor(R.color.error_dialog_bgcolor), FragmentMyProfile.this);

            }
        } else {
            isForgetMpinSuccess = false;
            dialogGeneric.config("Something Went Wrong.\n", "OK", "", false,
                    getActivity().getResources().getColor(R.color.error_dialog_textcolor), getActivity().getResources().getColor(R.color.error_dialog_bgcolor), FragmentMyProfile.this);

        }

        // Shown through the activity's support fragment manager with a fixed tag. Its buttons call
        // back into oneFirstButtonClick and onSecondButtonClick.
        dialogGeneric.show(getActivity().getSupportFragmentManager(), "Regenerate mPIN Complete");
    }

    /**
     * Shows the captured PAN as given and stores both numbers under the same preference keys the
     * profile fetch writes. setRetailerInfo later shows the stored PAN in masked form.
     */
    @Override
    public void onGSTCaptureSuccess(String gstNumber, String panNumber) {
        mView.findViewById(R.id.tv_my_profile_pan).setVisibility(View.VISIBLE);
        ((AppCompatTextView) mView.findViewById(R.id.tv_my_profile_pan)).setText(panNumber);
        APBSharedPrefrenceUtil.putString("retailerPAN", panNumber);
        APBSharedPrefrenceUtil.putString("retailerGST", gstNumber);
    }

    /**
     * Handles the profile fetch. When the response DTO has meta code "0" and data, it marks the
     * profile as fetched, copies each present field into preferences and renders them with
     * setRetailerInfo. Each store is guarded by null checks along its path, so a missing section
     * keeps the value stored before. Every other outcome, including a null event, response or DTO,
     * shows the generic error toast; all paths first close the loading dialog.
     */
    @Subscribe
    public void onGetRetChargeAmountComplete(GetRetChargeAmountResultEvent event) {
        DialogUtil.dismissLoadingDialog();
        if (event != null && event.getResponse() != null) {
            GetRetchargeAmountResultResponse getRetchargeAmountResultResponse = event.getResponse();
            if (getRetchargeAmountResultResponse != null && getRetchargeAmountResultResponse.getResponseDTO() != null) {
                if (getRetchargeAmountResultResponse.getResponseDTO().getMeta().getCode().equalsIgnoreCase("0")) {
                    LogUtils.debugLog("RETCHARGE-",
                            "REPONSE-" + getRetchargeAmountResultResponse.getResponseDTO().getData());
                    GetRetchargeAmountResultDTO getRetchargeAmountResultDTO = getRetchargeAmountResultResponse.getResponseDTO();
                    // The fetched flag is set as soon as a data object exists, before any field is
                    // copied. A payload whose sections are all null still stops init from fetching
                    // on the next visit.
                    if (getRetchargeAmountResultDTO.getData() != null) {
                        //isRetailerDataFetched=true
                        APBSharedPrefrenceUtil.putBoolean("isRetailerDataFetched",
                                true);
                        if (getRetchargeAmountResultDTO.getData().getName() != null) {
                            // The name is first, middle and last name joined by single spaces,
                            // with nulls as empty strings. First "A", no middle and last "B" give
                            // "A  B", with two spaces.
                            APBSharedPrefrenceUtil.putString(
                                    "retname", (getRetchargeAmountResultDTO.getData().getName().getFirst() != null
                                                    ? getRetchargeAmountResultDTO.getData().getName().getFirst()
                                                    : "") + " " + (getRetchargeAmountResultDTO.getData().getName().getMid() != null
                                                    ? getRetchargeAmountResultDTO.getData().getName().getMid()
                                                    : "") + " " + (getRetchargeAmountResultDTO.getData().getName().getLast() != null
                                                    ? getRetchargeAmountResultDTO.getData().getName().getLast()
                                                    : ""));
                        }
                        if (getRetchargeAmountResultDTO.getData().getAddresses() != null) {

                            if (getRetchargeAmountResultDTO.getData().getAddresses().getShop() != null) {
                                if (getRetchargeAmountResultDTO.getData().getAddresses().getShop().getShopName() != null)
                                    //retShopName
                                    APBSharedPrefrenceUtil.putString(
                                            "retShopName",
                                            getRetchargeAmountResultDTO.getData().getAddresses().getShop().getShopName() != null
                                                    ? getRetchargeAmountResultDTO.getData().getAddresses().getShop().getShopName()
                                                    : "");
                            }
                            if (getRetchargeAmountResultDTO.getData().getAddresses().getShop() != null) {
                                //address lines 1 to 3
                                APBSharedPrefrenceUtil.putString("address", (getRetchargeAmountResultDTO.getData().getAddresses().
                                                        getShop().getLine1() != null ? getRetchargeAmountResultDTO.getData().getAddresses().
                                                        getShop().getLine1() : "") +
                                                " " + (getRetchargeAmountResultDTO.getData().getAddresses().
                                                        getShop().getLine2() != null ? getRetchargeAmountResultDTO.getData().getAddresses().
                                                        getShop().getLine2() : "") +
                                                " " + (getRetchargeAmountResultDTO.getData().getAddresses().
                                                        getShop().getLine3() != null ? getRetchargeAmountResultDTO.getData().getAddresses().
                                                        getShop().getLine3() : "")
                                );
                            }
                        }
                        // The data id is stored as retCategory, which setRetailerInfo shows in the
                        // retailer code view.
                        if (getRetchargeAmountResultDTO.getData().getId()
                                != null) {
                            //retCategory
                            APBSharedPrefrenceUtil.putString(
                                    "retCategory", (getRetchargeAmountResultDTO.getData().getId() != null ? getRetchargeAmountResultDTO.getData().getId() : ""));
                        }
                        // The parent's id and name are stored as the distributor number and name
                        // that the profile shows.
                        if (getRetchargeAmountResultDTO.getData().getParent() != null) {
                            if (getRetchargeAmountResultDTO.getData().getParent().getNatlId() != null) {
                                //disNumber
                                APBSharedPrefrenceUtil.putString(
                                        "disNumber",
                                        getRetchargeAmountResultDTO.getData().getParent().getNatlId()
                                                != null ? getRetchargeAmountResultDTO.getData().getParent().getNatlId() : "");
                            }
                            if (getRetchargeAmountResultDTO.getData().getParent().getName() != null) {
                                //disName
                                APBSharedPrefrenceUtil.putString(
                                        "disName",
                                        getRetchargeAmountResultDTO.getData().getParent().getName()
                                                != null ? getRetchargeAmountResultDTO.getData().getParent().getName() : "");
                            }
                        }
                        // PAN and GST ids are stored only when present. setRetailerInfo reads them
                        // back into the pan and gst fields used for later validation.
                        if (getRetchargeAmountResultDTO.getData().getIdentities() != null) {
                            if (getRetchargeAmountResultDTO.getData().getIdentities().getPan() != null) {
                                if (getRetchargeAmountResultDTO.getData().getIdentities().getPan().getId() != null)
                                    //retailerPAN
                                    APBSharedPrefrenceUtil.putString(
                                            "retailerPAN",
                                            getRetchargeAmountResultDTO.getData().getIdentities().getPan().getId() != null
                                                    ? getRetchargeAmountResultDTO.getData().getIdentities().getPan().getId() : "");
                            }
                            if (getRetchargeAmountResultDTO.getData().getIdentities().getGst() != null) {
                                if (getRetchargeAmountResultDTO.getData().getIdentities().getGst().getId() != null)
                                    //retailerGST
                                    APBSharedPrefrenceUtil.putString(
                                            "retailerGST",
                                            getRetchargeAmountResultDTO.getData().getIdentities().getGst().getId() != null
                                                    ? getRetchargeAmountResultDTO.getData().getIdentities().getGst().getId() : "");
                            }
                        }
                        // The raw income string is stored as received. setRetailerInfo turns it
                        // into a total with getAnnualIncome.
                        if (getRetchargeAmountResultDTO.getData().getIncomeDetails() != null) {
                            if (getRetchargeAmountResultDTO.getData().getIncomeDetails().getRetailerIncomeDetails() != null)
                                //income
                                APBSharedPrefrenceUtil.putString(
                                        "income",
                                        getRetchargeAmountResultDTO.getData().getIncomeDetails().getRetailerIncomeDetails() != null
                                                ? getRetchargeAmountResultDTO.getData().getIncomeDetails().getRetailerIncomeDetails() : "");
                        }
                        if (getRetchargeAmountResultDTO.getData().getAccounts() != null) {
                            if (getRetchargeAmountResultDTO.getData().getAccounts().getRet() != null) {
                                if (getRetchargeAmountResultDTO.getData().getAccounts().getRet().getNumber() != null)
                                    //accountNumber
                                    APBSharedPrefrenceUtil.putString(
                                            "accountNumber",
                                            getRetchargeAmountResultDTO.getData().getAccounts().getRet().getNumber() != null
                                                    ? getRetchargeAmountResultDTO.getData().getAccounts().getRet().getNumber() : "");
                            }
                        }
                        // Nature of business is stored only when accounts, profile aux info, its
                        // nob object and the nature-of-business text are all non-null, since this
                        // block sits inside the accounts check.
                        if (getRetchargeAmountResultDTO.getData().getAccounts() != null) {
                            if (getRetchargeAmountResultDTO.getData().getProfileAuxInfo() != null)
                                if(getRetchargeAmountResultDTO.getData().getProfileAuxInfo().getNob()!=null)
                                    if(getRetchargeAmountResultDTO.getData().getProfileAuxInfo().getNob().getNatureOfBusiness()!=null)

                                //nob
                                APBSharedPrefrenceUtil.putString(
                                        "nob",
                                        getRetchargeAmountResultDTO.getData().getProfileAuxInfo()
                                                .getNob().getNatureOfBusiness() != null
                                                ? getRetchargeAmountResultDTO.getData().getProfileAuxInfo().getNob().getNatureOfBusiness() : "");
                        }
                        if (getRetchargeAmountResultDTO.getData().getIfsc() != null)
                            //ifscCode
                            APBSharedPrefrenceUtil.putString(
                                    "ifscCode", getRetchargeAmountResultDTO.getData().getIfsc() != null
                                            ? getRetchargeAmountResultDTO.getData().getIfsc() : "");
                        // Renders from preferences, not from the DTO, so fields absent from this
                        // payload keep showing their earlier stored values.
                        setRetailerInfo();
                    } else {
                        Toast.makeText(getContext(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getContext(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(getContext(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getContext(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Renders every profile field from preferences, using an empty string for any missing key, and
     * seeds the pan and gst fields later used for validation and requests. Income, GST, PAN and
     * nature of business are set only when a value is stored, so an empty value leaves the view's
     * current text.
     */
    private void setRetailerInfo() {
        ((AppCompatTextView) mView.findViewById(R.id.tv_my_profile_shop_address)).setText(APBSharedPrefrenceUtil.getString("address", ""));
        ((AppCompatTextView) mView.findViewById(R.id.tv_my_profile_shop_name)).setText(APBSharedPrefrenceUtil.getString("retShopName", ""));

        ((AppCompatTextView) mView.findViewById(R.id.tv_my_profile_retailer_code)).setText(APBSharedPrefrenceUtil.getString("retCategory", ""));
        ((AppCompatTextView) mView.findViewById(R.id.tv_my_profile_distribut_name)).setText(APBSharedPrefrenceUtil.getString("disName", ""));

        ((AppCompatTextView) mView.findViewById(R.id.tv_my_profile_distributor_number)).setText(APBSharedPrefrenceUtil.getString("disNumber", ""));
        ((AppCompatTextView) mView.findViewById(R.id.tv_my_profile_name)).setText(APBSharedPrefrenceUtil.getString("retname", ""));
        ((AppCompatTextView) mView.findViewById(R.id.tv_my_profile_number)).setText(APBSharedPrefrenceUtil.getString("mobileNo", ""));
        ((AppCompatTextView) mView.findViewById(R.id.tv_my_profile_ifsc)).setText(APBSharedPrefrenceUtil.getString("ifscCode", ""));
        ((AppCompatTextView) mView.findViewById(R.id.tv_my_profile_account_number)).setText(APBSharedPrefrenceUtil.getString("accountNumber", ""));
        mEtProfileEditShopName.setText(APBSharedPrefrenceUtil.getString("retShopName", ""));

        gst = APBSharedPrefrenceUtil.getString("retailerGST", "");
        pan = APBSharedPrefrenceUtil.getString("retailerPAN", "");
        String retailerIncome= APBSharedPrefrenceUtil.getString("income", "");
        String nob=APBSharedPrefrenceUtil.getString("nob", "");
        if (retailerIncome != null && retailerIncome.length() > 0) {
            // A stored "20000|30000", for example, is shown as "50000.0".
            retailerIncome=getAnnualIncome(retailerIncome);
            ((AppCompatTextView) mView.findViewById(R.id.tv_my_profile_income)).setText(retailerIncome);
        }
        if (gst != null && gst.length() > 0) {
            ((AppCompatTextView) mView.findViewById(R.id.tv_my_profile_gst)).setText(gst);
        }
        // PAN is shown only when its trimmed length is exactly 10, and then in the masked form
        // from CommonUtils rather than in full.
        if (pan != null && pan.trim().length() == 10) {
            ((AppCompatTextView) mView.findViewById(R.id.tv_my_profile_pan)).setText(CommonUtils.INSTANCE.validatePANMasked(pan));
        }
        if (nob != null && nob.length() > 0) {
            ((AppCompatTextView) mView.findViewById(R.id.tv_my_profile_nob)).setText(nob);
        }
    }

    /**
     * Splits on '|' or '-' and sums the parts as doubles, skipping empty pieces. "100000-200000"
     * gives "300000.0", "|5" gives "5.0", and "" or null gives "0.0". Any part that is not a
     * number, such as "abc", makes the method return null.
     */
    public String getAnnualIncome(String income) {
        double temp=0.0;
        try {
            if (income != null) {
                String[] arr=income.split("[\\|\\-]");
                for(String a:arr){
                    if(a==null || a.isEmpty()) continue;
                    temp = temp + Double.parseDouble(a);
                }
            }
        } catch (NumberFormatException e) {
            return null;
        }
        return Double.toString(temp);
    }

    /**
     * OK button of the mCash note dialog. It closes the dialog only while the activity exists and
     * is not finishing.
     */
    private DialogInterface.OnClickListener okButtonClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (getActivity() != null && !getActivity().isFinishing()) {
                dialog.dismiss();
            }
        }
    };
    /**
     * OK button of every update success dialog. It shows a loader, refetches the editable flags
     * and the full profile so the screen shows the change, then closes the dialog. If the activity
     * is gone or finishing, nothing runs.
     */
    private DialogInterface.OnClickListener okButtonClickListenerDetailsUpdate = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (getActivity() != null && !getActivity().isFinishing()) {
                DialogUtil.showLoadingDialog(getActivity());
                //Refresh the editable flags and profile data
                ExecutorService executorService=ThreadUtils.getSingleThreadedExecutor();
                executorService.submit(new MyProfileUpdateFlagTask());
                // This call shows a loading dialog of its own, and both the flag and profile
                // handlers dismiss the loading dialog when they finish.
                makeRetailerFetchProfileRequest();
                dialog.dismiss();
            }

        }
    };
    /**
     * Closes the PAN-required alert of the income update without any further step.
     */
    DialogInterface.OnClickListener okClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int whichButton) {
            dialog.cancel();
        }
    };

    /**
     * Shows the captured PAN as given and stores it under the key the profile fetch uses, so
     * setRetailerInfo shows it masked on the next render.
     */
    @Override
    public void onPANCaptureSuccess(String panNumber) {
        mView.findViewById(R.id.tv_my_profile_pan).setVisibility(View.VISIBLE);
        ((AppCompatTextView) mView.findViewById(R.id.tv_my_profile_pan)).setText(panNumber);
        APBSharedPrefrenceUtil.putString("retailerPAN", panNumber);

    }

    /**
     * No screen or journey name is reported for analytics from this screen.
     */
    @Override
    public FirebaseScreenName getEventScreenName() {
        return null;
    }

    @Override
    public FirebaseJourneyName getEventJourneyName() {
        return null;
    }

    /**
     * On code 0 with a non-null list, copies each entry's nature-of-business text, in order, into
     * a new array and replaces the spinner adapter. Otherwise it shows the server message, or a
     * generic one when that message is null or empty.
     */
    @Subscribe
    public void onNobDataFetched(MyProfileNobDataEvent event) {
        DialogUtil.dismissLoadingDialog();
        MyProfileNobDataResponse mnobDataResponse = event.getResponse();
        if (mnobDataResponse.getCode() == 0 && mnobDataResponse.getResponseDTO() != null
                && mnobDataResponse.getResponseDTO().getData().getNatureOfBusiness() != null) {
            LogUtils.debugLog(LOG_TAG, "NOBDetails=" + mnobDataResponse.getResponseDTO().getData().getNatureOfBusiness().size());
            String[] nobArray=new String[mnobDataResponse.getResponseDTO().getData().getNatureOfBusiness().size()];
            for (int i=0;i<mnobDataResponse.getResponseDTO().getData().getNatureOfBusiness().size();i++)
            {
                  nobArray[i]=mnobDataResponse.getResponseDTO().getData().getNatureOfBusiness().get(i).getNatureOfBusiness();
            }
            // Arrays.asList gives a fixed-size list backed by nobArray. Positions follow the
            // server order, and nobId is taken from those positions.
            nobDataList = Arrays.asList(nobArray);
            adapterNobData = new ArrayAdapter<>(requireActivity(), android.R.layout.simple_spinner_dropdown_item, nobDataList);
            spinner_nob.setAdapter(adapterNobData);
        } else {
            Toast.makeText(getContext(),
                    mnobDataResponse.getMessageText() != null && mnobDataResponse.getMessageText().length() > 0 ? mnobDataResponse.getMessageText() : getString(R.string.apb_generic_err_msg),
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Each of the five flags shows or hides the pencil icon of its section, and that icon is the
     * only way into the section's edit form. A failed response shows a toast and leaves the icons
     * as the layout or an earlier response left them.
     */
    @Subscribe
    public void onMyProfileFlagUpdateFetched(MyProfileUpdateFlagEvent event) {
        DialogUtil.dismissLoadingDialog();
        MyProfileUpdateFlagResponse mMyProfileUpdateFlagResponse = event.getResponse();
        if (mMyProfileUpdateFlagResponse.getCode() == 0 && mMyProfileUpdateFlagResponse.getResponseDTO() != null && mMyProfileUpdateFlagResponse.getResponseDTO().getData() != null) {
            boolean panEditable = mMyProfileUpdateFlagResponse.getResponseDTO().getData().isPanEditable();
            boolean gstEditable = mMyProfileUpdateFlagResponse.getResponseDTO().getData().isGstEditable();
            boolean incomeEditable = mMyProfileUpdateFlagResponse.getResponseDTO().getData().isIncomeEditable();
            boolean shopEditable = mMyProfileUpdateFlagResponse.getResponseDTO().getData().isShopEditable();
            boolean nobEditable = mMyProfileUpdateFlagResponse.getResponseDTO().getData().isNobEditable();

            if (panEditable) {
                mView.findViewById(R.id.img_edit_pan_number).setVisibility(View.VISIBLE);
            } else {
                mView.findViewById(R.id.img_edit_pan_number).setVisibility(View.GONE);
            }
            if (gstEditable) {
                mView.findViewById(R.id.img_edit_gst_number).setVisibility(View.VISIBLE);
            } else {
                mView.findViewById(R.id.img_edit_gst_number).setVisibility(View.GONE);
            }
            if (incomeEditable) {
                mView.findViewById(R.id.img_edit_total_income).setVisibility(View.VISIBLE);
            } else {
                mView.findViewById(R.id.img_edit_total_income).setVisibility(View.GONE);
            }
            if (shopEditable) {
                mView.findViewById(R.id.img_edit_shop_address).setVisibility(View.VISIBLE);
            } else {
                mView.findViewById(R.id.img_edit_shop_address).setVisibility(View.GONE);
            }
            if (nobEditable) {
                mView.findViewById(R.id.img_edit_nob).setVisibility(View.VISIBLE);
            } else {
                mView.findViewById(R.id.img_edit_nob).setVisibility(View.GONE);
            }


            LogUtils.debugLog(LOG_TAG, "EditableDetails=" + mMyProfileUpdateFlagResponse.getResponseDTO().getData());
        } else {
            Toast.makeText(getContext(),
                    mMyProfileUpdateFlagResponse.getMessageText() != null && mMyProfileUpdateFlagResponse.getMessageText().length() > 0 ? mMyProfileUpdateFlagResponse.getMessageText() : getString(R.string.apb_generic_err_msg),
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Success needs code 0, a DTO and a non-empty meta description. Only then is the edit form
     * closed and the description shown with the OK button that refetches the profile. A code-0
     * response with an empty description only closes the loader, and the form stays open.
     */
    @Subscribe
    public void getPanCardUpdateFetched(MyProfileUpdateDetailsEvent event) {
        DialogUtil.dismissLoadingDialog();
        MyProfileUpdateDetailsResponse mMyProfileUpdateDetailsResponse = event.getResponse();
        if (mMyProfileUpdateDetailsResponse.getCode() == 0 && mMyProfileUpdateDetailsResponse.getResponseDTO() != null) {
            if (mMyProfileUpdateDetailsResponse.getResponseDTO().getMeta().getDescription() != null && mMyProfileUpdateDetailsResponse.getResponseDTO().getMeta().getDescription().length() > 0) {
                ll_my_profile_pan_number.setVisibility(View.VISIBLE);
                ll_my_profile_edit_pan_number.setVisibility(View.GONE);
                DialogUtil.showOkMessageDialogIncome(getActivity(), mMyProfileUpdateDetailsResponse.getResponseDTO().getMeta().getDescription(), okButtonClickListenerDetailsUpdate);

            }
        } else {
            Toast.makeText(getContext(),
                    mMyProfileUpdateDetailsResponse.getMessageText() != null && mMyProfileUpdateDetailsResponse.getMessageText().length() > 0 ? mMyProfileUpdateDetailsResponse.getMessageText() : getString(R.string.apb_generic_err_msg),
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same success rule as the PAN handler, applied to the GST section's layouts.
     */
    @Subscribe
    public void getGSTUpdateFetched(MyProfileGSTUpdateDetailsEvent event) {
        DialogUtil.dismissLoadingDialog();
        MyProfileGSTUpdateDetailsResponse mMyProfileGSTUpdateDetailsResponse = event.getResponse();
        if (mMyProfileGSTUpdateDetailsResponse.getCode() == 0 && mMyProfileGSTUpdateDetailsResponse.getResponseDTO() != null) {
            if (mMyProfileGSTUpdateDetailsResponse.getResponseDTO().getMeta().getDescription() != null && mMyProfileGSTUpdateDetailsResponse.getResponseDTO().getMeta().getDescription().length() > 0) {
                ll_my_profile_gst_number.setVisibility(View.VISIBLE);
                ll_my_profile_edit_gst_number.setVisibility(View.GONE);
                DialogUtil.showOkMessageDialogIncome(getActivity(), mMyProfileGSTUpdateDetailsResponse.getResponseDTO().getMeta().getDescription(), okButtonClickListenerDetailsUpdate);
            }
        } else {
            Toast.makeText(getContext(),
                    mMyProfileGSTUpdateDetailsResponse.getMessageText() != null && mMyProfileGSTUpdateDetailsResponse.getMessageText().length() > 0 ? mMyProfileGSTUpdateDetailsResponse.getMessageText() : getString(R.string.apb_generic_err_msg),
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same success rule as the PAN handler, applied to the income section's layouts.
     */
    @Subscribe
    public void getIncomeUpdateFetched(MyProfileIncomeUpdateDetailsEvent event) {
        DialogUtil.dismissLoadingDialog();
        MyProfileIncomeUpdateDetailsResponse mMyProfileIncomeUpdateDetailsResponse = event.getResponse();
        if (mMyProfileIncomeUpdateDetailsResponse.getCode() == 0 && mMyProfileIncomeUpdateDetailsResponse.getResponseDTO() != null) {
            if (mMyProfileIncomeUpdateDetailsResponse.getResponseDTO().getMeta().getDescription() != null && mMyProfileIncomeUpdateDetailsResponse.getResponseDTO().getMeta().getDescription().length() > 0) {
                ll_my_profile_total_income.setVisibility(View.VISIBLE);
                ll_my_profile_edit_total_income.setVisibility(View.GONE);
                DialogUtil.showOkMessageDialogIncome(getActivity(), mMyProfileIncomeUpdateDetailsResponse.getResponseDTO().getMeta().getDescription(), okButtonClickListenerDetailsUpdate);
            }
        } else {
            Toast.makeText(getContext(),
                    mMyProfileIncomeUpdateDetailsResponse.getMessageText() != null && mMyProfileIncomeUpdateDetailsResponse.getMessageText().length() > 0 ? mMyProfileIncomeUpdateDetailsResponse.getMessageText() : getString(R.string.apb_generic_err_msg),
                    Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Same success rule as the PAN handler, applied to the nature-of-business layouts.
     */
    @Subscribe
    public void getNOBUpdate(MyProfileNobUpdateDetailsEvent event) {
        DialogUtil.dismissLoadingDialog();
        MyProfileNobUpdateDetailsResponse mMyProfileNOBUpdateDetailsResponse = event.getResponse();
        if (mMyProfileNOBUpdateDetailsResponse.getCode() == 0 && mMyProfileNOBUpdateDetailsResponse.getResponseDTO() != null) {
            if (mMyProfileNOBUpdateDetailsResponse.getResponseDTO().getMeta().getDescription() != null && mMyProfileNOBUpdateDetailsResponse.getResponseDTO().getMeta().getDescription().length() > 0) {
                ll_my_profile_nob.setVisibility(View.VISIBLE);
                ll_my_profile_edit_nob.setVisibility(View.GONE);
                DialogUtil.showOkMessageDialogIncome(getActivity(), mMyProfileNOBUpdateDetailsResponse.getResponseDTO().getMeta().getDescription(), okButtonClickListenerDetailsUpdate);
            }
        } else {
            Toast.makeText(getContext(),
                    mMyProfileNOBUpdateDetailsResponse.getMessageText() != null && mMyProfileNOBUpdateDetailsResponse.getMessageText().length() > 0 ? mMyProfileNOBUpdateDetailsResponse.getMessageText() : getString(R.string.apb_generic_err_msg),
                    Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Besides the usual success path, error code 6115 also clears and closes the edit form and
     * shows the DTO's meta description with the refetching OK button. Any other failure shows the
     * message text, or a generic one when that is empty.
     */
    @Subscribe
    public void getShopAddressUpdateFetched(MyProfileShopAddressUpdateDetailsEvent event) {
        DialogUtil.dismissLoadingDialog();
        MyProfileShopAddressUpdateDetailsResponse mMyProfileShopAddressUpdateDetailsResponse = event.getResponse();
        //Success case
        if (mMyProfileShopAddressUpdateDetailsResponse.getCode() == 0 && mMyProfileShopAddressUpdateDetailsResponse.getResponseDTO() != null) {
            if (mMyProfileShopAddressUpdateDetailsResponse.getResponseDTO().getMeta().getDescription() != null && mMyProfileShopAddressUpdateDetailsResponse.getResponseDTO().getMeta().getDescription().length() > 0) {
                mView.findViewById(R.id.ll_my_profile_shop_address).setVisibility(View.VISIBLE);
                mView.findViewById(R.id.ll_my_profile_edit_shop_address).setVisibility(View.GONE);
                DialogUtil.showOkMessageDialogIncome(getActivity(), mMyProfileShopAddressUpdateDetailsResponse.getResponseDTO().getMeta().getDescription(), okButtonClickListenerDetailsUpdate);
            }
        } else if (mMyProfileShopAddressUpdateDetailsResponse.getErrorCode().equalsIgnoreCase("6115")) {
            //Error 6115: clear the shop address edit form
            clearEditShopAddress();
            mView.findViewById(R.id.ll_my_profile_shop_address).setVisibility(View.VISIBLE);
            mView.findViewById(R.id.ll_my_profile_edit_shop_address).setVisibility(View.GONE);
                DialogUtil.showOkMessageDialogIncome(getActivity(), mMyProfileShopAddressUpdateDetailsResponse.getResponseDTO().getMeta().getDescription(), okButtonClickListenerDetailsUpdate);
        } else {
            Toast.makeText(getContext(), mMyProfileShopAddressUpdateDetailsResponse.getMessageText() != null &&
                            mMyProfileShopAddressUpdateDetailsResponse.getMessageText().length() > 0
                            ? mMyProfileShopAddressUpdateDetailsResponse.getMessageText() :
                            getString(R.string.apb_generic_err_msg),
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * First button of the forgot-mPIN dialog. After a success it is "Change" and opens the
     * change-mPIN screen. After a failure it is "OK" and the flag is false, so it only closes. The
     * flag is reset either way, so a later dialog starts from false.
     */
    @Override
    public void oneFirstButtonClick(DialogGeneric dialogGeneric) {
        dialogGeneric.dismiss();
        if (isForgetMpinSuccess)
            openChangeMpinFragment();
        isForgetMpinSuccess = false;
    }

    @Override
    public void onSecondButtonClick(DialogGeneric dialogGeneric) {
        dialogGeneric.dismiss();
    }

    /**
     * Shows a non-cancellable mPIN prompt. On OK it builds the request chosen by flag (1 PAN, 2
     * GST, 3 income, 4 shop address, 5 nature of business) from the fragment's current fields.
     * Each request carries a new session id, the typed mPIN and the stored mobile number as
     * retailer id. The prompt stays open on an empty mPIN, on a failed location check, or when
     * location has to be turned on; it closes on Cancel or after the task is submitted.
     */
    public void mPinUpdate(final int flag) {
        final AlertDialog dialogBuilder = new AlertDialog.Builder(getActivity()).create();
        LayoutInflater inflater = this.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_update_retailers_mpin, null);
        final EditText editMpin = dialogView.findViewById(R.id.et_dialog_trans_mpin);
        AppCompatButton ok = dialogView.findViewById(R.id.btn_dialog_trans_ok);
        AppCompatButton cancel = dialogView.findViewById(R.id.btn_dialog_trans_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Cancel clears the typed mPIN before closing, so no mPIN stays in the discarded
                // view.
                editMpin.setText("");
                dialogBuilder.dismiss();
            }
        });
        // The listener captures flag, so each prompt submits only its own section's request.
        ok.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                if (flag == 1) {
                    String mpin = editMpin.getText().toString();
                    // An empty mPIN only shows a toast; no request is built and the prompt stays
                    // open.
                    if (TextUtils.isEmpty(mpin)) {
                        Toast.makeText(getActivity(), getString(R.string.enter_mpin_heading), Toast.LENGTH_SHORT).show();
                    } else {
                        MyProfilePanUpdateRequestDTO dto = new MyProfilePanUpdateRequestDTO();
                        dto.setFeSessionId(Util.sessionId());
                        dto.setMpin(mpin);
                        dto.setRetailerId(APBSharedPrefrenceUtil.getString("mobileNo", ""));
                        PanCardUpdateMyProfileDataDto panCardUpdateMyProfileDataDto = new PanCardUpdateMyProfileDataDto();
                        panCardUpdateMyProfileDataDto.setPAN(pan);
                        panCardUpdateMyProfileDataDto.setConsentFlag(panIsChecked);

                        dto.setProfileData(panCardUpdateMyProfileDataDto);

                        // Location gate. With fine-location permission and location turned on, the
                        // task runs only when both LocationUtil checks return true; otherwise an
                        // error alert appears and nothing is sent. Without permission, or with
                        // location off, the inherited initiateLocation(true) is called and nothing
                        // is sent. The same gate is repeated for every flag.
                        boolean isLocationUpdateReq = false;
                        if (PermissionUtil.checkPermission(getActivity(), android.Manifest.permission.ACCESS_FINE_LOCATION)) {
                            if (Util.isLocationEnabled(getActivity())) {
                                if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                                    //api hit.
                                    DialogUtil.showLoadingDialog(getActivity());
                                    ExecutorService executorService = ThreadUtils.getDefaultExecutorService();
                                    // Update tasks use the default executor, not the
                                    // single-threaded one used for fetches. The prompt closes only
                                    // after the task is submitted.
                                    executorService.submit(new PanCardUpdateMyProfileDataTask(dto));
                                    dialogBuilder.dismiss();
                                } else {
                                    //lat lon not matched
                                    Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
                                }
                            } else {
                                isLocationUpdateReq = true; //location turn on popup.
                            }
                        } else {
                            isLocationUpdateReq = true; // get location popup->setting.
                        }
                        if (isLocationUpdateReq) {
                            initiateLocation(true);
                        }
                    }
                } else if (flag == 2) {
                    String mpin = editMpin.getText().toString();
                    if (TextUtils.isEmpty(mpin)) {
                        Toast.makeText(getActivity(), getString(R.string.enter_mpin_heading), Toast.LENGTH_SHORT).show();
                    } else {
                        MyProfileGstUpdateRequestDTO dto = new MyProfileGstUpdateRequestDTO();
                        dto.setFeSessionId(Util.sessionId());
                        dto.setMpin(mpin);
                        dto.setRetailerId(APBSharedPrefrenceUtil.getString("mobileNo", ""));
                        GstUpdateMyProfileDataDto gstUpdateMyProfileDataDto = new GstUpdateMyProfileDataDto();
                        // Sends the gst field, which the GST button set from the typed number just
                        // before opening this prompt.
                        gstUpdateMyProfileDataDto.setGst(gst);
                        gstUpdateMyProfileDataDto.setConsentFlag(gstIsChecked);

                        dto.setGstUpdateData(gstUpdateMyProfileDataDto);

                        boolean isLocationUpdateReq = false;
                        if (PermissionUtil.checkPermission(getActivity(), android.Manifest.permission.ACCESS_FINE_LOCATION)) {
                            if (Util.isLocationEnabled(getActivity())) {
                                if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                                    //api hit.
                                    DialogUtil.showLoadingDialog(getActivity());
                                    ExecutorService executorService = ThreadUtils.getDefaultExecutorService();
                                    executorService.submit(new GstCardUpdateMyProfileDataTask(dto));
                                    dialogBuilder.dismiss();
                                } else {
                                    //lat lon not matched
                                    Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
                                }
                            } else {
                                isLocationUpdateReq = true; //location turn on popup.
                            }
                        } else {
                            isLocationUpdateReq = true; // get location popup->setting.
                        }
                        if (isLocationUpdateReq) {
                            initiateLocation(true);
                        }
                    }
                } else if (flag == 3) {
                    String mpin = editMpin.getText().toString();
                    if (TextUtils.isEmpty(mpin)) {
                        Toast.makeText(getActivity(), getString(R.string.enter_mpin_heading), Toast.LENGTH_SHORT).show();
                    } else {
                        MyProfileIncomeUpdateRequestDto dto = new MyProfileIncomeUpdateRequestDto();
                        dto.setFeSessionId(Util.sessionId());
                        dto.setMpin(mpin);
                        dto.setRetailerId(APBSharedPrefrenceUtil.getString("mobileNo", ""));
                        IncomeUpdateMyProfileDataDto incomeUpdateMyProfileDataDto = new IncomeUpdateMyProfileDataDto();
                        // Sends the comma-free spinner texts chosen in selectItemValue, not the
                        // numeric agriIncome and nonagriIncome values behind the 250000 check.
                        incomeUpdateMyProfileDataDto.setIncomeAgri(selectedItemAgricultureIcome);
                        incomeUpdateMyProfileDataDto.setIncomeOther(selectedItemNonAgricultureIncome);
                        incomeUpdateMyProfileDataDto.setConsentFlag(incomeIsChecked);
                        dto.setIncomeUpdateData(incomeUpdateMyProfileDataDto);

                        boolean isLocationUpdateReq = false;
                        if (PermissionUtil.checkPermission(getActivity(), android.Manifest.permission.ACCESS_FINE_LOCATION)) {
                            if (Util.isLocationEnabled(getActivity())) {
                                if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                                    //api hit.
                                    DialogUtil.showLoadingDialog(getActivity());
                                    ExecutorService executorService = ThreadUtils.getDefaultExecutorService();
                                    executorService.submit(new IncomeUpdateMyProfileDataTask(dto));
                                    dialogBuilder.dismiss();
                                } else {
                                    //lat lon not matched
                                    Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
                                }
                            } else {
                                isLocationUpdateReq = true; //location turn on popup.
                            }
                        } else {
                            isLocationUpdateReq = true; // get location popup->setting.
                        }
                        if (isLocationUpdateReq) {
                            initiateLocation(true);
                        }
                    }
                } else if (flag == 4) {
                    String mpin = editMpin.getText().toString();
                    if (TextUtils.isEmpty(mpin)) {
                        Toast.makeText(getActivity(), getString(R.string.enter_mpin_heading), Toast.LENGTH_SHORT).show();
                    } else {
                        MyProfileShopAddressRequestDto dto = new MyProfileShopAddressRequestDto();
                        dto.setFeSessionId(Util.sessionId());
                        dto.setMpin(mpin);
                        dto.setRetailerId(APBSharedPrefrenceUtil.getString("mobileNo", ""));
                        ShopAddressUpdateMyProfileDataDto shopAddressUpdateMyProfileDataDto = new ShopAddressUpdateMyProfileDataDto();
                        // Sends the current text of every shop address input, including the city
                        // and state filled by the pincode lookup.
                        shopAddressUpdateMyProfileDataDto.setShopName(mEtProfileEditShopName.getText().toString());
                        shopAddressUpdateMyProfileDataDto.setAddressL1(mEtMyProfileAddressLine1.getText().toString());
                        shopAddressUpdateMyProfileDataDto.setAddressL2(mEtMyProfileAddressLine2.getText().toString());
                        shopAddressUpdateMyProfileDataDto.setPinCode(mEtMyProfilePin.getText().toString());
                        shopAddressUpdateMyProfileDataDto.setShopDistrict(mEtMyProfileDistrict.getText().toString());
                        shopAddressUpdateMyProfileDataDto.setShopCity(mEtMyProfileCity.getText().toString());
                        shopAddressUpdateMyProfileDataDto.setShopState(mEtMyProfileState.getText().toString());
                        shopAddressUpdateMyProfileDataDto.setConsentFlag(shoAddressIsChecked);
                        dto.setShopAddressUpdateData(shopAddressUpdateMyProfileDataDto);

                        boolean isLocationUpdateReq = false;
                        if (PermissionUtil.checkPermission(getActivity(), android.Manifest.permission.ACCESS_FINE_LOCATION)) {
                            if (Util.isLocationEnabled(getActivity())) {
                                if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                                    //api hit.
                                    DialogUtil.showLoadingDialog(getActivity());
                                    ExecutorService executorService = ThreadUtils.getDefaultExecutorService();
                                    executorService.submit(new ShopAddressUpdateMyProfileDataTask(dto));
                                    dialogBuilder.dismiss();
                                } else {
                                    //lat lon not matched
                                    Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
                                }
                            } else {
                                isLocationUpdateReq = true; //location turn on popup.
                            }
                        } else {
                            isLocationUpdateReq = true; // get location popup->setting.
                        }
                        if (isLocationUpdateReq) {
                            initiateLocation(true);
                        }
                    }
                } else if (flag == 5) {
                    String mpin = editMpin.getText().toString();
                    if (TextUtils.isEmpty(mpin)) {
                        Toast.makeText(getActivity(), getString(R.string.enter_mpin_heading), Toast.LENGTH_SHORT).show();
                    } else {
                        MyProfileNobUpdateRequestDto dto = new MyProfileNobUpdateRequestDto();
                        dto.setFeSessionId(Util.sessionId());
                        dto.setMpin(mpin);
                        dto.setRetailerId(APBSharedPrefrenceUtil.getString("mobileNo", ""));
                        NobUpdateMyProfileDataDto nobUpdateMyProfileDataDto = new NobUpdateMyProfileDataDto();
                        // Sends the selected item text together with nobId, which is the selected
                        // position as text.
                        nobUpdateMyProfileDataDto.setNob(selectedItemNOB);
                        nobUpdateMyProfileDataDto.setNobID(nobId);
                        nobUpdateMyProfileDataDto.setConsentFlag(nobIsChecked);
                        dto.setNobUpdateData(nobUpdateMyProfileDataDto);

                        boolean isLocationUpdateReq = false;
                        if (PermissionUtil.checkPermission(getActivity(), android.Manifest.permission.ACCESS_FINE_LOCATION)) {
                            if (Util.isLocationEnabled(getActivity())) {
                                if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                                    //api hit.
                                    DialogUtil.showLoadingDialog(getActivity());
                                    ExecutorService executorService = ThreadUtils.getDefaultExecutorService();
                                    executorService.submit(new NobUpdateMyProfileDataTask(dto));
                                    dialogBuilder.dismiss();
                                } else {
                                    //lat lon not matched
                                    Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
                                }
                            } else {
                                isLocationUpdateReq = true; //location turn on popup.
                            }
                        } else {
                            isLocationUpdateReq = true; // get location popup->setting.
                        }
                        if (isLocationUpdateReq) {
                            initiateLocation(true);
                        }
                    }
                }
            }
        });
        // Non-cancellable, so Back and taps outside do not close the prompt; only Cancel or a
        // submitted request does.
        dialogBuilder.setCancelable(false);
        dialogBuilder.setView(dialogView);
        dialogBuilder.show();
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        // Returns the base class's extras unchanged, so the ViewModelProvider calls in onCreate
        // use the default creation path.
        return super.getDefaultViewModelCreationExtras();
    }

    /**
     * Single dispatcher for every click listener set in init, keyed by view id. Edit and cancel
     * ids switch a section between its read-only and edit layouts. Update ids validate the section
     * and then open mPinUpdate with its flag.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_my_profile_change_mpin) {
            openChangeMpinFragment();
        } else if (v.getId() == R.id.btn_my_profile_forget_mpin) {
            makeForgetMpinRequest();
        } else if (v.getId() == R.id.btn_calculate_mcash) {
            DialogUtil.showLoadingDialog(getActivity());
            // The loader is closed by either mCash calculation observer, on a result or on an
            // error.
            mCalculateMCashViewModel.getMCashValue(APBSharedPrefrenceUtil.getString("accountNumber", ""));
        } else if (v.getId() == R.id.img_edit_gst_number) {
            // The GST edit form swaps its pencil for a cancel icon, so exactly one of the two is
            // visible.
            mView.findViewById(R.id.img_no_edit_gst_number).setVisibility(View.VISIBLE);
            mView.findViewById(R.id.img_edit_gst_number).setVisibility(View.GONE);
            ll_my_profile_gst_number.setVisibility(View.GONE);
            ll_my_profile_edit_gst_number.setVisibility(View.VISIBLE);
        } else if (v.getId() == R.id.img_no_edit_gst_number) {
            // Cancelling the GST edit clears the input and unticks the declaration before showing
            // the read-only row, so a reopened form starts empty.
            mEtProfileGstNumber.setText("");
            checkGSTDeclaration.setChecked(false);
            mView.findViewById(R.id.img_edit_gst_number).setVisibility(View.VISIBLE);
            mView.findViewById(R.id.img_no_edit_gst_number).setVisibility(View.GONE);
            ll_my_profile_gst_number.setVisibility(View.VISIBLE);
            ll_my_profile_edit_gst_number.setVisibility(View.GONE);

        } else if (v.getId() == R.id.img_edit_pan_number) {
            mView.findViewById(R.id.img_no_edit_pan_number).setVisibility(View.VISIBLE);
            mView.findViewById(R.id.img_edit_pan_number).setVisibility(View.GONE);
            ll_my_profile_pan_number.setVisibility(View.GONE);
            ll_my_profile_edit_pan_number.setVisibility(View.VISIBLE);
        } else if (v.getId() == R.id.img_no_edit_pan_number) {
            // Cancelling the PAN edit clears the input and the declaration in the same way as the
            // GST cancel.
            mEtProfilePanNumber.setText("");
            checkPanUpdateDeclaration.setChecked(false);
            mView.findViewById(R.id.img_edit_pan_number).setVisibility(View.VISIBLE);
            mView.findViewById(R.id.img_no_edit_pan_number).setVisibility(View.GONE);
            ll_my_profile_pan_number.setVisibility(View.VISIBLE);
            ll_my_profile_edit_pan_number.setVisibility(View.GONE);
        } else if (v.getId() == R.id.img_edit_total_income) {
            // The income edit hides the pencil; the cancel button btn_no_edit_total_income brings
            // it back.
            mView.findViewById(R.id.img_edit_total_income).setVisibility(View.GONE);
            ll_my_profile_total_income.setVisibility(View.GONE);
            ll_my_profile_edit_total_income.setVisibility(View.VISIBLE);
        } else if (v.getId() == R.id.btn_no_edit_total_income) {
            // Cancelling the income edit unticks the declaration and rebuilds both spinner
            // adapters from the resource array, so the choices start over when the form reopens.
            checkIncomeDeclaration.setChecked(false);
            agricultureIncomeList = Arrays.asList(getResources().getStringArray(R.array.spinner_income_with_greater));
            adapterAgri = new ArrayAdapter<>(requireActivity(), android.R.layout.simple_spinner_dropdown_item, agricultureIncomeList);
            spinner_agriculture_income.setAdapter(adapterAgri);
            adapterNonAgri = new ArrayAdapter<>(requireActivity(), android.R.layout.simple_spinner_dropdown_item, agricultureIncomeList);
            spinner_non_agriculture_income.setAdapter(adapterNonAgri);

            mView.findViewById(R.id.img_edit_total_income).setVisibility(View.VISIBLE);
            ll_my_profile_total_income.setVisibility(View.VISIBLE);
            ll_my_profile_edit_total_income.setVisibility(View.GONE);

        } else if (v.getId() == R.id.img_edit_shop_address) {
            mView.findViewById(R.id.img_edit_shop_address).setVisibility(View.GONE);
            mView.findViewById(R.id.ll_my_profile_shop_address).setVisibility(View.GONE);
            mView.findViewById(R.id.ll_my_profile_edit_shop_address).setVisibility(View.VISIBLE);
        }
        else if (v.getId() == R.id.img_edit_nob) {
            mView.findViewById(R.id.img_edit_nob).setVisibility(View.GONE);
            mView.findViewById(R.id.ll_my_profile_nob).setVisibility(View.GONE);
            mView.findViewById(R.id.ll_my_profile_edit_nob).setVisibility(View.VISIBLE);
        }
        else if (v.getId() == R.id.btn_income_update) {
            // -1 occurs only after onNothingSelected; the default position 0 or any chosen
            // position passes.
            if (agriculture_income ==  -1) {
                Toast.makeText(getActivity(), "Enter agricultural income", Toast.LENGTH_SHORT).show();
            } else if (non_agriculture_income==  -1) {
                Toast.makeText(getActivity(), "Enter other income", Toast.LENGTH_SHORT).show();
            } else {
                // The PAN for the income check is the typed PAN when present, else the stored one.
                if (!TextUtils.isEmpty(mEtProfilePanNumber.getText().toString())) {
                    pan = mEtProfilePanNumber.getText().toString();
                }else{
                    pan = APBSharedPrefrenceUtil.getString("retailerPAN", "");
                }
                // Income above 250000 with no PAN shows an alert and stops. A total of 300000 with
                // an empty PAN is blocked, while 200000 goes on to the declaration check.
                if (pan.length() == 0 && anualAmount > 250000) {
                    DialogUtil.showDialogWithOneTitleIconTwoButton(getActivity(), R.drawable.apb_vector_error, true,
                            "Alert",
                            "<font color=#000000>Dear User, </font> <font color=#000000>your annual income is more than 2.5 lakhs. </font> <font color=#000000>Please submit your </font><font color=#E50019>PAN </font><font color=#000000>details to proceed further. </font>",
                            "", okClickListener, null);
                } else {
                    boolean isChecked = checkIncomeDeclaration.isChecked();
                    if (!isChecked)
                    {
                        Toast.makeText(requireActivity(), getString(R.string.apb_check_declaration), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    mPinUpdate(3);
                }

            }
        } else if (v.getId() == R.id.btn_update_pan) {
            // pan is updated before validation, and mPinUpdate(1) later sends this field.
            if (!TextUtils.isEmpty(mEtProfilePanNumber.getText().toString())) {
                pan = mEtProfilePanNumber.getText().toString();
            } else {
                pan = APBSharedPrefrenceUtil.getString("retailerPAN", "");
            }
            TextInputLayout inputLayout = mView.findViewById(R.id.il_my_profile_pan_number);
            if (TextUtils.isEmpty(mEtProfilePanNumber.getText().toString())) {
                Util.setInputLayoutError(inputLayout, "Enter PAN number.");
                return;
            }

            // Checks run in order: empty input, then Util.isValidRetailerPAN, then the
            // declaration. Each failure stops before the mPIN prompt and shows its error on the
            // input layout or as a toast.
            if (mEtProfilePanNumber.getText().toString().length() != 0 && !Util.isValidRetailerPAN(mEtProfilePanNumber.getText().toString())) {
                Util.setInputLayoutError(inputLayout, "Invalid PAN number.");
                return;
            }
            boolean isChecked = checkPanUpdateDeclaration.isChecked();
            if (!isChecked)
            {
                Toast.makeText(requireActivity(), getString(R.string.apb_check_declaration), Toast.LENGTH_SHORT).show();
                return;
            }
            mPinUpdate(1);
        } else if (v.getId() == R.id.btn_update_gst) {
            if (!TextUtils.isEmpty(mEtProfileGstNumber.getText().toString())) {
                gst = mEtProfileGstNumber.getText().toString();
            } else {
                gst = APBSharedPrefrenceUtil.getString("retailerGST", "");
            }
            TextInputLayout inputLayout = mView.findViewById(R.id.il_my_profile_gst_number);
            if (TextUtils.isEmpty(mEtProfileGstNumber.getText().toString())) {
                Util.setInputLayoutError(inputLayout, "Enter GST number.");
                return;
            }
            // GST needs a value in the pan field. That field holds the stored PAN from
            // setRetailerInfo or the last value set by the PAN or income buttons, and the GST is
            // then checked against it by Util.isValidGSTNumber.
            if (pan == null || pan.isEmpty()) {
                Util.setInputLayoutError(inputLayout, "Please enter your PAN card number first to enter GST number.");
                return;
            }
            if (mEtProfileGstNumber.getText().toString().length() != 0 && !Util.isValidGSTNumber(pan, mEtProfileGstNumber.getText().toString())) {
                Util.setInputLayoutError(inputLayout, "Invalid GST number.");
                return;
            }
            boolean isChecked = checkGSTDeclaration.isChecked();
            if (!isChecked)
            {
                Toast.makeText(requireActivity(), getString(R.string.apb_check_declaration), Toast.LENGTH_SHORT).show();
                return;
            }
            mPinUpdate(2);
        } else if (v.getId() == R.id.btn_edit_shop_address) {
            // The shop name is checked with lengths 2 and 30, given alongside the min and max
            // length messages. A failed check returns before the district check.
            if (!Util.isValidRetailerAddressInfo(mView.findViewById(R.id.input_layout_my_profile_shop_name),
                    "Please enter shop name",
                    "Please enter a valid District address",
                    "Please enter valid data. Min length %d.",
                    "Please enter valid data. Max length %d.",
                    2,
                    30,
                    false,
                    false,
                    false)) {
                return;
            }

            // The district is checked the same way with lengths 3 and 30. Only after both pass
            // does the declaration check run.
            if (!Util.isValidRetailerAddressInfo(mView.findViewById(R.id.input_layout_my_profile_distrit),
                    "Please enter district",
                    "Please enter valid shop name",
                    "Please enter valid data. Min length %d.",
                    "Please enter valid data. Max length %d.",
                    3,
                    30,
                    false,
                    false,
                    false)) {
                return;
            }
            boolean isChecked = checkShopAddressDeclaration.isChecked();
            if (!isChecked)
            {
                Toast.makeText(requireActivity(), getString(R.string.apb_check_declaration), Toast.LENGTH_SHORT).show();
                return;
            }
            mPinUpdate(4);
        }
        else if (v.getId() == R.id.btn_no_edit_shop_address ){
            // Cancelling the shop address edit empties the inputs and the declaration and shows
            // the read-only address and its pencil again.
            clearEditShopAddress();
            mView.findViewById(R.id.img_edit_shop_address).setVisibility(View.VISIBLE);
            mView.findViewById(R.id.ll_my_profile_shop_address).setVisibility(View.VISIBLE);
            mView.findViewById(R.id.ll_my_profile_edit_shop_address).setVisibility(View.GONE);

        }
        else if (v.getId() == R.id.btn_no_edit_nob) {
            // Cancelling the NOB edit only swaps the layouts back; the spinner keeps its current
            // selection and the declaration keeps its state.
            mView.findViewById(R.id.img_edit_nob).setVisibility(View.VISIBLE);
            mView.findViewById(R.id.ll_my_profile_nob).setVisibility(View.VISIBLE);
            mView.findViewById(R.id.ll_my_profile_edit_nob).setVisibility(View.GONE);
        }
        else if (v.getId() == R.id.btn_nob_update) {
            // Rejected only after onNothingSelected has set -1; then the declaration must be
            // ticked before mPinUpdate(5).
            if(nob == -1)
            {
                Toast.makeText(getActivity(), "Select nature of business", Toast.LENGTH_SHORT).show();
                return;
            }
            boolean isChecked = checkNoBDeclaration.isChecked();
            if (!isChecked)
            {
                Toast.makeText(requireActivity(), getString(R.string.apb_check_declaration), Toast.LENGTH_SHORT).show();
                return;
            }
            mPinUpdate(5);
        }
    }

    //If the selected position is greater than 7 the income value is 1000001; each spinner is
    // considered separately
    private void selectItemValue(){
        // Called from both income spinner listeners. For each spinner with a position, its item
        // text without commas becomes the value sent in the request. Positions 0 to 7 also use
        // that text as the numeric amount, and higher positions use the fixed amount. Once both
        // positions are set, the two amounts are parsed as ints and summed: item text "50,000" on
        // one spinner and position 9 on the other give 50000 + 1000001 = 1050001.
        int pos1=agriculture_income,pos2=non_agriculture_income;
        if(pos1!=-1)
            selectedItemAgricultureIcome = spinner_agriculture_income.getItemAtPosition(pos1).toString().replace(",", "");
        if(pos2!=-1)
            selectedItemNonAgricultureIncome = spinner_non_agriculture_income.getItemAtPosition(pos2).toString().replace(",", "");
        if (agriculture_income > 7) {
            selectedItemAgricultureIcome = spinner_agriculture_income.getItemAtPosition(pos1).toString().replace(",", "");
            agriIncome = "1000001";
        } else if(agriculture_income > -1){
            selectedItemAgricultureIcome = spinner_agriculture_income.getItemAtPosition(pos1).toString().replace(",", "");
            agriIncome = spinner_agriculture_income.getItemAtPosition(pos1).toString().replace(",", "");
        }
        if (non_agriculture_income > 7) {
            selectedItemNonAgricultureIncome = spinner_non_agriculture_income.getItemAtPosition(pos2).toString().replace(",", "");
            nonagriIncome="1000001";
        } else if(non_agriculture_income > -1){
            selectedItemNonAgricultureIncome = spinner_non_agriculture_income.getItemAtPosition(pos2).toString().replace(",", "");
            nonagriIncome=spinner_non_agriculture_income.getItemAtPosition(pos2).toString().replace(",", "");
        }
        // anualAmount is updated only when both positions are set, so it keeps its last value
        // while either one is -1.
        if (agriculture_income > -1 && non_agriculture_income > -1) {
            anualAmount= Integer.parseInt(agriIncome) + Integer.parseInt(nonagriIncome);
        }
    }
    /**
     * Stores the text at the current nob position, without commas, as the nature of business that
     * the NOB request sends.
     */
    private void selectItemValueNOB(){
        int pos1=agriculture_income;
        if(pos1!=-1) {
                selectedItemNOB = spinner_nob.getItemAtPosition(nob).toString().replace(",", "");
        }
    }


    /**
     * One instance per declaration checkbox. position picks the consent field it writes: 1 PAN, 2
     * GST, 3 income, 4 shop address, 5 nature of business. Any other value matches no case and
     * writes nothing.
     */
    public class MyCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
        int position;

        public MyCheckedChangeListener(int position) {
            this.position = position;
        }

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            // Cases match by value, so their order does not matter. Unticking writes false just as
            // ticking writes true, so each field always follows its checkbox.
            switch (position) {
                case 1:
                    panIsChecked = b;
                    break;
                case 2:
                    gstIsChecked = b;
                    break;
                case 3:
                    incomeIsChecked = b;
                    break;
                case 5:
                    nobIsChecked = b;
                    break;
                case 4:
                    shoAddressIsChecked = b;
                    break;
            }
        }

    }
}
