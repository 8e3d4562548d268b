/*
 * Serializable composite key of a hub and a name, used as the pk of POIPOABean; both are null
 * until set.
 */
package com.android.postpaid_jk.customForm.beans;

import java.io.Serializable;

public class POIPOAPKBean implements Serializable
{
    private String hub;
    private String name;

    public String getHub()
    {
        return this.hub;
    }

    public String getName()
    {
        return this.name;
    }

    public void setHub(String hub)
    {
        this.hub = hub;
    }

    public void setName(String name)
    {
        this.name = name;
    }
}
