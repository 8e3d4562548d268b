/*
 * Stand-in for the payments bank's Atal Pension Yojana service (sit.apb.example: api/v1/apy/config,
 * apy/api/v1/registrationInfo, nameValidation, subscribe, initiatePayment, api/v1/apy/fulfillmentStatus),
 * not that service: the scheme is open; the registration info takes the OTP texted to the customer
 * (ApbInsuranceRoutes' otp/send, BankSms) and answers a bank customer's details from records
 * insurance.json ("customers") with the nominee relations and the pensions of the scheme ("apy"), each
 * with the monthly contribution of the customer's age, or refuses one who is no bank customer or whose
 * age is outside the scheme's. The name check answers the names of the records' "junkNames"; the
 * subscription takes the contribution of the customer's age for the chosen pension, refuses a customer
 * who has an APY account or too low a balance (ApbRetailers), and makes a purpose reference; its payment,
 * with the customer's fingerprint and the session's retailer's mPIN, takes the contribution from the
 * customer's account, opens the APY account and makes a payment request id, which the fulfilment status
 * answers. Answers are signed as the app's APBGsonRequest checks them (ApbCipher.signed).
 * The retailer's pension history (apy/api/v1/transactionHistory) lists the contributions collected
 * (records insurance.json "pensionsSold", each "daysAgo" days before today, and those paid since).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import standin.StandInServer.Request;
import standin.StandInServer.Response;

public final class ApbPensionRoutes {

    private static final String HOST = "sit.apb.example";

    /** Dates as the app reads them (date_format_2). */
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH);

    /** Purpose reference -> the subscription made for it, paid or not. */
    private static final Map<String, JsonObject> SUBSCRIPTIONS = new ConcurrentHashMap<>();

    private ApbPensionRoutes() {
    }

    static void register(StandInServer server) {
        server.route("GET", HOST, "/api/v1/apy/config", request -> ApbCipher.signed(ApbRetailers.meta(0, "000", "Success", null)));
        server.route("POST", HOST, "/apy/api/v1/registrationInfo", ApbPensionRoutes::registrationInfo);
        server.route("POST", HOST, "/apy/api/v1/nameValidation", ApbPensionRoutes::nameValidation);
        server.route("POST", HOST, "/apy/api/v1/subscribe", ApbPensionRoutes::subscribe);
        server.route("POST", HOST, "/apy/api/v1/initiatePayment", ApbPensionRoutes::initiatePayment);
        server.route("POST", HOST, "/api/v1/apy/fulfillmentStatus", ApbPensionRoutes::fulfillmentStatus);
        server.route("POST", HOST, "/apy/api/v1/transactionHistory", ApbPensionRoutes::history);
    }

    /** The customer's OTP checked, a bank customer of the scheme's age gets the details to register with. */
    private static Response registrationInfo(Request request) throws IOException {
        JsonObject form = ApbCipher.form(request);
        String mobile = StandInServer.text(form, "customerId");
        if (!BankSms.check(StandInServer.text(form, "verificationToken"), mobile, StandInServer.text(form, "otp"))) {
            return ApbCipher.signed(ApbRetailers.meta(1, "OTP_401", "The OTP is incorrect or has expired", null));
        }
        JsonObject records = StandInServer.records("insurance");
        JsonObject person = records.getAsJsonObject("customers").getAsJsonObject(mobile);
        JsonObject account = BankCustomers.byMobile(mobile);
        if (person == null || account == null) {
            return ApbCipher.signed(ApbRetailers.meta(1, "APY_404", "The customer has no savings account with the bank", null));
        }
        JsonObject rules = records.getAsJsonObject("apy");
        int age = Period.between(LocalDate.parse(StandInServer.text(person, "dob")), LocalDate.now()).getYears();
        if (age < rules.get("minAge").getAsInt() || age > rules.get("maxAge").getAsInt()) {
            return ApbCipher.signed(ApbRetailers.meta(1, "APY_AGE", "APY is for customers of " + rules.get("minAge")
                    + " to " + rules.get("maxAge") + " years; the customer is " + age, null));
        }
        JsonObject address = person.getAsJsonObject("address");
        JsonObject where = new JsonObject();
        where.addProperty("notNullAddress", String.join(" ", StandInServer.text(address, "line1"), StandInServer.text(address, "city"),
                StandInServer.text(address, "state"), StandInServer.text(address, "zip")));
        JsonObject data = new JsonObject();
        data.addProperty("customerBankAccountNumber", StandInServer.text(account, "accountNumber"));
        data.addProperty("customerName", StandInServer.text(person, "firstName") + " " + StandInServer.text(person, "lastName"));
        data.addProperty("gender", StandInServer.text(person, "sex").substring(0, 1));
        data.addProperty("customerDob", LocalDate.parse(StandInServer.text(person, "dob")).format(DATE));
        data.addProperty("customerAge", String.valueOf(age));
        data.add("permanentAddress", where);
        data.add("localAddress", where.deepCopy());
        data.add("nomineeRelationshipList", rules.get("nomineeRelations").deepCopy());
        JsonArray pensions = new JsonArray();
        JsonArray contributions = rules.getAsJsonObject("contributions").getAsJsonArray(String.valueOf(age));
        for (int i = 0; i < contributions.size(); i++) {
            JsonObject pension = new JsonObject();
            pension.add("minGauranteedPension", rules.getAsJsonArray("pensions").get(i));
            pension.add("frequency", rules.get("frequency"));
            pension.add("amount", contributions.get(i));
            pension.addProperty("vestingPeriod", String.valueOf(rules.get("vestingAge").getAsInt() - age));
            pension.addProperty("corpusAmount", rules.getAsJsonArray("corpus").get(i).getAsString());
            pension.addProperty("contributionId", i + 1);
            pensions.add(pension);
        }
        data.add("minGauranteedPensions", pensions);
        return ApbCipher.signed(ApbRetailers.meta(0, "000", "Success", data));
    }

    /** The names of the request that are among the records' junk names, each with its message. */
    private static Response nameValidation(Request request) throws IOException {
        JsonObject form = ApbCipher.form(request);
        JsonArray junk = StandInServer.records("insurance").getAsJsonObject("apy").getAsJsonArray("junkNames");
        JsonArray found = new JsonArray();
        for (String key : new String[] {"nomineeName", "guardianName", "spouseName"}) {
            for (JsonElement word : junk) {
                if (StandInServer.text(form, key).trim().equalsIgnoreCase(word.getAsString())) {
                    JsonObject value = new JsonObject();
                    value.addProperty("key", key);
                    value.addProperty("errorMessage", "Enter the person's real name");
                    found.add(value);
                }
            }
        }
        JsonObject data = new JsonObject();
        data.add("junkValues", found);
        return ApbCipher.signed(ApbRetailers.meta(0, "000", "Success", data));
    }

    /** The subscription of the request: the contribution of the customer's age for the pension chosen. */
    private static Response subscribe(Request request) throws IOException {
        JsonObject form = ApbCipher.form(request);
        String mobile = StandInServer.text(form, "mobileNumber");
        JsonObject records = StandInServer.records("insurance");
        JsonObject person = records.getAsJsonObject("customers").getAsJsonObject(mobile);
        ApbRetailers.Customer account = ApbRetailers.customer(mobile);
        if (person == null || account == null) {
            return ApbCipher.signed(ApbRetailers.meta(1, "APY_404", "The customer has no savings account with the bank", null));
        }
        JsonObject rules = records.getAsJsonObject("apy");
        int age = Period.between(LocalDate.parse(StandInServer.text(person, "dob")), LocalDate.now()).getYears();
        int plan = -1;
        for (int i = 0; i < rules.getAsJsonArray("pensions").size(); i++) {
            if (rules.getAsJsonArray("pensions").get(i).getAsString().equals(StandInServer.text(form, "pension"))) {
                plan = i;
            }
        }
        JsonArray contributions = rules.getAsJsonObject("contributions").getAsJsonArray(String.valueOf(age));
        if (contributions == null || plan < 0 || !StandInServer.text(rules, "frequency").equalsIgnoreCase(StandInServer.text(form, "plan"))) {
            return ApbCipher.signed(ApbRetailers.meta(1, "APY_PLAN", "No such pension plan for a customer of " + age, null));
        }
        BigDecimal amount = contributions.get(plan).getAsBigDecimal();
        if (amount.compareTo(new BigDecimal(StandInServer.text(form, "amount"))) != 0) {
            return ApbCipher.signed(ApbRetailers.meta(1, "APY_AMT", "The contribution at " + age + " is Rs " + amount, null));
        }
        if (account.record.has("apy")) {
            return ApbCipher.signed(ApbRetailers.meta(1, "INS_CUS_DUP_004", "The customer already has an APY account", null));
        }
        if (account.balance.compareTo(amount) < 0) {
            return ApbCipher.signed(ApbRetailers.meta(1, "INS_CUS_BAL_003", "The customer's balance is too low for the first contribution of Rs " + amount, null));
        }
        JsonObject data = new JsonObject();
        data.addProperty("txnAmount", ApbRetailers.money(amount));
        data.addProperty("purposeCode", "APY");
        data.addProperty("purposeRefNumber", "APY" + ApbCashRoutes.txnId());
        data.addProperty("usePHFlow", true);
        form.add("payment", data);
        SUBSCRIPTIONS.put(StandInServer.text(data, "purposeRefNumber"), form);
        return ApbCipher.signed(ApbRetailers.meta(0, "000", "Success", data));
    }

    /** Pays a subscription's first contribution from the customer's account and opens the APY account. */
    private static Response initiatePayment(Request request) {
        JsonObject form = ApbCipher.form(request);
        ApbRetailers.Retailer retailer = ApbRetailers.bySession(request);
        JsonObject subscription = SUBSCRIPTIONS.get(StandInServer.text(form, "purposeRefNo"));
        if (retailer == null) {
            return ApbCipher.signed(ApbRetailers.noSession());
        }
        if (!retailer.text("mpin").equals(StandInServer.text(form, "retailerMpin"))) {
            return ApbCipher.signed(ApbRetailers.meta(1, "99105", "Incorrect mPIN", null));
        }
        JsonObject pid = JsonParser.parseString(StandInServer.text(form, "bioMetricData").isEmpty() ? "{}"
                : StandInServer.text(form, "bioMetricData")).getAsJsonObject();
        if (StandInServer.text(pid, "skey").isEmpty() || StandInServer.text(pid, "pid").isEmpty()) {
            return ApbCipher.signed(ApbRetailers.meta(1, "BIO_MISSING", "Capture the fingerprint again", null));
        }
        ApbRetailers.Customer account = ApbRetailers.customer(StandInServer.text(form, "customerId"));
        if (subscription == null || account == null || !account.mobile.equals(StandInServer.text(subscription, "mobileNumber"))
                || subscription.getAsJsonObject("payment").has("prId")) {
            return ApbCipher.signed(ApbRetailers.meta(1, "PAY_404", "No contribution is due for this subscription", null));
        }
        JsonObject payment = subscription.getAsJsonObject("payment");
        BigDecimal amount = new BigDecimal(StandInServer.text(payment, "txnAmount"));
        synchronized (ApbRetailers.class) {
            if (account.balance.compareTo(amount) < 0 || account.record.has("apy")) {
                return ApbCipher.signed(ApbRetailers.meta(1, "PAY_402", "The customer's balance is too low for the contribution", null));
            }
            account.balance = account.balance.subtract(amount);
            account.record.add("apy", subscription);
        }
        payment.addProperty("prId", "PR" + ApbCashRoutes.txnId());
        payment.addProperty("txnDate", LocalDate.now().format(DATE));
        payment.addProperty("retailer", retailer.mobile);
        JsonObject data = new JsonObject();
        data.add("prId", payment.get("prId"));
        return ApbCipher.signed(ApbRetailers.meta(0, "000", "Payment initiated", data));
    }

    /** The fulfilment of the subscription of purposeRefNo whose contribution payment prId made. */
    private static Response fulfillmentStatus(Request request) {
        JsonObject form = ApbCipher.form(request);
        JsonObject subscription = SUBSCRIPTIONS.get(StandInServer.text(form, "purposeRefNo"));
        JsonObject payment = subscription == null ? new JsonObject() : subscription.getAsJsonObject("payment");
        boolean paid = !StandInServer.text(form, "prId").isEmpty() && StandInServer.text(form, "prId").equals(StandInServer.text(payment, "prId"));
        JsonObject data = new JsonObject();
        data.addProperty("status", paid ? "PAYMENT_SUCCESS" : "PAYMENT_FAILED");
        data.addProperty("retryNeeded", false);
        data.addProperty("amount", StandInServer.text(payment, "txnAmount"));
        data.addProperty("txnDate", StandInServer.text(payment, "txnDate"));
        return ApbCipher.signed(ApbRetailers.meta(0, "000", "Success", data));
    }

    /** The pensions whose first contribution the session's retailer collected (records and subscriptions), as the pension history lists them. */
    private static Response history(Request request) throws IOException {
        ApbRetailers.Retailer retailer = ApbRetailers.bySession(request);
        if (retailer == null) {
            return ApbCipher.signed(ApbRetailers.noSession());
        }
        JsonArray list = new JsonArray();
        for (JsonElement element : StandInServer.records("insurance").getAsJsonArray("pensionsSold")) {
            JsonObject sold = element.getAsJsonObject();
            if (retailer.mobile.equals(StandInServer.text(sold, "retailer"))) {
                list.add(item(LocalDate.now().minusDays(sold.get("daysAgo").getAsLong()).format(DATE),
                        StandInServer.text(sold, "mobileNumber"), StandInServer.text(sold, "contribution")));
            }
        }
        for (JsonObject subscription : SUBSCRIPTIONS.values()) {
            JsonObject payment = subscription.getAsJsonObject("payment");
            if (retailer.mobile.equals(StandInServer.text(payment, "retailer"))) {
                list.add(item(StandInServer.text(payment, "txnDate"), StandInServer.text(subscription, "mobileNumber"),
                        StandInServer.text(payment, "txnAmount")));
            }
        }
        JsonObject data = new JsonObject();
        data.add("pensionHistoryList", list);
        return ApbCipher.signed(ApbRetailers.meta(0, "000", "Success", data));
    }

    /** A row of the pension history: the contribution collected on a day from a customer of the bank. */
    private static JsonObject item(String date, String mobile, String contribution) {
        ApbRetailers.Customer customer = ApbRetailers.customer(mobile);
        JsonObject item = new JsonObject();
        item.addProperty("date", date);
        item.addProperty("mobileNo", customer.mobile);
        item.addProperty("name", customer.text("name"));
        item.addProperty("pensionPremium", contribution);
        item.addProperty("pensionStatus", "Active");
        item.addProperty("pensionStatusCode", 0);
        return item;
    }
}
