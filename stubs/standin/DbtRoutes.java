/*
 * Stand-in for the payments bank's DBT service (retailerportalsit.retailhub.example:5050
 * /apbl-gateway/dbt-customer-onboarding), not that service: a customer of BankCustomers asks, by an
 * OTP sent to the customer's phone (BankSms), to link (or delink) the Aadhaar to the bank for direct
 * benefit transfer; the retailer's mPIN and the customer's fingerprint block carry the request out.
 * The status check tells which bank the customer's Aadhaar is linked to (records customers.json
 * "dbtBank"), with the customer's fingerprint where the customer consents to it.
 */
package standin;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import standin.StandInServer.Request;
import standin.StandInServer.Response;

public final class DbtRoutes {

    private static final String HOST = "retailerportalsit.retailhub.example";
    private static final String BASE = "/apbl-gateway/dbt-customer-onboarding/auth/v2/dbt/";
    /** DBT reference token -> {customer mobile, action context, OTP token, verified ("Y"/"N")}. */
    private static final Map<String, String[]> REQUESTS = new ConcurrentHashMap<>();

    private DbtRoutes() {
    }

    static void register(StandInServer server) {
        server.route("POST", HOST, BASE + "otp", DbtRoutes::otp);
        server.route("POST", HOST, BASE + "otp/resend", DbtRoutes::otp);
        server.route("POST", HOST, BASE + "otp/verify", DbtRoutes::verify);
        server.route("GET", HOST, BASE + "bankList", DbtRoutes::banks);
        server.route("POST", HOST, BASE + "action", DbtRoutes::action);
        server.route("POST", HOST, BASE + "linkingConsent", DbtRoutes::status);
    }

    private static Response otp(Request request) {
        if (ApbRetailers.bySession(request) == null) {
            return Response.json(200, ApbRetailers.noSession());
        }
        JsonObject body = ApbCipher.form(request);
        String mobile = StandInServer.text(body, "custPhoneNum");
        if (BankCustomers.byMobile(mobile) == null) {
            return Response.json(200, BankAnswer.failure("DBT404", "No account with the bank for " + mobile));
        }
        String[] earlier = REQUESTS.get(StandInServer.text(body, "dbtRefToken"));
        String context = earlier != null ? earlier[1] : StandInServer.text(body, "dbtActionContext");
        String reference = earlier != null ? StandInServer.text(body, "dbtRefToken") : UUID.randomUUID().toString();
        String otpToken = BankSms.sendOtp(mobile, "%s is the OTP for your DBT request (" + context + ") at your payments bank retailer.");
        REQUESTS.put(reference, new String[] {mobile, context, otpToken, "N"});
        JsonObject data = new JsonObject();
        data.addProperty("dbtRefToken", reference);
        data.addProperty("otpToken", otpToken);
        return Response.json(200, BankAnswer.ok(data));
    }

    private static Response verify(Request request) {
        JsonObject body = ApbCipher.form(request);
        String[] pending = REQUESTS.get(StandInServer.text(body, "dbtRefToken"));
        if (pending == null || !pending[0].equals(StandInServer.text(body, "custMsisdn"))
                || !BankSms.check(StandInServer.text(body, "otpToken"), pending[0], StandInServer.text(body, "otpCode"))) {
            return Response.json(200, BankAnswer.failure("DBT002", "Incorrect OTP"));
        }
        pending[3] = "Y";
        JsonObject data = new JsonObject();
        data.addProperty("accountNumber", StandInServer.text(BankCustomers.byMobile(pending[0]), "accountNumber"));
        data.addProperty("dbtRefToken", StandInServer.text(body, "dbtRefToken"));
        return Response.json(200, BankAnswer.ok(data));
    }

    private static Response banks(Request request) throws IOException {
        return Response.json(200, BankAnswer.ok(StandInServer.records("customers").get("dbtBanks")));
    }

    private static Response action(Request request) {
        ApbRetailers.Retailer retailer = ApbRetailers.bySession(request);
        if (retailer == null) {
            return Response.json(200, ApbRetailers.noSession());
        }
        JsonObject body = ApbCipher.form(request);
        String mobile = StandInServer.text(body, "custMsisdn");
        String[] verified = REQUESTS.get(StandInServer.text(body, "dbtRefToken"));
        JsonObject customer = BankCustomers.byMobile(mobile);
        if (verified == null || customer == null || !verified[0].equals(mobile) || !"Y".equals(verified[3])) {
            return Response.json(200, BankAnswer.failure("DBT003", "Verify the customer's OTP first"));
        }
        if (!retailer.text("mpin").equals(StandInServer.text(body, "retMpin"))) {
            return Response.json(200, BankAnswer.failure("99105", "Incorrect mPIN"));
        }
        if (StandInServer.text(body, "skey").isEmpty() || StandInServer.text(body, "hmac").isEmpty()) {
            return Response.json(200, BankAnswer.failure("DBT004", "Customer fingerprint is missing"));
        }
        verified[3] = "DONE";
        customer.addProperty("dbtBank", "DELINK".equals(verified[1]) ? "" : "Payments Bank");
        return Response.json(200, BankAnswer.of(0, "000", "DBT " + verified[1] + " done for " + mobile, null));
    }

    /** The customer's DBT link: CLS_000 linked (to the bank named), CLS_001 not linked, CLS_100 no such customer. */
    private static Response status(Request request) {
        if (ApbRetailers.bySession(request) == null) {
            return Response.json(200, ApbRetailers.noSession());
        }
        JsonObject body = ApbCipher.form(request);
        String mobile = StandInServer.text(body, "custMsisdn");
        JsonObject customer = BankCustomers.byMobile(mobile);
        if (customer == null) {
            return Response.json(200, BankAnswer.of(1, "CLS_100", "No account with the bank for " + mobile, null));
        }
        if ("Y".equals(StandInServer.text(body, "dbtAuaConsent"))
                && (StandInServer.text(body, "skey").isEmpty() || StandInServer.text(body, "hmac").isEmpty())) {
            return Response.json(200, BankAnswer.of(1, "CLS_U3", "Customer fingerprint is missing", null));
        }
        String bank = StandInServer.text(customer, "dbtBank");
        return Response.json(200, bank.isEmpty()
                ? BankAnswer.of(0, "CLS_001", "The Aadhaar of " + mobile + " is not linked for DBT", null)
                : BankAnswer.of(0, "CLS_000", "The Aadhaar of " + mobile + " is linked to " + bank + " for DBT", null));
    }
}
