/*
 * Maps string resource names to fixed int ids, one public static final constant per entry, with no
 * methods and no instance state. A caller reads a constant and passes its value to whatever looks
 * up the string, so the class holds ids only and never the text. Names run in alphabetical order
 * and the values rise strictly with them, so both orders match from the first entry to the last.
 * Each initializer is a literal, so every field is a compile-time constant that the Java compiler
 * copies into the code that reads it.
 */
package unnamed;

/** Resource ids of the app's string resources. */
public final class StringResourceIds {
  /**
   * The lowest value in the class, 2131886119, sits at the top, and each later constant is larger
   * than the one above it. Because these are compile-time constants, a caller compiled against
   * this class keeps the old number after a value here is changed, until that caller is recompiled
   * too.
   */
  public static final int aadhar_details = 2131886119;

  /**
   * The value 2131886123 follows 2131886119 with a gap of four, so neighbouring names do not
   * always get neighbouring ids. An entry added between two names keeps the order rule only if its
   * value falls between theirs.
   */
  public static final int aadhar_vid_number = 2131886123;

  /**
   * The abc_ entries form an unbroken run from 2131886124 to 2131886150, each one more than the
   * one before. That gives 27 constants on 27 consecutive values, ending at
   * abc_toolbar_collapse_description.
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
   * After the abc_ run the values jump from 2131886150 to 2131886509, so the sequence is not dense
   * across the class.
   */
  public static final int app_name = 2131886509;

  public static final int appbar_scrolling_view_behavior = 2131886512;

  public static final int back_msg = 2131886571;

  /**
   * The bmd_ entries form a second unbroken run from 2131886626 to 2131886701. That is 76
   * constants, matching the 76 names from bmd_accept_conditions through
   * bmd_you_can_register_the_same_biometric_device_with_vi_as_well.
   */
  public static final int bmd_accept_conditions = 2131886626;

  public static final int bmd_airtel_registration_error = 2131886627;

  public static final int bmd_airtel_verified_success = 2131886628;

  public static final int bmd_are_you_sure_exit = 2131886629;

  public static final int bmd_are_you_sure_exit_2 = 2131886630;

  public static final int bmd_are_you_sure_exit_2_message = 2131886631;

  public static final int bmd_are_you_sure_exit_message = 2131886632;

  public static final int bmd_are_your_sure = 2131886633;

  public static final int bmd_are_your_sure_message = 2131886634;

  public static final int bmd_auto_verifying_airtel_number = 2131886635;

  public static final int bmd_biometric_device_registration = 2131886636;

  public static final int bmd_cant_register_error = 2131886637;

  public static final int bmd_continue_registering_without_vi = 2131886638;

  public static final int bmd_continue_registering_without_vi_message = 2131886639;

  public static final int bmd_deregister_biometric_device = 2131886640;

  public static final int bmd_deregistration_success = 2131886641;

  public static final int bmd_detecting_biometric_device = 2131886642;

  public static final int bmd_device_details = 2131886643;

  public static final int bmd_device_detected = 2131886644;

  public static final int bmd_device_not_found_error = 2131886645;

  public static final int bmd_device_reg_airtel = 2131886646;

  public static final int bmd_device_reg_both = 2131886647;

  public static final int bmd_device_registered = 2131886648;

  public static final int bmd_do_you_have_a_vi_demo_number = 2131886649;

  public static final int bmd_enter_10_digit_vi_demo_number = 2131886650;

  public static final int bmd_enter_6_digit_otp = 2131886651;

  public static final int bmd_enter_otp_vi_demo_number = 2131886652;

  public static final int bmd_enter_valid_otp = 2131886653;

  public static final int bmd_enter_valid_vi_number = 2131886654;

  public static final int bmd_enter_vi_demo_number = 2131886655;

  public static final int bmd_get_otp = 2131886656;

  public static final int bmd_invalid_device_class = 2131886657;

  public static final int bmd_issue_deregistration = 2131886658;

  public static final int bmd_issue_registration = 2131886659;

  public static final int bmd_make = 2131886660;

  public static final int bmd_model_number = 2131886661;

  public static final int bmd_no_device_info_found_error = 2131886662;

  public static final int bmd_no_need_to_register_device = 2131886663;

  public static final int bmd_no_need_to_register_msg = 2131886664;

  public static final int bmd_no_tnc_data_found_error = 2131886665;

  public static final int bmd_not_registered = 2131886666;

  public static final int bmd_note_registration = 2131886667;

  public static final int bmd_onboaring_start_registration_message = 2131886668;

  public static final int bmd_please_wait_this_may_take_upto_a_few_seconds = 2131886669;

  public static final int bmd_please_wait_this_may_take_upto_a_few_seconds_verify = 2131886670;

  public static final int bmd_register_biometric_device = 2131886671;

  /**
   * This id, 2131886672, differs from bmd_register_biometric_device at 2131886671, so the two
   * names refer to separate resource entries and changing one leaves the other as it is.
   */
  public static final int bmd_register_biometric_device_with_vi_airtel = 2131886672;

  /**
   * Both bmd_register_new_device and register_new_device exist, with values 2131886673 and
   * 2131889248. Code that picks one constant gets only that entry's id, never the other's.
   */
  public static final int bmd_register_new_device = 2131886673;

  public static final int bmd_register_same_device_with_vi = 2131886674;

  public static final int bmd_registration_in_progress = 2131886675;

  public static final int bmd_resend_otp = 2131886676;

  public static final int bmd_resend_otp_in_20_sec = 2131886677;

  public static final int bmd_return_to_my_account = 2131886678;

  public static final int bmd_serial_number = 2131886679;

  public static final int bmd_some_issue_in_registration = 2131886680;

  public static final int bmd_some_issue_in_registration_message = 2131886681;

  public static final int bmd_some_issue_in_registration_message_location_permission = 2131886682;

  public static final int bmd_some_issue_in_registration_message_location_permission_message = 2131886683;

  public static final int bmd_some_issue_in_registration_message_location_permission_title = 2131886684;

  public static final int bmd_some_issue_in_registration_message_play_services = 2131886685;

  public static final int bmd_start_registration = 2131886686;

  public static final int bmd_status = 2131886687;

  /**
   * This id, 2131886688, is distinct from status_no_device_registered at 2131889867, even though
   * the names differ only by the bmd_ prefix.
   */
  public static final int bmd_status_no_device_registered = 2131886688;

  public static final int bmd_step_x_of_y = 2131886689;

  public static final int bmd_successfully_device_reg_both = 2131886690;

  public static final int bmd_successfully_reg_airtel = 2131886691;

  public static final int bmd_tick_consent_error = 2131886692;

  public static final int bmd_tnc_airtel_vi = 2131886693;

  public static final int bmd_verify_airtel_demo_number = 2131886694;

  public static final int bmd_verify_vi_demo_number = 2131886695;

  public static final int bmd_vi_verified_success = 2131886696;

  /**
   * This value, 2131886697, is distinct from view_device_details at 2131890353, the last constant
   * in the class.
   */
  public static final int bmd_view_device_details = 2131886697;

  public static final int bmd_we_have_detected_a_biometric_device = 2131886698;

  public static final int bmd_x_device_detected = 2131886699;

  public static final int bmd_yes_i_have_a_vi_demo_number = 2131886700;

  public static final int bmd_you_can_register_the_same_biometric_device_with_vi_as_well = 2131886701;

  public static final int bottom_sheet_behavior = 2131886704;

  public static final int bottomsheet_action_expand_halfway = 2131886705;

  /**
   * These three broadband_pos_tnc names hold the consecutive values 2131886714, 2131886715 and
   * 2131886716 and sit on adjacent lines.
   */
  public static final int broadband_pos_tnc = 2131886714;
  public static final int broadband_pos_tnc_new = 2131886715;
  public static final int broadband_pos_tnc_no_user_image = 2131886716;
  /**
   * The values jump from 2131886716 to 2131886898 here, then continue with cancel at 2131886899.
   */
  public static final int cameraview_default_autofocus_marker = 2131886898;

  public static final int cancel = 2131886899;

  public static final int capture_live_photo = 2131886906;
  public static final int cart_org_address = 2131886921;
  public static final int character_counter_content_description = 2131886946;

  public static final int character_counter_overflowed_content_description = 2131886947;

  public static final int character_counter_pattern = 2131886948;

  public static final int chip_text = 2131886962;

  public static final int clear_text_end_icon_content_description = 2131886980;

  /**
   * The entries from common_google_play_services_enable_button through
   * common_signin_button_text_long take the consecutive values 2131887008 to 2131887025. That
   * makes 18 constants in a row.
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

  public static final int consent_required = 2131887057;

  public static final int customer_consent = 2131887095;

  public static final int customer_declaration = 2131887097;

  public static final int customer_name_scan = 2131887117;

  public static final int customer_thumb_impression = 2131887127;

  public static final int declaration_by_pos = 2131887195;

  public static final int device_already_registered = 2131887241;

  public static final int document_proof = 2131887305;

  public static final int document_type = 2131887306;

  /**
   * The ekyc_ entries climb in steps of one from 2131887328 to 2131887334, then continue from
   * 2131887336 to 2131887341. No constant in this class holds 2131887335.
   */
  public static final int ekyc_auth_error = 2131887328;

  public static final int ekyc_auth_with_uidai_success = 2131887329;

  public static final int ekyc_awaiting_thumb_impression = 2131887330;

  public static final int ekyc_check_error = 2131887331;

  public static final int ekyc_detecting_the_device = 2131887332;

  public static final int ekyc_device_detected_registration = 2131887333;

  public static final int ekyc_device_detected_success = 2131887334;

  public static final int ekyc_error = 2131887336;

  public static final int ekyc_plugin_the_bio_metric_device = 2131887337;

  public static final int ekyc_provide_thumb_impression = 2131887338;

  public static final int ekyc_provide_your_thumb_impression = 2131887339;

  public static final int ekyc_report_an_issue = 2131887340;

  public static final int ekyc_thumb_description = 2131887341;

  public static final int enter_otp = 2131887403;

  public static final int error = 2131887460;

  public static final int error_icon_content_description = 2131887493;

  public static final int exposed_dropdown_menu_content_description = 2131887638;

  public static final int fab_transformation_scrim_behavior = 2131887640;

  public static final int fab_transformation_sheet_behavior = 2131887641;

  public static final int face_capture = 2131887643;

  /**
   * Although their names share the face prefix, facerd_app_not_installed_msg at 2131887644 and
   * face_capture at 2131887643 are separate constants with separate ids.
   */
  public static final int facerd_app_not_installed_msg = 2131887644;

  public static final int gstn = 2131887976;
  public static final int hide_bottom_view_on_scroll_behavior = 2131888005;

  public static final int icon_content_description = 2131888110;

  public static final int info = 2131888129;

  public static final int item_view_role_description = 2131888175;

  public static final int label = 2131888190;

  public static final int library_name = 2131888305;

  public static final int limit = 2131888306;
  public static final int loading = 2131888310;

  /**
   * The m3_ entries run unbroken from 2131888340 to 2131888354, giving 15 constants, all placed
   * before the material_ entries because of alphabetical order.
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
   * The material_ entries take 2131888375 through 2131888394, 20 consecutive values, ending at
   * material_timepicker_text_input_mode_description.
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
   * The mtrl_ entries run unbroken from 2131888648 to 2131888683, giving 36 constants in
   * alphabetical order of their names.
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
   * The short names no and ok hold the ids 2131888778 and 2131888881, and follow the same
   * name-sorted, value-rising order as the longer names.
   */
  public static final int no = 2131888778;

  public static final int no_camera_permission = 2131888786;

  public static final int not_verified_note = 2131888856;

  public static final int not_verified_title = 2131888857;

  public static final int note_bmd_device = 2131888859;

  public static final int ok = 2131888881;

  public static final int parsing_err_msg = 2131888976;
  public static final int password_toggle_content_description = 2131888982;

  /**
   * The four path_password entries hold the consecutive values 2131888985 to 2131888988.
   */
  public static final int path_password_eye = 2131888985;

  public static final int path_password_eye_mask_strike_through = 2131888986;

  public static final int path_password_eye_mask_visible = 2131888987;

  public static final int path_password_strike_through = 2131888988;

  public static final int permission_camera_rationale = 2131889018;

  public static final int please_wait = 2131889092;

  public static final int pos_consent = 2131889121;

  public static final int pos_thumb_impression = 2131889130;

  public static final int pref_mode = 2131889148;

  /**
   * Here register_biometric_device is 2131889245, separate from bmd_register_biometric_device at
   * 2131886671.
   */
  public static final int register_biometric_device = 2131889245;

  public static final int register_new_device = 2131889248;

  public static final int safo_plan_change_message = 2131889388;
  public static final int search_menu_title = 2131889407;

  public static final int self_identification = 2131889475;

  public static final int something_went_wrong = 2131889825;

  public static final int something_went_wrong_with_capture_response = 2131889829;

  public static final int starting_the_face_scanning_process = 2131889855;

  public static final int status_bar_notification_info_overflow = 2131889863;

  /**
   * This id, 2131889867, is not the same value as bmd_status_no_device_registered at 2131886688,
   * so passing one never yields the other's entry.
   */
  public static final int status_no_device_registered = 2131889867;

  public static final int title_activity_qrscanner = 2131890100;

  /**
   * The name valid_aadhaar_number keeps its spelling exactly as written, which differs from the
   * aadhar_ names at the top of the class. Code must refer to each constant by its exact name.
   */
  public static final int valid_aadhaar_number = 2131890298;

  public static final int verify = 2131890335;

  public static final int verify_agent = 2131890337;

  /**
   * This is the highest value in the class, 2131890353. It is still below Integer.MAX_VALUE,
   * 2147483647, so the literal compiles as an int without a long suffix, leaving room above it for
   * entries that sort after view.
   */
  public static final int view_device_details = 2131890353;
}
