/*
 * Callback through which the web bridge starts an APY journey.
 */
package com.zalmevex.apblib.webview;

public interface ApyInterface {

    void callAPYJourney(String method, String param);
}
