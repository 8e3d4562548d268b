package com.zalmevex.agilelabs.simswap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvobex.cart.domain.model.CatalogData;
import com.cyvobex.ecaf_cart.view.CartMainActivity;
import com.google.gson.JsonObject;
import com.zalmevex.agilelabs.simswap.data.model.local.SimswapTempData;
import com.zalmevex.agilelabs.simswap.fragment.SimswapBillingSummaryFragment;
import com.zalmevex.agilelabs.simswap.fragment.SimswapDkycFragment;
import com.zalmevex.agilelabs.simswap.fragment.SimswapSimDetailFragment;
import com.zalmevex.agilelabs.simswap.fragment.SimswapTypeSelectionFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.CartCatalogRoutes;
import unnamed.CatalogFragment;
import unnamed.ViewIds3;

/**
 * Job 18 (replace a lost or damaged SIM), new journey: the catalog's customer-support item "Simswap"
 * (CatalogFragment.launchSimSwap) starts SimswapActivity by its class name. The journey loads its
 * configuration, verifies the customer's number with the SIM swap service (a number that is no
 * connection of the operator is refused), takes the reason, checks the new SIM against the store's
 * stock, shows the bill (a damaged SIM is swapped free) and goes on to the customer's details.
 */
@RunWith(RobolectricTestRunner.class)
public class SimswapJobTest {

    @Test
    public void aDamagedSimIsSwappedForANewSimOfTheStore() {
        CartCatalogRoutes.plan("CUSTOMER_SUPPORT", new JsonObject());
        CartMainActivity home = Start.newJourney();
        CatalogFragment catalog = (CatalogFragment) home.getSupportFragmentManager()
                .findFragmentById(com.cyvobex.ecaf_cart.R.id.containerFl);
        Start.waitFor(() -> !catalog.getServices().isEmpty(), "the catalog");
        tapCatalogItem(home, catalog, "Customer Support", "SIM Swap");

        SimswapActivity swap = Start.next(home, SimswapActivity.class);
        SimswapTypeSelectionFragment type = shown(swap, SimswapTypeSelectionFragment.class);

        // A number that is no connection of the operator is refused.
        type.getViewBinding().etMobileNumber.setText("9812300000");
        type.getViewBinding().validateTv.performClick();
        assertEquals("9812300000 is not an active connection of the operator", dialogMessage());

        type.getViewBinding().etMobileNumber.setText("9812345672");
        type.getViewBinding().validateTv.performClick();
        Start.waitFor(() -> SimswapTempData.INSTANCE.getJourneyCafNumber() != null, "the number's verification");
        assertEquals("\u20b9 0", type.getViewBinding().simDamagedAmount.getText().toString());
        type.getViewBinding().damagedSimRadioButton.performClick();
        type.getViewBinding().doneBt.performClick();

        SimswapSimDetailFragment sim = shown(swap, SimswapSimDetailFragment.class);
        sim.getViewBinding().etNewSimNo.setText("8991000900012345671");
        sim.getViewBinding().etImsiNo.setText("404100900012345");
        sim.getViewBinding().doneBt.performClick();
        Start.waitFor(() -> "8991000900012345671".equals(SimswapTempData.INSTANCE.getSimNumber()), "the new SIM's check");
        sim.getViewBinding().proceedBt.performClick();

        SimswapBillingSummaryFragment bill = shown(swap, SimswapBillingSummaryFragment.class);
        bill.getViewBinding().doneBt.performClick();
        shown(swap, SimswapDkycFragment.class);
        assertTrue(SimswapTempData.INSTANCE.getJourneyCafNumber().startsWith("SS"));
        assertEquals("9812345672", SimswapTempData.INSTANCE.getCustomerNumber());
        assertEquals("DAMAGED", SimswapTempData.INSTANCE.getSimswapReason());
        assertEquals("8991000900012345671", SimswapTempData.INSTANCE.getSimNumber());
    }

    /** Opens the catalog group of the service type and taps its item of the sub-type, as the agent does. */
    private static void tapCatalogItem(CartMainActivity home, CatalogFragment catalog, String serviceType, String subType) {
        int group = -1;
        for (int i = 0; i < catalog.getServices().size(); i++) {
            if (serviceType.equals(catalog.getServices().get(i).getServiceType())) {
                group = i;
            }
        }
        assertTrue("no " + serviceType + " in the catalog", group >= 0);
        RecyclerView groups = home.findViewById(com.cyvobex.ecaf_cart.R.id.catalogRv);
        layout(home);
        View header = groups.findViewHolderForAdapterPosition(group).itemView;
        if (!catalog.getServices().get(group).isExpanded()) {
            header.findViewById(ViewIds3.lobTv).performClick();
            layout(home);
            header = groups.findViewHolderForAdapterPosition(group).itemView;
        }
        int item = 0;
        for (CatalogData data : catalog.getServices().get(group).getCatalogDatum()) {
            if (subType.equals(data.getServiceSubType())) {
                break;
            }
            item++;
        }
        RecyclerView items = header.findViewById(ViewIds3.itemCatalogRv);
        layout(home);
        assertNotNull(subType + " is not shown: " + items.getAdapter().getItemCount() + " items, "
                + items.getVisibility(), items.findViewHolderForAdapterPosition(item));
        items.findViewHolderForAdapterPosition(item).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void layout(CartMainActivity home) {
        shadowOf(Looper.getMainLooper()).idle();
        View screen = home.getWindow().getDecorView();
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
    }

    private static <T extends Fragment> T shown(SimswapActivity swap, Class<T> type) {
        Start.waitFor(() -> type.isInstance(swap.getSupportFragmentManager().findFragmentById(R.id.containernew))
                && swap.getSupportFragmentManager().findFragmentById(R.id.containernew).getView() != null, type.getSimpleName());
        return type.cast(swap.getSupportFragmentManager().findFragmentById(R.id.containernew));
    }

    /** The message of the dialog that the screen shows once its request is answered (not its progress). */
    private static String dialogMessage() {
        Start.waitFor(() -> message(ShadowDialog.getLatestDialog()) != null, "a message");
        Dialog dialog = ShadowDialog.getLatestDialog();
        String message = message(dialog);
        dialog.dismiss();
        return message;
    }

    private static String message(Dialog dialog) {
        TextView text = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(android.R.id.message);
        return text == null || text.getText().toString().startsWith("Please wait") ? null : text.getText().toString();
    }

    /** Until AppStart lands on main: the login's stored settings and the new journey's home, built as the dashboard starts it. */
    static final class Start {
        static CartMainActivity newJourney() {
            android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
            unnamed.LocationPreferences settings = unnamed.LocationPreferences.getInstance(app, "eCaf_prefs", android.content.Context.MODE_PRIVATE);
            settings.putString("olm_id", "LG204417");
            settings.putString("jwt_token", "session-of-LG204417");
            settings.putString("store_id", "ST-2041");
            settings.putString("circle_name", "Delhi");
            settings.putString("pos_number", "9812204417");
            settings.putString("lapu_number", "9812204400");
            settings.putString("postpaid_pos_code", "POS2041");
            settings.putString("postpaid_store_name", "Gupta Telecom, Karol Bagh");
            settings.putString(" pos_interaction_id", "INT-2041");
            settings.putBoolean("simSwapEnabled", true);
            com.android.postpaid_jk.other.db.AppDatabase.getInstance(app).saveUser(
                    "{\"result\":[{\"id\":16,\"displayName\":\"SIM Swap\",\"roleName\":\"SIM SWAP\",\"profile\":\"CART\"},"
                            + "{\"id\":78,\"displayName\":\"Cart\",\"roleName\":\"CART\",\"profile\":\"CART\"}]}", "dynamicRoles");
            org.robolectric.Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                    android.Manifest.permission.ACCESS_COARSE_LOCATION);
            android.location.LocationManager locations = (android.location.LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE);
            shadowOf(locations).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
            shadowOf(locations).setProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER, true);
            return themed(CartMainActivity.class, new Intent(app, CartMainActivity.class));
        }

        static <T extends android.app.Activity> T themed(Class<T> type, Intent intent) {
            org.robolectric.android.controller.ActivityController<T> controller = Robolectric.buildActivity(type, intent);
            controller.get().setTheme(controller.get().getResources().getIdentifier(
                    "Theme.MaterialComponents.Light.NoActionBar", "style", controller.get().getPackageName()));
            controller.setup();
            shadowOf(Looper.getMainLooper()).idle();
            return controller.get();
        }

        static void waitFor(java.util.function.BooleanSupplier condition, String what) {
            long end = System.currentTimeMillis() + 20000;
            shadowOf(Looper.getMainLooper()).idle();
            while (!condition.getAsBoolean()) {
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("nothing came within 20 s: " + what);
                }
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            }
        }

        static <T extends android.app.Activity> T next(android.app.Activity from, Class<T> type) {
            waitFor(() -> shadowOf(from).peekNextStartedActivity() != null, "the screen after " + from.getClass().getSimpleName());
            Intent intent = shadowOf(from).getNextStartedActivity();
            assertEquals(type.getName(), intent.getComponent().getClassName());
            return themed(type, intent);
        }
    }
}
