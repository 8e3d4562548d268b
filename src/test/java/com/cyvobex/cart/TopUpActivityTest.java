package com.cyvobex.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvobex.cart.view.topup.TopUpActivity;
import com.cyvobex.cart_common.domain.sharedmodels.TopUpDetails;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;

import unnamed.ViewIds3;

/**
 * Job 26: the top-ups of a plan. The add-connection screen starts TopUpActivity with the plan's
 * top-ups ("topUpDetails"); the agent ticks some and Done hands them back as "SELECTED_TOPUPS".
 */
@RunWith(RobolectricTestRunner.class)
public class TopUpActivityTest {

    @Test
    public void listsThePlansTopUpsAndReturnsTheTickedOnes() {
        ArrayList<TopUpDetails> topUps = new ArrayList<>();
        topUps.add(new TopUpDetails("Data 10 GB", 99.0, "S-10", false));
        topUps.add(new TopUpDetails("Data 25 GB", 199.0, "S-25", false));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TopUpActivity.class)
                .putParcelableArrayListExtra("topUpDetails", topUps);
        TopUpActivity activity = Robolectric.buildActivity(TopUpActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Choose Top-ups", ((TextView) activity.findViewById(ViewIds3.label)).getText().toString());
        RecyclerView list = activity.findViewById(ViewIds3.rvBooster);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(2, list.getAdapter().getItemCount());
        RecyclerView.ViewHolder second = list.findViewHolderForAdapterPosition(1);
        assertEquals("Data 25 GB", ((TextView) second.itemView.findViewById(ViewIds3.tvDescription)).getText().toString());

        // The agent taps the second top-up, then Done.
        CheckBox box = second.itemView.findViewById(ViewIds3.rbCheckBox);
        box.setPressed(true);
        box.performClick();
        activity.findViewById(ViewIds3.btnDone).performClick();

        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        ArrayList<TopUpDetails> chosen = shadow.getResultIntent().getParcelableArrayListExtra("SELECTED_TOPUPS");
        assertEquals(1, chosen.size());
        assertEquals("S-25", chosen.get(0).getSchemeId());
    }

    @Test
    public void withoutTopUpsItSaysSoAndClosesCancelled() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TopUpActivity.class);
        ActivityController<TopUpActivity> controller = Robolectric.buildActivity(TopUpActivity.class, intent);
        // The app's alert dialogs are Material ones; the manifest's application theme (AppCompat)
        // lacks the Material attributes they read, so the screen gets a Material theme here.
        TopUpActivity activity = controller.get();
        activity.setTheme(activity.getResources().getIdentifier(
                "Theme.MaterialComponents.Light.NoActionBar", "style", activity.getPackageName()));
        controller.setup();
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Selected plan has no top-ups",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertFalse(activity.isFinishing());

        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
