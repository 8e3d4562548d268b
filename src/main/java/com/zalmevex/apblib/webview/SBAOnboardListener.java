package com.zalmevex.apblib.webview;

/**
 * Implemented by the host activity of the web pages of account onboarding (SBA new onboarding,
 * re-KYC) and of Google Play recharge. The pages tell it when their journey is done, and the host
 * closes the page or refreshes the screen underneath.
 */
public interface SBAOnboardListener {

    void onGooglePlayRecharge();
}
