/*
 * Stand-in for the payments bank's customer account service (uat.retailhub.example/ret150), not
 * that service: a customer's details (whether the customer is a registered Aadhaar user) for the
 * customer named in the request, from BankCustomers, and the reset of a customer's mPIN that the
 * customer's fingerprint confirms (the customer gets an SMS with the IVR number to set a new one).
 */
package standin;

import com.google.gson.JsonObject;

import standin.StandInServer.Request;
import standin.StandInServer.Response;

public final class CustomerAccountRoutes {

    private static final String HOST = "uat.retailhub.example";

    private CustomerAccountRoutes() {
    }

    static void register(StandInServer server) {
        server.route("POST", HOST, "/ret150/getCustDetails.action", CustomerAccountRoutes::details);
        server.route("POST", HOST, "/ret150/regenerateCustMpin.action", CustomerAccountRoutes::resetMpin);
    }

    private static Response resetMpin(Request request) {
        if (ApbRetailers.bySession(request) == null) {
            return Response.json(200, ApbRetailers.noSession());
        }
        JsonObject body = ApbCipher.form(request);
        String mobile = StandInServer.text(body, "custMsisdn");
        JsonObject customer = BankCustomers.byMobile(mobile);
        if (customer == null || !customer.get("aadhaarRegistered").getAsBoolean()) {
            return Response.json(200, BankAnswer.failure("CUST_404", "No Aadhaar registered account with the bank for " + mobile));
        }
        if (StandInServer.text(body, "skey").isEmpty() || StandInServer.text(body, "hmac").isEmpty()) {
            return Response.json(200, BankAnswer.of(2, "3501-E", "Customer fingerprint is missing", null));
        }
        BankSms.send(mobile, "Your mPIN was reset. Call 1800-23-2041 to set a new mPIN.");
        return Response.json(200, BankAnswer.of(0, "000", "mPIN reset for " + mobile, null));
    }

    private static Response details(Request request) {
        if (ApbRetailers.bySession(request) == null) {
            return Response.json(200, ApbRetailers.noSession());
        }
        String mobile = StandInServer.text(request.json(), "custMsisdn");
        JsonObject customer = BankCustomers.byMobile(mobile);
        if (customer == null) {
            return Response.json(200, BankAnswer.failure("CUST_404", "No account with the bank for " + mobile));
        }
        boolean registered = customer.get("aadhaarRegistered").getAsBoolean();
        JsonObject answer = registered ? BankAnswer.ok(null)
                : BankAnswer.of(0, "000", "Customer " + StandInServer.text(customer, "name") + " is not registered as an Aadhaar user", null);
        answer.addProperty("isAadharRegisterd", String.valueOf(registered));
        return Response.json(200, answer);
    }
}
