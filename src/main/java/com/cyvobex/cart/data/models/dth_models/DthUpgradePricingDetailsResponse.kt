/*
 * Wraps a DthUpgradePricingDetails payload in data and extends TimedMetadataResponse.
 */
package com.cyvobex.cart.data.models.dth_models

import unnamed.TimedMetadataResponse

data class DthUpgradePricingDetailsResponse(
    val data : DthUpgradePricingDetails) : TimedMetadataResponse()
