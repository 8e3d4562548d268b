package unnamed;

import java.util.List;

/**
 * An address as lines of text (house, street, locality, landmark ...) with its pin number, as the
 * address forms fill themselves from it.
 */
public class Address {

    private String pinNumber;
    private List<String> addressLines;

    public String getPinNumber() {
        return pinNumber;
    }

    public void setPinNumber(String pinNumber) {
        this.pinNumber = pinNumber;
    }

    public List<String> getAddressLines() {
        return addressLines;
    }

    public void setAddressLines(List<String> addressLines) {
        this.addressLines = addressLines;
    }
}
