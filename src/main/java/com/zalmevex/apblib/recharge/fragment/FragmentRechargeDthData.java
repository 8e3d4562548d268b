/*
 * Drives a DTH recharge screen. It checks whether the feature is enabled, loads the DTH biller
 * list from a same-day cache or the network, and validates the depositor number, subscriber id and
 * amount. For BBPS billers it fetches a convenience fee, then it requests an OTP and opens
 * EnterOTPDialog. Requests run on executors and their results are handled as bus events in the
 * @Subscribe methods, so the fragment is registered only between onCreateView and onDestroyView.
 * Data gathered along the way collects in rechargeBlock and the selected biller, and isCCFFetched
 * decides whether the button fetches a fee or asks for an OTP.
 */
package com.zalmevex.apblib.recharge.fragment;

import androidx.lifecycle.viewmodel.CreationExtras;
import android.Manifest;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmevex.apblib.FragmentAPBBase;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.dialog.EnterOTPDialog;
import com.zalmevex.apblib.dto.GenerateOTPRequestDTO;
import com.zalmevex.apblib.dto.TransactionDTO;
import com.zalmevex.apblib.recharge.dto.FetchBillersResponseDTO;
import com.zalmevex.apblib.recharge.dto.RechargeBlock;
import com.zalmevex.apblib.recharge.event.DTHRechargeEnableCheckEvent;
import com.zalmevex.apblib.recharge.event.FetchBillerDthEvent;
import com.zalmevex.apblib.recharge.event.GenerateOtpRechargeDthEvent;
import com.zalmevex.apblib.recharge.provider.RechargeNetworkProvider;
import com.zalmevex.apblib.recharge.response.FetchBillerResponse;
import com.zalmevex.apblib.response.APBCommonResponse;
import com.zalmevex.apblib.response.GenerateOTPResponse;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.LocationUtil;
import com.zalmevex.apblib.util.PermissionUtil;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.zalmevex.apblib.utility.dto.FetchCCFRequestDto;
import com.zalmevex.apblib.utility.dto.FetchCCFResponseDto;
import com.zalmevex.apblib.utility.dto.RetBillRequestDto;
import com.zalmevex.apblib.utility.event.FetchCCFTab1Event;
import com.zalmevex.apblib.utility.response.FetchCCFResponse;
import com.zalmevex.apblib.utility.task.FetchCCFTask;
import com.zalmevex.apblib.utility.task.RetPayBillTask;
import com.zalmevex.apblib.view.SpinnerView;
import com.garnerex.retailer.feature.cashdeposit.GenerateOTPTask;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Calendar;
import java.util.regex.Pattern;

import org.json.JSONObject;

import com.squareup.otto.Subscribe;
/**
 * Implements FromTransDialogCallback so the OTP dialog opened in onOtpGenerated can call back into
 * doRegenerateOTP and doTrancWork on this fragment.
 */
public class FragmentRechargeDthData extends FragmentAPBBase implements View.OnClickListener, EnterOTPDialog.FromTransDialogCallback{

    /**
     * Biller list from the last successful load; null means not loaded yet, which makes onResumed
     * fetch it again.
     */
    private FetchBillersResponseDTO responseDto;
    /**
     * Biller picked in the spinner, taken from responseDto.getBillers() at the selected position;
     * null when the selection is cleared.
     */
    private FetchBillersResponseDTO.Biller biller;
    private TextInputLayout depositerLayout;
    private TextInputLayout idLayout;
    private TextInputLayout amountLayout;
    private SpinnerView operatorSpinner;
    /**
     * Recharge data filled in step by step (depositor, operator, amount, fee, OTP token) and
     * finally handed to EnterOTPDialog as a parcelable.
     */
    private RechargeBlock rechargeBlock;
    /**
     * Spinner position of the chosen biller, -1 when none; doRechargeTask stops with an operator
     * error while it is -1.
     */
    private int operatorSelect = -1;
    private View mView;
    private RechargeNetworkProvider mRechargeNetProvider;
    private TextView mStatusText;
    private View mRechargeLayoutGrp, mStatusLayoutGrp;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window's content out of screenshots and non-secure displays; it is
        // set on the whole host activity window, not just this fragment.
        requireActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.card_recharge_dth_datacard, container, false);
        // Registering here and unregistering in onDestroyView means bus events are handled only
        // while the view and the fields that init looks up exist.
        BusProvider.getInstance().register(this);
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.getInstance().unregister(this);
        // Clearing these makes the next onResumed call reload the biller list, and the first
        // selection after the view is recreated is not mistaken for a reselection.
        responseDto = null;
        operatorSelect = -1;
    }

    /**
     * Called from onViewCreated; it must run before any click or bus event, since every handler
     * reads the views and rechargeBlock set up here.
     */
    private void init() {
        Typeface regular = Util.getTondoRegularTypeFace(getContext());
        Typeface bold = Util.getTondoBoldTypeFace(getContext());
        depositerLayout = mView.findViewById(R.id.input_layout_recharge_depositer_mobile);
        idLayout = mView.findViewById(R.id.input_layout_recharge_dth_id);
        amountLayout = mView.findViewById(R.id.input_layout_recharge_amount_dth);
        operatorSpinner = mView.findViewById(R.id.spinner_operator);
        ccfLayout = mView.findViewById(R.id.ll_recharges_dth_convenience);
        Util.setInputNumberLayout(depositerLayout, regular);
        Util.setInputLayouts(idLayout, regular);
        Util.setInputLayouts(amountLayout, regular);
        ((Button) mView.findViewById(R.id.btn_recharge_dth)).setTypeface(bold);
        ((TextView) mView.findViewById(R.id.tv_recharge_dth_error)).setTypeface(regular);
        ((TextView) mView.findViewById(R.id.tv_recharge_convenience_text)).setTypeface(regular);
        ((TextView) mView.findViewById(R.id.tv_recharge_dth_convenience_amount)).setTypeface(regular);
        mView.findViewById(R.id.btn_recharge_dth).setOnClickListener(this);
        mView.findViewById(R.id.tv_recharge_dth_error).setVisibility(View.GONE);
        mStatusText = mView.findViewById(R.id.tv_rechargeFeatureStatus);
        mRechargeLayoutGrp = mView.findViewById(R.id.recharge_layout_group);
        mStatusLayoutGrp = mView.findViewById(R.id.feature_status_group);
        // A fresh block per view with fixed category and subcategory, which fetchDthOperators
        // copies into its request.
        rechargeBlock = new RechargeBlock();
        rechargeBlock.category = "PREPAID";
        rechargeBlock.subcategory = "DTH";
        // Empty adapter until onOperatorsFetched supplies the biller names.
        operatorSpinner.setAdapter(new ArrayAdapter<>(getContext(), R.layout.spinner_item));
        amountLayout.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any amount edit invalidates a fee fetched for the old amount, so a BBPS biller
                // must fetch fees again before an OTP is requested.
                isCCFFetched = false;
                ccfLayout.setVisibility(View.GONE);
                mView.findViewById(R.id.tv_recharge_dth_error).setVisibility(View.GONE);
                ((TextView) mView.findViewById(R.id.tv_recharge_dth_convenience_amount)).setText("");
                // Re-enables the button, which onCCFFeesFetched may have disabled, once the amount
                // parses above zero; an empty or zero amount leaves the button as it was.
                if (s != null && Util.isValidString(s.toString())) {
                    if (Util.getParseFloat(s.toString()) > 0.0f)
                        mView.findViewById(R.id.btn_recharge_dth).setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Starts the feature check; its answer arrives in onRechargeEnableResult, which dismisses
        // the loading dialog shown in checkRechargeEnable.
        checkRechargeEnable();
    }

    @Override
    public void onClick(View v) {
      if (v.getId() == R.id.btn_recharge_dth) {
            // Recharge starts only with fine location permission, location services on and both
            // LocationUtil checks passing; otherwise initiateLocation(true) runs and nothing is
            // submitted.
            if (PermissionUtil.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) && Util.isLocationEnabled(getActivity())) {
                if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia())
                    doRechargeTask();
                else
                    Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
            } else {
                initiateLocation(true);
            }
        }
    }

    /**
     * Validates the form in a fixed order and returns at the first failure after setting an error
     * on that field; only when every check passes does it fill rechargeBlock and move on to
     * fetchFees or doGenerateOtpTask.
     */
    private void doRechargeTask() {
        if (!Util.isValidInputTextFieldValue(depositerLayout,
                "Enter Depositor Mobile Number", "Enter 10 digit Depositor Mobile Number", 10))
            return;
        else {
            String loggedInRetailerNo = APBSharedPrefrenceUtil.getString("mobileNo", "");
            // Matches numbers made of one repeated digit or not shaped like a valid mobile number
            Pattern pattern = Pattern.compile("^([0-9])\\1{9}|^(?!([6-9]\\d{4}(?!00000)[0-9]{5})).*$");
            String enteredMobile = depositerLayout.getEditText().getText().toString();

            // Rejects the logged-in retailer's own number as the depositor number.
            if (loggedInRetailerNo.equalsIgnoreCase(depositerLayout.getEditText().getText().toString())) {
                Util.setInputLayoutError(depositerLayout, getString(R.string.retailer_no_match_customer_no_error));
                return;
            } else if (pattern.matcher(depositerLayout.getEditText().getText().toString()).matches()) {
                Util.setInputLayoutError(depositerLayout, getString(R.string.customer_no_validation));
                return;
            } else if (!enteredMobile.startsWith("6") && !enteredMobile.startsWith("7") && !enteredMobile.startsWith("8") && !enteredMobile.startsWith("9")) {
                Util.setInputLayoutError(depositerLayout, "invalid mobile number");
                return;
            }
            rechargeBlock.depositorNumber = enteredMobile;
        }
        // biller is set together with operatorSelect, so passing this check also means biller is
        // non-null for the amount checks below.
        if(operatorSelect == -1) {
            SpinnerView spinnerView = getView().findViewById(R.id.spinner_operator);
            spinnerView.setError(getString(R.string.error_recharge_select_operator));
            return;
        }
        // The id watcher leaves an error enabled on idLayout while the id breaks the biller's
        // length rules, so that state blocks the recharge here.
        if (idLayout.isErrorEnabled() && idLayout.getError().length() > 0) {
            Util.setInputLayoutError(idLayout, getString(R.string.error_invalid_id, idLayout.getHint().toString()));
            return;
        }
        String amt = amountLayout.getEditText().getText().toString();
        try {
            // Checks run zero, Airtel minimum, maximum, then balance; for example 40 with biller
            // code AIRTELDTH fails the minimum of 50, and 60000 fails the 49999 maximum for any
            // biller.
            float amtInt = Float.parseFloat(amt);
            if(amtInt == 0) {
                Util.setInputLayoutError(amountLayout, "Entered Amount Cannot Be Zero");
                return;
            }
            if(biller.getBillerCode().equalsIgnoreCase("AIRTELDTH") && amtInt < 50) {
                Util.setInputLayoutError(amountLayout, getString(R.string.airtel_dth_minimum, "50"));
                return;
            }
            if(amtInt > 49999){
                Util.setInputLayoutError(amountLayout, getString(R.string.error_recharge_mobile_maximum, "49999"));
                return;

            }
            // Balance is stored as a string; with a stored balance of 500 an amount of 600 is
            // rejected, unless endChannel is ECAF_OR, which skips this check.
            float retailerBal = Float.parseFloat(APBSharedPrefrenceUtil.getString("Retailer Balance", "0"));
            if(!APBSharedPrefrenceUtil.getString("endChannel", "").equalsIgnoreCase("ECAF_OR")) {

                if (retailerBal < amtInt) {
                    Util.setInputLayoutError(amountLayout, getString(R.string.err_retailer_balance_low));
                    return;
                }
            }
        } catch (Exception e) {
            // A non-numeric amount such as 12a stops here with an error on the amount field.
            if(e instanceof NumberFormatException) {
                Util.setInputLayoutError(amountLayout, "Entered Amount need to be in Integer format only");
                return;
            }
        }

        rechargeBlock.beneficiaryNumber = idLayout.getEditText().getText().toString();
        rechargeBlock.operatorId = biller.getBillerCode();
        rechargeBlock.operatorName = biller.getBillerName();
        rechargeBlock.isBBPS = String.valueOf(biller.isBbps());
        rechargeBlock.isNPCIBillerEnable = biller.isNPCIBillerEnable();
        rechargeBlock.amount = amt;
        // The tag holds the id label set when the biller was chosen, not the entered id.
        rechargeBlock.beneficiaryName = (String) idLayout.getTag();
        // For BBPS billers the first click fetches the fee and the next click, once isCCFFetched
        // is true, generates the OTP; other billers go straight to the OTP.
        if(biller.isBbps() && !isCCFFetched)
            fetchFees();
        else
            doGenerateOtpTask();
    }

    private void checkRechargeEnable() {
        // A new provider is created on each check; the loading dialog stays up until
        // onRechargeEnableResult dismisses it.
        mRechargeNetProvider = new RechargeNetworkProvider();
        DialogUtil.showLoadingDialog(getActivity());
        mRechargeNetProvider.checkDTHRechargeEnable();
    }

    @Subscribe
    public void onOperatorsFetched(FetchBillerDthEvent event) {
        DialogUtil.dismissLoadingDialog();
        FetchBillerResponse response = event.getResponse();
        // Only code 0 with a body is accepted; otherwise a toast shows the server message and the
        // spinner keeps its current adapter.
        if(response.getCode() == 0 && response.getResponseDTO() != null) {
            responseDto = response.getResponseDTO();
            if (responseDto.getBillers() != null){
                // Display names come from getBillerList(), while the listener indexes getBillers()
                // by the same position, so both lists must be in the same order.
                operatorSpinner.setAdapter(new ArrayAdapter<>(getContext(), R.layout.spinner_item, responseDto.getBillerList()));
                operatorSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                                              @Override
                                                              public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                                                                  // Fee state and the error text reset on every
                                                                  // selection, including reselecting the same biller.
                                                                  isCCFFetched = false;
                                                                  mView.findViewById(R.id.tv_recharge_dth_error).setVisibility(View.GONE);
                                                                  if (position < 0) {
                                                                      operatorSelect = -1;
                                                                      biller = null;
                                                                      mView.findViewById(R.id.img_recharge_dth_bbps).setVisibility(View.GONE);
                                                                      mView.findViewById(R.id.btn_recharge_dth).setVisibility(View.GONE);
                                                                  } else if(!(operatorSelect == position) && position >= 0) {
                                                                      operatorSelect = position;
                                                                      mView.findViewById(R.id.btn_recharge_dth).setVisibility(View.VISIBLE);
                                                                      biller = responseDto.getBillers().get(position);
                                                                      // The previous biller's watcher is removed first so
                                                                      // only the current biller's rules validate the id.
                                                                      if (idWatcher != null)
                                                                          idLayout.getEditText().removeTextChangedListener(idWatcher);
                                                                      idWatcher = null;
                                                                      // BBPS billers show the badge and the fee-fetch
                                                                      // button text, matching the first step taken in
                                                                      // doRechargeTask.
                                                                      if (biller != null && biller.isBbps()) {
                                                                          mView.findViewById(R.id.img_recharge_dth_bbps).setVisibility(View.VISIBLE);
                                                                          ((Button) mView.findViewById(R.id.btn_recharge_dth)).setText(R.string.fetch_fee);
                                                                      } else
                                                                          ((Button) mView.findViewById(R.id.btn_recharge_dth)).setText(R.string.btn_recharge_now);
                                                                      // With validation data, the id field gets a length
                                                                      // limit, an input type and a watcher built from the
                                                                      // biller's rules; without it, a plain 20-character
                                                                      // text field is used.
                                                                      if (biller.getReferenceObject() != null && biller.getReferenceObject().getValidation() != null) {
                                                                          final int max = Util.getParseInteger(biller.getReferenceObject().getValidation().getMax());
                                                                          final int min = Util.getParseInteger(biller.getReferenceObject().getValidation().getMin());
                                                                          final int fixed = Util.getParseInteger(biller.getReferenceObject().getValidation().getFixed());

                                                                          String idName = biller.getReferenceObject().getLabel();
                                                                          if(idName == null || idName.length() <= 0)
                                                                              idName = getString(R.string.hint_dth_id_name);
                                                                          final String label = idName;
                                                                          idLayout.setHint(label);
                                                                          idLayout.setTag(label);
                                                                          // fixed takes precedence over max: fixed 10 gives a
                                                                          // limit of 10, fixed 0 with max 12 gives 12, and
                                                                          // both 0 set no filter here.
                                                                          int length = 0;
                                                                          if (fixed != 0)
                                                                              length = fixed;
                                                                          else if(max > 0)
                                                                              length = max;

                                                                          if (length > 0)
                                                                              idLayout.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});

                                                                          // The watcher is kept in idWatcher so the next
                                                                          // selection can remove it.
                                                                          idLayout.getEditText().addTextChangedListener(idWatcher = new TextWatcher() {
                                                                              @Override
                                                                              public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                                                              }

                                                                              @Override
                                                                              public void onTextChanged(CharSequence s, int start, int before, int count) {
                                                                                  // Checks fixed, then min, then max, stopping at the
                                                                                  // first failure; with fixed 0, min 8 and max 12,
                                                                                  // 12345 gets the minimum error and 1234567890 clears
                                                                                  // it. An empty field also clears the error.
                                                                                  String text = s.toString().trim();
                                                                                  if (text.length() > 0) {
                                                                                      if (fixed != 0 && text.length() != fixed) {
                                                                                          Util.setInputLayoutError(idLayout, label + " must be of " + fixed + " characters");
                                                                                      } else if (min > 0 && text.length() < min) {
                                                                                          Util.setInputLayoutError(idLayout, label + " need to be of minimum " + min + " characters");
                                                                                      } else if (max > 0 && text.length() > max) {
                                                                                          Util.setInputLayoutError(idLayout, label + " need to be of maximum " + max + " characters");
                                                                                      } else {
                                                                                          idLayout.setError("");
                                                                                          idLayout.setErrorEnabled(false);
                                                                                      }
                                                                                  } else {
                                                                                      idLayout.setHint(label);
                                                                                      idLayout.setError("");
                                                                                      idLayout.setErrorEnabled(false);
                                                                                  }
                                                                              }

                                                                              @Override
                                                                              public void afterTextChanged(Editable s) {

                                                                              }
                                                                          });
                                                                          // Only N gives a numeric keypad; A and any other
                                                                          // code give a text field.
                                                                          if (biller.getReferenceObject().getValidation().getType().equalsIgnoreCase("A"))
                                                                              idLayout.getEditText().setInputType(InputType.TYPE_CLASS_TEXT);
                                                                          else if (biller.getReferenceObject().getValidation().getType().equalsIgnoreCase("N"))
                                                                              idLayout.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
                                                                          else
                                                                              idLayout.getEditText().setInputType(InputType.TYPE_CLASS_TEXT);
                                                                      } else {
                                                                          idLayout.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
                                                                          idLayout.getEditText().setInputType(InputType.TYPE_CLASS_TEXT);
                                                                          idLayout.setHint(getString(R.string.hint_dth_id_name));
                                                                          // This tag becomes beneficiaryName in
                                                                          // doRechargeTask.
                                                                          idLayout.setTag("DTH Id");
                                                                      }
                                                                  }
                                                              }

                                                              @Override
                                                              public void onNothingSelected(AdapterView<?> adapterView) {

                                                              }
                                                          }
                );
            } else {
                Toast.makeText(getContext(), "Something Went Wrong!!!", Toast.LENGTH_LONG).show();
            }
        } else
            Toast.makeText(getContext(), "Something Went Wrong!! " + response.getMessageText() , Toast.LENGTH_LONG).show();
    }

    @Override
    public FirebaseScreenName getEventScreenName() {
        return null;
    }

    @Override
    public FirebaseJourneyName getEventJourneyName() {
        return null;
    }

    /**
     * Tries the cached biller JSON first and posts it as a FetchBillerDthEvent, so it reaches
     * onOperatorsFetched the same way as a fetched list; a missing, empty or unparsable cache
     * falls back to fetchDthOperators.
     */
    private void fetchOperators() {
        // Cached billers are reused only on the day they were stored
        if (APBSharedPrefrenceUtil.getInteger("rechargeDTHBillerdata", -1) != Calendar.getInstance().get(Calendar.DAY_OF_YEAR)){
            fetchDthOperators();
        } else {
            String response = APBSharedPrefrenceUtil.getString("rechargeDTHBiller", "");
            if(response != null && !response.isEmpty()) {
                try {
                    JSONObject jsonObject=new JSONObject(response);
                    FetchBillerDthEvent event = new FetchBillerDthEvent(new FetchBillerResponse(jsonObject, 1007));
                    BusProvider.getInstance().post(event);
                } catch(Exception e) {
                    fetchDthOperators();
                }
            } else {
                fetchDthOperators();
            }
        }
    }

    private void fetchDthOperators() {
        RetBillRequestDto dto = new RetBillRequestDto();
        dto.setVer(Constants.DEFAULT_VERSION);
        dto.setFeSessionId(Util.sessionId());
        dto.setChannel("RAPP");
        dto.setLanguageId("001");
        // Falls back to PREPAID and DTH when rechargeBlock has not been built yet.
        if(rechargeBlock != null) {
            dto.setCategory(rechargeBlock.category);
            dto.setSubCategory(rechargeBlock.subcategory);
        } else {
            dto.setCategory("PREPAID");
            dto.setSubCategory("DTH");
        }
        // The request runs on the default executor; the loading dialog is shown before submitting.
        DialogUtil.showLoadingDialog(getActivity());
        ThreadUtils.getDefaultExecutorService().submit(new RetPayBillTask(dto, 1007));
    }

    /**
     * Requests the convenience fee for the operator and amount that doRechargeTask already stored
     * in rechargeBlock; the answer is handled in onCCFFeesFetched.
     */
    private void fetchFees() {
        FetchCCFRequestDto dto = new FetchCCFRequestDto();
        dto.setBiller(rechargeBlock.operatorId);
        dto.setPaymentAmt(rechargeBlock.amount);
        dto.setChannel("RAPP");
        dto.setFeSessionId(Util.sessionId());
        dto.setLangId("001");
        dto.setVer(Constants.DEFAULT_VERSION);
        dto.setTerminalId(Util.getTerminalId(rechargeBlock.isNPCIBillerEnable));
        // Geo code is sent as latitude and longitude joined by a comma, read from the stored shop
        // coordinates.
        dto.setGeoCode(APBSharedPrefrenceUtil.getString("shopLat", "") + "," + APBSharedPrefrenceUtil.getString("shopLong", ""));
        dto.setPostalCode(APBSharedPrefrenceUtil.getString("pinCode", ""));
        DialogUtil.showLoadingDialog(getContext());
        ThreadUtils.getSingleThreadedExecutor().submit(new FetchCCFTask(dto, 2000));
    }

    @Subscribe
    public void onRechargeEnableResult(DTHRechargeEnableCheckEvent event) {
        // Dismisses the loading dialog shown in checkRechargeEnable before choosing which group to
        // show.
        DialogUtil.dismissLoadingDialog();
        APBCommonResponse response = event.getResponse();
        // Status 0 shows the recharge layout. Status 1 shows the server's message instead, and any
        // other or null status shows a not-connected message.
        if(null != response.getStatusCode() && response.getStatusCode() == 0) {
            setRechargeFeatureVisibility(true);
        } else if(null != response.getStatusCode() && response.getStatusCode() == 1) {
            setRechargeFeatureVisibility(false);
            mStatusText.setText(response.getErrorMessage());
        } else {
            setRechargeFeatureVisibility(false);
            mStatusText.setText(getString(R.string.you_are_not_connected_to));
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    /**
     * Loads operators only when no list is held, so calls after a successful load do nothing until
     * onDestroyView clears responseDto.
     */
    public void onResumed() {
        if(responseDto == null)
            fetchOperators();
    }

    /**
     * True only after a fee was fetched and stored for the current amount and biller; amount edits
     * and spinner selections reset it.
     */
    private boolean isCCFFetched;
    /**
     * Id validation watcher of the current biller, kept so it can be removed when another biller
     * is chosen.
     */
    private TextWatcher idWatcher;
    /**
     * Row showing the fetched convenience fee; hidden whenever the amount changes.
     */
    private LinearLayout ccfLayout;
    /**
     * Requests an OTP for the validated recharge, sending the amount as both reference2 and
     * amount, the depositor as customer id and the subscriber id as reference3; the result is
     * handled in onOtpGenerated.
     */
    private void doGenerateOtpTask() {
        GenerateOTPRequestDTO dto = new GenerateOTPRequestDTO();
        dto.setVer("1.0");
        dto.setFeSessionId(Util.sessionId());
        dto.setChannel("RAPP");
        dto.setReference2(rechargeBlock.amount);
        dto.setReference1("");
        dto.setCustomerId(rechargeBlock.depositorNumber);
        dto.setReference3(rechargeBlock.beneficiaryNumber);
        dto.setPartnerId("RETAPP");
        dto.setUcid("RECHARGE-DTH");
        dto.setAmount(rechargeBlock.amount);
        DialogUtil.showLoadingDialog(getActivity());
        ThreadUtils.getDefaultExecutorService().submit(new GenerateOTPTask(dto, 201));
    }

    @Subscribe
    public void onCCFFeesFetched(FetchCCFTab1Event event) {
        DialogUtil.dismissLoadingDialog();
        FetchCCFResponse response = event.getResponse();
        // Reset first so a failed or incomplete response leaves the fee unfetched and the next
        // click fetches again.
        isCCFFetched = false;
        if(response.getCode() == 0) {
            FetchCCFResponseDto responseDto = response.getResponseDTO();
            if(responseDto != null && responseDto.getTotalConvFee() != null) {
                float convenience = Util.getParseFloat(responseDto.getTotalConvFee());
                ccfLayout.setVisibility(View.VISIBLE);
                ((TextView) mView.findViewById(R.id.tv_recharge_dth_convenience_amount)).setText(getString(R.string.convenience_charge, convenience + ""));
                String rechargeAmt = amountLayout.getEditText().getText().toString().trim();
                // Amount plus fee is compared with the stored balance: amount 500, fee 5 and
                // balance 503 give 505 > 503, so the error is set and the button disabled.
                if(Util.getParseFloat(rechargeAmt) + convenience > Util.getParseFloat(APBSharedPrefrenceUtil.getString("Retailer Balance", "0"))) {
                    Util.setInputLayoutError(amountLayout, getString(R.string.err_retailer_balance_low));
                    mView.findViewById(R.id.btn_recharge_dth).setEnabled(false);
                } else
                {
                    mView.findViewById(R.id.tv_recharge_dth_error).setVisibility(View.GONE);
                    mView.findViewById(R.id.btn_recharge_dth).setEnabled(true);
                    ((Button) mView.findViewById(R.id.btn_recharge_dth)).setText(getString(R.string.btn_recharge_now));
                }

                // Stored as the float's string form, for example 5.0f becomes 5.0.
                rechargeBlock.ccf = convenience+ "";
                isCCFFetched = true;
            } else {
                mView.findViewById(R.id.tv_recharge_dth_error).setVisibility(View.VISIBLE);
                ((TextView) mView.findViewById(R.id.tv_recharge_dth_error)).setText("Convenience Fees not fetched. " + response.getMessageText());
            }
        } else {
            mView.findViewById(R.id.tv_recharge_dth_error).setVisibility(View.VISIBLE);
            ((TextView) mView.findViewById(R.id.tv_recharge_dth_error)).setText(Util.isValidString(response.getMessageText()) ? response.getMessageText() : "Something went wrong!!");
        }
    }

    @Subscribe
    public void onOtpGenerated(GenerateOtpRechargeDthEvent event) {
        DialogUtil.dismissLoadingDialog();
        GenerateOTPResponse response = event.getResponse();
        // A verification token is required; without it the server message is shown in the error
        // text and no dialog opens.
        if(response.getCode() == 0 && response.getResponseDTO() != null && response.getResponseDTO().getVerificationToken() != null) {
            mView.findViewById(R.id.tv_recharge_dth_error).setVisibility(View.GONE);
            EnterOTPDialog dialog = new EnterOTPDialog();
            // Passing this fragment lets the dialog call doRegenerateOTP and doTrancWork here.
            dialog.setValues(this);
            // The token is stored before the block is put in the bundle, so the dialog receives it
            // with the rest of the recharge data.
            rechargeBlock.otpVerificationToken = response.getResponseDTO().getVerificationToken();
            Bundle bundle = new Bundle();
            bundle.putInt("whichFragmentToLoad", 2002);
            bundle.putParcelable("rechargeBlock", rechargeBlock);
            dialog.setArguments(bundle);
            dialog.show(getActivity().getSupportFragmentManager(), "FragmentDTHRecharge");
        } else {
            ((TextView) mView.findViewById(R.id.tv_recharge_dth_error)).setText(response.getMessageText());
            mView.findViewById(R.id.tv_recharge_dth_error).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return super.getDefaultViewModelCreationExtras();
    }

    @Override
    public void doRegenerateOTP() {
        doGenerateOtpTask();
    }

    @Override
    public void doTrancWork(TransactionDTO transactionDto) {

    }

    /**
     * Shows exactly one of the recharge form and the status group.
     */
    private void setRechargeFeatureVisibility(boolean isRechargeAvailable){
        if(isRechargeAvailable) {
            mRechargeLayoutGrp.setVisibility(View.VISIBLE);
            mStatusLayoutGrp.setVisibility(View.GONE);
        } else {
            mRechargeLayoutGrp.setVisibility(View.GONE);
            mStatusLayoutGrp.setVisibility(View.VISIBLE);
        }
    }
}
