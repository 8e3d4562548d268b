/*
 * Shows a RecyclerView list of MsisdnDetails rows, each with its number and, for three source
 * codes, buttons for attaching document images. The adapter and every view holder share one items
 * list, so updateImage edits the same objects that bind reads, then rebinds all rows. Taps on the
 * number go to the onItemClick function, and taps on a document button go to the
 * OnItemClickListener2 listener with a key built from the row's number. Both callbacks are set
 * after construction, and a tap while the matching one is null does nothing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.cocp.data.model.MsisdnDetails;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class MsisdnAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private FragmentActivity activity;
    /**
     * Applies to every row alike; bind uses it only to show or hide the check icon.
     */
    private boolean verified;
    private ArrayList<MsisdnDetails> items;
    /**
     * Compared case-sensitively in bind against three PlaceholderLabels codes to decide which
     * document buttons a row shows.
     */
    private String source;

    private Function1<? super MsisdnDetails, Unit> onItemClick;

    private OnItemClickListener2 listener;

    public interface OnItemClickListener2 {
        /**
         * The helpers below pass 100 as itemIndex, the row position as category_Id, "NESA" or "JK"
         * as documentType, and a key built from the number as attributeName.
         */
        void onDocumentClick(int itemIndex, String update, String attributeName, int category_Id, String documentType);
    }

    public MsisdnAdapter(FragmentActivity activity,
                         boolean verified,
                         ArrayList<MsisdnDetails> items,
                         String source) {
        this.activity = activity;
        this.verified = verified;
        this.items = items;
        this.source = source;
    }

    /**
     * Stores an uploaded document link on the row at position. "NESA" sets imageUrl, "JK" sets the
     * employment proof link, and any other or null type changes nothing, but every call still
     * rebinds all rows. String.valueOf turns a null update into the text "null". position must be
     * inside the list, or get throws IndexOutOfBoundsException.
     */
    public final void updateImage(int position, String update, String documentType) {
        MsisdnDetails msisdnDetails = null;

        if (documentType != null && !documentType.equals("") && documentType.equals("NESA")) {
            if (items != null) {
                msisdnDetails = items.get(position);
            }
            if (msisdnDetails != null) {
                msisdnDetails.setImageUrl(String.valueOf(update));
            }
        } else if (documentType != null && !documentType.equals("") && documentType.equals("JK")) {
            if (items != null) {
                msisdnDetails = items.get(position);
            }
            if (msisdnDetails != null) {
                msisdnDetails.setEmploymentProofImageUrl(String.valueOf(update));
            }
        }

        // A full refresh rather than a single-item notify, so every row's labels and captured
        // positions are rebuilt.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(
                        LayoutIds.cart_list_layout,
                        parent,
                        false
                );
        // The holder is given the adapter's own list reference, so edits made through the adapter
        // reach it.
        return new MsisdnViewHolder(
                v,
                activity,
                verified,
                items
        );
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((MsisdnViewHolder) holder).bind(position);
    }

    public final String getSource() {
        return source;
    }

    public final ArrayList<MsisdnDetails> getItems() {
        return items;
    }

    public final OnItemClickListener2 getOnClickListener() {
        return listener;
    }

    /**
     * The unchecked cast narrows the wildcard; calling the result with a MsisdnDetails fits any
     * function accepted by setOnItemClick.
     */
    public final Function1<MsisdnDetails, Unit> getOnItemClick() {
        return (Function1<MsisdnDetails, Unit>) onItemClick;
    }

    public final void setOnClickListener(OnItemClickListener2 onClickListener) {
        listener = onClickListener;
    }

    public final void setOnItemClick(Function1<? super MsisdnDetails, Unit> onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public int getItemCount() {
        // A null list leaves size null and checkNotNull throws, so an adapter built with null
        // items fails on its first count instead of showing zero rows.
        Integer size = null;
        if (items != null) {
            size = items.size();
        }
        Intrinsics.checkNotNull(size);
        return size;
    }

    /**
     * An inner, non-static class, so bind can read the adapter's source and pass
     * MsisdnAdapter.this to the click helpers.
     */
    public final class MsisdnViewHolder extends RecyclerView.ViewHolder {
        private FragmentActivity activity;
        private boolean verified;
        private ArrayList<MsisdnDetails> items;

        public MsisdnViewHolder(View itemView, FragmentActivity activity,
                                boolean verified, ArrayList<MsisdnDetails> items) {
            super(itemView);

            this.activity = activity;
            this.verified = verified;
            this.items = items;
        }

        /**
         * Fills one row. Each click lambda captures position at bind time, and the helpers read
         * the list again at that index when the row is tapped.
         */
        public final void bind(int position) {
            ((TextView) itemView.findViewById(ViewIds.tv_msisdn_number)).setText(items != null && items.get(position) != null ? items.get(position).getMsisdn() : null);

            itemView.findViewById(ViewIds.tv_msisdn_number).setOnClickListener(view -> notifyItemClick(MsisdnAdapter.this, this, position, view));

            // Document buttons appear only when source exactly equals code123, code122 or code117
            // (ignoreCase false). Each label switches to "Uploaded" once its matching link is
            // non-empty.
            if (getSource() != null && (StringsKt.equals(getSource(), PlaceholderLabels.Companion.getCode123(), false)
                            || StringsKt.equals(getSource(), PlaceholderLabels.Companion.getCode122(), false) || StringsKt.equals(getSource(), PlaceholderLabels.Companion.getCode117(), false))) {
                itemView.findViewById(ViewIds.btn_nesaImages).setVisibility(View.VISIBLE);
                    if (items != null && items.get(position) != null && items.get(position).getImageUrl() != null && !items.get(position).getImageUrl().equals("")) {
                        ((AppCompatButton)itemView.findViewById(ViewIds.btn_nesaImages)).setText("Uploaded");
                    }
                    else{
                        ((AppCompatButton)itemView.findViewById(ViewIds.btn_nesaImages)).setText("End User Images");
                    }
                    // The employment proof label is set for all three codes, but the button is
                    // made visible only for code117 below.
                    if(items != null && items.get(position) != null && items.get(position).getEmploymentProofImageUrl()!= null && !items.get(position).getEmploymentProofImageUrl().equals("")){
                        ((AppCompatButton)itemView.findViewById(ViewIds.btn_EmpProof)).setText("Uploaded");
                    }
                    else{
                        ((AppCompatButton)itemView.findViewById(ViewIds.btn_EmpProof)).setText("Employment Proof");
                    }

                itemView.findViewById(ViewIds.btn_nesaImages).setOnClickListener(view -> notifyUploadClick(MsisdnAdapter.this, this, position, view));
                if (StringsKt.equals(getSource(), PlaceholderLabels.Companion.getCode117(), false)) {
                    itemView.findViewById(ViewIds.btn_EmpProof).setVisibility(View.VISIBLE);
                    itemView.findViewById(ViewIds.btn_EmpProof).setOnClickListener(view -> notifyEmploymentClick(MsisdnAdapter.this, this, position, view));
                }

            }

            // The scan and warning icons are hidden in both branches; the check icon is the only
            // one that verified controls.
            if (verified) {
                itemView.findViewById(ViewIds.img_scan).setVisibility(View.GONE);
                itemView.findViewById(ViewIds.img_check).setVisibility(View.VISIBLE);
                itemView.findViewById(ViewIds.img_warning).setVisibility(View.GONE);
            } else {
                itemView.findViewById(ViewIds.img_scan).setVisibility(View.GONE);
                itemView.findViewById(ViewIds.img_check).setVisibility(View.GONE);
                itemView.findViewById(ViewIds.img_warning).setVisibility(View.GONE);
            }
        }
    }
    /**
     * Passes the row's item, or null when the holder has no list; nothing happens until
     * setOnItemClick has been called.
     */
    private static final void notifyItemClick(MsisdnAdapter adapter, MsisdnViewHolder holder, int position, View view) {
        Function1<MsisdnDetails, Unit> onItemClick = adapter.getOnItemClick();
        if (onItemClick != null) {
            onItemClick.invoke(holder.items != null ? holder.items.get(position) : null);
        }
    }

    /**
     * Builds the "NESA" request: the current image link, or "" when there is none, and a key made
     * of getEndUserImageKeyPrefix followed directly by the number. For number "555" the key is
     * prefix+"555". A missing item leaves msisdn null, and StringBuilder then appends the text
     * "null".
     */
    private static final void notifyUploadClick(MsisdnAdapter adapter, MsisdnViewHolder holder, int position, View view) {
        OnItemClickListener2 listener = adapter.getOnClickListener();
        if (listener != null) {
            String imageUrl = "";
            if (holder.items != null && holder.items.get(position) != null && holder.items.get(position).getImageUrl() != null && !StringsKt.equals(holder.items.get(position).getImageUrl(), "", false)) {
                imageUrl = holder.items.get(position).getImageUrl();
            }
            String msisdn = null;
            if (holder.items != null && holder.items.get(position) != null) {
                msisdn = holder.items.get(position).getMsisdn();
            }
            listener.onDocumentClick( 100,
                    imageUrl,
                    new StringBuilder()
                            .append(PlaceholderLabels.Companion.getEndUserImageKeyPrefix())
                            .append(msisdn)
                            .toString(),
                    position,
                    "NESA");
        }
    }

    /**
     * Same shape as notifyUploadClick but for "JK": it reads the employment proof link, and the
     * key puts an underscore between getEndUserEmpProofKey and the number, so "555" gives
     * key+"_555".
     */
    private static final void notifyEmploymentClick(MsisdnAdapter adapter, MsisdnViewHolder holder, int position, View view) {
        OnItemClickListener2 listener = adapter.getOnClickListener();
        if (listener != null) {
            String imageUrl = "";
            if (holder.items != null && holder.items.get(position) != null && holder.items.get(position).getEmploymentProofImageUrl() != null && !StringsKt.equals(holder.items.get(position).getEmploymentProofImageUrl(), "", false)) {
                imageUrl = holder.items.get(position).getEmploymentProofImageUrl();
            }
            String msisdn = null;
            if (holder.items != null && holder.items.get(position) != null) {
                msisdn = holder.items.get(position).getMsisdn();
            }
            listener.onDocumentClick( 100,
                    imageUrl,
                    new StringBuilder()
                            .append(PlaceholderLabels.Companion.getEndUserEmpProofKey())
                            .append('_')
                            .append(msisdn)
                            .toString(),
                    position,
                    "JK");
        }
    }
}
