@file:JvmName("RowElegibleItemView")

package kotlinx.android.synthetic.main.row_elegible_item.view

import unnamed.R

/*
 * The views of layout row_elegible_item by id, as the Kotlin synthetic properties gave them on a view that holds the layout.
 */

val android.view.View.rbCheckBox: android.widget.CheckBox
    get() = findViewById<android.widget.CheckBox>(R.id.rbCheckBox)!!
