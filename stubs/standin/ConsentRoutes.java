/*
 * Stand-in for the payments bank's consent service (uat.example:5050/consent), not that service:
 * before some products open (Link QR, outlet summary, loans, Prime ...) the app fetches the Aadhaar
 * consent that the bank holds pending for the retailer; it answers the retailer's record's
 * "aadhaarConsent" (apbretailer.json), and none when the record has none, so the product opens.
 */
package standin;

import com.google.gson.JsonObject;

import standin.StandInServer.Request;
import standin.StandInServer.Response;

public final class ConsentRoutes {

    private ConsentRoutes() {
    }

    static void register(StandInServer server) {
        server.route("POST", "uat.example", "/consent/api/v1/fetch", ConsentRoutes::fetch);
    }

    private static Response fetch(Request request) {
        ApbRetailers.Retailer retailer = ApbRetailers.bySession(request);
        if (retailer == null) {
            return Response.json(200, ApbRetailers.noSession());
        }
        JsonObject data = new JsonObject();
        if (retailer.record.has("aadhaarConsent")) {
            data.add("consentData", retailer.record.get("aadhaarConsent"));
        }
        return Response.json(200, ApbRetailers.meta(0, "000", data.size() == 0 ? "No consent pending" : "Consent pending", data));
    }
}
