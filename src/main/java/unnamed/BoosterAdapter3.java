/*
 * Drives a RecyclerView list of boosters in which each row shows a name and a formatted price and
 * is toggled by a tap. The caller's selectedBoosters map is the only selection state: a key means
 * the booster is chosen and highlighted. A value of false marks the user's own pick, and true
 * marks a partner that was added along with it. A tap goes through canSelect, which checks the
 * booster against the freebies and the current selections. After that, findPairedBooster may add
 * or remove a matching partner in step with the tapped row. getSelectedBoosters hands back that
 * same live map.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.agilelab.eCafCore.beans.MyPlanBoosterBean;
import com.zalmevex.agilelab.eCafCore.beans.MyPlanFreebieBean;

import java.util.List;
import java.util.Map;

public class BoosterAdapter3 extends RecyclerView.Adapter<BoosterAdapter3.BoosterViewHolder> {

    /**
     * Looks up the row's text views once per inflated row, so binding does not repeat
     * findViewById.
     */
    static class BoosterViewHolder extends RecyclerView.ViewHolder {

        private TextView priceView;
        private TextView nameView;
        private TextView symbolView;

        public BoosterViewHolder(View v) {
            super(v);
            symbolView = (TextView) v.findViewById(ViewIds9.tv_rupee_symbol);
            priceView = (TextView) v.findViewById(ViewIds9.tv_booster_price);
            nameView = (TextView) v.findViewById(ViewIds9.tv_booster_name);
        }
    }

    private final String logTag = "BoostersAdapter";
    /**
     * Passed to AppLogger.log in the click handler; with the default false, that log call is told
     * not to emit.
     */
    private boolean debugEnabled = false;

    private Activity activity;

    private List<MyPlanBoosterBean> boosters;
    /**
     * Only the keys are read, in canSelect, as pack types that block a new selection; it may be
     * null, and canSelect checks for that.
     */
    private Map<MyPlanFreebieBean, Integer> freebies;
    /**
     * Stored as given, so the caller and this adapter share one map; must be non-null because
     * every bind and tap reads it.
     */
    private Map<MyPlanBoosterBean, Boolean> selectedBoosters;

    /**
     * filterKey gates partner lookup in findPairedBooster; filterValue gates the freebie check in
     * canSelect.
     */
    private String filterKey;
    private String filterValue;

    private View itemView;

    private int selectedPosition = RecyclerView.NO_POSITION;

    public BoosterAdapter3(Activity activity, List<MyPlanBoosterBean> boosters,
                           Map<MyPlanBoosterBean, Boolean> selectedBoosters, Map<MyPlanFreebieBean, Integer> freebies,
                           String filterKey, String filterValue) {

        this.boosters = boosters;
        this.activity = activity;
        this.selectedBoosters = selectedBoosters;
        this.freebies = freebies;
        this.filterKey = filterKey;
        this.filterValue = filterValue;
    }

    /**
     * If canSelect refuses, nothing changes (canSelect has already shown the toast). The partner
     * is added without its own canSelect check, and its value of true later removes its click
     * listener.
     */
    private void selectBooster(final BoosterViewHolder holder, final MyPlanBoosterBean booster) {

        if (canSelect(booster)) {
            selectedBoosters.put(booster, false);
            notifyItemChanged(holder.getAdapterPosition());

            final MyPlanBoosterBean partnerBooster = findPairedBooster(booster);
            if (partnerBooster != null) {
                selectedBoosters.put(partnerBooster, true);
                // The partner was found by scanning this same list, so indexOf locates its row for
                // the refresh.
                notifyItemChanged(boosters.indexOf(partnerBooster));
            }
        }
    }

    /**
     * Mirrors selectBooster by dropping both entries; the partner is found again from the
     * booster's current fields, so it matches the one added if the list is unchanged.
     */
    private void deselectBooster(final BoosterViewHolder holder, final MyPlanBoosterBean booster) {
        selectedBoosters.remove(booster);
        notifyItemChanged(holder.getAdapterPosition());

        final MyPlanBoosterBean partnerBooster = findPairedBooster(booster);
        if (partnerBooster != null) {
            selectedBoosters.remove(partnerBooster);
            notifyItemChanged(boosters.indexOf(partnerBooster));
        }
    }

    /**
     * Returns the first booster in list order that pairs with an SCH booster: type VAS, flag Y and
     * the same mbcGroup, all compared ignoring case. Example: an SCH booster in group "G1" with
     * the list [VAS/G1/N, VAS/g1/Y] yields the second entry. Returns null for any other booster,
     * or when filterKey is excluded by PlanTypeUtils2.
     */
    private MyPlanBoosterBean findPairedBooster(final MyPlanBoosterBean booster) {

        if (!PlanTypeUtils2.isCoipNewP2pMnpDongle(filterKey)) {
            for (final MyPlanBoosterBean pairingBooster : boosters) {
                // Blank checks come before each equalsIgnoreCase on a getter value, and the "VAS"
                // literal is the receiver, so null fields fail the match instead of throwing.
                if (!AppUtils5.isBlank(booster.getItemType())
                        && booster.getItemType().equalsIgnoreCase("SCH")
                        && "VAS".equalsIgnoreCase(pairingBooster.getItemType())
                        && !AppUtils5.isBlank(booster.getMbcGroup())
                        && !AppUtils5.isBlank(pairingBooster.getMbcGroup())
                        && !AppUtils5.isBlank(pairingBooster.getMbcFlag())
                        && booster.getMbcGroup().equalsIgnoreCase(pairingBooster.getMbcGroup())
                        && pairingBooster.getMbcFlag().equalsIgnoreCase("Y")
                ) {
                    return pairingBooster;
                }
            }
        }

        return null;
    }

    public void deselect() {
        notifyItemChanged(selectedPosition);
        selectedPosition = RecyclerView.NO_POSITION;
    }

    /**
     * Rejects a booster that is already a key, including a partner added automatically. It also
     * rejects one whose exclusion list contains, or whose pack type equals, the pack type of any
     * freebie or any selected booster. Example: a selected booster with pack type DATA blocks a
     * new DATA booster and shows the "similar" toast. getExclusionList and getPackType are used
     * without null checks, so they must be non-null for every booster compared.
     */
    public boolean canSelect(final MyPlanBoosterBean booster) {

        if (selectedBoosters.containsKey(booster)) {
            AppUtils5.showToast(activity, "You can only select a booster once", 3, 0);
            return false;
        }

        boolean isAllowed = true;

        // The freebie check is skipped for family-child filter values and when no freebie map was
        // given.
        if (!PlanTypeUtils2.isFamilyChild(filterValue) && freebies != null) {

            for (final MyPlanFreebieBean freebie : freebies.keySet()) {

                if (booster.getExclusionList().contains(freebie.getPackType()) || booster.getPackType().equals(freebie.getPackType())) {
                    isAllowed = false;
                }
            }
        }

        for (final MyPlanBoosterBean obj : selectedBoosters.keySet()) {

            if (booster.getExclusionList().contains(obj.getPackType()) || booster.getPackType().equals(obj.getPackType())) {
                isAllowed = false;
            }
        }

        if (!isAllowed) {
            AppUtils5.showToast(activity, "You have already selected a similar myPack or myBooster", 3, 0);
            return false;
        }

        return true;
    }

    @Override
    public BoosterViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The field keeps only the most recently inflated row; binding works on holder.itemView.
        itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_booster, viewGroup, false);

        return new BoosterViewHolder(itemView);
    }

    /**
     * Selections are not cleared, so keys from the old list stay in selectedBoosters and still
     * count in canSelect.
     */
    public void setBoosters(List<MyPlanBoosterBean> boosters) {
        this.boosters = boosters;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final BoosterViewHolder holder, final int position) {

        final MyPlanBoosterBean booster = boosters.get(position);

        // Both user picks and automatic partners are highlighted, because both are keys.
        if (selectedBoosters.size() > 0 && selectedBoosters.containsKey(booster)) {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(activity, R.color.solitude_blue));
        } else {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));
        }

        holder.nameView.setText(booster.getName());
        holder.priceView.setText(DialogUtils5.formatPrice(booster.getPricePoint(), booster.getPrice()));

        // An absent key yields null, which is mapped to false rather than unboxed. Example: an
        // unselected booster gives null, and so false.
        final boolean isSelected = (selectedBoosters.get(booster) == null) ? false : selectedBoosters.get(booster);
        if (isSelected) {
            // Partner rows lose their listener so they cannot be toggled alone. Clearing it also
            // drops any listener left on a recycled holder.
            holder.itemView.setOnClickListener(null);
        } else {
            holder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // position is the value captured at bind time and may be stale; the action
                    // below reads holder.getAdapterPosition() again when the click happens.
                    AppLogger.log("AndroidUtils", "BoostersAdapter >> onClick, Postn: " + position, debugEnabled);
                    // Ignores the click while the holder has no current adapter position.
                    if (RecyclerView.NO_POSITION != holder.getAdapterPosition()) {

                        final MyPlanBoosterBean booster = boosters.get(holder.getAdapterPosition());
                        if (selectedBoosters.containsKey(booster)) {
                            deselectBooster(holder, booster);
                        } else {
                            selectBooster(holder, booster);
                        }
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return boosters.size();
    }

    /**
     * Returns the live map, not a copy.
     */
    public Map<MyPlanBoosterBean, Boolean> getSelectedBoosters() {
        return selectedBoosters;
    }
}
