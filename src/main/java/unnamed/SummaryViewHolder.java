package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds only the item view of a cart summary row; the adapters look its children up by id.
 */
public final class SummaryViewHolder extends RecyclerView.ViewHolder {

    public SummaryViewHolder(View itemView) {
        super(itemView);
    }
}
