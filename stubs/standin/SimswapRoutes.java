/*
 * Stand-in for the operator's SIM swap service (simswap-new-app at service.example:9443, the host
 * SimSwapInboxApi names, and at gateway.example:9443, the SIM swap journey's SimswapModule host),
 * not that service. It keeps the SIM swap CAFs that agents raised (records/simswap.json and those a
 * test adds) and answers an agent's SIM swap inbox from them: one page at a time, narrowed
 * to a CAF or number when the request names one, and a swap's payment status (the inbox detail).
 * For the journey it serves the configuration that opens it: the identity proofs (static
 * data) and the state and reason lists; the store's stock holds eSIM profiles too, found by the EID
 * scanned (smdp/getSimNumber). A charged swap (its reason's charge, told with the OTPs) is paid by an
 * instrument of records/simswap.json's "paymentInstruments": its CAF answers a QR for the charge, and
 * a new QR (update/paymentInstrument) while it is unpaid; the QR is the page where the customer pays
 * (pay/<CAF>), which marks the CAF's payment a success. An eKYC swap's customer is matched by the
 * name of the resident whose eKYC the swap did (EkycRoutes), and its CAF takes that eKYC and the
 * POS's eKYC authentication in place of the OTPs and the proof's photos.
 */
package standin;

import static standin.StandInServer.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.StandInServer.Request;
import standin.StandInServer.Response;

public final class SimswapRoutes {

    private static final String INBOX_HOST = "service.example";
    private static final String SIMSWAP = "/simswap-new-app/simswap/";
    private static final String JOURNEY_HOST = "gateway.example";
    private static final String STATIC = "/simswap-new-app/static/";

    /** The states a customer's address can be in (the journey's state list). */
    private static final String[] STATES = {"Delhi", "Karnataka", "Maharashtra", "Tamil Nadu"};

    /** SIM swap CAFs, by the agent (OLM id) that raised them. */
    private static final Map<String, List<JsonObject>> CAFS = new ConcurrentHashMap<>();

    /** The operator's subscribers whose SIM can be swapped, by number. */
    private static final Map<String, JsonObject> SUBSCRIBERS = new ConcurrentHashMap<>();
    /** The new SIMs in the stores' stock (number, IMSI or an eSIM's EID, store), by SIM number; a SIM given out leaves it. */
    private static final Map<String, JsonObject> STOCK = new ConcurrentHashMap<>();
    /** The charge of a swap by reason (LOST, DAMAGED), and the SMS templates by key. */
    private static final JsonObject CHARGES = new JsonObject();
    private static final JsonObject TEMPLATES = new JsonObject();
    /** The swaps begun: the number verified and its new CAF, by the journey's interaction id. */
    private static final Map<String, JsonObject> JOURNEYS = new ConcurrentHashMap<>();
    private static final java.util.concurrent.atomic.AtomicInteger NEXT_CAF = new java.util.concurrent.atomic.AtomicInteger(1);

    private SimswapRoutes() {
    }

    static void register(StandInServer server) throws java.io.IOException {
        server.route("POST", INBOX_HOST, SIMSWAP + "v2/inbox", SimswapRoutes::inbox);
        server.route("GET", JOURNEY_HOST, STATIC + "fetch/data/v1", SimswapRoutes::staticData);
        server.route("GET", JOURNEY_HOST, STATIC + "statelist", SimswapRoutes::stateList);
        server.route("POST", JOURNEY_HOST, SIMSWAP + "v2/inbox/fetch/status", SimswapRoutes::swapStatus);
        server.route("POST", JOURNEY_HOST, SIMSWAP + "v2/verify", SimswapRoutes::verifyNumber);
        server.route("POST", JOURNEY_HOST, SIMSWAP + "v2/ekyc/validateSim", SimswapRoutes::validateSim);
        server.route("POST", JOURNEY_HOST, SIMSWAP + "v2/smdp/getSimNumber", SimswapRoutes::eSimNumber);
        server.route("POST", JOURNEY_HOST, STATIC + "fetch/dataByInputKey", SimswapRoutes::messageTemplate);
        server.route("POST", JOURNEY_HOST, SIMSWAP + "v2/customer/profile", SimswapRoutes::customerProfile);
        server.route("POST", JOURNEY_HOST, SIMSWAP + "v2/nonaadhaar/otp/operation", SimswapRoutes::otp);
        server.route("POST", JOURNEY_HOST, SIMSWAP + "v2/createCAF/simswap", SimswapRoutes::createCaf);
        server.route("POST", JOURNEY_HOST, SIMSWAP + "v2/fetchPaymentInstruments", SimswapRoutes::paymentInstruments);
        server.route("POST", JOURNEY_HOST, SIMSWAP + "v2/update/paymentInstrument", SimswapRoutes::updatePayment);
        server.routePrefix("GET", JOURNEY_HOST, SIMSWAP + "pay/", SimswapRoutes::pay);
        JsonObject records = StandInServer.records("simswap");
        for (String list : new String[] {"subscribers", "simStock"}) {
            if (records.has(list)) {
                for (com.google.gson.JsonElement item : records.getAsJsonArray(list)) {
                    (list.equals("subscribers") ? SUBSCRIBERS : STOCK).put(
                            text(item.getAsJsonObject(), list.equals("subscribers") ? "msisdn" : "simNumber"), item.getAsJsonObject());
                }
            }
        }
        if (records.has("charges")) {
            CHARGES.add("charges", records.getAsJsonObject("charges"));
        }
        if (records.has("paymentInstruments")) {
            CHARGES.add("paymentInstruments", records.getAsJsonArray("paymentInstruments"));
        }
        if (records.has("messageTemplates")) {
            TEMPLATES.add("messageTemplates", records.getAsJsonObject("messageTemplates"));
        }
        if (records.has("cafs")) {
            for (com.google.gson.JsonElement caf : records.getAsJsonArray("cafs")) {
                JsonObject item = caf.getAsJsonObject();
                CAFS.computeIfAbsent(text(item, "retailerLoginId"), key -> new CopyOnWriteArrayList<>()).add(item);
            }
        }
    }

    /** A SIM swap CAF that an agent raised; kycType is the eKYC flag the server keeps (Y, N or H). */
    public static void simswapRaised(String agentId, String cafNumber, String customerName, String msisdn,
                                     String status, String haEkyc, String raisedOn) {
        JsonObject caf = new JsonObject();
        caf.addProperty("cafNumber", cafNumber);
        caf.addProperty("customerName", customerName);
        caf.addProperty("msisdn", msisdn);
        caf.addProperty("status", status);
        caf.addProperty("haEkyc", haEkyc);
        caf.addProperty("productType", "SIMSWAP");
        caf.addProperty("retailerLoginId", agentId);
        caf.addProperty("cafGenerationDate", raisedOn);
        caf.addProperty("modifiedDate", raisedOn);
        CAFS.computeIfAbsent(agentId, key -> new CopyOnWriteArrayList<>()).add(caf);
    }

    /**
     * One page of the inbox: the agent's CAFs, or (when the request names a CAF or a number, and so
     * carries no agent) the CAF of that number or CAF number, whoever raised it.
     */
    private static Response inbox(Request request) {
        if (blank(request.header("x-access-token"))) {
            return Response.status(401, "401", "Session expired. Please login again.");
        }
        JsonObject params = request.cipherJson();
        String agent = text(params, "agentId");
        String caf = text(params, "cafNumber");
        String msisdn = text(params, "msisdn");
        List<JsonObject> matching = new ArrayList<>();
        for (Map.Entry<String, List<JsonObject>> raised : CAFS.entrySet()) {
            if (!blank(agent) && !agent.equals(raised.getKey())) {
                continue;
            }
            for (JsonObject item : raised.getValue()) {
                if ((blank(caf) || caf.equals(text(item, "cafNumber")))
                        && (blank(msisdn) || msisdn.equals(text(item, "msisdn")))) {
                    matching.add(item);
                }
            }
        }
        if (blank(agent) && blank(caf) && blank(msisdn)) {
            matching.clear();
        }
        int size = number(params, "pageSize", 5);
        int page = number(params, "pageNumber", 1);
        JsonObject result = StandInServer.page(matching, page, size, "totalNoOfPages");
        JsonObject status = new JsonObject();
        status.addProperty("statusCode", "200");
        status.addProperty("statusMessage", "Success");
        JsonObject envelope = new JsonObject();
        envelope.add("status", status);
        envelope.add("result", result);
        return Response.json(200, envelope);
    }

    /**
     * A SIM swap's payment as the inbox detail shows it: the amount due, the payment's
     * status, mode and time, and whether the agent may refresh it or pay another way. The request
     * names the CAF (and its number); a refresh (actionToBeTaken REFRESH) also says when the next
     * refresh is allowed.
     */
    private static Response swapStatus(Request request) {
        if (blank(request.header("x-access-token"))) {
            return Response.status(401, "401", "Session expired. Please login again.");
        }
        JsonObject params = request.cipherJson().getAsJsonObject("requestParams");
        String caf = text(params, "cafNumber");
        String msisdn = text(params, "msisdn");
        JsonObject found = null;
        for (List<JsonObject> raised : CAFS.values()) {
            for (JsonObject item : raised) {
                if (caf.equals(text(item, "cafNumber")) && (blank(msisdn) || msisdn.equals(text(item, "msisdn")))) {
                    found = item;
                }
            }
        }
        JsonObject envelope = new JsonObject();
        JsonObject error = new JsonObject();
        if (found == null) {
            error.addProperty("errorCode", "404");
            error.addProperty("errorMessage", "No SIM swap found for CAF " + caf);
            envelope.add("error", error);
            envelope.add("status", status("404", "No SIM swap found for CAF " + caf));
            return Response.ciphered(envelope);
        }
        String payment = blank(text(found, "paymentStatus")) ? text(found, "status") : text(found, "paymentStatus");
        boolean settled = payment.equalsIgnoreCase("PAYMENT_SUCCESS");
        boolean failed = payment.equalsIgnoreCase("PAYMENT_FAILED");
        JsonObject result = new JsonObject();
        result.addProperty("responseCode", "200");
        result.addProperty("payableAmount", text(found, "payableAmount"));
        result.addProperty("paymentStatus", payment);
        result.addProperty("paymentMode", text(found, "paymentMode"));
        result.addProperty("paymentTransactionDateTime", text(found, "paymentTransactionDateTime"));
        result.addProperty("invoiceNumber", text(found, "invoiceNumber"));
        result.addProperty("failureReason", text(found, "failureReason"));
        result.addProperty("reason", text(found, "simswapReason"));
        result.addProperty("refreshButtonVisible", !settled && !failed);
        result.addProperty("changePaymentModeVisible", failed);
        if ("REFRESH".equalsIgnoreCase(text(params, "actionToBeTaken"))) {
            result.addProperty("nextRefreshTime", String.valueOf(System.currentTimeMillis() + 60_000));
        }
        error.addProperty("errorCode", "SUCCESS");
        envelope.add("error", error);
        envelope.add("status", status("200", "Success"));
        envelope.add("result", result);
        return Response.ciphered(envelope);
    }

    /**
     * The number to swap: a subscriber of the operator gets a new SIM swap CAF under the
     * journey's interaction id, with the charges of each reason and what the customer's KYC on
     * record holds; any other number is refused.
     */
    static Response verifyNumber(Request request) {
        if (blank(request.header("x-access-token"))) {
            return Response.status(401, "401", "Session expired. Please login again.");
        }
        JsonObject body = request.cipherJson();
        String msisdn = text(body, "msisdn");
        JsonObject subscriber = SUBSCRIBERS.get(msisdn);
        if (subscriber == null) {
            return ResponseSigner.ciphered(request, refused("SS404", msisdn + " is not an active connection of the operator"));
        }
        // the prepaid module's check names no interaction: its number's journey
        JsonObject journey = JOURNEYS.computeIfAbsent(blank(text(body, "interactionId")) ? msisdn : text(body, "interactionId"), id -> {
            JsonObject begun = new JsonObject();
            begun.addProperty("cafNumber", String.format("SS%010d", 50000 + NEXT_CAF.getAndIncrement()));
            begun.addProperty("msisdn", msisdn);
            return begun;
        });
        JsonObject charges = CHARGES.has("charges") ? CHARGES.getAsJsonObject("charges") : new JsonObject();
        JsonObject kyc = new JsonObject();
        kyc.addProperty("customerName", text(subscriber, "customerName"));
        kyc.addProperty("isEkycVerified", "N");
        JsonObject result = new JsonObject();
        result.addProperty("cafNumber", text(journey, "cafNumber"));
        result.addProperty("productType", text(subscriber, "productType"));
        result.addProperty("custCircleName", text(subscriber, "circle"));
        result.addProperty("simswapChargesEnabled", charges.size() > 0);
        result.add("simswapCharges", charges);
        result.addProperty("simswapCompletionMessage", "The new SIM will be active within 4 hours of the swap.");
        result.addProperty("eSIM", "disabled");
        result.add("ekycCustomerDetails", kyc);
        return ResponseSigner.ciphered(request, success(result));
    }

    /** The SIM number (ICCID) of the eSIM profile of the EID scanned, in the stock of the agent's store (the storeId header). */
    private static Response eSimNumber(Request request) {
        if (blank(request.header("x-access-token"))) {
            return Response.status(401, "401", "Session expired. Please login again.");
        }
        JsonObject body = request.cipherJson();
        for (JsonObject stocked : STOCK.values()) {
            if (text(stocked, "eid").equals(text(body, "eidNumber")) && text(stocked, "storeId").equals(nonNull(request.header("storeId")))) {
                JsonObject result = new JsonObject();
                result.addProperty("iccid", text(stocked, "simNumber"));
                result.addProperty("uniqueId", text(body, "uniqueId"));
                result.addProperty("responseDateTime", String.valueOf(System.currentTimeMillis()));
                return Response.ciphered(success(result));
            }
        }
        return Response.ciphered(refused("ESIM404", "No eSIM profile of EID " + text(body, "eidNumber") + " in your store's stock"));
    }

    /** The new SIM: it must be in the stock of the agent's store (the storeId header), with its IMSI. */
    private static Response validateSim(Request request) {
        if (blank(request.header("x-access-token"))) {
            return Response.status(401, "401", "Session expired. Please login again.");
        }
        JsonObject body = request.cipherJson();
        String sim = text(body, "simNumber");
        JsonObject stocked = STOCK.get(sim);
        if (stocked == null || !text(stocked, "storeId").equals(nonNull(request.header("storeId")))) {
            return Response.ciphered(refused("SIM404", "SIM " + sim + " is not in your store's stock"));
        }
        if (!text(stocked, "imsi").equals(text(body, "imsiNumber"))) {
            return Response.ciphered(refused("SIM400", "The IMSI does not belong to SIM " + sim));
        }
        for (JsonObject journey : JOURNEYS.values()) {
            if (text(journey, "msisdn").equals(text(body, "msisdn"))) {
                journey.addProperty("simNumber", sim);
            }
        }
        JsonObject validated = new JsonObject();
        validated.addProperty("msisdn", text(body, "msisdn"));
        validated.addProperty("isValidated", "TRUE");
        JsonObject result = new JsonObject();
        result.add("ekycSimResponse", validated);
        return Response.ciphered(success(result));
    }

    /**
     * The customer's details as the operator keeps them: given only when the name, father's name and
     * date of birth typed are the subscriber's; with them come the declarations that the customer
     * and the POS confirm by OTP (%1$s number, %2$s sent, %3$s verified).
     */
    static Response customerProfile(Request request) {
        if (blank(request.header("x-access-token"))) {
            return Response.status(401, "401", "Session expired. Please login again.");
        }
        JsonObject body = request.cipherJson();
        JsonObject subscriber = SUBSCRIBERS.get(text(body, "msisdn"));
        // an eKYC swap sends no name: the name of the resident whose eKYC (EkycRoutes) the number's swap did
        String name = text(body, "name");
        for (Map.Entry<String, JsonObject> journey : JOURNEYS.entrySet()) {
            if (blank(name) && text(journey.getValue(), "msisdn").equals(text(body, "msisdn")) && EkycRoutes.done(journey.getKey(), "cust") != null) {
                name = text(EkycRoutes.done(journey.getKey(), "cust"), "name");
            }
        }
        boolean matchFound = subscriber != null && text(subscriber, "customerName").equalsIgnoreCase(name)
                && text(subscriber, "fatherName").equalsIgnoreCase(text(body, "fatherName"))
                && text(subscriber, "dob").equals(text(body, "dob"));
        // a number whose connection may be created again (recreationPossible) answers a mismatch to the old journey (tile 16), which asks the agent
        if (!matchFound && (subscriber == null || JOURNEY_HOST.equals(request.host) || !"true".equals(text(subscriber, "recreationPossible")))) {
            return ResponseSigner.ciphered(request, refused("SS409", "The details do not match the records of " + text(body, "msisdn")));
        }
        JsonObject details = subscriber.deepCopy();
        details.addProperty("dateOfBirth", text(subscriber, "dob"));
        details.addProperty("matchFound", matchFound);
        JsonObject result = new JsonObject();
        result.add("customerDetails", details);
        result.addProperty("customerDeclaration", "I ask for a new SIM for my number. OTP sent to %1$s at %2$s, verified at %3$s.");
        result.addProperty("posDeclaration", "I have seen the customer's original proof. OTP sent to %1$s at %2$s, verified at %3$s.");
        return ResponseSigner.ciphered(request, success(result));
    }

    /** A recreation begun on the CAF of a number's check, when the operator allows one for the number. */
    static Response recreationInitiate(Request request) {
        JsonObject body = request.cipherJson();
        JsonObject journey = JOURNEYS.get(text(body, "msisdn"));
        JsonObject subscriber = SUBSCRIBERS.get(text(body, "msisdn"));
        String refusal = blank(request.header("x-access-token")) ? "Session expired. Please login again."
                : journey == null || !text(journey, "cafNumber").equals(text(body, "cafNumber")) ? "CAF " + text(body, "cafNumber") + " is not the check of " + text(body, "msisdn")
                : !"true".equals(text(subscriber, "recreationPossible")) ? text(body, "msisdn") + " cannot be recreated" : null;
        if (refusal != null) {
            return ResponseSigner.json(request, 200, refused("RC400", refusal));
        }
        journey.addProperty("recreation", text(body, "interactionId"));
        JsonObject answer = success(new JsonObject());
        answer.addProperty("result", "Recreation of " + text(body, "msisdn") + " initiated on CAF " + text(body, "cafNumber"));
        return ResponseSigner.json(request, 200, answer);
    }

    /** Whether a recreation was begun for the number. */
    static boolean recreating(String msisdn) {
        JsonObject journey = JOURNEYS.get(msisdn);
        return journey != null && journey.has("recreation");
    }

    /** The SMS that the SIM swap service sent: number and text, oldest first (a test reads the OTPs here). */
    public static final List<String[]> SMS_OUTBOX = new CopyOnWriteArrayList<>();
    /** The OTPs sent, by interaction id and OTP type (CUSTOMER, POS). */
    private static final Map<String, String> OTPS = new ConcurrentHashMap<>();

    /**
     * The declarations' OTPs (plain JSON, as the journey's plain service reads it): SEND and RESEND
     * text a new OTP (with the journey's SMS template) to the number on the declaration; VERIFY
     * checks the one typed against the last one sent for the interaction and OTP type.
     */
    private static Response otp(Request request) {
        JsonObject body = request.json();
        JsonObject id = body.has("id") && body.get("id").isJsonObject() ? body.getAsJsonObject("id") : new JsonObject();
        String key = text(id, "interactionId") + "/" + text(id, "otpType");
        String operation = text(body, "operationType");
        JsonObject journey = JOURNEYS.get(text(id, "interactionId"));
        if (journey != null && !blank(text(body, "simswapReason"))) {
            journey.addProperty("reason", text(body, "simswapReason"));
        }
        JsonObject status = new JsonObject();
        if ("VERIFY".equalsIgnoreCase(operation)) {
            boolean matches = !blank(text(body, "otp")) && text(body, "otp").equals(OTPS.get(key));
            if (matches) {
                OTPS.put(key, "verified");
            }
            status.addProperty("code", matches ? "otp-success002" : "otp-failure002");
            status.addProperty("message", matches ? "OTP verified" : "Invalid OTP");
        } else {
            String number = blank(text(body, "status")) ? text(body, "msisdn") : text(body, "status");
            String otp = String.format("%06d", new java.util.Random().nextInt(1_000_000));
            OTPS.put(key, otp);
            JsonObject templates = TEMPLATES.has("messageTemplates") ? TEMPLATES.getAsJsonObject("messageTemplates") : new JsonObject();
            String template = templates.has("simswap.non.aadhaar.otp.send.message")
                    ? templates.get("simswap.non.aadhaar.otp.send.message").getAsString() : "{otp}";
            SMS_OUTBOX.add(new String[] {number, template.replace("{otp}", otp)});
            status.addProperty("code", "otp-success001");
            status.addProperty("message", "OTP sent to " + number);
        }
        JsonObject answer = new JsonObject();
        answer.add("status", status);
        answer.addProperty("operationType", operation);
        answer.addProperty("otpType", text(id, "otpType"));
        return Response.json(200, answer);
    }

    /**
     * The swap itself: the journey's verified number and checked SIM, both declarations'
     * OTPs verified and the customer's proof and photo taken (ImageRoutes); the new SIM leaves the
     * store's stock and the swap joins the agent's SIM swaps.
     */
    private static Response createCaf(Request request) {
        if (blank(request.header("x-access-token"))) {
            return Response.status(401, "401", "Session expired. Please login again.");
        }
        JsonObject body = request.cipherJson();
        JsonObject parameters = body.has("appReqParameter") ? body.getAsJsonObject("appReqParameter") : new JsonObject();
        String interaction = text(parameters, "requestID");
        JsonObject journey = JOURNEYS.get(interaction);
        // an eKYC swap (nonAadhaarFlag false): the customer's eKYC and the POS's authentication instead of OTPs and proof
        boolean ekyc = "false".equals(text(body, "nonAadhaarFlag"));
        String missing = journey == null || blank(text(journey, "simNumber")) ? "the verified number and new SIM"
                : ekyc && EkycRoutes.done(interaction, "cust") == null ? "the customer's eKYC"
                : ekyc && EkycRoutes.done(interaction, "pos") == null ? "the POS's eKYC authentication"
                : ekyc ? !ImageRoutes.images(interaction).containsKey("user_image") ? "the customer's photo" : null
                : !"verified".equals(OTPS.get(interaction + "/CUSTOMER")) ? "the customer's OTP"
                : !"verified".equals(OTPS.get(interaction + "/POS")) ? "the POS's OTP"
                : !ImageRoutes.images(interaction).keySet().containsAll(java.util.Arrays.asList("poi_front_image", "poi_back_image", "user_image"))
                ? "the customer's proof and photo" : null;
        if (missing != null) {
            return Response.ciphered(refused("SS400", "The SIM swap lacks " + missing));
        }
        JsonObject sim = STOCK.remove(text(journey, "simNumber"));
        if (sim == null) {
            return Response.ciphered(refused("SIM404", "SIM " + text(journey, "simNumber") + " is no longer in stock"));
        }
        JsonObject subscriber = SUBSCRIBERS.get(text(journey, "msisdn"));
        subscriber.addProperty("simNumber", text(sim, "simNumber"));
        String now = java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' ');
        JsonObject charges = CHARGES.has("charges") ? CHARGES.getAsJsonObject("charges") : new JsonObject();
        if (ekyc && !blank(text(body, "simswapEkycReason"))) {
            journey.addProperty("reason", text(body, "simswapEkycReason"));
        }
        String charge = text(charges, text(journey, "reason").toUpperCase(java.util.Locale.ROOT));
        boolean payable = !blank(charge) && Double.parseDouble(charge) > 0;
        simswapRaised(text(parameters, "agentId"), text(journey, "cafNumber"), text(subscriber, "customerName"),
                text(journey, "msisdn"), payable ? "PAYMENT_PENDING" : "SIM_SWAP_INITIATED", ekyc ? "Y" : "N", now);
        JsonObject result = new JsonObject();
        if (payable) {
            // the charge is paid to the CAF by a UPI QR, valid for five minutes
            JsonObject raised = CAFS.get(text(parameters, "agentId")).stream()
                    .filter(caf -> text(caf, "cafNumber").equals(text(journey, "cafNumber"))).reduce((a, b) -> b).get();
            raised.addProperty("payableAmount", charge);
            raised.addProperty("paymentMode", "UPI");
            raised.addProperty("simswapReason", text(journey, "reason"));
            result.add("paymentResponse", qrPayment(raised));
        }
        result.addProperty("cafNumber", text(journey, "cafNumber"));
        result.addProperty("simswapProcessRequestMessage", "The SIM of " + text(journey, "msisdn")
                + " is being swapped to SIM " + text(sim, "simNumber") + "; it will be active within 4 hours.");
        return Response.ciphered(success(result));
    }

    /** A QR (the page where the customer pays) for the CAF's payable amount by its payment mode, valid for five minutes. */
    private static JsonObject qrPayment(JsonObject caf) {
        JsonObject payment = new JsonObject();
        payment.addProperty("paymentMode", text(caf, "paymentMode"));
        payment.addProperty("journeyResultAction", "SHOW_QR");
        payment.addProperty("payemntResponseCode", "200");
        payment.addProperty("paymentResponseMessage", "Scan the QR to pay \u20b9 " + text(caf, "payableAmount"));
        payment.addProperty("qrCodeUrl", "data:image/png;base64," + java.util.Base64.getEncoder().encodeToString(CarrierCartRoutes.qrPng(
                "https://" + JOURNEY_HOST + ":9443" + SIMSWAP + "pay/" + text(caf, "cafNumber"))));
        payment.addProperty("expiryTimestamp", System.currentTimeMillis() / 1000 + 300);
        return payment;
    }

    /** The page of the CAF's QR in the path, where the customer pays the charge due: the CAF's payment succeeds. */
    private static Response pay(Request request) {
        String number = request.path.substring(request.path.lastIndexOf('/') + 1);
        JsonObject caf = CAFS.values().stream().flatMap(List::stream).filter(item -> text(item, "cafNumber").equals(number)).findFirst().orElse(null);
        if (caf == null || blank(text(caf, "payableAmount")) || "PAYMENT_SUCCESS".equals(text(caf, "status"))) {
            return Response.text(404, "text/html;charset=UTF-8", "<html><body>Nothing to pay on CAF " + number + "</body></html>");
        }
        caf.addProperty("status", "PAYMENT_SUCCESS");
        caf.addProperty("paymentTransactionDateTime", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
        caf.addProperty("invoiceNumber", "INV-" + number);
        return Response.text(200, "text/html;charset=UTF-8", "<html><body>Paid Rs " + text(caf, "payableAmount") + " for CAF " + number + "</body></html>");
    }

    /**
     * A new QR (or another instrument) for a CAF whose charge is not paid yet: the CAF and its
     * number, and an instrument offered; a paid CAF is refused.
     */
    private static Response updatePayment(Request request) {
        if (blank(request.header("x-access-token"))) {
            return Response.status(401, "401", "Session expired. Please login again.");
        }
        JsonObject params = request.cipherJson().getAsJsonObject("requestParams");
        JsonObject found = CAFS.values().stream().flatMap(List::stream)
                .filter(caf -> text(caf, "cafNumber").equals(text(params, "cafNumber")) && text(caf, "msisdn").equals(text(params, "msisdn")))
                .findFirst().orElse(null);
        boolean offered = CHARGES.has("paymentInstruments") && java.util.stream.StreamSupport.stream(CHARGES.getAsJsonArray("paymentInstruments").spliterator(), false)
                .anyMatch(item -> item.getAsJsonObject().get("visible").getAsBoolean() && text(item.getAsJsonObject(), "paymentMode").equals(text(params, "paymentMode")));
        String refused = found == null || blank(text(found, "payableAmount")) ? "No charge is due on CAF " + text(params, "cafNumber")
                : "PAYMENT_SUCCESS".equals(text(found, "status")) ? "CAF " + text(params, "cafNumber") + " is paid"
                : !offered ? text(params, "paymentMode") + " is not offered" : null;
        if (refused != null) {
            return Response.ciphered(refused("PI400", refused));
        }
        found.addProperty("paymentMode", text(params, "paymentMode"));
        found.addProperty("status", "PAYMENT_PENDING");
        return Response.ciphered(success(qrPayment(found)));
    }

    /** The instruments that the charge of a verified number's swap may be paid by (the journey's interaction id and number). */
    private static Response paymentInstruments(Request request) {
        if (blank(request.header("x-access-token"))) {
            return Response.status(401, "401", "Session expired. Please login again.");
        }
        JsonObject body = request.cipherJson();
        JsonObject generic = body.has("genericReqResData") ? body.getAsJsonObject("genericReqResData") : new JsonObject();
        String msisdn = body.has("requestParams") ? text(body.getAsJsonObject("requestParams"), "msisdn") : "";
        JsonObject journey = JOURNEYS.get(text(generic, "interactionId"));
        if (journey == null || !text(journey, "msisdn").equals(msisdn)) {
            return Response.ciphered(refused("PI404", "No SIM swap of " + msisdn + " is begun"));
        }
        JsonObject params = new JsonObject();
        params.add("instruments", CHARGES.has("paymentInstruments") ? CHARGES.get("paymentInstruments").deepCopy() : new JsonArray());
        JsonObject result = new JsonObject();
        result.add("genericReqResData", generic);
        result.add("responseParams", params);
        return Response.ciphered(success(result));
    }

    /**
     * The old journey's swap (the prepaid module's CAF form): the CAF of the number's check, both
     * declarations' OTPs verified (PrepaidCafRoutes), the customer's photo and proof uploaded, and
     * a new SIM of the stock with its IMSI; the SIM leaves the stock and the swap joins the agent's.
     */
    static Response prepaidCaf(Request request) throws java.io.IOException {
        JsonObject body = request.cipherJson();
        JsonObject transaction = body.has("transactionBean") ? body.getAsJsonObject("transactionBean") : new JsonObject();
        String msisdn = text(transaction, "selectedMSISDN");
        String interaction = text(transaction, "interactionId");
        JsonObject journey = JOURNEYS.get(msisdn);
        JsonObject sim = STOCK.get(text(transaction, "simNumber"));
        String refused = blank(request.header("x-access-token")) ? "Session expired. Please login again."
                : journey == null || !text(journey, "cafNumber").equals(text(transaction, "cafNum")) ? "CAF " + text(transaction, "cafNum") + " is not the check of " + msisdn
                : !PrepaidCafRoutes.declared(interaction) ? "The declarations' OTPs are not verified"
                : !ImageRoutes.images(interaction).keySet().containsAll(java.util.Arrays.asList("user_image", "poi_front_image", "poi_back_image"))
                ? "The customer's photo and proof are not uploaded"
                : sim == null ? "SIM " + text(transaction, "simNumber") + " is not in stock"
                : !text(sim, "imsi").equals(text(transaction, "imsiNumber")) ? "The IMSI does not belong to SIM " + text(sim, "simNumber") : null;
        JsonObject error = new JsonObject();
        JsonObject answer = new JsonObject();
        answer.add("error", error);
        if (refused != null) {
            error.addProperty("errorCode", "SS400");
            error.addProperty("errorMessage", refused);
            return ResponseSigner.ciphered(request, answer);
        }
        STOCK.remove(text(sim, "simNumber"));
        JsonObject subscriber = SUBSCRIBERS.get(msisdn);
        subscriber.addProperty("simNumber", text(sim, "simNumber"));
        simswapRaised(text(transaction, "fieldAgent"), text(journey, "cafNumber"), text(subscriber, "customerName"), msisdn,
                "SIM_SWAP_INITIATED", "N", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
        error.addProperty("errorCode", "SUCCESS");
        error.addProperty("errorMessage", "Success");
        JsonObject result = new JsonObject();
        result.addProperty("cafNumber", text(journey, "cafNumber"));
        result.addProperty("txnId", interaction);
        result.addProperty("message", "The SIM of " + msisdn + " is being swapped to SIM " + text(sim, "simNumber"));
        answer.add("result", result);
        return ResponseSigner.ciphered(request, answer);
    }

    /** The SMS template of the request's key (plain or, from the prepaid module, ciphered), in plain JSON as both read it. */
    static Response messageTemplate(Request request) {
        JsonObject templates = TEMPLATES.has("messageTemplates") ? TEMPLATES.getAsJsonObject("messageTemplates") : new JsonObject();
        String key = text(request.cipherJson(), "key");
        JsonObject status = new JsonObject();
        JsonObject answer = new JsonObject();
        if (templates.has(key)) {
            status.addProperty("code", "200");
            answer.addProperty("result", templates.get(key).getAsString());
        } else {
            status.addProperty("code", "404");
            status.addProperty("message", "No template for " + key);
        }
        answer.add("status", status);
        return ResponseSigner.json(request, 200, answer);
    }

    private static JsonObject success(JsonObject result) {
        JsonObject error = new JsonObject();
        error.addProperty("errorCode", "SUCCESS");
        JsonObject envelope = new JsonObject();
        envelope.add("error", error);
        envelope.add("status", status("200", "Success"));
        envelope.add("result", result);
        return envelope;
    }

    private static JsonObject refused(String code, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("errorCode", code);
        error.addProperty("errorMessage", message);
        JsonObject envelope = new JsonObject();
        envelope.add("error", error);
        envelope.add("status", status(code, message));
        return envelope;
    }

    private static String nonNull(String value) {
        return value == null ? "" : value;
    }

    /** The journey's configuration: the identity proofs a customer may show, and the POS declaration. */
    private static Response staticData(Request request) {
        if (blank(request.header("x-access-token"))) {
            return Response.status(401, "401", "Session expired. Please login again.");
        }
        JsonArray proofs = new JsonArray();
        proofs.add(proof("Uid Card (Adhaar Card)", "Aadhaar Card", "UIDAI", 12, 12));
        proofs.add(proof("PASSPORT", "Passport", "Passport Office", 8, 8));
        proofs.add(proof("VOTER_ID", "Voter ID Card", "Election Commission of India", 10, 10));
        JsonObject result = new JsonObject();
        result.add("poiList", proofs);
        result.add("poaList", proofs.deepCopy());
        result.addProperty("posDeclaration", "I have verified the customer's identity in person.");
        JsonObject envelope = new JsonObject();
        envelope.add("status", status("200", "Success"));
        envelope.add("result", result);
        return Response.json(200, envelope);
    }

    /** The states, and the reasons a SIM may be swapped for. */
    private static Response stateList(Request request) {
        if (blank(request.header("x-access-token"))) {
            return Response.status(401, "401", "Session expired. Please login again.");
        }
        JsonArray states = new JsonArray();
        for (String state : STATES) {
            states.add(state);
        }
        JsonArray reasons = new JsonArray();
        reasons.add(reason("1", "LOST"));
        reasons.add(reason("2", "DAMAGED"));
        JsonObject result = new JsonObject();
        result.add("state.list", states);
        result.add("simSwapReasons", reasons);
        JsonObject error = new JsonObject();
        error.addProperty("errorCode", "SUCCESS");
        JsonObject envelope = new JsonObject();
        envelope.add("error", error);
        envelope.add("status", status("200", "Success"));
        envelope.add("result", result);
        return Response.json(200, envelope);
    }

    private static JsonObject proof(String id, String name, String authority, int minLength, int maxLength) {
        JsonObject proof = new JsonObject();
        proof.addProperty("id", id);
        proof.addProperty("name", name);
        proof.addProperty("issueAuthority", authority);
        proof.addProperty("minLength", minLength);
        proof.addProperty("maxLength", maxLength);
        proof.addProperty("poi", true);
        return proof;
    }

    private static JsonObject reason(String id, String reason) {
        JsonObject item = new JsonObject();
        item.addProperty("id", id);
        item.addProperty("reason", reason);
        return item;
    }

    private static JsonObject status(String code, String message) {
        JsonObject status = new JsonObject();
        status.addProperty("statusCode", code);
        status.addProperty("statusMessage", message);
        return status;
    }

    private static int number(JsonObject body, String name, int fallback) {
        return body.has(name) && !body.get(name).isJsonNull() && body.get(name).getAsInt() > 0 ? body.get(name).getAsInt() : fallback;
    }

    private static boolean blank(String value) {
        return value == null || value.trim().isEmpty();
    }
}
