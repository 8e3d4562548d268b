/*
 * Gson-mapped pair of optional strings read from the JSON keys POS and CUST.
 */
package com.zalmevex.reverification.data.bean

import com.google.gson.annotations.SerializedName

data class Declarations(

    @SerializedName("POS")
    val pOS: String? = null,


    @SerializedName("CUST")
    val cUST: String? = null

)
