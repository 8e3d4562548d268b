package unnamed;

/**
 * Resource id constant.
 */
public final class WhiteRadiusResources {
  /**
   * This is a compile-time constant, so callers inline the value and must be recompiled if it
   * changes.
   */
  public static final int white_radius = 0x7f0804ca;
}
