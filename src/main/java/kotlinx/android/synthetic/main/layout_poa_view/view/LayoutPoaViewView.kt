@file:JvmName("LayoutPoaViewView")

package kotlinx.android.synthetic.main.layout_poa_view.view

import unnamed.R

/*
 * The views of layout layout_poa_view by id, as the Kotlin synthetic properties gave them on a view that holds the layout.
 */

val android.view.View.addPic: android.view.View
    get() = findViewById<android.view.View>(R.id.addPic)!!

val android.view.View.backPic: android.view.View
    get() = findViewById<android.view.View>(R.id.backPic)!!

val android.view.View.expiryDateEt: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.expiryDateEt)!!

val android.view.View.expiryDateTil: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.expiryDateTil)!!

val android.view.View.frontPic: android.view.View
    get() = findViewById<android.view.View>(R.id.frontPic)!!

val android.view.View.indicator: android.view.View
    get() = findViewById<android.view.View>(R.id.indicator)!!

val android.view.View.issueAuthorityEt: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.issueAuthorityEt)!!

val android.view.View.issueAuthorityTil: com.google.android.material.textfield.TextInputLayout
    get() = findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.issueAuthorityTil)!!

val android.view.View.issueDate: android.view.View
    get() = findViewById<android.view.View>(R.id.issueDate)!!

val android.view.View.issueDateEt: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.issueDateEt)!!

val android.view.View.issueDateTil: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.issueDateTil)!!

val android.view.View.issuePlaceEt: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.issuePlaceEt)!!

val android.view.View.issuePlaceTil: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.issuePlaceTil)!!

val android.view.View.labelPoa: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.labelPoa)!!

val android.view.View.name: android.view.View
    get() = findViewById<android.view.View>(R.id.name)!!

val android.view.View.poaEt: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.poaEt)!!

val android.view.View.poaNumberEt: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.poaNumberEt)!!

val android.view.View.poaNumberTil: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.poaNumberTil)!!

val android.view.View.poaTil: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.poaTil)!!

val android.view.View.poePicExtra: android.view.View
    get() = findViewById<android.view.View>(R.id.poePicExtra)!!

val android.view.View.scanQRView: android.view.View
    get() = findViewById<android.view.View>(R.id.scanQRView)!!

val android.view.View.uploadPoaTv: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.uploadPoaTv)!!
