/*
 * Stand-in for the operator's CAF inbox service (the CT inbox at api.telecom.example:9443/cms/client/
 * ctInbox/, the CMS base URL UrlEndpoints names), not that service. It keeps the CT inbox entries of
 * each store (its starting records, records/ct-inbox.json, and those a test adds) and answers a
 * store's CT inbox from them, one page at a time, and an entry's details (the connection
 * and plan that the data-entry login chose) to its store.
 * Its answers are enciphered as the app expects them from this host (ResponseHandler deciphers them
 * with NativeEncryptionUtils): Base64 over the native cipher (its stand-in, NativeCipher).
 */
package standin;

import static standin.StandInServer.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.StandInServer.Request;
import standin.StandInServer.Response;

public final class EcafInboxRoutes {

    private static final String HOST = "api.telecom.example";
    private static final String CT_INBOX = "/cms/client/ctInbox/";
    private static final int PAGE_SIZE = 10;

    /** CT inbox entries, by the store that created them. */
    private static final Map<String, List<JsonObject>> CT_ENTRIES = new ConcurrentHashMap<>();

    /** Each CT entry's details (productType, myOpDetail), by store and entry id. */
    private static final Map<String, JsonObject> CT_DETAILS = new ConcurrentHashMap<>();

    private EcafInboxRoutes() {
    }

    static void register(StandInServer server) throws java.io.IOException {
        server.route("POST", HOST, CT_INBOX + "list", EcafInboxRoutes::ctInboxList);
        server.route("POST", HOST, "/cms/client/create/getInboxDetail/v1", EcafInboxRoutes::ctInboxDetail);
        CT_ENTRIES.clear();
        CT_DETAILS.clear();
        for (com.google.gson.JsonElement element : StandInServer.records("ct-inbox").getAsJsonArray("entries")) {
            JsonObject entry = element.getAsJsonObject().deepCopy();
            String storeId = entry.remove("storeId").getAsString();
            JsonObject details = entry.remove("details").getAsJsonObject();
            CT_ENTRIES.computeIfAbsent(storeId, key -> new CopyOnWriteArrayList<>()).add(entry);
            CT_DETAILS.put(storeId + "/" + text(entry, "id"), details);
        }
    }

    /** The details of a CT entry of the request's store: the connection and plan to take the CAF on with. */
    private static Response ctInboxDetail(Request request) {
        if (blank(request.header("x-access-token"))) {
            return Response.status(401, "401", "Session expired. Please login again.");
        }
        JsonObject body = request.cipherJson();
        JsonObject details = CT_DETAILS.get(text(body, "storeId") + "/" + text(body, "id"));
        JsonObject error = new JsonObject();
        JsonObject answer = new JsonObject();
        if (details == null) {
            error.addProperty("errorCode", "4172");
            error.addProperty("errorMessage", "No details found for transaction id " + text(body, "id"));
        } else {
            error.addProperty("errorCode", "Success");
            error.addProperty("errorMessage", "Success");
            answer.add("result", details);
        }
        answer.add("error", error);
        return Response.ciphered(answer);
    }

    /** A CT (create table) entry that a data-entry login raised for a store; creationTime in epoch ms. */
    public static void ctEntryRaised(String storeId, String id, String loginId, String mobileNo,
                                     String alternateMobileNo, String status, long creationTime) {
        JsonObject entry = new JsonObject();
        entry.addProperty("id", id);
        entry.addProperty("loginId", loginId);
        entry.addProperty("mobileNo", mobileNo);
        entry.addProperty("alternateMobileNo", alternateMobileNo);
        entry.addProperty("status", status);
        entry.addProperty("creationTime", creationTime);
        CT_ENTRIES.computeIfAbsent(storeId, key -> new CopyOnWriteArrayList<>()).add(entry);
    }

    /**
     * The store's CT inbox: narrowed to the alternate number and the date range when the request
     * gives them (empty means any), one page of it (page 1 and a page of 10 when not given).
     */
    private static Response ctInboxList(Request request) {
        String token = request.header("x-access-token");
        if (blank(token)) {
            return Response.status(401, "401", "Session expired. Please login again.");
        }
        JsonObject body = request.json();
        String storeId = text(body, "storeId");
        if (blank(storeId)) {
            return Response.ciphered(error(400, 4171, "Store id is required"));
        }
        String alternate = text(body, "alternateMobileNo");
        long from = blank(text(body, "fromDate")) ? Long.MIN_VALUE : Long.parseLong(text(body, "fromDate"));
        // the to date is a day: entries of that whole day are in
        long to = blank(text(body, "toDate")) ? Long.MAX_VALUE : Long.parseLong(text(body, "toDate")) + 86_399_999L;
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject entry : CT_ENTRIES.getOrDefault(storeId, new ArrayList<>())) {
            long created = entry.get("creationTime").getAsLong();
            if (created >= from && created <= to
                    && (blank(alternate) || alternate.equals(text(entry, "alternateMobileNo")))) {
                found.add(entry);
            }
        }
        if (found.isEmpty()) {
            return Response.ciphered(error(200, 4172, "No records found"));
        }
        int page = number(body, "pageNumber", 1);
        int size = number(body, "pageSize", PAGE_SIZE);
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
            data.add(found.get(i));
        }
        JsonObject result = new JsonObject();
        result.add("data", data);
        result.addProperty("pageNumber", String.valueOf(page));
        result.addProperty("pageSize", String.valueOf(size));
        result.addProperty("totalNoOfPages", String.valueOf((found.size() + size - 1) / size));
        JsonObject answer = new JsonObject();
        answer.addProperty("httpStatusCode", 200);
        answer.add("successResponse", result);
        return Response.ciphered(answer);
    }

    private static JsonObject error(int httpCode, int code, String description) {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("description", description);
        JsonObject answer = new JsonObject();
        answer.addProperty("httpStatusCode", httpCode);
        answer.add("errorResponse", error);
        return answer;
    }

    private static int number(JsonObject body, String name, int fallback) {
        String value = text(body, name);
        return blank(value) || Integer.parseInt(value) <= 0 ? fallback : Integer.parseInt(value);
    }

    private static boolean blank(String value) {
        return value == null || value.trim().isEmpty();
    }
}
