/*
 * Stand-in for the payments bank's corporate cash service (uat.retailhub.example:5050/v3/cms and
 * /v3/debit_mandate), not that service: the OTP that confirms a cash collection, a cash pickup or a
 * debit mandate goes to the customer's phone (BankSms); a collection or pickup confirmed with it
 * and the retailer's mPIN, within the retailer's float, is paid to the corporate client of the
 * records (cashcollection.json); a mandate confirmed so gets its consent page for the customer to
 * sign, and the customer's fingerprint registers it. The collections and pickups paid list in the
 * retailer's CMS history for the dates asked.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.UUID;

import standin.StandInServer.Request;
import standin.StandInServer.Response;

public final class CashCollectionRoutes {

    private static final String HOST = "uat.retailhub.example";

    private CashCollectionRoutes() {
    }

    static void register(StandInServer server) {
        server.route("POST", HOST, "/v3/cms/otp/generate", CashCollectionRoutes::otp);
        server.route("POST", HOST, "/v3/cms/collect", request -> pay(request, "clients", "clientCode", "assistCustId"));
        server.route("POST", HOST, "/v3/cms/pickup", request -> pay(request, "pickups", "pickupCode", "assistCustId"));
        server.route("POST", HOST, "/v3/cms/transaction/history", CashCollectionRoutes::history);
        server.route("POST", HOST, "/v3/debit_mandate/mandate/html", CashCollectionRoutes::mandateConsent);
        server.route("POST", HOST, "/v3/debit_mandate/auasubmit", CashCollectionRoutes::registerMandate);
    }

    /** tempDataModel starts with the amount ("amount|biller|..."; the debit mandate's "last digits|amount|..."). */
    private static Response otp(Request request) {
        JsonObject body = request.json();
        String mobile = StandInServer.text(body, "customerId");
        if (!mobile.matches("[6-9][0-9]{9}")) {
            return Response.json(200, BankAnswer.failure("INVALID_MOBILE", "Enter a valid customer mobile number"));
        }
        String[] temp = StandInServer.text(body, "tempDataModel").split("\\|");
        String amount = "DEBIT_MANDATE".equals(StandInServer.text(body, "requestType")) && temp.length > 1 ? temp[1] : temp[0];
        String token = BankSms.sendOtp(mobile, "%s is the OTP to confirm your " + StandInServer.text(body, "requestType")
                + " request of Rs " + amount + " at your payments bank retailer. Do not share it.");
        JsonObject answer = BankAnswer.ok(null);
        answer.addProperty("verificationToken", token);
        answer.addProperty("messageText", "OTP sent to the customer");
        return Response.json(200, answer);
    }

    /** A cash collection (or pickup) for the client of codeKey: mPIN of the retailer (checked first, so that a wrong one leaves the OTP usable), OTP of the depositor, then paid from the float. */
    private static Response pay(Request request, String book, String codeKey, String customerKey) throws IOException {
        ApbRetailers.Retailer retailer = ApbRetailers.bySession(request);
        if (retailer == null) {
            return Response.json(200, ApbRetailers.noSession());
        }
        JsonObject body = ApbCipher.form(request);
        JsonObject clients = StandInServer.records("cashcollection").getAsJsonObject(book);
        String code = StandInServer.text(body, codeKey).trim().toUpperCase();
        if (!clients.has(code)) {
            return refusal("CMS_404", "No corporate client with code " + code);
        }
        if (!retailer.text("mpin").equals(StandInServer.text(body, "custAuthValue"))) {
            return refusal("99105", "Incorrect mPIN");
        }
        if (!BankSms.check(StandInServer.text(body, "verToken"), StandInServer.text(body, customerKey), StandInServer.text(body, "otpCode"))) {
            return refusal("OTP_401", "Incorrect OTP");
        }
        BigDecimal amount = new BigDecimal(StandInServer.text(body, "amount")).setScale(2);
        synchronized (ApbRetailers.class) {
            if (amount.compareTo(retailer.balance) > 0) {
                return refusal("BAL_402", "Insufficient balance: Rs " + retailer.balanceText());
            }
            retailer.balance = retailer.balance.subtract(amount);
        }
        String transaction = "CMS" + UUID.randomUUID().toString().replace("-", "").substring(0, 10).toUpperCase();
        JsonObject paid = new JsonObject();
        paid.addProperty("amount", amount.toPlainString());
        paid.addProperty("billerName", clients.get(code).getAsString());
        paid.addProperty("dateTime", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
        paid.addProperty("referenceID", code);
        paid.addProperty("transactionID", transaction);
        paid.addProperty("transactionStatus", "SUCCESS");
        PAID.computeIfAbsent(retailer.mobile, mobile -> new java.util.concurrent.CopyOnWriteArrayList<>()).add(paid);
        JsonArray rows = new JsonArray();
        rows.add(row("voltTxnId", transaction, false));
        rows.add(row("Success!", "Rs " + amount.toPlainString() + " paid to " + clients.get(code).getAsString()
                + ", transaction " + transaction, true));
        JsonObject answer = BankAnswer.ok(rows);
        answer.addProperty("phEnabledFlag", "false");
        return Response.json(200, answer);
    }

    /** Retailer mobile -> the collections and pickups paid. */
    private static final java.util.Map<String, java.util.List<JsonObject>> PAID = new java.util.concurrent.ConcurrentHashMap<>();

    /** The retailer's paid collections and pickups from fromDate to toDate ("yyyy-MM-dd HH:mm:ss.S"). */
    private static Response history(Request request) {
        ApbRetailers.Retailer retailer = ApbRetailers.bySession(request);
        if (retailer == null) {
            return Response.json(200, ApbRetailers.noSession());
        }
        JsonObject body = ApbCipher.form(request);
        String from = StandInServer.text(body, "fromDate");
        String to = StandInServer.text(body, "toDate");
        JsonArray list = new JsonArray();
        for (JsonObject paid : PAID.getOrDefault(retailer.mobile, java.util.List.of())) {
            String time = StandInServer.text(paid, "dateTime");
            if (time.compareTo(from.substring(0, Math.min(19, from.length()))) >= 0 && time.compareTo(to.substring(0, Math.min(19, to.length()))) <= 0) {
                list.add(paid);
            }
        }
        JsonObject data = new JsonObject();
        data.add("phTransactionHistoryList", list);
        return Response.json(200, BankAnswer.of(0, "0", "Success", data));
    }

    /** A refused payment: code -1, which the OTP dialogs show under their fields for the user to retry. */
    private static Response refusal(String errorCode, String message) {
        JsonObject answer = BankAnswer.of(-1, errorCode, message, null);
        answer.addProperty("phEnabledFlag", "false");
        return Response.json(200, answer);
    }

    private static JsonObject row(String label, String value, boolean visible) {
        JsonObject row = new JsonObject();
        row.addProperty("label", label);
        row.addProperty("value", value);
        row.addProperty("isVisible", visible);
        return row;
    }

    /** The customer's OTP and the retailer's mPIN confirm the mandate; its consent page states its terms. */
    private static Response mandateConsent(Request request) throws IOException {
        ApbRetailers.Retailer retailer = ApbRetailers.bySession(request);
        if (retailer == null) {
            return Response.json(200, ApbRetailers.noSession());
        }
        JsonObject body = ApbCipher.form(request);
        if (!BankSms.check(StandInServer.text(body, "verToken"), StandInServer.text(body, "mobile"), StandInServer.text(body, "otpCode"))) {
            return Response.json(200, BankAnswer.of(-1, "OTP_401", "Incorrect OTP", null));
        }
        if (!retailer.text("mpin").equals(StandInServer.text(body, "custAuthValue"))) {
            return Response.json(200, BankAnswer.of(-1, "99105", "Incorrect mPIN", null));
        }
        JsonArray billers = StandInServer.records("cashcollection").getAsJsonArray("mandateBillers");
        if (!billers.contains(body.get("billerName"))) {
            return Response.json(200, BankAnswer.of(1, "109", "No debit mandate is offered for " + StandInServer.text(body, "billerName"), new JsonArray()));
        }
        String html = "<html><body><p>I authorise " + StandInServer.text(body, "billerName") + " to debit Rs "
                + StandInServer.text(body, "amount") + " for " + StandInServer.text(body, "purpose") + " from my account linked to "
                + StandInServer.text(body, "mobile") + ", from " + StandInServer.text(body, "startDate") + " to "
                + StandInServer.text(body, "endDate") + ".</p></body></html>";
        JsonArray data = new JsonArray();
        data.add(row("html", html, true));
        return Response.json(200, BankAnswer.ok(data));
    }

    /** The customer's fingerprint signs the consent: the mandate is registered. */
    private static Response registerMandate(Request request) {
        JsonObject meta = new JsonObject();
        JsonObject body = ApbCipher.form(request);
        if (ApbRetailers.bySession(request) == null) {
            return Response.json(200, ApbRetailers.noSession());
        }
        JsonObject pid = body.has("pIDData") && body.get("pIDData").isJsonObject() ? body.getAsJsonObject("pIDData") : null;
        if (pid == null || StandInServer.text(pid, "skey").isEmpty() || StandInServer.text(pid, "hmac").isEmpty()) {
            meta.addProperty("code", "3501-E");
            meta.addProperty("status", "1");
            meta.addProperty("description", "Customer fingerprint is missing");
        } else {
            meta.addProperty("code", "0");
            meta.addProperty("status", "0");
            meta.addProperty("description", "Mandate MD" + UUID.randomUUID().toString().replace("-", "").substring(0, 8).toUpperCase()
                    + " registered: Rs " + StandInServer.text(body, "amount") + " to " + StandInServer.text(body, "billerName")
                    + " from " + StandInServer.text(body, "startDate") + " to " + StandInServer.text(body, "expiryDate"));
        }
        JsonObject answer = new JsonObject();
        answer.add("meta", meta);
        answer.addProperty("code", meta.get("status").getAsInt());
        answer.addProperty("errorCode", meta.get("code").getAsString());
        answer.addProperty("messageText", meta.get("description").getAsString());
        return Response.json(200, answer);
    }
}
