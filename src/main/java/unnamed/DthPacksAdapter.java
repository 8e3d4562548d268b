/*
 * Shows DTH pack rows in a RecyclerView, and expanding a row collapses the one recorded in
 * selectedPosition. Tapping a plan name does one of three things: it collapses an expanded row,
 * expands a row whose extra data is already loaded, or asks the caller to fetch that data through
 * onFetchExtraApi. The caller later passes the result to onChannelsLoaded or onComparisonLoaded,
 * which store it on the pack, mark it loaded and expand the row. The adapter changes flags on the
 * pack objects in the list it was given, so the caller sees those changes too.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvobex.cart.data.models.dth_models_new.DTHChannelsData;
import com.cyvobex.cart.data.models.dth_models_new.DTHChannelsDetailsData;
import com.cyvobex.cart.data.models.dth_models_new.DTHComparisonData;
import com.cyvobex.cart.data.models.dth_models_new.DTHPacksData;
import com.cyvobex.ui_components.AirtelButton;
import com.cyvobex.ui_components.AirtelTextView;

import java.util.ArrayList;

public final class DthPacksAdapter extends RecyclerView.Adapter<DthPlanViewHolder> {
    private final Function1<DTHChannelsData, Unit> onChannelDetailSelected;
    private final Function2<DTHComparisonData, String, Unit> onComparisonHeaderSelected;
    private final Function1<Integer, Unit> onFetchExtraApi;
    private final Function1<Integer, Unit> onPlanSelected;
    private final ArrayList<DTHPacksData> packs;
    /**
     * Index of the last row expanded through expandPosition; it starts at 0 and is not updated
     * when that row is collapsed by a tap.
     */
    private int selectedPosition;

    public DthPacksAdapter(ArrayList<DTHPacksData> packsList, Function1<? super Integer, Unit> onPlanSelected, Function1<? super Integer, Unit> onFetchExtraApiRequested, Function1<? super DTHChannelsData, Unit> onChannelDetailSelected, Function2<? super DTHComparisonData, ? super String, Unit> onComparisonHeaderSelected) {
        Intrinsics.g(packsList, "packsList");
        Intrinsics.g(onPlanSelected, "onPlanSelected");
        Intrinsics.g(onFetchExtraApiRequested, "onFetchExtraApiRequested");
        Intrinsics.g(onChannelDetailSelected, "onChannelDetailSelected");
        Intrinsics.g(onComparisonHeaderSelected, "onComparisonHeaderSelected");
        this.packs = packsList;
        this.onPlanSelected = (Function1<Integer, Unit>) onPlanSelected;
        this.onFetchExtraApi = (Function1<Integer, Unit>) onFetchExtraApiRequested;
        this.onChannelDetailSelected = (Function1<DTHChannelsData, Unit>) onChannelDetailSelected;
        this.onComparisonHeaderSelected = (Function2<DTHComparisonData, String, Unit>) onComparisonHeaderSelected;
    }

    /**
     * Collapsing only redraws the row and leaves selectedPosition unchanged; expanding without
     * loaded data changes nothing here and waits for one of the load callbacks.
     */
    private final void toggleExpanded(int position) {
        Object item = this.packs.get(position);
        Intrinsics.f(item, "packsList[position]");
        DTHPacksData packData = (DTHPacksData) item;
        if (packData.isExpanded()) {
            packData.setExpanded(false);
            notifyItemChanged(position);
        } else if (packData.isExtraApiHit()) {
            // Clears the view-more flag so a reopened row does not keep its earlier toggle.
            this.packs.get(position).setViewMoreClicked(false);
            expandPosition(position);
        } else {
            this.onFetchExtraApi.invoke(Integer.valueOf(position));
        }
    }

    private final void expandPosition(int position) {
        // Only an upper-bound check: the old row is collapsed if its index still fits the list,
        // which also covers an empty list. If position equals selectedPosition, the row is set
        // false and then true, so it ends expanded after two change notifications.
        boolean previousInRange = this.selectedPosition < this.packs.size();
        if (previousInRange) {
            this.packs.get(this.selectedPosition).setExpanded(false);
        }
        this.packs.get(position).setExpanded(true);
        notifyItemChanged(position);
        if (previousInRange) {
            notifyItemChanged(this.selectedPosition);
        }
        this.selectedPosition = position;
    }

    private static final void onViewMoreClicked(DthPacksAdapter dthPacksAdapter, DthPlanViewHolder dthPlanViewHolder, View view) {
        Intrinsics.g(dthPacksAdapter, "this$0");
        Intrinsics.g(dthPlanViewHolder, "$this_apply");
        int position = dthPlanViewHolder.getAdapterPosition();
        // A holder can lack an adapter position, for instance while its item is being removed, so
        // the click is dropped.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        dthPacksAdapter.packs.get(position).setViewMoreClicked(!dthPacksAdapter.packs.get(position).isViewMoreClicked());
        dthPacksAdapter.notifyItemChanged(position);
    }

    @Override
    public DthPlanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.g(parent, "parent");
        View itemView = LayoutInflater.from(parent.getContext()).inflate(LayoutIds2.row_dth_packs_new, parent, false);
        Intrinsics.f(itemView, "from(parent.context).inf…      false\n            )");
        // Listeners are set once per holder and read getAdapterPosition at click time, so a
        // recycled holder reports the row it currently shows.
        final DthPlanViewHolder dthPlanViewHolder = new DthPlanViewHolder(itemView, this.onChannelDetailSelected, this.onComparisonHeaderSelected);
        ((AirtelTextView) dthPlanViewHolder.itemView.findViewById(ViewIds3.tv_plan_name)).setOnClickListener(clickedView -> onPlanNameClicked(this, dthPlanViewHolder, clickedView));
        ((AirtelButton) dthPlanViewHolder.itemView.findViewById(ViewIds3.selectPlanBt)).setOnClickListener(clickedView -> onSelectPlanClicked(this, dthPlanViewHolder, clickedView));
        ((AirtelTextView) dthPlanViewHolder.itemView.findViewById(ViewIds3.tv_view_more)).setOnClickListener(clickedView -> onViewMoreClicked(this, dthPlanViewHolder, clickedView));
        return dthPlanViewHolder;
    }

    public final void onChannelsLoaded(DTHChannelsDetailsData dthChannelsDetailsData) {
        Intrinsics.g(dthChannelsDetailsData, "dthChannelsDetailsData");
        int groupPos = dthChannelsDetailsData.getGroupPos();
        // A groupPos of -1 is ignored; otherwise marking extraApiHit makes the next tap on that
        // row expand without fetching again.
        if (groupPos != -1) {
            this.packs.get(groupPos).setChannels(dthChannelsDetailsData);
            this.packs.get(groupPos).setExtraApiHit(true);
            expandPosition(groupPos);
        }
    }

    public final void onComparisonLoaded(DTHComparisonData dthComparisonData) {
        Intrinsics.g(dthComparisonData, "dthComparisonData");
        int groupPos = dthComparisonData.getGroupPos();
        if (groupPos != -1) {
            this.packs.get(groupPos).setComparisonData(dthComparisonData);
            // Channel data from the comparison is also stored as the pack's channels, so both load
            // paths leave channels set.
            this.packs.get(groupPos).setChannels(new DTHChannelsDetailsData(dthComparisonData.getChannelsData(), -1, -1));
            this.packs.get(groupPos).setExtraApiHit(true);
            expandPosition(groupPos);
        }
    }

    private static final void onPlanNameClicked(DthPacksAdapter dthPacksAdapter, DthPlanViewHolder dthPlanViewHolder, View view) {
        Intrinsics.g(dthPacksAdapter, "this$0");
        Intrinsics.g(dthPlanViewHolder, "$this_apply");
        dthPacksAdapter.toggleExpanded(dthPlanViewHolder.getAdapterPosition());
    }

    private static final void onSelectPlanClicked(DthPacksAdapter dthPacksAdapter, DthPlanViewHolder dthPlanViewHolder, View view) {
        Intrinsics.g(dthPacksAdapter, "this$0");
        Intrinsics.g(dthPlanViewHolder, "$this_apply");
        // Selection is only reported to the caller; the adapter changes no state of its own here.
        dthPacksAdapter.onPlanSelected.invoke(Integer.valueOf(dthPlanViewHolder.getAdapterPosition()));
    }

    @Override
    public void onBindViewHolder(DthPlanViewHolder dthPlanViewHolder, int position) {
        Intrinsics.g(dthPlanViewHolder, "holder");
        // Each notifyItemChanged in this class leads back here to rebind the row from its pack
        // object.
        dthPlanViewHolder.bind(this.packs.get(position));
    }

    @Override
    public int getItemCount() {
        return this.packs.size();
    }
}
