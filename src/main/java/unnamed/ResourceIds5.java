/*
 * Holds 122 named int constants in ascending numeric order and has no methods or instance state.
 * No two fields share a value, so code comparing against them can tell every name apart. Most are
 * compile-time constants, which javac copies into each class that reads them, so a changed value
 * reaches only callers that are recompiled. Four pin-view fields are instead filled by the static
 * initializer, so reads of those go through this class at run time.
 */
package unnamed;

public final class ResourceIds5 {

  /**
   * The 78 abc_ names take values from 0x7f0702a0 to 0x7f0702f0. That span holds 81 values, and
   * the three it skips lie between the select dialog and switch entries below.
   */
  public static final int abc_action_bar_content_inset_material = 0x7f0702a0;

  public static final int abc_action_bar_content_inset_with_nav = 0x7f0702a1;

  public static final int abc_action_bar_default_height_material = 0x7f0702a2;

  public static final int abc_action_bar_default_padding_end_material = 0x7f0702a3;

  public static final int abc_action_bar_default_padding_start_material = 0x7f0702a4;

  public static final int abc_action_bar_elevation_material = 0x7f0702a5;

  public static final int abc_action_bar_icon_vertical_padding_material = 0x7f0702a6;

  public static final int abc_action_bar_overflow_padding_end_material = 0x7f0702a7;

  public static final int abc_action_bar_overflow_padding_start_material = 0x7f0702a8;

  public static final int abc_action_bar_stacked_max_height = 0x7f0702a9;

  public static final int abc_action_bar_stacked_tab_max_width = 0x7f0702aa;

  public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f0702ab;

  public static final int abc_action_bar_subtitle_top_margin_material = 0x7f0702ac;

  public static final int abc_action_button_min_height_material = 0x7f0702ad;

  public static final int abc_action_button_min_width_material = 0x7f0702ae;

  public static final int abc_action_button_min_width_overflow_material = 0x7f0702af;

  public static final int abc_alert_dialog_button_bar_height = 0x7f0702b0;

  public static final int abc_alert_dialog_button_dimen = 0x7f0702b1;

  public static final int abc_button_inset_horizontal_material = 0x7f0702b2;

  public static final int abc_button_inset_vertical_material = 0x7f0702b3;

  public static final int abc_button_padding_horizontal_material = 0x7f0702b4;

  public static final int abc_button_padding_vertical_material = 0x7f0702b5;

  public static final int abc_cascading_menus_min_smallest_width = 0x7f0702b6;

  public static final int abc_config_prefDialogWidth = 0x7f0702b7;

  public static final int abc_control_corner_material = 0x7f0702b8;

  public static final int abc_control_inset_material = 0x7f0702b9;

  public static final int abc_control_padding_material = 0x7f0702ba;

  public static final int abc_dialog_corner_radius_material = 0x7f0702bb;

  public static final int abc_dialog_fixed_height_major = 0x7f0702bc;

  public static final int abc_dialog_fixed_height_minor = 0x7f0702bd;

  public static final int abc_dialog_fixed_width_major = 0x7f0702be;

  public static final int abc_dialog_fixed_width_minor = 0x7f0702bf;

  public static final int abc_dialog_list_padding_bottom_no_buttons = 0x7f0702c0;

  public static final int abc_dialog_list_padding_top_no_title = 0x7f0702c1;

  public static final int abc_dialog_min_width_major = 0x7f0702c2;

  public static final int abc_dialog_min_width_minor = 0x7f0702c3;

  public static final int abc_dialog_padding_material = 0x7f0702c4;

  public static final int abc_dialog_padding_top_material = 0x7f0702c5;

  public static final int abc_dialog_title_divider_material = 0x7f0702c6;

  public static final int abc_disabled_alpha_material_dark = 0x7f0702c7;

  public static final int abc_disabled_alpha_material_light = 0x7f0702c8;

  public static final int abc_dropdownitem_icon_width = 0x7f0702c9;

  public static final int abc_dropdownitem_text_padding_left = 0x7f0702ca;

  public static final int abc_dropdownitem_text_padding_right = 0x7f0702cb;

  public static final int abc_edit_text_inset_bottom_material = 0x7f0702cc;

  public static final int abc_edit_text_inset_horizontal_material = 0x7f0702cd;

  public static final int abc_edit_text_inset_top_material = 0x7f0702ce;

  public static final int abc_floating_window_z = 0x7f0702cf;

  public static final int abc_list_item_height_large_material = 0x7f0702d0;

  public static final int abc_list_item_height_material = 0x7f0702d1;

  public static final int abc_list_item_height_small_material = 0x7f0702d2;

  public static final int abc_list_item_padding_horizontal_material = 0x7f0702d3;

  public static final int abc_panel_menu_list_width = 0x7f0702d4;

  public static final int abc_progress_bar_height_material = 0x7f0702d5;

  public static final int abc_search_view_preferred_height = 0x7f0702d6;

  public static final int abc_search_view_preferred_width = 0x7f0702d7;

  public static final int abc_seekbar_track_background_height_material = 0x7f0702d8;

  public static final int abc_seekbar_track_progress_height_material = 0x7f0702d9;

  public static final int abc_select_dialog_padding_start_material = 0x7f0702da;

  /**
   * Jumps from 0x7f0702da to 0x7f0702de, a step of 4, so 0x7f0702db through 0x7f0702dd are not
   * named in this class.
   */
  public static final int abc_switch_padding = 0x7f0702de;

  public static final int abc_text_size_body_1_material = 0x7f0702df;

  public static final int abc_text_size_body_2_material = 0x7f0702e0;

  public static final int abc_text_size_button_material = 0x7f0702e1;

  public static final int abc_text_size_caption_material = 0x7f0702e2;

  public static final int abc_text_size_display_1_material = 0x7f0702e3;

  public static final int abc_text_size_display_2_material = 0x7f0702e4;

  public static final int abc_text_size_display_3_material = 0x7f0702e5;

  public static final int abc_text_size_display_4_material = 0x7f0702e6;

  public static final int abc_text_size_headline_material = 0x7f0702e7;

  public static final int abc_text_size_large_material = 0x7f0702e8;

  public static final int abc_text_size_medium_material = 0x7f0702e9;

  public static final int abc_text_size_menu_header_material = 0x7f0702ea;

  public static final int abc_text_size_menu_material = 0x7f0702eb;

  public static final int abc_text_size_small_material = 0x7f0702ec;

  public static final int abc_text_size_subhead_material = 0x7f0702ed;

  public static final int abc_text_size_subtitle_material_toolbar = 0x7f0702ee;

  public static final int abc_text_size_title_material = 0x7f0702ef;

  public static final int abc_text_size_title_material_toolbar = 0x7f0702f0;

  /**
   * The seven compat_ values run without a gap from 0x7f070411 to 0x7f070417. Each group that
   * follows is likewise contiguous within itself, with gaps between groups.
   */
  public static final int compat_button_inset_horizontal_material = 0x7f070411;

  public static final int compat_button_inset_vertical_material = 0x7f070412;

  public static final int compat_button_padding_horizontal_material = 0x7f070413;

  public static final int compat_button_padding_vertical_material = 0x7f070414;

  public static final int compat_control_corner_material = 0x7f070415;

  public static final int compat_notification_large_icon_max_height = 0x7f070416;

  public static final int compat_notification_large_icon_max_width = 0x7f070417;

  /**
   * These two values are adjacent even though two hex digits change: 0x7f07045f plus 1 is
   * 0x7f070460.
   */
  public static final int disabled_alpha_material_dark = 0x7f07045f;

  public static final int disabled_alpha_material_light = 0x7f070460;

  /**
   * The highlight_ and hint_ names share one run of seven, from 0x7f070510 to 0x7f070516, in the
   * order listed.
   */
  public static final int highlight_alpha_material_colored = 0x7f070510;

  public static final int highlight_alpha_material_dark = 0x7f070511;

  public static final int highlight_alpha_material_light = 0x7f070512;

  public static final int hint_alpha_material_dark = 0x7f070513;

  public static final int hint_alpha_material_light = 0x7f070514;

  public static final int hint_pressed_alpha_material_dark = 0x7f070515;

  public static final int hint_pressed_alpha_material_light = 0x7f070516;

  /**
   * The notification_ run covers 0x7f070722 to 0x7f070730. That is 0x730 minus 0x722 = 14 steps,
   * so 15 values, one for each field.
   */
  public static final int notification_action_icon_size = 0x7f070722;

  public static final int notification_action_text_size = 0x7f070723;

  public static final int notification_big_circle_margin = 0x7f070724;

  public static final int notification_content_margin_start = 0x7f070725;

  public static final int notification_large_icon_height = 0x7f070726;

  public static final int notification_large_icon_width = 0x7f070727;

  public static final int notification_main_column_padding_top = 0x7f070728;

  public static final int notification_media_narrow_margin = 0x7f070729;

  public static final int notification_right_icon_size = 0x7f07072a;

  public static final int notification_right_side_padding_top = 0x7f07072b;

  public static final int notification_small_icon_background_padding = 0x7f07072c;

  public static final int notification_small_icon_size_as_large = 0x7f07072d;

  public static final int notification_subtext_size = 0x7f07072e;

  public static final int notification_top_pad = 0x7f07072f;

  public static final int notification_top_pad_large_text = 0x7f070730;

  /**
   * Declared blank final with no initializer, so the static block below must assign it exactly
   * once or the class does not compile. Unlike the constant fields, it cannot serve as a switch
   * case label or an annotation value.
   */
  public static final int pv_pin_view_cursor_width;

  public static final int pv_pin_view_item_line_width;

  /**
   * The only pv_ field that is a compile-time constant. Its value 0x7f07076d sits between the
   * cursor and line width values (0x7f07076b, 0x7f07076c) and the size and spacing values
   * (0x7f07076e, 0x7f07076f) set in the static block, so the five pv_ fields form one unbroken
   * run.
   */
  public static final int pv_pin_view_item_radius = 0x7f07076d;

  public static final int pv_pin_view_item_size;

  public static final int pv_pin_view_item_spacing;

  /**
   * The eight tooltip_ values run from 0x7f070815 to 0x7f07081c and are the highest in the class.
   */
  public static final int tooltip_corner_radius = 0x7f070815;

  public static final int tooltip_horizontal_padding = 0x7f070816;

  public static final int tooltip_margin = 0x7f070817;

  public static final int tooltip_precise_anchor_extra_offset = 0x7f070818;

  public static final int tooltip_precise_anchor_threshold = 0x7f070819;

  public static final int tooltip_vertical_padding = 0x7f07081a;

  public static final int tooltip_y_offset_non_touch = 0x7f07081b;

  public static final int tooltip_y_offset_touch = 0x7f07081c;

  // Assigned at class load, so these are not compile-time constants.
  static {
    // Runs once, during class initialization. A changed value here takes effect in callers without
    // recompiling them, because they load the field from this class instead of holding a copy.
    pv_pin_view_cursor_width = 0x7f07076b;
    pv_pin_view_item_line_width = 0x7f07076c;
    pv_pin_view_item_size = 0x7f07076e;
    pv_pin_view_item_spacing = 0x7f07076f;
  }
}
