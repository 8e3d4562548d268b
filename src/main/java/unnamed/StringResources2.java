/*
 * Declares a flat table of public static final int fields that bind names to fixed integers and
 * carry no behaviour, state or required call order. Code elsewhere reads a field by its
 * class-qualified name and hands the number to whatever consumes it, so the name is the whole
 * contract and the number is what actually travels. Every initializer is a plain int literal,
 * which makes each field a compile-time constant that javac copies into the bytecode of any class
 * that uses it. The names run in character-code order and the values climb strictly with them,
 * often in unbroken runs but with holes between some neighbours.
 */
package unnamed;

/**
 * Marked final, so no subclass can add fields or hide these ones. No constructor is declared, so
 * Java supplies a public no-argument one, but an instance holds no fields of its own and the
 * constants are reached through the class name. Every field is a plain int, so the compiler cannot
 * tell one of these values from any other int: passing a count or an index where one of these is
 * expected, or the reverse, compiles without complaint, and only the field name records the
 * intent.
 */
public final class StringResources2 {

    /**
     * The first three fields hold 2131886104, 2131886106 and 2131886108, rising in steps of two,
     * so 2131886105 and 2131886107 belong to no name in this class. Their names begin with an
     * underscore, whose character code 95 is below that of every lowercase letter, which is why
     * they sit ahead of the names starting with a.
     */
    public static final int _1510 = 2131886104;

    public static final int _2500 = 2131886106;

    public static final int _30_off_per_camera = 2131886108;

    /**
     * Between _30_off_per_camera at 2131886108 and this field at 2131886116 the value jumps by
     * eight, one of many holes in the sequence. Because neighbours are not reliably one apart, no
     * value here can be derived from another by adding an offset; the field needed has to be read
     * by name.
     */
    public static final int aadhaar_number_input_error = 2131886116;

    /**
     * A name this long is legal Java, and every caller has to spell it exactly; a misspelling is a
     * compile error rather than a fallback to some default value. Renaming a field breaks every
     * source reference to it, while changing its number leaves already-compiled callers holding
     * the old inlined value until they are rebuilt.
     */
    public static final int aadhar_based_biometric_authentication_nthumb_impression_required = 2131886118;

    public static final int aadhar_details = 2131886119;

    public static final int aadhar_vid_number = 2131886123;

    /**
     * The abc_ prefixed fields form an unbroken run of 27 values from 2131886124 to 2131886150,
     * one step per name in sort order: abc_capital_off is 2131886130 and abc_capital_on is the
     * next number, 2131886131. Inside this run neighbouring names really are one apart, unlike the
     * holes on either side of it.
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
     * Closes the names that precede acquisition_is_not_allowed; from this value, 2131886153, to
     * 2131886163 the sequence skips nine numbers, so a hole can appear between two names that sort
     * next to each other.
     */
    public static final int according_to_trai_fraudulent_sim_cards_require_reverification_customer_s_identity_proof_document_is_required_during_sim_reverification = 2131886153;

    public static final int acquisition_is_not_allowed = 2131886163;

    public static final int activation_msisdn = 2131886169;

    public static final int add = 2131886175;

    public static final int add_connection = 2131886184;

    public static final int add_on_packs = 2131886191;

    public static final int add_ott_services = 2131886193;

    public static final int add_to_cart = 2131886196;

    public static final int addon_lob_connection = 2131886199;

    public static final int advance_rental = 2131886208;

    /**
     * age_should_be_greater_than_16 and age_should_be_greater_than_18 hold the adjacent values
     * 2131886215 and 2131886216; the 16 and 18 are only part of the identifiers, and nothing in
     * this class turns them into numbers or compares anything against them.
     */
    public static final int age_should_be_greater_than_16 = 2131886215;

    public static final int age_should_be_greater_than_18 = 2131886216;

    public static final int ala_carte_channel = 2131886240;

    public static final int ala_carte_migration_note = 2131886241;

    /**
     * From androidx_startup at 2131886265 to app_name at 2131886509 the value jumps by 244, so the
     * size of a gap carries no meaning inside this class.
     */
    public static final int androidx_startup = 2131886265;

    public static final int app_name = 2131886509;

    public static final int appbar_scrolling_view_behavior = 2131886512;

    public static final int applied = 2131886516;

    public static final int apply = 2131886518;

    public static final int apply_offers = 2131886519;

    public static final int auth_error = 2131886551;

    public static final int authorized_signatory_poi = 2131886556;

    public static final int back_msg = 2131886571;

    public static final int billing_relationship = 2131886621;

    /**
     * The bmd_ prefixed fields run without a hole from 2131886626 to 2131886701: 2131886701 minus
     * 2131886626 is 75, plus one gives 76 names bound to 76 consecutive numbers. The prefix is the
     * only thing grouping them; the class offers no array or lookup over the run, so code that
     * needs several of them names each field directly.
     */
    public static final int bmd_accept_conditions = 2131886626;

    public static final int bmd_airtel_registration_error = 2131886627;

    public static final int bmd_airtel_verified_success = 2131886628;

    public static final int bmd_are_you_sure_exit = 2131886629;

    /**
     * bmd_are_you_sure_exit_2 sorts before bmd_are_you_sure_exit_message and takes the lower
     * number, 2131886630 against 2131886632, because the digit 2 has a lower character code than
     * the letter m; digits inside names affect ordering this way, not through their numeric value.
     */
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

    /**
     * Here 10 sorts before 6 and gets the smaller value, 2131886650 against 2131886651 for
     * bmd_enter_6_digit_otp, because ordering compares characters one at a time and 1 comes before
     * 6; digits in these names are not sorted numerically.
     */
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

    public static final int bmd_register_biometric_device_with_vi_airtel = 2131886672;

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

    public static final int bmd_status_no_device_registered = 2131886688;

    public static final int bmd_step_x_of_y = 2131886689;

    public static final int bmd_successfully_device_reg_both = 2131886690;

    public static final int bmd_successfully_reg_airtel = 2131886691;

    public static final int bmd_tick_consent_error = 2131886692;

    public static final int bmd_tnc_airtel_vi = 2131886693;

    public static final int bmd_verify_airtel_demo_number = 2131886694;

    public static final int bmd_verify_vi_demo_number = 2131886695;

    public static final int bmd_vi_verified_success = 2131886696;

    public static final int bmd_view_device_details = 2131886697;

    public static final int bmd_we_have_detected_a_biometric_device = 2131886698;

    public static final int bmd_x_device_detected = 2131886699;

    public static final int bmd_yes_i_have_a_vi_demo_number = 2131886700;

    /**
     * The literal sits on a continuation line, but the initializer is still one int literal, so
     * this field is as much a compile-time constant as the one-line ones. At 2131886701 it closes
     * the bmd_ run, and book_appointment follows at 2131886702 with no hole.
     */
    public static final int bmd_you_can_register_the_same_biometric_device_with_vi_as_well =
            2131886701;

    public static final int book_appointment = 2131886702;

    public static final int bottom_sheet_behavior = 2131886704;

    public static final int bottomsheet_action_expand_halfway = 2131886705;

    public static final int broadband_599 = 2131886708;

    /**
     * Between broadband_599 at 2131886708 and this field at 2131886890 the value skips 181
     * numbers, none of which is bound to a name in this class.
     */
    public static final int caf_number = 2131886890;

    public static final int cameraview_default_autofocus_marker = 2131886898;

    public static final int cancel = 2131886899;

    public static final int cart_summary = 2131886922;

    public static final int channel_comparison_details = 2131886944;

    public static final int channels_comparison = 2131886945;

    /**
     * The three character_counter_ fields take 2131886946, 2131886947 and 2131886948 in a row; the
     * _content_description variant sorts before _overflowed_ and _pattern because c precedes o and
     * p.
     */
    public static final int character_counter_content_description = 2131886946;

    public static final int character_counter_overflowed_content_description = 2131886947;

    public static final int character_counter_pattern = 2131886948;

    public static final int check = 2131886951;

    public static final int chip_text = 2131886962;

    public static final int choose_boosters = 2131886964;

    public static final int choose_most_preferred_language_option = 2131886966;

    public static final int choose_topups = 2131886969;

    public static final int city = 2131886973;

    public static final int clear_filter = 2131886979;

    public static final int clear_text_end_icon_content_description = 2131886980;

    /**
     * The cocp_ fields hold 2131886994, 2131886995 and 2131886997, so 2131886996 lies inside the
     * group yet is bound to no name here; sharing a prefix does not guarantee a gap-free run.
     */
    public static final int cocp_no = 2131886994;

    public static final int cocp_proceed = 2131886995;

    public static final int cocp_yes = 2131886997;

    public static final int collect_payment_inbox = 2131886999;

    /**
     * The 18 common_ prefixed fields occupy 2131887008 to 2131887025 with no hole: 2131887025
     * minus 2131887008 is 17, plus one is 18. Callers gain nothing from that contiguity, since
     * each field still has to be named individually.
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

    public static final int consent_required = 2131887057;

    /**
     * The 11 customer_ prefixed fields spread across 36 numbers, from 2131887094 to 2131887129,
     * leaving 25 values in that span without a name; for example customer_declaration is
     * 2131887097 and customer_is_not_interested jumps to 2131887103.
     */
    public static final int customer_acquisition = 2131887094;

    public static final int customer_consent = 2131887095;

    public static final int customer_declaration = 2131887097;

    public static final int customer_is_not_interested = 2131887103;

    public static final int customer_mobile_number_airtel_prepaid_postpaid = 2131887109;

    public static final int customer_mobile_number_new = 2131887111;

    public static final int customer_name = 2131887115;

    public static final int customer_name_scan = 2131887117;

    public static final int customer_reverification = 2131887124;

    public static final int customer_thumb_impression = 2131887127;

    public static final int customer_verification = 2131887129;

    public static final int data_entry_login_id = 2131887136;

    public static final int date_of_birth = 2131887155;

    public static final int declaration_by_pos = 2131887195;

    public static final int device_already_registered = 2131887241;

    public static final int digital_kyc_notp_based_process = 2131887277;

    public static final int district_key = 2131887291;

    public static final int district_name_cannot_be_empty = 2131887292;

    public static final int do_you_have_other_mobile_connections = 2131887296;

    public static final int dob_loader_msg = 2131887299;

    public static final int document_proof = 2131887305;

    public static final int document_type = 2131887306;

    public static final int done = 2131887307;

    public static final int dth = 2131887316;

    public static final int dth_account_details = 2131887317;

    public static final int dth_connections_unbundled_from_new_plan = 2131887318;

    public static final int edit_boosters = 2131887324;

    public static final int edit_service = 2131887326;

    /**
     * The 14 ekyc_ prefixed fields run gap-free from 2131887328 to 2131887341.
     * ekyc_provide_thumb_impression at 2131887338 and ekyc_provide_your_thumb_impression at
     * 2131887339 differ by one word and by one in value, so picking the wrong one compiles and
     * simply yields the other number.
     */
    public static final int ekyc_auth_error = 2131887328;

    public static final int ekyc_auth_with_uidai_success = 2131887329;

    public static final int ekyc_awaiting_thumb_impression = 2131887330;

    public static final int ekyc_check_error = 2131887331;

    public static final int ekyc_detecting_the_device = 2131887332;

    public static final int ekyc_device_detected_registration = 2131887333;

    public static final int ekyc_device_detected_success = 2131887334;

    public static final int ekyc_device_not_registered = 2131887335;

    public static final int ekyc_error = 2131887336;

    public static final int ekyc_plugin_the_bio_metric_device = 2131887337;

    public static final int ekyc_provide_thumb_impression = 2131887338;

    public static final int ekyc_provide_your_thumb_impression = 2131887339;

    public static final int ekyc_report_an_issue = 2131887340;

    public static final int ekyc_thumb_description = 2131887341;

    public static final int email_id = 2131887347;

    public static final int end_user_kyc = 2131887356;

    public static final int enter_aadhaar_number = 2131887360;

    public static final int enter_alternate_phone_number = 2131887362;

    public static final int enter_city = 2131887368;

    public static final int enter_details = 2131887375;

    public static final int enter_dob = 2131887376;

    public static final int enter_email = 2131887377;

    public static final int enter_here = 2131887382;

    public static final int enter_house_number = 2131887384;

    public static final int enter_landmark = 2131887386;

    public static final int enter_locality = 2131887387;

    /**
     * Because these are compile-time constants they can serve as case labels in a switch over an
     * int. Labels in one switch must differ, so enter_otp at 2131887403 and enter_valid_otp at
     * 2131887434 can sit side by side; two fields sharing a value could not, and javac would
     * reject the switch for a duplicate label.
     */
    public static final int enter_otp = 2131887403;

    public static final int enter_pin_code = 2131887408;

    public static final int enter_poa_document_number = 2131887410;

    public static final int enter_street_name = 2131887419;

    public static final int enter_valid_alternate_phone_number = 2131887429;

    public static final int enter_valid_otp = 2131887434;

    public static final int enter_valid_pincode = 2131887435;

    /**
     * The plain error field at 2131887460 sorts ahead of every error_ name, because a name that is
     * a prefix of another comes first; the same rule places no before no_camera_permission further
     * down.
     */
    public static final int error = 2131887460;

    public static final int error_enter_valid_number = 2131887486;

    public static final int error_icon_content_description = 2131887493;

    public static final int error_no_purchase = 2131887508;

    public static final int error_no_sales = 2131887509;

    public static final int error_occurred = 2131887514;

    public static final int error_processing_image = 2131887531;

    public static final int error_unhandled = 2131887543;

    public static final int error_url_not_found = 2131887544;

    public static final int error_valid_aadhaar_and_vid_number = 2131887546;

    public static final int error_validate_esign_pseduonumber = 2131887550;

    /**
     * The error_validation_ prefixed fields span 2131887551 to 2131887604, 54 numbers, and bind 52
     * of them; the two unbound values are 2131887563 and 2131887564, between
     * error_validation_district_name and error_validation_email.
     */
    public static final int error_validation_alternate_number = 2131887551;

    public static final int error_validation_conn_type = 2131887552;

    public static final int error_validation_cp_alternate_same = 2131887553;

    public static final int error_validation_cp_cust_num_same = 2131887554;

    public static final int error_validation_cp_number = 2131887555;

    public static final int error_validation_cp_ref_same = 2131887556;

    public static final int error_validation_cp_valid_number = 2131887557;

    public static final int error_validation_cust_name_not_same_pos = 2131887558;

    public static final int error_validation_cust_name_not_same_pos_agent = 2131887559;

    public static final int error_validation_customer_name = 2131887560;

    public static final int error_validation_customer_name_invalid = 2131887561;

    public static final int error_validation_district_name = 2131887562;

    /**
     * The error_validation_ run breaks here: the previous field holds 2131887562 and this one
     * 2131887565, a step of three, and from here to error_validation_upc_date the values again
     * rise by exactly one.
     */
    public static final int error_validation_email = 2131887565;

    public static final int error_validation_existing_operator = 2131887566;

    public static final int error_validation_existing_operator_dropdown = 2131887567;

    public static final int error_validation_father_name = 2131887568;

    public static final int error_validation_father_name_invalid = 2131887569;

    public static final int error_validation_frc = 2131887570;

    public static final int error_validation_house_no = 2131887571;

    public static final int error_validation_imsi_number = 2131887572;

    public static final int error_validation_landmark = 2131887573;

    public static final int error_validation_locality_name = 2131887574;

    public static final int error_validation_mobile_number = 2131887575;

    public static final int error_validation_nationality = 2131887576;

    public static final int error_validation_pan_card = 2131887577;

    public static final int error_validation_pincode = 2131887578;

    public static final int error_validation_pincode_invalid = 2131887579;

    public static final int error_validation_pos_address = 2131887580;

    public static final int error_validation_pos_name = 2131887581;

    public static final int error_validation_pos_pincode = 2131887582;

    public static final int error_validation_prev_circle = 2131887583;

    public static final int error_validation_prev_operator_name = 2131887584;

    /**
     * This field and error_validation_ref_address_character_limit take 2131887585 and 2131887586;
     * the longer name comes second because it extends the shorter one, and its suffix is only part
     * of the identifier, with no limit stored anywhere in this class.
     */
    public static final int error_validation_ref_address = 2131887585;

    public static final int error_validation_ref_address_character_limit = 2131887586;

    public static final int error_validation_ref_alternate_same = 2131887587;

    public static final int error_validation_ref_name = 2131887588;

    public static final int error_validation_ref_name_3character = 2131887589;

    public static final int error_validation_ref_name_not_same = 2131887590;

    public static final int error_validation_ref_name_not_same_pos = 2131887591;

    public static final int error_validation_ref_name_not_same_pos_agent = 2131887592;

    public static final int error_validation_ref_number = 2131887593;

    public static final int error_validation_ref_number_cust_number_same = 2131887594;

    public static final int error_validation_ref_number_pos_number_same = 2131887595;

    public static final int error_validation_ref_number_poscode_number_same = 2131887596;

    public static final int error_validation_ref_number_valid = 2131887597;

    public static final int error_validation_referee_name = 2131887598;

    public static final int error_validation_referee_name_invalid = 2131887599;

    public static final int error_validation_sim_number = 2131887600;

    public static final int error_validation_state_name = 2131887601;

    public static final int error_validation_street_name = 2131887602;

    public static final int error_validation_upc_code = 2131887603;

    public static final int error_validation_upc_date = 2131887604;

    /**
     * After error_validation_upc_date at 2131887604 the next value is 2131887638, a jump of 34
     * that ends the error_ names.
     */
    public static final int exposed_dropdown_menu_content_description = 2131887638;

    public static final int fab_transformation_scrim_behavior = 2131887640;

    public static final int fab_transformation_sheet_behavior = 2131887641;

    public static final int face_capture = 2131887643;

    public static final int facerd_app_not_installed_msg = 2131887644;

    public static final int failure_reason = 2131887648;

    /**
     * female at 2131887809 follows failure_reason at 2131887648, a jump of 161, so names that sort
     * close together can still be far apart in value.
     */
    public static final int female = 2131887809;

    public static final int fetch_results = 2131887811;

    public static final int filter_button = 2131887820;

    public static final int find_ne = 2131887821;

    public static final int flat_floor = 2131887829;

    public static final int genres_and_channels_details = 2131887949;

    public static final int got_it = 2131887959;

    public static final int gross_rental = 2131887973;

    public static final int hide_bottom_view_on_scroll_behavior = 2131888005;

    public static final int hindi_packs = 2131888007;

    public static final int hint_date_with_year = 2131888034;

    public static final int icon_content_description = 2131888110;

    public static final int info = 2131888129;

    public static final int installation_slot_details = 2131888135;

    public static final int installation_time_slot = 2131888136;

    public static final int internal_server_error = 2131888142;

    public static final int invalid_email_id = 2131888151;

    public static final int invalid_otp_length = 2131888154;

    public static final int item_view_role_description = 2131888175;

    public static final int kyc_camera_hint_msg = 2131888182;

    public static final int kyc_re_doc_warning = 2131888186;

    public static final int kyc_verification = 2131888187;

    public static final int label = 2131888190;

    public static final int label_form_submitted = 2131888221;

    public static final int label_got_it = 2131888226;

    public static final int label_language_preference = 2131888231;

    public static final int label_next = 2131888236;

    public static final int label_return_to_home = 2131888268;

    public static final int label_view_logs = 2131888281;

    public static final int language_error = 2131888286;

    public static final int lead_creation_issue = 2131888293;

    public static final int library_name = 2131888305;

    public static final int loading = 2131888310;

    public static final int local = 2131888315;

    public static final int lockable_bottom_sheet_behavior = 2131888324;

    public static final int lt_u_show_less_lt_u = 2131888338;

    /**
     * The 15 m3_ prefixed fields take 2131888340 to 2131888354 in unbroken order, and they sort
     * ahead of male because the character 3 has a lower code than a. Names such as
     * m3_ref_typeface_brand_medium or m3_sys_motion_easing_emphasized_path_data describe
     * something, but the field itself holds only this int; reading it as a font, a curve or path
     * data would be wrong.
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
     * The 20 material_ prefixed fields run without a hole from 2131888375 to 2131888394, so
     * material_timepicker_am at 2131888388 and material_timepicker_pm at 2131888392 are four apart
     * only because three other timepicker names sort between them.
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
     * min_max_valid_msg at 2131888596 follows material_timepicker_text_input_mode_description at
     * 2131888394, a jump of 202.
     */
    public static final int min_max_valid_msg = 2131888596;

    public static final int mnp = 2131888606;

    public static final int mobile_no = 2131888610;

    public static final int monthly_rental = 2131888618;

    public static final int monthly_rental_new = 2131888619;

    public static final int more = 2131888621;

    /**
     * The mtrl_ prefixed fields fill 2131888648 to 2131888683 with no hole, 36 names in all, and
     * the 31 mtrl_picker_ names among them occupy 2131888652 to 2131888682.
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
     * Wrapped onto a second line like the other long names, this initializer is still a lone
     * literal; at 2131888685 it follows mtrl_timepicker_confirm at 2131888683, leaving 2131888684
     * unbound.
     */
    public static final int multiple_connection_declaration_including_family_members =
            2131888685;

    public static final int net_payable_upfront = 2131888757;

    public static final int net_rental = 2131888758;

    public static final int next = 2131888775;

    /**
     * no at 2131888778 comes before no_camera_permission at 2131888786 because a name that is a
     * prefix of another sorts first; the same rule orders pwd before pwd_doc and pwd_doc before
     * pwd_doc_type.
     */
    public static final int no = 2131888778;

    public static final int no_camera_permission = 2131888786;

    public static final int no_extra_charge = 2131888797;

    public static final int non_inclusive_of_taxes = 2131888842;

    public static final int not_ekyc_dkyc_verified = 2131888851;

    public static final int not_ekyc_verified = 2131888852;

    public static final int not_verified_note = 2131888856;

    public static final int not_verified_title = 2131888857;

    public static final int note_bmd_device = 2131888859;

    public static final int number_picker = 2131888871;

    public static final int offer_applied = 2131888878;

    public static final int offers_in_airtel_black = 2131888879;

    public static final int offers_on_airtel_services = 2131888880;

    public static final int ok = 2131888881;

    public static final int online_discount = 2131888888;

    public static final int orderItemId = 2131888899;

    public static final int order_now = 2131888904;

    public static final int otp_sent = 2131888921;

    public static final int otp_sent_to_number = 2131888925;

    public static final int pack_comparison = 2131888958;

    public static final int parent_lob_connection = 2131888974;

    public static final int password_toggle_content_description = 2131888982;

    /**
     * The four path_password_ fields hold 2131888985 to 2131888988 consecutively, and
     * path_password_eye_mask_strike_through precedes path_password_eye_mask_visible because s
     * comes before v.
     */
    public static final int path_password_eye = 2131888985;

    public static final int path_password_eye_mask_strike_through = 2131888986;

    public static final int path_password_eye_mask_visible = 2131888987;

    public static final int path_password_strike_through = 2131888988;

    public static final int pending = 2131889009;

    public static final int per_lpa = 2131889012;

    public static final int per_year = 2131889013;

    public static final int permanent = 2131889016;

    public static final int permission_camera_rationale = 2131889018;

    public static final int person_with_disability_pwd = 2131889023;

    public static final int person_with_disability_pwd_yes_no = 2131889024;

    public static final int personal_details = 2131889025;

    public static final int pin_code = 2131889034;

    public static final int pin_code_feas = 2131889036;

    /**
     * The 19 please_ prefixed fields range from 2131889054 to 2131889092, covering 39 numbers and
     * leaving 20 unbound; please_enter_correct_msisdn_or_caf and
     * please_enter_correct_msisdn_or_caf_or_date_range sit at 2131889063 and 2131889064 because
     * the longer name extends the shorter.
     */
    public static final int please_choose_the_date_range = 2131889054;

    public static final int please_complete_customer_auth = 2131889055;

    public static final int please_complete_pos_auth = 2131889057;

    public static final int please_customer_otp = 2131889059;

    public static final int please_enter_allotted_mobile_number = 2131889062;

    public static final int please_enter_correct_msisdn_or_caf = 2131889063;

    public static final int please_enter_correct_msisdn_or_caf_or_date_range = 2131889064;

    public static final int please_enter_email_id = 2131889065;

    public static final int please_enter_father_husband_name = 2131889066;

    public static final int please_enter_otp = 2131889067;

    public static final int please_enter_sim_number = 2131889069;

    public static final int please_enter_valid_allotted_mobile = 2131889071;

    public static final int please_enter_valid_dob = 2131889072;

    public static final int please_enter_valid_sim_number = 2131889073;

    public static final int please_fill_the_subscriber_details_below = 2131889075;

    public static final int please_select_any_gender = 2131889082;

    /**
     * Another identifier long enough to wrap; its value 2131889090 leaves 2131889083 to 2131889089
     * unbound after please_select_any_gender at 2131889082.
     */
    public static final int please_verify_above_customer_name_with_name_on_his_proof_of_identity_submitted_and_then_proceed =
            2131889090;

    public static final int please_verify_pos_otp = 2131889091;

    public static final int please_wait = 2131889092;

    public static final int poa_label = 2131889107;

    public static final int pos_consent = 2131889121;

    public static final int pos_ekyc_consent = 2131889122;

    public static final int pos_not_verified_for_this_mode_of_kyc = 2131889126;

    public static final int pos_onboarding_in_progress = 2131889127;

    /**
     * pos_onboarding_in_progress at 2131889127 and this longer name at 2131889128 share the prefix
     * pos_onboarding_i, and the word in sorts before is because n precedes s.
     */
    public static final int pos_onboarding_is_in_progress_for_aadhar_based_mode_of_kyc_please_try_after_some_time =
            2131889128;

    public static final int pos_thumb_impression = 2131889130;

    public static final int pos_verification = 2131889131;

    public static final int postpaid_billing_only = 2131889141;

    public static final int pre_to_post_note = 2131889146;

    public static final int pre_to_post_note_bill = 2131889147;

    public static final int pref_mode = 2131889148;

    public static final int preferred_identity_proof = 2131889149;

    public static final int proceed = 2131889163;

    /**
     * The seven pwd fields take 2131889176 to 2131889182 with no hole; pwd_doc_type and
     * pwd_doc_type_error_msg are one apart, so confusing the two changes the value by exactly one
     * and no compile error flags it.
     */
    public static final int pwd = 2131889176;

    public static final int pwd_doc = 2131889177;

    public static final int pwd_doc_type = 2131889178;

    public static final int pwd_doc_type_error_msg = 2131889179;

    public static final int pwd_front_image_error = 2131889180;

    public static final int pwd_select_alert_msg = 2131889181;

    public static final int pwd_select_error = 2131889182;

    public static final int referee = 2131889222;

    public static final int refferal_desc = 2131889230;

    public static final int register_biometric_device = 2131889245;

    public static final int register_new_device = 2131889248;

    public static final int rejection_reason = 2131889250;

    public static final int remove = 2131889253;

    public static final int remove_account = 2131889254;

    public static final int remove_service = 2131889255;

    public static final int resend_otp = 2131889269;

    public static final int resend_payment_link = 2131889270;

    public static final int reset_all = 2131889277;

    public static final int resident_consent_error = 2131889280;

    public static final int retailer_name = 2131889354;

    public static final int retailer_verification = 2131889359;

    public static final int retry_message = 2131889363;

    public static final int reverification = 2131889364;

    public static final int reverify_sim = 2131889365;

    public static final int rupees_symbol = 2131889387;

    public static final int same_as_proof_of_address_poa = 2131889392;

    public static final int search_by_caf_number_or_msisdn = 2131889402;

    public static final int search_by_caf_number_or_rtn = 2131889403;

    public static final int search_menu_title = 2131889407;

    public static final int secondary_box_migration_note = 2131889410;

    /**
     * The 11 select_ prefixed fields go from 2131889427 to 2131889468, and the five select_poa_
     * and select_poi_ names sit together at 2131889446 to 2131889450 because they share select_po
     * and differ only in the letters after it.
     */
    public static final int select_date_range = 2131889427;

    public static final int select_end_date = 2131889431;

    public static final int select_plan = 2131889444;

    public static final int select_poa_document_expiry_date = 2131889446;

    public static final int select_poa_document_issue_date = 2131889447;

    public static final int select_poa_type = 2131889448;

    public static final int select_poi_document_issue_date = 2131889449;

    public static final int select_poi_type = 2131889450;

    public static final int select_preferred_document_type = 2131889451;

    public static final int select_start_date = 2131889460;

    public static final int select_value_added_services = 2131889468;

    public static final int selected_billing_relationship = 2131889472;

    public static final int self_identification = 2131889475;

    public static final int send_otp = 2131889489;

    /**
     * show_less at 2131889803 follows send_otp at 2131889489, a jump of 314 with no name bound to
     * any number in between.
     */
    public static final int show_less = 2131889803;

    public static final int show_more_offers = 2131889804;

    public static final int sim_swap_acknowldgement = 2131889810;

    public static final int skip_proceed = 2131889818;

    public static final int something_went_wrong = 2131889825;

    public static final int something_went_wrong_with_capture_response = 2131889829;

    public static final int start_acquisition = 2131889853;

    public static final int starting_the_face_scanning_process = 2131889855;

    public static final int state = 2131889856;

    public static final int state_name_cannot_be_empty = 2131889860;

    public static final int status_bar_notification_info_overflow = 2131889863;

    public static final int status_no_device_registered = 2131889867;

    public static final int submit = 2131889894;

    public static final int success = 2131889898;

    public static final int tap_to_scan_face = 2131889977;

    public static final int tariff_details = 2131889980;

    public static final int text_add_exisiting = 2131889996;

    public static final int text_add_new = 2131889997;

    public static final int text_amount = 2131890000;

    public static final int text_conn_type_count = 2131890014;

    public static final int text_connections_partof_service = 2131890015;

    public static final int text_exisiting = 2131890023;

    public static final int text_home = 2131890028;

    /**
     * text_label_addAddon at 2131890031 precedes text_label_addon at 2131890032: both share
     * text_label_add, and the capital A, code 65, sorts below the lowercase o, code 111.
     */
    public static final int text_label_addAddon = 2131890031;

    public static final int text_label_addon = 2131890032;

    public static final int text_label_addparent = 2131890033;

    public static final int text_label_parent = 2131890034;

    public static final int text_recommendation = 2131890050;

    public static final int this_feature_is_not_enabled = 2131890071;

    public static final int this_service_is_not_the_part_of_this_bundle = 2131890073;

    public static final int title_activity_qrscanner = 2131890100;

    public static final int title_catalog = 2131890106;

    public static final int title_local_address = 2131890123;

    public static final int toolbar_title_choose_ott = 2131890179;

    public static final int toolbar_title_plan_selection = 2131890180;

    /**
     * Names that read like money figures hold no amount: total_amount is 2131890183 and
     * rupees_symbol is 2131889387, identifiers rather than sums or characters, so arithmetic or
     * string formatting on these values yields nothing meaningful.
     */
    public static final int total_addition_to_monthly_bill = 2131890182;

    public static final int total_amount = 2131890183;

    public static final int total_one_time_activation_fee = 2131890186;

    public static final int total_price = 2131890187;

    public static final int transgender = 2131890217;

    /**
     * The two unbundling_will_migrate_to_ fields hold 2131890245 and 2131890246, replica before
     * same because r precedes s; like many near-identical names here, they differ by one in value.
     */
    public static final int unbundling_will_migrate_to_replica_plan = 2131890245;

    public static final int unbundling_will_migrate_to_same_plan = 2131890246;

    public static final int updating_dob_msg = 2131890263;

    public static final int upload_poa = 2131890274;

    public static final int upload_poi = 2131890275;

    public static final int upload_poi_images = 2131890276;

    public static final int upload_pwd_certificate = 2131890277;

    /**
     * Last of the wrapped declarations; its value 2131890288 is followed by
     * val_please_select_atleast_one_lang at 2131890297, leaving the eight numbers between them
     * unbound.
     */
    public static final int user_will_be_migrated_to_this_plan_instead_of_the_previous_plan =
            2131890288;

    /**
     * val_please_select_atleast_one_lang, valid_aadhaar_number and validate come in that order
     * because the underscore, code 95, sorts below both i, code 105, and a, code 97, at the points
     * where the names differ; their values are 2131890297, 2131890298 and 2131890312.
     */
    public static final int val_please_select_atleast_one_lang = 2131890297;

    public static final int valid_aadhaar_number = 2131890298;

    public static final int validate = 2131890312;

    public static final int validation_successful = 2131890315;

    public static final int vanity_disclaimer = 2131890320;

    public static final int verification_code = 2131890324;

    /**
     * verify at 2131890335 precedes verify_agent at 2131890337 as the shorter prefix, and
     * verify_the_agent and verify_the_retailer then sit at 2131890344 and 2131890345.
     */
    public static final int verify = 2131890335;

    public static final int verify_agent = 2131890337;

    public static final int verify_otp = 2131890342;

    public static final int verify_retailer = 2131890343;

    public static final int verify_the_agent = 2131890344;

    public static final int verify_the_retailer = 2131890345;

    public static final int view_channels = 2131890351;

    public static final int view_channels_comparison = 2131890352;

    public static final int view_device_details = 2131890353;

    public static final int view_more = 2131890357;

    public static final int view_replica_plan = 2131890359;

    public static final int view_tariff_details = 2131890360;

    public static final int wrong_image_taken = 2131890381;

    public static final int xsafe_detail = 2131890385;

    public static final int xsafe_feasible = 2131890386;

    public static final int yes = 2131890388;

    /**
     * The last field holds the largest value, 2131890393, which is 4289 above the smallest,
     * 2131886104. Every value lies between these two, well inside the positive int range, so none
     * equals 0, and a caller that uses 0 to mean no value cannot collide with any field here.
     */
    public static final int you_are_not_verified_with_this_mode_of_kyc_please_verify_yourself_first_to_proceed_with_customer_kyc =
            2131890393;
}
