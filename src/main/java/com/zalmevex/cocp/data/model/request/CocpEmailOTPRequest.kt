/*
 * Holds a single cafNumber declared as var, so it can be reassigned after construction.
 */
package com.zalmevex.cocp.data.model.request

data class CocpEmailOTPRequest(
    var cafNumber: String
)
