@file:JvmName("ViewVisibilityFunctionsKt")

package com.zalmevex.apblib.util

import android.view.View

/**
 * setViewVisibility in the form that some Kotlin callers use, with the view as its first argument
 * (the form of CustomExtensionsKt): shows the view, or hides it together with its layout space.
 */
fun setViewVisibility(view: View, isVisible: Boolean) = CustomExtensionsKt.setViewVisibility(view, isVisible)
