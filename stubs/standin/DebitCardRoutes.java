/*
 * Stand-in for the payments bank's physical debit card service (uat.retailhub.example:5050
 * /api/physicalCard), not that service: the card stock of each retailer (records debitcard.json, by
 * the retailer of the request's session) and the bulk card orders that a retailer places, each
 * answered with the payment hub page that takes the order's price (cards x cost of the card type).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import standin.StandInServer.Request;
import standin.StandInServer.Response;

public final class DebitCardRoutes {

    private static final String HOST = "uat.retailhub.example";
    private static final String BASE = "/api/physicalCard/v1/";
    /** Retailer mobile -> card type -> cards ordered so far. */
    private static final Map<String, Map<String, Integer>> ORDERED = new ConcurrentHashMap<>();

    private static StandInServer server;

    private DebitCardRoutes() {
    }

    static void register(StandInServer server) {
        DebitCardRoutes.server = server;
        server.route("GET", HOST, BASE + "retailer/order/current/inventory", DebitCardRoutes::inventory);
        server.route("POST", HOST, BASE + "retailer/order/bulk", DebitCardRoutes::order);
    }

    private static JsonObject stock(ApbRetailers.Retailer retailer) throws IOException {
        JsonObject all = StandInServer.records("debitcard").getAsJsonObject("retailers");
        return retailer == null || !all.has(retailer.mobile) ? null : all.getAsJsonObject(retailer.mobile);
    }

    private static int ordered(ApbRetailers.Retailer retailer, String cardType) {
        return ORDERED.getOrDefault(retailer.mobile, Map.of()).getOrDefault(cardType, 0);
    }

    private static Response inventory(Request request) throws IOException {
        ApbRetailers.Retailer retailer = ApbRetailers.bySession(request);
        JsonObject stock = stock(retailer);
        if (stock == null) {
            return Response.json(200, retailer == null ? ApbRetailers.noSession()
                    : ApbRetailers.meta(1, "NO_STOCK", "Card ordering is not enabled for this retailer", null));
        }
        JsonArray details = new JsonArray();
        int unsold = 0;
        int remainingAll = 0;
        for (JsonElement element : stock.getAsJsonArray("inventory")) {
            JsonObject detail = element.getAsJsonObject().deepCopy();
            int remaining = detail.get("maxOrderableQty").getAsInt() - ordered(retailer, StandInServer.text(detail, "cardType"));
            detail.addProperty("remainingOrderableQty", remaining);
            unsold += detail.get("unsoldInventoryQty").getAsInt();
            remainingAll += remaining;
            details.add(detail);
        }
        JsonObject data = new JsonObject();
        data.add("inventoryDetails", details);
        data.addProperty("totalUnsoldInventoryQty", unsold);
        data.addProperty("maxOrderableQty", StandInServer.text(stock, "maxOrderableQty"));
        data.addProperty("maxOrderMessage", StandInServer.text(stock, "maxOrderMessage"));
        data.addProperty("nextOrderAllowed", String.valueOf(remainingAll > 0));
        data.add("retailerAddress", stock.get("address"));
        return Response.json(200, ApbRetailers.meta(0, "000", "Success", data));
    }

    private static Response order(Request request) throws IOException {
        ApbRetailers.Retailer retailer = ApbRetailers.bySession(request);
        JsonObject stock = stock(retailer);
        if (stock == null) {
            return Response.json(200, ApbRetailers.noSession());
        }
        JsonObject order = ApbCipher.form(request);
        String cardType = StandInServer.text(order, "cardType");
        int cards = order.has("noOfCards") ? order.get("noOfCards").getAsInt() : 0;
        for (JsonElement element : stock.getAsJsonArray("inventory")) {
            JsonObject detail = element.getAsJsonObject();
            if (!cardType.equals(StandInServer.text(detail, "cardType"))) {
                continue;
            }
            int remaining = detail.get("maxOrderableQty").getAsInt() - ordered(retailer, cardType);
            if (cards < 1 || cards > remaining) {
                return Response.json(200, ApbRetailers.meta(1, "QTY_EXCEEDED",
                        "You can order 1 to " + remaining + " " + cardType + " cards", null));
            }
            ORDERED.computeIfAbsent(retailer.mobile, mobile -> new ConcurrentHashMap<>()).merge(cardType, cards, Integer::sum);
            String paymentId = "PH" + UUID.randomUUID().toString().replace("-", "").substring(0, 10).toUpperCase();
            BigDecimal amount = detail.get("cardCost").getAsBigDecimal().multiply(BigDecimal.valueOf(cards)).setScale(2);
            JsonObject data = new JsonObject();
            data.addProperty("paymentId", paymentId);
            // the payment hub's page of this order, which takes its price
            String page = "/paymentHub/pay/" + paymentId + "/" + amount.toPlainString();
            server.route("GET", HOST, page, pay -> Response.text(200, "text/html;charset=UTF-8",
                    "<html><body>Pay Rs " + amount.toPlainString() + " for " + cards + " " + cardType + " cards</body></html>"));
            data.addProperty("redirectionUrl", "https://" + HOST + ":5050" + page);
            data.addProperty("fulfilmentUrl", "https://" + HOST + ":5050" + BASE + "retailer/order/" + paymentId + "/fulfil");
            return Response.json(200, ApbRetailers.meta(0, "000", "Success", data));
        }
        return Response.json(200, ApbRetailers.meta(1, "NO_CARD_TYPE", "No such card type: " + cardType, null));
    }
}
