/*
 * Holds five nullable poi_ string fields and a required minLength stored as a Short.
 */
package com.zalmevex.cocp.data.model

data class POIPAODataModel(
    val poi_type:String?,
    val poi_number:String?,
    val poi_issue_date:String?,
    val poi_issue_place:String?,
    val poi_issue_authority:String?,
    val minLength:Short
)
