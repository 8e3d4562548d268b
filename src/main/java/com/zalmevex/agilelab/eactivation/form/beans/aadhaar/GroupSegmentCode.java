/*
 * Wraps a string-to-string HashMap of group segments and is returned as the result of
 * CoipGroupSegmentResponse. The getter and setter pass the same map reference in and out.
 */
package com.zalmevex.agilelab.eactivation.form.beans.aadhaar;

import java.util.HashMap;

public class GroupSegmentCode {
    HashMap<String,String> groupSegment;

    // ------------ GET METHODS ------------

    public HashMap<String, String> getGroupSegment() {
        return groupSegment;
    }

    // ------------ SET METHODS ------------

    public void setGroupSegment(HashMap<String, String> groupSegment) {
        this.groupSegment = groupSegment;
    }
}
