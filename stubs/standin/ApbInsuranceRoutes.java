/*
 * Stand-in for the payments bank's insurance services of PMJJBY (uat.retailhub.example: the OTP at
 * fineserve/v3/otp/send; port 5050: v1/pmjjby/customer/validation and update), not those
 * services: an OTP is texted to the customer's number (BankSms); the validation takes that OTP and
 * answers the bank customer's details from records insurance.json ("customers") with a cover of the
 * scheme's "pmjjby" rules, or refuses a customer who is no bank customer or whose age is outside the
 * scheme's; the update puts the nominee (and a minor nominee's guardian) of the request on that cover.
 * The consent (v1/pmjjby/saveConsent) takes the OTP texted to the customer for the summary's three
 * consents; a payment request (assisted-payment-requests) is made for a consented cover's premium, and
 * its payment (assisted-payment), with the customer's fingerprint and the session's retailer's mPIN,
 * takes the premium from the customer's account (ApbRetailers) and issues the policy for the
 * scheme's year (to 31 May), which the enquiry (v1/pmjjby/enquiry/purpose/...) answers; the
 * retailer's insurance history lists the policies the retailer sold (those of records "sold", each
 * sold "daysAgo" days before today, and those paid since).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import standin.StandInServer.Request;
import standin.StandInServer.Response;

public final class ApbInsuranceRoutes {

    /** The covers that the validation offered: insurance id -> {"customerDetails", "insuranceDetails"}. */
    private static final Map<String, JsonObject> COVERS = new ConcurrentHashMap<>();

    /** Payment request id -> the cover it pays for. */
    private static final Map<String, JsonObject> PAYMENT_REQUESTS = new ConcurrentHashMap<>();

    private ApbInsuranceRoutes() {
    }

    static void register(StandInServer server) {
        server.route("POST", "uat.retailhub.example", "/fineserve/v3/otp/send", ApbInsuranceRoutes::sendOtp);
        server.route("POST", "uat.retailhub.example", "/v1/pmjjby/customer/validation", ApbInsuranceRoutes::validate);
        server.route("POST", "uat.retailhub.example", "/v1/pmjjby/customer/update", ApbInsuranceRoutes::update);
        server.route("POST", "uat.retailhub.example", "/v1/pmjjby/saveConsent", ApbInsuranceRoutes::saveConsent);
        server.route("POST", "uat.retailhub.example", "/assisted-payment/api/v1/assisted-payment-requests", ApbInsuranceRoutes::paymentRequest);
        server.route("POST", "uat.retailhub.example", "/assisted-payment/api/v1/assisted-payment", ApbInsuranceRoutes::pay);
        server.routePrefix("GET", "uat.retailhub.example", "/v1/pmjjby/enquiry/purpose/", ApbInsuranceRoutes::enquiry);
        server.route("GET", "uat.retailhub.example", "/v1/pmjjby/retailers/transactions/insurancetransactions/", ApbInsuranceRoutes::history);
    }

    /** The customer's OTP confirms the three consents of the summary for the customer's offered covers. */
    private static Response saveConsent(Request request) {
        JsonObject form = ApbCipher.form(request);
        String mobile = StandInServer.text(form, "customerId");
        JsonObject answer;
        if (!BankSms.check(StandInServer.text(form, "verificationToken"), mobile, StandInServer.text(form, "otp"))) {
            answer = ApbRetailers.meta(1, "OTP_401", "The OTP is incorrect or has expired", null);
        } else if (StandInServer.text(form, "siConsent").isEmpty() || StandInServer.text(form, "tncConsent").isEmpty()
                || StandInServer.text(form, "aadhaarConsent").isEmpty()) {
            answer = ApbRetailers.meta(1, "CON_400", "All three consents are needed", null);
        } else {
            for (JsonObject cover : COVERS.values()) {
                if (mobile.equals(StandInServer.text(cover.getAsJsonObject("customerDetails"), "mobileNumber"))) {
                    cover.add("consent", form);
                }
            }
            answer = ApbRetailers.meta(0, "000", "Consent saved", null);
        }
        answer.addProperty("code", answer.getAsJsonObject("meta").get("status").getAsInt());
        answer.addProperty("messageText", StandInServer.text(answer.getAsJsonObject("meta"), "description"));
        return Response.json(200, answer);
    }

    /** A payment request for the premium of a consented cover. */
    private static Response paymentRequest(Request request) {
        JsonObject form = ApbCipher.form(request);
        JsonObject cover = COVERS.get(StandInServer.text(form, "purposeRefNumber"));
        if (cover == null || !cover.has("consent")) {
            return Response.json(200, ApbRetailers.meta(1, "PR_400", "The customer has not consented to this cover", null));
        }
        String premium = StandInServer.text(cover.getAsJsonObject("insuranceDetails"), "premiumAmount");
        if (new BigDecimal(premium).compareTo(new BigDecimal(StandInServer.text(form, "txnAmount"))) != 0) {
            return Response.json(200, ApbRetailers.meta(1, "PR_401", "The amount is not the premium of Rs " + premium, null));
        }
        JsonObject data = new JsonObject();
        data.addProperty("prId", "PR" + ApbCashRoutes.txnId());
        PAYMENT_REQUESTS.put(data.get("prId").getAsString(), cover);
        return Response.json(200, ApbRetailers.meta(0, "000", "Success", data));
    }

    /** Pays a payment request from the customer's account and issues the policy. */
    private static Response pay(Request request) {
        JsonObject form = ApbCipher.form(request);
        ApbRetailers.Retailer retailer = ApbRetailers.bySession(request);
        JsonObject pid = form.has("biometricData") && form.get("biometricData").isJsonObject() ? form.getAsJsonObject("biometricData") : new JsonObject();
        JsonObject cover = PAYMENT_REQUESTS.get(StandInServer.text(form, "prId"));
        if (retailer == null) {
            return Response.json(200, ApbRetailers.noSession());
        }
        if (!retailer.text("mpin").equals(StandInServer.text(form, "customerAuthValue"))) {
            return Response.json(200, ApbRetailers.meta(1, "99105", "Incorrect mPIN", null));
        }
        if (StandInServer.text(pid, "skey").isEmpty() || StandInServer.text(pid, "pid").isEmpty()) {
            return Response.json(200, ApbRetailers.meta(1, "BIO_MISSING", "Capture the fingerprint again", null));
        }
        if (cover == null || cover.has("policy")) {
            return Response.json(200, ApbRetailers.meta(1, "PAY_404", "No payment is due for this request", null));
        }
        ApbRetailers.Customer customer = ApbRetailers.customer(StandInServer.text(form, "custMsisdn"));
        JsonObject insurance = cover.getAsJsonObject("insuranceDetails");
        BigDecimal premium = new BigDecimal(StandInServer.text(insurance, "premiumAmount"));
        synchronized (ApbRetailers.class) {
            if (customer == null || customer.balance.compareTo(premium) < 0) {
                return Response.json(200, ApbRetailers.meta(1, "PAY_402", "The customer's balance is too low for the premium", null));
            }
            customer.balance = customer.balance.subtract(premium);
        }
        LocalDate today = LocalDate.now();
        LocalDate end = LocalDate.of(today.getMonthValue() >= 6 ? today.getYear() + 1 : today.getYear(), 5, 31);
        DateTimeFormatter format = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH);
        JsonObject policy = new JsonObject();
        policy.addProperty("policyStartDate", today.format(format));
        policy.addProperty("policyEndDate", end.format(format));
        policy.addProperty("retailer", retailer.mobile);
        policy.addProperty("premium", premium.intValue());
        cover.add("policy", policy);
        JsonObject data = new JsonObject();
        data.addProperty("purposeCode", StandInServer.text(insurance, "purposeCode"));
        data.addProperty("purposeRefNo", StandInServer.text(insurance, "insuranceId"));
        data.addProperty("partnerRefNo", StandInServer.text(form, "prId"));
        data.addProperty("transactionId", ApbCashRoutes.txnId());
        data.addProperty("transactionDate", today.format(format));
        data.addProperty("totalTxnAmount", ApbRetailers.money(premium));
        return Response.json(200, ApbRetailers.meta(0, "000", "Payment successful", data));
    }

    /** A cover of records "sold", as the payment of its premium makes it: its policy runs from the day sold to 31 May. */
    private static JsonObject sold(JsonObject record) throws IOException {
        LocalDate day = LocalDate.now().minusDays(record.get("daysAgo").getAsLong());
        LocalDate end = LocalDate.of(day.getMonthValue() >= 6 ? day.getYear() + 1 : day.getYear(), 5, 31);
        DateTimeFormatter format = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH);
        JsonObject customer = StandInServer.records("insurance").getAsJsonObject("customers")
                .getAsJsonObject(StandInServer.text(record, "mobileNumber"));
        JsonObject name = new JsonObject();
        name.add("firstName", customer.get("firstName"));
        name.add("lastName", customer.get("lastName"));
        JsonObject cover = new JsonObject();
        cover.add("insuranceDetails", record);
        cover.add("customerDetails", record);
        record.add("name", name);
        JsonObject policy = new JsonObject();
        policy.addProperty("policyStartDate", day.format(format));
        policy.addProperty("policyEndDate", end.format(format));
        policy.add("retailer", record.get("retailer"));
        policy.add("premium", record.get("premium"));
        cover.add("policy", policy);
        return cover;
    }

    /** The covers that the session's retailer sold (their premium paid), as the insurance history lists them. */
    private static Response history(Request request) throws IOException {
        ApbRetailers.Retailer retailer = ApbRetailers.bySession(request);
        if (retailer == null) {
            return Response.json(200, ApbRetailers.noSession());
        }
        JsonArray list = new JsonArray();
        java.util.List<JsonObject> covers = new java.util.ArrayList<>(COVERS.values());
        for (com.google.gson.JsonElement element : StandInServer.records("insurance").getAsJsonArray("sold")) {
            covers.add(sold(element.getAsJsonObject()));
        }
        for (JsonObject cover : covers) {
            JsonObject policy = cover.getAsJsonObject("policy");
            if (policy == null || !retailer.mobile.equals(StandInServer.text(policy, "retailer"))) {
                continue;
            }
            JsonObject insurance = cover.getAsJsonObject("insuranceDetails");
            JsonObject customer = cover.getAsJsonObject("customerDetails");
            JsonObject item = new JsonObject();
            item.addProperty("applicationNo", StandInServer.text(insurance, "insuranceId"));
            item.addProperty("insuranceNo", StandInServer.text(insurance, "insuranceId"));
            item.addProperty("date", StandInServer.text(policy, "policyStartDate"));
            item.add("insurancePremium", policy.get("premium"));
            item.addProperty("insuranceStatus", "Active till " + StandInServer.text(policy, "policyEndDate"));
            item.addProperty("insuranceStatusCode", 0);
            item.addProperty("insuranceType", StandInServer.text(insurance, "purposeCode"));
            item.addProperty("purposeCode", StandInServer.text(insurance, "purposeCode"));
            item.addProperty("mobileNo", StandInServer.text(customer, "mobileNumber"));
            item.addProperty("name", StandInServer.text(customer.getAsJsonObject("name"), "firstName") + " "
                    + StandInServer.text(customer.getAsJsonObject("name"), "lastName"));
            list.add(item);
        }
        JsonObject answer = ApbRetailers.meta(0, "000", "Success", null);
        answer.add("insuranceHistoryList", list);
        return Response.json(200, answer);
    }

    /** The policy issued for .../{purposeCode}/{insurance id}/{payment request id}. */
    private static Response enquiry(Request request) {
        String[] parts = request.path.substring("/v1/pmjjby/enquiry/purpose/".length()).split("/");
        JsonObject cover = parts.length == 3 ? COVERS.get(parts[1]) : null;
        if (cover == null || !cover.has("policy") || PAYMENT_REQUESTS.get(parts[2]) != cover) {
            return Response.json(200, ApbRetailers.meta(1, "ENQ_404", "No policy is issued for this request yet", null));
        }
        JsonObject name = cover.getAsJsonObject("customerDetails").getAsJsonObject("name");
        return Response.json(200, ApbRetailers.meta(0, "000", "PMJJBY cover of Rs " + StandInServer.text(cover.getAsJsonObject("insuranceDetails"), "sumAssured")
                + " issued to " + StandInServer.text(name, "firstName") + " " + StandInServer.text(name, "lastName"), cover.get("policy")));
    }

    /** Texts the OTP of the scheme's request (requestType PMJJBY, APY) to the customer. */
    private static Response sendOtp(Request request) {
        JsonObject form = ApbCipher.form(request);
        String mobile = StandInServer.text(form, "customerId");
        if (!mobile.matches("[6-9][0-9]{9}")) {
            return Response.json(200, ApbRetailers.meta(1, "OTP_400", "Invalid mobile number", null));
        }
        JsonObject data = new JsonObject();
        data.addProperty("verificationToken", BankSms.sendOtp(mobile,
                "%s is the OTP to enrol for " + StandInServer.text(form, "requestType") + ". Do not share it."));
        return Response.json(200, ApbRetailers.meta(0, "000", "OTP sent", data));
    }

    /** Checks the customer's OTP; a bank customer of the scheme's age gets the details and the cover. */
    private static Response validate(Request request) throws IOException {
        JsonObject form = ApbCipher.form(request);
        String mobile = StandInServer.text(form, "customerId");
        if (!BankSms.check(StandInServer.text(form, "verificationToken"), mobile, StandInServer.text(form, "otp"))) {
            return Response.json(200, ApbRetailers.meta(1, "OTP_401", "The OTP is incorrect or has expired", null));
        }
        JsonObject records = StandInServer.records("insurance");
        JsonObject person = records.getAsJsonObject("customers").getAsJsonObject(mobile);
        if (person == null || BankCustomers.byMobile(mobile) == null) {
            return Response.json(200, ApbRetailers.meta(1, "PMJ_404", "The customer has no savings account with the bank", null));
        }
        JsonObject rules = records.getAsJsonObject("pmjjby");
        int age = Period.between(LocalDate.parse(StandInServer.text(person, "dob")), LocalDate.now()).getYears();
        if (age < rules.get("minAge").getAsInt() || age > rules.get("maxAge").getAsInt()) {
            return Response.json(200, ApbRetailers.meta(1, "PMJ_AGE", "PMJJBY is for customers of " + rules.get("minAge")
                    + " to " + rules.get("maxAge") + " years; the customer is " + age, null));
        }
        JsonObject name = new JsonObject();
        name.addProperty("firstName", StandInServer.text(person, "firstName"));
        name.addProperty("lastName", StandInServer.text(person, "lastName"));
        JsonObject details = new JsonObject();
        details.add("name", name);
        details.add("address", person.get("address").deepCopy());
        details.addProperty("mobileNumber", mobile);
        details.addProperty("sex", StandInServer.text(person, "sex"));
        details.addProperty("dob", StandInServer.text(person, "dob"));
        JsonObject cover = new JsonObject();
        cover.addProperty("insuranceId", ApbCashRoutes.txnId());
        for (String field : new String[] {"purposeCode", "premiumAmount", "sumAssured", "commission", "periodOfInsurance"}) {
            cover.addProperty(field, StandInServer.text(rules, field));
        }
        cover.addProperty("amount", StandInServer.text(rules, "premiumAmount"));
        JsonObject data = new JsonObject();
        data.add("customerDetails", details);
        data.add("insuranceDetails", cover);
        COVERS.put(StandInServer.text(cover, "insuranceId"), data);
        return Response.json(200, ApbRetailers.meta(0, "000", "Success", data));
    }

    /** Puts the request's nominee (and guardian) on the offered cover of its insurance id. */
    private static Response update(Request request) {
        JsonObject form = ApbCipher.form(request);
        JsonObject offered = COVERS.get(StandInServer.text(form.getAsJsonObject("insuranceDetails"), "insuranceId"));
        if (offered == null) {
            return Response.json(200, ApbRetailers.meta(1, "INS_ERR_101", "No such cover: check the customer again", null));
        }
        JsonObject sent = form.getAsJsonObject("customerDetails");
        JsonObject details = offered.getAsJsonObject("customerDetails");
        details.add("nominee", sent.get("nominee"));
        if (sent.has("guardian")) {
            details.add("guardian", sent.get("guardian"));
        }
        return Response.json(200, ApbRetailers.meta(0, "000", "Success", offered));
    }
}
