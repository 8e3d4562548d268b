/*
 * Stand-in for the operator's eCAF postpaid CAF service (ecafPostpaid/caf at api.example:9443/
 * ecaf-postpaid, the base URL the old journey's Homes hand-off gives EcafApiClient2), not that
 * service: it hands out a new CAF number for the interaction that a signed-in agent's postpaid form
 * opens (job 8). Requests and answers are enciphered as the app sends and expects them (Base64 over
 * the native cipher, whose stand-in is NativeCipher).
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

    private PostpaidCafRoutes() {
    }

    static void register(StandInServer server) {
        // v1 for the current flow, v2 for the legacy one (PostpaidApiPaths.getVersionSuffix)
        server.route("POST", HOST, CAF + "generateCaf/v1", PostpaidCafRoutes::generateCaf);
        server.route("POST", HOST, CAF + "generateCaf/v2", PostpaidCafRoutes::generateCaf);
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

    private static boolean blank(String value) {
        return value == null || value.trim().isEmpty();
    }
}
