@file:JvmName("AddViewLayoutView")

package kotlinx.android.synthetic.main.add_view_layout.view

import unnamed.R

/*
 * The views of layout add_view_layout by id, as the Kotlin synthetic properties gave them on a view that holds the layout.
 */

val android.view.View.image_add: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.image_add)!!
