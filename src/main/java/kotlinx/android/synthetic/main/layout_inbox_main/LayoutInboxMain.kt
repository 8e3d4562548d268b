/*
 * Gives the inbox screen's activity typed access to its toolbar, search field, swipe-refresh
 * container, pending list and filter button. Each read runs findViewById again and caches nothing.
 * The ids come from com.cyvobex.cart.R, so they must exist in that module's resources.
 */
@file:JvmName("LayoutInboxMain")

package kotlinx.android.synthetic.main.layout_inbox_main

import com.cyvobex.cart.R

/*
 * The views of layout layout_inbox_main by id, as the Kotlin synthetic properties gave them on the activity that shows it.
 */

val android.app.Activity.toolbar: com.cyvobex.ui_components.CyvoBexToolbar
    get() = findViewById<com.cyvobex.ui_components.CyvoBexToolbar>(R.id.toolbar)!!

/**
 * This throws NullPointerException if read before setContentView, or on an activity whose layout
 * has no view with this id.
 */
val android.app.Activity.etCafSearch: android.widget.EditText
    get() = findViewById<android.widget.EditText>(R.id.etCafSearch)!!

val android.app.Activity.swipeRefresh: androidx.swiperefreshlayout.widget.SwipeRefreshLayout
    get() = findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.swipeRefresh)!!

val android.app.Activity.rvPendingList: androidx.recyclerview.widget.RecyclerView
    get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvPendingList)!!

val android.app.Activity.btnFilter: com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
    get() = findViewById<com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton>(R.id.btnFilter)!!
