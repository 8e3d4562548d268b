/*
 * Stand-in for the payments bank's merchant payment service (uat.retailhub.example/ret150), not
 * that service: whether the retailer is a merchant of the bank (records profile.json), and a
 * payment that a merchant collects from a bank customer (BankCustomers): the customer confirms the
 * amount with an OTP sent to the customer's phone (BankSms), and the payment is received; the
 * merchant's dashboard lists the payments received between two dates.
 */
package standin;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ConcurrentHashMap;

import standin.StandInServer.Request;
import standin.StandInServer.Response;

public final class MerchantRoutes {

    private static final String HOST = "uat.retailhub.example";
    /** Merchant mobile -> the payment waiting for its OTP: {customer, amount, OTP token}. */
    private static final Map<String, String[]> PENDING = new ConcurrentHashMap<>();

    /** Payments received: {merchant mobile, customer, amount, transaction id, time}. */
    private static final List<Object[]> RECEIVED = new CopyOnWriteArrayList<>();

    private MerchantRoutes() {
    }

    static void register(StandInServer server) {
        server.route("POST", HOST, "/ret150/merchantCheck.action", MerchantRoutes::check);
        server.route("POST", HOST, "/ret150/merchantPaymentOtp.action", MerchantRoutes::otp);
        server.route("POST", HOST, "/ret150/merchantPayment.action", MerchantRoutes::pay);
        server.route("POST", HOST, "/ret150/merchantTxnHistory.action", MerchantRoutes::history);
    }

    private static boolean isMerchant(ApbRetailers.Retailer retailer) throws IOException {
        JsonObject all = StandInServer.records("profile").getAsJsonObject("retailers");
        return all.has(retailer.mobile) && all.getAsJsonObject(retailer.mobile).has("merchant")
                && all.getAsJsonObject(retailer.mobile).get("merchant").getAsBoolean();
    }

    private static Response check(Request request) throws IOException {
        ApbRetailers.Retailer retailer = ApbRetailers.bySession(request);
        if (retailer == null) {
            return Response.json(200, ApbRetailers.noSession());
        }
        JsonObject answer = BankAnswer.ok(null);
        answer.addProperty("merchant", isMerchant(retailer));
        answer.addProperty("name", retailer.text("name"));
        answer.addProperty("balance", retailer.balanceText());
        return Response.json(200, answer);
    }

    private static Response otp(Request request) throws IOException {
        ApbRetailers.Retailer retailer = ApbRetailers.bySession(request);
        if (retailer == null) {
            return Response.json(200, ApbRetailers.noSession());
        }
        if (!isMerchant(retailer)) {
            return Response.json(200, BankAnswer.failure("9999", "You are not a merchant of the bank"));
        }
        JsonObject body = request.json();
        String customer = StandInServer.text(body, "customerNo");
        if (BankCustomers.byMobile(customer) == null) {
            return Response.json(200, BankAnswer.failure("5555", "No account with the bank for " + customer));
        }
        String amount = new BigDecimal(StandInServer.text(body, "amount")).setScale(2).toPlainString();
        String token = BankSms.sendOtp(customer, "%s is the OTP to pay Rs " + amount + " to " + retailer.text("name") + ".");
        PENDING.put(retailer.mobile, new String[] {customer, amount, token});
        JsonObject answer = BankAnswer.of(0, "000", "OTP sent to " + customer, null);
        answer.addProperty("customerNo", customer);
        return Response.json(200, answer);
    }

    private static Response pay(Request request) {
        ApbRetailers.Retailer retailer = ApbRetailers.bySession(request);
        if (retailer == null) {
            return Response.json(200, ApbRetailers.noSession());
        }
        String[] pending = PENDING.get(retailer.mobile);
        if (pending == null || !BankSms.check(pending[2], pending[0], StandInServer.text(request.json(), "otp"))) {
            return Response.json(200, BankAnswer.failure("2222", "Incorrect OTP"));
        }
        PENDING.remove(retailer.mobile);
        RECEIVED.add(new Object[] {retailer.mobile, pending[0], pending[1],
                "MP" + UUID.randomUUID().toString().replace("-", "").substring(0, 10).toUpperCase(), new Date()});
        JsonObject answer = BankAnswer.of(0, "000", "Rs " + pending[1] + " received from " + pending[0], null);
        answer.addProperty("txnAmount", pending[1]);
        return Response.json(200, answer);
    }

    /** The merchant's payments received from fromDate up to (not including) toDate, dd-MMM-yy, newest first. */
    private static Response history(Request request) {
        ApbRetailers.Retailer retailer = ApbRetailers.bySession(request);
        if (retailer == null) {
            return Response.json(200, ApbRetailers.noSession());
        }
        JsonObject body = ApbCipher.form(request);
        SimpleDateFormat day = new SimpleDateFormat("dd-MMM-yy", Locale.ENGLISH);
        Date from;
        Date to;
        try {
            from = day.parse(StandInServer.text(body, "fromDate"));
            to = day.parse(StandInServer.text(body, "toDate"));
        } catch (ParseException e) {
            return Response.json(200, BankAnswer.failure("DATE_400", "Dates are dd-MMM-yy"));
        }
        com.google.gson.JsonArray records = new com.google.gson.JsonArray();
        for (int i = RECEIVED.size() - 1; i >= 0; i--) {
            Object[] payment = RECEIVED.get(i);
            Date at = (Date) payment[4];
            if (payment[0].equals(retailer.mobile) && !at.before(from) && at.before(to)) {
                JsonObject record = new JsonObject();
                record.addProperty("mobNumber", (String) payment[1]);
                record.addProperty("amount", (String) payment[2]);
                record.addProperty("ampTxnId", (String) payment[3]);
                record.addProperty("dateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S").format(at));
                record.addProperty("txnStatus", "SUCCESS");
                records.add(record);
            }
        }
        JsonObject answer = BankAnswer.ok(null);
        if (records.size() > 0) {
            JsonObject list = new JsonObject();
            list.add("txnRecord", records);
            answer.add("txnRecords", list);
        }
        return Response.json(200, answer);
    }
}
