/*
 * Binds a list of KYC option groups to rows that each host a nested list, plus one extra row for
 * already submitted KYCs when any exist. Each row gets a label and a vertical nested RecyclerView.
 * Its adapter receives the row's items, the alternate number and the click handler. Rows with no
 * items hide the nested list. Positions below the group count map to groups, and the position
 * right after them maps to the submitted list.
 */
package unnamed;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvobex.cart_common.domain.KycCommonItem;
import com.cyvobex.cart_common.domain.SubmittedItem;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class KycOptionAdapter extends BaseRecyclerAdapter<List<? extends KycCommonItem>> {
    private final Context context;
    private final String alternateNumber;
    private final List<List<KycCommonItem>> listItems;
    private final List<SubmittedItem> submittedList;
    /**
     * Invoked with an item and two flags; passed unchanged to each nested adapter.
     */
    private final Function3<KycCommonItem, Boolean, Boolean, Unit> kycClickHandler;

    public KycOptionAdapter(Context context, String alternateNumber, List<? extends List<? extends KycCommonItem>> listItems, List<SubmittedItem> submittedList, Function3<? super KycCommonItem, ? super Boolean, ? super Boolean, Unit> kycClickHandler) {
        super((List) listItems);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(alternateNumber, "alternateNumber");
        Intrinsics.checkNotNullParameter(listItems, "listItems");
        Intrinsics.checkNotNullParameter(submittedList, "submittedList");
        Intrinsics.checkNotNullParameter(kycClickHandler, "kycClickHandler");
        this.context = context;
        this.alternateNumber = alternateNumber;
        this.listItems = (List<List<KycCommonItem>>) (List) listItems;
        this.submittedList = submittedList;
        this.kycClickHandler = (Function3<KycCommonItem, Boolean, Boolean, Unit>) kycClickHandler;
    }

    @Override
    public void onBindViewHolder(CartItemViewHolder holder, int position) {
        List item;
        String label;
        Intrinsics.checkNotNullParameter(holder, "holder");
        // A position equal to listItems.size() is the submitted row, which exists only when
        // getItemCount added it.
        if (position < this.listItems.size()) {
            item = this.listItems.get(position);
        } else {
            item = this.submittedList;
        }
        holder.setSelectedPosition(position);
        TextView labelView = holder.getLabel();
        if (position < this.listItems.size()) {
            // Labels are 1-based: position 0 reads "KYC Option 1".
            label = "KYC Option " + (position + 1);
        } else if (!this.submittedList.isEmpty()) {
            label = "Submitted KYCs";
        } else {
            // Reached only past the groups with an empty submitted list; the label is hidden and
            // blanked.
            ViewExtensionsKt.hide(holder.getLabel());
            label = "";
        }
        labelView.setText(label);
        if (!item.isEmpty()) {
            RecyclerView subCartItems = holder.getSubCartItems();
            if (subCartItems != null) {
                // 1 is LinearLayoutManager's vertical orientation. A new manager and adapter are
                // set on each bind because holders are reused across positions.
                subCartItems.setLayoutManager(new LinearLayoutManager(this.context, 1, false));
            }
            RecyclerView itemsRecycler = holder.getSubCartItems();
            if (itemsRecycler != null) {
                itemsRecycler.setAdapter(new KycGroupAdapter(this.context, this.alternateNumber, item, this.kycClickHandler));
                return;
            }
            return;
        }
        // An empty group hides the nested list.
        RecyclerView subCartItems = holder.getSubCartItems();
        if (subCartItems != null) {
            ViewExtensionsKt.hide(subCartItems);
        }
    }

    @Override
    public int getItemCount() {
        // Adds one extra row for submitted KYCs, only if there are any.
        if (!this.submittedList.isEmpty()) {
            return this.listItems.size() + 1;
        }
        return this.listItems.size();
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds10.layout_kyc_option;
    }
}
