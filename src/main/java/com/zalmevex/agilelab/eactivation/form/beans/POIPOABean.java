/*
 * Serializable document-type record holding a type, its issue authority and a POIPOAPKBean key
 * made of name and hub. Lists of it form the results of ResponsePOABean and ResponsePOIBean.
 */
package com.zalmevex.agilelab.eactivation.form.beans;

import java.io.Serializable;

public class POIPOABean implements Serializable {

    /**
     * POIPOAPKBean is also Serializable, so this key is serialized along with the bean.
     */
    private POIPOAPKBean pk;
    private String type;
    private String issueAuthority;

    public String getIssueAuthority() {
        return issueAuthority;
    }

    public POIPOAPKBean getPk() {
        return pk;
    }

    public String getType() {
        return type;
    }

    public void setIssueAuthority(String issueAuthority) {
        this.issueAuthority = issueAuthority;
    }

    public void setPk(POIPOAPKBean pk) {
        this.pk = pk;
    }

    public void setType(String type) {
        this.type = type;
    }
}
