/*
 * Serializable key of a POIPOABean, made of a name and a hub String; both start null.
 */
package com.zalmevex.agilelab.eactivation.form.beans;

import java.io.Serializable;

public class POIPOAPKBean implements Serializable {

    private String name;
    private String hub;

    public String getHub() {
        return hub;
    }

    public String getName() {
        return name;
    }

    public void setHub(String hub) {
        this.hub = hub;
    }

    public void setName(String name) {
        this.name = name;
    }
}
