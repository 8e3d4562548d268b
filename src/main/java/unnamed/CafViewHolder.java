package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One row of the end-user KYC inbox (CafListAdapter): holds the row's binding.
 */
public final class CafViewHolder extends RecyclerView.ViewHolder {
    private final InboxOrderItemEndKycBinding binding;

    public CafViewHolder(InboxOrderItemEndKycBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public final InboxOrderItemEndKycBinding getBinding() {
        return binding;
    }
}
