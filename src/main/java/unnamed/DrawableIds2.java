/*
 * Holds integer resource ids for drawables as static fields, named so that code can refer to a
 * drawable by symbol.
 */
package unnamed;

public final class DrawableIds2 {
  public static final int checked_icon = 0x7f0f0005;

  /**
   * Assigned in the static block and not at the declaration, so this is not a compile-time
   * constant. Callers read it at run time, and it cannot be used as a switch case label.
   */
  public static final int circle_strong;

  public static final int federal_sdk_ic_finger_print = 0x7f0f000b;

  public static final int federal_sdk_logo_fed_bank = 0x7f0f000c;

  public static final int ic_glow = 0x7f0f0017;

  public static final int ic_launcher = 0x7f0f0019;

  public static final int ic_launcher_round = 0x7f0f001a;

  public static final int ic_thumb_scan = 0x7f0f0026;

  public static final int retailer_ic_green_right = 0x7f0f0037;

  public static final int solvitec_sdk_federal_icon = 0x7f0f003b;

  public static final int solvitec_sdk_ic_finger_print = 0x7f0f003c;

  public static final int unchecked_icon = 0x7f0f003f;

  static {
    circle_strong = 0x7f0f0006;
  }
}
