/*
 * Stand-in for the payments bank's onboarding services (the biometric settings at
 * staging.example/ret150/firfmr, the OTP service at staging.payments.example/ret150/enc/api/v2/otp
 * and the number check at uat.onboarding.example/ret150/api/v1/mobileDedupe), not those services:
 * the fingerprint settings come from records apbretailer.json ("biometric"); an OTP is texted to
 * the number of the request (BankSms); the number check takes that OTP and answers whether the
 * number is new to the bank (no retailer or customer account has it), with the session tokens of
 * the onboarding that follows; the Aadhaar step (KUA) of that onboarding, with its token and a
 * fingerprint capture, answers the resident's name and address for the Aadhaar from records
 * apbretailer.json ("residents"), and a pin code's city, state and circle come from its "pinCodes".
 */
package standin;

import com.google.gson.JsonObject;

import com.google.gson.JsonElement;

import java.io.IOException;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import standin.StandInServer.Request;
import standin.StandInServer.Response;

public final class ApbOnboardingRoutes {

    /** The onboarding tokens that the number check gave: token -> the number being onboarded. */
    private static final Map<String, String> ONBOARDINGS = new ConcurrentHashMap<>();

    private ApbOnboardingRoutes() {
    }

    static void register(StandInServer server) {
        server.route("GET", "staging.example", "/ret150/firfmr", ApbOnboardingRoutes::biometric);
        server.route("POST", "staging.payments.example", "/ret150/enc/api/v2/otp/send", ApbOnboardingRoutes::sendOtp);
        server.routePrefix("POST", "uat.onboarding.example", "/ret150/api/v1/mobileDedupe/", ApbOnboardingRoutes::mobileDedupe);
        server.route("POST", "uat.retailhub.example", "/ret/api/v1/retailers/kua", ApbOnboardingRoutes::kua);
        server.route("POST", "uat.retailhub.example", "/ret/api/v1/retailers/update-address", ApbOnboardingRoutes::updateAddress);
        server.routePrefix("GET", "uat.retailhub.example", "/ret/api/v1/pincode/", ApbOnboardingRoutes::pinCode);
    }

    /** The fingerprint capture settings (type, count, formats) of retailer and AEPS captures. */
    private static Response biometric(Request request) throws IOException {
        JsonObject answer = StandInServer.records("apbretailer").getAsJsonObject("biometric").deepCopy();
        answer.addProperty("code", 0);
        return Response.json(200, answer);
    }

    /** Texts an OTP for the request type (RET_EKYC, ASSTSWEEPIN ...) to the number. */
    private static Response sendOtp(Request request) {
        JsonObject form = ApbCipher.form(request);
        String mobile = StandInServer.text(form, "customerId");
        if (!mobile.matches("[6-9][0-9]{9}")) {
            return Response.json(200, ApbRetailers.meta(1, "OTP_400", "Invalid mobile number", null));
        }
        JsonObject data = new JsonObject();
        data.addProperty("verificationToken", BankSms.sendOtp(mobile,
                "%s is the OTP for your " + StandInServer.text(form, "requestType") + " request. Do not share it."));
        return Response.json(200, ApbRetailers.meta(0, "000", "OTP sent", data));
    }

    /** Checks the OTP texted to the number; a number new to the bank may onboard (dedupe status 0). */
    private static Response mobileDedupe(Request request) {
        JsonObject form = ApbCipher.form(request);
        String mobile = request.path.substring(request.path.lastIndexOf('/') + 1);
        if (!BankSms.check(StandInServer.text(form, "verToken"), mobile, StandInServer.text(form, "otpCode"))) {
            return Response.json(200, ApbRetailers.meta(1, "APBR011", "The OTP is incorrect or has expired", null));
        }
        JsonObject data = new JsonObject();
        boolean known = ApbRetailers.byMobile(mobile) != null;
        data.addProperty("dedupeStatus", known ? 1 : 0);
        String authToken = known ? "" : UUID.randomUUID().toString();
        if (!known) {
            ONBOARDINGS.put(authToken, mobile);
        }
        data.addProperty("authToken", authToken);
        data.addProperty("jwtToken", known ? "" : UUID.randomUUID().toString());
        return Response.json(200, ApbRetailers.meta(0, "000", known ? "This number is already a retailer of the bank" : "Success", data));
    }

    /** The Aadhaar step: the resident of the Aadhaar, authenticated by the fingerprint, for the number of the onboarding token. */
    private static Response kua(Request request) throws IOException {
        JsonObject form = ApbCipher.form(request);
        String mobile = ONBOARDINGS.get(StandInServer.text(form, "authToken"));
        if (mobile == null || !mobile.equals(StandInServer.text(form, "customerId"))) {
            return Response.json(200, ApbRetailers.meta(1, "APBR401", "Your onboarding session has expired. Please start again.", null));
        }
        if (!form.has("pidData") || !form.get("pidData").isJsonObject()) {
            return Response.json(200, ApbRetailers.meta(1, "BIO_MISSING", "Capture the fingerprint again", null));
        }
        for (JsonElement element : StandInServer.records("apbretailer").getAsJsonArray("residents")) {
            JsonObject resident = element.getAsJsonObject();
            if (StandInServer.text(resident, "aadhaar").equals(StandInServer.text(form, "userIdentifier"))) {
                JsonObject data = resident.deepCopy();
                data.remove("aadhaar");
                data.addProperty("shopPinCode", StandInServer.text(resident, "pinCode"));
                JsonObject answer = ApbRetailers.meta(0, "000", "Success", data);
                answer.getAsJsonObject("meta").addProperty("token", UUID.randomUUID().toString());
                return Response.json(200, answer);
            }
        }
        return Response.json(200, ApbRetailers.meta(1, "KUA300", "Aadhaar authentication failed", null));
    }

    /** The shop's name, entity type, language and address for the number of the onboarding token; answers the next step's token. */
    private static Response updateAddress(Request request) {
        JsonObject form = ApbCipher.form(request);
        String mobile = ONBOARDINGS.get(StandInServer.text(form, "authToken"));
        if (mobile == null || !mobile.equals(StandInServer.text(form, "customerId"))) {
            return Response.json(200, ApbRetailers.meta(1, "APBR401", "Your onboarding session has expired. Please start again.", null));
        }
        if (StandInServer.text(form, "shopName").isBlank() || StandInServer.text(form, "entityType").isBlank()) {
            return Response.json(200, ApbRetailers.meta(1, "APBR400", "The shop's name and entity type are needed", null));
        }
        JsonObject answer = ApbRetailers.meta(0, "000", "Address updated", null);
        answer.getAsJsonObject("meta").addProperty("token", UUID.randomUUID().toString());
        return Response.json(200, answer);
    }

    /** The city, state and circle of a pin code. */
    private static Response pinCode(Request request) throws IOException {
        String pin = request.path.substring(request.path.lastIndexOf('/') + 1);
        for (JsonElement element : StandInServer.records("apbretailer").getAsJsonArray("pinCodes")) {
            if (pin.equals(StandInServer.text(element.getAsJsonObject(), "pincode"))) {
                return Response.json(200, ApbRetailers.meta(0, "000", "Success", element.getAsJsonObject()));
            }
        }
        return Response.json(200, ApbRetailers.meta(1, "PIN404", "No city has the pin code " + pin, null));
    }
}
