package com.zalmevex.agilelab.eactivation.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.zalmevex.agilelab.eactivation.R;
import com.zalmevex.agilelab.eactivation.login.activities.LoginActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.CmsRoutes;
import unnamed.AppPreferences;
import unnamed.LocationPreferences;

/**
 * Job 2 (login): an 8-character OLM id asks for the password; the OLM id and password get a
 * session from the login service (the stand-in), whose token and the OLM id are stored in
 * "eCaf_prefs". (The roles request that follows answers in the native-encrypted form, which the
 * JVM can't read: the test stops at the session.)
 */
@RunWith(RobolectricTestRunner.class)
public class AgentLoginJobTest {

    /** The eCAF settings outlive a test (the app keeps one store per process): the next test starts signed out. */
    @After
    public void signOut() {
        AppPreferences.getInstance().edit().clear().commit();
    }

    @Test
    public void anOlmIdAndPasswordGetASession() throws Exception {
        CmsRoutes.addAgent("LG204417", "Shop#2041", "9812204417").role(4, "POSTPAID", "Postpaid", "CART");

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText identity = login.findViewById(R.id.login_identity);
        EditText password = login.findViewById(R.id.login_password);
        assertEquals(View.GONE, password.getVisibility());
        identity.setText("LG204417");
        login.findViewById(R.id.btnLoginSubmit).performClick();
        assertEquals(View.VISIBLE, password.getVisibility());

        password.setText("Shop#2041");
        login.findViewById(R.id.btnLoginSubmit).performClick();
        LocationPreferences prefs = LocationPreferences.getInstance(login, "eCaf_prefs", 0);
        long end = System.currentTimeMillis() + 20000;
        while (prefs.getString("jwt_token") == null && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(prefs.getString("jwt_token") != null && !prefs.getString("jwt_token").isEmpty());
        assertEquals("LG204417", prefs.getString("olm_id"));
        assertEquals("RETAILER", prefs.getString("agent_type"));
    }
}
