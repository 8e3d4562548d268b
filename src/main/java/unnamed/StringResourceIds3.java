/*
 * Gathers 539 named int constants into one final class that has no methods and no per-instance
 * state, so callers can only read the values by name through static field access. Most fields get
 * their literal right on the declaration, which makes each a constant variable that the Java
 * compiler copies into every class that reads it. Twenty-two fields are declared blank and get
 * their value in the static initializer at the bottom. Those are read from this class at run time,
 * and the first read makes the JVM initialize the class. Going down the list, the values rise
 * strictly in the same order as the names, with gaps, so no two fields share a value.
 */
package unnamed;

/**
 * Being final, the class cannot be subclassed, but it declares no constructor, so the compiler
 * still supplies a public no-argument one. An instance would hold nothing of its own, since every
 * member is static and belongs to the class itself.
 */
public final class StringResourceIds3 {
    /**
     * This is the lowest value in the class. Every later field holds a larger number, so sorting
     * the values puts the fields back in declaration order. The next value is 2131886118, which
     * means 2131886117 belongs to no field here.
     */
    public static final int aadhaar_number_input_error = 2131886116;
            public static final int aadhar_based_biometric_authentication_nthumb_impression_required = 2131886118;
            public static final int aadhar_details = 2131886119;
            public static final int aadhar_vid_number = 2131886123;
            /**
             * These prefixed fields run without a break from 2131886124 to 2131886150: 27
             * declarations taking 27 consecutive values. Any entry added inside the run has no
             * free number to take unless the run's later values move too.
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
             * The value jumps from 2131886150 to 2131886153, so 2131886151 and 2131886152 are held
             * by no field in this class.
             */
            public static final int according_to_trai_fraudulent_sim_cards_require_reverification_customer_s_identity_proof_document_is_required_during_sim_reverification = 2131886153;
            public static final int acquisition_is_not_allowed = 2131886163;
            public static final int activation_msisdn = 2131886169;
            public static final int age_should_be_greater_than_16 = 2131886215;
            public static final int age_should_be_greater_than_18 = 2131886216;
            public static final int ala_carte_migration_note = 2131886241;
            public static final int androidx_startup = 2131886265;
            /**
             * The gap here is large. The previous value is 2131886265 and this one is 2131886509,
             * a step of 244 with nothing in this class between them.
             */
            public static final int app_name = 2131886509;
            public static final int appbar_scrolling_view_behavior = 2131886512;
            public static final int appointment_letter = 2131886520;
            public static final int auth_error = 2131886551;
            /**
             * This is the first blank final. Its value, 2131886556, comes from the static block
             * and still falls between 2131886551 above and 2131886570 below, so the rising order
             * holds for static-block fields too. It is not a constant variable, so a switch case
             * label or an annotation element cannot use it, and each read goes to this class at
             * run time.
             */
            public static final int authorized_signatory_poi;
            public static final int back = 2131886570;
            public static final int back_msg = 2131886571;
            public static final int back_non_mandatory = 2131886572;
            /**
             * This prefixed group is the longest unbroken run in the class: 76 declarations taking
             * every value from 2131886626 to 2131886701. Two names in it differ only by a trailing
             * "_2" or "_message" suffix, and each still has its own number.
             */
            public static final int bmd_accept_conditions = 2131886626;
            public static final int bmd_airtel_registration_error = 2131886627;
            public static final int bmd_airtel_verified_success = 2131886628;
            public static final int bmd_are_you_sure_exit = 2131886629;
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
            public static final int bmd_enter_10_digit_vi_demo_number = 2131886650;
            public static final int bmd_enter_6_digit_otp = 2131886651;
            public static final int bmd_enter_otp_vi_demo_number = 2131886652;
            /**
             * Two fields carry similar names: this one and enter_valid_otp further down. They hold
             * different values, 2131886653 here and 2131887434 there, so a caller gets whichever
             * one it names.
             */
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
            /**
             * This field and register_biometric_device near the end have different values,
             * 2131886671 and 2131889245. The same holds for bmd_register_new_device at 2131886673
             * versus register_new_device at 2131889248.
             */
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
            /**
             * The unprefixed status_no_device_registered holds 2131889867, far from this field's
             * 2131886688. Code reading one of them never sees the other's number.
             */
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
            public static final int bmd_you_can_register_the_same_biometric_device_with_vi_as_well = 2131886701;
            public static final int bottom_sheet_behavior = 2131886704;
            public static final int bottomsheet_action_expand_halfway = 2131886705;
            /**
             * All six of these broadband fields are blank finals set in the static block. They
             * take 2131886710 to 2131886712 and 2131886714 to 2131886716, which skips 2131886713.
             * They sit after 2131886705 and before 2131886898, so the ascending order is kept.
             */
            public static final int broadband_customer_tnc;
            public static final int broadband_customer_tnc_new;
            public static final int broadband_customer_tnc_no_user_image;
            public static final int broadband_pos_tnc;
            public static final int broadband_pos_tnc_new;
            public static final int broadband_pos_tnc_no_user_image;
            /**
             * This field, at 2131886898, and cancel, at 2131886899, are adjacent. The next two,
             * capture_live_photo and cart_org_address, are blank finals that the static block sets
             * to 2131886906 and 2131886921.
             */
            public static final int cameraview_default_autofocus_marker = 2131886898;
            public static final int cancel = 2131886899;
            public static final int capture_live_photo;
            public static final int cart_org_address;
            public static final int character_counter_content_description = 2131886946;
            public static final int character_counter_overflowed_content_description = 2131886947;
            public static final int character_counter_pattern = 2131886948;
            public static final int check = 2131886951;
            public static final int chip_text = 2131886962;
            public static final int city = 2131886973;
            public static final int ckc_text = 2131886977;
            public static final int clear_text_end_icon_content_description = 2131886980;
            public static final int cocp_no = 2131886994;
            public static final int cocp_proceed = 2131886995;
            public static final int cocp_yes = 2131886997;
            /**
             * These fields form a contiguous block from 2131887008 to 2131887022. It continues
             * without a gap through the next three declarations and ends at 2131887025.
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
            public static final int company_id_card = 2131887032;
            public static final int complete_address = 2131887034;
            public static final int connections_removed_from_this_bundle = 2131887055;
            public static final int consent_required = 2131887057;
            public static final int continue_btn = 2131887061;
            /**
             * The name is used as it stands. It sorts ahead of the customer_ names because an
             * underscore comes before the letter r in character order. Its static-block value,
             * 2131887089, is below customer_consent's 2131887095, which is consistent with that
             * placement.
             */
            public static final int custome_name_invalid;
            public static final int customer_consent = 2131887095;
            public static final int customer_declaration = 2131887097;
            public static final int customer_mobile_number = 2131887108;
            public static final int customer_mobile_number_airtel_prepaid_postpaid = 2131887109;
            public static final int customer_mobile_number_new = 2131887111;
            public static final int customer_name = 2131887115;
            public static final int customer_name_scan = 2131887117;
            public static final int customer_reverification = 2131887124;
            public static final int customer_reverification_note = 2131887125;
            public static final int customer_thumb_impression = 2131887127;
            public static final int customer_verification = 2131887129;
            public static final int date_of_birth = 2131887155;
            public static final int declaration_by_pos = 2131887195;
            public static final int device_already_registered = 2131887241;
            public static final int digital_kyc_notp_based_process = 2131887277;
            public static final int district_key = 2131887291;
            public static final int district_name_cannot_be_empty = 2131887292;
            /**
             * This is a blank final set to 2131887293, so it sits just past 2131887292 above.
             * dnd_text follows at 2131887295, which leaves 2131887294 unused here.
             */
            public static final int dkyc_verification_error;
            public static final int dnd_text = 2131887295;
            public static final int do_you_have_other_mobile_connections = 2131887296;
            public static final int dob_loader_msg = 2131887299;
            public static final int document_proof = 2131887305;
            public static final int document_type = 2131887306;
            public static final int done = 2131887307;
            /**
             * These fourteen declarations hold every value from 2131887328 to 2131887341 in turn.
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
            public static final int enter_dob = 2131887376;
            public static final int enter_email = 2131887377;
            public static final int enter_here = 2131887382;
            public static final int enter_house_number = 2131887384;
            public static final int enter_landmark = 2131887386;
            public static final int enter_locality = 2131887387;
            public static final int enter_otp = 2131887403;
            public static final int enter_pin_code = 2131887408;
            public static final int enter_poa_document_number = 2131887410;
            public static final int enter_reverification_no = 2131887417;
            public static final int enter_street_name = 2131887419;
            public static final int enter_valid_alternate_phone_number = 2131887429;
            public static final int enter_valid_otp = 2131887434;
            public static final int enter_valid_pincode = 2131887435;
            public static final int error = 2131887460;
            public static final int error_enter_valid_number = 2131887486;
            public static final int error_icon_content_description = 2131887493;
            /**
             * This field is set in the static block to 2131887505. The similarly named
             * message_outstation_pin further down is an inline constant, 2131888583. A class
             * compiled against that inline field keeps the literal 2131888583 in its own class
             * file until it is recompiled. A read of this field fetches the current value from
             * this class each time.
             */
            public static final int error_message_outstation_pin;
            public static final int error_no_purchase = 2131887508;
            public static final int error_no_sales = 2131887509;
            public static final int error_occurred = 2131887514;
            public static final int error_processing_image = 2131887531;
            /**
             * This is another blank final. The static block sets it to 2131887543, immediately
             * below error_url_not_found at 2131887544.
             */
            public static final int error_unhandled;
            public static final int error_url_not_found = 2131887544;
            public static final int error_valid_aadhaar_and_vid_number = 2131887546;
            /**
             * The validation-message run starts at 2131887550 here and ends at 2131887604 on
             * error_validation_upc_date. It climbs by one per field except for a single jump.
             */
            public static final int error_validate_esign_pseduonumber = 2131887550;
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
             * That jump is from 2131887562 on the field above to 2131887565 here, so 2131887563
             * and 2131887564 are held by no field in this class.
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
            public static final int exposed_dropdown_menu_content_description = 2131887638;
            public static final int fab_transformation_scrim_behavior = 2131887640;
            public static final int fab_transformation_sheet_behavior = 2131887641;
            public static final int face_capture = 2131887643;
            public static final int facerd_app_not_installed_msg = 2131887644;
            public static final int failure_reason = 2131887648;
            /**
             * The value jumps by 161, from 2131887648 on the field above to 2131887809 here.
             */
            public static final int female = 2131887809;
            public static final int find_ne = 2131887821;
            public static final int flat_floor = 2131887829;
            public static final int front = 2131887935;
            public static final int hide_bottom_view_on_scroll_behavior = 2131888005;
            public static final int hint_date_with_year = 2131888034;
            /**
             * These three blank finals receive 2131888072, 2131888073 and 2131888080 from the
             * static block. That is a pair of neighbours followed by a skip of six numbers, all
             * still below icon_content_description's 2131888110.
             */
            public static final int hint_poe_doc;
            public static final int hint_poe_num;
            public static final int hint_upload_poe;
            public static final int icon_content_description = 2131888110;
            public static final int info = 2131888129;
            public static final int internal_server_error = 2131888142;
            public static final int invalid_email_id = 2131888151;
            public static final int invalid_otp_length = 2131888154;
            public static final int item_view_role_description = 2131888175;
            public static final int kyc_camera_hint_msg = 2131888182;
            public static final int kyc_re_doc_warning = 2131888186;
            public static final int kyc_verification = 2131888187;
            /**
             * This is set in the static block to 2131888188, one above the inline kyc_verification
             * at 2131888187. Only kyc_verification is a constant variable, so only it can appear
             * as a case label.
             */
            public static final int kyc_verification_error;
            public static final int label = 2131888190;
            public static final int label_form_submitted = 2131888221;
            /**
             * The static block assigns 2131888258, which lands between label_form_submitted at
             * 2131888221 and label_return_to_home at 2131888268.
             */
            public static final int label_poe;
            public static final int label_return_to_home = 2131888268;
            public static final int label_view_logs = 2131888281;
            public static final int language_error = 2131888286;
            public static final int library_name = 2131888305;
            public static final int loading = 2131888310;
            public static final int local = 2131888315;
            public static final int lockable_bottom_sheet_behavior = 2131888324;
            public static final int lt_u_show_less_lt_u = 2131888338;
            /**
             * These fifteen m3_ fields hold consecutive values from 2131888340 to 2131888354.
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
             * Twenty declarations here cover 2131888375 through 2131888394 with no gaps.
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
            public static final int message_outstation_pin = 2131888583;
            public static final int min_max_valid_msg = 2131888596;
            /**
             * The mtrl_ run is thirty-six declarations long and fills every value from 2131888648
             * to 2131888683.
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
            public static final int multiple_connection_declaration_including_family_members = 2131888685;
            public static final int my_text = 2131888697;
            public static final int net_rental = 2131888758;
            public static final int next = 2131888775;
            public static final int no = 2131888778;
            public static final int no_camera_permission = 2131888786;
            public static final int not_ekyc_dkyc_verified = 2131888851;
            /**
             * This is a blank final set to 2131888852, one above the inline not_ekyc_dkyc_verified
             * at 2131888851. A class that reads both gets one of them folded in at compile time
             * and the other loaded from here at run time.
             */
            public static final int not_ekyc_verified;
            public static final int not_verified_note = 2131888856;
            public static final int not_verified_title = 2131888857;
            public static final int note_bmd_device = 2131888859;
            public static final int ok = 2131888881;
            public static final int online_discount = 2131888888;
            public static final int original_letter_head = 2131888908;
            public static final int otp_sent = 2131888921;
            public static final int otp_sent_to_number = 2131888925;
            public static final int password_toggle_content_description = 2131888982;
            public static final int path_password_eye = 2131888985;
            public static final int path_password_eye_mask_strike_through = 2131888986;
            public static final int path_password_eye_mask_visible = 2131888987;
            public static final int path_password_strike_through = 2131888988;
            public static final int pending = 2131889009;
            public static final int per_lpa = 2131889012;
            public static final int per_year = 2131889013;
            public static final int permanent = 2131889016;
            public static final int permanent_address = 2131889017;
            public static final int permission_camera_rationale = 2131889018;
            public static final int person_with_disability_pwd = 2131889023;
            public static final int person_with_disability_pwd_yes_no = 2131889024;
            /**
             * Both this field and the next are static-block assignments, 2131889025 and
             * 2131889027. They fall between person_with_disability_pwd_yes_no at 2131889024 and
             * pin_code_feas at 2131889036.
             */
            public static final int personal_details;
            public static final int photo_display_msg;
            public static final int pin_code_feas = 2131889036;
            public static final int please_complete_customer_auth = 2131889055;
            public static final int please_complete_pos_auth = 2131889057;
            public static final int please_customer_otp = 2131889059;
            public static final int please_enter_allotted_mobile_number = 2131889062;
            public static final int please_enter_correct_msisdn_or_caf = 2131889063;
            public static final int please_enter_email_id = 2131889065;
            public static final int please_enter_father_husband_name = 2131889066;
            public static final int please_enter_otp = 2131889067;
            public static final int please_enter_sim_number = 2131889069;
            public static final int please_enter_valid_allotted_mobile = 2131889071;
            public static final int please_enter_valid_dob = 2131889072;
            public static final int please_enter_valid_sim_number = 2131889073;
            public static final int please_fill_the_subscriber_details_below = 2131889075;
            public static final int please_select_any_gender = 2131889082;
            public static final int please_verify_above_customer_name_with_name_on_his_proof_of_identity_submitted_and_then_proceed = 2131889090;
            public static final int please_verify_pos_otp = 2131889091;
            public static final int please_wait = 2131889092;
            public static final int poa_label = 2131889107;
            public static final int pos_consent = 2131889121;
            public static final int pos_ekyc_consent = 2131889122;
            public static final int pos_not_verified_for_this_mode_of_kyc = 2131889126;
            public static final int pos_onboarding_in_progress = 2131889127;
            public static final int pos_onboarding_is_in_progress_for_aadhar_based_mode_of_kyc_please_try_after_some_time = 2131889128;
            public static final int pos_thumb_impression = 2131889130;
            public static final int pos_verification = 2131889131;
            public static final int pre_to_post_note = 2131889146;
            public static final int pre_to_post_note_bill = 2131889147;
            public static final int pref_mode = 2131889148;
            public static final int preferred_identity_proof = 2131889149;
            public static final int proceed = 2131889163;
            public static final int pwd = 2131889176;
            public static final int pwd_doc = 2131889177;
            public static final int pwd_doc_type = 2131889178;
            public static final int pwd_doc_type_error_msg = 2131889179;
            public static final int pwd_front_image_error = 2131889180;
            public static final int pwd_select_alert_msg = 2131889181;
            public static final int pwd_select_error = 2131889182;
            public static final int referee = 2131889222;
            public static final int register_biometric_device = 2131889245;
            /**
             * This holds 2131889248, while the similarly named bmd_register_new_device holds
             * 2131886673.
             */
            public static final int register_new_device = 2131889248;
            public static final int rejection_reason = 2131889250;
            public static final int resend_otp = 2131889269;
            public static final int resident_consent_error = 2131889280;
            public static final int retailer_name = 2131889354;
            public static final int retailer_verification = 2131889359;
            public static final int retry_message = 2131889363;
            public static final int reverification = 2131889364;
            public static final int reverify_sim = 2131889365;
            public static final int rupees_symbol = 2131889387;
            public static final int salary_slip = 2131889389;
            public static final int same_as_aadhar_card = 2131889391;
            public static final int same_as_proof_of_address_poa = 2131889392;
            public static final int search_menu_title = 2131889407;
            public static final int secondary_box_migration_note = 2131889410;
            public static final int select_poa_document_expiry_date = 2131889446;
            public static final int select_poa_document_issue_date = 2131889447;
            public static final int select_poa_type = 2131889448;
            public static final int select_poi_document_issue_date = 2131889449;
            public static final int select_poi_type = 2131889450;
            public static final int select_preferred_document_type = 2131889451;
            public static final int self_identification = 2131889475;
            public static final int send_otp = 2131889489;
            /**
             * The value jumps by 321 here, from send_otp's 2131889489 to 2131889810.
             */
            public static final int sim_swap_acknowldgement = 2131889810;
            public static final int skip_proceed = 2131889818;
            public static final int something_went_wrong = 2131889825;
            public static final int something_went_wrong_with_capture_response = 2131889829;
            public static final int sop_to_be_followed_to_configure_esim = 2131889832;
            public static final int starting_the_face_scanning_process = 2131889855;
            public static final int state = 2131889856;
            public static final int state_name_cannot_be_empty = 2131889860;
            public static final int status_bar_notification_info_overflow = 2131889863;
            public static final int status_no_device_registered = 2131889867;
            public static final int submit = 2131889894;
            public static final int success = 2131889898;
            public static final int tap_to_scan_face = 2131889977;
            public static final int text_amount = 2131890000;
            public static final int text_conn_type_count = 2131890014;
            /**
             * The mixed-case name still fits the order, because uppercase A comes before lowercase
             * o in character comparison. Its value, 2131890031, is one below text_label_addon's
             * 2131890032.
             */
            public static final int text_label_addAddon = 2131890031;
            public static final int text_label_addon = 2131890032;
            public static final int text_label_addparent = 2131890033;
            public static final int text_label_parent = 2131890034;
            public static final int title_activity_qrscanner = 2131890100;
            public static final int title_local_address = 2131890123;
            public static final int transgender = 2131890217;
            public static final int updating_dob_msg = 2131890263;
            public static final int upload_poa = 2131890274;
            public static final int upload_poi = 2131890275;
            public static final int upload_poi_images = 2131890276;
            public static final int upload_pwd_certificate = 2131890277;
            public static final int valid_aadhaar_number = 2131890298;
            public static final int validate = 2131890312;
            public static final int validation_successful = 2131890315;
            public static final int vanity_disclaimer = 2131890320;
            public static final int verification_code = 2131890324;
            public static final int verify = 2131890335;
            public static final int verify_agent = 2131890337;
            public static final int verify_otp = 2131890342;
            public static final int verify_retailer = 2131890343;
            public static final int verify_the_agent = 2131890344;
            public static final int verify_the_retailer = 2131890345;
            public static final int view_bill_tariff_details = 2131890350;
            public static final int view_device_details = 2131890353;
            /**
             * This is the last blank final. The static block sets it to 2131890377, which lies
             * between view_device_details at 2131890353 and wrong_image_taken at 2131890381.
             */
            public static final int white_background_warning;
            public static final int wrong_image_taken = 2131890381;
            public static final int xsafe_feasible = 2131890386;
            public static final int yes = 2131890388;
            /**
             * This is the highest value in the class, 2131890393. It is 15593254 below
             * Integer.MAX_VALUE, which is 2147483647. A decimal int literal above that maximum
             * does not compile.
             */
            public static final int you_are_not_verified_with_this_mode_of_kyc_please_verify_yourself_first_to_proceed_with_customer_kyc = 2131890393;

            static {
                // The JVM runs this block once, when the class is first initialized, and it
                // executes the assignments top to bottom. Java's definite-assignment rules require
                // each of the 22 blank finals to be assigned exactly once here. Leaving one out,
                // or assigning one twice, is a compile error. The block reads no other field or
                // class, so its values do not depend on any other class being initialized.
                authorized_signatory_poi = 2131886556;
                // These six assignments give the broadband fields their values in the same rising
                // order as their declarations. The one-number skip between the two groups of three
                // is kept.
                broadband_customer_tnc = 2131886710;
                broadband_customer_tnc_new = 2131886711;
                broadband_customer_tnc_no_user_image = 2131886712;
                broadband_pos_tnc = 2131886714;
                broadband_pos_tnc_new = 2131886715;
                broadband_pos_tnc_no_user_image = 2131886716;
                capture_live_photo = 2131886906;
                cart_org_address = 2131886921;
                custome_name_invalid = 2131887089;
                // Of the three neighbouring values 2131887292, 2131887293 and 2131887295, only
                // this field's number comes from the static block. Its neighbours are inline
                // constants.
                dkyc_verification_error = 2131887293;
                error_message_outstation_pin = 2131887505;
                error_unhandled = 2131887543;
                hint_poe_doc = 2131888072;
                hint_poe_num = 2131888073;
                hint_upload_poe = 2131888080;
                // This assignment yields 2131888188, adjacent to kyc_verification's inline
                // 2131888187. The two are read differently: this one at run time, the other copied
                // into callers when they are compiled.
                kyc_verification_error = 2131888188;
                label_poe = 2131888258;
                not_ekyc_verified = 2131888852;
                personal_details = 2131889025;
                photo_display_msg = 2131889027;
                // This final assignment gives the highest static-block value, 2131890377. After
                // the block finishes, all 22 blank finals hold their values, and any read of them
                // goes through the initialized class.
                white_background_warning = 2131890377;
            }
}
