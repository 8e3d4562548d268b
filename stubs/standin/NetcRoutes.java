/*
 * Stand-in for the payments bank's FASTag (NETC) configuration service
 * (uat-api.example:5050/netc/v1/configs/netc-mitra-home), not that service: it answers the
 * FASTag home's options, each with the partner page that the app opens for it.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import standin.StandInServer.Request;
import standin.StandInServer.Response;

public final class NetcRoutes {

    private static final String HOST = "uat-api.example";
    /** The options of the FASTag home: title, subtitle and the path of its partner page. */
    private static final String[][] OPTIONS = {
            {"Issue FASTag", "Issue a new FASTag to a vehicle", "issue"},
            {"Recharge FASTag", "Add money to a customer's FASTag", "recharge"},
    };

    private NetcRoutes() {
    }

    static void register(StandInServer server) {
        server.route("GET", HOST, "/netc/v1/configs/netc-mitra-home", NetcRoutes::options);
    }

    private static Response options(Request request) {
        JsonObject meta = new JsonObject();
        String channel = request.header("channel");
        if (channel == null || channel.isEmpty() || request.header("contentId") == null) {
            meta.addProperty("status", 1);
            meta.addProperty("code", "NETC_400");
            meta.addProperty("description", "Channel and session are required");
            JsonObject body = new JsonObject();
            body.add("meta", meta);
            return Response.json(200, body);
        }
        JsonArray details = new JsonArray();
        for (int i = 0; i < OPTIONS.length; i++) {
            JsonObject option = new JsonObject();
            option.addProperty("sequence", i + 1);
            option.addProperty("title", OPTIONS[i][0]);
            option.addProperty("subtitle", OPTIONS[i][1]);
            option.addProperty("iconUrl", "https://" + HOST + ":5050/netc/icons/" + OPTIONS[i][2] + ".png");
            option.addProperty("redirectionUrl", "https://" + HOST + ":5050/netc/" + OPTIONS[i][2]
                    + "?channel=" + channel);
            details.add(option);
        }
        JsonObject data = new JsonObject();
        data.add("configDetails", details);
        meta.addProperty("status", 0);
        meta.addProperty("code", "000");
        meta.addProperty("description", "Success");
        JsonObject body = new JsonObject();
        body.add("meta", meta);
        body.add("data", data);
        return Response.json(200, body);
    }
}
