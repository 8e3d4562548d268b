/*
 * Stand-in for the operator's lead service at ecaf.service.example:9443/ecaf/cart/ (the URL that
 * CartMainApi names), not that service. It keeps the leads that partner apps hand to the cart home,
 * from the starting records (stubs/standin/records/leads.json), and answers a lead fetch
 * (fetchByLead) with the lead that the request names: its customer, product and cart, if any.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import standin.StandInServer.Request;
import standin.StandInServer.Response;

public final class CartLeadRoutes {

    private static final String HOST = "ecaf.service.example";
    private static final String CART = "/ecaf/cart/";

    /** The leads by lead id. */
    private static final Map<String, JsonObject> LEADS = new ConcurrentHashMap<>();

    private CartLeadRoutes() {
    }

    static void register(StandInServer server) throws IOException {
        JsonObject records = StandInServer.records("leads");
        if (records.has("leads")) {
            for (JsonElement lead : records.getAsJsonArray("leads")) {
                LEADS.put(lead.getAsJsonObject().get("leadId").getAsString(), lead.getAsJsonObject());
            }
        }
        server.route("POST", HOST, CART + "fetchByLead", CartLeadRoutes::fetchByLead);
    }

    /** The lead that the request's leadId names, in the cart service's envelope; an unknown lead is an error. */
    private static Response fetchByLead(Request request) {
        String token = request.header("x-access-token");
        if (token == null || token.trim().isEmpty()) {
            return Response.status(401, "401", "Session expired. Please login again.");
        }
        String leadId = StandInServer.text(request.json(), "leadId");
        JsonObject lead = LEADS.get(leadId);
        JsonObject answer = new JsonObject();
        if (lead == null) {
            answer.addProperty("status", 404);
            answer.addProperty("message", "No lead found with id " + leadId);
            return Response.json(200, answer);
        }
        answer.addProperty("status", 200);
        answer.addProperty("message", "Success");
        answer.add("data", lead.deepCopy());
        return Response.json(200, answer);
    }
}
