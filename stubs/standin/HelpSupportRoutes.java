/*
 * Stand-in for the payments bank's help and support service (uat.retailhub.example/ret150
 * /DTSearchText.action, DTSearch.action), not that service: the help topics by category (records
 * help.json) that the help screen lists for the retailer of the request's session, and the search of
 * a tab's topics for the words of a search (in a topic's title, description or search words).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;

import standin.StandInServer.Request;
import standin.StandInServer.Response;

public final class HelpSupportRoutes {

    private HelpSupportRoutes() {
    }

    static void register(StandInServer server) {
        server.route("POST", "uat.retailhub.example", "/ret150/DTSearchText.action", HelpSupportRoutes::topics);
        server.route("POST", "uat.retailhub.example", "/ret150/DTSearch.action", HelpSupportRoutes::search);
    }

    private static Response topics(Request request) throws IOException {
        if (ApbRetailers.bySession(request) == null) {
            return Response.json(200, ApbRetailers.noSession());
        }
        JsonObject answer = BankAnswer.ok(null);
        answer.add("categories", StandInServer.records("help").get("categories"));
        return Response.json(200, answer);
    }

    private static Response search(Request request) throws IOException {
        if (ApbRetailers.bySession(request) == null) {
            return Response.json(200, ApbRetailers.noSession());
        }
        JsonObject body = ApbCipher.form(request);
        String[] words = StandInServer.text(body, "searchString").toLowerCase().split("\\W+");
        JsonArray found = new JsonArray();
        for (JsonElement category : StandInServer.records("help").getAsJsonArray("categories")) {
            String tab = StandInServer.text(body, "tabName");
            if (!tab.isEmpty() && !tab.equals(StandInServer.text(category.getAsJsonObject(), "categoryName"))) {
                continue;
            }
            for (JsonElement scenario : category.getAsJsonObject().getAsJsonArray("scenarios")) {
                JsonObject topic = scenario.getAsJsonObject();
                String text = (StandInServer.text(topic, "title") + " " + StandInServer.text(topic, "description") + " "
                        + StandInServer.text(topic, "searchText")).toLowerCase();
                for (String word : words) {
                    if (word.length() >= 3 && text.contains(word)) {
                        JsonObject result = new JsonObject();
                        result.addProperty("id", StandInServer.text(topic, "scenarioId"));
                        result.addProperty("name", StandInServer.text(topic, "title"));
                        result.addProperty("description", StandInServer.text(topic, "description"));
                        found.add(result);
                        break;
                    }
                }
            }
        }
        JsonObject answer = BankAnswer.ok(null);
        answer.add("result", found);
        return Response.json(200, answer);
    }
}
