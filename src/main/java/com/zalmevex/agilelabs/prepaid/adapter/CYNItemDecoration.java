/*
 * Spaces grid items: each item gets a bottom gap, and any item outside the first column also gets
 * a left gap, so there is space between columns but none at the left edge.
 */
package com.zalmevex.agilelabs.prepaid.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class CYNItemDecoration extends RecyclerView.ItemDecoration {

    private int space, noOfColumns;

    public CYNItemDecoration(int space, int noOfColumns) {
        this.space = space;
        this.noOfColumns = noOfColumns;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.top = 0;
        outRect.bottom = space;
        outRect.right = 0;

        // With 3 columns, positions 0, 3 and 6 give a remainder of 0 and get no left gap, while
        // position 4 gets space.
        if (parent.getChildAdapterPosition(view) % noOfColumns == 0) {
            outRect.left = 0;
        } else {
            outRect.left = space;
        }
    }
}
