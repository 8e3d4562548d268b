/*
 * Bundles a dialog's text, button labels, cancel flag, callbacks and gravity; every field has a
 * default, so callers set only what differs.
 */
package com.cyvobex.kyc.data.models

data class DialogData(
    val title: String? = null, val message: String? = null,
    val positiveText: String? = "OK", val negativeText: String? = null,
    val isCancellable: Boolean = false, val positiveAction: () -> Unit = {},
    val negativeAction: () -> Unit = {}, val gravity: Int = 0x11
)
