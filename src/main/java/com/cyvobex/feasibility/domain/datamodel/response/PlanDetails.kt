/*
 * Pairs a plan detail name with its value, both non-null strings.
 */
package com.cyvobex.feasibility.domain.datamodel.response

data class PlanDetails(val name: String, val value: String)
