/*
 * Pairs an image-match status with its list of per-image match results.
 */
package com.zalmevex.cocp.data.model

import java.util.ArrayList

data class COCPImageMatchResultResponse(
    val status: COCPImageMatchResultStatus,
    val result: ArrayList<ImageMatchResult>
)
