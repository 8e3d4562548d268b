/*
 * RecyclerView adapter that renders each SiService in the given list as one row. Binding fills
 * three parts of a row: a header with the STB number, and a details line joining STB type and
 * service instance type. It also sets a status label and icon, green when the status reads ACTIVE
 * in any case and red for any other non-empty status. The label is hidden, with a disabled icon,
 * when the status is null or empty. The list is kept as passed in, so item count and contents are
 * read from it at each call.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvobex.cart.data.models.dth_models.SiService;
import com.cyvobex.ui_components.AirtelTextView;
import com.cyvobex.utility.AndroidExtsKt;

import java.util.ArrayList;

import kotlin.text.StringsKt;

public final class ExistingConnectionsAdapter extends RecyclerView.Adapter<ExistingConnectionsAdapter.ViewHolder> {

    /**
     * Used only to resolve colours and drawables while binding.
     */
    private final Context context;
    private final ArrayList<SiService> siList;

    public ExistingConnectionsAdapter(Context ctx, ArrayList<SiService> siList) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        Intrinsics.checkNotNullParameter(siList, "siList");


        context = ctx;
        this.siList = siList;
    }

    @Override
    public ExistingConnectionsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.row_item_existing_connections, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "from(parent.context).inf\u2026lse\n                    )");
        return new ExistingConnectionsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ExistingConnectionsAdapter.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        Object serviceInstances = siList.get(position);
        Intrinsics.checkNotNullExpressionValue(serviceInstances, "siList[position]");
        SiService si = (SiService) serviceInstances;
        ((AirtelTextView) holder.itemView.findViewById(ViewIds3.connHeaderTv)).setText("Stb No: " + si.getSi());
        // A null STB type counts as an empty string.
        String tvDetails = (si.getStbType() != null ? si.getStbType() : "");

        StringBuilder stringBuilder = new StringBuilder(tvDetails);
        // Example: type "HD" with service type "Premium" gives "HD | Premium". A blank type gives
        // just the service type, or "" if that is null. Type "HD" with a null or blank service
        // type gives "HD". A whitespace-only type is kept, so "  " plus "Premium" shows "
        // Premium".
        if (StringsKt.isBlank(stringBuilder)) {
            stringBuilder.append(si.getServiceInsType() != null ? si.getServiceInsType() : "");
        } else {

            CharSequence  type = si.getServiceInsType();
            boolean  isTypeBlank;
            if (type != null && !StringsKt.isBlank(type)) {
                isTypeBlank = false;
            } else {
                isTypeBlank = true;
            }
            if (!isTypeBlank) {
                stringBuilder.append(" | " + si.getServiceInsType());
            }
        }
        ((AirtelTextView) holder.itemView.findViewById(ViewIds3.connDetailsTv)).setText(stringBuilder.toString());
        CharSequence charSequence = si.getStatus();
        // A null or empty status hides the label and shows the disabled icon.
        if(charSequence == null || charSequence.length() == 0) {
            AirtelTextView connectionStatusTv = holder.itemView.findViewById(ViewIds3.connectionStatusTv);
            Intrinsics.checkNotNullExpressionValue(connectionStatusTv, "holder.itemView.connectionStatusTv");
            AndroidExtsKt.gone(connectionStatusTv);
            ((ImageView) holder.itemView.findViewById(ViewIds3.statusIv)).setImageResource(DrawableRes.ic_circle_disable);

        }else{
            AirtelTextView connectionStatusTv = (AirtelTextView) holder.itemView.findViewById(ViewIds3.connectionStatusTv);
            Intrinsics.checkNotNullExpressionValue(connectionStatusTv, "holder.itemView.connectionStatusTv");
            // Made visible again because a recycled holder may still carry the gone state from an
            // earlier bind.
            AndroidExtsKt.visible(connectionStatusTv);
            String status= null;
            String rawStatus = si.getStatus();
            if ( rawStatus!= null) {
                // Upper-casing makes the match case-insensitive: "active" and "Active" both become
                // "ACTIVE" and take the green branch, while "Suspended" goes red. The label still
                // shows the raw status text.
                String upperStatus = rawStatus.toUpperCase();
                Intrinsics.checkNotNullExpressionValue(upperStatus, "this as java.lang.String).toUpperCase()");

                status = upperStatus;
            }
            if (Intrinsics.areEqual(status, "ACTIVE")) {
                ((ImageView) holder.itemView.findViewById(ViewIds3.statusIv)).setImageResource(DrawableRes.ic_circle_green);
                ((AirtelTextView) holder.itemView.findViewById(ViewIds3.connectionStatusTv)).setText(si.getStatus());
                ((AirtelTextView) holder.itemView.findViewById(ViewIds3.connectionStatusTv)).setTextColor(context.getResources().getColor(ColorIds.green_text_xlabs));
                ((AirtelTextView) holder.itemView.findViewById(ViewIds3.connectionStatusTv)).setBackground(context.getResources().getDrawable(DrawableRes.ic_status_green));
            }else  {
                ((ImageView) holder.itemView.findViewById(ViewIds3.statusIv)).setImageResource(DrawableRes.ic_status_circle_red);
                ((AirtelTextView) holder.itemView.findViewById(ViewIds3.connectionStatusTv)).setText(si.getStatus());
                ((AirtelTextView) holder.itemView.findViewById(ViewIds3.connectionStatusTv)).setTextColor(context.getResources().getColor(ColorIds.color_ff003e));
                ((AirtelTextView) holder.itemView.findViewById(ViewIds3.connectionStatusTv)).setBackground(context.getResources().getDrawable(DrawableRes.bg_status_red));
            }


        }


    }

    @Override
    public int getItemCount() {
        return siList.size();
    }

    /**
     * Holds no view references, so every bind looks the views up again with findViewById.
     */
    public final class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
        }
    }

}
