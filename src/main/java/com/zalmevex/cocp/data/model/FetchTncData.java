/*
 * Wraps a single string-to-string declarations map, null until set; the getter returns that same
 * map, not a copy.
 */
package com.zalmevex.cocp.data.model;

import java.util.Map;

public class FetchTncData {
    Map<String,String> tncDeclarations;

    public Map<String, String> getTncDeclarations() {
        return tncDeclarations;
    }

    public void setTncDeclarations(Map<String, String> tncDeclarations) {
        this.tncDeclarations = tncDeclarations;
    }
}
