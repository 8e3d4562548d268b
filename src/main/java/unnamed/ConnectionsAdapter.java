/*
 * Binds each Profile.SiData connection to a radio-button row of a single-choice list. bindItem
 * puts the account number and cost in the button text. It then either enables the row, when
 * bundling eligibility allows it, and shows a plan-type badge, or disables and unchecks the row
 * and shows a rejection reason. Last, it shows or hides a validity line built from the item's
 * validity info. The item list and click handler go to SingleChoiceAdapter, and isSingleConnection
 * reads that list.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.cyvobex.cart_common.domain.sharedmodels.Profile;
import com.cyvobex.utility.AndroidExtsKt;
import com.cyvobex.utility.ServiceType;
import com.cyvobex.utility.UtilExtsKt;

import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class ConnectionsAdapter extends SingleChoiceAdapter<Profile.SiData, ConnectionsAdapter.ConnectionViewHolder> {
    private final boolean bundleMode;
    private final String homeId;

    public ConnectionsAdapter(List<Profile.SiData> listConnections, boolean bundleMode, String homeId,
                              Function2<? super Profile.SiData, ? super Boolean, Unit> clickHandler) {
        super(listConnections, clickHandler);
        Intrinsics.checkNotNullParameter(listConnections, "listConnections");
        Intrinsics.checkNotNullParameter(clickHandler, "clickHandler");
        this.bundleMode = bundleMode;
        this.homeId = homeId;
    }

    @Override
    public void bindItem(ConnectionsAdapter.ConnectionViewHolder viewHolder, Profile.SiData item) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(item, "item");

        TextView radioButton = viewHolder.getRadioButton();
        String[] parts = new String[2];
        parts[0] = item.getAccountNumber();
        Profile.Plan plan = item.getPlan();
        Profile.Cost cost;
        String costValue = null;
        if (plan != null && (cost = plan.getCost()) != null) {
            costValue = cost.getValue();
        }
        // A null cost stays null, so no bare "₹" is shown.
        parts[1] = this.prefixed(costValue, "\u20b9");
        // Null parts are dropped before joining with " | ", and limit -1 means nothing is
        // truncated. For example, account "123" with cost "499" gives "123 | ₹499", and with no
        // cost it gives "123".
        radioButton.setText(CollectionsKt.joinToString(CollectionsKt.listOfNotNull(parts), " | ", "", "", -1, "...", null));
        // The row is enabled when eligibility equals "ACCEPTED" in any letter case. It is also
        // enabled in bundle mode when homeId is non-null and equals the item's homes id; && binds
        // tighter than ||.
        if (StringsKt.equals(item.getGcpBundlingELigibility(), "ACCEPTED", true) ||
                bundleMode && homeId != null && Intrinsics.areEqual(homeId, item.getHomesId())) {
            ViewExtensionsKt2.enableView(viewHolder.getRadioButton());
            // Any text a previous bind left in the description is cleared, and the view is hidden,
            // since an enabled row shows no reason.
            TextView description = viewHolder.getTvDescription();
            if (description != null) {
                ViewExtensionsKt2.clearTextView(description);
                AndroidExtsKt.gone(description);
            }

            // A null plan type hides the badge, and a non-null one shows its text with colours
            // picked by planColors.
            String planType = item.getExistingPlanType();
            if (planType != null) {
                TextView planTypeView = viewHolder.getPlanTypeView();
                if (planTypeView != null) {
                    AndroidExtsKt.visible(planTypeView);
                }

                planTypeView = viewHolder.getPlanTypeView();
                if (planTypeView != null) {
                    planTypeView.setText(planType);
                }

                Pair<Integer, Integer> colors = planColors(planType);
                planTypeView = viewHolder.getPlanTypeView();
                if (planTypeView != null) {
                    // The second value of the pair is a background resource, and the first is a
                    // colour resource resolved against the row's context.
                    planTypeView.setBackgroundResource(colors.getSecond());
                }

                planTypeView = viewHolder.getPlanTypeView();
                if (planTypeView != null) {
                    planTypeView.setTextColor(ContextCompat.getColor(viewHolder.getItemView().getContext(), colors.getFirst()));
                }
            } else {
                TextView planTypeView = viewHolder.getPlanTypeView();
                if (planTypeView != null) {
                    AndroidExtsKt.gone(planTypeView);
                }
            }

            // The checked state follows the item's selected flag.
            if (item.getSelected()) {
                ViewExtensionsKt2.checkButton(viewHolder.getRadioButton());
            }
        } else {
            // A disabled row is always unchecked, whatever its selected flag says.
            ViewExtensionsKt2.disableView(viewHolder.getRadioButton());
            ViewExtensionsKt2.uncheckButton(viewHolder.getRadioButton());
            TextView description = viewHolder.getTvDescription();
            if (description != null) {
                String rejectionMessage = item.getGcpBundlingRejectionMessage();
                // Without a rejection message from the item, "PART_OF_HOME" (any case) gives
                // "Connection is part of some other <home display name>.", and any other value
                // gives "Ineligible".
                if (rejectionMessage == null) {
                    rejectionMessage = StringsKt.equals(item.getGcpBundlingELigibility(), "PART_OF_HOME", true)
                            ? "Connection is part of some other " + ServiceType.HOME.getDisplayName() + "."
                            : "Ineligible";
                }
                description.setText(rejectionMessage);
                ViewExtensionsKt2.showView(description);
            }

            description = viewHolder.getTvDescription();
            if (description != null) {
                ViewExtensionsKt2.showView(description);
            }

            // With exactly one item in the list, the description is laid out full width (-1) and
            // wrap-content high (-2), with a 48 dp left margin and a 16 dp bottom margin converted
            // to pixels for this context.
            if (this.isSingleConnection()) {
                ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(-1, -2);

                Context context = viewHolder.getRadioButton().getContext();
                Intrinsics.checkNotNullExpressionValue(context, "viewHolder.radioButton.context");
                int leftMargin = ViewExtensionsKt2.dpToPx(context, 48);
                context = viewHolder.getRadioButton().getContext();
                Intrinsics.checkNotNullExpressionValue(context, "viewHolder.radioButton.context");
                int bottomMargin = ViewExtensionsKt2.dpToPx(context, 16);
                params.setMargins(leftMargin, 0, 0, bottomMargin);
                description = viewHolder.getTvDescription();
                if (description != null) {
                    description.setLayoutParams(params);
                }
            }
        }

        // This runs for enabled and disabled rows alike.
        if (item.getValidityInfo() != null) {
            TextView validityView = viewHolder.getValidityView();
            if (validityView != null) {
                AndroidExtsKt.visible(validityView);
            }

            validityView = viewHolder.getValidityView();
            if (validityView != null) {
                // Each part is null when its source is null. For example, a remaining validity and
                // balance "50" give "Validity: <formatted date> | Balance: ₹50". With both
                // missing, the view stays visible with empty text.
                String[] validityParts = new String[2];
                Profile.ValidityInfo validityInfo = item.getValidityInfo();
                Long remainingValidity;
                String validityDate = null;
                if (validityInfo != null && (remainingValidity = validityInfo.getRemainingValidity()) != null) {
                    validityDate = UtilExtsKt.toDate(remainingValidity, "dd/MM/yyyy");
                }

                validityParts[0] = this.prefixed(validityDate, "Validity: ");
                validityInfo = item.getValidityInfo();
                validityParts[1] = this.prefixed(validityInfo != null ? validityInfo.getRemainingBalance() : null, "Balance: \u20b9");
                validityView.setText(CollectionsKt.joinToString(CollectionsKt.listOfNotNull(validityParts), " | ", "", "", -1, "...", null));
            }
        } else {
            TextView validityView = viewHolder.getValidityView();
            if (validityView != null) {
                AndroidExtsKt.gone(validityView);
            }
        }

    }

    private final boolean isSingleConnection() {
        // True only when the adapter holds exactly one item.
        return getItems().size() == 1;
    }

    private final String prefixed(String value, String prefix) {
        // Returns null for null input so that listOfNotNull can drop the part.
        return value == null ? null : prefix + value;
    }

    private final Pair<Integer, Integer> planColors(String planType) {
        // "prepaid" in any case gives yellow text and background, and any other plan type, null
        // included, gives green. The pair's first value is the text colour and its second the
        // background.
        return StringsKt.equals(planType, "prepaid", true)
                ? new Pair<>(ColorIds.yellow_text_xlabs, DrawableRes2.bg_status_yellow)
                : new Pair<>(ColorIds.green_text_xlabs, DrawableRes2.ic_status_green);
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds4.row_existing_connection;
    }

    @Override
    public ConnectionsAdapter.ConnectionViewHolder createViewHolder(View itemView) {
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        return new ConnectionsAdapter.ConnectionViewHolder(itemView);
    }

    public static final class ConnectionViewHolder extends RadioItemViewHolder {
        private final TextView planTypeView;
        private final TextView validityView;

        public ConnectionViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            // Either view can be absent from the layout, in which case it is null, hence the null
            // checks in bindItem.
            this.planTypeView = (TextView) getItemView().findViewById(ViewIds3.planType);
            this.validityView = (TextView) getItemView().findViewById(ViewIds3.tvValidityInfo);
        }

        public final TextView getPlanTypeView() {
            return this.planTypeView;
        }

        public final TextView getValidityView() {
            return this.validityView;
        }
    }
}
