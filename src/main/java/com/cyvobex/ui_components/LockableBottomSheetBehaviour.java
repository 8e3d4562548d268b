/*
 * Bottom-sheet behaviour whose drag handling can be switched off: every touch and nested-scroll
 * hook checks swipeEnabled and either delegates to BottomSheetBehavior or does nothing. The field
 * starts false as a Java default, so a new instance is locked until setSwipeEnabled(true) is
 * called. While locked, the sheet stays where it is and scrolling content inside it keeps the
 * gestures.
 */
package com.cyvobex.ui_components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import kotlin.jvm.internal.Intrinsics;

public final class LockableBottomSheetBehaviour<V extends View> extends BottomSheetBehavior<V> {
    // Touch and nested scrolling reach the sheet only while this is set.
    private boolean swipeEnabled;

    /**
     * Allows or blocks dragging of the sheet.
     */
    public void setSwipeEnabled(boolean swipeEnabled) {
        this.swipeEnabled = swipeEnabled;
    }

    public LockableBottomSheetBehaviour() {
    }

    /**
     * Returning false while locked tells CoordinatorLayout that the sheet takes no part in this
     * nested scroll.
     */
    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout,
                                       @NonNull V child, @NonNull View directTargetChild,
                                       @NonNull View target, int axes, int type) {
        Intrinsics.checkNotNullParameter(coordinatorLayout, "coordinatorLayout");
        Intrinsics.checkNotNullParameter(child, "child");
        Intrinsics.checkNotNullParameter(directTargetChild, "directTargetChild");
        Intrinsics.checkNotNullParameter(target, "target");

        return swipeEnabled
                ? super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target,
                axes, type)
                : false;
    }

    @Override
    public void onStopNestedScroll(@NonNull CoordinatorLayout coordinatorLayout,
                                   @NonNull V child, @NonNull View target, int type) {
        Intrinsics.checkNotNullParameter(coordinatorLayout, "coordinatorLayout");
        Intrinsics.checkNotNullParameter(child, "child");
        Intrinsics.checkNotNullParameter(target, "target");

        // Stop is forwarded only while enabled, matching the gate in onStartNestedScroll.
        if (swipeEnabled) {
            super.onStopNestedScroll(coordinatorLayout, child, target, type);
        }
    }

    /**
     * Returning false while locked lets the touch go on to the sheet's children instead of being
     * taken by the behaviour.
     */
    @Override
    public boolean onInterceptTouchEvent(@NonNull CoordinatorLayout parent,
                                         @NonNull V child,
                                         @NonNull MotionEvent event) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(child, "child");
        Intrinsics.checkNotNullParameter(event, "event");

        return swipeEnabled
                ? super.onInterceptTouchEvent(parent, child, event)
                : false;
    }

    /**
     * While locked the event is reported as unconsumed, so the sheet cannot be dragged.
     */
    @Override
    public boolean onTouchEvent(@NonNull CoordinatorLayout parent,
                                @NonNull V child,
                                @NonNull MotionEvent event) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(child, "child");
        Intrinsics.checkNotNullParameter(event, "event");

        return swipeEnabled
                ? super.onTouchEvent(parent, child, event)
                : false;
    }

    /**
     * While locked a fling does not settle the sheet, and the fling stays with the scrolling
     * target.
     */
    @Override
    public boolean onNestedPreFling(@NonNull CoordinatorLayout coordinatorLayout, @NonNull V child,
                                    @NonNull View target, float velocityX, float velocityY) {
        Intrinsics.checkNotNullParameter(coordinatorLayout, "coordinatorLayout");
        Intrinsics.checkNotNullParameter(child, "child");
        Intrinsics.checkNotNullParameter(target, "target");

        return swipeEnabled
                ? super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY)
                : false;
    }

    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout,
                                  @NonNull V child, @NonNull View target,
                                  int dx, int dy, @NonNull int[] consumed, int type) {
        Intrinsics.checkNotNullParameter(coordinatorLayout, "coordinatorLayout");
        Intrinsics.checkNotNullParameter(child, "child");
        Intrinsics.checkNotNullParameter(target, "target");
        Intrinsics.checkNotNullParameter(consumed, "consumed");

        // When this is skipped, consumed stays as passed in, so the scrolling child keeps the
        // whole dx and dy delta.
        if (swipeEnabled) {
            super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        }
    }

    /**
     * CoordinatorLayout uses this two-argument constructor when the behaviour is named in a
     * layout's layout_behavior attribute.
     */
    public LockableBottomSheetBehaviour(@NonNull Context context, @NonNull AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");
    }
}
