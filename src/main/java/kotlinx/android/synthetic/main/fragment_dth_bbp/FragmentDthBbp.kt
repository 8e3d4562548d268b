@file:JvmName("FragmentDthBbp")

package kotlinx.android.synthetic.main.fragment_dth_bbp

import unnamed.R

/*
 * The views of layout fragment_dth_bbp by id, as the Kotlin synthetic properties gave them on the fragment that shows it.
 */

val androidx.fragment.app.Fragment.bbpRv: androidx.recyclerview.widget.RecyclerView
    get() = requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.bbpRv)!!

val androidx.fragment.app.Fragment.proceedBt: com.cyvobex.ui_components.AirtelButton
    get() = requireView().findViewById<com.cyvobex.ui_components.AirtelButton>(R.id.proceedBt)!!
