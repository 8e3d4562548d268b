/*
 * Stand-in for the payments bank's customer onboarding service (uat.retailhub.example:5050
 * /api/v1/sba: savings account opening and the full KYC of a wallet), not that service: the
 * retailer's circle comes from the pin code of the signed-in retailer (records apbretailer.json
 * "pinCodes"); an OTP is texted to the customer's number (BankSms) and checked for the transaction
 * it was sent for; the customer search answers the customer's type from records customers.json
 * (customerType, or SBA for an account holder) with the bank's account offer ("accountOffer"). A
 * number that the bank doesn't know may open an account (SBA_4301); it has no wallet to upgrade.
 * The proof of identity of a verified number (its document's type and number, with the photos of
 * its sides) is kept for the customer's KYC, and so is the customer's photo taken after it. The
 * customer's details (name, birth date, address, parents, occupation) complete the KYC, and the
 * registration then opens the account (or upgrades the wallet) of a customer whose KYC is whole; an
 * account opened is numbered by the customer's number (KYC "accountNumber").
 * An Aadhaar KYC (kua) gives the KYC of a verified number from the fingerprint of a resident of the
 * records (apbretailer.json "residents"); the same resident's fingerprint again (aua, at the
 * e-sign) authenticates the opening of a savings account, which the registration then asks for.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import standin.StandInServer.Request;
import standin.StandInServer.Response;

public final class ApbAccountOpeningRoutes {

    private static final String HOST = "uat.retailhub.example";
    private static final String BASE = "/api/v1/sba/";
    /** OTP transaction id -> {customer's number, OTP token}. */
    private static final Map<String, String[]> OTPS = new ConcurrentHashMap<>();
    /** The numbers whose OTP was verified -> the customer's KYC so far (proof of identity ...). */
    public static final Map<String, JsonObject> KYC = new ConcurrentHashMap<>();

    private ApbAccountOpeningRoutes() {
    }

    static void register(StandInServer server) {
        server.route("POST", HOST, BASE + "retailers/searchRequest", ApbAccountOpeningRoutes::retailer);
        server.route("POST", HOST, BASE + "customers/searchRequest", ApbAccountOpeningRoutes::customer);
        server.route("POST", HOST, BASE + "customers/identities", ApbAccountOpeningRoutes::identity);
        server.route("POST", HOST, BASE + "customers/identities/image", ApbAccountOpeningRoutes::photo);
        server.route("POST", HOST, BASE + "customers", ApbAccountOpeningRoutes::details);
        server.route("POST", HOST, BASE + "customers/register", ApbAccountOpeningRoutes::register);
        server.routePrefix("POST", HOST, BASE + "customers/", ApbAccountOpeningRoutes::sendOtp);
        server.routePrefix("POST", HOST, BASE + "authRequest/", ApbAccountOpeningRoutes::verifyOtp);
    }

    /** The signed-in retailer's circle, from the pin code of the retailer's shop. */
    private static Response retailer(Request request) throws IOException {
        ApbRetailers.Retailer retailer = ApbRetailers.bySession(request);
        if (retailer == null) {
            return ApbCipher.signed(ApbRetailers.noSession());
        }
        for (JsonElement pin : StandInServer.records("apbretailer").getAsJsonArray("pinCodes")) {
            if (StandInServer.text(pin.getAsJsonObject(), "pincode").equals(retailer.text("pinCode"))) {
                JsonObject data = new JsonObject();
                data.addProperty("circle", StandInServer.text(pin.getAsJsonObject(), "circle"));
                return ApbCipher.signed(ApbRetailers.meta(0, "000", "Success", data));
            }
        }
        return ApbCipher.signed(ApbRetailers.meta(1, "SBA_4404", "The retailer's circle is not known", null));
    }

    /** customers/{number}/authRequest/otp: texts an OTP for the journey (ONBOARDING, ONB_WALLET) to the number. */
    private static Response sendOtp(Request request) throws IOException {
        String[] parts = request.path.substring((BASE + "customers/").length()).split("/");
        if (parts.length == 3 && "authRequest".equals(parts[1]) && "kua".equals(parts[2])) {
            return kua(request, parts[0]);
        }
        if (parts.length == 3 && "authRequest".equals(parts[1]) && "aua".equals(parts[2])) {
            return aua(request, parts[0]);
        }
        if (parts.length != 3 || !"authRequest".equals(parts[1]) || !"otp".equals(parts[2])) {
            return Response.json(404, ApbRetailers.meta(1, "404", "No such service", null));
        }
        String mobile = parts[0];
        if (!mobile.matches("[6-9][0-9]{9}")) {
            return Response.json(200, ApbRetailers.meta(1, "SBA_4100", "Invalid mobile number", null));
        }
        String token = BankSms.sendOtp(mobile, "%s is the OTP to verify your number for your "
                + StandInServer.text(ApbCipher.form(request), "requestType") + " request. Do not share it.");
        String txnId = UUID.randomUUID().toString();
        OTPS.put(txnId, new String[] {mobile, token});
        JsonObject data = new JsonObject();
        data.addProperty("verificationToken", token);
        data.addProperty("txnId", txnId);
        data.addProperty("ivrEnabled", false);
        return Response.json(200, ApbRetailers.meta(0, "000", "OTP sent", data));
    }

    /** authRequest/{txnId}/authToken/otp: the OTP typed for the transaction's number. */
    private static Response verifyOtp(Request request) {
        String txnId = request.path.substring((BASE + "authRequest/").length()).split("/")[0];
        JsonObject body = ApbCipher.form(request);
        String[] sent = OTPS.get(txnId);
        if (sent == null || !sent[0].equals(StandInServer.text(body, "customerId"))
                || !BankSms.check(StandInServer.text(body, "verificationToken"), sent[0], StandInServer.text(body, "otpCode"))) {
            return Response.json(200, ApbRetailers.meta(1, "SBA_4102", "The OTP is incorrect or has expired", null));
        }
        OTPS.remove(txnId);
        KYC.put(sent[0], new JsonObject());
        return Response.json(200, ApbRetailers.meta(0, "000", "OTP verified", null));
    }

    /**
     * customers/{number}/authRequest/kua: the customer's fingerprint and Aadhaar number (records
     * apbretailer.json "residents") give the bank the resident's details, which become the KYC of
     * the verified number: identity, photo, name, birth date and address.
     */
    private static Response kua(Request request, String mobile) throws IOException {
        JsonObject body = ApbCipher.form(request);
        JsonObject kyc = KYC.get(mobile);
        if (kyc == null || !mobile.equals(StandInServer.text(body, "customerId"))) {
            return Response.json(200, ApbRetailers.meta(1, "SBA_4605", "Verify the customer's number first", null));
        }
        JsonObject pid = body.has("pidData") && body.get("pidData").isJsonObject() ? body.getAsJsonObject("pidData") : null;
        if (pid == null || pid.size() == 0 || !body.has("consentFlag") || !body.get("consentFlag").getAsBoolean()) {
            return Response.json(200, ApbRetailers.meta(1, "SBA_4505", "Capture the customer's fingerprint with consent again", null));
        }
        for (JsonElement element : StandInServer.records("apbretailer").getAsJsonArray("residents")) {
            JsonObject resident = element.getAsJsonObject();
            if (!StandInServer.text(resident, "aadhaar").equals(StandInServer.text(body, "userIdentifier"))) {
                continue;
            }
            JsonObject data = new JsonObject();
            data.addProperty("fullName", StandInServer.text(resident, "firstName") + " " + StandInServer.text(resident, "lastName"));
            data.addProperty("gender", StandInServer.text(resident, "gender"));
            for (String field : new String[] {"dateOfBirth", "careOf", "house", "street", "landMark", "locality", "city", "district", "state", "pinCode", "photo"}) {
                data.addProperty(field, StandInServer.text(resident, field));
            }
            data.addProperty("addressLine1", StandInServer.text(resident, "house") + ", " + StandInServer.text(resident, "street"));
            data.addProperty("addressLine2", StandInServer.text(resident, "locality"));
            kyc.addProperty("ovdType", "AADHAAR");
            kyc.addProperty("name", StandInServer.text(data, "fullName"));
            kyc.addProperty("ovdNumber", "XXXXXXXX" + StandInServer.text(resident, "aadhaar").substring(8));
            kyc.addProperty("photo", StandInServer.text(resident, "photo").length());
            kyc.addProperty("pan", StandInServer.text(body, "pan"));
            kyc.addProperty("uidToken", StandInServer.text(resident, "uidToken"));
            return Response.json(200, ApbRetailers.meta(0, "000", "Success", data));
        }
        return Response.json(200, ApbRetailers.meta(1, "SBA_4506", "Aadhaar authentication failed", null));
    }

    /**
     * customers/{number}/authRequest/aua: the fingerprint, with consent, of the resident whose
     * Aadhaar KYC the verified number took authenticates the opening of the account.
     */
    private static Response aua(Request request, String mobile) throws IOException {
        JsonObject body = ApbCipher.form(request);
        JsonObject kyc = KYC.get(mobile);
        if (kyc == null || !kyc.has("uidToken") || !mobile.equals(StandInServer.text(body, "customerId"))) {
            return Response.json(200, ApbRetailers.meta(1, "SBA_4605", "Take the customer's Aadhaar KYC first", null));
        }
        JsonObject pid = body.has("pidData") && body.get("pidData").isJsonObject() ? body.getAsJsonObject("pidData") : null;
        if (pid == null || pid.size() == 0 || !body.has("consentFlag") || !body.get("consentFlag").getAsBoolean()) {
            return Response.json(200, ApbRetailers.meta(1, "SBA_4905", "Capture the customer's fingerprint with consent again", null));
        }
        for (JsonElement element : StandInServer.records("apbretailer").getAsJsonArray("residents")) {
            JsonObject resident = element.getAsJsonObject();
            if (StandInServer.text(resident, "aadhaar").equals(StandInServer.text(body, "userIdentifier"))
                    && StandInServer.text(resident, "uidToken").equals(StandInServer.text(kyc, "uidToken"))) {
                kyc.addProperty("aua", true);
                return Response.json(200, ApbRetailers.meta(0, "000", "Success", new JsonObject()));
            }
        }
        return Response.json(200, ApbRetailers.meta(1, "SBA_4902", "Aadhaar authentication failed", null));
    }

    /** The customer's type (WLT wallet, SBA account ...) and the bank's account offer. */
    private static Response customer(Request request) throws IOException {
        JsonObject body = ApbCipher.form(request);
        JsonObject records = StandInServer.records("customers");
        JsonObject data = records.getAsJsonObject("accountOffer").deepCopy();
        JsonObject customer = BankCustomers.byMobile(StandInServer.text(body, "customerId"));
        if (customer == null) {
            if (!StandInServer.text(body, "custType").toUpperCase().startsWith("SBA")) {
                return Response.json(200, ApbRetailers.meta(1, "WLT_4323", "No wallet is registered with this number", null));
            }
            return Response.json(200, ApbRetailers.meta(1, "SBA_4301", "Customer not found", data));
        }
        JsonObject details = new JsonObject();
        details.addProperty("customerType", customer.has("customerType") ? StandInServer.text(customer, "customerType") : "SBA");
        JsonObject profile = new JsonObject();
        profile.add("custDetails", details);
        data.add("profileInfo", profile);
        return Response.json(200, ApbRetailers.meta(0, "000", "Success", data));
    }

    /** The proof of identity of a verified number: its type, number and the photo of each side it has. */
    private static Response identity(Request request) {
        Map<String, byte[]> parts = ImageRoutes.parts(request);
        JsonObject body = requestBody(parts);
        JsonObject kyc = KYC.get(StandInServer.text(body, "customerId"));
        if (kyc == null) {
            return Response.json(200, ApbRetailers.meta(1, "SBA_4605", "Verify the customer's number first", null));
        }
        byte[] front = parts.get("POI_FRONT_IMAGE");
        if (front == null || front.length == 0 || StandInServer.text(body, "ovdNumber").isEmpty()) {
            return Response.json(200, ApbRetailers.meta(1, "SBA_4601", "Upload the document's photo and number again", null));
        }
        kyc.addProperty("ovdType", StandInServer.text(body, "ovdType"));
        kyc.addProperty("ovdNumber", StandInServer.text(body, "ovdNumber").toUpperCase());
        kyc.addProperty("sides", parts.containsKey("POI_BACK_IMAGE") ? 2 : 1);
        return Response.json(200, ApbRetailers.meta(0, "000", "Document uploaded", new JsonObject()));
    }

    /** The customer's photo, once the customer's proof of identity is in. */
    private static Response photo(Request request) {
        Map<String, byte[]> parts = ImageRoutes.parts(request);
        JsonObject body = requestBody(parts);
        JsonObject kyc = KYC.get(StandInServer.text(body, "customerId"));
        if (kyc == null || !kyc.has("ovdNumber")) {
            return Response.json(200, ApbRetailers.meta(1, "SBA_4605", "Upload the customer's proof of identity first", null));
        }
        byte[] photo = parts.get("CUSTOMER_IMAGE");
        if (photo == null || photo.length == 0) {
            return Response.json(200, ApbRetailers.meta(1, "SBA_4602", "Take the customer's photo again", null));
        }
        kyc.addProperty("photo", photo.length);
        return Response.json(200, ApbRetailers.meta(0, "000", "Photo uploaded", new JsonObject()));
    }

    /** The customer's details, after the photo: a name, a birth date and a permanent address with its PIN code. */
    private static Response details(Request request) {
        JsonObject body = ApbCipher.form(request);
        JsonObject kyc = KYC.get(StandInServer.text(body, "customerId"));
        if (kyc == null || !kyc.has("photo")) {
            return Response.json(200, ApbRetailers.meta(1, "SBA_4605", "Upload the customer's photo first", null));
        }
        JsonObject address = body.has("permanentAddress") ? body.getAsJsonObject("permanentAddress") : new JsonObject();
        if (StandInServer.text(body, "name").isEmpty() || !StandInServer.text(body, "dob").matches("\\d{4}-\\d{2}-\\d{2}")
                || !StandInServer.text(address, "zip").matches("\\d{6}")) {
            return Response.json(200, ApbRetailers.meta(1, "SBA_4701", "The customer's name, birth date and address are needed", null));
        }
        for (String field : new String[] {"custType", "name", "dob", "gender", "fatherName", "motherMaidenName", "maritalStatus", "occupation"}) {
            kyc.addProperty(field, StandInServer.text(body, field));
        }
        kyc.add("address", address);
        return Response.json(200, ApbRetailers.meta(0, "000", "Customer details saved", new JsonObject()));
    }

    /**
     * Opens the account of the journey's type for a verified number (a savings account once the
     * customer's Aadhaar authenticated it; a wallet upgraded to full KYC keeps its number, once its
     * details are in); the reference of the registration is the answer.
     */
    private static Response register(Request request) {
        JsonObject body = ApbCipher.form(request);
        String mobile = StandInServer.text(body, "customerId");
        JsonObject kyc = KYC.get(mobile);
        String type = StandInServer.text(body, "custType");
        boolean sba = type.toUpperCase().startsWith("SBA");
        if (kyc == null || sba && !kyc.has("aua") || !sba && !type.equals(StandInServer.text(kyc, "custType"))) {
            return Response.json(200, ApbRetailers.meta(1, "SBA_5102", "The customer's KYC is not complete", null));
        }
        if (kyc.has("txnRefId")) {
            return Response.json(200, ApbRetailers.meta(1, "SBA_5103", "The account is already registered", null));
        }
        kyc.addProperty("txnRefId", "ONB" + mobile);
        if (sba) {
            kyc.addProperty("accountNumber", mobile);
        }
        JsonObject data = new JsonObject();
        data.addProperty("txnRefId", "ONB" + mobile);
        return Response.json(200, ApbRetailers.meta(0, "000", "Account registered", data));
    }

    /** The JSON of an upload's REQ_BODY part (empty without one). */
    private static JsonObject requestBody(Map<String, byte[]> parts) {
        return parts.containsKey("REQ_BODY")
                ? com.google.gson.JsonParser.parseString(new String(parts.get("REQ_BODY"), java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject()
                : new JsonObject();
    }
}
