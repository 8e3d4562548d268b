package unnamed;

/**
 * String resource ids that CustomerNameValidation looks up, as the R of the app defines them.
 */
public final class StringIds3 {

    public static final int error_validation_cust_name_not_same_pos = 2131887558;
    public static final int error_validation_cust_name_not_same_pos_agent = 2131887559;

    private StringIds3() {
    }
}
