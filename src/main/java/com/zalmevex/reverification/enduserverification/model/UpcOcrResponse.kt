/*
 * Maps the status and result JSON keys of an OCR reply onto one ResponseData subclass for Gson.
 */
package com.zalmevex.reverification.enduserverification.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.applicationcontroller.network.bean.ResponseData

/**
 * Both fields default to null, so missing keys leave them null.
 */
data class UpcOcrResponse (@Expose
                       @SerializedName("status") var status : com.zalmevex.reverification.data.Status?=null,
                           @Expose
                           @SerializedName("result") val result: Result?=null
): ResponseData()
