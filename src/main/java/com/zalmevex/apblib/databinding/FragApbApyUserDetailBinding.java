/*
 * Binds the frag_apb_apy_user_detail layout to typed fields, following the same path as the other
 * bindings here. inflate builds the tree and passes its root to bind. bind finds each field's view
 * by id under that root, throws on the first missing one, or otherwise builds the instance, and
 * getRoot returns the root. bind requires all twenty views plus a RelativeLayout root, and the
 * instance holds only final references and no other state.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Instances come only from bind, since the constructor is private, so every field refers to a view
 * that was found.
 */
public final class FragApbApyUserDetailBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnSubmit;

    /**
     * Holds only the CheckBox reference; its checked state is neither read nor stored by this
     * binding.
     */
    @NonNull
    public final CheckBox cbConsent;

    @NonNull
    public final SecureInputView etCustomerGender;

    @NonNull
    public final SecureInputView etCustomerName;

    @NonNull
    public final SecureInputView etLocalAddress;

    @NonNull
    public final SecureInputView etPermanentAddress;

    /**
     * Typed as ConstraintLayout. The assignment in bind casts the found view to that type, so a
     * view of another class at R.id.linearLayout2 fails with a ClassCastException instead of the
     * missing-view message.
     */
    @NonNull
    public final ConstraintLayout linearLayout2;

    @NonNull
    public final LinearLayout llKnowMoreContainer;

    @NonNull
    public final CardView parentCardView;

    /**
     * These two RadioButton fields sit next to rgAddress. bind finds them by their own ids and
     * does not check that they belong to that group.
     */
    @NonNull
    public final RadioButton rbLocalAddress;

    @NonNull
    public final RadioButton rbPermanentAddress;

    @NonNull
    public final RadioGroup rgAddress;

    @NonNull
    public final ScrollView scrollContainer;

    @NonNull
    public final TextView textView4;

    @NonNull
    public final TextInputLayout tilCustomerGender;

    @NonNull
    public final TextInputLayout tilCustomerName;

    @NonNull
    public final TextInputLayout tilLocalAdd;

    @NonNull
    public final TextInputLayout tilPermanentAdd;

    @NonNull
    public final TextView ttvApyKnowMore;

    @NonNull
    public final TextView ttvApyLabelKnowMore;

    /**
     * Keeps the references exactly as bind passes them. Several parameters share a type, so
     * reordering them here without changing the call in bind would still compile while binding
     * fields to the wrong views.
     */
    private FragApbApyUserDetailBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSubmit,
            @NonNull CheckBox cbConsent, @NonNull SecureInputView etCustomerGender,
            @NonNull SecureInputView etCustomerName, @NonNull SecureInputView etLocalAddress,
            @NonNull SecureInputView etPermanentAddress, @NonNull ConstraintLayout linearLayout2,
            @NonNull LinearLayout llKnowMoreContainer, @NonNull CardView parentCardView,
            @NonNull RadioButton rbLocalAddress, @NonNull RadioButton rbPermanentAddress,
            @NonNull RadioGroup rgAddress, @NonNull ScrollView scrollContainer,
            @NonNull TextView textView4, @NonNull TextInputLayout tilCustomerGender,
            @NonNull TextInputLayout tilCustomerName, @NonNull TextInputLayout tilLocalAdd,
            @NonNull TextInputLayout tilPermanentAdd, @NonNull TextView ttvApyKnowMore,
            @NonNull TextView ttvApyLabelKnowMore) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.cbConsent = cbConsent;
        this.etCustomerGender = etCustomerGender;
        this.etCustomerName = etCustomerName;
        this.etLocalAddress = etLocalAddress;
        this.etPermanentAddress = etPermanentAddress;
        this.linearLayout2 = linearLayout2;
        this.llKnowMoreContainer = llKnowMoreContainer;
        this.parentCardView = parentCardView;
        this.rbLocalAddress = rbLocalAddress;
        this.rbPermanentAddress = rbPermanentAddress;
        this.rgAddress = rgAddress;
        this.scrollContainer = scrollContainer;
        this.textView4 = textView4;
        this.tilCustomerGender = tilCustomerGender;
        this.tilCustomerName = tilCustomerName;
        this.tilLocalAdd = tilLocalAdd;
        this.tilPermanentAdd = tilPermanentAdd;
        this.ttvApyKnowMore = ttvApyKnowMore;
        this.ttvApyLabelKnowMore = ttvApyLabelKnowMore;
    }

    /**
     * Performs twenty findViewById searches in declaration order under rootView, one per field,
     * and returns a new instance each time they all succeed.
     */
    @NonNull
    public static FragApbApyUserDetailBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        // Each failed lookup breaks out of this block. The block's only normal exit is the return
        // at its end, so code after it runs only on failure.
        missingId: {
            // Example: with btnSubmit and cbConsent found but et_customer_gender absent, id holds
            // R.id.et_customer_gender at the break, and the seventeen later lookups never run.
            id = R.id.btnSubmit;
            Button btnSubmit = rootView.findViewById(id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.cbConsent;
            CheckBox cbConsent = rootView.findViewById(id);
            if (cbConsent == null) {
                break missingId;
            }

            id = R.id.et_customer_gender;
            SecureInputView etCustomerGender = rootView.findViewById(id);
            if (etCustomerGender == null) {
                break missingId;
            }

            id = R.id.et_customer_name;
            SecureInputView etCustomerName = rootView.findViewById(id);
            if (etCustomerName == null) {
                break missingId;
            }

            id = R.id.et_local_address;
            SecureInputView etLocalAddress = rootView.findViewById(id);
            if (etLocalAddress == null) {
                break missingId;
            }

            id = R.id.et_permanent_address;
            SecureInputView etPermanentAddress = rootView.findViewById(id);
            if (etPermanentAddress == null) {
                break missingId;
            }

            id = R.id.linearLayout2;
            ConstraintLayout linearLayout2 = rootView.findViewById(id);
            if (linearLayout2 == null) {
                break missingId;
            }

            id = R.id.ll_know_more_container;
            LinearLayout llKnowMoreContainer = rootView.findViewById(id);
            if (llKnowMoreContainer == null) {
                break missingId;
            }

            id = R.id.parentCardView;
            CardView parentCardView = rootView.findViewById(id);
            if (parentCardView == null) {
                break missingId;
            }

            id = R.id.rb_local_address;
            RadioButton rbLocalAddress = rootView.findViewById(id);
            if (rbLocalAddress == null) {
                break missingId;
            }

            id = R.id.rb_permanent_address;
            RadioButton rbPermanentAddress = rootView.findViewById(id);
            if (rbPermanentAddress == null) {
                break missingId;
            }

            id = R.id.rg_address;
            RadioGroup rgAddress = rootView.findViewById(id);
            if (rgAddress == null) {
                break missingId;
            }

            id = R.id.scroll_container;
            ScrollView scrollContainer = rootView.findViewById(id);
            if (scrollContainer == null) {
                break missingId;
            }

            id = R.id.textView4;
            TextView textView4 = rootView.findViewById(id);
            if (textView4 == null) {
                break missingId;
            }

            id = R.id.til_customer_gender;
            TextInputLayout tilCustomerGender = rootView.findViewById(id);
            if (tilCustomerGender == null) {
                break missingId;
            }

            id = R.id.til_customer_name;
            TextInputLayout tilCustomerName = rootView.findViewById(id);
            if (tilCustomerName == null) {
                break missingId;
            }

            id = R.id.til_local_add;
            TextInputLayout tilLocalAdd = rootView.findViewById(id);
            if (tilLocalAdd == null) {
                break missingId;
            }

            id = R.id.til_permanent_add;
            TextInputLayout tilPermanentAdd = rootView.findViewById(id);
            if (tilPermanentAdd == null) {
                break missingId;
            }

            id = R.id.ttv_apy_know_more;
            TextView ttvApyKnowMore = rootView.findViewById(id);
            if (ttvApyKnowMore == null) {
                break missingId;
            }

            id = R.id.ttv_apy_label_know_more;
            TextView ttvApyLabelKnowMore = rootView.findViewById(id);
            if (ttvApyLabelKnowMore == null) {
                break missingId;
            }

            // The root is cast only after every lookup succeeds, so a root that has all twenty ids
            // but is not a RelativeLayout fails with a ClassCastException.
            return new FragApbApyUserDetailBinding((RelativeLayout) rootView, btnSubmit, cbConsent,
                    etCustomerGender, etCustomerName, etLocalAddress, etPermanentAddress,
                    linearLayout2, llKnowMoreContainer, parentCardView, rbLocalAddress,
                    rbPermanentAddress, rgAddress, scrollContainer, textView4, tilCustomerGender,
                    tilCustomerName, tilLocalAdd, tilPermanentAdd, ttvApyKnowMore, ttvApyLabelKnowMore);
        }
        // Reached only by a break. It turns id into its full resource name so the message names
        // the view, for example ending in id/cbConsent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragApbApyUserDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root is neither attached nor given layout parameters from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragApbApyUserDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent stays false here so inflate returns the layout's own root for bind.
        // Attaching, when asked, is done on the next lines and needs a non-null parent.
        View root = inflater.inflate(R.layout.frag_apb_apy_user_detail, parent, false);
        if (attachToParent) {
            // Done before bind, so the root stays attached to parent even when bind then throws
            // for a missing view.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the RelativeLayout that bind received; the narrower return type saves callers a
     * cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
