/*
 * Looks up the views of layout_company_details on any View that contains it rather than on an
 * Activity or Fragment, so it fits views inflated into a custom view, a dialog or a list row.
 * View.findViewById checks the receiver and then its descendants and returns the first match, so
 * call it on the root of the inflated copy you mean. A null result becomes a NullPointerException
 * through !!. Java reaches them as LayoutCompanyDetailsView.getCityEt(view).
 */
@file:JvmName("LayoutCompanyDetailsView")

package kotlinx.android.synthetic.main.layout_company_details.view

import unnamed.R

/*
 * The views of layout layout_company_details by id, as the Kotlin synthetic properties gave them on a view that holds the layout.
 */

val android.view.View.backPic: com.cyvobex.kyc.view.custom_views.PicUploadView
    get() = findViewById<com.cyvobex.kyc.view.custom_views.PicUploadView>(R.id.backPic)!!

/**
 * The type argument is a checked cast at use, so a different class under cityEt throws
 * ClassCastException.
 */
val android.view.View.cityEt: com.cyvobex.ui_components.AirtelTextEditText
    get() = findViewById<com.cyvobex.ui_components.AirtelTextEditText>(R.id.cityEt)!!

/**
 * The Til getters return the custom input layout and the Et getters return the edit text. Each is
 * a separate search, so reading both for one field walks the tree twice.
 */
val android.view.View.cityTil: com.cyvobex.ui_components.AirtelTextInputLayout
    get() = findViewById<com.cyvobex.ui_components.AirtelTextInputLayout>(R.id.cityTil)!!

val android.view.View.companyNameEt: com.cyvobex.ui_components.AirtelTextEditText
    get() = findViewById<com.cyvobex.ui_components.AirtelTextEditText>(R.id.companyNameEt)!!

val android.view.View.companyNameTil: com.cyvobex.ui_components.AirtelTextInputLayout
    get() = findViewById<com.cyvobex.ui_components.AirtelTextInputLayout>(R.id.companyNameTil)!!

val android.view.View.companyProofEt: com.cyvobex.ui_components.AirtelTextEditText
    get() = findViewById<com.cyvobex.ui_components.AirtelTextEditText>(R.id.companyProofEt)!!

val android.view.View.companyProofTil: com.cyvobex.ui_components.AirtelTextInputLayout
    get() = findViewById<com.cyvobex.ui_components.AirtelTextInputLayout>(R.id.companyProofTil)!!

val android.view.View.departmentEt: com.cyvobex.ui_components.AirtelTextEditText
    get() = findViewById<com.cyvobex.ui_components.AirtelTextEditText>(R.id.departmentEt)!!

val android.view.View.departmentTil: com.cyvobex.ui_components.AirtelTextInputLayout
    get() = findViewById<com.cyvobex.ui_components.AirtelTextInputLayout>(R.id.departmentTil)!!

val android.view.View.designationEt: com.cyvobex.ui_components.AirtelTextEditText
    get() = findViewById<com.cyvobex.ui_components.AirtelTextEditText>(R.id.designationEt)!!

val android.view.View.designationTil: com.cyvobex.ui_components.AirtelTextInputLayout
    get() = findViewById<com.cyvobex.ui_components.AirtelTextInputLayout>(R.id.designationTil)!!

val android.view.View.districtEt: com.cyvobex.ui_components.AirtelTextEditText
    get() = findViewById<com.cyvobex.ui_components.AirtelTextEditText>(R.id.districtEt)!!

val android.view.View.districtTil: com.cyvobex.ui_components.AirtelTextInputLayout
    get() = findViewById<com.cyvobex.ui_components.AirtelTextInputLayout>(R.id.districtTil)!!

/**
 * frontPic and backPic share the PicUploadView type but have different ids, so each resolves to
 * its own view.
 */
val android.view.View.frontPic: com.cyvobex.kyc.view.custom_views.PicUploadView
    get() = findViewById<com.cyvobex.kyc.view.custom_views.PicUploadView>(R.id.frontPic)!!

val android.view.View.hnEt: com.cyvobex.ui_components.AirtelTextEditText
    get() = findViewById<com.cyvobex.ui_components.AirtelTextEditText>(R.id.hnEt)!!

val android.view.View.hnTil: com.cyvobex.ui_components.AirtelTextInputLayout
    get() = findViewById<com.cyvobex.ui_components.AirtelTextInputLayout>(R.id.hnTil)!!

/**
 * Typed as plain View, so only View members are available without a cast.
 */
val android.view.View.indicator: android.view.View
    get() = findViewById<android.view.View>(R.id.indicator)!!

val android.view.View.landmarkEt: com.cyvobex.ui_components.AirtelTextEditText
    get() = findViewById<com.cyvobex.ui_components.AirtelTextEditText>(R.id.landmarkEt)!!

val android.view.View.landmarkTil: com.cyvobex.ui_components.AirtelTextInputLayout
    get() = findViewById<com.cyvobex.ui_components.AirtelTextInputLayout>(R.id.landmarkTil)!!

val android.view.View.localityEt: com.cyvobex.ui_components.AirtelTextEditText
    get() = findViewById<com.cyvobex.ui_components.AirtelTextEditText>(R.id.localityEt)!!

val android.view.View.localityTil: com.cyvobex.ui_components.AirtelTextInputLayout
    get() = findViewById<com.cyvobex.ui_components.AirtelTextInputLayout>(R.id.localityTil)!!

/**
 * When the same layout is inflated into several rows, calling this on a row's root returns that
 * row's field, while calling it on a shared parent returns the first one found.
 */
val android.view.View.pinCodeEt: com.cyvobex.ui_components.AirtelTextEditText
    get() = findViewById<com.cyvobex.ui_components.AirtelTextEditText>(R.id.pinCodeEt)!!

val android.view.View.pinCodeTil: com.cyvobex.ui_components.AirtelTextInputLayout
    get() = findViewById<com.cyvobex.ui_components.AirtelTextInputLayout>(R.id.pinCodeTil)!!

val android.view.View.stateEt: com.cyvobex.ui_components.AirtelTextEditText
    get() = findViewById<com.cyvobex.ui_components.AirtelTextEditText>(R.id.stateEt)!!

val android.view.View.streetEt: com.cyvobex.ui_components.AirtelTextEditText
    get() = findViewById<com.cyvobex.ui_components.AirtelTextEditText>(R.id.streetEt)!!

/**
 * The same property names, such as cityEt and pinCodeTil, are also defined on View in the
 * layout_customer_details_dth package, so a file that imports both by name must alias one.
 */
val android.view.View.streetTil: com.cyvobex.ui_components.AirtelTextInputLayout
    get() = findViewById<com.cyvobex.ui_components.AirtelTextInputLayout>(R.id.streetTil)!!
