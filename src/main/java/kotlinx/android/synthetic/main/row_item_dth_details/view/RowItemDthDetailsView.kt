@file:JvmName("RowItemDthDetailsView")

package kotlinx.android.synthetic.main.row_item_dth_details.view

import unnamed.R

/*
 * The views of layout row_item_dth_details by id, as the Kotlin synthetic properties gave them on a view that holds the layout.
 */

val android.view.View.label1Tv: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.label1Tv)!!

val android.view.View.label2Tv: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.label2Tv)!!
