package com.zalmevex.apblib.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.garnerex.retailer.feature.retonboarding.activity.RetOnboardingActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The payments-bank home (APBHomeActivity): a retailer with no payments-bank session is asked to
 * log in and offered to become an agent (job 43); with a session the home shows its product list
 * (which products it holds comes from the server's role list) instead of the login message.
 */
@RunWith(RobolectricTestRunner.class)
public class APBHomeActivityTest {

    private ActivityController<APBHomeActivity> controller;

    @After
    public void close() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        APBSharedPrefrenceUtil.putToken("");
    }

    private APBHomeActivity open() {
        controller = Robolectric.buildActivity(APBHomeActivity.class).setup();
        return controller.get();
    }

    @Test
    public void withoutASessionTheHomeAsksToLogInAndOffersAgentOnboarding() {
        APBSharedPrefrenceUtil.putToken("");
        APBHomeActivity activity = open();

        assertEquals(View.GONE, activity.findViewById(R.id.dash_recyclerview).getVisibility());
        assertEquals(activity.getString(R.string.login_text),
                ((TextView) activity.findViewById(R.id.msg_text)).getText().toString());
        assertEquals(activity.getString(R.string.login),
                ((Button) activity.findViewById(R.id.btn_mip_otp_generate)).getText().toString());

        activity.findViewById(R.id.btn_agent).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(RetOnboardingActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(APBSharedPrefrenceUtil.getBoolean("beAnAgentFlow", false));
    }

    @Test
    public void withASessionTheHomeShowsTheProductListInsteadOfTheLogin() {
        APBSharedPrefrenceUtil.putToken("session-token");
        APBHomeActivity activity = open();

        RecyclerView dashboard = activity.findViewById(R.id.dash_recyclerview);
        assertEquals(View.VISIBLE, dashboard.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_main_userBlockedLayout).getVisibility());
        assertEquals("", ((TextView) activity.findViewById(R.id.msg_text)).getText().toString());
    }
}
