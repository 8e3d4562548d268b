/*
 * Gson-mapped address with address lines, a state and a pin number, read through getters and shown
 * through toString.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Address2{
    /**
     * The JSON key is singular, but it fills the whole list of lines.
     */
    @SerializedName("addressLine")
    private List<String> addressLines;

    @SerializedName("state")
    private String state;

    @SerializedName("pinNumber")
    private String pinNumber;

    public List<String> getAddressLines() {
        return addressLines;
    }


    public String getPinNumber() {
        return pinNumber;
    }

    @Override
    public String toString() {
        return "Address{" +
                "addressLine=" + addressLines +
                ", state='" + state + '\'' +
                ", pinNumber='" + pinNumber + '\'' +
                '}';
    }
}
