/*
 * Holds 257 named int constants and nothing else; their values rise strictly in the ASCII order of
 * the field names, so no two are equal, and all are positive.
 */
package unnamed;

/**
 * Final, so it can't be subclassed; it declares no constructor, so Java supplies a public
 * no-argument one, though every member is static and needs no instance.
 */
public final class StringResources3 {
    /**
     * Each field is public static final with a literal initializer, which makes it a compile-time
     * constant: the compiler copies the number into each class that uses it, so a changed value
     * here reaches callers only once they are recompiled.
     */
    public static final int OK = 2131886088;
    /**
     * OK at 2131886088 and _01 at 2131886102 differ by 14; values are not consecutive across the
     * class, so none can be worked out from a neighbour and each must be read from its own field.
     */
    public static final int _01 = 2131886102;
    /**
     * The 27 abc_ fields down to abc_toolbar_collapse_description form an unbroken run from
     * 2131886124 to 2131886150, each one higher than the field above it.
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
     * After the abc_ run the values jump from 2131886150 to 2131886196, and the fields from here
     * to building_no are spread over uneven gaps between neighbours, such as 6, 39 and 244.
     */
    public static final int add_to_cart = 2131886196;
    public static final int address_crosschecked_correct = 2131886202;
    public static final int ala_carte_migration_note = 2131886241;
    public static final int androidx_startup = 2131886265;
    public static final int app_name = 2131886509;
    public static final int appbar_scrolling_view_behavior = 2131886512;
    public static final int avail_network_element = 2131886560;
    public static final int bottom_sheet_behavior = 2131886704;
    public static final int bottomsheet_action_expand_halfway = 2131886705;
    public static final int broadband_1234567890_dsl = 2131886707;
    public static final int broadband_area_type = 2131886709;
    public static final int broadband_feasible = 2131886713;
    public static final int broadband_type = 2131886717;
    public static final int building_no = 2131886873;
    /**
     * The three character_counter_ fields take consecutive values, 2131886946 to 2131886948, in
     * the same order as their names.
     */
    public static final int character_counter_content_description = 2131886946;
    public static final int character_counter_overflowed_content_description = 2131886947;
    public static final int character_counter_pattern = 2131886948;
    public static final int check = 2131886951;
    public static final int check_availability = 2131886952;
    public static final int check_feasibility = 2131886957;
    public static final int check_manually = 2131886958;
    public static final int check_rsu = 2131886960;
    public static final int chip_text = 2131886962;
    public static final int city = 2131886973;
    public static final int clear_text_end_icon_content_description = 2131886980;
    /**
     * Eighteen fields from here through common_signin_button_text_long run without a break from
     * 2131887008 to 2131887025, so while the rising order holds there is no free number between
     * any two neighbours in this run.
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
    public static final int complete_address = 2131887034;
    public static final int connections_removed_from_this_bundle = 2131887055;
    public static final int dash = 2131887133;
    /**
     * done at 2131887307 sits 174 above dash at 2131887133, the widest gap between the common_ run
     * and the error fields.
     */
    public static final int done = 2131887307;
    public static final int enter_address_manually = 2131887361;
    public static final int enter_trade_name = 2131887425;
    /**
     * error, error_feasibility_consent, error_icon_content_description and error_unhandled share a
     * prefix yet are spread out: 2131887460, 2131887487, 2131887493 and 2131887543.
     */
    public static final int error = 2131887460;
    public static final int error_feasibility_consent = 2131887487;
    public static final int error_icon_content_description = 2131887493;
    public static final int error_unhandled = 2131887543;
    public static final int exposed_dropdown_menu_content_description = 2131887638;
    public static final int fab_transformation_scrim_behavior = 2131887640;
    public static final int fab_transformation_sheet_behavior = 2131887641;
    /**
     * The six feasibility_ fields take consecutive values, 2131887664 to 2131887669, in name
     * order.
     */
    public static final int feasibility_city_not_servicable = 2131887664;
    public static final int feasibility_confirm = 2131887665;
    public static final int feasibility_disclaimer = 2131887666;
    public static final int feasibility_only_numbers = 2131887667;
    public static final int feasibility_outstation = 2131887668;
    public static final int feasibility_try_again = 2131887669;
    /**
     * female at 2131887809 and male at 2131888362 lie far apart because many names sort between
     * them, while transgender sits near the end at 2131890217.
     */
    public static final int female = 2131887809;
    public static final int find_ne = 2131887821;
    public static final int flat_floor = 2131887829;
    public static final int four_floors = 2131887930;
    public static final int gps_disabled_text = 2131887962;
    public static final int gps_not_enabled_message = 2131887964;
    public static final int grant_from_Settings = 2131887969;
    public static final int grant_location = 2131887970;
    public static final int hide_bottom_view_on_scroll_behavior = 2131888005;
    public static final int icon_content_description = 2131888110;
    public static final int indoor_cams = 2131888128;
    public static final int installation_address = 2131888133;
    public static final int installation_check = 2131888134;
    public static final int issue_bb_widget = 2131888167;
    public static final int item_view_role_description = 2131888175;
    public static final int know_more = 2131888178;
    public static final int label = 2131888190;
    /**
     * location_permission_not_given, location_unavailable and lockable_bottom_sheet_behavior run
     * 2131888322 to 2131888324; "loca" sorts before "lock" since 'a' is below 'k'.
     */
    public static final int location_permission_not_given = 2131888322;
    public static final int location_unavailable = 2131888323;
    public static final int lockable_bottom_sheet_behavior = 2131888324;
    /**
     * The fifteen m3_ fields run unbroken from 2131888340 to 2131888354, with male following 8
     * higher at 2131888362.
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
    public static final int male = 2131888362;
    /**
     * The twenty material_ fields run from 2131888375 to 2131888394 without a gap, and the seven
     * material_timepicker_ entries at the end take 2131888388 to 2131888394.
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
    public static final int message_location_enable = 2131888582;
    /**
     * The mtrl_ fields and multi_storey_building form 37 consecutive values, 2131888648 to
     * 2131888684; multi_storey_building comes after every mtrl_ name because 'u' follows 't'.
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
    /**
     * The five mtrl_picker_range_header_ fields keep the ASCII order of their suffixes,
     * only_end_selected, only_start_selected, selected, title, unselected, with values 2131888667
     * to 2131888671.
     */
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
    public static final int multi_storey_building = 2131888684;
    public static final int ne_distance = 2131888754;
    public static final int network_element = 2131888760;
    public static final int new_broadband = 2131888764;
    public static final int next = 2131888775;
    /**
     * no and no_buildings_in_rsu are 2131888778 and 2131888784, and no_ne_in_rsu is 22 higher at
     * 2131888806, so a shared prefix says nothing about how close two values are.
     */
    public static final int no = 2131888778;
    public static final int no_buildings_in_rsu = 2131888784;
    public static final int no_ne_in_rsu = 2131888806;
    public static final int not_ekyc_dkyc_verified = 2131888851;
    public static final int not_ekyc_verified = 2131888852;
    /**
     * one_time_activation_fee_of_rs_xxx_per_camera and online_discount hold adjacent values,
     * 2131888887 and 2131888888, and "one_" sorts before "onl" since 'e' is below 'l'.
     */
    public static final int one_time_activation_fee_of_rs_xxx_per_camera = 2131888887;
    public static final int online_discount = 2131888888;
    public static final int open_settings = 2131888894;
    public static final int otp_sent = 2131888921;
    public static final int otp_sent_to_number = 2131888925;
    public static final int outdoor_cams = 2131888933;
    public static final int password_toggle_content_description = 2131888982;
    /**
     * The four path_password_ fields take 2131888985 to 2131888988 in name order, just after
     * password_toggle_content_description at 2131888982.
     */
    public static final int path_password_eye = 2131888985;
    public static final int path_password_eye_mask_strike_through = 2131888986;
    public static final int path_password_eye_mask_visible = 2131888987;
    public static final int path_password_strike_through = 2131888988;
    public static final int pending = 2131889009;
    public static final int per_lpa = 2131889012;
    public static final int per_year = 2131889013;
    public static final int permission_location_message = 2131889020;
    public static final int pin_code_feas = 2131889036;
    public static final int pincode_not_servicable = 2131889044;
    public static final int pincode_not_valid = 2131889045;
    public static final int please_complete_flow = 2131889056;
    public static final int plus = 2131889097;
    /**
     * postpaid at 2131889140 comes before postpaid_broadband_plan and postpaid_broadband_plans at
     * 2131889142 and 2131889143, and the prepaid fields follow the same pattern at 2131889150 to
     * 2131889152.
     */
    public static final int postpaid = 2131889140;
    public static final int postpaid_broadband_plan = 2131889142;
    public static final int postpaid_broadband_plans = 2131889143;
    public static final int pre_to_post_note = 2131889146;
    public static final int pre_to_post_note_bill = 2131889147;
    public static final int prepaid = 2131889150;
    public static final int prepaid_broadband_plan = 2131889151;
    public static final int prepaid_broadband_plans = 2131889152;
    public static final int proceed = 2131889163;
    public static final int redo_feasibility = 2131889221;
    public static final int resend_otp = 2131889269;
    public static final int rsu_number_feas = 2131889374;
    public static final int rupees_symbol = 2131889387;
    /**
     * search_by_building is 2131889399, six below the consecutive search_by_installation_address,
     * search_by_network_element and search_menu_title at 2131889405 to 2131889407.
     */
    public static final int search_by_building = 2131889399;
    public static final int search_by_installation_address = 2131889405;
    public static final int search_by_network_element = 2131889406;
    public static final int search_menu_title = 2131889407;
    public static final int secondary_box_migration_note = 2131889410;
    public static final int select_a_camera = 2131889417;
    public static final int select_billing_relation = 2131889422;
    public static final int select_plan = 2131889444;
    public static final int send_otp = 2131889489;
    /**
     * skip_proceed at 2131889818 sits 329 above send_otp at 2131889489, the widest gap between
     * neighbouring fields in the class.
     */
    public static final int skip_proceed = 2131889818;
    public static final int something_went_wrong_widget = 2131889828;
    public static final int state = 2131889856;
    public static final int status_bar_notification_info_overflow = 2131889863;
    public static final int sticky_cam = 2131889883;
    public static final int success = 2131889898;
    /**
     * text_amount is 2131890000, and every text_ field after it stays between that and
     * timeout_error at 2131890079.
     */
    public static final int text_amount = 2131890000;
    public static final int text_at_address = 2131890004;
    public static final int text_conn_type_count = 2131890014;
    /**
     * text_label_addAddon sorts before text_label_addon because uppercase 'A' is below lowercase
     * 'o' in ASCII, and the four text_label_ fields hold consecutive values 2131890031 to
     * 2131890034.
     */
    public static final int text_label_addAddon = 2131890031;
    public static final int text_label_addon = 2131890032;
    public static final int text_label_addparent = 2131890033;
    public static final int text_label_parent = 2131890034;
    public static final int text_rsu_not_found_disclaimer = 2131890055;
    public static final int timeout_error = 2131890079;
    public static final int transgender = 2131890217;
    public static final int vanity_disclaimer = 2131890320;
    public static final int verification_code = 2131890324;
    public static final int xsafe_feasible = 2131890386;
    public static final int xxx_month_camera = 2131890387;
    /**
     * yes holds the largest value, 2131890388, which is 4300 above OK, the smallest; it stays
     * 15593259 below Integer.MAX_VALUE of 2147483647, so every value fits a positive int.
     */
    public static final int yes = 2131890388;
}
