/*
 * Pairs an msisdn with an outstanding value, both kept as private strings.
 */
package com.zalmevex.agilelab.eactivation.beans;

public class DefaulterDedupeListResponse {
	private String msisdn;
	private String outstanding;
}
