/*
 * Models a URL as separate parts: scheme, user info, host, port, decoded path segments and
 * fragment. Parsing goes from string to java.net.URL to the private constructor, which decodes
 * parts and hands the query string, together with this, to FormEncodedParser.populate. toUrlString
 * reverses this, escaping each part and writing the inherited entrySet() as the query. equals,
 * hashCode, toString and resolve all go through toUrlString.
 */
package unnamed;

import com.google.android.gms.internal.firebase_ml.zzjf;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class GenericUrl extends zzjf {
    /**
     * Used only to escape the fragment in toUrlString.
     */
    private static final TextEscaper ESCAPER = new PercentTextEscaper("=&-_.!~*'()@:$,;/?:", false);
    static void appendQuery(
            Set<Map.Entry<String, Object>> set, StringBuilder urlBuilder) {
        // first is threaded through appendParam's return value, so only the first parameter
        // written gets '?' and every later one gets '&'. Null values are skipped, and a Collection
        // writes one name=value pair per element. For example, a -> [x, y] and b -> null give
        // ?a=x&a=y when escaping leaves these letters unchanged.
        boolean first = true;
        for (Map.Entry<String, Object> entry : set) {
            Object value = entry.getValue();
            if (value == null) {
                continue;
            }
            String name = UriCodec.escapeQuery(entry.getKey());
            if (value instanceof Collection) {
                for (Object repeatedValue : (Collection<?>) value) {
                    first = appendParam(first, urlBuilder, name, repeatedValue);
                }
                continue;
            }
            first = appendParam(first, urlBuilder, name, value);
        }
    }

    private static boolean appendParam(
            boolean first, StringBuilder urlBuilder, String name, Object value) {
        if (first) {
            first = false;
            urlBuilder.append('?');
        } else {
            urlBuilder.append('&');
        }
        urlBuilder.append(name);
        String stringValue = UriCodec.escapeQuery(value.toString());
        // An empty escaped value writes the bare name with no '='.
        if (stringValue.length() != 0) {
            urlBuilder.append('=').append(stringValue);
        }
        return first;
    }
    private static List<String> splitPath(String encodedPath) {
        // A null or empty path gives null rather than an empty list, which toUrlString treats as
        // no path at all.
        if (encodedPath == null || encodedPath.length() == 0) {
            return null;
        }
        List<String> result = new ArrayList<>();
        boolean hasMorePathSegments = true;
        // Splits on every '/', so a leading slash gives an empty first segment and a trailing one
        // gives an empty last segment: "/a/b/" gives ["", "a", "b", ""] before decoding.
        for (int pathOffset = 0; hasMorePathSegments; ) {
            int nextSlash = encodedPath.indexOf('/', pathOffset);
            hasMorePathSegments = nextSlash != -1;
            String pathSegment = hasMorePathSegments
                    ? encodedPath.substring(pathOffset, nextSlash) : encodedPath.substring(pathOffset);
            result.add(UriCodec.decode(pathSegment));
            pathOffset = nextSlash + 1;
        }
        return result;
    }
    private static URL toUrl(String encodedUrl) {
        try {
            return new URL(encodedUrl);
        } catch (MalformedURLException e) {
            // Malformed input becomes an unchecked IllegalArgumentException that carries the
            // original as its cause.
            throw new IllegalArgumentException(e);
        }
    }
    private String scheme;
    private String userInfo;
    private String host;
    /**
     * -1 means no port, the same value java.net.URL.getPort() gives when none is set.
     */
    private int port = -1;
    private List<String> pathSegments;
    private String fragment;

    public GenericUrl() {}

    public GenericUrl(String encodedUrl) {
        this(toUrl(encodedUrl));
    }

    public GenericUrl(URL url) {
        this(url.getProtocol(), url.getHost(), url.getPort(), url.getPath(), url.getRef(),
                url.getQuery(), url.getUserInfo());
    }

    private GenericUrl(String scheme, String host, int port, String path, String fragment,
                       String query, String userInfo) {
        // Lowercased with Locale.US, so case mapping does not depend on the default locale; a null
        // scheme fails here with NullPointerException.
        this.scheme = scheme.toLowerCase(Locale.US);
        this.host = host;
        this.port = port;
        this.pathSegments = splitPath(path);
        this.fragment = fragment == null ? null : UriCodec.decode(fragment);
        if (query != null) {
            FormEncodedParser.populate(query, this);
        }
        this.userInfo = userInfo == null ? null : UriCodec.decode(userInfo);
    }

    @Override
    public zzjf a(String fieldName, Object value) {
        return (GenericUrl) super.a(fieldName, value);
    }

    public void clearPath(String pathFragment) {
        // splitPath(null) is null, so this leaves no path at all for toUrlString to write.
        this.pathSegments = splitPath(null);
    }

    @Override
    public zzjf c() {
        try {
            return (GenericUrl) clone();
        } catch (CloneNotSupportedException e) {
            // sneakyThrow throws before it can return; the throw keyword only satisfies Java's
            // rule that this method must return or throw.
            throw sneakyThrow(e);
        }
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        GenericUrl result = (GenericUrl) super.c();
        // A fresh list keeps edits to the clone's path from showing up in this URL.
        if (pathSegments != null) {
            result.pathSegments = new ArrayList<>(pathSegments);
        }
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!super.equals(other) || !(other instanceof GenericUrl)) {
            return false;
        }
        GenericUrl otherGenericUrl = (GenericUrl) other;
        return toUrlString().equals(otherGenericUrl.toUrlString());
    }

    @Override
    public int hashCode() {
        return toUrlString().hashCode();
    }

    public URL resolve(String relativeUrl) {
        try {
            URL base = toUrl(toUrlString());
            return new URL(base, relativeUrl);
        } catch (MalformedURLException e) {
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public String toString() {
        return toUrlString();
    }

    public String toUrlString() {
        StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append(Checks.checkNotNull(scheme)).append("://");
        if (userInfo != null) {
            urlBuilder.append(UriCodec.escapeUserInfo(userInfo)).append('@');
        }
        urlBuilder.append(Checks.checkNotNull(host));
        if (port != -1) {
            urlBuilder.append(':').append(port);
        }
        String authority = urlBuilder.toString();
        StringBuilder pathBuilder = new StringBuilder();
        if (pathSegments != null) {
            for (int i = 0, n = pathSegments.size(); i < n; i++) {
                String pathSegment = pathSegments.get(i);
                // Separators are written even for empty segments, which is how a leading ""
                // segment becomes the leading '/'.
                if (i != 0) {
                    pathBuilder.append('/');
                }
                if (pathSegment.length() != 0) {
                    pathBuilder.append(UriCodec.escapePathSegment(pathSegment));
                }
            }
        }
        appendQuery(entrySet(), pathBuilder);
        if (fragment != null) {
            pathBuilder.append('#').append(ESCAPER.escape(fragment));
        }
        String rest = pathBuilder.toString();
        if (rest.length() != 0) {
            return authority.concat(rest);
        }
        return new String(authority);
    }

    // Rethrows the exception unchanged, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
