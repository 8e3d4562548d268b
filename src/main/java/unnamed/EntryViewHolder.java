/*
 * Row holder for a key/value list: bind writes an entry's key and value into the two text views of
 * the binding it was created with.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;

public final class EntryViewHolder extends RecyclerView.ViewHolder {

    private final EntryItemBinding binding;

    public EntryViewHolder(EntryItemBinding binding) {
        Intrinsics.g(binding, "binding");
        super(binding.getRoot());
        this.binding = binding;
    }

    public final void bind(Map.Entry<String, String> item) {
        Intrinsics.g(item, "item");
        this.binding.keyText.setText(item.getKey());
        this.binding.valueText.setText(item.getValue());
    }
}
