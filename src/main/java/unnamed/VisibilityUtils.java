/*
 * Provides static helpers for Android views and input: showing, hiding and enabling views,
 * clearing text and errors, toasts, a popup menu, a date picker that writes into an EditText, and
 * date and text checks. Dates move as "d-M-yyyy" text: the picker writes that form,
 * isValidDateFormat checks its shape, and isDateInRange parses it and compares it against now.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.content.Context;
import android.text.Editable;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputLayout;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * ------------------------------- Visibility utils/extensions  --------------------------------------
 */
public final class VisibilityUtils {

	/**
	 * Allows an optional +91 with an optional dash or space, then an optional 0, then an optional
	 * 91, and finally ten digits whose first is 6, 7, 8 or 9.
	 */
	private static Pattern PHONE_PATTERN;

	static {
		Pattern pattern = Pattern.compile("^(\\+91[\\-\\s]?)?[0]?(91)?[6789]\\d{9}$");
		Intrinsics.checkNotNullExpressionValue(pattern, "compile(REG)");
		PHONE_PATTERN = pattern;
	}

	public static final void clearError(TextInputLayout textInputLayout) {
		Intrinsics.checkNotNullParameter(textInputLayout, "<this>");
		textInputLayout.setError((CharSequence) null);
		textInputLayout.setErrorEnabled(false);
	}

	public static final View hideView(View view) {
		Intrinsics.checkNotNullParameter(view, "<this>");
		// The visibility is written only when it differs from GONE, and the same view is returned
		// so calls can be chained.
		if (view.getVisibility() != View.GONE) {
			view.setVisibility(View.GONE);
		}
		return view;
	}

	/**
	 * Returns true only when the date is strictly earlier than now minus minYears and strictly
	 * later than now minus maxYears. For example, minYears 18 and maxYears 100 accept someone at
	 * least 18 and under 100. Parse failures and other exceptions return false.
	 */
	public static final boolean isDateInRange(String dateText, int minYears, int maxYears) {
		Intrinsics.checkNotNullParameter(dateText, "<this>");
		try {
			if (!isValidDateFormat(dateText)) {
				return false;
			}
			// SimpleDateFormat is lenient by default, so an out-of-range day or month rolls over
			// into the next month or year instead of failing.
			SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
			Date date = sdf.parse(dateText);
			if (date == null) {
				return false;
			}

			Calendar minDate = Calendar.getInstance();
			minDate.add(Calendar.YEAR, -minYears);

			Calendar maxDate = Calendar.getInstance();
			maxDate.add(Calendar.YEAR, -maxYears);

			return date.before(minDate.getTime()) && date.after(maxDate.getTime());
		} catch (Exception e) {
			return false;
		}
	}

	public static final boolean isValidDateFormat(String dateText) {
		Intrinsics.checkNotNullParameter(dateText, "<this>");
		// find() matches anywhere in the text, so surrounding characters still pass this check.
		return Pattern.compile("([0-9]{1,2})-([0-9]{1,2})-([0-9]{4})").matcher(dateText).find();
	}

	public static final boolean isVisibleAndEnabled(View view) {
		return view != null &&
				view.isEnabled() &&
				view.getVisibility() == View.VISIBLE;
	}

	/**
	 * Fills in defaults: mask bit 1 sets minYears to 18, and bit 2 sets maxYears to 100. The obj
	 * argument is not read.
	 */
	public static boolean isDateInRange(String date, int minYears, int maxYears, int mask, Object obj) {
		if ((mask & 1) != 0) {
			minYears = 18;
		}
		if ((mask & 2) != 0) {
			maxYears = 100;
		}
		return isDateInRange(date, minYears, maxYears);
	}

	public static final void clearText(EditText editText) {
		Intrinsics.checkNotNullParameter(editText, "<this>");
		Editable text = editText.getText();
		if (text != null) {
			text.clear();
		}
	}


	public static final void enableView(View view) {
		Intrinsics.checkNotNullParameter(view, "<this>");
		view.setEnabled(true);
	}

	public static final void showPopupMenu(View anchor,
										   Context context,
										   int menuRes,
										   Function2<? super Integer, ? super String, Unit> onItemClicked) {
		Intrinsics.checkNotNullParameter(anchor, "<this>");
		Intrinsics.checkNotNullParameter(context, "context");
		Intrinsics.checkNotNullParameter(onItemClicked, "onItemClicked");

		PopupMenu popupMenu = new PopupMenu(context, anchor);
		popupMenu.getMenuInflater().inflate(menuRes, popupMenu.getMenu());
		// A selected item is forwarded as its id and title text.
		popupMenu.setOnMenuItemClickListener(item -> onMenuItemSelected(onItemClicked, item));

		popupMenu.show();
	}

	private static final boolean onMenuItemSelected(Function2 onItemClicked, MenuItem item) {
		Intrinsics.checkNotNullParameter(onItemClicked, "$onItemClicked");
		onItemClicked.invoke(item.getItemId(), String.valueOf(item.getTitle()));
		// Returning false leaves the click not marked as handled.
		return false;
	}

	public static final void showToast(Context context, String message) {
		Intrinsics.checkNotNullParameter(message, "message");
		// A null context shows nothing and raises no error.
		if (context != null) {
			Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
		}
	}

	public static final View showView(View view) {
		Intrinsics.checkNotNullParameter(view, "<this>");
		if (view.getVisibility() != View.VISIBLE) {
			view.setVisibility(View.VISIBLE);
		}
		return view;
	}

	public static final void openDatePickerDialog(EditText editText) {
		Intrinsics.checkNotNullParameter(editText, "<this>");


		Calendar calendar = Calendar.getInstance();
		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH);
		int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);


		// The picker opens on today's date.
		DatePickerDialog datePickerDialog = new DatePickerDialog(editText.getContext(),
				(view, year1, month1, day) -> updateDateText(editText, view, year1, month1, day),
				year, month, dayOfMonth);

		datePickerDialog.show();
	}

	private static final void updateDateText(EditText editText, DatePicker view, int year, int month, int dayOfMonth) {
		Intrinsics.checkNotNullParameter(editText, "$this_openDatePickerDialog");
		// The picker's month is zero-based, hence the +1, and no zero padding is added. For
		// example, day 5 with month index 2 gives "5-3-" followed by the year, which
		// isValidDateFormat accepts.
		String selectedDate = dayOfMonth + "-" + (month + 1) + "-" + year;
		editText.setText(selectedDate);
	}


	public static final boolean isNotNullOrEmptyText(String text) {
		// Empty text, whitespace-only text and the literal string "null" all count as empty.
		if (text == null || text.length() == 0 || StringsKt.isBlank(text) || Intrinsics.areEqual(text, "null")) {
			return false;
		}
		return true;
	}
}
