package unnamed;

import com.zalmevex.agilelab.eactivation.beans.PersonalDetailsBean;

/**
 * Values built from the customer's personal details for the other form sections.
 */
public final class PersonalDetailsHelper {

    private PersonalDetailsHelper() {
    }

    /**
     * The customer's full name (first, middle, last, blank parts left out), which the referee's
     * name must not match.
     */
    public static String buildRefereeKey(PersonalDetailsBean details) {
        if (details == null) {
            return "";
        }
        StringBuilder name = new StringBuilder();
        for (String part : new String[]{details.getFirstName(), details.getMiddleName(), details.getLastName()}) {
            if (part != null && !part.trim().isEmpty()) {
                if (name.length() > 0) {
                    name.append(' ');
                }
                name.append(part.trim());
            }
        }
        return name.toString();
    }

    /** The personal details bean that the current postpaid order journey fills in. */
    private static com.android.postpaid_jk.beans.PersonalDetailsBean orderPersonalDetails;

    /**
     * Keeps the order's personal details bean as the journey's current one; later changes to the
     * bean are seen through it, since the bean itself is kept, not a copy.
     */
    public static void savePersonalDetails(com.android.postpaid_jk.beans.PersonalDetailsBean details) {
        orderPersonalDetails = details;
    }
}
