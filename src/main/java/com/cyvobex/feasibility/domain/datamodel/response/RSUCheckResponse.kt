/*
 * Wraps a Status together with an RSUNumber result.
 */
package com.cyvobex.feasibility.domain.datamodel.response

import com.cyvobex.utility.Status

data class RSUCheckResponse(val status: Status, val result: RSUNumber) {

    /**
     * Defaults mean not available: rsuAvailable false, speed 0, text fields null.
     */
    data class RSUNumber(
        val rsuAvailable: Boolean = false,
        val speed: Int = 0,
        val dslTech: String? = null,
        val ftthActivationFees: String? = null,
    )
}
