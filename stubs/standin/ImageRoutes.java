/*
 * Stand-in for the operator's image service (ecaf-commons/api/v2/image at api.example:9443, the
 * commons base that the app's MyApplication gives the postpaid module), not that service: it keeps
 * the photos that a form uploads (upload-image: a multipart form with the photo under "imageValue",
 * its "interactionId" and "imageType"), so a CAF's documents are on the server when the form goes
 * on (the transfer-of-ownership NOC documents of job 10). Answers are signed for the request
 * (ResponseSigner).
 */
package standin;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import standin.StandInServer.Request;
import standin.StandInServer.Response;

public final class ImageRoutes {

    /** The image types uploaded, by interaction id. */
    private static final Map<String, Set<String>> IMAGES = new ConcurrentHashMap<>();

    private ImageRoutes() {
    }

    static void register(StandInServer server) {
        server.route("POST", "api.example", "/ecaf-commons/api/v2/image/upload-image", ImageRoutes::upload);
    }

    /** The image types uploaded for an interaction (empty when none was). */
    public static Set<String> uploaded(String interactionId) {
        return IMAGES.getOrDefault(interactionId, Set.of());
    }

    /** Keeps the uploaded photo's type under its interaction. */
    private static Response upload(Request request) {
        JsonObject status = new JsonObject();
        JsonObject answer = new JsonObject();
        answer.add("status", status);
        if (request.header("x-access-token") == null || request.header("x-access-token").trim().isEmpty()) {
            status.addProperty("code", "401");
            status.addProperty("message", "Session expired. Please login again.");
            return Response.json(401, answer);
        }
        Map<String, String> fields = fields(request.body);
        String interactionId = fields.getOrDefault("interactionId", "");
        String imageType = fields.getOrDefault("imageType", "");
        if (interactionId.isEmpty() || imageType.isEmpty() || !fields.containsKey("imageValue")) {
            status.addProperty("code", "image-fail001");
            status.addProperty("message", "The photo, its type and its interaction are required.");
        } else {
            IMAGES.computeIfAbsent(interactionId, key -> ConcurrentHashMap.newKeySet()).add(imageType);
            status.addProperty("code", "image-success001");
            status.addProperty("message", "Image uploaded");
        }
        return ResponseSigner.json(request, 200, answer);
    }

    /** The parts of a multipart form: text parts by name, a file part as "" under its name. */
    private static Map<String, String> fields(byte[] body) {
        Map<String, String> fields = new ConcurrentHashMap<>();
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int end = text.indexOf("\r\n");
        if (!text.startsWith("--") || end < 0) {
            return fields;
        }
        String boundary = text.substring(0, end);
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            int name = part.indexOf("name=\"");
            if (head < 0 || name < 0 || name > head) {
                continue;
            }
            String partName = part.substring(name + 6, part.indexOf('"', name + 6));
            boolean file = part.substring(0, head).contains("filename=");
            String value = part.substring(head + 4);
            value = value.endsWith("\r\n") ? value.substring(0, value.length() - 2) : value;
            fields.put(partName, file ? "" : new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
        return fields;
    }
}
