/*
 * Turns a catalog-services response into display rows and hands them to the view model. On success
 * it sets the global state to SUCCESS, clears model.fetchedPlanList and walks every service,
 * choosing the plan type by serviceType: broadband plans whose rentalType is not "ARP", postpaid
 * or COIP plans that have a price, and all DTH plans. Each kept plan is appended to
 * fetchedPlanList at the same moment its row goes into a local list, so index i in one matches
 * index i in the other. The rows are published through model.planDataFlow with the page, position
 * and attributes given to the constructor. An empty response and an Error result both go to
 * model.handleError.
 */
package com.cyvobex.cart.view.addconnection.softbundle.viewmodel

import com.cyvobex.cart.data.models.feasibility.AdditionalAttributes
import com.cyvobex.cart.domain.model.BroadbandPlans
import com.cyvobex.cart.domain.model.CatalogService
import com.cyvobex.cart.domain.model.DthPlans
import com.cyvobex.cart.domain.model.PostpaidPlans
import com.cyvobex.cart_common.domain.sharedmodels.CatalogPlanDetails
import com.cyvobex.networking.helpers.ResponseResult
import com.cyvobex.utility.GlobalState
import com.cyvobex.utility.ServiceType
import com.cyvobex.utility.State
import com.cyvobex.utility.toPreINR
import unnamed.CatalogPlanDetailList
import unnamed.PlanData

/**
 * page, position and attributes are not read here; they are only copied into the PlanData that is
 * published.
 */
internal class CatalogServicesResultHandler(
    private val model: SoftBundleViewModel,
    private val page: Int,
    private val position: Int,
    private val attributes: AdditionalAttributes?,
) : Function1<ResponseResult<ArrayList<CatalogService>>, Unit> {
    /**
     * Only Success and Error are handled. An Error passes its own message, or the message of its
     * error when that is null, to handleError and leaves fetchedPlanList as it was.
     */
    override fun invoke(it: ResponseResult<ArrayList<CatalogService>>) {
        when (it) {
            is ResponseResult.Success -> {
                model.globalStateData.value = GlobalState(State.SUCCESS, "")
                val planList = ArrayList<CatalogPlanDetailList>()
                // This reset happens before the emptiness check, so an empty success response
                // still leaves fetchedPlanList empty rather than holding plans from the previous
                // load.
                model.fetchedPlanList = ArrayList()
                // A null or empty list publishes no PlanData and reports "No Plans Found" instead.
                if (it.data != null && it.data.isNotEmpty() && it.data.size > 0) {
                    for (service in it.data) {
                        // Broadband is matched against ServiceType.serviceType, while postpaid and
                        // COIP are matched against displayName, so the incoming string must use
                        // the form each branch expects. The casts are unchecked, and a wrong
                        // element type fails only when a plan is read.
                        if (service.serviceType == ServiceType.BROADBAND.serviceType) {
                            (service.catalogDatum as List<BroadbandPlans>)
                                .filter { plan -> plan.rentalType != "ARP" }.forEach { plan ->
                                val planEntry = CatalogPlanDetailList()
                                // The plan is added before its row, which keeps fetchedPlanList
                                // and planList aligned.
                                model.fetchedPlanList.add(plan)
                                planEntry.priceDetail = CatalogPlanDetails(
                                    "Monthly Rental",
                                    plan.billPlanRental?.toPreINR().toString()
                                )
                                planEntry.details = ArrayList()
                                planEntry.details.add(CatalogPlanDetails("Plan", plan.planDescription))
                                planEntry.details.add(CatalogPlanDetails("Data", plan.billPlanQuota))
                                // billPlanSpeed is a numeric string that is divided by 1024 with
                                // integer division. For example, "20480" gives "Upto 20 Mbps" and
                                // "1500" gives "Upto 1 Mbps". A null value throws at !!, and a
                                // non-numeric one throws NumberFormatException.
                                planEntry.details.add(
                                    CatalogPlanDetails(
                                        "Speed",
                                        "Upto ${plan.billPlanSpeed!!.toInt() / 1024} Mbps"
                                    )
                                )
                                // A missing postFupSpeed falls back to "0", which shows as "Upto 0
                                // Mbps".
                                planEntry.details.add(
                                    CatalogPlanDetails(
                                        "Post FUP Speed",
                                        "Upto ${(plan.postFupSpeed ?: "0").toInt() / 1024} Mbps"
                                    )
                                )
                                planEntry.details.add(
                                    CatalogPlanDetails(
                                        "Effective cost per month",
                                        plan.perMonthCharge?.toPreINR().toString()
                                    )
                                )
                                planEntry.details.add(
                                    CatalogPlanDetails(
                                        "Activation Cost",
                                        plan.calculatedActivationCost?.toPreINR().toString()
                                    )
                                )
                                planList.add(planEntry)
                            }
                        } else if ((service.serviceType == ServiceType.POSTPAID.displayName || service.serviceType == ServiceType.COIP.displayName)) {
                            (service.catalogDatum as ArrayList<PostpaidPlans>).forEach { plan ->
                                if (plan.price != null) {
                                    // Postpaid and COIP plans without a price are skipped, so they
                                    // appear in neither list.
                                    val planEntry = CatalogPlanDetailList()
                                    model.fetchedPlanList.add(plan)
                                    // isAdvanceRentailPlan swaps the "Monthly Rental" label for a
                                    // different fixed label.
                                    planEntry.priceDetail = CatalogPlanDetails(
                                        if (plan.isAdvanceRentailPlan) "JK10" else "Monthly Rental",
                                        plan.price?.toPreINR().toString()
                                    )
                                    planEntry.details = ArrayList()
                                    planEntry.details.add(
                                        CatalogPlanDetails("Plan", plan.planName)
                                    )
                                    planList.add(planEntry)
                                }
                            }
                        } else if (service.serviceType == ServiceType.DTH.serviceType) {
                            (service.catalogDatum as ArrayList<DthPlans>).forEach { plan ->
                                val planEntry = CatalogPlanDetailList()
                                // Every DTH plan is kept, with rows for the box description, box
                                // type and box price.
                                model.fetchedPlanList.add(plan)
                                planEntry.priceDetail = CatalogPlanDetails(
                                    "Monthly Rental", plan.unitPrice?.toPreINR().toString()
                                )
                                planEntry.details = ArrayList()
                                planEntry.details.add(
                                    CatalogPlanDetails("Plan", plan.stbDesc)
                                )
                                planEntry.details.add(
                                    CatalogPlanDetails("Set top box", plan.stbType)
                                )
                                planEntry.details.add(
                                    CatalogPlanDetails(
                                        "Set top box price",
                                        plan.stbPrice?.toPreINR().toString()
                                    )
                                )
                                planList.add(planEntry)
                            }
                        }
                    }
                    // The label comes from the first service only: displayNameByType maps it, and
                    // the raw serviceType string is used when the mapping gives null. Mixed
                    // responses are still labelled by the first service. If every plan was
                    // filtered out or no branch matched, an empty planList is published.
                    model.planDataFlow.value = PlanData(
                        page,
                        position,
                        ServiceType.displayNameByType(it.data[0].serviceType) ?: it.data[0]
                            .serviceType,
                        planList,
                        attributes
                    )
                } else {
                    model.handleError(Exception("No Plans Found"))
                }
            }
            is ResponseResult.Error -> model.handleError(Exception(it.message ?: it.error?.message))
        }
    }
}
