/*
 * Exposes each view of the add-on bottom sheet as a read-only extension property on Dialog, so
 * code holding the dialog can write dialog.numberEt. Every read calls Dialog.findViewById again,
 * with no caching, and asserts non-null with !!. It therefore works only once the dialog's content
 * view holds that id; otherwise it throws NullPointerException.
 */
@file:JvmName("BottomSheetPostpaidAddOn")

package kotlinx.android.synthetic.main.bottom_sheet_postpaid_add_on

import com.cyvobex.cart.R

/*
 * The views of layout bottom_sheet_postpaid_add_on by id, as the Kotlin synthetic properties gave them on the dialog that shows it.
 */

val android.app.Dialog.closeTv: androidx.appcompat.widget.AppCompatImageView
    get() = findViewById<androidx.appcompat.widget.AppCompatImageView>(R.id.closeTv)!!

val android.app.Dialog.doneTv: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.doneTv)!!

val android.app.Dialog.labelTv: com.cyvobex.ui_components.AirtelTextView
    get() = findViewById<com.cyvobex.ui_components.AirtelTextView>(R.id.labelTv)!!

val android.app.Dialog.numberTil: com.cyvobex.ui_components.AirtelTextInputLayout
    get() = findViewById<com.cyvobex.ui_components.AirtelTextInputLayout>(R.id.numberTil)!!

/**
 * If the view under this id is not this type, the cast fails on each read with ClassCastException,
 * not at compile time.
 */
val android.app.Dialog.numberEt: com.cyvobex.ui_components.AirtelTextEditText
    get() = findViewById<com.cyvobex.ui_components.AirtelTextEditText>(R.id.numberEt)!!

val android.app.Dialog.checkPlansBt: com.cyvobex.ui_components.AirtelButton
    get() = findViewById<com.cyvobex.ui_components.AirtelButton>(R.id.checkPlansBt)!!

val android.app.Dialog.labelAddOnTv: com.cyvobex.ui_components.AirtelTextView
    get() = findViewById<com.cyvobex.ui_components.AirtelTextView>(R.id.labelAddOnTv)!!

val android.app.Dialog.plansRv: androidx.recyclerview.widget.RecyclerView
    get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.plansRv)!!
