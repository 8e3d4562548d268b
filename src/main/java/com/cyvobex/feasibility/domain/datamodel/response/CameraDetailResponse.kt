/*
 * Reads the JSON key XSAFE into a catalog plan's Xsafe response.
 */
package com.cyvobex.feasibility.domain.datamodel.response

import com.google.gson.annotations.SerializedName

data class CameraDetailResponse(
    @SerializedName("XSAFE")val xSafeData: CatalogPlanResponse.XsafeResponse
)
