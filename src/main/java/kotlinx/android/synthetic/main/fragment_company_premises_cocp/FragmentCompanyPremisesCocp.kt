/*
 * Gives the company-premises verification screen's views as Fragment extensions. Each read calls
 * requireView().findViewById, so it is valid only while the fragment has a view, and it throws
 * NullPointerException via !! on a missing id. Answers are held in RadioGroups, free-text entries
 * in TextInputLayouts and results in TextViews. Nothing is cached, so a handler reading many of
 * them repeats one tree search per read.
 */
@file:JvmName("FragmentCompanyPremisesCocp")

package kotlinx.android.synthetic.main.fragment_company_premises_cocp

import unnamed.R

/*
 * The views of layout fragment_company_premises_cocp by id, as the Kotlin synthetic properties gave them on the fragment that shows it.
 */

val androidx.fragment.app.Fragment.address: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.address)!!

/**
 * Declared as Button, so setOnClickListener and isEnabled apply directly without a cast.
 */
val androidx.fragment.app.Fragment.btn_Proceed: android.widget.Button
    get() = requireView().findViewById<android.widget.Button>(R.id.btn_Proceed)!!

/**
 * The et_ names here are TextInputLayouts, not EditTexts. Their text comes from editText?.text,
 * which is null if the layout holds no EditText, and error messages are set on the layout itself.
 */
val androidx.fragment.app.Fragment.et_Designation_premises: com.google.android.material.textfield.TextInputLayout
    get() = requireView().findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.et_Designation_premises)!!

val androidx.fragment.app.Fragment.et_Name_premises: com.google.android.material.textfield.TextInputLayout
    get() = requireView().findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.et_Name_premises)!!

val androidx.fragment.app.Fragment.et_email_premises: com.google.android.material.textfield.TextInputLayout
    get() = requireView().findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.et_email_premises)!!

val androidx.fragment.app.Fragment.et_mobileNo_premises: com.google.android.material.textfield.TextInputLayout
    get() = requireView().findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.et_mobileNo_premises)!!

/**
 * rb_authorized and rb_others are reachable one by one. If they sit in one RadioGroup, checking
 * one through setChecked also unchecks the other.
 */
val androidx.fragment.app.Fragment.rb_authorized: android.widget.RadioButton
    get() = requireView().findViewById<android.widget.RadioButton>(R.id.rb_authorized)!!

val androidx.fragment.app.Fragment.rb_others: android.widget.RadioButton
    get() = requireView().findViewById<android.widget.RadioButton>(R.id.rb_others)!!

/**
 * reasonType is also a TextInputLayout and is read the same way as the et_ fields.
 */
val androidx.fragment.app.Fragment.reasonType: com.google.android.material.textfield.TextInputLayout
    get() = requireView().findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.reasonType)!!

/**
 * For each rg_ group, checkedRadioButtonId is -1 until a button is checked. check() with a button
 * id selects that button, and clearCheck() returns the group to -1.
 */
val androidx.fragment.app.Fragment.rg_address_as_per_record: android.widget.RadioGroup
    get() = requireView().findViewById<android.widget.RadioGroup>(R.id.rg_address_as_per_record)!!

val androidx.fragment.app.Fragment.rg_company_name: android.widget.RadioGroup
    get() = requireView().findViewById<android.widget.RadioGroup>(R.id.rg_company_name)!!

val androidx.fragment.app.Fragment.rg_link_mobile_no: android.widget.RadioGroup
    get() = requireView().findViewById<android.widget.RadioGroup>(R.id.rg_link_mobile_no)!!

val androidx.fragment.app.Fragment.rg_number_connection: android.widget.RadioGroup
    get() = requireView().findViewById<android.widget.RadioGroup>(R.id.rg_number_connection)!!

val androidx.fragment.app.Fragment.rg_premise_visit: android.widget.RadioGroup
    get() = requireView().findViewById<android.widget.RadioGroup>(R.id.rg_premise_visit)!!

val androidx.fragment.app.Fragment.rg_signatory_select: android.widget.RadioGroup
    get() = requireView().findViewById<android.widget.RadioGroup>(R.id.rg_signatory_select)!!

val androidx.fragment.app.Fragment.rg_txt_periodic_select: android.widget.RadioGroup
    get() = requireView().findViewById<android.widget.RadioGroup>(R.id.rg_txt_periodic_select)!!

val androidx.fragment.app.Fragment.tfetchNoOfConnection: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.tfetchNoOfConnection)!!

val androidx.fragment.app.Fragment.tv_link: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.tv_link)!!

/**
 * Display TextViews such as this one, txt_name, txt_no_connection and txt_reason are filled with
 * setText, which replaces the whole content each time.
 */
val androidx.fragment.app.Fragment.txt_detail_date: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.txt_detail_date)!!

val androidx.fragment.app.Fragment.txt_name: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.txt_name)!!

val androidx.fragment.app.Fragment.txt_no_connection: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.txt_no_connection)!!

val androidx.fragment.app.Fragment.txt_reason: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.txt_reason)!!
