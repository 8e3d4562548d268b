/*
 * Exposes one shared SharedService, at first a DefaultSharedService built with null, through a
 * volatile static field.
 */
package unnamed;

/**
 * Holder class for the instance.
 */
public final class InstanceHolder2 {

  private static final SharedService defaultInstance = new DefaultSharedService(null);

  private static volatile SharedService instance = defaultInstance;

  public static SharedService getInstance() {
    return instance;
  }
}
