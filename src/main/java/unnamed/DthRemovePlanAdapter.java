/*
 * RecyclerView adapter that shows one row per DTHRemovePlanSiData item. Each row uses the same
 * inflated layout, and every view holder gets the single click callback passed to the constructor.
 * Rows bind by position straight from the list, and the list's size gives the item count.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvobex.cart_common.domain.sharedmodels.DTHRemovePlanSiData;

import java.util.ArrayList;

public final class DthRemovePlanAdapter
        extends RecyclerView.Adapter<DthSiDetailsViewHolder> {

    private final ArrayList<DTHRemovePlanSiData> siList;

    private final Function1<DTHRemovePlanSiData, Unit> replicaPlanClickListener;


    public DthRemovePlanAdapter(ArrayList<DTHRemovePlanSiData> siList,
                                Function1<? super DTHRemovePlanSiData, Unit> viewReplicaPlanClick) {
        super();
        this.siList = siList;
        // The unchecked cast narrows the wildcard callback type so it can be stored and handed to
        // each holder; the callback still only ever receives DTHRemovePlanSiData values.
        replicaPlanClickListener = (Function1<DTHRemovePlanSiData, Unit>)viewReplicaPlanClick;
    }



    @Override
    public DthSiDetailsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(LayoutIds.row_dth_remove, parent, false);

        Function1<DTHRemovePlanSiData, Unit> listener = replicaPlanClickListener;
        return new DthSiDetailsViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(DthSiDetailsViewHolder holder, int position) {
        holder.bind(siList.get(position));
    }

    @Override
    public int getItemCount() {
        return siList.size();
    }


}
