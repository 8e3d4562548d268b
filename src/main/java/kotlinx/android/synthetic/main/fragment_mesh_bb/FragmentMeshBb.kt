/*
 * Gives an Activity or a Fragment typed getters for the six views of the fragment_mesh_bb layout,
 * looked up by id on each read with no caching. The Activity forms search the activity's window.
 * The Fragment forms search the fragment's own view from requireView, which exists only from the
 * return of onCreateView until onDestroyView.
 */
@file:JvmName("FragmentMeshBb")

package kotlinx.android.synthetic.main.fragment_mesh_bb

import unnamed.R

/*
 * The views of layout fragment_mesh_bb by id, as the Kotlin synthetic properties gave them on the activity or fragment that shows it.
 */

val android.app.Activity.cniLayout: android.view.View
    get() = findViewById<android.view.View>(R.id.cniLayout)!!

/**
 * Declared as plain View, so callers get only View methods such as visibility and click listeners;
 * a narrower type needs an explicit cast.
 */
val androidx.fragment.app.Fragment.cniLayout: android.view.View
    get() = requireView().findViewById<android.view.View>(R.id.cniLayout)!!

val android.app.Activity.cniTv: com.cyvobex.ui_components.AirtelTextView
    get() = findViewById<com.cyvobex.ui_components.AirtelTextView>(R.id.cniTv)!!

/**
 * The type argument becomes a checked cast where the value is used, so if the view under cniTv is
 * of another class the read fails with ClassCastException.
 */
val androidx.fragment.app.Fragment.cniTv: com.cyvobex.ui_components.AirtelTextView
    get() = requireView().findViewById<com.cyvobex.ui_components.AirtelTextView>(R.id.cniTv)!!

val android.app.Activity.grossRentalTv: com.cyvobex.ui_components.AirtelTextView
    get() = findViewById<com.cyvobex.ui_components.AirtelTextView>(R.id.grossRentalTv)!!

val androidx.fragment.app.Fragment.grossRentalTv: com.cyvobex.ui_components.AirtelTextView
    get() = requireView().findViewById<com.cyvobex.ui_components.AirtelTextView>(R.id.grossRentalTv)!!

val android.app.Activity.meshRv: androidx.recyclerview.widget.RecyclerView
    get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.meshRv)!!

/**
 * RecyclerView draws no rows until it has an adapter and a layout manager; each read returns the
 * same instance while the view tree lives, so setting them through one read holds for later reads.
 */
val androidx.fragment.app.Fragment.meshRv: androidx.recyclerview.widget.RecyclerView
    get() = requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.meshRv)!!

val android.app.Activity.proceedBt: com.cyvobex.ui_components.AirtelButton
    get() = findViewById<com.cyvobex.ui_components.AirtelButton>(R.id.proceedBt)!!

val androidx.fragment.app.Fragment.proceedBt: com.cyvobex.ui_components.AirtelButton
    get() = requireView().findViewById<com.cyvobex.ui_components.AirtelButton>(R.id.proceedBt)!!

val android.app.Activity.securityDepositTv: com.cyvobex.ui_components.AirtelTextView
    get() = findViewById<com.cyvobex.ui_components.AirtelTextView>(R.id.securityDepositTv)!!

val androidx.fragment.app.Fragment.securityDepositTv: com.cyvobex.ui_components.AirtelTextView
    get() = requireView().findViewById<com.cyvobex.ui_components.AirtelTextView>(R.id.securityDepositTv)!!
