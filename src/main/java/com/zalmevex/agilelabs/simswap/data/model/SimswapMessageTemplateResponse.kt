/*
 * Wraps a result string and a SimswapStatus in a ResponseData subclass, and either may be null.
 */
package com.zalmevex.agilelabs.simswap.data.model

import com.library.applicationcontroller.network.bean.ResponseData

data class SimswapMessageTemplateResponse(
    var result: String?,
    var status: SimswapStatus?
) : ResponseData()
