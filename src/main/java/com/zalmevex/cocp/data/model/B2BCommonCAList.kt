/*
 * Serializable record joining a BA's circle, id, name and status with a CA's id, name and status.
 */
package com.zalmevex.cocp.data.model

import java.io.Serializable

data class B2BCommonCAList(
    val baCircle: String,
    val baId: String,
    val baName: String,
    val baStatus: String,
    val caId: String,
    val caName: String,
    val caStatus: String
) : Serializable
