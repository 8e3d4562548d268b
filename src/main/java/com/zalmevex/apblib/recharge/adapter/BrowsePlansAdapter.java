/*
 * Shows a list of recharge packs in a RecyclerView, one row per pack, and reports the chosen
 * pack's amount back through a PackSelectListener. The adapter holds the context, the pack list
 * and the listener, and each can be swapped through its setter. Each bind reads these fields at
 * that moment. Rows are inflated from ItemRechargePlanBinding, and PlanViewHolder keeps its five
 * views so that binding needs no view lookups.
 */
package com.zalmevex.apblib.recharge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.databinding.ItemRechargePlanBinding;
import com.zalmevex.apblib.recharge.dto.PackResultsDTO;
import com.zalmevex.apblib.recharge.interfaces.PackSelectListener;

import java.util.ArrayList;

/**
 * Adapter listing recharge packs that the user can select
 */
public final class BrowsePlansAdapter extends RecyclerView.Adapter<BrowsePlansAdapter.PlanViewHolder> {
    private Context context;
    /**
     * May be null, in which case getItemCount reports 0 and no row is bound. setPacks only swaps
     * the reference, so the caller must still notify the adapter for the rows to redraw.
     */
    private ArrayList<PackResultsDTO.Pack> packs;
    /**
     * May be null, in which case a tap on a row's select view does nothing.
     */
    private PackSelectListener packSelectListener;


    public BrowsePlansAdapter(Context context, ArrayList<PackResultsDTO.Pack> packs, PackSelectListener packSelectListener) {

        this.context = context;
        this.packs = packs;
        this.packSelectListener = packSelectListener;

    }

    @Override
    public PlanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent for its layout params but not attached, because RecyclerView
        // attaches item views itself.
        return new PlanViewHolder(ItemRechargePlanBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(PlanViewHolder viewHolder, int position) {
        // RecyclerView only passes positions below getItemCount, so a non-null list is always
        // indexed in range here.
        PackResultsDTO.Pack pack = packs == null ? null : packs.get(position);
        // The talktime string is inserted into the talktime_in_rupees format resource.
        viewHolder.getTvTalkTime().setText(context.getString(R.string.talktime_in_rupees, pack == null ? null : pack.getTalktime()));
        viewHolder.getTvValidity().setText(pack == null ? null : pack.getValidity());
        // The amount object is turned into text with toString before it goes through the same
        // format resource as talktime, and a null amount is passed as null.
        viewHolder.getTvAmount().setText(context.getString(R.string.talktime_in_rupees, pack != null && pack.getAmount() != null ? pack.getAmount().toString() : null));
        viewHolder.getTvDescription().setText(pack == null ? null : pack.getDescription());
        // The listener field is read when the tap happens, so a later setPackSelectListener also
        // applies to rows already shown. The pack is captured at bind time, so a tap reports the
        // amount of the pack from the row's most recent bind.
        viewHolder.getBtnSelect().setOnClickListener(view -> {
            if (packSelectListener != null) {
                packSelectListener.onPackSelected(pack == null ? null : pack.getAmount());
            }
        });
    }

    @Override
    public int getItemCount() {
        return packs == null ? 0 : packs.size();
    }

    public final Context getContext() {
        return context;
    }

    public final void setContext(Context context) {
        this.context = context;
    }


    public final ArrayList<PackResultsDTO.Pack> getPacks() {
        return packs;
    }

    public final void setPacks(ArrayList<PackResultsDTO.Pack> packs) {
        this.packs = packs;
    }


    public final PackSelectListener getPackSelectListener() {
        return packSelectListener;
    }

    public final void setPackSelectListener(PackSelectListener packSelectListener) {
        this.packSelectListener = packSelectListener;
    }


    /**
     * Keeps the five views of one row so that each bind only sets their text. The select control
     * is a TextView that is used as a button.
     */
    public final class

    PlanViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvTalkTime;
        private final TextView tvAmount;
        private final TextView tvValidity;
        private final TextView btnSelect;
        private final TextView tvDescription;

        public PlanViewHolder(ItemRechargePlanBinding view) {
            super((view).getRoot());
            this.tvTalkTime = view.tvTalktime;
            this.tvAmount = view.tvAmount;
            this.tvValidity = view.tvValidity;
            this.btnSelect = view.btnSelect;
            this.tvDescription = view.tvDescription;
        }

        public final TextView getBtnSelect() {
            return this.btnSelect;
        }

        public final TextView getTvAmount() {
            return this.tvAmount;
        }

        public final TextView getTvDescription() {
            return this.tvDescription;
        }

        public final TextView getTvTalkTime() {
            return this.tvTalkTime;
        }


        public final TextView getTvValidity() {
            return this.tvValidity;
        }
    }
}
