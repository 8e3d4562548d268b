@file:JvmName("LayoutPaymentDetailsView")

package kotlinx.android.synthetic.main.layout_payment_details.view

import unnamed.R

/*
 * The views of layout layout_payment_details by id, as the Kotlin synthetic properties gave them on a view that holds the layout.
 */

val android.view.View.indicator: android.view.View
    get() = findViewById<android.view.View>(R.id.indicator)!!

val android.view.View.paymentModeEt: com.cyvobex.ui_components.AirtelTextEditText
    get() = findViewById<com.cyvobex.ui_components.AirtelTextEditText>(R.id.paymentModeEt)!!

val android.view.View.paymentModeTil: com.cyvobex.ui_components.AirtelTextInputLayout
    get() = findViewById<com.cyvobex.ui_components.AirtelTextInputLayout>(R.id.paymentModeTil)!!
