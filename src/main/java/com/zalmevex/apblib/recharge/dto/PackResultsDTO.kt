/*
 * Maps a pack-listing response for Gson. The shared response type carries a DataDTO as its
 * payload, DataDTO holds a list of Packs categories, and each category holds its Pack entries.
 * Every field is nullable and defaults to null, so a key missing from the JSON stays null.
 */
package com.zalmevex.apblib.recharge.dto

import android.os.Parcelable
import com.zalmevex.apblib.dto.CommonResponseDTO
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.util.ArrayList

@Parcelize
class PackResultsDTO : CommonResponseDTO<PackResultsDTO.DataDTO>(), Parcelable {

    /**
     * Payload of the response. packs is the list of categories that the browse sheet turns into
     * tabs.
     */
    data class DataDTO(
        @SerializedName("packs")
        var packs: ArrayList<Packs>? = null,
        @SerializedName("paymentChannel")
        var paymentChannel: String? = null
    )

    /**
     * One category of packs. packCategoryName is the text shown on its tab.
     */
    @Parcelize
    class Packs(
        @SerializedName("operatorAlias")
        var operatorAlias: String? = null,
        @SerializedName("circleAlias")
        var circleAlias: String? = null,
        @SerializedName("operatorCategory")
        var operatorCategory: String? = null,
        @SerializedName("packCategoryName")
        var packCategoryName: String? = null,
        @SerializedName("packCategoryAlias")
        var packCategoryAlias: String? = null,
        @SerializedName("pack")
        var pack: ArrayList<Pack>? = null
    ) : Parcelable

    /**
     * A single plan. amount is what the search matches and sorts on, and a pack with a null amount
     * is never matched.
     */
    @Parcelize
    class Pack(
        @SerializedName("amount")
        var amount: Int? = null,
        @SerializedName("talktime")
        var talktime: String? = null,
        @SerializedName("validity")
        var validity: String? = null,
        @SerializedName("description")
        var description: String? = null,
        @SerializedName("priority")
        var priority: Int? = null
    ) : Parcelable
}
