/*
 * Fixed int ids for camera view and notification layouts.
 */
package unnamed;

/**
 * Layout resource ids of the camera view and notification layouts.
 */
public final class ViewIdsResources {
    /**
     * As static final primitives, these are copied into calling code at compile time, so a changed
     * value reaches a caller only after that caller is recompiled.
     */
    public static final int cameraview_layout_focus_marker = 2131558620;
    public static final int cameraview_gl_view = 2131558619;
    public static final int cameraview_surface_view = 2131558621;
    public static final int cameraview_texture_view = 2131558622;

    public static final int notification_action = 2131559573;
    public static final int notification_action_tombstone = 2131559574;
    public static final int notification_template_custom_big = 2131559581;
    public static final int notification_template_icon_group = 2131559582;
    public static final int notification_template_part_chronometer = 2131559586;
    public static final int notification_template_part_time = 2131559587;
}
