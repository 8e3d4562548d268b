/*
 * Holds a flat table of named int values, each a public static final field of LayoutIds4 that
 * other code reads by name. The fields come in two kinds. Most carry their value as an
 * initializer, which makes them compile-time constants that javac copies into every class that
 * reads them. The rest are blank finals whose values are set in the static initializer at the end,
 * so reads of them go through this class at run time and trigger its initialization. No method
 * reads or changes the values, and no field refers to another.
 */
package unnamed;

/**
 * Final, so no subclass can exist. Every member is static, so callers read values as
 * LayoutIds4.name without an instance.
 */
public final class LayoutIds4 {
    /**
     * A literal initializer makes this a constant variable. Callers get 2131558406 compiled into
     * their own class files, so a changed value reaches another class only once that class is
     * recompiled. Such fields may also serve as case labels in a switch.
     */
    public static final int abc_action_bar_title_item = 2131558406;
    /**
     * From abc_action_bar_title_item through abc_tooltip the values climb by exactly one per line,
     * 2131558406 up to 2131558433, which is twenty-eight entries with no gap. A new entry placed
     * inside this run would need a value that breaks the one-step pattern.
     */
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
     * 2131558434 is one above abc_tooltip's 2131558433, so the abc run and this entry form one
     * unbroken sequence.
     */
    public static final int actions_main = 2131558434;
    /**
     * This is a step of two from actions_main (2131558434 to 2131558436). No field in this class
     * holds 2131558435.
     */
    public static final int activation_journey_selection_reverification_view_layout = 2131558436;
    /**
     * This is the first blank final. It has no initializer, so the compiler demands exactly one
     * assignment before the static initializer completes; that assignment, 2131558445, is in the
     * static block below. Because it is not a constant variable, it is not inlined into callers
     * and cannot be a switch case label. Reading it from another class makes the JVM initialize
     * LayoutIds4 first.
     */
    public static final int activity_base_cart;
    /**
     * 2131558452 falls between activity_base_cart's block-assigned 2131558445 and
     * activity_catalog's 2131558454. The two kinds of field share one numeric sequence, so finding
     * a value's neighbours means reading both the declarations and the static block.
     */
    public static final int activity_capture = 2131558452;
    public static final int activity_catalog;
    public static final int activity_dth_plans;
    public static final int activity_dth_plans_new;
    public static final int activity_kyc_dth;
    public static final int activity_layout_boosters_v2;
    /**
     * Another example of the interleaving: activity_layout_boosters_v2 gets 2131558483 in the
     * static block, this field holds 2131558486, and activity_recommendation gets 2131558505.
     */
    public static final int activity_main = 2131558486;
    public static final int activity_recommendation;
    public static final int activity_sb_offers;
    public static final int activity_slot_booking;
    public static final int activity_upgrade_to_black;
    public static final int activity_webview = 2131558518;
    public static final int actvity_layout_boosters;
    /**
     * The pair 2131558528 and 2131558529 is followed by the block-assigned
     * add_new_existing_connection pair at 2131558531 and 2131558532. The _v2 entry is one above
     * its partner in both pairs.
     */
    public static final int add_connection_item = 2131558528;
    public static final int add_connection_item_v2 = 2131558529;
    public static final int add_new_existing_connection;
    public static final int add_new_existing_connection_v2;
    public static final int alternate_contact_layout_reverification = 2131558544;
    public static final int barcode_capture = 2131558561;
    /**
     * The bmd_ entries run consecutively from 2131558566 to 2131558572, seven values for seven
     * fields.
     */
    public static final int bmd_airtel_device_registration = 2131558566;
    public static final int bmd_device_info = 2131558567;
    public static final int bmd_device_registration = 2131558568;
    public static final int bmd_fragment_device_details = 2131558569;
    public static final int bmd_vi_device_registration_confirmation = 2131558570;
    public static final int bmd_vi_device_registration_enter_number = 2131558571;
    public static final int bmd_vi_device_registration_enter_otp = 2131558572;
    /**
     * From here to bottom_sheet_ups, every bottom_sheet_ field except
     * bottom_sheet_mapping_address_consent is a blank final. Their values, 2131558574 through
     * 2131558604, are in the static block.
     */
    public static final int bottom_sheet_abp_arp_selection;
    public static final int bottom_sheet_add_service;
    public static final int bottom_sheet_add_xsafe;
    public static final int bottom_sheet_change_plan_preview;
    public static final int bottom_sheet_channel_comparison;
    public static final int bottom_sheet_customer_details;
    public static final int bottom_sheet_dth_box_plan;
    public static final int bottom_sheet_dth_channels;
    public static final int bottom_sheet_dth_connection_decider;
    public static final int bottom_sheet_dth_exist_discovery;
    public static final int bottom_sheet_dth_order_summary;
    public static final int bottom_sheet_dth_upgrade_bill_summary;
    public static final int bottom_sheet_edit_service;
    public static final int bottom_sheet_existing_cart;
    public static final int bottom_sheet_existing_new_selector;
    public static final int bottom_sheet_fetch_slot;
    public static final int bottom_sheet_homes_dth_upgrade;
    public static final int bottom_sheet_inbox_status_details;
    /**
     * 2131558594 is the one inline value inside the bottom_sheet_ run.
     * bottom_sheet_inbox_status_details gets 2131558593 and bottom_sheet_new_cart gets 2131558595
     * in the static block, so three consecutive values are spread over both kinds of field.
     */
    public static final int bottom_sheet_mapping_address_consent = 2131558594;
    public static final int bottom_sheet_new_cart;
    public static final int bottom_sheet_otp_verification;
    public static final int bottom_sheet_postpaid_add_on;
    public static final int bottom_sheet_tarrif_details;
    public static final int bottom_sheet_ups;
    /**
     * 2131558605 is one above bottom_sheet_ups, whose 2131558604 is set in the static block.
     */
    public static final int bottomsheet_device_registration_reverification = 2131558605;
    public static final int bottomsheet_fragment_device_interaction = 2131558607;
    public static final int bottomsheet_fragment_device_registration = 2131558608;
    /**
     * This blank final gets 2131558613 in the static block. That is five above
     * bottomsheet_fragment_device_registration's 2131558608 and below the cameraview_ values that
     * start at 2131558619.
     */
    public static final int bottomsheet_slot_selection;
    /**
     * The four cameraview_ values are consecutive, 2131558619 through 2131558622.
     */
    public static final int cameraview_gl_view = 2131558619;
    public static final int cameraview_layout_focus_marker = 2131558620;
    public static final int cameraview_surface_view = 2131558621;
    public static final int cameraview_texture_view = 2131558622;
    /**
     * This gets 2131558638 in the static block, one below checkable_item_end_kyc's inline
     * 2131558639. A switch may use checkable_item_end_kyc as a case label but not checkable_item,
     * because only the former is a constant variable.
     */
    public static final int checkable_item;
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
    /**
     * The design_ entries run without gaps from 2131558737 to 2131558751, fifteen fields in all.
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
     * This blank final is set to 2131558765 in the static block, between
     * design_text_input_start_icon (2131558751) and dialog_with_edittext (2131558826).
     */
    public static final int dialog_dth_remove;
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
     * 2131559042 is 175 above fincome_details_view_reverification's 2131558867, the widest step
     * between neighbouring declarations in this stretch.
     */
    public static final int fragment_bmd_device_registration = 2131559042;
    public static final int fragment_caf_dkyc_end_user = 2131559048;
    public static final int fragment_cart_summary = 2131559051;
    public static final int fragment_catalog;
    public static final int fragment_choose_ott;
    public static final int fragment_choose_plan;
    public static final int fragment_create_caf_reverification = 2131559072;
    public static final int fragment_create_lead;
    /**
     * fragment_dth_abp through fragment_dth_packs are eight blank finals set to consecutive
     * values, 2131559099 through 2131559106. fragment_end_user_ekyc continues the run inline at
     * 2131559107.
     */
    public static final int fragment_dth_abp;
    public static final int fragment_dth_add_on_packs;
    public static final int fragment_dth_bbp;
    public static final int fragment_dth_choose_plan;
    public static final int fragment_dth_discovery;
    public static final int fragment_dth_filter;
    public static final int fragment_dth_ott;
    public static final int fragment_dth_packs;
    /**
     * 2131559107 is one above fragment_dth_packs's block-assigned 2131559106. Giving this field a
     * block assignment instead would keep its value but stop callers inlining it.
     */
    public static final int fragment_end_user_ekyc = 2131559107;
    public static final int fragment_home_plan;
    public static final int fragment_inbox_filters;
    public static final int fragment_kycmode_selection = 2131559137;
    public static final int fragment_lang_preference;
    public static final int fragment_mesh_bb;
    public static final int fragment_order_summary;
    public static final int fragment_reverification_succes = 2131559195;
    public static final int fragment_ups;
    public static final int fragment_verify_msisdn_cocp = 2131559235;
    public static final int home_planchange_layout = 2131559248;
    public static final int home_plans = 2131559249;
    /**
     * item_bundle_offer and item_filter_type are set in the static block to 2131559290 and
     * 2131559308. Both lie below item_myplan_butterfly's inline 2131559348.
     */
    public static final int item_bundle_offer;
    public static final int item_filter_type;
    public static final int item_myplan_butterfly = 2131559348;
    public static final int item_oaoe_address = 2131559349;
    public static final int layout_airtel_x_lab_toolbar = 2131559387;
    public static final int layout_airtel_xlab_toolbar2 = 2131559388;
    public static final int layout_banner = 2131559389;
    public static final int layout_capture_live_photo = 2131559393;
    public static final int layout_customer_details_dth;
    public static final int layout_dth_box_home;
    public static final int layout_end_user_address_details = 2131559407;
    public static final int layout_end_user_customer_details = 2131559408;
    public static final int layout_end_user_declaration_view = 2131559409;
    public static final int layout_end_user_pwd = 2131559410;
    public static final int layout_existing_connection_note = 2131559412;
    public static final int layout_existing_customer_details = 2131559413;
    /**
     * The inline value 2131559419 opens a run of six consecutive values. The four blank finals
     * that follow get 2131559420 through 2131559423 in the static block, and
     * layout_inbox_order_item_end_kyc closes the run inline at 2131559424.
     */
    public static final int layout_inbox_fragment_end_kyc = 2131559419;
    public static final int layout_inbox_item_lob;
    public static final int layout_inbox_lob_subitem;
    public static final int layout_inbox_main;
    public static final int layout_inbox_order_item;
    public static final int layout_inbox_order_item_end_kyc = 2131559424;
    public static final int layout_live_photo_view_end_kyc = 2131559431;
    public static final int layout_lob_item = 2131559432;
    public static final int layout_lockable_bottomsheet = 2131559434;
    public static final int layout_main_add_connection;
    public static final int layout_main_add_connection_v2;
    public static final int layout_mnp_view_end_kyc = 2131559439;
    public static final int layout_no_dth_ui = 2131559440;
    public static final int layout_offers_home;
    public static final int layout_outstanding_details = 2131559443;
    public static final int layout_outstanding_payment = 2131559444;
    public static final int layout_pic_upload = 2131559448;
    public static final int layout_poi_view_end_kyc = 2131559452;
    public static final int layout_price = 2131559454;
    /**
     * This is set to 2131559456 in the static block, one below layout_progress_end_user's inline
     * 2131559457.
     */
    public static final int layout_progress;
    public static final int layout_progress_end_user = 2131559457;
    public static final int layout_recommended_plan_item;
    public static final int layout_removed_dth_connection = 2131559463;
    /**
     * The simswap entries mix both kinds: 2131559469 and 2131559472 are set in the static block,
     * and layout_simswap_item holds 2131559470 inline.
     */
    public static final int layout_simswap_inbox_order_item;
    public static final int layout_simswap_item = 2131559470;
    public static final int layout_simswap_main;
    public static final int layout_slot_booking_view = 2131559475;
    public static final int loading_main = 2131559485;
    /**
     * The m3_ entries run from 2131559487 to 2131559490. material_chip_input_combo then skips one
     * value to 2131559492.
     */
    public static final int m3_alert_dialog = 2131559487;
    public static final int m3_alert_dialog_actions = 2131559488;
    public static final int m3_alert_dialog_title = 2131559489;
    public static final int m3_auto_complete_simple_item = 2131559490;
    /**
     * From here through material_timepicker_textinput_display the values are consecutive,
     * 2131559492 up to 2131559505.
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
     * The mtrl_ entries run consecutively from 2131559539 to 2131559568, thirty fields with no
     * gaps.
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
     * The notification_ entries run consecutively from 2131559573 to 2131559587, fifteen fields.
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
     * This blank final gets 2131559595 in the static block, one below otp_verification's inline
     * 2131559596.
     */
    public static final int otp_validation_bottom_sheet;
    public static final int otp_verification = 2131559596;
    public static final int postpaid_add_on_plans = 2131559607;
    public static final int progress_dialog_fragment_layout = 2131559613;
    public static final int progress_image_view_end_kyc = 2131559615;
    public static final int progress_imageview_reverification = 2131559617;
    public static final int progress_sheet = 2131559618;
    public static final int progressdialog = 2131559619;
    public static final int proof_document_layout_reverification = 2131559622;
    public static final int proof_document_referee_layout_reverification = 2131559623;
    /**
     * Set to 2131559625 in the static block. It sits between
     * proof_document_referee_layout_reverification (2131559623) and
     * referee_otp_layout_reverification (2131559629).
     */
    public static final int recommendation_activity_upgrade_to_black;
    public static final int referee_otp_layout_reverification = 2131559629;
    public static final int referral_list_item = 2131559630;
    public static final int referree_details_layout_reverification = 2131559632;
    public static final int reverification_controller_activity_reverification = 2131559637;
    /**
     * This starts a mixed run of consecutive values from 2131559638 onward. The first three are
     * set in the static block, row_bottom_sheet_add_xsafe holds 2131559641 inline, and
     * row_choose_ott carries on from the block at 2131559642.
     */
    public static final int rom_item_home_plan_service;
    public static final int row_add_existing_connection;
    public static final int row_add_existing_connection_sub_view;
    public static final int row_bottom_sheet_add_xsafe = 2131559641;
    public static final int row_choose_ott;
    public static final int row_comparison_bottom_sheet_header;
    public static final int row_comparison_channels;
    public static final int row_customer_is_not_interested;
    public static final int row_dth_add_on_pack_sub_view;
    public static final int row_dth_add_on_packs;
    public static final int row_dth_filter_type;
    public static final int row_dth_filter_value;
    public static final int row_dth_packs_new;
    public static final int row_dth_remove;
    public static final int row_dth_remove_detail;
    public static final int row_elegible_item;
    public static final int row_existing_connection;
    public static final int row_item_abp_arp;
    public static final int row_item_addon;
    public static final int row_item_boosters;
    public static final int row_item_cart_summary;
    public static final int row_item_catalog;
    public static final int row_item_catalog_add_on_n_coip;
    public static final int row_item_catalog_home;
    public static final int row_item_change_plan_preview;
    public static final int row_item_channels_name;
    /**
     * 2131559669 is inline between row_item_channels_name (2131559668, from the static block) and
     * row_item_comparison_header (2131559670, inline). row_item_dth_abp then resumes in the block
     * at 2131559672.
     */
    public static final int row_item_child_mesh = 2131559669;
    public static final int row_item_comparison_header = 2131559670;
    public static final int row_item_dth_abp;
    public static final int row_item_dth_bb;
    public static final int row_item_dth_bbp;
    public static final int row_item_dth_order_summary;
    public static final int row_item_dth_order_summary_header;
    public static final int row_item_existing;
    public static final int row_item_existing_addresses = 2131559679;
    public static final int row_item_existing_connections;
    public static final int row_item_existing_dth_connection;
    public static final int row_item_grouped_product_slot_booking;
    public static final int row_item_header_catalog;
    public static final int row_item_header_tariff_details;
    public static final int row_item_home_change_plan;
    public static final int row_item_home_subitem;
    public static final int row_item_home_summary;
    public static final int row_item_individual_product_slot_booking;
    public static final int row_item_mesh_discovery;
    public static final int row_item_not_interested_recommendation;
    public static final int row_item_order_list_ind_lob;
    public static final int row_item_ott_plans;
    public static final int row_item_outstanding_payment;
    public static final int row_item_parent_discovery;
    /**
     * 2131559698 follows row_item_parent_discovery's block-assigned 2131559697.
     * row_item_plan_change_delta picks up at 2131559700.
     */
    public static final int row_item_parent_mesh = 2131559698;
    public static final int row_item_plan_change_delta;
    public static final int row_item_plan_details;
    public static final int row_item_postpaid_child;
    public static final int row_item_postpaid_plans;
    public static final int row_item_postpaid_recommendation;
    /**
     * 2131559705 is inline between row_item_postpaid_recommendation (2131559704) and
     * row_item_recommendation (2131559706), which are both set in the static block.
     * row_item_service_type adds another inline value at 2131559707.
     */
    public static final int row_item_product_slot_booking = 2131559705;
    public static final int row_item_recommendation;
    public static final int row_item_service_type = 2131559707;
    public static final int row_item_simple_recycler;
    public static final int row_item_slot_booking;
    public static final int row_item_slot_selection;
    public static final int row_item_status_details;
    /**
     * 2131559712 is one above row_item_status_details, which the static block sets to 2131559711.
     */
    public static final int row_item_status_details_end_kyc = 2131559712;
    /**
     * These row_item_summary_ blank finals get ten consecutive values in the static block,
     * 2131559715 through 2131559724, one per field in declaration order.
     */
    public static final int row_item_summary_broadband;
    public static final int row_item_summary_default_product;
    public static final int row_item_summary_dth;
    public static final int row_item_summary_home;
    public static final int row_item_summary_homes;
    public static final int row_item_summary_homes_dth_bb;
    public static final int row_item_summary_homes_postpaid;
    public static final int row_item_summary_individual_lob;
    public static final int row_item_summary_postpaid;
    public static final int row_item_summary_xsafe;
    public static final int row_item_tariff_details;
    /**
     * 2131559731 lies between row_item_tariff_details (2131559725) and row_items_channels_name
     * (2131559733), both set in the static block.
     */
    public static final int row_item_upgrade_black = 2131559731;
    public static final int row_items_channels_name;
    public static final int row_lang_pref;
    public static final int row_remove_dth_plan;
    public static final int row_remove_dth_plan_si;
    public static final int row_sub_item_summary_xsafe;
    public static final int row_sub_sub_item_summary_xsafe;
    /**
     * 2131559741 is one above row_sub_sub_item_summary_xsafe, whose 2131559740 is set in the
     * static block.
     */
    public static final int scanner_activity = 2131559741;
    public static final int sdp_example = 2131559742;
    public static final int select_dialog_item_material = 2131559745;
    public static final int select_dialog_multichoice_material = 2131559746;
    public static final int select_dialog_singlechoice_material = 2131559747;
    public static final int show_preview_fragment_layout_reverification = 2131559775;
    public static final int simple_checkable_item = 2131559786;
    public static final int simple_radio_item = 2131559788;
    /**
     * Set to 2131559789 in the static block, one above simple_radio_item's inline 2131559788.
     */
    public static final int simple_text;
    public static final int support_simple_spinner_dropdown_item = 2131559804;
    public static final int tap_to_scan_layout_reverification = 2131559808;
    /**
     * The test_ entries run consecutively from 2131559809 to 2131559819, eleven fields. The
     * text_view_ group that follows continues from 2131559821 to 2131559825.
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
     * Both toc_ entries are blank finals, set to the adjacent values 2131559828 and 2131559829 in
     * the static block.
     */
    public static final int toc_otp_validation_bottom_sheet;
    public static final int toc_plans_bottom_sheet;
    /**
     * Set to 2131559850 in the static block. That is five below view_offer_applied's inline
     * 2131559855.
     */
    public static final int view_advance_payment_offers;
    public static final int view_offer_applied = 2131559855;
    public static final int watermark_image_kyc_reverification = 2131559858;
    public static final int watermark_image_reverification = 2131559859;
    /**
     * The two xsafe_ values differ by two, 2131559864 and 2131559866.
     */
    public static final int xsafe_existing_otp_layout = 2131559864;
    public static final int xsafe_new_address_info = 2131559866;

    static {
        // Runs once, when the JVM first initializes LayoutIds4, for example on another class's
        // first read of any field assigned here. Each blank final above must be assigned exactly
        // once in this block; leaving one out or assigning it twice is a compile error. No
        // assignment reads another field, so reordering these lines does not change any value.
        activity_base_cart = 2131558445;
        activity_catalog = 2131558454;
        activity_dth_plans = 2131558469;
        activity_dth_plans_new = 2131558470;
        activity_kyc_dth = 2131558482;
        activity_layout_boosters_v2 = 2131558483;
        activity_recommendation = 2131558505;
        activity_sb_offers = 2131558508;
        activity_slot_booking = 2131558513;
        activity_upgrade_to_black = 2131558516;
        actvity_layout_boosters = 2131558521;
        add_new_existing_connection = 2131558531;
        add_new_existing_connection_v2 = 2131558532;
        // The bottom_sheet_ assignments climb from 2131558574 to 2131558604. The gaps at
        // 2131558577, 2131558578 and 2131558594 show this block does not hold a gapless sequence;
        // 2131558594 belongs to the inline bottom_sheet_mapping_address_consent.
        bottom_sheet_abp_arp_selection = 2131558574;
        bottom_sheet_add_service = 2131558575;
        bottom_sheet_add_xsafe = 2131558576;
        bottom_sheet_change_plan_preview = 2131558579;
        bottom_sheet_channel_comparison = 2131558580;
        bottom_sheet_customer_details = 2131558581;
        bottom_sheet_dth_box_plan = 2131558582;
        bottom_sheet_dth_channels = 2131558583;
        bottom_sheet_dth_connection_decider = 2131558584;
        bottom_sheet_dth_exist_discovery = 2131558585;
        bottom_sheet_dth_order_summary = 2131558586;
        bottom_sheet_dth_upgrade_bill_summary = 2131558587;
        bottom_sheet_edit_service = 2131558588;
        bottom_sheet_existing_cart = 2131558589;
        bottom_sheet_existing_new_selector = 2131558590;
        bottom_sheet_fetch_slot = 2131558591;
        bottom_sheet_homes_dth_upgrade = 2131558592;
        bottom_sheet_inbox_status_details = 2131558593;
        bottom_sheet_new_cart = 2131558595;
        bottom_sheet_otp_verification = 2131558596;
        bottom_sheet_postpaid_add_on = 2131558598;
        bottom_sheet_tarrif_details = 2131558601;
        bottom_sheet_ups = 2131558604;
        bottomsheet_slot_selection = 2131558613;
        // 2131558638 is one below checkable_item_end_kyc's inline value. Turning this line into an
        // initializer on the declaration would make the field a constant variable that callers
        // inline.
        checkable_item = 2131558638;
        dialog_dth_remove = 2131558765;
        // The fragment_dth_ assignments from fragment_dth_abp onward take the eight consecutive
        // values 2131559099 through 2131559106, in the same order as their declarations.
        fragment_catalog = 2131559052;
        fragment_choose_ott = 2131559055;
        fragment_choose_plan = 2131559056;
        fragment_create_lead = 2131559073;
        fragment_dth_abp = 2131559099;
        fragment_dth_add_on_packs = 2131559100;
        fragment_dth_bbp = 2131559101;
        fragment_dth_choose_plan = 2131559102;
        fragment_dth_discovery = 2131559103;
        fragment_dth_filter = 2131559104;
        fragment_dth_ott = 2131559105;
        fragment_dth_packs = 2131559106;
        fragment_home_plan = 2131559120;
        fragment_inbox_filters = 2131559128;
        fragment_lang_preference = 2131559138;
        fragment_mesh_bb = 2131559145;
        fragment_order_summary = 2131559169;
        fragment_ups = 2131559232;
        item_bundle_offer = 2131559290;
        item_filter_type = 2131559308;
        layout_customer_details_dth = 2131559401;
        layout_dth_box_home = 2131559405;
        // Four consecutive values, 2131559420 through 2131559423, go to the layout_inbox_ fields.
        // The inline layout_inbox_fragment_end_kyc (2131559419) and
        // layout_inbox_order_item_end_kyc (2131559424) bracket them.
        layout_inbox_item_lob = 2131559420;
        layout_inbox_lob_subitem = 2131559421;
        layout_inbox_main = 2131559422;
        layout_inbox_order_item = 2131559423;
        layout_main_add_connection = 2131559435;
        layout_main_add_connection_v2 = 2131559436;
        layout_offers_home = 2131559442;
        layout_progress = 2131559456;
        layout_recommended_plan_item = 2131559461;
        layout_simswap_inbox_order_item = 2131559469;
        layout_simswap_main = 2131559472;
        otp_validation_bottom_sheet = 2131559595;
        recommendation_activity_upgrade_to_black = 2131559625;
        rom_item_home_plan_service = 2131559638;
        // 2131559639 and 2131559640 follow rom_item_home_plan_service's 2131559638. The next value
        // in sequence, 2131559641, is held inline by row_bottom_sheet_add_xsafe, so the block
        // jumps to 2131559642.
        row_add_existing_connection = 2131559639;
        row_add_existing_connection_sub_view = 2131559640;
        row_choose_ott = 2131559642;
        row_comparison_bottom_sheet_header = 2131559643;
        row_comparison_channels = 2131559644;
        row_customer_is_not_interested = 2131559645;
        row_dth_add_on_pack_sub_view = 2131559646;
        row_dth_add_on_packs = 2131559647;
        row_dth_filter_type = 2131559648;
        row_dth_filter_value = 2131559649;
        row_dth_packs_new = 2131559650;
        row_dth_remove = 2131559651;
        row_dth_remove_detail = 2131559652;
        row_elegible_item = 2131559653;
        row_existing_connection = 2131559654;
        // The row_item_ assignments skip the values held inline by the declarations, such as
        // 2131559669, 2131559670, 2131559698, 2131559705 and 2131559707. That is why consecutive
        // lines here sometimes step by two or three.
        row_item_abp_arp = 2131559657;
        row_item_addon = 2131559658;
        row_item_boosters = 2131559660;
        row_item_cart_summary = 2131559663;
        row_item_catalog = 2131559664;
        row_item_catalog_add_on_n_coip = 2131559665;
        row_item_catalog_home = 2131559666;
        row_item_change_plan_preview = 2131559667;
        row_item_channels_name = 2131559668;
        row_item_dth_abp = 2131559672;
        row_item_dth_bb = 2131559673;
        row_item_dth_bbp = 2131559674;
        row_item_dth_order_summary = 2131559676;
        row_item_dth_order_summary_header = 2131559677;
        row_item_existing = 2131559678;
        row_item_existing_connections = 2131559680;
        row_item_existing_dth_connection = 2131559681;
        row_item_grouped_product_slot_booking = 2131559683;
        row_item_header_catalog = 2131559684;
        row_item_header_tariff_details = 2131559685;
        row_item_home_change_plan = 2131559687;
        row_item_home_subitem = 2131559688;
        row_item_home_summary = 2131559689;
        row_item_individual_product_slot_booking = 2131559690;
        row_item_mesh_discovery = 2131559691;
        row_item_not_interested_recommendation = 2131559692;
        row_item_order_list_ind_lob = 2131559693;
        row_item_ott_plans = 2131559695;
        row_item_outstanding_payment = 2131559696;
        row_item_parent_discovery = 2131559697;
        row_item_plan_change_delta = 2131559700;
        row_item_plan_details = 2131559701;
        row_item_postpaid_child = 2131559702;
        row_item_postpaid_plans = 2131559703;
        row_item_postpaid_recommendation = 2131559704;
        row_item_recommendation = 2131559706;
        row_item_simple_recycler = 2131559708;
        row_item_slot_booking = 2131559709;
        row_item_slot_selection = 2131559710;
        row_item_status_details = 2131559711;
        // These ten row_item_summary_ assignments use 2131559715 through 2131559724 with no gap.
        // row_item_tariff_details then continues at 2131559725.
        row_item_summary_broadband = 2131559715;
        row_item_summary_default_product = 2131559716;
        row_item_summary_dth = 2131559717;
        row_item_summary_home = 2131559718;
        row_item_summary_homes = 2131559719;
        row_item_summary_homes_dth_bb = 2131559720;
        row_item_summary_homes_postpaid = 2131559721;
        row_item_summary_individual_lob = 2131559722;
        row_item_summary_postpaid = 2131559723;
        row_item_summary_xsafe = 2131559724;
        row_item_tariff_details = 2131559725;
        row_items_channels_name = 2131559733;
        row_lang_pref = 2131559735;
        row_remove_dth_plan = 2131559737;
        row_remove_dth_plan_si = 2131559738;
        row_sub_item_summary_xsafe = 2131559739;
        row_sub_sub_item_summary_xsafe = 2131559740;
        // 2131559789 pairs with simple_radio_item's inline 2131559788. Callers read this value at
        // run time, not as an inlined literal.
        simple_text = 2131559789;
        toc_otp_validation_bottom_sheet = 2131559828;
        toc_plans_bottom_sheet = 2131559829;
        // This is the last assignment in the block. Once it completes, every blank final in
        // LayoutIds4 holds its value and class initialization is finished.
        view_advance_payment_offers = 2131559850;
    }
}
