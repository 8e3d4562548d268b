/*
 * Backs a RecyclerView with a FeedItemList and lets a RecyclerViewContract map each item to a view
 * type and create its ItemVH. Every holder it creates gets the adapter itself as its click,
 * long-click, long-press, text and check-change callback. The adapter then passes each event on to
 * whichever external callback was set through its setters, and skips any that are still null. A
 * swiped-away item is kept so undo can put it back. Each text change from a holder also posts a
 * task that sums the entered amounts of a multi-amount form and writes the total into its "Amount
 * to be paid" field.
 */
package com.zalmevex.apblib.formbuilder.adapter;

import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;

import java.util.Locale;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.formbuilder.dto.FieldText;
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
import com.zalmevex.apblib.util.LogUtils;

/**
 * Class GenericListAdapter
 */

public class GenericListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements View.OnClickListener, VHClickable, ItemTouchHelperAdapter, HolderAdapterBridge,
        VHLongClickable, VHLongTouchable, VHTextWatcher, TextWatcher, VHCheckChangedListener {

    private static final String LOG_TAG = "GenericListAdapter";
    /**
     * Holds only the most recently dismissed item; a later dismissal replaces it, and undo clears
     * it.
     */
    FeedItem mDismissedItem = null;
    /**
     * Created with the looper of the thread that constructs the adapter, so amountRunnable runs on
     * that thread after the current event has returned.
     */
    private Handler handler = new Handler();
    /**
     * Position of the last "Amount to be paid" row written by amountRunnable. When no such row is
     * found it keeps its previous value, starting at 0, and that row is still refreshed.
     */
    private int indexOfAmount;

    VHAdapterViewSelectable itemSelectedCallback;
    VHCheckChangedListener checkChangedCallback;

    FeedItemList mItemList;
    final RecyclerViewContract contract;
    VHClickable clickCallback;
    VHLongClickable longClickCallback;
    VHLongTouchable longTouchCallback;
    VHTextWatcher textWatcher;

    FieldText mFields;

    /**
     * The list is held, not copied, so changes made to it elsewhere must be followed by a notify
     * call.
     */
    public GenericListAdapter(FeedItemList feedItemList, RecyclerViewContract contract) {
        this.mItemList = feedItemList;
        this.contract = contract;
    }

    @Override
    public int getItemCount() {
        return mItemList.size();
    }

    private FeedItem getItem(int index) {
        return this.mItemList.get(index);
    }

    @Override
    public int getItemViewType(int position) {
        // The contract turns the item's own view type into the int RecyclerView sorts holders by,
        // and that same int comes back as viewType in onCreateViewHolder.
        return this.contract.getViewType(getItem(position).getViewType());
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof ItemVH))
            return;
        ItemVH vh = (ItemVH) holder;
        // Set on each bind so the holder can call back into this adapter, such as notifyVHChanged,
        // for the item it now shows.
        vh.setAdapterBridge(this);
        FeedItem item = getItem(position);
        vh.bindFeedItem(item);
        // Holders that can expand or collapse get the item's saved expand state, so a recycled
        // holder does not keep the state of the item it showed before.
        if (vh instanceof VHExpandable)
            ((VHExpandable) vh).bind(item.getExpandState());
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (checkChangedCallback != null) {
            checkChangedCallback.onCheckedChanged(compoundButton, isChecked);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // New holders report their events to this adapter, which forwards them to the external
        // callbacks. Callbacks set later therefore still reach holders that were already created.
        ItemVH vh = this.contract.createHolder(LayoutInflater.from(parent.getContext()), parent, viewType);
        vh.setVHClickCallback(this);
        vh.setVHLongClickCallback(this);
        vh.onLongPressCallback(this);
        vh.setTextWatcher(this);
        vh.setCheckChangeCallback(this);
        return vh;
    }

    @Override
    public void onItemDismiss(int position) {
        // -1 is RecyclerView's NO_POSITION, for example a holder no longer bound to the list;
        // nothing is removed then.
        if (position == -1) {
            return;
        }
        // Kept before removal so undo can reinsert it.
        mDismissedItem = mItemList.get(position);
        mItemList.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public void notifyVHChanged(int position) {
        notifyItemChanged(position);
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onItemSelected(ItemVH vh, AdapterView<?> adapterView, View view, int i, long l) {
        if (itemSelectedCallback != null)
            itemSelectedCallback.onItemSelected(vh, adapterView, view, i, l);
    }

    @Override
    public void onLongPress(ItemVH vh, View v, boolean isLongClick) {
        if (longTouchCallback != null)
            longTouchCallback.onLongPress(vh, v, isLongClick);
    }

    @Override
    public void onNothingSelected(ItemVH vh, AdapterView<?> adapterView) {
        if (itemSelectedCallback != null)
            itemSelectedCallback.onNothingSelected(vh, adapterView);
    }

    @Override
    public void onTextChanged(ItemVH vh, Editable s) {
        if (textWatcher != null) {
            textWatcher.onTextChanged(vh, s);
        }

        if (vh != null) {
            // The total is recomputed later through the handler rather than inside the text event,
            // and only when the event names a holder.
            handler.post(amountRunnable);
        }
    }

    @Override
    public void onViewHolderClicked(ItemVH vh, View view) {
        if (clickCallback != null)
            clickCallback.onViewHolderClicked(vh, view);
    }

    @Override
    public void onViewHolderLongClicked(ItemVH vh, View view) {
        if (longClickCallback != null)
            longClickCallback.onViewHolderLongClicked(vh, view);
    }

    public void setLongTouchCallback(VHLongTouchable longTouchCallback) {
        this.longTouchCallback = longTouchCallback;

    }

    public void setTextWatcher(VHTextWatcher textWatcher) {
        this.textWatcher = textWatcher;
    }

    public void setVHCheckChangedCallback(VHCheckChangedListener vhCheckChangedListener) {
        this.checkChangedCallback = vhCheckChangedListener;
    }

    public void setVHClickCallback(VHClickable vhClickCallback) {
        this.clickCallback = vhClickCallback;
    }

    public void setVHItemSelectedCallback(VHAdapterViewSelectable vhItemSelectedCallback) {
        this.itemSelectedCallback = vhItemSelectedCallback;
    }

    public void setVHLongClickCallback(VHLongClickable vhLongClickCallback) {
        this.longClickCallback = vhLongClickCallback;
    }

    public void undo() {
        // Reinserts the saved item wherever FeedItemList.addItem places it and animates an insert
        // at the index it returns.
        int position = mItemList.addItem(mDismissedItem);
        notifyItemInserted(position);
        mDismissedItem = null;
    }

    public void updateItems(FeedItemList newList) {
        // Replaces the whole list; a full refresh is used because old and new positions are not
        // matched up.
        mItemList = newList;
        notifyDataSetChanged();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Walks the whole list on each run. Among fields whose form id contains "MultiAmtFields", it
     * adds up, in list order, the ref values of those whose label contains "ENTER"; a value that
     * fails to parse is logged and skipped. When it reaches the "Amount to be paid" field, it
     * writes the sum so far to that field's value and ref value, so only ENTER fields above it
     * count. Example: ENTER rows of "100" and "50.5" above it give "150.50".
     */
    private Runnable amountRunnable = new Runnable() {
        @Override
        public void run() {
            double totalAmount = 0.0;
            for (int i = 0; i < mItemList.size(); i++) {
                mFields = (FieldText) mItemList.get(i).getBindingData();
                if (mFields != null && mFields.getFormId().contains("MultiAmtFields")) {
                    if (mFields.getLabel().contains("ENTER")) {
                        try {
                            if (!TextUtils.isEmpty(mFields.getRefFieldValue())) {
                                totalAmount += Double.parseDouble(mFields.getRefFieldValue());
                            }
                        } catch (Exception ex) {
                            LogUtils.errorLog(LOG_TAG, ex.getMessage());
                        }

                    }
                    if (mFields.getLabel().equalsIgnoreCase("Amount to be paid")) {
                        // The fractional part decides the format: 150.0 % 1 is 0, while 150.5 % 1
                        // is 0.5.
                        double frac = totalAmount % 1;
                        // A whole-number total is written without decimals. For example, 150.0
                        // becomes "150", while 150.5 is written as "150.50".
                        if (frac == 0) {
                            mFields.setValue(String.format("%.0f", totalAmount));
                            mFields.setRefValue(String.format("%.0f", totalAmount));
                            indexOfAmount = i;
                        } else {
                            String amountText = String.format(Locale.US, "%.2f", totalAmount);
                            mFields.setValue(amountText);
                            mFields.setRefValue(amountText);
                            indexOfAmount = i;
                        }
                    }

                }
            }

            // Only the amount row is redrawn; the other rows keep their current views.
            notifyVHChanged(indexOfAmount);
        }
    };
}
