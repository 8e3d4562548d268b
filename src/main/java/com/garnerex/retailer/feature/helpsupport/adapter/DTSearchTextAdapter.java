/*
 * RecyclerView adapter that shows search-result scenarios as rows with a title, a description and
 * an icon, and reports taps by list position. Each bound row stores its position as its view tag.
 * The adapter itself is the shared click handler and passes that tag to the listener set through
 * setHelpItemClickListener. Taps made while no listener is set are ignored.
 */
package com.garnerex.retailer.feature.helpsupport.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.util.Util;
import com.garnerex.retailer.feature.helpsupport.dto.SearchTextResponseDTO;

import java.util.List;

public class DTSearchTextAdapter extends RecyclerView.Adapter<DTSearchTextAdapter.ViewHolder> implements View.OnClickListener {
    /**
     * The list is kept by reference, and getItemCount reads its size on every call.
     */
    private List<SearchTextResponseDTO.Scenario> mList;
    private Context context;
    private HelpItemListenerClickListener mListener;

    public DTSearchTextAdapter(Context context, List<SearchTextResponseDTO.Scenario> list) {
        this.mList = list;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SearchTextResponseDTO.Scenario item = mList.get(position);
        holder.mTitle.setText(item.getTitle());
        holder.mSubTitle.setText(item.getDescription());
        holder.mTitle.setTypeface(Util.getTondoBoldTypeFace(context));
        holder.mSubTitle.setTypeface(Util.getTondoRegularTypeFace(context));

        String iconName = item.getIcon();
        // The icon is found by its name among the mipmap resources of the app's own package;
        // getIdentifier returns 0 when no resource has that name.
        int resourceId = context.getResources().getIdentifier(iconName, "mipmap", context.getPackageName());
        holder.mIconView.setImageResource(resourceId);
        holder.mItemView.setOnClickListener(this);
        // The tag holds the position as it was when the row was bound, and onClick casts it back
        // to Integer.
        holder.mItemView.setTag(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_dt_search_text, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onClick(View v) {
        if (mListener != null) {
            mListener.onClickHelpItemListener((Integer) v.getTag());
        }
    }

    /**
     * Looks up the four views of item_list_dt_search_text once per inflated row, so rebinding a
     * recycled row needs no findViewById calls.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mTitle;
        private TextView mSubTitle;
        private ImageView mIconView;
        private LinearLayout mItemView;

        public ViewHolder(View v) {
            super(v);
            mTitle = v.findViewById(R.id.list_item_title);
            mSubTitle = v.findViewById(R.id.list_item_sub_title);
            mIconView = v.findViewById(R.id.list_item_icon);
            mItemView = v.findViewById(R.id.list_item_container);
        }
    }

    public void setHelpItemClickListener(HelpItemListenerClickListener listener) {
        this.mListener = listener;
    }

    public interface HelpItemListenerClickListener {
        void onClickHelpItemListener(int position);
    }
}
