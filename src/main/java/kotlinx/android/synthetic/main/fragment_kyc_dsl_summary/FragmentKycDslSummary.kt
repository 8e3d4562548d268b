@file:JvmName("FragmentKycDslSummary")

package kotlinx.android.synthetic.main.fragment_kyc_dsl_summary

import unnamed.R

/*
 * The views of layout fragment_kyc_dsl_summary by id, as the Kotlin synthetic properties gave them on the activity or fragment that shows it.
 */

val android.app.Activity.appVersionTv: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.appVersionTv)!!

val androidx.fragment.app.Fragment.appVersionTv: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.appVersionTv)!!

val android.app.Activity.billSummaryView: android.view.View
    get() = findViewById<android.view.View>(R.id.billSummaryView)!!

val androidx.fragment.app.Fragment.billSummaryView: android.view.View
    get() = requireView().findViewById<android.view.View>(R.id.billSummaryView)!!

val android.app.Activity.customerInfoView: android.view.View
    get() = findViewById<android.view.View>(R.id.customerInfoView)!!

val androidx.fragment.app.Fragment.customerInfoView: android.view.View
    get() = requireView().findViewById<android.view.View>(R.id.customerInfoView)!!

val android.app.Activity.submitOrderBt: android.widget.Button
    get() = findViewById<android.widget.Button>(R.id.submitOrderBt)!!

val androidx.fragment.app.Fragment.submitOrderBt: android.widget.Button
    get() = requireView().findViewById<android.widget.Button>(R.id.submitOrderBt)!!
