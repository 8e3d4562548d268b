/*
 * Binds a list of cart add-on items to rows. Each row shows a name, a price formatted by toPreINR
 * and, when the item's plan has boosters, a nested list of those boosters. RecyclerView calls
 * onCreateViewHolder to inflate a row and onBindViewHolder to fill it for a position, and
 * getItemCount limits those positions. The constructor stores the caller's list itself and makes
 * no copy, so each bind reads that list's contents at that moment.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvobex.cart_common.domain.sharedmodels.Booster;
import com.cyvobex.cart_common.domain.sharedmodels.CartSubItem;
import com.cyvobex.cart_common.domain.sharedmodels.PlanItem;
import com.cyvobex.ui_components.AirtelTextView;
import com.cyvobex.utility.AndroidExtsKt;
import com.cyvobex.utility.UtilExtsKt;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class AddonListAdapter extends RecyclerView.Adapter<ItemViewHolder> {

  private final List<CartSubItem> addonItems;
  private final Context context;

  public AddonListAdapter(@NotNull Context context,
      @NotNull List<CartSubItem> addonItems) {
    Intrinsics.g(context, "context");
    Intrinsics.g(addonItems, "addonItems");
    this.context = context;
    this.addonItems = addonItems;
  }

  @Override
  public void onBindViewHolder(@NotNull ItemViewHolder holder, int position) {
    Intrinsics.g(holder, "holder");
    // A null or zero-length plan description shows the fixed label "New Add-on". The price is cast
    // to int before formatting, so any fractional part is dropped: 199.9 shows as 199.
    final CartSubItem addOnItem = addonItems.get(position);
    ((AirtelTextView) holder.itemView.findViewById(ViewIds3.addNameTv))
        .setText(addOnItem.getPlanDescription() == null || addOnItem.getPlanDescription().length()
            == 0 ? "New Add-on" : addOnItem.getPlanDescription());
    ((AirtelTextView) holder.itemView.findViewById(ViewIds3.addOnRentalTv))
        .setText(UtilExtsKt.toPreINR((int) addOnItem.getItemPrice()));

    // hasBoosters ends true only when the item has a plan whose booster list is non-null and has
    // at least one entry. A missing plan, a null list and an empty list all take the hiding branch
    // below.
    boolean hasBoosters = false;
    if (addOnItem.getPlan() != null) {
      PlanItem itemPlan = addOnItem.getPlan();
      Intrinsics.e(itemPlan);
      hasBoosters = !(itemPlan.getBoosters() == null || itemPlan.getBoosters().isEmpty());
    }

    if (hasBoosters) {
      AirtelTextView boostersLabelTv =
          (AirtelTextView) holder.itemView.findViewById(ViewIds3.boostersLabelTv);
      Intrinsics.f(boostersLabelTv, "holder.itemView.boostersLabelTv");
      AndroidExtsKt.visible(boostersLabelTv);

      // On every bind the nested list gets a new vertical LinearLayoutManager. Nested scrolling is
      // then turned off so the booster list does not pass nested scroll events to its parent.
      RecyclerView boosterRv = (RecyclerView) holder.itemView.findViewById(ViewIds3.boostersRv);
      Intrinsics.f(boosterRv, "holder.itemView.boostersRv");
      AndroidExtsKt.visible(boosterRv);

      ((RecyclerView) holder.itemView.findViewById(ViewIds3.boostersRv))
          .setLayoutManager(new LinearLayoutManager(context));
      // setNestedScrollingEnabled exists on View only from API 21. Older versions route the call
      // through ViewCompat.setNestedScrollingEnabled instead.
      if (Build.VERSION.SDK_INT >= 21) {
        ((RecyclerView) holder.itemView.findViewById(ViewIds3.boostersRv)).setNestedScrollingEnabled(
            false);
      } else {
        ViewCompat.setNestedScrollingEnabled((RecyclerView) holder.itemView.findViewById(ViewIds3.boostersRv), false);
      }


      // A new BoosterListAdapter is built on each bind from the plan's boosters, which the check
      // above found non-null and non-empty. Its other two constructor arguments are passed as
      // null.
      RecyclerView rv = (RecyclerView) holder.itemView.findViewById(ViewIds3.boostersRv);
      PlanItem plan = addOnItem.getPlan();
      Intrinsics.e(plan);
      List<Booster> boosters = plan.getBoosters();
      Intrinsics.e(boosters);
      rv.setAdapter(new BoosterListAdapter(boosters, null, null));

    } else {
      // Both branches set visibility explicitly because holders are recycled. Without this, a row
      // that showed boosters for one item would keep showing them when rebound to an item that has
      // none.
      AirtelTextView boostersLabelTv =
          (AirtelTextView) holder.itemView.findViewById(ViewIds3.boostersLabelTv);
      Intrinsics.f(boostersLabelTv, "holder.itemView.boostersLabelTv");
      AndroidExtsKt.gone(boostersLabelTv);

      RecyclerView rv = (RecyclerView) holder.itemView.findViewById(ViewIds3.boostersRv);
      Intrinsics.f(rv, "holder.itemView.boostersRv");
      AndroidExtsKt.gone(rv);
    }
  }

  @NotNull
  @Override
  public ItemViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
    Intrinsics.g(parent, "parent");
    // attachToRoot is false because RecyclerView attaches holder views itself. The parent is still
    // passed so the row's layout parameters are resolved against it.
    View view = LayoutInflater.from(parent.getContext())
        .inflate(LayoutIds4.row_item_addon, parent, false);
    Intrinsics.f(view, "from(parent.context).inf\u2026lse\n                    )");
    return new ItemViewHolder(view);
  }

  @Override
  public int getItemCount() {
    return this.addonItems.size();
  }
}
