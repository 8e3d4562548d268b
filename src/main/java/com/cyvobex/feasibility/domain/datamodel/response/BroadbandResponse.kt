package com.cyvobex.feasibility.domain.datamodel.response

import com.cyvobex.utility.BaseResponse

/**
 * it's a wrapper class where data payload refer from [BroadbandData] and
 * metadata payload refer from [BaseResponse]
 * **/
data class BroadbandResponse(
    val data: BroadbandData
) : BaseResponse()
