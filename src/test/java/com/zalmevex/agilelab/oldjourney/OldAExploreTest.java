package com.zalmevex.agilelab.oldjourney;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.postpaid_jk.other.db.AppDatabase;
import com.zalmevex.agilelab.eactivation.R;
import com.zalmevex.agilelab.eactivation.other.activities.HomeActivity;
import com.zalmevex.agilelab.eactivation.other.constants.Fragments;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import unnamed.AppPreferences;
import unnamed.LocationPreferences;

@RunWith(RobolectricTestRunner.class)
public class OldAExploreTest {
    @After
    public void signOut() {
        AppPreferences.getInstance().edit().clear().commit();
    }

    private HomeActivity home() {
        Application app = RuntimeEnvironment.getApplication();
        LocationPreferences settings = LocationPreferences.getInstance(app, "eCaf_prefs", Context.MODE_PRIVATE);
        settings.putString("olm_id", "LG204417");
        settings.putString("jwt_token", "session-of-LG204417");
        settings.putString("store_id", "ST-2041");
        AppDatabase.getInstance(app).saveUser("{\"result\":["
                + "{\"id\":1,\"displayName\":\"Postpaid\",\"roleName\":\"POSTPAID\",\"profile\":\"Legacy\"}]}", "dynamicRoles");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent(app, HomeActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    static void dump(View v, String ind) {
        String t = v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : "";
        String id = "";
        try { id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : ""; } catch (Exception e) { id = "" + v.getId(); }
        System.out.println(ind + v.getClass().getSimpleName() + " " + id + (v.getVisibility() == 0 ? "" : " (hidden)") + t);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + "  ");
    }

    private void run(int flow) {
        ShadowLog.stream = System.out;
        HomeActivity home = home();
        Bundle b = new Bundle();
        b.putInt("flowId", flow);
        b.putInt("levelBeanID", flow);
        b.putString("interactionId", "INT-1");
        home.showFragment(Fragments.MENU_FRAGMENT, b);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment f = home.getSupportFragmentManager().findFragmentById(R.id.container);
        System.out.println("FLOW " + flow + " -> " + f);
        for (Fragment x : home.getSupportFragmentManager().getFragments()) System.out.println("  frag " + x);
        if (f != null && f.getView() != null) dump(f.getView(), "   ");
    }

    @Test public void flow24() { run(24); }
    @Test public void flow20() { run(20); }
    @Test public void flow2() { run(2); }
    @Test public void flow3() { run(3); }
}
