/*
 * Stand-in for the operator's cart service at ecaf.carrier.example:9443/ecaf/cart/ (the base URL
 * that ApiServiceFactory names, which the cart repository and the payment service use), not that
 * service. It keeps the carts opened (their payable amount and KYC state), the
 * installation slots booked, the orders placed and the payment links sent, and answers the slot booking
 * (slots/products (the cart's products that need a visit, from the cart service's carts),
 * slots/fetch, slots/book, order/create) and the payment screen (payment/modes,
 * payment/sendLink, payment/fetchQrCode, cartStatus, and the page of the link or QR code where the
 * customer pays, pay/<cart id>) from them and from what each request carries;
 * and the new DTH journey's calls (dth/checkgtmstatus, dth/fetch/languages, dth/getoffers) from the
 * DTH offers of the starting records at a pin code; a DTH account's boxes and packs (dth/accountdetails) and the
 * replica plan of a pack that unbundling moves to (dth/fetch/replicaoffers) from the records too; the boxes of a pin code (dth/serviceabilityandstbdetails)
 * come from the DTH service's records (MbossDthRoutes).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import standin.StandInServer.Request;
import standin.StandInServer.Response;

public final class CarrierCartRoutes {

    private static final String HOST = "ecaf.carrier.example";
    private static final String CART = "/ecaf/cart/";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    /** The technicians' visit windows of a day: from these hours, two hours each. */
    private static final int[] WINDOWS = {10, 14};
    /** How long before a payment link or QR code may be sent again and its payment checked (seconds); a QR code stays valid five times as long. */
    static final int LINK_WAIT_SECONDS = 60;

    /** The carts opened (the starting records' and those saved), by cart id. */
    private static final Map<String, Cart> CARTS = new ConcurrentHashMap<>();
    /** The slots booked, by cart sub-item id: the booking request as it came. */
    private static final Map<String, JsonObject> BOOKINGS = new ConcurrentHashMap<>();
    /** The payment links sent: the sendLink requests as they came. */
    private static final List<JsonObject> LINKS = new CopyOnWriteArrayList<>();
    /** The orders placed, by cart id: the order/create request as it came, with what the order came to. */
    private static final Map<String, JsonObject> ORDERS = new ConcurrentHashMap<>();

    /**
     * The pin codes where the new DTH journey (DTHPlansActivityNew) is live, with their offers by
     * offer type (ABP base packs, BBP add-ons, VAS OTT packs), each as dth/getoffers answers it.
     */
    private static final Map<String, Map<String, JsonArray>> DTH_OFFERS = new ConcurrentHashMap<>();
    private static final List<JsonObject> DTH_OFFER_REQUESTS = new CopyOnWriteArrayList<>();

    private CarrierCartRoutes() {
    }

    static void register(StandInServer server) throws IOException {
        server.route("POST", HOST, CART + "slots/products/v3", CarrierCartRoutes::slotProducts);
        server.route("POST", HOST, CART + "slots/fetch/v3", CarrierCartRoutes::fetchSlots);
        records = StandInServer.records("carrier-cart");
        JsonObject live = records.has("dthOffers") ? records.getAsJsonObject("dthOffers") : new JsonObject();
        for (Map.Entry<String, JsonElement> pinCode : live.entrySet()) {
            Map<String, JsonArray> offers = new ConcurrentHashMap<>();
            for (Map.Entry<String, JsonElement> type : pinCode.getValue().getAsJsonObject().entrySet()) {
                offers.put(type.getKey(), type.getValue().getAsJsonArray());
            }
            DTH_OFFERS.put(pinCode.getKey(), offers);
        }
        server.route("POST", HOST, CART + "slots/book", CarrierCartRoutes::bookSlots);
        server.route("POST", HOST, CART + "order/create", CarrierCartRoutes::createOrder);
        server.route("POST", HOST, CART + "payment/modes", CarrierCartRoutes::paymentModes);
        server.route("POST", HOST, CART + "payment/sendLink", CarrierCartRoutes::sendLink);
        server.route("POST", HOST, CART + "payment/fetchQrCode", CarrierCartRoutes::fetchQrCode);
        server.route("POST", HOST, CART + "cartStatus", CarrierCartRoutes::cartStatus);
        server.routePrefix("GET", HOST, CART + "pay/", CarrierCartRoutes::pay);
        server.route("POST", HOST, CART + "dth/serviceabilityandstbdetails", CarrierCartRoutes::dthBoxes);
        server.route("POST", HOST, CART + "dth/checkgtmstatus", CarrierCartRoutes::dthGtmStatus);
        server.route("POST", HOST, CART + "dth/fetch/languages", CarrierCartRoutes::dthLanguages);
        server.route("POST", HOST, CART + "dth/getoffers", CarrierCartRoutes::dthOffers);
        server.route("POST", HOST, CART + "dth/accountdetails", CarrierCartRoutes::dthAccount);
        server.route("POST", HOST, CART + "dth/fetch/replicaoffers", CarrierCartRoutes::dthReplicaOffers);
    }

    /** The dth/getoffers requests that came, oldest first. */
    public static List<JsonObject> dthOfferRequests() {
        return DTH_OFFER_REQUESTS;
    }

    /** A cart that the agent has filled: what it costs (0: nothing to pay) and whether its KYC is done. */
    public static void cartOpened(String cartId, double payable, boolean kycDone) {
        CARTS.put(cartId, new Cart(payable, kycDone));
    }

    /** A cart repriced by what it holds (its KYC state kept). */
    public static void repriced(String cartId, double payable) {
        Cart cart = CARTS.get(cartId);
        CARTS.put(cartId, new Cart(payable, cart != null && cart.kycDone));
    }

    /** The booking of a cart sub-item (cartId, start, end, cartSubItemIds ...), or null. */
    public static JsonObject booking(String cartSubItemId) {
        return BOOKINGS.get(cartSubItemId);
    }

    /** The payment link requests that came, oldest first. */
    public static List<JsonObject> linksSent() {
        return LINKS;
    }

    /** The order placed for a cart (cartId, status, paymentDetailsDTO), or null. */
    public static JsonObject order(String cartId) {
        return ORDERS.get(cartId);
    }

    public static void clear() {
        ORDERS.clear();
        CARTS.clear();
        BOOKINGS.clear();
        LINKS.clear();
    }

    /** The starting records (stubs/standin/records/carrier-cart.json): the lines installed by a visit and their slot windows, the DTH offers. */
    private static volatile JsonObject records = new JsonObject();

    /**
     * The products of the request's cart that need a technician's visit (the lines that the
     * records' slotLobConfigs name), grouped by their installation address (the clob of the
     * sub-item's closed INSTALLATION_ADDRESS task), with the slot windows of each line. A product
     * without an installation address, a cart with no such product (the order is then placed
     * without a slot), or a cart that the cart service doesn't keep, is an error.
     */
    private static Response slotProducts(Request request) {
        Response denied = denied(request);
        if (denied != null) {
            return denied;
        }
        JsonObject cart = CartCatalogRoutes.savedCart(text(request.json(), "cartId"));
        if (cart == null) {
            return envelope(400, "Cart not found", null);
        }
        JsonArray configs = records.has("slotLobConfigs") ? records.getAsJsonArray("slotLobConfigs") : new JsonArray();
        Map<String, JsonArray> byAddress = new java.util.LinkedHashMap<>();
        for (JsonElement item : cart.getAsJsonArray("cartItems")) {
            for (JsonElement element : item.getAsJsonObject().getAsJsonArray("cartSubItems")) {
                JsonObject subItem = element.getAsJsonObject();
                String lob = String.valueOf(text(subItem, "serviceName"));
                boolean visited = false;
                for (JsonElement config : configs) {
                    visited |= lob.equalsIgnoreCase(text(config.getAsJsonObject(), "lob"));
                }
                if (!visited) {
                    continue;
                }
                JsonObject address = null;
                for (JsonElement task : subItem.has("tasks") ? subItem.getAsJsonArray("tasks") : new JsonArray()) {
                    JsonObject done = task.getAsJsonObject();
                    if ("INSTALLATION_ADDRESS".equals(text(done, "type")) && "Closed".equalsIgnoreCase(text(done, "status"))) {
                        address = done.getAsJsonObject("clob");
                    }
                }
                String description = text(subItem, "planDescription") != null && !text(subItem, "planDescription").isEmpty() ? text(subItem, "planDescription") : lob;
                if (address == null) {
                    return envelope(400, "Please add the installation address of " + description + " first.", null);
                }
                JsonObject product = new JsonObject();
                product.addProperty("cartSubItemId", text(subItem, "cartSubItemId"));
                product.addProperty("cartSubItem", text(subItem, "cartSubItemId"));
                product.addProperty("description", description);
                product.addProperty("lob", lob);
                product.addProperty("primaryNumber", text(subItem, "alternatePhoneNo"));
                product.addProperty("pincode", text(address, "pin"));
                product.addProperty("isBooked", BOOKINGS.containsKey(String.valueOf(text(subItem, "cartSubItemId"))));
                product.addProperty("individualAllowed", true);
                String where = String.join(", ", text(address, "address1"), text(address, "address2"),
                        text(address, "city") + " " + text(address, "pin"));
                byAddress.computeIfAbsent(where, key -> new JsonArray()).add(product);
            }
        }
        if (byAddress.isEmpty()) {
            return envelope(400, "No product of this cart needs an installation slot", null);
        }
        JsonArray eligible = new JsonArray();
        for (Map.Entry<String, JsonArray> group : byAddress.entrySet()) {
            JsonObject entry = new JsonObject();
            entry.addProperty("address", group.getKey());
            entry.add("products", group.getValue());
            eligible.add(entry);
        }
        JsonObject data = new JsonObject();
        data.addProperty("postpaidDelayTime", 0);
        data.add("eligibleProducts", eligible);
        data.add("allowedStandaloneLobs", new JsonArray());
        data.addProperty("retryCount", 3);
        data.addProperty("telemediaDelayTime", 0);
        data.addProperty("dthDelayTime", 0);
        data.add("slotLobConfigs", configs.deepCopy());
        return envelope(200, "Success", data);
    }

    /**
     * The free visit windows between the request's start and end (two hours from 10:00 and 14:00
     * each day) for its items; a window that another cart sub-item booked is taken.
     */
    private static Response fetchSlots(Request request) {
        Response denied = denied(request);
        if (denied != null) {
            return denied;
        }
        JsonObject body = request.json();
        LocalDateTime start;
        LocalDateTime end;
        try {
            start = LocalDateTime.parse(text(body, "start"), TIME);
            end = LocalDateTime.parse(text(body, "end"), TIME);
        } catch (DateTimeParseException | NullPointerException e) {
            return envelope(400, "Invalid date range", null);
        }
        if (cart(body) == null) {
            return envelope(400, "Cart not found", null);
        }
        JsonArray slots = new JsonArray();
        for (LocalDateTime day = start.toLocalDate().atStartOfDay(); !day.isAfter(end); day = day.plusDays(1)) {
            for (int hour : WINDOWS) {
                LocalDateTime from = day.withHour(hour);
                LocalDateTime to = from.plusHours(2);
                if (from.isBefore(start) || to.isAfter(end) || taken(TIME.format(from))) {
                    continue;
                }
                JsonObject slot = new JsonObject();
                slot.addProperty("start", TIME.format(from));
                slot.addProperty("end", TIME.format(to));
                slots.add(slot);
            }
        }
        JsonObject data = new JsonObject();
        data.add("slots", slots);
        data.addProperty("bookAnyWay", false);
        return envelope(200, "Success", data);
    }

    /**
     * Books the request's window for its cart sub-items; a window that another cart's sub-item has
     * is refused with 1302 (slot not available). A booking without a window is taken only when the
     * request allows it (isSlotTimeValid).
     */
    private static Response bookSlots(Request request) {
        Response denied = denied(request);
        if (denied != null) {
            return denied;
        }
        JsonObject body = request.json();
        if (cart(body) == null) {
            return envelope(400, "Cart not found", null);
        }
        String start = text(body, "start");
        if (start == null && !(body.has("isSlotTimeValid") && body.get("isSlotTimeValid").getAsBoolean())) {
            return envelope(400, "Please select a slot", null);
        }
        JsonArray ids = body.has("cartSubItemIds") ? body.getAsJsonArray("cartSubItemIds") : new JsonArray();
        if (start != null) {
            for (Map.Entry<String, JsonObject> booked : BOOKINGS.entrySet()) {
                if (start.equals(text(booked.getValue(), "start")) && !contains(ids, booked.getKey())) {
                    return envelope(1302, "Selected slot is not available", null);
                }
            }
        }
        for (JsonElement id : ids) {
            BOOKINGS.put(id.getAsString(), body.deepCopy());
        }
        JsonObject data = new JsonObject();
        data.add("cartSubItemIds", ids.deepCopy());
        data.addProperty("start", start);
        data.addProperty("end", text(body, "end"));
        return envelope(200, "Slot booked", data);
    }

    /** Orders the cart and keeps the order: payment applies when it has something to pay; the status tells whether its KYC is done. */
    private static Response createOrder(Request request) {
        Response denied = denied(request);
        if (denied != null) {
            return denied;
        }
        Cart cart = cart(request.json());
        if (cart == null) {
            return envelope(400, "Cart not found", null);
        }
        JsonObject payment = new JsonObject();
        payment.addProperty("paymentApplicable", cart.payable > 0);
        payment.addProperty("vanityWaiverApplicable", false);
        JsonObject data = new JsonObject();
        data.add("kycGroupResponse", new JsonObject());
        data.addProperty("status", cart.kycDone ? "AllKycDone" : "KycPending");
        data.add("dthOrderIds", new JsonArray());
        data.add("paymentDetailsDTO", payment);
        JsonObject order = request.json().deepCopy();
        order.addProperty("status", text(data, "status"));
        order.add("paymentDetailsDTO", payment.deepCopy());
        ORDERS.put(text(order, "cartId"), order);
        // the inbox lists the cart as ordered: its payment pending, else submitted with none to pay
        CartInboxRoutes.ordered(text(order, "cartId"), cart.payable > 0 ? "PaymentPending" : "Submitted", cart.payable > 0 ? null : "NOT_APPLICABLE");
        return envelope(200, "Order created", data);
    }

    /** The ways to pay: a link sent to the customer, and the QR code when the request asks for it. */
    private static Response paymentModes(Request request) {
        Response denied = denied(request);
        if (denied != null) {
            return denied;
        }
        JsonObject body = request.json();
        if (cart(body) == null) {
            return envelope(400, "Cart not found", null);
        }
        JsonArray modes = new JsonArray();
        modes.add(mode("Send Link"));
        if (body.has("isQrEnabled") && body.get("isQrEnabled").getAsBoolean()) {
            modes.add(mode("Payment via QR code"));
        }
        return envelope(200, "Success", modes);
    }

    /** Sends the payment link of the cart to the request's number; it can be sent again after the wait time. */
    private static Response sendLink(Request request) {
        Response denied = denied(request);
        if (denied != null) {
            return denied;
        }
        JsonObject body = request.json();
        Cart cart = cart(body);
        if (cart == null) {
            return envelope(400, "Cart not found", null);
        }
        String number = text(body, "msisdn");
        if (number == null || !number.matches("[6-9][0-9]{9}")) {
            return envelope(400, "Invalid mobile number", null);
        }
        LINKS.add(body.deepCopy());
        cart.status = "LINK_SENT";
        cart.mode = "Payment link";
        JsonObject data = new JsonObject();
        data.addProperty("link", "https://ecaf.carrier.example:9443/ecaf/cart/pay/" + text(body, "cartId"));
        data.addProperty("sent", true);
        data.addProperty("waitTime", String.valueOf(LINK_WAIT_SECONDS));
        return envelope(200, "Payment link sent", data);
    }

    /**
     * A QR code to pay the cart, valid for five times the wait time, after which the agent may check
     * the payment; the cart's payment is then asked for (LINK_SENT) until paid.
     */
    private static Response fetchQrCode(Request request) {
        Response denied = denied(request);
        if (denied != null) {
            return denied;
        }
        JsonObject body = request.json();
        if (cart(body) == null) {
            return envelope(400, "Cart not found", null);
        }
        cart(body).mode = "QR code";
        // the QR code is the payment link's page: sent to the customer, as a link is (a payment received stays so)
        if (!"PAYMENT_RECEIVED".equals(cart(body).status)) {
            cart(body).status = "LINK_SENT";
        }
        String cartId = text(body, "cartId");
        JsonObject qr = new JsonObject();
        qr.addProperty("pgId", "PG-" + cartId);
        qr.addProperty("orderId", "ORD-" + cartId);
        qr.addProperty("paymentGateway", "UPI");
        qr.addProperty("paymentStatus", "QR_GENERATED");
        qr.addProperty("qrId", "QR-" + cartId);
        qr.addProperty("qrImageLink", "data:image/png;base64," + Base64.getEncoder().encodeToString(
                qrPng("https://ecaf.carrier.example:9443/ecaf/cart/pay/" + cartId)));
        qr.addProperty("waitTime", String.valueOf(LINK_WAIT_SECONDS));
        qr.addProperty("linkEnableTime", String.valueOf(LINK_WAIT_SECONDS));
        qr.addProperty("errorMessage", "");
        qr.addProperty("creationTimestamp", String.valueOf(System.currentTimeMillis()));
        // the code stays payable (and the status may be checked) for longer than the wait before its check
        qr.addProperty("expiryTimestamp", String.valueOf(5 * LINK_WAIT_SECONDS));
        JsonObject data = new JsonObject();
        data.addProperty("result", "SUCCESS");
        data.addProperty("requestId", "REQ-" + cartId);
        data.add("data", qr);
        return envelope(200, "Success", data);
    }

    /** The cart's payment state: what it costs, and whether a link went out. */
    private static Response cartStatus(Request request) {
        Response denied = denied(request);
        if (denied != null) {
            return denied;
        }
        JsonObject body = request.json();
        Cart cart = cart(body);
        if (cart == null) {
            return envelope(400, "Cart not found", null);
        }
        JsonObject data = new JsonObject();
        data.addProperty("ccId", text(body, "cartId"));
        data.addProperty("status", cart.kycDone ? "AllKycDone" : "KycPending");
        data.addProperty("paymentStatus", cart.status);
        data.addProperty("paymentMode", cart.paid > 0 ? cart.mode : "");
        data.addProperty("transactionId", cart.paid > 0 ? "TXN-" + text(body, "cartId") : "");
        data.addProperty("transactionDate", cart.paid);
        data.addProperty("netPayable", cart.payable);
        return envelope(200, "Success", data);
    }

    /**
     * The page of the payment link (the link sent, or the QR code scanned) in the path, where the
     * customer pays what the cart costs: the cart's payment is received, by the way it was sent.
     */
    private static Response pay(Request request) {
        String cartId = request.path.substring(request.path.lastIndexOf('/') + 1);
        Cart cart = CARTS.get(cartId);
        if (cart == null || cart.payable <= 0) {
            return Response.text(404, "text/html;charset=UTF-8", "<html><body>Nothing to pay</body></html>");
        }
        cart.status = "PAYMENT_RECEIVED";
        cart.paid = System.currentTimeMillis();
        // the inbox lists the cart as paid: submitted, its payment received
        CartInboxRoutes.ordered(cartId, "Submitted", "PAYMENT_RECEIVED");
        return Response.text(200, "text/html;charset=UTF-8", "<html><body>Paid Rs " + cart.payable + " for " + cartId + "</body></html>");
    }

    /** The payment link as a QR code: a grey-scale PNG, four pixels a module. */
    /**
     * The set-top boxes installed at the request's pin code (the DTH service's records) of the box
     * types it allows (boxTypes, the plan's allowedSTB; all without them); a pin code that the DTH
     * service doesn't serve is an error.
     */
    private static Response dthBoxes(Request request) {
        Response refused = denied(request);
        if (refused != null) {
            return refused;
        }
        JsonObject body = request.json();
        JsonObject place = MbossDthRoutes.pinCode(text(body, "pinCode"));
        if (place == null) {
            return envelope(400, "DTH is not serviceable at pincode " + text(body, "pinCode") + ".", null);
        }
        java.util.Set<String> allowed = new java.util.HashSet<>();
        if (body.has("boxTypes") && body.get("boxTypes").isJsonArray()) {
            for (JsonElement type : body.getAsJsonArray("boxTypes")) {
                allowed.add(type.getAsString().trim());
            }
        }
        JsonArray boxes = new JsonArray();
        for (JsonElement box : place.getAsJsonArray("stbDetails")) {
            if (allowed.isEmpty() || allowed.contains(text(box.getAsJsonObject(), "stbCategory"))) {
                boxes.add(box.deepCopy());
            }
        }
        JsonObject data = new JsonObject();
        data.add("stbDetails", boxes);
        return envelope(200, "Success", data);
    }

    /** Whether the new DTH journey is live at the request's pin code. */
    private static Response dthGtmStatus(Request request) {
        Response refused = denied(request);
        if (refused != null) {
            return refused;
        }
        JsonObject data = new JsonObject();
        data.addProperty("isGtmLive", DTH_OFFERS.containsKey(String.valueOf(text(request.json(), "pinCode"))));
        return envelope(200, "Success", data);
    }

    /** The languages of the base packs offered at the request's pin code, each once. */
    private static Response dthLanguages(Request request) {
        Response refused = denied(request);
        if (refused != null) {
            return refused;
        }
        Map<String, JsonArray> offers = DTH_OFFERS.get(String.valueOf(text(request.json(), "pinCode")));
        if (offers == null) {
            return envelope(400, "DTH is not serviceable at this pincode", null);
        }
        JsonArray languages = new JsonArray();
        java.util.Set<String> seen = new java.util.HashSet<>();
        for (JsonElement offer : offers.getOrDefault("ABP", new JsonArray())) {
            for (JsonElement tariff : offer.getAsJsonObject().getAsJsonArray("tariffs")) {
                for (JsonElement language : tariff.getAsJsonObject().getAsJsonArray("languages")) {
                    if (seen.add(language.getAsJsonObject().get("langId").getAsString())) {
                        JsonObject entry = language.getAsJsonObject().deepCopy();
                        entry.addProperty("isSelected", false);
                        languages.add(entry);
                    }
                }
            }
        }
        JsonObject data = new JsonObject();
        data.add("language", languages);
        return envelope(200, "Success", data);
    }

    /**
     * The offers of the request's offer type at its pin code; base packs with a tariff in the
     * language it includes (langInclude), others without a tariff in the language it excludes
     * (langExclude).
     */
    private static Response dthOffers(Request request) {
        Response refused = denied(request);
        if (refused != null) {
            return refused;
        }
        JsonObject body = request.json();
        DTH_OFFER_REQUESTS.add(body);
        Map<String, JsonArray> offers = DTH_OFFERS.get(String.valueOf(text(body, "pinCode")));
        if (offers == null || text(body, "stbType") == null) {
            return envelope(400, "DTH is not serviceable at this pincode", null);
        }
        String include = firstText(body, "langInclude");
        String exclude = firstText(body, "langExclude");
        JsonArray answer = new JsonArray();
        for (JsonElement offer : offers.getOrDefault(String.valueOf(text(body, "offerType")), new JsonArray())) {
            boolean inLanguage = false;
            for (JsonElement tariff : offer.getAsJsonObject().getAsJsonArray("tariffs")) {
                for (JsonElement language : tariff.getAsJsonObject().getAsJsonArray("languages")) {
                    String id = language.getAsJsonObject().get("langId").getAsString();
                    inLanguage |= id.equals(include) || id.equals(exclude);
                }
            }
            if ((include == null && exclude == null) || (include != null && inLanguage) || (exclude != null && !inLanguage)) {
                answer.add(offer);
            }
        }
        JsonObject data = new JsonObject();
        data.add("offers", answer);
        return envelope(200, "Success", data);
    }

    /** The DTH account of the request's accountNumber (records' dthAccounts) as the account's master data. */
    private static Response dthAccount(Request request) {
        Response refused = denied(request);
        if (refused != null) {
            return refused;
        }
        String number = String.valueOf(text(request.json(), "accountNumber"));
        JsonObject accounts = records.has("dthAccounts") ? records.getAsJsonObject("dthAccounts") : new JsonObject();
        if (!accounts.has(number)) {
            return envelope(400, "DTH account " + number + " not found", null);
        }
        JsonObject data = new JsonObject();
        data.add("siList", new JsonArray());
        data.addProperty("accountNo", number);
        data.add("masterDataResponse", accounts.get(number).deepCopy());
        return envelope(200, "Success", data);
    }

    /**
     * The replica plan (records' dthReplicas) of the request's tariff (tariffIds), with its tariff's
     * details when the request asks for them; a tariff without one has no offers.
     */
    private static Response dthReplicaOffers(Request request) {
        Response refused = denied(request);
        if (refused != null) {
            return refused;
        }
        JsonObject body = request.json();
        String tariff = String.valueOf(text(body, "tariffIds"));
        JsonObject replicas = records.has("dthReplicas") ? records.getAsJsonObject("dthReplicas") : new JsonObject();
        JsonArray offers = new JsonArray();
        JsonArray details = new JsonArray();
        if (replicas.has(tariff)) {
            JsonObject offer = replicas.getAsJsonObject(tariff).deepCopy();
            JsonElement detail = offer.remove("tariffDetail");
            offer.addProperty("originalTariff", tariff);
            offers.add(offer);
            if (body.has("isReplicaTariffDetailsRequired") && body.get("isReplicaTariffDetailsRequired").getAsBoolean()) {
                details.add(detail);
            }
        }
        JsonObject data = new JsonObject();
        data.add("offers", offers);
        data.add("tariffDetailsList", details);
        return envelope(200, "Success", data);
    }

    private static String firstText(JsonObject body, String name) {
        if (!body.has(name) || !body.get(name).isJsonArray() || body.getAsJsonArray(name).size() == 0) {
            return null;
        }
        JsonElement first = body.getAsJsonArray(name).get(0);
        return first.isJsonNull() ? null : first.getAsString();
    }

    static byte[] qrPng(String link) {
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(link, BarcodeFormat.QR_CODE, 0, 0);
        } catch (WriterException e) {
            throw new IllegalStateException(e);
        }
        int scale = 4;
        int width = matrix.getWidth() * scale;
        int height = matrix.getHeight() * scale;
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        for (int y = 0; y < height; y++) {
            pixels.write(0);
            for (int x = 0; x < width; x++) {
                pixels.write(matrix.get(x / scale, y / scale) ? 0 : 255);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(0x89);
        png.write('P');
        png.write('N');
        png.write('G');
        png.write(new byte[]{13, 10, 26, 10}, 0, 4);
        ByteBuffer header = ByteBuffer.allocate(13).putInt(width).putInt(height);
        header.put((byte) 8).put((byte) 0).put((byte) 0).put((byte) 0).put((byte) 0);
        chunk(png, "IHDR", header.array());
        ByteArrayOutputStream compressed = new ByteArrayOutputStream();
        try (DeflaterOutputStream deflater = new DeflaterOutputStream(compressed)) {
            deflater.write(pixels.toByteArray());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        chunk(png, "IDAT", compressed.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] data) {
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        png.write(ByteBuffer.allocate(4).putInt(data.length).array(), 0, 4);
        png.write(name, 0, name.length);
        png.write(data, 0, data.length);
        png.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array(), 0, 4);
    }

    private static JsonObject mode(String name) {
        JsonObject mode = new JsonObject();
        mode.addProperty("name", name);
        return mode;
    }

    private static boolean taken(String start) {
        for (JsonObject booked : BOOKINGS.values()) {
            if (start.equals(text(booked, "start"))) {
                return true;
            }
        }
        return false;
    }

    private static boolean contains(JsonArray ids, String id) {
        for (JsonElement element : ids) {
            if (element.getAsString().equals(id)) {
                return true;
            }
        }
        return false;
    }

    private static Cart cart(JsonObject body) {
        String cartId = text(body, "cartId");
        return cartId == null ? null : CARTS.get(cartId);
    }

    private static Response denied(Request request) {
        String token = request.header("x-access-token");
        return token == null || token.trim().isEmpty()
                ? Response.status(401, "401", "Session expired. Please login again.") : null;
    }

    /** The cart service's envelope: status (200 when the call went well), message and data. */
    private static Response envelope(int status, String message, JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        answer.addProperty("message", message);
        if (data != null) {
            answer.add("data", data);
        }
        return Response.json(200, answer);
    }

    private static String text(JsonObject body, String name) {
        return body.has(name) && !body.get(name).isJsonNull() ? body.get(name).getAsString() : null;
    }

    private static final class Cart {
        final double payable;
        final boolean kycDone;
        volatile String status = "PAYMENT_PENDING";
        /** How the payment was asked for (link or QR code), and when it was paid (0: not yet). */
        volatile String mode = "";
        volatile long paid;

        Cart(double payable, boolean kycDone) {
            this.payable = payable;
            this.kycDone = kycDone;
        }
    }
}
