package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list row that shows a title (SimpleItemViewHolder finds it in its row view).
 */
public abstract class BaseViewHolder2 extends RecyclerView.ViewHolder {
    protected BaseViewHolder2(View itemView) {
        super(itemView);
    }

    public abstract TextView getTitle();
}
