/*
 * Runs one onboarding screen that collects the opening deposit and, when the customer has no
 * 10-character PAN, the agricultural and other income figures, then moves the shared aadhaarBlock
 * on to a summary screen. onCreateView inflates the layout and init wires every view, prefills
 * from aadhaarBlock and registers listeners. Tile taps, typing and spinner choices update the
 * fields agricultureIncome, nonAgricultureIncome, amountTemp and isOtherClicked. A debounced text
 * stream shows the activation charge for the typed amount. Pressing Next checks location, then
 * doDataCollection validates income and deposit in order, writes the results into aadhaarBlock and
 * opens the next fragment, sometimes after a sweep consent alert.
 */
package com.zalmevex.apblib.onboarding.fragment;

import androidx.lifecycle.viewmodel.CreationExtras;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.FragmentAPBBase;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.WebviewActivity;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.dialog.DialogGeneric;
import com.zalmevex.apblib.onboarding.dto.AadhaarBlock;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.LocationUtil;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.PermissionUtil;
import com.zalmevex.apblib.util.Resource;
import com.zalmevex.apblib.util.Util;
import com.zalmevex.apblib.view.SpinnerView;
import com.zalmevex.apblib.view.WebViewClientPayment;
import com.garnerex.core.ActivityUtils;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.TextChangeObservable;

/**
 * Acts as the click listener for the amount tiles, Next and the terms close button, and as the
 * checked-change listener for both declaration checkboxes.
 */
public class FragmentOnBoardForm60FCI extends FragmentAPBBase implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private static final String TAG = FragmentOnBoardForm60FCI.class.getSimpleName();
    /**
     * Both spinners share one adapter list, so a position in either one indexes
     * agricultureIncomeList.
     */
    private SpinnerView spinnerAgricultureIncome, spinnerNonAgricultureIncome;
    /**
     * Set in init only when aadhaarBlock.pan has exactly 10 characters; when true, all income
     * fields and checks are skipped.
     */
    private boolean isPanAvailable;
    private List<String> agricultureIncomeList;
    /**
     * Spinner positions: -1 after onNothingSelected, 8 means the user types the figure into the
     * matching text layout, and ALREADY_FILLED means setPreFilledSpinnerFields put a fixed value
     * in that layout.
     */
    private int agricultureIncome, nonAgricultureIncome;
    private TextInputLayout agriculturalLayout, nonagriculturalLayout, amountLayout;
    private AadhaarBlock aadhaarBlock;
    private CheckBox checkDeclaration, checkSweepConsent;
    private FrameLayout tcLayout;
    private WebView webView;
    private View mView;
    /**
     * Sentinel outside any spinner position, so doDataCollection reads the text layout instead of
     * the list for prefilled incomes.
     */
    private final int ALREADY_FILLED = 999999;
    private ScrollView scrollView;
    /**
     * Value of the last tile tapped; afterTextChanged compares the field against it to tell a tile
     * value from a manual edit.
     */
    private String amountTemp;
    /**
     * True once the "other" tile is highlighted, so afterTextChanged stops re-highlighting it on
     * every keystroke; setTilesView clears it.
     */
    private boolean isOtherClicked;

    /**
     * Order matches the four amount tiles and the indexes used by setFciButtonValues, which reads
     * fciAmountList entries 0 to 3 into these buttons.
     */
    private int[] btnIds = {R.id.btn_aadhaar4_100, R.id.btn_aadhaar4_200, R.id.btn_aadhaar4_500, R.id.btn_aadhaar4_1000};


    /**
     * Validates in a fixed order: income selection, income caps, the income band in
     * annualIncomeIndex, the deposit amount, the declaration checkbox and finally sweep consent.
     * Each failure sets an error, scrolls to the field and returns, so only the first problem is
     * shown. aadhaarBlock is written only after the checks before it pass.
     */
    private void doDataCollection() {
        if (!isPanAvailable) {
            // A choice is needed in each spinner; position 8 also needs a non-empty typed value,
            // which Util.isValidInputTextFieldValue checks and marks.
            if (agricultureIncome == -1) {
                spinnerAgricultureIncome.setError("Enter agricultural income");
                scrollView.smoothScrollTo(0, spinnerAgricultureIncome.getTop());
                return;
            } else if (agricultureIncome == 8) {
                if (!Util.isValidInputTextFieldValue(agriculturalLayout, "Enter agricultural income")) {
                    scrollView.smoothScrollTo(0, agriculturalLayout.getTop());
                    return;
                }
            }
            if (nonAgricultureIncome == -1) {
                spinnerNonAgricultureIncome.setError("Enter other income");
                scrollView.smoothScrollTo(0, spinnerNonAgricultureIncome.getTop());
                return;
            } else if (nonAgricultureIncome == 8) {
                if (!Util.isValidInputTextFieldValue(nonagriculturalLayout, "Enter other income")) {
                    scrollView.smoothScrollTo(0, nonagriculturalLayout.getTop());
                    return;
                }
            }

            // incomeTemp holds the non-agricultural figure: the list entry for a normal position,
            // otherwise the typed or prefilled text. Commas are removed so "1,50,000" parses as
            // 150000.
            String incomeTemp = (nonAgricultureIncome != 8 && nonAgricultureIncome != ALREADY_FILLED) ? agricultureIncomeList.get(nonAgricultureIncome).replace(",", "") : nonagriculturalLayout.getEditText().getText().toString().replace(",", "");

            // Float.parseFloat throws on a value that is not a number, such as an empty string,
            // and that case lands in the catch below with a generic error.
            try {
                if (Float.parseFloat(incomeTemp) > 250000) {
                    spinnerNonAgricultureIncome.setError(getContext().getString(R.string.err_non_income_more));
                    scrollView.smoothScrollTo(0, spinnerNonAgricultureIncome.getTop());
                    return;
                }
            } catch (Exception e) {
                spinnerNonAgricultureIncome.setError(getString(R.string.something_wrong));
                scrollView.smoothScrollTo(0, spinnerNonAgricultureIncome.getTop());
                return;
            }


            // otherTemp holds the agricultural figure and is chosen the same way as incomeTemp.
            String otherTemp = (agricultureIncome != 8 && agricultureIncome != ALREADY_FILLED) ? agricultureIncomeList.get(agricultureIncome).replace(",", "") : agriculturalLayout.getEditText().getText().toString().replace(",", "");

            try {
                float final_income = Util.getParseFloat(otherTemp);
                float final_other_income = Util.getParseFloat(incomeTemp);
                float total = final_income + final_other_income;


                // Combined income above 250000 is refused unless the occupation is AGRICULTURE and
                // the non-agricultural part is zero. For example, agriculture 300000 plus other 0
                // passes this check, but agriculture 200000 plus other 100000 (total 300000)
                // fails. The single space passed to setInputLayoutError only marks the layout,
                // because the message is on the spinner.
                if (total > 250000) {
                    if (aadhaarBlock.occupation.equalsIgnoreCase("AGRICULTURE")) {
                        if (final_other_income > 0) {
                            spinnerAgricultureIncome.setError("customer’s total income must be less than 2.5 lacs, if customer’s other income(non-agricultural) is not zero.");
                            Util.setInputLayoutError(agriculturalLayout, " ");
                            scrollView.smoothScrollTo(0, spinnerAgricultureIncome.getTop());
                            return;
                        }
                    } else if (!aadhaarBlock.occupation.equalsIgnoreCase("AGRICULTURE")) {
                        spinnerAgricultureIncome.setError("customer did not provide PAN details. Total income must be less than 2.5 lacs.");
                        Util.setInputLayoutError(agriculturalLayout, " ");
                        scrollView.smoothScrollTo(0, spinnerAgricultureIncome.getTop());
                        return;
                    }
                }

                // The total must fall in the band chosen earlier in annualIncomeIndex: 0 means at
                // most 250000, 1 means above 250000 up to 500000, 2 means above 500000 up to
                // 1000000, and 3 means above 1000000. For example, a total of 400000 with index 2
                // fails as too low. Any other index skips this check.
                switch (aadhaarBlock.annualIncomeIndex) {
                    case 0:
                        if (total > 250000) {
                            spinnerAgricultureIncome.setError(getString(R.string.apb_error_income_lesser250000));
                            scrollView.smoothScrollTo(0, spinnerAgricultureIncome.getTop());
                            return;
                        }
                        break;
                    case 1:
                        if (total > 500000) {
                            spinnerAgricultureIncome.setError(getString(R.string.apb_error_income_lesser500000));
                            scrollView.smoothScrollTo(0, spinnerAgricultureIncome.getTop());
                            return;
                        } else if (total <= 250000) {
                            spinnerAgricultureIncome.setError(getString(R.string.apb_error_income_greater250000));
                            scrollView.smoothScrollTo(0, spinnerAgricultureIncome.getTop());
                            return;
                        }
                        break;
                    case 2:
                        if (total > 1000000) {
                            spinnerAgricultureIncome.setError(getString(R.string.apb_error_income_lesser1000000));
                            scrollView.smoothScrollTo(0, spinnerAgricultureIncome.getTop());
                            return;
                        } else if (total <= 500000) {
                            spinnerAgricultureIncome.setError(getString(R.string.apb_error_income_greater500000));
                            scrollView.smoothScrollTo(0, spinnerAgricultureIncome.getTop());
                            return;
                        }
                        break;
                    case 3:
                        if (total <= 1000000) {
                            spinnerAgricultureIncome.setError(getString(R.string.apb_error_income_greater1000000));
                            scrollView.smoothScrollTo(0, spinnerAgricultureIncome.getTop());
                            return;
                        }
                }
            } catch (Exception e) {
                Util.setInputLayoutError(agriculturalLayout, getString(R.string.apb_error_decimal_value));
                Util.setInputLayoutError(nonagriculturalLayout, getString(R.string.apb_error_decimal_value));
                scrollView.smoothScrollTo(0, agriculturalLayout.getTop());
                return;
            }

            // Both figures and both spinner positions are saved so a later visit can restore the
            // spinners (see the prefill branch in init).
            aadhaarBlock.agriculturalIncome = otherTemp.replaceAll(",", "");
            aadhaarBlock.nonAgriculturalIncome = incomeTemp.replaceAll(",", "");
            aadhaarBlock.agriculturalIncomeIndex = agricultureIncome;
            aadhaarBlock.nonAgriculturalIncomeIndex = nonAgricultureIncome;
        }

        if (!Util.isValidInputTextFieldValue(amountLayout, "Enter amount")) {
            scrollView.smoothScrollTo(0, amountLayout.getTop());
            return;
        }

        // The activation charge is looked up from the same text, and the retailer balance comes
        // from shared preferences, with "0" used when it is missing.
        String amt = amountLayout.getEditText().getText().toString();
        String amtTemp = getActivationCharge(amt);

        try {
            float deposit = Util.getParseFloat(amt);
            float activationCharge = Util.getParseFloat(amtTemp);
            float balance = Util.getParseFloat(APBSharedPrefrenceUtil.getString("Retailer Balance", "0"));

            // With a minimum set, the deposit must reach it and be a multiple of 10. For example,
            // with minimum 100, 150 passes and 95 or 155 fail. With no minimum, only negatives and
            // non-multiples of 10 are refused.
            if (aadhaarBlock.minFciAmount != null && !aadhaarBlock.minFciAmount.isEmpty()) {
                if (deposit < Float.parseFloat(aadhaarBlock.minFciAmount) || deposit % 10 != 0) {
                    Util.setInputLayoutError(amountLayout, getContext().getString(R.string.err_minimum_fci, "" + aadhaarBlock.minFciAmount));
                    scrollView.smoothScrollTo(0, amountLayout.getTop());
                    return;
                }
            } else {
                if (deposit < 0 || deposit % 10 != 0) {
                    Util.setInputLayoutError(amountLayout, getContext().getString(R.string.err_minimum_fci, "" + aadhaarBlock.minFciAmount));
                    scrollView.smoothScrollTo(0, amountLayout.getTop());
                    return;
                }
            }

            // Skipped for the ECAF_OR channel. Otherwise the deposit plus the charge must not
            // exceed the balance cut to an int. For example, balance 1234.56 becomes 1234, and a
            // deposit of 1200 plus a charge of 50 (1250) is refused.
            if (!APBSharedPrefrenceUtil.getString("endChannel", "").equalsIgnoreCase("ECAF_OR")) {
                if (deposit + activationCharge > (int) balance) {
                    Util.setInputLayoutError(amountLayout, getContext().getString(R.string.err_retailer_balance_low));
                    scrollView.smoothScrollTo(0, amountLayout.getTop());
                    return;
                }
            }

            // Upper limit for the first deposit, checked after the balance rule.
            if (deposit > 9000) {
                Util.setInputLayoutError(amountLayout, getContext().getString(R.string.err_max_first_cashin));
                scrollView.smoothScrollTo(0, amountLayout.getTop());
                return;
            }
        } catch (Exception e) {
            Util.setInputLayoutError(amountLayout, getString(R.string.something_wrong));
            scrollView.smoothScrollTo(0, amountLayout.getTop());
            return;
        }

        // The amount and charge are stored before the declaration check, so they stay in
        // aadhaarBlock even when the user must still tick the box.
        aadhaarBlock.amount = amountLayout.getEditText().getText().toString();
        aadhaarBlock.activationCharge = getActivationCharge(aadhaarBlock.amount);

        if (!checkDeclaration.isChecked()) {
            Toast.makeText(getActivity(), R.string.please_check_declaration_first, Toast.LENGTH_LONG).show();
            return;
        }

        // The sweep alert is shown at most once per aadhaarBlock. If the user cancels it, the next
        // Next press goes straight to the summary even without consent.
        if (aadhaarBlock.isSweepEnabled && !checkSweepConsent.isChecked() && !aadhaarBlock.isSweepAlertShown) {
            showSweepConsentAlert();
            aadhaarBlock.isSweepAlertShown = true;
        } else {
            openSummaryFragment();
        }
    }

    /**
     * Maps an amount to a charge using fciAmountList as ascending tier bounds and the same index
     * in activationAmountList. The loop starts at bound 1: an amount below bound i takes charge
     * i-1, an amount equal to bound i takes charge i, and anything above the last bound takes the
     * last charge. For example, with bounds [100,200,500,1000] and charges [0,20,50,100], 300
     * gives 20, 200 gives 20, 50 gives 0 and 2000 gives 100. Both lists must be non-empty and the
     * same length.
     */
    private String getActivationCharge(String amount) {
        float amt = Util.getParseFloat(amount);
        float[] amountIncome = Util.getFloatArrayFromNumList(aadhaarBlock.fciAmountList);
        for (int i = 1; i < amountIncome.length; i++) {
            if (amt < amountIncome[i]) {
                return aadhaarBlock.activationAmountList.get(i - 1);
            } else if (amt == amountIncome[i]) {
                return aadhaarBlock.activationAmountList.get(i);
            }
        }
        return aadhaarBlock.activationAmountList.get(aadhaarBlock.activationAmountList.size() - 1);
    }

    /**
     * A charge of "0" shows nothing. Otherwise activationAlertText is used as a format with two
     * arguments, both the same formatted charge, and the dialog has no result listener.
     */
    private void getActivationChargeDialog(String amount) {
        String amountTemp = getActivationCharge(amount);
        if (amountTemp != null && amountTemp.equalsIgnoreCase("0")) {
            return;
        }

        String message = String.format(aadhaarBlock.activationAlertText, getString(R.string.amount_entered, amountTemp), getString(R.string.amount_entered, amountTemp));
        DialogGeneric alert = new DialogGeneric();
        alert.config(message, getString(R.string.btn_ok), getString(R.string.btn_cancel), false, getContext().getResources().getColor(R.color.error_dialog_textcolor), getContext().getResources().getColor(R.color.error_dialog_bgcolor), null);
        alert.show(getActivity().getSupportFragmentManager(), "ActivationCharge");
    }

    /**
     * Gates the debounced dialog stream. It refuses empty text, amounts that are not multiples of
     * 10, and text equal to the saved aadhaarBlock.amount, so a prefilled amount does not pop the
     * dialog.
     */
    private boolean getValidFilterAmount(CharSequence charSequence) {
        if (charSequence.length() == 0) {
            return false;
        } else {
            float num = Util.getParseFloat(charSequence.toString());
            if (num % 10 != 0) {
                return false;
            } else if (charSequence.toString().equalsIgnoreCase(aadhaarBlock.amount)) {
                return false;
            }

            return true;
        }
    }

    /**
     * Called from onCreateView once mView exists. Order matters: aadhaarBlock must be read before
     * anything that uses it, adapters are set before the selection listeners, and listeners are
     * set before the prefill block calls setSelection, so the stored positions reach
     * agricultureIncome and nonAgricultureIncome.
     */
    private void init() {
        Typeface typeface_bold = Util.getTondoBoldTypeFace(getContext());
        Typeface typeface_regular = Util.getTondoRegularTypeFace(getContext());

        TextView titleTextView = (TextView) mView.findViewById(R.id.tv_frag_aadhaar4_title);
        titleTextView.setText("Open an Account");
        titleTextView.setTypeface(typeface_bold);

        webView = (WebView) mView.findViewById(R.id.webView_onboard4_tandc);
        tcLayout = (FrameLayout) mView.findViewById(R.id.framelayout_onboard4);
        scrollView = (ScrollView) mView.findViewById(R.id.sv_frag_onboard_4);
        tcLayout.setVisibility(View.GONE);

        ((TextView) mView.findViewById(R.id.tv_onboard4_deposit_amount)).setTypeface(typeface_bold);

        ((TextView) mView.findViewById(R.id.tv_aadhaar4_declaration_sweep)).setTypeface(typeface_regular);

        // The fragment's arguments must hold "aadhaarBlock". Its pan, amount and list fields are
        // dereferenced below without null checks.
        aadhaarBlock = getArguments().getParcelable("aadhaarBlock");
        if (aadhaarBlock != null && aadhaarBlock.pan.length() == 10) {
            isPanAvailable = true;
        }

        spinnerAgricultureIncome = (SpinnerView) mView.findViewById(R.id.spinner_agriculture_income);
        spinnerNonAgricultureIncome = (SpinnerView) mView.findViewById(R.id.spinner_non_agriculture_income);

        amountLayout = (TextInputLayout) mView.findViewById(R.id.input_layout_onboard_aadhaar4_amount);
        agriculturalLayout = (TextInputLayout) mView.findViewById(R.id.input_layout_onboard_aadhaar4_agriculture_income);
        nonagriculturalLayout = (TextInputLayout) mView.findViewById(R.id.input_layout_onboard_aadhaar4_non_agriculture_income);
        checkDeclaration = (CheckBox) mView.findViewById(R.id.checkbox_aadhaar4_declaration);
        checkSweepConsent = (CheckBox) mView.findViewById(R.id.checkbox_aadhaar4_declaration_sweep);
        Util.setInputLayouts(agriculturalLayout, typeface_regular);
        Util.setInputLayouts(nonagriculturalLayout, typeface_regular);
        Util.setInputLayouts(amountLayout, typeface_regular);

        // One string array backs both spinners, and doDataCollection indexes it with either
        // spinner's position.
        agricultureIncomeList = Arrays.asList(getResources().getStringArray(R.array.spinner_income));
        ArrayAdapter<String> adapterAgri = new ArrayAdapter<String>(getContext(), R.layout.spinner_item, agricultureIncomeList);
        spinnerAgricultureIncome.setAdapter(adapterAgri);
        ArrayAdapter<String> adapterNonAgri = new ArrayAdapter<String>(getContext(), R.layout.spinner_item, agricultureIncomeList);
        spinnerNonAgricultureIncome.setAdapter(adapterNonAgri);

        if (aadhaarBlock.amount.length() > 0) {
            setPreFilledData(amountLayout, aadhaarBlock.amount);
        }

        // The income rows are shown only without a PAN. With a PAN they keep the layout's own
        // visibility and their values are never read.
        if (!isPanAvailable) {
            mView.findViewById(R.id.rr_frag_aadhaar4_agricultural).setVisibility(View.VISIBLE);
            mView.findViewById(R.id.rr_frag_aadhaar4_non_agricultural).setVisibility(View.VISIBLE);
        }

        Button btnPack1 = (Button) mView.findViewById(R.id.btn_aadhaar4_100);
        Button btnPack2 = (Button) mView.findViewById(R.id.btn_aadhaar4_200);
        Button btnPack3 = (Button) mView.findViewById(R.id.btn_aadhaar4_500);
        Button btnPack4 = (Button) mView.findViewById(R.id.btn_aadhaar4_1000);
        Button btnPack5 = (Button) mView.findViewById(R.id.btn_aadhaar4_other);
        Button btnNext = (Button) mView.findViewById(R.id.btn_frag_onboard_aadhaar4_next);

        btnPack1.setTypeface(typeface_bold);
        btnPack2.setTypeface(typeface_bold);
        btnPack3.setTypeface(typeface_bold);
        btnPack4.setTypeface(typeface_bold);
        btnPack5.setTypeface(typeface_bold);
        btnNext.setTypeface(typeface_regular);

        btnPack1.setOnClickListener(this);
        btnPack2.setOnClickListener(this);
        btnPack3.setOnClickListener(this);
        btnPack4.setOnClickListener(this);
        btnPack5.setOnClickListener(this);
        btnNext.setOnClickListener(this);
        checkDeclaration.setOnCheckedChangeListener(this);
        checkSweepConsent.setOnCheckedChangeListener(this);

        mView.findViewById(R.id.btn_onboard4_tc_close).setOnClickListener(this);


        // Tile labels and tags must be set before any tile click, because onClick reads the value
        // from the tag.
        setFciButtonValues();

        // Typing clears the amount error at once. After each change the field is compared with the
        // last tile value, and a mismatch highlights the "other" tile. The balance check here uses
        // the deposit alone, without the activation charge, and failures to parse are ignored
        // while the user types.
        amountLayout.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                amountLayout.setError("");
                amountLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!isOtherClicked && amountTemp != null) {
                    if (!editable.toString().equalsIgnoreCase(amountTemp)) {
                        setSelectionForMoneyTiles(false, false, false, false, true);
                        isOtherClicked = true;
                    }
                }

                String amt = editable.toString();

                try {
                    float cashin = Float.parseFloat(amt);
                    float balance = Float.parseFloat(APBSharedPrefrenceUtil.getString("Retailer Balance", "0"));

                    if (!APBSharedPrefrenceUtil.getString("endChannel", "").equalsIgnoreCase("ECAF_OR")) {
                        if (cashin > (int) balance) {
                            Util.setInputLayoutError(amountLayout, getContext().getString(R.string.err_retailer_balance_low));
                        }
                    }
                } catch (Exception e) {

                }
            }
        });


        // Gives a live warning when the typed non-agricultural income passes 250000, matching the
        // cap that doDataCollection enforces.
        nonagriculturalLayout.getEditText().addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                nonagriculturalLayout.setError("");
                nonagriculturalLayout.setErrorEnabled(false);

            }

            @Override
            public void afterTextChanged(Editable editable) {

                String amt = editable.toString();

                try {
                    float income = Float.parseFloat(amt);

                    if (income > 250000) {
                        Util.setInputLayoutError(nonagriculturalLayout, getContext().getString(R.string.err_non_income_more));
                    }
                } catch (Exception e) {

                }
            }
        });


        // Position 8 reveals the free-entry row. Any other position hides it, so a stale typed
        // value stays in the field but is ignored by doDataCollection.
        spinnerAgricultureIncome.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                agricultureIncome = position;

                if (position == 8) {
                    mView.findViewById(R.id.rr_agricultureIncome).setVisibility(View.VISIBLE);
                } else {
                    mView.findViewById(R.id.rr_agricultureIncome).setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

                agricultureIncome = -1;
            }
        });


        spinnerNonAgricultureIncome.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                nonAgricultureIncome = position;

                if (position == 8) {
                    mView.findViewById(R.id.rr_non_agricultureIncome).setVisibility(View.VISIBLE);
                } else {
                    mView.findViewById(R.id.rr_non_agricultureIncome).setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

                nonAgricultureIncome = -1;
            }
        });


        // Customer-channel journeys show fixed income values in place of spinners. Other journeys
        // restore saved positions, which are offset by one when passed to setSelection. A missing
        // non-agricultural position defaults to selection 1, and saved typed values are restored
        // only for position 8.
        if (Util.isFromCustomerChannel(aadhaarBlock.channel)) {
            setPreFilledSpinnerFields();
        } else {
            if (aadhaarBlock.agriculturalIncomeIndex != -1) {
                spinnerAgricultureIncome.setSelection(aadhaarBlock.agriculturalIncomeIndex + 1);

                if (aadhaarBlock.nonAgriculturalIncomeIndex == -1) {
                    spinnerNonAgricultureIncome.setSelection(1);
                } else {
                    spinnerNonAgricultureIncome.setSelection(aadhaarBlock.nonAgriculturalIncomeIndex + 1);
                }

                if (aadhaarBlock.agriculturalIncomeIndex == 8 && aadhaarBlock.agriculturalIncome != null) {
                    mView.findViewById(R.id.rr_agricultureIncome).setVisibility(View.VISIBLE);
                    agriculturalLayout.getEditText().setText(aadhaarBlock.agriculturalIncome);

                } else {
                    mView.findViewById(R.id.rr_agricultureIncome).setVisibility(View.GONE);
                }

                if (aadhaarBlock.nonAgriculturalIncomeIndex == 8 && aadhaarBlock.nonAgriculturalIncome != null) {
                    mView.findViewById(R.id.rr_non_agricultureIncome).setVisibility(View.VISIBLE);
                    nonagriculturalLayout.getEditText().setText(aadhaarBlock.nonAgriculturalIncome);

                } else {
                    mView.findViewById(R.id.rr_non_agricultureIncome).setVisibility(View.GONE);
                }
            }
        }

        setTandC();

        // The extra rewards terms line appears only for reward123 blocks with non-empty accountTnC
        // text.
        if (aadhaarBlock.reward123 && aadhaarBlock.accountTnC.length() > 0) {
            setupTermsAndConditionsForRewards123();
        }

        // The sweep checkbox starts from the stored consent, and its label and box are shown only
        // when sweep is enabled.
        checkSweepConsent.setChecked(aadhaarBlock.isSweepOutConsent);
        mView.findViewById(R.id.tv_aadhaar4_declaration_sweep).setVisibility(aadhaarBlock.isSweepEnabled ? View.VISIBLE : View.GONE);
        checkSweepConsent.setVisibility(aadhaarBlock.isSweepEnabled ? View.VISIBLE : View.GONE);

        if (aadhaarBlock.isSweepEnabled) {
            setSweepCheckText();
        }

        // Show the activation charge dialog once the typed amount settles on a valid new value
        TextChangeObservable.from(amountLayout.getEditText())
                .filter(charSequence -> getValidFilterAmount(charSequence))
                .debounce(750, TimeUnit.MILLISECONDS)
                .subscribe(charSequence -> getActivationChargeDialog(charSequence.toString()));
    }

    /**
     * Puts the amount in the field with the cursor at the end. A non-blank amount becomes
     * read-only for customer-channel journeys, and a blank one stays editable.
     */
    private void setPreFilledData(TextInputLayout fci4_amount, String amount) {
        if (amount.length() > 0) {
            fci4_amount.getEditText().setText(amount);
            fci4_amount.getEditText().setSelection(amount.length());
        }

        if (amount.trim().length() == 0) {
            fci4_amount.getEditText().setFocusable(true);
        } else {
            if (Util.isFromCustomerChannel(aadhaarBlock.channel))
                fci4_amount.getEditText().setFocusable(false);
        }
    }

    /**
     * Each non-empty stored income hides its spinner, sets its position to ALREADY_FILLED and
     * shows a read-only text layout. Both income strings must be non-null here.
     */
    private void setPreFilledSpinnerFields() {

        if (aadhaarBlock.agriculturalIncome.length() > 0) {
            spinnerAgricultureIncome.setVisibility(View.GONE);
            agricultureIncome = ALREADY_FILLED;
            Util.setInputLayouts(agriculturalLayout, Util.getTondoRegularTypeFace(getContext()));
            agriculturalLayout.setVisibility(View.VISIBLE);
            agriculturalLayout.getEditText().setText(aadhaarBlock.agriculturalIncome);
            agriculturalLayout.getEditText().setFocusable(false);
        }

        if (aadhaarBlock.nonAgriculturalIncome.length() > 0) {
            spinnerNonAgricultureIncome.setVisibility(View.GONE);
            nonAgricultureIncome = ALREADY_FILLED;
            Util.setInputLayouts(nonagriculturalLayout, Util.getTondoRegularTypeFace(getContext()));
            nonagriculturalLayout.setVisibility(View.VISIBLE);
            nonagriculturalLayout.getEditText().setText(aadhaarBlock.nonAgriculturalIncome);
            nonagriculturalLayout.getEditText().setFocusable(false);
        }

    }

    /**
     * Fills the four tiles from fciAmountList, falling back to Constants.DEFAULT_FCI_VALUES for
     * missing or empty entries. defaultCount advances only on a fallback, so defaults are used in
     * order. For example, ["100","","500"] gives 100, default 0, 500, default 1. The raw value
     * goes in the tag, and the label adds the rupee symbol.
     */
    private void setFciButtonValues() {
        int defaultCount = 0;

        for (int i = 0; i < 4; i++) {
            String value;

            if (aadhaarBlock.fciAmountList != null && aadhaarBlock.fciAmountList.size() > i && aadhaarBlock.fciAmountList.get(i).length() > 0) {
                value = aadhaarBlock.fciAmountList.get(i);
            } else {
                value = Constants.DEFAULT_FCI_VALUES.get(defaultCount++);
            }

            ((Button) mView.findViewById(btnIds[i])).setText(getString(R.string.rupee_symbol) + value);
            mView.findViewById(btnIds[i]).setTag(value);
        }

    }


    /**
     * Saves the sweep checkbox state, then chooses the next screen: with a PAN the standard
     * summary, otherwise the account summary for traveller or reward123 packs and the Form 60
     * summary for the rest. The same aadhaarBlock is passed on, and the transaction is named on
     * the back stack so Back returns here.
     */
    private void openSummaryFragment() {

        if (aadhaarBlock.isSweepEnabled) {
            aadhaarBlock.isSweepOutConsent = checkSweepConsent.isChecked();
        }

        Fragment fragment;

        if (isPanAvailable) {
            fragment = new FragmentOnBoardSummary();
        } else if (aadhaarBlock.travellerPack || aadhaarBlock.reward123) {
            fragment = new FragmentOnBoardAccountSummary();
        } else {
            fragment = new FragmentOnBoardSummaryForm60();
        }

        Bundle args = new Bundle();
        args.putParcelable("aadhaarBlock", aadhaarBlock);
        fragment.setArguments(args);
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.addToBackStack("AAdhaar5");
        transaction.replace(R.id.frag_container, fragment);
        transaction.commit();
    }


    /**
     * The declaration text depends on whether the PAN has 10 characters. The clickable,
     * underlined, bold span covers a fixed range from 25 characters before the end to 7 before it,
     * and the opening 27 characters are bolded. Any change to the strings' wording must keep those
     * positions.
     */
    private void setTandC() {

        String tandc;
        if (aadhaarBlock.pan.length() == 10) {
            tandc = getString(R.string.aadhaar_declaration_onboard_register);
        } else {
            tandc = getString(R.string.aadhaar_declaration_onboard_register_without_pan);
        }

        SpannableString ss = new SpannableString(tandc);

        ClickableSpan spanTNC = new ClickableSpan() {

            @Override
            public void onClick(View textView) {
                // Reward123 blocks with terms text open the terms URL in a separate activity.
                // Others show the inline overlay and load the same URL into the embedded WebView.
                if (aadhaarBlock.reward123 && aadhaarBlock.accountTnC.length() > 0) {
                    openWebView(APBLibApp.getTCUrl());
                } else {
                    tcLayout.setVisibility(View.VISIBLE);
                    loadWebView();
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }

        };

        ss.setSpan(spanTNC, tandc.length() - 25, tandc.length() - 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new UnderlineSpan(), tandc.length() - 25, tandc.length() - 7, 0);
        ss.setSpan(new StyleSpan(Typeface.BOLD), tandc.length() - 25, tandc.length() - 7, 0);
        ss.setSpan(new StyleSpan(Typeface.BOLD), 0, 27, 0);

        TextView tv = (TextView) mView.findViewById(R.id.tv_aadhaar4_declaration);
        tv.setText(ss);
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        tv.setHighlightColor(Color.TRANSPARENT);
    }


    /**
     * A fresh client is set on each open. On a load error, OK hides the overlay and Retry loads
     * the terms URL again in the same WebView.
     */
    private void loadWebView() {
        webView.setWebViewClient(new WebViewClientPayment(getActivity(), true, getString(R.string.apb_tc), getString(R.string.apb_loading)) {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(FragmentOnBoardForm60FCI.this.getContext());
                alertDialog.setTitle(FragmentOnBoardForm60FCI.this.getString(R.string.apb_error))
                        .setMessage(description)
                        .setPositiveButton(FragmentOnBoardForm60FCI.this.getString(R.string.btn_ok), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                FragmentOnBoardForm60FCI.this.tcLayout.setVisibility(View.GONE);
                            }
                        })
                        .setNegativeButton(FragmentOnBoardForm60FCI.this.getString(R.string.btn_retry), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                FragmentOnBoardForm60FCI.this.webView.loadUrl(APBLibApp.getTCUrl());
                            }
                        })
                        .show();
            }
        });
        webView.loadUrl(APBLibApp.getTCUrl());
    }

    /**
     * The sweep label is the title string followed by either the server-provided consent text or
     * the default text. The first 28 characters are bolded, so the title string must be at least
     * that long.
     */
    private void setSweepCheckText() {

        String tandc;

        String tandcValue = getString(R.string.apb_sweep_title);
        if (TextUtils.isEmpty(aadhaarBlock.sweepOutConcentText)) {
            tandc = tandcValue + getString(R.string.default_sweep_out_consent);

        } else {
            tandc = tandcValue + aadhaarBlock.sweepOutConcentText;

        }
        SpannableString ss = new SpannableString(tandc);
        ss.setSpan(new StyleSpan(Typeface.BOLD), 0, 28, 0);

        TextView tv = (TextView) mView.findViewById(R.id.tv_aadhaar4_declaration_sweep);
        tv.setText(ss);

        tv.setMovementMethod(LinkMovementMethod.getInstance());
        tv.setHighlightColor(Color.TRANSPARENT);
    }

    /**
     * Sweep changes are mirrored into aadhaarBlock right away, so the consent is kept even if the
     * user leaves without pressing Next.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean bool) {
        if (compoundButton.getId() == R.id.checkbox_aadhaar4_declaration) {
            checkDeclaration.setChecked(bool);
        } else if (compoundButton.getId() == R.id.checkbox_aadhaar4_declaration_sweep) {
            checkSweepConsent.setChecked(bool);
            aadhaarBlock.isSweepOutConsent = bool;
        }

    }

    /**
     * Passes the URL under the "loadUrl" extra and starts the activity through
     * ActivityUtils.startSecureActivity.
     */
    private void openWebView(String url) {
        Intent intent = new Intent(getActivity(), WebviewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("loadUrl", url);
        intent.putExtras(bundle);
        ActivityUtils.INSTANCE.startSecureActivity(getActivity(), intent);
    }

    /**
     * Builds the rewards terms line, choosing wording by PAN length. The clickable phrase is
     * whichever of two link strings appears in accountTnCLink, otherwise the default terms label.
     * If that phrase is not in the text, indexOf returns -1 and setSpan throws. The catch logs it
     * and the later steps are skipped, so the line is not made visible.
     */
    private void setupTermsAndConditionsForRewards123() {

        try {
            String tandc;
            String tandcLink = Resource.toString(R.string.apb_tc);
            if (aadhaarBlock.pan.length() == 10) {
                tandc = Resource.toString(R.string.rewards_tnc_with_pan, new Object[]{aadhaarBlock.accountTnC});
            } else {
                tandc = Resource.toString(R.string.rewards_tnc_without_pan, new Object[]{aadhaarBlock.accountTnC});
            }

            if (aadhaarBlock.accountTnCLink.contains(Resource.toString(R.string.apb_tnc_rewards))) {
                tandcLink = Resource.toString(R.string.apb_tnc_rewards);
            } else if (aadhaarBlock.accountTnCLink.contains(Resource.toString(R.string.apb_tnc_without_space))) {
                tandcLink = Resource.toString(R.string.apb_tnc_without_space);
            }

            SpannableString ss = new SpannableString(tandc);

            ClickableSpan span = new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(true);
                    ds.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
                }

                @Override
                public void onClick(View view) {
                    openWebView(aadhaarBlock.accountTnCLink);
                }
            };

            ss.setSpan(span, tandc.indexOf(tandcLink), tandc.indexOf(tandcLink) + tandcLink.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            TextView tv = (TextView) mView.findViewById(R.id.tv_aadhaar4_declaration_rewards);
            tv.setVisibility(View.VISIBLE);
            tv.setText(ss);

            tv.setMovementMethod(LinkMovementMethod.getInstance());
            tv.setHighlightColor(Color.TRANSPARENT);
        } catch (Exception ex) {
            LogUtils.errorLog(TAG, ex.getMessage());
        }
    }

    /**
     * Not cancellable, so the user must choose. Continue proceeds to the summary without sweep
     * consent, and Cancel leaves the form as it is.
     */
    private void showSweepConsentAlert() {
        new AlertDialog.Builder(getContext())
                .setTitle(getString(R.string.apb_alert))
                .setMessage(getString(R.string.apb_sweep_warning_msg))
                .setCancelable(false)
                .setPositiveButton(getString(R.string.btn_continue), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        openSummaryFragment();
                    }
                })
                .setNegativeButton(getString(R.string.btn_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

    /**
     * Next proceeds only with fine location permission and location services on, and then only
     * when both LocationUtil checks return true. Otherwise it shows a mismatch alert or starts the
     * inherited location request. Tiles pass their tag value to setTilesView. Other highlights its
     * tile and focuses the field with the cursor at the end. Close hides the terms overlay and
     * loads about:blank to clear the page.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_frag_onboard_aadhaar4_next) {
            if (PermissionUtil.checkPermission(getActivity(), "android.permission.ACCESS_FINE_LOCATION") && Util.isLocationEnabled(getActivity())) {
                if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                    doDataCollection();
                } else {
                    Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
                }
            } else {
                initiateLocation(true);
            }
        } else if (view.getId() == R.id.btn_aadhaar4_100) {
            setTilesView(true, false, false, false, false, view.getTag().toString());
        } else if (view.getId() == R.id.btn_aadhaar4_200) {
            setTilesView(false, true, false, false, false, view.getTag().toString());
        } else if (view.getId() == R.id.btn_aadhaar4_500) {
            setTilesView(false, false, true, false, false, view.getTag().toString());
        } else if (view.getId() == R.id.btn_aadhaar4_1000) {
            setTilesView(false, false, false, true, false, view.getTag().toString());
        } else if (view.getId() == R.id.btn_aadhaar4_other) {
            setSelectionForMoneyTiles(false, false, false, false, true);
            isOtherClicked = true;
            amountLayout.getEditText().setSelection(amountLayout.getEditText().getText().toString().length());
            amountLayout.getEditText().requestFocus();
        } else if (view.getId() == R.id.btn_onboard4_tc_close) {
            tcLayout.setVisibility(View.GONE);
            webView.loadUrl("about:blank");
        }
    }

    /**
     * amountTemp is set before setText so afterTextChanged sees a matching value and keeps this
     * tile highlighted. isOtherClicked is cleared afterwards so a later manual edit can switch to
     * "other".
     */
    private void setTilesView(boolean amt100, boolean amt200, boolean amt500, boolean amt1000, boolean other, String amount) {
        setSelectionForMoneyTiles(amt100, amt200, amt500, amt1000, other);
        amountTemp = amount;
        amountLayout.getEditText().setText(amount);
        amountLayout.getEditText().setSelection(amount.length());
        amountLayout.getEditText().requestFocus();

        isOtherClicked = false;
    }


    /**
     * Exactly one flag is passed as true by each caller, so one tile is highlighted and the others
     * are reset to normal.
     */
    private void setSelectionForMoneyTiles(boolean amt100, boolean amt200, boolean amt500, boolean amt1000, boolean other) {
        mView.findViewById(R.id.btn_aadhaar4_100).setBackgroundResource(amt100 ? R.drawable.tile_bg_selected : R.drawable.tile_bg_normal);
        mView.findViewById(R.id.btn_aadhaar4_200).setBackgroundResource(amt200 ? R.drawable.tile_bg_selected : R.drawable.tile_bg_normal);
        mView.findViewById(R.id.btn_aadhaar4_500).setBackgroundResource(amt500 ? R.drawable.tile_bg_selected : R.drawable.tile_bg_normal);
        mView.findViewById(R.id.btn_aadhaar4_1000).setBackgroundResource(amt1000 ? R.drawable.tile_bg_selected : R.drawable.tile_bg_normal);
        mView.findViewById(R.id.btn_aadhaar4_other).setBackgroundResource(other ? R.drawable.tile_bg_selected : R.drawable.tile_bg_normal);
    }

    /**
     * init reads aadhaarBlock from the arguments and finds every view inside mView, so mView must
     * be set before it runs. The layout is inflated without a parent.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.frag_onboard_form60_fci, null);
        init();
        return mView;
    }

    /**
     * Only forwards to the superclass.
     */
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return super.getDefaultViewModelCreationExtras();
    }

    /**
     * Both analytics hooks return null, so no journey or screen name is supplied from this
     * fragment.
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
