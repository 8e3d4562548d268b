/*
 * Stand-in for the payments bank's retailer service (uat.retailhub.example/ret150 and the app
 * status check at uat.example/ret150), not that service: the retailer's product access flags and
 * training flags, profile (balance), whether the bank has its shop address and whether documents
 * are due (from ApbRetailers, for the retailer of the request's session) and whether the
 * app's version may still be used (records apbretailer.json, "appVersions").
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;

import standin.StandInServer.Request;
import standin.StandInServer.Response;

public final class ApbRetailerRoutes {

    private static final String HOST = "uat.retailhub.example";

    private ApbRetailerRoutes() {
    }

    static void register(StandInServer server) {
        server.route("GET", HOST, "/ret150/api/v1/roles", ApbRetailerRoutes::roles);
        server.route("GET", HOST, "/ret150/MitraTraining/v1/getTrainingUrl", ApbRetailerRoutes::training);
        server.route("GET", HOST, "/ret150/retailer/address", ApbRetailerRoutes::address);
        server.route("POST", HOST, "/ret150/retailer/address/save", ApbRetailerRoutes::saveAddress);
        server.route("GET", HOST, "/ret150/api/v1/retailer/documents/forceUpload", ApbRetailerRoutes::forceUpload);
        server.route("POST", HOST, "/ret150/fetchProfile.action", ApbRetailerRoutes::profile);
        server.route("POST", HOST, "/ret150/retailerProfile.action", ApbRetailerRoutes::retailerProfile);
        server.route("POST", "uat.example", "/ret150/forceupdate/api/v1/AppStatus", ApbRetailerRoutes::appStatus);
    }

    private static Response roles(Request request) {
        ApbRetailers.Retailer retailer = ApbRetailers.bySession(request);
        if (retailer == null) {
            return Response.json(200, ApbRetailers.noSession());
        }
        JsonObject data = new JsonObject();
        data.add("retailerRoleItemArrayList", retailer.array("roles"));
        return Response.json(200, ApbRetailers.meta(0, "000", "Success", data));
    }

    private static Response training(Request request) {
        ApbRetailers.Retailer retailer = ApbRetailers.bySession(request);
        if (retailer == null) {
            return Response.json(200, ApbRetailers.noSession());
        }
        return Response.json(200, ApbRetailers.meta(0, "000", "Success", retailer.array("training")));
    }

    /** Whether the bank has the shop address of the session's retailer. */
    private static Response address(Request request) {
        ApbRetailers.Retailer retailer = ApbRetailers.bySession(request);
        if (retailer == null) {
            return Response.json(200, ApbRetailers.noSession());
        }
        JsonObject data = new JsonObject();
        data.addProperty("retailerAddressExists", retailer.record.get("addressExists").getAsBoolean());
        data.addProperty("skipCount", 0);
        data.addProperty("skipThreshold", 3);
        return Response.json(200, ApbRetailers.meta(0, "000", "Success", data));
    }

    /** The shop's address that the session's retailer gives (the enciphered form): the bank has it from then on. */
    private static Response saveAddress(Request request) {
        ApbRetailers.Retailer retailer = ApbRetailers.bySession(request);
        if (retailer == null) {
            return Response.json(200, ApbRetailers.noSession());
        }
        JsonObject address = ApbCipher.form(request);
        retailer.record.add("address", address);
        retailer.record.addProperty("addressExists", true);
        return Response.json(200, ApbRetailers.meta(0, "000", "Address saved", null));
    }

    /** Whether the session's retailer must upload documents before going on. */
    private static Response forceUpload(Request request) {
        ApbRetailers.Retailer retailer = ApbRetailers.bySession(request);
        if (retailer == null) {
            return Response.json(200, ApbRetailers.noSession());
        }
        JsonObject data = new JsonObject();
        data.addProperty("forceUpload", retailer.record.has("forceDocUpload") && retailer.record.get("forceDocUpload").getAsBoolean());
        data.addProperty("skipCount", 3);
        return Response.json(200, ApbRetailers.meta(0, "000", "Success", data));
    }

    /** The session's retailer's profile: its float balance. */
    private static Response profile(Request request) {
        ApbRetailers.Retailer retailer = ApbRetailers.bySession(request);
        JsonObject answer = new JsonObject();
        if (retailer == null) {
            answer.addProperty("code", 1);
            answer.addProperty("errorCode", "SESSION_EXPIRED");
            answer.addProperty("messageText", "Your session has expired. Please login again.");
            return Response.json(200, answer);
        }
        answer.addProperty("code", 0);
        answer.addProperty("messageText", "Success");
        answer.addProperty("currentBal", retailer.balanceText());
        answer.addProperty("name", retailer.text("name"));
        answer.addProperty("accountNumber", retailer.text("accountNumber"));
        return Response.json(200, answer);
    }

    /** The session's retailer's shop and distributor (the retailer chain). */
    private static Response retailerProfile(Request request) {
        ApbRetailers.Retailer retailer = ApbRetailers.bySession(request);
        JsonObject answer = new JsonObject();
        if (retailer == null) {
            answer.addProperty("code", 1);
            answer.addProperty("errorCode", "SESSION_EXPIRED");
            answer.addProperty("messageText", "Your session has expired. Please login again.");
            return Response.json(200, answer);
        }
        JsonObject chain = new JsonObject();
        chain.addProperty("retailerId", retailer.text("agentId"));
        chain.addProperty("retailerName", retailer.text("name"));
        chain.addProperty("shopName", retailer.text("name"));
        chain.addProperty("distName", retailer.text("distributorName"));
        chain.addProperty("distMobile", retailer.text("distributorMobile"));
        com.google.gson.JsonArray list = new com.google.gson.JsonArray();
        list.add(chain);
        answer.addProperty("code", 0);
        answer.addProperty("messageText", "Success");
        answer.addProperty("panNo", retailer.text("pan"));
        answer.addProperty("gstNo", retailer.text("gst"));
        answer.add("retDistList", list);
        return Response.json(200, answer);
    }

    /** Active when the app's version is at least the lowest active version of its app prefix and OS. */
    private static Response appStatus(Request request) throws IOException {
        JsonObject body = request.json();
        String prefix = StandInServer.text(body, "appPrefix");
        String os = StandInServer.text(body, "osType");
        String version = StandInServer.text(body, "appVersion");
        for (JsonElement element : StandInServer.records("apbretailer").getAsJsonArray("appVersions")) {
            JsonObject app = element.getAsJsonObject();
            if (prefix.equalsIgnoreCase(StandInServer.text(app, "appPrefix")) && os.equalsIgnoreCase(StandInServer.text(app, "osType"))) {
                JsonObject data = new JsonObject();
                data.addProperty("appVersionActive", compare(version, StandInServer.text(app, "minVersion")) >= 0);
                return Response.json(200, ApbRetailers.meta(0, "000", "Success", data));
            }
        }
        return Response.json(200, ApbRetailers.meta(1, "APP_NOT_FOUND", "Unknown app: " + prefix, null));
    }

    /** Compares dotted version numbers ("1.10" is after "1.9"). */
    private static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length && !x[i].isEmpty() ? Integer.parseInt(x[i].replaceAll("\\D", "")) : 0;
            int q = i < y.length && !y[i].isEmpty() ? Integer.parseInt(y[i].replaceAll("\\D", "")) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }
}
