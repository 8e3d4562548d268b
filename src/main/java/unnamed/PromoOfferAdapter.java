/*
 * RecyclerView adapter that lists promo offers. Each row shows an offer's description, and tapping
 * a row calls the supplied callback with groupId and the row's current adapter position. The
 * offers list is stored as passed, so the item count and the bound text follow whatever that list
 * holds.
 */
package unnamed;


import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvobex.cart_common.domain.sharedmodels.PromoOffer;

import java.util.ArrayList;

public final class PromoOfferAdapter extends RecyclerView.Adapter<PromoOfferAdapter.PromoOfferViewHolder> {
    /**
     * Sent unchanged as the first callback argument on every click.
     */
    private final int groupId;
    private final ArrayList<PromoOffer> offers;
    private final Function2<Integer, Integer, Unit> onItemClicked;

    public PromoOfferAdapter(ArrayList<PromoOffer> taskGroups, int groupId, Function2<? super Integer, ? super Integer, Unit> onItemClicked) {
        Intrinsics.checkNotNullParameter(taskGroups, "taskGroups");
        Intrinsics.checkNotNullParameter(onItemClicked, "onItemClicked");
        this.offers = taskGroups;
        this.groupId = groupId;
        this.onItemClicked = (Function2<Integer, Integer, Unit>) onItemClicked;
    }

    private static final void onOfferClicked(PromoOfferAdapter adapter, PromoOfferViewHolder holder, View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(holder, "$this_apply");
        // getAdapterPosition is read at click time, so it reflects moves since binding. It is
        // RecyclerView.NO_POSITION (-1) while the item has no current position.
        adapter.onItemClicked.invoke(Integer.valueOf(adapter.groupId), Integer.valueOf(holder.getAdapterPosition()));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.offers.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(PromoOfferViewHolder promoOfferViewHolder, int position) {
        Intrinsics.checkNotNullParameter(promoOfferViewHolder, "holder");
        // position lies in 0 until getItemCount(), because RecyclerView binds only those rows.
        PromoOffer promoOffer = this.offers.get(position);
        Intrinsics.checkNotNullExpressionValue(promoOffer, "taskGroups[position]");
        promoOfferViewHolder.getPromoText().setText(promoOffer.getDescription());
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public PromoOfferViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because RecyclerView adds the row view itself; the parent supplies
        // only layout parameters.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.promo_offer_list_item, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "from(parent.context).inf\u2026      false\n            )");
        PromoOfferViewHolder promoOfferViewHolder = new PromoOfferViewHolder(inflate);
        // The listener is set once per holder at creation rather than on each bind, so recycled
        // holders keep it.
        promoOfferViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                PromoOfferAdapter.onOfferClicked(PromoOfferAdapter.this, promoOfferViewHolder, view);
            }
        });
        return promoOfferViewHolder;
    }

    public final class PromoOfferViewHolder extends RecyclerView.ViewHolder {
        private final TextView promoText;

        public PromoOfferViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "refferalView");
            // The lookup runs once per holder, and every later bind reuses the stored TextView.
            View findViewById = view.findViewById(R.id.promoText);
            Intrinsics.checkNotNullExpressionValue(findViewById, "refferalView.findViewById(R.id.promoText)");
            this.promoText = (TextView) findViewById;
        }

        public final TextView getPromoText() {
            return this.promoText;
        }
    }
}
