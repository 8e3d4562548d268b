/*
 * Serializable type holding one private interactionId string.
 */
package com.zalmevex.cocp.data.model;

import java.io.Serializable;

public class ResponseSignatoryData implements Serializable {
    private String interactionId;

}
