/*
 * Eager singleton holding a ComponentRegistry2 and an AuxiliaryStore, both created at class load;
 * only the registry is reachable from outside.
 */
package unnamed;

public final class RegistryHolder {
  private final ComponentRegistry2 registry = new ComponentRegistry2();

  private final AuxiliaryStore auxiliary = new AuxiliaryStore();

  private static RegistryHolder instance = new RegistryHolder();

  private RegistryHolder() {}

  private static synchronized RegistryHolder getInstance() {
    return instance;
  }

  public static ComponentRegistry2 getRegistry() {
    return getInstance().registry;
  }

}
