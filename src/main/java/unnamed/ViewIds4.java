/*
 * Defines named int constants with no methods and no instance state, so other code reads each
 * value as ViewIds4.NAME and compares it with ==. Most fields are compile-time constants with the
 * value on the declaration line. Twenty-seven are blank finals that get their values in the static
 * block at the end of the class. The two kinds behave differently for callers: the inline ones are
 * copied into the callers' compiled code, and the blank ones are read at run time after this class
 * is initialized. The declarations are not sorted by value, so neighbours in the file are often
 * not neighbours in value.
 */
package unnamed;

/**
 * Declared final, so no subclass can add or hide constants. Every member is static, and nothing
 * here creates or needs an instance.
 */
public final class ViewIds4 {
  /**
   * Like every field with an inline initializer, this is a constant variable: javac copies
   * 2131361804 into each class that reads it. Changing the number therefore needs those classes
   * recompiled, and reading it does not trigger initialization of this class.
   */
  public static final int NO_DEBUG = 2131361804;

  /**
   * SHOW_ALL, SHOW_PATH and SHOW_PROGRESS hold 2131361819, 2131361820 and 2131361821, one apart,
   * while NO_DEBUG above holds 2131361804. All four differ, so an == test tells them apart.
   */
  public static final int SHOW_ALL = 2131361819;

  public static final int SHOW_PATH = 2131361820;

  public static final int SHOW_PROGRESS = 2131361821;

  /**
   * ALT holds the smallest value in this class, 2131361792, even though four other constants are
   * declared before it.
   */
  public static final int ALT = 2131361792;

  public static final int BOTTOM_END = 2131361794;

  public static final int BOTTOM_START = 2131361795;

  public static final int CTRL = 2131361796;

  public static final int FUNCTION = 2131361800;

  /**
   * Id_const_layout (2131361801) sits between FUNCTION (2131361800) and META (2131361803). The
   * mixed-case name is used exactly as spelled here.
   */
  public static final int Id_const_layout = 2131361801;

  public static final int META = 2131361803;

  public static final int SHIFT = 2131361818;

  public static final int SYM = 2131361822;

  public static final int TOP_END = 2131361825;

  public static final int TOP_START = 2131361826;

  /**
   * boxTypeTv is declared among the upper-case names, but its value 2131362163 falls far outside
   * their 2131361792 to 2131361826 span. Declaration order here says nothing about value order.
   */
  public static final int boxTypeTv = 2131362163;

  /**
   * ghost_view and ghost_view_holder are adjacent in value (2131364240 and 2131364241), so either
   * differs from the other by exactly one.
   */
  public static final int ghost_view = 2131364240;

  public static final int ghost_view_holder = 2131364241;

  /**
   * The action_ names run from 2131361889 up to action_mode_close_button at 2131361904, each one
   * above the last. action_text then jumps to 2131361906, and no constant in this class holds
   * 2131361905.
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

  public static final int action_text = 2131361906;

  public static final int actions = 2131361907;

  public static final int adjust_height = 2131361967;

  public static final int adjust_width = 2131361968;

  public static final int alertTitle = 2131361984;

  public static final int aligned = 2131361985;

  public static final int allStates = 2131361987;

  public static final int animateToEnd = 2131362021;

  public static final int animateToStart = 2131362022;

  public static final int antiClockwise = 2131362025;

  public static final int anticipate = 2131362026;

  public static final int asConfigured = 2131362045;

  public static final int async = 2131362046;

  public static final int auto = 2131362058;

  public static final int autoComplete = 2131362059;

  public static final int autoCompleteToEnd = 2131362061;

  public static final int autoCompleteToStart = 2131362062;

  public static final int barrier = 2131362094;

  public static final int baseline = 2131362096;

  public static final int beginning = 2131362118;

  public static final int blocking = 2131362138;

  public static final int bottom = 2131362151;

  public static final int bounce = 2131362156;

  public static final int buttonPanel = 2131362587;

  public static final int carryVelocity = 2131362702;

  public static final int center = 2131362747;

  public static final int centerCrop = 2131362748;

  public static final int centerInside = 2131362749;

  public static final int center_vertical = 2131362751;

  public static final int chain = 2131362753;

  /**
   * chain and chain2 are consecutive, 2131362753 and 2131362754.
   */
  public static final int chain2 = 2131362754;

  public static final int checkbox = 2131362768;

  public static final int checked = 2131362801;

  /**
   * chip, chip1, chip2 and chip3 run 2131362804 to 2131362807, so chip plus n equals chipn for n
   * from 1 to 3. chip_group at 2131362815 is not part of that run.
   */
  public static final int chip = 2131362804;

  public static final int chip1 = 2131362805;

  public static final int chip2 = 2131362806;

  public static final int chip3 = 2131362807;

  public static final int chip_group = 2131362815;

  public static final int chronometer = 2131362819;

  public static final int clear_text = 2131362847;

  public static final int clockwise = 2131362859;

  public static final int collapseActionView = 2131362875;

  public static final int collapsed = 2131362876;

  public static final int compress = 2131362895;

  public static final int confirm_button = 2131362899;

  public static final int constraint = 2131362917;

  public static final int container = 2131362931;

  /**
   * content (2131363031) is immediately followed in value by contentCard (2131363032), which is
   * assigned in the static block further down.
   */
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

  public static final int date_picker_actions = 2131363229;

  public static final int date_time = 2131363232;

  public static final int decelerate = 2131363245;

  public static final int decelerateAndComplete = 2131363246;

  public static final int decor_content_parent = 2131363252;

  public static final int default_activity_button = 2131363268;

  public static final int deltaRelative = 2131363270;

  /**
   * The five design_ constants occupy 2131363279 through 2131363283 without a gap.
   */
  public static final int design_bottom_sheet = 2131363279;

  public static final int design_menu_item_action_area = 2131363280;

  public static final int design_menu_item_action_area_stub = 2131363281;

  public static final int design_menu_item_text = 2131363282;

  public static final int design_navigation_view = 2131363283;

  public static final int dialog_button = 2131363320;

  public static final int disjoint = 2131363339;

  /**
   * The eight drag constants fill 2131363398 through 2131363405 in the alphabetical order of their
   * names. dragAnticlockwise is the lowest and dragUp the highest.
   */
  public static final int dragAnticlockwise = 2131363398;

  public static final int dragClockwise = 2131363399;

  public static final int dragDown = 2131363400;

  public static final int dragEnd = 2131363401;

  public static final int dragLeft = 2131363402;

  public static final int dragRight = 2131363403;

  public static final int dragStart = 2131363404;

  public static final int dragUp = 2131363405;

  public static final int dropdown_menu = 2131363411;

  /**
   * easeIn, easeInOut, easeOut and east are consecutive (2131363430 to 2131363433), so value order
   * follows name order here too.
   */
  public static final int easeIn = 2131363430;

  public static final int easeInOut = 2131363431;

  public static final int easeOut = 2131363432;

  public static final int east = 2131363433;

  public static final int edit_query = 2131363469;

  public static final int elastic = 2131363478;

  public static final int end = 2131363492;

  public static final int endToStart = 2131363495;

  public static final int expand_activities_button = 2131364050;

  public static final int expanded = 2131364051;

  public static final int expanded_menu = 2131364052;

  public static final int fill = 2131364104;

  public static final int filled = 2131364107;

  /**
   * fitCenter, fitEnd and fitStart are 2131364122 to 2131364124. fitXY skips to 2131364126, and no
   * constant here holds 2131364125.
   */
  public static final int fitCenter = 2131364122;

  public static final int fitEnd = 2131364123;

  public static final int fitStart = 2131364124;

  public static final int fitXY = 2131364126;

  public static final int fixed = 2131364127;

  public static final int flip = 2131364140;

  public static final int floating = 2131364141;

  public static final int forever = 2131364150;

  /**
   * fragment_container_view_tag (2131364194) and glide_custom_view_target_tag (2131364248) are
   * ordinary int constants. The names are kept as they stand.
   */
  public static final int fragment_container_view_tag = 2131364194;

  public static final int glide_custom_view_target_tag = 2131364248;

  public static final int gone = 2131364249;

  public static final int group_divider = 2131364266;

  public static final int guideline = 2131364334;

  public static final int headingTv = 2131364365;

  public static final int home = 2131364382;

  public static final int homeAsUp = 2131364384;

  public static final int honorRequest = 2131364448;

  public static final int ignore = 2131364490;

  public static final int ignoreRequest = 2131364491;

  public static final int image = 2131364511;

  public static final int included = 2131364656;

  public static final int invisible = 2131364885;

  public static final int italic = 2131364903;

  public static final int item_touch_helper_previous_elevation = 2131364961;

  public static final int left = 2131365268;

  public static final int leftToRight = 2131365269;

  public static final int light = 2131365275;

  /**
   * line1 (2131365281) and line3 (2131365283) are two apart. line (2131365280), declared much
   * further down, is one below line1, and no constant here holds 2131365282.
   */
  public static final int line1 = 2131365281;

  public static final int line3 = 2131365283;

  public static final int listMode = 2131365304;

  public static final int list_item = 2131365311;

  public static final int listview_background_shape = 2131365317;

  /**
   * match_constraint and match_parent (2131365658 and 2131365659) are followed directly by the
   * material_ run. Together with masked (2131365657), they form an unbroken sequence.
   */
  public static final int match_constraint = 2131365658;

  public static final int match_parent = 2131365659;

  /**
   * The material_clock, material_hour, material_label and material_minute constants here cover
   * 2131365660 to 2131365670 with gaps at 663 to 665 and 671 to 677. The material_clock_period and
   * material_timepicker constants declared lower down fill exactly those gaps, so 2131365660
   * through 2131365678 are all taken.
   */
  public static final int material_clock_display = 2131365660;

  public static final int material_clock_face = 2131365661;

  public static final int material_clock_hand = 2131365662;

  public static final int material_hour_text_input = 2131365666;

  public static final int material_hour_tv = 2131365667;

  public static final int material_label = 2131365668;

  public static final int material_minute_text_input = 2131365669;

  public static final int material_minute_tv = 2131365670;

  public static final int material_value_index = 2131365678;

  public static final int middle = 2131365730;

  public static final int mini = 2131365731;

  /**
   * month_grid through month_navigation_previous are 2131365754 to 2131365758. month_title jumps
   * to 2131365761.
   */
  public static final int month_grid = 2131365754;

  public static final int month_navigation_bar = 2131365755;

  public static final int month_navigation_fragment_toggle = 2131365756;

  public static final int month_navigation_next = 2131365757;

  public static final int month_navigation_previous = 2131365758;

  public static final int month_title = 2131365761;

  public static final int motion_base = 2131365769;

  /**
   * The 23 mtrl_ constants from mtrl_anchor_parent to mtrl_view_tag_bottom_padding fill 2131365774
   * through 2131365796 one by one.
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

  public static final int multiply = 2131365800;

  /**
   * The six navigation_bar_item_ constants are 2131365817 to 2131365822.
   * navigation_header_container continues the run at 2131365823.
   */
  public static final int navigation_bar_item_active_indicator_view = 2131365817;

  public static final int navigation_bar_item_icon_container = 2131365818;

  public static final int navigation_bar_item_icon_view = 2131365819;

  public static final int navigation_bar_item_labels_group = 2131365820;

  public static final int navigation_bar_item_large_label_view = 2131365821;

  public static final int navigation_bar_item_small_label_view = 2131365822;

  public static final int navigation_header_container = 2131365823;

  public static final int netAmountTv = 2131365829;

  public static final int never = 2131365833;

  public static final int neverCompleteToEnd = 2131365834;

  public static final int neverCompleteToStart = 2131365835;

  public static final int noState = 2131365857;

  public static final int none = 2131365865;

  public static final int normal = 2131365867;

  public static final int north = 2131365869;

  /**
   * notification_background, notification_main_column and notification_main_column_container are
   * 2131365876, 2131365877 and 2131365878.
   */
  public static final int notification_background = 2131365876;

  public static final int notification_main_column = 2131365877;

  public static final int notification_main_column_container = 2131365878;

  public static final int off = 2131365891;

  public static final int on = 2131365908;

  public static final int orderSummaryRv = 2131365928;

  public static final int outline = 2131365964;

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

  public static final int position = 2131366193;

  public static final int postLayout = 2131366195;

  public static final int proceedBt = 2131366244;

  public static final int progress_bar = 2131366265;

  public static final int progress_circular = 2131366267;

  public static final int progress_horizontal = 2131366269;

  public static final int radio = 2131366310;

  public static final int rectangle = 2131366465;

  public static final int rectangles = 2131366466;

  public static final int reverseSawtooth = 2131366596;

  public static final int right = 2131366626;

  public static final int rightToLeft = 2131366627;

  public static final int right_icon = 2131366628;

  public static final int right_side = 2131366630;

  /**
   * row_index_key (2131366737) is declared before rounded (2131366735) though its value is higher.
   * Any list built in declaration order would not come out sorted by value.
   */
  public static final int row_index_key = 2131366737;

  public static final int rounded = 2131366735;

  public static final int sawtooth = 2131366876;

  public static final int scale = 2131366877;

  public static final int screen = 2131366881;

  public static final int scrollIndicatorDown = 2131366883;

  public static final int scrollIndicatorUp = 2131366884;

  public static final int scrollView = 2131366885;

  public static final int scrollable = 2131366896;

  /**
   * The search_ constants climb from 2131366909 to 2131366924 with gaps, for example none at
   * 2131366911 or 2131366923.
   */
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

  public static final int select_dialog_listview = 2131366941;

  public static final int selected = 2131366951;

  public static final int selection_type = 2131366959;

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

  /**
   * special_effects_controller_view_tag (2131367135) follows spacer (2131367134) by one.
   */
  public static final int special_effects_controller_view_tag = 2131367135;

  public static final int spline = 2131367216;

  public static final int split_action_bar = 2131367217;

  public static final int spread = 2131367222;

  public static final int spread_inside = 2131367223;

  public static final int spring = 2131367224;

  public static final int square = 2131367225;

  public static final int staticLayout = 2131367248;

  public static final int staticPostLayout = 2131367249;

  public static final int stop = 2131367264;

  public static final int stretch = 2131367275;

  public static final int submenuarrow = 2131367288;

  public static final int submit_area = 2131367293;

  public static final int tabMode = 2131367323;

  /**
   * The thirteen tag_ constants fill 2131367331 through 2131367343 in name order.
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

  /**
   * The four test_ constants are 2131367367 to 2131367370, and text continues directly at
   * 2131367371.
   */
  public static final int test_checkbox_android_button_tint = 2131367367;

  public static final int test_checkbox_app_button_tint = 2131367368;

  public static final int test_radiobutton_android_button_tint = 2131367369;

  public static final int test_radiobutton_app_button_tint = 2131367370;

  public static final int text = 2131367371;

  public static final int text2 = 2131367373;

  public static final int textSpacerNoButtons = 2131367383;

  public static final int textSpacerNoTitle = 2131367384;

  /**
   * text_input_end_icon and text_input_error_icon are adjacent (2131367457, 2131367458), but
   * text_input_start_icon jumps to 2131367481.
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

  public static final int time = 2131367776;

  public static final int title = 2131367777;

  public static final int titleDividerNoCustom = 2131367781;

  public static final int title_template = 2131367791;

  public static final int top = 2131367822;

  public static final int topPanel = 2131367826;

  public static final int touch_outside = 2131367835;

  /**
   * The five transition_ constants run 2131367872 to 2131367876.
   */
  public static final int transition_current_scene = 2131367872;

  public static final int transition_layout_save = 2131367873;

  public static final int transition_position = 2131367874;

  public static final int transition_scene_layoutid_cache = 2131367875;

  public static final int transition_transform = 2131367876;

  public static final int triangle = 2131367878;

  public static final int tvDescription = 2131367971;

  public static final int tvToolbarTitle = 2131368232;

  public static final int unchecked = 2131369575;

  public static final int uniform = 2131369576;

  public static final int unlabeled = 2131369577;

  public static final int up = 2131369579;

  public static final int useLogo = 2131369604;

  public static final int vertical_only = 2131369634;

  public static final int view_offset_helper = 2131369670;

  public static final int view_transition = 2131369677;

  /**
   * The four view_tree_ constants are 2131369678 to 2131369681, directly after view_transition at
   * 2131369677.
   */
  public static final int view_tree_lifecycle_owner = 2131369678;

  public static final int view_tree_on_back_pressed_dispatcher_owner = 2131369679;

  public static final int view_tree_saved_state_registry_owner = 2131369680;

  public static final int view_tree_view_model_store_owner = 2131369681;

  public static final int visible = 2131369702;

  public static final int visible_removing_fragment_view_tag = 2131369709;

  public static final int webView = 2131369719;

  public static final int west = 2131369727;

  public static final int wide = 2131369734;

  public static final int withText = 2131369736;

  public static final int withinBounds = 2131369737;

  public static final int wrap = 2131369738;

  /**
   * wrap, wrap_content and wrap_content_constrained are consecutive at 2131369738 to 2131369740.
   */
  public static final int wrap_content = 2131369739;

  public static final int wrap_content_constrained = 2131369740;

  public static final int x_left = 2131369743;

  public static final int x_right = 2131369744;

  /**
   * zero_corner_chip holds the largest value in the class, 2131369757.
   */
  public static final int zero_corner_chip = 2131369757;

  /**
   * accelerate is a blank final, set to 2131361838 in the static block. It is therefore not a
   * constant variable: callers read it at run time, the first such read initializes this class,
   * and it cannot appear as a case label in a switch, unlike the inline constants.
   */
  public static final int accelerate;

  /**
   * accessibility_action_clickable_span (2131361843) sits one below accessibility_custom_action_0
   * (2131361844).
   */
  public static final int accessibility_action_clickable_span = 2131361843;

  /**
   * The custom-action values rise in the text order of their names, not in numeric suffix order:
   * _0, _1, _10 to _19, _2, _20 to _29, _3, _30, _31, _4 to _9. Adding n to _0 therefore does not
   * give _n. For example, _0 plus 2 is 2131361846, which is _10, not _2.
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
   * _2 is 2131361856, eleven above _1 (2131361845), because _10 through _19 take the nine values
   * in between.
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
   * _3 is 2131361867, coming after _29 (2131361866). _30 and _31 then take 2131361868 and
   * 2131361869, before _4 at 2131361870.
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
   * _9 closes the run at 2131361875, which is _0 plus 31, because 32 names share 2131361844 to
   * 2131361875.
   */
  public static final int accessibility_custom_action_9 = 2131361875;

  /**
   * actionDown, actionDownUp and actionUp are 2131361886 to 2131361888.
   */
  public static final int actionDown = 2131361886;

  public static final int actionDownUp = 2131361887;

  public static final int actionUp = 2131361888;

  public static final int activity_chooser_view_content = 2131361915;

  public static final int add = 2131361917;

  /**
   * addressRv (2131361963) is declared before addressRb (2131361962). Sorted by value, addressRb,
   * addressRv and addressTv run 962, 963, 964.
   */
  public static final int addressRv = 2131361963;

  public static final int addressRb = 2131361962;

  public static final int addressTv = 2131361964;

  public static final int addNewConnectionDetailsBt = 2131361923;

  public static final int agent_name = 2131361977;

  public static final int always = 2131362015;

  public static final int arc = 2131362037;

  public static final int backIv = 2131362071;

  public static final int bestChoice = 2131362122;

  public static final int bgBlue = 2131362123;

  public static final int btnDismiss = 2131362198;

  /**
   * btnProceed, btnReload and btnSendUrl below are blank finals set in the static block to
   * 2131362214, 2131362218 and 2131362230. They are read at run time, not copied into callers.
   */
  public static final int btnProceed;

  public static final int btnReload;

  public static final int btnResendOtp = 2131362220;

  public static final int btnSendCode = 2131362227;

  public static final int btnSendUrl;

  public static final int btnSubmitOtp = 2131362234;

  public static final int btn_done = 2131362363;

  /**
   * btn_proceed (2131362479) and btnProceed (2131362214) have different values, so code that tests
   * for one will not match the other despite the similar names.
   */
  public static final int btn_proceed = 2131362479;

  public static final int caf_number = 2131362613;

  public static final int callMeasure = 2131362617;

  public static final int cancel_button = 2131362631;

  public static final int circle_center = 2131362821;

  /**
   * cityTil (2131362828) is declared before cityEt (2131362825) but holds the higher value.
   */
  public static final int cityTil = 2131362828;

  public static final int cityEt = 2131362825;

  public static final int closest = 2131362868;

  public static final int connectionLabel = 2131362906;

  /**
   * contentCard is a blank final assigned 2131363032 in the static block, one above content.
   */
  public static final int contentCard;

  public static final int containerCl = 2131362942;

  public static final int containerLl = 2131362960;

  public static final int cut = 2131363146;

  public static final int dark = 2131363203;

  public static final int descIv = 2131363275;

  public static final int descTv = 2131363276;

  public static final int descriptionTv = 2131363278;

  public static final int disableHome = 2131363326;

  public static final int districtEt = 2131363341;

  public static final int districtTil = 2131363344;

  public static final int divider1 = 2131363357;

  public static final int divider2 = 2131363358;

  public static final int doneTv = 2131363390;

  public static final int dropdown_editable = 2131363410;

  public static final int dropdown_noneditable = 2131363412;

  /**
   * edNumber is a blank final assigned 2131363444. edOtp follows in value three later, at
   * 2131363447.
   */
  public static final int edNumber;

  public static final int edOtp = 2131363447;

  public static final int edPinCode = 2131363449;

  public static final int ed_field = 2131363455;

  public static final int ed_primary_conn = 2131363457;

  public static final int edittext_dropdown_editable = 2131363470;

  public static final int edittext_dropdown_noneditable = 2131363471;

  public static final int errorMessage = 2131363509;

  /**
   * expireQrCode (2131364054) is declared before expireLabelType (2131364053). The blank
   * expireQrLayout gets 2131364055, which extends the run begun by expand_activities_button at
   * 2131364050 to six values.
   */
  public static final int expireQrCode = 2131364054;

  public static final int expireLabelType = 2131364053;

  public static final int expireQrLayout;

  public static final int fade = 2131364066;

  public static final int female = 2131364099;

  public static final int frost = 2131364227;

  public static final int fullscreen_header = 2131364230;

  public static final int genEt = 2131364232;

  public static final int genTil = 2131364233;

  /**
   * The four grp blank finals are assigned 2131364306, 2131364307, 2131364312 and 2131364313.
   * grpResult, inline at 2131364314, continues the last pair.
   */
  public static final int grpMainContent;

  public static final int grpMobileNumberLink;

  public static final int grpQRCodeLink;

  public static final int grpReceipt;

  public static final int grpResult = 2131364314;

  public static final int header_title = 2131364363;

  public static final int hnEt = 2131364380;

  public static final int hnTil = 2131364381;

  public static final int horizontal_only = 2131364451;

  public static final int icon = 2131364476;

  public static final int icon_group = 2131364477;

  public static final int icon_only = 2131364478;

  public static final int ifRoom = 2131364488;

  public static final int immediateStop = 2131364627;

  public static final int inward = 2131364888;

  public static final int itemGroupPrimary = 2131364905;

  public static final int itemGroupSecondary = 2131364906;

  public static final int itemPrimaryConnection = 2131364907;

  /**
   * itemRadio is a blank final assigned 2131364908, one above itemPrimaryConnection.
   * itemGroupPrimary through itemRadio span 2131364905 to 2131364908.
   */
  public static final int itemRadio;

  public static final int ivAddConn = 2131364964;

  public static final int ivEditConn = 2131364974;

  /**
   * ivQrCode is a blank final assigned 2131364990, between ivEditConn (2131364974) and iv_close
   * (2131365005).
   */
  public static final int ivQrCode;

  public static final int iv_close = 2131365005;

  public static final int iv_icon = 2131365033;

  public static final int iv_show_hide_item = 2131365054;

  public static final int iv_validate_number = 2131365069;

  public static final int jumpToEnd = 2131365074;

  public static final int jumpToStart = 2131365075;

  public static final int label1Tv = 2131365085;

  public static final int label2Tv = 2131365087;

  public static final int labelEnterMobileNumber = 2131365117;

  public static final int labelExisting = 2131365118;

  /**
   * labelExpireTimer is a blank final assigned 2131365119, between labelExisting (2131365118) and
   * labelFeasibilityResult (2131365121).
   */
  public static final int labelExpireTimer;

  public static final int labelFeasibilityResult = 2131365121;

  public static final int labelInstallationAddressTv = 2131365130;

  public static final int labelNEName = 2131365139;

  public static final int labelNESpeed = 2131365140;

  public static final int labelNetPayable = 2131365142;

  public static final int labelOtpSent = 2131365150;

  /**
   * labelPaymentOptions (2131365155, static block), labelPaymentReceived (2131365156, inline) and
   * labelPaymentSuccessful (2131365157, static block) are consecutive. They mix the two kinds of
   * initialization, so only the middle one may be used as a switch case label.
   */
  public static final int labelPaymentOptions;

  public static final int labelPaymentReceived = 2131365156;

  public static final int labelPaymentSuccessful;

  public static final int labelRSUName = 2131365168;

  public static final int labelReceipt = 2131365169;

  /**
   * labelType is a blank final assigned 2131365182.
   */
  public static final int labelType;

  public static final int labeled = 2131365195;

  public static final int landmarkEt = 2131365201;

  public static final int landmarkTil = 2131365204;

  public static final int lat_long = 2131365216;

  public static final int layout = 2131365233;

  public static final int layout_otp = 2131365254;

  public static final int line = 2131365280;

  public static final int linear = 2131365294;

  public static final int ll_remove_dth_connection = 2131365526;

  public static final int localityEt = 2131365605;

  public static final int localityTil = 2131365610;

  public static final int logoIv = 2131365618;

  /**
   * matrix (2131365681) is declared before male (2131365654) but is 27 higher. The file is not
   * ordered by value here either.
   */
  public static final int matrix = 2131365681;

  public static final int male = 2131365654;

  public static final int masked = 2131365657;

  /**
   * The three material_clock_period_ constants, 2131365663 to 2131365665, sit exactly between
   * material_clock_hand and material_hour_text_input declared far above.
   */
  public static final int material_clock_period_am_button = 2131365663;

  public static final int material_clock_period_pm_button = 2131365664;

  public static final int material_clock_period_toggle = 2131365665;

  /**
   * The material_timepicker constants take 2131365671 to 2131365677, filling the gap up to
   * material_value_index at 2131365678.
   */
  public static final int material_textinput_timepicker = 2131365671;

  public static final int material_timepicker_cancel_button = 2131365672;

  public static final int material_timepicker_container = 2131365673;

  public static final int material_timepicker_edit_text = 2131365674;

  public static final int material_timepicker_mode_button = 2131365675;

  public static final int material_timepicker_ok_button = 2131365676;

  public static final int material_timepicker_view = 2131365677;

  public static final int message = 2131365720;

  public static final int negativeBt = 2131365826;

  public static final int note1 = 2131365871;

  public static final int note2 = 2131365872;

  public static final int number = 2131365883;

  public static final int outward = 2131365967;

  public static final int pin = 2131366093;

  public static final int pinCodeEt = 2131366095;

  public static final int pinCodeTil = 2131366099;

  /**
   * planType is a blank final assigned 2131366124.
   */
  public static final int planType;

  public static final int positiveBt = 2131366194;

  public static final int prepaidNote = 2131366226;

  public static final int primaryBt = 2131366237;

  public static final int progressbar = 2131366272;

  public static final int pv_otp = 2131366289;

  /**
   * qrLayout is a blank final assigned 2131366301. qrScanCard is inline at 2131366303.
   */
  public static final int qrLayout;

  public static final int qrScanCard = 2131366303;

  public static final int rbAddress = 2131366354;

  public static final int rbCheckBox = 2131366355;

  public static final int rb_create_lead = 2131366399;

  public static final int rb_mnp = 2131366413;

  public static final int rb_p2p = 2131366424;

  public static final int rb_primary_conn = 2131366431;

  public static final int rb_secondary_conn = 2131366436;

  /**
   * retryLabel is a blank final assigned 2131366592, four below reverseSawtooth.
   */
  public static final int retryLabel;

  public static final int rvExistingConn = 2131366799;

  /**
   * rvOptions and rvPaymentReceipt are blank finals assigned 2131366813 and 2131366817.
   * rvSecondaryGrid is inline at 2131366823.
   */
  public static final int rvOptions;

  public static final int rvPaymentReceipt;

  public static final int rvSecondaryGrid = 2131366823;

  public static final int rv_remove_dth = 2131366859;

  public static final int save_non_transition_alpha = 2131366873;

  public static final int save_overlay_view = 2131366874;

  public static final int secondaryBt = 2131366925;

  public static final int sharedValueSet = 2131367053;

  public static final int sharedValueUnset = 2131367054;

  public static final int src_atop = 2131367226;

  public static final int src_in = 2131367227;

  public static final int src_over = 2131367228;

  public static final int standard = 2131367232;

  public static final int start = 2131367233;

  public static final int startHorizontal = 2131367236;

  public static final int startToEnd = 2131367238;

  public static final int startVertical = 2131367239;

  public static final int stateEt = 2131367241;

  public static final int stateTil = 2131367244;

  public static final int streetEt = 2131367267;

  public static final int streetTil = 2131367271;

  public static final int textInputOTP = 2131367380;

  public static final int tilMobileNumber = 2131367620;

  public static final int tilPinCode = 2131367655;

  public static final int toolbar = 2131367817;

  public static final int transgender = 2131367869;

  /**
   * tilNumber is a blank final assigned 2131367636, which lies between tilMobileNumber
   * (2131367620) and tilPinCode (2131367655) although it is declared after transgender.
   */
  public static final int tilNumber;

  public static final int tvAddressType = 2131367898;

  /**
   * closeIv (2131362861) is declared near the end, but its value falls between clockwise
   * (2131362859) and closest (2131362868).
   */
  public static final int closeIv = 2131362861;

  public static final int info = 2131364675;

  /**
   * tvAmt, tvCardId and tvCardIdValue are blank finals assigned 2131367904, 2131367930 and
   * 2131367931 in the static block.
   */
  public static final int tvAmt;

  public static final int tvCardId;

  public static final int tvCardIdValue;

  public static final int tvNESpeed = 2131368091;

  public static final int tvNeName = 2131368094;

  /**
   * tvNetPayable is a blank final assigned 2131368096, after tvNESpeed (2131368091) and tvNeName
   * (2131368094).
   */
  public static final int tvNetPayable;

  public static final int tvRSUName = 2131368172;

  public static final int tv_addon_amount = 2131368319;

  public static final int tv_connection_total_cost = 2131368450;

  public static final int tv_connection_type = 2131368451;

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
   * watermark_pcode (2131369718) is one below webView (2131369719) declared far above.
   */
  public static final int watermark_pcode = 2131369718;

  static {
    // Runs once, when this class is first initialized, and gives each blank final its only value.
    // javac rejects the class if any blank final is left unassigned or assigned twice. Reading any
    // inline constant does not start initialization, so these values are set only when something
    // reads a blank final or otherwise initializes the class.
    accelerate = 2131361838;
    btnProceed = 2131362214;
    btnReload = 2131362218;
    btnSendUrl = 2131362230;
    contentCard = 2131363032;
    edNumber = 2131363444;
    expireQrLayout = 2131364055;
    grpMainContent = 2131364306;
    grpMobileNumberLink = 2131364307;
    grpQRCodeLink = 2131364312;
    grpReceipt = 2131364313;
    itemRadio = 2131364908;
    ivQrCode = 2131364990;
    labelExpireTimer = 2131365119;
    labelPaymentOptions = 2131365155;
    labelPaymentSuccessful = 2131365157;
    labelType = 2131365182;
    planType = 2131366124;
    qrLayout = 2131366301;
    retryLabel = 2131366592;
    rvOptions = 2131366813;
    rvPaymentReceipt = 2131366817;
    tilNumber = 2131367636;
    tvAmt = 2131367904;
    tvCardId = 2131367930;
    tvCardIdValue = 2131367931;
    // tvNetPayable is the last blank final assigned. Adding a new blank final needs both its
    // declaration and an assignment in this block.
    tvNetPayable = 2131368096;
  }
}
