/*
 * Holds int IDs for integer resources as named constants. Each lies in the 0x7F0B range, and the
 * values rise in the same order the fields are declared, with gaps such as 0x7F0B0007 to
 * 0x7F0B000F. Most are initialized where they are declared; three are blank finals assigned in the
 * static block. Those three are not compile-time constants, so callers read them at run time
 * instead of having the value inlined, and they cannot serve as switch case labels.
 */
package unnamed;

public final class IntegerResources {
    public static final int abc_config_activityDefaultDur = 0x7F0B0006;
    public static final int abc_config_activityShortDur = 0x7F0B0007;
    /**
     * Blank final whose value, 0x7F0B000F, sits between abc_config_activityShortDur and
     * bottom_sheet_slide_duration and so keeps the ascending order.
     */
    public static final int app_bar_elevation_anim_duration;
    public static final int bottom_sheet_slide_duration = 0x7F0B0016;
    public static final int cancel_button_image_alpha = 0x7F0B0021;
    public static final int config_tooltipAnimTime = 0x7F0B0027;
    public static final int design_snackbar_text_max_lines = 0x7F0B0033;
    public static final int design_tab_indicator_anim_duration_ms = 0x7F0B0034;
    public static final int hide_password_duration = 0x7F0B0057;
    public static final int m3_btn_anim_delay_ms = 0x7F0B0069;
    public static final int m3_btn_anim_duration_ms = 0x7F0B006A;
    public static final int m3_card_anim_delay_ms = 0x7F0B006B;
    public static final int m3_card_anim_duration_ms = 0x7F0B006C;
    public static final int m3_chip_anim_duration = 0x7F0B006D;
    public static final int m3_sys_motion_duration_100 = 0x7F0B006E;
    public static final int m3_sys_motion_duration_1000 = 0x7F0B006F;
    public static final int m3_sys_motion_duration_150 = 0x7F0B0070;
    public static final int m3_sys_motion_duration_200 = 0x7F0B0071;
    public static final int m3_sys_motion_duration_250 = 0x7F0B0072;
    public static final int m3_sys_motion_duration_300 = 0x7F0B0073;
    public static final int m3_sys_motion_duration_350 = 0x7F0B0074;
    public static final int m3_sys_motion_duration_400 = 0x7F0B0075;
    public static final int m3_sys_motion_duration_450 = 0x7F0B0076;
    public static final int m3_sys_motion_duration_50 = 0x7F0B0077;
    public static final int m3_sys_motion_duration_500 = 0x7F0B0078;
    public static final int m3_sys_motion_duration_550 = 0x7F0B0079;
    public static final int m3_sys_motion_duration_600 = 0x7F0B007A;
    public static final int m3_sys_motion_duration_700 = 0x7F0B007B;
    public static final int m3_sys_motion_duration_800 = 0x7F0B007C;
    public static final int m3_sys_motion_duration_900 = 0x7F0B007D;
    public static final int m3_sys_motion_path = 0x7F0B007E;
    /**
     * Assigned 0x7F0B007F below, which fills the gap between m3_sys_motion_path and
     * material_motion_duration_long_2.
     */
    public static final int material_motion_duration_long_1;
    public static final int material_motion_duration_long_2 = 0x7F0B0080;
    public static final int material_motion_duration_medium_1 = 0x7F0B0081;
    public static final int material_motion_duration_medium_2 = 0x7F0B0082;
    public static final int material_motion_duration_short_1 = 0x7F0B0083;
    public static final int material_motion_duration_short_2 = 0x7F0B0084;
    public static final int material_motion_path = 0x7F0B0085;
    public static final int mtrl_badge_max_character_count = 0x7F0B009E;
    public static final int mtrl_btn_anim_delay_ms = 0x7F0B009F;
    public static final int mtrl_btn_anim_duration_ms = 0x7F0B00A0;
    public static final int mtrl_calendar_header_orientation = 0x7F0B00A1;
    public static final int mtrl_calendar_selection_text_lines = 0x7F0B00A2;
    /**
     * Assigned 0x7F0B00A3 below, between mtrl_calendar_selection_text_lines and
     * mtrl_card_anim_delay_ms.
     */
    public static final int mtrl_calendar_year_selector_span;
    public static final int mtrl_card_anim_delay_ms = 0x7F0B00A4;
    public static final int mtrl_card_anim_duration_ms = 0x7F0B00A5;
    public static final int mtrl_chip_anim_duration = 0x7F0B00A6;
    public static final int mtrl_tab_indicator_anim_duration_ms = 0x7F0B00A7;
    public static final int mtrl_view_gone = 0x7F0B00A8;
    public static final int mtrl_view_invisible = 0x7F0B00A9;
    public static final int mtrl_view_visible = 0x7F0B00AA;
    public static final int show_password_duration = 0x7F0B00C0;
    public static final int status_bar_notification_info_maxnum = 0x7F0B00C8;

    static {
        // Each blank final above must be assigned exactly once here before class initialization
        // completes; dropping one of these lines would fail compilation.
        app_bar_elevation_anim_duration = 0x7F0B000F;
        material_motion_duration_long_1 = 0x7F0B007F;
        mtrl_calendar_year_selector_span = 0x7F0B00A3;
    }
}
