/*
 * Two-way text conversion for T; both directions may throw any Exception.
 */
package unnamed;

public interface Serializer<T> {

    String serialize(T t) throws Exception;

    T deserialize(String str) throws Exception;

}
