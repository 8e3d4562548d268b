package com.zalmevex.agilelab.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.postpaid_jk.other.db.AppDatabase;
import com.zalmevex.agilelab.eactivation.R;
import com.zalmevex.agilelab.eactivation.other.activities.CameraActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import unnamed.AppPreferences;
import unnamed.LocationPreferences;
import unnamed.ProfileFragment2;
import unnamed.ViewIds9;

/**
 * Job 4 (agent self-KYC onboarding): for a frozen profile, HomeMenuActivity's "New journey" opens
 * ProfileActivity for KYC onboarding with the fetched profile; the agent picks the KYC type, and
 * the document (DKYC) choice opens the profile form. The form's camera for its proof pictures opens
 * the phone's camera.
 */
@RunWith(RobolectricTestRunner.class)
public class AgentProfileJobTest {

    /** The eCAF settings outlive a test (the app keeps one store per process): the next test starts signed out. */
    @After
    public void signOut() {
        AppPreferences.getInstance().edit().clear().commit();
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

    @Test
    public void aFrozenProfileChoosesDocumentKycAndGetsTheProfileForm() {
        Application app = RuntimeEnvironment.getApplication();
        // What the login stores in the eCAF settings for the signed-in agent.
        LocationPreferences settings = LocationPreferences.getInstance(app, "eCaf_prefs", Context.MODE_PRIVATE);
        settings.putString("olm_id", "LG204417");
        settings.putString("jwt_token", "session-of-LG204417");
        settings.putString("store_id", "ST-2041");
        // The agent's roles, as the login saves the LOB response.
        AppDatabase.getInstance(app).saveUser(
                "{\"result\":[{\"id\":78,\"displayName\":\"Cart\",\"roleName\":\"CART\",\"profile\":\"Cart\"}]}", "dynamicRoles");

        // HomeMenuActivity.openProfileScreen for a FREEZE profile.
        Intent intent = new Intent(app, ProfileActivity.class);
        intent.putExtra("origin", "AtStart");
        intent.putExtra("action_type", "KYC_ON_BOARDING");
        intent.putExtra("Profile data", "{\"result\":{\"agentId\":\"LG204417\",\"profileState\":\"FREEZE\","
                + "\"agentProfileStatus\":\"REJECTED\",\"isEkycAllowed\":false}}");
        ActivityController<ProfileActivity> controller = Robolectric.buildActivity(ProfileActivity.class, intent);
        ProfileActivity profile = controller.get();
        profile.setTheme(profile.getResources().getIdentifier(
                "Theme.MaterialComponents.Light.NoActionBar", "style", profile.getPackageName()));
        controller.setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(profile.isFinishing());

        View screen = profile.getWindow().getDecorView();
        assertNotNull(withText(screen, "Select KYC type"));
        assertNotNull(withText(screen, "Profile status: REJECTED"));
        View proceed = withText(screen, "Proceed");
        assertFalse(proceed.isEnabled());

        withText(screen, "DKYC (documents)").performClick();
        assertTrue(proceed.isEnabled());
        proceed.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = profile.getSupportFragmentManager().findFragmentById(R.id.containerFl);
        assertTrue(shown instanceof ProfileFragment2);
        assertEquals("AtStart", shown.getArguments().getString("origin"));
    }

    @Test
    public void theProfileFormsCameraOpensThePhonesCameraForItsPicture() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // The profile form's proof pictures with the in-app camera off (CameraFragmentHelper).
        LocationPreferences.getInstance(app, "eCaf_prefs", Context.MODE_PRIVATE).putBoolean(" disable_sdk_camera", true);
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, new Intent(app, CameraActivity.class)).setup().get();
        assertEquals("Preview", ((TextView) camera.findViewById(ViewIds9.tv_titletext)).getText().toString());
        ShadowActivity.IntentForResult capture = shadowOf(camera).getNextStartedActivityForResult();
        assertNotNull(capture);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        assertNotNull(capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
    }
}
