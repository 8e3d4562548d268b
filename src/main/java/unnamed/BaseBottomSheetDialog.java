package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Bottom sheet dialog with helpers for a transparent background, a dim that tracks the sheet
 * state, and full-height expansion.
 */
public class BaseBottomSheetDialog extends BottomSheetDialog {

    public BaseBottomSheetDialog(Context context, int theme) {
        super(context, theme);
        Intrinsics.g(context, "context");
    }

    /** With the default theme. */
    public BaseBottomSheetDialog(Context context) {
        this(context, StyleIds2.XBottomSheetTheme);
    }

    // Default-argument constructor: bit 2 of the mask selects the default theme.
    public BaseBottomSheetDialog(Context context, int theme, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? StyleIds2.XBottomSheetTheme : theme);
    }

    /** The view inflated from getLayoutResId() in onCreate; null for sheets that set their own. */
    private View contentView;

    /**
     * The layout that onCreate inflates as the sheet's content. 0 (the default) leaves the content
     * to the subclass.
     */
    public int getLayoutResId() {
        return 0;
    }

    /**
     * Whether a sheet inflated from getLayoutResId() can be cancelled by back press and outside
     * touch; true, as a dialog is by default.
     */
    public boolean isCancelableSheet() {
        return true;
    }

    /** True for a sheet with a search input: its window then resizes for the keyboard. */
    public boolean isSearchEnabled() {
        return false;
    }

    /**
     * Whether a sheet inflated from getLayoutResId() skips the collapsed state when it hides; by
     * default the behavior's own setting.
     */
    public boolean getSkipCollapsed() {
        return getBehavior().getSkipCollapsed();
    }

    public View getContentView() {
        return contentView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutResId = getLayoutResId();
        if (layoutResId != 0) {
            contentView = getLayoutInflater().inflate(layoutResId, null);
            setContentView(contentView);
            setCancelable(isCancelableSheet());
            getBehavior().setSkipCollapsed(getSkipCollapsed());
        }
        Window window = getWindow();
        if (isSearchEnabled() && window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    /**
     * Any exception here is dropped, so the dialog still shows, just without this callback.
     */
    private final void setupBottomSheetCallback() {
        try {
            View bottomSheet = findViewById(com.google.android.material.R.id.design_bottom_sheet);
            Intrinsics.e(bottomSheet);
            // Removes the dim behind the dialog while the sheet is expanded.
            BottomSheetBehavior.from(bottomSheet).addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onSlide(View bottomSheet, float slideOffset) {
                    Intrinsics.g(bottomSheet, "bottomSheet");
                }

                @Override
                public void onStateChanged(View bottomSheet, int newState) {
                    Intrinsics.g(bottomSheet, "bottomSheet");
                    // 3 is BottomSheetBehavior.STATE_EXPANDED, and flag 2 is
                    // WindowManager.LayoutParams.FLAG_DIM_BEHIND. getWindow() can return null, so
                    // each branch checks it.
                    if (newState == 3) {
                        Window window = BaseBottomSheetDialog.this.getWindow();
                        if (window != null) {
                            window.clearFlags(2);
                            return;
                        }
                        return;
                    }
                    // Every state other than expanded (dragging, settling, collapsed) adds the dim
                    // back.
                    Window window = BaseBottomSheetDialog.this.getWindow();
                    if (window != null) {
                        window.addFlags(2);
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Height of the default display in pixels, for example 2340 on a 1080x2340 screen.
     */
    private final int getScreenHeight() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        Window window = getWindow();
        Intrinsics.e(window);
        window.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }

    protected final void applyTransparentBackground() {
        Window window = getWindow();
        Intrinsics.e(window);
        // Only the sheet container becomes transparent; the callback is installed afterwards.
        window.findViewById(com.google.android.material.R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
        setupBottomSheetCallback();
    }

    protected final void expandFullHeight() {
        FrameLayout frameLayout = (FrameLayout) findViewById(com.google.android.material.R.id.design_bottom_sheet);
        Intrinsics.e(frameLayout);
        BottomSheetBehavior behavior = BottomSheetBehavior.from(frameLayout);
        Intrinsics.f(behavior, "from(bottomSheet!!)");
        ViewGroup.LayoutParams layoutParams = frameLayout.getLayoutParams();
        // With a 2340-pixel display, the sheet is given height 2340 and setPeekHeight also receives
        // 2340.
        int screenHeight = getScreenHeight();
        // If the sheet has no layout params yet, its height is left as it is, but the behavior
        // calls still run.
        if (layoutParams != null) {
            layoutParams.height = screenHeight;
        }
        behavior.setPeekHeight(screenHeight);
        behavior.setState(3);
        behavior.setDraggable(false);
    }

    /**
     * Unlike expandFullHeight, this does nothing when the sheet view is absent.
     */
    protected final void expandSheet(boolean isDraggable) {
        FrameLayout frameLayout = (FrameLayout) findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (frameLayout != null) {
            BottomSheetBehavior behavior = BottomSheetBehavior.from(frameLayout);
            Intrinsics.f(behavior, "from(bottomSheet)");
            behavior.setState(3);
            behavior.setDraggable(isDraggable);
        }
    }
}
