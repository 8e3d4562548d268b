/*
 * Stand-in for the payments bank's help and support service (uat.retailhub.example/ret150
 * /DTSearchText.action, DTSearch.action), not that service: the help topics by category (records
 * help.json) that the help screen lists for the retailer of the request's session, the search of
 * a tab's topics for the words of a search (in a topic's title, description or search words), a
 * topic's decision tree (DTSecnario.action), and the service request (a complaint of the retailer
 * whose number it names) that a tree's choice raises (distTxnCRM.action), kept with its case number
 * and listed among the retailer's own cases (fetchRetailerCases.action).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.StandInServer.Request;
import standin.StandInServer.Response;

public final class HelpSupportRoutes {

    /** Service requests raised: {retailer mobile, case number, title, remarks, time entered (GMT)}. */
    static final List<String[]> CASES = new CopyOnWriteArrayList<>();

    private HelpSupportRoutes() {
    }

    static void register(StandInServer server) {
        server.route("POST", "uat.retailhub.example", "/ret150/DTSearchText.action", HelpSupportRoutes::topics);
        server.route("POST", "uat.retailhub.example", "/ret150/DTSearch.action", HelpSupportRoutes::search);
        server.route("POST", "uat.retailhub.example", "/ret150/DTSecnario.action", HelpSupportRoutes::tree);
        server.route("POST", "uat.retailhub.example", "/ret150/distTxnCRM.action", HelpSupportRoutes::raise);
        server.route("POST", "uat.retailhub.example", "/ret150/fetchRetailerCases.action", HelpSupportRoutes::cases);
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

    private static Response tree(Request request) throws IOException {
        if (ApbRetailers.bySession(request) == null) {
            return Response.json(200, ApbRetailers.noSession());
        }
        String id = StandInServer.text(ApbCipher.form(request), "id");
        for (JsonElement category : StandInServer.records("help").getAsJsonArray("categories")) {
            for (JsonElement scenario : category.getAsJsonObject().getAsJsonArray("scenarios")) {
                JsonObject topic = scenario.getAsJsonObject();
                if (id.equals(StandInServer.text(topic, "scenarioId")) && topic.has("decisionTree")) {
                    JsonObject result = new JsonObject();
                    result.addProperty("id", id);
                    result.addProperty("name", StandInServer.text(topic, "title"));
                    result.add("decisionTree", topic.get("decisionTree"));
                    JsonObject answer = BankAnswer.ok(null);
                    answer.add("result", result);
                    return Response.json(200, answer);
                }
            }
        }
        return Response.json(200, BankAnswer.failure("DT_404", "No help topic " + id));
    }

    private static Response raise(Request request) {
        ApbRetailers.Retailer retailer = ApbRetailers.bySession(request);
        if (retailer == null) {
            return Response.json(200, ApbRetailers.noSession());
        }
        JsonObject body = ApbCipher.form(request);
        if (!retailer.mobile.equals(StandInServer.text(body, "customerId"))) {
            return Response.json(200, BankAnswer.failure("SR_403", "A request is raised for the retailer's own number"));
        }
        if (StandInServer.text(body, "userRemarks").trim().isEmpty()) {
            return Response.json(200, BankAnswer.failure("SR_400", "Describe the request"));
        }
        String number = String.format("SR%08d", 20410000 + CASES.size() + 1);
        java.text.SimpleDateFormat gmt = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        gmt.setTimeZone(java.util.TimeZone.getTimeZone("GMT"));
        CASES.add(new String[] {retailer.mobile, number, StandInServer.text(body, "reference8"), StandInServer.text(body, "userRemarks"),
                gmt.format(new java.util.Date())});
        return Response.json(200, BankAnswer.of(0, "000", "Service request " + number + " raised", null));
    }

    /** The retailer's own service requests, newest first, each field as {"value": ...}. */
    private static Response cases(Request request) {
        ApbRetailers.Retailer retailer = ApbRetailers.bySession(request);
        if (retailer == null) {
            return Response.json(200, ApbRetailers.noSession());
        }
        JsonArray entries = new JsonArray();
        for (int i = CASES.size() - 1; i >= 0; i--) {
            String[] raised = CASES.get(i);
            if (raised[0].equals(retailer.mobile)) {
                JsonObject fields = new JsonObject();
                String[][] values = {{"id", raised[1]}, {"caseNumber", raised[1]}, {"name", raised[2]}, {"state", "Open"}, {"dateEntered", raised[4]}};
                for (String[] value : values) {
                    JsonObject holder = new JsonObject();
                    holder.addProperty("value", value[1]);
                    fields.add(value[0], holder);
                }
                JsonObject entry = new JsonObject();
                entry.add("nameValueList", fields);
                entries.add(entry);
            }
        }
        JsonObject summary = new JsonObject();
        summary.add("entryList", entries);
        JsonObject answer = BankAnswer.ok(null);
        answer.add("summary", summary);
        return Response.json(200, answer);
    }
}
