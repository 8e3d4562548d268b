/*
 * Holds a flat table of named int values as public static final fields, with no methods and no
 * instance state. Most fields get a literal where they are declared, which makes them constant
 * variables that the Java compiler copies into any class that names them. The rest are declared
 * blank and get their values in the static initializer at the end, so readers fetch those from
 * this class at run time. Taken together in name order, the two groups form one strictly ascending
 * sequence, so no two fields share a number.
 */
package unnamed;

/**
 * Final, with no declared constructor, so the compiler supplies a public no-argument one; an
 * instance would carry nothing, since every member is static. Final fields cannot be reassigned
 * after class initialization, so any value read here stays fixed for the rest of the run.
 */
public final class LayoutIds8 {

    /**
     * A field initialized with an int literal, like this one, is a constant variable. Code in
     * other classes that names it is compiled with the number 2131558406 itself, so changing the
     * value here only reaches those classes when they are recompiled too. Such fields can also
     * serve as case labels in a switch.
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
     * The next declared value skips from 2131558434 to 2131558436, and nothing here uses
     * 2131558435. The numbers are therefore not dense, and adding an offset to one field's value
     * does not reliably give its neighbour's.
     */
    public static final int actions_main = 2131558434;

    public static final int activation_journey_selection_reverification_view_layout = 2131558436;

    /**
     * Declared without an initializer, this blank final gets 2131558446 in the static block below.
     * Its declaration holds no constant expression, so readers load it at run time instead of
     * having it inlined, and it cannot appear as a switch case label. Its number still fits the
     * ascending order, between 2131558436 above and 2131558452 for activity_capture.
     */
    public static final int activity_base_kyc;

    public static final int activity_capture = 2131558452;

    /**
     * Blank final assigned 2131558466 in the static block, landing between activity_capture at
     * 2131558452 and activity_main at 2131558486.
     */
    public static final int activity_customer_reverification;

    public static final int activity_main = 2131558486;

    public static final int activity_webview = 2131558518;

    public static final int add_connection_item = 2131558528;

    public static final int add_connection_item_v2 = 2131558529;

    public static final int add_new_existing_connection = 2131558531;

    public static final int add_new_existing_connection_v2 = 2131558532;

    public static final int alternate_contact_layout_reverification = 2131558544;

    public static final int barcode_capture = 2131558561;

    public static final int bmd_airtel_device_registration = 2131558566;

    public static final int bmd_device_info = 2131558567;

    public static final int bmd_device_registration = 2131558568;

    public static final int bmd_fragment_device_details = 2131558569;

    public static final int bmd_vi_device_registration_confirmation = 2131558570;

    public static final int bmd_vi_device_registration_enter_number = 2131558571;

    public static final int bmd_vi_device_registration_enter_otp = 2131558572;

    public static final int bottom_sheet_mapping_address_consent = 2131558594;

    /**
     * This field and the other blank finals in the bottom sheet group take 2131558596, 2131558602,
     * 2131558606 and 2131558610 from the static block. They interleave with the inline values
     * 2131558594, 2131558605, 2131558607 and 2131558608, so the whole run still ascends by name.
     */
    public static final int bottom_sheet_otp_verification;

    public static final int bottom_sheet_tarrif_details_kyc;

    public static final int bottomsheet_device_registration_reverification = 2131558605;

    public static final int bottomsheet_family_details;

    public static final int bottomsheet_fragment_device_interaction = 2131558607;

    public static final int bottomsheet_fragment_device_registration = 2131558608;

    public static final int bottomsheet_fragment_kyc_eid_number;

    public static final int cameraview_gl_view = 2131558619;

    public static final int cameraview_layout_focus_marker = 2131558620;

    public static final int cameraview_surface_view = 2131558621;

    public static final int cameraview_texture_view = 2131558622;

    public static final int checkable_item_end_kyc = 2131558639;

    public static final int cocp_controller_activity = 2131558642;

    public static final int connection_category_dropdown = 2131558652;

    public static final int connection_category_dropdown_v2 = 2131558653;

    public static final int connection_summary_item = 2131558655;

    public static final int custom_address_layout_reverification = 2131558664;

    public static final int custom_dialog = 2131558666;

    public static final int custom_info_view = 2131558674;

    public static final int custom_view_ekyc_auth_view = 2131558686;

    public static final int custom_view_kyc_type = 2131558688;

    public static final int custom_view_selection_mode_kyc = 2131558690;

    public static final int customer_additional_details_layout_reverification = 2131558692;

    public static final int customer_address_details_layout_reverification = 2131558694;

    public static final int customer_fnfnt_layout_reverification = 2131558696;

    public static final int customer_proof_layout_reverification = 2131558698;

    public static final int declaration_otp_layout_end_kyc = 2131558734;

    public static final int declaration_otp_layout_prepaid_reverification = 2131558736;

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
     * dialog_kyc_submit gets 2131558784 in the static block, while its inline neighbours hold
     * 2131558751 above and 2131558826 below. That leaves many numbers unused on either side of it.
     */
    public static final int dialog_kyc_submit;

    public static final int dialog_with_edittext = 2131558826;

    public static final int dp_example = 2131558834;

    public static final int dropdown_menu_popup_item = 2131558835;

    public static final int ecaf_watermark_image = 2131558837;

    public static final int edittext_oneui = 2131558838;

    public static final int ekyc_auth_layout_reverification = 2131558839;

    public static final int email_otp_layout_reverification = 2131558842;

    public static final int enter_mobile_fragment_reverification = 2131558844;

    public static final int enter_otp_fragment_reverification = 2131558845;

    public static final int existing_otp_layout = 2131558848;

    public static final int facecapture = 2131558850;

    public static final int family_details_view_reverification = 2131558853;

    public static final int family_details_wrapper_view_reverification = 2131558856;

    public static final int fincome_details_view_reverification = 2131558867;

    /**
     * The value climbs from 2131558867 for fincome_details_view_reverification to 2131559042 here,
     * a step of 175. That is the widest gap between neighbouring values anywhere in the class.
     */
    public static final int fragment_bmd_device_registration = 2131559042;

    public static final int fragment_caf_dkyc_end_user = 2131559048;

    public static final int fragment_create_caf_reverification = 2131559072;

    public static final int fragment_customer_reverification;

    public static final int fragment_customer_verification_success = 2131559081;

    public static final int fragment_dsl_photo_kyc;

    public static final int fragment_end_user_ekyc = 2131559107;

    /**
     * fragment_kyc, fragment_kyc_dsl_summary and fragment_kyc_summary receive 2131559133,
     * 2131559134 and 2131559136 in the static block, and the inline fragment_kycmode_selection
     * follows at 2131559137. The underscore sorts before the letter m in character order, which is
     * why fragment_kyc_summary comes ahead of fragment_kycmode_selection.
     */
    public static final int fragment_kyc;

    public static final int fragment_kyc_dsl_summary;

    public static final int fragment_kyc_summary;

    public static final int fragment_kycmode_selection = 2131559137;

    public static final int fragment_reverification_logs;

    public static final int fragment_reverification_succes = 2131559195;

    public static final int fragment_simplified_kyc;

    public static final int fragment_verify_msisdn_cocp = 2131559235;

    public static final int gst_details_view;

    public static final int item_filter_type = 2131559308;

    public static final int item_oaoe_address = 2131559349;

    public static final int item_row_reverification_logs;

    public static final int layout_additional_details;

    public static final int layout_additional_details_dsl;

    public static final int layout_additional_img_upload;

    public static final int layout_airtel_x_lab_toolbar = 2131559387;

    /**
     * These two names differ first at an underscore versus the letter l after the x. The
     * underscore sorts first, which matches 2131559387 preceding 2131559388.
     */
    public static final int layout_airtel_xlab_toolbar2 = 2131559388;

    public static final int layout_banner = 2131559389;

    public static final int layout_biiling_address;

    public static final int layout_bill_summary;

    public static final int layout_capture_live_photo = 2131559393;

    public static final int layout_company_details;

    public static final int layout_customer_consent;

    public static final int layout_customer_details;

    public static final int layout_customer_number_verification;

    public static final int layout_cutomer_info;

    public static final int layout_end_user_address_details = 2131559407;

    public static final int layout_end_user_customer_details = 2131559408;

    public static final int layout_end_user_declaration_view = 2131559409;

    public static final int layout_end_user_pwd = 2131559410;

    public static final int layout_existing_connection_note = 2131559412;

    public static final int layout_existing_customer_details = 2131559413;

    /**
     * Between 2131559413 for layout_existing_customer_details and 2131559419 for
     * layout_inbox_fragment_end_kyc, the static block fills 2131559414, 2131559415 and 2131559417.
     * That leaves 2131559416 and 2131559418 unused.
     */
    public static final int layout_family_connection_details;

    public static final int layout_fn_fnt_view;

    public static final int layout_gst;

    public static final int layout_inbox_fragment_end_kyc = 2131559419;

    public static final int layout_inbox_order_item_end_kyc = 2131559424;

    public static final int layout_installation_address;

    public static final int layout_live_photo;

    public static final int layout_live_photo_view_end_kyc = 2131559431;

    public static final int layout_local_correspondence_address;

    public static final int layout_lockable_bottomsheet = 2131559434;

    public static final int layout_mnp_view_end_kyc = 2131559439;

    public static final int layout_payment_details;

    public static final int layout_pic_upload;

    public static final int layout_plan_summary = 2131559449;

    /**
     * layout_poa_view and layout_poi_view take 2131559450 and 2131559451 from the static block.
     * They sit directly before the inline layout_poi_view_end_kyc at 2131559452, so the three form
     * one unbroken run.
     */
    public static final int layout_poa_view;

    public static final int layout_poi_view;

    public static final int layout_poi_view_end_kyc = 2131559452;

    public static final int layout_pos_consent;

    public static final int layout_primary_number_consent;

    public static final int layout_progress_end_user = 2131559457;

    public static final int layout_pwd;

    public static final int layout_referee_address;

    public static final int layout_removed_dth_connection = 2131559463;

    public static final int layout_toc_doc;

    public static final int loading_main = 2131559485;

    /**
     * The m3_ names sort ahead of the material_ names because the digit 3 comes before any
     * lowercase letter. This is consistent with 2131559487 to 2131559490 preceding
     * material_chip_input_combo at 2131559492.
     */
    public static final int m3_alert_dialog = 2131559487;

    public static final int m3_alert_dialog_actions = 2131559488;

    public static final int m3_alert_dialog_title = 2131559489;

    public static final int m3_auto_complete_simple_item = 2131559490;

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
     * The mtrl_ fields run without a gap from 2131559539 to 2131559568, each one exactly one above
     * the field before it.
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
     * The notification_ fields are likewise consecutive, from 2131559573 through 2131559587.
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

    public static final int otp_verification = 2131559596;

    public static final int progress_dialog_fragment_layout = 2131559613;

    public static final int progress_image_view_end_kyc = 2131559615;

    public static final int progress_imageview_reverification = 2131559617;

    public static final int progress_sheet = 2131559618;

    public static final int progressdialog = 2131559619;

    public static final int proof_document_layout_reverification = 2131559622;

    public static final int proof_document_referee_layout_reverification = 2131559623;

    public static final int referee_otp_layout_reverification = 2131559629;

    public static final int referree_details_layout_reverification = 2131559632;

    public static final int reverification_controller_activity_reverification = 2131559637;

    /**
     * row_item_boosters_kyc gets 2131559661 in the static block. That is above
     * reverification_controller_activity_reverification at 2131559637 and below
     * row_item_existing_addresses at 2131559679.
     */
    public static final int row_item_boosters_kyc;

    public static final int row_item_existing_addresses = 2131559679;

    public static final int row_item_header_tariff_details_kyc;

    public static final int row_item_other_connection_details;

    public static final int row_item_plan_details = 2131559701;

    public static final int row_item_status_details_end_kyc = 2131559712;

    public static final int row_item_tariff_details_kyc;

    public static final int scanner_activity = 2131559741;

    public static final int sdp_example = 2131559742;

    public static final int select_dialog_item_material = 2131559745;

    public static final int select_dialog_multichoice_material = 2131559746;

    public static final int select_dialog_singlechoice_material = 2131559747;

    public static final int show_image_sync_preview_fragment = 2131559770;

    public static final int show_pos_image_preview_layout;

    public static final int show_preview_fragment_layout;

    public static final int show_preview_fragment_layout_reverification = 2131559775;

    public static final int simple_checkable_item = 2131559786;

    public static final int simple_radio_item = 2131559788;

    public static final int support_simple_spinner_dropdown_item = 2131559804;

    public static final int tap_to_scan_layout_reverification = 2131559808;

    /**
     * The eleven test_ fields hold consecutive numbers from 2131559809 to 2131559819.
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
     * Each of these five text_view fields is one above the last, running from 2131559821 to
     * 2131559825. The names ending in with_ sort before without because the underscore precedes
     * the letter o.
     */
    public static final int text_view_with_line_height_from_appearance = 2131559821;

    public static final int text_view_with_line_height_from_layout = 2131559822;

    public static final int text_view_with_line_height_from_style = 2131559823;

    public static final int text_view_with_theme_line_height = 2131559824;

    public static final int text_view_without_line_height = 2131559825;

    public static final int watermark_image = 2131559857;

    public static final int watermark_image_kyc_reverification = 2131559858;

    public static final int watermark_image_reverification = 2131559859;

    /**
     * This is the largest value in the class, 2131559866; the smallest is
     * abc_action_bar_title_item at 2131558406. Because the sequence ascends, every value here lies
     * between those two.
     */
    public static final int xsafe_new_address_info = 2131559866;

    static {
        // Java requires each blank final above to be assigned exactly once before this initializer
        // finishes, so dropping a line here or assigning a field twice is a compile error. The
        // block runs once, at class initialization. Reading only inline constants from another
        // class never triggers it, but reading any field assigned here does.
        activity_base_kyc = 2131558446;
        activity_customer_reverification = 2131558466;
        bottom_sheet_otp_verification = 2131558596;
        bottom_sheet_tarrif_details_kyc = 2131558602;
        bottomsheet_family_details = 2131558606;
        bottomsheet_fragment_kyc_eid_number = 2131558610;
        dialog_kyc_submit = 2131558784;
        // fragment_customer_reverification at 2131559080 sits one below the inline
        // fragment_customer_verification_success at 2131559081, because reverification sorts
        // before verification.
        fragment_customer_reverification = 2131559080;
        fragment_dsl_photo_kyc = 2131559098;
        fragment_kyc = 2131559133;
        fragment_kyc_dsl_summary = 2131559134;
        fragment_kyc_summary = 2131559136;
        fragment_reverification_logs = 2131559194;
        fragment_simplified_kyc = 2131559202;
        gst_details_view = 2131559241;
        item_row_reverification_logs = 2131559361;
        layout_additional_details = 2131559383;
        layout_additional_details_dsl = 2131559384;
        layout_additional_img_upload = 2131559385;
        layout_biiling_address = 2131559390;
        layout_bill_summary = 2131559391;
        layout_company_details = 2131559395;
        layout_customer_consent = 2131559399;
        layout_customer_details = 2131559400;
        layout_customer_number_verification = 2131559402;
        // layout_cutomer_info at 2131559403 follows layout_customer_number_verification at
        // 2131559402, since s sorts before t at the fifth letter. It precedes
        // layout_end_user_address_details at 2131559407.
        layout_cutomer_info = 2131559403;
        layout_family_connection_details = 2131559414;
        layout_fn_fnt_view = 2131559415;
        layout_gst = 2131559417;
        layout_installation_address = 2131559425;
        layout_live_photo = 2131559430;
        layout_local_correspondence_address = 2131559433;
        layout_payment_details = 2131559447;
        layout_pic_upload = 2131559448;
        // These two assignments and the adjacent ones for layout_pos_consent and
        // layout_primary_number_consent fill 2131559450, 2131559451, 2131559453 and 2131559455.
        // The inline values 2131559452 and 2131559457 sit in between and after them.
        layout_poa_view = 2131559450;
        layout_poi_view = 2131559451;
        layout_pos_consent = 2131559453;
        layout_primary_number_consent = 2131559455;
        layout_pwd = 2131559458;
        layout_referee_address = 2131559462;
        layout_toc_doc = 2131559478;
        row_item_boosters_kyc = 2131559661;
        row_item_header_tariff_details_kyc = 2131559686;
        row_item_other_connection_details = 2131559694;
        // row_item_tariff_details_kyc at 2131559726 falls between row_item_status_details_end_kyc
        // at 2131559712 and scanner_activity at 2131559741.
        row_item_tariff_details_kyc = 2131559726;
        show_pos_image_preview_layout = 2131559771;
        // show_preview_fragment_layout at 2131559773 lies between show_pos_image_preview_layout at
        // 2131559771 and the inline show_preview_fragment_layout_reverification at 2131559775.
        // This last assignment completes the interleaved ascending order.
        show_preview_fragment_layout = 2131559773;
    }
}
