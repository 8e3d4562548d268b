/*
 * Stand-in for the operator's B2B (enterprise) portal at the URL that the silent login gives a B2B
 * session (b2b.example:9443/enterprise, records/login.json), not that service: for an enterprise
 * order of the starting records (records/b2b.json) it answers the photos the order needs
 * (order/images, as the B2B module's CaptureResponse reads them), and once each needed photo was
 * uploaded under the order (ImageRoutes, the order id as the interaction) it makes the order's CAF
 * (order/submit): a new CAF number, or the reason it can't.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import standin.StandInServer.Request;
import standin.StandInServer.Response;

public final class B2bRoutes {

    private static final String HOST = "b2b.example";
    private static final String BASE = "/enterprise/order/";

    /** The enterprise orders by order id. */
    private static final Map<String, JsonObject> ORDERS = new ConcurrentHashMap<>();
    private static final AtomicLong NEXT_CAF = new AtomicLong();

    private B2bRoutes() {
    }

    static void register(StandInServer server) throws IOException {
        JsonObject records = StandInServer.records("b2b");
        NEXT_CAF.set(records.get("nextCafNumber").getAsLong());
        for (JsonElement order : records.getAsJsonArray("orders")) {
            ORDERS.put(StandInServer.text(order.getAsJsonObject(), "orderId"), order.getAsJsonObject());
        }
        server.route("POST", HOST, BASE + "images", B2bRoutes::images);
        server.route("POST", HOST, BASE + "submit", B2bRoutes::submit);
    }

    /** The photos that the order of the request needs. */
    private static Response images(Request request) {
        JsonObject order = order(request);
        if (order == null) {
            return refused(request);
        }
        JsonObject answer = new JsonObject();
        answer.add("imageRequestBeans", order.getAsJsonArray("images"));
        return Response.json(200, answer);
    }

    /** The order's CAF, once every photo it needs was uploaded under it. */
    private static Response submit(Request request) {
        JsonObject order = order(request);
        if (order == null) {
            return refused(request);
        }
        String orderId = StandInServer.text(order, "orderId");
        Map<String, Integer> uploaded = ImageRoutes.images(orderId);
        for (JsonElement element : order.getAsJsonArray("images")) {
            JsonObject image = element.getAsJsonObject();
            if (image.get("isMandatory").getAsBoolean() && !uploaded.containsKey(StandInServer.text(image, "imageType"))) {
                return Response.status(400, "400", "The photo " + StandInServer.text(image, "displayName")
                        + " of order " + orderId + " was not uploaded");
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("cafNumber", String.valueOf(NEXT_CAF.getAndIncrement()));
        answer.addProperty("cafStatus", "CAF Created Successfully");
        return Response.json(200, answer);
    }

    /** The order named by the request, when the request has a session and the order is known. */
    private static JsonObject order(Request request) {
        String token = request.header("x-access-token");
        return token == null || token.trim().isEmpty() ? null : ORDERS.get(StandInServer.text(request.json(), "orderId"));
    }

    private static Response refused(Request request) {
        String token = request.header("x-access-token");
        return token == null || token.trim().isEmpty() ? Response.status(401, "401", "Session expired. Please login again.")
                : Response.status(404, "404", "Order " + StandInServer.text(request.json(), "orderId") + " is not an enterprise order");
    }
}
