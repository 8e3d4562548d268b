/*
 * Carries a single Boolean result, allowed, with no other fields or logic.
 */
package com.zalmevex.cocp.data.model

data class CABASuccessResponseBean(
        val allowed: Boolean
)
