/*
 * Shows a list of partner entries as cards, each with the entry's name, a logo fetched through
 * Picasso and a fixed arrow icon, and reports taps to a listener. The adapter holds the list,
 * which can start null or grow through addItems. RecyclerView creates holders from one layout and
 * binds them by position, and each bound row's tap handler passes that position to whatever
 * listener the adapter holds when the tap happens.
 */
package com.zalmevex.apblib.vehicleinsurance.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.vehicleinsurance.dto.PartnerListResponseDto;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class PartnerListAdapter extends RecyclerView.Adapter<PartnerListAdapter.PartnerListViewHolder> {
    /**
     * May be null until items arrive. When it is null, addItems adopts the caller's list object
     * rather than copying it.
     */
    private ArrayList<PartnerListResponseDto.RetailerRoleItem> mPartnerList;
    private Context context;
    private OnItemClickListeners listeners;

    public PartnerListAdapter(ArrayList<PartnerListResponseDto.RetailerRoleItem> partnerList, Context mContext, OnItemClickListeners listener) {
        mPartnerList = partnerList;
        this.context = mContext;
        this.listeners = listener;
    }

    /**
     * A null argument is ignored. If the current list is null, the argument becomes the list.
     * Otherwise its items are appended after the existing ones.
     */
    public void addItems(ArrayList<PartnerListResponseDto.RetailerRoleItem> partnerListResponseDtoArrayList) {

        if (partnerListResponseDtoArrayList != null) {
            if (mPartnerList == null) {
                mPartnerList = partnerListResponseDtoArrayList;
            } else {
                mPartnerList.addAll(partnerListResponseDtoArrayList);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView never binds a row before data exists.
        return mPartnerList != null ? mPartnerList.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull PartnerListViewHolder holder, int position) {
        // The bind-time position is captured by the row's click handler.
        holder.setData(mPartnerList.get(position), context, position);
    }

    @NonNull
    @Override
    public PartnerListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed only for layout parameters, with attachToRoot false, because
        // RecyclerView attaches the view itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.dashboard_item_list, parent, false);
        return new PartnerListViewHolder(view);
    }

    /**
     * Existing rows also use the new listener, because their handlers read this field at click
     * time.
     */
    public void setListeners(OnItemClickListeners listener) {
        this.listeners = listener;
    }

    /**
     * View holder for display list item
     */
    class PartnerListViewHolder extends RecyclerView.ViewHolder {
        private AppCompatImageView icons, iconsArrow;
        private AppCompatTextView titles;
        private CardView cardView;
        private RelativeLayout llmain;

        public PartnerListViewHolder(View itemView) {
            super(itemView);
            icons = itemView.findViewById(R.id.iv_icon);
            titles = itemView.findViewById(R.id.tv_title);
            iconsArrow = itemView.findViewById(R.id.iv_arrow);
            cardView = itemView.findViewById(R.id.card_deposit);
            llmain = itemView.findViewById(R.id.ll_main);
        }

        /**
         * Colours and the arrow are set again on every bind because holders are reused for other
         * rows.
         */
        public void setData(PartnerListResponseDto.RetailerRoleItem item, Context context, int position) {
            titles.setText(item.getName());
            titles.setTextColor(ContextCompat.getColor(context,R.color.btn_text_black));
            cardView.setBackgroundColor(ContextCompat.getColor(context,R.color.btn_text_white));
            llmain.setBackgroundColor(ContextCompat.getColor(context,R.color.btn_text_white));
            iconsArrow.setImageResource(R.drawable.icon_arrow);
            // The logo loads asynchronously into the icon view.
            Picasso.get().load(item.getLogo()).into(icons);
            llmain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A position of -1 matches RecyclerView.NO_POSITION and is never reported.
                    if (listeners != null && position != -1) {
                        listeners.onItemClick(llmain, position);
                    }
                }
            });

        }
    }

    /**
     * Receives the tapped row layout and its adapter position.
     */
    public interface OnItemClickListeners {
        void onItemClick(View view, int position);
    }
}
