/*
 * Builds the request parameters for a reverification submit, grouping form data, documents,
 * addresses, personal, referee, family and declaration sections under the JSON keys set by
 * SerializedName.
 */
package com.zalmevex.reverification.data.bean

import com.zalmevex.reverification.model.AddressBeanList
import com.zalmevex.reverification.model.DeclarationBean
import com.zalmevex.reverification.model.FamilyDetailBean
import com.zalmevex.reverification.model.PersonalBean
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Several keys differ from property names, such as txnBean for reverificationFormData; the private
 * vars still carry SerializedName keys, and refereeDetailsBean has no default, so every caller
 * must pass it, even as null.
 */
data class RequestParamsSubmit(
        @SerializedName("journey")
        val journey: String? = null,
        @SerializedName("txnBean")
        val reverificationFormData: ReverificationFormData? = null,
        @SerializedName("documentDetailsBeanList")
        val documentDetailsBeanList: List<DocumentDetailsBean>? = null,
        @SerializedName("addressDetailsBeanList")
        private var addressBeanList: ArrayList<AddressBeanList>? = null,
        @SerializedName("personalBean")
        private var personalBean: PersonalBean? = null,
        @SerializedName("refereeDetailsBean")
        val refereeDetailsBean: RefereeDetailsBean?,
        @SerializedName("familyDetailsBeanList")
        private var familyDetailBeanList: List<FamilyDetailBean>? = null,
        @SerializedName("declaration")
        var declaration: List<DeclarationBean>? = null
) : Serializable
