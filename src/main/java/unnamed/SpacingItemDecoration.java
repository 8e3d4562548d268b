package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int spacing;

    public SpacingItemDecoration(int i) {
        this.spacing = i;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        rect.top = 0;
        rect.bottom = this.spacing;
        rect.right = 0;
        // Even adapter positions get no left inset and odd ones get the full spacing. With spacing 16,
        // positions 0 to 3 get left insets 0, 16, 0, 16.
        if (recyclerView.getChildAdapterPosition(view) % 2 == 0) {
            rect.left = 0;
        } else {
            rect.left = this.spacing;
        }
    }
}
