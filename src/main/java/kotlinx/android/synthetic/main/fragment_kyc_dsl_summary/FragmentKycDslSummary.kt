/*
 * Gives the activity or fragment showing the fragment_kyc_dsl_summary layout typed access to its
 * four views. Each name is defined twice, once for an Activity receiver and once for a Fragment
 * receiver. Every read runs findViewById again, and the !! turns a missing id into a
 * NullPointerException rather than a null. Java callers reach them as static getters on
 * FragmentKycDslSummary, such as FragmentKycDslSummary.getAppVersionTv(activity).
 */
@file:JvmName("FragmentKycDslSummary")

package kotlinx.android.synthetic.main.fragment_kyc_dsl_summary

import unnamed.R

/*
 * The views of layout fragment_kyc_dsl_summary by id, as the Kotlin synthetic properties gave them on the activity or fragment that shows it.
 */

val android.app.Activity.appVersionTv: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.appVersionTv)!!

/**
 * requireView throws IllegalStateException while the fragment has no view, that is, inside
 * onCreateView before it returns and after onDestroyView, so read this only between onViewCreated
 * and onDestroyView.
 */
val androidx.fragment.app.Fragment.appVersionTv: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.appVersionTv)!!

val android.app.Activity.billSummaryView: com.cyvobex.kyc.view.custom_views.BillSummaryView
    get() = findViewById<com.cyvobex.kyc.view.custom_views.BillSummaryView>(R.id.billSummaryView)!!

val androidx.fragment.app.Fragment.billSummaryView: com.cyvobex.kyc.view.custom_views.BillSummaryView
    get() = requireView().findViewById<com.cyvobex.kyc.view.custom_views.BillSummaryView>(R.id.billSummaryView)!!

val android.app.Activity.customerInfoView: com.cyvobex.kyc.view.custom_views.CustomerInfoSummaryView
    get() = findViewById<com.cyvobex.kyc.view.custom_views.CustomerInfoSummaryView>(R.id.customerInfoView)!!

val androidx.fragment.app.Fragment.customerInfoView: com.cyvobex.kyc.view.custom_views.CustomerInfoSummaryView
    get() = requireView().findViewById<com.cyvobex.kyc.view.custom_views.CustomerInfoSummaryView>(R.id.customerInfoView)!!

val android.app.Activity.submitOrderBt: android.widget.Button
    get() = findViewById<android.widget.Button>(R.id.submitOrderBt)!!

val androidx.fragment.app.Fragment.submitOrderBt: android.widget.Button
    get() = requireView().findViewById<android.widget.Button>(R.id.submitOrderBt)!!
