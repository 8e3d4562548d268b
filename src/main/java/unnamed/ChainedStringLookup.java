package unnamed;

class ChainedStringLookup implements EnvironmentSource {
  private ConverterContext primary;
  private EnvironmentSource fallback;
  /**
   * Constructs the lookup that chains the two lookup instances together.
   * @param primary the first lookup
   * @param fallback the second lookup
   */
  public ChainedStringLookup(ConverterContext primary, EnvironmentSource fallback) {
    this.primary = primary;
    this.fallback = fallback;
  }

  @Override
  public String lookup(String key) {
    // A non-null primary result wins and is returned via toString(). Only null falls through to
    // the fallback.
    Object obj = primary.resolve(key);
    if (obj != null) {
      return obj.toString();
    }
    return fallback.lookup(key);
  }
}
