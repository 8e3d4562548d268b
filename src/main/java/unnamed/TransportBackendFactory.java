/*
 * Supplies a TransportBackend for a given name through get.
 */
package unnamed;

public interface TransportBackendFactory {
  TransportBackend get(String name);
}
