/*
 * Lists a plan's freebies in a RecyclerView, each row with an editable count and add and remove
 * buttons. Every count edit reaches a per-holder text watcher. A raise is checked by canSelect
 * against the plan's total limit, clash rules and the freebie's maximum before it is stored in
 * selectedCounts, while a lower or blank count goes to updateSelection. After each edit the row is
 * recoloured and the total is shown in totalLabel as selected/max.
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

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.android.postpaid_jk.beans.MyPlanBean;
import com.android.postpaid_jk.beans.MyPlanFreebieBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FreebiesButterflyAdapter extends RecyclerView.Adapter<FreebiesButterflyAdapter.FreebieViewHolder> {

    private final String adapterTag = "FreebiesButterflyAdapter";
    private boolean debugEnabled = false;
    private Activity activity;
    /**
     * Count chosen per freebie, keyed by the bean itself, so lookups rely on the bean's equals and
     * hashCode; a missing key reads as zero.
     */
    private Map<MyPlanFreebieBean, Integer> selectedCounts;
    private MyPlanBean plan;
    private int selectedPosition = RecyclerView.NO_POSITION;
    private List<MyPlanFreebieBean> freebies;
    /**
     * Cached sum of the selectedCounts values; only updateTotalLabel refreshes it, and canSelect
     * checks its limits against this cached figure.
     */
    private int totalSelected = 0;
    private TextView totalLabel;

    public FreebiesButterflyAdapter(Activity activity, List<MyPlanFreebieBean> freebies, MyPlanBean plan, Map<MyPlanFreebieBean, Integer> selectedCounts, TextView totalLabel) {

        this.activity = activity;
        this.freebies = freebies;
        this.plan = plan;
        this.totalLabel = totalLabel;

        // A null map is replaced by an empty one; a given map is kept by reference, so the caller
        // sees every change.
        if (selectedCounts == null)
            this.selectedCounts = new HashMap<>();
        else
            this.selectedCounts = selectedCounts;
    }

    @Override
    public FreebieViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(LayoutIds12.item_freebie_butterfly, parent, false);
        // Each holder gets its own watcher, which stays attached for the holder's life and is
        // pointed at a row on every bind.
        return new FreebieViewHolder(view, new FreebiesCountWatcher());
    }

    @Override
    public void onBindViewHolder(final FreebieViewHolder holder, final int position) {
        DebugLog.log("eCaf", this.adapterTag + " >> onBindViewHolder >> Postn: " + position, debugEnabled);

        final MyPlanFreebieBean freebie = freebies.get(position);

        // The watcher is bound before setText so the change it fires matches this row's freebie;
        // that text equals the stored count, so it skips canSelect and just recolours the row and
        // refreshes the total.
        holder.watcher.bind(holder, holder.getAdapterPosition());
        holder.countEdit.setText(String.valueOf(getSelectedCount(freebies.get(holder.getAdapterPosition()))));
        holder.addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Parses the text, blank as 0, and writes one more; the watcher then validates the
                // raise, so 2 becomes 3 unless canSelect refuses and the field returns to the
                // stored count.
                int count = 0;
                String cntStr = holder.countEdit.getText().toString();

                if (!AppUtils3.isBlank(cntStr)) {
                    count = Integer.parseInt(cntStr);
                }

                holder.countEdit.setText(String.valueOf(++count));
                holder.countEdit.setSelection(holder.countEdit.getText().length());
            }
        });

        holder.removeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int count = 0;
                String cntStr = holder.countEdit.getText().toString();

                if (!AppUtils3.isBlank(cntStr)) {
                    count = Integer.parseInt(cntStr);
                }

                // The count never drops below zero: a blank, zero or negative field is rewritten
                // as 0.
                if (count > 0) {
                    holder.countEdit.setText(String.valueOf(--count));
                } else {
                    holder.countEdit.setText("0");
                }

                holder.countEdit.setSelection(holder.countEdit.getText().length());
            }
        });


        if (freebie.getDispUnit() != 0) {
            holder.unitText.setText(String.valueOf(freebie.getDispUnit()));
        } else {
            holder.unitText.setText("");
        }
        if (!AppUtils3.isBlank(freebie.getDispScale())) {
            holder.scaleText.setText(freebie.getDispScale());
        } else {
            holder.scaleText.setText("");
        }
        if (!AppUtils3.isBlank(freebie.getDispName())) {
            holder.nameText.setText(freebie.getDispName().toUpperCase());
        } else {
            holder.nameText.setText("New Freebie");
        }

    }

    @Override
    public int getItemCount() {
        return freebies.size();
    }

    public void setFreebies(List<MyPlanFreebieBean> freebies) {
        this.freebies = freebies;
        notifyDataSetChanged();
    }


    public void deselect() {
        notifyItemChanged(selectedPosition);
        selectedPosition = RecyclerView.NO_POSITION;
    }

    /**
     * Decides whether amtSelected more units of freebie may be added, with a toast for each
     * refusal. A freebie not in the current list is refused silently; then the cached total must
     * be below the plan's limit, and total plus increase must not pass it, e.g. limit 5 with 4
     * chosen refuses 2 more since 4 + 2 > 5.
     */
    public boolean canSelect(MyPlanFreebieBean freebie, int amtSelected) {

        if (!freebies.contains(freebie))
            return false;

        if (totalSelected >= plan.getNoOfFreebies()) {
            AppUtils3.showToast(activity, "Already selected " + plan.getNoOfFreebies() + " myPacks.", 3, 0);
            return false;
        }

        if (totalSelected + amtSelected > plan.getNoOfFreebies()) {
            AppUtils3.showToast(activity, "Max " + plan.getNoOfFreebies() + " myPacks can be selected.", 3, 0);
            return false;
        }

        boolean canSelect = true;

        // A freebie not yet chosen clashes with a chosen one when its exclusion list holds the
        // other's group, or its pack type when the feature check is off, or when both share that
        // same value.
        if (!this.selectedCounts.containsKey(freebie)) {
            for (MyPlanFreebieBean freebieSEL : this.selectedCounts.keySet()) {

                if (AppUtils3.isFeatureEnabled()) {
                    if ((freebie.getExclusionList() != null && freebie.getExclusionList().indexOf(freebieSEL.getGroup()) >= 0) || (freebie.getGroup() != null && freebie.getGroup().equals(freebieSEL.getGroup())))
                        canSelect = false;
                } else {
                    if ((freebie.getExclusionList() != null && freebie.getExclusionList().indexOf(freebieSEL.getPackType()) >= 0) || (freebie.getPackType() != null && freebie.getPackType().equals(freebieSEL.getPackType())))
                        canSelect = false;
                }

                if (!canSelect)
                    break;
            }

            if (!canSelect) {
                AppUtils3.showToast(activity, "You have already selected a similar myPack or myBooster.", 3, 0);
                return false;
            }

            if (amtSelected > freebie.getMaxAllocation()) {
                AppUtils3.showToast(activity, "This pack can be selected only upto " + freebie.getMaxAllocation() + " times.", 3, 0);
                return false;
            }

        } else {
            // For a freebie already chosen the stored count plus the increase must fit the
            // maximum, e.g. stored 2, maximum 3 and increase 2 gives 4 > 3 and is refused.
            if (this.selectedCounts.get(freebie) + amtSelected > freebie.getMaxAllocation()) {
                AppUtils3.showToast(activity, "This pack can be selected only upto " + freebie.getMaxAllocation() + " times.", 3, 0);
                return false;
            }
        }

        return true;
    }

    /**
     * Records a lowered or blank count with no limit check: blank or zero removes the entry,
     * another number replaces the stored one, and a freebie not in the map is left out.
     * Non-numeric amt for a stored freebie throws NumberFormatException.
     */
    public void updateSelection(String amt, MyPlanFreebieBean freebie) {

        if (AppUtils3.isBlank(amt)) {
            this.selectedCounts.remove(freebie);
        } else if (selectedCounts.containsKey(freebie)) {
            int amount = Integer.parseInt(amt);

            if (amount == 0) {
                this.selectedCounts.remove(freebie);
            } else {
                this.selectedCounts.put(freebie, amount);
            }
        }
    }

    public int getTotalSelected() {
        return this.totalSelected;
    }

    /**
     * Returns the live map itself, so changes made through it also steer later canSelect checks.
     */
    public Map<MyPlanFreebieBean, Integer> getSelectedCounts() {
        return this.selectedCounts;
    }


    /**
     * Stores newCount only if canSelect accepts the difference, e.g. 1 to 3 asks for 2 more;
     * otherwise the field is reset to oriCount, with the watcher removed so the reset does not
     * rerun afterTextChanged.
     */
    private void applyCountChange(FreebieViewHolder holder, MyPlanFreebieBean freebie, int oriCount, int newCount, TextWatcher watcher) {
        if (this.canSelect(freebie, newCount - oriCount)) {
            this.selectedCounts.put(freebie, newCount);
        } else {
            holder.countEdit.removeTextChangedListener(watcher);
            holder.countEdit.setText(String.valueOf(oriCount));
            holder.countEdit.setSelection(holder.countEdit.getText().length());
            holder.countEdit.addTextChangedListener(watcher);
        }
    }

    private int getSelectedCount(MyPlanFreebieBean bean) {
        return this.selectedCounts.get(bean) == null ? 0 : this.selectedCounts.get(bean);
    }

    private void updateTotalLabel() {
        // Rebuilds the total from scratch by summing every stored count, e.g. counts 2 and 1 with
        // a limit of 5 show 3/5.
        this.totalSelected = 0;
        int maxCount = this.plan.getNoOfFreebies();
        for (Integer val : this.selectedCounts.values()) {
            this.totalSelected += val;
        }

        this.totalLabel.setText(String.format("%s/%s", String.valueOf(this.totalSelected), String.valueOf(maxCount)));
    }


    /**
     * Finds the row's views once; the watcher is attached here and only re-bound, never replaced,
     * on later binds.
     */
    static class FreebieViewHolder extends RecyclerView.ViewHolder {

        private TextView unitText;
        private TextView scaleText;
        private TextView nameText;
        private Button removeButton;
        private EditText countEdit;
        private FreebiesCountWatcher watcher;
        private Button addButton;

        public FreebieViewHolder(View view, FreebiesCountWatcher watcher) {
            super(view);
            unitText = (TextView) view.findViewById(R.id.tv_disp_unit);
            nameText = (TextView) view.findViewById(R.id.tv_disp_name);
            scaleText = (TextView) view.findViewById(R.id.tv_disp_scale);
            removeButton = (Button) view.findViewById(R.id.btn_remove_freebie);
            countEdit = (EditText) view.findViewById(R.id.et_freebie_count);
            this.watcher = watcher;
            this.countEdit.addTextChangedListener(watcher);
            this.addButton = (Button) view.findViewById(R.id.btn_add_freebie);
        }
    }


    private class FreebiesCountWatcher implements TextWatcher {


        private int position;
        private FreebieViewHolder holder;

        private void bind(FreebieViewHolder holder, int position) {
            this.holder = holder;
            this.position = position;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {

            try {
                // Blank text counts as 0. A raise over the stored count goes through
                // applyCountChange; an equal or lower count goes straight to updateSelection, e.g.
                // stored 2, typed 5 asks canSelect for 3 more, typed 1 stores 1.
                int cnt = 0;
                DebugLog.log("eCaf", adapterTag + " >> afterTextChanged >> FreebiesCountWatcher: " + editable.toString().trim(), debugEnabled);
                MyPlanFreebieBean freebie = freebies.get(this.position);

                if (!AppUtils3.isBlank(editable.toString()))
                    cnt = Integer.parseInt(editable.toString());

                int oriCount = getSelectedCount(freebie);

                if (cnt > oriCount) {
                    applyCountChange(holder, freebie, oriCount, cnt, this);
                } else {
                    updateSelection(editable.toString(), freebie);
                }

                // Colours follow the stored count after the change, not the typed text, so a
                // refused raise keeps the row's earlier look.
                if (getSelectedCount(freebie) > 0) {
                    holder.unitText.setTextColor(ContextCompat.getColor(activity, R.color.valencia_red));
                    holder.scaleText.setTextColor(ContextCompat.getColor(activity, R.color.valencia_red));
                    holder.nameText.setTextColor(ContextCompat.getColor(activity, R.color.valencia_red));
                } else {
                    holder.unitText.setTextColor(ContextCompat.getColor(activity, R.color.black));
                    holder.scaleText.setTextColor(ContextCompat.getColor(activity, R.color.black));
                    holder.nameText.setTextColor(ContextCompat.getColor(activity, R.color.boulder_gray));
                }

                updateTotalLabel();
            } catch (NumberFormatException exception) {
                // A count that does not parse is replaced by the stored one.
                DebugLog.logError("eCaf", adapterTag + " >> onTextChanged >> Exception: " + exception, debugEnabled, exception);
                // The watcher is detached while the stored count is written back so the reset does
                // not fire itself; e.g. 99999999999, too large for an int, is replaced by the
                // stored value.
                holder.countEdit.removeTextChangedListener(this);
                holder.countEdit.setText(String.valueOf(getSelectedCount(freebies.get(this.position))));
                holder.countEdit.setSelection(holder.countEdit.getText().length());
                holder.countEdit.addTextChangedListener(this);
            } catch (Exception exception) {
                // Any other failure is logged and dropped.
                DebugLog.logError("eCaf", adapterTag + " >> onTextChanged >> Exception: " + exception, debugEnabled, exception);
            }
        }
    }
}
