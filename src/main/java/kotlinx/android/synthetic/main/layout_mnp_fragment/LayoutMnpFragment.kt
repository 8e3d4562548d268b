/*
 * Gives an activity or fragment showing the MNP layout typed access to its views. These are a done
 * button, an ESIMView, several TextInputEditText fields with TextInputLayout holders, three
 * AutoCompleteTextView pickers and two plain TextViews. Every view has an Activity property and a
 * Fragment property of the same name: the first searches the activity's window, the second the
 * fragment's root via requireView(). Each read repeats the findViewById search and asserts
 * non-null, so a missing id raises NullPointerException. A fragment read outside its view's
 * lifetime raises IllegalStateException before the search even starts.
 */
@file:JvmName("LayoutMnpFragment")

package kotlinx.android.synthetic.main.layout_mnp_fragment

import unnamed.R

/*
 * The views of layout layout_mnp_fragment by id, as the Kotlin synthetic properties gave them on the activity or fragment that shows it.
 */

val android.app.Activity.btnDoneMnp: android.widget.Button
    get() = findViewById<android.widget.Button>(R.id.btnDoneMnp)!!

/**
 * This reads through requireView(). Calling it in onCreateView before the view is returned, or
 * after onDestroyView, throws instead of yielding null.
 */
val androidx.fragment.app.Fragment.btnDoneMnp: android.widget.Button
    get() = requireView().findViewById<android.widget.Button>(R.id.btnDoneMnp)!!

val android.app.Activity.eSimView: com.cyvobex.numberpicker.presentation.custom_view.ESIMView
    get() = findViewById<com.cyvobex.numberpicker.presentation.custom_view.ESIMView>(R.id.eSimView)!!

/**
 * Typed as the numberpicker module's ESIMView. Only the lookup lives here; the view's behaviour
 * belongs to that class.
 */
val androidx.fragment.app.Fragment.eSimView: com.cyvobex.numberpicker.presentation.custom_view.ESIMView
    get() = requireView().findViewById<com.cyvobex.numberpicker.presentation.custom_view.ESIMView>(R.id.eSimView)!!

val android.app.Activity.edMnpEidNumber: com.google.android.material.textfield.TextInputEditText
    get() = findViewById<com.google.android.material.textfield.TextInputEditText>(R.id.edMnpEidNumber)!!

val androidx.fragment.app.Fragment.edMnpEidNumber: com.google.android.material.textfield.TextInputEditText
    get() = requireView().findViewById<com.google.android.material.textfield.TextInputEditText>(R.id.edMnpEidNumber)!!

/**
 * This is an AutoCompleteTextView rather than a TextInputEditText. Suggestions come only from an
 * adapter the caller sets with setAdapter, and none is attached here.
 */
val android.app.Activity.etExisting: android.widget.AutoCompleteTextView
    get() = findViewById<android.widget.AutoCompleteTextView>(R.id.etExisting)!!

val androidx.fragment.app.Fragment.etExisting: android.widget.AutoCompleteTextView
    get() = requireView().findViewById<android.widget.AutoCompleteTextView>(R.id.etExisting)!!

val android.app.Activity.etImsiNo: com.google.android.material.textfield.TextInputEditText
    get() = findViewById<com.google.android.material.textfield.TextInputEditText>(R.id.etImsiNo)!!

val androidx.fragment.app.Fragment.etImsiNo: com.google.android.material.textfield.TextInputEditText
    get() = requireView().findViewById<com.google.android.material.textfield.TextInputEditText>(R.id.etImsiNo)!!

/**
 * etMobileNumber and etMobileNumber2 are separate ids, and reading one never reaches the other.
 * Code that compares the two entries must read both.
 */
val android.app.Activity.etMobileNumber: com.google.android.material.textfield.TextInputEditText
    get() = findViewById<com.google.android.material.textfield.TextInputEditText>(R.id.etMobileNumber)!!

val androidx.fragment.app.Fragment.etMobileNumber: com.google.android.material.textfield.TextInputEditText
    get() = requireView().findViewById<com.google.android.material.textfield.TextInputEditText>(R.id.etMobileNumber)!!

val android.app.Activity.etMobileNumber2: com.google.android.material.textfield.TextInputEditText
    get() = findViewById<com.google.android.material.textfield.TextInputEditText>(R.id.etMobileNumber2)!!

val androidx.fragment.app.Fragment.etMobileNumber2: com.google.android.material.textfield.TextInputEditText
    get() = requireView().findViewById<com.google.android.material.textfield.TextInputEditText>(R.id.etMobileNumber2)!!

/**
 * etPrevCircle and etPrevOp are AutoCompleteTextViews like etExisting. Their text can be typed in
 * or picked from a list the caller supplies.
 */
val android.app.Activity.etPrevCircle: android.widget.AutoCompleteTextView
    get() = findViewById<android.widget.AutoCompleteTextView>(R.id.etPrevCircle)!!

val androidx.fragment.app.Fragment.etPrevCircle: android.widget.AutoCompleteTextView
    get() = requireView().findViewById<android.widget.AutoCompleteTextView>(R.id.etPrevCircle)!!

val android.app.Activity.etPrevOp: android.widget.AutoCompleteTextView
    get() = findViewById<android.widget.AutoCompleteTextView>(R.id.etPrevOp)!!

val androidx.fragment.app.Fragment.etPrevOp: android.widget.AutoCompleteTextView
    get() = requireView().findViewById<android.widget.AutoCompleteTextView>(R.id.etPrevOp)!!

val android.app.Activity.etSimNo: com.google.android.material.textfield.TextInputEditText
    get() = findViewById<com.google.android.material.textfield.TextInputEditText>(R.id.etSimNo)!!

val androidx.fragment.app.Fragment.etSimNo: com.google.android.material.textfield.TextInputEditText
    get() = requireView().findViewById<com.google.android.material.textfield.TextInputEditText>(R.id.etSimNo)!!

/**
 * The lookup returns the view itself. The entered value is whatever its text holds at the moment
 * of reading, and no copy is kept here.
 */
val android.app.Activity.etUPC: com.google.android.material.textfield.TextInputEditText
    get() = findViewById<com.google.android.material.textfield.TextInputEditText>(R.id.etUPC)!!

val androidx.fragment.app.Fragment.etUPC: com.google.android.material.textfield.TextInputEditText
    get() = requireView().findViewById<com.google.android.material.textfield.TextInputEditText>(R.id.etUPC)!!

/**
 * A TextInputLayout shows text set through its error property below its field and hides it again
 * when error is set to null.
 */
val android.app.Activity.tilExistingProduct: com.google.android.material.textfield.TextInputLayout
    get() = findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.tilExistingProduct)!!

val androidx.fragment.app.Fragment.tilExistingProduct: com.google.android.material.textfield.TextInputLayout
    get() = requireView().findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.tilExistingProduct)!!

val android.app.Activity.tilImsiNo: com.google.android.material.textfield.TextInputLayout
    get() = findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.tilImsiNo)!!

/**
 * Fragment variants see only views under the fragment's own root. A view with this id that lives
 * in the host activity outside the fragment is not found, and the read throws
 * NullPointerException.
 */
val androidx.fragment.app.Fragment.tilImsiNo: com.google.android.material.textfield.TextInputLayout
    get() = requireView().findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.tilImsiNo)!!

val android.app.Activity.tilMnpEidNo: com.google.android.material.textfield.TextInputLayout
    get() = findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.tilMnpEidNo)!!

val androidx.fragment.app.Fragment.tilMnpEidNo: com.google.android.material.textfield.TextInputLayout
    get() = requireView().findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.tilMnpEidNo)!!

val android.app.Activity.tilMobileNumber: com.google.android.material.textfield.TextInputLayout
    get() = findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.tilMobileNumber)!!

val androidx.fragment.app.Fragment.tilMobileNumber: com.google.android.material.textfield.TextInputLayout
    get() = requireView().findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.tilMobileNumber)!!

val android.app.Activity.tilMobileNumner2: com.google.android.material.textfield.TextInputLayout
    get() = findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.tilMobileNumner2)!!

val androidx.fragment.app.Fragment.tilMobileNumner2: com.google.android.material.textfield.TextInputLayout
    get() = requireView().findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.tilMobileNumner2)!!

val android.app.Activity.tilPrevCircle: com.google.android.material.textfield.TextInputLayout
    get() = findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.tilPrevCircle)!!

val androidx.fragment.app.Fragment.tilPrevCircle: com.google.android.material.textfield.TextInputLayout
    get() = requireView().findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.tilPrevCircle)!!

val android.app.Activity.tilPrevOperator: com.google.android.material.textfield.TextInputLayout
    get() = findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.tilPrevOperator)!!

val androidx.fragment.app.Fragment.tilPrevOperator: com.google.android.material.textfield.TextInputLayout
    get() = requireView().findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.tilPrevOperator)!!

val android.app.Activity.tilSimNo: com.google.android.material.textfield.TextInputLayout
    get() = findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.tilSimNo)!!

val androidx.fragment.app.Fragment.tilSimNo: com.google.android.material.textfield.TextInputLayout
    get() = requireView().findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.tilSimNo)!!

val android.app.Activity.tilUPC: com.google.android.material.textfield.TextInputLayout
    get() = findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.tilUPC)!!

val androidx.fragment.app.Fragment.tilUPC: com.google.android.material.textfield.TextInputLayout
    get() = requireView().findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.tilUPC)!!

/**
 * Typed as a plain TextView, so only TextView members such as text apply. TextInputLayout members
 * such as error are not available on it.
 */
val android.app.Activity.tilUPCTime: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tilUPCTime)!!

val androidx.fragment.app.Fragment.tilUPCTime: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.tilUPCTime)!!

/**
 * A plain TextView. Any click handling or link behaviour must be attached by the caller.
 */
val android.app.Activity.whereFindMnpEid: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.whereFindMnpEid)!!

val androidx.fragment.app.Fragment.whereFindMnpEid: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.whereFindMnpEid)!!
