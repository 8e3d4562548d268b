/*
 * Runs DTH plan selection in fragments inside one container, starting from AbpPlansFragment. The
 * intent extras are pushed into the shared view model first, and then the plan-type and attribute
 * streams are observed. Each plan-type event either fetches an order summary, opens
 * OttPlansFragment or DthBbpFragment, or updates the discovery task. Saved attributes end the
 * flow: they are returned as JSON under "planData" with RESULT_OK. Backing out of the first
 * fragment asks for confirmation once any plan has been selected.
 */
package com.cyvobex.cart.view.dth_plans

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.cyvobex.cart.data.models.dth_models.DthPlanSummaryData
import com.cyvobex.cart.domain.model.dth.DthAttributes
import com.cyvobex.cart.view.DiActivity
import com.cyvobex.cart.viewmodel.ViewEvent
import com.cyvobex.utility.addFragment
import com.cyvobex.utility.di.ViewModelFactory
import com.cyvobex.utility.replaceFragment
import com.google.gson.Gson
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_dth_plans.*
import unnamed.AbpPlansFragment
import unnamed.DthBbpFragment
import unnamed.DthPlansViewModel
import unnamed.LayoutIds4
import unnamed.OrderSummaryBottomSheet
import unnamed.OttPlansFragment
import unnamed.ViewIds3
import unnamed.dismissProgress
import unnamed.showActivityAlertDialog
import unnamed.showProgress

class DthPlansActivity : DiActivity() {
    private lateinit var dthPlansViewModel: DthPlansViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var gson: Gson

    private fun observeViewModel() {
        intent?.let {
            dthPlansViewModel.handleViewEvent(
                ViewEvent.UpdateDthData(
                    it.getStringExtra("pinCode"),
                    it.getBooleanExtra("isPrimary", true),
                    it.getStringExtra("customerMobileNumber"),
                    it.getStringExtra("customerAccountId"),
                    it.getStringExtra("stbType"),
                    it.getStringExtra("cardGroup")
                )
            )
            // These two flags decide which branch onStatusChanged takes, so they are set before
            // the observers below are attached.
            dthPlansViewModel.setSearchActive(it.getBooleanExtra("isCrossSell", false))
            dthPlansViewModel.setPlanSummaryRequired(it.getBooleanExtra("isSoftBundle", false))
        }
        dthPlansViewModel.planTypeEvent.observe(this) { onStatusChanged(it) }
        dthPlansViewModel.dthAttributes.observe(this) { onAttributesSaved(it) }
        // With isSoftBundle true, no summary observer is attached, so this activity shows no
        // order-summary sheet for loaded summaries.
        if (!dthPlansViewModel.isPlanSummaryRequired()) {
            dthPlansViewModel.planSummaryData.observe(this) { onPlanSummaryLoaded(it) }
        }
        closeIv.setOnClickListener { onCloseClicked(it) }
    }

    private fun onStatusChanged(status: String) {
        // The first matching branch wins: when search is active, even an "ABP" status for "ANDROID
        // T" goes to the order-summary fetch and not to OttPlansFragment.
        when {
            dthPlansViewModel.isSearchActive() -> {
                showProgress()
                dthPlansViewModel.fetchOrderSummary()
            }
            // Both comparisons ignore case, so "android t" and "abp" also match.
            dthPlansViewModel.subscriberNumber.equals(
                "ANDROID T",
                true
            ) && status.equals("ABP", true) -> {
                addFragment(
                    containerId = ViewIds3.containerFl,
                    fragment = OttPlansFragment(),
                    addToBackStack = true
                )
            }

            dthPlansViewModel.isPlanSummaryRequired() -> {
                showProgress()
                dthPlansViewModel.handleViewEvent(ViewEvent.UpdateDthDiscoveryTask(true))
            }
            else -> {
                addFragment(
                    containerId = ViewIds3.containerFl,
                    fragment = DthBbpFragment(),
                    addToBackStack = true
                )
            }
        }
    }

    private fun onAttributesSaved(attributes: DthAttributes) {
        // The whole attribute object goes back to the caller as one JSON string, which the caller
        // has to parse with a matching model.
        val planSelectionDataStr = gson.toJson(attributes)
        setResult(
            Activity.RESULT_OK,
            Intent().apply {
                putExtra("planData", planSelectionDataStr)
                putExtras(Bundle())
            }
        )
        finish()
    }

    private fun onPlanSummaryLoaded(dthPlanSummaryData: DthPlanSummaryData) {
        dismissProgress()
        val orderSummaryBottomSheet =
            OrderSummaryBottomSheet(
                this
            ) {
                dthPlansViewModel.handleViewEvent(
                    ViewEvent.UpdateDthDiscoveryTask(
                        true
                    )
                )
            }
        // primaryDth is asserted non-null, so a summary that arrives before it is set throws here.
        orderSummaryBottomSheet.showSummary(dthPlanSummaryData, dthPlansViewModel.primaryDth!!)
    }

    override fun onBackPressed() {
        // AbpPlansFragment is added to the back stack, so the count is 1 on the first screen; for
        // example, after opening DthBbpFragment the count is 2 and back returns to the plans list.
        if (supportFragmentManager.backStackEntryCount > 1) {
            super.onBackPressed()
        } else {
            if (dthPlansViewModel.selectedPlans.isNullOrEmpty()) {
                finish()
            } else {
                showActivityAlertDialog(
                    message = "Any progress regarding Account selection or plan selection " +
                        "will be reset.",
                    positiveBtnText = "YES",
                    negativeBtnText = "CANCEL"
                ) {
                    // The activity closes only when the dialog callback reports true; otherwise
                    // the selection is kept.
                    if (it) finish()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds4.activity_dth_plans)
        // The view model must exist before AbpPlansFragment's view, which takes it from this activity.
        dthPlansViewModel = ViewModelProvider(
            this,
            viewModelFactory
        ).get(DthPlansViewModel::class.java)
        // On recreation the fragment manager restores the existing fragments, so adding
        // AbpPlansFragment again would put a second copy in the container.
        if (savedInstanceState == null) {
            replaceFragment(
                containerId = ViewIds3.containerFl,
                fragment = AbpPlansFragment(),
                addToBackStack = true
            )
        }
        observeViewModel()
    }

    private fun onCloseClicked(view: View) {
        onBackPressed()
    }


}
