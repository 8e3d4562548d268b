package com.zalmevex.agilelab.eactivation.other.activities;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalmevex.agilelab.eactivation.login.activities.LoginActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command (README): launches the app as the launcher does, under Robolectric with the
 * stand-in server, and shows each screen that it comes to: its visible texts, printed, and a PNG
 * in app/target/start/. Given -Dolm=... and -Dpassword=..., it types them into the login and goes
 * on to the dashboard. Not a test (its name keeps it out of the test run).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    private int shown;

    @Test
    public void start() {
        LoginActivity login = AppStart.launch(this::show);
        show(login);
        String olmId = System.getProperty("olm");
        if (olmId == null || olmId.isEmpty()) {
            return;
        }
        AppStart.typeOlmLogin(login, olmId, System.getProperty("password", ""));
        AppStart.shownMessage();
        show(login);
        AppStart.confirmStore();
        show(AppStart.next(login));
    }

    /** Prints the screen's visible texts (and an open dialog's) and writes its PNG. */
    private void show(Activity activity) {
        try {
            print(activity);
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    private void print(Activity activity) throws IOException {
        shown++;
        String name = shown + "-" + activity.getClass().getSimpleName();
        System.out.println("== " + name);
        View screen = activity.getWindow().getDecorView();
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        printTexts(screen);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                System.out.println("  [dialog]");
                printTexts(dialog.getWindow().getDecorView());
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File folder = new File("target/start");
        folder.mkdirs();
        File png = new File(folder, name + ".png");
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  (" + png.getAbsolutePath() + ")");
    }

    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            if (text != null && text.length() > 0) {
                System.out.println("  " + text);
            } else if (hint != null && hint.length() > 0) {
                System.out.println("  (" + hint + ")");
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
