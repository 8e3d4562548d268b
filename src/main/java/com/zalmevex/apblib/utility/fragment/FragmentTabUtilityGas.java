/*
 * Runs a gas bill payment form through the fragment lifecycle and an Otto event bus. onCreateView
 * inflates the layout, registers for events and wires the views in init. The biller list comes
 * from a same-day cache or from the server, and both routes end in onRetNationalBillersFetched.
 * Picking a biller resets the form with clearViews and reveals its references level by level
 * through setViews, where each dropdown choice builds the lookup key for the next level. The
 * action button runs doDataCollection, which validates every input, copies it into the shared
 * utilityBlock, and then either requests the bill or, for direct pay, gets the convenience fee
 * when needed and asks for the MPIN. The bill and payment reply handlers open the summary or
 * result screen, and they hold the bundle until onResume if instance state is already saved.
 */
package com.zalmevex.apblib.utility.fragment;

import android.Manifest;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.zalmevex.apblib.FragmentAPBBase;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.WebviewActivity;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.dialog.DialogMpin;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.LocationUtil;
import com.zalmevex.apblib.util.PermissionUtil;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.zalmevex.apblib.util.WebViewUtil;
import com.zalmevex.apblib.utility.dto.ConfigDto;
import com.zalmevex.apblib.utility.dto.FetchBillRequestDto;
import com.zalmevex.apblib.utility.dto.FetchBillResponseDto;
import com.zalmevex.apblib.utility.dto.FetchCCFRequestDto;
import com.zalmevex.apblib.utility.dto.FetchCCFResponseDto;
import com.zalmevex.apblib.utility.dto.RetBillRequestDto;
import com.zalmevex.apblib.utility.dto.RetFetchBillNationalResponseDto;
import com.zalmevex.apblib.utility.dto.RetPayBillResponseDto;
import com.zalmevex.apblib.utility.dto.UtilityBlock;
import com.zalmevex.apblib.utility.dto.ValidationDto;
import com.zalmevex.apblib.utility.event.FetchBillGasEvent;
import com.zalmevex.apblib.utility.event.FetchCCFTab2Event;
import com.zalmevex.apblib.utility.event.RetFetchBillNationalEvent;
import com.zalmevex.apblib.utility.event.RetPayBillGEvent;
import com.zalmevex.apblib.utility.response.FetchBillResponse;
import com.zalmevex.apblib.utility.response.FetchCCFResponse;
import com.zalmevex.apblib.utility.response.RetFetchBillNationalResponse;
import com.zalmevex.apblib.utility.response.RetPayBillResponse;
import com.zalmevex.apblib.utility.task.FetchBillTask;
import com.zalmevex.apblib.utility.task.FetchCCFTask;
import com.zalmevex.apblib.utility.task.RetPayBillTask;
import com.zalmevex.apblib.view.SpinnerView;
import com.garnerex.core.ActivityUtils;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.regex.Pattern;

import org.json.JSONObject;

import androidx.lifecycle.viewmodel.CreationExtras;
import com.squareup.otto.Subscribe;

/**
 * Gas bill payment screen. The user picks a biller, fills up to five biller-defined references and
 * the customer's mobile number, and then either fetches the bill online or pays a typed amount
 * directly after MPIN entry. Server replies arrive through the bus handlers marked with
 * Subscribe.
 */
public class FragmentTabUtilityGas extends FragmentAPBBase implements View.OnClickListener {
        /**
         * Bundles from a bill or payment reply that arrived after instance state was saved.
         * Committing a fragment transaction at that point throws IllegalStateException, so
         * onResume navigates with whichever is set and then nulls it, so each is used once.
         */
        private Bundle billfetchedDone = null, billPaidDone = null;
        /**
         * Set once the convenience fee for the typed amount is known. On the BBPS direct-pay path,
         * a false value makes the button fetch the fee instead of paying. clearViews and each
         * amount edit reset it, and onCCFFetched resets it and sets it again only when a fee was
         * parsed.
         */
        private boolean isCCFFetched = false;
        /**
         * Biller display names behind baseSpinner. A spinner position is used directly as an index
         * into mNationalBillers, so the two lists must stay in the same order. A null or empty
         * list is what lets checkForFetchList load billers.
         */
        private ArrayList<String> baseList;
        private ArrayList<RetFetchBillNationalResponseDto.Biller> mNationalBillers;
        /**
         * Spinner position of currentBill, or -1 when nothing is picked. doDataCollection refuses
         * to proceed at -1. The selection listener skips the rebuild when the reported position
         * equals this value.
         */
        private int billerIndexSelect = -1;
        /**
         * Biller chosen in baseSpinner. Its reference list sets which inputs setViews shows, and
         * its flags pick the fetch or direct-pay route. It is null when no biller is selected, and
         * clearViews then resets only the common views.
         */
        private RetFetchBillNationalResponseDto.Biller currentBill;
        private TextInputLayout customerNoLayout, amountLayout;
        private SpinnerView baseSpinner;
        /**
         * Accumulates everything sent in requests and parcelled into the summary and result
         * bundles under the key utilityblock. Its ref1 to ref5 fields hold reference positions 0
         * to 4.
         */
        private UtilityBlock utilityBlock = new UtilityBlock();
        /**
         * Convenience fee per amount, filled by onCCFFetched and read by the amount TextWatcher.
         * Both build the key as float plus empty string, so typing 100 and 100.00 both map to the
         * key 100.0 and reuse one fetched fee. It is created in init, so it starts empty with each
         * new view.
         */
        private HashMap<String, String> ccfMap;
        private RelativeLayout relativeLayoutAmount;
        private View mView;
        private TextView tv_bbps_complaints;

        /**
         * Reference i uses index i in both arrays, a dropdown and a text input. setViews shows at
         * most one of the two per reference. There are five slots, matching ref1 to ref5 in
         * utilityBlock.
         */
        private int[] spinnerIds = new int[]{R.id.spinner_ref1, R.id.spinner_ref2, R.id.spinner_ref3, R.id.spinner_ref4, R.id.spinner_ref5};
        private int[] textInputIds = new int[]{R.id.input_layout_utility_ref1, R.id.input_layout_utility_ref2, R.id.input_layout_utility_ref3, R.id.input_layout_utility_ref4, R.id.input_layout_utility_ref5};

        /**
         * Hides and resets the reference inputs from startIndex onwards, and always resets the
         * fee, BBPS state and action button. The views and the utilityBlock reference fields are
         * emptied from the last configured reference down to startIndex, so earlier choices stay.
         * With no biller selected, only the common views are reset.
         */
        private void clearViews(int startIndex) {
                if (currentBill != null) {
                        ArrayList<RetFetchBillNationalResponseDto.Configurable> configurables = currentBill.getReferences();
                        // Replacing the adapter with an empty one drops the old options. Removing
                        // the filters lets the next setViews apply a different length limit. Both
                        // views are hidden, so setViews must run again to show them.
                        for (int i = startIndex; i < configurables.size(); i++) {
                                SpinnerView spinnerView = (SpinnerView) mView.findViewById(spinnerIds[i]);
                                spinnerView.setAdapter(new ArrayAdapter<String>(getContext(), R.layout.spinner_item));
                                TextInputLayout til = (TextInputLayout) mView.findViewById(textInputIds[i]);
                                til.getEditText().setFilters(new InputFilter[]{});
                                til.getEditText().setText("");
                                til.setHint("");
                                mView.findViewById(spinnerIds[i]).setVisibility(View.GONE);
                                mView.findViewById(textInputIds[i]).setVisibility(View.GONE);
                        }
                        // The BBPS flag, its status and the fee are cleared whatever startIndex
                        // is. Any change to a reference or biller therefore needs the fee fetched
                        // again before paying.
                        utilityBlock.isBBPS = false;
                        utilityBlock.bbpsStatus = "";
                        utilityBlock.ccf = "";
                        // The cases fall through on purpose, e.g. three references (position 2)
                        // empty ref3, ref2 and ref1 when startIndex is 0. Each case stops below
                        // startIndex. With no references, position is -1 and nothing matches.
                        int position = configurables.size() - 1;
                        switch (position) {
                                case 4:
                                       if (startIndex > 4) break;
                                       utilityBlock.ref5Label = "";
                                       utilityBlock.ref5Value = "";
                                       utilityBlock.ref5ShownLevelValue = "";
                                case 3:
                                       if (startIndex > 3) break;
                                       utilityBlock.ref4Label = "";
                                       utilityBlock.ref4Value = "";
                                       utilityBlock.ref4ShownLevelValue = "";
                                case 2:
                                       if (startIndex > 2) break;
                                       utilityBlock.ref3Label = "";
                                       utilityBlock.ref3Value = "";
                                       utilityBlock.ref3ShownLevelValue = "";
                                case 1:
                                        if (startIndex > 1) break;
                                        utilityBlock.ref2Label = "";
                                       utilityBlock.ref2Value = "";
                                       utilityBlock.ref2ShownLevelValue = "";
                                case 0:
                                        if (startIndex > 0) break;
                                        utilityBlock.ref1Label = "";
                                       utilityBlock.ref1Value = "";
                                       utilityBlock.ref1ShownLevelValue = "";
                        }

                }
                // Common reset that runs even with no biller. The action button stays hidden until
                // setViews reaches the end of the references, and the button label goes back to
                // fetch bill.
                mView.findViewById(R.id.btn_utility_fields_fetch_bill).setVisibility(View.GONE);
                mView.findViewById(R.id.tv_utility_fields_error).setVisibility(View.GONE);
                mView.findViewById(R.id.ll_utility_fields_convenience).setVisibility(View.GONE);
                relativeLayoutAmount.setVisibility(View.GONE);
                // Clearing the amount makes the amount TextWatcher run again. isCCFFetched is
                // reset after that so the watcher cannot leave it set.
                amountLayout.getEditText().setText("");
                ((Button) mView.findViewById(R.id.btn_utility_fields_fetch_bill)).setText(R.string.btn_fetch_bill);
                isCCFFetched = false;
        }

        /**
         * Validates the form in a fixed order: customer number, retailer number clash,
         * repeated-digit number, biller choice, then each reference in position order. The first
         * failure shows its error and returns, so no request is sent and utilityBlock may be only
         * partly updated. When every check passes, the method fills utilityBlock and starts either
         * the bill fetch or the direct-payment steps.
         */
        private void doDataCollection() {


                // The messages passed describe a 10-digit number starting with 6 to 9, and the
                // check itself is done inside Util. On failure the method returns without touching
                // utilityBlock.
                if (!Util.isValidInputTextFieldValue(customerNoLayout, "Enter customer mobile number", "Enter valid mobile number starting with 6-9 of 10 digit", 10)) {
                        return;
                }
                // The customer number must differ from the retailer's own stored mobile number.
                // When nothing is stored the default is an empty string, and that never equals a
                // number that passed the check above.
                String retailerNo = APBSharedPrefrenceUtil.getString("mobileNo","");
                // The pattern matches a string made of one digit repeated, because the
                // backreference must repeat the first captured digit. For example 7777777777
                // matches and is rejected, while 7777777778 does not match and passes.
                Pattern pattern = Pattern.compile("^([0-9])\\1*$");

                if(retailerNo.equalsIgnoreCase(customerNoLayout.getEditText().getText().toString())){
                        Util.setInputLayoutError(customerNoLayout, getString(R.string.retailer_no_match_customer_no_error));
                        return;
                }
                if(pattern.matcher(customerNoLayout.getEditText().getText().toString()).matches()){
                        Util.setInputLayoutError(customerNoLayout, getString(R.string.customer_no_validation));
                        return;
                }

                // billerIndexSelect is still -1 before the first pick, and the selection listener
                // sets it back to -1 when the spinner reports a negative position.
                if (billerIndexSelect == -1) {
                        baseSpinner.setError("select biller to proceed");
                        return;
                }
                if (currentBill == null) {
                        baseSpinner.setError("Something went wrong! Please re-initiate the process");
                        return;
                }

                // Every reference is read again at submit time. Config-driven and type D
                // references take their stored spinner tags through setSpinnerValue, while text
                // references are checked again with the same limits as the live watcher and stored
                // through set.
                ArrayList<RetFetchBillNationalResponseDto.Configurable> configurables = currentBill.getReferences();
                for (int i = 0; i < configurables.size(); i++) {
                        RetFetchBillNationalResponseDto.Configurable c = configurables.get(i);
                        if (c.getConfig() != null) {
                                setSpinnerValue(i);
                        } else if (c.getValidation() != null) {
                                ValidationDto validationDto = c.getValidation();
                                ValidationDto.ValidationV v = validationDto.getValidation();
                                if (v == null || !v.getType().equalsIgnoreCase("D")) {
                                        TextInputLayout til = (TextInputLayout) mView.findViewById(textInputIds[i]);
                                        // The label was stored under the tag key
                                        // tv_info_certificate_header by setViews, and it is used
                                        // to build each error message.
                                        String value = (String)til.getTag(R.id.tv_info_certificate_header);
                                        String data = til.getEditText().getText().toString().trim();
                                        // Each limit parsed as zero means that rule is off. Fixed
                                        // length is checked first, then minimum, then maximum. For
                                        // example, with no fixed length, minimum 4, maximum 8 and
                                        // input abc, the error reads that the label needs a
                                        // minimum of 4 characters, and the method returns.
                                        int max = Util.getParseInteger(v.getMax());
                                        int min = Util.getParseInteger(v.getMin());
                                        int len = Util.getParseInteger(v.getFixedStr());

                                        // A blank text reference always fails with the prompt
                                        // enter plus the label, so every shown text reference is
                                        // mandatory.
                                        if (data.length() > 0) {
                                                if (len != 0 && data.length() != len) {
                                                        til.setErrorEnabled(true);
                                                        til.setError(value + " must be of " + len + " characters");
                                                        return;
                                                } else if (min > 0 && data.length() < min) {
                                                        til.setErrorEnabled(true);
                                                        til.setError(value + " need to be of minimum " + min + " characters");
                                                        return;
                                                } else if (max > 0 && data.length() > max) {
                                                        til.setErrorEnabled(true);
                                                        til.setError(value + " need to be of maximum " + max + " characters");
                                                        return;
                                                }
                                        } else {
                                                til.setErrorEnabled(true);
                                                til.setError("enter " + value);
                                                return;
                                        }
                                        set(value, data, data, i);
                                } else {
                                        setSpinnerValue(i);
                                }
                        }
                }


                // Direct-pay route for billers without online bill fetch: the user's typed amount
                // is the payment amount, and no fetched bill exists.
                if (!currentBill.isOnlineBillFetch()) {
                        if (!Util.isValidInputTextFieldValue(amountLayout, "enter amount")) return;
                        String amnt = amountLayout.getEditText().getText().toString().trim();
                        float value = 0;
                        try {
                                // A value of zero is rejected. Otherwise the float's string form
                                // becomes dueAmount, so typing 250 sends 250.0 as paymentAmt in
                                // makePaymentRequest.
                                value = Util.getParseFloat(amnt);
                                if (value == 0) {
                                        Util.setInputLayoutError(amountLayout, "amount cannot be 0");
                                        return;
                                } else {
                                        utilityBlock.dueAmount = value + "";
                                }
                        } catch (Exception ex) {
                                Util.setInputLayoutError(amountLayout, "Error with amount field. Please try again");
                                return;
                        }

                        utilityBlock.customerId = customerNoLayout.getEditText().getText().toString();
                        utilityBlock.billerName = currentBill.getBillerName();
                        utilityBlock.billerCode = currentBill.getBillerCode();
                        // There is no fetched bill, so the due date is NA and isDirectPay marks
                        // the payment as made without a fetch.
                        utilityBlock.billDueDate = "NA";
                        utilityBlock.isDirectPay = true;
                        utilityBlock.isBBPS = currentBill.isBbps();
                        utilityBlock.isNPCIBillerEnable = currentBill.isNPCIBillerEnable();
                        utilityBlock.bbpsStatus = currentBill.getBbpsStatus() != null ? currentBill.getBbpsStatus() : "";

                        // For BBPS billers the first tap only fetches the fee. onCCFFetched then
                        // relabels the button Pay Bill, and a second tap reaches the payment
                        // branch. isCCFFetched can also already be true when the amount
                        // TextWatcher found the amount in ccfMap.
                        if (currentBill.isBbps() == true && !isCCFFetched) {
                                fetchCCFAmount();
                        } else {
                                // Payment needs fine-location permission and location turned on.
                                // Both LocationUtil checks must then pass, or an alert with the
                                // latlon_not_match text is shown. Without permission or location,
                                // control goes to initiateLocation(true) and nothing is sent.
                                if (PermissionUtil.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                                        && Util.isLocationEnabled(getActivity())) {
                                        if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                                                paybill();
                                        } else {
                                                Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
                                        }
                                } else {
                                        initiateLocation(true);
                                }
                        }
                } else {
                        // Online-fetch route: the amount field is not read here, because dueAmount
                        // comes from the fetch reply in onBillFetched. The partial-pay flag is
                        // copied only on this route.
                        utilityBlock.customerId = customerNoLayout.getEditText().getText().toString();
                        utilityBlock.billerName = currentBill.getBillerName();
                        utilityBlock.billerCode = currentBill.getBillerCode();
                        utilityBlock.isPartialPay = currentBill.isPartialPay();
                        utilityBlock.isBBPS = currentBill.isBbps();
                        utilityBlock.isNPCIBillerEnable = currentBill.isNPCIBillerEnable();
                        utilityBlock.bbpsStatus = currentBill.getBbpsStatus() != null ? currentBill.getBbpsStatus() : "";
                        // The same location checks as the direct-pay route guard the bill fetch
                        // request.
                        if (PermissionUtil.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                                && Util.isLocationEnabled(getActivity())) {
                                if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                                        makeFetchBillRequest();
                                } else {
                                        Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
                                }
                        } else {
                                initiateLocation(true);
                        }
                }

        }


        /**
         * Asks for the convenience fee on the trimmed amount text as typed, not the parsed float,
         * and tags the task with 2001. onCCFFetched is the handler in this class for the matching
         * FetchCCFTab2Event. The loading dialog shown here is dismissed there.
         */
        private void fetchCCFAmount() {
                FetchCCFRequestDto requestDto = new FetchCCFRequestDto();
                requestDto.setBiller(currentBill.getBillerCode());
                requestDto.setPaymentAmt(amountLayout.getEditText().getText().toString().trim());
                requestDto.setChannel("RAPP");
                requestDto.setFeSessionId(getFeSessionId());
                requestDto.setLangId("001");
                requestDto.setVer(Constants.DEFAULT_VERSION);
                DialogUtil.showLoadingDialog(getContext());
                ThreadUtils.getSingleThreadedExecutor().submit(new FetchCCFTask(requestDto, 2001));

        }

        /**
         * Session id shared by the fee, fetch and payment requests after a biller selection.
         * getFeSessionId creates it lazily. The base spinner listener replaces it on every
         * selection report, so each new pick starts a new session. onBillFetched copies it into
         * utilityBlock.
         */
        private String feSessionId = "";

        /**
         * Requests the retailer's GAS billers under the UTILITY category. The retailer id is 91
         * prefixed to the stored mobile number. The task is tagged 1005, the same code
         * checkForFetchList uses when it replays a cached reply, so both paths reach
         * onRetNationalBillersFetched the same way.
         */
        private void fetchRetBillers() {
                RetBillRequestDto retBillRequestDto = new RetBillRequestDto();
                retBillRequestDto.setChannel("RAPP");
                retBillRequestDto.setFeSessionId(getFeSessionId());
                retBillRequestDto.setVer(Constants.DEFAULT_VERSION);
                retBillRequestDto.setCategory("UTILITY");
                retBillRequestDto.setLanguageId("001");
                retBillRequestDto.setSubCategory("GAS");
                retBillRequestDto.setRetailerId("91" + APBSharedPrefrenceUtil.getString("mobileNo",""));
                DialogUtil.showLoadingDialog(getActivity());
                ThreadUtils.getDefaultExecutorService().submit(new RetPayBillTask(retBillRequestDto, 1005));
        }

        /**
         * Creates a session id only when none exists yet, so repeated requests reuse one id until
         * the biller listener replaces it.
         */
        private String getFeSessionId() {
                if (TextUtils.isEmpty(feSessionId)) {
                        feSessionId = Util.sessionId();
                }
                return feSessionId;
        }

        /**
         * Must run after mView is inflated, since every lookup here goes through it. It sets
         * typefaces and sends clicks from the action button, the complaints link and the pspcl
         * link to onClick. It sets subCategory to GAS once for all requests and creates an empty
         * fee cache.
         */
        private void init() {
                Typeface typeface = Util.getTondoRegularTypeFace(getContext());
                customerNoLayout = (TextInputLayout) mView.findViewById(R.id.input_layout_utility_number);
                amountLayout = (TextInputLayout) mView.findViewById(R.id.input_layout_utility_fields_amount);
                baseSpinner = (SpinnerView) mView.findViewById(R.id.spinner_base);
                relativeLayoutAmount = mView.findViewById(R.id.rr_utility_fields_amount);
                utilityBlock.subCategory = "GAS";
                mView.findViewById(R.id.btn_utility_fields_fetch_bill).setOnClickListener(this);
                Util.setInputNumberLayout(customerNoLayout, typeface);
                Util.setInputLayouts(amountLayout, typeface);
                ccfMap = new HashMap<>();
                ((TextView) mView.findViewById(R.id.tv_utility_fields_convenience_text)).setTypeface(typeface);
                ((TextView) mView.findViewById(R.id.tv_utility_fields_Convenience_amount)).setTypeface(typeface);
                ((TextView) mView.findViewById(R.id.tv_utility_fields_error)).setTypeface(typeface);
                tv_bbps_complaints = mView.findViewById(R.id.tv_bbps_complaints);
                tv_bbps_complaints.setTypeface(typeface);
                tv_bbps_complaints.setText(Html.fromHtml(getString(R.string.bbps_complaint)));
                tv_bbps_complaints.setOnClickListener(this);


                TextView navigate_pspcl_link = mView.findViewById(R.id.tv_pspcl_link);
                navigate_pspcl_link.setTypeface(typeface);
                navigate_pspcl_link.setText(Html.fromHtml(getString(R.string.navigate_pspcl)));
                navigate_pspcl_link.setOnClickListener(this);

                ((TextView) mView.findViewById(R.id.tv_utility_fields_Convenience_amount)).setText(getString(R.string.convenience_charge, "0"));
                // The biller label and hint are applied only when the utility_tab argument equals
                // GAS, ignoring case.
                if (getArguments().getString("utility_tab").equalsIgnoreCase("GAS")) {
                        baseSpinner.setFloatingLabelText(R.string.spinner_biller);
                        baseSpinner.setHint(R.string.spinner_biller);
                }

                // The spinner starts with no options and no selection. Options arrive only when
                // onRetNationalBillersFetched sets a real adapter.
                baseSpinner.setAdapter(new ArrayAdapter<String>(getContext(), R.layout.spinner_item));
                baseSpinner.setSelection(-1);
                // Checks each amount edit against the stored Retailer Balance. An amount of zero
                // or less hides both the error and the button. An amount above the balance shows
                // the error and hides the button. Otherwise the button is shown. For example, with
                // a balance of 500, typing 600 shows the error and typing 300 shows the button.
                // The fee is not counted here, and onCCFFetched checks amount plus fee.
                amountLayout.getEditText().addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                                float value = Util.getParseFloat(s.toString());
                                float thr = Util.getParseFloat(APBSharedPrefrenceUtil.getString("Retailer Balance","0"));
                                if (value <= 0) {
                                        mView.findViewById(R.id.tv_utility_fields_error).setVisibility(View.GONE);
                                        mView.findViewById(R.id.btn_utility_fields_fetch_bill).setVisibility(View.GONE);
                                } else if (value > thr) {
                                        mView.findViewById(R.id.tv_utility_fields_error).setVisibility(View.VISIBLE);
                                        mView.findViewById(R.id.btn_utility_fields_fetch_bill).setVisibility(View.GONE);
                                } else {
                                        mView.findViewById(R.id.btn_utility_fields_fetch_bill).setVisibility(View.VISIBLE);
                                        mView.findViewById(R.id.tv_utility_fields_error).setVisibility(View.GONE);
                                        // For BBPS billers a cached fee for this exact amount is
                                        // applied at once, with a Pay Bill label and the fee
                                        // shown. A cache miss shows an empty fee and a fetch fee
                                        // label, so the next tap fetches it.
                                        if (currentBill != null && currentBill.isBbps()) {
                                                // Reset before the lookup so an amount without a
                                                // cached fee can never pay with an older amount's
                                                // fee.
                                                isCCFFetched = false;
                                                mView.findViewById(R.id.ll_utility_fields_convenience).setVisibility(View.VISIBLE);
                                                if (ccfMap.containsKey(value + "")) {
                                                        isCCFFetched = true;
                                                        utilityBlock.ccf = ccfMap.get(value + "");
                                                        ((Button) mView.findViewById(R.id.btn_utility_fields_fetch_bill)).setText(getString(R.string.btn_pay_bill));
                                                        ((TextView) mView.findViewById(R.id.tv_utility_fields_Convenience_amount)).setText(getString(R.string.convenience_charge, ccfMap.get(value + "") + ""));
                                                } else {
                                                        ((TextView) mView.findViewById(R.id.tv_utility_fields_Convenience_amount)).setText(getString(R.string.convenience_charge, ""));
                                                        ((Button) mView.findViewById(R.id.btn_utility_fields_fetch_bill)).setText(getString(R.string.fetch_fee));
                                                }
                                        } else {
                                                // Non-BBPS billers never show a fee, and the button
                                                // pays directly.
                                                mView.findViewById(R.id.ll_utility_fields_convenience).setVisibility(View.GONE);
                                                ((Button) mView.findViewById(R.id.btn_utility_fields_fetch_bill)).setText(getString(R.string.btn_pay_bill));
                                        }
                                }
                        }

                        @Override
                        public void afterTextChanged(Editable s) {

                        }
                });
        }

        /**
         * Builds the bill fetch from utilityBlock, so it must run after doDataCollection has
         * filled the customer, biller and reference fields. References past the biller's count are
         * whatever clearViews left, usually empty. The FetchBillTask is tagged CAT_GAS, and
         * onBillFetched handles FetchBillGasEvent.
         */
        private void makeFetchBillRequest() {
                FetchBillRequestDto requestDto = new FetchBillRequestDto();
                requestDto.setFeSessionId(getFeSessionId());
                requestDto.setLanguageId("001");
                requestDto.setVer(Constants.DEFAULT_VERSION);
                requestDto.setChannel("RAPP");
                requestDto.setCustomerId(utilityBlock.customerId);
                requestDto.setCategory("UTILITY");
                requestDto.setSubCategory(utilityBlock.subCategory);
                requestDto.setBiller(utilityBlock.billerCode);
                requestDto.setReference1(utilityBlock.ref1Value);
                requestDto.setReference2(utilityBlock.ref2Value);
                requestDto.setReference3(utilityBlock.ref3Value);
                requestDto.setReference4(utilityBlock.ref4Value);
                requestDto.setReference5(utilityBlock.ref5Value);
                requestDto.setBbpsStatus(utilityBlock.bbpsStatus);
                requestDto.setBbps(utilityBlock.isBBPS);
                requestDto.setReqType("BillFetch");
                // The terminal id depends on whether the selected biller has NPCI enabled, so
                // currentBill must still be set.
                requestDto.setTerminalId(Util.getTerminalId(currentBill.isNPCIBillerEnable()));
                // The geo code is the shop latitude and longitude joined by a comma. When both are
                // unset the result is a lone comma, and it is sent as empty instead.
                requestDto.setGeoCode(APBSharedPrefrenceUtil.getString("shopLat", "") + "," + APBSharedPrefrenceUtil.getString("shopLong", ""));
                if (requestDto.getGeoCode().trim().equals(",")) {
                        requestDto.setGeoCode("");
                }
                // The shop pin code is preferred, and the general stored pin code is used only
                // when the shop value fails Util.isValidString.
                if (Util.isValidString(APBSharedPrefrenceUtil.getString("shopPinCode", ""))) {
                        requestDto.setPostalCode(APBSharedPrefrenceUtil.getString("shopPinCode", ""));
                } else {
                        requestDto.setPostalCode(APBSharedPrefrenceUtil.getString("pinCode", ""));
                }
                DialogUtil.showLoadingDialog(getContext());
                ThreadUtils.getDefaultExecutorService().submit(new FetchBillTask(requestDto, FetchBillTask.CAT_GAS));
        }

        /**
         * Sends the payment with the MPIN typed in the dialog as the auth value, and uses the same
         * geo, postal and terminal rules as the bill fetch. The amount is utilityBlock.dueAmount,
         * which the direct-pay branch sets. The task is tagged 1003, and onBillPaid handles
         * RetPayBillGEvent.
         */
        private void makePaymentRequest(String mpin) {
                RetBillRequestDto retBillRequestDto = new RetBillRequestDto();
                retBillRequestDto.setChannel("RAPP");
                retBillRequestDto.setFeSessionId(getFeSessionId());
                retBillRequestDto.setLanguageId("001");
                retBillRequestDto.setCustomerAuthType("MPIN");
                retBillRequestDto.setCustomerAuthValue(mpin);
                retBillRequestDto.setCustomerId(utilityBlock.customerId);
                retBillRequestDto.setCategory("UTILITY");
                retBillRequestDto.setSubCategory(utilityBlock.subCategory);
                retBillRequestDto.setBiller(utilityBlock.billerCode);
                retBillRequestDto.setVer(Constants.DEFAULT_VERSION);
                retBillRequestDto.setBbps(utilityBlock.isBBPS);
                retBillRequestDto.setBbpsStatus(utilityBlock.bbpsStatus);
                retBillRequestDto.setPaymentAmt(utilityBlock.dueAmount);
                retBillRequestDto.setReference1(utilityBlock.ref1Value);
                retBillRequestDto.setReference2(utilityBlock.ref2Value);
                retBillRequestDto.setReference3(utilityBlock.ref3Value);
                retBillRequestDto.setReference4(utilityBlock.ref4Value);
                retBillRequestDto.setReference5(utilityBlock.ref5Value);

                retBillRequestDto.setTerminalId(Util.getTerminalId(currentBill.isNPCIBillerEnable()));
                retBillRequestDto.setGeoCode(APBSharedPrefrenceUtil.getString("shopLat", "") + "," + APBSharedPrefrenceUtil.getString("shopLong", ""));
                if (retBillRequestDto.getGeoCode().trim().equals(",")) {
                        retBillRequestDto.setGeoCode("");
                }
                if (Util.isValidString(APBSharedPrefrenceUtil.getString("shopPinCode", ""))) {
                        retBillRequestDto.setPostalCode(APBSharedPrefrenceUtil.getString("shopPinCode", ""));
                } else {
                        retBillRequestDto.setPostalCode(APBSharedPrefrenceUtil.getString("pinCode", ""));
                }
                DialogUtil.showLoadingDialog(getContext());
                ThreadUtils.getSingleThreadedExecutor().submit(new RetPayBillTask(retBillRequestDto, 1003));

        }

        /**
         * popBackStack with a null name and flag 1, which is POP_BACK_STACK_INCLUSIVE, clears the
         * whole back stack. The result fragment then replaces the container as a new entry.
         * Callers check isStateSaved first, because this commit would throw after state is saved.
         */
        private void navigateToResult(Bundle bundle) {
                Fragment fragment = new FragmentUtilityResult();
                fragment.setArguments(bundle);
                getActivity().getSupportFragmentManager().popBackStack(null, 1);
                getActivity().getSupportFragmentManager().beginTransaction().addToBackStack("Payment Confirmation").replace(R.id.frag_container, fragment).commit();
        }

        /**
         * Same back stack handling as navigateToResult, but it opens the summary screen under the
         * entry name Payment Summary.
         */
        private void navigateToSummary(Bundle bundle) {
                Fragment fragment = new FragmentUtilitySummary();
                fragment.setArguments(bundle);
                getActivity().getSupportFragmentManager().popBackStack(null, 1);
                getActivity().getSupportFragmentManager().beginTransaction().addToBackStack("Payment Summary").replace(R.id.frag_container, fragment).commit();
        }

        /**
         * Opens the MPIN dialog with no error text, which is the normal first attempt.
         */
        private void paybill() {
                paybill("");
        }

        /**
         * Maps position 0 to 4 onto ref1 to ref5 in utilityBlock. Any other position changes
         * nothing.
         */
        private void set(String ref, String value, String showvalue, int position) {
                switch (position) {
                        case 0:
                               utilityBlock.ref1Label = ref;
                               utilityBlock.ref1Value = value;
                               utilityBlock.ref1ShownLevelValue = showvalue;
                                break;

                        case 1:
                               utilityBlock.ref2Label = ref;
                               utilityBlock.ref2Value = value;
                               utilityBlock.ref2ShownLevelValue = showvalue;
                                break;

                        case 2:
                               utilityBlock.ref3Label = ref;
                               utilityBlock.ref3Value = value;
                               utilityBlock.ref3ShownLevelValue = showvalue;
                                break;

                        case 3:
                               utilityBlock.ref4Label = ref;
                               utilityBlock.ref4Value = value;
                               utilityBlock.ref4ShownLevelValue = showvalue;
                                break;

                        case 4:
                               utilityBlock.ref5Label = ref;
                               utilityBlock.ref5Value = value;
                               utilityBlock.ref5ShownLevelValue = showvalue;
                                break;
                }
        }

        /**
         * Reads the three tags a dropdown carries: the label set when setViews showed it, and the
         * value and shown text set on selection. A tag that was never set reads as null, which
         * View.getTag returns by default.
         */
        private void setSpinnerValue(int i) {
                SpinnerView spv = (SpinnerView) mView.findViewById(spinnerIds[i]);
                String label = (String) spv.getTag(R.id.spinner_agriculture_income);
                String value = (String) spv.getTag(R.id.spinner_non_agriculture_income);
                String shownValue = (String) spv.getTag(R.id.spinner_occupation);
                set(label, value, shownValue, i);
        }

        /**
         * Walks references from index onward. A text reference is shown and the walk continues. A
         * dropdown, whether config-driven or type D, is shown and the walk stops until the user
         * picks from it, and its listener then calls setViews on the next position. Reaching the
         * end without stopping leaves isFilled false and shows the action button.
         */
        private void setViews(int index) {
                ArrayList<RetFetchBillNationalResponseDto.Configurable> configurables = currentBill.getReferences();
                boolean isFilled = false;
                for (int i = index; i < configurables.size(); i++) {
                        RetFetchBillNationalResponseDto.Configurable c = configurables.get(i);
                        if (c.getConfig() != null) {
                                ConfigDto configDto = c.getConfig();
                                ArrayList<ConfigDto.Config> list = configDto.getConfig();
                                // Config key is built from the values already chosen for the earlier references
                                String nameConfig = new String("*");
                                switch (i) {

                                        case 1:
                                                if (utilityBlock.ref1Value != null && utilityBlock.ref1Value.length() > 0) {
                                                        nameConfig = "*" + utilityBlock.ref1Value + nameConfig;
                                                } else {
                                                        nameConfig = "*" + nameConfig;
                                                }
                                                break;
                                        case 2:
                                                if (utilityBlock.ref2Value != null && utilityBlock.ref2Value.length() > 0) {
                                                        nameConfig = "*" + utilityBlock.ref2Value + nameConfig;
                                                } else {
                                                        nameConfig = "*" + nameConfig;
                                                }
                                                if (utilityBlock.ref1Value != null && utilityBlock.ref1Value.length() > 0) {
                                                        nameConfig = "*" + utilityBlock.ref1Value + nameConfig;
                                                } else {
                                                        nameConfig = "*" + nameConfig;
                                                }
                                                break;
                                        case 3:
                                                if (utilityBlock.ref3Value != null && utilityBlock.ref3Value.length() > 0) {
                                                        nameConfig = "*" + utilityBlock.ref3Value + nameConfig;
                                                } else {
                                                        nameConfig = "*" + nameConfig;
                                                }
                                                if (utilityBlock.ref2Value != null && utilityBlock.ref2Value.length() > 0) {
                                                        nameConfig = "*" + utilityBlock.ref2Value + nameConfig;
                                                } else {
                                                        nameConfig = "*" + nameConfig;
                                                }
                                                if (utilityBlock.ref1Value != null && utilityBlock.ref1Value.length() > 0) {
                                                        nameConfig = "*" + utilityBlock.ref1Value + nameConfig;
                                                } else {
                                                        nameConfig = "*" + nameConfig;
                                                }
                                                break;
                                        case 4:
                                                if (utilityBlock.ref4Value != null && utilityBlock.ref4Value.length() > 0) {
                                                        nameConfig = "*" + utilityBlock.ref4Value + nameConfig;
                                                } else {
                                                        nameConfig = "*" + nameConfig;
                                                }
                                                if (utilityBlock.ref3Value != null && utilityBlock.ref3Value.length() > 0) {
                                                        nameConfig = "*" + utilityBlock.ref3Value + nameConfig;
                                                } else {
                                                        nameConfig = "*" + nameConfig;
                                                }
                                                if (utilityBlock.ref2Value != null && utilityBlock.ref2Value.length() > 0) {
                                                        nameConfig = "*" + utilityBlock.ref2Value + nameConfig;
                                                } else {
                                                        nameConfig = "*" + nameConfig;
                                                }
                                                if (utilityBlock.ref1Value != null && utilityBlock.ref1Value.length() > 0) {
                                                        nameConfig = "*" + utilityBlock.ref1Value + nameConfig;
                                                } else {
                                                        nameConfig = "*" + nameConfig;
                                                }
                                                break;
                                }
                                boolean flag = false;
                                for (ConfigDto.Config config_ : list) {
                                        // The loop breaks on the first match, so flag is true
                                        // afterwards only if some config matched the key.
                                        flag = false;
                                        if (config_.getConfigString().equalsIgnoreCase(nameConfig)) {
                                                ConfigDto.ValidationC validationC = config_.getValidationC();
                                                final ArrayList<ConfigDto.LabelValuePair> fixed = validationC.getFixed();
                                                flag = true;
                                                final ArrayList<String> fixedLables = validationC.getFixList();
                                                final SpinnerView spinnerView = (SpinnerView) mView.findViewById(spinnerIds[i]);
                                                spinnerView.setVisibility(View.VISIBLE);
                                                spinnerView.setFloatingLabelText(validationC.getLabel());
                                                spinnerView.setHint(validationC.getLabel());
                                                spinnerView.setTag(R.id.spinner_agriculture_income, validationC.getLabel());
                                                // fixedLables supplies the labels shown and fixed
                                                // supplies the values sent. A selection index is
                                                // used in both, so they must line up item by item.
                                                if (fixedLables != null) {
                                                        spinnerView.setAdapter(new ArrayAdapter<String>(getContext(), R.layout.spinner_item, fixedLables));
                                                        final int position = i;
                                                        // A pick clears the later inputs before storing the
                                                        // new value. clearViews empties only the later
                                                        // utilityBlock reference fields, so earlier choices
                                                        // stay for the next key. setViews(position + 1)
                                                        // then shows the next level for the new choice.
                                                        spinnerView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                                                @Override
                                                                public void onItemSelected(AdapterView<?> parent, View view, int position1, long id) {
                                                                        // The code treats a position of -1 as a cleared
                                                                        // choice, so only the later inputs are reset and
                                                                        // nothing is stored for this level.
                                                                        if (position1 == -1) {
                                                                                clearViews(position + 1);
                                                                        } else {
                                                                                spinnerView.setTag(R.id.spinner_non_agriculture_income, fixed.get(position1).getValue());
                                                                                spinnerView.setTag(R.id.spinner_occupation, fixedLables.get(position1));
                                                                                clearViews(position + 1);
                                                                                switch (position) {
                                                                                        case 0:
                                                                                               utilityBlock.ref1Label = validationC.getId();
                                                                                               utilityBlock.ref1Value = fixed.get(position1).getValue();
                                                                                               utilityBlock.ref1ShownLevelValue = fixedLables.get(position1);
                                                                                                break;
                                                                                        case 1:
                                                                                               utilityBlock.ref2Label = validationC.getId();
                                                                                               utilityBlock.ref2Value = fixed.get(position1).getValue();
                                                                                               utilityBlock.ref2ShownLevelValue = fixedLables.get(position1);
                                                                                                break;
                                                                                        case 2:
                                                                                               utilityBlock.ref3Label = validationC.getId();
                                                                                               utilityBlock.ref3Value = fixed.get(position1).getValue();
                                                                                               utilityBlock.ref3ShownLevelValue = fixedLables.get(position1);
                                                                                                break;
                                                                                        case 3:
                                                                                               utilityBlock.ref4Label = validationC.getId();
                                                                                               utilityBlock.ref4Value = fixed.get(position1).getValue();
                                                                                               utilityBlock.ref4ShownLevelValue = fixedLables.get(position1);
                                                                                                break;
                                                                                        case 4:
                                                                                               utilityBlock.ref5Label = validationC.getId();
                                                                                               utilityBlock.ref5Value = fixed.get(position1).getValue();
                                                                                               utilityBlock.ref5ShownLevelValue = fixedLables.get(position1);
                                                                                                break;
                                                                                }
                                                                                setViews(position + 1);
                                                                        }
                                                                }

                                                                @Override
                                                                public void onNothingSelected(AdapterView<?> parent) {

                                                                }
                                                        });
                                                } else {
                                                        Toast.makeText(getContext(), "Correct Config not found. Something went wrong", Toast.LENGTH_LONG).show();
                                                }
                                                isFilled = true;
                                                break;
                                        }
                                }
                                // A matching config stops the walk until its dropdown gets a
                                // selection. No match shows a toast, and the action button
                                // stays hidden.
                                if (!flag) {
                                        Toast.makeText(getContext(), "No Config Found for selected categories.", Toast.LENGTH_LONG).show();
                                        isFilled = true;
                                }
                                break;
                        } else {
                                if (c.getValidation() != null) {
                                        final ValidationDto validationDto = c.getValidation();
                                        final ValidationDto.ValidationV validationV = validationDto.getValidation();

                                        // Anything but type D becomes a text input. Type A and any
                                        // unknown type get a text keyboard, and type N gets a
                                        // numeric one.
                                        if (!validationV.getType().equalsIgnoreCase("D")) {
                                                final TextInputLayout textInputLayout = (TextInputLayout) mView.findViewById(textInputIds[i]);
                                                textInputLayout.setVisibility(View.VISIBLE);
                                                final int max = Util.getParseInteger(validationV.getMax());
                                                final int min = Util.getParseInteger(validationV.getMin());
                                                final int fixed = Util.getParseInteger(validationV.getFixedStr());
                                                final String label = validationDto.getLabel();
                                                textInputLayout.setHint(label);
                                                textInputLayout.setTag(R.id.tv_info_certificate_header,label);
                                                // Fixed length wins over maximum for the hard length
                                                // limit. For example, fixed 0 and max 12 allows 12
                                                // characters, fixed 10 and max 12 allows 10, and
                                                // both zero adds no filter.
                                                int maxlen = fixed != 0 ? fixed : (max > 0 ? max : 0);
                                                if (maxlen > 0) {
                                                        textInputLayout.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxlen)});
                                                }
                                                // This live check only shows or clears errors. The
                                                // value is read and checked again at submit in
                                                // doDataCollection. An empty field clears the error
                                                // here, but fails at submit.
                                                textInputLayout.getEditText().addTextChangedListener(new TextWatcher() {
                                                        @Override
                                                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                                        }

                                                        @Override
                                                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                                                                String data = s.toString().trim();
                                                                if (data.length() > 0) {
                                                                        if (fixed != 0 && data.length() != fixed) {
                                                                                textInputLayout.setErrorEnabled(true);
                                                                                textInputLayout.setError(label + " must be of " + fixed + " characters");
                                                                        } else if (min > 0 && data.length() < min) {
                                                                                textInputLayout.setErrorEnabled(true);
                                                                                textInputLayout.setError(label + " need to be of minimum " + min + " characters");
                                                                        } else if (max > 0 && data.length() > max) {
                                                                                textInputLayout.setErrorEnabled(true);
                                                                                textInputLayout.setError(label + " need to be of maximum " + max + " characters");
                                                                        } else {
                                                                                textInputLayout.setError("");
                                                                                textInputLayout.setErrorEnabled(false);
                                                                        }
                                                                } else {
                                                                        textInputLayout.setError("");
                                                                        textInputLayout.setErrorEnabled(false);
                                                                }
                                                        }

                                                        @Override
                                                        public void afterTextChanged(Editable s) {

                                                        }
                                                });
                                                if (validationV.getType().equalsIgnoreCase("A")) {
                                                        textInputLayout.getEditText().setInputType(InputType.TYPE_CLASS_TEXT);
                                                } else if (validationV.getType().equalsIgnoreCase("N")) {
                                                        textInputLayout.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
                                                } else {
                                                        textInputLayout.getEditText().setInputType(InputType.TYPE_CLASS_TEXT);
                                                }
                                                // Text inputs do not depend on a selection, so the next reference is shown too
                                                continue;
                                        } else {
                                                // A type D validation becomes a dropdown. Its labels
                                                // come from fixList, and the values are read from
                                                // getFixed at the same index on selection.
                                                final SpinnerView spinnerView = (SpinnerView) mView.findViewById(spinnerIds[i]);
                                                spinnerView.setVisibility(View.VISIBLE);
                                                spinnerView.setFloatingLabelText(validationDto.getLabel());
                                                spinnerView.setHint(validationDto.getLabel());
                                                spinnerView.setTag(R.id.spinner_agriculture_income, validationDto.getLabel());
                                                final ArrayList<String> fixlist = validationV.getFixList();
                                                if (fixlist != null) {
                                                        spinnerView.setAdapter(new ArrayAdapter<String>(getContext(), R.layout.spinner_item, fixlist));
                                                        final int position = i;
                                                        spinnerView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                                                @Override
                                                                public void onItemSelected(AdapterView<?> parent, View view, int position1, long id) {
                                                                        if (position1 == -1) {
                                                                                clearViews(position + 1);
                                                                        } else {
                                                                                spinnerView.setTag(R.id.spinner_non_agriculture_income, validationDto.getValidation().getFixed().get(position1).getValue());
                                                                                spinnerView.setTag(R.id.spinner_occupation, fixlist.get(position1));
                                                                                clearViews(position + 1);
                                                                                switch (position) {
                                                                                        case 0:
                                                                                               utilityBlock.ref1Label = validationDto.getId();
                                                                                               utilityBlock.ref1Value = validationDto.getValidation().getFixed().get(position1).getValue();
                                                                                               utilityBlock.ref1ShownLevelValue = fixlist.get(position1);
                                                                                                break;
                                                                                        case 1:
                                                                                               utilityBlock.ref2Label = validationDto.getId();
                                                                                               utilityBlock.ref2Value = validationDto.getValidation().getFixed().get(position1).getValue();
                                                                                               utilityBlock.ref2ShownLevelValue = fixlist.get(position1);
                                                                                                break;
                                                                                        case 2:
                                                                                               utilityBlock.ref3Label = validationDto.getId();
                                                                                               utilityBlock.ref3Value = validationDto.getValidation().getFixed().get(position1).getValue();
                                                                                               utilityBlock.ref3ShownLevelValue = fixlist.get(position1);
                                                                                                break;
                                                                                        case 3:
                                                                                               utilityBlock.ref4Label = validationDto.getId();
                                                                                               utilityBlock.ref4Value = validationDto.getValidation().getFixed().get(position1).getValue();
                                                                                               utilityBlock.ref4ShownLevelValue = fixlist.get(position1);
                                                                                                break;
                                                                                        case 4:
                                                                                               utilityBlock.ref5Label = validationDto.getId();
                                                                                               utilityBlock.ref5Value = validationDto.getValidation().getFixed().get(position1).getValue();
                                                                                               utilityBlock.ref5ShownLevelValue = fixlist.get(position1);
                                                                                                break;
                                                                                }
                                                                                setViews(position + 1);
                                                                        }
                                                                }

                                                                @Override
                                                                public void onNothingSelected(AdapterView<?> parent) {

                                                                }
                                                        });
                                                }
                                        }
                                        // Only a type D dropdown reaches this point, since text
                                        // inputs continue above. A reference with neither config
                                        // nor validation is skipped and the walk goes on.
                                        isFilled = true;
                                        break;
                                }
                        }
                }

                // Every remaining reference was a text input, or none were left, so the form is
                // complete. Direct-pay billers also show the amount field and a pay label, while
                // online-fetch billers hide it and show fetch bill.
                if (!isFilled) {
                        mView.findViewById(R.id.btn_utility_fields_fetch_bill).setVisibility(View.VISIBLE);
                        if (!currentBill.isOnlineBillFetch()) {
                                relativeLayoutAmount.setVisibility(View.VISIBLE);
                                ((Button) mView.findViewById(R.id.btn_utility_fields_fetch_bill)).setText(R.string.btn_pay_bill);
                        } else {
                                relativeLayoutAmount.setVisibility(View.GONE);
                                ((Button) mView.findViewById(R.id.btn_utility_fields_fetch_bill)).setText(R.string.btn_fetch_bill);
                        }
                }
        }

        /**
         * Runs only while no biller list is loaded. The cache counts as fresh when the stored day
         * number equals today's DAY_OF_YEAR. A fresh cache is parsed and posted to the bus as a
         * RetFetchBillNationalEvent, so it goes through the same handler as a server reply. An
         * empty cache or a parse failure falls back to a network fetch.
         */
        public void checkForFetchList() {
                if (baseList == null || baseList.size() == 0) {
                        if (APBSharedPrefrenceUtil.getInteger("catchedNationalBillerDAte", -1) != Calendar.getInstance().get(Calendar.DAY_OF_YEAR)) {
                                fetchRetBillers();
                        } else {
                                String catchedResponse = APBSharedPrefrenceUtil.getString("nationalBillersCatched", "");
                                if (catchedResponse != null && !catchedResponse.isEmpty()) {
                                        try {
                                                JSONObject cachedJson = new JSONObject(catchedResponse);
                                                BusProvider.getInstance().post(new RetFetchBillNationalEvent(new RetFetchBillNationalResponse(cachedJson, 1005)));
                                        } catch (Exception ex) {
                                                fetchRetBillers();
                                        }
                                }else{
                                        fetchRetBillers();
                                }
                        }
                }
        }

        /**
         * A reply succeeds only with code 0 and a DTO. Optional fields default to an empty string,
         * or to NA for bill cycle and bill date. The session id is added, and the block goes to
         * the summary screen, or is held for onResume if state is saved. Any failure shows the
         * server message in a toast and stays on this screen.
         */
        @Subscribe
        public void onBillFetched(FetchBillGasEvent event) {
                DialogUtil.dismissLoadingDialog();
                FetchBillResponse fetchBillResponse = event.getResponse();
                if (fetchBillResponse.getCode() == 0 && fetchBillResponse.getResponseDTO() != null) {
                        FetchBillResponseDto responseDto = fetchBillResponse.getResponseDTO();
                        utilityBlock.billDueDate = responseDto.getBillDueDate();
                        utilityBlock.dueAmount = responseDto.getBillAmount();
                        utilityBlock.billerNumber = responseDto.getBillNumber();
                        utilityBlock.ccf = Util.isValidString(responseDto.getTotalConvFee()) ? responseDto.getTotalConvFee() : "";
                        utilityBlock.billDueDate1 = Util.isValidString(responseDto.getBillDueDate1()) ? responseDto.getBillDueDate1() : "";
                        utilityBlock.billAmount1 = Util.isValidString(responseDto.getBillAmount1()) ? responseDto.getBillAmount1() : "";
                        utilityBlock.filler3 = Util.isValidString(responseDto.getFiller3()) ? responseDto.getFiller3() : "";
                        utilityBlock.customerName = Util.isValidString(responseDto.getCustomerName()) ? responseDto.getCustomerName() : "";
                        utilityBlock.billCycle = Util.isValidString(responseDto.getBillCycle()) ? responseDto.getBillCycle() : "NA";
                        utilityBlock.billDate = Util.isValidString(responseDto.getBillDate()) ? responseDto.getBillDate() : "NA";
                        utilityBlock.feSessionId = getFeSessionId();
                        // A missing flag allows decimal payment, and a present flag allows it only
                        // when it equals Y exactly.
                        utilityBlock.isDecimalPaymentAllowed = responseDto.getDecimalPaymentAllowed() != null ? isDecimalPaymentAllowed(responseDto.getDecimalPaymentAllowed()) : true;
                        utilityBlock.maxAdvanceAmount = responseDto.getMaxAdvanceAmount();
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("utilityblock", utilityBlock);
                        if (!isStateSaved()) {
                                navigateToSummary(bundle);
                        } else {
                                billfetchedDone = bundle;
                        }
                } else {
                        Toast.makeText(getContext(), "Bill Not Fetched.\n" + fetchBillResponse.getMessageText(), Toast.LENGTH_LONG).show();
                }
        }

        /**
         * On success the BBPS reference, transaction id and time are stored. Error code 99105
         * reopens the MPIN dialog with the server's message and returns without navigating, so the
         * user can retry with the same utilityBlock. Every other failure records NA defaults and
         * an error message. In both cases the result screen opens, or the block is held for
         * onResume.
         */
        @Subscribe
        public void onBillPaid(RetPayBillGEvent event) {
                DialogUtil.dismissLoadingDialog();
                RetPayBillResponse responseBillPaid = event.getResponse();
                if (responseBillPaid.getCode() == 0 && responseBillPaid.getResponseDTO() != null) {
                        RetPayBillResponseDto responseDto = responseBillPaid.getResponseDTO();
                        utilityBlock.bbpsRefNumber = Util.isValidString(responseDto.getBbpsRefNo()) ? responseDto.getBbpsRefNo() : "";
                        utilityBlock.txnId = Util.isValidString(responseDto.getVoltTxnId()) ? responseDto.getVoltTxnId() : "";
                        utilityBlock.txnDateTime = Util.isValidString(responseDto.getTxnDateTime()) ? responseDto.getTxnDateTime() : "";
                        utilityBlock.isSucess = true;
                } else {
                        if (responseBillPaid.getErrorCode().equalsIgnoreCase("99105")) {
                                paybill(responseBillPaid.getMessageText());
                                return;
                        } else {
                                if (responseBillPaid.getResponseDTO() != null) {
                                        utilityBlock.txnId = responseBillPaid.getResponseDTO().getVoltTxnId() == null ? "NA" : responseBillPaid.getResponseDTO().getVoltTxnId();
                                        utilityBlock.txnDateTime = responseBillPaid.getResponseDTO().getTxnDateTime() == null ? "NA" : responseBillPaid.getResponseDTO().getTxnDateTime();
                                } else {
                                        utilityBlock.txnDateTime = "NA";
                                        utilityBlock.txnId = "NA";
                                }
                                // A timeout gets the app's own timeout text and the isTimeOut
                                // flag. Other failures show the server's message text.
                                if(responseBillPaid.isVoltRequestTimeOut()){
                                        utilityBlock.isTimeOut = true;
                                        utilityBlock.errMsg = getString(R.string.payment_timeout_msg);
                                }else {
                                        utilityBlock.errMsg = responseBillPaid.getMessageText();
                                }
                                utilityBlock.isSucess = false;
                        }
                }
                Bundle bundle = new Bundle();
                bundle.putParcelable("utilityblock", utilityBlock);
                if (!isStateSaved()) {
                        navigateToResult(bundle);
                } else {
                        billPaidDone = bundle;
                }
        }

        /**
         * Shows the fee and caches it under the current amount's key. It then checks amount plus
         * fee against the stored balance. For example, with a balance of 1000, an amount of 995
         * and a fee of 10, the total is 1005, so the error shows and the button hides.
         * isCCFFetched becomes true only after a fee string was parsed, so any failure makes the
         * next tap ask again.
         */
        @Subscribe
        public void onCCFFetched(FetchCCFTab2Event event) {
                DialogUtil.dismissLoadingDialog();
                FetchCCFResponse ccfResponse = event.getResponse();
                isCCFFetched = false;
                if (ccfResponse.getCode() == 0) {
                        FetchCCFResponseDto ccfResponseDto = ccfResponse.getResponseDTO();
                        if (ccfResponseDto != null && ccfResponseDto.getTotalConvFee() != null && ccfResponseDto.getTotalConvFee().length() > 0) {
                                float cc = Util.getParseFloat(ccfResponseDto.getTotalConvFee());
                                mView.findViewById(R.id.ll_utility_fields_convenience).setVisibility(View.VISIBLE);
                                ((TextView) mView.findViewById(R.id.tv_utility_fields_Convenience_amount)).setText(getString(R.string.convenience_charge, cc + ""));
                                // The amount is read from the field when the reply arrives, and
                                // this is the key the fee is cached under.
                                float amount = Util.getParseFloat(amountLayout.getEditText().getText().toString().trim());
                                float thr = Util.getParseFloat(APBSharedPrefrenceUtil.getString("Retailer Balance","0"));
                                ccfMap.put(amount + "", cc + "");
                                if (amount + cc > thr) {
                                        mView.findViewById(R.id.tv_utility_fields_error).setVisibility(View.VISIBLE);
                                        mView.findViewById(R.id.btn_utility_fields_fetch_bill).setVisibility(View.GONE);

                                } else {
                                        mView.findViewById(R.id.tv_utility_fields_error).setVisibility(View.GONE);
                                        mView.findViewById(R.id.btn_utility_fields_fetch_bill).setVisibility(View.VISIBLE);
                                        ((Button) mView.findViewById(R.id.btn_utility_fields_fetch_bill)).setText("Pay Bill");
                                }
                                utilityBlock.ccf = cc + "";
                                isCCFFetched = true;
                        } else {
                                Toast.makeText(getContext(), "Convenience Fees not fetched", Toast.LENGTH_SHORT).show();
                        }
                } else {
                        Toast.makeText(getContext(), (ccfResponse.getMessageText() != null && ccfResponse.getMessageText().length() > 0) ? ccfResponse.getMessageText() : "Something went wrong!!", Toast.LENGTH_SHORT).show();
                }
        }

        /**
         * The action button submits through doDataCollection, the complaints link opens the BBPS
         * web view, and the pspcl link starts WebviewActivity with the URL passed under loadUrl.
         */
        @Override
        public void onClick(View v) {
                if (v.getId() == R.id.btn_utility_fields_fetch_bill) {
                        doDataCollection();
                } else if(v.getId() == R.id.tv_bbps_complaints){
                        WebViewUtil.openBBPSWebView(getActivity(), getString(R.string.url_bill_desk));
                } else if(v.getId() == R.id.tv_pspcl_link){
                        Intent intent = new Intent(getActivity(), WebviewActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("loadUrl", getString(R.string.pspcl_link));
                        intent.putExtras(bundle);
                        ActivityUtils.INSTANCE.startSecureActivity(getActivity(), intent);
                }

        }

        /**
         * Registers on the bus before init, and onDestroyView unregisters, so reply handlers work
         * only while this view exists. Every handler reaches into mView.
         */
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
                mView = inflater.inflate(R.layout.frag_utility_fields, container, false);
                BusProvider.getInstance().register(this);
                init();
                return mView;
        }

        @Override
        public void onDestroyView() {
                super.onDestroyView();
                BusProvider.getInstance().unregister(this);
        }

        /**
         * Replays any navigation held while state was saved. Each bundle is cleared after use, so
         * it is replayed once.
         */
        @Override
        public void onResume() {
                super.onResume();
                if (billfetchedDone != null) {
                        navigateToSummary(billfetchedDone);
                        billfetchedDone = null;
                }
                if (billPaidDone != null) {
                        navigateToResult(billPaidDone);
                        billPaidDone = null;
                }
        }

        /**
         * A valid reply with at least one biller fills the spinner and attaches the selection
         * listener. A reply with code 0 but no billers shows the server message, and any other
         * reply shows a retry toast.
         */
        @Subscribe
        public void onRetNationalBillersFetched(RetFetchBillNationalEvent event) {
                DialogUtil.dismissLoadingDialog();
                RetFetchBillNationalResponse response = event.getResponse();
                if (response != null && response.getCode() == 0) {
                        RetFetchBillNationalResponseDto responseDto = response.getResponseDTO();
                        if (responseDto != null && responseDto.getBillers() != null && responseDto.getBillers().size() > 0) {
                                baseList = responseDto.getBillerList();
                                baseSpinner.setAdapter(new ArrayAdapter<String>(getContext(), R.layout.spinner_item, baseList));
                                mNationalBillers = responseDto.getBillers();
                                baseSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                        @Override
                                        public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                                                // A new session id is made on every selection
                                                // report, even when the position has not changed.
                                                feSessionId = Util.sessionId();
                                                // A negative position clears everything and drops
                                                // the biller. A different position clears
                                                // everything, loads that biller, shows the BBPS
                                                // badge only for BBPS billers and starts setViews
                                                // from the first reference. The same position again
                                                // leaves the form untouched.
                                                if (position < 0) {
                                                        clearViews(0);
                                                        currentBill = null;
                                                        billerIndexSelect = -1;
                                                        mView.findViewById(R.id.img_utility_bbps_fields).setVisibility(View.GONE);
                                                } else if (billerIndexSelect != position) {
                                                        if (position >= 0) {
                                                                clearViews(0);
                                                                currentBill = mNationalBillers.get(position);
                                                                if(currentBill != null && currentBill.isBbps()){
                                                                        mView.findViewById(R.id.img_utility_bbps_fields).setVisibility(View.VISIBLE);
                                                                } else {
                                                                        mView.findViewById(R.id.img_utility_bbps_fields).setVisibility(View.GONE);
                                                                }
                                                                billerIndexSelect = position;
                                                                setViews(0);
                                                        }
                                                }
                                        }

                                        @Override
                                        public void onNothingSelected(AdapterView<?> adapterView) {

                                        }
                                });

                        } else {
                                Toast.makeText(getContext(), "Something Went Wrong!! " + response.getMessageText(), Toast.LENGTH_LONG).show();
                        }
                } else {
                        Toast.makeText(getContext(), "No Billers Data been has fetched, please retry after some time", Toast.LENGTH_LONG).show();
                }
        }

        /**
         * Shows the MPIN dialog, passing any previous error text under utilityMpinError so the
         * dialog can show it. Proceeding sends the payment with the entered MPIN, and forgot MPIN
         * does nothing here.
         */
        private void paybill(String errorText) {
                DialogMpin dialogMpin = new DialogMpin();
                Bundle bundle = new Bundle();
                bundle.putString("utilityMpinError",errorText);
                dialogMpin.setArguments(bundle);
                dialogMpin.setListener(new DialogMpin.OnMpinDialogButtonClicked() {
                        @Override
                        public void onProceedClick(String mpinNo) {
                                makePaymentRequest(mpinNo);
                        }

                        @Override
                        public void onForgetMPinClick() {

                        }
                });
                dialogMpin.show(getActivity().getSupportFragmentManager(), "DialogMpin");
        }

    /**
     * The comparison is case-sensitive, so only an uppercase Y allows decimals.
     */
    private boolean isDecimalPaymentAllowed(String isDecimalAllowed) {
            return isDecimalAllowed.equals("Y") ? true : false;

    }

    /**
     * Returns the default creation extras from the superclass unchanged.
     */
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return super.getDefaultViewModelCreationExtras();
    }

    /**
     * Returns null, so no journey name is supplied.
     */
    @Override
    public FirebaseJourneyName getEventJourneyName() {
        return null;
    }

    /**
     * Returns null, so no screen name is supplied.
     */
    @Override
    public FirebaseScreenName getEventScreenName() {
        return null;
    }
}
