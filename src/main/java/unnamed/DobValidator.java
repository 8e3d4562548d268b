package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Checks and formats the date of birth typed or picked on the KYC forms (dd-MM-yyyy). An eKYC
 * answer may carry only the year of birth; the picker then offers the days of that year.
 */
public final class DobValidator {

    public static final DobValidator INSTANCE = new DobValidator();
    public static final Companion companion = new Companion();

    private static final String PATTERN = "dd-MM-yyyy";

    private DobValidator() {
    }

    /** True when a date value is present (not null and not blank). */
    public static boolean hasValue(String value) {
        return value != null && !value.trim().isEmpty();
    }

    /** True when the value is a bare four-digit year. */
    public static boolean isYearOnly(String value) {
        return value != null && value.trim().matches("\\d{4}");
    }

    /** Midnight of the given day; month counts from 0 as in Calendar. */
    public static long toMillis(int day, int month, int year) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day);
        return calendar.getTimeInMillis();
    }

    /** True when the text is a real date in dd-MM-yyyy that is not in the future. */
    public static boolean isValidDate(String value) {
        Date date = parse(value);
        return date != null && !date.after(new Date());
    }

    /** True when the person born on that date is 18 or older today. */
    public static boolean isAdult(String value) {
        return isAgeBetween(value, 18, Integer.MAX_VALUE);
    }

    /** True when the age in full years is within min and max, both included. */
    public static boolean isAgeBetween(String value, int min, int max) {
        Date date = parse(value);
        if (date == null) {
            return false;
        }
        Calendar birth = Calendar.getInstance();
        birth.setTime(date);
        Calendar today = Calendar.getInstance();
        int age = today.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        if (today.get(Calendar.MONTH) < birth.get(Calendar.MONTH)
                || (today.get(Calendar.MONTH) == birth.get(Calendar.MONTH)
                && today.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return age >= min && age <= max;
    }

    public String formatDate(Date date) {
        return new SimpleDateFormat(PATTERN, Locale.US).format(date);
    }

    /**
     * The picked date of birth as the form sends it (dd-MM-yyyy). Text that is no such date is
     * returned unchanged.
     */
    public String formatDob(String value) {
        Date date = parse(value);
        return date != null ? formatDate(date) : value;
    }

    public long dateMillis(int day, int month, int year) {
        return toMillis(day, month, year);
    }

    private static Date parse(String value) {
        if (value == null || value.trim().isEmpty()) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat(PATTERN, Locale.US);
        format.setLenient(false);
        try {
            return format.parse(value.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    /** The same checks, reached through the instance that the older screens hold. */
    public static final class Companion {
        public boolean isValidDate(String value) {
            return DobValidator.isValidDate(value);
        }

        public boolean isAgeBetween(String value, int min, int max) {
            return DobValidator.isAgeBetween(value, min, max);
        }
    }
}
