/*
 * Builds a ChangePlanPreviewData for a plan change from three inputs: services marked for deletion
 * in a SoftBundleValidationRequest, the plans of the new BundledPlan, and benefits from a
 * ChangeInBenefitResponse. buildPreviewData is the only public method. It groups entries by
 * service name or lob, counts them, and joins pipe-separated lines made by the four private
 * describe methods. The class has no fields, so every call starts from empty maps and
 * placeholders.
 */
package unnamed

import com.cyvobex.cart.data.models.home.ChangeInBenefitResponse
import com.cyvobex.cart.domain.model.ChangePlanPreviewData
import com.cyvobex.cart.domain.model.ChangePlanPreviewItemData
import com.cyvobex.cart.domain.model.homeplan.BundledPlan
import com.cyvobex.cart_common.domain.sharedmodels.ExistingPlan
import com.cyvobex.cart_common.domain.sharedmodels.ServicePlan
import com.cyvobex.utility.ServiceSubType
import com.cyvobex.utility.ServiceType
import com.cyvobex.utility.toRs

class ChangePlanPreviewBuilder {

    /**
     * Formats one request service as a pipe-separated line. An existing service's line leads with
     * one instance id, while a new service's line is built from its plans only.
     */
    private fun describeService(service: SoftBundleValidationRequest.ServiceEntry): String {
        var preview = ""
        if (service.type.equals("EXISTING", ignoreCase = true)) {
            // Each qualifying instance overwrites preview, so only the last qualifying id survives.
            // For broadband with instances (voice, A) and (dsl, B), the result starts "B |
            // Existing …".
            service.siList?.forEach { si ->
                // Broadband only takes its DSL service instances into account
                if (service.serviceName.equals(
                        ServiceType.BROADBAND.serviceType, ignoreCase = true
                    ) || service.serviceName.equals(ServiceType.BROADBAND.displayName, ignoreCase = true)
                ) {
                    if (si.subLob.equals("dsl", true)) {
                        preview = si.id
                    }
                    return@forEach
                }

                preview = si.id
            }
            preview = if (preview.isNotEmpty())
                "$preview | Existing ${ServiceType.displayNameByType(service.serviceName) ?: service.serviceName}" else
                "Existing ${ServiceType.displayNameByType(service.serviceName)
                    ?: service.serviceName}"
            // Unlike the new-service branch, existing services keep every plan: plans P1 at 100
            // and P2 at 50 add " | Plan Id: P1 | … rental | Plan Id: P2 | … rental".
            preview = if (service.plans.isNullOrEmpty()) {
                "$preview | ${(service.previewPlanCost)?.toRs()} rental"
            } else {
                // forEach yields Unit, so the branch's value comes from the next line, which
                // returns the text the loop built up.
                service.plans?.forEach {
                    preview = "$preview | Plan Id: ${it.servicePlanId} | ${it.cost.value.toRs()} rental"
                }
                preview
            }

        } else {
            // preview is reassigned rather than appended, so for a new service with several plans only
            // the last plan's line is returned.
            service.plans?.forEach {
                preview = "New ${ServiceType.displayNameByType(
                    service.serviceName
                ) ?: service.serviceName} | Plan Id: ${it.servicePlanId} | ${it.cost.value.toRs()} rental"
            }
        }
        return preview
    }

    /**
     * Formats one plan of the new bundled plan, taking its type and lob from the ServicePlan
     * instead of a request entry.
     */
    private fun describePlan(plan: ServicePlan): String {
        var preview = ""
        if (plan.serviceType.equals("EXISTING", ignoreCase = true)) {
            plan.siList?.forEach { si ->

                // Broadband only takes its DSL service instances into account
                if (plan.lob.equals(
                        ServiceType.BROADBAND.serviceType, ignoreCase = true
                    ) || plan.lob.equals(ServiceType.BROADBAND.displayName, ignoreCase = true)
                ) {
                    if (si.subLob.equals("dsl", true)) {
                        preview = si.id
                    }
                    return@forEach
                }

                preview = si.id
            }
            // A null lob is looked up as an empty string, and the raw lob is used when no display
            // name is found.
            preview = if (preview.isNotEmpty())
                "$preview | Existing ${
                    ServiceType.displayNameByType(plan.lob ?: "") ?: plan.lob
                }" else
                "Existing ${
                    ServiceType.displayNameByType(plan.lob ?: "") ?: plan.lob
                }"
        } else {
            // preview is still empty here, so += acts as plain assignment.
            preview += "New ${ServiceType.displayNameByType(plan.lob ?: "") ?: plan.lob}"
        }
        // A nested plan takes precedence and also adds its name. Otherwise finalPlanPrice's
        // discounted price is used, and with neither the text is left without a price.
        preview = if (plan.plan != null) {
            "$preview | ${plan.plan!!.cost?.value?.toRs()} rental | ${plan.plan!!.servicePlanName}"
        } else {
            plan.finalPlanPrice?.let {
               "$preview | ${it.discountedPrice.toRs()} rental"
            }
                ?: preview
        }
        return preview
    }

    /**
     * Unlike describeService, this leads with the service name and appends every qualifying
     * instance id. For broadband with (voice, A) and (dsl, B), the text starts "<name> | B".
     */
    private fun describeRemovedService(service: SoftBundleValidationRequest.ServiceEntry): String {
        var preview = ""
        if (service.type.equals("EXISTING", ignoreCase = true)) {
            preview = "${ServiceType.displayNameByType(service.serviceName) ?: service.serviceName}"
            service.siList?.forEach { si ->

                // Broadband only takes its DSL service instances into account
                if (service.serviceName.equals(
                        ServiceType.BROADBAND.serviceType, ignoreCase = true
                    ) || service.serviceName.equals(ServiceType.BROADBAND.displayName, ignoreCase = true)
                ) {
                    if (si.subLob.equals("dsl", true)) {
                        preview += " | ${si.id}"
                    }
                    return@forEach
                }

                preview += " | ${si.id}"
            }
            preview = if (service.plans.isNullOrEmpty()) {
                "$preview | ${(service.previewPlanCost)?.toRs()} rental"
            } else {
                // Each plan adds only its rental, with no plan id, so two plans give "<name> | ids
                // | x rental | y rental".
                service.plans?.forEach { preview += " | ${it.cost.value.toRs()} rental" }
                preview
            }
        } else {
            // Reassigned, not appended, so a new service yields only its last plan's line.
            service.plans?.forEach {
                preview = "${ServiceType.displayNameByType(service.serviceName)
                    ?: service.serviceName} | ${it.cost.value.toRs()} rental"
            }
        }
        return preview
    }

    /**
     * Formats a plan as currently held. The prefix holds the raw serviceType text before the
     * display name, and all qualifying ids are appended.
     */
    private fun describeCurrentPlan(plan: ServicePlan): String {
        var preview = "${plan.serviceType} ${ServiceType.displayNameByType(plan.lob ?: "") ?: plan.lob}"
        if (plan.serviceType.equals("EXISTING", ignoreCase = true)) {
            plan.siList?.forEach { si ->

                // Broadband only takes its DSL service instances into account
                if (plan.lob.equals(
                        ServiceType.BROADBAND.serviceType, ignoreCase = true
                    ) || plan.lob.equals(ServiceType.BROADBAND.displayName, ignoreCase = true)
                ) {
                    if (si.subLob.equals("dsl", true)) {
                        preview += " | ${si.id}"
                    }
                    return@forEach
                }

                preview += " | ${si.id}"
            }
        }
        // Same price precedence as describePlan, but no plan name is added.
        preview = if (plan.plan != null) {
            "$preview | ${plan.plan!!.cost?.value?.toRs()} rental"
        } else {
            plan.finalPlanPrice?.let {
                "$preview | ${it.discountedPrice.toRs()} rental"
            }
                ?: preview
        }
        return preview
    }


    /**
     * Removed services are handled before bundled plans, so both placeholders are complete before
     * the result is assembled.
     */
    fun buildPreviewData(
        existingPlan: ExistingPlan?, softBundleValidationReqModel: SoftBundleValidationRequest,
        bundledPlan: BundledPlan?, response: ChangeInBenefitResponse?
    ): ChangePlanPreviewData {

        val planItems by lazy { ArrayList<ChangePlanPreviewItemData>() }
        val removedServiceItems by lazy { ArrayList<ChangePlanPreviewItemData>() }

        val changePlanMap: HashMap<String, ChangePlanPreviewItemData> by lazy { HashMap() }

        val removedServiceMap: HashMap<String, ChangePlanPreviewItemData> by lazy { HashMap() }

        var removedServicePlaceholder: String? = null
        // Only entries whose bundleType is "DEL", ignoring case, are counted as removed. A null
        // services list leaves the removed placeholder null.
        softBundleValidationReqModel.services?.forEach { service ->

            if (service.bundleType.equals("DEL", true)) {
                // The placeholder uses describeRemovedService, while the grouped item below uses
                // describeService, so the two texts differ for the same entry.
                removedServicePlaceholder = if (removedServicePlaceholder == null) {
                    describeRemovedService(service)
                } else {
                    "${removedServicePlaceholder}\n${describeRemovedService(service)}"
                }
                // Entries are grouped by serviceName. Two DEL entries with the same name give one
                // item with count 2 and two description lines joined by a newline.
                if (removedServiceMap.containsKey(service.serviceName)) {
                    removedServiceMap[service.serviceName]?.description = "${removedServiceMap[service.serviceName]?.description}" +
                            "\n${describeService(service)}"
                    removedServiceMap[service.serviceName]?.count =
                        removedServiceMap[service.serviceName]?.count!! + 1
                } else {
                    removedServiceMap[service.serviceName] =
                        ChangePlanPreviewItemData(
                            service.serviceName
                        ).apply {
                            description = describeService(service)
                            count = 1
                        }
                }
            }
        }
        var kciCurrentServicePlaceholder: String? = null
        // Each plan of the new bundle is added both to the current-service placeholder and to a
        // lob-keyed group. A null bundledPlan leaves both empty.
        bundledPlan?.plans?.forEach { servicePlan ->

            kciCurrentServicePlaceholder = if (kciCurrentServicePlaceholder == null) {
                "${describeCurrentPlan(servicePlan)}"
            } else {
                "${kciCurrentServicePlaceholder}\n${describeCurrentPlan(servicePlan)}"
            }

            if (changePlanMap.containsKey(servicePlan.lob)) {
                changePlanMap[servicePlan.lob]?.description =
                    "${changePlanMap[servicePlan.lob]?.description}" +
                            "\n${describePlan(servicePlan)}"
                changePlanMap[servicePlan.lob]?.count = changePlanMap[servicePlan.lob]?.count!! + 1
            } else {
                // A plan with a null lob is stored under the empty-string key.
                changePlanMap[servicePlan.lob ?: ""] = ChangePlanPreviewItemData(
                    servicePlan.lob ?: ""
                ).apply {
                    description = describePlan(servicePlan)
                    this.count = 1
                }
            }
        }

        // HashMap iteration order is unspecified, so planItems need not follow the order of
        // bundledPlan.plans.
        changePlanMap.entries.forEach { entry ->
            val benefit =
                response?.serviceBenefits?.find { it.lob == entry.value.lob }?.benefits
            populateChangePlanBenefits(entry.value, benefit)
            planItems.add(entry.value)
        }

        // Removed items get their benefits through the same lookup, but they are passed to
        // populateRemovedOffers.
        removedServiceMap.entries.forEach { entry ->
            val benefit =
                response?.serviceBenefits?.find { it.lob == entry.value.lob }?.benefits
            populateRemovedOffers(entry.value, benefit)

            removedServiceItems.add(entry.value)
        }
        val previous =
            ChangePlanPreviewData(planItems, removedServiceItems, bundledPlan?.bundlePricing?.discountedPrice?.toString() ?: "0.0")
        previous.apply {
            this.kciCurrentServicePlaceholder = kciCurrentServicePlaceholder
            this.kciRemovedServicePlaceholder = removedServicePlaceholder
            // previousPlanDesc stays unset without an existing plan. It joins the family display
            // name and the existing discounted price with " | ".
            existingPlan?.let {
                this.previousPlanDesc =
                    ServiceSubType.displayNameByType(existingPlan.bundleFamily) + " | " + it.bundlePricing?.discountedPrice?.toRs()
            }
            bundledPlan?.let {
                // Falls back to "New Plan" when the bundle family has no display name.
                this.newPlanDesc =
                    (ServiceSubType.displayNameByType(it.bundleFamily ?: "") ?: "New Plan") + " | " + (it.bundlePricing?.discountedPrice?.toRs())
            }
        }

        return previous
    }

}
