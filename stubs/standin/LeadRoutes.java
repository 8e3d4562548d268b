/*
 * Stand-in for the operator's order manager (ecaf-commons/ordermanager at api.example:9443), not
 * that service: it answers the order (lead) that the Homes web app made, by its id, as
 * HomesWebActivity fetches it once the web app reports the order done (job 17). The orders come
 * from records/ecaf-commons.json ("leads"). Requests and answers are enciphered as the app sends and
 * reads them and signed for the request (ResponseSigner).
 */
package standin;

import static standin.StandInServer.text;

import com.google.gson.JsonObject;

import java.io.IOException;

import standin.StandInServer.Request;
import standin.StandInServer.Response;

public final class LeadRoutes {

    private LeadRoutes() {
    }

    static void register(StandInServer server) {
        server.route("POST", "api.example", "/ecaf-commons/ordermanager/lead/fetch", LeadRoutes::fetch);
    }

    /** The order the request names, or a not-found status. */
    private static Response fetch(Request request) throws IOException {
        if (request.header("x-access-token") == null || request.header("x-access-token").trim().isEmpty()) {
            return Response.status(401, "401", "Session expired. Please login again.");
        }
        String orderId = text(request.cipherJson(), "orderId");
        JsonObject leads = StandInServer.records("ecaf-commons").getAsJsonObject("leads");
        JsonObject status = new JsonObject();
        JsonObject answer = new JsonObject();
        answer.add("status", status);
        if (leads == null || !leads.has(orderId)) {
            status.addProperty("code", "404");
            status.addProperty("message", "No order found for " + orderId + ".");
        } else {
            status.addProperty("code", "200");
            status.addProperty("message", "Success");
            answer.add("result", leads.get(orderId));
        }
        return ResponseSigner.ciphered(request, answer);
    }
}
