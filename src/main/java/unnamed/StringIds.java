package unnamed;

/**
 * String resource ids of the proof-of-address views and the freebies screen. Each value is the id that
 * the packaged resources give that name.
 */
public final class StringIds {

    public static final int enter_poa_document_number = 2131887410;
    public static final int limit = 2131888306;
    public static final int parsing_err_msg = 2131888976;
    public static final int poa_label = 2131889107;
    public static final int select_poa_document_expiry_date = 2131889446;
    public static final int select_poa_document_issue_date = 2131889447;
    public static final int select_poa_type = 2131889448;
    public static final int upload_poa = 2131890274;

    private StringIds() {
    }
}
