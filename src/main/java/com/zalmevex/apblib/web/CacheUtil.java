package com.zalmevex.apblib.web;

import android.content.Context;

import java.io.File;

/**
 * Clears the app's cache folder (where the web views keep their pages): files older than the
 * given number of days go, so 0 clears everything.
 */
public final class CacheUtil {

    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    private CacheUtil() {
    }

    public static int clearCache(Context context, int numDays) {
        if (context == null) {
            return 0;
        }
        return clearFolder(context.getCacheDir(), System.currentTimeMillis() - numDays * DAY_MILLIS);
    }

    private static int clearFolder(File dir, long before) {
        int deleted = 0;
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return 0;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                deleted += clearFolder(child, before);
            }
            if (child.lastModified() < before && child.delete()) {
                deleted++;
            }
        }
        return deleted;
    }
}
