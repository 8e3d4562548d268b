@file:JvmName("LayoutInstallationAddressView")

package kotlinx.android.synthetic.main.layout_installation_address.view

import unnamed.R

/*
 * The views of layout layout_installation_address by id, as the Kotlin synthetic properties gave them on a view that holds the layout.
 */

val android.view.View.cityEt: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.cityEt)!!

val android.view.View.cityTil: com.google.android.material.textfield.TextInputLayout
    get() = findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.cityTil)!!

val android.view.View.districtEt: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.districtEt)!!

val android.view.View.districtTil: com.google.android.material.textfield.TextInputLayout
    get() = findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.districtTil)!!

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

val android.view.View.stateTil: com.google.android.material.textfield.TextInputLayout
    get() = findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.stateTil)!!

val android.view.View.streetEt: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.streetEt)!!

val android.view.View.streetTil: com.google.android.material.textfield.TextInputLayout
    get() = findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.streetTil)!!
