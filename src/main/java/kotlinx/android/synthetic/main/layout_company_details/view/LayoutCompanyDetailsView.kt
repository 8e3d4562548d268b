@file:JvmName("LayoutCompanyDetailsView")

package kotlinx.android.synthetic.main.layout_company_details.view

import unnamed.R

/*
 * The views of layout layout_company_details by id, as the Kotlin synthetic properties gave them on a view that holds the layout.
 */

val android.view.View.backPic: android.view.View
    get() = findViewById<android.view.View>(R.id.backPic)!!

val android.view.View.cityEt: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.cityEt)!!

val android.view.View.cityTil: com.google.android.material.textfield.TextInputLayout
    get() = findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.cityTil)!!

val android.view.View.companyNameEt: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.companyNameEt)!!

val android.view.View.companyNameTil: com.google.android.material.textfield.TextInputLayout
    get() = findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.companyNameTil)!!

val android.view.View.companyProofEt: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.companyProofEt)!!

val android.view.View.companyProofTil: com.google.android.material.textfield.TextInputLayout
    get() = findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.companyProofTil)!!

val android.view.View.departmentEt: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.departmentEt)!!

val android.view.View.departmentTil: com.google.android.material.textfield.TextInputLayout
    get() = findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.departmentTil)!!

val android.view.View.designationEt: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.designationEt)!!

val android.view.View.designationTil: com.google.android.material.textfield.TextInputLayout
    get() = findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.designationTil)!!

val android.view.View.districtEt: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.districtEt)!!

val android.view.View.districtTil: com.google.android.material.textfield.TextInputLayout
    get() = findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.districtTil)!!

val android.view.View.frontPic: android.view.View
    get() = findViewById<android.view.View>(R.id.frontPic)!!

val android.view.View.hnEt: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.hnEt)!!

val android.view.View.hnTil: com.google.android.material.textfield.TextInputLayout
    get() = findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.hnTil)!!

val android.view.View.indicator: android.view.View
    get() = findViewById<android.view.View>(R.id.indicator)!!

val android.view.View.landmarkEt: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.landmarkEt)!!

val android.view.View.landmarkTil: com.google.android.material.textfield.TextInputLayout
    get() = findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.landmarkTil)!!

val android.view.View.localityEt: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.localityEt)!!

val android.view.View.localityTil: com.google.android.material.textfield.TextInputLayout
    get() = findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.localityTil)!!

val android.view.View.pinCodeEt: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.pinCodeEt)!!

val android.view.View.pinCodeTil: com.google.android.material.textfield.TextInputLayout
    get() = findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.pinCodeTil)!!

val android.view.View.stateEt: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.stateEt)!!

val android.view.View.streetEt: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.streetEt)!!

val android.view.View.streetTil: com.google.android.material.textfield.TextInputLayout
    get() = findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.streetTil)!!
