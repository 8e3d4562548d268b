package unnamed;

import android.graphics.Typeface;

/**
 * Told when the font that a TextAppearance fetches is ready (synchronous is true when it was
 * already resolved) or could not be had (reason as ResourcesCompat.FontCallback reports it).
 */
public interface TypefaceCallback {

    void onTypefaceReady(Typeface typeface, boolean synchronous);

    void onTypefaceFailed(int reason);
}
