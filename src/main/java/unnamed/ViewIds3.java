/*
 * Holds a fixed table of named int constants and nothing else: there are no methods and no
 * instance state. Names are listed in character-code order, with uppercase names such as ALT first
 * and lowercase ones after. Values rise with that order inside the span 0x7f0a0000 to 0x7f0a1f1e
 * and share the upper half 0x7f0a, with gaps where no name in this class sits. Most fields get
 * their value on the declaration and are compile-time constants. The rest are blank finals that
 * receive their values once, in the static block at the end, during class initialization. Callers
 * read every field as ViewIds3.NAME.
 */
package unnamed;

/**
 * Declared final, so nothing can extend it. It declares no constructor, so Java supplies a public
 * no-argument one, but an instance would carry no state because every field is static.
 */
public final class ViewIds3 {
  /**
   * The low half 0x0000 makes this the smallest value here. Uppercase letters sort below lowercase
   * ones by character code, which is why ALT through TOP_START open the list and hold the low
   * halves 0x0000 to 0x0022.
   */
  public static final int ALT = 0x7f0a0000;

  /**
   * No field in this class holds 0x7f0a0001, so the values are not consecutive from ALT. ALT + 1
   * matches no field, and BOTTOM_END is ALT + 2, so a field cannot be reached by adding its
   * position to ALT.
   */
  public static final int BOTTOM_END = 0x7f0a0002;

  /**
   * A constant expression initialises this field, so javac copies 0x7f0a0003 into each class that
   * reads BOTTOM_START. Editing the number here without recompiling those readers leaves them on
   * the old value. The same holds for every field here that has an initializer on its declaration.
   */
  public static final int BOTTOM_START = 0x7f0a0003;

  public static final int CTRL = 0x7f0a0004;

  /**
   * CTRL holds 0x0004 and this field holds 0x0008, so no field in this class holds 0x7f0a0005
   * through 0x7f0a0007.
   */
  public static final int FUNCTION = 0x7f0a0008;

  /**
   * The name is mixed case, but only its first character decides its place. Since 'F' < 'I' < 'M',
   * it sits between FUNCTION (0x0008) and META (0x000b), and its value 0x0009 matches that
   * position. No field holds 0x7f0a000a.
   */
  public static final int Id_const_layout = 0x7f0a0009;

  public static final int META = 0x7f0a000b;

  public static final int NO_DEBUG = 0x7f0a000c;

  /**
   * NO_DEBUG holds 0x000c and this field holds 0x001a, so the thirteen values 0x000d to 0x0019
   * fall between them with no field here. Gaps like this recur through the class, so it cannot be
   * treated as a dense array indexed by the low half.
   */
  public static final int SHIFT = 0x7f0a001a;

  /**
   * SHOW_ALL, SHOW_PATH and SHOW_PROGRESS take the consecutive values 0x001b, 0x001c and 0x001d,
   * not separate bits, so they do not combine as flags. For example, 0x001b | 0x001c gives 0x001f,
   * which matches no field in this class.
   */
  public static final int SHOW_ALL = 0x7f0a001b;

  public static final int SHOW_PATH = 0x7f0a001c;

  public static final int SHOW_PROGRESS = 0x7f0a001d;

  public static final int SYM = 0x7f0a001e;

  public static final int TOP_END = 0x7f0a0021;

  /**
   * TOP_START (0x0022) is the last uppercase name. The first lowercase name, aadhaarNumber, holds
   * 0x0025, so 0x0023 and 0x0024 are held by no field here.
   */
  public static final int TOP_START = 0x7f0a0022;

  public static final int aadhaarNumber = 0x7f0a0025;

  public static final int aadhaarNumberTL = 0x7f0a0026;

  /**
   * aadhaarNumber (0x0025) and this field (0x0029) differ only in spelling but hold different
   * ints. Both are plain int constants, so the compiler accepts either one where the other was
   * meant, and the wrong one simply fails to match at run time.
   */
  public static final int aadhaar_number = 0x7f0a0029;

  public static final int aadhaar_number_container = 0x7f0a002a;

  /**
   * Declared without an initializer, so it is a blank final and not a compile-time constant. The
   * static block assigns it 0x7f0a002d, which keeps name order between aadhaar_number_container
   * (0x002a) and accelerate (0x002e). Because it is not constant, it cannot be a switch case label
   * or an annotation value, and callers read it from this class at run time instead of having it
   * inlined.
   */
  public static final int abpRv;

  public static final int accelerate = 0x7f0a002e;

  /**
   * accept holds 0x002f and the blank final acceptBt below gets 0x0030 in the static block. Inline
   * fields and static-block fields draw on one shared run of numbers, so a new value must stay
   * clear of both kinds.
   */
  public static final int accept = 0x7f0a002f;

  public static final int acceptBt;

  /**
   * acceptBt stops at 0x0030 and this field holds 0x0033, so no field here holds 0x0031 or 0x0032.
   */
  public static final int accessibility_action_clickable_span = 0x7f0a0033;

  /**
   * The thirty-two custom_action fields fill 0x0034 to 0x0053 with no gap. Their order follows the
   * characters of the name, not the number in the suffix: _0, _1, _10 to _19, _2, _20 and so on.
   * So 0x0034 + n picks the wrong field for every suffix n from 2 to 31; for n = 2 it gives
   * 0x0036, which is _10.
   */
  public static final int accessibility_custom_action_0 = 0x7f0a0034;

  public static final int accessibility_custom_action_1 = 0x7f0a0035;

  public static final int accessibility_custom_action_10 = 0x7f0a0036;

  public static final int accessibility_custom_action_11 = 0x7f0a0037;

  public static final int accessibility_custom_action_12 = 0x7f0a0038;

  public static final int accessibility_custom_action_13 = 0x7f0a0039;

  public static final int accessibility_custom_action_14 = 0x7f0a003a;

  public static final int accessibility_custom_action_15 = 0x7f0a003b;

  public static final int accessibility_custom_action_16 = 0x7f0a003c;

  public static final int accessibility_custom_action_17 = 0x7f0a003d;

  public static final int accessibility_custom_action_18 = 0x7f0a003e;

  public static final int accessibility_custom_action_19 = 0x7f0a003f;

  /**
   * Sorts after _19 (0x003f) because the character '2' follows '1', so this field holds 0x0040 and
   * not 0x0036. The value 0x0036 belongs to accessibility_custom_action_10.
   */
  public static final int accessibility_custom_action_2 = 0x7f0a0040;

  public static final int accessibility_custom_action_20 = 0x7f0a0041;

  public static final int accessibility_custom_action_21 = 0x7f0a0042;

  public static final int accessibility_custom_action_22 = 0x7f0a0043;

  public static final int accessibility_custom_action_23 = 0x7f0a0044;

  public static final int accessibility_custom_action_24 = 0x7f0a0045;

  public static final int accessibility_custom_action_25 = 0x7f0a0046;

  public static final int accessibility_custom_action_26 = 0x7f0a0047;

  public static final int accessibility_custom_action_27 = 0x7f0a0048;

  public static final int accessibility_custom_action_28 = 0x7f0a0049;

  public static final int accessibility_custom_action_29 = 0x7f0a004a;

  /**
   * _29 ends at 0x004a and _3 follows at 0x004b. Then _30 and _31 take 0x004c and 0x004d before _4
   * resumes at 0x004e, all from the same character-by-character ordering.
   */
  public static final int accessibility_custom_action_3 = 0x7f0a004b;

  public static final int accessibility_custom_action_30 = 0x7f0a004c;

  public static final int accessibility_custom_action_31 = 0x7f0a004d;

  public static final int accessibility_custom_action_4 = 0x7f0a004e;

  public static final int accessibility_custom_action_5 = 0x7f0a004f;

  public static final int accessibility_custom_action_6 = 0x7f0a0050;

  public static final int accessibility_custom_action_7 = 0x7f0a0051;

  public static final int accessibility_custom_action_8 = 0x7f0a0052;

  /**
   * Last of the custom_action fields, at 0x0053. action0 follows at 0x005d, so no field in this
   * class holds 0x0054 through 0x005c.
   */
  public static final int accessibility_custom_action_9 = 0x7f0a0053;

  public static final int action0 = 0x7f0a005d;

  public static final int actionDown = 0x7f0a005e;

  public static final int actionDownUp = 0x7f0a005f;

  public static final int actionUp = 0x7f0a0060;

  /**
   * actionUp (0x0060) comes before this field (0x0061) because capital 'U' (85) sorts below '_'
   * (95). The same rule puts actionDown and actionDownUp at 0x005e and 0x005f, ahead of every
   * action_ name.
   */
  public static final int action_bar = 0x7f0a0061;

  public static final int action_bar_activity_content = 0x7f0a0062;

  public static final int action_bar_container = 0x7f0a0063;

  public static final int action_bar_root = 0x7f0a0064;

  public static final int action_bar_spinner = 0x7f0a0065;

  public static final int action_bar_subtitle = 0x7f0a0066;

  public static final int action_bar_title = 0x7f0a0067;

  public static final int action_container = 0x7f0a0068;

  public static final int action_context_bar = 0x7f0a0069;

  public static final int action_divider = 0x7f0a006a;

  public static final int action_image = 0x7f0a006b;

  public static final int action_menu_divider = 0x7f0a006c;

  public static final int action_menu_presenter = 0x7f0a006d;

  public static final int action_mode_bar = 0x7f0a006e;

  public static final int action_mode_bar_stub = 0x7f0a006f;

  public static final int action_mode_close_button = 0x7f0a0070;

  /**
   * action_mode_close_button holds 0x0070 and this field holds 0x0072, so no field in this class
   * holds 0x7f0a0071.
   */
  public static final int action_text = 0x7f0a0072;

  public static final int actions = 0x7f0a0073;

  /**
   * activationCostLabel and activationCostTv are blank finals assigned 0x0074 and 0x0075 in the
   * static block. That places them between actions (0x0073) and activation_selection_container
   * (0x0079), even though their values are written far below these declarations.
   */
  public static final int activationCostLabel;

  public static final int activationCostTv;

  public static final int activation_selection_container = 0x7f0a0079;

  public static final int activation_selection_view = 0x7f0a007a;

  public static final int activity_chooser_view_content = 0x7f0a007b;

  public static final int add = 0x7f0a007d;

  /**
   * A blank final given 0x007e, between the inline add (0x007d) and addFamilyMemberTV (0x007f).
   * Any renumbering has to keep all three distinct, because callers compare these ints only by
   * value.
   */
  public static final int addBt;

  public static final int addFamilyMemberTV = 0x7f0a007f;

  public static final int addIvAddOn;

  public static final int addNameTv;

  public static final int addNewConnectionDetailsBt = 0x7f0a0083;

  public static final int addOnDescTv;

  public static final int addOnDetails;

  /**
   * The inline 0x0086 sits between the blank finals addOnDetails (0x0085) and addOnPrice (0x0087).
   * Moving a field from one form to the other changes when its value is set, not where it falls in
   * the order.
   */
  public static final int addOnDetailsLabelTv = 0x7f0a0086;

  public static final int addOnPrice;

  public static final int addOnRentalTv;

  public static final int addRemoveCl;

  public static final int addUpgradeRg;

  /**
   * addUpgradeRg ends at 0x008b and this field starts at 0x00a0. Lowercase 'o' sorts above every
   * capital letter, so the addon names follow all the add-plus-capital names, and 0x008c to 0x009f
   * are held by no field here.
   */
  public static final int addonRv;

  public static final int addonTv;

  /**
   * address1Et (0x00a3) and address1Til (0x00a4) are adjacent, and address2Et and address2Til take
   * 0x00a5 and 0x00a6. The value 0x00a2, between addonTv (0x00a1) and address1Et, is held by no
   * field here.
   */
  public static final int address1Et;

  public static final int address1Til;

  public static final int address2Et;

  public static final int address2Til;

  public static final int addressDetailsContainer = 0x7f0a00a8;

  public static final int addressRb = 0x7f0a00aa;

  public static final int addressRv = 0x7f0a00ab;

  public static final int addressTv = 0x7f0a00ac;

  public static final int address_proof = 0x7f0a00ad;

  public static final int adjust_height = 0x7f0a00af;

  public static final int adjust_width = 0x7f0a00b0;

  /**
   * advanceRentalLabelTv and advanceRentalTv are blank finals set to 0x00b1 and 0x00b2 in the
   * static block. adjust_width holds 0x00b0, so these two continue its run without a gap.
   */
  public static final int advanceRentalLabelTv;

  public static final int advanceRentalTv;

  public static final int agent_name = 0x7f0a00b9;

  public static final int alertTitle = 0x7f0a00c0;

  public static final int aligned = 0x7f0a00c1;

  public static final int allStates = 0x7f0a00c3;

  public static final int allotted_number_et = 0x7f0a00c4;

  public static final int allotted_number_til = 0x7f0a00c5;

  public static final int alpha_city = 0x7f0a00c6;

  public static final int alpha_pin_code = 0x7f0a00c7;

  /**
   * altNumEt (0x00cb) and altNumTil (0x00d0) are five apart, so one cannot be found from the other
   * by adding one; each has to be named.
   */
  public static final int altNumEt;

  public static final int altNumTil;

  public static final int alternate_contact_layout_container = 0x7f0a00d5;

  public static final int alternate_contact_number = 0x7f0a00d6;

  public static final int alternate_mobile_number = 0x7f0a00d7;

  public static final int alternate_number_et = 0x7f0a00d8;

  public static final int alternate_number_relation = 0x7f0a00da;

  public static final int alternate_number_relation_note = 0x7f0a00db;

  public static final int alternate_number_til = 0x7f0a00de;

  public static final int always = 0x7f0a00df;

  public static final int animateToEnd = 0x7f0a00e5;

  public static final int animateToStart = 0x7f0a00e6;

  public static final int antiClockwise = 0x7f0a00e9;

  public static final int anticipate = 0x7f0a00ea;

  /**
   * Case matters in the ordering. appBar (0x00ee) and the blank final appVersionTv (0x00ef) come
   * before appbar (0x00f1) because capital letters sort below lowercase ones, and appBar and
   * appbar are separate fields with separate values.
   */
  public static final int appBar = 0x7f0a00ee;

  public static final int appVersionTv;

  public static final int appbar = 0x7f0a00f1;

  public static final int applyOffer;

  public static final int arc = 0x7f0a00f5;

  /**
   * arpPlanRv and arpRb are blank finals that the static block sets to 0x00f6 and 0x00f7, directly
   * after arc at 0x00f5. Only arc can appear in a switch case label.
   */
  public static final int arpPlanRv;

  public static final int arpRb;

  public static final int asConfigured = 0x7f0a00fd;

  public static final int async = 0x7f0a00fe;

  public static final int auth = 0x7f0a0102;

  public static final int auto = 0x7f0a010a;

  public static final int autoComplete = 0x7f0a010b;

  public static final int autoCompleteToEnd = 0x7f0a010d;

  public static final int autoCompleteToStart = 0x7f0a010e;

  public static final int autoFocus = 0x7f0a0112;

  public static final int back = 0x7f0a0116;

  public static final int backIv = 0x7f0a0117;

  public static final int backPic = 0x7f0a0118;

  public static final int back_image = 0x7f0a011b;

  public static final int back_side_title = 0x7f0a011c;

  public static final int background = 0x7f0a0120;

  /**
   * Assigned 0x012a in the static block. background holds 0x0120 and barcode_square 0x012d, so
   * 0x0121 to 0x0129 and 0x012b to 0x012c are held by no field around it.
   */
  public static final int banner;

  public static final int barcode_square = 0x7f0a012d;

  public static final int barrier = 0x7f0a012e;

  /**
   * A blank final set to 0x012f, between barrier (0x012e) and baseline (0x0130). Its static
   * assignment must keep that value, or it would collide with or overtake an inline neighbour.
   */
  public static final int baseRv;

  public static final int baseline = 0x7f0a0130;

  public static final int bbActivationPriceLabelTv = 0x7f0a0131;

  /**
   * Among the bb names, the inline fields at 0x0131, 0x0135 and 0x013a interleave with blank
   * finals such as this one (0x0132). From bbActivationPriceLabelTv to bbTopupLabelTv the values
   * run from 0x0131 to 0x0140 without a gap.
   */
  public static final int bbActivationPriceTv;

  public static final int bbContainerCl;

  public static final int bbHeaderTv;

  public static final int bbInstAddLabelTv = 0x7f0a0135;

  public static final int bbInstAddTv;

  public static final int bbMeshLabelTv;

  public static final int bbMeshesRv;

  public static final int bbPlanDescTv;

  public static final int bbPlanDetailsLabelTv = 0x7f0a013a;

  public static final int bbPlanPrice;

  public static final int bbRv;

  public static final int bbSep1 = 0x7f0a013d;

  public static final int bbSep2 = 0x7f0a013e;

  public static final int bbTopUpsRv;

  public static final int bbTopupLabelTv;

  /**
   * bbpRv (0x0142) is separate from bbRv (0x013c) and from abpRv (0x002d), and no field here holds
   * 0x0141.
   */
  public static final int bbpRv;

  public static final int beginning = 0x7f0a0146;

  public static final int benefitCv = 0x7f0a0147;

  public static final int bestChoice = 0x7f0a014a;

  /**
   * A blank final set to 0x0155. bestChoice holds 0x014a and blocking holds 0x015a, so this field
   * lies inside a stretch where most values are held by no field in this class.
   */
  public static final int billingPlanDetailsLabelTv;

  public static final int blocking = 0x7f0a015a;

  public static final int bmd_registration_container = 0x7f0a015f;

  public static final int bookAppointmentBt;

  public static final int boosterDescTv;

  public static final int boosterRentalTv;

  public static final int boostersLabelTv;

  public static final int boostersRv;

  public static final int bottom = 0x7f0a0167;

  public static final int bottomCl = 0x7f0a0168;

  public static final int bounce = 0x7f0a016c;

  public static final int boxPriceLabelTv = 0x7f0a0171;

  public static final int boxPriceTv;

  public static final int boxTypeTv;

  public static final int broadbandInstDisclaimerTV;

  /**
   * bt_done, bt_filter, bt_header and bt_next are blank finals holding 0x0184, 0x0185, 0x0187 and
   * 0x0188. Since '_' (95) sorts below 'n' (110), every bt_ name comes before btnApply at 0x0190.
   */
  public static final int bt_done;

  public static final int bt_filter;

  public static final int bt_header;

  public static final int bt_next;

  public static final int btnApply;

  public static final int btnArrow;

  public static final int btnDismiss = 0x7f0a0196;

  /**
   * btnDone is a blank final given 0x0197, directly after the inline btnDismiss (0x0196). Only
   * btnDismiss of the two can appear in a switch case label.
   */
  public static final int btnDone;

  public static final int btnFilter;

  public static final int btnNavigate;

  public static final int btnNo = 0x7f0a01a2;

  public static final int btnOtp = 0x7f0a01a3;

  public static final int btnProceed;

  public static final int btnProfile = 0x7f0a01a8;

  public static final int btnRegister = 0x7f0a01a9;

  public static final int btnResendOtp = 0x7f0a01ac;

  public static final int btnShowMoreLess;

  public static final int btnStartRegistration = 0x7f0a01b8;

  public static final int btnSubmitOtp = 0x7f0a01ba;

  public static final int btnVerify = 0x7f0a01bb;

  public static final int btnYes = 0x7f0a01bc;

  /**
   * '_' sorts above 'Y', so the btn_ names follow btnYes (0x01bc). This field starts them at
   * 0x01c0, leaving 0x01bd to 0x01bf held by no field here.
   */
  public static final int btn_FlipCamera = 0x7f0a01c0;

  public static final int btn_back = 0x7f0a01d7;

  public static final int btn_captureFace = 0x7f0a01eb;

  public static final int btn_captureFaceCancel = 0x7f0a01ec;

  public static final int btn_check_cancel1 = 0x7f0a01f5;

  public static final int btn_check_ok = 0x7f0a01f6;

  public static final int btn_clear_filter;

  /**
   * btn_done (0x023b, set in the static block), btnDone (0x0197), bt_done (0x0184) and doneBt
   * (0x063d) are four separate ints. A comparison against one never matches the others.
   */
  public static final int btn_done;

  /**
   * btn_next (0x0289) is inline, while bt_next (0x0188) is a blank final. Despite their names, the
   * two hold unrelated values.
   */
  public static final int btn_next = 0x7f0a0289;

  /**
   * btn_proceed (0x02af), btnProceed (0x01a6) and proceedBt (0x1164) are all blank finals, but
   * each holds its own value, so a caller must name the exact one it needs.
   */
  public static final int btn_proceed;

  public static final int btn_submit = 0x7f0a02f1;

  public static final int btn_verify_otp = 0x7f0a0306;

  /**
   * bundleCb through bundlePriceTv are five blank finals given the consecutive values 0x0313 to
   * 0x0317 in the static block. business_number follows at 0x0318.
   */
  public static final int bundleCb;

  public static final int bundleDescTv;

  public static final int bundleDetailsTv;

  public static final int bundlePriceLabelTv;

  public static final int bundlePriceTv;

  public static final int business_number = 0x7f0a0318;

  public static final int buttonPanel = 0x7f0a031b;

  public static final int buttonSyncOrder;

  public static final int button_deregister_device = 0x7f0a0320;

  public static final int button_parent = 0x7f0a0323;

  public static final int button_start_registration = 0x7f0a0329;

  public static final int cCl;

  /**
   * cafNumber (0x032f), caf_number (0x0335), caf_number_kyc (0x0336), labelCafNumber (0x0cec) and
   * tvCafNumber (0x17f4) are all distinct ints. Names that look alike give no hint of a shared
   * value.
   */
  public static final int cafNumber = 0x7f0a032f;

  public static final int caf_number = 0x7f0a0335;

  public static final int caf_number_kyc = 0x7f0a0336;

  public static final int callMeasure = 0x7f0a0339;

  public static final int calling_party_number = 0x7f0a033a;

  public static final int camera1 = 0x7f0a033c;

  public static final int camera2 = 0x7f0a033d;

  public static final int cameraNameTv;

  public static final int cameraPriceTv;

  public static final int cameraView = 0x7f0a0341;

  public static final int cancel_action = 0x7f0a0346;

  public static final int cancel_button = 0x7f0a0347;

  public static final int capture = 0x7f0a0348;

  public static final int card = 0x7f0a034a;

  public static final int cardView = 0x7f0a0356;

  public static final int card_view = 0x7f0a0387;

  public static final int care_of = 0x7f0a038d;

  public static final int carryVelocity = 0x7f0a038e;

  public static final int cartOrderRv;

  public static final int cartSummaryRv;

  public static final int catalogCl;

  public static final int catalogRv;

  public static final int cbTnc = 0x7f0a03a4;

  /**
   * cb_ott, cb_pack and cb_value are blank finals set to 0x03ad, 0x03ae and 0x03b9. They follow
   * cbTnc (0x03a4) because '_' sorts above 'T'.
   */
  public static final int cb_ott;

  public static final int cb_pack;

  public static final int cb_value;

  public static final int center = 0x7f0a03bb;

  public static final int centerCrop = 0x7f0a03bc;

  public static final int centerInside = 0x7f0a03bd;

  public static final int center_vertical = 0x7f0a03bf;

  public static final int chain = 0x7f0a03c1;

  public static final int chain2 = 0x7f0a03c2;

  public static final int channelNameTv;

  /**
   * channelsCountTv is inline at 0x03c5, while channelsCountsTv below differs by one letter and is
   * a blank final at 0x03c6. Only the first is a compile-time constant.
   */
  public static final int channelsCountTv = 0x7f0a03c5;

  public static final int channelsCountsTv;

  public static final int channelsNameRv;

  public static final int checkEligibility = 0x7f0a03cc;

  public static final int checkPlansBt;

  public static final int check_Info = 0x7f0a03ce;

  public static final int checkbox = 0x7f0a03d0;

  public static final int checkbox_tnc = 0x7f0a03ef;

  public static final int checked = 0x7f0a03f1;

  public static final int chip = 0x7f0a03f4;

  public static final int chip1 = 0x7f0a03f5;

  public static final int chip2 = 0x7f0a03f6;

  public static final int chip3 = 0x7f0a03f7;

  public static final int chip_group = 0x7f0a03ff;

  public static final int chronometer = 0x7f0a0403;

  public static final int circleView = 0x7f0a0404;

  public static final int circle_center = 0x7f0a0405;

  public static final int city = 0x7f0a0408;

  /**
   * cityEt (0x0409) and cityTil (0x040c) are blank finals. The inline city_et (0x040d) and
   * city_til (0x040e) come after them because 'E' and 'T' sort below '_'.
   */
  public static final int cityEt;

  public static final int cityTil;

  public static final int city_et = 0x7f0a040d;

  public static final int city_til = 0x7f0a040e;

  public static final int cl;

  public static final int clAddOn;

  public static final int clear_text = 0x7f0a041f;

  /**
   * clockwise (0x042b), antiClockwise (0x00e9) and counterclockwise (0x0501) sit far apart because
   * each name's own spelling alone decides its place.
   */
  public static final int clockwise = 0x7f0a042b;

  public static final int close = 0x7f0a042c;

  /**
   * closeIv and closeTv are blank finals holding 0x042d and 0x042e, between close (0x042c) and
   * closest (0x0434).
   */
  public static final int closeIv;

  public static final int closeTv;

  public static final int closest = 0x7f0a0434;

  public static final int cloudy = 0x7f0a0435;

  public static final int cniCardV = 0x7f0a0436;

  public static final int cniLayout;

  public static final int cniTv;

  public static final int collapseActionView = 0x7f0a043b;

  public static final int collapsed = 0x7f0a043c;

  public static final int column = 0x7f0a043d;

  public static final int column_reverse = 0x7f0a043f;

  public static final int compress = 0x7f0a044f;

  public static final int confirm_button = 0x7f0a0453;

  public static final int connDetailsRv;

  public static final int connDetailsTv;

  public static final int connHeaderTv;

  public static final int connOption1Rb;

  public static final int connOption2Rb;

  public static final int connectionLabel;

  public static final int connectionPreviousType = 0x7f0a045b;

  public static final int connectionStatusTv;

  public static final int connectionTypeRg;

  public static final int connectionTypeTv;

  public static final int consent = 0x7f0a0460;

  public static final int constraint = 0x7f0a0465;

  /**
   * constraint holds 0x0465 and this blank final gets 0x0473, so the thirteen values 0x0466 to
   * 0x0472 are held by no field here.
   */
  public static final int container;

  public static final int containerCl;

  public static final int containerEkycAuth = 0x7f0a0483;

  public static final int containerFl;

  /**
   * An inline 0x0490 follows the blank final containerFl (0x0487), and the inline
   * containerEkycAuth (0x0483) lies between containerCl and containerFl. Inline and static-block
   * values interleave freely in this run.
   */
  public static final int containerLl = 0x7f0a0490;

  public static final int containerMobileNumber = 0x7f0a0493;

  public static final int containerPreviousCircle = 0x7f0a04a0;

  public static final int containerPreviousOperator = 0x7f0a04a1;

  public static final int containerPreviousType = 0x7f0a04a2;

  public static final int containerTNC = 0x7f0a04ad;

  public static final int containerUpcCode = 0x7f0a04b2;

  public static final int containerUpcGenerated = 0x7f0a04b3;

  public static final int content = 0x7f0a04d7;

  public static final int contentPanel = 0x7f0a04dc;

  public static final int contentView = 0x7f0a04dd;

  public static final int contiguous = 0x7f0a04de;

  public static final int continuousVelocity = 0x7f0a04df;

  public static final int coordinator = 0x7f0a04e2;

  public static final int cos = 0x7f0a04fd;

  public static final int counterclockwise = 0x7f0a0501;

  public static final int countryEt = 0x7f0a0502;

  public static final int countryTil = 0x7f0a0503;

  /**
   * createCartBt and createCartTv are blank finals at 0x0504 and 0x0505, directly after countryTil
   * (0x0503). No value is skipped here.
   */
  public static final int createCartBt;

  public static final int createCartTv;

  public static final int crosssellTv = 0x7f0a050c;

  public static final int currentServicesRv;

  public static final int currentStageLabelTv = 0x7f0a050e;

  public static final int currentStageTv;

  public static final int currentState = 0x7f0a0510;

  public static final int custNumEt;

  public static final int custNumTil;

  public static final int custom = 0x7f0a051f;

  public static final int customPanel = 0x7f0a0520;

  public static final int customerAddressTv = 0x7f0a0523;

  public static final int customerAlternateNumberEt = 0x7f0a0524;

  public static final int customerAlternateNumberTil = 0x7f0a0525;

  public static final int customerDeclarationContainer = 0x7f0a052a;

  public static final int customerDetailsContainer = 0x7f0a052b;

  public static final int customerDetailsView;

  /**
   * customerNameEt (0x0532) and customerNameTil (0x0538) are blank finals. They bracket the inline
   * customerNameExistingEt, customerNameExistingTil and customerNameMasked (0x0533 to 0x0535),
   * since 'E' and 'M' sort below 'T'. No field holds 0x0536 or 0x0537.
   */
  public static final int customerNameEt;

  public static final int customerNameExistingEt = 0x7f0a0533;

  public static final int customerNameExistingTil = 0x7f0a0534;

  public static final int customerNameMasked = 0x7f0a0535;

  public static final int customerNameTil;

  public static final int customer_additional_details_layout_container = 0x7f0a053c;

  public static final int customer_address_details_layout_container = 0x7f0a053d;

  public static final int customer_auth_view = 0x7f0a053e;

  public static final int customer_image = 0x7f0a0540;

  public static final int customer_live_photo = 0x7f0a0542;

  public static final int customer_name = 0x7f0a0544;

  public static final int customer_name_for_scan = 0x7f0a0545;

  public static final int customer_proof_layout_container = 0x7f0a0548;

  public static final int cut = 0x7f0a054a;

  public static final int cv;

  public static final int cvAddOn;

  public static final int cvCreateLead = 0x7f0a054d;

  public static final int cvMobileNo;

  public static final int cv_account = 0x7f0a0555;

  public static final int cv_cus_not_interested = 0x7f0a055a;

  public static final int dark = 0x7f0a0583;

  /**
   * Paired by name with dateRangeTil, but this half is a blank final (0x0590) while dateRangeTil
   * is inline (0x0592). A switch could use only the latter as a case label.
   */
  public static final int dateRangeEt;

  public static final int dateRangeTil = 0x7f0a0592;

  public static final int dateTimeLabelTv = 0x7f0a0594;

  public static final int dateTimeTv;

  public static final int date_n_time = 0x7f0a0597;

  public static final int date_n_time_container = 0x7f0a0598;

  public static final int date_of_birth = 0x7f0a0599;

  public static final int date_of_birth_et = 0x7f0a059a;

  public static final int date_of_birth_til = 0x7f0a059b;

  public static final int date_of_birth_til_ekyc = 0x7f0a059c;

  public static final int date_picker_actions = 0x7f0a059d;

  public static final int date_range_filter = 0x7f0a059e;

  public static final int date_time = 0x7f0a05a0;

  public static final int date_time_kyc = 0x7f0a05a1;

  public static final int daylight = 0x7f0a05a3;

  public static final int decelerate = 0x7f0a05ad;

  public static final int decelerateAndComplete = 0x7f0a05ae;

  public static final int declaration_customer = 0x7f0a05b0;

  public static final int declaration_pos = 0x7f0a05b1;

  public static final int declaration_tv = 0x7f0a05b2;

  public static final int decor_content_parent = 0x7f0a05b4;

  /**
   * From defActivationPriceTv to defXsafePriceTv, fifteen fields take 0x05b5 to 0x05c3 without a
   * gap, mixing blank finals like this one with inline fields such as defLabelMonthlyCostTv
   * (0x05b9).
   */
  public static final int defActivationPriceTv;

  public static final int defActivationTv;

  public static final int defHeaderTv;

  public static final int defLabelCostTv;

  public static final int defLabelMonthlyCostTv = 0x7f0a05b9;

  public static final int defLabelTaxCostTv = 0x7f0a05ba;

  public static final int defPlanDescTv;

  public static final int defPlanDetailsLabelTv = 0x7f0a05bc;

  public static final int defPriceTv;

  public static final int defSep1 = 0x7f0a05be;

  public static final int defSep2 = 0x7f0a05bf;

  public static final int defSep3 = 0x7f0a05c0;

  public static final int defValueTv = 0x7f0a05c1;

  public static final int defXsafeMonthlyPriceTv;

  public static final int defXsafePriceTv;

  public static final int default_activity_button = 0x7f0a05c4;

  public static final int deltaRelative = 0x7f0a05c6;

  public static final int descIv = 0x7f0a05cb;

  public static final int descTv;

  public static final int description = 0x7f0a05cd;

  public static final int descriptionTv;

  /**
   * A blank final given 0x05cf. It fills the one value between descriptionTv (0x05ce) and the
   * inline design_menu_item_action_area (0x05d0).
   */
  public static final int design_bottom_sheet;

  public static final int design_menu_item_action_area = 0x7f0a05d0;

  public static final int design_menu_item_action_area_stub = 0x7f0a05d1;

  public static final int design_menu_item_text = 0x7f0a05d2;

  public static final int design_navigation_view = 0x7f0a05d3;

  public static final int detailsCl;

  public static final int detailsLayout = 0x7f0a05db;

  public static final int deviceBrand = 0x7f0a05df;

  public static final int deviceDefault = 0x7f0a05e0;

  public static final int deviceModel = 0x7f0a05e9;

  public static final int deviceSerialNumber = 0x7f0a05ea;

  public static final int deviceStatus = 0x7f0a05eb;

  public static final int device_brand = 0x7f0a05ed;

  public static final int device_model = 0x7f0a05f1;

  public static final int device_serial_number = 0x7f0a05f4;

  public static final int device_status = 0x7f0a05f5;

  public static final int dialog_button = 0x7f0a05f8;

  public static final int disableHome = 0x7f0a05fe;

  public static final int discountAmountTv;

  public static final int discountContainer;

  public static final int discountPriceTv;

  public static final int discountTitle = 0x7f0a0607;

  public static final int discountTv;

  public static final int discountValue;

  public static final int disjoint = 0x7f0a060b;

  public static final int district = 0x7f0a060c;

  public static final int districtEt = 0x7f0a060d;

  public static final int districtTil = 0x7f0a0610;

  public static final int district_et = 0x7f0a0612;

  public static final int district_til = 0x7f0a0613;

  /**
   * From div to divider2, the values run from 0x0614 to 0x061e without a gap, alternating blank
   * and inline fields. div2 (0x0616) and div_2 (0x061a) are different fields, as are divider1
   * (0x061d) and the later divider_1 (0x0627).
   */
  public static final int div;

  public static final int div1;

  public static final int div2 = 0x7f0a0616;

  public static final int div4;

  public static final int divV;

  public static final int divV1 = 0x7f0a0619;

  public static final int div_2;

  public static final int div_3 = 0x7f0a061b;

  public static final int divider;

  public static final int divider1;

  public static final int divider2 = 0x7f0a061e;

  public static final int divider_1 = 0x7f0a0627;

  public static final int dkyc = 0x7f0a062b;

  /**
   * dobEt (0x0630) is unrelated in value to date_of_birth_et (0x059a) and et_dob_ekyc (0x0796).
   * Each of the three must be referenced by its own name.
   */
  public static final int dobEt;

  public static final int dobTil;

  public static final int documentType = 0x7f0a0638;

  public static final int documentTypeTL = 0x7f0a063a;

  public static final int document_type = 0x7f0a063c;

  /**
   * doneBt and doneTv are blank finals at 0x063d and 0x063e, right after document_type (0x063c).
   */
  public static final int doneBt;

  public static final int doneTv;

  public static final int dragAnticlockwise = 0x7f0a0646;

  public static final int dragClockwise = 0x7f0a0647;

  public static final int dragDown = 0x7f0a0648;

  public static final int dragEnd = 0x7f0a0649;

  public static final int dragLeft = 0x7f0a064a;

  public static final int dragRight = 0x7f0a064b;

  public static final int dragStart = 0x7f0a064c;

  public static final int dragUp = 0x7f0a064d;

  public static final int draw3x3 = 0x7f0a064e;

  public static final int draw4x4 = 0x7f0a064f;

  public static final int drawPhi = 0x7f0a0650;

  public static final int dropdown_editable = 0x7f0a0652;

  public static final int dropdown_menu = 0x7f0a0653;

  public static final int dropdown_noneditable = 0x7f0a0654;

  /**
   * The thirteen dth fields from dthDiscoveryRv to dthSep2 take 0x0656 to 0x0662 without a gap.
   * Blank finals like this one interleave with the inline dthInstAddLabelTv, dthLabelCostTv,
   * dthPlanDetailsLabelTv and the two separators.
   */
  public static final int dthDiscoveryRv;

  public static final int dthHeaderTv;

  public static final int dthInstAddLabelTv = 0x7f0a0658;

  public static final int dthInstAddTv;

  /**
   * dthInstDisclaimerTV (0x065a), instDisclaimerTV (0x0c0f) and broadbandInstDisclaimerTV (0x0174)
   * are three separate blank finals with separate values.
   */
  public static final int dthInstDisclaimerTV;

  public static final int dthLabelCostTv = 0x7f0a065b;

  public static final int dthPincodeCard;

  public static final int dthPlanDescTv;

  public static final int dthPlanDetailsLabelTv = 0x7f0a065e;

  public static final int dthPlanPrice;

  public static final int dthPriceTv;

  public static final int dthSep1 = 0x7f0a0661;

  public static final int dthSep2 = 0x7f0a0662;

  public static final int easeIn = 0x7f0a0666;

  public static final int easeInOut = 0x7f0a0667;

  public static final int easeOut = 0x7f0a0668;

  public static final int east = 0x7f0a0669;

  public static final int edOtp = 0x7f0a0677;

  /**
   * edPinCode (0x0679), etPincode (0x06fb) and pinCodeEt (0x10cf) are distinct blank finals that
   * differ only in prefix, case or word order.
   */
  public static final int edPinCode;

  public static final int ed_field = 0x7f0a067f;

  public static final int ed_primary_conn;

  public static final int editServiceTV;

  public static final int edit_query = 0x7f0a068d;

  public static final int edittext_dropdown_editable = 0x7f0a068e;

  public static final int edittext_dropdown_noneditable = 0x7f0a068f;

  public static final int ekyc = 0x7f0a0693;

  public static final int elastic = 0x7f0a0696;

  /**
   * emailEt (0x0699) and emailTil (0x069d) are blank finals, while email_container (0x069e) and
   * email_id_et (0x06a0) are inline. Each holds a different value.
   */
  public static final int emailEt;

  public static final int emailTil;

  public static final int email_container = 0x7f0a069e;

  public static final int email_id_et = 0x7f0a06a0;

  public static final int email_id_til = 0x7f0a06a1;

  public static final int email_otp_view = 0x7f0a06a2;

  public static final int enable_container = 0x7f0a06a3;

  public static final int end = 0x7f0a06a4;

  public static final int endToStart = 0x7f0a06a7;

  public static final int end_padder = 0x7f0a06a8;

  public static final int engVisitFeeTv;

  public static final int engVisitPriceLabelTv = 0x7f0a06aa;

  public static final int engVisitPriceTv;

  public static final int enter_email_id = 0x7f0a06af;

  public static final int enter_mobile_number = 0x7f0a06b0;

  public static final int enter_mobile_number_container = 0x7f0a06b1;

  public static final int enter_otp = 0x7f0a06b2;

  public static final int enter_otp_container = 0x7f0a06b3;

  public static final int error = 0x7f0a06b4;

  public static final int errorTv;

  /**
   * A blank final set to 0x06c6, after errorTv (0x06b8). The gap 0x06b9 to 0x06c5 is held by no
   * field here.
   */
  public static final int etCafSearch;

  public static final int etMobileNo;

  /**
   * Inline at 0x06de, one above the blank final etMobileNo (0x06dd). The names differ by a few
   * letters, and only this field is a compile-time constant.
   */
  public static final int etMobileNumber = 0x7f0a06de;

  public static final int etPincode;

  public static final int etPreviousCircle = 0x7f0a0702;

  public static final int etPreviousOperatorName = 0x7f0a0703;

  public static final int etUPCGeneratedDate = 0x7f0a070c;

  public static final int etUPCcode = 0x7f0a070d;

  public static final int et_alternate_relation = 0x7f0a074c;

  public static final int et_dob_ekyc = 0x7f0a0796;

  /**
   * Holds 0x0843 and follows et_dob_ekyc (0x0796), with 172 values between them that no field in
   * this class holds.
   */
  public static final int et_otp = 0x7f0a0843;

  /**
   * A blank final given 0x089c, a value that falls between et_otp (0x0843) and existingConn2Rv
   * (0x08bb).
   */
  public static final int et_toc_mobile;

  /**
   * existingConn2Rv (0x08bb) precedes existingConnRv (0x08bc) because the character '2' sorts
   * below 'R'.
   */
  public static final int existingConn2Rv;

  public static final int existingConnRv;

  public static final int existingDetailsRv;

  public static final int existingLable1Tv = 0x7f0a08bf;

  public static final int existingLable2Tv = 0x7f0a08c0;

  public static final int existingNewTv = 0x7f0a08c1;

  public static final int existingNumberTv;

  public static final int existingPlanDetailsLabel;

  public static final int existingPlanView;

  public static final int existingTv;

  /**
   * existing_count and the six existing_count_ fields below it take the consecutive values 0x08c8
   * to 0x08ce. The blank final existing_ott continues the run at 0x08cf.
   */
  public static final int existing_count = 0x7f0a08c8;

  public static final int existing_count_airtel = 0x7f0a08c9;

  public static final int existing_count_bsnl = 0x7f0a08ca;

  public static final int existing_count_idea = 0x7f0a08cb;

  public static final int existing_count_jio = 0x7f0a08cc;

  public static final int existing_count_mtnl = 0x7f0a08cd;

  public static final int existing_count_vodafone = 0x7f0a08ce;

  public static final int existing_ott;

  public static final int expand_activities_button = 0x7f0a08d2;

  public static final int expanded = 0x7f0a08d3;

  public static final int expanded_menu = 0x7f0a08d4;

  public static final int expiryDateEt = 0x7f0a08d8;

  public static final int expiryDateTil = 0x7f0a08d9;

  public static final int exposureCorrection = 0x7f0a08dc;

  public static final int faceAuth = 0x7f0a08dd;

  public static final int faceCaptureLayout = 0x7f0a08de;

  public static final int faceOverlay = 0x7f0a08df;

  public static final int faceView = 0x7f0a08e0;

  public static final int face_cap_layout = 0x7f0a08e1;

  public static final int fade = 0x7f0a08e2;

  public static final int familyDetailsDeclarationCheckbox = 0x7f0a08e5;

  public static final int familyDetailsDeclarationTV = 0x7f0a08e6;

  public static final int familyDetailsRadioGroup = 0x7f0a08e7;

  public static final int familyDetailsWrapper = 0x7f0a08e8;

  public static final int familyIncomeTIET = 0x7f0a08ea;

  public static final int familyIncomeTIL = 0x7f0a08eb;

  public static final int familyMemberCon = 0x7f0a08ed;

  public static final int familyMemberNameTIET = 0x7f0a08ee;

  public static final int familyMemberNameTIL = 0x7f0a08f0;

  public static final int father_name = 0x7f0a08f7;

  public static final int father_name_et = 0x7f0a08f9;

  public static final int father_name_til = 0x7f0a08fa;

  public static final int female = 0x7f0a0903;

  /**
   * fetchDetailsTv (0x0905, blank final), fetch_details (0x0906, inline) and fetch_result (0x0907,
   * blank final) are consecutive. Only the middle one is a compile-time constant.
   */
  public static final int fetchDetailsTv;

  public static final int fetch_details = 0x7f0a0906;

  public static final int fetch_result;

  public static final int fill = 0x7f0a0908;

  public static final int filled = 0x7f0a090b;

  public static final int finger_cap_layout = 0x7f0a0917;

  /**
   * firstNameEt and firstNameTil are blank finals at 0x0918 and 0x0919, between finger_cap_layout
   * (0x0917) and fitCenter (0x091a).
   */
  public static final int firstNameEt;

  public static final int firstNameTil;

  public static final int fitCenter = 0x7f0a091a;

  public static final int fitEnd = 0x7f0a091b;

  public static final int fitStart = 0x7f0a091c;

  public static final int fitXY = 0x7f0a091e;

  public static final int fixed = 0x7f0a091f;

  /**
   * fl_container (0x0923) and fl_sub_container (0x0927) are blank finals, with the inline
   * fl_filter (0x0924) and fl_plugin_icon (0x0926) between them.
   */
  public static final int fl_container;

  public static final int fl_filter = 0x7f0a0924;

  public static final int fl_plugin_icon = 0x7f0a0926;

  public static final int fl_sub_container;

  public static final int flashIcon = 0x7f0a0928;

  public static final int flashIconButton = 0x7f0a0929;

  public static final int flex_end = 0x7f0a092a;

  public static final int flex_start = 0x7f0a092b;

  public static final int flip = 0x7f0a092c;

  public static final int floating = 0x7f0a092d;

  public static final int fluorescent = 0x7f0a092e;

  public static final int fnfnt_container = 0x7f0a0930;

  public static final int focusMarkerContainer = 0x7f0a0931;

  public static final int focusMarkerFill = 0x7f0a0932;

  public static final int forever = 0x7f0a0936;

  public static final int form_container = 0x7f0a0953;

  public static final int fragment_container_view_tag = 0x7f0a0962;

  public static final int front = 0x7f0a097d;

  public static final int frontPic = 0x7f0a097e;

  public static final int front_image = 0x7f0a097f;

  public static final int front_side_title = 0x7f0a0980;

  public static final int frost = 0x7f0a0983;

  public static final int full_name_et = 0x7f0a0984;

  public static final int full_name_til = 0x7f0a0985;

  public static final int fullscreen_header = 0x7f0a0986;

  public static final int genEt = 0x7f0a0988;

  public static final int genTil = 0x7f0a0989;

  public static final int gender = 0x7f0a098a;

  /**
   * genderEt and genderTil are blank finals at 0x098b and 0x098c. genEt (0x0988) and gender_et
   * (0x098d) are separate inline fields.
   */
  public static final int genderEt;

  public static final int genderTil;

  public static final int gender_et = 0x7f0a098d;

  public static final int gender_til = 0x7f0a098e;

  public static final int ghost_view = 0x7f0a0990;

  public static final int ghost_view_holder = 0x7f0a0991;

  public static final int give_us_a_review_landmine_button = 0x7f0a0992;

  public static final int give_us_a_review_landmine_main_layout = 0x7f0a0993;

  public static final int give_us_a_review_landmine_text_1 = 0x7f0a0994;

  public static final int give_us_a_review_landmine_text_2 = 0x7f0a0995;

  public static final int glSurface = 0x7f0a0996;

  public static final int gl_surface_view = 0x7f0a0997;

  public static final int glide_custom_view_target_tag = 0x7f0a0998;

  public static final int gone = 0x7f0a0999;

  public static final int graduallyTextView = 0x7f0a099b;

  public static final int graphicOverlay = 0x7f0a09a0;

  public static final int grossRentalLabelTv = 0x7f0a09a1;

  /**
   * grossRentalTv (0x09a2), tvGrossRental (0x1845) and labelGrossRental (0x0d05) hold unrelated
   * values.
   */
  public static final int grossRentalTv;

  public static final int group_divider = 0x7f0a09aa;

  public static final int group_repush = 0x7f0a09b3;

  public static final int groupedProductDescTv;

  public static final int groupedProductRv;

  public static final int groupedRightChironIv;

  public static final int groupedSlotTimeTv;

  public static final int groupedUpChironIv;

  /**
   * grpBooster, grpContent, grpDate and grpDelta are blank finals at 0x09c0, 0x09c2, 0x09c4 and
   * 0x09c5. The inline grpDetectDevice follows at 0x09c6.
   */
  public static final int grpBooster;

  public static final int grpContent;

  public static final int grpDate;

  public static final int grpDelta;

  public static final int grpDetectDevice = 0x7f0a09c6;

  public static final int grpDiscount;

  public static final int grpHomePlans;

  public static final int grpIndArrowIv = 0x7f0a09cc;

  public static final int grpIndIndicator = 0x7f0a09cd;

  public static final int grpIndLabelProductSbTv = 0x7f0a09ce;

  public static final int grpIndProductDescTv = 0x7f0a09cf;

  public static final int grpIndSlotTimeTv = 0x7f0a09d0;

  public static final int grpPlanDetails;

  public static final int grpResult = 0x7f0a09da;

  public static final int grp_discount_amt = 0x7f0a09de;

  public static final int grp_gross_amt = 0x7f0a09df;

  /**
   * A blank final at 0x09e0. It completes a run with the inline grp_discount_amt (0x09de) and
   * grp_gross_amt (0x09df), and only those two are compile-time constants.
   */
  public static final int grp_rental_amt;

  public static final int grpdeviceInfo = 0x7f0a09e1;

  /**
   * grpdivider (0x09e2) and group_divider (0x09aa) are separate fields.
   */
  public static final int grpdivider;

  public static final int guide1 = 0x7f0a09eb;

  public static final int guideline = 0x7f0a09ee;

  public static final int h263 = 0x7f0a09ef;

  public static final int h264 = 0x7f0a09f0;

  public static final int hDiscount;

  public static final int hDiscountLabel;

  public static final int hDthSep1 = 0x7f0a09f3;

  public static final int hHeaderTv;

  public static final int hInstAddLabelTv;

  public static final int hInstAddTv;

  public static final int hOffers;

  public static final int hPlanDescTv;

  public static final int hPlanDetailsLabelTv = 0x7f0a09f9;

  public static final int hPlanPrice;

  public static final int header = 0x7f0a09fb;

  /**
   * headerLabel through headerSTDTv are blank finals at 0x09fe to 0x0a04, with no field at 0x09ff.
   * The inline headerTv closes the run at 0x0a05.
   */
  public static final int headerLabel;

  public static final int headerLocalTv;

  public static final int headerNameTv;

  public static final int headerPlanAmountTv;

  public static final int headerPlanLabelsTv;

  public static final int headerSTDTv;

  public static final int headerTv = 0x7f0a0a05;

  public static final int header_title = 0x7f0a0a0b;

  public static final int headingFamilyDetails = 0x7f0a0a0c;

  public static final int headingTv = 0x7f0a0a0d;

  public static final int hnEt = 0x7f0a0a1c;

  public static final int hnTil = 0x7f0a0a1d;

  public static final int home = 0x7f0a0a1e;

  public static final int homeAddonTv;

  public static final int homeAsUp = 0x7f0a0a20;

  public static final int homeConnectionTypeTv;

  public static final int homeExistingNumberTv;

  public static final int homeParentBoostersRv;

  public static final int homeParentBoostersTv;

  public static final int homePlanTv;

  public static final int homeProductTypeTv;

  public static final int homeServiceRv;

  /**
   * An inline 0x0a29 between the blank finals homeServiceRv (0x0a28) and homeSubRentalTv (0x0a2a).
   * Its value is fixed at compile time in readers, while its neighbours are read at run time.
   */
  public static final int homeSubLobTv = 0x7f0a0a29;

  public static final int homeSubRentalTv;

  public static final int homeSummaryLobTypeTv;

  public static final int homeViewTariffDetailsTv;

  public static final int home_container = 0x7f0a0a2e;

  public static final int home_container_cocp = 0x7f0a0a2f;

  public static final int home_number = 0x7f0a0a31;

  public static final int homesHeaderTv;

  public static final int homesItemRv;

  public static final int homesSep1 = 0x7f0a0a38;

  public static final int homesSep2 = 0x7f0a0a39;

  /**
   * homesSep2 holds 0x0a39 and this field 0x0a60, so the 38 values 0x0a3a to 0x0a5f are held by no
   * field here.
   */
  public static final int honorRequest = 0x7f0a0a60;

  public static final int horizontal = 0x7f0a0a61;

  public static final int horizontal_only = 0x7f0a0a63;

  public static final int house_name_et = 0x7f0a0a67;

  public static final int house_name_til = 0x7f0a0a68;

  public static final int house_no = 0x7f0a0a69;

  /**
   * The fourteen hpp fields take 0x0a6a to 0x0a77 without a gap, right after house_no (0x0a69).
   * Only hppPlanDetailsLabelTv and hppSep1 among them are inline.
   */
  public static final int hppBoostersLabelTv;

  public static final int hppBoostersRv;

  public static final int hppDiscount;

  public static final int hppDiscountLabel;

  public static final int hppHeaderTv;

  public static final int hppItemRv;

  public static final int hppOffers;

  public static final int hppPlanDescTv;

  public static final int hppPlanDetailsLabelTv = 0x7f0a0a72;

  public static final int hppPlanPrice;

  public static final int hppSelectNumPriceTv;

  public static final int hppSelectedNumLabelTv;

  public static final int hppSelectedNumTv;

  public static final int hppSep1 = 0x7f0a0a77;

  public static final int icon = 0x7f0a0a7c;

  public static final int icon_group = 0x7f0a0a7d;

  public static final int icon_only = 0x7f0a0a7e;

  public static final int identity_proof = 0x7f0a0a87;

  public static final int ifRoom = 0x7f0a0a88;

  public static final int ignore = 0x7f0a0a8a;

  public static final int ignoreRequest = 0x7f0a0a8b;

  public static final int image = 0x7f0a0a9f;

  public static final int imageView = 0x7f0a0aa2;

  public static final int imageView_container = 0x7f0a0aa5;

  public static final int image_container = 0x7f0a0aaa;

  public static final int imgStatus = 0x7f0a0ac4;

  public static final int imgThumb = 0x7f0a0ac5;

  public static final int immediateStop = 0x7f0a0b13;

  public static final int incandescent = 0x7f0a0b25;

  public static final int included = 0x7f0a0b30;

  public static final int incomeDetailsView = 0x7f0a0b32;

  /**
   * indicator (0x0b35), individualIndicator (0x0b41), grpIndIndicator (0x09cd), productIndicator
   * (0x116a) and taskIndicator (0x15ba) are five distinct ints.
   */
  public static final int indicator;

  public static final int individualDetailsCl;

  public static final int individualIncomeTIET = 0x7f0a0b3e;

  public static final int individualIncomeTIL = 0x7f0a0b3f;

  public static final int individualIndicator;

  public static final int individualUpChironIv;

  public static final int info = 0x7f0a0b43;

  /**
   * info holds 0x0b43 and this blank final gets 0x0c0f, so 203 values between them are held by no
   * field in this class.
   */
  public static final int instDisclaimerTV;

  public static final int invisible = 0x7f0a0c15;

  public static final int inward = 0x7f0a0c18;

  public static final int isOtherConnectionsTV = 0x7f0a0c1a;

  public static final int is_confirmed = 0x7f0a0c1b;

  public static final int is_same = 0x7f0a0c1c;

  public static final int is_same_pod = 0x7f0a0c1d;

  public static final int issueAuthorityEt = 0x7f0a0c1f;

  public static final int issueAuthorityTil = 0x7f0a0c20;

  public static final int issueDateEt = 0x7f0a0c21;

  public static final int issueDateTil = 0x7f0a0c22;

  public static final int issuePlaceEt = 0x7f0a0c23;

  public static final int issuePlaceTil = 0x7f0a0c24;

  public static final int issuing_authority = 0x7f0a0c26;

  public static final int italic = 0x7f0a0c27;

  /**
   * itemCatalogRv (0x0c28), itemPrimaryConnection (0x0c2b), itemUpsV (0x0c2e) and item_filter_type
   * (0x0c32) are blank finals. The inline itemGroupPrimary, itemGroupSecondary and itemRadio sit
   * between them.
   */
  public static final int itemCatalogRv;

  public static final int itemGroupPrimary = 0x7f0a0c29;

  public static final int itemGroupSecondary = 0x7f0a0c2a;

  public static final int itemPrimaryConnection;

  public static final int itemRadio = 0x7f0a0c2c;

  public static final int itemUpsV;

  public static final int item_filter_type;

  public static final int item_touch_helper_previous_elevation = 0x7f0a0c61;

  public static final int ivAddConn = 0x7f0a0c64;

  public static final int ivEditConn = 0x7f0a0c6e;

  public static final int iv_bmd_success = 0x7f0a0c8c;

  /**
   * iv_close (0x0c8d) and closeIv (0x042d) are separate blank finals with different values.
   */
  public static final int iv_close;

  public static final int iv_cross = 0x7f0a0c92;

  public static final int iv_ekyc_plugin_bg = 0x7f0a0c9e;

  public static final int iv_ekyc_plugin_selected = 0x7f0a0c9f;

  public static final int iv_face_capture = 0x7f0a0ca0;

  public static final int iv_face_capture_success = 0x7f0a0ca1;

  public static final int iv_filter_dot;

  public static final int iv_icon = 0x7f0a0ca9;

  public static final int iv_show_hide_item = 0x7f0a0cbe;

  public static final int iv_thumb_icon = 0x7f0a0cc7;

  public static final int iv_validate_number;

  public static final int jumpToEnd = 0x7f0a0cd2;

  public static final int jumpToStart = 0x7f0a0cd3;

  public static final int key = 0x7f0a0cd4;

  /**
   * A blank final given 0x0cdc. It starts the label-prefixed run, where blank finals such as
   * label1Tv (0x0cdd) interleave with inline fields such as labelAppliedBooster (0x0ce7).
   */
  public static final int label;

  public static final int label1Tv;

  public static final int label1TvAddOn;

  public static final int label2Tv;

  public static final int label2TvAddOn;

  public static final int labelAddOnPlans;

  public static final int labelAddOnTv;

  public static final int labelAddSbTv;

  public static final int labelAppliedBooster = 0x7f0a0ce7;

  /**
   * labelBilledAmt (0x0ce9) and tvBilledAmt (0x17eb) hold unrelated values, so one cannot be
   * derived from the other.
   */
  public static final int labelBilledAmt;

  public static final int labelCafNumber;

  public static final int labelChoosePlans;

  public static final int labelConsentTv = 0x7f0a0cf3;

  public static final int labelCustomerDetails = 0x7f0a0cf7;

  public static final int labelCustomerInfo = 0x7f0a0cf8;

  public static final int labelDescription = 0x7f0a0cf9;

  public static final int labelDth;

  public static final int labelExisting;

  public static final int labelFeasibilityResult = 0x7f0a0d01;

  public static final int labelGrossRental = 0x7f0a0d05;

  public static final int labelGroupedProductSbTv;

  public static final int labelHeader = 0x7f0a0d08;

  public static final int labelInstallationAddressTv = 0x7f0a0d0a;

  public static final int labelLiveImage = 0x7f0a0d0c;

  public static final int labelNEName = 0x7f0a0d13;

  public static final int labelNESpeed = 0x7f0a0d14;

  public static final int labelNetRental = 0x7f0a0d17;

  public static final int labelNetUpFrontCost;

  public static final int labelOnlineDiscount;

  public static final int labelOrderIdTv;

  public static final int labelOrderItem;

  public static final int labelOtpSent = 0x7f0a0d1e;

  public static final int labelOutStandingAmt;

  public static final int labelOutstanding = 0x7f0a0d20;

  public static final int labelOutstandingDetails = 0x7f0a0d21;

  public static final int labelPlanDelta;

  public static final int labelPlanDetails;

  public static final int labelPoi = 0x7f0a0d2b;

  public static final int labelPrimaryPostPaid = 0x7f0a0d2d;

  public static final int labelProductSbTv;

  public static final int labelPwd = 0x7f0a0d2f;

  public static final int labelRSUName = 0x7f0a0d30;

  public static final int labelRejectReason;

  public static final int labelRentalPerMonth;

  public static final int labelSbTv;

  public static final int labelSecurityDeposit;

  public static final int labelServicable = 0x7f0a0d38;

  public static final int labelTotalRental;

  public static final int labelTv;

  public static final int labelUnBilledAmt;

  public static final int labelUpFrontCost;

  public static final int label_customer_declaration = 0x7f0a0d43;

  public static final int labeled = 0x7f0a0d4b;

  /**
   * lable_name (0x0d4f) comes after labeled (0x0d4b): after the shared 'lab', 'e' sorts below 'l'.
   */
  public static final int lable_name;

  public static final int landmark = 0x7f0a0d50;

  /**
   * landmarkEt (0x0d51) and landmarkTil (0x0d54) are blank finals. The inline landmark_et (0x0d55)
   * follows because '_' sorts above both 'E' and 'T'.
   */
  public static final int landmarkEt;

  public static final int landmarkTil;

  public static final int landmark_et = 0x7f0a0d55;

  public static final int landmark_til = 0x7f0a0d56;

  public static final int lapu_number = 0x7f0a0d57;

  public static final int lastNameEt;

  public static final int lastNameTil;

  public static final int lat_long = 0x7f0a0d60;

  public static final int layout = 0x7f0a0d71;

  public static final int layoutSb = 0x7f0a0d77;

  /**
   * A blank final set to 0x0d86, after layoutSb (0x0d77).
   */
  public static final int layout_otp;

  public static final int left = 0x7f0a0d94;

  public static final int leftToRight = 0x7f0a0d95;

  public static final int light = 0x7f0a0d9b;

  public static final int line = 0x7f0a0da0;

  public static final int line1 = 0x7f0a0da1;

  public static final int line3 = 0x7f0a0da3;

  public static final int linear = 0x7f0a0dae;

  public static final int listMode = 0x7f0a0db8;

  public static final int list_item = 0x7f0a0dbf;

  public static final int listview_background_shape = 0x7f0a0dc5;

  public static final int livePhotoUploadView = 0x7f0a0dc6;

  public static final int livePhotoView = 0x7f0a0dc7;

  public static final int live_photo_view = 0x7f0a0dc8;

  /**
   * live_photo_view holds 0x0dc8 and this blank final 0x0e05, so the 60 values 0x0dc9 to 0x0e04
   * are held by no field here.
   */
  public static final int llPrepaid;

  public static final int ll_details_container;

  public static final int ll_no_dth;

  public static final int ll_pack_comparision;

  public static final int ll_parent;

  /**
   * An inline 0x0e96 inside the ll_ run, between the blank finals ll_parent (0x0e8c) and
   * ll_top_con (0x0eac).
   */
  public static final int ll_remove_dth_connection = 0x7f0a0e96;

  public static final int ll_top_con;

  public static final int loader = 0x7f0a0ec8;

  public static final int loader_layout = 0x7f0a0ec9;

  /**
   * lobComOrderItemIdTv through lobTypeTv are blank finals at 0x0ecd, 0x0ecf, 0x0ed0, 0x0ed1 and
   * 0x0ed2. No field here holds 0x0ece.
   */
  public static final int lobComOrderItemIdTv;

  public static final int lobOrderIdTv;

  public static final int lobRecommendationTv;

  public static final int lobTv;

  public static final int lobTypeTv;

  public static final int localTv;

  public static final int local_address = 0x7f0a0ee3;

  public static final int locality = 0x7f0a0ee4;

  public static final int localityEt = 0x7f0a0ee5;

  public static final int localityTil = 0x7f0a0eea;

  public static final int locality_et = 0x7f0a0eeb;

  public static final int locality_til = 0x7f0a0eec;

  public static final int logoIv = 0x7f0a0ef2;

  /**
   * A blank final at 0x0f0d, before the inline lyt_thumb_plugin_view (0x0f0f).
   */
  public static final int lytOutstandingToc;

  public static final int lyt_thumb_plugin_view = 0x7f0a0f0f;

  public static final int mainContentView = 0x7f0a0f11;

  public static final int main_container = 0x7f0a0f12;

  public static final int male = 0x7f0a0f16;

  public static final int masked = 0x7f0a0f19;

  public static final int match_constraint = 0x7f0a0f1a;

  public static final int match_parent = 0x7f0a0f1b;

  public static final int material_clock_display = 0x7f0a0f1c;

  public static final int material_clock_face = 0x7f0a0f1d;

  public static final int material_clock_hand = 0x7f0a0f1e;

  public static final int material_clock_period_am_button = 0x7f0a0f1f;

  public static final int material_clock_period_pm_button = 0x7f0a0f20;

  public static final int material_clock_period_toggle = 0x7f0a0f21;

  public static final int material_hour_text_input = 0x7f0a0f22;

  public static final int material_hour_tv = 0x7f0a0f23;

  public static final int material_label = 0x7f0a0f24;

  public static final int material_minute_text_input = 0x7f0a0f25;

  public static final int material_minute_tv = 0x7f0a0f26;

  public static final int material_textinput_timepicker = 0x7f0a0f27;

  public static final int material_timepicker_cancel_button = 0x7f0a0f28;

  public static final int material_timepicker_container = 0x7f0a0f29;

  public static final int material_timepicker_edit_text = 0x7f0a0f2a;

  public static final int material_timepicker_mode_button = 0x7f0a0f2b;

  public static final int material_timepicker_ok_button = 0x7f0a0f2c;

  public static final int material_timepicker_view = 0x7f0a0f2d;

  public static final int material_value_index = 0x7f0a0f2e;

  public static final int matrix = 0x7f0a0f31;

  public static final int maxCountLl = 0x7f0a0f32;

  public static final int maxCountNoteTv;

  public static final int media_actions = 0x7f0a0f4c;

  public static final int meshCb = 0x7f0a0f53;

  /**
   * meshRv (blank final, 0x0f54) sits between the inline meshCb (0x0f53) and meshTv (0x0f57).
   */
  public static final int meshRv;

  public static final int meshTv = 0x7f0a0f57;

  public static final int message = 0x7f0a0f58;

  public static final int middle = 0x7f0a0f62;

  public static final int mini = 0x7f0a0f63;

  public static final int minusTv;

  public static final int mnpView = 0x7f0a0f66;

  public static final int mobNumEt;

  public static final int mobileNumber = 0x7f0a0f6a;

  /**
   * mobileNumberTil (blank final, 0x0f6c) and mobileNumberTl (inline, 0x0f6d) differ by one letter
   * and one value. A wrong pick still compiles.
   */
  public static final int mobileNumberEt;

  public static final int mobileNumberTil;

  public static final int mobileNumberTl = 0x7f0a0f6d;

  public static final int modeHeader = 0x7f0a0f74;

  public static final int mode_selection = 0x7f0a0f75;

  public static final int mono = 0x7f0a0f79;

  public static final int month_grid = 0x7f0a0f7a;

  public static final int month_navigation_bar = 0x7f0a0f7b;

  public static final int month_navigation_fragment_toggle = 0x7f0a0f7c;

  public static final int month_navigation_next = 0x7f0a0f7d;

  public static final int month_navigation_previous = 0x7f0a0f7e;

  public static final int month_title = 0x7f0a0f81;

  public static final int monthlyArpAmountTv;

  public static final int moreOffers;

  public static final int moreReferral;

  public static final int motion_base = 0x7f0a0f89;

  public static final int mtrl_anchor_parent = 0x7f0a0f8e;

  public static final int mtrl_calendar_day_selector_frame = 0x7f0a0f8f;

  public static final int mtrl_calendar_days_of_week = 0x7f0a0f90;

  public static final int mtrl_calendar_frame = 0x7f0a0f91;

  public static final int mtrl_calendar_main_pane = 0x7f0a0f92;

  public static final int mtrl_calendar_months = 0x7f0a0f93;

  public static final int mtrl_calendar_selection_frame = 0x7f0a0f94;

  public static final int mtrl_calendar_text_input_frame = 0x7f0a0f95;

  public static final int mtrl_calendar_year_selector_frame = 0x7f0a0f96;

  public static final int mtrl_card_checked_layer_id = 0x7f0a0f97;

  public static final int mtrl_child_content_container = 0x7f0a0f98;

  public static final int mtrl_internal_children_alpha_tag = 0x7f0a0f99;

  public static final int mtrl_motion_snapshot_view = 0x7f0a0f9a;

  public static final int mtrl_picker_fullscreen = 0x7f0a0f9b;

  public static final int mtrl_picker_header = 0x7f0a0f9c;

  public static final int mtrl_picker_header_selection_text = 0x7f0a0f9d;

  public static final int mtrl_picker_header_title_and_selection = 0x7f0a0f9e;

  public static final int mtrl_picker_header_toggle = 0x7f0a0f9f;

  public static final int mtrl_picker_text_input_date = 0x7f0a0fa0;

  public static final int mtrl_picker_text_input_range_end = 0x7f0a0fa1;

  public static final int mtrl_picker_text_input_range_start = 0x7f0a0fa2;

  public static final int mtrl_picker_title_text = 0x7f0a0fa3;

  public static final int mtrl_view_tag_bottom_padding = 0x7f0a0fa4;

  public static final int mtv_toolbar = 0x7f0a0fa5;

  public static final int multiply = 0x7f0a0fa8;

  /**
   * nameEt, nameTil and nameTv are blank finals at 0x0fae, 0x0faf and 0x0fb0.
   */
  public static final int nameEt;

  public static final int nameTil;

  public static final int nameTv;

  public static final int nationalityEt = 0x7f0a0fb4;

  public static final int nationalityTil = 0x7f0a0fb5;

  public static final int navIv = 0x7f0a0fb7;

  public static final int navigation_bar_item_active_indicator_view = 0x7f0a0fb9;

  public static final int navigation_bar_item_icon_container = 0x7f0a0fba;

  public static final int navigation_bar_item_icon_view = 0x7f0a0fbb;

  public static final int navigation_bar_item_labels_group = 0x7f0a0fbc;

  public static final int navigation_bar_item_large_label_view = 0x7f0a0fbd;

  public static final int navigation_bar_item_small_label_view = 0x7f0a0fbe;

  public static final int navigation_header_container = 0x7f0a0fbf;

  public static final int ncfPriceLabelTv;

  public static final int ncfPriceTv;

  public static final int negativeBt = 0x7f0a0fc2;

  public static final int netAmountLabelTv = 0x7f0a0fc4;

  /**
   * netAmountTv, netRentalLabelTv and netRentalTv are blank finals at 0x0fc5 to 0x0fc7, after the
   * inline netAmountLabelTv (0x0fc4).
   */
  public static final int netAmountTv;

  public static final int netRentalLabelTv;

  public static final int netRentalTv;

  public static final int never = 0x7f0a0fc9;

  public static final int neverCompleteToEnd = 0x7f0a0fca;

  public static final int neverCompleteToStart = 0x7f0a0fcb;

  public static final int newStbRb;

  public static final int newTv;

  public static final int newfacelayout = 0x7f0a0fd4;

  public static final int noOfBundlesLabelTv = 0x7f0a0fdc;

  public static final int noOfChannelsLabelTv = 0x7f0a0fdd;

  public static final int noOfChannelsTv;

  public static final int noRb = 0x7f0a0fdf;

  public static final int noState = 0x7f0a0fe1;

  public static final int no_radioBtn = 0x7f0a0fe3;

  public static final int none = 0x7f0a0fe9;

  public static final int normal = 0x7f0a0feb;

  public static final int north = 0x7f0a0fed;

  /**
   * A blank final at 0x0fee, between north (0x0fed) and note1 (0x0fef).
   */
  public static final int note;

  public static final int note1 = 0x7f0a0fef;

  public static final int note2 = 0x7f0a0ff0;

  public static final int notification_background = 0x7f0a0ff4;

  public static final int notification_main_column = 0x7f0a0ff5;

  public static final int notification_main_column_container = 0x7f0a0ff6;

  public static final int nowrap = 0x7f0a0ff7;

  public static final int nsv = 0x7f0a0ffa;

  public static final int number = 0x7f0a0ffb;

  /**
   * numberEt (0x0ffc) and numberTil (0x0ffe) are blank finals. The inline number_details_header_tv
   * (0x0fff) and number_details_layout (0x1000) follow, so the low half keeps rising past 0x0fff.
   */
  public static final int numberEt;

  public static final int numberTil;

  public static final int number_details_header_tv = 0x7f0a0fff;

  public static final int number_details_layout = 0x7f0a1000;

  public static final int off = 0x7f0a1003;

  /**
   * offerAdded, offerApplied and offerDescription are blank finals at 0x1004 to 0x1006. The inline
   * offerHeader and offerHeaderSmall (0x1007, 0x1008) come next.
   */
  public static final int offerAdded;

  public static final int offerApplied;

  public static final int offerDescription;

  public static final int offerHeader = 0x7f0a1007;

  public static final int offerHeaderSmall = 0x7f0a1008;

  public static final int offerRemoved;

  public static final int offerTitle;

  public static final int offerTv;

  public static final int offers = 0x7f0a100c;

  public static final int offersList;

  public static final int offersView;

  public static final int on = 0x7f0a1014;

  public static final int onboarding_inprogress_layout = 0x7f0a1016;

  public static final int oneTimeAmountTv;

  public static final int oneTimePayLabelTv = 0x7f0a1018;

  public static final int operatorTIET = 0x7f0a101c;

  public static final int operatorTIL = 0x7f0a101d;

  public static final int optionIv;

  public static final int optionIvAddOn;

  public static final int orderIdTv;

  public static final int orderNowBt;

  public static final int orderSummaryRv;

  public static final int otp = 0x7f0a1036;

  /**
   * otpEt (0x1037), otp_et (0x103c), et_otp (0x0843) and edOtp (0x0677) are four separate ints. Of
   * these, only otpEt is a blank final.
   */
  public static final int otpEt;

  public static final int otpLabelTv;

  public static final int otpTil;

  public static final int otpTl = 0x7f0a103a;

  public static final int otp_et = 0x7f0a103c;

  public static final int otp_til = 0x7f0a103d;

  /**
   * ottDescTv (0x103e) and ottDetails (0x103f) are blank finals. The inline ottDetailsLabelTv and
   * ottHeader (0x1040, 0x1041) follow before the blank finals resume at 0x1042.
   */
  public static final int ottDescTv;

  public static final int ottDetails;

  public static final int ottDetailsLabelTv = 0x7f0a1040;

  public static final int ottHeader = 0x7f0a1041;

  public static final int ottPlanDescTv;

  public static final int ottPlanNameTv;

  public static final int ottPrice;

  public static final int ottRb;

  public static final int ottRv;

  public static final int outline = 0x7f0a104c;

  public static final int outstandingPaymentView;

  public static final int outward = 0x7f0a104f;

  public static final int overlayIv;

  public static final int overshoot = 0x7f0a1051;

  public static final int p_mouse = 0x7f0a1052;

  public static final int packed = 0x7f0a1053;

  public static final int parallax = 0x7f0a106d;

  public static final int parent = 0x7f0a106e;

  public static final int parentBoostersRv;

  public static final int parentBoostersTv;

  public static final int parentNumberCv;

  public static final int parentPanel = 0x7f0a1076;

  public static final int parentRelative = 0x7f0a1077;

  public static final int parent_matrix = 0x7f0a107a;

  public static final int password_toggle = 0x7f0a1083;

  public static final int path = 0x7f0a1084;

  public static final int pathRelative = 0x7f0a1085;

  public static final int percent = 0x7f0a10bb;

  public static final int permanent_address = 0x7f0a10c2;

  public static final int personal_details = 0x7f0a10c3;

  public static final int phoneNumberTIET = 0x7f0a10c5;

  public static final int phoneNumberTIL = 0x7f0a10c7;

  public static final int photoIv = 0x7f0a10c9;

  public static final int photoProgressbar = 0x7f0a10ca;

  public static final int picture = 0x7f0a10cc;

  public static final int pin = 0x7f0a10cd;

  public static final int pinCodeCv = 0x7f0a10ce;

  /**
   * pinCodeTil (blank final, 0x10d3), pin_code_til (inline, 0x10d8), pincodeTil (inline, 0x10dd)
   * and tilPinCode (blank final, 0x16e7) are separate fields. They differ only in case or word
   * order.
   */
  public static final int pinCodeEt;

  public static final int pinCodeTil;

  public static final int pin_code = 0x7f0a10d6;

  public static final int pin_code_et = 0x7f0a10d7;

  public static final int pin_code_til = 0x7f0a10d8;

  public static final int pincodeTil = 0x7f0a10dd;

  public static final int planAmountTv;

  public static final int planDeltaRv;

  public static final int planDescriptionTv;

  public static final int planDetailsCl;

  public static final int planDetailsRv;

  public static final int planDetailsTv;

  /**
   * planLabelTv (0x10e8) and planLabelsTv (0x10e9) differ by one letter and are adjacent blank
   * finals.
   */
  public static final int planLabelTv;

  public static final int planLabelsTv;

  public static final int planNameTv;

  public static final int planType;

  public static final int plansRv;

  public static final int plusTv;

  public static final int poa_view = 0x7f0a1101;

  public static final int poi_view = 0x7f0a1118;

  public static final int posDeclarationContainer = 0x7f0a111d;

  public static final int posImage = 0x7f0a111f;

  public static final int posNotVerified = 0x7f0a1120;

  public static final int pos_decl = 0x7f0a112a;

  public static final int pos_title = 0x7f0a1130;

  public static final int position = 0x7f0a1131;

  public static final int positiveBt = 0x7f0a1132;

  public static final int postLayout = 0x7f0a1133;

  public static final int postpaidHeaderTv;

  public static final int postpaidItemRv;

  public static final int postpaidRecommendationRv;

  public static final int postpaidSep2 = 0x7f0a1138;

  /**
   * The seventeen pp fields run from 0x1139 to 0x1149 without a gap. Three inline label fields sit
   * at 0x113e, 0x1141 and 0x1144 among them.
   */
  public static final int ppBoostersLabelTv;

  public static final int ppBoostersRv;

  public static final int ppChildBoostersLabelTv;

  public static final int ppChildBoostersRv;

  public static final int ppChildPlanDescTv;

  public static final int ppChildPlanDetailsLabelTv = 0x7f0a113e;

  public static final int ppChildPlanPrice;

  public static final int ppChildSelectNumPriceTv;

  public static final int ppChildSelectedNumLabelTv = 0x7f0a1141;

  public static final int ppChildSelectedNumTv;

  public static final int ppPlanDescTv;

  public static final int ppPlanDetailsLabelTv = 0x7f0a1144;

  public static final int ppPlanPrice;

  public static final int ppSelectNumPriceTv;

  public static final int ppSelectedNumLabelTv;

  public static final int ppSelectedNumTv;

  public static final int ppSep1 = 0x7f0a1149;

  public static final int prepaidConnectionTypeTv = 0x7f0a1150;

  public static final int prepaidNote;

  public static final int prepaidPriceTv;

  public static final int preview = 0x7f0a1155;

  /**
   * price, priceBB, priceCouldBeTv, pricePP and priceTv are blank finals at 0x1158 to 0x115c.
   * Capitals sort before lowercase, so priceBB precedes priceCouldBeTv.
   */
  public static final int price;

  public static final int priceBB;

  public static final int priceCouldBeTv;

  public static final int pricePP;

  public static final int priceTv;

  public static final int primaryBt = 0x7f0a115d;

  /**
   * proceedBt (blank final, 0x1164), the inline proceedButton (0x1165) and proceedTv (blank final,
   * 0x1167) are close in value but separate.
   */
  public static final int proceedBt;

  public static final int proceedButton = 0x7f0a1165;

  public static final int proceedTv;

  public static final int productDescTv;

  public static final int productIndicator;

  public static final int productLabelTv;

  public static final int productPlanDetailsTv;

  public static final int profession = 0x7f0a116e;

  public static final int progressBar = 0x7f0a1173;

  public static final int progressBar1 = 0x7f0a1174;

  public static final int progressCl;

  public static final int progressText;

  /**
   * progressBar (0x1173), progress_bar (blank final, 0x1179) and progressbar (0x1180) are distinct
   * fields.
   */
  public static final int progress_bar;

  public static final int progress_circular = 0x7f0a117b;

  public static final int progress_horizontal = 0x7f0a117d;

  public static final int progressbar = 0x7f0a1180;

  public static final int proofNumberEt = 0x7f0a1183;

  public static final int proofNumberTil = 0x7f0a1184;

  public static final int proofTypeEt = 0x7f0a1185;

  public static final int proofTypeTil = 0x7f0a1186;

  public static final int proof_expiry_date = 0x7f0a1187;

  public static final int proof_image_back = 0x7f0a1188;

  public static final int proof_image_front = 0x7f0a1189;

  public static final int proof_image_number = 0x7f0a118a;

  public static final int proof_image_number_container = 0x7f0a118b;

  public static final int proof_image_type = 0x7f0a118c;

  public static final int proof_image_type_container = 0x7f0a118d;

  public static final int proof_issued_date = 0x7f0a118e;

  public static final int proof_issued_location = 0x7f0a118f;

  public static final int pv_otp;

  public static final int pwdRg = 0x7f0a1192;

  public static final int pwd_doc_type = 0x7f0a1194;

  public static final int pwd_doc_type_container = 0x7f0a1195;

  public static final int pwd_doc_type_et = 0x7f0a1196;

  public static final int pwd_no = 0x7f0a1197;

  public static final int pwd_proof_image_back = 0x7f0a1198;

  public static final int pwd_proof_image_front = 0x7f0a1199;

  public static final int pwd_view = 0x7f0a119a;

  public static final int pwd_yes = 0x7f0a119b;

  public static final int pws_proof_image_back = 0x7f0a119c;

  public static final int quePwdTv = 0x7f0a11a2;

  public static final int radio = 0x7f0a11a6;

  public static final int radioNo = 0x7f0a11b8;

  public static final int radioYes = 0x7f0a11b9;

  public static final int radio_group = 0x7f0a11c2;

  public static final int rbAddress = 0x7f0a11d2;

  /**
   * A blank final at 0x11d3, one above the inline rbAddress (0x11d2). The rb_ blank finals that
   * follow range from 0x11ff to 0x1224.
   */
  public static final int rbCheckBox;

  public static final int rb_create_lead;

  public static final int rb_item;

  public static final int rb_lang_pref;

  public static final int rb_mnp;

  public static final int rb_p2p;

  public static final int rb_primary_conn;

  public static final int rb_secondary_conn;

  public static final int reasonForTakingMultipleConnectionsTIET = 0x7f0a122d;

  public static final int reasonForTakingMultipleConnectionsTIL = 0x7f0a122e;

  public static final int recAddRemoveCl = 0x7f0a1233;

  /**
   * recMinusTv and recPlusTv are blank finals at 0x1234 and 0x1235. The inline recRentalSeparator
   * (0x1236) follows before the blank finals recServiceCountTv to recServiceNetRentalTv (0x1237 to
   * 0x1239).
   */
  public static final int recMinusTv;

  public static final int recPlusTv;

  public static final int recRentalSeparator = 0x7f0a1236;

  public static final int recServiceCountTv;

  public static final int recServiceNetRentalLabelTv;

  public static final int recServiceNetRentalTv;

  public static final int recommendationRv;

  public static final int recommendedButton = 0x7f0a123f;

  public static final int recreation_reasons = 0x7f0a1240;

  public static final int rectangle = 0x7f0a1241;

  public static final int rectangles = 0x7f0a1242;

  public static final int refereePOA = 0x7f0a125b;

  public static final int refereePOI = 0x7f0a125c;

  public static final int referee_city = 0x7f0a125e;

  public static final int referee_container = 0x7f0a125f;

  public static final int referee_district = 0x7f0a1260;

  public static final int referee_house_no = 0x7f0a1261;

  public static final int referee_landmark = 0x7f0a1266;

  public static final int referee_locality = 0x7f0a1267;

  public static final int referee_mobile_number = 0x7f0a1268;

  public static final int referee_mobile_number_1 = 0x7f0a1269;

  public static final int referee_mobile_number_2 = 0x7f0a126a;

  public static final int referee_name = 0x7f0a126b;

  public static final int referee_pin_code = 0x7f0a126c;

  public static final int referee_state = 0x7f0a1271;

  public static final int referee_street_name = 0x7f0a1272;

  public static final int reference_code = 0x7f0a1273;

  public static final int reference_code_container = 0x7f0a1274;

  /**
   * referralBbText through referralDthText (0x1275 to 0x1278) are blank finals. The inline
   * referralLogo (0x1279) interrupts them before referralParent at 0x127a.
   */
  public static final int referralBbText;

  public static final int referralDescription;

  public static final int referralDivider;

  public static final int referralDthText;

  public static final int referralLogo = 0x7f0a1279;

  public static final int referralParent;

  public static final int referralPostpaidText;

  public static final int referralTasksRv = 0x7f0a127c;

  public static final int referralText;

  public static final int referralTitle;

  public static final int register_device_vi = 0x7f0a1291;

  public static final int reject = 0x7f0a1294;

  public static final int relationShipTIET = 0x7f0a1299;

  public static final int relationShipTIL = 0x7f0a129a;

  public static final int remServiceHeader;

  public static final int remServicesRv;

  public static final int remarksLabelTv = 0x7f0a12a8;

  public static final int remarksTv;

  public static final int removeMember = 0x7f0a12aa;

  public static final int removeServiceTv;

  public static final int removeTv;

  public static final int rentalAmountTv;

  public static final int rentalLabelTv = 0x7f0a12b1;

  public static final int rentalSeparator = 0x7f0a12b2;

  public static final int rentalTv;

  public static final int resendOtp = 0x7f0a12b6;

  public static final int resendOtpTv;

  public static final int reverify_sim = 0x7f0a12c2;

  public static final int reverseSawtooth = 0x7f0a12c4;

  public static final int rg_pwd = 0x7f0a12de;

  public static final int right = 0x7f0a12e2;

  public static final int rightToLeft = 0x7f0a12e3;

  public static final int right_icon = 0x7f0a12e4;

  public static final int right_side = 0x7f0a12e6;

  public static final int rlLoaderBackground = 0x7f0a12f0;

  public static final int rl_pwd_document = 0x7f0a133b;

  public static final int rl_root = 0x7f0a133f;

  public static final int rounded = 0x7f0a134f;

  public static final int row = 0x7f0a1350;

  public static final int row_index_key = 0x7f0a1351;

  public static final int row_reverse = 0x7f0a1352;

  /**
   * rvAppliedBoosters (0x1387) opens the rv run of blank finals. The inline rvInboxList (0x1394)
   * and rvSecondaryGrid (0x13a7) are mixed into it.
   */
  public static final int rvAppliedBoosters;

  public static final int rvBooster;

  public static final int rvDTH;

  public static final int rvExistingConn;

  public static final int rvFilterType;

  public static final int rvFilterValue;

  public static final int rvInboxList = 0x7f0a1394;

  public static final int rvLobCategory;

  public static final int rvLobList;

  public static final int rvLobSubItems;

  public static final int rvOffers;

  public static final int rvOutstanding;

  public static final int rvPendingList;

  public static final int rvPlanList;

  public static final int rvSecondaryGrid = 0x7f0a13a7;

  public static final int rvSimswapInboxList;

  /**
   * The rv_ names come after rvSimswapInboxList (0x13a8) because '_' sorts above every capital
   * letter, starting here at 0x13b0.
   */
  public static final int rv_add_on_packs;

  public static final int rv_add_on_packs_details;

  public static final int rv_channel;

  public static final int rv_comp;

  public static final int rv_header;

  public static final int rv_lang_pref;

  public static final int rv_no_dth;

  public static final int rv_ott;

  public static final int rv_pack_details;

  public static final int rv_packs;

  public static final int rv_remove_dth;

  public static final int rv_secondary;

  public static final int rv_si;

  public static final int rv_si_details;

  public static final int same_as_poa_tv = 0x7f0a13d4;

  public static final int save_non_transition_alpha = 0x7f0a13d9;

  public static final int save_overlay_view = 0x7f0a13da;

  public static final int savingTv;

  public static final int sawtooth = 0x7f0a13dc;

  public static final int scale = 0x7f0a13dd;

  public static final int screen = 0x7f0a13e1;

  public static final int scrollIndicatorDown = 0x7f0a13e3;

  public static final int scrollIndicatorUp = 0x7f0a13e4;

  public static final int scrollView = 0x7f0a13e5;

  public static final int scroll_view = 0x7f0a13ee;

  public static final int scrollable = 0x7f0a13f0;

  public static final int searchLoader;

  public static final int searchPlanEt;

  public static final int searchTil = 0x7f0a13fa;

  public static final int searchView = 0x7f0a13fb;

  public static final int search_badge = 0x7f0a13fd;

  public static final int search_bar = 0x7f0a13fe;

  public static final int search_button = 0x7f0a1400;

  public static final int search_close_btn = 0x7f0a1401;

  public static final int search_edit_frame = 0x7f0a1406;

  public static final int search_go_btn = 0x7f0a1407;

  public static final int search_mag_icon = 0x7f0a1408;

  public static final int search_plate = 0x7f0a1409;

  public static final int search_src_text = 0x7f0a140a;

  public static final int search_voice_btn = 0x7f0a140c;

  public static final int secondaryBt = 0x7f0a140d;

  public static final int securityDepositLabelTv = 0x7f0a140f;

  public static final int securityDepositTv;

  public static final int selectButton;

  public static final int selectMeshBt = 0x7f0a1415;

  public static final int selectPlanBt;

  public static final int select_country = 0x7f0a141b;

  public static final int select_country_container = 0x7f0a141c;

  public static final int select_dialog_listview = 0x7f0a141d;

  public static final int select_language = 0x7f0a141e;

  public static final int select_language_container = 0x7f0a141f;

  public static final int select_nationality = 0x7f0a1420;

  public static final int select_nationality_container = 0x7f0a1421;

  public static final int select_type = 0x7f0a1426;

  public static final int selected = 0x7f0a1427;

  public static final int selectedItemRv;

  public static final int selectedNumberTv;

  public static final int selectedPlanCountTv;

  public static final int selectionMode = 0x7f0a142e;

  public static final int selection_type = 0x7f0a142f;

  public static final int selection_type_header = 0x7f0a1430;

  /**
   * sendOtp (blank final, 0x1434) and send_otp (inline, 0x1439) are separate ints.
   */
  public static final int sendOtp;

  public static final int send_otp = 0x7f0a1439;

  public static final int sepHomeV;

  public static final int sepV;

  public static final int separator;

  public static final int serviceCountTv;

  public static final int serviceLabelTv;

  /**
   * An inline 0x1443 between the blank finals serviceLabelTv (0x1442) and serviceNetRentalTv
   * (0x1444). recServiceNetRentalLabelTv (0x1238) is a separate field.
   */
  public static final int serviceNetRentalLabelTv = 0x7f0a1443;

  public static final int serviceNetRentalTv;

  public static final int servicePriceTv;

  public static final int serviceRv;

  public static final int serviceTv;

  public static final int serviceTypeTv;

  public static final int sharedValueSet = 0x7f0a148d;

  public static final int sharedValueUnset = 0x7f0a148e;

  public static final int shortcut = 0x7f0a1491;

  public static final int showCustom = 0x7f0a1492;

  public static final int showHome = 0x7f0a1493;

  public static final int showTitle = 0x7f0a1495;

  public static final int showimage = 0x7f0a1497;

  public static final int sim_no_et = 0x7f0a14a2;

  public static final int sim_no_til = 0x7f0a14a3;

  public static final int sim_scanner_btn = 0x7f0a14a4;

  public static final int sin = 0x7f0a14b2;

  public static final int skipped = 0x7f0a14b5;

  public static final int slide = 0x7f0a14b6;

  /**
   * The six slot fields run from 0x14b7 to 0x14bc. Only slotDateTimeTil (0x14b9) is inline.
   */
  public static final int slotBookingRv;

  public static final int slotDateTimeEt;

  public static final int slotDateTimeTil = 0x7f0a14b9;

  public static final int slotRb;

  public static final int slotTimeTv;

  public static final int slotsRv;

  public static final int snackbar_action = 0x7f0a14bf;

  public static final int snackbar_text = 0x7f0a14c0;

  public static final int south = 0x7f0a14c6;

  public static final int space_around = 0x7f0a14db;

  public static final int space_between = 0x7f0a14dc;

  public static final int space_evenly = 0x7f0a14dd;

  public static final int spacer = 0x7f0a14de;

  public static final int special_effects_controller_view_tag = 0x7f0a14df;

  /**
   * special_effects_controller_view_tag holds 0x14df and this field 0x152f, so the 79 values
   * between them are held by no field here.
   */
  public static final int spirit_level = 0x7f0a152f;

  public static final int spline = 0x7f0a1530;

  public static final int split_action_bar = 0x7f0a1531;

  public static final int spread = 0x7f0a1536;

  public static final int spread_inside = 0x7f0a1537;

  public static final int spring = 0x7f0a1538;

  public static final int square = 0x7f0a1539;

  public static final int src_atop = 0x7f0a153a;

  public static final int src_in = 0x7f0a153b;

  public static final int src_over = 0x7f0a153c;

  public static final int standard = 0x7f0a1540;

  public static final int start = 0x7f0a1541;

  public static final int startHorizontal = 0x7f0a1544;

  public static final int startRegistration = 0x7f0a1545;

  public static final int startToEnd = 0x7f0a1546;

  public static final int startVertical = 0x7f0a1547;

  public static final int state = 0x7f0a1548;

  /**
   * stateEt is a blank final at 0x1549. stateTil (0x154c) and state_et (0x154d) are inline.
   */
  public static final int stateEt;

  public static final int stateTil = 0x7f0a154c;

  public static final int state_et = 0x7f0a154d;

  public static final int state_til = 0x7f0a154e;

  public static final int staticLayout = 0x7f0a1550;

  public static final int staticPostLayout = 0x7f0a1551;

  public static final int status = 0x7f0a1552;

  public static final int statusDetailsRv;

  public static final int statusIv;

  public static final int statusLabelTv = 0x7f0a1557;

  public static final int statusTv;

  public static final int status_bar_latest_event_content = 0x7f0a155a;

  public static final int status_container = 0x7f0a155b;

  public static final int stbRb;

  public static final int stdTv;

  public static final int stereo = 0x7f0a155f;

  public static final int stop = 0x7f0a1560;

  public static final int streetEt = 0x7f0a1563;

  public static final int streetTil = 0x7f0a1567;

  public static final int street_name = 0x7f0a1568;

  public static final int street_name_et = 0x7f0a1569;

  public static final int street_name_til = 0x7f0a156a;

  public static final int stretch = 0x7f0a156b;

  public static final int subHeader = 0x7f0a156c;

  public static final int subItemLabelTv;

  public static final int subItemRv;

  public static final int subItemXsafeRv;

  public static final int subLobTv;

  public static final int subRentalTv;

  public static final int sub_container = 0x7f0a1577;

  public static final int submenuarrow = 0x7f0a1578;

  public static final int submitBt;

  public static final int submitButton = 0x7f0a157b;

  public static final int submit_area = 0x7f0a157d;

  public static final int submit_form = 0x7f0a157e;

  public static final int surface = 0x7f0a1586;

  public static final int surface_view = 0x7f0a1587;

  public static final int surface_view_root = 0x7f0a1588;

  /**
   * A blank final at 0x158f. surface_view_root holds 0x1588 and tabMode 0x159b, so values on both
   * sides of it are unheld.
   */
  public static final int swipeRefresh;

  public static final int tabMode = 0x7f0a159b;

  public static final int tag_accessibility_actions = 0x7f0a15a3;

  public static final int tag_accessibility_clickable_spans = 0x7f0a15a4;

  public static final int tag_accessibility_heading = 0x7f0a15a5;

  public static final int tag_accessibility_pane_title = 0x7f0a15a6;

  public static final int tag_on_apply_window_listener = 0x7f0a15a7;

  public static final int tag_on_receive_content_listener = 0x7f0a15a8;

  public static final int tag_on_receive_content_mime_types = 0x7f0a15a9;

  public static final int tag_screen_reader_focusable = 0x7f0a15aa;

  public static final int tag_state_description = 0x7f0a15ab;

  public static final int tag_transition_group = 0x7f0a15ac;

  public static final int tag_unhandled_key_event_manager = 0x7f0a15ad;

  public static final int tag_unhandled_key_listeners = 0x7f0a15ae;

  public static final int tag_window_insets_animation_callback = 0x7f0a15af;

  public static final int takePicture = 0x7f0a15b0;

  public static final int tap_to_scan = 0x7f0a15b1;

  public static final int tap_to_scan_face = 0x7f0a15b2;

  public static final int tap_to_scan_face_title = 0x7f0a15b3;

  public static final int tap_to_scan_layout = 0x7f0a15b4;

  public static final int tap_to_scan_title = 0x7f0a15b5;

  public static final int tariffRv;

  public static final int taskIndicator;

  public static final int tasksRemainingTv = 0x7f0a15bc;

  public static final int taxTv = 0x7f0a15be;

  public static final int test_checkbox_android_button_tint = 0x7f0a15c7;

  public static final int test_checkbox_app_button_tint = 0x7f0a15c8;

  public static final int test_radiobutton_android_button_tint = 0x7f0a15c9;

  public static final int test_radiobutton_app_button_tint = 0x7f0a15ca;

  public static final int text = 0x7f0a15cb;

  public static final int text2 = 0x7f0a15cd;

  public static final int textInputOTP = 0x7f0a15d4;

  public static final int textSpacerNoButtons = 0x7f0a15d7;

  public static final int textSpacerNoTitle = 0x7f0a15d8;

  public static final int textView = 0x7f0a15dc;

  /**
   * textView holds 0x15dc and this field 0x1621, so the 68 values 0x15dd to 0x1620 are held by no
   * field here.
   */
  public static final int text_input_end_icon = 0x7f0a1621;

  public static final int text_input_error_icon = 0x7f0a1622;

  public static final int text_input_start_icon = 0x7f0a1639;

  public static final int textinput_counter = 0x7f0a1650;

  public static final int textinput_error = 0x7f0a1651;

  public static final int textinput_helper_text = 0x7f0a1652;

  public static final int textinput_placeholder = 0x7f0a1653;

  public static final int textinput_prefix_text = 0x7f0a1654;

  public static final int textinput_suffix_text = 0x7f0a1656;

  public static final int texture = 0x7f0a1657;

  public static final int texture_view = 0x7f0a1658;

  public static final int tilCustomerNumber = 0x7f0a16a6;

  /**
   * tilEndDate through tilStartDate are blank finals between 0x16ab and 0x16f9, following the
   * inline tilCustomerNumber (0x16a6). til_otp (0x1741) comes after them because '_' sorts above
   * capitals.
   */
  public static final int tilEndDate;

  public static final int tilMobileNo;

  public static final int tilMobileNumber;

  public static final int tilPinCode;

  public static final int tilSearch;

  public static final int tilStartDate;

  public static final int til_otp = 0x7f0a1741;

  public static final int time = 0x7f0a1760;

  public static final int title = 0x7f0a1761;

  public static final int titleConsent = 0x7f0a1764;

  public static final int titleDividerNoCustom = 0x7f0a1765;

  public static final int titleThumb = 0x7f0a1767;

  public static final int titleTv;

  public static final int title_poi_poa = 0x7f0a176c;

  public static final int title_template = 0x7f0a176f;

  public static final int toc_consent;

  /**
   * A blank final at 0x1789, directly before the inline toolbarCardLayout (0x178a) and toolbarCv
   * (0x178b).
   */
  public static final int toolbar;

  public static final int toolbarCardLayout = 0x7f0a178a;

  public static final int toolbarCv = 0x7f0a178b;

  public static final int top = 0x7f0a178e;

  public static final int topLayout = 0x7f0a1791;

  public static final int topPanel = 0x7f0a1792;

  public static final int topText = 0x7f0a1793;

  public static final int torch = 0x7f0a1796;

  public static final int totalDiscountTv;

  public static final int totalRentalTv;

  public static final int touch_outside = 0x7f0a179b;

  public static final int transgender = 0x7f0a17bd;

  public static final int transition_current_scene = 0x7f0a17c0;

  public static final int transition_layout_save = 0x7f0a17c1;

  public static final int transition_position = 0x7f0a17c2;

  public static final int transition_scene_layoutid_cache = 0x7f0a17c3;

  public static final int transition_transform = 0x7f0a17c4;

  public static final int triangle = 0x7f0a17c6;

  /**
   * The tv-plus-capital run starts here at 0x17d5 and mixes blank finals with inline fields such
   * as tvAddressType (0x17da).
   */
  public static final int tvAddress;

  public static final int tvAddressType = 0x7f0a17da;

  public static final int tvAllocationNumberNumber = 0x7f0a17de;

  public static final int tvBilledAmt;

  public static final int tvBillingStatus;

  public static final int tvCafNumber;

  public static final int tvConnectionName;

  public static final int tvConnectionPrice;

  public static final int tvCreatedDate = 0x7f0a1817;

  public static final int tvCustomerName = 0x7f0a181a;

  public static final int tvDescription;

  public static final int tvDiscalimer = 0x7f0a1826;

  public static final int tvDisclaimer = 0x7f0a1827;

  public static final int tvDiscountAmt;

  public static final int tvEditBoosters;

  public static final int tvGrossRental = 0x7f0a1845;

  public static final int tvGrossUpFrontCost;

  public static final int tvHeader;

  public static final int tvKycMode = 0x7f0a1865;

  public static final int tvLOBName;

  public static final int tvLabel = 0x7f0a1868;

  public static final int tvLabelRent = 0x7f0a1887;

  public static final int tvLobDesc;

  public static final int tvLobOffer;

  public static final int tvMobileNumber = 0x7f0a1897;

  public static final int tvNESpeed = 0x7f0a189b;

  public static final int tvName;

  public static final int tvNeName = 0x7f0a189e;

  public static final int tvNetUpFrontCost;

  public static final int tvNetrentalAmt;

  public static final int tvNumber;

  public static final int tvOnlineDiscount;

  public static final int tvOrderDetailsHeader = 0x7f0a18bb;

  public static final int tvOrderId;

  public static final int tvOrderPrice;

  public static final int tvOutStandingAmount;

  public static final int tvOutStandingAmt;

  public static final int tvPaymentStatus;

  public static final int tvPlanDetails = 0x7f0a18d5;

  public static final int tvPosPhoto = 0x7f0a18db;

  public static final int tvPostPaidConnection = 0x7f0a18dc;

  public static final int tvProductType;

  public static final int tvProgressDesc = 0x7f0a18e8;

  public static final int tvRSUName = 0x7f0a18ec;

  public static final int tvRejectReason;

  public static final int tvRejectReasonTitle = 0x7f0a18f4;

  public static final int tvRentalAmount;

  public static final int tvRentalPerMonth;

  public static final int tvResendPayment;

  public static final int tvSecurityDepositPrice;

  public static final int tvStatus;

  public static final int tvText;

  public static final int tvTimer;

  public static final int tvTitle = 0x7f0a1924;

  public static final int tvTncText = 0x7f0a1926;

  public static final int tvToolbarTitle = 0x7f0a1928;

  /**
   * tvTotalRental (0x192c), totalRentalTv (0x1799) and labelTotalRental (0x0d3c) are unrelated
   * values.
   */
  public static final int tvTotalRental;

  public static final int tvUnBilledAmt;

  public static final int tvUpFrontCost;

  public static final int tvValidityInfo;

  /**
   * tvValidityInfo ends the tv-plus-capital run at 0x1942. This first tv_ field holds 0x1972, so
   * the 47 values between them are unheld.
   */
  public static final int tv_account;

  public static final int tv_add_on_packs;

  public static final int tv_addon_amount = 0x7f0a197f;

  public static final int tv_address;

  public static final int tv_amout_comp;

  public static final int tv_box_details;

  public static final int tv_box_name;

  public static final int tv_caf_group = 0x7f0a19d8;

  public static final int tv_caf_no;

  public static final int tv_caf_no_title = 0x7f0a19da;

  public static final int tv_channel_desc = 0x7f0a19f0;

  public static final int tv_channel_heading;

  public static final int tv_channel_name;

  public static final int tv_channel_type = 0x7f0a19f3;

  public static final int tv_channels_percentage;

  public static final int tv_comp_heading;

  public static final int tv_connection_total_cost;

  public static final int tv_connection_type = 0x7f0a1a03;

  public static final int tv_consent = 0x7f0a1a04;

  public static final int tv_cus_not_interested;

  public static final int tv_customer_name = 0x7f0a1a1c;

  public static final int tv_data_entry;

  public static final int tv_data_entry_title = 0x7f0a1a2d;

  public static final int tv_data_reason;

  public static final int tv_date;

  public static final int tv_desc;

  public static final int tv_discount_amt = 0x7f0a1a64;

  public static final int tv_display_message = 0x7f0a1a68;

  public static final int tv_error = 0x7f0a1a7f;

  public static final int tv_filter_type;

  public static final int tv_got_it;

  public static final int tv_gross_amt = 0x7f0a1b28;

  public static final int tv_header = 0x7f0a1b2f;

  public static final int tv_heading;

  public static final int tv_info_msg;

  public static final int tv_label = 0x7f0a1b78;

  public static final int tv_label_addon = 0x7f0a1b79;

  public static final int tv_label_addon_connection = 0x7f0a1b7a;

  public static final int tv_label_discount = 0x7f0a1b7b;

  public static final int tv_label_gross = 0x7f0a1b7c;

  public static final int tv_label_parent = 0x7f0a1b7d;

  /**
   * A blank final at 0x1b7e, between the inline tv_label_parent (0x1b7d) and tv_label_rental
   * (0x1b80). No field here holds 0x1b7f.
   */
  public static final int tv_label_parent_connection;

  public static final int tv_label_rental = 0x7f0a1b80;

  public static final int tv_lang;

  public static final int tv_lang_pref;

  public static final int tv_mobile_number = 0x7f0a1b9c;

  public static final int tv_name;

  public static final int tv_name_addon = 0x7f0a1bcc;

  public static final int tv_name_parent = 0x7f0a1bcd;

  public static final int tv_or = 0x7f0a1c24;

  public static final int tv_otp_label = 0x7f0a1c29;

  public static final int tv_outstanding_amount;

  public static final int tv_outstanding_label;

  public static final int tv_owner_name;

  public static final int tv_owner_name_label;

  public static final int tv_owner_title;

  public static final int tv_pack_desc = 0x7f0a1c32;

  public static final int tv_pack_name;

  public static final int tv_packs;

  public static final int tv_parent_amount = 0x7f0a1c37;

  public static final int tv_payment;

  public static final int tv_pdw = 0x7f0a1c40;

  public static final int tv_plan_desc;

  public static final int tv_plan_name;

  public static final int tv_plan_state;

  public static final int tv_plugin_header = 0x7f0a1c4d;

  public static final int tv_plugin_subheader = 0x7f0a1c4e;

  public static final int tv_pwd_proof = 0x7f0a1c60;

  public static final int tv_remove;

  public static final int tv_rental_amt;

  public static final int tv_report_issue = 0x7f0a1c7d;

  public static final int tv_resend_otp = 0x7f0a1c7e;

  public static final int tv_reset_all;

  public static final int tv_retailer_name = 0x7f0a1ca2;

  public static final int tv_retailer_name_input = 0x7f0a1ca3;

  public static final int tv_return_home = 0x7f0a1ca6;

  public static final int tv_si_data;

  public static final int tv_si_name;

  public static final int tv_si_type;

  public static final int tv_subheader = 0x7f0a1ce9;

  public static final int tv_success_msg = 0x7f0a1cef;

  public static final int tv_text_desc = 0x7f0a1cfa;

  public static final int tv_text_title = 0x7f0a1cfb;

  public static final int tv_thumb_header = 0x7f0a1d00;

  public static final int tv_thumb_subheader = 0x7f0a1d01;

  public static final int tv_timer;

  public static final int tv_title = 0x7f0a1d03;

  public static final int tv_toolbar_title = 0x7f0a1d0d;

  public static final int tv_type;

  public static final int tv_upc_code = 0x7f0a1d27;

  public static final int tv_value;

  public static final int tv_view_channel;

  public static final int tv_view_logs = 0x7f0a1d56;

  public static final int tv_view_more;

  public static final int tv_view_replica_plan;

  public static final int tv_warning = 0x7f0a1d60;

  /**
   * tv_warning holds 0x1d60 and this field 0x1e5f, the widest gap in the class: 254 values with no
   * field.
   */
  public static final int type_adder = 0x7f0a1e5f;

  public static final int type_connection = 0x7f0a1e60;

  public static final int type_of_customer = 0x7f0a1e61;

  public static final int type_primary_connection = 0x7f0a1e62;

  public static final int uid_token = 0x7f0a1e64;

  public static final int uid_token_container = 0x7f0a1e65;

  public static final int unchecked = 0x7f0a1e67;

  public static final int uniform = 0x7f0a1e68;

  public static final int unlabeled = 0x7f0a1e69;

  public static final int up = 0x7f0a1e6b;

  public static final int upc_code_image = 0x7f0a1e6d;

  public static final int upc_code_photo_container = 0x7f0a1e6e;

  /**
   * upgradeExisConnRv, upgradePlanBt and upgradeStbRb are blank finals at 0x1e74 to 0x1e76.
   */
  public static final int upgradeExisConnRv;

  public static final int upgradePlanBt;

  public static final int upgradeStbRb;

  public static final int uploadPoiTv = 0x7f0a1e7b;

  public static final int upload_title = 0x7f0a1e7e;

  public static final int upsAmountTv;

  public static final int upsCv = 0x7f0a1e82;

  public static final int upsTv;

  public static final int useLogo = 0x7f0a1e84;

  /**
   * v_div (0x1e89) and v_line (0x1e8b) are blank finals, with the inline v_divider (0x1e8a) and
   * v_separator (0x1e8c) alternating with them.
   */
  public static final int v_div;

  public static final int v_divider = 0x7f0a1e8a;

  public static final int v_line;

  public static final int v_separator = 0x7f0a1e8c;

  public static final int validityLabelTv = 0x7f0a1e8f;

  public static final int validityTv;

  public static final int value = 0x7f0a1e91;

  public static final int verify = 0x7f0a1e97;

  public static final int verifyOtpBt;

  public static final int verify_agent = 0x7f0a1e9a;

  public static final int verify_msisdn_card_view = 0x7f0a1e9b;

  public static final int verify_otp = 0x7f0a1e9c;

  public static final int verify_pos_layout = 0x7f0a1e9d;

  public static final int vertical = 0x7f0a1e9f;

  public static final int verticalDiv;

  public static final int verticalGuide = 0x7f0a1ea1;

  public static final int vertical_only = 0x7f0a1ea2;

  public static final int video = 0x7f0a1ea3;

  /**
   * viewTariffDetailsTv (0x1eb7) and homeViewTariffDetailsTv (0x0a2c) are separate blank finals.
   */
  public static final int viewTariffDetailsTv;

  public static final int view_add_on_packs;

  public static final int view_hindi_packs;

  public static final int view_offset_helper = 0x7f0a1ec6;

  public static final int view_transition = 0x7f0a1ecd;

  public static final int view_tree_lifecycle_owner = 0x7f0a1ece;

  public static final int view_tree_on_back_pressed_dispatcher_owner = 0x7f0a1ecf;

  public static final int view_tree_saved_state_registry_owner = 0x7f0a1ed0;

  public static final int view_tree_view_model_store_owner = 0x7f0a1ed1;

  public static final int viewpager = 0x7f0a1ed3;

  public static final int visa_expiry_date = 0x7f0a1ee1;

  public static final int visa_image_back = 0x7f0a1ee2;

  public static final int visa_image_front = 0x7f0a1ee3;

  public static final int visa_number = 0x7f0a1ee4;

  public static final int visa_type = 0x7f0a1ee5;

  public static final int visible = 0x7f0a1ee6;

  public static final int visible_removing_fragment_view_tag = 0x7f0a1eed;

  public static final int watermark_pcode = 0x7f0a1ef6;

  public static final int webView = 0x7f0a1ef7;

  public static final int west = 0x7f0a1eff;

  public static final int white_bg = 0x7f0a1f05;

  public static final int wide = 0x7f0a1f06;

  public static final int withText = 0x7f0a1f08;

  public static final int withinBounds = 0x7f0a1f09;

  public static final int wrap = 0x7f0a1f0a;

  public static final int wrap_content = 0x7f0a1f0b;

  public static final int wrap_content_constrained = 0x7f0a1f0c;

  public static final int wrap_reverse = 0x7f0a1f0d;

  public static final int x_left = 0x7f0a1f0f;

  public static final int x_right = 0x7f0a1f10;

  /**
   * xsafeCameraName, xsafeHeaderTv and xsafeLl take 0x1f11 to 0x1f13 after x_right (0x1f10).
   * Lowercase 's' sorts above '_', which places them after the x_ names.
   */
  public static final int xsafeCameraName;

  public static final int xsafeHeaderTv;

  public static final int xsafeLl;

  public static final int yesRb = 0x7f0a1f1a;

  public static final int yes_radioBtn = 0x7f0a1f1b;

  public static final int zero_corner_chip = 0x7f0a1f1d;

  /**
   * Holds 0x1f1e, the largest value in the class and the last name in character-code order.
   */
  public static final int zoom = 0x7f0a1f1e;

  static {
    // Runs once, when the class is first initialised, after every inline initializer above. Java
    // requires each blank final declared above to be assigned exactly once here: a declaration
    // with no assignment, or a field assigned twice, fails to compile. The assignments follow the
    // same name order as the declarations. Code running during initialisation that reads, say,
    // ViewIds3.abpRv before this point sees 0.
    abpRv = 0x7f0a002d;
    acceptBt = 0x7f0a0030;
    activationCostLabel = 0x7f0a0074;
    activationCostTv = 0x7f0a0075;
    addBt = 0x7f0a007e;
    addIvAddOn = 0x7f0a0080;
    addNameTv = 0x7f0a0082;
    addOnDescTv = 0x7f0a0084;
    addOnDetails = 0x7f0a0085;
    addOnPrice = 0x7f0a0087;
    addOnRentalTv = 0x7f0a0088;
    addRemoveCl = 0x7f0a008a;
    addUpgradeRg = 0x7f0a008b;
    addonRv = 0x7f0a00a0;
    addonTv = 0x7f0a00a1;
    address1Et = 0x7f0a00a3;
    address1Til = 0x7f0a00a4;
    address2Et = 0x7f0a00a5;
    address2Til = 0x7f0a00a6;
    advanceRentalLabelTv = 0x7f0a00b1;
    advanceRentalTv = 0x7f0a00b2;
    altNumEt = 0x7f0a00cb;
    altNumTil = 0x7f0a00d0;
    appVersionTv = 0x7f0a00ef;
    applyOffer = 0x7f0a00f2;
    arpPlanRv = 0x7f0a00f6;
    arpRb = 0x7f0a00f7;
    banner = 0x7f0a012a;
    baseRv = 0x7f0a012f;
    bbActivationPriceTv = 0x7f0a0132;
    bbContainerCl = 0x7f0a0133;
    bbHeaderTv = 0x7f0a0134;
    bbInstAddTv = 0x7f0a0136;
    bbMeshLabelTv = 0x7f0a0137;
    bbMeshesRv = 0x7f0a0138;
    bbPlanDescTv = 0x7f0a0139;
    bbPlanPrice = 0x7f0a013b;
    bbRv = 0x7f0a013c;
    bbTopUpsRv = 0x7f0a013f;
    bbTopupLabelTv = 0x7f0a0140;
    bbpRv = 0x7f0a0142;
    billingPlanDetailsLabelTv = 0x7f0a0155;
    bookAppointmentBt = 0x7f0a0161;
    boosterDescTv = 0x7f0a0162;
    boosterRentalTv = 0x7f0a0163;
    boostersLabelTv = 0x7f0a0164;
    boostersRv = 0x7f0a0165;
    boxPriceTv = 0x7f0a0172;
    boxTypeTv = 0x7f0a0173;
    broadbandInstDisclaimerTV = 0x7f0a0174;
    bt_done = 0x7f0a0184;
    bt_filter = 0x7f0a0185;
    bt_header = 0x7f0a0187;
    bt_next = 0x7f0a0188;
    btnApply = 0x7f0a0190;
    btnArrow = 0x7f0a0191;
    btnDone = 0x7f0a0197;
    btnFilter = 0x7f0a019a;
    btnNavigate = 0x7f0a01a0;
    btnProceed = 0x7f0a01a6;
    btnShowMoreLess = 0x7f0a01b7;
    btn_clear_filter = 0x7f0a01f8;
    btn_done = 0x7f0a023b;
    btn_proceed = 0x7f0a02af;
    bundleCb = 0x7f0a0313;
    bundleDescTv = 0x7f0a0314;
    bundleDetailsTv = 0x7f0a0315;
    bundlePriceLabelTv = 0x7f0a0316;
    bundlePriceTv = 0x7f0a0317;
    buttonSyncOrder = 0x7f0a031c;
    // Written here as 0x032c, the value fits between the inline button_start_registration (0x0329)
    // and cafNumber (0x032f). Changing it must keep it off every inline value, because no check in
    // this class detects a clash.
    cCl = 0x7f0a032c;
    cameraNameTv = 0x7f0a033e;
    cameraPriceTv = 0x7f0a0340;
    cartOrderRv = 0x7f0a038f;
    cartSummaryRv = 0x7f0a0390;
    catalogCl = 0x7f0a0392;
    catalogRv = 0x7f0a0393;
    cb_ott = 0x7f0a03ad;
    cb_pack = 0x7f0a03ae;
    cb_value = 0x7f0a03b9;
    channelNameTv = 0x7f0a03c4;
    channelsCountsTv = 0x7f0a03c6;
    channelsNameRv = 0x7f0a03c7;
    checkPlansBt = 0x7f0a03cd;
    cityEt = 0x7f0a0409;
    cityTil = 0x7f0a040c;
    cl = 0x7f0a0412;
    clAddOn = 0x7f0a0413;
    closeIv = 0x7f0a042d;
    closeTv = 0x7f0a042e;
    cniLayout = 0x7f0a0437;
    cniTv = 0x7f0a0438;
    connDetailsRv = 0x7f0a0454;
    connDetailsTv = 0x7f0a0455;
    connHeaderTv = 0x7f0a0456;
    connOption1Rb = 0x7f0a0457;
    connOption2Rb = 0x7f0a0458;
    connectionLabel = 0x7f0a045a;
    connectionStatusTv = 0x7f0a045c;
    connectionTypeRg = 0x7f0a045d;
    connectionTypeTv = 0x7f0a045e;
    // container and containerCl take 0x0473 and 0x047e. The inline containerEkycAuth (0x0483) lies
    // between containerCl and containerFl (0x0487), so these writes must not reuse it.
    container = 0x7f0a0473;
    containerCl = 0x7f0a047e;
    containerFl = 0x7f0a0487;
    createCartBt = 0x7f0a0504;
    createCartTv = 0x7f0a0505;
    currentServicesRv = 0x7f0a050d;
    currentStageTv = 0x7f0a050f;
    custNumEt = 0x7f0a0517;
    custNumTil = 0x7f0a0518;
    customerDetailsView = 0x7f0a052c;
    customerNameEt = 0x7f0a0532;
    customerNameTil = 0x7f0a0538;
    cv = 0x7f0a054b;
    cvAddOn = 0x7f0a054c;
    cvMobileNo = 0x7f0a0550;
    dateRangeEt = 0x7f0a0590;
    dateTimeTv = 0x7f0a0595;
    defActivationPriceTv = 0x7f0a05b5;
    defActivationTv = 0x7f0a05b6;
    defHeaderTv = 0x7f0a05b7;
    defLabelCostTv = 0x7f0a05b8;
    defPlanDescTv = 0x7f0a05bb;
    defPriceTv = 0x7f0a05bd;
    defXsafeMonthlyPriceTv = 0x7f0a05c2;
    defXsafePriceTv = 0x7f0a05c3;
    descTv = 0x7f0a05cc;
    descriptionTv = 0x7f0a05ce;
    // Fills 0x05cf, between descriptionTv (0x05ce, set just above) and the inline
    // design_menu_item_action_area (0x05d0).
    design_bottom_sheet = 0x7f0a05cf;
    detailsCl = 0x7f0a05da;
    discountAmountTv = 0x7f0a0604;
    discountContainer = 0x7f0a0605;
    discountPriceTv = 0x7f0a0606;
    discountTv = 0x7f0a0608;
    discountValue = 0x7f0a0609;
    div = 0x7f0a0614;
    div1 = 0x7f0a0615;
    div4 = 0x7f0a0617;
    divV = 0x7f0a0618;
    div_2 = 0x7f0a061a;
    divider = 0x7f0a061c;
    divider1 = 0x7f0a061d;
    dobEt = 0x7f0a0630;
    dobTil = 0x7f0a0631;
    doneBt = 0x7f0a063d;
    doneTv = 0x7f0a063e;
    dthDiscoveryRv = 0x7f0a0656;
    dthHeaderTv = 0x7f0a0657;
    dthInstAddTv = 0x7f0a0659;
    dthInstDisclaimerTV = 0x7f0a065a;
    dthPincodeCard = 0x7f0a065c;
    dthPlanDescTv = 0x7f0a065d;
    dthPlanPrice = 0x7f0a065f;
    dthPriceTv = 0x7f0a0660;
    edPinCode = 0x7f0a0679;
    ed_primary_conn = 0x7f0a0681;
    editServiceTV = 0x7f0a0689;
    emailEt = 0x7f0a0699;
    emailTil = 0x7f0a069d;
    engVisitFeeTv = 0x7f0a06a9;
    engVisitPriceTv = 0x7f0a06ab;
    errorTv = 0x7f0a06b8;
    etCafSearch = 0x7f0a06c6;
    etMobileNo = 0x7f0a06dd;
    etPincode = 0x7f0a06fb;
    et_toc_mobile = 0x7f0a089c;
    existingConn2Rv = 0x7f0a08bb;
    existingConnRv = 0x7f0a08bc;
    existingDetailsRv = 0x7f0a08be;
    existingNumberTv = 0x7f0a08c3;
    existingPlanDetailsLabel = 0x7f0a08c5;
    existingPlanView = 0x7f0a08c6;
    existingTv = 0x7f0a08c7;
    existing_ott = 0x7f0a08cf;
    fetchDetailsTv = 0x7f0a0905;
    fetch_result = 0x7f0a0907;
    firstNameEt = 0x7f0a0918;
    firstNameTil = 0x7f0a0919;
    fl_container = 0x7f0a0923;
    fl_sub_container = 0x7f0a0927;
    genderEt = 0x7f0a098b;
    genderTil = 0x7f0a098c;
    grossRentalTv = 0x7f0a09a2;
    groupedProductDescTv = 0x7f0a09b8;
    groupedProductRv = 0x7f0a09b9;
    groupedRightChironIv = 0x7f0a09ba;
    groupedSlotTimeTv = 0x7f0a09bb;
    groupedUpChironIv = 0x7f0a09bc;
    grpBooster = 0x7f0a09c0;
    grpContent = 0x7f0a09c2;
    grpDate = 0x7f0a09c4;
    grpDelta = 0x7f0a09c5;
    grpDiscount = 0x7f0a09c8;
    grpHomePlans = 0x7f0a09cb;
    grpPlanDetails = 0x7f0a09d6;
    // Sets grp_rental_amt to 0x09e0, the value after the inline grp_gross_amt (0x09df) and before
    // grpdivider (0x09e2, set next).
    grp_rental_amt = 0x7f0a09e0;
    grpdivider = 0x7f0a09e2;
    hDiscount = 0x7f0a09f1;
    hDiscountLabel = 0x7f0a09f2;
    hHeaderTv = 0x7f0a09f4;
    hInstAddLabelTv = 0x7f0a09f5;
    hInstAddTv = 0x7f0a09f6;
    hOffers = 0x7f0a09f7;
    hPlanDescTv = 0x7f0a09f8;
    hPlanPrice = 0x7f0a09fa;
    headerLabel = 0x7f0a09fe;
    headerLocalTv = 0x7f0a0a00;
    headerNameTv = 0x7f0a0a01;
    headerPlanAmountTv = 0x7f0a0a02;
    headerPlanLabelsTv = 0x7f0a0a03;
    headerSTDTv = 0x7f0a0a04;
    homeAddonTv = 0x7f0a0a1f;
    homeConnectionTypeTv = 0x7f0a0a22;
    homeExistingNumberTv = 0x7f0a0a23;
    homeParentBoostersRv = 0x7f0a0a24;
    homeParentBoostersTv = 0x7f0a0a25;
    homePlanTv = 0x7f0a0a26;
    homeProductTypeTv = 0x7f0a0a27;
    homeServiceRv = 0x7f0a0a28;
    homeSubRentalTv = 0x7f0a0a2a;
    homeSummaryLobTypeTv = 0x7f0a0a2b;
    homeViewTariffDetailsTv = 0x7f0a0a2c;
    homesHeaderTv = 0x7f0a0a35;
    homesItemRv = 0x7f0a0a37;
    hppBoostersLabelTv = 0x7f0a0a6a;
    hppBoostersRv = 0x7f0a0a6b;
    hppDiscount = 0x7f0a0a6c;
    hppDiscountLabel = 0x7f0a0a6d;
    hppHeaderTv = 0x7f0a0a6e;
    hppItemRv = 0x7f0a0a6f;
    hppOffers = 0x7f0a0a70;
    hppPlanDescTv = 0x7f0a0a71;
    hppPlanPrice = 0x7f0a0a73;
    hppSelectNumPriceTv = 0x7f0a0a74;
    hppSelectedNumLabelTv = 0x7f0a0a75;
    hppSelectedNumTv = 0x7f0a0a76;
    indicator = 0x7f0a0b35;
    individualDetailsCl = 0x7f0a0b3c;
    individualIndicator = 0x7f0a0b41;
    individualUpChironIv = 0x7f0a0b42;
    instDisclaimerTV = 0x7f0a0c0f;
    itemCatalogRv = 0x7f0a0c28;
    itemPrimaryConnection = 0x7f0a0c2b;
    itemUpsV = 0x7f0a0c2e;
    item_filter_type = 0x7f0a0c32;
    iv_close = 0x7f0a0c8d;
    iv_filter_dot = 0x7f0a0ca4;
    iv_validate_number = 0x7f0a0ccd;
    // Starts the label assignments at 0x0cdc. The inline labelAppliedBooster (0x0ce7) falls
    // between labelAddSbTv (0x0ce4) and labelBilledAmt (0x0ce9), so those two writes skip over it.
    label = 0x7f0a0cdc;
    label1Tv = 0x7f0a0cdd;
    label1TvAddOn = 0x7f0a0cde;
    label2Tv = 0x7f0a0cdf;
    label2TvAddOn = 0x7f0a0ce0;
    labelAddOnPlans = 0x7f0a0ce2;
    labelAddOnTv = 0x7f0a0ce3;
    labelAddSbTv = 0x7f0a0ce4;
    labelBilledAmt = 0x7f0a0ce9;
    labelCafNumber = 0x7f0a0cec;
    labelChoosePlans = 0x7f0a0cee;
    labelDth = 0x7f0a0cfb;
    labelExisting = 0x7f0a0cfe;
    labelGroupedProductSbTv = 0x7f0a0d06;
    labelNetUpFrontCost = 0x7f0a0d19;
    labelOnlineDiscount = 0x7f0a0d1b;
    labelOrderIdTv = 0x7f0a0d1c;
    labelOrderItem = 0x7f0a0d1d;
    labelOutStandingAmt = 0x7f0a0d1f;
    labelPlanDelta = 0x7f0a0d27;
    labelPlanDetails = 0x7f0a0d28;
    labelProductSbTv = 0x7f0a0d2e;
    labelRejectReason = 0x7f0a0d33;
    labelRentalPerMonth = 0x7f0a0d34;
    labelSbTv = 0x7f0a0d35;
    labelSecurityDeposit = 0x7f0a0d36;
    labelTotalRental = 0x7f0a0d3c;
    labelTv = 0x7f0a0d3d;
    labelUnBilledAmt = 0x7f0a0d3f;
    labelUpFrontCost = 0x7f0a0d40;
    lable_name = 0x7f0a0d4f;
    landmarkEt = 0x7f0a0d51;
    landmarkTil = 0x7f0a0d54;
    lastNameEt = 0x7f0a0d58;
    lastNameTil = 0x7f0a0d59;
    layout_otp = 0x7f0a0d86;
    llPrepaid = 0x7f0a0e05;
    ll_details_container = 0x7f0a0e27;
    ll_no_dth = 0x7f0a0e62;
    ll_pack_comparision = 0x7f0a0e8b;
    ll_parent = 0x7f0a0e8c;
    ll_top_con = 0x7f0a0eac;
    lobComOrderItemIdTv = 0x7f0a0ecd;
    lobOrderIdTv = 0x7f0a0ecf;
    lobRecommendationTv = 0x7f0a0ed0;
    lobTv = 0x7f0a0ed1;
    lobTypeTv = 0x7f0a0ed2;
    localTv = 0x7f0a0ee2;
    lytOutstandingToc = 0x7f0a0f0d;
    maxCountNoteTv = 0x7f0a0f33;
    meshRv = 0x7f0a0f54;
    minusTv = 0x7f0a0f64;
    mobNumEt = 0x7f0a0f68;
    mobileNumberEt = 0x7f0a0f6b;
    mobileNumberTil = 0x7f0a0f6c;
    monthlyArpAmountTv = 0x7f0a0f82;
    moreOffers = 0x7f0a0f87;
    moreReferral = 0x7f0a0f88;
    nameEt = 0x7f0a0fae;
    nameTil = 0x7f0a0faf;
    nameTv = 0x7f0a0fb0;
    ncfPriceLabelTv = 0x7f0a0fc0;
    ncfPriceTv = 0x7f0a0fc1;
    netAmountTv = 0x7f0a0fc5;
    netRentalLabelTv = 0x7f0a0fc6;
    netRentalTv = 0x7f0a0fc7;
    newStbRb = 0x7f0a0fd0;
    newTv = 0x7f0a0fd1;
    noOfChannelsTv = 0x7f0a0fde;
    // Sets note to 0x0fee, the single value between the inline north (0x0fed) and note1 (0x0fef).
    note = 0x7f0a0fee;
    numberEt = 0x7f0a0ffc;
    numberTil = 0x7f0a0ffe;
    offerAdded = 0x7f0a1004;
    offerApplied = 0x7f0a1005;
    offerDescription = 0x7f0a1006;
    offerRemoved = 0x7f0a1009;
    offerTitle = 0x7f0a100a;
    offerTv = 0x7f0a100b;
    offersList = 0x7f0a100d;
    offersView = 0x7f0a100e;
    oneTimeAmountTv = 0x7f0a1017;
    optionIv = 0x7f0a1020;
    optionIvAddOn = 0x7f0a1021;
    orderIdTv = 0x7f0a1026;
    orderNowBt = 0x7f0a1027;
    orderSummaryRv = 0x7f0a1028;
    otpEt = 0x7f0a1037;
    otpLabelTv = 0x7f0a1038;
    otpTil = 0x7f0a1039;
    ottDescTv = 0x7f0a103e;
    ottDetails = 0x7f0a103f;
    ottPlanDescTv = 0x7f0a1042;
    ottPlanNameTv = 0x7f0a1043;
    ottPrice = 0x7f0a1044;
    ottRb = 0x7f0a1045;
    ottRv = 0x7f0a1046;
    outstandingPaymentView = 0x7f0a104e;
    overlayIv = 0x7f0a1050;
    parentBoostersRv = 0x7f0a106f;
    parentBoostersTv = 0x7f0a1070;
    parentNumberCv = 0x7f0a1075;
    pinCodeEt = 0x7f0a10cf;
    pinCodeTil = 0x7f0a10d3;
    planAmountTv = 0x7f0a10df;
    planDeltaRv = 0x7f0a10e1;
    planDescriptionTv = 0x7f0a10e3;
    planDetailsCl = 0x7f0a10e5;
    planDetailsRv = 0x7f0a10e6;
    planDetailsTv = 0x7f0a10e7;
    planLabelTv = 0x7f0a10e8;
    planLabelsTv = 0x7f0a10e9;
    planNameTv = 0x7f0a10ea;
    planType = 0x7f0a10ec;
    plansRv = 0x7f0a10ef;
    plusTv = 0x7f0a10f0;
    postpaidHeaderTv = 0x7f0a1134;
    postpaidItemRv = 0x7f0a1135;
    postpaidRecommendationRv = 0x7f0a1137;
    ppBoostersLabelTv = 0x7f0a1139;
    ppBoostersRv = 0x7f0a113a;
    ppChildBoostersLabelTv = 0x7f0a113b;
    ppChildBoostersRv = 0x7f0a113c;
    ppChildPlanDescTv = 0x7f0a113d;
    ppChildPlanPrice = 0x7f0a113f;
    ppChildSelectNumPriceTv = 0x7f0a1140;
    ppChildSelectedNumTv = 0x7f0a1142;
    ppPlanDescTv = 0x7f0a1143;
    ppPlanPrice = 0x7f0a1145;
    ppSelectNumPriceTv = 0x7f0a1146;
    ppSelectedNumLabelTv = 0x7f0a1147;
    ppSelectedNumTv = 0x7f0a1148;
    prepaidNote = 0x7f0a1152;
    prepaidPriceTv = 0x7f0a1153;
    price = 0x7f0a1158;
    priceBB = 0x7f0a1159;
    priceCouldBeTv = 0x7f0a115a;
    pricePP = 0x7f0a115b;
    priceTv = 0x7f0a115c;
    proceedBt = 0x7f0a1164;
    proceedTv = 0x7f0a1167;
    productDescTv = 0x7f0a1169;
    productIndicator = 0x7f0a116a;
    productLabelTv = 0x7f0a116b;
    productPlanDetailsTv = 0x7f0a116c;
    progressCl = 0x7f0a1176;
    progressText = 0x7f0a1178;
    progress_bar = 0x7f0a1179;
    // Sets pv_otp to 0x1191, after progress_bar (0x1179) and before the inline pwdRg (0x1192).
    pv_otp = 0x7f0a1191;
    rbCheckBox = 0x7f0a11d3;
    rb_create_lead = 0x7f0a11ff;
    rb_item = 0x7f0a1206;
    rb_lang_pref = 0x7f0a1207;
    rb_mnp = 0x7f0a120d;
    rb_p2p = 0x7f0a1218;
    rb_primary_conn = 0x7f0a121f;
    rb_secondary_conn = 0x7f0a1224;
    recMinusTv = 0x7f0a1234;
    recPlusTv = 0x7f0a1235;
    recServiceCountTv = 0x7f0a1237;
    recServiceNetRentalLabelTv = 0x7f0a1238;
    recServiceNetRentalTv = 0x7f0a1239;
    recommendationRv = 0x7f0a123d;
    referralBbText = 0x7f0a1275;
    referralDescription = 0x7f0a1276;
    referralDivider = 0x7f0a1277;
    referralDthText = 0x7f0a1278;
    referralParent = 0x7f0a127a;
    referralPostpaidText = 0x7f0a127b;
    referralText = 0x7f0a127d;
    referralTitle = 0x7f0a127e;
    remServiceHeader = 0x7f0a12a5;
    remServicesRv = 0x7f0a12a6;
    remarksTv = 0x7f0a12a9;
    removeServiceTv = 0x7f0a12ab;
    removeTv = 0x7f0a12ac;
    rentalAmountTv = 0x7f0a12b0;
    rentalTv = 0x7f0a12b3;
    resendOtpTv = 0x7f0a12b7;
    rvAppliedBoosters = 0x7f0a1387;
    rvBooster = 0x7f0a1388;
    rvDTH = 0x7f0a138c;
    rvExistingConn = 0x7f0a138f;
    rvFilterType = 0x7f0a1391;
    rvFilterValue = 0x7f0a1392;
    rvLobCategory = 0x7f0a1397;
    rvLobList = 0x7f0a1398;
    rvLobSubItems = 0x7f0a1399;
    rvOffers = 0x7f0a139c;
    rvOutstanding = 0x7f0a139f;
    rvPendingList = 0x7f0a13a2;
    rvPlanList = 0x7f0a13a3;
    rvSimswapInboxList = 0x7f0a13a8;
    rv_add_on_packs = 0x7f0a13b0;
    rv_add_on_packs_details = 0x7f0a13b1;
    rv_channel = 0x7f0a13b5;
    rv_comp = 0x7f0a13b6;
    rv_header = 0x7f0a13be;
    rv_lang_pref = 0x7f0a13c1;
    rv_no_dth = 0x7f0a13c3;
    rv_ott = 0x7f0a13c4;
    rv_pack_details = 0x7f0a13c5;
    rv_packs = 0x7f0a13c6;
    rv_remove_dth = 0x7f0a13cb;
    rv_secondary = 0x7f0a13cc;
    rv_si = 0x7f0a13ce;
    rv_si_details = 0x7f0a13cf;
    savingTv = 0x7f0a13db;
    searchLoader = 0x7f0a13f8;
    searchPlanEt = 0x7f0a13f9;
    securityDepositTv = 0x7f0a1410;
    selectButton = 0x7f0a1412;
    selectPlanBt = 0x7f0a1417;
    selectedItemRv = 0x7f0a1428;
    selectedNumberTv = 0x7f0a142b;
    selectedPlanCountTv = 0x7f0a142c;
    sendOtp = 0x7f0a1434;
    sepHomeV = 0x7f0a143d;
    sepV = 0x7f0a143e;
    separator = 0x7f0a143f;
    serviceCountTv = 0x7f0a1441;
    serviceLabelTv = 0x7f0a1442;
    serviceNetRentalTv = 0x7f0a1444;
    servicePriceTv = 0x7f0a1445;
    serviceRv = 0x7f0a1446;
    serviceTv = 0x7f0a1447;
    serviceTypeTv = 0x7f0a1448;
    slotBookingRv = 0x7f0a14b7;
    slotDateTimeEt = 0x7f0a14b8;
    slotRb = 0x7f0a14ba;
    slotTimeTv = 0x7f0a14bb;
    slotsRv = 0x7f0a14bc;
    stateEt = 0x7f0a1549;
    statusDetailsRv = 0x7f0a1553;
    statusIv = 0x7f0a1556;
    statusTv = 0x7f0a1559;
    stbRb = 0x7f0a155d;
    stdTv = 0x7f0a155e;
    subItemLabelTv = 0x7f0a156d;
    subItemRv = 0x7f0a156e;
    subItemXsafeRv = 0x7f0a156f;
    subLobTv = 0x7f0a1571;
    subRentalTv = 0x7f0a1572;
    submitBt = 0x7f0a157a;
    swipeRefresh = 0x7f0a158f;
    tariffRv = 0x7f0a15b6;
    taskIndicator = 0x7f0a15ba;
    tilEndDate = 0x7f0a16ab;
    tilMobileNo = 0x7f0a16c3;
    tilMobileNumber = 0x7f0a16c4;
    tilPinCode = 0x7f0a16e7;
    tilSearch = 0x7f0a16f5;
    tilStartDate = 0x7f0a16f9;
    titleTv = 0x7f0a1768;
    toc_consent = 0x7f0a1782;
    // Sets toolbar to 0x1789. toc_consent (0x1782), written just above, sits below it, and the
    // inline toolbarCardLayout (0x178a) sits directly above it.
    toolbar = 0x7f0a1789;
    totalDiscountTv = 0x7f0a1797;
    totalRentalTv = 0x7f0a1799;
    tvAddress = 0x7f0a17d5;
    tvBilledAmt = 0x7f0a17eb;
    tvBillingStatus = 0x7f0a17ec;
    tvCafNumber = 0x7f0a17f4;
    tvConnectionName = 0x7f0a1808;
    tvConnectionPrice = 0x7f0a1809;
    tvDescription = 0x7f0a1823;
    tvDiscountAmt = 0x7f0a1828;
    tvEditBoosters = 0x7f0a182e;
    tvGrossUpFrontCost = 0x7f0a1846;
    tvHeader = 0x7f0a1852;
    tvLOBName = 0x7f0a1867;
    tvLobDesc = 0x7f0a188f;
    tvLobOffer = 0x7f0a1890;
    tvName = 0x7f0a189c;
    tvNetUpFrontCost = 0x7f0a18a1;
    tvNetrentalAmt = 0x7f0a18a2;
    tvNumber = 0x7f0a18b5;
    tvOnlineDiscount = 0x7f0a18ba;
    tvOrderId = 0x7f0a18bc;
    tvOrderPrice = 0x7f0a18bd;
    tvOutStandingAmount = 0x7f0a18c2;
    tvOutStandingAmt = 0x7f0a18c3;
    tvPaymentStatus = 0x7f0a18cf;
    tvProductType = 0x7f0a18e3;
    tvRejectReason = 0x7f0a18f3;
    tvRentalAmount = 0x7f0a18f9;
    tvRentalPerMonth = 0x7f0a18fa;
    tvResendPayment = 0x7f0a1902;
    tvSecurityDepositPrice = 0x7f0a190a;
    tvStatus = 0x7f0a1917;
    tvText = 0x7f0a1920;
    tvTimer = 0x7f0a1923;
    // Sets tvTotalRental to 0x192c. It is the last of the tv-plus-capital blank finals before
    // tvUnBilledAmt and tvUpFrontCost (0x193b, 0x193c).
    tvTotalRental = 0x7f0a192c;
    tvUnBilledAmt = 0x7f0a193b;
    tvUpFrontCost = 0x7f0a193c;
    tvValidityInfo = 0x7f0a1942;
    tv_account = 0x7f0a1972;
    tv_add_on_packs = 0x7f0a197a;
    tv_address = 0x7f0a1981;
    tv_amout_comp = 0x7f0a198d;
    tv_box_details = 0x7f0a19d2;
    tv_box_name = 0x7f0a19d3;
    tv_caf_no = 0x7f0a19d9;
    tv_channel_heading = 0x7f0a19f1;
    tv_channel_name = 0x7f0a19f2;
    tv_channels_percentage = 0x7f0a19f4;
    tv_comp_heading = 0x7f0a19fe;
    tv_connection_total_cost = 0x7f0a1a02;
    tv_cus_not_interested = 0x7f0a1a13;
    tv_data_entry = 0x7f0a1a2c;
    tv_data_reason = 0x7f0a1a2e;
    tv_date = 0x7f0a1a2f;
    tv_desc = 0x7f0a1a37;
    tv_filter_type = 0x7f0a1a9e;
    tv_got_it = 0x7f0a1b25;
    tv_heading = 0x7f0a1b32;
    tv_info_msg = 0x7f0a1b43;
    tv_label_parent_connection = 0x7f0a1b7e;
    tv_lang = 0x7f0a1b82;
    tv_lang_pref = 0x7f0a1b83;
    tv_name = 0x7f0a1bcb;
    tv_outstanding_amount = 0x7f0a1c2d;
    tv_outstanding_label = 0x7f0a1c2e;
    tv_owner_name = 0x7f0a1c2f;
    tv_owner_name_label = 0x7f0a1c30;
    tv_owner_title = 0x7f0a1c31;
    tv_pack_name = 0x7f0a1c33;
    tv_packs = 0x7f0a1c34;
    tv_payment = 0x7f0a1c3a;
    tv_plan_desc = 0x7f0a1c47;
    tv_plan_name = 0x7f0a1c48;
    tv_plan_state = 0x7f0a1c4a;
    tv_remove = 0x7f0a1c7b;
    tv_rental_amt = 0x7f0a1c7c;
    tv_reset_all = 0x7f0a1c81;
    tv_si_data = 0x7f0a1cd1;
    tv_si_name = 0x7f0a1cd2;
    tv_si_type = 0x7f0a1cd3;
    tv_timer = 0x7f0a1d02;
    // Sets tv_type to 0x1d23, between the inline tv_toolbar_title (0x1d0d) and tv_upc_code
    // (0x1d27).
    tv_type = 0x7f0a1d23;
    tv_value = 0x7f0a1d45;
    tv_view_channel = 0x7f0a1d50;
    tv_view_more = 0x7f0a1d57;
    tv_view_replica_plan = 0x7f0a1d5e;
    upgradeExisConnRv = 0x7f0a1e74;
    upgradePlanBt = 0x7f0a1e75;
    upgradeStbRb = 0x7f0a1e76;
    upsAmountTv = 0x7f0a1e81;
    upsTv = 0x7f0a1e83;
    v_div = 0x7f0a1e89;
    v_line = 0x7f0a1e8b;
    validityTv = 0x7f0a1e90;
    verifyOtpBt = 0x7f0a1e99;
    verticalDiv = 0x7f0a1ea0;
    viewTariffDetailsTv = 0x7f0a1eb7;
    view_add_on_packs = 0x7f0a1eb8;
    view_hindi_packs = 0x7f0a1ec1;
    xsafeCameraName = 0x7f0a1f11;
    xsafeHeaderTv = 0x7f0a1f12;
    // The last write in the block and the last blank final by name. Once it runs, class
    // initialisation completes, and from then on every read of these fields gets the value set
    // here rather than 0.
    xsafeLl = 0x7f0a1f13;
  }
}
