/*
 * Stand-in for the operator's master data of the CAF forms (POST /cms/v1/fetchMasterLob at
 * api.telecom.example:9443, UrlEndpoints.getMasterLobUrl), not that service: it answers a signed-in
 * agent with the lists of values in its records (records/master-lov.json: operators, circles,
 * relations, proofs of identity and address ...), enciphered as the app reads /cms answers.
 */
package standin;

import com.google.gson.JsonObject;

import java.io.IOException;

import standin.StandInServer.Request;
import standin.StandInServer.Response;

public final class MasterLovRoutes {

    private static final String HOST = "api.telecom.example";

    private static JsonObject masterLov = new JsonObject();

    private MasterLovRoutes() {
    }

    static void register(StandInServer server) throws IOException {
        masterLov = StandInServer.records("master-lov");
        server.route("POST", HOST, "/cms/v1/fetchMasterLob", MasterLovRoutes::fetch);
    }

    private static Response fetch(Request request) {
        String token = request.header("x-access-token");
        JsonObject answer = new JsonObject();
        if (token == null || token.trim().isEmpty()) {
            JsonObject error = new JsonObject();
            error.addProperty("code", 401);
            error.addProperty("description", "Session expired. Please login again.");
            answer.addProperty("httpStatusCode", 401);
            answer.add("errorResponse", error);
        } else {
            answer.addProperty("httpStatusCode", 200);
            answer.add("successResponse", masterLov.deepCopy());
        }
        return Response.ciphered(answer);
    }
}
