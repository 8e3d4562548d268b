/*
 * RecyclerView adapter that lists OTT options with checkboxes and allows at most one to be
 * selected at a time. A click on a row's checkbox goes to selectOtt, which sets or clears the
 * selected flag on the data items and refreshes only the rows whose state changed. It then records
 * the chosen index and tells the owner through the callback whether any item is now selected.
 * getSelectedOtt reads that index back.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvobex.cart.data.models.dth_models_new.DTHOttData;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class OttListAdapter extends RecyclerView.Adapter<DthOttViewHolder> {
    /**
     * -1 means nothing is selected; otherwise this is the list index of the single item this
     * adapter has marked selected.
     */
    private int selectedIndex;
    private final Function1<Boolean, Unit> onOttSelected;
    private final ArrayList<DTHOttData> ottList;

    public OttListAdapter(ArrayList<DTHOttData> ottList, Function1<? super Boolean, Unit> onOttSelected) {
        Intrinsics.checkNotNullParameter(ottList, "ottList");
        Intrinsics.checkNotNullParameter(onOttSelected, "onOttSelected");
        this.ottList = ottList;
        this.onOttSelected = (Function1<Boolean, Unit>) onOttSelected;
        selectedIndex = -1;
    }

    /**
     * Handles three cases. With selectedIndex 2, clicking row 2 clears it and reports false, while
     * clicking row 5 selects 5, clears 2, refreshes both rows and reports true. With nothing
     * selected, clicking row 5 simply selects it and reports true.
     */
    private final void selectOtt(int position) {
        if (selectedIndex == -1) {
            ottList.get(position).setSelected(true);
            notifyItemChanged(position);
            selectedIndex = position;
            onOttSelected.invoke(true);
        } else if (selectedIndex == position) {
            ottList.get(position).setSelected(false);
            notifyItemChanged(position);
            selectedIndex = -1;
            onOttSelected.invoke(false);
        } else {
            ottList.get(position).setSelected(true);
            notifyItemChanged(position);
            // The old index is still read here before it is overwritten, so the previous row can
            // be cleared and redrawn.
            ottList.get(selectedIndex).setSelected(false);
            notifyItemChanged(selectedIndex);
            selectedIndex = position;
            onOttSelected.invoke(true);
        }
    }

    /**
     * Null while nothing is selected, as when Done is enabled by an already-taken pack alone.
     */
    public final DTHOttData getSelectedOtt() {
        if (selectedIndex == -1) {
            return null;
        }
        DTHOttData ottData = ottList.get(selectedIndex);
        Intrinsics.checkNotNullExpressionValue(ottData, "ottList[currentSelected]");
        return ottData;
    }

    @Override
    public void onBindViewHolder(DthOttViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        DTHOttData ottData = ottList.get(position);
        Intrinsics.checkNotNullExpressionValue(ottData, "ottList[position]");
        holder.bindOttData(ottData);
    }

    @Override
    public int getItemCount() {
        return ottList.size();
    }

    @Override
    public DthOttViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View inflate = LayoutInflater.from(parent.getContext()).inflate(LayoutIds4.row_choose_ott, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "from(parent.context).inf\u2026      false\n            )");
        final DthOttViewHolder dthOttViewHolder = new DthOttViewHolder(inflate);
        final OttListAdapter ottListAdapter = this;
        ((CheckBox) dthOttViewHolder.itemView.findViewById(ViewIds3.cb_ott)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                OttListAdapter.onOttCheckBoxClicked(ottListAdapter, dthOttViewHolder, view);
            }
        });
        return dthOttViewHolder;
    }

    private static final void onOttCheckBoxClicked(OttListAdapter ottListAdapter, DthOttViewHolder dthOttViewHolder, View view) {
        Intrinsics.checkNotNullParameter(ottListAdapter, "this$0");
        Intrinsics.checkNotNullParameter(dthOttViewHolder, "$this_apply");
        ottListAdapter.selectOtt(dthOttViewHolder.getAdapterPosition());
    }
}
