package unnamed;

/**
 * The vanity number discount dialog (WaiverDiscountDialog) as its presenter
 * (VanityNumberPresenter) drives it: the number and its cost, the dealer commission, the amount
 * to pay, and validation errors.
 */
public interface VanityDiscountView {

    void initView();

    void setHeaderDetails(String vanityMobile, String vanityAmount);

    void setAmount(String amount);

    void setTotalAmount(String total);

    void showErrorDialog(String errorReason);
}
