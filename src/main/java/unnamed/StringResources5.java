/*
 * Declares a flat table of public static final int fields and nothing else: no methods, no mutable
 * state, no behavior beyond the values. A caller reads a field such as StringResources5.btr_rs and
 * gets a fixed int. Each initializer is a constant expression, so javac copies the number into
 * every class that reads it, and changing a value here only reaches callers once they are
 * recompiled as well. The values strictly ascend down the file, from 2131886124 at the first field
 * to 2131890381 at the last, so no two fields share a value. Several name prefixes carry parallel
 * families keyed by a code suffix, and those suffix sets overlap only in part.
 */
package unnamed;

/**
 * Every member is static, so an instance of this class carries nothing and all access goes through
 * the class name. Each field is a constant variable, so any of them can serve as a case label in a
 * switch on an int, and the strictly ascending values mean two such labels can never collide at
 * compile time.
 */
public final class StringResources5 {
    /**
     * The 27 abc_ fields from here through abc_toolbar_collapse_description take the consecutive
     * values 2131886124 to 2131886150. For example, abc_capital_off is the seventh and holds
     * 2131886124 + 6 = 2131886130. Arithmetic that steps from one entry to the next by adding one
     * only holds inside a gapless run like this one, and each run has to be checked against the
     * listed values.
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
     * The sequence jumps here from 2131886150 to 2131886164, a step of 14, and the next field
     * jumps again, to 2131886245. Gaps like these recur through the file, so a field's position
     * does not determine its value. The only rule every value keeps is that it is larger than the
     * one before it.
     */
    public static final int action_settings = 2131886164;
    public static final int alt_num_relation_type = 2131886245;
    /**
     * Three fields end in app_name: app_name (2131886509), federal_sdk_app_name (2131887671) and
     * solvitec_sdk_app_name (2131889510). All are plain ints, so the compiler accepts a reference
     * to the wrong one without complaint. It simply passes a different number.
     */
    public static final int app_name = 2131886509;
    public static final int app_update = 2131886510;
    public static final int appbar_scrolling_view_behavior = 2131886512;
    public static final int bank_account_name = 2131886582;
    public static final int bank_account_number = 2131886583;
    public static final int banner_broadband_connection = 2131886587;
    public static final int bottom_sheet_behavior = 2131886704;
    public static final int bottomsheet_action_expand_halfway = 2131886705;
    public static final int branch_name = 2131886706;
    public static final int btn_validate = 2131886772;
    /**
     * From btr_agent_failure_msg through btr_yes_i_want_to, the 95 btr_ fields run without a gap,
     * from 2131886777 to 2131886871. Inside this run a value minus 2131886777 equals the field's
     * offset: btr_mandatoryfields, 28 fields down, holds 2131886805. btn_validate, just above,
     * lies outside the run at 2131886772.
     */
    public static final int btr_agent_failure_msg = 2131886777;
    public static final int btr_agent_success_kyc_msg = 2131886778;
    public static final int btr_agent_success_msg = 2131886779;
    public static final int btr_banner_fse_aadhaar = 2131886780;
    public static final int btr_conv_instr = 2131886781;
    public static final int btr_conv_instr_fail = 2131886782;
    public static final int btr_core_create_caf_retry_msg = 2131886783;
    public static final int btr_core_no_internet_create_caf_retry_msg = 2131886784;
    public static final int btr_cost_of_number = 2131886785;
    public static final int btr_ct_search = 2131886786;
    public static final int btr_customer_aadhaar_vid = 2131886787;
    public static final int btr_customer_failure_msg = 2131886788;
    public static final int btr_customer_success_msg = 2131886789;
    public static final int btr_customer_update_declaration = 2131886790;
    public static final int btr_default_mnp_offers = 2131886791;
    public static final int btr_dnd_msg = 2131886792;
    /**
     * Field names are case-sensitive Java identifiers. btr_existingDSLOTPScreen,
     * btr_otpDigitScreen and multiple_connections_declarationBtr have to be written with their
     * capitals exactly as shown, and an all-lowercase reference to any of them does not compile.
     */
    public static final int btr_existingDSLOTPScreen = 2131886793;
    public static final int btr_form60_info = 2131886794;
    public static final int btr_form61_info = 2131886795;
    public static final int btr_get_form_ready = 2131886796;
    public static final int btr_invalid_mobile_number = 2131886797;
    public static final int btr_invalid_vanity_amount = 2131886798;
    public static final int btr_invalid_vanity_mobile = 2131886799;
    public static final int btr_label_comp_name = 2131886800;
    public static final int btr_label_non_aadhaar_flow = 2131886801;
    public static final int btr_label_party_class_name = 2131886802;
    public static final int btr_label_prnt_id = 2131886803;
    public static final int btr_label_verify_customer = 2131886804;
    public static final int btr_mandatoryfields = 2131886805;
    /**
     * The reference checks use separate fields for each kind of message. There are min-length
     * entries for addr and name, no_ entries for addr, name, number and verify, and valid_ entries
     * for addr, name and number. Each is its own value, so nothing in the number tells which check
     * produced it. The caller has to pick the field it means.
     */
    public static final int btr_min_reference_addr_length_msg = 2131886806;
    public static final int btr_min_reference_name_length_msg = 2131886807;
    public static final int btr_mobile_number = 2131886808;
    /**
     * Seven fields end in _match_msg: btr_msisdn_alternate_number_match_msg, three btr_reference_
     * entries and three btr_reserve_ entries. The two triples pair different number kinds.
     * Reference covers alternate, calling and pos; reserve covers alternate, calling and
     * reference. They are therefore not one set under two prefixes.
     */
    public static final int btr_msisdn_alternate_number_match_msg = 2131886809;
    public static final int btr_no_boosters_msg = 2131886810;
    public static final int btr_no_calling_number_msg = 2131886811;
    public static final int btr_no_company_details_msg = 2131886812;
    public static final int btr_no_cust_value_msg = 2131886813;
    public static final int btr_no_customer_class_type_msg = 2131886814;
    public static final int btr_no_freebies_msg = 2131886815;
    public static final int btr_no_imsi_no_msg = 2131886816;
    public static final int btr_no_lob_msg = 2131886817;
    public static final int btr_no_mobile_no_msg = 2131886818;
    public static final int btr_no_parent_acc_details_msg = 2131886819;
    public static final int btr_no_plans_msg = 2131886820;
    public static final int btr_no_reference_addr_msg = 2131886821;
    public static final int btr_no_reference_name_msg = 2131886822;
    public static final int btr_no_reference_number_msg = 2131886823;
    public static final int btr_no_sim_no_msg = 2131886824;
    public static final int btr_no_verify_reference_msg = 2131886825;
    public static final int btr_operator_info = 2131886826;
    public static final int btr_otpDigitScreen = 2131886827;
    public static final int btr_otp_message = 2131886828;
    public static final int btr_outstation_disabled = 2131886829;
    public static final int btr_pan_info = 2131886830;
    public static final int btr_pick_num_instr = 2131886831;
    public static final int btr_plan_dialog_title_msg_myopid = 2131886832;
    public static final int btr_plan_dialog_title_msg_parent = 2131886833;
    public static final int btr_reference_alternate_number_match_msg = 2131886834;
    public static final int btr_reference_calling_number_match_msg = 2131886835;
    public static final int btr_reference_pos_number_match_msg = 2131886836;
    public static final int btr_request_breached_msg = 2131886837;
    public static final int btr_reserve_alternate_number_match_msg = 2131886838;
    public static final int btr_reserve_calling_number_match_msg = 2131886839;
    public static final int btr_reserve_reference_number_match_msg = 2131886840;
    public static final int btr_response_breached_msg = 2131886841;
    /**
     * btr_rs (2131886842), btr_rupee_symbol (2131886843) and the unprefixed rs (2131889372) are
     * three distinct values. Replacing one reference with another still compiles, because all are
     * ints, but it changes which entry is meant.
     */
    public static final int btr_rs = 2131886842;
    public static final int btr_rupee_symbol = 2131886843;
    /**
     * These three server null entries hold 2131886844 to 2131886846. They are separate from
     * solvitec_sdk_pkyc_null_response (2131889717) and solvitec_sdk_error_empty_response
     * (2131889562), so an equality test against one of the five never matches another.
     */
    public static final int btr_server_error_response_null = 2131886844;
    public static final int btr_server_response_null = 2131886845;
    public static final int btr_server_success_response_null = 2131886846;
    public static final int btr_smart_match_customer_reference_name_msg = 2131886847;
    public static final int btr_start_space_reference_name_msg = 2131886848;
    public static final int btr_summary_acquire_child = 2131886849;
    public static final int btr_summary_congratulations = 2131886850;
    public static final int btr_summary_not_now_button = 2131886851;
    public static final int btr_summary_transaction_num = 2131886852;
    public static final int btr_summary_welcome_msg = 2131886853;
    public static final int btr_summary_yes_continue_button = 2131886854;
    public static final int btr_tariff_plan_detailed_msg = 2131886855;
    public static final int btr_tariff_plan_msg = 2131886856;
    public static final int btr_title_activity_controller = 2131886857;
    public static final int btr_title_activity_menu = 2131886858;
    public static final int btr_title_activity_my_plan_cart = 2131886859;
    public static final int btr_title_activity_my_plan_usage = 2131886860;
    public static final int btr_title_activity_personal_details = 2131886861;
    public static final int btr_valid_alternate_number = 2131886862;
    public static final int btr_valid_calling_number_msg = 2131886863;
    public static final int btr_valid_imsi_no_msg = 2131886864;
    public static final int btr_valid_mobile_no_msg = 2131886865;
    public static final int btr_valid_old_new_sim_msg = 2131886866;
    public static final int btr_valid_reference_addr_msg = 2131886867;
    public static final int btr_valid_reference_name_msg = 2131886868;
    public static final int btr_valid_reference_number_msg = 2131886869;
    public static final int btr_valid_sim_no_msg = 2131886870;
    public static final int btr_yes_i_want_to = 2131886871;
    public static final int cameraview_default_autofocus_marker = 2131886898;
    /**
     * cancel (2131886899) is separate from federal_sdk_cancel (2131887677) and mtrl_picker_cancel
     * (2131888655). Code comparing an incoming value against cancel will not match the other two.
     */
    public static final int cancel = 2131886899;
    public static final int capture_pos_live_photo = 2131886907;
    public static final int character_counter_content_description = 2131886946;
    public static final int character_counter_overflowed_content_description = 2131886947;
    public static final int character_counter_pattern = 2131886948;
    public static final int chip_text = 2131886962;
    public static final int choose_search_criteria = 2131886968;
    public static final int city_hint = 2131886976;
    public static final int clear_text_end_icon_content_description = 2131886980;
    public static final int coip_myopid_text = 2131886998;
    /**
     * The 18 common_ fields from here to common_signin_button_text_long are consecutive, from
     * 2131887008 to 2131887025. The enable, install and update groups each hold a button, text and
     * title entry in that order, three values apiece. updating_text and wear_update_text are extra
     * entries outside those triples.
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
    public static final int corporate_letter = 2131887070;
    public static final int district_hint = 2131887290;
    public static final int enter_caf_num = 2131887367;
    /**
     * error, error_401 and error_404 hold 2131887460 to 2131887462, so the 401 and 404 suffixes
     * bear no relation to the values. error_401 is also a different field from
     * federal_sdk_error_401 (2131887699) and solvitec_sdk_federal_error_401 (2131889584).
     */
    public static final int error = 2131887460;
    public static final int error_401 = 2131887461;
    public static final int error_404 = 2131887462;
    public static final int error_icon_content_description = 2131887493;
    public static final int error_processing_image = 2131887531;
    public static final int exposed_dropdown_menu_content_description = 2131887638;
    public static final int fab_transformation_scrim_behavior = 2131887640;
    public static final int fab_transformation_sheet_behavior = 2131887641;
    /**
     * The 138 federal_sdk_ fields from here to federal_sdk_yes form one gapless run, 2131887670 to
     * 2131887807. It covers the numeric error codes, the em and k_ codes, and the labels around
     * them.
     */
    public static final int federal_sdk_agreement = 2131887670;
    public static final int federal_sdk_app_name = 2131887671;
    public static final int federal_sdk_bank_ekyc = 2131887672;
    public static final int federal_sdk_bank_name = 2131887673;
    public static final int federal_sdk_biometric = 2131887674;
    public static final int federal_sdk_btn_capture = 2131887675;
    public static final int federal_sdk_btn_continue = 2131887676;
    public static final int federal_sdk_cancel = 2131887677;
    /**
     * federal_sdk_disclaimer and federal_sdk_agreement have namesakes in
     * solvitec_sdk_federal_disclaimer (2131889567) and solvitec_sdk_federal_agreement
     * (2131889566). The four values are all distinct, so switching a caller from one family to the
     * other changes the int it passes.
     */
    public static final int federal_sdk_disclaimer = 2131887678;
    public static final int federal_sdk_ekyc_exit = 2131887679;
    public static final int federal_sdk_ekyc_params_error = 2131887680;
    public static final int federal_sdk_enter_aadhaar_number = 2131887681;
    public static final int federal_sdk_enter_aadhaar_virtual_number = 2131887682;
    public static final int federal_sdk_error = 2131887683;
    /**
     * The numeric suffix is a code, not an offset. federal_sdk_error_100 is 2131887684 and
     * federal_sdk_error_112 is 2131887685: the suffix steps by 12 while the value steps by 1.
     * Mapping an incoming code to a field therefore needs an explicit switch or table keyed on
     * these names. Adding the code to a base value lands on the wrong field.
     */
    public static final int federal_sdk_error_100 = 2131887684;
    public static final int federal_sdk_error_112 = 2131887685;
    public static final int federal_sdk_error_113 = 2131887686;
    public static final int federal_sdk_error_114 = 2131887687;
    public static final int federal_sdk_error_115 = 2131887688;
    public static final int federal_sdk_error_116 = 2131887689;
    /**
     * The plain numeric codes in this family are 100, 112 to 116, 200, 300, 310 to 315, 400, 401,
     * 500 to 505, 510, 511, 520 to 522, 530, 540 to 543, 550 to 555, 561 to 582, 584 and 585,
     * followed by the sparse codes from 710 to 999. A code outside this set, such as 117 or 583,
     * has no field in this family.
     */
    public static final int federal_sdk_error_200 = 2131887690;
    public static final int federal_sdk_error_300 = 2131887691;
    public static final int federal_sdk_error_310 = 2131887692;
    public static final int federal_sdk_error_311 = 2131887693;
    public static final int federal_sdk_error_312 = 2131887694;
    public static final int federal_sdk_error_313 = 2131887695;
    public static final int federal_sdk_error_314 = 2131887696;
    public static final int federal_sdk_error_315 = 2131887697;
    public static final int federal_sdk_error_400 = 2131887698;
    public static final int federal_sdk_error_401 = 2131887699;
    public static final int federal_sdk_error_500 = 2131887700;
    public static final int federal_sdk_error_501 = 2131887701;
    public static final int federal_sdk_error_502 = 2131887702;
    public static final int federal_sdk_error_503 = 2131887703;
    public static final int federal_sdk_error_504 = 2131887704;
    public static final int federal_sdk_error_505 = 2131887705;
    public static final int federal_sdk_error_510 = 2131887706;
    public static final int federal_sdk_error_511 = 2131887707;
    public static final int federal_sdk_error_520 = 2131887708;
    public static final int federal_sdk_error_521 = 2131887709;
    public static final int federal_sdk_error_522 = 2131887710;
    public static final int federal_sdk_error_530 = 2131887711;
    public static final int federal_sdk_error_540 = 2131887712;
    public static final int federal_sdk_error_541 = 2131887713;
    public static final int federal_sdk_error_542 = 2131887714;
    public static final int federal_sdk_error_543 = 2131887715;
    public static final int federal_sdk_error_550 = 2131887716;
    public static final int federal_sdk_error_551 = 2131887717;
    public static final int federal_sdk_error_552 = 2131887718;
    public static final int federal_sdk_error_553 = 2131887719;
    public static final int federal_sdk_error_554 = 2131887720;
    public static final int federal_sdk_error_555 = 2131887721;
    /**
     * Codes 561 through 582 form the longest unbroken code run in this family: 22 fields holding
     * 2131887722 to 2131887743. Within it, the value equals 2131887722 plus (code − 561). For 575
     * that gives 2131887722 + 14 = 2131887736, which matches the listed field.
     */
    public static final int federal_sdk_error_561 = 2131887722;
    public static final int federal_sdk_error_562 = 2131887723;
    public static final int federal_sdk_error_563 = 2131887724;
    public static final int federal_sdk_error_564 = 2131887725;
    public static final int federal_sdk_error_565 = 2131887726;
    public static final int federal_sdk_error_566 = 2131887727;
    public static final int federal_sdk_error_567 = 2131887728;
    public static final int federal_sdk_error_568 = 2131887729;
    public static final int federal_sdk_error_569 = 2131887730;
    public static final int federal_sdk_error_570 = 2131887731;
    public static final int federal_sdk_error_571 = 2131887732;
    public static final int federal_sdk_error_572 = 2131887733;
    public static final int federal_sdk_error_573 = 2131887734;
    public static final int federal_sdk_error_574 = 2131887735;
    public static final int federal_sdk_error_575 = 2131887736;
    public static final int federal_sdk_error_576 = 2131887737;
    public static final int federal_sdk_error_577 = 2131887738;
    public static final int federal_sdk_error_578 = 2131887739;
    public static final int federal_sdk_error_579 = 2131887740;
    public static final int federal_sdk_error_580 = 2131887741;
    public static final int federal_sdk_error_581 = 2131887742;
    public static final int federal_sdk_error_582 = 2131887743;
    /**
     * The class has no federal_sdk_error_583, yet 584 holds 2131887744, only one more than 582's
     * 2131887743. The formula from the 561 run would give 2131887722 + 23 = 2131887745 for code
     * 584, and that value is federal_sdk_error_585.
     */
    public static final int federal_sdk_error_584 = 2131887744;
    public static final int federal_sdk_error_585 = 2131887745;
    /**
     * From 710 upward the codes are sparse (710, 720, 721, 730, 740, 800, 810 to 812, 820, 821,
     * 901, 902, 910 to 913, 930, 940, 941, 980, 997 to 999). Their values stay consecutive all the
     * same, running from 2131887746 to 2131887769.
     */
    public static final int federal_sdk_error_710 = 2131887746;
    public static final int federal_sdk_error_720 = 2131887747;
    public static final int federal_sdk_error_721 = 2131887748;
    public static final int federal_sdk_error_730 = 2131887749;
    public static final int federal_sdk_error_740 = 2131887750;
    public static final int federal_sdk_error_800 = 2131887751;
    public static final int federal_sdk_error_810 = 2131887752;
    public static final int federal_sdk_error_811 = 2131887753;
    public static final int federal_sdk_error_812 = 2131887754;
    public static final int federal_sdk_error_820 = 2131887755;
    public static final int federal_sdk_error_821 = 2131887756;
    public static final int federal_sdk_error_901 = 2131887757;
    public static final int federal_sdk_error_902 = 2131887758;
    public static final int federal_sdk_error_910 = 2131887759;
    public static final int federal_sdk_error_911 = 2131887760;
    public static final int federal_sdk_error_912 = 2131887761;
    public static final int federal_sdk_error_913 = 2131887762;
    public static final int federal_sdk_error_930 = 2131887763;
    public static final int federal_sdk_error_940 = 2131887764;
    public static final int federal_sdk_error_941 = 2131887765;
    public static final int federal_sdk_error_980 = 2131887766;
    public static final int federal_sdk_error_997 = 2131887767;
    public static final int federal_sdk_error_998 = 2131887768;
    public static final int federal_sdk_error_999 = 2131887769;
    /**
     * Names in this family spell aadhar, as in federal_sdk_error_aadhar_num_length, while
     * federal_sdk_enter_aadhaar_number and federal_sdk_hint_aadhaar spell aadhaar. Every reference
     * has to follow each name exactly as it is written.
     */
    public static final int federal_sdk_error_aadhar_num_length = 2131887770;
    public static final int federal_sdk_error_aadhar_vid_num_length = 2131887771;
    public static final int federal_sdk_error_common = 2131887772;
    /**
     * Only em01 to em03 exist in this family. Code handling em04 or later must use the
     * solvitec_sdk_federal_error_* entries, which go up to em06 plus em99.
     */
    public static final int federal_sdk_error_em01 = 2131887773;
    public static final int federal_sdk_error_em02 = 2131887774;
    public static final int federal_sdk_error_em03 = 2131887775;
    /**
     * The k_ codes are a separate set from the plain numeric ones. For example,
     * federal_sdk_error_k_540 (2131887778) and federal_sdk_error_540 (2131887712) are different
     * fields. The k_ set is 100, 200, 540 to 542, 544 to 547, 550 to 552, 569, 570, 600 to 605,
     * 955 and 999. It includes 544 to 547 and 600 to 605, which the plain set lacks, and it lacks
     * 543, which the plain set has.
     */
    public static final int federal_sdk_error_k_100 = 2131887776;
    public static final int federal_sdk_error_k_200 = 2131887777;
    public static final int federal_sdk_error_k_540 = 2131887778;
    public static final int federal_sdk_error_k_541 = 2131887779;
    public static final int federal_sdk_error_k_542 = 2131887780;
    public static final int federal_sdk_error_k_544 = 2131887781;
    public static final int federal_sdk_error_k_545 = 2131887782;
    public static final int federal_sdk_error_k_546 = 2131887783;
    public static final int federal_sdk_error_k_547 = 2131887784;
    public static final int federal_sdk_error_k_550 = 2131887785;
    public static final int federal_sdk_error_k_551 = 2131887786;
    public static final int federal_sdk_error_k_552 = 2131887787;
    public static final int federal_sdk_error_k_569 = 2131887788;
    public static final int federal_sdk_error_k_570 = 2131887789;
    public static final int federal_sdk_error_k_600 = 2131887790;
    public static final int federal_sdk_error_k_601 = 2131887791;
    public static final int federal_sdk_error_k_602 = 2131887792;
    public static final int federal_sdk_error_k_603 = 2131887793;
    public static final int federal_sdk_error_k_604 = 2131887794;
    public static final int federal_sdk_error_k_605 = 2131887795;
    public static final int federal_sdk_error_k_955 = 2131887796;
    public static final int federal_sdk_error_k_999 = 2131887797;
    /**
     * Four separately numbered fields cover network connectivity: this one (2131887798),
     * msg_no_internet_connectivity (2131888636), no_internet_msg (2131888802) and
     * solvitec_sdk_error_network_connection (2131889563). A comparison against one of them will
     * not match the others.
     */
    public static final int federal_sdk_error_network_connection = 2131887798;
    public static final int federal_sdk_error_valid_aadhar_num = 2131887799;
    public static final int federal_sdk_error_valid_aadhar_virtual_num = 2131887800;
    public static final int federal_sdk_hint_aadhaar = 2131887801;
    public static final int federal_sdk_message_verify_aadhaar = 2131887802;
    public static final int federal_sdk_or = 2131887803;
    public static final int federal_sdk_reason_for_auth = 2131887804;
    public static final int federal_sdk_terminal_public = 2131887805;
    public static final int federal_sdk_welcome_to = 2131887806;
    public static final int federal_sdk_yes = 2131887807;
    /**
     * The form_customer_ fields run consecutively from 2131887840 to 2131887872. They then skip
     * 2131887873 before form_customer_declaration_pos and skip 2131887878 before
     * form_customer_details_date_of_birth. From there they continue unbroken to 2131887904.
     */
    public static final int form_customer_additional_details_existing_count = 2131887840;
    public static final int form_customer_additional_details_existing_operator = 2131887841;
    public static final int form_customer_additional_details_header = 2131887842;
    public static final int form_customer_additional_details_profession = 2131887843;
    public static final int form_customer_additional_details_type_of_cust = 2131887844;
    /**
     * Seven of these address labels have differently valued *_hint namesakes: city, district,
     * house_no, landmark, locality and state, plus street_name against street_hint. For example,
     * form_customer_address_city is 2131887845 while city_hint is 2131886976, so a label field and
     * its hint field are never interchangeable by value.
     */
    public static final int form_customer_address_city = 2131887845;
    public static final int form_customer_address_district = 2131887846;
    public static final int form_customer_address_house_no = 2131887847;
    public static final int form_customer_address_landmark = 2131887848;
    public static final int form_customer_address_locality = 2131887849;
    public static final int form_customer_address_pincode = 2131887850;
    public static final int form_customer_address_same_as_above = 2131887851;
    public static final int form_customer_address_state = 2131887852;
    public static final int form_customer_address_street_name = 2131887853;
    public static final int form_customer_connection_details = 2131887854;
    public static final int form_customer_connection_details_cyn = 2131887855;
    public static final int form_customer_connection_details_header = 2131887856;
    public static final int form_customer_connection_details_imsi = 2131887857;
    public static final int form_customer_connection_details_mnp = 2131887858;
    public static final int form_customer_connection_details_scan_code = 2131887859;
    public static final int form_customer_connection_details_select_type = 2131887860;
    public static final int form_customer_connection_details_sim_number = 2131887861;
    public static final int form_customer_connection_details_suk = 2131887862;
    public static final int form_customer_connection_select_mobile_number = 2131887863;
    public static final int form_customer_connection_select_plan = 2131887864;
    public static final int form_customer_declaration_customer = 2131887865;
    public static final int form_customer_declaration_customer_enter_otp = 2131887866;
    public static final int form_customer_declaration_customer_mobile_number = 2131887867;
    public static final int form_customer_declaration_customer_resend_otp = 2131887868;
    public static final int form_customer_declaration_customer_send_otp = 2131887869;
    public static final int form_customer_declaration_customer_submit = 2131887870;
    public static final int form_customer_declaration_customer_validation_failure = 2131887871;
    public static final int form_customer_declaration_customer_validation_success = 2131887872;
    /**
     * form_customer_declaration_pos is 2131887874, two above
     * form_customer_declaration_customer_validation_success at 2131887872. A loop that walked the
     * declaration fields by incrementing the value would reach 2131887873, and no field in this
     * class holds that number.
     */
    public static final int form_customer_declaration_pos = 2131887874;
    public static final int form_customer_details_alternate_number = 2131887875;
    public static final int form_customer_details_customer_first_name = 2131887876;
    public static final int form_customer_details_customer_last_name = 2131887877;
    public static final int form_customer_details_date_of_birth = 2131887879;
    public static final int form_customer_details_email_id = 2131887880;
    public static final int form_customer_details_father_name = 2131887881;
    public static final int form_customer_details_gender = 2131887882;
    public static final int form_customer_details_header = 2131887883;
    /**
     * Two differently spelled headers sit two values apart. form_customer_fn_fnt__details_header,
     * with a double underscore, holds 2131887884, and form_customer_fnfnt_details_header holds
     * 2131887886. The expiry_date, passport_number, visa_number and visa_type fields use the
     * fnfnt_ spelling, and form_customer_visa_number and its neighbours are separate values again.
     */
    public static final int form_customer_fn_fnt__details_header = 2131887884;
    public static final int form_customer_fnfnt_details_expiry_date = 2131887885;
    public static final int form_customer_fnfnt_details_header = 2131887886;
    public static final int form_customer_fnfnt_details_passport_number = 2131887887;
    public static final int form_customer_fnfnt_details_visa_number = 2131887888;
    public static final int form_customer_fnfnt_details_visa_type = 2131887889;
    public static final int form_customer_info_live_photo = 2131887890;
    public static final int form_customer_info_nationality = 2131887891;
    public static final int form_customer_info_select_country = 2131887892;
    public static final int form_customer_local_address_header = 2131887893;
    public static final int form_customer_payment = 2131887894;
    public static final int form_customer_payment_mode = 2131887895;
    public static final int form_customer_permannent_address_header = 2131887896;
    /**
     * The referee fields use two prefix spellings: refree for the calling_party, header,
     * mobile_number and referee_address fields, and refreee for the name field. All five values
     * are consecutive, 2131887897 to 2131887901, but each name must be written exactly as it is
     * spelled here.
     */
    public static final int form_customer_refree_details_calling_party = 2131887897;
    public static final int form_customer_refree_details_header = 2131887898;
    public static final int form_customer_refree_details_mobile_number = 2131887899;
    public static final int form_customer_refree_details_referee_address = 2131887900;
    public static final int form_customer_refreee_details_name = 2131887901;
    public static final int form_customer_visa_expiry_date = 2131887902;
    public static final int form_customer_visa_number = 2131887903;
    public static final int form_customer_visa_type_of_cust = 2131887904;
    /**
     * form_poi_poa_back and form_poi_poa_expirty_date hold 2131887907 and 2131887908. The run then
     * resumes at 2131887910 with form_poi_poa_fetch_details and continues to
     * form_poi_poa_upload_poi at 2131887923. The four form_referee_ fields follow at 2131887924 to
     * 2131887927, and form_submit sits one value further on, at 2131887929.
     */
    public static final int form_poi_poa_back = 2131887907;
    public static final int form_poi_poa_expirty_date = 2131887908;
    public static final int form_poi_poa_fetch_details = 2131887910;
    public static final int form_poi_poa_front = 2131887911;
    public static final int form_poi_poa_header = 2131887912;
    /**
     * form_poi_poa_issue_date and form_poi_poa_place_of_issue each have a _thor twin one value
     * higher: 2131887913 with 2131887914, and 2131887915 with 2131887916. The twins are separate
     * entries, so code that chooses between them has to name the one it wants.
     */
    public static final int form_poi_poa_issue_date = 2131887913;
    public static final int form_poi_poa_issue_date_thor = 2131887914;
    public static final int form_poi_poa_place_of_issue = 2131887915;
    public static final int form_poi_poa_place_of_issue_thor = 2131887916;
    public static final int form_poi_poa_proof_of_address_number = 2131887917;
    public static final int form_poi_poa_proof_of_address_type = 2131887918;
    public static final int form_poi_poa_proof_of_identity_number = 2131887919;
    public static final int form_poi_poa_proof_of_identity_type = 2131887920;
    public static final int form_poi_poa_same_as_poi = 2131887921;
    public static final int form_poi_poa_upload_poa = 2131887922;
    public static final int form_poi_poa_upload_poi = 2131887923;
    public static final int form_referee_poa_back = 2131887924;
    public static final int form_referee_poa_front = 2131887925;
    public static final int form_referee_poi_back = 2131887926;
    public static final int form_referee_poi_front = 2131887927;
    public static final int form_submit = 2131887929;
    /**
     * generic_err_msg (2131887945), parsing_err_msg (2131888976) and invalid_response (2131888156)
     * are three separate values. solvitec_sdk_generic_error_msg (2131889687) is a fourth, despite
     * its similar name.
     */
    public static final int generic_err_msg = 2131887945;
    public static final int hello_world = 2131887999;
    public static final int hide_bottom_view_on_scroll_behavior = 2131888005;
    public static final int house_no_hint = 2131888102;
    public static final int icon_content_description = 2131888110;
    public static final int info = 2131888129;
    public static final int invalid_access_dsl = 2131888147;
    public static final int invalid_credentials_msg = 2131888148;
    public static final int invalid_response = 2131888156;
    public static final int item_view_role_description = 2131888175;
    public static final int label = 2131888190;
    public static final int label_search = 2131888270;
    public static final int label_verify_agent = 2131888279;
    public static final int landmark_hint = 2131888285;
    public static final int library_name = 2131888305;
    public static final int locality_hint = 2131888321;
    public static final int logout_conf_msg = 2131888332;
    /**
     * The m3_ fields are consecutive, 2131888340 to 2131888354: four typeface entries, then eleven
     * motion easing entries. The material_motion_easing_ fields further down are distinct even
     * where the suffix matches. For example, the m3_sys version of _emphasized is 2131888344,
     * while material_motion_easing_emphasized is 2131888383.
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
     * The 20 material_ fields from here to material_timepicker_text_input_mode_description are
     * consecutive, 2131888375 to 2131888394. The next group starts at 2131888636.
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
    public static final int msg_no_internet_connectivity = 2131888636;
    public static final int msg_request_timeout = 2131888639;
    /**
     * The 36 mtrl_ fields from here to mtrl_timepicker_confirm run without a gap, 2131888648 to
     * 2131888683. Within the picker subset, the date and range header entries come in selected,
     * title and unselected forms, each with its own value.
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
    public static final int multiple_connections_declarationBtr = 2131888686;
    public static final int no_camera_permission = 2131888786;
    public static final int no_error = 2131888796;
    public static final int no_internet_msg = 2131888802;
    public static final int ok = 2131888881;
    public static final int open_a_bank_account_caps = 2131888890;
    public static final int parsing_err_msg = 2131888976;
    public static final int password_toggle_content_description = 2131888982;
    public static final int path_password_eye = 2131888985;
    public static final int path_password_eye_mask_strike_through = 2131888986;
    public static final int path_password_eye_mask_visible = 2131888987;
    public static final int path_password_strike_through = 2131888988;
    public static final int permission_camera_rationale = 2131889018;
    public static final int pin_code_empty_error = 2131889035;
    public static final int pin_code_invalid_error = 2131889037;
    public static final int plan_disabled_msg = 2131889049;
    /**
     * pwd and pwd_doc are adjacent at 2131889176 and 2131889177, but pwd_front_image_error
     * (2131889180) and pwd_select_error (2131889182) are adjacent neither to them nor to each
     * other. An offset from pwd therefore cannot reach them.
     */
    public static final int pwd = 2131889176;
    public static final int pwd_doc = 2131889177;
    public static final int pwd_front_image_error = 2131889180;
    public static final int pwd_select_error = 2131889182;
    /**
     * request_homes_processed_msg (2131889261), request_homes_sub_processed_msg (2131889262) and
     * request_processed_msg (2131889264) are three separate entries. There is a one-value gap
     * before the last of them.
     */
    public static final int request_homes_processed_msg = 2131889261;
    public static final int request_homes_sub_processed_msg = 2131889262;
    public static final int request_processed_msg = 2131889264;
    public static final int reset_session_conf_msg = 2131889278;
    public static final int rs = 2131889372;
    public static final int safo_plan_change_message = 2131889388;
    public static final int search_by_caf_num = 2131889401;
    public static final int search_menu_title = 2131889407;
    public static final int search_value = 2131889409;
    public static final int select_alt_num_rel_type = 2131889419;
    public static final int select_number_disabled_msg = 2131889440;
    public static final int send_otp = 2131889489;
    public static final int session_expired_msg = 2131889503;
    /**
     * The 283 solvitec_sdk_ fields from here to solvitec_sdk_year_as_aadhaar form the file's
     * longest gapless run, 2131889508 to 2131889790. Inside it, a field's value is 2131889508 plus
     * the number of run fields above it. For example, solvitec_sdk_federal_error_100, with 60
     * fields above it, is 2131889568.
     */
    public static final int solvitec_sdk_aadhaar_detail_mismatch = 2131889508;
    /**
     * solvitec_sdk_accept, solvitec_sdk_application_json, solvitec_sdk_authorization,
     * solvitec_sdk_content_type and solvitec_sdk_multipart are ints like every other field here,
     * not text. Concatenating one into a String yields its digits: "x" + solvitec_sdk_content_type
     * gives "x2131889520". Passing one where a String parameter is expected does not compile.
     */
    public static final int solvitec_sdk_accept = 2131889509;
    public static final int solvitec_sdk_app_name = 2131889510;
    public static final int solvitec_sdk_application_json = 2131889511;
    public static final int solvitec_sdk_authorization = 2131889512;
    public static final int solvitec_sdk_bank_ekyc = 2131889513;
    public static final int solvitec_sdk_biometric = 2131889514;
    public static final int solvitec_sdk_btn_capture = 2131889515;
    public static final int solvitec_sdk_btn_continue = 2131889516;
    public static final int solvitec_sdk_btn_update = 2131889517;
    public static final int solvitec_sdk_camera_error = 2131889518;
    public static final int solvitec_sdk_capture = 2131889519;
    public static final int solvitec_sdk_content_type = 2131889520;
    public static final int solvitec_sdk_current_address_header = 2131889521;
    public static final int solvitec_sdk_default_document = 2131889522;
    public static final int solvitec_sdk_dob_as_aadhaar = 2131889523;
    public static final int solvitec_sdk_dob_label = 2131889524;
    public static final int solvitec_sdk_document_back_capture = 2131889525;
    public static final int solvitec_sdk_document_choose = 2131889526;
    public static final int solvitec_sdk_document_note = 2131889527;
    public static final int solvitec_sdk_document_page_capture = 2131889528;
    public static final int solvitec_sdk_document_selection = 2131889529;
    public static final int solvitec_sdk_document_type = 2131889530;
    public static final int solvitec_sdk_doy_label = 2131889531;
    public static final int solvitec_sdk_ekyc_address_proof_upload = 2131889532;
    public static final int solvitec_sdk_ekyc_already_success = 2131889533;
    public static final int solvitec_sdk_ekyc_match_network_failure = 2131889534;
    public static final int solvitec_sdk_ekyc_match_unknown_error = 2131889535;
    /**
     * The four nach outcome fields cover each pairing once, at 2131889536 to 2131889539:
     * nach_failure, nach_failure_poa_success, nach_success and nach_success_poa_failure.
     * solvitec_sdk_ekyc_poa_failure and solvitec_sdk_ekyc_poa_success, at 2131889551 and
     * 2131889552, are separate entries again.
     */
    public static final int solvitec_sdk_ekyc_nach_failure = 2131889536;
    public static final int solvitec_sdk_ekyc_nach_failure_poa_success = 2131889537;
    public static final int solvitec_sdk_ekyc_nach_success = 2131889538;
    public static final int solvitec_sdk_ekyc_nach_success_poa_failure = 2131889539;
    public static final int solvitec_sdk_ekyc_name_dob_match = 2131889540;
    /**
     * The update_em entries run em01 to em06 and then em99, with nothing from em07 to em98. A
     * lookup for any other em code must fall back, for example to
     * solvitec_sdk_ekyc_name_dob_update_unknown_error.
     */
    public static final int solvitec_sdk_ekyc_name_dob_update_em01 = 2131889541;
    public static final int solvitec_sdk_ekyc_name_dob_update_em02 = 2131889542;
    public static final int solvitec_sdk_ekyc_name_dob_update_em03 = 2131889543;
    public static final int solvitec_sdk_ekyc_name_dob_update_em04 = 2131889544;
    public static final int solvitec_sdk_ekyc_name_dob_update_em05 = 2131889545;
    public static final int solvitec_sdk_ekyc_name_dob_update_em06 = 2131889546;
    public static final int solvitec_sdk_ekyc_name_dob_update_em99 = 2131889547;
    /**
     * solvitec_sdk_ekyc_name_dob_update_match and solvitec_sdk_ekyc_name_dob_update_unknown_error
     * directly follow em99, at 2131889548 and 2131889549. They are distinct from
     * solvitec_sdk_ekyc_name_dob_match at 2131889540.
     */
    public static final int solvitec_sdk_ekyc_name_dob_update_match = 2131889548;
    public static final int solvitec_sdk_ekyc_name_dob_update_unknown_error = 2131889549;
    public static final int solvitec_sdk_ekyc_not_applicable = 2131889550;
    public static final int solvitec_sdk_ekyc_poa_failure = 2131889551;
    public static final int solvitec_sdk_ekyc_poa_success = 2131889552;
    public static final int solvitec_sdk_ekyc_task_failure = 2131889553;
    public static final int solvitec_sdk_ekyc_task_success = 2131889554;
    public static final int solvitec_sdk_ekyc_tasklist_exited = 2131889555;
    public static final int solvitec_sdk_enter_aadhaar_number = 2131889556;
    public static final int solvitec_sdk_enter_manually = 2131889557;
    /**
     * solvitec_sdk_error_aadhar_num_length (2131889558) and solvitec_sdk_error_valid_aadhar_num
     * (2131889565) are distinct from their federal_sdk_error_ namesakes, 2131887770 and
     * 2131887799.
     */
    public static final int solvitec_sdk_error_aadhar_num_length = 2131889558;
    /**
     * e002, e003 and el02 form a small code set of their own. Retry messages exist for codes such
     * as ed02 and ek04, but none exists for e002, e003 or el02.
     */
    public static final int solvitec_sdk_error_e002 = 2131889559;
    public static final int solvitec_sdk_error_e003 = 2131889560;
    public static final int solvitec_sdk_error_el02 = 2131889561;
    public static final int solvitec_sdk_error_empty_response = 2131889562;
    public static final int solvitec_sdk_error_network_connection = 2131889563;
    public static final int solvitec_sdk_error_occurred = 2131889564;
    public static final int solvitec_sdk_error_valid_aadhar_num = 2131889565;
    public static final int solvitec_sdk_federal_agreement = 2131889566;
    public static final int solvitec_sdk_federal_disclaimer = 2131889567;
    /**
     * Each solvitec_sdk_federal_error_ code up to 116 sits 1884 above its federal_sdk_error_
     * namesake; for code 100 that is 2131889568 against 2131887684. From 200 on the gap is 1885,
     * because _117 exists only in this family. A conversion that adds a fixed offset therefore
     * breaks partway through, and mapping between the two families has to go by name.
     */
    public static final int solvitec_sdk_federal_error_100 = 2131889568;
    public static final int solvitec_sdk_federal_error_112 = 2131889569;
    public static final int solvitec_sdk_federal_error_113 = 2131889570;
    public static final int solvitec_sdk_federal_error_114 = 2131889571;
    public static final int solvitec_sdk_federal_error_115 = 2131889572;
    public static final int solvitec_sdk_federal_error_116 = 2131889573;
    /**
     * Code 117 has a field only in this family. federal_sdk_error_ has none, and the retry_msg
     * entries below have none either.
     */
    public static final int solvitec_sdk_federal_error_117 = 2131889574;
    public static final int solvitec_sdk_federal_error_200 = 2131889575;
    public static final int solvitec_sdk_federal_error_300 = 2131889576;
    public static final int solvitec_sdk_federal_error_310 = 2131889577;
    public static final int solvitec_sdk_federal_error_311 = 2131889578;
    public static final int solvitec_sdk_federal_error_312 = 2131889579;
    public static final int solvitec_sdk_federal_error_313 = 2131889580;
    public static final int solvitec_sdk_federal_error_314 = 2131889581;
    public static final int solvitec_sdk_federal_error_315 = 2131889582;
    public static final int solvitec_sdk_federal_error_400 = 2131889583;
    public static final int solvitec_sdk_federal_error_401 = 2131889584;
    public static final int solvitec_sdk_federal_error_500 = 2131889585;
    public static final int solvitec_sdk_federal_error_501 = 2131889586;
    public static final int solvitec_sdk_federal_error_502 = 2131889587;
    public static final int solvitec_sdk_federal_error_503 = 2131889588;
    public static final int solvitec_sdk_federal_error_504 = 2131889589;
    public static final int solvitec_sdk_federal_error_505 = 2131889590;
    public static final int solvitec_sdk_federal_error_510 = 2131889591;
    public static final int solvitec_sdk_federal_error_511 = 2131889592;
    public static final int solvitec_sdk_federal_error_520 = 2131889593;
    public static final int solvitec_sdk_federal_error_521 = 2131889594;
    public static final int solvitec_sdk_federal_error_522 = 2131889595;
    public static final int solvitec_sdk_federal_error_530 = 2131889596;
    public static final int solvitec_sdk_federal_error_540 = 2131889597;
    public static final int solvitec_sdk_federal_error_541 = 2131889598;
    public static final int solvitec_sdk_federal_error_542 = 2131889599;
    public static final int solvitec_sdk_federal_error_543 = 2131889600;
    public static final int solvitec_sdk_federal_error_550 = 2131889601;
    public static final int solvitec_sdk_federal_error_551 = 2131889602;
    public static final int solvitec_sdk_federal_error_552 = 2131889603;
    public static final int solvitec_sdk_federal_error_553 = 2131889604;
    public static final int solvitec_sdk_federal_error_554 = 2131889605;
    public static final int solvitec_sdk_federal_error_555 = 2131889606;
    public static final int solvitec_sdk_federal_error_561 = 2131889607;
    public static final int solvitec_sdk_federal_error_562 = 2131889608;
    public static final int solvitec_sdk_federal_error_563 = 2131889609;
    public static final int solvitec_sdk_federal_error_564 = 2131889610;
    public static final int solvitec_sdk_federal_error_565 = 2131889611;
    public static final int solvitec_sdk_federal_error_566 = 2131889612;
    public static final int solvitec_sdk_federal_error_567 = 2131889613;
    public static final int solvitec_sdk_federal_error_568 = 2131889614;
    public static final int solvitec_sdk_federal_error_569 = 2131889615;
    public static final int solvitec_sdk_federal_error_570 = 2131889616;
    public static final int solvitec_sdk_federal_error_571 = 2131889617;
    public static final int solvitec_sdk_federal_error_572 = 2131889618;
    public static final int solvitec_sdk_federal_error_573 = 2131889619;
    public static final int solvitec_sdk_federal_error_574 = 2131889620;
    public static final int solvitec_sdk_federal_error_575 = 2131889621;
    public static final int solvitec_sdk_federal_error_576 = 2131889622;
    public static final int solvitec_sdk_federal_error_577 = 2131889623;
    public static final int solvitec_sdk_federal_error_578 = 2131889624;
    public static final int solvitec_sdk_federal_error_579 = 2131889625;
    public static final int solvitec_sdk_federal_error_580 = 2131889626;
    public static final int solvitec_sdk_federal_error_581 = 2131889627;
    public static final int solvitec_sdk_federal_error_582 = 2131889628;
    public static final int solvitec_sdk_federal_error_584 = 2131889629;
    public static final int solvitec_sdk_federal_error_585 = 2131889630;
    public static final int solvitec_sdk_federal_error_710 = 2131889631;
    public static final int solvitec_sdk_federal_error_720 = 2131889632;
    public static final int solvitec_sdk_federal_error_721 = 2131889633;
    public static final int solvitec_sdk_federal_error_730 = 2131889634;
    public static final int solvitec_sdk_federal_error_740 = 2131889635;
    public static final int solvitec_sdk_federal_error_800 = 2131889636;
    public static final int solvitec_sdk_federal_error_810 = 2131889637;
    public static final int solvitec_sdk_federal_error_811 = 2131889638;
    public static final int solvitec_sdk_federal_error_812 = 2131889639;
    public static final int solvitec_sdk_federal_error_820 = 2131889640;
    public static final int solvitec_sdk_federal_error_821 = 2131889641;
    public static final int solvitec_sdk_federal_error_901 = 2131889642;
    public static final int solvitec_sdk_federal_error_902 = 2131889643;
    public static final int solvitec_sdk_federal_error_910 = 2131889644;
    public static final int solvitec_sdk_federal_error_911 = 2131889645;
    public static final int solvitec_sdk_federal_error_912 = 2131889646;
    public static final int solvitec_sdk_federal_error_913 = 2131889647;
    public static final int solvitec_sdk_federal_error_930 = 2131889648;
    public static final int solvitec_sdk_federal_error_940 = 2131889649;
    public static final int solvitec_sdk_federal_error_941 = 2131889650;
    public static final int solvitec_sdk_federal_error_980 = 2131889651;
    public static final int solvitec_sdk_federal_error_997 = 2131889652;
    public static final int solvitec_sdk_federal_error_998 = 2131889653;
    public static final int solvitec_sdk_federal_error_999 = 2131889654;
    /**
     * ekyc31 to ekyc33 have no counterpart in federal_sdk_error_. Of the three, only ekyc31 and
     * ekyc32 have retry messages below, so an ekyc33 error has nothing matching among the
     * retry_msg fields.
     */
    public static final int solvitec_sdk_federal_error_ekyc31 = 2131889655;
    public static final int solvitec_sdk_federal_error_ekyc32 = 2131889656;
    public static final int solvitec_sdk_federal_error_ekyc33 = 2131889657;
    /**
     * Among the em codes, retry messages below cover em01 to em03 and em99 only. For em04 to em06,
     * this error family has a field but the retry_msg family has none.
     */
    public static final int solvitec_sdk_federal_error_em01 = 2131889658;
    public static final int solvitec_sdk_federal_error_em02 = 2131889659;
    public static final int solvitec_sdk_federal_error_em03 = 2131889660;
    public static final int solvitec_sdk_federal_error_em04 = 2131889661;
    public static final int solvitec_sdk_federal_error_em05 = 2131889662;
    public static final int solvitec_sdk_federal_error_em06 = 2131889663;
    public static final int solvitec_sdk_federal_error_em99 = 2131889664;
    /**
     * solvitec_sdk_federal_error_k_100 is 2131889665 and federal_sdk_error_k_100 is 2131887776, a
     * difference of 1889. That is larger than the 1885 separating the two em01 entries, because
     * em04 to em06 and em99 sit between them in this family only. The k_ code set itself is the
     * same in both families.
     */
    public static final int solvitec_sdk_federal_error_k_100 = 2131889665;
    public static final int solvitec_sdk_federal_error_k_200 = 2131889666;
    public static final int solvitec_sdk_federal_error_k_540 = 2131889667;
    public static final int solvitec_sdk_federal_error_k_541 = 2131889668;
    public static final int solvitec_sdk_federal_error_k_542 = 2131889669;
    public static final int solvitec_sdk_federal_error_k_544 = 2131889670;
    public static final int solvitec_sdk_federal_error_k_545 = 2131889671;
    public static final int solvitec_sdk_federal_error_k_546 = 2131889672;
    public static final int solvitec_sdk_federal_error_k_547 = 2131889673;
    public static final int solvitec_sdk_federal_error_k_550 = 2131889674;
    public static final int solvitec_sdk_federal_error_k_551 = 2131889675;
    public static final int solvitec_sdk_federal_error_k_552 = 2131889676;
    public static final int solvitec_sdk_federal_error_k_569 = 2131889677;
    public static final int solvitec_sdk_federal_error_k_570 = 2131889678;
    public static final int solvitec_sdk_federal_error_k_600 = 2131889679;
    public static final int solvitec_sdk_federal_error_k_601 = 2131889680;
    public static final int solvitec_sdk_federal_error_k_602 = 2131889681;
    public static final int solvitec_sdk_federal_error_k_603 = 2131889682;
    public static final int solvitec_sdk_federal_error_k_604 = 2131889683;
    public static final int solvitec_sdk_federal_error_k_605 = 2131889684;
    public static final int solvitec_sdk_federal_error_k_955 = 2131889685;
    public static final int solvitec_sdk_federal_error_k_999 = 2131889686;
    /**
     * This entry is distinct from generic_err_msg (2131887945) and from
     * solvitec_sdk_error_occurred (2131889564). A caller comparing against one of them will not
     * match the others.
     */
    public static final int solvitec_sdk_generic_error_msg = 2131889687;
    public static final int solvitec_sdk_hint_aadhaar = 2131889688;
    public static final int solvitec_sdk_hint_dob_per_aadhaar = 2131889689;
    public static final int solvitec_sdk_hint_name_per_aadhaar = 2131889690;
    public static final int solvitec_sdk_i_have_only_year_on_my_aadhaar = 2131889691;
    public static final int solvitec_sdk_loan_details_network_error = 2131889692;
    public static final int solvitec_sdk_loan_details_technical_error = 2131889693;
    public static final int solvitec_sdk_multipart = 2131889694;
    public static final int solvitec_sdk_nach_upload = 2131889695;
    public static final int solvitec_sdk_name_as_aadhaar = 2131889696;
    public static final int solvitec_sdk_name_dob_update_disclaimer = 2131889697;
    public static final int solvitec_sdk_name_dob_update_exit = 2131889698;
    public static final int solvitec_sdk_name_dob_update_match_exit = 2131889699;
    public static final int solvitec_sdk_name_label = 2131889700;
    /**
     * The solvitec_sdk_pkyc_ fields are consecutive from 2131889701 to 2131889727.
     * good_to_deliver, not_good_to_deliver, do_not_deliver and ok_deliver are four distinct
     * values, so none of them can be derived from another.
     */
    public static final int solvitec_sdk_pkyc_aadhaar_back = 2131889701;
    public static final int solvitec_sdk_pkyc_aadhaar_front = 2131889702;
    public static final int solvitec_sdk_pkyc_already_success = 2131889703;
    public static final int solvitec_sdk_pkyc_do_not_deliver = 2131889704;
    public static final int solvitec_sdk_pkyc_exit_inbetween = 2131889705;
    public static final int solvitec_sdk_pkyc_failure = 2131889706;
    public static final int solvitec_sdk_pkyc_good_to_deliver = 2131889707;
    public static final int solvitec_sdk_pkyc_job_complete = 2131889708;
    public static final int solvitec_sdk_pkyc_kyc_validation = 2131889709;
    public static final int solvitec_sdk_pkyc_nach_capture = 2131889710;
    public static final int solvitec_sdk_pkyc_nach_mandate = 2131889711;
    public static final int solvitec_sdk_pkyc_nach_upload = 2131889712;
    public static final int solvitec_sdk_pkyc_name_dob_disclaimer = 2131889713;
    public static final int solvitec_sdk_pkyc_name_dob_error_failure = 2131889714;
    public static final int solvitec_sdk_pkyc_name_dob_unknown_error = 2131889715;
    public static final int solvitec_sdk_pkyc_not_good_to_deliver = 2131889716;
    public static final int solvitec_sdk_pkyc_null_response = 2131889717;
    public static final int solvitec_sdk_pkyc_ok_deliver = 2131889718;
    public static final int solvitec_sdk_pkyc_photo_kyc = 2131889719;
    public static final int solvitec_sdk_pkyc_photo_upload = 2131889720;
    public static final int solvitec_sdk_pkyc_recapture_helper = 2131889721;
    public static final int solvitec_sdk_pkyc_success = 2131889722;
    public static final int solvitec_sdk_pkyc_tasks_disclaimer = 2131889723;
    public static final int solvitec_sdk_pkyc_tasks_header = 2131889724;
    public static final int solvitec_sdk_pkyc_upload_failed = 2131889725;
    public static final int solvitec_sdk_pkyc_validation = 2131889726;
    public static final int solvitec_sdk_pkyc_verification_failed = 2131889727;
    public static final int solvitec_sdk_qr_scan = 2131889728;
    public static final int solvitec_sdk_re_capture = 2131889729;
    public static final int solvitec_sdk_request_permission = 2131889730;
    /**
     * The retry_msg suffixes are not the same set as the solvitec_sdk_federal_error suffixes. For
     * example, _931 to _939 have retry messages here, but the error family jumps from _930 to
     * _940. Code that picks a retry message from an error code must allow for a code that has only
     * one of the two entries.
     */
    public static final int solvitec_sdk_retry_attempts_exhausted = 2131889731;
    /**
     * solvitec_sdk_retry_attempts_exhausted_pkyc is one above
     * solvitec_sdk_retry_attempts_exhausted. Picking the wrong one still compiles and passes a
     * neighbouring value.
     */
    public static final int solvitec_sdk_retry_attempts_exhausted_pkyc = 2131889732;
    /**
     * Retry messages cover 112 to 116, but not 100 or 117, which both have
     * solvitec_sdk_federal_error_ fields. Among 3xx codes only 300 and 310 are covered, and among
     * 5xx codes only 520, 561, 562, 567 and 572.
     */
    public static final int solvitec_sdk_retry_msg_112 = 2131889733;
    public static final int solvitec_sdk_retry_msg_113 = 2131889734;
    public static final int solvitec_sdk_retry_msg_114 = 2131889735;
    public static final int solvitec_sdk_retry_msg_115 = 2131889736;
    public static final int solvitec_sdk_retry_msg_116 = 2131889737;
    public static final int solvitec_sdk_retry_msg_300 = 2131889738;
    public static final int solvitec_sdk_retry_msg_310 = 2131889739;
    public static final int solvitec_sdk_retry_msg_520 = 2131889740;
    public static final int solvitec_sdk_retry_msg_561 = 2131889741;
    public static final int solvitec_sdk_retry_msg_562 = 2131889742;
    public static final int solvitec_sdk_retry_msg_567 = 2131889743;
    public static final int solvitec_sdk_retry_msg_572 = 2131889744;
    public static final int solvitec_sdk_retry_msg_800 = 2131889745;
    public static final int solvitec_sdk_retry_msg_810 = 2131889746;
    public static final int solvitec_sdk_retry_msg_811 = 2131889747;
    public static final int solvitec_sdk_retry_msg_901 = 2131889748;
    public static final int solvitec_sdk_retry_msg_930 = 2131889749;
    public static final int solvitec_sdk_retry_msg_931 = 2131889750;
    public static final int solvitec_sdk_retry_msg_932 = 2131889751;
    public static final int solvitec_sdk_retry_msg_933 = 2131889752;
    public static final int solvitec_sdk_retry_msg_934 = 2131889753;
    public static final int solvitec_sdk_retry_msg_935 = 2131889754;
    public static final int solvitec_sdk_retry_msg_936 = 2131889755;
    public static final int solvitec_sdk_retry_msg_937 = 2131889756;
    public static final int solvitec_sdk_retry_msg_938 = 2131889757;
    public static final int solvitec_sdk_retry_msg_939 = 2131889758;
    public static final int solvitec_sdk_retry_msg_997 = 2131889759;
    public static final int solvitec_sdk_retry_msg_998 = 2131889760;
    public static final int solvitec_sdk_retry_msg_999 = 2131889761;
    /**
     * ed02, ek04, eva01, evan01, evn01, mn00 and pk03 have retry messages but no error field in
     * either federal error family. A lookup keyed on one of these codes finds an entry only in the
     * retry_msg family.
     */
    public static final int solvitec_sdk_retry_msg_ed02 = 2131889762;
    public static final int solvitec_sdk_retry_msg_ek04 = 2131889763;
    public static final int solvitec_sdk_retry_msg_ekyc31 = 2131889764;
    public static final int solvitec_sdk_retry_msg_ekyc32 = 2131889765;
    public static final int solvitec_sdk_retry_msg_em01 = 2131889766;
    public static final int solvitec_sdk_retry_msg_em02 = 2131889767;
    public static final int solvitec_sdk_retry_msg_em03 = 2131889768;
    public static final int solvitec_sdk_retry_msg_em99 = 2131889769;
    /**
     * solvitec_sdk_retry_msg_empty_response (2131889770) pairs by name with
     * solvitec_sdk_error_empty_response (2131889562). The two values are unrelated by any fixed
     * offset.
     */
    public static final int solvitec_sdk_retry_msg_empty_response = 2131889770;
    public static final int solvitec_sdk_retry_msg_eva01 = 2131889771;
    public static final int solvitec_sdk_retry_msg_evan01 = 2131889772;
    public static final int solvitec_sdk_retry_msg_evn01 = 2131889773;
    /**
     * The retry k codes are written k100, k955 and k999, without the underscore used by the error
     * families' k_100, k_955 and k_999. A field name built by appending the same suffix to both
     * prefixes will not match for these codes. Only these three k codes have retry entries.
     */
    public static final int solvitec_sdk_retry_msg_k100 = 2131889774;
    public static final int solvitec_sdk_retry_msg_k955 = 2131889775;
    public static final int solvitec_sdk_retry_msg_k999 = 2131889776;
    public static final int solvitec_sdk_retry_msg_mn00 = 2131889777;
    public static final int solvitec_sdk_retry_msg_pk03 = 2131889778;
    public static final int solvitec_sdk_scan_aadhaar_card_qr_code = 2131889779;
    public static final int solvitec_sdk_submit = 2131889780;
    /**
     * Each back/front pair sits on adjacent values with back first: title_aadhaar at
     * 2131889781/2131889782, upload_aadhaar at 2131889784/2131889785, upload_poa at
     * 2131889787/2131889788, and pkyc_aadhaar at 2131889701/2131889702. All eight are separate
     * fields.
     */
    public static final int solvitec_sdk_title_aadhaar_back = 2131889781;
    public static final int solvitec_sdk_title_aadhaar_front = 2131889782;
    public static final int solvitec_sdk_title_nach_mandate = 2131889783;
    public static final int solvitec_sdk_upload_aadhaar_back = 2131889784;
    public static final int solvitec_sdk_upload_aadhaar_front = 2131889785;
    public static final int solvitec_sdk_upload_nach_mandate = 2131889786;
    public static final int solvitec_sdk_upload_poa_back = 2131889787;
    public static final int solvitec_sdk_upload_poa_front = 2131889788;
    public static final int solvitec_sdk_welcome_to = 2131889789;
    public static final int solvitec_sdk_year_as_aadhaar = 2131889790;
    /**
     * The seven *_hint fields are scattered through the file, from city_hint at 2131886976 to
     * street_hint at 2131889890, with no run between them. They cannot be visited as a block by
     * value.
     */
    public static final int state_hint = 2131889859;
    public static final int status_bar_notification_info_overflow = 2131889863;
    public static final int street_hint = 2131889890;
    /**
     * title_ values are sparse: 2131890081, then 2131890083 to 2131890085, then 2131890088 to
     * 2131890091, and so on. Neighbouring title fields therefore cannot be reached by adding one
     * to a value.
     */
    public static final int title_activity_address_proof = 2131890081;
    public static final int title_activity_base = 2131890083;
    public static final int title_activity_cafpayment = 2131890084;
    public static final int title_activity_camera = 2131890085;
    public static final int title_activity_device_menu = 2131890088;
    public static final int title_activity_finish = 2131890089;
    public static final int title_activity_id_proof = 2131890090;
    public static final int title_activity_inbox = 2131890091;
    public static final int title_activity_plan_family_menu = 2131890098;
    public static final int title_activity_plan_menu = 2131890099;
    public static final int title_activity_qrscanner = 2131890100;
    public static final int title_activity_summary = 2131890102;
    public static final int title_apb_form = 2131890103;
    public static final int title_business = 2131890104;
    public static final int title_choose_number = 2131890107;
    public static final int title_create_plan = 2131890113;
    /**
     * title_get_form_ready (2131890119) and btr_get_form_ready (2131886796) are separate entries.
     * The same holds for toast_ct_search (2131890154) and btr_ct_search (2131886786).
     */
    public static final int title_get_form_ready = 2131890119;
    public static final int title_home = 2131890120;
    public static final int title_mobile = 2131890128;
    public static final int title_postpaid_form = 2131890135;
    public static final int title_prepaid_details = 2131890136;
    public static final int title_prepaid_form = 2131890137;
    public static final int title_reverification_form = 2131890139;
    public static final int title_select_plan = 2131890140;
    public static final int title_sim_swap_form = 2131890142;
    public static final int title_sim_upgrade_form = 2131890143;
    /**
     * tnc_main_content and tnc_main_content_prepaid are adjacent, at 2131890150 and 2131890151,
     * and both follow tnc_header at 2131890149.
     */
    public static final int tnc_header = 2131890149;
    public static final int tnc_main_content = 2131890150;
    public static final int tnc_main_content_prepaid = 2131890151;
    public static final int toast_ct_search = 2131890154;
    public static final int toast_msg_parentid_companyname = 2131890155;
    public static final int verify_number = 2131890341;
    public static final int white_background_warning = 2131890377;
    /**
     * The last and largest value, 2131890381. Every field above keeps the values ascending, and
     * that ordering is what shows at a glance that no two fields collide.
     */
    public static final int wrong_image_taken = 2131890381;
}
