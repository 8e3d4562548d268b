/*
 * Stand-in for the operator's COCP (corporate onboarding) service (ecaf-postpaid-b2b at
 * portal.example:9443, the host of the AppConfig that CocpApiService2 is built on), not that
 * service. It hands out the CAF numbers of corporate orders: one per interaction id, so a repeated
 * request of the same interaction gets the number it got before. The companies' billing accounts
 * (records/cocp.json) answer the lead's cart (ecaf/cart/fetchB2BCartByLead: its billing account,
 * numbers and POS) and the account's details (company, addresses, signatories, operator counts);
 * a customer information submit is taken for a CAF number handed out here.
 */
package standin;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Set;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import standin.StandInServer.Request;
import standin.StandInServer.Response;

public final class CocpRoutes {

    private static final String HOST = "portal.example";
    private static final String COCP = "/ecaf-postpaid-b2b/ecafPostpaidB2B/cocp/";

    /** CAF numbers handed out, by interaction id. */
    private static final Map<String, String> CAF_NUMBERS = new ConcurrentHashMap<>();
    /** The interaction ids of the CAF number requests, in the order they came. */
    private static final List<String> CAF_REQUESTS = new CopyOnWriteArrayList<>();
    private static final AtomicInteger NEXT_CAF = new AtomicInteger(1);

    private CocpRoutes() {
    }

    static void register(StandInServer server) {
        server.route("POST", HOST, COCP + "generateCaf/v1", CocpRoutes::generateCaf);
        server.route("POST", HOST, COCP + "search/ca/v1", CocpRoutes::searchCompanyAccount);
        server.route("POST", HOST, "/ecaf-postpaid-b2b/ecafPostpaidB2B/fetch/draft/kyc/v1", CocpRoutes::fetchKycDraft);
        server.route("POST", HOST, "/ecaf/cart/fetchB2BCartByLead", CocpRoutes::cartByLead);
        server.route("POST", HOST, "/ecaf-postpaid-b2b/ecafPostpaidB2B/fetch/billingAccountDetails/v1", CocpRoutes::billingAccount);
        server.route("POST", HOST, "/ecaf-postpaid-b2b/ecafPostpaidB2B/customerInfo/submit/v1", CocpRoutes::submitCustomerInfo);
        server.route("POST", HOST, "/ecaf-postpaid-b2b/ecafPostpaidB2B/lov/fetchAll/v1", CocpRoutes::masterLov);
        server.route("POST", HOST, COCP + "fetchplans/v1", CocpRoutes::plans);
    }

    /** The corporate journey's lists of values (sub plans ...) of the records. */
    private static Response masterLov(Request request) {
        if (blank(request.header("x-access-token"))) {
            return Response.status(401, "401", "Session expired. Please login again.");
        }
        try {
            return answer(200, "successResponse", StandInServer.records("cocp").getAsJsonObject("masterLov").deepCopy());
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    /** The bill plans of the records offered in the circle of the customer information submitted for the CAF. */
    private static Response plans(Request request) {
        if (blank(request.header("x-access-token"))) {
            return Response.status(401, "401", "Session expired. Please login again.");
        }
        String cafNumber = StandInServer.text(request.json(), "cafNumber");
        JsonObject info = CUSTOMER_INFO.get(cafNumber);
        if (info == null) {
            return notFound("No customer information for CAF " + cafNumber);
        }
        com.google.gson.JsonPrimitive circle = new com.google.gson.JsonPrimitive(StandInServer.text(info, "circleCode"));
        com.google.gson.JsonArray offered = new com.google.gson.JsonArray();
        try {
            for (com.google.gson.JsonElement plan : StandInServer.records("cocp").getAsJsonArray("plans")) {
                if (plan.getAsJsonObject().getAsJsonArray("circles").contains(circle)) {
                    JsonObject shown = plan.getAsJsonObject().deepCopy();
                    shown.remove("circles");
                    offered.add(shown);
                }
            }
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("httpStatusCode", 200);
        answer.add("successResponse", offered);
        return Response.json(200, answer);
    }

    /** The customer information submitted, by CAF number. */
    public static final Map<String, JsonObject> CUSTOMER_INFO = new ConcurrentHashMap<>();

    /** The billing account of the records that the field names (leadId with taskId, or the account number), or null. */
    private static JsonObject account(String field, String value, String taskId) {
        try {
            for (com.google.gson.JsonElement element : StandInServer.records("cocp").getAsJsonArray("billingAccounts")) {
                JsonObject account = element.getAsJsonObject();
                String number = account.getAsJsonObject("account").getAsJsonObject("companyDetails").get("billingAccountNumber").getAsString();
                if ("leadId".equals(field) ? value != null && value.equals(StandInServer.text(account, "leadId"))
                        && String.valueOf(taskId).equals(StandInServer.text(account, "taskId")) : number.equals(value)) {
                    return account;
                }
            }
            return null;
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    /** An answer {"httpStatusCode": code, part: value} with that HTTP status. */
    private static Response answer(int code, String part, JsonObject value) {
        JsonObject answer = new JsonObject();
        answer.addProperty("httpStatusCode", code);
        answer.add(part, value);
        return Response.json(code, answer);
    }

    private static Response notFound(String message) {
        JsonObject error = new JsonObject();
        error.addProperty("description", message);
        return answer(404, "errorResponse", error);
    }

    /** The B2B cart of a lead's task: its billing account, circle, numbers and POS. */
    private static Response cartByLead(Request request) {
        if (blank(request.header("x-access-token"))) {
            return Response.status(401, "401", "Session expired. Please login again.");
        }
        JsonObject body = request.json();
        JsonObject account = account("leadId", StandInServer.text(body, "leadId"), StandInServer.text(body, "taskId"));
        if (account == null) {
            return notFound("No B2B cart for lead " + StandInServer.text(body, "leadId") + " and task " + StandInServer.text(body, "taskId"));
        }
        JsonObject data = new JsonObject();
        data.add("billingAccountNo", account.getAsJsonObject("account").getAsJsonObject("companyDetails").get("billingAccountNumber"));
        data.add("circleCode", account.getAsJsonObject("account").get("circleCode"));
        com.google.gson.JsonArray numbers = new com.google.gson.JsonArray();
        for (com.google.gson.JsonElement msisdn : account.getAsJsonArray("msisdns")) {
            JsonObject number = new JsonObject();
            number.add("msisdn", msisdn);
            numbers.add(number);
        }
        data.add("msisdnDetailsList", numbers);
        data.add("posDetails", account.get("posDetails"));
        return answer(200, "data", data);
    }

    /** The company details of a billing account, with the CAF number that the request carries (if any). */
    private static Response billingAccount(Request request) {
        if (blank(request.header("x-access-token"))) {
            return Response.status(401, "401", "Session expired. Please login again.");
        }
        JsonObject body = request.json();
        JsonObject account = account("billAccountId", StandInServer.text(body, "billAccountId"), null);
        if (account == null) {
            return notFound("No billing account " + StandInServer.text(body, "billAccountId"));
        }
        JsonObject success = account.getAsJsonObject("account").deepCopy();
        String cafNumber = StandInServer.text(body, "cafNumber");
        if (CAF_NUMBERS.containsValue(cafNumber)) {
            success.addProperty("cafNumber", cafNumber);
        }
        return answer(200, "successResponse", success);
    }

    /** Takes the customer information of a CAF number handed out here. */
    private static Response submitCustomerInfo(Request request) {
        if (blank(request.header("x-access-token"))) {
            return Response.status(401, "401", "Session expired. Please login again.");
        }
        JsonObject body = request.json();
        String cafNumber = StandInServer.text(body, "cafNumber");
        if (!CAF_NUMBERS.containsValue(cafNumber)) {
            return notFound("No CAF " + cafNumber);
        }
        CUSTOMER_INFO.put(cafNumber, body);
        JsonObject success = new JsonObject();
        success.addProperty("cafNumber", cafNumber);
        return answer(200, "successResponse", success);
    }

    /** The GST and PAN numbers that already have a company account (tests seed them). */
    private static final Set<String> COMPANY_ACCOUNTS = ConcurrentHashMap.newKeySet();
    /** The bodies of the company account searches, in the order they came. */
    private static final List<JsonObject> COMPANY_ACCOUNT_SEARCHES = new CopyOnWriteArrayList<>();

    /** Records that a company account exists for this GST or PAN number. */
    public static void seedCompanyAccount(String gstOrPan) {
        COMPANY_ACCOUNTS.add(gstOrPan);
    }

    /** The company account searches so far (panNumber, gstNumber, interactionId), oldest first. */
    public static List<JsonObject> companyAccountSearches() {
        return COMPANY_ACCOUNT_SEARCHES;
    }

    /** Whether a company account exists for the searched GST number, or else for the PAN number. */
    private static Response searchCompanyAccount(Request request) {
        if (blank(request.header("x-access-token"))) {
            return Response.status(401, "401", "Session expired. Please login again.");
        }
        JsonObject body = request.json();
        COMPANY_ACCOUNT_SEARCHES.add(body);
        String gst = body.has("gstNumber") && !body.get("gstNumber").isJsonNull() ? body.get("gstNumber").getAsString() : null;
        String pan = body.has("panNumber") && !body.get("panNumber").isJsonNull() ? body.get("panNumber").getAsString() : null;
        String number = !blank(gst) ? gst : pan;
        if (blank(number)) {
            JsonObject error = new JsonObject();
            error.addProperty("exceptionMessage", "GST or PAN number is required");
            JsonObject answer = new JsonObject();
            answer.addProperty("httpStatusCode", 400);
            answer.add("errorResponse", error);
            return Response.json(400, answer);
        }
        boolean exists = COMPANY_ACCOUNTS.contains(number);
        JsonObject success = new JsonObject();
        success.addProperty("isCAExists", exists);
        success.add("data", new com.google.gson.JsonArray());
        success.addProperty("noOfCA", exists ? "1" : "0");
        JsonObject answer = new JsonObject();
        answer.addProperty("httpStatusCode", 200);
        answer.add("successResponse", success);
        if (exists) {
            JsonObject error = new JsonObject();
            error.addProperty("exceptionMessage", "A company account already exists for " + number);
            answer.add("errorResponse", error);
        }
        return Response.json(200, answer);
    }

    /** The interaction ids of the CAF number requests so far, oldest first. */
    public static List<String> cafRequests() {
        return CAF_REQUESTS;
    }

    /** The CAF number of the request's interaction (a new one for a new interaction). */
    private static Response generateCaf(Request request) {
        if (blank(request.header("x-access-token"))) {
            return Response.status(401, "401", "Session expired. Please login again.");
        }
        JsonObject body = request.json();
        String interactionId = body.has("interactionId") && !body.get("interactionId").isJsonNull()
                ? body.get("interactionId").getAsString() : null;
        if (blank(interactionId)) {
            JsonObject error = new JsonObject();
            error.addProperty("exceptionMessage", "Interaction id is required");
            JsonObject answer = new JsonObject();
            answer.addProperty("httpStatusCode", 400);
            answer.add("errorResponse", error);
            return Response.json(400, answer);
        }
        CAF_REQUESTS.add(interactionId);
        String cafNumber = CAF_NUMBERS.computeIfAbsent(interactionId,
                id -> String.format("CB%08d", NEXT_CAF.getAndIncrement()));
        JsonObject success = new JsonObject();
        success.addProperty("cafNumber", cafNumber);
        JsonObject status = new JsonObject();
        status.addProperty("code", "200");
        status.addProperty("message", "Success");
        JsonObject answer = new JsonObject();
        answer.add("status", status);
        answer.addProperty("httpStatusCode", 200);
        answer.add("successResponse", success);
        return Response.json(200, answer);
    }

    /** The KYC step's saved draft of an order (poiPoaDetails, isSamePOA, isSameSignPOA ...), by CAF number (tests seed them). */
    private static final Map<String, JsonObject> KYC_DRAFTS = new ConcurrentHashMap<>();
    /** The bodies of the KYC draft fetches, in the order they came. */
    private static final List<JsonObject> KYC_DRAFT_FETCHES = new CopyOnWriteArrayList<>();

    /** Records the KYC draft saved for an order (poiPoaDetails: proof code to its details, and the draft's flags). */
    public static void seedKycDraft(String cafNumber, JsonObject draft) {
        KYC_DRAFTS.put(cafNumber, draft);
    }

    /** The KYC draft fetches so far (cafNumber, isUsedReused), oldest first. */
    public static List<JsonObject> kycDraftFetches() {
        return KYC_DRAFT_FETCHES;
    }

    /** The KYC draft of the request's order: what was saved for it, no proofs for an order with no draft. */
    private static Response fetchKycDraft(Request request) {
        if (blank(request.header("x-access-token"))) {
            return Response.status(401, "401", "Session expired. Please login again.");
        }
        JsonObject body = request.json();
        KYC_DRAFT_FETCHES.add(body);
        String cafNumber = body.has("cafNumber") && !body.get("cafNumber").isJsonNull()
                ? body.get("cafNumber").getAsString() : null;
        if (blank(cafNumber)) {
            JsonObject error = new JsonObject();
            error.addProperty("exceptionMessage", "CAF number is required");
            JsonObject answer = new JsonObject();
            answer.addProperty("httpStatusCode", 400);
            answer.add("errorResponse", error);
            return Response.json(400, answer);
        }
        JsonObject saved = KYC_DRAFTS.get(cafNumber);
        JsonObject success = saved != null ? saved.deepCopy() : new JsonObject();
        success.addProperty("cafNumber", cafNumber);
        if (!success.has("poiPoaDetails")) {
            success.add("poiPoaDetails", new JsonObject());
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("httpStatusCode", 200);
        answer.add("successResponse", success);
        return Response.json(200, answer);
    }

    private static boolean blank(String value) {
        return value == null || value.trim().isEmpty();
    }
}
