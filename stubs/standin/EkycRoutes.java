/*
 * Stand-in for the operator's eKYC service (ekyc-app at portal-gateway.example, the eKYC module's
 * EkycApi), not that service. static/map answers a line of business's consents and declarations
 * (records/ekyc.json "maps") in plain JSON; ekyc/kyc and ekyc/auth read the request as the
 * module's RequestEncryptionInterceptor ciphers it (NativeCipher) and answer ciphered, signed for
 * the request's securityfield (ResponseSigner), as its ResponseDecryptionInterceptor reads them.
 * A customer's KYC (a fingerprint's PID block with the resident's consent) answers the details of
 * the resident of the Aadhaar number (records/apbretailer.json "residents"); an agent's
 * authentication takes the UID token of the agent's profile (records/agent-profiles.json). Each
 * success is kept under the request's interaction id and type (cust, pos) for the services that
 * raise the CAF (SimswapRoutes).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import standin.StandInServer.Request;
import standin.StandInServer.Response;

public final class EkycRoutes {

    private static final String HOST = "portal-gateway.example";
    private static final String EKYC = "/ekyc-app/";

    /** The residents whose KYC was done and the agents authenticated, by interaction id and type. */
    private static final Map<String, JsonObject> DONE = new ConcurrentHashMap<>();

    private EkycRoutes() {
    }

    static void register(StandInServer server) {
        server.route("GET", HOST, EKYC + "static/map", EkycRoutes::staticMap);
        server.route("POST", HOST, EKYC + "ekyc/kyc", request -> kyc(request, false));
        server.route("POST", HOST, EKYC + "ekyc/auth", request -> kyc(request, true));
    }

    /** The resident whose KYC was done (type cust) or the agent authenticated (pos) in the interaction, or null. */
    public static JsonObject done(String interactionId, String type) {
        return DONE.get(interactionId + "/" + type);
    }

    private static Response staticMap(Request request) throws IOException {
        JsonObject maps = StandInServer.records("ekyc").getAsJsonObject("maps");
        String lob = request.query.getOrDefault("lob", "");
        if (maps == null || !maps.has(lob)) {
            return Response.json(404, StandInServer.envelope("404", "No declarations for " + lob));
        }
        JsonObject answer = StandInServer.envelope("200", "Success");
        answer.add("result", maps.get(lob));
        return Response.json(200, answer);
    }

    /**
     * A KYC or an authentication: the PID block of a capture with consent, for a resident's Aadhaar
     * number (A) or UID token (T), or for an agent's UID token (auth, T).
     */
    private static Response kyc(Request request, boolean auth) throws IOException {
        JsonObject body = request.cipherJson();
        String uid = StandInServer.text(body, "uid");
        String idType = StandInServer.text(body, "userIdentifierType");
        if (StandInServer.text(body, "pidBlock").isEmpty()) {
            return ResponseSigner.ciphered(request, StandInServer.envelope("K-510", "No fingerprint was captured"));
        }
        if (!"Y".equals(StandInServer.text(body, "residentConsent"))) {
            return ResponseSigner.ciphered(request, StandInServer.envelope("K-520", "The resident's consent is missing"));
        }
        JsonObject person = null;
        if (auth) {
            for (Map.Entry<String, JsonElement> agent : StandInServer.records("agent-profiles").entrySet()) {
                if ("T".equals(idType) && StandInServer.text(agent.getValue().getAsJsonObject(), "uid").equals(uid)) {
                    person = agent.getValue().getAsJsonObject().deepCopy();
                    person.addProperty("name", StandInServer.text(person, "agentName"));
                }
            }
        } else {
            for (JsonElement element : StandInServer.records("apbretailer").getAsJsonArray("residents")) {
                JsonObject resident = element.getAsJsonObject();
                if (("A".equals(idType) && StandInServer.text(resident, "aadhaar").equals(uid))
                        || ("T".equals(idType) && StandInServer.text(resident, "uidToken").equals(uid))) {
                    person = resident.deepCopy();
                    person.addProperty("name", StandInServer.text(resident, "firstName") + " " + StandInServer.text(resident, "lastName"));
                }
            }
        }
        if (person == null) {
            return ResponseSigner.ciphered(request, StandInServer.envelope("K-100", "Aadhaar authentication failed for " + uid));
        }
        String interaction = StandInServer.text(body, "interactionId");
        DONE.put(interaction + "/" + StandInServer.text(body, "type"), person);
        JsonArray attributes = new JsonArray();
        attributes.add(attribute("NAME", "Name", StandInServer.text(person, "name")));
        if (!auth) {
            attributes.add(attribute("CARE OF", "Care of", StandInServer.text(person, "careOf")));
            // Aadhaar answers the year of birth
            attributes.add(attribute("DATE OF BIRTH", "Year of birth", StandInServer.text(person, "dateOfBirth").substring(0, 4)));
            attributes.add(attribute("GENDER", "Gender", StandInServer.text(person, "gender")));
            attributes.add(attribute("UID TOKEN", "UID token", StandInServer.text(person, "uidToken")));
        }
        JsonObject result = new JsonObject();
        result.addProperty("interactionId", interaction);
        result.addProperty("kycResponse", "Y");
        result.addProperty(auth ? "authPerformedAt" : "kycPerformedAt", System.currentTimeMillis());
        if (auth) {
            result.addProperty("uidToken", uid);
        } else {
            result.addProperty("outstation", false);
            result.addProperty("updateDobViaEkyc", false);
        }
        result.add("attributes", attributes);
        JsonObject answer = StandInServer.envelope("200", "Success");
        answer.add("result", result);
        return ResponseSigner.ciphered(request, answer);
    }

    private static JsonObject attribute(String name, String label, String value) {
        JsonObject attribute = new JsonObject();
        attribute.addProperty("name", name);
        attribute.addProperty("label", label);
        attribute.addProperty("value", value);
        attribute.addProperty("visible", true);
        attribute.addProperty("editable", false);
        return attribute;
    }
}
