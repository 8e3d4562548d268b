/*
 * Ties the views of the frag_utility_summary layout to typed final fields, so callers reach each
 * widget through a field instead of searching the view tree themselves. Instances come only from
 * bind: it can be called on a tree that is already inflated, or through one of the two inflate
 * overloads, which inflate the layout and pass its root to bind. bind looks up every required ID
 * in a fixed order and builds the binding only when all of them resolve. The first ID that does
 * not resolve ends the search and is reported by resource name in a NullPointerException. Once
 * built, the object holds only references to views in that hierarchy, and getRoot returns the top
 * LinearLayout.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Implements ViewBinding, and every public field below is final and filled once by the private
 * constructor. Adding a view therefore needs a field, a constructor parameter, an assignment and a
 * lookup in bind, all kept in matching order.
 */
public final class FragUtilitySummaryBinding implements ViewBinding {
    /**
     * Top of the inflated hierarchy, which is not looked up by ID. It is the same View that bind
     * received, cast to LinearLayout, so the layout's root element must be a LinearLayout or
     * binding fails with a ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Like every field here, both buttons are non-null, because bind throws before construction if
     * either ID is absent from the layout.
     */
    @NonNull
    public final Button btnUtilitiesSummaryEdit;

    @NonNull
    public final Button btnUtilitySummaryPay;

    /**
     * The checkboxes are numbered 1 to 3, as are the radio containers and the amount, due date and
     * duration text views further down. Each numbered ID is a separate required lookup, so the
     * layout must contain all three of every set.
     */
    @NonNull
    public final CheckBox checkboxSummary1;

    @NonNull
    public final CheckBox checkboxSummary2;

    @NonNull
    public final CheckBox checkboxSummary3;

    /**
     * Declared as SecureInputView rather than a standard text field. The lookup in bind casts the
     * found view to this type, so the element with et_utility_fields_amount must be a
     * SecureInputView or a subclass. Otherwise binding throws a ClassCastException instead of the
     * missing-view NullPointerException.
     */
    @NonNull
    public final SecureInputView etUtilityFieldsAmount;

    /**
     * Bound as a plain ImageView. bind only checks that img_utility_bbps_summary exists and has a
     * compatible type, and it sets no image itself.
     */
    @NonNull
    public final ImageView imgUtilityBbpsSummary;

    @NonNull
    public final TextInputLayout inputLayoutUtilitySummaryAmount;

    /**
     * Containers are bound as well as the text views inside them. bind treats containers and
     * children alike, and each one is a required ID.
     */
    @NonNull
    public final LinearLayout llUtilitiesSummaryCcf;

    @NonNull
    public final LinearLayout llUtilitiesSummaryDirectPay;

    /**
     * Radio containers 1 to 3, plus the separate pay and title containers, are all required
     * lookups. This class wires no listeners or selection behaviour to them or to the checkboxes.
     */
    @NonNull
    public final LinearLayout llUtilitiesSummaryRadio1;

    @NonNull
    public final LinearLayout llUtilitiesSummaryRadio2;

    @NonNull
    public final LinearLayout llUtilitiesSummaryRadio3;

    @NonNull
    public final LinearLayout llUtilitiesSummaryRadioPay;

    @NonNull
    public final LinearLayout llUtilitiesSummaryRadioTitle;

    @NonNull
    public final LinearLayout llUtilitiesTotalAmount;

    /**
     * Typed as RelativeLayout. If rr_utility_summary_amount becomes another ViewGroup type in the
     * layout, this field, the constructor parameter and the local in bind must all change, or the
     * cast during lookup fails.
     */
    @NonNull
    public final RelativeLayout rrUtilitySummaryAmount;

    /**
     * Many text views come in value and Title pairs named after the same resource stem, such as
     * tv_bill_cycle and tv_bill_cycle_title. Each half of a pair is a separate required lookup, so
     * removing a title from the layout breaks binding just as removing its value does.
     */
    @NonNull
    public final TextView tvBillCycle;

    @NonNull
    public final TextView tvBillCycleTitle;

    @NonNull
    public final TextView tvBillDate;

    @NonNull
    public final TextView tvBillDateTitle;

    @NonNull
    public final TextView tvBillerAmount;

    @NonNull
    public final TextView tvBillerAmountTitle;

    @NonNull
    public final TextView tvBillerCcfTitle;

    @NonNull
    public final TextView tvBillerCcfValue;

    @NonNull
    public final TextView tvBillerDuedate;

    @NonNull
    public final TextView tvBillerDuedateTitle;

    @NonNull
    public final TextView tvBillerName;

    @NonNull
    public final TextView tvBillerNameTitle;

    @NonNull
    public final TextView tvBillerNumber;

    @NonNull
    public final TextView tvBillerNumberTitle;

    /**
     * The error text view is bound like any other field and must be present in the layout. This
     * class neither sets its text nor changes its visibility.
     */
    @NonNull
    public final TextView tvBillerSummaryError;

    /**
     * Five numbered reference rows, each with a value view and a title view, are bound one by one.
     * There is no array or list, so code that fills them must address the ten fields by name.
     */
    @NonNull
    public final TextView tvBillerSummaryRef1;

    @NonNull
    public final TextView tvBillerSummaryRef1Title;

    @NonNull
    public final TextView tvBillerSummaryRef2;

    @NonNull
    public final TextView tvBillerSummaryRef2Title;

    @NonNull
    public final TextView tvBillerSummaryRef3;

    @NonNull
    public final TextView tvBillerSummaryRef3Title;

    @NonNull
    public final TextView tvBillerSummaryRef4;

    @NonNull
    public final TextView tvBillerSummaryRef4Title;

    @NonNull
    public final TextView tvBillerSummaryRef5;

    @NonNull
    public final TextView tvBillerSummaryRef5Title;

    /**
     * The total amount value and title follow the same pair pattern and come after the five
     * reference rows in lookup order.
     */
    @NonNull
    public final TextView tvBillerTotalAmount;

    @NonNull
    public final TextView tvBillerTotalAmountTitle;

    @NonNull
    public final TextView tvCustomerName;

    /**
     * The field name follows the resource ID tv_cutomer_name_title exactly. Renaming the field
     * alone leaves the lookup unchanged, while renaming the ID in the layout also requires
     * changing the R.id reference in bind.
     */
    @NonNull
    public final TextView tvCutomerNameTitle;

    @NonNull
    public final TextView tvFragUtilitySummaryTitle;

    /**
     * An unnumbered amount, due date and duration view come before each of the three numbered
     * sets. bind looks up all four of each kind, so each must exist in the layout.
     */
    @NonNull
    public final TextView tvUtilitiesSummaryAmount;

    @NonNull
    public final TextView tvUtilitiesSummaryAmount1;

    @NonNull
    public final TextView tvUtilitiesSummaryAmount2;

    @NonNull
    public final TextView tvUtilitiesSummaryAmount3;

    @NonNull
    public final TextView tvUtilitiesSummaryDueDate;

    @NonNull
    public final TextView tvUtilitiesSummaryDueDate1;

    @NonNull
    public final TextView tvUtilitiesSummaryDueDate2;

    @NonNull
    public final TextView tvUtilitiesSummaryDueDate3;

    @NonNull
    public final TextView tvUtilitiesSummaryDuration;

    @NonNull
    public final TextView tvUtilitiesSummaryDuration1;

    @NonNull
    public final TextView tvUtilitiesSummaryDuration2;

    @NonNull
    public final TextView tvUtilitiesSummaryDuration3;

    /**
     * Typed as plain View, so an element of any type with the view_ccf ID satisfies the lookup;
     * only its presence is checked.
     */
    @NonNull
    public final View viewCcf;

    /**
     * Private, so instances come only from bind, which has already checked that every argument is
     * non-null. The parameter order must match the argument list in bind's return statement. Many
     * neighbouring parameters share a type, so a swapped pair would compile but wire the wrong
     * views to the fields.
     */
    private FragUtilitySummaryBinding(@NonNull LinearLayout rootView, @NonNull Button btnUtilitiesSummaryEdit,
                                      @NonNull Button btnUtilitySummaryPay, @NonNull CheckBox checkboxSummary1,
                                      @NonNull CheckBox checkboxSummary2, @NonNull CheckBox checkboxSummary3,
                                      @NonNull SecureInputView etUtilityFieldsAmount,
                                      @NonNull ImageView imgUtilityBbpsSummary,
                                      @NonNull TextInputLayout inputLayoutUtilitySummaryAmount,
                                      @NonNull LinearLayout llUtilitiesSummaryCcf,
                                      @NonNull LinearLayout llUtilitiesSummaryDirectPay,
                                      @NonNull LinearLayout llUtilitiesSummaryRadio1,
                                      @NonNull LinearLayout llUtilitiesSummaryRadio2,
                                      @NonNull LinearLayout llUtilitiesSummaryRadio3,
                                      @NonNull LinearLayout llUtilitiesSummaryRadioPay,
                                      @NonNull LinearLayout llUtilitiesSummaryRadioTitle,
                                      @NonNull LinearLayout llUtilitiesTotalAmount,
                                      @NonNull RelativeLayout rrUtilitySummaryAmount, @NonNull TextView tvBillCycle,
                                      @NonNull TextView tvBillCycleTitle, @NonNull TextView tvBillDate,
                                      @NonNull TextView tvBillDateTitle, @NonNull TextView tvBillerAmount,
                                      @NonNull TextView tvBillerAmountTitle, @NonNull TextView tvBillerCcfTitle,
                                      @NonNull TextView tvBillerCcfValue, @NonNull TextView tvBillerDuedate,
                                      @NonNull TextView tvBillerDuedateTitle, @NonNull TextView tvBillerName,
                                      @NonNull TextView tvBillerNameTitle, @NonNull TextView tvBillerNumber,
                                      @NonNull TextView tvBillerNumberTitle, @NonNull TextView tvBillerSummaryError,
                                      @NonNull TextView tvBillerSummaryRef1,
                                      @NonNull TextView tvBillerSummaryRef1Title,
                                      @NonNull TextView tvBillerSummaryRef2,
                                      @NonNull TextView tvBillerSummaryRef2Title,
                                      @NonNull TextView tvBillerSummaryRef3,
                                      @NonNull TextView tvBillerSummaryRef3Title,
                                      @NonNull TextView tvBillerSummaryRef4,
                                      @NonNull TextView tvBillerSummaryRef4Title,
                                      @NonNull TextView tvBillerSummaryRef5,
                                      @NonNull TextView tvBillerSummaryRef5Title,
                                      @NonNull TextView tvBillerTotalAmount,
                                      @NonNull TextView tvBillerTotalAmountTitle, @NonNull TextView tvCustomerName,
                                      @NonNull TextView tvCutomerNameTitle,
                                      @NonNull TextView tvFragUtilitySummaryTitle,
                                      @NonNull TextView tvUtilitiesSummaryAmount,
                                      @NonNull TextView tvUtilitiesSummaryAmount1,
                                      @NonNull TextView tvUtilitiesSummaryAmount2,
                                      @NonNull TextView tvUtilitiesSummaryAmount3,
                                      @NonNull TextView tvUtilitiesSummaryDueDate,
                                      @NonNull TextView tvUtilitiesSummaryDueDate1,
                                      @NonNull TextView tvUtilitiesSummaryDueDate2,
                                      @NonNull TextView tvUtilitiesSummaryDueDate3,
                                      @NonNull TextView tvUtilitiesSummaryDuration,
                                      @NonNull TextView tvUtilitiesSummaryDuration1,
                                      @NonNull TextView tvUtilitiesSummaryDuration2,
                                      @NonNull TextView tvUtilitiesSummaryDuration3, @NonNull View viewCcf) {
        // Each assignment stores a reference to a view inside the hierarchy passed to bind.
        // Nothing is copied or detached, so changes made through a field act directly on that
        // hierarchy's views.
        this.rootView = rootView;
        this.btnUtilitiesSummaryEdit = btnUtilitiesSummaryEdit;
        this.btnUtilitySummaryPay = btnUtilitySummaryPay;
        this.checkboxSummary1 = checkboxSummary1;
        this.checkboxSummary2 = checkboxSummary2;
        this.checkboxSummary3 = checkboxSummary3;
        this.etUtilityFieldsAmount = etUtilityFieldsAmount;
        this.imgUtilityBbpsSummary = imgUtilityBbpsSummary;
        this.inputLayoutUtilitySummaryAmount = inputLayoutUtilitySummaryAmount;
        this.llUtilitiesSummaryCcf = llUtilitiesSummaryCcf;
        this.llUtilitiesSummaryDirectPay = llUtilitiesSummaryDirectPay;
        this.llUtilitiesSummaryRadio1 = llUtilitiesSummaryRadio1;
        this.llUtilitiesSummaryRadio2 = llUtilitiesSummaryRadio2;
        this.llUtilitiesSummaryRadio3 = llUtilitiesSummaryRadio3;
        this.llUtilitiesSummaryRadioPay = llUtilitiesSummaryRadioPay;
        this.llUtilitiesSummaryRadioTitle = llUtilitiesSummaryRadioTitle;
        this.llUtilitiesTotalAmount = llUtilitiesTotalAmount;
        this.rrUtilitySummaryAmount = rrUtilitySummaryAmount;
        this.tvBillCycle = tvBillCycle;
        this.tvBillCycleTitle = tvBillCycleTitle;
        this.tvBillDate = tvBillDate;
        this.tvBillDateTitle = tvBillDateTitle;
        this.tvBillerAmount = tvBillerAmount;
        this.tvBillerAmountTitle = tvBillerAmountTitle;
        this.tvBillerCcfTitle = tvBillerCcfTitle;
        this.tvBillerCcfValue = tvBillerCcfValue;
        this.tvBillerDuedate = tvBillerDuedate;
        this.tvBillerDuedateTitle = tvBillerDuedateTitle;
        this.tvBillerName = tvBillerName;
        this.tvBillerNameTitle = tvBillerNameTitle;
        this.tvBillerNumber = tvBillerNumber;
        this.tvBillerNumberTitle = tvBillerNumberTitle;
        this.tvBillerSummaryError = tvBillerSummaryError;
        this.tvBillerSummaryRef1 = tvBillerSummaryRef1;
        this.tvBillerSummaryRef1Title = tvBillerSummaryRef1Title;
        this.tvBillerSummaryRef2 = tvBillerSummaryRef2;
        this.tvBillerSummaryRef2Title = tvBillerSummaryRef2Title;
        this.tvBillerSummaryRef3 = tvBillerSummaryRef3;
        this.tvBillerSummaryRef3Title = tvBillerSummaryRef3Title;
        this.tvBillerSummaryRef4 = tvBillerSummaryRef4;
        this.tvBillerSummaryRef4Title = tvBillerSummaryRef4Title;
        this.tvBillerSummaryRef5 = tvBillerSummaryRef5;
        this.tvBillerSummaryRef5Title = tvBillerSummaryRef5Title;
        this.tvBillerTotalAmount = tvBillerTotalAmount;
        this.tvBillerTotalAmountTitle = tvBillerTotalAmountTitle;
        this.tvCustomerName = tvCustomerName;
        this.tvCutomerNameTitle = tvCutomerNameTitle;
        this.tvFragUtilitySummaryTitle = tvFragUtilitySummaryTitle;
        this.tvUtilitiesSummaryAmount = tvUtilitiesSummaryAmount;
        this.tvUtilitiesSummaryAmount1 = tvUtilitiesSummaryAmount1;
        this.tvUtilitiesSummaryAmount2 = tvUtilitiesSummaryAmount2;
        this.tvUtilitiesSummaryAmount3 = tvUtilitiesSummaryAmount3;
        this.tvUtilitiesSummaryDueDate = tvUtilitiesSummaryDueDate;
        this.tvUtilitiesSummaryDueDate1 = tvUtilitiesSummaryDueDate1;
        this.tvUtilitiesSummaryDueDate2 = tvUtilitiesSummaryDueDate2;
        this.tvUtilitiesSummaryDueDate3 = tvUtilitiesSummaryDueDate3;
        this.tvUtilitiesSummaryDuration = tvUtilitiesSummaryDuration;
        this.tvUtilitiesSummaryDuration1 = tvUtilitiesSummaryDuration1;
        this.tvUtilitiesSummaryDuration2 = tvUtilitiesSummaryDuration2;
        this.tvUtilitiesSummaryDuration3 = tvUtilitiesSummaryDuration3;
        // Last assignment. Once the constructor returns, every field is set, and none is ever
        // reassigned because all are final.
        this.viewCcf = viewCcf;
    }

    /**
     * Returns the same LinearLayout that bind received. It narrows ViewBinding's View return type,
     * so callers get the concrete layout class without casting.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching. With a null parent, the inflater has no
     * ViewGroup to build layout params from, so the root's layout_width and layout_height
     * attributes are not turned into LayoutParams here.
     */
    @NonNull
    public static FragUtilitySummaryBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegating keeps a single inflation path, so both overloads produce the root and run the
        // same bind checks.
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: parent must be non-null whenever attachToParent is true, because the attach
     * step calls parent.addView directly. When attachToParent is false, parent may be null and is
     * used only during inflation.
     */
    @NonNull
    public static FragUtilitySummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // Always inflates with attachToRoot false, even when the caller asks to attach. A non-null
        // parent still supplies LayoutParams for the root. The inflater then returns the layout's
        // root rather than the parent, which bind needs in order to find the IDs and cast to
        // LinearLayout.
        View root = inflater.inflate(R.layout.frag_utility_summary, parent, false);
        // Attaching happens after inflation, so the view added to parent is the layout root
        // carrying the params generated above. For example, inflate(inflater, container, true)
        // inflates against container, adds the root as container's last child, then binds that
        // root.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach. If a required ID is missing, bind throws, and in the
        // attach case the root has already been added to parent by then.
        return bind(root);
    }

    /**
     * Works on any view whose subtree holds all the required IDs, including one inflated
     * elsewhere. The passed view itself becomes the root and must be a LinearLayout.
     */
    @NonNull
    public static FragUtilitySummaryBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress. It is declared outside the labeled block so
        // that, after a break, it still names the view that was not found, for the error message
        // below.
        int id;
        // Labeled block used as a single exit: any failed lookup jumps past the constructor call
        // to the error code. Because the block ends in a return, the code after it runs only when
        // some lookup failed.
        missingId:
        {
            // Lookups run in this order and stop at the first miss, so when several IDs are absent
            // only the first in the sequence is reported. For example, with both
            // checkbox_summary_2 and view_ccf absent, the message names checkbox_summary_2.
            id = R.id.btn_utilities_summary_edit;
            // findViewById searches this view and its descendants. The generic result is cast to
            // the declared local type on assignment, so a view with the right ID but an
            // incompatible class throws a ClassCastException before reaching the null check.
            Button btnUtilitiesSummaryEdit = rootView.findViewById(id);
            if (btnUtilitiesSummaryEdit == null) {
                break missingId;
            }

            id = R.id.btn_utility_summary_pay;
            Button btnUtilitySummaryPay = rootView.findViewById(id);
            if (btnUtilitySummaryPay == null) {
                break missingId;
            }

            id = R.id.checkbox_summary_1;
            CheckBox checkboxSummary1 = rootView.findViewById(id);
            if (checkboxSummary1 == null) {
                break missingId;
            }

            id = R.id.checkbox_summary_2;
            CheckBox checkboxSummary2 = rootView.findViewById(id);
            if (checkboxSummary2 == null) {
                break missingId;
            }

            id = R.id.checkbox_summary_3;
            CheckBox checkboxSummary3 = rootView.findViewById(id);
            if (checkboxSummary3 == null) {
                break missingId;
            }

            // The order of lookups only affects which missing ID is reported first, not the result
            // when all of them are present.
            id = R.id.et_utility_fields_amount;
            SecureInputView etUtilityFieldsAmount = rootView.findViewById(id);
            if (etUtilityFieldsAmount == null) {
                break missingId;
            }

            id = R.id.img_utility_bbps_summary;
            ImageView imgUtilityBbpsSummary = rootView.findViewById(id);
            if (imgUtilityBbpsSummary == null) {
                break missingId;
            }

            id = R.id.input_layout_utility_summary_amount;
            TextInputLayout inputLayoutUtilitySummaryAmount = rootView.findViewById(id);
            if (inputLayoutUtilitySummaryAmount == null) {
                break missingId;
            }

            id = R.id.ll_utilities_summary_ccf;
            LinearLayout llUtilitiesSummaryCcf = rootView.findViewById(id);
            if (llUtilitiesSummaryCcf == null) {
                break missingId;
            }

            id = R.id.ll_utilities_summary_direct_pay;
            LinearLayout llUtilitiesSummaryDirectPay = rootView.findViewById(id);
            if (llUtilitiesSummaryDirectPay == null) {
                break missingId;
            }

            id = R.id.ll_utilities_summary_radio1;
            LinearLayout llUtilitiesSummaryRadio1 = rootView.findViewById(id);
            if (llUtilitiesSummaryRadio1 == null) {
                break missingId;
            }

            id = R.id.ll_utilities_summary_radio2;
            LinearLayout llUtilitiesSummaryRadio2 = rootView.findViewById(id);
            if (llUtilitiesSummaryRadio2 == null) {
                break missingId;
            }

            id = R.id.ll_utilities_summary_radio3;
            LinearLayout llUtilitiesSummaryRadio3 = rootView.findViewById(id);
            if (llUtilitiesSummaryRadio3 == null) {
                break missingId;
            }

            id = R.id.ll_utilities_summary_radio_pay;
            LinearLayout llUtilitiesSummaryRadioPay = rootView.findViewById(id);
            if (llUtilitiesSummaryRadioPay == null) {
                break missingId;
            }

            id = R.id.ll_utilities_summary_radio_title;
            LinearLayout llUtilitiesSummaryRadioTitle = rootView.findViewById(id);
            if (llUtilitiesSummaryRadioTitle == null) {
                break missingId;
            }

            id = R.id.ll_utilities_total_amount;
            LinearLayout llUtilitiesTotalAmount = rootView.findViewById(id);
            if (llUtilitiesTotalAmount == null) {
                break missingId;
            }

            id = R.id.rr_utility_summary_amount;
            RelativeLayout rrUtilitySummaryAmount = rootView.findViewById(id);
            if (rrUtilitySummaryAmount == null) {
                break missingId;
            }

            // From here, the remaining lookups are TextView fields plus one final View, and each
            // is required exactly like the widgets above.
            id = R.id.tv_bill_cycle;
            TextView tvBillCycle = rootView.findViewById(id);
            if (tvBillCycle == null) {
                break missingId;
            }

            id = R.id.tv_bill_cycle_title;
            TextView tvBillCycleTitle = rootView.findViewById(id);
            if (tvBillCycleTitle == null) {
                break missingId;
            }

            id = R.id.tv_bill_date;
            TextView tvBillDate = rootView.findViewById(id);
            if (tvBillDate == null) {
                break missingId;
            }

            id = R.id.tv_bill_date_title;
            TextView tvBillDateTitle = rootView.findViewById(id);
            if (tvBillDateTitle == null) {
                break missingId;
            }

            id = R.id.tv_biller_amount;
            TextView tvBillerAmount = rootView.findViewById(id);
            if (tvBillerAmount == null) {
                break missingId;
            }

            id = R.id.tv_biller_amount_title;
            TextView tvBillerAmountTitle = rootView.findViewById(id);
            if (tvBillerAmountTitle == null) {
                break missingId;
            }

            id = R.id.tv_biller_ccf_title;
            TextView tvBillerCcfTitle = rootView.findViewById(id);
            if (tvBillerCcfTitle == null) {
                break missingId;
            }

            id = R.id.tv_biller_ccf_value;
            TextView tvBillerCcfValue = rootView.findViewById(id);
            if (tvBillerCcfValue == null) {
                break missingId;
            }

            id = R.id.tv_biller_duedate;
            TextView tvBillerDuedate = rootView.findViewById(id);
            if (tvBillerDuedate == null) {
                break missingId;
            }

            id = R.id.tv_biller_duedate_title;
            TextView tvBillerDuedateTitle = rootView.findViewById(id);
            if (tvBillerDuedateTitle == null) {
                break missingId;
            }

            id = R.id.tv_biller_name;
            TextView tvBillerName = rootView.findViewById(id);
            if (tvBillerName == null) {
                break missingId;
            }

            id = R.id.tv_biller_name_title;
            TextView tvBillerNameTitle = rootView.findViewById(id);
            if (tvBillerNameTitle == null) {
                break missingId;
            }

            id = R.id.tv_biller_number;
            TextView tvBillerNumber = rootView.findViewById(id);
            if (tvBillerNumber == null) {
                break missingId;
            }

            id = R.id.tv_biller_number_title;
            TextView tvBillerNumberTitle = rootView.findViewById(id);
            if (tvBillerNumberTitle == null) {
                break missingId;
            }

            id = R.id.tv_biller_summary_error;
            TextView tvBillerSummaryError = rootView.findViewById(id);
            if (tvBillerSummaryError == null) {
                break missingId;
            }

            // The ten reference lookups alternate value then title for each number from 1 to 5,
            // matching the field and constructor order.
            id = R.id.tv_biller_summary_ref1;
            TextView tvBillerSummaryRef1 = rootView.findViewById(id);
            if (tvBillerSummaryRef1 == null) {
                break missingId;
            }

            id = R.id.tv_biller_summary_ref1_title;
            TextView tvBillerSummaryRef1Title = rootView.findViewById(id);
            if (tvBillerSummaryRef1Title == null) {
                break missingId;
            }

            id = R.id.tv_biller_summary_ref2;
            TextView tvBillerSummaryRef2 = rootView.findViewById(id);
            if (tvBillerSummaryRef2 == null) {
                break missingId;
            }

            id = R.id.tv_biller_summary_ref2_title;
            TextView tvBillerSummaryRef2Title = rootView.findViewById(id);
            if (tvBillerSummaryRef2Title == null) {
                break missingId;
            }

            id = R.id.tv_biller_summary_ref3;
            TextView tvBillerSummaryRef3 = rootView.findViewById(id);
            if (tvBillerSummaryRef3 == null) {
                break missingId;
            }

            id = R.id.tv_biller_summary_ref3_title;
            TextView tvBillerSummaryRef3Title = rootView.findViewById(id);
            if (tvBillerSummaryRef3Title == null) {
                break missingId;
            }

            id = R.id.tv_biller_summary_ref4;
            TextView tvBillerSummaryRef4 = rootView.findViewById(id);
            if (tvBillerSummaryRef4 == null) {
                break missingId;
            }

            id = R.id.tv_biller_summary_ref4_title;
            TextView tvBillerSummaryRef4Title = rootView.findViewById(id);
            if (tvBillerSummaryRef4Title == null) {
                break missingId;
            }

            id = R.id.tv_biller_summary_ref5;
            TextView tvBillerSummaryRef5 = rootView.findViewById(id);
            if (tvBillerSummaryRef5 == null) {
                break missingId;
            }

            id = R.id.tv_biller_summary_ref5_title;
            TextView tvBillerSummaryRef5Title = rootView.findViewById(id);
            if (tvBillerSummaryRef5Title == null) {
                break missingId;
            }

            id = R.id.tv_biller_total_amount;
            TextView tvBillerTotalAmount = rootView.findViewById(id);
            if (tvBillerTotalAmount == null) {
                break missingId;
            }

            id = R.id.tv_biller_total_amount_title;
            TextView tvBillerTotalAmountTitle = rootView.findViewById(id);
            if (tvBillerTotalAmountTitle == null) {
                break missingId;
            }

            id = R.id.tv_customer_name;
            TextView tvCustomerName = rootView.findViewById(id);
            if (tvCustomerName == null) {
                break missingId;
            }

            id = R.id.tv_cutomer_name_title;
            TextView tvCutomerNameTitle = rootView.findViewById(id);
            if (tvCutomerNameTitle == null) {
                break missingId;
            }

            id = R.id.tv_frag_utility_summary_title;
            TextView tvFragUtilitySummaryTitle = rootView.findViewById(id);
            if (tvFragUtilitySummaryTitle == null) {
                break missingId;
            }

            id = R.id.tv_utilities_summary_amount;
            TextView tvUtilitiesSummaryAmount = rootView.findViewById(id);
            if (tvUtilitiesSummaryAmount == null) {
                break missingId;
            }

            id = R.id.tv_utilities_summary_amount1;
            TextView tvUtilitiesSummaryAmount1 = rootView.findViewById(id);
            if (tvUtilitiesSummaryAmount1 == null) {
                break missingId;
            }

            id = R.id.tv_utilities_summary_amount2;
            TextView tvUtilitiesSummaryAmount2 = rootView.findViewById(id);
            if (tvUtilitiesSummaryAmount2 == null) {
                break missingId;
            }

            id = R.id.tv_utilities_summary_amount3;
            TextView tvUtilitiesSummaryAmount3 = rootView.findViewById(id);
            if (tvUtilitiesSummaryAmount3 == null) {
                break missingId;
            }

            id = R.id.tv_utilities_summary_due_date;
            TextView tvUtilitiesSummaryDueDate = rootView.findViewById(id);
            if (tvUtilitiesSummaryDueDate == null) {
                break missingId;
            }

            id = R.id.tv_utilities_summary_due_date1;
            TextView tvUtilitiesSummaryDueDate1 = rootView.findViewById(id);
            if (tvUtilitiesSummaryDueDate1 == null) {
                break missingId;
            }

            id = R.id.tv_utilities_summary_due_date2;
            TextView tvUtilitiesSummaryDueDate2 = rootView.findViewById(id);
            if (tvUtilitiesSummaryDueDate2 == null) {
                break missingId;
            }

            id = R.id.tv_utilities_summary_due_date3;
            TextView tvUtilitiesSummaryDueDate3 = rootView.findViewById(id);
            if (tvUtilitiesSummaryDueDate3 == null) {
                break missingId;
            }

            id = R.id.tv_utilities_summary_duration;
            TextView tvUtilitiesSummaryDuration = rootView.findViewById(id);
            if (tvUtilitiesSummaryDuration == null) {
                break missingId;
            }

            id = R.id.tv_utilities_summary_duration1;
            TextView tvUtilitiesSummaryDuration1 = rootView.findViewById(id);
            if (tvUtilitiesSummaryDuration1 == null) {
                break missingId;
            }

            id = R.id.tv_utilities_summary_duration2;
            TextView tvUtilitiesSummaryDuration2 = rootView.findViewById(id);
            if (tvUtilitiesSummaryDuration2 == null) {
                break missingId;
            }

            id = R.id.tv_utilities_summary_duration3;
            TextView tvUtilitiesSummaryDuration3 = rootView.findViewById(id);
            if (tvUtilitiesSummaryDuration3 == null) {
                break missingId;
            }

            // Last lookup. Reaching the return below means every required ID resolved to a
            // non-null view.
            id = R.id.view_ccf;
            View viewCcf = rootView.findViewById(id);
            if (viewCcf == null) {
                break missingId;
            }

            // The root cast is not checked until here, so a root that is not a LinearLayout fails
            // with a ClassCastException only after all the child lookups have succeeded.
            return new FragUtilitySummaryBinding((LinearLayout) rootView, btnUtilitiesSummaryEdit,
                    btnUtilitySummaryPay, checkboxSummary1, checkboxSummary2, checkboxSummary3,
                    etUtilityFieldsAmount, imgUtilityBbpsSummary, inputLayoutUtilitySummaryAmount,
                    llUtilitiesSummaryCcf, llUtilitiesSummaryDirectPay, llUtilitiesSummaryRadio1,
                    llUtilitiesSummaryRadio2, llUtilitiesSummaryRadio3, llUtilitiesSummaryRadioPay,
                    llUtilitiesSummaryRadioTitle, llUtilitiesTotalAmount, rrUtilitySummaryAmount,
                    tvBillCycle, tvBillCycleTitle, tvBillDate, tvBillDateTitle, tvBillerAmount,
                    tvBillerAmountTitle, tvBillerCcfTitle, tvBillerCcfValue, tvBillerDuedate,
                    tvBillerDuedateTitle, tvBillerName, tvBillerNameTitle, tvBillerNumber,
                    tvBillerNumberTitle, tvBillerSummaryError, tvBillerSummaryRef1,
                    tvBillerSummaryRef1Title, tvBillerSummaryRef2, tvBillerSummaryRef2Title,
                    tvBillerSummaryRef3, tvBillerSummaryRef3Title, tvBillerSummaryRef4,
                    tvBillerSummaryRef4Title, tvBillerSummaryRef5, tvBillerSummaryRef5Title,
                    tvBillerTotalAmount, tvBillerTotalAmountTitle, tvCustomerName, tvCutomerNameTitle,
                    tvFragUtilitySummaryTitle, tvUtilitiesSummaryAmount, tvUtilitiesSummaryAmount1,
                    tvUtilitiesSummaryAmount2, tvUtilitiesSummaryAmount3, tvUtilitiesSummaryDueDate,
                    tvUtilitiesSummaryDueDate1, tvUtilitiesSummaryDueDate2, tvUtilitiesSummaryDueDate3,
                    tvUtilitiesSummaryDuration, tvUtilitiesSummaryDuration1, tvUtilitiesSummaryDuration2,
                    tvUtilitiesSummaryDuration3, viewCcf);
        }
        // Reached only through a break, so id still holds the constant from the failed lookup.
        // getResourceName turns it into a package:type/entry string, so the message names the
        // layout ID rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure leaves as a NullPointerException. No partially filled binding is returned,
        // because the constructor is never called on this path, and nothing in this class catches
        // the exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
