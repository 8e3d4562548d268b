package com.garnerex.cms;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garnerex.cms.fragment.FragmentCMSHome;
import com.garnerex.cms.fragment.FragmentCmsSummary;
import com.zalmevex.agilelab.eactivation.other.activities.ApbHome;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.APBActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;


/**
 * What a submitted CMS collection form (CMS opened from the payments-bank home) must pass before its
 * summary opens: above 50,000 (whole
 * rupees; the paise are dropped) a form that asks for a PAN needs one, and a form that names an
 * overdue rule ("GT") needs an amount above the overdue amount.
 */
@RunWith(RobolectricTestRunner.class)
public class CmsSubmitRulesTest {

    @Test
    public void aCollectionNeedsAPanAboveFiftyThousandAndMustBeatTheOverdueAmount() throws Exception {
        APBActivity activity = ApbHome.tap(ApbHome.signedIn(), "Cash management services", APBActivity.class);
        // the form the user submits: the page that the CMS home shows once its form has come
        ApbHome.until(() -> activity.getSupportFragmentManager().findFragmentById(R.id.frag_container) instanceof FragmentCMSHome
                && ((RecyclerView) activity.findViewById(R.id.recycler_view)).getChildCount() > 0, "the collection form");
        FragmentCMSHome home = (FragmentCMSHome) activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
        String url = "v3/cms/submit";

        clearBars();
        home.onFormBuilderPostForm(url, form("50001", "isPanReq", "true"));
        assertTrue(showsMessage(activity, activity.getString(R.string.amount_max)));

        clearBars();
        home.onFormBuilderPostForm(url, form("500", "checkAmount", "GT", "overDueAmount", "500"));
        assertTrue(showsMessage(activity, activity.getString(R.string.amount_overdue_validation_gt)));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("Summary"));

        home.onFormBuilderPostForm(url, form("50000.99", "isPanReq", "true", "checkAmount", "GT", "overDueAmount", "500"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("Summary") instanceof FragmentCmsSummary);
    }

    /**
     * The message bars' manager (SnackbarManager) is one for the process: a bar that an earlier test
     * left going out on its closed screen (whose animation never ends), or one that late background
     * work of the app posts, would stay current or take the next slot and hold this screen's bar back.
     */
    private static void clearBars() throws Exception {
        Class<?> bars = Class.forName("com.google.android.material.snackbar.SnackbarManager");
        java.lang.reflect.Method manager = bars.getDeclaredMethod("getInstance");
        manager.setAccessible(true);
        for (String bar : new String[] {"currentSnackbar", "nextSnackbar"}) {
            java.lang.reflect.Field field = bars.getDeclaredField(bar);
            field.setAccessible(true);
            field.set(manager.invoke(null), null);
        }
    }

    private static HashMap<String, String> form(String amount, String... keysAndValues) {
        HashMap<String, String> form = new HashMap<>();
        form.put("amount", amount);
        for (int i = 0; i < keysAndValues.length; i += 2) {
            form.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return form;
    }

    /**
     * Whether a message bar with the text shows within ten seconds: a new bar waits until the one
     * before it has animated out.
     */
    private static boolean showsMessage(APBActivity activity, String text) {
        for (int step = 0; step < 200; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            List<String> texts = new ArrayList<>();
            collect(activity.getWindow().getDecorView(), texts);
            if (texts.contains(text)) {
                return true;
            }
        }
        return false;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getId() == com.google.android.material.R.id.snackbar_text) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
