/*
 * Holds direct references to the views of the send-money detail layout, so callers can reach them
 * without repeated lookups. A binding comes from one of two entry points. inflate builds the
 * layout from resources and hands the new root to bind, while bind alone wraps a view tree that
 * already exists. bind looks up fourteen child views by id in a fixed order and builds the object
 * only when every one is found; otherwise it throws, naming the first id that failed. All fields
 * are final, so a binding keeps pointing at the view tree it was built from.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

public final class FragSendMoneyDetailBinding implements ViewBinding {
    /**
     * Root of the tree. bind casts the view it receives to LinearLayout, so the layout's top
     * element must be a LinearLayout or bind throws ClassCastException.
     */
    private final LinearLayout rootView;

    /**
     * The view fields are public and final, so callers read them directly. Each one is non-null,
     * because bind never reaches the constructor when a lookup returns null.
     */
    public final Button btnSendmoneyDetailSelectOther;

    public final Button btnSendmoneyDetailSend;

    public final SecureInputView etSendmoneyDetailAmount;

    public final SecureInputView etSendmoneyDetailBeneficiary;

    public final SecureInputView etSendmoneyDetailMobileAccno;

    public final SecureInputView etSendmoneyDetailMobileNumber;

    public final TextInputLayout inputLayoutSendmoneyDetailAccno;

    public final TextInputLayout inputLayoutSendmoneyDetailAmount;

    public final TextInputLayout inputLayoutSendmoneyDetailBeneficiary;

    public final TextInputLayout inputLayoutSendmoneyDetailMobile;

    public final LinearLayout llSendmoneyDetailBtns;

    public final TextView tvFragSendmoneyDetailLimit;

    public final TextView tvFragSendmoneyDetailsStatus;

    public final TextView tvFragSendmoneyDetailsTitle;

    /**
     * Private, so every instance goes through bind and its null checks; the constructor stores
     * each argument as given.
     */
    private FragSendMoneyDetailBinding(LinearLayout rootView, Button btnSendmoneyDetailSelectOther,
            Button btnSendmoneyDetailSend, SecureInputView etSendmoneyDetailAmount,
            SecureInputView etSendmoneyDetailBeneficiary,
            SecureInputView etSendmoneyDetailMobileAccno,
            SecureInputView etSendmoneyDetailMobileNumber,
            TextInputLayout inputLayoutSendmoneyDetailAccno,
            TextInputLayout inputLayoutSendmoneyDetailAmount,
            TextInputLayout inputLayoutSendmoneyDetailBeneficiary,
            TextInputLayout inputLayoutSendmoneyDetailMobile,
            LinearLayout llSendmoneyDetailBtns, TextView tvFragSendmoneyDetailLimit,
            TextView tvFragSendmoneyDetailsStatus, TextView tvFragSendmoneyDetailsTitle) {
        this.rootView = rootView;
        this.btnSendmoneyDetailSelectOther = btnSendmoneyDetailSelectOther;
        this.btnSendmoneyDetailSend = btnSendmoneyDetailSend;
        this.etSendmoneyDetailAmount = etSendmoneyDetailAmount;
        this.etSendmoneyDetailBeneficiary = etSendmoneyDetailBeneficiary;
        this.etSendmoneyDetailMobileAccno = etSendmoneyDetailMobileAccno;
        this.etSendmoneyDetailMobileNumber = etSendmoneyDetailMobileNumber;
        this.inputLayoutSendmoneyDetailAccno = inputLayoutSendmoneyDetailAccno;
        this.inputLayoutSendmoneyDetailAmount = inputLayoutSendmoneyDetailAmount;
        this.inputLayoutSendmoneyDetailBeneficiary = inputLayoutSendmoneyDetailBeneficiary;
        this.inputLayoutSendmoneyDetailMobile = inputLayoutSendmoneyDetailMobile;
        this.llSendmoneyDetailBtns = llSendmoneyDetailBtns;
        this.tvFragSendmoneyDetailLimit = tvFragSendmoneyDetailLimit;
        this.tvFragSendmoneyDetailsStatus = tvFragSendmoneyDetailsStatus;
        this.tvFragSendmoneyDetailsTitle = tvFragSendmoneyDetailsTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent. The root gets no layout params from a container and is not
     * attached, so the caller must add it to a view tree itself.
     */
    public static FragSendMoneyDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is passed to the inflater only so the root's layout params are generated for that
     * container, always with attachToRoot false. The root is then added by hand when asked, so
     * inflate returns the layout's own root rather than the parent. When attachToParent is true,
     * parent must not be null, or addView throws NullPointerException.
     */
    public static FragSendMoneyDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.frag_send_money_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup first stores its id in id and breaks out of the labelled block on null, so after
     * the block id still names the missing view. For example, if the send button is absent, the
     * first lookup succeeds, id becomes btn_sendmoney_detail_send, findViewById returns null, and
     * the break skips the constructor and goes to the throw. findViewById searches rootView and
     * its descendants. A view found under the right id but of another class makes the cast throw
     * ClassCastException instead.
     */
    public static FragSendMoneyDetailBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.btn_sendmoney_detail_select_other;
            Button btnSendmoneyDetailSelectOther = (Button) rootView.findViewById(id);
            if (btnSendmoneyDetailSelectOther == null) {
                break missingId;
            }

            id = R.id.btn_sendmoney_detail_send;
            Button btnSendmoneyDetailSend = (Button) rootView.findViewById(id);
            if (btnSendmoneyDetailSend == null) {
                break missingId;
            }

            id = R.id.et_sendmoney_detail_amount;
            SecureInputView etSendmoneyDetailAmount = (SecureInputView) rootView.findViewById(id);
            if (etSendmoneyDetailAmount == null) {
                break missingId;
            }

            id = R.id.et_sendmoney_detail_beneficiary;
            SecureInputView etSendmoneyDetailBeneficiary = (SecureInputView) rootView.findViewById(id);
            if (etSendmoneyDetailBeneficiary == null) {
                break missingId;
            }

            id = R.id.et_sendmoney_detail_mobile_accno;
            SecureInputView etSendmoneyDetailMobileAccno = (SecureInputView) rootView.findViewById(id);
            if (etSendmoneyDetailMobileAccno == null) {
                break missingId;
            }

            id = R.id.et_sendmoney_detail_mobile_number;
            SecureInputView etSendmoneyDetailMobileNumber = (SecureInputView) rootView.findViewById(id);
            if (etSendmoneyDetailMobileNumber == null) {
                break missingId;
            }

            id = R.id.input_layout_sendmoney_detail_accno;
            TextInputLayout inputLayoutSendmoneyDetailAccno = (TextInputLayout) rootView.findViewById(id);
            if (inputLayoutSendmoneyDetailAccno == null) {
                break missingId;
            }

            id = R.id.input_layout_sendmoney_detail_amount;
            TextInputLayout inputLayoutSendmoneyDetailAmount = (TextInputLayout) rootView.findViewById(id);
            if (inputLayoutSendmoneyDetailAmount == null) {
                break missingId;
            }

            id = R.id.input_layout_sendmoney_detail_beneficiary;
            TextInputLayout inputLayoutSendmoneyDetailBeneficiary = (TextInputLayout) rootView.findViewById(id);
            if (inputLayoutSendmoneyDetailBeneficiary == null) {
                break missingId;
            }

            id = R.id.input_layout_sendmoney_detail_mobile;
            TextInputLayout inputLayoutSendmoneyDetailMobile = (TextInputLayout) rootView.findViewById(id);
            if (inputLayoutSendmoneyDetailMobile == null) {
                break missingId;
            }

            id = R.id.ll_sendmoney_detail_btns;
            LinearLayout llSendmoneyDetailBtns = (LinearLayout) rootView.findViewById(id);
            if (llSendmoneyDetailBtns == null) {
                break missingId;
            }

            id = R.id.tv_frag_sendmoney_detail_limit;
            TextView tvFragSendmoneyDetailLimit = (TextView) rootView.findViewById(id);
            if (tvFragSendmoneyDetailLimit == null) {
                break missingId;
            }

            id = R.id.tv_frag_sendmoney_details_status;
            TextView tvFragSendmoneyDetailsStatus = (TextView) rootView.findViewById(id);
            if (tvFragSendmoneyDetailsStatus == null) {
                break missingId;
            }

            id = R.id.tv_frag_sendmoney_details_title;
            TextView tvFragSendmoneyDetailsTitle = (TextView) rootView.findViewById(id);
            if (tvFragSendmoneyDetailsTitle == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups returned non-null views.
            return new FragSendMoneyDetailBinding((LinearLayout) rootView, btnSendmoneyDetailSelectOther,
                    btnSendmoneyDetailSend, etSendmoneyDetailAmount, etSendmoneyDetailBeneficiary,
                    etSendmoneyDetailMobileAccno, etSendmoneyDetailMobileNumber, inputLayoutSendmoneyDetailAccno,
                    inputLayoutSendmoneyDetailAmount, inputLayoutSendmoneyDetailBeneficiary,
                    inputLayoutSendmoneyDetailMobile, llSendmoneyDetailBtns, tvFragSendmoneyDetailLimit,
                    tvFragSendmoneyDetailsStatus, tvFragSendmoneyDetailsTitle);
        }
        // Turns the numeric id into its full resource name, in the form package:type/entry, so the
        // message says which view the layout lacks. Only the first missing id in lookup order is
        // reported, even if later ones are absent too.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
