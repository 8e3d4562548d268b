/*
 * Stand-in for the payments bank's cash services (uat.retailhub.example/ret150: the transaction
 * OTP, cash deposit and cash withdrawal; retailerportalsit.retailhub.example:5050/qa: the deposit's
 * note details), not those services: an OTP is texted to the customer (BankSms) for the purpose,
 * number and amount of the request; a deposit with that OTP and the retailer's mPIN moves the
 * amount from the retailer's float to the credited customer's account, and a withdrawal moves it
 * (with the charges of records apbretailer.json, "withdrawalCharges") from the customer's account
 * to the float (ApbRetailers).
 */
package standin;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import standin.StandInServer.Request;
import standin.StandInServer.Response;

public final class ApbCashRoutes {

    private static final String HOST = "uat.retailhub.example";
    private static final AtomicLong TXN = new AtomicLong(System.currentTimeMillis() % 1_000_000_000L);

    /** What a transaction OTP was sent for: its request (purpose, customer, amount ...) and the retailer. */
    static final class OtpRequest {
        final JsonObject request;
        final String retailer;

        OtpRequest(JsonObject request, String retailer) {
            this.request = request;
            this.retailer = retailer;
        }
    }

    /** OTP token -> the request it was sent for. */
    private static final Map<String, OtpRequest> OTP_REQUESTS = new ConcurrentHashMap<>();

    private ApbCashRoutes() {
    }

    static void register(StandInServer server) {
        server.route("POST", HOST, "/ret150/generateOTP.action", ApbCashRoutes::generateOtp);
        server.route("POST", HOST, "/ret150/doTransact.action", ApbCashRoutes::transact);
        server.route("POST", HOST, "/ret150/encRetCashOut.action", ApbCashRoutes::cashOut);
        server.route("POST", "retailerportalsit.retailhub.example", "/qa/co-sba/blue/api/v1/cashdeposit/details",
                request -> Response.json(200, ApbRetailers.meta(0, "000", "Success", null)));
    }

    /** A new transaction id. */
    static String txnId() {
        return String.valueOf(TXN.incrementAndGet());
    }

    /** The APBResponse form: {"code", "errorCode", "messageText"}. */
    static JsonObject result(int code, String errorCode, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("errorCode", errorCode);
        answer.addProperty("messageText", message);
        return answer;
    }

    /** The request whose OTP token and OTP these are (the OTP is used up), or null. */
    static OtpRequest takeOtp(String token, String otp) {
        OtpRequest sent = token == null ? null : OTP_REQUESTS.get(token);
        if (sent == null || !BankSms.check(token, null, otp)) {
            return null;
        }
        OTP_REQUESTS.remove(token);
        return sent;
    }

    /** Texts the customer an OTP for the request's purpose (reference1) and amount. */
    private static Response generateOtp(Request request) {
        ApbRetailers.Retailer retailer = ApbRetailers.bySession(request);
        if (retailer == null) {
            return Response.json(200, result(1, "SESSION_EXPIRED", "Your session has expired. Please login again."));
        }
        JsonObject body = request.json();
        String customer = StandInServer.text(body, "customerId");
        String purpose = StandInServer.text(body, "reference1");
        if ("CASHIN".equals(purpose) && ApbRetailers.customer(StandInServer.text(body, "reference3")) == null) {
            return Response.json(200, result(1, "1101", "No account is open for " + StandInServer.text(body, "reference3")));
        }
        String token = BankSms.sendOtp(customer, "%s is the OTP for your " + purpose + " of Rs " + StandInServer.text(body, "amount")
                + " at " + retailer.text("name") + ". Do not share it.");
        OTP_REQUESTS.put(token, new OtpRequest(body, retailer.mobile));
        JsonObject answer = result(0, "0", "OTP sent");
        answer.addProperty("verificationToken", token);
        answer.addProperty("amount", StandInServer.text(body, "amount"));
        answer.addProperty("tranType", purpose);
        return Response.json(200, answer);
    }

    /** A cash deposit: the OTP texted to the depositor and the retailer's mPIN move the amount. */
    private static Response transact(Request request) {
        ApbRetailers.Retailer retailer = ApbRetailers.bySession(request);
        JsonObject form = ApbCipher.form(request);
        if (retailer == null) {
            return Response.json(200, result(1, "SESSION_EXPIRED", "Your session has expired. Please login again."));
        }
        if (!retailer.text("mpin").equals(StandInServer.text(form, "mPIN"))) {
            return Response.json(200, result(1, "99105", "Incorrect mPIN"));
        }
        OtpRequest sent = takeOtp(StandInServer.text(form, "verificationToken"), StandInServer.text(form, "otp"));
        if (sent == null || !sent.retailer.equals(retailer.mobile) || !"CASHIN".equals(StandInServer.text(form, "tranType"))) {
            return Response.json(200, result(1, "2223", "Incorrect OTP"));
        }
        ApbRetailers.Customer customer = ApbRetailers.customer(StandInServer.text(sent.request, "reference3"));
        BigDecimal amount = new BigDecimal(StandInServer.text(sent.request, "amount"));
        synchronized (ApbRetailers.class) {
            if (retailer.balance.compareTo(amount) < 0) {
                return Response.json(200, result(1, "1102", "Your balance is too low for this deposit"));
            }
            retailer.balance = retailer.balance.subtract(amount);
            customer.balance = customer.balance.add(amount);
        }
        JsonObject answer = result(0, "0", "Deposit successful");
        answer.addProperty("tranId", txnId());
        answer.addProperty("feSessionId", StandInServer.text(form, "feSessionId"));
        answer.addProperty("balAfterTxn", retailer.balanceText());
        return Response.json(200, answer);
    }

    /**
     * A cash withdrawal: "Profile" answers the charges for the amount; "NonAadhaar" withdraws the
     * amount and charges from the customer's account and adds the amount to the float.
     */
    private static Response cashOut(Request request) throws IOException {
        ApbRetailers.Retailer retailer = ApbRetailers.bySession(request);
        JsonObject form = ApbCipher.form(request);
        if (retailer == null) {
            return Response.json(200, result(1, "SESSION_EXPIRED", "Your session has expired. Please login again."));
        }
        ApbRetailers.Customer customer = ApbRetailers.customer(StandInServer.text(form, "custMsisdn"));
        if (customer == null) {
            return Response.json(200, result(1, "1101", "No account is open for " + StandInServer.text(form, "custMsisdn")));
        }
        BigDecimal amount = new BigDecimal(StandInServer.text(form, "amount"));
        JsonObject rule = StandInServer.records("apbretailer").getAsJsonObject("withdrawalCharges");
        BigDecimal charges = amount.multiply(new BigDecimal(rule.get("percent").getAsString())).divide(new BigDecimal(100), 2, RoundingMode.HALF_UP)
                .max(new BigDecimal(rule.get("minimum").getAsString()));
        String type = StandInServer.text(form, "txnType");
        if ("Profile".equals(type)) {
            JsonObject answer = result(0, "0", "Success");
            answer.addProperty("charges", ApbRetailers.money(charges));
            answer.addProperty("aadharId", customer.text("aadhaar"));
            answer.addProperty("sweepInAmount", "0.00");
            return Response.json(200, answer);
        }
        synchronized (ApbRetailers.class) {
            if (customer.balance.compareTo(amount.add(charges)) < 0) {
                return Response.json(200, result(1, "1103", "Insufficient balance in the customer's account"));
            }
            customer.balance = customer.balance.subtract(amount.add(charges));
            retailer.balance = retailer.balance.add(amount);
        }
        JsonObject answer = result(0, "0", "Withdrawal successful");
        answer.addProperty("txnId", txnId());
        answer.addProperty("charges", ApbRetailers.money(charges));
        return Response.json(200, answer);
    }
}
