/*
 * Lookup of a Long value by string key, with a settable StringLongPair listener.
 */
package unnamed;

public interface LongValueRepository {
    public void setListener(StringLongPair listener);

    public Long findLongValue(String key);
}
