/*
 * Binds a list of SubSubProducts to RecyclerView rows, inflating LayoutIds7.item_unelligible_rtn
 * with the given context and filling two text views per row. The list is the caller's own object,
 * not a copy, and the adapter never changes it.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvobex.feasibility.domain.datamodel.response.XsafeEligibilityCheckResponse.EligibilityServicebilityResponse.ProductData.SubProductData.SubSubProducts;

import java.util.List;

/**
 * Rows of NonEligibleBottomSheet: one per billing relation that failed the Xsafe eligibility
 * check, showing "<product type> | <si>" and the agent's eligibility message.
 */
public final class NonEligibleProductAdapter extends RecyclerView.Adapter<NonEligibleProductAdapter.ProductViewHolder> {
    private final Context context;
    private final List<SubSubProducts> products;

    public NonEligibleProductAdapter(Context context, List<SubSubProducts> products) {
        this.context = context;
        this.products = products;
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against parent without attaching, which RecyclerView requires because it adds
        // the row itself.
        View view = LayoutInflater.from(context).inflate(LayoutIds7.item_unelligible_rtn, parent, false);
        return new ProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ProductViewHolder holder, int position) {
        SubSubProducts product = products.get(position);
        // String concatenation turns a null product type or si into the text "null". For example,
        // type Broadband with si 12345 gives "Broadband | 12345".
        holder.relation.setText(product.getProductType() + " | " + product.getSi());
        holder.message.setText(product.getAgentJourneyEligibilityMessage());
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    /**
     * Looks up both views once per holder, so binding only sets text.
     */
    static final class ProductViewHolder extends RecyclerView.ViewHolder {
        final TextView relation;
        final TextView message;

        ProductViewHolder(View itemView) {
            super(itemView);
            relation = itemView.findViewById(ViewIds6.tvRtnEligible);
            message = itemView.findViewById(ViewIds6.tvDescription);
        }
    }
}
