package unnamed;

/**
 * These are compile-time constants copied into callers when they are compiled. Values rise with
 * gaps, for example 2131820552 to 2131820554, so no id may be derived from another.
 */
public final class RawResourceIds {
    public static final int appdataresponse = 2131820546;
    public static final int bleep = 2131820547;
    public static final int boneresponse = 2131820548;
    public static final int btrfly_mnp_repush_response = 2131820549;
    public static final int btworesponse = 2131820550;
    public static final int fast_lane_menu = 2131820551;
    public static final int fastworld = 2131820552;
    public static final int master_lov_list = 2131820554;
    public static final int master_lov_list_butterfly = 2131820555;
    public static final int normal_menu = 2131820567;
    public static final int thor_repush_response = 2131820573;
    public static final int tnc_agent_en = 2131820575;
    public static final int tnc_cust_en = 2131820577;
    public static final int users = 2131820579;
    public static final int validatestore = 2131820580;
}
