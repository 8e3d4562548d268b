/*
 * Shows a map from string keys to string lists, with one row per map entry; each row holds a
 * nested RecyclerView that ExistingPlanViewHolder.bind fills. The map is copied into a list of
 * pairs at construction, so rows are addressed by position in the map's iteration order.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Map;

import kotlin.Pair;

public final class PlanDetailsAdapter3 extends RecyclerView.Adapter<ExistingPlanViewHolder> {
    private final Map<String, List<String>> planDetails;
    private final List<Pair<String, List<String>>> planEntries;

    @Override
    public ExistingPlanViewHolder onCreateViewHolder(ViewGroup root, int viewType) {
        NullChecks.checkParameterNotNull(root, "root");
        View view = LayoutInflater.from(root.getContext()).inflate(LayoutIds2.row_item_existing, root, false);
        ConnDetailsBinding binding = ConnDetailsBinding.bind(view);
        NullChecks.checkValueNotNull(binding, "bind(view)");
        ExistingPlanViewHolder holder = new ExistingPlanViewHolder(binding);
        // The inner list does not scroll on its own, so scrolling is left to the outer list.
        holder.getBinding().connDetailsList.setNestedScrollingEnabled(false);
        // Set once per created holder rather than on each bind, because holders are reused;
        // LinearLayoutManager lays items out vertically by default.
        holder.getBinding().connDetailsList.setLayoutManager(new LinearLayoutManager(holder.getBinding().getRoot().getContext()));
        return holder;
    }

    @Override
    public void onBindViewHolder(ExistingPlanViewHolder viewholder, final int position) {
        NullChecks.checkParameterNotNull(viewholder, "viewholder");
        viewholder.bind(this.planEntries.get(position));
    }

    @Override
    public int getItemCount() {
        // Uses the map's size, which equals planEntries' size as long as the map is not changed
        // after construction.
        return this.planDetails.size();
    }

    public PlanDetailsAdapter3(final Map<String, ? extends List<String>> existingPlanDetails) {
        super();
        NullChecks.checkParameterNotNull(existingPlanDetails, "existingPlanDetails");
        this.planDetails = (Map<String, List<String>>) (Map) existingPlanDetails;
        this.planEntries = kotlin.collections.MapsKt.toList((Map<String, List<String>>) (Map) existingPlanDetails);
    }
}
