package unnamed;

/**
 * Array resource ids that PersonalDetailsCustomView looks up, as the R of the app defines them.
 */
public final class ArrayResources {

    public static final int gender = R.array.gender;

    private ArrayResources() {
    }
}
