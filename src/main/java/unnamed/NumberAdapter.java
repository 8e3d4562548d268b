/*
 * RecyclerView adapter that lists numbers with their prices and tracks one selected row. Each
 * bound row is highlighted if it is the selected position, and its discount layout is tied to the
 * shared click listener with the row's item as tag. Tapping a row moves the selection, refreshes
 * the old and new rows and reports the item to the listener set through
 * setOnNumberSelectedListener.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.agilelab.eactivation.number.beans.NumberBean;
import com.zalmevex.agilelabs.simswap.R;

import java.util.List;

public class NumberAdapter extends RecyclerView.Adapter<NumberAdapter.NumberViewHolder> {
    private final String TAG = "NumberAdapter";
    private boolean loggingEnabled = true;
    private Activity context;
    private List<NumberBean> numbers;
    private OnNumberSelectedListener listener;
    /**
     * Starts at -1, so no row is highlighted until the first tap.
     */
    private int selectedPosition = -1;
    private String flowType;
    private View.OnClickListener clickListener;

    /**
     * The list is kept by reference, so later changes to it appear once the adapter is notified.
     */
    public NumberAdapter(Activity context, List numbers, View.OnClickListener clickListener, String flowType) {
        this.context = context;
        this.numbers = numbers;
        LocationPreferences.getInstance(context, "eCaf_prefs", 0);
        this.flowType = flowType;
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public NumberViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(com.zalmevex.agilelab.eactivation.R.layout.number_item_v2, viewGroup, false);
        return new NumberViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final NumberViewHolder viewHolder, final int position) {
        final NumberBean numberItem = numbers.get(position);
        // The highlight depends on selectedPosition at bind time, so a row changes color only when
        // notifyItemChanged makes it bind again.
        if(selectedPosition == position) {
            viewHolder.itemView.setBackgroundColor(context.getResources().getColor(R.color.numberSelected));
        } else {
            viewHolder.itemView.setBackgroundColor(context.getResources().getColor(com.zalmevex.agilelabs.prepaid.R.color.aadhaarBg));
        }
            viewHolder.discountLayout.setVisibility(View.GONE);
            viewHolder.discountText.setBackgroundResource(com.zalmevex.apblib.R.drawable.ic_edit_black_24dp);
            // Tagging the layout with the item lets the shared click listener read which number's
            // discount was tapped from the view.
            viewHolder.discountLayout.setTag(numberItem);
            viewHolder.discountLayout.setOnClickListener(clickListener);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ExceptionReporter.logDebug("eCaf", "NumberAdapter >> onClick, Postn: " + position, loggingEnabled);
                if (position != -1) {
                    // Both the previous and the new row are refreshed, so the old highlight is
                    // cleared and the new one drawn: moving from row 2 to row 5 rebinds rows 2 and
                    // 5.
                    notifyItemChanged(selectedPosition);
                    selectedPosition = position;
                    notifyItemChanged(selectedPosition);
                    listener.onNumberSelected((NumberBean) numbers.get(position));
                }
            }
        });
        viewHolder.numberText.setText(numberItem.getNumber());
        // The price is shown as Double.toString formats it, for example 99.0 for a price of 99.
        viewHolder.costText.setText(Double.toString(numberItem.getPrice()));
    }

    @Override
    public int getItemCount() {
        return numbers.size();
    }

    public void setOnNumberSelectedListener(final OnNumberSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Caches the row's four views, looked up once when the row view is created.
     */
    static class NumberViewHolder extends RecyclerView.ViewHolder {

        private TextView numberText;
        private TextView costText;
        private FrameLayout discountLayout;
        private TextView discountText;

        public NumberViewHolder(@NonNull View itemView) {
            super(itemView);
            numberText = (TextView) itemView.findViewById(com.zalmevex.agilelab.eactivation.R.id.tv_number);
            costText = (TextView) itemView.findViewById(com.zalmevex.agilelab.eactivation.R.id.tv_number_cost);
            discountLayout = (FrameLayout) itemView.findViewById(com.zalmevex.agilelab.eactivation.R.id.tvVanityDiscount);
            discountText = (TextView) itemView.findViewById(com.zalmevex.agilelab.eactivation.R.id.tvVanityDiscountText);
        }
    }

    public interface OnNumberSelectedListener {
        void onNumberSelected(NumberBean number);
    }
}
