/*
 * Shows DTH box price rows with at most one row expanded at a time, starting with the first row.
 * Tapping a row's label calls toggleExpanded, which flips the model flags and sends payload
 * notifications, so only the expand or collapse state is rebound. The select button passes the
 * row's adapter position and its OTT eligibility to the supplied callback.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvobex.cart.data.models.DthBoxPrices;
import com.cyvobex.ui_components.AirtelButton;
import com.cyvobex.ui_components.AirtelTextView;
import com.cyvobex.utility.AndroidExtsKt;

import java.util.List;

public final class DthBoxPricesAdapter extends RecyclerView.Adapter<PlanViewHolder> {
   private final Context context;
   private final List<DthBoxPrices> plansList;
   /**
    * Receives the adapter position and the OTT eligibility flag of the row whose select button was
    * tapped.
    */
   private final Function2<Integer, Boolean, Unit> onItemClicked;
   // Payloads passed to notifyItemChanged for partial rebinds
   private final int expandPayload;
   private final int collapsePayload;
   private final int expandedColor;
   private final int collapsedColor;
   /**
    * Index of the row last expanded. It starts at 0 and can still point at a row that was
    * collapsed by tapping it again; the next expand of another row just clears that row's already
    * false flag.
    */
   private int expandedPosition;

   public DthBoxPricesAdapter(Context context, List<DthBoxPrices> plansList, Function2<? super Integer, ? super Boolean, Unit> onItemClicked) {
      super();
      Intrinsics.g(context, "context");
      Intrinsics.g(plansList, "plansList");
      Intrinsics.g(onItemClicked, "onItemClicked");
      this.context = context;
      this.plansList = plansList;
      this.onItemClicked = (Function2<Integer, Boolean, Unit>)onItemClicked;
      this.expandPayload = 12;
      this.collapsePayload = 14;
      this.expandedColor = context.getResources().getColor(ColorIds.color_027bfc);
      this.collapsedColor = context.getResources().getColor(ColorIds.color_333333);
      // Marks row 0 expanded at construction, so the list must not be empty, or get throws
      // IndexOutOfBoundsException.
      plansList.get(this.expandedPosition).setExpanded(true);
   }

   /**
    * Tapping the open row collapses it and leaves expandedPosition as it is. Otherwise the
    * previous row is cleared and both rows are notified. With row 0 open, tapping row 2 sends
    * collapse to row 0 and expand to row 2, then sets expandedPosition to 2.
    */
   private final void toggleExpanded(int position) {
      DthBoxPrices plan = this.plansList.get(position);
      if (plan.isExpanded()) {
         plan.setExpanded(false);
         this.notifyItemChanged(position, this.collapsePayload);
      } else {
         this.plansList.get(this.expandedPosition).setExpanded(false);
         plan.setExpanded(true);
         this.notifyItemChanged(position, this.expandPayload);
         this.notifyItemChanged(this.expandedPosition, this.collapsePayload);
         this.expandedPosition = position;
      }

   }

   @Override
   public void onBindViewHolder(PlanViewHolder holder, int position) {
      Intrinsics.g(holder, "holder");
      DthBoxPrices plans = this.plansList.get(position);
      // Stores the bound position on the holder for label taps. It is updated only on full binds,
      // not on payload binds.
      holder.setItemPosition(position);
      ((AirtelTextView)holder.itemView.findViewById(ViewIds3.planLabelTv)).setText("DTH - " + plans.getProdType());
      AirtelTextView textView = (AirtelTextView)holder.itemView.findViewById(ViewIds3.totalRentalTv);
      Intrinsics.f(textView, "holder.itemView.totalRentalTv");
      // A full bind always hides the total rental, rental amount and plan details views of the
      // shared plan row layout. Only the label and the expand state vary per row.
      AndroidExtsKt.gone(textView);
      textView = (AirtelTextView)holder.itemView.findViewById(ViewIds3.rentalAmountTv);
      Intrinsics.f(textView, "holder.itemView.rentalAmountTv");
      AndroidExtsKt.gone(textView);
      RecyclerView planDetailsRv = (RecyclerView)holder.itemView.findViewById(ViewIds3.planDetailsRv);
      Intrinsics.f(planDetailsRv, "holder.itemView.planDetailsRv");
      AndroidExtsKt.gone(planDetailsRv);
      if (plans.isExpanded()) {
         holder.expand(this.expandedColor);
      } else {
         holder.collapse(this.collapsedColor);
      }

   }

   @Override
   public void onBindViewHolder(PlanViewHolder holder, int position, List<Object> payloads) {
      Intrinsics.g(holder, "holder");
      Intrinsics.g(payloads, "payloads");
      // Only the first payload is read, and any value other than expandPayload collapses the row.
      // With no payload, the base class sends the call on to the full bind.
      if (!payloads.isEmpty()) {
         if (((Integer)payloads.get(0)).intValue() == this.expandPayload) {
            holder.expand(this.expandedColor);
         } else {
            holder.collapse(this.collapsedColor);
         }
      } else {
         super.onBindViewHolder(holder, position, payloads);
      }

   }

   @Override
   public PlanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.g(parent, "parent");
      View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds4.row_item_postpaid_plans, parent, false);
      Intrinsics.f(view, "from(parent.context).inf…  false\n                )");
      PlanViewHolder holder = new PlanViewHolder(view);
      ((AirtelButton)holder.itemView.findViewById(ViewIds3.selectPlanBt)).setOnClickListener((v) -> {
         DthBoxPricesAdapter.onSelectPlanClicked(this, holder, v);
      });
      ((AirtelTextView)holder.itemView.findViewById(ViewIds3.planLabelTv)).setOnClickListener((v) -> {
         DthBoxPricesAdapter.onPlanLabelClicked(this, holder, v);
      });
      return holder;
   }

   private static final void onSelectPlanClicked(DthBoxPricesAdapter adapter, PlanViewHolder holder, View view) {
      Intrinsics.g(adapter, "this$0");
      Intrinsics.g(holder, "$this_apply");
      // The position comes from getAdapterPosition at tap time, and a missing OTT flag is passed
      // as false.
      Boolean ottEligible = adapter.plansList.get(holder.getAdapterPosition()).getResourcesMap().getOttEligible();
      adapter.onItemClicked.invoke(holder.getAdapterPosition(), ottEligible != null ? ottEligible.booleanValue() : false);
   }

   private static final void onPlanLabelClicked(DthBoxPricesAdapter adapter, PlanViewHolder holder, View view) {
      Intrinsics.g(adapter, "this$0");
      Intrinsics.g(holder, "$this_apply");
      adapter.toggleExpanded(holder.getItemPosition());
   }

   @Override
   public int getItemCount() {
      List<DthBoxPrices> plans = this.plansList;
      return plans != null ? plans.size() : 0;
   }
}
