/*
 * Provider that asks the given module for a Utility on each get call. A null result from the
 * module is rejected by the null check.
 */
package unnamed;

import com.cyvobex.utility.Utility;

public final class UtilityFactory implements Factory<Utility> {
  private final AppModule2 module;

  public UtilityFactory(AppModule2 module) {
    this.module = module;
  }

  @Override
  public Utility get() {
    return provideUtility(module);
  }

  public static UtilityFactory create(AppModule2 module) {
    return new UtilityFactory(module);
  }

  /**
   * Static form of get, callable with a module and no factory instance.
   */
  public static Utility provideUtility(AppModule2 instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideUtility());
  }
}
