/*
 * Holds integer resource identifiers for theme and view attributes as public static final int
 * constants, one per attribute name, with no methods and no state beyond these values. Code
 * elsewhere reads a field by name and passes the number to whatever lookup expects an attribute
 * id. Every value is distinct, and the values rise in the order the fields are listed, with gaps
 * between some neighbours. All but one field are compile-time constants that are copied into the
 * classes that read them; colorPrimary alone is filled in by the static block and read at run
 * time.
 */
package unnamed;

/**
 * The class is final, so no subclass can add or shadow fields. No constructor is declared, so the
 * default public one exists, but an instance would carry nothing, and the fields are read through
 * the class name. The largest value here is 2130970013, which is under Integer.MAX_VALUE
 * (2147483647), so no value is negative.
 */
public final class  Attr2 {
    /**
     * Each field whose value is given in its declaration is a constant variable, so a class that
     * reads it embeds the number itself. After a value here changes, every class that reads it
     * must be recompiled, or it keeps the old number. Because the values are distinct, any of them
     * can serve as a case label in one switch without a duplicate-label error.
     */
    public static final int actionBarDivider = 2130968578;
    public static final int actionBarItemBackground = 2130968579;
    public static final int actionBarPopupTheme = 2130968580;
    public static final int actionBarSize = 2130968581;
    public static final int actionBarSplitStyle = 2130968582;
    public static final int actionBarStyle = 2130968583;
    public static final int actionBarTabBarStyle = 2130968584;
    public static final int actionBarTabStyle = 2130968585;
    public static final int actionBarTabTextStyle = 2130968586;
    public static final int actionBarTheme = 2130968587;
    public static final int actionBarWidgetTheme = 2130968588;
    public static final int actionButtonStyle = 2130968589;
    public static final int actionDropDownStyle = 2130968590;
    public static final int actionLayout = 2130968591;
    public static final int actionMenuTextAppearance = 2130968592;
    public static final int actionMenuTextColor = 2130968593;
    public static final int actionModeBackground = 2130968594;
    public static final int actionModeCloseButtonStyle = 2130968595;
    /**
     * The value 2130968596 is skipped between actionModeCloseButtonStyle and this field, so a
     * neighbour's id cannot be found by adding or subtracting one; look each field up by name.
     */
    public static final int actionModeCloseDrawable = 2130968597;
    public static final int actionModeCopyDrawable = 2130968598;
    public static final int actionModeCutDrawable = 2130968599;
    public static final int actionModeFindDrawable = 2130968600;
    public static final int actionModePasteDrawable = 2130968601;
    public static final int actionModePopupWindowStyle = 2130968602;
    public static final int actionModeSelectAllDrawable = 2130968603;
    public static final int actionModeShareDrawable = 2130968604;
    public static final int actionModeSplitBackground = 2130968605;
    public static final int actionModeStyle = 2130968606;
    /**
     * Another gap: 2130968607 is absent, so the ids from actionModeBackground onward are not one
     * contiguous block.
     */
    public static final int actionModeWebSearchDrawable = 2130968608;
    public static final int actionOverflowButtonStyle = 2130968609;
    public static final int actionOverflowMenuStyle = 2130968610;
    public static final int actionProviderClass = 2130968611;
    public static final int actionViewClass = 2130968613;
    public static final int activityChooserViewStyle = 2130968614;
    public static final int alertDialogButtonGroupStyle = 2130968615;
    public static final int alertDialogCenterButtons = 2130968616;
    public static final int alertDialogStyle = 2130968617;
    public static final int alertDialogTheme = 2130968618;
    /**
     * From here the gaps widen (2130968618 to 2130968621, then 2130968623, then 2130968635), so a
     * field's position in this list says nothing about the size of the step to the next value.
     */
    public static final int allowStacking = 2130968621;
    public static final int alpha = 2130968623;
    public static final int arrowHeadLength = 2130968635;
    public static final int arrowShaftLength = 2130968636;
    public static final int autoCompleteTextViewStyle = 2130968639;
    public static final int background = 2130968646;
    public static final int backgroundSplit = 2130968653;
    public static final int backgroundStacked = 2130968654;
    public static final int backgroundTint = 2130968655;
    public static final int backgroundTintMode = 2130968656;
    public static final int barLength = 2130968666;
    /**
     * The extra spaces before the semicolons on this line and the next two do not change the
     * values; these are still ordinary constant initializers.
     */
    public static final int borderlessButtonStyle = 2130968688 ;
    public static final int buttonBarButtonStyle = 2130968706 ;
    public static final int buttonBarNegativeButtonStyle = 2130968707 ;
    public static final int buttonBarNeutralButtonStyle = 2130968708;
    public static final int buttonBarPositiveButtonStyle = 2130968709;
    public static final int buttonBarStyle = 2130968710;
    public static final int buttonGravity = 2130968712;
    public static final int buttonPanelSideLayout = 2130968714;
    public static final int buttonStyle = 2130968716;
    public static final int buttonStyleSmall = 2130968717;
    public static final int buttonTint = 2130968718;
    public static final int buttonTintMode = 2130968719;
    /**
     * The jump from buttonTintMode (2130968719) to checkboxStyle (2130968795) is the largest so
     * far. A value placed between these two fields keeps the rising order only if it falls inside
     * that range and is not already taken.
     */
    public static final int checkboxStyle = 2130968795;
    public static final int checkedTextViewStyle = 2130968805;
    public static final int closeIcon = 2130968849;
    public static final int closeItemLayout = 2130968856;
    public static final int collapseContentDescription = 2130968857;
    public static final int collapseIcon = 2130968858;
    /**
     * The fields color through colorButtonNormal are consecutive (2130968868 to 2130968871), but
     * 2130968872 is skipped before colorControlActivated.
     */
    public static final int color = 2130968868;
    public static final int colorAccent = 2130968869;
    public static final int colorBackgroundFloating = 2130968870;
    public static final int colorButtonNormal = 2130968871;
    public static final int colorControlActivated = 2130968873;
    public static final int colorControlHighlight = 2130968874;
    public static final int colorControlNormal = 2130968875;
    /**
     * Declared without an initializer, so this is a blank final that the static block must assign
     * exactly once; the compiler rejects the class if that assignment is removed or duplicated.
     * Because it is not a constant variable, readers fetch it at run time, which first runs the
     * class initializer, and it cannot be used as a switch case label.
     */
    public static final int colorPrimary;
    public static final int colorPrimaryDark = 2130968895;
    public static final int colorSwitchThumbNormal = 2130968906;
    public static final int commitIcon = 2130968909;
    /**
     * The fields contentInsetEnd to contentInsetStartWithNavigation form the consecutive run
     * 2130968922 to 2130968927, six fields for six values.
     */
    public static final int contentInsetEnd = 2130968922;
    public static final int contentInsetEndWithActions = 2130968923;
    public static final int contentInsetLeft = 2130968924;
    public static final int contentInsetRight = 2130968925;
    public static final int contentInsetStart = 2130968926;
    public static final int contentInsetStartWithNavigation = 2130968927;
    public static final int controlBackground = 2130968937;
    /**
     * customNavigationLayout at 2130969012 is 75 above controlBackground (2130968937), so even
     * adjacent fields can be far apart in value.
     */
    public static final int customNavigationLayout = 2130969012;
    public static final int defaultQueryHint = 2130969022;
    public static final int dialogPreferredPadding = 2130969028;
    public static final int dialogTheme = 2130969029;
    public static final int displayOptions = 2130969030;
    public static final int divider = 2130969031;
    public static final int dividerHorizontal = 2130969036;
    public static final int dividerPadding = 2130969039;
    public static final int dividerVertical = 2130969042;
    public static final int drawableSize = 2130969051;
    public static final int drawerArrowStyle = 2130969056;
    public static final int dropDownListViewStyle = 2130969059;
    public static final int dropdownListPreferredItemHeight = 2130969060;
    public static final int editTextBackground = 2130969064;
    public static final int editTextColor = 2130969065;
    public static final int editTextStyle = 2130969066;
    public static final int elevation = 2130969067;
    public static final int expandActivityOverflowButtonDrawable = 2130969090;
    public static final int gapBetweenBars = 2130969174;
    public static final int goIcon = 2130969177;
    public static final int height = 2130969182;
    public static final int hideOnContentScroll = 2130969190;
    public static final int homeAsUpIndicator = 2130969198;
    public static final int homeLayout = 2130969199;
    public static final int icon = 2130969203;
    public static final int iconifiedByDefault = 2130969211;
    public static final int imageButtonStyle = 2130969216;
    public static final int indeterminateProgressStyle = 2130969225;
    public static final int initialActivityCount = 2130969232;
    public static final int isLightTheme = 2130969236;
    public static final int itemPadding = 2130969253;
    public static final int layout = 2130969291;
    public static final int layoutManager = 2130969294;
    /**
     * The list fields mostly step by one from 2130969399 to 2130969406.
     * listChoiceBackgroundIndicator stands apart at 2130969395, and 2130969407 is skipped before
     * listPreferredItemPaddingLeft.
     */
    public static final int listChoiceBackgroundIndicator = 2130969395;
    public static final int listDividerAlertDialog = 2130969399;
    public static final int listItemLayout = 2130969400;
    public static final int listLayout = 2130969401;
    public static final int listMenuViewStyle = 2130969402;
    public static final int listPopupWindowStyle = 2130969403;
    public static final int listPreferredItemHeight = 2130969404;
    public static final int listPreferredItemHeightLarge = 2130969405;
    public static final int listPreferredItemHeightSmall = 2130969406;
    public static final int listPreferredItemPaddingLeft = 2130969408;
    public static final int listPreferredItemPaddingRight = 2130969409;
    public static final int logo = 2130969412;
    public static final int logoDescription = 2130969414;
    public static final int maxButtonHeight = 2130969474;
    /**
     * The md_ fields occupy the unbroken run 2130969482 to 2130969510, one value per field in
     * listed order, so 29 consecutive ids belong to this prefix.
     */
    public static final int md_background_color = 2130969482;
    public static final int md_btn_negative_selector = 2130969483;
    public static final int md_btn_neutral_selector = 2130969484;
    public static final int md_btn_positive_selector = 2130969485;
    public static final int md_btn_ripple_color = 2130969486;
    public static final int md_btn_stacked_selector = 2130969487;
    public static final int md_btnstacked_gravity = 2130969488;
    public static final int md_buttons_gravity = 2130969489;
    public static final int md_content_color = 2130969490;
    public static final int md_content_gravity = 2130969491;
    public static final int md_dark_theme = 2130969492;
    public static final int md_divider = 2130969493;
    public static final int md_divider_color = 2130969494;
    public static final int md_icon = 2130969495;
    public static final int md_icon_limit_icon_to_default_size = 2130969496;
    public static final int md_icon_max_size = 2130969497;
    public static final int md_item_color = 2130969498;
    public static final int md_items_gravity = 2130969499;
    public static final int md_link_color = 2130969500;
    public static final int md_list_selector = 2130969501;
    public static final int md_medium_font = 2130969502;
    public static final int md_negative_color = 2130969503;
    public static final int md_neutral_color = 2130969504;
    public static final int md_positive_color = 2130969505;
    public static final int md_reduce_padding_no_title_no_buttons = 2130969506;
    public static final int md_regular_font = 2130969507;
    public static final int md_title_color = 2130969508;
    public static final int md_title_gravity = 2130969509;
    public static final int md_widget_color = 2130969510;
    /**
     * measureWithLargestChild takes 2130969511, the value directly after the md_ run, so that run
     * cannot grow upward without reusing a taken value.
     */
    public static final int measureWithLargestChild = 2130969511;
    /**
     * The five mpb_ fields are likewise consecutive, from 2130969555 to 2130969559.
     */
    public static final int mpb_progressStyle = 2130969555;
    public static final int mpb_setBothDrawables = 2130969556;
    public static final int mpb_showTrack = 2130969557;
    public static final int mpb_tintMode = 2130969558;
    public static final int mpb_useIntrinsicPadding = 2130969559;
    public static final int multiChoiceItemLayout = 2130969579;
    public static final int navigationContentDescription = 2130969581;
    public static final int navigationIcon = 2130969582;
    public static final int navigationMode = 2130969584;
    public static final int overlapAnchor = 2130969600;
    public static final int paddingBottomNoButtons = 2130969602;
    public static final int paddingEnd = 2130969604;
    public static final int paddingStart = 2130969607;
    public static final int paddingTopNoTitle = 2130969608;
    public static final int panelBackground = 2130969610;
    public static final int panelMenuListTheme = 2130969611;
    public static final int panelMenuListWidth = 2130969612;
    public static final int popupMenuStyle = 2130969634;
    public static final int popupTheme = 2130969635;
    public static final int popupWindowStyle = 2130969636;
    public static final int preserveIconSpacing = 2130969640;
    public static final int progressBarPadding = 2130969645;
    public static final int progressBarStyle = 2130969646;
    public static final int queryBackground = 2130969651;
    public static final int queryHint = 2130969652;
    public static final int radioButtonStyle = 2130969654;
    public static final int ratingBarStyle = 2130969656;
    public static final int ratingBarStyleIndicator = 2130969657;
    public static final int ratingBarStyleSmall = 2130969658;
    public static final int reverseLayout = 2130969668;
    public static final int searchHintIcon = 2130969680;
    public static final int searchIcon = 2130969681;
    public static final int searchViewStyle = 2130969682;
    public static final int seekBarStyle = 2130969685;
    public static final int selectableItemBackground = 2130969686;
    public static final int selectableItemBackgroundBorderless = 2130969687;
    public static final int showAsAction = 2130969719;
    public static final int showDividers = 2130969724;
    public static final int showText = 2130969728;
    public static final int showTitle = 2130969729;
    public static final int singleChoiceItemLayout = 2130969733;
    public static final int spanCount = 2130969741;
    public static final int spinBars = 2130969742;
    public static final int spinnerDropDownItemStyle = 2130969743;
    public static final int spinnerStyle = 2130969744;
    public static final int splitTrack = 2130969745;
    public static final int srcCompat = 2130969752;
    public static final int stackFromEnd = 2130969753;
    public static final int state_above_anchor = 2130969760;
    public static final int subMenuArrow = 2130969780;
    public static final int submitBackground = 2130969787;
    public static final int subtitle = 2130969788;
    public static final int subtitleTextAppearance = 2130969790;
    public static final int subtitleTextColor = 2130969791;
    public static final int subtitleTextStyle = 2130969792;
    public static final int suggestionRowLayout = 2130969797;
    public static final int switchMinWidth = 2130969798;
    public static final int switchPadding = 2130969799;
    public static final int switchStyle = 2130969800;
    public static final int switchTextAppearance = 2130969801;
    /**
     * textAllCaps (2130969835) and the textAppearance fields after it leave wide gaps (2130969858,
     * 2130969860, 2130969862), so even fields with a shared prefix are not adjacent ids.
     */
    public static final int textAllCaps = 2130969835;
    public static final int textAppearanceLargePopupMenu = 2130969858;
    public static final int textAppearanceListItem = 2130969860;
    public static final int textAppearanceListItemSmall = 2130969862;
    public static final int textAppearancePopupMenuHeader = 2130969864;
    public static final int textAppearanceSearchResultSubtitle = 2130969865;
    public static final int textAppearanceSearchResultTitle = 2130969866;
    public static final int textAppearanceSmallPopupMenu = 2130969867;
    public static final int textColorAlertDialogListItem = 2130969879;
    public static final int textColorSearchUrl = 2130969880;
    public static final int theme = 2130969902;
    public static final int thickness = 2130969904;
    public static final int thumbTextPadding = 2130969910;
    public static final int thumbTint = 2130969911;
    public static final int thumbTintMode = 2130969912;
    public static final int tickMark = 2130969917;
    public static final int tickMarkTint = 2130969918;
    public static final int tickMarkTintMode = 2130969919;
    public static final int title = 2130969923;
    /**
     * The fields titleMargin through titleMargins are consecutive, from 2130969928 to 2130969933,
     * while titleTextAppearance skips 2130969934.
     */
    public static final int titleMargin = 2130969928;
    public static final int titleMarginBottom = 2130969929;
    public static final int titleMarginEnd = 2130969930;
    public static final int titleMarginStart = 2130969931;
    public static final int titleMarginTop = 2130969932;
    public static final int titleMargins = 2130969933;
    public static final int titleTextAppearance = 2130969935;
    public static final int titleTextColor = 2130969936;
    public static final int titleTextStyle = 2130969937;
    public static final int toolbarNavigationButtonStyle = 2130969940;
    public static final int toolbarStyle = 2130969941;
    public static final int track = 2130969952;
    public static final int trackTint = 2130969959;
    public static final int trackTintMode = 2130969960;
    public static final int voiceIcon = 2130969996;
    /**
     * The window fields close the list with the consecutive run 2130970004 to 2130970013;
     * windowNoTitle holds the largest value in the class.
     */
    public static final int windowActionBar = 2130970004;
    public static final int windowActionBarOverlay = 2130970005;
    public static final int windowActionModeOverlay = 2130970006;
    public static final int windowFixedHeightMajor = 2130970007;
    public static final int windowFixedHeightMinor = 2130970008;
    public static final int windowFixedWidthMajor = 2130970009;
    public static final int windowFixedWidthMinor = 2130970010;
    public static final int windowMinWidthMajor = 2130970011;
    public static final int windowMinWidthMinor = 2130970012;
    public static final int windowNoTitle = 2130970013 ;

    static {
        // Assigns the blank final colorPrimary when Attr2 is initialized, which happens on the
        // first active use of the class, such as reading this field. The value 2130968893 falls
        // between colorControlNormal (2130968875) and colorPrimaryDark (2130968895), so this field
        // also keeps the rising order of the list.
        colorPrimary = 2130968893;
    }
}
