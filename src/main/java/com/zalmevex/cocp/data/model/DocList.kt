/*
 * Groups CommonData lists under five fixed keys; unlike the neighbouring models, none of them is
 * nullable.
 */
package com.zalmevex.cocp.data.model

data class DocList(
    val POA: List<CommonData>,
    val POE: List<CommonData>,
    val POI: List<CommonData>,
    val OTHER: List<CommonData>,
    val KDM: List<CommonData>
)
