@file:JvmName("BmdDeviceRegistration")

package kotlinx.android.synthetic.main.bmd_device_registration

import unnamed.R

/*
 * The views of layout bmd_device_registration by id, as the Kotlin synthetic properties gave them on the activity or fragment that shows it.
 */

val androidx.fragment.app.Fragment.btnRegister: com.google.android.material.button.MaterialButton
    get() = requireView().findViewById<com.google.android.material.button.MaterialButton>(R.id.btnRegister)!!

val androidx.fragment.app.Fragment.cbTnc: android.widget.CheckBox
    get() = requireView().findViewById<android.widget.CheckBox>(R.id.cbTnc)!!
