@file:JvmName("LayoutMnpFragment")

package kotlinx.android.synthetic.main.layout_mnp_fragment

import unnamed.R

/*
 * The views of layout layout_mnp_fragment by id, as the Kotlin synthetic properties gave them on the activity or fragment that shows it.
 */

val android.app.Activity.btnDoneMnp: android.view.View
    get() = findViewById<android.view.View>(R.id.btnDoneMnp)!!

val androidx.fragment.app.Fragment.btnDoneMnp: android.view.View
    get() = requireView().findViewById<android.view.View>(R.id.btnDoneMnp)!!

val android.app.Activity.eSimView: android.view.View
    get() = findViewById<android.view.View>(R.id.eSimView)!!

val androidx.fragment.app.Fragment.eSimView: android.view.View
    get() = requireView().findViewById<android.view.View>(R.id.eSimView)!!

val android.app.Activity.edMnpEidNumber: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.edMnpEidNumber)!!

val androidx.fragment.app.Fragment.edMnpEidNumber: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.edMnpEidNumber)!!

val android.app.Activity.etExisting: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.etExisting)!!

val androidx.fragment.app.Fragment.etExisting: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.etExisting)!!

val android.app.Activity.etImsiNo: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.etImsiNo)!!

val androidx.fragment.app.Fragment.etImsiNo: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.etImsiNo)!!

val android.app.Activity.etMobileNumber: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.etMobileNumber)!!

val androidx.fragment.app.Fragment.etMobileNumber: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.etMobileNumber)!!

val android.app.Activity.etMobileNumber2: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.etMobileNumber2)!!

val androidx.fragment.app.Fragment.etMobileNumber2: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.etMobileNumber2)!!

val android.app.Activity.etPrevCircle: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.etPrevCircle)!!

val androidx.fragment.app.Fragment.etPrevCircle: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.etPrevCircle)!!

val android.app.Activity.etPrevOp: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.etPrevOp)!!

val androidx.fragment.app.Fragment.etPrevOp: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.etPrevOp)!!

val android.app.Activity.etSimNo: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.etSimNo)!!

val androidx.fragment.app.Fragment.etSimNo: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.etSimNo)!!

val android.app.Activity.etUPC: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.etUPC)!!

val androidx.fragment.app.Fragment.etUPC: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.etUPC)!!

val android.app.Activity.tilExistingProduct: android.view.View
    get() = findViewById<android.view.View>(R.id.tilExistingProduct)!!

val androidx.fragment.app.Fragment.tilExistingProduct: android.view.View
    get() = requireView().findViewById<android.view.View>(R.id.tilExistingProduct)!!

val android.app.Activity.tilImsiNo: android.view.View
    get() = findViewById<android.view.View>(R.id.tilImsiNo)!!

val androidx.fragment.app.Fragment.tilImsiNo: android.view.View
    get() = requireView().findViewById<android.view.View>(R.id.tilImsiNo)!!

val android.app.Activity.tilMnpEidNo: android.view.View
    get() = findViewById<android.view.View>(R.id.tilMnpEidNo)!!

val androidx.fragment.app.Fragment.tilMnpEidNo: android.view.View
    get() = requireView().findViewById<android.view.View>(R.id.tilMnpEidNo)!!

val android.app.Activity.tilMobileNumber: com.google.android.material.textfield.TextInputLayout
    get() = findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.tilMobileNumber)!!

val androidx.fragment.app.Fragment.tilMobileNumber: com.google.android.material.textfield.TextInputLayout
    get() = requireView().findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.tilMobileNumber)!!

val android.app.Activity.tilMobileNumner2: com.google.android.material.textfield.TextInputLayout
    get() = findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.tilMobileNumner2)!!

val androidx.fragment.app.Fragment.tilMobileNumner2: com.google.android.material.textfield.TextInputLayout
    get() = requireView().findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.tilMobileNumner2)!!

val android.app.Activity.tilPrevCircle: android.view.View
    get() = findViewById<android.view.View>(R.id.tilPrevCircle)!!

val androidx.fragment.app.Fragment.tilPrevCircle: android.view.View
    get() = requireView().findViewById<android.view.View>(R.id.tilPrevCircle)!!

val android.app.Activity.tilPrevOperator: android.view.View
    get() = findViewById<android.view.View>(R.id.tilPrevOperator)!!

val androidx.fragment.app.Fragment.tilPrevOperator: android.view.View
    get() = requireView().findViewById<android.view.View>(R.id.tilPrevOperator)!!

val android.app.Activity.tilSimNo: com.google.android.material.textfield.TextInputLayout
    get() = findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.tilSimNo)!!

val androidx.fragment.app.Fragment.tilSimNo: com.google.android.material.textfield.TextInputLayout
    get() = requireView().findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.tilSimNo)!!

val android.app.Activity.tilUPC: com.google.android.material.textfield.TextInputLayout
    get() = findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.tilUPC)!!

val androidx.fragment.app.Fragment.tilUPC: com.google.android.material.textfield.TextInputLayout
    get() = requireView().findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.tilUPC)!!

val android.app.Activity.tilUPCTime: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tilUPCTime)!!

val androidx.fragment.app.Fragment.tilUPCTime: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.tilUPCTime)!!

val android.app.Activity.whereFindMnpEid: android.view.View
    get() = findViewById<android.view.View>(R.id.whereFindMnpEid)!!

val androidx.fragment.app.Fragment.whereFindMnpEid: android.view.View
    get() = requireView().findViewById<android.view.View>(R.id.whereFindMnpEid)!!
