/*
 * Shows one row per camera plan in a RecyclerView and lets the user raise or lower each plan's
 * service count with minus and plus buttons, bounded by the plan's minimum and maximum
 * cardinality. Binding fills a row from the first telco benefit's metadata and the pricing
 * details. It then sets each button's enabled state and background, and the label's status icon,
 * from the current count. A click changes the item's count in place and the adapter's running
 * selectedCount total, redraws that row's count and buttons directly, and then passes the item,
 * the new total and the new count to the matching callback.
 */
package unnamed;



import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvobex.cart_common.domain.sharedmodels.PricingDetails;
import com.cyvobex.cart_common.domain.sharedmodels.XsafeData;
import com.cyvobex.ui_components.AirtelTextView;

import java.util.List;

import kotlin.text.StringsKt;

public final class CameraAdapter extends RecyclerView.Adapter<CameraAdapter.CameraViewHolder> {
    private final Context context;
    /**
     * Held by reference, not copied. clear and updatePlans change the caller's list, and click
     * handlers change its items' service counts in place.
     */
    private final List<XsafeData> xsafeCameraList;
    /**
     * Both click callbacks receive the item, the adapter's updated selectedCount and the item's
     * updated service count, in that order.
     */
    private final Function3<XsafeData, Integer, Integer, Unit> onMinusItemClicked;
    private final Function3<XsafeData, Integer, Integer, Unit> onPlusItemClicked;
    private final Function2<Double, Double, Unit> onGoToLocation;
    private int initialCount;
    /**
     * Running total of service counts across rows, kept in step by the click handlers. Plus adds 1
     * or the minimum cardinality. Minus subtracts 1 or the minimum cardinality, but only while the
     * total is above zero.
     */
    private int selectedCount;

    // Default-argument constructor: bits 0x20 and 0x40 of the mask reset the two counts to 0.
    public CameraAdapter(Context context, List list, Function3 onMinusItemClicked,
            Function3 onPlusItemClicked, Function2 onGoToLocation, int initialCount, int selectedCount, int mask,
            DefaultConstructorMarker marker) {
        this(context, list, onMinusItemClicked, onPlusItemClicked, onGoToLocation,
                (mask & 32) != 0 ? 0 : initialCount,
                (mask & 64) != 0 ? 0 : selectedCount);
    }

    // Non-empty values other than "NA" become a " | "-terminated part; anything else becomes "".
    private final String formatPart(String value) {
        String part = null;
        // StringsKt.equals with ignoreCase true matches "NA", "na" and "Na" alike, and a null
        // value also yields "".
        if (!(value == null || value.length() == 0) && !StringsKt.equals(value, "NA", true)) {
            part = value + " | ";
        }
        return part == null ? "" : part;
    }

    /**
     * Empties the shared list and redraws every row. selectedCount is left as it was.
     */
    public final void clear() {
        this.xsafeCameraList.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(CameraViewHolder holder, int position) {
        // Only the first telco benefit is read. With no benefits, the camera name and detail line
        // are not written here.
        if (this.xsafeCameraList.get(position).getTelcoBenefits().size() > 0) {
            holder.getLabelCamera().setText(
                    this.xsafeCameraList.get(position).getTelcoBenefits().get(0).getMeta().getCameraName());
            // The parts are joined in this fixed order, and the last two characters are then
            // dropped, which removes "| " from the final separator but keeps its leading space.
            // For example, parts A and B give "A | B | " and then "A | B ". With every part empty
            // the string is empty and stays empty.
            holder.getCamDetail()
                    .setText(StringsKt.dropLast(formatPart(this.xsafeCameraList.get(position).getTelcoBenefits().get(0)
                            .getMeta()
                            .getViewingAngle())
                            + formatPart(this.xsafeCameraList.get(position).getTelcoBenefits().get(0)
                                    .getMeta()
                                    .getNightVision())
                            + formatPart(this.xsafeCameraList.get(position).getTelcoBenefits().get(0)
                                    .getMeta()
                                    .getTracking())
                            + formatPart(this.xsafeCameraList.get(position).getTelcoBenefits().get(0)
                                    .getMeta()
                                    .getNightView())
                            + formatPart(this.xsafeCameraList.get(position).getTelcoBenefits().get(0)
                                    .getMeta()
                                    .getMotionDetection())
                            + formatPart(this.xsafeCameraList.get(position).getTelcoBenefits().get(0)
                                    .getMeta()
                                    .getCoverage())
                            + formatPart(this.xsafeCameraList.get(position).getTelcoBenefits().get(0)
                                    .getMeta()
                                    .getCommunication()), 2));
        }
        // Both price lines are written only when pricing details exist. Each price is appended as
        // text between fixed prefix and suffix strings.
        if (this.xsafeCameraList.get(position).getPricingDetails() != null) {
            StringBuilder priceBuilder = new StringBuilder();
            priceBuilder.append("₹ ");
            PricingDetails pricingDetails = this.xsafeCameraList.get(position).getPricingDetails();
            priceBuilder.append(pricingDetails != null ? pricingDetails.getOriginalRecurringPrice() : null);
            priceBuilder.append("/ month / camera");
            String priceText = priceBuilder.toString();
            holder.getOneTimePayLabel().setText(priceText);
            StringBuilder feeBuilder = new StringBuilder();
            feeBuilder.append("One time activation fee of ₹ ");
            PricingDetails feePricingDetails = this.xsafeCameraList.get(position).getPricingDetails();
            feeBuilder.append(feePricingDetails != null ? feePricingDetails.getOriginalNonRecurringPrice() : null);
            feeBuilder.append(" per camera");
            holder.getNoteText().setText(feeBuilder.toString());
        }
        // The count comes from the item's stored service count, which click handlers update in
        // place, so a rebound row shows the latest value.
        holder.getServiceCountTv().setText(String.valueOf(this.xsafeCameraList.get(position).getServiceCount()));
        // Each branch sets both buttons because holders are reused for other rows. A count of zero
        // or below disables minus and shows the disabled icon. A count equal to maxCardinality
        // disables plus. Any other positive count enables both. The first test wins, so a count of
        // 0 with a maximum of 0 still leaves plus enabled.
        if (this.xsafeCameraList.get(position).getServiceCount() <= 0) {
            TextView minusTv = holder.getMinusTv();
            ViewExtensionsKt2.disableView(minusTv);
            holder.getMinusTv().setBackgroundResource(DrawableIds4.bg_round_square_grayish);
            // The label's left compound drawable acts as the row's selection icon. The three zeros
            // leave top, right and bottom empty.
            holder.getLabelCamera().setCompoundDrawablesWithIntrinsicBounds(
                    DrawableIds4.ic_circle_disable, 0, 0, 0);
            TextView plusTv = holder.getPlusTv();
            ViewExtensionsKt.enable(plusTv);
            holder.getPlusTv().setBackgroundResource(DrawableIds4.bg_rounded_square_blue);
        } else if (this.xsafeCameraList.get(position).getServiceCount()
                == this.xsafeCameraList.get(position).getMaxCardinality()) {
            TextView plusTv = holder.getPlusTv();
            ViewExtensionsKt2.disableView(plusTv);
            holder.getPlusTv().setBackgroundResource(DrawableIds4.bg_round_square_grayish);
            holder.getLabelCamera().setCompoundDrawablesWithIntrinsicBounds(
                    DrawableIds4.ic_circle_green, 0, 0, 0);
            TextView minusTv = holder.getMinusTv();
            ViewExtensionsKt.enable(minusTv);
            holder.getMinusTv().setBackgroundResource(DrawableIds4.bg_rounded_square_blue);
        } else if (this.xsafeCameraList.get(position).getServiceCount() > 0) {
            TextView plusTv = holder.getPlusTv();
            ViewExtensionsKt.enable(plusTv);
            holder.getPlusTv().setBackgroundResource(DrawableIds4.bg_rounded_square_blue);
            holder.getLabelCamera().setCompoundDrawablesWithIntrinsicBounds(
                    DrawableIds4.ic_circle_green, 0, 0, 0);
            TextView minusTv = holder.getMinusTv();
            ViewExtensionsKt.enable(minusTv);
            holder.getMinusTv().setBackgroundResource(DrawableIds4.bg_rounded_square_blue);
        }
        // Status text is the first benefit's cameraType and is skipped when there are no benefits.
        if (this.xsafeCameraList.get(position).getTelcoBenefits().size() > 0) {
            holder.getStatus()
                    .setText(this.xsafeCameraList.get(position).getTelcoBenefits().get(0).getMeta().getCameraType());
        }
        // Listeners are replaced on every bind and capture this position's item, so a reused
        // holder acts on the row it now shows.
        holder.bindMinusClick(this.xsafeCameraList.get(position));
        holder.bindPlusClick(this.xsafeCameraList.get(position));
    }

    @Override
    public CameraViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds7.row_item_xsafe_camera,
                parent, false);
        return new CameraViewHolder(view);
    }

    /**
     * Replaces the contents of the shared list rather than the reference, and then redraws every
     * row. Passing this adapter's own list as newPlans leaves it empty, because it is cleared
     * before the copy.
     */
    public final void updatePlans(List<XsafeData> newPlans, int initialCount, int selectedCount) {
        this.xsafeCameraList.clear();
        this.xsafeCameraList.addAll(newPlans);
        this.initialCount = initialCount;
        this.selectedCount = selectedCount;
        notifyDataSetChanged();
    }

    /**
     * The wildcard callback types are cast to exact types with no runtime check, since generic
     * types are erased.
     */
    public CameraAdapter(Context context, List<XsafeData> xsafeCameraList,
            Function3<? super XsafeData, ? super Integer, ? super Integer, Unit> onMinusItemClicked,
            Function3<? super XsafeData, ? super Integer, ? super Integer, Unit> onPlusItemClicked,
            Function2<? super Double, ? super Double, Unit> onGoToLocation, int initialCount, int selectedCount) {
        this.context = context;
        this.xsafeCameraList = xsafeCameraList;
        this.onMinusItemClicked = (Function3<XsafeData, Integer, Integer, Unit>) onMinusItemClicked;
        this.onPlusItemClicked = (Function3<XsafeData, Integer, Integer, Unit>) onPlusItemClicked;
        this.onGoToLocation = (Function2<Double, Double, Unit>) onGoToLocation;
        this.initialCount = initialCount;
        this.selectedCount = selectedCount;
    }

    /**
     * Static accessors that the holder's static click handlers use to reach the callbacks.
     */
    public static final Function3 getOnMinusItemClicked(CameraAdapter cameraAdapter) {
        return cameraAdapter.onMinusItemClicked;
    }

    public static final Function3 getOnPlusItemClicked(CameraAdapter cameraAdapter) {
        return cameraAdapter.onPlusItemClicked;
    }

    public final int getSelectedCount() {
        return this.selectedCount;
    }

    public final List<XsafeData> getXsafeCameraList() {
        return this.xsafeCameraList;
    }

    @Override
    public int getItemCount() {
        return this.xsafeCameraList.size();
    }

    /**
     * Written by the click handlers. updatePlans also overwrites it, so later clicks adjust from
     * the new value.
     */
    public final void setSelectedCount(int selectedCount) {
        this.selectedCount = selectedCount;
    }

    /**
     * Holds one row's views, found once when the holder is created, and the click logic that edits
     * the bound item's count.
     */
    public final class CameraViewHolder extends RecyclerView.ViewHolder {
        private int lastBoundPosition;
        private final TextView labelCameraTv;
        private final TextView camDetailTv;
        private final TextView serviceCountTv;
        private final TextView statusTv;
        private final TextView minusTv;
        private final TextView plusTv;
        private final TextView oneTimePayLabelTv;
        private final TextView noteTv;

        /**
         * Each id must resolve to a TextView in the inflated row, or the cast throws
         * ClassCastException. The click handlers later look up minus, plus and label again by id
         * and cast them to a narrower subclass, which those views must also be.
         */
        public CameraViewHolder(View itemView) {
            super(itemView);
            this.lastBoundPosition = -1;
            View labelView = itemView.findViewById(ViewIds6.tvLabelCamera);
            this.labelCameraTv = (TextView) labelView;
            View camDetailView = itemView.findViewById(ViewIds6.tvCamDetail);
            this.camDetailTv = (TextView) camDetailView;
            View serviceCountView = itemView.findViewById(ViewIds6.serviceCountTv);
            this.serviceCountTv = (TextView) serviceCountView;
            View statusView = itemView.findViewById(ViewIds6.tvStatus);
            this.statusTv = (TextView) statusView;
            View minusView = itemView.findViewById(ViewIds6.minusTv);
            this.minusTv = (TextView) minusView;
            View plusView = itemView.findViewById(ViewIds6.plusTv);
            this.plusTv = (TextView) plusView;
            View oneTimePayLabelView = itemView.findViewById(ViewIds6.oneTimePayLabelTv);
            this.oneTimePayLabelTv = (TextView) oneTimePayLabelView;
            View noteView = itemView.findViewById(ViewIds6.noteText);
            this.noteTv = (TextView) noteView;
        }

        /**
         * While the count is below minCardinality, nothing changes and no callback fires. For
         * example, count 1 with minimum 2 goes straight to the shared tail, which still enables
         * plus and refreshes the icon and count text. Otherwise a count above the minimum drops by
         * one, and a count equal to the minimum drops to zero. Trace with minimum 2 and
         * selectedCount 5: count 2 becomes 0 and the total 3, while count 5 becomes 4 and the
         * total 4.
         */
        private static final void onMinusClicked(XsafeData xsafeData, CameraAdapter cameraAdapter,
                CameraViewHolder cameraViewHolder, View view) {
            if (xsafeData.getServiceCount() >= xsafeData.getMinCardinality()) {
                // At the minimum cardinality a further decrement drops the count straight to zero.
                if (xsafeData.getServiceCount() == xsafeData.getMinCardinality()) {
                    xsafeData.setServiceCount(0);
                    // Subtracts the whole minimum, the same amount plus adds when it jumps from
                    // zero. With a minimum of 0 the total is unchanged, yet the callback below
                    // still fires.
                    if (cameraAdapter.getSelectedCount() > 0) {
                        cameraAdapter.setSelectedCount(cameraAdapter.getSelectedCount() - xsafeData.getMinCardinality());
                    }
                    ((AirtelTextView) cameraViewHolder.itemView.findViewById(ViewIds6.minusTv)).setBackgroundResource(
                            DrawableIds4.bg_round_square_grayish);
                    AirtelTextView minusView = (AirtelTextView) cameraViewHolder.itemView.findViewById(ViewIds6.minusTv);
                    ViewExtensionsKt2.disableView(minusView);
                    AirtelTextView plusView = (AirtelTextView) cameraViewHolder.itemView.findViewById(ViewIds6.plusTv);
                    ViewExtensionsKt.enable(plusView);
                } else if (xsafeData.getServiceCount() > 0) {
                    xsafeData.setServiceCount(xsafeData.getServiceCount() - 1);
                    xsafeData.setServiceCount(xsafeData.getServiceCount());
                    // Reaching zero in this branch needs a minimum below one, since a count equal
                    // to the minimum takes the branch above.
                    if (xsafeData.getServiceCount() == 0) {
                        ((AirtelTextView) cameraViewHolder.itemView.findViewById(ViewIds6.minusTv))
                                .setBackgroundResource(DrawableIds4.bg_round_square_grayish);
                        AirtelTextView minusView =
                                (AirtelTextView) cameraViewHolder.itemView.findViewById(ViewIds6.minusTv);
                        ViewExtensionsKt2.disableView(minusView);
                    } else {
                        AirtelTextView minusView =
                                (AirtelTextView) cameraViewHolder.itemView.findViewById(ViewIds6.minusTv);
                        ViewExtensionsKt.enable(minusView);
                    }
                    // The total only drops while it is positive, so a total of zero stays at zero.
                    if (cameraAdapter.getSelectedCount() > 0) {
                        cameraAdapter.setSelectedCount(cameraAdapter.getSelectedCount() - 1);
                    }
                }
                Function3 onMinusItemClicked = CameraAdapter.getOnMinusItemClicked(cameraAdapter);
                // The callback receives the list item at the holder's current adapter position, or
                // the bound item when that position is not valid, while the count comes from the
                // item captured at bind time.
                int adapterPosition = cameraViewHolder.getAdapterPosition();
                XsafeData clickedItem = adapterPosition >= 0
                        && adapterPosition < cameraAdapter.getXsafeCameraList().size()
                        ? cameraAdapter.getXsafeCameraList().get(adapterPosition) : xsafeData;
                int selectedCount = cameraAdapter.getSelectedCount();
                int serviceCount = xsafeData.getServiceCount();
                Integer selectedCountValue = Integer.valueOf(selectedCount);
                onMinusItemClicked.invoke(clickedItem, selectedCountValue, Integer.valueOf(serviceCount));
            }
            // Plus is re-enabled on every minus click, whether or not the count changed. The label
            // icon and count text are then refreshed from the stored count.
            ViewExtensionsKt.enable(cameraViewHolder.plusTv);
            cameraViewHolder.plusTv.setBackgroundResource(DrawableIds4.bg_rounded_square_blue);
            if (xsafeData.getServiceCount() > 0) {
                ((AirtelTextView) cameraViewHolder.itemView.findViewById(ViewIds6.tvLabelCamera))
                        .setCompoundDrawablesWithIntrinsicBounds(DrawableIds4.ic_circle_green, 0, 0, 0);
            } else {
                ((AirtelTextView) cameraViewHolder.itemView.findViewById(ViewIds6.tvLabelCamera))
                        .setCompoundDrawablesWithIntrinsicBounds(DrawableIds4.ic_circle_disable, 0, 0, 0);
            }
            cameraViewHolder.serviceCountTv.setText(String.valueOf(xsafeData.getServiceCount()));
        }

        /**
         * From a nonzero count, the count rises by one only while it is below maxCardinality, and
         * at the maximum nothing changes. The total always rises by the amount the count rose. For
         * example, minimum 3 and total 2 turn count 0 into 3 and the total into 5. With maximum 4,
         * count 3 becomes 4 and plus is then disabled. The callback fires on every click,
         * including one already at the maximum.
         */
        private static final void onPlusClicked(XsafeData xsafeData, CameraAdapter cameraAdapter,
                CameraViewHolder cameraViewHolder, View view) {
            // From zero the count jumps to the minimum cardinality when one is set.
            if (xsafeData.getServiceCount() == 0) {
                if (xsafeData.getMinCardinality() != 0) {
                    xsafeData.setServiceCount(xsafeData.getMinCardinality());
                    cameraAdapter.setSelectedCount(cameraAdapter.getSelectedCount() + xsafeData.getMinCardinality());
                } else {
                    xsafeData.setServiceCount(xsafeData.getServiceCount() + 1);
                    xsafeData.setServiceCount(xsafeData.getServiceCount());
                    cameraAdapter.setSelectedCount(cameraAdapter.getSelectedCount() + 1);
                }
            } else if (xsafeData.getServiceCount() < xsafeData.getMaxCardinality()) {
                xsafeData.setServiceCount(xsafeData.getServiceCount() + 1);
                xsafeData.setServiceCount(xsafeData.getServiceCount());
                cameraAdapter.setSelectedCount(cameraAdapter.getSelectedCount() + 1);
            }
            // Compared by equality, so plus is disabled exactly when the stored count equals
            // maxCardinality.
            if (xsafeData.getServiceCount() == xsafeData.getMaxCardinality()) {
                cameraViewHolder.plusTv.setBackgroundResource(DrawableIds4.bg_round_square_grayish);
                TextView plusView = cameraViewHolder.plusTv;
                ViewExtensionsKt2.disableView(plusView);
            } else {
                TextView plusView = cameraViewHolder.plusTv;
                ViewExtensionsKt.enable(plusView);
            }
            cameraViewHolder.serviceCountTv.setText(String.valueOf(xsafeData.getServiceCount()));
            // Minus is enabled and shown blue after every plus click.
            cameraViewHolder.minusTv.setBackgroundResource(DrawableIds4.bg_rounded_square_blue);
            TextView minusView = cameraViewHolder.minusTv;
            ViewExtensionsKt.enable(minusView);
            if (xsafeData.getServiceCount() > 0) {
                ((AirtelTextView) cameraViewHolder.itemView.findViewById(ViewIds6.tvLabelCamera))
                        .setCompoundDrawablesWithIntrinsicBounds(DrawableIds4.ic_circle_green, 0, 0, 0);
            } else {
                ((AirtelTextView) cameraViewHolder.itemView.findViewById(ViewIds6.tvLabelCamera))
                        .setCompoundDrawablesWithIntrinsicBounds(DrawableIds4.ic_circle_disable, 0, 0, 0);
            }
            Function3 onPlusItemClicked = CameraAdapter.getOnPlusItemClicked(cameraAdapter);
            // The counts passed on are read after this click's update, so the callback sees the
            // new values.
            int adapterPosition = cameraViewHolder.getAdapterPosition();
            XsafeData clickedItem = adapterPosition >= 0
                    && adapterPosition < cameraAdapter.getXsafeCameraList().size()
                    ? cameraAdapter.getXsafeCameraList().get(adapterPosition) : xsafeData;
            int selectedCount = cameraAdapter.getSelectedCount();
            int serviceCount = xsafeData.getServiceCount();
            Integer selectedCountValue = Integer.valueOf(selectedCount);
            onPlusItemClicked.invoke(clickedItem, selectedCountValue, Integer.valueOf(serviceCount));
        }

        public final TextView getMinusTv() {
            return this.minusTv;
        }

        public final TextView getNoteText() {
            return this.noteTv;
        }

        public final TextView getOneTimePayLabel() {
            return this.oneTimePayLabelTv;
        }

        public final TextView getPlusTv() {
            return this.plusTv;
        }

        public final TextView getServiceCountTv() {
            return this.serviceCountTv;
        }

        public final TextView getCamDetail() {
            return this.camDetailTv;
        }

        public final TextView getLabelCamera() {
            return this.labelCameraTv;
        }

        public final TextView getStatus() {
            return this.statusTv;
        }

        /**
         * Replaces any earlier minus listener with one bound to the given item, this adapter and
         * this holder.
         */
        public final void bindMinusClick(final XsafeData xsafeData) {
            this.minusTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    CameraAdapter.CameraViewHolder.onMinusClicked(xsafeData, CameraAdapter.this,
                            CameraViewHolder.this, view);
                }
            });
        }

        /**
         * Replaces any earlier plus listener in the same way as bindMinusClick.
         */
        public final void bindPlusClick(final XsafeData xsafeData) {
            this.plusTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    CameraAdapter.CameraViewHolder.onPlusClicked(xsafeData, CameraAdapter.this,
                            CameraViewHolder.this, view);
                }
            });
        }
    }
}
