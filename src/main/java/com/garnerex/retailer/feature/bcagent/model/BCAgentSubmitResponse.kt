package com.garnerex.retailer.feature.bcagent.model

import com.zalmevex.apblib.dto.CommonResponseDTO

/**
 * The reply to a submitted visitor entry. Only its meta block and auth status are read.
 */
class BCAgentSubmitResponse : CommonResponseDTO<Any>()
