/*
 * Draws a themed divider between RecyclerView items and reserves room for it. The Drawable is read
 * once from the theme's listDivider attribute. getItemOffsets insets each item by the divider's
 * intrinsic size. onDraw picks one of two routines by orientation; each clips the canvas and draws
 * the divider at the trailing edge of every child but the last. A null divider turns off both the
 * offsets and the drawing.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.math.MathKt;

public final class DividerItemDecoration extends RecyclerView.ItemDecoration {
    public static final Companion Companion = new Companion(null);
    private static final int[] ATTRS = {android.R.attr.listDivider};
    /**
     * Scratch Rect reused for every child; its contents are valid only right after
     * getDecoratedBoundsWithMargins fills it.
     */
    private final Rect bounds;
    /**
     * May be null when the theme supplies no listDivider; getItemOffsets and onDraw both check for
     * that before use.
     */
    private Drawable divider;
    /**
     * 1 puts dividers below items and 0 puts them to the right of items; setOrientation accepts no
     * other value.
     */
    private int orientation;

    public DividerItemDecoration(Context context, int orientation) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.bounds = new Rect();
        TypedArray typedArray = context.obtainStyledAttributes(ATTRS);
        Intrinsics.checkNotNullExpressionValue(typedArray, "context.obtainStyledAttributes(ATTRS)");
        this.divider = typedArray.getDrawable(0);
        typedArray.recycle();
        // Orientation is checked last, so an invalid value throws after the divider was read and
        // the TypedArray recycled.
        this.setOrientation(orientation);
    }

    /**
     * Used for orientation 1: draws a line along the bottom edge of each child except the last.
     */
    private final void drawHorizontal(Canvas canvas, RecyclerView recyclerView) {
        int left;
        int right;
        canvas.save();
        // With clipToPadding the line spans only the padded width and the canvas is clipped to the
        // padded area; otherwise it spans the full width. The save and restore around this undo
        // the clip.
        if (recyclerView.getClipToPadding()) {
            left = recyclerView.getPaddingLeft();
            right = recyclerView.getWidth() - recyclerView.getPaddingRight();
            canvas.clipRect(left, recyclerView.getPaddingTop(), right, recyclerView.getHeight() - recyclerView.getPaddingBottom());
        } else {
            right = recyclerView.getWidth();
            left = 0;
        }
        // No divider is drawn after the last child
        int dividerCount = recyclerView.getChildCount() - 1;
        int index = 0;
        // With 5 children dividerCount is 4, so lines are drawn under children 0 to 3; with 0 or 1
        // child the loop does not run.
        while (index < dividerCount) {
            View view = recyclerView.getChildAt(index);
            recyclerView.getDecoratedBoundsWithMargins(view, this.bounds);
            // Adding the rounded translationY keeps the line with a child that is being moved. For
            // example, bounds.bottom 200 and translationY 10.4 give a bottom of 210, and a 2px
            // divider then spans 208 to 210.
            int bottom = this.bounds.bottom + MathKt.roundToInt(view.getTranslationY());
            Drawable drawable = this.divider;
            Intrinsics.checkNotNull(drawable);
            int top = bottom - drawable.getIntrinsicHeight();
            Drawable drawable2 = this.divider;
            Intrinsics.checkNotNull(drawable2);
            drawable2.setBounds(left, top, right, bottom);
            drawable2 = this.divider;
            Intrinsics.checkNotNull(drawable2);
            drawable2.draw(canvas);
            ++index;
        }
        canvas.restore();
    }

    /**
     * Used for orientation 0: the same scheme turned sideways, with a line of the divider's
     * intrinsic width at the right edge of each child but the last, spanning the padded or full
     * height.
     */
    private final void drawVertical(Canvas canvas, RecyclerView recyclerView) {
        int top;
        int bottom;
        canvas.save();
        if (recyclerView.getClipToPadding()) {
            top = recyclerView.getPaddingTop();
            bottom = recyclerView.getHeight() - recyclerView.getPaddingBottom();
            canvas.clipRect(recyclerView.getPaddingLeft(), top, recyclerView.getWidth() - recyclerView.getPaddingRight(), bottom);
        } else {
            bottom = recyclerView.getHeight();
            top = 0;
        }
        // No divider is drawn after the last child
        int dividerCount = recyclerView.getChildCount() - 1;
        int index = 0;
        while (index < dividerCount) {
            View view = recyclerView.getChildAt(index);
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            Intrinsics.checkNotNull(layoutManager);
            // Here the bounds come from the layout manager, which onDraw has already checked to be
            // non-null.
            layoutManager.getDecoratedBoundsWithMargins(view, this.bounds);
            int right = this.bounds.right + MathKt.roundToInt(view.getTranslationX());
            Drawable drawable2 = this.divider;
            Intrinsics.checkNotNull(drawable2);
            int left = right - drawable2.getIntrinsicWidth();
            drawable2 = this.divider;
            Intrinsics.checkNotNull(drawable2);
            drawable2.setBounds(left, top, right, bottom);
            drawable2 = this.divider;
            Intrinsics.checkNotNull(drawable2);
            drawable2.draw(canvas);
            ++index;
        }
        canvas.restore();
    }

    public final void setOrientation(int orientation) {
        // The expression is 0 only when orientation is neither 0 nor 1; for example, 2 throws
        // IllegalArgumentException and leaves the field unchanged.
        if ((orientation != 0 && orientation != 1 ? 0 : 1) == 0) {
            String string2 = "Invalid orientation. It should be either HORIZONTAL or VERTICAL";
            throw new IllegalArgumentException(string2.toString());
        }
        this.orientation = orientation;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(rect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        Drawable drawable = this.divider;
        if (drawable == null) {
            rect.set(0, 0, 0, 0);
            return;
        }
        // Orientation 1 reserves the divider's height below every item, and any other value
        // reserves its width to the right. The last item also gets this space, though no divider
        // is drawn there.
        if (this.orientation == 1) {
            Intrinsics.checkNotNull(drawable);
            rect.set(0, 0, 0, drawable.getIntrinsicHeight());
        } else {
            Intrinsics.checkNotNull(drawable);
            rect.set(0, 0, drawable.getIntrinsicWidth(), 0);
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(canvas, "c");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        // Drawing needs both an attached layout manager and a non-null divider; otherwise nothing
        // is drawn.
        if (recyclerView.getLayoutManager() != null) {
            if (this.divider == null) {
                return;
            }
            if (this.orientation == 1) {
                this.drawHorizontal(canvas, recyclerView);
            } else {
                this.drawVertical(canvas, recyclerView);
            }
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
