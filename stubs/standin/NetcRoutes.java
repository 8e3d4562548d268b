/*
 * Stand-in for the payments bank's FASTag (NETC) configuration service (uat-api.example:5050/netc),
 * not that service: it answers the app's request for the options of the FASTag home with the
 * options that a test sets.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import standin.StandInServer.Request;
import standin.StandInServer.Response;

public final class NetcRoutes {

    private static final String HOST = "uat-api.example";

    private static volatile JsonArray options = new JsonArray();

    private NetcRoutes() {
    }

    /** Replaces the FASTag home's options; each opens its redirection page. */
    public static synchronized void addOption(String title, String subtitle, String redirectionUrl) {
        JsonArray next = options.deepCopy();
        JsonObject option = new JsonObject();
        option.addProperty("sequence", next.size() + 1);
        option.addProperty("title", title);
        option.addProperty("subtitle", subtitle);
        option.addProperty("iconUrl", "https://" + HOST + ":5050/netc/icons/" + (next.size() + 1) + ".png");
        option.addProperty("redirectionUrl", redirectionUrl);
        next.add(option);
        options = next;
    }

    public static synchronized void clearOptions() {
        options = new JsonArray();
    }

    static void register(StandInServer server) {
        server.route("GET", HOST, "/netc/v1/configs/netc-mitra-home", NetcRoutes::mitraHome);
    }

    private static Response mitraHome(Request request) {
        JsonObject meta = new JsonObject();
        meta.addProperty("status", 0);
        meta.addProperty("code", "000");
        meta.addProperty("description", "Success");
        JsonObject data = new JsonObject();
        data.add("configDetails", options);
        JsonObject reply = new JsonObject();
        reply.add("meta", meta);
        reply.add("data", data);
        return Response.json(200, reply);
    }
}
