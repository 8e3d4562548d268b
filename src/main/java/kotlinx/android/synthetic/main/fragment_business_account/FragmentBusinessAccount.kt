@file:JvmName("FragmentBusinessAccount")

package kotlinx.android.synthetic.main.fragment_business_account

import unnamed.R

/*
 * The views of layout fragment_business_account by id, as the Kotlin synthetic properties gave them on the fragment that shows it.
 */

val androidx.fragment.app.Fragment.recycler_view_business: androidx.recyclerview.widget.RecyclerView
    get() = requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view_business)!!

val androidx.fragment.app.Fragment.btn_Proceed_ba: android.view.View
    get() = requireView().findViewById<android.view.View>(R.id.btn_Proceed_ba)!!
