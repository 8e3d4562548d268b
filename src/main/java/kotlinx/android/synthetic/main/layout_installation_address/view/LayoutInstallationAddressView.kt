/*
 * Exposes the installation-address form's views as properties on any View, for code that holds the
 * inflated layout. Fields come as pairs of an AirtelTextEditText named ...Et and an
 * AirtelTextInputLayout named ...Til, for city, district, hn, landmark, locality, PIN code, state
 * and street, plus one plain View, indicator. Each read searches the receiver and its descendants
 * by id and asserts non-null. Reading from a view that does not contain the layout throws
 * NullPointerException.
 */
@file:JvmName("LayoutInstallationAddressView")

package kotlinx.android.synthetic.main.layout_installation_address.view

import unnamed.R

/*
 * The views of layout layout_installation_address by id, as the Kotlin synthetic properties gave them on a view that holds the layout.
 */

val android.view.View.cityEt: com.cyvobex.ui_components.AirtelTextEditText
    get() = findViewById<com.cyvobex.ui_components.AirtelTextEditText>(R.id.cityEt)!!

/**
 * The local correspondence address file declares the same name, and both files use unnamed.R. The
 * import picks the property, but on a parent holding both layouts the search returns whichever
 * match it reaches first. Read it from this layout's own root.
 */
val android.view.View.cityTil: com.cyvobex.ui_components.AirtelTextInputLayout
    get() = findViewById<com.cyvobex.ui_components.AirtelTextInputLayout>(R.id.cityTil)!!

val android.view.View.districtEt: com.cyvobex.ui_components.AirtelTextEditText
    get() = findViewById<com.cyvobex.ui_components.AirtelTextEditText>(R.id.districtEt)!!

val android.view.View.districtTil: com.cyvobex.ui_components.AirtelTextInputLayout
    get() = findViewById<com.cyvobex.ui_components.AirtelTextInputLayout>(R.id.districtTil)!!

val android.view.View.hnEt: com.cyvobex.ui_components.AirtelTextEditText
    get() = findViewById<com.cyvobex.ui_components.AirtelTextEditText>(R.id.hnEt)!!

val android.view.View.hnTil: com.cyvobex.ui_components.AirtelTextInputLayout
    get() = findViewById<com.cyvobex.ui_components.AirtelTextInputLayout>(R.id.hnTil)!!

/**
 * indicator is also declared, under the same R.id, in the correspondence address, payment details
 * and POA files. The receiver, not the import, decides which of those views is found.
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

val android.view.View.pinCodeEt: com.cyvobex.ui_components.AirtelTextEditText
    get() = findViewById<com.cyvobex.ui_components.AirtelTextEditText>(R.id.pinCodeEt)!!

val android.view.View.pinCodeTil: com.cyvobex.ui_components.AirtelTextInputLayout
    get() = findViewById<com.cyvobex.ui_components.AirtelTextInputLayout>(R.id.pinCodeTil)!!

val android.view.View.stateEt: com.cyvobex.ui_components.AirtelTextEditText
    get() = findViewById<com.cyvobex.ui_components.AirtelTextEditText>(R.id.stateEt)!!

val android.view.View.stateTil: com.cyvobex.ui_components.AirtelTextInputLayout
    get() = findViewById<com.cyvobex.ui_components.AirtelTextInputLayout>(R.id.stateTil)!!

/**
 * No result is cached, and each read repeats the tree search. Code that touches a field many times
 * can keep the returned reference instead.
 */
val android.view.View.streetEt: com.cyvobex.ui_components.AirtelTextEditText
    get() = findViewById<com.cyvobex.ui_components.AirtelTextEditText>(R.id.streetEt)!!

val android.view.View.streetTil: com.cyvobex.ui_components.AirtelTextInputLayout
    get() = findViewById<com.cyvobex.ui_components.AirtelTextInputLayout>(R.id.streetTil)!!
