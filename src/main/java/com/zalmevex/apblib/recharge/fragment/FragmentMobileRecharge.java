/*
 * Takes a prepaid mobile recharge entered on this screen, submits it and shows the outcome on a
 * result fragment. Requests go out through executor tasks or a RechargeNetworkProvider, and their
 * replies come back as Otto bus events to the @Subscribe methods, which get them only while the
 * fragment is registered between onCreateView and onDestroyView. The biller list feeds an operator
 * spinner and a circle spinner. Their indexes, operatorSelect and circleSelect, are set by the
 * user or by the number-to-operator lookup; they drive the pack request to RechargeViewModel and
 * pick the biller and circle sent at submit time. doRecharge checks the form against those indexes
 * and the loaded packs, then either calls the provider at once or goes through an mPIN dialog,
 * depending on the view model's payment channel. One rechargeBlock is filled step by step and
 * finally handed to the result fragment as a parcelable.
 */
package com.zalmevex.apblib.recharge.fragment;

import android.Manifest;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import com.zalmevex.apblib.FragmentAPBBase;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.activity.WebviewActivity;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.dialog.EnterOTPDialog;
import com.zalmevex.apblib.dialog.MpinOtpCommonVerificationDialog;
import com.zalmevex.apblib.dto.TransactionDTO;
import com.zalmevex.apblib.recharge.dto.FetchBillersResponseDTO;
import com.zalmevex.apblib.recharge.dto.GetNumberOperatorCircleRequestDTO;
import com.zalmevex.apblib.recharge.dto.GetNumberOperatorCircleResponseDTO;
import com.zalmevex.apblib.recharge.dto.MobileRechargeResponseDTO;
import com.zalmevex.apblib.recharge.dto.PackResultsDTO;
import com.zalmevex.apblib.recharge.dto.RechargeBlock;
import com.zalmevex.apblib.recharge.event.FetchBillerMobileEvent;
import com.zalmevex.apblib.recharge.event.GetNumberOperatorCircleEvent;
import com.zalmevex.apblib.recharge.event.MobileRechargeEnableCheckEvent;
import com.zalmevex.apblib.recharge.event.MobileRechargeEvent;
import com.zalmevex.apblib.recharge.interfaces.PackSelectListener;
import com.zalmevex.apblib.recharge.provider.RechargeNetworkProvider;
import com.zalmevex.apblib.recharge.response.FetchBillerResponse;
import com.zalmevex.apblib.recharge.response.GetNumberOperatorCircleResponse;
import com.zalmevex.apblib.recharge.response.MobileRechargeResponse;
import com.zalmevex.apblib.recharge.task.GetNumberOperatorCircleTask;
import com.zalmevex.apblib.recharge.viewmodel.RechargeViewModel;
import com.zalmevex.apblib.response.APBCommonResponse;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.LocationUtil;
import com.zalmevex.apblib.util.PermissionUtil;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.zalmevex.apblib.utility.dto.RetBillRequestDto;
import com.zalmevex.apblib.utility.task.RetPayBillTask;
import com.zalmevex.apblib.view.SpinnerView;
import com.garnerex.core.ActivityUtils;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONObject;

import androidx.lifecycle.Observer;
import com.squareup.otto.Subscribe;
/**
 * Handles the recharge and plans buttons, the self/others radio group, the mPIN dialog and pack
 * choices from the browse-plans sheet; of the dialog callbacks only onVerify does any work.
 */
public class FragmentMobileRecharge extends FragmentAPBBase implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, EnterOTPDialog.FromTransDialogCallback, MpinOtpCommonVerificationDialog.MpinOTPCommonDialogListener, PackSelectListener {
    private View mView;
    /**
     * True when the recharge is for the depositer's own number: the depositer field then supplies
     * the number for lookup and recharge, and the beneficiary field is hidden.
     */
    private boolean isSelf = false;
    private TextInputLayout depositerLayout, beneficiaryLayout, amountLayout;
    /**
     * Index into responseDto.getBillers() of the chosen operator; -1 means none chosen, and while
     * it is -1 both doRecharge and the plans button stop with an error.
     */
    private int operatorSelect = -1;
    /**
     * Index into the chosen biller's getCircles(); -1 means none. It only has meaning together
     * with operatorSelect, because it indexes that biller's circle list.
     */
    private int circleSelect = -1;

    /**
     * Assigned at the end of init and null before that; the circle spinner listener, doRecharge
     * and onMobileRechargeDone dereference it.
     */
    private RechargeViewModel rechargeViewModel = null;

    /**
     * Biller list from the last successful onBillersFetched; null until then, and several
     * listeners return early or skip work while it is null.
     */
    private FetchBillersResponseDTO responseDto;
    /**
     * Packs last delivered by the view model. It becomes null when the pack request reports an
     * error; isAmountValidated then accepts any amount, and the plans button shows a no-plan toast
     * instead of the sheet.
     */
    private ArrayList<PackResultsDTO.Packs> packArrayList = new ArrayList<>();

    /**
     * Created once in init and reused each time the plans sheet opens; this fragment is its
     * pack-select listener.
     */
    private FragmentBrowsePlans fragmentBrowsePlans;

    /**
     * Created in checkRechargeEnable during init and reused by both submit paths and by onVerify.
     */
    private RechargeNetworkProvider mRechargeNetProvider;

    private TextView mStatusText;
    /**
     * mRechargeLayoutGrp holds the form and mStatusLayoutGrp the feature status;
     * setRechargeFeatureVisibility shows exactly one of them.
     */
    private View mRechargeLayoutGrp;
    private View mStatusLayoutGrp;
    /**
     * Built up in stages: category and subcategory in init, operator and circle from the lookup,
     * then number, biller, circle and amount in doRecharge, and finally the outcome in
     * onMobileRechargeDone before it goes to the result screen.
     */
    private RechargeBlock rechargeBlock;

    /**
     * Kept so onMobileRechargeDone can show a server error on the open dialog and
     * dismissAndNavigateToResult can close it.
     */
    private MpinOtpCommonVerificationDialog mpinOTPCommonVerificationDialog;

    /**
     * Result bundle held back when the recharge reply arrives after the fragment's state was
     * saved; onResume navigates with it and then clears it.
     */
    private Bundle rechargeDone = null;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.apb_card_recharge_mobile, container, false);
        // Registering here, before onViewCreated calls init, lets the event that init posts from
        // the cached biller data reach onBillersFetched, since Otto delivers posts synchronously.
        BusProvider.getInstance().register(this);
        return mView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE on the host activity's window marks its content as secure, which blocks
        // screenshots and display on non-secure screens.
        requireActivity().getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register in onCreateView, so each created view holds one registration and
        // no bus events are delivered after the view is gone.
        BusProvider.getInstance().unregister(this);
    }

    /**
     * Wires views and listeners, loads the biller list from the daily cache or the network, asks
     * whether recharge is enabled, and sets up the plans sheet; rechargeViewModel is assigned
     * last, after the biller load has been started.
     */
    private void init() {
        Typeface bahnschriftReg = Util.getTondoRegularTypeFace(getContext());
        Typeface montserratBold = Util.getTondoBoldTypeFace(getContext());

        depositerLayout = mView.findViewById(R.id.input_layout_recharge_depositer_mobile);
        beneficiaryLayout = mView.findViewById(R.id.input_layout_recharge_beneficiary_mobile);
        amountLayout = mView.findViewById(R.id.input_layout_recharge_amount_mobile);

        Util.setInputNumberLayout(depositerLayout, bahnschriftReg);
        Util.setInputNumberLayout(beneficiaryLayout, bahnschriftReg);
        Util.setInputLayouts(amountLayout, bahnschriftReg);

        ((TextView) mView.findViewById(R.id.tv_recharge_mobile_error)).setTypeface(bahnschriftReg);

        mView.findViewById(R.id.btn_card_recharge).setOnClickListener(this);

        RadioGroup radioGroup = mView.findViewById(R.id.recharge_radio_group);
        radioGroup.setOnCheckedChangeListener(this);

        ((RadioButton) mView.findViewById(R.id.radio_self)).setTypeface(bahnschriftReg);
        ((RadioButton) mView.findViewById(R.id.radio_others)).setTypeface(bahnschriftReg);

        ((Button) mView.findViewById(R.id.btn_card_recharge)).setTypeface(montserratBold);
        mView.findViewById(R.id.tv_browse_plans).setOnClickListener(this);

        mView.findViewById(R.id.tv_recharge_mobile_error).setVisibility(View.GONE);

        mStatusText = mView.findViewById(R.id.tv_rechargeFeatureStatus);
        mRechargeLayoutGrp = mView.findViewById(R.id.recharge_layout_group);
        mStatusLayoutGrp = mView.findViewById(R.id.feature_status_group);

        // A fresh block per view creation, so values from an earlier view are not carried over.
        rechargeBlock = new RechargeBlock();

        rechargeBlock.category = "PREPAID";
        rechargeBlock.subcategory = "MOBILE";

        depositerLayout.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // In self mode, shortening the number below 10 digits clears the looked-up
                // operator and circle in rechargeBlock and disables both spinners until a new
                // lookup reply arrives.
                if (isSelf && charSequence.length() < 10) {
                    disableOperatorAndCircle();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Exactly 10 digits in self mode starts the operator and circle lookup for that
                // number; any other length does nothing here.
                if (isSelf && editable.toString().length() == 10) {
                    fetchOperatorCircle(editable.toString());
                }
            }
        });

        beneficiaryLayout.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Any edit to the beneficiary number gives the operator spinner a fresh adapter,
                // drops the operator index and clears the amount, so a pack picked for another
                // number is not kept. Before billers load there is nothing to reset.
                if (responseDto == null)
                    return;

                ((SpinnerView) getView().findViewById(R.id.spinner_operator)).setAdapter(new ArrayAdapter(getContext(), R.layout.spinner_item, responseDto.getBillerList()));
                operatorSelect = -1;

                amountLayout.getEditText().setText("");
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The beneficiary field starts a lookup only in others mode, mirroring the
                // depositer watcher in self mode.
                if (!isSelf && editable.toString().length() == 10) {
                    fetchOperatorCircle(editable.toString());
                }
            }
        });

        ((SpinnerView) getView().findViewById(R.id.spinner_circle)).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // A negative position clears circleSelect; any other position is stored as the
                // circle index. Once operator, circle and billers are all known, packs for that
                // circle code and biller code are requested from the view model, and the results
                // arrive through observeBrowsePlans. The amount is cleared on every selection.
                if (position < 0) {
                    circleSelect = -1;
                } else if (circleSelect != position && position >= 0) {
                    circleSelect = position;
                }

                if (circleSelect != -1 && operatorSelect != -1 && responseDto != null) {
                    FetchBillersResponseDTO.Biller billerObject = responseDto.getBillers().get(operatorSelect);

                    if (billerObject != null) {
                        rechargeViewModel.getPacks(billerObject.getCircles().get(circleSelect).getCircle()
                                , billerObject.getBiller());
                    }
                }

                amountLayout.getEditText().setText("");
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Billers are cached for the current day of the year; otherwise they are fetched again
        if (APBSharedPrefrenceUtil.getInteger("rechargeMobileBillerdata", -1) != Calendar.getInstance().get(Calendar.DAY_OF_YEAR)) {
            // A stored day-of-year other than today, including the -1 default when nothing is
            // stored, means a fresh fetch; for example, a value of 45 read on day 46 refetches.
            fetchMobileOperators();
        } else {
            String savedResponseFetchBillerObject = APBSharedPrefrenceUtil.getString("rechargeMobileBiller", "");
            if (savedResponseFetchBillerObject != null && !savedResponseFetchBillerObject.isEmpty()) {
                try {
                    JSONObject jsonResponseDto = new JSONObject(savedResponseFetchBillerObject);
                    // The cached JSON goes through the same FetchBillerMobileEvent as a network
                    // reply, with the same request code 1006 that fetchMobileOperators passes to
                    // RetPayBillTask, so onBillersFetched handles both sources alike.
                    BusProvider.getInstance().post(new FetchBillerMobileEvent(new FetchBillerResponse(jsonResponseDto, 1006)));
                } catch (Exception e) {
                    // Cached text that fails to parse falls back to a network fetch.
                    fetchMobileOperators();
                }
            } else {
                fetchMobileOperators();
            }
        }

        // Runs on every init whatever the biller source; its reply decides whether the form or the
        // status message is shown.
        checkRechargeEnable();

        fragmentBrowsePlans = FragmentBrowsePlans.Companion.newInstance();
        fragmentBrowsePlans.setPackSeletedListener(this);
        rechargeViewModel = ViewModelProviders.of(this).get(RechargeViewModel.class);
        observeBrowsePlans();
    }

    private void observeBrowsePlans() {
        // Both observers use the fragment, not its view, as lifecycle owner, so they stay attached
        // for the fragment's lifetime.
        rechargeViewModel.getPlanData().observe(this, new Observer<ArrayList<PackResultsDTO.Packs>>() {
            @Override
            public void onChanged(ArrayList<PackResultsDTO.Packs> packs) {
                // New packs replace packArrayList and are pushed into the plans sheet;
                // getPaymentChannel is then called on the view model and its return value is not
                // used here.
                setPacks(packs);
                rechargeViewModel.getPaymentChannel();
            }
        });

        rechargeViewModel.getErrorLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String error) {
                // On a pack request error, null packs are stored, which turns off pack matching in
                // isAmountValidated.
                setPacks(null);
            }
        });
    }

    private void checkRechargeEnable() {
        mRechargeNetProvider = new RechargeNetworkProvider();
        // This loading dialog is closed in onRechargeEnableResult.
        DialogUtil.showLoadingDialog(getActivity());
        mRechargeNetProvider.checkMobileRechargeEnable();
    }

    /**
     * Requests prepaid mobile billers through RetPayBillTask on the shared executor; the reply
     * comes back as FetchBillerMobileEvent to onBillersFetched, which closes the loading dialog
     * shown here.
     */
    private void fetchMobileOperators() {
        RetBillRequestDto retailerBillRequestDTO = new RetBillRequestDto();
        retailerBillRequestDTO.setVer(Constants.DEFAULT_VERSION);
        retailerBillRequestDTO.setFeSessionId(Util.sessionId());
        retailerBillRequestDTO.setChannel("RAPP");
        retailerBillRequestDTO.setCategory("PREPAID");
        retailerBillRequestDTO.setLanguageId("001");
        retailerBillRequestDTO.setSubCategory("MOBILE");

        DialogUtil.showLoadingDialog(getActivity());
        ThreadUtils.getDefaultExecutorService().submit(new RetPayBillTask(retailerBillRequestDTO, 1006));
    }

    private void fetchOperatorCircle(String msisdn) {
        GetNumberOperatorCircleRequestDTO getNumberOperatorCircleRequestDTO = new GetNumberOperatorCircleRequestDTO();
        getNumberOperatorCircleRequestDTO.setFeSessionId(Util.sessionId());
        getNumberOperatorCircleRequestDTO.setChannel("RAPP");
        getNumberOperatorCircleRequestDTO.setMobNumber(msisdn);
        getNumberOperatorCircleRequestDTO.setVer(Constants.DEFAULT_VERSION);
        getNumberOperatorCircleRequestDTO.setLanguageId("001");
        // The retailer id is the literal 91 followed by the stored mobileNo; if no number is
        // stored, only the prefix is sent.
        getNumberOperatorCircleRequestDTO.setRetailerId("91" + APBSharedPrefrenceUtil.getString("mobileNo", ""));

        DialogUtil.showLoadingDialog(getContext());
        // The reply comes back as GetNumberOperatorCircleEvent to onNumberOperatorCircleFetched,
        // which closes this loading dialog and re-enables the spinners.
        ThreadUtils.getDefaultExecutorService().submit(new GetNumberOperatorCircleTask(getNumberOperatorCircleRequestDTO));
    }

    /**
     * Replaces frag_container with the given fragment and records the change on the back stack
     * under tag, so Back returns to this screen.
     */
    private void openFragment(Fragment fragment, String tag) {
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.addToBackStack(tag);
        transaction.replace(R.id.frag_container, fragment, tag);
        transaction.commit();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Finishes a navigation that onMobileRechargeDone put off because the state was already
        // saved; clearing the field stops a second navigation on a later resume.
        if(rechargeDone!=null){
            dismissAndNavigateToResult(rechargeDone);
            rechargeDone = null;
        }
    }

    @Subscribe
    public void onBillersFetched(FetchBillerMobileEvent event) {
        DialogUtil.dismissLoadingDialog();
        FetchBillerResponse response = event.getResponse();
        // Success needs code 0 and a DTO; any other reply shows a toast and leaves the screen
        // through onBackPressed when an activity is attached.
        if (response.getCode() == 0 && response.getResponseDTO() != null) {
            responseDto = response.getResponseDTO();

            if (responseDto.getBillers() != null) {
                SpinnerView operatorSpinner = getView().findViewById(R.id.spinner_operator);
                final SpinnerView circleSpinner = getView().findViewById(R.id.spinner_circle);
                operatorSpinner.setAdapter(new ArrayAdapter(getContext(), R.layout.spinner_item, responseDto.getBillerList()));
                // Choosing a different operator loads that biller's circle names into the circle
                // spinner, while re-reporting the same position keeps the circle spinner as it is.
                // A negative position clears both indexes and empties the circle spinner. The
                // amount is cleared in every case.
                operatorSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                        if (position < 0) {
                            operatorSelect = -1;
                            circleSelect = -1;
                            circleSpinner.setAdapter(new ArrayAdapter(getContext(), R.layout.spinner_item));
                        } else if (operatorSelect != position && position >= 0) {
                            operatorSelect = position;
                            ArrayList<String> mCircles = responseDto.getBillers().get(position).getCicleNameList();
                            if (mCircles != null) {
                                circleSpinner.setAdapter(new ArrayAdapter(getContext(), R.layout.spinner_item, mCircles));
                            }
                        }

                        amountLayout.getEditText().setText("");
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });
            } else {
                Toast.makeText(getContext(), "Something Went Wrong!!!", Toast.LENGTH_LONG).show();
                if (getActivity() != null)
                    getActivity().onBackPressed();
            }
        } else {
            Toast.makeText(getContext(), "Something Went Wrong!! " + response.getMessageText(), Toast.LENGTH_LONG).show();
            if (getActivity() != null)
                getActivity().onBackPressed();
        }
    }

    @Subscribe
    public void onNumberOperatorCircleFetched(GetNumberOperatorCircleEvent event) {
        DialogUtil.dismissLoadingDialog();
        GetNumberOperatorCircleResponse responseDto = event.getResponse();

        // Code 0 with a biller name fills rechargeBlock and moves the spinners; code 0 without a
        // biller name changes nothing; any other code resets the operator spinner when billers are
        // loaded.
        if (responseDto.getCode() == 0) {
            GetNumberOperatorCircleResponseDTO fetchBillerOprCircleResponseDTO = responseDto.getResponseDTO();

            // The looked-up names and codes go into rechargeBlock; setViewWithRechargeValue then
            // matches the names against the biller list to move the spinners.
            if (fetchBillerOprCircleResponseDTO != null && fetchBillerOprCircleResponseDTO.getBillerName() != null) {
                rechargeBlock.circleName = fetchBillerOprCircleResponseDTO.getCircleName();
                rechargeBlock.circleId = fetchBillerOprCircleResponseDTO.getCircle();

                rechargeBlock.operatorName = fetchBillerOprCircleResponseDTO.getBillerName();
                rechargeBlock.operatorId = fetchBillerOprCircleResponseDTO.getBiller();

                setViewWithRechargeValue();
            }
        } else {
            // Without a biller list there is no spinner to reset, so a failed lookup passes
            // silently.
            if (this.responseDto == null) {
                // Do nothing
            } else {
                // A failed lookup resets the operator spinner and index so the user picks operator
                // and circle by hand; the toast adds that request to the server message when there
                // is one.
                SpinnerView operatorSpinner = getView().findViewById(R.id.spinner_operator);
                operatorSpinner.setAdapter(new ArrayAdapter(getContext(), R.layout.spinner_item, this.responseDto.getBillerList()));

                operatorSelect = -1;

                Toast.makeText(getContext(), responseDto.getMessageText() != null
                                ? responseDto.getMessageText() + ". Kindly select operator and circle manually"
                                : "Something went wrong in fetching operator and respective circle. Kindly select operator and circle manually",
                        Toast.LENGTH_SHORT)
                        .show();
            }
        }

        // Runs for every reply and undoes disableOperatorAndCircle from the self-mode watcher.
        enableOperatorAndCircle();
    }

    /**
     * Moves both spinners to the operator and circle found by name; with no biller list loaded it
     * does nothing.
     */
    private void setViewWithRechargeValue() {
        if (responseDto == null) {
            return;
        }

        // setOperator must run first, because setCircle reads operatorSelect to choose the biller
        // whose circles are searched. Each stored index is passed plus one: operator index 2
        // becomes setSelection(3), and an operator left at -1 becomes setSelection(0).
        setOperator();
        setCircle();

        ((SpinnerView) getView().findViewById(R.id.spinner_operator)).setSelection(operatorSelect + 1);
        ((SpinnerView) getView().findViewById(R.id.spinner_circle)).setSelection(circleSelect + 1);
    }

    /**
     * Linear, case-insensitive search for rechargeBlock.operatorName among the biller names; the
     * first match sets operatorSelect, and with no match operatorSelect keeps its previous value.
     */
    private void setOperator() {
        int index = 0;
        for (int i = 0; i < responseDto.getBillers().size(); i++) {
            FetchBillersResponseDTO.Biller billerObject = responseDto.getBillers().get(i);
            String operatorName = billerObject.getBillerName();
            if (rechargeBlock.operatorName.equalsIgnoreCase(operatorName)) {
                index = i;
                operatorSelect = index;
                break;
            }
        }
    }

    /**
     * For the chosen operator, reloads the circle spinner with that biller's circle names and
     * stores the index of the first circle whose name equals rechargeBlock.circleName, ignoring
     * case. With no match or no circles, circleSelect keeps its value; with operatorSelect at -1
     * nothing happens.
     */
    private void setCircle() {
        int index = 0;
        if (operatorSelect >= 0) {
            ArrayList<String> mCircles = responseDto.getBillers().get(operatorSelect).getCicleNameList();
            ArrayList<FetchBillersResponseDTO.Circle> circles = responseDto.getBillers().get(operatorSelect).getCircles();
            index = 0;
            if (circles != null) {
                ((SpinnerView) getView().findViewById(R.id.spinner_circle)).setAdapter(new ArrayAdapter(getContext(), R.layout.spinner_item, mCircles));
                for (int i = 0; i < circles.size(); i++) {
                    FetchBillersResponseDTO.Circle circleObject = circles.get(i);
                    String circleName = circleObject.getCircleName();
                    if (rechargeBlock.circleName.equalsIgnoreCase(circleName)) {
                        index = i;
                        circleSelect = index;
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_card_recharge) {
            // The recharge is attempted only when fine-location permission is granted, location is
            // on and both LocationUtil checks return true. A failed LocationUtil check shows the
            // latlon_not_match alert, while missing permission or disabled location calls
            // initiateLocation(true).
            boolean permissionAccepted = PermissionUtil.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION);
            if (permissionAccepted && Util.isLocationEnabled(getActivity())) {
                if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                    doRecharge();
                } else {
                    Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
                }
            } else {
                initiateLocation(true);
            }
        } else if (id == R.id.tv_browse_plans) {
            // The plans sheet needs both an operator and a circle, since packs are requested per
            // biller and circle.
            if(operatorSelect == -1 || circleSelect==-1){
                Toast.makeText(getContext(), getString(R.string.select_operator_and_circle), Toast.LENGTH_SHORT).show();
                return;
            }
            // An empty but non-null list, as held before any packs load, still opens the sheet;
            // only a null list, left by a pack request error, shows the no-plan toast.
            if (packArrayList != null) {
                fragmentBrowsePlans.show(getActivity().getSupportFragmentManager(), "add_photo_dialog_fragment");
            } else {
                Toast.makeText(getContext(), getString(R.string.no_plan_applicable), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Both analytics hooks return null for this screen.
     */
    @Override
    public FirebaseJourneyName getEventJourneyName() {
        return null;
    }

    @Override
    public FirebaseScreenName getEventScreenName() {
        return null;
    }

    /**
     * Clears the lookup values in rechargeBlock and disables both spinners; operatorSelect and
     * circleSelect are left unchanged.
     */
    private void disableOperatorAndCircle() {
        rechargeBlock.circleName = "";
        rechargeBlock.circleId = "";

        rechargeBlock.operatorName = "";
        rechargeBlock.operatorId = "";
        getView().findViewById(R.id.spinner_circle).setEnabled(false);
        getView().findViewById(R.id.spinner_operator).setEnabled(false);
    }

    private void enableOperatorAndCircle() {
        getView().findViewById(R.id.spinner_circle).setEnabled(true);
        getView().findViewById(R.id.spinner_operator).setEnabled(true);
    }

    /**
     * Switching mode only toggles the beneficiary field and moves focus; it starts no lookup and
     * clears no entered values.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        if (checkedId == R.id.radio_self) {
            isSelf = true;
            mView.findViewById(R.id.input_layout_recharge_beneficiary_mobile).setVisibility(View.GONE);
        } else if (checkedId == R.id.radio_others) {
            isSelf = false;
            mView.findViewById(R.id.input_layout_recharge_beneficiary_mobile).setVisibility(View.VISIBLE);
        }

        // Focus goes to et_depositer_mobile_number in both modes.
        mView.findViewById(R.id.et_depositer_mobile_number).requestFocus();
    }

    /**
     * Checks the form in order and stops at the first failure, marking the failing field: number,
     * its leading digit, operator, circle, amount, balance, then a match against the loaded packs.
     * Only after all of these is the request sent.
     */
    private void doRecharge() {
        // validating operator
        // validating circle
        // validating amount
        // validating Retailer balance
        TextInputLayout numberLayout = isSelf ? depositerLayout : beneficiaryLayout;
        // The number comes from the depositer field in self mode and from the beneficiary field
        // otherwise, and must pass the 10-digit check with the given messages.
        if (!Util.isValidInputTextFieldValue(numberLayout, "Enter Recharge Mobile Number", "Enter 10 digits Beneficiary Mobile Number", 10))
            return;

        String beneficiaryMobileNumber = numberLayout.getEditText().getText().toString();

        // Only numbers starting with 6, 7, 8 or 9 pass; for example, 5123456789 is rejected.
        if (!beneficiaryMobileNumber.startsWith("6") && !beneficiaryMobileNumber.startsWith("7") && !beneficiaryMobileNumber.startsWith("8") && !beneficiaryMobileNumber.startsWith("9")) {
            Util.setInputLayoutError(numberLayout, "invalid mobile number");

            return;
        }

        rechargeBlock.beneficiaryNumber = beneficiaryMobileNumber;

        // Operator and circle errors are set on the SpinnerView itself rather than on a text
        // layout.
        if (operatorSelect == -1) {
            ((SpinnerView) getView().findViewById(R.id.spinner_operator)).setError(getString(R.string.error_recharge_select_operator));
            return;
        }

        if (circleSelect == -1) {
            ((SpinnerView) getView().findViewById(R.id.spinner_circle)).setError(getString(R.string.error_recharge_select_circle));
            return;
        }

        if (!Util.isValidInputTextFieldValue(amountLayout, "Enter Amount"))
            return;

        String amount = amountLayout.getEditText().getText().toString();
        try {
            // The amount is parsed as a float, so "100.5" parses. Zero and anything above 49999
            // are rejected: 50000 fails and 49999 passes.
            float amountInNumber = Float.parseFloat(amount);
            if (amountInNumber == 0) {
                Util.setInputLayoutError(amountLayout, "Entered Amount Cannot Be Zero");
                return;
            } else if (amountInNumber > 49999) {
                Util.setInputLayoutError(amountLayout, getString(R.string.error_recharge_mobile_maximum, "49999"));
                return;
            } else {
                // The retailer balance is read as text from preferences and defaults to "0", so
                // with no stored balance every positive amount fails the balance check outside the
                // ECAF_OR channel.
                float balance = Float.parseFloat(APBSharedPrefrenceUtil.getString("Retailer Balance", "0"));

                // When endChannel equals ECAF_OR, ignoring case, the balance check is skipped.
                if (!APBSharedPrefrenceUtil.getString("endChannel", "").equalsIgnoreCase("ECAF_OR")) {
                    if (balance < amountInNumber) {
                        Util.setInputLayoutError(amountLayout, getString(R.string.err_retailer_balance_low));
                        return;
                    }
                }
            }

        } catch (Exception e) {
            // Only a NumberFormatException stops here with the format message; any other exception
            // is swallowed and checking goes on to the pack match.
            if (e instanceof NumberFormatException) {
                Util.setInputLayoutError(amountLayout, "Entered Amount need to be in Integer format only");
                return;
            }
        }

        // The entered amount must equal one of the loaded pack amounts as text, unless no pack
        // list is held.
        if (isAmountValidated()) {

            // Operator and circle are taken from the spinner indexes, overwriting values from the
            // number lookup, so what the spinners show is what is sent.
            FetchBillersResponseDTO.Biller billerObject = responseDto.getBillers().get(operatorSelect);
            rechargeBlock.operatorName = billerObject.getBillerName();
            rechargeBlock.operatorId = billerObject.getBiller();

            rechargeBlock.circleName = billerObject.getCircles().get(circleSelect).getCircleName();
            rechargeBlock.circleId = billerObject.getCircles().get(circleSelect).getCircle();

            rechargeBlock.amount = amount;
            rechargeBlock.beneficiaryName = "Recharge No.";

            // Payment channel "2.1" fills the extra fields and sends at once behind a loading
            // dialog; any other channel first asks for the mPIN, and onVerify then sends the
            // request.
            if (rechargeViewModel.getPaymentChannel().equalsIgnoreCase("2.1")) {
                rechargeBlock.OS = "ANDROID";
                rechargeBlock.isInitiatedFromBank = true;
                rechargeBlock.paymentAmt = amount;
                rechargeBlock.benefitAmount = amount;
                rechargeBlock.channel = "RAPP";
                rechargeBlock.lob = "prepaid";
                DialogUtil.showLoadingDialog(getActivity());
                mRechargeNetProvider.doMobileRechargeWithPaymentChannel2point1(rechargeBlock);
            } else {
                mpinOTPCommonVerificationDialog = MpinOtpCommonVerificationDialog.newInstance(false, true, "Enter mPIN");
                mpinOTPCommonVerificationDialog.setMpinOTPCommonDialogListener(this);
                mpinOTPCommonVerificationDialog.show(getActivity().getSupportFragmentManager(), "DebitMandateOTPDialog");
            }
        } else {
            // An amount that matches no pack is rejected with the invalid pack message.
            Util.setInputLayoutError(amountLayout, getString(R.string.invalid_pack_error_message));
        }

    }

    /**
     * Returns true when packArrayList is null, true when the entered text exactly equals some
     * pack's amount as a string, and false otherwise, including for an empty list. The match is on
     * text: with a pack amount of 199, "199" matches but "199.0" and "0199" do not.
     */
    private boolean isAmountValidated() {
        if (packArrayList != null) {
            for (int i = 0; i < packArrayList.size(); i++) {
                ArrayList<PackResultsDTO.Pack> packs = packArrayList.get(i).getPack();
                if (packs != null) {
                    for (int j = 0; j < packs.size(); j++) {
                        if (packs.get(j).getAmount() != null) {
                            if (amountLayout.getEditText().getText().toString().equals(packs.get(j).getAmount().toString())) {
                                return true;
                            }
                        }
                    }
                }
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * Shows the form when enabled and the status group otherwise; after each call exactly one of
     * the two is visible.
     */
    private void setRechargeFeatureVisibility(boolean enable) {
        if (enable) {
            mRechargeLayoutGrp.setVisibility(View.VISIBLE);
            mStatusLayoutGrp.setVisibility(View.GONE);
        } else {
            mRechargeLayoutGrp.setVisibility(View.GONE);
            mStatusLayoutGrp.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe
    public void onRechargeEnableResult(MobileRechargeEnableCheckEvent event) {
        DialogUtil.dismissLoadingDialog();
        APBCommonResponse response = event.getResponse();
        // Status code 0 shows the form, 1 shows the server's error message instead, and a null or
        // any other code shows the not-connected string.
        if (response.getStatusCode() != null && response.getStatusCode() == 0) {
            setRechargeFeatureVisibility(true);
        } else if (response.getStatusCode() != null && response.getStatusCode() == 1) {
            setRechargeFeatureVisibility(false);
            mStatusText.setText(response.getErrorMessage());
        } else {
            setRechargeFeatureVisibility(false);
            mStatusText.setText(getString(R.string.you_are_not_connected_to));
        }
    }

    /**
     * Called by the mPIN dialog; sends the recharge with an empty first argument and the otp
     * value, and the reply arrives in onMobileRechargeDone.
     */
    @Override
    public void onVerify(String mpin, String otp) {
        DialogUtil.showLoadingDialog(getActivity());
        mRechargeNetProvider.doMobileRechargeTask("", otp, rechargeBlock);
    }

    @Override
    public void doTrancWork(TransactionDTO itemDTO) {

    }

    @Override
    public void onResendOTP() {

    }

    @Override
    public void doRegenerateOTP() {

    }

    /**
     * Handles replies from both submit paths. The branch follows the view model's payment channel
     * as read again here, not a value remembered from doRecharge.
     */
    @Subscribe
    public void onMobileRechargeDone(MobileRechargeEvent event) {
        DialogUtil.dismissLoadingDialog();

        MobileRechargeResponse response = event.getResponse();
        Bundle bundle = new Bundle();

        if (rechargeViewModel.getPaymentChannel().equalsIgnoreCase("2.1")) {
            // In channel 2.1, code 1 with a redirection URL opens WebviewActivity on that URL;
            // otherwise the first available message is toasted. This branch never navigates to the
            // result fragment.
            if (response != null && response.getResponseDTO() != null && response.getCode() == 1 && response.getResponseDTO().getData() != null && response.getResponseDTO().getData().getRedirectionUrl() != null) {
                Intent intent = new Intent(getActivity(), WebviewActivity.class);
                bundle.putBoolean("isPaymentChannelTwoPointOne", true);
                bundle.putString("loadUrl", response.getResponseDTO().getData().getRedirectionUrl());
                intent.putExtras(bundle);
                ActivityUtils.INSTANCE.startSecureActivity(getActivity(), intent);
            } else if (response != null && response.getMessageText() != null) {
                Toast.makeText(getContext(), response.getMessageText(), Toast.LENGTH_LONG).show();
            } else if (response != null && response.getResponseDTO() != null && response.getResponseDTO().getMeta() != null) {
                Toast.makeText(getContext(), response.getResponseDTO().getMeta().getDescription(), Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(getContext(), "Something Went Wrong.", Toast.LENGTH_LONG).show();
            }
        } else {

            // Success copies the transaction id and time into rechargeBlock, using "NA" for
            // invalid strings, and stores the balance after the transaction as the new retailer
            // balance.
            if (response != null && response.isSuccessful() && response.getResponseDTO() != null) {
                MobileRechargeResponseDTO mobileRechargeResponseDTO;
                mobileRechargeResponseDTO = response.getResponseDTO();
                rechargeBlock.errMsg = "";
                rechargeBlock.txnRefId = Util.isValidString(mobileRechargeResponseDTO.getVoltTxnId()) ? mobileRechargeResponseDTO.getVoltTxnId() : "NA";
                rechargeBlock.billDateAndTime = Util.isValidString(mobileRechargeResponseDTO.getTxnDateTime()) ? mobileRechargeResponseDTO.getTxnDateTime() : "NA";
                rechargeBlock.isSuccess = true;

                APBSharedPrefrenceUtil.putString("Retailer Balance", mobileRechargeResponseDTO.getBalAfterTxn());

                // The toolbar refresh needs the host to be an APBActivity; a failed cast or call
                // is reported by toast and does not stop navigation.
                try {
                    ((APBActivity) getActivity()).setToolBarBalance();
                } catch (Exception e) {
                    Toast.makeText(getContext(), "Some Problem Occur.Retailer Balance Not Updated", Toast.LENGTH_SHORT).show();
                }

            } else if (response != null && response.getErrorCode() != null) {
                // Error code 99105 shows the message on the still-open mPIN dialog and returns, so
                // the user stays in the dialog and no result is shown; other codes go on to the
                // failure result.
                switch (response.getErrorCode()) {
                    case "99105":
                        mpinOTPCommonVerificationDialog.setError(response.getMessageText());

                        return;

                    default:
                        break;
                }

                if (response.getResponseDTO() != null) {
                    rechargeBlock.txnRefId = response.getResponseDTO().getVoltTxnId() == null ? "NA" : response.getResponseDTO().getVoltTxnId();
                    rechargeBlock.billDateAndTime = response.getResponseDTO().getTxnDateTime() == null ? "NA" : response.getResponseDTO().getTxnDateTime();
                } else {
                    rechargeBlock.txnRefId = "NA";
                    rechargeBlock.billDateAndTime = "NA";
                }
                // A timeout of either kind, or a missing transaction id ("NA"), marks the block as
                // timed out and keeps the message for the result screen; other failures show an
                // error toast and end as plain failures.
                if ((response.isRequestTimeOut() || response.isNetworkTimeout())
                        || "NA".equalsIgnoreCase(rechargeBlock.txnRefId)
                ) {
                    rechargeBlock.isTimeOut = true;
                    rechargeBlock.errMsg = response.getMessageText();
                } else {
                    Util.showErrorToast(response.getMessageText());
                }
                rechargeBlock.isSuccess = false;
            }

            // Reached after success and after a failure with an error code, and also when the
            // response is null or has no error code, in which case rechargeBlock goes out as it
            // stands.
            bundle.putParcelable("rechargeBlock", rechargeBlock);

            // Fragment transactions committed after the state is saved throw
            // IllegalStateException, so the bundle is parked for onResume instead.
            if (!isStateSaved()) {
                dismissAndNavigateToResult(bundle);
            } else {
                rechargeDone = bundle;
            }
        }
    }

    /**
     * Closes the mPIN dialog if it is showing, clears the whole back stack, then shows
     * FragmentRechargesResult with the bundle, recorded under "Recharge - Confirmation".
     */
    private void dismissAndNavigateToResult(Bundle bundle) {
        if (mpinOTPCommonVerificationDialog != null && mpinOTPCommonVerificationDialog.isVisible()) {
            mpinOTPCommonVerificationDialog.dismiss();
        }

        FragmentRechargesResult fragmentRechargesResult = new FragmentRechargesResult();
        fragmentRechargesResult.setArguments(bundle);

        getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        getActivity().getSupportFragmentManager().beginTransaction().addToBackStack("Recharge - Confirmation")
                .replace(R.id.frag_container, fragmentRechargesResult).commit();
    }

    /**
     * The Integer from the plans sheet is written into the amount field as decimal text, the form
     * isAmountValidated compares, then the sheet is dismissed; the value must not be null.
     */
    @Override
    public void onPackSelected(@Nullable Integer validity) {
        amountLayout.getEditText().setText(validity.toString());
        fragmentBrowsePlans.dismiss();
    }

    /**
     * Stores the list, null included, and hands the same list to the plans sheet.
     */
    private void setPacks(ArrayList<PackResultsDTO.Packs> packs) {
        packArrayList = packs;
        fragmentBrowsePlans.setPacks(packs);
    }
}
