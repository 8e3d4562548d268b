/*
 * Shows a non-cancelable bottom sheet that summarizes the price of a DTH box upgrade and reports
 * the confirmed order. showBottomSheet inflates the layout, then bindPricing fills the price
 * fields from the pricing details and wires the buttons. Done builds a DthAttributes from the
 * mobile number and pricing details, passes it to the success callback and dismisses the sheet.
 * Close only dismisses.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvobex.cart.data.models.dth_models.DthUpgradePricingDetails;
import com.cyvobex.cart.domain.model.dth.DthAttributes;
import com.cyvobex.ui_components.AirtelTextView;
import com.cyvobex.utility.UtilExtsKt;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DthUpgradeBottomSheet extends BaseBottomSheetDialog {

    /**
     * Receives the assembled attributes when the user confirms with done.
     */
    private final Function1<DthAttributes, Unit> onUpgradeSuccess;
    private final String customerMobileNumber;
    private final DthUpgradePricingDetails pricingDetails;

    /**
     * @param context the Context the view is running in, through which it can
     *                access the current theme, resources, etc.
     */
    @SuppressWarnings("unchecked")
    public DthUpgradeBottomSheet(Context context,
                                 String cust_mob_num,
                                 DthUpgradePricingDetails dthPricingDetails,
                                 Function1<? super DthAttributes, Unit> onUpgradeSuccess) {
        super(context, R.style.XBottomSheetTheme);

        this.customerMobileNumber = cust_mob_num;
        this.pricingDetails = dthPricingDetails;
        // The unchecked cast narrows the callback's wildcard type; it is only invoked with a
        // DthAttributes.
        this.onUpgradeSuccess = (Function1<DthAttributes, Unit>) onUpgradeSuccess;
    }

    private final void bindPricing() {
        findViewById(ViewIds3.doneTv).setOnClickListener(v -> onDoneClicked(DthUpgradeBottomSheet.this, v));
        AirtelTextView boxPriceView = (AirtelTextView) findViewById(ViewIds3.boxPriceTv);
        Double boxPrice = pricingDetails.getBoxPrice();
        // The int cast truncates prices to whole units, e.g. 1499.99 is shown as the formatted
        // value of 1499; a missing price leaves the field text null.
        boxPriceView.setText(boxPrice != null ? UtilExtsKt.toPreINR(Integer.valueOf((int) boxPrice.doubleValue())) : null);
        AirtelTextView visitPriceView = (AirtelTextView) findViewById(ViewIds3.engVisitPriceTv);
        Double engineerVisitFees = pricingDetails.getEngineerVisitFees();
        visitPriceView.setText(engineerVisitFees != null ? UtilExtsKt.toPreINR(Integer.valueOf((int) engineerVisitFees.doubleValue())) : null);
        AirtelTextView visitFeeNoteView = (AirtelTextView) findViewById(ViewIds3.engVisitFeeTv);
        StringBuilder sb = new StringBuilder();
        sb.append("* ");
        Double footnoteFees = pricingDetails.getEngineerVisitFees();
        // Unlike the price fields, the footnote is always written: a missing fee becomes 0.0, and
        // the fee is passed as a double without truncation.
        sb.append(UtilExtsKt.toPreINR(footnoteFees != null ? footnoteFees : 0.0));
        sb.append(" to be paid in cash to installation engineer for visit charges.");
        visitFeeNoteView.setText(sb.toString());
        findViewById(ViewIds3.closeIv).setOnClickListener(v -> onCloseClicked(DthUpgradeBottomSheet.this, v));
    }

    public final void showBottomSheet() {
        setContentView(getLayoutInflater()
                .inflate(R.layout.bottom_sheet_dth_upgrade_bill_summary, null));
        // Back press and outside taps do not close the sheet; only the close and done buttons
        // dismiss it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        expandSheet(false);
        applyTransparentBackground();
        // Must run after setContentView, since it looks up views in the inflated layout.
        bindPricing();
        show();
    }

    private static final void onCloseClicked(DthUpgradeBottomSheet sheet, View view) {
        sheet.dismiss();
    }

    private static final void onDoneClicked(DthUpgradeBottomSheet sheet, View view) {

        Function1<DthAttributes, Unit> onUpgradeSuccess = sheet.onUpgradeSuccess;

        DthAttributes dthAttributes = new DthAttributes();

        dthAttributes.setCustomerMobileNumber(sheet.customerMobileNumber);
        dthAttributes.setCustomerAccountId(sheet.pricingDetails.getAccountId());
        dthAttributes.setSubscriberId(sheet.pricingDetails.getSubscriberId());

        Double boxPrice = sheet.pricingDetails.getBoxPrice();
        // A missing box price becomes a total of 0.0; the engineer fee is stored separately and
        // not added to the total.
        dthAttributes.setTotalPrice(boxPrice != null ? boxPrice : 0.0);

        Double engineerVisitFees = sheet.pricingDetails.getEngineerVisitFees();
        dthAttributes.setEngineerVisitFees(engineerVisitFees != null ? engineerVisitFees : 0.0);

        dthAttributes.setInstallationType("ASSISTED_INSTALL");

        String oldDthStbType = sheet.pricingDetails.getOldDthSTBType();
        // Fails with NullPointerException if the old set-top-box type is absent, before the
        // callback is invoked.
        Objects.requireNonNull(oldDthStbType);
        dthAttributes.setOldDthSTBType(oldDthStbType);


        dthAttributes.setStbUpgrade(true);

        dthAttributes.setFlowType("");

        // The callback runs before dismiss, so the sheet is still showing while it executes.
        onUpgradeSuccess.invoke(dthAttributes);
        sheet.dismiss();
    }
}
