@file:JvmName("ActivityUpgradeToBlack")

package kotlinx.android.synthetic.main.activity_upgrade_to_black

import unnamed.R

/*
 * The views of layout activity_upgrade_to_black by id, as the Kotlin synthetic properties gave them on the activity that shows it.
 */

val android.app.Activity.toolbar: com.cyvobex.ui_components.CyvoBexToolbar
    get() = findViewById<com.cyvobex.ui_components.CyvoBexToolbar>(R.id.toolbar)!!

val android.app.Activity.selectedItemRv: androidx.recyclerview.widget.RecyclerView
    get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.selectedItemRv)!!

val android.app.Activity.itemCatalogRv: androidx.recyclerview.widget.RecyclerView
    get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.itemCatalogRv)!!

val android.app.Activity.proceedBt: com.cyvobex.ui_components.AirtelButton
    get() = findViewById<com.cyvobex.ui_components.AirtelButton>(R.id.proceedBt)!!
