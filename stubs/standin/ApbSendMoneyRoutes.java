/*
 * Stand-in for the payments bank's remittance service (sit.bank.example and sit.bank-api.example,
 * ret150/remittance-services/api/v1/customers), not that service: it answers whether a customer is
 * registered for money transfer and lists the customer's beneficiaries, from the remitters of
 * records apbretailer.json ("remitters": the customer's number and beneficiaries).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;

import standin.StandInServer.Request;
import standin.StandInServer.Response;

public final class ApbSendMoneyRoutes {

    private static final String PATH = "/ret150/remittance-services/api/v1/customers/";

    private ApbSendMoneyRoutes() {
    }

    static void register(StandInServer server) {
        server.routePrefix("GET", "sit.bank.example", PATH, ApbSendMoneyRoutes::customer);
        server.routePrefix("GET", "sit.bank-api.example", PATH, ApbSendMoneyRoutes::beneficiaries);
    }

    /** The remitter record of the number, or null when the number is not registered for money transfer. */
    private static JsonObject remitter(String mobile) throws IOException {
        for (JsonElement remitter : StandInServer.records("apbretailer").getAsJsonArray("remitters")) {
            if (mobile.equals(StandInServer.text(remitter.getAsJsonObject(), "mobile"))) {
                return remitter.getAsJsonObject();
            }
        }
        return null;
    }

    /** GET customers/{number}: registered (meta 0) or not (RS015). */
    private static Response customer(Request request) throws IOException {
        if (ApbRetailers.bySession(request) == null) {
            return Response.json(200, ApbRetailers.noSession());
        }
        String mobile = request.path.substring(PATH.length());
        JsonObject remitter = remitter(mobile);
        if (remitter == null) {
            return Response.json(200, ApbRetailers.meta(1, "RS015", "Customer not registered for money transfer", null));
        }
        JsonObject data = new JsonObject();
        data.addProperty("customerId", mobile);
        data.addProperty("customerName", StandInServer.text(remitter, "name"));
        return Response.json(200, ApbRetailers.meta(0, "000", "Success", data));
    }

    /** GET customers/{number}/beneficiaries: the registered customer's beneficiaries. */
    private static Response beneficiaries(Request request) throws IOException {
        if (ApbRetailers.bySession(request) == null) {
            return Response.json(200, ApbRetailers.noSession());
        }
        String rest = request.path.substring(PATH.length());
        String mobile = rest.substring(0, rest.indexOf('/'));
        JsonObject remitter = remitter(mobile);
        if (remitter == null) {
            return Response.json(200, ApbRetailers.meta(1, "RS015", "Customer not registered for money transfer", null));
        }
        JsonArray list = new JsonArray();
        for (JsonElement element : remitter.getAsJsonArray("beneficiaries")) {
            JsonObject bene = element.getAsJsonObject().deepCopy();
            bene.addProperty("customerId", mobile);
            list.add(bene);
        }
        JsonObject data = new JsonObject();
        data.add("beneList", list);
        data.addProperty("beneCount", list.size());
        data.addProperty("beneLimit", remitter.get("beneLimit").getAsInt());
        return Response.json(200, ApbRetailers.meta(0, "000", "Success", data));
    }
}
