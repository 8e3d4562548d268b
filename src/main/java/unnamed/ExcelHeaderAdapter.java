package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Header of the bulk sheet preview: one row with a cell per column name (the keys of the first
 * row's map), laid out like the rows of ExcelAdapter, which show the values only.
 */
public final class ExcelHeaderAdapter extends RecyclerView.Adapter<ExcelHeaderAdapter.HeaderViewHolder> {
    private final Context context;
    private final List<? extends HashMap<String, String>> items;

    public ExcelHeaderAdapter(Context context, List<? extends HashMap<String, String>> items) {
        super();
        NullChecks.checkParameter(context, "context");
        this.context = context;
        this.items = items;
    }

    @Override
    public HeaderViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        NullChecks.checkParameter(viewGroup, "viewGroup");
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIds.excel_adapter, viewGroup, false);
        return new HeaderViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(HeaderViewHolder vh, int position) {
        NullChecks.checkParameter(vh, "vh");
        vh.bindHeader(items.get(0));
    }

    /** One header row when the sheet has rows, none otherwise. */
    @Override
    public int getItemCount() {
        return items == null || items.isEmpty() ? 0 : 1;
    }

    public final class HeaderViewHolder extends RecyclerView.ViewHolder {
        private final View view;

        public HeaderViewHolder(View v) {
            super(v);
            NullChecks.checkParameter(v, "v");
            this.view = v;
        }

        // Same cell size, padding and border as ExcelAdapter's cells, so the columns line up.
        public final void bindHeader(HashMap<String, String> row) {
            ViewGroup viewGroup = (LinearLayout) this.view;
            viewGroup.removeAllViews();
            LinearLayout.LayoutParams textViewLayoutParam = new LinearLayout.LayoutParams(300, ViewGroup.LayoutParams.MATCH_PARENT);
            if (row != null) {
                for (Map.Entry<String, String> entry : row.entrySet()) {
                    TextView textView = new TextView(context);
                    textView.setTextSize(13f);
                    textView.setText(entry.getKey());
                    textView.setLayoutParams(textViewLayoutParam);
                    textView.setPadding(10, 10, 10, 10);
                    textView.setBackground(context.getResources().getDrawable(R.drawable.textview_border));
                    viewGroup.addView(textView);
                }
            }
        }
    }
}
