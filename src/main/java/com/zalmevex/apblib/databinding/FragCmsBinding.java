/*
 * Binds the frag_cms layout, whose root is a ScrollView. It exposes a title, a submit button, a
 * card, a company AutoCompleteTextView, TextInputLayout and RelativeLayout, and a LinearLayout
 * named as a list view. The inflate overloads create the tree and delegate to bind. bind checks
 * seven ids in order and either returns the filled holder or throws naming the first missing id.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.zalmevex.apblib.R;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

public final class FragCmsBinding implements ViewBinding {
    /**
     * Typed as ScrollView because bind casts the root to it; getRoot narrows the ViewBinding
     * return type to match.
     */
    private final ScrollView rootView;

    public final Button btnSubmit;

    public final CardView cardInfoAccountTds;

    /**
     * First of the three company views; each is looked up separately, so each must carry its own
     * id in the layout.
     */
    public final AutoCompleteTextView fragCmsAutoCompleteTextViewCompany;

    public final RelativeLayout fragCmsRelativeLayoutCompany;

    public final TextInputLayout fragCmsTextInputLayoutCompany;

    public final LinearLayout frgCmsListView;

    public final TextView tvFragCmsTitle;

    private FragCmsBinding(ScrollView rootView, Button btnSubmit, CardView cardInfoAccountTds,
            AutoCompleteTextView fragCmsAutoCompleteTextViewCompany,
            RelativeLayout fragCmsRelativeLayoutCompany, TextInputLayout fragCmsTextInputLayoutCompany,
            LinearLayout frgCmsListView, TextView tvFragCmsTitle) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.cardInfoAccountTds = cardInfoAccountTds;
        this.fragCmsAutoCompleteTextViewCompany = fragCmsAutoCompleteTextViewCompany;
        this.fragCmsRelativeLayoutCompany = fragCmsRelativeLayoutCompany;
        this.fragCmsTextInputLayoutCompany = fragCmsTextInputLayoutCompany;
        this.frgCmsListView = frgCmsListView;
        this.tvFragCmsTitle = tvFragCmsTitle;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static FragCmsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragCmsBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The root is never attached during inflation; when attachToParent is true it is added
        // afterwards with addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.frag_cms, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragCmsBinding bind(View rootView) {
        int id;
        missingId: {
            // The generic findViewById result is cast to each local's declared type, so a view
            // with the right id but another class fails with a ClassCastException instead of
            // reaching the null check.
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

            id = R.id.frag_cms_AutoCompleteTextView_company;
            AutoCompleteTextView fragCmsAutoCompleteTextViewCompany = rootView.findViewById(id);
            if (fragCmsAutoCompleteTextViewCompany == null) {
                break missingId;
            }

            id = R.id.frag_cms_relativeLayout_company;
            RelativeLayout fragCmsRelativeLayoutCompany = rootView.findViewById(id);
            if (fragCmsRelativeLayoutCompany == null) {
                break missingId;
            }

            id = R.id.frag_cms_TextInputLayout_company;
            TextInputLayout fragCmsTextInputLayoutCompany = rootView.findViewById(id);
            if (fragCmsTextInputLayoutCompany == null) {
                break missingId;
            }

            id = R.id.frg_cms_listView;
            LinearLayout frgCmsListView = rootView.findViewById(id);
            if (frgCmsListView == null) {
                break missingId;
            }

            id = R.id.tv_frag_cms_title;
            TextView tvFragCmsTitle = rootView.findViewById(id);
            if (tvFragCmsTitle == null) {
                break missingId;
            }

            return new FragCmsBinding((ScrollView) rootView, btnSubmit, cardInfoAccountTds,
                    fragCmsAutoCompleteTextViewCompany, fragCmsRelativeLayoutCompany,
                    fragCmsTextInputLayoutCompany, frgCmsListView, tvFragCmsTitle);
        }
        // Reachable only through a break, since the block ends in a return, and id then holds the
        // first missing view. For example, a layout lacking only frg_cms_listView yields a message
        // ending in id/frg_cms_listView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
