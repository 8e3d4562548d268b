/*
 * Gives any View that holds layout_customer_details_dth typed getters for its customer fields.
 * Every field except indicator comes as a pair: an input layout getter ending in Til and an edit
 * text getter ending in Et. Each read searches the receiver and its descendants with findViewById
 * and asserts the result with !!. A missing id throws NullPointerException, and a wrong class
 * throws ClassCastException at use. Nothing is cached, so repeated reads repeat the search.
 */
@file:JvmName("LayoutCustomerDetailsDthView")

package kotlinx.android.synthetic.main.layout_customer_details_dth.view

import unnamed.R

/*
 * The views of layout layout_customer_details_dth by id, as the Kotlin synthetic properties gave them on the view that holds it.
 */

val android.view.View.indicator: android.view.View
    get() = findViewById<android.view.View>(R.id.indicator)!!

/**
 * Ids in R.id are shared across layouts, so this finds any view with id custNumTil under the
 * receiver, even one that came from another layout.
 */
val android.view.View.custNumTil: com.cyvobex.ui_components.AirtelTextInputLayout
    get() = findViewById<com.cyvobex.ui_components.AirtelTextInputLayout>(R.id.custNumTil)!!

val android.view.View.custNumEt: com.cyvobex.ui_components.AirtelTextEditText
    get() = findViewById<com.cyvobex.ui_components.AirtelTextEditText>(R.id.custNumEt)!!

val android.view.View.firstNameTil: com.cyvobex.ui_components.AirtelTextInputLayout
    get() = findViewById<com.cyvobex.ui_components.AirtelTextInputLayout>(R.id.firstNameTil)!!

val android.view.View.firstNameEt: com.cyvobex.ui_components.AirtelTextEditText
    get() = findViewById<com.cyvobex.ui_components.AirtelTextEditText>(R.id.firstNameEt)!!

val android.view.View.lastNameTil: com.cyvobex.ui_components.AirtelTextInputLayout
    get() = findViewById<com.cyvobex.ui_components.AirtelTextInputLayout>(R.id.lastNameTil)!!

val android.view.View.lastNameEt: com.cyvobex.ui_components.AirtelTextEditText
    get() = findViewById<com.cyvobex.ui_components.AirtelTextEditText>(R.id.lastNameEt)!!

/**
 * dobTil and dobEt are separate lookups; read the text from dobEt and set an error on dobTil to
 * show it under the field that layout wraps.
 */
val android.view.View.dobTil: com.cyvobex.ui_components.AirtelTextInputLayout
    get() = findViewById<com.cyvobex.ui_components.AirtelTextInputLayout>(R.id.dobTil)!!

val android.view.View.dobEt: com.cyvobex.ui_components.AirtelTextEditText
    get() = findViewById<com.cyvobex.ui_components.AirtelTextEditText>(R.id.dobEt)!!

val android.view.View.genderTil: com.cyvobex.ui_components.AirtelTextInputLayout
    get() = findViewById<com.cyvobex.ui_components.AirtelTextInputLayout>(R.id.genderTil)!!

val android.view.View.genderEt: com.cyvobex.ui_components.AirtelTextEditText
    get() = findViewById<com.cyvobex.ui_components.AirtelTextEditText>(R.id.genderEt)!!

val android.view.View.altNumTil: com.cyvobex.ui_components.AirtelTextInputLayout
    get() = findViewById<com.cyvobex.ui_components.AirtelTextInputLayout>(R.id.altNumTil)!!

val android.view.View.altNumEt: com.cyvobex.ui_components.AirtelTextEditText
    get() = findViewById<com.cyvobex.ui_components.AirtelTextEditText>(R.id.altNumEt)!!

/**
 * On a view that is not yet attached, the search still works, since it walks only the receiver's
 * own subtree.
 */
val android.view.View.emailTil: com.cyvobex.ui_components.AirtelTextInputLayout
    get() = findViewById<com.cyvobex.ui_components.AirtelTextInputLayout>(R.id.emailTil)!!

val android.view.View.emailEt: com.cyvobex.ui_components.AirtelTextEditText
    get() = findViewById<com.cyvobex.ui_components.AirtelTextEditText>(R.id.emailEt)!!

val android.view.View.address1Til: com.cyvobex.ui_components.AirtelTextInputLayout
    get() = findViewById<com.cyvobex.ui_components.AirtelTextInputLayout>(R.id.address1Til)!!

val android.view.View.address1Et: com.cyvobex.ui_components.AirtelTextEditText
    get() = findViewById<com.cyvobex.ui_components.AirtelTextEditText>(R.id.address1Et)!!

val android.view.View.address2Til: com.cyvobex.ui_components.AirtelTextInputLayout
    get() = findViewById<com.cyvobex.ui_components.AirtelTextInputLayout>(R.id.address2Til)!!

val android.view.View.address2Et: com.cyvobex.ui_components.AirtelTextEditText
    get() = findViewById<com.cyvobex.ui_components.AirtelTextEditText>(R.id.address2Et)!!

/**
 * landmarkTil, landmarkEt, pinCodeTil, pinCodeEt, cityTil, cityEt, stateEt and indicator share
 * names with the layout_company_details view getters in their own package. Importing both packages
 * by name makes these ambiguous, so import one or use an alias.
 */
val android.view.View.landmarkTil: com.cyvobex.ui_components.AirtelTextInputLayout
    get() = findViewById<com.cyvobex.ui_components.AirtelTextInputLayout>(R.id.landmarkTil)!!

val android.view.View.landmarkEt: com.cyvobex.ui_components.AirtelTextEditText
    get() = findViewById<com.cyvobex.ui_components.AirtelTextEditText>(R.id.landmarkEt)!!

val android.view.View.pinCodeTil: com.cyvobex.ui_components.AirtelTextInputLayout
    get() = findViewById<com.cyvobex.ui_components.AirtelTextInputLayout>(R.id.pinCodeTil)!!

val android.view.View.pinCodeEt: com.cyvobex.ui_components.AirtelTextEditText
    get() = findViewById<com.cyvobex.ui_components.AirtelTextEditText>(R.id.pinCodeEt)!!

val android.view.View.cityTil: com.cyvobex.ui_components.AirtelTextInputLayout
    get() = findViewById<com.cyvobex.ui_components.AirtelTextInputLayout>(R.id.cityTil)!!

val android.view.View.cityEt: com.cyvobex.ui_components.AirtelTextEditText
    get() = findViewById<com.cyvobex.ui_components.AirtelTextEditText>(R.id.cityEt)!!

val android.view.View.stateTil: com.cyvobex.ui_components.AirtelTextInputLayout
    get() = findViewById<com.cyvobex.ui_components.AirtelTextInputLayout>(R.id.stateTil)!!

/**
 * When this layout appears more than once under the receiver, the first match in depth-first order
 * is returned, so call it on the root of the intended copy.
 */
val android.view.View.stateEt: com.cyvobex.ui_components.AirtelTextEditText
    get() = findViewById<com.cyvobex.ui_components.AirtelTextEditText>(R.id.stateEt)!!
