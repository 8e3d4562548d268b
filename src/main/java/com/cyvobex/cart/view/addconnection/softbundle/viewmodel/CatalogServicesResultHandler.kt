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
 * Turns a catalog response into PlanData for the given page and position, or reports an error.
 */
internal class CatalogServicesResultHandler(
    private val model: SoftBundleViewModel,
    private val page: Int,
    private val position: Int,
    private val attributes: AdditionalAttributes?,
) : Function1<ResponseResult<ArrayList<CatalogService>>, Unit> {
    override fun invoke(it: ResponseResult<ArrayList<CatalogService>>) {
        when (it) {
            is ResponseResult.Success -> {
                // The success state is set before parsing, even when the list turns out empty.
                model.globalStateData.value = GlobalState(State.SUCCESS, "")
                val planList = ArrayList<CatalogPlanDetailList>()
                // Reset on every success. fetchedPlanList and planList only ever grow together, so
                // index n in one matches index n in the other.
                model.fetchedPlanList = ArrayList()
                if (it.data != null && it.data.isNotEmpty() && it.data.size > 0) {
                    // Services are read in response order, and their plans are appended one after
                    // another into the same lists.
                    for (i in it.data) {
                        if (i.serviceType == ServiceType.BROADBAND.serviceType) {
                            (i.catalogDatum as List<BroadbandPlans>)
                                .filter { plan -> plan.rentalType != "ARP" }.forEach { plans ->
                                val r = CatalogPlanDetailList()
                                model.fetchedPlanList.add(plans)
                                r.priceDetail = CatalogPlanDetails(
                                    "Monthly Rental",
                                    plans.billPlanRental?.toPreINR().toString()
                                )
                                r.details = ArrayList()
                                r.details.add(CatalogPlanDetails("Plan", plans.planDescription))
                                r.details.add(CatalogPlanDetails("Data", plans.billPlanQuota))
                                // billPlanSpeed must be non-null. The division is integer, so
                                // 102400 shows "Upto 100 Mbps" and 1536 shows "Upto 1 Mbps".
                                r.details.add(
                                    CatalogPlanDetails(
                                        "Speed",
                                        "Upto ${plans.billPlanSpeed!!.toInt() / 1024} Mbps"
                                    )
                                )
                                // A missing post-FUP speed becomes "0", which shows "Upto 0 Mbps".
                                r.details.add(
                                    CatalogPlanDetails(
                                        "Post FUP Speed",
                                        "Upto ${(plans.postFupSpeed ?: "0").toInt() / 1024} Mbps"
                                    )
                                )
                                r.details.add(
                                    CatalogPlanDetails(
                                        "Effective cost per month",
                                        plans.perMonthCharge?.toPreINR().toString()
                                    )
                                )
                                r.details.add(
                                    CatalogPlanDetails(
                                        "Activation Cost",
                                        plans.calculatedActivationCost?.toPreINR().toString()
                                    )
                                )
                                planList.add(r)
                            }
                        } else if ((i.serviceType == ServiceType.POSTPAID.displayName || i.serviceType == ServiceType.COIP.displayName)) {
                            (i.catalogDatum as ArrayList<PostpaidPlans>).forEach { plans ->
                                if (plans.price != null) {
                                    // Plans without a price are left out of both lists, which
                                    // keeps them aligned.
                                    val r = CatalogPlanDetailList()
                                    model.fetchedPlanList.add(plans)
                                    r.priceDetail = CatalogPlanDetails(
                                        if (plans.isAdvanceRentailPlan) "JK10" else "Monthly Rental",
                                        plans.price?.toPreINR().toString()
                                    )
                                    r.details = ArrayList()
                                    r.details.add(
                                        CatalogPlanDetails("Plan", plans.planName)
                                    )
                                    planList.add(r)
                                }
                            }
                        } else if (i.serviceType == ServiceType.DTH.serviceType) {
                            (i.catalogDatum as ArrayList<DthPlans>).forEach { plans ->
                                val r = CatalogPlanDetailList()
                                model.fetchedPlanList.add(plans)
                                r.priceDetail = CatalogPlanDetails(
                                    "Monthly Rental", plans.unitPrice?.toPreINR().toString()
                                )
                                r.details = ArrayList()
                                r.details.add(
                                    CatalogPlanDetails("Plan", plans.stbDesc)
                                )
                                r.details.add(
                                    CatalogPlanDetails("Set top box", plans.stbType)
                                )
                                r.details.add(
                                    CatalogPlanDetails(
                                        "Set top box price",
                                        plans.stbPrice?.toPreINR().toString()
                                    )
                                )
                                planList.add(r)
                            }
                        }
                    }
                    // The label comes only from the first service. If it has no display name, the
                    // raw serviceType is used.
                    model.planDataFlow.value = PlanData(
                        page,
                        position,
                        ServiceType.displayNameByType(it.data[0].serviceType) ?: it.data[0]
                            .serviceType,
                        planList,
                        attributes
                    )
                } else {
                    // An empty or null list ends here, with fetchedPlanList already cleared.
                    model.handleError(Exception("No Plans Found"))
                }
            }
            is ResponseResult.Error -> model.handleError(Exception(it.message ?: it.error?.message))
        }
    }
}
