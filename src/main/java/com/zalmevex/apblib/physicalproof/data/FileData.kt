/*
 * Holds the downloaded document as a Base64 string under pdfBase64, possibly null.
 */
package com.zalmevex.apblib.physicalproof.data

import com.google.gson.annotations.SerializedName

data class FileData(
    @SerializedName(value = "pdfBase64")
    var pdfBase64: String?
)
