/*
 * Stand-in for the payments bank's retailer login service (uat.retailer-services.example/ret150),
 * not that service: it checks the retailer's mobile number and password (ApbRetailers) from the
 * enciphered form that the app sends (ApbCipher) and opens a session, answering in the bank's
 * signed envelope that LoginUserTask reads.
 */
package standin;

import com.google.gson.JsonObject;

import standin.StandInServer.Request;
import standin.StandInServer.Response;

public final class ApbLoginRoutes {

    private static final String HOST = "uat.retailer-services.example";

    private ApbLoginRoutes() {
    }

    static void register(StandInServer server) {
        server.route("POST", HOST, "/ret150/loginRetailerUser.action", ApbLoginRoutes::login);
    }

    private static Response login(Request request) {
        JsonObject form = ApbCipher.form(request);
        ApbRetailers.Retailer retailer = ApbRetailers.byMobile(StandInServer.text(form, "customerId"));
        JsonObject answer = new JsonObject();
        if (retailer == null || !retailer.password.equals(StandInServer.text(form, "password"))) {
            answer.addProperty("code", 1);
            answer.addProperty("errorCode", "1001");
            answer.addProperty("messageText", "Invalid mobile number or password");
            return ApbCipher.signed(answer);
        }
        answer.addProperty("code", 0);
        answer.addProperty("messageText", "Login successful");
        answer.addProperty("token", ApbRetailers.openSession(retailer));
        answer.addProperty("accountNumber", retailer.text("accountNumber"));
        answer.addProperty("Name", retailer.text("name"));
        answer.addProperty("currentBal", retailer.balanceText());
        answer.addProperty("actorType", "RET");
        answer.addProperty("agentId", retailer.text("agentId"));
        answer.addProperty("pinCode", retailer.text("pinCode"));
        answer.addProperty("isTrainingComplete", retailer.record.get("trainingComplete").getAsBoolean());
        answer.addProperty("trainingDayLeft", retailer.record.get("trainingDayLeft").getAsInt());
        return ApbCipher.signed(answer);
    }
}
