/*
 * Wraps SIM scanning results keyed by string, with an HTTP status code.
 */
package com.zalmevex.cocp.data.model

import java.util.HashMap

/**
 * errorResponse is typed Any, so readers must cast it.
 */
data class SimScanningMsisdnDetailsResponseBean(
    val errorResponse: Any,
    val httpStatusCode: Int,
    val successResponse: HashMap<String,SimScanningMsisdnSuccessResponse>
)
