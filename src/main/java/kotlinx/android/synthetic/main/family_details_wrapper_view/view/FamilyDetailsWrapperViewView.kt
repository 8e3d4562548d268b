/*
 * Gives the family-details wrapper's views as View extensions. Each read is a fresh findViewById
 * on the receiver and its subtree, with !! turning a missing id into NullPointerException. It
 * exposes a declaration checkbox, a RadioGroup with two buttons, a nested IncomeDetailsView, and
 * the LinearLayout that member rows go into, along with an add link.
 */
@file:JvmName("FamilyDetailsWrapperViewView")

package kotlinx.android.synthetic.main.family_details_wrapper_view.view

import unnamed.R

/*
 * The views of layout family_details_wrapper_view by id, as the Kotlin synthetic properties gave them on a view that holds the layout.
 */

val android.view.View.familyDetailsDeclarationTV: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.familyDetailsDeclarationTV)!!

val android.view.View.familyDetailsDeclarationCheckbox: android.widget.CheckBox
    get() = findViewById<android.widget.CheckBox>(R.id.familyDetailsDeclarationCheckbox)!!

/**
 * checkedRadioButtonId returns -1 while no button in the group is checked, so compare it against
 * radioYes.id and radioNo.id rather than assuming one is set.
 */
val android.view.View.familyDetailsRadioGroup: android.widget.RadioGroup
    get() = findViewById<android.widget.RadioGroup>(R.id.familyDetailsRadioGroup)!!

val android.view.View.radioYes: android.widget.RadioButton
    get() = findViewById<android.widget.RadioButton>(R.id.radioYes)!!

val android.view.View.radioNo: android.widget.RadioButton
    get() = findViewById<android.widget.RadioButton>(R.id.radioNo)!!

val android.view.View.incomeDetailsView: com.zalmevex.agilelabs.prepaid.widgets.IncomeDetailsView
    get() = findViewById<com.zalmevex.agilelabs.prepaid.widgets.IncomeDetailsView>(R.id.incomeDetailsView)!!

val android.view.View.familyMemberCon: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.familyMemberCon)!!

val android.view.View.addFamilyMemberTV: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.addFamilyMemberTV)!!
