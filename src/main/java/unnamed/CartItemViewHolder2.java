/*
 * This holder keeps direct references to one row's text and label views, so binding code reaches
 * them through getters instead of searching the view tree on every bind. The fields are final and
 * are filled only in the constructor, so each getter returns the same view object for the holder's
 * whole life.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of one sub-item row of an inbox order (layout_inbox_lob_subitem), looked up
 * once when the holder is created. getPosition() is RecyclerView's own; setPosition records the
 * position that the adapter last bound.
 */
public final class CartItemViewHolder2 extends RecyclerView.ViewHolder {
    private final TextView typeView;
    private final TextView cameraView;
    private final TextView priceView;
    private final TextView tvDescription;
    private final TextView statusView;
    private final TextView selectedNumberView;
    /**
     * The labels and the resend button are held as plain View rather than TextView, so callers of
     * their getters get no text methods without a cast.
     */
    private final View cafNumberLabel;
    private final TextView cafNumberView;
    private final View orderIdLabel;
    private final TextView orderIdView;
    private final View resendButton;
    private final View failureReasonLabel;
    private final TextView failureReasonView;
    /**
     * This starts at RecyclerView.NO_POSITION, which marks a holder whose position setPosition has
     * not yet recorded.
     */
    private int boundPosition = RecyclerView.NO_POSITION;

    /**
     * findViewById returns null when the inflated layout has no view with the given id. If the row
     * layout lacks one of these ids, the matching field stays null and its getter returns null.
     */
    public CartItemViewHolder2(View itemView) {
        super(itemView);
        this.typeView = itemView.findViewById(R.id.tvType);
        this.cameraView = itemView.findViewById(R.id.xsafeCameraName);
        this.priceView = itemView.findViewById(R.id.tvPrice);
        this.tvDescription = itemView.findViewById(R.id.tvDescription);
        this.statusView = itemView.findViewById(R.id.tvStatus);
        this.selectedNumberView = itemView.findViewById(R.id.selectedNumberTv);
        this.cafNumberLabel = itemView.findViewById(R.id.labelCafNumber);
        this.cafNumberView = itemView.findViewById(R.id.tvCafNumber);
        this.orderIdLabel = itemView.findViewById(R.id.labelOrderIdTv);
        this.orderIdView = itemView.findViewById(R.id.orderIdTv);
        this.resendButton = itemView.findViewById(R.id.tvResendPayment);
        this.failureReasonLabel = itemView.findViewById(R.id.labelRejectReason);
        this.failureReasonView = itemView.findViewById(R.id.tvRejectReason);
    }

    /**
     * Each call overwrites the stored value with no range check. A recycled holder keeps its
     * previous value until this is called again.
     */
    public void setPosition(int position) {
        this.boundPosition = position;
    }

    public TextView getTypeView() {
        return typeView;
    }

    public TextView getCameraView() {
        return cameraView;
    }

    public TextView getPriceView() {
        return priceView;
    }

    public TextView getTvDescription() {
        return tvDescription;
    }

    public TextView getStatusView() {
        return statusView;
    }

    public TextView getSelectedNumberView() {
        return selectedNumberView;
    }

    public View getCafNumberLabel() {
        return cafNumberLabel;
    }

    public TextView getCafNumberView() {
        return cafNumberView;
    }

    public View getOrderIdLabel() {
        return orderIdLabel;
    }

    public TextView getOrderIdView() {
        return orderIdView;
    }

    public View getResendButton() {
        return resendButton;
    }

    public View getFailureReasonLabel() {
        return failureReasonLabel;
    }

    public TextView getFailureReasonView() {
        return failureReasonView;
    }
}
