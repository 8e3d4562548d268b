/*
 * RecyclerView adapter over a list of camera requests, one row per entry. onCreateViewHolder
 * inflates the row layout and the holder caches its text views. onBindViewHolder then reads the
 * entry at the position several times to fill three lines: a title of camera name, count and unit
 * price; a line total of unit price times camera count; and the entry's total price.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvobex.cart_common.domain.sharedmodels.TelcoBenefits;
import com.cyvobex.cart_common.domain.sharedmodels.XsafeCameraRequest;
import com.cyvobex.cart_common.domain.sharedmodels.XsafeData;
import com.cyvobex.cart_common.domain.sharedmodels.XsafePlanItem;
import com.cyvobex.utility.UtilExtsKt;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;

public final class SubscriptionSummaryAdapter extends RecyclerView.Adapter<SubscriptionSummaryAdapter.SummaryViewHolder> {
    /**
     * Held by reference, not copied; the row count and binding read this list directly.
     */
    private final ArrayList<XsafeCameraRequest> cameras;

    public SubscriptionSummaryAdapter(ArrayList<XsafeCameraRequest> activefilteredCamera) {
        super();
        Intrinsics.g(activefilteredCamera, "activefilteredCamera");
        this.cameras = activefilteredCamera;
    }

    @Override public void onBindViewHolder(SubscriptionSummaryAdapter.SummaryViewHolder holder, int position) {
        Intrinsics.g(holder, "holder");
        StringBuilder builder = new StringBuilder();
        // planDetails falls back to null when the entry has no plan, and it is handed to
        // Intrinsics.e before being dereferenced.
        XsafePlanItem plan = this.cameras.get(position).getPlan();
        XsafeData planDetails;
        if (plan != null) {
            planDetails = plan.getPlanDetails();
        } else {
            planDetails = null;
        }

        Intrinsics.e(planDetails);
        // Only the first telco benefit supplies the camera name, so the title opens as, for
        // example, "Dome( ".
        builder.append(((TelcoBenefits) planDetails.getTelcoBenefits().get(0)).getMeta().getCameraName()).append("( ");
        XsafePlanItem countPlan = this.cameras.get(position).getPlan();
        XsafeData countDetails;
        Integer cameraCount;
        // The count lookup tolerates a missing plan or missing details by using null.
        if (countPlan != null && (countDetails = countPlan.getPlanDetails()) != null) {
            cameraCount = countDetails.getCameraCount();
        } else {
            cameraCount = null;
        }
        // The finished title has the shape "<name>( <count> * <unit price> )", with the price
        // passed to toPreINR as a Double.
        String title = builder.append(cameraCount)
                .append(" * ")
                .append(UtilExtsKt.toPreINR(Double.valueOf(this.cameras.get(position).getSubscriptionPrice())))
                .append(" )")
                .toString();
        holder.getCameraNameView().setText((CharSequence) title);
        // "#.##" keeps at most two fraction digits and drops trailing zeros: 249.5 * 3 gives
        // "748.5" and 100.0 * 2 gives "200".
        NumberFormat format = new DecimalFormat("#.##");
        double price = this.cameras.get(position).getSubscriptionPrice();
        XsafePlanItem pricePlan = this.cameras.get(position).getPlan();
        XsafeData priceDetails = null;
        if (pricePlan != null) {
            priceDetails = pricePlan.getPlanDetails();
        }

        Intrinsics.e(priceDetails);
        // The Integer count is unboxed and widened to double, so the product is a double: a unit
        // price of 99.99 with 3 cameras gives 299.97 after formatting.
        double count = priceDetails.getCameraCount();
        String roundoff = format.format(price * count);
        TextView priceView = holder.getCameraPriceView();
        Intrinsics.f(roundoff, "roundoff");
        // Here toPreINR receives the already rounded text, while the title and activation lines
        // pass Doubles.
        priceView.setText((CharSequence) UtilExtsKt.toPreINR(roundoff));
        // The activation price line shows getTotalPrice, not the count-based line total.
        holder.getActivationPriceView().setText((CharSequence) UtilExtsKt.toPreINR(Double.valueOf(this.cameras.get(position).getTotalPrice())));
    }

    @Override public SubscriptionSummaryAdapter.SummaryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.g(parent, "parent");
        // attachToRoot is false, so the RecyclerView, not the inflater, adds the row to parent.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(LayoutIds4.row_sub_sub_item_summary_xsafe, parent, false);
        Intrinsics.f(itemView, "from(parent.context).inf\u2026      false\n            )");
        return new SubscriptionSummaryAdapter.SummaryViewHolder(itemView);
    }

    @Override public int getItemCount() {
        return this.cameras.size();
    }

    /**
     * Inner holder that looks up six text views once per inflated row, so binding does not repeat
     * findViewById; getters expose the name, line price and activation price views.
     */
    public final class SummaryViewHolder extends RecyclerView.ViewHolder {
        private final TextView cameraNameView;
        private final TextView cameraPriceView;
        private final TextView discountView;
        private final TextView discountPriceView;
        private final TextView activationView;
        private final TextView activationPriceView;

        public SummaryViewHolder(View itemView) {
            super(itemView);
            Intrinsics.g(itemView, "itemView");
            View view = itemView.findViewById(ViewIds3.cameraNameTv);
            Intrinsics.f(view, "itemView.findViewById(R.id.cameraNameTv)");
            this.cameraNameView = (TextView)view;
            view = itemView.findViewById(ViewIds3.cameraPriceTv);
            Intrinsics.f(view, "itemView.findViewById(R.id.cameraPriceTv)");
            this.cameraPriceView = (TextView)view;
            view = itemView.findViewById(ViewIds3.discountTv);
            Intrinsics.f(view, "itemView.findViewById(R.id.discountTv)");
            this.discountView = (TextView)view;
            view = itemView.findViewById(ViewIds3.discountPriceTv);
            Intrinsics.f(view, "itemView.findViewById(R.id.discountPriceTv)");
            this.discountPriceView = (TextView)view;
            view = itemView.findViewById(ViewIds3.defActivationTv);
            Intrinsics.f(view, "itemView.findViewById(R.id.defActivationTv)");
            this.activationView = (TextView)view;
            view = itemView.findViewById(ViewIds3.defActivationPriceTv);
            Intrinsics.f(view, "itemView.findViewById(R.id.defActivationPriceTv)");
            this.activationPriceView = (TextView)view;
        }

        public final TextView getCameraNameView() {
            return this.cameraNameView;
        }

        public final TextView getCameraPriceView() {
            return this.cameraPriceView;
        }

        public final TextView getActivationPriceView() {
            return this.activationPriceView;
        }
    }
}
