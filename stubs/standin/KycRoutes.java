/*
 * Stand-in for the operator's KYC service at kyc-api.example:9443 (the absolute URLs of
 * unnamed/KycApi), not that service. It keeps the proof documents that the operator accepts for a
 * postpaid KYC and the pin codes it serves (from its starting records, stubs/standin/records/kyc.json,
 * and those the test adds), and answers the KYC form's configuration (ecaf-postpaid lov/fetchAll/v1,
 * and the proofs common to several cart items, ecaf/cart/order/commonKycProofs) and its pin code
 * lookup (pincode/details/v1, also on portal.example for the COCP journey's addresses)
 * from them and from what each request carries, and hands a cart item's KYC its CAF number (one per
 * interaction, ecaf/cart/order/getCaf), answers the plan data of its connections (ecaf/cart/subitem)
 * and saves the KYC submitted for a cart's sub-items ({cartId}/kyc/v1); the simplified KYC form's
 * proofs and settings (edsl.example eDSL common/poi_poa/v1, edsl/common/fetchConfiguration), its pin
 * code check (edsl/common/validatePincode, the feasibility stand-in's) and its OTPs sent and verified
 * (common/otp/operation, kept and checked as the KYC host's otp/operations are). Its document reading (ecaf-commons
 * image/parse-image) reads the Aadhaar QR code seen in the proof images uploaded for the interaction.
 */
package standin;

import static standin.StandInServer.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.StandInServer.Request;
import standin.StandInServer.Response;

public final class KycRoutes {

    private static final String HOST = "kyc-api.example";
    private static final String POSTPAID = "/ecaf-postpaid/ecafPostpaid/";
    private static final String IMAGE = "/ecaf-commons/api/v2/image/";
    /** The operator's LOV keys of the proof documents: address proofs and identity proofs. */
    private static final String POA = "5";
    private static final String POI = "4";

    /** The accepted proof documents by LOV key, in the order the operator lists them. */
    private static final Map<String, List<JsonObject>> PROOFS = new ConcurrentHashMap<>();
    /** The pin codes the operator serves: city, district, state name, state id. */
    private static final Map<String, String[]> PIN_CODES = new ConcurrentHashMap<>();
    /** The CAF numbers handed out, by interaction id. */
    private static final Map<String, String> CAFS = new ConcurrentHashMap<>();
    /** The requests that came, oldest first: path and body. */
    private static final List<String[]> REQUESTS = new CopyOnWriteArrayList<>();

    private KycRoutes() {
    }

    static void register(StandInServer server) throws java.io.IOException {
        server.route("POST", HOST, POSTPAID + "lov/fetchAll/v1", KycRoutes::configuration);
        // the number picker asks the same lists at api.example (numberpicker EcafApiService)
        server.route("POST", "api.example", POSTPAID + "lov/fetchAll/v1", KycRoutes::configuration);
        server.route("POST", HOST, POSTPAID + "pincode/details/v1", KycRoutes::pinCode);
        server.route("POST", "portal.example", POSTPAID + "pincode/details/v1", KycRoutes::pinCode);
        server.route("POST", HOST, POSTPAID + "v2/fetchstatecode", KycRoutes::stateCode);
        server.route("POST", HOST, IMAGE + "parse-image", KycRoutes::parseImage);
        server.route("POST", HOST, IMAGE + "parse-image-validateQr", KycRoutes::parseImage);
        server.route("GET", HOST, "/ecaf/cart/order/commonKycProofs", KycRoutes::commonProofs);
        server.route("POST", HOST, "/ecaf/cart/order/getCaf", KycRoutes::caf);
        server.route("POST", HOST, "/ecaf/cart/subitem", KycRoutes::planData);
        // the simplified (DSL) KYC form's proofs and settings (EdslApi)
        server.route("POST", "edsl.example", "/eDSL/common/poi_poa/v1", KycRoutes::dslProofs);
        server.route("POST", "edsl.example", "/eDSL/edsl/common/fetchConfiguration", KycRoutes::dslConfiguration);
        server.route("POST", "edsl.example", "/eDSL/edsl/common/validatePincode", FeasibilityRoutes::validatePincode);
        server.route("POST", "edsl.example", "/eDSL/common/otp/operation", request -> ReverificationRoutes.otp(request, true));
        server.routePrefix("POST", HOST, "/ecaf/cart/order/", KycRoutes::submit);
        starting = StandInServer.records("kyc");
        takeStartingRecords();
    }

    /** The starting records (stubs/standin/records/kyc.json): the proofs accepted, the form's lists and the pin codes served. */
    private static volatile JsonObject starting = new JsonObject();

    private static void takeStartingRecords() {
        for (com.google.gson.JsonElement element : starting.has("addressProofs") ? starting.getAsJsonArray("addressProofs") : new JsonArray()) {
            JsonObject proof = element.getAsJsonObject();
            addressProof(text(proof, "id"), text(proof, "name"), text(proof, "issuingAuthority"),
                    proof.get("minLength").getAsInt(), proof.get("eligibleForBoth").getAsBoolean(),
                    proof.has("ocrScannable") && proof.get("ocrScannable").getAsBoolean());
        }
        for (com.google.gson.JsonElement element : starting.has("pinCodes") ? starting.getAsJsonArray("pinCodes") : new JsonArray()) {
            JsonObject place = element.getAsJsonObject();
            pinCode(text(place, "pinCode"), text(place, "city"), text(place, "district"), text(place, "state"),
                    place.get("stateId").getAsInt());
        }
    }

    /**
     * The proofs accepted for the KYC of several cart items at once (common POA and POI), in the
     * cart service's envelope: the proofs of address and of identity kept here.
     */
    private static Response commonProofs(Request request) {
        REQUESTS.add(new String[] {request.path, "{}"});
        if (blank(request.header("x-access-token"))) {
            return refused();
        }
        JsonObject data = new JsonObject();
        data.add("poa", commonList(POA));
        data.add("poi", commonList(POI));
        data.add("otherProperties", new JsonObject());
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 200);
        answer.addProperty("message", "Success");
        answer.add("data", data);
        return Response.json(200, answer);
    }

    /** The service's answer of success (httpStatusCode 200), with that object under that key. */
    private static Response answered(String key, JsonObject result) {
        JsonObject answer = new JsonObject();
        answer.addProperty("httpStatusCode", 200);
        answer.add(key, result);
        return Response.json(200, answer);
    }

    /** The simplified KYC form's proofs: those kept here for the request's customer type (individuals'). */
    private static Response dslProofs(Request request) {
        JsonObject body = request.cipherJson();
        REQUESTS.add(new String[] {request.path, body.toString()});
        JsonObject result = new JsonObject();
        boolean individual = "INDIVIDUAL".equalsIgnoreCase(text(body, "customerType"));
        result.add("poaList", individual ? commonList(POA) : new JsonArray());
        result.add("poiList", individual ? commonList(POI) : new JsonArray());
        return answered("result", result);
    }

    /** The simplified KYC form's settings: the records' dslConfiguration (bill plans, payment modes, map accuracy ...). */
    private static Response dslConfiguration(Request request) {
        REQUESTS.add(new String[] {request.path, "{}"});
        JsonObject result = new JsonObject();
        result.add("configResponse", starting.has("dslConfiguration") ? starting.get("dslConfiguration").deepCopy() : new JsonObject());
        return answered("result", result);
    }

    private static JsonArray commonList(String key) {
        JsonArray list = new JsonArray();
        for (JsonObject proof : PROOFS.getOrDefault(key, new CopyOnWriteArrayList<>())) {
            JsonObject common = new JsonObject();
            common.add("id", proof.get("id"));
            common.add("name", proof.get("name"));
            common.add("issueAuthority", proof.get("issuingAuthority"));
            common.add("minLength", proof.get("minLength"));
            common.addProperty("maxLength", 20);
            common.addProperty("minDocuments", 1);
            common.addProperty("maxDocuments", 2);
            common.add("eligibleForBoth", proof.get("eligibleForBoth"));
            common.addProperty("allowedForFnCustomer", false);
            common.addProperty("customerType", "INDIVIDUAL");
            common.add("ocrScannable", proof.get("ocrScan"));
            common.addProperty("rentAgreementType", false);
            common.addProperty("scannable", false);
            common.addProperty("uploadMultiplePages", false);
            list.add(common);
        }
        return list;
    }

    /**
     * The CAF number of the KYC of a cart item (cartSubItemId) in its interaction, in the cart
     * service's envelope: the interaction's number, a new one at its first request; a request
     * without the item or the interaction is refused.
     */
    private static Response caf(Request request) {
        JsonObject body = request.cipherJson();
        REQUESTS.add(new String[] {request.path, body.toString()});
        if (blank(request.header("x-access-token"))) {
            return refused();
        }
        JsonObject answer = new JsonObject();
        if (blank(text(body, "cartSubItemId")) || blank(text(body, "interactionId"))) {
            answer.addProperty("status", 400);
            answer.addProperty("message", "The cart item and the interaction are required.");
            return Response.json(200, answer);
        }
        answer.addProperty("status", 200);
        answer.addProperty("message", "Success");
        answer.addProperty("data", CAFS.computeIfAbsent(text(body, "interactionId"),
                interaction -> String.format("CAF%08d", 32000000 + CAFS.size() + 1)));
        return Response.json(200, answer);
    }

    /**
     * The plan data of a KYC's connections (ecaf/cart/subitem, cartSubItemIds): the first sub-item as
     * the cart service keeps it, with its service and tasks (the number chosen for it); a sub-item
     * that no cart holds is an error.
     */
    private static Response planData(Request request) {
        JsonObject body = request.cipherJson();
        REQUESTS.add(new String[] {request.path, body.toString()});
        if (blank(request.header("x-access-token"))) {
            return refused();
        }
        JsonArray ids = body.has("cartSubItemIds") ? body.getAsJsonArray("cartSubItemIds") : new JsonArray();
        JsonObject subItem = ids.size() == 0 ? null : CartServiceRoutes.subItem(ids.get(0).getAsString());
        JsonObject answer = new JsonObject();
        answer.addProperty("status", subItem == null ? 404 : 200);
        answer.addProperty("message", subItem == null ? "Cart item not found" : "Success");
        answer.add("data", subItem);
        return Response.json(200, answer);
    }

    /** The KYCs submitted, by cart sub-item id: the order as the app sent it. */
    private static final Map<String, JsonObject> SUBMITTED = new ConcurrentHashMap<>();

    /** The KYC submitted for a cart's sub-item (the order's kyc), or null. */
    public static JsonObject submittedKyc(String cartSubItemId) {
        JsonObject order = SUBMITTED.get(cartSubItemId);
        return order == null ? null : order.getAsJsonObject("kyc");
    }

    /**
     * The KYC of a cart's sub-items (ecaf/cart/order/{cartId}/kyc/v1, cartSubItemIds): saved for
     * each of them when the cart service keeps the cart with those sub-items, none has its KYC yet
     * and the order carries its interaction and CAF number; the status tells whether every
     * sub-item of the cart now has its KYC (AllKycDone) or not yet (PartialKycDone).
     */
    private static Response submit(Request request) {
        String cartId = request.path.replaceFirst("^/ecaf/cart/order/([^/]+)/kyc/v1$", "$1");
        if (cartId.equals(request.path)) {
            return Response.status(404, "404", "No route for " + request.path);
        }
        JsonObject body = request.cipherJson();
        REQUESTS.add(new String[] {request.path, body.toString()});
        if (blank(request.header("x-access-token"))) {
            return refused();
        }
        JsonObject cart = CartCatalogRoutes.savedCart(cartId);
        java.util.Set<String> subItems = new java.util.LinkedHashSet<>();
        for (com.google.gson.JsonElement item : cart == null ? new JsonArray() : cart.getAsJsonArray("cartItems")) {
            for (com.google.gson.JsonElement subItem : item.getAsJsonObject().getAsJsonArray("cartSubItems")) {
                subItems.add(text(subItem.getAsJsonObject(), "cartSubItemId"));
            }
        }
        JsonArray ids = body.has("cartSubItemIds") ? body.getAsJsonArray("cartSubItemIds") : new JsonArray();
        JsonObject kyc = body.has("kyc") && body.get("kyc").isJsonObject() ? body.getAsJsonObject("kyc") : new JsonObject();
        String error = null;
        if (cart == null) {
            error = "Cart " + cartId + " not found.";
        } else if (ids.size() == 0 || blank(text(kyc, "interactionId")) || blank(text(kyc, "cafNumber"))) {
            error = "The KYC's connections, interaction and CAF number are required.";
        }
        for (com.google.gson.JsonElement id : ids) {
            if (error == null && !subItems.contains(id.getAsString())) {
                error = "Connection " + id.getAsString() + " is not in cart " + cartId + ".";
            } else if (error == null && SUBMITTED.containsKey(id.getAsString())) {
                error = "The KYC of connection " + id.getAsString() + " is submitted already.";
            }
        }
        JsonObject data = new JsonObject();
        if (error != null) {
            JsonArray messages = new JsonArray();
            messages.add(error);
            data.addProperty("canSubmit", false);
            data.add("errorMessages", messages);
        } else {
            ids.forEach(id -> SUBMITTED.put(id.getAsString(), body));
            data.addProperty("canSubmit", true);
            data.addProperty("kycStatus", SUBMITTED.keySet().containsAll(subItems) ? "AllKycDone" : "PartialKycDone");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 200);
        answer.addProperty("message", "Success");
        answer.add("data", data);
        return Response.json(200, answer);
    }

    /**
     * A document the operator accepts as proof of address (and of identity too when eligibleForBoth),
     * read by the KYC service's OCR when ocrScannable.
     */
    public static void addressProof(String id, String name, String issuingAuthority, int minLength, boolean eligibleForBoth,
            boolean ocrScannable) {
        proof(POA, id, name, issuingAuthority, minLength, eligibleForBoth, ocrScannable);
        if (eligibleForBoth) {
            proof(POI, id, name, issuingAuthority, minLength, true, ocrScannable);
        }
    }

    /** A pin code the operator serves, with its city, district and state. */
    public static void pinCode(String pinCode, String city, String district, String stateName, int stateId) {
        PIN_CODES.put(pinCode, new String[] {city, district, stateName, String.valueOf(stateId)});
    }

    /** The requests that came to a path (ending with it), oldest first: their bodies. */
    public static List<JsonObject> requests(String pathEnd) {
        List<JsonObject> bodies = new CopyOnWriteArrayList<>();
        for (String[] request : REQUESTS) {
            if (request[0].endsWith(pathEnd)) {
                bodies.add(com.google.gson.JsonParser.parseString(request[1]).getAsJsonObject());
            }
        }
        return bodies;
    }

    /** Forgets the proofs, pin codes and requests but those of the starting records. */
    public static void clear() {
        SUBMITTED.clear();
        PROOFS.clear();
        PIN_CODES.clear();
        REQUESTS.clear();
        takeStartingRecords();
    }

    private static void proof(String key, String id, String name, String issuingAuthority, int minLength, boolean eligibleForBoth,
            boolean ocrScannable) {
        JsonObject proof = new JsonObject();
        proof.addProperty("id", id);
        proof.addProperty("name", name);
        proof.addProperty("minLength", minLength);
        proof.addProperty("issuingAuthority", issuingAuthority);
        proof.addProperty("ocrScan", ocrScannable);
        proof.addProperty("eligibleForBoth", eligibleForBoth);
        proof.addProperty("scannable", false);
        proof.addProperty("isAllowedForFnCustomer", false);
        PROOFS.computeIfAbsent(key, k -> new CopyOnWriteArrayList<>()).add(proof);
    }

    /** The postpaid KYC form's lists: the accepted proof documents, bill plan types, professions, payment modes, the countries and whose the alternate number may be; a request without a session is refused. */
    private static Response configuration(Request request) {
        JsonObject body = request.cipherJson();
        REQUESTS.add(new String[] {request.path, body.toString()});
        if (blank(request.header("x-access-token"))) {
            return refused();
        }
        JsonObject lovs = new JsonObject();
        for (Map.Entry<String, List<JsonObject>> entry : PROOFS.entrySet()) {
            JsonArray list = new JsonArray();
            entry.getValue().forEach(list::add);
            lovs.add(entry.getKey(), list);
        }
        // the bill plan types (LOV 2) and the customer's professions (LOV 3)
        lovs.add("2", starting.has("billPlanTypes") ? starting.get("billPlanTypes").deepCopy() : new JsonArray());
        lovs.add("3", starting.has("professions") ? starting.get("professions").deepCopy() : new JsonArray());
        JsonObject config = new JsonObject();
        config.add("siebelMasterLOvs", lovs);
        // the countries that the customer may be of, each with its nationalities
        config.add("countryDetailsMap", starting.has("countries") ? starting.get("countries").deepCopy() : new JsonObject());
        config.add("paymentModes", starting.has("paymentModes") ? starting.get("paymentModes").deepCopy() : new JsonArray());
        config.add("alternateNumberRelationTypes", starting.has("alternateNumberTypes") ? starting.get("alternateNumberTypes").deepCopy() : new JsonArray());
        // the circles and operators that a number may be ported from (the number picker's MNP)
        config.add("circleList", starting.has("circles") ? starting.get("circles").deepCopy() : new JsonArray());
        config.add("operatorList", starting.has("operators") ? starting.get("operators").deepCopy() : new JsonArray());
        return answered("successResponse", config);
    }

    /** The GST state code of the state that the request names (stateName), from the pin codes served; another state is an error. */
    private static Response stateCode(Request request) {
        JsonObject body = request.cipherJson();
        REQUESTS.add(new String[] {request.path, body.toString()});
        if (blank(request.header("x-access-token"))) {
            return refused();
        }
        String stateName = text(body, "stateName");
        JsonObject answer = new JsonObject();
        for (String[] place : PIN_CODES.values()) {
            if (place[2].equalsIgnoreCase(stateName)) {
                JsonObject result = new JsonObject();
                result.addProperty("stateCode", String.format("%02d", Integer.parseInt(place[3])));
                result.addProperty("stateName", place[2]);
                answer.addProperty("httpStatusCode", 200);
                answer.add("result", result);
                return Response.json(200, answer);
            }
        }
        answer.addProperty("httpStatusCode", 400);
        JsonObject error = new JsonObject();
        error.addProperty("description", "State " + stateName + " is not served.");
        answer.add("errorResponse", error);
        return Response.json(200, answer);
    }

    /** The cities of the pin code that the request names (userPincode); an unknown pin code is an error. */
    private static Response pinCode(Request request) {
        JsonObject body = request.cipherJson();
        REQUESTS.add(new String[] {request.path, body.toString()});
        if (blank(request.header("x-access-token"))) {
            return refused();
        }
        String pinCode = text(body, "userPincode");
        String[] place = PIN_CODES.get(pinCode);
        JsonObject answer = new JsonObject();
        if (place == null) {
            answer.addProperty("httpStatusCode", 400);
            JsonObject error = new JsonObject();
            error.addProperty("code", 404);
            error.addProperty("description", "Pin code " + pinCode + " is not served.");
            error.addProperty("exceptionMessage", "Pin code " + pinCode + " is not served.");
            answer.add("errorResponse", error);
            // an HTTP error, whose body the app's repositories read for errorResponse.description
            return Response.json(400, answer);
        }
        JsonObject city = new JsonObject();
        city.addProperty("pinCode", pinCode);
        city.addProperty("cityName", place[0]);
        city.addProperty("district", place[1]);
        city.addProperty("stateName", place[2]);
        city.addProperty("stateId", Integer.parseInt(place[3]));
        JsonArray list = new JsonArray();
        list.add(city);
        JsonObject result = new JsonObject();
        result.add("pinCodeList", list);
        result.addProperty("outstation", false);
        answer.addProperty("httpStatusCode", 200);
        answer.add("successResponse", result);
        return Response.json(200, answer);
    }

    /**
     * Reads the front and back proof images that the request names for its interaction, as they
     * were uploaded (ImageRoutes): the Aadhaar's secure QR code printed on the card, seen in one of
     * its pictures, gives the holder's details (number, name, relative, birth date, gender, address),
     * answered as read from the document; missing images, or pictures in which no code can be read,
     * are errors. On parse-image-validateQr the details the phone scanned (qrScanXMLString) are
     * checked against the card's (isQrDataValid).
     */
    private static Response parseImage(Request request) {
        JsonObject body = request.cipherJson();
        REQUESTS.add(new String[] {request.path, body.toString()});
        if (blank(request.header("x-access-token"))) {
            return refused();
        }
        String interaction = text(body, "interactionId");
        byte[] front = ImageRoutes.picture(interaction, text(body, "frontImageType"));
        byte[] back = ImageRoutes.picture(interaction, text(body, "backImageType"));
        JsonObject answer = new JsonObject();
        if (front == null || back == null) {
            return parseError(404, "No " + text(body, "frontImageType") + " and "
                    + text(body, "backImageType") + " uploaded for interaction " + interaction + ".");
        }
        org.w3c.dom.Element card = aadhaarCode(back);
        card = card != null ? card : aadhaarCode(front);
        if (card == null) {
            return parseError(422, "The document cannot be read from its pictures.");
        }
        String[] names = card.getAttribute("name").trim().split("\\s+");
        String[] relative = card.getAttribute("co").replaceFirst("^[A-Za-z]/[Oo]:?\\s*", "").trim().split("\\s+");
        JsonObject attributes = new JsonObject();
        attribute(attributes, "Document", card.getAttribute("uid"));
        attribute(attributes, "FirstName", names[0]);
        attribute(attributes, "MiddleName", names.length > 2 ? String.join(" ", java.util.Arrays.copyOfRange(names, 1, names.length - 1)) : "");
        attribute(attributes, "LastName", names.length > 1 ? names[names.length - 1] : "");
        attribute(attributes, "FatherFirstName", relative[0]);
        attribute(attributes, "FatherMiddleName", relative.length > 2 ? String.join(" ", java.util.Arrays.copyOfRange(relative, 1, relative.length - 1)) : "");
        attribute(attributes, "FatherLastName", relative.length > 1 ? relative[relative.length - 1] : "");
        attribute(attributes, "Dob", card.getAttribute("dob").replace('-', '/'));
        String gender = card.getAttribute("gender");
        attribute(attributes, "Gender", gender.equalsIgnoreCase("M") ? "Male" : gender.equalsIgnoreCase("F") ? "Female" : gender);
        attribute(attributes, "FullCareOf", card.getAttribute("co"));
        attribute(attributes, "HouseNumber", card.getAttribute("house"));
        attribute(attributes, "StreetName", card.getAttribute("street"));
        attribute(attributes, "Landmark", card.getAttribute("lm"));
        attribute(attributes, "Locality", card.getAttribute("loc"));
        attribute(attributes, "Pincode", card.getAttribute("pc"));
        JsonObject extra = new JsonObject();
        extra.addProperty("NeedsVerification", "false");
        if (request.path.endsWith("validateQr")) {
            String scanned = text(body, "qrScanXMLString");
            extra.addProperty("isQrDataValid", scanned != null && scanned.contains("uid=\"" + card.getAttribute("uid") + "\""));
        }
        JsonObject result = new JsonObject();
        result.add("attributes", attributes);
        result.add("extraAttributes", extra);
        answer.addProperty("httpStatusCode", 200);
        answer.add("result", result);
        return Response.json(200, answer);
    }

    private static Response parseError(int code, String description) {
        JsonObject answer = new JsonObject();
        answer.addProperty("httpStatusCode", code);
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("description", description);
        answer.add("errorResponse", error);
        return Response.json(200, answer);
    }

    /** A value read from the document: not to be changed by the agent. */
    private static void attribute(JsonObject attributes, String key, String value) {
        JsonObject attribute = new JsonObject();
        attribute.addProperty("attributeValue", value);
        attribute.addProperty("isEditable", value.isEmpty());
        attribute.addProperty("qrScan", true);
        attributes.add(key, attribute);
    }

    /** The element of the Aadhaar QR code (PrintLetterBarcodeData) seen in a picture, or null. */
    private static org.w3c.dom.Element aadhaarCode(byte[] picture) {
        try {
            java.awt.image.BufferedImage image = javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(picture));
            int[] pixels = image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
            java.util.Map<com.google.zxing.DecodeHintType, Object> hints = new java.util.EnumMap<>(com.google.zxing.DecodeHintType.class);
            hints.put(com.google.zxing.DecodeHintType.TRY_HARDER, Boolean.TRUE);
            String code = new com.google.zxing.MultiFormatReader().decode(new com.google.zxing.BinaryBitmap(
                    new com.google.zxing.common.HybridBinarizer(new com.google.zxing.RGBLuminanceSource(
                            image.getWidth(), image.getHeight(), pixels))), hints).getText();
            javax.xml.parsers.DocumentBuilderFactory factory = javax.xml.parsers.DocumentBuilderFactory.newInstance();
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            org.w3c.dom.Element card = factory.newDocumentBuilder().parse(new java.io.ByteArrayInputStream(
                    code.getBytes(java.nio.charset.StandardCharsets.UTF_8))).getDocumentElement();
            return card.hasAttribute("uid") ? card : null;
        } catch (Exception unreadable) {
            return null;
        }
    }

    private static Response refused() {
        JsonObject answer = new JsonObject();
        answer.addProperty("httpStatusCode", 401);
        JsonObject error = new JsonObject();
        error.addProperty("description", "Session expired. Please login again.");
        answer.add("errorResponse", error);
        return Response.json(401, answer);
    }

    private static boolean blank(String value) {
        return value == null || value.trim().isEmpty();
    }
}
