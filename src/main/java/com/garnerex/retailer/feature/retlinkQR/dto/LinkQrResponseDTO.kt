package com.garnerex.retailer.feature.retlinkQR.dto

import com.zalmevex.apblib.dto.CommonResponseDTO

/**
 * The reply of the QR link step. Only its meta block is read (success or failure); the callers
 * take the data as a reply of the same type, so that is how it is parsed.
 */
class LinkQrResponseDTO : CommonResponseDTO<LinkQrResponseDTO>()
