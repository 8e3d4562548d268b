/*
 * Stand-in for the operator's SIM swap service (simswap-new-app) as the prepaid module's old-journey
 * SIM swap calls it (activation.example:9443, where ControllerFactory points the module, and
 * ecaf.example:9443, where HomeActivity does), not that service: the SIM swap lists that
 * PrepaidContainerFragment.openSimSwap reads (states, handsets, recreation and SIM swap reasons,
 * from records/simswap.json, "prepaidModuleLists"), in the shape it reads: {"error": {"errorCode": "SUCCESS", ...},
 * "result": {...}}; and, with SimswapRoutes' subscribers, the number's check, its SMS template, the
 * customer's details and a recreation begun on a number the operator lets be created again; the
 * cities of a state where a SIM was lost ("lostCities"), the declarations' OTPs (PrepaidCafRoutes, as
 * the module's other forms send them) and the swap's CAF (SimswapRoutes.prepaidCaf).
 * Answers are signed for the request (ResponseSigner).
 */
package standin;

import com.google.gson.JsonObject;

import java.io.IOException;

import standin.StandInServer.Request;
import standin.StandInServer.Response;

public final class PrepaidSimSwapRoutes {

    private static final String[] HOSTS = {"activation.example", "ecaf.example"};

    private PrepaidSimSwapRoutes() {
    }

    static void register(StandInServer server) {
        for (String host : HOSTS) {
            server.route("GET", host, "/simswap-new-app/static/fetch/data/v1", PrepaidSimSwapRoutes::staticData);
            server.route("POST", host, "/simswap-new-app/simswap/v2/verify", SimswapRoutes::verifyNumber);
            server.route("POST", host, "/simswap-new-app/simswap/v2/smsTemplate", SimswapRoutes::messageTemplate);
            server.route("POST", host, "/simswap-new-app/simswap/v2/customer/profile", SimswapRoutes::customerProfile);
            server.route("POST", host, "/simswap-new-app/simswap/v2/recreation/initiate", SimswapRoutes::recreationInitiate);
            server.route("GET", host, "/simswap-new-app/static/citylist", PrepaidSimSwapRoutes::cities);
            server.route("POST", host, "/simswap-new-app/simswap/v2/nonaadhaar/otp/operation", PrepaidCafRoutes::otp);
            server.route("POST", host, "/simswap-new-app/simswap/v2/createCAF/simswap", SimswapRoutes::prepaidCaf);
        }
    }

    /** The cities of the state named (state), or a refusal for a state with none on record. */
    private static Response cities(Request request) throws IOException {
        JsonObject cities = StandInServer.records("simswap").getAsJsonObject("lostCities");
        String state = request.query.getOrDefault("state", "");
        JsonObject error = new JsonObject();
        error.addProperty("errorCode", cities.has(state) ? "SUCCESS" : "CITY404");
        error.addProperty("errorMessage", cities.has(state) ? "Success" : "No cities on record for " + state);
        JsonObject answer = new JsonObject();
        answer.add("error", error);
        if (cities.has(state)) {
            answer.add("result", cities.get(state));
        }
        return ResponseSigner.json(request, 200, answer);
    }

    /** The SIM swap lists, or a session error for a request without the agent's token. */
    private static Response staticData(Request request) throws IOException {
        boolean signedIn = request.header("x-access-token") != null && !request.header("x-access-token").trim().isEmpty();
        JsonObject error = new JsonObject();
        error.addProperty("errorCode", signedIn ? "SUCCESS" : "401");
        error.addProperty("errorMessage", signedIn ? "Success" : "Session expired. Please login again.");
        JsonObject answer = new JsonObject();
        answer.add("error", error);
        if (signedIn) {
            answer.add("result", StandInServer.records("simswap").get("prepaidModuleLists"));
        }
        return ResponseSigner.json(request, 200, answer);
    }
}
