package com.cyvobex.feasibility;

import static com.cyvobex.feasibility.FeasibilityJobTest.rsuForm;
import static com.cyvobex.feasibility.FeasibilityJobTest.shown;
import static com.cyvobex.feasibility.FeasibilityJobTest.texts;
import static com.cyvobex.feasibility.FeasibilityJobTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvobex.ecaf_cart.view.NewJourney;
import com.cyvobex.feasibility.presentation.view.FeasibilityByRSUActivity;
import com.zalmevex.agilelab.eactivation.other.activities.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import unnamed.NetworkElementSearchFragment;
import unnamed.R;
import unnamed.RsuBuildingsFragment;

/**
 * The RSU form's rules: what the cart item carries fills the manual form, manual
 * feasibility is offered only to agents whose roles allow it, and an RSU that serves nothing in the
 * city is refused with the app's own message. The carts, the agent LG202803 (role
 * MANUAL_FEASIBILITY_DISABLED) and the RSU PWI-02 are in the starting records.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1000dp")
public class FeasibilityRsuRulesTest {

    @Test
    public void theCartItemsPincodeFillsTheManualFormAndBringsItsCity() throws Exception {
        // CART-2802's broadband item carries the pincode 560034 and the city BENGALURU.
        FeasibilityByRSUActivity screen = rsuForm(NewJourney.inbox(AppStart.newJourney(), "CART-2802"));
        ((CheckBox) screen.findViewById(R.id.rbNotAtAddress)).performClick();

        EditText city = screen.findViewById(R.id.edCity);
        waitFor(() -> city.getText().length() > 0, screen);
        assertEquals("560034", ((EditText) screen.findViewById(R.id.edPincode)).getText().toString());
        assertEquals("BENGALURU", city.getText().toString());
    }

    @Test
    public void manualFeasibilityIsNotOfferedWhenTheAgentsRolesDisableIt() throws Exception {
        FeasibilityByRSUActivity screen = rsuForm(NewJourney.inbox(AppStart.newJourney("LG202803", "Rsu#2028"), "CART-2803"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rbYesAtAddress).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.rbNotAtAddress).getVisibility());
    }

    @Test
    public void anRsuThatServesNothingInTheCityIsRefused() throws Exception {
        // PWI-02 stands in Bengaluru, but has no building and no network element.
        FeasibilityByRSUActivity screen = rsuProceeded("PWI-02");

        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("RSU"), screen);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()),
                texts(dialog.getWindow().getDecorView()).contains("Unable to fetch building list/Network element for this RSU"));
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            assertTrue("the buildings step opened", !(fragment instanceof RsuBuildingsFragment));
        }
    }

    /**
     * KRM-07's network elements, searched for instead of its buildings: each row shows the label of
     * its technology (FTTH for its fibre cabinet, ADSL for its VECTOR one), and only that one.
     */
    @Test
    public void eachNetworkElementShowsItsTechnologysLabel() throws Exception {
        FeasibilityByRSUActivity screen = rsuProceeded("KRM-07");
        waitFor(() -> shown(screen, RsuBuildingsFragment.class) != null, screen);
        shown(screen, RsuBuildingsFragment.class).requireView().findViewById(R.id.tvSearchByInstallationAddress).performClick();
        waitFor(() -> shown(screen, NetworkElementSearchFragment.class) != null && ((RecyclerView) shown(screen,
                NetworkElementSearchFragment.class).requireView().findViewById(R.id.rvSearchList)).getChildCount() == 2, screen);
        RecyclerView list = shown(screen, NetworkElementSearchFragment.class).requireView().findViewById(R.id.rvSearchList);
        Map<String, String> labels = new HashMap<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            labels.put(((TextView) row.findViewById(R.id.tvSearchTitle)).getText().toString(),
                    (row.findViewById(R.id.tvSearchFtth).getVisibility() == View.VISIBLE ? "FTTH" : "")
                            + (row.findViewById(R.id.tvSearchAdsl).getVisibility() == View.VISIBLE ? "ADSL" : ""));
        }
        assertEquals("FTTH", labels.get("KRM07-FTTH-3"));
        assertEquals("ADSL", labels.get("KRM07-VDSL-9"));
    }

    /** CART-2801's RSU form, the manual way, at 560034 (its city come), with that RSU number and Proceed tapped. */
    private static FeasibilityByRSUActivity rsuProceeded(String rsu) throws Exception {
        FeasibilityByRSUActivity screen = rsuForm(NewJourney.inbox(AppStart.newJourney(), "CART-2801"));
        ((CheckBox) screen.findViewById(R.id.rbNotAtAddress)).performClick();
        EditText city = screen.findViewById(R.id.edCity);
        ((EditText) screen.findViewById(R.id.edPincode)).setText("560034");
        waitFor(() -> city.getText().length() > 0, screen);
        ((EditText) screen.findViewById(R.id.edRsuNum)).setText(rsu);
        screen.findViewById(R.id.btnProceedWithRsu).performClick();
        return screen;
    }
}
