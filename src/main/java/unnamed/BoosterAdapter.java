/*
 * Shows Booster options as check boxes in a RecyclerView and keeps each Booster's selected flag in
 * step with the user's taps. Each full bind sets a row's enabled and checked state from
 * canSelectBooster, the mandatory flag and readOnly. The listener installed in onCreateViewHolder
 * flips the tapped Booster's flag and mirrors it to a paired VAS booster. It then posts Boolean
 * payloads, which the three-argument bind applies as enable or disable only. Selection lives in
 * the shared Booster objects, and getSelectedBoosters reads it back.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvobex.cart.data.models.Freebie;
import com.cyvobex.cart_common.domain.sharedmodels.Booster;
import com.cyvobex.utility.UtilExtsKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class BoosterAdapter extends RecyclerView.Adapter<OptionViewHolder> {
    private final Context context;
    /**
     * This list is not copied; the check-box listener changes each Booster's selected flag in
     * place.
     */
    private final List<Booster> boosters;
    private final String planType;
    private final String connectionType;
    /**
     * May be null, in which case canSelectBooster skips the freebie check.
     */
    private final List<Freebie> freebies;
    /**
     * When true, every row is bound disabled and unchecked, whatever its mandatory or selected
     * flag.
     */
    private final boolean readOnly;

    public BoosterAdapter(Context context, List<Booster> boosters, String planType,
                          String connectionType, List<Freebie> freebies, boolean readOnly) {
        Intrinsics.g(context, "context");
        Intrinsics.g(boosters, "boosters");
        Intrinsics.g(planType, "planType");
        Intrinsics.g(connectionType, "connectionType");
        this.context = context;
        this.boosters = boosters;
        this.planType = planType;
        this.connectionType = connectionType;
        this.freebies = freebies;
        this.readOnly = readOnly;
    }

    /**
     * Returns a new list of the boosters whose flag is set, in adapter order, so changing the
     * result does not change the adapter.
     */
    public final List<Booster> getSelectedBoosters() {
        ArrayList<Booster> selected = new ArrayList<>();
        for (Booster element : this.boosters) {
            if (element.getSelected()) {
                selected.add(element);
            }
        }
        return selected;
    }

    @Override
    public int getItemCount() {
        return this.boosters.size();
    }

    @Override
    public void onBindViewHolder(OptionViewHolder holder, int position) {
        Intrinsics.g(holder, "holder");
        // Stores the position so that the listener, created once per holder, can find which
        // Booster this row shows now.
        holder.setSelectedPosition(position);
        Booster booster = this.boosters.get(position);
        holder.getCheckBox().setText(UtilExtsKt.toPreINR(booster.getPricePoint()));
        holder.getTvDescription()
                .setText(booster.getDispName() + " | " + booster.getItemCode());
        // A row is enabled only for a selectable, non-mandatory booster outside read-only mode; a
        // mandatory booster is shown checked but disabled, so it cannot be unticked.
        if ((canSelectBooster(booster) && !booster.getMandatory()) && !this.readOnly) {
            ViewExtensionsKt2.enableView(holder.getCheckBox());
        } else {
            ViewExtensionsKt2.disableView(holder.getCheckBox());
        }
        if ((booster.getMandatory() || booster.getSelected()) && !this.readOnly) {
            ViewExtensionsKt2.checkButton(holder.getCheckBox());
        } else {
            ViewExtensionsKt2.uncheckButton(holder.getCheckBox());
        }
    }

    @Override
    public void onBindViewHolder(OptionViewHolder holder, int position, List<Object> payloads) {
        Intrinsics.g(holder, "holder");
        Intrinsics.g(payloads, "payloads");
        // An empty payload list means a full rebind, which the superclass routes to the
        // two-argument bind. Otherwise only the first payload is read, as the Boolean posted by
        // enableExcludedBoosters or disableExcludedBoosters.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            holder.getCheckBox().setEnabled(((Boolean) payloads.get(0)).booleanValue());
        }
    }

    @Override
    public OptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.g(parent, "parent");
        // The context must be an Activity, or this cast throws ClassCastException.
        ProgressExtsKt.showProgress((Activity) this.context);
        View view =
                LayoutInflater.from(this.context).inflate(LayoutIds4.checkable_item, parent, false);
        Intrinsics.f(view, "from(context)\n          …able_item, parent, false)");
        OptionViewHolder it = new OptionViewHolder(view);
        it.getCheckBox()
                .setOnCheckedChangeListener(
                        (CompoundButton buttonView, boolean isChecked) -> {
                            // Only pressed buttons count, so checked-state changes made by code do
                            // not flip selection flags; a tap on a mandatory booster leaves its
                            // flag alone.
                            if (buttonView.isPressed()) {
                                Booster booster =
                                        this.boosters.get(it.getSelectedPosition());
                                if (!booster.getMandatory()) {
                                    booster.setSelected(isChecked);
                                    Booster vasBooster =
                                            findMatchingVasBooster(booster);
                                    // The paired VAS booster follows the tapped one and gets a
                                    // full rebind, so its enabled state is recomputed too.
                                    if (vasBooster != null) {
                                        vasBooster.setSelected(isChecked);
                                        notifyItemChanged(
                                                this.boosters
                                                        .indexOf(vasBooster));
                                    }
                                    if (isChecked) {
                                        disableExcludedBoosters(booster);
                                    } else {
                                        enableExcludedBoosters(booster);
                                    }
                                }
                            }
                        });
        return it;
    }

    /**
     * Posts a true payload for each unselected booster that the given booster excludes. A booster
     * counts as excluded when its group is in the exclusion list, or when Intrinsics.c holds for
     * the two groups and the given group is not blank. Nothing is posted when the exclusion list
     * is null.
     */
    private final void enableExcludedBoosters(Booster booster) {
        int index = 0;
        for (Booster tempBooster : this.boosters) {
            int position = index;
            index++;
            // position becomes negative only if the int counter overflows.
            if (position < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            if (!tempBooster.getSelected() && booster.getExclusionList() != null) {
                List<String> exclusionList = booster.getExclusionList();
                Intrinsics.e(exclusionList);
                if (!(exclusionList.contains(tempBooster.getGroup())
                        || (Intrinsics.c(booster.getGroup(), tempBooster.getGroup())
                                && !StringsKt.isBlank(booster.getGroup())))) {
                    continue;
                }
                notifyItemChanged(position, true);
            }
        }
    }

    /**
     * Same scan as enableExcludedBoosters, but with a false payload; the tapped booster is already
     * selected at this point, so its own row is skipped.
     */
    private final void disableExcludedBoosters(Booster booster) {
        int index = 0;
        for (Booster tempBooster : this.boosters) {
            int position = index;
            index++;
            if (position < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            if (!tempBooster.getSelected() && booster.getExclusionList() != null) {
                List<String> exclusionList = booster.getExclusionList();
                Intrinsics.e(exclusionList);
                if (!(exclusionList.contains(tempBooster.getGroup())
                        || (Intrinsics.c(booster.getGroup(), tempBooster.getGroup())
                                && !StringsKt.isBlank(booster.getGroup())))) {
                    continue;
                }
                notifyItemChanged(position, false);
            }
        }
    }

    /**
     * Returns false when a freebie or another selected booster conflicts with this one. Freebies
     * are checked only when BoosterRules.isPlanEligible rejects the plan type. Both checks need a
     * non-null exclusion list, so a booster without one is always selectable. Example: with
     * exclusion list [DATA] and another selected booster in group DATA, the result is false and
     * the box is disabled.
     */
    private final boolean canSelectBooster(Booster booster) {
        if (!BoosterRules.isPlanEligible(this.planType)) {
            Iterable<Freebie> availableFreebies = this.freebies;
            if (availableFreebies != null) {
                for (Freebie freebie : availableFreebies) {
                    if (booster.getExclusionList() != null) {
                        CharSequence group = freebie.getGroup();
                        // Freebies with a null or empty group are ignored; unlike the booster
                        // check below, the group match here has no non-blank test.
                        if (!(group == null || group.length() == 0)) {
                            List<String> exclusionList = booster.getExclusionList();
                            Intrinsics.e(exclusionList);
                            if (exclusionList.contains(freebie.getGroup())
                                    || Intrinsics.c(booster.getGroup(), freebie.getGroup())) {
                                return false;
                            }
                        }
                    }
                }
            }
        }
        // other boosters that are already selected
        ArrayList<Booster> otherSelected = new ArrayList<>();
        for (Booster candidate : this.boosters) {
            if (candidate.getSelected() && !Intrinsics.c(candidate, booster)) {
                otherSelected.add(candidate);
            }
        }
        for (Booster selectedBooster : otherSelected) {
            if (booster.getExclusionList() != null) {
                List<String> exclusionList = booster.getExclusionList();
                Intrinsics.e(exclusionList);
                if (!(exclusionList.contains(selectedBooster.getGroup())
                        || (Intrinsics.c(booster.getGroup(), selectedBooster.getGroup())
                                && !StringsKt.isBlank(booster.getGroup())))) {
                    continue;
                }
                return false;
            }
        }

        return true;
    }

    /**
     * Returns the first booster, in list order, that pairs with the given one. The given booster
     * must have item type SCH and a non-empty mbcGroup. The candidate must have item type VAS, the
     * same mbcGroup and mbcFlag Y, all compared ignoring case. Returns null when
     * BoosterRules.isConnectionEligible rejects the connection type or nothing matches.
     */
    private final Booster findMatchingVasBooster(Booster booster) {
        if (!BoosterRules.isConnectionEligible(this.connectionType)) {
            return null;
        }
        for (Booster candidate : this.boosters) {
            if (StringsKt.equals(booster.getItemType(), "SCH", true)
                    && StringsKt.equals(candidate.getItemType(), "VAS", true)
                    && ((booster.getMbcGroup().length() > 0) ? 1 : 0) != 0
                    && StringsKt.equals(booster.getMbcGroup(), candidate.getMbcGroup(), true)
                    && StringsKt.equals(candidate.getMbcFlag(), "Y", true)) {
                return candidate;
            }
        }
        return null;
    }
}
