/*
 * Ties an account's existing plan to its service instances, extending HomePlans.
 */
package com.cyvobex.cart_common.domain.sharedmodels

data class ServicePlan(
    val accountId: String,
    val existingPlan: HomePlans.Plan,
    val rtn: String,
    val uniqueIdentifier: String,
    val parentSi: String?,
    val homesId: String?,
    val siList: List<Si>?,
) : HomePlans()
