/*
 * Gives the tasks layout's views as properties on both an activity and a fragment. Each pair
 * shares an id and differs only in where the search starts: the activity's window or the
 * fragment's root view. Every read repeats the lookup, and a missing id throws
 * NullPointerException through the !!.
 */
@file:JvmName("ActivityTasks")

package kotlinx.android.synthetic.main.activity_tasks

import unnamed.R

/*
 * The views of layout activity_tasks by id, as the Kotlin synthetic properties gave them on the activity or fragment that shows it.
 */

val android.app.Activity.proceedBt: android.widget.Button
    get() = findViewById<android.widget.Button>(R.id.proceedBt)!!

/**
 * requireView throws IllegalStateException when the fragment has no view, so this fails before
 * onCreateView returns and after onDestroyView.
 */
val androidx.fragment.app.Fragment.proceedBt: android.widget.Button
    get() = requireView().findViewById<android.widget.Button>(R.id.proceedBt)!!

val android.app.Activity.referralText: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.referralText)!!

val androidx.fragment.app.Fragment.referralText: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.referralText)!!

/**
 * The refresh spinner stays visible until isRefreshing is set back to false, so whoever starts a
 * reload has to clear it on both success and failure.
 */
val android.app.Activity.swipeRefresh: androidx.swiperefreshlayout.widget.SwipeRefreshLayout
    get() = findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.swipeRefresh)!!

val androidx.fragment.app.Fragment.swipeRefresh: androidx.swiperefreshlayout.widget.SwipeRefreshLayout
    get() = requireView().findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.swipeRefresh)!!

val android.app.Activity.tasksRv: androidx.recyclerview.widget.RecyclerView
    get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.tasksRv)!!

val androidx.fragment.app.Fragment.tasksRv: androidx.recyclerview.widget.RecyclerView
    get() = requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.tasksRv)!!

/**
 * Kotlin resolves toolbar by its imported package. Importing this property together with another
 * layout's toolbar makes the name ambiguous until the caller settles it with an import alias.
 */
val android.app.Activity.toolbar: com.cyvobex.ui_components.CyvoBexToolbar
    get() = findViewById<com.cyvobex.ui_components.CyvoBexToolbar>(R.id.toolbar)!!

val androidx.fragment.app.Fragment.toolbar: com.cyvobex.ui_components.CyvoBexToolbar
    get() = requireView().findViewById<com.cyvobex.ui_components.CyvoBexToolbar>(R.id.toolbar)!!

val android.app.Activity.updateIv: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.updateIv)!!

val androidx.fragment.app.Fragment.updateIv: android.widget.ImageView
    get() = requireView().findViewById<android.widget.ImageView>(R.id.updateIv)!!

val android.app.Activity.upgradeBlack: android.view.View
    get() = findViewById<android.view.View>(R.id.upgradeBlack)!!

val androidx.fragment.app.Fragment.upgradeBlack: android.view.View
    get() = requireView().findViewById<android.view.View>(R.id.upgradeBlack)!!
