/*
 * Response whose data holds a list of category names, carried inside the shared CommonResponseDTO
 * wrapper.
 */
package com.garnerex.retailer.feature.myearnings.dto

import com.zalmevex.apblib.dto.CommonResponseDTO
import com.google.gson.annotations.SerializedName

class FiltersResponse : CommonResponseDTO<FiltersResponse.DataDTO>() {

    data class DataDTO(
        @SerializedName("categoriesList")
        val categoriesList: ArrayList<String>,

        )
}
