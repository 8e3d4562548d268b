/*
 * Pairs a required group name with a nullable interaction id; both properties can be reassigned.
 */
package com.zalmevex.cocp.data.model.request

data class GroupNameRequest(var groupName: String, var interactionId: String?) {
}
