/*
 * Declares a flat table of named int constants, so other code can refer to fixed numbers by name;
 * the class has no methods and no state that changes. Every field is public static final with an
 * int literal initializer, which makes each one a compile-time constant that javac copies into any
 * class that reads it. Values climb down the file in the same order as the names sort as text,
 * upper-case names first, with irregular gaps between neighbours. No call order is needed, and
 * reading one of these constants does not even run class initialization.
 */
package unnamed;

/**
 * Final, so it cannot be subclassed. No constructor is written, so Java supplies a public
 * no-argument one, but an instance would carry nothing because every field is static. Read the
 * fields through the class name.
 */
public final class ResourceIds3 {
  /**
   * Lowest value in the table. The highest, zoom, is 2131369758, so all values sit in a window
   * 7966 wide. That top value still leaves 2147483647 minus 2131369758 = 16113889 of room below
   * Integer.MAX_VALUE, so every value here is a positive int with no overflow.
   */
  public static final int ALT = 2131361792;

  /**
   * The step from ALT is 2, not 1: no field in this class holds 2131361793. Holes like this recur
   * all the way down, so a field's value cannot be worked out from its position in the list.
   */
  public static final int BOTTOM_END = 2131361794;

  public static final int BOTTOM_START = 2131361795;

  /**
   * Upper-case names come first because text order compares character codes, and 'Z' (90) is below
   * 'a' (97). CTRL at 2131361796 follows BOTTOM_START at 2131361795 because "B" sorts before "C".
   */
  public static final int CTRL = 2131361796;

  /**
   * Renaming a field moves it in text order but does not change its value. After a rename the
   * rising order can break while every value stays unique, so order is a reading aid, not a rule
   * the compiler checks.
   */
  public static final int FUNCTION = 2131361800;

  public static final int META = 2131361803;

  public static final int NO_DEBUG = 2131361804;

  /**
   * Because each of these is a constant expression, it can serve as a case label in a switch over
   * an int. Two labels with equal values would fail to compile, and since values strictly rise
   * through the file, no two fields here clash that way.
   */
  public static final int SHIFT = 2131361818;

  /**
   * SHOW_ALL, SHOW_PATH and SHOW_PROGRESS hold the consecutive values 2131361819, 2131361820 and
   * 2131361821. Where neighbours differ by exactly 1, no number was skipped between them, unlike
   * the gaps elsewhere.
   */
  public static final int SHOW_ALL = 2131361819;

  public static final int SHOW_PATH = 2131361820;

  public static final int SHOW_PROGRESS = 2131361821;

  public static final int SYM = 2131361822;

  /**
   * TOP_END (2131361825) sorts ahead of TOP_START (2131361826) because "E" precedes "S". The same
   * rule puts BOTTOM_END before BOTTOM_START: order follows spelling, not meaning.
   */
  public static final int TOP_END = 2131361825;

  public static final int TOP_START = 2131361826;

  /**
   * First lower-case name, taking 2131361829, just above TOP_START's 2131361826. From here to the
   * end, names start in lower case, and any upper-case letter inside a name still sorts before '_'
   * and before lower-case letters.
   */
  public static final int aadhaarNumber = 2131361829;

  public static final int aadhaarNumberTL = 2131361830;

  /**
   * aadhaarNumberTL (2131361830) and this field (2131361833) differ only in spelling style, yet
   * they hold different values. Code that matches one will not match the other, so use the exact
   * field the consuming code expects. The camel-case name comes first because 'T' (84) sorts
   * before '_' (95).
   */
  public static final int aadhaar_number = 2131361833;

  public static final int aadhaar_number_container = 2131361834;

  public static final int accelerate = 2131361838;

  public static final int accept = 2131361839;

  public static final int accessibility_action_clickable_span = 2131361843;

  /**
   * Numeric suffixes in this run are sorted as text, not as numbers. _1 is 2131361845, then _10
   * through _19 take 2131361846 to 2131361855, and _2 only follows at 2131361856.
   */
  public static final int accessibility_custom_action_0 = 2131361844;

  public static final int accessibility_custom_action_1 = 2131361845;

  public static final int accessibility_custom_action_10 = 2131361846;

  public static final int accessibility_custom_action_11 = 2131361847;

  public static final int accessibility_custom_action_12 = 2131361848;

  public static final int accessibility_custom_action_13 = 2131361849;

  public static final int accessibility_custom_action_14 = 2131361850;

  public static final int accessibility_custom_action_15 = 2131361851;

  public static final int accessibility_custom_action_16 = 2131361852;

  public static final int accessibility_custom_action_17 = 2131361853;

  public static final int accessibility_custom_action_18 = 2131361854;

  public static final int accessibility_custom_action_19 = 2131361855;

  /**
   * Adding a suffix to the value of _0 does not find the right field. For example, 2131361844 + 2
   * = 2131361846, which is accessibility_custom_action_10, while this field for suffix 2 holds
   * 2131361856. Refer to the field by name rather than computing its value.
   */
  public static final int accessibility_custom_action_2 = 2131361856;

  public static final int accessibility_custom_action_20 = 2131361857;

  public static final int accessibility_custom_action_21 = 2131361858;

  public static final int accessibility_custom_action_22 = 2131361859;

  public static final int accessibility_custom_action_23 = 2131361860;

  public static final int accessibility_custom_action_24 = 2131361861;

  public static final int accessibility_custom_action_25 = 2131361862;

  public static final int accessibility_custom_action_26 = 2131361863;

  public static final int accessibility_custom_action_27 = 2131361864;

  public static final int accessibility_custom_action_28 = 2131361865;

  public static final int accessibility_custom_action_29 = 2131361866;

  /**
   * _3 at 2131361867 is followed by _30 and _31 at 2131361868 and 2131361869, then _4 at
   * 2131361870. Suffixes run from 0 to 31 with none missing, thirty-two fields in all.
   */
  public static final int accessibility_custom_action_3 = 2131361867;

  public static final int accessibility_custom_action_30 = 2131361868;

  public static final int accessibility_custom_action_31 = 2131361869;

  public static final int accessibility_custom_action_4 = 2131361870;

  public static final int accessibility_custom_action_5 = 2131361871;

  public static final int accessibility_custom_action_6 = 2131361872;

  public static final int accessibility_custom_action_7 = 2131361873;

  public static final int accessibility_custom_action_8 = 2131361874;

  /**
   * Last of the suffixed run at 2131361875. The next field, action0, holds 2131361885, leaving a
   * hole of 10 values that no field here uses.
   */
  public static final int accessibility_custom_action_9 = 2131361875;

  /**
   * "action0" sorts after every "accessibility_" name because at the third character 't' follows
   * 'c'. It also sorts before "actionDown" because the digit '0' (48) is below 'D' (68).
   */
  public static final int action0 = 2131361885;

  public static final int actionDown = 2131361886;

  public static final int actionDownUp = 2131361887;

  /**
   * actionUp (2131361888) precedes action_bar (2131361889) because 'U' (85) is below '_' (95). The
   * action_bar names that follow take consecutive values up to 2131361895.
   */
  public static final int actionUp = 2131361888;

  public static final int action_bar = 2131361889;

  public static final int action_bar_activity_content = 2131361890;

  public static final int action_bar_container = 2131361891;

  public static final int action_bar_root = 2131361892;

  public static final int action_bar_spinner = 2131361893;

  public static final int action_bar_subtitle = 2131361894;

  public static final int action_bar_title = 2131361895;

  public static final int action_container = 2131361896;

  public static final int action_context_bar = 2131361897;

  public static final int action_divider = 2131361898;

  public static final int action_image = 2131361899;

  public static final int action_menu_divider = 2131361900;

  public static final int action_menu_presenter = 2131361901;

  public static final int action_mode_bar = 2131361902;

  public static final int action_mode_bar_stub = 2131361903;

  public static final int action_mode_close_button = 2131361904;

  /**
   * action_mode_close_button ends a consecutive run at 2131361904, and this field takes
   * 2131361906, so 2131361905 belongs to no field in this class.
   */
  public static final int action_text = 2131361906;

  public static final int actions = 2131361907;

  public static final int activation_selection_container = 2131361913;

  public static final int activation_selection_view = 2131361914;

  public static final int activity_chooser_view_content = 2131361915;

  public static final int add = 2131361917;

  public static final int addFamilyMemberTV = 2131361919;

  /**
   * Sits 41 above addFamilyMemberTV (2131361919 to 2131361960). Holes this large mean the distance
   * between two fields' values says nothing about how many fields lie between them in the listing.
   */
  public static final int addressDetailsContainer = 2131361960;

  public static final int address_proof = 2131361965;

  public static final int adjust_height = 2131361967;

  public static final int adjust_width = 2131361968;

  public static final int agent_name = 2131361977;

  public static final int alertTitle = 2131361984;

  public static final int aligned = 2131361985;

  public static final int allStates = 2131361987;

  public static final int allotted_number_et = 2131361988;

  public static final int allotted_number_til = 2131361989;

  public static final int alpha_city = 2131361990;

  public static final int alpha_pin_code = 2131361991;

  public static final int alternate_contact_layout_container = 2131362005;

  public static final int alternate_contact_number = 2131362006;

  public static final int alternate_mobile_number = 2131362007;

  public static final int alternate_number_et = 2131362008;

  public static final int alternate_number_relation = 2131362010;

  public static final int alternate_number_relation_note = 2131362011;

  public static final int alternate_number_til = 2131362014;

  /**
   * A class compiled against an older value of a field like this keeps that old number in its own
   * bytecode, because constants are inlined. After any value here changes, every class that reads
   * it must be recompiled to see the new number.
   */
  public static final int always = 2131362015;

  public static final int animateToEnd = 2131362021;

  public static final int animateToStart = 2131362022;

  public static final int antiClockwise = 2131362025;

  public static final int anticipate = 2131362026;

  public static final int arc = 2131362037;

  public static final int asConfigured = 2131362045;

  public static final int async = 2131362046;

  public static final int auth = 2131362050;

  public static final int auto = 2131362058;

  public static final int autoComplete = 2131362059;

  /**
   * autoComplete is 2131362059 and this field is 2131362061, so 2131362060 is skipped.
   * autoCompleteToEnd comes before autoCompleteToStart because 'E' sorts before 'S'.
   */
  public static final int autoCompleteToEnd = 2131362061;

  public static final int autoCompleteToStart = 2131362062;

  public static final int autoFocus = 2131362066;

  public static final int back = 2131362070;

  public static final int backPic = 2131362072;

  public static final int back_image = 2131362075;

  public static final int back_side_title = 2131362076;

  public static final int background = 2131362080;

  public static final int barcode_square = 2131362093;

  public static final int barrier = 2131362094;

  public static final int baseline = 2131362096;

  public static final int beginning = 2131362118;

  public static final int benefitCv = 2131362119;

  public static final int bestChoice = 2131362122;

  public static final int blocking = 2131362138;

  public static final int bmd_registration_container = 2131362143;

  public static final int bottom = 2131362151;

  public static final int bounce = 2131362156;

  public static final int btnNo = 2131362210;

  public static final int btnOtp = 2131362211;

  public static final int btnProceed = 2131362214;

  public static final int btnRegister = 2131362217;

  public static final int btnStartRegistration = 2131362232;

  public static final int btnVerify = 2131362235;

  public static final int btnYes = 2131362236;

  /**
   * All camel-case "btn" names, ending with btnYes at 2131362236, come before the first "btn_"
   * name here at 2131362240, because upper-case letters (65 to 90) are below '_' (95).
   */
  public static final int btn_FlipCamera = 2131362240;

  public static final int btn_back = 2131362263;

  public static final int btn_captureFace = 2131362283;

  public static final int btn_captureFaceCancel = 2131362284;

  public static final int btn_check_cancel1 = 2131362293;

  public static final int btn_check_ok = 2131362294;

  /**
   * Sits 147 above btn_check_ok (2131362294 to 2131362441), and btn_submit is a further 104 higher
   * at 2131362545, the widest steps in this stretch of the table.
   */
  public static final int btn_next = 2131362441;

  public static final int btn_submit = 2131362545;

  public static final int btn_verify_otp = 2131362566;

  public static final int business_number = 2131362584;

  public static final int buttonPanel = 2131362587;

  public static final int button_deregister_device = 2131362592;

  public static final int button_parent = 2131362595;

  public static final int button_start_registration = 2131362601;

  public static final int cafNumber = 2131362607;

  /**
   * cafNumber is 2131362607, this field is 2131362613 and caf_number_kyc is 2131362614: three
   * distinct values. A name that is a prefix of another always sorts first, which is why
   * caf_number comes directly before caf_number_kyc.
   */
  public static final int caf_number = 2131362613;

  public static final int caf_number_kyc = 2131362614;

  public static final int callMeasure = 2131362617;

  public static final int calling_party_number = 2131362618;

  /**
   * camera1 and camera2 hold 2131362620 and 2131362621, and cameraView follows at 2131362625,
   * because digits (48 to 57) sort before every letter.
   */
  public static final int camera1 = 2131362620;

  public static final int camera2 = 2131362621;

  public static final int cameraView = 2131362625;

  public static final int cancel_action = 2131362630;

  public static final int cancel_button = 2131362631;

  public static final int capture = 2131362632;

  public static final int cardView = 2131362646;

  /**
   * cardView (2131362646) and this field (2131362695) are 49 apart. Despite the near-identical
   * spelling, they are separate constants and not aliases.
   */
  public static final int card_view = 2131362695;

  public static final int care_of = 2131362701;

  public static final int carryVelocity = 2131362702;

  /**
   * cbTnc at 2131362724 and checkbox_tnc at 2131362799 are another pair with unrelated values.
   * Only the exact field's number matches, whatever its name looks like.
   */
  public static final int cbTnc = 2131362724;

  public static final int center = 2131362747;

  public static final int centerCrop = 2131362748;

  public static final int centerInside = 2131362749;

  public static final int center_vertical = 2131362751;

  public static final int chain = 2131362753;

  public static final int chain2 = 2131362754;

  public static final int check_Info = 2131362766;

  public static final int checkbox = 2131362768;

  public static final int checkbox_tnc = 2131362799;

  public static final int checked = 2131362801;

  public static final int chip = 2131362804;

  public static final int chip1 = 2131362805;

  public static final int chip2 = 2131362806;

  public static final int chip3 = 2131362807;

  /**
   * chip, chip1, chip2 and chip3 take 2131362804 to 2131362807, and chip_group jumps to
   * 2131362815, skipping seven values.
   */
  public static final int chip_group = 2131362815;

  public static final int chronometer = 2131362819;

  public static final int circleView = 2131362820;

  public static final int circle_center = 2131362821;

  public static final int city = 2131362824;

  public static final int city_et = 2131362829;

  public static final int city_til = 2131362830;

  public static final int clear_text = 2131362847;

  public static final int clockwise = 2131362859;

  public static final int close = 2131362860;

  public static final int closest = 2131362868;

  public static final int cloudy = 2131362869;

  public static final int collapseActionView = 2131362875;

  public static final int compress = 2131362895;

  public static final int confirm_button = 2131362899;

  public static final int connectionPreviousType = 2131362907;

  public static final int consent = 2131362912;

  public static final int constraint = 2131362917;

  /**
   * containerEkycAuth follows this field 16 higher, at 2131362947. The container-prefixed run ends
   * at containerUpcGenerated (2131362995), and content then jumps 36 to 2131363031.
   */
  public static final int container = 2131362931;

  public static final int containerEkycAuth = 2131362947;

  public static final int containerMobileNumber = 2131362963;

  public static final int containerPreviousCircle = 2131362976;

  public static final int containerPreviousOperator = 2131362977;

  public static final int containerPreviousType = 2131362978;

  public static final int containerTNC = 2131362989;

  public static final int containerUpcCode = 2131362994;

  public static final int containerUpcGenerated = 2131362995;

  public static final int content = 2131363031;

  public static final int contentPanel = 2131363036;

  public static final int contiguous = 2131363038;

  public static final int continuousVelocity = 2131363039;

  public static final int coordinator = 2131363042;

  public static final int cos = 2131363069;

  public static final int counterclockwise = 2131363073;

  public static final int countryEt = 2131363074;

  public static final int countryTil = 2131363075;

  public static final int currentStageTv = 2131363087;

  public static final int currentState = 2131363088;

  public static final int custom = 2131363103;

  public static final int customPanel = 2131363104;

  public static final int customerAlternateNumberEt = 2131363108;

  public static final int customerAlternateNumberTil = 2131363109;

  public static final int customerDeclarationContainer = 2131363114;

  public static final int customerDetailsContainer = 2131363115;

  public static final int customerNameExistingEt = 2131363123;

  public static final int customerNameExistingTil = 2131363124;

  public static final int customerNameMasked = 2131363125;

  public static final int customer_additional_details_layout_container = 2131363132;

  public static final int customer_address_details_layout_container = 2131363133;

  public static final int customer_auth_view = 2131363134;

  public static final int customer_image = 2131363136;

  public static final int customer_live_photo = 2131363138;

  public static final int customer_name = 2131363140;

  public static final int customer_name_for_scan = 2131363141;

  public static final int customer_proof_layout_container = 2131363144;

  public static final int cut = 2131363146;

  public static final int dark = 2131363203;

  public static final int dateTimeTv = 2131363221;

  public static final int date_n_time = 2131363223;

  public static final int date_n_time_container = 2131363224;

  public static final int date_of_birth = 2131363225;

  public static final int date_of_birth_et = 2131363226;

  public static final int date_of_birth_til = 2131363227;

  /**
   * date_of_birth, its _et and _til forms and date_of_birth_til_ekyc take the consecutive values
   * 2131363225 to 2131363228. The longer name sorts last because of the prefix rule.
   */
  public static final int date_of_birth_til_ekyc = 2131363228;

  public static final int date_picker_actions = 2131363229;

  public static final int date_time = 2131363232;

  public static final int date_time_kyc = 2131363233;

  public static final int daylight = 2131363235;

  public static final int decelerate = 2131363245;

  public static final int decelerateAndComplete = 2131363246;

  public static final int declaration_customer = 2131363248;

  public static final int declaration_pos = 2131363249;

  public static final int declaration_tv = 2131363250;

  public static final int decor_content_parent = 2131363252;

  public static final int default_activity_button = 2131363268;

  public static final int deltaRelative = 2131363270;

  public static final int description = 2131363277;

  public static final int design_bottom_sheet = 2131363279;

  public static final int design_menu_item_action_area = 2131363280;

  public static final int design_menu_item_action_area_stub = 2131363281;

  public static final int design_menu_item_text = 2131363282;

  public static final int design_navigation_view = 2131363283;

  public static final int detailsCl = 2131363290;

  public static final int detailsLayout = 2131363291;

  public static final int deviceBrand = 2131363295;

  public static final int deviceDefault = 2131363296;

  public static final int deviceModel = 2131363305;

  public static final int deviceSerialNumber = 2131363306;

  public static final int deviceStatus = 2131363307;

  /**
   * deviceBrand (2131363295) and this field (2131363309) are 14 apart. The camel-case and
   * underscore forms of the same words are never the same constant in this table.
   */
  public static final int device_brand = 2131363309;

  public static final int device_model = 2131363313;

  public static final int device_serial_number = 2131363316;

  public static final int device_status = 2131363317;

  public static final int dialog_button = 2131363320;

  public static final int disableHome = 2131363326;

  public static final int disjoint = 2131363339;

  public static final int district = 2131363340;

  public static final int district_et = 2131363346;

  public static final int district_til = 2131363347;

  public static final int divider = 2131363356;

  public static final int divider1 = 2131363357;

  /**
   * divider is 2131363356, divider1 is 2131363357 and this field is 2131363367. divider1 and
   * divider_1 differ only by the underscore but are 10 apart.
   */
  public static final int divider_1 = 2131363367;

  public static final int dkyc = 2131363371;

  public static final int documentType = 2131363384;

  public static final int documentTypeTL = 2131363386;

  /**
   * documentType is 2131363384 and documentTypeTL is 2131363386, while this field is 2131363388.
   * All three are distinct, with single-value holes between them.
   */
  public static final int document_type = 2131363388;

  public static final int dragAnticlockwise = 2131363398;

  public static final int dragClockwise = 2131363399;

  public static final int dragDown = 2131363400;

  public static final int dragEnd = 2131363401;

  public static final int dragLeft = 2131363402;

  public static final int dragRight = 2131363403;

  public static final int dragStart = 2131363404;

  public static final int dragUp = 2131363405;

  public static final int draw3x3 = 2131363406;

  public static final int draw4x4 = 2131363407;

  public static final int drawPhi = 2131363408;

  public static final int dropdown_editable = 2131363410;

  public static final int dropdown_menu = 2131363411;

  public static final int dropdown_noneditable = 2131363412;

  public static final int easeIn = 2131363430;

  public static final int easeInOut = 2131363431;

  public static final int easeOut = 2131363432;

  public static final int east = 2131363433;

  public static final int edit_query = 2131363469;

  public static final int edittext_dropdown_editable = 2131363470;

  public static final int edittext_dropdown_noneditable = 2131363471;

  public static final int ekyc = 2131363475;

  public static final int elastic = 2131363478;

  public static final int email_container = 2131363486;

  public static final int email_id_et = 2131363488;

  public static final int email_id_til = 2131363489;

  public static final int email_otp_view = 2131363490;

  public static final int enable_container = 2131363491;

  public static final int end = 2131363492;

  public static final int endToStart = 2131363495;

  public static final int end_padder = 2131363496;

  public static final int enter_email_id = 2131363503;

  public static final int enter_mobile_number = 2131363504;

  public static final int enter_mobile_number_container = 2131363505;

  public static final int enter_otp = 2131363506;

  public static final int enter_otp_container = 2131363507;

  public static final int error = 2131363508;

  public static final int etCafSearch = 2131363526;

  public static final int etMobileNumber = 2131363550;

  public static final int etPreviousCircle = 2131363586;

  public static final int etPreviousOperatorName = 2131363587;

  public static final int etUPCGeneratedDate = 2131363596;

  public static final int etUPCcode = 2131363597;

  public static final int et_alternate_relation = 2131363660;

  public static final int et_dob_ekyc = 2131363734;

  /**
   * Sits 173 above et_dob_ekyc (2131363734 to 2131363907). It is unrelated to otp_et at 2131365948
   * even though the two names hold the same words in reverse order.
   */
  public static final int et_otp = 2131363907;

  /**
   * The bare existing_count sorts before its suffixed variants because it is their prefix. With
   * them it fills the seven consecutive values 2131364040 to 2131364046.
   */
  public static final int existing_count = 2131364040;

  public static final int existing_count_airtel = 2131364041;

  public static final int existing_count_bsnl = 2131364042;

  public static final int existing_count_idea = 2131364043;

  public static final int existing_count_jio = 2131364044;

  public static final int existing_count_mtnl = 2131364045;

  public static final int existing_count_vodafone = 2131364046;

  public static final int expand_activities_button = 2131364050;

  public static final int expanded_menu = 2131364052;

  public static final int expiryDateEt = 2131364056;

  public static final int expiryDateTil = 2131364057;

  public static final int exposureCorrection = 2131364060;

  public static final int faceAuth = 2131364061;

  public static final int faceCaptureLayout = 2131364062;

  public static final int faceOverlay = 2131364063;

  public static final int faceView = 2131364064;

  public static final int face_cap_layout = 2131364065;

  public static final int fade = 2131364066;

  public static final int familyDetailsDeclarationCheckbox = 2131364069;

  public static final int familyDetailsDeclarationTV = 2131364070;

  public static final int familyDetailsRadioGroup = 2131364071;

  public static final int familyDetailsWrapper = 2131364072;

  public static final int familyIncomeTIET = 2131364074;

  public static final int familyIncomeTIL = 2131364075;

  public static final int familyMemberCon = 2131364077;

  public static final int familyMemberNameTIET = 2131364078;

  public static final int familyMemberNameTIL = 2131364080;

  public static final int father_name = 2131364087;

  public static final int father_name_et = 2131364089;

  public static final int father_name_til = 2131364090;

  public static final int female = 2131364099;

  public static final int fetch_details = 2131364102;

  public static final int fill = 2131364104;

  public static final int filled = 2131364107;

  public static final int finger_cap_layout = 2131364119;

  public static final int fitCenter = 2131364122;

  public static final int fitEnd = 2131364123;

  public static final int fitStart = 2131364124;

  public static final int fitXY = 2131364126;

  public static final int fixed = 2131364127;

  public static final int fl_plugin_icon = 2131364134;

  public static final int flashIcon = 2131364136;

  public static final int flashIconButton = 2131364137;

  public static final int flip = 2131364140;

  public static final int floating = 2131364141;

  public static final int fluorescent = 2131364142;

  public static final int fnfnt_container = 2131364144;

  public static final int focusMarkerContainer = 2131364145;

  public static final int focusMarkerFill = 2131364146;

  public static final int forever = 2131364150;

  public static final int form_container = 2131364179;

  public static final int fragment_container_view_tag = 2131364194;

  public static final int front = 2131364221;

  public static final int frontPic = 2131364222;

  public static final int front_image = 2131364223;

  public static final int front_side_title = 2131364224;

  public static final int frost = 2131364227;

  public static final int full_name_et = 2131364228;

  public static final int full_name_til = 2131364229;

  public static final int fullscreen_header = 2131364230;

  public static final int gender = 2131364234;

  public static final int gender_et = 2131364237;

  public static final int gender_til = 2131364238;

  public static final int ghost_view = 2131364240;

  public static final int ghost_view_holder = 2131364241;

  public static final int give_us_a_review_landmine_button = 2131364242;

  public static final int give_us_a_review_landmine_main_layout = 2131364243;

  public static final int give_us_a_review_landmine_text_1 = 2131364244;

  public static final int give_us_a_review_landmine_text_2 = 2131364245;

  public static final int glSurface = 2131364246;

  /**
   * glSurface (2131364246) comes just before this field (2131364247) because 'S' (83) is below '_'
   * (95). The two are adjacent but distinct values.
   */
  public static final int gl_surface_view = 2131364247;

  public static final int glide_custom_view_target_tag = 2131364248;

  public static final int gone = 2131364249;

  public static final int graduallyTextView = 2131364251;

  public static final int graphicOverlay = 2131364256;

  public static final int group_divider = 2131364266;

  public static final int group_repush = 2131364275;

  public static final int grpDetectDevice = 2131364294;

  public static final int grpdeviceInfo = 2131364321;

  public static final int guideline = 2131364334;

  public static final int h263 = 2131364335;

  /**
   * h263 and h264 are consecutive at 2131364335 and 2131364336, ordered by their last digit alone.
   */
  public static final int h264 = 2131364336;

  public static final int header = 2131364347;

  public static final int header_title = 2131364363;

  public static final int headingFamilyDetails = 2131364364;

  public static final int home = 2131364382;

  public static final int homeAsUp = 2131364384;

  /**
   * home is 2131364382, homeAsUp is 2131364384 and this field is 2131364398. The camel-case
   * extension sorts ahead of the underscore one, and a 14-value hole separates them.
   */
  public static final int home_container = 2131364398;

  public static final int home_container_cocp = 2131364399;

  public static final int home_number = 2131364401;

  public static final int honorRequest = 2131364448;

  public static final int horizontal = 2131364449;

  public static final int horizontal_only = 2131364451;

  public static final int house_name_et = 2131364455;

  public static final int house_name_til = 2131364456;

  public static final int house_no = 2131364457;

  public static final int icon = 2131364476;

  public static final int icon_group = 2131364477;

  public static final int icon_only = 2131364478;

  public static final int identity_proof = 2131364487;

  public static final int ifRoom = 2131364488;

  public static final int ignore = 2131364490;

  public static final int ignoreRequest = 2131364491;

  public static final int image = 2131364511;

  public static final int imageView = 2131364514;

  public static final int imageView_container = 2131364517;

  public static final int image_container = 2131364522;

  public static final int imgStatus = 2131364548;

  public static final int imgThumb = 2131364549;

  public static final int immediateStop = 2131364627;

  public static final int incandescent = 2131364645;

  public static final int included = 2131364656;

  public static final int incomeDetailsView = 2131364658;

  public static final int indicator = 2131364661;

  public static final int individualIncomeTIET = 2131364670;

  public static final int individualIncomeTIL = 2131364671;

  public static final int info = 2131364675;

  public static final int invisible = 2131364885;

  public static final int inward = 2131364888;

  public static final int isOtherConnectionsTV = 2131364890;

  public static final int is_confirmed = 2131364891;

  public static final int is_same = 2131364892;

  public static final int is_same_pod = 2131364893;

  public static final int issueAuthorityEt = 2131364895;

  public static final int issueAuthorityTil = 2131364896;

  public static final int issueDateEt = 2131364897;

  public static final int issueDateTil = 2131364898;

  public static final int issuePlaceEt = 2131364899;

  public static final int issuePlaceTil = 2131364900;

  public static final int issuing_authority = 2131364902;

  public static final int italic = 2131364903;

  public static final int item_filter_type = 2131364914;

  public static final int item_touch_helper_previous_elevation = 2131364961;

  public static final int iv_bmd_success = 2131365004;

  public static final int iv_cross = 2131365010;

  public static final int iv_ekyc_plugin_bg = 2131365022;

  public static final int iv_ekyc_plugin_selected = 2131365023;

  public static final int iv_face_capture = 2131365024;

  public static final int iv_face_capture_success = 2131365025;

  public static final int iv_thumb_icon = 2131365063;

  public static final int jumpToEnd = 2131365074;

  public static final int jumpToStart = 2131365075;

  public static final int key = 2131365076;

  public static final int labelCustomerInfo = 2131365112;

  public static final int labelDescription = 2131365113;

  public static final int labelHeader = 2131365128;

  public static final int labelLiveImage = 2131365132;

  public static final int labelPoi = 2131365163;

  public static final int labelPwd = 2131365167;

  public static final int label_customer_declaration = 2131365187;

  public static final int labeled = 2131365195;

  public static final int landmark = 2131365200;

  public static final int landmark_et = 2131365205;

  public static final int landmark_til = 2131365206;

  public static final int lapu_number = 2131365207;

  public static final int lat_long = 2131365216;

  public static final int layout = 2131365233;

  public static final int left = 2131365268;

  public static final int leftToRight = 2131365269;

  public static final int light = 2131365275;

  public static final int line1 = 2131365281;

  public static final int line3 = 2131365283;

  public static final int linear = 2131365294;

  public static final int listMode = 2131365304;

  public static final int list_item = 2131365311;

  public static final int livePhotoUploadView = 2131365318;

  public static final int livePhotoView = 2131365319;

  public static final int live_photo_view = 2131365320;

  /**
   * Jumps 256 above live_photo_view (2131365320 to 2131365576), one of the largest steps in the
   * table.
   */
  public static final int loader = 2131365576;

  public static final int loader_layout = 2131365577;

  public static final int local_address = 2131365603;

  public static final int locality = 2131365604;

  public static final int locality_et = 2131365611;

  public static final int locality_til = 2131365612;

  public static final int lyt_thumb_plugin_view = 2131365647;

  public static final int main_container = 2131365650;

  public static final int male = 2131365654;

  public static final int masked = 2131365657;

  public static final int match_constraint = 2131365658;

  public static final int match_parent = 2131365659;

  /**
   * Opens a run of 19 consecutive values, 2131365660 to 2131365678, through material_value_index.
   * No number in that span is skipped.
   */
  public static final int material_clock_display = 2131365660;

  public static final int material_clock_face = 2131365661;

  public static final int material_clock_hand = 2131365662;

  public static final int material_clock_period_am_button = 2131365663;

  public static final int material_clock_period_pm_button = 2131365664;

  public static final int material_clock_period_toggle = 2131365665;

  public static final int material_hour_text_input = 2131365666;

  public static final int material_hour_tv = 2131365667;

  public static final int material_label = 2131365668;

  public static final int material_minute_text_input = 2131365669;

  public static final int material_minute_tv = 2131365670;

  public static final int material_textinput_timepicker = 2131365671;

  public static final int material_timepicker_cancel_button = 2131365672;

  public static final int material_timepicker_container = 2131365673;

  public static final int material_timepicker_edit_text = 2131365674;

  public static final int material_timepicker_mode_button = 2131365675;

  public static final int material_timepicker_ok_button = 2131365676;

  public static final int material_timepicker_view = 2131365677;

  public static final int material_value_index = 2131365678;

  public static final int matrix = 2131365681;

  public static final int media_actions = 2131365708;

  public static final int message = 2131365720;

  public static final int middle = 2131365730;

  public static final int mini = 2131365731;

  public static final int mnpView = 2131365734;

  public static final int mobileNumber = 2131365738;

  public static final int mobileNumberTl = 2131365741;

  public static final int modeHeader = 2131365748;

  public static final int mode_selection = 2131365749;

  public static final int mono = 2131365753;

  public static final int month_grid = 2131365754;

  public static final int month_navigation_bar = 2131365755;

  public static final int month_navigation_fragment_toggle = 2131365756;

  public static final int month_navigation_next = 2131365757;

  public static final int month_navigation_previous = 2131365758;

  public static final int month_title = 2131365761;

  public static final int motion_base = 2131365769;

  /**
   * Starts an unbroken run of 23 mtrl_ values, from 2131365774 to mtrl_view_tag_bottom_padding at
   * 2131365796. mtv_toolbar continues it at 2131365797.
   */
  public static final int mtrl_anchor_parent = 2131365774;

  public static final int mtrl_calendar_day_selector_frame = 2131365775;

  public static final int mtrl_calendar_days_of_week = 2131365776;

  public static final int mtrl_calendar_frame = 2131365777;

  public static final int mtrl_calendar_main_pane = 2131365778;

  public static final int mtrl_calendar_months = 2131365779;

  public static final int mtrl_calendar_selection_frame = 2131365780;

  public static final int mtrl_calendar_text_input_frame = 2131365781;

  public static final int mtrl_calendar_year_selector_frame = 2131365782;

  public static final int mtrl_card_checked_layer_id = 2131365783;

  public static final int mtrl_child_content_container = 2131365784;

  public static final int mtrl_internal_children_alpha_tag = 2131365785;

  public static final int mtrl_motion_snapshot_view = 2131365786;

  public static final int mtrl_picker_fullscreen = 2131365787;

  public static final int mtrl_picker_header = 2131365788;

  public static final int mtrl_picker_header_selection_text = 2131365789;

  public static final int mtrl_picker_header_title_and_selection = 2131365790;

  public static final int mtrl_picker_header_toggle = 2131365791;

  public static final int mtrl_picker_text_input_date = 2131365792;

  public static final int mtrl_picker_text_input_range_end = 2131365793;

  public static final int mtrl_picker_text_input_range_start = 2131365794;

  public static final int mtrl_picker_title_text = 2131365795;

  public static final int mtrl_view_tag_bottom_padding = 2131365796;

  public static final int mtv_toolbar = 2131365797;

  /**
   * multiply at 2131365800 sits 3 above mtv_toolbar (2131365797). "mtv" sorts before "mul" because
   * 't' comes before 'u'.
   */
  public static final int multiply = 2131365800;

  public static final int nationalityEt = 2131365812;

  public static final int nationalityTil = 2131365813;

  public static final int navigation_bar_item_active_indicator_view = 2131365817;

  public static final int navigation_bar_item_icon_container = 2131365818;

  public static final int navigation_bar_item_icon_view = 2131365819;

  public static final int navigation_bar_item_labels_group = 2131365820;

  public static final int navigation_bar_item_large_label_view = 2131365821;

  public static final int navigation_bar_item_small_label_view = 2131365822;

  public static final int navigation_header_container = 2131365823;

  public static final int never = 2131365833;

  public static final int neverCompleteToEnd = 2131365834;

  public static final int neverCompleteToStart = 2131365835;

  public static final int newfacelayout = 2131365844;

  public static final int noRb = 2131365855;

  public static final int noState = 2131365857;

  /**
   * noRb is 2131365855, this field is 2131365859 and radioNo is 2131366328. Three similarly named
   * constants with three different values.
   */
  public static final int no_radioBtn = 2131365859;

  public static final int none = 2131365865;

  public static final int normal = 2131365867;

  public static final int north = 2131365869;

  public static final int note = 2131365870;

  public static final int notification_background = 2131365876;

  public static final int notification_main_column = 2131365877;

  public static final int notification_main_column_container = 2131365878;

  public static final int number_details_header_tv = 2131365887;

  public static final int number_details_layout = 2131365888;

  public static final int off = 2131365891;

  public static final int on = 2131365908;

  public static final int onboarding_inprogress_layout = 2131365910;

  public static final int operatorTIET = 2131365916;

  public static final int operatorTIL = 2131365917;

  public static final int otp = 2131365942;

  public static final int otpTl = 2131365946;

  public static final int otp_et = 2131365948;

  /**
   * otp, otpTl, otp_et and this field hold 2131365942, 2131365946, 2131365948 and 2131365949.
   * til_otp, elsewhere, holds 2131367745, so word order in a name matters as much as spelling.
   */
  public static final int otp_til = 2131365949;

  public static final int outline = 2131365964;

  public static final int outward = 2131365967;

  public static final int overshoot = 2131365969;

  /**
   * Precedes packed (2131365971) by one value because '_' (95) sorts below 'a' (97).
   */
  public static final int p_mouse = 2131365970;

  public static final int packed = 2131365971;

  public static final int parallax = 2131365997;

  public static final int parent = 2131365998;

  public static final int parentPanel = 2131366006;

  public static final int parentRelative = 2131366007;

  public static final int parent_matrix = 2131366010;

  public static final int password_toggle = 2131366019;

  public static final int path = 2131366020;

  public static final int pathRelative = 2131366021;

  public static final int percent = 2131366075;

  public static final int permanent_address = 2131366082;

  public static final int personal_details = 2131366083;

  public static final int phoneNumberTIET = 2131366085;

  public static final int phoneNumberTIL = 2131366087;

  public static final int photoIv = 2131366089;

  public static final int photoProgressbar = 2131366090;

  public static final int picture = 2131366092;

  public static final int pin = 2131366093;

  public static final int pin_code = 2131366102;

  public static final int pin_code_et = 2131366103;

  public static final int pin_code_til = 2131366104;

  public static final int poa_view = 2131366145;

  public static final int poi_view = 2131366168;

  public static final int posDeclarationContainer = 2131366173;

  public static final int posImage = 2131366175;

  public static final int posNotVerified = 2131366176;

  public static final int pos_decl = 2131366186;

  public static final int pos_title = 2131366192;

  public static final int position = 2131366193;

  public static final int postLayout = 2131366195;

  public static final int preview = 2131366229;

  public static final int proceedButton = 2131366245;

  public static final int profession = 2131366254;

  public static final int progressBar = 2131366259;

  public static final int progressBar1 = 2131366260;

  public static final int progress_bar = 2131366265;

  public static final int progress_circular = 2131366267;

  /**
   * progressBar is 2131366259, progressBar1 is 2131366260, progress_bar is 2131366265 and
   * progress_circular is 2131366267, ending with this field at 2131366269. Each is its own
   * constant.
   */
  public static final int progress_horizontal = 2131366269;

  public static final int proofNumberEt = 2131366275;

  public static final int proofNumberTil = 2131366276;

  public static final int proofTypeEt = 2131366277;

  public static final int proofTypeTil = 2131366278;

  public static final int proof_expiry_date = 2131366279;

  public static final int proof_image_back = 2131366280;

  public static final int proof_image_front = 2131366281;

  public static final int proof_image_number = 2131366282;

  public static final int proof_image_number_container = 2131366283;

  public static final int proof_image_type = 2131366284;

  public static final int proof_image_type_container = 2131366285;

  public static final int proof_issued_date = 2131366286;

  public static final int proof_issued_location = 2131366287;

  public static final int pwdRg = 2131366290;

  public static final int pwd_doc_type = 2131366292;

  public static final int pwd_doc_type_container = 2131366293;

  public static final int pwd_doc_type_et = 2131366294;

  public static final int pwd_no = 2131366295;

  public static final int pwd_proof_image_back = 2131366296;

  public static final int pwd_proof_image_front = 2131366297;

  public static final int pwd_view = 2131366298;

  public static final int pwd_yes = 2131366299;

  /**
   * This field holds 2131366300 and pwd_proof_image_back holds 2131366296. The names differ by one
   * letter, the values by 4.
   */
  public static final int pws_proof_image_back = 2131366300;

  public static final int quePwdTv = 2131366306;

  public static final int radio = 2131366310;

  public static final int radioNo = 2131366328;

  public static final int radioYes = 2131366329;

  public static final int radio_group = 2131366338;

  public static final int rbCheckBox = 2131366355;

  public static final int reasonForTakingMultipleConnectionsTIET = 2131366445;

  public static final int reasonForTakingMultipleConnectionsTIL = 2131366446;

  public static final int recreation_reasons = 2131366464;

  public static final int rectangles = 2131366466;

  public static final int refereePOA = 2131366491;

  public static final int refereePOI = 2131366492;

  public static final int referee_city = 2131366494;

  public static final int referee_container = 2131366495;

  public static final int referee_district = 2131366496;

  public static final int referee_house_no = 2131366497;

  public static final int referee_landmark = 2131366502;

  public static final int referee_locality = 2131366503;

  public static final int referee_mobile_number = 2131366504;

  public static final int referee_mobile_number_1 = 2131366505;

  /**
   * referee_mobile_number, _1 and _2 take the consecutive values 2131366504, 2131366505 and
   * 2131366506. The unsuffixed name comes first as the shared prefix.
   */
  public static final int referee_mobile_number_2 = 2131366506;

  public static final int referee_name = 2131366507;

  public static final int referee_pin_code = 2131366508;

  public static final int referee_state = 2131366513;

  public static final int referee_street_name = 2131366514;

  public static final int reference_code = 2131366515;

  public static final int reference_code_container = 2131366516;

  public static final int register_device_vi = 2131366545;

  public static final int reject = 2131366548;

  public static final int relationShipTIET = 2131366553;

  public static final int relationShipTIL = 2131366554;

  public static final int remarksTv = 2131366569;

  public static final int removeMember = 2131366570;

  public static final int resendOtp = 2131366582;

  public static final int reverify_sim = 2131366594;

  public static final int reverseSawtooth = 2131366596;

  public static final int rg_pwd = 2131366622;

  public static final int right = 2131366626;

  public static final int rightToLeft = 2131366627;

  public static final int right_icon = 2131366628;

  public static final int right_side = 2131366630;

  public static final int rlLoaderBackground = 2131366640;

  public static final int rl_pwd_document = 2131366715;

  public static final int rounded = 2131366735;

  public static final int row_index_key = 2131366737;

  public static final int rvInboxList = 2131366804;

  public static final int same_as_poa_tv = 2131366868;

  public static final int save_non_transition_alpha = 2131366873;

  public static final int save_overlay_view = 2131366874;

  public static final int sawtooth = 2131366876;

  public static final int scale = 2131366877;

  public static final int screen = 2131366881;

  public static final int scrollIndicatorDown = 2131366883;

  public static final int scrollIndicatorUp = 2131366884;

  public static final int scrollView = 2131366885;

  public static final int scroll_view = 2131366894;

  /**
   * scrollView is 2131366885, scroll_view is 2131366894 and this field is 2131366896. The
   * underscore form sorts before "scrollable" because '_' (95) is below 'a' (97).
   */
  public static final int scrollable = 2131366896;

  public static final int searchView = 2131366907;

  public static final int search_badge = 2131366909;

  public static final int search_bar = 2131366910;

  public static final int search_button = 2131366912;

  public static final int search_close_btn = 2131366913;

  public static final int search_edit_frame = 2131366918;

  public static final int search_go_btn = 2131366919;

  public static final int search_mag_icon = 2131366920;

  public static final int search_plate = 2131366921;

  public static final int search_src_text = 2131366922;

  public static final int search_voice_btn = 2131366924;

  public static final int select_country = 2131366939;

  public static final int select_country_container = 2131366940;

  public static final int select_dialog_listview = 2131366941;

  public static final int select_language = 2131366942;

  public static final int select_language_container = 2131366943;

  public static final int select_nationality = 2131366944;

  public static final int select_nationality_container = 2131366945;

  public static final int select_type = 2131366950;

  public static final int selected = 2131366951;

  public static final int selectionMode = 2131366958;

  public static final int selection_type = 2131366959;

  public static final int selection_type_header = 2131366960;

  public static final int send_otp = 2131366969;

  public static final int sharedValueSet = 2131367053;

  public static final int sharedValueUnset = 2131367054;

  public static final int shortcut = 2131367057;

  public static final int showCustom = 2131367058;

  public static final int showHome = 2131367059;

  public static final int showTitle = 2131367061;

  public static final int showimage = 2131367063;

  public static final int sim_no_et = 2131367074;

  public static final int sim_no_til = 2131367075;

  public static final int sim_scanner_btn = 2131367076;

  public static final int sin = 2131367090;

  public static final int skipped = 2131367093;

  public static final int slide = 2131367094;

  public static final int snackbar_action = 2131367103;

  public static final int snackbar_text = 2131367104;

  public static final int south = 2131367110;

  public static final int spacer = 2131367134;

  public static final int special_effects_controller_view_tag = 2131367135;

  public static final int spirit_level = 2131367215;

  public static final int spline = 2131367216;

  public static final int split_action_bar = 2131367217;

  public static final int spread = 2131367222;

  public static final int spread_inside = 2131367223;

  public static final int spring = 2131367224;

  public static final int square = 2131367225;

  public static final int src_atop = 2131367226;

  public static final int src_in = 2131367227;

  public static final int src_over = 2131367228;

  public static final int standard = 2131367232;

  public static final int start = 2131367233;

  public static final int startHorizontal = 2131367236;

  public static final int startRegistration = 2131367237;

  public static final int startToEnd = 2131367238;

  public static final int startVertical = 2131367239;

  public static final int state = 2131367240;

  public static final int state_et = 2131367245;

  public static final int state_til = 2131367246;

  public static final int staticLayout = 2131367248;

  public static final int staticPostLayout = 2131367249;

  public static final int status = 2131367250;

  public static final int statusTv = 2131367257;

  public static final int status_bar_latest_event_content = 2131367258;

  public static final int status_container = 2131367259;

  public static final int stereo = 2131367263;

  public static final int stop = 2131367264;

  public static final int street_name = 2131367272;

  public static final int street_name_et = 2131367273;

  public static final int street_name_til = 2131367274;

  public static final int stretch = 2131367275;

  public static final int sub_container = 2131367287;

  public static final int submenuarrow = 2131367288;

  public static final int submitButton = 2131367291;

  public static final int submit_area = 2131367293;

  public static final int submit_form = 2131367294;

  public static final int surface = 2131367302;

  public static final int surface_view = 2131367303;

  /**
   * surface, surface_view and this field are consecutive at 2131367302 to 2131367304, each longer
   * name following its prefix.
   */
  public static final int surface_view_root = 2131367304;

  public static final int swipeRefresh = 2131367311;

  public static final int tabMode = 2131367323;

  public static final int tag_accessibility_actions = 2131367331;

  public static final int tag_accessibility_clickable_spans = 2131367332;

  public static final int tag_accessibility_heading = 2131367333;

  public static final int tag_accessibility_pane_title = 2131367334;

  public static final int tag_on_apply_window_listener = 2131367335;

  public static final int tag_on_receive_content_listener = 2131367336;

  public static final int tag_on_receive_content_mime_types = 2131367337;

  public static final int tag_screen_reader_focusable = 2131367338;

  public static final int tag_state_description = 2131367339;

  public static final int tag_transition_group = 2131367340;

  public static final int tag_unhandled_key_event_manager = 2131367341;

  public static final int tag_unhandled_key_listeners = 2131367342;

  /**
   * Closes an unbroken run of 13 tag_ values, 2131367331 to 2131367343. takePicture continues
   * directly at 2131367344.
   */
  public static final int tag_window_insets_animation_callback = 2131367343;

  public static final int takePicture = 2131367344;

  public static final int tap_to_scan = 2131367345;

  public static final int tap_to_scan_face = 2131367346;

  public static final int tap_to_scan_face_title = 2131367347;

  public static final int tap_to_scan_layout = 2131367348;

  public static final int tap_to_scan_title = 2131367349;

  public static final int test_checkbox_android_button_tint = 2131367367;

  public static final int test_checkbox_app_button_tint = 2131367368;

  public static final int test_radiobutton_android_button_tint = 2131367369;

  public static final int test_radiobutton_app_button_tint = 2131367370;

  public static final int text = 2131367371;

  public static final int text2 = 2131367373;

  public static final int textSpacerNoButtons = 2131367383;

  public static final int textSpacerNoTitle = 2131367384;

  public static final int textView = 2131367388;

  /**
   * Sits 69 above textView (2131367388 to 2131367457). The textinput_ names come after all
   * text_input_ names, from 2131367504, because '_' (95) sorts below 'i' (105).
   */
  public static final int text_input_end_icon = 2131367457;

  public static final int text_input_error_icon = 2131367458;

  public static final int text_input_start_icon = 2131367481;

  public static final int textinput_counter = 2131367504;

  public static final int textinput_error = 2131367505;

  public static final int textinput_helper_text = 2131367506;

  public static final int textinput_placeholder = 2131367507;

  public static final int textinput_prefix_text = 2131367508;

  public static final int textinput_suffix_text = 2131367510;

  public static final int texture = 2131367511;

  public static final int texture_view = 2131367512;

  public static final int tilCustomerNumber = 2131367590;

  public static final int tilSearch = 2131367669;

  public static final int til_otp = 2131367745;

  public static final int time = 2131367776;

  /**
   * tvTitle at 2131368228 and tv_title at 2131369219 are 991 apart from each other and unrelated
   * to this field's 2131367777.
   */
  public static final int title = 2131367777;

  public static final int titleConsent = 2131367780;

  public static final int titleDividerNoCustom = 2131367781;

  public static final int titleThumb = 2131367783;

  public static final int title_poi_poa = 2131367788;

  public static final int title_template = 2131367791;

  public static final int top = 2131367822;

  public static final int topLayout = 2131367825;

  public static final int topPanel = 2131367826;

  public static final int topText = 2131367827;

  public static final int torch = 2131367830;

  public static final int touch_outside = 2131367835;

  public static final int transgender = 2131367869;

  public static final int transition_current_scene = 2131367872;

  public static final int transition_layout_save = 2131367873;

  public static final int transition_position = 2131367874;

  public static final int transition_scene_layoutid_cache = 2131367875;

  public static final int transition_transform = 2131367876;

  public static final int triangle = 2131367878;

  public static final int tvAllocationNumberNumber = 2131367902;

  public static final int tvCreatedDate = 2131367959;

  public static final int tvCustomerName = 2131367962;

  public static final int tvDescription = 2131367971;

  public static final int tvHeader = 2131368018;

  public static final int tvKycMode = 2131368037;

  public static final int tvMobileNumber = 2131368087;

  public static final int tvPlanDetails = 2131368149;

  public static final int tvPosPhoto = 2131368155;

  public static final int tvProgressDesc = 2131368168;

  public static final int tvRejectReason = 2131368179;

  public static final int tvRejectReasonTitle = 2131368180;

  public static final int tvStatus = 2131368215;

  public static final int tvTitle = 2131368228;

  public static final int tvTncText = 2131368230;

  /**
   * Jumps 179 above tvTncText (2131368230 to 2131368409). Every camel-case "tv" name sorts before
   * every "tv_" name.
   */
  public static final int tv_caf_no = 2131368409;

  public static final int tv_consent = 2131368452;

  public static final int tv_customer_name = 2131368476;

  public static final int tv_display_message = 2131368552;

  public static final int tv_header = 2131368751;

  public static final int tv_mobile_number = 2131368860;

  public static final int tv_or = 2131368996;

  public static final int tv_otp_label = 2131369001;

  public static final int tv_pdw = 2131369024;

  public static final int tv_plugin_header = 2131369037;

  public static final int tv_plugin_subheader = 2131369038;

  public static final int tv_pwd_proof = 2131369056;

  public static final int tv_report_issue = 2131369085;

  public static final int tv_resend_otp = 2131369086;

  public static final int tv_retailer_name = 2131369122;

  public static final int tv_retailer_name_input = 2131369123;

  public static final int tv_return_home = 2131369126;

  public static final int tv_subheader = 2131369193;

  public static final int tv_success_msg = 2131369199;

  public static final int tv_thumb_header = 2131369216;

  public static final int tv_thumb_subheader = 2131369217;

  public static final int tv_title = 2131369219;

  public static final int tv_toolbar_title = 2131369229;

  public static final int tv_upc_code = 2131369255;

  public static final int tv_view_logs = 2131369302;

  public static final int tv_warning = 2131369312;

  /**
   * Jumps 257 above tv_warning (2131369312 to 2131369569), the widest single step in the table.
   */
  public static final int type_of_customer = 2131369569;

  public static final int uid_token = 2131369572;

  public static final int uid_token_container = 2131369573;

  public static final int unchecked = 2131369575;

  public static final int uniform = 2131369576;

  public static final int unlabeled = 2131369577;

  public static final int up = 2131369579;

  public static final int upc_code_image = 2131369581;

  public static final int upc_code_photo_container = 2131369582;

  public static final int uploadPoiTv = 2131369595;

  public static final int upload_title = 2131369598;

  public static final int useLogo = 2131369604;

  public static final int v_divider = 2131369610;

  public static final int v_separator = 2131369612;

  public static final int value = 2131369617;

  public static final int verify = 2131369623;

  public static final int verify_agent = 2131369626;

  public static final int verify_msisdn_card_view = 2131369627;

  public static final int verify_otp = 2131369628;

  public static final int verify_pos_layout = 2131369629;

  public static final int vertical = 2131369631;

  public static final int vertical_only = 2131369634;

  public static final int video = 2131369635;

  public static final int view_offset_helper = 2131369670;

  public static final int view_transition = 2131369677;

  public static final int view_tree_lifecycle_owner = 2131369678;

  public static final int view_tree_on_back_pressed_dispatcher_owner = 2131369679;

  public static final int view_tree_saved_state_registry_owner = 2131369680;

  /**
   * Ends a run of four consecutive view_tree_ values, 2131369678 to 2131369681. viewpager follows
   * at 2131369683 because '_' sorts before 'p'.
   */
  public static final int view_tree_view_model_store_owner = 2131369681;

  public static final int viewpager = 2131369683;

  public static final int visa_expiry_date = 2131369697;

  public static final int visa_image_back = 2131369698;

  public static final int visa_image_front = 2131369699;

  public static final int visa_number = 2131369700;

  public static final int visa_type = 2131369701;

  public static final int visible = 2131369702;

  public static final int visible_removing_fragment_view_tag = 2131369709;

  public static final int watermark_pcode = 2131369718;

  public static final int west = 2131369727;

  public static final int white_bg = 2131369733;

  public static final int wide = 2131369734;

  public static final int withText = 2131369736;

  public static final int withinBounds = 2131369737;

  public static final int wrap = 2131369738;

  public static final int wrap_content = 2131369739;

  public static final int wrap_content_constrained = 2131369740;

  public static final int x_left = 2131369743;

  public static final int x_right = 2131369744;

  public static final int yesRb = 2131369754;

  /**
   * yesRb (2131369754) and this field (2131369755) are adjacent values, while radioYes is far away
   * at 2131366329. None of the three is interchangeable with another.
   */
  public static final int yes_radioBtn = 2131369755;

  public static final int zero_corner_chip = 2131369757;

  /**
   * Highest value in the table. Because values strictly rise through the listing, a number can be
   * traced back to its field by searching the listing in order.
   */
  public static final int zoom = 2131369758;
}
