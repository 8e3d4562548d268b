/*
 * Shows the booster list and keeps the user's choice in a map it shares with the caller: the map
 * passed in is kept and changed in place, so the caller sees the latest selection in it or through
 * getSelectedBoosters. A tap runs onClick, which finds the tapped booster's partner and then
 * either removes both, or, once canSelect agrees, adds the booster as false and its partner as
 * true. Each change redraws every row. Binding reads the same map to tint the chosen rows and to
 * drop the click listener of partners marked true.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.postpaid_jk.R;
import com.android.postpaid_jk.beans.MyPlanBoosterBean;
import com.android.postpaid_jk.beans.MyPlanFreebieBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The booster list of the butterfly MyPlan journey. A tap selects or deselects a booster; one is
 * refused when it is already chosen, or when a chosen freebie or booster has its pack type or one
 * of its excluded pack types. On retail connections an SCH booster brings its VAS partner of the
 * same MBC group along (the partner is then locked until the SCH booster is deselected).
 */
public class BoosterButterflyAdapter extends RecyclerView.Adapter<BoosterButterflyAdapter.BoosterViewHolder> {

    /**
     * Holds the two text views so that each bind only has to set their text.
     */
    static class BoosterViewHolder extends RecyclerView.ViewHolder {
        private final TextView priceView;
        private final TextView nameView;

        BoosterViewHolder(View v) {
            super(v);
            priceView = v.findViewById(R.id.tv_booster_price);
            nameView = v.findViewById(R.id.tv_booster_name);
        }
    }

    private final Activity activity;
    private List<MyPlanBoosterBean> boosters;
    private final Map<MyPlanBoosterBean, Boolean> selectedBoosters;
    private final Map<MyPlanFreebieBean, Integer> freebies;
    private final String connectionType;
    private final String planType;
    private final boolean advanceRetail;
    /**
     * The row of the last accepted tap; it is NO_POSITION before any tap and after deselect.
     */
    private int selectedPosition = RecyclerView.NO_POSITION;

    public BoosterButterflyAdapter(Activity activity, List<MyPlanBoosterBean> boosters,
                                   Map<MyPlanBoosterBean, Boolean> selectedBoosters, Map<MyPlanFreebieBean, Integer> freebies,
                                   String connectionType, String planType, boolean advanceRetail) {
        this.activity = activity;
        this.boosters = boosters;
        // A null map is replaced by a new empty map that the adapter owns, so no other method has
        // to check for null.
        this.selectedBoosters = selectedBoosters != null ? selectedBoosters : new HashMap<MyPlanBoosterBean, Boolean>();
        this.freebies = freebies;
        this.connectionType = connectionType;
        this.planType = planType;
        this.advanceRetail = advanceRetail;
    }

    public void updateBoosters(List<MyPlanBoosterBean> boosters) {
        this.boosters = boosters;
        notifyDataSetChanged();
    }

    /**
     * Redraws the last tapped row and then forgets it; the selection map is left as it is.
     */
    public void deselect() {
        notifyItemChanged(selectedPosition);
        selectedPosition = RecyclerView.NO_POSITION;
    }

    /** The selection: each chosen booster, true for a partner that came along with another. */
    public Map<MyPlanBoosterBean, Boolean> getSelectedBoosters() {
        return selectedBoosters;
    }

    /**
     * Scans the current list for the first VAS booster flagged Y whose MBC group matches the SCH
     * booster's, ignoring case. A booster that is not SCH, or a group with no match, gives null.
     */
    private MyPlanBoosterBean findPairedBooster(MyPlanBoosterBean booster) {
        if (ConnectionTypeUtils.isCoip(connectionType)) {
            return null;
        }
        for (MyPlanBoosterBean pairing : boosters) {
            if (!AppUtils3.isBlank(booster.getItemType()) && booster.getItemType().equalsIgnoreCase("SCH")
                    && "VAS".equalsIgnoreCase(pairing.getItemType())
                    && !AppUtils3.isBlank(booster.getMbcGroup()) && !AppUtils3.isBlank(pairing.getMbcGroup())
                    && booster.getMbcGroup().equalsIgnoreCase(pairing.getMbcGroup())
                    && "Y".equalsIgnoreCase(pairing.getMbcFlag())) {
                return pairing;
            }
        }
        return null;
    }

    private boolean canSelect(MyPlanBoosterBean booster) {
        if (selectedBoosters.containsKey(booster)) {
            AppUtils3.showToast(activity, "You can only select a booster once", 3, 0);
            return false;
        }
        boolean allowed = true;
        // Freebies are checked only when PlanTypeUtils.isChildPlan is false, while the chosen
        // boosters below are checked in every case. For example, a booster whose exclusion list
        // holds pack type X is refused when a chosen freebie or booster has pack type X.
        if (!PlanTypeUtils.isChildPlan(planType) && freebies != null) {
            for (MyPlanFreebieBean freebie : freebies.keySet()) {
                if (excludes(booster, freebie.getPackType())) {
                    allowed = false;
                }
            }
        }
        for (MyPlanBoosterBean chosen : selectedBoosters.keySet()) {
            if (excludes(booster, chosen.getPackType())) {
                allowed = false;
            }
        }
        if (!allowed) {
            AppUtils3.showToast(activity, "You have already selected a similar myPack or myBooster", 3, 0);
        }
        return allowed;
    }

    /**
     * True when the pack type is in the booster's exclusion list or equals its own pack type; a
     * null exclusion list or a null own pack type skips that check.
     */
    private static boolean excludes(MyPlanBoosterBean booster, String packType) {
        return (booster.getExclusionList() != null && booster.getExclusionList().contains(packType))
                || (booster.getPackType() != null && booster.getPackType().equals(packType));
    }

    @Override
    public BoosterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BoosterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_booster_butterfly, parent, false));
    }

    @Override
    public void onBindViewHolder(final BoosterViewHolder holder, int position) {
        MyPlanBoosterBean booster = boosters.get(position);
        holder.itemView.setBackgroundColor(selectedBoosters.containsKey(booster) ? Color.parseColor("#DCE8F5") : Color.WHITE);
        holder.nameView.setText(booster.getName());
        holder.priceView.setText(DialogUtils5.formatPrice(booster.getPricePoint(), booster.getPrice()));
        // Partner rows (marked true) get no listener, so they can't be tapped off on their own;
        // the null also clears the old listener of a recycled holder.
        boolean locked = Boolean.TRUE.equals(selectedBoosters.get(booster));
        if (locked) {
            holder.itemView.setOnClickListener(null);
            return;
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time because the holder may have moved since it was
                // bound; NO_POSITION means it maps to no row now.
                int at = holder.getAdapterPosition();
                if (at == RecyclerView.NO_POSITION) {
                    return;
                }
                MyPlanBoosterBean tapped = boosters.get(at);
                // Looked up before the branch, so that removing a chosen SCH booster also removes
                // its partner.
                MyPlanBoosterBean partner = findPairedBooster(tapped);
                if (selectedBoosters.containsKey(tapped)) {
                    selectedBoosters.remove(tapped);
                    if (partner != null) {
                        selectedBoosters.remove(partner);
                    }
                } else if (canSelect(tapped)) {
                    selectedBoosters.put(tapped, false);
                    if (partner != null) {
                        selectedBoosters.put(partner, true);
                    }
                } else {
                    return;
                }
                // notifyDataSetChanged rather than a single row, because the partner's row changes
                // too.
                selectedPosition = at;
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return boosters == null ? 0 : boosters.size();
    }
}
