/*
 * Gives fixed int values stable names, one public static final int per name, inside a final class
 * with no methods and no changing state. Most fields get their number where they are declared and
 * are compile-time constants. The rest are declared blank and get their number in the static
 * initializer at the end, so they are read at run time. In the order listed, the numbers climb as
 * the names do, with names compared by character code, so uppercase letters come before the
 * underscore and the underscore comes before lowercase letters.
 */
package unnamed;

/**
 * Declared final so no subclass can add to these names or hide them. Every member is a static int
 * field, so all use goes through static access such as ViewIds6.ALT, and nothing here depends on
 * an instance.
 */
public final class ViewIds6 {
    /**
     * ALT is the first and lowest value in the list, 2131361792; each later line holds a larger
     * number.
     */
    public static final int ALT = 2131361792;

    /**
     * The values are not contiguous: ALT is 2131361792 and BOTTOM_END is 2131361794, so 2131361793
     * belongs to no field here. One identifier can never be worked out from another by adding an
     * offset.
     */
    public static final int BOTTOM_END = 2131361794;

    public static final int BOTTOM_START = 2131361795;

    public static final int CTRL = 2131361796;

    public static final int FUNCTION = 2131361800;

    public static final int Id_const_layout = 2131361801;

    public static final int META = 2131361803;

    public static final int NO_DEBUG = 2131361804;

    public static final int SHIFT = 2131361818;

    public static final int SHOW_ALL = 2131361819;

    public static final int SHOW_PATH = 2131361820;

    public static final int SHOW_PROGRESS = 2131361821;

    public static final int SYM = 2131361822;

    public static final int TOP_END = 2131361825;

    public static final int TOP_START = 2131361826;

    /**
     * accelerate starts the lowercase names; its value 2131361838 is twelve above TOP_START at
     * 2131361826, so eleven numbers in between are unused.
     */
    public static final int accelerate = 2131361838;

    public static final int accessibility_action_clickable_span = 2131361843;

    public static final int accessibility_custom_action_0 = 2131361844;

    public static final int accessibility_custom_action_1 = 2131361845;

    /**
     * The numbered custom actions are ordered as text, not as numbers: _1 is 2131361845 and _10
     * comes straight after it at 2131361846, ahead of _2.
     */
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
     * _2 follows _19 because character comparison puts 19 before 2. The 32 actions _0 to _31 fill
     * 2131361844 to 2131361875 with no gap, but the number in a name is not an offset: _2 is _0
     * plus 12, not _0 plus 2.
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

    public static final int accessibility_custom_action_9 = 2131361875;

    /**
     * actionDown, actionDownUp and actionUp come before action_bar because a capital letter sorts
     * before an underscore; they hold three numbers in a row, 2131361886 to 2131361888.
     */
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

    public static final int addNewConnectionDetailsBt = 2131361923;

    public static final int addressRb = 2131361962;

    public static final int addressRv = 2131361963;

    public static final int addressTv = 2131361964;

    public static final int adjust_height = 2131361967;

    public static final int adjust_width = 2131361968;

    public static final int agent_name = 2131361977;

    public static final int alertTitle = 2131361984;

    public static final int aligned = 2131361985;

    public static final int allStates = 2131361987;

    public static final int always = 2131362015;

    public static final int animateToEnd = 2131362021;

    public static final int animateToStart = 2131362022;

    public static final int antiClockwise = 2131362025;

    public static final int anticipate = 2131362026;

    public static final int arc = 2131362037;

    /**
     * arpValidityRv is a blank final: it gets 2131362040 in the static initializer below. It is
     * therefore not a compile-time constant, so it cannot serve as a switch case label, and each
     * read goes to this class at run time instead of being copied into the reading class when that
     * class is compiled.
     */
    public static final int arpValidityRv;

    /**
     * arpValidityTv receives 2131362041, one above arpValidityRv, and both lie between arc at
     * 2131362037 and asConfigured at 2131362045. The blank finals therefore keep the same rising
     * order as the fields that are set where declared.
     */
    public static final int arpValidityTv;

    public static final int asConfigured = 2131362045;

    public static final int async = 2131362046;

    public static final int auto = 2131362058;

    public static final int autoComplete = 2131362059;

    public static final int autoCompleteToEnd = 2131362061;

    public static final int autoCompleteToStart = 2131362062;

    public static final int backIv = 2131362071;

    public static final int barrier = 2131362094;

    public static final int baseline = 2131362096;

    /**
     * bb_webView is set at run time to 2131362113; the similarly named webView further down is a
     * separate constant with a different number.
     */
    public static final int bb_webView;

    public static final int beginning = 2131362118;

    public static final int bestChoice = 2131362122;

    /**
     * billingGroupView, billingRelationParent and billingRelationRv are given 2131362132,
     * 2131362134 and 2131362135 in the static block; no field in this class holds the skipped
     * 2131362133.
     */
    public static final int billingGroupView;

    public static final int billingRelationParent;

    public static final int billingRelationRv;

    public static final int blocking = 2131362138;

    public static final int bottom = 2131362151;

    public static final int bounce = 2131362156;

    /**
     * broadbandType and the btn names down to btnProceedWithRsu are all blank finals. The first
     * read of any of them starts class initialization, which runs the static block and fills in
     * every blank field at once.
     */
    public static final int broadbandType;

    public static final int btnCheckAvailability;

    public static final int btnDismiss;

    public static final int btnDone;

    public static final int btnNext;

    public static final int btnProceed;

    public static final int btnProceedWithRsu;

    /**
     * btnResendOtp and btnSubmitOtp, unlike the btn fields above them, are set where declared. A
     * class that reads them keeps its own copy of 2131362220 or 2131362234 from the time it was
     * compiled, so a new number here only reaches those readers after they are recompiled.
     */
    public static final int btnResendOtp = 2131362220;

    public static final int btnSubmitOtp = 2131362234;

    /**
     * btn_done at 2131362363 is a different identifier from btnDone at 2131362199; btnDone comes
     * first and holds the smaller number because a capital letter sorts before an underscore.
     */
    public static final int btn_done = 2131362363;

    public static final int btn_proceed = 2131362479;

    public static final int buttonPanel = 2131362587;

    public static final int caf_number = 2131362613;

    public static final int callMeasure = 2131362617;

    public static final int cameraParent = 2131362623;

    /**
     * cancelBt gets 2131362628 in the static block, just below cancel_button at 2131362631, so the
     * two look-alike names hold different values.
     */
    public static final int cancelBt;

    public static final int cancel_button = 2131362631;

    public static final int cardView;

    public static final int carryVelocity = 2131362702;

    public static final int center = 2131362747;

    public static final int centerCrop = 2131362748;

    public static final int centerInside = 2131362749;

    public static final int center_vertical = 2131362751;

    public static final int chain = 2131362753;

    public static final int chain2 = 2131362754;

    public static final int checkbox = 2131362768;

    public static final int checked = 2131362801;

    public static final int chip = 2131362804;

    public static final int chip1 = 2131362805;

    public static final int chip2 = 2131362806;

    public static final int chip3 = 2131362807;

    public static final int chip_group = 2131362815;

    public static final int chronometer = 2131362819;

    public static final int circle_center = 2131362821;

    /**
     * cityEt is assigned 2131362825 in the static block, while its neighbour cityTil is the
     * constant 2131362828. Code that tests both in one switch statement can use only cityTil as a
     * case label.
     */
    public static final int cityEt;

    public static final int cityTil = 2131362828;

    public static final int clear_text = 2131362847;

    public static final int clockwise = 2131362859;

    public static final int closeIv;

    public static final int closeTv;

    public static final int closest = 2131362868;

    public static final int collapseActionView = 2131362875;

    public static final int collapsed = 2131362876;

    public static final int compress = 2131362895;

    public static final int confirm_button = 2131362899;

    public static final int connectionLabel = 2131362906;

    public static final int constraint = 2131362917;

    public static final int container = 2131362931;

    public static final int containerCl = 2131362942;

    public static final int containerLl = 2131362960;

    public static final int content = 2131363031;

    public static final int contentPanel = 2131363036;

    public static final int contentView = 2131363037;

    public static final int contiguous = 2131363038;

    public static final int continuousVelocity = 2131363039;

    public static final int coordinator = 2131363042;

    public static final int cos = 2131363069;

    public static final int counterclockwise = 2131363073;

    public static final int currentState = 2131363088;

    public static final int custom = 2131363103;

    public static final int customPanel = 2131363104;

    public static final int cut = 2131363146;

    public static final int dark = 2131363203;

    public static final int date_picker_actions = 2131363229;

    public static final int date_time = 2131363232;

    public static final int decelerate = 2131363245;

    public static final int decelerateAndComplete = 2131363246;

    public static final int decor_content_parent = 2131363252;

    public static final int default_activity_button = 2131363268;

    public static final int deltaRelative = 2131363270;

    public static final int descIv = 2131363275;

    public static final int descTv = 2131363276;

    public static final int descriptionTv = 2131363278;

    public static final int design_bottom_sheet = 2131363279;

    public static final int design_menu_item_action_area = 2131363280;

    public static final int design_menu_item_action_area_stub = 2131363281;

    public static final int design_menu_item_text = 2131363282;

    public static final int design_navigation_view = 2131363283;

    public static final int dialog_button = 2131363320;

    public static final int disableHome = 2131363326;

    public static final int disjoint = 2131363339;

    /**
     * districtEt follows the same split: it is set at run time to 2131363341, three below the
     * declared constant districtTil at 2131363344.
     */
    public static final int districtEt;

    public static final int districtTil = 2131363344;

    public static final int div = 2131363348;

    public static final int divider1 = 2131363357;

    public static final int divider2 = 2131363358;

    public static final int dividerNE = 2131363365;

    public static final int doneTv = 2131363390;

    public static final int dragAnticlockwise = 2131363398;

    public static final int dragClockwise = 2131363399;

    public static final int dragDown = 2131363400;

    public static final int dragEnd = 2131363401;

    public static final int dragLeft = 2131363402;

    public static final int dragRight = 2131363403;

    public static final int dragStart = 2131363404;

    public static final int dragUp = 2131363405;

    public static final int dropdown_editable = 2131363410;

    public static final int dropdown_menu = 2131363411;

    public static final int dropdown_noneditable = 2131363412;

    public static final int easeIn = 2131363430;

    public static final int easeInOut = 2131363431;

    public static final int easeOut = 2131363432;

    public static final int east = 2131363433;

    /**
     * Of the ten names from edBusinessType to edSearch, eight are blank finals. edOtp and
     * edPinCode are set where declared, so they are the only compile-time constants in that group.
     */
    public static final int edBusinessType;

    public static final int edCity;

    public static final int edGstin;

    public static final int edOrganisation;

    public static final int edOrganisationAddress;

    public static final int edOtp = 2131363447;

    /**
     * edPinCode (2131363449) and edPincode (2131363450) differ only in the case of one letter.
     * Java names are case-sensitive, so these are two fields with adjacent but different values,
     * and the capital C sorts first.
     */
    public static final int edPinCode = 2131363449;

    public static final int edPincode;

    public static final int edRsuNum;

    public static final int edSearch;

    public static final int ed_field = 2131363455;

    public static final int ed_primary_conn = 2131363457;

    public static final int edit_query = 2131363469;

    public static final int edittext_dropdown_editable = 2131363470;

    public static final int edittext_dropdown_noneditable = 2131363471;

    public static final int elastic = 2131363478;

    public static final int end = 2131363492;

    public static final int endToStart = 2131363495;

    /**
     * etPincode is another pincode-style name, set at run time to 2131363579; its number is not
     * the same as edPincode or pinCodeEt.
     */
    public static final int etPincode;

    public static final int etRtn;

    /**
     * expand_activities_button at 2131364050 is 461 above etRtn at 2131363589, with no field in
     * between. Gaps of this size occur throughout the list.
     */
    public static final int expand_activities_button = 2131364050;

    public static final int expanded = 2131364051;

    public static final int expanded_menu = 2131364052;

    public static final int fade = 2131364066;

    public static final int female = 2131364099;

    public static final int fill = 2131364104;

    public static final int filled = 2131364107;

    public static final int fitCenter = 2131364122;

    public static final int fitEnd = 2131364123;

    public static final int fitStart = 2131364124;

    public static final int fitXY = 2131364126;

    public static final int fixed = 2131364127;

    public static final int flip = 2131364140;

    public static final int floating = 2131364141;

    public static final int forever = 2131364150;

    /**
     * fragmentContainer is assigned 2131364192 at run time, two below the declared
     * fragment_container_view_tag at 2131364194; the similar names do not share a value.
     */
    public static final int fragmentContainer;

    public static final int fragment_container_view_tag = 2131364194;

    public static final int frost = 2131364227;

    public static final int fullscreen_header = 2131364230;

    public static final int genEt = 2131364232;

    public static final int genTil = 2131364233;

    public static final int ghost_view = 2131364240;

    public static final int ghost_view_holder = 2131364241;

    public static final int gone = 2131364249;

    public static final int group_divider = 2131364266;

    public static final int grpCurrent = 2131364291;

    /**
     * grpPlanDetails, grpResult, grpRsuFields and grpTextFields are blank finals, while grpCurrent
     * just above is a constant. Their static-block values 2131364310, 2131364314, 2131364315 and
     * 2131364317 keep the order of the names.
     */
    public static final int grpPlanDetails;

    public static final int grpResult;

    public static final int grpRsuFields;

    public static final int grpTextFields;

    public static final int guideline = 2131364334;

    public static final int header_title = 2131364363;

    public static final int headingTv = 2131364365;

    /**
     * hnEt gets 2131364380 in the static block, one below the declared hnTil at 2131364381.
     */
    public static final int hnEt;

    public static final int hnTil = 2131364381;

    public static final int home = 2131364382;

    public static final int homeAsUp = 2131364384;

    public static final int honorRequest = 2131364448;

    public static final int horizontal_only = 2131364451;

    public static final int icon = 2131364476;

    public static final int icon_group = 2131364477;

    public static final int icon_only = 2131364478;

    public static final int ifRoom = 2131364488;

    public static final int ignore = 2131364490;

    public static final int ignoreRequest = 2131364491;

    public static final int image = 2131364511;

    public static final int immediateStop = 2131364627;

    public static final int included = 2131364656;

    /**
     * indicatorBilling and indicatorRecommendation take 2131364662 and 2131364666 at run time.
     */
    public static final int indicatorBilling;

    public static final int indicatorRecommendation;

    public static final int info = 2131364675;

    /**
     * installationCheckParent and installationGroupView take 2131364880 and 2131364881 at run
     * time, just ahead of the constant invisible at 2131364885.
     */
    public static final int installationCheckParent;

    public static final int installationGroupView;

    public static final int invisible = 2131364885;

    public static final int inward = 2131364888;

    public static final int italic = 2131364903;

    public static final int itemGroupPrimary = 2131364905;

    public static final int itemGroupSecondary = 2131364906;

    public static final int itemPrimaryConnection = 2131364907;

    public static final int itemRadio = 2131364908;

    public static final int item_touch_helper_previous_elevation = 2131364961;

    public static final int ivAddConn = 2131364964;

    public static final int ivEditConn = 2131364974;

    /**
     * ivIcon is set at run time to 2131364982 and is distinct from the constant iv_icon at
     * 2131365033. The camel-case form sorts earlier because a capital letter comes before an
     * underscore.
     */
    public static final int ivIcon;

    public static final int iv_close = 2131365005;

    public static final int iv_icon = 2131365033;

    public static final int iv_location = 2131365037;

    public static final int iv_show_hide_item = 2131365054;

    public static final int iv_validate_number = 2131365069;

    public static final int jumpToEnd = 2131365074;

    public static final int jumpToStart = 2131365075;

    /**
     * label1Tv and label2Tv receive 2131365085 and 2131365087. Because 2131365086 is skipped, the
     * second value is not the first plus one.
     */
    public static final int label1Tv;

    public static final int label2Tv;

    /**
     * labelCopper (2131365108) and labelFibre (2131365122) are blank finals placed among constant
     * label fields such as labelExisting at 2131365118 and labelFeasibilityResult at 2131365121,
     * all in one rising sequence.
     */
    public static final int labelCopper;

    public static final int labelExisting = 2131365118;

    public static final int labelFeasibilityResult = 2131365121;

    public static final int labelFibre;

    public static final int labelInstallationAddressTv = 2131365130;

    public static final int labelNEName = 2131365139;

    public static final int labelNESpeed = 2131365140;

    public static final int labelNEtoLocation = 2131365141;

    public static final int labelOtpSent = 2131365150;

    public static final int labelRSUName = 2131365168;

    /**
     * labelTv gets 2131365181 at run time, five below the constant label_curr_loc.
     */
    public static final int labelTv;

    public static final int label_curr_loc = 2131365186;

    public static final int labeled = 2131365195;

    /**
     * landmarkEt is set at run time to 2131365201; the declared landmarkTil is 2131365204.
     */
    public static final int landmarkEt;

    public static final int landmarkTil = 2131365204;

    public static final int lat_long = 2131365216;

    public static final int layout = 2131365233;

    public static final int layout_otp = 2131365254;

    public static final int left = 2131365268;

    public static final int leftToRight = 2131365269;

    public static final int light = 2131365275;

    public static final int line = 2131365280;

    public static final int line1 = 2131365281;

    public static final int line3 = 2131365283;

    public static final int linear = 2131365294;

    public static final int listMode = 2131365304;

    public static final int list_item = 2131365311;

    public static final int listview_background_shape = 2131365317;

    public static final int ll_remove_dth_connection = 2131365526;

    /**
     * localityEt is set at run time to 2131365605; the declared localityTil is 2131365610.
     */
    public static final int localityEt;

    public static final int localityTil = 2131365610;

    public static final int logoIv = 2131365618;

    public static final int male = 2131365654;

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

    public static final int message = 2131365720;

    public static final int middle = 2131365730;

    public static final int mini = 2131365731;

    /**
     * minusTv receives 2131365732, directly after the constant mini at 2131365731.
     */
    public static final int minusTv;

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

    public static final int navigation_bar_item_active_indicator_view = 2131365817;

    public static final int navigation_bar_item_icon_container = 2131365818;

    public static final int navigation_bar_item_icon_view = 2131365819;

    public static final int navigation_bar_item_labels_group = 2131365820;

    public static final int navigation_bar_item_large_label_view = 2131365821;

    public static final int navigation_bar_item_small_label_view = 2131365822;

    public static final int navigation_header_container = 2131365823;

    public static final int negativeBt = 2131365826;

    public static final int never = 2131365833;

    public static final int neverCompleteToEnd = 2131365834;

    public static final int neverCompleteToStart = 2131365835;

    public static final int noState = 2131365857;

    public static final int none = 2131365865;

    public static final int normal = 2131365867;

    public static final int north = 2131365869;

    public static final int note1 = 2131365871;

    public static final int note2 = 2131365872;

    /**
     * noteErrorRtnText and noteText take 2131365873 and 2131365874, directly after the declared
     * note2 at 2131365872.
     */
    public static final int noteErrorRtnText;

    public static final int noteText;

    public static final int notification_background = 2131365876;

    public static final int notification_main_column = 2131365877;

    public static final int notification_main_column_container = 2131365878;

    public static final int number = 2131365883;

    public static final int off = 2131365891;

    public static final int on = 2131365908;

    /**
     * oneTimePayLabelTv receives 2131365912 in the static block, four above the constant on.
     */
    public static final int oneTimePayLabelTv;

    public static final int outline = 2131365964;

    public static final int outward = 2131365967;

    public static final int overshoot = 2131365969;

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

    public static final int pin = 2131366093;

    /**
     * pinCodeEt and pinCodeGp are set to 2131366095 and 2131366096 in the static block, while
     * pinCodeTil after them is the constant 2131366099.
     */
    public static final int pinCodeEt;

    public static final int pinCodeGp;

    public static final int pinCodeTil = 2131366099;

    /**
     * pincodeTil (2131366109, set at run time) and pinCodeTil (2131366099, set here) differ only
     * in case. They hold different numbers, so one cannot stand in for the other.
     */
    public static final int pincodeTil;

    public static final int planDetailsCl = 2131366117;

    /**
     * planDetailsRv is set at run time to 2131366118, one above the constant planDetailsCl.
     */
    public static final int planDetailsRv;

    /**
     * plusTv receives 2131366128 in the static block.
     */
    public static final int plusTv;

    public static final int position = 2131366193;

    public static final int positiveBt = 2131366194;

    public static final int postLayout = 2131366195;

    public static final int prepaidNote = 2131366226;

    public static final int primaryBt = 2131366237;

    /**
     * proceedBt receives 2131366244 in the static block.
     */
    public static final int proceedBt;

    /**
     * progress_bar (2131366265) and progressbar (2131366272) are both blank finals with different
     * values. The constants progress_circular and progress_horizontal fall between them because an
     * underscore sorts before b.
     */
    public static final int progress_bar;

    public static final int progress_circular = 2131366267;

    public static final int progress_horizontal = 2131366269;

    public static final int progressbar;

    public static final int pv_otp = 2131366289;

    public static final int radio = 2131366310;

    public static final int radio_button = 2131366330;

    public static final int rbAddress = 2131366354;

    public static final int rbCheckBox = 2131366355;

    /**
     * rbCommercial through rbYesAtAddress are blank finals whose values, 2131366356 to 2131366388,
     * continue directly from the constants rbAddress (2131366354) and rbCheckBox (2131366355).
     */
    public static final int rbCommercial;

    public static final int rbConnectionType;

    public static final int rbIndividual;

    public static final int rbNotAtAddress;

    public static final int rbPostpaid;

    public static final int rbPrepaid;

    public static final int rbYesAtAddress;

    public static final int rb_create_lead = 2131366399;

    public static final int rb_mnp = 2131366413;

    public static final int rb_p2p = 2131366424;

    public static final int rb_primary_conn = 2131366431;

    public static final int rb_secondary_conn = 2131366436;

    public static final int rectangle = 2131366465;

    public static final int rectangles = 2131366466;

    public static final int relationParent = 2131366552;

    /**
     * rentalAmountTv receives 2131366576 at run time.
     */
    public static final int rentalAmountTv;

    public static final int reverseSawtooth = 2131366596;

    public static final int right = 2131366626;

    public static final int rightToLeft = 2131366627;

    public static final int right_icon = 2131366628;

    public static final int right_side = 2131366630;

    public static final int rounded = 2131366735;

    public static final int row_index_key = 2131366737;

    /**
     * rtnErrorll and rtnTil take 2131366788 and 2131366789 at run time.
     */
    public static final int rtnErrorll;

    public static final int rtnTil;

    /**
     * The rv fields switch between the two kinds: rvCameraList is set at run time to 2131366793,
     * rvExistingConn is the constant 2131366799, and rvFilterCamera is set at run time to the next
     * number, 2131366800.
     */
    public static final int rvCameraList;

    public static final int rvExistingConn = 2131366799;

    public static final int rvFilterCamera;

    /**
     * rvPlanList and rvSearchList get 2131366819 and 2131366822 at run time. The constant
     * rvSecondaryGrid at 2131366823 separates them from rvSuggestions at 2131366828.
     */
    public static final int rvPlanList;

    public static final int rvSearchList;

    public static final int rvSecondaryGrid = 2131366823;

    public static final int rvSuggestions;

    public static final int rv_remove_dth = 2131366859;

    public static final int save_non_transition_alpha = 2131366873;

    public static final int save_overlay_view = 2131366874;

    public static final int sawtooth = 2131366876;

    public static final int scale = 2131366877;

    public static final int screen = 2131366881;

    public static final int scrollIndicatorDown = 2131366883;

    public static final int scrollIndicatorUp = 2131366884;

    public static final int scrollView = 2131366885;

    public static final int scrollable = 2131366896;

    /**
     * search_address is the only blank final among the search_ names. It receives 2131366908, one
     * below the constant search_badge, so unlike its neighbours it cannot be a switch case label.
     */
    public static final int search_address;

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

    public static final int secondaryBt = 2131366925;

    /**
     * selectCamParent and selectPlanBt take 2131366931 and 2131366935 at run time.
     */
    public static final int selectCamParent;

    public static final int selectPlanBt;

    public static final int select_dialog_listview = 2131366941;

    public static final int selected = 2131366951;

    public static final int selection_type = 2131366959;

    /**
     * serviceCountTv and serviceTv take 2131366977 and 2131366983 at run time.
     */
    public static final int serviceCountTv;

    public static final int serviceTv;

    public static final int sharedValueSet = 2131367053;

    public static final int sharedValueUnset = 2131367054;

    public static final int shortcut = 2131367057;

    public static final int showCustom = 2131367058;

    public static final int showHome = 2131367059;

    public static final int showTitle = 2131367061;

    public static final int sin = 2131367090;

    public static final int skipped = 2131367093;

    public static final int slide = 2131367094;

    public static final int snackbar_action = 2131367103;

    public static final int snackbar_text = 2131367104;

    public static final int south = 2131367110;

    public static final int spacer = 2131367134;

    public static final int special_effects_controller_view_tag = 2131367135;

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

    /**
     * stateEt is set at run time to 2131367241; the declared stateTil is 2131367244.
     */
    public static final int stateEt;

    public static final int stateTil = 2131367244;

    /**
     * staticErrorNote gets 2131367247 at run time, one below the constant staticLayout.
     */
    public static final int staticErrorNote;

    public static final int staticLayout = 2131367248;

    public static final int staticPostLayout = 2131367249;

    public static final int stop = 2131367264;

    /**
     * streetEt is set at run time to 2131367267; the declared streetTil is 2131367271.
     */
    public static final int streetEt;

    public static final int streetTil = 2131367271;

    public static final int stretch = 2131367275;

    public static final int submenuarrow = 2131367288;

    public static final int submit_area = 2131367293;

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

    public static final int test_checkbox_android_button_tint = 2131367367;

    public static final int test_checkbox_app_button_tint = 2131367368;

    public static final int test_radiobutton_android_button_tint = 2131367369;

    public static final int test_radiobutton_app_button_tint = 2131367370;

    /**
     * text holds the constant 2131367371, and the blank finals text1 and text2 take the next two
     * numbers, 2131367372 and 2131367373, in the static block.
     */
    public static final int text = 2131367371;

    public static final int text1;

    public static final int text2;

    public static final int textInputOTP = 2131367380;

    public static final int textSpacerNoButtons = 2131367383;

    public static final int textSpacerNoTitle = 2131367384;

    public static final int text_input_end_icon = 2131367457;

    public static final int text_input_error_icon = 2131367458;

    public static final int text_input_start_icon = 2131367481;

    public static final int textinput_counter = 2131367504;

    public static final int textinput_error = 2131367505;

    public static final int textinput_helper_text = 2131367506;

    public static final int textinput_placeholder = 2131367507;

    public static final int textinput_prefix_text = 2131367508;

    public static final int textinput_suffix_text = 2131367510;

    public static final int tilBusinessType = 2131367585;

    /**
     * tilCity is set at run time to 2131367586, one above the constant tilBusinessType, so a blank
     * final sits inside a run of declared constants without breaking the sequence.
     */
    public static final int tilCity;

    public static final int tilGstin = 2131367601;

    public static final int tilMobileNumber = 2131367620;

    /**
     * tilOrganisation gets 2131367639 at run time, one below the constant tilOrganisationAddress.
     */
    public static final int tilOrganisation;

    public static final int tilOrganisationAddress = 2131367640;

    public static final int tilPinCode = 2131367655;

    public static final int tilRsuNum = 2131367668;

    /**
     * tilSearchView receives 2131367670, two above the constant tilRsuNum.
     */
    public static final int tilSearchView;

    public static final int time = 2131367776;

    public static final int title = 2131367777;

    public static final int titleDividerNoCustom = 2131367781;

    /**
     * titlePlans receives 2131367782 at run time.
     */
    public static final int titlePlans;

    public static final int title_template = 2131367791;

    /**
     * toolbar receives 2131367817 at run time, five below the constant top.
     */
    public static final int toolbar;

    public static final int top = 2131367822;

    public static final int topPanel = 2131367826;

    /**
     * totalRentalTv receives 2131367833, two below the constant touch_outside.
     */
    public static final int totalRentalTv;

    public static final int touch_outside = 2131367835;

    public static final int transgender = 2131367869;

    public static final int transition_current_scene = 2131367872;

    public static final int transition_layout_save = 2131367873;

    public static final int transition_position = 2131367874;

    public static final int transition_scene_layoutid_cache = 2131367875;

    public static final int transition_transform = 2131367876;

    public static final int triangle = 2131367878;

    /**
     * tvAddress is set at run time to 2131367893, five below the constant tvAddressType.
     */
    public static final int tvAddress;

    public static final int tvAddressType = 2131367898;

    public static final int tvAreaType = 2131367906;

    public static final int tvAtAddress = 2131367907;

    /**
     * tvCamDetail and tvCamera take the adjacent values 2131367926 and 2131367927 at run time.
     */
    public static final int tvCamDetail;

    public static final int tvCamera;

    public static final int tvDescription = 2131367971;

    public static final int tvDistance;

    public static final int tvErrorMessage;

    /**
     * tvLabelBilling (2131368042) and tvLabelCamera (2131368044) are set at run time, and the
     * constant tvLabelBroadBandType takes 2131368043 between them, so the two kinds of field share
     * one unbroken run.
     */
    public static final int tvLabelBilling;

    public static final int tvLabelBroadBandType = 2131368043;

    public static final int tvLabelCamera;

    public static final int tvLabelInstallationAddress;

    public static final int tvLabelListType;

    /**
     * tvNESpeed, tvNameItem and tvNeName show character-code order at work: NE with a capital E
     * sorts before Na and Ne, so their values 2131368091, 2131368093 and 2131368094 rise in that
     * order.
     */
    public static final int tvNESpeed;

    public static final int tvNameItem;

    public static final int tvNeName;

    public static final int tvPinDrop;

    public static final int tvRSUName;

    public static final int tvRadio;

    public static final int tvRtnEligible;

    public static final int tvSearchBar;

    public static final int tvSearchByInstallationAddress;

    public static final int tvSelectBillingRelation;

    public static final int tvSpeed;

    public static final int tvStatus;

    /**
     * tvToolbarTitle is a constant at 2131368232, following the run-time tvStatus at 2131368215.
     */
    public static final int tvToolbarTitle = 2131368232;

    public static final int tv_addon_amount = 2131368319;

    public static final int tv_connection_total_cost = 2131368450;

    public static final int tv_connection_type = 2131368451;

    public static final int tv_curr_addr = 2131368461;

    public static final int tv_desc = 2131368503;

    public static final int tv_error = 2131368575;

    public static final int tv_heading = 2131368754;

    public static final int tv_label = 2131368824;

    public static final int tv_label_addon = 2131368825;

    public static final int tv_label_addon_connection = 2131368826;

    public static final int tv_label_parent = 2131368829;

    public static final int tv_label_parent_connection = 2131368830;

    public static final int tv_name_addon = 2131368908;

    public static final int tv_name_parent = 2131368909;

    public static final int tv_parent_amount = 2131369015;

    public static final int tv_text_desc = 2131369210;

    public static final int tv_text_title = 2131369211;

    public static final int tv_timer = 2131369218;

    public static final int tv_title = 2131369219;

    public static final int type_adder = 2131369567;

    public static final int type_connection = 2131369568;

    public static final int type_primary_connection = 2131369570;

    /**
     * unElligibleRtnRv is the last blank final in name order. Its value 2131369574 is just below
     * the constant unchecked at 2131369575, because a capital E sorts before a lowercase c.
     */
    public static final int unElligibleRtnRv;

    public static final int unchecked = 2131369575;

    public static final int uniform = 2131369576;

    public static final int unlabeled = 2131369577;

    public static final int up = 2131369579;

    public static final int useLogo = 2131369604;

    public static final int vertical_only = 2131369634;

    public static final int view_offset_helper = 2131369670;

    public static final int view_transition = 2131369677;

    public static final int view_tree_lifecycle_owner = 2131369678;

    public static final int view_tree_on_back_pressed_dispatcher_owner = 2131369679;

    public static final int view_tree_saved_state_registry_owner = 2131369680;

    public static final int view_tree_view_model_store_owner = 2131369681;

    public static final int visible = 2131369702;

    public static final int visible_removing_fragment_view_tag = 2131369709;

    public static final int watermark_pcode = 2131369718;

    /**
     * webView is the constant 2131369719 and does not share a value with bb_webView.
     */
    public static final int webView = 2131369719;

    public static final int west = 2131369727;

    public static final int whiteView = 2131369732;

    public static final int wide = 2131369734;

    public static final int withText = 2131369736;

    public static final int withinBounds = 2131369737;

    public static final int wrap = 2131369738;

    public static final int wrap_content = 2131369739;

    public static final int wrap_content_constrained = 2131369740;

    public static final int x_left = 2131369743;

    public static final int x_right = 2131369744;

    /**
     * zero_corner_chip holds the last and highest value, 2131369757, which closes the rising
     * sequence that began with ALT.
     */
    public static final int zero_corner_chip = 2131369757;

    static {
        // The static initializer runs once, when the class is first initialized, and gives each
        // blank final its value. The language requires every blank static final to be assigned
        // exactly once here, so deleting a line or assigning a field twice fails to compile.
        // Reading a constant field such as ALT does not start this initializer; reading any field
        // set here does.
        arpValidityRv = 2131362040;
        // The assignments follow the same name order as the field list, so the values rise line by
        // line from 2131362040 here to 2131369574 at the end.
        arpValidityTv = 2131362041;
        bb_webView = 2131362113;
        billingGroupView = 2131362132;
        billingRelationParent = 2131362134;
        billingRelationRv = 2131362135;
        broadbandType = 2131362165;
        btnCheckAvailability = 2131362195;
        btnDismiss = 2131362198;
        btnDone = 2131362199;
        btnNext = 2131362209;
        // btnProceed and btnProceedWithRsu get consecutive numbers, 2131362214 and 2131362215.
        btnProceed = 2131362214;
        btnProceedWithRsu = 2131362215;
        cancelBt = 2131362628;
        cardView = 2131362646;
        cityEt = 2131362825;
        closeIv = 2131362861;
        closeTv = 2131362862;
        districtEt = 2131363341;
        edBusinessType = 2131363435;
        edCity = 2131363436;
        edGstin = 2131363439;
        edOrganisation = 2131363445;
        edOrganisationAddress = 2131363446;
        // edPincode's value here is one above the constant edPinCode; apart from letter case, the
        // value is the only thing that tells the two fields apart.
        edPincode = 2131363450;
        edRsuNum = 2131363451;
        edSearch = 2131363452;
        etPincode = 2131363579;
        etRtn = 2131363589;
        // fragmentContainer is set here rather than at its declaration, so callers compiled
        // against it pick up 2131364192 when the class loads.
        fragmentContainer = 2131364192;
        grpPlanDetails = 2131364310;
        grpResult = 2131364314;
        grpRsuFields = 2131364315;
        grpTextFields = 2131364317;
        hnEt = 2131364380;
        indicatorBilling = 2131364662;
        indicatorRecommendation = 2131364666;
        installationCheckParent = 2131364880;
        installationGroupView = 2131364881;
        ivIcon = 2131364982;
        // label1Tv and label2Tv are set two apart, so nothing between them in this class holds
        // 2131365086.
        label1Tv = 2131365085;
        label2Tv = 2131365087;
        labelCopper = 2131365108;
        labelFibre = 2131365122;
        labelTv = 2131365181;
        landmarkEt = 2131365201;
        localityEt = 2131365605;
        minusTv = 2131365732;
        noteErrorRtnText = 2131365873;
        noteText = 2131365874;
        oneTimePayLabelTv = 2131365912;
        pinCodeEt = 2131366095;
        pinCodeGp = 2131366096;
        pincodeTil = 2131366109;
        planDetailsRv = 2131366118;
        plusTv = 2131366128;
        proceedBt = 2131366244;
        // progress_bar and progressbar get their separate numbers here, seven apart.
        progress_bar = 2131366265;
        progressbar = 2131366272;
        rbCommercial = 2131366356;
        rbConnectionType = 2131366357;
        rbIndividual = 2131366365;
        rbNotAtAddress = 2131366374;
        rbPostpaid = 2131366379;
        rbPrepaid = 2131366382;
        rbYesAtAddress = 2131366388;
        rentalAmountTv = 2131366576;
        rtnErrorll = 2131366788;
        rtnTil = 2131366789;
        rvCameraList = 2131366793;
        rvFilterCamera = 2131366800;
        rvPlanList = 2131366819;
        rvSearchList = 2131366822;
        rvSuggestions = 2131366828;
        // search_address is the one search_ field assigned in this block.
        search_address = 2131366908;
        selectCamParent = 2131366931;
        selectPlanBt = 2131366935;
        serviceCountTv = 2131366977;
        serviceTv = 2131366983;
        stateEt = 2131367241;
        staticErrorNote = 2131367247;
        streetEt = 2131367267;
        // text1 and text2 continue directly from the constant text, at one and two above it.
        text1 = 2131367372;
        text2 = 2131367373;
        tilCity = 2131367586;
        tilOrganisation = 2131367639;
        tilSearchView = 2131367670;
        titlePlans = 2131367782;
        // toolbar is given its number here, so it too is read at run time rather than copied at
        // compile time.
        toolbar = 2131367817;
        totalRentalTv = 2131367833;
        tvAddress = 2131367893;
        tvCamDetail = 2131367926;
        tvCamera = 2131367927;
        tvDistance = 2131367977;
        tvErrorMessage = 2131367988;
        tvLabelBilling = 2131368042;
        tvLabelCamera = 2131368044;
        tvLabelInstallationAddress = 2131368057;
        tvLabelListType = 2131368060;
        // tvNESpeed is assigned before tvNameItem and tvNeName, matching the character-code order
        // of their names.
        tvNESpeed = 2131368091;
        tvNameItem = 2131368093;
        tvNeName = 2131368094;
        tvPinDrop = 2131368147;
        tvRSUName = 2131368172;
        tvRadio = 2131368173;
        tvRtnEligible = 2131368197;
        tvSearchBar = 2131368199;
        tvSearchByInstallationAddress = 2131368200;
        tvSelectBillingRelation = 2131368203;
        tvSpeed = 2131368210;
        tvStatus = 2131368215;
        // unElligibleRtnRv is the last assignment. Once it has run, every blank final has its
        // value, and later reads see the same numbers for as long as the class stays loaded.
        unElligibleRtnRv = 2131369574;
    }
}
