@file:JvmName("FragmentAccountDetail")

package kotlinx.android.synthetic.main.fragment_account_detail

import unnamed.R

/*
 * The views of layout fragment_account_detail by id, as the Kotlin synthetic properties gave them on the fragment that shows it.
 */

val androidx.fragment.app.Fragment.btn_Proceed_account_detail: android.view.View
    get() = requireView().findViewById<android.view.View>(R.id.btn_Proceed_account_detail)!!

val androidx.fragment.app.Fragment.txtInpLay_city: com.google.android.material.textfield.TextInputLayout
    get() = requireView().findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.txtInpLay_city)!!

val androidx.fragment.app.Fragment.txtInpLay_pincode: com.google.android.material.textfield.TextInputLayout
    get() = requireView().findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.txtInpLay_pincode)!!

val androidx.fragment.app.Fragment.txtInpLay_state: com.google.android.material.textfield.TextInputLayout
    get() = requireView().findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.txtInpLay_state)!!
