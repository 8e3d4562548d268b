/*
 * Holds a table of named int constants and nothing else, with only static final fields and no
 * methods. Most fields take their value in the declaration; seventeen are blank finals assigned in
 * the static block at the end. Values are distinct and rise strictly in declaration order, from
 * 2131558406 in the first field to 2131559866 in the last, counting the blank finals at their
 * assigned values.
 */
package unnamed;

public final class LayoutIds9 {
    /**
     * From here through abc_tooltip, 28 fields take consecutive values one apart, 2131558406 to
     * 2131558433, so each value equals the first plus its position in the run.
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
     * Continues that run by one, at 2131558434, before the values begin to jump.
     */
    public static final int actions_main = 2131558434;
    /**
     * Values need not be consecutive: actions_main is 2131558434 and this one is 2131558452, a
     * step of 18, and the next step is 66.
     */
    public static final int activity_capture = 2131558452;
    public static final int activity_webview = 2131558518;
    public static final int add_connection_item = 2131558528;
    public static final int add_connection_item_v2 = 2131558529;
    public static final int add_new_existing_connection = 2131558531;
    public static final int add_new_existing_connection_v2 = 2131558532;
    public static final int teldevio_tab = 2131558541;
    public static final int barcode_capture = 2131558561;
    /**
     * At 2131558594, the last initialized value before the first blank final.
     */
    public static final int bottom_sheet_mapping_address_consent = 2131558594;
    /**
     * First of the blank finals. It is declared without a value and given 2131558597 in the static
     * block, which keeps the order below bottomsheet_fragment_eid_number's 2131558609.
     */
    public static final int bottom_sheet_p2p_validity_transfer;
    public static final int bottomsheet_fragment_eid_number;
    /**
     * Fields with an initializer like this are constant variables. Classes that read them copy the
     * number in when compiled, so changing a value here has no effect on them until they are
     * recompiled.
     */
    public static final int cameraview_gl_view = 2131558619;
    public static final int cameraview_layout_focus_marker = 2131558620;
    public static final int cameraview_surface_view = 2131558621;
    public static final int cameraview_texture_view = 2131558622;
    public static final int connection_category_dropdown = 2131558652;
    public static final int connection_category_dropdown_v2 = 2131558653;
    public static final int connection_summary_item = 2131558655;
    public static final int custom_dialog = 2131558666;
    /**
     * A run of 15 fields one apart, 2131558737 through 2131558751.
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
     * After the run the step widens again: 2131558751 to 2131558826 is 75.
     */
    public static final int dialog_with_edittext = 2131558826;
    public static final int dp_example = 2131558834;
    public static final int ecaf_watermark_image = 2131558837;
    public static final int edittext_oneui = 2131558838;
    public static final int existing_otp_layout = 2131558848;
    /**
     * Blank final, assigned 2131559161 in the static block. With its v2 partner at 2131559162, it
     * sits in the span between 2131558848 above and 2131559349 below.
     */
    public static final int fragment_number_picker;
    public static final int fragment_number_picker_v2;
    /**
     * After existing_otp_layout's 2131558848, the next initialized value is 2131559349, a jump of
     * 501, though the two blank number-picker fields fall inside it.
     */
    public static final int item_oaoe_address = 2131559349;
    public static final int layout_airtel_x_lab_toolbar = 2131559387;
    public static final int layout_airtel_xlab_toolbar2 = 2131559388;
    public static final int layout_banner = 2131559389;
    /**
     * Blank finals are not constant variables, so unlike the initialized fields they cannot serve
     * as switch case labels or annotation values. Reading one from another class first runs the
     * LayoutIds9 static initializer.
     */
    public static final int layout_dth_boxselector;
    public static final int layout_esim;
    public static final int layout_existing_connection_note = 2131559412;
    public static final int layout_lockable_bottomsheet = 2131559434;
    /**
     * Five blank finals in a row, which take 2131559437, 2131559438, 2131559441, 2131559445 and
     * 2131559446 once assigned. They are followed by layout_pic_upload at 2131559448, also blank.
     */
    public static final int layout_mnp_fragment;
    public static final int layout_mnp_fragment_v2;
    public static final int layout_number_item;
    public static final int layout_p2p_fragment;
    public static final int layout_p2p_fragment_v2;
    public static final int layout_pic_upload;
    /**
     * An initialized field among blank ones; its 2131559463 sits just below layout_search_filter's
     * assigned 2131559464.
     */
    public static final int layout_removed_dth_connection = 2131559463;
    public static final int layout_search_filter;
    public static final int layout_simple_dropdown_item;
    public static final int layout_vanity;
    /**
     * Four fields one apart, 2131559487 to 2131559490; the next value, 2131559492, skips
     * 2131559491.
     */
    public static final int m3_alert_dialog = 2131559487;
    public static final int m3_alert_dialog_actions = 2131559488;
    public static final int m3_alert_dialog_title = 2131559489;
    public static final int m3_auto_complete_simple_item = 2131559490;
    /**
     * Fourteen fields one apart, 2131559492 to 2131559505, followed by a step of 34 to
     * mtrl_alert_dialog.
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
    public static final int material_time_chip = 2131559501;
    public static final int material_time_input = 2131559502;
    public static final int material_timepicker = 2131559503;
    public static final int material_timepicker_dialog = 2131559504;
    public static final int material_timepicker_textinput_display = 2131559505;
    /**
     * The longest run in the class: 30 fields one apart, 2131559539 through 2131559568.
     */
    public static final int mtrl_alert_dialog = 2131559539;
    public static final int mtrl_alert_dialog_actions = 2131559540;
    public static final int mtrl_alert_dialog_title = 2131559541;
    public static final int mtrl_alert_select_dialog_item = 2131559542;
    public static final int mtrl_alert_select_dialog_multichoice = 2131559543;
    public static final int mtrl_alert_select_dialog_singlechoice = 2131559544;
    public static final int mtrl_auto_complete_simple_item = 2131559545;
    public static final int mtrl_calendar_day = 2131559546;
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
     * Another run of 15 fields one apart, 2131559573 through 2131559587.
     */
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
    /**
     * Between the notification run and the test run, values step irregularly: 2131559596,
     * 2131559616, 2131559618, then the blank row_item_dth_details and 2131559679.
     */
    public static final int otp_verification = 2131559596;
    public static final int progress_imageview = 2131559616;
    public static final int progress_sheet = 2131559618;
    /**
     * Blank final assigned 2131559675, four below row_item_existing_addresses at 2131559679.
     */
    public static final int row_item_dth_details;
    public static final int row_item_existing_addresses = 2131559679;
    public static final int row_item_plan_details = 2131559701;
    public static final int scanner_activity = 2131559741;
    public static final int sdp_example = 2131559742;
    public static final int select_dialog_item_material = 2131559745;
    public static final int select_dialog_multichoice_material = 2131559746;
    public static final int select_dialog_singlechoice_material = 2131559747;
    /**
     * Blank final assigned 2131559773, between 2131559747 above and 2131559786 below.
     */
    public static final int show_preview_fragment_layout;
    public static final int simple_checkable_item = 2131559786;
    public static final int simple_radio_item = 2131559788;
    public static final int support_simple_spinner_dropdown_item = 2131559804;
    /**
     * Eleven fields one apart, 2131559809 to 2131559819, then five more from 2131559821 to
     * 2131559825, with 2131559820 skipped between the runs.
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
    public static final int text_view_with_line_height_from_appearance = 2131559821;
    public static final int text_view_with_line_height_from_layout = 2131559822;
    public static final int text_view_with_line_height_from_style = 2131559823;
    public static final int text_view_with_theme_line_height = 2131559824;
    public static final int text_view_without_line_height = 2131559825;
    /**
     * Last and largest value, 2131559866. It is still 15923781 below Integer.MAX_VALUE, so every
     * value here fits a signed int.
     */
    public static final int xsafe_new_address_info = 2131559866;

    static {
        bottom_sheet_p2p_validity_transfer = 2131558597;
        bottomsheet_fragment_eid_number = 2131558609;
        fragment_number_picker = 2131559161;
        fragment_number_picker_v2 = 2131559162;
        layout_dth_boxselector = 2131559406;
        layout_esim = 2131559411;
        layout_mnp_fragment = 2131559437;
        layout_mnp_fragment_v2 = 2131559438;
        layout_number_item = 2131559441;
        layout_p2p_fragment = 2131559445;
        layout_p2p_fragment_v2 = 2131559446;
        layout_pic_upload = 2131559448;
        layout_search_filter = 2131559464;
        layout_simple_dropdown_item = 2131559465;
        // layout_vanity's 2131559480 lies just below m3_alert_dialog's 2131559487, keeping the
        // declared order intact.
        layout_vanity = 2131559480;
        row_item_dth_details = 2131559675;
        show_preview_fragment_layout = 2131559773;
    }
}
