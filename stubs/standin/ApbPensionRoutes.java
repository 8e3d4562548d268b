/*
 * Stand-in for the payments bank's Atal Pension Yojana service (sit.apb.example: api/v1/apy/config,
 * apy/api/v1/registrationInfo), not that service: the scheme is open; the registration info takes
 * the OTP texted to the customer (ApbInsuranceRoutes' otp/send, BankSms) and answers a bank
 * customer's details from records insurance.json ("customers") with the scheme's pensions and
 * nominee relations ("apy"), or refuses one who is no bank customer or whose age is outside the
 * scheme's. Answers are signed as the app's APBGsonRequest checks them (ApbCipher.signed).
 */
package standin;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.LocalDate;
import java.time.Period;

import standin.StandInServer.Request;
import standin.StandInServer.Response;

public final class ApbPensionRoutes {

    private static final String HOST = "sit.apb.example";

    private ApbPensionRoutes() {
    }

    static void register(StandInServer server) {
        server.route("GET", HOST, "/api/v1/apy/config", request -> ApbCipher.signed(ApbRetailers.meta(0, "000", "Success", null)));
        server.route("POST", HOST, "/apy/api/v1/registrationInfo", ApbPensionRoutes::registrationInfo);
    }

    /** The customer's OTP checked, a bank customer of the scheme's age gets the details to register with. */
    private static Response registrationInfo(Request request) throws IOException {
        JsonObject form = ApbCipher.form(request);
        String mobile = StandInServer.text(form, "customerId");
        if (!BankSms.check(StandInServer.text(form, "verificationToken"), mobile, StandInServer.text(form, "otp"))) {
            return ApbCipher.signed(ApbRetailers.meta(1, "OTP_401", "The OTP is incorrect or has expired", null));
        }
        JsonObject records = StandInServer.records("insurance");
        JsonObject person = records.getAsJsonObject("customers").getAsJsonObject(mobile);
        JsonObject account = BankCustomers.byMobile(mobile);
        if (person == null || account == null) {
            return ApbCipher.signed(ApbRetailers.meta(1, "APY_404", "The customer has no savings account with the bank", null));
        }
        JsonObject rules = records.getAsJsonObject("apy");
        int age = Period.between(LocalDate.parse(StandInServer.text(person, "dob")), LocalDate.now()).getYears();
        if (age < rules.get("minAge").getAsInt() || age > rules.get("maxAge").getAsInt()) {
            return ApbCipher.signed(ApbRetailers.meta(1, "APY_AGE", "APY is for customers of " + rules.get("minAge")
                    + " to " + rules.get("maxAge") + " years; the customer is " + age, null));
        }
        JsonObject address = person.getAsJsonObject("address");
        JsonObject where = new JsonObject();
        where.addProperty("notNullAddress", String.join(" ", StandInServer.text(address, "line1"), StandInServer.text(address, "city"),
                StandInServer.text(address, "state"), StandInServer.text(address, "zip")));
        JsonObject data = new JsonObject();
        data.addProperty("customerBankAccountNumber", StandInServer.text(account, "accountNumber"));
        data.addProperty("customerName", StandInServer.text(person, "firstName") + " " + StandInServer.text(person, "lastName"));
        data.addProperty("gender", StandInServer.text(person, "sex"));
        data.addProperty("customerDob", StandInServer.text(person, "dob"));
        data.addProperty("customerAge", String.valueOf(age));
        data.add("permanentAddress", where);
        data.add("localAddress", where.deepCopy());
        data.add("nomineeRelationshipList", rules.get("nomineeRelations").deepCopy());
        data.add("minGauranteedPensions", rules.get("pensions").deepCopy());
        return ApbCipher.signed(ApbRetailers.meta(0, "000", "Success", data));
    }
}
