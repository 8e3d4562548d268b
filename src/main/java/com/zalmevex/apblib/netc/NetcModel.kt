/*
 * Gson response model whose payload holds a list of config entries, each carrying a sequence,
 * title, subtitle, icon URL and redirection URL for one NETC option shown by the fragment.
 */
package com.zalmevex.apblib.netc

import com.zalmevex.apblib.dto.CommonResponseDTO
import com.google.gson.annotations.SerializedName

class NetcModel : CommonResponseDTO<NetcModel.DataModel>() {
    data class DataModel(
        @SerializedName("configDetails")
        val configDetails: List<Data>
    )

    data class Data(
        @SerializedName("sequence")
        val sequence: Int,
        @SerializedName("title")
        val title: String,
        @SerializedName("subtitle")
        val subtitle: String,
        @SerializedName("iconUrl")
        val iconUrl: String,
        @SerializedName("redirectionUrl")
        val redirectionUrl: String,
    )
}
