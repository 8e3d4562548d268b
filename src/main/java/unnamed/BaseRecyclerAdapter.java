package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A list adapter whose rows are inflated from the subclass's layout and held by a
 * {@link CartItemViewHolder}; the subclass binds them.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<CartItemViewHolder> {
    protected final List<T> items;

    public BaseRecyclerAdapter(List<T> items) {
        this.items = items;
    }

    protected abstract int getLayoutId();

    @Override
    public CartItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
        return new CartItemViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
