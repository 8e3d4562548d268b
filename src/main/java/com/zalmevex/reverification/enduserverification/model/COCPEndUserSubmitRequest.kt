/*
 * Holds an end-user reverification submission as one Serializable value. Gson maps several
 * properties to other JSON keys: transactionData, documentList, addressList, personalData,
 * declaration and mnpData.
 */
package com.zalmevex.reverification.enduserverification.model

import com.zalmevex.reverification.data.bean.DocumentDetailsBean
import com.zalmevex.reverification.data.bean.ReverificationFormData
import com.zalmevex.reverification.model.AddressBeanList
import com.zalmevex.reverification.model.DeclarationBean
import com.zalmevex.reverification.model.PersonalBean
import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

/**
 * Every property defaults to null, so keys missing from the JSON stay null and readers must
 * null-check each one. addressBeanList, personalBean and declaration are var and can be replaced
 * after construction, while the rest stay fixed. Java serialization of this object also needs each
 * non-null nested value to be serializable.
 */
data class COCPEndUserSubmitRequest(
    @SerializedName("journey")
    val journey: String? = null,
    @SerializedName("transactionData")
    val reverificationFormData: ReverificationFormData? = null,
    @SerializedName("documentList")
    val documentDetailsBeanList: List<DocumentDetailsBean>? = null,
    @SerializedName("addressList")
    var addressBeanList: ArrayList<AddressBeanList>? = null,
    @SerializedName("personalData")
    var personalBean: PersonalBean? = null,
    @SerializedName("declaration")
    var declaration: List<DeclarationBean>? = null,
    @SerializedName("mnpData")
    val mnpDetails: MnpDetails? = null
) : Serializable
