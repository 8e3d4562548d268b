/*
 * Pairs an optional StaticResponse with a data-package Status, and both default to null.
 */
package com.zalmevex.reverification.data.bean

import com.zalmevex.reverification.data.Status

data class StaticResult(
    val result: StaticResponse? = null,
    val status: Status? = null
)
