/*
 * Stand-in for the operator's order service of partner hand-offs (POST /cms/client/order/
 * fetchOrderDetails at api.telecom.example:9443), not that service: a signed-in agent's app asks
 * for the order that a partner app handed over, and it answers from its records
 * (records/orders.json, by order id: the partner channel, the connection, the reserved number, the
 * customer's contact and address, and the CAF number once the order's CAF is made). An order of
 * another channel is not found; an order whose CAF is made is answered with code 4191 and the CAF
 * number after the message's last colon, as the app reads it. Answers are enciphered as the app
 * reads /cms answers.
 */
package standin;

import com.google.gson.JsonObject;

import java.io.IOException;

import standin.StandInServer.Request;
import standin.StandInServer.Response;

public final class OrderRoutes {

    private static final String HOST = "api.telecom.example";

    private static JsonObject orders = new JsonObject();

    private OrderRoutes() {
    }

    static void register(StandInServer server) throws IOException {
        orders = StandInServer.records("orders");
        server.route("POST", HOST, "/cms/client/order/fetchOrderDetails", OrderRoutes::fetchOrderDetails);
    }

    private static Response fetchOrderDetails(Request request) {
        if (CmsRoutes.signedIn(request) == null || request.header("token_header") == null) {
            return Response.ciphered(StandInServer.envelope("401", "Session expired, please log in again"));
        }
        JsonObject body = request.cipherJson();
        String orderId = StandInServer.text(body, "orderId").trim();
        JsonObject order = orders.has(orderId) ? orders.getAsJsonObject(orderId) : null;
        if (order == null || !StandInServer.text(order, "channel").equalsIgnoreCase(StandInServer.text(body, "appName"))) {
            return Response.ciphered(StandInServer.envelope("ORDER_NOT_FOUND", "Order " + orderId + " not found"));
        }
        if (order.has("cafNumber")) {
            return Response.ciphered(StandInServer.envelope("4191", "CAF already created for order " + orderId + ". CAF number:"
                    + StandInServer.text(order, "cafNumber")));
        }
        JsonObject result = order.deepCopy();
        result.remove("channel");
        JsonObject answer = StandInServer.envelope("Success", "Order details fetched");
        answer.add("result", result);
        return Response.ciphered(answer);
    }
}
