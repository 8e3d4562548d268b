/*
 * Each test opens VanityDiscountDialog on a bare themed activity for a fresh NumberInfo priced at
 * 400 rupees, with position 3 and two reasons, "Staff" and "Festive". The test types a discount,
 * and sometimes a reason, then presses proceed. It checks the total shown, the VanityInfo stored
 * on the number, the positions handed to the callback, and whether the dialog is still showing.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.cyvobex.numberpicker.domain.models.NumberInfo;
import com.cyvobex.numberpicker.domain.models.VanityInfo;
import com.cyvobex.ui_components.AirtelTextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Rules of a vanity number's discount (the number list's "more" button): the discount is a
 * percentage of the number's price, capped at 100; it is applied only when above zero and, when a
 * reason is asked for, only with a reason; the applied discount is kept on the number.
 */
@RunWith(RobolectricTestRunner.class)
public class VanityDiscountRulesTest {

    /**
     * Gets the position the dialog reports when a discount is applied; since every dialog is built
     * with 3, one apply gives [3].
     */
    private final List<Integer> applied = new ArrayList<>();

    private VanityDiscountDialog open(NumberInfo number, boolean reasonOptional) {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        AppCompatActivity activity = controller.get();
        activity.setTheme(activity.getResources().getIdentifier(
                "Theme.MaterialComponents.Light.NoActionBar", "style", activity.getPackageName()));
        controller.setup();
        // The reasons are copied into a new ArrayList, so the dialog gets a list that can be
        // changed rather than the fixed-size one from Arrays.asList.
        VanityDiscountDialog dialog = new VanityDiscountDialog(activity, 3, reasonOptional, number,
                new ArrayList<>(Arrays.asList("Staff", "Festive")),
                position -> { applied.add(position); return kotlin.Unit.INSTANCE; });
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    private static NumberInfo number() {
        // Totals in these tests follow from setPriceInRupees(400), not from the 40000f passed to
        // the constructor; "GOLD" here is what later comes back as the vanity code.
        NumberInfo info = new NumberInfo("9800000001", "INV-1", false, "VANITY", "V-1", "GOLD", 40000f, null);
        info.setPriceInRupees(400f);
        return info;
    }

    @Test
    public void discountNeedsAReasonAndIsKeptOnTheNumber() {
        NumberInfo number = number();
        VanityDiscountDialog dialog = open(number, false);

        ((TextView) dialog.findViewById(R.id.edDiscount)).setText("25");
        // A 25 percent discount on 400 gives 400 × 0.75 = 300, shown after the rupee sign with one
        // decimal.
        assertEquals("\u20b9 300.0", ((TextView) dialog.findViewById(R.id.tvTotalAmt)).getText().toString());

        // No reason yet: nothing is applied.
        dialog.findViewById(R.id.btnProceed).performClick();
        // Without a reason the error appears on tilReason and the number gets no VanityInfo.
        assertEquals("Please Select Vanity Reason",
                String.valueOf(((AirtelTextInputLayout) dialog.findViewById(R.id.tilReason)).getError()));
        assertNull(number.getVanityInfo());

        ((TextView) dialog.findViewById(R.id.etVanityReason)).setText("Festive");
        dialog.findViewById(R.id.btnProceed).performClick();
        // Runs posted work before the stored VanityInfo and the dialog's state are read.
        shadowOf(Looper.getMainLooper()).idle();

        VanityInfo vanity = number.getVanityInfo();
        // The discount is kept as the text that was typed, while the total is kept as the float
        // 300.
        assertEquals("25", vanity.getVanityDiscount());
        assertEquals("Festive", vanity.getVanityWaiverReason());
        assertEquals("GOLD", vanity.getVanityCode());
        assertEquals(300f, vanity.getTotalAmount(), 0.001f);
        // The callback was called once with the dialog's position 3, and the dialog closed itself.
        assertEquals(Arrays.asList(3), applied);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void discountIsCappedAtTheFullPriceAndZeroIsNotApplied() {
        NumberInfo number = number();
        // Reason is optional here, so only the discount value decides whether proceed applies.
        VanityDiscountDialog dialog = open(number, true);

        ((TextView) dialog.findViewById(R.id.edDiscount)).setText("0");
        // A zero discount is not applied: the number stays without VanityInfo and the dialog stays
        // open.
        dialog.findViewById(R.id.btnProceed).performClick();
        assertNull(number.getVanityInfo());
        assertTrue(dialog.isShowing());

        ((TextView) dialog.findViewById(R.id.edDiscount)).setText("150");
        // 150 is replaced by 100 in the field, and the total becomes 400 × 0 = 0.
        assertEquals("100", ((TextView) dialog.findViewById(R.id.edDiscount)).getText().toString());
        assertEquals("\u20b9 0.0", ((TextView) dialog.findViewById(R.id.tvTotalAmt)).getText().toString());
        dialog.findViewById(R.id.btnProceed).performClick();
        // At the 100 cap, with no reason needed, proceed applies a total of 0.
        assertEquals(0f, number.getVanityInfo().getTotalAmount(), 0.001f);
    }

    @Test
    public void overlongDiscountIsCappedAtTheFullPrice() {
        VanityDiscountDialog dialog = open(number(), true);
        ((TextView) dialog.findViewById(R.id.edDiscount)).setText("12345678901");
        // The 11-digit entry is larger than the int maximum of 2147483647, yet it still ends as
        // 100.
        assertEquals("100", ((TextView) dialog.findViewById(R.id.edDiscount)).getText().toString());
    }
}
