package com.zalmevex.agilelab.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zalmevex.agilelab.cart.HomeMenuActivity;
import com.zalmevex.agilelab.eactivation.R;
import com.library.applicationcontroller.activity.CameraViewNew;
import com.zalmevex.agile.imagesyncmodule.ShowImageSyncPreviewDialog;
import com.zalmevex.agilelab.eactivation.other.activities.AppStart;
import com.zalmevex.agilelab.eactivation.other.activities.HomeActivity;
import com.zalmevex.agilelab.eCafCore.widgets.CustomSpinner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.function.Supplier;

import standin.CmsRoutes;
import unnamed.CameraLauncher;
import unnamed.ProfileFragment2;
import unnamed.ViewIds10;

/**
 * Agent self-KYC onboarding: an agent whose profile is frozen after a rejected document KYC
 * signs in and taps "New journey"; the profile screen asks for the KYC type, and the document KYC
 * form shows the rejection and what is missing. The agent takes the live photo and both sides of
 * the proof of identity, each uploaded under the form's interaction id, types the name and
 * submits: the profile goes for review with that name and proof, and the screen closes. The old
 * journey's inbox spinner item "Profile" fetches the agent's profile and shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class AgentProfileJobTest {

    @After
    public void putBack() {
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static <T> T waitFor(Supplier<T> check) throws InterruptedException {
        T value = check.get();
        for (long end = System.currentTimeMillis() + 15000; value == null && System.currentTimeMillis() < end; value = check.get()) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return value;
    }

    /** A photo as a camera writes it (a JPEG file). */
    private static byte[] jpeg() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    /**
     * A proof picture with the form's camera: the camera screen opens, the camera (a device) writes
     * the photo to the file it was given and reports it, and the agent accepts the preview.
     */
    private static void takeProofPicture(ProfileActivity profile, View picture) throws Exception {
        ShadowToast.reset();
        picture.performClick();
        Intent camera = waitFor(() -> shadowOf(profile).getNextStartedActivity());
        assertEquals(CameraViewNew.class.getName(), camera.getComponent().getClassName());
        try (OutputStream out = new FileOutputStream(CameraLauncher.imageUri.getPath())) {
            out.write(jpeg());
        }
        CameraLauncher.listener.onDocumentCapture(true, CameraLauncher.imageUri.getPath(), null);
        View accept = waitFor(() -> ShadowDialog.getLatestDialog() instanceof ShowImageSyncPreviewDialog
                ? ShadowDialog.getLatestDialog().findViewById(unnamed.R.id.acceptBtn) : null);
        accept.performClick();
        assertTrue(waitFor(() -> "Image uploaded".equals(ShadowToast.getTextOfLatestToast()) ? true : null));
    }

    @Test
    public void aFrozenAgentSubmitsTheDocumentKycForReview() throws Exception {
        // an agent whose profile the profile service froze after a rejected document KYC
        HomeMenuActivity menu = AppStart.signIn("LG207781", "Kyc#2077");
        RecyclerView journeys = menu.findViewById(ViewIds10.menuRv);
        journeys.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        journeys.layout(0, 0, 1080, 1920);
        assertTrue(withText(journeys.getChildAt(0), "New journey") != null);
        journeys.getChildAt(0).performClick();
        menu.findViewById(ViewIds10.proceedBt).performClick();
        Intent opened = waitFor(() -> {
            Intent started = shadowOf(menu).getNextStartedActivity();
            return started == null || started.getComponent() != null ? started : null;
        });
        assertEquals(ProfileActivity.class.getName(), opened.getComponent().getClassName());

        ActivityController<ProfileActivity> controller = Robolectric.buildActivity(ProfileActivity.class, opened);
        ProfileActivity profile = controller.setup().get();
        while (shadowOf(profile).getNextStartedActivityForResult() != null) {
            // the screens started on the way here are behind
        }
        View screen = profile.getWindow().getDecorView();
        withText(screen, "DKYC (documents)").performClick();
        withText(screen, "Proceed").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ProfileFragment2 form = (ProfileFragment2) profile.getSupportFragmentManager().findFragmentById(R.id.containerFl);
        View page = form.requireView();
        AlertDialog rejection = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Blurred image", ((TextView) rejection.findViewById(android.R.id.message)).getText().toString());
        rejection.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("REJECTED || Blurred image", ((TextView) page.findViewById(unnamed.R.id.tvProfileStatus)).getText().toString());

        // Nothing taken yet: the form says what is missing first.
        page.findViewById(unnamed.R.id.btnVerify).performClick();
        assertEquals("Live Photo can not be Empty", ShadowToast.getTextOfLatestToast());

        // The live photo (a few seconds later): the face capture screen opens once the location is in,
        // and the face capture library hands the face back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        ShadowToast.reset();
        page.findViewById(unnamed.R.id.livePhotoUploadView).performClick();
        ShadowActivity.IntentForResult face = waitFor(() -> shadowOf(profile).getNextStartedActivityForResult());
        shadowOf(profile).receiveResult(face.intent, Activity.RESULT_OK,
                new Intent().putExtra("SubscriberImage", Base64.encodeToString(jpeg(), Base64.NO_WRAP)));
        assertTrue(waitFor(() -> "Image uploaded".equals(ShadowToast.getTextOfLatestToast()) ? true : null));

        page.findViewById(unnamed.R.id.poiEt).performClick();
        PopupMenu types = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(types).getOnMenuItemClickListener().onMenuItemClick(types.getMenu().getItem(1));
        String proof = types.getMenu().getItem(1).getTitle().toString();
        takeProofPicture(profile, page.findViewById(unnamed.R.id.frontPic));
        takeProofPicture(profile, page.findViewById(unnamed.R.id.backPic));

        ((TextView) page.findViewById(unnamed.R.id.etPosName)).setText("Ravi K Mehta");
        page.findViewById(unnamed.R.id.btnVerify).performClick();
        AlertDialog submitted = waitFor(() -> ShadowDialog.getLatestDialog() != rejection && ShadowDialog.getLatestDialog() instanceof AlertDialog
                ? (AlertDialog) ShadowDialog.getLatestDialog() : null);
        assertEquals("Profile of LG207781 submitted for verification",
                ((TextView) submitted.findViewById(android.R.id.message)).getText().toString());
        submitted.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(profile.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(profile).getResultCode());
        JsonObject record = CmsRoutes.profileOf("LG207781");
        assertEquals("UNDER_REVIEW", record.get("agentProfileStatus").getAsString());
        assertEquals("Ravi K Mehta", record.get("agentName").getAsString());
        assertEquals(proof, record.get("poiType").getAsString());
    }

    @Test
    public void theOldJourneysProfileItemShowsTheAgentsProfile() throws Exception {
        HomeActivity home = AppStart.oldJourney();
        while (shadowOf(home).getNextStartedActivityForResult() != null | shadowOf(home).getNextStartedActivity() != null) {
            // the screens started on the way to the home are behind
        }
        CustomSpinner inboxes = home.findViewById(R.id.spinner_inbox);
        assertEquals("Profile", inboxes.getAdapter().getItem(2));
        // the spinner tells its listener once, after its layout, as a phone's does (Robolectric's
        // legacy spinner also tells it at once, which fetched and opened the profile twice)
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        inboxes.setSelection(2);
        ShadowActivity.IntentForResult opened = waitFor(() -> shadowOf(home).getNextStartedActivityForResult());
        assertEquals(ProfileActivity.class.getName(), opened.intent.getComponent().getClassName());
        assertEquals(3124, opened.requestCode);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull("the profile opened twice", shadowOf(home).getNextStartedActivityForResult());

        ActivityController<ProfileActivity> controller = Robolectric.buildActivity(ProfileActivity.class, opened.intent);
        ProfileActivity profile = controller.setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ProfileFragment2 shown = (ProfileFragment2) profile.getSupportFragmentManager().findFragmentById(R.id.containerFl);
        View page = shown.requireView();
        assertEquals("VERIFIED", ((TextView) page.findViewById(unnamed.R.id.tvProfileStatus)).getText().toString());
        assertEquals("Lata Gupta", ((TextView) page.findViewById(unnamed.R.id.etPosName)).getText().toString());
        assertEquals("Gupta Telecom", ((TextView) page.findViewById(unnamed.R.id.etStoreName)).getText().toString());
        assertEquals("PAN Card", ((TextView) page.findViewById(unnamed.R.id.poiEt)).getText().toString());
        // the verified profile's pictures are asked for: none were taken under its interaction here
        assertEquals("User and POI Images not found", waitFor(() -> {
            com.cyvobex.utility.GlobalState state = shown.getProfileViewModel().getGlobalStateData().getValue();
            return state != null && state.getState() == com.cyvobex.utility.State.ERROR ? state.getMessage() : null;
        }));
    }
}
