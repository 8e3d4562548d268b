/*
 * Carries an error message and a list of DefaulterDedupeListResponse entries, both private.
 */
package com.zalmevex.agilelab.eactivation.beans;

import java.util.List;

public class DefaulterDedupeResponse {
	private String errorMessage;
	private List<DefaulterDedupeListResponse> defaulterDedupeList;
}
