/*
 * Shows a list of comparison header items in a RecyclerView, one inflated row per item, and
 * reports taps to a callback. Each row is filled by the view holder's bind with the item at its
 * position. A tap on a row whose item is not already selected passes that row's adapter position
 * to onHeaderSelected. The adapter keeps the caller's list by reference and never changes an
 * item's selected flag itself, so selection changes must come from outside and be followed by a
 * notify call.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvobex.cart.data.models.dth_models_new.DTHComparisonBSHeaderData;

import java.util.ArrayList;

public final class ComparisonHeaderAdapter extends RecyclerView.Adapter<DthComparisonViewHolder> {
    private final ArrayList<DTHComparisonBSHeaderData> headerList;
    private final Function1<Integer, Unit> onHeaderSelected;

    public ComparisonHeaderAdapter(ArrayList<DTHComparisonBSHeaderData> headerList, Function1<? super Integer, Unit> onHeaderSelected) {
        Intrinsics.checkNotNullParameter(headerList, "headerList");
        Intrinsics.checkNotNullParameter(onHeaderSelected, "onHeaderSelected");
        this.headerList = headerList;
        // A function that accepts any supertype of Integer also accepts an Integer, so narrowing
        // the wildcard to Function1<Integer, Unit> holds for every call made here.
        this.onHeaderSelected = (Function1<Integer, Unit>) onHeaderSelected;
    }

    /**
     * Runs on a row tap. It reads the holder's position at tap time rather than capturing it at
     * creation, because one holder is reused for many rows. A tap on an already selected header
     * does nothing, so the callback fires only when selection would change.
     */
    private static final void onHeaderClicked(ComparisonHeaderAdapter comparisonHeaderAdapter, DthComparisonViewHolder dthComparisonViewHolder, View view) {
        Intrinsics.checkNotNullParameter(comparisonHeaderAdapter, "this$0");
        Intrinsics.checkNotNullParameter(dthComparisonViewHolder, "$this_apply");
        if (!comparisonHeaderAdapter.headerList.get(dthComparisonViewHolder.getAdapterPosition()).isSelected()) {
            comparisonHeaderAdapter.onHeaderSelected.invoke(Integer.valueOf(dthComparisonViewHolder.getAdapterPosition()));
        }
    }

    @Override
    public DthComparisonViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false so RecyclerView adds the row itself; passing the parent still lets
        // the row's layout params be applied.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIds4.row_comparison_bottom_sheet_header, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(itemView, "from(parent.context).inf…      false\n            )");
        DthComparisonViewHolder dthComparisonViewHolder = new DthComparisonViewHolder(itemView);
        // The listener is set once per holder here, not in onBindViewHolder, so rebinding never
        // stacks listeners; the handler looks up the current position on each tap.
        dthComparisonViewHolder.itemView.setOnClickListener(view -> onHeaderClicked(this, dthComparisonViewHolder, view));
        return dthComparisonViewHolder;
    }

    @Override
    public void onBindViewHolder(DthComparisonViewHolder dthComparisonViewHolder, int position) {
        Intrinsics.checkNotNullParameter(dthComparisonViewHolder, "holder");
        DTHComparisonBSHeaderData dTHComparisonBSHeaderData = this.headerList.get(position);
        Intrinsics.checkNotNullExpressionValue(dTHComparisonBSHeaderData, "headerList[position]");
        dthComparisonViewHolder.bind(dTHComparisonBSHeaderData);
    }

    @Override
    public int getItemCount() {
        return this.headerList.size();
    }
}
