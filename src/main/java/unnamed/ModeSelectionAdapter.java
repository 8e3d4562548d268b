/*
 * Binds a list of sub-sub-product options to single-choice radio rows through SingleChoiceAdapter.
 * Each row's label is built from the product type and the item's getSi value. On each bind, the
 * row's checked state is set from the item, and rows flagged disabled show an eligibility message
 * and have their controls disabled. The constructor's list is the same instance the superclass
 * receives, and updateModes refills that list in place before refreshing every row.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.cyvobex.feasibility.domain.datamodel.response.XsafeEligibilityCheckResponse.EligibilityServicebilityResponse.ProductData.SubProductData.SubSubProducts;
import com.cyvobex.utility.ServiceType;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Locale;

public final class ModeSelectionAdapter extends SingleChoiceAdapter<
    SubSubProducts,
    ModeViewHolder> {
    /**
     * This is the very list given to the superclass, so updateModes changes what the superclass
     * sees; it must be mutable or clear() throws.
     */
    private final List<SubSubProducts> modes;
    /**
     * The select callback, narrowed from its wildcard type by an unchecked cast and also handed to
     * the superclass.
     */
    private final Function2<SubSubProducts, Boolean, Unit> modeSelectListener;

    public ModeSelectionAdapter(List<SubSubProducts> listModes, Function2<? super SubSubProducts, ? super Boolean, Unit> onModeSelect) {
        super(listModes, onModeSelect);
        Intrinsics.checkNotNullParameter(listModes, "listModes");
        Intrinsics.checkNotNullParameter(onModeSelect, "onModeSelect");
        this.modes = listModes;
        this.modeSelectListener = (Function2<SubSubProducts, Boolean, Unit>) onModeSelect;
    }

    @Override
    public void bindItem(ModeViewHolder viewHolder, SubSubProducts item) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(item, "item");
        ServiceType broadband = ServiceType.BROADBAND;
        // Broadband items show the enum's display name rather than the raw type, giving a label of
        // the form "<display name> | <si>".
        if (Intrinsics.areEqual(broadband.getServiceType(), item.getProductType())) {
            String broadbandLabel = broadband.getDisplayName() + " | " + item.getSi();
            viewHolder.getModeButton().setText(broadbandLabel);
        } else {
            // Locale.ROOT keeps the lowercasing independent of the device locale; String.valueOf
            // turns a null type into "null" first.
            String productType = String.valueOf(item.getProductType()).toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(productType, "this as java.lang.String).toLowerCase(Locale.ROOT)");
            String modeLabel = productType + " | " + item.getSi();
            viewHolder.getModeButton().setText(modeLabel);
        }

        // The checked state is set on every bind because row views are reused for other items.
        viewHolder.getModeButton().setChecked(item.isSelected());
        TextView tvDescription;
        // Each branch sets the description's visibility and the button's enabled state explicitly,
        // so a reused row keeps no state from its previous item; the description view may be null
        // in this row layout.
        if (item.getDisable()) {
            tvDescription = viewHolder.getTvDescription();
            if (tvDescription != null) {
                tvDescription.setVisibility(View.VISIBLE);
            }

            tvDescription = viewHolder.getTvDescription();
            if (tvDescription != null) {
                tvDescription.setText(item.getAgentJourneyEligibilityMessage());
            }

            tvDescription = viewHolder.getTvDescription();
            if (tvDescription != null) {
                ViewExtensionsKt2.disableView(tvDescription);
            }

            ViewExtensionsKt2.disableView(viewHolder.getModeButton());
        } else {
            tvDescription = viewHolder.getTvDescription();
            if (tvDescription != null) {
                tvDescription.setVisibility(View.GONE);
            }

            ViewExtensionsKt2.enableView(viewHolder.getModeButton());
        }

    }

    /**
     * A null argument leaves the list empty. notifyDataSetChanged redraws all rows, not only the
     * changed ones.
     */
    public final void updateModes(List<SubSubProducts> list) {
        this.getModes().clear();
        if (list != null) {
            this.getModes().addAll(list);
        }

        this.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.simple_radio_item;
    }

    @Override
    public ModeViewHolder createViewHolder(View itemView) {
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        return new ModeViewHolder(itemView);
    }

    /**
     * Returns the live backing list, not a copy.
     */
    public final List<SubSubProducts> getModes() {
        return this.modes;
    }


}
