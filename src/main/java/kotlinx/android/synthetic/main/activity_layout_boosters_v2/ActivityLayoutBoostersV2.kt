@file:JvmName("ActivityLayoutBoostersV2")

package kotlinx.android.synthetic.main.activity_layout_boosters_v2

import unnamed.R

/*
 * The views of layout activity_layout_boosters_v2 by id, as the Kotlin synthetic properties gave them on the activity that shows it.
 */

val android.app.Activity.toolbar: com.cyvobex.ui_components.CyvoBexToolbar
    get() = findViewById<com.cyvobex.ui_components.CyvoBexToolbar>(R.id.toolbar)!!

val android.app.Activity.rvBooster: androidx.recyclerview.widget.RecyclerView
    get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvBooster)!!

val android.app.Activity.btnDone: com.cyvobex.ui_components.AirtelButton
    get() = findViewById<com.cyvobex.ui_components.AirtelButton>(R.id.btnDone)!!
