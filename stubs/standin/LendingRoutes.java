/*
 * Stand-in for the lending partner's loan service (partners-api.lending.example, and
 * dev.partner.lending.example for UAT) and its eKYC gateway (ekyc-gateway.example), not those
 * services: it knows the loans of records/lending.json (looked up by order id, loan reference or
 * mobile number, for a caller that sends its token) and the residents that the Aadhaar eKYC of the
 * gateway authenticates (a 12-digit Aadhaar on record and a fingerprint capture of a registered
 * device). It matches an eKYC's resident with the loan's customer (name and date of birth), checks
 * the pKYC's name and date of birth the same way, takes the KYC status logs and the image uploads,
 * and marks the loan's tasks done.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import standin.StandInServer.Request;
import standin.StandInServer.Response;

public final class LendingRoutes {

    private static final String[] HOSTS = {"partners-api.lending.example", "dev.partner.lending.example"};
    private static final String PREFIX = "/v1/loans/";

    private static JsonObject records;
    /** eKYC transactions of the gateway: transaction id to the resident it authenticated. */
    private static final Map<String, JsonObject> EKYCS = new ConcurrentHashMap<>();
    private static final AtomicInteger SERIAL = new AtomicInteger(4100);

    private LendingRoutes() {
    }

    static void register(StandInServer server) throws IOException {
        load();
        for (String host : HOSTS) {
            server.routePrefix("GET", host, PREFIX, LendingRoutes::get);
            server.routePrefix("POST", host, PREFIX, LendingRoutes::post);
        }
        server.route("POST", "ekyc-gateway.example", "/ekyc/KUAServer/authltd", LendingRoutes::authenticate);
    }

    /** The loans as the records have them (each run starts from them). */
    static void load() throws IOException {
        records = StandInServer.records("lending");
        EKYCS.clear();
    }

    private static Response error(int http, String code, boolean override) {
        JsonObject body = new JsonObject();
        body.addProperty("code", code);
        body.addProperty("is_override_enabled", override);
        return Response.json(http, body);
    }

    /** The loan whose field (order_id, loan_ref_id or msisdn) is id. */
    private static JsonObject loan(String field, String id) {
        for (JsonElement loan : records.getAsJsonArray("loans")) {
            if (loan.getAsJsonObject().get(field).getAsString().equals(id)) {
                return loan.getAsJsonObject();
            }
        }
        return null;
    }

    private static Response get(Request request) {
        if (request.header("Authorization") == null || request.header("Authorization").isEmpty()) {
            return error(401, "E401", false);
        }
        String[] path = request.path.substring(PREFIX.length()).split("/");
        if (path.length == 1) {
            String type = request.query.getOrDefault("id_type", "");
            JsonObject loan = loan("PO_ID".equals(type) ? "order_id" : "MSISDN".equals(type) ? "msisdn" : "loan_ref_id", path[0]);
            if (loan == null) {
                return error(404, "E002", false);
            }
            JsonObject answer = new JsonObject();
            answer.add("user_info", loan.get("user_info"));
            answer.add("lender_info", loan.get("lender_info"));
            answer.add("loan_info", loan.get("loan_info"));
            answer.add("event_info", loan.get("event_info"));
            return Response.json(200, answer);
        }
        JsonObject loan = loan("loan_ref_id", path[0]);
        if (loan == null || !"pkyc_predelivery_check".equals(path[1])) {
            return error(404, "E002", false);
        }
        // the name typed from the customer's Aadhaar and its date of birth (MM/dd/yyyy, or the year) against the loan's
        JsonObject customer = loan.getAsJsonObject("user_info");
        String dob = request.query.getOrDefault("date_of_birth", "");
        String[] date = dob.split("/");
        String typed = Boolean.parseBoolean(request.query.get("is_yob_only")) ? dob
                : date.length == 3 ? date[2] + "-" + date[0] + "-" + date[1] : dob;
        boolean name = customer.get("name").getAsString().equalsIgnoreCase(request.query.getOrDefault("username", "").trim());
        boolean age = customer.get("date_of_birth").getAsString().startsWith(typed) && !typed.isEmpty();
        JsonObject answer = new JsonObject();
        answer.addProperty("status", name && age);
        JsonObject ageReport = new JsonObject();
        ageReport.addProperty("success", age);
        JsonObject nameReport = new JsonObject();
        nameReport.addProperty("success", name);
        nameReport.addProperty("confidence_score", name ? 100 : 0);
        answer.add("age_validation_report", ageReport);
        answer.add("name_validation_report", nameReport);
        if (name && age) {
            event(loan, "pkyc_validation");
            loan.getAsJsonObject("loan_info").addProperty("is_pkyc_success", true);
            return Response.json(200, answer);
        }
        return Response.json(400, answer);
    }

    private static void event(JsonObject loan, String name) {
        JsonObject event = loan.getAsJsonObject("event_info").getAsJsonObject(name);
        if (event != null) {
            event.addProperty("completed", true);
        }
    }

    private static Response post(Request request) {
        if (request.header("Authorization") == null || request.header("Authorization").isEmpty()) {
            return error(401, "E401", false);
        }
        String[] path = request.path.substring(PREFIX.length()).split("/");
        JsonObject loan = loan("loan_ref_id", path[0]);
        if (loan == null || path.length < 2) {
            return error(404, "E002", false);
        }
        if (path[1].startsWith("upload_")) {
            // a multipart body: each image part the app names must be there
            String body = new String(request.body, StandardCharsets.ISO_8859_1);
            String[] parts = "upload_nach_image".equals(path[1]) ? new String[] {"nach_image"} : new String[] {"front_image", "back_image"};
            JsonObject answer = new JsonObject();
            for (String part : parts) {
                if (!body.contains("name=\"" + part + "\"")) {
                    return error(400, "UP01", false);
                }
                answer.addProperty(part, path[0] + "/" + part + ".jpg");
            }
            answer.addProperty("success", "true");
            event(loan, "upload_pkyc_image".equals(path[1]) ? "pkyc_image_upload" : path[1].substring("upload_".length(), path[1].length() - "_image".length()) + "_upload");
            return Response.json(200, answer);
        }
        JsonObject body = request.json();
        if (path.length == 3 && "ekyc".equals(path[1]) && "match".equals(path[2])) {
            JsonObject resident = EKYCS.get(StandInServer.text(body, "token"));
            if (resident == null) {
                return error(400, "EM06", false);
            }
            JsonObject customer = loan.getAsJsonObject("user_info");
            String name = StandInServer.text(body, "username_override").isEmpty() ? customer.get("name").getAsString() : StandInServer.text(body, "username_override");
            String dob = StandInServer.text(body, "dob_override").isEmpty() ? customer.get("date_of_birth").getAsString() : StandInServer.text(body, "dob_override");
            boolean nameMatches = resident.get("name").getAsString().equalsIgnoreCase(name);
            boolean dobMatches = resident.get("date_of_birth").getAsString().equals(dob);
            if (nameMatches && dobMatches) {
                loan.getAsJsonObject("loan_info").addProperty("is_ekyc_success", true);
                return Response.json(201, new JsonObject());
            }
            return error(400, !nameMatches && !dobMatches ? "EM03" : nameMatches ? "EM02" : "EM01", true);
        }
        // loans/{ref}/{ekyc|pkyc}/status/: the SDK's log of a KYC step
        if (path.length == 3 && "status".equals(path[2]) && !StandInServer.text(body, "status").isEmpty()) {
            if (!loan.has("kyc_log")) {
                loan.add("kyc_log", new com.google.gson.JsonArray());
            }
            body.addProperty("kyc_type", path[1]);
            loan.getAsJsonArray("kyc_log").add(body);
            return Response.json(201, new JsonObject());
        }
        return error(400, "E003", false);
    }

    /** The gateway's Aadhaar eKYC: a resident's 12-digit Aadhaar with a registered device's fingerprint capture. */
    private static Response authenticate(Request request) {
        JsonObject form = request.json();
        JsonObject answer = new JsonObject();
        String transaction = "KUA" + SERIAL.incrementAndGet();
        answer.addProperty("TransactionId", transaction);
        JsonObject resident = null;
        for (JsonElement each : records.getAsJsonArray("residents")) {
            if (each.getAsJsonObject().get("aadhaar").getAsString().equals(StandInServer.text(form, "Uid"))) {
                resident = each.getAsJsonObject();
            }
        }
        if (StandInServer.text(form, "securityToken").isEmpty()) {
            answer.addProperty("Status", "N");
            answer.addProperty("ErrorCode", "K-100");
        } else if (StandInServer.text(form, "EncryptedPid").isEmpty() || StandInServer.text(form, "EncryptedSessionKey").isEmpty()
                || StandInServer.text(form, "dpId").isEmpty()) {
            answer.addProperty("Status", "N");
            answer.addProperty("ErrorCode", "300");
        } else if (resident == null) {
            answer.addProperty("Status", "N");
            answer.addProperty("ErrorCode", "K-100");
        } else {
            EKYCS.put(transaction, resident);
            answer.addProperty("Status", "Y");
            answer.addProperty("ErrorCode", "");
        }
        return Response.json(200, answer);
    }
}
