/*
 * Exposes the address view's children as properties on any View, searching that view and its
 * descendants by id on each read. Because the receiver is a plain View, the property compiles for
 * any view. It only finds something on a view whose tree holds the id; otherwise the !! throws
 * NullPointerException. Most fields are TextInputLayouts, so the text typed into them sits in
 * their wrapped edit fields.
 */
@file:JvmName("AddressCustomViewView")

package kotlinx.android.synthetic.main.address_custom_view.view

import unnamed.R

/*
 * The views of layout address_custom_view by id, as the Kotlin synthetic properties gave them on a view that holds the layout.
 */

val android.view.View.addressHeader: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.addressHeader)!!

/**
 * A CheckBox reports its state through isChecked, and code learns of changes only through an
 * OnCheckedChangeListener set on it.
 */
val android.view.View.gst_waiver_check: android.widget.CheckBox
    get() = findViewById<android.widget.CheckBox>(R.id.gst_waiver_check)!!

/**
 * Collapse and expand are two separate image views, each looked up on its own, so changing the
 * visibility of one does not change the other.
 */
val android.view.View.img_collapse: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.img_collapse)!!

val android.view.View.img_expand: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.img_expand)!!

val android.view.View.layout_company_address: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.layout_company_address)!!

/**
 * Read the entered text with editText?.text, since editText is null when the layout wraps no edit
 * field. Errors are shown on the layout itself through its error property.
 */
val android.view.View.textState: com.google.android.material.textfield.TextInputLayout
    get() = findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.textState)!!

val android.view.View.textViewCounty: com.google.android.material.textfield.TextInputLayout
    get() = findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.textViewCounty)!!

val android.view.View.text_pin: com.google.android.material.textfield.TextInputLayout
    get() = findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.text_pin)!!

val android.view.View.tv_area: com.google.android.material.textfield.TextInputLayout
    get() = findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.tv_area)!!

val android.view.View.tv_buldingno: com.google.android.material.textfield.TextInputLayout
    get() = findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.tv_buldingno)!!

val android.view.View.tv_district: com.google.android.material.textfield.TextInputLayout
    get() = findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.tv_district)!!

val android.view.View.tv_street_address: com.google.android.material.textfield.TextInputLayout
    get() = findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.tv_street_address)!!

/**
 * A plain TextView, unlike the input layouts around it, so its text is set directly with setText.
 */
val android.view.View.txtGstNumberNote: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.txtGstNumberNote)!!

val android.view.View.txtInpLay_address: com.google.android.material.textfield.TextInputLayout
    get() = findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.txtInpLay_address)!!

val android.view.View.txtInpLay_gstin_number: com.google.android.material.textfield.TextInputLayout
    get() = findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.txtInpLay_gstin_number)!!

val android.view.View.txtInpLay_organization_name: com.google.android.material.textfield.TextInputLayout
    get() = findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.txtInpLay_organization_name)!!

val android.view.View.txtInpLay_panno: com.google.android.material.textfield.TextInputLayout
    get() = findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.txtInpLay_panno)!!

val android.view.View.txt_city: com.google.android.material.textfield.TextInputLayout
    get() = findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.txt_city)!!

val android.view.View.update_address: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.update_address)!!

val android.view.View.update_company_address: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.update_company_address)!!
