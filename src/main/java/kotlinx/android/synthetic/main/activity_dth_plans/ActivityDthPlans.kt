@file:JvmName("ActivityDthPlans")

package kotlinx.android.synthetic.main.activity_dth_plans

import unnamed.R

/*
 * The views of layout activity_dth_plans by id, as the Kotlin synthetic properties gave them on the activity that shows it.
 */

val android.app.Activity.closeIv: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.closeIv)!!
