/*
 * Exposes the views of the payment layout as properties on an activity. Each read does a fresh
 * findViewById from the window's root, so every access costs a search of the view tree. The !!
 * makes a missing id throw NullPointerException, as happens when the activity set another layout
 * or when a property is read before setContentView.
 */
@file:JvmName("ActivityLayoutPayment")

package kotlinx.android.synthetic.main.activity_layout_payment

import unnamed.R

/*
 * The views of layout activity_layout_payment by id, as the Kotlin synthetic properties gave them on the activity that shows it.
 */

val android.app.Activity.tvCardId: com.cyvobex.ui_components.AirtelTextView
    get() = findViewById<com.cyvobex.ui_components.AirtelTextView>(R.id.tvCardId)!!

val android.app.Activity.tvCardIdValue: com.cyvobex.ui_components.AirtelTextView
    get() = findViewById<com.cyvobex.ui_components.AirtelTextView>(R.id.tvCardIdValue)!!

val android.app.Activity.contentCard: androidx.cardview.widget.CardView
    get() = findViewById<androidx.cardview.widget.CardView>(R.id.contentCard)!!

/**
 * A ConstraintLayout Group draws nothing of its own. Setting its visibility applies at once to
 * every view it references.
 */
val android.app.Activity.grpMainContent: androidx.constraintlayout.widget.Group
    get() = findViewById<androidx.constraintlayout.widget.Group>(R.id.grpMainContent)!!

/**
 * This has the same name as btnProceed in the feasibility address file but is typed as a button
 * class. The import decides which property and type a caller gets.
 */
val android.app.Activity.btnProceed: com.cyvobex.ui_components.AirtelButton
    get() = findViewById<com.cyvobex.ui_components.AirtelButton>(R.id.btnProceed)!!

val android.app.Activity.tvAmt: com.cyvobex.ui_components.AirtelTextView
    get() = findViewById<com.cyvobex.ui_components.AirtelTextView>(R.id.tvAmt)!!

val android.app.Activity.tvNetPayable: com.cyvobex.ui_components.AirtelTextView
    get() = findViewById<com.cyvobex.ui_components.AirtelTextView>(R.id.tvNetPayable)!!

val android.app.Activity.labelPaymentSuccessful: com.cyvobex.ui_components.AirtelTextView
    get() = findViewById<com.cyvobex.ui_components.AirtelTextView>(R.id.labelPaymentSuccessful)!!

/**
 * The same kind of Group as grpMainContent; its visibility carries over to each view it
 * references.
 */
val android.app.Activity.grpReceipt: androidx.constraintlayout.widget.Group
    get() = findViewById<androidx.constraintlayout.widget.Group>(R.id.grpReceipt)!!

/**
 * Only the RecyclerView is returned; its rows come from whatever adapter and layout manager the
 * caller sets on it.
 */
val android.app.Activity.rvOptions: androidx.recyclerview.widget.RecyclerView
    get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvOptions)!!

val android.app.Activity.labelPaymentOptions: com.cyvobex.ui_components.AirtelTextView
    get() = findViewById<com.cyvobex.ui_components.AirtelTextView>(R.id.labelPaymentOptions)!!

val android.app.Activity.labelType: com.cyvobex.ui_components.AirtelTextView
    get() = findViewById<com.cyvobex.ui_components.AirtelTextView>(R.id.labelType)!!

val android.app.Activity.grpMobileNumberLink: androidx.constraintlayout.widget.Group
    get() = findViewById<androidx.constraintlayout.widget.Group>(R.id.grpMobileNumberLink)!!

val android.app.Activity.rvPaymentReceipt: androidx.recyclerview.widget.RecyclerView
    get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvPaymentReceipt)!!

val android.app.Activity.accelerate: com.cyvobex.ui_components.AirtelTextView
    get() = findViewById<com.cyvobex.ui_components.AirtelTextView>(R.id.accelerate)!!

val android.app.Activity.btnSendUrl: com.cyvobex.ui_components.AirtelButton
    get() = findViewById<com.cyvobex.ui_components.AirtelButton>(R.id.btnSendUrl)!!

val android.app.Activity.grpQRCodeLink: androidx.constraintlayout.widget.Group
    get() = findViewById<androidx.constraintlayout.widget.Group>(R.id.grpQRCodeLink)!!

val android.app.Activity.edNumber: com.cyvobex.ui_components.AirtelTextEditText
    get() = findViewById<com.cyvobex.ui_components.AirtelTextEditText>(R.id.edNumber)!!

/**
 * A TextInputLayout carries the hint and error display, not the text. Typed text is read through
 * its editText, which is null when the layout wraps no edit field.
 */
val android.app.Activity.tilNumber: com.google.android.material.textfield.TextInputLayout
    get() = findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.tilNumber)!!

val android.app.Activity.btnReload: androidx.appcompat.widget.AppCompatImageView
    get() = findViewById<androidx.appcompat.widget.AppCompatImageView>(R.id.btnReload)!!
