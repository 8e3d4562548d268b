/*
 * Holds named int constants for view ids and option names, one public static final field each.
 * Most are compile-time constants, but gl_surface_view, surface_view and texture_view are assigned
 * in the static block, so they are not constant expressions. They cannot serve as switch case
 * labels, and they are read at run time instead of being copied into the code that uses them.
 */
package unnamed;

public final class ResourceIds7 {
  /**
   * Fields are not in numeric order: auto is 2131362058, while the next two, camera1 and camera2,
   * are 2131362620 and 2131362621.
   */
  public static final int auto = 2131362058;

  public static final int camera1 = 2131362620;

  public static final int camera2 = 2131362621;

  public static final int off = 2131365891;

  public static final int on = 2131365908;

  public static final int front = 2131364221;

  public static final int back = 2131362070;

  public static final int h264 = 2131364336;

  public static final int h263 = 2131364335;

  public static final int left = 2131365268;

  public static final int top = 2131367822;

  public static final int right = 2131366626;

  public static final int bottom = 2131362151;

  public static final int none = 2131365865;

  public static final int incandescent = 2131364645;

  public static final int fluorescent = 2131364142;

  public static final int daylight = 2131363235;

  public static final int cloudy = 2131362869;

  public static final int normal = 2131365867;

  public static final int mono = 2131365753;

  public static final int stereo = 2131367263;

  public static final int glSurface = 2131364246;

  /**
   * One above glSurface: 2131364246 + 1 = 2131364247, set in the static block.
   */
  public static final int gl_surface_view;

  public static final int surface = 2131367302;

  /**
   * Set to 2131367303, between surface at 2131367302 and surface_view_root at 2131367304.
   */
  public static final int surface_view;

  public static final int texture = 2131367511;

  /**
   * Set to 2131367512, one above texture at 2131367511.
   */
  public static final int texture_view;

  public static final int focusMarkerContainer = 2131364145;

  public static final int focusMarkerFill = 2131364146;

  public static final int draw3x3 = 2131363406;

  public static final int draw4x4 = 2131363407;

  public static final int drawPhi = 2131363408;

  public static final int zoom = 2131369758;

  public static final int exposureCorrection = 2131364060;

  public static final int autoFocus = 2131362066;

  public static final int torch = 2131367830;

  public static final int takePicture = 2131367344;

  public static final int deviceDefault = 2131363296;

  /**
   * icon and icon_group are consecutive, at 2131364476 and 2131364477.
   */
  public static final int icon = 2131364476;

  public static final int icon_group = 2131364477;

  public static final int info = 2131364675;

  public static final int italic = 2131364903;

  public static final int line1 = 2131365281;

  public static final int line3 = 2131365283;

  public static final int right_side = 2131366630;

  public static final int text = 2131367371;

  public static final int text2 = 2131367373;

  public static final int time = 2131367776;

  public static final int title = 2131367777;

  public static final int blocking = 2131362138;

  public static final int chronometer = 2131362819;

  public static final int forever = 2131364150;

  /**
   * action_container through actions use 2131361896 to 2131361907, the lowest values in the class.
   */
  public static final int action_container = 2131361896;

  public static final int action_divider = 2131361898;

  public static final int action_image = 2131361899;

  public static final int action_text = 2131361906;

  public static final int actions = 2131361907;

  public static final int async = 2131362046;

  public static final int notification_background = 2131365876;

  public static final int notification_main_column = 2131365877;

  public static final int notification_main_column_container = 2131365878;

  public static final int right_icon = 2131366628;

  public static final int end = 2131363492;

  public static final int picture = 2131366092;

  public static final int start = 2131367233;

  public static final int video = 2131369635;

  public static final int surface_view_root = 2131367304;

  public static final int tag_transition_group = 2131367340;

  public static final int tag_unhandled_key_event_manager = 2131367341;

  public static final int tag_unhandled_key_listeners = 2131367342;

  static {
    // Runs once, when the class is initialised; these three values cannot be inlined by the code
    // that reads them.
    gl_surface_view = 2131364247;
    surface_view = 2131367303;
    texture_view = 2131367512;
  }
}
