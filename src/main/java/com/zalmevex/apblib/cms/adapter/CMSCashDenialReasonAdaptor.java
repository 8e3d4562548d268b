/*
 * Shows a list of cash denial reasons as single-choice rows, each a radio button with a label. The
 * adapter keeps the current choice in selectedPosition instead of in the views. Because rows are
 * recycled, every bind re-derives the checked state and text color from that field. Tapping either
 * the label or the radio button moves the selection and asks the list to rebind both the old and
 * new rows. It then reports the chosen reason's text and code to the callback interface.
 */
package com.zalmevex.apblib.cms.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.cms.dto.CashDenialDTO.DenialReason;
import com.zalmevex.apblib.cms.interfaces.CmsCashDenialInterface;

import java.util.List;

public class CMSCashDenialReasonAdaptor extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    private List<DenialReason> cmsCashDenialReasons;
    private CmsCashDenialInterface cmsCashDenialInterface;
    /**
     * A value of -1 means no row is chosen yet. lastSelectedPosition keeps the previous choice so
     * that row can be redrawn unchecked.
     */
    int selectedPosition = -1;
    int lastSelectedPosition = -1;

    public CMSCashDenialReasonAdaptor(Context context, List<DenialReason> cmsCashDenialReasons, CmsCashDenialInterface cmsCashDenialInterface) {
        this.context = context;
        this.cmsCashDenialReasons = cmsCashDenialReasons;
        this.cmsCashDenialInterface = cmsCashDenialInterface;
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CMSCashDenialReasonAdaptor.ViewHolder holders = (CMSCashDenialReasonAdaptor.ViewHolder) holder;
        DenialReason denialReason = cmsCashDenialReasons.get(position);
        holders.tvReasons.setText(denialReason.getReasonText());

        // The old listener is cleared and a new one is set. The new one captures this bind's
        // denialReason, so a recycled row reports its current reason rather than a stale one.
        holders.tvReasons.setOnClickListener(null);
        holders.tvReasons.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lastSelectedPosition = selectedPosition;
                // The position is read at click time, not bind time, because the row may have
                // moved since it was bound. For example, tap row 2 first: last becomes -1 and
                // selected becomes 2. Then tap row 0: last becomes 2 and selected becomes 0, so
                // rows 2 and 0 rebind and row 2 turns unchecked.
                selectedPosition = holder.getAdapterPosition();
                notifyItemChanged(lastSelectedPosition);
                notifyItemChanged(selectedPosition);

                cmsCashDenialInterface.cashDenialReasonCapture(denialReason.getReasonText(),denialReason.getReasonCode());
            }
        });

        // This mirrors the label's listener, so tapping either control has the same effect.
        holders.rb_reasons.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lastSelectedPosition = selectedPosition;
                selectedPosition = holder.getAdapterPosition();
                notifyItemChanged(lastSelectedPosition);
                notifyItemChanged(selectedPosition);

                cmsCashDenialInterface.cashDenialReasonCapture(denialReason.getReasonText(),denialReason.getReasonCode());
            }
        });


        // Both branches must set the check state and the color. Otherwise a reused holder that was
        // checked for another row would stay checked.
        if (selectedPosition == holder.getAdapterPosition()) {
            holders.rb_reasons.setChecked(true);
            holders.tvReasons.setTextColor(holders.tvReasons.getResources().getColor(R.color.Black));
        } else {
                holders.rb_reasons.setChecked(false);
                holders.tvReasons.setTextColor(holders.tvReasons.getResources().getColor(R.color.grey_color_text));
        }


    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // The row is inflated with attachToRoot false because RecyclerView attaches it itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cms_cash_denial, parent, false);
        return new ViewHolder(v);
    }


    @Override
    public int getItemCount() {
        // The list given to the constructor is kept by reference, so this reports that list's
        // current size.
        return cmsCashDenialReasons.size();

    }

    /**
     * Holds one row's radio button and label, found once when the holder is created.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        RadioButton rb_reasons;
        TextView tvReasons;

        public ViewHolder(@NonNull View v) {
            super(v);
            tvReasons = v.findViewById(R.id.tv_item_label);
            rb_reasons = v.findViewById(R.id.rb_reasons);

        }
    }

}
