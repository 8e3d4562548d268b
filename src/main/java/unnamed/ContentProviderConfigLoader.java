/*
 * Loads key/value string pairs from a content provider URI into a cached map and serves them as
 * flags, with one shared loader per URI. getInstance creates a loader and registers its observer
 * the first time a URI is requested. getFlag reads through getValues, which loads the whole table
 * once and keeps it until invalidate clears it. invalidate drops the cache, calls
 * PhenotypeFlag.invalidate and runs the listeners. unregisterAll detaches each loader's observer
 * and empties the registry.
 */
package unnamed;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.StrictMode;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class ContentProviderConfigLoader implements FlagSource {
    private static final String[] PROJECTION = new String[]{"key", "value"};
    /**
     * Registry holding one loader per URI, guarded by the class monitor in getInstance and
     * unregisterAll.
     */
    private static final Map<Uri, ContentProviderConfigLoader> INSTANCES = new ArrayMap<>();
    private final ContentResolver resolver;
    private final Uri uri;
    /**
     * Registered on the URI in the constructor and removed again in unregisterAll.
     */
    private final ContentObserver contentObserver = new SettingsChangeObserver(this, null);
    private final Object lock = new Object();
    /**
     * Callbacks that invalidate runs in list order while holding this object's monitor.
     */
    private final List<Task2> listeners = new ArrayList<>();
    /**
     * Volatile so that the unlocked first read in getValues sees a map published under lock. Null
     * means the values were never loaded, were cleared, or the last load failed.
     */
    private volatile Map<String, String> cachedValues;


    private ContentProviderConfigLoader(ContentResolver resolver, Uri uri) {
        this.resolver = resolver;
        this.uri = uri;
        // If registration throws SecurityException, getInstance catches it, caches nothing and
        // returns null.
        resolver.registerContentObserver(uri, false, contentObserver);
    }

    public static ContentProviderConfigLoader getInstance(ContentResolver cr, Uri uri) {
        ContentProviderConfigLoader phenotypeContentObserver;
        synchronized (ContentProviderConfigLoader.class) {
            Map<Uri, ContentProviderConfigLoader> map = INSTANCES;
            phenotypeContentObserver = map.get(uri);
            // Only the first call for a URI builds a loader. Later calls get that same loader even
            // if they pass a different resolver.
            if (phenotypeContentObserver == null) {
                try {
                    phenotypeContentObserver = new ContentProviderConfigLoader(cr, uri);
                    try {
                        map.put(uri, phenotypeContentObserver);
                    } catch (SecurityException unused) {
                    }
                } catch (SecurityException unused) {
                }
            }
        }
        return phenotypeContentObserver;
    }

    /**
     * Double-checked: the fast path reads the volatile field without locking, and only a miss
     * takes the lock and re-checks, so two threads do not both query the provider.
     */
    private final Map<String, String> getValues() {
        Map<String, String> values = cachedValues;
        if (values == null) {
            synchronized (lock) {
                values = cachedValues;
                if (values == null) {
                    values = loadValues();
                    cachedValues = values;
                }
            }
        }
        // When loadValues fails it returns null. Nothing is cached, the caller gets an empty map,
        // and the next call tries to load again.
        return values != null ? values : Collections.emptyMap();
    }

    private final Map<String, String> loadValues() {
        // Permits disk reads on this thread for the query. The caller's policy is restored in the
        // finally block.
        StrictMode.ThreadPolicy callingPolicy = StrictMode.allowThreadDiskReads();
        try {
            return BinderUtils.callWithClearedIdentity(() -> {
                Cursor cursor = resolver.query(uri, PROJECTION, null, null, null);
                if (cursor == null) {
                    return Collections.emptyMap();
                }
                try {
                    int count = cursor.getCount();
                    if (count == 0) {
                        return Collections.emptyMap();
                    } else {
                        Map<String, String> values;
                        // Up to 256 rows go into an ArrayMap. Larger tables use a HashMap sized to
                        // the row count with load factor 1.0. For example, 300 rows give a
                        // 512-slot table and no rehash.
                        if (count <= 256) {
                            values = new ArrayMap<>(count);
                        } else {
                            values = new HashMap<>(count, 1.0f);
                        }
                        while (cursor.moveToNext()) {
                            // Column 0 is the key and column 1 the value, as in PROJECTION. A
                            // duplicate key keeps the later row's value.
                            values.put(cursor.getString(0), cursor.getString(1));
                        }
                        return values;
                    }
                } finally {
                    // Closes the cursor even when reading throws.
                    cursor.close();
                }
            });
        } catch (SecurityException | SQLiteException | IllegalStateException unused) {
            Log.e("ConfigurationContentLoader", "PhenotypeFlag unable to load ContentProvider, using default values");
            return null;
        } finally {
            StrictMode.setThreadPolicy(callingPolicy);
        }
    }

    /**
     * Static synchronized already holds the class monitor, so the inner block re-enters the same
     * lock.
     */
    static synchronized void unregisterAll() {
        synchronized (ContentProviderConfigLoader.class) {
            Map<Uri, ContentProviderConfigLoader> map;
            map = INSTANCES;
            for (ContentProviderConfigLoader presetValueHashMap : map.values()) {
                ContentResolver contentResolver = presetValueHashMap.resolver;
                contentResolver.unregisterContentObserver(presetValueHashMap.contentObserver);
            }
            // After clearing, the next getInstance for any URI builds and registers a fresh
            // loader.
            map.clear();
        }
    }

    /**
     * Clears the cache under lock so the next getFlag reloads from the provider. The listeners
     * then run under this object's monitor, which is a separate lock.
     */
    public final void invalidate() {
        synchronized (lock) {
            cachedValues = null;
            PhenotypeFlag.invalidate();
        }
        synchronized (this) {
            Iterator<Task2> iterator = listeners.iterator();
            while (iterator.hasNext()) {
                iterator.next().run();
            }
        }
    }

    @Override
    public final Object getFlag(String str) {
        // Returns the stored string, or null when the key is absent or loading failed.
        return getValues().get(str);
    }
}
