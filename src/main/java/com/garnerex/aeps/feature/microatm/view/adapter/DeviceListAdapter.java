/*
 * RecyclerView adapter that lists discovered POS devices, one row per distinct MAC address.
 * setData appends a device unless one with the same MAC is already listed, and clearData empties
 * the list. update marks only the device whose MAC matches as paired and clears the flag on every
 * other. Each change triggers a full refresh. Rows show the device name plus a paired label that
 * is visible only for the paired device, and a row tap hands that row's model to the listener set
 * through setClickListener.
 */
package com.garnerex.aeps.feature.microatm.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceListAdapter extends RecyclerView.Adapter<DeviceListAdapter.ViewHolder> {
    /**
     * Null until setClickListener runs; taps before then are ignored.
     */
    private DeviceListItemClickListener itemClickListener;
    private final List<DeviceDetailModal> list = new ArrayList<>();

    public final void clearData() {
        this.list.clear();
        notifyDataSetChanged();
    }

    public final void setData(DeviceDetailModal deviceDetailResult) {
        Intrinsics.checkNotNullParameter(deviceDetailResult, "deviceDetailResult");
        List<DeviceDetailModal> it = list;
        // Duplicates by MAC are dropped, so finding the same device again does not add a second
        // row.
        for (DeviceDetailModal deviceDetail : it) {
            if (Intrinsics.areEqual(deviceDetail.getDeviceMac(), deviceDetailResult.getDeviceMac())) {
                return;
            }
        }
        this.list.add(deviceDetailResult);
        notifyDataSetChanged();
    }

    public final void update(DeviceDetailModal deviceDetailResult) {
        Intrinsics.checkNotNullParameter(deviceDetailResult, "deviceDetailResult");
        // Since setData keeps MACs distinct, at most one entry matches. After this call a single
        // row shows as paired, or none if the MAC is absent.
        for (DeviceDetailModal deviceDetail : this.list) {
            deviceDetail.setPaired(Intrinsics.areEqual(deviceDetail.getDeviceMac(), deviceDetailResult.getDeviceMac()));
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        DeviceDetailModal itemsViewModel = list.get(i);
        viewHolder.getDeviceName().setText(itemsViewModel.getDeviceName());
        // Both branches set visibility because a recycled holder may still carry the previous
        // row's state.
        if (itemsViewModel.isPaired()) {
            viewHolder.getPaired().setVisibility(View.VISIBLE);
        } else {
            viewHolder.getPaired().setVisibility(View.GONE);
        }

        // The listener is attached again on each bind so that it captures the model for the
        // current position.
        viewHolder.getMainView().setOnClickListener(view -> {
            Intrinsics.checkNotNullParameter(this, "this$0");
            Intrinsics.checkNotNullParameter(itemsViewModel, "$itemsViewModel");
            DeviceListItemClickListener listener = itemClickListener;
            if (listener != null) {
                listener.onClick(itemsViewModel);
            }
        });

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        Context context = viewGroup.getContext();
        // The parent is passed only for layout params; RecyclerView attaches the view itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_pos_device_details, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(itemView, "view");
        return new ViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public final void setClickListener(DeviceListItemClickListener itemClickListener) {
        Intrinsics.checkNotNullParameter(itemClickListener, "itemClickListener");
        this.itemClickListener = itemClickListener;
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView deviceName;

        private final RelativeLayout mainView;

        private final TextView paired;

        public ViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "ItemView");

            // The casts assume the row layout declares these ids with these widget types. Lookups
            // happen once per holder rather than on every bind.
            View detailView = itemView.findViewById(R.id.rl_device_detail);
            Intrinsics.checkNotNullExpressionValue(detailView, "itemView.findViewById(R.id.rl_device_detail)");
            mainView = (RelativeLayout) detailView;

            View nameView = itemView.findViewById(R.id.tv_device_name);
            Intrinsics.checkNotNullExpressionValue(nameView, "itemView.findViewById(R.id.tv_device_name)");
            deviceName = (TextView) nameView;

            View pairedView = itemView.findViewById(R.id.tv_paired);
            Intrinsics.checkNotNullExpressionValue(pairedView, "itemView.findViewById(R.id.tv_paired)");
            paired = (TextView) pairedView;

        }

        public final TextView getDeviceName() {
            return this.deviceName;
        }

        public final RelativeLayout getMainView() {
            return this.mainView;
        }

        public final TextView getPaired() {
            return this.paired;
        }

    }
}
