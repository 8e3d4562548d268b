/*
 * Runs a web page in a WebView and turns its outcome into an activity result for the caller. The
 * page talks to the activity through the JsBridge exposed as "Android": it can fetch the launch
 * token, and it reports success with an order id, which is handed to the presenter. The presenter
 * is built with this activity as its PlanView, so its answers come back through onOrderLoaded,
 * navigateToPlan and showError. The loaded order and the chosen sub-order are kept in
 * OrderStateHolder.INSTANCE. routeOrder picks a result code from the sub-order's LOB, puts the
 * data in an "extra_bundle" bundle and finishes.
 */
package com.android.postpaid_jk.homes;

import com.android.postpaid_jk.R;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.postpaid_jk.beans.SelectedMyPlanBean;
import com.android.postpaid_jk.homes.model.HomesOrderDetails;
import com.android.postpaid_jk.homes.model.SubOrderList;
import com.android.postpaid_jk.nonadhaarbutterfly.bean.KonnectBean;
import com.android.postpaid_jk.other.MySharedPrefs;
import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.text.StringsKt;

import unnamed.CapturingAlertDialogBuilder;
import unnamed.DebugLog;
import unnamed.LayoutIds;
import unnamed.MyPlanPresenter;
import unnamed.OrderStateHolder;
import unnamed.PlanContract;
import unnamed.StringResources;
import unnamed.UiUtils;
import unnamed.ViewIds;

/**
 * Hosts the Homes web flow inside a WebView.
 * Supports running in batch mode (all sub-orders) or single-order mode
 * (one specific sub-order).
 *
 * When the web flow reports success through the JS bridge, the order is
 * loaded through the presenter and then routed to the next screen.
 */
public final class HomesWebActivity extends AppCompatActivity implements PlanContract.PlanView, View.OnClickListener {

    /* -- intent extras ---------------------------------------------------------- */

    private static final String EXTRA_URL       = "key_url";
    /**
     * The token is read in onCreate and is only ever handed out through JsBridge.getToken.
     */
    private static final String EXTRA_TOKEN     = "key_token";
    private static final String EXTRA_ORDER_ID  = "key_order_id";
    /**
     * Single-order launches need this extra, and handleSingleOrder matches it against sub-order
     * ids ignoring case.
     */
    private static final String EXTRA_SUB_ORDER = "key_sub_order_id";

    /**
     * When the launch intent has this action, the page is not loaded and the holder's next pending
     * sub-order is routed at once.
     */
    private static final String ACTION_NEXT_ORDER   = "action_next_order";
    /**
     * buildSingleOrderIntent sets this action, so that onOrderLoaded routes only the sub-order
     * named in EXTRA_SUB_ORDER.
     */
    private static final String ACTION_SINGLE_ORDER = "action_single_order";

    /* -- result codes returned to the caller ------------------------------------ */

    private static final int RESULT_GO_TO_MY_PLAN = 231;
    /**
     * RESULT_GO_TO_MOBILITY is returned both for the "konnect" channel and for the "mobility"
     * channel, so the caller cannot tell those two apart by the code.
     */
    private static final int RESULT_GO_TO_DSL = 232;
    private static final int RESULT_GO_TO_KONNECT = 234;
    private static final int RESULT_GO_TO_MOBILITY = 235;

    /* -- state ------------------------------------------------------------------ */

    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * Created in onCreate with this activity as its view, so fetchOrder and selectPlan report back
     * through the PlanView methods below.
     */
    private PlanContract presenter;
    private MySharedPrefs prefs;

    /**
     * Both the page that is loaded and the reference origin for the token check in
     * isSameOriginAsBase.
     */
    private String url;
    private String jwtToken;
    /**
     * Kept as a field so that JsBridge.getToken can read the URL of the page that is currently
     * loading.
     */
    private HomesWebViewClient webViewClient;

    /* ========================================================================== *
     * Intent helpers -- call these from wherever you launch this activity.
     * ========================================================================== */

    public static final IntentFactory factory = new IntentFactory();

    /**
     * Sets no order id and no action, so loadInitialContent loads the web page.
     */
    public static Intent createIntent(Context ctx, String url, String token) {
        return factory.buildIntent(ctx, url, token);
    }

    /**
     * The order id makes onCreate fetch the order right away, without loading the page, and then
     * route it in batch mode.
     */
    public static Intent createIntentWithOrder(Context ctx, String url, String token, String orderId) {
        return factory.buildIntentWithOrder(ctx, url, token, orderId);
    }

    public static Intent createSingleOrderIntent(Context ctx, String url, String token,
                                                  String orderId, String subOrderId) {
        return factory.buildSingleOrderIntent(ctx, url, token, orderId, subOrderId);
    }

    /* ========================================================================== *
     * Lifecycle
     * ========================================================================== */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_homes_web);

        prefs = MySharedPrefs.getInstance(this, "eCaf_prefs", Activity.MODE_PRIVATE);
        presenter = new MyPlanPresenter(this);

        // readIntentExtras must run before the WebView is loaded and before any order is fetched,
        // because both use url; its requireNonNull calls throw if the url or token extra is
        // missing.
        setupButtons();
        readIntentExtras();
        setupWebView();
        loadInitialContent();
    }

    /**
     * The empty body, with no call to super, makes Back do nothing, so the screen can only be left
     * through the home dialog or a routed result.
     */
    @Override
    public void onBackPressed() {
        // back navigation is disabled on this screen
    }

    @Override
    public void onClick(View v) {
        try {
            // "Delete" finishes without calling setResult, so the caller gets the default
            // RESULT_CANCELED; "Resume" only closes the dialog.
            if (v.getId() == R.id.btn_home) {
                new CapturingAlertDialogBuilder(getActivity())
                        .setMessage(getResources().getString(R.string.reset_session_conf_msg))
                        .setCancelable(false)
                        .setPositiveButton("Resume", (d, w) -> d.dismiss())
                        .setNegativeButton("Delete", (d, w) -> getActivity().finish())
                        .create()
                        .show();
            }
        } catch (Exception e) {
            DebugLog.logError("eCaf", "HomesWebActivity >> onClick >> Exception: " + e, false, e);
        }
    }

    /* ========================================================================== *
     * PlanView implementation
     * ========================================================================== */

    @Override
    public void onOrderLoaded(HomesOrderDetails details) {
        // The holder is a process-wide singleton, so every later routing step reads this order
        // from it, not from a parameter.
        OrderStateHolder holder = OrderStateHolder.INSTANCE;
        holder.setOrderDetails(details);

        if (ACTION_SINGLE_ORDER.equals(getIntent().getAction())) {
            if (getIntent().hasExtra(EXTRA_SUB_ORDER)) {
                holder.setSingleOrderMode(true);
                // The loaded order's id must equal EXTRA_ORDER_ID exactly, case included; if it
                // does not, nothing is routed and the activity stays open.
                if (isSameOrder()) {
                    handleSingleOrder();
                }
            } else {
                showErrorAndFinish("Sub order id not found");
            }
            return;
        }

        // batch mode: walk through sub-orders until one is routed
        holder.setSingleOrderMode(false);
        // In batch mode the first sub-order whose LOB routeOrder accepts ends the loop, because
        // routing finishes the activity. For example, with LOBs ["IPTV", "DSL", "Postpaid"] the
        // IPTV entry is skipped, DSL is routed and Postpaid is never reached.
        List<SubOrderList> subOrders = holder.getOrderDetails() != null
                ? holder.getOrderDetails().getSubOrderList()
                : null;

        if (subOrders != null) {
            for (SubOrderList sub : subOrders) {
                if (routeOrder(sub)) {
                    return;
                }
            }
        }
        // This runs when there is no order, no sub-order list, or no sub-order with a known LOB.
        showErrorAndFinish("No Order to proceed further");
    }

    @Override
    public void navigateToPlan(SelectedMyPlanBean bean) {
        // bean is null when the sub-order has no preselected plan, and in that case "selectedplan"
        // is left out of the bundle.
        Bundle b = new Bundle();
        if (bean != null) {
            b.putSerializable("selectedplan", bean);
        }

        OrderStateHolder holder = OrderStateHolder.INSTANCE;
        SubOrderList selected = holder.getSelectedSubOrder();
        // The sub-order type is lowercased here, and an empty string is used when there is no
        // sub-order or no type.
        b.putString("connectionType", selected != null && selected.getSubOrderType() != null
                ? selected.getSubOrderType().toLowerCase() : "");
        b.putString("extra_homes_customer_name", holder.getOrderDetails() != null
                ? holder.getOrderDetails().getCustomerName() : null);
        b.putString("channel", holder.getOrderDetails() != null
                ? holder.getOrderDetails().getChannel() : null);
        b.putString("extra_homes_email_id", holder.getOrderDetails() != null
                ? holder.getOrderDetails().getCustomerEmail() : null);
        b.putString("extra_homes_alternate_number", holder.getOrderDetails() != null
                ? holder.getOrderDetails().getRtn() : null);

        // retail dongles use a different plan flow
        String subType = holder.getSelectedSubOrder() != null
                && holder.getSelectedSubOrder().getSubOrderType() != null
                ? holder.getSelectedSubOrder().getSubOrderType().toLowerCase() : null;
        // subType is already lowercased, so the case-insensitive check matches it: "RETAIL_DONGLE"
        // becomes "retail_dongle", which still selects "conventional"; any other type, or null,
        // selects "myplan".
        b.putString("plan_type", "RETAIL_DONGLE".equalsIgnoreCase(subType) ? "conventional" : "myplan");

        b.putString("extra_homes_sub_order_id", holder.getSelectedSubOrder() != null
                ? holder.getSelectedSubOrder().getSubOrderId() : null);
        b.putString("extra_homes_order_id", holder.getOrderDetails() != null
                ? holder.getOrderDetails().getId() : null);
        b.putSerializable("homes_selected_order", holder.getSelectedSubOrder());

        // The msisdn key is written only when the value is non-blank, so receivers must handle the
        // key being absent.
        if (UiUtils.isNotBlank(holder.getSelectedSubOrder() != null
                ? holder.getSelectedSubOrder().getMsisdn() : null)) {
            b.putString("homes_selected_msisdn",
                    holder.getSelectedSubOrder() != null ? holder.getSelectedSubOrder().getMsisdn() : null);
        }

        Intent resultIntent = new Intent();
        resultIntent.putExtra("extra_bundle", b);

        // The comparison is case-sensitive: only the exact "konnect" returns MOBILITY here, so
        // "Konnect" falls through and goes to the MY_PLAN branch below.
        if (UiUtils.isNotBlank(holder.getOrderDetails() != null
                ? holder.getOrderDetails().getChannel() : null)
                && StringsKt.equals(holder.getOrderDetails() != null
                        ? holder.getOrderDetails().getChannel() : null, "konnect", false)) {
            setResult(RESULT_GO_TO_MOBILITY, resultIntent);
            finish();
            return;
        }

        // Also case-sensitive: the exact "mobility" gives MOBILITY, and any other channel,
        // including null, gives MY_PLAN.
        if (!StringsKt.equals(holder.getOrderDetails() != null
                ? holder.getOrderDetails().getChannel() : null, "mobility", false)) {
            setResult(RESULT_GO_TO_MY_PLAN, resultIntent);
        } else {
            setResult(RESULT_GO_TO_MOBILITY, resultIntent);
        }
        finish();
    }

    @Override
    public void showError(String message) {
        // Any presenter error ends the screen with a toast and sets no result code.
        showErrorAndFinish(message);
    }

    @Override
    public HomesWebActivity getActivity() {
        return this;
    }

    /* ========================================================================== *
     * JS Bridge
     * ========================================================================== */

    public final class JsBridge {

        /**
         * Only code 200 with a non-null order id continues, by fetching the order. Any other
         * report cancels the screen and shows the page's message, which String.valueOf turns into
         * "null" when the page sends none.
         */
        @JavascriptInterface
        public void setResult(int code, String message, String orderId) {
            if (code == 200 && orderId != null) {
                presenter.fetchOrder(orderId);
            } else {
                HomesWebActivity.this.setResult(RESULT_CANCELED);
                Toast.makeText(HomesWebActivity.this, String.valueOf(message), Toast.LENGTH_LONG).show();
                finish();
            }
        }

        /**
         * The token is returned only while the page that last started loading has the same origin
         * as the launch URL; on any other page the page gets null.
         */
        @JavascriptInterface
        public String getToken() {
            HomesWebViewClient client = webViewClient;
            return isSameOriginAsBase(client != null ? client.getPageUrl() : null) ? jwtToken : null;
        }
    }

    private boolean isSameOriginAsBase(String pageUrl) {
        if (pageUrl == null || url == null) {
            return false;
        }
        Uri page = Uri.parse(pageUrl);
        Uri base = Uri.parse(url);
        return base.getScheme() != null && base.getScheme().equalsIgnoreCase(page.getScheme())
                && base.getHost() != null && base.getHost().equalsIgnoreCase(page.getHost())
                && base.getPort() == page.getPort();
    }

    /* ========================================================================== *
     * Internal helpers
     * ========================================================================== */

    /**
     * Routes the next pending sub-order. If its type cannot be routed,
     * selects it and moves on to the following one.
     */
    private void loadNextOrder() {
        // The recursion stops only when getNextSubOrder returns null or routeOrder accepts a
        // sub-order. Each rejected sub-order is marked as selected before the next lookup.
        OrderStateHolder holder = OrderStateHolder.INSTANCE;
        SubOrderList next = holder.getNextSubOrder();

        if (next == null) {
            Toast.makeText(this, "No Order to proceed further", Toast.LENGTH_LONG).show();
            finish();
            return;
        }

        if (!routeOrder(next)) {
            // order type not handled -- try the next one
            holder.setSelectedSubOrder(next);
            loadNextOrder();
        }
    }

    /**
     * The loop does not stop at the first match: every sub-order whose id matches, ignoring case,
     * is routed. A match with an unknown LOB finishes the activity with an error.
     */
    private void handleSingleOrder() {
        String targetSubId = getIntent().getStringExtra(EXTRA_SUB_ORDER);
        boolean found = false;

        OrderStateHolder holder = OrderStateHolder.INSTANCE;
        List<SubOrderList> subs = holder.getOrderDetails() != null
                ? holder.getOrderDetails().getSubOrderList() : null;

        if (subs != null) {
            for (SubOrderList sub : subs) {
                if (StringsKt.equals(targetSubId, sub.getSubOrderId(), true)) {
                    found = true;
                    if (!routeOrder(sub)) {
                        showErrorAndFinish("Order type cannot be processed please try again");
                    }
                }
            }
        }

        // This runs when the order has no sub-order list or no id matched.
        if (!found) {
            showErrorAndFinish("Sub Order not found");
        }
    }

    /**
     * Decides where to send the user for a given sub-order.
     * Returns true if the order was handled (or passed along), false if
     * the LOB is unknown and the caller should try another order.
     */
    private boolean routeOrder(SubOrderList sub) {
        // LOB names are compared ignoring case. For Postpaid the method returns true at once, even
        // when the screen is only finished later through the presenter's answer to selectPlan.
        if (StringsKt.equals(sub.getLob(), "Postpaid", true)) {
            // postpaid: resolve the preselected plan if there is one
            OrderStateHolder.INSTANCE.setSelectedSubOrder(sub);

            if (UiUtils.isNotBlank(sub.getPlanId())) {
                // isNotBlank has already ruled out a blank plan id; a null plan name is sent as
                // "".
                presenter.selectPlan(
                        sub.getPlanId() != null ? sub.getPlanId() : "",
                        sub.getPlanName() != null ? sub.getPlanName() : "");
            } else {
                navigateToPlan(null);
            }
            return true;
        }

        // Prepaid sub-orders go back to the caller as RESULT_GO_TO_KONNECT, carrying the customer
        // and address data as JSON under "KONNECT_DATA".
        if (StringsKt.equals(sub.getLob(), "prepaid", true)) {
            OrderStateHolder holder = OrderStateHolder.INSTANCE;
            holder.setSelectedSubOrder(sub);

            // store the OLM id in the shared prefs
            MySharedPrefs.getInstance(getApplicationContext(), "eCaf_prefs", Activity.MODE_PRIVATE).putString("olm_id",
                    holder.getOrderDetails() != null ? holder.getOrderDetails().getUserId() : null);

            Bundle b = new Bundle();
            KonnectBean bean = new KonnectBean();
            bean.setCustomerName(holder.getOrderDetails() != null
                    ? holder.getOrderDetails().getCustomerName() : null);
            bean.setAlternateMobileNumber(holder.getOrderDetails() != null
                    ? holder.getOrderDetails().getRtn() : null);
            bean.setEmailAddress(holder.getOrderDetails() != null
                    ? holder.getOrderDetails().getCustomerEmail() : null);
            bean.setJourney("konnect");
            bean.setOrderId(holder.getOrderDetails() != null
                    ? holder.getOrderDetails().getId() : null);
            // No null check is needed here, because the selected sub-order was set just above.
            bean.setSubOrderId(holder.getSelectedSubOrder().getSubOrderId());
            bean.setHouseNumber(holder.getSelectedSubOrder() != null
                    && holder.getSelectedSubOrder().getSubOrderAttributes() != null
                    && holder.getSelectedSubOrder().getSubOrderAttributes().getAddress() != null
                    ? holder.getSelectedSubOrder().getSubOrderAttributes().getAddress().getHouseNo() : null);
            bean.setLandmark(holder.getSelectedSubOrder() != null
                    && holder.getSelectedSubOrder().getSubOrderAttributes() != null
                    && holder.getSelectedSubOrder().getSubOrderAttributes().getAddress() != null
                    ? holder.getSelectedSubOrder().getSubOrderAttributes().getAddress().getLandmark() : null);
            bean.setLocality(holder.getSelectedSubOrder() != null
                    && holder.getSelectedSubOrder().getSubOrderAttributes() != null
                    && holder.getSelectedSubOrder().getSubOrderAttributes().getAddress() != null
                    ? holder.getSelectedSubOrder().getSubOrderAttributes().getAddress().getLocality() : null);
            bean.setPincode(holder.getSelectedSubOrder() != null
                    && holder.getSelectedSubOrder().getSubOrderAttributes() != null
                    && holder.getSelectedSubOrder().getSubOrderAttributes().getAddress() != null
                    ? holder.getSelectedSubOrder().getSubOrderAttributes().getAddress().getPinCode() : null);

            String connType = null;
            if (holder.getSelectedSubOrder() != null && holder.getSelectedSubOrder().getSubOrderType() != null) {
                connType = holder.getSelectedSubOrder().getSubOrderType().toLowerCase();
            }
            bean.setConnectionType(connType != null ? connType : "");

            // In this branch "homes_parent_order_id" holds the whole order object, while the DSL
            // branch stores only the id string under the same key, so receivers must expect a
            // different type for each result code.
            b.putSerializable("homes_parent_order_id", holder.getOrderDetails());
            b.putString("KONNECT_DATA", new Gson().toJson(bean));
            b.putSerializable("homes_selected_order", holder.getSelectedSubOrder());

            Intent r = new Intent();
            r.putExtra("extra_bundle", b);
            setResult(RESULT_GO_TO_KONNECT, r);
            finish();
            return true;
        }

        // DSL sub-orders return only the parent order id and the selected sub-order.
        if (StringsKt.equals(sub.getLob(), "DSL", true)) {
            OrderStateHolder holder = OrderStateHolder.INSTANCE;
            holder.setSelectedSubOrder(sub);
            Bundle b = new Bundle();
            b.putString("homes_parent_order_id", holder.getOrderDetails() != null
                    ? holder.getOrderDetails().getId() : null);
            b.putSerializable("homes_selected_order", holder.getSelectedSubOrder());
            Intent r = new Intent();
            r.putExtra("extra_bundle", b);
            setResult(RESULT_GO_TO_DSL, r);
            finish();
            return true;
        }

        // An unknown LOB routes nothing and leaves the activity open, so the caller decides
        // whether to try another sub-order or show an error.
        return false;
    }

    /**
     * Only the home button stays visible on this screen; back, logout and save-draft are hidden.
     */
    private void setupButtons() {
        findViewById(R.id.btn_headerback).setVisibility(View.GONE);
        findViewById(R.id.btn_home).setVisibility(View.VISIBLE);
        findViewById(R.id.btn_logout).setVisibility(View.GONE);
        findViewById(R.id.btn_savedraft).setVisibility(View.GONE);

        findViewById(R.id.btn_logout).setOnClickListener(this);
        findViewById(R.id.btn_home).setOnClickListener(this);
    }

    /**
     * Turns on JavaScript and DOM storage, which the page needs to call the "Android" bridge. The
     * HomesWebViewClient is kept in a field because getToken checks the URL that it records.
     */
    @SuppressLint({"AddJavascriptInterface", "SetJavaScriptEnabled"})
    private void setupWebView() {
        ((WebView) _$_findCachedViewById(R.id.webView)).getSettings().setLoadsImagesAutomatically(true);
        ((WebView) _$_findCachedViewById(R.id.webView)).getSettings().setJavaScriptEnabled(true);
        ((WebView) _$_findCachedViewById(R.id.webView)).getSettings().setDomStorageEnabled(true);
        ((WebView) _$_findCachedViewById(R.id.webView)).setWebChromeClient(new WebChromeClient());
        ((WebView) _$_findCachedViewById(R.id.webView)).clearCache(true);
        webViewClient = new HomesWebViewClient();
        ((WebView) _$_findCachedViewById(R.id.webView)).setWebViewClient(webViewClient);
        ((WebView) _$_findCachedViewById(R.id.webView)).addJavascriptInterface(new JsBridge(), "Android");
        ((WebView) _$_findCachedViewById(R.id.webView)).clearCache(true);
    }

    private void showErrorAndFinish(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
        finish();
    }

    /**
     * requireNonNull throws a NullPointerException, which fails onCreate, when the launch intent
     * lacks either extra.
     */
    private void readIntentExtras() {
        url = Objects.requireNonNull(getIntent().getStringExtra(EXTRA_URL));
        jwtToken = Objects.requireNonNull(getIntent().getStringExtra(EXTRA_TOKEN));
    }

    /**
     * The checks run in a fixed priority: the next-order action, then an order id, then loading
     * the page. A single-order intent carries an order id, so its order is fetched without ever
     * loading the page.
     */
    private void loadInitialContent() {
        if (ACTION_NEXT_ORDER.equals(getIntent().getAction())) {
            loadNextOrder();
        } else if (getIntent().hasExtra(EXTRA_ORDER_ID)) {
            presenter.fetchOrder(Objects.requireNonNull(getIntent().getStringExtra(EXTRA_ORDER_ID)));
        } else {
            ((WebView) _$_findCachedViewById(R.id.webView)).loadUrl(url);
        }
    }

    /**
     * Case-sensitive comparison; when both ids are null it also returns true.
     */
    private boolean isSameOrder() {
        OrderStateHolder holder = OrderStateHolder.INSTANCE;
        String currentId = holder.getOrderDetails() != null ? holder.getOrderDetails().getId() : null;
        return StringsKt.equals(currentId, getIntent().getStringExtra(EXTRA_ORDER_ID), false);
    }

    /* ========================================================================== *
     * View lookup cache
     * ========================================================================== */

    public View _$_findCachedViewById(int id) {
        // Only views that are found are cached, so a missing id is looked up again with
        // findViewById on every call.
        View v = viewCache.get(id);
        if (v == null) {
            v = findViewById(id);
            if (v != null) {
                viewCache.put(id, v);
            } else {
                v = null;
            }
        }
        return v;
    }

    /* ========================================================================== *
     * Intent factory
     * ========================================================================== */

    public static final class IntentFactory {

        /**
         * The constructor is private, so the static factory field is the only instance.
         */
        private IntentFactory() {
        }

        public Intent buildIntent(Context ctx, String baseUrl, String authToken) {
            Intent i = new Intent(ctx, HomesWebActivity.class);
            i.putExtra(EXTRA_URL, baseUrl);
            i.putExtra(EXTRA_TOKEN, authToken);
            return i;
        }

        public Intent buildIntentWithOrder(Context ctx, String baseUrl, String authToken, String orderId) {
            Intent i = new Intent(ctx, HomesWebActivity.class);
            i.putExtra(EXTRA_URL, baseUrl);
            i.putExtra(EXTRA_TOKEN, authToken);
            i.putExtra(EXTRA_ORDER_ID, orderId);
            return i;
        }

        public Intent buildSingleOrderIntent(Context ctx, String baseUrl, String authToken,
                                              String orderId, String subOrderId) {
            Intent i = new Intent(ctx, HomesWebActivity.class);
            i.putExtra(EXTRA_URL, baseUrl);
            i.putExtra(EXTRA_TOKEN, authToken);
            i.putExtra(EXTRA_ORDER_ID, orderId);
            i.putExtra(EXTRA_SUB_ORDER, subOrderId);
            // Only this builder sets an action; the other two leave it unset.
            i.setAction(ACTION_SINGLE_ORDER);
            return i;
        }
    }
}
