/*
 * Stand-in for the operator's DTH service (MBOSS customerActions at mboss.carrier.example/mboss/,
 * the base URL that DaggerAppComponent's DTH repository names), not that service. It keeps the
 * DTH packs that the test offers, by offer type (ABP base packs, BBP bouquets, VAS OTT packs), and
 * answers the tariff-pack request of a pin code and box type from them (job 27).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import standin.StandInServer.Request;
import standin.StandInServer.Response;

public final class MbossDthRoutes {

    private static final String HOST = "mboss.carrier.example";
    private static final String BASE = "/mboss/customerActions/v1.0/";

    /** The packs on offer, by offer type: each a TariffPacksDetailDto (offerID, offerDesc, tariffPackDetails). */
    private static final Map<String, JsonArray> PACKS = new ConcurrentHashMap<>();

    private MbossDthRoutes() {
    }

    static void register(StandInServer server) {
        server.route("GET", HOST, BASE + "tariffPacks", MbossDthRoutes::tariffPacks);
    }

    /** Offers the packs of one offer type (ABP, BBP or VAS). */
    public static void offerPacks(String offerType, JsonArray packs) {
        PACKS.put(offerType, packs);
    }

    /** The packs of the offer type asked for; a request without pin code or box type is refused. */
    private static Response tariffPacks(Request request) {
        String token = request.header("x-access-token");
        if (token == null || token.trim().isEmpty()) {
            return Response.status(401, "401", "Session expired. Please login again.");
        }
        String pinCode = request.query.get("pinCode");
        String stbType = request.query.get("stbType");
        String offerType = request.query.get("offerType");
        JsonObject answer = new JsonObject();
        if (pinCode == null || pinCode.isEmpty() || stbType == null || stbType.isEmpty() || offerType == null) {
            answer.addProperty("status", 400);
            answer.addProperty("message", "pinCode, stbType and offerType are required");
            return Response.json(200, answer);
        }
        JsonObject byType = new JsonObject();
        JsonArray packs = PACKS.get(offerType);
        byType.add(offerType, packs != null ? packs : new JsonArray());
        JsonObject data = new JsonObject();
        data.add("tariffPacksDetailDto", byType);
        answer.addProperty("status", 200);
        answer.add("data", data);
        return Response.json(200, answer);
    }
}
