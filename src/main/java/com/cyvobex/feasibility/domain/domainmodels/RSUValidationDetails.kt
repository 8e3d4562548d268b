/*
 * Holds RSU availability, speed, DSL technology and FTTH fee; every field has a default.
 */
package com.cyvobex.feasibility.domain.domainmodels

data class RSUValidationDetails(
    val rsuAvailable: Boolean = false,
    val speed: Int = 0,
    val dslTech : String = "",
    val ftthActivationFees : String = "",
)
