/*
 * Binds a list of slot booking products to RecyclerView rows, one row per product, each showing a
 * service label and the product's description. Rows come from the grouped product layout, and each
 * created row gets a click listener that passes its current adapter position to an optional
 * callback. The adapter keeps the list it is given rather than a copy.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvobex.cart.domain.model.slot_booking.SlotBookingProduct;
import com.cyvobex.ui_components.AirtelTextView;
import com.cyvobex.utility.ServiceType;
import com.cyvobex.utility.Utility;

import java.util.ArrayList;

public final class ProductGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Utility utility;
    private final ArrayList<SlotBookingProduct> eligibleProducts;
    /**
     * Nullable: with no callback, handleItemClick ignores clicks.
     */
    private final Function1<Integer, Unit> onItemClick;

    public ProductGroupAdapter(Utility utility, ArrayList<SlotBookingProduct> eligibleProducts,
            Function1<? super Integer, Unit> onItemClick) {
        Intrinsics.g(utility, "utility");
        Intrinsics.g(eligibleProducts, "eligibleProducts");
        this.utility = utility;
        this.eligibleProducts = eligibleProducts;
        // The cast drops the wildcard; a function accepting any supertype of Integer can still
        // take an Integer position.
        this.onItemClick = (Function1) onItemClick;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.g(holder, "holder");
        // position must lie between 0 and getItemCount() - 1, or ArrayList.get throws.
        SlotBookingProduct product = this.eligibleProducts.get(position);
        Intrinsics.f(product, "eligibleProducts[position]");
        SlotBookingProduct product2 = product;
        ProductViewHolder productViewHolder = (ProductViewHolder) holder;
        AirtelTextView airtelTextView = (AirtelTextView) holder.itemView.findViewById(ViewIds3.labelGroupedProductSbTv);
        ServiceType.Companion companion = ServiceType.Companion;
        String lob = product2.getLob();
        String displayNameByType = companion.displayNameByType(lob);
        // When there is no display name for the lob, the raw lob string is shown instead.
        if (displayNameByType == null) {
            displayNameByType = product2.getLob();
        }
        airtelTextView.setText(displayNameByType);
        ((AirtelTextView) holder.itemView.findViewById(ViewIds3.groupedProductDescTv)).setText(product2.getDescription());
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.g(parent, "parent");
        // Inflating against parent with attachToRoot false gives the row the parent's layout
        // params and leaves attaching it to RecyclerView.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(LayoutIds4.row_item_grouped_product_slot_booking, parent, false);
        Intrinsics.f(inflate, "from(parent.context).inf…  false\n                )");
        RecyclerView.ViewHolder viewHolder = new ProductViewHolder(inflate);
        // The listener is set once per created holder, not on each bind, so the position is looked
        // up at click time.
        viewHolder.itemView.setOnClickListener(v -> handleItemClick(ProductGroupAdapter.this, v));
        return viewHolder;
    }

    private static final void handleItemClick(ProductGroupAdapter adapter, View view) {
        Intrinsics.g(adapter, "this$0");
        Function1<Integer, Unit> function1 = adapter.onItemClick;
        if (function1 == null) {
            return;
        }
        // getChildAdapterPosition can yield RecyclerView.NO_POSITION (-1) for a row being removed,
        // and that value reaches the callback unchanged.
        function1.invoke(((RecyclerView) view.getParent()).getChildAdapterPosition(view));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.eligibleProducts.size();
    }

    public final class ProductViewHolder extends RecyclerView.ViewHolder {
        public ProductViewHolder(View itemView) {
            super(itemView);
            Intrinsics.g(itemView, "itemView");
        }
    }
}
