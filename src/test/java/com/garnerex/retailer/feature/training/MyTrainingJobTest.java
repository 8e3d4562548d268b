/*
 * Opens My training from the signed-in home and checks both the tabbed training screen and its
 * training page. The first test reads the tab titles and the URL that the first child WebView
 * loaded. The second test puts a FragmentWebView for code 28 in the activity, finds the object the
 * page exposes to JavaScript as "Android", and calls its answer-submitting method from a separate
 * thread, the way a WebView script would. It then checks, after the main looper has run, that a
 * new dialog has appeared.
 */
package com.garnerex.retailer.feature.training;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.garnerex.retailer.feature.myinfo.fragment.FragmentWebView;
import com.garnerex.retailer.feature.training.fragment.FragmentMyTraining;
import com.google.android.material.tabs.TabLayout;
import com.zalmevex.agilelab.eactivation.other.activities.ApbHome;
import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.APBActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;

/**
 * The retailer's training and certification: from the payments-bank home the training
 * product opens with Training, Certification and FAQ tabs; the Training tab loads the retailer's
 * training pages.
 */
@RunWith(RobolectricTestRunner.class)
public class MyTrainingJobTest {

    @Test
    public void theTrainingProductOpensTheTrainingPages() throws Exception {
        APBActivity activity = ApbHome.tap(ApbHome.signedIn(), "My training", APBActivity.class);
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
        assertTrue(shown instanceof FragmentMyTraining);
        TabLayout tabs = shown.requireView().findViewById(R.id.tablayout_my_training);
        // Exactly three tabs, in the order Training, Certification, FAQ.
        assertEquals(3, tabs.getTabCount());
        assertEquals("Training", String.valueOf(tabs.getTabAt(0).getText()));
        assertEquals("Certification", String.valueOf(tabs.getTabAt(1).getText()));
        assertEquals("FAQ", String.valueOf(tabs.getTabAt(2).getText()));

        // The first child fragment is taken to be the Training tab's page.
        Fragment training = shown.getChildFragmentManager().getFragments().get(0);
        assertTrue(training instanceof FragmentWebView);
        WebView page = training.requireView().findViewById(R.id.webView);
        // The shadow WebView records the last URL given to loadUrl, which must be the app's
        // training URL.
        assertEquals(APBLibApp.getMyTrainingUrl(), shadowOf(page).getLastLoadedUrl());
    }

    /**
     * A training module's page (code 28) hands its answers to the app through its "Android" bridge,
     * which the WebView calls on its own thread: the answers go out under the loading dialog.
     */
    @Test
    public void theTrainingPagesAnswersGoOutFromItsScriptThread() throws Exception {
        APBActivity activity = ApbHome.tap(ApbHome.signedIn(), "My training", APBActivity.class);
        activity.replaceFragment(FragmentWebView.newInstance(28, APBLibApp.getMyTrainingUrl()), null, "training_url", null);
        ApbHome.until(() -> !ApbHome.isLoading(), "the training page");
        Fragment page = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
        // Robolectric's shadow keeps each object added with addJavascriptInterface under its name,
        // here "Android".
        Object bridge = shadowOf((WebView) page.requireView().findViewById(R.id.webView)).getJavascriptInterface("Android");
        Method submit = bridge.getClass().getMethod("onSubmitAnswersClicked", String.class);
        // setAccessible lets the call through even if the bridge's class is not public.
        submit.setAccessible(true);
        Dialog before = ShadowDialog.getLatestDialog();
        Throwable[] thrown = new Throwable[1];
        // The worker thread stands in for the WebView's script thread; the array carries any
        // exception out of it, since a lambda cannot throw a checked exception or fail the test
        // itself.
        Thread script = new Thread(() -> {
            try {
                submit.invoke(bridge, "{\"answers\":[]}");
            } catch (Throwable t) {
                thrown[0] = t;
            }
        });
        script.start();
        // join makes the thread finish before thrown is read.
        script.join();
        // The message is the exception's text, so a failure shows what the bridge threw.
        assertNull(String.valueOf(thrown[0]), thrown[0]);
        // Idling the main looper runs whatever the bridge posted there, such as showing the
        // loading dialog.
        shadowOf(Looper.getMainLooper()).idle();
        // A different latest-dialog object proves a dialog was shown after the call.
        assertNotSame(before, ShadowDialog.getLatestDialog());
    }
}
