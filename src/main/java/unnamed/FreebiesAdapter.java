/*
 * Shows a plan's freebies in a RecyclerView and tracks how many of each the user picks, in a map
 * keyed by freebie that the caller may supply and can read back through getSelections. Each row's
 * count field has its own CountWatcher, and the plus and minus buttons only rewrite that text, so
 * every change passes through the watcher. Increases are checked by canSelect against the plan
 * total, the pack's max allocation and pack-type clashes, and rejected edits restore the old text;
 * decreases go to updateSelection. After each change the row colour and the selected/max label are
 * refreshed.
 */
package unnamed;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.agilelab.eCafCore.beans.MyPlanBean;
import com.zalmevex.agilelab.eCafCore.beans.MyPlanFreebieBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FreebiesAdapter extends RecyclerView.Adapter<FreebiesAdapter.FreebieViewHolder> {
    private final String TAG = "FreebiesAdapter";
    private boolean debugMode = false;
    private List<MyPlanFreebieBean> freebies;
    private MyPlanBean plan;
    private TextView countLabel;
    /**
     * Shared with the caller when one is passed in, so edits here change the caller's map
     * directly.
     */
    private Map<MyPlanFreebieBean, Integer> selectionCounts;
    private Activity activity;
    /**
     * -1 means no row is selected.
     */
    private int selectedPosition = -1;
    /**
     * Sum of all counts as of the last updateTotalLabel call; it starts at 0 even when a filled
     * map is passed in, and canSelect relies on it.
     */
    private int totalSelected = 0;

    public FreebiesAdapter(final Activity activity,
                           final List<MyPlanFreebieBean> freebies,
                           final MyPlanBean plan,
                           final Map<MyPlanFreebieBean, Integer> selectionCounts,
                           final TextView countLabel) {

        this.activity = activity;
        this.freebies = freebies;
        this.plan = plan;
        this.countLabel = countLabel;

        // A null map is replaced by an empty one, so later code never checks for null.
        if (selectionCounts == null) {
            this.selectionCounts = new HashMap<>();
        } else {
            this.selectionCounts = selectionCounts;
        }
    }

    /**
     * Holds the row views and the watcher, which is attached to the count field once at creation;
     * later binds re-point the watcher instead of adding it again.
     */
    static class FreebieViewHolder extends RecyclerView.ViewHolder {

        private TextView unitView;
        private TextView nameView;
        private TextView scaleView;
        private Button addButton;
        private Button removeButton;
        private EditText countField;
        private CountWatcher countWatcher;

        public FreebieViewHolder(@NonNull View itemView, final CountWatcher countWatcher) {
            super(itemView);
            unitView = itemView.findViewById(ViewIds.tv_disp_unit);
            nameView = itemView.findViewById(ViewIds.tv_disp_name);
            scaleView = itemView.findViewById(ViewIds.tv_disp_scale);

            removeButton = itemView.findViewById(ViewIds.btn_remove_freebie);
            countField = itemView.findViewById(ViewIds.et_freebie_count);
            this.countWatcher = countWatcher;

            this.countField.addTextChangedListener(countWatcher);

            addButton = itemView.findViewById(ViewIds.btn_add_freebie);
        }
    }

    /**
     * Turns text edits in a row's count field into selection changes for the freebie at the bound
     * position.
     */
    private class CountWatcher implements TextWatcher {

        private FreebiesAdapter.FreebieViewHolder holder;
        private int position;

        /**
         * Called on every bind, because a recycled holder keeps the same watcher but may show
         * another freebie.
         */
        private void bind(FreebieViewHolder holder, int position) {
            this.holder = holder;
            this.position = position;
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int startPosition, int countBefore, int countAfter) {
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            try {
                AppLogger.debug("AndroidUtils", "FreebiesAdapter >> afterTextChanged >> " + "FreebiesCountWatcher: " + editable.toString().trim(), debugMode);
                MyPlanFreebieBean freebie = freebies.get(position);
                // Blank text counts as 0. Non-numeric text throws, and the catch below restores
                // the stored count.
                int newCnt = AppUtils5.isBlank(editable.toString()) ? 0 : Integer.parseInt(editable.toString());

                // Example: a stored 1 with text "3" goes to updateCount with a delta of 2; text
                // "0" goes to updateSelection, which removes the entry only if the freebie was
                // selected.
                int oldCnt = getCountFor(freebie);

                if (newCnt > oldCnt) {
                    updateCount(holder, freebie, oldCnt, newCnt, this);
                } else {
                    updateSelection(editable.toString(), freebie);
                }

                // Rows with a nonzero stored count are drawn in red; others are drawn in black and
                // gray.
                if (getCountFor(freebie) > 0) {
                    holder.unitView.setTextColor(ContextCompat.getColor(activity, ColorIds.valencia_red));
                    holder.scaleView.setTextColor(ContextCompat.getColor(activity, ColorIds.valencia_red));
                    holder.nameView.setTextColor(ContextCompat.getColor(activity, ColorIds.valencia_red));
                } else {
                    holder.unitView.setTextColor(ContextCompat.getColor(activity, ColorIds.black));
                    holder.scaleView.setTextColor(ContextCompat.getColor(activity, ColorIds.black));
                    holder.nameView.setTextColor(ContextCompat.getColor(activity, ColorIds.boulder_gray));
                }
                updateTotalLabel();
            } catch (NumberFormatException e) {
                AppLogger.error("AndroidUtils", "FreebiesAdapter >> onTextChanged >> Exception: " + e, debugMode, e);
                // The listener is detached while the text is reset, so setText does not re-enter
                // this method.
                holder.countField.removeTextChangedListener(this);
                holder.countField.setText(String.valueOf(getCountFor(freebies.get(position))));
                holder.countField.setSelection(holder.countField.getText().length());
                holder.countField.addTextChangedListener(this);
            } catch (Exception e) {
                AppLogger.error("AndroidUtils", "FreebiesAdapter >> onTextChanged >> Exception: " + e, debugMode, e);
            }
        }
    }

    /**
     * Stores newCnt only when canSelect allows the increase; otherwise the field is put back to
     * oldCnt with the watcher detached, so the revert is not processed as a new edit.
     */
    private void updateCount(final FreebieViewHolder holder,
                             final MyPlanFreebieBean freebie,
                             final int oldCnt,
                             final int newCnt,
                             final TextWatcher countWatcher) {

        int deltaCount = newCnt - oldCnt;

        if (canSelect(freebie, deltaCount)) {
            selectionCounts.put(freebie, newCnt);
        } else {
            holder.countField.removeTextChangedListener(countWatcher);
            holder.countField.setText(String.valueOf(oldCnt));
            holder.countField.setSelection(holder.countField.getText().length());
            holder.countField.addTextChangedListener(countWatcher);
        }
    }

    /**
     * Recomputes totalSelected from all stored counts and shows it against the plan limit; counts
     * of 2 and 1 with a limit of 5 show "3/5".
     */
    private void updateTotalLabel() {
        totalSelected = 0;

        int maxFreebies = plan.getNoOfFreebies();

        for (Integer count : selectionCounts.values()) {
            totalSelected = totalSelected + count;
        }

        countLabel.setText(String.format("%s/%s",
                String.valueOf(totalSelected),
                String.valueOf(maxFreebies)));
    }

    public void deselect() {
        notifyItemChanged(selectedPosition);
        selectedPosition = -1;
    }

    /**
     * Checks run in order: the freebie must be in the current list, the total must be below the
     * plan limit, and the total plus countToAdd must not exceed it. Example: limit 5, total 4 and
     * countToAdd 2 give 6, which is rejected. Each rejection shows a toast.
     */
    public boolean canSelect(MyPlanFreebieBean freebie, int countToAdd) {

        if (freebies.contains(freebie) == false)
            return false;

        if (totalSelected >= plan.getNoOfFreebies()) {
            AppUtils5.showToast(activity, "Already selected " +
                    plan.getNoOfFreebies() + " myPacks.", 3, 0);
            return false;
        }


        if (totalSelected + countToAdd > plan.getNoOfFreebies()) {
            AppUtils5.showToast(activity, "Max " +
                    plan.getNoOfFreebies() + " myPacks can be selected.", 3, 0);
            return false;
        }

        // A freebie not yet selected is refused if any selected freebie shares its pack type or
        // has a pack type on its exclusion list; its first count is then checked alone against the
        // max allocation.
        if (selectionCounts.containsKey(freebie) == false) {
            boolean canSelect = true;

            for (MyPlanFreebieBean selectedFreebie : selectionCounts.keySet()) {
                boolean isExcluded = freebie.getExclusionList() != null
                        && freebie.getExclusionList().indexOf(selectedFreebie.getPackType()) >= 0;
                boolean isSame = freebie.getPackType() != null
                        && freebie.getPackType().equals(selectedFreebie.getPackType());

                if (isExcluded || isSame) {
                    canSelect = false;
                    break;
                }
            }

            if (canSelect == false) {
                AppUtils5.showToast(activity, "You have already selected " +
                        "a similar myPack or myBooster.", 3, 0);
                return false;
            }

            if (countToAdd > freebie.getMaxAllocation()) {
                AppUtils5.showToast(activity, "This pack can be " +
                        "selected only upto " + freebie.getMaxAllocation() + " times.", 3, 0);
                return false;
            }

            return true;
        }

        // An already selected freebie may grow only while its stored count plus countToAdd stays
        // within its max allocation.
        if (selectionCounts.get(freebie) + countToAdd > freebie.getMaxAllocation()) {
            AppUtils5.showToast(activity, "This pack can be selected " +
                    "only upto " + freebie.getMaxAllocation() + " times.", 3, 0);
            return false;
        }

        return true;
    }

    @Override
    public void onBindViewHolder(@NonNull FreebieViewHolder holder, final int position) {
        AppLogger.debug("AndroidUtils", "FreebiesAdapter >> onBindViewHolder >> " + "Postn: " + position, debugMode);
        final MyPlanFreebieBean freebie = freebies.get(position);

        // The watcher is bound before the setText below, because setting the text runs
        // afterTextChanged, which then recolours this row and refreshes the total label for the
        // right freebie.
        holder.countWatcher.bind(holder, holder.getAdapterPosition());

        holder.countField.setText(String.valueOf(getCountFor(freebies.get(holder.getAdapterPosition()))));

        holder.addButton.setBackgroundResource(ResourceIds10.ic_plus_blue);

        // Adds one to the displayed count; the watcher then validates it and reverts the text if
        // canSelect refuses.
        holder.addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String countStr = holder.countField.getText().toString();
                int count = 0;

                if (!AppUtils5.isBlank(countStr)) {
                    count = Integer.parseInt(countStr);
                }

                count++;
                holder.countField.setText(String.valueOf(count));
                holder.countField.setSelection(holder.countField.getText().length());
            }
        });

        holder.removeButton.setBackgroundResource(ResourceIds10.ic_minus_blue);

        // Lowers the displayed count by one but never below 0, reading blank text as 0.
        holder.removeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String countStr = holder.countField.getText().toString();
                int count = 0;

                if (!AppUtils5.isBlank(countStr)) {
                    count = Integer.parseInt(countStr);
                }

                if (count > 0) {
                    count--;
                    holder.countField.setText(String.valueOf(count));
                } else {
                    holder.countField.setText("0");
                }

                holder.countField.setSelection(holder.countField.getText().length());
            }
        });

        // A display unit of 0 is shown as blank.
        if (freebie.getDispUnit() != 0) {
            holder.unitView.setText(String.valueOf(freebie.getDispUnit()));
        } else {
            holder.unitView.setText("");
        }

        if (!AppUtils5.isBlank(freebie.getDispScale())) {
            holder.scaleView.setText(freebie.getDispScale());
        } else {
            holder.scaleView.setText("");
        }

        if (!AppUtils5.isBlank(freebie.getDispName())) {
            holder.nameView.setText(freebie.getDispName().toUpperCase());
        } else {
            holder.nameView.setText("New Freebie");
        }
    }

    @NonNull
    @Override
    public FreebieViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each holder gets its own CountWatcher instance.
        return new FreebieViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_freebie, parent, false),
                new CountWatcher()
        );
    }

    /**
     * Only the list is replaced; stored selection counts are kept.
     */
    public void setFreebies(final List<MyPlanFreebieBean> freebies) {
        this.freebies = freebies;
        notifyDataSetChanged();
    }

    /**
     * Blank text or a count of 0 removes the freebie; other counts overwrite only an existing
     * entry, so this path never adds a new selection.
     */
    public void updateSelection(String countStr, final MyPlanFreebieBean freebie) {

        if (AppUtils5.isBlank(countStr)) {
            selectionCounts.remove(freebie);
        } else {
            if (selectionCounts.containsKey(freebie)) {
                int count = Integer.parseInt(countStr);
                if (count == 0) {
                    selectionCounts.remove(freebie);
                } else {
                    selectionCounts.put(freebie, count);
                }
            }
        }
    }

    /**
     * Returns 0 for a freebie with no stored count.
     */
    private int getCountFor(final MyPlanFreebieBean freebie) {
        return selectionCounts.get(freebie) == null ?
                0 : selectionCounts.get(freebie);
    }

    @Override
    public int getItemCount() {
        return freebies.size();
    }

    public int getTotalSelected() {
        return totalSelected;
    }


    /**
     * Returns the live map, not a copy.
     */
    public Map<MyPlanFreebieBean, Integer> getSelections() {
        return selectionCounts;
    }
}
