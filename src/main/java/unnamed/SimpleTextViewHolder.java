/*
 * Holds a SimpleTextBinding whose root becomes the item view. bindDescription writes the given
 * text into the binding's tvText and rejects null through the Kotlin null check.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

@SuppressWarnings("all")
public final class SimpleTextViewHolder extends RecyclerView.ViewHolder {
    private final SimpleTextBinding binding;

    public SimpleTextViewHolder(SimpleTextBinding binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "simpleTextBinding");
        this.binding = binding;
    }

    public final void bindDescription(String desc) {
        Intrinsics.checkNotNullParameter(desc, "desc");
        this.binding.tvText.setText(desc);
    }
}
