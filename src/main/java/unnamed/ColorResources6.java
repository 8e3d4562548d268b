/*
 * Holds integer color resource ids as static final fields. The first seven are compile-time
 * constants that the compiler copies into callers. The three viewfinder ids are assigned in the
 * static initializer, so they are not constant expressions and are read from this class at
 * runtime.
 */
package unnamed;

public final class ColorResources6 {

    public static final int notification_action_color_filter = 2131100520;

    public static final int notification_icon_bg_color = 2131100522;

    public static final int notification_material_background_media_default_color = 2131100523;

    public static final int primary_text_default_material_dark = 2131100554;

    public static final int ripple_material_light = 2131100574;

    public static final int secondary_text_default_material_dark = 2131100580;

    public static final int secondary_text_default_material_light = 2131100581;

    public static final int viewfinder_border;

    public static final int viewfinder_laser;

    public static final int viewfinder_mask;

    static {
        viewfinder_border = 2131100685;
        viewfinder_laser = 2131100686;
        viewfinder_mask = 2131100687;
    }
}
