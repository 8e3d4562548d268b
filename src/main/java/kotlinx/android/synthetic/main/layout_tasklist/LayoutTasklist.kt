@file:JvmName("LayoutTasklist")

package kotlinx.android.synthetic.main.layout_tasklist

import unnamed.R

/*
 * The views of layout layout_tasklist by id, as the Kotlin synthetic properties gave them on the activity or fragment that shows it.
 */

val android.app.Activity.appVersionTv: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.appVersionTv)!!

val androidx.fragment.app.Fragment.appVersionTv: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.appVersionTv)!!

val android.app.Activity.btnProceed: android.view.View
    get() = findViewById<android.view.View>(R.id.btnProceed)!!

val androidx.fragment.app.Fragment.btnProceed: android.view.View
    get() = requireView().findViewById<android.view.View>(R.id.btnProceed)!!

val android.app.Activity.rvCartItem: androidx.recyclerview.widget.RecyclerView
    get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvCartItem)!!

val androidx.fragment.app.Fragment.rvCartItem: androidx.recyclerview.widget.RecyclerView
    get() = requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvCartItem)!!
