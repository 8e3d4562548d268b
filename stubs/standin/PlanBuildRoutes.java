/*
 * Stand-in for the operator's plan catalogue (client/myplan at api.telecom.example:9443/cms), not
 * that service: for a MyPlan being built, it answers the boosters on offer
 * (getBoosters/v1, from records/myplan.json) and makes the plan (createPlan/v1): a MyOp id for the
 * chosen bill plan, boosters and freebies, kept with what was asked. Requests and answers are
 * enciphered as the app sends and reads them and signed for the request (ResponseSigner). The
 * freebies a bill plan offers (getFreebies/v1) come from the same records.
 */
package standin;

import static standin.StandInServer.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import standin.StandInServer.Request;
import standin.StandInServer.Response;

public final class PlanBuildRoutes {

    private static final String HOST = "api.telecom.example";
    private static final String MY_PLAN = "/cms/client/myplan/";
    private static final AtomicLong NEXT = new AtomicLong(System.currentTimeMillis() % 1000000L);

    /** The plans made, by MyOp id: the request that made each. */
    public static final Map<String, JsonObject> PLANS = new ConcurrentHashMap<>();

    private PlanBuildRoutes() {
    }

    static void register(StandInServer server) {
        server.route("POST", HOST, MY_PLAN + "getBoosters/v1", PlanBuildRoutes::boosters);
        server.route("POST", HOST, MY_PLAN + "createPlan/v1", PlanBuildRoutes::createPlan);
        server.route("POST", HOST, MY_PLAN + "getFreebies/v1", PlanBuildRoutes::freebies);
    }

    /** The boosters on offer with the request's bill plan. */
    private static Response boosters(Request request) throws IOException {
        if (blank(request.header("x-access-token"))) {
            return Response.status(401, "401", "Session expired. Please login again.");
        }
        JsonObject result = new JsonObject();
        if (!blank(text(request.cipherJson(), "billPlanId"))) {
            JsonArray boosters = StandInServer.records("myplan").getAsJsonArray("boosters");
            result.add("boostersList", boosters == null ? new JsonArray() : boosters);
        }
        return ResponseSigner.ciphered(request, answer(result));
    }

    /** The freebies on offer with the request's bill plan (none for a plan the records don't name). */
    private static Response freebies(Request request) throws IOException {
        if (blank(request.header("x-access-token"))) {
            return Response.status(401, "401", "Session expired. Please login again.");
        }
        JsonObject offered = StandInServer.records("myplan").getAsJsonObject("freebies");
        String plan = text(request.cipherJson(), "billPlanId");
        JsonObject result = new JsonObject();
        result.add("freebiesList", offered.has(plan) ? offered.getAsJsonArray(plan) : new JsonArray());
        return ResponseSigner.ciphered(request, answer(result));
    }

    /** A new MyOp id for the request's bill plan; a request without a bill plan makes none. */
    private static Response createPlan(Request request) {
        if (blank(request.header("x-access-token"))) {
            return Response.status(401, "401", "Session expired. Please login again.");
        }
        JsonObject body = request.cipherJson();
        JsonObject result = new JsonObject();
        if (body.has("billPlan") && body.get("billPlan").isJsonObject()
                && !blank(text(body.getAsJsonObject("billPlan"), "planCode"))) {
            String myOpId = "MYOP-" + text(body.getAsJsonObject("billPlan"), "planCode") + "-" + NEXT.incrementAndGet();
            PLANS.put(myOpId, body);
            result.addProperty("myOpId", myOpId);
            result.addProperty("transactionId", text(body, "interactionId"));
        }
        return ResponseSigner.ciphered(request, answer(result));
    }

    private static JsonObject answer(JsonObject result) {
        JsonObject status = new JsonObject();
        status.addProperty("code", "200");
        status.addProperty("message", "Success");
        JsonObject answer = new JsonObject();
        answer.add("status", status);
        answer.add("result", result);
        return answer;
    }

    private static boolean blank(String value) {
        return value == null || value.trim().isEmpty();
    }
}
