/*
 * Checks a customer name against the retailer and agent names and returns an error message, or an
 * empty string when the name is acceptable.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CustomerNameValidation {
    /**
     * Single shared instance through which validate is called.
     */
    public static final Companion companion = new Companion(null);

    public static final class Companion {

        /**
         * Checks run in this order: an empty customer name, then an empty retailer or agent name,
         * then case-insensitive equality with the retailer and then with the agent, and the first
         * failure is returned. For example, customer "Shop" with retailer "SHOP" returns the
         * retailer error, while three distinct names return an empty string.
         */
        public final String validate(String customerName, String retailerName, String agentName) {
            if (!AppUtils4.isNotEmpty(customerName)) {
                return "Customer name cannot be empty";
            }

            // Both names must be non-empty for the comparisons to run, and if either is empty the
            // generic message is returned even when the customer name itself is fine.
            if (AppUtils4.isNotEmpty(retailerName) &&
                    AppUtils4.isNotEmpty(agentName)){
                String custNameLowerCaseRetailer = customerName != null ? customerName.toLowerCase() : null;
                Intrinsics.checkNotNull(custNameLowerCaseRetailer);
                String retailerNameLowerCase = retailerName != null ? retailerName.toLowerCase() : null;
                Intrinsics.checkNotNull(retailerNameLowerCase);
                if (custNameLowerCaseRetailer.contentEquals(retailerNameLowerCase)) {
                    String errorMessage = AppUtils4.getStringResource(StringIds3.error_validation_cust_name_not_same_pos);
                    Intrinsics.checkNotNullExpressionValue(errorMessage, "readString(R.string.erro\u2026n_cust_name_not_same_pos)");
                    return errorMessage;
                }

                String custNameLowerCaseAgent = customerName != null ? customerName.toLowerCase() : null;
                String agentNameLowerCase = agentName != null ? agentName.toLowerCase() : null;
                Intrinsics.checkNotNull(agentNameLowerCase);
                if (custNameLowerCaseAgent.contentEquals(agentNameLowerCase)) {
                    String errorMessage = AppUtils4.getStringResource(StringIds3.error_validation_cust_name_not_same_pos_agent);
                    Intrinsics.checkNotNullExpressionValue(errorMessage, "readString(R.string.erro\u2026_name_not_same_pos_agent)");
                    return errorMessage;
                }
            }
            else {
                return "Retailer or Agent name  cannot be empty";
            }
            // An empty string means the name passed, so the result signals success by being empty
            // rather than null.
            return "";
        }

        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

}
