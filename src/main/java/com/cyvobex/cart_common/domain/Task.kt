/*
 * Describes one task, its flags and its owning sub-item; status alone is a var, so it can change
 * without copying.
 */
package com.cyvobex.cart_common.domain

data class Task(
    val enabled: Boolean,
    val taskId: String,
    val name: String,
    var status: String,
    val isMandatory: Boolean,
    val isVisible: Boolean,
    val isParent: Boolean? = false,
    val cartSubItemId: String?,
    val connectionType: String?,
    val errorMsg: String? = null,
    val clob: XsafeClobDetail? = null
)
