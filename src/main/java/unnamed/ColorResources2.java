/*
 * Holds 709 named int constants and no logic: there are no methods, no instance fields and no
 * static initializer block. Each field is a compile-time constant whose value rises strictly from
 * the first declaration to the last, from 2131099664 up to 2131100704, so no two fields share a
 * number. The names are declared in character-code order (uppercase before underscore, underscore
 * before lowercase), and that order is also the order of the values. Any field added later keeps
 * both orders intact only if its number falls strictly between the values of its alphabetical
 * neighbours.
 */
package unnamed;

/**
 * The class is final, so it cannot be subclassed. It declares no constructor, so Java supplies a
 * public no-argument one, but an instance would carry no state because every member is static.
 * Each field is a constant variable, so the compiler copies its literal value into every class
 * that reads it. If a number here changes and a reading class is not recompiled, that class keeps
 * the old value. Because all values differ, any group of these fields can serve as case labels in
 * one switch statement without a duplicate-label error.
 */
public final class ColorResources2 {
    public static final int abc_background_cache_hint_selector_material_dark = 2131099664;
    public static final int abc_background_cache_hint_selector_material_light = 2131099665;
    public static final int abc_btn_colored_borderless_text_material = 2131099666;
    public static final int abc_btn_colored_text_material = 2131099667;
    public static final int abc_color_highlight_material = 2131099668;
    public static final int abc_decor_view_status_guard = 2131099669;
    public static final int abc_decor_view_status_guard_light = 2131099670;
    /**
     * The dark and light variants of each name here are adjacent and one apart. For example, the
     * dark hint field holds 2131099671 and the light one holds 2131099672. The same pairing, with
     * the dark variant first, holds for every name in this run that ends in dark and light.
     */
    public static final int abc_hint_foreground_material_dark = 2131099671;
    public static final int abc_hint_foreground_material_light = 2131099672;
    public static final int abc_primary_text_disable_only_material_dark = 2131099673;
    public static final int abc_primary_text_disable_only_material_light = 2131099674;
    public static final int abc_primary_text_material_dark = 2131099675;
    public static final int abc_primary_text_material_light = 2131099676;
    /**
     * These four fields share the prefix abc_search_url_text and hold 2131099677 through
     * 2131099680 in a row. The bare name sorts first because a shorter prefix comes before any
     * longer name that extends it.
     */
    public static final int abc_search_url_text = 2131099677;
    public static final int abc_search_url_text_normal = 2131099678;
    public static final int abc_search_url_text_pressed = 2131099679;
    public static final int abc_search_url_text_selected = 2131099680;
    public static final int abc_secondary_text_material_dark = 2131099681;
    public static final int abc_secondary_text_material_light = 2131099682;
    /**
     * The six abc_tint_ fields take 2131099683 through 2131099688. Their order follows the text
     * after the prefix (btn, default, edittext, seek, spinner, switch), not any meaning of those
     * words.
     */
    public static final int abc_tint_btn_checkable = 2131099683;
    public static final int abc_tint_default = 2131099684;
    public static final int abc_tint_edittext = 2131099685;
    public static final int abc_tint_seek_thumb = 2131099686;
    public static final int abc_tint_spinner = 2131099687;
    public static final int abc_tint_switch_track = 2131099688;
    public static final int accent_material_dark = 2131099689;
    public static final int accent_material_light = 2131099690;
    /**
     * The sequence jumps here from 2131099690 to 2131099696. No field in this class holds any of
     * the five numbers 2131099691 through 2131099695.
     */
    public static final int androidx_core_ripple_material_light = 2131099696;
    public static final int androidx_core_secondary_text_default_material_light = 2131099697;
    /**
     * backgroundColor sorts before the background_ names because 'C' (code 67) is lower than '_'
     * (code 95). Its value 2131099706 is nine above the previous field's 2131099697, so eight
     * numbers in between belong to no field here.
     */
    public static final int backgroundColor = 2131099706;
    /**
     * This is a separate field from backgroundColor, one above it at 2131099707. Mistyping one
     * name for the other still compiles and yields the neighbouring number.
     */
    public static final int backgroundColorNew = 2131099707;
    public static final int background_floating_material_dark = 2131099708;
    public static final int background_floating_material_light = 2131099709;
    /**
     * The value skips from 2131099709 to 2131099711, so 2131099710 is unused by this class. The
     * dark/light pairing that held for the floating variants resumes here at the new values.
     */
    public static final int background_material_dark = 2131099711;
    public static final int background_material_light = 2131099712;
    /**
     * The three bg_ fields start at 2131099716, four above the previous 2131099712. The two
     * bg_btn_ fields that follow are contiguous at 2131099717 and 2131099718.
     */
    public static final int bg_all = 2131099716;
    public static final int bg_btn_blue_main = 2131099717;
    public static final int bg_btn_blue_main_pressed = 2131099718;
    /**
     * The black fields are not contiguous: black is 2131099727, black_15 is 2131099729 and
     * black_60 is 2131099732. So a suffix cannot be reached by adding a fixed step to the base
     * field.
     */
    public static final int black = 2131099727;
    public static final int black_15 = 2131099729;
    public static final int black_60 = 2131099732;
    /**
     * The blue names with a camel-case suffix (Color, ProgressColor, TextColor) come first at
     * 2131099737 through 2131099739. They precede blue_normal at 2131099741 because uppercase
     * letters sort below '_'.
     */
    public static final int blueColor = 2131099737;
    public static final int blueProgressColor = 2131099738;
    public static final int blueTextColor = 2131099739;
    public static final int blue_normal = 2131099741;
    public static final int blue_pressed = 2131099742;
    public static final int blue_secondary = 2131099743;
    public static final int blue_xlabs = 2131099744;
    /**
     * The four bmd_ fields are contiguous, 2131099745 through 2131099748. Their internal order
     * follows the suffix text: blue, grey, red, separator.
     */
    public static final int bmd_blue = 2131099745;
    public static final int bmd_grey = 2131099746;
    public static final int bmd_red = 2131099747;
    public static final int bmd_separator = 2131099748;
    /**
     * These six bright_foreground_ fields hold 2131099751 through 2131099756 with no gaps. Each
     * disabled, inverse and plain variant lists dark before light.
     */
    public static final int bright_foreground_disabled_material_dark = 2131099751;
    public static final int bright_foreground_disabled_material_light = 2131099752;
    public static final int bright_foreground_inverse_material_dark = 2131099753;
    public static final int bright_foreground_inverse_material_light = 2131099754;
    public static final int bright_foreground_material_dark = 2131099755;
    public static final int bright_foreground_material_light = 2131099756;
    /**
     * The two btn-prefixed fields sit at 2131099758 and 2131099759. They sort ahead of the button_
     * pair because 'n' is lower than 'u' at the fourth character.
     */
    public static final int btnLoppingColor = 2131099758;
    public static final int btnRedColor = 2131099759;
    /**
     * Here the sequence steps up by 8, from 2131099759 to 2131099767. The two button_material
     * fields then sit one apart.
     */
    public static final int button_material_dark = 2131099767;
    public static final int button_material_light = 2131099768;
    /**
     * card_background and card_detailing are 2131099771 and 2131099772. The card_shadow pair that
     * follows starts two higher, at 2131099774, leaving 2131099773 to no field here.
     */
    public static final int card_background = 2131099771;
    public static final int card_detailing = 2131099772;
    public static final int card_shadow_1 = 2131099774;
    public static final int card_shadow_2 = 2131099775;
    /**
     * The names starting with cardview sort after card_shadow because '_' is lower than 'v'. These
     * four fields and the checkbox field below form a contiguous run, 2131099776 through
     * 2131099780.
     */
    public static final int cardview_dark_background = 2131099776;
    public static final int cardview_light_background = 2131099777;
    public static final int cardview_shadow_end_color = 2131099778;
    public static final int cardview_shadow_start_color = 2131099779;
    public static final int checkbox_themeable_attribute_color = 2131099780;
    /**
     * Between this field at 2131099782 and the next at 2131099799 the value rises by 17, one of
     * the larger jumps in the class. Sixteen numbers go unused here.
     */
    public static final int colorAccentMitra = 2131099782;
    public static final int colorPrimaryDarkMitra = 2131099799;
    public static final int colorPrimaryMitra = 2131099800;
    /**
     * colorSecondary at 2131099802 precedes the color_ names, again because an uppercase letter
     * sorts below '_'.
     */
    public static final int colorSecondary = 2131099802;
    /**
     * The hex-like text after color_ is part of each identifier only. The values follow the
     * class-wide rising sequence and do not equal that text, as color_027bfc holding 2131099808
     * shows.
     */
    public static final int color_027bfc = 2131099808;
    public static final int color_333333 = 2131099810;
    public static final int color_393939 = 2131099812;
    /**
     * Java identifiers are case-sensitive, so color_545D7B (2131099814) and color_545d7b
     * (2131099815) are two separate fields. Writing one when the other was meant compiles without
     * warning and yields a number one away.
     */
    public static final int color_545D7B = 2131099814;
    public static final int color_545d7b = 2131099815;
    public static final int color_79819b = 2131099819;
    /**
     * color_B6B8B8 sits between color_79819b and color_cdcdcd because the uppercase B (66) falls
     * between the digit 7 (55) and the lowercase c (99) in character codes.
     */
    public static final int color_B6B8B8 = 2131099821;
    public static final int color_cdcdcd = 2131099827;
    public static final int color_f8f8f8 = 2131099832;
    public static final int color_ff003e = 2131099834;
    /**
     * These eleven fields, through common_google_signin_btn_tint, run contiguously from 2131099843
     * to 2131099853: 2131099853 − 2131099843 = 10. The five dark variants precede the five light
     * variants, and tint follows both because "text" sorts before "tint".
     */
    public static final int common_google_signin_btn_text_dark = 2131099843;
    public static final int common_google_signin_btn_text_dark_default = 2131099844;
    public static final int common_google_signin_btn_text_dark_disabled = 2131099845;
    public static final int common_google_signin_btn_text_dark_focused = 2131099846;
    public static final int common_google_signin_btn_text_dark_pressed = 2131099847;
    public static final int common_google_signin_btn_text_light = 2131099848;
    public static final int common_google_signin_btn_text_light_default = 2131099849;
    public static final int common_google_signin_btn_text_light_disabled = 2131099850;
    public static final int common_google_signin_btn_text_light_focused = 2131099851;
    public static final int common_google_signin_btn_text_light_pressed = 2131099852;
    public static final int common_google_signin_btn_tint = 2131099853;
    /**
     * The value jumps by 21, from 2131099853 to 2131099874, leaving 20 numbers unused. Then a
     * contiguous run of 38 design_ fields follows, through 2131099911 (2131099911 − 2131099874 =
     * 37).
     */
    public static final int design_bottom_navigation_shadow_color = 2131099874;
    public static final int design_box_stroke_color = 2131099875;
    /**
     * The thirteen design_dark_default_ fields (2131099876 to 2131099888) and the thirteen
     * design_default_ fields (2131099889 to 2131099901) list the same suffixes in the same order.
     * So each dark field is exactly 13 below its counterpart: background is 2131099876 against
     * 2131099889, and surface is 2131099888 against 2131099901.
     */
    public static final int design_dark_default_color_background = 2131099876;
    public static final int design_dark_default_color_error = 2131099877;
    public static final int design_dark_default_color_on_background = 2131099878;
    public static final int design_dark_default_color_on_error = 2131099879;
    public static final int design_dark_default_color_on_primary = 2131099880;
    public static final int design_dark_default_color_on_secondary = 2131099881;
    public static final int design_dark_default_color_on_surface = 2131099882;
    public static final int design_dark_default_color_primary = 2131099883;
    public static final int design_dark_default_color_primary_dark = 2131099884;
    public static final int design_dark_default_color_primary_variant = 2131099885;
    public static final int design_dark_default_color_secondary = 2131099886;
    public static final int design_dark_default_color_secondary_variant = 2131099887;
    public static final int design_dark_default_color_surface = 2131099888;
    public static final int design_default_color_background = 2131099889;
    public static final int design_default_color_error = 2131099890;
    public static final int design_default_color_on_background = 2131099891;
    public static final int design_default_color_on_error = 2131099892;
    public static final int design_default_color_on_primary = 2131099893;
    public static final int design_default_color_on_secondary = 2131099894;
    public static final int design_default_color_on_surface = 2131099895;
    public static final int design_default_color_primary = 2131099896;
    public static final int design_default_color_primary_dark = 2131099897;
    public static final int design_default_color_primary_variant = 2131099898;
    public static final int design_default_color_secondary = 2131099899;
    public static final int design_default_color_secondary_variant = 2131099900;
    public static final int design_default_color_surface = 2131099901;
    public static final int design_error = 2131099902;
    /**
     * The seven design_fab_ fields run 2131099903 through 2131099909. Names with shadow come
     * before stroke ("sh" before "st"), and within stroke, end comes before top.
     */
    public static final int design_fab_shadow_end_color = 2131099903;
    public static final int design_fab_shadow_mid_color = 2131099904;
    public static final int design_fab_shadow_start_color = 2131099905;
    public static final int design_fab_stroke_end_inner_color = 2131099906;
    public static final int design_fab_stroke_end_outer_color = 2131099907;
    public static final int design_fab_stroke_top_inner_color = 2131099908;
    public static final int design_fab_stroke_top_outer_color = 2131099909;
    public static final int design_icon_tint = 2131099910;
    public static final int design_snackbar_background_color = 2131099911;
    /**
     * The four dim_foreground_ fields and the two disable fields after them form a contiguous run
     * from 2131099913 to 2131099918. disableColor precedes disable_form_background because 'C'
     * sorts below '_'.
     */
    public static final int dim_foreground_disabled_material_dark = 2131099913;
    public static final int dim_foreground_disabled_material_light = 2131099914;
    public static final int dim_foreground_material_dark = 2131099915;
    public static final int dim_foreground_material_light = 2131099916;
    public static final int disableColor = 2131099917;
    public static final int disable_form_background = 2131099918;
    /**
     * The three divider names beginning with a capital or underscore hold 2131099921, 2131099922
     * and 2131099924, and divider_light holds 2131099925. All four are distinct fields despite
     * their shared stem.
     */
    public static final int dividerAdhaarCardColor = 2131099921;
    public static final int dividerColor = 2131099922;
    public static final int divider_color_xlabs = 2131099924;
    public static final int divider_light = 2131099925;
    public static final int dscColor = 2131099928;
    /**
     * ekyc_divider, ekyc_grey, ekyc_yellow and errorColor are contiguous, 2131099934 through
     * 2131099937. errorColor is a different field from the error_color_material_ pair at
     * 2131099939 and 2131099940.
     */
    public static final int ekyc_divider = 2131099934;
    public static final int ekyc_grey = 2131099935;
    public static final int ekyc_yellow = 2131099936;
    public static final int errorColor = 2131099937;
    public static final int error_color_material_dark = 2131099939;
    public static final int error_color_material_light = 2131099940;
    /**
     * After eyelid at 2131099943 the next value is 2131099957, a step of 14. foreground and its
     * two material variants then occupy three consecutive numbers.
     */
    public static final int eyelid = 2131099943;
    public static final int foreground = 2131099957;
    public static final int foreground_material_dark = 2131099958;
    public static final int foreground_material_light = 2131099959;
    public static final int greenProgressColor = 2131099965;
    public static final int green_text_xlabs = 2131099967;
    public static final int green_xlabs = 2131099968;
    /**
     * grey (2131099969), greyColor (2131099971) and grey_bluish (2131099978) share a stem but are
     * separate fields with unrelated gaps of 2 and 7 between them.
     */
    public static final int grey = 2131099969;
    public static final int greyColor = 2131099971;
    public static final int grey_bluish = 2131099978;
    public static final int highlighted_text_material_dark = 2131099984;
    public static final int highlighted_text_material_light = 2131099985;
    public static final int homepagefontcolor = 2131099988;
    /**
     * infoColor, infoTextColor and info_text_color hold 2131099998, 2131099999 and 2131100000. The
     * last two differ only in letter case and underscores, yet they are distinct constants one
     * apart, so a misspelled reference still compiles.
     */
    public static final int infoColor = 2131099998;
    public static final int infoTextColor = 2131099999;
    public static final int info_text_color = 2131100000;
    /**
     * light_gray (2131100005) and light_grey (2131100007) differ by one letter in the name and by
     * two in value. light_grey_new follows at 2131100008.
     */
    public static final int light_gray = 2131100005;
    public static final int light_grey = 2131100007;
    public static final int light_grey_new = 2131100008;
    /**
     * This starts the longest unbroken run in the class. It continues through
     * material_timepicker_modebutton_tint: 422 fields from 2131100014 to 2131100435, since
     * 2131100435 − 2131100014 = 421. Inside it, every m3_ field and every material_ field is one
     * above the field declared before it.
     */
    public static final int m3_appbar_overlay_color = 2131100014;
    public static final int m3_assist_chip_icon_tint_color = 2131100015;
    public static final int m3_assist_chip_stroke_color = 2131100016;
    public static final int m3_button_background_color_selector = 2131100017;
    public static final int m3_button_foreground_color_selector = 2131100018;
    public static final int m3_button_outline_color_selector = 2131100019;
    /**
     * m3_button_ripple_color (2131100020) and m3_button_ripple_color_selector (2131100021) are
     * separate fields. The shorter name comes first because it is a prefix of the longer one.
     */
    public static final int m3_button_ripple_color = 2131100020;
    public static final int m3_button_ripple_color_selector = 2131100021;
    public static final int m3_calendar_item_disabled_text = 2131100022;
    public static final int m3_calendar_item_stroke_color = 2131100023;
    public static final int m3_card_foreground_color = 2131100024;
    public static final int m3_card_ripple_color = 2131100025;
    public static final int m3_card_stroke_color = 2131100026;
    public static final int m3_chip_assist_text_color = 2131100027;
    public static final int m3_chip_background_color = 2131100028;
    public static final int m3_chip_ripple_color = 2131100029;
    public static final int m3_chip_stroke_color = 2131100030;
    public static final int m3_chip_text_color = 2131100031;
    /**
     * The m3_ text fields come in parallel groups: dark default, plain default, dynamic dark and
     * dynamic. Because "dark" sorts before "default", which sorts before "dynamic", the five
     * m3_dark_ fields (2131100032 to 2131100036) precede the two m3_default_ ones.
     */
    public static final int m3_dark_default_color_primary_text = 2131100032;
    public static final int m3_dark_default_color_secondary_text = 2131100033;
    public static final int m3_dark_highlighted_text = 2131100034;
    public static final int m3_dark_hint_foreground = 2131100035;
    public static final int m3_dark_primary_text_disable_only = 2131100036;
    public static final int m3_default_color_primary_text = 2131100037;
    public static final int m3_default_color_secondary_text = 2131100038;
    public static final int m3_dynamic_dark_default_color_primary_text = 2131100039;
    public static final int m3_dynamic_dark_default_color_secondary_text = 2131100040;
    public static final int m3_dynamic_dark_highlighted_text = 2131100041;
    public static final int m3_dynamic_dark_hint_foreground = 2131100042;
    public static final int m3_dynamic_dark_primary_text_disable_only = 2131100043;
    public static final int m3_dynamic_default_color_primary_text = 2131100044;
    public static final int m3_dynamic_default_color_secondary_text = 2131100045;
    public static final int m3_dynamic_highlighted_text = 2131100046;
    public static final int m3_dynamic_hint_foreground = 2131100047;
    public static final int m3_dynamic_primary_text_disable_only = 2131100048;
    public static final int m3_elevated_chip_background_color = 2131100049;
    public static final int m3_highlighted_text = 2131100050;
    public static final int m3_hint_foreground = 2131100051;
    public static final int m3_navigation_bar_item_with_indicator_icon_tint = 2131100052;
    public static final int m3_navigation_bar_item_with_indicator_label_tint = 2131100053;
    public static final int m3_navigation_bar_ripple_color_selector = 2131100054;
    public static final int m3_navigation_item_background_color = 2131100055;
    public static final int m3_navigation_item_icon_tint = 2131100056;
    public static final int m3_navigation_item_ripple_color = 2131100057;
    public static final int m3_navigation_item_text_color = 2131100058;
    public static final int m3_popupmenu_overlay_color = 2131100059;
    public static final int m3_primary_text_disable_only = 2131100060;
    public static final int m3_radiobutton_ripple_tint = 2131100061;
    /**
     * The m3_ref_palette_ block spans 2131100062 (black) to 2131100206 (white). Between them sit
     * eleven tonal lists of 13 fields each: 1 + 11 × 13 + 1 = 145 fields, and 2131100206 −
     * 2131100062 + 1 = 145.
     */
    public static final int m3_ref_palette_black = 2131100062;
    /**
     * Within each tonal list the suffixes sort as text, not as numbers: 0, 10, 100, 20, 30 and on
     * to 99. So the field ending in 100 takes the third slot. Here neutral0 is 2131100063,
     * neutral10 is 2131100064, neutral100 is 2131100065 and neutral20 is 2131100066, and a larger
     * suffix does not imply a larger value.
     */
    public static final int m3_ref_palette_dynamic_neutral0 = 2131100063;
    public static final int m3_ref_palette_dynamic_neutral10 = 2131100064;
    public static final int m3_ref_palette_dynamic_neutral100 = 2131100065;
    public static final int m3_ref_palette_dynamic_neutral20 = 2131100066;
    public static final int m3_ref_palette_dynamic_neutral30 = 2131100067;
    public static final int m3_ref_palette_dynamic_neutral40 = 2131100068;
    public static final int m3_ref_palette_dynamic_neutral50 = 2131100069;
    public static final int m3_ref_palette_dynamic_neutral60 = 2131100070;
    public static final int m3_ref_palette_dynamic_neutral70 = 2131100071;
    public static final int m3_ref_palette_dynamic_neutral80 = 2131100072;
    public static final int m3_ref_palette_dynamic_neutral90 = 2131100073;
    public static final int m3_ref_palette_dynamic_neutral95 = 2131100074;
    public static final int m3_ref_palette_dynamic_neutral99 = 2131100075;
    /**
     * Each tonal list starts exactly 13 above the one before. dynamic_neutral0 is 2131100063,
     * dynamic_neutral_variant0 is 2131100076, dynamic_primary0 is 2131100089, dynamic_secondary0
     * is 2131100102 and dynamic_tertiary0 is 2131100115. The neutral_variant names follow
     * neutral99 because '_' sorts above '9'.
     */
    public static final int m3_ref_palette_dynamic_neutral_variant0 = 2131100076;
    public static final int m3_ref_palette_dynamic_neutral_variant10 = 2131100077;
    public static final int m3_ref_palette_dynamic_neutral_variant100 = 2131100078;
    public static final int m3_ref_palette_dynamic_neutral_variant20 = 2131100079;
    public static final int m3_ref_palette_dynamic_neutral_variant30 = 2131100080;
    public static final int m3_ref_palette_dynamic_neutral_variant40 = 2131100081;
    public static final int m3_ref_palette_dynamic_neutral_variant50 = 2131100082;
    public static final int m3_ref_palette_dynamic_neutral_variant60 = 2131100083;
    public static final int m3_ref_palette_dynamic_neutral_variant70 = 2131100084;
    public static final int m3_ref_palette_dynamic_neutral_variant80 = 2131100085;
    public static final int m3_ref_palette_dynamic_neutral_variant90 = 2131100086;
    public static final int m3_ref_palette_dynamic_neutral_variant95 = 2131100087;
    public static final int m3_ref_palette_dynamic_neutral_variant99 = 2131100088;
    public static final int m3_ref_palette_dynamic_primary0 = 2131100089;
    public static final int m3_ref_palette_dynamic_primary10 = 2131100090;
    public static final int m3_ref_palette_dynamic_primary100 = 2131100091;
    public static final int m3_ref_palette_dynamic_primary20 = 2131100092;
    public static final int m3_ref_palette_dynamic_primary30 = 2131100093;
    public static final int m3_ref_palette_dynamic_primary40 = 2131100094;
    public static final int m3_ref_palette_dynamic_primary50 = 2131100095;
    public static final int m3_ref_palette_dynamic_primary60 = 2131100096;
    public static final int m3_ref_palette_dynamic_primary70 = 2131100097;
    public static final int m3_ref_palette_dynamic_primary80 = 2131100098;
    public static final int m3_ref_palette_dynamic_primary90 = 2131100099;
    public static final int m3_ref_palette_dynamic_primary95 = 2131100100;
    public static final int m3_ref_palette_dynamic_primary99 = 2131100101;
    public static final int m3_ref_palette_dynamic_secondary0 = 2131100102;
    public static final int m3_ref_palette_dynamic_secondary10 = 2131100103;
    public static final int m3_ref_palette_dynamic_secondary100 = 2131100104;
    public static final int m3_ref_palette_dynamic_secondary20 = 2131100105;
    public static final int m3_ref_palette_dynamic_secondary30 = 2131100106;
    public static final int m3_ref_palette_dynamic_secondary40 = 2131100107;
    public static final int m3_ref_palette_dynamic_secondary50 = 2131100108;
    public static final int m3_ref_palette_dynamic_secondary60 = 2131100109;
    public static final int m3_ref_palette_dynamic_secondary70 = 2131100110;
    public static final int m3_ref_palette_dynamic_secondary80 = 2131100111;
    public static final int m3_ref_palette_dynamic_secondary90 = 2131100112;
    public static final int m3_ref_palette_dynamic_secondary95 = 2131100113;
    public static final int m3_ref_palette_dynamic_secondary99 = 2131100114;
    public static final int m3_ref_palette_dynamic_tertiary0 = 2131100115;
    public static final int m3_ref_palette_dynamic_tertiary10 = 2131100116;
    public static final int m3_ref_palette_dynamic_tertiary100 = 2131100117;
    public static final int m3_ref_palette_dynamic_tertiary20 = 2131100118;
    public static final int m3_ref_palette_dynamic_tertiary30 = 2131100119;
    public static final int m3_ref_palette_dynamic_tertiary40 = 2131100120;
    public static final int m3_ref_palette_dynamic_tertiary50 = 2131100121;
    public static final int m3_ref_palette_dynamic_tertiary60 = 2131100122;
    public static final int m3_ref_palette_dynamic_tertiary70 = 2131100123;
    public static final int m3_ref_palette_dynamic_tertiary80 = 2131100124;
    public static final int m3_ref_palette_dynamic_tertiary90 = 2131100125;
    public static final int m3_ref_palette_dynamic_tertiary95 = 2131100126;
    public static final int m3_ref_palette_dynamic_tertiary99 = 2131100127;
    /**
     * The non-dynamic lists begin with error, since "dynamic" sorts before "error". error0 is
     * 2131100128, which is 13 above dynamic_tertiary0 at 2131100115.
     */
    public static final int m3_ref_palette_error0 = 2131100128;
    public static final int m3_ref_palette_error10 = 2131100129;
    public static final int m3_ref_palette_error100 = 2131100130;
    public static final int m3_ref_palette_error20 = 2131100131;
    public static final int m3_ref_palette_error30 = 2131100132;
    public static final int m3_ref_palette_error40 = 2131100133;
    public static final int m3_ref_palette_error50 = 2131100134;
    public static final int m3_ref_palette_error60 = 2131100135;
    public static final int m3_ref_palette_error70 = 2131100136;
    public static final int m3_ref_palette_error80 = 2131100137;
    public static final int m3_ref_palette_error90 = 2131100138;
    public static final int m3_ref_palette_error95 = 2131100139;
    public static final int m3_ref_palette_error99 = 2131100140;
    /**
     * Each non-dynamic list sits 78 (6 × 13) above the dynamic list of the same name. For example,
     * m3_ref_palette_neutral0 is 2131100141 against m3_ref_palette_dynamic_neutral0 at 2131100063.
     * The same offset holds for neutral_variant, primary, secondary and tertiary.
     */
    public static final int m3_ref_palette_neutral0 = 2131100141;
    public static final int m3_ref_palette_neutral10 = 2131100142;
    public static final int m3_ref_palette_neutral100 = 2131100143;
    public static final int m3_ref_palette_neutral20 = 2131100144;
    public static final int m3_ref_palette_neutral30 = 2131100145;
    public static final int m3_ref_palette_neutral40 = 2131100146;
    public static final int m3_ref_palette_neutral50 = 2131100147;
    public static final int m3_ref_palette_neutral60 = 2131100148;
    public static final int m3_ref_palette_neutral70 = 2131100149;
    public static final int m3_ref_palette_neutral80 = 2131100150;
    public static final int m3_ref_palette_neutral90 = 2131100151;
    public static final int m3_ref_palette_neutral95 = 2131100152;
    public static final int m3_ref_palette_neutral99 = 2131100153;
    public static final int m3_ref_palette_neutral_variant0 = 2131100154;
    public static final int m3_ref_palette_neutral_variant10 = 2131100155;
    public static final int m3_ref_palette_neutral_variant100 = 2131100156;
    public static final int m3_ref_palette_neutral_variant20 = 2131100157;
    public static final int m3_ref_palette_neutral_variant30 = 2131100158;
    public static final int m3_ref_palette_neutral_variant40 = 2131100159;
    public static final int m3_ref_palette_neutral_variant50 = 2131100160;
    public static final int m3_ref_palette_neutral_variant60 = 2131100161;
    public static final int m3_ref_palette_neutral_variant70 = 2131100162;
    public static final int m3_ref_palette_neutral_variant80 = 2131100163;
    public static final int m3_ref_palette_neutral_variant90 = 2131100164;
    public static final int m3_ref_palette_neutral_variant95 = 2131100165;
    public static final int m3_ref_palette_neutral_variant99 = 2131100166;
    public static final int m3_ref_palette_primary0 = 2131100167;
    public static final int m3_ref_palette_primary10 = 2131100168;
    public static final int m3_ref_palette_primary100 = 2131100169;
    public static final int m3_ref_palette_primary20 = 2131100170;
    public static final int m3_ref_palette_primary30 = 2131100171;
    public static final int m3_ref_palette_primary40 = 2131100172;
    public static final int m3_ref_palette_primary50 = 2131100173;
    public static final int m3_ref_palette_primary60 = 2131100174;
    public static final int m3_ref_palette_primary70 = 2131100175;
    public static final int m3_ref_palette_primary80 = 2131100176;
    public static final int m3_ref_palette_primary90 = 2131100177;
    public static final int m3_ref_palette_primary95 = 2131100178;
    public static final int m3_ref_palette_primary99 = 2131100179;
    public static final int m3_ref_palette_secondary0 = 2131100180;
    public static final int m3_ref_palette_secondary10 = 2131100181;
    public static final int m3_ref_palette_secondary100 = 2131100182;
    public static final int m3_ref_palette_secondary20 = 2131100183;
    public static final int m3_ref_palette_secondary30 = 2131100184;
    public static final int m3_ref_palette_secondary40 = 2131100185;
    public static final int m3_ref_palette_secondary50 = 2131100186;
    public static final int m3_ref_palette_secondary60 = 2131100187;
    public static final int m3_ref_palette_secondary70 = 2131100188;
    public static final int m3_ref_palette_secondary80 = 2131100189;
    public static final int m3_ref_palette_secondary90 = 2131100190;
    public static final int m3_ref_palette_secondary95 = 2131100191;
    public static final int m3_ref_palette_secondary99 = 2131100192;
    public static final int m3_ref_palette_tertiary0 = 2131100193;
    public static final int m3_ref_palette_tertiary10 = 2131100194;
    public static final int m3_ref_palette_tertiary100 = 2131100195;
    public static final int m3_ref_palette_tertiary20 = 2131100196;
    public static final int m3_ref_palette_tertiary30 = 2131100197;
    public static final int m3_ref_palette_tertiary40 = 2131100198;
    public static final int m3_ref_palette_tertiary50 = 2131100199;
    public static final int m3_ref_palette_tertiary60 = 2131100200;
    public static final int m3_ref_palette_tertiary70 = 2131100201;
    public static final int m3_ref_palette_tertiary80 = 2131100202;
    public static final int m3_ref_palette_tertiary90 = 2131100203;
    public static final int m3_ref_palette_tertiary95 = 2131100204;
    public static final int m3_ref_palette_tertiary99 = 2131100205;
    /**
     * white closes the palette block at 2131100206, one above tertiary99 at 2131100205, which is
     * tertiary0 (2131100193) plus 12.
     */
    public static final int m3_ref_palette_white = 2131100206;
    public static final int m3_selection_control_button_tint = 2131100207;
    public static final int m3_selection_control_ripple_color_selector = 2131100208;
    public static final int m3_slider_active_track_color = 2131100209;
    public static final int m3_slider_halo_color = 2131100210;
    public static final int m3_slider_inactive_track_color = 2131100211;
    public static final int m3_slider_thumb_color = 2131100212;
    public static final int m3_switch_thumb_tint = 2131100213;
    public static final int m3_switch_track_tint = 2131100214;
    /**
     * The m3_sys_color_ fields form four lists: dark with 26 fields (2131100215 to 2131100240),
     * dynamic_dark with 22 (2131100241 to 2131100262), dynamic_light with 22 (2131100263 to
     * 2131100284) and light with 26 (2131100285 to 2131100310). The dark and light lists carry
     * error, error_container, on_error and on_error_container, which the dynamic lists do not.
     */
    public static final int m3_sys_color_dark_background = 2131100215;
    public static final int m3_sys_color_dark_error = 2131100216;
    public static final int m3_sys_color_dark_error_container = 2131100217;
    public static final int m3_sys_color_dark_inverse_on_surface = 2131100218;
    public static final int m3_sys_color_dark_inverse_primary = 2131100219;
    public static final int m3_sys_color_dark_inverse_surface = 2131100220;
    public static final int m3_sys_color_dark_on_background = 2131100221;
    public static final int m3_sys_color_dark_on_error = 2131100222;
    public static final int m3_sys_color_dark_on_error_container = 2131100223;
    public static final int m3_sys_color_dark_on_primary = 2131100224;
    public static final int m3_sys_color_dark_on_primary_container = 2131100225;
    public static final int m3_sys_color_dark_on_secondary = 2131100226;
    public static final int m3_sys_color_dark_on_secondary_container = 2131100227;
    public static final int m3_sys_color_dark_on_surface = 2131100228;
    public static final int m3_sys_color_dark_on_surface_variant = 2131100229;
    public static final int m3_sys_color_dark_on_tertiary = 2131100230;
    public static final int m3_sys_color_dark_on_tertiary_container = 2131100231;
    public static final int m3_sys_color_dark_outline = 2131100232;
    public static final int m3_sys_color_dark_primary = 2131100233;
    public static final int m3_sys_color_dark_primary_container = 2131100234;
    public static final int m3_sys_color_dark_secondary = 2131100235;
    public static final int m3_sys_color_dark_secondary_container = 2131100236;
    public static final int m3_sys_color_dark_surface = 2131100237;
    public static final int m3_sys_color_dark_surface_variant = 2131100238;
    public static final int m3_sys_color_dark_tertiary = 2131100239;
    public static final int m3_sys_color_dark_tertiary_container = 2131100240;
    /**
     * Because the dynamic lists lack the four error names, a dark field and its dynamic_dark
     * counterpart are not a fixed distance apart. background is 2131100215 against 2131100241 (26
     * apart), while on_background is 2131100221 against 2131100245 (24 apart).
     */
    public static final int m3_sys_color_dynamic_dark_background = 2131100241;
    public static final int m3_sys_color_dynamic_dark_inverse_on_surface = 2131100242;
    public static final int m3_sys_color_dynamic_dark_inverse_primary = 2131100243;
    public static final int m3_sys_color_dynamic_dark_inverse_surface = 2131100244;
    public static final int m3_sys_color_dynamic_dark_on_background = 2131100245;
    public static final int m3_sys_color_dynamic_dark_on_primary = 2131100246;
    public static final int m3_sys_color_dynamic_dark_on_primary_container = 2131100247;
    public static final int m3_sys_color_dynamic_dark_on_secondary = 2131100248;
    public static final int m3_sys_color_dynamic_dark_on_secondary_container = 2131100249;
    public static final int m3_sys_color_dynamic_dark_on_surface = 2131100250;
    public static final int m3_sys_color_dynamic_dark_on_surface_variant = 2131100251;
    public static final int m3_sys_color_dynamic_dark_on_tertiary = 2131100252;
    public static final int m3_sys_color_dynamic_dark_on_tertiary_container = 2131100253;
    public static final int m3_sys_color_dynamic_dark_outline = 2131100254;
    public static final int m3_sys_color_dynamic_dark_primary = 2131100255;
    public static final int m3_sys_color_dynamic_dark_primary_container = 2131100256;
    public static final int m3_sys_color_dynamic_dark_secondary = 2131100257;
    public static final int m3_sys_color_dynamic_dark_secondary_container = 2131100258;
    public static final int m3_sys_color_dynamic_dark_surface = 2131100259;
    public static final int m3_sys_color_dynamic_dark_surface_variant = 2131100260;
    public static final int m3_sys_color_dynamic_dark_tertiary = 2131100261;
    public static final int m3_sys_color_dynamic_dark_tertiary_container = 2131100262;
    /**
     * The dynamic_dark and dynamic_light lists share the same 22 suffixes in the same order, so
     * each pair is exactly 22 apart. dynamic_dark_background is 2131100241 and
     * dynamic_light_background is 2131100263.
     */
    public static final int m3_sys_color_dynamic_light_background = 2131100263;
    public static final int m3_sys_color_dynamic_light_inverse_on_surface = 2131100264;
    public static final int m3_sys_color_dynamic_light_inverse_primary = 2131100265;
    public static final int m3_sys_color_dynamic_light_inverse_surface = 2131100266;
    public static final int m3_sys_color_dynamic_light_on_background = 2131100267;
    public static final int m3_sys_color_dynamic_light_on_primary = 2131100268;
    public static final int m3_sys_color_dynamic_light_on_primary_container = 2131100269;
    public static final int m3_sys_color_dynamic_light_on_secondary = 2131100270;
    public static final int m3_sys_color_dynamic_light_on_secondary_container = 2131100271;
    public static final int m3_sys_color_dynamic_light_on_surface = 2131100272;
    public static final int m3_sys_color_dynamic_light_on_surface_variant = 2131100273;
    public static final int m3_sys_color_dynamic_light_on_tertiary = 2131100274;
    public static final int m3_sys_color_dynamic_light_on_tertiary_container = 2131100275;
    public static final int m3_sys_color_dynamic_light_outline = 2131100276;
    public static final int m3_sys_color_dynamic_light_primary = 2131100277;
    public static final int m3_sys_color_dynamic_light_primary_container = 2131100278;
    public static final int m3_sys_color_dynamic_light_secondary = 2131100279;
    public static final int m3_sys_color_dynamic_light_secondary_container = 2131100280;
    public static final int m3_sys_color_dynamic_light_surface = 2131100281;
    public static final int m3_sys_color_dynamic_light_surface_variant = 2131100282;
    public static final int m3_sys_color_dynamic_light_tertiary = 2131100283;
    public static final int m3_sys_color_dynamic_light_tertiary_container = 2131100284;
    /**
     * The light list mirrors the dark list suffix for suffix and sits 70 above it: 26 dark fields
     * plus 22 and 22 dynamic ones. m3_sys_color_dark_background is 2131100215 and
     * m3_sys_color_light_background is 2131100285.
     */
    public static final int m3_sys_color_light_background = 2131100285;
    public static final int m3_sys_color_light_error = 2131100286;
    public static final int m3_sys_color_light_error_container = 2131100287;
    public static final int m3_sys_color_light_inverse_on_surface = 2131100288;
    public static final int m3_sys_color_light_inverse_primary = 2131100289;
    public static final int m3_sys_color_light_inverse_surface = 2131100290;
    public static final int m3_sys_color_light_on_background = 2131100291;
    public static final int m3_sys_color_light_on_error = 2131100292;
    public static final int m3_sys_color_light_on_error_container = 2131100293;
    public static final int m3_sys_color_light_on_primary = 2131100294;
    public static final int m3_sys_color_light_on_primary_container = 2131100295;
    public static final int m3_sys_color_light_on_secondary = 2131100296;
    public static final int m3_sys_color_light_on_secondary_container = 2131100297;
    public static final int m3_sys_color_light_on_surface = 2131100298;
    public static final int m3_sys_color_light_on_surface_variant = 2131100299;
    public static final int m3_sys_color_light_on_tertiary = 2131100300;
    public static final int m3_sys_color_light_on_tertiary_container = 2131100301;
    public static final int m3_sys_color_light_outline = 2131100302;
    public static final int m3_sys_color_light_primary = 2131100303;
    public static final int m3_sys_color_light_primary_container = 2131100304;
    public static final int m3_sys_color_light_secondary = 2131100305;
    public static final int m3_sys_color_light_secondary_container = 2131100306;
    public static final int m3_sys_color_light_surface = 2131100307;
    public static final int m3_sys_color_light_surface_variant = 2131100308;
    public static final int m3_sys_color_light_tertiary = 2131100309;
    public static final int m3_sys_color_light_tertiary_container = 2131100310;
    public static final int m3_tabs_icon_color = 2131100311;
    public static final int m3_tabs_ripple_color = 2131100312;
    /**
     * The m3_text_button_ names sort before m3_textfield_ because '_' (95) is lower than 'f'
     * (102). The three text_button fields take 2131100313 through 2131100315 and the five
     * textfield fields take 2131100316 through 2131100320.
     */
    public static final int m3_text_button_background_color_selector = 2131100313;
    public static final int m3_text_button_foreground_color_selector = 2131100314;
    public static final int m3_text_button_ripple_color_selector = 2131100315;
    public static final int m3_textfield_filled_background_color = 2131100316;
    public static final int m3_textfield_indicator_text_color = 2131100317;
    public static final int m3_textfield_input_text_color = 2131100318;
    public static final int m3_textfield_label_color = 2131100319;
    public static final int m3_textfield_stroke_color = 2131100320;
    public static final int m3_timepicker_button_background_color = 2131100321;
    public static final int m3_timepicker_button_ripple_color = 2131100322;
    public static final int m3_timepicker_button_text_color = 2131100323;
    public static final int m3_timepicker_clock_text_color = 2131100324;
    public static final int m3_timepicker_display_background_color = 2131100325;
    public static final int m3_timepicker_display_ripple_color = 2131100326;
    public static final int m3_timepicker_display_stroke_color = 2131100327;
    public static final int m3_timepicker_display_text_color = 2131100328;
    public static final int m3_timepicker_secondary_text_button_ripple_color = 2131100329;
    public static final int m3_timepicker_secondary_text_button_text_color = 2131100330;
    public static final int m3_tonal_button_ripple_color_selector = 2131100331;
    /**
     * The material_ names follow the last m3_ field directly.
     * m3_tonal_button_ripple_color_selector is 2131100331 and this is 2131100332, with "m3"
     * sorting before "ma" because the digit '3' is lower than 'a'.
     */
    public static final int material_blue_grey_800 = 2131100332;
    public static final int material_blue_grey_900 = 2131100333;
    public static final int material_blue_grey_950 = 2131100334;
    public static final int material_cursor_color = 2131100335;
    public static final int material_deep_teal_200 = 2131100336;
    public static final int material_deep_teal_500 = 2131100337;
    public static final int material_divider_color = 2131100338;
    /**
     * The material_dynamic_ lists repeat the layout of the m3_ref_palette_dynamic_ lists: five
     * lists of 13 in the same order. Each field is exactly 276 above its counterpart: neutral0 is
     * 2131100339 against 2131100063, and tertiary99 is 2131100403 against 2131100127.
     */
    public static final int material_dynamic_neutral0 = 2131100339;
    public static final int material_dynamic_neutral10 = 2131100340;
    public static final int material_dynamic_neutral100 = 2131100341;
    public static final int material_dynamic_neutral20 = 2131100342;
    public static final int material_dynamic_neutral30 = 2131100343;
    public static final int material_dynamic_neutral40 = 2131100344;
    public static final int material_dynamic_neutral50 = 2131100345;
    public static final int material_dynamic_neutral60 = 2131100346;
    public static final int material_dynamic_neutral70 = 2131100347;
    public static final int material_dynamic_neutral80 = 2131100348;
    public static final int material_dynamic_neutral90 = 2131100349;
    public static final int material_dynamic_neutral95 = 2131100350;
    public static final int material_dynamic_neutral99 = 2131100351;
    public static final int material_dynamic_neutral_variant0 = 2131100352;
    public static final int material_dynamic_neutral_variant10 = 2131100353;
    public static final int material_dynamic_neutral_variant100 = 2131100354;
    public static final int material_dynamic_neutral_variant20 = 2131100355;
    public static final int material_dynamic_neutral_variant30 = 2131100356;
    public static final int material_dynamic_neutral_variant40 = 2131100357;
    public static final int material_dynamic_neutral_variant50 = 2131100358;
    public static final int material_dynamic_neutral_variant60 = 2131100359;
    public static final int material_dynamic_neutral_variant70 = 2131100360;
    public static final int material_dynamic_neutral_variant80 = 2131100361;
    public static final int material_dynamic_neutral_variant90 = 2131100362;
    public static final int material_dynamic_neutral_variant95 = 2131100363;
    public static final int material_dynamic_neutral_variant99 = 2131100364;
    public static final int material_dynamic_primary0 = 2131100365;
    public static final int material_dynamic_primary10 = 2131100366;
    public static final int material_dynamic_primary100 = 2131100367;
    public static final int material_dynamic_primary20 = 2131100368;
    public static final int material_dynamic_primary30 = 2131100369;
    public static final int material_dynamic_primary40 = 2131100370;
    public static final int material_dynamic_primary50 = 2131100371;
    public static final int material_dynamic_primary60 = 2131100372;
    public static final int material_dynamic_primary70 = 2131100373;
    public static final int material_dynamic_primary80 = 2131100374;
    public static final int material_dynamic_primary90 = 2131100375;
    public static final int material_dynamic_primary95 = 2131100376;
    public static final int material_dynamic_primary99 = 2131100377;
    public static final int material_dynamic_secondary0 = 2131100378;
    public static final int material_dynamic_secondary10 = 2131100379;
    public static final int material_dynamic_secondary100 = 2131100380;
    public static final int material_dynamic_secondary20 = 2131100381;
    public static final int material_dynamic_secondary30 = 2131100382;
    public static final int material_dynamic_secondary40 = 2131100383;
    public static final int material_dynamic_secondary50 = 2131100384;
    public static final int material_dynamic_secondary60 = 2131100385;
    public static final int material_dynamic_secondary70 = 2131100386;
    public static final int material_dynamic_secondary80 = 2131100387;
    public static final int material_dynamic_secondary90 = 2131100388;
    public static final int material_dynamic_secondary95 = 2131100389;
    public static final int material_dynamic_secondary99 = 2131100390;
    public static final int material_dynamic_tertiary0 = 2131100391;
    public static final int material_dynamic_tertiary10 = 2131100392;
    public static final int material_dynamic_tertiary100 = 2131100393;
    public static final int material_dynamic_tertiary20 = 2131100394;
    public static final int material_dynamic_tertiary30 = 2131100395;
    public static final int material_dynamic_tertiary40 = 2131100396;
    public static final int material_dynamic_tertiary50 = 2131100397;
    public static final int material_dynamic_tertiary60 = 2131100398;
    public static final int material_dynamic_tertiary70 = 2131100399;
    public static final int material_dynamic_tertiary80 = 2131100400;
    public static final int material_dynamic_tertiary90 = 2131100401;
    public static final int material_dynamic_tertiary95 = 2131100402;
    public static final int material_dynamic_tertiary99 = 2131100403;
    /**
     * The grey suffixes sort as text, so 50 comes after 300. material_grey_100 is 2131100404,
     * material_grey_300 is 2131100405 and material_grey_50 is 2131100406, and the value order does
     * not follow the numeric suffix.
     */
    public static final int material_grey_100 = 2131100404;
    public static final int material_grey_300 = 2131100405;
    public static final int material_grey_50 = 2131100406;
    public static final int material_grey_600 = 2131100407;
    public static final int material_grey_800 = 2131100408;
    public static final int material_grey_850 = 2131100409;
    public static final int material_grey_900 = 2131100410;
    /**
     * The four harmonized fields take 2131100411 through 2131100414. The nine material_on_
     * emphasis fields and the stroke field follow without a gap.
     */
    public static final int material_harmonized_color_error = 2131100411;
    public static final int material_harmonized_color_error_container = 2131100412;
    public static final int material_harmonized_color_on_error = 2131100413;
    public static final int material_harmonized_color_on_error_container = 2131100414;
    public static final int material_on_background_disabled = 2131100415;
    public static final int material_on_background_emphasis_high_type = 2131100416;
    public static final int material_on_background_emphasis_medium = 2131100417;
    public static final int material_on_primary_disabled = 2131100418;
    public static final int material_on_primary_emphasis_high_type = 2131100419;
    public static final int material_on_primary_emphasis_medium = 2131100420;
    public static final int material_on_surface_disabled = 2131100421;
    public static final int material_on_surface_emphasis_high_type = 2131100422;
    public static final int material_on_surface_emphasis_medium = 2131100423;
    public static final int material_on_surface_stroke = 2131100424;
    /**
     * The six material_slider_ fields run 2131100425 through 2131100430. The "active" names
     * precede the "halo", "inactive" and "thumb" names, following their text.
     */
    public static final int material_slider_active_tick_marks_color = 2131100425;
    public static final int material_slider_active_track_color = 2131100426;
    public static final int material_slider_halo_color = 2131100427;
    public static final int material_slider_inactive_tick_marks_color = 2131100428;
    public static final int material_slider_inactive_track_color = 2131100429;
    public static final int material_slider_thumb_color = 2131100430;
    /**
     * The five material_timepicker_ fields end the long run at 2131100435.
     */
    public static final int material_timepicker_button_background = 2131100431;
    public static final int material_timepicker_button_stroke = 2131100432;
    public static final int material_timepicker_clock_text_color = 2131100433;
    public static final int material_timepicker_clockface = 2131100434;
    public static final int material_timepicker_modebutton_tint = 2131100435;
    /**
     * The sequence rises by 23 here, from 2131100435 to 2131100458. This is the largest step
     * between neighbouring fields in the class, and the 22 numbers 2131100436 through 2131100457
     * belong to no field here.
     */
    public static final int mpin_error_dialog_bgcolor = 2131100458;
    public static final int mpin_error_dialog_textcolor = 2131100459;
    /**
     * The 51 mtrl_ fields are contiguous from 2131100465 to 2131100515 (2131100515 − 2131100465 =
     * 50). They start six above the last mpin_ field at 2131100459.
     */
    public static final int mtrl_btn_bg_color_selector = 2131100465;
    public static final int mtrl_btn_ripple_color = 2131100466;
    public static final int mtrl_btn_stroke_color_selector = 2131100467;
    /**
     * mtrl_btn_text_btn_ fields come before mtrl_btn_text_color_ ones because "btn" sorts before
     * "color". mtrl_btn_transparent_bg_color follows both because "te" sorts before "tr".
     */
    public static final int mtrl_btn_text_btn_bg_color_selector = 2131100468;
    public static final int mtrl_btn_text_btn_ripple_color = 2131100469;
    public static final int mtrl_btn_text_color_disabled = 2131100470;
    public static final int mtrl_btn_text_color_selector = 2131100471;
    public static final int mtrl_btn_transparent_bg_color = 2131100472;
    public static final int mtrl_calendar_item_stroke_color = 2131100473;
    public static final int mtrl_calendar_selected_range = 2131100474;
    public static final int mtrl_card_view_foreground = 2131100475;
    public static final int mtrl_card_view_ripple = 2131100476;
    public static final int mtrl_chip_background_color = 2131100477;
    public static final int mtrl_chip_close_icon_tint = 2131100478;
    public static final int mtrl_chip_surface_color = 2131100479;
    public static final int mtrl_chip_text_color = 2131100480;
    public static final int mtrl_choice_chip_background_color = 2131100481;
    public static final int mtrl_choice_chip_ripple_color = 2131100482;
    public static final int mtrl_choice_chip_text_color = 2131100483;
    public static final int mtrl_error = 2131100484;
    public static final int mtrl_fab_bg_color_selector = 2131100485;
    public static final int mtrl_fab_icon_text_color_selector = 2131100486;
    public static final int mtrl_fab_ripple_color = 2131100487;
    public static final int mtrl_filled_background_color = 2131100488;
    public static final int mtrl_filled_icon_tint = 2131100489;
    public static final int mtrl_filled_stroke_color = 2131100490;
    public static final int mtrl_indicator_text_color = 2131100491;
    public static final int mtrl_navigation_bar_colored_item_tint = 2131100492;
    public static final int mtrl_navigation_bar_colored_ripple_color = 2131100493;
    public static final int mtrl_navigation_bar_item_tint = 2131100494;
    public static final int mtrl_navigation_bar_ripple_color = 2131100495;
    public static final int mtrl_navigation_item_background_color = 2131100496;
    public static final int mtrl_navigation_item_icon_tint = 2131100497;
    public static final int mtrl_navigation_item_text_color = 2131100498;
    public static final int mtrl_on_primary_text_btn_text_color_selector = 2131100499;
    public static final int mtrl_on_surface_ripple_color = 2131100500;
    public static final int mtrl_outlined_icon_tint = 2131100501;
    public static final int mtrl_outlined_stroke_color = 2131100502;
    public static final int mtrl_popupmenu_overlay_color = 2131100503;
    public static final int mtrl_scrim_color = 2131100504;
    public static final int mtrl_tabs_colored_ripple_color = 2131100505;
    public static final int mtrl_tabs_icon_color_selector = 2131100506;
    /**
     * mtrl_tabs_icon_color_selector (2131100506) and mtrl_tabs_icon_color_selector_colored
     * (2131100507) are distinct fields. The shorter name comes first as the prefix of the longer.
     */
    public static final int mtrl_tabs_icon_color_selector_colored = 2131100507;
    public static final int mtrl_tabs_legacy_text_color_selector = 2131100508;
    public static final int mtrl_tabs_ripple_color = 2131100509;
    public static final int mtrl_text_btn_text_color_selector = 2131100510;
    public static final int mtrl_textinput_default_box_stroke_color = 2131100511;
    public static final int mtrl_textinput_disabled_color = 2131100512;
    public static final int mtrl_textinput_filled_box_default_background_color = 2131100513;
    public static final int mtrl_textinput_focused_box_stroke_color = 2131100514;
    public static final int mtrl_textinput_hovered_box_stroke_color = 2131100515;
    /**
     * The notification fields are 2131100520, 2131100522 and 2131100523, with 2131100521 unused
     * here. numberColour follows at 2131100524, and its spelling must be matched exactly.
     */
    public static final int notification_action_color_filter = 2131100520;
    public static final int notification_icon_bg_color = 2131100522;
    public static final int notification_material_background_media_default_color = 2131100523;
    public static final int numberColour = 2131100524;
    /**
     * The three payment fields occupy 2131100538 to 2131100540. They follow a step of 14 from
     * numberColour.
     */
    public static final int paymentHeaderColor = 2131100538;
    public static final int paymentInputLayoutColor = 2131100539;
    public static final int paymentSubHeaderColor = 2131100540;
    /**
     * The primary fields skip 2131100550: primary_dark_material_dark and _light are 2131100548 and
     * 2131100549, and primary_material_dark is 2131100551. From there the run continues without
     * gaps to primary_text_disabled_material_light at 2131100557.
     */
    public static final int primary_dark_material_dark = 2131100548;
    public static final int primary_dark_material_light = 2131100549;
    public static final int primary_material_dark = 2131100551;
    public static final int primary_material_light = 2131100552;
    /**
     * primary_text (2131100553) is a field of its own. It sorts before
     * primary_text_default_material_dark because it is a prefix of that name.
     */
    public static final int primary_text = 2131100553;
    public static final int primary_text_default_material_dark = 2131100554;
    public static final int primary_text_default_material_light = 2131100555;
    public static final int primary_text_disabled_material_dark = 2131100556;
    public static final int primary_text_disabled_material_light = 2131100557;
    public static final int radiobutton_themeable_attribute_color = 2131100562;
    public static final int radiotext_toggle_color = 2131100563;
    /**
     * red, redColor and red_dark are separate fields at 2131100564, 2131100566 and 2131100568.
     * Each step is two.
     */
    public static final int red = 2131100564;
    public static final int redColor = 2131100566;
    public static final int red_dark = 2131100568;
    public static final int red_text_xlabs = 2131100571;
    public static final int ripple_material_dark = 2131100573;
    public static final int ripple_material_light = 2131100574;
    /**
     * The secondary_text_ fields and semi_white are contiguous from 2131100580 to 2131100584. The
     * name secondary sorts before semi because 'c' is lower than 'm'.
     */
    public static final int secondary_text_default_material_dark = 2131100580;
    public static final int secondary_text_default_material_light = 2131100581;
    public static final int secondary_text_disabled_material_dark = 2131100582;
    public static final int secondary_text_disabled_material_light = 2131100583;
    public static final int semi_white = 2131100584;
    public static final int shadow = 2131100597;
    public static final int spinner_bg = 2131100602;
    /**
     * The six switch_thumb_ fields run 2131100609 through 2131100614, with each disabled, plain
     * and normal variant listing dark before light.
     */
    public static final int switch_thumb_disabled_material_dark = 2131100609;
    public static final int switch_thumb_disabled_material_light = 2131100610;
    public static final int switch_thumb_material_dark = 2131100611;
    public static final int switch_thumb_material_light = 2131100612;
    public static final int switch_thumb_normal_material_dark = 2131100613;
    public static final int switch_thumb_normal_material_light = 2131100614;
    /**
     * The three test_ fields and textColour are contiguous, 2131100623 through 2131100626. "test"
     * sorts before "text" because 's' is lower than 'x', and textColour precedes text_copyright
     * because 'C' sorts below '_'.
     */
    public static final int test_color = 2131100623;
    public static final int test_mtrl_calendar_day = 2131100624;
    public static final int test_mtrl_calendar_day_selected = 2131100625;
    public static final int textColour = 2131100626;
    public static final int text_copyright = 2131100630;
    public static final int text_input_layout_end_icon_tint = 2131100637;
    public static final int text_input_layout_stroke_color = 2131100639;
    public static final int text_shadow = 2131100647;
    public static final int text_toggle_color = 2131100651;
    /**
     * From titleColor at 2131100655 to tooltip_background_light at 2131100663 runs a gap-free
     * stretch of nine fields (2131100663 − 2131100655 = 8). It takes in the five toast fields,
     * with "toast" sorting before "tooltip".
     */
    public static final int titleColor = 2131100655;
    public static final int title_red = 2131100656;
    public static final int toastBackgroundColor = 2131100657;
    public static final int toastBorderColor = 2131100658;
    public static final int toastErrorBackgroundColor = 2131100659;
    public static final int toastErrorTextColor = 2131100660;
    public static final int toastTextColor = 2131100661;
    public static final int tooltip_background_dark = 2131100662;
    public static final int tooltip_background_light = 2131100663;
    public static final int transparent = 2131100668;
    /**
     * After transparent at 2131100668 the value rises by 14 to 2131100682. The three viewfinder_
     * fields and white then form a contiguous run from 2131100685 to 2131100688.
     */
    public static final int upsell_red = 2131100682;
    public static final int viewfinder_border = 2131100685;
    public static final int viewfinder_laser = 2131100686;
    public static final int viewfinder_mask = 2131100687;
    public static final int white = 2131100688;
    public static final int white_xlabs = 2131100692;
    public static final int yellowDarkColor = 2131100701;
    /**
     * This is the largest value, 2131100704, which leaves 2147483647 − 2131100704 = 16382943 of
     * room below the int maximum. Every value here exceeds half that maximum, so adding any two of
     * these constants as ints overflows: for example, 2131099664 + 2131099664 = 4262199328 does
     * not fit.
     */
    public static final int yellow_text_xlabs = 2131100704;
}
