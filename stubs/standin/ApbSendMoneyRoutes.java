/*
 * Stand-in for the payments bank's remittance service (sit.bank.example and sit.bank-api.example,
 * ret150/remittance-services/api/v1/customers; uat.retailhub.example/ret150: the customer's KYC,
 * limit, the IFSC's IMPS check, the split of an amount, the transfer OTP and the transfer), not that
 * service: it answers from the remitters of records apbretailer.json ("remitters": the customer's
 * number, KYC and beneficiaries) and its rules ("remittance": the most per transaction, the charge,
 * the monthly limit, the banks that take NEFT only); a transfer with the OTP texted to the customer
 * (BankSms) and the retailer's mPIN takes the amount and charge from the retailer's float
 * (ApbRetailers) and counts against the customer's monthly limit.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import standin.StandInServer.Request;
import standin.StandInServer.Response;

public final class ApbSendMoneyRoutes {

    private static final String PATH = "/ret150/remittance-services/api/v1/customers/";
    private static final String HOST = "uat.retailhub.example";
    /** Customer -> the amount sent this month. */
    private static final Map<String, BigDecimal> SENT = new ConcurrentHashMap<>();
    /** Customer -> the token of the latest transfer OTP texted to the customer. */
    private static final Map<String, String> OTPS = new ConcurrentHashMap<>();
    /** Customers whose OTP the retailer's transfer carried: the rest of the split goes on without one. */
    private static final Set<String> PASSED = ConcurrentHashMap.newKeySet();

    private ApbSendMoneyRoutes() {
    }

    static void register(StandInServer server) {
        server.routePrefix("GET", "sit.bank.example", PATH, ApbSendMoneyRoutes::customer);
        server.routePrefix("GET", "sit.bank-api.example", PATH, ApbSendMoneyRoutes::beneficiaries);
        server.routePrefix("GET", HOST, PATH, ApbSendMoneyRoutes::kyc);
        server.route("POST", HOST, "/ret150/txnLimit.action", ApbSendMoneyRoutes::limit);
        server.route("POST", HOST, "/ret150/ifscCheckForImps.action", ApbSendMoneyRoutes::impsCheck);
        server.route("POST", HOST, "/ret150/audit/splitTxn", ApbSendMoneyRoutes::split);
        server.route("POST", HOST, "/ret150/sendOTP.action", ApbSendMoneyRoutes::sendOtp);
        server.route("POST", HOST, "/ret150/audit/vbdEligibility/sendMoneyRetEnc", ApbSendMoneyRoutes::send);
    }

    private static JsonObject rules() throws IOException {
        return StandInServer.records("apbretailer").getAsJsonObject("remittance");
    }

    private static BigDecimal rule(String name) throws IOException {
        return new BigDecimal(rules().get(name).getAsString());
    }

    /** The charge of one transfer of amount: the percentage, at least the minimum. */
    private static BigDecimal charge(BigDecimal amount) throws IOException {
        return amount.multiply(rule("chargePercent")).divide(new BigDecimal(100), 2, RoundingMode.HALF_UP).max(rule("minCharge"));
    }

    /** What the customer may still send this month. */
    private static BigDecimal left(String mobile) throws IOException {
        return rule("monthlyLimit").subtract(SENT.getOrDefault(mobile, BigDecimal.ZERO));
    }

    /** GET customers/{number} on the retailer hub: the customer's KYC. */
    private static Response kyc(Request request) throws IOException {
        JsonObject remitter = remitter(request.path.substring(PATH.length()));
        if (remitter == null) {
            return Response.json(200, ApbRetailers.meta(1, "RS015", "Customer not registered for money transfer", null));
        }
        JsonObject data = new JsonObject();
        data.addProperty("kycEligible", StandInServer.text(remitter, "kycEligible"));
        data.addProperty("kycStatus", StandInServer.text(remitter, "kycStatus"));
        return Response.json(200, ApbRetailers.meta(0, "000", "Success", data));
    }

    /** txnLimit.action: the monthly limit and what the customer sent of it (a non-KYC customer has the monthly one only). */
    private static Response limit(Request request) throws IOException {
        if (ApbRetailers.bySession(request) == null) {
            return Response.json(200, ApbCashRoutes.result(1, "SESSION_EXPIRED", "Your session has expired. Please login again."));
        }
        String mobile = StandInServer.text(request.json(), "customerId");
        if (remitter(mobile) == null) {
            return Response.json(200, ApbCashRoutes.result(1, "RS015", "Customer not registered for money transfer"));
        }
        JsonObject answer = ApbCashRoutes.result(0, "0", "Success");
        answer.addProperty("mcmv", rule("monthlyLimit").toPlainString());
        answer.addProperty("mcv", SENT.getOrDefault(mobile, BigDecimal.ZERO).toPlainString());
        return Response.json(200, answer);
    }

    /** ifscCheckForImps.action: IMPS, or NEFT (code 3) for the banks of the rules that take NEFT only. */
    private static Response impsCheck(Request request) throws IOException {
        String ifsc = StandInServer.text(request.json(), "ifsc").toUpperCase(java.util.Locale.ROOT);
        for (JsonElement bank : rules().getAsJsonArray("neftOnlyIfsc")) {
            if (ifsc.startsWith(bank.getAsString())) {
                JsonObject answer = ApbCashRoutes.result(3, "3", "IMPS is not available for this bank");
                answer.addProperty("errorMessage", "NEFT");
                return Response.json(200, answer);
            }
        }
        JsonObject answer = ApbCashRoutes.result(0, "0", "Success");
        answer.addProperty("errorMessage", "IMPS");
        return Response.json(200, answer);
    }

    /** audit/splitTxn: the amount in transfers of at most the rules' maximum, each with its charge. */
    private static Response split(Request request) throws IOException {
        JsonObject form = ApbCipher.form(request);
        if (ApbRetailers.bySession(request) == null) {
            return Response.json(200, ApbCashRoutes.result(1, "SESSION_EXPIRED", "Your session has expired. Please login again."));
        }
        String mobile = StandInServer.text(form, "customerId");
        BigDecimal amount = new BigDecimal(StandInServer.text(form, "totalTxnAmount"));
        if (amount.compareTo(left(mobile)) > 0) {
            return Response.json(200, ApbCashRoutes.result(1, "RS021", "The amount is more than the customer's limit left this month"));
        }
        JsonArray txns = new JsonArray();
        BigDecimal charges = BigDecimal.ZERO;
        for (BigDecimal rest = amount; rest.signum() > 0; ) {
            BigDecimal part = rest.min(rule("maxPerTxn"));
            JsonObject txn = new JsonObject();
            txn.addProperty("txnAmount", part.toPlainString());
            txn.addProperty("txnCharge", ApbRetailers.money(charge(part)));
            txns.add(txn);
            charges = charges.add(charge(part));
            rest = rest.subtract(part);
        }
        JsonObject child = new JsonObject();
        child.add("txns", txns);
        JsonObject answer = ApbCashRoutes.result(0, "0", "Success");
        answer.addProperty("txnGrpId", ApbCashRoutes.txnId());
        answer.addProperty("noOfTxntoFire", String.valueOf(txns.size()));
        answer.addProperty("totalTxnCharge", ApbRetailers.money(charges));
        answer.add("childTxns", child);
        return Response.json(200, answer);
    }

    /** sendOTP.action: texts the customer the OTP of the transfer. */
    private static Response sendOtp(Request request) throws IOException {
        ApbRetailers.Retailer retailer = ApbRetailers.bySession(request);
        if (retailer == null) {
            return Response.json(200, ApbCashRoutes.result(1, "SESSION_EXPIRED", "Your session has expired. Please login again."));
        }
        JsonObject body = request.json();
        String mobile = StandInServer.text(body, "customerId");
        if (remitter(mobile) == null) {
            return Response.json(200, ApbCashRoutes.result(1, "RS015", "Customer not registered for money transfer"));
        }
        OTPS.put(mobile, BankSms.sendOtp(mobile, "%s is the OTP to send money to " + StandInServer.text(body, "fName")
                + " at " + retailer.text("name") + ". Do not share it."));
        PASSED.remove(mobile);
        return Response.json(200, ApbCashRoutes.result(0, "0", "OTP sent"));
    }

    /**
     * audit/vbdEligibility/sendMoneyRetEnc: one transfer of the split; the first carries the
     * customer's OTP (otpReq Y); the retailer's mPIN; the amount and its charge leave the float.
     */
    private static Response send(Request request) throws IOException {
        ApbRetailers.Retailer retailer = ApbRetailers.bySession(request);
        JsonObject form = ApbCipher.form(request);
        if (retailer == null) {
            return Response.json(200, ApbCashRoutes.result(1, "SESSION_EXPIRED", "Your session has expired. Please login again."));
        }
        String mobile = StandInServer.text(form, "customerId");
        JsonObject bene = null;
        JsonObject remitter = remitter(mobile);
        for (JsonElement element : remitter == null ? new JsonArray() : remitter.getAsJsonArray("beneficiaries")) {
            if (StandInServer.text(element.getAsJsonObject(), "beneId").equals(StandInServer.text(form, "reference1"))) {
                bene = element.getAsJsonObject();
            }
        }
        if (bene == null || !StandInServer.text(bene, "beneToken").equals(StandInServer.text(form, "beneToken"))) {
            return Response.json(200, ApbCashRoutes.result(1, "RS030", "Beneficiary not found"));
        }
        if (!retailer.text("mpin").equals(StandInServer.text(form, "mpin"))) {
            return Response.json(200, ApbCashRoutes.result(1, "99105", "Incorrect mPIN"));
        }
        if ("Y".equals(StandInServer.text(form, "otpReq"))) {
            if (!BankSms.check(OTPS.get(mobile), mobile, StandInServer.text(form, "otp"))) {
                return Response.json(200, ApbCashRoutes.result(1, "2223", "Incorrect OTP"));
            }
            OTPS.remove(mobile);
            PASSED.add(mobile);
        } else if (!PASSED.contains(mobile)) {
            return Response.json(200, ApbCashRoutes.result(1, "2223", "Incorrect OTP"));
        }
        BigDecimal amount = new BigDecimal(StandInServer.text(form, "amount").trim());
        BigDecimal debit = amount.add(charge(amount));
        synchronized (ApbRetailers.class) {
            if (amount.compareTo(left(mobile)) > 0) {
                return Response.json(200, ApbCashRoutes.result(1, "RS021", "The amount is more than the customer's limit left this month"));
            }
            if (retailer.balance.compareTo(debit) < 0) {
                return Response.json(200, ApbCashRoutes.result(1, "1102", "Your balance is too low for this transfer"));
            }
            retailer.balance = retailer.balance.subtract(debit);
            SENT.merge(mobile, amount, BigDecimal::add);
        }
        JsonObject answer = ApbCashRoutes.result(0, "0", "Rs " + amount.toPlainString() + " sent to " + StandInServer.text(bene, "beneName"));
        answer.addProperty("voltTxnId", ApbCashRoutes.txnId());
        answer.addProperty("enquiryFlag", "N");
        return Response.json(200, answer);
    }

    /** The remitter record of the number, or null when the number is not registered for money transfer. */
    private static JsonObject remitter(String mobile) throws IOException {
        for (JsonElement remitter : StandInServer.records("apbretailer").getAsJsonArray("remitters")) {
            if (mobile.equals(StandInServer.text(remitter.getAsJsonObject(), "mobile"))) {
                return remitter.getAsJsonObject();
            }
        }
        return null;
    }

    /** GET customers/{number}: registered (meta 0) or not (RS015). */
    private static Response customer(Request request) throws IOException {
        if (ApbRetailers.bySession(request) == null) {
            return Response.json(200, ApbRetailers.noSession());
        }
        String mobile = request.path.substring(PATH.length());
        JsonObject remitter = remitter(mobile);
        if (remitter == null) {
            return Response.json(200, ApbRetailers.meta(1, "RS015", "Customer not registered for money transfer", null));
        }
        JsonObject data = new JsonObject();
        data.addProperty("customerId", mobile);
        data.addProperty("customerName", StandInServer.text(remitter, "name"));
        return Response.json(200, ApbRetailers.meta(0, "000", "Success", data));
    }

    /** GET customers/{number}/beneficiaries: the registered customer's beneficiaries. */
    private static Response beneficiaries(Request request) throws IOException {
        if (ApbRetailers.bySession(request) == null) {
            return Response.json(200, ApbRetailers.noSession());
        }
        String rest = request.path.substring(PATH.length());
        String mobile = rest.substring(0, rest.indexOf('/'));
        JsonObject remitter = remitter(mobile);
        if (remitter == null) {
            return Response.json(200, ApbRetailers.meta(1, "RS015", "Customer not registered for money transfer", null));
        }
        JsonArray list = new JsonArray();
        for (JsonElement element : remitter.getAsJsonArray("beneficiaries")) {
            JsonObject bene = element.getAsJsonObject().deepCopy();
            bene.addProperty("customerId", mobile);
            list.add(bene);
        }
        JsonObject data = new JsonObject();
        data.add("beneList", list);
        data.addProperty("beneCount", list.size());
        data.addProperty("beneLimit", remitter.get("beneLimit").getAsInt());
        return Response.json(200, ApbRetailers.meta(0, "000", "Success", data));
    }
}
