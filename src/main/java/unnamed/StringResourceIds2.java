/*
 * Holds one compile-time int constant per string name. Values rise strictly in the same order as
 * the names sort by character code, so no two fields share a value. Because each field is static
 * final with a literal initializer, javac copies the number into any class that reads it. For
 * example, a class compiled against ok holds 2131888881 itself, so a changed value here only
 * reaches callers after they are recompiled. Since the values are distinct constants, any set of
 * them can serve as case labels in one switch.
 */
package unnamed;

public final class StringResourceIds2 {
    /**
     * Names starting with an uppercase letter sort before every lowercase one, so Enterpincode
     * through WildNumberSeries hold the lowest values. No and POI are separate fields from no and
     * poi further down, and they have different values.
     */
    public static final int Enterpincode = 2131886084;
    public static final int MOA = 2131886086;
    public static final int No = 2131886087;
    public static final int POI = 2131886089;
    public static final int Proceed = 2131886090;
    public static final int ReservedNumber = 2131886091;
    public static final int ReservedNumberDetails = 2131886092;
    public static final int WildNumberSeries = 2131886100;
    /**
     * The 27 abc_ fields form one unbroken run from 2131886124 through 2131886150, each value one
     * more than the last.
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
    public static final int activeBALists = 2131886172;
    public static final int activeBATitle = 2131886173;
    public static final int address = 2131886200;
    public static final int alreadyFetchedPanError = 2131886244;
    public static final int androidx_startup = 2131886265;
    public static final int app_name = 2131886509;
    public static final int appbar_scrolling_view_behavior = 2131886512;
    public static final int area = 2131886548;
    public static final int authorizedPersonDetails = 2131886554;
    /**
     * authorized_signatory (2131886555) and authorized_signature (2131886557) differ by one word
     * and by value, so pick by the exact name.
     */
    public static final int authorized_signatory = 2131886555;
    public static final int authorized_signature = 2131886557;
    public static final int authorized_signature_check = 2131886558;
    public static final int ba = 2131886566;
    public static final int baName = 2131886567;
    public static final int baNumber = 2131886568;
    public static final int baStatus = 2131886569;
    public static final int biilingAccountList = 2131886608;
    /**
     * billingAccountID and billingAddress are distinct from billing_account and billing_address
     * just below; camel-case and underscore forms of a name here never share a value.
     */
    public static final int billingAccountID = 2131886617;
    public static final int billingAddress = 2131886618;
    public static final int billing_account = 2131886619;
    public static final int billing_address = 2131886620;
    public static final int both = 2131886703;
    public static final int bottom_sheet_behavior = 2131886704;
    public static final int bottomsheet_action_expand_halfway = 2131886705;
    public static final int btr_rupee_symbol = 2131886843;
    public static final int btr_tariff_plan_detailed_msg = 2131886855;
    public static final int buildingName = 2131886872;
    public static final int bulkId = 2131886874;
    /**
     * bulkId (2131886874) and bulk_id (2131886875) are separate constants.
     */
    public static final int bulk_id = 2131886875;
    public static final int ca = 2131886880;
    public static final int caBaProspectState = 2131886881;
    public static final int caCreatedSuccessMessage = 2131886882;
    public static final int caMessage = 2131886883;
    public static final int caName = 2131886884;
    public static final int caNumber = 2131886885;
    public static final int caRepushReason = 2131886886;
    public static final int caType = 2131886887;
    public static final int ca_upload_doc_title = 2131886888;
    public static final int call = 2131886891;
    public static final int cameraview_default_autofocus_marker = 2131886898;
    public static final int cancel = 2131886899;
    public static final int captureImages = 2131886902;
    public static final int capturePOEImages = 2131886903;
    public static final int cart_detail = 2131886920;
    public static final int character_counter_content_description = 2131886946;
    public static final int character_counter_overflowed_content_description = 2131886947;
    public static final int character_counter_pattern = 2131886948;
    public static final int chip_text = 2131886962;
    public static final int circle = 2131886971;
    public static final int city = 2131886973;
    public static final int clearAll = 2131886978;
    public static final int clear_text_end_icon_content_description = 2131886980;
    public static final int close = 2131886984;
    public static final int cocp_dongle = 2131886993;
    public static final int cocp_sim = 2131886996;
    /**
     * The common_ fields from here through common_signin_button_text_long fill the contiguous run
     * 2131887008 to 2131887025.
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
    public static final int companyDetails = 2131887027;
    public static final int companyRegisteredAddress = 2131887028;
    public static final int company_account = 2131887029;
    public static final int company_co_ordinator = 2131887030;
    public static final int company_cordinator = 2131887031;
    public static final int company_name = 2131887033;
    public static final int connection_detail = 2131887053;
    public static final int country = 2131887077;
    public static final int createBA = 2131887078;
    public static final int createCustomerAccount = 2131887079;
    public static final int create_business_account = 2131887080;
    public static final int create_company_account = 2131887082;
    public static final int customerAccountID = 2131887090;
    public static final int customer_declaration = 2131887097;
    public static final int customer_info = 2131887102;
    public static final int data = 2131887134;
    public static final int designation = 2131887227;
    public static final int device_foc = 2131887250;
    public static final int device_ocb = 2131887260;
    public static final int district = 2131887287;
    public static final int documentDetails = 2131887302;
    public static final int email_id = 2131887347;
    public static final int enterCompanyName = 2131887358;
    public static final int enterIDNumber = 2131887359;
    public static final int error = 2131887460;
    public static final int error_declaration = 2131887475;
    public static final int error_icon_content_description = 2131887493;
    public static final int error_processing_image = 2131887531;
    public static final int error_unhandled = 2131887543;
    public static final int existingCompany = 2131887625;
    public static final int existing_user = 2131887630;
    public static final int expDate = 2131887631;
    public static final int exposed_dropdown_menu_content_description = 2131887638;
    public static final int fab_transformation_scrim_behavior = 2131887640;
    public static final int fab_transformation_sheet_behavior = 2131887641;
    public static final int feedback = 2131887808;
    public static final int female = 2131887809;
    public static final int foc = 2131887830;
    public static final int form_customer_declaration_customer = 2131887865;
    public static final int form_customer_declaration_po = 2131887873;
    public static final int free = 2131887932;
    public static final int governmentOrganization = 2131887961;
    public static final int gst = 2131887974;
    public static final int gstn = 2131887976;
    /**
     * The four header_ suffixes bulk, mnp, nca and toc recur in the same order in the msz_ fields.
     */
    public static final int header_bulk = 2131887992;
    public static final int header_mnp = 2131887994;
    public static final int header_nca = 2131887995;
    public static final int header_toc = 2131887996;
    public static final int hello_blank_fragment = 2131887998;
    public static final int hide_bottom_view_on_scroll_behavior = 2131888005;
    /**
     * houseNumber (2131888100) and house_no (2131888101) are different constants.
     */
    public static final int houseNumber = 2131888100;
    public static final int house_no = 2131888101;
    public static final int icon_content_description = 2131888110;
    public static final int idType = 2131888111;
    public static final int inActiveBATitle = 2131888118;
    public static final int info = 2131888129;
    public static final int isd = 2131888162;
    /**
     * issueDate and issue_date differ in value (2131888165 and 2131888168), with issue_authority
     * sorted between them because the character D comes before the underscore.
     */
    public static final int issueDate = 2131888165;
    public static final int issue_authority = 2131888166;
    public static final int issue_date = 2131888168;
    public static final int item_view_role_description = 2131888175;
    public static final int kdmEmmailId = 2131888176;
    public static final int kdmMobileNumber = 2131888177;
    public static final int label = 2131888190;
    /**
     * land_mark sorts before landmark because the underscore comes before a lowercase m, so it
     * gets the smaller value.
     */
    public static final int land_mark = 2131888282;
    public static final int landmark = 2131888283;
    public static final int library_name = 2131888305;
    public static final int limit = 2131888306;
    public static final int local_address = 2131888317;
    public static final int locality = 2131888319;
    public static final int lockable_bottom_sheet_behavior = 2131888324;
    public static final int m2m = 2131888339;
    /**
     * The 15 m3_ fields occupy 2131888340 through 2131888354 with no breaks, right after m2m at
     * 2131888339.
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
     * The 20 material_ fields run contiguously from 2131888375 to 2131888394.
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
    public static final int mobile_no = 2131888610;
    public static final int monthly_rental = 2131888618;
    /**
     * The msz_ values 2131888643 to 2131888646 are consecutive; the matching header_ values are
     * not, since header_bulk and header_mnp sit two apart.
     */
    public static final int msz_bulk = 2131888643;
    public static final int msz_mnp = 2131888644;
    public static final int msz_nca = 2131888645;
    public static final int msz_toc = 2131888646;
    /**
     * The 36 mtrl_ fields cover 2131888648 through 2131888683 without breaks.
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
    public static final int name = 2131888736;
    public static final int newCompany = 2131888762;
    public static final int new_user = 2131888774;
    public static final int next = 2131888775;
    /**
     * This lowercase no (2131888778) is a different constant from No (2131886087) near the top.
     */
    public static final int no = 2131888778;
    public static final int no_camera_permission = 2131888786;
    public static final int no_of_connection = 2131888808;
    public static final int nonm2m = 2131888845;
    public static final int ocb = 2131888875;
    public static final int ok = 2131888881;
    public static final int order_detail = 2131888902;
    public static final int organization_name = 2131888906;
    public static final int others = 2131888913;
    public static final int otp = 2131888915;
    public static final int otp_send = 2131888920;
    public static final int otp_sent = 2131888921;
    public static final int otp_sent_to_number = 2131888925;
    public static final int outstation = 2131888948;
    public static final int outstation_error = 2131888950;
    public static final int pan = 2131888962;
    public static final int pan_no = 2131888969;
    public static final int password_toggle_content_description = 2131888982;
    /**
     * The four path_password_ fields are consecutive, 2131888985 to 2131888988.
     */
    public static final int path_password_eye = 2131888985;
    public static final int path_password_eye_mask_strike_through = 2131888986;
    public static final int path_password_eye_mask_visible = 2131888987;
    public static final int path_password_strike_through = 2131888988;
    public static final int per_lpa = 2131889012;
    public static final int per_year = 2131889013;
    public static final int permission_camera_rationale = 2131889018;
    public static final int pincode = 2131889042;
    public static final int pincode_failed = 2131889043;
    public static final int place_of_issue = 2131889046;
    public static final int poa = 2131889105;
    public static final int poaID = 2131889106;
    public static final int poa_number = 2131889108;
    /**
     * This lowercase poi (2131889109) differs from POI (2131886089), and poi_number sorts before
     * poitype because the underscore comes before t.
     */
    public static final int poi = 2131889109;
    public static final int poi_number = 2131889110;
    public static final int poitype = 2131889113;
    public static final int proceedWithActivation = 2131889164;
    public static final int proceedWithNewBA = 2131889165;
    public static final int proofNumber = 2131889171;
    public static final int proofissue = 2131889172;
    public static final int reqNumberOfConnection = 2131889258;
    public static final int resend_otp = 2131889269;
    public static final int resentOtp = 2131889272;
    public static final int rupees_symbol = 2131889387;
    public static final int save = 2131889393;
    public static final int searchCompanyDetails = 2131889398;
    public static final int search_menu_title = 2131889407;
    public static final int selectId = 2131889414;
    public static final int selectIdType = 2131889415;
    public static final int selectOthers = 2131889416;
    public static final int sendReport = 2131889476;
    public static final int send_otp = 2131889489;
    public static final int sim_contact_mobile_number = 2131889807;
    public static final int sim_contact_name = 2131889808;
    public static final int sim_delivery_header = 2131889809;
    public static final int sms = 2131889821;
    public static final int state = 2131889856;
    public static final int status_bar_notification_info_overflow = 2131889863;
    public static final int street_address = 2131889889;
    public static final int submit = 2131889894;
    public static final int success = 2131889898;
    public static final int successMessage = 2131889899;
    public static final int task_id = 2131889983;
    public static final int title = 2131890080;
    public static final int title_activity_qrscanner = 2131890100;
    public static final int tncText = 2131890148;
    public static final int toc_details = 2131890161;
    public static final int toc_msisdn_error = 2131890167;
    public static final int townOrCity = 2131890192;
    public static final int transgender = 2131890217;
    public static final int type = 2131890233;
    /**
     * The five update fields hold the consecutive values 2131890258 to 2131890262.
     */
    public static final int updateadress = 2131890258;
    public static final int updategstin = 2131890259;
    public static final int updategstinpan = 2131890260;
    public static final int updateorganization = 2131890261;
    public static final int updatepan = 2131890262;
    /**
     * upload_documents through upload_poi are consecutive (2131890268 to 2131890275), while
     * upload_toc sits apart at 2131890278.
     */
    public static final int upload_documents = 2131890268;
    public static final int upload_loa = 2131890269;
    public static final int upload_mnp = 2131890270;
    public static final int upload_moa = 2131890271;
    public static final int upload_pan = 2131890272;
    public static final int upload_po = 2131890273;
    public static final int upload_poa = 2131890274;
    public static final int upload_poi = 2131890275;
    public static final int upload_toc = 2131890278;
    public static final int vanity = 2131890319;
    public static final int verified = 2131890333;
    public static final int verify = 2131890335;
    public static final int viewCart = 2131890348;
    public static final int white_background_warning = 2131890377;
    public static final int wrong_image_taken = 2131890381;
    /**
     * yes holds the largest value, so every constant lies between 2131886084 and 2131890388, well
     * inside the int range.
     */
    public static final int yes = 2131890388;
}
