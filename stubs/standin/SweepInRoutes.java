/*
 * Stand-in for the payments bank's sweep-in service (uat.retailhub.example/ret150/ret-sweep-in) and its
 * OTP sender (staging.payments.example/ret150/enc/api/v2/otp/send), not those services: the OTP goes
 * to the customer's phone (BankSms); a customer verified with it may sweep money in from the account
 * linked at the partner bank (linkedBalance of customers.json) to the customer's payments-bank
 * account, confirmed by the customer's finger, within the linked account's balance.
 */
package standin;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import standin.StandInServer.Request;
import standin.StandInServer.Response;

public final class SweepInRoutes {

    private static final String HOST = "uat.retailhub.example";
    private static final String BASE = "/ret150/ret-sweep-in/api/v1/";
    /** Customers verified by their OTP in this run. */
    private static final Map<String, Boolean> VERIFIED = new ConcurrentHashMap<>();

    private SweepInRoutes() {
    }

    static void register(StandInServer server) {
        server.route("POST", "staging.payments.example", "/ret150/enc/api/v2/otp/send", SweepInRoutes::otp);
        server.routePrefix("POST", HOST, BASE + "customers/", SweepInRoutes::verify);
        server.routePrefix("POST", HOST, BASE + "transactions/", SweepInRoutes::sweep);
    }

    private static Response otp(Request request) {
        if (ApbRetailers.bySession(request) == null) {
            return Response.json(200, ApbRetailers.noSession());
        }
        JsonObject body = ApbCipher.form(request);
        String mobile = StandInServer.text(body, "customerId");
        if (BankCustomers.byMobile(mobile) == null) {
            return Response.json(200, BankAnswer.failure("CUST_404", "No account with the bank for " + mobile));
        }
        JsonObject data = new JsonObject();
        data.addProperty("verificationToken", BankSms.sendOtp(mobile, "%s is the OTP for your "
                + StandInServer.text(body, "requestType") + " request at your payments bank retailer. Do not share it."));
        return Response.json(200, BankAnswer.ok(data));
    }

    private static Response verify(Request request) {
        if (ApbRetailers.bySession(request) == null) {
            return Response.json(200, ApbRetailers.noSession());
        }
        JsonObject body = ApbCipher.form(request);
        String mobile = request.path.substring(request.path.lastIndexOf('/') + 1);
        if (!BankSms.check(StandInServer.text(body, "verToken"), mobile, StandInServer.text(body, "otpCode"))) {
            return Response.json(200, BankAnswer.failure("OTP_401", "Incorrect OTP"));
        }
        VERIFIED.put(mobile, true);
        return Response.json(200, BankAnswer.ok(new JsonObject()));
    }

    private static Response sweep(Request request) {
        if (ApbRetailers.bySession(request) == null) {
            return Response.json(200, ApbRetailers.noSession());
        }
        JsonObject body = ApbCipher.form(request);
        String mobile = request.path.split("/")[request.path.split("/").length - 2];
        JsonObject customer = BankCustomers.byMobile(mobile);
        if (customer == null || VERIFIED.remove(mobile) == null) {
            return Response.json(200, BankAnswer.failure("SWP_401", "Verify the customer " + mobile + " by OTP first"));
        }
        if (StandInServer.text(body, "skey").isEmpty() || StandInServer.text(body, "hmac").isEmpty()) {
            return Response.json(200, BankAnswer.failure("SWP_402", "Customer fingerprint is missing"));
        }
        BigDecimal amount = new BigDecimal(StandInServer.text(body, "amount"));
        BigDecimal linked = new BigDecimal(StandInServer.text(customer, "linkedBalance").isEmpty() ? "0" : StandInServer.text(customer, "linkedBalance"));
        if (amount.compareTo(linked) > 0) {
            return Response.json(200, BankAnswer.failure("SWP_403", "The linked account has only Rs " + linked.toPlainString()));
        }
        synchronized (customer) {
            customer.addProperty("linkedBalance", linked.subtract(amount).setScale(2).toPlainString());
        }
        JsonObject data = new JsonObject();
        data.addProperty("tranId", "SWP" + UUID.randomUUID().toString().replace("-", "").substring(0, 10).toUpperCase());
        return Response.json(200, BankAnswer.ok(data));
    }
}
