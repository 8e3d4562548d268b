package unnamed;

/**
 * The SIM details that PrintLetterBarcodeParser reads from the attributes of a
 * PrintLetterBarcodeData tag. An attribute that the tag lacks stays null.
 */
public class PrintLetterBarcodeData {
    private String simNo;
    private String imsiNo;
    private String mobileNo;

    public String getSimNo() {
        return simNo;
    }

    public void setSimNo(String simNo) {
        this.simNo = simNo;
    }

    public String getImsiNo() {
        return imsiNo;
    }

    public void setImsiNo(String imsiNo) {
        this.imsiNo = imsiNo;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }
}
