/*
 * Shows each SecondarySiDetail as one row_secondary_si row of two text lines, chosen by the
 * detail's type: 2 gives an add-ons summary, 0 a primary box, and any other value a secondary box.
 * The list reference passed in is kept and read on every bind, so it serves as the adapter's data.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvobex.cart_common.domain.sharedmodels.AddOnComponent;
import com.cyvobex.cart_common.domain.sharedmodels.SecondarySiDetail;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Nested list of an existing connection's boxes, as VerifyUseCase groups them: the parent box
 * (type 0), each child box (type 1), and after a box its VAS add-ons (type 2).
 */
public final class SecondarySiAdapter extends RecyclerView.Adapter<SecondarySiAdapter.ViewHolder> {
    private final List<SecondarySiDetail> secondarySiList;

    public SecondarySiAdapter(List<SecondarySiDetail> secondarySiList) {
        super();
        this.secondarySiList = secondarySiList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_secondary_si, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(secondarySiList.get(position));
    }

    @Override
    public int getItemCount() {
        return secondarySiList.size();
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvSiName;
        private final TextView tvSiPlan;

        public ViewHolder(View itemView) {
            super(itemView);
            tvSiName = (TextView) itemView.findViewById(R.id.tv_secondary_si_name);
            tvSiPlan = (TextView) itemView.findViewById(R.id.tv_secondary_si_plan);
        }

        /**
         * A box row shows "Primary/Secondary: number (box type)" and "plan | ₹price"; an add-on
         * row shows the add-on codes with their prices.
         */
        public void bind(SecondarySiDetail detail) {
            if (detail.getType() == 2) {
                List<String> addOns = new ArrayList<>();
                List<AddOnComponent> components = detail.getAddonComponent();
                // A null component list still gives an Add-ons row, with an empty second line.
                if (components != null) {
                    for (AddOnComponent component : components) {
                        // Falls back to the code when an add-on has no description, so code X
                        // priced 50 shows as "X | ₹50".
                        String name = component.getDescription() != null ? component.getDescription() : component.getCode();
                        addOns.add(name + " | \u20b9" + component.getPrice());
                    }
                }
                tvSiName.setText("Add-ons");
                // One add-on per line; the -1 limit means nothing is cut, so the "..." never
                // appears.
                tvSiPlan.setText(CollectionsKt.joinToString(addOns, "\n", "", "", -1, "...", null));
                // Set visible explicitly because a recycled holder may have been hidden by a box
                // row with no plan or price.
                tvSiPlan.setVisibility(View.VISIBLE);
                return;
            }
            String label = detail.getType() == 0 ? "Primary: " : "Secondary: ";
            String stbType = detail.getStbType();
            // The box type is appended in parentheses only when it is present and non-empty.
            tvSiName.setText(label + detail.getSiNumber()
                    + (stbType != null && !stbType.isEmpty() ? " (" + stbType + ")" : ""));
            List<String> planParts = new ArrayList<>();
            if (detail.getPlan() != null) {
                planParts.add(detail.getPlan());
            }
            if (detail.getPrice() != null) {
                planParts.add("\u20b9" + detail.getPrice());
            }
            // Plan Basic and price 200 give "Basic | ₹200", and either one alone shows by itself;
            // with neither, the line is hidden below.
            tvSiPlan.setText(CollectionsKt.joinToString(planParts, " | ", "", "", -1, "...", null));
            tvSiPlan.setVisibility(planParts.isEmpty() ? View.GONE : View.VISIBLE);
        }
    }
}
