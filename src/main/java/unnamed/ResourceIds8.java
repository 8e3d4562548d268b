/*
 * Declares int constants whose values rise in step with the alphabetical order of their names,
 * grouped into runs that step by one with gaps between the runs. All but error, info and ok are
 * compile-time constants, so javac copies their values into any class that reads them. Those three
 * are blank finals set in the static initializer, so readers fetch them at run time, which first
 * triggers initialization of this class.
 */
package unnamed;

public final class ResourceIds8 {
  /**
   * The abc_ entries form one unbroken run from 2131886124 to 2131886150: twenty-seven names, each
   * value one above the last.
   */
  public static final int abc_action_bar_home_description = 2131886124;
  public static final int abc_action_bar_up_description = 2131886125;
  public static final int abc_action_menu_overflow_description = 2131886126;
  public static final int abc_action_mode_done = 2131886127;
  public static final int abc_activity_chooser_view_see_all = 2131886128;
  public static final int abc_activitychooserview_choose_application = 2131886129;
  public static final int abc_capital_off = 2131886130;
  public static final int abc_capital_on = 2131886131;
  public static final int abc_menu_alt_shortcut_label = 2131886132;
  public static final int abc_menu_ctrl_shortcut_label = 2131886133;
  public static final int abc_menu_delete_shortcut_label = 2131886134;
  public static final int abc_menu_enter_shortcut_label = 2131886135;
  public static final int abc_menu_function_shortcut_label = 2131886136;
  public static final int abc_menu_meta_shortcut_label = 2131886137;
  public static final int abc_menu_shift_shortcut_label = 2131886138;
  public static final int abc_menu_space_shortcut_label = 2131886139;
  public static final int abc_menu_sym_shortcut_label = 2131886140;
  public static final int abc_prepend_shortcut_label = 2131886141;
  public static final int abc_search_hint = 2131886142;
  public static final int abc_searchview_description_clear = 2131886143;
  public static final int abc_searchview_description_query = 2131886144;
  public static final int abc_searchview_description_search = 2131886145;
  public static final int abc_searchview_description_submit = 2131886146;
  public static final int abc_searchview_description_voice = 2131886147;
  public static final int abc_shareactionprovider_share_with = 2131886148;
  public static final int abc_shareactionprovider_share_with_application = 2131886149;
  public static final int abc_toolbar_collapse_description = 2131886150;
  /**
   * Neighbouring names need not have neighbouring values: app_name sits 359 above the end of the
   * abc_ run, and the next entry is three higher than app_name.
   */
  public static final int app_name = 2131886509;
  public static final int appbar_scrolling_view_behavior = 2131886512;
  /**
   * These two differ by exactly one, as do cameraview_default_autofocus_marker and cancel
   * (2131886898 and 2131886899).
   */
  public static final int bottom_sheet_behavior = 2131886704;
  public static final int bottomsheet_action_expand_halfway = 2131886705;
  public static final int cameraview_default_autofocus_marker = 2131886898;
  public static final int cancel = 2131886899;
  /**
   * The three character_counter_ names run from 2131886946 to 2131886948; chip_text then jumps by
   * 14, and clear_text_end_icon_content_description by 18 more.
   */
  public static final int character_counter_content_description = 2131886946;
  public static final int character_counter_overflowed_content_description = 2131886947;
  public static final int character_counter_pattern = 2131886948;
  public static final int chip_text = 2131886962;
  public static final int clear_text_end_icon_content_description = 2131886980;

  /**
   * Eighteen common_ names follow, from 2131887008 to 2131887025 with no gaps, ending at
   * common_signin_button_text_long.
   */
  public static final int common_google_play_services_enable_button = 2131887008;

  public static final int common_google_play_services_enable_text = 2131887009;

  public static final int common_google_play_services_enable_title = 2131887010;

  public static final int common_google_play_services_install_button = 2131887011;

  public static final int common_google_play_services_install_text = 2131887012;

  public static final int common_google_play_services_install_title = 2131887013;

  public static final int common_google_play_services_notification_channel_name = 2131887014;

  public static final int common_google_play_services_notification_ticker = 2131887015;

  public static final int common_google_play_services_unknown_issue = 2131887016;

  public static final int common_google_play_services_unsupported_text = 2131887017;

  public static final int common_google_play_services_update_button = 2131887018;

  public static final int common_google_play_services_update_text = 2131887019;

  public static final int common_google_play_services_update_title = 2131887020;

  public static final int common_google_play_services_updating_text = 2131887021;

  public static final int common_google_play_services_wear_update_text = 2131887022;

  public static final int common_open_on_phone = 2131887023;

  public static final int common_signin_button_text = 2131887024;

  public static final int common_signin_button_text_long = 2131887025;

  /**
   * A blank final with no initializer here; the static block at the end assigns it 2131887460.
   * That keeps the ascending order, since the value lies between common_signin_button_text_long
   * (2131887025) and error_icon_content_description (2131887493). Because it is not a constant
   * expression, other classes read it at run time instead of having it inlined.
   */
  public static final int error;

  public static final int error_icon_content_description = 2131887493;

  /**
   * This value sits 145 above error_icon_content_description, and the two fab_ values that follow
   * are 2 and 3 above it.
   */
  public static final int exposed_dropdown_menu_content_description = 2131887638;

  public static final int fab_transformation_scrim_behavior = 2131887640;

  public static final int fab_transformation_sheet_behavior = 2131887641;

  public static final int hide_bottom_view_on_scroll_behavior = 2131888005;

  public static final int icon_content_description = 2131888110;

  /**
   * A blank final set to 2131888129 in the static block, which places it between
   * icon_content_description (2131888110) and item_view_role_description (2131888175), the same
   * slot its name takes alphabetically.
   */
  public static final int info;

  public static final int item_view_role_description = 2131888175;

  public static final int label = 2131888190;

  public static final int library_name = 2131888305;

  /**
   * The fifteen m3_ names span 2131888340 to 2131888354 without a break; the typeface names come
   * first because "ref" sorts before "sys".
   */
  public static final int m3_ref_typeface_brand_medium = 2131888340;

  public static final int m3_ref_typeface_brand_regular = 2131888341;

  public static final int m3_ref_typeface_plain_medium = 2131888342;

  public static final int m3_ref_typeface_plain_regular = 2131888343;

  public static final int m3_sys_motion_easing_emphasized = 2131888344;

  public static final int m3_sys_motion_easing_emphasized_accelerate = 2131888345;

  public static final int m3_sys_motion_easing_emphasized_decelerate = 2131888346;

  public static final int m3_sys_motion_easing_emphasized_path_data = 2131888347;

  public static final int m3_sys_motion_easing_legacy = 2131888348;

  public static final int m3_sys_motion_easing_legacy_accelerate = 2131888349;

  public static final int m3_sys_motion_easing_legacy_decelerate = 2131888350;

  public static final int m3_sys_motion_easing_linear = 2131888351;

  public static final int m3_sys_motion_easing_standard = 2131888352;

  public static final int m3_sys_motion_easing_standard_accelerate = 2131888353;

  public static final int m3_sys_motion_easing_standard_decelerate = 2131888354;

  /**
   * Twenty material_ names run without a gap from 2131888375 to 2131888394, covering the clock,
   * motion, slider and timepicker groups in one sequence.
   */
  public static final int material_clock_display_divider = 2131888375;

  public static final int material_clock_toggle_content_description = 2131888376;

  public static final int material_hour_selection = 2131888377;

  public static final int material_hour_suffix = 2131888378;

  public static final int material_minute_selection = 2131888379;

  public static final int material_minute_suffix = 2131888380;

  public static final int material_motion_easing_accelerated = 2131888381;

  public static final int material_motion_easing_decelerated = 2131888382;

  public static final int material_motion_easing_emphasized = 2131888383;

  public static final int material_motion_easing_linear = 2131888384;

  public static final int material_motion_easing_standard = 2131888385;

  /**
   * range_end comes before range_start because names sort character by character, so end gets
   * 2131888386 and start gets 2131888387.
   */
  public static final int material_slider_range_end = 2131888386;

  public static final int material_slider_range_start = 2131888387;

  public static final int material_timepicker_am = 2131888388;

  public static final int material_timepicker_clock_mode_description = 2131888389;

  public static final int material_timepicker_hour = 2131888390;

  public static final int material_timepicker_minute = 2131888391;

  public static final int material_timepicker_pm = 2131888392;

  public static final int material_timepicker_select_time = 2131888393;

  public static final int material_timepicker_text_input_mode_description = 2131888394;

  /**
   * The mtrl_ run holds thirty-six names, from 2131888648 to 2131888683, and ends with
   * mtrl_timepicker_confirm.
   */
  public static final int mtrl_badge_numberless_content_description = 2131888648;

  public static final int mtrl_chip_close_icon_content_description = 2131888649;

  public static final int mtrl_exceed_max_badge_number_content_description = 2131888650;

  public static final int mtrl_exceed_max_badge_number_suffix = 2131888651;

  public static final int mtrl_picker_a11y_next_month = 2131888652;

  public static final int mtrl_picker_a11y_prev_month = 2131888653;

  public static final int mtrl_picker_announce_current_selection = 2131888654;

  public static final int mtrl_picker_cancel = 2131888655;

  public static final int mtrl_picker_confirm = 2131888656;

  public static final int mtrl_picker_date_header_selected = 2131888657;

  public static final int mtrl_picker_date_header_title = 2131888658;

  public static final int mtrl_picker_date_header_unselected = 2131888659;

  public static final int mtrl_picker_day_of_week_column_header = 2131888660;

  public static final int mtrl_picker_invalid_format = 2131888661;

  public static final int mtrl_picker_invalid_format_example = 2131888662;

  public static final int mtrl_picker_invalid_format_use = 2131888663;

  public static final int mtrl_picker_invalid_range = 2131888664;

  public static final int mtrl_picker_navigate_to_year_description = 2131888665;

  public static final int mtrl_picker_out_of_range = 2131888666;

  public static final int mtrl_picker_range_header_only_end_selected = 2131888667;

  public static final int mtrl_picker_range_header_only_start_selected = 2131888668;

  public static final int mtrl_picker_range_header_selected = 2131888669;

  public static final int mtrl_picker_range_header_title = 2131888670;

  public static final int mtrl_picker_range_header_unselected = 2131888671;

  public static final int mtrl_picker_save = 2131888672;

  public static final int mtrl_picker_text_input_date_hint = 2131888673;

  public static final int mtrl_picker_text_input_date_range_end_hint = 2131888674;

  public static final int mtrl_picker_text_input_date_range_start_hint = 2131888675;

  public static final int mtrl_picker_text_input_day_abbr = 2131888676;

  public static final int mtrl_picker_text_input_month_abbr = 2131888677;

  public static final int mtrl_picker_text_input_year_abbr = 2131888678;

  public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131888679;

  public static final int mtrl_picker_toggle_to_day_selection = 2131888680;

  public static final int mtrl_picker_toggle_to_text_input_mode = 2131888681;

  public static final int mtrl_picker_toggle_to_year_selection = 2131888682;

  public static final int mtrl_timepicker_confirm = 2131888683;

  /**
   * After the mtrl_ run, the value jumps by 103.
   */
  public static final int no_camera_permission = 2131888786;

  /**
   * A blank final assigned 2131888881 in the static block, between no_camera_permission
   * (2131888786) and password_toggle_content_description (2131888982). Like error and info, it is
   * read from this class at run time rather than inlined.
   */
  public static final int ok;

  public static final int password_toggle_content_description = 2131888982;

  /**
   * The four path_ names run from 2131888985 to 2131888988, starting three above
   * password_toggle_content_description.
   */
  public static final int path_password_eye = 2131888985;

  public static final int path_password_eye_mask_strike_through = 2131888986;

  public static final int path_password_eye_mask_visible = 2131888987;

  public static final int path_password_strike_through = 2131888988;

  public static final int permission_camera_rationale = 2131889018;

  /**
   * The last entries are spread widely: search_menu_title, status_bar_notification_info_overflow
   * and title_activity_qrscanner differ by 456 and then 237, yet they still rise with their names.
   */
  public static final int search_menu_title = 2131889407;

  public static final int status_bar_notification_info_overflow = 2131889863;

  public static final int title_activity_qrscanner = 2131890100;

  static {
    // Runs once, when the class is initialized, which happens before the first read of any of
    // these three fields returns. None of the assignments reads another field, so their order
    // within the block does not matter.
    ok = 2131888881;
    info = 2131888129;
    error = 2131887460;
  }
}
