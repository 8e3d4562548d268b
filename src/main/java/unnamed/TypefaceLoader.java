package unnamed;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/**
 * Typefaces from font files in the app's assets, each loaded once and kept by its path.
 */
public final class TypefaceLoader {

    private static final Map<String, Typeface> CACHE = new HashMap<>();

    private TypefaceLoader() {
    }

    public static Typeface load(Context context, String assetPath) {
        synchronized (CACHE) {
            Typeface typeface = CACHE.get(assetPath);
            if (typeface == null) {
                typeface = Typeface.createFromAsset(context.getApplicationContext().getAssets(), assetPath);
                CACHE.put(assetPath, typeface);
            }
            return typeface;
        }
    }
}
