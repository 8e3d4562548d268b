package com.zalmevex.agilelab.eactivation.other.activities;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garnerex.retailer.feature.login.activity.APBLLoginActivity;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.fragment.APBFragment2;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

/**
 * The payments-bank home (APBFragment2) as the old journey's tile 17 opens it, its own login, and a
 * tap on one of its products.
 */
public final class ApbHome {

    public static final String MOBILE = "9812204417";
    public static final String PASSWORD = "Bank#2041";

    private ApbHome() {
    }

    /** The screens that next() built; the next open() closes them, so an earlier test's screens don't answer this test's events. */
    private static final java.util.List<org.robolectric.android.controller.ActivityController<?>> OPENED = new java.util.ArrayList<>();

    /** The home that the old journey's tile 17 (role "AIRTEL PAYMENT BANK") opens: APBControllerFragment holding APBFragment2. */
    public static APBFragment2 open() {
        for (org.robolectric.android.controller.ActivityController<?> screen : OPENED) {
            try {
                screen.pause().stop().destroy();
            } catch (RuntimeException closedAlready) {
                // a screen that the app closed itself
            }
        }
        OPENED.clear();
        HomeActivity home = AppStart.oldJourney();
        allowed(home);
        AppStart.tapTile(home, 17);
        Fragment controller = home.getSupportFragmentManager().findFragmentById(com.zalmevex.agilelab.eactivation.R.id.container);
        for (Fragment child : controller.getChildFragmentManager().getFragments()) {
            if (child instanceof APBFragment2) return (APBFragment2) child;
        }
        throw new AssertionError("tile 17 opened no payments-bank home");
    }

    /** Taps the home's Login: the app checks its version and starts the bank's login screen. */
    public static APBLLoginActivity openLogin(APBFragment2 home) {
        home.requireView().findViewById(R.id.btn_mip_otp_generate).performClick();
        return next(home.requireActivity(), APBLLoginActivity.class);
    }

    /** Types the number and password into the login screen and submits them; waits for the answer. */
    public static void logIn(APBLLoginActivity login, String mobile, String password) {
        ((EditText) login.findViewById(R.id.et_login_credential_mobile)).setText(mobile);
        ((EditText) login.findViewById(R.id.et_login_credential_password)).setText(password);
        org.robolectric.shadows.ShadowToast.reset();
        login.findViewById(R.id.btn_login_credentials).performClick();
        until(() -> login.isFinishing() || org.robolectric.shadows.ShadowToast.getLatestToast() != null, "the login's answer");
    }

    /** The home after the retailer of the records logged in through it, with the products of its roles. */
    public static APBFragment2 signedIn() {
        return signedIn(MOBILE, PASSWORD);
    }

    /** The home after this retailer of the records logged in through it. */
    public static APBFragment2 signedIn(String mobile, String password) {
        APBFragment2 home = open();
        APBLLoginActivity login = openLogin(home);
        logIn(login, mobile, password);
        back(home, login);
        until(() -> !isLoading() && tile(home, "My profile") != null, "the retailer's products");
        return home;
    }

    /** Hands the result of a screen that the home started back to the home, as the app does when it closes. */
    public static void back(APBFragment2 home, Activity finished) {
        assertTrue(finished.isFinishing());
        shadowOf(home.requireActivity()).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The tappable box (ll_main) of the product whose title starts with title (any case), or null. */
    public static View tile(APBFragment2 home, String title) {
        RecyclerView list = home.requireView().findViewById(R.id.dash_recyclerview);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && ((TextView) holder.itemView.findViewById(R.id.tv_title)).getText().toString()
                    .toLowerCase().startsWith(title.toLowerCase())) {
                return holder.itemView.findViewById(R.id.ll_main);
            }
        }
        return null;
    }

    /** Taps the product and returns the screen that the home starts for it. */
    public static <T extends Activity> T tap(APBFragment2 home, String title, Class<T> screen) {
        View tile = tile(home, title);
        assertNotNull("no product " + title, tile);
        tile.performClick();
        return next(home.requireActivity(), screen);
    }

    /** Builds the next screen that from started, from the Intent it started it with. */
    public static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent[] started = new Intent[1];
        until(() -> allowed(from) && (started[0] = shadowOf(from).getNextStartedActivity()) != null, "a screen started by " + from);
        assertTrue(String.valueOf(started[0]) + started[0].getExtras(), started[0].getComponent() != null && started[0].getComponent().getClassName().equals(screen.getName()));
        org.robolectric.android.controller.ActivityController<T> controller = Robolectric.buildActivity(screen, started[0]).setup();
        OPENED.add(controller);
        T activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Allows a permission request that the screen shows (as the user does); always true. */
    public static boolean allowed(Activity screen) {
        Intent asked = shadowOf(screen).peekNextStartedActivity();
        if (asked != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(asked.getAction())) {
            shadowOf(screen).getNextStartedActivity();
            String[] names = asked.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
            shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(names);
            int[] granted = new int[names.length];
            java.util.Arrays.fill(granted, android.content.pm.PackageManager.PERMISSION_GRANTED);
            shadowOf(screen).receiveResult(asked, Activity.RESULT_OK, new Intent()
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", granted));
        }
        return true;
    }

    public static boolean isLoading() {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.dotsProgressBar) != null;
    }

    /**
     * Runs the main looper, its clock going on 50 ms a round (the app's short delays pass), and
     * waits 50 ms between rounds (the stand-in server answers), until done holds; fails after 400
     * rounds: 20 s of waiting, however long the looper's own work (class loading, layout) takes on
     * a loaded machine. The failure names the last toast and the texts of the dialog showing.
     */
    public static void until(BooleanSupplier done, String what) {
        for (int round = 0; round < 400; round++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            if (done.getAsBoolean()) return;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("waited in vain for " + what + " (last toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast()
                + "; dialog showing: " + dialogTexts() + ")");
    }

    private static String dialogTexts() {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing() || dialog.getWindow() == null) return "none";
        StringBuilder texts = new StringBuilder();
        java.util.ArrayDeque<View> views = new java.util.ArrayDeque<>(java.util.List.of(dialog.getWindow().getDecorView()));
        while (!views.isEmpty()) {
            View view = views.pop();
            if (view instanceof TextView && view.isShown()) texts.append('[').append(((TextView) view).getText()).append(']');
            if (view instanceof android.view.ViewGroup) {
                for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) views.add(((android.view.ViewGroup) view).getChildAt(i));
            }
        }
        return texts.toString();
    }
}
