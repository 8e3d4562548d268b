/*
 * Stand-in for the operator's tariff service (api/v1/tariff/details at api.carrier.example:9443/tariff,
 * UrlEndpoints.tariffBaseUrl), not that service: it answers the charges of the request's bill plan
 * (billPlanId) from its starting records (records/tariff.json), as the classic CAF summary's tariff
 * link reads them, enciphered as the app reads it (Base64 over the native cipher); a plan
 * the records don't name has none.
 */
package standin;

import static standin.StandInServer.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import standin.StandInServer.Request;
import standin.StandInServer.Response;

public final class TariffRoutes {

    private TariffRoutes() {
    }

    static void register(StandInServer server) {
        server.route("POST", "api.carrier.example", "/tariff/api/v1/tariff/details", TariffRoutes::details);
    }

    private static Response details(Request request) throws java.io.IOException {
        String token = request.header("x-access-token");
        if (token == null || token.trim().isEmpty()) {
            return Response.status(401, "401", "Session expired. Please login again.");
        }
        JsonObject plans = StandInServer.records("tariff");
        String plan = text(request.cipherJson(), "billPlanId");
        JsonObject result = new JsonObject();
        result.addProperty("name", plan);
        result.add("prodPriceCharge", plans.has(plan) ? plans.getAsJsonArray(plan) : new JsonArray());
        JsonObject answer = new JsonObject();
        answer.add("result", result);
        return Response.ciphered(answer);
    }
}
