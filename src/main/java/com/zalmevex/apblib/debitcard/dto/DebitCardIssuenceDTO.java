/*
 * An empty type with no fields, so it carries no data.
 */
package com.zalmevex.apblib.debitcard.dto;

public class DebitCardIssuenceDTO {
}
