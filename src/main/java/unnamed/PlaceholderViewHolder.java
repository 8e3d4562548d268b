/*
 * RecyclerView view holder that only wraps the given item view, with no fields or binding logic of
 * its own.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class PlaceholderViewHolder extends RecyclerView.ViewHolder {
    public PlaceholderViewHolder(View itemView) {
        super(itemView);
        Intrinsics.g(itemView, "itemView");
    }
}
