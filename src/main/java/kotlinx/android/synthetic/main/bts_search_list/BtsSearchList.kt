@file:JvmName("BtsSearchList")

package kotlinx.android.synthetic.main.bts_search_list

import unnamed.R

/*
 * The views of layout bts_search_list by id, as the Kotlin synthetic properties gave them on the activity or fragment that shows it.
 */

val android.app.Activity.edSearch: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.edSearch)!!

val androidx.fragment.app.Fragment.edSearch: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.edSearch)!!

val android.app.Activity.rvSearchList: androidx.recyclerview.widget.RecyclerView
    get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvSearchList)!!

val androidx.fragment.app.Fragment.rvSearchList: androidx.recyclerview.widget.RecyclerView
    get() = requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvSearchList)!!

val android.app.Activity.tilSearchView: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tilSearchView)!!

val androidx.fragment.app.Fragment.tilSearchView: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.tilSearchView)!!

val android.app.Activity.toolbar: android.view.View
    get() = findViewById<android.view.View>(R.id.toolbar)!!

val androidx.fragment.app.Fragment.toolbar: android.view.View
    get() = requireView().findViewById<android.view.View>(R.id.toolbar)!!
