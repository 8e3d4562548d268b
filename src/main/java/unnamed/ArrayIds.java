package unnamed;

/**
 * Array resource ids of the number-type pickers, and the gender picker's menu (the DTH customer
 * form inflates it into a popup menu).
 */
public final class ArrayIds {

    public static final int btr_number_types = 2130903058;
    public static final int btr_pre_booked_number_types = 2130903059;
    public static final int gender = R.menu.gender;

    private ArrayIds() {
    }
}
