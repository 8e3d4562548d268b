package unnamed;

import android.view.View;
import android.widget.TextView;

import com.cyvobex.feasibility.domain.datamodel.response.XsafeEligibilityCheckResponse.EligibilityServicebilityResponse.ProductData.SubProductData.SubSubProducts;
import com.cyvobex.utility.ServiceType;

import java.util.List;
import java.util.Locale;

/**
 * The adapter keeps the same list object it was given, so updateModes changes the caller's list as
 * well.
 */
public final class ModeSelectionAdapter extends BaseRecyclerAdapter<
    SubSubProducts,
    ModeViewHolder> {
    private final List<SubSubProducts> modes;
    private final qa3<SubSubProducts, Boolean, oc7> modeSelectListener;

    public ModeSelectionAdapter(List<SubSubProducts> listModes, qa3<? super SubSubProducts, ? super Boolean, oc7> onModeSelect) {
        super(listModes, onModeSelect);
        ou3.g(listModes, "listModes");
        ou3.g(onModeSelect, "onModeSelect");
        this.modes = listModes;
        this.modeSelectListener = (qa3<SubSubProducts, Boolean, oc7>) onModeSelect;
    }

    @Override
    public void bindItem(ModeViewHolder viewHolder, SubSubProducts item) {
        ou3.g(viewHolder, "viewHolder");
        ou3.g(item, "item");
        ServiceType broadband = ServiceType.BROADBAND;
        if (ou3.c(broadband.getServiceType(), item.getProductType())) {
            String broadbandLabel = broadband.getDisplayName() + " | " + item.getSi();
            viewHolder.getModeButton().setText(broadbandLabel);
        } else {
            // Locale.ROOT keeps the lowercasing the same on every device locale; a null product
            // type shows as "null".
            String productType = String.valueOf(item.getProductType()).toLowerCase(Locale.ROOT);
            ou3.f(productType, "this as java.lang.String).toLowerCase(Locale.ROOT)");
            String modeLabel = productType + " | " + item.getSi();
            viewHolder.getModeButton().setText(modeLabel);
        }

        viewHolder.getModeButton().setChecked(item.isSelected());
        // The description view may be absent from the row layout, hence each null check.
        TextView tvDescription;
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
                ViewStateUtils.disable(tvDescription);
            }

            ViewStateUtils.disable(viewHolder.getModeButton());
        } else {
            tvDescription = viewHolder.getTvDescription();
            if (tvDescription != null) {
                tvDescription.setVisibility(View.GONE);
            }

            ViewStateUtils.enable(viewHolder.getModeButton());
        }

    }

    /**
     * Clears before adding, so passing null leaves the list empty, and passing getModes() itself
     * also empties it.
     */
    public final void updateModes(List<SubSubProducts> list) {
        this.getModes().clear();
        if (list != null) {
            this.getModes().addAll(list);
        }

        this.notifyDataSetChanged();
    }

    @Override
    public ModeViewHolder createViewHolder(View itemView) {
        ou3.g(itemView, "itemView");
        return new ModeViewHolder(itemView);
    }

    public final List<SubSubProducts> getModes() {
        return this.modes;
    }


}
