/*
 * Holds a feasibility query whose fields all have defaults, so callers set only what they know;
 * cafId alone can change later.
 */
package com.cyvobex.feasibility.domain.datamodel.request

data class NEFeasibilityRequest(
    private val latitude: String? = null,
    private val longitude: String? = null,
    private val city: String? = null,
    private val address: String? = null,
    private val circuitIdList: List<String>? = null,
    private val circuitId: String? = null,
    private val pincode: String? = null,
    var cafId: String? = null,
    private val highRise: Boolean = false
)
