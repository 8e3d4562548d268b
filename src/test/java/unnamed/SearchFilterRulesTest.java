/*
 * Each test opens SearchFilterSheet on a bare themed activity with the chip that was tapped, then
 * types into its search field and presses proceed. The sheet's two callbacks feed the test's
 * lists: error messages go to errors, and each search is recorded as "mode:term" in searches.
 * Field errors are read from the input layout, while some refusals arrive only through the error
 * callback.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.cyvobex.ui_components.AirtelTextEditText;
import com.cyvobex.ui_components.AirtelTextInputLayout;
import com.cyvobex.ui_components.AirtelTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * Rules of the number picker's search filter: the chip the agent taps decides the search
 * mode sent with the number search; a lucky-number pattern needs a digit and at least four
 * characters, a digit sum must be one digit, and only a valid entry starts the search.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchFilterRulesTest {

    /**
     * JUnit makes a new instance for each test method, so both lists start empty in every test and
     * searches.get(0) is that test's first search.
     */
    private final List<String> searches = new ArrayList<>();
    private final List<String> errors = new ArrayList<>();

    private SearchFilterSheet open(int chipId, boolean digitsOnly) {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        AppCompatActivity activity = controller.get();
        // The theme is looked up by name and set before setup(), so it is in place when the
        // sheet's Material views are inflated.
        activity.setTheme(activity.getResources().getIdentifier(
                "Theme.MaterialComponents.Light.NoActionBar", "style", activity.getPackageName()));
        controller.setup();
        // Both callbacks return kotlin.Unit because the sheet takes Kotlin function types; the
        // digitsOnly flag is false in both tests.
        SearchFilterSheet sheet = new SearchFilterSheet(activity, chipId, digitsOnly,
                message -> { errors.add(message); return kotlin.Unit.INSTANCE; },
                (mode, term) -> { searches.add(mode + ":" + term); return kotlin.Unit.INSTANCE; });
        sheet.show();
        // Idling the main looper runs work that show() posted, so the sheet's views are ready
        // before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        return sheet;
    }

    /**
     * Every entry goes through the proceed button, which is where the checks run.
     */
    private static void enter(SearchFilterSheet sheet, String text) {
        ((AirtelTextEditText) sheet.findViewById(ViewIds8.etSearchText)).setText(text);
        sheet.findViewById(ViewIds8.btnProceed).performClick();
    }

    @Test
    public void luckyNumberPatternNeedsADigitAndFourCharacters() {
        SearchFilterSheet sheet = open(ViewIds8.chipLuckyNum, false);
        assertEquals("Enter Lucky Number",
                ((AirtelTextView) sheet.findViewById(ViewIds8.tvTitle)).getText().toString());
        AirtelTextInputLayout til = sheet.findViewById(ViewIds8.tilSearch);

        // "%%%%" is four characters long but has no digit, which gives the digit error; "12%" has
        // digits but only three characters, which gives the length error. Neither one reaches
        // searches.
        enter(sheet, "%%%%");
        assertEquals("Pattern must contain at least one digit", String.valueOf(til.getError()));
        enter(sheet, "12%");
        assertEquals("Pattern length must be contain at least 4 characters", String.valueOf(til.getError()));
        assertTrue(searches.isEmpty());

        // Letters never reach the field: only digits and the % wildcard are kept.
        enter(sheet, "98a%7");
        // The letter is dropped from "98a%7", which leaves "98%7": four characters with digits, so
        // it is searched in PatternAndNumber mode.
        assertEquals("PatternAndNumber:98%7", searches.get(0));
    }

    @Test
    public void digitSumTakesOneDigitFromOneToNine() {
        SearchFilterSheet sheet = open(ViewIds8.chipSumOfAll, false);

        // Refusing "0" is reported through the error callback, not on the input layout, and no
        // search is made.
        enter(sheet, "0");
        assertTrue(searches.isEmpty());
        assertEquals("Please enter a sum value between 0 to 9", errors.get(0));

        enter(sheet, "57");
        // Only "5" reaches the search, so a one-digit sum is all that is sent.
        assertEquals("SumAll:5", searches.get(0));
    }
}
