@file:JvmName("DocumentCustomViewView")

package kotlinx.android.synthetic.main.document_custom_view.view

import unnamed.R

/*
 * The views of layout document_custom_view by id, as the Kotlin synthetic properties gave them on a view that holds the layout.
 */

val android.view.View.add_lay: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.add_lay)!!

val android.view.View.image_loa: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.image_loa)!!

val android.view.View.txt_loa: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.txt_loa)!!

val android.view.View.txt_loa_clear: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.txt_loa_clear)!!
