/*
 * Stand-in for the operator's plan catalogue (client/myplan at api.telecom.example:9443/cms, the base
 * URL the old journey's plan screens get from SessionConfig; the Butterfly plan screen's conventional plans
 * under its session's URL, api.example:9443/ecaf-postpaid), not that service: it answers the bill
 * plans of a connection type and plan type from its starting records (records/myplan.json),
 * and keeps the last request it was asked. Requests and answers are enciphered as the app sends and expects them
 * (Base64 over the native cipher, whose stand-in is NativeCipher) and signed for the request
 * (ResponseSigner).
 */
package standin;

import static standin.StandInServer.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import standin.StandInServer.Request;
import standin.StandInServer.Response;

public final class MyPlanRoutes {

    private static final String HOST = "api.telecom.example";
    private static final String MY_PLAN = "/cms/client/myplan/";

    /** The last bill-plan request, as the server reads it (deciphered). */
    public static volatile JsonObject lastBillPlansRequest;

    private MyPlanRoutes() {
    }

    static void register(StandInServer server) {
        server.route("POST", HOST, MY_PLAN + "getBillPlans/v1", MyPlanRoutes::billPlans);
        server.route("POST", "api.example", "/ecaf-postpaid/client/myplan/getBillPlans/v1", MyPlanRoutes::billPlans);
    }

    /** The plans of the request's connection type (requestType) and plan type. */
    private static Response billPlans(Request request) throws java.io.IOException {
        if (blank(request.header("x-access-token"))) {
            return Response.status(401, "401", "Session expired. Please login again.");
        }
        JsonObject body = request.cipherJson();
        lastBillPlansRequest = body;
        // bill plans by "connection type/plan type" (e.g. "Retail/myplan")
        JsonArray list = StandInServer.records("myplan").getAsJsonObject("billPlans").getAsJsonArray(text(body, "requestType") + "/" + text(body, "planType"));
        JsonObject status = new JsonObject();
        status.addProperty("code", "200");
        status.addProperty("message", "Success");
        JsonObject result = new JsonObject();
        result.add("planBeanList", list == null ? new JsonArray() : list);
        JsonObject answer = new JsonObject();
        answer.add("status", status);
        answer.add("result", result);
        return ResponseSigner.ciphered(request, answer);
    }

    private static boolean blank(String value) {
        return value == null || value.trim().isEmpty();
    }
}
