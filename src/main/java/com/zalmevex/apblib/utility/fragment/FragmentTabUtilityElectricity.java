/*
 * Runs an electricity bill-payment screen. The user picks a state and then a biller, from a list
 * that is either cached for the current day or loaded from the server, and then fills in the
 * reference fields the chosen bill describes. After that the user either fetches the bill online
 * or enters an amount and pays directly after giving an MPIN. Background tasks go to executors,
 * and their replies arrive as Otto bus events in the @Subscribe handlers, which dismiss the
 * loading dialog and update views or navigate. One UtilityBlock gathers every reference, amount,
 * fee and reply field and is handed as a parcelable to the summary or result screen. Navigation
 * that arrives while the fragment state is saved is parked in a Bundle field and replayed in
 * onResume.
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
import com.zalmevex.apblib.utility.dto.RetFetchBillStateResponseDto;
import com.zalmevex.apblib.utility.dto.RetPayBillResponseDto;
import com.zalmevex.apblib.utility.dto.UtilityBlock;
import com.zalmevex.apblib.utility.dto.ValidationDto;
import com.zalmevex.apblib.utility.event.FetchBillElectricityEvent;
import com.zalmevex.apblib.utility.event.FetchCCFTab1Event;
import com.zalmevex.apblib.utility.event.RetFetchBillStateEvent;
import com.zalmevex.apblib.utility.event.RetPayBillEEvent;
import com.zalmevex.apblib.utility.response.FetchBillResponse;
import com.zalmevex.apblib.utility.response.FetchCCFResponse;
import com.zalmevex.apblib.utility.response.RetFetchBillStateResponse;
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
import java.util.TreeMap;
import java.util.regex.Pattern;

import org.json.JSONObject;

import com.squareup.otto.Subscribe;

public class FragmentTabUtilityElectricity extends FragmentAPBBase implements View.OnClickListener {
    /**
     * Root of the inflated layout. Every findViewById in this class goes through it, so no view
     * work may run before onCreateView has assigned it.
     */
    private View mView;

    //Customer Number Field
    private TextInputLayout customerNoLayout, amountLayout;

    /**
     * The base spinner lists state names. The biller spinner lists the billers of the chosen state
     * and is refilled on every state selection.
     */
    private SpinnerView baseSpinner,billerSpinner;


    /**
     * State names in the order shown by the base spinner, so a spinner position indexes straight
     * into this list.
     */
    private ArrayList<String> baseList;
    /**
     * Maps a state name, as found in baseList, to that state's Biller. A state selection looks it
     * up with baseList.get(position).
     */
    private TreeMap<String, RetFetchBillStateResponseDto.Biller> billers;
    private TextView tv_bbps_complaints;
    /**
     * currentBillers is set on state selection. currentBill is set on biller selection, and its
     * getReferences() drives the reference slots 0 to 4.
     */
    private RetFetchBillStateResponseDto.Biller currentBillers;
    private RetFetchBillStateResponseDto.Bill currentBill;
    /**
     * A value of -1 means nothing is chosen. doDataCollection refuses to proceed while either
     * index is -1.
     */
    private int baseIndexSelect = -1, billerIndexSelect = -1;

    private RelativeLayout relativeLayoutAmount;


    /**
     * Parallel arrays indexed by reference position. Reference i shows either spinnerIds[i] or
     * textInputIds[i], so a bill can carry at most five references.
     */
    private int[] spinnerIds = {R.id.spinner_ref1, R.id.spinner_ref2, R.id.spinner_ref3, R.id.spinner_ref4, R.id.spinner_ref5},
            textInputIds = {R.id.input_layout_utility_ref1, R.id.input_layout_utility_ref2, R.id.input_layout_utility_ref3, R.id.input_layout_utility_ref4, R.id.input_layout_utility_ref5};

    /**
     * Fee per amount, keyed by the amount parsed to float and turned back into a string. For
     * example, typing "100" gives the key "100.0", and a fetched fee of 12.5 is stored as "12.5".
     */
    private HashMap<String, String> ccfMap;
    /**
     * True once the fee for the amount now typed is known. For a bbps bill, doDataCollection
     * fetches the fee first while this is false, instead of paying.
     */
    private boolean isCCFFetched = false;
    /**
     * Replaced with a fresh instance in init, so each view creation starts with an empty block.
     */
    private UtilityBlock utilityBlock = new UtilityBlock();

    /**
     * Stays empty until getFeSessionId creates it or a state selection replaces it. All requests
     * in one flow share it.
     */
    private String feSessionId = "";

    /**
     * Navigation bundles held back because they arrived after the state was saved. onResume
     * consumes them and sets them back to null.
     */
    private Bundle billFetchedDone = null, billPaidDone = null;

    /**
     * Uses the cached state/biller JSON only when the stored day-of-year equals today's
     * day-of-year; otherwise it refetches. With no stored day, the default -1 never matches, so
     * the first run always fetches.
     */
    public void checkForElectricityBaseList() {
        if (APBSharedPrefrenceUtil.getInteger("catchedStatewiseBillerDAte", -1) != Calendar.getInstance().get(Calendar.DAY_OF_YEAR)) {
            fetchRetBillers();
        } else {
            String jsonString = APBSharedPrefrenceUtil.getString("statewiseBillersCatched", "");

            // An empty or missing cache string falls through to a network fetch, just like a stale
            // day.
            if (jsonString != null && !jsonString.isEmpty()) {
                try {
                    // The cached JSON is wrapped as a normal state event and posted, so
                    // onRetStateBillersFetched handles it exactly like a server reply. Because
                    // Otto delivers on post, the handler runs before this method returns.
                    JSONObject json = new JSONObject(jsonString);
                    RetFetchBillStateEvent retStateBiller = new RetFetchBillStateEvent(new RetFetchBillStateResponse(json));
                    BusProvider.getInstance().post(retStateBiller);
                } catch (Exception e) {
                    fetchRetBillers();
                }
            } else {
                fetchRetBillers();
            }
        }
    }

    /**
     * Binds the views, installs the biller and amount listeners, resets the fee cache and the
     * block, then starts loading the state list. onCreateView must call it after mView is
     * inflated.
     */
    public void init() {
        //Typeface
        Typeface typeface = Util.getTondoRegularTypeFace(getContext());

        //Textinupt layouts
        customerNoLayout = (TextInputLayout) mView.findViewById(R.id.input_layout_utility_number);
        amountLayout = (TextInputLayout) mView.findViewById(R.id.input_layout_utility_fields_amount);

        //Spinners
        baseSpinner = (SpinnerView) mView.findViewById(R.id.spinner_base);
        billerSpinner = (SpinnerView) mView.findViewById(R.id.spinner_biller);

        //Relative Layouts
        relativeLayoutAmount = (RelativeLayout) mView.findViewById(R.id.rr_utility_fields_amount);

        //FETCH BILL BUTTON
        mView.findViewById(R.id.btn_utility_fields_fetch_bill).setOnClickListener(this);

        Util.setInputNumberLayout(customerNoLayout, typeface);
        Util.setInputLayouts(amountLayout, typeface);

        // A new fee cache for each view creation, so fees fetched earlier do not carry into a new
        // session of the screen.
        ccfMap = new HashMap<String, String>();

        ((TextView) mView.findViewById(R.id.tv_utility_fields_convenience_text)).setTypeface(typeface);
        ((TextView) mView.findViewById(R.id.tv_utility_fields_Convenience_amount)).setTypeface(typeface);

        ((TextView) mView.findViewById(R.id.tv_utility_fields_error)).setTypeface(typeface);

        ((TextView) mView.findViewById(R.id.tv_utility_fields_Convenience_amount)).setText(getString(R.string.convenience_charge, "0"));

        // The block's subCategory is fixed to ELECTRICITY here, and makeFetchBillRequest and
        // makePaymentRequest send this value on.
        utilityBlock = new UtilityBlock();

        utilityBlock.subCategory = "ELECTRICITY";


        baseSpinner.setFloatingLabelText(R.string.spinner_state);
        baseSpinner.setHint(R.string.spinner_state);


        // The state spinner starts with an empty adapter and no selection.
        // onRetStateBillersFetched later fills it and attaches its listener.
        baseSpinner.setAdapter(new ArrayAdapter(getContext(), R.layout.spinner_item));

        baseSpinner.setSelection(-1);


        // Starts empty; a state selection fills it with that state's biller names.
        billerSpinner.setAdapter(new ArrayAdapter(getContext(), R.layout.spinner_item));
        billerSpinner.setVisibility(View.VISIBLE);


        // Rebuilds the reference fields whenever a different biller is picked.
        billerSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Runs before currentBill changes, so it clears the fields and block slots of the
                // previously chosen bill, using that bill's reference count.
                clearViews(0);

                // A negative position means the selection was cleared. The bill is dropped and the
                // bbps image is hidden.
                if (position < 0) {
                    currentBill = null;
                    billerIndexSelect = -1;
                    mView.findViewById(R.id.img_utility_bbps_fields).setVisibility(View.GONE);
                } else if (billerIndexSelect != position && position >= 0) {
                    // getBills() is indexed by the same position as the names in getBillerList()
                    // shown in the spinner.
                    currentBill = currentBillers.getBills().get(position);

                    if (currentBill.isBbps())
                        mView.findViewById(R.id.img_utility_bbps_fields).setVisibility(View.VISIBLE);
                    else
                        mView.findViewById(R.id.img_utility_bbps_fields).setVisibility(View.GONE);

                    // Recording the index before setViews lets doDataCollection see that a biller
                    // is chosen. The guard above skips a rebuild when the same index comes in
                    // again.
                    billerIndexSelect  = position;
                    // Shows the fields from reference 0 onward. It stops at the first spinner that
                    // still needs a choice.
                    setViews(0);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Validates the typed amount live against the retailer balance and switches the button
        // between fetching the fee and paying.
        amountLayout.getEditText().addTextChangedListener(
                new TextWatcher() {

                    public void afterTextChanged(Editable s) {
                    }

                    public void beforeTextChanged(CharSequence s, int start,
                                                  int count, int after) {
                    }

                    public void onTextChanged(CharSequence s, int start,
                                              int before, int count) {

                        // Util.getParseFloat turns the typed text into the amount. The result is
                        // compared with the balance read from shared preferences under "Retailer
                        // Balance", which defaults to "0".
                        float amt = Util.getParseFloat(s.toString());

                        float balance = Util.getParseFloat(APBSharedPrefrenceUtil.getString("Retailer Balance", "0"));
                        // A zero or empty amount hides both the error and the button. For example,
                        // clearViews setting the text to "" lands here.
                        if (amt <= 0f) {
                            mView.findViewById(R.id.tv_utility_fields_error).setVisibility(View.GONE);
                            mView.findViewById(R.id.btn_utility_fields_fetch_bill).setVisibility(View.GONE);

                        } else if (amt > balance) {
                            mView.findViewById(R.id.tv_utility_fields_error).setVisibility(View.VISIBLE);
                            mView.findViewById(R.id.btn_utility_fields_fetch_bill).setVisibility(View.GONE);
                        } else {


                            // Amount within the balance: the button is shown. Its text then
                            // depends on whether a fee is needed and already known.
                            mView.findViewById(R.id.btn_utility_fields_fetch_bill).setVisibility(View.VISIBLE);
                            mView.findViewById(R.id.tv_utility_fields_error).setVisibility(View.GONE);

                            // For a bbps bill the fee must be known. A cached fee for this exact
                            // amount string makes the button pay at once; otherwise the button
                            // asks to fetch the fee.
                            if (currentBill != null && currentBill.isBbps()) {
                                isCCFFetched = false;
                                mView.findViewById(R.id.ll_utility_fields_convenience).setVisibility(View.VISIBLE);
                                if (ccfMap.containsKey("" + amt)) {
                                    isCCFFetched = true;
                                    // Reuses the cached fee. Typing "100" again after a fee of
                                    // 12.5 was fetched for it sets ccf to "12.5" without a new
                                    // request.
                                    utilityBlock.ccf = ccfMap.get("" + amt);
                                    ((Button) mView.findViewById(R.id.btn_utility_fields_fetch_bill)).setText(getString(R.string.btn_pay_bill));
                                    ((TextView) mView.findViewById(R.id.tv_utility_fields_Convenience_amount)).setText(getString(R.string.convenience_charge, "" + ccfMap.get("" + amt)));
                                } else {
                                    ((TextView) mView.findViewById(R.id.tv_utility_fields_Convenience_amount)).setText(getString(R.string.convenience_charge, ""));
                                    ((Button) mView.findViewById(R.id.btn_utility_fields_fetch_bill)).setText(getString(R.string.fetch_fee));
                                }
                            } else {
                                // A non-bbps bill needs no fee, so the fee row is hidden and the
                                // button pays directly.
                                mView.findViewById(R.id.ll_utility_fields_convenience).setVisibility(View.GONE);
                                ((Button) mView.findViewById(R.id.btn_utility_fields_fetch_bill)).setText(getString(R.string.btn_pay_bill));
                            }
                        }
                    }
                });

        // Runs after the spinners and the watcher exist, because the cached path calls the state
        // handler synchronously, and that handler touches these views.
        checkForElectricityBaseList();

        tv_bbps_complaints = (TextView) mView.findViewById(R.id.tv_bbps_complaints);
        tv_bbps_complaints.setTypeface(typeface);
        // Html.fromHtml renders the markup held in the string resource so the text shows as
        // formatted link text.
        tv_bbps_complaints.setText(Html.fromHtml(getString(R.string.bbps_complaint)));
        tv_bbps_complaints.setOnClickListener(this);

        TextView pspclLink = (TextView) mView.findViewById(R.id.tv_pspcl_link);
        pspclLink.setTypeface(typeface);
        pspclLink.setText(Html.fromHtml(getString(R.string.navigate_pspcl)));
        pspclLink.setOnClickListener(this);

    }

    /**
     * Creates the session id lazily, so the first request of a flow fixes it and later requests
     * reuse it.
     */
    private String getFeSessionId() {
        if (TextUtils.isEmpty(feSessionId)) {
            feSessionId = Util.sessionId();
        }
        return feSessionId;
    }

    /**
     * A fresh empty adapter clears the biller list. clearViews(0) then resets every reference
     * field of the current bill.
     */
    private void clearAllViews() {
        billerSpinner.setAdapter(new ArrayAdapter(getContext(), R.layout.spinner_item));
        clearViews(0);
    }

    /**
     * Hides and empties the reference fields from position level up to the last reference of
     * currentBill, clears the matching block slots, and resets the amount and button. Spinner
     * listeners call it with POSITION + 1 so the earlier choices survive.
     */
    private void clearViews(int level) {
        if (currentBill != null) {
            ArrayList<RetFetchBillStateResponseDto.Bill.Configurable> conf = currentBill.getReferences();
            // Resets the spinner adapter, the input length filter, the text and the hint for each
            // slot. A later setViews then starts from a blank field.
            for (int i = level; i < conf.size(); i++) {
                ((SpinnerView) mView.findViewById(spinnerIds[i])).setAdapter(new ArrayAdapter(getContext(), R.layout.spinner_item));
                ((TextInputLayout) mView.findViewById(textInputIds[i])).getEditText().setFilters(new InputFilter[]{});
                ((TextInputLayout) mView.findViewById(textInputIds[i])).getEditText().setText("");
                ((TextInputLayout) mView.findViewById(textInputIds[i])).setHint("");
                mView.findViewById(spinnerIds[i]).setVisibility(View.GONE);
                mView.findViewById(textInputIds[i]).setVisibility(View.GONE);
            }

            // The bbps flags and the fee are cleared on every call. doDataCollection sets them
            // again from currentBill.
            utilityBlock.isBBPS = false;
            utilityBlock.bbpsStatus = "";
            utilityBlock.ccf = "";

            // falls through so that every reference from level up to the last one is reset
            switch (conf.size() - 1) {
                // Example: a bill with 3 references cleared from level 1 enters case 2, clears
                // ref3, falls into case 1, clears ref2, then breaks at case 0 because level > 0,
                // so ref1 is kept.
                case 4:
                    if (level > 4) break;
                    utilityBlock.ref5Label = "";
                    utilityBlock.ref5Value = "";
                    utilityBlock.ref5ShownLevelValue = "";
                case 3:
                    if (level > 3) break;
                    utilityBlock.ref4Label = "";
                    utilityBlock.ref4Value = "";
                    utilityBlock.ref4ShownLevelValue = "";
                case 2:
                    if (level > 2) break;
                    utilityBlock.ref3Label = "";
                    utilityBlock.ref3Value = "";
                    utilityBlock.ref3ShownLevelValue = "";
                case 1:
                    if (level > 1) break;
                    utilityBlock.ref2Label = "";
                    utilityBlock.ref2Value = "";
                    utilityBlock.ref2ShownLevelValue = "";
                case 0:
                    if (level > 0) break;
                    utilityBlock.ref1Label = "";
                    utilityBlock.ref1Value = "";
                    utilityBlock.ref1ShownLevelValue = "";

            }

        }

        // These resets run even when currentBill is null, so the button and amount area are always
        // hidden after a clear.
        mView.findViewById(R.id.btn_utility_fields_fetch_bill).setVisibility(View.GONE);
        mView.findViewById(R.id.ll_utility_fields_convenience).setVisibility(View.GONE);
        mView.findViewById(R.id.tv_utility_fields_error).setVisibility(View.GONE);
        relativeLayoutAmount.setVisibility(View.GONE);
        // Emptying the amount fires the amount watcher with 0, which also hides the error and the
        // button.
        amountLayout.getEditText().setText("");
        ((Button) mView.findViewById(R.id.btn_utility_fields_fetch_bill)).setText(R.string.btn_fetch_bill);
        // Any fee known for the earlier amount no longer applies once the fields are cleared.
        isCCFFetched = false;
    }

    /**
     * Handles the state/biller list, whether it comes from the network or is replayed from the day
     * cache.
     */
    @Subscribe
    public void onRetStateBillersFetched(RetFetchBillStateEvent event) {
        // Called for the cached path too, where no dialog was shown by this class.
        DialogUtil.dismissLoadingDialog();


        RetFetchBillStateResponse retStateBillersResponse = event.getResponse();
        // Two success checks: the response wrapper's int code must be 0, and the DTO's string code
        // must be "0". A failure at either level shows a different toast.
        if (retStateBillersResponse != null && retStateBillersResponse.getCode() == 0) {
            RetFetchBillStateResponseDto responseDTO = retStateBillersResponse.getResponseDTO();

            if (responseDTO != null && responseDTO.getCode().equalsIgnoreCase("0")) {
                if (responseDTO.getBillers() != null) {

                    // billers and baseList come from the same response, so every name in baseList
                    // is a key expected in billers.
                    billers = responseDTO.getBillers().getBillers();
                    baseList = responseDTO.getBillers().getStateList();

                    baseSpinner.setAdapter(new ArrayAdapter(getContext(), R.layout.spinner_item, baseList));


                    // The state listener is attached only here, once data exists, so a selection
                    // always has baseList and billers to read.
                    baseSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                            // Clears using the old currentBill before it is nulled or replaced.
                            // Otherwise the previous bill's fields would stay on screen.
                            clearAllViews();
                            mView.findViewById(R.id.img_utility_bbps_fields).setVisibility(View.GONE);
                            // Each state choice starts a new session id, so the fee, fetch and pay
                            // requests that follow share a fresh id.
                            feSessionId = Util.sessionId();

                            if (position < 0) {
                                baseIndexSelect = -1;
                                currentBillers = null;
                                currentBill = null;
                            } else if (baseIndexSelect != position && position >= 0) {
                                baseIndexSelect = position;

                                String base = baseList.get(position);

                                currentBillers = billers.get(base);

                                ArrayList<String> billerList = currentBillers.getBillerList();

                                // The biller spinner's own listener fires when the user picks from
                                // this new list and sets currentBill.
                                billerSpinner.setAdapter(new ArrayAdapter(getContext(), R.layout.spinner_item, billerList));
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }
                    });

                } else {
                    Toast.makeText(getContext(), "Something Went Wrong!!!", Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(getContext(), "Something Went Wrong!! " + retStateBillersResponse.getMessageText(), Toast.LENGTH_LONG).show();
            }

        } else {
            Toast.makeText(getContext(), "No State Data has been fetched, please retry after some time", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * On success, copies the fetched bill into the block and moves to the summary screen. On
     * failure, it only shows a toast.
     */
    @Subscribe
    public void onBillFetched(FetchBillElectricityEvent event) {
        DialogUtil.dismissLoadingDialog();
        FetchBillResponse fetchBillResponse = event.getResponse();
        if (fetchBillResponse.getCode() == 0 && fetchBillResponse.getResponseDTO() != null) {
            FetchBillResponseDto fetchBillElectricityResponseDTO = fetchBillResponse.getResponseDTO();

            utilityBlock.billDueDate = fetchBillElectricityResponseDTO.getBillDueDate();
            utilityBlock.dueAmount = fetchBillElectricityResponseDTO.getBillAmount();
            utilityBlock.billerNumber = fetchBillElectricityResponseDTO.getBillNumber();
            // Optional reply fields become "" when not valid. billCycle and billDate fall back to
            // "NA", presumably so the summary has text to show.
            utilityBlock.ccf = Util.isValidString(fetchBillElectricityResponseDTO.getTotalConvFee()) ? fetchBillElectricityResponseDTO.getTotalConvFee() : "";
            utilityBlock.billDueDate1 = Util.isValidString(fetchBillElectricityResponseDTO.getBillDueDate1()) ? fetchBillElectricityResponseDTO.getBillDueDate1() : "";
            utilityBlock.billAmount1 = Util.isValidString(fetchBillElectricityResponseDTO.getBillAmount1()) ? fetchBillElectricityResponseDTO.getBillAmount1() : "";
            utilityBlock.filler3 = Util.isValidString(fetchBillElectricityResponseDTO.getFiller3()) ? fetchBillElectricityResponseDTO.getFiller3() : "";
            utilityBlock.customerName = Util.isValidString(fetchBillElectricityResponseDTO.getCustomerName()) ? fetchBillElectricityResponseDTO.getCustomerName() : "";
            utilityBlock.billCycle = Util.isValidString(fetchBillElectricityResponseDTO.getBillCycle()) ? fetchBillElectricityResponseDTO.getBillCycle() : "NA";
            utilityBlock.billDate = Util.isValidString(fetchBillElectricityResponseDTO.getBillDate()) ? fetchBillElectricityResponseDTO.getBillDate() : "NA";
            // Records the session id that this fetch flow used, so the later screens carry the
            // same id.
            utilityBlock.feSessionId = getFeSessionId();
            utilityBlock.threeMonthsBiller = fetchBillElectricityResponseDTO.getThreeMonthsBiller();
            utilityBlock.billAmountDetailList = fetchBillElectricityResponseDTO.getBillAmountDetails();
            // A missing decimal flag counts as allowed. A present flag is allowed only when it
            // equals "Y" exactly.
            utilityBlock.isDecimalPaymentAllowed = fetchBillElectricityResponseDTO.getDecimalPaymentAllowed() == null ? true : isDecimalPaymentAllowed(fetchBillElectricityResponseDTO.getDecimalPaymentAllowed());
            utilityBlock.maxAdvanceAmount = fetchBillElectricityResponseDTO.getMaxAdvanceAmount();
            Bundle bundle = new Bundle();
            bundle.putParcelable("utilityblock", utilityBlock);
            // A fragment transaction committed after the state is saved throws
            // IllegalStateException, so the bundle is parked and onResume navigates instead.
            if (!isStateSaved()) {
                navigateToSummary(bundle);
            } else {
                billFetchedDone = bundle;
            }
        } else {
            Toast.makeText(getContext(), "Bill Not Fetched.\n" + fetchBillResponse.getMessageText(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Fills the block with the payment outcome and shows the result screen. The one exception is
     * error code "99105", which reopens the MPIN dialog instead.
     */
    @Subscribe
    public void onBillPaid(RetPayBillEEvent event) {
        DialogUtil.dismissLoadingDialog();
        RetPayBillResponse retPayBillElectricityResponse = event.getResponse();


        if (retPayBillElectricityResponse.getCode() == 0 && retPayBillElectricityResponse.getResponseDTO() != null) {
            RetPayBillResponseDto retPayBillResponseDTO = retPayBillElectricityResponse.getResponseDTO();
            // On success the block gets the bbps reference, the transaction id and the transaction
            // time, each "" when the reply leaves it invalid.
            utilityBlock.isSucess = true;
            utilityBlock.bbpsRefNumber = Util.isValidString(retPayBillResponseDTO.getBbpsRefNo()) ? retPayBillResponseDTO.getBbpsRefNo() : "";
            utilityBlock.txnId = Util.isValidString(retPayBillResponseDTO.getVoltTxnId()) ? retPayBillResponseDTO.getVoltTxnId() : "";
            utilityBlock.txnDateTime = Util.isValidString(retPayBillResponseDTO.getTxnDateTime()) ? retPayBillResponseDTO.getTxnDateTime() : "";
        } else if (retPayBillElectricityResponse.getErrorCode().equalsIgnoreCase("99105")) {
            // wrong MPIN: ask for it again
            paybill(retPayBillElectricityResponse.getMessageText());
            // Returning here skips the result screen. The block and session stay as they were, so
            // a new MPIN resends the same payment data.
            return;
        } else {
            // On failure, the transaction id and time fall back to "NA" when the DTO or the field
            // is missing, so the result screen always has text.
            utilityBlock.isSucess = false;
            utilityBlock.txnId = retPayBillElectricityResponse.getResponseDTO() != null?(retPayBillElectricityResponse.getResponseDTO().getVoltTxnId() == null ? "NA" : retPayBillElectricityResponse.getResponseDTO().getVoltTxnId()):"NA";
            utilityBlock.txnDateTime = retPayBillElectricityResponse.getResponseDTO() != null?(retPayBillElectricityResponse.getResponseDTO().getTxnDateTime() != null ? retPayBillElectricityResponse.getResponseDTO().getTxnDateTime() : "NA"):"NA";
            // A timeout sets isTimeOut and uses the timeout message from resources. Any other
            // failure uses the server's message text.
            if (retPayBillElectricityResponse.isVoltRequestTimeOut()) {
                utilityBlock.isTimeOut = true;
                utilityBlock.errMsg = getString(R.string.payment_timeout_msg);
            } else
                utilityBlock.errMsg = retPayBillElectricityResponse.getMessageText();
        }

        Bundle resultBundle = new Bundle();
        resultBundle.putParcelable("utilityblock", utilityBlock);

        // Same saved-state guard as onBillFetched. The parked bundle is replayed in onResume.
        if (!isStateSaved())
            navigateToResult(resultBundle);
        else {
            billPaidDone = resultBundle;
        }

    }

    /**
     * Stores the fee for the current amount, shows it, and checks amount plus fee against the
     * balance before enabling payment.
     */
    @Subscribe
    public void onCCFFetched(FetchCCFTab1Event event) {
        DialogUtil.dismissLoadingDialog();

        FetchCCFResponse fetchCCFResponse = event.getResponse();

        // Cleared first, so any failure path below leaves the fee unknown and the next button
        // press fetches again.
        isCCFFetched = false;

        if (fetchCCFResponse.getCode() == 0) {
            FetchCCFResponseDto fetchCCFResponseDTO = fetchCCFResponse.getResponseDTO();
            if (fetchCCFResponseDTO != null && fetchCCFResponseDTO.getTotalConvFee() != null) {
                float convenienceFee = Util.getParseFloat(fetchCCFResponseDTO.getTotalConvFee());

                mView.findViewById(R.id.ll_utility_fields_convenience).setVisibility(View.VISIBLE);
                ((TextView) mView.findViewById(R.id.tv_utility_fields_Convenience_amount)).setText(getString(R.string.convenience_charge, "" + convenienceFee));

                // The amount is read again from the field. Its string key matches the one the
                // amount watcher uses, for example "100" giving "100.0".
                float currAmt = Util.getParseFloat(amountLayout.getEditText().getText().toString().trim());

                float balance = Util.getParseFloat(APBSharedPrefrenceUtil.getString("Retailer Balance", "0"));


                // Cached before the balance check, so typing the same amount again reuses the fee
                // even when the total was too high.
                ccfMap.put("" + currAmt, "" + convenienceFee);
                // Example: amount 490, fee 12.5, balance 500 gives 502.5 > 500, so the error is
                // shown and the button is hidden.
                if (currAmt + convenienceFee > balance) {
                    mView.findViewById(R.id.tv_utility_fields_error).setVisibility(View.VISIBLE);
                    mView.findViewById(R.id.btn_utility_fields_fetch_bill).setVisibility(View.GONE);
                } else {
                    mView.findViewById(R.id.tv_utility_fields_error).setVisibility(View.GONE);
                    mView.findViewById(R.id.btn_utility_fields_fetch_bill).setVisibility(View.VISIBLE);
                    ((Button) mView.findViewById(R.id.btn_utility_fields_fetch_bill)).setText("Pay Bill");
                }


                // Stored as the float's string, for example "12.5", which later screens read from
                // the block.
                utilityBlock.ccf = "" + convenienceFee;
                isCCFFetched = true;

            } else {
                Toast.makeText(getContext(), "Convenience Fees not fetched", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getContext(), (fetchCCFResponse.getMessageText() != null && fetchCCFResponse.getMessageText().length() > 0) ? fetchCCFResponse.getMessageText() : "Something went wrong!!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Routes the three clickable views: the button runs validation and the next step, the
     * complaint text opens a web view, and the link text opens WebviewActivity.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_utility_fields_fetch_bill) {
            doDataCollection();
        } else if (view.getId() == R.id.tv_bbps_complaints) {
            WebViewUtil.openBBPSWebView(getBaseActivity(), getString(R.string.url_bill_desk));
        } else if (view.getId() == R.id.tv_pspcl_link) {
            // The URL travels in the "loadUrl" extra, and ActivityUtils.startSecureActivity starts
            // the activity with the intent.
            Intent intent = new Intent(getBaseActivity(), WebviewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("loadUrl", getString(R.string.pspcl_link));
            intent.putExtras(bundle);
            ActivityUtils.INSTANCE.startSecureActivity(getBaseActivity(), intent);
        }
    }

    /**
     * Validates the customer number, the selections and every reference field, fills the block,
     * then either fetches the bill or pays directly. Any failed check sets an error on the field
     * and returns before any request.
     */
    private void doDataCollection() {
        // The customer number must pass Util's check with a length of 10. The messages name the
        // rule it enforces.
        if (!Util.isValidInputTextFieldValue(customerNoLayout, "Enter customer mobile number",
                "Enter valid mobile number starting with 6-9 of 10 digit", 10))
            return;

        // The customer number may not equal the logged-in mobile number stored under "mobileNo".
        String mobNumber = APBSharedPrefrenceUtil.getString("mobileNo", "");
        // The backreference matches strings made of one repeated digit, for example "9999999999",
        // and these are rejected as customer numbers.
        Pattern pattern = Pattern.compile("^([0-9])\\1*$");

        if (mobNumber.equalsIgnoreCase(customerNoLayout.getEditText().getText().toString())) {
            Util.setInputLayoutError(customerNoLayout, getString(R.string.retailer_no_match_customer_no_error));
            return;
        } else if (pattern.matcher(customerNoLayout.getEditText().getText().toString()).matches()) {
            Util.setInputLayoutError(customerNoLayout, getString(R.string.customer_no_validation));
            return;
        } else if (baseIndexSelect == -1) {
            // The remaining checks require a state, a biller and a bill in that order, each
            // setting a spinner error when missing.
            baseSpinner.setError("select state to proceed");
            return;
        } else if (billerIndexSelect == -1) {
            billerSpinner.setError("select biller to proceed");
            return;
        } else if (currentBill == null) {
            baseSpinner.setError("Something went wrong! Please re-initiate the process");
            return;
        }

        // Goes through the references in order and writes each one's label and value into the
        // block slot of the same index.
        ArrayList<RetFetchBillStateResponseDto.Bill.Configurable> conf = currentBill.getReferences();
        for (int i = 0; i < conf.size(); i++) {
            RetFetchBillStateResponseDto.Bill.Configurable configurable = conf.get(i);
            // Config-driven references are always spinners, so their value comes from the tags
            // that the spinner's listener stored.
            if (configurable.getConfig() != null) {
                setSpinnerValue(i);
                continue;
            } else if (configurable.getValidation() == null) {
                // A reference with neither config nor validation has no field and is skipped.
                continue;
            }

            ValidationDto validationDto = configurable.getValidation();

            ValidationDto.ValidationV v = validationDto.getValidation();

            // Type "D" is a spinner. Any other type is a text field checked against its length
            // rules.
            if (v != null && v.getType().equalsIgnoreCase("D"))
                setSpinnerValue(i);
            else {

                TextInputLayout contentLayout = (TextInputLayout) mView.findViewById(textInputIds[i]);

                // The label was stored as a tag under R.id.tv_info_certificate_header by setViews
                // and is used in the error messages.
                String label = (String) contentLayout.getTag(R.id.tv_info_certificate_header);
                String text = contentLayout.getEditText().getText().toString().trim();

                // Unparsable or missing limits turn into 0 through Util.getParseInteger, and 0
                // disables that check below.
                int max = Util.getParseInteger(v.getMax());
                int min = Util.getParseInteger(v.getMin());
                int fix = Util.getParseInteger(v.getFixedStr());

                // Checks in order: empty, exact length, minimum, maximum. Example: min 5, max 12
                // and text "1234" fails the minimum with a message naming 5.
                if (text.length() <= 0) {
                    contentLayout.setErrorEnabled(true);
                    contentLayout.setError("enter " + label);
                    return;
                } else if (fix != 0 && text.length() != fix) {
                    contentLayout.setErrorEnabled(true);
                    contentLayout.setError(label + " must be of " + fix + " characters");
                    return;
                } else if (min > 0 && text.length() < min) {
                    contentLayout.setErrorEnabled(true);
                    contentLayout.setError(label + " need to be of minimum " + min + " characters");
                    return;
                } else if (max > 0 && text.length() > max) {
                    contentLayout.setErrorEnabled(true);
                    contentLayout.setError(label + " need to be of maximum " + max + " characters");
                    return;
                }


                set(label, text, text, i);

            }
        }


        // Online-fetch bills only record the biller details and fetch. Other bills need an amount
        // and go to payment.
        if (currentBill.isOnlineBillFetch()) {
            utilityBlock.customerId = customerNoLayout.getEditText().getText().toString();
            utilityBlock.billerName = currentBill.getBillerName();
            utilityBlock.billerCode = currentBill.getBillerCode();
            utilityBlock.isPartialPay = currentBill.isPartialPay();
            utilityBlock.isBBPS = currentBill.isBbps();
            utilityBlock.isNPCIBillerEnable = currentBill.isNPCIBillerEnable();
            utilityBlock.bbpsStatus = currentBill.getBbpsStatus() != null ? currentBill.getBbpsStatus() : "";

            // A request is sent only with the fine-location permission granted, location enabled,
            // and both LocationUtil checks true. A false check shows an alert.
            if (PermissionUtil.checkPermission(getBaseActivity(), Manifest.permission.ACCESS_FINE_LOCATION) && Util.isLocationEnabled(getBaseActivity())) {
                if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia())
                    makeFetchBillRequest();
                else
                    Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
            } else {
                // Without the permission or with location off, initiateLocation(true) is called
                // and no request is sent on this press.
                initiateLocation(true);
            }
        } else {
            String amount = amountLayout.getEditText().getText().toString().trim();
            // The amount must pass Util's text check before it is parsed.
            if (!Util.isValidInputTextFieldValue(amountLayout, "enter amount")) {
                return;
            }

            try {
                // Stored as the float's string, so "150" becomes "150.0" in dueAmount. A value of
                // 0 is rejected.
                float dueamount = Util.getParseFloat(amount);
                if (dueamount == 0) {
                    Util.setInputLayoutError(amountLayout, "amount cannot be 0");
                    return;
                } else {
                    utilityBlock.dueAmount = "" + dueamount;
                }
            } catch (Exception e) {
                Util.setInputLayoutError(amountLayout, "Error with amount field. Please try again");
                return;
            }

            utilityBlock.customerId = customerNoLayout.getEditText().getText().toString();
            utilityBlock.billerName = currentBill.getBillerName();
            utilityBlock.billerCode = currentBill.getBillerCode();
            // Direct pay has no fetched bill, so the due date is "NA" and isDirectPay tells later
            // screens that no fetch was done.
            utilityBlock.billDueDate = "NA";
            utilityBlock.isBBPS = currentBill.isBbps();
            utilityBlock.bbpsStatus = currentBill.getBbpsStatus() != null ? currentBill.getBbpsStatus() : "";
            utilityBlock.isDirectPay = true;
            utilityBlock.isNPCIBillerEnable = currentBill.isNPCIBillerEnable();

            // A bbps bill whose fee is not yet known only fetches the fee on this press. The next
            // press, after onCCFFetched, goes to payment.
            if (currentBill.isBbps() && !isCCFFetched) {
                fetchCCFAmount();
            } else {
                // Same location gate as the online-fetch path, then the MPIN dialog.
                if (PermissionUtil.checkPermission(getBaseActivity(), Manifest.permission.ACCESS_FINE_LOCATION) && Util.isLocationEnabled(getBaseActivity())) {
                    if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia())
                        paybill();
                    else {
                        Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
                    }
                } else
                    initiateLocation(true);
            }
        }
    }

    /**
     * Shows the result screen as the only entry on the back stack.
     */
    private void navigateToResult(Bundle bundle) {
        Fragment fragment = new FragmentUtilityResult();
        fragment.setArguments(bundle);

        // clear the back stack, then show the result screen
        getBaseActivity().getSupportFragmentManager().popBackStack(null, 1);
        // Flag 1 is FragmentManager.POP_BACK_STACK_INCLUSIVE, and a null name pops every entry.
        // The result screen then becomes the only back-stack entry.
        getBaseActivity().getSupportFragmentManager().beginTransaction().addToBackStack("Payment Confirmation").replace(R.id.frag_container, fragment).commit();
    }


    /**
     * Requests the fee for the amount now typed. onCCFFetched dismisses the dialog this shows.
     */
    private void fetchCCFAmount() {
        FetchCCFRequestDto fetchCCFRequestDTO = new FetchCCFRequestDto();

        fetchCCFRequestDTO.setBiller(currentBill.getBillerCode());
        fetchCCFRequestDTO.setPaymentAmt(amountLayout.getEditText().getText().toString().trim());
        fetchCCFRequestDTO.setChannel("RAPP");
        fetchCCFRequestDTO.setFeSessionId(getFeSessionId());
        fetchCCFRequestDTO.setLangId("001");
        fetchCCFRequestDTO.setVer(Constants.DEFAULT_VERSION);

        DialogUtil.showLoadingDialog(getContext());
        // Runs on the single-threaded executor with task code 2000.
        ThreadUtils.getSingleThreadedExecutor().submit(new FetchCCFTask(fetchCCFRequestDTO, 2000));

    }

    /**
     * Requests the state/biller list for the utility electricity category.
     * onRetStateBillersFetched dismisses the loading dialog shown here.
     */
    private void fetchRetBillers() {
        RetBillRequestDto retBillRequestDTO = new RetBillRequestDto();

        retBillRequestDTO.setChannel("RAPP");
        retBillRequestDTO.setFeSessionId(getFeSessionId());
        retBillRequestDTO.setVer(Constants.DEFAULT_VERSION);
        retBillRequestDTO.setCategory("UTILITY");
        retBillRequestDTO.setLanguageId("001");
        retBillRequestDTO.setSubCategory("ELECTRICITY");
        // The retailer id is the stored mobile number prefixed with "91".
        retBillRequestDTO.setRetailerId("91" + APBSharedPrefrenceUtil.getString("mobileNo", ""));


        DialogUtil.showLoadingDialog(getBaseActivity());
        // Submitted as RetPayBillTask with code 1004, which differs from the 1002 used for
        // payment.
        ThreadUtils.getDefaultExecutorService().submit(new RetPayBillTask(retBillRequestDTO, 1004));

    }

    /**
     * Builds the bill-fetch request from the block filled by doDataCollection, so all five
     * reference values must already be set or cleared.
     */
    private void makeFetchBillRequest() {
        FetchBillRequestDto fetchBillRequestDTO = new FetchBillRequestDto();

        fetchBillRequestDTO.setFeSessionId(getFeSessionId());
        fetchBillRequestDTO.setLanguageId("001");
        fetchBillRequestDTO.setVer(Constants.DEFAULT_VERSION);
        fetchBillRequestDTO.setChannel("RAPP");
        fetchBillRequestDTO.setCustomerId(utilityBlock.customerId);
        fetchBillRequestDTO.setCategory("UTILITY");
        fetchBillRequestDTO.setSubCategory(utilityBlock.subCategory);
        fetchBillRequestDTO.setBiller(utilityBlock.billerCode);
        fetchBillRequestDTO.setReference1(utilityBlock.ref1Value);
        fetchBillRequestDTO.setReference2(utilityBlock.ref2Value);
        fetchBillRequestDTO.setReference3(utilityBlock.ref3Value);
        fetchBillRequestDTO.setReference4(utilityBlock.ref4Value);
        fetchBillRequestDTO.setReference5(utilityBlock.ref5Value);
        fetchBillRequestDTO.setBbps(utilityBlock.isBBPS);
        fetchBillRequestDTO.setBbpsStatus(utilityBlock.bbpsStatus);
        fetchBillRequestDTO.setReqType("BillFetch");
        fetchBillRequestDTO.setTerminalId(Util.getTerminalId(currentBill.isNPCIBillerEnable()));
        fetchBillRequestDTO.setGeoCode(APBSharedPrefrenceUtil.getString("shopLat", "") + "," + APBSharedPrefrenceUtil.getString("shopLong", ""));

        // With both shop coordinates missing the concatenation gives just ",", which is sent as an
        // empty geo code instead.
        if (fetchBillRequestDTO.getGeoCode().trim().equals(","))
            fetchBillRequestDTO.setGeoCode("");


        // The shop pin code is preferred. The general "pinCode" value is used only when the shop
        // one is not valid.
        if (Util.isValidString(APBSharedPrefrenceUtil.getString("shopPinCode", "")))
            fetchBillRequestDTO.setPostalCode((APBSharedPrefrenceUtil.getString("shopPinCode", "")));
        else
            fetchBillRequestDTO.setPostalCode(APBSharedPrefrenceUtil.getString("pinCode", ""));

        DialogUtil.showLoadingDialog(getContext());
        ThreadUtils.getDefaultExecutorService().submit(new FetchBillTask(fetchBillRequestDTO, FetchBillTask.CAT_ELECTRICITY));
    }

    private void paybill() {
        paybill("");
    }

    /**
     * Opens the MPIN dialog. serverMsg is passed in the "utilityMpinError" argument, so a retry
     * after error "99105" can show the server's message; the plain overload passes "".
     */
    private void paybill(String serverMsg) {
        DialogMpin dialogMpin = new DialogMpin();

        Bundle args = new Bundle();
        args.putString("utilityMpinError", serverMsg);
        dialogMpin.setArguments(args);

        // Only proceeding sends a request. The forgot-MPIN callback does nothing here.
        dialogMpin.setListener(new DialogMpin.OnMpinDialogButtonClicked() {
            @Override
            public void onForgetMPinClick() {
            }

            @Override
            public void onProceedClick(String mpin) {
                makePaymentRequest(mpin);
            }
        });

        // Shown on the activity's fragment manager under the tag "DialogMpin".
        dialogMpin.show(getBaseActivity().getSupportFragmentManager(), "DialogMpin");
    }

    /**
     * Sends the payment with the MPIN and the block's customer, biller, amount and references.
     * onBillPaid handles the outcome.
     */
    private void makePaymentRequest(String mpin) {
        RetBillRequestDto retBillRequestDTO = new RetBillRequestDto();
        retBillRequestDTO.setChannel("RAPP");
        retBillRequestDTO.setFeSessionId(getFeSessionId());
        retBillRequestDTO.setLanguageId("001");
        retBillRequestDTO.setCustomerAuthType("MPIN");
        // The MPIN is sent as the auth value with auth type "MPIN".
        retBillRequestDTO.setCustomerAuthValue(mpin);
        retBillRequestDTO.setCustomerId(utilityBlock.customerId);
        retBillRequestDTO.setCategory("UTILITY");
        retBillRequestDTO.setSubCategory(utilityBlock.subCategory);
        retBillRequestDTO.setBiller(utilityBlock.billerCode);
        retBillRequestDTO.setVer(Constants.DEFAULT_VERSION);
        retBillRequestDTO.setBbps(utilityBlock.isBBPS);
        retBillRequestDTO.setBbpsStatus(utilityBlock.bbpsStatus);
        // dueAmount comes from the fetch reply on the online path, or from the typed amount, for
        // example "150.0", on direct pay.
        retBillRequestDTO.setPaymentAmt(utilityBlock.dueAmount);
        retBillRequestDTO.setReference1(utilityBlock.ref1Value);
        retBillRequestDTO.setReference2(utilityBlock.ref2Value);
        retBillRequestDTO.setReference3(utilityBlock.ref3Value);
        retBillRequestDTO.setReference4(utilityBlock.ref4Value);
        retBillRequestDTO.setReference5(utilityBlock.ref5Value);

        // The terminal id depends on whether the chosen bill has NPCI biller enabled, so
        // currentBill must still be the bill that was validated.
        retBillRequestDTO.setTerminalId(Util.getTerminalId(currentBill.isNPCIBillerEnable()));
        retBillRequestDTO.setGeoCode(APBSharedPrefrenceUtil.getString("shopLat", "") + "," + APBSharedPrefrenceUtil.getString("shopLong", ""));

        if (retBillRequestDTO.getGeoCode().trim().equals(","))
            retBillRequestDTO.setGeoCode("");

        if (Util.isValidString(APBSharedPrefrenceUtil.getString("shopPinCode", "")))
            retBillRequestDTO.setPostalCode((APBSharedPrefrenceUtil.getString("shopPinCode", "")));
        else
            retBillRequestDTO.setPostalCode(APBSharedPrefrenceUtil.getString("pinCode", ""));

        DialogUtil.showLoadingDialog(getContext());

        // Payment uses the single-threaded executor with code 1002.
        ThreadUtils.getSingleThreadedExecutor().submit(new RetPayBillTask(retBillRequestDTO, 1002));
    }

    /**
     * Copies a spinner reference into the block from the tags its selection listener stored:
     * label, sent value and shown text.
     */
    private void setSpinnerValue(int position) {
        SpinnerView sp = (SpinnerView) mView.findViewById(spinnerIds[position]);

        // View ids are used only as tag keys here, always the same three, so setViews and this
        // method must agree on which key holds which field.
        String label = (String) sp.getTag(R.id.spinner_agriculture_income),
                value = (String) sp.getTag(R.id.spinner_non_agriculture_income),
                shownLevelValue = (String) sp.getTag(R.id.spinner_occupation);

        set(label, value, shownLevelValue, position);

    }

    /**
     * Writes one reference slot of the block. Positions outside 0 to 4 are ignored.
     */
    private void set(String label, String value, String shownLevelValue, int position) {
        switch (position) {
            case 0:
                utilityBlock.ref1Label = label;
                utilityBlock.ref1Value = value;
                utilityBlock.ref1ShownLevelValue = shownLevelValue;
                break;
            case 1:
                utilityBlock.ref2Label = label;
                utilityBlock.ref2Value = value;
                utilityBlock.ref2ShownLevelValue = shownLevelValue;
                break;
            case 2:
                utilityBlock.ref3Label = label;
                utilityBlock.ref3Value = value;
                utilityBlock.ref3ShownLevelValue = shownLevelValue;
                break;
            case 3:
                utilityBlock.ref4Label = label;
                utilityBlock.ref4Value = value;
                utilityBlock.ref4ShownLevelValue = shownLevelValue;
                break;
            case 4:
                utilityBlock.ref5Label = label;
                utilityBlock.ref5Value = value;
                utilityBlock.ref5ShownLevelValue = shownLevelValue;
                break;
        }
    }

    /**
     * Inflates the layout, registers on the bus and runs init. Registration comes first because
     * init may post the cached state event synchronously, and an unregistered fragment would miss
     * it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mView = inflater.inflate(R.layout.frag_utility_fields, container, false);
        BusProvider.getInstance().register(this);
        init();
        return mView;
    }

    /**
     * Shows the reference fields of currentBill from level onward. It stops at the first spinner
     * needing a choice, whose listener later calls setViews(POSITION + 1). When no spinner stops
     * the walk, the button is shown for fetch or pay. Example: references [text, D spinner, text]
     * from level 0 show the first text and the spinner, then stop; picking an item shows the third
     * text and the button.
     */
    private void setViews(final int level) {
        // Set when the walk stops at a spinner or a failed config lookup. While set, the button
        // stays hidden.
        boolean flag = false;

        ArrayList<RetFetchBillStateResponseDto.Bill.Configurable> conf = currentBill.getReferences();
        for (int i = level; i < conf.size(); i++) {
            RetFetchBillStateResponseDto.Bill.Configurable configurable = conf.get(i);
            // Config-driven references pick their option list by matching a key built from the
            // values already chosen for the earlier references.
            if (configurable.getConfig() != null) {
                ConfigDto configDto = configurable.getConfig();

                // key built from the values chosen for the earlier references
                String key = new String("*");
                // The switch falls through from case i down to case 1, prepending each earlier
                // value. Example: i = 2 with ref2Value "B" and ref1Value "" gives "*B*" and then
                // "**B*". For i = 0 there is no case, so the key stays "*".
                switch (i) {
                    case 4:
                        if (utilityBlock.ref4Value != null && utilityBlock.ref4Value.length() > 0)
                            key = "*" + utilityBlock.ref4Value + key;
                        else
                            key = "*" + key;
                    case 3:
                        if (utilityBlock.ref3Value != null && utilityBlock.ref3Value.length() > 0)
                            key = "*" + utilityBlock.ref3Value + key;
                        else
                            key = "*" + key;
                    case 2:
                        if (utilityBlock.ref2Value != null && utilityBlock.ref2Value.length() > 0)
                            key = "*" + utilityBlock.ref2Value + key;
                        else
                            key = "*" + key;
                    case 1:
                        if (utilityBlock.ref1Value != null && utilityBlock.ref1Value.length() > 0)
                            key = "*" + utilityBlock.ref1Value + key;
                        else
                            key = "*" + key;
                }

                boolean matchFound = false;

                // The first config whose string equals the key, ignoring case, supplies the
                // spinner's label and options. The break after it stops the search.
                for (ConfigDto.Config config : configDto.getConfig()) {
                    if (config.getConfigString().equalsIgnoreCase(key)) {
                        matchFound = true;

                        ConfigDto.ValidationC validationVG = config.getValidationC();

                        // getFixed() holds the values to send and getFixList() the texts shown.
                        // Both are indexed by the spinner position.
                        ArrayList<ConfigDto.LabelValuePair> labelValuelist = validationVG.getFixed();
                        ArrayList<String> labelList = validationVG.getFixList();

                        SpinnerView sp = (SpinnerView) mView.findViewById(spinnerIds[i]);

                        sp.setVisibility(View.VISIBLE);
                        sp.setFloatingLabelText(validationVG.getLabel());
                        sp.setHint(validationVG.getLabel());
                        // The label tag is the one setSpinnerValue reads back.
                        sp.setTag(R.id.spinner_agriculture_income, validationVG.getLabel());

                        if (labelList != null) {
                            sp.setAdapter(new ArrayAdapter(getContext(), R.layout.spinner_item, labelList));
                            // POSITION fixes this spinner's reference index for the listener,
                            // because i keeps changing after the loop goes on.
                            final int POSITION = i;
                            sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                                             @Override
                                                             public void onItemSelected(AdapterView<?> adapterView, View view, int position, long rowId) {
                                                                 // Clearing this spinner only resets the references
                                                                 // after it, so earlier choices stay.
                                                                 if (position == -1) {
                                                                     clearViews(POSITION + 1);
                                                                 } else {
                                                                     // Stores the chosen value and its shown text as tags
                                                                     // for setSpinnerValue, then clears the later
                                                                     // references before refilling them.
                                                                     sp.setTag(R.id.spinner_non_agriculture_income, labelValuelist.get(position).getValue());
                                                                     sp.setTag(R.id.spinner_occupation, labelList.get(position));

                                                                     // Must run before the slot is written and setViews
                                                                     // runs. Otherwise clearing from POSITION + 1 would
                                                                     // wipe the fields that the new setViews call is
                                                                     // about to show.
                                                                     clearViews(POSITION + 1);
                                                                     switch (POSITION) {
                                                                         case 0:
                                                                             utilityBlock.ref1Label = validationVG.getId();
                                                                             utilityBlock.ref1Value = labelValuelist.get(position).getValue();
                                                                             utilityBlock.ref1ShownLevelValue = labelList.get(position);
                                                                             break;
                                                                         case 1:
                                                                             utilityBlock.ref2Label = validationVG.getId();
                                                                             utilityBlock.ref2Value = labelValuelist.get(position).getValue();
                                                                             utilityBlock.ref2ShownLevelValue = labelList.get(position);
                                                                             break;
                                                                         case 2:
                                                                             utilityBlock.ref3Label = validationVG.getId();
                                                                             utilityBlock.ref3Value = labelValuelist.get(position).getValue();
                                                                             utilityBlock.ref3ShownLevelValue = labelList.get(position);
                                                                             break;
                                                                         case 3:
                                                                             utilityBlock.ref4Label = validationVG.getId();
                                                                             utilityBlock.ref4Value = labelValuelist.get(position).getValue();
                                                                             utilityBlock.ref4ShownLevelValue = labelList.get(position);
                                                                             break;
                                                                         case 4:
                                                                             utilityBlock.ref5Label = validationVG.getId();
                                                                             utilityBlock.ref5Value = labelValuelist.get(position).getValue();
                                                                             utilityBlock.ref5ShownLevelValue = labelList.get(position);
                                                                             break;
                                                                     }
                                                                     // Continues from the next reference, so each spinner
                                                                     // choice reveals the fields that depend on it.
                                                                     setViews(POSITION + 1);
                                                                 }
                                                             }

                                                             @Override
                                                             public void onNothingSelected(AdapterView<?> adapterView) {

                                                             }
                                                         }
                            );
                        } else {
                            Toast.makeText(getContext(), "Correct Config not found. Something went wrong", Toast.LENGTH_SHORT).show();
                        }
                        // Stops the search after the first matching config.
                        break;
                    }
                }

                // A matching config stops here until its spinner gets a selection. No match shows
                // a toast and stops, so the button stays hidden.
                if (matchFound) {
                    flag = true;
                    break;
                } else {
                    Toast.makeText(getContext(), "No Config Found for selected categories.", Toast.LENGTH_SHORT).show();
                    flag = true;
                    break;
                }
            } else if (configurable.getValidation() == null) {
                continue;
            }
            // Plain validation references: type "D" becomes a spinner, and any other type becomes
            // a text field.
            ValidationDto validationDto = configurable.getValidation();

            ValidationDto.ValidationV v = validationDto.getValidation();
            // A "D" spinner always stops the walk, like a config spinner, until the user makes a
            // choice.
            if (v.getType().equalsIgnoreCase("D")) {
                SpinnerView sp = (SpinnerView) mView.findViewById(spinnerIds[i]);
                sp.setVisibility(View.VISIBLE);
                sp.setFloatingLabelText(validationDto.getLabel());
                sp.setHint(validationDto.getLabel());
                sp.setTag(R.id.spinner_agriculture_income, validationDto.getLabel());

                // The options come from getFixList() for display and getFixed() for the values,
                // both indexed by the spinner position.
                ArrayList<String> list1 = v.getFixList();

                if (list1 != null) {
                    sp.setAdapter(new ArrayAdapter(getContext(), R.layout.spinner_item, list1));

                    final ArrayList<String> list = list1;
                    final int POSITION = i;
                    final SpinnerView spinnerView = sp;

                    sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                                     @Override
                                                     public void onItemSelected(AdapterView<?> adapterView, View view, int position, long rowId) {
                                                         if (position == -1) {
                                                             clearViews(POSITION + 1);
                                                         } else {
                                                             // The value is read fresh from validationDto on each
                                                             // selection and stored as a tag for setSpinnerValue.
                                                             spinnerView.setTag(R.id.spinner_non_agriculture_income, validationDto.getValidation().getFixed().get(position).getValue());
                                                             spinnerView.setTag(R.id.spinner_occupation, list.get(position));

                                                             clearViews(POSITION + 1);
                                                             switch (POSITION) {
                                                                 case 0:
                                                                     utilityBlock.ref1Label = validationDto.getId();
                                                                     utilityBlock.ref1Value = validationDto.getValidation().getFixed().get(position).getValue();
                                                                     utilityBlock.ref1ShownLevelValue = list.get(position);
                                                                     break;
                                                                 case 1:
                                                                     utilityBlock.ref2Label = validationDto.getId();
                                                                     utilityBlock.ref2Value = validationDto.getValidation().getFixed().get(position).getValue();
                                                                     utilityBlock.ref2ShownLevelValue = list.get(position);
                                                                     break;
                                                                 case 2:
                                                                     utilityBlock.ref3Label = validationDto.getId();
                                                                     utilityBlock.ref3Value = validationDto.getValidation().getFixed().get(position).getValue();
                                                                     utilityBlock.ref3ShownLevelValue = list.get(position);
                                                                     break;
                                                                 case 3:
                                                                     utilityBlock.ref4Label = validationDto.getId();
                                                                     utilityBlock.ref4Value = validationDto.getValidation().getFixed().get(position).getValue();
                                                                     utilityBlock.ref4ShownLevelValue = list.get(position);
                                                                     break;
                                                                 case 4:
                                                                     utilityBlock.ref5Label = validationDto.getId();
                                                                     utilityBlock.ref5Value = validationDto.getValidation().getFixed().get(position).getValue();
                                                                     utilityBlock.ref5ShownLevelValue = list.get(position);
                                                                     break;
                                                             }
                                                             // Shows the next references once this choice is
                                                             // recorded in the block.
                                                             setViews(POSITION + 1);
                                                         }
                                                     }

                                                     @Override
                                                     public void onNothingSelected(AdapterView<?> adapterView) {

                                                     }
                                                 }
                    );
                }
                // The walk stops even when the fix list is null, so the button stays hidden in
                // that case.
                flag = true;
                break;
            } else {
                // Text references do not stop the walk, so several text fields in a row all show
                // together.
                TextInputLayout contentLayout = (TextInputLayout) mView.findViewById(textInputIds[i]);
                contentLayout.setVisibility(View.VISIBLE);
                int max = Util.getParseInteger(v.getMax());
                int min = Util.getParseInteger(v.getMin());
                int fix = Util.getParseInteger(v.getFixedStr());

                String label = validationDto.getLabel();

                contentLayout.setHint(label);

                contentLayout.setTag(R.id.tv_info_certificate_header, label);

                // An exact length wins over the maximum. Example: fix 0 and max 12 gives a
                // 12-character filter, and fix 10 gives 10 whatever max is.
                int length = (fix != 0 ? fix : (max > 0 ? max : 0));

                // With no length limit, the filters are left as clearViews set them, which is
                // empty.
                if (length > 0)
                    contentLayout.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});

                final String hint = label;
                final int maxChar = max;
                final int minChar = min;
                final int fixChar = fix;
                final TextInputLayout layout = contentLayout;


                // Shows the same length errors as doDataCollection while the user types. Only the
                // button press blocks on them.
                contentLayout.getEditText().addTextChangedListener(
                        new TextWatcher() {

                            public void afterTextChanged(Editable s) {
                            }

                            public void beforeTextChanged(CharSequence s, int start,
                                                          int count, int after) {
                            }

                            public void onTextChanged(CharSequence s, int start,
                                                      int before, int count) {

                                String str = s.toString().trim();

                                // An empty field clears the error, because emptiness is reported
                                // only when the button is pressed.
                                if (str.length() > 0) {
                                    if (fixChar != 0 && str.length() != fixChar) {
                                        layout.setErrorEnabled(true);
                                        layout.setError(hint + " must be of " + fixChar + " characters");

                                    } else if (minChar > 0 && str.length() < minChar) {
                                        layout.setErrorEnabled(true);
                                        layout.setError(hint + " need to be of minimum " + minChar + " characters");
                                    } else if (maxChar > 0 && str.length() > maxChar) {
                                        layout.setErrorEnabled(true);
                                        layout.setError(hint + " need to be of maximum " + maxChar + " characters");
                                    } else {
                                        layout.setError("");
                                        layout.setErrorEnabled(false);
                                    }
                                } else {
                                    layout.setError("");
                                    layout.setErrorEnabled(false);
                                }

                            }
                        });

                // "N" gets a number keyboard. "A" and any other type get plain text.
                if (v.getType().equalsIgnoreCase("A")) {
                    contentLayout.getEditText().setInputType(InputType.TYPE_CLASS_TEXT);
                } else if (v.getType().equalsIgnoreCase("N")) {
                    contentLayout.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
                } else {
                    contentLayout.getEditText().setInputType(InputType.TYPE_CLASS_TEXT);
                }
            }
        }

        // The walk reached the end without a spinner stop, so every reference is visible and the
        // button can act.
        if (!flag) {
            mView.findViewById(R.id.btn_utility_fields_fetch_bill).setVisibility(View.VISIBLE);

            // Online-fetch bills hide the amount and offer fetch. Other bills show the amount
            // field and offer pay, and the amount watcher then sets the button's text.
            if (currentBill.isOnlineBillFetch()) {
                relativeLayoutAmount.setVisibility(View.GONE);
                ((Button) mView.findViewById(R.id.btn_utility_fields_fetch_bill)).setText(R.string.btn_fetch_bill);
            } else {
                relativeLayoutAmount.setVisibility(View.VISIBLE);
                ((Button) mView.findViewById(R.id.btn_utility_fields_fetch_bill)).setText(R.string.btn_pay_bill);
            }
        }
    }

    /**
     * Unregisters from the bus to pair with the registration in onCreateView, so no handler
     * touches a destroyed view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.getInstance().unregister(this);
    }

    /**
     * Replays navigation that the handlers parked while the state was saved. Each bundle is nulled
     * after use so it runs once.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (billFetchedDone != null) {
            navigateToSummary(billFetchedDone);
            billFetchedDone = null;
        }

        if (billPaidDone != null) {
            navigateToResult(billPaidDone);
            billPaidDone = null;
        }
    }

    /**
     * Case-sensitive, so "Y" is allowed while "y" or "N" is not. The caller handles null before
     * calling.
     */
    private boolean isDecimalPaymentAllowed(String isDecimalAmountAllowed){
        return isDecimalAmountAllowed.equals("Y");
    }

    /**
     * Shows the summary screen as the only entry on the back stack, just like navigateToResult.
     */
    private void navigateToSummary(Bundle bundle){
        Fragment fragment = new FragmentUtilitySummary();
        fragment.setArguments(bundle);
        // clear the back stack, then show the summary screen
        getBaseActivity().getSupportFragmentManager().popBackStack(null, 1);
        // Added under the name "Payment Summary" after every earlier entry has been popped with
        // the inclusive flag.
        getBaseActivity().getSupportFragmentManager().beginTransaction().addToBackStack("Payment Summary").replace(R.id.frag_container, fragment).commit();
    }

    /**
     * No journey name is reported for this screen.
     */
    @Override
    public FirebaseJourneyName getEventJourneyName() {
        return null;
    }

    /**
     * No screen name is reported for this screen.
     */
    @Override
    public FirebaseScreenName getEventScreenName() {
        return null;
    }
}
