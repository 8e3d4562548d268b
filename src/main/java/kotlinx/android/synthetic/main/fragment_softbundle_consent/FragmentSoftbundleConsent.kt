/*
 * Offers typed lookups of the fragment_softbundle_consent views on an Activity or a Fragment. Each
 * read is a new findViewById followed by !!, which throws NullPointerException when the id is
 * absent from the shown view tree.
 */
@file:JvmName("FragmentSoftbundleConsent")

package kotlinx.android.synthetic.main.fragment_softbundle_consent

import unnamed.R

/*
 * The views of layout fragment_softbundle_consent by id, as the Kotlin synthetic properties gave them on the activity or fragment that shows it.
 */

val android.app.Activity.btnDone: android.view.View
    get() = findViewById<android.view.View>(R.id.btnDone)!!

/**
 * Throws IllegalStateException from requireView when called before onCreateView returns or after
 * onDestroyView.
 */
val androidx.fragment.app.Fragment.btnDone: android.view.View
    get() = requireView().findViewById<android.view.View>(R.id.btnDone)!!

val android.app.Activity.grpEligibleItems: android.view.View
    get() = findViewById<android.view.View>(R.id.grpEligibleItems)!!

val androidx.fragment.app.Fragment.grpEligibleItems: android.view.View
    get() = requireView().findViewById<android.view.View>(R.id.grpEligibleItems)!!

val android.app.Activity.label1Tv: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.label1Tv)!!

val androidx.fragment.app.Fragment.label1Tv: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.label1Tv)!!

/**
 * CheckBox, so rbNo and rbYes can both be checked at once unless the caller unchecks one when the
 * other changes.
 */
val android.app.Activity.rbNo: android.widget.CheckBox
    get() = findViewById<android.widget.CheckBox>(R.id.rbNo)!!

val androidx.fragment.app.Fragment.rbNo: android.widget.CheckBox
    get() = requireView().findViewById<android.widget.CheckBox>(R.id.rbNo)!!

val android.app.Activity.rbYes: android.widget.CheckBox
    get() = findViewById<android.widget.CheckBox>(R.id.rbYes)!!

val androidx.fragment.app.Fragment.rbYes: android.widget.CheckBox
    get() = requireView().findViewById<android.widget.CheckBox>(R.id.rbYes)!!

/**
 * RecyclerView; shows nothing until an adapter and a layout manager are set, and each read gives
 * the same instance while the fragment's view lives.
 */
val android.app.Activity.rvElligibleItems: androidx.recyclerview.widget.RecyclerView
    get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvElligibleItems)!!

val androidx.fragment.app.Fragment.rvElligibleItems: androidx.recyclerview.widget.RecyclerView
    get() = requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvElligibleItems)!!
