/*
 * Holds the ids of drawable resources, one public static final int per image, each copied from the
 * R.drawable entry of the same name. Screens can name images through this class. Nothing here
 * loads or checks a drawable; a view or image loader later resolves these ids against the app's
 * resources.
 */
package unnamed;

/**
 * Drawable ids, as the R of the app defines them.
 */
public final class DrawableIds {

    /**
     * Each field only mirrors its R entry, so removing or renaming a drawable resource stops this
     * line from compiling rather than failing at run time.
     */
    public static final int airlogo = R.drawable.airlogo;
    public static final int auth_card_red_background = R.drawable.auth_card_red_background;
    public static final int ball = R.drawable.ball;
    public static final int bg_circle_light_black = R.drawable.bg_circle_light_black;
    public static final int bg_status_red_end_kyc = R.drawable.bg_status_red_end_kyc;
    public static final int bg_status_yellow_end_kyc = R.drawable.bg_status_yellow_end_kyc;
    public static final int face_capture_reverification = R.drawable.face_capture_reverification;
    public static final int fn_upload = R.drawable.fn_upload;
    public static final int ic_arrow_back_black = R.drawable.ic_arrow_back_black;
    public static final int ic_arrow_down_dark = R.drawable.ic_arrow_down_dark;
    public static final int ic_arrow_up_dark = R.drawable.ic_arrow_up_dark;
    public static final int ic_cancel_dark = R.drawable.ic_cancel_dark;
    public static final int ic_circle_disable = R.drawable.ic_circle_disable;
    public static final int ic_circle_green = R.drawable.ic_circle_green;
    public static final int ic_close_black = R.drawable.ic_close_black;
    public static final int ic_error = R.drawable.ic_error;
    public static final int ic_fastlane = R.drawable.ic_fastlane;
    public static final int ic_green_tick = R.drawable.ic_green_tick;
    public static final int ic_home = R.drawable.ic_home;
    public static final int ic_left_arrow = R.drawable.ic_left_arrow;
    /**
     * ic_no_image is also held by DrawableIds3 and Drawables. All three read
     * R.drawable.ic_no_image, so they hold the same id.
     */
    public static final int ic_no_image = R.drawable.ic_no_image;
    public static final int ic_status_circle_yellow = R.drawable.ic_status_circle_yellow;
    public static final int ic_status_green_end_kyc = R.drawable.ic_status_green_end_kyc;
    public static final int image_failure = R.drawable.image_failure;
    public static final int image_review = R.drawable.image_review;
    public static final int image_success = R.drawable.image_success;
    public static final int scanner = R.drawable.scanner;
    public static final int wood = R.drawable.wood;

    /**
     * Private so the class is never instantiated; its fields are only read statically.
     */
    private DrawableIds() {
    }
}
