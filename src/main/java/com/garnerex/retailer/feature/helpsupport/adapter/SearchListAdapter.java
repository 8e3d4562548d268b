/*
 * RecyclerView adapter for a titled list of search results with one header row above them. Adapter
 * position 0 is the header showing the given title, and positions 1 to n map to list indexes 0 to
 * n-1 through getItem. An empty list shows nothing, not even the header. Item rows carry their
 * adapter position as a tag. The adapter is the shared click handler and passes that position to
 * the listener set through setScenarioItemClickListener, so a listener must subtract one to index
 * the list.
 */
package com.garnerex.retailer.feature.helpsupport.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.util.Util;
import com.garnerex.retailer.feature.helpsupport.dto.SearchResponseDTO;

import java.util.List;

public class SearchListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    /**
     * These view type codes are returned by getItemViewType and switched on in onCreateViewHolder;
     * any other code makes onCreateViewHolder throw.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;
    Context mContext;
    private SearchItemListenerClickListener mListener;
    private List<SearchResponseDTO.Result> mList;
    private String mTitle;

    public SearchListAdapter(Context context, List<SearchResponseDTO.Result> list, String title) {
        this.mContext = context;
        this.mList = list;
        this.mTitle = title;
        // The context is cast to Activity here, so constructing this adapter with any other kind
        // of Context fails with ClassCastException.
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) mContext).getWindowManager()
                .getDefaultDisplay()
                .getMetrics(dm);
    }

    @Override
    public int getItemCount() {
        // With n results the count is n + 1 for the header: 3 results give 4 rows, the header at 0
        // and items at 1 to 3. With zero results it returns 0, so no lone header is shown.
        if (mList.size() == 0) {
            return mList.size();
        }
        return mList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 maps to the header type, and every other position maps to the item type.
        if (isPositionHeader(position))
            return TYPE_HEADER;

        return TYPE_ITEM;
    }

    private boolean isPositionHeader(int position) {
        return position == 0;
    }

    private boolean isPositionFooter(int position) {
        return position == mList.size() + 1;
    }

    /**
     * Turns an adapter position into a list index by removing the header offset, so position 1
     * reads mList.get(0); position 0 would ask for index -1.
     */
    private SearchResponseDTO.Result getItem(int position) {
        return mList.get(position - 1);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        // Binding branches on the holder's class, which onCreateViewHolder chose from the view
        // type.
        if (viewHolder instanceof ItemViewHolder) {
            final SearchResponseDTO.Result result = getItem(position);
            final ItemViewHolder holder = (ItemViewHolder) viewHolder;
            holder.mTitle.setText(result.getName());
            holder.mTitle.setTypeface(Util.getTondoRegularTypeFace(mContext));
            holder.mItemView.setOnClickListener(this);
            // The tag is the adapter position, not the list index; the result at mList index 0 is
            // tagged 1.
            holder.mItemView.setTag(position);
        } else if (viewHolder instanceof ViewHolderHeader) {
            ViewHolderHeader header = (ViewHolderHeader) viewHolder;
            header.headerTitle.setText(mTitle);
            header.headerTitle.setTypeface(Util.getTondoBoldTypeFace(mContext));
            // setTextSize with a single argument is taken in scaled-pixel units.
            header.headerTitle.setTextSize(18);
        } else if (viewHolder instanceof FooterViewHolder) {
            FooterViewHolder footerView = (FooterViewHolder) viewHolder;
            footerView.mTitle.setText("Issue not listed above");
            footerView.mTitle.setTypeface(Util.getTondoRegularTypeFace(mContext));
            footerView.mItemView.setTag(position);
        }
    }

    @Override
    public void onClick(View v) {
        // The tag is cast to Integer; only item rows register this adapter as their click
        // listener.
        if (mListener != null)
            mListener.onSearchItemClickListener((Integer) v.getTag());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.dt_list_header_layout, parent, false);
            return new ViewHolderHeader(v);
        } else if (viewType == TYPE_ITEM) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_search_list, parent, false);
            return new ItemViewHolder(v);
        } else if (viewType == TYPE_FOOTER) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.footer_item_dt, parent, false);
            return new FooterViewHolder(v);
        }
        throw new RuntimeException("there is no type that matches the type "
                + viewType + " + make sure your using types correctly");
    }

    public static class ViewHolderHeader extends RecyclerView.ViewHolder {
        public View header;
        public TextView headerTitle;

        public ViewHolderHeader(View v) {
            super(v);
            header = v.findViewById(R.id.list_header_container);
            headerTitle = v.findViewById(R.id.webview_text);
        }
    }

    public static class FooterViewHolder extends RecyclerView.ViewHolder {
        public TextView mTitle;
        public LinearLayout mItemView;

        public FooterViewHolder(View v) {
            super(v);
            mTitle = (TextView) v.findViewById(R.id.webview_text);
            mItemView = v.findViewById(R.id.header_container);
        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        public TextView mTitle;
        private LinearLayout mItemView;

        /**
         * Item rows look up the same view ids as footer rows, webview_text and header_container,
         * but inside item_list_search_list.
         */
        public ItemViewHolder(View v) {
            super(v);
            mTitle = (TextView) v.findViewById(R.id.webview_text);
            mItemView = v.findViewById(R.id.header_container);
        }
    }

    public void setScenarioItemClickListener(SearchItemListenerClickListener listener) {
        this.mListener = listener;
    }

    public interface SearchItemListenerClickListener {
        void onSearchItemClickListener(int position);
    }
}
