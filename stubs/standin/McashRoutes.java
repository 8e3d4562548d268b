/*
 * Stand-in for the payments bank's float top-up service (uat.retailhub.example/ret150/rettopup),
 * not that service: each retailer's distributor and how many top-up requests a day the retailer may
 * send to it (records mcash.json); a request confirmed with the retailer's mPIN is queued for the
 * distributor, and a UPI top-up is answered with the bank's UPI page for the amount.
 */
package standin;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.StandInServer.Request;
import standin.StandInServer.Response;

public final class McashRoutes {

    private static final String HOST = "uat.retailhub.example";
    private static final String BASE = "/ret150/rettopup/api/v1/";
    /** Retailer mobile -> the top-up requests sent to the distributor: {date, amount}. */
    private static final Map<String, List<String[]>> REQUESTS = new ConcurrentHashMap<>();
    private static StandInServer server;

    private McashRoutes() {
    }

    static void register(StandInServer server) {
        McashRoutes.server = server;
        server.route("GET", HOST, BASE + "distnumber", McashRoutes::distributor);
        server.route("POST", HOST, BASE + "retailer/request/money", McashRoutes::requestMoney);
        server.route("POST", HOST, BASE + "payments/requests", McashRoutes::upi);
    }

    private static JsonObject account(ApbRetailers.Retailer retailer) throws IOException {
        JsonObject all = StandInServer.records("mcash").getAsJsonObject("retailers");
        return retailer == null || !all.has(retailer.mobile) ? null : all.getAsJsonObject(retailer.mobile);
    }

    private static Response distributor(Request request) throws IOException {
        JsonObject account = account(ApbRetailers.bySession(request));
        if (account == null) {
            return Response.json(200, ApbRetailers.noSession());
        }
        JsonObject data = new JsonObject();
        data.addProperty("distNumber", StandInServer.text(account, "distributorNumber"));
        return Response.json(200, BankAnswer.ok(data));
    }

    private static Response requestMoney(Request request) throws IOException {
        ApbRetailers.Retailer retailer = ApbRetailers.bySession(request);
        JsonObject account = account(retailer);
        if (account == null) {
            return Response.json(200, ApbRetailers.noSession());
        }
        JsonObject body = ApbCipher.form(request);
        if (!retailer.text("mpin").equals(StandInServer.text(body, "mpin"))) {
            return Response.json(200, BankAnswer.failure("99105", "Incorrect mPIN"));
        }
        String today = LocalDate.now().toString();
        List<String[]> sent = REQUESTS.computeIfAbsent(retailer.mobile, mobile -> new CopyOnWriteArrayList<>());
        long sentToday = sent.stream().filter(done -> done[0].equals(today)).count();
        int perDay = account.get("requestsPerDay").getAsInt();
        if (sentToday >= perDay) {
            return Response.json(200, BankAnswer.failure("TOPUP_429", "You can send " + perDay + " top-up requests a day"));
        }
        sent.add(new String[] {today, new BigDecimal(StandInServer.text(body, "amount")).toPlainString()});
        JsonObject data = new JsonObject();
        data.addProperty("noOfRequestRemaining", perDay - sentToday - 1);
        return Response.json(200, BankAnswer.of(0, "000", "Request sent to distributor " + StandInServer.text(account, "distributorNumber"), data));
    }

    private static Response upi(Request request) throws IOException {
        ApbRetailers.Retailer retailer = ApbRetailers.bySession(request);
        if (account(retailer) == null) {
            return Response.json(200, ApbRetailers.noSession());
        }
        String amount = new BigDecimal(StandInServer.text(ApbCipher.form(request), "amount")).setScale(2).toPlainString();
        String page = "/ret150/upi/pay/" + UUID.randomUUID() + "/" + amount;
        server.route("GET", HOST, page, pay -> Response.text(200, "text/html;charset=UTF-8",
                "<html><body>Pay Rs " + amount + " by UPI to load the float of " + retailer.mobile + "</body></html>"));
        JsonObject data = new JsonObject();
        data.addProperty("url", "https://" + HOST + page);
        return Response.json(200, BankAnswer.ok(data));
    }
}
