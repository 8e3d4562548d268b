package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.os.CancellationSignal;
import android.os.Handler;

import androidx.core.content.res.FontResourcesParserCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.provider.FontsContractCompat;

/**
 * Chooses one platform implementation when the class loads, and caches typefaces created from
 * resources under a string key.
 */
public class TypefaceCompatHelper {
    private static TypefaceCompatBaseImpl impl;
    private static final SimpleLruCache<String,Typeface> typefaceCache;

    // Relays font request results to the resources font callback.
    public static class FontCallbackAdapter extends FontsContractCompat.FontRequestCallback {

        private ResourcesCompat.FontCallback callback;

        public FontCallbackAdapter(ResourcesCompat.FontCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onTypefaceRequestFailed(int reason) {
            if (this.callback!=null) {
                this.callback.onFontRetrievalFailed(reason);
            }
        }

        @Override
        public void onTypefaceRetrieved(Typeface typeface) {
            if (this.callback!=null) {
                this.callback.onFontRetrieved(typeface);
            }
        }

    }

    static {
        // Checked from the newest API down. API 24 also needs isSupported, or it falls through to
        // the API 21 implementation.
        if (Build.VERSION.SDK_INT >= 29) {
            impl = new TypefaceCompatApi29Impl();
        } else if (Build.VERSION.SDK_INT >= 28) {
            impl = new CompatTypefaceCreator();
        } else if (Build.VERSION.SDK_INT >= 26) {
            impl = new TypefaceCompatApi26Impl();
        } else if (Build.VERSION.SDK_INT >= 24 && TypefaceCompatApi24Impl.isSupported()) {
            impl = new TypefaceCompatApi24Impl();
        } else if (Build.VERSION.SDK_INT >= 21) {
            impl = new TypefaceCompatApi21Impl();
        } else {
            impl = new TypefaceCompatBaseImpl();
        }

        // The cache holds 16 entries.
        typefaceCache = new SimpleLruCache<>(16);
    }

    public static Typeface createTypeface(Context context, Typeface typeface, int style) {
        if (context == null) {
            throw new IllegalArgumentException("Context cannot be null");
        } else {
            // Below API 21, a matching system font entry is tried first, and Typeface.create is
            // the fallback when there is none.
            if (Build.VERSION.SDK_INT < 21) {
                Typeface tempTypeface = createFromSystemFont(context, typeface, style);
                if (tempTypeface!=null) {
                    return tempTypeface;
                }
            }

            return Typeface.create(typeface, style);
        }
    }

    /**
     *  Create a Typeface from a font family resource entry and cache it when created.
     *
     * @param callback Notified of the result when not null.
     * @param isBlocking Selects the blocking fetch strategy and timeout of a provider entry.
     */
        public static Typeface createFromFamilyResult(Context context, FontResourcesParserCompat.FamilyResourceEntry result, Resources resources, int id, String family, int weight,
                                                  int style, ResourcesCompat.FontCallback callback, Handler handler, boolean isBlocking) {
        Typeface typeface;
        // For a provider entry, the c() string goes to createFromName first. A non-null result is
        // reported and returned without a font request and without caching.
        if (result instanceof FontResourcesParserCompat.ProviderResourceEntry) {
                FontResourcesParserCompat.ProviderResourceEntry providerResources = (FontResourcesParserCompat.ProviderResourceEntry) result;
            Typeface cached = createFromName(providerResources.c());
            if (cached != null) {
                if (callback != null) {
                    callback.callbackSuccessAsync(cached, handler);
                }

                return cached;
            } else {
                boolean createMissingResource;
                int timeout;
                Handler wrappedHandler;
                FontCallbackAdapter wrappedCallback;
                // When blocking, a missing resource is created only if a() is zero. Otherwise it
                // is created only when there is no callback.
                if (isBlocking) {
                    if (providerResources.a() != 0) {
                        createMissingResource = false;
                    } else {
                        createMissingResource = true;
                    }
                } else {
                    createMissingResource = callback == null;
                }

                if (isBlocking) {
                    // Blocking uses the d() timeout, and non-blocking passes -1.
                    timeout = providerResources.d();
                } else {
                    timeout = -1;
                }

                wrappedHandler = ResourcesCompat.FontCallback.getHandler(handler);
                // The adapter ignores results when callback is null.
                wrappedCallback = new FontCallbackAdapter(callback);
                typeface = FontsContractCompat.requestFont(context, providerResources.b(), style, createMissingResource, timeout, wrappedHandler, wrappedCallback);
            }
        } else {
            // Any entry that is not a provider entry is cast to FontFamilyFilesResourceEntry, so
            // another subtype would throw ClassCastException.
            typeface = impl.createFromResourceEntry(context, (FontResourcesParserCompat.FontFamilyFilesResourceEntry) result, resources, style);
            if (callback != null) {
                if (typeface != null) {
                    callback.callbackSuccessAsync(typeface, handler);
                } else {
                    // A null typeface is reported to the callback with reason -3.
                    callback.callbackFailAsync(-3, handler);
                }
            }
        }

        // Only non-null results are cached, under the same key that getCachedTypeface builds.
        if (typeface != null) {
            typefaceCache.put(createResourceKey(resources, id, family, weight, style), typeface);
        }

        return typeface;
    }

    /**
     * Create a Typeface from a font resource file and cache it when created.
     *
     * @param id        Resource id of the font.
     * @param name      Name used for the cache key.
     * @param style     Typeface's style.
     */
    public static Typeface createFromResourceFile(Context context, Resources resources, int id, String name, int weight, int style) {
        Typeface typeface = impl.createFromResourceFile(context, resources, id, name, style);
        if (typeface != null) {
            String key = createResourceKey(resources, id, name, weight, style);
            typefaceCache.put(key, typeface);
        }
        return typeface;
    }

    /**
     * Package "com.app", name "roboto", weight 400, id 2131230720 and style 0 give
     * "com.app-roboto-400-2131230720-0". A null name appends "null".
     */
    private static String createResourceKey(Resources resources, int id, String name, int weight, int style) {
        StringBuilder builder = new StringBuilder(resources.getResourcePackageName(id));
        builder.append('-');
        builder.append(name);
        builder.append('-');
        builder.append(weight);
        builder.append('-');
        builder.append(id);
        builder.append('-');
        builder.append(style);

        return builder.toString();
    }

    /**
     * The third argument is a style and is passed as the entry style.
     */
    private static Typeface createFromSystemFont(Context context, Typeface typeface, int weight) {
        Typeface tempTypeface;

        FontResourcesParserCompat.FontFamilyFilesResourceEntry targetResultEntry = impl.findResourceEntry(typeface);
        if (targetResultEntry == null) {
            return null;
        } else {
            tempTypeface = impl.createFromResourceEntry(context, targetResultEntry, context.getResources(), weight);
            return tempTypeface;
        }
    }

    /**
     * Returns null for a null or empty name, or when the result equals the default normal
     * typeface, so an unknown family does not count as found.
     */
    private static Typeface createFromName(String name) {
        Typeface tempTypeface = null;

        if (name != null && !name.isEmpty()) {
            Typeface target = Typeface.create(name, Typeface.NORMAL);
            Typeface notTarget = Typeface.create(Typeface.DEFAULT,Typeface.NORMAL);
            if (target != null && !target.equals(notTarget)) {
                return target;
            }
        }

        return tempTypeface;
    }

    /**
     * Create a Typeface instance from font infos.
     *
     * @param context A {@link Context} instance
     * @param cancellationSignal An optional {@link android.os.CancellationSignal} instance.
     * @param fonts The font infos.
     * @param style A desired characteristic value of Typeface.
     */
    public static Typeface createFromFontInfo(Context context, CancellationSignal cancellationSignal, FontsContractCompat.FontInfo[] fonts, int style) {
        return impl.createFromFontInfo(context,cancellationSignal,fonts,style);
    }

    /**
     * Returns a cached Typeface if it exists.
     * @param id Resource id used for the cache key.
     * @param name Family name used for the cache key.
     * @param weight Weight used for the cache key.
     * @param style Style used for the cache key.
     *
     * @return The cached Typeface, or {@code null} if none is found.
     */
    public static Typeface getCachedTypeface(Resources resources, int id, String name, int weight, int style) {
        // Hits only when the same five values are used as when the typeface was created.
        String key = createResourceKey(resources, id, name, weight, style);
        Typeface tempTypeface = typefaceCache.get(key);

        return tempTypeface;
    }

}
