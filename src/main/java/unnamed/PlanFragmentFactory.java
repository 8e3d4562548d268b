/*
 * Chooses the plan screen fragment for a customer type and journey type. Only Postpaid customers
 * with one of the listed journeys get a fragment; every other combination yields null.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public class PlanFragmentFactory {


    public static Fragment createFragment(String customerType, String journeyType) {
        // String switches match exactly and case-sensitively, and they throw NullPointerException
        // when given a null argument.
        switch (customerType) {

            case "Postpaid":
                switch (journeyType) {
                    case "coip_new":
                    case "coip_mnp":
                    case "coip_p2p":
                        return new NewRetailControllerFragment();

                    case "retail_mnp":
                    case "retail_new":
                        return new RetailNewMnpFragment();

                    case "coip_dongle":
                        // coip_dongle maps to the same controller as the other coip journeys.
                        return new NewRetailControllerFragment();
                    case "retail_dongle":
                        return new PreToPostControllerFragment();
                    case "retail_p2p":
                        return new P2PContFragment();
                }
                break;
        }
        return null;
    }

}
