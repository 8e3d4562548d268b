/*
 * Holds named integer identifiers as public static final fields, plus two aliases of drawable ids
 * taken from R. Most are initialised with literals, which Java treats as compile-time constants
 * and copies into any code that reads them. Eight are blank finals assigned in the static block,
 * and two are copied from R, so those are set during class initialisation. Nothing in the class
 * computes or checks the values; callers simply pass them on where an id is expected.
 */
package unnamed;

/**
 * The class is final so it cannot be subclassed; it still has the default public constructor even
 * though it holds no instance state.
 */
public final class ResourceIds10 {
    /**
     * From here to actions_main each value is exactly one more than the value before it, from
     * 2131558406 up to 2131558434, following the names in alphabetical order.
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
     * The consecutive run ends here: the next value, 2131558452, is 18 higher, so the numbers in
     * between have no name in this class.
     */
    public static final int actions_main = 2131558434;
    /**
     * From here on, neighbouring names are not always neighbouring numbers; for example
     * barcode_capture jumps from 2131558452 to 2131558561.
     */
    public static final int activity_capture = 2131558452;
    public static final int barcode_capture = 2131558561;
    /**
     * The four cameraview_ entries are consecutive, from 2131558619 to 2131558622.
     */
    public static final int cameraview_gl_view = 2131558619;
    public static final int cameraview_layout_focus_marker = 2131558620;
    public static final int cameraview_surface_view = 2131558621;
    public static final int cameraview_texture_view = 2131558622;
    public static final int custom_dialog = 2131558666;
    /**
     * The design_ group runs without gaps from 2131558737 to 2131558751.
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
     * These three values are not consecutive: 2131558804, then 2131558834, then 2131558837.
     */
    public static final int dialog_progress_ecaf = 2131558804;
    public static final int dp_example = 2131558834;
    public static final int ecaf_watermark_image = 2131558837;
    /**
     * These eight are blank finals that the static block below must assign exactly once, or the
     * class would not compile. Because they are not constant expressions, other classes read them
     * at runtime, and they cannot be used as case labels in a switch.
     */
    public static final int fragment_new_my_plan;
    public static final int fragment_new_my_plan_boosters;
    public static final int fragment_new_my_plan_freebies;
    public static final int fragment_new_my_plan_recommend;
    public static final int fragment_plan_dialog;
    public static final int item_booster;
    public static final int item_freebie;
    public static final int item_myplan;
    /**
     * The m3_ group is consecutive from 2131559487 to 2131559490; the value 2131559491 is skipped
     * before material_chip_input_combo.
     */
    public static final int m3_alert_dialog = 2131559487;
    public static final int m3_alert_dialog_actions = 2131559488;
    public static final int m3_alert_dialog_title = 2131559489;
    public static final int m3_auto_complete_simple_item = 2131559490;
    /**
     * The material_ group runs without gaps from 2131559492 to 2131559505.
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
     * The mtrl_ group is consecutive from 2131559539 to 2131559568.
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
     * The notification_ group is consecutive from 2131559573 to 2131559587.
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
     * scanner_activity and sdp_example are adjacent at 2131559741 and 2131559742; the
     * select_dialog entries then start three higher, at 2131559745.
     */
    public static final int scanner_activity = 2131559741;
    public static final int sdp_example = 2131559742;
    public static final int select_dialog_item_material = 2131559745;
    public static final int select_dialog_multichoice_material = 2131559746;
    public static final int select_dialog_singlechoice_material = 2131559747;
    /**
     * support_simple_spinner_dropdown_item stands alone at 2131559804, five below the test_ group.
     */
    public static final int support_simple_spinner_dropdown_item = 2131559804;
    /**
     * The test_ group runs without gaps from 2131559809 to 2131559819.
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
     * The text_view_ group continues at 2131559821, skipping 2131559820, and runs to 2131559825.
     */
    public static final int text_view_with_line_height_from_appearance = 2131559821;
    public static final int text_view_with_line_height_from_layout = 2131559822;
    public static final int text_view_with_line_height_from_style = 2131559823;
    public static final int text_view_with_theme_line_height = 2131559824;
    public static final int text_view_without_line_height = 2131559825;

    static {
        // The static block runs once, during class initialisation, after the field initialisers
        // written above it. The values it assigns are not consecutive: 2131559150 is followed by
        // 2131559153, then 2131559155.
        fragment_new_my_plan = 2131559149;
        fragment_new_my_plan_boosters = 2131559150;
        fragment_new_my_plan_freebies = 2131559153;
        fragment_new_my_plan_recommend = 2131559155;
        fragment_plan_dialog = 2131559176;
        item_booster = 2131559288;
        item_freebie = 2131559335;
        item_myplan = 2131559347;
    }

    /**
     * These initialisers come after the static block in the source, so they run after it. They
     * alias the R.drawable ids, and whether they count as compile-time constants depends on how R
     * declares those fields.
     */
    public static final int ic_plus_blue = R.drawable.ic_plus_blue;
    public static final int ic_minus_blue = R.drawable.ic_minus_blue;
}
