/*
 * Holds typed references to the views of the frag_onboard_cersai_details layout, so callers reach
 * each view through a field instead of searching for it again. A caller gets an instance from one
 * of the inflate overloads, which inflate the layout and hand its root to bind, or calls bind
 * directly on a view tree it already has. bind looks up each required view by resource id in a
 * fixed order. It stops at the first id that is absent and throws with that id's resource name;
 * otherwise it passes every view to the private constructor. The resulting object never changes:
 * each field is final and points at one view of the tree for the binding's whole life.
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

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.SpinnerView;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * Implements ViewBinding so code written against that interface can get the layout root through
 * getRoot without knowing this concrete type. All other access goes through the public final view
 * fields below, which are set once in the constructor and cannot be reassigned.
 */
public final class FragOnboardCersaiDetailsBinding implements ViewBinding {
    /**
     * Root of the bound tree, kept private and exposed through getRoot. bind casts the view it
     * receives to LinearLayout, so the layout's top element has to be a LinearLayout or a
     * subclass. Otherwise bind throws ClassCastException after all lookups have already succeeded.
     */
    @NonNull
    private final LinearLayout rootView;
    /**
     * Button found under R.id.btn_frag_onboard_aadhaar3_next. The binding only stores the
     * reference and attaches no listener, so any click handling must be set by the code that owns
     * the binding.
     */
    @NonNull
    public final Button btnFragOnboardAadhaar3Next;
    /**
     * Three CheckBox fields follow, bound to ids ending in _correspondence,
     * _guardian_correspondence and _nominee. The binding sets no checked state and no listener, so
     * at bind time each box holds whatever state inflation gave it.
     */
    @NonNull
    public final CheckBox checkboxOnboardAadhaar3Correspondence;
    @NonNull
    public final CheckBox checkboxOnboardAadhaar3GuardianCorrespondence;
    @NonNull
    public final CheckBox checkboxOnboardAadhaar3Nominee;
    /**
     * SecureInputView fields begin here. Every one of them has a TextInputLayout field further
     * down with the same name suffix after the prefix, so when adding or renaming one, check its
     * partner as well. The single exception in spelling is District on the input side against
     * Distrit on the layout side.
     */
    @NonNull
    public final SecureInputView etOnboardAadhaar3City;
    @NonNull
    public final SecureInputView etOnboardAadhaar3District;
    /**
     * etOnboardAadhaar3Father and etOnboardAadhaar3Mother are the only parent-named inputs outside
     * the guardian set. Each is required by bind, so a layout variant without either one cannot be
     * bound.
     */
    @NonNull
    public final SecureInputView etOnboardAadhaar3Father;
    /**
     * The fields with Guardian in their names run from here to etOnboardAadhaar3GuardianStreet.
     * They share the suffixes City, District, House, Landmark, Locality, Pin, State and Street
     * with the non-guardian fields but are bound to separate ids, so writing into one set never
     * touches the other.
     */
    @NonNull
    public final SecureInputView etOnboardAadhaar3GuardianCity;
    @NonNull
    public final SecureInputView etOnboardAadhaar3GuardianDistrict;
    /**
     * etOnboardAadhaar3GuardianDob here and etOnboardAadhaar3NomineeDob below are SecureInputView
     * fields like the rest. This class applies no format, parsing or picker to them, so any rule
     * on their content lives in the code that reads them.
     */
    @NonNull
    public final SecureInputView etOnboardAadhaar3GuardianDob;
    /**
     * The Fname, Lname and Mname fields are bound to ids spelled with a capital letter in the
     * middle, for example et_onboard_aadhaar3_guardian_Fname. Resource id fields are
     * case-sensitive Java identifiers, so the casing in the layout file and in bind must stay in
     * step.
     */
    @NonNull
    public final SecureInputView etOnboardAadhaar3GuardianFname;
    @NonNull
    public final SecureInputView etOnboardAadhaar3GuardianHouse;
    @NonNull
    public final SecureInputView etOnboardAadhaar3GuardianLandmark;
    @NonNull
    public final SecureInputView etOnboardAadhaar3GuardianLname;
    @NonNull
    public final SecureInputView etOnboardAadhaar3GuardianLocality;
    @NonNull
    public final SecureInputView etOnboardAadhaar3GuardianMname;
    @NonNull
    public final SecureInputView etOnboardAadhaar3GuardianPin;
    /**
     * etOnboardAadhaar3GuardianRelation and spinnerGuardianRelation are separate views with
     * separate ids. Nothing in this class copies a spinner choice into the input or back, so
     * keeping the two consistent is up to the caller.
     */
    @NonNull
    public final SecureInputView etOnboardAadhaar3GuardianRelation;
    @NonNull
    public final SecureInputView etOnboardAadhaar3GuardianState;
    @NonNull
    public final SecureInputView etOnboardAadhaar3GuardianStreet;
    @NonNull
    public final SecureInputView etOnboardAadhaar3House;
    /**
     * etOnboardAadhaar3Income, Marital and Occupation are SecureInputView fields, while
     * spinnerIncome, spinnerMaritial and spinnerOccupation are SpinnerView fields. Both kinds are
     * bound independently and nothing here links a spinner to its input view, so bind needs all
     * six ids present.
     */
    @NonNull
    public final SecureInputView etOnboardAadhaar3Income;
    @NonNull
    public final SecureInputView etOnboardAadhaar3Landmark;
    @NonNull
    public final SecureInputView etOnboardAadhaar3Locality;
    @NonNull
    public final SecureInputView etOnboardAadhaar3Marital;
    /**
     * etOnboardAadhaar3Mother is bound alongside rrOnboard3Mother, a RelativeLayout with its own
     * id. bind requires both, and this class does not relate one to the other.
     */
    @NonNull
    public final SecureInputView etOnboardAadhaar3Mother;
    /**
     * The four nominee inputs (Dob, Fname, Lname, Mname) have layout partners with the same
     * suffixes further down. The nominee relation is picked through spinnerNomineeRelation, and no
     * SecureInputView with a NomineeRelation suffix exists in this class.
     */
    @NonNull
    public final SecureInputView etOnboardAadhaar3NomineeDob;
    @NonNull
    public final SecureInputView etOnboardAadhaar3NomineeFname;
    @NonNull
    public final SecureInputView etOnboardAadhaar3NomineeLname;
    @NonNull
    public final SecureInputView etOnboardAadhaar3NomineeMname;
    @NonNull
    public final SecureInputView etOnboardAadhaar3Occupation;
    @NonNull
    public final SecureInputView etOnboardAadhaar3Pin;
    /**
     * etOnboardAadhaar3Relation has no prefix naming its party, unlike
     * etOnboardAadhaar3GuardianRelation. The two are bound to et_onboard_aadhaar3_relation and
     * et_onboard_aadhaar3_guardian_relation respectively and must not be confused when reading
     * values.
     */
    @NonNull
    public final SecureInputView etOnboardAadhaar3Relation;
    @NonNull
    public final SecureInputView etOnboardAadhaar3State;
    @NonNull
    public final SecureInputView etOnboardAadhaar3Street;
    /**
     * TextInputLayout fields begin here, one for each SecureInputView suffix. The binding stores
     * the two kinds separately and never relates them. Code that shows an error for an input has
     * to pick the matching layout field itself, for example inputLayoutOnboardAadhaar3Pin for
     * etOnboardAadhaar3Pin.
     */
    @NonNull
    public final TextInputLayout inputLayoutOnboardAadhaar3City;
    /**
     * The field name matches the resource id input_layout_onboard_aadhaar3_distrit that bind looks
     * up. A text search for District finds etOnboardAadhaar3District but not this layout field, so
     * search for both spellings when changing district handling.
     */
    @NonNull
    public final TextInputLayout inputLayoutOnboardAadhaar3Distrit;
    @NonNull
    public final TextInputLayout inputLayoutOnboardAadhaar3Father;
    @NonNull
    public final TextInputLayout inputLayoutOnboardAadhaar3GuardianCity;
    /**
     * Same spelling in the guardian set: inputLayoutOnboardAadhaar3GuardianDistrit pairs with
     * etOnboardAadhaar3GuardianDistrict. The two names match by meaning but not by exact suffix.
     */
    @NonNull
    public final TextInputLayout inputLayoutOnboardAadhaar3GuardianDistrit;
    @NonNull
    public final TextInputLayout inputLayoutOnboardAadhaar3GuardianDob;
    @NonNull
    public final TextInputLayout inputLayoutOnboardAadhaar3GuardianFname;
    @NonNull
    public final TextInputLayout inputLayoutOnboardAadhaar3GuardianHouse;
    @NonNull
    public final TextInputLayout inputLayoutOnboardAadhaar3GuardianLandmark;
    @NonNull
    public final TextInputLayout inputLayoutOnboardAadhaar3GuardianLname;
    @NonNull
    public final TextInputLayout inputLayoutOnboardAadhaar3GuardianLocality;
    @NonNull
    public final TextInputLayout inputLayoutOnboardAadhaar3GuardianMname;
    @NonNull
    public final TextInputLayout inputLayoutOnboardAadhaar3GuardianPin;
    @NonNull
    public final TextInputLayout inputLayoutOnboardAadhaar3GuardianRelation;
    @NonNull
    public final TextInputLayout inputLayoutOnboardAadhaar3GuardianState;
    @NonNull
    public final TextInputLayout inputLayoutOnboardAadhaar3GuardianStreet;
    @NonNull
    public final TextInputLayout inputLayoutOnboardAadhaar3House;
    @NonNull
    public final TextInputLayout inputLayoutOnboardAadhaar3Income;
    @NonNull
    public final TextInputLayout inputLayoutOnboardAadhaar3Landmark;
    @NonNull
    public final TextInputLayout inputLayoutOnboardAadhaar3Locality;
    @NonNull
    public final TextInputLayout inputLayoutOnboardAadhaar3Marital;
    @NonNull
    public final TextInputLayout inputLayoutOnboardAadhaar3Mother;
    @NonNull
    public final TextInputLayout inputLayoutOnboardAadhaar3NomineeDob;
    @NonNull
    public final TextInputLayout inputLayoutOnboardAadhaar3NomineeFname;
    @NonNull
    public final TextInputLayout inputLayoutOnboardAadhaar3NomineeLname;
    @NonNull
    public final TextInputLayout inputLayoutOnboardAadhaar3NomineeMname;
    @NonNull
    public final TextInputLayout inputLayoutOnboardAadhaar3Occupation;
    @NonNull
    public final TextInputLayout inputLayoutOnboardAadhaar3Pin;
    @NonNull
    public final TextInputLayout inputLayoutOnboardAadhaar3Relation;
    @NonNull
    public final TextInputLayout inputLayoutOnboardAadhaar3State;
    @NonNull
    public final TextInputLayout inputLayoutOnboardAadhaar3Street;
    /**
     * linLayOnboard3Nominee and linLayOnboard3SalAcc come from camel-case ids such as
     * R.id.linLay_onboard3_nominee, unlike the ll_ ids that follow. Keep the id spelling exact
     * when editing the layout, since bind fails on any mismatch.
     */
    @NonNull
    public final LinearLayout linLayOnboard3Nominee;
    @NonNull
    public final LinearLayout linLayOnboard3SalAcc;
    /**
     * Correspondance spelled with an a and Correspondence spelled with an e name two different
     * pairs of containers: the llFragAadhaar3 pair and the llOnboardAadhaar3 pair. Each is bound
     * to its own id, so the two spellings are not interchangeable and both sets must exist in the
     * layout.
     */
    @NonNull
    public final LinearLayout llFragAadhaar3Correspondance;
    @NonNull
    public final LinearLayout llFragAadhaar3Guardian;
    @NonNull
    public final LinearLayout llFragAadhaar3GuardianCorrespondance;
    @NonNull
    public final LinearLayout llOnboardAadhaar3Correspondence;
    @NonNull
    public final LinearLayout llOnboardAadhaar3GuardianCorrespondence;
    /**
     * Container bound under R.id.nominee_checkbox_layout. It is separate from
     * checkboxOnboardAadhaar3Nominee; bind finds each by its own id and does not check that one
     * sits inside the other.
     */
    @NonNull
    public final LinearLayout nomineeCheckboxLayout;
    /**
     * radioBtnNo, radioBtnYes and radioGroupSalAcc come from camel-case ids of the same names. The
     * binding sets no checked state, so which button, if any, starts checked comes from inflation.
     */
    @NonNull
    public final RadioButton radioBtnNo;
    @NonNull
    public final RadioButton radioBtnYes;
    /**
     * The RadioGroup is bound by its own id rather than being found as the parent of the two
     * buttons. Listening for a change in selection therefore goes through this field, while
     * reading an individual button goes through the RadioButton fields.
     */
    @NonNull
    public final RadioGroup radioGroupSalAcc;
    /**
     * RelativeLayout containers start here. rlOnboard3AnnualIncome uses an rl prefix and the rest
     * use rr, and their ids follow the same split, for example R.id.rl_onboard3_annual_income
     * against R.id.rr_onboard3_gdob. rrOnboard3MaritialSpinner keeps the spelling of
     * R.id.rr_onboard3_maritial_spinner.
     */
    @NonNull
    public final RelativeLayout rlOnboard3AnnualIncome;
    @NonNull
    public final RelativeLayout rrOnboard3CorporateSpinner;
    @NonNull
    public final RelativeLayout rrOnboard3Gdob;
    @NonNull
    public final RelativeLayout rrOnboard3Gfname;
    @NonNull
    public final RelativeLayout rrOnboard3Glname;
    @NonNull
    public final RelativeLayout rrOnboard3MaritialSpinner;
    @NonNull
    public final RelativeLayout rrOnboard3Mother;
    @NonNull
    public final RelativeLayout rrOnboard3OccupationSpinner;
    /**
     * ScrollView bound under R.id.scroll_frag_onboard3. It is found as a descendant of the root,
     * since the root itself is cast to LinearLayout, so scrolling the form goes through this
     * reference rather than through getRoot.
     */
    @NonNull
    public final ScrollView scrollFragOnboard3;
    /**
     * Six SpinnerView fields come from the library's own view package. The binding only looks them
     * up, so any items, adapter or selection must be supplied by the caller. spinnerMaritial keeps
     * the spelling of R.id.spinner_maritial.
     */
    @NonNull
    public final SpinnerView spinnerCorporate;
    @NonNull
    public final SpinnerView spinnerGuardianRelation;
    @NonNull
    public final SpinnerView spinnerIncome;
    @NonNull
    public final SpinnerView spinnerMaritial;
    @NonNull
    public final SpinnerView spinnerNomineeRelation;
    @NonNull
    public final SpinnerView spinnerOccupation;
    /**
     * Five TextView fields. The binding never sets their text or visibility, so anything the
     * caller writes replaces what inflation supplied.
     */
    @NonNull
    public final TextView tvFragAadhaar3CorrespondenceTitle;
    @NonNull
    public final TextView tvFragAadhaar3GuardianCorrespondenceTitle;
    @NonNull
    public final TextView tvFragAadhaar3NomineeMandatory;
    @NonNull
    public final TextView tvFragAadhaar3Title;
    @NonNull
    public final TextView tvFragOnboard3Salaried;

    /**
     * Private, so bind is the only way to build a binding, and every argument has been checked
     * non-null before it arrives. Parameters follow the same order as the arguments in bind.
     * Because many parameters share a type, swapping two of the same type still compiles but
     * silently binds the wrong views, so any edit must keep both lists aligned.
     */
    private FragOnboardCersaiDetailsBinding(@NonNull LinearLayout rootView, @NonNull Button btnFragOnboardAadhaar3Next,
                                            @NonNull CheckBox checkboxOnboardAadhaar3Correspondence, @NonNull CheckBox checkboxOnboardAadhaar3GuardianCorrespondence,
                                            @NonNull CheckBox checkboxOnboardAadhaar3Nominee, @NonNull SecureInputView etOnboardAadhaar3City,
                                            @NonNull SecureInputView etOnboardAadhaar3District, @NonNull SecureInputView etOnboardAadhaar3Father,
                                            @NonNull SecureInputView etOnboardAadhaar3GuardianCity, @NonNull SecureInputView etOnboardAadhaar3GuardianDistrict,
                                            @NonNull SecureInputView etOnboardAadhaar3GuardianDob, @NonNull SecureInputView etOnboardAadhaar3GuardianFname,
                                            @NonNull SecureInputView etOnboardAadhaar3GuardianHouse, @NonNull SecureInputView etOnboardAadhaar3GuardianLandmark,
                                            @NonNull SecureInputView etOnboardAadhaar3GuardianLname, @NonNull SecureInputView etOnboardAadhaar3GuardianLocality,
                                            @NonNull SecureInputView etOnboardAadhaar3GuardianMname, @NonNull SecureInputView etOnboardAadhaar3GuardianPin,
                                            @NonNull SecureInputView etOnboardAadhaar3GuardianRelation, @NonNull SecureInputView etOnboardAadhaar3GuardianState,
                                            @NonNull SecureInputView etOnboardAadhaar3GuardianStreet, @NonNull SecureInputView etOnboardAadhaar3House,
                                            @NonNull SecureInputView etOnboardAadhaar3Income, @NonNull SecureInputView etOnboardAadhaar3Landmark,
                                            @NonNull SecureInputView etOnboardAadhaar3Locality, @NonNull SecureInputView etOnboardAadhaar3Marital,
                                            @NonNull SecureInputView etOnboardAadhaar3Mother, @NonNull SecureInputView etOnboardAadhaar3NomineeDob,
                                            @NonNull SecureInputView etOnboardAadhaar3NomineeFname, @NonNull SecureInputView etOnboardAadhaar3NomineeLname,
                                            @NonNull SecureInputView etOnboardAadhaar3NomineeMname, @NonNull SecureInputView etOnboardAadhaar3Occupation,
                                            @NonNull SecureInputView etOnboardAadhaar3Pin, @NonNull SecureInputView etOnboardAadhaar3Relation,
                                            @NonNull SecureInputView etOnboardAadhaar3State, @NonNull SecureInputView etOnboardAadhaar3Street,
                                            @NonNull TextInputLayout inputLayoutOnboardAadhaar3City, @NonNull TextInputLayout inputLayoutOnboardAadhaar3Distrit,
                                            @NonNull TextInputLayout inputLayoutOnboardAadhaar3Father, @NonNull TextInputLayout inputLayoutOnboardAadhaar3GuardianCity,
                                            @NonNull TextInputLayout inputLayoutOnboardAadhaar3GuardianDistrit, @NonNull TextInputLayout inputLayoutOnboardAadhaar3GuardianDob,
                                            @NonNull TextInputLayout inputLayoutOnboardAadhaar3GuardianFname, @NonNull TextInputLayout inputLayoutOnboardAadhaar3GuardianHouse,
                                            @NonNull TextInputLayout inputLayoutOnboardAadhaar3GuardianLandmark, @NonNull TextInputLayout inputLayoutOnboardAadhaar3GuardianLname,
                                            @NonNull TextInputLayout inputLayoutOnboardAadhaar3GuardianLocality, @NonNull TextInputLayout inputLayoutOnboardAadhaar3GuardianMname,
                                            @NonNull TextInputLayout inputLayoutOnboardAadhaar3GuardianPin, @NonNull TextInputLayout inputLayoutOnboardAadhaar3GuardianRelation,
                                            @NonNull TextInputLayout inputLayoutOnboardAadhaar3GuardianState, @NonNull TextInputLayout inputLayoutOnboardAadhaar3GuardianStreet,
                                            @NonNull TextInputLayout inputLayoutOnboardAadhaar3House, @NonNull TextInputLayout inputLayoutOnboardAadhaar3Income,
                                            @NonNull TextInputLayout inputLayoutOnboardAadhaar3Landmark, @NonNull TextInputLayout inputLayoutOnboardAadhaar3Locality,
                                            @NonNull TextInputLayout inputLayoutOnboardAadhaar3Marital, @NonNull TextInputLayout inputLayoutOnboardAadhaar3Mother,
                                            @NonNull TextInputLayout inputLayoutOnboardAadhaar3NomineeDob, @NonNull TextInputLayout inputLayoutOnboardAadhaar3NomineeFname,
                                            @NonNull TextInputLayout inputLayoutOnboardAadhaar3NomineeLname, @NonNull TextInputLayout inputLayoutOnboardAadhaar3NomineeMname,
                                            @NonNull TextInputLayout inputLayoutOnboardAadhaar3Occupation, @NonNull TextInputLayout inputLayoutOnboardAadhaar3Pin,
                                            @NonNull TextInputLayout inputLayoutOnboardAadhaar3Relation, @NonNull TextInputLayout inputLayoutOnboardAadhaar3State,
                                            @NonNull TextInputLayout inputLayoutOnboardAadhaar3Street, @NonNull LinearLayout linLayOnboard3Nominee,
                                            @NonNull LinearLayout linLayOnboard3SalAcc, @NonNull LinearLayout llFragAadhaar3Correspondance,
                                            @NonNull LinearLayout llFragAadhaar3Guardian, @NonNull LinearLayout llFragAadhaar3GuardianCorrespondance,
                                            @NonNull LinearLayout llOnboardAadhaar3Correspondence, @NonNull LinearLayout llOnboardAadhaar3GuardianCorrespondence,
                                            @NonNull LinearLayout nomineeCheckboxLayout, @NonNull RadioButton radioBtnNo,
                                            @NonNull RadioButton radioBtnYes, @NonNull RadioGroup radioGroupSalAcc,
                                            @NonNull RelativeLayout rlOnboard3AnnualIncome, @NonNull RelativeLayout rrOnboard3CorporateSpinner,
                                            @NonNull RelativeLayout rrOnboard3Gdob, @NonNull RelativeLayout rrOnboard3Gfname,
                                            @NonNull RelativeLayout rrOnboard3Glname, @NonNull RelativeLayout rrOnboard3MaritialSpinner,
                                            @NonNull RelativeLayout rrOnboard3Mother, @NonNull RelativeLayout rrOnboard3OccupationSpinner,
                                            @NonNull ScrollView scrollFragOnboard3, @NonNull SpinnerView spinnerCorporate,
                                            @NonNull SpinnerView spinnerGuardianRelation, @NonNull SpinnerView spinnerIncome,
                                            @NonNull SpinnerView spinnerMaritial, @NonNull SpinnerView spinnerNomineeRelation,
                                            @NonNull SpinnerView spinnerOccupation, @NonNull TextView tvFragAadhaar3CorrespondenceTitle,
                                            @NonNull TextView tvFragAadhaar3GuardianCorrespondenceTitle,
                                            @NonNull TextView tvFragAadhaar3NomineeMandatory, @NonNull TextView tvFragAadhaar3Title,
                                            @NonNull TextView tvFragOnboard3Salaried) {
        // Only plain reference assignments follow. No view is copied, wrapped or changed, so each
        // field refers to the very object findViewById returned, and changes made through a field
        // show in the live view tree.
        this.rootView = rootView;
        // The @NonNull marks on these fields are annotations for tools and perform no runtime
        // check; the non-null guarantee comes from the null checks in bind.
        this.btnFragOnboardAadhaar3Next = btnFragOnboardAadhaar3Next;
        this.checkboxOnboardAadhaar3Correspondence = checkboxOnboardAadhaar3Correspondence;
        this.checkboxOnboardAadhaar3GuardianCorrespondence = checkboxOnboardAadhaar3GuardianCorrespondence;
        this.checkboxOnboardAadhaar3Nominee = checkboxOnboardAadhaar3Nominee;
        // SecureInputView parameters are stored one to one by name. Here the order is only for
        // reading, but in the constructor call inside bind the order decides which view each field
        // receives.
        this.etOnboardAadhaar3City = etOnboardAadhaar3City;
        this.etOnboardAadhaar3District = etOnboardAadhaar3District;
        this.etOnboardAadhaar3Father = etOnboardAadhaar3Father;
        this.etOnboardAadhaar3GuardianCity = etOnboardAadhaar3GuardianCity;
        this.etOnboardAadhaar3GuardianDistrict = etOnboardAadhaar3GuardianDistrict;
        this.etOnboardAadhaar3GuardianDob = etOnboardAadhaar3GuardianDob;
        this.etOnboardAadhaar3GuardianFname = etOnboardAadhaar3GuardianFname;
        this.etOnboardAadhaar3GuardianHouse = etOnboardAadhaar3GuardianHouse;
        this.etOnboardAadhaar3GuardianLandmark = etOnboardAadhaar3GuardianLandmark;
        this.etOnboardAadhaar3GuardianLname = etOnboardAadhaar3GuardianLname;
        this.etOnboardAadhaar3GuardianLocality = etOnboardAadhaar3GuardianLocality;
        this.etOnboardAadhaar3GuardianMname = etOnboardAadhaar3GuardianMname;
        this.etOnboardAadhaar3GuardianPin = etOnboardAadhaar3GuardianPin;
        this.etOnboardAadhaar3GuardianRelation = etOnboardAadhaar3GuardianRelation;
        this.etOnboardAadhaar3GuardianState = etOnboardAadhaar3GuardianState;
        this.etOnboardAadhaar3GuardianStreet = etOnboardAadhaar3GuardianStreet;
        this.etOnboardAadhaar3House = etOnboardAadhaar3House;
        this.etOnboardAadhaar3Income = etOnboardAadhaar3Income;
        this.etOnboardAadhaar3Landmark = etOnboardAadhaar3Landmark;
        this.etOnboardAadhaar3Locality = etOnboardAadhaar3Locality;
        this.etOnboardAadhaar3Marital = etOnboardAadhaar3Marital;
        this.etOnboardAadhaar3Mother = etOnboardAadhaar3Mother;
        this.etOnboardAadhaar3NomineeDob = etOnboardAadhaar3NomineeDob;
        this.etOnboardAadhaar3NomineeFname = etOnboardAadhaar3NomineeFname;
        this.etOnboardAadhaar3NomineeLname = etOnboardAadhaar3NomineeLname;
        this.etOnboardAadhaar3NomineeMname = etOnboardAadhaar3NomineeMname;
        this.etOnboardAadhaar3Occupation = etOnboardAadhaar3Occupation;
        this.etOnboardAadhaar3Pin = etOnboardAadhaar3Pin;
        this.etOnboardAadhaar3Relation = etOnboardAadhaar3Relation;
        this.etOnboardAadhaar3State = etOnboardAadhaar3State;
        this.etOnboardAadhaar3Street = etOnboardAadhaar3Street;
        // The TextInputLayout parameters are stored next, again by exact name, so
        // inputLayoutOnboardAadhaar3Distrit lands in the field of that same spelling.
        this.inputLayoutOnboardAadhaar3City = inputLayoutOnboardAadhaar3City;
        this.inputLayoutOnboardAadhaar3Distrit = inputLayoutOnboardAadhaar3Distrit;
        this.inputLayoutOnboardAadhaar3Father = inputLayoutOnboardAadhaar3Father;
        this.inputLayoutOnboardAadhaar3GuardianCity = inputLayoutOnboardAadhaar3GuardianCity;
        this.inputLayoutOnboardAadhaar3GuardianDistrit = inputLayoutOnboardAadhaar3GuardianDistrit;
        this.inputLayoutOnboardAadhaar3GuardianDob = inputLayoutOnboardAadhaar3GuardianDob;
        this.inputLayoutOnboardAadhaar3GuardianFname = inputLayoutOnboardAadhaar3GuardianFname;
        this.inputLayoutOnboardAadhaar3GuardianHouse = inputLayoutOnboardAadhaar3GuardianHouse;
        this.inputLayoutOnboardAadhaar3GuardianLandmark = inputLayoutOnboardAadhaar3GuardianLandmark;
        this.inputLayoutOnboardAadhaar3GuardianLname = inputLayoutOnboardAadhaar3GuardianLname;
        this.inputLayoutOnboardAadhaar3GuardianLocality = inputLayoutOnboardAadhaar3GuardianLocality;
        this.inputLayoutOnboardAadhaar3GuardianMname = inputLayoutOnboardAadhaar3GuardianMname;
        this.inputLayoutOnboardAadhaar3GuardianPin = inputLayoutOnboardAadhaar3GuardianPin;
        this.inputLayoutOnboardAadhaar3GuardianRelation = inputLayoutOnboardAadhaar3GuardianRelation;
        this.inputLayoutOnboardAadhaar3GuardianState = inputLayoutOnboardAadhaar3GuardianState;
        this.inputLayoutOnboardAadhaar3GuardianStreet = inputLayoutOnboardAadhaar3GuardianStreet;
        this.inputLayoutOnboardAadhaar3House = inputLayoutOnboardAadhaar3House;
        this.inputLayoutOnboardAadhaar3Income = inputLayoutOnboardAadhaar3Income;
        this.inputLayoutOnboardAadhaar3Landmark = inputLayoutOnboardAadhaar3Landmark;
        this.inputLayoutOnboardAadhaar3Locality = inputLayoutOnboardAadhaar3Locality;
        this.inputLayoutOnboardAadhaar3Marital = inputLayoutOnboardAadhaar3Marital;
        this.inputLayoutOnboardAadhaar3Mother = inputLayoutOnboardAadhaar3Mother;
        this.inputLayoutOnboardAadhaar3NomineeDob = inputLayoutOnboardAadhaar3NomineeDob;
        this.inputLayoutOnboardAadhaar3NomineeFname = inputLayoutOnboardAadhaar3NomineeFname;
        this.inputLayoutOnboardAadhaar3NomineeLname = inputLayoutOnboardAadhaar3NomineeLname;
        this.inputLayoutOnboardAadhaar3NomineeMname = inputLayoutOnboardAadhaar3NomineeMname;
        this.inputLayoutOnboardAadhaar3Occupation = inputLayoutOnboardAadhaar3Occupation;
        this.inputLayoutOnboardAadhaar3Pin = inputLayoutOnboardAadhaar3Pin;
        this.inputLayoutOnboardAadhaar3Relation = inputLayoutOnboardAadhaar3Relation;
        this.inputLayoutOnboardAadhaar3State = inputLayoutOnboardAadhaar3State;
        this.inputLayoutOnboardAadhaar3Street = inputLayoutOnboardAadhaar3Street;
        // Container, radio, RelativeLayout, scroll, spinner and text references are stored in the
        // same grouped order as the field declarations above.
        this.linLayOnboard3Nominee = linLayOnboard3Nominee;
        this.linLayOnboard3SalAcc = linLayOnboard3SalAcc;
        this.llFragAadhaar3Correspondance = llFragAadhaar3Correspondance;
        this.llFragAadhaar3Guardian = llFragAadhaar3Guardian;
        this.llFragAadhaar3GuardianCorrespondance = llFragAadhaar3GuardianCorrespondance;
        this.llOnboardAadhaar3Correspondence = llOnboardAadhaar3Correspondence;
        this.llOnboardAadhaar3GuardianCorrespondence = llOnboardAadhaar3GuardianCorrespondence;
        this.nomineeCheckboxLayout = nomineeCheckboxLayout;
        this.radioBtnNo = radioBtnNo;
        this.radioBtnYes = radioBtnYes;
        this.radioGroupSalAcc = radioGroupSalAcc;
        this.rlOnboard3AnnualIncome = rlOnboard3AnnualIncome;
        this.rrOnboard3CorporateSpinner = rrOnboard3CorporateSpinner;
        this.rrOnboard3Gdob = rrOnboard3Gdob;
        this.rrOnboard3Gfname = rrOnboard3Gfname;
        this.rrOnboard3Glname = rrOnboard3Glname;
        this.rrOnboard3MaritialSpinner = rrOnboard3MaritialSpinner;
        this.rrOnboard3Mother = rrOnboard3Mother;
        this.rrOnboard3OccupationSpinner = rrOnboard3OccupationSpinner;
        this.scrollFragOnboard3 = scrollFragOnboard3;
        this.spinnerCorporate = spinnerCorporate;
        this.spinnerGuardianRelation = spinnerGuardianRelation;
        this.spinnerIncome = spinnerIncome;
        this.spinnerMaritial = spinnerMaritial;
        this.spinnerNomineeRelation = spinnerNomineeRelation;
        this.spinnerOccupation = spinnerOccupation;
        this.tvFragAadhaar3CorrespondenceTitle = tvFragAadhaar3CorrespondenceTitle;
        this.tvFragAadhaar3GuardianCorrespondenceTitle = tvFragAadhaar3GuardianCorrespondenceTitle;
        this.tvFragAadhaar3NomineeMandatory = tvFragAadhaar3NomineeMandatory;
        this.tvFragAadhaar3Title = tvFragAadhaar3Title;
        this.tvFragOnboard3Salaried = tvFragOnboard3Salaried;
    }

    /**
     * Returns the root that bind received, already cast to LinearLayout, and the same object on
     * every call. It is the view to insert into a window or container when the binding was built
     * with no attached parent.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Holding the binding keeps this root, and through it every view the fields point at,
        // reachable. A binding kept after its view tree is discarded therefore keeps the whole
        // tree in memory.
        return rootView;
    }

    /**
     * Convenience overload with no parent and no attachment. For example, inflate(inflater)
     * behaves exactly like inflate(inflater, null, false).
     */
    @NonNull
    public static FragOnboardCersaiDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, LayoutInflater has no container to build layout parameters from. The
        // root's layout attributes from the layout file are then not turned into layout parameters
        // until some container adds the root.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates R.layout.frag_onboard_cersai_details and binds the result. parent may be null only
     * when attachToParent is false; with attachToParent true and a null parent, the call to
     * parent.addView throws NullPointerException.
     */
    @NonNull
    public static FragOnboardCersaiDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        // false is passed whatever attachToParent says, because LayoutInflater.inflate returns the
        // parent, not the new root, when it attaches. Passing parent still lets the inflater build
        // the root's layout parameters from it. bind must start from the layout's own root for its
        // LinearLayout cast to hold.
        View root = inflater.inflate(R.layout.frag_onboard_cersai_details, parent, false);
        // Attaching by hand after inflation puts the root into parent as attaching inside inflate
        // would, while root keeps pointing at the new tree. The root is added before bind runs, so
        // if bind then throws, the tree stays in parent even though no binding is returned.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind searches only root and its descendants, so attaching the root to a parent does not
        // change which views it finds.
        return bind(root);
    }

    /**
     * Builds a binding from an existing view tree, for example one a fragment has already
     * inflated. Each id is searched among rootView and its descendants. The first id not found
     * ends the search and raises an exception, so a partial binding is never returned. If the tree
     * holds two views with the same id, findViewById returns one of them and the other cannot be
     * reached through this binding.
     */
    @NonNull
    public static FragOnboardCersaiDetailsBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after a break it still holds the id that
        // failed. The code after the block turns that id into the error message.
        int id;
        // A labeled block used as a jump target: every failed check runs break missingId, which
        // skips the constructor call and lands on the throw below. Only reaching the return at the
        // end of the block avoids the exception.
        missingId: {
            // Every lookup follows the same three steps: record the id, search for it, break on
            // null. The id is recorded first because the error message reads id, not the local
            // variable.
            id = R.id.btn_frag_onboard_aadhaar3_next;
            // findViewById has a generic return type, so the declared type of the local sets the
            // cast. If the layout gives this id to a view of another class, the assignment throws
            // ClassCastException here instead of reaching the null check.
            Button btnFragOnboardAadhaar3Next = rootView.findViewById(id);
            // A null here means no view in the tree carries the id. The remaining lookups are then
            // skipped entirely, and the exception below names this id.
            if (btnFragOnboardAadhaar3Next == null) {
                break missingId;
            }

            id = R.id.checkbox_onboard_aadhaar3_correspondence;
            CheckBox checkboxOnboardAadhaar3Correspondence = rootView.findViewById(id);
            if (checkboxOnboardAadhaar3Correspondence == null) {
                break missingId;
            }

            id = R.id.checkbox_onboard_aadhaar3_guardian_correspondence;
            CheckBox checkboxOnboardAadhaar3GuardianCorrespondence = rootView.findViewById(id);
            if (checkboxOnboardAadhaar3GuardianCorrespondence == null) {
                break missingId;
            }

            id = R.id.checkbox_onboard_aadhaar3_nominee;
            CheckBox checkboxOnboardAadhaar3Nominee = rootView.findViewById(id);
            if (checkboxOnboardAadhaar3Nominee == null) {
                break missingId;
            }

            // SecureInputView lookups start here. Each et_ id must belong to a SecureInputView or
            // a subclass, for the same casting reason as with the button.
            id = R.id.et_onboard_aadhaar3_city;
            SecureInputView etOnboardAadhaar3City = rootView.findViewById(id);
            if (etOnboardAadhaar3City == null) {
                break missingId;
            }

            id = R.id.et_onboard_aadhaar3_district;
            SecureInputView etOnboardAadhaar3District = rootView.findViewById(id);
            if (etOnboardAadhaar3District == null) {
                break missingId;
            }

            id = R.id.et_onboard_aadhaar3_father;
            SecureInputView etOnboardAadhaar3Father = rootView.findViewById(id);
            if (etOnboardAadhaar3Father == null) {
                break missingId;
            }

            id = R.id.et_onboard_aadhaar3_guardian_city;
            SecureInputView etOnboardAadhaar3GuardianCity = rootView.findViewById(id);
            if (etOnboardAadhaar3GuardianCity == null) {
                break missingId;
            }

            id = R.id.et_onboard_aadhaar3_guardian_district;
            SecureInputView etOnboardAadhaar3GuardianDistrict = rootView.findViewById(id);
            if (etOnboardAadhaar3GuardianDistrict == null) {
                break missingId;
            }

            id = R.id.et_onboard_aadhaar3_guardian_dob;
            SecureInputView etOnboardAadhaar3GuardianDob = rootView.findViewById(id);
            if (etOnboardAadhaar3GuardianDob == null) {
                break missingId;
            }

            // The id has a capital F, et_onboard_aadhaar3_guardian_Fname, while most ids are all
            // lower case. The R.id field name must match that casing exactly or the code does not
            // compile.
            id = R.id.et_onboard_aadhaar3_guardian_Fname;
            SecureInputView etOnboardAadhaar3GuardianFname = rootView.findViewById(id);
            if (etOnboardAadhaar3GuardianFname == null) {
                break missingId;
            }

            id = R.id.et_onboard_aadhaar3_guardian_house;
            SecureInputView etOnboardAadhaar3GuardianHouse = rootView.findViewById(id);
            if (etOnboardAadhaar3GuardianHouse == null) {
                break missingId;
            }

            id = R.id.et_onboard_aadhaar3_guardian_landmark;
            SecureInputView etOnboardAadhaar3GuardianLandmark = rootView.findViewById(id);
            if (etOnboardAadhaar3GuardianLandmark == null) {
                break missingId;
            }

            id = R.id.et_onboard_aadhaar3_guardian_Lname;
            SecureInputView etOnboardAadhaar3GuardianLname = rootView.findViewById(id);
            if (etOnboardAadhaar3GuardianLname == null) {
                break missingId;
            }

            id = R.id.et_onboard_aadhaar3_guardian_locality;
            SecureInputView etOnboardAadhaar3GuardianLocality = rootView.findViewById(id);
            if (etOnboardAadhaar3GuardianLocality == null) {
                break missingId;
            }

            id = R.id.et_onboard_aadhaar3_guardian_Mname;
            SecureInputView etOnboardAadhaar3GuardianMname = rootView.findViewById(id);
            if (etOnboardAadhaar3GuardianMname == null) {
                break missingId;
            }

            id = R.id.et_onboard_aadhaar3_guardian_pin;
            SecureInputView etOnboardAadhaar3GuardianPin = rootView.findViewById(id);
            if (etOnboardAadhaar3GuardianPin == null) {
                break missingId;
            }

            id = R.id.et_onboard_aadhaar3_guardian_relation;
            SecureInputView etOnboardAadhaar3GuardianRelation = rootView.findViewById(id);
            if (etOnboardAadhaar3GuardianRelation == null) {
                break missingId;
            }

            id = R.id.et_onboard_aadhaar3_guardian_state;
            SecureInputView etOnboardAadhaar3GuardianState = rootView.findViewById(id);
            if (etOnboardAadhaar3GuardianState == null) {
                break missingId;
            }

            // Last guardian input lookup; from the next check on, a failure names a non-guardian
            // id.
            id = R.id.et_onboard_aadhaar3_guardian_street;
            SecureInputView etOnboardAadhaar3GuardianStreet = rootView.findViewById(id);
            if (etOnboardAadhaar3GuardianStreet == null) {
                break missingId;
            }

            id = R.id.et_onboard_aadhaar3_house;
            SecureInputView etOnboardAadhaar3House = rootView.findViewById(id);
            if (etOnboardAadhaar3House == null) {
                break missingId;
            }

            id = R.id.et_onboard_aadhaar3_income;
            SecureInputView etOnboardAadhaar3Income = rootView.findViewById(id);
            if (etOnboardAadhaar3Income == null) {
                break missingId;
            }

            id = R.id.et_onboard_aadhaar3_landmark;
            SecureInputView etOnboardAadhaar3Landmark = rootView.findViewById(id);
            if (etOnboardAadhaar3Landmark == null) {
                break missingId;
            }

            id = R.id.et_onboard_aadhaar3_locality;
            SecureInputView etOnboardAadhaar3Locality = rootView.findViewById(id);
            if (etOnboardAadhaar3Locality == null) {
                break missingId;
            }

            // et_onboard_aadhaar3_marital is looked up as a SecureInputView, while
            // spinner_maritial is looked up later as a SpinnerView. Both must exist for bind to
            // succeed.
            id = R.id.et_onboard_aadhaar3_marital;
            SecureInputView etOnboardAadhaar3Marital = rootView.findViewById(id);
            if (etOnboardAadhaar3Marital == null) {
                break missingId;
            }

            id = R.id.et_onboard_aadhaar3_mother;
            SecureInputView etOnboardAadhaar3Mother = rootView.findViewById(id);
            if (etOnboardAadhaar3Mother == null) {
                break missingId;
            }

            // Nominee inputs are checked in the order Dob, Fname, Lname, Mname, so with more than
            // one of them missing, only the Dob id is reported.
            id = R.id.et_onboard_aadhaar3_nominee_dob;
            SecureInputView etOnboardAadhaar3NomineeDob = rootView.findViewById(id);
            if (etOnboardAadhaar3NomineeDob == null) {
                break missingId;
            }

            id = R.id.et_onboard_aadhaar3_nominee_Fname;
            SecureInputView etOnboardAadhaar3NomineeFname = rootView.findViewById(id);
            if (etOnboardAadhaar3NomineeFname == null) {
                break missingId;
            }

            id = R.id.et_onboard_aadhaar3_nominee_Lname;
            SecureInputView etOnboardAadhaar3NomineeLname = rootView.findViewById(id);
            if (etOnboardAadhaar3NomineeLname == null) {
                break missingId;
            }

            id = R.id.et_onboard_aadhaar3_nominee_Mname;
            SecureInputView etOnboardAadhaar3NomineeMname = rootView.findViewById(id);
            if (etOnboardAadhaar3NomineeMname == null) {
                break missingId;
            }

            id = R.id.et_onboard_aadhaar3_occupation;
            SecureInputView etOnboardAadhaar3Occupation = rootView.findViewById(id);
            if (etOnboardAadhaar3Occupation == null) {
                break missingId;
            }

            id = R.id.et_onboard_aadhaar3_pin;
            SecureInputView etOnboardAadhaar3Pin = rootView.findViewById(id);
            if (etOnboardAadhaar3Pin == null) {
                break missingId;
            }

            id = R.id.et_onboard_aadhaar3_relation;
            SecureInputView etOnboardAadhaar3Relation = rootView.findViewById(id);
            if (etOnboardAadhaar3Relation == null) {
                break missingId;
            }

            id = R.id.et_onboard_aadhaar3_state;
            SecureInputView etOnboardAadhaar3State = rootView.findViewById(id);
            if (etOnboardAadhaar3State == null) {
                break missingId;
            }

            id = R.id.et_onboard_aadhaar3_street;
            SecureInputView etOnboardAadhaar3Street = rootView.findViewById(id);
            if (etOnboardAadhaar3Street == null) {
                break missingId;
            }

            // TextInputLayout lookups start here, in the same suffix order as the SecureInputView
            // ones above. A failure report names the first missing layout in that order.
            id = R.id.input_layout_onboard_aadhaar3_city;
            TextInputLayout inputLayoutOnboardAadhaar3City = rootView.findViewById(id);
            if (inputLayoutOnboardAadhaar3City == null) {
                break missingId;
            }

            // This id ends in distrit, while the matching input looked up earlier ends in
            // district. Both spellings must stay exactly as they are in the layout file for the
            // lookups to succeed.
            id = R.id.input_layout_onboard_aadhaar3_distrit;
            TextInputLayout inputLayoutOnboardAadhaar3Distrit = rootView.findViewById(id);
            if (inputLayoutOnboardAadhaar3Distrit == null) {
                break missingId;
            }

            id = R.id.input_layout_onboard_aadhaar3_father;
            TextInputLayout inputLayoutOnboardAadhaar3Father = rootView.findViewById(id);
            if (inputLayoutOnboardAadhaar3Father == null) {
                break missingId;
            }

            // Guardian layout lookups run through input_layout_onboard_aadhaar3_guardian_street
            // and keep the same capitalised Fname, Lname and Mname ids as the guardian inputs.
            id = R.id.input_layout_onboard_aadhaar3_guardian_city;
            TextInputLayout inputLayoutOnboardAadhaar3GuardianCity = rootView.findViewById(id);
            if (inputLayoutOnboardAadhaar3GuardianCity == null) {
                break missingId;
            }

            id = R.id.input_layout_onboard_aadhaar3_guardian_distrit;
            TextInputLayout inputLayoutOnboardAadhaar3GuardianDistrit = rootView.findViewById(id);
            if (inputLayoutOnboardAadhaar3GuardianDistrit == null) {
                break missingId;
            }

            id = R.id.input_layout_onboard_aadhaar3_guardian_dob;
            TextInputLayout inputLayoutOnboardAadhaar3GuardianDob = rootView.findViewById(id);
            if (inputLayoutOnboardAadhaar3GuardianDob == null) {
                break missingId;
            }

            id = R.id.input_layout_onboard_aadhaar3_guardian_Fname;
            TextInputLayout inputLayoutOnboardAadhaar3GuardianFname = rootView.findViewById(id);
            if (inputLayoutOnboardAadhaar3GuardianFname == null) {
                break missingId;
            }

            id = R.id.input_layout_onboard_aadhaar3_guardian_house;
            TextInputLayout inputLayoutOnboardAadhaar3GuardianHouse = rootView.findViewById(id);
            if (inputLayoutOnboardAadhaar3GuardianHouse == null) {
                break missingId;
            }

            id = R.id.input_layout_onboard_aadhaar3_guardian_landmark;
            TextInputLayout inputLayoutOnboardAadhaar3GuardianLandmark = rootView.findViewById(id);
            if (inputLayoutOnboardAadhaar3GuardianLandmark == null) {
                break missingId;
            }

            id = R.id.input_layout_onboard_aadhaar3_guardian_Lname;
            TextInputLayout inputLayoutOnboardAadhaar3GuardianLname = rootView.findViewById(id);
            if (inputLayoutOnboardAadhaar3GuardianLname == null) {
                break missingId;
            }

            id = R.id.input_layout_onboard_aadhaar3_guardian_locality;
            TextInputLayout inputLayoutOnboardAadhaar3GuardianLocality = rootView.findViewById(id);
            if (inputLayoutOnboardAadhaar3GuardianLocality == null) {
                break missingId;
            }

            id = R.id.input_layout_onboard_aadhaar3_guardian_Mname;
            TextInputLayout inputLayoutOnboardAadhaar3GuardianMname = rootView.findViewById(id);
            if (inputLayoutOnboardAadhaar3GuardianMname == null) {
                break missingId;
            }

            id = R.id.input_layout_onboard_aadhaar3_guardian_pin;
            TextInputLayout inputLayoutOnboardAadhaar3GuardianPin = rootView.findViewById(id);
            if (inputLayoutOnboardAadhaar3GuardianPin == null) {
                break missingId;
            }

            id = R.id.input_layout_onboard_aadhaar3_guardian_relation;
            TextInputLayout inputLayoutOnboardAadhaar3GuardianRelation = rootView.findViewById(id);
            if (inputLayoutOnboardAadhaar3GuardianRelation == null) {
                break missingId;
            }

            id = R.id.input_layout_onboard_aadhaar3_guardian_state;
            TextInputLayout inputLayoutOnboardAadhaar3GuardianState = rootView.findViewById(id);
            if (inputLayoutOnboardAadhaar3GuardianState == null) {
                break missingId;
            }

            id = R.id.input_layout_onboard_aadhaar3_guardian_street;
            TextInputLayout inputLayoutOnboardAadhaar3GuardianStreet = rootView.findViewById(id);
            if (inputLayoutOnboardAadhaar3GuardianStreet == null) {
                break missingId;
            }

            id = R.id.input_layout_onboard_aadhaar3_house;
            TextInputLayout inputLayoutOnboardAadhaar3House = rootView.findViewById(id);
            if (inputLayoutOnboardAadhaar3House == null) {
                break missingId;
            }

            id = R.id.input_layout_onboard_aadhaar3_income;
            TextInputLayout inputLayoutOnboardAadhaar3Income = rootView.findViewById(id);
            if (inputLayoutOnboardAadhaar3Income == null) {
                break missingId;
            }

            id = R.id.input_layout_onboard_aadhaar3_landmark;
            TextInputLayout inputLayoutOnboardAadhaar3Landmark = rootView.findViewById(id);
            if (inputLayoutOnboardAadhaar3Landmark == null) {
                break missingId;
            }

            id = R.id.input_layout_onboard_aadhaar3_locality;
            TextInputLayout inputLayoutOnboardAadhaar3Locality = rootView.findViewById(id);
            if (inputLayoutOnboardAadhaar3Locality == null) {
                break missingId;
            }

            id = R.id.input_layout_onboard_aadhaar3_marital;
            TextInputLayout inputLayoutOnboardAadhaar3Marital = rootView.findViewById(id);
            if (inputLayoutOnboardAadhaar3Marital == null) {
                break missingId;
            }

            id = R.id.input_layout_onboard_aadhaar3_mother;
            TextInputLayout inputLayoutOnboardAadhaar3Mother = rootView.findViewById(id);
            if (inputLayoutOnboardAadhaar3Mother == null) {
                break missingId;
            }

            id = R.id.input_layout_onboard_aadhaar3_nominee_dob;
            TextInputLayout inputLayoutOnboardAadhaar3NomineeDob = rootView.findViewById(id);
            if (inputLayoutOnboardAadhaar3NomineeDob == null) {
                break missingId;
            }

            id = R.id.input_layout_onboard_aadhaar3_nominee_Fname;
            TextInputLayout inputLayoutOnboardAadhaar3NomineeFname = rootView.findViewById(id);
            if (inputLayoutOnboardAadhaar3NomineeFname == null) {
                break missingId;
            }

            id = R.id.input_layout_onboard_aadhaar3_nominee_Lname;
            TextInputLayout inputLayoutOnboardAadhaar3NomineeLname = rootView.findViewById(id);
            if (inputLayoutOnboardAadhaar3NomineeLname == null) {
                break missingId;
            }

            id = R.id.input_layout_onboard_aadhaar3_nominee_Mname;
            TextInputLayout inputLayoutOnboardAadhaar3NomineeMname = rootView.findViewById(id);
            if (inputLayoutOnboardAadhaar3NomineeMname == null) {
                break missingId;
            }

            id = R.id.input_layout_onboard_aadhaar3_occupation;
            TextInputLayout inputLayoutOnboardAadhaar3Occupation = rootView.findViewById(id);
            if (inputLayoutOnboardAadhaar3Occupation == null) {
                break missingId;
            }

            id = R.id.input_layout_onboard_aadhaar3_pin;
            TextInputLayout inputLayoutOnboardAadhaar3Pin = rootView.findViewById(id);
            if (inputLayoutOnboardAadhaar3Pin == null) {
                break missingId;
            }

            id = R.id.input_layout_onboard_aadhaar3_relation;
            TextInputLayout inputLayoutOnboardAadhaar3Relation = rootView.findViewById(id);
            if (inputLayoutOnboardAadhaar3Relation == null) {
                break missingId;
            }

            id = R.id.input_layout_onboard_aadhaar3_state;
            TextInputLayout inputLayoutOnboardAadhaar3State = rootView.findViewById(id);
            if (inputLayoutOnboardAadhaar3State == null) {
                break missingId;
            }

            id = R.id.input_layout_onboard_aadhaar3_street;
            TextInputLayout inputLayoutOnboardAadhaar3Street = rootView.findViewById(id);
            if (inputLayoutOnboardAadhaar3Street == null) {
                break missingId;
            }

            // Container lookups: a missing container is reported the same way as a missing input,
            // and the container is typed only as LinearLayout.
            id = R.id.linLay_onboard3_nominee;
            LinearLayout linLayOnboard3Nominee = rootView.findViewById(id);
            if (linLayOnboard3Nominee == null) {
                break missingId;
            }

            id = R.id.linLay_onboard3_sal_acc;
            LinearLayout linLayOnboard3SalAcc = rootView.findViewById(id);
            if (linLayOnboard3SalAcc == null) {
                break missingId;
            }

            // This id spells correspondance with an a; the ll_onboard_aadhaar3 ids a few lookups
            // below spell it with an e. Each spelling is a separate id and both must exist.
            id = R.id.ll_frag_aadhaar3_correspondance;
            LinearLayout llFragAadhaar3Correspondance = rootView.findViewById(id);
            if (llFragAadhaar3Correspondance == null) {
                break missingId;
            }

            id = R.id.ll_frag_aadhaar3_guardian;
            LinearLayout llFragAadhaar3Guardian = rootView.findViewById(id);
            if (llFragAadhaar3Guardian == null) {
                break missingId;
            }

            id = R.id.ll_frag_aadhaar3_guardian_correspondance;
            LinearLayout llFragAadhaar3GuardianCorrespondance = rootView.findViewById(id);
            if (llFragAadhaar3GuardianCorrespondance == null) {
                break missingId;
            }

            id = R.id.ll_onboard_aadhaar3_correspondence;
            LinearLayout llOnboardAadhaar3Correspondence = rootView.findViewById(id);
            if (llOnboardAadhaar3Correspondence == null) {
                break missingId;
            }

            id = R.id.ll_onboard_aadhaar3_guardian_correspondence;
            LinearLayout llOnboardAadhaar3GuardianCorrespondence = rootView.findViewById(id);
            if (llOnboardAadhaar3GuardianCorrespondence == null) {
                break missingId;
            }

            id = R.id.nominee_checkbox_layout;
            LinearLayout nomineeCheckboxLayout = rootView.findViewById(id);
            if (nomineeCheckboxLayout == null) {
                break missingId;
            }

            // Radio ids are camel case, R.id.radioBtnNo and R.id.radioBtnYes. Renaming either in
            // the layout breaks compilation here, because the R.id field would no longer exist.
            id = R.id.radioBtnNo;
            RadioButton radioBtnNo = rootView.findViewById(id);
            if (radioBtnNo == null) {
                break missingId;
            }

            id = R.id.radioBtnYes;
            RadioButton radioBtnYes = rootView.findViewById(id);
            if (radioBtnYes == null) {
                break missingId;
            }

            // The group is found by its own id, and bind does not check that radioBtnNo and
            // radioBtnYes are its children.
            id = R.id.radioGroupSalAcc;
            RadioGroup radioGroupSalAcc = rootView.findViewById(id);
            if (radioGroupSalAcc == null) {
                break missingId;
            }

            // The only rl_ RelativeLayout id; the seven that follow use rr_. Each is cast to
            // RelativeLayout, so changing a container's class in the layout breaks bind here.
            id = R.id.rl_onboard3_annual_income;
            RelativeLayout rlOnboard3AnnualIncome = rootView.findViewById(id);
            if (rlOnboard3AnnualIncome == null) {
                break missingId;
            }

            id = R.id.rr_onboard3_corporate_spinner;
            RelativeLayout rrOnboard3CorporateSpinner = rootView.findViewById(id);
            if (rrOnboard3CorporateSpinner == null) {
                break missingId;
            }

            id = R.id.rr_onboard3_gdob;
            RelativeLayout rrOnboard3Gdob = rootView.findViewById(id);
            if (rrOnboard3Gdob == null) {
                break missingId;
            }

            id = R.id.rr_onboard3_gfname;
            RelativeLayout rrOnboard3Gfname = rootView.findViewById(id);
            if (rrOnboard3Gfname == null) {
                break missingId;
            }

            id = R.id.rr_onboard3_glname;
            RelativeLayout rrOnboard3Glname = rootView.findViewById(id);
            if (rrOnboard3Glname == null) {
                break missingId;
            }

            id = R.id.rr_onboard3_maritial_spinner;
            RelativeLayout rrOnboard3MaritialSpinner = rootView.findViewById(id);
            if (rrOnboard3MaritialSpinner == null) {
                break missingId;
            }

            id = R.id.rr_onboard3_mother;
            RelativeLayout rrOnboard3Mother = rootView.findViewById(id);
            if (rrOnboard3Mother == null) {
                break missingId;
            }

            id = R.id.rr_onboard3_occupation_spinner;
            RelativeLayout rrOnboard3OccupationSpinner = rootView.findViewById(id);
            if (rrOnboard3OccupationSpinner == null) {
                break missingId;
            }

            // Must be a ScrollView or a subclass; the declared local type forces that cast.
            id = R.id.scroll_frag_onboard3;
            ScrollView scrollFragOnboard3 = rootView.findViewById(id);
            if (scrollFragOnboard3 == null) {
                break missingId;
            }

            // SpinnerView lookups: each id must belong to a SpinnerView or a subclass, or the
            // assignment throws ClassCastException.
            id = R.id.spinner_corporate;
            SpinnerView spinnerCorporate = rootView.findViewById(id);
            if (spinnerCorporate == null) {
                break missingId;
            }

            id = R.id.spinner_guardian_relation;
            SpinnerView spinnerGuardianRelation = rootView.findViewById(id);
            if (spinnerGuardianRelation == null) {
                break missingId;
            }

            id = R.id.spinner_income;
            SpinnerView spinnerIncome = rootView.findViewById(id);
            if (spinnerIncome == null) {
                break missingId;
            }

            id = R.id.spinner_maritial;
            SpinnerView spinnerMaritial = rootView.findViewById(id);
            if (spinnerMaritial == null) {
                break missingId;
            }

            id = R.id.spinner_nominee_relation;
            SpinnerView spinnerNomineeRelation = rootView.findViewById(id);
            if (spinnerNomineeRelation == null) {
                break missingId;
            }

            id = R.id.spinner_occupation;
            SpinnerView spinnerOccupation = rootView.findViewById(id);
            if (spinnerOccupation == null) {
                break missingId;
            }

            // TextView lookups. A subclass of TextView, such as a Button, under one of these ids
            // would still pass, because the cast accepts any subclass.
            id = R.id.tv_frag_aadhaar3_correspondence_title;
            TextView tvFragAadhaar3CorrespondenceTitle = rootView.findViewById(id);
            if (tvFragAadhaar3CorrespondenceTitle == null) {
                break missingId;
            }

            id = R.id.tv_frag_aadhaar3_guardian_correspondence_title;
            TextView tvFragAadhaar3GuardianCorrespondenceTitle = rootView.findViewById(id);
            if (tvFragAadhaar3GuardianCorrespondenceTitle == null) {
                break missingId;
            }

            id = R.id.tv_frag_aadhaar3_nominee_mandatory;
            TextView tvFragAadhaar3NomineeMandatory = rootView.findViewById(id);
            if (tvFragAadhaar3NomineeMandatory == null) {
                break missingId;
            }

            id = R.id.tv_frag_aadhaar3_title;
            TextView tvFragAadhaar3Title = rootView.findViewById(id);
            if (tvFragAadhaar3Title == null) {
                break missingId;
            }

            // Last lookup; passing this check proves every id in this method was found.
            id = R.id.tv_frag_onboard_3_salaried;
            TextView tvFragOnboard3Salaried = rootView.findViewById(id);
            if (tvFragOnboard3Salaried == null) {
                break missingId;
            }

            // The cast to LinearLayout happens only after all lookups pass, so a root of another
            // type fails with ClassCastException, not with the missing-view exception. The
            // arguments must follow the constructor's parameter order, name by name.
            return new FragOnboardCersaiDetailsBinding((LinearLayout) rootView,
                    btnFragOnboardAadhaar3Next, checkboxOnboardAadhaar3Correspondence,
                    checkboxOnboardAadhaar3GuardianCorrespondence, checkboxOnboardAadhaar3Nominee,
                    etOnboardAadhaar3City, etOnboardAadhaar3District, etOnboardAadhaar3Father,
                    etOnboardAadhaar3GuardianCity, etOnboardAadhaar3GuardianDistrict,
                    etOnboardAadhaar3GuardianDob, etOnboardAadhaar3GuardianFname,
                    etOnboardAadhaar3GuardianHouse, etOnboardAadhaar3GuardianLandmark,
                    etOnboardAadhaar3GuardianLname, etOnboardAadhaar3GuardianLocality,
                    etOnboardAadhaar3GuardianMname, etOnboardAadhaar3GuardianPin,
                    etOnboardAadhaar3GuardianRelation, etOnboardAadhaar3GuardianState,
                    etOnboardAadhaar3GuardianStreet, etOnboardAadhaar3House,
                    etOnboardAadhaar3Income, etOnboardAadhaar3Landmark,
                    etOnboardAadhaar3Locality, etOnboardAadhaar3Marital,
                    etOnboardAadhaar3Mother, etOnboardAadhaar3NomineeDob,
                    etOnboardAadhaar3NomineeFname, etOnboardAadhaar3NomineeLname,
                    etOnboardAadhaar3NomineeMname, etOnboardAadhaar3Occupation,
                    etOnboardAadhaar3Pin, etOnboardAadhaar3Relation,
                    etOnboardAadhaar3State, etOnboardAadhaar3Street,
                    inputLayoutOnboardAadhaar3City, inputLayoutOnboardAadhaar3Distrit,
                    inputLayoutOnboardAadhaar3Father, inputLayoutOnboardAadhaar3GuardianCity,
                    inputLayoutOnboardAadhaar3GuardianDistrit, inputLayoutOnboardAadhaar3GuardianDob,
                    inputLayoutOnboardAadhaar3GuardianFname, inputLayoutOnboardAadhaar3GuardianHouse,
                    inputLayoutOnboardAadhaar3GuardianLandmark, inputLayoutOnboardAadhaar3GuardianLname,
                    inputLayoutOnboardAadhaar3GuardianLocality, inputLayoutOnboardAadhaar3GuardianMname,
                    inputLayoutOnboardAadhaar3GuardianPin, inputLayoutOnboardAadhaar3GuardianRelation,
                    inputLayoutOnboardAadhaar3GuardianState, inputLayoutOnboardAadhaar3GuardianStreet,
                    inputLayoutOnboardAadhaar3House, inputLayoutOnboardAadhaar3Income,
                    inputLayoutOnboardAadhaar3Landmark, inputLayoutOnboardAadhaar3Locality,
                    inputLayoutOnboardAadhaar3Marital, inputLayoutOnboardAadhaar3Mother,
                    inputLayoutOnboardAadhaar3NomineeDob, inputLayoutOnboardAadhaar3NomineeFname,
                    inputLayoutOnboardAadhaar3NomineeLname, inputLayoutOnboardAadhaar3NomineeMname,
                    inputLayoutOnboardAadhaar3Occupation, inputLayoutOnboardAadhaar3Pin,
                    inputLayoutOnboardAadhaar3Relation, inputLayoutOnboardAadhaar3State,
                    inputLayoutOnboardAadhaar3Street, linLayOnboard3Nominee,
                    linLayOnboard3SalAcc, llFragAadhaar3Correspondance,
                    llFragAadhaar3Guardian, llFragAadhaar3GuardianCorrespondance,
                    llOnboardAadhaar3Correspondence, llOnboardAadhaar3GuardianCorrespondence,
                    nomineeCheckboxLayout, radioBtnNo,
                    radioBtnYes, radioGroupSalAcc,
                    rlOnboard3AnnualIncome, rrOnboard3CorporateSpinner,
                    rrOnboard3Gdob, rrOnboard3Gfname,
                    rrOnboard3Glname, rrOnboard3MaritialSpinner,
                    rrOnboard3Mother, rrOnboard3OccupationSpinner,
                    scrollFragOnboard3, spinnerCorporate,
                    spinnerGuardianRelation, spinnerIncome,
                    spinnerMaritial, spinnerNomineeRelation,
                    spinnerOccupation, tvFragAadhaar3CorrespondenceTitle,
                    tvFragAadhaar3GuardianCorrespondenceTitle, tvFragAadhaar3NomineeMandatory,
                    tvFragAadhaar3Title, tvFragOnboard3Salaried);
        }
        // Reached only through a break, with id holding the resource id that failed.
        // getResourceName returns the full name in package:type/entry form, so a missing
        // spinner_income gives a message ending in id/spinner_income.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing rather than returning null means callers never receive a binding with absent
        // views. The message names exactly one id, the first missing one in lookup order, even if
        // several are absent. For example, with both spinner_income and tv_frag_aadhaar3_title
        // missing, only spinner_income is reported, because it is looked up first.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
