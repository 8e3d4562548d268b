package com.zalmevex.agilelab.eactivation.other.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Telephony;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvobex.ecaf_cart.view.CartMainActivity;
import com.library.applicationcontroller.activity.CameraViewNew;
import com.otaliastudios.cameraview.CameraView;
import com.zalmevex.agile.imagesyncmodule.imageProcessor.ShowImageSyncPreviewDialogV2;
import com.zalmevex.agilelab.cart.HomeMenuActivity;
import com.zalmevex.agilelab.eactivation.R;
import com.zalmevex.agilelab.eactivation.login.activities.LoginActivity;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.ActivationServerRoutes;
import unnamed.ViewIds;
import unnamed.ViewIds10;

/**
 * The app as a new user meets it: the launcher, the login with the stand-in server's agent (its
 * records, stubs/standin/records/cms.json) and the dashboard that the login opens; each screen is
 * built from the Intent that the one before started.
 */
public final class AppStart {

    public static final String OLM_ID = "LG204417";
    public static final String PASSWORD = "Shop#2041";
    /** An agent of a store in a Butterfly circle (KA). */
    public static final String BUTTERFLY_OLM_ID = "LG203315";
    public static final String BUTTERFLY_PASSWORD = "Bfly#2033";

    private AppStart() {
    }

    /** What the customer's phone reads from a QR code that a screen shows. */
    public static String scan(android.graphics.Bitmap picture) throws com.google.zxing.FormatException,
            com.google.zxing.ChecksumException, com.google.zxing.NotFoundException {
        int[] pixels = new int[picture.getWidth() * picture.getHeight()];
        picture.getPixels(pixels, 0, picture.getWidth(), 0, 0, picture.getWidth(), picture.getHeight());
        return new com.google.zxing.qrcode.QRCodeReader().decode(new com.google.zxing.BinaryBitmap(new com.google.zxing.common.HybridBinarizer(
                new com.google.zxing.RGBLuminanceSource(picture.getWidth(), picture.getHeight(), pixels)))).getText();
    }

    /** Runs the main looper until the condition holds (the stand-in server answers on other threads). */
    public static void waitFor(BooleanSupplier condition, String what) {
        waitFor(condition, what, 20);
    }

    /** As waitFor, for up to seconds: for what a screen asks on its own clock (the SIM swap's payment, every 30 s). */
    public static void waitFor(BooleanSupplier condition, String what, int seconds) {
        long end = System.currentTimeMillis() + seconds * 1000L;
        shadowOf(Looper.getMainLooper()).idle();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("nothing came within " + seconds + " s: " + what + " (the last toast: " + ShadowToast.getTextOfLatestToast() + ")");
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The screen that from started last, built from its Intent. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null, "the screen after " + from.getClass().getSimpleName());
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The screen that from started last, built from its Intent, whatever its class. */
    public static Activity next(Activity from) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null, "the screen after " + from.getClass().getSimpleName());
        try {
            return next(from, Class.forName(shadowOf(from).peekNextStartedActivity().getComponent().getClassName()).asSubclass(Activity.class));
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The message of the dialog that shows last (a progress dialog has none), once one shows. */
    public static String shownMessage() {
        waitFor(() -> message() != null, "a message");
        return message();
    }

    private static String message() {
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog dialog = shown.get(i);
            android.widget.TextView message = dialog.isShowing() ? dialog.findViewById(android.R.id.message) : null;
            if (message != null && message.getText().length() > 0) {
                return message.getText().toString();
            }
        }
        return null;
    }

    /** The launcher: its permission request granted, it opens the login. */
    public static LoginActivity launch() {
        return launch(splash -> { });
    }

    /** The launcher, shown to seen as it first appears; its permission request granted, it opens the login. */
    public static LoginActivity launch(java.util.function.Consumer<Activity> seen) {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        seen.accept(splash);
        Dialog ask = ShadowDialog.getLatestDialog();
        if (ask instanceof AlertDialog && ask.isShowing()) {
            ((AlertDialog) ask).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // the system's permission screen, answered here (left started, a later next() took it for the app's screen)
            assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(splash).getNextStartedActivity().getAction());
            String[] asked = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
            int[] granted = new int[asked.length];
            Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
            splash.onRequestPermissionsResult(20, asked, granted);
        }
        return next(splash, LoginActivity.class);
    }

    /** Types the OLM id, then the password, and submits each as the login screen asks. */
    public static void typeOlmLogin(LoginActivity login, String olmId, String password) {
        ((EditText) login.findViewById(R.id.login_identity)).setText(olmId);
        login.findViewById(R.id.btnLoginSubmit).performClick();
        ((EditText) login.findViewById(R.id.login_password)).setText(password);
        login.findViewById(R.id.btnLoginSubmit).performClick();
    }

    /** Confirms the store that the login offers (" You will be logged onto ..."). */
    public static void confirmStore() {
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
                && ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE) != null
                && "Ok".contentEquals(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).getText()),
                "the store to log onto");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** From the launcher through the OLM id and password login to the dashboard that the agent's roles open. */
    public static HomeMenuActivity signIn() {
        return signIn(OLM_ID, PASSWORD);
    }

    /** signIn() with another agent of the records. */
    public static HomeMenuActivity signIn(String olmId, String password) {
        LoginActivity login = launch();
        typeOlmLogin(login, olmId, password);
        confirmStore();
        return next(login, HomeMenuActivity.class);
    }

    /** The dashboard's journey item (0 new, 1 old) selected and proceeded with. */
    private static void choose(HomeMenuActivity menu, int item) {
        View screen = menu.getWindow().getDecorView();
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        RecyclerView items = menu.findViewById(ViewIds10.menuRv);
        assertNotNull(items.getChildAt(item));
        items.getChildAt(item).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        menu.findViewById(ViewIds10.proceedBt).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the old-journey tile of the flow id (its LevelBean's id) and runs the main looper. */
    public static void tapTile(HomeActivity home, int flowId) {
        // the home's own location fetch on opening ignores another request for 2 s: the agent looks first
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        androidx.fragment.app.Fragment menu = home.getSupportFragmentManager().findFragmentById(R.id.container);
        for (androidx.fragment.app.Fragment child : menu.getChildFragmentManager().getFragments()) {
            if (child instanceof unnamed.NormalMenuFragment) {
                View tile = tile(child.requireView(), String.valueOf(flowId));
                assertNotNull("no tile " + flowId, tile);
                tile.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no tiles");
    }

    private static View tile(View view, String flowId) {
        if (view.getTag() instanceof com.zalmevex.agilelab.eactivation.beans.LevelBean
                && flowId.equals(((com.zalmevex.agilelab.eactivation.beans.LevelBean) view.getTag()).getId())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = tile(((android.view.ViewGroup) view).getChildAt(i), flowId);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Signs in and takes the dashboard's "Old journey". */
    public static HomeActivity oldJourney() {
        return oldJourney(OLM_ID, PASSWORD);
    }

    /** oldJourney() with another agent of the records. */
    public static HomeActivity oldJourney(String olmId, String password) {
        HomeMenuActivity menu = signIn(olmId, password);
        choose(menu, 1);
        return next(menu, HomeActivity.class);
    }

    /** Signs in and takes the dashboard's "New journey". */
    public static CartMainActivity newJourney() {
        return newJourney(OLM_ID, PASSWORD);
    }

    /** newJourney() with another agent of the records. */
    public static CartMainActivity newJourney(String olmId, String password) {
        HomeMenuActivity menu = signIn(olmId, password);
        choose(menu, 0);
        return next(menu, CartMainActivity.class);
    }

    /**
     * Taps a document's photo on a form (the old journey's, COCP's documents): the framed camera
     * opens, its preview starts, and its shot is accepted in its preview.
     */
    public static void photograph(Activity home, View photo) {
        // screens started before (the face capture, once per location answer) are behind
        while (shadowOf(home).getNextStartedActivity() != null) {
        }
        photo.performClick();
        shootDocument(home);
        // a stamping preview (V2) rewrites the photo's file with its stamp: accepted once it shows it (an
        // earlier Accept uploaded the file while it was rewritten, empty or cut short)
        waitFor(() -> later() && ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(com.zalmevex.agile.imagesyncmodule.R.id.acceptBtn) != null
                && (!(ShadowDialog.getLatestDialog() instanceof ShowImageSyncPreviewDialogV2)
                || ShadowDialog.getLatestDialog().findViewById(com.zalmevex.agile.imagesyncmodule.R.id.progressBar).getVisibility() != View.VISIBLE),
                "the photo's preview");
        ShadowDialog.getLatestDialog().findViewById(com.zalmevex.agile.imagesyncmodule.R.id.acceptBtn).performClick();
    }

    /**
     * The framed camera that home started opens from its Intent; once its preview (HostCamera's
     * frames) starts, its Capture takes the document's photo and the camera closes.
     */
    public static void shootDocument(Activity home) {
        waitFor(() -> later() && shadowOf(home).peekNextStartedActivity() != null, "the document camera");
        CameraViewNew camera = next(home, CameraViewNew.class);
        CameraView lens = camera.findViewById(ViewIds.cameraView);
        waitFor(() -> later() && lens.getPictureSize() != null, "the camera's preview");
        camera.findViewById(ViewIds.capture).performClick();
        waitFor(() -> later() && camera.isFinishing(), "the document's photo");
    }

    /**
     * The text arrives on this phone from the sender, as the radio hands it over (3GPP PDUs, UCS-2;
     * a text longer than one message in parts of 67 characters, each with its concatenation header).
     */
    public static void sms(String from, String text) {
        int parts = (text.length() + 66) / 67;
        Object[] pdus = new Object[parts];
        for (int part = 0; part < parts; part++) {
            byte[] body = (parts == 1 ? text : text.substring(part * 67, Math.min(text.length(), part * 67 + 67))).getBytes(StandardCharsets.UTF_16BE);
            ByteArrayOutputStream pdu = new ByteArrayOutputStream();
            pdu.write(0x00);
            pdu.write(parts == 1 ? 0x04 : 0x44);
            pdu.write(from.length());
            pdu.write(0x81);
            for (int i = 0; i < from.length(); i += 2) {
                pdu.write((i + 1 < from.length() ? from.charAt(i + 1) - '0' : 0xF) << 4 | (from.charAt(i) - '0'));
            }
            pdu.write(0x00);
            pdu.write(0x08);
            pdu.write(new byte[] {0x62, 0x21, 0x61, 0x41, 0x30, 0x00, 0x00}, 0, 7);
            pdu.write(body.length + (parts == 1 ? 0 : 6));
            if (parts > 1) {
                pdu.write(new byte[] {0x05, 0x00, 0x03, 0x2A, (byte) parts, (byte) (part + 1)}, 0, 6);
            }
            pdu.write(body, 0, body.length);
            pdus[part] = pdu.toByteArray();
        }
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION)
                .putExtra("pdus", pdus).putExtra("format", "3gpp"));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The last text to the number that the stand-in's activation server sent (null if none came). */
    public static String textTo(String number) {
        return textTo(number, 0);
    }

    /** The last text to the number among those the stand-in's activation server sent after the first sent (null if none came). */
    public static String textTo(String number, int sent) {
        for (int i = ActivationServerRoutes.SMS_OUTBOX.size() - 1; i >= sent; i--) {
            if (ActivationServerRoutes.SMS_OUTBOX.get(i)[0].equals(number)) {
                return ActivationServerRoutes.SMS_OUTBOX.get(i)[1];
            }
        }
        return null;
    }

    private static boolean later() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return true;
    }
}
