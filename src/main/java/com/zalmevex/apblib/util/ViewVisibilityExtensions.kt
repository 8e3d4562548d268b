@file:JvmName("ViewVisibilityExtensionsKt")

package com.zalmevex.apblib.util

import android.view.View

/**
 * Kotlin's form of CustomExtensionsKt.setViewVisibility (the Java copy of this extension): shows
 * the view, or hides it together with its layout space.
 */
fun View.setViewVisibility(isVisible: Boolean) = CustomExtensionsKt.setViewVisibility(this, isVisible)
