/*
 * Stand-in for the payments bank's Aadhaar Pay service (uat.payments.example: aadhaarPayApi and, on
 * port 5050, sit4retp), not that service: it knows the bank's retailers (ApbRetailers) that have an
 * "aadhaar" on their record, whether that Aadhaar is validated for Aadhaar Pay ("aadhaarValidated")
 * and was validated before ("aadhaarValidatedBefore"), answers the app's check for the retailer named
 * by the request's mobileNo header, texts the retailer the login OTP (BankSms) and checks it, and
 * validates the retailer's Aadhaar from a fingerprint capture (a PID block of a registered device)
 * of the Aadhaar on the retailer's record (a capture sent with no Aadhaar, from a retailer validated
 * before, is checked against the one on record). fetchMerchant.action answers the session's retailer's
 * merchant balance ("merchantBalance" of the record), or 7866 for a retailer who is no merchant yet.
 */
package standin;

import com.google.gson.JsonObject;

import standin.StandInServer.Request;
import standin.StandInServer.Response;

public final class AadhaarPayRoutes {

    private static final String HOST = "uat.payments.example";

    private AadhaarPayRoutes() {
    }

    static void register(StandInServer server) {
        server.route("GET", HOST, "/aadhaarPayApi/isAadhaarValidated", AadhaarPayRoutes::isAadhaarValidated);
        server.route("POST", HOST, "/sit4retp/generateOtpAadharPay.action", AadhaarPayRoutes::generateOtp);
        server.route("POST", HOST, "/sit4retp/verifyOtpAadharPay.action", AadhaarPayRoutes::verifyOtp);
        server.route("POST", HOST, "/sit4retp/fetchMerchant.action", AadhaarPayRoutes::fetchMerchant);
        server.route("POST", HOST, "/aadhaarPayApi/validateAadhaar", AadhaarPayRoutes::validateAadhaar);
    }

    /** The retailer's state {validated, validated before} from its record; null for one with no Aadhaar on record. */
    private static boolean[] state(String mobileNo) {
        ApbRetailers.Retailer retailer = ApbRetailers.byMobile(mobileNo);
        if (retailer == null || retailer.text("aadhaar").isEmpty()) {
            return null;
        }
        return new boolean[] {Boolean.parseBoolean(retailer.text("aadhaarValidated")), Boolean.parseBoolean(retailer.text("aadhaarValidatedBefore"))};
    }

    /** The session's retailer as a merchant: its balance, or 7866 when it is no merchant. */
    private static Response fetchMerchant(Request request) {
        ApbRetailers.Retailer retailer = ApbRetailers.bySession(request);
        if (retailer == null) {
            return Response.json(200, ApbCashRoutes.result(1, "SESSION_EXPIRED", "Your session has expired. Please login again."));
        }
        if (retailer.text("merchantBalance").isEmpty()) {
            return Response.json(200, ApbCashRoutes.result(1, "7866", "The retailer is not a merchant yet"));
        }
        JsonObject answer = ApbCashRoutes.result(0, "0", "Success");
        answer.addProperty("currBal", retailer.text("merchantBalance"));
        return Response.json(200, answer);
    }

    private static Response isAadhaarValidated(Request request) {
        boolean[] state = state(request.header("mobileNo"));
        JsonObject meta = new JsonObject();
        JsonObject reply = new JsonObject();
        if (state == null) {
            meta.addProperty("status", 1);
            meta.addProperty("code", "RET_NOT_FOUND");
            meta.addProperty("description", "Retailer not found");
        } else {
            meta.addProperty("status", 0);
            meta.addProperty("code", "000");
            meta.addProperty("description", "Success");
            JsonObject data = new JsonObject();
            data.addProperty("aadhaarValidateFlag", state[0]);
            data.addProperty("isValidated", state[1]);
            reply.add("data", data);
        }
        reply.add("meta", meta);
        return Response.json(200, reply);
    }

    /** Texts the retailer (customerId) the OTP of the Aadhaar Pay login. */
    private static Response generateOtp(Request request) {
        JsonObject form = ApbCipher.form(request);
        String mobile = StandInServer.text(form, "customerId");
        if (ApbRetailers.bySession(request) == null || state(mobile) == null) {
            return Response.json(200, ApbCashRoutes.result(1, "RET_NOT_FOUND", "Retailer not found"));
        }
        JsonObject answer = ApbCashRoutes.result(0, "0", "OTP sent");
        answer.addProperty("verificationToken", BankSms.sendOtp(mobile, "%s is the OTP of your Aadhaar Pay login. Do not share it."));
        return Response.json(200, answer);
    }

    private static Response verifyOtp(Request request) {
        JsonObject form = ApbCipher.form(request);
        ApbRetailers.Retailer retailer = ApbRetailers.bySession(request);
        if (retailer == null || !BankSms.check(StandInServer.text(form, "verificationToken"), retailer.mobile, StandInServer.text(form, "otp"))) {
            return Response.json(200, ApbCashRoutes.result(1, "2223", "Incorrect OTP"));
        }
        return Response.json(200, ApbCashRoutes.result(0, "0", "OTP verified"));
    }

    /** The retailer's own Aadhaar, captured by a registered device, validates the retailer for Aadhaar Pay. */
    private static Response validateAadhaar(Request request) {
        JsonObject form = ApbCipher.form(request);
        ApbRetailers.Retailer retailer = ApbRetailers.bySession(request);
        JsonObject device = form.has("deviceDetails") ? form.getAsJsonObject("deviceDetails") : new JsonObject();
        if (retailer == null) {
            return Response.json(200, ApbRetailers.noSession());
        }
        String aadhaar = StandInServer.text(form, "userIdentifier");
        if (aadhaar.isEmpty() && Boolean.parseBoolean(retailer.text("aadhaarValidatedBefore"))) {
            aadhaar = retailer.text("aadhaar");
        }
        if (!retailer.text("aadhaar").equals(aadhaar)) {
            return Response.json(200, ApbRetailers.meta(1, "AUTH_FAILED", "This Aadhaar is not the retailer's", null));
        }
        if (StandInServer.text(form, "biometricData").isEmpty() || StandInServer.text(form, "skey").isEmpty()
                || StandInServer.text(device, "registeredDeviceProviderCode").isEmpty()) {
            return Response.json(200, ApbRetailers.meta(1, "BIO_MISSING", "Capture the fingerprint again", null));
        }
        retailer.record.addProperty("aadhaarValidated", true);
        retailer.record.addProperty("aadhaarValidatedBefore", true);
        return Response.json(200, ApbRetailers.meta(0, "000", "Aadhaar validated", new JsonObject()));
    }
}
