/*
 * Stand-in for the operator's eCAF commons service (ecaf-commons at api.example:9443, the host of
 * UrlEndpoints.cynBaseUrl), not that service: it answers the reconnection eligibility check
 * (api/v1/reconnect/checkEligibility) that the old journey's reconnection screen asks for a
 * disconnected number. The disconnected numbers are its starting records (records/ecaf-commons.json);
 * any other number is not eligible. Asked for a port-in (type mnp, the number picker), a number of
 * another operator (EcafPostpaidRoutes' portIns) is eligible.
 * It lists the images uploaded under an interaction id (the commons service at service.example,
 * api/v2/image/list-images), as ImageRoutes took them.
 */
package standin;

import static standin.StandInServer.text;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import standin.StandInServer.Request;
import standin.StandInServer.Response;

public final class EcafCommonsRoutes {

    private static final String HOST = "api.example";
    private static final String BASE = "/ecaf-commons/api/v1/";

    /** Disconnected numbers that may be reconnected: subscriber type, first and last name, amount due. */
    private static final Map<String, String[]> DISCONNECTED = new ConcurrentHashMap<>();

    /** The body of the last eligibility check (null until one came). */
    public static volatile JsonObject lastEligibilityCheck;

    private EcafCommonsRoutes() {
    }

    static void register(StandInServer server) throws java.io.IOException {
        for (Map.Entry<String, com.google.gson.JsonElement> number : StandInServer.records("ecaf-commons").getAsJsonObject("disconnected").entrySet()) {
            JsonObject details = number.getValue().getAsJsonObject();
            DISCONNECTED.put(number.getKey(), new String[] {text(details, "subscriberType"), text(details, "fname"), text(details, "lname"), text(details, "amount")});
        }
        server.route("POST", HOST, BASE + "reconnect/checkEligibility", EcafCommonsRoutes::checkEligibility);
        server.route("GET", "service.example", "/commons/api/v2/image/list-images", EcafCommonsRoutes::listImages);
    }

    /** The images uploaded under the query's interaction id, each with the address it is kept at. */
    private static Response listImages(Request request) {
        String interactionId = request.query.getOrDefault("interactionId", "");
        com.google.gson.JsonArray result = new com.google.gson.JsonArray();
        for (String imageType : ImageRoutes.images(interactionId).keySet()) {
            JsonObject id = new JsonObject();
            id.addProperty("imageType", imageType);
            JsonObject image = new JsonObject();
            image.add("id", id);
            image.addProperty("securedImageUrl", "https://service.example:9443/commons/images/" + interactionId + "/" + imageType + ".jpg");
            result.add(image);
        }
        JsonObject status = new JsonObject();
        status.addProperty("code", "200");
        status.addProperty("message", "Success");
        JsonObject answer = new JsonObject();
        answer.add("status", status);
        answer.add("result", result);
        return Response.json(200, answer);
    }

    /** Reconnects a disconnected number (its reconnection CAF went through); false when it was not disconnected. */
    static boolean reconnect(String msisdn) {
        return DISCONNECTED.remove(msisdn) != null;
    }

    /** Whether the number named by the request may be reconnected, with its subscriber's details. */
    private static Response checkEligibility(Request request) {
        if (blank(request.header("x-access-token"))) {
            return Response.status(401, "401", "Session expired. Please login again.");
        }
        JsonObject body = request.cipherJson();
        lastEligibilityCheck = body;
        String msisdn = text(body, "msisdn");
        String[] number = DISCONNECTED.get(msisdn);
        JsonObject result = new JsonObject();
        result.addProperty("msisdn", msisdn);
        // a port-in (type mnp, the number picker's MNP) is eligible when another operator holds the number
        boolean portIn = "mnp".equals(text(body, "type")) && EcafPostpaidRoutes.portIn(msisdn) != null;
        result.addProperty("isEligible", String.valueOf(number != null || portIn));
        if (number != null) {
            JsonObject details = new JsonObject();
            details.addProperty("msisdn", msisdn);
            details.addProperty("subscriberType", number[0]);
            details.addProperty("fname", number[1]);
            details.addProperty("lname", number[2]);
            details.addProperty("amount", number[3]);
            result.add("details", details);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("httpStatusCode", 200);
        answer.add("result", result);
        if ("mnp".equals(text(body, "type"))) {
            result.addProperty("responseMessage", portIn ? "Eligible for port-in" : msisdn + " is not eligible for port-in.");
            JsonObject status = new JsonObject();
            status.addProperty("code", "200");
            status.addProperty("message", "Success");
            answer.add("status", status);
        }
        return ResponseSigner.ciphered(request, answer);
    }

    private static boolean blank(String value) {
        return value == null || value.trim().isEmpty();
    }
}
