/*
 * Pairs an optional building list with an optional network element list; either may be null rather
 * than empty.
 */
package com.cyvobex.feasibility.domain.datamodel.response

import com.cyvobex.feasibility.domain.datamodel.response.common.Building
import com.cyvobex.feasibility.domain.datamodel.response.common.NetworkElement

data class BuildingAndNEResponse(
    val buildingList: List<Building>?,
    val networkElementList: List<NetworkElement>?
)
