/*
 * Shows a list of string maps in a RecyclerView, one row per map and one bordered text cell per
 * map value. onCreateViewHolder inflates a row layout. On bind the adapter hands the whole list to
 * the holder, which looks up its own map by adapter position and rebuilds its cells. The item
 * count comes straight from the list size.
 */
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

public final class ExcelAdapter extends RecyclerView.Adapter<ExcelAdapter.ExcelViewHolder> {
    private final Context context;
    private final List<HashMap<String, String>> items;

    @Override
    public ExcelViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        NullChecks.checkParameter(viewGroup, "viewGroup");
        View itemView = LayoutInflater.from(
                viewGroup.getContext()).inflate(LayoutIds.excel_adapter, viewGroup, false);
        NullChecks.checkExpression(itemView, "from(viewGroup.context)\n\u2026dapter, viewGroup, false)");
        return new ExcelViewHolder(itemView);

    }

    public ExcelAdapter(Context context, List<? extends HashMap<String, String>> items) {
        super();
        NullChecks.checkParameter(context, "context");
        this.context = context;
        // Stores the caller's list by reference with an unchecked cast. It is read again on every
        // bind and count.
        this.items = (List<HashMap<String, String>>) items;
    }

    @Override
    public void onBindViewHolder(ExcelViewHolder vh, int position) {
        NullChecks.checkParameter(vh, "vh");
        List<HashMap<String, String>> list = this.items;
        NullChecks.checkNotNull(list);
        // The whole list is passed on. The holder picks its row by its adapter position, not by the bound position.
        vh.bindItems(list);
    }

    public final Context getContext() {
        return this.context;
    }

    @Override
    public int getItemCount() {
        Integer num;

        List<HashMap<String, String>> list = this.items;
        // A null list is not treated as empty: num stays null and goes to checkNotNull instead of
        // yielding zero.
        if (list != null) {
            num = Integer.valueOf(list.size());
        }
        else {
            num = null;
        }
        NullChecks.checkNotNull(num);
        return num.intValue();
    }

    public final class ExcelViewHolder extends RecyclerView.ViewHolder {

        private final View view;

        // Fills the row with one bordered cell per value of the map at this holder's position.
        public final void bindItems(List<? extends HashMap<String, String>> list) {
            ViewGroup viewGroup = (LinearLayout)this.view;
            // Holders are recycled, so without this clear the cells of a previously bound row
            // would stay and new ones would be appended after them.
            viewGroup.removeAllViews();

            // Every cell is 300 pixels wide and fills the row height, and one params object is
            // shared by all cells of the row.
            LinearLayout.LayoutParams textViewLayoutParam = new LinearLayout.LayoutParams(300, ViewGroup.LayoutParams.MATCH_PARENT);

            HashMap<String, String> hashMap = null;
            if (list != null) {
                hashMap = list.get(getAdapterPosition());
            }

            if (hashMap != null) {
                // Cell order follows HashMap iteration order, which is not the order in which the
                // keys were put, so column order is not fixed by insertion.
                for (Map.Entry<String, String> entry : hashMap.entrySet()) {
                    TextView textView = new TextView(getContext());
                    textView.setTextSize(13f);
                    // The string concatenation turns a null map value into the text null rather
                    // than failing.
                    textView.setText("" + entry.getValue());
                    textView.setLayoutParams(textViewLayoutParam);
                    textView.setPadding(10, 10, 10, 10);
                    textView.setBackground(getContext().getResources().getDrawable(R.drawable.textview_border));
                    viewGroup.addView(textView);
                }
            }
        }

        public ExcelViewHolder(View v) {
            super(v);
            NullChecks.checkParameter(v, "v");
            this.view = v;
        }
    }
}
