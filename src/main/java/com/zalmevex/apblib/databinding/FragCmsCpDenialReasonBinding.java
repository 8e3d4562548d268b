/*
 * Binds the frag_cms_cp_denial_reason layout under a RelativeLayout root. Its children are a
 * confirm button, a card, reason and remarks LinearLayouts, a RecyclerView, a remarks EditText, a
 * ScrollView and three TextViews. Callers either inflate it, which creates the tree and passes it
 * to bind, or call bind on a tree they already have. bind needs all ten ids present and names the
 * first absent one in a NullPointerException.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.R;

import androidx.viewbinding.ViewBinding;

public final class FragCmsCpDenialReasonBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final Button btnCashdenialConfirm;

    public final CardView cardInfoAccountTds;

    public final EditText etCdRemarks;

    public final LinearLayout llReasonDropdown;

    public final LinearLayout llRemarks;

    public final RecyclerView rvCashDenialReason;

    /**
     * The ScrollView is a child here, not the root; the root is the RelativeLayout held in
     * rootView.
     */
    public final ScrollView svCmsCashDenial;

    public final TextView tvFragCmsReason;

    public final TextView tvFragCmsRemarks;

    public final TextView tvFragCmsTitle;

    private FragCmsCpDenialReasonBinding(RelativeLayout rootView, Button btnCashdenialConfirm,
            CardView cardInfoAccountTds, EditText etCdRemarks, LinearLayout llReasonDropdown,
            LinearLayout llRemarks, RecyclerView rvCashDenialReason, ScrollView svCmsCashDenial,
            TextView tvFragCmsReason, TextView tvFragCmsRemarks, TextView tvFragCmsTitle) {
        this.rootView = rootView;
        this.btnCashdenialConfirm = btnCashdenialConfirm;
        this.cardInfoAccountTds = cardInfoAccountTds;
        this.etCdRemarks = etCdRemarks;
        this.llReasonDropdown = llReasonDropdown;
        this.llRemarks = llRemarks;
        this.rvCashDenialReason = rvCashDenialReason;
        this.svCmsCashDenial = svCmsCashDenial;
        this.tvFragCmsReason = tvFragCmsReason;
        this.tvFragCmsRemarks = tvFragCmsRemarks;
        this.tvFragCmsTitle = tvFragCmsTitle;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): no parent params and no attachment, so the caller
     * places getRoot() itself.
     */
    public static FragCmsCpDenialReasonBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragCmsCpDenialReasonBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root, which is what bind
        // expects; attaching inside inflate would return the parent instead.
        View root = inflater.inflate(R.layout.frag_cms_cp_denial_reason, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragCmsCpDenialReasonBinding bind(View rootView) {
        int id;
        // Ten checks run in a row, each assigning id before its lookup. The first null breaks out
        // and skips both the remaining lookups and the construction, so a partly built binding
        // never exists.
        missingId: {
            id = R.id.btn_cashdenial_confirm;
            Button btnCashdenialConfirm = rootView.findViewById(id);
            if (btnCashdenialConfirm == null) {
                break missingId;
            }

            id = R.id.card_info_account_tds;
            CardView cardInfoAccountTds = rootView.findViewById(id);
            if (cardInfoAccountTds == null) {
                break missingId;
            }

            id = R.id.et_cd_remarks;
            EditText etCdRemarks = rootView.findViewById(id);
            if (etCdRemarks == null) {
                break missingId;
            }

            id = R.id.ll_reason_dropdown;
            LinearLayout llReasonDropdown = rootView.findViewById(id);
            if (llReasonDropdown == null) {
                break missingId;
            }

            id = R.id.ll_remarks;
            LinearLayout llRemarks = rootView.findViewById(id);
            if (llRemarks == null) {
                break missingId;
            }

            // If both the RecyclerView and the ScrollView were missing, only rv_cash_denial_reason
            // is reported, because it is checked first.
            id = R.id.rv_cash_denial_reason;
            RecyclerView rvCashDenialReason = rootView.findViewById(id);
            if (rvCashDenialReason == null) {
                break missingId;
            }

            id = R.id.sv_cms_cash_denial;
            ScrollView svCmsCashDenial = rootView.findViewById(id);
            if (svCmsCashDenial == null) {
                break missingId;
            }

            id = R.id.tv_frag_cms_reason;
            TextView tvFragCmsReason = rootView.findViewById(id);
            if (tvFragCmsReason == null) {
                break missingId;
            }

            id = R.id.tv_frag_cms_remarks;
            TextView tvFragCmsRemarks = rootView.findViewById(id);
            if (tvFragCmsRemarks == null) {
                break missingId;
            }

            id = R.id.tv_frag_cms_title;
            TextView tvFragCmsTitle = rootView.findViewById(id);
            if (tvFragCmsTitle == null) {
                break missingId;
            }

            // Because rootView is cast to RelativeLayout here, after the child checks, a wrongly
            // typed root is only detected once every child id is found.
            return new FragCmsCpDenialReasonBinding((RelativeLayout) rootView, btnCashdenialConfirm,
                    cardInfoAccountTds, etCdRemarks, llReasonDropdown, llRemarks, rvCashDenialReason,
                    svCmsCashDenial, tvFragCmsReason, tvFragCmsRemarks, tvFragCmsTitle);
        }
        // Builds the message from getResourceName, which returns the package:type/entry form; a
        // layout without the remarks field, for example, gives a name ending in id/et_cd_remarks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
