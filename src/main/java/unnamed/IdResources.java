/*
 * Holds named int constants, one per identifier name, listed alphabetically, with values that rise
 * in the same order. Every field except item_touch_helper_previous_elevation is set at its
 * declaration, so it is a compile-time constant that other classes copy into their own code at
 * build time. That one field is a blank final assigned in the static block, so readers load it at
 * run time and it can't be a switch case label.
 */
package unnamed;

public final class IdResources {
   /**
    * The suffixes sort as text, not as numbers: _1 is followed by _10 through _19 before _2. So
    * the value for action n can't be found by adding n to the _0 value; _2 is 12 above _0, not 2.
    */
   public static final int accessibility_action_clickable_span = 2131361843;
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
   public static final int accessibility_custom_action_30 = 2131361868;
   public static final int accessibility_custom_action_31 = 2131361869;
   public static final int accessibility_custom_action_4 = 2131361870;
   public static final int accessibility_custom_action_5 = 2131361871;
   public static final int accessibility_custom_action_6 = 2131361872;
   public static final int accessibility_custom_action_7 = 2131361873;
   public static final int accessibility_custom_action_8 = 2131361874;
   public static final int accessibility_custom_action_9 = 2131361875;
   /**
    * Past the custom actions the values stop being contiguous. action_divider is 2 above
    * action_container, and async is more than a hundred above actions, so neighbouring names give
    * no offset to work from.
    */
   public static final int action_container = 2131361896;
   public static final int action_divider = 2131361898;
   public static final int action_image = 2131361899;
   public static final int action_text = 2131361906;
   public static final int actions = 2131361907;
   public static final int async = 2131362046;
   public static final int blocking = 2131362138;
   public static final int chronometer = 2131362819;
   public static final int dialog_button = 2131363320;
   public static final int forever = 2131364150;
   public static final int icon = 2131364476;
   public static final int icon_group = 2131364477;
   public static final int info = 2131364675;
   public static final int italic = 2131364903;
   /**
    * Declared blank. The static block must assign it exactly once, and because no constant
    * expression is given here, code elsewhere reads this field at run time instead of inlining it.
    */
   public static final int item_touch_helper_previous_elevation;
   public static final int line1 = 2131365281;
   public static final int line3 = 2131365283;
   public static final int normal = 2131365867;
   public static final int notification_background = 2131365876;
   public static final int notification_main_column = 2131365877;
   public static final int notification_main_column_container = 2131365878;
   public static final int right_icon = 2131366628;
   public static final int right_side = 2131366630;
   public static final int tag_accessibility_actions = 2131367331;
   public static final int tag_accessibility_clickable_spans = 2131367332;
   public static final int tag_accessibility_heading = 2131367333;
   public static final int tag_accessibility_pane_title = 2131367334;
   public static final int tag_screen_reader_focusable = 2131367338;
   public static final int tag_transition_group = 2131367340;
   public static final int tag_unhandled_key_event_manager = 2131367341;
   public static final int tag_unhandled_key_listeners = 2131367342;
   public static final int text = 2131367371;
   public static final int text2 = 2131367373;
   public static final int time = 2131367776;
   public static final int title = 2131367777;

   static {
      // Its value falls between italic and line1, which keeps the alphabetical order the other
      // fields follow.
      item_touch_helper_previous_elevation = 2131364961;
   }
}
