/*
 * Stand-in for the payments bank's loan web pages (uat.retailhub.example:5055, refer for loan, apply
 * for a green loan, loan repayment, partner lenders, and the home loan page qa.host.example/play-qr;
 * the savings account opening and re-KYC pages of retailerportalsit.retailhub.example/SbaQa),
 * not those pages: each page is a small form
 * for the loan that its address names (loanCategory), which the page posts back here; a referral
 * posted with the customer's name and mobile number is kept and confirmed. A savings account page
 * posted starts the re-KYC of a customer's account or the opening of an account for a customer without one.
 */
package standin;

import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.StandInServer.Request;
import standin.StandInServer.Response;

public final class LoanPagesRoutes {

    private static final String HOST = "uat.retailhub.example";
    private static final String SBA = "retailerportalsit.retailhub.example";
    /** The referrals posted: {reference, loan, customer name, customer mobile}. */
    private static final List<String[]> REFERRALS = new CopyOnWriteArrayList<>();

    private LoanPagesRoutes() {
    }

    static void register(StandInServer server) {
        for (String page : new String[] {"/fs/referForLoan", "/fs/referForLoan/referForLoan", "/fs/grLoanInMitra",
                "/fs/loanRepayment", "/janaBank"}) {
            server.route("GET", HOST, page, LoanPagesRoutes::page);
        }
        server.route("POST", HOST, "/fs/referForLoan/refer", LoanPagesRoutes::refer);
        // the home loan page of the test setting (APBActivity 1305), on its own host
        server.route("GET", "qa.host.example", "/play-qr", request -> page("Home loan"));
        // the savings account pages (APBActivity 552 and 1506) of the retailer portal
        server.route("GET", SBA, "/SbaQa/sbaOnboarding", request -> page("Savings account", "https://" + SBA + "/SbaQa/submit"));
        server.route("GET", SBA, "/SbaQa/reKyc", request -> page("Savings account re-KYC", "https://" + SBA + "/SbaQa/submit"));
        server.route("POST", SBA, "/SbaQa/submit", LoanPagesRoutes::savingsAccount);
    }

    private static Response page(Request request) {
        return page(request.query.getOrDefault("loanCategory", request.path.substring(request.path.lastIndexOf('/') + 1)));
    }

    private static Response page(String loan) {
        return page(loan, "https://" + HOST + ":5055/fs/referForLoan/refer");
    }

    private static Response page(String loan, String action) {
        return Response.text(200, "text/html;charset=UTF-8", "<html><body><h3>" + loan + "</h3>"
                + "<form method='post' action='" + action + "'><input type='hidden' name='loan' value='" + loan + "'>"
                + "Customer name <input name='name'> Mobile <input name='mobile'> <button>" + (action.endsWith("/refer") ? "Refer" : "Start")
                + "</button></form></body></html>");
    }

    private static Map<String, String> form(Request request) {
        Map<String, String> form = new HashMap<>();
        for (String pair : request.text().split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                form.put(pair.substring(0, equals), URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    /**
     * A savings account page posted: a re-KYC is of a customer who has an account with the bank
     * (records customers.json, or one the account opening service opened), an opening of one who has none.
     */
    private static Response savingsAccount(Request request) {
        Map<String, String> form = form(request);
        String mobile = form.getOrDefault("mobile", "");
        boolean reKyc = form.getOrDefault("loan", "").endsWith("re-KYC");
        JsonObject customer = BankCustomers.byMobile(mobile);
        if (customer == null) {
            customer = ApbAccountOpeningRoutes.KYC.get(mobile);
        }
        boolean holder = customer != null && customer.has("accountNumber");
        String answer = !mobile.matches("[6-9][0-9]{9}") ? "Enter the customer's 10-digit mobile number"
                : reKyc && !holder ? "No savings account with the bank for " + mobile
                : reKyc ? "Re-KYC of account " + StandInServer.text(customer, "accountNumber") + " (" + StandInServer.text(customer, "name") + ") started"
                : holder ? mobile + " has a savings account already"
                : "Savings account application SBA" + mobile + " for " + form.getOrDefault("name", "") + " started";
        return Response.text(200, "text/html;charset=UTF-8", "<html><body>" + answer + "</body></html>");
    }

    private static Response refer(Request request) {
        Map<String, String> form = form(request);
        String mobile = form.getOrDefault("mobile", "");
        if (form.getOrDefault("name", "").isBlank() || !mobile.matches("[6-9][0-9]{9}")) {
            return Response.text(200, "text/html;charset=UTF-8", "<html><body>Enter the customer's name and 10-digit mobile number</body></html>");
        }
        String reference = "LR" + UUID.randomUUID().toString().substring(0, 8).toUpperCase();
        REFERRALS.add(new String[] {reference, form.get("loan"), form.get("name"), mobile});
        return Response.text(200, "text/html;charset=UTF-8", "<html><body>" + form.get("loan") + " referral " + reference
                + " for " + form.get("name") + " (" + mobile + ") sent to the lender</body></html>");
    }
}
