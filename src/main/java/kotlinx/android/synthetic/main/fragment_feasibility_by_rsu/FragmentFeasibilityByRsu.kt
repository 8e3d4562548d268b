/*
 * Gives the RSU feasibility screen's views for both Activity and Fragment receivers, using the
 * same ids in each pair. The Activity form searches the activity's window, so it still finds a
 * view inside an attached fragment, while the Fragment form looks only under requireView(). Each
 * read repeats the lookup and throws NullPointerException via !! on a missing id.
 */
@file:JvmName("FragmentFeasibilityByRsu")

package kotlinx.android.synthetic.main.fragment_feasibility_by_rsu

import unnamed.R

/*
 * The views of layout fragment_feasibility_by_rsu by id, as the Kotlin synthetic properties gave them on the activity or fragment that shows it.
 */

val android.app.Activity.btnProceedWithRsu: android.view.View
    get() = findViewById<android.view.View>(R.id.btnProceedWithRsu)!!

val androidx.fragment.app.Fragment.btnProceedWithRsu: android.view.View
    get() = requireView().findViewById<android.view.View>(R.id.btnProceedWithRsu)!!

val android.app.Activity.edCity: android.widget.EditText
    get() = findViewById<android.widget.EditText>(R.id.edCity)!!

val androidx.fragment.app.Fragment.edCity: android.widget.EditText
    get() = requireView().findViewById<android.widget.EditText>(R.id.edCity)!!

/**
 * The pincode comes back as an EditText whose text is an Editable. toString() gives exactly what
 * was entered, or an empty string if nothing was.
 */
val android.app.Activity.edPincode: android.widget.EditText
    get() = findViewById<android.widget.EditText>(R.id.edPincode)!!

val androidx.fragment.app.Fragment.edPincode: android.widget.EditText
    get() = requireView().findViewById<android.widget.EditText>(R.id.edPincode)!!

val android.app.Activity.edRsuNum: android.widget.EditText
    get() = findViewById<android.widget.EditText>(R.id.edRsuNum)!!

val androidx.fragment.app.Fragment.edRsuNum: android.widget.EditText
    get() = requireView().findViewById<android.widget.EditText>(R.id.edRsuNum)!!

/**
 * grpRsuFields is typed plain View, so only View calls such as setVisibility are available without
 * a cast. The other plain-View entries here behave the same.
 */
val android.app.Activity.grpRsuFields: android.view.View
    get() = findViewById<android.view.View>(R.id.grpRsuFields)!!

val androidx.fragment.app.Fragment.grpRsuFields: android.view.View
    get() = requireView().findViewById<android.view.View>(R.id.grpRsuFields)!!

/**
 * rbNotAtAddress and rbYesAtAddress are CheckBoxes, so each keeps its own checked state. A
 * RadioGroup does not make CheckBoxes exclusive, so any either-or rule between them is up to the
 * caller.
 */
val android.app.Activity.rbNotAtAddress: android.widget.CheckBox
    get() = findViewById<android.widget.CheckBox>(R.id.rbNotAtAddress)!!

val androidx.fragment.app.Fragment.rbNotAtAddress: android.widget.CheckBox
    get() = requireView().findViewById<android.widget.CheckBox>(R.id.rbNotAtAddress)!!

val android.app.Activity.rbYesAtAddress: android.widget.CheckBox
    get() = findViewById<android.widget.CheckBox>(R.id.rbYesAtAddress)!!

val androidx.fragment.app.Fragment.rbYesAtAddress: android.widget.CheckBox
    get() = requireView().findViewById<android.widget.CheckBox>(R.id.rbYesAtAddress)!!

val android.app.Activity.stateView: android.view.View
    get() = findViewById<android.view.View>(R.id.stateView)!!

val androidx.fragment.app.Fragment.stateView: android.view.View
    get() = requireView().findViewById<android.view.View>(R.id.stateView)!!

val android.app.Activity.tilCity: android.view.View
    get() = findViewById<android.view.View>(R.id.tilCity)!!

val androidx.fragment.app.Fragment.tilCity: android.view.View
    get() = requireView().findViewById<android.view.View>(R.id.tilCity)!!

val android.app.Activity.tvSearchByInstallationAddress: android.view.View
    get() = findViewById<android.view.View>(R.id.tvSearchByInstallationAddress)!!

val androidx.fragment.app.Fragment.tvSearchByInstallationAddress: android.view.View
    get() = requireView().findViewById<android.view.View>(R.id.tvSearchByInstallationAddress)!!
