package unnamed;

import java.io.IOException;

/**
 * Turns raw response bytes into T. Input that cannot be read is reported as an IOException.
 */
public interface Deserializer<T> {
    /**
     * Deserialize an object from a byte array.
     *
     * @param rawResponseBody The bytes to deserialize from.
     */
    T deserialize(final byte[] rawResponseBody) throws IOException;
}
