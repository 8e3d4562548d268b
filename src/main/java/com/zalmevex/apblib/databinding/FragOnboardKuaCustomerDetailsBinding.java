/*
 * Wraps one inflated onboarding screen layout and hands out typed references to 34 of its views,
 * so callers can use them without looking each one up by id. Both inflate methods build the view
 * tree from the layout resource and then pass it to bind, which is the only route to the private
 * constructor. Bind looks up every required id under the root, in a fixed order, and stops at the
 * first one that is absent. It then throws with that id's resource name, so a returned binding
 * never holds a null field. Callers get the top-level LinearLayout from getRoot.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.CorrespondenceAddrView;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

public final class FragOnboardKuaCustomerDetailsBinding implements ViewBinding {
    /**
     * The top-level LinearLayout of the inflated layout. Every other field is a view found under
     * it, and callers can reach it only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public field is final and set once in the constructor. Bind checks every lookup before
     * construction, so none of these fields can be null on an instance that exists.
     */
    @NonNull
    public final Button btnFragOnboardAadhaar2Next;

    @NonNull
    public final SecureInputView etOnboardAadhaar2Email;

    @NonNull
    public final ImageView imgViewFragAadhaar2Customer;

    @NonNull
    public final TextInputLayout inputLayoutOnboardAadhaar2Email;

    /**
     * Typed as the library's own view class. The element at this id in the layout must be that
     * class or a subclass, or the assignment in bind fails with a ClassCastException even though
     * the lookup itself found a view.
     */
    @NonNull
    public final CorrespondenceAddrView layoutOnboardingCustkuaCorrespondence;

    /**
     * The six lineBottom fields are declared as plain View. Any view type at those ids satisfies
     * bind, and callers get only the methods of View.
     */
    @NonNull
    public final View lineBottom1;

    @NonNull
    public final View lineBottom2;

    @NonNull
    public final View lineBottom3;

    @NonNull
    public final View lineBottom4;

    @NonNull
    public final View lineBottom5;

    @NonNull
    public final View lineBottom6;

    /**
     * The six RelativeLayout fields are looked up and null-checked like the rest. A layout change
     * that removes one of them makes bind throw, even if the code never uses that field.
     */
    @NonNull
    public final RelativeLayout rrFragAadhaar2Aadhaar;

    @NonNull
    public final RelativeLayout rrFragAadhaar2CareOf;

    @NonNull
    public final RelativeLayout rrFragAadhaar2Dob;

    @NonNull
    public final RelativeLayout rrFragAadhaar2Gender;

    @NonNull
    public final RelativeLayout rrFragAadhaar2Local;

    @NonNull
    public final RelativeLayout rrFragAadhaar2Name;

    /**
     * The TextView fields come in pairs of a value view and a matching title view for most rows.
     * All of them are required, whichever ones a caller actually writes to.
     */
    @NonNull
    public final TextView tvFragAadhaar2AadhaarNumber;

    @NonNull
    public final TextView tvFragAadhaar2AadhaarTitle;

    @NonNull
    public final TextView tvFragAadhaar2Care;

    @NonNull
    public final TextView tvFragAadhaar2CareTitle;

    @NonNull
    public final TextView tvFragAadhaar2CustomerType;

    @NonNull
    public final TextView tvFragAadhaar2Dob;

    @NonNull
    public final TextView tvFragAadhaar2DobTitle;

    @NonNull
    public final TextView tvFragAadhaar2EssentialFields;

    @NonNull
    public final TextView tvFragAadhaar2Gender;

    @NonNull
    public final TextView tvFragAadhaar2GenderTitle;

    @NonNull
    public final TextView tvFragAadhaar2Information;

    @NonNull
    public final TextView tvFragAadhaar2Local;

    @NonNull
    public final TextView tvFragAadhaar2LocalTitle;

    @NonNull
    public final TextView tvFragAadhaar2Name;

    @NonNull
    public final TextView tvFragAadhaar2NameTitle;

    @NonNull
    public final TextView tvFragAadhaar2Title;

    /**
     * Private, so bind is the only creator. That keeps the rule that every argument was already
     * checked for non-null. The parameter order must match the argument order of the single call
     * in bind, since many parameters share a type and a swap would still compile.
     */
    private FragOnboardKuaCustomerDetailsBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnFragOnboardAadhaar2Next,
            @NonNull SecureInputView etOnboardAadhaar2Email,
            @NonNull ImageView imgViewFragAadhaar2Customer,
            @NonNull TextInputLayout inputLayoutOnboardAadhaar2Email,
            @NonNull CorrespondenceAddrView layoutOnboardingCustkuaCorrespondence,
            @NonNull View lineBottom1, @NonNull View lineBottom2, @NonNull View lineBottom3,
            @NonNull View lineBottom4, @NonNull View lineBottom5, @NonNull View lineBottom6,
            @NonNull RelativeLayout rrFragAadhaar2Aadhaar,
            @NonNull RelativeLayout rrFragAadhaar2CareOf,
            @NonNull RelativeLayout rrFragAadhaar2Dob,
            @NonNull RelativeLayout rrFragAadhaar2Gender,
            @NonNull RelativeLayout rrFragAadhaar2Local, @NonNull RelativeLayout rrFragAadhaar2Name,
            @NonNull TextView tvFragAadhaar2AadhaarNumber,
            @NonNull TextView tvFragAadhaar2AadhaarTitle, @NonNull TextView tvFragAadhaar2Care,
            @NonNull TextView tvFragAadhaar2CareTitle, @NonNull TextView tvFragAadhaar2CustomerType,
            @NonNull TextView tvFragAadhaar2Dob, @NonNull TextView tvFragAadhaar2DobTitle,
            @NonNull TextView tvFragAadhaar2EssentialFields, @NonNull TextView tvFragAadhaar2Gender,
            @NonNull TextView tvFragAadhaar2GenderTitle,
            @NonNull TextView tvFragAadhaar2Information, @NonNull TextView tvFragAadhaar2Local,
            @NonNull TextView tvFragAadhaar2LocalTitle, @NonNull TextView tvFragAadhaar2Name,
            @NonNull TextView tvFragAadhaar2NameTitle, @NonNull TextView tvFragAadhaar2Title) {
        // Only assignments, with no checks; all validity comes from bind having run first.
        this.rootView = rootView;
        this.btnFragOnboardAadhaar2Next = btnFragOnboardAadhaar2Next;
        this.etOnboardAadhaar2Email = etOnboardAadhaar2Email;
        this.imgViewFragAadhaar2Customer = imgViewFragAadhaar2Customer;
        this.inputLayoutOnboardAadhaar2Email = inputLayoutOnboardAadhaar2Email;
        this.layoutOnboardingCustkuaCorrespondence = layoutOnboardingCustkuaCorrespondence;
        this.lineBottom1 = lineBottom1;
        this.lineBottom2 = lineBottom2;
        this.lineBottom3 = lineBottom3;
        this.lineBottom4 = lineBottom4;
        this.lineBottom5 = lineBottom5;
        this.lineBottom6 = lineBottom6;
        this.rrFragAadhaar2Aadhaar = rrFragAadhaar2Aadhaar;
        this.rrFragAadhaar2CareOf = rrFragAadhaar2CareOf;
        this.rrFragAadhaar2Dob = rrFragAadhaar2Dob;
        this.rrFragAadhaar2Gender = rrFragAadhaar2Gender;
        this.rrFragAadhaar2Local = rrFragAadhaar2Local;
        this.rrFragAadhaar2Name = rrFragAadhaar2Name;
        this.tvFragAadhaar2AadhaarNumber = tvFragAadhaar2AadhaarNumber;
        this.tvFragAadhaar2AadhaarTitle = tvFragAadhaar2AadhaarTitle;
        this.tvFragAadhaar2Care = tvFragAadhaar2Care;
        this.tvFragAadhaar2CareTitle = tvFragAadhaar2CareTitle;
        this.tvFragAadhaar2CustomerType = tvFragAadhaar2CustomerType;
        this.tvFragAadhaar2Dob = tvFragAadhaar2Dob;
        this.tvFragAadhaar2DobTitle = tvFragAadhaar2DobTitle;
        this.tvFragAadhaar2EssentialFields = tvFragAadhaar2EssentialFields;
        this.tvFragAadhaar2Gender = tvFragAadhaar2Gender;
        this.tvFragAadhaar2GenderTitle = tvFragAadhaar2GenderTitle;
        this.tvFragAadhaar2Information = tvFragAadhaar2Information;
        this.tvFragAadhaar2Local = tvFragAadhaar2Local;
        this.tvFragAadhaar2LocalTitle = tvFragAadhaar2LocalTitle;
        this.tvFragAadhaar2Name = tvFragAadhaar2Name;
        this.tvFragAadhaar2NameTitle = tvFragAadhaar2NameTitle;
        this.tvFragAadhaar2Title = tvFragAadhaar2Title;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        // Returns the same object that bind received and cast. The view to place on screen is this
        // root, not any child field.
        return rootView;
    }

    @NonNull
    public static FragOnboardKuaCustomerDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching. With a null parent the inflater has nothing
        // to build layout params from, so the root's own layout attributes from the XML stay
        // unapplied until it is added to some container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragOnboardKuaCustomerDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false for attaching even when the caller asked to attach. With true the inflater
        // would return parent instead of the layout root, and bind would then search and cast the
        // wrong view. Supplying parent still lets the inflater create layout params of the
        // parent's type for the root.
        View root = inflater.inflate(R.layout.frag_onboard_kua_customer_details, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly. The root is appended as the parent's last child.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binds from the inflated root, never from parent, so the lookups and the LinearLayout
        // cast work on the same view whether or not it was attached.
        return bind(root);
    }

    @NonNull
    public static FragOnboardKuaCustomerDetailsBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        // The labelled block lets any failed lookup break out past the return and land on the
        // throw below, with id still holding the id that was not found. For example, if
        // line_bottom3 were absent, the first eight lookups run, id is set to line_bottom3's id,
        // the null check breaks, and the message names that resource.
        missingId: {
            id = R.id.btn_frag_onboard_aadhaar2_next;
            // findViewById checks rootView itself and then its descendants. If an id appears more
            // than once in the tree, whichever match the traversal reaches first is bound.
            Button btnFragOnboardAadhaar2Next = rootView.findViewById(id);
            if (btnFragOnboardAadhaar2Next == null) {
                break missingId;
            }

            id = R.id.et_onboard_aadhaar2_email;
            SecureInputView etOnboardAadhaar2Email = rootView.findViewById(id);
            if (etOnboardAadhaar2Email == null) {
                break missingId;
            }

            id = R.id.imgView_frag_aadhaar2_customer;
            ImageView imgViewFragAadhaar2Customer = rootView.findViewById(id);
            if (imgViewFragAadhaar2Customer == null) {
                break missingId;
            }

            id = R.id.input_layout_onboard_aadhaar2_email;
            TextInputLayout inputLayoutOnboardAadhaar2Email = rootView.findViewById(id);
            if (inputLayoutOnboardAadhaar2Email == null) {
                break missingId;
            }

            id = R.id.layout_onboarding_custkua_correspondence;
            CorrespondenceAddrView layoutOnboardingCustkuaCorrespondence = rootView.findViewById(id);
            if (layoutOnboardingCustkuaCorrespondence == null) {
                break missingId;
            }

            // The lookups run in the same order as the fields. Only the first missing id is
            // reported, so fixing one absence can reveal the next one on the following run.
            id = R.id.line_bottom1;
            View lineBottom1 = rootView.findViewById(id);
            if (lineBottom1 == null) {
                break missingId;
            }

            id = R.id.line_bottom2;
            View lineBottom2 = rootView.findViewById(id);
            if (lineBottom2 == null) {
                break missingId;
            }

            id = R.id.line_bottom3;
            View lineBottom3 = rootView.findViewById(id);
            if (lineBottom3 == null) {
                break missingId;
            }

            id = R.id.line_bottom4;
            View lineBottom4 = rootView.findViewById(id);
            if (lineBottom4 == null) {
                break missingId;
            }

            id = R.id.line_bottom5;
            View lineBottom5 = rootView.findViewById(id);
            if (lineBottom5 == null) {
                break missingId;
            }

            id = R.id.line_bottom6;
            View lineBottom6 = rootView.findViewById(id);
            if (lineBottom6 == null) {
                break missingId;
            }

            // Each row container is checked on its own, separately from the TextViews inside it. A
            // row kept in the layout but with a child removed still fails, naming the child's id.
            id = R.id.rr_frag_aadhaar2_aadhaar;
            RelativeLayout rrFragAadhaar2Aadhaar = rootView.findViewById(id);
            if (rrFragAadhaar2Aadhaar == null) {
                break missingId;
            }

            id = R.id.rr_frag_aadhaar2_care_of;
            RelativeLayout rrFragAadhaar2CareOf = rootView.findViewById(id);
            if (rrFragAadhaar2CareOf == null) {
                break missingId;
            }

            id = R.id.rr_frag_aadhaar2_dob;
            RelativeLayout rrFragAadhaar2Dob = rootView.findViewById(id);
            if (rrFragAadhaar2Dob == null) {
                break missingId;
            }

            id = R.id.rr_frag_aadhaar2_gender;
            RelativeLayout rrFragAadhaar2Gender = rootView.findViewById(id);
            if (rrFragAadhaar2Gender == null) {
                break missingId;
            }

            id = R.id.rr_frag_aadhaar2_local;
            RelativeLayout rrFragAadhaar2Local = rootView.findViewById(id);
            if (rrFragAadhaar2Local == null) {
                break missingId;
            }

            id = R.id.rr_frag_aadhaar2_name;
            RelativeLayout rrFragAadhaar2Name = rootView.findViewById(id);
            if (rrFragAadhaar2Name == null) {
                break missingId;
            }

            id = R.id.tv_frag_aadhaar2_aadhaar_number;
            TextView tvFragAadhaar2AadhaarNumber = rootView.findViewById(id);
            if (tvFragAadhaar2AadhaarNumber == null) {
                break missingId;
            }

            id = R.id.tv_frag_aadhaar2_aadhaar_title;
            TextView tvFragAadhaar2AadhaarTitle = rootView.findViewById(id);
            if (tvFragAadhaar2AadhaarTitle == null) {
                break missingId;
            }

            id = R.id.tv_frag_aadhaar2_care;
            TextView tvFragAadhaar2Care = rootView.findViewById(id);
            if (tvFragAadhaar2Care == null) {
                break missingId;
            }

            id = R.id.tv_frag_aadhaar2_care_title;
            TextView tvFragAadhaar2CareTitle = rootView.findViewById(id);
            if (tvFragAadhaar2CareTitle == null) {
                break missingId;
            }

            // Resource names with mixed case, such as this one and the essential fields id, must
            // match the XML id exactly, because R field names follow the declared id spelling.
            id = R.id.tv_frag_aadhaar2_customerType;
            TextView tvFragAadhaar2CustomerType = rootView.findViewById(id);
            if (tvFragAadhaar2CustomerType == null) {
                break missingId;
            }

            id = R.id.tv_frag_aadhaar2_dob;
            TextView tvFragAadhaar2Dob = rootView.findViewById(id);
            if (tvFragAadhaar2Dob == null) {
                break missingId;
            }

            id = R.id.tv_frag_aadhaar2_dob_title;
            TextView tvFragAadhaar2DobTitle = rootView.findViewById(id);
            if (tvFragAadhaar2DobTitle == null) {
                break missingId;
            }

            id = R.id.tv_frag_aadhaar2_essentialFields;
            TextView tvFragAadhaar2EssentialFields = rootView.findViewById(id);
            if (tvFragAadhaar2EssentialFields == null) {
                break missingId;
            }

            id = R.id.tv_frag_aadhaar2_gender;
            TextView tvFragAadhaar2Gender = rootView.findViewById(id);
            if (tvFragAadhaar2Gender == null) {
                break missingId;
            }

            id = R.id.tv_frag_aadhaar2_gender_title;
            TextView tvFragAadhaar2GenderTitle = rootView.findViewById(id);
            if (tvFragAadhaar2GenderTitle == null) {
                break missingId;
            }

            id = R.id.tv_frag_aadhaar2_information;
            TextView tvFragAadhaar2Information = rootView.findViewById(id);
            if (tvFragAadhaar2Information == null) {
                break missingId;
            }

            id = R.id.tv_frag_aadhaar2_local;
            TextView tvFragAadhaar2Local = rootView.findViewById(id);
            if (tvFragAadhaar2Local == null) {
                break missingId;
            }

            id = R.id.tv_frag_aadhaar2_local_title;
            TextView tvFragAadhaar2LocalTitle = rootView.findViewById(id);
            if (tvFragAadhaar2LocalTitle == null) {
                break missingId;
            }

            id = R.id.tv_frag_aadhaar2_name;
            TextView tvFragAadhaar2Name = rootView.findViewById(id);
            if (tvFragAadhaar2Name == null) {
                break missingId;
            }

            id = R.id.tv_frag_aadhaar2_name_title;
            TextView tvFragAadhaar2NameTitle = rootView.findViewById(id);
            if (tvFragAadhaar2NameTitle == null) {
                break missingId;
            }

            // The last required lookup. Once it passes, every local variable is non-null and the
            // block falls through to construction.
            id = R.id.tv_frag_aadhaar2_title;
            TextView tvFragAadhaar2Title = rootView.findViewById(id);
            if (tvFragAadhaar2Title == null) {
                break missingId;
            }

            // The cast is reached only after every lookup has succeeded. A root that contains all
            // the ids but is not a LinearLayout therefore passes every check and fails here with a
            // ClassCastException, not with the missing view message.
            return new FragOnboardKuaCustomerDetailsBinding((LinearLayout) rootView, btnFragOnboardAadhaar2Next, etOnboardAadhaar2Email, imgViewFragAadhaar2Customer, inputLayoutOnboardAadhaar2Email, layoutOnboardingCustkuaCorrespondence, lineBottom1, lineBottom2, lineBottom3, lineBottom4, lineBottom5, lineBottom6, rrFragAadhaar2Aadhaar, rrFragAadhaar2CareOf, rrFragAadhaar2Dob, rrFragAadhaar2Gender, rrFragAadhaar2Local, rrFragAadhaar2Name, tvFragAadhaar2AadhaarNumber, tvFragAadhaar2AadhaarTitle, tvFragAadhaar2Care, tvFragAadhaar2CareTitle, tvFragAadhaar2CustomerType, tvFragAadhaar2Dob, tvFragAadhaar2DobTitle, tvFragAadhaar2EssentialFields, tvFragAadhaar2Gender, tvFragAadhaar2GenderTitle, tvFragAadhaar2Information, tvFragAadhaar2Local, tvFragAadhaar2LocalTitle, tvFragAadhaar2Name, tvFragAadhaar2NameTitle, tvFragAadhaar2Title);
        }
        // Reached only through a break, so id always names a lookup that returned null.
        // getResourceName turns the integer into its full package, type and entry name, which
        // makes the message readable without looking the number up in R.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as an unchecked exception, so callers of inflate and bind declare nothing, and a
        // mismatch between this class and its layout surfaces as soon as binding runs.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
