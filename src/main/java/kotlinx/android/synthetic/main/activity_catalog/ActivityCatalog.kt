@file:JvmName("ActivityCatalog")

package kotlinx.android.synthetic.main.activity_catalog

import unnamed.R

/*
 * The views of layout activity_catalog by id, as the Kotlin synthetic properties gave them on the activity that shows it.
 */

val android.app.Activity.toolbar: com.cyvobex.ui_components.CyvoBexToolbar
    get() = findViewById<com.cyvobex.ui_components.CyvoBexToolbar>(R.id.toolbar)!!
