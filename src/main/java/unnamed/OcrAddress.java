package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The address read from a document's back: its lines in order (house, street, locality, landmark,
 * district ...), and the pin code and district found in them.
 */
public class OcrAddress {

    private final List<String> addressLine = new ArrayList<>();
    private String pinCode;
    private String district;

    public List<String> getAddressLine() {
        return addressLine;
    }

    public String getPinCode() {
        return pinCode;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }
}
