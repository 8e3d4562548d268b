/*
 * Converts URLs to and from strings; deserialize throws MalformedURLException for text that does
 * not form a valid URL.
 */
package unnamed;

import java.net.URL;

class UrlConverter implements Serializer<URL> {
    @Override
    public URL deserialize(String str) throws Exception {
        return new URL(str);
    }

    @Override
    public String serialize(URL url) throws Exception {
        return url.toString();
    }
}
