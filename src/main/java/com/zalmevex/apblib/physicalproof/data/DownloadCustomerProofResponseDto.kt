/*
 * Proof-download response pairing the Meta status block with FileData, which holds a
 * Base64-encoded PDF; either may be null.
 */
package com.zalmevex.apblib.physicalproof.data

import com.google.gson.annotations.SerializedName

data class DownloadCustomerProofResponseDto(
    @SerializedName(value = "meta")
    val meta: Meta?,

    @SerializedName(value = "data")
    val data: FileData?
)
