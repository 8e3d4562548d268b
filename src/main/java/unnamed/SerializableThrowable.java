package unnamed;

public class SerializableThrowable {
    /**
     * The localized message of the throwable.
     */
    public final String message;

    /**
     * The {@link SerializableThrowable} built from the cause, or null.
     */
    public final SerializableThrowable cause;

    /**
     * Filtered stack trace as an array of {@link StackTraceElement}.
     */
    public final StackTraceElement[] stackTrace;

    /**
     * Fully qualified class name of the throwable.
     */
    public final String className;

    public SerializableThrowable(Throwable from,
                                 StackTraceFilter stackTraceFilter) {
        this.message = from.getLocalizedMessage();
        this.className = from.getClass().getName();
        this.stackTrace = stackTraceFilter.filter(from.getStackTrace());

        // Recurses once per level of the cause chain, filtering each level's stack with the same
        // filter.
        final Throwable cause = from.getCause();
        this.cause = cause != null ? new SerializableThrowable(cause, stackTraceFilter) : null;
    }




}
