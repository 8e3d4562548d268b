@file:JvmName("ActvityLayoutBoosters")

package kotlinx.android.synthetic.main.actvity_layout_boosters

import unnamed.R

/*
 * The views of layout actvity_layout_boosters by id, as the Kotlin synthetic properties gave them on the activity that shows it.
 */

val android.app.Activity.toolbar: com.cyvobex.ui_components.CyvoBexToolbar
    get() = findViewById<com.cyvobex.ui_components.CyvoBexToolbar>(R.id.toolbar)!!

val android.app.Activity.rvBooster: androidx.recyclerview.widget.RecyclerView
    get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvBooster)!!

val android.app.Activity.btnDone: com.cyvobex.ui_components.AirtelButton
    get() = findViewById<com.cyvobex.ui_components.AirtelButton>(R.id.btnDone)!!
