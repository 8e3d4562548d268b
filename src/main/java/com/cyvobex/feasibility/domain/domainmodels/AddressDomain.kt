/*
 * Address candidate in which every field is nullable, including the coordinates and the boundary
 * flag.
 */
package com.cyvobex.feasibility.domain.domainmodels

data class AddressDomain(
    val addressString: String?,
    val city: String?,
    val cityBoundaryBreached: Boolean?,
    val id: String?,
    val latitude: Double?,
    val longitude: Double?,
)
