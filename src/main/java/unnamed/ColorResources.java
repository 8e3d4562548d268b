/*
 * Names 685 fixed int values as public static final fields of one final class, with no methods, no
 * instance state and nothing computed at run time, so callers only read a field by name to get its
 * number. The values climb down the list in the order the names sort by character code. That keeps
 * related names next to each other in value too, such as a _dark and _light pair or a run of
 * palette tones. Long runs are contiguous, but the list has holes where numbers are skipped, so
 * only a field's own line tells which number belongs to which name.
 */
package unnamed;

/**
 * Declared final so no subclass can add members under this name. Since no constructor is written,
 * Java supplies a public no-argument one, yet an instance would hold nothing, and each field is
 * read through the class name, as in ColorResources.colorPrimary.
 */
public final class ColorResources {
  /**
   * This is the smallest value in the class, 2131099664, and the last field holds the largest,
   * 2131100704. The span is 1040, so 1041 numbers fall in range while only 685 fields exist,
   * leaving 356 numbers in that range with no name here.
   */
  public static final int abc_background_cache_hint_selector_material_dark = 2131099664;

  /**
   * The light twin sits exactly one above the dark one, 2131099665 against 2131099664, because
   * "dark" sorts before "light". The same one-step pairing holds for the later names ending in
   * material_dark and material_light, such as accent_material_dark at 2131099689 and
   * accent_material_light at 2131099690.
   */
  public static final int abc_background_cache_hint_selector_material_light = 2131099665;

  /**
   * Each field is a constant variable in the Java sense, a final primitive with a literal
   * initializer, so Java copies its number into any class that reads it. Changing a number here
   * leaves those copies at the old value until the reading classes are rebuilt too.
   */
  public static final int abc_btn_colored_borderless_text_material = 2131099666;

  /**
   * The type is plain int, so the compiler cannot tell these values from any other int. Passing
   * one where a count, a size or a different kind of identifier is expected still compiles, and
   * only the stored number tells one name from another.
   */
  public static final int abc_btn_colored_text_material = 2131099667;

  /**
   * Because these are constant variables, they can serve as case labels in a switch statement. The
   * values rise strictly down the list, so no two fields share a number, and any set of them can
   * sit in one switch without a duplicate-label error.
   */
  public static final int abc_color_highlight_material = 2131099668;

  /**
   * Here the unsuffixed name plays the part a _dark name plays elsewhere. It is a prefix of the
   * _light name, and a prefix sorts first, giving 2131099669 before 2131099670.
   */
  public static final int abc_decor_view_status_guard = 2131099669;

  public static final int abc_decor_view_status_guard_light = 2131099670;

  public static final int abc_hint_foreground_material_dark = 2131099671;

  public static final int abc_hint_foreground_material_light = 2131099672;

  public static final int abc_primary_text_disable_only_material_dark = 2131099673;

  public static final int abc_primary_text_disable_only_material_light = 2131099674;

  public static final int abc_primary_text_material_dark = 2131099675;

  public static final int abc_primary_text_material_light = 2131099676;

  /**
   * abc_search_url_text at 2131099677 leads its three longer forms _normal, _pressed and
   * _selected, which follow in the alphabetical order of their endings. Together the four values
   * form one unbroken run, 2131099677 to 2131099680.
   */
  public static final int abc_search_url_text = 2131099677;

  public static final int abc_search_url_text_normal = 2131099678;

  public static final int abc_search_url_text_pressed = 2131099679;

  public static final int abc_search_url_text_selected = 2131099680;

  public static final int abc_secondary_text_material_dark = 2131099681;

  public static final int abc_secondary_text_material_light = 2131099682;

  public static final int abc_tint_btn_checkable = 2131099683;

  public static final int abc_tint_default = 2131099684;

  public static final int abc_tint_edittext = 2131099685;

  public static final int abc_tint_seek_thumb = 2131099686;

  public static final int abc_tint_spinner = 2131099687;

  public static final int abc_tint_switch_track = 2131099688;

  public static final int accent_material_dark = 2131099689;

  public static final int accent_material_light = 2131099690;

  /**
   * The number jumps from 2131099690 to 2131099694 at this field, so 2131099691 to 2131099693 have
   * no name in this class. A loop that steps one number at a time from a known field, expecting
   * each step to match a field, will hit such holes.
   */
  public static final int airtel_red = 2131099694;

  public static final int androidx_core_ripple_material_light = 2131099696;

  public static final int androidx_core_secondary_text_default_material_light = 2131099697;

  /**
   * Another hole: the field above holds 2131099697 and this one 2131099708, a difference of 11,
   * leaving ten numbers unnamed before the background_ names begin.
   */
  public static final int background_floating_material_dark = 2131099708;

  public static final int background_floating_material_light = 2131099709;

  /**
   * background_floating_material_light at 2131099709 and background_material_dark at 2131099711
   * are two apart, so 2131099710 is skipped even inside one family of names. Similar names do not
   * promise adjacent numbers.
   */
  public static final int background_material_dark = 2131099711;

  public static final int background_material_light = 2131099712;

  /**
   * The four black_ names compare their digits as text, which here happens to agree with numeric
   * order. So 15, 50, 57 and 60 map to 2131099729 through 2131099732 in a single run.
   */
  public static final int black_15 = 2131099729;

  public static final int black_50 = 2131099730;

  public static final int black_57 = 2131099731;

  public static final int black_60 = 2131099732;

  public static final int blue_secondary = 2131099743;

  public static final int blue_xlabs = 2131099744;

  public static final int bright_foreground_disabled_material_dark = 2131099751;

  public static final int bright_foreground_disabled_material_light = 2131099752;

  public static final int bright_foreground_inverse_material_dark = 2131099753;

  public static final int bright_foreground_inverse_material_light = 2131099754;

  public static final int bright_foreground_material_dark = 2131099755;

  public static final int bright_foreground_material_light = 2131099756;

  public static final int button_material_dark = 2131099767;

  public static final int button_material_light = 2131099768;

  /**
   * cardview_dark_background at 2131099776 and cardview_light_background at 2131099777 are
   * adjacent, although the shade word sits in the middle of the name. The pair still sorts dark
   * first because the two names first differ at d against l.
   */
  public static final int cardview_dark_background = 2131099776;

  public static final int cardview_light_background = 2131099777;

  public static final int cardview_shadow_end_color = 2131099778;

  public static final int cardview_shadow_start_color = 2131099779;

  public static final int checkbox_themeable_attribute_color = 2131099780;

  /**
   * Uppercase letters (codes 65 to 90) sort before the underscore (95), which sorts before
   * lowercase letters (97 to 122). So colorAccent through colorView, 2131099781 to 2131099804,
   * come before color_0079ff at 2131099805. colortextbackground, with a lowercase t, lands at
   * 2131099842, after color_gry_blank at 2131099836.
   */
  public static final int colorAccent = 2131099781;

  /**
   * colorAccent holds 2131099781 and colorBackground 2131099783, so even among these camel-case
   * names one number, 2131099782, has no field.
   */
  public static final int colorBackground = 2131099783;

  public static final int colorBlack = 2131099784;

  /**
   * colorBlack at 2131099784 and colorGreen at 2131099792 differ by 8. That is the widest hole
   * inside the camel-case run; the other holes there are 2 or 3 wide, and the run ends with
   * colorView at 2131099804.
   */
  public static final int colorGreen = 2131099792;

  public static final int colorGry = 2131099794;

  public static final int colorLine = 2131099795;

  public static final int colorPrimary = 2131099797;

  public static final int colorPrimaryDark = 2131099798;

  public static final int colorRadio = 2131099801;

  public static final int colorSecondary = 2131099802;

  public static final int colorText = 2131099803;

  public static final int colorView = 2131099804;

  /**
   * The hex-looking part of names such as color_0079ff is only text in the identifier. This field
   * stores 2131099805, and nothing in the class links the characters of a name to the number it
   * holds.
   */
  public static final int color_0079ff = 2131099805;

  public static final int color_008300 = 2131099806;

  public static final int color_008700 = 2131099807;

  public static final int color_027bfc = 2131099808;

  public static final int color_05027bfc = 2131099809;

  public static final int color_333333 = 2131099810;

  public static final int color_33a5adba = 2131099811;

  public static final int color_393939 = 2131099812;

  public static final int color_4ca5adba = 2131099813;

  /**
   * color_545D7B at 2131099814 and color_545d7b at 2131099815 differ only in letter case. Java
   * identifiers are case-sensitive, so these are two separate fields with separate numbers, and
   * any lookup that folds case would merge them into one name.
   */
  public static final int color_545D7B = 2131099814;

  public static final int color_545d7b = 2131099815;

  public static final int color_5f6c96 = 2131099816;

  public static final int color_626262 = 2131099817;

  public static final int color_78819d = 2131099818;

  public static final int color_79819b = 2131099819;

  public static final int color_7be5a2 = 2131099820;

  /**
   * Names whose endings start with capitals, color_B6B8B8 at 2131099821 and color_FCFBFB at
   * 2131099822, sort after the digit endings and before the lowercase ones. So they sit between
   * color_7be5a2 at 2131099820 and color_cdcdcd at 2131099827, with 2131099823 to 2131099826
   * unnamed after them.
   */
  public static final int color_B6B8B8 = 2131099821;

  public static final int color_FCFBFB = 2131099822;

  public static final int color_cdcdcd = 2131099827;

  /**
   * color_check at 2131099828 is ordered purely as text, so it falls between color_cdcdcd and
   * color_ecf1fc. The class gives word-named entries no separate place from hex-like ones.
   */
  public static final int color_check = 2131099828;

  public static final int color_ecf1fc = 2131099829;

  public static final int color_edf1fb = 2131099830;

  public static final int color_f8f8f8 = 2131099832;

  public static final int color_ff0033 = 2131099833;

  public static final int color_ff003e = 2131099834;

  public static final int color_gry_blank = 2131099836;

  public static final int colortextbackground = 2131099842;

  /**
   * The one-step dark-to-light rule does not hold here: text_dark is 2131099843 but text_light is
   * 2131099848. The four text_dark_ sub-names (default, disabled, focused, pressed) take
   * 2131099844 to 2131099847 in between. Each sub-name keeps an offset of 5 to its light
   * counterpart, as 2131099845 and 2131099850 for disabled.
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

  public static final int comparison_bs_color_selector = 2131099854;

  /**
   * After 2131099856 the next field is 2131099874, a jump of 18 that leaves 17 numbers unnamed
   * before the design_ names start.
   */
  public static final int customer_not_interested_text_color_selector = 2131099856;

  public static final int design_bottom_navigation_shadow_color = 2131099874;

  public static final int design_box_stroke_color = 2131099875;

  /**
   * design_dark_default_ names sort before design_default_ ones because "dark" beats "default" at
   * their second letter. Both lists carry the same 13 endings in the same order, so each
   * design_default_ value is its dark counterpart plus 13. For example,
   * design_dark_default_color_primary is 2131099883 and design_default_color_primary is
   * 2131099896.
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

  /**
   * design_error at 2131099902 follows the 13 design_default_ values directly, since "default"
   * sorts before "error". The design_fab_ shadow and stroke names then run on without a gap to
   * design_snackbar_background_color at 2131099911.
   */
  public static final int design_error = 2131099902;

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
   * The dim_ names start at 2131099913, two above the last design_ field at 2131099911, so
   * 2131099912 is unnamed. The four dim_ values put disabled before the plain form, each with dark
   * before light.
   */
  public static final int dim_foreground_disabled_material_dark = 2131099913;

  public static final int dim_foreground_disabled_material_light = 2131099914;

  public static final int dim_foreground_material_dark = 2131099915;

  public static final int dim_foreground_material_light = 2131099916;

  /**
   * divider at 2131099920 and divider_light at 2131099925 are split by a name whose next character
   * after "divider_" is c, which sorts before l. That name holds 2131099924, so 2131099921 to
   * 2131099923 stay unnamed.
   */
  public static final int divider = 2131099920;

  public static final int divider_color_xlabs = 2131099924;

  public static final int divider_light = 2131099925;

  public static final int done_color_selector = 2131099927;

  public static final int dth_choose_plan_add_on_packs_selector = 2131099929;

  public static final int dth_choose_plan_tab_color_selector = 2131099930;

  /**
   * The dth_ pair ends at 2131099930 and error_color_material_dark starts at 2131099939, a gap of
   * 9. foreground_material_dark then starts 18 above error_color_material_light, at 2131099958.
   */
  public static final int error_color_material_dark = 2131099939;

  public static final int error_color_material_light = 2131099940;

  public static final int foreground_material_dark = 2131099958;

  public static final int foreground_material_light = 2131099959;

  /**
   * gray at 2131099960 and green at 2131099963 show that single-word names follow the same
   * character order as the rest, with two unnamed numbers between them.
   */
  public static final int gray = 2131099960;

  public static final int green = 2131099963;

  public static final int green_text_xlabs = 2131099967;

  public static final int green_xlabs = 2131099968;

  /**
   * grey_bluish at 2131099978 sorts after the green names because "gree" and "grey" first differ
   * at e against y. The nine numbers 2131099969 to 2131099977 are unnamed.
   */
  public static final int grey_bluish = 2131099978;

  public static final int highlighted_text_material_dark = 2131099984;

  public static final int highlighted_text_material_light = 2131099985;

  public static final int icons = 2131099993;

  /**
   * info_text_color holds 2131100000, and the m3_ run starts 14 higher at 2131100014. Digits sort
   * before letters, so m3_ names come ahead of material_ and mtrl_ ones although all start with m.
   */
  public static final int info_text_color = 2131100000;

  /**
   * From here to m3_tonal_button_ripple_color_selector there are 318 m3_ fields holding 2131100014
   * to 2131100331 with no hole. Within this run a field's number is exactly 2131100014 plus its
   * position in the run, counted from zero.
   */
  public static final int m3_appbar_overlay_color = 2131100014;

  public static final int m3_assist_chip_icon_tint_color = 2131100015;

  public static final int m3_assist_chip_stroke_color = 2131100016;

  public static final int m3_button_background_color_selector = 2131100017;

  public static final int m3_button_foreground_color_selector = 2131100018;

  public static final int m3_button_outline_color_selector = 2131100019;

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
   * m3_ref_palette_black at 2131100062 opens the palette block and m3_ref_palette_white at
   * 2131100206 closes it, since "black" sorts before "dynamic" and "white" after "tertiary". The
   * 143 values between them are eleven tone groups of 13.
   */
  public static final int m3_ref_palette_black = 2131100062;

  /**
   * Each tone group lists 0, 10, 100, 20, 30, 40, 50, 60, 70, 80, 90, 95 and 99 in that order,
   * because tones compare as text. So neutral100 at 2131100065 sits between neutral10 at
   * 2131100064 and neutral20 at 2131100066. Tone 99 is the thirteenth entry, 12 above tone 0.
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
   * A group's tone 0 is 13 above the previous group's tone 0, as dynamic_neutral_variant0 at
   * 2131100076 against dynamic_neutral0 at 2131100063. Any tone's value is its group's tone 0 plus
   * its place in the text order.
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

  /**
   * Worked example: dynamic_primary0 is 2131100089, and tone 40 is sixth in the text order 0, 10,
   * 100, 20, 30, 40. So dynamic_primary40 is 2131100089 + 5 = 2131100094, the value on that field
   * below.
   */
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
   * The error group has no dynamic form, and it sorts right after the five dynamic groups. It
   * occupies 2131100128 to 2131100140 and pushes each later non-dynamic group up by 13.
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
   * Each non-dynamic group with a dynamic twin starts 78 above that twin: the 65 values of the
   * five dynamic groups plus the 13 of the error group. neutral0 is 2131100141 against
   * dynamic_neutral0 at 2131100063, and the same 78 links the two tertiary99 fields, 2131100127
   * and 2131100205.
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
   * The palette's white sits at 2131100206, right after tertiary99 at 2131100205. The
   * selection-control names resume at 2131100207 with no gap.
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
   * m3_sys_color_dark_ holds 26 names from 2131100215 to 2131100240. These include four error
   * entries (error, error_container, on_error, on_error_container) that the dynamic dark and
   * dynamic light lists below lack, which leaves those lists with 22 each.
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
   * m3_sys_color_dynamic_dark_ runs from 2131100241 to 2131100262. The dynamic light list carries
   * the same 22 endings in the same order, so each light value is its dark one plus 22, as
   * background at 2131100241 against 2131100263.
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
   * The plain light list repeats the 26 endings of the plain dark list, placed after the 22
   * dynamic dark and 22 dynamic light names. So light equals dark plus 26 + 22 + 22 = 70:
   * m3_sys_color_dark_background is 2131100215 and this field is 2131100285.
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
   * The m3_text_button_ names, 2131100313 to 2131100315, come before the m3_textfield_ ones from
   * 2131100316. After "m3_text" the underscore, code 95, sorts before f, code 102.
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

  /**
   * This field closes the m3_ run at 2131100331, and material_blue_grey_800 picks up at
   * 2131100332, so the m3_ and material_ runs join without a hole.
   */
  public static final int m3_tonal_button_ripple_color_selector = 2131100331;

  /**
   * The material_ names run from 2131100332 to 2131100435 as 104 consecutive values, one per
   * field, down to material_timepicker_modebutton_tint.
   */
  public static final int material_blue_grey_800 = 2131100332;

  public static final int material_blue_grey_900 = 2131100333;

  public static final int material_blue_grey_950 = 2131100334;

  public static final int material_cursor_color = 2131100335;

  public static final int material_deep_teal_200 = 2131100336;

  public static final int material_deep_teal_500 = 2131100337;

  public static final int material_divider_color = 2131100338;

  /**
   * The material_dynamic_ tone groups copy the layout of the m3_ref_palette_dynamic_ groups: five
   * groups of 13 in the same text order. So each material_dynamic_ value is its
   * m3_ref_palette_dynamic_ counterpart plus 276, as neutral0 at 2131100339 against 2131100063, or
   * tertiary99 at 2131100403 against 2131100127.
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
   * The material_grey_ suffixes also compare as text: 100, 300, 50, 600, 800, 850, 900. So
   * material_grey_50 at 2131100406 lies between grey_300 at 2131100405 and grey_600 at 2131100407,
   * because the character 5 sorts after 3 and before 6.
   */
  public static final int material_grey_100 = 2131100404;

  public static final int material_grey_300 = 2131100405;

  public static final int material_grey_50 = 2131100406;

  public static final int material_grey_600 = 2131100407;

  public static final int material_grey_800 = 2131100408;

  public static final int material_grey_850 = 2131100409;

  public static final int material_grey_900 = 2131100410;

  /**
   * The four material_harmonized_ names, 2131100411 to 2131100414, run error, error_container,
   * on_error, on_error_container. "error" sorts before "on_", and each name sorts before its
   * longer _container form.
   */
  public static final int material_harmonized_color_error = 2131100411;

  public static final int material_harmonized_color_error_container = 2131100412;

  public static final int material_harmonized_color_on_error = 2131100413;

  public static final int material_harmonized_color_on_error_container = 2131100414;

  /**
   * The material_on_ names come in three triples, for background, primary and surface, each
   * ordered disabled, emphasis_high_type, emphasis_medium. material_on_surface_stroke at
   * 2131100424 comes after the surface triple because its ending sorts last.
   */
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

  public static final int material_slider_active_tick_marks_color = 2131100425;

  public static final int material_slider_active_track_color = 2131100426;

  public static final int material_slider_halo_color = 2131100427;

  public static final int material_slider_inactive_tick_marks_color = 2131100428;

  public static final int material_slider_inactive_track_color = 2131100429;

  public static final int material_slider_thumb_color = 2131100430;

  public static final int material_timepicker_button_background = 2131100431;

  public static final int material_timepicker_button_stroke = 2131100432;

  public static final int material_timepicker_clock_text_color = 2131100433;

  public static final int material_timepicker_clockface = 2131100434;

  public static final int material_timepicker_modebutton_tint = 2131100435;

  /**
   * After material_timepicker_modebutton_tint at 2131100435 the values jump to 2131100465 here,
   * leaving 29 numbers unnamed. The mtrl_ run then covers 2131100465 to 2131100515 as 51
   * consecutive fields.
   */
  public static final int mtrl_btn_bg_color_selector = 2131100465;

  public static final int mtrl_btn_ripple_color = 2131100466;

  public static final int mtrl_btn_stroke_color_selector = 2131100467;

  /**
   * mtrl_btn_text_btn_bg_color_selector at 2131100468 precedes mtrl_btn_text_color_disabled at
   * 2131100470 because their endings first differ at b against c. That splits the mtrl_btn_text_
   * names into two sub-runs of two.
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
   * A longer name that extends a shorter one follows it at once: mtrl_tabs_icon_color_selector is
   * 2131100506 and this _colored form is 2131100507.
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
   * The mtrl_ run ends at 2131100515 and notification_action_color_filter starts at 2131100520.
   * Within the notification names 2131100521 is skipped, so they hold 2131100520, 2131100522 and
   * 2131100523.
   */
  public static final int notification_action_color_filter = 2131100520;

  public static final int notification_icon_bg_color = 2131100522;

  public static final int notification_material_background_media_default_color = 2131100523;

  /**
   * orange at 2131100528 is followed by primary_dark_material_dark at 2131100548, a hole of 19
   * unnamed numbers.
   */
  public static final int orange = 2131100528;

  public static final int primary_dark_material_dark = 2131100548;

  public static final int primary_dark_material_light = 2131100549;

  /**
   * primary_light at 2131100550 falls inside the primary_ family, after
   * primary_dark_material_light and before primary_material_dark, because after "primary_" the
   * letter l sorts between d and m. The ten primary_ fields, 2131100548 to 2131100557, are
   * consecutive.
   */
  public static final int primary_light = 2131100550;

  public static final int primary_material_dark = 2131100551;

  public static final int primary_material_light = 2131100552;

  /**
   * primary_text at 2131100553 sorts ahead of its longer forms. The text_default and text_disabled
   * dark and light names take 2131100554 to 2131100557.
   */
  public static final int primary_text = 2131100553;

  public static final int primary_text_default_material_dark = 2131100554;

  public static final int primary_text_default_material_light = 2131100555;

  public static final int primary_text_disabled_material_dark = 2131100556;

  public static final int primary_text_disabled_material_light = 2131100557;

  /**
   * radiobutton_themeable_attribute_color at 2131100562 and radiotext_toggle_color at 2131100563
   * are ordered by their sixth character, b against t.
   */
  public static final int radiobutton_themeable_attribute_color = 2131100562;

  public static final int radiotext_toggle_color = 2131100563;

  public static final int red_text_xlabs = 2131100571;

  public static final int ripple_material_dark = 2131100573;

  public static final int ripple_material_light = 2131100574;

  /**
   * secondary_text at 2131100579 heads a run of five consecutive values through
   * secondary_text_disabled_material_light at 2131100583. semi_white follows at 2131100584 because
   * "sec" sorts before "sem".
   */
  public static final int secondary_text = 2131100579;

  public static final int secondary_text_default_material_dark = 2131100580;

  public static final int secondary_text_default_material_light = 2131100581;

  public static final int secondary_text_disabled_material_dark = 2131100582;

  public static final int secondary_text_disabled_material_light = 2131100583;

  public static final int semi_white = 2131100584;

  /**
   * The six switch_thumb_ values, 2131100609 to 2131100614, order their middle words disabled,
   * material, normal, with dark one below light inside each word. So
   * switch_thumb_normal_material_light is 2131100609 + 5.
   */
  public static final int switch_thumb_disabled_material_dark = 2131100609;

  public static final int switch_thumb_disabled_material_light = 2131100610;

  public static final int switch_thumb_material_dark = 2131100611;

  public static final int switch_thumb_material_light = 2131100612;

  public static final int switch_thumb_normal_material_dark = 2131100613;

  public static final int switch_thumb_normal_material_light = 2131100614;

  /**
   * tab_textcolor at 2131100617 precedes test_color at 2131100623 because a sorts before e. The
   * three test_ values then run consecutively to 2131100625.
   */
  public static final int tab_textcolor = 2131100617;

  public static final int test_color = 2131100623;

  public static final int test_mtrl_calendar_day = 2131100624;

  public static final int test_mtrl_calendar_day_selected = 2131100625;

  /**
   * The text_ names follow the test_ ones because "tes" sorts before "tex"; text_input_hint_color
   * opens them at 2131100636. The end_icon_tint name with a trailing 2 takes 2131100638, one above
   * the same name without it.
   */
  public static final int text_input_hint_color = 2131100636;

  public static final int text_input_layout_end_icon_tint = 2131100637;

  public static final int text_input_layout_end_icon_tint2 = 2131100638;

  public static final int text_input_layout_stroke_color = 2131100639;

  /**
   * text_shadow at 2131100647 and text_toggle_color at 2131100651 follow the text_input_ names
   * because s and t sort after i. Holes of seven and three unnamed numbers lie before each of
   * them.
   */
  public static final int text_shadow = 2131100647;

  public static final int text_toggle_color = 2131100651;

  /**
   * tooltip_background_dark and _light take 2131100662 and 2131100663, the last one-step dark and
   * light pair in the class.
   */
  public static final int tooltip_background_dark = 2131100662;

  public static final int tooltip_background_light = 2131100663;

  /**
   * white_50 at 2131100689 comes 26 after tooltip_background_light, and the next field is 3
   * higher, at 2131100692.
   */
  public static final int white_50 = 2131100689;

  public static final int white_xlabs = 2131100692;

  /**
   * This is the largest value, 2131100704. Integer.MAX_VALUE, 2147483647, exceeds it by 16382943,
   * so each value fits in a positive int and no field here equals zero or any negative number.
   */
  public static final int yellow_text_xlabs = 2131100704;
}
