/*
 * Gives an activity or fragment showing the add-connection layout typed access to its version
 * label, proceed button, rental-amount group and text, and category list. Each view has two
 * properties. The Activity one searches the window's content, while the Fragment one searches only
 * the fragment's own root through requireView(). Both assert non-null on every read.
 */
@file:JvmName("LayoutMainAddConnectionV2")

package kotlinx.android.synthetic.main.layout_main_add_connection_v2

import unnamed.R

/*
 * The views of layout layout_main_add_connection_v2 by id, as the Kotlin synthetic properties gave them on the activity or fragment that shows it.
 */

val android.app.Activity.appVersionTv: com.cyvobex.ui_components.AirtelTextView
    get() = findViewById<com.cyvobex.ui_components.AirtelTextView>(R.id.appVersionTv)!!

/**
 * requireView() throws IllegalStateException before onCreateView has returned a view or after
 * onDestroyView. Read this only while the fragment's view exists.
 */
val androidx.fragment.app.Fragment.appVersionTv: com.cyvobex.ui_components.AirtelTextView
    get() = requireView().findViewById<com.cyvobex.ui_components.AirtelTextView>(R.id.appVersionTv)!!

val android.app.Activity.btn_proceed: com.cyvobex.ui_components.AirtelButton
    get() = findViewById<com.cyvobex.ui_components.AirtelButton>(R.id.btn_proceed)!!

val androidx.fragment.app.Fragment.btn_proceed: com.cyvobex.ui_components.AirtelButton
    get() = requireView().findViewById<com.cyvobex.ui_components.AirtelButton>(R.id.btn_proceed)!!

/**
 * This is a ConstraintLayout Group. Setting its visibility applies to every view it references,
 * not just to itself.
 */
val android.app.Activity.grp_rental_amt: androidx.constraintlayout.widget.Group
    get() = findViewById<androidx.constraintlayout.widget.Group>(R.id.grp_rental_amt)!!

val androidx.fragment.app.Fragment.grp_rental_amt: androidx.constraintlayout.widget.Group
    get() = requireView().findViewById<androidx.constraintlayout.widget.Group>(R.id.grp_rental_amt)!!

val android.app.Activity.rvLobCategory: androidx.recyclerview.widget.RecyclerView
    get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvLobCategory)!!

val androidx.fragment.app.Fragment.rvLobCategory: androidx.recyclerview.widget.RecyclerView
    get() = requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvLobCategory)!!

val android.app.Activity.tv_rental_amt: com.cyvobex.ui_components.AirtelTextView
    get() = findViewById<com.cyvobex.ui_components.AirtelTextView>(R.id.tv_rental_amt)!!

val androidx.fragment.app.Fragment.tv_rental_amt: com.cyvobex.ui_components.AirtelTextView
    get() = requireView().findViewById<com.cyvobex.ui_components.AirtelTextView>(R.id.tv_rental_amt)!!
