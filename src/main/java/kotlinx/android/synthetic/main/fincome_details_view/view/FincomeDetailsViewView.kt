/*
 * Gives the income-details views as View extensions. Each read searches the receiver's subtree
 * anew and throws NullPointerException via !! when the id is missing.
 */
@file:JvmName("FincomeDetailsViewView")

package kotlinx.android.synthetic.main.fincome_details_view.view

import unnamed.R

/*
 * The views of layout fincome_details_view by id, as the Kotlin synthetic properties gave them on a view that holds the layout.
 */

val android.view.View.individualIncomeTIET: com.zalmevex.agilelabs.prepaid.widgets.ClickToSelectEditText<*>
    get() = findViewById<com.zalmevex.agilelabs.prepaid.widgets.ClickToSelectEditText<*>>(R.id.individualIncomeTIET)!!

val android.view.View.familyIncomeTIET: com.zalmevex.agilelabs.prepaid.widgets.ClickToSelectEditText<*>
    get() = findViewById<com.zalmevex.agilelabs.prepaid.widgets.ClickToSelectEditText<*>>(R.id.familyIncomeTIET)!!

/**
 * The reason field is exposed both as this TextInputLayout and as its TextInputEditText. The
 * layout's editText is nullable, while the TIET accessor below returns the field directly.
 */
val android.view.View.reasonForTakingMultipleConnectionsTIL: com.google.android.material.textfield.TextInputLayout
    get() = findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.reasonForTakingMultipleConnectionsTIL)!!

val android.view.View.reasonForTakingMultipleConnectionsTIET: com.google.android.material.textfield.TextInputEditText
    get() = findViewById<com.google.android.material.textfield.TextInputEditText>(R.id.reasonForTakingMultipleConnectionsTIET)!!
