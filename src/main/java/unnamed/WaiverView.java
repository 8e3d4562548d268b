package unnamed;

/**
 * The vanity-number waiver dialog as its presenter sees it.
 */
public interface WaiverView {

    void initView();

    void showMobileAndVanity(String mobileNumber, String vanityAmount);

    void showError(String message);

    void setAmount(String amount);

    void setTotalAmount(String totalAmount);
}
