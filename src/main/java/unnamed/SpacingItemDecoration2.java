/*
 * RecyclerView decoration that adds a fixed bottom gap, in pixels, below each item.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacingItemDecoration2 extends RecyclerView.ItemDecoration {
    private final int bottomSpacing;

    public SpacingItemDecoration2(int bottomSpacing) {
        this.bottomSpacing = bottomSpacing;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        rect.top = 0;
        rect.bottom = this.bottomSpacing;
        rect.right = 0;
    }
}
