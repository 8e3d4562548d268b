/*
 * One flat row that puts BA circle, id, name and status beside CA id, name and status, all
 * non-null strings.
 */
package com.zalmevex.cocp.data.model

data class CAList(
        val baCircle: String,
        val baId: String,
        val baName: String,
        val baStatus: String,
        val caId: String,
        val caName: String,
        val caStatus: String
)
