/*
 * Stand-in for the payments bank's visit register of BC agents (staging.retailer.example/ret150/
 * api/v1/visitregister), not that service: the organisations whose people visit retailers and
 * their designations, and the visits recorded for a retailer (records visitors.json and visits
 * added since), newest first, in pages (the request's pageNo and pageSize headers); a visit added
 * needs a known organisation and one of its designations. Answers go in the bank's signed
 * envelope, which the app checks.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.StandInServer.Request;
import standin.StandInServer.Response;

public final class VisitRegisterRoutes {

    private static final String HOST = "staging.retailer.example";
    private static final String PATH = "/ret150/api/v1/visitregister/retailers/";
    /** Visits added in this run, by retailer's mobile. */
    private static final Map<String, List<JsonObject>> ADDED = new ConcurrentHashMap<>();

    private VisitRegisterRoutes() {
    }

    static void register(StandInServer server) {
        server.route("GET", HOST, PATH + "organisation", VisitRegisterRoutes::organisations);
        server.routePrefix("GET", HOST, PATH + "bcagent/designation/", VisitRegisterRoutes::designations);
        server.route("GET", HOST, PATH + "getvisitors", VisitRegisterRoutes::visitors);
        server.route("POST", HOST, PATH + "addvisitors", VisitRegisterRoutes::add);
    }

    private static JsonObject organisation(String field, String value) throws IOException {
        for (JsonElement org : StandInServer.records("visitors").getAsJsonArray("organisations")) {
            if (StandInServer.text(org.getAsJsonObject(), field).equals(value)) {
                return org.getAsJsonObject();
            }
        }
        return null;
    }

    private static Response organisations(Request request) throws IOException {
        JsonArray list = new JsonArray();
        for (JsonElement org : StandInServer.records("visitors").getAsJsonArray("organisations")) {
            JsonObject item = new JsonObject();
            item.add("organisationId", org.getAsJsonObject().get("organisationId"));
            item.add("organisationName", org.getAsJsonObject().get("organisationName"));
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("organisation", list);
        return ApbCipher.signed(ApbRetailers.meta(0, "0", "Success", data));
    }

    private static Response designations(Request request) throws IOException {
        JsonObject org = organisation("organisationId", request.path.substring(request.path.lastIndexOf('/') + 1));
        if (org == null) {
            return ApbCipher.signed(ApbRetailers.meta(1, "ORG_404", "No such organisation", null));
        }
        JsonObject data = new JsonObject();
        data.add("designation", org.getAsJsonArray("designations"));
        return ApbCipher.signed(ApbRetailers.meta(0, "0", "Success", data));
    }

    private static Response visitors(Request request) throws IOException {
        ApbRetailers.Retailer retailer = ApbRetailers.bySession(request);
        if (retailer == null) {
            return ApbCipher.signed(ApbRetailers.noSession());
        }
        List<JsonObject> all = new java.util.ArrayList<>(ADDED.getOrDefault(retailer.mobile, List.of()));
        java.util.Collections.reverse(all);
        JsonObject recorded = StandInServer.records("visitors").getAsJsonObject("visitors");
        if (recorded.has(retailer.mobile)) {
            for (JsonElement visit : recorded.getAsJsonArray(retailer.mobile)) {
                all.add(visit.getAsJsonObject());
            }
        }
        int size = Math.max(1, Integer.parseInt(request.header("pageSize") == null ? "20" : request.header("pageSize")));
        int page = Integer.parseInt(request.header("pageNo") == null ? "0" : request.header("pageNo"));
        JsonArray rows = new JsonArray();
        for (int i = page * size; i < Math.min(all.size(), (page + 1) * size); i++) {
            rows.add(all.get(i));
        }
        JsonObject data = new JsonObject();
        data.addProperty("totalPages", (all.size() + size - 1) / size);
        data.add("bcVisitorResponseDTO", rows);
        return ApbCipher.signed(ApbRetailers.meta(0, "0", "Success", data));
    }

    private static Response add(Request request) throws IOException {
        ApbRetailers.Retailer retailer = ApbRetailers.bySession(request);
        if (retailer == null) {
            return ApbCipher.signed(ApbRetailers.noSession());
        }
        JsonObject form = ApbCipher.form(request);
        JsonObject org = organisation("organisationName", StandInServer.text(form, "organisation"));
        String designation = StandInServer.text(form, "vistorDesignation");
        if (org == null || !org.getAsJsonArray("designations").contains(new com.google.gson.JsonPrimitive(designation))) {
            return ApbCipher.signed(ApbRetailers.meta(1, "VISIT_400", "Choose the visitor's organisation and designation", null));
        }
        JsonObject visit = new JsonObject();
        visit.addProperty("id", "V" + (2000 + ADDED.getOrDefault(retailer.mobile, List.of()).size()));
        visit.add("rating", form.get("starRating"));
        visit.addProperty("createdTs", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        visit.addProperty("visitorName", StandInServer.text(form, "nameVisitor"));
        visit.addProperty("organisation", StandInServer.text(org, "organisationName"));
        visit.addProperty("designation", designation);
        visit.addProperty("visitorMsisdn", StandInServer.text(form, "visitorMsisdn"));
        visit.addProperty("employeedId", StandInServer.text(form, "visitorEmployeeId"));
        visit.addProperty("retMsisdn", retailer.mobile);
        visit.addProperty("othersEmployeeType", StandInServer.text(form, "othersEmployeeType"));
        visit.addProperty("feedBack", StandInServer.text(form, "feedBack"));
        ADDED.computeIfAbsent(retailer.mobile, mobile -> new CopyOnWriteArrayList<>()).add(visit);
        return ApbCipher.signed(ApbRetailers.meta(0, "0", "Visit recorded", null));
    }
}
