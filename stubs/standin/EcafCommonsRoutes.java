/*
 * Stand-in for the operator's eCAF commons service (ecaf-commons at api.example:9443, the host of
 * UrlEndpoints.cynBaseUrl), not that service: it answers the reconnection eligibility check
 * (api/v1/reconnect/checkEligibility) that the old journey's reconnection screen asks for a
 * disconnected number. Numbers are registered by disconnected(...); any other number is not eligible.
 * It keeps the images that the app uploads (api/v2/image/upload-image, a multipart form), each
 * under its interaction id and image type, and lists those of an interaction id (the commons
 * service at service.example, api/v2/image/list-images).
 */
package standin;

import static standin.StandInServer.text;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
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

    /** Uploaded images: interaction id -> image type -> size in bytes. */
    private static final Map<String, Map<String, Integer>> IMAGES = new ConcurrentHashMap<>();

    private EcafCommonsRoutes() {
    }

    static void register(StandInServer server) {
        server.route("POST", HOST, BASE + "reconnect/checkEligibility", EcafCommonsRoutes::checkEligibility);
        server.route("POST", HOST, "/ecaf-commons/api/v2/image/upload-image", EcafCommonsRoutes::uploadImage);
        server.route("GET", "service.example", "/commons/api/v2/image/list-images", EcafCommonsRoutes::listImages);
    }

    /** Whether an image of each of the types was uploaded under the interaction id. */
    static boolean hasImages(String interactionId, String... imageTypes) {
        Map<String, Integer> images = IMAGES.getOrDefault(interactionId, new ConcurrentHashMap<>());
        for (String imageType : imageTypes) {
            if (!images.containsKey(imageType)) {
                return false;
            }
        }
        return true;
    }

    /** An image (form part imageValue) of an interaction id and image type, taken with the place it was taken at. */
    private static Response uploadImage(Request request) {
        Map<String, byte[]> form = multipart(request);
        String interactionId = form.containsKey("interactionId") ? new String(form.get("interactionId"), StandardCharsets.UTF_8) : "";
        String imageType = form.containsKey("imageType") ? new String(form.get("imageType"), StandardCharsets.UTF_8) : "";
        byte[] image = form.get("imageValue");
        JsonObject status = new JsonObject();
        if (blank(request.header("x-access-token"))) {
            status.addProperty("code", "401");
            status.addProperty("message", "Session expired. Please login again.");
        } else if (image == null || image.length == 0 || blank(interactionId) || blank(imageType)) {
            status.addProperty("code", "400");
            status.addProperty("message", "Image, interaction id and image type are required");
        } else {
            IMAGES.computeIfAbsent(interactionId, key -> new ConcurrentHashMap<>()).put(imageType, image.length);
            status.addProperty("code", "200");
            status.addProperty("message", "Image " + imageType + " uploaded");
        }
        JsonObject answer = new JsonObject();
        answer.add("status", status);
        return Response.json(200, answer);
    }

    /** The images uploaded under the query's interaction id, each with the address it is kept at. */
    private static Response listImages(Request request) {
        String interactionId = request.query.getOrDefault("interactionId", "");
        com.google.gson.JsonArray result = new com.google.gson.JsonArray();
        for (String imageType : IMAGES.getOrDefault(interactionId, new ConcurrentHashMap<>()).keySet()) {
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

    /** The parts of a multipart/form-data body, by name (a file part's bytes as they came). */
    private static Map<String, byte[]> multipart(Request request) {
        Map<String, byte[]> parts = new java.util.LinkedHashMap<>();
        String type = String.valueOf(request.header("Content-Type"));
        int at = type.indexOf("boundary=");
        if (at < 0) {
            return parts;
        }
        byte[] delimiter = ("--" + type.substring(at + 9).replace("\"", "").trim()).getBytes(StandardCharsets.ISO_8859_1);
        byte[] body = request.body;
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headersStart = start + delimiter.length + 2;
            int next = indexOf(body, delimiter, headersStart);
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            if (next < 0 || headersEnd < 0 || headersEnd > next) {
                break;
            }
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            int name = headers.indexOf("name=\"");
            if (name >= 0) {
                String partName = headers.substring(name + 6, headers.indexOf('"', name + 6));
                parts.put(partName, java.util.Arrays.copyOfRange(body, headersEnd + 4, next - 2));
            }
            start = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        for (int i = Math.max(0, from); i <= data.length - part.length; i++) {
            int j = 0;
            while (j < part.length && data[i + j] == part[j]) {
                j++;
            }
            if (j == part.length) {
                return i;
            }
        }
        return -1;
    }

    /** A disconnected number that may be reconnected, of the given subscriber type (Prepaid/Postpaid). */
    public static void disconnected(String msisdn, String subscriberType, String firstName, String lastName, String amount) {
        DISCONNECTED.put(msisdn, new String[] {subscriberType, firstName, lastName, amount});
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
        result.addProperty("isEligible", String.valueOf(number != null));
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
        return ResponseSigner.ciphered(request, answer);
    }

    private static boolean blank(String value) {
        return value == null || value.trim().isEmpty();
    }
}
