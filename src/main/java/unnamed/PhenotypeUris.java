/*
 * Builds content URIs under the phenotype authority, one per file name, and caches them. The
 * method is synchronized, so the cache check and the insert happen as one step for concurrent
 * callers.
 */
package unnamed;

import android.net.Uri;

public final class PhenotypeUris {
    private static final CompactMap<String, Uri> uriCache = new CompactMap<>();

    public static synchronized Uri getPhenotypeUri(String fileName) {
        Uri uri;
        CompactMapBase hashMap = uriCache;
        uri = (Uri) hashMap.get(fileName);
        if (uri == null) {
            // Percent-encoding keeps slashes and other reserved characters of the name inside one
            // path segment.
            String encode = Uri.encode(fileName);
            StringBuilder sb = new StringBuilder(String.valueOf(encode).length() + 42);
            sb.append("content://com.google.android.gms.phenotype/");
            sb.append(encode);
            uri = Uri.parse(sb.toString());
            hashMap.put(fileName, uri);
        }
        return uri;
    }
}
