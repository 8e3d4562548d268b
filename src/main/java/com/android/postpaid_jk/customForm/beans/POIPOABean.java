/*
 * Serializable record of a document type with its issuing authority and a POIPOAPKBean key made of
 * a hub and a name.
 */
package com.android.postpaid_jk.customForm.beans;

import java.io.Serializable;

public class POIPOABean implements Serializable
{
    private String issueAuthority;
    /**
     * The nested key object is Serializable too, so it is written along with this bean.
     */
    private POIPOAPKBean pk;
    private String type;

    public String getIssueAuthority()
    {
        return this.issueAuthority;
    }

    public POIPOAPKBean getPk()
    {
        return this.pk;
    }

    public String getType()
    {
        return this.type;
    }

    public void setIssueAuthority(String issueAuthority)
    {
        this.issueAuthority = issueAuthority;
    }

    public void setPk(POIPOAPKBean pk)
    {
        this.pk = pk;
    }

    public void setType(String type)
    {
        this.type = type;
    }
}
