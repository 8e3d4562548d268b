/*
 * Holds small view helpers for visibility, enabled and checked state, clearing text and errors and
 * paint styling, plus a number mask and a dp-to-pixel conversion. addDivider attaches a decoration
 * whose offset pass reserves space below each item and whose draw pass paints the divider into
 * that space.
 */
@file:JvmName("ViewExtensionsKt2")

package unnamed

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import kotlin.math.roundToInt

fun EditText.resetEditText() {
    clearEditText()
    disableView()
}

fun TextInputLayout.clearErrorIfShown() {
    // Acts only while an error is enabled: the message is nulled first, then the error state is
    // turned off.
    if (isErrorEnabled) {
        error = null
        disableErrorState()
    }
}

fun String.maskNumber(): String {
    var value = ""
    // Keeps the characters from index 6 onward behind six '#' signs, so "12345678" gives
    // "######78"; a string of six or fewer characters gives an empty string.
    value = if (length > 6) {
        "######${this.subSequence(6, length)}"
    } else {
        ""
    }
    return value
}

fun CompoundButton.checkButton() {
    isChecked = true
}

fun EditText.clearEditText() {
    text?.clear()
}

fun TextView.clearTextView() {
    text = ""
}

fun View.disableView() {
    isEnabled = false
}

fun TextInputLayout.disableErrorState() {
    isErrorEnabled = false
}

fun View.enableView() {
    isEnabled = true
}

fun Context.dpToPx(dp: Int): Int {
    val density: Float = this.resources.displayMetrics.density
    // Scales by screen density and truncates, so 3 dp at density 2.75 gives 8.25 and then 8 px.
    return (dp.toFloat() * density).toInt()
}

/**
 * This is a helper function which creates dividers in the recycler view.
 * */
fun RecyclerView.addDivider() {
    // Only linear layouts get a divider, because the divider's orientation is read from the
    // LinearLayoutManager.
    if (layoutManager !is LinearLayoutManager) return

    val decorator = object : DividerItemDecoration(context, (layoutManager as LinearLayoutManager).orientation) {
        private val divider = ContextCompat.getDrawable(this@addDivider.context, R.drawable.divider)!!
        private val bounds = Rect()
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // The last adapter item gets no offset; every other item reserves the divider's height
            // below it.
            if (parent.getChildAdapterPosition(view) == state.itemCount - 1)
                outRect.setEmpty()
            else outRect.set(0, 0, 0, divider.intrinsicHeight)
        }

        override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            canvas.save()
            val left: Int
            val right: Int

            // With clipToPadding, the dividers span the padded area and are clipped to it;
            // otherwise they span the full width.
            if (parent.clipToPadding) {
                left = parent.paddingLeft
                right = parent.width - parent.paddingRight
                canvas.clipRect(
                    left,
                    parent.paddingTop,
                    right,
                    parent.height - parent.paddingBottom
                )
            } else {
                left = 0
                right = parent.width
            }

            // The last visible child gets no divider; each divider fills the bottom of its child's
            // decorated bounds, shifted by translationY so it follows item animations.
            for (i in 0 until parent.childCount - 1) {
                parent.getChildAt(i).also {
                    parent.getDecoratedBoundsWithMargins(it, bounds)
                    val bottom: Int = bounds.bottom + it.translationY.roundToInt()
                    val top: Int = bottom - divider.intrinsicHeight
                    divider.setBounds(left, top, right, bottom)
                    divider.draw(canvas)
                }
            }

            canvas.restore()
        }
    }

    addItemDecoration(decorator)
}

fun View.hideView() {
    visibility = View.GONE
}

fun View.showView() {
    visibility = View.VISIBLE
}

fun TextView.strikeThrough() {
    // ORs the flag in, so paint flags already set, such as underline, stay set.
    paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
}

fun CompoundButton.uncheckButton() {
    isChecked = false
}

fun TextView.underlineText() {
    paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
}
