/*
 * Stand-in for the payments bank's commission service (uat.retailbank.example/ret150/commissions)
 * and retailer performance services (the float used today, the outlet summary), not those
 * services: the transactions that each retailer did and the commissions earned on them (records
 * earnings.json, each dated "daysAgo" days before today), answered as totals and history pages for
 * the dates that a request asks for, and summed up by day, month and category, for the retailer of
 * the request's session; and the reports downloaded of them (PDF): the transaction report (reportType
 * TR, each transaction of the days asked) and settlement report (SR, each commission paid out, less its
 * TDS) of uat.payments.example, and the transaction summary of the retailer number asked (by category)
 * of sit-server.example/ret152 (and listed by category, and set against the days before, at
 * uat.retailbank.example/ret152); a report of no records is an HTTP 404. The TDS certificate of a
 * financial year's quarter (uat.retailhub.example/ret150 tds, sendEmail) sums that quarter's TDS.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import standin.StandInServer.Request;
import standin.StandInServer.Response;

/**
 * Answers the commission, performance, report and TDS requests from the earnings records, relative
 * to today's date. Most handlers first resolve the session retailer through earner, which looks up
 * the retailer's mobile in the records' retailers; a missing session or a retailer with no record
 * gets the noSession answer. The one exception is the downloaded summary, which still requires a
 * session but reports on the retailerNumber given in the query. between() turns each commission's
 * daysAgo into a tranDate counted back from LocalDate.now(), keeps those whose day falls inside
 * the inclusive dd-MMM-yyyy range, and sorts them newest first. Totals, history pages, category
 * sums, period splits and the TDS sum are all built from that list. Reports are rendered as PDF
 * lines through PhysicalProofRoutes.pdf, and an empty report gives HTTP 404.
 */
public final class EarningsRoutes {

    private static final String HOST = "uat.retailbank.example";
    private static final String BASE = "/ret150/commissions/v1/";
    /** The dates of the requests (fromDate, toDate). */
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd-MMM-yyyy", Locale.ENGLISH);

    private EarningsRoutes() {
    }

    static void register(StandInServer server) {
        server.route("GET", HOST, BASE + "categories", EarningsRoutes::categories);
        server.route("POST", HOST, BASE + "partner/totalcommission", EarningsRoutes::total);
        server.route("POST", HOST, BASE + "history", EarningsRoutes::history);
        server.route("POST", "uat.example", "/ret150/RetailerPerformance/v1/mcash/profile", EarningsRoutes::floatProfile);
        server.route("POST", "uat.retailhub.example", "/ret150/ret/api/v1/outlet/summary", EarningsRoutes::outletSummary);
        server.route("GET", "uat.payments.example", BASE + "reports", EarningsRoutes::report);
        server.route("GET", "sit-server.example", "/ret152/commissions/v1/downloadTransactionSummary", EarningsRoutes::summary);
        server.route("POST", HOST, "/ret152/commissions/v1/transactionSummary", request -> summaryList(request, false));
        server.route("POST", HOST, "/ret152/commissions/v1/transactionEvaluation", request -> summaryList(request, true));
        server.route("POST", "uat.retailhub.example", "/ret150/tds", request -> tds(request, false));
        server.route("POST", "uat.retailhub.example", "/ret150/sendEmail", request -> tds(request, true));
    }

    /**
     * The TDS certificate of the body's financialYear ("2026-27", April to March) and quarter
     * ("Q1" April to June ... "Q4" January to March): the commissions of those days and the TDS
     * deducted from them, against the retailer's PAN; fetched, or sent to the body's emailId.
     */
    private static Response tds(Request request, boolean mail) throws IOException {
        JsonObject earner = earner(request);
        if (earner == null) {
            return Response.json(200, ApbRetailers.noSession());
        }
        JsonObject body = ApbCipher.form(request);
        String year = StandInServer.text(body, "financialYear");
        String quarter = StandInServer.text(body, "quarter");
        if (!year.matches("\\d{4}-\\d{2}") || !quarter.matches("Q[1-4]")) {
            return Response.json(200, ApbRetailers.meta(1, "TDS_400", "Choose a financial year and quarter", null));
        }
        LocalDate from = LocalDate.of(Integer.parseInt(year.substring(0, 4)), 4, 1).plusMonths(3L * (quarter.charAt(1) - '1'));
        BigDecimal commission = BigDecimal.ZERO;
        BigDecimal tds = BigDecimal.ZERO;
        for (JsonObject done : between(earner, days(from, from.plusMonths(3).minusDays(1)))) {
            commission = commission.add(done.get("actorCommission").getAsBigDecimal());
            tds = tds.add(done.get("tds").getAsBigDecimal());
        }
        if (commission.signum() == 0) {
            return Response.json(200, ApbRetailers.meta(1, "TDS_404", "No commission was paid in " + year + " " + quarter, null));
        }
        String certificate = "TDS certificate " + year + " " + quarter + " (PAN " + StandInServer.text(earner, "pan") + "): TDS "
                + tds.setScale(2) + " on commission " + commission.setScale(2);
        return Response.json(200, ApbRetailers.meta(0, "000", mail ? certificate + " sent to " + StandInServer.text(body, "emailId") : certificate, null));
    }

    /** The days from..to (both included) as the commission requests give them. */
    private static JsonObject days(LocalDate from, LocalDate to) {
        JsonObject days = new JsonObject();
        days.addProperty("fromDate", from.format(DAY));
        days.addProperty("toDate", to.format(DAY));
        return days;
    }

    private static String money(JsonObject done, String name) {
        return done.get(name).getAsBigDecimal().setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
    }

    /** The transaction report (TR) or settlement report (SR) of the days startDate..endDate (yyyy-MM-dd). */
    private static Response report(Request request) throws IOException {
        JsonObject earner = earner(request);
        if (earner == null) {
            return Response.json(401, ApbRetailers.noSession());
        }
        boolean settlement = "SR".equals(request.query.get("reportType"));
        String from = request.query.getOrDefault("startDate", "");
        String to = request.query.getOrDefault("endDate", "");
        List<String> lines = new ArrayList<>(List.of(settlement ? "Settlement Report" : "Transaction Report",
                "Retailer " + ApbRetailers.bySession(request).mobile + ", " + from + " to " + to));
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject done : between(earner, days(LocalDate.parse(from), LocalDate.parse(to)))) {
            String day = done.get("tranDate").getAsString().substring(0, 10);
            if (!settlement) {
                lines.add(day + " " + done.get("commId").getAsString() + " " + StandInServer.text(done, "tranCategory") + " " + money(done, "origTranaAmt"));
                total = total.add(done.get("origTranaAmt").getAsBigDecimal());
            } else if (!"PENDING".equals(StandInServer.text(done, "paymentStatus"))) {
                BigDecimal paid = done.get("actorCommission").getAsBigDecimal().subtract(done.get("tds").getAsBigDecimal());
                lines.add(day + " " + done.get("commId").getAsString() + " commission " + money(done, "actorCommission") + " TDS "
                        + money(done, "tds") + " paid " + paid.setScale(2) + " " + StandInServer.text(done, "channel"));
                total = total.add(paid);
            }
        }
        if (lines.size() == 2) {
            return Response.status(404, "404", "No records");
        }
        lines.add("Total " + (lines.size() - 2) + (settlement ? " payouts: " : " transactions: ") + total.setScale(2));
        return Response.text(200, "application/pdf", PhysicalProofRoutes.pdf(lines.toArray(new String[0])));
    }

    /** The earner's transactions of the days from..to (both included), by category: count, amount, commission and TDS. */
    private static Map<String, BigDecimal[]> byCategory(JsonObject earner, LocalDate from, LocalDate to) {
        Map<String, BigDecimal[]> byCategory = new TreeMap<>();
        for (JsonObject done : between(earner, days(from, to))) {
            BigDecimal[] sums = byCategory.computeIfAbsent(StandInServer.text(done, "tranCategory"), category -> zeros());
            sums[0] = sums[0].add(BigDecimal.ONE);
            sums[1] = sums[1].add(done.get("origTranaAmt").getAsBigDecimal());
            sums[2] = sums[2].add(done.get("actorCommission").getAsBigDecimal());
            sums[3] = sums[3].add(done.get("tds").getAsBigDecimal());
        }
        return byCategory;
    }

    /** The day of a date and time (yyyy-MM-dd HH:mm:ss) that the summary requests give. */
    private static LocalDate day(String dateTime) {
        return LocalDate.parse(dateTime.substring(0, 10));
    }

    /** The transactions of the retailer number asked, fromDate..toDate (yyyy-MM-dd HH:mm:ss), summed by category. */
    private static Response summary(Request request) throws IOException {
        String retailer = request.query.getOrDefault("retailerNumber", "");
        JsonObject all = StandInServer.records("earnings").getAsJsonObject("retailers");
        if (ApbRetailers.bySession(request) == null || !all.has(retailer)) {
            return Response.json(401, ApbRetailers.noSession());
        }
        String from = request.query.getOrDefault("fromDate", "");
        String to = request.query.getOrDefault("toDate", "");
        Map<String, BigDecimal[]> byCategory = byCategory(all.getAsJsonObject(retailer), day(from), day(to));
        if (byCategory.isEmpty()) {
            return Response.status(404, "404", "No records");
        }
        List<String> lines = new ArrayList<>(List.of("Transaction Summary", "Retailer " + retailer + ", " + from + " to " + to));
        byCategory.forEach((category, sums) -> lines.add(category + ": " + sums[0] + " transactions of " + sums[1].setScale(2)
                + ", commission " + sums[2].setScale(2)));
        return Response.text(200, "application/pdf", PhysicalProofRoutes.pdf(lines.toArray(new String[0])));
    }

    /**
     * The summary screen's list: the session retailer's transactions of the body's fromDate..toDate
     * (yyyy-MM-dd HH:mm:ss) by category; the evaluation also sets each category's amount against
     * the same number of days before (flag: not less).
     */
    private static Response summaryList(Request request, boolean evaluation) throws IOException {
        JsonObject earner = earner(request);
        if (earner == null) {
            return Response.json(200, ApbRetailers.noSession());
        }
        JsonObject body = ApbCipher.form(request);
        LocalDate from = day(StandInServer.text(body, "fromDate"));
        LocalDate to = day(StandInServer.text(body, "toDate"));
        long length = ChronoUnit.DAYS.between(from, to) + 1;
        Map<String, BigDecimal[]> before = evaluation ? byCategory(earner, from.minusDays(length), from.minusDays(1)) : Map.of();
        JsonArray rows = new JsonArray();
        byCategory(earner, from, to).forEach((category, sums) -> {
            JsonObject row = new JsonObject();
            row.addProperty("categoryName", category);
            row.addProperty("count", sums[0].toPlainString());
            row.addProperty("transactionAmount", sums[1].setScale(2).toPlainString());
            row.addProperty("actorCommission", sums[2].setScale(2).toPlainString());
            row.addProperty("tds", sums[3].setScale(2).toPlainString());
            if (evaluation) {
                BigDecimal change = sums[1].subtract(before.getOrDefault(category, zeros())[1]);
                row.addProperty("evaluation", (change.signum() < 0 ? "" : "+") + change.setScale(2) + " on the " + length + " days before");
                row.addProperty("flag", change.signum() >= 0);
            }
            rows.add(row);
        });
        JsonObject data = new JsonObject();
        data.add(evaluation ? "transactionEvaluationList" : "transactionSummaryList", rows);
        return Response.json(200, ApbRetailers.meta(0, "000", "Success", data));
    }

    /** This month's transactions (from the first of the month to today). */
    private static List<JsonObject> thisMonth(JsonObject earner) {
        JsonObject month = new JsonObject();
        month.addProperty("fromDate", LocalDate.now().withDayOfMonth(1).format(DAY));
        month.addProperty("toDate", LocalDate.now().format(DAY));
        return between(earner, month);
    }

    /** The float used today (the sum of today's transactions) and the category of most business this month. */
    private static Response floatProfile(Request request) throws IOException {
        JsonObject earner = earner(request);
        if (earner == null) {
            return Response.json(200, ApbRetailers.noSession());
        }
        BigDecimal today = BigDecimal.ZERO;
        Map<String, BigDecimal> byCategory = new TreeMap<>();
        for (JsonObject done : thisMonth(earner)) {
            BigDecimal amount = done.get("origTranaAmt").getAsBigDecimal();
            if (done.get("tranDate").getAsString().startsWith(LocalDate.now().toString())) {
                today = today.add(amount);
            }
            byCategory.merge(StandInServer.text(done, "tranCategory"), amount, BigDecimal::add);
        }
        JsonObject data = new JsonObject();
        data.addProperty("mcashBurntToday", today.setScale(2).toPlainString());
        data.addProperty("maxUsecaseMonth", byCategory.entrySet().stream().max(Map.Entry.comparingByValue())
                .map(Map.Entry::getKey).orElse(""));
        return Response.json(200, BankAnswer.ok(data));
    }

    /**
     * The outlet's business by category, amounts (throughput) and counts (acquisitions): the month
     * before last (m2), last month (m1), last month up to today's day (lmtd) and this month (mtd).
     */
    private static Response outletSummary(Request request) throws IOException {
        JsonObject earner = earner(request);
        if (earner == null) {
            return Response.json(200, ApbRetailers.noSession());
        }
        LocalDate today = LocalDate.now();
        LocalDate thisMonth = today.withDayOfMonth(1);
        JsonObject since = new JsonObject();
        since.addProperty("fromDate", thisMonth.minusMonths(2).format(DAY));
        since.addProperty("toDate", today.format(DAY));
        Map<String, BigDecimal[]> amounts = new TreeMap<>();
        Map<String, BigDecimal[]> counts = new TreeMap<>();
        for (JsonObject done : between(earner, since)) {
            LocalDate day = LocalDate.parse(done.get("tranDate").getAsString().substring(0, 10));
            String category = StandInServer.text(done, "tranCategory");
            BigDecimal[] amount = amounts.computeIfAbsent(category, key -> zeros());
            BigDecimal[] count = counts.computeIfAbsent(category, key -> zeros());
            int[] periods = day.isBefore(thisMonth.minusMonths(1)) ? new int[] {0}
                    : day.isBefore(thisMonth) ? (day.getDayOfMonth() <= today.getDayOfMonth() ? new int[] {1, 2} : new int[] {1})
                    : new int[] {3};
            for (int period : periods) {
                amount[period] = amount[period].add(done.get("origTranaAmt").getAsBigDecimal());
                count[period] = count[period].add(BigDecimal.ONE);
            }
        }
        JsonObject outlet = new JsonObject();
        outlet.add("throughputBusiness", periods(amounts));
        outlet.add("acquisitions", periods(counts));
        JsonArray list = new JsonArray();
        list.add(outlet);
        JsonObject data = new JsonObject();
        data.add("elasticResponseOutletSummaryDataList", list);
        return Response.json(200, BankAnswer.ok(data));
    }

    private static BigDecimal[] zeros() {
        return new BigDecimal[] {BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO};
    }

    private static JsonObject periods(Map<String, BigDecimal[]> byCategory) {
        JsonObject section = new JsonObject();
        byCategory.forEach((category, sums) -> {
            JsonObject row = new JsonObject();
            row.addProperty("m2", sums[0].toPlainString());
            row.addProperty("m1", sums[1].toPlainString());
            row.addProperty("lmtd", sums[2].toPlainString());
            row.addProperty("mtd", sums[3].toPlainString());
            section.add(category, row);
        });
        return section;
    }

    private static JsonObject earner(Request request) throws IOException {
        ApbRetailers.Retailer retailer = ApbRetailers.bySession(request);
        JsonObject all = StandInServer.records("earnings").getAsJsonObject("retailers");
        return retailer == null || !all.has(retailer.mobile) ? null : all.getAsJsonObject(retailer.mobile);
    }

    /** The earner's commissions dated from..to (both days included), newest first, with their tranDate. */
    private static List<JsonObject> between(JsonObject earner, JsonObject body) {
        LocalDate from = LocalDate.parse(StandInServer.text(body, "fromDate"), DAY);
        LocalDate to = LocalDate.parse(StandInServer.text(body, "toDate"), DAY);
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : earner.getAsJsonArray("commissions")) {
            JsonObject commission = element.getAsJsonObject().deepCopy();
            LocalDate day = LocalDate.now().minusDays(commission.remove("daysAgo").getAsLong());
            if (!day.isBefore(from) && !day.isAfter(to)) {
                commission.addProperty("tranDate", day + "T10:00:00.000+0530");
                commission.addProperty("tranAccuralFlag", "cr");
                commission.addProperty("panNo", StandInServer.text(earner, "pan"));
                found.add(commission);
            }
        }
        found.sort((a, b) -> b.get("tranDate").getAsString().compareTo(a.get("tranDate").getAsString()));
        return found;
    }

    private static Response categories(Request request) throws IOException {
        JsonObject earner = earner(request);
        if (earner == null) {
            return Response.json(200, ApbRetailers.noSession());
        }
        JsonObject data = new JsonObject();
        data.add("categoriesList", earner.get("categories"));
        return Response.json(200, ApbRetailers.meta(0, "000", "Success", data));
    }

    private static Response total(Request request) throws IOException {
        JsonObject earner = earner(request);
        if (earner == null) {
            return Response.json(200, ApbRetailers.noSession());
        }
        Map<String, BigDecimal> byDay = new TreeMap<>();
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject commission : between(earner, ApbCipher.form(request))) {
            BigDecimal earned = commission.get("actorCommission").getAsBigDecimal();
            byDay.merge(commission.get("tranDate").getAsString(), earned, BigDecimal::add);
            total = total.add(earned);
        }
        JsonObject list = new JsonObject();
        byDay.forEach((day, earned) -> list.addProperty(day, earned.toPlainString()));
        JsonObject data = new JsonObject();
        data.add("commissionsList", list);
        data.addProperty("size", byDay.size());
        data.addProperty("totalCommission", total);
        return Response.json(200, ApbRetailers.meta(0, "000", "Success", data));
    }

    private static Response history(Request request) throws IOException {
        JsonObject earner = earner(request);
        if (earner == null) {
            return Response.json(200, ApbRetailers.noSession());
        }
        JsonObject body = ApbCipher.form(request);
        List<String> categories = new ArrayList<>();
        body.getAsJsonArray("tranCategory").forEach(category -> categories.add(category.getAsString()));
        List<String> statuses = new ArrayList<>();
        body.getAsJsonArray("paymentStatus").forEach(status -> statuses.add(status.getAsString()));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject commission : between(earner, body)) {
            if (categories.contains(StandInServer.text(commission, "tranCategory"))
                    && statuses.contains(StandInServer.text(commission, "paymentStatus"))) {
                found.add(commission);
            }
        }
        int page = Integer.parseInt(request.headers.getOrDefault("pageNo", "0"));
        int size = Integer.parseInt(request.headers.getOrDefault("pageSize", "10"));
        JsonArray content = new JsonArray();
        for (int i = page * size; i < Math.min(found.size(), (page + 1) * size); i++) {
            content.add(found.get(i));
        }
        JsonObject history = new JsonObject();
        history.add("content", content);
        history.addProperty("totalElements", found.size());
        JsonObject data = new JsonObject();
        data.add("commissionHistory", history);
        return Response.json(200, ApbRetailers.meta(0, "000", "Success", data));
    }
}
