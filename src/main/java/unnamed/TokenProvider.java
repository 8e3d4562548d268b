/*
 * Contract for supplying a token string.
 */
package unnamed;

public interface TokenProvider {
    String getToken();
}
