/*
 * Exposes the views of the fragment_number_picker layout by id to an Activity or a Fragment, with
 * each name defined for both receivers so that code reads the same in either host. Every getter is
 * a fresh findViewById walk followed by !!. A missing id throws NullPointerException, and a view
 * of another class throws ClassCastException where the value is used. Several ids are typed only
 * as View, so their specific API is out of reach without a cast. Java sees these as static methods
 * of FragmentNumberPicker, taking the activity or fragment as the first argument.
 */
@file:JvmName("FragmentNumberPicker")

package kotlinx.android.synthetic.main.fragment_number_picker

import unnamed.R

/*
 * The views of layout fragment_number_picker by id, as the Kotlin synthetic properties gave them on the activity or fragment that shows it.
 */

val android.app.Activity.btnProceed: android.view.View
    get() = findViewById<android.view.View>(R.id.btnProceed)!!

/**
 * requireView throws IllegalStateException before onCreateView has returned and after
 * onDestroyView, so delayed callbacks that read these getters can fail once the view is gone.
 */
val androidx.fragment.app.Fragment.btnProceed: android.view.View
    get() = requireView().findViewById<android.view.View>(R.id.btnProceed)!!

/**
 * Typed as View, so only View members such as setOnClickListener, isEnabled and visibility are
 * available without a cast.
 */
val android.app.Activity.btnReserve: android.view.View
    get() = findViewById<android.view.View>(R.id.btnReserve)!!

val androidx.fragment.app.Fragment.btnReserve: android.view.View
    get() = requireView().findViewById<android.view.View>(R.id.btnReserve)!!

val android.app.Activity.cardView: android.view.View
    get() = findViewById<android.view.View>(R.id.cardView)!!

val androidx.fragment.app.Fragment.cardView: android.view.View
    get() = requireView().findViewById<android.view.View>(R.id.cardView)!!

/**
 * A ChipGroup; with single selection on, it keeps at most one chip checked and reports it through
 * checkedChipId, which is View.NO_ID when none is checked.
 */
val android.app.Activity.chipGroup: com.google.android.material.chip.ChipGroup
    get() = findViewById<com.google.android.material.chip.ChipGroup>(R.id.chipGroup)!!

val androidx.fragment.app.Fragment.chipGroup: com.google.android.material.chip.ChipGroup
    get() = requireView().findViewById<com.google.android.material.chip.ChipGroup>(R.id.chipGroup)!!

/**
 * Typed as View while chipSumofLast5 and chipTop10 are typed as TextView, so only this one needs a
 * cast before its text can be read or set.
 */
val android.app.Activity.chipSumOfAll: android.view.View
    get() = findViewById<android.view.View>(R.id.chipSumOfAll)!!

val androidx.fragment.app.Fragment.chipSumOfAll: android.view.View
    get() = requireView().findViewById<android.view.View>(R.id.chipSumOfAll)!!

/**
 * Typed as TextView, so setText and getText work directly, but any API of a subclass used in the
 * layout needs a cast.
 */
val android.app.Activity.chipSumofLast5: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.chipSumofLast5)!!

val androidx.fragment.app.Fragment.chipSumofLast5: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.chipSumofLast5)!!

val android.app.Activity.chipTop10: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.chipTop10)!!

val androidx.fragment.app.Fragment.chipTop10: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.chipTop10)!!

val android.app.Activity.contentNumberPicker: android.view.View
    get() = findViewById<android.view.View>(R.id.contentNumberPicker)!!

val androidx.fragment.app.Fragment.contentNumberPicker: android.view.View
    get() = requireView().findViewById<android.view.View>(R.id.contentNumberPicker)!!

/**
 * Only the declared ESIMView type is known here; a different class under eSimView fails with
 * ClassCastException at use.
 */
val android.app.Activity.eSimView: com.cyvobex.numberpicker.presentation.custom_view.ESIMView
    get() = findViewById<com.cyvobex.numberpicker.presentation.custom_view.ESIMView>(R.id.eSimView)!!

val androidx.fragment.app.Fragment.eSimView: com.cyvobex.numberpicker.presentation.custom_view.ESIMView
    get() = requireView().findViewById<com.cyvobex.numberpicker.presentation.custom_view.ESIMView>(R.id.eSimView)!!

/**
 * TextInputEditText; its content comes from text as an Editable, and changes can be observed with
 * addTextChangedListener.
 */
val android.app.Activity.edEidNumber: com.google.android.material.textfield.TextInputEditText
    get() = findViewById<com.google.android.material.textfield.TextInputEditText>(R.id.edEidNumber)!!

val androidx.fragment.app.Fragment.edEidNumber: com.google.android.material.textfield.TextInputEditText
    get() = requireView().findViewById<com.google.android.material.textfield.TextInputEditText>(R.id.edEidNumber)!!

val android.app.Activity.edHLRNumber: com.google.android.material.textfield.TextInputEditText
    get() = findViewById<com.google.android.material.textfield.TextInputEditText>(R.id.edHLRNumber)!!

/**
 * Each edX getter and its tilX counterpart are separate lookups. An error set on a TextInputLayout
 * shows below the field that layout wraps, while the typed text is read from the edit text.
 */
val androidx.fragment.app.Fragment.edHLRNumber: com.google.android.material.textfield.TextInputEditText
    get() = requireView().findViewById<com.google.android.material.textfield.TextInputEditText>(R.id.edHLRNumber)!!

val android.app.Activity.edImsiNumber: com.google.android.material.textfield.TextInputEditText
    get() = findViewById<com.google.android.material.textfield.TextInputEditText>(R.id.edImsiNumber)!!

val androidx.fragment.app.Fragment.edImsiNumber: com.google.android.material.textfield.TextInputEditText
    get() = requireView().findViewById<com.google.android.material.textfield.TextInputEditText>(R.id.edImsiNumber)!!

val android.app.Activity.edNewNumber: com.google.android.material.textfield.TextInputEditText
    get() = findViewById<com.google.android.material.textfield.TextInputEditText>(R.id.edNewNumber)!!

val androidx.fragment.app.Fragment.edNewNumber: com.google.android.material.textfield.TextInputEditText
    get() = requireView().findViewById<com.google.android.material.textfield.TextInputEditText>(R.id.edNewNumber)!!

val android.app.Activity.edSimNumber: com.google.android.material.textfield.TextInputEditText
    get() = findViewById<com.google.android.material.textfield.TextInputEditText>(R.id.edSimNumber)!!

val androidx.fragment.app.Fragment.edSimNumber: com.google.android.material.textfield.TextInputEditText
    get() = requireView().findViewById<com.google.android.material.textfield.TextInputEditText>(R.id.edSimNumber)!!

val android.app.Activity.grpNumberList: android.view.View
    get() = findViewById<android.view.View>(R.id.grpNumberList)!!

val androidx.fragment.app.Fragment.grpNumberList: android.view.View
    get() = requireView().findViewById<android.view.View>(R.id.grpNumberList)!!

val android.app.Activity.labelConnType: android.view.View
    get() = findViewById<android.view.View>(R.id.labelConnType)!!

val androidx.fragment.app.Fragment.labelConnType: android.view.View
    get() = requireView().findViewById<android.view.View>(R.id.labelConnType)!!

/**
 * The only snake_case id here, so its property keeps the underscores, as in
 * fragment.label_new_postpaid.
 */
val android.app.Activity.label_new_postpaid: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.label_new_postpaid)!!

val androidx.fragment.app.Fragment.label_new_postpaid: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.label_new_postpaid)!!

/**
 * TabLayout; tabs are added with newTab and addTab, and selection changes arrive through
 * addOnTabSelectedListener. Each read returns the same instance, so adding a listener on every
 * read piles them up.
 */
val android.app.Activity.numberTabStrip: com.google.android.material.tabs.TabLayout
    get() = findViewById<com.google.android.material.tabs.TabLayout>(R.id.numberTabStrip)!!

val androidx.fragment.app.Fragment.numberTabStrip: com.google.android.material.tabs.TabLayout
    get() = requireView().findViewById<com.google.android.material.tabs.TabLayout>(R.id.numberTabStrip)!!

val android.app.Activity.planType: android.view.View
    get() = findViewById<android.view.View>(R.id.planType)!!

val androidx.fragment.app.Fragment.planType: android.view.View
    get() = requireView().findViewById<android.view.View>(R.id.planType)!!

/**
 * RadioGroup keeps at most one of its RadioButton children checked; checkedRadioButtonId gives
 * that id, or -1 when none is checked.
 */
val android.app.Activity.radioGroup: android.widget.RadioGroup
    get() = findViewById<android.widget.RadioGroup>(R.id.radioGroup)!!

val androidx.fragment.app.Fragment.radioGroup: android.widget.RadioGroup
    get() = requireView().findViewById<android.widget.RadioGroup>(R.id.radioGroup)!!

/**
 * Typed as View, so a checked state, if the view has one, needs a cast to read, unlike rbNew and
 * rbSUK.
 */
val android.app.Activity.rbMnp: android.view.View
    get() = findViewById<android.view.View>(R.id.rbMnp)!!

val androidx.fragment.app.Fragment.rbMnp: android.view.View
    get() = requireView().findViewById<android.view.View>(R.id.rbMnp)!!

/**
 * RadioButton; isChecked reports its state, and checking it inside a RadioGroup unchecks the
 * group's other radio buttons.
 */
val android.app.Activity.rbNew: android.widget.RadioButton
    get() = findViewById<android.widget.RadioButton>(R.id.rbNew)!!

val androidx.fragment.app.Fragment.rbNew: android.widget.RadioButton
    get() = requireView().findViewById<android.widget.RadioButton>(R.id.rbNew)!!

/**
 * Typed as TextView, so no checked state is available through this getter.
 */
val android.app.Activity.rbP2P: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.rbP2P)!!

val androidx.fragment.app.Fragment.rbP2P: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.rbP2P)!!

/**
 * A CheckBox toggles on its own and no RadioGroup makes it exclusive, so any choice between it and
 * the radio buttons must be enforced by the caller.
 */
val android.app.Activity.rbPreBooked: android.widget.CheckBox
    get() = findViewById<android.widget.CheckBox>(R.id.rbPreBooked)!!

val androidx.fragment.app.Fragment.rbPreBooked: android.widget.CheckBox
    get() = requireView().findViewById<android.widget.CheckBox>(R.id.rbPreBooked)!!

val android.app.Activity.rbSUK: android.widget.RadioButton
    get() = findViewById<android.widget.RadioButton>(R.id.rbSUK)!!

val androidx.fragment.app.Fragment.rbSUK: android.widget.RadioButton
    get() = requireView().findViewById<android.widget.RadioButton>(R.id.rbSUK)!!

/**
 * RecyclerView needs an adapter and a layout manager to show rows. Each read returns the same
 * instance while the view lives, so configure it once, for example in onViewCreated, rather than
 * on every read.
 */
val android.app.Activity.rvNumberList: androidx.recyclerview.widget.RecyclerView
    get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvNumberList)!!

val androidx.fragment.app.Fragment.rvNumberList: androidx.recyclerview.widget.RecyclerView
    get() = requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvNumberList)!!

/**
 * TextInputLayout; its error property shows a message under the wrapped field and null clears it,
 * while isErrorEnabled controls whether space is kept for it.
 */
val android.app.Activity.tilEidNo: com.google.android.material.textfield.TextInputLayout
    get() = findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.tilEidNo)!!

val androidx.fragment.app.Fragment.tilEidNo: com.google.android.material.textfield.TextInputLayout
    get() = requireView().findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.tilEidNo)!!

val android.app.Activity.tilHLRNo: com.google.android.material.textfield.TextInputLayout
    get() = findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.tilHLRNo)!!

val androidx.fragment.app.Fragment.tilHLRNo: com.google.android.material.textfield.TextInputLayout
    get() = requireView().findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.tilHLRNo)!!

val android.app.Activity.tilImsiNo: com.google.android.material.textfield.TextInputLayout
    get() = findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.tilImsiNo)!!

val androidx.fragment.app.Fragment.tilImsiNo: com.google.android.material.textfield.TextInputLayout
    get() = requireView().findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.tilImsiNo)!!

val android.app.Activity.tilNewNo: com.google.android.material.textfield.TextInputLayout
    get() = findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.tilNewNo)!!

val androidx.fragment.app.Fragment.tilNewNo: com.google.android.material.textfield.TextInputLayout
    get() = requireView().findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.tilNewNo)!!

val android.app.Activity.tilSimNo: com.google.android.material.textfield.TextInputLayout
    get() = findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.tilSimNo)!!

val androidx.fragment.app.Fragment.tilSimNo: com.google.android.material.textfield.TextInputLayout
    get() = requireView().findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.tilSimNo)!!

val android.app.Activity.whereFindEid: android.view.View
    get() = findViewById<android.view.View>(R.id.whereFindEid)!!

/**
 * Each read of these Fragment getters repeats the tree search, so keep the result in a local value
 * when it is used more than once, as in a loop.
 */
val androidx.fragment.app.Fragment.whereFindEid: android.view.View
    get() = requireView().findViewById<android.view.View>(R.id.whereFindEid)!!
