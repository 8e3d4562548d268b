/*
 * Holds integer layout resource ids as static fields so that code can refer to a layout by symbol.
 * All ids share the 0x7f0d prefix, and the fields are listed by name with their ids ascending in
 * the same order.
 */
package unnamed;

public final class LayoutIds5 {
  /**
   * This run of entries uses consecutive ids from 0x7f0d0006 to 0x7f0d0021, one per field.
   */
  public static final int abc_action_bar_title_item = 0x7f0d0006;

  public static final int abc_action_bar_up_container = 0x7f0d0007;

  public static final int abc_action_menu_item_layout = 0x7f0d0008;

  public static final int abc_action_menu_layout = 0x7f0d0009;

  public static final int abc_action_mode_bar = 0x7f0d000a;

  public static final int abc_action_mode_close_item_material = 0x7f0d000b;

  public static final int abc_activity_chooser_view = 0x7f0d000c;

  public static final int abc_activity_chooser_view_list_item = 0x7f0d000d;

  public static final int abc_alert_dialog_button_bar_material = 0x7f0d000e;

  public static final int abc_alert_dialog_material = 0x7f0d000f;

  public static final int abc_alert_dialog_title_material = 0x7f0d0010;

  public static final int abc_cascading_menu_item_layout = 0x7f0d0011;

  public static final int abc_dialog_title_material = 0x7f0d0012;

  public static final int abc_expanded_menu_layout = 0x7f0d0013;

  public static final int abc_list_menu_item_checkbox = 0x7f0d0014;

  public static final int abc_list_menu_item_icon = 0x7f0d0015;

  public static final int abc_list_menu_item_layout = 0x7f0d0016;

  public static final int abc_list_menu_item_radio = 0x7f0d0017;

  public static final int abc_popup_menu_header_item_layout = 0x7f0d0018;

  public static final int abc_popup_menu_item_layout = 0x7f0d0019;

  public static final int abc_screen_content_include = 0x7f0d001a;

  public static final int abc_screen_simple = 0x7f0d001b;

  public static final int abc_screen_simple_overlay_action_mode = 0x7f0d001c;

  public static final int abc_screen_toolbar = 0x7f0d001d;

  public static final int abc_search_dropdown_item_icons_2line = 0x7f0d001e;

  public static final int abc_search_view = 0x7f0d001f;

  public static final int abc_select_dialog_material = 0x7f0d0020;

  public static final int abc_tooltip = 0x7f0d0021;

  /**
   * Six fields in this class, this one included, get their value in the static block at the end
   * and not at the declaration. They are not compile-time constants, so callers read them at run
   * time and cannot use them as switch case labels or annotation values.
   */
  public static final int activity_webview;

  /**
   * The ids jump from 0x7f0d0021 to 0x7f0d0076 above and continue from 0x7f0d0080 here, so the
   * class holds only a subset of the ids in this range and the gaps belong to entries not listed
   * here.
   */
  public static final int add_connection_item = 0x7f0d0080;

  public static final int add_connection_item_v2 = 0x7f0d0081;

  /**
   * 0x7f0d0082 is skipped between this entry and the one above.
   */
  public static final int add_new_existing_connection = 0x7f0d0083;

  public static final int add_new_existing_connection_v2 = 0x7f0d0084;

  /**
   * Another deferred field, set to 0x7f0d00c2 in the static block.
   */
  public static final int bottom_sheet_mapping_address_consent;

  public static final int connection_category_dropdown = 0x7f0d00fc;

  public static final int connection_category_dropdown_v2 = 0x7f0d00fd;

  public static final int connection_summary_item = 0x7f0d00ff;

  public static final int custom_dialog = 0x7f0d010a;

  /**
   * From here to design_text_input_start_icon the ids run without gaps from 0x7f0d0151 to
   * 0x7f0d015f.
   */
  public static final int design_bottom_navigation_item = 0x7f0d0151;

  public static final int design_bottom_sheet_dialog = 0x7f0d0152;

  public static final int design_layout_snackbar = 0x7f0d0153;

  public static final int design_layout_snackbar_include = 0x7f0d0154;

  public static final int design_layout_tab_icon = 0x7f0d0155;

  public static final int design_layout_tab_text = 0x7f0d0156;

  public static final int design_menu_item_action_area = 0x7f0d0157;

  public static final int design_navigation_item = 0x7f0d0158;

  public static final int design_navigation_item_header = 0x7f0d0159;

  public static final int design_navigation_item_separator = 0x7f0d015a;

  public static final int design_navigation_item_subheader = 0x7f0d015b;

  public static final int design_navigation_menu = 0x7f0d015c;

  public static final int design_navigation_menu_item = 0x7f0d015d;

  public static final int design_text_input_end_icon = 0x7f0d015e;

  public static final int design_text_input_start_icon = 0x7f0d015f;

  /**
   * Deferred, like the others without an initializer; its value 0x7f0d01aa is assigned below.
   */
  public static final int dialog_with_edittext;

  public static final int ecaf_watermark_image = 0x7f0d01b5;

  public static final int edittext_oneui = 0x7f0d01b6;

  public static final int existing_otp_layout = 0x7f0d01c0;

  /**
   * Deferred as well; it receives 0x7f0d03b5 in the static block.
   */
  public static final int item_oaoe_address;

  public static final int layout_airtel_x_lab_toolbar = 0x7f0d03db;

  public static final int layout_airtel_xlab_toolbar2 = 0x7f0d03dc;

  public static final int layout_banner = 0x7f0d03dd;

  public static final int layout_existing_connection_note = 0x7f0d03f4;

  public static final int layout_lockable_bottomsheet = 0x7f0d040a;

  public static final int layout_removed_dth_connection = 0x7f0d0427;

  public static final int loading_main = 0x7f0d043d;

  /**
   * This run, through material_timepicker_textinput_display, is nearly consecutive; only
   * 0x7f0d0443 is absent between m3_auto_complete_simple_item and material_chip_input_combo.
   */
  public static final int m3_alert_dialog = 0x7f0d043f;

  public static final int m3_alert_dialog_actions = 0x7f0d0440;

  public static final int m3_alert_dialog_title = 0x7f0d0441;

  public static final int m3_auto_complete_simple_item = 0x7f0d0442;

  public static final int material_chip_input_combo = 0x7f0d0444;

  public static final int material_clock_display = 0x7f0d0445;

  public static final int material_clock_display_divider = 0x7f0d0446;

  public static final int material_clock_period_toggle = 0x7f0d0447;

  public static final int material_clock_period_toggle_land = 0x7f0d0448;

  public static final int material_clockface_textview = 0x7f0d0449;

  public static final int material_clockface_view = 0x7f0d044a;

  public static final int material_radial_view_group = 0x7f0d044b;

  public static final int material_textinput_timepicker = 0x7f0d044c;

  public static final int material_time_chip = 0x7f0d044d;

  public static final int material_time_input = 0x7f0d044e;

  public static final int material_timepicker = 0x7f0d044f;

  public static final int material_timepicker_dialog = 0x7f0d0450;

  public static final int material_timepicker_textinput_display = 0x7f0d0451;

  /**
   * The mtrl_ entries run without gaps from 0x7f0d0473 to 0x7f0d0490.
   */
  public static final int mtrl_alert_dialog = 0x7f0d0473;

  public static final int mtrl_alert_dialog_actions = 0x7f0d0474;

  public static final int mtrl_alert_dialog_title = 0x7f0d0475;

  public static final int mtrl_alert_select_dialog_item = 0x7f0d0476;

  public static final int mtrl_alert_select_dialog_multichoice = 0x7f0d0477;

  public static final int mtrl_alert_select_dialog_singlechoice = 0x7f0d0478;

  public static final int mtrl_auto_complete_simple_item = 0x7f0d0479;

  public static final int mtrl_calendar_day = 0x7f0d047a;

  public static final int mtrl_calendar_day_of_week = 0x7f0d047b;

  public static final int mtrl_calendar_days_of_week = 0x7f0d047c;

  public static final int mtrl_calendar_horizontal = 0x7f0d047d;

  public static final int mtrl_calendar_month = 0x7f0d047e;

  public static final int mtrl_calendar_month_labeled = 0x7f0d047f;

  public static final int mtrl_calendar_month_navigation = 0x7f0d0480;

  public static final int mtrl_calendar_months = 0x7f0d0481;

  public static final int mtrl_calendar_vertical = 0x7f0d0482;

  public static final int mtrl_calendar_year = 0x7f0d0483;

  public static final int mtrl_layout_snackbar = 0x7f0d0484;

  public static final int mtrl_layout_snackbar_include = 0x7f0d0485;

  public static final int mtrl_navigation_rail_item = 0x7f0d0486;

  public static final int mtrl_picker_actions = 0x7f0d0487;

  public static final int mtrl_picker_dialog = 0x7f0d0488;

  public static final int mtrl_picker_fullscreen = 0x7f0d0489;

  public static final int mtrl_picker_header_dialog = 0x7f0d048a;

  public static final int mtrl_picker_header_fullscreen = 0x7f0d048b;

  public static final int mtrl_picker_header_selection_text = 0x7f0d048c;

  public static final int mtrl_picker_header_title_text = 0x7f0d048d;

  public static final int mtrl_picker_header_toggle = 0x7f0d048e;

  public static final int mtrl_picker_text_input_date = 0x7f0d048f;

  public static final int mtrl_picker_text_input_date_range = 0x7f0d0490;

  /**
   * The notification entries are not consecutive: 0x7f0d0497 to 0x7f0d049c and 0x7f0d049f to
   * 0x7f0d04a1 are absent.
   */
  public static final int notification_action = 0x7f0d0495;

  public static final int notification_action_tombstone = 0x7f0d0496;

  public static final int notification_template_custom_big = 0x7f0d049d;

  public static final int notification_template_icon_group = 0x7f0d049e;

  public static final int notification_template_part_chronometer = 0x7f0d04a2;

  public static final int notification_template_part_time = 0x7f0d04a3;

  public static final int otp_verification = 0x7f0d04ac;

  public static final int progress_sheet = 0x7f0d04c2;

  public static final int row_item_existing_addresses = 0x7f0d04ff;

  /**
   * Deferred; it receives 0x7f0d0515 in the static block, which keeps the ascending order between
   * its neighbours.
   */
  public static final int row_item_plan_details;

  public static final int select_dialog_item_material = 0x7f0d0541;

  public static final int select_dialog_multichoice_material = 0x7f0d0542;

  public static final int select_dialog_singlechoice_material = 0x7f0d0543;

  public static final int simple_checkable_item = 0x7f0d056a;

  public static final int simple_radio_item = 0x7f0d056c;

  public static final int support_simple_spinner_dropdown_item = 0x7f0d057c;

  /**
   * The test_ entries take consecutive ids from 0x7f0d0581 to 0x7f0d058b.
   */
  public static final int test_action_chip = 0x7f0d0581;

  public static final int test_chip_zero_corner_radius = 0x7f0d0582;

  public static final int test_design_checkbox = 0x7f0d0583;

  public static final int test_design_radiobutton = 0x7f0d0584;

  public static final int test_exposed_dropdown_menu = 0x7f0d0585;

  public static final int test_navigation_bar_item_layout = 0x7f0d0586;

  public static final int test_reflow_chipgroup = 0x7f0d0587;

  public static final int test_toolbar = 0x7f0d0588;

  public static final int test_toolbar_custom_background = 0x7f0d0589;

  public static final int test_toolbar_elevation = 0x7f0d058a;

  public static final int test_toolbar_surface = 0x7f0d058b;

  public static final int text_view_with_line_height_from_appearance = 0x7f0d058d;

  public static final int text_view_with_line_height_from_layout = 0x7f0d058e;

  public static final int text_view_with_line_height_from_style = 0x7f0d058f;

  public static final int text_view_with_theme_line_height = 0x7f0d0590;

  public static final int text_view_without_line_height = 0x7f0d0591;

  /**
   * The last field and the last deferred one; with 0x7f0d05ba it has the highest id in the class.
   */
  public static final int xsafe_new_address_info;

  static {
    // Each assignment here must match the ascending id order of the declarations above; this block
    // runs once, when the class is initialized.
    activity_webview = 0x7f0d0076;
    bottom_sheet_mapping_address_consent = 0x7f0d00c2;
    dialog_with_edittext = 0x7f0d01aa;
    item_oaoe_address = 0x7f0d03b5;
    row_item_plan_details = 0x7f0d0515;
    xsafe_new_address_info = 0x7f0d05ba;
  }
}
