/*
 * Stand-in for the payments bank's form service (uat.retailhub.example:5050/<context>/forms/<id>),
 * not that service: it answers the form that a screen asks for by its id, with the fields the
 * retailer fills in and the button that submits them, from the records forms.json (context path ->
 * form id -> fields): the corporate cash collection (CMS), cash pickup and debit mandate forms.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Map;

import standin.StandInServer.Response;

public final class FormBuilderRoutes {

    private static final String HOST = "uat.retailhub.example";

    private FormBuilderRoutes() {
    }

    static void register(StandInServer server) throws IOException {
        for (Map.Entry<String, JsonElement> context : StandInServer.records("forms").entrySet()) {
            for (Map.Entry<String, JsonElement> form : context.getValue().getAsJsonObject().entrySet()) {
                JsonArray spec = form.getValue().getAsJsonArray();
                server.route("GET", HOST, "/" + context.getKey() + "/forms/" + form.getKey(), request -> form(form.getKey(), spec));
            }
        }
    }

    private static Response form(String formId, JsonArray spec) {
        JsonObject meta = new JsonObject();
        JsonObject body = new JsonObject();
        JsonArray fields = new JsonArray();
        for (int i = 0; i < spec.size(); i++) {
            JsonObject row = spec.get(i).getAsJsonObject();
            JsonObject field = new JsonObject();
            field.addProperty("id", formId + "_" + (i + 1));
            field.addProperty("formId", formId);
            field.addProperty("postKey", StandInServer.text(row, "postKey"));
            field.addProperty("label", StandInServer.text(row, "label"));
            field.addProperty("type", StandInServer.text(row, "type"));
            field.addProperty("orderId", String.valueOf(i + 1));
            field.addProperty("isVisible", "true");
            field.addProperty("isEditable", "true");
            field.addProperty("isRequired", "true");
            if (row.has("actionUrl")) {
                field.addProperty("actionUrl", StandInServer.text(row, "actionUrl"));
            }
            if (row.has("regex")) {
                JsonObject validation = new JsonObject();
                validation.addProperty("regex", StandInServer.text(row, "regex"));
                field.add("validation", validation);
            }
            fields.add(field);
        }
        meta.addProperty("status", 0);
        meta.addProperty("code", "000");
        meta.addProperty("description", "Success");
        body.add("meta", meta);
        body.addProperty("formId", formId);
        body.add("data", fields);
        return Response.json(200, body);
    }
}
