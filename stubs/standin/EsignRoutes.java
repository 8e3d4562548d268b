/*
 * Stand-in for NSDL e-Gov's eSign service (esign.nsdl.example), not that service: the eSign app
 * (stubs/com/nsdl/egov/esignaar) hands it the eSign request of an ASP (the bank). It texts an OTP to
 * the mobile of the Aadhaar holder that the request names (ekycId, a UID token; records esign.json),
 * and, given that OTP and the holder's consent, signs each document hash of the request with the key
 * of a certificate that it issues to the holder under its own CA, answering the EsignResp (status 1,
 * the certificate and one DocSignature a document) that the ASP checks. A holder whom the ASP
 * authenticated by fingerprint has the ASP's request signed without the OTP (signedResponse).
 */
package standin;

import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.Signature;
import java.security.cert.X509Certificate;
import java.util.Base64;
import java.util.HexFormat;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.parsers.DocumentBuilderFactory;

import okhttp3.tls.HeldCertificate;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import standin.StandInServer.Request;
import standin.StandInServer.Response;

public final class EsignRoutes {

    private static final String HOST = "esign.nsdl.example";

    /** The eSign service's CA, which certifies the key that signs for a holder. */
    static final HeldCertificate CA = new HeldCertificate.Builder().certificateAuthority(0)
            .commonName("eSign stand-in CA").rsa2048().build();

    /** OTP token -> the holder's UID token that it was sent for. */
    private static final Map<String, String> SENT = new ConcurrentHashMap<>();

    private EsignRoutes() {
    }

    static void register(StandInServer server) {
        server.route("POST", HOST, "/esign/otp", EsignRoutes::otp);
        server.route("POST", HOST, "/esign/sign", EsignRoutes::sign);
    }

    private static Element esign(Request request) throws IOException {
        try {
            return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new ByteArrayInputStream(
                    StandInServer.text(request.json(), "msg").getBytes(StandardCharsets.UTF_8))).getDocumentElement();
        } catch (Exception e) {
            return null;
        }
    }

    private static JsonObject error(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("error", message);
        return answer;
    }

    /** The OTP to the holder's mobile; answers the token and the holder's name and masked mobile. */
    private static Response otp(Request request) throws IOException {
        Element esign = esign(request);
        JsonObject holder = esign == null ? null
                : StandInServer.records("esign").getAsJsonObject("holders").getAsJsonObject(esign.getAttribute("ekycId"));
        if (holder == null) {
            return Response.json(200, error("No Aadhaar holder for this eSign request"));
        }
        String mobile = StandInServer.text(holder, "mobile");
        String token = BankSms.sendOtp(mobile, "%s is your OTP to eSign with Aadhaar (txn " + esign.getAttribute("txn") + ").");
        SENT.put(token, esign.getAttribute("ekycId"));
        JsonObject answer = new JsonObject();
        answer.addProperty("token", token);
        answer.addProperty("name", StandInServer.text(holder, "name"));
        answer.addProperty("mobile", "XXXXXX" + mobile.substring(mobile.length() - 4));
        return Response.json(200, answer);
    }

    /** Signs the request's hashes for its holder, after the holder's consent and OTP. */
    private static Response sign(Request request) throws IOException {
        JsonObject body = request.json();
        Element esign = esign(request);
        String token = StandInServer.text(body, "token");
        if (esign == null || !esign.getAttribute("ekycId").equals(SENT.get(token))) {
            return Response.json(200, error("Unknown eSign request"));
        }
        if (!"true".equals(StandInServer.text(body, "consent"))) {
            return Response.json(200, error("Consent is needed to eSign"));
        }
        if (!BankSms.check(token, null, StandInServer.text(body, "otp"))) {
            return Response.json(200, error("Invalid OTP"));
        }
        SENT.remove(token);
        JsonObject holder = StandInServer.records("esign").getAsJsonObject("holders").getAsJsonObject(esign.getAttribute("ekycId"));
        JsonObject answer = new JsonObject();
        answer.addProperty("signedResponse", signedResponse(esign, StandInServer.text(holder, "name")));
        return Response.json(200, answer);
    }

    /** The EsignResp that signs each hash of the eSign request for the holder of that name, once authenticated. */
    static String signedResponse(Element esign, String name) throws IOException {
        HeldCertificate signer = new HeldCertificate.Builder().commonName(name).rsa2048().signedBy(CA).build();
        StringBuilder signatures = new StringBuilder();
        NodeList hashes = esign.getElementsByTagName("InputHash");
        try {
            for (int i = 0; i < hashes.getLength(); i++) {
                Element hash = (Element) hashes.item(i);
                Signature rsa = Signature.getInstance("SHA256withRSA");
                rsa.initSign(signer.keyPair().getPrivate());
                rsa.update(HexFormat.of().parseHex(hash.getTextContent().trim()));
                signatures.append("<DocSignature id=\"").append(hash.getAttribute("id")).append("\" sigHashAlgorithm=\"SHA256\">")
                        .append(Base64.getEncoder().encodeToString(rsa.sign())).append("</DocSignature>");
            }
            String certificate = Base64.getEncoder().encodeToString(signer.certificate().getEncoded());
            return "<EsignResp ver=\"2.1\" status=\"1\" ts=\"" + java.time.Instant.now()
                    + "\" txn=\"" + esign.getAttribute("txn") + "\" resCode=\"" + java.util.UUID.randomUUID()
                    + "\" errCode=\"NA\" errMsg=\"NA\"><UserX509Certificate>" + certificate
                    + "</UserX509Certificate><Signatures>" + signatures + "</Signatures></EsignResp>";
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    /** Whether signature (Base64) signs hash (hex) with the key of certificate (Base64 DER), which the CA certified. */
    static boolean signed(String certificate, String hash, String signature) {
        try {
            X509Certificate holder = (X509Certificate) java.security.cert.CertificateFactory.getInstance("X.509")
                    .generateCertificate(new ByteArrayInputStream(Base64.getDecoder().decode(certificate)));
            holder.verify(CA.certificate().getPublicKey());
            Signature rsa = Signature.getInstance("SHA256withRSA");
            rsa.initVerify(holder.getPublicKey());
            rsa.update(HexFormat.of().parseHex(hash));
            return rsa.verify(Base64.getDecoder().decode(signature));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return false;
        }
    }
}
