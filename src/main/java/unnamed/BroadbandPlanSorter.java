/*
 * Sorts a BroadbandData's plan list in place by monthly rental, lowest first, and returns the same
 * object. A null response, or a list with at most one plan, comes back untouched.
 */
package unnamed;

import com.cyvobex.feasibility.domain.datamodel.response.BroadbandData;

import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;

public final class BroadbandPlanSorter {
    public static final BroadbandData sortPlansByRental(BroadbandData response) {
        if (response != null) {
            List<BroadbandData.BroadbandPlan> plans = response.getBroadBandPlans();
            if (plans.size() <= 1) {
                return response;
            }
            // Rentals parse as integers and null counts as 0, so "499", null and "299" sort as 0,
            // 299, 499. A non-numeric string throws NumberFormatException, and equal rentals keep
            // their order.
            Comparator<BroadbandData.BroadbandPlan> comparator = (o1, o2) -> {
                String rentalMonth = o1.getArpRentalMonth();
                Integer rental = rentalMonth!=null?Integer.parseInt(rentalMonth):0;
                String otherRentalMonth = o2.getArpRentalMonth();
                return ComparisonsKt.compareValues(rental, otherRentalMonth!=null?Integer.parseInt(otherRentalMonth):0);
            };
            CollectionsKt.sortWith(plans, comparator);
        }

        return response;
    }}
