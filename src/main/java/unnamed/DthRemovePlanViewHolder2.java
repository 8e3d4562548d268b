/*
 * Binds one remove-plan row by giving its nested RecyclerView an adapter built from the item's SI
 * list, the click callback and the replica flag passed to the constructor.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvobex.cart_common.domain.sharedmodels.DTHRemovePlanData;
import com.cyvobex.cart_common.domain.sharedmodels.DTHRemovePlanSiData;

public final class DthRemovePlanViewHolder2 extends RecyclerView.ViewHolder {
    private final Function1<DTHRemovePlanSiData, Unit> viewReplicaPlanClick;
    private final boolean isReplicaEnabled;

    public DthRemovePlanViewHolder2(View itemView, Function1<? super DTHRemovePlanSiData, Unit> viewReplicaPlanClick, boolean isReplicaEnabled) {
        super(itemView);
        // An unchecked cast narrows the wildcard callback type so it can be handed to the adapter
        // unchanged.
        this.viewReplicaPlanClick = (Function1<DTHRemovePlanSiData, Unit>) viewReplicaPlanClick;
        this.isReplicaEnabled = isReplicaEnabled;
    }

    /**
     * Each call builds a fresh adapter, so rebinding a recycled holder replaces the previous
     * item's list instead of updating it.
     */
    public final void bind(DTHRemovePlanData dthRemovePlanData) {
        ((RecyclerView) itemView.findViewById(ViewIds3.rv_remove_dth))
                .setAdapter(new DthRemovePlanSiAdapter(dthRemovePlanData.getSiList(), viewReplicaPlanClick, isReplicaEnabled));
    }
}
