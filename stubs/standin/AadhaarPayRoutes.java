/*
 * Stand-in for the payments bank's Aadhaar Pay service (uat.payments.example/aadhaarPayApi), not that
 * service: it keeps the retailers that a test adds, with whether each one's Aadhaar is validated,
 * and answers the app's check for the retailer named by the request's mobileNo header.
 */
package standin;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import standin.StandInServer.Request;
import standin.StandInServer.Response;

public final class AadhaarPayRoutes {

    private static final String HOST = "uat.payments.example";

    /** Mobile number → {Aadhaar validated for Aadhaar Pay, validation done before (fingerprint only)}. */
    private static final Map<String, boolean[]> RETAILERS = new ConcurrentHashMap<>();

    private AadhaarPayRoutes() {
    }

    /** Adds a retailer whose Aadhaar is validated or not, and was validated before or not. */
    public static void addRetailer(String mobileNo, boolean aadhaarValidated, boolean validatedBefore) {
        RETAILERS.put(mobileNo, new boolean[] {aadhaarValidated, validatedBefore});
    }

    static void register(StandInServer server) {
        server.route("GET", HOST, "/aadhaarPayApi/isAadhaarValidated", AadhaarPayRoutes::isAadhaarValidated);
    }

    private static Response isAadhaarValidated(Request request) {
        String mobileNo = request.header("mobileNo");
        boolean[] state = mobileNo == null ? null : RETAILERS.get(mobileNo);
        JsonObject meta = new JsonObject();
        JsonObject reply = new JsonObject();
        if (state == null) {
            meta.addProperty("status", 1);
            meta.addProperty("code", "RET_NOT_FOUND");
            meta.addProperty("description", "Retailer not found");
        } else {
            meta.addProperty("status", 0);
            meta.addProperty("code", "000");
            meta.addProperty("description", "Success");
            JsonObject data = new JsonObject();
            data.addProperty("aadhaarValidateFlag", state[0]);
            data.addProperty("isValidated", state[1]);
            reply.add("data", data);
        }
        reply.add("meta", meta);
        return Response.json(200, reply);
    }
}
