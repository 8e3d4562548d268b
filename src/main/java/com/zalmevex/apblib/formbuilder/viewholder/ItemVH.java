/*
 * Base view holder that receives click, long-click, text-change and checked-change events and
 * forwards each one to its own separately set callback, passing itself so the receiver can
 * identify the row. Subclasses render a row in bindData, which bindFeedItem calls with the data
 * taken from the bound FeedItem. Once a HolderAdapterBridge is set, subclasses can ask the adapter
 * to refresh their row through notifyVHChanged. Callbacks are plain fields, so an event is dropped
 * while its callback is unset. The constructor only stores the view and registers no listeners, so
 * the holder must be attached as a listener to its views elsewhere.
 */
package com.zalmevex.apblib.formbuilder.viewholder;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.recylerview.FeedItem;
import com.zalmevex.apblib.recylerview.interfaces.HolderAdapterBridge;
import com.zalmevex.apblib.recylerview.interfaces.VHCheckChangedListener;
import com.zalmevex.apblib.recylerview.interfaces.VHClickable;
import com.zalmevex.apblib.recylerview.interfaces.VHLongClickable;
import com.zalmevex.apblib.recylerview.interfaces.VHLongTouchable;
import com.zalmevex.apblib.recylerview.interfaces.VHTextWatcher;

/**
 * This is the common baseclass for all the view holders in this library
 * acts as a wrapper for common input events
 */

public abstract class ItemVH<V> extends //V stands for view data type
        RecyclerView.ViewHolder implements //Standard view holder
        View.OnClickListener, //Allows onClick event comes here
        View.OnLongClickListener, //Allows onLongClick event comes here
        TextWatcher,  //Allows textWatcher callbacks come here
        CompoundButton.OnCheckedChangeListener { //Allows onChecked Change callback comes here

    /**
     * Set through setAdapterBridge and null until then, in which case notifyVHChanged does
     * nothing.
     */
    protected HolderAdapterBridge adapterBridge; //bridge to adapter

    private VHClickable clickCallback;
    private VHLongClickable longClickCallback;
    private VHTextWatcher textWatcher;
    private VHCheckChangedListener checkChangeCallback;
    private VHLongTouchable longTouchCallback;
    /**
     * Holds the item last passed to bindFeedItem and is null before the first bind.
     */
    private FeedItem<V> feedItem; //bridge to data

    /**
     * The same view passed to the base class as itemView, kept under this name for subclasses and
     * getParent.
     */
    protected View parent;

    public ItemVH(View viewItem) {
        super(viewItem);
        parent = viewItem;
    }

    //bindings the data with view
    protected abstract void bindData(V data);

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Only this one of the three TextWatcher methods forwards, so the callback fires once per edit
     * with the resulting text.
     */
    @Override
    public void afterTextChanged(Editable s) { //call back will always come here
        if (textWatcher != null) textWatcher.onTextChanged(this, s);
    }

    @Override
    public void onClick(View v) {
        if (clickCallback != null) clickCallback.onViewHolderClicked(this, v);
    }

    @Override
    public boolean onLongClick(View v) {
        // The long press is reported as consumed only when a callback exists; returning false with
        // no callback leaves it unhandled for the view.
        if (longClickCallback != null) {
            longClickCallback.onViewHolderLongClicked(this, v);
            return true;
        }
        return false;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unlike the other forwarders, this passes the button and its new state but not the
        // holder.
        if (checkChangeCallback != null)
            checkChangeCallback.onCheckedChanged(buttonView, isChecked);
    }


    //set callbacks down here
    public void setVHClickCallback(VHClickable clickCallback) {
        this.clickCallback = clickCallback;
    }

    public void setVHLongClickCallback(VHLongClickable longClickCallback) {
        this.longClickCallback = longClickCallback;
    }

    public void setTextWatcher(VHTextWatcher textWatcher) {
        this.textWatcher = textWatcher;
    }

    protected FeedItem getFeedItem() {
        return feedItem;
    }

    /**
     * The item is stored before bindData runs, so subclasses can already reach it through
     * getFeedItem while binding.
     */
    public void bindFeedItem(FeedItem<V> feedItem) {
        this.feedItem = feedItem;
        bindData(this.feedItem.getBindingData());
    }

    /**
     * getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the holder is detached or its
     * position is pending, and the value is passed on unchecked.
     */
    protected void notifyVHChanged() {
        if (adapterBridge != null) {
            adapterBridge.notifyVHChanged(getAdapterPosition());
        }

    }

    public void setAdapterBridge(HolderAdapterBridge adapterBridge) {
        this.adapterBridge = adapterBridge;
    }

    public void setCheckChangeCallback(VHCheckChangedListener checkChangeCallback) {
        this.checkChangeCallback = checkChangeCallback;
    }

    /**
     * This is not an Android listener method, so it fires only when called directly; the touch
     * flag is forwarded as given.
     */
    public void onLongPress(View v, boolean onTouch) {

        if (longTouchCallback != null) {
            longTouchCallback.onLongPress(this, v, onTouch);
        }
    }

    /**
     * Registers the callback that onLongPress forwards to and triggers no press itself.
     */
    public void onLongPressCallback(VHLongTouchable longTouchCallback) {
        this.longTouchCallback = longTouchCallback;

    }

    public View getParent() {
        return this.parent;
    }

    public VHClickable getVHClickable() {
        return clickCallback;
    }

}
