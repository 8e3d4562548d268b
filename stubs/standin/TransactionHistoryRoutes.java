/*
 * Stand-in for the payments bank's transaction log (uat.retailhub.example/ret150/fetchVoltTxnLog),
 * not that service: the money transfers that each retailer made for customers (records
 * transactions.json, each dated "daysAgo" days before today), listed for the dates, type, status and
 * customer that a request asks for, for the retailer of the request's session; and its bill payments and
 * recharges (fetchRetailerTxnHistory, records "utilities" and "recharges") for the dates asked; its
 * statement of account of a month (downloadRetSOA), all three of that month as a spreadsheet (XLSX).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

import standin.StandInServer.Request;
import standin.StandInServer.Response;

public final class TransactionHistoryRoutes {

    /** The dates of the requests: from the first day, up to the day after the last one. */
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd-MMM-yy", Locale.ENGLISH);
    /** The dates of the bill payment and recharge lists, first and last day included. */
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("ddMMyyyy", Locale.ENGLISH);

    private TransactionHistoryRoutes() {
    }

    static void register(StandInServer server) {
        server.route("POST", "uat.retailhub.example", "/ret150/fetchVoltTxnLog.action", TransactionHistoryRoutes::remittances);
        server.route("POST", "uat.retailhub.example", "/ret150/fetchRetailerTxnHistory.action", TransactionHistoryRoutes::payments);
        server.route("POST", "uat.retailhub.example", "/ret150/downloadRetSOA.action", TransactionHistoryRoutes::statement);
    }

    /** The statement of account of the month and year asked: the retailer's transactions of that month, one row each. */
    private static Response statement(Request request) throws IOException {
        ApbRetailers.Retailer retailer = ApbRetailers.bySession(request);
        JsonObject all = StandInServer.records("transactions").getAsJsonObject("retailers");
        if (retailer == null || !all.has(retailer.mobile)) {
            return Response.json(200, ApbRetailers.noSession());
        }
        JsonObject body = request.json();
        java.time.YearMonth month = java.time.YearMonth.of(Integer.parseInt(StandInServer.text(body, "year")),
                java.time.Month.valueOf(StandInServer.text(body, "month").toUpperCase(Locale.ENGLISH)));
        StringBuilder rows = new StringBuilder(row("Date", "Type", "Customer", "Amount", "Status"));
        for (String kind : new String[] {"remittances", "utilities", "recharges"}) {
            for (JsonElement element : all.getAsJsonObject(retailer.mobile).getAsJsonArray(kind)) {
                JsonObject record = element.getAsJsonObject();
                LocalDate day = LocalDate.now().minusDays(record.get("daysAgo").getAsLong());
                if (java.time.YearMonth.from(day).equals(month)) {
                    rows.append(row(day.format(DATE), StandInServer.text(record, "txnType"), StandInServer.text(record, "customerId"),
                            StandInServer.text(record, "txnAmount"), StandInServer.text(record, record.has("batchState") ? "batchState" : "txnStatus")));
                }
            }
        }
        java.io.ByteArrayOutputStream file = new java.io.ByteArrayOutputStream();
        String relations = "http://schemas.openxmlformats.org/package/2006/relationships";
        String office = "http://schemas.openxmlformats.org/officeDocument/2006/relationships";
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(file)) {
            part(zip, "[Content_Types].xml", "<Types xmlns=\"http://schemas.openxmlformats.org/package/2006/content-types\">"
                    + "<Default Extension=\"rels\" ContentType=\"application/vnd.openxmlformats-package.relationships+xml\"/>"
                    + "<Default Extension=\"xml\" ContentType=\"application/xml\"/>"
                    + "<Override PartName=\"/xl/workbook.xml\" ContentType=\"application/vnd.openxmlformats-officedocument.spreadsheetml.sheet.main+xml\"/>"
                    + "<Override PartName=\"/xl/worksheets/sheet1.xml\" ContentType=\"application/vnd.openxmlformats-officedocument.spreadsheetml.worksheet+xml\"/></Types>");
            part(zip, "_rels/.rels", "<Relationships xmlns=\"" + relations + "\"><Relationship Id=\"rId1\" Type=\"" + office
                    + "/officeDocument\" Target=\"xl/workbook.xml\"/></Relationships>");
            part(zip, "xl/workbook.xml", "<workbook xmlns=\"http://schemas.openxmlformats.org/spreadsheetml/2006/main\" xmlns:r=\"" + office
                    + "\"><sheets><sheet name=\"SOA\" sheetId=\"1\" r:id=\"rId1\"/></sheets></workbook>");
            part(zip, "xl/_rels/workbook.xml.rels", "<Relationships xmlns=\"" + relations + "\"><Relationship Id=\"rId1\" Type=\"" + office
                    + "/worksheet\" Target=\"worksheets/sheet1.xml\"/></Relationships>");
            part(zip, "xl/worksheets/sheet1.xml", "<worksheet xmlns=\"http://schemas.openxmlformats.org/spreadsheetml/2006/main\"><sheetData>"
                    + rows + "</sheetData></worksheet>");
        }
        JsonObject answer = BankAnswer.ok(null);
        answer.addProperty("fileName", "SOA_" + retailer.mobile + "_" + month + ".xlsx");
        answer.addProperty("soaByteData", java.util.Base64.getEncoder().encodeToString(file.toByteArray()));
        return Response.json(200, answer);
    }

    /** A row of the sheet, its cells as text. */
    private static String row(String... cells) {
        StringBuilder row = new StringBuilder("<row>");
        for (String cell : cells) {
            row.append("<c t=\"inlineStr\"><is><t>").append(cell.replace("&", "&amp;").replace("<", "&lt;")).append("</t></is></c>");
        }
        return row.append("</row>").toString();
    }

    private static void part(java.util.zip.ZipOutputStream zip, String name, String xml) throws IOException {
        zip.putNextEntry(new java.util.zip.ZipEntry(name));
        zip.write(("<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>" + xml).getBytes(java.nio.charset.StandardCharsets.UTF_8));
        zip.closeEntry();
    }

    /** The bill payments, or the recharges when the request names a recharge type, of the days asked. */
    private static Response payments(Request request) throws IOException {
        ApbRetailers.Retailer retailer = ApbRetailers.bySession(request);
        JsonObject all = StandInServer.records("transactions").getAsJsonObject("retailers");
        if (retailer == null || !all.has(retailer.mobile)) {
            return Response.json(200, ApbRetailers.noSession());
        }
        JsonObject body = request.json();
        LocalDate from = LocalDate.parse(StandInServer.text(body, "startDate"), DATE);
        LocalDate until = LocalDate.parse(StandInServer.text(body, "endDate"), DATE);
        String kind = StandInServer.text(body, "rechargeType").isEmpty() ? "utilities" : "recharges";
        JsonArray found = new JsonArray();
        JsonArray records = all.getAsJsonObject(retailer.mobile).getAsJsonArray(kind);
        for (JsonElement element : records == null ? new JsonArray() : records) {
            JsonObject record = element.getAsJsonObject().deepCopy();
            LocalDate day = LocalDate.now().minusDays(record.remove("daysAgo").getAsLong());
            if (day.isBefore(from) || day.isAfter(until)) {
                continue;
            }
            record.addProperty("txnDateTime", day.format(DATE));
            record.addProperty("voltTxnId", "UT" + day.format(DATE) + found.size());
            found.add(record);
        }
        JsonObject answer = BankAnswer.ok(null);
        answer.addProperty("noRecords", String.valueOf(found.size()));
        answer.add("txnRecords", found);
        return Response.json(200, answer);
    }

    private static Response remittances(Request request) throws IOException {
        ApbRetailers.Retailer retailer = ApbRetailers.bySession(request);
        JsonObject all = StandInServer.records("transactions").getAsJsonObject("retailers");
        if (retailer == null || !all.has(retailer.mobile)) {
            return Response.json(200, ApbRetailers.noSession());
        }
        JsonObject body = request.json();
        LocalDate from = LocalDate.parse(StandInServer.text(body, "startDate"), DAY);
        LocalDate until = LocalDate.parse(StandInServer.text(body, "endDate"), DAY);
        String type = "ALL".equalsIgnoreCase(StandInServer.text(body, "txnType")) ? "" : StandInServer.text(body, "txnType");
        String status = StandInServer.text(body, "txnStatus");
        String customer = StandInServer.text(body, "customerId");
        int first = Integer.parseInt(StandInServer.text(body, "minRecords"));
        int most = Integer.parseInt(StandInServer.text(body, "maxRecords"));
        JsonArray found = new JsonArray();
        int index = 0;
        for (JsonElement element : all.getAsJsonObject(retailer.mobile).getAsJsonArray("remittances")) {
            JsonObject record = element.getAsJsonObject().deepCopy();
            LocalDate day = LocalDate.now().minusDays(record.remove("daysAgo").getAsLong());
            if (day.isBefore(from) || !day.isBefore(until) || (!type.isEmpty() && !type.equals(StandInServer.text(record, "txnType")))
                    || (!status.isEmpty() && !status.equals(StandInServer.text(record, "batchState")))
                    || (!customer.isEmpty() && !customer.equals(StandInServer.text(record, "customerId")))) {
                continue;
            }
            index++;
            if (index <= first || found.size() >= most) {
                continue;
            }
            record.addProperty("txnDateTime", day + " 11:30:00");
            record.addProperty("voltTxnId", "VT" + day.toString().replace("-", "") + index);
            record.addProperty("retailerId", retailer.mobile);
            found.add(record);
        }
        JsonObject records = new JsonObject();
        records.add("txnRecord", found);
        JsonObject answer = BankAnswer.ok(null);
        answer.addProperty("noRecords", String.valueOf(found.size()));
        answer.add("txnRecords", records);
        return Response.json(200, answer);
    }
}
