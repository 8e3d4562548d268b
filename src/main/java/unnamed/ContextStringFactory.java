/*
 * A provider-style factory: get() takes a Context from the provider on each call and builds the
 * string through StringModule.createString. The result goes through Preconditions2.checkNotNull.
 * Nothing is cached, so each call builds a new string.
 */
package unnamed;

import android.content.Context;

public final class ContextStringFactory implements SupplierFactory<String> {
  private final ValueProvider<Context> contextProvider;

  public ContextStringFactory(ValueProvider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    return provideString(contextProvider.get());
  }

  public static ContextStringFactory create(ValueProvider<Context> contextProvider) {
    return new ContextStringFactory(contextProvider);
  }

  public static String provideString(Context context) {
    return Preconditions2.checkNotNull(StringModule.createString(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
