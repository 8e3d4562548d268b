/*
 * Stand-in for the operator's completed-CAF inbox of the postpaid service (POST ecafPostpaid/caf/
 * inbox at api.example:9443/ecaf-postpaid, UrlEndpoints.getPostpaidUrl, and caf/inbox/v2, the
 * other lines' inbox, getDefaultInboxUrl; ecaf-commons/api/v1/cocp/inbox, the corporate orders',
 * getCocpUrl), not that service: it answers a store's completed CAFs
 * of the request's product type (a record without one is Postpaid) from its records
 * (records/caf-inbox.json), narrowed to the request's date range (MM/dd/yyyy, on the CAF's
 * generation date), number, CAF number and statuses, one page at a time, enciphered as the app
 * reads it; v2 answers as error/result, with the range the CAFs found span when none was asked.
 * caf/repush (a Butterfly row) and caf/appData (a classic one) hand back a rejected, editable CAF of
 * the inbox as it was submitted (records' "submitted"), the first marked as a repush case and its
 * number kept for its interaction so that PostpaidCafRoutes takes it again; appData gives its
 * addresses their classic id and has ClassicCafRoutes take its number again.
 */
package standin;

import static standin.StandInServer.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import standin.StandInServer.Request;
import standin.StandInServer.Response;

public final class CafInboxRoutes {

    private static final String HOST = "api.example";

    private static JsonArray cafs = new JsonArray();
    private static JsonObject submitted = new JsonObject();

    private CafInboxRoutes() {
    }

    static void register(StandInServer server) throws IOException {
        JsonObject records = StandInServer.records("caf-inbox");
        cafs = records.has("cafs") ? records.getAsJsonArray("cafs") : new JsonArray();
        submitted = records.has("submitted") ? records.getAsJsonObject("submitted") : new JsonObject();
        server.route("POST", HOST, "/ecaf-postpaid/ecafPostpaid/caf/repush", CafInboxRoutes::repush);
        server.route("POST", HOST, "/ecaf-postpaid/ecafPostpaid/caf/appData", CafInboxRoutes::repush);
        server.route("POST", HOST, "/ecaf-postpaid/ecafPostpaid/caf/inbox", CafInboxRoutes::completed);
        server.route("POST", HOST, "/ecaf-postpaid/ecafPostpaid/caf/inbox/v2", CafInboxRoutes::completed);
        server.route("POST", HOST, "/ecaf-commons/api/v1/cocp/inbox", CafInboxRoutes::completed);
    }

    private static Response completed(Request request) throws IOException {
        JsonObject answer = new JsonObject();
        boolean v2 = request.path.endsWith("/v2");
        if (request.header("x-access-token") == null || request.header("x-access-token").isEmpty()) {
            return Response.ciphered(error(401, 401, "Session expired. Please login again."));
        }
        JsonObject body = request.cipherJson();
        long from = day(text(body, "fromDate"), Long.MIN_VALUE);
        long to = day(text(body, "toDate"), Long.MAX_VALUE);
        List<JsonObject> found = new ArrayList<>();
        long first = Long.MAX_VALUE;
        long last = Long.MIN_VALUE;
        for (JsonElement element : cafs) {
            JsonObject caf = element.getAsJsonObject();
            JsonObject txn = caf.getAsJsonObject("txnId");
            long generated = day(text(txn, "cafGenerationDate"), 0);
            String product = caf.has("productType") ? text(caf, "productType") : "Postpaid";
            if (text(caf, "storeId").equals(text(body, "storeId")) && generated >= from && generated <= to
                    && (text(body, "productType").isEmpty() || product.equalsIgnoreCase(text(body, "productType")))
                    && (text(body, "msisdn").isEmpty() || text(body, "msisdn").equals(text(txn, "selectedMSISDN")))
                    && (text(body, "cafNumber").isEmpty() || text(body, "cafNumber").equals(text(txn, "cafNum")))
                    && (!body.has("status") || body.getAsJsonArray("status").contains(txn.get("status")))) {
                JsonObject row = caf.deepCopy();
                row.remove("storeId");
                row.remove("productType");
                found.add(row);
                first = Math.min(first, generated);
                last = Math.max(last, generated);
            }
        }
        if (found.isEmpty()) {
            return Response.ciphered(v2 ? SilentLoginRoutes.envelope("FAILURE", "No records found") : error(200, 4172, "No records found"));
        }
        int page = text(body, "pageNumber").isEmpty() ? 1 : Integer.parseInt(text(body, "pageNumber"));
        int size = text(body, "pageSize").isEmpty() ? 10 : Integer.parseInt(text(body, "pageSize"));
        JsonObject result = StandInServer.page(found, page, size, v2 ? "totalNoOfPages" : "totalPages");
        result.addProperty("pageNumber", String.valueOf(page));
        SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy");
        result.addProperty("fromDate", v2 && text(body, "fromDate").isEmpty() ? format.format(first) : text(body, "fromDate"));
        result.addProperty("toDate", v2 && text(body, "toDate").isEmpty() ? format.format(last) : text(body, "toDate"));
        if (v2) {
            answer = SilentLoginRoutes.envelope("success", "Success");
            answer.add("result", result);
            return Response.ciphered(answer);
        }
        answer.addProperty("httpStatusCode", 200);
        answer.add("successResponse", result);
        return Response.ciphered(answer);
    }

    /** The request's CAF as submitted, if the inbox holds it rejected with a reason and editable. */
    private static Response repush(Request request) {
        boolean appData = request.path.endsWith("/appData");
        if (request.header("x-access-token") == null || request.header("x-access-token").isEmpty()) {
            return refused(appData, 401, "Session expired. Please login again.");
        }
        String number = text(request.cipherJson(), "cafNumber");
        JsonObject row = null;
        for (JsonElement element : cafs) {
            if (number.equals(text(element.getAsJsonObject().getAsJsonObject("txnId"), "cafNum"))) {
                row = element.getAsJsonObject();
            }
        }
        if (row == null || !submitted.has(number)) {
            return refused(appData, 404, "No CAF found for " + number);
        }
        if (!row.has("editable") || !row.get("editable").getAsBoolean() || text(row.getAsJsonObject("txnId"), "failureReason").isEmpty()) {
            return refused(appData, 400, "CAF " + number + " can't be repushed");
        }
        JsonObject caf = submitted.getAsJsonObject(number).deepCopy();
        JsonObject answer = new JsonObject();
        if (appData) {
            for (JsonElement address : caf.getAsJsonArray("addressBeanList")) {
                JsonObject id = new JsonObject();
                id.addProperty("addressType", text(address.getAsJsonObject(), "addressType"));
                address.getAsJsonObject().add("id", id);
            }
            ClassicCafRoutes.ISSUED.add(number);
            answer.add("status", status("200", "Success"));
            answer.add("result", caf);
            return Response.ciphered(answer);
        }
        JsonObject transaction = caf.getAsJsonObject("transactionBean");
        transaction.addProperty("isRepushCase", true);
        PostpaidCafRoutes.CAFS.put(text(transaction, "interactionId"), number);
        answer.addProperty("httpStatusCode", 200);
        answer.add("successResponse", caf);
        return Response.ciphered(answer);
    }

    /** A refusal with its HTTP code, enciphered, in the form of the call (status for appData, else errorResponse). */
    private static Response refused(boolean appData, int httpCode, String description) {
        JsonObject answer = error(httpCode, httpCode, description);
        if (appData) {
            answer = new JsonObject();
            answer.add("status", status(String.valueOf(httpCode), description));
        }
        return Response.text(httpCode, "text/plain;charset=UTF-8", java.util.Base64.getEncoder().encodeToString(
                NativeCipher.apply(answer.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8))));
    }

    private static JsonObject status(String code, String message) {
        JsonObject status = new JsonObject();
        status.addProperty("code", code);
        status.addProperty("message", message);
        return status;
    }

    /** A MM/dd/yyyy day as epoch milliseconds; blank gives the fallback. */
    private static long day(String date, long fallback) throws IOException {
        if (date.trim().isEmpty()) {
            return fallback;
        }
        try {
            return new SimpleDateFormat("MM/dd/yyyy").parse(date.trim()).getTime();
        } catch (ParseException e) {
            throw new IOException("Invalid date " + date);
        }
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
}
