@file:JvmName("EmailMandatoryVerificationCustomView")

package kotlinx.android.synthetic.main.email_mandatory_verification_custom.view

import com.android.postpaid_jk.R

/*
 * The views of layout email_mandatory_verification_custom by id, as the Kotlin synthetic properties gave them on a view that holds the layout.
 */

val android.view.View.etEmail: android.widget.EditText
    get() = findViewById<android.widget.EditText>(R.id.etEmail)!!

val android.view.View.send_otp: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.send_otp)!!

val android.view.View.status: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.status)!!

val android.view.View.enter_otp_container: com.google.android.material.textfield.TextInputLayout
    get() = findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.enter_otp_container)!!

val android.view.View.enter_otp: android.widget.EditText
    get() = findViewById<android.widget.EditText>(R.id.enter_otp)!!

val android.view.View.verify_otp: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.verify_otp)!!
