/*
 * Stand-in for the operator's SIM swap service (simswap-new-app at service.example:9443, the host
 * SimSwapInboxApi names, and at gateway.example:9443, the SIM swap journey's SimswapModule host),
 * not that service. It keeps the SIM swap CAFs that agents raised and answers an agent's SIM swap
 * inbox (job 19) from them: one page at a time, narrowed to a CAF or number when the request names
 * one. For the journey (job 18) it serves the configuration that opens it: the identity proofs
 * (static data) and the state and reason lists.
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

    private SimswapRoutes() {
    }

    static void register(StandInServer server) {
        server.route("POST", INBOX_HOST, SIMSWAP + "v2/inbox", SimswapRoutes::inbox);
        server.route("GET", JOURNEY_HOST, STATIC + "fetch/data/v1", SimswapRoutes::staticData);
        server.route("GET", JOURNEY_HOST, STATIC + "statelist", SimswapRoutes::stateList);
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

    /** The journey's configuration: the identity proofs a customer may show, and the POS declaration. */
    private static Response staticData(Request request) {
        if (blank(request.header("x-access-token"))) {
            return Response.status(401, "401", "Session expired. Please login again.");
        }
        JsonArray proofs = new JsonArray();
        proofs.add(proof("AADHAAR", "Aadhaar Card"));
        proofs.add(proof("PASSPORT", "Passport"));
        proofs.add(proof("VOTER_ID", "Voter ID Card"));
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

    private static JsonObject proof(String id, String name) {
        JsonObject proof = new JsonObject();
        proof.addProperty("id", id);
        proof.addProperty("name", name);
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
