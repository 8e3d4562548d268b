/*
 * Row holder carrying a selected position, which starts at -1, below every valid adapter position.
 */
package unnamed;


import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SelectableViewHolder extends RecyclerView.ViewHolder {
    private int selectedPosition;

    public SelectableViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        this.selectedPosition = -1;
    }
}
