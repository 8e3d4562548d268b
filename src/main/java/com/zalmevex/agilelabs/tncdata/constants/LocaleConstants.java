package com.zalmevex.agilelabs.tncdata.constants;

/**
 * Languages that terms and conditions are published in; the names form the file suffix
 * (tnc_agent_en_IN.json ...).
 */
public enum LocaleConstants {
    en_IN
}
