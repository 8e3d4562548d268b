/*
 * Keeps one version-based cache key per package name for the life of the process. The first
 * request for a package reads its PackageInfo, turns the versionCode into an ObjectKey and stores
 * it. Later requests return the stored key.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public final class AppVersionSignatureProvider {
    private static final ConcurrentMap<String, CacheKey2> signatureCache = new ConcurrentHashMap<>();

    private static PackageInfo fetchPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        }
        catch (PackageManager.NameNotFoundException e) {
            Log.e("AppVersionSignature", "Cannot resolve info for" + context.getPackageName(), e);
        }
        return null;
    }

    private static String versionString(PackageInfo packageInfo) {
        // When the package info can't be read, a fresh random UUID is used instead, so the key
        // differs from any key built from a versionCode.
        return packageInfo != null ? String.valueOf(packageInfo.versionCode) : UUID.randomUUID().toString();
    }

    public static CacheKey2 getSignature(Context context) {
        String packageName = context.getPackageName();
        ConcurrentMap<String, CacheKey2> concurrentMap = signatureCache;
        CacheKey2 key = concurrentMap.get(packageName);
        if (key == null) {
            key = createSignature(context);
            // Two threads may both build a key. putIfAbsent keeps whichever was stored first and
            // the other thread adopts it, so every caller gets the same instance.
            CacheKey2 existing = concurrentMap.putIfAbsent(packageName, key);
            if (existing != null) key = existing;
        }
        return key;
    }

    private static CacheKey2 createSignature(Context context) {
        return (new ObjectKey(versionString(fetchPackageInfo(context))));
    }

}
