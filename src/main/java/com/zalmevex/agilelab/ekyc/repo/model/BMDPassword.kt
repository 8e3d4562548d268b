/*
 * Holds a code and a message, and is Java-Serializable so it can be passed whole.
 */
package com.zalmevex.agilelab.ekyc.repo.model

import java.io.Serializable

data class BMDPassword(
    var code: String? = null,
    var message: String? = null
): Serializable
