package unnamed

import android.widget.TextView

/**
 * Sets this view's typeface from the font file of that name in the app's assets (see FontManager).
 */
fun TextView.setFont(fontName: String) {
    FontManager.applyFontName(this, fontName, context)
}
