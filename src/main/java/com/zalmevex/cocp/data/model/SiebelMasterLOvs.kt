/*
 * Groups seven named lists of CommonCOCPLov; only POI_USER is nullable, so callers must allow for
 * it being missing.
 */
package com.zalmevex.cocp.data.model

data class SiebelMasterLOvs(
    val LOA: List<CommonCOCPLov>,

    val POA: List<CommonCOCPLov>,

    val POE: List<CommonCOCPLov>,

    val POI: List<CommonCOCPLov>,

    val SIGNATORY: List<CommonCOCPLov>,

    val POA_USER: List<CommonCOCPLov>,

    val POI_USER: List<CommonCOCPLov>?
)
