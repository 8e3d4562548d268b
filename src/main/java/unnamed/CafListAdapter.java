/*
 * RecyclerView adapter that shows Caf inbox records as cards. addItems appends to the adapter's
 * own list and clearItems empties it, and both trigger a full notifyDataSetChanged.
 * onCreateViewHolder inflates one binding per holder. onBindViewHolder then fills that binding
 * from the Caf at the given position, styles the status by its value, and shows or hides the
 * repush group. It also wires the Proceed button to the listener's repushCaf with that row's Caf.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.reverification.enduserverification.model.inbox.Caf;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.text.StringsKt;

public final class CafListAdapter extends RecyclerView.Adapter<CafViewHolder> {
    private final Context _context;
    /**
     * Owned by the adapter: addItems copies the elements in, so later changes to the caller's list
     * do not reach the rows until addItems is called again.
     */
    private final ArrayList<Caf> items = new ArrayList<>();
    private CafListener listener;
    private final Resources resources;

    public CafListAdapter(Context context, Resources resources, CafListener onItemClickListener) {
        this._context = context;
        this.resources = resources;
        this.listener = onItemClickListener;
    }

    /**
     * Called from the click listener built in onBindViewHolder, passing the Caf captured for that
     * row when it was bound.
     */
    private static final void onProceedClicked(CafListAdapter cafListAdapter, Caf caf, View view) {
        cafListAdapter.listener.repushCaf(caf);
    }

    public final void addItems(ArrayList<Caf> arrayList) {
        // A null list adds nothing, but the adapter still notifies and redraws.
        if (arrayList != null) {
            this.items.addAll(arrayList);
        }
        notifyDataSetChanged();
    }

    public final void clearItems() {
        this.items.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        ArrayList<Caf> arrayList = this.items;
        if (arrayList == null) {
            return 0;
        }
        return arrayList.size();
    }

    @Override
    public void onBindViewHolder(CafViewHolder cafViewHolder, int position) {
        Caf caf = this.items.get(position);
        // String concatenation turns a missing Caf or plan name into the text null, e.g. POSTPAID
        // null.
        cafViewHolder.getBinding().tvPlanDetails.setText("POSTPAID " + (caf == null ? null : caf.getPlanName()));
        CharSequence status = caf == null ? null : caf.getStatus();
        boolean hasStatus = false;
        // The status view is shown only for a non-null, non-empty status; an empty string hides
        // it.
        if (status != null && status.length() != 0) {
            hasStatus = true;
        }
        if (hasStatus) {
            cafViewHolder.getBinding().tvStatus.setText(caf == null ? null : caf.getStatus());
            TextView statusView = cafViewHolder.getBinding().tvStatus;
            VisibilityUtils.showView(statusView);
        } else {
            TextView statusView = cafViewHolder.getBinding().tvStatus;
            VisibilityUtils.hideView(statusView);
        }
        int statusBackground;
        // Matching ignores case, so Pending and PENDING both give yellow and ev_rejected gives
        // red. Any other value, including null or empty, falls to the green text and background.
        if (StringsKt.equals(caf == null ? null : caf.getStatus(), "pending", true)) {
            cafViewHolder.getBinding().tvStatus.setTextColor(this.resources.getColor(ColorResources2.yellow_text_xlabs));
            statusBackground = DrawableIds.bg_status_yellow_end_kyc;
        } else if (StringsKt.equals(caf == null ? null : caf.getStatus(), "ev_rejected", true)) {
            cafViewHolder.getBinding().tvStatus.setTextColor(this.resources.getColor(ColorResources2.red));
            statusBackground = DrawableIds.bg_status_red_end_kyc;
        } else {
            cafViewHolder.getBinding().tvStatus.setTextColor(this.resources.getColor(ColorResources2.green_text_xlabs));
            statusBackground = DrawableIds.ic_status_green_end_kyc;
        }
        cafViewHolder.getBinding().tvStatus.setBackgroundResource(statusBackground);
        // String.valueOf renders a null value as the text null rather than throwing.
        cafViewHolder.getBinding().cafNumber.setText(String.valueOf(caf == null ? null : caf.getCafNumber()));
        cafViewHolder.getBinding().tvCustomerName.setText(String.valueOf(caf == null ? null : caf.getCustomerName()));
        TextView rejectReasonView = cafViewHolder.getBinding().tvRejectReason;
        String rejectReason = "NA";
        // Shows NA when the Caf or its rejection reason is null; an empty reason is shown as
        // empty.
        if (caf != null && (rejectReason = caf.getRejectionReason()) == null) {
            rejectReason = "NA";
        }
        rejectReasonView.setText(rejectReason);
        cafViewHolder.getBinding().tvAllocationNumberNumber.setText(String.valueOf(caf == null ? null : caf.getMsisdn()));
        cafViewHolder.getBinding().tvCreatedDate.setText(String.valueOf(caf == null ? null : caf.getCafGenerationDate()));
        TextView kycModeView = cafViewHolder.getBinding().tvKycMode;
        String mode = caf == null ? null : caf.getMode();
        // Locale.ROOT keeps the upper-casing independent of the device language, e.g. ekyc becomes
        // EKYC; a null mode shows as null.
        kycModeView.setText(String.valueOf(mode != null ? mode.toUpperCase(Locale.ROOT) : null));
        // The repush group is visible only when isRepush compares equal to Boolean.TRUE; otherwise
        // it is hidden.
        if (Checks.areEqual(caf == null ? null : caf.isRepush(), Boolean.TRUE)) {
            Group repushGroup = cafViewHolder.getBinding().groupRepush;
            VisibilityUtils.showView(repushGroup);
        } else {
            Group repushGroup = cafViewHolder.getBinding().groupRepush;
            VisibilityUtils.hideView(repushGroup);
        }
        // The button colour depends on the session's app name, compared without regard to case
        // with Mitra-App.
        if (StringsKt.equals(ReverificationSession.Companion.getAppName(), "Mitra-App", true)) {
            cafViewHolder.getBinding().btnProceed.setBackgroundColor(this.resources.getColor(ColorResources2.colorAccentMitra));
        } else {
            cafViewHolder.getBinding().btnProceed.setBackgroundColor(this.resources.getColor(ColorResources2.blue_normal));
        }
        // A new listener is set on every bind, so a recycled holder reports the Caf of its current
        // position, not of an earlier one.
        cafViewHolder.getBinding().btnProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                CafListAdapter.onProceedClicked(CafListAdapter.this, caf, view);
            }
        });
    }

    @Override
    public CafViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToParent is false because RecyclerView adds the item view to the list itself.
        InboxOrderItemEndKycBinding binding = InboxOrderItemEndKycBinding.inflate(LayoutInflater.from(this._context), viewGroup, false);
        return new CafViewHolder(binding);
    }
}
