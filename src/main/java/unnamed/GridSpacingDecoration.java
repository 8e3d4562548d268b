package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    private int spacing;

    public GridSpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Set margins for top and bottom of items
        outRect.top = 0;
        // Only bottom and left get spacing. With spacing 8, every item gets 8 below, and only odd
        // results of getChildAdapterPosition get 8 on the left.
        outRect.bottom = spacing;

        // Set margins for left and right of items
        outRect.right = 0;
        if (parent.getChildAdapterPosition(view) % 2 == 0) {
            // Items at even positions get no left margin
            outRect.left = 0;
        } else {
            // Set the left margin for all other items
            outRect.left = spacing;
        }
    }
}
