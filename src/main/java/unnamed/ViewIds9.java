/*
 * Holds a fixed table of named int identifiers and nothing else: there are no methods, no instance
 * state, and nothing in this class reads any of its fields. Two kinds of field sit side by side.
 * Fields given a literal in their declaration are compile-time constants, which javac copies into
 * every class that reads them. Blank finals get their value in the static block at the bottom, so
 * callers read them at run time, and the first such read runs that block. Only the first kind can
 * be used where Java demands a constant expression, such as case labels or annotation values.
 */
package unnamed;

/**
 * Declared final with no constructor of its own, so Java supplies a public no-argument one; an
 * instance can be created but holds nothing, because every field is static. Every field is public
 * static final int, so callers read values straight from the class and nothing can change them
 * once class initialization has finished.
 */
public final class ViewIds9 {

    /**
     * Initialised with a literal, which makes it a constant variable: a class that reads
     * ViewIds9.ALT gets 2131361792 baked into its own bytecode and does not trigger initialization
     * of this class. If the number here changes, classes already compiled against it keep the old
     * value until they are recompiled too.
     */
    public static final int ALT = 2131361792;

    /**
     * Two above ALT (2131361794 against 2131361792), so the values in this list are not contiguous
     * and no value can be found by adding one to its neighbour's.
     */
    public static final int BOTTOM_END = 2131361794;

    public static final int BOTTOM_START = 2131361795;

    public static final int CTRL = 2131361796;

    /**
     * Blank final: it has no initializer here, and the static block assigns it 2131361799. By
     * value it sits between CTRL (2131361796) and FUNCTION (2131361800), but it is not a constant
     * expression, so it cannot be a case label or annotation value while those two can. Reading it
     * from another class initializes ViewIds9 first.
     */
    public static final int CustomerDeclarationCustomView;

    public static final int FUNCTION = 2131361800;

    public static final int META = 2131361803;

    public static final int NO_DEBUG = 2131361804;

    /**
     * NO_DEBUG is 2131361804 and this field is 2131361817, thirteen apart, while SHIFT follows by
     * exactly one; the spacing between neighbouring values varies.
     */
    public static final int Roboto = 2131361817;

    public static final int SHIFT = 2131361818;

    public static final int SHOW_ALL = 2131361819;

    public static final int SHOW_PATH = 2131361820;

    public static final int SHOW_PROGRESS = 2131361821;

    public static final int SYM = 2131361822;

    public static final int TOP_END = 2131361825;

    public static final int TOP_START = 2131361826;

    /**
     * First field whose name starts with a lowercase letter. ALT through TOP_START, all
     * capitalised, hold the lower values 2131361792 to 2131361826, and this field starts the
     * lowercase names at 2131361838.
     */
    public static final int accelerate = 2131361838;

    public static final int accept = 2131361839;

    /**
     * 2131361841, two above accept (2131361839). The reject pair later in the table, reject
     * 2131366548 and rejectBtn 2131366549, uses the same plain-then-Btn naming but with a spacing
     * of one.
     */
    public static final int acceptBtn = 2131361841;

    public static final int accessibility_action_clickable_span = 2131361843;

    /**
     * The 32 accessibility_custom_action fields take the consecutive values 2131361844 through
     * 2131361875, but in the string order of their names, not the numeric order of their suffixes.
     * _0 is 844 and _1 is 845, then _10 through _19 take 846 to 855, and only then does _2 take
     * 856. A value therefore cannot be computed as base plus suffix; finding one by index needs a
     * lookup table.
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
     * Worked case of the suffix ordering: _2 is 2131361856, twelve above _0, because _10 to _19
     * were numbered before it. Base plus 2 would give 2131361846, which is _10.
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

    public static final int accessibility_custom_action_3 = 2131361867;

    public static final int accessibility_custom_action_30 = 2131361868;

    public static final int accessibility_custom_action_31 = 2131361869;

    public static final int accessibility_custom_action_4 = 2131361870;

    public static final int accessibility_custom_action_5 = 2131361871;

    public static final int accessibility_custom_action_6 = 2131361872;

    public static final int accessibility_custom_action_7 = 2131361873;

    public static final int accessibility_custom_action_8 = 2131361874;

    /**
     * Closes the run at 2131361875. Since 875 - 844 + 1 = 32, which matches the suffixes 0 to 31,
     * the run has no gap and no value is shared inside it.
     */
    public static final int accessibility_custom_action_9 = 2131361875;

    /**
     * action0 through action_mode_close_button run consecutively from 2131361885 to 2131361904;
     * action_text then skips one and lands on 2131361906.
     */
    public static final int action0 = 2131361885;

    public static final int actionDown = 2131361886;

    public static final int actionDownUp = 2131361887;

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

    public static final int action_text = 2131361906;

    public static final int actions = 2131361907;

    public static final int activity_chooser_view_content = 2131361915;

    public static final int add = 2131361917;

    /**
     * Assigned 2131361919 in the static block, two above the literal add (2131361917). Because
     * only add is a compile-time constant, a switch can list add as a case but not this field.
     */
    public static final int addFamilyMemberTV;

    public static final int adjust_height = 2131361967;

    public static final int adjust_width = 2131361968;

    public static final int agent_name = 2131361977;

    public static final int alertTitle = 2131361984;

    public static final int aligned = 2131361985;

    public static final int all = 2131361986;

    public static final int allStates = 2131361987;

    public static final int alternate_number_layout = 2131362009;

    /**
     * alternate_number_relation_note and the _type_container below it get 2131362011 and
     * 2131362012 from the static block. alternate_number_layout above them has the literal
     * 2131362009, so of the three only the layout id is a compile-time constant.
     */
    public static final int alternate_number_relation_note;

    public static final int alternate_number_relation_type_container;

    public static final int always = 2131362015;

    public static final int animateToEnd = 2131362021;

    public static final int animateToStart = 2131362022;

    public static final int animationAgentIv = 2131362023;

    public static final int antiClockwise = 2131362025;

    public static final int anticipate = 2131362026;

    public static final int apb_relativelayout = 2131362029;

    /**
     * Static-block value 2131362036, one below the literal arc. It differs from acceptBtn's
     * 2131361841, so similar button names do not share an id.
     */
    public static final int approvebtn;

    public static final int arc = 2131362037;

    public static final int asConfigured = 2131362045;

    public static final int async = 2131362046;

    public static final int auto = 2131362058;

    public static final int autoComplete = 2131362059;

    public static final int autoCompleteToEnd = 2131362061;

    public static final int autoCompleteToStart = 2131362062;

    public static final int autoFocus = 2131362066;

    public static final int back = 2131362070;

    /**
     * Four back-style names hold four different values: back 2131362070, this field 2131362079
     * from the static block, btn_back 2131362263 and btn_headerback 2131362396. An equality test
     * against one of them is false for the other three.
     */
    public static final int backbtn;

    public static final int bankStatusTv = 2131362087;

    public static final int barcode_square = 2131362093;

    public static final int barrier = 2131362094;

    public static final int baseline = 2131362096;

    public static final int beginning = 2131362118;

    public static final int bestChoice = 2131362122;

    public static final int blocking = 2131362138;

    public static final int bold = 2131362144;

    /**
     * 2131362150 from the static block, one below the literal bottom (2131362151).
     */
    public static final int bothCheck;

    public static final int bottom = 2131362151;

    public static final int bounce = 2131362156;

    public static final int bt_corAddress = 2131362176;

    public static final int bt_cor_back = 2131362177;

    public static final int bt_cor_front = 2131362178;

    public static final int bt_customer_info = 2131362179;

    /**
     * The gst_doc wording appears with three prefixes and three values: bt_gst_doc 2131362182,
     * iv_gst_doc 2131365032 and tv_gst_doc 2131368747. Only the last is a literal constant.
     */
    public static final int bt_gst_doc;

    public static final int bt_other_info = 2131362186;

    public static final int bt_out_back = 2131362187;

    public static final int bt_out_front = 2131362188;

    public static final int bt_outstation_info = 2131362189;

    public static final int bt_pos_info = 2131362190;

    public static final int bt_postpaid_bill_click = 2131362191;

    /**
     * btnP2pJourney (2131362212), btnRetailJourney (2131362222), btnSendOtp (2131362228) and
     * btnSubmitOtp (2131362234) all get their values in the static block, so none of the four is
     * inlined into callers.
     */
    public static final int btnP2pJourney;

    public static final int btnRetailJourney;

    /**
     * Sending an OTP has three separate fields with separate values: btnSendOtp 2131362228,
     * btn_send_otp 2131362525 and send_otp 2131366969. A comparison against one is false for the
     * other two.
     */
    public static final int btnSendOtp;

    /**
     * Likewise separate from btn_validate_otp (2131362564) and verify_otp (2131369628); the
     * submit, validate and verify wordings map to three different numbers.
     */
    public static final int btnSubmitOtp;

    public static final int btn_FlipCamera = 2131362240;

    public static final int btn_aadhaar_proceed = 2131362253;

    /**
     * Paired by name with btn_remove_freebie, but the two values are far apart, 2131362257 and
     * 2131362494, so neither can be derived from the other.
     */
    public static final int btn_add_freebie;

    public static final int btn_agent_rtv_auth_tapToScan = 2131362260;

    public static final int btn_back;

    public static final int btn_captureFace = 2131362283;

    public static final int btn_captureFaceCancel = 2131362284;

    public static final int btn_check_cancel1 = 2131362293;

    public static final int btn_check_ok = 2131362294;

    public static final int btn_close = 2131362297;

    public static final int btn_customer_kyc_tapToScan = 2131362303;

    public static final int btn_expand = 2131362371;

    public static final int btn_fetch_details = 2131362373;

    /**
     * 2131362374 from the static block, exactly one above the literal btn_fetch_details
     * (2131362373). They are still two separate ids, and only btn_fetch_details is a compile-time
     * constant.
     */
    public static final int btn_fetch_details_data;

    public static final int btn_headerback;

    public static final int btn_home;

    public static final int btn_logout;

    public static final int btn_mnp;

    public static final int btn_mobile;

    public static final int btn_my_plan;

    public static final int btn_myopid_skip;

    public static final int btn_myopid_submit;

    public static final int btn_next;

    public static final int btn_parent_cancel;

    public static final int btn_parent_next;

    public static final int btn_remove_freebie;

    public static final int btn_retry;

    /**
     * The values 2131362513 to 2131362517 mix both forms. btn_savedraft and btn_search come from
     * the static block, while btn_scan_imsi, btn_scan_mobile and btn_scan_sim between them are
     * literals, so a field's value says nothing about whether it is a constant.
     */
    public static final int btn_savedraft;

    public static final int btn_scan_imsi = 2131362514;

    public static final int btn_scan_mobile = 2131362515;

    public static final int btn_scan_sim = 2131362516;

    public static final int btn_search;

    /**
     * A literal, 2131362521, between two static-block fields: btn_search (2131362517) and
     * btn_send_otp (2131362525).
     */
    public static final int btn_select_plans = 2131362521;

    public static final int btn_send_otp;

    public static final int btn_validate_otp;

    /**
     * 2131362577, assigned in the static block; the next field, button, is a literal at
     * 2131362585.
     */
    public static final int budgetPostPaid;

    public static final int button = 2131362585;

    public static final int buttonPanel = 2131362587;

    public static final int button_accept = 2131362589;

    public static final int button_capture = 2131362590;

    public static final int button_parent = 2131362595;

    public static final int button_re_capture = 2131362597;

    public static final int button_recapture = 2131362598;

    public static final int cafNumberTv = 2131362611;

    public static final int caf_number = 2131362613;

    /**
     * Three caf-number names hold three values: cafNumberTv 2131362611, caf_number 2131362613 and
     * this field 2131362615. The last is set in the static block, and the three are spaced two
     * apart, not one.
     */
    public static final int cafno;

    public static final int callMeasure = 2131362617;

    public static final int camera1 = 2131362620;

    public static final int camera2 = 2131362621;

    public static final int cameraView = 2131362625;

    public static final int camera_preview = 2131362626;

    public static final int cancel_action = 2131362630;

    public static final int cancel_button = 2131362631;

    public static final int capture = 2131362632;

    public static final int capture_image = 2131362633;

    public static final int carryVelocity = 2131362702;

    /**
     * Literal 2131362708. tvAPB (2131367884) and apb_relativelayout (2131362029) use the same
     * letters but hold their own values.
     */
    public static final int cbAPB = 2131362708;

    /**
     * Among the camel-case cb fields only cbAPB (2131362708) and cbCorAddress (2131362714) are
     * literals. cbCombinedJourney 2131362711, cbDeclaration 2131362715, cbDnd 2131362716,
     * cbLocalAddress 2131362717, cbPermanentAddress 2131362719 and cbProofOfAddress 2131362720 are
     * assigned at class initialization.
     */
    public static final int cbCombinedJourney;

    public static final int cbCorAddress = 2131362714;

    public static final int cbDeclaration;

    /**
     * cbDnd (2131362716) and cb_dnd (2131362729) are different fields with different values.
     * layout_dnd (2131365248) and tv_dnd (2131368556) hold yet others, so matching on one dnd name
     * misses the rest.
     */
    public static final int cbDnd;

    public static final int cbLocalAddress;

    public static final int cbPermanentAddress;

    public static final int cbProofOfAddress;

    public static final int cb_agent_sim_declaration = 2131362727;

    public static final int cb_customer = 2131362728;

    public static final int cb_dnd = 2131362729;

    /**
     * cb_dnd, cb_esim, cb_isPostpaidBillAttached and cb_localRefAddr take 2131362729 to 2131362732
     * in order. The middle two come from the static block and the outer two are literals.
     */
    public static final int cb_esim;

    public static final int cb_isPostpaidBillAttached;

    public static final int cb_localRefAddr = 2131362732;

    public static final int cb_show_postpaid = 2131362740;

    public static final int cb_show_prepaid = 2131362741;

    public static final int cb_terms = 2131362744;

    public static final int center = 2131362747;

    public static final int centerCrop = 2131362748;

    public static final int centerInside = 2131362749;

    public static final int center_vertical = 2131362751;

    public static final int chain = 2131362753;

    public static final int chain2 = 2131362754;

    public static final int chains = 2131362755;

    public static final int checkbox = 2131362768;

    public static final int checkboxTermsAndAgreement = 2131362769;

    public static final int checkbox_address_same = 2131362775;

    public static final int checked = 2131362801;

    public static final int chip = 2131362804;

    public static final int chip1 = 2131362805;

    public static final int chip2 = 2131362806;

    public static final int chip3 = 2131362807;

    public static final int chip_group = 2131362815;

    public static final int choose_number = 2131362818;

    public static final int chronometer = 2131362819;

    public static final int circleView = 2131362820;

    public static final int circle_center = 2131362821;

    public static final int clear_text = 2131362847;

    /**
     * clickedpic 2131362851, clickpicback 2131362853 and clickpicfront 2131362854 all come from
     * the static block. Back precedes front in value, and the back value is two above clickedpic,
     * not one.
     */
    public static final int clickedpic;

    public static final int clickpicback;

    public static final int clickpicfront;

    public static final int clockwise = 2131362859;

    public static final int closest = 2131362868;

    public static final int cloudy = 2131362869;

    public static final int collapseActionView = 2131362875;

    public static final int compress = 2131362895;

    /**
     * Name kept exactly as spelled. conainerCustomerKyc 2131362896 and conainerCustomerKycDetails
     * 2131362897 are consecutive literals and are separate from every container-prefixed field.
     */
    public static final int conainerCustomerKyc = 2131362896;

    public static final int conainerCustomerKycDetails = 2131362897;

    public static final int confirm_button = 2131362899;

    public static final int constraint = 2131362917;

    /**
     * The bare name container gets 2131362931 from the static block. containerView (2131362998)
     * and fragment_container (2131364193) are separate literal ids, and none of the three shares a
     * value with another.
     */
    public static final int container;

    /**
     * containerAddonCheck 2131362933 and containerAddonJourney 2131362934 are static-block values
     * placed directly before the literal containerAdhaarNumber at 2131362935.
     */
    public static final int containerAddonCheck;

    public static final int containerAddonJourney;

    public static final int containerAdhaarNumber = 2131362935;

    public static final int containerAgentAuthView = 2131362936;

    /**
     * Name kept exactly as spelled. Java resolves fields by exact name, so a corrected spelling
     * would be a different, undeclared identifier and would not compile. Value 2131362937.
     */
    public static final int containerAlternaateNumber = 2131362937;

    /**
     * 2131362938 from the static block, one above the literal containerAlternaateNumber.
     * spinner_av_exempt (2131367145) and tv_av_exempt (2131368344) carry the same av_exempt
     * wording with their own values.
     */
    public static final int containerAvExempt;

    public static final int containerButterfly;

    public static final int containerConnectionDetails = 2131362943;

    public static final int containerCorAddress;

    public static final int containerCustomerForm;

    public static final int containerDateRange = 2131362946;

    public static final int containerFamilyDetailsView;

    public static final int containerFinish = 2131362950;

    public static final int containerHeader = 2131362952;

    public static final int containerHeaders = 2131362953;

    public static final int containerHint = 2131362954;

    public static final int containerID = 2131362955;

    public static final int containerInboxDetailList = 2131362957;

    public static final int containerList = 2131362958;

    public static final int containerListData = 2131362959;

    public static final int containerNumber = 2131362968;

    public static final int containerNumberAmount = 2131362969;

    public static final int containerParentConsent;

    public static final int containerPermanentAddress = 2131362971;

    public static final int containerPlansSelection;

    public static final int containerPosInfo = 2131362975;

    public static final int containerPreviousCircle = 2131362976;

    public static final int containerPreviousOperator = 2131362977;

    public static final int containerScan = 2131362982;

    public static final int containerScanItem = 2131362983;

    public static final int containerSearchList = 2131362984;

    public static final int containerTapScan = 2131362990;

    public static final int containerTextDetail = 2131362992;

    public static final int containerTncLayout = 2131362993;

    public static final int containerUpcCode = 2131362994;

    public static final int containerVerifyAadharInformation = 2131362996;

    /**
     * Assigned 2131362997 at initialization, immediately before the literal containerView at
     * 2131362998.
     */
    public static final int containerVerifyOTP;

    public static final int containerView = 2131362998;

    public static final int containerWavierAmount = 2131362999;

    public static final int containerWavierPercentage = 2131363000;

    public static final int container_CafNumber = 2131363001;

    /**
     * The underscore container_ fields span 2131363001 to 2131363027 and switch form often.
     * container_CafNumber 2131363001 is a literal and this field 2131363002 is not;
     * container_boosters 2131363004 is not, container_corrospondance_pincode 2131363005 is,
     * container_cpnnection_details_btr 2131363006 is not, and container_customer_details
     * 2131363007 is.
     */
    public static final int container_additional_details_view;

    public static final int container_boosters;

    public static final int container_corrospondance_pincode = 2131363005;

    public static final int container_cpnnection_details_btr;

    public static final int container_customer_details = 2131363007;

    public static final int container_customer_details_custom_view;

    public static final int container_customer_info = 2131363009;

    /**
     * Paired with container_customer_info one below it: 2131363009 is a literal and this
     * 2131363010 comes from the static block. container_customer_poa_poi and its _btr twin repeat
     * that pattern at 2131363011 and 2131363012.
     */
    public static final int container_customer_info_btr;

    public static final int container_customer_poa_poi = 2131363011;

    public static final int container_customer_poa_poi_btr;

    public static final int container_fnfntCustomView;

    public static final int container_freebies;

    public static final int container_local_address = 2131363015;

    public static final int container_old_number = 2131363017;

    public static final int container_oustation_details;

    public static final int container_permanent_address = 2131363019;

    public static final int container_pincode = 2131363020;

    public static final int container_plan_details;

    public static final int container_plans;

    /**
     * Literal 2131363023, one above container_plans (2131363022, static block), with different
     * casing. The two are separate ids.
     */
    public static final int container_plansSection = 2131363023;

    public static final int container_poi_details;

    public static final int container_pwd_pic;

    /**
     * A literal, 2131363026, between two static-block fields: container_pwd_pic 2131363025 and
     * container_spinner_poa 2131363027.
     */
    public static final int container_referee_address = 2131363026;

    public static final int container_spinner_poa;

    public static final int content = 2131363031;

    public static final int contentPanel = 2131363036;

    public static final int contiguous = 2131363038;

    public static final int continuousVelocity = 2131363039;

    public static final int control = 2131363040;

    /**
     * 2131363041, set in the static block; the next field, coordinator, is the literal 2131363042.
     */
    public static final int convhead;

    public static final int coordinator = 2131363042;

    public static final int corTVBackSide = 2131363044;

    public static final int corTVFrontSide = 2131363045;

    /**
     * The cor_ group packs seven cor_et_ fields (2131363046 to 2131363052) and three cor_spinner_
     * fields (2131363053 to 2131363055) into one consecutive run, all assigned in the static
     * block.
     */
    public static final int cor_et_district;

    public static final int cor_et_house_no;

    public static final int cor_et_landmark;

    public static final int cor_et_locality;

    public static final int cor_et_pincode;

    public static final int cor_et_state;

    public static final int cor_et_street_name;

    public static final int cor_spinner_city;

    public static final int cor_spinner_previousCircle;

    public static final int cor_spinner_previousOperator;

    /**
     * Only cor_til_city (2131363056) and cor_tv_city (2131363064) in the cor_ group are literals.
     * No cor_til_state is declared, and cor_til_street_name is 2131363063, two above
     * cor_til_pincode's 2131363061.
     */
    public static final int cor_til_city = 2131363056;

    public static final int cor_til_district;

    public static final int cor_til_house_no;

    public static final int cor_til_landmark;

    public static final int cor_til_locality;

    public static final int cor_til_pincode;

    public static final int cor_til_street_name;

    public static final int cor_tv_city = 2131363064;

    public static final int cos = 2131363069;

    public static final int counterclockwise = 2131363073;

    public static final int create_my_plan = 2131363078;

    public static final int currentState = 2131363088;

    public static final int custom = 2131363103;

    public static final int customPanel = 2131363104;

    public static final int custom_toast_layout = 2131363105;

    public static final int customerTapToScanBtn = 2131363131;

    public static final int customer_info_HeaderRl = 2131363137;

    public static final int cut = 2131363146;

    /**
     * cv_aadhaar_number 2131363156 and cv_agent_rtv_aadhaar_number 2131363158; txt_aadhaar_number
     * (2131369472) is another literal id with the same wording.
     */
    public static final int cv_aadhaar_number = 2131363156;

    public static final int cv_agent_rtv_aadhaar_number = 2131363158;

    public static final int cv_careof = 2131363160;

    public static final int cv_customer_name = 2131363163;

    /**
     * Date-of-birth ids are scattered: cv_dob 2131363167, tv_dob 2131368557, txt_dob 2131369496,
     * tv_customer_dob 2131368473, tr_cust_dob 2131367841 and textinputLayout_customer_dob
     * 2131367499. The last three come from the static block.
     */
    public static final int cv_dob = 2131363167;

    public static final int cv_gender = 2131363172;

    public static final int cv_local_address = 2131363173;

    public static final int cv_plan = 2131363187;

    public static final int dark = 2131363203;

    public static final int dataEntryLoginIDTv = 2131363206;

    /**
     * 2131363208 from the static block, one below the literal data_divider (2131363209).
     */
    public static final int dataPackField;

    public static final int data_divider = 2131363209;

    public static final int data_local_title = 2131363210;

    public static final int data_std_title = 2131363212;

    /**
     * data_tariff_layout (2131363213) and data_tariff_plan (2131363214) are static-block values
     * between the literals data_std_title (2131363212) and data_tariff_title (2131363215). The
     * message_ and roaming_ groups repeat this shape exactly, with std_title, layout, plan and
     * tariff_title at 2131365725 to 2131365728 and 2131366730 to 2131366733.
     */
    public static final int data_tariff_layout;

    public static final int data_tariff_plan;

    public static final int data_tariff_title = 2131363215;

    public static final int date_picker_actions = 2131363229;

    public static final int date_time = 2131363232;

    public static final int daylight = 2131363235;

    public static final int decelerate = 2131363245;

    public static final int decelerateAndComplete = 2131363246;

    public static final int decor_content_parent = 2131363252;

    public static final int default_activity_button = 2131363268;

    public static final int deltaRelative = 2131363270;

    public static final int design_bottom_sheet = 2131363279;

    public static final int design_menu_item_action_area = 2131363280;

    public static final int design_menu_item_action_area_stub = 2131363281;

    public static final int design_menu_item_text = 2131363282;

    public static final int design_navigation_view = 2131363283;

    public static final int deviceDefault = 2131363296;

    public static final int dialog_button = 2131363320;

    public static final int disableHome = 2131363326;

    public static final int disjoint = 2131363339;

    public static final int divider = 2131363356;

    public static final int divider1 = 2131363357;

    public static final int divider2 = 2131363358;

    public static final int divider3 = 2131363359;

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

    /**
     * 2131363466 from the static block. edit_query (2131363469) and the two edittext_dropdown_
     * literals after it are separate ids, so editText equals none of them.
     */
    public static final int editText;

    public static final int edit_query = 2131363469;

    public static final int edittext_dropdown_editable = 2131363470;

    public static final int edittext_dropdown_noneditable = 2131363471;

    public static final int elastic = 2131363478;

    /**
     * Email appears under several names with distinct values: emailCustomView 2131363480, etEmail
     * 2131363530, et_email 2131363740, til_email 2131367703, tr_email 2131367843 and tv_email
     * 2131368566. All of them are assigned in the static block.
     */
    public static final int emailCustomView;

    public static final int end = 2131363492;

    public static final int endToStart = 2131363495;

    public static final int end_padder = 2131363496;

    /**
     * enter_mobile_number, its _container, enter_otp and its _container take 2131363504 to
     * 2131363507 in declaration order, so each input value is followed directly by its container
     * value.
     */
    public static final int enter_mobile_number;

    public static final int enter_mobile_number_container;

    public static final int enter_otp;

    public static final int enter_otp_container;

    /**
     * 2131363517 in the static block; cb_esim, the only other esim name here, is 2131362730.
     */
    public static final int esim_container;

    /**
     * The camel-case alternate-number inputs run Business 2131363520, Home 2131363521 and Mobile
     * 2131363522. Their tl counterparts are literals at 2131367793 to 2131367795 in the same
     * order, and et_alternate_number is yet another value, 2131363659.
     */
    public static final int etAlternateNumberBusiness;

    public static final int etAlternateNumberHome;

    public static final int etAlternateNumberMobile;

    /**
     * etBankAccountName 2131363523, etBankAccountNumber 2131363524 and etBranchName 2131363525
     * continue the same static-block run. et_bank_accn_number (2131363663), et_bank_name
     * (2131363664) and et_branch_name (2131363673) are separate fields with separate values.
     */
    public static final int etBankAccountName;

    public static final int etBankAccountNumber;

    public static final int etBranchName;

    public static final int etEmail;

    public static final int etEnterotp;

    /**
     * Spelling kept as declared. Its 2131363534 differs from et_existing_operator's 2131363746 and
     * from til_existing_operator's 2131367704.
     */
    public static final int etExisitingOperator;

    public static final int etMobileNumber;

    /**
     * The only literal among the camel-case et fields, 2131363580. et_pos_code (2131363945) and
     * pos_code (2131366184) hold other values, so the three pos-code names are not
     * interchangeable.
     */
    public static final int etPosCode = 2131363580;

    /**
     * etVisaExpiry 2131363599 and etVisaNumber 2131363600 come from the static block, as do their
     * counterparts til_visa_expiry (2131367774) and til_visa_number (2131367775).
     */
    public static final int etVisaExpiry;

    public static final int etVisaNumber;

    /**
     * Case matters in Java names. et_P2P_number (2131363608) and et_p2p_OTP (2131363910) differ in
     * the case of p2p and are unrelated in value, as is til_mobile_p2p_number (2131367726).
     */
    public static final int et_P2P_number;

    /**
     * The double underscore is part of the name and must be typed as is; value 2131363610.
     * spinner_proof_of_identity (2131367195) and tv_proof_of_identity (2131369054) are separate
     * ids.
     */
    public static final int et__poiproof_of_identity;

    /**
     * The seven et_address_form_ fields fill 2131363642 to 2131363648 in declaration order. All of
     * them come from the static block except et_address_form_land_mark at 2131363644, a literal in
     * the middle of the run.
     */
    public static final int et_address_form_district;

    public static final int et_address_form_house_no;

    public static final int et_address_form_land_mark = 2131363644;

    public static final int et_address_form_locality;

    public static final int et_address_form_pincode;

    public static final int et_address_form_state;

    public static final int et_address_form_street_name;

    public static final int et_agent_aadhaar_no = 2131363652;

    public static final int et_agent_date_time = 2131363653;

    public static final int et_agent_name = 2131363654;

    public static final int et_agent_rtv_date_time = 2131363655;

    public static final int et_agent_rtv_unique_resp_code = 2131363656;

    public static final int et_agent_unique_resp_code = 2131363658;

    public static final int et_alternate_number;

    public static final int et_bank_accn_number;

    public static final int et_bank_name;

    public static final int et_billed_id;

    public static final int et_branch_address;

    public static final int et_branch_name;

    public static final int et_calling_party_num;

    public static final int et_care_of;

    public static final int et_company_code;

    public static final int et_company_name;

    public static final int et_cor_care_of;

    public static final int et_cust_unique_resp_code = 2131363696;

    public static final int et_cust_value;

    /**
     * et_customerAadhaarNumber (2131363698) and et_customer_aadhaar_no (2131363699) are adjacent
     * literals with near-identical names but distinct values; et_agent_aadhaar_no is 2131363652.
     */
    public static final int et_customerAadhaarNumber = 2131363698;

    public static final int et_customer_aadhaar_no = 2131363699;

    public static final int et_customer_date_time = 2131363700;

    /**
     * First name is 2131363701 and last name 2131363703, two apart, with the literal
     * et_customer_date_time at 2131363700 just before. The textinputLayout_customer_first_name and
     * _last_name ids are 2131367500 and 2131367501.
     */
    public static final int et_customer_first_name;

    public static final int et_customer_last_name;

    public static final int et_district;

    public static final int et_email;

    public static final int et_existing_operator;

    public static final int et_father_name;

    /**
     * The four et_form_connection_details_ literals run imsi, mobile, plan and sim at 2131363752
     * to 2131363755. The short names et_imsi (2131363769) and et_sim (2131363986) are separate
     * static-block ids.
     */
    public static final int et_form_connection_details_imsi = 2131363752;

    public static final int et_form_connection_details_mobile = 2131363753;

    public static final int et_form_connection_details_plan = 2131363754;

    public static final int et_form_connection_details_sim = 2131363755;

    /**
     * 2131363757 from the static block. ll_freebie_count (2131365443) and tv_freebie_count
     * (2131368736) share the name but not the value.
     */
    public static final int et_freebie_count;

    public static final int et_group_code;

    public static final int et_group_name;

    public static final int et_group_segment_description;

    public static final int et_gst;

    public static final int et_house_no;

    public static final int et_imsi;

    public static final int et_landmark;

    /**
     * Literal 2131363783, while til_lob is assigned 2131367717 in the static block; similarly
     * named partners need not have the same form.
     */
    public static final int et_lob = 2131363783;

    public static final int et_localRefNameField;

    public static final int et_localRefNumField;

    public static final int et_local_city;

    public static final int et_locality;

    /**
     * et_my_plan 2131363805, til_my_plan 2131367727 and btn_my_plan 2131362435 are all
     * static-block values, while create_my_plan is a literal at 2131363078.
     */
    public static final int et_my_plan;

    /**
     * 2131363815. til_myopid 2131367728, rl_myopid 2131366692, btn_myopid_skip 2131362438 and
     * btn_myopid_submit 2131362439 complete the myopid set, and every one of them is assigned in
     * the static block.
     */
    public static final int et_myopid;

    public static final int et_number;

    /**
     * The ten et_office_ inputs fill 2131363822 to 2131363831 without a gap. Their til_office_
     * counterparts differ in form: til_office_dept, til_office_designation and til_office_state
     * are literals, and the other seven are set in the static block.
     */
    public static final int et_office_comp_name;

    public static final int et_office_dept;

    public static final int et_office_designation;

    public static final int et_office_district;

    public static final int et_office_house_no;

    public static final int et_office_landmark;

    public static final int et_office_locality;

    public static final int et_office_pin;

    public static final int et_office_state;

    public static final int et_office_street_name;

    public static final int et_old_sim_number;

    public static final int et_p2p_OTP;

    public static final int et_pan;

    public static final int et_parent_id;

    public static final int et_parent_msisdn;

    /**
     * et_party_class (2131363914) and et_party_type (2131363915) are literals directly after
     * et_parent_msisdn (2131363913, static block). til_party_class and til_party_type mirror them
     * at 2131367750 and 2131367751.
     */
    public static final int et_party_class = 2131363914;

    public static final int et_party_type = 2131363915;

    public static final int et_permanent_city;

    public static final int et_pincode;

    /**
     * The poa inputs are spread out: expiry 2131363924, issue authority 2131363925, issue date
     * 2131363926, place of issue 2131363930 and proof of address 2131363931. The poi group repeats
     * expiry, authority and date at 2131363938 to 2131363940 and place of issue at 2131363943.
     */
    public static final int et_poa_expiry_date;

    public static final int et_poa_issue_authority;

    public static final int et_poa_issue_date;

    public static final int et_poa_place_of_issue;

    public static final int et_poa_proof_of_address;

    public static final int et_poi_expiry_date;

    public static final int et_poi_issue_authority;

    public static final int et_poi_issue_date;

    public static final int et_poi_place_of_issue;

    public static final int et_pos_address = 2131363944;

    public static final int et_pos_code = 2131363945;

    public static final int et_pos_name = 2131363946;

    /**
     * et_prev_circle (2131363950) and et_prev_op_name (2131363951) have til_ partners at
     * 2131367756 and 2131367757. containerPreviousCircle, cor_spinner_previousCircle and
     * tvPreviousCircle are further separate ids with the same wording.
     */
    public static final int et_prev_circle;

    public static final int et_prev_op_name;

    public static final int et_reenter_number;

    /**
     * The referee details group holds calling party 2131363957 and mobile number 2131363958, both
     * from the static block, and referee name 2131363959, a literal. referee_mobile_number_1 at
     * 2131366505 is not part of this run.
     */
    public static final int et_referee_details_referee_calling_party_number;

    public static final int et_referee_details_referee_mobile_number;

    public static final int et_referee_details_referee_name = 2131363959;

    public static final int et_search_company;

    public static final int et_search_data;

    public static final int et_sim;

    public static final int et_state;

    public static final int et_street_name;

    public static final int et_upc_code;

    public static final int et_upc_date;

    public static final int et_vas = 2131364015;

    /**
     * et_wavier_amount 2131364019 and et_wavier_percentage 2131364020 are set at initialization.
     * Their containers, containerWavierAmount (2131362999) and containerWavierPercentage
     * (2131363000), and text_input_wavierAmount and text_input_wavierPercentage (2131367482,
     * 2131367483) are literals.
     */
    public static final int et_wavier_amount;

    public static final int et_wavier_percentage;

    /**
     * The six existing_count_ fields take 2131364041 through 2131364046, one per name in
     * declaration order, all from the static block and with no gap in the run.
     */
    public static final int existing_count_airtel;

    public static final int existing_count_bsnl;

    public static final int existing_count_idea;

    public static final int existing_count_jio;

    public static final int existing_count_mtnl;

    public static final int existing_count_vodafone;

    public static final int expand_activities_button = 2131364050;

    public static final int expanded_menu = 2131364052;

    public static final int exposureCorrection = 2131364060;

    public static final int faceCaptureLayout = 2131364062;

    public static final int faceOverlay = 2131364063;

    public static final int faceView = 2131364064;

    public static final int fade = 2131364066;

    /**
     * familyDetailsDeclarationCheckbox, familyDetailsDeclarationTV and familyDetailsRadioGroup are
     * consecutive at 2131364069 to 2131364071. The literal headingFamilyDetails is 2131364364, far
     * from them.
     */
    public static final int familyDetailsDeclarationCheckbox;

    public static final int familyDetailsDeclarationTV;

    public static final int familyDetailsRadioGroup;

    /**
     * familyIncomeTIET is 2131364074 from the static block, and familyIncomeTIL is the literal
     * 2131364075 after it. The individualIncome pair (2131364670, 2131364671) and the
     * reasonForTakingMultipleConnections pair (2131366445, 2131366446) follow the same one-apart,
     * mixed-form pattern.
     */
    public static final int familyIncomeTIET;

    public static final int familyIncomeTIL = 2131364075;

    public static final int familyMemberCon;

    /**
     * Here the pair is two apart: familyMemberNameTIETBtr is 2131364079 and familyMemberNameTILBtr
     * 2131364081. The phoneNumber pair (2131366086, 2131366088) and the relationShip pair
     * (2131366553, 2131366555) have the same spacing, so a TIL value is not always its TIET value
     * plus one.
     */
    public static final int familyMemberNameTIETBtr;

    public static final int familyMemberNameTILBtr = 2131364081;

    public static final int federal_sdk_btn_cancel_dialog_error = 2131364093;

    public static final int federal_sdk_btn_ok_dialog_error = 2131364094;

    public static final int federal_sdk_tv_msg_dialog_error = 2131364095;

    public static final int federal_toolbar = 2131364096;

    public static final int fetchBtn = 2131364100;

    public static final int fill = 2131364104;

    public static final int filled = 2131364107;

    public static final int fitCenter = 2131364122;

    public static final int fitEnd = 2131364123;

    public static final int fitStart = 2131364124;

    public static final int fitXY = 2131364126;

    public static final int fixed = 2131364127;

    public static final int flashIcon = 2131364136;

    public static final int flashIconButton = 2131364137;

    public static final int flip = 2131364140;

    public static final int floating = 2131364141;

    public static final int fluorescent = 2131364142;

    public static final int focusMarkerContainer = 2131364145;

    public static final int focusMarkerFill = 2131364146;

    public static final int footer;

    public static final int forever = 2131364150;

    public static final int fragment_container = 2131364193;

    public static final int fragment_container_view_tag = 2131364194;

    /**
     * 2131364213, assigned in the static block, two below the literal fromField (2131364215).
     * bothCheck, tvCheck and vanityCheck are separate check ids at 2131362150, 2131367932 and
     * 2131369618.
     */
    public static final int freeCheck;

    public static final int fromField = 2131364215;

    public static final int front = 2131364221;

    public static final int frost = 2131364227;

    public static final int fullscreen_header = 2131364230;

    public static final int get_form_ready = 2131364239;

    public static final int ghost_view = 2131364240;

    public static final int ghost_view_holder = 2131364241;

    public static final int give_us_a_review_landmine_button = 2131364242;

    public static final int give_us_a_review_landmine_main_layout = 2131364243;

    public static final int give_us_a_review_landmine_text_1 = 2131364244;

    public static final int give_us_a_review_landmine_text_2 = 2131364245;

    public static final int glSurface = 2131364246;

    public static final int gl_surface_view = 2131364247;

    public static final int glide_custom_view_target_tag = 2131364248;

    public static final int gone = 2131364249;

    public static final int graphicOverlay = 2131364256;

    public static final int group_divider = 2131364266;

    public static final int guideline = 2131364334;

    public static final int h263 = 2131364335;

    public static final int h264 = 2131364336;

    public static final int header = 2131364347;

    public static final int header_title = 2131364363;

    public static final int headingFamilyDetails = 2131364364;

    public static final int home = 2131364382;

    public static final int homeAsUp = 2131364384;

    public static final int honorRequest = 2131364448;

    public static final int horizontal_only = 2131364451;

    public static final int hybrid = 2131364474;

    public static final int ib_customerTapToScan = 2131364475;

    public static final int icon = 2131364476;

    public static final int icon_group = 2131364477;

    public static final int icon_only = 2131364478;

    /**
     * idBackPicField 2131364479 comes before idFrontPicField 2131364480, back before front, and
     * identity_field is 2131364486. All three are static-block values, unlike the literal
     * icon_only at 2131364478 just before them.
     */
    public static final int idBackPicField;

    public static final int idFrontPicField;

    public static final int identity_field;

    public static final int ifRoom = 2131364488;

    public static final int ignore = 2131364490;

    public static final int ignoreRequest = 2131364491;

    public static final int image = 2131364511;

    public static final int imageView = 2131364514;

    public static final int image_pic = 2131364527;

    public static final int imgScanStrengthCustomerIv = 2131364545;

    /**
     * img_back_poa, img_back_poi and img_back_pwd are 2131364561 to 2131364563, and their
     * img_front_ counterparts are 2131364584 to 2131364586 in the same poa, poi, pwd order. For
     * each of the three, front minus back is 23 (2131364584 - 2131364561), but that spacing is
     * only how the literals are laid out.
     */
    public static final int img_back_poa;

    public static final int img_back_poi;

    public static final int img_back_pwd;

    /**
     * img_barcode_imsi 2131364565 and img_barcode_sim 2131364566. The literals btn_scan_imsi and
     * btn_scan_sim (2131362514, 2131362516) are the ids that pair with them by name.
     */
    public static final int img_barcode_imsi;

    public static final int img_barcode_sim;

    /**
     * The only literal among the img_ fields, 2131364583, one below img_front_poa.
     * linear_finger_capture (2131365300) and txt_finger_capture (2131369500) reuse the
     * finger_capture wording with their own values.
     */
    public static final int img_finger_capture = 2131364583;

    public static final int img_front_poa;

    public static final int img_front_poi;

    public static final int img_front_pwd;

    /**
     * The referee image ids run back_poa, back_poi, front_poa and front_poi at 2131364602 to
     * 2131364605, so here front is back plus 2, unlike the plus 23 of the non-referee images.
     */
    public static final int img_referee_back_poa;

    public static final int img_referee_back_poi;

    public static final int img_referee_front_poa;

    public static final int img_referee_front_poi;

    /**
     * img_visaFoto is 2131364617 and img_visaFotoBack 2131364618, both from the static block.
     */
    public static final int img_visaFoto;

    public static final int img_visaFotoBack;

    public static final int immediateStop = 2131364627;

    public static final int incandescent = 2131364645;

    public static final int included = 2131364656;

    public static final int incomeDetailsViewBtr;

    public static final int individualIncomeTIET;

    public static final int individualIncomeTIL = 2131364671;

    public static final int info = 2131364675;

    public static final int invisible = 2131364885;

    public static final int inward = 2131364888;

    public static final int isOtherConnectionsTV = 2131364890;

    public static final int italic = 2131364903;

    public static final int item_touch_helper_previous_elevation = 2131364961;

    /**
     * Recharge status has several names: ivRechargeStatus 2131364991, tvRechargeStatus 2131368175,
     * ll_recahrgestatus 2131365521 and pbrecahrge 2131366071, with recharge itself at 2131366458.
     * The recahrge spelling is part of two of those names and must be typed exactly.
     */
    public static final int ivRechargeStatus;

    public static final int iv_agent_rtv_auth_animation = 2131364996;

    public static final int iv_agent_rtv_auth_imgScanStrength = 2131364997;

    public static final int iv_airtel_logo = 2131364998;

    public static final int iv_animationCustomer = 2131364999;

    public static final int iv_bank_status = 2131365001;

    /**
     * iv_cor_back 2131365007, iv_cor_front 2131365008 and iv_corporate_letter 2131365009 are
     * consecutive static-block ids; rl_corporate_letter (2131366664) is a separate id for the
     * letter.
     */
    public static final int iv_cor_back;

    public static final int iv_cor_front;

    public static final int iv_corporate_letter;

    public static final int iv_customer_kyc_animation = 2131365011;

    public static final int iv_customer_kyc_imgScanStrength = 2131365012;

    /**
     * iv_editCAF, iv_editNumber and iv_editPlan are consecutive at 2131365019 to 2131365021, all
     * assigned in the static block.
     */
    public static final int iv_editCAF;

    public static final int iv_editNumber;

    public static final int iv_editPlan;

    public static final int iv_gst_doc;

    public static final int iv_imgScanStrengthCustomer = 2131365034;

    /**
     * The live photo ids are spread out: iv_live_photo 2131365036, iv_pos_live_photo 2131365044
     * and relative_layout_live_photo 2131366564, all from the static block.
     */
    public static final int iv_live_photo;

    public static final int iv_mobile = 2131365038;

    public static final int iv_out_back = 2131365039;

    public static final int iv_out_front = 2131365040;

    public static final int iv_pos_live_photo;

    /**
     * 2131365045. It pairs by name with rl_postpaid_bill 2131366713, cb_isPostpaidBillAttached
     * 2131362731 and the literal bt_postpaid_bill_click 2131362191.
     */
    public static final int iv_postpaid_bill;

    public static final int iv_profilePic = 2131365047;

    public static final int iv_reconnectionPhoto;

    public static final int iv_right_arrow = 2131365051;

    /**
     * iv_upcimage 2131365067 and rl_upc_image 2131366727 differ in underscores and in value.
     * et_upc_code and et_upc_date (2131363997, 2131363998), til_upc_code and til_upc_date
     * (2131367771, 2131367772) and the literal containerUpcCode (2131362994) complete the upc set.
     */
    public static final int iv_upcimage;

    public static final int iv_user_image = 2131365068;

    /**
     * 2131365072 from the static block. normalPlanRadioBtn is 2131365868 and is also assigned
     * there, so neither can be a case label in a switch over these ids.
     */
    public static final int jkPlanRadioButton;

    public static final int jumpToEnd = 2131365074;

    public static final int jumpToStart = 2131365075;

    public static final int labeled = 2131365195;

    public static final int lat_long = 2131365216;

    public static final int layout = 2131365233;

    public static final int layout_address = 2131365240;

    /**
     * 2131365248 in the static block, between the literals layout_address (2131365240) and left
     * (2131365268).
     */
    public static final int layout_dnd;

    public static final int left = 2131365268;

    public static final int leftToRight = 2131365269;

    public static final int left_line = 2131365270;

    public static final int light = 2131365275;

    public static final int line1 = 2131365281;

    public static final int line3 = 2131365283;

    public static final int linear = 2131365294;

    public static final int linearLayout_country_nationality = 2131365298;

    public static final int linear_finger_capture = 2131365300;

    /**
     * linear_layout_poi_image, linear_layout_referee_poa_image and linear_layout_referee_poi_image
     * run 2131365301 to 2131365303, right after the literal linear_finger_capture at 2131365300.
     */
    public static final int linear_layout_poi_image;

    public static final int linear_layout_referee_poa_image;

    public static final int linear_layout_referee_poi_image;

    public static final int listMode = 2131365304;

    public static final int list_item = 2131365311;

    /**
     * ll_billing_container 2131365399 and ll_btn_container 2131365400 are static-block values;
     * ll_customer (2131365413) after them is a literal.
     */
    public static final int ll_billing_container;

    public static final int ll_btn_container;

    public static final int ll_customer = 2131365413;

    public static final int ll_freebie_count = 2131365443;

    public static final int ll_module_container = 2131365462;

    public static final int ll_number_criterea = 2131365475;

    public static final int ll_recahrgestatus;

    /**
     * loadicon 2131365578 and loadtext 2131365579 are consecutive, and both are set at
     * initialization.
     */
    public static final int loadicon;

    public static final int loadtext;

    public static final int masked = 2131365657;

    public static final int match_constraint = 2131365658;

    public static final int match_parent = 2131365659;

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

    public static final int message_divider = 2131365721;

    /**
     * message_english (2131365722) and message_regional (2131365724) are interleaved with the
     * literals message_local_title (2131365723) and message_std_title (2131365725), so the
     * regional value is not the english value plus one.
     */
    public static final int message_english;

    public static final int message_local_title = 2131365723;

    public static final int message_regional;

    public static final int message_std_title = 2131365725;

    public static final int message_tariff_layout;

    public static final int message_tariff_plan;

    public static final int message_tariff_title = 2131365728;

    public static final int middle = 2131365730;

    public static final int mini = 2131365731;

    public static final int mobileNumberTv = 2131365742;

    /**
     * 2131365750, which differs from ll_module_container's 2131365462; module_name is the literal
     * 2131365752.
     */
    public static final int moduleContainer;

    public static final int module_name = 2131365752;

    public static final int mono = 2131365753;

    public static final int month_grid = 2131365754;

    public static final int month_navigation_bar = 2131365755;

    public static final int month_navigation_fragment_toggle = 2131365756;

    public static final int month_navigation_next = 2131365757;

    public static final int month_navigation_previous = 2131365758;

    public static final int month_title = 2131365761;

    public static final int motion_base = 2131365769;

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

    public static final int multiply = 2131365800;

    /**
     * myplan_cost 2131365801, myplan_name 2131365802, myplanbox 2131365803 and myplancontainer
     * 2131365804 are consecutive, and myplanbox is the only literal among them.
     */
    public static final int myplan_cost;

    public static final int myplan_name;

    public static final int myplanbox = 2131365803;

    public static final int myplancontainer;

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

    /**
     * nextbtn 2131365847, btn_next 2131362441 and btn_parent_next 2131362477 are three distinct
     * next ids.
     */
    public static final int nextbtn;

    public static final int noDataTv = 2131365851;

    public static final int noState = 2131365857;

    public static final int none = 2131365865;

    public static final int normal = 2131365867;

    public static final int normalPlanRadioBtn;

    public static final int north = 2131365869;

    public static final int notification_background = 2131365876;

    public static final int notification_main_column = 2131365877;

    public static final int notification_main_column_container = 2131365878;

    /**
     * numbersgrid 2131365889 and numcontainer 2131365890 are consecutive and come directly before
     * the literal off at 2131365891.
     */
    public static final int numbersgrid;

    public static final int numcontainer;

    public static final int off = 2131365891;

    public static final int on = 2131365908;

    /**
     * operatorBtr is 2131365913 and operatorTILBtr 2131365918, five apart, so the Btr pairs do not
     * share one fixed spacing.
     */
    public static final int operatorBtr;

    public static final int operatorTILBtr = 2131365918;

    public static final int other_info_HeaderRl = 2131365939;

    public static final int outTVBackSide = 2131365959;

    public static final int outTVFrontSide = 2131365960;

    public static final int out_pic_header_tv = 2131365962;

    public static final int outline = 2131365964;

    public static final int outward = 2131365967;

    public static final int overshoot = 2131365969;

    public static final int packed = 2131365971;

    public static final int parallax = 2131365997;

    public static final int parent = 2131365998;

    public static final int parentPanel = 2131366006;

    public static final int parentRelative = 2131366007;

    public static final int parent_id_parent = 2131366009;

    public static final int parent_matrix = 2131366010;

    public static final int part2 = 2131366012;

    public static final int part3 = 2131366013;

    public static final int password_toggle = 2131366019;

    public static final int path = 2131366020;

    public static final int pathRelative = 2131366021;

    /**
     * 2131366060. spinner_payment_mode (2131367189), tv_payment_mode (2131369022) and
     * tr_paymentType (2131367844) are other payment ids, each with its own value.
     */
    public static final int paymentView;

    public static final int pb_bank_status_loader = 2131366070;

    public static final int pbrecahrge;

    public static final int perAddrHeaderRl = 2131366073;

    public static final int percent = 2131366075;

    public static final int phoneNumberTIETBtr;

    public static final int phoneNumberTILBtr = 2131366088;

    public static final int picture = 2131366092;

    public static final int pin = 2131366093;

    public static final int place_of_issue = 2131366110;

    public static final int pos_code = 2131366184;

    public static final int pos_info_HeaderRl = 2131366188;

    public static final int position = 2131366193;

    public static final int postLayout = 2131366195;

    public static final int preview = 2131366229;

    public static final int product_type_container = 2131366253;

    public static final int progressBar = 2131366259;

    public static final int progressBar1 = 2131366260;

    public static final int progressOne;

    public static final int progress_circular = 2131366267;

    public static final int progress_horizontal = 2131366269;

    /**
     * pwd_no 2131366295 and pwd_yes 2131366299 are four apart. rg_pwd (2131366622),
     * container_pwd_pic (2131363025) and tv_pwd_proof (2131369056) are other pwd names.
     */
    public static final int pwd_no;

    public static final int pwd_yes;

    public static final int radio = 2131366310;

    /**
     * radio (2131366310) is a literal, and radio3g and radio4g follow it at 2131366311 and
     * 2131366312. radioNo and radioYes sit at 2131366328 and 2131366329, with No before Yes.
     */
    public static final int radio3g;

    public static final int radio4g;

    public static final int radioNo;

    public static final int radioYes;

    public static final int reasonForTakingMultipleConnectionsTIET;

    public static final int reasonForTakingMultipleConnectionsTIL = 2131366446;

    public static final int recharge;

    public static final int rectangles = 2131366466;

    /**
     * 2131366505. et_referee_details_referee_mobile_number (2131363958) and
     * text_input_layout_referee_mobile_number (2131367476) are the other referee mobile ids.
     */
    public static final int referee_mobile_number_1;

    /**
     * The refrence_ fields, spelling kept, fill 2131366528 to 2131366541 without a gap: seven
     * refrence_et_ inputs, then refrence_spinner_city at 2131366535, then the til_ and tv_ ids. In
     * that run refrence_til_district, refrence_til_state and refrence_tv_city are literals, and
     * the rest come from the static block.
     */
    public static final int refrence_et_district;

    public static final int refrence_et_house_no;

    public static final int refrence_et_landmark;

    public static final int refrence_et_locality;

    public static final int refrence_et_pincode;

    public static final int refrence_et_state;

    public static final int refrence_et_street_name;

    public static final int refrence_spinner_city;

    public static final int refrence_til_district = 2131366536;

    /**
     * The refrence_til_ names stop at district, landmark, locality, pincode and state. House
     * number and street are declared as til_refrence_house_no and til_refrence_street_name at
     * 2131367759 and 2131367760, with the prefixes in the other order.
     */
    public static final int refrence_til_landmark;

    public static final int refrence_til_locality;

    public static final int refrence_til_pincode;

    public static final int refrence_til_state = 2131366540;

    public static final int refrence_tv_city = 2131366541;

    public static final int regular = 2131366546;

    public static final int reject = 2131366548;

    public static final int rejectBtn = 2131366549;

    public static final int rejected_status_container = 2131366550;

    public static final int rejected_status_spinner = 2131366551;

    /**
     * 2131366553 from the static block. Its partner relationShipTILBtr is the literal 2131366555
     * and carries a Btr suffix that this name lacks.
     */
    public static final int relationShipTIET;

    public static final int relationShipTILBtr = 2131366555;

    public static final int relative_btm = 2131366563;

    public static final int relative_layout_live_photo;

    /**
     * 2131366570, assigned in the static block; addFamilyMemberTV (2131361919) is the add-side
     * name in this table and is far from it.
     */
    public static final int removeMember;

    /**
     * 2131366588 from the static block. CustomerDeclarationCustomView is 2131361799, cbDeclaration
     * 2131362715 and tv_declaration_text 2131368500.
     */
    public static final int retailerDeclarationCustomView;

    /**
     * 2131366590. button_re_capture (2131362597) and button_recapture (2131362598) are literal ids
     * with similar wording and separate values.
     */
    public static final int retakebtn;

    public static final int reverseSawtooth = 2131366596;

    public static final int rg_pwd;

    public static final int right = 2131366626;

    public static final int rightToLeft = 2131366627;

    public static final int right_icon = 2131366628;

    public static final int right_line = 2131366629;

    public static final int right_side = 2131366630;

    public static final int rlLoaderBackground = 2131366640;

    public static final int rl_COIP_container = 2131366648;

    public static final int rl_agent_rtv_auth_details = 2131366651;

    public static final int rl_agent_rtv_auth_scan = 2131366652;

    public static final int rl_agent_rtv_auth_scanButton = 2131366653;

    public static final int rl_bank_container = 2131366654;

    /**
     * 2131366655 in the static block, between the literals rl_bank_container (2131366654) and
     * rl_careOf (2131366656). container_boosters (2131363004), rv_boosters (2131366835) and
     * tv_pick_booster (2131369028) share its wording.
     */
    public static final int rl_boosters_main;

    public static final int rl_careOf = 2131366656;

    public static final int rl_collapse = 2131366658;

    public static final int rl_company_details = 2131366659;

    public static final int rl_corAddress_title = 2131366661;

    public static final int rl_cor_address_main_container = 2131366662;

    public static final int rl_cor_image = 2131366663;

    public static final int rl_corporate_letter;

    public static final int rl_customerAuth = 2131366667;

    public static final int rl_customer_details = 2131366668;

    public static final int rl_customer_info = 2131366669;

    public static final int rl_customer_kyc_scan = 2131366671;

    public static final int rl_customer_kyc_scanButton = 2131366672;

    public static final int rl_expanded = 2131366676;

    /**
     * rl_freebies_main 2131366678 and rl_gst_container 2131366679 are adjacent. The other freebie
     * ids are container_freebies 2131363014, rv_freebies 2131366845, tv_total_freebies 2131369236
     * and the literal tv_no_freebies_msg 2131368918.
     */
    public static final int rl_freebies_main;

    public static final int rl_gst_container;

    public static final int rl_local_reference_container = 2131366688;

    /**
     * Declared after rl_local_reference_container but holds the smaller value, 2131366687 against
     * 2131366688, so declaration order and value order do not agree here.
     */
    public static final int rl_lob_custValue_container;

    /**
     * rl_mnp_container 2131366691 and rl_myopid 2131366692 are consecutive. btn_mnp is 2131362428,
     * spinner_mnp_offers 2131367178, and the literals tv_mnp_detail_title and tv_mnp_offers are
     * 2131368853 and 2131368854.
     */
    public static final int rl_mnp_container;

    public static final int rl_myopid;

    /**
     * 2131366695, one below the literal rl_number (2131366696); tv_no_plans_msg (2131368919) is
     * the related literal.
     */
    public static final int rl_no_plans;

    public static final int rl_number = 2131366696;

    public static final int rl_number_type = 2131366697;

    public static final int rl_other_info = 2131366700;

    public static final int rl_out_image = 2131366701;

    public static final int rl_parent_container = 2131366702;

    /**
     * 2131366703 from the static block, one above the literal rl_parent_container (2131366702).
     * et_parent_id (2131363912), til_parent_id (2131367748) and the literal parent_id_parent
     * (2131366009) are separate ids.
     */
    public static final int rl_parent_id;

    public static final int rl_party_container = 2131366706;

    public static final int rl_perm_address_main_container = 2131366709;

    public static final int rl_plan_summary = 2131366710;

    public static final int rl_pos_info = 2131366712;

    public static final int rl_postpaid_bill;

    /**
     * 2131366716; iv_reconnectionPhoto (2131365048) is the image id with the matching name in
     * different casing.
     */
    public static final int rl_reconnection_bill_photo;

    public static final int rl_segment_container = 2131366721;

    public static final int rl_summary = 2131366724;

    public static final int rl_upc_image;

    public static final int roaming_divider = 2131366728;

    public static final int roaming_local_title = 2131366729;

    public static final int roaming_std_title = 2131366730;

    public static final int roaming_tariff_layout;

    public static final int roaming_tariff_plan;

    public static final int roaming_tariff_title = 2131366733;

    public static final int rounded = 2131366735;

    public static final int row_index_key = 2131366737;

    /**
     * The four rv_ fields step by five: rv_boosters 2131366835, rv_conv_plans 2131366840,
     * rv_freebies 2131366845 and rv_my_plans 2131366850. The step is a property of these four
     * numbers only and gives no way to place another.
     */
    public static final int rv_boosters;

    public static final int rv_conv_plans;

    public static final int rv_freebies;

    public static final int rv_my_plans;

    public static final int satellite = 2131366871;

    public static final int save_non_transition_alpha = 2131366873;

    public static final int save_overlay_view = 2131366874;

    public static final int sawtooth = 2131366876;

    public static final int scale = 2131366877;

    public static final int screen = 2131366881;

    public static final int scrollIndicatorDown = 2131366883;

    public static final int scrollIndicatorUp = 2131366884;

    public static final int scrollView = 2131366885;

    public static final int scrollable = 2131366896;

    public static final int searchByCaf_Num = 2131366899;

    public static final int search_badge = 2131366909;

    public static final int search_bar = 2131366910;

    public static final int search_button = 2131366912;

    public static final int search_close_btn = 2131366913;

    public static final int search_criteria = 2131366916;

    public static final int search_criteria_spinner = 2131366917;

    public static final int search_edit_frame = 2131366918;

    public static final int search_go_btn = 2131366919;

    public static final int search_mag_icon = 2131366920;

    public static final int search_plate = 2131366921;

    public static final int search_src_text = 2131366922;

    public static final int search_value_container = 2131366923;

    public static final int search_voice_btn = 2131366924;

    /**
     * 2131366932 from the static block. tv_select_country (2131369136) and spinner_nationality
     * (2131367182) are separate ids.
     */
    public static final int selectCountry;

    public static final int select_dialog_listview = 2131366941;

    public static final int select_plan_tv;

    public static final int select_statusText = 2131366948;

    public static final int selected = 2131366951;

    /**
     * 2131366957. The literals choose_number (2131362818) and selection_type (2131366959) are
     * nearby names with their own values.
     */
    public static final int selectednumber;

    public static final int selection_type = 2131366959;

    public static final int send_otp;

    /**
     * Starts a block of 58 literals, 2131366991 through 2131367048, one per field with no gap,
     * ending at solvitec_sdk_txt_name_aadhaar. Every field in the block is a compile-time
     * constant, so each can be a case label. The block is declared before sharedValueSet
     * (2131367053), and all its values are lower.
     */
    public static final int solvitec_sdk_aadhaar_front_sample = 2131366991;

    public static final int solvitec_sdk_address_proof_upload = 2131366992;

    public static final int solvitec_sdk_address_proof_upload_chk = 2131366993;

    public static final int solvitec_sdk_address_proof_upload_txt = 2131366994;

    public static final int solvitec_sdk_btn_cancel_warning_error = 2131366995;

    public static final int solvitec_sdk_btn_date_picker = 2131366996;

    public static final int solvitec_sdk_btn_name_dob_update = 2131366997;

    public static final int solvitec_sdk_btn_ok_dialog_error = 2131366998;

    public static final int solvitec_sdk_btn_ok_warning_error = 2131366999;

    public static final int solvitec_sdk_capture_aadhaar_back = 2131367000;

    public static final int solvitec_sdk_capture_aadhaar_front = 2131367001;

    public static final int solvitec_sdk_cb_dob_only_year = 2131367002;

    public static final int solvitec_sdk_choose_document = 2131367003;

    public static final int solvitec_sdk_ekyc_tasks_exit = 2131367004;

    public static final int solvitec_sdk_ekyc_tasks_start = 2131367005;

    public static final int solvitec_sdk_enter_manually = 2131367006;

    public static final int solvitec_sdk_kyc_validation = 2131367007;

    public static final int solvitec_sdk_kyc_validation_chk = 2131367008;

    public static final int solvitec_sdk_kyc_validation_txt = 2131367009;

    public static final int solvitec_sdk_layout_delivery_checklist = 2131367010;

    public static final int solvitec_sdk_layout_do_not_deliver = 2131367011;

    public static final int solvitec_sdk_layout_dob_override = 2131367012;

    public static final int solvitec_sdk_layout_dob_year_only = 2131367013;

    public static final int solvitec_sdk_layout_ok_deliver = 2131367014;

    public static final int solvitec_sdk_nach_capture = 2131367015;

    public static final int solvitec_sdk_nach_mandate_upload = 2131367016;

    public static final int solvitec_sdk_nach_mandate_upload_chk = 2131367017;

    public static final int solvitec_sdk_nach_mandate_upload_txt = 2131367018;

    public static final int solvitec_sdk_photo_kyc_back = 2131367019;

    public static final int solvitec_sdk_photo_kyc_front = 2131367020;

    public static final int solvitec_sdk_photo_kyc_upload = 2131367021;

    public static final int solvitec_sdk_photo_kyc_upload_chk = 2131367022;

    public static final int solvitec_sdk_photo_kyc_upload_txt = 2131367023;

    public static final int solvitec_sdk_pkc_delivery_msg = 2131367024;

    public static final int solvitec_sdk_pkyc_aadhaar_dob = 2131367025;

    public static final int solvitec_sdk_pkyc_aadhaar_name = 2131367026;

    public static final int solvitec_sdk_pkyc_disclaimer = 2131367027;

    public static final int solvitec_sdk_pkyc_done = 2131367028;

    public static final int solvitec_sdk_pkyc_exit = 2131367029;

    public static final int solvitec_sdk_pkyc_header = 2131367030;

    public static final int solvitec_sdk_pkyc_txt_do_not_deliver = 2131367031;

    public static final int solvitec_sdk_pkyc_txt_job_complete = 2131367032;

    public static final int solvitec_sdk_pkyc_txt_ok_deliver = 2131367033;

    public static final int solvitec_sdk_poa_back_capture = 2131367034;

    public static final int solvitec_sdk_poa_back_capture_txt = 2131367035;

    public static final int solvitec_sdk_poa_capture = 2131367036;

    public static final int solvitec_sdk_poa_documents = 2131367037;

    public static final int solvitec_sdk_scan_aadhaar_details = 2131367038;

    public static final int solvitec_sdk_submit_aadhaar_details = 2131367039;

    public static final int solvitec_sdk_tv_msg_dialog_error = 2131367040;

    public static final int solvitec_sdk_tv_msg_warning_error = 2131367041;

    public static final int solvitec_sdk_txt_aadhaar_back = 2131367042;

    public static final int solvitec_sdk_txt_aadhaar_front = 2131367043;

    public static final int solvitec_sdk_txt_dob_aadhaar = 2131367044;

    public static final int solvitec_sdk_txt_dob_year_only = 2131367045;

    public static final int solvitec_sdk_txt_hint_ = 2131367046;

    public static final int solvitec_sdk_txt_nach_capture = 2131367047;

    /**
     * Last of the 58, at 2131367048; 2131367048 - 2131366991 + 1 = 58 matches the field count, so
     * no value inside the block is skipped.
     */
    public static final int solvitec_sdk_txt_name_aadhaar = 2131367048;

    public static final int sharedValueSet = 2131367053;

    public static final int sharedValueUnset = 2131367054;

    public static final int shortcut = 2131367057;

    public static final int showCustom = 2131367058;

    public static final int showHome = 2131367059;

    /**
     * 2131367060, set in the static block between the literals showHome (2131367059) and showTitle
     * (2131367061); tv_prebooked_message (2131369049) shares the prebooked wording.
     */
    public static final int showPreBookedNos;

    public static final int showTitle = 2131367061;

    public static final int showimage = 2131367063;

    /**
     * 2131367064 from the static block, one above the literal showimage.
     */
    public static final int shownums;

    public static final int sin = 2131367090;

    public static final int skipped = 2131367093;

    public static final int slide = 2131367094;

    public static final int snackbar_action = 2131367103;

    public static final int snackbar_text = 2131367104;

    public static final int south = 2131367110;

    public static final int spacer = 2131367134;

    public static final int special_effects_controller_view_tag = 2131367135;

    public static final int spinnerAadharNumber = 2131367138;

    public static final int spinnerLanguage = 2131367139;

    /**
     * spinnerVisaType (2131367140, static block) and spinner_visa_type (2131367214, literal) are
     * two fields for the same words, with different values and different forms.
     */
    public static final int spinnerVisaType;

    /**
     * Of the 21 underscore spinner_ fields, 19 come from the static block. spinner_lang
     * (2131367174) and spinner_visa_type are the literal exceptions, and spinner_lang is distinct
     * from spinnerLanguage (2131367139).
     */
    public static final int spinner_address_form_city;

    public static final int spinner_alternate_number_relation_type;

    public static final int spinner_av_exempt;

    public static final int spinner_bill_type;

    /**
     * 2131367152. Cities also appear as cor_spinner_city 2131363053, refrence_spinner_city
     * 2131366535, spinner_address_form_city 2131367141 and tv_city 2131368442, each its own id.
     */
    public static final int spinner_city;

    public static final int spinner_companies_list;

    public static final int spinner_consolidate_billing;

    public static final int spinner_existing_conn;

    public static final int spinner_existing_product;

    public static final int spinner_gender;

    public static final int spinner_group_segment;

    public static final int spinner_lang = 2131367174;

    public static final int spinner_mnp_offers;

    public static final int spinner_nationality;

    public static final int spinner_number_type;

    public static final int spinner_payment_mode;

    public static final int spinner_profession;

    public static final int spinner_proof_of_address;

    public static final int spinner_proof_of_identity;

    public static final int spinner_type_of_cust;

    public static final int spinner_visa_type = 2131367214;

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

    public static final int startToEnd = 2131367238;

    public static final int startVertical = 2131367239;

    public static final int staticLayout = 2131367248;

    public static final int staticPostLayout = 2131367249;

    /**
     * The bare status is 2131367250 from the static block. statusText 2131367256, statusTv
     * 2131367257 and tvStatus 2131368215 are separate literals.
     */
    public static final int status;

    public static final int statusText = 2131367256;

    public static final int statusTv = 2131367257;

    public static final int status_bar_latest_event_content = 2131367258;

    public static final int stereo = 2131367263;

    public static final int stop = 2131367264;

    public static final int stretch = 2131367275;

    public static final int submenuarrow = 2131367288;

    public static final int submissionDateTv = 2131367289;

    public static final int submit_area = 2131367293;

    public static final int surface = 2131367302;

    public static final int surface_view = 2131367303;

    public static final int surface_view_root = 2131367304;

    public static final int sv_qr_scanner = 2131367310;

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

    public static final int tag_window_insets_animation_callback = 2131367343;

    public static final int takePicture = 2131367344;

    public static final int tariff_local_title = 2131367351;

    public static final int tariff_std_title = 2131367352;

    public static final int tariff_title = 2131367353;

    public static final int terrain = 2131367366;

    public static final int test_checkbox_android_button_tint = 2131367367;

    public static final int test_checkbox_app_button_tint = 2131367368;

    public static final int test_radiobutton_android_button_tint = 2131367369;

    public static final int test_radiobutton_app_button_tint = 2131367370;

    public static final int text = 2131367371;

    public static final int text1 = 2131367372;

    public static final int text2 = 2131367373;

    public static final int textInputLapuNumber = 2131367379;

    public static final int textInputPosCode = 2131367381;

    public static final int textSpacerNoButtons = 2131367383;

    public static final int textSpacerNoTitle = 2131367384;

    public static final int textView = 2131367388;

    public static final int textView2 = 2131367396;

    public static final int textView3 = 2131367397;

    public static final int textViewBackSide = 2131367404;

    public static final int textViewDocPic = 2131367411;

    public static final int textViewFrontSide = 2131367416;

    public static final int textViewPOA = 2131367433;

    public static final int text_divider = 2131367455;

    public static final int text_input_end_icon = 2131367457;

    public static final int text_input_error_icon = 2131367458;

    /**
     * The text_input_layout_ fields begin at 2131367460 and switch form at almost every step.
     * address 2131367460 is static, district 2131367461 literal, expiry_date 2131367462 static,
     * form_connection_details_plan 2131367463 literal, house_no 2131367464 static and imsi
     * 2131367465 literal, and the pattern continues through issue_date, land_mark and locality.
     */
    public static final int text_input_layout_address;

    public static final int text_input_layout_district = 2131367461;

    public static final int text_input_layout_expiry_date;

    public static final int text_input_layout_form_connection_details_plan = 2131367463;

    public static final int text_input_layout_house_no;

    public static final int text_input_layout_imsi = 2131367465;

    public static final int text_input_layout_issue_date;

    public static final int text_input_layout_land_mark = 2131367467;

    public static final int text_input_layout_locality;

    /**
     * Literal 2131367470, two above text_input_layout_locality. pincode, poi_expiry_date,
     * poi_issue_date and poi_place_of_issue are four literals in a row at 2131367470 to
     * 2131367473, before the static-block poi_proof_of_address at 2131367474.
     */
    public static final int text_input_layout_pincode = 2131367470;

    public static final int text_input_layout_poi_expiry_date = 2131367471;

    public static final int text_input_layout_poi_issue_date = 2131367472;

    public static final int text_input_layout_poi_place_of_issue = 2131367473;

    public static final int text_input_layout_poi_proof_of_address;

    public static final int text_input_layout_referee_calling_party;

    public static final int text_input_layout_referee_mobile_number = 2131367476;

    public static final int text_input_layout_referee_name;

    public static final int text_input_layout_state = 2131367478;

    public static final int text_input_layout_street;

    public static final int text_input_start_icon = 2131367481;

    public static final int text_input_wavierAmount = 2131367482;

    public static final int text_input_wavierPercentage = 2131367483;

    public static final int text_issue_authority = 2131367485;

    public static final int textinputLayout2 = 2131367498;

    /**
     * textinputLayout_customer_dob, _first_name and _last_name run 2131367499 to 2131367501, after
     * the literal textinputLayout2 (2131367498). Their prefix differs in case and underscores from
     * text_input_layout_, so the two groups are separate fields.
     */
    public static final int textinputLayout_customer_dob;

    public static final int textinputLayout_customer_first_name;

    public static final int textinputLayout_customer_last_name;

    public static final int textinput_counter = 2131367504;

    public static final int textinput_error = 2131367505;

    public static final int textinput_helper_text = 2131367506;

    public static final int textinput_placeholder = 2131367507;

    public static final int textinput_prefix_text = 2131367508;

    public static final int textinput_suffix_text = 2131367510;

    public static final int texture = 2131367511;

    public static final int texture_view = 2131367512;

    public static final int til_agent_aadhaar_no = 2131367680;

    public static final int til_agent_rtv_aadhaar_number = 2131367681;

    public static final int til_agent_rtv_unique_resp_code = 2131367682;

    public static final int til_agent_unique_resp_code = 2131367683;

    /**
     * til_alternate_number through til_branch_name take 2131367684 to 2131367689 consecutively
     * from the static block. til_calling_party_num then skips to 2131367691, and the literal
     * til_care_of follows at 2131367692.
     */
    public static final int til_alternate_number;

    public static final int til_bank_accn_number;

    public static final int til_bank_name;

    public static final int til_billed_id;

    public static final int til_branch_address;

    public static final int til_branch_name;

    public static final int til_calling_party_num;

    public static final int til_care_of = 2131367692;

    public static final int til_company_code = 2131367694;

    public static final int til_company_name = 2131367695;

    public static final int til_cor_care_of = 2131367696;

    public static final int til_cust_unique_resp_code = 2131367697;

    public static final int til_cust_value = 2131367698;

    public static final int til_customer_date_time = 2131367699;

    public static final int til_district = 2131367702;

    public static final int til_email;

    public static final int til_existing_operator;

    public static final int til_father_name;

    public static final int til_group_code = 2131367706;

    public static final int til_group_name = 2131367707;

    public static final int til_group_segment_description = 2131367708;

    public static final int til_gst;

    public static final int til_house_no;

    /**
     * 2131367714. text_input_layout_imsi (2131367465) is a separate literal with imsi in its name,
     * and til_sim_number is 2131367766.
     */
    public static final int til_imsi_number;

    public static final int til_landmark;

    public static final int til_lob;

    public static final int til_localRefNameField;

    public static final int til_localRefNumField;

    public static final int til_local_city = 2131367721;

    public static final int til_locality;

    /**
     * til_mobile_number is 2131367725 and til_reenter_mobile_number 2131367758, 33 apart;
     * et_reenter_number is 2131363956.
     */
    public static final int til_mobile_number;

    public static final int til_mobile_p2p_number;

    public static final int til_my_plan;

    public static final int til_myopid;

    public static final int til_nationality = 2131367729;

    public static final int til_office_comp_name;

    public static final int til_office_dept = 2131367734;

    public static final int til_office_designation = 2131367735;

    public static final int til_office_district;

    public static final int til_office_house_no;

    public static final int til_office_landmark;

    public static final int til_office_locality;

    public static final int til_office_pin;

    public static final int til_office_state = 2131367741;

    public static final int til_office_street_name;

    public static final int til_old_sim_number;

    /**
     * A literal, 2131367746, among static-block neighbours til_old_sim_number (2131367743) and
     * til_pan (2131367747).
     */
    public static final int til_otp_number = 2131367746;

    public static final int til_pan;

    public static final int til_parent_id;

    public static final int til_parent_msisdn;

    public static final int til_party_class = 2131367750;

    public static final int til_party_type = 2131367751;

    public static final int til_permanent_city;

    public static final int til_pincode;

    public static final int til_pos_code = 2131367755;

    public static final int til_prev_circle;

    public static final int til_prev_op_name;

    public static final int til_reenter_mobile_number;

    public static final int til_refrence_house_no;

    public static final int til_refrence_street_name;

    public static final int til_search_company;

    public static final int til_sim_number;

    public static final int til_state = 2131367768;

    public static final int til_street_name;

    public static final int til_upc_code;

    public static final int til_upc_date;

    public static final int til_vas = 2131367773;

    public static final int til_visa_expiry;

    public static final int til_visa_number;

    public static final int time = 2131367776;

    public static final int title = 2131367777;

    public static final int titleDividerNoCustom = 2131367781;

    public static final int title_template = 2131367791;

    /**
     * Literal counterparts of the etAlternateNumber fields, in the same Business, Home, Mobile
     * order at 2131367793 to 2131367795. tlBankAccountNumber, tlBankNName and tlBranchName
     * continue at 2131367796 to 2131367798.
     */
    public static final int tlAlternateNumberBusiness = 2131367793;

    public static final int tlAlternateNumberHome = 2131367794;

    public static final int tlAlternateNumberMobile = 2131367795;

    public static final int tlBankAccountNumber = 2131367796;

    public static final int tlBankNName = 2131367797;

    public static final int tlBranchName = 2131367798;

    public static final int tl_summary = 2131367799;

    public static final int toField = 2131367802;

    public static final int toolbar = 2131367817;

    public static final int top = 2131367822;

    public static final int topLayout = 2131367825;

    public static final int topPanel = 2131367826;

    public static final int topText = 2131367827;

    public static final int torch = 2131367830;

    public static final int touch_outside = 2131367835;

    /**
     * The nine tr_ fields run 2131367836 to 2131367844 without a gap. Only tr_corr_address at
     * 2131367840 is a literal, so it can appear in constant expressions while its eight neighbours
     * cannot.
     */
    public static final int tr_OfficeAddr;

    public static final int tr_bankAccNo;

    public static final int tr_bankName;

    public static final int tr_branchDetail;

    public static final int tr_corr_address = 2131367840;

    public static final int tr_cust_dob;

    public static final int tr_cust_gender;

    public static final int tr_email;

    public static final int tr_paymentType;

    public static final int transition_current_scene = 2131367872;

    public static final int transition_layout_save = 2131367873;

    public static final int transition_position = 2131367874;

    public static final int transition_scene_layoutid_cache = 2131367875;

    public static final int transition_transform = 2131367876;

    public static final int triangle = 2131367878;

    /**
     * 2131367882 from the static block, one below the literal tv2 (2131367883).
     */
    public static final int tv1;

    public static final int tv2 = 2131367883;

    public static final int tvAPB = 2131367884;

    public static final int tvAaadharCardName = 2131367886;

    public static final int tvAddress = 2131367893;

    /**
     * 2131367894, one above the literal tvAddress; tvAddressDetails is 2131367896.
     */
    public static final int tvAddress2;

    public static final int tvAddressDetails = 2131367896;

    public static final int tvCheck;

    public static final int tvChooseAddonJourney = 2131367934;

    public static final int tvCustomerNumber = 2131367965;

    public static final int tvDateTime = 2131367967;

    public static final int tvDivider = 2131367978;

    public static final int tvErrorText = 2131367990;

    public static final int tvHeaderLine = 2131368019;

    /**
     * 2131368021 from the static block, one below the literal tvHintData; containerHint
     * (2131362954) is a separate literal.
     */
    public static final int tvHint;

    public static final int tvHintData = 2131368022;

    public static final int tvIndividual = 2131368028;

    /**
     * 2131368087; mobileNumberTv (2131365742) has the same words in the other order and a
     * different value.
     */
    public static final int tvMobileNumber;

    /**
     * tvOTPMessage (2131368119) and tvOtpMessage (2131368129) differ only in the case of OTP. Java
     * treats them as two fields whose values are ten apart, so getting the case wrong silently
     * selects the other id.
     */
    public static final int tvOTPMessage;

    public static final int tvOtpMessage;

    public static final int tvOutstandingAmount;

    public static final int tvPercentage = 2131368146;

    public static final int tvPlanNameHeader = 2131368150;

    public static final int tvPoaPoi = 2131368153;

    public static final int tvPreviousCircle;

    public static final int tvPreviousOperator;

    public static final int tvPrimaryConsent = 2131368162;

    public static final int tvProgressDesc = 2131368168;

    public static final int tvRechargeStatus;

    public static final int tvRejectionReason = 2131368181;

    public static final int tvRemarks = 2131368183;

    public static final int tvResend;

    public static final int tvResultText = 2131368196;

    /**
     * 2131368212, two below the literal tvStar at 2131368214.
     */
    public static final int tvSpinnerItem;

    public static final int tvStar = 2131368214;

    public static final int tvStatus = 2131368215;

    public static final int tvTaskName = 2131368221;

    public static final int tvText = 2131368224;

    /**
     * 2131368233. tv_GrandTotalAmount (2131368281) and tv_PlanTotalAmount (2131368290) are other
     * total-amount ids.
     */
    public static final int tvTotalAmount;

    /**
     * tvVanityAmount is 2131368261, then tvVanityDiscount_butterfly, tvVanityReason and
     * tvVanityText take 2131368264 to 2131368266. The literal tvVerifyAgentData closes the run at
     * 2131368268, and containerButterfly is 2131362940.
     */
    public static final int tvVanityAmount;

    public static final int tvVanityDiscount_butterfly;

    public static final int tvVanityReason;

    public static final int tvVanityText;

    public static final int tvVerifyAgentData = 2131368268;

    /**
     * tv_GrandTotal and tv_GrandTotalAmount are 2131368280 and 2131368281, tv_Number and
     * tv_NumberAmount 2131368284 and 2131368285, and tv_PlanTotal and tv_PlanTotalAmount
     * 2131368289 and 2131368290. In each pair the label is one below its amount.
     */
    public static final int tv_GrandTotal;

    public static final int tv_GrandTotalAmount;

    /**
     * The capital N matters: tv_Number is 2131368284 and tv_number is 2131368927, two unrelated
     * fields.
     */
    public static final int tv_Number;

    public static final int tv_NumberAmount;

    public static final int tv_PermenantAddr;

    public static final int tv_PlanTotal;

    public static final int tv_PlanTotalAmount;

    public static final int tv__city = 2131368291;

    public static final int tv_addrees_form_city = 2131368320;

    public static final int tv_agent_rtv_auth_tc = 2131368324;

    public static final int tv_alternate = 2131368327;

    /**
     * 2131368328 from the static block, between the literals tv_alternate (2131368327) and
     * tv_alternate_number_relation_type (2131368329).
     */
    public static final int tv_alternateNumber;

    public static final int tv_alternate_number_relation_type = 2131368329;

    public static final int tv_av_exempt;

    public static final int tv_bankAccountNumber;

    public static final int tv_bankName;

    public static final int tv_bank_status = 2131368353;

    public static final int tv_bill_type = 2131368370;

    public static final int tv_booster_name;

    public static final int tv_booster_price;

    public static final int tv_branchNameAddress;

    /**
     * 2131368442. tv__city, with a double underscore, is the literal 2131368291 and a different
     * field.
     */
    public static final int tv_city;

    public static final int tv_company = 2131368447;

    public static final int tv_consolidate_billing;

    public static final int tv_corr_address = 2131368458;

    public static final int tv_customer = 2131368469;

    /**
     * 2131368470 from the static block, one above the literal tv_customer (2131368469);
     * tv_customer_dob is 2131368473.
     */
    public static final int tv_customerName;

    public static final int tv_customer_dob;

    public static final int tv_customer_kyc_tc = 2131368474;

    public static final int tv_declaration_text;

    public static final int tv_disclaimer = 2131368547;

    /**
     * tv_disp_name, tv_disp_scale and tv_disp_unit take 2131368549 to 2131368551 from the static
     * block, followed by the literal tv_display_message at 2131368552.
     */
    public static final int tv_disp_name;

    public static final int tv_disp_scale;

    public static final int tv_disp_unit;

    public static final int tv_display_message = 2131368552;

    public static final int tv_dnd;

    public static final int tv_dob = 2131368557;

    public static final int tv_email;

    public static final int tv_enter_mypacks = 2131368573;

    /**
     * 2131368575; tvErrorText (2131367990) is a separate literal.
     */
    public static final int tv_error;

    public static final int tv_existing_conn = 2131368595;

    public static final int tv_existing_product = 2131368596;

    public static final int tv_expiry_date = 2131368597;

    public static final int tv_fathername;

    public static final int tv_freebie_count;

    public static final int tv_gender = 2131368739;

    public static final int tv_group_segment_code = 2131368745;

    public static final int tv_gst_code = 2131368746;

    public static final int tv_gst_doc = 2131368747;

    public static final int tv_header_address_as_per_poa = 2131368752;

    public static final int tv_hlr = 2131368755;

    public static final int tv_lang = 2131368834;

    public static final int tv_lender_welcometo = 2131368838;

    public static final int tv_localAddr;

    public static final int tv_local_address_heading;

    public static final int tv_local_unit;

    public static final int tv_mnp_detail_title = 2131368853;

    public static final int tv_mnp_offers = 2131368854;

    public static final int tv_modeOfPayment;

    public static final int tv_nationality = 2131368911;

    public static final int tv_no_freebies_msg = 2131368918;

    public static final int tv_no_plans_msg = 2131368919;

    /**
     * tv_number 2131368927, tv_number_cost 2131368928 and tv_numbersummarytitle 2131368929 are
     * consecutive static-block values.
     */
    public static final int tv_number;

    public static final int tv_number_cost;

    public static final int tv_numbersummarytitle;

    public static final int tv_officeAddr;

    public static final int tv_office_address = 2131368934;

    public static final int tv_pack_name;

    public static final int tv_payment_mode = 2131369022;

    public static final int tv_pdw;

    public static final int tv_permanent_address = 2131369027;

    public static final int tv_pick_booster;

    /**
     * tv_plan_name 2131369032 and tv_plan_price 2131369033 are static-block values. The literal
     * tv_plan_text sits at 2131369035, and tv_plansummary at 2131369036 comes from the static
     * block again.
     */
    public static final int tv_plan_name;

    public static final int tv_plan_price;

    public static final int tv_plan_text = 2131369035;

    public static final int tv_plansummary;

    public static final int tv_poi_upload_header = 2131369039;

    public static final int tv_prebooked_message;

    public static final int tv_profession = 2131369052;

    public static final int tv_proof_of_identity = 2131369054;

    public static final int tv_pwd_proof;

    public static final int tv_rupee_symbol;

    public static final int tv_select_company = 2131369135;

    public static final int tv_select_country = 2131369136;

    public static final int tv_select_type = 2131369143;

    public static final int tv_std_unit;

    /**
     * tv_tariff_name 2131369207 and tv_tariff_plan 2131369208 come from the static block. The bare
     * tariff_local_title, tariff_std_title and tariff_title are literals at 2131367351 to
     * 2131367353.
     */
    public static final int tv_tariff_name;

    public static final int tv_tariff_plan;

    /**
     * tv_title 2131369219 and tv_titletext 2131369224 are five apart; the literal title is
     * 2131367777 and header_title 2131364363.
     */
    public static final int tv_title;

    public static final int tv_titletext;

    public static final int tv_total_freebies;

    public static final int tv_warning = 2131369312;

    public static final int tv_welcome = 2131369315;

    public static final int tvtext = 2131369321;

    public static final int txt_aadhaar_number = 2131369472;

    public static final int txt_aadhaar_virtual_number = 2131369473;

    public static final int txt_dob = 2131369496;

    public static final int txt_finger_capture = 2131369500;

    public static final int txt_recapture_helper = 2131369529;

    public static final int unchecked = 2131369575;

    public static final int uniform = 2131369576;

    public static final int unlabeled = 2131369577;

    public static final int up = 2131369579;

    public static final int useLogo = 2131369604;

    public static final int v_divider = 2131369610;

    /**
     * vanityCheck 2131369618 and vanityCheckCont 2131369619 are consecutive, and both are assigned
     * in the static block.
     */
    public static final int vanityCheck;

    public static final int vanityCheckCont;

    /**
     * 2131369628; containerVerifyOTP (2131362997) writes OTP in the other case and has another
     * value.
     */
    public static final int verify_otp;

    public static final int vertical_only = 2131369634;

    public static final int video = 2131369635;

    public static final int video_divider = 2131369637;

    public static final int video_local_title = 2131369638;

    public static final int video_std_title = 2131369639;

    /**
     * video_tariff_layout 2131369640 and video_tariff_plan 2131369641 follow video_std_title
     * directly. Unlike the data_, message_ and roaming_ groups, the next literal is video_title at
     * 2131369643, not a video_tariff_title.
     */
    public static final int video_tariff_layout;

    public static final int video_tariff_plan;

    public static final int video_title = 2131369643;

    public static final int view_offset_helper = 2131369670;

    public static final int view_transition = 2131369677;

    public static final int view_tree_lifecycle_owner = 2131369678;

    public static final int view_tree_on_back_pressed_dispatcher_owner = 2131369679;

    public static final int view_tree_saved_state_registry_owner = 2131369680;

    public static final int view_tree_view_model_store_owner = 2131369681;

    public static final int visible = 2131369702;

    public static final int visible_removing_fragment_view_tag = 2131369709;

    /**
     * voice_tariff_layout 2131369712 and voice_tariff_plan 2131369713 have no voice_ title fields
     * in this table, unlike the other tariff groups.
     */
    public static final int voice_tariff_layout;

    public static final int voice_tariff_plan;

    public static final int watermark_pcode = 2131369718;

    /**
     * 2131369719, the last static-block field in declaration order, between the literals
     * watermark_pcode (2131369718) and west (2131369727).
     */
    public static final int webView;

    public static final int west = 2131369727;

    public static final int whiteBtn = 2131369731;

    public static final int white_bg = 2131369733;

    public static final int wide = 2131369734;

    public static final int withText = 2131369736;

    public static final int withinBounds = 2131369737;

    public static final int wrap = 2131369738;

    public static final int wrap_content = 2131369739;

    public static final int wrap_content_constrained = 2131369740;

    public static final int x_left = 2131369743;

    public static final int x_right = 2131369744;

    public static final int zero_corner_chip = 2131369757;

    public static final int zoom = 2131369758;

    static {
        // Runs once, when ViewIds9 is initialized: on the first read of a field assigned here, or
        // on first instantiation, but not on a read of a literal-initialized field. Each blank
        // final must be assigned exactly once in this block. Deleting a line leaves that field
        // unassigned, and assigning a field a second time is also a compile error.
        CustomerDeclarationCustomView = 2131361799;
        addFamilyMemberTV = 2131361919;
        alternate_number_relation_note = 2131362011;
        alternate_number_relation_type_container = 2131362012;
        approvebtn = 2131362036;
        backbtn = 2131362079;
        bothCheck = 2131362150;
        bt_gst_doc = 2131362182;
        btnP2pJourney = 2131362212;
        btnRetailJourney = 2131362222;
        btnSendOtp = 2131362228;
        btnSubmitOtp = 2131362234;
        btn_add_freebie = 2131362257;
        btn_back = 2131362263;
        btn_fetch_details_data = 2131362374;
        btn_headerback = 2131362396;
        btn_home = 2131362397;
        btn_logout = 2131362421;
        btn_mnp = 2131362428;
        btn_mobile = 2131362429;
        btn_my_plan = 2131362435;
        btn_myopid_skip = 2131362438;
        btn_myopid_submit = 2131362439;
        btn_next = 2131362441;
        btn_parent_cancel = 2131362476;
        btn_parent_next = 2131362477;
        btn_remove_freebie = 2131362494;
        btn_retry = 2131362508;
        btn_savedraft = 2131362513;
        btn_search = 2131362517;
        btn_send_otp = 2131362525;
        btn_validate_otp = 2131362564;
        budgetPostPaid = 2131362577;
        cafno = 2131362615;
        cbCombinedJourney = 2131362711;
        cbDeclaration = 2131362715;
        cbDnd = 2131362716;
        cbLocalAddress = 2131362717;
        cbPermanentAddress = 2131362719;
        cbProofOfAddress = 2131362720;
        cb_esim = 2131362730;
        cb_isPostpaidBillAttached = 2131362731;
        clickedpic = 2131362851;
        clickpicback = 2131362853;
        clickpicfront = 2131362854;
        container = 2131362931;
        containerAddonCheck = 2131362933;
        containerAddonJourney = 2131362934;
        containerAvExempt = 2131362938;
        containerButterfly = 2131362940;
        containerCorAddress = 2131362944;
        containerCustomerForm = 2131362945;
        containerFamilyDetailsView = 2131362949;
        containerParentConsent = 2131362970;
        containerPlansSelection = 2131362973;
        containerVerifyOTP = 2131362997;
        container_additional_details_view = 2131363002;
        container_boosters = 2131363004;
        container_cpnnection_details_btr = 2131363006;
        container_customer_details_custom_view = 2131363008;
        container_customer_info_btr = 2131363010;
        container_customer_poa_poi_btr = 2131363012;
        container_fnfntCustomView = 2131363013;
        container_freebies = 2131363014;
        container_oustation_details = 2131363018;
        container_plan_details = 2131363021;
        container_plans = 2131363022;
        container_poi_details = 2131363024;
        container_pwd_pic = 2131363025;
        container_spinner_poa = 2131363027;
        convhead = 2131363041;
        cor_et_district = 2131363046;
        cor_et_house_no = 2131363047;
        cor_et_landmark = 2131363048;
        cor_et_locality = 2131363049;
        cor_et_pincode = 2131363050;
        cor_et_state = 2131363051;
        cor_et_street_name = 2131363052;
        cor_spinner_city = 2131363053;
        cor_spinner_previousCircle = 2131363054;
        cor_spinner_previousOperator = 2131363055;
        cor_til_district = 2131363057;
        cor_til_house_no = 2131363058;
        cor_til_landmark = 2131363059;
        cor_til_locality = 2131363060;
        cor_til_pincode = 2131363061;
        cor_til_street_name = 2131363063;
        dataPackField = 2131363208;
        data_tariff_layout = 2131363213;
        data_tariff_plan = 2131363214;
        editText = 2131363466;
        emailCustomView = 2131363480;
        enter_mobile_number = 2131363504;
        enter_mobile_number_container = 2131363505;
        enter_otp = 2131363506;
        enter_otp_container = 2131363507;
        esim_container = 2131363517;
        etAlternateNumberBusiness = 2131363520;
        etAlternateNumberHome = 2131363521;
        etAlternateNumberMobile = 2131363522;
        etBankAccountName = 2131363523;
        etBankAccountNumber = 2131363524;
        etBranchName = 2131363525;
        etEmail = 2131363530;
        etEnterotp = 2131363532;
        etExisitingOperator = 2131363534;
        etMobileNumber = 2131363550;
        etVisaExpiry = 2131363599;
        etVisaNumber = 2131363600;
        et_P2P_number = 2131363608;
        et__poiproof_of_identity = 2131363610;
        et_address_form_district = 2131363642;
        et_address_form_house_no = 2131363643;
        et_address_form_locality = 2131363645;
        et_address_form_pincode = 2131363646;
        et_address_form_state = 2131363647;
        et_address_form_street_name = 2131363648;
        et_alternate_number = 2131363659;
        et_bank_accn_number = 2131363663;
        et_bank_name = 2131363664;
        et_billed_id = 2131363670;
        et_branch_address = 2131363672;
        et_branch_name = 2131363673;
        et_calling_party_num = 2131363677;
        et_care_of = 2131363679;
        et_company_code = 2131363690;
        et_company_name = 2131363691;
        et_cor_care_of = 2131363694;
        et_cust_value = 2131363697;
        et_customer_first_name = 2131363701;
        et_customer_last_name = 2131363703;
        et_district = 2131363732;
        et_email = 2131363740;
        et_existing_operator = 2131363746;
        et_father_name = 2131363747;
        et_freebie_count = 2131363757;
        et_group_code = 2131363759;
        et_group_name = 2131363760;
        et_group_segment_description = 2131363761;
        et_gst = 2131363762;
        et_house_no = 2131363767;
        et_imsi = 2131363769;
        et_landmark = 2131363780;
        et_localRefNameField = 2131363784;
        et_localRefNumField = 2131363785;
        et_local_city = 2131363787;
        et_locality = 2131363788;
        et_my_plan = 2131363805;
        et_myopid = 2131363815;
        et_number = 2131363820;
        et_office_comp_name = 2131363822;
        et_office_dept = 2131363823;
        et_office_designation = 2131363824;
        et_office_district = 2131363825;
        et_office_house_no = 2131363826;
        et_office_landmark = 2131363827;
        et_office_locality = 2131363828;
        et_office_pin = 2131363829;
        et_office_state = 2131363830;
        et_office_street_name = 2131363831;
        et_old_sim_number = 2131363832;
        et_p2p_OTP = 2131363910;
        et_pan = 2131363911;
        et_parent_id = 2131363912;
        et_parent_msisdn = 2131363913;
        et_permanent_city = 2131363918;
        et_pincode = 2131363920;
        et_poa_expiry_date = 2131363924;
        et_poa_issue_authority = 2131363925;
        et_poa_issue_date = 2131363926;
        et_poa_place_of_issue = 2131363930;
        et_poa_proof_of_address = 2131363931;
        et_poi_expiry_date = 2131363938;
        et_poi_issue_authority = 2131363939;
        et_poi_issue_date = 2131363940;
        et_poi_place_of_issue = 2131363943;
        et_prev_circle = 2131363950;
        et_prev_op_name = 2131363951;
        et_reenter_number = 2131363956;
        et_referee_details_referee_calling_party_number = 2131363957;
        et_referee_details_referee_mobile_number = 2131363958;
        et_search_company = 2131363968;
        et_search_data = 2131363969;
        et_sim = 2131363986;
        et_state = 2131363993;
        et_street_name = 2131363994;
        et_upc_code = 2131363997;
        et_upc_date = 2131363998;
        et_wavier_amount = 2131364019;
        et_wavier_percentage = 2131364020;
        existing_count_airtel = 2131364041;
        existing_count_bsnl = 2131364042;
        existing_count_idea = 2131364043;
        existing_count_jio = 2131364044;
        existing_count_mtnl = 2131364045;
        existing_count_vodafone = 2131364046;
        familyDetailsDeclarationCheckbox = 2131364069;
        familyDetailsDeclarationTV = 2131364070;
        familyDetailsRadioGroup = 2131364071;
        familyIncomeTIET = 2131364074;
        familyMemberCon = 2131364077;
        familyMemberNameTIETBtr = 2131364079;
        footer = 2131364147;
        freeCheck = 2131364213;
        idBackPicField = 2131364479;
        idFrontPicField = 2131364480;
        identity_field = 2131364486;
        img_back_poa = 2131364561;
        img_back_poi = 2131364562;
        img_back_pwd = 2131364563;
        img_barcode_imsi = 2131364565;
        img_barcode_sim = 2131364566;
        img_front_poa = 2131364584;
        img_front_poi = 2131364585;
        img_front_pwd = 2131364586;
        img_referee_back_poa = 2131364602;
        img_referee_back_poi = 2131364603;
        img_referee_front_poa = 2131364604;
        img_referee_front_poi = 2131364605;
        img_visaFoto = 2131364617;
        img_visaFotoBack = 2131364618;
        incomeDetailsViewBtr = 2131364659;
        individualIncomeTIET = 2131364670;
        ivRechargeStatus = 2131364991;
        iv_cor_back = 2131365007;
        iv_cor_front = 2131365008;
        iv_corporate_letter = 2131365009;
        iv_editCAF = 2131365019;
        iv_editNumber = 2131365020;
        iv_editPlan = 2131365021;
        iv_gst_doc = 2131365032;
        iv_live_photo = 2131365036;
        iv_pos_live_photo = 2131365044;
        iv_postpaid_bill = 2131365045;
        iv_reconnectionPhoto = 2131365048;
        iv_upcimage = 2131365067;
        jkPlanRadioButton = 2131365072;
        layout_dnd = 2131365248;
        linear_layout_poi_image = 2131365301;
        linear_layout_referee_poa_image = 2131365302;
        linear_layout_referee_poi_image = 2131365303;
        ll_billing_container = 2131365399;
        ll_btn_container = 2131365400;
        ll_recahrgestatus = 2131365521;
        loadicon = 2131365578;
        loadtext = 2131365579;
        message_english = 2131365722;
        message_regional = 2131365724;
        message_tariff_layout = 2131365726;
        message_tariff_plan = 2131365727;
        moduleContainer = 2131365750;
        myplan_cost = 2131365801;
        myplan_name = 2131365802;
        myplancontainer = 2131365804;
        nextbtn = 2131365847;
        normalPlanRadioBtn = 2131365868;
        numbersgrid = 2131365889;
        numcontainer = 2131365890;
        operatorBtr = 2131365913;
        paymentView = 2131366060;
        pbrecahrge = 2131366071;
        phoneNumberTIETBtr = 2131366086;
        progressOne = 2131366263;
        pwd_no = 2131366295;
        pwd_yes = 2131366299;
        radio3g = 2131366311;
        radio4g = 2131366312;
        radioNo = 2131366328;
        radioYes = 2131366329;
        reasonForTakingMultipleConnectionsTIET = 2131366445;
        recharge = 2131366458;
        referee_mobile_number_1 = 2131366505;
        refrence_et_district = 2131366528;
        refrence_et_house_no = 2131366529;
        refrence_et_landmark = 2131366530;
        refrence_et_locality = 2131366531;
        refrence_et_pincode = 2131366532;
        refrence_et_state = 2131366533;
        refrence_et_street_name = 2131366534;
        refrence_spinner_city = 2131366535;
        refrence_til_landmark = 2131366537;
        refrence_til_locality = 2131366538;
        refrence_til_pincode = 2131366539;
        relationShipTIET = 2131366553;
        relative_layout_live_photo = 2131366564;
        removeMember = 2131366570;
        retailerDeclarationCustomView = 2131366588;
        retakebtn = 2131366590;
        rg_pwd = 2131366622;
        rl_boosters_main = 2131366655;
        rl_corporate_letter = 2131366664;
        rl_freebies_main = 2131366678;
        rl_gst_container = 2131366679;
        rl_lob_custValue_container = 2131366687;
        rl_mnp_container = 2131366691;
        rl_myopid = 2131366692;
        rl_no_plans = 2131366695;
        rl_parent_id = 2131366703;
        rl_postpaid_bill = 2131366713;
        rl_reconnection_bill_photo = 2131366716;
        rl_upc_image = 2131366727;
        roaming_tariff_layout = 2131366731;
        roaming_tariff_plan = 2131366732;
        rv_boosters = 2131366835;
        rv_conv_plans = 2131366840;
        rv_freebies = 2131366845;
        rv_my_plans = 2131366850;
        selectCountry = 2131366932;
        select_plan_tv = 2131366946;
        selectednumber = 2131366957;
        send_otp = 2131366969;
        showPreBookedNos = 2131367060;
        shownums = 2131367064;
        spinnerVisaType = 2131367140;
        spinner_address_form_city = 2131367141;
        spinner_alternate_number_relation_type = 2131367143;
        spinner_av_exempt = 2131367145;
        spinner_bill_type = 2131367147;
        spinner_city = 2131367152;
        spinner_companies_list = 2131367154;
        spinner_consolidate_billing = 2131367155;
        spinner_existing_conn = 2131367162;
        spinner_existing_product = 2131367163;
        spinner_gender = 2131367164;
        spinner_group_segment = 2131367165;
        spinner_mnp_offers = 2131367178;
        spinner_nationality = 2131367182;
        spinner_number_type = 2131367185;
        spinner_payment_mode = 2131367189;
        spinner_profession = 2131367193;
        spinner_proof_of_address = 2131367194;
        spinner_proof_of_identity = 2131367195;
        spinner_type_of_cust = 2131367213;
        status = 2131367250;
        text_input_layout_address = 2131367460;
        text_input_layout_expiry_date = 2131367462;
        text_input_layout_house_no = 2131367464;
        text_input_layout_issue_date = 2131367466;
        text_input_layout_locality = 2131367468;
        text_input_layout_poi_proof_of_address = 2131367474;
        text_input_layout_referee_calling_party = 2131367475;
        text_input_layout_referee_name = 2131367477;
        text_input_layout_street = 2131367479;
        textinputLayout_customer_dob = 2131367499;
        textinputLayout_customer_first_name = 2131367500;
        textinputLayout_customer_last_name = 2131367501;
        til_alternate_number = 2131367684;
        til_bank_accn_number = 2131367685;
        til_bank_name = 2131367686;
        til_billed_id = 2131367687;
        til_branch_address = 2131367688;
        til_branch_name = 2131367689;
        til_calling_party_num = 2131367691;
        til_email = 2131367703;
        til_existing_operator = 2131367704;
        til_father_name = 2131367705;
        til_gst = 2131367709;
        til_house_no = 2131367713;
        til_imsi_number = 2131367714;
        til_landmark = 2131367715;
        til_lob = 2131367717;
        til_localRefNameField = 2131367718;
        til_localRefNumField = 2131367719;
        til_locality = 2131367722;
        til_mobile_number = 2131367725;
        til_mobile_p2p_number = 2131367726;
        til_my_plan = 2131367727;
        til_myopid = 2131367728;
        til_office_comp_name = 2131367733;
        til_office_district = 2131367736;
        til_office_house_no = 2131367737;
        til_office_landmark = 2131367738;
        til_office_locality = 2131367739;
        til_office_pin = 2131367740;
        til_office_street_name = 2131367742;
        til_old_sim_number = 2131367743;
        til_pan = 2131367747;
        til_parent_id = 2131367748;
        til_parent_msisdn = 2131367749;
        til_permanent_city = 2131367753;
        til_pincode = 2131367754;
        til_prev_circle = 2131367756;
        til_prev_op_name = 2131367757;
        til_reenter_mobile_number = 2131367758;
        til_refrence_house_no = 2131367759;
        til_refrence_street_name = 2131367760;
        til_search_company = 2131367763;
        til_sim_number = 2131367766;
        til_street_name = 2131367769;
        til_upc_code = 2131367771;
        til_upc_date = 2131367772;
        til_visa_expiry = 2131367774;
        til_visa_number = 2131367775;
        tr_OfficeAddr = 2131367836;
        tr_bankAccNo = 2131367837;
        tr_bankName = 2131367838;
        tr_branchDetail = 2131367839;
        tr_cust_dob = 2131367841;
        tr_cust_gender = 2131367842;
        tr_email = 2131367843;
        tr_paymentType = 2131367844;
        tv1 = 2131367882;
        tvAddress2 = 2131367894;
        tvCheck = 2131367932;
        tvHint = 2131368021;
        tvMobileNumber = 2131368087;
        tvOTPMessage = 2131368119;
        tvOtpMessage = 2131368129;
        tvOutstandingAmount = 2131368132;
        tvPreviousCircle = 2131368159;
        tvPreviousOperator = 2131368160;
        tvRechargeStatus = 2131368175;
        tvResend = 2131368190;
        tvSpinnerItem = 2131368212;
        tvTotalAmount = 2131368233;
        tvVanityAmount = 2131368261;
        tvVanityDiscount_butterfly = 2131368264;
        tvVanityReason = 2131368265;
        tvVanityText = 2131368266;
        tv_GrandTotal = 2131368280;
        tv_GrandTotalAmount = 2131368281;
        tv_Number = 2131368284;
        tv_NumberAmount = 2131368285;
        tv_PermenantAddr = 2131368286;
        tv_PlanTotal = 2131368289;
        tv_PlanTotalAmount = 2131368290;
        tv_alternateNumber = 2131368328;
        tv_av_exempt = 2131368344;
        tv_bankAccountNumber = 2131368351;
        tv_bankName = 2131368352;
        tv_booster_name = 2131368400;
        tv_booster_price = 2131368401;
        tv_branchNameAddress = 2131368404;
        tv_city = 2131368442;
        tv_consolidate_billing = 2131368453;
        tv_customerName = 2131368470;
        tv_customer_dob = 2131368473;
        tv_declaration_text = 2131368500;
        tv_disp_name = 2131368549;
        tv_disp_scale = 2131368550;
        tv_disp_unit = 2131368551;
        tv_dnd = 2131368556;
        tv_email = 2131368566;
        tv_error = 2131368575;
        tv_fathername = 2131368604;
        tv_freebie_count = 2131368736;
        tv_localAddr = 2131368842;
        tv_local_address_heading = 2131368843;
        tv_local_unit = 2131368844;
        tv_modeOfPayment = 2131368864;
        tv_number = 2131368927;
        tv_number_cost = 2131368928;
        tv_numbersummarytitle = 2131368929;
        tv_officeAddr = 2131368933;
        tv_pack_name = 2131369011;
        tv_pdw = 2131369024;
        tv_pick_booster = 2131369028;
        tv_plan_name = 2131369032;
        tv_plan_price = 2131369033;
        tv_plansummary = 2131369036;
        tv_prebooked_message = 2131369049;
        tv_pwd_proof = 2131369056;
        tv_rupee_symbol = 2131369131;
        tv_std_unit = 2131369191;
        tv_tariff_name = 2131369207;
        tv_tariff_plan = 2131369208;
        tv_title = 2131369219;
        tv_titletext = 2131369224;
        tv_total_freebies = 2131369236;
        vanityCheck = 2131369618;
        vanityCheckCont = 2131369619;
        verify_otp = 2131369628;
        video_tariff_layout = 2131369640;
        video_tariff_plan = 2131369641;
        voice_tariff_layout = 2131369712;
        voice_tariff_plan = 2131369713;
        // Last assignment. These lines read no other field, so their order does not change any
        // value, and once the block completes every field holds its value for the life of the
        // class.
        webView = 2131369719;
    }
}
