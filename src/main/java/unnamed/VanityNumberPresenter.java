/*
 * Drives a vanity-number payment screen. init stores the Bundle and Activity and must run before
 * the other public methods, since they read both. showConfirmation validates the bundle and then
 * either shows an error dialog or fills the header. showAmount derives the dealer commission and
 * the amount to pay from a percentage, and stores that amount for getAmountValue. Amounts travel
 * as decimal strings parsed with Double.valueOf, so a non-numeric value throws
 * NumberFormatException.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

public class VanityNumberPresenter {

    private Bundle bundle;

    private Activity activity;

    private String amount;

     VanityDiscountView view;

    public VanityNumberPresenter(VanityDiscountView view) {
        this.view = view;
    }

    private String subtractAmounts(String num1, String num2) {
        double firstAmount = Double.valueOf(num1);
        double secondAmount = Double.valueOf(num2);
        // Returns num2 minus num1: commission "50.0" and cost "500" give "450.0".
        double subtractionValue = secondAmount - firstAmount;
        return String.valueOf(subtractionValue);
    }

    private String calculatePercentage(String num1, String num2) {
        double percentage = Double.valueOf(num1);
        double total = Double.valueOf(num2);
        // num1 is the percentage and num2 the total: "10" and "500" give "50.0".
        double percentageValue = total * percentage / 100;
        return String.valueOf(percentageValue);
    }

    /**
     * Returns an empty string when all checks pass; the checks run in order, so only the first
     * failure is reported, and a number counts only when it is non-blank and at least 10
     * characters long.
     */
    private String getValidationMessage() {
        if (bundle == null)
            return activity.getResources().getString(R.string.btr_invalid_vanity_mobile);

        else if (!ValidationHelper.isNotBlank(bundle.getString("VANITY_NUMBER"))
                || !(bundle.getString("VANITY_NUMBER").length() >= 10))
            return activity.getResources().getString(R.string.btr_invalid_mobile_number);

        else if (!ValidationHelper.isNotBlank(bundle.getString("VANITY_AMOUNT")))
            return activity.getResources().getString(R.string.btr_invalid_vanity_amount);

        return "";
    }

    public void showAmount(String percentage) {
        // Runs without validation, so bundle must be non-null and hold a numeric VANITY_AMOUNT.
        String costOfVanityNumber = bundle.getString("VANITY_AMOUNT");
        String dealerCommision = calculatePercentage(percentage, costOfVanityNumber);
        view.setAmount(formatRupee(dealerCommision));
        amount = subtractAmounts(dealerCommision, costOfVanityNumber);
        view.setTotalAmount(String.format("%s %s", "Amount to be paid ", formatRupee(amount)));
    }

    public void showConfirmation() {
        String validationMessage = getValidationMessage();
        if (ValidationHelper.isNotBlank(validationMessage)) {
            view.showErrorDialog(validationMessage);
            return;
        }

        String vanityNumber = bundle.getString("VANITY_NUMBER");
        String costOfVanityNumber = bundle.getString("VANITY_AMOUNT");
        view.setHeaderDetails(String.format("%s %s", activity.getResources()
                        .getString(R.string.btr_mobile_number),
                vanityNumber), String.format("%s %s", activity.getResources()
                        .getString(R.string.btr_cost_of_number),
                formatRupee(costOfVanityNumber)));
    }

    public double getAmountValue() {
        // Zero until showAmount has stored a value.
        if (amount == null)
            return 0;
        return Double.valueOf(amount);
    }

    public String getVanityCode() {
        if (bundle == null)
            return "";
        // Bundle.getString gives null when the key is absent.
        return bundle.getString("VANITY_CODE");
    }

    public void init(Bundle bundle, Activity activity) {
        this.bundle = bundle;
        this.activity = activity;
        view.initView();
    }

    private String formatRupee(String vanityCost) {
        return String.format("%s %s", activity.getResources()
                .getString(R.string.btr_rupee_symbol), vanityCost);
    }


}
