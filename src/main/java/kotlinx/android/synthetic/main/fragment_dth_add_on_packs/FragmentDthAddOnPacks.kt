@file:JvmName("FragmentDthAddOnPacks")

package kotlinx.android.synthetic.main.fragment_dth_add_on_packs

import unnamed.R

/*
 * The views of layout fragment_dth_add_on_packs by id, as the Kotlin synthetic properties gave them on the fragment that shows it.
 */

val androidx.fragment.app.Fragment.bt_filter: com.cyvobex.ui_components.AirtelButton
    get() = requireView().findViewById<com.cyvobex.ui_components.AirtelButton>(R.id.bt_filter)!!

val androidx.fragment.app.Fragment.iv_filter_dot: android.widget.ImageView
    get() = requireView().findViewById<android.widget.ImageView>(R.id.iv_filter_dot)!!

val androidx.fragment.app.Fragment.rv_add_on_packs: androidx.recyclerview.widget.RecyclerView
    get() = requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_add_on_packs)!!

val androidx.fragment.app.Fragment.bt_next: com.cyvobex.ui_components.AirtelButton
    get() = requireView().findViewById<com.cyvobex.ui_components.AirtelButton>(R.id.bt_next)!!
