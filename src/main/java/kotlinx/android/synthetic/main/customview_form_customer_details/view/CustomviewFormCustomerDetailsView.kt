/*
 * Gives the customer-details form's views as extensions on any View, for code that holds the
 * inflated form or an ancestor of it. View.findViewById checks the receiver and then its
 * descendants, so calling these on a view outside the form, such as a sibling, finds nothing and
 * !! throws NullPointerException. The fields come in two address sets: unprefixed et_, til_ and
 * spinner_city, and a cor_ prefixed set. Personal details, the alternate number and image views
 * sit beside them. Each read is a fresh tree search.
 */
@file:JvmName("CustomviewFormCustomerDetailsView")

package kotlinx.android.synthetic.main.customview_form_customer_details.view

import com.zalmevex.agilelab.eactivation.R

/*
 * The views of layout customview_form_customer_details by id, as the Kotlin synthetic properties gave them on a view that holds the layout.
 */

val android.view.View.alternate_number_relation_note: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.alternate_number_relation_note)!!

/**
 * Declared as LinearLayout, so changing its visibility affects every child it holds in the layout
 * at once.
 */
val android.view.View.alternate_number_relation_type_container_thor: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.alternate_number_relation_type_container_thor)!!

/**
 * CheckBox, read through isChecked. Nothing in these accessors ties it to containerCorAddress, so
 * any showing or hiding of that container on a change must be wired by the caller.
 */
val android.view.View.cbLocalAddress: android.widget.CheckBox
    get() = findViewById<android.widget.CheckBox>(R.id.cbLocalAddress)!!

/**
 * LinearLayout container. View.GONE hides it and frees its space, while View.INVISIBLE hides it
 * but keeps the space in the layout.
 */
val android.view.View.containerCorAddress: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.containerCorAddress)!!

val android.view.View.cor_et_district: android.widget.EditText
    get() = findViewById<android.widget.EditText>(R.id.cor_et_district)!!

val android.view.View.cor_et_house_no: android.widget.EditText
    get() = findViewById<android.widget.EditText>(R.id.cor_et_house_no)!!

val android.view.View.cor_et_landmark: android.widget.EditText
    get() = findViewById<android.widget.EditText>(R.id.cor_et_landmark)!!

val android.view.View.cor_et_locality: android.widget.EditText
    get() = findViewById<android.widget.EditText>(R.id.cor_et_locality)!!

/**
 * Only an EditText is promised here. Any input type or length limit comes from the layout, not
 * from this accessor, so code reading the text should still check it; it reads as an empty string
 * when nothing was typed.
 */
val android.view.View.cor_et_pincode: android.widget.EditText
    get() = findViewById<android.widget.EditText>(R.id.cor_et_pincode)!!

val android.view.View.cor_et_state: android.widget.EditText
    get() = findViewById<android.widget.EditText>(R.id.cor_et_state)!!

val android.view.View.cor_et_street_name: android.widget.EditText
    get() = findViewById<android.widget.EditText>(R.id.cor_et_street_name)!!

/**
 * On a Spinner, selectedItem is null and selectedItemPosition is Spinner.INVALID_POSITION (-1)
 * when its adapter is empty or unset, so read both with that case in mind.
 */
val android.view.View.cor_spinner_city: android.widget.Spinner
    get() = findViewById<android.widget.Spinner>(R.id.cor_spinner_city)!!

/**
 * TextInputLayout: setting error shows that message under its field and setting null clears it, so
 * a validation pass over the cor_ set should clear errors on fields that now pass.
 */
val android.view.View.cor_til_house_no: com.google.android.material.textfield.TextInputLayout
    get() = findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.cor_til_house_no)!!

val android.view.View.cor_til_landmark: com.google.android.material.textfield.TextInputLayout
    get() = findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.cor_til_landmark)!!

val android.view.View.cor_til_locality: com.google.android.material.textfield.TextInputLayout
    get() = findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.cor_til_locality)!!

val android.view.View.cor_til_pincode: com.google.android.material.textfield.TextInputLayout
    get() = findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.cor_til_pincode)!!

val android.view.View.cor_til_street_name: com.google.android.material.textfield.TextInputLayout
    get() = findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.cor_til_street_name)!!

/**
 * The alternate number arrives as raw text. Its digits, its length and the relation chosen in
 * spinner_alternate_number_relation_type_thor are not checked by this accessor.
 */
val android.view.View.et_alternate_number: android.widget.EditText
    get() = findViewById<android.widget.EditText>(R.id.et_alternate_number)!!

val android.view.View.et_care_of: android.widget.EditText
    get() = findViewById<android.widget.EditText>(R.id.et_care_of)!!

val android.view.View.et_care_of_crosspondance: android.widget.EditText
    get() = findViewById<android.widget.EditText>(R.id.et_care_of_crosspondance)!!

val android.view.View.et_customer_first_name: android.widget.EditText
    get() = findViewById<android.widget.EditText>(R.id.et_customer_first_name)!!

val android.view.View.et_customer_last_name: android.widget.EditText
    get() = findViewById<android.widget.EditText>(R.id.et_customer_last_name)!!

val android.view.View.et_district: android.widget.EditText
    get() = findViewById<android.widget.EditText>(R.id.et_district)!!

val android.view.View.et_father_name: android.widget.EditText
    get() = findViewById<android.widget.EditText>(R.id.et_father_name)!!

val android.view.View.et_house_no: android.widget.EditText
    get() = findViewById<android.widget.EditText>(R.id.et_house_no)!!

val android.view.View.et_landmark: android.widget.EditText
    get() = findViewById<android.widget.EditText>(R.id.et_landmark)!!

val android.view.View.et_locality: android.widget.EditText
    get() = findViewById<android.widget.EditText>(R.id.et_locality)!!

val android.view.View.et_permanent_city: android.widget.EditText
    get() = findViewById<android.widget.EditText>(R.id.et_permanent_city)!!

/**
 * Permanent-address pincode, parallel to cor_et_pincode. Both resolve within the same form view,
 * so reading the wrong one of the pair silently reads the other address.
 */
val android.view.View.et_pincode: android.widget.EditText
    get() = findViewById<android.widget.EditText>(R.id.et_pincode)!!

val android.view.View.et_state: android.widget.EditText
    get() = findViewById<android.widget.EditText>(R.id.et_state)!!

val android.view.View.et_street_name: android.widget.EditText
    get() = findViewById<android.widget.EditText>(R.id.et_street_name)!!

val android.view.View.iv_out_back: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.iv_out_back)!!

val android.view.View.iv_out_front: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.iv_out_front)!!

val android.view.View.rl_out_image: android.widget.RelativeLayout
    get() = findViewById<android.widget.RelativeLayout>(R.id.rl_out_image)!!

val android.view.View.spinner_alternate_number_relation_type_thor: android.widget.Spinner
    get() = findViewById<android.widget.Spinner>(R.id.spinner_alternate_number_relation_type_thor)!!

/**
 * Separate from cor_spinner_city and from et_permanent_city, which is an EditText. The three are
 * distinct views, and reading one tells nothing of the others.
 */
val android.view.View.spinner_city: android.widget.Spinner
    get() = findViewById<android.widget.Spinner>(R.id.spinner_city)!!

/**
 * Gender comes from the Spinner's selection; with no adapter set, selectedItem is null.
 */
val android.view.View.spinner_gender: android.widget.Spinner
    get() = findViewById<android.widget.Spinner>(R.id.spinner_gender)!!

/**
 * The name layouts carry the textinputLayout_ prefix rather than til_, but both are
 * TextInputLayout and behave the same.
 */
val android.view.View.textinputLayout_customer_first_name: com.google.android.material.textfield.TextInputLayout
    get() = findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.textinputLayout_customer_first_name)!!

val android.view.View.textinputLayout_customer_last_name: com.google.android.material.textfield.TextInputLayout
    get() = findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.textinputLayout_customer_last_name)!!

val android.view.View.til_alternate_number: com.google.android.material.textfield.TextInputLayout
    get() = findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.til_alternate_number)!!

val android.view.View.til_father_name: com.google.android.material.textfield.TextInputLayout
    get() = findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.til_father_name)!!

val android.view.View.til_house_no: com.google.android.material.textfield.TextInputLayout
    get() = findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.til_house_no)!!

val android.view.View.til_landmark: com.google.android.material.textfield.TextInputLayout
    get() = findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.til_landmark)!!

val android.view.View.til_locality: com.google.android.material.textfield.TextInputLayout
    get() = findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.til_locality)!!

val android.view.View.til_permanent_city: com.google.android.material.textfield.TextInputLayout
    get() = findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.til_permanent_city)!!

val android.view.View.til_pincode: com.google.android.material.textfield.TextInputLayout
    get() = findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.til_pincode)!!

val android.view.View.til_street_name: com.google.android.material.textfield.TextInputLayout
    get() = findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.til_street_name)!!

val android.view.View.tv_city: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_city)!!

/**
 * Declared as EditText despite the tv_ prefix, so the layout's view under this id must be an
 * EditText or a subclass, or reading this throws ClassCastException.
 */
val android.view.View.tv_customer_dob: android.widget.EditText
    get() = findViewById<android.widget.EditText>(R.id.tv_customer_dob)!!
