package unnamed;

/**
 * Text shown to the user for a failure: an exception's own message (its type when it has none),
 * or the failure named in words as given ("Parsing Exception").
 */
public final class ExceptionMessages {

    private ExceptionMessages() {
    }

    public static String getMessage(Object failure) {
        if (failure instanceof Throwable) {
            Throwable throwable = (Throwable) failure;
            String message = throwable.getMessage();
            return message != null && !message.trim().isEmpty() ? message : throwable.getClass().getSimpleName();
        }
        return failure == null ? "Something went wrong. Please try again." : String.valueOf(failure);
    }
}
