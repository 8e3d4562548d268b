/*
 * Holds a list of DataItemGroup entries plus noOfGroup, a separate String that is not computed
 * from the list.
 */
package com.zalmevex.cocp.data.model

data class GroupList(
    val data: List<DataItemGroup>,
    val noOfGroup: String
)
