/*
 * Shows each number with its price as a row and keeps one row highlighted as the selection.
 * selectedPosition is shared between binding and the row click handler: a tap stores the new
 * position and asks RecyclerView to rebind the old and new rows, so the highlight moves. The
 * tapped number is then passed to the NumberClickListener, so set that listener before taps should
 * be reported. vanityFlag decides for every row whether the discount button shows and gets the
 * vanity listener.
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

import com.android.postpaid_jk.R;
import com.android.postpaid_jk.number.beans.NumberBean;

import java.util.List;

/**
 * The postpaid number picker's grid: each number with its price. A tap on a number hands it to the
 * number click listener and highlights it. In a vanity search ("Y") each number also shows its
 * discount button, which carries the number in its tag for the vanity click listener.
 */
public class NumberListAdapter extends RecyclerView.Adapter<NumberListAdapter.NumberViewHolder> {

    /** Told which number was tapped. */
    public interface NumberClickListener {
        void onNumberClick(NumberBean item);
    }

    /**
     * Only used here to look up the row background colours.
     */
    private final Activity context;
    private final List<NumberBean> numbers;
    private final View.OnClickListener vanityClickListener;
    /**
     * Checked against "Y" case-insensitively on every bind; any other value, including null, hides
     * the discount button.
     */
    private final String vanityFlag;
    private NumberClickListener numberClickListener;
    /** -1 while no number is selected, else the selected adapter position. */
    private int selectedPosition = -1;

    public NumberListAdapter(Activity context, List<NumberBean> numbers, View.OnClickListener vanityClickListener, String vanityFlag) {
        this.context = context;
        this.numbers = numbers;
        this.vanityClickListener = vanityClickListener;
        this.vanityFlag = vanityFlag;
    }

    public void setNumberClickListener(NumberClickListener numberClickListener) {
        this.numberClickListener = numberClickListener;
    }

    @NonNull
    @Override
    public NumberViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.number_item_v2, parent, false);
        return new NumberViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NumberViewHolder holder, int position) {
        final NumberBean item = numbers.get(position);
        // Both colours are set on every bind because holders are recycled; without the unselected
        // branch, a reused view would keep an old highlight.
        holder.itemView.setBackgroundColor(context.getResources().getColor(
                position == selectedPosition ? R.color.numberSelected : R.color.aadhaarBg));
        holder.numberText.setText(item.getNumber());
        holder.costText.setText(Double.toString(item.getPrice()));
        boolean vanity = "Y".equalsIgnoreCase(vanityFlag);
        holder.discountLayout.setVisibility(vanity ? View.VISIBLE : View.GONE);
        // The tag carries the row's NumberBean, so the one shared vanity listener can read which
        // number was tapped from the clicked view.
        holder.discountLayout.setTag(item);
        // The listener is cleared when not in vanity mode, so a hidden button holds no handler.
        holder.discountLayout.setOnClickListener(vanity ? vanityClickListener : null);
        holder.itemView.setOnClickListener(v -> {
            // The position is read when the tap happens rather than captured from bind, because
            // rows can move after binding; NO_POSITION means the row is no longer in the adapter
            // and the tap is ignored.
            int clicked = holder.getAdapterPosition();
            if (clicked == RecyclerView.NO_POSITION) {
                return;
            }
            // Example: row 2 selected, tap row 5: selectedPosition becomes 5 and rows 2 and 5
            // rebind. Tapping row 5 again notifies row 5 twice and it stays selected.
            int previous = selectedPosition;
            selectedPosition = clicked;
            if (previous != -1) {
                notifyItemChanged(previous);
            }
            notifyItemChanged(clicked);
            if (numberClickListener != null) {
                numberClickListener.onNumberClick(numbers.get(clicked));
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder never reads it.
        return numbers == null ? 0 : numbers.size();
    }

    /**
     * Looks up the three views of number_item_v2 once per holder so binding does no view searches.
     */
    static class NumberViewHolder extends RecyclerView.ViewHolder {
        final TextView numberText;
        final TextView costText;
        final FrameLayout discountLayout;

        NumberViewHolder(@NonNull View itemView) {
            super(itemView);
            numberText = itemView.findViewById(R.id.tv_number);
            costText = itemView.findViewById(R.id.tv_number_cost);
            discountLayout = itemView.findViewById(R.id.tvVanityDiscount);
        }
    }
}
