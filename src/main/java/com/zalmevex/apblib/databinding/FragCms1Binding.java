/*
 * Binds the frag_cms1 layout: a title, a submit button, a card, a LinearLayout and a SpinnerView
 * from this library's view package. inflate builds the tree, and bind pulls out the five required
 * children by id. The binding is constructed only when all five are present; otherwise bind throws
 * with the resource name of the first absent one.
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
import com.zalmevex.apblib.view.SpinnerView;

import androidx.viewbinding.ViewBinding;

public final class FragCms1Binding implements ViewBinding {
    private final LinearLayout rootView;

    public final Button btnSubmit;

    public final CardView cardInfoAccountTds;

    public final LinearLayout linLay;

    public final SpinnerView spinnerCmpName;

    public final TextView tvFragCmsTitle;

    private FragCms1Binding(LinearLayout rootView, Button btnSubmit, CardView cardInfoAccountTds,
            LinearLayout linLay, SpinnerView spinnerCmpName, TextView tvFragCmsTitle) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.cardInfoAccountTds = cardInfoAccountTds;
        this.linLay = linLay;
        this.spinnerCmpName = spinnerCmpName;
        this.tvFragCmsTitle = tvFragCmsTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragCms1Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent lets the inflater build the root's layout params from it while still
     * returning the layout root; if attachToParent is true, parent must be non-null.
     */
    public static FragCms1Binding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.frag_cms1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragCms1Binding bind(View rootView) {
        int id;
        // Checks run in the order btn_submit, card_info_account_tds, linLay, spinner_cmp_name,
        // tv_frag_cms_title. A break from any check jumps past the return, with id still set to
        // the failing lookup.
        missingId: {
            id = R.id.btn_submit;
            Button btnSubmit = rootView.findViewById(id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.card_info_account_tds;
            CardView cardInfoAccountTds = rootView.findViewById(id);
            if (cardInfoAccountTds == null) {
                break missingId;
            }

            id = R.id.linLay;
            LinearLayout linLay = rootView.findViewById(id);
            if (linLay == null) {
                break missingId;
            }

            id = R.id.spinner_cmp_name;
            SpinnerView spinnerCmpName = rootView.findViewById(id);
            if (spinnerCmpName == null) {
                break missingId;
            }

            id = R.id.tv_frag_cms_title;
            TextView tvFragCmsTitle = rootView.findViewById(id);
            if (tvFragCmsTitle == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a LinearLayout, and getRoot
            // returns it with that type.
            return new FragCms1Binding((LinearLayout) rootView, btnSubmit, cardInfoAccountTds,
                    linLay, spinnerCmpName, tvFragCmsTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
