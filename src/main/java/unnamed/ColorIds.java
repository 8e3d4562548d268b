/*
 * Maps names to fixed int values, one public static final field per name, so other code can refer
 * to an entry by identifier instead of by number. The literal values share the upper half 0x7f06,
 * and they rise in the same order as the names, which are sorted by character code. The class has
 * no methods and no mutable state; its only behaviour is class initialization. Most fields get a
 * literal at their declaration, fifteen blank finals are filled in by the static block, and the
 * last two take their values from fields of another class.
 */
package unnamed;

/**
 * Declared final, so no subclass can declare fields that hide these names. With no methods and no
 * instance fields, callers only ever read the static fields. The first run-time read of a blank
 * final runs this class's static initialization, once, before the value is returned.
 */
public final class ColorIds {
  /**
   * A static final int with a literal initializer is a compile-time constant, so javac copies the
   * number into every class that reads it. Changing a value here without recompiling those readers
   * leaves them holding the old number. Worked value: 0x7f060010 is 2131099664, below
   * Integer.MAX_VALUE (2147483647), so it stays positive; a literal whose top byte were 0x80 or
   * more would come out negative.
   */
  public static final int abc_background_cache_hint_selector_material_dark = 0x7f060010;
  public static final int abc_background_cache_hint_selector_material_light = 0x7f060011;
  public static final int abc_btn_colored_borderless_text_material = 0x7f060012;
  public static final int abc_btn_colored_text_material = 0x7f060013;
  public static final int abc_color_highlight_material = 0x7f060014;
  public static final int abc_decor_view_status_guard = 0x7f060015;
  public static final int abc_decor_view_status_guard_light = 0x7f060016;
  public static final int abc_hint_foreground_material_dark = 0x7f060017;
  public static final int abc_hint_foreground_material_light = 0x7f060018;
  public static final int abc_primary_text_disable_only_material_dark = 0x7f060019;
  public static final int abc_primary_text_disable_only_material_light = 0x7f06001a;
  public static final int abc_primary_text_material_dark = 0x7f06001b;
  public static final int abc_primary_text_material_light = 0x7f06001c;
  /**
   * These four names share the prefix abc_search_url_text. The bare name sorts first because a
   * shorter prefix precedes any longer string, so it gets 0x7f06001d. The _normal, _pressed and
   * _selected variants follow at 0x1e, 0x1f and 0x20, one step apart in character order.
   */
  public static final int abc_search_url_text = 0x7f06001d;
  public static final int abc_search_url_text_normal = 0x7f06001e;
  public static final int abc_search_url_text_pressed = 0x7f06001f;
  public static final int abc_search_url_text_selected = 0x7f060020;
  public static final int abc_secondary_text_material_dark = 0x7f060021;
  public static final int abc_secondary_text_material_light = 0x7f060022;
  public static final int abc_tint_btn_checkable = 0x7f060023;
  public static final int abc_tint_default = 0x7f060024;
  public static final int abc_tint_edittext = 0x7f060025;
  public static final int abc_tint_seek_thumb = 0x7f060026;
  public static final int abc_tint_spinner = 0x7f060027;
  public static final int abc_tint_switch_track = 0x7f060028;
  /**
   * This pair ends a contiguous run at 0x7f06002a. The next field jumps to 0x7f060030, so no field
   * in this class holds 0x2b through 0x2f. A name added in that alphabetical slot could take one
   * of those numbers without colliding with any value declared here.
   */
  public static final int accent_material_dark = 0x7f060029;
  public static final int accent_material_light = 0x7f06002a;
  public static final int androidx_core_ripple_material_light = 0x7f060030;
  public static final int androidx_core_secondary_text_default_material_light = 0x7f060031;
  /**
   * backgroundColor (0x3a) and backgroundColorNew (0x3b) come before
   * background_floating_material_dark (0x3c). In character order the uppercase C, code 67,
   * precedes the underscore, code 95, and the value order follows that same sort.
   */
  public static final int backgroundColor = 0x7f06003a;
  public static final int backgroundColorNew = 0x7f06003b;
  public static final int background_floating_material_dark = 0x7f06003c;
  public static final int background_floating_material_light = 0x7f06003d;
  public static final int background_material_dark = 0x7f06003f;
  public static final int background_material_light = 0x7f060040;
  /**
   * bg_all through bg_btn_blue_main_pressed run 0x44, 0x45, 0x46. The pressed variant directly
   * follows its base name because appending a suffix keeps the shared prefix, which sorts ahead of
   * bg_btn_blue_main_pressed only by length.
   */
  public static final int bg_all = 0x7f060044;
  public static final int bg_btn_blue_main = 0x7f060045;
  public static final int bg_btn_blue_main_pressed = 0x7f060046;
  /**
   * black is 0x7f06004f and black_15 is 0x7f060051, so 0x50 is skipped between them. The numeric
   * suffixes 15, 50, 57 and 60 then run 0x51 to 0x54 in string order, which here matches numeric
   * order because the suffixes have equal width.
   */
  public static final int black = 0x7f06004f;
  public static final int black_15 = 0x7f060051;
  public static final int black_50 = 0x7f060052;
  public static final int black_57 = 0x7f060053;
  public static final int black_60 = 0x7f060054;
  /**
   * The camel-case names blueColor, blueProgressColor and blueTextColor (0x59 to 0x5b) sort ahead
   * of blue_normal (0x5d). C, P and T are uppercase letters with codes below the underscore, so
   * all three come first.
   */
  public static final int blueColor = 0x7f060059;
  public static final int blueProgressColor = 0x7f06005a;
  public static final int blueTextColor = 0x7f06005b;
  public static final int blue_normal = 0x7f06005d;
  public static final int blue_pressed = 0x7f06005e;
  public static final int blue_secondary = 0x7f06005f;
  public static final int blue_xlabs = 0x7f060060;
  public static final int bmd_blue = 0x7f060061;
  public static final int bmd_grey = 0x7f060062;
  public static final int bmd_red = 0x7f060063;
  public static final int bmd_separator = 0x7f060064;
  public static final int bright_foreground_disabled_material_dark = 0x7f060067;
  public static final int bright_foreground_disabled_material_light = 0x7f060068;
  public static final int bright_foreground_inverse_material_dark = 0x7f060069;
  public static final int bright_foreground_inverse_material_light = 0x7f06006a;
  public static final int bright_foreground_material_dark = 0x7f06006b;
  public static final int bright_foreground_material_light = 0x7f06006c;
  public static final int btnLoppingColor = 0x7f06006e;
  public static final int btnRedColor = 0x7f06006f;
  public static final int button_material_dark = 0x7f060077;
  public static final int button_material_light = 0x7f060078;
  public static final int card_background = 0x7f06007b;
  public static final int card_detailing = 0x7f06007c;
  public static final int card_shadow_1 = 0x7f06007e;
  public static final int card_shadow_2 = 0x7f06007f;
  public static final int cardview_dark_background = 0x7f060080;
  public static final int cardview_light_background = 0x7f060081;
  public static final int cardview_shadow_end_color = 0x7f060082;
  public static final int cardview_shadow_start_color = 0x7f060083;
  public static final int checkbox_themeable_attribute_color = 0x7f060084;
  /**
   * colorAccentMitra is 0x86, but colorPrimaryDarkMitra jumps to 0x97, a difference of 17.
   * colorPrimaryDarkMitra precedes colorPrimaryMitra (0x98) because D, code 68, is less than M,
   * code 77, at the first differing character.
   */
  public static final int colorAccentMitra = 0x7f060086;
  public static final int colorPrimaryDarkMitra = 0x7f060097;
  public static final int colorPrimaryMitra = 0x7f060098;
  public static final int colorSecondary = 0x7f06009a;
  /**
   * This field has no initializer, so it is a blank final that the static block must assign
   * exactly once; a missing or second assignment is a compile error. It is not a constant
   * variable, so other classes read it at run time rather than inlining it. It also cannot serve
   * as a switch case label or annotation value. The block gives it 0x7f06009d, between
   * colorSecondary at 0x9a and color_008300 at 0x9e.
   */
  public static final int color_0079ff;
  /**
   * Like its neighbours, this is a literal constant. The blank finals around it, color_0079ff
   * above and color_027bfc two lines down, take the adjacent values 0x9d and 0xa0 only at class
   * initialization, so the ascending sequence holds only once that block has run.
   */
  public static final int color_008300 = 0x7f06009e;
  public static final int color_008700 = 0x7f06009f;
  public static final int color_027bfc;
  /**
   * This literal, 0x7f0600a1, sits between two blank finals, color_027bfc (0xa0) and color_333333
   * (0xa2). Editing this value to 0xa0 or 0xa2 would give two names the same number, and the
   * compiler would not flag it.
   */
  public static final int color_05027bfc = 0x7f0600a1;
  public static final int color_333333;
  public static final int color_33a5adba = 0x7f0600a3;
  public static final int color_393939 = 0x7f0600a4;
  public static final int color_4ca5adba = 0x7f0600a5;
  /**
   * color_545D7B (0xa6) and color_545d7b (0xa7, assigned in the static block) are distinct fields
   * because Java identifiers are case-sensitive. The uppercase spelling sorts first, since D is
   * code 68 and d is code 100. Choosing the wrong spelling compiles fine but yields a number one
   * apart.
   */
  public static final int color_545D7B = 0x7f0600a6;
  public static final int color_545d7b;
  public static final int color_5f6c96 = 0x7f0600a8;
  public static final int color_626262 = 0x7f0600a9;
  public static final int color_78819d = 0x7f0600aa;
  public static final int color_79819b;
  public static final int color_7be5a2 = 0x7f0600ac;
  /**
   * Uppercase names such as color_B6B8B8 (0xad) and color_FCFBFB (0xae) precede lowercase ones
   * like color_cdcdcd (0xb3), following character codes. That is why these two sit between
   * color_7be5a2 (0xac) and the lowercase run.
   */
  public static final int color_B6B8B8 = 0x7f0600ad;
  public static final int color_FCFBFB = 0x7f0600ae;
  /**
   * This blank final becomes 0x7f0600b3 in the static block. The next literal, color_ecf1fc, is
   * 0xb5. The blank finals color_edf1fb (0xb6) and color_f8f8f8 (0xb8) likewise fill slots between
   * color_ecf1fc and color_ff0033 (0xb9).
   */
  public static final int color_cdcdcd;
  public static final int color_ecf1fc = 0x7f0600b5;
  public static final int color_edf1fb;
  public static final int color_f8f8f8;
  public static final int color_ff0033 = 0x7f0600b9;
  /**
   * This blank final is assigned 0x7f0600ba, one above color_ff0033 (0xb9). That makes it the last
   * of the color_ names, just before the run that begins at 0xc3 on the next line.
   */
  public static final int color_ff003e;
  /**
   * This group and the ten names after it occupy 0x7f0600c3 to 0x7f0600cd, eleven consecutive
   * values. Within it, the names with no state suffix come before their _default, _disabled,
   * _focused and _pressed forms, again by prefix length.
   */
  public static final int common_google_signin_btn_text_dark = 0x7f0600c3;
  public static final int common_google_signin_btn_text_dark_default = 0x7f0600c4;
  public static final int common_google_signin_btn_text_dark_disabled = 0x7f0600c5;
  public static final int common_google_signin_btn_text_dark_focused = 0x7f0600c6;
  public static final int common_google_signin_btn_text_dark_pressed = 0x7f0600c7;
  public static final int common_google_signin_btn_text_light = 0x7f0600c8;
  public static final int common_google_signin_btn_text_light_default = 0x7f0600c9;
  public static final int common_google_signin_btn_text_light_disabled = 0x7f0600ca;
  public static final int common_google_signin_btn_text_light_focused = 0x7f0600cb;
  public static final int common_google_signin_btn_text_light_pressed = 0x7f0600cc;
  public static final int common_google_signin_btn_tint = 0x7f0600cd;
  /**
   * comparison_bs_color_selector is 0xce and customer_not_interested_text_color_selector is 0xd0,
   * one value apart. The next name, design_bottom_navigation_shadow_color, then jumps to 0xe2.
   */
  public static final int comparison_bs_color_selector = 0x7f0600ce;
  public static final int customer_not_interested_text_color_selector = 0x7f0600d0;
  public static final int design_bottom_navigation_shadow_color = 0x7f0600e2;
  public static final int design_box_stroke_color = 0x7f0600e3;
  /**
   * The design_dark_default_color_ fields run 0xe4 to 0xf0, thirteen values. The
   * design_default_color_ fields further down use the same thirteen suffixes in the same order at
   * 0xf1 to 0xfd. Each light entry is therefore its dark twin plus 13; for example, background
   * goes from 0xe4 to 0xf1.
   */
  public static final int design_dark_default_color_background = 0x7f0600e4;
  public static final int design_dark_default_color_error = 0x7f0600e5;
  public static final int design_dark_default_color_on_background = 0x7f0600e6;
  public static final int design_dark_default_color_on_error = 0x7f0600e7;
  public static final int design_dark_default_color_on_primary = 0x7f0600e8;
  public static final int design_dark_default_color_on_secondary = 0x7f0600e9;
  public static final int design_dark_default_color_on_surface = 0x7f0600ea;
  public static final int design_dark_default_color_primary = 0x7f0600eb;
  public static final int design_dark_default_color_primary_dark = 0x7f0600ec;
  public static final int design_dark_default_color_primary_variant = 0x7f0600ed;
  public static final int design_dark_default_color_secondary = 0x7f0600ee;
  public static final int design_dark_default_color_secondary_variant = 0x7f0600ef;
  public static final int design_dark_default_color_surface = 0x7f0600f0;
  /**
   * This is the first of the thirteen non-dark defaults. design_default_color_error here is 0xf2,
   * matching design_dark_default_color_error at 0xe5 plus 13. If a suffix is added to only one of
   * the two groups, that fixed offset no longer holds.
   */
  public static final int design_default_color_background = 0x7f0600f1;
  public static final int design_default_color_error = 0x7f0600f2;
  public static final int design_default_color_on_background = 0x7f0600f3;
  public static final int design_default_color_on_error = 0x7f0600f4;
  public static final int design_default_color_on_primary = 0x7f0600f5;
  public static final int design_default_color_on_secondary = 0x7f0600f6;
  public static final int design_default_color_on_surface = 0x7f0600f7;
  public static final int design_default_color_primary = 0x7f0600f8;
  public static final int design_default_color_primary_dark = 0x7f0600f9;
  public static final int design_default_color_primary_variant = 0x7f0600fa;
  public static final int design_default_color_secondary = 0x7f0600fb;
  public static final int design_default_color_secondary_variant = 0x7f0600fc;
  public static final int design_default_color_surface = 0x7f0600fd;
  public static final int design_error = 0x7f0600fe;
  /**
   * The three fab shadow names sort as end, mid, start (0xff, 0x100, 0x101) by spelling, not by
   * any spatial order. The four stroke names after them continue to 0x105 in the same alphabetical
   * way.
   */
  public static final int design_fab_shadow_end_color = 0x7f0600ff;
  public static final int design_fab_shadow_mid_color = 0x7f060100;
  public static final int design_fab_shadow_start_color = 0x7f060101;
  public static final int design_fab_stroke_end_inner_color = 0x7f060102;
  public static final int design_fab_stroke_end_outer_color = 0x7f060103;
  public static final int design_fab_stroke_top_inner_color = 0x7f060104;
  public static final int design_fab_stroke_top_outer_color = 0x7f060105;
  public static final int design_icon_tint = 0x7f060106;
  public static final int design_snackbar_background_color = 0x7f060107;
  public static final int dim_foreground_disabled_material_dark = 0x7f060109;
  public static final int dim_foreground_disabled_material_light = 0x7f06010a;
  public static final int dim_foreground_material_dark = 0x7f06010b;
  public static final int dim_foreground_material_light = 0x7f06010c;
  /**
   * disableColor (0x10d) precedes disable_form_background (0x10e) because C sorts before the
   * underscore. divider at 0x110 then skips 0x10f.
   */
  public static final int disableColor = 0x7f06010d;
  public static final int disable_form_background = 0x7f06010e;
  public static final int divider = 0x7f060110;
  public static final int dividerAdhaarCardColor = 0x7f060111;
  public static final int dividerColor = 0x7f060112;
  public static final int divider_color_xlabs = 0x7f060114;
  public static final int divider_light = 0x7f060115;
  public static final int done_color_selector = 0x7f060117;
  public static final int dscColor = 0x7f060118;
  public static final int dth_choose_plan_add_on_packs_selector = 0x7f060119;
  public static final int dth_choose_plan_tab_color_selector = 0x7f06011a;
  public static final int ekyc_divider = 0x7f06011e;
  public static final int ekyc_grey = 0x7f06011f;
  public static final int ekyc_yellow = 0x7f060120;
  /**
   * errorColor is 0x121, and error_color_material_dark jumps to 0x123. The camel-case name again
   * sorts ahead of the underscore forms.
   */
  public static final int errorColor = 0x7f060121;
  public static final int error_color_material_dark = 0x7f060123;
  public static final int error_color_material_light = 0x7f060124;
  public static final int eyelid = 0x7f060127;
  public static final int foreground = 0x7f060135;
  public static final int foreground_material_dark = 0x7f060136;
  public static final int foreground_material_light = 0x7f060137;
  public static final int greenProgressColor = 0x7f06013d;
  /**
   * A blank final, assigned 0x7f06013f in the static block. It lies between greenProgressColor
   * (0x13d) and green_xlabs (0x140), because the underscore follows P and the t in _text precedes
   * the x in _xlabs.
   */
  public static final int green_text_xlabs;
  public static final int green_xlabs = 0x7f060140;
  /**
   * grey (0x141) is followed by greyColor (0x143) and grey_bluish (0x14a); the gaps of 2 and 7 are
   * left unused by this class. light_gray at 0x165 precedes light_grey at 0x167 because a, code
   * 97, sorts before e, code 101.
   */
  public static final int grey = 0x7f060141;
  public static final int greyColor = 0x7f060143;
  public static final int grey_bluish = 0x7f06014a;
  public static final int highlighted_text_material_dark = 0x7f060150;
  public static final int highlighted_text_material_light = 0x7f060151;
  public static final int homepagefontcolor = 0x7f060154;
  public static final int icons = 0x7f060159;
  public static final int infoColor = 0x7f06015e;
  public static final int infoTextColor = 0x7f06015f;
  public static final int info_text_color = 0x7f060160;
  public static final int light_gray = 0x7f060165;
  public static final int light_grey = 0x7f060167;
  public static final int light_grey_new = 0x7f060168;
  /**
   * The m3_ names start here at 0x16e and stay contiguous through 0x2ab, where
   * m3_tonal_button_ripple_color_selector ends them. Inserting a name inside this run would need
   * renumbering, since no value in it is free.
   */
  public static final int m3_appbar_overlay_color = 0x7f06016e;
  public static final int m3_assist_chip_icon_tint_color = 0x7f06016f;
  public static final int m3_assist_chip_stroke_color = 0x7f060170;
  public static final int m3_button_background_color_selector = 0x7f060171;
  public static final int m3_button_foreground_color_selector = 0x7f060172;
  public static final int m3_button_outline_color_selector = 0x7f060173;
  public static final int m3_button_ripple_color = 0x7f060174;
  public static final int m3_button_ripple_color_selector = 0x7f060175;
  public static final int m3_calendar_item_disabled_text = 0x7f060176;
  public static final int m3_calendar_item_stroke_color = 0x7f060177;
  public static final int m3_card_foreground_color = 0x7f060178;
  public static final int m3_card_ripple_color = 0x7f060179;
  public static final int m3_card_stroke_color = 0x7f06017a;
  public static final int m3_chip_assist_text_color = 0x7f06017b;
  public static final int m3_chip_background_color = 0x7f06017c;
  public static final int m3_chip_ripple_color = 0x7f06017d;
  public static final int m3_chip_stroke_color = 0x7f06017e;
  public static final int m3_chip_text_color = 0x7f06017f;
  /**
   * The m3_dark_ entries (0x180 to 0x184) sort before the m3_default_ entries (0x185, 0x186), and
   * both sort before the m3_dynamic_ entries starting at 0x187. This follows from d-a preceding
   * d-e, which precedes d-y.
   */
  public static final int m3_dark_default_color_primary_text = 0x7f060180;
  public static final int m3_dark_default_color_secondary_text = 0x7f060181;
  public static final int m3_dark_highlighted_text = 0x7f060182;
  public static final int m3_dark_hint_foreground = 0x7f060183;
  public static final int m3_dark_primary_text_disable_only = 0x7f060184;
  public static final int m3_default_color_primary_text = 0x7f060185;
  public static final int m3_default_color_secondary_text = 0x7f060186;
  public static final int m3_dynamic_dark_default_color_primary_text = 0x7f060187;
  public static final int m3_dynamic_dark_default_color_secondary_text = 0x7f060188;
  public static final int m3_dynamic_dark_highlighted_text = 0x7f060189;
  public static final int m3_dynamic_dark_hint_foreground = 0x7f06018a;
  public static final int m3_dynamic_dark_primary_text_disable_only = 0x7f06018b;
  public static final int m3_dynamic_default_color_primary_text = 0x7f06018c;
  public static final int m3_dynamic_default_color_secondary_text = 0x7f06018d;
  public static final int m3_dynamic_highlighted_text = 0x7f06018e;
  public static final int m3_dynamic_hint_foreground = 0x7f06018f;
  public static final int m3_dynamic_primary_text_disable_only = 0x7f060190;
  public static final int m3_elevated_chip_background_color = 0x7f060191;
  public static final int m3_highlighted_text = 0x7f060192;
  public static final int m3_hint_foreground = 0x7f060193;
  public static final int m3_navigation_bar_item_with_indicator_icon_tint = 0x7f060194;
  public static final int m3_navigation_bar_item_with_indicator_label_tint = 0x7f060195;
  public static final int m3_navigation_bar_ripple_color_selector = 0x7f060196;
  public static final int m3_navigation_item_background_color = 0x7f060197;
  public static final int m3_navigation_item_icon_tint = 0x7f060198;
  public static final int m3_navigation_item_ripple_color = 0x7f060199;
  public static final int m3_navigation_item_text_color = 0x7f06019a;
  public static final int m3_popupmenu_overlay_color = 0x7f06019b;
  public static final int m3_primary_text_disable_only = 0x7f06019c;
  public static final int m3_radiobutton_ripple_tint = 0x7f06019d;
  /**
   * m3_ref_palette_black (0x19e) opens the palette. Eleven blocks of thirteen tone fields follow,
   * each block spanning first value plus 12. For example, dynamic_neutral runs 0x19f to 0x1ab, and
   * the last block, tertiary, runs 0x221 to 0x22d.
   */
  public static final int m3_ref_palette_black = 0x7f06019e;
  /**
   * The tone suffixes sort as strings, not numbers: 0, 10, 100, 20, 30 and so on, up to 99. So
   * neutral100 is 0x7f0601a1, between neutral10 (0x1a0) and neutral20 (0x1a2). Code that computes
   * an id from a tone number by linear arithmetic would land on the wrong field.
   */
  public static final int m3_ref_palette_dynamic_neutral0 = 0x7f06019f;
  public static final int m3_ref_palette_dynamic_neutral10 = 0x7f0601a0;
  public static final int m3_ref_palette_dynamic_neutral100 = 0x7f0601a1;
  public static final int m3_ref_palette_dynamic_neutral20 = 0x7f0601a2;
  public static final int m3_ref_palette_dynamic_neutral30 = 0x7f0601a3;
  public static final int m3_ref_palette_dynamic_neutral40 = 0x7f0601a4;
  public static final int m3_ref_palette_dynamic_neutral50 = 0x7f0601a5;
  public static final int m3_ref_palette_dynamic_neutral60 = 0x7f0601a6;
  public static final int m3_ref_palette_dynamic_neutral70 = 0x7f0601a7;
  public static final int m3_ref_palette_dynamic_neutral80 = 0x7f0601a8;
  public static final int m3_ref_palette_dynamic_neutral90 = 0x7f0601a9;
  public static final int m3_ref_palette_dynamic_neutral95 = 0x7f0601aa;
  public static final int m3_ref_palette_dynamic_neutral99 = 0x7f0601ab;
  /**
   * The dynamic_neutral_variant block spans 0x1ac to 0x1b8. It comes after dynamic_neutral99
   * because the underscore after "neutral" sorts above every digit, codes 48 to 57.
   */
  public static final int m3_ref_palette_dynamic_neutral_variant0 = 0x7f0601ac;
  public static final int m3_ref_palette_dynamic_neutral_variant10 = 0x7f0601ad;
  public static final int m3_ref_palette_dynamic_neutral_variant100 = 0x7f0601ae;
  public static final int m3_ref_palette_dynamic_neutral_variant20 = 0x7f0601af;
  public static final int m3_ref_palette_dynamic_neutral_variant30 = 0x7f0601b0;
  public static final int m3_ref_palette_dynamic_neutral_variant40 = 0x7f0601b1;
  public static final int m3_ref_palette_dynamic_neutral_variant50 = 0x7f0601b2;
  public static final int m3_ref_palette_dynamic_neutral_variant60 = 0x7f0601b3;
  public static final int m3_ref_palette_dynamic_neutral_variant70 = 0x7f0601b4;
  public static final int m3_ref_palette_dynamic_neutral_variant80 = 0x7f0601b5;
  public static final int m3_ref_palette_dynamic_neutral_variant90 = 0x7f0601b6;
  public static final int m3_ref_palette_dynamic_neutral_variant95 = 0x7f0601b7;
  public static final int m3_ref_palette_dynamic_neutral_variant99 = 0x7f0601b8;
  /**
   * The dynamic_primary block is 0x1b9 to 0x1c5. It is followed by dynamic_secondary (0x1c6 to
   * 0x1d2) and dynamic_tertiary (0x1d3 to 0x1df), each exactly 13 above the previous block's
   * start.
   */
  public static final int m3_ref_palette_dynamic_primary0 = 0x7f0601b9;
  public static final int m3_ref_palette_dynamic_primary10 = 0x7f0601ba;
  public static final int m3_ref_palette_dynamic_primary100 = 0x7f0601bb;
  public static final int m3_ref_palette_dynamic_primary20 = 0x7f0601bc;
  public static final int m3_ref_palette_dynamic_primary30 = 0x7f0601bd;
  public static final int m3_ref_palette_dynamic_primary40 = 0x7f0601be;
  public static final int m3_ref_palette_dynamic_primary50 = 0x7f0601bf;
  public static final int m3_ref_palette_dynamic_primary60 = 0x7f0601c0;
  public static final int m3_ref_palette_dynamic_primary70 = 0x7f0601c1;
  public static final int m3_ref_palette_dynamic_primary80 = 0x7f0601c2;
  public static final int m3_ref_palette_dynamic_primary90 = 0x7f0601c3;
  public static final int m3_ref_palette_dynamic_primary95 = 0x7f0601c4;
  public static final int m3_ref_palette_dynamic_primary99 = 0x7f0601c5;
  public static final int m3_ref_palette_dynamic_secondary0 = 0x7f0601c6;
  public static final int m3_ref_palette_dynamic_secondary10 = 0x7f0601c7;
  public static final int m3_ref_palette_dynamic_secondary100 = 0x7f0601c8;
  public static final int m3_ref_palette_dynamic_secondary20 = 0x7f0601c9;
  public static final int m3_ref_palette_dynamic_secondary30 = 0x7f0601ca;
  public static final int m3_ref_palette_dynamic_secondary40 = 0x7f0601cb;
  public static final int m3_ref_palette_dynamic_secondary50 = 0x7f0601cc;
  public static final int m3_ref_palette_dynamic_secondary60 = 0x7f0601cd;
  public static final int m3_ref_palette_dynamic_secondary70 = 0x7f0601ce;
  public static final int m3_ref_palette_dynamic_secondary80 = 0x7f0601cf;
  public static final int m3_ref_palette_dynamic_secondary90 = 0x7f0601d0;
  public static final int m3_ref_palette_dynamic_secondary95 = 0x7f0601d1;
  public static final int m3_ref_palette_dynamic_secondary99 = 0x7f0601d2;
  public static final int m3_ref_palette_dynamic_tertiary0 = 0x7f0601d3;
  public static final int m3_ref_palette_dynamic_tertiary10 = 0x7f0601d4;
  public static final int m3_ref_palette_dynamic_tertiary100 = 0x7f0601d5;
  public static final int m3_ref_palette_dynamic_tertiary20 = 0x7f0601d6;
  public static final int m3_ref_palette_dynamic_tertiary30 = 0x7f0601d7;
  public static final int m3_ref_palette_dynamic_tertiary40 = 0x7f0601d8;
  public static final int m3_ref_palette_dynamic_tertiary50 = 0x7f0601d9;
  public static final int m3_ref_palette_dynamic_tertiary60 = 0x7f0601da;
  public static final int m3_ref_palette_dynamic_tertiary70 = 0x7f0601db;
  public static final int m3_ref_palette_dynamic_tertiary80 = 0x7f0601dc;
  public static final int m3_ref_palette_dynamic_tertiary90 = 0x7f0601dd;
  public static final int m3_ref_palette_dynamic_tertiary95 = 0x7f0601de;
  public static final int m3_ref_palette_dynamic_tertiary99 = 0x7f0601df;
  /**
   * The error block (0x1e0 to 0x1ec) sorts between dynamic_ and neutral because e falls between d
   * and n. So the non-dynamic palette begins only after it, at neutral0 = 0x1ed.
   */
  public static final int m3_ref_palette_error0 = 0x7f0601e0;
  public static final int m3_ref_palette_error10 = 0x7f0601e1;
  public static final int m3_ref_palette_error100 = 0x7f0601e2;
  public static final int m3_ref_palette_error20 = 0x7f0601e3;
  public static final int m3_ref_palette_error30 = 0x7f0601e4;
  public static final int m3_ref_palette_error40 = 0x7f0601e5;
  public static final int m3_ref_palette_error50 = 0x7f0601e6;
  public static final int m3_ref_palette_error60 = 0x7f0601e7;
  public static final int m3_ref_palette_error70 = 0x7f0601e8;
  public static final int m3_ref_palette_error80 = 0x7f0601e9;
  public static final int m3_ref_palette_error90 = 0x7f0601ea;
  public static final int m3_ref_palette_error95 = 0x7f0601eb;
  public static final int m3_ref_palette_error99 = 0x7f0601ec;
  public static final int m3_ref_palette_neutral0 = 0x7f0601ed;
  public static final int m3_ref_palette_neutral10 = 0x7f0601ee;
  public static final int m3_ref_palette_neutral100 = 0x7f0601ef;
  public static final int m3_ref_palette_neutral20 = 0x7f0601f0;
  public static final int m3_ref_palette_neutral30 = 0x7f0601f1;
  public static final int m3_ref_palette_neutral40 = 0x7f0601f2;
  public static final int m3_ref_palette_neutral50 = 0x7f0601f3;
  public static final int m3_ref_palette_neutral60 = 0x7f0601f4;
  public static final int m3_ref_palette_neutral70 = 0x7f0601f5;
  public static final int m3_ref_palette_neutral80 = 0x7f0601f6;
  public static final int m3_ref_palette_neutral90 = 0x7f0601f7;
  public static final int m3_ref_palette_neutral95 = 0x7f0601f8;
  public static final int m3_ref_palette_neutral99 = 0x7f0601f9;
  public static final int m3_ref_palette_neutral_variant0 = 0x7f0601fa;
  public static final int m3_ref_palette_neutral_variant10 = 0x7f0601fb;
  public static final int m3_ref_palette_neutral_variant100 = 0x7f0601fc;
  public static final int m3_ref_palette_neutral_variant20 = 0x7f0601fd;
  public static final int m3_ref_palette_neutral_variant30 = 0x7f0601fe;
  public static final int m3_ref_palette_neutral_variant40 = 0x7f0601ff;
  public static final int m3_ref_palette_neutral_variant50 = 0x7f060200;
  public static final int m3_ref_palette_neutral_variant60 = 0x7f060201;
  public static final int m3_ref_palette_neutral_variant70 = 0x7f060202;
  public static final int m3_ref_palette_neutral_variant80 = 0x7f060203;
  public static final int m3_ref_palette_neutral_variant90 = 0x7f060204;
  public static final int m3_ref_palette_neutral_variant95 = 0x7f060205;
  public static final int m3_ref_palette_neutral_variant99 = 0x7f060206;
  /**
   * The non-dynamic primary block is 0x207 to 0x213. Its start is 0x4e (78, six blocks of 13)
   * above dynamic_primary0 at 0x1b9, because the error, neutral and neutral_variant blocks lie in
   * between.
   */
  public static final int m3_ref_palette_primary0 = 0x7f060207;
  public static final int m3_ref_palette_primary10 = 0x7f060208;
  public static final int m3_ref_palette_primary100 = 0x7f060209;
  public static final int m3_ref_palette_primary20 = 0x7f06020a;
  public static final int m3_ref_palette_primary30 = 0x7f06020b;
  public static final int m3_ref_palette_primary40 = 0x7f06020c;
  public static final int m3_ref_palette_primary50 = 0x7f06020d;
  public static final int m3_ref_palette_primary60 = 0x7f06020e;
  public static final int m3_ref_palette_primary70 = 0x7f06020f;
  public static final int m3_ref_palette_primary80 = 0x7f060210;
  public static final int m3_ref_palette_primary90 = 0x7f060211;
  public static final int m3_ref_palette_primary95 = 0x7f060212;
  public static final int m3_ref_palette_primary99 = 0x7f060213;
  public static final int m3_ref_palette_secondary0 = 0x7f060214;
  public static final int m3_ref_palette_secondary10 = 0x7f060215;
  public static final int m3_ref_palette_secondary100 = 0x7f060216;
  public static final int m3_ref_palette_secondary20 = 0x7f060217;
  public static final int m3_ref_palette_secondary30 = 0x7f060218;
  public static final int m3_ref_palette_secondary40 = 0x7f060219;
  public static final int m3_ref_palette_secondary50 = 0x7f06021a;
  public static final int m3_ref_palette_secondary60 = 0x7f06021b;
  public static final int m3_ref_palette_secondary70 = 0x7f06021c;
  public static final int m3_ref_palette_secondary80 = 0x7f06021d;
  public static final int m3_ref_palette_secondary90 = 0x7f06021e;
  public static final int m3_ref_palette_secondary95 = 0x7f06021f;
  public static final int m3_ref_palette_secondary99 = 0x7f060220;
  public static final int m3_ref_palette_tertiary0 = 0x7f060221;
  public static final int m3_ref_palette_tertiary10 = 0x7f060222;
  public static final int m3_ref_palette_tertiary100 = 0x7f060223;
  public static final int m3_ref_palette_tertiary20 = 0x7f060224;
  public static final int m3_ref_palette_tertiary30 = 0x7f060225;
  public static final int m3_ref_palette_tertiary40 = 0x7f060226;
  public static final int m3_ref_palette_tertiary50 = 0x7f060227;
  public static final int m3_ref_palette_tertiary60 = 0x7f060228;
  public static final int m3_ref_palette_tertiary70 = 0x7f060229;
  public static final int m3_ref_palette_tertiary80 = 0x7f06022a;
  public static final int m3_ref_palette_tertiary90 = 0x7f06022b;
  public static final int m3_ref_palette_tertiary95 = 0x7f06022c;
  public static final int m3_ref_palette_tertiary99 = 0x7f06022d;
  /**
   * m3_ref_palette_white (0x22e) closes the palette, sorting after tertiary because w follows t.
   * The next names, m3_selection_control_, resume at 0x22f with no gap.
   */
  public static final int m3_ref_palette_white = 0x7f06022e;
  public static final int m3_selection_control_button_tint = 0x7f06022f;
  public static final int m3_selection_control_ripple_color_selector = 0x7f060230;
  public static final int m3_slider_active_track_color = 0x7f060231;
  public static final int m3_slider_halo_color = 0x7f060232;
  public static final int m3_slider_inactive_track_color = 0x7f060233;
  public static final int m3_slider_thumb_color = 0x7f060234;
  public static final int m3_switch_thumb_tint = 0x7f060235;
  public static final int m3_switch_track_tint = 0x7f060236;
  /**
   * The static dark m3_sys_color_ set holds 26 fields, 0x237 to 0x250. These include four error
   * entries (error, error_container, on_error and on_error_container) that the dynamic dark set
   * below does not declare.
   */
  public static final int m3_sys_color_dark_background = 0x7f060237;
  public static final int m3_sys_color_dark_error = 0x7f060238;
  public static final int m3_sys_color_dark_error_container = 0x7f060239;
  public static final int m3_sys_color_dark_inverse_on_surface = 0x7f06023a;
  public static final int m3_sys_color_dark_inverse_primary = 0x7f06023b;
  public static final int m3_sys_color_dark_inverse_surface = 0x7f06023c;
  public static final int m3_sys_color_dark_on_background = 0x7f06023d;
  public static final int m3_sys_color_dark_on_error = 0x7f06023e;
  public static final int m3_sys_color_dark_on_error_container = 0x7f06023f;
  public static final int m3_sys_color_dark_on_primary = 0x7f060240;
  public static final int m3_sys_color_dark_on_primary_container = 0x7f060241;
  public static final int m3_sys_color_dark_on_secondary = 0x7f060242;
  public static final int m3_sys_color_dark_on_secondary_container = 0x7f060243;
  public static final int m3_sys_color_dark_on_surface = 0x7f060244;
  public static final int m3_sys_color_dark_on_surface_variant = 0x7f060245;
  public static final int m3_sys_color_dark_on_tertiary = 0x7f060246;
  public static final int m3_sys_color_dark_on_tertiary_container = 0x7f060247;
  public static final int m3_sys_color_dark_outline = 0x7f060248;
  public static final int m3_sys_color_dark_primary = 0x7f060249;
  public static final int m3_sys_color_dark_primary_container = 0x7f06024a;
  public static final int m3_sys_color_dark_secondary = 0x7f06024b;
  public static final int m3_sys_color_dark_secondary_container = 0x7f06024c;
  public static final int m3_sys_color_dark_surface = 0x7f06024d;
  public static final int m3_sys_color_dark_surface_variant = 0x7f06024e;
  public static final int m3_sys_color_dark_tertiary = 0x7f06024f;
  public static final int m3_sys_color_dark_tertiary_container = 0x7f060250;
  /**
   * The dynamic dark set holds 22 fields, 0x251 to 0x266, without the four error entries. The
   * offset from the static dark set therefore varies: background goes from 0x237 to 0x251 (plus
   * 26), but on_primary goes from 0x240 to 0x256 (plus 22).
   */
  public static final int m3_sys_color_dynamic_dark_background = 0x7f060251;
  public static final int m3_sys_color_dynamic_dark_inverse_on_surface = 0x7f060252;
  public static final int m3_sys_color_dynamic_dark_inverse_primary = 0x7f060253;
  public static final int m3_sys_color_dynamic_dark_inverse_surface = 0x7f060254;
  public static final int m3_sys_color_dynamic_dark_on_background = 0x7f060255;
  public static final int m3_sys_color_dynamic_dark_on_primary = 0x7f060256;
  public static final int m3_sys_color_dynamic_dark_on_primary_container = 0x7f060257;
  public static final int m3_sys_color_dynamic_dark_on_secondary = 0x7f060258;
  public static final int m3_sys_color_dynamic_dark_on_secondary_container = 0x7f060259;
  public static final int m3_sys_color_dynamic_dark_on_surface = 0x7f06025a;
  public static final int m3_sys_color_dynamic_dark_on_surface_variant = 0x7f06025b;
  public static final int m3_sys_color_dynamic_dark_on_tertiary = 0x7f06025c;
  public static final int m3_sys_color_dynamic_dark_on_tertiary_container = 0x7f06025d;
  public static final int m3_sys_color_dynamic_dark_outline = 0x7f06025e;
  public static final int m3_sys_color_dynamic_dark_primary = 0x7f06025f;
  public static final int m3_sys_color_dynamic_dark_primary_container = 0x7f060260;
  public static final int m3_sys_color_dynamic_dark_secondary = 0x7f060261;
  public static final int m3_sys_color_dynamic_dark_secondary_container = 0x7f060262;
  public static final int m3_sys_color_dynamic_dark_surface = 0x7f060263;
  public static final int m3_sys_color_dynamic_dark_surface_variant = 0x7f060264;
  public static final int m3_sys_color_dynamic_dark_tertiary = 0x7f060265;
  public static final int m3_sys_color_dynamic_dark_tertiary_container = 0x7f060266;
  /**
   * The dynamic light set mirrors dynamic dark at a fixed plus 22 (0x16). For example,
   * dynamic_dark_background 0x251 maps to dynamic_light_background 0x267, and
   * dynamic_dark_tertiary_container 0x266 maps to 0x27c.
   */
  public static final int m3_sys_color_dynamic_light_background = 0x7f060267;
  public static final int m3_sys_color_dynamic_light_inverse_on_surface = 0x7f060268;
  public static final int m3_sys_color_dynamic_light_inverse_primary = 0x7f060269;
  public static final int m3_sys_color_dynamic_light_inverse_surface = 0x7f06026a;
  public static final int m3_sys_color_dynamic_light_on_background = 0x7f06026b;
  public static final int m3_sys_color_dynamic_light_on_primary = 0x7f06026c;
  public static final int m3_sys_color_dynamic_light_on_primary_container = 0x7f06026d;
  public static final int m3_sys_color_dynamic_light_on_secondary = 0x7f06026e;
  public static final int m3_sys_color_dynamic_light_on_secondary_container = 0x7f06026f;
  public static final int m3_sys_color_dynamic_light_on_surface = 0x7f060270;
  public static final int m3_sys_color_dynamic_light_on_surface_variant = 0x7f060271;
  public static final int m3_sys_color_dynamic_light_on_tertiary = 0x7f060272;
  public static final int m3_sys_color_dynamic_light_on_tertiary_container = 0x7f060273;
  public static final int m3_sys_color_dynamic_light_outline = 0x7f060274;
  public static final int m3_sys_color_dynamic_light_primary = 0x7f060275;
  public static final int m3_sys_color_dynamic_light_primary_container = 0x7f060276;
  public static final int m3_sys_color_dynamic_light_secondary = 0x7f060277;
  public static final int m3_sys_color_dynamic_light_secondary_container = 0x7f060278;
  public static final int m3_sys_color_dynamic_light_surface = 0x7f060279;
  public static final int m3_sys_color_dynamic_light_surface_variant = 0x7f06027a;
  public static final int m3_sys_color_dynamic_light_tertiary = 0x7f06027b;
  public static final int m3_sys_color_dynamic_light_tertiary_container = 0x7f06027c;
  /**
   * The static light set restores the four error entries and spans 0x27d to 0x296, 26 fields.
   * Every name in it equals its static dark counterpart plus 0x46 (70 = 26 + 22 + 22): background
   * goes from 0x237 to 0x27d, and tertiary_container from 0x250 to 0x296.
   */
  public static final int m3_sys_color_light_background = 0x7f06027d;
  public static final int m3_sys_color_light_error = 0x7f06027e;
  public static final int m3_sys_color_light_error_container = 0x7f06027f;
  public static final int m3_sys_color_light_inverse_on_surface = 0x7f060280;
  public static final int m3_sys_color_light_inverse_primary = 0x7f060281;
  public static final int m3_sys_color_light_inverse_surface = 0x7f060282;
  public static final int m3_sys_color_light_on_background = 0x7f060283;
  public static final int m3_sys_color_light_on_error = 0x7f060284;
  public static final int m3_sys_color_light_on_error_container = 0x7f060285;
  public static final int m3_sys_color_light_on_primary = 0x7f060286;
  public static final int m3_sys_color_light_on_primary_container = 0x7f060287;
  public static final int m3_sys_color_light_on_secondary = 0x7f060288;
  public static final int m3_sys_color_light_on_secondary_container = 0x7f060289;
  public static final int m3_sys_color_light_on_surface = 0x7f06028a;
  public static final int m3_sys_color_light_on_surface_variant = 0x7f06028b;
  public static final int m3_sys_color_light_on_tertiary = 0x7f06028c;
  public static final int m3_sys_color_light_on_tertiary_container = 0x7f06028d;
  public static final int m3_sys_color_light_outline = 0x7f06028e;
  public static final int m3_sys_color_light_primary = 0x7f06028f;
  public static final int m3_sys_color_light_primary_container = 0x7f060290;
  public static final int m3_sys_color_light_secondary = 0x7f060291;
  public static final int m3_sys_color_light_secondary_container = 0x7f060292;
  public static final int m3_sys_color_light_surface = 0x7f060293;
  public static final int m3_sys_color_light_surface_variant = 0x7f060294;
  public static final int m3_sys_color_light_tertiary = 0x7f060295;
  public static final int m3_sys_color_light_tertiary_container = 0x7f060296;
  public static final int m3_tabs_icon_color = 0x7f060297;
  public static final int m3_tabs_ripple_color = 0x7f060298;
  public static final int m3_text_button_background_color_selector = 0x7f060299;
  public static final int m3_text_button_foreground_color_selector = 0x7f06029a;
  public static final int m3_text_button_ripple_color_selector = 0x7f06029b;
  public static final int m3_textfield_filled_background_color = 0x7f06029c;
  public static final int m3_textfield_indicator_text_color = 0x7f06029d;
  public static final int m3_textfield_input_text_color = 0x7f06029e;
  public static final int m3_textfield_label_color = 0x7f06029f;
  public static final int m3_textfield_stroke_color = 0x7f0602a0;
  public static final int m3_timepicker_button_background_color = 0x7f0602a1;
  public static final int m3_timepicker_button_ripple_color = 0x7f0602a2;
  public static final int m3_timepicker_button_text_color = 0x7f0602a3;
  public static final int m3_timepicker_clock_text_color = 0x7f0602a4;
  public static final int m3_timepicker_display_background_color = 0x7f0602a5;
  public static final int m3_timepicker_display_ripple_color = 0x7f0602a6;
  public static final int m3_timepicker_display_stroke_color = 0x7f0602a7;
  public static final int m3_timepicker_display_text_color = 0x7f0602a8;
  public static final int m3_timepicker_secondary_text_button_ripple_color = 0x7f0602a9;
  public static final int m3_timepicker_secondary_text_button_text_color = 0x7f0602aa;
  public static final int m3_tonal_button_ripple_color_selector = 0x7f0602ab;
  /**
   * The fixed material_ names (blue_grey, cursor, deep_teal, divider) take 0x2ac to 0x2b2. They
   * sort ahead of material_dynamic_ because b and c precede d, and deep precedes divider, which
   * precedes dynamic.
   */
  public static final int material_blue_grey_800 = 0x7f0602ac;
  public static final int material_blue_grey_900 = 0x7f0602ad;
  public static final int material_blue_grey_950 = 0x7f0602ae;
  public static final int material_cursor_color = 0x7f0602af;
  public static final int material_deep_teal_200 = 0x7f0602b0;
  public static final int material_deep_teal_500 = 0x7f0602b1;
  public static final int material_divider_color = 0x7f0602b2;
  /**
   * Five tone blocks follow, neutral, neutral_variant, primary, secondary and tertiary, 65 fields
   * from 0x2b3 to 0x2f3 (0x2f3 - 0x2b3 = 64). They use the same string-ordered suffixes as the
   * m3_ref palette, so material_dynamic_neutral100 is 0x2b5, between 10 and 20.
   */
  public static final int material_dynamic_neutral0 = 0x7f0602b3;
  public static final int material_dynamic_neutral10 = 0x7f0602b4;
  public static final int material_dynamic_neutral100 = 0x7f0602b5;
  public static final int material_dynamic_neutral20 = 0x7f0602b6;
  public static final int material_dynamic_neutral30 = 0x7f0602b7;
  public static final int material_dynamic_neutral40 = 0x7f0602b8;
  public static final int material_dynamic_neutral50 = 0x7f0602b9;
  public static final int material_dynamic_neutral60 = 0x7f0602ba;
  public static final int material_dynamic_neutral70 = 0x7f0602bb;
  public static final int material_dynamic_neutral80 = 0x7f0602bc;
  public static final int material_dynamic_neutral90 = 0x7f0602bd;
  public static final int material_dynamic_neutral95 = 0x7f0602be;
  public static final int material_dynamic_neutral99 = 0x7f0602bf;
  public static final int material_dynamic_neutral_variant0 = 0x7f0602c0;
  public static final int material_dynamic_neutral_variant10 = 0x7f0602c1;
  public static final int material_dynamic_neutral_variant100 = 0x7f0602c2;
  public static final int material_dynamic_neutral_variant20 = 0x7f0602c3;
  public static final int material_dynamic_neutral_variant30 = 0x7f0602c4;
  public static final int material_dynamic_neutral_variant40 = 0x7f0602c5;
  public static final int material_dynamic_neutral_variant50 = 0x7f0602c6;
  public static final int material_dynamic_neutral_variant60 = 0x7f0602c7;
  public static final int material_dynamic_neutral_variant70 = 0x7f0602c8;
  public static final int material_dynamic_neutral_variant80 = 0x7f0602c9;
  public static final int material_dynamic_neutral_variant90 = 0x7f0602ca;
  public static final int material_dynamic_neutral_variant95 = 0x7f0602cb;
  public static final int material_dynamic_neutral_variant99 = 0x7f0602cc;
  public static final int material_dynamic_primary0 = 0x7f0602cd;
  public static final int material_dynamic_primary10 = 0x7f0602ce;
  public static final int material_dynamic_primary100 = 0x7f0602cf;
  public static final int material_dynamic_primary20 = 0x7f0602d0;
  public static final int material_dynamic_primary30 = 0x7f0602d1;
  public static final int material_dynamic_primary40 = 0x7f0602d2;
  public static final int material_dynamic_primary50 = 0x7f0602d3;
  public static final int material_dynamic_primary60 = 0x7f0602d4;
  public static final int material_dynamic_primary70 = 0x7f0602d5;
  public static final int material_dynamic_primary80 = 0x7f0602d6;
  public static final int material_dynamic_primary90 = 0x7f0602d7;
  public static final int material_dynamic_primary95 = 0x7f0602d8;
  public static final int material_dynamic_primary99 = 0x7f0602d9;
  public static final int material_dynamic_secondary0 = 0x7f0602da;
  public static final int material_dynamic_secondary10 = 0x7f0602db;
  public static final int material_dynamic_secondary100 = 0x7f0602dc;
  public static final int material_dynamic_secondary20 = 0x7f0602dd;
  public static final int material_dynamic_secondary30 = 0x7f0602de;
  public static final int material_dynamic_secondary40 = 0x7f0602df;
  public static final int material_dynamic_secondary50 = 0x7f0602e0;
  public static final int material_dynamic_secondary60 = 0x7f0602e1;
  public static final int material_dynamic_secondary70 = 0x7f0602e2;
  public static final int material_dynamic_secondary80 = 0x7f0602e3;
  public static final int material_dynamic_secondary90 = 0x7f0602e4;
  public static final int material_dynamic_secondary95 = 0x7f0602e5;
  public static final int material_dynamic_secondary99 = 0x7f0602e6;
  public static final int material_dynamic_tertiary0 = 0x7f0602e7;
  public static final int material_dynamic_tertiary10 = 0x7f0602e8;
  public static final int material_dynamic_tertiary100 = 0x7f0602e9;
  public static final int material_dynamic_tertiary20 = 0x7f0602ea;
  public static final int material_dynamic_tertiary30 = 0x7f0602eb;
  public static final int material_dynamic_tertiary40 = 0x7f0602ec;
  public static final int material_dynamic_tertiary50 = 0x7f0602ed;
  public static final int material_dynamic_tertiary60 = 0x7f0602ee;
  public static final int material_dynamic_tertiary70 = 0x7f0602ef;
  public static final int material_dynamic_tertiary80 = 0x7f0602f0;
  public static final int material_dynamic_tertiary90 = 0x7f0602f1;
  public static final int material_dynamic_tertiary95 = 0x7f0602f2;
  public static final int material_dynamic_tertiary99 = 0x7f0602f3;
  /**
   * The grey shades sort as 100, 300, 50, 600, 800, 850, 900 (0x2f4 to 0x2fa). 50 lands after 300
   * because its first digit, 5, is compared against 3 before any length is considered.
   */
  public static final int material_grey_100 = 0x7f0602f4;
  public static final int material_grey_300 = 0x7f0602f5;
  public static final int material_grey_50 = 0x7f0602f6;
  public static final int material_grey_600 = 0x7f0602f7;
  public static final int material_grey_800 = 0x7f0602f8;
  public static final int material_grey_850 = 0x7f0602f9;
  public static final int material_grey_900 = 0x7f0602fa;
  public static final int material_harmonized_color_error = 0x7f0602fb;
  public static final int material_harmonized_color_error_container = 0x7f0602fc;
  public static final int material_harmonized_color_on_error = 0x7f0602fd;
  public static final int material_harmonized_color_on_error_container = 0x7f0602fe;
  /**
   * A blank final set to 0x7f0602ff in the static block. It fills the single value between
   * material_harmonized_color_on_error_container (0x2fe) and
   * material_on_background_emphasis_high_type (0x300), so the disabled, high and medium triple
   * reads 0x2ff, 0x300, 0x301 once initialized.
   */
  public static final int material_on_background_disabled;
  public static final int material_on_background_emphasis_high_type = 0x7f060300;
  public static final int material_on_background_emphasis_medium = 0x7f060301;
  public static final int material_on_primary_disabled = 0x7f060302;
  public static final int material_on_primary_emphasis_high_type = 0x7f060303;
  public static final int material_on_primary_emphasis_medium = 0x7f060304;
  public static final int material_on_surface_disabled = 0x7f060305;
  public static final int material_on_surface_emphasis_high_type = 0x7f060306;
  public static final int material_on_surface_emphasis_medium = 0x7f060307;
  public static final int material_on_surface_stroke = 0x7f060308;
  public static final int material_slider_active_tick_marks_color = 0x7f060309;
  public static final int material_slider_active_track_color = 0x7f06030a;
  public static final int material_slider_halo_color = 0x7f06030b;
  public static final int material_slider_inactive_tick_marks_color = 0x7f06030c;
  public static final int material_slider_inactive_track_color = 0x7f06030d;
  public static final int material_slider_thumb_color = 0x7f06030e;
  public static final int material_timepicker_button_background = 0x7f06030f;
  public static final int material_timepicker_button_stroke = 0x7f060310;
  public static final int material_timepicker_clock_text_color = 0x7f060311;
  public static final int material_timepicker_clockface = 0x7f060312;
  public static final int material_timepicker_modebutton_tint = 0x7f060313;
  /**
   * The mpin_ pair takes 0x32a and 0x32b, a jump of 0x16 from material_timepicker_modebutton_tint
   * at 0x313. The mtrl_ run then begins at 0x331.
   */
  public static final int mpin_error_dialog_bgcolor = 0x7f06032a;
  public static final int mpin_error_dialog_textcolor = 0x7f06032b;
  /**
   * The mtrl_ names run without a break from 0x331 to 0x363: 51 fields, 0x363 - 0x331 = 0x32 = 50
   * steps. Like the m3_ run, there is no free value inside it.
   */
  public static final int mtrl_btn_bg_color_selector = 0x7f060331;
  public static final int mtrl_btn_ripple_color = 0x7f060332;
  public static final int mtrl_btn_stroke_color_selector = 0x7f060333;
  public static final int mtrl_btn_text_btn_bg_color_selector = 0x7f060334;
  public static final int mtrl_btn_text_btn_ripple_color = 0x7f060335;
  public static final int mtrl_btn_text_color_disabled = 0x7f060336;
  public static final int mtrl_btn_text_color_selector = 0x7f060337;
  public static final int mtrl_btn_transparent_bg_color = 0x7f060338;
  public static final int mtrl_calendar_item_stroke_color = 0x7f060339;
  public static final int mtrl_calendar_selected_range = 0x7f06033a;
  public static final int mtrl_card_view_foreground = 0x7f06033b;
  public static final int mtrl_card_view_ripple = 0x7f06033c;
  public static final int mtrl_chip_background_color = 0x7f06033d;
  public static final int mtrl_chip_close_icon_tint = 0x7f06033e;
  public static final int mtrl_chip_surface_color = 0x7f06033f;
  public static final int mtrl_chip_text_color = 0x7f060340;
  public static final int mtrl_choice_chip_background_color = 0x7f060341;
  public static final int mtrl_choice_chip_ripple_color = 0x7f060342;
  public static final int mtrl_choice_chip_text_color = 0x7f060343;
  public static final int mtrl_error = 0x7f060344;
  public static final int mtrl_fab_bg_color_selector = 0x7f060345;
  public static final int mtrl_fab_icon_text_color_selector = 0x7f060346;
  public static final int mtrl_fab_ripple_color = 0x7f060347;
  public static final int mtrl_filled_background_color = 0x7f060348;
  public static final int mtrl_filled_icon_tint = 0x7f060349;
  public static final int mtrl_filled_stroke_color = 0x7f06034a;
  public static final int mtrl_indicator_text_color = 0x7f06034b;
  public static final int mtrl_navigation_bar_colored_item_tint = 0x7f06034c;
  public static final int mtrl_navigation_bar_colored_ripple_color = 0x7f06034d;
  public static final int mtrl_navigation_bar_item_tint = 0x7f06034e;
  public static final int mtrl_navigation_bar_ripple_color = 0x7f06034f;
  public static final int mtrl_navigation_item_background_color = 0x7f060350;
  public static final int mtrl_navigation_item_icon_tint = 0x7f060351;
  public static final int mtrl_navigation_item_text_color = 0x7f060352;
  public static final int mtrl_on_primary_text_btn_text_color_selector = 0x7f060353;
  public static final int mtrl_on_surface_ripple_color = 0x7f060354;
  public static final int mtrl_outlined_icon_tint = 0x7f060355;
  public static final int mtrl_outlined_stroke_color = 0x7f060356;
  public static final int mtrl_popupmenu_overlay_color = 0x7f060357;
  public static final int mtrl_scrim_color = 0x7f060358;
  public static final int mtrl_tabs_colored_ripple_color = 0x7f060359;
  public static final int mtrl_tabs_icon_color_selector = 0x7f06035a;
  public static final int mtrl_tabs_icon_color_selector_colored = 0x7f06035b;
  public static final int mtrl_tabs_legacy_text_color_selector = 0x7f06035c;
  public static final int mtrl_tabs_ripple_color = 0x7f06035d;
  public static final int mtrl_text_btn_text_color_selector = 0x7f06035e;
  public static final int mtrl_textinput_default_box_stroke_color = 0x7f06035f;
  public static final int mtrl_textinput_disabled_color = 0x7f060360;
  public static final int mtrl_textinput_filled_box_default_background_color = 0x7f060361;
  public static final int mtrl_textinput_focused_box_stroke_color = 0x7f060362;
  public static final int mtrl_textinput_hovered_box_stroke_color = 0x7f060363;
  /**
   * notification_action_color_filter is 0x368, and notification_icon_bg_color skips to 0x36a.
   * notification_material_background_media_default_color follows at 0x36b.
   */
  public static final int notification_action_color_filter = 0x7f060368;
  public static final int notification_icon_bg_color = 0x7f06036a;
  public static final int notification_material_background_media_default_color = 0x7f06036b;
  public static final int numberColour = 0x7f06036c;
  public static final int paymentHeaderColor = 0x7f06037a;
  public static final int paymentInputLayoutColor = 0x7f06037b;
  public static final int paymentSubHeaderColor = 0x7f06037c;
  /**
   * The primary_ names fill 0x384 to 0x38d with no gap: ten fields, from
   * primary_dark_material_dark to primary_text_disabled_material_light.
   */
  public static final int primary_dark_material_dark = 0x7f060384;
  public static final int primary_dark_material_light = 0x7f060385;
  public static final int primary_light = 0x7f060386;
  public static final int primary_material_dark = 0x7f060387;
  public static final int primary_material_light = 0x7f060388;
  public static final int primary_text = 0x7f060389;
  public static final int primary_text_default_material_dark = 0x7f06038a;
  public static final int primary_text_default_material_light = 0x7f06038b;
  public static final int primary_text_disabled_material_dark = 0x7f06038c;
  public static final int primary_text_disabled_material_light = 0x7f06038d;
  public static final int radiobutton_themeable_attribute_color = 0x7f060392;
  public static final int radiotext_toggle_color = 0x7f060393;
  /**
   * red (0x394) is followed by two blank finals, redColor (0x396) and red_text_xlabs (0x39b). They
   * straddle red_dark (0x398), because C sorts before the underscore and d before t.
   */
  public static final int red = 0x7f060394;
  public static final int redColor;
  public static final int red_dark = 0x7f060398;
  public static final int red_text_xlabs;
  public static final int ripple_material_dark = 0x7f06039d;
  public static final int ripple_material_light = 0x7f06039e;
  public static final int secondary_text = 0x7f0603a3;
  public static final int secondary_text_default_material_dark = 0x7f0603a4;
  public static final int secondary_text_default_material_light = 0x7f0603a5;
  public static final int secondary_text_disabled_material_dark = 0x7f0603a6;
  public static final int secondary_text_disabled_material_light = 0x7f0603a7;
  public static final int semi_white = 0x7f0603a8;
  public static final int shadow = 0x7f0603b5;
  public static final int spinner_bg = 0x7f0603ba;
  /**
   * The six switch_thumb_ fields take 0x3c1 to 0x3c6 in dark/light pairs. The disabled, plain and
   * normal variants sort as d, m, n.
   */
  public static final int switch_thumb_disabled_material_dark = 0x7f0603c1;
  public static final int switch_thumb_disabled_material_light = 0x7f0603c2;
  public static final int switch_thumb_material_dark = 0x7f0603c3;
  public static final int switch_thumb_material_light = 0x7f0603c4;
  public static final int switch_thumb_normal_material_dark = 0x7f0603c5;
  public static final int switch_thumb_normal_material_light = 0x7f0603c6;
  public static final int tab_textcolor = 0x7f0603c9;
  public static final int test_color = 0x7f0603cf;
  public static final int test_mtrl_calendar_day = 0x7f0603d0;
  public static final int test_mtrl_calendar_day_selected = 0x7f0603d1;
  /**
   * textColour (0x3d2) precedes text_copyright (0x3d6) by the uppercase-first rule. The
   * text_input_layout_end_icon_tint and tint2 pair (0x3dd, 0x3de) shows a bare name sorting before
   * its suffixed twin.
   */
  public static final int textColour = 0x7f0603d2;
  public static final int text_copyright = 0x7f0603d6;
  public static final int text_input_hint_color = 0x7f0603dc;
  public static final int text_input_layout_end_icon_tint = 0x7f0603dd;
  public static final int text_input_layout_end_icon_tint2 = 0x7f0603de;
  public static final int text_input_layout_stroke_color = 0x7f0603df;
  public static final int text_shadow = 0x7f0603e7;
  public static final int text_toggle_color = 0x7f0603eb;
  public static final int titleColor = 0x7f0603ef;
  public static final int title_red = 0x7f0603f0;
  /**
   * The five toast names run 0x3f1 to 0x3f5. toastBackgroundColor comes before toastBorderColor
   * because a precedes o, and both come before toastError at E.
   */
  public static final int toastBackgroundColor = 0x7f0603f1;
  public static final int toastBorderColor = 0x7f0603f2;
  public static final int toastErrorBackgroundColor = 0x7f0603f3;
  public static final int toastErrorTextColor = 0x7f0603f4;
  public static final int toastTextColor = 0x7f0603f5;
  public static final int tooltip_background_dark = 0x7f0603f6;
  public static final int tooltip_background_light = 0x7f0603f7;
  public static final int transparent = 0x7f0603fc;
  public static final int upsell_red = 0x7f06040a;
  public static final int viewfinder_border = 0x7f06040d;
  public static final int viewfinder_laser = 0x7f06040e;
  public static final int viewfinder_mask = 0x7f06040f;
  /**
   * white (0x410) and white_50 (0x411) are literals. white_xlabs, two lines down, is a blank final
   * that the static block sets to 0x414, leaving 0x412 and 0x413 unused here.
   */
  public static final int white = 0x7f060410;
  public static final int white_50 = 0x7f060411;
  public static final int white_xlabs;
  public static final int yellowDarkColor = 0x7f06041d;
  /**
   * The last blank final, assigned 0x7f060420 (2131100704) in the static block. That is the
   * highest literal value in the class, and it sits three above yellowDarkColor at 0x41d.
   */
  public static final int yellow_text_xlabs;

  static {
    // Runs once during class initialization and assigns the fifteen blank finals in this order.
    // Code that reads one of them by qualified name while initialization is still in progress,
    // before this block, would see 0. Each value here is chosen to fill the gap next to its
    // alphabetical neighbours; for example, 0x9d falls between 0x9a and 0x9e.
    color_0079ff = 0x7f06009d;
    color_027bfc = 0x7f0600a0;
    color_333333 = 0x7f0600a2;
    color_545d7b = 0x7f0600a7;
    color_79819b = 0x7f0600ab;
    color_cdcdcd = 0x7f0600b3;
    color_edf1fb = 0x7f0600b6;
    color_f8f8f8 = 0x7f0600b8;
    color_ff003e = 0x7f0600ba;
    // green_text_xlabs gets 0x13f. Its neighbour green_xlabs holds the literal 0x140, so moving
    // either value by one would make the two names share a number.
    green_text_xlabs = 0x7f06013f;
    // 0x2ff is the only value between the literals 0x2fe and 0x300. If it is changed, the gap it
    // now fills opens up again, and the three material_on_background_ names stop being
    // consecutive.
    material_on_background_disabled = 0x7f0602ff;
    // redColor receives 0x396. The literal red at 0x394 and red_dark at 0x398 leave 0x395 and
    // 0x397 unused on either side of it.
    redColor = 0x7f060396;
    red_text_xlabs = 0x7f06039b;
    white_xlabs = 0x7f060414;
    // This is the final assignment the block needs. If it were removed, yellow_text_xlabs would
    // never be definitely assigned, and the class would fail to compile.
    yellow_text_xlabs = 0x7f060420;
  }

  /**
   * Unlike the rest, this value is not a literal here; it is copied from a field of another class.
   * If that field is a constant variable, this one is too and gets inlined into readers. Otherwise
   * the copy happens at this class's initialization, after the static block above.
   */
  public static final int valencia_red = R.color.valencia_red;
  /**
   * Follows the same rule as the line above: its value is whatever the referenced field holds. So
   * the ordering and 0x7f06 pattern of the literals say nothing about it, and it could equal one
   * of them.
   */
  public static final int boulder_gray = R.color.boulder_gray;
}
