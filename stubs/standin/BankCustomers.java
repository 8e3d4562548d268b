/*
 * Stand-in for the payments bank's customer accounts, not the bank: the customers of the records
 * customers.json (by mobile number), with their account number, whether their Aadhaar is
 * registered, and the bank their Aadhaar is linked to for direct benefit transfer (DBT), which the
 * DBT service changes. The customer routes (CustomerAccountRoutes, DbtRoutes) work on them.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class BankCustomers {

    private static final Map<String, JsonObject> BY_MOBILE = new ConcurrentHashMap<>();

    static {
        try {
            for (Map.Entry<String, JsonElement> customer : StandInServer.records("customers").getAsJsonObject("customers").entrySet()) {
                BY_MOBILE.put(customer.getKey(), customer.getValue().getAsJsonObject());
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private BankCustomers() {
    }

    /** The customer's record (shared, its changes are the bank's), or null. */
    static JsonObject byMobile(String mobile) {
        return mobile == null ? null : BY_MOBILE.get(mobile.trim());
    }
}
