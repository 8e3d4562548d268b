/*
 * Holds int ids as public static final fields, one per name. The names are in alphabetical order,
 * and the values rise strictly in that same order, so no two fields share a value. Most fields get
 * their value in the declaration and are compile-time constants. The rest are blank finals that
 * the static initializer at the end assigns once. The two kinds behave differently for callers: a
 * constant is copied into the code that reads it, while a blank final is read from this class at
 * run time and forces the class to be initialized first.
 */
package unnamed;

/**
 * Nothing here uses an instance; only the static fields carry data.
 */
public final class LayoutIds10 {
    /**
     * The abc_ entries run consecutively from 2131558406 to 2131558433, 28 names with no gaps.
     * Changing any value written inline like this one requires recompiling every class that reads
     * it, because those classes hold their own copy of the number.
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
     * Declared without a value, this is a blank final that the static block below must assign
     * exactly once. Deleting that assignment, or adding a second one, is a compile error.
     */
    public static final int activity_email_task;
    public static final int activity_tasks;
    /**
     * activity_tasks is 2131558514 and this field is 2131558518, so there are gaps between
     * neighbours. An id can't be computed from the one before it.
     */
    public static final int activity_webview = 2131558518;
    public static final int add_connection_item = 2131558528;
    public static final int add_connection_item_v2 = 2131558529;
    public static final int add_new_existing_connection = 2131558531;
    public static final int add_new_existing_connection_v2 = 2131558532;
    /**
     * This field is a constant, while the three bottom_sheet_ fields after it are assigned in the
     * static block. Names that share a prefix can still differ in kind, so check each declaration
     * before relying on inlining.
     */
    public static final int bottom_sheet_mapping_address_consent = 2131558594;
    public static final int bottom_sheet_sub_tasks;
    public static final int bottom_sheet_sub_tasks_v2;
    public static final int bottom_sheet_upgrade_black;
    public static final int connection_category_dropdown = 2131558652;
    public static final int connection_category_dropdown_v2 = 2131558653;
    public static final int connection_summary_item = 2131558655;
    public static final int custom_dialog = 2131558666;
    /**
     * The design_ entries from 2131558737 to 2131558751 are consecutive.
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
    public static final int dialg_softbundle_consent = 2131558754;
    public static final int dialog_with_edittext = 2131558826;
    public static final int ecaf_watermark_image = 2131558837;
    public static final int edittext_oneui = 2131558838;
    public static final int existing_otp_layout = 2131558848;
    /**
     * The static block assigns 2131559214 here. That still fits the rising order, between
     * existing_otp_layout (2131558848) and item_crossell_plan_details (2131559298).
     */
    public static final int fragment_softbundle_consent;
    public static final int item_crossell_plan_details = 2131559298;
    public static final int item_oaoe_address = 2131559349;
    public static final int layout_airtel_x_lab_toolbar = 2131559387;
    public static final int layout_airtel_xlab_toolbar2 = 2131559388;
    public static final int layout_banner = 2131559389;
    /**
     * The static block assigns 2131559397 here, between layout_banner (2131559389) and
     * layout_crossell_plan_item (2131559398). A value set later still has to respect the name
     * order.
     */
    public static final int layout_cross_sell_activity;
    public static final int layout_crossell_plan_item = 2131559398;
    public static final int layout_existing_connection_note = 2131559412;
    public static final int layout_item_cart = 2131559426;
    /**
     * These three blank finals take 2131559427 to 2131559429, directly after layout_item_cart
     * (2131559426). Constants and static-block fields can be neighbours in one run.
     */
    public static final int layout_kyc_lob_item;
    public static final int layout_kyc_option;
    public static final int layout_kycgroup_item;
    public static final int layout_lockable_bottomsheet = 2131559434;
    public static final int layout_removed_dth_connection = 2131559463;
    public static final int layout_subitem_cart = 2131559476;
    public static final int layout_tasklist;
    public static final int layout_update_black_task_list = 2131559479;
    public static final int m3_alert_dialog = 2131559487;
    public static final int m3_alert_dialog_actions = 2131559488;
    public static final int m3_alert_dialog_title = 2131559489;
    public static final int m3_auto_complete_simple_item = 2131559490;
    /**
     * The material_ entries from 2131559492 to 2131559505 are consecutive, 14 names.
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
     * The mtrl_ entries from 2131559539 to 2131559568 are consecutive, 30 names.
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
     * The notification_ values skip numbers (2131559574 to 2131559581, then 2131559582 to
     * 2131559586).
     */
    public static final int notification_action = 2131559573;
    public static final int notification_action_tombstone = 2131559574;
    public static final int notification_template_custom_big = 2131559581;
    public static final int notification_template_icon_group = 2131559582;
    public static final int notification_template_part_chronometer = 2131559586;
    public static final int notification_template_part_time = 2131559587;
    public static final int otp_verification = 2131559596;
    public static final int progress_sheet = 2131559618;
    public static final int promo_offer_list_item;
    public static final int row_item_existing_addresses = 2131559679;
    public static final int row_item_plan_details = 2131559701;
    /**
     * From here to row_item_tasks_header, every row_item_ field except one is assigned in the
     * static block. Their values are 2131559713, 2131559714 and then 2131559727 to 2131559730.
     */
    public static final int row_item_sub_tasks;
    public static final int row_item_sub_tasks_v2;
    public static final int row_item_task_add_more_product;
    public static final int row_item_task_recommendation;
    public static final int row_item_tasks;
    public static final int row_item_tasks_header;
    public static final int select_dialog_item_material = 2131559745;
    public static final int select_dialog_multichoice_material = 2131559746;
    public static final int select_dialog_singlechoice_material = 2131559747;
    public static final int simple_checkable_item;
    public static final int simple_radio_item = 2131559788;
    public static final int support_simple_spinner_dropdown_item = 2131559804;
    /**
     * The test_ entries from 2131559809 to 2131559819 are consecutive, 11 names.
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
     * At 2131559866 this is the largest value in the class, as the last name in order.
     */
    public static final int xsafe_new_address_info = 2131559866;

    static {
        // Runs once, when the class is first initialized. For example, another class's first read
        // of activity_email_task triggers it. Reading a constant such as abc_tooltip does not,
        // because the compiler has already copied 2131558433 into the caller. Changing a value
        // assigned here takes effect without recompiling the readers.
        activity_email_task = 2131558471;
        activity_tasks = 2131558514;
        bottom_sheet_sub_tasks = 2131558599;
        bottom_sheet_sub_tasks_v2 = 2131558600;
        bottom_sheet_upgrade_black = 2131558603;
        fragment_softbundle_consent = 2131559214;
        layout_cross_sell_activity = 2131559397;
        layout_kyc_lob_item = 2131559427;
        layout_kyc_option = 2131559428;
        layout_kycgroup_item = 2131559429;
        layout_tasklist = 2131559477;
        promo_offer_list_item = 2131559620;
        row_item_sub_tasks = 2131559713;
        row_item_sub_tasks_v2 = 2131559714;
        row_item_task_add_more_product = 2131559727;
        row_item_task_recommendation = 2131559728;
        row_item_tasks = 2131559729;
        row_item_tasks_header = 2131559730;
        // A switch case label cannot use any field assigned in this block, because none of them is
        // a compile-time constant. It can use fields given values in their declarations, such as
        // abc_tooltip.
        simple_checkable_item = 2131559786;
    }
}
