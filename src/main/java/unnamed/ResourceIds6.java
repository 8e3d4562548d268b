/*
 * Holds named int constants and nothing else, with no methods or instance state, so other code can
 * look values up by name. Values rise strictly in declaration order, with the static block's seven
 * fitting in place, so no two names share a value.
 */
package unnamed;

public final class ResourceIds6 {

	/**
	 * A field with a literal initializer is a compile-time constant, so the compiler copies its
	 * value into any class that reads it. After a value changes here, those classes must be
	 * recompiled to see it.
	 */
	public static final int action0 = 2131361885;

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
	 * Gaps, such as the skipped value between action_mode_close_button and action_text, carry no
	 * meaning in this class, since nothing here reads the values as a range.
	 */
	public static final int action_text = 2131361906;

	public static final int actions = 2131361907;

	public static final int activity_chooser_view_content = 2131361915;

	public static final int add = 2131361917;

	public static final int alertTitle = 2131361984;

	public static final int always = 2131362015;

	public static final int beginning = 2131362118;

	public static final int bottom = 2131362151;

	public static final int buttonPanel = 2131362587;

	public static final int cancel_action = 2131362630;

	public static final int center = 2131362747;

	public static final int checkbox = 2131362768;

	public static final int chronometer = 2131362819;

	public static final int circular = 2131362823;

	public static final int collapseActionView = 2131362875;

	public static final int contentPanel = 2131363036;

	public static final int custom = 2131363103;

	public static final int customPanel = 2131363104;

	public static final int decor_content_parent = 2131363252;

	public static final int default_activity_button = 2131363268;

	public static final int disableHome = 2131363326;

	public static final int edit_query = 2131363469;

	public static final int end = 2131363492;

	public static final int end_padder = 2131363496;

	public static final int expand_activities_button = 2131364050;

	public static final int expanded_menu = 2131364052;

	public static final int home = 2131364382;

	public static final int homeAsUp = 2131364384;

	public static final int horizontal = 2131364449;

	public static final int icon = 2131364476;

	public static final int icon_group = 2131364477;

	public static final int ifRoom = 2131364488;

	public static final int image = 2131364511;

	public static final int info = 2131364675;

	public static final int item_touch_helper_previous_elevation = 2131364961;

	public static final int line1 = 2131365281;

	public static final int line3 = 2131365283;

	public static final int listMode = 2131365304;

	public static final int list_item = 2131365311;

	public static final int main_content = 2131365651;

	/**
	 * From md_buttonDefaultNegative on, the md_ names take consecutive values. The run continues
	 * unbroken through the static block's fields and ends at md_titleFrame.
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

	/**
	 * md_styled_dialog_custom_view and the six md_styled_ fields after it are blank finals, each
	 * assigned exactly once in the static block. They are not compile-time constants, so readers
	 * load them at run time, and they cannot serve as switch case labels or annotation values.
	 */
	public static final int md_styled_dialog_custom_view;

	public static final int md_styled_dialog_description;

	public static final int md_styled_dialog_divider;

	public static final int md_styled_dialog_title;

	public static final int md_styled_header;

	public static final int md_styled_header_color;

	public static final int md_styled_header_pic;

	/**
	 * md_title follows directly on the static block's values. md_root is 2131365697, the seven
	 * md_styled_ fields take 2131365698 through 2131365704, and md_title is 2131365705.
	 */
	public static final int md_title = 2131365705;

	public static final int md_titleFrame = 2131365706;

	public static final int media_actions = 2131365708;

	public static final int middle = 2131365730;

	public static final int multiply = 2131365800;

	public static final int never = 2131365833;

	public static final int none = 2131365865;

	public static final int normal = 2131365867;

	public static final int notification_background = 2131365876;

	public static final int notification_main_column = 2131365877;

	public static final int notification_main_column_container = 2131365878;

	public static final int parentPanel = 2131366006;

	public static final int progress_circular = 2131366267;

	public static final int progress_horizontal = 2131366269;

	public static final int radio = 2131366310;

	public static final int right_icon = 2131366628;

	public static final int right_side = 2131366630;

	public static final int screen = 2131366881;

	public static final int scrollIndicatorDown = 2131366883;

	public static final int scrollIndicatorUp = 2131366884;

	/**
	 * scrollIndicatorDown, scrollIndicatorUp and scrollView run consecutively, as do the search_
	 * names from search_go_btn to search_src_text. No code here relies on such runs.
	 */
	public static final int scrollView = 2131366885;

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

	public static final int shortcut = 2131367057;

	public static final int showCustom = 2131367058;

	public static final int showHome = 2131367059;

	public static final int showTitle = 2131367061;

	public static final int spacer = 2131367134;

	public static final int split_action_bar = 2131367217;

	public static final int src_atop = 2131367226;

	public static final int src_in = 2131367227;

	public static final int src_over = 2131367228;

	public static final int start = 2131367233;

	public static final int status_bar_latest_event_content = 2131367258;

	public static final int submenuarrow = 2131367288;

	public static final int submit_area = 2131367293;

	public static final int tabMode = 2131367323;

	public static final int text = 2131367371;

	public static final int text2 = 2131367373;

	public static final int textSpacerNoButtons = 2131367383;

	public static final int textSpacerNoTitle = 2131367384;

	public static final int time = 2131367776;

	public static final int title = 2131367777;

	public static final int titleDividerNoCustom = 2131367781;

	public static final int title_template = 2131367791;

	public static final int top = 2131367822;

	public static final int topPanel = 2131367826;

	public static final int up = 2131369579;

	public static final int useLogo = 2131369604;

	public static final int withText = 2131369736;

	/**
	 * wrap_content carries the largest value here, which keeps the strict rise in declaration
	 * order to the end of the class.
	 */
	public static final int wrap_content = 2131369739;

	static {
		// Runs once when the class is initialized, before any other class can read these seven
		// fields. Each blank final must be assigned exactly once here, or the class does not
		// compile.
		md_styled_dialog_custom_view = 2131365698;
		md_styled_dialog_description = 2131365699;
		md_styled_dialog_divider = 2131365700;
		md_styled_dialog_title = 2131365701;
		md_styled_header = 2131365702;
		md_styled_header_color = 2131365703;
		md_styled_header_pic = 2131365704;
	}
}
