/*
 * Named integer constants for theme, dialog, notification text and widget styles, so code can
 * refer to each style by name.
 */
package unnamed;

public final class StyleIds {
    /**
     * Each field is a compile-time constant, so Java copies its value into the classes that use
     * it; a change here only reaches callers once they are recompiled.
     */
    public static final int DialogTheme = 2131951945;
    public static final int MaterialAlertDialog_MaterialComponents = 2131951993;
    public static final int MyDatePicker = 2131952015;
    public static final int TextAppearance_Compat_Notification = 2131952218;
    public static final int TextAppearance_Compat_Notification_Info = 2131952219;
    public static final int TextAppearance_Compat_Notification_Line2 = 2131952221;
    public static final int TextAppearance_Compat_Notification_Time = 2131952224;
    public static final int TextAppearance_Compat_Notification_Title = 2131952226;
    public static final int Widget_Compat_NotificationActionContainer = 2131952590;
    public static final int Widget_Compat_NotificationActionText = 2131952591;
    public static final int Widget_Support_CoordinatorLayout = 2131952872;
    public static final int XBottomSheetTheme = 2131952873;
    public static final int XBottomSheetTheme_FullScreen = 2131952874;
}
