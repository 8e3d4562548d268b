package unnamed;

/**
 * Layout resource ids that ReverificationLogsAdapter looks up, as the R of the app defines them.
 */
public final class LogLayouts {

    public static final int item_row_reverification_logs = 2131559361;

    private LogLayouts() {
    }
}
