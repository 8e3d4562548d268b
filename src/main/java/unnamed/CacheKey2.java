/*
 * Cache-key contract: value equality, matching hashes, and feeding the key into a MessageDigest,
 * with a shared UTF_8 charset.
 */
package unnamed;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public interface CacheKey2 {
    Charset UTF_8 = Charset.forName("UTF-8");

    @Override
    boolean equals(Object obj);

    @Override
    int hashCode();

    void updateDigest(MessageDigest messageDigest);
}
