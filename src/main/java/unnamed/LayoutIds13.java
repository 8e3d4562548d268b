/*
 * Holds integer IDs for layout resources as public static final fields. Most are initialized
 * inline with hexadecimal literals and are therefore compile-time constants. A smaller set is
 * declared blank and assigned decimal literals in the static block, so those are ordinary static
 * finals read at run time. All values share the 0x7f0d high half, and the fields are listed
 * alphabetically, with their values rising in that same order.
 */
package unnamed;

/**
 * Only static int fields and a static initializer are declared here, with no methods or instance
 * state.
 */
public final class LayoutIds13 {

  /**
   * The abc_ group runs one apart from 0x7f0d0006 to 0x7f0d0021, 28 entries in all.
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
   * 0x7f0d0022 follows directly after abc_tooltip's 0x7f0d0021.
   */
  public static final int actions_main = 0x7f0d0022;

  public static final int activity_capture = 0x7f0d0034;

  public static final int barcode_capture = 0x7f0d00a1;

  /**
   * This is a blank final with no initializer here, so it gets its value only in the static block.
   * Java cannot inline it into other classes or use it as a switch case label.
   */
  public static final int bmd_airtel_device_registration;

  public static final int bmd_device_info;

  public static final int bmd_device_registration;

  public static final int bmd_fragment_device_details;

  public static final int bmd_vi_device_registration_confirmation;

  public static final int bmd_vi_device_registration_enter_number;

  public static final int bmd_vi_device_registration_enter_otp;

  public static final int bottomsheet_fragment_device_interaction;

  public static final int bottomsheet_fragment_device_registration;

  /**
   * The four cameraview_ entries are consecutive, from 0x7f0d00db to 0x7f0d00de.
   */
  public static final int cameraview_gl_view = 0x7f0d00db;

  public static final int cameraview_layout_focus_marker = 0x7f0d00dc;

  public static final int cameraview_surface_view = 0x7f0d00dd;

  public static final int cameraview_texture_view = 0x7f0d00de;

  /**
   * This entry is an inline constant, while the four custom_ entries after it are assigned in the
   * static block.
   */
  public static final int custom_dialog = 0x7f0d010a;

  public static final int custom_info_view;

  public static final int custom_view_ekyc_auth_view;

  public static final int custom_view_kyc_type;

  public static final int custom_view_selection_mode_kyc;

  /**
   * The design_ group covers 15 consecutive values, from 0x7f0d0151 to 0x7f0d015f.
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

  public static final int dp_example = 0x7f0d01b2;

  /**
   * Assigned in the static block; its value falls between dp_example and ecaf_watermark_image.
   */
  public static final int dropdown_menu_popup_item;

  public static final int ecaf_watermark_image = 0x7f0d01b5;

  /**
   * Assigned in the static block, like loading_main below it.
   */
  public static final int fragment_bmd_device_registration;

  public static final int loading_main;

  /**
   * The m3_ group covers 0x7f0d043f to 0x7f0d0442, just above loading_main's value.
   */
  public static final int m3_alert_dialog = 0x7f0d043f;

  public static final int m3_alert_dialog_actions = 0x7f0d0440;

  public static final int m3_alert_dialog_title = 0x7f0d0441;

  public static final int m3_auto_complete_simple_item = 0x7f0d0442;

  /**
   * The material_ group has 14 consecutive values, from 0x7f0d0444 to 0x7f0d0451.
   */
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
   * The mtrl_ group has 30 consecutive values, from 0x7f0d0473 to 0x7f0d0490.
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
   * The notification_ group has 15 consecutive values, from 0x7f0d0495 to 0x7f0d04a3.
   */
  public static final int notification_action = 0x7f0d0495;

  public static final int notification_action_tombstone = 0x7f0d0496;

  public static final int notification_media_action = 0x7f0d0497;

  public static final int notification_media_cancel_action = 0x7f0d0498;

  public static final int notification_template_big_media = 0x7f0d0499;

  public static final int notification_template_big_media_custom = 0x7f0d049a;

  public static final int notification_template_big_media_narrow = 0x7f0d049b;

  public static final int notification_template_big_media_narrow_custom = 0x7f0d049c;

  public static final int notification_template_custom_big = 0x7f0d049d;

  public static final int notification_template_icon_group = 0x7f0d049e;

  public static final int notification_template_lines_media = 0x7f0d049f;

  public static final int notification_template_media = 0x7f0d04a0;

  public static final int notification_template_media_custom = 0x7f0d04a1;

  public static final int notification_template_part_chronometer = 0x7f0d04a2;

  public static final int notification_template_part_time = 0x7f0d04a3;

  /**
   * Assigned in the static block; its value falls between notification_template_part_time and
   * scanner_activity.
   */
  public static final int progress_dialog_fragment_layout;

  /**
   * Together with sdp_example below, this takes the adjacent values 0x7f0d053d and 0x7f0d053e.
   */
  public static final int scanner_activity = 0x7f0d053d;

  public static final int sdp_example = 0x7f0d053e;

  /**
   * The three select_dialog_ entries run from 0x7f0d0541 to 0x7f0d0543.
   */
  public static final int select_dialog_item_material = 0x7f0d0541;

  public static final int select_dialog_multichoice_material = 0x7f0d0542;

  public static final int select_dialog_singlechoice_material = 0x7f0d0543;

  public static final int support_simple_spinner_dropdown_item = 0x7f0d057c;

  /**
   * The test_ group has 11 consecutive values, from 0x7f0d0581 to 0x7f0d058b.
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

  /**
   * The five text_view_ entries run from 0x7f0d058d to 0x7f0d0591 and end the list.
   */
  public static final int text_view_with_line_height_from_appearance = 0x7f0d058d;

  public static final int text_view_with_line_height_from_layout = 0x7f0d058e;

  public static final int text_view_with_line_height_from_style = 0x7f0d058f;

  public static final int text_view_with_theme_line_height = 0x7f0d0590;

  public static final int text_view_without_line_height = 0x7f0d0591;

  static {
    // This block runs once when the class is initialized; reading only the inline constants does
    // not trigger that. In hex, 2131558566 is 0x7f0d00a6, which sits just above barcode_capture's
    // 0x7f0d00a1, and the next six bmd_ values follow one apart up to 0x7f0d00ac.
    bmd_airtel_device_registration =
        (2131558566) ;
    bmd_device_info =
        (2131558567) ;
    bmd_device_registration =
        (2131558568) ;
    bmd_fragment_device_details =
        (2131558569) ;
    bmd_vi_device_registration_confirmation =
        (2131558570) ;
    bmd_vi_device_registration_enter_number =
        (2131558571) ;
    bmd_vi_device_registration_enter_otp =
        (2131558572) ;
    // 2131558607 and 2131558608 are 0x7f0d00cf and 0x7f0d00d0, both below cameraview_gl_view's
    // 0x7f0d00db.
    bottomsheet_fragment_device_interaction =
        (2131558607) ;
    bottomsheet_fragment_device_registration =
        (2131558608) ;
    // 2131558674 is 0x7f0d0112, above custom_dialog's 0x7f0d010a.
    custom_info_view =
        (2131558674) ;
    // 2131558686, 2131558688 and 2131558690 are 0x7f0d011e, 0x7f0d0120 and 0x7f0d0122, which step
    // by two.
    custom_view_ekyc_auth_view =
        (2131558686) ;
    custom_view_kyc_type =
        (2131558688) ;
    custom_view_selection_mode_kyc =
        (2131558690) ;
    // 2131558835 is 0x7f0d01b3, between dp_example's 0x7f0d01b2 and ecaf_watermark_image's
    // 0x7f0d01b5.
    dropdown_menu_popup_item =
        (2131558835) ;
    // 2131559042 is 0x7f0d0282, and 2131559485 below it is 0x7f0d043d, which stays under
    // m3_alert_dialog's 0x7f0d043f.
    fragment_bmd_device_registration =
        (2131559042) ;
    loading_main =
        (2131559485) ;
    // 2131559613 is 0x7f0d04bd, between notification_template_part_time's 0x7f0d04a3 and
    // scanner_activity's 0x7f0d053d.
    progress_dialog_fragment_layout =
        (2131559613) ;
  }
}
