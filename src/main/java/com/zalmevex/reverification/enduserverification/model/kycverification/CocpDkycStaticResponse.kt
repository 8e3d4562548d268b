/*
 * Models a server response that Gson can fill, holding a nested Result with two Declarations
 * strings, a message template and two PoaPoiList lists, beside GenericReqResData and Status. Every
 * field defaults to null, so any key missing from the JSON leaves its field null.
 */
package com.zalmevex.reverification.enduserverification.model.kycverification

import com.zalmevex.reverification.data.bean.GenericReqResData
import com.zalmevex.reverification.model.Status
import com.zalmevex.reverification.model.revstaticdata.PoaPoiList
import com.google.gson.annotations.SerializedName

data class CocpDkycStaticResponse(
	val genericReqResData: GenericReqResData? = null,
	val result: Result? = null,
	val status: Status? = null
) {
	data class Result(
		val declarations: Declarations? = null,

		val poiList: kotlin.collections.List<PoaPoiList>? = null,

		val poaList: kotlin.collections.List<PoaPoiList>? = null
	)
	
	/**
	 * The two capitalised fields match JSON keys spelled exactly like them, while
	 * posMessageTemplate is filled from a dotted key named through SerializedName.
	 */
	data class Declarations(
		val DkycCustomerLocal: String? = null,

		val DkycPosLocal: String? = null,

		@SerializedName("cocp.pos.otp.send.message")
		val posMessageTemplate: String? = null

	)
}
