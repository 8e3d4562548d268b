/*
 * Stand-in for the payments bank's insurance services of PMJJBY (uat.retailhub.example: the OTP at
 * fineserve/v3/otp/send; port 5050: v1/pmjjby/customer/validation and update), not those
 * services: an OTP is texted to the customer's number (BankSms); the validation takes that OTP and
 * answers the bank customer's details from records insurance.json ("customers") with a cover of the
 * scheme's "pmjjby" rules, or refuses a customer who is no bank customer or whose age is outside the
 * scheme's; the update puts the nominee (and a minor nominee's guardian) of the request on that cover.
 */
package standin;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.LocalDate;
import java.time.Period;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import standin.StandInServer.Request;
import standin.StandInServer.Response;

public final class ApbInsuranceRoutes {

    /** The covers that the validation offered: insurance id -> {"customerDetails", "insuranceDetails"}. */
    private static final Map<String, JsonObject> COVERS = new ConcurrentHashMap<>();

    private ApbInsuranceRoutes() {
    }

    static void register(StandInServer server) {
        server.route("POST", "uat.retailhub.example", "/fineserve/v3/otp/send", ApbInsuranceRoutes::sendOtp);
        server.route("POST", "uat.retailhub.example", "/v1/pmjjby/customer/validation", ApbInsuranceRoutes::validate);
        server.route("POST", "uat.retailhub.example", "/v1/pmjjby/customer/update", ApbInsuranceRoutes::update);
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
