/*
 * Stand-in for the operator's eCAF postpaid CAF service (ecafPostpaid/caf at api.example:9443/
 * ecaf-postpaid, the base URL the old journey's Homes hand-off gives EcafApiClient2), not that
 * service: it hands out a new CAF number for the interaction that a signed-in agent's postpaid form
 * opens, and takes the CAF submitted under that number (customerOrder/createOrder/v1) once
 * its customer's and retailer's declarations had their OTPs verified (ActivationServerRoutes) and
 * the retailer's photo was uploaded for its interaction (ImageRoutes); it keeps it by CAF number. A
 * transfer of ownership's CAF (its transferConnectionBean) only for the number the agent verified.
 * Requests and answers are enciphered as the app sends and expects them (Base64 over the native
 * cipher, whose stand-in is NativeCipher).
 * Answers are signed for the request as the app checks them (ResponseSigner).
 */
package standin;

import static standin.StandInServer.text;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import standin.StandInServer.Request;
import standin.StandInServer.Response;

public final class PostpaidCafRoutes {

    private static final String HOST = "api.example";
    private static final String CAF = "/ecaf-postpaid/ecafPostpaid/caf/";
    private static final AtomicLong NEXT_CAF = new AtomicLong(System.currentTimeMillis() % 100000000L);

    /** The CAF number handed out for each interaction id. */
    public static final Map<String, String> CAFS = new ConcurrentHashMap<>();
    /** The CAFs submitted, by CAF number: the request's beans. */
    public static final Map<String, JsonObject> SUBMITTED = new ConcurrentHashMap<>();

    private PostpaidCafRoutes() {
    }

    static void register(StandInServer server) {
        // v1 for the current flow, v2 for the legacy one (PostpaidApiPaths.getVersionSuffix)
        server.route("POST", HOST, CAF + "generateCaf/v1", PostpaidCafRoutes::generateCaf);
        server.route("POST", HOST, CAF + "generateCaf/v2", PostpaidCafRoutes::generateCaf);
        server.route("POST", HOST, "/ecaf-postpaid/ecafPostpaid/customerOrder/createOrder/v1", PostpaidCafRoutes::createOrder);
    }

    /** A new CAF number for the request's interaction; the same interaction keeps its number. */
    private static Response generateCaf(Request request) {
        if (blank(request.header("x-access-token"))) {
            return Response.status(401, "401", "Session expired. Please login again.");
        }
        String interactionId = text(request.cipherJson(), "interactionId");
        JsonObject answer = new JsonObject();
        if (blank(interactionId)) {
            JsonObject error = new JsonObject();
            error.addProperty("code", 400);
            error.addProperty("description", "Interaction id is required");
            answer.addProperty("httpStatusCode", 400);
            answer.add("errorResponse", error);
        } else {
            String caf = CAFS.computeIfAbsent(interactionId, key -> "PCAF" + NEXT_CAF.incrementAndGet());
            JsonObject result = new JsonObject();
            result.addProperty("cafNumber", caf);
            answer.addProperty("httpStatusCode", 200);
            answer.add("successResponse", result);
        }
        return ResponseSigner.ciphered(request, answer);
    }

    /** Takes the CAF of its interaction whose declarations were verified and whose retailer's photo is in. */
    private static Response createOrder(Request request) {
        if (blank(request.header("x-access-token"))) {
            return Response.status(401, "401", "Session expired. Please login again.");
        }
        JsonObject body = request.cipherJson();
        String caf = text(body.getAsJsonObject("transactionBean"), "cafNum");
        String interactionId = text(body.getAsJsonObject("transactionBean"), "interactionId");
        String refused = !caf.equals(CAFS.get(interactionId)) ? "Invalid CAF number " + caf
                : !ActivationServerRoutes.verified(interactionId, "CUSTOMER") || !ActivationServerRoutes.verified(interactionId, "POS")
                ? "Please complete the declarations"
                : !ImageRoutes.images(interactionId).containsKey("pos_image") ? "Please capture POS live photo."
                // a transfer of ownership moves the number that the agent verified with its owner's OTP (TocOtpRoutes)
                : body.has("transferConnectionBean") && !TocOtpRoutes.transferVerified(request.header("x-access-token"))
                        .equals(text(body.getAsJsonObject("transactionBean"), "selectedMSISDN"))
                ? "The transfer of " + text(body.getAsJsonObject("transactionBean"), "selectedMSISDN") + " is not verified"
                : SUBMITTED.putIfAbsent(caf, body) != null ? "CAF " + caf + " is already submitted" : null;
        JsonObject answer = new JsonObject();
        if (refused != null) {
            JsonObject error = new JsonObject();
            error.addProperty("code", 400);
            error.addProperty("description", refused);
            answer.addProperty("httpStatusCode", 400);
            answer.add("errorResponse", error);
        } else {
            JsonObject result = new JsonObject();
            result.addProperty("cafNumber", caf);
            result.addProperty("message", "CAF submitted successfully");
            answer.addProperty("httpStatusCode", 200);
            answer.add("successResponse", result);
        }
        return ResponseSigner.ciphered(request, answer);
    }

    private static boolean blank(String value) {
        return value == null || value.trim().isEmpty();
    }
}
