/*
 * Shows a payment summary for one utility bill passed in as a parcel, checks whether the
 * retailer's stored balance covers the amount plus the convenience fee, and runs the fee lookup
 * and the MPIN-confirmed payment. init picks one of three amount modes from the block: a
 * free-entry amount with a text watcher, up to three month rows chosen by mutually exclusive
 * checkboxes, or the plain due amount. Fee and payment requests run as tasks on a single-threaded
 * executor, and their results come back as Otto bus events to onCCFFetched and onBillPaid, so the
 * fragment stays registered on the bus from onCreateView to onDestroyView. The pay button either
 * asks for fees first or opens the MPIN dialog, whose proceed callback sends the payment. The
 * outcome is written into the shared UtilityBlock, which is handed to the result screen, or held
 * until onResume if state was already saved.
 */
package com.zalmevex.apblib.utility.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.dialog.DialogMpin;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.NumberUtils;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.zalmevex.apblib.utility.dto.FetchBillAmountDetail;
import com.zalmevex.apblib.utility.dto.FetchCCFRequestDto;
import com.zalmevex.apblib.utility.dto.FetchCCFResponseDto;
import com.zalmevex.apblib.utility.dto.RadioBillerModel;
import com.zalmevex.apblib.utility.dto.RetBillRequestDto;
import com.zalmevex.apblib.utility.dto.RetPayBillResponseDto;
import com.zalmevex.apblib.utility.dto.UtilityBlock;
import com.zalmevex.apblib.utility.event.FetchCCFEvent;
import com.zalmevex.apblib.utility.event.RetPayBillEvent;
import com.zalmevex.apblib.utility.response.FetchCCFResponse;
import com.zalmevex.apblib.utility.response.RetPayBillResponse;
import com.zalmevex.apblib.utility.task.FetchCCFTask;
import com.zalmevex.apblib.utility.task.RetPayBillTask;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.HashMap;

import com.squareup.otto.Subscribe;
import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * Handles clicks only for the pay button; every other view is driven by listeners set up in init
 * and getPartBillLabels.
 */
public class FragmentUtilitySummary extends Fragment implements View.OnClickListener {

    private View mView;
    /**
     * Parcel read from the arguments; it is mutated in place (amount, fee, due date, result
     * fields) and then passed on to the result fragment.
     */
    private UtilityBlock utilityBlock;
    /**
     * True when the fee for the current amount is known; onClick uses it in BBPS partial mode to
     * decide between fetching fees and paying.
     */
    private boolean isCCFFetched = false;
    /**
     * Cache of fee by amount, where both are float values turned into strings, so an amount of 150
     * is stored under the key "150.0".
     */
    private HashMap<String, String> ccfMap;
    private TextInputLayout partialAmountLayout;
    private TextView ccfAmountLayout;
    private RelativeLayout amountLayout;
    private CheckBox checkBox1, checkBox2, checkBox3;
    /**
     * Set when month rows are shown; makePaymentRequest and onCCFFetched then take the amount from
     * radDueAmount instead of the text field.
     */
    private boolean isRadioPayment = false;
    private LinearLayout radioBaseLayout;
    private LinearLayout rL1, rL2, rL3;
    /**
     * Month entries with a positive amount, in list order; indexes 0 to 2 map to checkboxes and
     * rows 1 to 3.
     */
    private ArrayList<RadioBillerModel> radioBillers;
    private String radDueAmount, radDueDate;
    /**
     * Last fee returned by the fee service, parsed as a float.
     */
    private float ccf = 0;
    /**
     * Holds the result bundle when a payment result arrives after state was saved; onResume
     * navigates with it and clears it.
     */
    private Bundle billPaidDone = null;


    /**
     * Registers on the bus before init runs, because init can already submit a fee fetch, and its
     * event only reaches a registered subscriber.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.frag_utility_summary, container, false);
        BusProvider.getInstance().register(this);
        init();
        return mView;
    }

    /**
     * Initialize all view elements present on view
     */
    private void init() {
        // Bold face for headings; labels set through setTexts get the regular face instead.
        Typeface tf = Util.getTondoBoldTypeFace(getContext());
        TextView tvTitle = (TextView) mView.findViewById(R.id.tv_frag_utility_summary_title);
        tvTitle.setTypeface(tf);
        tvTitle.setText("Payment Summary");
        // Expects the arguments to carry the block under "utilityblock"; a missing session id is
        // filled in so the fee and payment requests share one id.
        utilityBlock = getArguments().getParcelable("utilityblock");
        if (utilityBlock != null && TextUtils.isEmpty(utilityBlock.feSessionId)) {
            utilityBlock.feSessionId = Util.sessionId();
        }
        // Created fresh for each view, so cached fees last only as long as this view.
        ccfMap = new HashMap<>();
        partialAmountLayout = (TextInputLayout) mView.findViewById(R.id.input_layout_utility_summary_amount);
        ccfAmountLayout = (TextView) mView.findViewById(R.id.tv_biller_ccf_value);
        amountLayout = (RelativeLayout) mView.findViewById(R.id.rr_utility_summary_amount);
        checkBox1 = (CheckBox) mView.findViewById(R.id.checkbox_summary_1);
        checkBox2 = (CheckBox) mView.findViewById(R.id.checkbox_summary_2);
        checkBox3 = (CheckBox) mView.findViewById(R.id.checkbox_summary_3);
        radioBaseLayout = (LinearLayout) mView.findViewById(R.id.ll_utilities_summary_radio_pay);

        rL1 = (LinearLayout) mView.findViewById(R.id.ll_utilities_summary_radio1);
        rL2 = (LinearLayout) mView.findViewById(R.id.ll_utilities_summary_radio2);
        rL3 = (LinearLayout) mView.findViewById(R.id.ll_utilities_summary_radio3);

        // Applies the regular face to the amount input layout before any text is set.
        Util.setInputLayouts(partialAmountLayout, Util.getTondoRegularTypeFace(getContext()));
        setTexts(R.id.tv_biller_name_title, getString(R.string.biller_name));
        setTexts(R.id.tv_biller_name, utilityBlock.billerName);
        setTexts(R.id.tv_biller_number_title, getString(R.string.bill_number));
        setTexts(R.id.tv_biller_number, utilityBlock.billerNumber);
        setTexts(R.id.tv_biller_duedate_title, getString(R.string.bill_due_date));
        setTexts(R.id.tv_biller_duedate, utilityBlock.billDueDate);
        setTexts(R.id.tv_biller_ccf_title, getString(R.string.convenience_fee));
        setTexts(R.id.tv_biller_total_amount_title, getString(R.string.summary_total_amount));
        setTexts(R.id.tv_biller_total_amount, "");
        setTexts(R.id.tv_biller_ccf_value, "");

        ((TextView) mView.findViewById(R.id.tv_utilities_summary_amount)).setTypeface(tf);
        ((TextView) mView.findViewById(R.id.tv_utilities_summary_duration)).setTypeface(tf);
        ((TextView) mView.findViewById(R.id.tv_utilities_summary_due_date)).setTypeface(tf);


        setTexts(R.id.tv_utilities_summary_duration1, "");
        setTexts(R.id.tv_utilities_summary_due_date1, "");
        setTexts(R.id.tv_utilities_summary_amount1, "");

        setTexts(R.id.tv_utilities_summary_duration2, "");
        setTexts(R.id.tv_utilities_summary_due_date2, "");
        setTexts(R.id.tv_utilities_summary_amount2, "");

        setTexts(R.id.tv_utilities_summary_duration3, "");
        setTexts(R.id.tv_utilities_summary_due_date3, "");
        setTexts(R.id.tv_utilities_summary_amount3, "");


        // The pay button is the one view wired to onClick; it also gets hidden and shown by the
        // balance checks below.
        mView.findViewById(R.id.btn_utility_summary_pay).setOnClickListener(this);
        // Balance is read from shared preferences as a string and parsed; an absent value falls
        // back to "0", which hides the button for any positive bill.
        final float retAmt = Util.getParseFloat(APBSharedPrefrenceUtil.getString("Retailer Balance", "0"));
        final float dueAmount = Util.getParseFloat(utilityBlock.dueAmount);
        final float ccfAmount = Util.getParseFloat(utilityBlock.ccf);
        // Seeds the cache with the bill's own amount and fee, so the watcher recognises the
        // untouched prefilled amount without a fetch.
        ccfMap.put(dueAmount + "", ccfAmount + "");
        // The balance test is skipped when the endChannel preference equals "ECAF_OR", ignoring
        // case. Example: balance 500, due 450, fee 60 gives 510, which exceeds 500, so the button
        // is hidden and the low-balance error is shown.
        if (!APBSharedPrefrenceUtil.getString("endChannel", "").equalsIgnoreCase("ECAF_OR") && (retAmt < (dueAmount + ccfAmount))) {
            mView.findViewById(R.id.btn_utility_summary_pay).setVisibility(View.GONE);
            mView.findViewById(R.id.tv_biller_summary_error).setVisibility(View.VISIBLE);
            setTexts(R.id.tv_biller_summary_error, getString(R.string.summary_ret_low_balance_error));
        }
        // The fee and total rows start visible with the block's fee; the month-row mode hides them
        // again until a fee is fetched.
        mView.findViewById(R.id.tv_biller_ccf_title).setVisibility(View.VISIBLE);
        mView.findViewById(R.id.tv_biller_ccf_value).setVisibility(View.VISIBLE);
        setTexts(R.id.tv_biller_ccf_value, getString(R.string.convenience_charge, utilityBlock.ccf));

        // Total is due plus fee to two decimals; due "450" and fee "10" show the rupee symbol
        // followed by "460.00".
        setTexts(R.id.tv_biller_total_amount, getString(R.string.rupee_symbol) + " " + String.format("%.2f", (NumberUtils.toDouble(utilityBlock.dueAmount) + NumberUtils.toDouble(utilityBlock.ccf))));

        mView.findViewById(R.id.tv_biller_total_amount_title).setVisibility(View.VISIBLE);
        mView.findViewById(R.id.tv_biller_total_amount).setVisibility(View.VISIBLE);
        // A positive fee from the block counts as already fetched, so a BBPS partial click pays
        // directly; with a zero fee the first click fetches fees instead.
        if (NumberUtils.toDouble(utilityBlock.ccf) > 0) {
            isCCFFetched = true;
        }


        // BBPS bills show the badge, customer name, bill cycle and bill date; other bills hide the
        // badge and the name rows.
        if (utilityBlock.isBBPS) {
            mView.findViewById(R.id.img_utility_bbps_summary).setVisibility(View.VISIBLE);
            ccfMap.put(dueAmount + "", ccfAmount + "");
            mView.findViewById(R.id.tv_cutomer_name_title).setVisibility(View.VISIBLE);
            mView.findViewById(R.id.tv_customer_name).setVisibility(View.VISIBLE);
            setTexts(R.id.tv_customer_name, utilityBlock.customerName);
            mView.findViewById(R.id.tv_bill_cycle_title).setVisibility(View.VISIBLE);
            mView.findViewById(R.id.tv_bill_cycle).setVisibility(View.VISIBLE);
            mView.findViewById(R.id.tv_bill_date_title).setVisibility(View.VISIBLE);
            mView.findViewById(R.id.tv_bill_date).setVisibility(View.VISIBLE);
            setTexts(R.id.tv_bill_cycle, utilityBlock.billCycle);
            setTexts(R.id.tv_bill_date, utilityBlock.billDate);
        } else {
            mView.findViewById(R.id.img_utility_bbps_summary).setVisibility(View.GONE);
            mView.findViewById(R.id.tv_cutomer_name_title).setVisibility(View.GONE);
            mView.findViewById(R.id.tv_customer_name).setVisibility(View.GONE);
        }

        // Partial mode hides the fixed amount text and month rows and lets the user type the
        // amount, starting from the due amount.
        if (utilityBlock.isPartialPay) {
            radioBaseLayout.setVisibility(View.GONE);
            mView.findViewById(R.id.tv_biller_amount).setVisibility(View.GONE);
            mView.findViewById(R.id.tv_biller_amount_title).setVisibility(View.GONE);
            amountLayout.setVisibility(View.VISIBLE);
            partialAmountLayout.getEditText().setText(utilityBlock.dueAmount);
            // Places the cursor one character before the end of the prefilled amount.
            partialAmountLayout.getEditText().setSelection(utilityBlock.dueAmount.length() - 1);
            // The watcher rechecks the balance on each edit and, for BBPS billers, switches the
            // button between paying and fetching fees.
            partialAmountLayout.getEditText().addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                    // Any previous error is hidden first; the checks below show it again if the
                    // new amount is still too high.
                    mView.findViewById(R.id.tv_biller_summary_error).setVisibility(View.GONE);

                    // The typed text is parsed on every keystroke, so partial input such as "15"
                    // is checked as 15.
                    final float partialAmount = Util.getParseFloat(charSequence.toString());

                    // This test uses the typed amount plus its cached fee, when one is known,
                    // against the balance.
                    if ((partialAmount + (ccfMap.containsKey(partialAmount + "") ? Util.getParseFloat(ccfMap.get(partialAmount + "")) : 0f)) > retAmt) {
                        // The error text here is whatever the view already holds, which init sets
                        // to the low-balance message only when the first check fails.
                        mView.findViewById(R.id.tv_biller_summary_error).setVisibility(View.VISIBLE);
                        mView.findViewById(R.id.btn_utility_summary_pay).setVisibility(View.GONE);
                    } else {
                        // A zero or negative amount hides the button without showing an error.
                        if (partialAmount <= 0) {
                            mView.findViewById(R.id.btn_utility_summary_pay).setVisibility(View.GONE);
                        } else {


                            // For BBPS billers each edit clears the fetched flag, so a new amount
                            // must have a cached fee before the button pays.
                            if (utilityBlock.isBBPS) {
                                isCCFFetched = false;
                                // Cache hit: typing 150 after a fetch that returned 5 finds key
                                // "150.0" and shows a total of "155.00" with the button set to
                                // pay.
                                if (partialAmount > 0 && ccfMap.containsKey(partialAmount + "")) {
                                    ((Button) mView.findViewById(R.id.btn_utility_summary_pay)).setText("Pay Bill");
                                    mView.findViewById(R.id.btn_utility_summary_pay).setVisibility(View.VISIBLE);
                                    setTexts(R.id.tv_biller_ccf_value, getString(R.string.convenience_charge, ccfMap.get(partialAmount + "")));
                                    setTexts(R.id.tv_biller_total_amount, getString(R.string.rupee_symbol) + " " + String.format("%.2f", (partialAmount + NumberUtils.toDouble(ccfMap.get(partialAmount + "")))));
                                    isCCFFetched = true;
                                } else {
                                    ((Button) mView.findViewById(R.id.btn_utility_summary_pay)).setText("Fetch Fees");
                                    // Cache miss: the button becomes a fee request, and the fee
                                    // and total are blanked until onCCFFetched fills them.
                                    mView.findViewById(R.id.btn_utility_summary_pay).setVisibility(View.VISIBLE);
                                    setTexts(R.id.tv_biller_ccf_value, getString(R.string.convenience_charge, ""));
                                    setTexts(R.id.tv_biller_total_amount, "");
                                }
                            } else {
                                ((Button) mView.findViewById(R.id.btn_utility_summary_pay)).setText("Pay Bill");
                                // Non-BBPS billers pay the typed amount directly; no fee lookup is
                                // made for them here.
                                mView.findViewById(R.id.btn_utility_summary_pay).setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }

                // Clears the validation error that paybill may have set as soon as the user edits
                // again.
                @Override
                public void afterTextChanged(Editable editable) {
                    // Only disables the error when it is enabled, so plain typing leaves the
                    // layout unchanged.
                    if (partialAmountLayout.isErrorEnabled()) {
                        partialAmountLayout.setErrorEnabled(false);
                    }
                }
            });
        } else {
            // Fixed-amount path; the amount input stays hidden whether month rows or the single
            // due amount is shown.
            setTexts(R.id.tv_biller_amount_title, getString(R.string.bill_amount));
            setTexts(R.id.tv_biller_total_amount_title, getString(R.string.summary_total_amount));
            partialAmountLayout.setVisibility(View.GONE);

            // A value of 1 switches to the month-row selection; getPartBillLabels can still fall
            // back to the single-amount view.
            if (utilityBlock.threeMonthsBiller == 1) {
                getPartBillLabels();
            } else {
                // Single amount: the row list is hidden and the total is due plus fee, as computed
                // in init.
                mView.findViewById(R.id.ll_utilities_summary_radio_pay).setVisibility(View.GONE);
                setTexts(R.id.tv_biller_amount, getString(R.string.rupee_symbol) + " " + utilityBlock.dueAmount);
                setTexts(R.id.tv_biller_total_amount, getString(R.string.rupee_symbol) + " " + String.format("%.2f", (NumberUtils.toDouble(utilityBlock.dueAmount) + NumberUtils.toDouble(utilityBlock.ccf))));
            }
        }

        // Reference 1 is shown on its own; references 2 to 5 are nested, so a reference is shown
        // only when every earlier one from 2 on has a value.
        if (utilityBlock.ref1ShownLevelValue != null && utilityBlock.ref1ShownLevelValue.length() > 0) {
            mView.findViewById(R.id.tv_biller_summary_ref1_title).setVisibility(View.VISIBLE);
            mView.findViewById(R.id.tv_biller_summary_ref1).setVisibility(View.VISIBLE);
            setTexts(R.id.tv_biller_summary_ref1_title, utilityBlock.ref1Label);
            setTexts(R.id.tv_biller_summary_ref1, utilityBlock.ref1ShownLevelValue);
        }
        // An empty or null value for reference 2 hides references 3 to 5 even if they carry
        // values.
        if (utilityBlock.ref2ShownLevelValue != null && utilityBlock.ref2ShownLevelValue.length() > 0) {
            mView.findViewById(R.id.tv_biller_summary_ref2_title).setVisibility(View.VISIBLE);
            mView.findViewById(R.id.tv_biller_summary_ref2).setVisibility(View.VISIBLE);
            setTexts(R.id.tv_biller_summary_ref2_title, utilityBlock.ref2Label);
            setTexts(R.id.tv_biller_summary_ref2, utilityBlock.ref2ShownLevelValue);
            if (utilityBlock.ref3ShownLevelValue != null && utilityBlock.ref3ShownLevelValue.length() > 0) {
                mView.findViewById(R.id.tv_biller_summary_ref3_title).setVisibility(View.VISIBLE);
                mView.findViewById(R.id.tv_biller_summary_ref3).setVisibility(View.VISIBLE);
                setTexts(R.id.tv_biller_summary_ref3_title, utilityBlock.ref3Label);
                setTexts(R.id.tv_biller_summary_ref3, utilityBlock.ref3ShownLevelValue);
                if (utilityBlock.ref4ShownLevelValue != null && utilityBlock.ref4ShownLevelValue.length() > 0) {
                    mView.findViewById(R.id.tv_biller_summary_ref4_title).setVisibility(View.VISIBLE);
                    mView.findViewById(R.id.tv_biller_summary_ref4).setVisibility(View.VISIBLE);
                    setTexts(R.id.tv_biller_summary_ref4_title, utilityBlock.ref4Label);
                    setTexts(R.id.tv_biller_summary_ref4, utilityBlock.ref4ShownLevelValue);
                    if (utilityBlock.ref5ShownLevelValue != null && utilityBlock.ref5ShownLevelValue.length() > 0) {
                        mView.findViewById(R.id.tv_biller_summary_ref5_title).setVisibility(View.VISIBLE);
                        mView.findViewById(R.id.tv_biller_summary_ref5).setVisibility(View.VISIBLE);
                        setTexts(R.id.tv_biller_summary_ref5_title, utilityBlock.ref5Label);
                        setTexts(R.id.tv_biller_summary_ref5, utilityBlock.ref5ShownLevelValue);
                    }
                }
            }
        }


    }

    /**
     * Builds the month rows from the block's amount list and selects the first one, which starts a
     * fee fetch; with no usable entries or on any exception it falls back to setNormalView.
     */
    private void getPartBillLabels() {
        // Each listener acts only on being checked; unchecking from setChecks calls it with false
        // and does nothing, which stops the boxes from triggering each other in a loop.
        checkBox1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    setChecks(true, false, false);
                }
            }
        });

        checkBox2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    setChecks(false, true, false);
                }
            }
        });

        checkBox3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    setChecks(false, false, true);
                }
            }
        });

        // A null or empty list goes straight to the single-amount view.
        if (utilityBlock.billAmountDetailList != null && utilityBlock.billAmountDetailList.size() != 0) {
            try {
                // A new list is built on each call, so earlier entries are not carried over.
                radioBillers = new ArrayList<>();
                for (int i = 0; i < utilityBlock.billAmountDetailList.size(); i++) {
                    FetchBillAmountDetail amountDetail = utilityBlock.billAmountDetailList.get(i);
                    // Entries whose amount is zero, negative, null or not a number are left out;
                    // amounts "0", "300" and "abc" leave one row for "300".
                    if (isGreaterThanZero(amountDetail.getBillAmount())) {
                        RadioBillerModel model = new RadioBillerModel();
                        model.setFiller(amountDetail.getDuration());
                        model.setDueDate(amountDetail.getDueDate());
                        model.setAmount(amountDetail.getBillAmount());
                        radioBillers.add(model);
                    }
                }

                // The count of kept entries picks the rows: none returns through setNormalView,
                // and one to three show that many rows; a count above three matches no case, so no
                // row is set up here.
                switch (radioBillers.size()) {
                    case 0:
                        setNormalView();
                        return;
                    case 1:
                        setCheckboxView(true, false, false);
                        break;
                    case 2:
                        setCheckboxView(true, true, false);
                        break;
                    case 3:
                        setCheckboxView(true, true, true);
                }

                // Amount and total are blanked until a row is chosen and its fee is known.
                setTexts(R.id.tv_biller_amount, "");
                setTexts(R.id.tv_biller_total_amount, "");

                // Fee and total rows stay hidden until onCCFFetched shows them for the chosen
                // month.
                mView.findViewById(R.id.ll_utilities_summary_ccf).setVisibility(View.GONE);
                mView.findViewById(R.id.ll_utilities_total_amount).setVisibility(View.GONE);

                // If this changes the box's state, its listener calls setChecks for the first row,
                // which also fetches that row's fee.
                checkBox1.setChecked(true);

                // The list holds at least one entry here, since the empty case returned above, so
                // this takes the first row's due date.
                radDueDate = radioBillers.size() >= 1 ? radioBillers.get(0).getDueDate() : "NA";
                ((TextView) mView.findViewById(R.id.tv_biller_duedate)).setText(radDueDate);
                radDueAmount = radioBillers.get(0).getAmount();
                ((TextView) mView.findViewById(R.id.tv_biller_amount)).setText(getString(R.string.convenience_charge, radDueAmount));
                // From here the month mode is active, so payment and fee handling take the amount
                // from radDueAmount.
                isRadioPayment = true;
                // Checks the balance against the first row's amount with a fee of "0", because the
                // fee is not known yet; onCCFFetched checks again with the fetched fee.
                checkLowBalanceView(radDueAmount, "0");

            } catch (Exception e) {
                // Any failure while building rows, such as a missing index, leaves the plain
                // single-amount view.
                setNormalView();
                isRadioPayment = false;
            }
        } else {
            // No month data: the bill is shown and paid as a single amount.
            isRadioPayment = false;
            setNormalView();
        }
    }

    /**
     * Shows or hides rows 1 to 3 by the flags and fills each shown row from the matching
     * radioBillers index; an enabled row needs an entry at that index. Empty due dates or
     * durations show "NA".
     */
    private void setCheckboxView(boolean enable1, boolean enable2, boolean enable3) {
        if (enable1) {
            rL1.setVisibility(View.VISIBLE);
            ((TextView) mView.findViewById(R.id.tv_utilities_summary_due_date1)).setText(Util.isValidString(radioBillers.get(0).getDueDate()) ? radioBillers.get(0).getDueDate() : "NA");
            ((TextView) mView.findViewById(R.id.tv_utilities_summary_duration1)).setText(Util.isValidString(radioBillers.get(0).getFiller()) ? radioBillers.get(0).getFiller() : "NA");
            ((TextView) mView.findViewById(R.id.tv_utilities_summary_amount1)).setText(getString(R.string.convenience_charge, radioBillers.get(0).getAmount()));
        } else {
            rL1.setVisibility(View.GONE);
        }
        if (enable2) {
            rL2.setVisibility(View.VISIBLE);
            ((TextView) mView.findViewById(R.id.tv_utilities_summary_due_date2)).setText(Util.isValidString(radioBillers.get(1).getDueDate()) ? radioBillers.get(1).getDueDate() : "NA");
            ((TextView) mView.findViewById(R.id.tv_utilities_summary_duration2)).setText(Util.isValidString(radioBillers.get(1).getFiller()) ? radioBillers.get(1).getFiller() : "NA");
            ((TextView) mView.findViewById(R.id.tv_utilities_summary_amount2)).setText(getString(R.string.convenience_charge, radioBillers.get(1).getAmount()));
        } else {
            rL2.setVisibility(View.GONE);
        }
        if (enable3) {
            rL3.setVisibility(View.VISIBLE);
            ((TextView) mView.findViewById(R.id.tv_utilities_summary_due_date3)).setText(Util.isValidString(radioBillers.get(2).getDueDate()) ? radioBillers.get(2).getDueDate() : "NA");
            ((TextView) mView.findViewById(R.id.tv_utilities_summary_duration3)).setText(Util.isValidString(radioBillers.get(2).getFiller()) ? radioBillers.get(2).getFiller() : "NA");
            ((TextView) mView.findViewById(R.id.tv_utilities_summary_amount3)).setText(getString(R.string.convenience_charge, radioBillers.get(2).getAmount()));
        } else {
            rL3.setVisibility(View.GONE);
        }
    }

    /**
     * Single-amount view used when month rows can't be shown; it runs the balance check with the
     * block's own fee and clears isPartialPay, so the click, validation and payment code treat the
     * bill as a full payment.
     */
    private void setNormalView() {
        radioBaseLayout.setVisibility(View.GONE);
        partialAmountLayout.setVisibility(View.GONE);
        amountLayout.setVisibility(View.VISIBLE);
        mView.findViewById(R.id.tv_biller_amount).setVisibility(View.VISIBLE);
        mView.findViewById(R.id.tv_biller_amount_title).setVisibility(View.VISIBLE);
        ((TextView) mView.findViewById(R.id.tv_biller_duedate)).setText(utilityBlock.billDueDate);
        ((TextView) mView.findViewById(R.id.tv_biller_amount)).setText(utilityBlock.dueAmount);
        checkLowBalanceView(utilityBlock.dueAmount, utilityBlock.ccf);
        utilityBlock.isPartialPay = false;
    }

    /**
     * Makes one checkbox the selection, updates the shown amount and due date from its row, and
     * fetches that amount's fee. Unchecking the others goes back through their listeners, which
     * ignore false.
     */
    private void setChecks(boolean check1, boolean check2, boolean check3) {
        if (check1) {
            // Unchecking boxes 2 and 3 calls their listeners with false, which do nothing.
            checkBox2.setChecked(check2);
            checkBox3.setChecked(check3);
            radDueAmount = radioBillers.get(0).getAmount();
            ((TextView) mView.findViewById(R.id.tv_biller_amount)).setText(getString(R.string.convenience_charge, radDueAmount));
            // A null due date becomes "NA"; the size test is always met once index 0 has been read
            // above.
            radDueDate = radioBillers.size() >= 1 ? radioBillers.get(0).getDueDate() != null ? radioBillers.get(0).getDueDate() : "NA" : "NA";
            ((TextView) mView.findViewById(R.id.tv_biller_duedate)).setText(radDueDate);
        } else if (check2) {
            checkBox1.setChecked(check1);
            checkBox3.setChecked(check3);
            radDueAmount = radioBillers.get(1).getAmount();
            ((TextView) mView.findViewById(R.id.tv_biller_amount)).setText(getString(R.string.convenience_charge, radDueAmount));
            radDueDate = radioBillers.size() >= 2 ? radioBillers.get(1).getDueDate() != null ? radioBillers.get(1).getDueDate() : "NA" : "NA";
            ((TextView) mView.findViewById(R.id.tv_biller_duedate)).setText(radDueDate);
        } else if (check3) {
            checkBox2.setChecked(check2);
            checkBox1.setChecked(check1);
            radDueAmount = radioBillers.get(2).getAmount();
            ((TextView) mView.findViewById(R.id.tv_biller_amount)).setText(getString(R.string.convenience_charge, radDueAmount));
            radDueDate = radioBillers.size() >= 3 ? radioBillers.get(2).getDueDate() != null ? radioBillers.get(2).getDueDate() : "NA" : "NA";
            ((TextView) mView.findViewById(R.id.tv_biller_duedate)).setText(radDueDate);
        }

        // Each change of month fetches a fresh fee, and onCCFFetched updates the totals and the
        // balance check.
        fetchCCFAmount(radDueAmount);
    }

    /**
     * Shows the pay button and hides the error when the balance covers amount plus fee, or when
     * the endChannel preference equals "ECAF_OR"; otherwise hides the button and shows the
     * low-balance message. Example: balance 300, amount 300, fee 0 passes, since 300 is not below
     * 300.
     */
    private void checkLowBalanceView(String paidAmount, String ccfAmount) {

        final float paidAmt = Util.getParseFloat(paidAmount);
        final float ccfAmt = Util.getParseFloat(ccfAmount);
        final float retAmt = Util.getParseFloat(APBSharedPrefrenceUtil.getString("Retailer Balance", "0"));
        // The "not below" form means a balance exactly equal to amount plus fee still passes.
        if (APBSharedPrefrenceUtil.getString("endChannel", "").equalsIgnoreCase("ECAF_OR") || !(retAmt < (paidAmt + ccfAmt))) {
            mView.findViewById(R.id.btn_utility_summary_pay).setVisibility(View.VISIBLE);
            mView.findViewById(R.id.tv_biller_summary_error).setVisibility(View.GONE);
        } else {
            mView.findViewById(R.id.btn_utility_summary_pay).setVisibility(View.GONE);
            mView.findViewById(R.id.tv_biller_summary_error).setVisibility(View.VISIBLE);
            setTexts(R.id.tv_biller_summary_error, getString(R.string.summary_ret_low_balance_error));
        }
    }


    /**
     * Builds a fee request for the given amount with the block's biller code and session id, shows
     * the loading dialog, and runs the task on the single-threaded executor; onCCFFetched
     * dismisses the dialog when the result event arrives.
     */
    private void fetchCCFAmount(String paidAmount) {
        final FetchCCFRequestDto requestDto = new FetchCCFRequestDto();
        requestDto.setBiller(utilityBlock.billerCode);
        requestDto.setPaymentAmt(paidAmount);
        requestDto.setChannel("RAPP");
        requestDto.setFeSessionId(utilityBlock.feSessionId);
        requestDto.setLangId("001");
        requestDto.setVer(Constants.DEFAULT_VERSION);
        DialogUtil.showLoadingDialog(getContext());
        // The number given to the task is passed unchanged together with the request.
        ThreadUtils.getSingleThreadedExecutor().submit(new FetchCCFTask(requestDto, 2002));
    }

    /**
     * Sends the payment with the entered MPIN; the amount comes from the chosen month row, then
     * the typed amount, then the block's due amount, in that order of preference, and the block is
     * updated to match.
     */
    private void makePaymentRequest(String enteredMpin) {
        final RetBillRequestDto requestDto = new RetBillRequestDto();
        requestDto.setChannel("RAPP");
        requestDto.setFeSessionId(utilityBlock.feSessionId);
        requestDto.setLanguageId("001");
        requestDto.setCustomerAuthType("MPIN");
        requestDto.setCustomerAuthValue(enteredMpin);
        requestDto.setCustomerId(utilityBlock.customerId);
        requestDto.setCategory("UTILITY");
        requestDto.setSubCategory(utilityBlock.subCategory);
        requestDto.setBiller(utilityBlock.billerCode);
        requestDto.setVer(Constants.DEFAULT_VERSION);
        requestDto.setCustomerName(utilityBlock.customerName);
        requestDto.setBbps(utilityBlock.isBBPS);
        requestDto.setBbpsStatus(utilityBlock.bbpsStatus);
        // Month mode also copies the chosen amount and due date into the block, so the result
        // screen shows what was actually paid.
        if (isRadioPayment) {
            requestDto.setPaymentAmt(radDueAmount + "");
            utilityBlock.dueAmount = radDueAmount;
            utilityBlock.billDueDate = radDueDate;
        } else if (utilityBlock.isPartialPay) {
            // The assignment both stores the typed text in the block and sends it as the payment
            // amount.
            requestDto.setPaymentAmt(utilityBlock.dueAmount = partialAmountLayout.getEditText().getText().toString());
        } else {
            requestDto.setPaymentAmt(utilityBlock.dueAmount);
        }
        requestDto.setReference1(utilityBlock.ref1Value);
        requestDto.setReference2(utilityBlock.ref2Value);
        requestDto.setReference3(utilityBlock.ref3Value);
        requestDto.setReference4(utilityBlock.ref4Value);
        requestDto.setReference5(utilityBlock.ref5Value);
        // Terminal id depends on the block's NPCI flag.
        requestDto.setTerminalId(Util.getTerminalId(utilityBlock.isNPCIBillerEnable));
        // Geo code is "lat,long" from stored shop coordinates; when both are missing the string is
        // just "," and is cleared to empty below.
        requestDto.setGeoCode(APBSharedPrefrenceUtil.getString("shopLat", "") + "," + APBSharedPrefrenceUtil.getString("shopLong", ""));
        if (requestDto.getGeoCode().trim().equals(",")) {
            requestDto.setGeoCode("");
        }
        requestDto.setPostalCode(APBSharedPrefrenceUtil.getString("pinCode", ""));
        // The loading dialog stays up until onBillPaid dismisses it.
        DialogUtil.showLoadingDialog(getContext());
        ThreadUtils.getSingleThreadedExecutor().submit(new RetPayBillTask(requestDto, 1001));
    }

    /**
     * Sets the regular typeface along with the text, so any view filled through here loses a bold
     * face it had.
     */
    private void setTexts(int id, String value) {
        ((TextView) mView.findViewById(id)).setTypeface(Util.getTondoRegularTypeFace(getContext()));
        ((TextView) mView.findViewById(id)).setText(value);
    }


    /**
     * Unregisters from the bus here, to match the registration in onCreateView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.getInstance().unregister(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_utility_summary_pay) {
            // A BBPS partial payment without a known fee for the typed amount fetches fees first;
            // every other case goes on to validation and the MPIN dialog.
            if (utilityBlock.isBBPS && utilityBlock.isPartialPay && !isCCFFetched) {
                fetchCCFAmount(partialAmountLayout.getEditText().getText().toString().trim());
            } else {
                paybill();
            }
        }
    }

    /**
     * First attempt, with no error message for the MPIN dialog.
     */
    private void paybill() {
        paybill("");
    }

    /**
     * Validates the selection or typed amount and then opens the MPIN dialog; errMsg is shown in
     * the dialog when onBillPaid retries after a failed payment.
     */
    private void paybill(String errMsg) {
        // Month mode is recognised by a non-empty amount list, and then one of the three boxes
        // must be checked.
        if (utilityBlock.billAmountDetailList != null && utilityBlock.billAmountDetailList.size() > 0) {
            if (!checkBox1.isChecked() && !checkBox2.isChecked() && !checkBox3.isChecked()) {
                Toast.makeText(getContext(), getString(R.string.utility_select_duration), Toast.LENGTH_SHORT).show();
                return;
            }
        } else if (utilityBlock.isPartialPay) {
            // A negative typed amount is refused with the no-bill-due message.
            if (NumberUtils.toDouble(partialAmountLayout.getEditText().getText().toString()) < 0) {
                partialAmountLayout.setErrorEnabled(true);
                partialAmountLayout.setError(getString(R.string.apb_no_bill_due));
                return;
            } else if (!utilityBlock.isDecimalPaymentAllowed && partialAmountLayout.getEditText().getText().toString().contains(".") && NumberUtils.ifDigitsBeyondDecimal(NumberUtils.toDouble(partialAmountLayout.getEditText().getText().toString()))) {
                // When decimals are not allowed, an amount containing a point is refused if
                // NumberUtils reports digits after it.
                partialAmountLayout.setErrorEnabled(true);
                partialAmountLayout.setError(getString(R.string.apb_without_decimals));
                return;
            } else if (utilityBlock.maxAdvanceAmount != null && NumberUtils.toDouble(partialAmountLayout.getEditText().getText().toString()) > NumberUtils.toDouble(utilityBlock.maxAdvanceAmount)) {
                // Caps the typed amount at maxAdvanceAmount when it is set; with a cap of "4000",
                // typing "4500" is refused.
                partialAmountLayout.setErrorEnabled(true);
                partialAmountLayout.setError(getString(R.string.apb_upto_forty_times));
                return;
            }
        }

        // A new dialog is made on each attempt; its arguments carry the error text from a previous
        // failure, or an empty string.
        final DialogMpin dialogMpin = new DialogMpin();

        Bundle bundle = new Bundle();
        bundle.putString("utilityMpinError", errMsg);
        dialogMpin.setArguments(bundle);
        // Proceed starts the payment request; the forgot-MPIN callback takes no action here.
        dialogMpin.setListener(new DialogMpin.OnMpinDialogButtonClicked() {
            @Override
            public void onProceedClick(String enteredMpin) {
                makePaymentRequest(enteredMpin);
            }

            @Override
            public void onForgetMPinClick() {

            }
        });
        // Shown through the activity's fragment manager under the tag "DialogMpin".
        dialogMpin.show(getActivity().getSupportFragmentManager(), "DialogMpin");
    }

    /**
     * Handles the fee result: on success it shows the fee, rechecks the balance, caches the fee
     * and, when affordable, makes the button pay and stores amount and fee in the block.
     */
    @Subscribe
    public void onCCFFetched(FetchCCFEvent fetchCCFEvent) {
        DialogUtil.dismissLoadingDialog();
        FetchCCFResponse fetchCCFResponse = fetchCCFEvent.getResponse();
        // A code of 0 means success; any other code shows the server message, or a generic one
        // when the message is empty.
        if (fetchCCFResponse.getCode() == 0) {
            FetchCCFResponseDto responseDto = fetchCCFResponse.getResponseDTO();
            // A successful response without a fee value only shows a toast, leaving the button and
            // the fetched flag as they were.
            if (responseDto != null && responseDto.getTotalConvFee() != null && responseDto.getTotalConvFee().length() > 0) {

                ccf = Util.getParseFloat(responseDto.getTotalConvFee());
                mView.findViewById(R.id.ll_utilities_summary_ccf).setVisibility(View.VISIBLE);
                ((TextView) mView.findViewById(R.id.tv_biller_ccf_value)).setText(getString(R.string.convenience_charge, ccf + ""));

                // The amount the fee belongs to is the chosen month amount or the current text of
                // the amount field.
                final float payAmt = Util.getParseFloat((isRadioPayment) ? radDueAmount : partialAmountLayout.getEditText().getText().toString());

                // Month mode checks the balance again now that the fee is known and shows the
                // total row hidden by getPartBillLabels.
                if (isRadioPayment) {
                    checkLowBalanceView(radDueAmount, String.valueOf(ccf));
                    mView.findViewById(R.id.ll_utilities_total_amount).setVisibility(View.VISIBLE);
                }

                final float retAmt = Util.getParseFloat(APBSharedPrefrenceUtil.getString("Retailer Balance", "0"));
                setTexts(R.id.tv_biller_total_amount, getString(R.string.rupee_symbol) + " " + String.format("%.2f", (payAmt + ccf)));
                // Caches the fee under the amount, so typing the same amount again in the watcher
                // skips a new fetch.
                ccfMap.put(payAmt + "", ccf + "");

                // Example: amount 450, fee 10, balance 455 gives 460, over the balance, so the
                // error is shown and the button hidden.
                if ((ccf + payAmt) > retAmt) {
                    mView.findViewById(R.id.tv_biller_summary_error).setVisibility(View.VISIBLE);
                    mView.findViewById(R.id.btn_utility_summary_pay).setVisibility(View.GONE);
                    if (isRadioPayment) {
                        mView.findViewById(R.id.ll_utilities_total_amount).setVisibility(View.VISIBLE);
                    }
                } else {
                    mView.findViewById(R.id.tv_biller_summary_error).setVisibility(View.GONE);
                    mView.findViewById(R.id.btn_utility_summary_pay).setVisibility(View.VISIBLE);
                    // Only an affordable amount marks the fee as fetched, so the next click goes
                    // on to payment.
                    isCCFFetched = true;
                    ((Button) mView.findViewById(R.id.btn_utility_summary_pay)).setText("Pay Bill");

                    // The block's amount becomes a float string such as "450.0", and the fee is
                    // stored the same way.
                    utilityBlock.dueAmount = payAmt + "";
                    utilityBlock.ccf = ccf + "";


                }
            } else {
                // Successful response but empty fee value.
                Toast.makeText(getContext(), "Convenience Fees not fetched", Toast.LENGTH_SHORT).show();
            }
        } else {
            // Server error: its message text if present, otherwise a generic message.
            Toast.makeText(getContext(), (fetchCCFResponse.getMessageText() != null && fetchCCFResponse.getMessageText().length() > 0) ? fetchCCFResponse.getMessageText() : "Something went wrong!!", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Handles the payment result, fills the block's result fields, and moves to the result screen,
     * except for error code "99105", which reopens the MPIN dialog with the server message.
     */
    @Subscribe
    public void onBillPaid(RetPayBillEvent retPayBillEvent) {
        DialogUtil.dismissLoadingDialog();
        final RetPayBillResponse billResponse = retPayBillEvent.getResponse();
        // Success needs both code 0 and a response body; reference, transaction id and time fall
        // back to empty strings when invalid.
        if (billResponse.getCode() == 0 && billResponse.getResponseDTO() != null) {
            RetPayBillResponseDto responseDTO = billResponse.getResponseDTO();
            utilityBlock.bbpsRefNumber = Util.isValidString(responseDTO.getBbpsRefNo()) ? responseDTO.getBbpsRefNo() : "";
            utilityBlock.txnId = Util.isValidString(responseDTO.getVoltTxnId()) ? responseDTO.getVoltTxnId() : "";
            utilityBlock.txnDateTime = Util.isValidString(responseDTO.getTxnDateTime()) ? responseDTO.getTxnDateTime() : "";
            utilityBlock.isSucess = true;
        } else {

            // This error code returns early, so there is no navigation and the user can enter the
            // MPIN again.
            if (billResponse.getErrorCode().equalsIgnoreCase("99105")) {
                paybill(billResponse.getMessageText());
                return;
            } else {
                // Other failures record transaction id and time, using "NA" when the body or a
                // field is missing.
                if (billResponse.getResponseDTO() != null) {
                    utilityBlock.txnId = billResponse.getResponseDTO().getVoltTxnId() == null ? "NA" : billResponse.getResponseDTO().getVoltTxnId();
                    utilityBlock.txnDateTime = billResponse.getResponseDTO().getTxnDateTime() == null ? "NA" : billResponse.getResponseDTO().getTxnDateTime();
                } else {
                    utilityBlock.txnDateTime = "NA";
                    utilityBlock.txnId = "NA";
                }
                // A timeout flags the block and uses the timeout message instead of the server
                // text.
                if (billResponse.isVoltRequestTimeOut()) {
                    utilityBlock.isTimeOut = true;
                    utilityBlock.errMsg = getString(R.string.payment_timeout_msg);
                } else {
                    utilityBlock.errMsg = billResponse.getMessageText();
                }
                utilityBlock.isSucess = false;
            }
        }

        // The fee sent to the result screen is looked up in the cache by the amount field's
        // number; if absent, it is taken from the displayed fee text without its first character.
        final Bundle bundle = new Bundle();
        if (ccfMap.get(NumberUtils.toDouble(partialAmountLayout.getEditText().getText().toString()) + "") != null) {
            utilityBlock.ccf = ccfMap.get(NumberUtils.toDouble(partialAmountLayout.getEditText().getText().toString()) + "");
        } else {
            utilityBlock.ccf = ccfAmountLayout.getText().toString().substring(1);
        }
        bundle.putParcelable("utilityblock", utilityBlock);


        // Committing a fragment transaction after state is saved throws an IllegalStateException,
        // so navigation waits for onResume.
        if (!isStateSaved()) {
            navigateToResult(bundle);
        } else {
            billPaidDone = bundle;
        }


    }

    /**
     * Replaces the whole flow with the result fragment that receives the block.
     */
    private void navigateToResult(Bundle bundle) {
        final Fragment fragment = new FragmentUtilityResult();
        fragment.setArguments(bundle);
        // Pops every back stack entry first, so going back from the result screen does not return
        // to this summary.
        getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        // The result fragment goes into the frag_container view and is added to the back stack
        // under "Payment Confirmation".
        getActivity().getSupportFragmentManager().beginTransaction().addToBackStack("Payment Confirmation").replace(R.id.frag_container, fragment).commit();
    }

    /**
     * True only for strings that parse as a float above zero.
     */
    private boolean isGreaterThanZero(String s) {
        try {
            // Float.parseFloat throws for null or non-numeric input, and the catch turns that into
            // false.
            if (Float.parseFloat(s) > 0f)
                return true;
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    /**
     * Runs any navigation that onBillPaid held back because state had been saved.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Clears the held bundle after navigating, so a later resume does not navigate again.
        if (billPaidDone != null) {
            navigateToResult(billPaidDone);
            billPaidDone = null;
        }
    }

    /**
     * Returns the superclass extras unchanged.
     */
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return super.getDefaultViewModelCreationExtras();
    }
}
