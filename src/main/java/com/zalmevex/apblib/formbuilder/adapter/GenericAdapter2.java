/*
 * A generic RecyclerView adapter over a FeedItemList, with view types and item holders supplied by
 * a RecyclerViewContract. Each holder it creates reports clicks, long clicks, long presses, text
 * changes and check changes back to this adapter. The adapter forwards each event to a callback
 * set through the setters, and drops the event when no callback is set. Swipe dismissal removes an
 * item and keeps it, so undo can put the most recently dismissed item back. A footer type gets its
 * own holder and layout.
 */
package com.zalmevex.apblib.formbuilder.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.formbuilder.viewholder.ItemVH;
import com.zalmevex.apblib.recylerview.FeedItem;
import com.zalmevex.apblib.recylerview.FeedItemList;
import com.zalmevex.apblib.recylerview.interfaces.HolderAdapterBridge;
import com.zalmevex.apblib.recylerview.interfaces.ItemTouchHelperAdapter;
import com.zalmevex.apblib.recylerview.interfaces.RecyclerViewContract;
import com.zalmevex.apblib.recylerview.interfaces.VHAdapterViewSelectable;
import com.zalmevex.apblib.recylerview.interfaces.VHCheckChangedListener;
import com.zalmevex.apblib.recylerview.interfaces.VHClickable;
import com.zalmevex.apblib.recylerview.interfaces.VHExpandable;
import com.zalmevex.apblib.recylerview.interfaces.VHLongClickable;
import com.zalmevex.apblib.recylerview.interfaces.VHLongTouchable;
import com.zalmevex.apblib.recylerview.interfaces.VHTextWatcher;

public class GenericAdapter2
        extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements
        View.OnClickListener,
        VHClickable,
        ItemTouchHelperAdapter,
        HolderAdapterBridge,
        VHLongClickable,
        VHLongTouchable,
        VHTextWatcher,
        TextWatcher,
        VHCheckChangedListener {
    /**
     * Maps item view types to adapter view types and builds the item holders.
     */
    final RecyclerViewContract contract;
    private static final int TYPE_HEADER = 0;  // Declaring Variable to Understand which View is being worked on
    // IF the view under inflation and population is header or Item
    private static final int TYPE_ITEM = 2;
    private static final int TYPE_FOOTER = 1;  // Similarly Declaring Footer View
    /**
     * Holds only the latest dismissed item; a second dismissal replaces the first, so only the
     * latest can be undone.
     */
    FeedItem mDismissedItem = null;
    FeedItemList mItemList;
    VHClickable clickCallback;
    VHLongClickable longClickCallback;
    VHLongTouchable longTouchCallback;
    VHAdapterViewSelectable itemSelectedCallback;
    VHTextWatcher textWatcher;
    VHCheckChangedListener checkChangedCallback;

    public GenericAdapter2(FeedItemList itemList, RecyclerViewContract recyclerViewContract) {
        mItemList = itemList;
        contract  = recyclerViewContract;
    }

    /**
     * Needs a preceding onItemDismiss; the item goes back at whatever position addItem returns,
     * which is then announced as an insertion.
     */
    public void undo() {
        // Add item back
        int pos = mItemList.addItem(mDismissedItem);
        notifyItemInserted(pos);
        //reset
        mDismissedItem = null;
    }

    @Override
    public void onViewHolderClicked(ItemVH vh, View v) {
        if (clickCallback != null) clickCallback.onViewHolderClicked(vh, v);
    }

    @Override
    public void onViewHolderLongClicked(ItemVH vh, View v) {
        if (longClickCallback != null) longClickCallback.onViewHolderLongClicked(vh, v);
    }

    @Override
    public void onItemDismiss(int position) {
        // -1 is RecyclerView.NO_POSITION, which is passed when a holder no longer has a position.
        if(position == -1) return;//no valid position, nothing to dismiss
        mDismissedItem = (FeedItem) mItemList.get(position);
        mItemList.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Lets a holder ask, through the bridge, for its own row to be rebound.
     */
    @Override
    public void notifyVHChanged(int position) {
        notifyItemChanged(position);
    }

    /**
     * The plain TextWatcher methods do nothing; holder text changes arrive through
     * onTextChanged(ItemVH, Editable) instead.
     */
    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    @Override
    public void onTextChanged(ItemVH vh, Editable editable) {
        if (textWatcher != null) textWatcher.onTextChanged(vh, editable);
    }

    @Override
    public void onItemSelected(ItemVH vh, AdapterView<?> parent, View v, int position, long id) {
        if (itemSelectedCallback != null)
            itemSelectedCallback.onItemSelected(vh, parent, v, position, id);
    }

    @Override
    public void onNothingSelected(ItemVH vh, AdapterView<?> parent) {
        if (itemSelectedCallback != null) itemSelectedCallback.onNothingSelected(vh, parent);
    }

    @Override
    public void onLongPress(ItemVH vh, View v, boolean isLongPressed) {
        if (longTouchCallback != null) longTouchCallback.onLongPress(vh, v, isLongPressed);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (checkChangedCallback != null) checkChangedCallback.onCheckedChanged(compoundButton, b);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public int getItemViewType(int position) {
        // A position one past the list size is treated as the footer; all other positions take the
        // item's own view type as mapped by the contract.
        if (position == mItemList.size()+1) {
            return TYPE_FOOTER;
        }
        return contract.getViewType(getItem(position).getViewType());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder h, int position) {

        if(h instanceof ItemVH) {
            ItemVH holder = (ItemVH) h;
            // The bridge is set again on every bind, so a recycled holder always calls back into
            // this adapter.
            holder.setAdapterBridge(this);
            final FeedItem item = getItem(position);
            holder.bindFeedItem(item);
            // Expandable holders reapply the item's stored expand state, so a recycled view does
            // not show the previous item's expansion.
            if (holder instanceof VHExpandable) {
                VHExpandable eHolder = (VHExpandable) holder;
                eHolder.bind(item.getExpandState());
            }
        }
        else if(h instanceof FooterViewHolder) {
            FooterViewHolder holder = (FooterViewHolder) h;
            // The footer shows fixed text, and a tap on it shows a short toast.
            holder.footerText.setText("Footer View");
            holder.footerText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(v.getContext(),"You clicked at Footer View",Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder vh;
        // The footer layout is inflated here; every other type is delegated to the contract.
        if (viewType == TYPE_FOOTER) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_footer,parent,false);
            vh = new FooterViewHolder(v);
            return vh;
        }


        ItemVH itemVH = contract.createHolder(LayoutInflater.from(parent.getContext()),parent,viewType);
        // The adapter registers itself for each holder event, so the forwarding methods above can
        // pass events on to the callbacks set through the setters.
        itemVH.setVHClickCallback(this);
        itemVH.setVHLongClickCallback(this);
        itemVH.onLongPressCallback(this);
        itemVH.setTextWatcher(this);
        itemVH.setCheckChangeCallback(this);
        return itemVH;
    }

    @Override
    public int getItemCount() {
        // Count covers the list items only.
        return mItemList.size();
    }

    public void setVHClickCallback(VHClickable clickCallback) {
        this.clickCallback = clickCallback;
    }

    public void setVHLongClickCallback(VHLongClickable longClickCallback) {
        this.longClickCallback = longClickCallback;
    }

    public void setVHItemSelectedCallback(VHAdapterViewSelectable itemSelectedCallback) {
        this.itemSelectedCallback = itemSelectedCallback;
    }

    public void setLongTouchCallback(VHLongTouchable longTouchCallback) {
        this.longTouchCallback = longTouchCallback;
    }

    public void setTextWatcher(VHTextWatcher textWatcher) {
        this.textWatcher = textWatcher;
    }

    public void setVHCheckChangedCallback(VHCheckChangedListener checkChangedCallback) {
        this.checkChangedCallback = checkChangedCallback;
    }

    /**
     * Replaces the list and rebinds every row; an item dismissed earlier stays available to undo
     * and is added to the new list.
     */
    public void updateItems(FeedItemList items){
        mItemList = items;
        notifyDataSetChanged();
    }

    /**
     * Every list entry has to be a FeedItem, or this cast throws.
     */
    private FeedItem getItem(int position) {
        return (FeedItem) mItemList.get(position);
    }

    /**
     * Holder for a row with a single header title.
     */
    private class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView headerTitle ;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            headerTitle = (TextView) itemView.findViewById(R.id.header_text);
        }
    }


    /**
     * Holder for the footer row built in onCreateViewHolder.
     */
    private class FooterViewHolder extends RecyclerView.ViewHolder {
        TextView footerText ;

        public FooterViewHolder(View itemView) {
            super(itemView);
            footerText = (TextView) itemView.findViewById(R.id.footer_text);
        }
    }


}
