/*
 * Records a BC agent visit through the real screens and checks that the register shows it first.
 * register re-resolves the list from whichever fragment frag_container holds, so it stays valid
 * after the add page replaces the list and the list comes back. row scrolls to an adapter
 * position, waits for its holder and returns one TextView's text. The form is filled in the order
 * its fields become usable: organisations load, then designations after an organisation is picked,
 * and feedback is enabled only once a designation is chosen.
 */
package com.garnerex.retailer.feature.bcagent;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garnerex.retailer.feature.bcagent.fragments.BCAgentAddVisitorFragment;
import com.zalmevex.agilelab.eactivation.other.activities.ApbHome;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.fragment.APBFragment2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * BC agent visit register: from the payments-bank home the retailer opens the register of
 * visits, which lists the visit recorded, and records a new one: a bank officer, rated, with
 * feedback; feedback under 50 letters is refused; the visit recorded heads the register.
 */
@RunWith(RobolectricTestRunner.class)
public class BcAgentVisitJobTest {

    private static RecyclerView register(APBActivity screen) {
        return screen.getSupportFragmentManager().findFragmentById(R.id.frag_container).requireView().findViewById(R.id.bcz_ajent_rv);
    }

    /**
     * The position is an adapter position, and the id must name a TextView in that row.
     */
    private static String row(RecyclerView list, int position, int id) {
        list.scrollToPosition(position);
        ApbHome.until(() -> list.findViewHolderForAdapterPosition(position) != null, "row " + position);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void aVisitRecordedHeadsTheRegister() throws Exception {
        APBFragment2 home = ApbHome.signedIn();
        APBActivity visits = ApbHome.tap(home, "BC agent visit", APBActivity.class);
        // Before the visit is added, the register holds exactly one entry.
        ApbHome.until(() -> register(visits).getAdapter().getItemCount() == 1, "the register");
        assertEquals("Anil Mehra", row(register(visits), 0, R.id.tv_bc_name));

        visits.getSupportFragmentManager().findFragmentById(R.id.frag_container).requireView().findViewById(R.id.btn_bc_add).performClick();
        ApbHome.until(() -> visits.getSupportFragmentManager().findFragmentById(R.id.frag_container) instanceof BCAgentAddVisitorFragment, "the new visit");
        View form = visits.getSupportFragmentManager().findFragmentById(R.id.frag_container).requireView();
        Spinner organisation = form.findViewById(R.id.org_spin);
        // The organisation list loads asynchronously, and setSelection with false selects the item
        // without animating.
        ApbHome.until(() -> organisation.getAdapter() != null && organisation.getAdapter().getCount() == 5, "the organisations");
        ((RatingBar) form.findViewById(R.id.ratingBar)).setRating(4);
        ((EditText) form.findViewById(R.id.et_name)).setText("Sunita Rao");
        organisation.setSelection(1, false);
        Spinner designation = form.findViewById(R.id.bc_spin_desgnation);
        // The designation list is waited for after the organisation is chosen.
        ApbHome.until(() -> designation.getAdapter() != null && designation.getAdapter().getCount() == 4, "the designations");
        designation.setSelection(2, false);
        // Typing feedback before a designation is chosen would act on a disabled field, so the
        // code waits for it to be enabled.
        ApbHome.until(() -> form.findViewById(R.id.et_feedback).isEnabled(), "the designation chosen");
        ((EditText) form.findViewById(R.id.et_bc_mobile)).setText("9811100444");
        ((EditText) form.findViewById(R.id.et_empoid)).setText("EMP3310");
        EditText feedback = form.findViewById(R.id.et_feedback);
        feedback.setText("Good visit.");
        form.findViewById(R.id.btn_bc_submit).performClick();
        // Eleven characters of feedback must be refused with this field error, and no dialog
        // opens.
        assertEquals("Please enter feedback", String.valueOf(feedback.getError()));

        // This feedback is longer than 50 characters, so it is accepted.
        feedback.setText("Explained the new account opening steps and checked the QR standee and the cash register.");
        form.findViewById(R.id.btn_bc_submit).performClick();
        ApbHome.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_bc_ok) != null, "the visit recorded");
        Dialog done = ShadowDialog.getLatestDialog();
        done.findViewById(R.id.btn_bc_ok).performClick();
        // getView is checked first because register calls requireView, which throws while the list
        // fragment's view is not yet recreated; the && stops before that call.
        ApbHome.until(() -> visits.getSupportFragmentManager().findFragmentById(R.id.frag_container).getView() != null
                && register(visits) != null && register(visits).getAdapter().getItemCount() == 2, "the register again");
        // The new visit is at position 0, ahead of the earlier entry.
        assertEquals("Sunita Rao", row(register(visits), 0, R.id.tv_bc_name));
        assertEquals("Area Sales Manager", row(register(visits), 0, R.id.tv_bc_dest));
    }
}
