/*
 * Maps layout names to int resource IDs in the 0x7F0D range. The 28 abc_ entries cover 0x7F0D0006
 * through 0x7F0D0021 with no gap, split between inline values and blank finals filled in the
 * static block. The blank finals are not compile-time constants, so reads of them resolve at run
 * time rather than being inlined, and they cannot be used as case labels.
 */
package unnamed;

public final class LayoutResources {
    public static final int abc_action_bar_title_item;
    public static final int abc_action_bar_up_container = 0x7F0D0007;
    public static final int abc_action_menu_item_layout;
    public static final int abc_action_menu_layout;
    public static final int abc_action_mode_bar = 0x7F0D000A;
    public static final int abc_action_mode_close_item_material;
    public static final int abc_activity_chooser_view;
    public static final int abc_activity_chooser_view_list_item;
    public static final int abc_alert_dialog_button_bar_material = 0x7F0D000E;
    public static final int abc_alert_dialog_material = 0x7F0D000F;
    public static final int abc_alert_dialog_title_material = 0x7F0D0010;
    public static final int abc_cascading_menu_item_layout;
    public static final int abc_dialog_title_material;
    public static final int abc_expanded_menu_layout;
    public static final int abc_list_menu_item_checkbox;
    public static final int abc_list_menu_item_icon;
    public static final int abc_list_menu_item_layout;
    public static final int abc_list_menu_item_radio;
    public static final int abc_popup_menu_header_item_layout;
    public static final int abc_popup_menu_item_layout;
    public static final int abc_screen_content_include = 0x7F0D001A;
    public static final int abc_screen_simple;
    public static final int abc_screen_simple_overlay_action_mode;
    public static final int abc_screen_toolbar;
    public static final int abc_search_dropdown_item_icons_2line;
    public static final int abc_search_view;
    public static final int abc_select_dialog_material = 0x7F0D0020;
    public static final int abc_tooltip;
    /**
     * IDs beyond the abc_ run are neither contiguous nor in declaration order.
     * support_simple_spinner_dropdown_item (0x7F0D057C) is declared before the select_dialog
     * entries, which run from 0x7F0D0541 to 0x7F0D0543.
     */
    public static final int custom_address_layout_reverification = 0x7F0D0108;
    public static final int dongle_my_plan_box_butterfly = 0x7F0D01B1;
    public static final int support_simple_spinner_dropdown_item;
    public static final int select_dialog_item_material = 0x7F0D0541;
    public static final int select_dialog_multichoice_material = 0x7F0D0542;
    public static final int select_dialog_singlechoice_material = 0x7F0D0543;

    static {
        // Assigns each blank final exactly once; any field declared above without a value needs a
        // line here, or the class does not compile.
        abc_action_bar_title_item = 0x7F0D0006;
        abc_action_menu_item_layout = 0x7F0D0008;
        abc_action_menu_layout = 0x7F0D0009;
        abc_action_mode_close_item_material = 0x7F0D000B;
        abc_activity_chooser_view = 0x7F0D000C;
        abc_activity_chooser_view_list_item = 0x7F0D000D;
        abc_cascading_menu_item_layout = 0x7F0D0011;
        abc_dialog_title_material = 0x7F0D0012;
        abc_expanded_menu_layout = 0x7F0D0013;
        abc_list_menu_item_checkbox = 0x7F0D0014;
        abc_list_menu_item_icon = 0x7F0D0015;
        abc_list_menu_item_layout = 0x7F0D0016;
        abc_list_menu_item_radio = 0x7F0D0017;
        abc_popup_menu_header_item_layout = 0x7F0D0018;
        abc_popup_menu_item_layout = 0x7F0D0019;
        abc_screen_simple = 0x7F0D001B;
        abc_screen_simple_overlay_action_mode = 0x7F0D001C;
        abc_screen_toolbar = 0x7F0D001D;
        abc_search_dropdown_item_icons_2line = 0x7F0D001E;
        abc_search_view = 0x7F0D001F;
        abc_tooltip = 0x7F0D0021;
        // The only value set in this block that lies outside the abc_ run.
        support_simple_spinner_dropdown_item = 0x7F0D057C;
    }
}
