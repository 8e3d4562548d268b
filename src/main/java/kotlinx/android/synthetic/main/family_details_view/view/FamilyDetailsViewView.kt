/*
 * Gives one family-member row's views as View extensions. Each read is a fresh search of the
 * receiver and its subtree, with !! throwing NullPointerException on a missing id. When several
 * such rows sit under one parent, call these on the row itself, since on the parent findViewById
 * returns only one match.
 */
@file:JvmName("FamilyDetailsViewView")

package kotlinx.android.synthetic.main.family_details_view.view

import unnamed.R

/*
 * The views of layout family_details_view by id, as the Kotlin synthetic properties gave them on a view that holds the layout.
 */

val android.view.View.removeMember: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.removeMember)!!

val android.view.View.familyMemberNameTIET: com.google.android.material.textfield.TextInputEditText
    get() = findViewById<com.google.android.material.textfield.TextInputEditText>(R.id.familyMemberNameTIET)!!

val android.view.View.phoneNumberTIL: com.google.android.material.textfield.TextInputLayout
    get() = findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.phoneNumberTIL)!!

val android.view.View.phoneNumberTIET: com.google.android.material.textfield.TextInputEditText
    get() = findViewById<com.google.android.material.textfield.TextInputEditText>(R.id.phoneNumberTIET)!!

/**
 * The star projection lets this compile without the type argument, but members taking that type as
 * input can't be called through it.
 */
val android.view.View.relationShipTIET: com.zalmevex.agilelabs.prepaid.widgets.ClickToSelectEditText<*>
    get() = findViewById<com.zalmevex.agilelabs.prepaid.widgets.ClickToSelectEditText<*>>(R.id.relationShipTIET)!!

val android.view.View.operatorTIET: com.zalmevex.agilelabs.prepaid.widgets.ClickToSelectEditText<*>
    get() = findViewById<com.zalmevex.agilelabs.prepaid.widgets.ClickToSelectEditText<*>>(R.id.operatorTIET)!!
