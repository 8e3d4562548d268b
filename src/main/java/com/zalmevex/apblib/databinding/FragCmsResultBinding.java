/*
 * Binds the frag_cms_result layout: a RelativeLayout holding three buttons, a card, a status
 * ImageView, a LinearLayout, five TextViews and a plain View. inflate builds the tree and passes
 * it to bind. bind checks twelve ids in a fixed order and returns an immutable holder only if
 * every one resolves; otherwise it throws with the name of the first id that did not.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.zalmevex.apblib.R;

import androidx.viewbinding.ViewBinding;

public final class FragCmsResultBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final Button btnAnotherCashin;

    public final Button btnHome;

    public final Button btnSendCopy;

    public final CardView cardInfoAccountTds;

    public final ImageView imgStatus;

    public final LinearLayout llConfirmReceipt;

    public final TextView tvFragCmsTitle;

    public final TextView tvLabel;

    public final TextView tvMessage;

    public final TextView tvSendEmail;

    public final TextView tvSendSms;

    /**
     * Typed as plain View, so findViewById accepts any view class for vwDivider, and only its
     * absence makes bind fail.
     */
    public final View vwDivider;

    private FragCmsResultBinding(RelativeLayout rootView, Button btnAnotherCashin, Button btnHome,
            Button btnSendCopy, CardView cardInfoAccountTds, ImageView imgStatus,
            LinearLayout llConfirmReceipt, TextView tvFragCmsTitle, TextView tvLabel,
            TextView tvMessage, TextView tvSendEmail, TextView tvSendSms, View vwDivider) {
        this.rootView = rootView;
        this.btnAnotherCashin = btnAnotherCashin;
        this.btnHome = btnHome;
        this.btnSendCopy = btnSendCopy;
        this.cardInfoAccountTds = cardInfoAccountTds;
        this.imgStatus = imgStatus;
        this.llConfirmReceipt = llConfirmReceipt;
        this.tvFragCmsTitle = tvFragCmsTitle;
        this.tvLabel = tvLabel;
        this.tvMessage = tvMessage;
        this.tvSendEmail = tvSendEmail;
        this.tvSendSms = tvSendSms;
        this.vwDivider = vwDivider;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent the inflater builds no LayoutParams for the root, so layout_width and
     * layout_height on the layout's root element are not taken from the layout file.
     */
    public static FragCmsResultBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragCmsResultBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // parent only supplies layout params here and attachment happens below, so inflate always
        // returns the layout root.
        View root = inflater.inflate(R.layout.frag_cms_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragCmsResultBinding bind(View rootView) {
        int id;
        // Twelve checks run in sequence, in the same order as the fields. A missing view stops the
        // search at once, so later ids are never looked up on that path.
        missingId: {
            id = R.id.btn_another_cashin;
            Button btnAnotherCashin = rootView.findViewById(id);
            if (btnAnotherCashin == null) {
                break missingId;
            }

            id = R.id.btn_home;
            Button btnHome = rootView.findViewById(id);
            if (btnHome == null) {
                break missingId;
            }

            id = R.id.btn_send_copy;
            Button btnSendCopy = rootView.findViewById(id);
            if (btnSendCopy == null) {
                break missingId;
            }

            id = R.id.card_info_account_tds;
            CardView cardInfoAccountTds = rootView.findViewById(id);
            if (cardInfoAccountTds == null) {
                break missingId;
            }

            // From here the ids mix camelCase (imgStatus, llConfirmReceipt, tvLabel) with the
            // snake_case ones above, and each must match the layout exactly.
            id = R.id.imgStatus;
            ImageView imgStatus = rootView.findViewById(id);
            if (imgStatus == null) {
                break missingId;
            }

            id = R.id.llConfirmReceipt;
            LinearLayout llConfirmReceipt = rootView.findViewById(id);
            if (llConfirmReceipt == null) {
                break missingId;
            }

            id = R.id.tv_frag_cms_title;
            TextView tvFragCmsTitle = rootView.findViewById(id);
            if (tvFragCmsTitle == null) {
                break missingId;
            }

            id = R.id.tvLabel;
            TextView tvLabel = rootView.findViewById(id);
            if (tvLabel == null) {
                break missingId;
            }

            id = R.id.tvMessage;
            TextView tvMessage = rootView.findViewById(id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.tvSendEmail;
            TextView tvSendEmail = rootView.findViewById(id);
            if (tvSendEmail == null) {
                break missingId;
            }

            id = R.id.tvSendSms;
            TextView tvSendSms = rootView.findViewById(id);
            if (tvSendSms == null) {
                break missingId;
            }

            id = R.id.vwDivider;
            View vwDivider = rootView.findViewById(id);
            if (vwDivider == null) {
                break missingId;
            }

            // Every argument is non-null at this point, so callers can use any public field
            // without null checks.
            return new FragCmsResultBinding((RelativeLayout) rootView, btnAnotherCashin, btnHome,
                    btnSendCopy, cardInfoAccountTds, imgStatus, llConfirmReceipt, tvFragCmsTitle,
                    tvLabel, tvMessage, tvSendEmail, tvSendSms, vwDivider);
        }
        // If, say, tvSendEmail and tvSendSms are both absent, id is tvSendEmail when the block is
        // left, and the thrown message ends with that resource's id/tvSendEmail name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
