package unnamed

import android.content.Context
import android.graphics.Typeface
import android.widget.TextView

/**
 * Sets a text view's typeface from a font file in the app's assets ("fonts/<name>", then
 * "<name>"). Loaded typefaces are kept by name; a font that is not there leaves the view's
 * typeface as it is.
 */
object FontManager {
    private val cache = HashMap<String, Typeface>()

    fun applyFontName(view: TextView, fontName: String, context: Context) {
        val typeface = cache[fontName] ?: load(context, fontName)?.also { cache[fontName] = it }
        if (typeface != null) {
            view.typeface = typeface
        }
    }

    private fun load(context: Context, fontName: String): Typeface? {
        for (path in listOf("fonts/$fontName", fontName)) {
            try {
                return Typeface.createFromAsset(context.assets, path)
            } catch (e: RuntimeException) {
                // not at this path
            }
        }
        return null
    }
}
