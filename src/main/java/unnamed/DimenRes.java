/*
 * Holds integer identifiers for dimension resources as static constants, grouped by prefix: compat
 * buttons and notifications, fast-scroll bars, and item touch helpers. Callers use the numbers as
 * given, and nothing here computes them.
 */
package unnamed;

public final class DimenRes {
  public static final int compat_button_inset_horizontal_material = 2131166225;
  public static final int compat_button_inset_vertical_material = 2131166226;
  public static final int compat_button_padding_horizontal_material = 2131166227;
  public static final int compat_button_padding_vertical_material = 2131166228;
  public static final int compat_control_corner_material = 2131166229;
  public static final int compat_notification_large_icon_max_height = 2131166230;
  public static final int compat_notification_large_icon_max_width = 2131166231;
  /**
   * These four have no initializer in the declaration, so they are not compile-time constants.
   * Code in other classes reads them from this class at run time instead of copying the value in,
   * and the static block below must assign each one exactly once.
   */
  public static final int fastscroll_default_thickness;
  public static final int fastscroll_margin;
  public static final int fastscroll_minimum_range;
  public static final int item_touch_helper_max_drag_scroll_per_frame;
  public static final int item_touch_helper_swipe_escape_max_velocity = 2131166503;
  public static final int item_touch_helper_swipe_escape_velocity = 2131166504;
  public static final int notification_action_icon_size = 2131167010;
  public static final int notification_action_text_size = 2131167011;
  public static final int notification_big_circle_margin = 2131167012;
  public static final int notification_content_margin_start = 2131167013;
  public static final int notification_large_icon_height = 2131167014;
  public static final int notification_large_icon_width = 2131167015;
  public static final int notification_main_column_padding_top = 2131167016;
  public static final int notification_media_narrow_margin = 2131167017;
  public static final int notification_right_icon_size = 2131167018;
  public static final int notification_right_side_padding_top = 2131167019;
  public static final int notification_small_icon_background_padding = 2131167020;
  public static final int notification_small_icon_size_as_large = 2131167021;
  public static final int notification_subtext_size = 2131167022;
  public static final int notification_top_pad = 2131167023;
  public static final int notification_top_pad_large_text = 2131167024;

  static {
    fastscroll_default_thickness = 2131166408;
    fastscroll_margin = 2131166409;
    fastscroll_minimum_range = 2131166410;
    item_touch_helper_max_drag_scroll_per_frame = 2131166502;
  }
}
