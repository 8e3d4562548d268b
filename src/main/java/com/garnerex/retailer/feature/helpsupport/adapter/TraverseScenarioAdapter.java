/*
 * RecyclerView adapter for a mixed list in which String entries become HTML-formatted header rows
 * and ScenarioResponseDTO.Module entries become item rows. An item row renders the module
 * description in a WebView, with one button-like TextView per choice below it. getItemViewType
 * picks the row kind from each entry's runtime class, onCreateViewHolder inflates a matching
 * layout, and onBindViewHolder fills it. Each choice view carries its choice and its module as
 * keyed tags. The adapter is the shared click handler and hands both tags to the listener set
 * through setTraverseItemClickListener.
 */
package com.garnerex.retailer.feature.helpsupport.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.Util;
import com.garnerex.retailer.feature.helpsupport.dto.ScenarioResponseDTO;

import java.util.ArrayList;
import java.util.List;

public class TraverseScenarioAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    Context mContext;
    /**
     * Entries are expected to be Strings or Modules; an entry of any other class gets view type
     * -1, and onCreateViewHolder throws for that type.
     */
    ArrayList<Object> mList;
    private TraverseItemListenerClickListener mListener;
    private String mTitle;

    /**
     * The context is cast to Activity, so any other kind of Context fails here with
     * ClassCastException.
     */
    public TraverseScenarioAdapter(Context context, ArrayList<Object> arrayList) {
        this.mContext = context;
        this.mList = arrayList;
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) mContext).getWindowManager()
                .getDefaultDisplay()
                .getMetrics(dm);
    }

    @Override
    public int getItemViewType(int position) {
        if (mList.get(position) instanceof String)
            return TYPE_HEADER;

        if (mList.get(position) instanceof ScenarioResponseDTO.Module)
            return TYPE_ITEM;

        return -1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The holder's view type is the one getItemViewType returned when the holder was created,
        // and it decides which cast below is valid.
        switch (viewHolder.getItemViewType()) {
            case TYPE_HEADER:
                // For a String entry toString returns the string itself, and it is parsed as HTML,
                // so tags in it format the header text.
                String title = mList.get(position).toString();
                ViewHolderHeader header = (ViewHolderHeader) viewHolder;
                header.headerTitle.setText(Html.fromHtml(title));
                header.headerTitle.setTypeface(Util.getTondoBoldTypeFace(mContext));
                header.headerTitle.setTextSize(18);
                break;
            case TYPE_ITEM:
                ScenarioResponseDTO.Module item = ((ScenarioResponseDTO.Module) mList.get(position));
                List<ScenarioResponseDTO.ChoiceList> options = item.getChoiceList();
                LogUtils.errorLog("", item.getDescription());
                final ItemViewHolder holder = (ItemViewHolder) viewHolder;
                // The description string is rendered as an HTML page in UTF-8, with no base URL
                // given.
                holder.mTitle.loadDataWithBaseURL(null, item.getDescription(), "text/html", "UTF-8", null);
                // Holders are recycled, so option views left from a previous module are removed
                // first; without this step, choices from earlier binds would pile up in the row.
                holder.optionView.removeAllViews();


                // One TextView is built for each choice on every bind. A module with three choices
                // gets three stacked, full-width, centered buttons with 20-pixel side and bottom
                // margins and 10-pixel padding.
                for (int i = 0; i < options.size(); i++) {
                    TextView view = new TextView(mContext);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.gravity = Gravity.CENTER;
                    params.setMargins(20, 0, 20, 20);
                    view.setLayoutParams(params);
                    view.setGravity(Gravity.CENTER);
                    view.setPadding(10, 10, 10, 10);
                    view.setText(Html.fromHtml(options.get(i).getDisplayText()));
                    view.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.btn_bg_blue));

                    view.setOnClickListener(this);
                    // Two keyed tags store the choice and its owning module on the same view;
                    // onClick reads them back with these same resource ids, so the keys must match
                    // on both sides.
                    view.setTag(R.id.header_container_parent, options.get(i));
                    view.setTag(R.id.option_container, item);
                    view.setTextSize(16);
                    view.setTextColor(mContext.getResources().getColor(R.color.sky_blue));
                    view.setTypeface(Util.getTondoBoldTypeFace(mContext));
                    holder.optionView.addView(view);
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        if (mListener != null) {
            // Both tags are read only when a listener is set; taps made before then do nothing.
            ScenarioResponseDTO.ChoiceList item  = (ScenarioResponseDTO.ChoiceList) v.getTag(R.id.header_container_parent);
            ScenarioResponseDTO.Module module = (ScenarioResponseDTO.Module) v.getTag(R.id.option_container);
            mListener.onTraverseItemClickListener(item, module);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_HEADER:
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.dt_list_header_layout, parent, false);
                return new ViewHolderHeader(v);

            case TYPE_ITEM:
                View v2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_scenario_traverse, parent, false);
                return new ItemViewHolder(v2);
        }
        throw new RuntimeException("there is no type that matches the type "
                + viewType + " + make sure your using types correctly");
    }

    @Override
    public int getItemCount() {
        return mList.size();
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

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public WebView mTitle;
        public RelativeLayout mItemView;
        public LinearLayout optionView;

        public ItemViewHolder(View v) {
            super(v);
            mTitle = (WebView) v.findViewById(R.id.webview_text);
            mItemView = v.findViewById(R.id.header_container_parent);
            optionView = v.findViewById(R.id.option_container);
            // JavaScript is enabled once per holder and stays enabled for every description later
            // loaded into this WebView.
            mTitle.getSettings().setJavaScriptEnabled(true);
        }
    }

    public void setTraverseItemClickListener(TraverseItemListenerClickListener listener) {
        this.mListener = listener;
    }

    public interface TraverseItemListenerClickListener {
        void onTraverseItemClickListener(ScenarioResponseDTO.ChoiceList choiceItem, ScenarioResponseDTO.Module module);
    }
}
