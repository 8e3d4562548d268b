/*
 * Bundles a CAF number, interaction and lead IDs with the MsisdnDetail entries; all required.
 */
package com.zalmevex.cocp.data.model.request

import com.zalmevex.cocp.data.model.MsisdnDetail

data class SimDeliveryRequest(
    val cafNumber: String,
    val connectionDetails: List<MsisdnDetail>,
    val interactionId: String,
    val leadId: String
)
