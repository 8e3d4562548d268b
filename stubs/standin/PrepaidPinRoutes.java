/*
 * Stand-in for the operator's prepaid CAF service (orion-prepaid) as the prepaid forms check an
 * address's pincode (checkPin/v1, on the hosts the prepaid module is pointed at, on the cart KYC's
 * host, and under the re-verification host's path for the end-user KYC's address), not that service:
 * the cities of a known pincode (records/orion-prepaid.json) and whether it lies outside the
 * agent's circle (the request's circleName or retailerNDSCircleId); an unknown pincode is refused.
 * Answers are in the plain JSON the module reads, signed for the request (ResponseSigner).
 */
package standin;

import static standin.StandInServer.text;

import com.google.gson.JsonObject;

import java.io.IOException;

import standin.StandInServer.Request;
import standin.StandInServer.Response;

public final class PrepaidPinRoutes {

    private static final String[] HOSTS = {"ecaf.example", "activation.example", "portal.example", "kyc-api.example"};

    private PrepaidPinRoutes() {
    }

    static void register(StandInServer server) {
        for (String host : HOSTS) {
            server.route("POST", host, "/orion-prepaid/checkPin/v1", PrepaidPinRoutes::checkPin);
        }
        // the re-verification module's profile service asks it under its own host's path
        server.route("POST", "portal.example", "/reverification/orion-prepaid/checkPin/v1", PrepaidPinRoutes::checkPin);
    }

    /** The pincode's cities and whether it is outstation for the agent's circle. */
    private static Response checkPin(Request request) throws IOException {
        JsonObject body = request.cipherJson();
        String circle = text(body, "circleName").isEmpty() ? text(body, "retailerNDSCircleId") : text(body, "circleName");
        JsonObject pincodes = StandInServer.records("orion-prepaid").getAsJsonObject("pincodes");
        String pincode = text(body, "userPincode");
        JsonObject error = new JsonObject();
        JsonObject answer = new JsonObject();
        answer.add("error", error);
        if (request.header("x-access-token") == null || request.header("x-access-token").trim().isEmpty()) {
            error.addProperty("errorCode", "401");
            error.addProperty("errorMessage", "Session expired. Please login again.");
        } else if (pincodes == null || !pincodes.has(pincode)) {
            error.addProperty("errorCode", "PIN-FAIL001");
            error.addProperty("errorMessage", "Please enter a valid pincode.");
        } else {
            JsonObject known = pincodes.getAsJsonObject(pincode);
            error.addProperty("errorCode", "SUCCESS");
            error.addProperty("errorMessage", "Success");
            JsonObject result = new JsonObject();
            result.addProperty("isOutstation", !text(known, "circle").equalsIgnoreCase(circle));
            result.add("cityStates", known.get("cities"));
            answer.add("result", result);
        }
        return ResponseSigner.json(request, 200, answer);
    }
}
