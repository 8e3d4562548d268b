/*
 * Gives each view of the feasibility address layout as a property on both an activity and a
 * fragment. The Java class name is set here, so Java code calls, for example,
 * ActivityFeasibilityAddress.getBtnProceed(activity). Every read looks the view up again and
 * nothing is cached. When the id is not in the shown hierarchy, the lookup gives null and the !!
 * turns it into a NullPointerException.
 */
@file:JvmName("ActivityFeasibilityAddress")

package kotlinx.android.synthetic.main.activity_feasibility_address

import unnamed.R

/*
 * The views of layout activity_feasibility_address by id, as the Kotlin synthetic properties gave them on the activity or fragment that shows it.
 */

val android.app.Activity.btnProceed: android.view.View
    get() = findViewById<android.view.View>(R.id.btnProceed)!!

/**
 * The fragment form goes through requireView, which throws IllegalStateException before
 * onCreateView has returned a view and after onDestroyView, so it can only be read while the view
 * exists.
 */
val androidx.fragment.app.Fragment.btnProceed: android.view.View
    get() = requireView().findViewById<android.view.View>(R.id.btnProceed)!!

/**
 * The same name on two receivers compiles to two Java overloads, one taking an Activity and one
 * taking a Fragment.
 */
val android.app.Activity.grpResult: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.grpResult)!!

val androidx.fragment.app.Fragment.grpResult: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.grpResult)!!

val android.app.Activity.tvDistance: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvDistance)!!

val androidx.fragment.app.Fragment.tvDistance: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.tvDistance)!!

val android.app.Activity.tvNeName: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvNeName)!!

val androidx.fragment.app.Fragment.tvNeName: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.tvNeName)!!

val android.app.Activity.tvRSUName: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvRSUName)!!

val androidx.fragment.app.Fragment.tvRSUName: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.tvRSUName)!!

val android.app.Activity.tvSearchBar: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvSearchBar)!!

val androidx.fragment.app.Fragment.tvSearchBar: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.tvSearchBar)!!
