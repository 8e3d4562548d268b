/*
 * Plain data holder for a building; every field is nullable, none defaulted.
 */
package com.cyvobex.feasibility.domain.datamodel.response.common

data class Building(
    val addressString: String?,
    val building: String?,
    val city: String?,
    val id: String?,
    val locality: String?,
    val rsu: String?
)
