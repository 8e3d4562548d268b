/*
 * Stand-in for the payments bank's physical debit card service (uat.retailhub.example:5050
 * /api/physicalCard), not that service: the card stock of each retailer (records debitcard.json, by
 * the retailer of the request's session) and the bulk card orders that a retailer places, each
 * answered with the payment hub page that takes the order's price (cards x cost of the card type).
 * Issuing a card of the stock (its proxy number, records "cardProxies" of its card type, whose cards not
 * issued yet are the type's unsold ones) to a customer of the bank:
 * the retailer's mPIN, the customer's account, the customer's OTP (BankSms) and fingerprint, then
 * the issuance charges are paid from the customer's account; the retailer's issuance orders list.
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
        server.route("POST", HOST, BASE + "issuance/retailer/mpin/validate", DebitCardRoutes::mpin);
        server.route("POST", HOST, BASE + "issuance/validate/customer", DebitCardRoutes::customer);
        server.route("POST", HOST, BASE + "issuance/getCharges", DebitCardRoutes::charges);
        server.route("POST", HOST, BASE + "issuance/otp/send", DebitCardRoutes::sendOtp);
        server.route("POST", HOST, BASE + "issuance/otp/verify", DebitCardRoutes::verifyOtp);
        server.route("POST", HOST, BASE + "issuance/customer/payment", DebitCardRoutes::pay);
        server.route("POST", HOST, BASE + "issuance/fulfilment", DebitCardRoutes::fulfilment);
        server.route("GET", HOST, BASE + "issuance/customer/orders", DebitCardRoutes::orders);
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
            int left = 0;
            for (JsonElement proxy : detail.remove("cardProxies").getAsJsonArray()) {
                left += ISSUED.contains(proxy.getAsString()) ? 0 : 1;
            }
            detail.addProperty("unsoldInventoryQty", left);
            unsold += left;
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

    /** Retailer mobile/customer mobile -> the card proxy number chosen for the customer. */
    private static final Map<String, String> CHOSEN = new ConcurrentHashMap<>();
    /** The card proxy numbers issued so far. */
    private static final java.util.Set<String> ISSUED = ConcurrentHashMap.newKeySet();
    /** Session token of a verified OTP -> customer mobile. */
    private static final Map<String, String> VERIFIED = new ConcurrentHashMap<>();
    /** Order id -> the issuance order (orderId, amount, cardProxyNumber, customerName, mobileNumber, retailer ...). */
    private static final Map<String, JsonObject> ISSUANCES = java.util.Collections.synchronizedMap(new java.util.LinkedHashMap<>());

    private static Response answer(int status, String code, String message, JsonElement data) {
        return Response.json(200, ApbRetailers.meta(status, code, message, data));
    }

    private static Response mpin(Request request) {
        ApbRetailers.Retailer retailer = ApbRetailers.bySession(request);
        if (retailer == null) {
            return Response.json(200, ApbRetailers.noSession());
        }
        return retailer.text("mpin").equals(StandInServer.text(ApbCipher.form(request), "mpin"))
                ? answer(0, "000", "Success", null) : answer(1, "99105", "Incorrect mPIN", null);
    }

    private static Response customer(Request request) {
        String mobile = StandInServer.text(ApbCipher.form(request), "customerNumber");
        return ApbRetailers.customer(mobile) == null
                ? answer(1, "CUST_404", "No savings account with the bank for " + mobile, null) : answer(0, "000", "Success", null);
    }

    /** The charges of issuing this card of the retailer's stock to the customer. */
    private static Response charges(Request request) throws IOException {
        ApbRetailers.Retailer retailer = ApbRetailers.bySession(request);
        JsonObject stock = stock(retailer);
        if (stock == null) {
            return Response.json(200, ApbRetailers.noSession());
        }
        JsonObject body = ApbCipher.form(request);
        String proxy = StandInServer.text(body, "cardProxyNumber");
        boolean held = false;
        for (JsonElement detail : stock.getAsJsonArray("inventory")) {
            held |= detail.getAsJsonObject().getAsJsonArray("cardProxies").contains(body.get("cardProxyNumber"));
        }
        if (!held || ISSUED.contains(proxy)) {
            return answer(1, "CARD_404", "Card " + proxy + " is not in your unsold stock", null);
        }
        CHOSEN.put(retailer.mobile + "/" + StandInServer.text(body, "customerNumber"), proxy);
        return answer(0, "000", "Success", StandInServer.records("debitcard").getAsJsonObject("issuance"));
    }

    private static Response sendOtp(Request request) {
        String mobile = StandInServer.text(ApbCipher.form(request), "mobileNumber");
        if (ApbRetailers.customer(mobile) == null) {
            return answer(1, "CUST_404", "No savings account with the bank for " + mobile, null);
        }
        JsonObject data = new JsonObject();
        data.addProperty("verificationToken", BankSms.sendOtp(mobile, "%s is the OTP to issue your debit card. Do not share it."));
        return answer(0, "000", "OTP sent", data);
    }

    private static Response verifyOtp(Request request) {
        JsonObject body = ApbCipher.form(request);
        String mobile = StandInServer.text(body, "mobileNumber");
        if (!BankSms.check(StandInServer.text(body, "verificationToken"), mobile, StandInServer.text(body, "otpCode"))) {
            return answer(1, "OTP_401", "Incorrect OTP", null);
        }
        String token = UUID.randomUUID().toString();
        VERIFIED.put(token, mobile);
        JsonObject data = new JsonObject();
        data.addProperty("sessionToken", token);
        return answer(0, "000", "OTP verified", data);
    }

    /** The customer's fingerprint confirms the payment of the issuance charges from the customer's account; the card is issued. */
    private static Response pay(Request request) throws IOException {
        ApbRetailers.Retailer retailer = ApbRetailers.bySession(request);
        if (retailer == null) {
            return Response.json(200, ApbRetailers.noSession());
        }
        JsonObject body = ApbCipher.form(request);
        String mobile = StandInServer.text(body, "mobileNumber");
        String proxy = CHOSEN.get(retailer.mobile + "/" + mobile);
        if (!mobile.equals(VERIFIED.get(StandInServer.text(body, "sessionToken"))) || proxy == null) {
            return answer(1, "SES_401", "Verify the customer's OTP first", null);
        }
        if (!StandInServer.text(body, "bioMetricData").toLowerCase().contains("skey")) {
            return answer(1, "BIO_400", "Customer fingerprint is missing", null);
        }
        JsonObject issuance = StandInServer.records("debitcard").getAsJsonObject("issuance");
        BigDecimal amount = new BigDecimal(StandInServer.text(issuance, "cardIssuanceCost")).add(new BigDecimal(StandInServer.text(issuance, "cardAmcCost")));
        ApbRetailers.Customer customer = ApbRetailers.customer(mobile);
        synchronized (ApbRetailers.class) {
            if (customer.balance.compareTo(amount) < 0) {
                return answer(1, "BAL_402", "Insufficient balance in the customer's account", null);
            }
            if (!ISSUED.add(proxy)) {
                return answer(1, "CARD_404", "Card " + proxy + " is issued already", null);
            }
            customer.balance = customer.balance.subtract(amount);
        }
        VERIFIED.remove(StandInServer.text(body, "sessionToken"));
        JsonObject order = new JsonObject();
        order.addProperty("orderId", "DCI" + UUID.randomUUID().toString().replace("-", "").substring(0, 10).toUpperCase());
        order.addProperty("amount", amount.intValue());
        order.addProperty("cardProxyNumber", proxy);
        order.addProperty("customerName", customer.text("name"));
        order.addProperty("mobileNumber", mobile);
        order.addProperty("paymentReqDate", java.time.LocalDateTime.now().withNano(0).toString());
        order.addProperty("transactionStatus", "SUCCESS");
        order.addProperty("retailer", retailer.mobile);
        ISSUANCES.put(StandInServer.text(order, "orderId"), order);
        JsonObject data = new JsonObject();
        data.addProperty("orderId", StandInServer.text(order, "orderId"));
        return answer(0, "000", "Payment done", data);
    }

    private static Response fulfilment(Request request) {
        JsonObject order = ISSUANCES.get(StandInServer.text(ApbCipher.form(request), "orderId"));
        if (order == null) {
            return answer(2, "ORD_404", "No such order", null);
        }
        JsonObject data = new JsonObject();
        for (String field : new String[] {"orderId", "amount", "customerName", "mobileNumber"}) {
            data.addProperty(field, StandInServer.text(order, field));
        }
        data.addProperty("transactionTimeStamp", StandInServer.text(order, "paymentReqDate"));
        data.addProperty("prId", StandInServer.text(order, "orderId").substring(3));
        data.addProperty("message", "Card " + StandInServer.text(order, "cardProxyNumber") + " issued to " + StandInServer.text(order, "customerName")
                + "; Rs " + StandInServer.text(order, "amount") + " paid from the account");
        return answer(0, "000", "Success", data);
    }

    /** The retailer's issuance orders, a page (pageNumber from 0, pageSize) at a time. */
    private static Response orders(Request request) {
        ApbRetailers.Retailer retailer = ApbRetailers.bySession(request);
        if (retailer == null) {
            return Response.json(200, ApbRetailers.noSession());
        }
        int size = Integer.parseInt(request.query.getOrDefault("pageSize", "10"));
        int skip = Integer.parseInt(request.query.getOrDefault("pageNumber", "0")) * size;
        JsonArray page = new JsonArray();
        for (JsonObject order : new java.util.ArrayList<>(ISSUANCES.values())) {
            if (retailer.mobile.equals(StandInServer.text(order, "retailer")) && skip-- <= 0 && page.size() < size) {
                page.add(order);
            }
        }
        return answer(0, "000", "Success", page);
    }
}
