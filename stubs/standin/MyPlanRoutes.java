/*
 * Stand-in for the operator's plan catalogue (client/myplan at api.telecom.example:9443/cms, the base
 * URL the old journey's plan screens get from SessionConfig), not that service: it answers the bill
 * plans of a connection type and plan type (job 15) from the plans a test adds, and keeps the last
 * request it was asked. Requests and answers are enciphered as the app sends and expects them
 * (Base64 over the native cipher, whose stand-in is NativeCipher) and signed for the request
 * (ResponseSigner).
 */
package standin;

import static standin.StandInServer.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.StandInServer.Request;
import standin.StandInServer.Response;

public final class MyPlanRoutes {

    private static final String HOST = "api.telecom.example";
    private static final String MY_PLAN = "/cms/client/myplan/";

    /** Bill plans by "connection type/plan type" (e.g. "retail_new/conventional"). */
    private static final Map<String, List<JsonObject>> PLANS = new ConcurrentHashMap<>();

    /** The last bill-plan request, as the server reads it (deciphered). */
    public static volatile JsonObject lastBillPlansRequest;

    private MyPlanRoutes() {
    }

    static void register(StandInServer server) {
        server.route("POST", HOST, MY_PLAN + "getBillPlans/v1", MyPlanRoutes::billPlans);
    }

    /** A bill plan offered for a connection type and plan type. */
    public static void billPlan(String connectionType, String planType, String planName, String planCode, int pricePoint) {
        JsonObject plan = new JsonObject();
        plan.addProperty("planName", planName);
        plan.addProperty("planCode", planCode);
        plan.addProperty("pricePoint", pricePoint);
        plan.addProperty("price", String.valueOf(pricePoint));
        PLANS.computeIfAbsent(connectionType + "/" + planType, key -> new CopyOnWriteArrayList<>()).add(plan);
    }

    /** The plans of the request's connection type (requestType) and plan type. */
    private static Response billPlans(Request request) {
        if (blank(request.header("x-access-token"))) {
            return Response.status(401, "401", "Session expired. Please login again.");
        }
        JsonObject body = request.cipherJson();
        lastBillPlansRequest = body;
        JsonArray list = new JsonArray();
        for (JsonObject plan : PLANS.getOrDefault(text(body, "requestType") + "/" + text(body, "planType"), new CopyOnWriteArrayList<>())) {
            list.add(plan);
        }
        JsonObject status = new JsonObject();
        status.addProperty("code", "200");
        status.addProperty("message", "Success");
        JsonObject result = new JsonObject();
        result.add("planBeanList", list);
        JsonObject answer = new JsonObject();
        answer.add("status", status);
        answer.add("result", result);
        return ResponseSigner.ciphered(request, answer);
    }

    private static boolean blank(String value) {
        return value == null || value.trim().isEmpty();
    }
}
