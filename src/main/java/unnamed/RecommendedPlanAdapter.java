/*
 * Binds a list of broadband plans to RecyclerView rows. Each row shows a nested list of plan
 * details, a rental label and price, a summary line that expands or collapses the row, a select
 * button and an optional badge. A select click reports the row position through
 * planSelectListener, a badge click calls cancelListener, and a summary click flips that plan's
 * stored expanded flag. The adapter holds the caller's list itself, so clear and setData change
 * that same list and then redraw every row.
 */
package unnamed;



import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.TypeIntrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvobex.feasibility.domain.datamodel.response.BroadbandData;
import com.cyvobex.feasibility.domain.datamodel.response.BroadbandPlanUiData;
import com.cyvobex.feasibility.domain.datamodel.response.PlanDetails;
import com.cyvobex.utility.AgentType;
import com.cyvobex.utility.AndroidExtsKt;
import com.cyvobex.utility.UtilExtsKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;

public final class RecommendedPlanAdapter extends RecyclerView.Adapter<PlanViewHolder> {

    private final List<BroadbandPlanUiData> planList;
    private final String agentType;
    /**
     * This listener receives the adapter position of the row whose select button was pressed.
     */
    private final Function1<Integer, Unit> planSelectListener;
    private final Function0<Unit> cancelListener;
    /**
     * Read only in onCreateViewHolder, because badge visibility is the same for every row.
     */
    private final boolean showBadge;

    /**
     * This overload fills in a default. When bit 16 of mask is set, showBadge becomes true
     * whatever was passed: mask 16 gives true, while mask 0 keeps the value given. The marker
     * argument is not used.
     */
    public RecommendedPlanAdapter(
            List planList,
            String agentType,
            Function1 planSelectListener,
            Function0 cancelListener,
            boolean showBadge,
            int mask,
            DefaultConstructorMarker marker) {
        this(planList, agentType, planSelectListener, cancelListener, (mask & 16) != 0 ? true : showBadge);
    }

    public RecommendedPlanAdapter(
            List<BroadbandPlanUiData> planList,
            String agentType,
            Function1<? super Integer, Unit> planSelectListener,
            Function0<Unit> cancelListener,
            boolean showBadge) {
        super();

        // A null list, agent type or listener fails here at once instead of later during binding
        // or a click.
        Intrinsics.checkNotNullParameter(planList, "planList");
        Intrinsics.checkNotNullParameter(agentType, "agentType");
        Intrinsics.checkNotNullParameter(planSelectListener, "planSelectListener");
        Intrinsics.checkNotNullParameter(cancelListener, "cancelListener");

        this.planList = planList;
        this.agentType = agentType;
        // The listener is narrowed by an unchecked cast, which holds because it is only ever
        // invoked with an Integer position.
        this.planSelectListener = (Function1<Integer, Unit>)planSelectListener;
        this.cancelListener = cancelListener;
        this.showBadge = showBadge;
    }

    /**
     * The lookup goes by adapter position, and the returned plan may be null, which
     * onBindViewHolder allows for.
     */
    public final BroadbandData.BroadbandPlan getBroadbandPlan(int position) {
        return this.planList.get(position).getBroadbandPlan();
    }

    private static void onPlanSelected(RecommendedPlanAdapter adapter, PlanViewHolder holder, View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(holder, "$this_apply");
        // The position stored on the holder at bind time decides which plan is reported, not the
        // adapter position at click time.
        adapter.planSelectListener.invoke(holder.getPosition());
    }

    private static void onCancelClick(RecommendedPlanAdapter adapter, View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        adapter.cancelListener.invoke();
    }

    private static void toggleExpanded(RecommendedPlanAdapter adapter, PlanViewHolder holder, View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(holder, "$this_apply");
        // The flag is kept on the plan data, not on the holder, so it survives view recycling and
        // is applied again on the next bind.
        BroadbandPlanUiData data = adapter.planList.get(holder.getPosition());
        data.setExpanded(!data.isExpanded());
        holder.setExpanded(data.isExpanded());
    }

    @Override
    public void onBindViewHolder(PlanViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        BroadbandPlanUiData data = this.planList.get(position);

        // The position is stored on the holder because the click handlers are created once, in
        // onCreateViewHolder, and must act on the row that is currently bound.
        holder.setPosition(position);
        ArrayList<PlanDetails> planDetails = data.getPlanDetails();
        // Rows without plan details get a null adapter, so a recycled holder does not keep showing
        // the previous plan's details.
        if (planDetails != null) {
            holder.getPlanRecycler().setLayoutManager(new LinearLayoutManager(holder.itemView.getContext()));
            holder.getPlanRecycler().setAdapter(new PlanDetailsAdapter2(planDetails));
        } else {
            holder.getPlanRecycler().setAdapter(null);
        }

        BroadbandData.BroadbandPlan broadbandPlan = data.getBroadbandPlan();
        if (broadbandPlan != null) {

            // The rental type is compared ignoring case, so "monthly" also counts as monthly. Any
            // other value, null included, is shown as advance rental.
            if (StringsKt.equals(broadbandPlan.getRentalType(), "MONTHLY", true)) {
                holder.getRentalLabel().setText("Monthly rental");
                // The rental is cut to an int before formatting, which drops any fraction, so
                // 499.9 is shown as 499.
                holder.getAmountView().setText(UtilExtsKt.toPreINR(Integer.valueOf((int) broadbandPlan.getBillPlanRental())));
                holder.getSummaryView().setText("Monthly rental - " + UtilExtsKt.toPreINR(Integer.valueOf((int) broadbandPlan.getBillPlanRental())));
            } else {
                holder.getRentalLabel().setText("Advance rental");

                String price;
                // The ROLE_DSL_LCO_AGENT agent type is shown the actual payment charge, and every
                // other agent type is shown the total amount.
                if (Intrinsics.areEqual(agentType, AgentType.ROLE_DSL_LCO_AGENT.getAgentType())) {
                    // A null charge gives an empty price, so the summary then reads "Advance
                    // rental - " with nothing after it.
                    Double actualPaymentCharges = broadbandPlan.getActualPaymentCharges();
                    // If the charge is null, the price is left empty.
                    price = String.valueOf(
                            actualPaymentCharges != null ?
                                            UtilExtsKt.toPreINR(Integer.valueOf((int) actualPaymentCharges.doubleValue()))
                                            : "");
                } else {
                    price = UtilExtsKt.toPreINR(Integer.valueOf((int) broadbandPlan.getTotalArpAmount())).toString();
                }
                holder.getAmountView().setText(price);
                holder.getSummaryView().setText("Advance rental - " + price);
            }
        }

        // The expanded state is applied on every bind, even when the plan itself is null, so a
        // recycled row never keeps another plan's state.
        holder.setExpanded(data.isExpanded());
    }

    @Override
    public PlanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View itemView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.layout_recommended_plan_item,
                parent,
                false
        );
        Intrinsics.checkNotNullExpressionValue(itemView, "from(parent.context).inf\u2026  false\n                )");
        final PlanViewHolder holder = new PlanViewHolder(itemView);

        // The badge view can be absent from the row layout, so every use of it is guarded by a
        // null check.
        if (showBadge) {
            TextView badge = holder.getBadgeView();
            if (badge != null) {
                AndroidExtsKt.visible(badge);
            }
        } else {
            TextView badge = holder.getBadgeView();
            if (badge != null) {
                AndroidExtsKt.gone(badge);
            }
        }

        final RecommendedPlanAdapter adapter = this;

        // All three handlers are attached once per holder and read the holder's stored position
        // only when clicked.
        holder.getSelectButton().setOnClickListener(view -> {
            onPlanSelected(adapter, holder, view);
        });

        TextView badge = holder.getBadgeView();
        if (badge != null) {
            badge.setOnClickListener(view -> {
                onCancelClick(adapter, view);
            });
        }

        // Tapping the summary line toggles the row between its expanded and collapsed views.
        holder.getSummaryView().setOnClickListener(view -> {
            toggleExpanded(adapter, holder, view);
        });

        return holder;
    }

    @Override
    public int getItemCount() {
        return this.planList.size();
    }

    /**
     * This empties the held list in place, which is also the caller's list, and then redraws all
     * rows.
     */
    public final void clear() {
        TypeIntrinsics.asMutableList(this.planList).clear();
        this.notifyDataSetChanged();
    }

    public final void setData(List<BroadbandPlanUiData> newPlans) {
        Intrinsics.checkNotNullParameter(newPlans, "newPlans");
        // The list is cleared before adding, so it ends up holding exactly newPlans. If newPlans
        // is the same list object as planList, the clear empties it too and the list stays empty.
        TypeIntrinsics.asMutableList(this.planList).clear();
        this.planList.addAll(newPlans);
        this.notifyDataSetChanged();
    }

}
