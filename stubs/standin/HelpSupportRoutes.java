/*
 * Stand-in for the payments bank's help and support service (uat.retailhub.example/ret150
 * /DTSearchText.action), not that service: the help topics by category (records help.json) that the
 * help screen lists for the retailer of the request's session.
 */
package standin;

import com.google.gson.JsonObject;

import java.io.IOException;

import standin.StandInServer.Request;
import standin.StandInServer.Response;

public final class HelpSupportRoutes {

    private HelpSupportRoutes() {
    }

    static void register(StandInServer server) {
        server.route("POST", "uat.retailhub.example", "/ret150/DTSearchText.action", HelpSupportRoutes::topics);
    }

    private static Response topics(Request request) throws IOException {
        if (ApbRetailers.bySession(request) == null) {
            return Response.json(200, ApbRetailers.noSession());
        }
        JsonObject answer = BankAnswer.ok(null);
        answer.add("categories", StandInServer.records("help").get("categories"));
        return Response.json(200, answer);
    }
}
