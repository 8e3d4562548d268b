package com.cyvobex.cart_common.domain

/**
 * The tasks reference is fixed, but the list contents stay mutable.
 */
data class TaskGroups(
    var enabled: Boolean,
    var displayName: String,
    var status: String,
    var isMandatory: Boolean,
    var isVisible: Boolean,
    val tasks: ArrayList<Task>,
    val type: String,
    val numberBlockingCount: Int? = null
) {
    /**
     * The server's notes shown for a group that is scheduled or still open (the task list's
     * status dialog); null when the server sent none.
     */
    var scheduledDescription: String? = null
    var openDescription: String? = null
}
