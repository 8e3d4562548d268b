/*
 * Holds a result's named attributes as Attribute values, plus extra attributes of any type, under
 * the JSON keys Gson reads.
 */
package com.zalmevex.reverification.enduserverification.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.HashMap

data class Result(

	@field:SerializedName("attributes")
	@field:Expose
	var attributes: HashMap<String, Attribute>? = null,

	@field:SerializedName("extraAttributes")
	@field:Expose
	var extraAttributes: HashMap<String, Any>? = null
)
