/*
 * A shared WebViewClient that shows a loading dialog while a page loads, keeps the WebView hidden
 * until loading ends, and swaps in a built-in HTML error page when loading fails. onPageStarted
 * shows the dialog and makes the view invisible. onPageFinished dismisses the dialog and reveals
 * the view 200 ms later. Both error callbacks blank the view and load the inline error page
 * against the assets base URL, and link clicks load in the same view. The WebView given to the
 * constructor is the one whose visibility and content the page and error callbacks change, not the
 * view argument they receive.
 */
package com.garnerex.retailer.core.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zalmevex.apblib.util.DialogUtil;

/**
 * Common WebView client added common code of all Webviews in it.
 */

public final class CommonWebClient extends WebViewClient {

    private final String DEFAULT_ERROR_PAGE_PATH = "file:///android_asset/html/default_error_page.html";
    /**
     * Base URL for the inline error page, so any relative reference in it resolves against the
     * app's assets folder.
     */
    private final String BASE_URL_ASSETS = "file:///android_asset/";
    private final String MIME_TYPE = "text/html";
    private final String ENCODING = "UTF-8";
    /**
     * Its Try Again button calls reloadWebPage on a JavaScript object named APBL_Retailer_React,
     * which works only if that interface has been added to the WebView.
     */
    private final String DEFAULT_ERROR_PAGE =
            "<html>" +
                    "<body><head>" +
                    "<style>  body { \n" +
                    "     height: 100%;\n" +
                    "     width: 90%;\n" +
                    "     color: #007DB4;\n" +
                    "     background: #E5E5E5;\n" +
                    "     font: 12px Helvetica;\n" +
                    "     padding-top: 5px;     padding-left: 5px;\n" +
                    "     padding-right: 5px;\n" +
                    "}" +
                    "\n.card {\n" +
                    "     box-shadow: 0 4px 8px 0 rgba(0,0,0,0.3);\n" +
                    "     width: 100%;\n" +
                    "     background: #ffffff;\n" +
                    "     text-align: center;\n" +
                    "     border-radius: 15px;\n" +
                    " }" +
                    "\n.text {\n" +
                    "     color: #ff0000; \n" +
                    "    font-size: 16px; \n" +
                    "    margin-top: 20px; \n" +
                    "    padding: 4px 5px 40px 10px; } button {\n" +
                    "    color: #fff;\n" +
                    "    min-width: 60px;\n" +
                    "    background-color: #52bf90;\n" +
                    "    vertical-align: middle;\n" +
                    "    white-space: nowrap;\n" +
                    "    border: none;\n" +
                    "    font-weight: bold;\n" +
                    "    font-size: 15px;\n" +
                    "    letter-spacing: 1px;\n" +
                    "    padding-left: 12px;\n" +
                    "    padding-right: 12px;\n" +
                    "    padding-top: 8px;\n" +
                    "    padding-bottom: 8px;\n" +
                    "    margin-top: 15px; \n" +
                    "    box-shadow: 0 4px 2px rgba(0,0,0,.25);\n" +
                    "} h3 {\n" +
                    "    font-size: 30px;\n" +
                    "    text-transform: capitalize;\n" +
                    "    margin: 0;\n" +
                    "    font-weight: bold; \n" +
                    "    color: #333;\n" +
                    "    text-align: center;\n" +
                    "    padding: 20px 0px 0px 0px; " +
                    " </style></head>" +
                    "<div class=\"card\" align=\"center\">\n" +
                    "<h3>Page not found!</h3>" +
                    "<div class=\"text\">\n" +
                    "<br/>Sorry, Unable to load page. Please try again later.<br/> <p>  <button id=\"btn_tryAgain\" onclick=\"APBL_Retailer_React.reloadWebPage()\">Try Again</button></p> \n" +
                    "</div>" +
                    "</body>";



    /**
     * Used only to show the loading dialog when a page starts.
     */
    private final Context context;
    private final WebView webView;


    public CommonWebClient(Context context, WebView webView){
        this.context = context;
        this.webView = webView;

    }

    @Override
    public void onPageFinished(WebView view, String url) {
        DialogUtil.dismissLoadingDialog();
        // The dialog goes away at once, but the view becomes visible 200 ms after the finish
        // callback, not immediately.
        webView.postDelayed(new Runnable() {
            @Override
            public void run() {
                webView.setVisibility(View.VISIBLE);
            }
        }, 200);
        super.onPageFinished(view, url);

    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Every page start hides the view and onPageFinished shows it again, so a start with no
        // matching finish leaves the view invisible.
        DialogUtil.showLoadingDialog(context);
        webView.setVisibility(View.INVISIBLE);
        super.onPageStarted(view, url, favicon);

    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // Only a failure of the main document replaces the page; a failed image or script inside a
        // page leaves it as it is.
        if (request.isForMainFrame()) {
            // Clears the failed page first, then loads the error HTML as a new document;
            // invalidate asks for a redraw.
            webView.loadUrl("about:blank");
            webView.loadDataWithBaseURL(BASE_URL_ASSETS, DEFAULT_ERROR_PAGE, MIME_TYPE, ENCODING, null);
            webView.invalidate();
        }
        super.onReceivedError(view, request, error);

    }

    /**
     * Older callback with no request details, so it replaces the page for every error it gets,
     * including those from sub-resources.
     */
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        webView.loadUrl("about:blank");
        webView.loadDataWithBaseURL(BASE_URL_ASSETS, DEFAULT_ERROR_PAGE, MIME_TYPE, ENCODING, null);
        webView.invalidate();

    }


    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Loads every link in this view and returns true, so navigation stays inside the app
        // rather than opening a browser; each load fires onPageStarted again.
        view.loadUrl(request.getUrl().toString());
        return true;
    }


    /**
     * The getters return the constructor arguments and the fixed strings set in the field
     * declarations.
     */
    public final Context getContext() {
        return this.context;
    }

    public final WebView getWebView() {
        return this.webView;
    }

    public final String getDEFAULT_ERROR_PAGE_PATH() {
        return this.DEFAULT_ERROR_PAGE_PATH;
    }

    public final String getBASE_URL_ASSETS() {
        return this.BASE_URL_ASSETS;
    }

    public final String getMIME_TYPE() {
        return this.MIME_TYPE;
    }

    public final String getENCODING() {
        return this.ENCODING;
    }

    public final String getDEFAULT_ERROR_PAGE() {
        return this.DEFAULT_ERROR_PAGE;
    }

}
