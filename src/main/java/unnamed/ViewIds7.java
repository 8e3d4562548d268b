/*
 * Supplies integer view ids as public static final int fields, each marked with androidx @IdRes so
 * that lint treats the value as an id resource reference. Two kinds of field are mixed in one
 * listing. Most carry their value in the declaration and are compile-time constants. The rest are
 * declared blank and receive their value in the static block at the end of the class. Constants
 * are copied into the code that uses them at compile time and can be switch case labels. Blank
 * finals are read from this class at run time, after it is initialized, and cannot be case labels.
 * No field changes once class initialization has finished.
 */
package unnamed;

import androidx.annotation.IdRes;

/**
 * The class has no methods and no explicit constructor; its only members are the int fields and
 * the static block. Reading a constant field from another class does not initialize this class,
 * because the value was already copied into the caller. The first read of any blank final field
 * does trigger class initialization, which runs the static block and fills in every blank field at
 * once.
 */
public final class ViewIds7 {
  /**
   * ALT, like every field declared with "= value", is a constant variable, so a caller compiled
   * against it keeps the number 2131361792 in its own class file. Changing a value here therefore
   * reaches other classes only after they are recompiled; a caller compiled earlier keeps using
   * the old number.
   */
  public static final @IdRes int ALT = 2131361792;

  public static final @IdRes int BOTTOM_END = 2131361794;

  public static final @IdRes int BOTTOM_START = 2131361795;

  public static final @IdRes int CTRL = 2131361796;

  public static final @IdRes int FUNCTION = 2131361800;

  public static final @IdRes int Id_const_layout = 2131361801;

  public static final @IdRes int META = 2131361803;

  public static final @IdRes int NO_DEBUG = 2131361804;

  public static final @IdRes int SHIFT = 2131361818;

  public static final @IdRes int SHOW_ALL = 2131361819;

  public static final @IdRes int SHOW_PATH = 2131361820;

  public static final @IdRes int SHOW_PROGRESS = 2131361821;

  public static final @IdRes int SYM = 2131361822;

  public static final @IdRes int TOP_END = 2131361825;

  public static final @IdRes int TOP_START = 2131361826;

  public static final @IdRes int aadhaarNumber = 2131361829;

  public static final @IdRes int aadhaarNumberTL = 2131361830;

  /**
   * aadhaar_number (2131361833) and aadhaarNumber (2131361829, above) are separate fields with
   * separate values, as is aadhaarNumberTL (2131361830); a reference written with the wrong
   * spelling still compiles but names a different id.
   */
  public static final @IdRes int aadhaar_number = 2131361833;

  public static final @IdRes int aadhaar_number_container = 2131361834;

  public static final @IdRes int accelerate = 2131361838;

  /**
   * accept is declared blank, so it is not a constant variable even though it is final; its value,
   * 2131361839, comes from the first assignment in the static block. The neighbouring acceptBtn is
   * a constant (2131361841), so "case ViewIds7.acceptBtn:" compiles while "case ViewIds7.accept:"
   * does not.
   */
  public static final @IdRes int accept;

  public static final @IdRes int acceptBtn = 2131361841;

  public static final @IdRes int accessibility_action_clickable_span = 2131361843;

  public static final @IdRes int accessibility_custom_action_0 = 2131361844;

  public static final @IdRes int accessibility_custom_action_1 = 2131361845;

  public static final @IdRes int accessibility_custom_action_10 = 2131361846;

  public static final @IdRes int accessibility_custom_action_11 = 2131361847;

  public static final @IdRes int accessibility_custom_action_12 = 2131361848;

  public static final @IdRes int accessibility_custom_action_13 = 2131361849;

  public static final @IdRes int accessibility_custom_action_14 = 2131361850;

  public static final @IdRes int accessibility_custom_action_15 = 2131361851;

  public static final @IdRes int accessibility_custom_action_16 = 2131361852;

  public static final @IdRes int accessibility_custom_action_17 = 2131361853;

  public static final @IdRes int accessibility_custom_action_18 = 2131361854;

  public static final @IdRes int accessibility_custom_action_19 = 2131361855;

  public static final @IdRes int accessibility_custom_action_2 = 2131361856;

  public static final @IdRes int accessibility_custom_action_20 = 2131361857;

  public static final @IdRes int accessibility_custom_action_21 = 2131361858;

  public static final @IdRes int accessibility_custom_action_22 = 2131361859;

  public static final @IdRes int accessibility_custom_action_23 = 2131361860;

  public static final @IdRes int accessibility_custom_action_24 = 2131361861;

  public static final @IdRes int accessibility_custom_action_25 = 2131361862;

  public static final @IdRes int accessibility_custom_action_26 = 2131361863;

  public static final @IdRes int accessibility_custom_action_27 = 2131361864;

  public static final @IdRes int accessibility_custom_action_28 = 2131361865;

  public static final @IdRes int accessibility_custom_action_29 = 2131361866;

  public static final @IdRes int accessibility_custom_action_3 = 2131361867;

  public static final @IdRes int accessibility_custom_action_30 = 2131361868;

  public static final @IdRes int accessibility_custom_action_31 = 2131361869;

  public static final @IdRes int accessibility_custom_action_4 = 2131361870;

  public static final @IdRes int accessibility_custom_action_5 = 2131361871;

  public static final @IdRes int accessibility_custom_action_6 = 2131361872;

  public static final @IdRes int accessibility_custom_action_7 = 2131361873;

  public static final @IdRes int accessibility_custom_action_8 = 2131361874;

  public static final @IdRes int accessibility_custom_action_9 = 2131361875;

  public static final @IdRes int action0 = 2131361885;

  public static final @IdRes int actionDown = 2131361886;

  public static final @IdRes int actionDownUp = 2131361887;

  public static final @IdRes int actionUp = 2131361888;

  public static final @IdRes int action_bar = 2131361889;

  public static final @IdRes int action_bar_activity_content = 2131361890;

  public static final @IdRes int action_bar_container = 2131361891;

  public static final @IdRes int action_bar_root = 2131361892;

  public static final @IdRes int action_bar_spinner = 2131361893;

  public static final @IdRes int action_bar_subtitle = 2131361894;

  public static final @IdRes int action_bar_title = 2131361895;

  public static final @IdRes int action_container = 2131361896;

  public static final @IdRes int action_context_bar = 2131361897;

  public static final @IdRes int action_divider = 2131361898;

  public static final @IdRes int action_image = 2131361899;

  public static final @IdRes int action_menu_divider = 2131361900;

  public static final @IdRes int action_menu_presenter = 2131361901;

  public static final @IdRes int action_mode_bar = 2131361902;

  public static final @IdRes int action_mode_bar_stub = 2131361903;

  public static final @IdRes int action_mode_close_button = 2131361904;

  public static final @IdRes int action_text = 2131361906;

  public static final @IdRes int actions = 2131361907;

  public static final @IdRes int activation_selection_container = 2131361913;

  public static final @IdRes int activation_selection_view = 2131361914;

  public static final @IdRes int activity_chooser_view_content = 2131361915;

  public static final @IdRes int add = 2131361917;

  public static final @IdRes int addFamilyMemberTV = 2131361919;

  public static final @IdRes int addNewConnectionDetailsBt;

  public static final @IdRes int addPic;

  public static final @IdRes int additionalImgUploadView;

  public static final @IdRes int additionalPic;

  public static final @IdRes int additionalView;

  public static final @IdRes int additionalViewDSL;

  public static final @IdRes int addressDetailsContainer = 2131361960;

  public static final @IdRes int addressRb = 2131361962;

  public static final @IdRes int addressRv = 2131361963;

  public static final @IdRes int addressTv = 2131361964;

  public static final @IdRes int address_proof = 2131361965;

  public static final @IdRes int adjust_height = 2131361967;

  public static final @IdRes int adjust_width = 2131361968;

  public static final @IdRes int agent_name = 2131361977;

  public static final @IdRes int airtelEt;

  public static final @IdRes int airtelTil;

  public static final @IdRes int alertTitle = 2131361984;

  public static final @IdRes int aligned = 2131361985;

  public static final @IdRes int allStates = 2131361987;

  public static final @IdRes int allotted_number_et = 2131361988;

  public static final @IdRes int allotted_number_til = 2131361989;

  public static final @IdRes int alpha_city = 2131361990;

  public static final @IdRes int alpha_pin_code = 2131361991;

  public static final @IdRes int altNum;

  /**
   * altNumBusinessEt is a constant (2131361993), but altNumBusinessTil next to it is blank and set
   * to 2131361994 in the static block. Two names with one prefix therefore differ in whether they
   * can appear as a switch label or an annotation argument.
   */
  public static final @IdRes int altNumBusinessEt = 2131361993;

  public static final @IdRes int altNumBusinessTil;

  /**
   * altNumEt gets 2131361995 in the static block; alternate_number_et (2131362008) and
   * alternate_number_til (2131362014) are distinct constants, not other names for altNumEt and
   * altNumTil.
   */
  public static final @IdRes int altNumEt;

  public static final @IdRes int altNumHomeEt;

  public static final @IdRes int altNumHomeTil;

  public static final @IdRes int altNumMobileEt = 2131361998;

  public static final @IdRes int altNumMobileTil;

  public static final @IdRes int altNumTil;

  public static final @IdRes int altNumTypeEt;

  public static final @IdRes int altNumTypeTil;

  public static final @IdRes int alternate_contact_layout_container = 2131362005;

  public static final @IdRes int alternate_contact_number = 2131362006;

  public static final @IdRes int alternate_mobile_number = 2131362007;

  public static final @IdRes int alternate_number_et = 2131362008;

  public static final @IdRes int alternate_number_relation = 2131362010;

  public static final @IdRes int alternate_number_relation_note = 2131362011;

  public static final @IdRes int alternate_number_til = 2131362014;

  public static final @IdRes int always = 2131362015;

  public static final @IdRes int animateToEnd = 2131362021;

  public static final @IdRes int animateToStart = 2131362022;

  public static final @IdRes int antiClockwise = 2131362025;

  public static final @IdRes int anticipate = 2131362026;

  public static final @IdRes int appVersionTv;

  public static final @IdRes int appbar = 2131362033;

  public static final @IdRes int appointmentLetter = 2131362035;

  public static final @IdRes int arc = 2131362037;

  public static final @IdRes int asConfigured = 2131362045;

  public static final @IdRes int async = 2131362046;

  public static final @IdRes int auth = 2131362050;

  public static final @IdRes int authorisedSignatoryBackDoc;

  public static final @IdRes int authorisedSignatoryDocPicExtra;

  public static final @IdRes int auto = 2131362058;

  public static final @IdRes int autoComplete = 2131362059;

  public static final @IdRes int autoCompleteToEnd = 2131362061;

  public static final @IdRes int autoCompleteToStart = 2131362062;

  public static final @IdRes int autoFocus = 2131362066;

  public static final @IdRes int back = 2131362070;

  public static final @IdRes int backIv = 2131362071;

  public static final @IdRes int backPic;

  public static final @IdRes int back_image = 2131362075;

  public static final @IdRes int back_side_title = 2131362076;

  public static final @IdRes int background = 2131362080;

  public static final @IdRes int bankAccNumEt = 2131362081;

  public static final @IdRes int bankAccNumTil = 2131362082;

  public static final @IdRes int bankAddEt = 2131362083;

  public static final @IdRes int bankAddTil = 2131362084;

  public static final @IdRes int bankNameEt = 2131362085;

  public static final @IdRes int bankNameTil = 2131362086;

  public static final @IdRes int barcode_square = 2131362093;

  public static final @IdRes int barrier = 2131362094;

  public static final @IdRes int baseline = 2131362096;

  public static final @IdRes int beginning = 2131362118;

  public static final @IdRes int benefitCv = 2131362119;

  public static final @IdRes int bestChoice = 2131362122;

  public static final @IdRes int billSummaryView;

  public static final @IdRes int billTypeEt;

  public static final @IdRes int billTypeTil;

  public static final @IdRes int billingAddView;

  public static final @IdRes int blocking = 2131362138;

  public static final @IdRes int bmd_registration_container = 2131362143;

  public static final @IdRes int boosterDescTv;

  public static final @IdRes int boosterRentalTv;

  public static final @IdRes int boostersRv;

  public static final @IdRes int bottom = 2131362151;

  public static final @IdRes int bounce = 2131362156;

  public static final @IdRes int bsnlEt;

  public static final @IdRes int bsnlTil;

  public static final @IdRes int btnDismiss = 2131362198;

  public static final @IdRes int btnNo = 2131362210;

  public static final @IdRes int btnOtp = 2131362211;

  public static final @IdRes int btnProceed = 2131362214;

  public static final @IdRes int btnRegister = 2131362217;

  public static final @IdRes int btnResendOtp = 2131362220;

  public static final @IdRes int btnSafoLink;

  public static final @IdRes int btnStartRegistration = 2131362232;

  public static final @IdRes int btnSubmitOtp = 2131362234;

  public static final @IdRes int btnVerify = 2131362235;

  public static final @IdRes int btnYes = 2131362236;

  public static final @IdRes int btn_FlipCamera = 2131362240;

  public static final @IdRes int btn_back = 2131362263;

  public static final @IdRes int btn_captureFace = 2131362283;

  public static final @IdRes int btn_captureFaceCancel = 2131362284;

  public static final @IdRes int btn_check_cancel1 = 2131362293;

  public static final @IdRes int btn_check_ok = 2131362294;

  public static final @IdRes int btn_done = 2131362363;

  public static final @IdRes int btn_next = 2131362441;

  /**
   * btn_proceed (2131362479), btnProceed (2131362214) and proceedButton (2131366245) hold three
   * different values; each is a compile-time constant, so any of them can be a case label, but
   * they are not interchangeable.
   */
  public static final @IdRes int btn_proceed = 2131362479;

  public static final @IdRes int btn_submit = 2131362545;

  public static final @IdRes int btn_verify_otp = 2131362566;

  public static final @IdRes int business_number = 2131362584;

  public static final @IdRes int button = 2131362585;

  public static final @IdRes int buttonPanel = 2131362587;

  public static final @IdRes int button_deregister_device = 2131362592;

  public static final @IdRes int button_parent = 2131362595;

  public static final @IdRes int button_start_registration = 2131362601;

  public static final @IdRes int cafNumber;

  public static final @IdRes int caf_number = 2131362613;

  public static final @IdRes int caf_number_kyc = 2131362614;

  public static final @IdRes int callMeasure = 2131362617;

  public static final @IdRes int calling_party_number = 2131362618;

  public static final @IdRes int camera1 = 2131362620;

  public static final @IdRes int camera2 = 2131362621;

  public static final @IdRes int cameraView = 2131362625;

  public static final @IdRes int cancel_action = 2131362630;

  public static final @IdRes int cancel_button = 2131362631;

  public static final @IdRes int capture = 2131362632;

  public static final @IdRes int cardView = 2131362646;

  /**
   * card_view (2131362695) and cardView (2131362646) are two constants with different values,
   * although the names differ only by the underscore and letter case.
   */
  public static final @IdRes int card_view = 2131362695;

  public static final @IdRes int careOfEt;

  public static final @IdRes int careOfTil;

  public static final @IdRes int care_of = 2131362701;

  public static final @IdRes int carryVelocity = 2131362702;

  public static final @IdRes int cbTnc = 2131362724;

  public static final @IdRes int center = 2131362747;

  public static final @IdRes int centerCrop = 2131362748;

  public static final @IdRes int centerInside = 2131362749;

  public static final @IdRes int center_vertical = 2131362751;

  public static final @IdRes int chain = 2131362753;

  public static final @IdRes int chain2 = 2131362754;

  public static final @IdRes int check_Info = 2131362766;

  public static final @IdRes int checkbox = 2131362768;

  public static final @IdRes int checkbox_tnc = 2131362799;

  public static final @IdRes int checked = 2131362801;

  public static final @IdRes int chip = 2131362804;

  public static final @IdRes int chip1 = 2131362805;

  public static final @IdRes int chip2 = 2131362806;

  public static final @IdRes int chip3 = 2131362807;

  public static final @IdRes int chip_group = 2131362815;

  public static final @IdRes int chronometer = 2131362819;

  public static final @IdRes int circleView = 2131362820;

  public static final @IdRes int circle_center = 2131362821;

  public static final @IdRes int city = 2131362824;

  public static final @IdRes int cityEt;

  public static final @IdRes int cityTil;

  /**
   * city_et (2131362829) is not the same id as cityEt, which the static block sets to 2131362825,
   * nor as city (2131362824); likewise city_til (2131362830) differs from cityTil (2131362828).
   */
  public static final @IdRes int city_et = 2131362829;

  public static final @IdRes int city_til = 2131362830;

  public static final @IdRes int ckcCb;

  public static final @IdRes int ckcTv;

  public static final @IdRes int clear_text = 2131362847;

  public static final @IdRes int clockwise = 2131362859;

  public static final @IdRes int close = 2131362860;

  public static final @IdRes int closeIv;

  public static final @IdRes int closest = 2131362868;

  public static final @IdRes int cloudy = 2131362869;

  public static final @IdRes int collapseActionView = 2131362875;

  public static final @IdRes int collapsed = 2131362876;

  public static final @IdRes int companyAddTv;

  public static final @IdRes int companyDetailsView;

  public static final @IdRes int companyIdCard = 2131362890;

  public static final @IdRes int companyNameEt;

  public static final @IdRes int companyNameTil;

  public static final @IdRes int companyProofEt;

  public static final @IdRes int companyProofTil;

  public static final @IdRes int compress = 2131362895;

  public static final @IdRes int configureEsim;

  public static final @IdRes int confirm_button = 2131362899;

  public static final @IdRes int connectionDetailsRv;

  public static final @IdRes int connectionLabel = 2131362906;

  public static final @IdRes int connectionPreviousType = 2131362907;

  public static final @IdRes int consent = 2131362912;

  public static final @IdRes int constraint = 2131362917;

  /**
   * container is blank and receives 2131362931 in the static block; the container-prefixed
   * constants that follow, such as containerCl (2131362942), are separate ids.
   */
  public static final @IdRes int container;

  public static final @IdRes int containerCl = 2131362942;

  public static final @IdRes int containerEkycAuth = 2131362947;

  public static final @IdRes int containerLl = 2131362960;

  public static final @IdRes int containerMobileNumber = 2131362963;

  public static final @IdRes int containerPreviousCircle = 2131362976;

  public static final @IdRes int containerPreviousOperator = 2131362977;

  public static final @IdRes int containerPreviousType = 2131362978;

  public static final @IdRes int containerTNC = 2131362989;

  public static final @IdRes int containerUpcCode = 2131362994;

  public static final @IdRes int containerUpcGenerated = 2131362995;

  public static final @IdRes int content = 2131363031;

  public static final @IdRes int contentNsv;

  public static final @IdRes int contentPanel = 2131363036;

  public static final @IdRes int contentView = 2131363037;

  public static final @IdRes int contiguous = 2131363038;

  public static final @IdRes int continuousVelocity = 2131363039;

  public static final @IdRes int coordinator = 2131363042;

  public static final @IdRes int correspondenceAddressBlock;

  public static final @IdRes int cos = 2131363069;

  public static final @IdRes int counterclockwise = 2131363073;

  public static final @IdRes int countryEt;

  public static final @IdRes int countryTil;

  public static final @IdRes int currentStageTv = 2131363087;

  public static final @IdRes int currentState = 2131363088;

  public static final @IdRes int custLocTypeEt;

  public static final @IdRes int custLocTypeTil;

  public static final @IdRes int custName;

  public static final @IdRes int custom = 2131363103;

  public static final @IdRes int customPanel = 2131363104;

  public static final @IdRes int customerAddressBlock;

  public static final @IdRes int customerAddressTv;

  public static final @IdRes int customerAlternateNumberEt = 2131363108;

  public static final @IdRes int customerAlternateNumberTil = 2131363109;

  public static final @IdRes int customerConsentCb;

  public static final @IdRes int customerConsentTv;

  public static final @IdRes int customerConsentView;

  public static final @IdRes int customerDeclarationContainer = 2131363114;

  public static final @IdRes int customerDetailsContainer = 2131363115;

  public static final @IdRes int customerDetailsView;

  public static final @IdRes int customerInfoView;

  public static final @IdRes int customerMobileNumberEt;

  /**
   * customerMobileNumberTl is a constant (2131363121), while customerMobileNumberEt above it is
   * blank and set to 2131363120 in the static block, so of the two only the Tl field can serve as
   * a case label.
   */
  public static final @IdRes int customerMobileNumberTl = 2131363121;

  public static final @IdRes int customerNameExistingEt = 2131363123;

  public static final @IdRes int customerNameExistingTil = 2131363124;

  public static final @IdRes int customerNameMasked = 2131363125;

  public static final @IdRes int customerNameNoteTV = 2131363126;

  public static final @IdRes int customerNameTV;

  public static final @IdRes int customerPic;

  public static final @IdRes int customer_additional_details_layout_container = 2131363132;

  public static final @IdRes int customer_address_details_layout_container = 2131363133;

  public static final @IdRes int customer_auth_view = 2131363134;

  public static final @IdRes int customer_image = 2131363136;

  public static final @IdRes int customer_live_photo = 2131363138;

  public static final @IdRes int customer_name = 2131363140;

  public static final @IdRes int customer_name_for_scan = 2131363141;

  public static final @IdRes int customer_proof_layout_container = 2131363144;

  public static final @IdRes int cut = 2131363146;

  public static final @IdRes int dark = 2131363203;

  public static final @IdRes int dateTimeTv = 2131363221;

  public static final @IdRes int date_n_time = 2131363223;

  public static final @IdRes int date_n_time_container = 2131363224;

  public static final @IdRes int date_of_birth = 2131363225;

  public static final @IdRes int date_of_birth_et = 2131363226;

  public static final @IdRes int date_of_birth_til = 2131363227;

  public static final @IdRes int date_of_birth_til_ekyc = 2131363228;

  public static final @IdRes int date_picker_actions = 2131363229;

  public static final @IdRes int date_time = 2131363232;

  public static final @IdRes int date_time_kyc = 2131363233;

  public static final @IdRes int daylight = 2131363235;

  public static final @IdRes int decCustCb;

  public static final @IdRes int decPosCb;

  public static final @IdRes int decelerate = 2131363245;

  public static final @IdRes int decelerateAndComplete = 2131363246;

  public static final @IdRes int declaration_customer = 2131363248;

  public static final @IdRes int declaration_pos = 2131363249;

  public static final @IdRes int declaration_tv = 2131363250;

  public static final @IdRes int decor_content_parent = 2131363252;

  public static final @IdRes int default_activity_button = 2131363268;

  public static final @IdRes int deltaRelative = 2131363270;

  public static final @IdRes int departmentEt;

  public static final @IdRes int departmentTil;

  public static final @IdRes int descIv = 2131363275;

  public static final @IdRes int descTv = 2131363276;

  public static final @IdRes int description = 2131363277;

  public static final @IdRes int descriptionTv = 2131363278;

  public static final @IdRes int design_bottom_sheet = 2131363279;

  public static final @IdRes int design_menu_item_action_area = 2131363280;

  public static final @IdRes int design_menu_item_action_area_stub = 2131363281;

  public static final @IdRes int design_menu_item_text = 2131363282;

  public static final @IdRes int design_navigation_view = 2131363283;

  public static final @IdRes int designationEt;

  public static final @IdRes int designationTil;

  public static final @IdRes int detailsCl;

  public static final @IdRes int detailsLayout = 2131363291;

  public static final @IdRes int detailsTv;

  public static final @IdRes int deviceBrand = 2131363295;

  public static final @IdRes int deviceDefault = 2131363296;

  public static final @IdRes int deviceModel = 2131363305;

  public static final @IdRes int deviceSerialNumber = 2131363306;

  public static final @IdRes int deviceStatus = 2131363307;

  public static final @IdRes int device_brand = 2131363309;

  public static final @IdRes int device_model = 2131363313;

  public static final @IdRes int device_serial_number = 2131363316;

  public static final @IdRes int device_status = 2131363317;

  public static final @IdRes int dialog_button = 2131363320;

  public static final @IdRes int disableHome = 2131363326;

  public static final @IdRes int disjoint = 2131363339;

  public static final @IdRes int district = 2131363340;

  public static final @IdRes int districtEt;

  public static final @IdRes int districtTil;

  /**
   * district_et (2131363346) and district_til (2131363347) are constants distinct from districtEt
   * and districtTil, which the static block sets to 2131363341 and 2131363344.
   */
  public static final @IdRes int district_et = 2131363346;

  public static final @IdRes int district_til = 2131363347;

  public static final @IdRes int divV = 2131363352;

  /**
   * divider is blank and set to 2131363356 in the static block; divider1 (2131363357) and
   * divider_1 (2131363367) are different constants despite the similar names.
   */
  public static final @IdRes int divider;

  public static final @IdRes int divider1 = 2131363357;

  public static final @IdRes int dividerCustomerDetail = 2131363360;

  public static final @IdRes int dividerCustomerPhoto = 2131363361;

  public static final @IdRes int dividerDecCust = 2131363362;

  public static final @IdRes int dividerDecPos = 2131363363;

  public static final @IdRes int dividerIdentityProof = 2131363364;

  public static final @IdRes int dividerV = 2131363366;

  public static final @IdRes int divider_1 = 2131363367;

  public static final @IdRes int dkyc = 2131363371;

  public static final @IdRes int dndCb;

  public static final @IdRes int dndTv = 2131363374;

  /**
   * dobEt and dobTil are blank and are assigned 2131363376 and 2131363377 in the static block;
   * date_of_birth_et (2131363226) and date_of_birth_til (2131363227) are separate constants.
   */
  public static final @IdRes int dobEt;

  public static final @IdRes int dobTil;

  public static final @IdRes int documentType = 2131363384;

  public static final @IdRes int documentTypeEt;

  public static final @IdRes int documentTypeTL = 2131363386;

  /**
   * documentTypeTil (blank, 2131363387 from the static block) and documentTypeTL (constant
   * 2131363386) differ only in letter case; Java names are case-sensitive, so each spelling
   * reaches its own id. documentType (2131363384), documentTypeEt (2131363385) and document_type
   * (2131363388) are three more distinct values.
   */
  public static final @IdRes int documentTypeTil;

  public static final @IdRes int document_type = 2131363388;

  public static final @IdRes int doneBt;

  public static final @IdRes int doneTv = 2131363390;

  public static final @IdRes int dragAnticlockwise = 2131363398;

  public static final @IdRes int dragClockwise = 2131363399;

  public static final @IdRes int dragDown = 2131363400;

  public static final @IdRes int dragEnd = 2131363401;

  public static final @IdRes int dragLeft = 2131363402;

  public static final @IdRes int dragRight = 2131363403;

  public static final @IdRes int dragStart = 2131363404;

  public static final @IdRes int dragUp = 2131363405;

  public static final @IdRes int draw3x3 = 2131363406;

  public static final @IdRes int draw4x4 = 2131363407;

  public static final @IdRes int drawPhi = 2131363408;

  public static final @IdRes int dropdown_editable = 2131363410;

  public static final @IdRes int dropdown_menu = 2131363411;

  public static final @IdRes int dropdown_noneditable = 2131363412;

  public static final @IdRes int easeIn = 2131363430;

  public static final @IdRes int easeInOut = 2131363431;

  public static final @IdRes int easeOut = 2131363432;

  public static final @IdRes int east = 2131363433;

  public static final @IdRes int edBusinessType;

  public static final @IdRes int edGstin;

  public static final @IdRes int edOrganisation;

  public static final @IdRes int edOrganisationAddress;

  public static final @IdRes int edOtp = 2131363447;

  public static final @IdRes int edPinCode = 2131363449;

  public static final @IdRes int ed_field = 2131363455;

  public static final @IdRes int ed_primary_conn = 2131363457;

  public static final @IdRes int editBt;

  public static final @IdRes int editCustomerInfoTv;

  public static final @IdRes int edit_query = 2131363469;

  public static final @IdRes int edittext_dropdown_editable = 2131363470;

  public static final @IdRes int edittext_dropdown_noneditable = 2131363471;

  public static final @IdRes int ekyCustomerAuthView;

  public static final @IdRes int ekyc = 2131363475;

  public static final @IdRes int ekycCustomerConsentView;

  public static final @IdRes int ekycPosConsentView;

  public static final @IdRes int elastic = 2131363478;

  public static final @IdRes int emailAct;

  public static final @IdRes int emailTil;

  public static final @IdRes int email_container = 2131363486;

  public static final @IdRes int email_id_et = 2131363488;

  /**
   * email_id_til (2131363489) and email_id_et (2131363488) are constants, while emailTil and
   * emailAct are blank and receive 2131363485 and 2131363479 in the static block.
   */
  public static final @IdRes int email_id_til = 2131363489;

  public static final @IdRes int email_otp_view = 2131363490;

  public static final @IdRes int enable_container = 2131363491;

  public static final @IdRes int end = 2131363492;

  public static final @IdRes int endToStart = 2131363495;

  public static final @IdRes int end_padder = 2131363496;

  public static final @IdRes int enter_email_id = 2131363503;

  public static final @IdRes int enter_mobile_number = 2131363504;

  public static final @IdRes int enter_mobile_number_container = 2131363505;

  public static final @IdRes int enter_otp = 2131363506;

  public static final @IdRes int enter_otp_container = 2131363507;

  /**
   * error is blank and set to 2131363508 in the static block; tv_error (2131368575) and
   * textinput_error (2131367505) are separate constants with their own values.
   */
  public static final @IdRes int error;

  public static final @IdRes int etCafSearch = 2131363526;

  public static final @IdRes int etMobileNumber = 2131363550;

  public static final @IdRes int etPreviousCircle = 2131363586;

  public static final @IdRes int etPreviousOperatorName = 2131363587;

  public static final @IdRes int etUPCGeneratedDate = 2131363596;

  public static final @IdRes int etUPCcode = 2131363597;

  public static final @IdRes int et_alternate_relation = 2131363660;

  public static final @IdRes int et_dob_ekyc = 2131363734;

  public static final @IdRes int et_otp = 2131363907;

  public static final @IdRes int existConnectionEt;

  public static final @IdRes int existConnectionTil;

  public static final @IdRes int existing_count = 2131364040;

  public static final @IdRes int existing_count_airtel = 2131364041;

  public static final @IdRes int existing_count_bsnl = 2131364042;

  public static final @IdRes int existing_count_idea = 2131364043;

  public static final @IdRes int existing_count_jio = 2131364044;

  public static final @IdRes int existing_count_mtnl = 2131364045;

  public static final @IdRes int existing_count_vodafone = 2131364046;

  public static final @IdRes int expand_activities_button = 2131364050;

  public static final @IdRes int expanded = 2131364051;

  public static final @IdRes int expanded_menu = 2131364052;

  public static final @IdRes int expiryDateEt;

  public static final @IdRes int expiryDateTil;

  public static final @IdRes int exposureCorrection = 2131364060;

  public static final @IdRes int faceAuth = 2131364061;

  public static final @IdRes int faceCaptureLayout = 2131364062;

  public static final @IdRes int faceOverlay = 2131364063;

  public static final @IdRes int faceView = 2131364064;

  public static final @IdRes int face_cap_layout = 2131364065;

  public static final @IdRes int fade = 2131364066;

  public static final @IdRes int familyDetailsDeclarationCheckbox = 2131364069;

  public static final @IdRes int familyDetailsDeclarationTV = 2131364070;

  public static final @IdRes int familyDetailsRadioGroup = 2131364071;

  public static final @IdRes int familyDetailsWrapper = 2131364072;

  public static final @IdRes int familyIncomeEt;

  public static final @IdRes int familyIncomeTIET = 2131364074;

  public static final @IdRes int familyIncomeTIL = 2131364075;

  /**
   * familyIncomeTil is blank (2131364076 from the static block), while familyIncomeTIL above is a
   * constant (2131364075). The names differ only in case, and a switch label must use the TIL form
   * because the Til form is not a constant.
   */
  public static final @IdRes int familyIncomeTil;

  public static final @IdRes int familyMemberCon = 2131364077;

  public static final @IdRes int familyMemberNameTIET = 2131364078;

  public static final @IdRes int familyMemberNameTIL = 2131364080;

  public static final @IdRes int familyView;

  public static final @IdRes int fatherHusName;

  public static final @IdRes int father_name = 2131364087;

  /**
   * father_name_et (2131364089) is a constant; fatherHusName is blank and set to 2131364084 in the
   * static block.
   */
  public static final @IdRes int father_name_et = 2131364089;

  public static final @IdRes int father_name_til = 2131364090;

  public static final @IdRes int female = 2131364099;

  public static final @IdRes int fetch_details = 2131364102;

  public static final @IdRes int fill = 2131364104;

  public static final @IdRes int filled = 2131364107;

  public static final @IdRes int finger_cap_layout = 2131364119;

  public static final @IdRes int firstNameEt;

  public static final @IdRes int firstNameTil;

  public static final @IdRes int fitCenter = 2131364122;

  public static final @IdRes int fitEnd = 2131364123;

  public static final @IdRes int fitStart = 2131364124;

  public static final @IdRes int fitXY = 2131364126;

  public static final @IdRes int fixed = 2131364127;

  public static final @IdRes int fl;

  public static final @IdRes int fl_plugin_icon = 2131364134;

  public static final @IdRes int flashIcon = 2131364136;

  public static final @IdRes int flashIconButton = 2131364137;

  public static final @IdRes int flip = 2131364140;

  public static final @IdRes int floating = 2131364141;

  public static final @IdRes int fluorescent = 2131364142;

  public static final @IdRes int fnFntView;

  public static final @IdRes int fnfnt_container = 2131364144;

  public static final @IdRes int focusMarkerContainer = 2131364145;

  public static final @IdRes int focusMarkerFill = 2131364146;

  public static final @IdRes int forever = 2131364150;

  public static final @IdRes int form_container = 2131364179;

  public static final @IdRes int fragment_container_view_tag = 2131364194;

  public static final @IdRes int front = 2131364221;

  public static final @IdRes int frontPic;

  public static final @IdRes int front_image = 2131364223;

  public static final @IdRes int front_side_title = 2131364224;

  public static final @IdRes int frost = 2131364227;

  public static final @IdRes int full_name_et = 2131364228;

  public static final @IdRes int full_name_til = 2131364229;

  public static final @IdRes int fullscreen_header = 2131364230;

  public static final @IdRes int genEt = 2131364232;

  public static final @IdRes int genTil = 2131364233;

  public static final @IdRes int gender = 2131364234;

  public static final @IdRes int genderEt;

  public static final @IdRes int genderTil;

  /**
   * gender_et (2131364237), genderEt (2131364235 from the static block) and genEt (2131364232) are
   * three separate ids; the same holds for gender_til (2131364238), genderTil (2131364236) and
   * genTil (2131364233).
   */
  public static final @IdRes int gender_et = 2131364237;

  public static final @IdRes int gender_til = 2131364238;

  public static final @IdRes int ghost_view = 2131364240;

  public static final @IdRes int ghost_view_holder = 2131364241;

  public static final @IdRes int give_us_a_review_landmine_button = 2131364242;

  public static final @IdRes int give_us_a_review_landmine_main_layout = 2131364243;

  public static final @IdRes int give_us_a_review_landmine_text_1 = 2131364244;

  public static final @IdRes int give_us_a_review_landmine_text_2 = 2131364245;

  public static final @IdRes int glSurface = 2131364246;

  public static final @IdRes int gl_surface_view = 2131364247;

  public static final @IdRes int glide_custom_view_target_tag = 2131364248;

  public static final @IdRes int gone = 2131364249;

  public static final @IdRes int graduallyTextView = 2131364251;

  public static final @IdRes int graphicOverlay = 2131364256;

  public static final @IdRes int group_divider = 2131364266;

  public static final @IdRes int group_repush = 2131364275;

  public static final @IdRes int grpAddress;

  public static final @IdRes int grpDetectDevice = 2131364294;

  public static final @IdRes int grpDiscount;

  public static final @IdRes int grpResult = 2131364314;

  public static final @IdRes int grpdeviceInfo = 2131364321;

  public static final @IdRes int gstDetailsView;

  /**
   * gstEt and gstTil are blank (2131364324 and 2131364326 from the static block); edGstin is also
   * blank (2131363439), while tilGstin is a constant (2131367601).
   */
  public static final @IdRes int gstEt;

  public static final @IdRes int gstPic;

  public static final @IdRes int gstTil;

  public static final @IdRes int gstView;

  public static final @IdRes int guideline = 2131364334;

  public static final @IdRes int h263 = 2131364335;

  public static final @IdRes int h264 = 2131364336;

  public static final @IdRes int header = 2131364347;

  public static final @IdRes int headerInfo = 2131364349;

  public static final @IdRes int headerLabel;

  public static final @IdRes int headerLabelTv;

  public static final @IdRes int headerLocalTv;

  public static final @IdRes int headerNameTv;

  public static final @IdRes int headerSTDTv;

  public static final @IdRes int header_title = 2131364363;

  public static final @IdRes int headingFamilyDetails = 2131364364;

  public static final @IdRes int headingTv = 2131364365;

  public static final @IdRes int hnEt;

  public static final @IdRes int hnTil;

  public static final @IdRes int home = 2131364382;

  public static final @IdRes int homeAsUp = 2131364384;

  public static final @IdRes int home_container = 2131364398;

  public static final @IdRes int home_container_cocp = 2131364399;

  public static final @IdRes int home_number = 2131364401;

  public static final @IdRes int honorRequest = 2131364448;

  public static final @IdRes int horizontal = 2131364449;

  public static final @IdRes int horizontal_only = 2131364451;

  public static final @IdRes int house_name_et = 2131364455;

  public static final @IdRes int house_name_til = 2131364456;

  public static final @IdRes int house_no = 2131364457;

  public static final @IdRes int hsvDeedImageUpload;

  public static final @IdRes int hybrid = 2131364474;

  public static final @IdRes int icon = 2131364476;

  public static final @IdRes int icon_group = 2131364477;

  public static final @IdRes int icon_only = 2131364478;

  public static final @IdRes int ideaEt;

  public static final @IdRes int ideaTil;

  public static final @IdRes int identity_proof = 2131364487;

  public static final @IdRes int ifRoom = 2131364488;

  public static final @IdRes int ignore = 2131364490;

  public static final @IdRes int ignoreRequest = 2131364491;

  /**
   * image is blank and receives 2131364511 in the static block; imageView (2131364514) and
   * image_container (2131364522) are separate constants.
   */
  public static final @IdRes int image;

  public static final @IdRes int imageUploadLL;

  public static final @IdRes int imageView = 2131364514;

  public static final @IdRes int imageView_container = 2131364517;

  public static final @IdRes int image_container = 2131364522;

  public static final @IdRes int imgStatus = 2131364548;

  public static final @IdRes int imgThumb = 2131364549;

  public static final @IdRes int immediateStop = 2131364627;

  public static final @IdRes int incandescent = 2131364645;

  public static final @IdRes int included = 2131364656;

  public static final @IdRes int incomeDetailsLabelTv = 2131364657;

  public static final @IdRes int incomeDetailsView = 2131364658;

  public static final @IdRes int indicator;

  public static final @IdRes int individualIncomeEt;

  public static final @IdRes int individualIncomeTIET = 2131364670;

  public static final @IdRes int individualIncomeTIL = 2131364671;

  /**
   * individualIncomeTil is blank (2131364672) and individualIncomeTIL is a constant (2131364671);
   * as with the family income pair, only letter case tells them apart.
   */
  public static final @IdRes int individualIncomeTil;

  public static final @IdRes int info = 2131364675;

  public static final @IdRes int installationRb;

  public static final @IdRes int installationView;

  public static final @IdRes int invisible = 2131364885;

  public static final @IdRes int inward = 2131364888;

  public static final @IdRes int isOtherConnectionsTV = 2131364890;

  public static final @IdRes int is_confirmed = 2131364891;

  public static final @IdRes int is_same = 2131364892;

  public static final @IdRes int is_same_pod = 2131364893;

  public static final @IdRes int issueAuthorityEt;

  public static final @IdRes int issueAuthorityTil;

  public static final @IdRes int issueDateEt;

  public static final @IdRes int issueDateTil;

  public static final @IdRes int issuePlaceEt;

  public static final @IdRes int issuePlaceTil;

  public static final @IdRes int issuing_authority = 2131364902;

  public static final @IdRes int italic = 2131364903;

  public static final @IdRes int itemGroupPrimary = 2131364905;

  public static final @IdRes int itemGroupSecondary = 2131364906;

  public static final @IdRes int itemPrimaryConnection = 2131364907;

  public static final @IdRes int itemRadio = 2131364908;

  public static final @IdRes int item_filter_type = 2131364914;

  public static final @IdRes int item_touch_helper_previous_elevation = 2131364961;

  public static final @IdRes int ivAddConn = 2131364964;

  public static final @IdRes int ivEditConn = 2131364974;

  public static final @IdRes int iv_bmd_success = 2131365004;

  /**
   * close (2131362860), closeIv (blank, 2131362861), iv_close (2131365005) and iv_cross (blank,
   * 2131365010) are four separate ids.
   */
  public static final @IdRes int iv_close = 2131365005;

  public static final @IdRes int iv_cross;

  public static final @IdRes int iv_ekyc_plugin_bg = 2131365022;

  public static final @IdRes int iv_ekyc_plugin_selected = 2131365023;

  public static final @IdRes int iv_face_capture = 2131365024;

  public static final @IdRes int iv_face_capture_success = 2131365025;

  public static final @IdRes int iv_icon = 2131365033;

  public static final @IdRes int iv_show_hide_item = 2131365054;

  public static final @IdRes int iv_third_icon = 2131365058;

  public static final @IdRes int iv_thumb_icon = 2131365063;

  public static final @IdRes int iv_validate_number = 2131365069;

  public static final @IdRes int jioEt;

  public static final @IdRes int jioTil;

  public static final @IdRes int jumpToEnd = 2131365074;

  public static final @IdRes int jumpToStart = 2131365075;

  public static final @IdRes int key = 2131365076;

  public static final @IdRes int kycGroupView;

  public static final @IdRes int kycSelectionMode;

  public static final @IdRes int label1Tv = 2131365085;

  public static final @IdRes int label2Tv = 2131365087;

  public static final @IdRes int labelAd = 2131365089;

  public static final @IdRes int labelAdditionalImgTv;

  public static final @IdRes int labelAltNum = 2131365094;

  public static final @IdRes int labelBillInfo = 2131365096;

  public static final @IdRes int labelBillingAddressTv = 2131365098;

  public static final @IdRes int labelBoostersTv;

  public static final @IdRes int labelCompanyAdd;

  public static final @IdRes int labelCompanyAddressTv = 2131365104;

  public static final @IdRes int labelCompanyDetailsTv = 2131365105;

  public static final @IdRes int labelCustName = 2131365109;

  public static final @IdRes int labelCustomerConsent = 2131365110;

  public static final @IdRes int labelCustomerDetails;

  public static final @IdRes int labelCustomerInfo = 2131365112;

  public static final @IdRes int labelDescription = 2131365113;

  public static final @IdRes int labelExisting = 2131365118;

  public static final @IdRes int labelFatherHusName = 2131365120;

  public static final @IdRes int labelFeasibilityResult = 2131365121;

  public static final @IdRes int labelFnFntTv = 2131365123;

  public static final @IdRes int labelGSTImage;

  public static final @IdRes int labelGst = 2131365127;

  public static final @IdRes int labelHeader = 2131365128;

  public static final @IdRes int labelIdentityProof = 2131365129;

  public static final @IdRes int labelInstallationAddressTv = 2131365130;

  public static final @IdRes int labelLiveData;

  public static final @IdRes int labelLiveImage = 2131365132;

  public static final @IdRes int labelLocAdd;

  public static final @IdRes int labelLocalAddressTv = 2131365135;

  public static final @IdRes int labelMesh;

  public static final @IdRes int labelMobileNumber = 2131365137;

  public static final @IdRes int labelMonthlyRentalTv;

  public static final @IdRes int labelNEName = 2131365139;

  public static final @IdRes int labelNESpeed = 2131365140;

  public static final @IdRes int labelNetRentalTv;

  public static final @IdRes int labelOnlineDiscount = 2131365147;

  public static final @IdRes int labelOtpSent = 2131365150;

  public static final @IdRes int labelPayment = 2131365154;

  public static final @IdRes int labelPermAdd;

  public static final @IdRes int labelPlanDetails = 2131365160;

  public static final @IdRes int labelPlanTypeTv;

  public static final @IdRes int labelPoa;

  public static final @IdRes int labelPoi;

  public static final @IdRes int labelPosConsent = 2131365164;

  public static final @IdRes int labelPwd;

  public static final @IdRes int labelRSUName = 2131365168;

  public static final @IdRes int labelRefereeDetailsTv = 2131365170;

  public static final @IdRes int labelSelectedMobNumTv;

  public static final @IdRes int labelTOCDocData = 2131365179;

  public static final @IdRes int labelWaiverDisclaimer;

  public static final @IdRes int label_customer_declaration = 2131365187;

  public static final @IdRes int labeled = 2131365195;

  public static final @IdRes int lableCustomerLivePhoto = 2131365196;

  public static final @IdRes int lableDeclarationCustomer = 2131365197;

  public static final @IdRes int lableDeclarationPos = 2131365198;

  public static final @IdRes int landmark = 2131365200;

  public static final @IdRes int landmarkEt;

  public static final @IdRes int landmarkTil;

  /**
   * landmark_et (2131365205) differs both from landmarkEt (2131365201 from the static block) and
   * from landmark (2131365200).
   */
  public static final @IdRes int landmark_et = 2131365205;

  public static final @IdRes int landmark_til = 2131365206;

  public static final @IdRes int lapu_number = 2131365207;

  public static final @IdRes int lastNameEt;

  public static final @IdRes int lastNameTil;

  public static final @IdRes int lat_long = 2131365216;

  public static final @IdRes int layout = 2131365233;

  public static final @IdRes int layout_otp = 2131365254;

  public static final @IdRes int left = 2131365268;

  public static final @IdRes int leftToRight = 2131365269;

  public static final @IdRes int letterHead = 2131365274;

  public static final @IdRes int light = 2131365275;

  public static final @IdRes int line = 2131365280;

  public static final @IdRes int line1 = 2131365281;

  public static final @IdRes int line3 = 2131365283;

  public static final @IdRes int linear = 2131365294;

  public static final @IdRes int listMode = 2131365304;

  public static final @IdRes int list_item = 2131365311;

  public static final @IdRes int listview_background_shape = 2131365317;

  public static final @IdRes int livePhotoUploadView;

  public static final @IdRes int livePhotoView;

  public static final @IdRes int live_photo_view = 2131365320;

  public static final @IdRes int llAltNumber = 2131365321;

  public static final @IdRes int llCommonKycConsent;

  public static final @IdRes int llCompanyAdd;

  public static final @IdRes int llCustName = 2131365333;

  public static final @IdRes int llDnd;

  public static final @IdRes int llFatherName = 2131365339;

  public static final @IdRes int llLocalAdd;

  public static final @IdRes int llPermAdd;

  public static final @IdRes int ll_remove_dth_connection = 2131365526;

  public static final @IdRes int loader = 2131365576;

  public static final @IdRes int loader_layout = 2131365577;

  public static final @IdRes int localAddressTv;

  public static final @IdRes int localAddressView;

  public static final @IdRes int localTv;

  public static final @IdRes int local_address = 2131365603;

  public static final @IdRes int locality = 2131365604;

  public static final @IdRes int localityEt;

  public static final @IdRes int localityTil;

  /**
   * locality_et (2131365611) and locality_til (2131365612) are constants distinct from localityEt
   * (2131365605) and localityTil (2131365610), which the static block assigns.
   */
  public static final @IdRes int locality_et = 2131365611;

  public static final @IdRes int locality_til = 2131365612;

  public static final @IdRes int logoIv = 2131365618;

  public static final @IdRes int logsList;

  public static final @IdRes int lyt_thumb_plugin_view = 2131365647;

  public static final @IdRes int main_container = 2131365650;

  public static final @IdRes int male = 2131365654;

  public static final @IdRes int masked = 2131365657;

  public static final @IdRes int match_constraint = 2131365658;

  public static final @IdRes int match_parent = 2131365659;

  public static final @IdRes int material_clock_display = 2131365660;

  public static final @IdRes int material_clock_face = 2131365661;

  public static final @IdRes int material_clock_hand = 2131365662;

  public static final @IdRes int material_clock_period_am_button = 2131365663;

  public static final @IdRes int material_clock_period_pm_button = 2131365664;

  public static final @IdRes int material_clock_period_toggle = 2131365665;

  public static final @IdRes int material_hour_text_input = 2131365666;

  public static final @IdRes int material_hour_tv = 2131365667;

  public static final @IdRes int material_label = 2131365668;

  public static final @IdRes int material_minute_text_input = 2131365669;

  public static final @IdRes int material_minute_tv = 2131365670;

  public static final @IdRes int material_textinput_timepicker = 2131365671;

  public static final @IdRes int material_timepicker_cancel_button = 2131365672;

  public static final @IdRes int material_timepicker_container = 2131365673;

  public static final @IdRes int material_timepicker_edit_text = 2131365674;

  public static final @IdRes int material_timepicker_mode_button = 2131365675;

  public static final @IdRes int material_timepicker_ok_button = 2131365676;

  public static final @IdRes int material_timepicker_view = 2131365677;

  public static final @IdRes int material_value_index = 2131365678;

  public static final @IdRes int matrix = 2131365681;

  public static final @IdRes int media_actions = 2131365708;

  public static final @IdRes int meshAddOnDetail;

  public static final @IdRes int meshAddOnPrice;

  public static final @IdRes int meshSecurityDeposit;

  public static final @IdRes int meshSecurityDepositPrice;

  public static final @IdRes int message = 2131365720;

  public static final @IdRes int middle = 2131365730;

  public static final @IdRes int mini = 2131365731;

  public static final @IdRes int mnpView = 2131365734;

  /**
   * mobileNumber is blank and set to 2131365738 in the static block; mobileNumberTl (2131365741),
   * etMobileNumber (2131363550), tvMobileNumber (2131368087) and tv_mobile_number (2131368860) are
   * separate constants.
   */
  public static final @IdRes int mobileNumber;

  public static final @IdRes int mobileNumberTl = 2131365741;

  public static final @IdRes int modeHeader = 2131365748;

  public static final @IdRes int mode_selection = 2131365749;

  public static final @IdRes int mono = 2131365753;

  public static final @IdRes int month_grid = 2131365754;

  public static final @IdRes int month_navigation_bar = 2131365755;

  public static final @IdRes int month_navigation_fragment_toggle = 2131365756;

  public static final @IdRes int month_navigation_next = 2131365757;

  public static final @IdRes int month_navigation_previous = 2131365758;

  public static final @IdRes int month_title = 2131365761;

  public static final @IdRes int monthlyRentalTv;

  public static final @IdRes int motion_base = 2131365769;

  public static final @IdRes int mtnlEt;

  public static final @IdRes int mtnlTil;

  public static final @IdRes int mtrl_anchor_parent = 2131365774;

  public static final @IdRes int mtrl_calendar_day_selector_frame = 2131365775;

  public static final @IdRes int mtrl_calendar_days_of_week = 2131365776;

  public static final @IdRes int mtrl_calendar_frame = 2131365777;

  public static final @IdRes int mtrl_calendar_main_pane = 2131365778;

  public static final @IdRes int mtrl_calendar_months = 2131365779;

  public static final @IdRes int mtrl_calendar_selection_frame = 2131365780;

  public static final @IdRes int mtrl_calendar_text_input_frame = 2131365781;

  public static final @IdRes int mtrl_calendar_year_selector_frame = 2131365782;

  public static final @IdRes int mtrl_card_checked_layer_id = 2131365783;

  public static final @IdRes int mtrl_child_content_container = 2131365784;

  public static final @IdRes int mtrl_internal_children_alpha_tag = 2131365785;

  public static final @IdRes int mtrl_motion_snapshot_view = 2131365786;

  public static final @IdRes int mtrl_picker_fullscreen = 2131365787;

  public static final @IdRes int mtrl_picker_header = 2131365788;

  public static final @IdRes int mtrl_picker_header_selection_text = 2131365789;

  public static final @IdRes int mtrl_picker_header_title_and_selection = 2131365790;

  public static final @IdRes int mtrl_picker_header_toggle = 2131365791;

  public static final @IdRes int mtrl_picker_text_input_date = 2131365792;

  public static final @IdRes int mtrl_picker_text_input_range_end = 2131365793;

  public static final @IdRes int mtrl_picker_text_input_range_start = 2131365794;

  public static final @IdRes int mtrl_picker_title_text = 2131365795;

  public static final @IdRes int mtrl_view_tag_bottom_padding = 2131365796;

  public static final @IdRes int mtv_toolbar = 2131365797;

  public static final @IdRes int multiConnectionReasonEt;

  public static final @IdRes int multiConnectionReasonTil;

  public static final @IdRes int multiply = 2131365800;

  public static final @IdRes int nameEt;

  public static final @IdRes int nameTil;

  public static final @IdRes int nameTv;

  public static final @IdRes int nationalityEt;

  public static final @IdRes int nationalityTil;

  public static final @IdRes int navigation_bar_item_active_indicator_view = 2131365817;

  public static final @IdRes int navigation_bar_item_icon_container = 2131365818;

  public static final @IdRes int navigation_bar_item_icon_view = 2131365819;

  public static final @IdRes int navigation_bar_item_labels_group = 2131365820;

  public static final @IdRes int navigation_bar_item_large_label_view = 2131365821;

  public static final @IdRes int navigation_bar_item_small_label_view = 2131365822;

  public static final @IdRes int navigation_header_container = 2131365823;

  public static final @IdRes int negativeBt = 2131365826;

  public static final @IdRes int netRentalTv;

  public static final @IdRes int never = 2131365833;

  public static final @IdRes int neverCompleteToEnd = 2131365834;

  public static final @IdRes int neverCompleteToStart = 2131365835;

  public static final @IdRes int newfacelayout = 2131365844;

  /**
   * nextBt is blank (2131365846 from the static block); btn_next (2131362441) is a different
   * constant.
   */
  public static final @IdRes int nextBt;

  public static final @IdRes int noRb;

  public static final @IdRes int noState = 2131365857;

  public static final @IdRes int no_radioBtn = 2131365859;

  public static final @IdRes int nocBackPicExtra;

  public static final @IdRes int nocPicExtra;

  public static final @IdRes int none = 2131365865;

  public static final @IdRes int noneRb;

  public static final @IdRes int normal = 2131365867;

  public static final @IdRes int north = 2131365869;

  public static final @IdRes int note = 2131365870;

  public static final @IdRes int note1 = 2131365871;

  public static final @IdRes int note2 = 2131365872;

  public static final @IdRes int noteTv;

  public static final @IdRes int notification_background = 2131365876;

  public static final @IdRes int notification_main_column = 2131365877;

  public static final @IdRes int notification_main_column_container = 2131365878;

  public static final @IdRes int npitLetterImageView;

  public static final @IdRes int number = 2131365883;

  public static final @IdRes int numberEt;

  public static final @IdRes int numberTil;

  public static final @IdRes int number_details_header_tv = 2131365887;

  public static final @IdRes int number_details_layout = 2131365888;

  public static final @IdRes int off = 2131365891;

  public static final @IdRes int ok;

  public static final @IdRes int on = 2131365908;

  public static final @IdRes int onboarding_inprogress_layout = 2131365910;

  public static final @IdRes int operatorEt;

  public static final @IdRes int operatorTIET = 2131365916;

  public static final @IdRes int operatorTIL = 2131365917;

  /**
   * operatorTil is blank (2131365919) while operatorTIL is a constant (2131365917); only the case
   * of the last letters separates them.
   */
  public static final @IdRes int operatorTil;

  public static final @IdRes int otherConnectionsLabelTv;

  public static final @IdRes int otherConnectionsRg;

  public static final @IdRes int otp = 2131365942;

  public static final @IdRes int otpEt;

  public static final @IdRes int otpLabelTv = 2131365944;

  public static final @IdRes int otpTil;

  /**
   * otpTl (2131365946), otp_til (2131365949), til_otp (2131367745) and the blank otpTil
   * (2131365945 from the static block) are four different ids.
   */
  public static final @IdRes int otpTl = 2131365946;

  /**
   * otp_et (2131365948), et_otp (2131363907), edOtp (2131363447) and the blank otpEt (2131365943)
   * likewise hold four different values.
   */
  public static final @IdRes int otp_et = 2131365948;

  public static final @IdRes int otp_til = 2131365949;

  public static final @IdRes int outline = 2131365964;

  public static final @IdRes int outward = 2131365967;

  public static final @IdRes int overshoot = 2131365969;

  public static final @IdRes int p_mouse = 2131365970;

  public static final @IdRes int packed = 2131365971;

  public static final @IdRes int panCardEt;

  public static final @IdRes int panCardTil;

  public static final @IdRes int parallax = 2131365997;

  public static final @IdRes int parent = 2131365998;

  public static final @IdRes int parentNumEt;

  public static final @IdRes int parentNumTil;

  public static final @IdRes int parentPanel = 2131366006;

  public static final @IdRes int parentRelative = 2131366007;

  public static final @IdRes int parent_matrix = 2131366010;

  public static final @IdRes int password_toggle = 2131366019;

  public static final @IdRes int path = 2131366020;

  public static final @IdRes int pathRelative = 2131366021;

  public static final @IdRes int paymentModeEt;

  public static final @IdRes int paymentModeTil;

  public static final @IdRes int paymentModeView;

  public static final @IdRes int percent = 2131366075;

  public static final @IdRes int permanentAddTv;

  public static final @IdRes int permanent_address = 2131366082;

  public static final @IdRes int personal_details = 2131366083;

  public static final @IdRes int phoneNumberTIET = 2131366085;

  public static final @IdRes int phoneNumberTIL = 2131366087;

  public static final @IdRes int photoIv;

  public static final @IdRes int photoProgressbar;

  public static final @IdRes int picUploadLL = 2131366091;

  public static final @IdRes int picture = 2131366092;

  public static final @IdRes int pin = 2131366093;

  public static final @IdRes int pinCodeEt;

  public static final @IdRes int pinCodeTil;

  public static final @IdRes int pin_code = 2131366102;

  /**
   * pin_code_et (2131366103) is distinct from pinCodeEt (blank, 2131366095) and from edPinCode
   * (2131363449).
   */
  public static final @IdRes int pin_code_et = 2131366103;

  public static final @IdRes int pin_code_til = 2131366104;

  public static final @IdRes int planDescTv;

  public static final @IdRes int planRentalTv;

  public static final @IdRes int planTypeTv;

  public static final @IdRes int poaEt;

  public static final @IdRes int poaNumberEt;

  public static final @IdRes int poaNumberTil;

  public static final @IdRes int poaRb;

  public static final @IdRes int poaRefreeView;

  public static final @IdRes int poaTil;

  public static final @IdRes int poaView;

  /**
   * poa_view (2131366145) is a constant; poaView is blank and gets 2131366140 in the static block,
   * so the two are different ids.
   */
  public static final @IdRes int poa_view = 2131366145;

  public static final @IdRes int poePicExtra;

  public static final @IdRes int poiEt;

  public static final @IdRes int poiNumberEt;

  public static final @IdRes int poiNumberTil;

  public static final @IdRes int poiRefreeView;

  public static final @IdRes int poiTil;

  public static final @IdRes int poiView;

  /**
   * poi_view (2131366168) and poiView (blank, 2131366164) are likewise separate ids.
   */
  public static final @IdRes int poi_view = 2131366168;

  public static final @IdRes int posConsentCb;

  public static final @IdRes int posConsentTv;

  public static final @IdRes int posDeclarationContainer = 2131366173;

  public static final @IdRes int posImage = 2131366175;

  public static final @IdRes int posNotVerified = 2131366176;

  public static final @IdRes int posNumEt;

  public static final @IdRes int posNumTil;

  public static final @IdRes int posPic;

  public static final @IdRes int posView;

  public static final @IdRes int pos_code = 2131366184;

  public static final @IdRes int pos_decl = 2131366186;

  public static final @IdRes int pos_title = 2131366192;

  public static final @IdRes int position = 2131366193;

  public static final @IdRes int positiveBt = 2131366194;

  public static final @IdRes int postLayout = 2131366195;

  public static final @IdRes int prepaidNote = 2131366226;

  public static final @IdRes int preview = 2131366229;

  public static final @IdRes int primaryBt = 2131366237;

  public static final @IdRes int primaryNumConsentView;

  public static final @IdRes int proceedButton = 2131366245;

  public static final @IdRes int profession = 2131366254;

  public static final @IdRes int professionEt;

  public static final @IdRes int professionTil;

  public static final @IdRes int progressBar = 2131366259;

  public static final @IdRes int progressBar1 = 2131366260;

  public static final @IdRes int progressText;

  /**
   * progress_bar is blank (2131366265 from the static block) and sits between the constants
   * progressBar (2131366259) and progressbar (2131366272). The three spellings give three ids, and
   * only progress_bar cannot be a case label.
   */
  public static final @IdRes int progress_bar;

  public static final @IdRes int progress_circular = 2131366267;

  public static final @IdRes int progress_horizontal = 2131366269;

  public static final @IdRes int progressbar = 2131366272;

  public static final @IdRes int proofNumberEt = 2131366275;

  public static final @IdRes int proofNumberTil = 2131366276;

  public static final @IdRes int proofTypeEt = 2131366277;

  public static final @IdRes int proofTypeTil = 2131366278;

  public static final @IdRes int proof_expiry_date = 2131366279;

  public static final @IdRes int proof_image_back = 2131366280;

  public static final @IdRes int proof_image_front = 2131366281;

  public static final @IdRes int proof_image_number = 2131366282;

  public static final @IdRes int proof_image_number_container = 2131366283;

  public static final @IdRes int proof_image_type = 2131366284;

  public static final @IdRes int proof_image_type_container = 2131366285;

  public static final @IdRes int proof_issued_date = 2131366286;

  public static final @IdRes int proof_issued_location = 2131366287;

  public static final @IdRes int pv_otp = 2131366289;

  public static final @IdRes int pwdRg;

  public static final @IdRes int pwdView;

  public static final @IdRes int pwd_doc_type = 2131366292;

  public static final @IdRes int pwd_doc_type_container = 2131366293;

  public static final @IdRes int pwd_doc_type_et = 2131366294;

  public static final @IdRes int pwd_no = 2131366295;

  public static final @IdRes int pwd_proof_image_back = 2131366296;

  public static final @IdRes int pwd_proof_image_front = 2131366297;

  public static final @IdRes int pwd_view = 2131366298;

  public static final @IdRes int pwd_yes = 2131366299;

  public static final @IdRes int pws_proof_image_back = 2131366300;

  public static final @IdRes int quePwdTv = 2131366306;

  public static final @IdRes int queSameAsPOATv;

  public static final @IdRes int radio = 2131366310;

  public static final @IdRes int radioNo = 2131366328;

  public static final @IdRes int radioYes = 2131366329;

  public static final @IdRes int radio_group = 2131366338;

  public static final @IdRes int rbAddress = 2131366354;

  public static final @IdRes int rbCheckBox = 2131366355;

  public static final @IdRes int rbNo;

  public static final @IdRes int rbYes;

  public static final @IdRes int rb_create_lead = 2131366399;

  public static final @IdRes int rb_mnp = 2131366413;

  public static final @IdRes int rb_p2p = 2131366424;

  public static final @IdRes int rb_primary_conn = 2131366431;

  public static final @IdRes int rb_secondary_conn = 2131366436;

  public static final @IdRes int reasonForTakingMultipleConnectionsTIET = 2131366445;

  public static final @IdRes int reasonForTakingMultipleConnectionsTIL = 2131366446;

  public static final @IdRes int recreation_reasons = 2131366464;

  public static final @IdRes int rectangle = 2131366465;

  public static final @IdRes int rectangles = 2131366466;

  public static final @IdRes int refereePOA = 2131366491;

  public static final @IdRes int refereePOI = 2131366492;

  public static final @IdRes int refereeView;

  public static final @IdRes int referee_city = 2131366494;

  public static final @IdRes int referee_container = 2131366495;

  public static final @IdRes int referee_district = 2131366496;

  public static final @IdRes int referee_house_no = 2131366497;

  public static final @IdRes int referee_landmark = 2131366502;

  public static final @IdRes int referee_locality = 2131366503;

  public static final @IdRes int referee_mobile_number = 2131366504;

  public static final @IdRes int referee_mobile_number_1 = 2131366505;

  public static final @IdRes int referee_mobile_number_2 = 2131366506;

  public static final @IdRes int referee_name = 2131366507;

  public static final @IdRes int referee_pin_code = 2131366508;

  public static final @IdRes int referee_state = 2131366513;

  public static final @IdRes int referee_street_name = 2131366514;

  public static final @IdRes int reference_code = 2131366515;

  public static final @IdRes int reference_code_container = 2131366516;

  public static final @IdRes int register_device_vi = 2131366545;

  /**
   * reject is blank (2131366548 from the static block) while rejectBtn is a constant (2131366549),
   * the same split as between accept and acceptBtn.
   */
  public static final @IdRes int reject;

  public static final @IdRes int rejectBtn = 2131366549;

  public static final @IdRes int relationShipTIET = 2131366553;

  public static final @IdRes int relationShipTIL = 2131366554;

  public static final @IdRes int relationshipEt;

  public static final @IdRes int relationshipTil;

  public static final @IdRes int relativeEt;

  public static final @IdRes int relativeTil;

  public static final @IdRes int remarksTv = 2131366569;

  public static final @IdRes int removeMember = 2131366570;

  public static final @IdRes int resendOtp = 2131366582;

  public static final @IdRes int resendOtpTv;

  public static final @IdRes int retake;

  public static final @IdRes int returnHome = 2131366593;

  public static final @IdRes int reverify_sim = 2131366594;

  public static final @IdRes int reverseSawtooth = 2131366596;

  public static final @IdRes int rg_pwd = 2131366622;

  public static final @IdRes int right = 2131366626;

  public static final @IdRes int rightToLeft = 2131366627;

  public static final @IdRes int right_icon = 2131366628;

  public static final @IdRes int right_side = 2131366630;

  public static final @IdRes int rlLoaderBackground = 2131366640;

  public static final @IdRes int rl_pwd_document = 2131366715;

  public static final @IdRes int rounded = 2131366735;

  public static final @IdRes int row_index_key = 2131366737;

  public static final @IdRes int rvExistingConn = 2131366799;

  public static final @IdRes int rvInboxList = 2131366804;

  public static final @IdRes int rvSecondaryGrid = 2131366823;

  public static final @IdRes int rv_remove_dth = 2131366859;

  public static final @IdRes int salarySlip = 2131366865;

  /**
   * sameAsPoaRg is blank (2131366866 from the static block); sameAsPoaRgScroll (2131366867) and
   * same_as_poa_tv (2131366868) are constants.
   */
  public static final @IdRes int sameAsPoaRg;

  public static final @IdRes int sameAsPoaRgScroll = 2131366867;

  public static final @IdRes int same_as_poa_tv = 2131366868;

  public static final @IdRes int satellite = 2131366871;

  public static final @IdRes int save_non_transition_alpha = 2131366873;

  public static final @IdRes int save_overlay_view = 2131366874;

  public static final @IdRes int sawtooth = 2131366876;

  public static final @IdRes int scale = 2131366877;

  public static final @IdRes int scanQRView;

  public static final @IdRes int scanQRViewPoi;

  public static final @IdRes int screen = 2131366881;

  public static final @IdRes int scrollIndicatorDown = 2131366883;

  public static final @IdRes int scrollIndicatorUp = 2131366884;

  public static final @IdRes int scrollView = 2131366885;

  /**
   * scroll_view (2131366894) and scrollView (2131366885) are two constants with different values.
   */
  public static final @IdRes int scroll_view = 2131366894;

  public static final @IdRes int scrollable = 2131366896;

  public static final @IdRes int searchCafOrRtnEt;

  public static final @IdRes int searchView = 2131366907;

  public static final @IdRes int search_badge = 2131366909;

  public static final @IdRes int search_bar = 2131366910;

  public static final @IdRes int search_button = 2131366912;

  public static final @IdRes int search_close_btn = 2131366913;

  public static final @IdRes int search_edit_frame = 2131366918;

  public static final @IdRes int search_go_btn = 2131366919;

  public static final @IdRes int search_mag_icon = 2131366920;

  public static final @IdRes int search_plate = 2131366921;

  public static final @IdRes int search_src_text = 2131366922;

  public static final @IdRes int search_voice_btn = 2131366924;

  public static final @IdRes int secondaryBt = 2131366925;

  public static final @IdRes int select_country = 2131366939;

  public static final @IdRes int select_country_container = 2131366940;

  public static final @IdRes int select_dialog_listview = 2131366941;

  public static final @IdRes int select_language = 2131366942;

  public static final @IdRes int select_language_container = 2131366943;

  public static final @IdRes int select_nationality = 2131366944;

  public static final @IdRes int select_nationality_container = 2131366945;

  public static final @IdRes int select_type = 2131366950;

  public static final @IdRes int selected = 2131366951;

  public static final @IdRes int selectedMobNumPriceTv;

  public static final @IdRes int selectedMobNumTv;

  public static final @IdRes int selectionMode = 2131366958;

  public static final @IdRes int selection_type = 2131366959;

  public static final @IdRes int selection_type_header = 2131366960;

  public static final @IdRes int sendOtpBt;

  public static final @IdRes int sendParentOtpBt;

  public static final @IdRes int send_otp = 2131366969;

  public static final @IdRes int sepBillInfo = 2131366970;

  public static final @IdRes int sepBillInfo1 = 2131366971;

  public static final @IdRes int sepCustInfo = 2131366972;

  public static final @IdRes int sepV;

  /**
   * separator and sepV are blank (2131366975 and 2131366974 from the static block); v_separator
   * (2131369612) is a constant.
   */
  public static final @IdRes int separator;

  public static final @IdRes int sharedValueSet = 2131367053;

  public static final @IdRes int sharedValueUnset = 2131367054;

  public static final @IdRes int shortcut = 2131367057;

  public static final @IdRes int showCustom = 2131367058;

  public static final @IdRes int showHome = 2131367059;

  public static final @IdRes int showTitle = 2131367061;

  public static final @IdRes int showimage = 2131367063;

  public static final @IdRes int sim_no_et = 2131367074;

  public static final @IdRes int sim_no_til = 2131367075;

  public static final @IdRes int sim_scanner_btn = 2131367076;

  public static final @IdRes int sin = 2131367090;

  public static final @IdRes int skipped = 2131367093;

  public static final @IdRes int slide = 2131367094;

  public static final @IdRes int snackbar_action = 2131367103;

  public static final @IdRes int snackbar_text = 2131367104;

  public static final @IdRes int south = 2131367110;

  public static final @IdRes int space = 2131367129;

  public static final @IdRes int spacePoi = 2131367130;

  public static final @IdRes int spacer = 2131367134;

  public static final @IdRes int special_effects_controller_view_tag = 2131367135;

  public static final @IdRes int spirit_level = 2131367215;

  public static final @IdRes int spline = 2131367216;

  public static final @IdRes int split_action_bar = 2131367217;

  public static final @IdRes int spread = 2131367222;

  public static final @IdRes int spread_inside = 2131367223;

  public static final @IdRes int spring = 2131367224;

  public static final @IdRes int square = 2131367225;

  public static final @IdRes int src_atop = 2131367226;

  public static final @IdRes int src_in = 2131367227;

  public static final @IdRes int src_over = 2131367228;

  public static final @IdRes int standard = 2131367232;

  public static final @IdRes int start = 2131367233;

  public static final @IdRes int startHorizontal = 2131367236;

  public static final @IdRes int startRegistration = 2131367237;

  public static final @IdRes int startToEnd = 2131367238;

  public static final @IdRes int startVertical = 2131367239;

  public static final @IdRes int state = 2131367240;

  public static final @IdRes int stateEt;

  public static final @IdRes int stateTil;

  /**
   * state_et (2131367245) differs both from stateEt (2131367241 from the static block) and from
   * state (2131367240).
   */
  public static final @IdRes int state_et = 2131367245;

  public static final @IdRes int state_til = 2131367246;

  public static final @IdRes int staticLayout = 2131367248;

  public static final @IdRes int staticPostLayout = 2131367249;

  public static final @IdRes int status = 2131367250;

  public static final @IdRes int statusTv = 2131367257;

  public static final @IdRes int status_bar_latest_event_content = 2131367258;

  public static final @IdRes int status_container = 2131367259;

  public static final @IdRes int stdTv;

  public static final @IdRes int stereo = 2131367263;

  public static final @IdRes int stop = 2131367264;

  public static final @IdRes int streetEt;

  public static final @IdRes int streetTil;

  public static final @IdRes int street_name = 2131367272;

  /**
   * street_name_et (2131367273) is not the same id as streetEt, which the static block sets to
   * 2131367267.
   */
  public static final @IdRes int street_name_et = 2131367273;

  public static final @IdRes int street_name_til = 2131367274;

  public static final @IdRes int stretch = 2131367275;

  public static final @IdRes int sub_container = 2131367287;

  public static final @IdRes int submenuarrow = 2131367288;

  public static final @IdRes int submitBt;

  /**
   * submitButton (2131367291) is a constant, submitBt is blank (2131367290), and btn_submit
   * (2131362545) is a third value.
   */
  public static final @IdRes int submitButton = 2131367291;

  public static final @IdRes int submitOrderBt;

  public static final @IdRes int submit_area = 2131367293;

  public static final @IdRes int submit_form = 2131367294;

  public static final @IdRes int surface = 2131367302;

  public static final @IdRes int surface_view = 2131367303;

  public static final @IdRes int surface_view_root = 2131367304;

  public static final @IdRes int swipeRefresh = 2131367311;

  public static final @IdRes int tabMode = 2131367323;

  public static final @IdRes int tag_accessibility_actions = 2131367331;

  public static final @IdRes int tag_accessibility_clickable_spans = 2131367332;

  public static final @IdRes int tag_accessibility_heading = 2131367333;

  public static final @IdRes int tag_accessibility_pane_title = 2131367334;

  public static final @IdRes int tag_on_apply_window_listener = 2131367335;

  public static final @IdRes int tag_on_receive_content_listener = 2131367336;

  public static final @IdRes int tag_on_receive_content_mime_types = 2131367337;

  public static final @IdRes int tag_screen_reader_focusable = 2131367338;

  public static final @IdRes int tag_state_description = 2131367339;

  public static final @IdRes int tag_transition_group = 2131367340;

  public static final @IdRes int tag_unhandled_key_event_manager = 2131367341;

  public static final @IdRes int tag_unhandled_key_listeners = 2131367342;

  public static final @IdRes int tag_window_insets_animation_callback = 2131367343;

  public static final @IdRes int takePicture = 2131367344;

  public static final @IdRes int tap_to_scan = 2131367345;

  public static final @IdRes int tap_to_scan_face = 2131367346;

  public static final @IdRes int tap_to_scan_face_title = 2131367347;

  public static final @IdRes int tap_to_scan_layout = 2131367348;

  public static final @IdRes int tap_to_scan_title = 2131367349;

  public static final @IdRes int tariffRv;

  public static final @IdRes int terrain = 2131367366;

  public static final @IdRes int test_checkbox_android_button_tint = 2131367367;

  public static final @IdRes int test_checkbox_app_button_tint = 2131367368;

  public static final @IdRes int test_radiobutton_android_button_tint = 2131367369;

  public static final @IdRes int test_radiobutton_app_button_tint = 2131367370;

  public static final @IdRes int text = 2131367371;

  public static final @IdRes int text1 = 2131367372;

  public static final @IdRes int text2 = 2131367373;

  public static final @IdRes int textInputOTP = 2131367380;

  public static final @IdRes int textSpacerNoButtons = 2131367383;

  public static final @IdRes int textSpacerNoTitle = 2131367384;

  public static final @IdRes int textView = 2131367388;

  public static final @IdRes int text_input_end_icon = 2131367457;

  public static final @IdRes int text_input_error_icon = 2131367458;

  public static final @IdRes int text_input_start_icon = 2131367481;

  public static final @IdRes int textinput_counter = 2131367504;

  public static final @IdRes int textinput_error = 2131367505;

  public static final @IdRes int textinput_helper_text = 2131367506;

  public static final @IdRes int textinput_placeholder = 2131367507;

  public static final @IdRes int textinput_prefix_text = 2131367508;

  public static final @IdRes int textinput_suffix_text = 2131367510;

  public static final @IdRes int texture = 2131367511;

  public static final @IdRes int texture_view = 2131367512;

  public static final @IdRes int tilBusinessType = 2131367585;

  public static final @IdRes int tilCustomerNumber = 2131367590;

  public static final @IdRes int tilGstin = 2131367601;

  public static final @IdRes int tilMobileNumber = 2131367620;

  public static final @IdRes int tilOrganisation = 2131367639;

  public static final @IdRes int tilOrganisationAddress = 2131367640;

  public static final @IdRes int tilPinCode = 2131367655;

  public static final @IdRes int tilSearch = 2131367669;

  public static final @IdRes int til_otp = 2131367745;

  public static final @IdRes int time = 2131367776;

  public static final @IdRes int title = 2131367777;

  public static final @IdRes int titleConsent = 2131367780;

  public static final @IdRes int titleDividerNoCustom = 2131367781;

  public static final @IdRes int titleThumb = 2131367783;

  public static final @IdRes int titleTv = 2131367784;

  public static final @IdRes int title_poi_poa = 2131367788;

  public static final @IdRes int title_template = 2131367791;

  public static final @IdRes int tocCb;

  public static final @IdRes int tocDocuments;

  /**
   * toolbar is blank and set to 2131367817 in the static block, so "case ViewIds7.toolbar:" fails
   * to compile while an if-else comparison works. mtv_toolbar (2131365797) is a separate constant.
   */
  public static final @IdRes int toolbar;

  public static final @IdRes int top = 2131367822;

  public static final @IdRes int topLayout = 2131367825;

  public static final @IdRes int topPanel = 2131367826;

  public static final @IdRes int topText = 2131367827;

  public static final @IdRes int torch = 2131367830;

  public static final @IdRes int touch_outside = 2131367835;

  public static final @IdRes int transgender = 2131367869;

  public static final @IdRes int transition_current_scene = 2131367872;

  public static final @IdRes int transition_layout_save = 2131367873;

  public static final @IdRes int transition_position = 2131367874;

  public static final @IdRes int transition_scene_layoutid_cache = 2131367875;

  public static final @IdRes int transition_transform = 2131367876;

  public static final @IdRes int triangle = 2131367878;

  public static final @IdRes int tvAddressType = 2131367898;

  public static final @IdRes int tvAllocationNumberNumber = 2131367902;

  public static final @IdRes int tvCreatedDate = 2131367959;

  public static final @IdRes int tvCustomerName = 2131367962;

  public static final @IdRes int tvDescription = 2131367971;

  public static final @IdRes int tvDiscountAmt;

  public static final @IdRes int tvHeader = 2131368018;

  public static final @IdRes int tvIsCorrespondenceAddressSame;

  public static final @IdRes int tvKycMode = 2131368037;

  public static final @IdRes int tvMobileNumber = 2131368087;

  public static final @IdRes int tvNESpeed = 2131368091;

  public static final @IdRes int tvNeName = 2131368094;

  public static final @IdRes int tvPlanDetails = 2131368149;

  public static final @IdRes int tvPosPhoto = 2131368155;

  public static final @IdRes int tvProgressDesc = 2131368168;

  public static final @IdRes int tvRSUName = 2131368172;

  public static final @IdRes int tvRejectReason = 2131368179;

  public static final @IdRes int tvRejectReasonTitle = 2131368180;

  public static final @IdRes int tvStatus = 2131368215;

  /**
   * tvTitle is blank (2131368228 from the static block); tv_title (2131369219), titleTv
   * (2131367784) and title (2131367777) are three further constants.
   */
  public static final @IdRes int tvTitle;

  public static final @IdRes int tvTncText = 2131368230;

  public static final @IdRes int tvToolbarTitle = 2131368232;

  public static final @IdRes int tvUploadAuthorisedSignatoryDoc;

  public static final @IdRes int tvUploadNocDoc;

  public static final @IdRes int tv_addon_amount = 2131368319;

  public static final @IdRes int tv_caf_no = 2131368409;

  public static final @IdRes int tv_connection_total_cost = 2131368450;

  public static final @IdRes int tv_connection_type = 2131368451;

  public static final @IdRes int tv_consent = 2131368452;

  public static final @IdRes int tv_customer_name = 2131368476;

  public static final @IdRes int tv_desc = 2131368503;

  public static final @IdRes int tv_display_message;

  public static final @IdRes int tv_error = 2131368575;

  public static final @IdRes int tv_header = 2131368751;

  public static final @IdRes int tv_heading = 2131368754;

  public static final @IdRes int tv_label = 2131368824;

  public static final @IdRes int tv_label_addon = 2131368825;

  public static final @IdRes int tv_label_addon_connection = 2131368826;

  public static final @IdRes int tv_label_parent = 2131368829;

  public static final @IdRes int tv_label_parent_connection = 2131368830;

  public static final @IdRes int tv_mobile_number = 2131368860;

  public static final @IdRes int tv_name_addon = 2131368908;

  public static final @IdRes int tv_name_parent = 2131368909;

  public static final @IdRes int tv_or = 2131368996;

  public static final @IdRes int tv_otp_label = 2131369001;

  public static final @IdRes int tv_parent_amount = 2131369015;

  public static final @IdRes int tv_pdw = 2131369024;

  public static final @IdRes int tv_plugin_header = 2131369037;

  public static final @IdRes int tv_plugin_subheader = 2131369038;

  public static final @IdRes int tv_pwd_proof = 2131369056;

  public static final @IdRes int tv_report_issue = 2131369085;

  public static final @IdRes int tv_resend_otp = 2131369086;

  public static final @IdRes int tv_retailer_name = 2131369122;

  public static final @IdRes int tv_retailer_name_input = 2131369123;

  public static final @IdRes int tv_return_home = 2131369126;

  public static final @IdRes int tv_subheader = 2131369193;

  public static final @IdRes int tv_success_kyc;

  public static final @IdRes int tv_success_msg = 2131369199;

  public static final @IdRes int tv_text_desc = 2131369210;

  public static final @IdRes int tv_text_title = 2131369211;

  public static final @IdRes int tv_third_subheader = 2131369212;

  public static final @IdRes int tv_third_thumb_header = 2131369213;

  public static final @IdRes int tv_thumb_header = 2131369216;

  public static final @IdRes int tv_thumb_subheader = 2131369217;

  public static final @IdRes int tv_timer = 2131369218;

  public static final @IdRes int tv_title = 2131369219;

  public static final @IdRes int tv_toolbar_title = 2131369229;

  public static final @IdRes int tv_upc_code = 2131369255;

  public static final @IdRes int tv_view_logs = 2131369302;

  public static final @IdRes int tv_warning = 2131369312;

  public static final @IdRes int type_adder = 2131369567;

  public static final @IdRes int type_connection = 2131369568;

  public static final @IdRes int type_of_customer = 2131369569;

  public static final @IdRes int type_primary_connection = 2131369570;

  public static final @IdRes int uid_token = 2131369572;

  public static final @IdRes int uid_token_container = 2131369573;

  public static final @IdRes int unchecked = 2131369575;

  public static final @IdRes int uniform = 2131369576;

  public static final @IdRes int unlabeled = 2131369577;

  public static final @IdRes int up = 2131369579;

  public static final @IdRes int upc_code_image = 2131369581;

  public static final @IdRes int upc_code_photo_container = 2131369582;

  public static final @IdRes int uploadGstTv = 2131369591;

  public static final @IdRes int uploadLabelTv;

  public static final @IdRes int uploadLocalPoaTv;

  public static final @IdRes int uploadPoaTv;

  public static final @IdRes int uploadPoiTv;

  public static final @IdRes int upload_title = 2131369598;

  public static final @IdRes int upsAddOnDetail;

  public static final @IdRes int upsAddOnPrice;

  public static final @IdRes int useLogo = 2131369604;

  public static final @IdRes int v_divider = 2131369610;

  public static final @IdRes int v_separator = 2131369612;

  public static final @IdRes int value = 2131369617;

  public static final @IdRes int verificationDate;

  public static final @IdRes int verificationStatus;

  public static final @IdRes int verify = 2131369623;

  public static final @IdRes int verifyOtpBt;

  public static final @IdRes int verify_agent = 2131369626;

  public static final @IdRes int verify_msisdn_card_view = 2131369627;

  public static final @IdRes int verify_otp = 2131369628;

  public static final @IdRes int verify_pos_layout = 2131369629;

  public static final @IdRes int vertical = 2131369631;

  public static final @IdRes int vertical_only = 2131369634;

  public static final @IdRes int video = 2131369635;

  public static final @IdRes int viewLogs = 2131369652;

  public static final @IdRes int viewTariffDetailsTv;

  public static final @IdRes int view_offset_helper = 2131369670;

  public static final @IdRes int view_transition = 2131369677;

  public static final @IdRes int view_tree_lifecycle_owner = 2131369678;

  public static final @IdRes int view_tree_on_back_pressed_dispatcher_owner = 2131369679;

  public static final @IdRes int view_tree_saved_state_registry_owner = 2131369680;

  public static final @IdRes int view_tree_view_model_store_owner = 2131369681;

  public static final @IdRes int viewpager = 2131369683;

  public static final @IdRes int visaEt;

  public static final @IdRes int visaExpiryEt;

  public static final @IdRes int visaExpiryTil;

  public static final @IdRes int visaNumEt;

  public static final @IdRes int visaNumTil;

  public static final @IdRes int visaTil;

  public static final @IdRes int visa_expiry_date = 2131369697;

  public static final @IdRes int visa_image_back = 2131369698;

  public static final @IdRes int visa_image_front = 2131369699;

  /**
   * visa_number (2131369700) is a constant distinct from visaNumEt (blank, 2131369693);
   * visa_expiry_date (2131369697) likewise differs from visaExpiryEt (2131369690).
   */
  public static final @IdRes int visa_number = 2131369700;

  public static final @IdRes int visa_type = 2131369701;

  public static final @IdRes int visible = 2131369702;

  public static final @IdRes int visible_removing_fragment_view_tag = 2131369709;

  public static final @IdRes int vodaEt;

  public static final @IdRes int vodaTil;

  public static final @IdRes int watermark_pcode = 2131369718;

  public static final @IdRes int webView = 2131369719;

  public static final @IdRes int west = 2131369727;

  public static final @IdRes int whiteBtn = 2131369731;

  public static final @IdRes int white_bg;

  public static final @IdRes int wide = 2131369734;

  public static final @IdRes int withText = 2131369736;

  public static final @IdRes int withinBounds = 2131369737;

  public static final @IdRes int wrap = 2131369738;

  public static final @IdRes int wrap_content = 2131369739;

  public static final @IdRes int wrap_content_constrained = 2131369740;

  public static final @IdRes int x_left = 2131369743;

  public static final @IdRes int x_right = 2131369744;

  public static final @IdRes int yesRb;

  /**
   * yes_radioBtn (2131369755) is a constant; yesRb (2131369754), rbYes (2131366387), radioYes
   * (2131366329) and btnYes (2131362236) are other ids, and the first two of them are blank.
   */
  public static final @IdRes int yes_radioBtn = 2131369755;

  public static final @IdRes int zero_corner_chip = 2131369757;

  public static final @IdRes int zoom = 2131369758;

  static {
    // The static block runs once, during class initialization, and gives each blank final its only
    // value. The compiler requires every blank static final to be assigned exactly once here, so a
    // blank field added without an assignment, or assigned twice, fails to compile. These values
    // are read from this class at run time, so changing a number here reaches callers without
    // recompiling them, unlike the constants above.
    accept = 2131361839;
    addNewConnectionDetailsBt = 2131361923;
    addPic = 2131361929;
    additionalImgUploadView = 2131361946;
    additionalPic = 2131361947;
    additionalView = 2131361948;
    additionalViewDSL = 2131361949;
    airtelEt = 2131361979;
    airtelTil = 2131361981;
    altNum = 2131361992;
    altNumBusinessTil = 2131361994;
    altNumEt = 2131361995;
    altNumHomeEt = 2131361996;
    altNumHomeTil = 2131361997;
    altNumMobileTil = 2131361999;
    altNumTil = 2131362000;
    altNumTypeEt = 2131362001;
    altNumTypeTil = 2131362002;
    appVersionTv = 2131362031;
    authorisedSignatoryBackDoc = 2131362053;
    authorisedSignatoryDocPicExtra = 2131362054;
    backPic = 2131362072;
    billSummaryView = 2131362127;
    billTypeEt = 2131362128;
    billTypeTil = 2131362129;
    billingAddView = 2131362131;
    boosterDescTv = 2131362146;
    boosterRentalTv = 2131362147;
    boostersRv = 2131362149;
    bsnlEt = 2131362166;
    bsnlTil = 2131362167;
    btnSafoLink = 2131362223;
    cafNumber = 2131362607;
    careOfEt = 2131362699;
    careOfTil = 2131362700;
    cityEt = 2131362825;
    cityTil = 2131362828;
    ckcCb = 2131362832;
    ckcTv = 2131362833;
    closeIv = 2131362861;
    companyAddTv = 2131362886;
    companyDetailsView = 2131362889;
    companyNameEt = 2131362891;
    companyNameTil = 2131362892;
    companyProofEt = 2131362893;
    companyProofTil = 2131362894;
    configureEsim = 2131362898;
    connectionDetailsRv = 2131362905;
    container = 2131362931;
    contentNsv = 2131363034;
    correspondenceAddressBlock = 2131363068;
    countryEt = 2131363074;
    countryTil = 2131363075;
    custLocTypeEt = 2131363092;
    custLocTypeTil = 2131363093;
    custName = 2131363094;
    customerAddressBlock = 2131363106;
    customerAddressTv = 2131363107;
    customerConsentCb = 2131363110;
    customerConsentTv = 2131363111;
    customerConsentView = 2131363112;
    customerDetailsView = 2131363116;
    customerInfoView = 2131363118;
    customerMobileNumberEt = 2131363120;
    customerNameTV = 2131363127;
    customerPic = 2131363130;
    decCustCb = 2131363243;
    decPosCb = 2131363244;
    departmentEt = 2131363271;
    departmentTil = 2131363272;
    designationEt = 2131363285;
    designationTil = 2131363286;
    detailsCl = 2131363290;
    detailsTv = 2131363292;
    districtEt = 2131363341;
    districtTil = 2131363344;
    divider = 2131363356;
    dndCb = 2131363373;
    dobEt = 2131363376;
    dobTil = 2131363377;
    documentTypeEt = 2131363385;
    documentTypeTil = 2131363387;
    doneBt = 2131363389;
    edBusinessType = 2131363435;
    edGstin = 2131363439;
    edOrganisation = 2131363445;
    edOrganisationAddress = 2131363446;
    editBt = 2131363463;
    editCustomerInfoTv = 2131363464;
    ekyCustomerAuthView = 2131363474;
    ekycCustomerConsentView = 2131363476;
    ekycPosConsentView = 2131363477;
    emailAct = 2131363479;
    emailTil = 2131363485;
    error = 2131363508;
    existConnectionEt = 2131364025;
    existConnectionTil = 2131364026;
    expiryDateEt = 2131364056;
    expiryDateTil = 2131364057;
    familyIncomeEt = 2131364073;
    familyIncomeTil = 2131364076;
    familyView = 2131364082;
    fatherHusName = 2131364084;
    firstNameEt = 2131364120;
    firstNameTil = 2131364121;
    fl = 2131364128;
    fnFntView = 2131364143;
    frontPic = 2131364222;
    genderEt = 2131364235;
    genderTil = 2131364236;
    grpAddress = 2131364287;
    grpDiscount = 2131364296;
    gstDetailsView = 2131364323;
    gstEt = 2131364324;
    gstPic = 2131364325;
    gstTil = 2131364326;
    gstView = 2131364327;
    headerLabel = 2131364350;
    headerLabelTv = 2131364351;
    headerLocalTv = 2131364352;
    headerNameTv = 2131364353;
    headerSTDTv = 2131364356;
    hnEt = 2131364380;
    hnTil = 2131364381;
    hsvDeedImageUpload = 2131364473;
    ideaEt = 2131364483;
    ideaTil = 2131364484;
    image = 2131364511;
    imageUploadLL = 2131364512;
    indicator = 2131364661;
    individualIncomeEt = 2131364669;
    individualIncomeTil = 2131364672;
    installationRb = 2131364882;
    installationView = 2131364883;
    issueAuthorityEt = 2131364895;
    issueAuthorityTil = 2131364896;
    issueDateEt = 2131364897;
    issueDateTil = 2131364898;
    issuePlaceEt = 2131364899;
    issuePlaceTil = 2131364900;
    iv_cross = 2131365010;
    jioEt = 2131365070;
    jioTil = 2131365071;
    kycGroupView = 2131365077;
    kycSelectionMode = 2131365078;
    labelAdditionalImgTv = 2131365093;
    labelBoostersTv = 2131365099;
    labelCompanyAdd = 2131365103;
    labelCustomerDetails = 2131365111;
    labelGSTImage = 2131365124;
    labelLiveData = 2131365131;
    labelLocAdd = 2131365133;
    labelMesh = 2131365136;
    labelMonthlyRentalTv = 2131365138;
    labelNetRentalTv = 2131365144;
    labelPermAdd = 2131365158;
    labelPlanTypeTv = 2131365161;
    labelPoa = 2131365162;
    labelPoi = 2131365163;
    labelPwd = 2131365167;
    labelSelectedMobNumTv = 2131365175;
    labelWaiverDisclaimer = 2131365185;
    landmarkEt = 2131365201;
    landmarkTil = 2131365204;
    lastNameEt = 2131365208;
    lastNameTil = 2131365209;
    livePhotoUploadView = 2131365318;
    livePhotoView = 2131365319;
    llCommonKycConsent = 2131365329;
    llCompanyAdd = 2131365330;
    llDnd = 2131365336;
    llLocalAdd = 2131365355;
    llPermAdd = 2131365379;
    localAddressTv = 2131365600;
    localAddressView = 2131365601;
    localTv = 2131365602;
    localityEt = 2131365605;
    localityTil = 2131365610;
    logsList = 2131365619;
    meshAddOnDetail = 2131365713;
    meshAddOnPrice = 2131365714;
    meshSecurityDeposit = 2131365717;
    meshSecurityDepositPrice = 2131365718;
    mobileNumber = 2131365738;
    monthlyRentalTv = 2131365763;
    mtnlEt = 2131365772;
    mtnlTil = 2131365773;
    multiConnectionReasonEt = 2131365798;
    multiConnectionReasonTil = 2131365799;
    nameEt = 2131365806;
    nameTil = 2131365807;
    nameTv = 2131365808;
    nationalityEt = 2131365812;
    nationalityTil = 2131365813;
    netRentalTv = 2131365831;
    nextBt = 2131365846;
    noRb = 2131365855;
    nocBackPicExtra = 2131365861;
    nocPicExtra = 2131365862;
    noneRb = 2131365866;
    noteTv = 2131365875;
    npitLetterImageView = 2131365881;
    numberEt = 2131365884;
    numberTil = 2131365886;
    ok = 2131365903;
    operatorEt = 2131365915;
    operatorTil = 2131365919;
    otherConnectionsLabelTv = 2131365934;
    otherConnectionsRg = 2131365935;
    otpEt = 2131365943;
    otpTil = 2131365945;
    panCardEt = 2131365984;
    panCardTil = 2131365985;
    parentNumEt = 2131366003;
    parentNumTil = 2131366004;
    paymentModeEt = 2131366044;
    paymentModeTil = 2131366046;
    paymentModeView = 2131366048;
    permanentAddTv = 2131366081;
    photoIv = 2131366089;
    photoProgressbar = 2131366090;
    pinCodeEt = 2131366095;
    pinCodeTil = 2131366099;
    planDescTv = 2131366114;
    planRentalTv = 2131366123;
    planTypeTv = 2131366125;
    poaEt = 2131366130;
    poaNumberEt = 2131366133;
    poaNumberTil = 2131366134;
    poaRb = 2131366135;
    poaRefreeView = 2131366136;
    poaTil = 2131366137;
    poaView = 2131366140;
    poePicExtra = 2131366149;
    poiEt = 2131366154;
    poiNumberEt = 2131366156;
    poiNumberTil = 2131366157;
    poiRefreeView = 2131366158;
    poiTil = 2131366159;
    poiView = 2131366164;
    posConsentCb = 2131366170;
    posConsentTv = 2131366171;
    posNumEt = 2131366177;
    posNumTil = 2131366178;
    posPic = 2131366179;
    posView = 2131366182;
    primaryNumConsentView = 2131366238;
    professionEt = 2131366255;
    professionTil = 2131366257;
    progressText = 2131366264;
    progress_bar = 2131366265;
    pwdRg = 2131366290;
    pwdView = 2131366291;
    queSameAsPOATv = 2131366307;
    rbNo = 2131366372;
    rbYes = 2131366387;
    refereeView = 2131366493;
    reject = 2131366548;
    relationshipEt = 2131366556;
    relationshipTil = 2131366557;
    relativeEt = 2131366558;
    relativeTil = 2131366562;
    resendOtpTv = 2131366583;
    retake = 2131366589;
    sameAsPoaRg = 2131366866;
    scanQRView = 2131366879;
    scanQRViewPoi = 2131366880;
    searchCafOrRtnEt = 2131366903;
    selectedMobNumPriceTv = 2131366953;
    selectedMobNumTv = 2131366954;
    sendOtpBt = 2131366965;
    sendParentOtpBt = 2131366967;
    sepV = 2131366974;
    separator = 2131366975;
    stateEt = 2131367241;
    stateTil = 2131367244;
    stdTv = 2131367262;
    streetEt = 2131367267;
    streetTil = 2131367271;
    submitBt = 2131367290;
    submitOrderBt = 2131367292;
    tariffRv = 2131367350;
    tocCb = 2131367808;
    tocDocuments = 2131367809;
    toolbar = 2131367817;
    tvDiscountAmt = 2131367976;
    tvIsCorrespondenceAddressSame = 2131368031;
    tvTitle = 2131368228;
    tvUploadAuthorisedSignatoryDoc = 2131368253;
    tvUploadNocDoc = 2131368254;
    tv_display_message = 2131368552;
    tv_success_kyc = 2131369198;
    uploadLabelTv = 2131369592;
    uploadLocalPoaTv = 2131369593;
    uploadPoaTv = 2131369594;
    uploadPoiTv = 2131369595;
    upsAddOnDetail = 2131369599;
    upsAddOnPrice = 2131369600;
    verificationDate = 2131369621;
    verificationStatus = 2131369622;
    verifyOtpBt = 2131369625;
    viewTariffDetailsTv = 2131369655;
    visaEt = 2131369689;
    visaExpiryEt = 2131369690;
    visaExpiryTil = 2131369691;
    visaNumEt = 2131369693;
    visaNumTil = 2131369694;
    visaTil = 2131369696;
    vodaEt = 2131369710;
    vodaTil = 2131369711;
    white_bg = 2131369733;
    // Only blank fields may be assigned in this block: a final field that already has an
    // initializer in its declaration cannot be assigned again, so moving a name between the two
    // kinds means removing its declaration value and adding a line here, or the reverse.
    yesRb = 2131369754;
  }
}
