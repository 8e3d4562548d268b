/*
 * Shows a list of DTHAddOnPacksBundle items as rows, each with a checkbox and a view-channels
 * link. Clicks are reported to the two callbacks given at construction as row positions. Click
 * listeners are attached once per holder in onCreateViewHolder, not on each bind, and they read
 * the holder's position when the click happens, so a recycled holder reports the item it currently
 * shows. onBindViewHolder only hands the bundle at a position to the holder's bind method.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvobex.cart.data.models.dth_models_new.DTHAddOnPacksBundle;
import com.cyvobex.ui_components.AirtelTextView;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class DthAddOnPacksAdapter2 extends RecyclerView.Adapter<DthAddOnPackViewHolder> {

  private final ArrayList<DTHAddOnPacksBundle> packs;
  private final Function1<Integer, Unit> onViewChannelsClicked;
  private final Function1<Integer, Unit> onPackSelected;

  /**
   * The callbacks are accepted as Function1 of any supertype of Integer and cast to Function1 of
   * Integer. The cast holds because the fields are only ever invoked with Integer positions.
   */
  @SuppressWarnings("unchecked")
  public DthAddOnPacksAdapter2(@NotNull ArrayList<DTHAddOnPacksBundle> list,
      @NotNull Function1<? super Integer, Unit> onViewChannelsClicked,
      @NotNull Function1<? super Integer, Unit> onPackSelected) {
    Intrinsics.g(list, "list");
    Intrinsics.g(onViewChannelsClicked, "onViewChannelsClicked");
    Intrinsics.g(onPackSelected, "onPackSelected");
    this.packs = list;
    this.onViewChannelsClicked = (Function1<Integer, Unit>) onViewChannelsClicked;
    this.onPackSelected = (Function1<Integer, Unit>) onPackSelected;
  }

  @Override
  public DthAddOnPackViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
    Intrinsics.g(parent, "parent");
    View view = LayoutInflater.from(parent.getContext())
        .inflate(LayoutIds4.row_dth_add_on_pack_sub_view, parent, false);
    Intrinsics.f(view, "from(parent.context).inf\u2026      false\n            )");
    DthAddOnPackViewHolder holder = new DthAddOnPackViewHolder(view);
    ((AirtelTextView) holder.itemView.findViewById(ViewIds3.tv_view_channel))
        .setOnClickListener((v) -> {
          onViewChannelsClick(DthAddOnPacksAdapter2.this, holder, v);
        });
    ((CheckBox) holder.itemView.findViewById(ViewIds3.cb_pack)).setOnClickListener((v) -> {
      onPackSelectedClick(DthAddOnPacksAdapter2.this, holder, v);
    });
    return holder;
  }

  /**
   * The lambdas in onCreateViewHolder capture the adapter and the holder and forward them here
   * explicitly. Both click helpers follow this shape.
   */
  private static final void onViewChannelsClick(DthAddOnPacksAdapter2 adapter,
      DthAddOnPackViewHolder $this_apply, View view) {
    Intrinsics.g(adapter, "this$0");
    Intrinsics.g($this_apply, "$this_apply");
    // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while layout is pending or after
    // the item is removed. The callbacks are not called then.
    if ($this_apply.getAdapterPosition() != RecyclerView.NO_POSITION) {
      adapter.onViewChannelsClicked.invoke($this_apply.getAdapterPosition());
    }
  }

  private static final void onPackSelectedClick(DthAddOnPacksAdapter2 adapter,
      DthAddOnPackViewHolder $this_apply, View view) {
    Intrinsics.g(adapter, "this$0");
    Intrinsics.g($this_apply, "$this_apply");
    if ($this_apply.getAdapterPosition() != RecyclerView.NO_POSITION) {
      adapter.onPackSelected.invoke($this_apply.getAdapterPosition());
    }
  }

  public void onBindViewHolder(@NotNull DthAddOnPackViewHolder holder, int position) {
    Intrinsics.g(holder, "holder");
    // The element is fetched as Object and cast back to DTHAddOnPacksBundle before bind. Positions
    // come from RecyclerView and stay within the size that getItemCount reports.
    Object itemIteam = this.packs.get(position);
    Intrinsics.f(itemIteam, "list[position]");
    holder.bind((DTHAddOnPacksBundle) itemIteam);
  }

  public int getItemCount() {
    return this.packs.size();
  }
}
