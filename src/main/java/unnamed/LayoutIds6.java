/*
 * Gives each name a fixed int value, so other code can refer to a value by field name instead of
 * by a raw number. Almost every field is a compile-time constant, so javac copies its number into
 * any class that reads it, and such reads do not initialize this class. The three fields declared
 * without a value get theirs from the static initializer at the end, so reads of those three go
 * through the field at run time. No methods exist and no field changes after initialization. In
 * declaration order, with the static-block values at their declared positions, the values are
 * distinct and strictly ascending.
 */
package unnamed;

/**
 * Every member is static, so callers read values straight off the class with no instance, for
 * example LayoutIds6.fragment_kyc evaluates to 2131559133. Because the class is final, no subclass
 * can declare fields that hide these names. The values are distinct, so an == comparison between
 * any two different fields is false. Two different fields of the compile-time kind can also sit
 * side by side as case labels in one switch without a duplicate-label error.
 */
public final class LayoutIds6 {
    /**
     * The first 28 fields, through abc_tooltip, form an unbroken run from 2131558406 to
     * 2131558433: 2131558406 + 27 = 2131558433, one field per step. Each declared value is one
     * above the one before, so the ascending order holds here with no gaps.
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
     * actions_main at 2131558434 continues the run by one, but the next field jumps to 2131558436.
     * No field in this class takes 2131558435, so a missing number between neighbours is normal
     * here and not a sign of a lost declaration. Only distinctness and ascending order hold
     * throughout.
     */
    public static final int actions_main = 2131558434;
    public static final int activation_journey_selection_reverification_view_layout = 2131558436;
    /**
     * The 28 activity_ fields from here through activity_xsafe_feasibility rise from 2131558445 to
     * 2131558520 with uneven gaps, such as 2131558454 to 2131558457 and 2131558488 to 2131558505.
     * Between them the names stay in alphabetical order, and so do the values.
     */
    public static final int activity_base_cart = 2131558445;
    public static final int activity_base_kyc = 2131558446;
    public static final int activity_capture = 2131558452;
    public static final int activity_catalog = 2131558454;
    public static final int activity_commercial_task = 2131558457;
    public static final int activity_customer_reverification = 2131558466;
    public static final int activity_dth_plans = 2131558469;
    public static final int activity_dth_plans_new = 2131558470;
    public static final int activity_email_task = 2131558471;
    public static final int activity_feasibility_address = 2131558472;
    public static final int activity_feasibility_broadband = 2131558473;
    public static final int activity_feasibility_plans = 2131558474;
    public static final int activity_feasibility_rsu_search = 2131558475;
    public static final int activity_kyc_dth = 2131558482;
    public static final int activity_layout_boosters_v2 = 2131558483;
    public static final int activity_layout_payment = 2131558484;
    public static final int activity_main = 2131558486;
    /**
     * Declared blank, so its only assignment is the one in the static initializer, 2131558488.
     * That value lies between activity_main at 2131558486 and activity_recommendation at
     * 2131558505, which keeps the list ascending. Since it is not a constant variable, it cannot
     * be used as a switch case label, and each read loads this class if it is not yet initialized.
     */
    public static final int activity_main_cart;
    public static final int activity_recommendation = 2131558505;
    public static final int activity_sample = 2131558507;
    public static final int activity_sb_offers = 2131558508;
    public static final int activity_simswap = 2131558511;
    public static final int activity_simswap_inbox_detail = 2131558512;
    public static final int activity_slot_booking = 2131558513;
    public static final int activity_tasks = 2131558514;
    public static final int activity_upgrade_to_black = 2131558516;
    public static final int activity_webview = 2131558518;
    public static final int activity_xsafe_feasibility = 2131558520;
    /**
     * The value 2131558521 follows activity_xsafe_feasibility at 2131558520 by exactly one. The
     * name is used as spelled, so callers must match it letter for letter.
     */
    public static final int actvity_layout_boosters = 2131558521;
    /**
     * These four fields take 2131558528, 2131558529, 2131558531 and 2131558532. No field has
     * 2131558530, so each _v2 entry is one above its partner, but the two pairs are two apart.
     */
    public static final int add_connection_item = 2131558528;
    public static final int add_connection_item_v2 = 2131558529;
    public static final int add_new_existing_connection = 2131558531;
    public static final int add_new_existing_connection_v2 = 2131558532;
    public static final int address_list_item = 2131558540;
    /**
     * The name breaks the alphabetical run between address_list_item and
     * alternate_contact_layout_reverification. Its value, 2131558541, still lies between theirs
     * (2131558540 and 2131558544), so the list is ordered by value and only mostly by name. A
     * search that assumes name order would miss this field.
     */
    public static final int teldevio_tab = 2131558541;
    public static final int alternate_contact_layout_reverification = 2131558544;
    /**
     * barcode_capture at 2131558561 follows alternate_contact_layout_reverification at 2131558544
     * after a gap of 17. The bmd_ fields below it start after a further gap of 5.
     */
    public static final int barcode_capture = 2131558561;
    /**
     * The seven bmd_ fields run consecutively from 2131558566 to 2131558572. Then one number is
     * skipped before the bottom_sheet_ fields begin at 2131558574.
     */
    public static final int bmd_airtel_device_registration = 2131558566;
    public static final int bmd_device_info = 2131558567;
    public static final int bmd_device_registration = 2131558568;
    public static final int bmd_fragment_device_details = 2131558569;
    public static final int bmd_vi_device_registration_confirmation = 2131558570;
    public static final int bmd_vi_device_registration_enter_number = 2131558571;
    public static final int bmd_vi_device_registration_enter_otp = 2131558572;
    /**
     * The 30 bottom_sheet_ fields take 2131558574 to 2131558604 with only 2131558577 absent: 31
     * numbers minus one gap gives 30 fields. From bottom_sheet_dth_box_plan onward, every step is
     * exactly one.
     */
    public static final int bottom_sheet_abp_arp_selection = 2131558574;
    public static final int bottom_sheet_add_service = 2131558575;
    public static final int bottom_sheet_add_xsafe = 2131558576;
    public static final int bottom_sheet_broadband_plans = 2131558578;
    public static final int bottom_sheet_change_plan_preview = 2131558579;
    public static final int bottom_sheet_channel_comparison = 2131558580;
    public static final int bottom_sheet_customer_details = 2131558581;
    public static final int bottom_sheet_dth_box_plan = 2131558582;
    public static final int bottom_sheet_dth_channels = 2131558583;
    public static final int bottom_sheet_dth_connection_decider = 2131558584;
    public static final int bottom_sheet_dth_exist_discovery = 2131558585;
    public static final int bottom_sheet_dth_order_summary = 2131558586;
    public static final int bottom_sheet_dth_upgrade_bill_summary = 2131558587;
    public static final int bottom_sheet_edit_service = 2131558588;
    public static final int bottom_sheet_existing_cart = 2131558589;
    public static final int bottom_sheet_existing_new_selector = 2131558590;
    public static final int bottom_sheet_fetch_slot = 2131558591;
    public static final int bottom_sheet_homes_dth_upgrade = 2131558592;
    public static final int bottom_sheet_inbox_status_details = 2131558593;
    public static final int bottom_sheet_mapping_address_consent = 2131558594;
    public static final int bottom_sheet_new_cart = 2131558595;
    public static final int bottom_sheet_otp_verification = 2131558596;
    public static final int bottom_sheet_p2p_validity_transfer = 2131558597;
    public static final int bottom_sheet_postpaid_add_on = 2131558598;
    public static final int bottom_sheet_sub_tasks = 2131558599;
    public static final int bottom_sheet_sub_tasks_v2 = 2131558600;
    public static final int bottom_sheet_tarrif_details = 2131558601;
    public static final int bottom_sheet_tarrif_details_kyc = 2131558602;
    public static final int bottom_sheet_upgrade_black = 2131558603;
    public static final int bottom_sheet_ups = 2131558604;
    /**
     * The bottomsheet_ fields, written without the underscore, continue the bottom_sheet_ run
     * without a break, from 2131558605 to 2131558613. This makes 2131558578 to 2131558613 one
     * unbroken stretch of 36 values, counting the static-block value below.
     */
    public static final int bottomsheet_device_registration_reverification = 2131558605;
    public static final int bottomsheet_family_details = 2131558606;
    public static final int bottomsheet_fragment_device_interaction = 2131558607;
    public static final int bottomsheet_fragment_device_registration = 2131558608;
    public static final int bottomsheet_fragment_eid_number = 2131558609;
    public static final int bottomsheet_fragment_kyc_eid_number = 2131558610;
    /**
     * Blank final, set to 2131558611 in the static initializer. It fills the only slot between
     * bottomsheet_fragment_kyc_eid_number at 2131558610 and bottomsheet_rtn_unelligible at
     * 2131558612, so the consecutive run holds only when this value is counted. Like the other two
     * blank fields, it is read at run time and is not copied into callers.
     */
    public static final int bottomsheet_lob_selection;
    public static final int bottomsheet_rtn_unelligible = 2131558612;
    public static final int bottomsheet_slot_selection = 2131558613;
    /**
     * The value 2131558615 skips 2131558614, which no field here uses. The four cameraview_ fields
     * below then run consecutively from 2131558619 to 2131558622.
     */
    public static final int bts_search_list = 2131558615;
    public static final int cameraview_gl_view = 2131558619;
    public static final int cameraview_layout_focus_marker = 2131558620;
    public static final int cameraview_surface_view = 2131558621;
    public static final int cameraview_texture_view = 2131558622;
    /**
     * The checkable_item pair takes 2131558638 and 2131558639. Then the connection_ fields follow
     * at 2131558652, 2131558653 and 2131558655, skipping 2131558654.
     */
    public static final int checkable_item = 2131558638;
    public static final int checkable_item_end_kyc = 2131558639;
    public static final int cocp_controller_activity = 2131558642;
    public static final int connection_category_dropdown = 2131558652;
    public static final int connection_category_dropdown_v2 = 2131558653;
    public static final int connection_summary_item = 2131558655;
    public static final int custom_address_layout_reverification = 2131558664;
    public static final int custom_dialog = 2131558666;
    public static final int custom_info_view = 2131558674;
    /**
     * From here through customer_proof_layout_reverification, seven fields step by exactly two:
     * 2131558686, 688, 690, 692, 694, 696, 698. None of the odd numbers in between is held by any
     * field in this class.
     */
    public static final int custom_view_ekyc_auth_view = 2131558686;
    public static final int custom_view_kyc_type = 2131558688;
    public static final int custom_view_selection_mode_kyc = 2131558690;
    public static final int customer_additional_details_layout_reverification = 2131558692;
    public static final int customer_address_details_layout_reverification = 2131558694;
    public static final int customer_fnfnt_layout_reverification = 2131558696;
    public static final int customer_proof_layout_reverification = 2131558698;
    /**
     * After customer_proof_layout_reverification at 2131558698 the values jump by 36 to
     * 2131558734. The next field, at 2131558736, skips one more number before the design_ run
     * begins.
     */
    public static final int declaration_otp_layout_end_kyc = 2131558734;
    public static final int declaration_otp_layout_prepaid_reverification = 2131558736;
    /**
     * The 15 design_ fields run consecutively from 2131558737 to 2131558751: 2131558751 −
     * 2131558737 = 14 steps, so 15 values. Together with
     * declaration_otp_layout_prepaid_reverification at 2131558736, the run starts one earlier.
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
     * The dialog fields are widely spaced: 2131558754, 2131558765, 2131558784, 2131558813 and
     * 2131558826. The widest of these steps is 29, between dialog_kyc_submit and
     * dialog_simswap_submit.
     */
    public static final int dialg_softbundle_consent = 2131558754;
    public static final int dialog_dth_remove = 2131558765;
    public static final int dialog_kyc_submit = 2131558784;
    public static final int dialog_simswap_submit = 2131558813;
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
    public static final int feasibility_address_info = 2131558858;
    public static final int fincome_details_view_reverification = 2131558867;
    /**
     * From fincome_details_view_reverification at 2131558867 to this field at 2131559042 is a gap
     * of 175. No other step between neighbours in this class comes close to it. The fragment_
     * fields that start here run to fragment_verify_msisdn_cocp at 2131559235.
     */
    public static final int fragment_bmd_device_registration = 2131559042;
    public static final int fragment_caf_dkyc_end_user = 2131559048;
    public static final int fragment_cart_summary = 2131559051;
    public static final int fragment_catalog = 2131559052;
    public static final int fragment_choose_ott = 2131559055;
    public static final int fragment_choose_plan = 2131559056;
    public static final int fragment_create_caf_reverification = 2131559072;
    public static final int fragment_create_lead = 2131559073;
    public static final int fragment_customer_reverification = 2131559080;
    public static final int fragment_customer_verification_success = 2131559081;
    /**
     * Ten fields from fragment_dsl_photo_kyc through fragment_end_user_ekyc hold the consecutive
     * values 2131559098 to 2131559107. The eight fragment_dth_ fields inside that run are
     * 2131559099 to 2131559106.
     */
    public static final int fragment_dsl_photo_kyc = 2131559098;
    public static final int fragment_dth_abp = 2131559099;
    public static final int fragment_dth_add_on_packs = 2131559100;
    public static final int fragment_dth_bbp = 2131559101;
    public static final int fragment_dth_choose_plan = 2131559102;
    public static final int fragment_dth_discovery = 2131559103;
    public static final int fragment_dth_filter = 2131559104;
    public static final int fragment_dth_ott = 2131559105;
    public static final int fragment_dth_packs = 2131559106;
    public static final int fragment_end_user_ekyc = 2131559107;
    public static final int fragment_feasibility_by_rsu = 2131559111;
    public static final int fragment_generic_card_list = 2131559118;
    public static final int fragment_home_plan = 2131559120;
    public static final int fragment_inbox_filters = 2131559128;
    public static final int fragment_kyc = 2131559133;
    public static final int fragment_kyc_dsl_summary = 2131559134;
    public static final int fragment_kyc_summary = 2131559136;
    public static final int fragment_kycmode_selection = 2131559137;
    public static final int fragment_lang_preference = 2131559138;
    public static final int fragment_mesh_bb = 2131559145;
    public static final int fragment_number_picker = 2131559161;
    public static final int fragment_number_picker_v2 = 2131559162;
    public static final int fragment_order_summary = 2131559169;
    public static final int fragment_reverification_logs = 2131559194;
    public static final int fragment_reverification_succes = 2131559195;
    /**
     * fragment_simplified_kyc at 2131559202 and the ten fragment_simswap_ fields after it take
     * 2131559202 to 2131559212 with no gap. Then 2131559213 is skipped before
     * fragment_softbundle_consent.
     */
    public static final int fragment_simplified_kyc = 2131559202;
    public static final int fragment_simswap_billing_summary = 2131559203;
    public static final int fragment_simswap_dkyc = 2131559204;
    public static final int fragment_simswap_dkyc_pos_and_customer_dec = 2131559205;
    public static final int fragment_simswap_ekyc = 2131559206;
    public static final int fragment_simswap_ekyc_pos_declaration = 2131559207;
    public static final int fragment_simswap_inbox_detail = 2131559208;
    public static final int fragment_simswap_payment_detail = 2131559209;
    public static final int fragment_simswap_payment_instrument = 2131559210;
    public static final int fragment_simswap_sim_detail = 2131559211;
    public static final int fragment_simswap_type_selection = 2131559212;
    public static final int fragment_softbundle_consent = 2131559214;
    public static final int fragment_ups = 2131559232;
    public static final int fragment_verify_msisdn_cocp = 2131559235;
    public static final int gst_details_view = 2131559241;
    public static final int home_planchange_layout = 2131559248;
    public static final int home_plans = 2131559249;
    /**
     * The seven item_ fields are spread from 2131559287 to 2131559379, with steps as large as 41,
     * between item_filter_type and item_oaoe_address. They stay in ascending order.
     */
    public static final int item_billing_relation = 2131559287;
    public static final int item_bundle_offer = 2131559290;
    public static final int item_crossell_plan_details = 2131559298;
    public static final int item_filter_type = 2131559308;
    public static final int item_oaoe_address = 2131559349;
    public static final int item_row_reverification_logs = 2131559361;
    public static final int item_unelligible_rtn = 2131559379;
    /**
     * The 93 layout_ fields, from here through layout_vanity, cover 2131559383 to 2131559480. That
     * range holds 98 numbers, and exactly five are unused: 2131559396, 2131559416, 2131559418,
     * 2131559460 and 2131559474.
     */
    public static final int layout_additional_details = 2131559383;
    public static final int layout_additional_details_dsl = 2131559384;
    public static final int layout_additional_img_upload = 2131559385;
    public static final int layout_address_list = 2131559386;
    public static final int layout_airtel_x_lab_toolbar = 2131559387;
    public static final int layout_airtel_xlab_toolbar2 = 2131559388;
    public static final int layout_banner = 2131559389;
    public static final int layout_biiling_address = 2131559390;
    public static final int layout_bill_summary = 2131559391;
    public static final int layout_broadband_type = 2131559392;
    public static final int layout_capture_live_photo = 2131559393;
    public static final int layout_check_service_availability = 2131559394;
    public static final int layout_company_details = 2131559395;
    public static final int layout_cross_sell_activity = 2131559397;
    public static final int layout_crossell_plan_item = 2131559398;
    public static final int layout_customer_consent = 2131559399;
    public static final int layout_customer_details = 2131559400;
    public static final int layout_customer_details_dth = 2131559401;
    public static final int layout_customer_number_verification = 2131559402;
    public static final int layout_cutomer_info = 2131559403;
    public static final int layout_drawer_header = 2131559404;
    public static final int layout_dth_box_home = 2131559405;
    public static final int layout_dth_boxselector = 2131559406;
    public static final int layout_end_user_address_details = 2131559407;
    public static final int layout_end_user_customer_details = 2131559408;
    public static final int layout_end_user_declaration_view = 2131559409;
    public static final int layout_end_user_pwd = 2131559410;
    public static final int layout_esim = 2131559411;
    public static final int layout_existing_connection_note = 2131559412;
    public static final int layout_existing_customer_details = 2131559413;
    public static final int layout_family_connection_details = 2131559414;
    public static final int layout_fn_fnt_view = 2131559415;
    /**
     * layout_gst at 2131559417 follows layout_fn_fnt_view at 2131559415, skipping 2131559416. The
     * next field, at 2131559419, skips 2131559418, which accounts for two of the five unused
     * numbers in the layout_ range.
     */
    public static final int layout_gst = 2131559417;
    public static final int layout_inbox_fragment_end_kyc = 2131559419;
    public static final int layout_inbox_item_lob = 2131559420;
    public static final int layout_inbox_lob_subitem = 2131559421;
    public static final int layout_inbox_main = 2131559422;
    public static final int layout_inbox_order_item = 2131559423;
    public static final int layout_inbox_order_item_end_kyc = 2131559424;
    public static final int layout_installation_address = 2131559425;
    public static final int layout_item_cart = 2131559426;
    public static final int layout_kyc_lob_item = 2131559427;
    public static final int layout_kyc_option = 2131559428;
    public static final int layout_kycgroup_item = 2131559429;
    public static final int layout_live_photo = 2131559430;
    public static final int layout_live_photo_view_end_kyc = 2131559431;
    public static final int layout_lob_item = 2131559432;
    public static final int layout_local_correspondence_address = 2131559433;
    public static final int layout_lockable_bottomsheet = 2131559434;
    public static final int layout_main_add_connection = 2131559435;
    public static final int layout_main_add_connection_v2 = 2131559436;
    public static final int layout_mnp_fragment = 2131559437;
    public static final int layout_mnp_fragment_v2 = 2131559438;
    public static final int layout_mnp_view_end_kyc = 2131559439;
    public static final int layout_no_dth_ui = 2131559440;
    public static final int layout_number_item = 2131559441;
    public static final int layout_offers_home = 2131559442;
    public static final int layout_outstanding_details = 2131559443;
    public static final int layout_outstanding_payment = 2131559444;
    public static final int layout_p2p_fragment = 2131559445;
    public static final int layout_p2p_fragment_v2 = 2131559446;
    public static final int layout_payment_details = 2131559447;
    public static final int layout_pic_upload = 2131559448;
    public static final int layout_plan_summary = 2131559449;
    public static final int layout_poa_view = 2131559450;
    public static final int layout_poi_view = 2131559451;
    public static final int layout_poi_view_end_kyc = 2131559452;
    public static final int layout_pos_consent = 2131559453;
    public static final int layout_price = 2131559454;
    public static final int layout_primary_number_consent = 2131559455;
    public static final int layout_progress = 2131559456;
    public static final int layout_progress_end_user = 2131559457;
    public static final int layout_pwd = 2131559458;
    public static final int layout_qr_scan = 2131559459;
    public static final int layout_recommended_plan_item = 2131559461;
    public static final int layout_referee_address = 2131559462;
    public static final int layout_removed_dth_connection = 2131559463;
    public static final int layout_search_filter = 2131559464;
    public static final int layout_simple_dropdown_item = 2131559465;
    public static final int layout_simswap_bottomsheet_fragment_eid_number = 2131559466;
    public static final int layout_simswap_bottomsheet_fragment_esim_number = 2131559467;
    public static final int layout_simswap_existing_customer_details = 2131559468;
    public static final int layout_simswap_inbox_order_item = 2131559469;
    public static final int layout_simswap_item = 2131559470;
    public static final int layout_simswap_live_photo = 2131559471;
    public static final int layout_simswap_main = 2131559472;
    public static final int layout_simswap_poi_view = 2131559473;
    public static final int layout_slot_booking_view = 2131559475;
    public static final int layout_subitem_cart = 2131559476;
    public static final int layout_tasklist = 2131559477;
    public static final int layout_toc_doc = 2131559478;
    public static final int layout_update_black_task_list = 2131559479;
    public static final int layout_vanity = 2131559480;
    public static final int loading_main = 2131559485;
    /**
     * After loading_main at 2131559485, the m3_ fields take 2131559487 to 2131559490. Then
     * 2131559491 is skipped, and the 14 material_ fields run consecutively from 2131559492 to
     * 2131559505.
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
     * The 19 md_ fields run consecutively from 2131559515 to 2131559533. Since 2131559533 −
     * 2131559515 = 18, there is one field per value and no gaps.
     */
    public static final int md_dialog_basic = 2131559515;
    public static final int md_dialog_basic_check = 2131559516;
    public static final int md_dialog_custom = 2131559517;
    public static final int md_dialog_input = 2131559518;
    public static final int md_dialog_input_check = 2131559519;
    public static final int md_dialog_list = 2131559520;
    public static final int md_dialog_list_check = 2131559521;
    public static final int md_dialog_progress = 2131559522;
    public static final int md_dialog_progress_indeterminate = 2131559523;
    public static final int md_dialog_progress_indeterminate_horizontal = 2131559524;
    public static final int md_listitem = 2131559525;
    public static final int md_listitem_multichoice = 2131559526;
    public static final int md_listitem_singlechoice = 2131559527;
    public static final int md_stub_actionbuttons = 2131559528;
    public static final int md_stub_progress = 2131559529;
    public static final int md_stub_progress_indeterminate = 2131559530;
    public static final int md_stub_progress_indeterminate_horizontal = 2131559531;
    public static final int md_stub_titleframe = 2131559532;
    public static final int md_stub_titleframe_lesspadding = 2131559533;
    /**
     * The 30 mtrl_ fields run consecutively from 2131559539 to 2131559568, again one field per
     * value.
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
     * The 15 notification_ fields run consecutively from 2131559573 to 2131559587. Then the values
     * jump by 8 to otp_validation_bottom_sheet.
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
     * From here through reverification_controller_activity_reverification, values climb from
     * 2131559595 to 2131559637 with small gaps, such as 2131559596 to 2131559604. The progress_
     * fields from 2131559615 to 2131559619 are consecutive.
     */
    public static final int otp_validation_bottom_sheet = 2131559595;
    public static final int otp_verification = 2131559596;
    public static final int popup_address_suggestions = 2131559604;
    public static final int postpaid_add_on_plans = 2131559607;
    public static final int progress_dialog_fragment_layout = 2131559613;
    public static final int progress_image_view_end_kyc = 2131559615;
    public static final int progress_imageview = 2131559616;
    public static final int progress_imageview_reverification = 2131559617;
    public static final int progress_sheet = 2131559618;
    public static final int progressdialog = 2131559619;
    public static final int promo_offer_list_item = 2131559620;
    public static final int proof_document_layout_reverification = 2131559622;
    public static final int proof_document_referee_layout_reverification = 2131559623;
    public static final int recommendation_activity_upgrade_to_black = 2131559625;
    public static final int referee_otp_layout_reverification = 2131559629;
    public static final int referral_list_item = 2131559630;
    public static final int referree_details_layout_reverification = 2131559632;
    public static final int reverification_controller_activity_reverification = 2131559637;
    /**
     * The 99 fields from here through row_sub_sub_item_summary_xsafe cover 2131559638 to
     * 2131559740. That span holds 103 numbers, and exactly four are unused: 2131559655,
     * 2131559656, 2131559662 and 2131559734.
     */
    public static final int rom_item_home_plan_service = 2131559638;
    public static final int row_add_existing_connection = 2131559639;
    public static final int row_add_existing_connection_sub_view = 2131559640;
    public static final int row_bottom_sheet_add_xsafe = 2131559641;
    public static final int row_choose_ott = 2131559642;
    public static final int row_comparison_bottom_sheet_header = 2131559643;
    public static final int row_comparison_channels = 2131559644;
    public static final int row_customer_is_not_interested = 2131559645;
    public static final int row_dth_add_on_pack_sub_view = 2131559646;
    public static final int row_dth_add_on_packs = 2131559647;
    public static final int row_dth_filter_type = 2131559648;
    public static final int row_dth_filter_value = 2131559649;
    public static final int row_dth_packs_new = 2131559650;
    public static final int row_dth_remove = 2131559651;
    public static final int row_dth_remove_detail = 2131559652;
    public static final int row_elegible_item = 2131559653;
    public static final int row_existing_connection = 2131559654;
    public static final int row_item_abp_arp = 2131559657;
    public static final int row_item_addon = 2131559658;
    public static final int row_item_arp_vaildity = 2131559659;
    public static final int row_item_boosters = 2131559660;
    public static final int row_item_boosters_kyc = 2131559661;
    public static final int row_item_cart_summary = 2131559663;
    public static final int row_item_catalog = 2131559664;
    public static final int row_item_catalog_add_on_n_coip = 2131559665;
    public static final int row_item_catalog_home = 2131559666;
    public static final int row_item_change_plan_preview = 2131559667;
    public static final int row_item_channels_name = 2131559668;
    public static final int row_item_child_mesh = 2131559669;
    public static final int row_item_comparison_header = 2131559670;
    /**
     * Blank final, set to 2131559671 in the static initializer. This lies between
     * row_item_comparison_header at 2131559670 and row_item_dth_abp at 2131559672, so the
     * row_item_ run is unbroken only when this value is counted.
     */
    public static final int row_item_drawer_menu;
    public static final int row_item_dth_abp = 2131559672;
    public static final int row_item_dth_bb = 2131559673;
    public static final int row_item_dth_bbp = 2131559674;
    public static final int row_item_dth_details = 2131559675;
    public static final int row_item_dth_order_summary = 2131559676;
    public static final int row_item_dth_order_summary_header = 2131559677;
    public static final int row_item_existing = 2131559678;
    public static final int row_item_existing_addresses = 2131559679;
    public static final int row_item_existing_connections = 2131559680;
    public static final int row_item_existing_dth_connection = 2131559681;
    public static final int row_item_filter_camera = 2131559682;
    public static final int row_item_grouped_product_slot_booking = 2131559683;
    public static final int row_item_header_catalog = 2131559684;
    public static final int row_item_header_tariff_details = 2131559685;
    public static final int row_item_header_tariff_details_kyc = 2131559686;
    public static final int row_item_home_change_plan = 2131559687;
    public static final int row_item_home_subitem = 2131559688;
    public static final int row_item_home_summary = 2131559689;
    public static final int row_item_individual_product_slot_booking = 2131559690;
    public static final int row_item_mesh_discovery = 2131559691;
    public static final int row_item_not_interested_recommendation = 2131559692;
    public static final int row_item_order_list_ind_lob = 2131559693;
    public static final int row_item_other_connection_details = 2131559694;
    public static final int row_item_ott_plans = 2131559695;
    public static final int row_item_outstanding_payment = 2131559696;
    public static final int row_item_parent_discovery = 2131559697;
    public static final int row_item_parent_mesh = 2131559698;
    public static final int row_item_payment = 2131559699;
    public static final int row_item_plan_change_delta = 2131559700;
    public static final int row_item_plan_details = 2131559701;
    public static final int row_item_postpaid_child = 2131559702;
    public static final int row_item_postpaid_plans = 2131559703;
    public static final int row_item_postpaid_recommendation = 2131559704;
    public static final int row_item_product_slot_booking = 2131559705;
    public static final int row_item_recommendation = 2131559706;
    public static final int row_item_service_type = 2131559707;
    public static final int row_item_simple_recycler = 2131559708;
    public static final int row_item_slot_booking = 2131559709;
    public static final int row_item_slot_selection = 2131559710;
    public static final int row_item_status_details = 2131559711;
    public static final int row_item_status_details_end_kyc = 2131559712;
    public static final int row_item_sub_tasks = 2131559713;
    public static final int row_item_sub_tasks_v2 = 2131559714;
    public static final int row_item_summary_broadband = 2131559715;
    public static final int row_item_summary_default_product = 2131559716;
    public static final int row_item_summary_dth = 2131559717;
    public static final int row_item_summary_home = 2131559718;
    public static final int row_item_summary_homes = 2131559719;
    public static final int row_item_summary_homes_dth_bb = 2131559720;
    public static final int row_item_summary_homes_postpaid = 2131559721;
    public static final int row_item_summary_individual_lob = 2131559722;
    public static final int row_item_summary_postpaid = 2131559723;
    public static final int row_item_summary_xsafe = 2131559724;
    public static final int row_item_tariff_details = 2131559725;
    public static final int row_item_tariff_details_kyc = 2131559726;
    public static final int row_item_task_add_more_product = 2131559727;
    public static final int row_item_task_recommendation = 2131559728;
    public static final int row_item_tasks = 2131559729;
    public static final int row_item_tasks_header = 2131559730;
    public static final int row_item_upgrade_black = 2131559731;
    public static final int row_item_xsafe_camera = 2131559732;
    public static final int row_items_channels_name = 2131559733;
    public static final int row_lang_pref = 2131559735;
    public static final int row_payment_mode = 2131559736;
    public static final int row_remove_dth_plan = 2131559737;
    public static final int row_remove_dth_plan_si = 2131559738;
    public static final int row_sub_item_summary_xsafe = 2131559739;
    public static final int row_sub_sub_item_summary_xsafe = 2131559740;
    /**
     * scanner_activity, sdp_example and search_list_item take 2131559741 to 2131559743, then
     * 2131559744 is skipped. The show_ fields that follow jump to 2131559770 after
     * select_dialog_singlechoice_material at 2131559747.
     */
    public static final int scanner_activity = 2131559741;
    public static final int sdp_example = 2131559742;
    public static final int search_list_item = 2131559743;
    public static final int select_dialog_item_material = 2131559745;
    public static final int select_dialog_multichoice_material = 2131559746;
    public static final int select_dialog_singlechoice_material = 2131559747;
    public static final int show_image_sync_preview_fragment = 2131559770;
    public static final int show_pos_image_preview_layout = 2131559771;
    public static final int show_preview_fragment_layout = 2131559773;
    public static final int show_preview_fragment_layout_reverification = 2131559775;
    /**
     * From simple_checkable_item through simswap_customer_details, seven fields are consecutive,
     * 2131559786 to 2131559792. After that, simswap_pos_declaration and simswap_watermark_layout
     * step by two, to 2131559794 and 2131559796.
     */
    public static final int simple_checkable_item = 2131559786;
    public static final int simple_list_item_2 = 2131559787;
    public static final int simple_radio_item = 2131559788;
    public static final int simple_text = 2131559789;
    public static final int simswap_additional_details = 2131559790;
    public static final int simswap_customer_declaration = 2131559791;
    public static final int simswap_customer_details = 2131559792;
    public static final int simswap_pos_declaration = 2131559794;
    public static final int simswap_watermark_layout = 2131559796;
    /**
     * style_dialog_header_icon, style_dialog_header_title and support_simple_spinner_dropdown_item
     * are consecutive, 2131559802 to 2131559804. Then three numbers are skipped before
     * tap_to_scan_layout_reverification at 2131559808.
     */
    public static final int style_dialog_header_icon = 2131559802;
    public static final int style_dialog_header_title = 2131559803;
    public static final int support_simple_spinner_dropdown_item = 2131559804;
    public static final int tap_to_scan_layout_reverification = 2131559808;
    /**
     * The 11 test_ fields run consecutively from 2131559809 to 2131559819. After one skipped
     * number, the five text_view_ fields take 2131559821 to 2131559825.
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
    public static final int toc_otp_validation_bottom_sheet = 2131559828;
    public static final int toc_plans_bottom_sheet = 2131559829;
    /**
     * After toc_plans_bottom_sheet at 2131559829, the values jump by 21 to 2131559850. Then the
     * last stretch of fields, through the xsafe_ entries, follows with small gaps.
     */
    public static final int view_advance_payment_offers = 2131559850;
    public static final int view_offer_applied = 2131559855;
    public static final int watermark_image = 2131559857;
    public static final int watermark_image_kyc_reverification = 2131559858;
    public static final int watermark_image_reverification = 2131559859;
    /**
     * The five xsafe_ fields run consecutively from 2131559863 to 2131559867 and close the list.
     */
    public static final int xsafe_billing_relation = 2131559863;
    public static final int xsafe_existing_otp_layout = 2131559864;
    public static final int xsafe_installation_check = 2131559865;
    public static final int xsafe_new_address_info = 2131559866;
    /**
     * At 2131559867 this holds the largest value in the class, leaving 2147483647 − 2131559867 =
     * 15923780 of headroom below Integer.MAX_VALUE. Int arithmetic on these values can overflow:
     * 2131558406 + 2131559867 = 4263118273, which wraps to −31849023.
     */
    public static final int xsafe_select_camera = 2131559867;

    // Assigned here so these are not compile-time constants
    static {
        // Each of the three blank finals must be assigned exactly once in this block. Leaving one
        // out, or assigning it twice, is a compile error. The block runs once, when the class is
        // initialized, and the assignments do not depend on each other, so their order is free.
        activity_main_cart = 2131558488;
        // This is the value between 2131558610 and 2131558612 that keeps the bottomsheet_ run
        // consecutive. If it were written at the declaration instead, it would become a constant
        // that javac copies into callers.
        bottomsheet_lob_selection = 2131558611;
        // This fills 2131559671, between the values of row_item_comparison_header and
        // row_item_dth_abp. The ascending order holds across the whole class only with this value
        // in its declared position.
        row_item_drawer_menu = 2131559671;
    }
}
