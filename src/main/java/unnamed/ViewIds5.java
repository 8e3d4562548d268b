/*
 * Holds named int values for other code to look up, and has no methods, no instance state and no
 * logic beyond storing the numbers. Most fields have a literal initializer, which makes each a
 * constant variable: other classes use the number itself rather than reading the field, so reading
 * one never loads this class, and changing a value here has no effect on callers until they are
 * recompiled too. Fourteen fields are blank finals that the static block at the end fills in, so
 * reads of those go through the field at run time and first initialize the class. Many names
 * differ only by letter case or by an underscore, and each spelling is a separate field with its
 * own value.
 */
package unnamed;

/**
 * Declared final, so no subclass can add names under it or hide these ones. No constructor is
 * written, so Java supplies a public no-argument one: new ViewIds5() compiles but yields an object
 * with nothing of its own, since every field is static. Each field is public and final, so any
 * code may read it and none may assign it once class setup is done.
 */
public final class ViewIds5 {

    /**
     * At 2131361792 this is the first value declared. The next field holds 2131361794, so no name
     * here has 2131361793; code must not assume that neighbouring fields differ by exactly one, or
     * derive one value by adding an offset to another. Doubling this number in int arithmetic
     * overflows: 2131361792 * 2 is 4262723584, which wraps to -32243712. Any sum or product of
     * these values therefore belongs in long.
     */
    public static final int ALT = 2131361792;

    /**
     * Upper-case names come before the lower-case ones because capitals sort lower in ASCII.
     * Within the capitals, BOTTOM_END comes before BOTTOM_START because 'E' sorts before 'S', and
     * its value 2131361794 is one below BOTTOM_START's 2131361795.
     */
    public static final int BOTTOM_END = 2131361794;

    public static final int BOTTOM_START = 2131361795;

    /**
     * CTRL at 2131361796 and FUNCTION at 2131361800 leave 2131361797 through 2131361799 unnamed. A
     * lookup table indexed by these values would have holes at those three slots.
     */
    public static final int CTRL = 2131361796;

    public static final int FUNCTION = 2131361800;

    /**
     * The mixed-case name must be written exactly as declared: Java identifiers are
     * case-sensitive, so id_const_layout or ID_CONST_LAYOUT would not compile. It sorts between
     * FUNCTION and META because 'I' falls between 'F' and 'M'.
     */
    public static final int Id_const_layout = 2131361801;

    public static final int META = 2131361803;

    /**
     * 2131361804 is one above META's 2131361803. The underscore does not affect its place, because
     * the letters before it already decide the order against META.
     */
    public static final int NO_DEBUG = 2131361804;

    /**
     * From NO_DEBUG at 2131361804 to this field's 2131361816 is a step of 12, so eleven values,
     * 2131361805 through 2131361815, belong to no name here.
     */
    public static final int QRImageView = 2131361816;

    public static final int SHIFT = 2131361818;

    /**
     * SHOW_ALL, SHOW_PATH and SHOW_PROGRESS hold 2131361819, 2131361820 and 2131361821. Their
     * order follows the text after SHOW_: "A" before "PA" before "PR".
     */
    public static final int SHOW_ALL = 2131361819;

    public static final int SHOW_PATH = 2131361820;

    public static final int SHOW_PROGRESS = 2131361821;

    public static final int SYM = 2131361822;

    /**
     * TOP_END is 2131361825 while SYM is 2131361822, so two values, 2131361823 and 2131361824, sit
     * unnamed between them.
     */
    public static final int TOP_END = 2131361825;

    public static final int TOP_START = 2131361826;

    /**
     * Inside this class body, a bare View used where an expression is expected means this int
     * field, because Java resolves an ambiguous simple name to a variable before a type. Outside
     * the class it must be written ViewIds5.View, so it cannot be confused with any type of the
     * same simple name.
     */
    public static final int View = 2131361828;

    /**
     * The first lower-case name, at 2131361829, one above View's 2131361828. Lower-case names
     * follow every upper-case one here because lower-case letters sort after capitals in ASCII.
     */
    public static final int aadhaarNumber = 2131361829;

    public static final int aadhaarNumberTL = 2131361830;

    /**
     * A different field from aadhaarNumber, though the two differ only in case and underscore.
     * aadhaarNumberTL (2131361830) sorts before this field because 'N' (78) is below '_' (95).
     * Values 2131361831 and 2131361832 are not held here.
     */
    public static final int aadhaar_number = 2131361833;

    public static final int aadhaar_number_container = 2131361834;

    /**
     * At 2131361837, two above aadhaar_number_container's 2131361834: 2131361835 and 2131361836
     * are unnamed.
     */
    public static final int abpRv = 2131361837;

    public static final int accelerate = 2131361838;

    public static final int accept = 2131361839;

    public static final int acceptBt = 2131361840;

    public static final int acceptBtn = 2131361841;

    /**
     * At 2131361843. It sorts after acceptBtn (2131361841) because, after the shared "acce", 'p'
     * (112) comes before 's' (115); 2131361842 has no name.
     */
    public static final int accessibility_action_clickable_span = 2131361843;

    /**
     * Opens a run of 32 numbered names that take the contiguous values 2131361844 through
     * 2131361875, since 2131361875 - 2131361844 + 1 = 32. The suffix is not the offset into that
     * run: _2 is 2131361856, twelve above this one, not two.
     */
    public static final int accessibility_custom_action_0 = 2131361844;

    public static final int accessibility_custom_action_1 = 2131361845;

    /**
     * Sits right after _1 and before _2 because names sort as text, character by character, not as
     * numbers: "10" compares "1" equal and then is longer than "1". Its value, 2131361846, is
     * therefore only one above _1's 2131361845.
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
     * At 2131361856, eleven above _1 (2131361845), because the ten names _10 through _19 take
     * 2131361846 through 2131361855 in between. Code that loops over the suffixes 0 to 31 cannot
     * compute these values as a base plus the suffix.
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

    /**
     * _30 is 2131361868 and _31 is 2131361869, the last of the two-digit suffixes. The next field,
     * _4, resumes at 2131361870.
     */
    public static final int accessibility_custom_action_30 = 2131361868;

    public static final int accessibility_custom_action_31 = 2131361869;

    public static final int accessibility_custom_action_4 = 2131361870;

    public static final int accessibility_custom_action_5 = 2131361871;

    public static final int accessibility_custom_action_6 = 2131361872;

    public static final int accessibility_custom_action_7 = 2131361873;

    public static final int accessibility_custom_action_8 = 2131361874;

    /**
     * Ends the numbered run at 2131361875. The following field, action0, is 2131361885, so the
     * nine values 2131361876 through 2131361884 belong to no name here.
     */
    public static final int accessibility_custom_action_9 = 2131361875;

    /**
     * 2131361885. The digit '0' (48) sorts below every letter, so action0 precedes actionDown,
     * actionDownUp and actionUp.
     */
    public static final int action0 = 2131361885;

    /**
     * actionDown (2131361886) precedes actionDownUp (2131361887): when one name is a prefix of
     * another, the shorter one sorts first.
     */
    public static final int actionDown = 2131361886;

    public static final int actionDownUp = 2131361887;

    public static final int actionUp = 2131361888;

    /**
     * actionUp (2131361888) sorts before action_bar (2131361889) because 'U' (85) is below '_'
     * (95). Forms with and without the underscore live far apart in the listing and must not be
     * treated as one name.
     */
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
     * At 2131361906, two above action_mode_close_button's 2131361904, so 2131361905 is unnamed.
     */
    public static final int action_text = 2131361906;

    /**
     * At 2131361907, after every action_ name, because after "action" the '_' (95) sorts below 's'
     * (115).
     */
    public static final int actions = 2131361907;

    public static final int activationCostLabel = 2131361908;

    public static final int activationCostTv = 2131361909;

    public static final int activationLabelTv = 2131361910;

    public static final int activationTimeTv = 2131361911;

    public static final int activationTypeTv = 2131361912;

    public static final int activation_selection_container = 2131361913;

    public static final int activation_selection_view = 2131361914;

    public static final int activity_chooser_view_content = 2131361915;

    /**
     * add (2131361917) leads the add-prefixed names because it is a prefix of all of them.
     * 2131361916, between it and activity_chooser_view_content's 2131361915, has no name.
     */
    public static final int add = 2131361917;

    public static final int addBt = 2131361918;

    public static final int addFamilyMemberTV = 2131361919;

    public static final int addIvAddOn = 2131361920;

    public static final int addMoreServicesBt = 2131361921;

    public static final int addNameTv = 2131361922;

    public static final int addNewConnectionDetailsBt = 2131361923;

    public static final int addOnDescTv = 2131361924;

    public static final int addOnDetails = 2131361925;

    public static final int addOnDetailsLabelTv = 2131361926;

    public static final int addOnPrice = 2131361927;

    public static final int addOnRentalTv = 2131361928;

    public static final int addPic = 2131361929;

    public static final int addRemoveCl = 2131361930;

    public static final int addUpgradeRg = 2131361931;

    /**
     * At 2131361945, fourteen above addUpgradeRg's 2131361931. The thirteen values 2131361932
     * through 2131361944 are not used by any name here. It follows addUpgradeRg because 'U' sorts
     * before 'i'.
     */
    public static final int additionalDetailsLayout = 2131361945;

    public static final int additionalImgUploadView = 2131361946;

    public static final int additionalPic = 2131361947;

    public static final int additionalView = 2131361948;

    public static final int additionalViewDSL = 2131361949;

    /**
     * addonRv (2131361952) and addOnDescTv (2131361924) are separate names 28 apart. The capital
     * 'O' puts every addOn name before additional..., and the lower-case 'o' puts addonRv after
     * it.
     */
    public static final int addonRv = 2131361952;

    public static final int addonTv = 2131361953;

    public static final int address1Et = 2131361955;

    public static final int address1Til = 2131361956;

    public static final int address2Et = 2131361957;

    public static final int address2Til = 2131361958;

    public static final int addressDetailsContainer = 2131361960;

    public static final int addressRb = 2131361962;

    public static final int addressRv = 2131361963;

    /**
     * A blank final: it has no initializer here and is set in the static block. It is therefore
     * not a constant variable, so it cannot serve as a case label in a switch or as an annotation
     * element value, and callers read the field at run time instead of copying its number. Adding
     * a literal initializer here would turn it into a constant variable and require deleting its
     * assignment below, since a final field may be assigned only once.
     */
    public static final int addressTv;

    /**
     * At 2131361965, directly after addressTv's 2131361964 set in the static block. The underscore
     * puts it after all the address... names that continue with a letter or digit before it,
     * except those continuing with a lower-case letter.
     */
    public static final int address_proof = 2131361965;

    public static final int adjust_height = 2131361967;

    public static final int adjust_width = 2131361968;

    public static final int advanceRentalLabelTv = 2131361969;

    public static final int advanceRentalTv = 2131361970;

    /**
     * At 2131361977. From advanceRentalTv's 2131361970 six values, 2131361971 through 2131361976,
     * have no name.
     */
    public static final int agent_name = 2131361977;

    public static final int airtelEt = 2131361979;

    public static final int airtelTextView = 2131361980;

    public static final int airtelTil = 2131361981;

    public static final int alertTitle = 2131361984;

    public static final int aligned = 2131361985;

    public static final int allStates = 2131361987;

    public static final int allotted_number_et = 2131361988;

    public static final int allotted_number_til = 2131361989;

    public static final int alpha_city = 2131361990;

    public static final int alpha_pin_code = 2131361991;

    public static final int altNum = 2131361992;

    public static final int altNumBusinessEt = 2131361993;

    public static final int altNumBusinessTil = 2131361994;

    public static final int altNumEt = 2131361995;

    public static final int altNumHomeEt = 2131361996;

    public static final int altNumHomeTil = 2131361997;

    public static final int altNumMobileEt = 2131361998;

    public static final int altNumMobileTil = 2131361999;

    public static final int altNumTil = 2131362000;

    public static final int altNumTypeEt = 2131362001;

    public static final int altNumTypeTil = 2131362002;

    /**
     * At 2131362005. It follows altNumTypeTil (2131362002) because after "alt" the 'N' (78) sorts
     * below 'e' (101); 2131362003 and 2131362004 are unnamed.
     */
    public static final int alternate_contact_layout_container = 2131362005;

    public static final int alternate_contact_number = 2131362006;

    public static final int alternate_mobile_number = 2131362007;

    public static final int alternate_number_et = 2131362008;

    public static final int alternate_number_relation = 2131362010;

    public static final int alternate_number_relation_note = 2131362011;

    public static final int alternate_number_til = 2131362014;

    /**
     * At 2131362015, directly after alternate_number_til's 2131362014, because "alte" sorts before
     * "alwa".
     */
    public static final int always = 2131362015;

    public static final int animateToEnd = 2131362021;

    public static final int animateToStart = 2131362022;

    public static final int antiClockwise = 2131362025;

    public static final int anticipate = 2131362026;

    public static final int appBar = 2131362030;

    public static final int appVersionTv = 2131362031;

    /**
     * appbar (2131362033) and appBar (2131362030) are distinct fields with distinct values.
     * appVersionTv (2131362031) falls between them because 'B' < 'V' < 'b'. 2131362032 has no
     * name.
     */
    public static final int appbar = 2131362033;

    public static final int applyOffer = 2131362034;

    public static final int appointmentLetter = 2131362035;

    public static final int arc = 2131362037;

    public static final int arpPlanRv = 2131362038;

    public static final int arpRb = 2131362039;

    public static final int arpValidityRv = 2131362040;

    public static final int arpValidityTv = 2131362041;

    /**
     * At 2131362045, after arpValidityTv's 2131362041, so three values, 2131362042 through
     * 2131362044, are unnamed.
     */
    public static final int asConfigured = 2131362045;

    public static final int async = 2131362046;

    public static final int auth = 2131362050;

    public static final int authorisedSignatoryBackDoc = 2131362053;

    public static final int authorisedSignatoryDocPicExtra = 2131362054;

    public static final int auto = 2131362058;

    public static final int autoComplete = 2131362059;

    public static final int autoCompleteToEnd = 2131362061;

    public static final int autoCompleteToStart = 2131362062;

    public static final int autoFocus = 2131362066;

    /**
     * Another blank final set in the static block. Reading it from outside runs this class's
     * initialization first, which executes the static block; reading a field with a literal
     * initializer does not, since that number is copied into the reader. The block only stores
     * literals, so this initialization cannot throw.
     */
    public static final int b2cRb;

    /**
     * At 2131362070, one above b2cRb's 2131362069. b2cRb sorts first because the digit '2' (50) is
     * below 'a' (97).
     */
    public static final int back = 2131362070;

    public static final int backIv = 2131362071;

    public static final int backPic = 2131362072;

    public static final int back_image = 2131362075;

    public static final int back_side_title = 2131362076;

    /**
     * At 2131362080, after back_side_title's 2131362076: three values, 2131362077 through
     * 2131362079, are unnamed.
     */
    public static final int background = 2131362080;

    public static final int bankAccNumEt = 2131362081;

    public static final int bankAccNumTil = 2131362082;

    public static final int bankAddEt = 2131362083;

    public static final int bankAddTil = 2131362084;

    public static final int bankNameEt = 2131362085;

    public static final int bankNameTil = 2131362086;

    public static final int banner = 2131362090;

    public static final int barcode_square = 2131362093;

    public static final int barrier = 2131362094;

    public static final int baseRv = 2131362095;

    public static final int baseline = 2131362096;

    /**
     * Opens the bb... names at 2131362097. The run continues without gaps through bbTopupLabelTv
     * at 2131362112.
     */
    public static final int bbActivationPriceLabelTv = 2131362097;

    public static final int bbActivationPriceTv = 2131362098;

    public static final int bbContainerCl = 2131362099;

    public static final int bbHeaderTv = 2131362100;

    public static final int bbInstAddLabelTv = 2131362101;

    public static final int bbInstAddTv = 2131362102;

    public static final int bbMeshLabelTv = 2131362103;

    public static final int bbMeshesRv = 2131362104;

    public static final int bbPlanDescTv = 2131362105;

    public static final int bbPlanDetailsLabelTv = 2131362106;

    public static final int bbPlanPrice = 2131362107;

    public static final int bbRv = 2131362108;

    public static final int bbSep1 = 2131362109;

    public static final int bbSep2 = 2131362110;

    public static final int bbTopUpsRv = 2131362111;

    public static final int bbTopupLabelTv = 2131362112;

    /**
     * bbTopupLabelTv (2131362112), bb_webView (2131362113) and bbpRv (2131362114) show the
     * underscore's middle place: 'T' (84) < '_' (95) < 'p' (112).
     */
    public static final int bb_webView = 2131362113;

    public static final int bbpRv = 2131362114;

    public static final int beginning = 2131362118;

    public static final int benefitCv = 2131362119;

    public static final int benefitDurationLabelTv = 2131362120;

    public static final int benefitDurationTv = 2131362121;

    public static final int bestChoice = 2131362122;

    public static final int bgBlue = 2131362123;

    public static final int bgV = 2131362124;

    public static final int billDiscountLabelTv = 2131362125;

    public static final int billDiscountTv = 2131362126;

    public static final int billSummaryView = 2131362127;

    public static final int billTypeEt = 2131362128;

    public static final int billTypeTil = 2131362129;

    public static final int billingAddView = 2131362131;

    public static final int billingGroupView = 2131362132;

    public static final int billingPlanDetailsLabelTv = 2131362133;

    public static final int billingRelationParent = 2131362134;

    public static final int billingRelationRv = 2131362135;

    /**
     * At 2131362138, after blocking's neighbour billingRelationRv (2131362135), leaving 2131362136
     * and 2131362137 unnamed.
     */
    public static final int blocking = 2131362138;

    public static final int bmd_registration_container = 2131362143;

    public static final int bookAppointmentBt = 2131362145;

    public static final int boosterDescTv = 2131362146;

    public static final int boosterRentalTv = 2131362147;

    public static final int boostersLabelTv = 2131362148;

    public static final int boostersRv = 2131362149;

    /**
     * At 2131362151. bottom shares no value with BOTTOM_END or BOTTOM_START (2131361794,
     * 2131361795), since Java treats each spelling as its own field.
     */
    public static final int bottom = 2131362151;

    public static final int bottomCl = 2131362152;

    public static final int bounce = 2131362156;

    public static final int boxPriceLabelTv = 2131362161;

    public static final int boxPriceTv = 2131362162;

    public static final int boxTypeTv = 2131362163;

    public static final int broadbandInstDisclaimerTV = 2131362164;

    public static final int broadbandType = 2131362165;

    public static final int bsnlEt = 2131362166;

    public static final int bsnlTil = 2131362167;

    /**
     * One of four separately named fields that differ only in form: bt_done is 2131362180, btnDone
     * 2131362199, btn_done 2131362363 and doneBt 2131363389. Picking the wrong spelling still
     * compiles but yields a different number.
     */
    public static final int bt_done = 2131362180;

    public static final int bt_filter = 2131362181;

    public static final int bt_header = 2131362183;

    public static final int bt_next = 2131362184;

    /**
     * At 2131362192. Every bt_ name sorts before every btn name because '_' (95) is below 'n'
     * (110); bt_next at 2131362184 is the last of them.
     */
    public static final int btnApply = 2131362192;

    public static final int btnArrow = 2131362193;

    public static final int btnCheckAvailability = 2131362195;

    public static final int btnDatePickerInvisible = 2131362197;

    public static final int btnDismiss = 2131362198;

    public static final int btnDone = 2131362199;

    public static final int btnDoneMnp = 2131362200;

    public static final int btnFilter = 2131362202;

    public static final int btnMore = 2131362207;

    public static final int btnNavigate = 2131362208;

    public static final int btnNext = 2131362209;

    public static final int btnNo = 2131362210;

    public static final int btnOtp = 2131362211;

    public static final int btnProceed = 2131362214;

    /**
     * At 2131362215, one above btnProceed's 2131362214, because the shorter name that is a prefix
     * of the longer sorts first.
     */
    public static final int btnProceedWithRsu = 2131362215;

    public static final int btnProfile = 2131362216;

    public static final int btnRegister = 2131362217;

    public static final int btnReload = 2131362218;

    public static final int btnRequestOtp = 2131362219;

    public static final int btnResendOtp = 2131362220;

    public static final int btnReserve = 2131362221;

    public static final int btnSafoLink = 2131362223;

    public static final int btnSendCode = 2131362227;

    public static final int btnSendUrl = 2131362230;

    public static final int btnShowMoreLess = 2131362231;

    public static final int btnStartRegistration = 2131362232;

    public static final int btnSubmitOtp = 2131362234;

    public static final int btnVerify = 2131362235;

    public static final int btnYes = 2131362236;

    /**
     * At 2131362240, after btnYes (2131362236). btn_ follows btn plus a capital because '_' is
     * above every capital. Within btn_, the capital 'F' sorts before every lower-case letter, so
     * this field precedes btn_back.
     */
    public static final int btn_FlipCamera = 2131362240;

    /**
     * At 2131362263, 23 above btn_FlipCamera's 2131362240, so 22 values between are unnamed.
     */
    public static final int btn_back = 2131362263;

    public static final int btn_captureFace = 2131362283;

    public static final int btn_captureFaceCancel = 2131362284;

    public static final int btn_check_cancel1 = 2131362293;

    public static final int btn_check_ok = 2131362294;

    public static final int btn_clear_filter = 2131362296;

    /**
     * At 2131362363, 67 above btn_clear_filter's 2131362296; the 66 values between belong to no
     * name here.
     */
    public static final int btn_done = 2131362363;

    /**
     * At 2131362441, 78 above btn_done's 2131362363. As with bt_next (2131362184), btnNext
     * (2131362209) and nextBt (2131365846), each spelling has a separate number.
     */
    public static final int btn_next = 2131362441;

    public static final int btn_proceed = 2131362479;

    public static final int btn_safo_link = 2131362509;

    public static final int btn_submit = 2131362545;

    public static final int btn_verify_otp = 2131362566;

    /**
     * At 2131362579, thirteen above btn_verify_otp's 2131362566, so twelve values between are
     * unnamed.
     */
    public static final int bundleCb = 2131362579;

    public static final int bundleDescTv = 2131362580;

    public static final int bundleDetailsTv = 2131362581;

    public static final int bundlePriceLabelTv = 2131362582;

    public static final int bundlePriceTv = 2131362583;

    public static final int business_number = 2131362584;

    public static final int button = 2131362585;

    public static final int buttonPanel = 2131362587;

    public static final int buttonSyncOrder = 2131362588;

    public static final int button_deregister_device = 2131362592;

    public static final int button_parent = 2131362595;

    public static final int button_start_registration = 2131362601;

    /**
     * At 2131362604, after button_start_registration's 2131362601. The capital 'C' sorts it before
     * cafNumber and everything else starting with "ca".
     */
    public static final int cCl = 2131362604;

    public static final int cafNumber = 2131362607;

    public static final int cafNumberLabelTv = 2131362609;

    /**
     * cafNumberTV (2131362610) and cafNumberTv on the next line (2131362611) differ only in the
     * case of one letter. They are separate fields and the capital form sorts first.
     */
    public static final int cafNumberTV = 2131362610;

    public static final int cafNumberTv = 2131362611;

    /**
     * At 2131362613, after cafNumberTv's 2131362611; the underscore sorts after every capital,
     * here the 'N' of cafNumber.
     */
    public static final int caf_number = 2131362613;

    public static final int caf_number_kyc = 2131362614;

    public static final int callMeasure = 2131362617;

    public static final int calling_party_number = 2131362618;

    public static final int camera1 = 2131362620;

    public static final int camera2 = 2131362621;

    public static final int cameraNameTv = 2131362622;

    public static final int cameraParent = 2131362623;

    public static final int cameraPriceTv = 2131362624;

    public static final int cameraView = 2131362625;

    public static final int cancelBt = 2131362628;

    public static final int cancel_action = 2131362630;

    public static final int cancel_button = 2131362631;

    public static final int capture = 2131362632;

    public static final int card = 2131362634;

    public static final int cardAddress = 2131362636;

    /**
     * cardView is 2131362646 and card_view is 2131362695, 49 apart, despite the similar spelling.
     */
    public static final int cardView = 2131362646;

    public static final int card_view = 2131362695;

    public static final int careOfEt = 2131362699;

    public static final int careOfTil = 2131362700;

    public static final int care_of = 2131362701;

    public static final int carryVelocity = 2131362702;

    public static final int cartOrderRv = 2131362703;

    public static final int cartSummaryRv = 2131362704;

    public static final int catalogCl = 2131362706;

    public static final int catalogRv = 2131362707;

    /**
     * cbTnc at 2131362724 and cb_ott at 2131362733 are nine apart. 'T' sorts before '_', which is
     * why cbTnc comes first.
     */
    public static final int cbTnc = 2131362724;

    public static final int cb_ott = 2131362733;

    public static final int cb_pack = 2131362734;

    public static final int cb_value = 2131362745;

    public static final int center = 2131362747;

    public static final int centerCrop = 2131362748;

    public static final int centerInside = 2131362749;

    public static final int center_vertical = 2131362751;

    public static final int chain = 2131362753;

    /**
     * chain2 (2131362754) follows chain (2131362753) because a name that is a prefix of another
     * sorts first.
     */
    public static final int chain2 = 2131362754;

    public static final int channelNameTv = 2131362756;

    public static final int channelsCountTv = 2131362757;

    public static final int channelsCountsTv = 2131362758;

    public static final int channelsNameRv = 2131362759;

    public static final int checkEligibility = 2131362764;

    public static final int checkPlansBt = 2131362765;

    public static final int check_Info = 2131362766;

    public static final int checkbox = 2131362768;

    public static final int checkbox_tnc = 2131362799;

    public static final int checked = 2131362801;

    public static final int chip = 2131362804;

    /**
     * chip1 (2131362805) through chip3 sort before chipAnniversary (2131362808) because digits are
     * below capital letters.
     */
    public static final int chip1 = 2131362805;

    public static final int chip2 = 2131362806;

    public static final int chip3 = 2131362807;

    public static final int chipAnniversary = 2131362808;

    public static final int chipBirthday = 2131362809;

    public static final int chipGroup = 2131362810;

    public static final int chipLuckyNum = 2131362811;

    public static final int chipSumOfAll = 2131362812;

    public static final int chipSumofLast5 = 2131362813;

    public static final int chipTop10 = 2131362814;

    public static final int chip_group = 2131362815;

    public static final int chronometer = 2131362819;

    public static final int circleView = 2131362820;

    public static final int circle_center = 2131362821;

    public static final int circular = 2131362823;

    public static final int city = 2131362824;

    public static final int cityEt = 2131362825;

    /**
     * cityEt is 2131362825 and cityTil 2131362828, so 2131362826 and 2131362827 fall between with
     * no name here.
     */
    public static final int cityTil = 2131362828;

    public static final int city_et = 2131362829;

    public static final int city_til = 2131362830;

    public static final int ckcCb = 2131362832;

    public static final int ckcTv = 2131362833;

    /**
     * A blank final given its value in the static block. Like the other thirteen, a switch must
     * compare it with if/else rather than use it in a case label, because only constant variables
     * can appear there.
     */
    public static final int cl;

    /**
     * At 2131362835, one above the value the static block gives cl, 2131362834. A name that is a
     * prefix of another sorts first, so cl precedes clAddOn.
     */
    public static final int clAddOn = 2131362835;

    public static final int clTasks = 2131362843;

    public static final int clear_text = 2131362847;

    public static final int clockwise = 2131362859;

    public static final int close = 2131362860;

    public static final int closeIv = 2131362861;

    public static final int closeTv = 2131362862;

    public static final int closest = 2131362868;

    public static final int cloudy = 2131362869;

    public static final int cniCardV = 2131362870;

    public static final int cniLayout = 2131362871;

    public static final int cniTv = 2131362872;

    public static final int collapseActionView = 2131362875;

    public static final int collapsed = 2131362876;

    /**
     * column is 2131362877 and column_reverse 2131362879; 2131362878 has no name.
     */
    public static final int column = 2131362877;

    public static final int column_reverse = 2131362879;

    public static final int companyAddTv = 2131362886;

    public static final int companyDetailsView = 2131362889;

    public static final int companyIdCard = 2131362890;

    public static final int companyNameEt = 2131362891;

    public static final int companyNameTil = 2131362892;

    public static final int companyProofEt = 2131362893;

    public static final int companyProofTil = 2131362894;

    public static final int compress = 2131362895;

    public static final int configureEsim = 2131362898;

    public static final int confirm_button = 2131362899;

    public static final int connDetailsRv = 2131362900;

    public static final int connDetailsTv = 2131362901;

    public static final int connHeaderTv = 2131362902;

    public static final int connOption1Rb = 2131362903;

    public static final int connOption2Rb = 2131362904;

    public static final int connectionDetailsRv = 2131362905;

    public static final int connectionLabel = 2131362906;

    public static final int connectionPreviousType = 2131362907;

    public static final int connectionStatusTv = 2131362908;

    public static final int connectionTypeRg = 2131362909;

    public static final int connectionTypeTv = 2131362910;

    public static final int consent = 2131362912;

    public static final int constraint = 2131362917;

    /**
     * container holds 2131362931 and containerCl 2131362942, leaving ten values between unnamed.
     */
    public static final int container = 2131362931;

    public static final int containerCl = 2131362942;

    public static final int containerEkycAuth = 2131362947;

    /**
     * A blank final. A sum such as containerFl + 1 is not a constant expression, so it cannot
     * initialize another constant variable, although it is still a legal int expression evaluated
     * at run time.
     */
    public static final int containerFl;

    public static final int containerLl = 2131362960;

    public static final int containerMobileNumber = 2131362963;

    public static final int containerPreviousCircle = 2131362976;

    public static final int containerPreviousOperator = 2131362977;

    public static final int containerPreviousType = 2131362978;

    public static final int containerTNC = 2131362989;

    public static final int containerUpcCode = 2131362994;

    public static final int containerUpcGenerated = 2131362995;

    /**
     * At 2131363030, 35 above containerUpcGenerated's 2131362995. The lower-case 'n' puts it after
     * every container name that continues with a capital.
     */
    public static final int containernew = 2131363030;

    public static final int content = 2131363031;

    public static final int contentCard = 2131363032;

    public static final int contentNsv = 2131363034;

    public static final int contentNumberPicker = 2131363035;

    public static final int contentPanel = 2131363036;

    public static final int contentView = 2131363037;

    public static final int contiguous = 2131363038;

    public static final int continuousVelocity = 2131363039;

    public static final int coordinator = 2131363042;

    public static final int correspondenceAddressBlock = 2131363068;

    /**
     * At 2131363069, one above correspondenceAddressBlock's 2131363068, because "corr" sorts
     * before "cos".
     */
    public static final int cos = 2131363069;

    public static final int counterclockwise = 2131363073;

    public static final int countryEt = 2131363074;

    public static final int countryTil = 2131363075;

    public static final int createCartBt = 2131363076;

    public static final int createCartTv = 2131363077;

    public static final int crossellPlanDetails = 2131363083;

    public static final int crosssellTv = 2131363084;

    public static final int currentServicesRv = 2131363085;

    public static final int currentStageLabelTv = 2131363086;

    public static final int currentStageTv = 2131363087;

    public static final int currentState = 2131363088;

    public static final int cus_consent = 2131363091;

    public static final int custLocTypeEt = 2131363092;

    public static final int custLocTypeTil = 2131363093;

    public static final int custName = 2131363094;

    public static final int custNumEt = 2131363095;

    public static final int custNumTil = 2131363096;

    /**
     * At 2131363103. The seven values after custNumTil's 2131363096 are not named here. custN
     * sorts before custo because 'N' is below 'o'.
     */
    public static final int custom = 2131363103;

    public static final int customPanel = 2131363104;

    public static final int customerAddressBlock = 2131363106;

    public static final int customerAddressTv = 2131363107;

    public static final int customerAlternateNumberEt = 2131363108;

    public static final int customerAlternateNumberTil = 2131363109;

    public static final int customerConsentCb = 2131363110;

    public static final int customerConsentTv = 2131363111;

    public static final int customerConsentView = 2131363112;

    public static final int customerDeclaration = 2131363113;

    public static final int customerDeclarationContainer = 2131363114;

    public static final int customerDetailsContainer = 2131363115;

    public static final int customerDetailsView = 2131363116;

    public static final int customerInfoView = 2131363118;

    public static final int customerMobileNumberEt = 2131363120;

    public static final int customerMobileNumberTl = 2131363121;

    public static final int customerNameEt = 2131363122;

    public static final int customerNameExistingEt = 2131363123;

    public static final int customerNameExistingTil = 2131363124;

    public static final int customerNameMasked = 2131363125;

    public static final int customerNameNoteTV = 2131363126;

    public static final int customerNameTV = 2131363127;

    public static final int customerNameTil = 2131363128;

    public static final int customerNumberTV = 2131363129;

    public static final int customerPic = 2131363130;

    public static final int customer_additional_details_layout_container = 2131363132;

    public static final int customer_address_details_layout_container = 2131363133;

    public static final int customer_auth_view = 2131363134;

    public static final int customer_image = 2131363136;

    public static final int customer_live_photo = 2131363138;

    public static final int customer_name = 2131363140;

    public static final int customer_name_for_scan = 2131363141;

    public static final int customer_proof_layout_container = 2131363144;

    /**
     * At 2131363146, after customer_proof_layout_container's 2131363144, leaving 2131363145
     * unnamed.
     */
    public static final int cut = 2131363146;

    public static final int cv = 2131363147;

    public static final int cvAddOn = 2131363148;

    public static final int cvCreateLead = 2131363149;

    public static final int cvFullKycSafo = 2131363150;

    public static final int cvMobileNo = 2131363152;

    public static final int cv_account = 2131363157;

    public static final int cv_cus_not_interested = 2131363162;

    /**
     * At 2131363191, 29 above cv_cus_not_interested's 2131363162; the 28 values between have no
     * name here.
     */
    public static final int damageCategoryEt = 2131363191;

    public static final int damageCategoryTil = 2131363192;

    public static final int damageImagelabelTv = 2131363193;

    public static final int damageSimImageview = 2131363194;

    public static final int damageSimNumberEt = 2131363195;

    public static final int damageSimNumberTil = 2131363196;

    /**
     * At 2131363201. damageS... names precede damaged... because 'S' (83) is below 'd' (100);
     * 2131363197 through 2131363200 are unnamed.
     */
    public static final int damagedSimRadioButton = 2131363201;

    public static final int dark = 2131363203;

    /**
     * At 2131363216, thirteen above dark's 2131363203.
     */
    public static final int dateRangeEt = 2131363216;

    public static final int dateRangeTil = 2131363218;

    public static final int dateTimeLabelTv = 2131363220;

    public static final int dateTimeTv = 2131363221;

    public static final int date_n_time = 2131363223;

    public static final int date_n_time_container = 2131363224;

    /**
     * date_of_birth (2131363225) and its _et, _til and _til_ekyc forms take 2131363225 through
     * 2131363228 consecutively.
     */
    public static final int date_of_birth = 2131363225;

    public static final int date_of_birth_et = 2131363226;

    public static final int date_of_birth_til = 2131363227;

    public static final int date_of_birth_til_ekyc = 2131363228;

    public static final int date_picker_actions = 2131363229;

    public static final int date_range_filter = 2131363230;

    public static final int date_time = 2131363232;

    public static final int date_time_kyc = 2131363233;

    public static final int daylight = 2131363235;

    public static final int decCustCb = 2131363243;

    public static final int decPosCb = 2131363244;

    public static final int decelerate = 2131363245;

    public static final int decelerateAndComplete = 2131363246;

    public static final int declaration_customer = 2131363248;

    public static final int declaration_pos = 2131363249;

    public static final int declaration_tv = 2131363250;

    public static final int decor_content_parent = 2131363252;

    public static final int defActivationPriceTv = 2131363253;

    public static final int defActivationTv = 2131363254;

    public static final int defHeaderTv = 2131363255;

    public static final int defLabelCostTv = 2131363256;

    public static final int defLabelMonthlyCostTv = 2131363257;

    public static final int defLabelTaxCostTv = 2131363258;

    public static final int defPlanDescTv = 2131363259;

    public static final int defPlanDetailsLabelTv = 2131363260;

    public static final int defPriceTv = 2131363261;

    public static final int defSep1 = 2131363262;

    public static final int defSep2 = 2131363263;

    public static final int defSep3 = 2131363264;

    public static final int defValueTv = 2131363265;

    public static final int defXsafeMonthlyPriceTv = 2131363266;

    public static final int defXsafePriceTv = 2131363267;

    /**
     * At 2131363268, one above defXsafePriceTv's 2131363267, because 'X' (88) sorts below 'a'
     * (97).
     */
    public static final int default_activity_button = 2131363268;

    public static final int deltaRelative = 2131363270;

    public static final int departmentEt = 2131363271;

    public static final int departmentTil = 2131363272;

    public static final int descIv = 2131363275;

    public static final int descTv = 2131363276;

    public static final int description = 2131363277;

    public static final int descriptionTv = 2131363278;

    public static final int design_bottom_sheet = 2131363279;

    public static final int design_menu_item_action_area = 2131363280;

    public static final int design_menu_item_action_area_stub = 2131363281;

    public static final int design_menu_item_text = 2131363282;

    public static final int design_navigation_view = 2131363283;

    public static final int designationEt = 2131363285;

    public static final int designationTil = 2131363286;

    public static final int detailsCl = 2131363290;

    public static final int detailsLayout = 2131363291;

    public static final int detailsTv = 2131363292;

    /**
     * deviceBrand (2131363295) and deviceDefault (2131363296) are consecutive. deviceModel then
     * jumps to 2131363305, nine above deviceDefault.
     */
    public static final int deviceBrand = 2131363295;

    public static final int deviceDefault = 2131363296;

    public static final int deviceModel = 2131363305;

    public static final int deviceSerialNumber = 2131363306;

    public static final int deviceStatus = 2131363307;

    /**
     * device_brand (2131363309) is a different field from deviceBrand (2131363295); the same holds
     * for device_model, device_serial_number and device_status against their camel-case forms.
     */
    public static final int device_brand = 2131363309;

    public static final int device_model = 2131363313;

    public static final int device_serial_number = 2131363316;

    public static final int device_status = 2131363317;

    public static final int dialog_button = 2131363320;

    public static final int disableHome = 2131363326;

    public static final int disclaimerTv = 2131363331;

    public static final int discountAmountTv = 2131363332;

    public static final int discountContainer = 2131363333;

    public static final int discountPriceTv = 2131363334;

    public static final int discountTitle = 2131363335;

    public static final int discountTv = 2131363336;

    public static final int discountValue = 2131363337;

    public static final int disjoint = 2131363339;

    public static final int district = 2131363340;

    public static final int districtEt = 2131363341;

    public static final int districtTil = 2131363344;

    public static final int district_et = 2131363346;

    public static final int district_til = 2131363347;

    /**
     * div (2131363348) leads the div... names. div_2 (2131363354) follows divV1 (2131363353)
     * because '_' sorts after capitals, and precedes divider because '_' sorts before 'i'.
     */
    public static final int div = 2131363348;

    public static final int div1 = 2131363349;

    public static final int div2 = 2131363350;

    public static final int div4 = 2131363351;

    public static final int divV = 2131363352;

    public static final int divV1 = 2131363353;

    public static final int div_2 = 2131363354;

    public static final int div_3 = 2131363355;

    public static final int divider = 2131363356;

    public static final int divider1 = 2131363357;

    public static final int divider2 = 2131363358;

    public static final int dividerCustomerDetail = 2131363360;

    public static final int dividerCustomerPhoto = 2131363361;

    public static final int dividerDecCust = 2131363362;

    public static final int dividerDecPos = 2131363363;

    public static final int dividerIdentityProof = 2131363364;

    public static final int dividerNE = 2131363365;

    public static final int dividerV = 2131363366;

    public static final int divider_1 = 2131363367;

    public static final int divider_2 = 2131363368;

    public static final int divider_3 = 2131363369;

    public static final int dkyc = 2131363371;

    public static final int dndCb = 2131363373;

    public static final int dndTv = 2131363374;

    public static final int dobEt = 2131363376;

    public static final int dobTil = 2131363377;

    public static final int documentType = 2131363384;

    public static final int documentTypeEt = 2131363385;

    public static final int documentTypeTL = 2131363386;

    public static final int documentTypeTil = 2131363387;

    public static final int document_type = 2131363388;

    public static final int doneBt = 2131363389;

    public static final int doneTv = 2131363390;

    /**
     * The drag... names hold 2131363398 through 2131363405 without gaps, and draw3x3 follows at
     * 2131363406.
     */
    public static final int dragAnticlockwise = 2131363398;

    public static final int dragClockwise = 2131363399;

    public static final int dragDown = 2131363400;

    public static final int dragEnd = 2131363401;

    public static final int dragLeft = 2131363402;

    public static final int dragRight = 2131363403;

    public static final int dragStart = 2131363404;

    public static final int dragUp = 2131363405;

    /**
     * draw3x3 (2131363406) and draw4x4 (2131363407) come before drawPhi (2131363408) because
     * digits sort below capital letters.
     */
    public static final int draw3x3 = 2131363406;

    public static final int draw4x4 = 2131363407;

    public static final int drawPhi = 2131363408;

    /**
     * A blank final, so Java requires it to be definitely assigned exactly once in a static
     * initializer. Dropping its assignment below, or adding a second one, is a compile error
     * rather than a silent zero.
     */
    public static final int drawerLayout;

    /**
     * At 2131363410, one above drawerLayout's 2131363409 from the static block. "dra" sorts before
     * "dro".
     */
    public static final int dropdown_editable = 2131363410;

    public static final int dropdown_menu = 2131363411;

    public static final int dropdown_noneditable = 2131363412;

    public static final int dthDiscoveryRv = 2131363414;

    public static final int dthHeaderTv = 2131363415;

    public static final int dthInstAddLabelTv = 2131363416;

    public static final int dthInstAddTv = 2131363417;

    public static final int dthInstDisclaimerTV = 2131363418;

    public static final int dthLabelCostTv = 2131363419;

    public static final int dthPincodeCard = 2131363420;

    public static final int dthPlanDescTv = 2131363421;

    public static final int dthPlanDetailsLabelTv = 2131363422;

    public static final int dthPlanPrice = 2131363423;

    public static final int dthPriceTv = 2131363424;

    public static final int dthSep1 = 2131363425;

    public static final int dthSep2 = 2131363426;

    /**
     * At 2131363427. The capital 'S' puts eSimView before easeIn (2131363430), and 2131363428 and
     * 2131363429 have no name.
     */
    public static final int eSimView = 2131363427;

    public static final int easeIn = 2131363430;

    public static final int easeInOut = 2131363431;

    public static final int easeOut = 2131363432;

    public static final int east = 2131363433;

    public static final int edAddress = 2131363434;

    public static final int edBusinessType = 2131363435;

    public static final int edCity = 2131363436;

    public static final int edDiscount = 2131363437;

    public static final int edEidNumber = 2131363438;

    public static final int edGstin = 2131363439;

    public static final int edHLRNumber = 2131363440;

    public static final int edImsiNumber = 2131363441;

    public static final int edMnpEidNumber = 2131363442;

    public static final int edNewNumber = 2131363443;

    public static final int edNumber = 2131363444;

    public static final int edOrganisation = 2131363445;

    public static final int edOrganisationAddress = 2131363446;

    public static final int edOtp = 2131363447;

    public static final int edP2pEidNumber = 2131363448;

    public static final int edPinCode = 2131363449;

    /**
     * edPinCode (2131363449) and edPincode (2131363450) differ only in the case of one letter.
     * Both exist as separate fields with consecutive values.
     */
    public static final int edPincode = 2131363450;

    public static final int edRsuNum = 2131363451;

    public static final int edSearch = 2131363452;

    public static final int edSimNumber = 2131363453;

    /**
     * At 2131363454. Every ed plus a capital sorts before ed_ because capitals are below '_'.
     */
    public static final int ed_city = 2131363454;

    public static final int ed_field = 2131363455;

    public static final int ed_pincode = 2131363456;

    public static final int ed_primary_conn = 2131363457;

    public static final int ed_safo_number = 2131363458;

    public static final int ed_state = 2131363461;

    public static final int editBt = 2131363463;

    public static final int editCustomerInfoTv = 2131363464;

    public static final int editServiceTV = 2131363465;

    public static final int editTv = 2131363468;

    public static final int edit_query = 2131363469;

    public static final int edittext_dropdown_editable = 2131363470;

    public static final int edittext_dropdown_noneditable = 2131363471;

    public static final int ekyCustomerAuthView = 2131363474;

    /**
     * ekyc (2131363475) comes one after ekyCustomerAuthView (2131363474), because 'C' is below 'c'
     * at the fourth character.
     */
    public static final int ekyc = 2131363475;

    public static final int ekycCustomerConsentView = 2131363476;

    public static final int ekycPosConsentView = 2131363477;

    public static final int elastic = 2131363478;

    public static final int emailAct = 2131363479;

    public static final int emailEt = 2131363481;

    public static final int emailTil = 2131363485;

    public static final int email_container = 2131363486;

    public static final int email_id_et = 2131363488;

    public static final int email_id_til = 2131363489;

    public static final int email_otp_view = 2131363490;

    public static final int enable_container = 2131363491;

    public static final int end = 2131363492;

    public static final int endToStart = 2131363495;

    public static final int end_padder = 2131363496;

    public static final int engVisitFeeTv = 2131363497;

    public static final int engVisitPriceLabelTv = 2131363498;

    public static final int engVisitPriceTv = 2131363499;

    public static final int enter_email_id = 2131363503;

    public static final int enter_mobile_number = 2131363504;

    public static final int enter_mobile_number_container = 2131363505;

    public static final int enter_otp = 2131363506;

    public static final int enter_otp_container = 2131363507;

    /**
     * error at 2131363508 is followed by errorMessage at 2131363509: a name that is a prefix of
     * another sorts first.
     */
    public static final int error = 2131363508;

    public static final int errorMessage = 2131363509;

    public static final int errorRefreshQRButton = 2131363510;

    public static final int errorRefreshQRContainer = 2131363511;

    public static final int errorTv = 2131363512;

    public static final int esimNoteHeaderTv = 2131363515;

    public static final int esimNoteLabelTv = 2131363516;

    /**
     * At 2131363526. esimNoteLabelTv ends at 2131363516, so nine values, 2131363517 through
     * 2131363525, are unnamed.
     */
    public static final int etCafSearch = 2131363526;

    public static final int etConnectionId = 2131363527;

    public static final int etEmailId = 2131363531;

    public static final int etEsimEidNo = 2131363533;

    public static final int etExisting = 2131363535;

    public static final int etImsiNo = 2131363548;

    public static final int etMobileNo = 2131363549;

    public static final int etMobileNumber = 2131363550;

    public static final int etMobileNumber2 = 2131363551;

    public static final int etName = 2131363554;

    public static final int etNewSimNo = 2131363557;

    public static final int etOldSimNo = 2131363575;

    public static final int etPincode = 2131363579;

    public static final int etPrevCircle = 2131363584;

    public static final int etPrevOp = 2131363585;

    public static final int etPreviousCircle = 2131363586;

    public static final int etPreviousOperatorName = 2131363587;

    public static final int etRtn = 2131363589;

    public static final int etSearchText = 2131363591;

    public static final int etSimNo = 2131363592;

    public static final int etUPC = 2131363595;

    public static final int etUPCGeneratedDate = 2131363596;

    public static final int etUPCcode = 2131363597;

    public static final int etVanityReason = 2131363598;

    /**
     * At 2131363660, 62 above etVanityReason's 2131363598. The et_ names follow all et plus a
     * capital because '_' is above the capitals.
     */
    public static final int et_alternate_relation = 2131363660;

    /**
     * At 2131363734, 74 above et_alternate_relation's 2131363660.
     */
    public static final int et_dob_ekyc = 2131363734;

    /**
     * At 2131363907, 173 above et_dob_ekyc's 2131363734: the widest step among the et_ names here.
     */
    public static final int et_otp = 2131363907;

    /**
     * At 2131363996, 89 above et_otp. existConnectionEt follows at 2131364025, 29 higher.
     */
    public static final int et_toc_mobile = 2131363996;

    public static final int existConnectionEt = 2131364025;

    public static final int existConnectionTil = 2131364026;

    public static final int existingConn2Rv = 2131364027;

    public static final int existingConnRv = 2131364028;

    public static final int existingCustomerDetailsContainer = 2131364029;

    public static final int existingDetailsRv = 2131364030;

    public static final int existingLable1Tv = 2131364031;

    public static final int existingLable2Tv = 2131364032;

    public static final int existingNewTv = 2131364033;

    public static final int existingNumberTv = 2131364035;

    public static final int existingPlanDetailsLabel = 2131364037;

    public static final int existingPlanView = 2131364038;

    public static final int existingTv = 2131364039;

    /**
     * existing_count (2131364040) and its six suffixed forms take 2131364040 through 2131364046
     * consecutively, and existing_ott follows at 2131364047.
     */
    public static final int existing_count = 2131364040;

    public static final int existing_count_airtel = 2131364041;

    public static final int existing_count_bsnl = 2131364042;

    public static final int existing_count_idea = 2131364043;

    public static final int existing_count_jio = 2131364044;

    public static final int existing_count_mtnl = 2131364045;

    public static final int existing_count_vodafone = 2131364046;

    public static final int existing_ott = 2131364047;

    public static final int expand_activities_button = 2131364050;

    public static final int expanded = 2131364051;

    public static final int expanded_menu = 2131364052;

    public static final int expireLabelType = 2131364053;

    public static final int expireQrCode = 2131364054;

    public static final int expireQrLayout = 2131364055;

    public static final int expiryDateEt = 2131364056;

    public static final int expiryDateTil = 2131364057;

    /**
     * At 2131364060. expiryDateTil ends at 2131364057, so 2131364058 and 2131364059 are unnamed.
     */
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

    public static final int familyIncomeEt = 2131364073;

    /**
     * familyIncomeTIET (2131364074), familyIncomeTIL (2131364075) and familyIncomeTil (2131364076)
     * are three fields. "TIE" sorts before "TIL", which sorts before "Til".
     */
    public static final int familyIncomeTIET = 2131364074;

    public static final int familyIncomeTIL = 2131364075;

    /**
     * Differs from familyIncomeTIL only in letter case, one value apart. A caller must match the
     * exact spelling to get 2131364076 rather than 2131364075.
     */
    public static final int familyIncomeTil = 2131364076;

    public static final int familyMemberCon = 2131364077;

    public static final int familyMemberNameTIET = 2131364078;

    public static final int familyMemberNameTIL = 2131364080;

    public static final int familyView = 2131364082;

    public static final int fatherHusName = 2131364084;

    public static final int fatherNameEt = 2131364085;

    public static final int fatherNameTil = 2131364086;

    public static final int father_name = 2131364087;

    public static final int father_name_et = 2131364089;

    public static final int father_name_til = 2131364090;

    /**
     * A blank final. Because readers fetch it from the field, changing its assignment in the
     * static block reaches callers without recompiling them, which is not true of the fields with
     * literal initializers.
     */
    public static final int featureTv;

    /**
     * At 2131364099, eight above featureTv's 2131364091, which comes from the static block;
     * 2131364092 through 2131364098 are unnamed.
     */
    public static final int female = 2131364099;

    public static final int fetchDetailsTv = 2131364101;

    public static final int fetch_details = 2131364102;

    public static final int fetch_result = 2131364103;

    public static final int fill = 2131364104;

    public static final int filled = 2131364107;

    /**
     * At 2131364119, twelve above filled's 2131364107.
     */
    public static final int finger_cap_layout = 2131364119;

    public static final int firstNameEt = 2131364120;

    public static final int firstNameTil = 2131364121;

    public static final int fitCenter = 2131364122;

    public static final int fitEnd = 2131364123;

    public static final int fitStart = 2131364124;

    public static final int fitXY = 2131364126;

    public static final int fixed = 2131364127;

    public static final int fl = 2131364128;

    public static final int fl_container = 2131364131;

    public static final int fl_filter = 2131364132;

    public static final int fl_plugin_icon = 2131364134;

    public static final int fl_sub_container = 2131364135;

    public static final int flashIcon = 2131364136;

    public static final int flashIconButton = 2131364137;

    public static final int flex_end = 2131364138;

    public static final int flex_start = 2131364139;

    public static final int flip = 2131364140;

    public static final int floating = 2131364141;

    public static final int fluorescent = 2131364142;

    public static final int fnFntView = 2131364143;

    public static final int fnfnt_container = 2131364144;

    public static final int focusMarkerContainer = 2131364145;

    public static final int focusMarkerFill = 2131364146;

    public static final int forever = 2131364150;

    /**
     * At 2131364179, 29 above forever's 2131364150. "fore" sorts before "form" because 'e' is
     * below 'm'.
     */
    public static final int form_container = 2131364179;

    public static final int fragmentContainer = 2131364192;

    public static final int fragment_container_view_tag = 2131364194;

    /**
     * At 2131364221, 27 above fragment_container_view_tag's 2131364194.
     */
    public static final int front = 2131364221;

    public static final int frontPic = 2131364222;

    public static final int front_image = 2131364223;

    public static final int front_side_title = 2131364224;

    public static final int frost = 2131364227;

    public static final int full_name_et = 2131364228;

    public static final int full_name_til = 2131364229;

    public static final int fullscreen_header = 2131364230;

    public static final int genEt = 2131364232;

    public static final int genTil = 2131364233;

    public static final int gender = 2131364234;

    public static final int genderEt = 2131364235;

    public static final int genderTil = 2131364236;

    public static final int gender_et = 2131364237;

    public static final int gender_til = 2131364238;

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

    public static final int graduallyTextView = 2131364251;

    public static final int graphicOverlay = 2131364256;

    public static final int grossRentalLabelTv = 2131364257;

    public static final int grossRentalTv = 2131364258;

    public static final int group_divider = 2131364266;

    public static final int group_repush = 2131364275;

    public static final int groupedProductDescTv = 2131364280;

    public static final int groupedProductRv = 2131364281;

    public static final int groupedRightChironIv = 2131364282;

    public static final int groupedSlotTimeTv = 2131364283;

    public static final int groupedUpChironIv = 2131364284;

    public static final int grpAddress = 2131364287;

    public static final int grpBooster = 2131364288;

    public static final int grpConnType = 2131364289;

    public static final int grpContent = 2131364290;

    public static final int grpCurrent = 2131364291;

    public static final int grpDate = 2131364292;

    public static final int grpDelta = 2131364293;

    public static final int grpDetectDevice = 2131364294;

    public static final int grpDisclaimer = 2131364295;

    public static final int grpDiscount = 2131364296;

    public static final int grpDthAddress = 2131364297;

    public static final int grpEligibleItems = 2131364298;

    public static final int grpHomePlans = 2131364299;

    public static final int grpIndArrowIv = 2131364300;

    public static final int grpIndIndicator = 2131364301;

    public static final int grpIndLabelProductSbTv = 2131364302;

    public static final int grpIndProductDescTv = 2131364303;

    public static final int grpIndSlotTimeTv = 2131364304;

    public static final int grpInput = 2131364305;

    public static final int grpMainContent = 2131364306;

    public static final int grpMobileNumberLink = 2131364307;

    public static final int grpNumberList = 2131364308;

    public static final int grpPlanDetails = 2131364310;

    public static final int grpQRCodeLink = 2131364312;

    public static final int grpReceipt = 2131364313;

    public static final int grpResult = 2131364314;

    public static final int grpRsuFields = 2131364315;

    public static final int grpStbCharges = 2131364316;

    public static final int grpTextFields = 2131364317;

    public static final int grp_discount_amt = 2131364318;

    public static final int grp_gross_amt = 2131364319;

    public static final int grp_rental_amt = 2131364320;

    public static final int grpdeviceInfo = 2131364321;

    public static final int grpdivider = 2131364322;

    public static final int gstDetailsView = 2131364323;

    public static final int gstEt = 2131364324;

    public static final int gstPic = 2131364325;

    public static final int gstTil = 2131364326;

    public static final int gstView = 2131364327;

    public static final int guide1 = 2131364331;

    public static final int guideline = 2131364334;

    /**
     * h263 (2131364335) and h264 (2131364336) sort ahead of hDiscount (2131364337) because digits
     * are below capital letters.
     */
    public static final int h263 = 2131364335;

    public static final int h264 = 2131364336;

    public static final int hDiscount = 2131364337;

    public static final int hDiscountLabel = 2131364338;

    public static final int hDthSep1 = 2131364339;

    public static final int hHeaderTv = 2131364340;

    public static final int hInstAddLabelTv = 2131364341;

    public static final int hInstAddTv = 2131364342;

    public static final int hOffers = 2131364343;

    public static final int hPlanDescTv = 2131364344;

    public static final int hPlanDetailsLabelTv = 2131364345;

    public static final int hPlanPrice = 2131364346;

    public static final int header = 2131364347;

    public static final int headerInfo = 2131364349;

    public static final int headerLabel = 2131364350;

    public static final int headerLabelTv = 2131364351;

    public static final int headerLocalTv = 2131364352;

    public static final int headerNameTv = 2131364353;

    public static final int headerPlanAmountTv = 2131364354;

    public static final int headerPlanLabelsTv = 2131364355;

    public static final int headerSTDTv = 2131364356;

    public static final int headerTv = 2131364357;

    public static final int headerType = 2131364358;

    public static final int header_title = 2131364363;

    public static final int headingFamilyDetails = 2131364364;

    public static final int headingTv = 2131364365;

    /**
     * At 2131364380, fifteen above headingTv's 2131364365.
     */
    public static final int hnEt = 2131364380;

    public static final int hnTil = 2131364381;

    public static final int home = 2131364382;

    public static final int homeAddonTv = 2131364383;

    public static final int homeAsUp = 2131364384;

    public static final int homeConnectionTypeTv = 2131364386;

    public static final int homeExistingNumberTv = 2131364387;

    public static final int homeParentBoostersRv = 2131364388;

    public static final int homeParentBoostersTv = 2131364389;

    public static final int homePlanTv = 2131364390;

    public static final int homeProductTypeTv = 2131364391;

    public static final int homeServiceRv = 2131364392;

    public static final int homeSubLobTv = 2131364393;

    public static final int homeSubRentalTv = 2131364394;

    public static final int homeSummaryLobTypeTv = 2131364395;

    public static final int homeViewTariffDetailsTv = 2131364396;

    public static final int home_container = 2131364398;

    public static final int home_container_cocp = 2131364399;

    public static final int home_number = 2131364401;

    public static final int homesHeaderTv = 2131364405;

    public static final int homesItemRv = 2131364407;

    public static final int homesSep1 = 2131364408;

    public static final int homesSep2 = 2131364409;

    /**
     * At 2131364448, 39 above homesSep2's 2131364409, so 38 values between are unnamed.
     */
    public static final int honorRequest = 2131364448;

    public static final int horizontal = 2131364449;

    public static final int horizontal_only = 2131364451;

    public static final int house_name_et = 2131364455;

    public static final int house_name_til = 2131364456;

    public static final int house_no = 2131364457;

    /**
     * Opens fourteen hpp names that hold 2131364458 through 2131364471 with no gaps, ending at
     * hppSep1.
     */
    public static final int hppBoostersLabelTv = 2131364458;

    public static final int hppBoostersRv = 2131364459;

    public static final int hppDiscount = 2131364460;

    public static final int hppDiscountLabel = 2131364461;

    public static final int hppHeaderTv = 2131364462;

    public static final int hppItemRv = 2131364463;

    public static final int hppOffers = 2131364464;

    public static final int hppPlanDescTv = 2131364465;

    public static final int hppPlanDetailsLabelTv = 2131364466;

    public static final int hppPlanPrice = 2131364467;

    public static final int hppSelectNumPriceTv = 2131364468;

    public static final int hppSelectedNumLabelTv = 2131364469;

    public static final int hppSelectedNumTv = 2131364470;

    public static final int hppSep1 = 2131364471;

    public static final int hsvDeedImageUpload = 2131364473;

    public static final int hybrid = 2131364474;

    public static final int icon = 2131364476;

    public static final int icon_group = 2131364477;

    public static final int icon_only = 2131364478;

    public static final int ideaEt = 2131364483;

    public static final int ideaTil = 2131364484;

    public static final int identity_proof = 2131364487;

    public static final int ifRoom = 2131364488;

    public static final int ignore = 2131364490;

    public static final int ignoreRequest = 2131364491;

    public static final int image = 2131364511;

    public static final int imageUploadLL = 2131364512;

    public static final int imageView = 2131364514;

    public static final int imageView_container = 2131364517;

    public static final int image_container = 2131364522;

    public static final int imgStatus = 2131364548;

    public static final int imgThumb = 2131364549;

    /**
     * At 2131364627, 78 above imgThumb's 2131364549.
     */
    public static final int immediateStop = 2131364627;

    public static final int inboxDataGroup = 2131364628;

    public static final int inboxRetryLayout = 2131364629;

    public static final int incandescent = 2131364645;

    public static final int included = 2131364656;

    public static final int incomeDetailsLabelTv = 2131364657;

    public static final int incomeDetailsView = 2131364658;

    public static final int indiaRadioButton = 2131364660;

    public static final int indicator = 2131364661;

    public static final int indicatorBilling = 2131364662;

    public static final int indicatorRecommendation = 2131364666;

    public static final int individualDetailsCl = 2131364668;

    public static final int individualIncomeEt = 2131364669;

    public static final int individualIncomeTIET = 2131364670;

    public static final int individualIncomeTIL = 2131364671;

    public static final int individualIncomeTil = 2131364672;

    public static final int individualIndicator = 2131364673;

    public static final int individualUpChironIv = 2131364674;

    public static final int info = 2131364675;

    /**
     * At 2131364879. info sits at 2131364675, so the step between them is 204, with 203 values
     * unnamed.
     */
    public static final int instDisclaimerTV = 2131364879;

    public static final int installationCheckParent = 2131364880;

    public static final int installationGroupView = 2131364881;

    public static final int installationRb = 2131364882;

    public static final int installationView = 2131364883;

    public static final int invisible = 2131364885;

    public static final int invoiceHeaderTv = 2131364886;

    public static final int invoiceNumberTv = 2131364887;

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

    public static final int itemCatalogRv = 2131364904;

    public static final int itemGroupPrimary = 2131364905;

    public static final int itemGroupSecondary = 2131364906;

    public static final int itemPrimaryConnection = 2131364907;

    public static final int itemRadio = 2131364908;

    public static final int itemTasksRv = 2131364909;

    public static final int itemUpsV = 2131364910;

    public static final int item_filter_type = 2131364914;

    /**
     * At 2131364961, 47 above item_filter_type's 2131364914.
     */
    public static final int item_touch_helper_previous_elevation = 2131364961;

    public static final int iv = 2131364962;

    public static final int ivAddConn = 2131364964;

    public static final int ivClose = 2131364969;

    public static final int ivEditConn = 2131364974;

    public static final int ivIcon = 2131364982;

    public static final int ivQrCode = 2131364990;

    public static final int ivStatus = 2131364993;

    /**
     * At 2131365004, eleven above ivStatus's 2131364993; iv_ sorts after iv plus any capital.
     */
    public static final int iv_bmd_success = 2131365004;

    public static final int iv_close = 2131365005;

    public static final int iv_cross = 2131365010;

    public static final int iv_ekyc_plugin_bg = 2131365022;

    public static final int iv_ekyc_plugin_selected = 2131365023;

    public static final int iv_face_capture = 2131365024;

    public static final int iv_face_capture_success = 2131365025;

    public static final int iv_filter_dot = 2131365028;

    public static final int iv_icon = 2131365033;

    public static final int iv_location = 2131365037;

    public static final int iv_show_hide_item = 2131365054;

    public static final int iv_third_icon = 2131365058;

    public static final int iv_thumb_icon = 2131365063;

    public static final int iv_validate_number = 2131365069;

    public static final int jioEt = 2131365070;

    public static final int jioTil = 2131365071;

    public static final int jumpToEnd = 2131365074;

    public static final int jumpToStart = 2131365075;

    public static final int key = 2131365076;

    public static final int kycGroupView = 2131365077;

    public static final int kycSelectionMode = 2131365078;

    /**
     * At 2131365084, six above kycSelectionMode's 2131365078. It opens the label... run, which
     * reaches labelWaiverDisclaimer at 2131365185.
     */
    public static final int label = 2131365084;

    public static final int label1Tv = 2131365085;

    public static final int label1TvAddOn = 2131365086;

    public static final int label2Tv = 2131365087;

    public static final int label2TvAddOn = 2131365088;

    public static final int labelAd = 2131365089;

    public static final int labelAddOnPlans = 2131365090;

    public static final int labelAddOnTv = 2131365091;

    public static final int labelAddSbTv = 2131365092;

    public static final int labelAdditionalImgTv = 2131365093;

    public static final int labelAltNum = 2131365094;

    public static final int labelAppliedBooster = 2131365095;

    public static final int labelBillInfo = 2131365096;

    public static final int labelBilledAmt = 2131365097;

    public static final int labelBillingAddressTv = 2131365098;

    public static final int labelBoostersTv = 2131365099;

    public static final int labelCafNumber = 2131365100;

    public static final int labelCartItem = 2131365101;

    public static final int labelChoosePlans = 2131365102;

    public static final int labelCompanyAdd = 2131365103;

    public static final int labelCompanyAddressTv = 2131365104;

    public static final int labelCompanyDetailsTv = 2131365105;

    public static final int labelConnType = 2131365106;

    public static final int labelConsentTv = 2131365107;

    public static final int labelCopper = 2131365108;

    public static final int labelCustName = 2131365109;

    public static final int labelCustomerConsent = 2131365110;

    public static final int labelCustomerDetails = 2131365111;

    public static final int labelCustomerInfo = 2131365112;

    public static final int labelDescription = 2131365113;

    public static final int labelDisclaimer = 2131365114;

    public static final int labelDth = 2131365115;

    public static final int labelEmailDetails = 2131365116;

    public static final int labelEnterMobileNumber = 2131365117;

    public static final int labelExisting = 2131365118;

    public static final int labelExpireTimer = 2131365119;

    public static final int labelFatherHusName = 2131365120;

    public static final int labelFeasibilityResult = 2131365121;

    public static final int labelFibre = 2131365122;

    public static final int labelFnFntTv = 2131365123;

    public static final int labelGSTImage = 2131365124;

    public static final int labelGrossRental = 2131365125;

    public static final int labelGroupedProductSbTv = 2131365126;

    public static final int labelGst = 2131365127;

    public static final int labelHeader = 2131365128;

    public static final int labelIdentityProof = 2131365129;

    public static final int labelInstallationAddressTv = 2131365130;

    public static final int labelLiveData = 2131365131;

    public static final int labelLiveImage = 2131365132;

    /**
     * labelLocAdd (2131365133) precedes labelLocalAddressTv (2131365135) because 'A' is below 'a'.
     * 2131365134 has no name.
     */
    public static final int labelLocAdd = 2131365133;

    public static final int labelLocalAddressTv = 2131365135;

    public static final int labelMesh = 2131365136;

    public static final int labelMobileNumber = 2131365137;

    public static final int labelMonthlyRentalTv = 2131365138;

    public static final int labelNEName = 2131365139;

    public static final int labelNESpeed = 2131365140;

    public static final int labelNEtoLocation = 2131365141;

    public static final int labelNetPayable = 2131365142;

    public static final int labelNetRental = 2131365143;

    public static final int labelNetRentalTv = 2131365144;

    public static final int labelNetUpFrontCost = 2131365145;

    public static final int labelNote = 2131365146;

    public static final int labelOnlineDiscount = 2131365147;

    public static final int labelOrderIdTv = 2131365148;

    public static final int labelOrderItem = 2131365149;

    public static final int labelOtpSent = 2131365150;

    public static final int labelOutStandingAmt = 2131365151;

    public static final int labelOutstanding = 2131365152;

    public static final int labelOutstandingDetails = 2131365153;

    public static final int labelPayment = 2131365154;

    public static final int labelPaymentOptions = 2131365155;

    public static final int labelPaymentReceived = 2131365156;

    public static final int labelPaymentSuccessful = 2131365157;

    public static final int labelPermAdd = 2131365158;

    public static final int labelPlanDelta = 2131365159;

    public static final int labelPlanDetails = 2131365160;

    public static final int labelPlanTypeTv = 2131365161;

    public static final int labelPoa = 2131365162;

    public static final int labelPoi = 2131365163;

    public static final int labelPosConsent = 2131365164;

    public static final int labelPrimaryPostPaid = 2131365165;

    public static final int labelProductSbTv = 2131365166;

    public static final int labelPwd = 2131365167;

    public static final int labelRSUName = 2131365168;

    public static final int labelReceipt = 2131365169;

    public static final int labelRefereeDetailsTv = 2131365170;

    public static final int labelRejectReason = 2131365171;

    public static final int labelRentalPerMonth = 2131365172;

    public static final int labelSbTv = 2131365173;

    public static final int labelSecurityDeposit = 2131365174;

    public static final int labelSelectedMobNumTv = 2131365175;

    public static final int labelServicable = 2131365176;

    public static final int labelStbCharges = 2131365177;

    /**
     * At 2131365179. labelStbCharges holds 2131365177, so 2131365178 is unnamed.
     */
    public static final int labelTOCDocData = 2131365179;

    public static final int labelTotalRental = 2131365180;

    public static final int labelTv = 2131365181;

    public static final int labelType = 2131365182;

    public static final int labelUnBilledAmt = 2131365183;

    public static final int labelUpFrontCost = 2131365184;

    public static final int labelWaiverDisclaimer = 2131365185;

    public static final int label_curr_loc = 2131365186;

    public static final int label_customer_declaration = 2131365187;

    public static final int label_new_postpaid = 2131365189;

    public static final int labeled = 2131365195;

    /**
     * Spelled lable..., and it follows labeled (2131365195) at 2131365196 because "labe" sorts
     * before "labl". References must use this exact spelling.
     */
    public static final int lableCustomerLivePhoto = 2131365196;

    public static final int lableDeclarationCustomer = 2131365197;

    public static final int lableDeclarationPos = 2131365198;

    public static final int lable_name = 2131365199;

    public static final int landmark = 2131365200;

    public static final int landmarkEt = 2131365201;

    public static final int landmarkTil = 2131365204;

    public static final int landmark_et = 2131365205;

    public static final int landmark_til = 2131365206;

    public static final int lapu_number = 2131365207;

    public static final int lastNameEt = 2131365208;

    public static final int lastNameTil = 2131365209;

    public static final int lastRechargeAmountEt = 2131365210;

    public static final int lastRechargeAmountTil = 2131365211;

    /**
     * At 2131365216, five above lastRechargeAmountTil's 2131365211; layout follows at 2131365233.
     */
    public static final int lat_long = 2131365216;

    public static final int layout = 2131365233;

    public static final int layoutSb = 2131365239;

    public static final int layout_otp = 2131365254;

    public static final int left = 2131365268;

    public static final int leftToRight = 2131365269;

    public static final int letterHead = 2131365274;

    public static final int light = 2131365275;

    public static final int line = 2131365280;

    public static final int line1 = 2131365281;

    public static final int line3 = 2131365283;

    public static final int linear = 2131365294;

    public static final int listMode = 2131365304;

    public static final int list_item = 2131365311;

    public static final int listview_background_shape = 2131365317;

    public static final int livePhotoUploadView = 2131365318;

    public static final int livePhotoView = 2131365319;

    public static final int live_photo_view = 2131365320;

    public static final int llAltNumber = 2131365321;

    public static final int llCommonKycConsent = 2131365329;

    public static final int llCompanyAdd = 2131365330;

    public static final int llCustName = 2131365333;

    public static final int llDnd = 2131365336;

    public static final int llFatherName = 2131365339;

    public static final int llLocalAdd = 2131365355;

    public static final int llPermAdd = 2131365379;

    public static final int llPrepaid = 2131365381;

    /**
     * At 2131365415, 34 above llPrepaid's 2131365381. The ll_ names come after ll plus a capital.
     */
    public static final int ll_details_container = 2131365415;

    public static final int ll_no_dth = 2131365474;

    public static final int ll_pack_comparision = 2131365515;

    public static final int ll_parent = 2131365516;

    public static final int ll_remove_dth_connection = 2131365526;

    public static final int ll_top_con = 2131365548;

    /**
     * At 2131365576, 28 above ll_top_con's 2131365548.
     */
    public static final int loader = 2131365576;

    public static final int loader_layout = 2131365577;

    public static final int lobComOrderItemIdTv = 2131365581;

    public static final int lobLabel = 2131365582;

    public static final int lobOrderIdTv = 2131365583;

    public static final int lobRecommendationTv = 2131365584;

    public static final int lobTv = 2131365585;

    public static final int lobTypeTv = 2131365586;

    public static final int localAddressTv = 2131365600;

    public static final int localAddressView = 2131365601;

    public static final int localTv = 2131365602;

    public static final int local_address = 2131365603;

    public static final int locality = 2131365604;

    public static final int localityEt = 2131365605;

    public static final int localityTil = 2131365610;

    public static final int locality_et = 2131365611;

    public static final int locality_til = 2131365612;

    public static final int logoIv = 2131365618;

    public static final int logsList = 2131365619;

    public static final int lostPhoneModelEt = 2131365620;

    public static final int lostPhoneModelTil = 2131365621;

    public static final int lostPhoneNameEt = 2131365622;

    public static final int lostPhoneNameTil = 2131365623;

    public static final int lostSimRadioButton = 2131365624;

    /**
     * At 2131365645, 21 above lostSimRadioButton's 2131365624.
     */
    public static final int lytOutstandingToc = 2131365645;

    public static final int lyt_p2p_full_kyc = 2131365646;

    public static final int lyt_thumb_plugin_view = 2131365647;

    public static final int mainContentView = 2131365649;

    public static final int main_container = 2131365650;

    public static final int main_content = 2131365651;

    public static final int male = 2131365654;

    public static final int masked = 2131365657;

    public static final int match_constraint = 2131365658;

    public static final int match_parent = 2131365659;

    /**
     * Opens nineteen material_ names with contiguous values from 2131365660 to 2131365678
     * (2131365678 - 2131365660 + 1 = 19).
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

    public static final int maxCountLl = 2131365682;

    public static final int maxCountNoteTv = 2131365683;

    /**
     * Opens 23 md_ names with contiguous values from 2131365684 to 2131365706.
     */
    public static final int md_buttonDefaultNegative = 2131365684;

    public static final int md_buttonDefaultNeutral = 2131365685;

    public static final int md_buttonDefaultPositive = 2131365686;

    public static final int md_content = 2131365687;

    public static final int md_contentListViewFrame = 2131365688;

    public static final int md_contentRecyclerView = 2131365689;

    public static final int md_contentScrollView = 2131365690;

    public static final int md_control = 2131365691;

    public static final int md_customViewFrame = 2131365692;

    public static final int md_icon = 2131365693;

    public static final int md_label = 2131365694;

    public static final int md_minMax = 2131365695;

    public static final int md_promptCheckbox = 2131365696;

    public static final int md_root = 2131365697;

    public static final int md_styled_dialog_custom_view = 2131365698;

    public static final int md_styled_dialog_description = 2131365699;

    public static final int md_styled_dialog_divider = 2131365700;

    public static final int md_styled_dialog_title = 2131365701;

    public static final int md_styled_header = 2131365702;

    public static final int md_styled_header_color = 2131365703;

    public static final int md_styled_header_pic = 2131365704;

    public static final int md_title = 2131365705;

    /**
     * Ends the md_ run at 2131365706. meatBallsIv follows at 2131365707 because "md" sorts before
     * "me".
     */
    public static final int md_titleFrame = 2131365706;

    public static final int meatBallsIv = 2131365707;

    public static final int media_actions = 2131365708;

    public static final int meshAddOnDetail = 2131365713;

    public static final int meshAddOnPrice = 2131365714;

    public static final int meshCb = 2131365715;

    public static final int meshRv = 2131365716;

    public static final int meshSecurityDeposit = 2131365717;

    public static final int meshSecurityDepositPrice = 2131365718;

    public static final int meshTv = 2131365719;

    public static final int message = 2131365720;

    public static final int middle = 2131365730;

    public static final int mini = 2131365731;

    public static final int minusTv = 2131365732;

    /**
     * At 2131365734, two above minusTv's 2131365732.
     */
    public static final int mnpView = 2131365734;

    public static final int mobNumEt = 2131365736;

    public static final int mobileNumber = 2131365738;

    public static final int mobileNumberEt = 2131365739;

    public static final int mobileNumberTil = 2131365740;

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

    public static final int monthlyArpAmountTv = 2131365762;

    public static final int monthlyRentalTv = 2131365763;

    public static final int moreOffers = 2131365767;

    public static final int moreReferral = 2131365768;

    public static final int motion_base = 2131365769;

    public static final int mtnlEt = 2131365772;

    public static final int mtnlTil = 2131365773;

    /**
     * Opens 23 mtrl_ names holding 2131365774 through 2131365796 without gaps; mtv_toolbar follows
     * at 2131365797.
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

    public static final int multiConnectionReasonEt = 2131365798;

    public static final int multiConnectionReasonTil = 2131365799;

    public static final int multiply = 2131365800;

    /**
     * At 2131365806, six above multiply's 2131365800.
     */
    public static final int nameEt = 2131365806;

    public static final int nameTil = 2131365807;

    public static final int nameTv = 2131365808;

    public static final int nationalityEt = 2131365812;

    public static final int nationalityTil = 2131365813;

    public static final int navIv = 2131365815;

    /**
     * A blank final with value 2131365816, which sits between navIv (2131365815) and
     * navigation_bar_item_active_indicator_view (2131365817). It therefore keeps the same ordering
     * as the literal fields.
     */
    public static final int navigation;

    public static final int navigation_bar_item_active_indicator_view = 2131365817;

    public static final int navigation_bar_item_icon_container = 2131365818;

    public static final int navigation_bar_item_icon_view = 2131365819;

    public static final int navigation_bar_item_labels_group = 2131365820;

    public static final int navigation_bar_item_large_label_view = 2131365821;

    public static final int navigation_bar_item_small_label_view = 2131365822;

    public static final int navigation_header_container = 2131365823;

    public static final int ncfPriceLabelTv = 2131365824;

    public static final int ncfPriceTv = 2131365825;

    public static final int negativeBt = 2131365826;

    public static final int netAmountLabelTv = 2131365828;

    public static final int netAmountTv = 2131365829;

    public static final int netRentalLabelTv = 2131365830;

    public static final int netRentalTv = 2131365831;

    public static final int never = 2131365833;

    public static final int neverCompleteToEnd = 2131365834;

    public static final int neverCompleteToStart = 2131365835;

    public static final int newStbRb = 2131365840;

    public static final int newTv = 2131365841;

    public static final int newfacelayout = 2131365844;

    public static final int nextBt = 2131365846;

    public static final int noOfBundlesLabelTv = 2131365852;

    public static final int noOfChannelsLabelTv = 2131365853;

    public static final int noOfChannelsTv = 2131365854;

    public static final int noRb = 2131365855;

    public static final int noState = 2131365857;

    public static final int no_radioBtn = 2131365859;

    public static final int nocBackPicExtra = 2131365861;

    public static final int nocPicExtra = 2131365862;

    /**
     * none (2131365865) and noneRb (2131365866) are consecutive because the shorter name is a
     * prefix of the longer.
     */
    public static final int none = 2131365865;

    public static final int noneRb = 2131365866;

    public static final int normal = 2131365867;

    public static final int north = 2131365869;

    public static final int note = 2131365870;

    public static final int note1 = 2131365871;

    public static final int note2 = 2131365872;

    public static final int noteErrorRtnText = 2131365873;

    public static final int noteText = 2131365874;

    public static final int noteTv = 2131365875;

    public static final int notification_background = 2131365876;

    public static final int notification_main_column = 2131365877;

    public static final int notification_main_column_container = 2131365878;

    public static final int nowrap = 2131365879;

    public static final int npitLetterImageView = 2131365881;

    public static final int nsv = 2131365882;

    public static final int number = 2131365883;

    public static final int numberEt = 2131365884;

    public static final int numberTabStrip = 2131365885;

    public static final int numberTil = 2131365886;

    public static final int number_details_header_tv = 2131365887;

    public static final int number_details_layout = 2131365888;

    public static final int off = 2131365891;

    public static final int offerAdded = 2131365892;

    public static final int offerApplied = 2131365893;

    public static final int offerDescription = 2131365894;

    public static final int offerHeader = 2131365895;

    public static final int offerHeaderSmall = 2131365896;

    public static final int offerRemoved = 2131365897;

    public static final int offerTitle = 2131365898;

    public static final int offerTv = 2131365899;

    public static final int offers = 2131365900;

    public static final int offersList = 2131365901;

    public static final int offersView = 2131365902;

    public static final int ok = 2131365903;

    public static final int on = 2131365908;

    public static final int onboarding_inprogress_layout = 2131365910;

    public static final int oneTimeAmountTv = 2131365911;

    public static final int oneTimePayLabelTv = 2131365912;

    public static final int operatorEt = 2131365915;

    public static final int operatorTIET = 2131365916;

    public static final int operatorTIL = 2131365917;

    public static final int operatorTil = 2131365919;

    public static final int optionIv = 2131365920;

    public static final int optionIvAddOn = 2131365921;

    public static final int orderIdTv = 2131365926;

    public static final int orderNowBt = 2131365927;

    public static final int orderSummaryRv = 2131365928;

    public static final int otherConnectionsLabelTv = 2131365934;

    public static final int otherConnectionsRg = 2131365935;

    public static final int otp = 2131365942;

    public static final int otpEt = 2131365943;

    public static final int otpLabelTv = 2131365944;

    public static final int otpTil = 2131365945;

    public static final int otpTl = 2131365946;

    public static final int otp_et = 2131365948;

    public static final int otp_til = 2131365949;

    public static final int ottDescTv = 2131365950;

    public static final int ottDetails = 2131365951;

    public static final int ottDetailsLabelTv = 2131365952;

    public static final int ottHeader = 2131365953;

    public static final int ottPlanDescTv = 2131365954;

    public static final int ottPlanNameTv = 2131365955;

    public static final int ottPrice = 2131365956;

    public static final int ottRb = 2131365957;

    public static final int ottRv = 2131365958;

    public static final int outline = 2131365964;

    public static final int outsideIndiaRadioButton = 2131365965;

    public static final int outstandingPaymentView = 2131365966;

    public static final int outward = 2131365967;

    public static final int overlayIv = 2131365968;

    public static final int overshoot = 2131365969;

    /**
     * At 2131365970. It sorts before packed (2131365971) because '_' (95) is below 'a' (97), and
     * directly after overshoot (2131365969).
     */
    public static final int p_mouse = 2131365970;

    public static final int packed = 2131365971;

    /**
     * At 2131365984, thirteen above packed's 2131365971.
     */
    public static final int panCardEt = 2131365984;

    public static final int panCardTil = 2131365985;

    public static final int parallax = 2131365997;

    /**
     * parent (2131365998) leads parentBoostersRv (2131365999) and parentBoostersTv (2131366000);
     * the values cross a round thousand with no gap.
     */
    public static final int parent = 2131365998;

    public static final int parentBoostersRv = 2131365999;

    public static final int parentBoostersTv = 2131366000;

    public static final int parentNumEt = 2131366003;

    public static final int parentNumTil = 2131366004;

    public static final int parentNumberCv = 2131366005;

    public static final int parentPanel = 2131366006;

    public static final int parentRelative = 2131366007;

    public static final int parent_matrix = 2131366010;

    public static final int password_toggle = 2131366019;

    public static final int path = 2131366020;

    public static final int pathRelative = 2131366021;

    public static final int payableAmountBottomLabelTv = 2131366028;

    public static final int payableAmountBottomTv = 2131366029;

    public static final int payableAmountLabelTv = 2131366030;

    public static final int payableAmountTv = 2131366031;

    public static final int paymentAmountToPay = 2131366032;

    public static final int paymentCardLayout = 2131366033;

    public static final int paymentCompleteImage = 2131366034;

    public static final int paymentCompleteMessage = 2131366035;

    public static final int paymentDescription = 2131366036;

    public static final int paymentDisplayName = 2131366037;

    public static final int paymentErrorMessageTV = 2131366038;

    public static final int paymentFailImage = 2131366039;

    public static final int paymentFailedMessage = 2131366040;

    public static final int paymentHeader = 2131366041;

    public static final int paymentInstrumentRecyclerView = 2131366043;

    public static final int paymentModeEt = 2131366044;

    public static final int paymentModeLabel = 2131366045;

    public static final int paymentModeTil = 2131366046;

    public static final int paymentModeTv = 2131366047;

    public static final int paymentModeView = 2131366048;

    public static final int paymentOptionLabel = 2131366049;

    public static final int paymentOptionTv = 2131366050;

    public static final int paymentRadioButton = 2131366051;

    public static final int paymentReasonLabel = 2131366052;

    public static final int paymentReasonTv = 2131366053;

    public static final int paymentRetryButton = 2131366054;

    public static final int paymentRetryLayout = 2131366055;

    public static final int paymentStatusTv = 2131366056;

    public static final int paymentTimeLabel = 2131366057;

    public static final int paymentTimeTv = 2131366058;

    public static final int paymentTitle = 2131366059;

    /**
     * At 2131366068. The lower-case 'f' puts it after every payment plus a capital, the last being
     * paymentTitle at 2131366059.
     */
    public static final int paymentfailRefreshQRImageButton = 2131366068;

    public static final int percent = 2131366075;

    public static final int performaHeaderTv = 2131366076;

    public static final int performaNumberGroup = 2131366077;

    public static final int performaNumberHearerTV = 2131366078;

    public static final int performaNumberTv = 2131366079;

    public static final int performaPaymentStatusMessage = 2131366080;

    public static final int permanentAddTv = 2131366081;

    public static final int permanent_address = 2131366082;

    public static final int personal_details = 2131366083;

    public static final int phoneNumberTIET = 2131366085;

    public static final int phoneNumberTIL = 2131366087;

    public static final int photoIv = 2131366089;

    public static final int photoProgressbar = 2131366090;

    public static final int picUploadLL = 2131366091;

    public static final int picture = 2131366092;

    public static final int pin = 2131366093;

    public static final int pinCodeCv = 2131366094;

    public static final int pinCodeEt = 2131366095;

    public static final int pinCodeGp = 2131366096;

    public static final int pinCodeTil = 2131366099;

    public static final int pin_code = 2131366102;

    public static final int pin_code_et = 2131366103;

    public static final int pin_code_til = 2131366104;

    /**
     * At 2131366109, five above pin_code_til's 2131366104. pin_ sorts before pinc because '_' is
     * below 'c'.
     */
    public static final int pincodeTil = 2131366109;

    public static final int planAmountTv = 2131366111;

    public static final int planDeltaRv = 2131366113;

    public static final int planDescTv = 2131366114;

    public static final int planDescriptionTv = 2131366115;

    public static final int planDetails = 2131366116;

    public static final int planDetailsCl = 2131366117;

    /**
     * A blank final whose static-block value, 2131366118, sits between planDetailsCl (2131366117)
     * and planDetailsTv (2131366119). No code in this class reads it before that block runs.
     */
    public static final int planDetailsRv;

    public static final int planDetailsTv = 2131366119;

    public static final int planLabelTv = 2131366120;

    public static final int planLabelsTv = 2131366121;

    public static final int planNameTv = 2131366122;

    public static final int planRentalTv = 2131366123;

    public static final int planType = 2131366124;

    public static final int planTypeTv = 2131366125;

    public static final int plansRv = 2131366127;

    public static final int plusTv = 2131366128;

    public static final int poaEt = 2131366130;

    public static final int poaNumberEt = 2131366133;

    public static final int poaNumberTil = 2131366134;

    public static final int poaRb = 2131366135;

    public static final int poaRefreeView = 2131366136;

    public static final int poaTil = 2131366137;

    public static final int poaView = 2131366140;

    public static final int poa_view = 2131366145;

    /**
     * At 2131366149, between poa_view (2131366145) and poiEt (2131366154), because "poa" < "poe" <
     * "poi".
     */
    public static final int poePicExtra = 2131366149;

    public static final int poiEt = 2131366154;

    public static final int poiNumberEt = 2131366156;

    public static final int poiNumberTil = 2131366157;

    public static final int poiRefreeView = 2131366158;

    public static final int poiTil = 2131366159;

    public static final int poiView = 2131366164;

    public static final int poi_view = 2131366168;

    public static final int posConsentCb = 2131366170;

    public static final int posConsentTv = 2131366171;

    public static final int posDeclaration = 2131366172;

    public static final int posDeclarationContainer = 2131366173;

    public static final int posImage = 2131366175;

    public static final int posNotVerified = 2131366176;

    public static final int posNumEt = 2131366177;

    public static final int posNumTil = 2131366178;

    public static final int posPic = 2131366179;

    public static final int posView = 2131366182;

    public static final int pos_code = 2131366184;

    public static final int pos_consent = 2131366185;

    public static final int pos_decl = 2131366186;

    public static final int pos_header = 2131366187;

    public static final int pos_mobile_number = 2131366189;

    public static final int pos_otp_container = 2131366191;

    public static final int pos_title = 2131366192;

    public static final int position = 2131366193;

    public static final int positiveBt = 2131366194;

    public static final int postLayout = 2131366195;

    public static final int postpaidHeaderTv = 2131366196;

    public static final int postpaidItemRv = 2131366197;

    public static final int postpaidRb = 2131366198;

    public static final int postpaidRecommendationRv = 2131366199;

    public static final int postpaidSep2 = 2131366200;

    public static final int ppBoostersLabelTv = 2131366201;

    public static final int ppBoostersRv = 2131366202;

    public static final int ppChildBoostersLabelTv = 2131366203;

    public static final int ppChildBoostersRv = 2131366204;

    public static final int ppChildPlanDescTv = 2131366205;

    public static final int ppChildPlanDetailsLabelTv = 2131366206;

    public static final int ppChildPlanPrice = 2131366207;

    public static final int ppChildSelectNumPriceTv = 2131366208;

    public static final int ppChildSelectedNumLabelTv = 2131366209;

    public static final int ppChildSelectedNumTv = 2131366210;

    public static final int ppPlanDescTv = 2131366211;

    public static final int ppPlanDetailsLabelTv = 2131366212;

    public static final int ppPlanPrice = 2131366213;

    public static final int ppSelectNumPriceTv = 2131366214;

    public static final int ppSelectedNumLabelTv = 2131366215;

    public static final int ppSelectedNumTv = 2131366216;

    public static final int ppSep1 = 2131366217;

    public static final int preToPostConsentLayout = 2131366218;

    public static final int preToPostNoRadioButton = 2131366219;

    public static final int preToPostRadioGroup = 2131366220;

    public static final int preToPostYesRadioButton = 2131366221;

    public static final int pre_to_post_consent_text = 2131366222;

    public static final int prepaidConnectionTypeTv = 2131366224;

    public static final int prepaidNote = 2131366226;

    public static final int prepaidPriceTv = 2131366227;

    public static final int prepaidRb = 2131366228;

    public static final int preview = 2131366229;

    public static final int price = 2131366232;

    public static final int priceBB = 2131366233;

    public static final int priceCouldBeTv = 2131366234;

    public static final int pricePP = 2131366235;

    public static final int priceTv = 2131366236;

    public static final int primaryBt = 2131366237;

    public static final int primaryNumConsentView = 2131366238;

    /**
     * A blank final. Though set in the static block it stays final, so reflection cannot change
     * it: java.lang.reflect.Field.set on a static final field throws IllegalAccessException even
     * after setAccessible(true).
     */
    public static final int proceedBt;

    public static final int proceedButton = 2131366245;

    public static final int proceedButtonEkyc = 2131366246;

    public static final int proceedTv = 2131366247;

    public static final int productDescTv = 2131366249;

    public static final int productIndicator = 2131366250;

    public static final int productLabelTv = 2131366251;

    public static final int productPlanDetailsTv = 2131366252;

    public static final int profession = 2131366254;

    public static final int professionEt = 2131366255;

    public static final int professionTil = 2131366257;

    /**
     * progressBar (2131366259), progress_bar (2131366265) and progressbar (2131366272) are three
     * separate fields, ordered by 'B' < '_' < 'b'.
     */
    public static final int progressBar = 2131366259;

    public static final int progressBar1 = 2131366260;

    public static final int progressCl = 2131366262;

    public static final int progressText = 2131366264;

    public static final int progress_bar = 2131366265;

    public static final int progress_circular = 2131366267;

    public static final int progress_horizontal = 2131366269;

    public static final int progressbar = 2131366272;

    public static final int promoText = 2131366274;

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

    public static final int pv_otp = 2131366289;

    public static final int pwdRg = 2131366290;

    public static final int pwdView = 2131366291;

    public static final int pwd_doc_type = 2131366292;

    public static final int pwd_doc_type_container = 2131366293;

    public static final int pwd_doc_type_et = 2131366294;

    public static final int pwd_no = 2131366295;

    public static final int pwd_proof_image_back = 2131366296;

    public static final int pwd_proof_image_front = 2131366297;

    public static final int pwd_view = 2131366298;

    public static final int pwd_yes = 2131366299;

    /**
     * Spelled pws_, and it sorts after pwd_yes (2131366299) at 2131366300 because 's' is above
     * 'd'.
     */
    public static final int pws_proof_image_back = 2131366300;

    public static final int qrLayout = 2131366301;

    public static final int qrPaymentStatusMessage = 2131366302;

    public static final int qrScanCard = 2131366303;

    public static final int qrcodeExpireTimerMessage = 2131366304;

    public static final int qrcodeGroup = 2131366305;

    public static final int quePwdTv = 2131366306;

    public static final int queSameAsPOATv = 2131366307;

    /**
     * At 2131366308. The capital 'G' puts rGConnType before radio (2131366310), which is why it
     * appears among names that do not start with "rG".
     */
    public static final int rGConnType = 2131366308;

    public static final int radio = 2131366310;

    public static final int radioGroup = 2131366319;

    public static final int radioGroupSimSelection = 2131366324;

    public static final int radioNo = 2131366328;

    public static final int radioYes = 2131366329;

    public static final int radio_button = 2131366330;

    public static final int radio_group = 2131366338;

    public static final int rbAddress = 2131366354;

    public static final int rbCheckBox = 2131366355;

    public static final int rbCommercial = 2131366356;

    public static final int rbConnectionType = 2131366357;

    public static final int rbESim = 2131366358;

    public static final int rbExisting = 2131366359;

    public static final int rbFullKyc = 2131366361;

    public static final int rbIndividual = 2131366365;

    public static final int rbMnp = 2131366369;

    public static final int rbNew = 2131366370;

    public static final int rbNo = 2131366372;

    public static final int rbNotAtAddress = 2131366374;

    public static final int rbP2P = 2131366377;

    public static final int rbPostpaid = 2131366379;

    public static final int rbPreBooked = 2131366380;

    public static final int rbPrepaid = 2131366382;

    public static final int rbRSim = 2131366383;

    public static final int rbSUK = 2131366384;

    public static final int rbSafo = 2131366385;

    public static final int rbYes = 2131366387;

    public static final int rbYesAtAddress = 2131366388;

    /**
     * At 2131366399. rb_ names come after rbYesAtAddress (2131366388), because '_' sorts after
     * every capital.
     */
    public static final int rb_create_lead = 2131366399;

    public static final int rb_item = 2131366406;

    public static final int rb_lang_pref = 2131366407;

    public static final int rb_mnp = 2131366413;

    public static final int rb_p2p = 2131366424;

    public static final int rb_primary_conn = 2131366431;

    public static final int rb_secondary_conn = 2131366436;

    public static final int reasonForTakingMultipleConnectionsTIET = 2131366445;

    public static final int reasonForTakingMultipleConnectionsTIL = 2131366446;

    public static final int reasonLabel = 2131366447;

    public static final int reasonLabelTv = 2131366448;

    public static final int reasonTV = 2131366449;

    public static final int recAddRemoveCl = 2131366451;

    public static final int recMinusTv = 2131366452;

    public static final int recPlusTv = 2131366453;

    public static final int recRentalSeparator = 2131366454;

    public static final int recServiceCountTv = 2131366455;

    public static final int recServiceNetRentalLabelTv = 2131366456;

    public static final int recServiceNetRentalTv = 2131366457;

    public static final int recommendationRv = 2131366461;

    public static final int recommendationTv = 2131366462;

    public static final int recommendedButton = 2131366463;

    public static final int recreation_reasons = 2131366464;

    public static final int rectangle = 2131366465;

    public static final int rectangles = 2131366466;

    /**
     * At 2131366491, 25 above rectangles's 2131366466.
     */
    public static final int refereePOA = 2131366491;

    public static final int refereePOI = 2131366492;

    public static final int refereeView = 2131366493;

    public static final int referee_city = 2131366494;

    public static final int referee_container = 2131366495;

    public static final int referee_district = 2131366496;

    public static final int referee_house_no = 2131366497;

    public static final int referee_landmark = 2131366502;

    public static final int referee_locality = 2131366503;

    public static final int referee_mobile_number = 2131366504;

    public static final int referee_mobile_number_1 = 2131366505;

    public static final int referee_mobile_number_2 = 2131366506;

    public static final int referee_name = 2131366507;

    public static final int referee_pin_code = 2131366508;

    public static final int referee_state = 2131366513;

    public static final int referee_street_name = 2131366514;

    public static final int reference_code = 2131366515;

    public static final int reference_code_container = 2131366516;

    public static final int referralBbText = 2131366517;

    public static final int referralDescription = 2131366518;

    public static final int referralDivider = 2131366519;

    public static final int referralDthText = 2131366520;

    public static final int referralLogo = 2131366521;

    public static final int referralParent = 2131366522;

    public static final int referralPostpaidText = 2131366523;

    public static final int referralTasksRv = 2131366524;

    public static final int referralText = 2131366525;

    public static final int referralTitle = 2131366526;

    /**
     * Spelled reff..., one above referralTitle (2131366526), since "refe" sorts before "reff".
     */
    public static final int refferalText = 2131366527;

    /**
     * At 2131366542, fifteen above refferalText's 2131366527.
     */
    public static final int refreshPaymentButton = 2131366542;

    public static final int refreshQRImageButton = 2131366543;

    public static final int refreshTimerTv = 2131366544;

    public static final int register_device_vi = 2131366545;

    public static final int reject = 2131366548;

    public static final int rejectBtn = 2131366549;

    public static final int relationParent = 2131366552;

    public static final int relationShipTIET = 2131366553;

    public static final int relationShipTIL = 2131366554;

    public static final int relationshipEt = 2131366556;

    public static final int relationshipTil = 2131366557;

    public static final int relativeEt = 2131366558;

    public static final int relativeTil = 2131366562;

    public static final int remServiceHeader = 2131366565;

    public static final int remServicesRv = 2131366566;

    public static final int remainingValidityTv = 2131366567;

    public static final int remarksLabelTv = 2131366568;

    public static final int remarksTv = 2131366569;

    public static final int removeMember = 2131366570;

    public static final int removeServiceTv = 2131366571;

    public static final int removeTv = 2131366572;

    public static final int rentalAmountTv = 2131366576;

    public static final int rentalLabelTv = 2131366577;

    public static final int rentalSeparator = 2131366578;

    public static final int rentalTv = 2131366579;

    public static final int requestOtpBt = 2131366581;

    public static final int resendOtp = 2131366582;

    public static final int resendOtpTv = 2131366583;

    public static final int retake = 2131366589;

    public static final int retryLabel = 2131366592;

    public static final int returnHome = 2131366593;

    public static final int reverify_sim = 2131366594;

    public static final int reverseSawtooth = 2131366596;

    /**
     * A blank final with two letters. Its value, 2131366598 from the static block, lies between
     * reverseSawtooth (2131366596) and rg_full_kyc_safo (2131366610).
     */
    public static final int rg;

    /**
     * At 2131366610, twelve above rg's static-block value 2131366598.
     */
    public static final int rg_full_kyc_safo = 2131366610;

    public static final int rg_pwd = 2131366622;

    public static final int right = 2131366626;

    public static final int rightToLeft = 2131366627;

    public static final int right_icon = 2131366628;

    public static final int right_side = 2131366630;

    public static final int rlLoaderBackground = 2131366640;

    public static final int rl_pwd_document = 2131366715;

    public static final int rl_root = 2131366719;

    public static final int rounded = 2131366735;

    public static final int row = 2131366736;

    public static final int row_index_key = 2131366737;

    public static final int row_reverse = 2131366738;

    /**
     * At 2131366788, 50 above row_reverse's 2131366738.
     */
    public static final int rtnErrorll = 2131366788;

    public static final int rtnTil = 2131366789;

    public static final int rvAppliedBoosters = 2131366791;

    public static final int rvBooster = 2131366792;

    public static final int rvCameraList = 2131366793;

    public static final int rvCartItem = 2131366795;

    public static final int rvDTH = 2131366796;

    public static final int rvElligibleItems = 2131366797;

    public static final int rvExistingConn = 2131366799;

    public static final int rvFilterCamera = 2131366800;

    public static final int rvFilterType = 2131366801;

    public static final int rvFilterValue = 2131366802;

    public static final int rvInboxList = 2131366804;

    public static final int rvKycItems = 2131366806;

    public static final int rvLobCategory = 2131366807;

    public static final int rvLobList = 2131366808;

    public static final int rvLobSubItems = 2131366809;

    public static final int rvNumberList = 2131366811;

    public static final int rvOffers = 2131366812;

    public static final int rvOptions = 2131366813;

    public static final int rvOutstanding = 2131366815;

    public static final int rvPaymentReceipt = 2131366817;

    public static final int rvPendingList = 2131366818;

    public static final int rvPlanList = 2131366819;

    public static final int rvSearchList = 2131366822;

    public static final int rvSecondaryGrid = 2131366823;

    public static final int rvSimswapInboxList = 2131366824;

    public static final int rvStbSummary = 2131366826;

    public static final int rvSubCartItems = 2131366827;

    public static final int rvSuggestions = 2131366828;

    /**
     * At 2131366832. rv_ follows every rv plus a capital, and rvSuggestions ends those at
     * 2131366828.
     */
    public static final int rv_add_on_packs = 2131366832;

    public static final int rv_add_on_packs_details = 2131366833;

    public static final int rv_channel = 2131366837;

    public static final int rv_comp = 2131366838;

    public static final int rv_header = 2131366846;

    public static final int rv_lang_pref = 2131366849;

    public static final int rv_no_dth = 2131366851;

    public static final int rv_ott = 2131366852;

    public static final int rv_pack_details = 2131366853;

    public static final int rv_packs = 2131366854;

    public static final int rv_remove_dth = 2131366859;

    public static final int rv_secondary = 2131366860;

    public static final int rv_si = 2131366862;

    public static final int rv_si_details = 2131366863;

    public static final int salarySlip = 2131366865;

    public static final int sameAsPoaRg = 2131366866;

    public static final int sameAsPoaRgScroll = 2131366867;

    public static final int same_as_poa_tv = 2131366868;

    public static final int satellite = 2131366871;

    public static final int save_non_transition_alpha = 2131366873;

    public static final int save_overlay_view = 2131366874;

    public static final int savingTv = 2131366875;

    public static final int sawtooth = 2131366876;

    public static final int scale = 2131366877;

    public static final int scanQRCodeHearerTV = 2131366878;

    public static final int scanQRView = 2131366879;

    public static final int scanQRViewPoi = 2131366880;

    public static final int screen = 2131366881;

    public static final int scrollIndicatorDown = 2131366883;

    public static final int scrollIndicatorUp = 2131366884;

    public static final int scrollView = 2131366885;

    public static final int scrollViewChip = 2131366886;

    public static final int scroll_view = 2131366894;

    public static final int scrollable = 2131366896;

    public static final int searchCafOrRtnEt = 2131366903;

    public static final int searchLoader = 2131366904;

    public static final int searchPlanEt = 2131366905;

    public static final int searchTil = 2131366906;

    public static final int searchView = 2131366907;

    public static final int search_address = 2131366908;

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

    public static final int secureDamageHeader = 2131366926;

    public static final int securityDepositLabelTv = 2131366927;

    public static final int securityDepositTv = 2131366928;

    public static final int selectButton = 2131366930;

    public static final int selectCamParent = 2131366931;

    public static final int selectMeshBt = 2131366933;

    public static final int selectPaymentOptionTv = 2131366934;

    public static final int selectPlanBt = 2131366935;

    public static final int select_country = 2131366939;

    public static final int select_country_container = 2131366940;

    public static final int select_dialog_listview = 2131366941;

    public static final int select_language = 2131366942;

    public static final int select_language_container = 2131366943;

    public static final int select_nationality = 2131366944;

    public static final int select_nationality_container = 2131366945;

    public static final int select_type = 2131366950;

    public static final int selected = 2131366951;

    public static final int selectedItemRv = 2131366952;

    public static final int selectedMobNumPriceTv = 2131366953;

    public static final int selectedMobNumTv = 2131366954;

    public static final int selectedNumberTv = 2131366955;

    public static final int selectedPlanCountTv = 2131366956;

    public static final int selectionMode = 2131366958;

    public static final int selection_type = 2131366959;

    public static final int selection_type_header = 2131366960;

    public static final int sendOtp = 2131366964;

    public static final int sendOtpBt = 2131366965;

    public static final int sendParentOtpBt = 2131366967;

    public static final int send_otp = 2131366969;

    public static final int sepBillInfo = 2131366970;

    public static final int sepBillInfo1 = 2131366971;

    public static final int sepCustInfo = 2131366972;

    public static final int sepHomeV = 2131366973;

    public static final int sepV = 2131366974;

    public static final int separator = 2131366975;

    public static final int serviceCountTv = 2131366977;

    public static final int serviceLabelTv = 2131366978;

    public static final int serviceNetRentalLabelTv = 2131366979;

    public static final int serviceNetRentalTv = 2131366980;

    public static final int servicePriceTv = 2131366981;

    public static final int serviceRv = 2131366982;

    public static final int serviceTv = 2131366983;

    public static final int serviceTypeTv = 2131366984;

    /**
     * At 2131367053, 69 above serviceTypeTv's 2131366984.
     */
    public static final int sharedValueSet = 2131367053;

    public static final int sharedValueUnset = 2131367054;

    public static final int shortcut = 2131367057;

    public static final int showCustom = 2131367058;

    public static final int showHome = 2131367059;

    public static final int showTitle = 2131367061;

    /**
     * At 2131367063. showTitle (2131367061) precedes it because 'T' is below 'i'; 2131367062 is
     * unnamed.
     */
    public static final int showimage = 2131367063;

    public static final int simDamagedAmount = 2131367066;

    public static final int simDetailsLabelTv = 2131367068;

    public static final int simHeaderType = 2131367069;

    public static final int simLostAmount = 2131367070;

    public static final int simNumberLabelTv = 2131367071;

    public static final int simNumberTv = 2131367072;

    public static final int sim_no_et = 2131367074;

    public static final int sim_no_til = 2131367075;

    public static final int sim_scanner_btn = 2131367076;

    public static final int simswapChargesTv = 2131367079;

    public static final int simswapDamageContainer = 2131367080;

    public static final int simswapLocationContainer = 2131367081;

    public static final int simswapLocationLabelTv = 2131367082;

    public static final int simswapLostContainer = 2131367083;

    public static final int simswapPoiview = 2131367084;

    public static final int simswapReasonContainer = 2131367085;

    public static final int simswapReasonLabelTv = 2131367086;

    public static final int simswapReasonTv = 2131367087;

    public static final int sin = 2131367090;

    public static final int skipped = 2131367093;

    public static final int slide = 2131367094;

    public static final int slotBookingRv = 2131367095;

    public static final int slotDateTimeEt = 2131367096;

    public static final int slotDateTimeTil = 2131367097;

    public static final int slotRb = 2131367098;

    public static final int slotTimeTv = 2131367099;

    public static final int slotsRv = 2131367100;

    public static final int snackbar_action = 2131367103;

    public static final int snackbar_text = 2131367104;

    public static final int south = 2131367110;

    public static final int space = 2131367129;

    public static final int spacePoi = 2131367130;

    public static final int space_around = 2131367131;

    public static final int space_between = 2131367132;

    public static final int space_evenly = 2131367133;

    public static final int spacer = 2131367134;

    public static final int special_effects_controller_view_tag = 2131367135;

    /**
     * At 2131367215, 80 above special_effects_controller_view_tag's 2131367135.
     */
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

    public static final int stateEt = 2131367241;

    public static final int stateTil = 2131367244;

    public static final int state_et = 2131367245;

    public static final int state_til = 2131367246;

    public static final int staticErrorNote = 2131367247;

    public static final int staticLayout = 2131367248;

    public static final int staticPostLayout = 2131367249;

    public static final int status = 2131367250;

    public static final int statusDetailsRv = 2131367251;

    public static final int statusIv = 2131367254;

    public static final int statusLabelTv = 2131367255;

    public static final int statusTv = 2131367257;

    public static final int status_bar_latest_event_content = 2131367258;

    public static final int status_container = 2131367259;

    public static final int stbRb = 2131367261;

    public static final int stdTv = 2131367262;

    public static final int stereo = 2131367263;

    public static final int stop = 2131367264;

    public static final int streetEt = 2131367267;

    public static final int streetTil = 2131367271;

    public static final int street_name = 2131367272;

    public static final int street_name_et = 2131367273;

    public static final int street_name_til = 2131367274;

    public static final int stretch = 2131367275;

    public static final int subHeader = 2131367276;

    public static final int subItemLabelTv = 2131367277;

    public static final int subItemRv = 2131367278;

    public static final int subItemXsafeRv = 2131367279;

    public static final int subLobTv = 2131367281;

    public static final int subRentalTv = 2131367282;

    public static final int subTaskLabelTv = 2131367283;

    public static final int subTaskRb = 2131367284;

    public static final int subTasksDetailsTv = 2131367285;

    public static final int subTasksRv = 2131367286;

    public static final int sub_container = 2131367287;

    public static final int submenuarrow = 2131367288;

    public static final int submitBt = 2131367290;

    public static final int submitButton = 2131367291;

    public static final int submitOrderBt = 2131367292;

    public static final int submit_area = 2131367293;

    public static final int submit_form = 2131367294;

    public static final int surface = 2131367302;

    public static final int surface_view = 2131367303;

    public static final int surface_view_root = 2131367304;

    public static final int swipeRefresh = 2131367311;

    /**
     * At 2131367320, nine above swipeRefresh's 2131367311.
     */
    public static final int tabAll = 2131367320;

    public static final int tabFree = 2131367321;

    public static final int tabMode = 2131367323;

    public static final int tabPaid = 2131367324;

    /**
     * Opens thirteen tag_ names with contiguous values from 2131367331 to 2131367343.
     */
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

    public static final int tap_to_scan = 2131367345;

    public static final int tap_to_scan_face = 2131367346;

    public static final int tap_to_scan_face_title = 2131367347;

    public static final int tap_to_scan_layout = 2131367348;

    public static final int tap_to_scan_title = 2131367349;

    public static final int tariffRv = 2131367350;

    public static final int taskIndicator = 2131367354;

    public static final int taskLabelTv = 2131367355;

    public static final int tasksRemainingTv = 2131367356;

    public static final int tasksRv = 2131367357;

    public static final int taxTv = 2131367358;

    public static final int terrain = 2131367366;

    public static final int test_checkbox_android_button_tint = 2131367367;

    public static final int test_checkbox_app_button_tint = 2131367368;

    public static final int test_radiobutton_android_button_tint = 2131367369;

    public static final int test_radiobutton_app_button_tint = 2131367370;

    /**
     * text (2131367371), text1 (2131367372) and text2 (2131367373): the bare prefix first, then
     * digits.
     */
    public static final int text = 2131367371;

    public static final int text1 = 2131367372;

    public static final int text2 = 2131367373;

    public static final int textInputOTP = 2131367380;

    public static final int textSpacerNoButtons = 2131367383;

    public static final int textSpacerNoTitle = 2131367384;

    public static final int textView = 2131367388;

    /**
     * At 2131367457, 69 above textView's 2131367388. textView precedes text_ because 'V' is below
     * '_'.
     */
    public static final int text_input_end_icon = 2131367457;

    public static final int text_input_error_icon = 2131367458;

    /**
     * At 2131367481, 23 above text_input_error_icon's 2131367458.
     */
    public static final int text_input_start_icon = 2131367481;

    /**
     * At 2131367503. text_ sorts before texti because '_' is below 'i', so this follows
     * text_input_start_icon (2131367481).
     */
    public static final int textinput_city = 2131367503;

    public static final int textinput_counter = 2131367504;

    public static final int textinput_error = 2131367505;

    public static final int textinput_helper_text = 2131367506;

    public static final int textinput_placeholder = 2131367507;

    public static final int textinput_prefix_text = 2131367508;

    public static final int textinput_state = 2131367509;

    public static final int textinput_suffix_text = 2131367510;

    public static final int texture = 2131367511;

    public static final int texture_view = 2131367512;

    /**
     * At 2131367520, 65 below tilBusinessType's 2131367585; "tiA" sorts before "til" because 'A'
     * is below 'l'.
     */
    public static final int tiAddress = 2131367520;

    public static final int tilBusinessType = 2131367585;

    public static final int tilCity = 2131367586;

    public static final int tilConnectionId = 2131367588;

    public static final int tilCustomerNumber = 2131367590;

    public static final int tilEidNo = 2131367592;

    public static final int tilEmailId = 2131367594;

    public static final int tilEndDate = 2131367595;

    public static final int tilEsimEidNo = 2131367597;

    public static final int tilExistingProduct = 2131367598;

    public static final int tilGstin = 2131367601;

    public static final int tilHLRNo = 2131367610;

    public static final int tilImsiNo = 2131367613;

    public static final int tilMnpEidNo = 2131367618;

    public static final int tilMobileNo = 2131367619;

    public static final int tilMobileNumber = 2131367620;

    /**
     * Spelled Numner2, and it comes one above tilMobileNumber (2131367620) at 2131367621 because
     * "Numb" sorts before "Numn". Callers must use this exact spelling.
     */
    public static final int tilMobileNumner2 = 2131367621;

    public static final int tilName = 2131367624;

    public static final int tilNewNo = 2131367625;

    public static final int tilNewSimNo = 2131367626;

    public static final int tilNumber = 2131367636;

    public static final int tilOldSimNo = 2131367638;

    public static final int tilOrganisation = 2131367639;

    public static final int tilOrganisationAddress = 2131367640;

    public static final int tilP2pEidNo = 2131367642;

    public static final int tilPinCode = 2131367655;

    public static final int tilPincode = 2131367657;

    public static final int tilPrevCircle = 2131367662;

    public static final int tilPrevOperator = 2131367663;

    public static final int tilRTN = 2131367665;

    public static final int tilReason = 2131367666;

    public static final int tilRsuNum = 2131367668;

    public static final int tilSearch = 2131367669;

    public static final int tilSearchView = 2131367670;

    public static final int tilSimNo = 2131367672;

    public static final int tilStartDate = 2131367673;

    public static final int tilUPC = 2131367677;

    public static final int tilUPCTime = 2131367678;

    public static final int tilVanityDiscount = 2131367679;

    /**
     * At 2131367745, 66 above tilVanityDiscount's 2131367679.
     */
    public static final int til_otp = 2131367745;

    public static final int til_safo_link_number = 2131367762;

    public static final int time = 2131367776;

    public static final int title = 2131367777;

    public static final int titleConsent = 2131367780;

    public static final int titleDividerNoCustom = 2131367781;

    public static final int titlePlans = 2131367782;

    public static final int titleThumb = 2131367783;

    public static final int titleTv = 2131367784;

    public static final int title_poi_poa = 2131367788;

    public static final int title_template = 2131367791;

    public static final int tocCb = 2131367808;

    public static final int tocDocuments = 2131367809;

    public static final int toc_consent = 2131367810;

    /**
     * A blank final holding 2131367817 from the static block, between toc_consent (2131367810) and
     * toolbarCardLayout (2131367818).
     */
    public static final int toolbar;

    public static final int toolbarCardLayout = 2131367818;

    public static final int toolbarCv = 2131367819;

    public static final int toolbarTitleTv = 2131367820;

    public static final int top = 2131367822;

    public static final int topLayout = 2131367825;

    public static final int topPanel = 2131367826;

    public static final int topText = 2131367827;

    public static final int torch = 2131367830;

    public static final int totalDiscountTv = 2131367831;

    public static final int totalRentalTv = 2131367833;

    public static final int touch_outside = 2131367835;

    /**
     * At 2131367869, 34 above touch_outside's 2131367835.
     */
    public static final int transgender = 2131367869;

    public static final int transition_current_scene = 2131367872;

    public static final int transition_layout_save = 2131367873;

    public static final int transition_position = 2131367874;

    public static final int transition_scene_layoutid_cache = 2131367875;

    public static final int transition_transform = 2131367876;

    public static final int triangle = 2131367878;

    public static final int tvAddress = 2131367893;

    public static final int tvAddressType = 2131367898;

    public static final int tvAllocationNumberNumber = 2131367902;

    public static final int tvAmt = 2131367904;

    public static final int tvAreaType = 2131367906;

    public static final int tvAtAddress = 2131367907;

    public static final int tvBilledAmt = 2131367915;

    public static final int tvBillingStatus = 2131367916;

    public static final int tvCafNumber = 2131367924;

    public static final int tvCamDetail = 2131367926;

    public static final int tvCamera = 2131367927;

    public static final int tvCardId = 2131367930;

    public static final int tvCardIdValue = 2131367931;

    public static final int tvConnectionName = 2131367944;

    public static final int tvConnectionPrice = 2131367945;

    public static final int tvCreatedDate = 2131367959;

    public static final int tvCustomerName = 2131367962;

    public static final int tvDescription = 2131367971;

    public static final int tvDiscalimer = 2131367974;

    public static final int tvDisclaimer = 2131367975;

    public static final int tvDiscountAmt = 2131367976;

    public static final int tvDistance = 2131367977;

    public static final int tvEditBoosters = 2131367982;

    public static final int tvErrorMessage = 2131367988;

    public static final int tvGrossRental = 2131368005;

    public static final int tvGrossUpFrontCost = 2131368006;

    public static final int tvHeader = 2131368018;

    public static final int tvIsCorrespondenceAddressSame = 2131368031;

    public static final int tvKycMode = 2131368037;

    public static final int tvLOBName = 2131368039;

    public static final int tvLabel = 2131368040;

    public static final int tvLabelBilling = 2131368042;

    public static final int tvLabelBroadBandType = 2131368043;

    public static final int tvLabelCamera = 2131368044;

    public static final int tvLabelConnection = 2131368046;

    public static final int tvLabelInstallationAddress = 2131368057;

    public static final int tvLabelListType = 2131368060;

    public static final int tvLabelRent = 2131368071;

    public static final int tvLobDesc = 2131368079;

    public static final int tvLobOffer = 2131368080;

    public static final int tvMobileNumber = 2131368087;

    public static final int tvNESpeed = 2131368091;

    public static final int tvName = 2131368092;

    public static final int tvNameItem = 2131368093;

    public static final int tvNeName = 2131368094;

    public static final int tvNetPayable = 2131368096;

    public static final int tvNetUpFrontCost = 2131368097;

    public static final int tvNetrentalAmt = 2131368098;

    public static final int tvNotInterested = 2131368116;

    public static final int tvNumber = 2131368117;

    public static final int tvOnlineDiscount = 2131368122;

    public static final int tvOrderDetailsHeader = 2131368123;

    public static final int tvOrderId = 2131368124;

    public static final int tvOrderPrice = 2131368125;

    public static final int tvOriginalAmt = 2131368126;

    public static final int tvOutStandingAmount = 2131368130;

    public static final int tvOutStandingAmt = 2131368131;

    public static final int tvPaymentStatus = 2131368143;

    public static final int tvPinDrop = 2131368147;

    public static final int tvPlanDetails = 2131368149;

    public static final int tvPosPhoto = 2131368155;

    public static final int tvPostPaidConnection = 2131368156;

    public static final int tvPrice = 2131368161;

    public static final int tvProductType = 2131368163;

    public static final int tvProgressDesc = 2131368168;

    public static final int tvRSUName = 2131368172;

    public static final int tvRadio = 2131368173;

    public static final int tvRejectReason = 2131368179;

    public static final int tvRejectReasonTitle = 2131368180;

    public static final int tvRentalAmount = 2131368185;

    public static final int tvRentalPerMonth = 2131368186;

    public static final int tvResendPayment = 2131368194;

    public static final int tvRtnEligible = 2131368197;

    public static final int tvSearchBar = 2131368199;

    public static final int tvSearchByInstallationAddress = 2131368200;

    public static final int tvSecurityDepositPrice = 2131368202;

    public static final int tvSelectBillingRelation = 2131368203;

    public static final int tvSpeed = 2131368210;

    public static final int tvStatus = 2131368215;

    public static final int tvText = 2131368224;

    public static final int tvTimer = 2131368227;

    public static final int tvTitle = 2131368228;

    public static final int tvTncText = 2131368230;

    public static final int tvToolbarTitle = 2131368232;

    public static final int tvTotalAmt = 2131368234;

    public static final int tvTotalRental = 2131368236;

    public static final int tvUnBilledAmt = 2131368251;

    public static final int tvUpFrontCost = 2131368252;

    public static final int tvUploadAuthorisedSignatoryDoc = 2131368253;

    public static final int tvUploadNocDoc = 2131368254;

    public static final int tvValidityInfo = 2131368258;

    /**
     * At 2131368306, 48 above tvValidityInfo's 2131368258. tvTitle (2131368228) and tv_title
     * (2131369219) are 991 apart.
     */
    public static final int tv_account = 2131368306;

    public static final int tv_add_on_packs = 2131368314;

    public static final int tv_addon_amount = 2131368319;

    public static final int tv_address = 2131368321;

    public static final int tv_amout_comp = 2131368333;

    public static final int tv_box_details = 2131368402;

    public static final int tv_box_name = 2131368403;

    public static final int tv_caf_group = 2131368408;

    public static final int tv_caf_no = 2131368409;

    public static final int tv_caf_no_title = 2131368410;

    public static final int tv_channel_desc = 2131368432;

    public static final int tv_channel_heading = 2131368433;

    public static final int tv_channel_name = 2131368434;

    public static final int tv_channel_type = 2131368435;

    public static final int tv_channels_percentage = 2131368436;

    public static final int tv_comp_heading = 2131368446;

    public static final int tv_connection_total_cost = 2131368450;

    public static final int tv_connection_type = 2131368451;

    public static final int tv_consent = 2131368452;

    public static final int tv_curr_addr = 2131368461;

    public static final int tv_cus_not_interested = 2131368467;

    public static final int tv_customer_name = 2131368476;

    public static final int tv_data_entry = 2131368492;

    public static final int tv_data_entry_title = 2131368493;

    public static final int tv_data_reason = 2131368494;

    public static final int tv_date = 2131368495;

    public static final int tv_desc = 2131368503;

    public static final int tv_discount_amt = 2131368548;

    public static final int tv_display_message = 2131368552;

    public static final int tv_error = 2131368575;

    public static final int tv_filter_type = 2131368606;

    /**
     * At 2131368741, 135 above tv_filter_type's 2131368606.
     */
    public static final int tv_got_it = 2131368741;

    public static final int tv_gross_amt = 2131368744;

    public static final int tv_header = 2131368751;

    public static final int tv_heading = 2131368754;

    public static final int tv_info_msg = 2131368771;

    public static final int tv_label = 2131368824;

    public static final int tv_label_addon = 2131368825;

    public static final int tv_label_addon_connection = 2131368826;

    public static final int tv_label_discount = 2131368827;

    public static final int tv_label_gross = 2131368828;

    public static final int tv_label_parent = 2131368829;

    public static final int tv_label_parent_connection = 2131368830;

    public static final int tv_label_rental = 2131368832;

    public static final int tv_lang = 2131368834;

    public static final int tv_lang_pref = 2131368835;

    public static final int tv_mobile_number = 2131368860;

    public static final int tv_name = 2131368907;

    public static final int tv_name_addon = 2131368908;

    public static final int tv_name_parent = 2131368909;

    public static final int tv_or = 2131368996;

    public static final int tv_otp_label = 2131369001;

    public static final int tv_outstanding_amount = 2131369005;

    public static final int tv_outstanding_label = 2131369006;

    public static final int tv_owner_name = 2131369007;

    public static final int tv_owner_name_label = 2131369008;

    public static final int tv_owner_title = 2131369009;

    public static final int tv_pack_desc = 2131369010;

    public static final int tv_pack_name = 2131369011;

    public static final int tv_packs = 2131369012;

    public static final int tv_parent_amount = 2131369015;

    public static final int tv_payment = 2131369018;

    public static final int tv_pdw = 2131369024;

    public static final int tv_plan_desc = 2131369031;

    public static final int tv_plan_name = 2131369032;

    public static final int tv_plan_state = 2131369034;

    public static final int tv_plugin_header = 2131369037;

    public static final int tv_plugin_subheader = 2131369038;

    public static final int tv_pwd_proof = 2131369056;

    public static final int tv_remove = 2131369083;

    public static final int tv_rental_amt = 2131369084;

    public static final int tv_report_issue = 2131369085;

    public static final int tv_resend_otp = 2131369086;

    public static final int tv_reset_all = 2131369089;

    /**
     * At 2131369122, 33 above tv_reset_all's 2131369089.
     */
    public static final int tv_retailer_name = 2131369122;

    public static final int tv_retailer_name_input = 2131369123;

    public static final int tv_return_home = 2131369126;

    public static final int tv_si_data = 2131369169;

    public static final int tv_si_name = 2131369170;

    public static final int tv_si_type = 2131369171;

    public static final int tv_subheader = 2131369193;

    public static final int tv_success_kyc = 2131369198;

    public static final int tv_success_msg = 2131369199;

    public static final int tv_text_desc = 2131369210;

    public static final int tv_text_title = 2131369211;

    public static final int tv_third_subheader = 2131369212;

    public static final int tv_third_thumb_header = 2131369213;

    public static final int tv_thumb_header = 2131369216;

    public static final int tv_thumb_subheader = 2131369217;

    public static final int tv_timer = 2131369218;

    public static final int tv_title = 2131369219;

    public static final int tv_toolbar_title = 2131369229;

    public static final int tv_type = 2131369251;

    public static final int tv_upc_code = 2131369255;

    public static final int tv_value = 2131369285;

    public static final int tv_view_channel = 2131369296;

    public static final int tv_view_logs = 2131369302;

    public static final int tv_view_more = 2131369303;

    public static final int tv_view_replica_plan = 2131369310;

    public static final int tv_warning = 2131369312;

    /**
     * At 2131369567, 255 above tv_warning's 2131369312. That is the widest step between
     * neighbouring names in this stretch, and no name here holds any of the 254 values between.
     */
    public static final int type_adder = 2131369567;

    public static final int type_connection = 2131369568;

    public static final int type_of_customer = 2131369569;

    public static final int type_primary_connection = 2131369570;

    public static final int uid_token = 2131369572;

    public static final int uid_token_container = 2131369573;

    public static final int unElligibleRtnRv = 2131369574;

    public static final int unchecked = 2131369575;

    public static final int uniform = 2131369576;

    public static final int unlabeled = 2131369577;

    public static final int up = 2131369579;

    public static final int upc_code_image = 2131369581;

    public static final int upc_code_photo_container = 2131369582;

    public static final int updateIv = 2131369583;

    public static final int upgradeBlack = 2131369587;

    public static final int upgradeExisConnRv = 2131369588;

    public static final int upgradePlanBt = 2131369589;

    public static final int upgradeStbRb = 2131369590;

    public static final int uploadGstTv = 2131369591;

    public static final int uploadLabelTv = 2131369592;

    public static final int uploadLocalPoaTv = 2131369593;

    public static final int uploadPoaTv = 2131369594;

    public static final int uploadPoiTv = 2131369595;

    public static final int upload_title = 2131369598;

    public static final int upsAddOnDetail = 2131369599;

    public static final int upsAddOnPrice = 2131369600;

    public static final int upsAmountTv = 2131369601;

    public static final int upsCv = 2131369602;

    public static final int upsTv = 2131369603;

    public static final int useLogo = 2131369604;

    public static final int userIv = 2131369605;

    /**
     * A blank final; it and userNumberTv get the consecutive values 2131369606 and 2131369607 in
     * the static block.
     */
    public static final int userNameTv;

    public static final int userNumberTv;

    public static final int v_div = 2131369609;

    public static final int v_divider = 2131369610;

    public static final int v_line = 2131369611;

    public static final int v_separator = 2131369612;

    public static final int validateTv = 2131369613;

    public static final int validityLabelTv = 2131369615;

    public static final int validityTv = 2131369616;

    public static final int value = 2131369617;

    public static final int verificationDate = 2131369621;

    public static final int verificationStatus = 2131369622;

    public static final int verify = 2131369623;

    public static final int verifyOtpBt = 2131369625;

    public static final int verify_agent = 2131369626;

    public static final int verify_msisdn_card_view = 2131369627;

    public static final int verify_otp = 2131369628;

    public static final int verify_pos_layout = 2131369629;

    /**
     * A blank final whose static-block value, 2131369630, comes between verify_pos_layout
     * (2131369629) and vertical (2131369631).
     */
    public static final int versionTv;

    public static final int vertical = 2131369631;

    public static final int verticalDiv = 2131369632;

    public static final int verticalGuide = 2131369633;

    public static final int vertical_only = 2131369634;

    public static final int video = 2131369635;

    /**
     * At 2131369650, fifteen above video's 2131369635.
     */
    public static final int viewFaq = 2131369650;

    public static final int viewLogs = 2131369652;

    public static final int viewTariffDetailsTv = 2131369655;

    public static final int view_add_on_packs = 2131369656;

    public static final int view_hindi_packs = 2131369665;

    public static final int view_offset_helper = 2131369670;

    public static final int view_transition = 2131369677;

    public static final int view_tree_lifecycle_owner = 2131369678;

    public static final int view_tree_on_back_pressed_dispatcher_owner = 2131369679;

    public static final int view_tree_saved_state_registry_owner = 2131369680;

    public static final int view_tree_view_model_store_owner = 2131369681;

    public static final int viewpager = 2131369683;

    public static final int visaEt = 2131369689;

    public static final int visaExpiryEt = 2131369690;

    public static final int visaExpiryTil = 2131369691;

    public static final int visaNumEt = 2131369693;

    public static final int visaNumTil = 2131369694;

    public static final int visaTil = 2131369696;

    public static final int visa_expiry_date = 2131369697;

    public static final int visa_image_back = 2131369698;

    public static final int visa_image_front = 2131369699;

    public static final int visa_number = 2131369700;

    public static final int visa_type = 2131369701;

    public static final int visible = 2131369702;

    /**
     * At 2131369709, seven above visible's 2131369702.
     */
    public static final int visible_removing_fragment_view_tag = 2131369709;

    public static final int vodaEt = 2131369710;

    public static final int vodaTil = 2131369711;

    public static final int watermark_pcode = 2131369718;

    public static final int webView = 2131369719;

    public static final int west = 2131369727;

    public static final int whereFindEid = 2131369728;

    public static final int whereFindMnpEid = 2131369729;

    public static final int whereFindP2pEid = 2131369730;

    public static final int whiteBtn = 2131369731;

    public static final int whiteView = 2131369732;

    public static final int white_bg = 2131369733;

    public static final int wide = 2131369734;

    public static final int withText = 2131369736;

    public static final int withinBounds = 2131369737;

    public static final int wrap = 2131369738;

    public static final int wrap_content = 2131369739;

    public static final int wrap_content_constrained = 2131369740;

    public static final int wrap_reverse = 2131369741;

    /**
     * At 2131369743. wrap_reverse is 2131369741, so 2131369742 is unnamed.
     */
    public static final int x_left = 2131369743;

    public static final int x_right = 2131369744;

    public static final int xsafeCameraName = 2131369745;

    public static final int xsafeHeaderTv = 2131369746;

    public static final int xsafeLl = 2131369747;

    /**
     * At 2131369754, seven above xsafeLl's 2131369747.
     */
    public static final int yesRb = 2131369754;

    public static final int yes_radioBtn = 2131369755;

    public static final int zero_corner_chip = 2131369757;

    /**
     * At 2131369758, 7966 above ALT (2131369758 - 2131361792). Integer.MAX_VALUE minus this value
     * leaves 16113889, so adding any larger offset in int arithmetic wraps negative. Boxing values
     * this large gives Integer objects outside the guaranteed -128..127 cache, so two boxings of
     * one field need not be == and should be compared with equals or after unboxing.
     */
    public static final int zoom = 2131369758;

    static {
        // The static block runs once, when the class is first initialized, and holds the only code
        // in the class. Each line stores a literal and none reads another field, so the assignment
        // order does not matter. addressTv gets 2131361964, between addressRv (2131361963) and
        // address_proof (2131361965).
        addressTv = 2131361964;
        // 2131362069 places b2cRb between autoFocus (2131362066) and back (2131362070).
        b2cRb = 2131362069;
        // 2131362834 sits between ckcTv (2131362833) and clAddOn (2131362835).
        cl = 2131362834;
        // 2131362951 falls between containerEkycAuth (2131362947) and containerLl (2131362960).
        containerFl = 2131362951;
        // 2131363409 is one above drawPhi (2131363408) and one below dropdown_editable
        // (2131363410).
        drawerLayout = 2131363409;
        // 2131364091 comes one after father_name_til (2131364090) and eight below female
        // (2131364099).
        featureTv = 2131364091;
        // 2131365816 sits between navIv (2131365815) and the first navigation_bar_item_ name
        // (2131365817).
        navigation = 2131365816;
        // 2131366118 fills the slot between planDetailsCl (2131366117) and planDetailsTv
        // (2131366119).
        planDetailsRv = 2131366118;
        // 2131366244 is one below proceedButton (2131366245) and six above primaryNumConsentView
        // (2131366238).
        proceedBt = 2131366244;
        // 2131366598 is two above reverseSawtooth (2131366596) and twelve below rg_full_kyc_safo
        // (2131366610).
        rg = 2131366598;
        // 2131367817 is seven above toc_consent (2131367810) and one below toolbarCardLayout
        // (2131367818).
        toolbar = 2131367817;
        // 2131369606 is one above userIv (2131369605), and userNumberTv takes the next value.
        userNameTv = 2131369606;
        // 2131369607 is two below v_div (2131369609), so 2131369608 is unnamed.
        userNumberTv = 2131369607;
        // 2131369630 is one above verify_pos_layout (2131369629) and one below vertical
        // (2131369631). It is the last of the fourteen assignments, matching the fourteen blank
        // finals declared above.
        versionTv = 2131369630;
    }
}
