/*
 * Binds the send-money home layout into one object with a final field per view: a LinearLayout
 * root holding a card, a mobile-number input and its TextInputLayout, a title and a submit button.
 * inflate builds the tree and hands its root to bind. bind looks up the five views in order and
 * throws, naming the first missing id, instead of returning a partial binding.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

public final class FragSendMoneyHomeBinding implements ViewBinding {
    /**
     * bind casts the root it receives to LinearLayout, so the layout's top element must be one, or
     * bind throws ClassCastException.
     */
    private final LinearLayout rootView;

    public final Button btnSendmoneyHomeSubmit;

    public final CardView cardSendmoneyHome;

    public final SecureInputView etSendmoneyHomeMobile;

    public final TextInputLayout inputLayoutSendmoneyHomeMobile;

    public final TextView tvFragSendmoneyHomeTitle;

    private FragSendMoneyHomeBinding(LinearLayout rootView,
            Button btnSendmoneyHomeSubmit, CardView cardSendmoneyHome,
            SecureInputView etSendmoneyHomeMobile,
            TextInputLayout inputLayoutSendmoneyHomeMobile,
            TextView tvFragSendmoneyHomeTitle) {
        this.rootView = rootView;
        this.btnSendmoneyHomeSubmit = btnSendmoneyHomeSubmit;
        this.cardSendmoneyHome = cardSendmoneyHome;
        this.etSendmoneyHomeMobile = etSendmoneyHomeMobile;
        this.inputLayoutSendmoneyHomeMobile = inputLayoutSendmoneyHomeMobile;
        this.tvFragSendmoneyHomeTitle = tvFragSendmoneyHomeTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragSendMoneyHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so the layout root is returned, then adds it to parent only
     * when asked. parent must be non-null whenever attachToParent is true.
     */
    public static FragSendMoneyHomeBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.frag_send_money_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragSendMoneyHomeBinding bind(View rootView) {
        // id always holds the id of the lookup in progress, so a null result breaks out with id
        // still pointing at that view. For example, a layout lacking the card fails on the second
        // lookup, and the message names card_sendmoney_home's resource.
        int id;
        missingId: {
            id = R.id.btn_sendmoney_home_submit;
            Button btnSendmoneyHomeSubmit = (Button) rootView.findViewById(id);
            if (btnSendmoneyHomeSubmit == null) {
                break missingId;
            }

            id = R.id.card_sendmoney_home;
            CardView cardSendmoneyHome = (CardView) rootView.findViewById(id);
            if (cardSendmoneyHome == null) {
                break missingId;
            }

            id = R.id.et_sendmoney_home_mobile;
            SecureInputView etSendmoneyHomeMobile = (SecureInputView) rootView.findViewById(id);
            if (etSendmoneyHomeMobile == null) {
                break missingId;
            }

            id = R.id.input_layout_sendmoney_home_mobile;
            TextInputLayout inputLayoutSendmoneyHomeMobile = (TextInputLayout) rootView.findViewById(id);
            if (inputLayoutSendmoneyHomeMobile == null) {
                break missingId;
            }

            id = R.id.tv_frag_sendmoney_home_title;
            TextView tvFragSendmoneyHomeTitle = (TextView) rootView.findViewById(id);
            if (tvFragSendmoneyHomeTitle == null) {
                break missingId;
            }

            return new FragSendMoneyHomeBinding((LinearLayout) rootView, btnSendmoneyHomeSubmit,
                    cardSendmoneyHome, etSendmoneyHomeMobile, inputLayoutSendmoneyHomeMobile,
                    tvFragSendmoneyHomeTitle);
        }
        // Converts the numeric id into its resource name so the exception says which view is
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
