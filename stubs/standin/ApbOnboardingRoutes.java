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
 * The person's fingerprint with consent (aua) has the eSign service (EsignRoutes) sign that
 * person's account form and Form 60 (esign-documents); validateDocuments checks the signatures and
 * adds the retailer to the bank (ApbRetailers).
 * It also keeps the state of each face capture that the bank's journeys report (saveFaceRdState).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import com.google.gson.JsonElement;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HexFormat;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import standin.StandInServer.Request;
import standin.StandInServer.Response;

public final class ApbOnboardingRoutes {

    /** The onboarding tokens that the number check gave: token -> the number being onboarded. */
    private static final Map<String, String> ONBOARDINGS = new ConcurrentHashMap<>();
    /** What each onboarding's steps gave (the resident, the shop, the UID token, the signed documents): token -> details. */
    private static final Map<String, JsonObject> DETAILS = new ConcurrentHashMap<>();

    private ApbOnboardingRoutes() {
    }

    static void register(StandInServer server) {
        server.route("GET", "staging.example", "/ret150/firfmr", ApbOnboardingRoutes::biometric);
        server.route("POST", "staging.payments.example", "/ret150/enc/api/v2/otp/send", ApbOnboardingRoutes::sendOtp);
        server.routePrefix("POST", "uat.onboarding.example", "/ret150/api/v1/mobileDedupe/", ApbOnboardingRoutes::mobileDedupe);
        server.route("POST", "uat.retailhub.example", "/ret/api/v1/retailers/kua", ApbOnboardingRoutes::kua);
        server.route("POST", "uat.retailhub.example", "/ret/api/v1/retailers/update-address", ApbOnboardingRoutes::updateAddress);
        server.route("POST", "uat.retailhub.example", "/ret/api/v1/retailers/aua", ApbOnboardingRoutes::aua);
        server.route("POST", "uat.retailhub.example", "/ret/api/v1/retailers/esign-documents", ApbOnboardingRoutes::esignDocuments);
        server.route("POST", "uat.retailhub.example", "/ret/api/v1/retailers/validateDocuments", ApbOnboardingRoutes::validateDocuments);
        server.routePrefix("GET", "uat.retailhub.example", "/ret/api/v1/pincode/", ApbOnboardingRoutes::pinCode);
        server.route("POST", "uat.retailhub.example", "/bankweb/api/v2/docs/saveFaceRdState", ApbOnboardingRoutes::faceRdState);
    }

    /** The face captures' states reported (errCode, errInfo, callType, trackData ...), oldest first. */
    public static final java.util.List<JsonObject> FACE_RD_STATES = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** A face capture's state, as a journey reports it once the FaceRD app answered. */
    private static Response faceRdState(Request request) {
        JsonObject form = ApbCipher.form(request);
        if (!form.has("errCode") || StandInServer.text(form, "callType").isEmpty()) {
            return Response.json(200, ApbRetailers.meta(1, "FRD_400", "The capture's state is missing", null));
        }
        FACE_RD_STATES.add(form);
        return Response.json(200, ApbRetailers.meta(0, "000", "Face RD state saved", new JsonObject()));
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
                DETAILS.put(StandInServer.text(form, "authToken"), resident.deepCopy());
                DETAILS.get(StandInServer.text(form, "authToken")).addProperty("pan", "true".equals(StandInServer.text(form, "panProvided")) ? StandInServer.text(form, "pan") : "");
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
        DETAILS.computeIfAbsent(StandInServer.text(form, "authToken"), token -> new JsonObject()).addProperty("shopName", StandInServer.text(form, "shopName"));
        JsonObject answer = ApbRetailers.meta(0, "000", "Address updated", null);
        answer.getAsJsonObject("meta").addProperty("token", UUID.randomUUID().toString());
        return Response.json(200, answer);
    }

    /** The onboarding's details for the request's token and number, once its shop is in; else null. */
    private static JsonObject onboarding(JsonObject form) {
        String mobile = ONBOARDINGS.get(StandInServer.text(form, "authToken"));
        JsonObject details = DETAILS.get(StandInServer.text(form, "authToken"));
        return mobile == null || !mobile.equals(StandInServer.text(form, "customerId")) || details == null || !details.has("shopName") ? null : details;
    }

    private static Response answer(String description, JsonObject data) {
        JsonObject answer = ApbRetailers.meta(0, "000", description, data);
        answer.getAsJsonObject("meta").addProperty("token", UUID.randomUUID().toString());
        return Response.json(200, answer);
    }

    /** The person onboarded, authenticated by fingerprint with consent to eSign: answers the UID token that signs for them. */
    private static Response aua(Request request) {
        JsonObject form = ApbCipher.form(request);
        JsonObject details = onboarding(form);
        if (details == null) {
            return Response.json(200, ApbRetailers.meta(1, "APBR401", "Your onboarding session has expired. Please start again.", null));
        }
        if (!form.has("pidData") || !form.get("pidData").isJsonObject() || !StandInServer.text(details, "aadhaar").equals(StandInServer.text(form, "userIdentifier"))) {
            return Response.json(200, ApbRetailers.meta(1, "AUA300", "Aadhaar authentication failed", null));
        }
        if (!form.get("consentFlag").getAsBoolean()) {
            return Response.json(200, ApbRetailers.meta(1, "AUA400", "Consent to eSign is needed", null));
        }
        details.addProperty("category", StandInServer.text(form, "onboardingCategory"));
        JsonObject data = new JsonObject();
        data.addProperty("statusCode", "000");
        data.addProperty("statusDescription", "Authenticated");
        data.addProperty("responseCode", UUID.randomUUID().toString());
        data.addProperty("uidToken", StandInServer.text(details, "uidToken"));
        return answer("Success", data);
    }

    /**
     * The retailer's account form (and Form 60 without a PAN), eSigned for the authenticated person
     * by the eSign service (EsignRoutes) with that fingerprint; answers the documents' eSign requests
     * enciphered with the AES key that the app sends.
     */
    private static Response esignDocuments(Request request) throws IOException {
        JsonObject form = ApbCipher.form(request);
        JsonObject details = onboarding(form);
        if (details == null || !details.has("category")) {
            return Response.json(200, ApbRetailers.meta(1, "APBR401", "Authenticate the retailer's fingerprint first", null));
        }
        String name = StandInServer.text(details, "firstName") + " " + StandInServer.text(details, "lastName");
        Map<String, String> documents = new java.util.LinkedHashMap<>();
        documents.put("cafEsignReqXML", "Retailer account form: " + name + ", mobile " + StandInServer.text(form, "customerId")
                + ", shop " + StandInServer.text(details, "shopName") + ", " + StandInServer.text(details, "category"));
        if (StandInServer.text(details, "pan").isEmpty()) {
            documents.put("form60EsignReqXML", "Form 60: " + name + ", born " + StandInServer.text(details, "dateOfBirth") + ", has no PAN");
        }
        StringBuilder esign = new StringBuilder("<Esign ver=\"2.1\" ts=\"" + java.time.Instant.now() + "\" txn=\"RON" + UUID.randomUUID()
                + "\" ekycId=\"" + StandInServer.text(details, "uidToken") + "\" ekycIdType=\"A\" aspId=\"APBL-RETAPP\" AuthMode=\"2\"><Docs>");
        JsonArray answered = new JsonArray();
        try {
            Cipher aes = Cipher.getInstance("AES");
            aes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Base64.getDecoder().decode(StandInServer.text(form, "aesKey")), "AES"));
            for (Map.Entry<String, String> document : documents.entrySet()) {
                String hash = HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(document.getValue().getBytes(StandardCharsets.UTF_8)));
                String input = "<InputHash id=\"" + (answered.size() + 1) + "\" hashAlgorithm=\"SHA256\">" + hash + "</InputHash>";
                esign.append(input);
                JsonObject answer = new JsonObject();
                answer.addProperty("documentName", document.getKey());
                answer.addProperty("esignRequestXml", Base64.getEncoder().encodeToString(aes.doFinal(input.getBytes(StandardCharsets.UTF_8))));
                answered.add(answer);
            }
            Element signing = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new ByteArrayInputStream(
                    esign.append("</Docs></Esign>").toString().getBytes(StandardCharsets.UTF_8))).getDocumentElement();
            JsonObject holder = StandInServer.records("esign").getAsJsonObject("holders").getAsJsonObject(StandInServer.text(details, "uidToken"));
            details.addProperty("esignRequest", esign.toString());
            details.addProperty("esignResponse", EsignRoutes.signedResponse(signing, StandInServer.text(holder, "name")));
        } catch (GeneralSecurityException | javax.xml.parsers.ParserConfigurationException | org.xml.sax.SAXException e) {
            throw new IOException(e);
        }
        JsonObject data = new JsonObject();
        data.add("esignDocuments", answered);
        return answer("Success", data);
    }

    /** Registers the retailer once every document of the onboarding carries the person's signature over its hash. */
    private static Response validateDocuments(Request request) throws IOException {
        JsonObject form = ApbCipher.form(request);
        JsonObject details = onboarding(form);
        boolean signed = details != null && details.has("esignResponse");
        try {
            var factory = DocumentBuilderFactory.newInstance().newDocumentBuilder();
            NodeList hashes = factory.parse(new ByteArrayInputStream(StandInServer.text(details, "esignRequest")
                    .getBytes(StandardCharsets.UTF_8))).getElementsByTagName("InputHash");
            Element answer = factory.parse(new ByteArrayInputStream(StandInServer.text(details, "esignResponse")
                    .getBytes(StandardCharsets.UTF_8))).getDocumentElement();
            for (int i = 0; signed && i < hashes.getLength(); i++) {
                signed = EsignRoutes.signed(answer.getElementsByTagName("UserX509Certificate").item(0).getTextContent(),
                        hashes.item(i).getTextContent(), answer.getElementsByTagName("DocSignature").item(i).getTextContent());
            }
        } catch (RuntimeException | javax.xml.parsers.ParserConfigurationException | org.xml.sax.SAXException unsigned) {
            signed = false;
        }
        if (!signed) {
            return Response.json(200, ApbRetailers.meta(1, "ESIGN_PENDING", "The onboarding documents are not eSigned", null));
        }
        JsonObject retailer = new JsonObject();
        retailer.addProperty("mobile", StandInServer.text(form, "customerId"));
        retailer.addProperty("name", StandInServer.text(details, "firstName") + " " + StandInServer.text(details, "lastName"));
        for (String name : new String[] {"aadhaar", "pinCode", "shopName", "pan"}) {
            retailer.addProperty(name, StandInServer.text(details, name));
        }
        ApbRetailers.add(retailer);
        DETAILS.remove(StandInServer.text(form, "authToken"));
        JsonObject data = new JsonObject();
        data.addProperty("txnRefId", "RON" + Math.abs(UUID.randomUUID().getMostSignificantBits() % 1_000_000_000L));
        data.addProperty("esignStatus", "ESIGN_YES");
        return answer("Retailer registered", data);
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
