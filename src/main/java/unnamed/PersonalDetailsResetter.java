/*
 * Resets a PersonalDetailsBean in place: each text field here becomes an empty string, gender
 * becomes a space character and age becomes zero. The bean must not be null.
 */
package unnamed;

import com.zalmevex.agilelab.eactivation.beans.PersonalDetailsBean;

public class PersonalDetailsResetter {

    public static void clearPersonalDetails(PersonalDetailsBean personalDetails) {
        personalDetails.setAdharNumber("");
        personalDetails.setTitle("");
        personalDetails.setFirstName("");
        personalDetails.setMiddleName("");
        personalDetails.setLastName("");
        personalDetails.setFatherFirstName("");
        personalDetails.setFatherMiddleName("");
        personalDetails.setFatherLastName("");
        personalDetails.setGender(' ');
        personalDetails.setDob("");
        personalDetails.setAge(0);
    }
}
