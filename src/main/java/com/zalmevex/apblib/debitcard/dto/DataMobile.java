package com.zalmevex.apblib.debitcard.dto;

import java.io.Serializable;

/**
 * The "data" of the debit-card customer mobile check; the screens read only its meta.
 */
public class DataMobile implements Serializable {
}
