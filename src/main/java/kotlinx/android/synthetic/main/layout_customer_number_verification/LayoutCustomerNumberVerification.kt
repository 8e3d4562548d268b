@file:JvmName("LayoutCustomerNumberVerification")

package kotlinx.android.synthetic.main.layout_customer_number_verification

import unnamed.R

/*
 * The views of layout layout_customer_number_verification by id, as the Kotlin synthetic properties gave them on the activity or fragment that shows it.
 */

val android.app.Activity.customerMobileNumberEt: android.widget.EditText
    get() = findViewById<android.widget.EditText>(R.id.customerMobileNumberEt)!!

val androidx.fragment.app.Fragment.customerMobileNumberEt: android.widget.EditText
    get() = requireView().findViewById<android.widget.EditText>(R.id.customerMobileNumberEt)!!

val android.app.Activity.submitOrderBt: android.widget.Button
    get() = findViewById<android.widget.Button>(R.id.submitOrderBt)!!

val androidx.fragment.app.Fragment.submitOrderBt: android.widget.Button
    get() = requireView().findViewById<android.widget.Button>(R.id.submitOrderBt)!!
