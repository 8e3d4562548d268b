/*
 * Shows a list of KYC items, each row in one of two forms. A submitted item shows its KYC id and
 * status and stays clickable, reporting rePush true and its own Aadhaar flag. Any other item shows
 * its sub-items' lines of business joined by commas and their descriptions one per line; it is
 * greyed out when disabled and reports false, false only while enabled. Binding also writes the
 * adapter's alternate number into each shown item, changing the item objects the caller passed in.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvobex.cart_common.domain.KycCommonItem;
import com.cyvobex.cart_common.domain.KycItem;
import com.cyvobex.cart_common.domain.SubmittedItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The KYC items of one option group (or the submitted KYCs). Tapping an enabled item hands it to
 * the click handler with rePush (true for an already submitted KYC) and isAadhaar.
 */
public final class KycGroupAdapter extends RecyclerView.Adapter<KycGroupAdapter.ViewHolder> {
    private final Context context;
    private final String alternateNumber;
    private final List<? extends KycCommonItem> items;
    private final Function3<KycCommonItem, Boolean, Boolean, Unit> clickHandler;

    public KycGroupAdapter(Context context, String alternateNumber, List<? extends KycCommonItem> items,
                           Function3<KycCommonItem, Boolean, Boolean, Unit> clickHandler) {
        this.context = context;
        this.alternateNumber = alternateNumber;
        this.items = items;
        this.clickHandler = clickHandler;
    }

    static final class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView description;

        ViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.tvKycGroupTitle);
            description = view.findViewById(R.id.tvKycGroupDescription);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.row_item_kyc_group, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        KycCommonItem item = items.get(position);
        // The alternate number is the one the group was fetched for.
        item.setAltNum(alternateNumber);
        // Submitted items return before the enabled handling, so their click never checks
        // getEnabled.
        if (item instanceof SubmittedItem) {
            SubmittedItem submitted = (SubmittedItem) item;
            holder.title.setText(submitted.getKycId());
            holder.description.setText(submitted.getKycStatus());
            holder.itemView.setOnClickListener(v ->
                    clickHandler.invoke(item, Boolean.TRUE, submitted.isAadhaar()));
            return;
        }
        // Example: sub-items with lobs A and B and descriptions x and y give the title "A, B" and
        // a two-line description. An empty sub-item list leaves both texts empty.
        List<String> lobs = new ArrayList<>();
        List<String> descriptions = new ArrayList<>();
        for (KycItem subItem : item.getSubItems()) {
            lobs.add(subItem.getLob());
            descriptions.add(subItem.getDescription());
        }
        holder.title.setText(String.join(", ", lobs));
        holder.description.setText(String.join("\n", descriptions));
        holder.itemView.setEnabled(item.getEnabled());
        // Full opacity for enabled items and half opacity for disabled ones make disabled rows
        // look greyed out.
        holder.itemView.setAlpha(item.getEnabled() ? 1f : 0.5f);
        holder.itemView.setOnClickListener(v -> {
            // getEnabled is read again at tap time, so the handler sees the item's current state
            // rather than its state at bind time.
            if (item.getEnabled()) {
                clickHandler.invoke(item, Boolean.FALSE, Boolean.FALSE);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
