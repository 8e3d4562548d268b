/*
 * Stand-in for the payments bank's recharge services (the billers at
 * uat.retailhub.example/ret150/fetchBillers.action, and recharge/api/v1 at uat.retailhub.example:5050:
 * whether mobile and DTH recharge are open, a number's operator and circle, an operator's plans in
 * a circle, and the mobile recharge paid from the retailer's float), not those services: billers,
 * known numbers and plans come from records recharge.json; a recharge needs the session
 * retailer's mPIN, an amount of one of the biller's plans and a float that covers it, which it
 * then debits. Utility billers by state (fetchStatewiseBillers.action) come from its "stateBillers";
 * a bill (payUtilityBillCouponRet.action) is paid for a consumer of its "consumers" with the mPIN,
 * from the float. A consumer's due bill is fetched (fetchUtilityBill.action) from its "bill", and a
 * biller's convenience fee (fetchCcfRet.action) is its "convFeePercent" of the amount, paid with
 * the bill.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.atomic.AtomicLong;

import standin.StandInServer.Request;
import standin.StandInServer.Response;

public final class ApbRechargeRoutes {

    private static final String HOST = "uat.retailhub.example";
    private static final AtomicLong TXN = new AtomicLong(System.currentTimeMillis() % 1_000_000_000L);

    private ApbRechargeRoutes() {
    }

    static void register(StandInServer server) {
        server.route("GET", HOST, "/recharge/api/v1/mobile/enabled", ApbRechargeRoutes::enabled);
        server.route("GET", HOST, "/recharge/api/v1/dth/enabled", ApbRechargeRoutes::enabled);
        server.route("POST", HOST, "/ret150/fetchBillers.action", ApbRechargeRoutes::billers);
        server.route("POST", HOST, "/recharge/api/v1/mobile/operator-circle", ApbRechargeRoutes::operatorCircle);
        server.route("GET", HOST, "/recharge/api/v1/plans", ApbRechargeRoutes::plans);
        server.route("POST", HOST, "/recharge/api/v1/mobile", ApbRechargeRoutes::recharge);
        server.route("POST", HOST, "/ret150/fetchStatewiseBillers.action", ApbRechargeRoutes::stateBillers);
        server.route("POST", HOST, "/ret150/payUtilityBillCouponRet.action", ApbRechargeRoutes::payBill);
        server.route("POST", HOST, "/ret150/fetchUtilityBill.action", ApbRechargeRoutes::fetchBill);
        server.route("POST", HOST, "/ret150/fetchCcfRet.action", ApbRechargeRoutes::convenienceFee);
    }

    private static JsonArray records(String name) throws IOException {
        return StandInServer.records("recharge").getAsJsonArray(name);
    }

    /** Open to a retailer with a session. */
    private static Response enabled(Request request) {
        if (ApbRetailers.bySession(request) == null) {
            return Response.json(200, ApbRetailers.noSession());
        }
        return Response.json(200, ApbRetailers.meta(0, "000", "Enabled", null));
    }

    /** The billers of the request's category and sub-category, with their circles. */
    private static Response billers(Request request) throws IOException {
        JsonObject body = request.json();
        JsonObject answer = new JsonObject();
        if (ApbRetailers.bySession(request) == null) {
            answer.addProperty("code", 1);
            answer.addProperty("errorCode", "SESSION_EXPIRED");
            answer.addProperty("messageText", "Your session has expired. Please login again.");
            return Response.json(200, answer);
        }
        JsonArray list = new JsonArray();
        for (JsonElement element : records("billers")) {
            JsonObject biller = element.getAsJsonObject();
            if (StandInServer.text(body, "category").equalsIgnoreCase(StandInServer.text(biller, "category"))
                    && StandInServer.text(body, "subCategory").equalsIgnoreCase(StandInServer.text(biller, "subCategory"))) {
                list.add(biller);
            }
        }
        answer.addProperty("code", 0);
        answer.addProperty("messageText", "Success");
        answer.add("billers", list);
        return Response.json(200, answer);
    }

    private static JsonObject biller(String id) throws IOException {
        for (JsonElement element : records("billers")) {
            if (id.equals(StandInServer.text(element.getAsJsonObject(), "biller"))) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** The operator and circle of a number the bank knows; others are not found. */
    private static Response operatorCircle(Request request) throws IOException {
        String mobile = StandInServer.text(ApbCipher.form(request), "mobNumber");
        JsonObject answer = new JsonObject();
        for (JsonElement element : records("numbers")) {
            JsonObject number = element.getAsJsonObject();
            JsonObject biller = biller(StandInServer.text(number, "biller"));
            if (mobile.equals(StandInServer.text(number, "mobile")) && biller != null) {
                answer.addProperty("code", 0);
                answer.addProperty("messageText", "Success");
                answer.addProperty("biller", StandInServer.text(biller, "biller"));
                answer.addProperty("billerName", StandInServer.text(biller, "billerName"));
                for (JsonElement circle : biller.getAsJsonArray("circles")) {
                    if (StandInServer.text(number, "circle").equals(StandInServer.text(circle.getAsJsonObject(), "circle"))) {
                        answer.addProperty("circle", StandInServer.text(circle.getAsJsonObject(), "circle"));
                        answer.addProperty("circleName", StandInServer.text(circle.getAsJsonObject(), "circleName"));
                    }
                }
                return Response.json(200, answer);
            }
        }
        answer.addProperty("code", 1);
        answer.addProperty("errorCode", "RC404");
        answer.addProperty("messageText", "Operator and circle of " + mobile + " not found");
        return Response.json(200, answer);
    }

    /** The plans of the operator in the circle. */
    private static Response plans(Request request) throws IOException {
        if (ApbRetailers.bySession(request) == null) {
            return Response.json(200, ApbRetailers.noSession());
        }
        JsonArray packs = new JsonArray();
        for (JsonElement element : records("plans")) {
            JsonObject plan = element.getAsJsonObject();
            if (StandInServer.text(plan, "operator").equals(request.query.get("operator"))
                    && StandInServer.text(plan, "circle").equals(request.query.get("circle"))) {
                JsonObject packsOfCategory = new JsonObject();
                packsOfCategory.addProperty("operatorAlias", StandInServer.text(plan, "operator"));
                packsOfCategory.addProperty("circleAlias", StandInServer.text(plan, "circle"));
                packsOfCategory.addProperty("packCategoryName", StandInServer.text(plan, "packCategoryName"));
                packsOfCategory.add("pack", plan.get("pack"));
                packs.add(packsOfCategory);
            }
        }
        JsonObject data = new JsonObject();
        data.add("packs", packs);
        return Response.json(200, ApbRetailers.meta(0, "000", "Success", data));
    }

    /** A mobile recharge of a plan's amount, paid from the session retailer's float with its mPIN. */
    private static Response recharge(Request request) throws IOException {
        ApbRetailers.Retailer retailer = ApbRetailers.bySession(request);
        JsonObject form = ApbCipher.form(request);
        if (retailer == null) {
            return Response.json(200, result(1, "SESSION_EXPIRED", "Your session has expired. Please login again."));
        }
        if (!retailer.text("mpin").equals(StandInServer.text(form, "mpin"))) {
            return Response.json(200, result(1, "99105", "Incorrect mPIN"));
        }
        String biller = StandInServer.text(form, "biller");
        BigDecimal amount = new BigDecimal(StandInServer.text(form, "amount"));
        boolean planned = false;
        for (JsonElement element : records("plans")) {
            JsonObject plan = element.getAsJsonObject();
            for (JsonElement pack : biller.equals(StandInServer.text(plan, "operator")) ? plan.getAsJsonArray("pack") : new JsonArray()) {
                planned |= new BigDecimal(pack.getAsJsonObject().get("amount").getAsString()).compareTo(amount) == 0;
            }
        }
        if (!planned) {
            return Response.json(200, result(1, "RC101", "No plan of " + biller + " has the amount " + amount.toPlainString()));
        }
        synchronized (ApbRetailers.class) {
            if (retailer.balance.compareTo(amount) < 0) {
                return Response.json(200, result(1, "1102", "Your balance is too low for this recharge"));
            }
            retailer.balance = retailer.balance.subtract(amount);
        }
        JsonObject answer = result(0, "0", "Recharge of " + StandInServer.text(form, "reference1") + " successful");
        answer.addProperty("voltTxnId", "RC" + TXN.incrementAndGet());
        answer.addProperty("txnDateTime", new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(new Date()));
        answer.addProperty("balAfterTxn", retailer.balanceText());
        return Response.json(200, answer);
    }

    /** The billers of the request's sub-category by state, each reference given as its JSON text. */
    private static Response stateBillers(Request request) throws IOException {
        if (ApbRetailers.bySession(request) == null) {
            return Response.json(200, result(1, "SESSION_EXPIRED", "Your session has expired. Please login again."));
        }
        JsonObject states = new JsonObject();
        for (JsonElement element : records("stateBillers")) {
            JsonObject biller = element.getAsJsonObject().deepCopy();
            if (StandInServer.text(request.json(), "subCategory").equalsIgnoreCase(StandInServer.text(biller, "subCategory"))) {
                for (int i = 1; biller.has("reference" + i); i++) {
                    biller.addProperty("reference" + i, biller.get("reference" + i).toString());
                }
                if (!states.has(StandInServer.text(biller, "state"))) {
                    states.add(StandInServer.text(biller, "state"), new JsonArray());
                }
                states.getAsJsonArray(StandInServer.text(biller, "state")).add(biller);
            }
        }
        JsonObject answer = result(0, "0", "Success");
        answer.add("billers", states);
        return Response.json(200, answer);
    }

    /** A bill of a consumer of the biller paid from the session retailer's float with its mPIN. */
    private static Response payBill(Request request) throws IOException {
        ApbRetailers.Retailer retailer = ApbRetailers.bySession(request);
        JsonObject form = ApbCipher.form(request);
        if (retailer == null) {
            return Response.json(200, result(1, "SESSION_EXPIRED", "Your session has expired. Please login again."));
        }
        if (!retailer.text("mpin").equals(StandInServer.text(form, "customerAuthValue"))) {
            return Response.json(200, result(1, "99105", "Incorrect mPIN"));
        }
        JsonObject consumer = consumer(form);
        if (consumer == null) {
            return Response.json(200, result(1, "UB404", "No consumer " + StandInServer.text(form, "reference1") + " with this biller"));
        }
        BigDecimal amount = new BigDecimal(StandInServer.text(form, "paymentAmt"));
        amount = amount.add(fee(StandInServer.text(form, "biller"), amount));
        synchronized (ApbRetailers.class) {
            if (amount.signum() <= 0 || retailer.balance.compareTo(amount) < 0) {
                return Response.json(200, result(1, "1102", "Your balance is too low for this bill"));
            }
            retailer.balance = retailer.balance.subtract(amount);
        }
        JsonObject answer = result(0, "0", "Bill of " + StandInServer.text(consumer, "name") + " paid");
        answer.addProperty("voltTxnId", "UB" + TXN.incrementAndGet());
        answer.addProperty("txnDateTime", new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(new Date()));
        answer.addProperty("bbpsRefNo", "");
        return Response.json(200, answer);
    }

    /** The due bill of the biller's consumer (reference1), with the convenience fee on its amount. */
    private static Response fetchBill(Request request) throws IOException {
        JsonObject form = ApbCipher.form(request);
        if (ApbRetailers.bySession(request) == null) {
            return Response.json(200, result(1, "SESSION_EXPIRED", "Your session has expired. Please login again."));
        }
        JsonObject consumer = consumer(form);
        if (consumer == null || !consumer.has("bill")) {
            return Response.json(200, result(1, "UB404", "No bill is due for " + StandInServer.text(form, "reference1") + " with this biller"));
        }
        JsonObject answer = result(0, "0", "Bill fetched");
        for (java.util.Map.Entry<String, JsonElement> field : consumer.getAsJsonObject("bill").entrySet()) {
            answer.add(field.getKey(), field.getValue());
        }
        answer.addProperty("customerName", StandInServer.text(consumer, "name"));
        answer.addProperty("totalConvFee", ApbRetailers.money(fee(StandInServer.text(form, "biller"),
                new BigDecimal(StandInServer.text(answer, "billAmount")))));
        return Response.json(200, answer);
    }

    /** The biller's convenience fee on the amount to be paid. */
    private static Response convenienceFee(Request request) throws IOException {
        JsonObject body = ApbCipher.form(request);
        BigDecimal amount;
        try {
            amount = new BigDecimal(StandInServer.text(body, "paymentAmt"));
        } catch (NumberFormatException e) {
            return Response.json(200, result(1, "CCF400", "Enter a valid amount"));
        }
        JsonObject answer = result(0, "0", "Success");
        answer.addProperty("totalConvFee", ApbRetailers.money(fee(StandInServer.text(body, "biller"), amount)));
        return Response.json(200, answer);
    }

    /** The consumer of the request's biller and reference1, or null. */
    private static JsonObject consumer(JsonObject form) throws IOException {
        for (JsonElement element : records("consumers")) {
            if (StandInServer.text(form, "biller").equals(StandInServer.text(element.getAsJsonObject(), "biller"))
                    && StandInServer.text(form, "reference1").equals(StandInServer.text(element.getAsJsonObject(), "reference1"))) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** The biller's convenience fee (its convFeePercent of the amount; none without one). */
    private static BigDecimal fee(String billerCode, BigDecimal amount) throws IOException {
        for (JsonElement element : records("stateBillers")) {
            JsonObject biller = element.getAsJsonObject();
            if (billerCode.equals(StandInServer.text(biller, "billerCode")) && biller.has("convFeePercent")) {
                return amount.multiply(new BigDecimal(StandInServer.text(biller, "convFeePercent")))
                        .divide(BigDecimal.valueOf(100), 2, java.math.RoundingMode.HALF_UP);
            }
        }
        return BigDecimal.ZERO;
    }

    private static JsonObject result(int code, String errorCode, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", String.valueOf(code));
        answer.addProperty("errorCode", errorCode);
        answer.addProperty("messageText", message);
        return answer;
    }
}
