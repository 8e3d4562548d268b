/*
 * Binds a list of KycData2 entries to selectable rows, each with a title and an icon whose tint
 * shows its status. When a row is tapped, the listener passed to the constructor receives that
 * entry's SELCTIONTYPE. The view holder reads the adapter's list and listener directly, so the
 * list must stay in step with what the RecyclerView shows.
 */
package com.zalmevex.agilelab.profile.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.agilelabs.prepaid.R;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import unnamed.KycData2;

public final class KycSelectionAdapter extends RecyclerView.Adapter<KycSelectionAdapter.SelectionViewHolder> {
    public static final Companion Companion = new Companion(null);
    private final List<KycData2> types;
    /**
     * Takes the exact SELCTIONTYPE type; the constructor narrows its wildcard argument to this
     * field with a cast.
     */
    private final Function1<Companion.SELCTIONTYPE, Unit> selectionListener;

    @Override
    public SelectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(com.zalmevex.agilelab.eactivation.R.layout.row_kyc_selection, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new SelectionViewHolder(view);
    }


    @Override
    public void onBindViewHolder(SelectionViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.getTitleView().setText(types.get(position).getTitle());
        // The status is compared null-safely, so a null status falls through to gray. For example,
        // "VERIFIED" gives greenColor, while "PENDING" or null gives gray_goose.
        int resColorId = Intrinsics.areEqual(types.get(position).getStatus(), "VERIFIED") ? com.zalmevex.agilelabs.prepaid.R.color.greenColor : com.zalmevex.apblib.R.color.gray_goose;
        android.content.res.ColorStateList colorStateList = ContextCompat.getColorStateList(holder.getIconView().getContext(),resColorId);
        // The tint is set on the icon's background, not on its image drawable.
        ViewCompat.setBackgroundTintList(holder.getIconView(), colorStateList);

    }


    @Override
    public int getItemCount() {
        return this.types.size();
    }


    /**
     * Both arguments are checked by Intrinsics, which throws at once on null instead of failing
     * later during binding or a click.
     */
    public KycSelectionAdapter(List<KycData2> types, Function1<? super Companion.SELCTIONTYPE, Unit> listener) {
        super();
        Intrinsics.checkNotNullParameter(types, "types");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.types = types;
        this.selectionListener = (Function1<Companion.SELCTIONTYPE, Unit>) listener;
    }

    public final class SelectionViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private ImageView iconView;


        public SelectionViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            // The row layout comes from one resource package, but its title and icon IDs come from
            // the SDK's R class; the two must agree, or the checks below fail when a holder is
            // created.
            View titleItem = view.findViewById(com.solvitec.sdk.R.id.title);
            Intrinsics.checkNotNullExpressionValue(titleItem, "view.findViewById(R.id.title)");
            this.titleView = (TextView) titleItem;
            View iconItem = view.findViewById(com.solvitec.sdk.R.id.icon);
            Intrinsics.checkNotNullExpressionValue(iconItem, "view.findViewById(R.id.icon)");
            this.iconView = (ImageView) iconItem;
            // One listener is set for each holder when it is created, not on every bind. It looks
            // up the item on each click, so a recycled holder always reports its current row.
            view.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
                public final void onClick(View view) {
                    invoke(view);
                }
                private void onItemClicked(View view) {
                    // Uses the holder's adapter position at click time to pick the entry, then
                    // passes only that entry's type to the listener.
                    KycSelectionAdapter.this.selectionListener.invoke(((KycData2)KycSelectionAdapter.this.types.get(getAdapterPosition())).getType());
                }
                public void invoke(View clickedView) {
                    onItemClicked((View)clickedView);
                }
            }));
        }



        public final ImageView getIconView() {
            return this.iconView;
        }


        public final TextView getTitleView() {
            return this.titleView;
        }
    }

    /**
     * Companion holds the selection type enum; its public constructor just forwards to the private
     * one and ignores its marker argument.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public enum SELCTIONTYPE {
            EKYC,KYC
        }
    }
}
