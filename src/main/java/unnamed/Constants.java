package unnamed;

/**
 * Values the eCAF screens share: the journey marker kept in the postpaid session while a homes
 * order is open.
 */
public final class Constants {

    public static final String HOMES_JOURNEY = "homes";

    private Constants() {
    }
}
