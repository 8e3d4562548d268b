/*
 * Exposes the POA layout's views as properties on any View. These are four PicUploadView slots;
 * AirtelTextEditText fields, each with an AirtelTextInputLayout, for the POA, its number, issue
 * and expiry dates, issuing authority and place; two AirtelTextView labels; and indicator and
 * scanQRView, typed only as View. Each read runs findViewById on the receiver's tree and asserts
 * non-null, so the receiver must hold this layout.
 */
@file:JvmName("LayoutPoaViewView")

package kotlinx.android.synthetic.main.layout_poa_view.view

import unnamed.R

/*
 * The views of layout layout_poa_view by id, as the Kotlin synthetic properties gave them on a view that holds the layout.
 */

val android.view.View.addPic: com.cyvobex.kyc.view.custom_views.PicUploadView
    get() = findViewById<com.cyvobex.kyc.view.custom_views.PicUploadView>(R.id.addPic)!!

/**
 * backPic and frontPic share names and R.id with the local correspondence layout. On a receiver
 * holding both, the search returns whichever it meets first, so read from this layout's own root.
 */
val android.view.View.backPic: com.cyvobex.kyc.view.custom_views.PicUploadView
    get() = findViewById<com.cyvobex.kyc.view.custom_views.PicUploadView>(R.id.backPic)!!

val android.view.View.expiryDateEt: com.cyvobex.ui_components.AirtelTextEditText
    get() = findViewById<com.cyvobex.ui_components.AirtelTextEditText>(R.id.expiryDateEt)!!

val android.view.View.expiryDateTil: com.cyvobex.ui_components.AirtelTextInputLayout
    get() = findViewById<com.cyvobex.ui_components.AirtelTextInputLayout>(R.id.expiryDateTil)!!

val android.view.View.frontPic: com.cyvobex.kyc.view.custom_views.PicUploadView
    get() = findViewById<com.cyvobex.kyc.view.custom_views.PicUploadView>(R.id.frontPic)!!

val android.view.View.indicator: android.view.View
    get() = findViewById<android.view.View>(R.id.indicator)!!

val android.view.View.issueAuthorityEt: com.cyvobex.ui_components.AirtelTextEditText
    get() = findViewById<com.cyvobex.ui_components.AirtelTextEditText>(R.id.issueAuthorityEt)!!

val android.view.View.issueAuthorityTil: com.cyvobex.ui_components.AirtelTextInputLayout
    get() = findViewById<com.cyvobex.ui_components.AirtelTextInputLayout>(R.id.issueAuthorityTil)!!

/**
 * issueDateEt and expiryDateEt are AirtelTextEditText like the other fields. No date format or
 * picker is tied to them here.
 */
val android.view.View.issueDateEt: com.cyvobex.ui_components.AirtelTextEditText
    get() = findViewById<com.cyvobex.ui_components.AirtelTextEditText>(R.id.issueDateEt)!!

val android.view.View.issueDateTil: com.cyvobex.ui_components.AirtelTextInputLayout
    get() = findViewById<com.cyvobex.ui_components.AirtelTextInputLayout>(R.id.issueDateTil)!!

val android.view.View.issuePlaceEt: com.cyvobex.ui_components.AirtelTextEditText
    get() = findViewById<com.cyvobex.ui_components.AirtelTextEditText>(R.id.issuePlaceEt)!!

val android.view.View.issuePlaceTil: com.cyvobex.ui_components.AirtelTextInputLayout
    get() = findViewById<com.cyvobex.ui_components.AirtelTextInputLayout>(R.id.issuePlaceTil)!!

val android.view.View.labelPoa: com.cyvobex.ui_components.AirtelTextView
    get() = findViewById<com.cyvobex.ui_components.AirtelTextView>(R.id.labelPoa)!!

val android.view.View.poaEt: com.cyvobex.ui_components.AirtelTextEditText
    get() = findViewById<com.cyvobex.ui_components.AirtelTextEditText>(R.id.poaEt)!!

val android.view.View.poaNumberEt: com.cyvobex.ui_components.AirtelTextEditText
    get() = findViewById<com.cyvobex.ui_components.AirtelTextEditText>(R.id.poaNumberEt)!!

val android.view.View.poaNumberTil: com.cyvobex.ui_components.AirtelTextInputLayout
    get() = findViewById<com.cyvobex.ui_components.AirtelTextInputLayout>(R.id.poaNumberTil)!!

val android.view.View.poaTil: com.cyvobex.ui_components.AirtelTextInputLayout
    get() = findViewById<com.cyvobex.ui_components.AirtelTextInputLayout>(R.id.poaTil)!!

val android.view.View.poePicExtra: com.cyvobex.kyc.view.custom_views.PicUploadView
    get() = findViewById<com.cyvobex.kyc.view.custom_views.PicUploadView>(R.id.poePicExtra)!!

/**
 * Typed only as View, so only View members such as setOnClickListener and visibility are available
 * without a cast.
 */
val android.view.View.scanQRView: android.view.View
    get() = findViewById<android.view.View>(R.id.scanQRView)!!

/**
 * No reference is kept, and each read searches again. A caller touching many fields can hold on to
 * the returned views.
 */
val android.view.View.uploadPoaTv: com.cyvobex.ui_components.AirtelTextView
    get() = findViewById<com.cyvobex.ui_components.AirtelTextView>(R.id.uploadPoaTv)!!
