/*
 * Stand-in for the operator's COCP (corporate onboarding) service (ecaf-postpaid-b2b at
 * portal.example:9443, the host of the AppConfig that CocpApiService2 is built on), not that
 * service. It hands out the CAF numbers of corporate orders: one per interaction id, so a repeated
 * request of the same interaction gets the number it got before (the records name those handed out
 * before, with the numbers held for them). The companies' billing accounts
 * (records/cocp.json) answer the lead's cart (ecaf/cart/fetchB2BCartByLead: its billing account,
 * numbers and POS) and the account's details (company, addresses, signatories, operator counts);
 * a customer information submit is taken for a CAF number handed out here. For that CAF it offers
 * the bill plans of the submitted circle, the journey's lists of values, and the free numbers of
 * the records' pool, which it soft-blocks for one CAF at a time. A CAF's held numbers are validated
 * into a bulk request, which answers with the CAF's billing account and numbers; the agreement
 * e-mail of a bulk request is taken (nothing is mailed). The GST and PAN numbers that have a
 * company account and the orders' saved KYC drafts are in the records too; the documents given on
 * the dKYC step (createOrder/bulk) are saved into the CAF's draft, which its later fetches answer.
 * For the declaration it checks the agent's distance from the account's premises, mails and checks
 * the signatory's e-mail OTP, and takes the order once its OTPs and e-mail are verified.
 */
package standin;

import com.google.gson.JsonObject;

import java.util.List;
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
        // the CAF numbers handed out before this run (drafts of the records) and the numbers held for them
        records().getAsJsonObject("cafNumbers").entrySet().forEach(e -> CAF_NUMBERS.put(e.getKey(), e.getValue().getAsString()));
        records().getAsJsonObject("heldNumbers").entrySet().forEach(e -> BLOCKED.put(e.getKey(), e.getValue().getAsString()));
        server.route("POST", HOST, COCP + "generateCaf/v1", CocpRoutes::generateCaf);
        server.route("POST", HOST, COCP + "search/ca/v1", CocpRoutes::searchCompanyAccount);
        server.route("POST", HOST, "/ecaf-postpaid-b2b/ecafPostpaidB2B/fetch/draft/kyc/v1", CocpRoutes::fetchKycDraft);
        server.route("POST", HOST, "/ecaf/cart/fetchB2BCartByLead", CocpRoutes::cartByLead);
        server.route("POST", HOST, "/ecaf-postpaid-b2b/ecafPostpaidB2B/fetch/billingAccountDetails/v1", CocpRoutes::billingAccount);
        server.route("POST", HOST, "/ecaf-postpaid-b2b/ecafPostpaidB2B/customerInfo/submit/v1", CocpRoutes::submitCustomerInfo);
        server.route("POST", HOST, "/ecaf-postpaid-b2b/ecafPostpaidB2B/lov/fetchAll/v1", CocpRoutes::masterLov);
        server.route("POST", HOST, COCP + "fetchplans/v1", CocpRoutes::plans);
        server.route("POST", HOST, COCP + "fetch/numbers/v1", CocpRoutes::freeNumbers);
        server.route("POST", HOST, COCP + "softblock/v1", CocpRoutes::softBlock);
        server.route("POST", HOST, "/ecaf-postpaid-b2b/ecafPostpaidB2B/validate/bulk/v1", CocpRoutes::validateBulk);
        server.route("POST", HOST, "/ecaf-postpaid-b2b/ecafPostpaidB2B/query/bulkRequest/v1", CocpRoutes::bulkRequest);
        server.route("POST", HOST, "/ecaf-postpaid-b2b/ecafPostpaidB2B/send/email/v1", CocpRoutes::sendEmail);
        server.route("POST", HOST, "/ecaf-postpaid-b2b/ecafPostpaidB2B/createOrder/bulk/v1", CocpRoutes::saveDocuments);
        server.route("POST", HOST, "/ecaf-postpaid-b2b/ecafPostpaidB2B/cocp/isEmailOtpVerified/v1", CocpRoutes::emailOtpVerified);
        server.route("POST", HOST, "/ecaf-postpaid-b2b/ecafPostpaidB2B/old/orderDistance/v1", CocpRoutes::orderDistance);
        server.route("POST", HOST, COCP + "checkEmailOtp/v1", CocpRoutes::checkEmailOtp);
        server.route("POST", HOST, COCP + "sendEmailOtp/v1", CocpRoutes::sendEmailOtp);
        server.route("POST", HOST, COCP + "validateEmailOtp/v1", CocpRoutes::validateEmailOtp);
    }

    /**
     * How far the agent is from the premises of the CAF's billing account (records: premises): "Failed"
     * beyond 1 km or without the agent's place, else "Success".
     */
    private static Response orderDistance(Request request) {
        JsonObject body = request.json();
        String cafNumber = StandInServer.text(body, "cafNumber");
        if (refusal(request, cafNumber) != null) {
            return refusal(request, cafNumber);
        }
        JsonObject info = CUSTOMER_INFO.getOrDefault(cafNumber, new JsonObject());
        JsonObject company = info.has("companyDetails") ? info.getAsJsonObject("companyDetails") : new JsonObject();
        JsonObject account = account("billingAccountNumber", StandInServer.text(company, "billingAccountNumber"), null);
        double km = Double.NaN;
        try {
            JsonObject premises = account.getAsJsonObject("premises");
            double lat = Math.toRadians(Double.parseDouble(StandInServer.text(body, "latitude")));
            double lat2 = Math.toRadians(premises.get("latitude").getAsDouble());
            double dLon = Math.toRadians(Double.parseDouble(StandInServer.text(body, "longitude")) - premises.get("longitude").getAsDouble());
            km = 6371 * Math.acos(Math.min(1, Math.sin(lat) * Math.sin(lat2) + Math.cos(lat) * Math.cos(lat2) * Math.cos(dLon)));
        } catch (RuntimeException e) {
            // no premises or no place of the agent: the distance is not known
        }
        boolean near = km <= 1;
        JsonObject success = new JsonObject();
        success.addProperty("timeStamp", java.time.Instant.now().toString());
        success.addProperty("requestNo", StandInServer.text(body, "requestNo"));
        success.addProperty("interactionId", StandInServer.text(body, "interactionId"));
        success.addProperty("status", near ? "Success" : "Failed");
        success.addProperty("message", near ? String.format("You are %.2f km from the customer's premises", km)
                : "You are not at the customer's premises");
        return answer(200, "successResponse", success);
    }

    /** The e-mail OTPs sent for a CAF's signatory and not yet verified: {e-mail, OTP}, by CAF number. */
    public static final Map<String, String[]> EMAIL_OTPS = new ConcurrentHashMap<>();

    /** Which service sends a CAF's e-mail OTP: this one (backend) for a CAF handed out here. */
    private static Response checkEmailOtp(Request request) {
        String cafNumber = StandInServer.text(request.json(), "cafNumber");
        if (refusal(request, cafNumber) != null) {
            return refusal(request, cafNumber);
        }
        JsonObject success = new JsonObject();
        success.addProperty("backend", true);
        return answer(200, "successResponse", success);
    }

    /** Mails a new OTP to the CAF's signatory's e-mail (into EMAIL_OTPS; nothing is mailed). */
    private static Response sendEmailOtp(Request request) {
        JsonObject body = request.json();
        String cafNumber = StandInServer.text(body, "cafNumber");
        if (refusal(request, cafNumber) != null) {
            return refusal(request, cafNumber);
        }
        String email = StandInServer.text(body, "email");
        JsonObject success = new JsonObject();
        success.addProperty("success", !blank(email));
        success.addProperty("remainingAttempts", 3);
        if (blank(email)) {
            success.addProperty("message", "E-mail id is required");
        } else {
            EMAIL_OTPS.put(cafNumber, new String[] {email, String.format("%06d", new java.util.Random().nextInt(1_000_000))});
            success.addProperty("message", "OTP sent to " + email);
        }
        return answer(200, "successResponse", success);
    }

    /** Checks the OTP typed against the last one mailed for the CAF; verified, the CAF's draft says so. */
    private static Response validateEmailOtp(Request request) {
        JsonObject body = request.json();
        String cafNumber = StandInServer.text(body, "cafNumber");
        if (refusal(request, cafNumber) != null) {
            return refusal(request, cafNumber);
        }
        String[] sent = EMAIL_OTPS.get(cafNumber);
        boolean matches = sent != null && sent[0].equalsIgnoreCase(StandInServer.text(body, "email"))
                && sent[1].equals(StandInServer.text(body, "otp"));
        if (matches) {
            EMAIL_OTPS.remove(cafNumber);
            DRAFTS.computeIfAbsent(cafNumber, caf -> new JsonObject()).addProperty("isEmailOtpVerified", true);
        }
        JsonObject success = new JsonObject();
        success.addProperty("success", matches);
        success.addProperty("remainingAttempts", 3);
        success.addProperty("message", matches ? "E-mail verified" : "Invalid OTP");
        return answer(200, "successResponse", success);
    }

    /** Whether the signatory's e-mail OTP of a CAF handed out here is verified, as its KYC draft says (not until one is). */
    private static Response emailOtpVerified(Request request) {
        JsonObject body = request.json();
        String cafNumber = StandInServer.text(body, "cafNumber");
        if (refusal(request, cafNumber) != null) {
            return refusal(request, cafNumber);
        }
        JsonObject draft = DRAFTS.getOrDefault(cafNumber, new JsonObject());
        JsonObject success = new JsonObject();
        success.addProperty("interactionId", StandInServer.text(body, "interactionId"));
        success.addProperty("requestNo", StandInServer.text(body, "requestNo"));
        success.addProperty("isEmailOtpVerified", draft.has("isEmailOtpVerified") && draft.get("isEmailOtpVerified").getAsBoolean());
        success.addProperty("timestamp", java.time.Instant.now().toString());
        return answer(200, "successResponse", success);
    }

    /** The KYC drafts saved here (documents given on the dKYC step), by CAF number. */
    public static final Map<String, JsonObject> DRAFTS = new ConcurrentHashMap<>();

    /** Saves the documents (and signatory details) of a CAF handed out here into its KYC draft. */
    private static Response saveDocuments(Request request) {
        JsonObject body = request.json();
        String cafNumber = StandInServer.text(body, "cafNumber");
        if (refusal(request, cafNumber) != null) {
            return refusal(request, cafNumber);
        }
        if ("declaration".equals(StandInServer.text(body, "type"))) {
            return submitOrder(cafNumber, body);
        }
        JsonObject draft = DRAFTS.computeIfAbsent(cafNumber, caf -> new JsonObject());
        for (String part : new String[] {"poiPoaDetails", "signatoryDetails"}) {
            if (body.has(part) && body.get(part).isJsonObject()) {
                if (!draft.has(part)) {
                    draft.add(part, new JsonObject());
                }
                body.getAsJsonObject(part).entrySet().forEach(e -> draft.getAsJsonObject(part).add(e.getKey(), e.getValue()));
            }
        }
        for (String field : new String[] {"isSamePOA", "isSameSignPOA", "simDeliveryContactName", "simDeliveryContactMobileNumber"}) {
            if (body.has(field) && !body.get(field).isJsonNull()) {
                draft.add(field, body.get(field));
            }
        }
        JsonObject success = new JsonObject();
        success.addProperty("cafNumber", cafNumber);
        return answer(200, "successResponse", success);
    }

    /** The orders submitted (their requests), by CAF number. */
    public static final Map<String, JsonObject> ORDERS = new ConcurrentHashMap<>();

    /**
     * The CAF's order, submitted from its declaration: taken once the customer's and the POS's OTPs
     * of its interaction and the signatory's e-mail are verified; refused before.
     */
    private static Response submitOrder(String cafNumber, JsonObject body) {
        String interactionId = StandInServer.text(body, "interactionId");
        JsonObject draft = DRAFTS.getOrDefault(cafNumber, new JsonObject());
        if (!ReverificationRoutes.verified(interactionId, "CUSTOMER") || !ReverificationRoutes.verified(interactionId, "POS")
                || !draft.has("isEmailOtpVerified")) {
            JsonObject error = new JsonObject();
            error.addProperty("exceptionMessage", "The customer's and the POS's declarations must be verified first");
            return answer(400, "errorResponse", error);
        }
        ORDERS.put(cafNumber, body);
        JsonObject success = new JsonObject();
        success.addProperty("cafNumber", cafNumber);
        return answer(200, "successResponse", success);
    }

    /** The details each held number was soft-blocked with. */
    private static final Map<String, JsonObject> HELD = new ConcurrentHashMap<>();
    /** The CAF number of each bulk request, by bulk request id. */
    private static final Map<String, String> BULKS = new ConcurrentHashMap<>();
    /** The agreement e-mails taken (the request bodies), oldest first. */
    public static final List<JsonObject> EMAILS = new CopyOnWriteArrayList<>();

    /** The numbers that the CAF holds as its bulk request; refused while it holds none. */
    private static Response validateBulk(Request request) {
        String cafNumber = StandInServer.text(request.json(), "cafNumber");
        if (refusal(request, cafNumber) != null) {
            return refusal(request, cafNumber);
        }
        boolean none = !BLOCKED.containsValue(cafNumber);
        String bulkRequestId = none ? null : "BR" + cafNumber.substring(2);
        if (!none) {
            BULKS.put(bulkRequestId, cafNumber);
        }
        JsonObject order = new JsonObject();
        order.addProperty("bulkRequestId", bulkRequestId);
        JsonObject success = new JsonObject();
        success.addProperty("cafNumber", cafNumber);
        success.addProperty("isAnyFailedMsisdn", none);
        success.addProperty("failureReason", none ? "No number is reserved for CAF " + cafNumber : null);
        success.add("cocpSubmitOrderDetails", order);
        return answer(200, "successResponse", success);
    }

    /** A bulk request: the billing account of its CAF's customer information, the CAF and the numbers it holds. */
    private static Response bulkRequest(Request request) {
        if (blank(request.header("x-access-token"))) {
            return Response.status(401, "401", "Session expired. Please login again.");
        }
        String bulkRequestId = StandInServer.text(request.json(), "bulkRequestId");
        String cafNumber = BULKS.get(bulkRequestId);
        if (cafNumber == null) {
            return notFound("No bulk request " + bulkRequestId);
        }
        JsonObject info = CUSTOMER_INFO.get(cafNumber);
        JsonObject success = account("billAccountId", StandInServer.text(info.getAsJsonObject("companyDetails"), "billingAccountNumber"), null)
                .getAsJsonObject("account").deepCopy();
        success.addProperty("cafNumber", cafNumber);
        success.addProperty("bulkRequestId", bulkRequestId);
        success.add("interactionId", info.get("interactionId"));
        com.google.gson.JsonArray numbers = new com.google.gson.JsonArray();
        for (Map.Entry<String, String> held : BLOCKED.entrySet()) {
            if (cafNumber.equals(held.getValue())) {
                JsonObject number = HELD.get(held.getKey()).deepCopy();
                number.addProperty("msisdn", held.getKey());
                numbers.add(number);
            }
        }
        success.add("msisdnDetails", numbers);
        return answer(200, "successResponse", success);
    }

    /** Takes the agreement e-mail of a bulk request handed out here. */
    private static Response sendEmail(Request request) {
        if (blank(request.header("x-access-token"))) {
            return Response.status(401, "401", "Session expired. Please login again.");
        }
        JsonObject body = request.json();
        String cafNumber = BULKS.get(StandInServer.text(body, "bulkRequestId"));
        if (cafNumber == null) {
            return notFound("No bulk request " + StandInServer.text(body, "bulkRequestId"));
        }
        EMAILS.add(body);
        JsonObject success = new JsonObject();
        success.addProperty("cafNumber", cafNumber);
        return answer(200, "successResponse", success);
    }

    /** The CAF number that holds each number soft-blocked here. */
    public static final Map<String, String> BLOCKED = new ConcurrentHashMap<>();

    /** The numbers of the records' pool that no other CAF holds, those containing the search value if one is given. */
    private static Response freeNumbers(Request request) {
        JsonObject body = request.json();
        String cafNumber = StandInServer.text(body, "series");
        if (refusal(request, cafNumber) != null) {
            return refusal(request, cafNumber);
        }
        String search = StandInServer.text(body, "searchValue");
        com.google.gson.JsonArray numbers = new com.google.gson.JsonArray();
        for (com.google.gson.JsonElement element : records().getAsJsonArray("freeNumbers")) {
            String number = element.getAsString();
            if (number.contains(search) && cafNumber.equals(BLOCKED.getOrDefault(number, cafNumber))) {
                JsonObject free = new JsonObject();
                free.addProperty("inventoryId", "INV-" + number);
                free.addProperty("locationId", "DL");
                free.addProperty("number", number);
                free.addProperty("numberType", "Normal");
                free.addProperty("price", 0);
                free.addProperty("savedInDraft", false);
                free.addProperty("vanityCode", "NORMAL");
                free.addProperty("viewId", "VIEW-" + number);
                free.addProperty("isSelected", false);
                numbers.add(free);
            }
        }
        return answer(200, "successResponse", numbers);
    }

    /** Holds each number of the request for its CAF, unless another CAF holds it already. */
    private static Response softBlock(Request request) {
        JsonObject body = request.json();
        String cafNumber = StandInServer.text(body, "cafNumber");
        if (refusal(request, cafNumber) != null) {
            return refusal(request, cafNumber);
        }
        JsonObject results = new JsonObject();
        for (Map.Entry<String, com.google.gson.JsonElement> entry : body.getAsJsonObject("multiSimScannerRequest").entrySet()) {
            JsonObject details = entry.getValue().getAsJsonObject().deepCopy();
            String holder = BLOCKED.putIfAbsent(entry.getKey(), cafNumber);
            boolean held = holder == null || holder.equals(cafNumber);
            details.addProperty("isSuccess", held);
            if (held) {
                HELD.put(entry.getKey(), details);
            }
            details.addProperty("msisdnStatusMessage", held ? "Number blocked" : entry.getKey() + " is held by another order");
            results.add(entry.getKey(), details);
        }
        return answer(200, "successResponse", results);
    }

    /** The corporate journey's lists of values (sub plans ...) of the records. */
    private static Response masterLov(Request request) {
        if (blank(request.header("x-access-token"))) {
            return Response.status(401, "401", "Session expired. Please login again.");
        }
        return answer(200, "successResponse", records().getAsJsonObject("masterLov").deepCopy());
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
        for (com.google.gson.JsonElement plan : records().getAsJsonArray("plans")) {
            if (plan.getAsJsonObject().getAsJsonArray("circles").contains(circle)) {
                JsonObject shown = plan.getAsJsonObject().deepCopy();
                shown.remove("circles");
                offered.add(shown);
            }
        }
        return answer(200, "successResponse", offered);
    }

    /** The customer information submitted, by CAF number. */
    public static final Map<String, JsonObject> CUSTOMER_INFO = new ConcurrentHashMap<>();

    /** The billing account of the records that the field names (leadId with taskId, or the account number), or null. */
    private static JsonObject account(String field, String value, String taskId) {
        for (com.google.gson.JsonElement element : records().getAsJsonArray("billingAccounts")) {
            JsonObject account = element.getAsJsonObject();
            String number = account.getAsJsonObject("account").getAsJsonObject("companyDetails").get("billingAccountNumber").getAsString();
            if ("leadId".equals(field) ? value != null && value.equals(StandInServer.text(account, "leadId"))
                    && String.valueOf(taskId).equals(StandInServer.text(account, "taskId")) : number.equals(value)) {
                return account;
            }
        }
        return null;
    }

    /** The answer to a request without a session or for a CAF number not handed out here; null for any other. */
    private static Response refusal(Request request, String cafNumber) {
        if (blank(request.header("x-access-token"))) {
            return Response.status(401, "401", "Session expired. Please login again.");
        }
        return CAF_NUMBERS.containsValue(cafNumber) ? null : notFound("No CAF " + cafNumber);
    }

    /** The records of this service (records/cocp.json). */
    private static JsonObject records() {
        try {
            return StandInServer.records("cocp");
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    /** An answer {"httpStatusCode": code, part: value} with that HTTP status. */
    private static Response answer(int code, String part, com.google.gson.JsonElement value) {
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
        JsonObject body = request.json();
        String cafNumber = StandInServer.text(body, "cafNumber");
        if (refusal(request, cafNumber) != null) {
            return refusal(request, cafNumber);
        }
        CUSTOMER_INFO.put(cafNumber, body);
        JsonObject success = new JsonObject();
        success.addProperty("cafNumber", cafNumber);
        return answer(200, "successResponse", success);
    }

    /** The bodies of the company account searches, in the order they came. */
    private static final List<JsonObject> COMPANY_ACCOUNT_SEARCHES = new CopyOnWriteArrayList<>();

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
        boolean exists = records().getAsJsonArray("companyAccounts").contains(new com.google.gson.JsonPrimitive(number));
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

    /** The bodies of the KYC draft fetches, in the order they came. */
    private static final List<JsonObject> KYC_DRAFT_FETCHES = new CopyOnWriteArrayList<>();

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
        JsonObject saved = DRAFTS.containsKey(cafNumber) ? DRAFTS.get(cafNumber) : records().getAsJsonObject("kycDrafts").getAsJsonObject(cafNumber);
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
