/*
 * Draws a horizontal divider drawable under each visible child of a RecyclerView, spanning the
 * parent's width inside its left and right padding. onDrawOver runs after the children are drawn,
 * so the dividers paint on top of item content.
 */
package com.zalmevex.apblib.sendmoney.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.R;

public class SimpleDividerDecoration extends RecyclerView.ItemDecoration {
    private Drawable mDivider;

    public SimpleDividerDecoration(final Context context) {
        mDivider = context.getResources().getDrawable(R.drawable.recycler_horizontal_divider);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Horizontal extent stays inside the parent's padding and is the same for every row.
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);

            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // Each divider starts below the child's bottom margin and is as tall as the drawable's
            // intrinsic height, e.g. bottom 200, margin 4 and height 2 give bounds 204 to 206.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + mDivider.getIntrinsicHeight();

            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }
}
