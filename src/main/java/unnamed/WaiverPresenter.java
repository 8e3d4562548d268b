package unnamed;

import android.app.Activity;
import android.os.Bundle;

import java.util.Locale;

/**
 * Works out the waiver on a vanity number: the dialog's arguments give the number, its vanity code
 * and its vanity amount (VANITY_NUMBER, VANITY_CODE, VANITY_AMOUNT); a discount percentage gives
 * the amount waived and the amount left to pay.
 */
public class WaiverPresenter {

    private final WaiverView view;
    private String vanityNumber = "";
    private String vanityCode = "";
    private double vanityAmount;
    private double totalAmount;

    public WaiverPresenter(WaiverView view) {
        this.view = view;
    }

    public void init(Bundle arguments, Activity activity) {
        if (arguments == null) {
            return;
        }
        vanityNumber = arguments.getString("VANITY_NUMBER", "");
        vanityCode = arguments.getString("VANITY_CODE", "");
        try {
            vanityAmount = Double.parseDouble(arguments.getString("VANITY_AMOUNT", "0"));
        } catch (NumberFormatException e) {
            vanityAmount = 0;
        }
        totalAmount = vanityAmount;
    }

    public void loadData() {
        view.initView();
        view.showMobileAndVanity(vanityNumber, format(vanityAmount));
    }

    /** percentage is the text of the discount field, 0 to 100. */
    public void onDiscountChanged(String percentage) {
        double discount;
        try {
            discount = Double.parseDouble(percentage.trim());
        } catch (NumberFormatException e) {
            view.showError("Please enter a valid discount percentage");
            return;
        }
        double waived = vanityAmount * discount / 100.0;
        totalAmount = vanityAmount - waived;
        view.setAmount(format(waived));
        view.setTotalAmount("Amount to be paid " + format(totalAmount));
    }

    public String getVanityCode() {
        return vanityCode;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    private static String format(double amount) {
        return String.format(Locale.US, "%.2f", amount);
    }
}
