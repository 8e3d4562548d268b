package com.cyvobex.utility

import android.content.Context
import android.view.View
import android.widget.Toast

/** A short toast from any context. */
fun Context.showToast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

/** A short toast from a view, in the view's context. */
fun View.showToast(message: String) {
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}
