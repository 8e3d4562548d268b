package com.zalmevex.agilelabs.tncdata.constants;

public class TnCConstants {
    /** Folder that serves tnc_agent_<language>.json and tnc_cust_<language>.json. */
    public static final String BASE_TNC_URL = "https://ecaf.example:9443/tnc/";
}
