/*
 * Wraps the liveness details in a single non-null LIVENESS field.
 */
package com.zalmevex.cocp.data.model

data class UploadPhotoCocpModelFaceAuthResults (
    val LIVENESS: UploadPhotoCocpModelLIVENESS
)
