@file:JvmName("ViewExtensionsKt")

package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat

/**
 * Set bottomMargin to View, converting the given dimension resource to px.
 *
 * @receiver View
 * @param dimenRes
 */
fun View.setMarginBottom(@DimenRes dimenRes: Int) {
    // Throws ClassCastException unless the parent supplies MarginLayoutParams. Reassigning
    // layoutParams requests a new layout so the margin applies.
    val layoutParams = this.layoutParams as ViewGroup.MarginLayoutParams
    layoutParams.bottomMargin = context.getDimensionPx(dimenRes)
    this.layoutParams = layoutParams
}

/**
 * Set end margin to View, converting the given dimension resource to px.
 *
 * @receiver View
 * @param dimenRes
 */
fun View.setMarginEnd(@DimenRes dimenRes: Int) {
    val layoutParams = this.layoutParams as ViewGroup.MarginLayoutParams
    // End is relative and resolves to left or right by layout direction.
    layoutParams.setMarginEnd(context.getDimensionPx(dimenRes))
    this.layoutParams = layoutParams
}

/**
 * Set start margin to View, converting the given dimension resource to px.
 *
 * @receiver View
 * @param dimenRes
 */
fun View.setMarginStart(@DimenRes dimenRes: Int) {
    val layoutParams = this.layoutParams as ViewGroup.MarginLayoutParams
    // Start is relative and resolves to left or right by layout direction.
    layoutParams.setMarginStart(context.getDimensionPx(dimenRes))
    this.layoutParams = layoutParams
}

/**
 * Set topMargin to View, converting the given dimension resource to px.
 *
 * @receiver View
 * @param dimenRes
 */
fun View.setMarginTop(@DimenRes dimenRes: Int) {
    val layoutParams = this.layoutParams as ViewGroup.MarginLayoutParams
    layoutParams.topMargin = context.getDimensionPx(dimenRes)
    this.layoutParams = layoutParams
}

/**
 * A helper method to disable a view input, [View.setEnabled]
 *
 * @receiver View
 */
fun View.disable() {
    this.isEnabled = false
}

/**
 * A helper method to enable a view input, [View.setEnabled]
 *
 * @receiver View
 */
fun View.enable() {
    this.isEnabled = true
}

/**
 * A helper method to get the pixel size of a dimension resource
 *
 * @receiver Context
 * @param dimenRes
 */
fun Context.getDimensionPx(@DimenRes dimenRes: Int): Int {
    // The size is rounded to whole pixels, and a non-zero dimension yields at least 1 px.
    return this.resources.getDimensionPixelSize(dimenRes)
}

/**
 * A helper method to hide a view , [View.setVisibility]
 *
 * @receiver View
 */
fun View.hide() {
    // GONE removes the view from layout, so siblings take its space.
    this.visibility = View.GONE
}

/**
 * A helper method to set a view visibility to invisible, [View.setVisibility]
 *
 * @receiver View
 */
fun View.makeInvisible() {
    // INVISIBLE hides the view but keeps its layout space.
    this.visibility = View.INVISIBLE
}

/**
 * A helper method to set text color, [TextView.setTextColor]
 *
 * @receiver TextView
 * @param colorRes
 */
fun TextView.setTextColorRes(@ColorRes colorRes: Int) {
    // ContextCompat resolves the color against the context's theme on every API level.
    this.setTextColor(ContextCompat.getColor(context, colorRes))
}

/**
 * A helper method to show a view , [View.setVisibility]
 *
 * @receiver View
 */
fun View.show() {
    this.visibility = View.VISIBLE
}
