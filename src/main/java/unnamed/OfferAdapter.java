/*
 * RecyclerView adapter that shows offers, at most maxItems rows, each with a title, a description
 * and an action button. onCreateViewHolder inflates the row layout. onBindViewHolder sets the
 * texts, plus the button's label, enabled state and color, from whether the offer is already
 * applied, and attaches a click handler. Clicks go through onApplyOfferClick to the itemSelected
 * callback. The callback receives the offer to apply, or null to remove the applied one.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvobex.cart.data.models.offers.Offer;
import com.cyvobex.ui_components.AirtelTextView;
import com.cyvobex.utility.AndroidExtsKt;

import java.util.ArrayList;

public final class OfferAdapter extends RecyclerView.Adapter<OfferAdapter.OfferViewHolder> {
    private final Context context;
    /**
     * Held by reference, not copied; getItemCount and onBindViewHolder read the caller's list
     * directly.
     */
    private final ArrayList<Offer> offers;

    private final Function1<Offer, Unit> onItemSelected;
    private final int maxItems;
    /**
     * When true, an applied offer's button reads remove and stays clickable; when false it is
     * disabled.
     */
    private boolean allowRemoval;

    public OfferAdapter(Context context, ArrayList<Offer> offers, int maxItems, boolean allowRemoval, Function1<? super Offer, Unit> itemSelected) {
        NullChecks.checkParameter(context, "context");
        NullChecks.checkParameter(offers, "offers");
        NullChecks.checkParameter(itemSelected, "itemSelected");
        this.context = context;
        this.offers = offers;
        this.maxItems = maxItems;
        this.allowRemoval = allowRemoval;
        onItemSelected = (Function1<Offer, Unit>) itemSelected;
    }

    // A "remove" label clears the selection, otherwise the clicked offer is selected
    private static void onApplyOfferClick(OfferAdapter.OfferViewHolder holder, OfferAdapter adapter, Offer offer, View view) {
        NullChecks.checkParameter(holder, "$holder");
        NullChecks.checkParameter(adapter, "this$0");

        // The choice rests on the button's current text, so it follows whichever label
        // onBindViewHolder set last. Example: an applied offer with allowRemoval true reads
        // remove, so a click passes null.
        if(((AirtelTextView)holder.itemView.findViewById(ViewIds3.applyOffer)).getText().equals(adapter.context.getString(R.string.remove))){
            adapter.onItemSelected.invoke(null);
        } else {
            adapter.onItemSelected.invoke(offer);
        }
    }

    @Override
    public void onBindViewHolder(OfferAdapter.OfferViewHolder holder, final int position) {
        NullChecks.checkParameter(holder, "holder");
        Offer offer = this.offers.get(position);
        // Default button color; only applied offers switch to the disabled color.
        int color = R.color.color_0079ff;
        // A null offer binds nothing and attaches no click handler.
        if (offer == null) {
            return;
        }
        ((AirtelTextView)holder.itemView.findViewById(ViewIds3.offerTitle)).setText(offer.getName());
        ((AirtelTextView)holder.itemView.findViewById(ViewIds3.offerDescription)).setText(offer.getDescription());
        AirtelTextView airtelTextView = (AirtelTextView)holder.itemView.findViewById(ViewIds3.applyOffer);
        NullChecks.checkExpression(airtelTextView, "holder.itemView.applyOffer");
        // The label is cleared first; each branch below then sets its own text.
        ViewExtensionsKt2.clearTextView(airtelTextView);
        // Applied offers show the applied badge and the disabled color. Their label is applied,
        // which is overwritten with remove when removal is allowed.
        if(offer.isAlreadyApplied()){

            AirtelTextView offerApplied = (AirtelTextView)holder.itemView.findViewById(ViewIds3.offerApplied);
            NullChecks.checkExpression(offerApplied, "holder.itemView.offerApplied");
            AndroidExtsKt.visible(offerApplied);
            ((AirtelTextView)holder.itemView.findViewById(ViewIds3.applyOffer)).setText(this.context.getString(R.string.applied));
            color = R.color.material_on_background_disabled;
            if(allowRemoval) {
                ((AirtelTextView)holder.itemView.findViewById(ViewIds3.applyOffer)).setText(this.context.getString(R.string.remove));
                AirtelTextView applyOffer = (AirtelTextView)holder.itemView.findViewById(ViewIds3.applyOffer);
                NullChecks.checkExpression(applyOffer, "holder.itemView.applyOffer");
                ViewExtensionsKt2.enableView(applyOffer);
            }
            else {
                AirtelTextView applyOffer = (AirtelTextView)holder.itemView.findViewById(ViewIds3.applyOffer);
                NullChecks.checkExpression(applyOffer, "holder.itemView.applyOffer");
                ViewExtensionsKt2.disableView(applyOffer);
            }

        } else {

            // Unapplied offers hide the applied badge and keep the button enabled, labelled
            // apply, so a click selects this offer.
            AirtelTextView offerApplied = (AirtelTextView)holder.itemView.findViewById(ViewIds3.offerApplied);
            NullChecks.checkExpression(offerApplied, "holder.itemView.offerApplied");
            AndroidExtsKt.gone(offerApplied);
            AirtelTextView applyOffer = (AirtelTextView)holder.itemView.findViewById(ViewIds3.applyOffer);
            NullChecks.checkExpression(applyOffer, "holder.itemView.applyOffer");
            applyOffer.setText(this.context.getString(R.string.apply));
            ViewExtensionsKt2.enableView(applyOffer);
        }

        ((AirtelTextView)holder.itemView.findViewById(ViewIds3.applyOffer)).setTextColor(ContextCompat.getColor(holder.itemView.getContext(), color));
        // Each bind replaces the previous listener, so the click captures the offer of the current
        // position.
        holder.itemView.findViewById(ViewIds3.applyOffer).setOnClickListener(view -> onApplyOfferClick(holder, this, offer, view));

    }

    @Override
    public OfferAdapter.OfferViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        NullChecks.checkParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_bundle_offer, parent, false);
        NullChecks.checkExpression(view, "from(parent.context).inf\u2026      false\n            )");
        return new OfferViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Caps the row count. Example: 5 offers with maxItems 3 show 3 rows; 2 offers show 2.
        return offers.size() <= maxItems ? offers.size() : maxItems;
    }

    public final class OfferViewHolder extends RecyclerView.ViewHolder {

        public OfferViewHolder(View itemView) {
            super(itemView);
            NullChecks.checkParameter(itemView, "itemView");
        }
    }
}
