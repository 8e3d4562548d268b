@file:JvmName("ActivityKycDth")

package kotlinx.android.synthetic.main.activity_kyc_dth

import unnamed.R

/*
 * The views of layout activity_kyc_dth by id, as the Kotlin synthetic properties gave them on the activity that shows it.
 */

val android.app.Activity.toolbar: com.cyvobex.ui_components.CyvoBexToolbar
    get() = findViewById<com.cyvobex.ui_components.CyvoBexToolbar>(R.id.toolbar)!!

val android.app.Activity.customerDetailsView: com.cyvobex.cart.view.dth_plans.DthCustomerDetailsView
    get() = findViewById<com.cyvobex.cart.view.dth_plans.DthCustomerDetailsView>(R.id.customerDetailsView)!!

val android.app.Activity.proceedBt: com.cyvobex.ui_components.AirtelButton
    get() = findViewById<com.cyvobex.ui_components.AirtelButton>(R.id.proceedBt)!!
