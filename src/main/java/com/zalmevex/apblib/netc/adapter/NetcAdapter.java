/*
 * Binds a list of NETC entries to RecyclerView rows. onCreateViewHolder inflates one item layout
 * per holder, and onBindViewHolder fills in the title, subtitle and icon and sets a click
 * listener. A tap builds a Bundle of fixed string flags plus the entry's redirection URL and
 * passes it to the replaceFragment callback supplied by the host. The list is stored as given, not
 * copied, so the host must call the notify methods after changing it.
 */
package com.zalmevex.apblib.netc.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.databinding.FastagItemLayoutBinding;
import com.zalmevex.apblib.netc.NetcModel;
import com.squareup.picasso.Picasso;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
public final class NetcAdapter extends RecyclerView.Adapter<NetcAdapter.NetcViewHolder> {

    private final List<NetcModel.Data> list;
    private final Function1<Bundle, Unit> replaceFragment;

    public NetcAdapter(List<NetcModel.Data> list, Function1<? super Bundle, Unit> replaceFragment) {
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(replaceFragment, "replaceFragment");
        this.list = list;
        // The cast narrows the wildcard type to the stored Function1<Bundle, Unit>. It is
        // unchecked but holds, because the callback is only ever invoked with a Bundle.
        this.replaceFragment = (Function1<Bundle, Unit>) replaceFragment;
    }

    public final List<NetcModel.Data> getList() {
        return list;
    }

    public final Function1<Bundle, Unit> getReplaceFragment() {
        return replaceFragment;
    }

    public int getItemCount() {
        return list.size();
    }

    public void onBindViewHolder(NetcViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.getBinding().tvFastagTitle.setText(list.get(position).getTitle());
        holder.getBinding().tvFastagSubtitle.setText(list.get(position).getSubtitle());
        // Picasso loads the icon asynchronously into the recycled ImageView. A new load into the
        // same target replaces any earlier pending load, so a rebound row does not show a stale
        // icon.
        Picasso.get().load(list.get(position).getIconUrl()).into(holder.getBinding().homeIcon);
        // The listener is replaced on every bind, and the entry is looked up again by the captured
        // position when the row is tapped.
        holder.itemView.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            // These key names and values must match what the receiver of the replaceFragment
            // Bundle reads.
            bundle.putString("keypad", "soft");
            bundle.putString("js_interface", "enable");
            bundle.putString("clear_cache", "enable");
            bundle.putString("url", list.get(position).getRedirectionUrl());
            replaceFragment.invoke(bundle);
        });
    }

    public NetcViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        FastagItemLayoutBinding binding = FastagItemLayoutBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n        LayoutI…nt.context),parent,false)");
        return new NetcViewHolder(binding);
    }

    /**
     * This is an inner, non-static class, so each holder also keeps a reference to its adapter. It
     * only exposes the inflated binding for onBindViewHolder.
     */
    public final class NetcViewHolder extends RecyclerView.ViewHolder {
        private final FastagItemLayoutBinding binding;

        public NetcViewHolder(FastagItemLayoutBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final FastagItemLayoutBinding getBinding() {
            return this.binding;
        }
    }
}
