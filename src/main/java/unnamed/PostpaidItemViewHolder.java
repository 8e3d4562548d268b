/*
 * Binds one postpaid cart item into a row: a header, a price block, and plan details turned into a
 * PlanItem through a Gson round trip. An EXISTING connection shows the parent's existing number
 * and hides the selected-number and booster views. Any other type shows the plan name, item price,
 * selected number and its price from the item's tasks, plus the boosters. Child cart items get
 * their own nested list, and the promo text is bound last. Visibility is set in both branches
 * because a recycled holder still carries the previous item's state.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvobex.cart.view.order.adapter.OrderSummaryViewHolderBinderKt;
import com.cyvobex.cart_common.domain.sharedmodels.Booster;
import com.cyvobex.cart_common.domain.sharedmodels.CartSubItem;
import com.cyvobex.cart_common.domain.sharedmodels.PlanItem;
import com.cyvobex.ui_components.AirtelTextView;
import com.cyvobex.utility.AndroidExtsKt;
import com.cyvobex.utility.ServiceSubType;
import com.cyvobex.utility.ServiceType;
import com.cyvobex.utility.UtilExtsKt;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;

import kotlin.text.StringsKt;

/**
 * Views are looked up from itemView by id on every bind; nothing is cached between items.
 */
public final class PostpaidItemViewHolder extends BaseCartViewHolder {
    public PostpaidItemViewHolder(View itemView) {
        super(itemView);
        Intrinsics.g(itemView, "itemView");
    }

    @Override
    public void bind(Gson gson, CartSubItem item) {
        Intrinsics.g(gson, "gson");
        Intrinsics.g(item, "item");
        Object data;
        TextView textView = (AirtelTextView) itemView.findViewById(R.id.postpaidHeaderTv);
        ServiceType.Companion companion = ServiceType.Companion;
        String serviceName = item.getServiceName();
        // A null service name falls back to POSTPAID before the display-name lookup.
        if (serviceName == null) {
            serviceName = "POSTPAID";
        }
        textView.setText(companion.displayNameByType(serviceName));
        View pricePP = itemView.findViewById(R.id.pricePP);
        Intrinsics.f(pricePP, "itemView.pricePP");
        OrderSummaryViewHolderBinderKt.bindRentalAndUpfront(pricePP, item.getTotalPrice(), item.getUpfrontCosts(), false, false);
        // Serializing the plan details to JSON and parsing that as PlanItem converts whatever form
        // they hold into typed fields. Gson returns null for a JSON null, which is why planItem is
        // null-checked below.
        String json = gson.toJson(item.getPlanDetails());
        PlanItem planItem = gson.fromJson(json, PlanItem.class);
        // The match ignores case, so "existing" and "EXISTING" both take this branch; a null
        // connection type takes the other.
        boolean isExisting = StringsKt.equals(item.getConnectionType(), "EXISTING", true);
        if (isExisting) {
            AirtelTextView airtelTextView = (AirtelTextView) itemView.findViewById(R.id.ppPlanDescTv);
            StringBuilder builder = new StringBuilder("Existing | Parent | ");
            HashMap<String, Object> cartSubItemAttributes = item.getCartSubItemAttributes();
            airtelTextView.setText(builder.append(cartSubItemAttributes != null ? cartSubItemAttributes.get("existingMobileNo") : null).toString());
            ((AirtelTextView) itemView.findViewById(R.id.ppPlanPrice)).setText("");
            AirtelTextView ppSelectedNumLabelTv = (AirtelTextView) itemView.findViewById(R.id.ppSelectedNumLabelTv);
            Intrinsics.f(ppSelectedNumLabelTv, "itemView.ppSelectedNumLabelTv");
            // Selected-number and booster views are hidden for existing connections, and the other
            // branch makes them visible again.
            AndroidExtsKt.gone(ppSelectedNumLabelTv);
            AirtelTextView ppSelectedNumTv = (AirtelTextView) itemView.findViewById(R.id.ppSelectedNumTv);
            Intrinsics.f(ppSelectedNumTv, "itemView.ppSelectedNumTv");
            AndroidExtsKt.gone(ppSelectedNumTv);
            AirtelTextView ppSelectNumPriceTv = (AirtelTextView) itemView.findViewById(R.id.ppSelectNumPriceTv);
            Intrinsics.f(ppSelectNumPriceTv, "itemView.ppSelectNumPriceTv");
            AndroidExtsKt.gone(ppSelectNumPriceTv);
            AirtelTextView ppBoostersLabelTv = (AirtelTextView) itemView.findViewById(R.id.ppBoostersLabelTv);
            Intrinsics.f(ppBoostersLabelTv, "itemView.ppBoostersLabelTv");
            AndroidExtsKt.gone(ppBoostersLabelTv);
            RecyclerView ppBoostersRv = (RecyclerView) itemView.findViewById(R.id.ppBoostersRv);
            Intrinsics.f(ppBoostersRv, "itemView.ppBoostersRv");
            AndroidExtsKt.gone(ppBoostersRv);
        } else {
            HashMap<String, Object> cartSubItemAttributes = item.getCartSubItemAttributes();
            // The flag counts only if the attribute exists and its string form parses as true,
            // ignoring case. Boolean true or "TRUE" qualify; "yes" does not.
            boolean isFamilyJourney = cartSubItemAttributes != null
                    && (data = cartSubItemAttributes.get("isAirtelFamilyJourney")) != null
                    && Boolean.parseBoolean(data.toString());
            if (isFamilyJourney) {
                AirtelTextView airtelTextView = (AirtelTextView) itemView.findViewById(R.id.ppPlanDescTv);
                // Family journeys show the raw connection type instead of "New". A null plan
                // leaves the plan name empty here and in the branch below.
                airtelTextView.setText(item.getConnectionType() + " | Parent | " + (planItem != null ? planItem.getPlanName() : ""));
            } else {
                AirtelTextView airtelTextView3 = (AirtelTextView) itemView.findViewById(R.id.ppPlanDescTv);
                airtelTextView3.setText("New | Parent | " + (planItem != null ? planItem.getPlanName() : ""));
            }
            ((AirtelTextView) itemView.findViewById(R.id.ppPlanPrice)).setText(String.valueOf(UtilExtsKt.toPreINR(Integer.valueOf((int) item.getItemPrice()))));
            AirtelTextView ppSelectedNumLabelTv = (AirtelTextView) itemView.findViewById(R.id.ppSelectedNumLabelTv);
            Intrinsics.f(ppSelectedNumLabelTv, "itemView.ppSelectedNumLabelTv");
            AndroidExtsKt.visible(ppSelectedNumLabelTv);
            AirtelTextView ppSelectedNumTv = (AirtelTextView) itemView.findViewById(R.id.ppSelectedNumTv);
            Intrinsics.f(ppSelectedNumTv, "itemView.ppSelectedNumTv");
            AndroidExtsKt.visible(ppSelectedNumTv);
            AirtelTextView ppSelectNumPriceTv = (AirtelTextView) itemView.findViewById(R.id.ppSelectNumPriceTv);
            Intrinsics.f(ppSelectNumPriceTv, "itemView.ppSelectNumPriceTv");
            AndroidExtsKt.visible(ppSelectNumPriceTv);
            // The map is read by the keys "number" and "price", and a key it lacks gives null
            // text.
            HashMap<String, String> numberDetails = OrderSummaryViewHolderBinderKt.extractNewConnectionInfo(item.getTasks());
            ((AirtelTextView) itemView.findViewById(R.id.ppSelectedNumTv)).setText(numberDetails.get("number"));
            ((AirtelTextView) itemView.findViewById(R.id.ppSelectNumPriceTv)).setText(numberDetails.get("price"));
            List<Booster> boosters;
            // Booster views are hidden only when the plan decoded and carries an empty booster
            // list. Otherwise they are shown, and the list receives the plan's boosters, or null
            // when there is no plan.
            if (planItem != null && (boosters = planItem.getBoosters()) != null && boosters.isEmpty()) {
                AirtelTextView ppBoostersLabelTv = (AirtelTextView) itemView.findViewById(R.id.ppBoostersLabelTv);
                Intrinsics.f(ppBoostersLabelTv, "itemView.ppBoostersLabelTv");
                AndroidExtsKt.gone(ppBoostersLabelTv);
                RecyclerView ppBoostersRv = (RecyclerView) itemView.findViewById(R.id.ppBoostersRv);
                Intrinsics.f(ppBoostersRv, "itemView.ppBoostersRv");
                AndroidExtsKt.gone(ppBoostersRv);
            } else {
                AirtelTextView ppBoostersLabelTv = (AirtelTextView) itemView.findViewById(R.id.ppBoostersLabelTv);
                Intrinsics.f(ppBoostersLabelTv, "itemView.ppBoostersLabelTv");
                AndroidExtsKt.visible(ppBoostersLabelTv);
                RecyclerView ppBoostersRv = (RecyclerView) itemView.findViewById(R.id.ppBoostersRv);
                Intrinsics.f(ppBoostersRv, "itemView.ppBoostersRv");
                AndroidExtsKt.visible(ppBoostersRv);
                RecyclerView ppBoostersRv2 = (RecyclerView) itemView.findViewById(R.id.ppBoostersRv);
                Intrinsics.f(ppBoostersRv2, "itemView.ppBoostersRv");
                initRecyclerView(ppBoostersRv2);
                ((RecyclerView) itemView.findViewById(R.id.ppBoostersRv)).setAdapter(new BoosterListAdapter(planItem != null ? planItem.getBoosters() : null, null, null, 6, null));
            }
        }
        List<CartSubItem> childCartSubItems = item.getChildCartSubItems();
        // An absent or empty child list hides the nested list. Otherwise the list gets a
        // PostpaidChildAdapter over the children and the same Gson.
        if (childCartSubItems == null || childCartSubItems.isEmpty()) {
            RecyclerView postpaidItemRv = (RecyclerView) itemView.findViewById(R.id.postpaidItemRv);
            Intrinsics.f(postpaidItemRv, "itemView.postpaidItemRv");
            AndroidExtsKt.gone(postpaidItemRv);
        } else {
            RecyclerView postpaidItemRv2 = (RecyclerView) itemView.findViewById(R.id.postpaidItemRv);
            Intrinsics.f(postpaidItemRv2, "itemView.postpaidItemRv");
            AndroidExtsKt.visible(postpaidItemRv2);
            RecyclerView postpaidItemRv3 = (RecyclerView) itemView.findViewById(R.id.postpaidItemRv);
            Intrinsics.f(postpaidItemRv3, "itemView.postpaidItemRv");
            initRecyclerView(postpaidItemRv3);
            List<CartSubItem> childCartSubItems2 = item.getChildCartSubItems();
            Intrinsics.e(childCartSubItems2);
            ((RecyclerView) itemView.findViewById(R.id.postpaidItemRv)).setAdapter(new PostpaidChildAdapter(childCartSubItems2, gson));
        }
        AirtelTextView referralPostpaidText = (AirtelTextView) itemView.findViewById(R.id.referralPostpaidText);
        Intrinsics.f(referralPostpaidText, "itemView.referralPostpaidText");
        // Promo text binding runs for every item, after whichever branch ran.
        OrderSummaryViewHolderBinderKt.bindPromoOffer(referralPostpaidText, item);
        if (StringsKt.equals(item.getSubServiceName(), ServiceSubType.TOC.getServiceSubType(), true)) {
            item.getOutstandingDetails();
        }
    }
}
