/*
 * Implemented by holders of data that can be wiped on demand through clearData.
 */
package unnamed;

public interface DataClearable<T> {
    void clearData();
}
