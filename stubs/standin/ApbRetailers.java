/*
 * Stand-in for the payments bank's accounts, not the bank: the retailers of the data file
 * stubs/standin/records/apbretailer.json (and those a test adds), each with a password, an mPIN, a
 * float balance, product access flags and training flags, the sessions that a login opens, and the
 * bank's customers' accounts (mobile number, name, balance). The payments-bank routes
 * (ApbRetailerRoutes, ApbLoginRoutes, ApbCashRoutes ...) work on them.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import standin.StandInServer.Request;

public final class ApbRetailers {

    /** One retailer of the bank; its record is the JSON object of the data file. */
    public static final class Retailer {
        public final String mobile;
        final JsonObject record;
        volatile String password;
        volatile BigDecimal balance;

        Retailer(JsonObject record) {
            this.record = record;
            this.mobile = StandInServer.text(record, "mobile");
            this.password = StandInServer.text(record, "password");
            this.balance = new BigDecimal(record.has("balance") ? record.get("balance").getAsString() : "0");
        }

        public String text(String name) {
            return StandInServer.text(record, name);
        }

        public JsonArray array(String name) {
            return record.has(name) ? record.getAsJsonArray(name) : new JsonArray();
        }

        /** The float balance as the app shows it, two decimals. */
        public String balanceText() {
            return balance.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
        }
    }

    /** A customer's account at the bank; its record is the JSON object of the data file. */
    public static final class Customer {
        public final String mobile;
        final JsonObject record;
        volatile BigDecimal balance;

        Customer(JsonObject record) {
            this.record = record;
            this.mobile = StandInServer.text(record, "mobile");
            this.balance = new BigDecimal(record.get("balance").getAsString());
        }

        /** The account's balance, two decimals. */
        public String balanceText() {
            return balance.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
        }

        public String text(String name) {
            return StandInServer.text(record, name);
        }
    }

    private static final Map<String, Retailer> BY_MOBILE = new ConcurrentHashMap<>();
    private static final Map<String, Customer> CUSTOMERS = new ConcurrentHashMap<>();
    /** Session token -> mobile number. */
    private static final Map<String, String> SESSIONS = new ConcurrentHashMap<>();

    static {
        load();
    }

    /** Starts the bank again from its records: the retailers and customers of the data file, no sessions. */
    static void load() {
        BY_MOBILE.clear();
        CUSTOMERS.clear();
        SESSIONS.clear();
        try {
            JsonObject records = StandInServer.records("apbretailer");
            for (JsonElement retailer : records.getAsJsonArray("retailers")) {
                add(retailer.getAsJsonObject());
            }
            for (JsonElement customer : records.getAsJsonArray("customers")) {
                addCustomer(customer.getAsJsonObject());
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private ApbRetailers() {
    }

    /** Adds (or replaces) a retailer given as a record of the data file's form. */
    public static Retailer add(JsonObject record) {
        Retailer retailer = new Retailer(record);
        BY_MOBILE.put(retailer.mobile, retailer);
        return retailer;
    }

    /** Adds (or replaces) a customer's account given as a record of the data file's form. */
    public static Customer addCustomer(JsonObject record) {
        Customer customer = new Customer(record);
        CUSTOMERS.put(customer.mobile, customer);
        return customer;
    }

    public static Customer customer(String mobile) {
        return mobile == null ? null : CUSTOMERS.get(mobile.trim());
    }

    /** Money as the bank answers it, two decimals. */
    static String money(BigDecimal amount) {
        return amount.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
    }

    public static Retailer byMobile(String mobile) {
        return mobile == null ? null : BY_MOBILE.get(mobile.trim());
    }

    /** Opens a session for the retailer; its token is what the app sends back as x-access-token. */
    static String openSession(Retailer retailer) {
        String token = UUID.randomUUID().toString();
        SESSIONS.put(token, retailer.mobile);
        return token;
    }

    /** Ends the session whose token the request carries. */
    static void closeSession(Request request) {
        String token = request.header("x-access-token");
        if (token != null) {
            SESSIONS.remove(token);
        }
    }

    /** The retailer whose session token the request carries (x-access-token), or null. */
    public static Retailer bySession(Request request) {
        String token = request.header("x-access-token");
        String mobile = token == null ? null : SESSIONS.get(token);
        return mobile == null ? null : BY_MOBILE.get(mobile);
    }

    /** The bank's answer envelope: {"meta": {"status", "code", "description"}} with data when given. */
    static JsonObject meta(int status, String code, String description, JsonElement data) {
        JsonObject meta = new JsonObject();
        meta.addProperty("status", status);
        meta.addProperty("code", code);
        meta.addProperty("description", description);
        JsonObject answer = new JsonObject();
        answer.add("meta", meta);
        if (data != null) {
            answer.add("data", data);
        }
        return answer;
    }

    static JsonObject noSession() {
        return meta(1, "SESSION_EXPIRED", "Your session has expired. Please login again.", null);
    }
}
