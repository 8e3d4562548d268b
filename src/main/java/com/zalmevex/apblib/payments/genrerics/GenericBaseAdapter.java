/*
 * RecyclerView adapter base that keeps the shown list, itemList, and a source list, origList,
 * which text filtering searches. Subclasses create the holders, and onBindViewHolder hands each
 * position's item to the holder's bindData. add, clear and setItems(items, boolean) are
 * synchronized on the adapter, and the filter copies origList under the same lock on its worker
 * thread. publishResults then installs a fresh filtered copy as itemList and leaves origList
 * whole, so a later empty query brings back every item.
 */
package com.zalmevex.apblib.payments.genrerics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class GenericBaseAdapter<T extends BaseModel, U extends BaseViewHolder> extends RecyclerView.Adapter<U> implements Filterable {

    private List<T> origList;
    private Context mContext;
    private List<T> itemList;
    private LayoutInflater layoutInflater;
    private ItemFilter mFilter = new ItemFilter();

    public GenericBaseAdapter(Context context, List<T> itemList) {
        this.mContext = context;
        this.itemList = itemList;
        // Both fields start as the caller's list itself, so add and clear change the caller's list
        // and the filter source alike until a filter result replaces itemList.
        this.origList = itemList;
        this.layoutInflater = LayoutInflater.from(context);
    }

    public synchronized void add(T response) {
        if (null == response) {
            throw new IllegalArgumentException("Cannot add null item to the Recycler adapter");
        }
        this.itemList.add(response);
        // The new item is last, so its index is size minus one: growing from 3 to 4 items notifies
        // position 3.
        notifyItemInserted(itemList.size() - 1);
    }

    public synchronized void clear() {
        this.itemList.clear();
        notifyDataSetChanged();
    }

    protected View inflate(int layoutId, ViewGroup viewGroup, boolean attachToParent) {
        return layoutInflater.inflate(layoutId, viewGroup, attachToParent);
    }

    /**
     * Keeps the caller's list by reference instead of copying it, unlike setItems(items, boolean),
     * and redraws every row.
     */
    public void setItems(List<T> items) {
        this.itemList = items;
        this.origList = items;
        notifyDataSetChanged();
    }

    /**
     * Replaces the contents without any notification, so the caller has to notify the adapter
     * itself.
     */
    public void updateItems(List<T> items) {
        setItems(items, false);
    }

    @Override
    public void onBindViewHolder(U holder, int position) {
        holder.bindData(itemList.get(position));
    }

    protected View inflate(int layoutId, ViewGroup viewGroup) {
        // attachToParent is false because RecyclerView adds the holder's view to the parent
        // itself.
        return inflate(layoutId, viewGroup, false);
    }


    public void updateItems(List<T> items, DiffUtil.Callback diffCallback) {
        // The diff is computed from the callback's lists before the contents are replaced, with
        // move detection off; the items are then set silently and the diff sends fine-grained
        // insert, remove, move and change notifications in place of a full refresh.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(diffCallback, false);
        setItems(items, false);
        diffResult.dispatchUpdatesTo(this);
    }

    public void setItems(List<T> items, int i) {
        setItems(items, true);
    }

    public synchronized void setItems(List<T> items, boolean notify) throws IllegalArgumentException {
        if (null == items) {
            throw new IllegalArgumentException("Cannot set `null` item to the Recycler adapter");
        }
        // Copies first because items may be itemList itself; clearing before the copy would then
        // empty both and leave the adapter blank.
        List<T> newItems = new ArrayList<>(items);
        this.itemList.clear();
        this.itemList.addAll(newItems);
        // Points the filter source at the refreshed list so later queries search the new items.
        this.origList = this.itemList;
        if (notify) {
            notifyDataSetChanged();
        }
    }

    @Override
    public Filter getFilter() {
        return mFilter;
    }

    public T getItem(int position) {
        return itemList.get(position);
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }


    private class ItemFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            final FilterResults results = new FilterResults();
            final ArrayList<T> filterList = new ArrayList<>();
            final List<T> source;
            // Uses the same monitor as the synchronized mutators so origList isn't copied while
            // add or setItems(items, boolean) is changing it; performFiltering runs on the
            // Filter's worker thread.
            synchronized (GenericBaseAdapter.this) {
                if (origList == null) {
                    origList = new ArrayList<>(itemList);
                }
                source = new ArrayList<>(origList);
            }
            if (constraint != null && constraint.length() > 0) {
                if (source != null && source.size() > 0) {
                    for (T mdl : source) {
                        // Case-insensitive substring match on each model's search attribute: the
                        // query "card" keeps an item whose attribute is "Debit Card".
                        if (mdl.getAttributeToSearch().toLowerCase().contains(constraint.toString().toLowerCase()))
                            filterList.add(mdl);
                    }
                }
                results.values = filterList;
                results.count = filterList.size();
            } else {
                // A null or empty query returns a copy of the whole source list.
                results.values = source;
                results.count = source.size();
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the main thread; the new ArrayList keeps itemList apart from origList, so
            // filtering never shrinks the source list.
            itemList = new ArrayList<>((List<T>) results.values);
            notifyDataSetChanged();
        }
    }
}
