/*
 * Checks that CameraLauncher starts CameraViewNew with an intent that the screen then reads, that
 * the screen lays out a capture button, a spirit level and a card-shaped preview, and that a back
 * press is passed to the caller's listener. CameraLauncher keeps the last listener and card type
 * in static fields, so the second test checks that a refused launch leaves them unchanged.
 */
package com.library.applicationcontroller.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.widget.Button;
import android.widget.RelativeLayout;


import com.library.applicationcontroller.constants.TypeCard;
import com.library.applicationcontroller.spiritlevel.HorizontalSpiritLevelView;
import com.otaliastudios.cameraview.CameraView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

import unnamed.CameraLauncher;
import unnamed.CapturedDocument;
import unnamed.DocumentCaptureListener;
import unnamed.ViewIds;

/**
 * The framed document camera of the image screens (prepaid, SIM swap, postpaid): CameraLauncher
 * opens CameraViewNew, which sizes its preview to the card's shape, and hands back to the caller's
 * listener.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraViewNewTest {

    /**
     * Only back presses are counted; capture results are ignored because neither test takes a
     * picture.
     */
    static class RecordingListener implements DocumentCaptureListener {
        /**
         * Starts at 0 and goes up by one on each forwarded back press, so the test can check that
         * the screen passed exactly one on.
         */
        int backPresses;

        @Override
        public void onDocumentCapture(boolean isCaptured, String capturedType, CapturedDocument document) {
        }

        @Override
        public void onBackPressed() {
            backPresses++;
        }
    }

    @Test
    public void opensTheFramedCameraForTheCardAndReportsBack() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The permission is granted first; without it the launch throws, as the second test shows.
        shadowOf(app).grantPermissions("android.permission.CAMERA");
        // Robolectric records startActivity on this plain activity instead of running the target,
        // so the intent can be read back afterwards.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        RecordingListener listener = new RecordingListener();
        File dir = app.getFilesDir();

        // Both output URIs point into the app's files folder, one for the plain photo and one for
        // the nonWaterMark copy.
        CameraLauncher.launchWithCrop(caller, TypeCard.PAN_CARD, true, Uri.fromFile(new File(dir, "pan.jpg")),
                Uri.fromFile(new File(dir, "nonWaterMark_pan.jpg")), listener, false, true);

        Intent started = shadowOf(caller).getNextStartedActivity();
        assertEquals(CameraViewNew.class.getName(), started.getComponent().getClassName());

        // Building the screen from the recorded intent gives it the launcher's extras as a real
        // start would; setup runs it through resume, so the layout params are final.
        ActivityController<CameraViewNew> controller = Robolectric.buildActivity(CameraViewNew.class, started).setup();
        CameraViewNew screen = controller.get();
        Button capture = screen.findViewById(ViewIds.capture);
        assertEquals("Capture", capture.getText().toString());
        assertNotNull((HorizontalSpiritLevelView) screen.findViewById(ViewIds.spirit_level));

        // A PAN card frame is 0.64 times as high as it is wide: 95% of the screen width less 4 px,
        // with 2.5% of the width as side margins.
        int screenWidth = screen.getResources().getDisplayMetrics().widthPixels;
        CameraView preview = screen.findViewById(ViewIds.cameraView);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) preview.getLayoutParams();
        // The arithmetic and truncation match the screen's, e.g. a 320 px wide screen gives 304 −
        // 4 = 300 px wide, (int)(300 × 0.64f) = 192 px high and a left margin of (int)8.0 = 8 px.
        int width = (int) (screenWidth * 0.95 - 4);
        assertEquals(width, params.width);
        assertEquals((int) (width * 0.64f), params.height);
        assertEquals((int) (screenWidth * 0.025), params.leftMargin);
        assertEquals(0, params.topMargin);

        // A single press should reach the listener once and also finish the screen.
        screen.onBackPressed();
        assertEquals(1, listener.backPresses);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void refusesToOpenWithoutCameraPermission() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        RecordingListener first = new RecordingListener();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");
        // This successful launch sets the launcher's static listener and card type; the next line
        // takes its intent out of the queue so that the later null check only sees what the
        // refused launch might start.
        CameraLauncher.launch(caller, TypeCard.AADHAAR_CARD, true, Uri.fromFile(new File("a.jpg")), first, false);
        shadowOf(caller).getNextStartedActivity();

        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions("android.permission.CAMERA");
        try {
            CameraLauncher.launch(caller, TypeCard.VOTER_CARD, false, Uri.fromFile(new File("b.jpg")),
                    new RecordingListener(), false);
            // fail throws an AssertionError, which is not an Exception, so the catch below cannot
            // swallow it.
            fail("launched without camera permission");
        } catch (Exception expected) {
            // Matching the message shows the throw came from the permission check and not from
            // some other failure.
            assertEquals("Camera Permission Not Present", expected.getMessage());
        }
        // The earlier launch's inputs stay in place and no screen is started.
        assertSame(first, CameraLauncher.listener);
        assertEquals(TypeCard.AADHAAR_CARD, CameraLauncher.typeCard);
        // peek leaves the queue as it is, so the check itself starts nothing and removes nothing.
        assertNull(shadowOf(caller).peekNextStartedActivity());
    }
}
