/*
 * Binds the frag_apb_apy_profile layout to typed fields, so callers reach its views without doing
 * their own lookups. A caller gets an instance in one of two ways: from inflate, which builds the
 * view tree and hands its root to bind, or from bind directly when the tree already exists. bind
 * looks up each field's view by id under the given root and throws a NullPointerException naming
 * the first one not found. If all are found, it casts the root to RelativeLayout and passes every
 * view to the private constructor. After that the instance only holds the references, and getRoot
 * returns the root for placing on screen.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.SpinnerView;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

/**
 * The constructor is private, so bind is the only way in and every instance holds views that were
 * actually found. All fields are final, so a binding keeps pointing at the same view objects even
 * if those views are later removed from the tree or replaced.
 */
public final class FragApbApyProfileBinding implements ViewBinding {

    /**
     * Kept private and reached through getRoot. Its RelativeLayout type means bind rejects any
     * root that is not a RelativeLayout with a ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Looked up first in bind, so if it is absent the error names it even when other ids are
     * absent too.
     */
    @NonNull
    public final Button btnSubmit;

    /**
     * Each SecureInputView field here has a TextInputLayout field of matching name further down.
     * bind looks the two up by separate ids, so either one can be the view reported missing.
     */
    @NonNull
    public final SecureInputView etGuardianDob;

    @NonNull
    public final SecureInputView etGuardianName;

    @NonNull
    public final SecureInputView etNomineeDob;

    @NonNull
    public final SecureInputView etNomineeName;

    @NonNull
    public final SecureInputView etSpouse;

    @NonNull
    public final LinearLayout llFatcaContainer;

    @NonNull
    public final LinearLayout llIncomeTaxContainer;

    @NonNull
    public final LinearLayout llOtherSchemeContainer;

    @NonNull
    public final CardView parentCardView;

    /**
     * Four RadioButton fields sit next to the three RadioGroup fields below. bind treats them as
     * separate lookups and does not check that a button sits inside any group.
     */
    @NonNull
    public final RadioButton rbFatcaNo;

    @NonNull
    public final RadioButton rbFatcaYes;

    @NonNull
    public final RadioButton rbIncomeTaxNo;

    @NonNull
    public final RadioButton rbOtherSocialSchemeNo;

    @NonNull
    public final RadioGroup rgFatca;

    @NonNull
    public final RadioGroup rgIncomeTax;

    @NonNull
    public final RadioGroup rgOtherSocialScheme;

    @NonNull
    public final ScrollView scrollContainer;

    /**
     * The assignment from findViewById in bind casts to SpinnerView. A view of another class under
     * sp_customer_title, sp_marital_status or sp_nominee_relation therefore fails with a
     * ClassCastException rather than the missing-view error.
     */
    @NonNull
    public final SpinnerView spCustomerTitle;

    @NonNull
    public final SpinnerView spMaritalStatus;

    @NonNull
    public final SpinnerView spNomineeRelation;

    @NonNull
    public final TextInputLayout tilGuardianDob;

    @NonNull
    public final TextInputLayout tilGuardianName;

    @NonNull
    public final TextInputLayout tilNomineeDob;

    @NonNull
    public final TextInputLayout tilNomineeName;

    @NonNull
    public final TextInputLayout tilSpouse;

    @NonNull
    public final TextView tvAccountNo;

    @NonNull
    public final TextView tvCustomerAge;

    @NonNull
    public final TextView tvCustomerName;

    @NonNull
    public final TextView tvCustomerNameLabel;

    @NonNull
    public final TextView tvCustomerTitleLabel;

    @NonNull
    public final TextView tvFatcaInfo;

    @NonNull
    public final TextView tvSpouseNote;

    private FragApbApyProfileBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSubmit,
            @NonNull SecureInputView etGuardianDob, @NonNull SecureInputView etGuardianName,
            @NonNull SecureInputView etNomineeDob, @NonNull SecureInputView etNomineeName,
            @NonNull SecureInputView etSpouse, @NonNull LinearLayout llFatcaContainer,
            @NonNull LinearLayout llIncomeTaxContainer, @NonNull LinearLayout llOtherSchemeContainer,
            @NonNull CardView parentCardView, @NonNull RadioButton rbFatcaNo,
            @NonNull RadioButton rbFatcaYes, @NonNull RadioButton rbIncomeTaxNo,
            @NonNull RadioButton rbOtherSocialSchemeNo, @NonNull RadioGroup rgFatca,
            @NonNull RadioGroup rgIncomeTax, @NonNull RadioGroup rgOtherSocialScheme,
            @NonNull ScrollView scrollContainer, @NonNull SpinnerView spCustomerTitle,
            @NonNull SpinnerView spMaritalStatus, @NonNull SpinnerView spNomineeRelation,
            @NonNull TextInputLayout tilGuardianDob, @NonNull TextInputLayout tilGuardianName,
            @NonNull TextInputLayout tilNomineeDob, @NonNull TextInputLayout tilNomineeName,
            @NonNull TextInputLayout tilSpouse, @NonNull TextView tvAccountNo,
            @NonNull TextView tvCustomerAge, @NonNull TextView tvCustomerName,
            @NonNull TextView tvCustomerNameLabel, @NonNull TextView tvCustomerTitleLabel,
            @NonNull TextView tvFatcaInfo, @NonNull TextView tvSpouseNote) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.etGuardianDob = etGuardianDob;
        this.etGuardianName = etGuardianName;
        this.etNomineeDob = etNomineeDob;
        this.etNomineeName = etNomineeName;
        this.etSpouse = etSpouse;
        this.llFatcaContainer = llFatcaContainer;
        this.llIncomeTaxContainer = llIncomeTaxContainer;
        this.llOtherSchemeContainer = llOtherSchemeContainer;
        this.parentCardView = parentCardView;
        this.rbFatcaNo = rbFatcaNo;
        this.rbFatcaYes = rbFatcaYes;
        this.rbIncomeTaxNo = rbIncomeTaxNo;
        this.rbOtherSocialSchemeNo = rbOtherSocialSchemeNo;
        this.rgFatca = rgFatca;
        this.rgIncomeTax = rgIncomeTax;
        this.rgOtherSocialScheme = rgOtherSocialScheme;
        this.scrollContainer = scrollContainer;
        this.spCustomerTitle = spCustomerTitle;
        this.spMaritalStatus = spMaritalStatus;
        this.spNomineeRelation = spNomineeRelation;
        this.tilGuardianDob = tilGuardianDob;
        this.tilGuardianName = tilGuardianName;
        this.tilNomineeDob = tilNomineeDob;
        this.tilNomineeName = tilNomineeName;
        this.tilSpouse = tilSpouse;
        this.tvAccountNo = tvAccountNo;
        this.tvCustomerAge = tvCustomerAge;
        this.tvCustomerName = tvCustomerName;
        this.tvCustomerNameLabel = tvCustomerNameLabel;
        this.tvCustomerTitleLabel = tvCustomerTitleLabel;
        this.tvFatcaInfo = tvFatcaInfo;
        this.tvSpouseNote = tvSpouseNote;
    }

    /**
     * Runs one findViewById per field in declaration order, each searching rootView and its
     * descendants. All thirty-three lookups must succeed before a binding is returned. Nothing is
     * cached, so each call repeats every search and builds a new instance.
     */
    @NonNull
    public static FragApbApyProfileBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        // The labeled block lets each failed lookup skip all later ones with a single break. Only
        // the return at its end leaves the method normally, so reaching the code after the block
        // means some lookup failed.
        missingId: {
            // id is assigned before each lookup, not after, so that on a break it names the view
            // just searched for. Example: if btnSubmit through rbFatcaYes are found but
            // rb_income_tax_no is not, id is R.id.rb_income_tax_no when the block is left, and
            // none of the twenty later views are searched.
            id = R.id.btnSubmit;
            Button btnSubmit = rootView.findViewById(id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.et_guardian_dob;
            SecureInputView etGuardianDob = rootView.findViewById(id);
            if (etGuardianDob == null) {
                break missingId;
            }

            id = R.id.et_guardian_name;
            SecureInputView etGuardianName = rootView.findViewById(id);
            if (etGuardianName == null) {
                break missingId;
            }

            id = R.id.et_nominee_dob;
            SecureInputView etNomineeDob = rootView.findViewById(id);
            if (etNomineeDob == null) {
                break missingId;
            }

            id = R.id.et_nominee_name;
            SecureInputView etNomineeName = rootView.findViewById(id);
            if (etNomineeName == null) {
                break missingId;
            }

            id = R.id.et_spouse;
            SecureInputView etSpouse = rootView.findViewById(id);
            if (etSpouse == null) {
                break missingId;
            }

            id = R.id.ll_fatca_container;
            LinearLayout llFatcaContainer = rootView.findViewById(id);
            if (llFatcaContainer == null) {
                break missingId;
            }

            id = R.id.ll_income_tax_container;
            LinearLayout llIncomeTaxContainer = rootView.findViewById(id);
            if (llIncomeTaxContainer == null) {
                break missingId;
            }

            id = R.id.ll_other_scheme_container;
            LinearLayout llOtherSchemeContainer = rootView.findViewById(id);
            if (llOtherSchemeContainer == null) {
                break missingId;
            }

            id = R.id.parentCardView;
            CardView parentCardView = rootView.findViewById(id);
            if (parentCardView == null) {
                break missingId;
            }

            id = R.id.rb_fatca_no;
            RadioButton rbFatcaNo = rootView.findViewById(id);
            if (rbFatcaNo == null) {
                break missingId;
            }

            id = R.id.rb_fatca_yes;
            RadioButton rbFatcaYes = rootView.findViewById(id);
            if (rbFatcaYes == null) {
                break missingId;
            }

            id = R.id.rb_income_tax_no;
            RadioButton rbIncomeTaxNo = rootView.findViewById(id);
            if (rbIncomeTaxNo == null) {
                break missingId;
            }

            id = R.id.rb_other_social_scheme_no;
            RadioButton rbOtherSocialSchemeNo = rootView.findViewById(id);
            if (rbOtherSocialSchemeNo == null) {
                break missingId;
            }

            id = R.id.rg_fatca;
            RadioGroup rgFatca = rootView.findViewById(id);
            if (rgFatca == null) {
                break missingId;
            }

            id = R.id.rg_income_tax;
            RadioGroup rgIncomeTax = rootView.findViewById(id);
            if (rgIncomeTax == null) {
                break missingId;
            }

            id = R.id.rg_other_social_scheme;
            RadioGroup rgOtherSocialScheme = rootView.findViewById(id);
            if (rgOtherSocialScheme == null) {
                break missingId;
            }

            id = R.id.scroll_container;
            ScrollView scrollContainer = rootView.findViewById(id);
            if (scrollContainer == null) {
                break missingId;
            }

            id = R.id.sp_customer_title;
            SpinnerView spCustomerTitle = rootView.findViewById(id);
            if (spCustomerTitle == null) {
                break missingId;
            }

            id = R.id.sp_marital_status;
            SpinnerView spMaritalStatus = rootView.findViewById(id);
            if (spMaritalStatus == null) {
                break missingId;
            }

            id = R.id.sp_nominee_relation;
            SpinnerView spNomineeRelation = rootView.findViewById(id);
            if (spNomineeRelation == null) {
                break missingId;
            }

            id = R.id.til_guardian_dob;
            TextInputLayout tilGuardianDob = rootView.findViewById(id);
            if (tilGuardianDob == null) {
                break missingId;
            }

            id = R.id.til_guardian_name;
            TextInputLayout tilGuardianName = rootView.findViewById(id);
            if (tilGuardianName == null) {
                break missingId;
            }

            id = R.id.til_nominee_dob;
            TextInputLayout tilNomineeDob = rootView.findViewById(id);
            if (tilNomineeDob == null) {
                break missingId;
            }

            id = R.id.til_nominee_name;
            TextInputLayout tilNomineeName = rootView.findViewById(id);
            if (tilNomineeName == null) {
                break missingId;
            }

            id = R.id.til_spouse;
            TextInputLayout tilSpouse = rootView.findViewById(id);
            if (tilSpouse == null) {
                break missingId;
            }

            id = R.id.tv_account_no;
            TextView tvAccountNo = rootView.findViewById(id);
            if (tvAccountNo == null) {
                break missingId;
            }

            id = R.id.tv_customer_age;
            TextView tvCustomerAge = rootView.findViewById(id);
            if (tvCustomerAge == null) {
                break missingId;
            }

            id = R.id.tv_customer_name;
            TextView tvCustomerName = rootView.findViewById(id);
            if (tvCustomerName == null) {
                break missingId;
            }

            id = R.id.tv_customer_name_label;
            TextView tvCustomerNameLabel = rootView.findViewById(id);
            if (tvCustomerNameLabel == null) {
                break missingId;
            }

            id = R.id.tv_customer_title_label;
            TextView tvCustomerTitleLabel = rootView.findViewById(id);
            if (tvCustomerTitleLabel == null) {
                break missingId;
            }

            id = R.id.tv_fatca_info;
            TextView tvFatcaInfo = rootView.findViewById(id);
            if (tvFatcaInfo == null) {
                break missingId;
            }

            id = R.id.tv_spouse_note;
            TextView tvSpouseNote = rootView.findViewById(id);
            if (tvSpouseNote == null) {
                break missingId;
            }

            // The cast happens only after all views are found, so a root of the wrong type yields
            // a ClassCastException, not the missing-view error. The root itself is never looked up
            // by id.
            return new FragApbApyProfileBinding((RelativeLayout) rootView, btnSubmit, etGuardianDob,
                    etGuardianName, etNomineeDob, etNomineeName, etSpouse, llFatcaContainer,
                    llIncomeTaxContainer, llOtherSchemeContainer, parentCardView, rbFatcaNo,
                    rbFatcaYes, rbIncomeTaxNo, rbOtherSocialSchemeNo, rgFatca, rgIncomeTax,
                    rgOtherSocialScheme, scrollContainer, spCustomerTitle, spMaritalStatus,
                    spNomineeRelation, tilGuardianDob, tilGuardianName, tilNomineeDob,
                    tilNomineeName, tilSpouse, tvAccountNo, tvCustomerAge, tvCustomerName,
                    tvCustomerNameLabel, tvCustomerTitleLabel, tvFatcaInfo, tvSpouseNote);
        }
        // Reached only through a break. getResourceName turns the numeric id back into its full
        // resource name of the form package:id/entry, so the message names the view rather than a
        // number.
        String missingId = rootView.getResources().getResourceName(id);
        // Example: when only the til_spouse view is absent, the message ends in id/til_spouse.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Passes a null parent, so the root is inflated without layout parameters from any container
     * and is not attached. The caller must add it to a hierarchy itself.
     */
    @NonNull
    public static FragApbApyProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, since parent.addView is then called on
     * it.
     */
    @NonNull
    public static FragApbApyProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false even when the caller asked to attach, because inflate
        // would otherwise return the parent instead of the layout's root, and bind would then
        // search and cast the wrong view. parent is still passed so the root gets layout
        // parameters suited to it.
        View root = inflater.inflate(R.layout.frag_apb_apy_profile, parent, false);
        // Attaches by hand after inflating. This runs before bind, so if bind then throws, the
        // root stays in parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // A missing view in the freshly inflated tree surfaces here as the NullPointerException
        // from bind.
        return bind(root);
    }

    /**
     * Returns the same RelativeLayout that bind received. The narrower return type than
     * ViewBinding's View saves callers a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
