/*
 * Pairs an upload-photo result object with its status object.
 */
package com.zalmevex.cocp.data.model

data class UploadPhotoCocpModel(
    val result: UploadPhotoCocpModelResult,
    val status: UploadPhotoCocpModelStatus
)
