/*
 * Holds a fixed table of named int constants and nothing else: there are no methods and no
 * instance state, and each member is a public static final int read directly by other code. Values
 * rise strictly from the first field to the last, so no two names share a value, and they come in
 * runs of consecutive numbers broken by gaps. Being compile-time constants, they are copied into
 * reading code when that code is compiled, so a changed value reaches a caller only once the
 * caller is recompiled.
 */
package unnamed;

/**
 * Final and made only of static fields, so a new name goes in as a field placed where its value
 * keeps the ascending order; in that order the names also sort by character code, with one
 * exception noted at the show_ entries.
 */
public final class LayoutIds12 {
    /**
     * Lowest value in the table, 2131558402; every field below holds a larger number.
     */
    public static final int aadhaar_header_butterfly = 2131558402;
    public static final int aadhaar_header_jk_butterfly = 2131558403;
    /**
     * 2131558404, between the previous value and this one, is not named in this class, so
     * neighbouring names cannot be assumed to hold adjacent values; aadhar_ sorts after aadhaar_
     * because a precedes r at the sixth letter.
     */
    public static final int aadhar_custom_spinner_item_butterfly = 2131558405;
    /**
     * Start of the abc_ run, which has no hole: 28 names on 2131558406 to 2131558433, since 433 -
     * 406 + 1 = 28 in the last digits.
     */
    public static final int abc_action_bar_title_item = 2131558406;
    public static final int abc_action_bar_up_container = 2131558407;
    public static final int abc_action_menu_item_layout = 2131558408;
    public static final int abc_action_menu_layout = 2131558409;
    public static final int abc_action_mode_bar = 2131558410;
    public static final int abc_action_mode_close_item_material = 2131558411;
    public static final int abc_activity_chooser_view = 2131558412;
    public static final int abc_activity_chooser_view_list_item = 2131558413;
    public static final int abc_alert_dialog_button_bar_material = 2131558414;
    public static final int abc_alert_dialog_material = 2131558415;
    public static final int abc_alert_dialog_title_material = 2131558416;
    public static final int abc_cascading_menu_item_layout = 2131558417;
    public static final int abc_dialog_title_material = 2131558418;
    public static final int abc_expanded_menu_layout = 2131558419;
    public static final int abc_list_menu_item_checkbox = 2131558420;
    public static final int abc_list_menu_item_icon = 2131558421;
    public static final int abc_list_menu_item_layout = 2131558422;
    public static final int abc_list_menu_item_radio = 2131558423;
    public static final int abc_popup_menu_header_item_layout = 2131558424;
    public static final int abc_popup_menu_item_layout = 2131558425;
    public static final int abc_screen_content_include = 2131558426;
    public static final int abc_screen_simple = 2131558427;
    public static final int abc_screen_simple_overlay_action_mode = 2131558428;
    public static final int abc_screen_toolbar = 2131558429;
    public static final int abc_search_dropdown_item_icons_2line = 2131558430;
    public static final int abc_search_view = 2131558431;
    public static final int abc_select_dialog_material = 2131558432;
    public static final int abc_tooltip = 2131558433;
    /**
     * Sixteen numbers between this value, 2131558434, and the next, 2131558451, are unnamed here;
     * actions_ sorts before activity_ because o precedes v.
     */
    public static final int actions_main = 2131558434;
    /**
     * The activity_ names share a prefix but not a run: their values step 451, 452, 456, 461, 478,
     * 486, 497 in the last three digits, so a prefix groups names, not numbers.
     */
    public static final int activity_camera_butterfly = 2131558451;
    public static final int activity_capture = 2131558452;
    public static final int activity_choose_number_butterfly = 2131558456;
    public static final int activity_company_id = 2131558461;
    public static final int activity_homes_web = 2131558478;
    public static final int activity_main = 2131558486;
    public static final int activity_plan_butterfly = 2131558497;
    /**
     * A jump of 42, from 2131558497 to 2131558539, separates this field from the activity_ entries
     * above.
     */
    public static final int address_form_btr = 2131558539;
    public static final int authentication_custom_toast_butterfly = 2131558556;
    public static final int barcode_capture = 2131558561;
    /**
     * The four cameraview_ names take 2131558619 to 2131558622 with no hole.
     */
    public static final int cameraview_gl_view = 2131558619;
    public static final int cameraview_layout_focus_marker = 2131558620;
    public static final int cameraview_surface_view = 2131558621;
    public static final int cameraview_texture_view = 2131558622;
    public static final int container_p2p_butterlfy_new = 2131558658;
    public static final int custom_aadhaar_view_butterfly = 2131558662;
    public static final int custom_dialog = 2131558666;
    public static final int custom_ecaf_inbox_view_butterfly = 2131558669;
    public static final int custom_inbox_detail_view_butterfly = 2131558673;
    public static final int custom_module_btn_butterfly = 2131558677;
    public static final int custom_module_btn_jk_butterfly = 2131558678;
    /**
     * custom_view_ values run unbroken from 2131558681 to 2131558685; the two fields after that
     * skip 2131558686 and 2131558688.
     */
    public static final int custom_view_aadhaar_kyc_detail_jk_butterfly = 2131558681;
    public static final int custom_view_agent_auth_jk_butterfly = 2131558682;
    public static final int custom_view_connection_details_form_btr = 2131558683;
    public static final int custom_view_connection_details_jk_butterfly = 2131558684;
    public static final int custom_view_customer_kyc_jk_butterfly = 2131558685;
    public static final int custom_view_form_customer_connection_details_btr = 2131558687;
    public static final int custom_view_pos_info_jk_butterfly = 2131558689;
    /**
     * customview_ entries sort after custom_view_ because the underscore precedes v, and their
     * values keep that order, going on from 2131558701 to 2131558717 with holes at last digits
     * 703, 705, 709, 713, 715 and 716.
     */
    public static final int customview_form_additional_details_btr = 2131558701;
    public static final int customview_form_customer_address_btr = 2131558702;
    public static final int customview_form_customer_details_btr = 2131558704;
    public static final int customview_form_customer_info_btr = 2131558706;
    public static final int customview_form_declaration_btr = 2131558707;
    public static final int customview_form_fnfnt_details_btr = 2131558708;
    public static final int customview_form_poi_poa_details_btr = 2131558710;
    public static final int customview_form_referee_details_btr = 2131558711;
    public static final int customview_form_visa_details = 2131558712;
    public static final int customview_payment_btr = 2131558714;
    public static final int customview_refrence_details_butterfly = 2131558717;
    /**
     * cyn_ comes after customview_ since y follows u at the second letter, and its value
     * 2131558721 follows 2131558717.
     */
    public static final int cyn_number_item_butterfly = 2131558721;
    public static final int dailog_inbox_detail_fragment_butterfly = 2131558723;
    public static final int dark_footer_butterfly = 2131558725;
    /**
     * design_ run: 15 names on 2131558737 to 2131558751, since 751 - 737 + 1 = 15.
     */
    public static final int design_bottom_navigation_item = 2131558737;
    public static final int design_bottom_sheet_dialog = 2131558738;
    public static final int design_layout_snackbar = 2131558739;
    public static final int design_layout_snackbar_include = 2131558740;
    public static final int design_layout_tab_icon = 2131558741;
    public static final int design_layout_tab_text = 2131558742;
    public static final int design_menu_item_action_area = 2131558743;
    public static final int design_navigation_item = 2131558744;
    public static final int design_navigation_item_header = 2131558745;
    public static final int design_navigation_item_separator = 2131558746;
    public static final int design_navigation_item_subheader = 2131558747;
    public static final int design_navigation_menu = 2131558748;
    public static final int design_navigation_menu_item = 2131558749;
    public static final int design_text_input_end_icon = 2131558750;
    public static final int design_text_input_start_icon = 2131558751;
    /**
     * Value jumps 54 past the design_ run, from 2131558751 to 2131558805.
     */
    public static final int dialog_progress_ecaf_butterfly = 2131558805;
    public static final int dongle_my_plan_box_butterfly = 2131558833;
    public static final int dp_example = 2131558834;
    public static final int ecaf_watermark_image = 2131558837;
    public static final int email_mandatory_verification_custom = 2131558840;
    /**
     * facecapture and family_details_view_btr differ at the third letter, c before m, and hold
     * 2131558850 and 2131558852 in that order.
     */
    public static final int facecapture = 2131558850;
    public static final int family_details_view_btr = 2131558852;
    public static final int family_details_wrapper_view_btr = 2131558855;
    public static final int federal_sdk_activity_lender_ekyc = 2131558859;
    public static final int federal_sdk_fragment_aadhaar_capture = 2131558860;
    public static final int federal_sdk_fragment_biometric_capture = 2131558861;
    public static final int federal_sdk_fragment_error_dialog = 2131558862;
    public static final int fincome_details_view_btr = 2131558866;
    /**
     * The fragment_ entries begin at 2131559018, 152 above the previous value 2131558866, the
     * widest jump between neighbouring fields in the table.
     */
    public static final int fragment_aadhaar_additional_details_butterfly = 2131559018;
    public static final int fragment_aadhaar_office_details_butterfly = 2131559020;
    public static final int fragment_aadhaar_personal_details_jk_butterfly = 2131559022;
    /**
     * Within fragment_, the values rise by uneven steps: from 2131559022 to 2131559041 here is 19,
     * then 6 more to fragment_caf_butterfly.
     */
    public static final int fragment_bill_plan_selection_butterfly = 2131559041;
    public static final int fragment_caf_butterfly = 2131559047;
    public static final int fragment_choose_number_butterfly = 2131559054;
    /**
     * conv_plan sorts before conventional because the underscore precedes e, and 2131559068 sits
     * below 2131559070 accordingly.
     */
    public static final int fragment_conv_plan_butterfly = 2131559068;
    public static final int fragment_conventional_plan_recommend_butterfly = 2131559070;
    public static final int fragment_customer_form_jk_butterfly = 2131559075;
    /**
     * The btr and butterfly variants of customer_relationship_form hold the adjacent values
     * 2131559078 and 2131559079, btr first since t precedes u.
     */
    public static final int fragment_customer_relationship_form_btr = 2131559078;
    public static final int fragment_customer_relationship_form_butterfly = 2131559079;
    public static final int fragment_finish_butterfly = 2131559115;
    public static final int fragment_homes_controller = 2131559121;
    public static final int fragment_inbox_completed_butterfly = 2131559124;
    /**
     * new_my_plan_boosters, new_my_plan_butterfly and new_my_plan_freebies take 2131559151,
     * 2131559152 and 2131559154, ordered by the letters after the last underscore.
     */
    public static final int fragment_new_my_plan_boosters_butterfly = 2131559151;
    public static final int fragment_new_my_plan_butterfly = 2131559152;
    public static final int fragment_new_my_plan_freebies_butterfly = 2131559154;
    public static final int fragment_new_my_plan_recommend_butterfly = 2131559156;
    public static final int fragment_new_retail_controller_butterfly = 2131559158;
    public static final int fragment_new_retail_controller_jk_butterfly = 2131559159;
    public static final int fragment_plan_dialog_butterfly = 2131559177;
    public static final int fragment_pos_kyc_jk_butterfly = 2131559178;
    public static final int fragment_pretopost_controller_butterfly = 2131559185;
    /**
     * fragment_summary_butterfly 2131559218 and fragment_summary_kj_butterfly 2131559219 are
     * adjacent, b sorting before k.
     */
    public static final int fragment_summary_butterfly = 2131559218;
    public static final int fragment_summary_kj_butterfly = 2131559219;
    public static final int fragment_tariff_plan_dialog_butterfly = 2131559221;
    public static final int fragment_wavier_discount_butterfly = 2131559238;
    /**
     * The item_ values after this one climb in uneven steps from 2131559244: 45, 47, 12 and 25.
     */
    public static final int header_butterfly = 2131559244;
    public static final int item_booster_butterfly = 2131559289;
    public static final int item_freebie_butterfly = 2131559336;
    public static final int item_myplan_butterfly = 2131559348;
    public static final int item_tariff_plan_butterfly = 2131559373;
    public static final int jk_tnc_layout_addon_butterfly = 2131559381;
    /**
     * m3_ names hold 2131559487 to 2131559490 and material_ starts at 2131559492, leaving
     * 2131559491 unnamed; m3_ sorts first because the digit 3 precedes the letter a.
     */
    public static final int m3_alert_dialog = 2131559487;
    public static final int m3_alert_dialog_actions = 2131559488;
    public static final int m3_alert_dialog_title = 2131559489;
    public static final int m3_auto_complete_simple_item = 2131559490;
    /**
     * material_ run: 14 consecutive values, 2131559492 to 2131559505.
     */
    public static final int material_chip_input_combo = 2131559492;
    public static final int material_clock_display = 2131559493;
    public static final int material_clock_display_divider = 2131559494;
    public static final int material_clock_period_toggle = 2131559495;
    public static final int material_clock_period_toggle_land = 2131559496;
    public static final int material_clockface_textview = 2131559497;
    public static final int material_clockface_view = 2131559498;
    public static final int material_radial_view_group = 2131559499;
    public static final int material_textinput_timepicker = 2131559500;
    /**
     * material_time_chip and material_time_input come before material_timepicker because the
     * underscore precedes p; their values 2131559501, 2131559502 and 2131559503 follow suit.
     */
    public static final int material_time_chip = 2131559501;
    public static final int material_time_input = 2131559502;
    public static final int material_timepicker = 2131559503;
    public static final int material_timepicker_dialog = 2131559504;
    public static final int material_timepicker_textinput_display = 2131559505;
    /**
     * mtrl_ run: 30 consecutive values, 2131559539 to 2131559568, the longest stretch without a
     * hole in the table.
     */
    public static final int mtrl_alert_dialog = 2131559539;
    public static final int mtrl_alert_dialog_actions = 2131559540;
    public static final int mtrl_alert_dialog_title = 2131559541;
    public static final int mtrl_alert_select_dialog_item = 2131559542;
    public static final int mtrl_alert_select_dialog_multichoice = 2131559543;
    public static final int mtrl_alert_select_dialog_singlechoice = 2131559544;
    public static final int mtrl_auto_complete_simple_item = 2131559545;
    public static final int mtrl_calendar_day = 2131559546;
    /**
     * calendar_day_of_week sorts before calendar_days_of_week because the underscore precedes s,
     * and their values, 2131559547 and 2131559548, keep that order.
     */
    public static final int mtrl_calendar_day_of_week = 2131559547;
    public static final int mtrl_calendar_days_of_week = 2131559548;
    public static final int mtrl_calendar_horizontal = 2131559549;
    public static final int mtrl_calendar_month = 2131559550;
    public static final int mtrl_calendar_month_labeled = 2131559551;
    public static final int mtrl_calendar_month_navigation = 2131559552;
    public static final int mtrl_calendar_months = 2131559553;
    public static final int mtrl_calendar_vertical = 2131559554;
    public static final int mtrl_calendar_year = 2131559555;
    public static final int mtrl_layout_snackbar = 2131559556;
    public static final int mtrl_layout_snackbar_include = 2131559557;
    public static final int mtrl_navigation_rail_item = 2131559558;
    public static final int mtrl_picker_actions = 2131559559;
    public static final int mtrl_picker_dialog = 2131559560;
    public static final int mtrl_picker_fullscreen = 2131559561;
    public static final int mtrl_picker_header_dialog = 2131559562;
    public static final int mtrl_picker_header_fullscreen = 2131559563;
    public static final int mtrl_picker_header_selection_text = 2131559564;
    public static final int mtrl_picker_header_title_text = 2131559565;
    public static final int mtrl_picker_header_toggle = 2131559566;
    public static final int mtrl_picker_text_input_date = 2131559567;
    public static final int mtrl_picker_text_input_date_range = 2131559568;
    /**
     * From this value, 2131559572, through number_item_butterfly_v2 at 2131559588 there is no
     * hole, 17 values in all, taking in the notification_ run of 15.
     */
    public static final int non_aadhar_customer_form = 2131559572;
    public static final int notification_action = 2131559573;
    public static final int notification_action_tombstone = 2131559574;
    public static final int notification_media_action = 2131559575;
    public static final int notification_media_cancel_action = 2131559576;
    public static final int notification_template_big_media = 2131559577;
    public static final int notification_template_big_media_custom = 2131559578;
    public static final int notification_template_big_media_narrow = 2131559579;
    public static final int notification_template_big_media_narrow_custom = 2131559580;
    public static final int notification_template_custom_big = 2131559581;
    public static final int notification_template_icon_group = 2131559582;
    public static final int notification_template_lines_media = 2131559583;
    public static final int notification_template_media = 2131559584;
    public static final int notification_template_media_custom = 2131559585;
    public static final int notification_template_part_chronometer = 2131559586;
    public static final int notification_template_part_time = 2131559587;
    public static final int number_item_butterfly_v2 = 2131559588;
    public static final int parent_consent_otp_layout_btr = 2131559597;
    /**
     * progressdialog at 2131559619 is 22 above the previous value, 2131559597.
     */
    public static final int progressdialog = 2131559619;
    public static final int referee_otp_layout_btr = 2131559628;
    public static final int retailer_loading_dialog_screen_butterfly = 2131559635;
    /**
     * scanner_activity and sdp_example hold the adjacent values 2131559741 and 2131559742;
     * select_dialog_ resumes three numbers later at 2131559745.
     */
    public static final int scanner_activity = 2131559741;
    public static final int sdp_example = 2131559742;
    public static final int select_dialog_item_material = 2131559745;
    public static final int select_dialog_multichoice_material = 2131559746;
    public static final int select_dialog_singlechoice_material = 2131559747;
    /**
     * The solvitec_sdk_ entries cover 2131559750 to 2131559769 with no hole, twenty values.
     * federal_sdk_ entries sit far lower, at 2131558859 to 2131558862.
     */
    public static final int solvitec_sdk_activity_aadhaar_back_capture = 2131559750;
    public static final int solvitec_sdk_activity_aadhaar_details_qrscan = 2131559751;
    public static final int solvitec_sdk_activity_aadhaar_dob_capture = 2131559752;
    public static final int solvitec_sdk_activity_aadhaar_front_capture = 2131559753;
    public static final int solvitec_sdk_activity_ekyc_tasks = 2131559754;
    public static final int solvitec_sdk_activity_image_capture = 2131559755;
    public static final int solvitec_sdk_activity_nach_image_capture = 2131559756;
    public static final int solvitec_sdk_activity_name_dob_update = 2131559757;
    public static final int solvitec_sdk_activity_pkyc_tasks = 2131559758;
    public static final int solvitec_sdk_activity_poa_back_capture = 2131559759;
    public static final int solvitec_sdk_activity_poa_capture = 2131559760;
    public static final int solvitec_sdk_activity_qrscan = 2131559761;
    /**
     * Inside the solvitec_sdk_ block names still sort by the text after the prefix:
     * activity_qrscan at 2131559761 precedes camera_2_activity at 2131559762.
     */
    public static final int solvitec_sdk_camera_2_activity = 2131559762;
    public static final int solvitec_sdk_clix_actionbar = 2131559763;
    public static final int solvitec_sdk_federal_actionbar = 2131559764;
    public static final int solvitec_sdk_fragment_camera2_basic = 2131559765;
    public static final int solvitec_sdk_fragment_error_dialog = 2131559766;
    public static final int solvitec_sdk_fragment_pkyc_exit_dialog = 2131559767;
    public static final int solvitec_sdk_fragment_upload_dialog = 2131559768;
    public static final int solvitec_sdk_fragment_warning_dialog = 2131559769;
    /**
     * The one place where name order and value order disagree: show_ sorts before solvitec_sdk_ by
     * name, yet this value, 2131559770, comes right after that block.
     */
    public static final int show_image_sync_preview_fragment = 2131559770;
    public static final int show_preview_fragment_layout_btr = 2131559774;
    /**
     * A step of 30, from 2131559774 to 2131559804, leads to this field.
     */
    public static final int support_simple_spinner_dropdown_item = 2131559804;
    /**
     * test_ run: 11 consecutive values, 2131559809 to 2131559819.
     */
    public static final int test_action_chip = 2131559809;
    public static final int test_chip_zero_corner_radius = 2131559810;
    public static final int test_design_checkbox = 2131559811;
    public static final int test_design_radiobutton = 2131559812;
    public static final int test_exposed_dropdown_menu = 2131559813;
    public static final int test_navigation_bar_item_layout = 2131559814;
    public static final int test_reflow_chipgroup = 2131559815;
    public static final int test_toolbar = 2131559816;
    public static final int test_toolbar_custom_background = 2131559817;
    public static final int test_toolbar_elevation = 2131559818;
    public static final int test_toolbar_surface = 2131559819;
    /**
     * 2131559820 is unnamed; the text_view_ names take the five values 2131559821 to 2131559825,
     * with_ sorting before without_ because the underscore precedes o.
     */
    public static final int text_view_with_line_height_from_appearance = 2131559821;
    public static final int text_view_with_line_height_from_layout = 2131559822;
    public static final int text_view_with_line_height_from_style = 2131559823;
    public static final int text_view_with_theme_line_height = 2131559824;
    public static final int text_view_without_line_height = 2131559825;
    /**
     * Highest value in the table, 32 above the previous field; a new largest value would go after
     * this one.
     */
    public static final int watermark_image = 2131559857;
}
