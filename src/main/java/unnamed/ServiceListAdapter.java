/*
 * RecyclerView adapter that shows SiService items as radio-button rows with one selection, kept in
 * each item's own selected flag. Binding fills the labels and re-enables the row. It then either
 * hides an empty status, shows an "ACTIVE" status in green, or disables the row and shows any
 * other status in red. A click on an unselected row, through the listener made in
 * onCreateViewHolder, selects that item, clears the rest and redraws the list. getSelectedService
 * reads the choice back.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvobex.cart.data.models.dth_models.SiService;
import com.cyvobex.ui_components.AirtelTextView;
import com.cyvobex.utility.AndroidExtsKt;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.text.StringsKt;

@SuppressWarnings("all")
public final class ServiceListAdapter extends RecyclerView.Adapter<ServiceListAdapter.ServiceViewHolder> {
    /**
     * The caller's list, kept by reference, so selection changes made here appear in the caller's
     * items.
     */
    private final ArrayList<SiService> services;
    private final Context context;

    public ServiceListAdapter(Context ctx, ArrayList<SiService> siList) {
        super();
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        Intrinsics.checkNotNullParameter(siList, "siList");

        context =ctx;
        services =siList;

    }

    /**
     * Returns the first item flagged as selected, or null when none is, for example before any
     * click when no item came in preselected.
     */
    public final SiService getSelectedService() {
        Iterator iterator = services.iterator();

        while(iterator.hasNext()) {
            SiService service = (SiService)iterator.next();
            if (service.isSelected()) {
                return service;
            }
        }

        return null;
    }

    public void onBindViewHolder(ServiceListAdapter.ServiceViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        SiService s1 = services.get(position);
        Intrinsics.checkNotNullExpressionValue(s1, "siList[position]");
        SiService si = s1;
        ((RadioButton)holder.itemView.findViewById(ViewIds3.stbRb)).setText((CharSequence)("Account: " + si.getCustAccountId() + " || Stb No: " + si.getSi()));
        StringBuilder buffer = new StringBuilder();
        String stbType = si.getStbType();
        buffer.append(stbType == null ? "" : stbType);
        // Example: type "HD" with service "Prime" gives "HD | Prime". A null or blank type falls
        // back to the service type alone, and a blank type's spaces stay in front of it.
        boolean stbTypeBlank = StringsKt.isBlank((CharSequence)buffer);
        if (stbTypeBlank) {
            String serviceInsType = si.getServiceInsType();
            buffer.append(serviceInsType != null ? serviceInsType : "");
        } else {
            String serviceInsType = si.getServiceInsType();
            if (serviceInsType != null && !StringsKt.isBlank((CharSequence)serviceInsType)) {
                buffer.append(" | " + si.getServiceInsType());
            }
        }

        ((AirtelTextView)holder.itemView.findViewById(ViewIds3.connDetailsTv)).setText((CharSequence)buffer.toString());
        ((RadioButton)holder.itemView.findViewById(ViewIds3.stbRb)).setChecked(si.isSelected());
        View itemView = holder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "holder.itemView");
        // Holders are recycled, so each bind first re-enables the row and radio button; otherwise
        // a row disabled for an earlier inactive item would stay disabled.
        ViewExtensionsKt2.enableView(itemView);
        View radioButton = (View)((RadioButton)holder.itemView.findViewById(ViewIds3.stbRb));
        Intrinsics.checkNotNullExpressionValue(radioButton, "holder.itemView.stbRb");
        ViewExtensionsKt2.enableView(radioButton);
        CharSequence status = si.getStatus();
        // A null or empty status hides the label and leaves the row enabled. A status of only
        // spaces is not empty, so it is shown.
        if (status == null || status.length() == 0) {
            View statusView = (View)((AirtelTextView)holder.itemView.findViewById(ViewIds3.connectionStatusTv));
            Intrinsics.checkNotNullExpressionValue(statusView, "holder.itemView.connectionStatusTv");
            AndroidExtsKt.gone(statusView);
        } else {
            View statusView = (View)((AirtelTextView)holder.itemView.findViewById(ViewIds3.connectionStatusTv));
            Intrinsics.checkNotNullExpressionValue(statusView, "holder.itemView.connectionStatusTv");
            AndroidExtsKt.visible(statusView);
            String upperStatus = si.getStatus();
            if (upperStatus != null) {
                // This makes the compare ignore case, so "active" matches. toUpperCase() without a
                // Locale uses the default locale.
                upperStatus = upperStatus.toUpperCase();
                Intrinsics.checkNotNullExpressionValue(upperStatus, "this as java.lang.String).toUpperCase()");
            }

            if (Intrinsics.areEqual(upperStatus, "ACTIVE")) {
                ((AirtelTextView)holder.itemView.findViewById(ViewIds3.connectionStatusTv)).setText((CharSequence)si.getStatus());
                ((AirtelTextView)holder.itemView.findViewById(ViewIds3.connectionStatusTv)).setTextColor(this.context.getResources().getColor(ColorIds.green_text_xlabs));
                ((AirtelTextView)holder.itemView.findViewById(ViewIds3.connectionStatusTv)).setBackground(this.context.getResources().getDrawable(DrawableRes.ic_status_green));
            } else {
                // Any other non-empty status passes the row and its radio button to disableView
                // and shows the status in red.
                View rowView = holder.itemView;
                Intrinsics.checkNotNullExpressionValue(rowView, "holder.itemView");
                ViewExtensionsKt2.disableView(rowView);
                rowView = (View)((RadioButton)holder.itemView.findViewById(ViewIds3.stbRb));
                Intrinsics.checkNotNullExpressionValue(rowView, "holder.itemView.stbRb");
                ViewExtensionsKt2.disableView(rowView);
                ((AirtelTextView)holder.itemView.findViewById(ViewIds3.connectionStatusTv)).setText((CharSequence)si.getStatus());
                ((AirtelTextView)holder.itemView.findViewById(ViewIds3.connectionStatusTv)).setTextColor(this.context.getResources().getColor(ColorIds.color_ff003e));
                ((AirtelTextView)holder.itemView.findViewById(ViewIds3.connectionStatusTv)).setBackground(this.context.getResources().getDrawable(DrawableRes.bg_status_red));

            }
        }
    }

    public ServiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds4.row_item_existing_dth_connection, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "from(parent.context).inf…lse\n                    )");
        final ServiceViewHolder viewHolder = new ServiceViewHolder(view);
        final ServiceListAdapter  adapter = this;
        View.OnClickListener clickListener = (new View.OnClickListener() {
            public final void onClick(View view) {
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(viewHolder, "$this_apply");
                // A holder not bound to a position reports NO_POSITION, and indexing with it would
                // throw, so the click is dropped.
                if (viewHolder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                // Clicking the row that is already selected changes nothing and skips the redraw.
                if (!adapter.services.get(viewHolder.getAdapterPosition()).isSelected()) {
                    int i = 0;

                    // Walks every item with a running index. It marks the clicked one and clears
                    // any other, so exactly one item is selected afterwards.
                    for(Iterator iterator = (Iterator)adapter.services.iterator(); iterator.hasNext(); ++i) {
                        Object item = iterator.next();
                        // The index goes negative only on int overflow, and the Kotlin helper
                        // turns that into an exception.
                        if (i < 0) {
                            CollectionsKt.throwIndexOverflow();
                        }

                        SiService si = (SiService)item;
                        if (i == viewHolder.getAdapterPosition()) {
                            si.setSelected(true);
                        } else if (si.isSelected()) {
                            si.setSelected(false);
                        }
                    }

                    // The whole list is redrawn because the index of the previously selected row
                    // is not tracked.
                    adapter.notifyDataSetChanged();
                }

            }
        });
        viewHolder.itemView.setOnClickListener(clickListener);
        return viewHolder;
    }

    public int getItemCount() {
        return services.size();
    }

    /**
     * Plain holder; binding looks up its child views by id each time instead of caching them here.
     */
    public final class ServiceViewHolder extends RecyclerView.ViewHolder {
        public ServiceViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
        }
    }
}
