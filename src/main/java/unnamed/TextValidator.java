package unnamed;

/**
 * Text check of the eCAF screens: a value is valid when it is not null and holds a character
 * other than whitespace.
 */
public final class TextValidator {

    private TextValidator() {
    }

    public static boolean isValid(String value) {
        return value != null && value.trim().length() > 0;
    }
}
