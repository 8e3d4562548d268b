/*
 * Exposes the bottom sheet's views as properties on the Dialog that shows it. Each read calls the
 * dialog's findViewById, which searches the dialog's window. It finds nothing before the content
 * view is set, and the !! then throws NullPointerException. The closeIv here is a different
 * property from the activity closeIv of the DTH plans layout; the receiver type and the import
 * pick which one applies.
 */
@file:JvmName("BottomSheetDthConnectionDecider")

package kotlinx.android.synthetic.main.bottom_sheet_dth_connection_decider

import unnamed.R

/*
 * The views of layout bottom_sheet_dth_connection_decider by id, as the Kotlin synthetic properties gave them on the dialog that shows it.
 */

val android.app.Dialog.addUpgradeRg: android.widget.RadioGroup
    get() = findViewById<android.widget.RadioGroup>(R.id.addUpgradeRg)!!

val android.app.Dialog.closeIv: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.closeIv)!!

/**
 * Buttons inside a RadioGroup are made exclusive by the group. The chosen one is read through the
 * group's checkedRadioButtonId, which is -1 when none is checked.
 */
val android.app.Dialog.connOption1Rb: android.widget.RadioButton
    get() = findViewById<android.widget.RadioButton>(R.id.connOption1Rb)!!

val android.app.Dialog.connOption2Rb: android.widget.RadioButton
    get() = findViewById<android.widget.RadioButton>(R.id.connOption2Rb)!!

val android.app.Dialog.connectionTypeRg: android.widget.RadioGroup
    get() = findViewById<android.widget.RadioGroup>(R.id.connectionTypeRg)!!

val android.app.Dialog.containerCl: androidx.constraintlayout.widget.ConstraintLayout
    get() = findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.containerCl)!!

val android.app.Dialog.doneTv: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.doneTv)!!

val android.app.Dialog.existingConn2Rv: androidx.recyclerview.widget.RecyclerView
    get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.existingConn2Rv)!!

val android.app.Dialog.existingConnRv: androidx.recyclerview.widget.RecyclerView
    get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.existingConnRv)!!

val android.app.Dialog.fetchDetailsTv: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.fetchDetailsTv)!!

/**
 * TextInputEditText is the edit field itself, so its text is read directly, unlike numberTil,
 * which as a TextInputLayout holds only the hint and error display.
 */
val android.app.Dialog.mobNumEt: com.google.android.material.textfield.TextInputEditText
    get() = findViewById<com.google.android.material.textfield.TextInputEditText>(R.id.mobNumEt)!!

val android.app.Dialog.newStbRb: android.widget.RadioButton
    get() = findViewById<android.widget.RadioButton>(R.id.newStbRb)!!

val android.app.Dialog.numberTil: com.google.android.material.textfield.TextInputLayout
    get() = findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.numberTil)!!

/**
 * progressCl and containerCl are separate ConstraintLayouts, and each is shown or hidden only by
 * its own visibility.
 */
val android.app.Dialog.progressCl: androidx.constraintlayout.widget.ConstraintLayout
    get() = findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.progressCl)!!

val android.app.Dialog.upgradeExisConnRv: androidx.recyclerview.widget.RecyclerView
    get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.upgradeExisConnRv)!!

val android.app.Dialog.upgradeStbRb: android.widget.RadioButton
    get() = findViewById<android.widget.RadioButton>(R.id.upgradeStbRb)!!
