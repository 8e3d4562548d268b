/*
 * Binds one SI account row in a recycler list: its account number, a selectable radio button, an
 * address and a nested list of secondary SIs. bind delegates to bindSiData, which decides whether
 * the row is eligible. An eligible row shows and enables the radio button, with the formatted
 * address and the nested list. An ineligible row hides and disables the radio button, hides the
 * nested list and shows a reason in the address field.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvobex.cart_common.domain.sharedmodels.DemographicDetail;
import com.cyvobex.cart_common.domain.sharedmodels.Profile;
import com.cyvobex.cart_common.domain.sharedmodels.SecondarySiDetail;
import com.cyvobex.ui_components.AirtelRadioButton;
import com.cyvobex.ui_components.AirtelTextView;
import com.cyvobex.utility.ServiceType;

import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class SecondarySiViewHolder extends RecyclerView.ViewHolder {

    private final void bindSecondarySi(List<SecondarySiDetail> secondarySiList) {
        // A null list makes v null, which sends control to the hide branch below.
        View v = secondarySiList != null ? this.itemView : null;
        if (v != null) {
            RecyclerView recyclerView = (RecyclerView) this.itemView.findViewById(ViewIds3.rv_secondary);
            recyclerView.setVisibility(View.VISIBLE);
            // A new adapter is set on every bind, so a recycled row shows this row's list rather
            // than the previous one.
            recyclerView.setAdapter(new SecondarySiAdapter(secondarySiList));
            return;
        }
        // Hiding matters when recycling, because a view reused from an eligible row would
        // otherwise keep its visible list.
        this.itemView.findViewById(ViewIds3.rv_secondary).setVisibility(View.GONE);
    }

    @SuppressLint("SetTextI18n")
    private final void bindSiData(final Profile.SiData siData, boolean customerProfileSelectHome, String customerSelectedHomeId) {
        // The row is eligible when the bundling eligibility is ACCEPTED in any case, or when home
        // selection is on and this SI's home id equals the selected one. E.g. PART_OF_HOME with a
        // matching selected home id still counts as eligible.
        boolean eligible = StringsKt.equals(siData.getGcpBundlingELigibility(), "ACCEPTED", true) ||
                (customerProfileSelectHome &&
                customerSelectedHomeId != null &&
                customerSelectedHomeId.equals(siData.getHomesId()));

        if (eligible) {
            AirtelRadioButton rb_item = (AirtelRadioButton) itemView.findViewById(ViewIds3.rb_item);
            ViewExtensionsKt2.enableView(rb_item);
            ViewExtensionsKt2.showView(rb_item);
            ((TextView) this.itemView.findViewById(R.id.tvName)).setText(siData.getAccountNumber());
            ((TextView) this.itemView.findViewById(R.id.tvAddress)).setText(formatAddress(siData.getDemographicDetails()));
            ((AirtelRadioButton) this.itemView.findViewById(ViewIds3.rb_item)).setChecked(siData.getSelected());
            // Eligible rows show the nested list when data exists; ineligible rows pass null
            // below.
            bindSecondarySi(siData.getSecondarySiList());
            return;
        }

        ((TextView) this.itemView.findViewById(R.id.tvName)).setText(siData.getAccountNumber());

        // The radio button is both disabled and hidden, so an ineligible row cannot be selected.
        ViewExtensionsKt2.disableView((AirtelRadioButton) itemView.findViewById(ViewIds3.rb_item));

        ViewExtensionsKt2.hideView((AirtelRadioButton) itemView.findViewById(ViewIds3.rb_item));

        bindSecondarySi(null);

        // For an ineligible row, the address field carries the reason instead of an address.
        TextView tvAddress = (AirtelTextView) this.itemView.findViewById(R.id.tvAddress);
        if (tvAddress != null) {
            String rejectionMessage = siData.getGcpBundlingRejectionMessage();
            String message;
            if (rejectionMessage != null) {
                // Rejection message supplied with the data
                message = rejectionMessage;
            } else if (StringsKt.equals(siData.getGcpBundlingELigibility(), "PART_OF_HOME", true)) {
                // Fallback when no rejection message is present
                message = "Connection is part of some other " + ServiceType.HOME.getDisplayName() + ".";
            } else {
                // Final fallback
                message = "Ineligible";
            }
            tvAddress.setText(message);
            ViewExtensionsKt2.showView(tvAddress);
        }


        AirtelTextView tvAddressField = (AirtelTextView) itemView.findViewById(R.id.tvAddress);
        if (tvAddressField != null) {
            ViewExtensionsKt2.showView(tvAddressField);
        }
    }


    private final String formatAddress(DemographicDetail demographicDetail) {
        String formattedString;
        if (demographicDetail != null) {
            formattedString = CollectionsKt.joinToString(
                    ArraysKt.asList(new String[]{demographicDetail.getAddressLine1(),
                            demographicDetail.getAddressLine2(),
                            demographicDetail.getAddressLine3(),
                            demographicDetail.getState(),
                            demographicDetail.getCity(),
                            demographicDetail.getPincode()}),
                    " , ", "", "", -1, "...", null);
        } else {
            // A missing demographic detail yields an empty address rather than null.
            formattedString = "";
        }
        return formattedString;
    }

    /**
     * @param view The View to be used to display contents for specified Viewholder
     */
    public SecondarySiViewHolder(View view) {
        super(view);
    }

    /**
     * Public entry point; all binding goes through bindSiData.
     */
    public final void bind(Profile.SiData siData, boolean customerProfileSelectHome, String customerSelectedHomeId) {
        bindSiData(siData, customerProfileSelectHome, customerSelectedHomeId);
    }
}
