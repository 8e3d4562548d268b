/*
 * Stand-in for the operator's eCAF commons image service (ecaf-commons api/v2/image at
 * gateway.example:9443, the SIM swap journey's commons host, and at portal.example:9443, the COCP
 * journey's, and ecaf.example:9443 and activation.example:9443, the prepaid module's), and the prepaid
 * service's own upload (orion-prepaid image/multipart-image/v2, answered in its code), not that service. It takes the photos that the KYC screens upload (a multipart form:
 * the image file and its interaction, type and place), keeps each one's size under its interaction
 * and image type, and answers with the stored image's reference; an upload without an image, or
 * without its interaction or type, is refused. A customer's live photo (user_image, or its uncropped
 * form) counts as a face matched when it is a readable picture and not the same image (by size) as a document of its
 * interaction. The KYC service's host (kyc-api.example), the COCP journey's and the Butterfly form's
 * (api.example) also check an
 * interaction's images before its submit (nonAadhaar/imageResult), and the COCP journey's checks the
 * POS's photo against the customer's (posAndUserImageValidations); it takes an end user's eKYC live
 * photo (upload/facematch) as any other.
 */
package standin;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import standin.StandInServer.Request;
import standin.StandInServer.Response;

public final class ImageRoutes {

    private static final String IMAGE = "/ecaf-commons/api/v2/image/";

    /** The images taken: their size in bytes, by interaction id and image type. */
    private static final Map<String, Map<String, Integer>> IMAGES = new ConcurrentHashMap<>();
    /** The images taken themselves, by interaction id and image type. */
    private static final Map<String, Map<String, byte[]>> PICTURES = new ConcurrentHashMap<>();

    private ImageRoutes() {
    }

    static void register(StandInServer server) {
        for (String host : new String[] {"gateway.example", "portal.example", "api.example", "kyc-api.example", "ecaf.example", "activation.example"}) {
            server.route("POST", host, IMAGE + "upload-image", ImageRoutes::upload);
            server.route("POST", host, IMAGE + "multipart-image", ImageRoutes::upload);
            server.route("POST", host, "/orion-prepaid/image/multipart-image/v2", ImageRoutes::upload);
        }
        server.route("POST", "kyc-api.example", IMAGE + "nonAadhaar/imageResult", ImageRoutes::imageResult);
        server.route("POST", "portal.example", IMAGE + "nonAadhaar/imageResult", ImageRoutes::imageResult);
        server.route("POST", "api.example", IMAGE + "nonAadhaar/imageResult", ImageRoutes::imageResult);
        server.route("POST", "portal.example", IMAGE + "posAndUserImageValidations", ImageRoutes::posImage);
        // an end user's eKYC live photo, to be matched with the UIDAI photo, is taken as any live photo
        server.route("POST", "portal.example", IMAGE + "upload/facematch", ImageRoutes::upload);
    }

    /**
     * The POS's photo of an interaction checked against its customer's live photo: status "1" when
     * the POS's photo was taken and is another image than the customer's, "0" with the reason when
     * it is the customer's photo again; refused ("404") when no POS photo was taken.
     */
    private static Response posImage(Request request) {
        if (request.header("x-access-token") == null || request.header("x-access-token").trim().isEmpty()) {
            return Response.status(401, "401", "Session expired. Please login again.");
        }
        Map<String, Integer> taken = images(StandInServer.text(request.cipherJson(), "interactionId"));
        JsonObject status = new JsonObject();
        JsonObject answer = new JsonObject();
        answer.add("status", status);
        if (!taken.containsKey("pos_image")) {
            status.addProperty("code", "404");
            status.addProperty("message", "Please take the POS's photo again");
            return Response.ciphered(answer);
        }
        boolean same = taken.get("pos_image").equals(taken.get("user_image"));
        JsonObject result = new JsonObject();
        result.addProperty("imageType", "pos_image");
        result.addProperty("status", same ? "0" : "1");
        result.addProperty("faceAuthMessage", same ? "The POS's photo is the customer's photo" : "");
        status.addProperty("code", "200");
        status.addProperty("message", "SUCCESS");
        answer.add("result", result);
        return Response.ciphered(answer);
    }

    /** The image types uploaded for an interaction, with their sizes (empty when none). */
    public static Map<String, Integer> images(String interactionId) {
        return IMAGES.getOrDefault(interactionId, new LinkedHashMap<>());
    }

    /** The image of that type uploaded for an interaction, or null. */
    static byte[] picture(String interactionId, String type) {
        return PICTURES.getOrDefault(interactionId, new LinkedHashMap<>()).get(type);
    }

    /**
     * The check of an interaction's images before its submit: each image type uploaded for it, with
     * status "1" (accepted), or "2" when the same image (by size) stands under another of its types
     * (a live photo that is a photo of the proof, say). When the request says the proof of identity is
     * the proof of address (imageSameAsPOA), its poi_ images stand for the poa_ ones and are not compared.
     */
    private static Response imageResult(Request request) {
        if (request.header("x-access-token") == null || request.header("x-access-token").trim().isEmpty()) {
            return Response.status(401, "401", "Session expired. Please login again.");
        }
        JsonObject body = request.cipherJson();
        Map<String, Integer> taken = new LinkedHashMap<>(images(StandInServer.text(body, "interactionId")));
        if (body.has("imageSameAsPOA") && body.get("imageSameAsPOA").getAsBoolean()) {
            taken.keySet().removeIf(type -> type.startsWith("poi_"));
        }
        com.google.gson.JsonArray results = new com.google.gson.JsonArray();
        for (Map.Entry<String, Integer> image : taken.entrySet()) {
            long same = taken.values().stream().filter(size -> size.equals(image.getValue())).count();
            JsonObject result = new JsonObject();
            result.addProperty("imageType", image.getKey());
            result.addProperty("status", same > 1 ? "2" : "1");
            result.addProperty("faceAuthMessage", same > 1 ? "The same image stands for another document" : "");
            results.add(result);
        }
        JsonObject status = new JsonObject();
        status.addProperty("code", taken.isEmpty() ? "204" : "200");
        status.addProperty("message", taken.isEmpty() ? "No images for this interaction" : "SUCCESS");
        JsonObject answer = new JsonObject();
        answer.add("status", status);
        answer.add("result", results);
        // the Butterfly form's client (api.example) reads its answers ciphered and signed
        return "api.example".equals(request.host) ? ResponseSigner.ciphered(request, answer) : Response.json(200, answer);
    }

    private static Response upload(Request request) {
        if (request.header("x-access-token") == null || request.header("x-access-token").trim().isEmpty()) {
            return Response.status(401, "401", "Session expired. Please login again.");
        }
        Map<String, byte[]> parts = parts(request);
        byte[] image = parts.containsKey("image") ? parts.get("image") : parts.get("imageValue");
        String interaction = text(parts.get("interactionId"));
        String type = text(parts.get("imageType"));
        JsonObject status = new JsonObject();
        JsonObject answer = new JsonObject();
        if (image == null || image.length == 0 || interaction.isEmpty() || type.isEmpty()) {
            status.addProperty("code", "image-failure001");
            status.addProperty("message", "Please retake the image.");
            JsonObject error = new JsonObject();
            error.addProperty("errorMessage", "Please retake the image.");
            answer.add("error", error);
            answer.add("status", status);
            return Response.json(200, answer);
        }
        // No face detection here: a live photo counts as the face when it is a readable picture and not the same image as a document of its interaction.
        Map<String, Integer> taken = IMAGES.computeIfAbsent(interaction, key -> new ConcurrentHashMap<>());
        boolean face = type.toLowerCase().endsWith("user_image") && readable(image) && taken.entrySet().stream()
                .noneMatch(other -> !other.getKey().toLowerCase().endsWith("user_image") && other.getValue() == image.length);
        taken.put(type, image.length);
        PICTURES.computeIfAbsent(interaction, key -> new ConcurrentHashMap<>()).put(type, image);
        String reference = "https://images.example/" + interaction + "/" + type + "/" + UUID.randomUUID();
        JsonObject result = new JsonObject();
        result.addProperty("transactionId", UUID.randomUUID().toString());
        result.addProperty("is_UPLOADED", true);
        result.addProperty("is_FACE_MATCHED", face);
        result.addProperty("is_REVIEW_REQUIRED", false);
        result.addProperty("status", "UPLOADED");
        result.addProperty("faceAuthMessage", "");
        result.addProperty("url", reference);
        result.addProperty("securedImageUrl", reference);
        // the prepaid service's own upload (orion-prepaid) answers in its code
        status.addProperty("code", request.path.startsWith("/orion-prepaid/") ? "image-success001" : "200");
        status.addProperty("message", "Image uploaded");
        answer.add("status", status);
        answer.add("result", result);
        return Response.json(200, answer);
    }

    /** A picture the phone writes: JPEG (FF D8 FF) or PNG (89 'PNG'). */
    private static boolean readable(byte[] image) {
        boolean jpeg = image.length > 3 && (image[0] & 0xff) == 0xff && (image[1] & 0xff) == 0xd8 && (image[2] & 0xff) == 0xff;
        boolean png = image.length > 4 && (image[0] & 0xff) == 0x89 && image[1] == 'P' && image[2] == 'N' && image[3] == 'G';
        return jpeg || png;
    }

    private static String text(byte[] part) {
        return part == null ? "" : new String(part, StandardCharsets.UTF_8).trim();
    }

    /** The parts of a multipart/form-data body, by their form names. */
    static Map<String, byte[]> parts(Request request) {
        Map<String, byte[]> parts = new LinkedHashMap<>();
        String type = request.header("Content-Type");
        int mark = type == null ? -1 : type.indexOf("boundary=");
        if (mark < 0) {
            return parts;
        }
        byte[] boundary = ("--" + type.substring(mark + 9).replace("\"", "").split(";")[0].trim())
                .getBytes(StandardCharsets.ISO_8859_1);
        byte[] body = request.body;
        int start = indexOf(body, boundary, 0);
        while (start >= 0) {
            int headersStart = start + boundary.length + 2;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            int next = indexOf(body, boundary, headersStart);
            if (headersEnd < 0 || next < 0) {
                break;
            }
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            int name = headers.indexOf("name=\"");
            if (name >= 0) {
                String key = headers.substring(name + 6, headers.indexOf('"', name + 6));
                int from = headersEnd + 4;
                int to = next - 2;
                byte[] value = new byte[Math.max(0, to - from)];
                System.arraycopy(body, from, value, 0, value.length);
                parts.put(key, value);
            }
            start = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
