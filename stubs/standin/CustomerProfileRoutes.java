/*
 * Stand-in for the payments bank's customer profile update (uat.retailhub.example ret150 and
 * :5050 api/v1/onboarding), not that service: a customer's profile (BankCustomers) for the OTP that
 * the customer was texted; the update of the details entered, confirmed by the customer's
 * fingerprint, which asks for the customer's eSign of the account update form (an eSign request
 * with the form's SHA-256, enciphered with the AES key that the app sends); and the signed form,
 * whose signature by the eSign service's certificate (EsignRoutes) over that hash completes it.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HexFormat;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;

import standin.StandInServer.Request;
import standin.StandInServer.Response;

public final class CustomerProfileRoutes {

    private static final String HOST = "uat.retailhub.example";
    private static final AtomicLong TXN = new AtomicLong(41000);

    /** Customer's mobile -> {txn, hash} of the form awaiting the customer's eSign. */
    private static final Map<String, String[]> UNSIGNED = new ConcurrentHashMap<>();

    private CustomerProfileRoutes() {
    }

    static void register(StandInServer server) {
        server.route("POST", HOST, "/ret150/getEsignProfile.action", CustomerProfileRoutes::profile);
        server.route("PUT", HOST, "/api/v1/onboarding/updateProfile", CustomerProfileRoutes::update);
        server.route("POST", HOST, "/api/v1/onboarding/esignDocument", CustomerProfileRoutes::signed);
    }

    private static Response profile(Request request) {
        if (ApbRetailers.bySession(request) == null) {
            return Response.json(200, ApbRetailers.noSession());
        }
        JsonObject body = request.json();
        ApbCashRoutes.OtpRequest sent = ApbCashRoutes.takeOtp(StandInServer.text(body, "verificationToken"), StandInServer.text(body, "otp"));
        JsonObject customer = sent == null ? null : BankCustomers.byMobile(StandInServer.text(sent.request, "customerId"));
        if (customer == null) {
            return Response.json(200, BankAnswer.failure("OTP_INVALID", sent == null ? "Invalid OTP" : "No account with the bank"));
        }
        JsonObject details = new JsonObject();
        for (String name : new String[] {"accountNumber", "aadhaarId", "uidToken", "pan", "dateOfBirth", "fatherName", "motherMaidenName",
                "maritalStatus", "localAddress1", "localAddress2", "localCity", "localDistrict", "localState", "localPostalCode"}) {
            details.addProperty(name, StandInServer.text(customer, name));
        }
        details.addProperty("eSign", StandInServer.text(customer, "eSign"));
        details.addProperty("custGender", StandInServer.text(customer, "gender"));
        JsonObject info = new JsonObject();
        info.addProperty("CUST_FIRST_NAME", StandInServer.text(customer, "firstName"));
        info.addProperty("CUST_LAST_NAME", StandInServer.text(customer, "lastName"));
        info.add("custDetails", details);
        JsonObject answer = BankAnswer.ok(null);
        answer.add("profileInfo", info);
        return Response.json(200, answer);
    }

    /** The details entered, kept when the customer's finger confirms them; the form then awaits the eSign. */
    private static Response update(Request request) throws java.io.IOException {
        if (ApbRetailers.bySession(request) == null) {
            return Response.json(200, ApbRetailers.noSession());
        }
        JsonObject body = ApbCipher.form(request);
        String mobile = StandInServer.text(body, "customerId");
        JsonObject customer = BankCustomers.byMobile(mobile);
        if (customer == null) {
            return Response.json(200, ApbRetailers.meta(1, "CUST_404", "No account with the bank for " + mobile, null));
        }
        JsonObject aua = body.getAsJsonObject("auaDetails");
        if (aua == null || StandInServer.text(aua, "skey").isEmpty() || StandInServer.text(aua, "biometricData").isEmpty()) {
            return Response.json(200, ApbRetailers.meta(1, "2110", "Customer fingerprint is missing", null));
        }
        if (body.get("otherRequired").getAsBoolean()) {
            for (String name : new String[] {"fatherName", "motherMaidenName", "maritalStatus"}) {
                customer.addProperty(name, StandInServer.text(body, name));
            }
        }
        String done = "Profile of " + StandInServer.text(customer, "name") + " updated: father " + StandInServer.text(customer, "fatherName")
                + ", mother " + StandInServer.text(customer, "motherMaidenName") + ", " + StandInServer.text(customer, "maritalStatus");
        if ("ESIGN_YES".equals(StandInServer.text(customer, "eSign"))) {
            return Response.json(200, ApbRetailers.meta(0, "000", done, null));
        }
        String txn = "UCP" + TXN.incrementAndGet();
        String form = "Account update form, account " + StandInServer.text(customer, "accountNumber") + ": " + done;
        try {
            String hash = HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(form.getBytes(StandardCharsets.UTF_8)));
            UNSIGNED.put(mobile, new String[] {txn, hash});
            String esign = "<Esign ver=\"2.1\" sc=\"Y\" ts=\"" + java.time.Instant.now() + "\" txn=\"" + txn + "\" ekycId=\""
                    + StandInServer.text(customer, "uidToken") + "\" ekycIdType=\"A\" aspId=\"APBL-RETAPP\" AuthMode=\"1\""
                    + " responseSigType=\"pkcs7\"><Docs><InputHash id=\"1\" hashAlgorithm=\"SHA256\" docInfo=\"" + form + "\">"
                    + hash + "</InputHash></Docs></Esign>";
            Cipher aes = Cipher.getInstance("AES");
            aes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Base64.getDecoder().decode(StandInServer.text(body, "aesKey")), "AES"));
            JsonObject document = new JsonObject();
            document.addProperty("documentName", "cafFormEsignReqXML");
            document.addProperty("esignRequestXml", Base64.getEncoder().encodeToString(aes.doFinal(esign.getBytes(StandardCharsets.UTF_8))));
            JsonArray documents = new JsonArray();
            documents.add(document);
            JsonObject data = new JsonObject();
            data.addProperty("esignStatus", "ESIGN_NO");
            data.add("esignDocuments", documents);
            return Response.json(200, ApbRetailers.meta(0, "000", done, data));
        } catch (GeneralSecurityException e) {
            throw new java.io.IOException(e);
        }
    }

    /** The form signed by the customer: its EsignResp must sign the form's hash for its txn. */
    private static Response signed(Request request) {
        if (ApbRetailers.bySession(request) == null) {
            return Response.json(200, ApbRetailers.noSession());
        }
        JsonObject body = ApbCipher.form(request);
        String mobile = StandInServer.text(body, "customerId");
        String[] unsigned = UNSIGNED.get(mobile);
        for (JsonElement document : body.getAsJsonArray("esignDocuments")) {
            try {
                Element answer = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new ByteArrayInputStream(StandInServer
                        .text(document.getAsJsonObject(), "esignResponseXml").getBytes(StandardCharsets.UTF_8))).getDocumentElement();
                if (unsigned != null && "1".equals(answer.getAttribute("status")) && unsigned[0].equals(answer.getAttribute("txn"))
                        && EsignRoutes.signed(answer.getElementsByTagName("UserX509Certificate").item(0).getTextContent(), unsigned[1],
                        answer.getElementsByTagName("DocSignature").item(0).getTextContent())) {
                    UNSIGNED.remove(mobile);
                    BankCustomers.byMobile(mobile).addProperty("eSign", "ESIGN_YES");
                    return Response.json(200, ApbRetailers.meta(0, "000", "Account update form eSigned", null));
                }
            } catch (Exception unreadable) {
                // not an EsignResp: not signed
            }
        }
        return Response.json(200, ApbRetailers.meta(1, "ESIGN_INVALID", "The account update form is not signed by the customer", null));
    }
}
